/*
 * Supplies the three pages of a fragment pager, titled from the trending, progress and finish
 * string resources in that order. Page 0 is a single instance kept for the adapter's life and
 * passed to the activity each time it is requested. Pages 1 and 2 are built new on every request.
 * The context must be a MainActivity, because getItem casts it to call back into the activity.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.DownGalleryFragment;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Fragment_main;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.VideoGalleryFragment;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    Fragment_main fragment_main = new Fragment_main();

    public MainFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            ((MainActivity) mContext).setMainFragment(fragment_main);
            return fragment_main;
        } else if (position == 1) {

            return new DownGalleryFragment();

        } else if (position == 2) {
            ((MainActivity) mContext).putnullbadge();
            return new VideoGalleryFragment();
        }
        // Positions outside 0 to 2 fall back to the finished page; because getCount returns 3, the
        // pager does not ask for them.
        return new VideoGalleryFragment();

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.trending);
            case 1:
                return mContext.getString(R.string.progress);
            case 2:
                return mContext.getString(R.string.finish);
        }
        return null;
    }
}

/*
 * Feeds a pager with a single page, a DailySearchFragment, whose tab title comes from the
 * searchdaily string resource.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.pagerSearchAdapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.fragsearch.DailySearchFragment;

public class SimpleSearchFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private String title;



    public SimpleSearchFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

    }

    /**
     * Returns a fresh fragment rather than the getInstance one; FragmentPagerAdapter calls this
     * only when it holds no fragment for the position yet.
     */
    @Override
    public Fragment getItem(int position) {
        return new DailySearchFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {


        // getCount is 1, so only position 0 is asked for; any other position would get a null
        // title.
        switch (position) {
            case 0:
                return mContext.getString(R.string.searchdaily);
        }

        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }
}

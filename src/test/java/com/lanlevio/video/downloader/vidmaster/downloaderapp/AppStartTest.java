/*
 * A Robolectric test that takes MainActivity through create, start and resume. It then checks that
 * the view pager has exactly three tabs titled Trending, Progress and Finish, and that the next
 * activity started is SplashActivity.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheThreeTabsAndStartsTheSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Trending", tabs.getPageTitle(0));
        assertEquals("Progress", tabs.getPageTitle(1));
        assertEquals("Finish", tabs.getPageTitle(2));
        // getNextStartedActivity removes and returns the earliest intent still queued, so the test
        // fails if any other activity was started before the splash.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

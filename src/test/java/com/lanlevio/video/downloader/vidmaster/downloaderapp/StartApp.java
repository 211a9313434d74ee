/*
 * Starts the app the way the launcher would and dumps its main screen to standard output. It
 * resolves the manifest's launcher activity, builds it, then builds the SplashActivity from the
 * intent that activity started and runs the main looper for three seconds. Finally it prints the
 * main screen's title, its tab labels and each visible text or described view in its window.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command, not a test: starts the manifest's launcher activity in Robolectric
 * as Android's launcher would, lets the splash run, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity in this package that matches MAIN and LAUNCHER; with no such
        // activity, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Loaded by name, so whichever class the manifest declares is started.
        Class<? extends Activity> main = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        System.out.println("Started " + launcher.activityInfo.name);

        // Robolectric only records the start request, so the splash is built from that intent
        // here.
        Intent splashIntent = shadowOf(activity).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Three seconds of looper time lets delayed work posted by the splash run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Splash " + splash.getClass().getSimpleName() + (splash.isFinishing() ? " played and finished" : " still showing"));

        System.out.println("Main screen: " + activity.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("  tab: " + tabs.getTabAt(i).getText());
        }
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first; a view that is not visible is skipped with all its
     * children. Text views print their text, or their hint when empty, and other views print their
     * content description when set.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null) {
                String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Shows a fade-in on the splash image, then closes itself when the animation ends. onCreate also
 * writes Constant.No_ads as true to TinyDB.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.Constant;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;

public class SplashActivity extends AppCompatActivity {
    ImageView img_spl;
    TinyDB tinyDB;
    private static final String TAG = "SplashActivity";

    Animation translateAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_splash);
        img_spl = findViewById(R.id.img_spl);

        tinyDB=new TinyDB(SplashActivity.this);

        animate_fade_in(img_spl);

        // Written on every onCreate, including a recreation after a configuration change.
        tinyDB.putBoolean(Constant.No_ads,true);
    }

    public void animate_fade_in(ImageView img) {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        img.startAnimation(anim);
        // The listener is attached right after startAnimation, yet still sees the end, since the
        // animation only begins when the view next draws.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Closes only this activity, once the fade completes.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}

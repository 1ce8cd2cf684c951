/*
 * Shows an animated splash with the app version, optionally plays an opening sound, then moves to
 * MainActivity after a delay. onCreate reads the SkipOpeningSound preference, which sets both the
 * delay and whether the sound plays. The skipped flag is then reused in onStop and onDestroy, so
 * stop is called only on a player that was started. onDestroy cancels the pending move and
 * releases the player.
 */
package com.velveto.MyIslamicCalendar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

public class SplashScreen extends AppCompatActivity {

    /**
     * Overwritten in onCreate from the preference, which defaults to false, so the sound plays
     * unless the user chose to skip it.
     */
    boolean skipped = true;
    /**
     * In milliseconds: 13000 when the sound plays, cut to 3000 when skipped.
     */
    int delayActivity = 13000;
    MediaPlayer myBgSound;
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        /* cek apakah user menghendaki intro di skip? */
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        skipped = sharedPref.getBoolean("SkipOpeningSound",false);

        ImageView myIcon = findViewById(R.id.logo_icon);
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up_big_logo);

        TextView textView = findViewById(R.id.bottomSplash);
        Animation myFadeInAnimationBottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);


        PackageManager manager = this.getApplicationContext().getPackageManager(); /* Versi Aplikasi */
        String packageName = this.getApplicationContext().getPackageName();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;

        // Appends " Ver. " and the package's versionName to whatever text the layout already
        // holds.
        String Ver = textView.getText().toString() + " Ver. " +  versionName ;
        textView.setText(Ver);

        // Created in both cases so onDestroy can always release it, even when it never starts.
        myBgSound = MediaPlayer.create(this, R.raw.opening);

        // Skipping shortens both animations to 2000 ms and the wait to 3000 ms, and never starts
        // the sound.
        if (skipped) {
            myFadeInAnimation.setDuration(2000);
            myFadeInAnimationBottomUp.setDuration(2000);
            delayActivity = 3000;
        } else {
            myBgSound.start();
        }

        myIcon.startAnimation(myFadeInAnimation);
        textView.startAnimation(myFadeInAnimationBottomUp);


        // Runs on the main looper because it starts an activity; finish() removes the splash from
        // the back stack. onDestroy removes it when the splash is left first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, delayActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop is limited to the case where start was called, using the same flag that chose to
        // start it.
        if (!skipped) {
            myBgSound.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending switch to MainActivity, so it cannot fire after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (!skipped) {
            myBgSound.stop();
        }
        myBgSound.release();
    }

}

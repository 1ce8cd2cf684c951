/*
 * Robolectric tests of the splash screen's timing. With the opening sound skipped, it starts
 * MainActivity after 3 seconds. With the sound, it plays the sound, shows the app name and
 * version, and starts MainActivity after 13 seconds. After back, it starts nothing.
 * assertMainOpensAfter runs the main looper to 100 ms before the expected moment, checks that
 * nothing has started, then runs 200 ms more and expects MainActivity and a finishing splash.
 */
package com.velveto.MyIslamicCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends TestSupport {

    @Before
    public void giveOpeningSound() {
        // Every data source reports a 60-second clip with no preparation delay, so the sound is
        // still playing when checked.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void skippedIntroIsSilentAndOpensMainAfterThreeSeconds() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SkipOpeningSound", true).commit();
        // The clock is read before setup, because setup itself advances uptime while the splash
        // animations run.
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertFalse(splash.myBgSound.isPlaying());
        assertMainOpensAfter(splash, start + 3000);
    }

    @Test
    public void introPlaysSoundShowsVersionAndOpensMainAfterThirteenSeconds() throws Exception {
        long start = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.myBgSound.isPlaying());
        String versionName = splash.getPackageManager().getPackageInfo(splash.getPackageName(), 0).versionName;
        // The label is the app name, then " Ver. ", then the package's versionName.
        assertEquals("1.0", versionName);
        assertEquals(splash.getString(R.string.app_name) + " Ver. 1.0",
                ((TextView) splash.findViewById(R.id.bottomSplash)).getText().toString());
        assertMainOpensAfter(splash, start + 13000);
    }

    @Test
    public void backDuringIntroOpensNothingLater() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // Back goes through the dispatcher, and the splash must finish immediately.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(splash.isFinishing());
        // After destroy, running 14 s, which is past both delays, shows that no pending hand-off
        // still fires.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The splash's own animations run while it starts, so the hand-off is timed from its start. */
    private static void assertMainOpensAfter(SplashScreen splash, long uptime) {
        // Example: if setup used 500 ms of a 3000 ms delay, the looper runs 2400 ms and stops 100
        // ms short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis() - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 200 ms passes the deadline by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

/*
 * Starts the app in Robolectric the way a launch on a device would, and asserts nothing. It gives
 * the opening sound a 1.5-second clip, builds SplashScreen and runs 14 seconds of the main looper
 * to pass the splash delay. It then builds whichever activity the splash started, using that same
 * intent. The screen's visible text is printed by a depth-first walk of the decor view, and the
 * window is drawn with native graphics into a PNG.
 */
package com.velveto.MyIslamicCalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app under Robolectric: run with {@code mvn -q test -Dtest=StartApp}.
 * It gives the device the opening sound, launches SplashScreen, lets the splash delay pass, launches
 * the activity the splash started, prints what that screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Fourteen seconds is longer than the 13-second delay used when the sound plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class named in the intent is built instead of assuming MainActivity, and it receives
        // the intent itself.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // One second of looper time lets the new screen's posted work run before capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
        print(root);
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void print(View view) {
        // Views that are not visible are skipped along with their children. Each non-empty
        // TextView prints one line, with newlines shown as " / ".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

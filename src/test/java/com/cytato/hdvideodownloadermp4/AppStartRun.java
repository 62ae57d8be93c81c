/*
 * Starts the app from its launcher activity under Robolectric, follows each activity start to the
 * next screen and writes a PNG of every screen reached into target/. Each pass of the loop
 * advances the main looper by five seconds so delayed handovers can fire. It then takes the
 * screenshot, skips started intents that have no component, and builds and sets up the next
 * activity from the intent. The walk ends at the first screen that starts nothing of its own.
 */
package com.cytato.hdvideodownloadermp4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Loading;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=AppStartRun): starts the app as its launcher does, with Robolectric
 * as the host, lets the splash hand over and saves a screenshot of each screen it reaches under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {
    @Test
    public void start() throws Exception {
        // An explicit launcher intent, matching what the home screen sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.cytato.hdvideodownloadermp4", Act_Loading.class.getName());
        Activity screen = Robolectric.buildActivity(Act_Loading.class, launcher).setup().get();
        for (int i = 1; screen != null; i++) {
            // Time here is simulated: a screen that hands over later than five seconds starts
            // nothing in this pass, and the walk ends there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            String name = screen.getClass().getSimpleName();
            shot(screen, "screen" + i + "-" + name + ".png");
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Implicit intents have no component, so they cannot be built as activities here.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(screen).getNextStartedActivity(); // system screens (permission request) are not ours
            }
            System.out.println("AppStartRun: reached " + name + (next == null ? "" : ", which starts " + next.getComponent().getShortClassName()));
            // The class is loaded by the component's name; asSubclass throws ClassCastException if
            // that class is not an Activity.
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void shot(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs just returns false when the
        // folder already exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", file))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

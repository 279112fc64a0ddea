/*
 * Renders the app's first screens for inspection. A Launcher starts the app, and half a second of
 * looper time shows the splash with any agreement dialog. That dialog is captured and its confirm
 * button tapped, then after five more seconds the top screen is captured. Native graphics mode
 * makes drawing produce real pixels, and the fixed 360x640 dp xhdpi screen gives every run the
 * same size.
 */
package com.valroren.dice.start;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valroren.dice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: mvn -B test -Dtest=StartApp. Starts the app from its launcher intent, accepts the
 * agreement on a first launch as a user would, runs until the main screen shows, prints each screen's
 * texts and saves it as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Launcher launcher = new Launcher();
        launcher.launch();
        // After 500 ms, two 250 ms steps, a showing dialog means a first launch asking for
        // agreement. A later launch has none and goes on to main directly.
        Activity screen = launcher.run(Duration.ofMillis(500));
        Dialog dialog = Launcher.dialog();
        if (dialog != null) {
            show(screen.getClass().getSimpleName() + " + agreement dialog", dialog.getWindow().getDecorView(), "start-agreement.png");
            System.out.println("tap: " + ((android.widget.TextView) dialog.findViewById(R.id.btn_confirm)).getText());
            Launcher.tap(dialog.findViewById(R.id.btn_confirm));
        }
        screen = launcher.run(Duration.ofSeconds(5));
        show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView(), "start-main.png");
    }

    /**
     * Prints the title, then each visible text indented. It then draws root onto a white bitmap of
     * its size, so transparent parts come out white, and writes that as a PNG into target.
     */
    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== " + title);
        for (String text : Launcher.texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target", png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}

/*
 * Starts a ServerStub and puts its URL in the edaycome.server system property before
 * SplashActivity is built, so the value is in place while the activity sets up. The test then
 * drains the main looper, draws the window at 1080x1920 into a PNG and prints the visible texts in
 * tree order.
 */
package com.galsaren.edaycome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaren.edaycome.modules.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.server.ServerStub;

/**
 * Starts the app as its host does: the server stand-in, then the launcher under Robolectric. Writes
 * target/start.png of the first screen and prints the texts on it. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when the port property is unset or not a number.
        ServerStub server = ServerStub.start(Integer.getInteger("port", 0));
        System.setProperty("edaycome.server", server.url());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fifty rounds of idling with 20 ms sleeps give about 1000 ms for posted main-thread work
        // to run and settle before drawing.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the bitmap's 1080x1920 size, whatever its own
        // layout parameters ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + activity.getClass().getSimpleName() + " (target/start.png)");
        printTexts(root);
        server.stop();
    }

    /**
     * Depth-first walk; a view that is not VISIBLE skips its whole subtree, and empty texts are
     * left out.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

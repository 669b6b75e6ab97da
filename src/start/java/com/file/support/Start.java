/*
 * Starts the backend on port 18080 and builds MainActivity under Robolectric with native graphics
 * on a 360 by 760 dp xhdpi screen. It then polls the main looper until the view tree holds
 * recycler_view with more than one item, or until 20 seconds pass. After two more seconds of
 * idling, it prints the text of every shown TextView in tree order and renders the decor view into
 * target/start.png. The server is stopped in the finally block whether or not any step throws.
 */
package com.file.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.file.support.index.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The start: runs the backend stand-in and MainActivity under Robolectric, waits until the first
 * screen has loaded, prints the text it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(18080);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // Running out of time here does not fail the run: whatever is on screen is still
            // printed and saved.
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end && !loaded(root)) {
                // idleMainLooper advances the looper's clock and runs the tasks now due, while the
                // real sleep gives work off the main thread time to post its results back.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            // Lets the cover pictures arrive.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            StringBuilder text = new StringBuilder();
            collect(root, text);
            System.out.println("== MainActivity shows:\n" + text);
            // The bitmap takes the laid-out size of the decor view, so at xhdpi's factor of 2 the
            // PNG is the whole window, 720 by 1520 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            // try-with-resources closes the file even if compress throws. PNG is lossless, so the
            // quality of 100 has no effect.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Searches depth-first for the view with id recycler_view. It counts as loaded only when its
     * adapter holds more than one item, so a count of 0 or 1 keeps the polling going.
     */
    private static boolean loaded(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.recycler_view) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            // A matching RecyclerView returns here, so its own children are never searched.
            return adapter != null && adapter.getItemCount() > 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loaded(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when this view or any ancestor is not VISIBLE, so returning here skips
        // whole hidden subtrees, such as text that is GONE.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

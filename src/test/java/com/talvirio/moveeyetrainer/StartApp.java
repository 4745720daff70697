/*
 * Finds the launcher activity the way a home screen does, from the package manager's launch
 * intent, starts it fully, then prints its list rows and draws its window into a bitmap. NATIVE
 * graphics mode makes the drawing produce real pixels.
 */
package com.talvirio.moveeyetrainer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host as a phone's home screen does: `mvn test -Dtest=StartApp`. Prints the
 * start screen's rows and saves its picture as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called here directly because this class has no @Before.
        Host.setUp();
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then getComponent below
        // throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 ms of frames let the first layout and draw settle before the rows are read.
        Host.step(100);

        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.my_recycler_view)).getChildAt(0);
        System.out.println(launcher.getSimpleName() + " shows " + rows.getChildCount() + " rows:");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.item_name)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.item_details)).getText());
        }

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws on a width or
        // height of 0, so the window must be laid out by now.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws; try-with-resources
        // closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start-screen.png");
    }
}

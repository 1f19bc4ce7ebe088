package com.dalnonor.coolgung_xy;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the Application, then the launcher HomeAty, with the backend stand-in
 * running; saves a picture of the screen and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends JobTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        settle();
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String out = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screen saved to " + out + "; it shows:\n" + texts(root));
    }
}

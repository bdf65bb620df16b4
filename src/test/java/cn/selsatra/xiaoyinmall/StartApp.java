/*
 * Launches the app under Robolectric against a real local HTTP server; NATIVE graphics mode lets
 * the draw fill real pixels. start's order matters: launch, wait, drain the main looper, then draw
 * and print.
 */
package cn.selsatra.xiaoyinmall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gateway.LocalGateway;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README's start command, not a test: starts the app from its launcher
 * against a local gateway serving the folder -Dgateway (the cart page with -Dcart=true), lets the
 * answers arrive, draws the screen to target/screen.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LocalGateway gateway = new LocalGateway(new File(System.getProperty("gateway")));
        View screen = AppTest.launch(gateway, Boolean.getBoolean("cart")).getWindow().getDecorView();
        // The sleep gives other threads, such as the gateway's server, real time to answer;
        // idleFor then runs what reached the paused main looper and moves its clock one second on.
        Thread.sleep(2000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, so a missing target folder makes this throw; PNG
        // ignores the 100 quality.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(screen);
    }

    private static void print(View view) {
        // isShown also needs every ancestor visible, so texts under a hidden group are skipped;
        // output is depth-first in child order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}

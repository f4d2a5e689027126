/*
 * Runs the app without a device: main starts the stub server and points the JVM's proxy and trust
 * store at it before JUnit runs Host, then exits 1 if Host failed. Host's loop lets the main
 * looper run every 50 ms and builds each activity the app started as the new top.
 */
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.iptvapp.ModeSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on this machine: the stub server (port from -Dstub.port, default 8089) with the
 * JVM's proxy and trust-store settings pointed at it, then the launcher activity under Robolectric, the app's host
 * here. As the host it runs the main looper and starts each activity the app asks for, for
 * -Dstart.seconds (default 15). It leaves target/screen.png (where native graphics can draw) and
 * target/screen.txt (the texts of the visible views) of the screen on top at the end.
 */
public final class StartApp {
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8089);
        StubServer.start(port);
        StubServer.pointJvmHere();
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's part, run inside Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {
        @Test
        public void run() throws Exception {
            // The host's main thread takes Retrofit's callbacks, as on a device.
            com.example.iptvapp.StubEnv.useRetrofitAndroidPlatform();
            Activity top = Robolectric.buildActivity(ModeSelectorActivity.class).setup().get();
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 15);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                Intent next = shadowOf(top.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    System.out.println("start " + cls.getName());
                    // The previous top is left as it is; only the newest one is dumped at the end.
                    top = Robolectric.buildActivity(cls, next).setup().get();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = top.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder(top.getClass().getName()).append('\n');
            collectTexts(root, texts);
            new File("target").mkdirs();
            Files.write(new File("target/screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
            try {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Throwable t) {
                System.out.println("no screenshot: " + t);
            }
            System.out.print(texts);
        }

        private static void collectTexts(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collectTexts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}

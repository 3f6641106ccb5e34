package com.lordemex.xyty1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/**
 * "Starts the program" for a person: starts the stand-in server (see README) and points the app at it, boots the
 * Application from the manifest, launches the manifest's LAUNCHER activity (the main screen), writes a PNG of its
 * window and a text dump of its view tree.
 *
 * Run it with:  mvn -q test -Dtest=StartApp          (through surefire)
 *          or:  mvn -q test-compile exec:exec@start  (through main(), JUnitCore)
 * Output: target/screenshot.png and target/screenshot.txt (override with -Dscreenshot=/path/x.png)
 * Not matched by surefire's default includes (*Test), so a plain "mvn test" skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "StartApp: OK" : "StartApp: FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.startForApp();
        try {
            launchApp();
        } finally {
            server.stop();
        }
    }

    private static void launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup();
        ShadowLooper.idleMainLooper();
        // the start-up requests answer on other threads, then the main screen's delayed work (1.5 s) runs
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();

        String png = System.getProperty("screenshot", "target/screenshot.png");
        File pngFile = new File(png).getAbsoluteFile();
        pngFile.getParentFile().mkdirs();

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(pngFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        File txtFile = new File(pngFile.getPath().replaceAll("\\.png$", "") + ".txt");
        try (PrintWriter w = new PrintWriter(txtFile, StandardCharsets.UTF_8.name())) {
            w.println("application=" + app.getClass().getName() + " activity=" + activityClass.getName()
                    + " sdk=" + Build.VERSION.SDK_INT + " targetSdk=" + app.getApplicationInfo().targetSdkVersion);
            dump(decor, "", w);
        }
        System.out.println("StartApp: " + activityClass.getSimpleName() + " " + decor.getWidth() + "x"
                + decor.getHeight() + " -> " + pngFile + " , " + txtFile);
        controller.pause().stop().destroy();
    }

    private static void dump(View v, String indent, PrintWriter w) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = " id=0x" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        w.println(indent + v.getClass().getName() + id + " [" + v.getLeft() + "," + v.getTop() + " "
                + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " (not visible)") + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", w);
            }
        }
    }
}

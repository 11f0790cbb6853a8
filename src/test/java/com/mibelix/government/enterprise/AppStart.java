/*
 * Hands a backend server's base URL and a location fix to the app through system properties,
 * before any activity is built, so the launched screens use them. The launcher is found by
 * querying the package manager with this package's MAIN/LAUNCHER intent, then built through to
 * resume, and the main looper is drained. The decor view's texts are printed, and the view is
 * rendered at a fixed 1080 x 1920 into a PNG. The server is stopped in every outcome.
 */
package com.mibelix.government.enterprise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

/**
 * The start command (see README): starts the backend stand-in, lets Robolectric start the app as
 * Android would (GMEApp from the manifest, then the launcher activity), prints the visible texts of
 * the first screen and saves a picture of it as target/start.png. Not part of `mvn test`; run it with
 * mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
        // A fix already given as a system property or in LOCATION_FIX is kept; the default applies
        // only when neither exists.
        if (System.getProperty("location.fix") == null && System.getenv("LOCATION_FIX") == null) {
            System.setProperty("location.fix", "20.0440,110.1999,海口市,海南大厦");
        }
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first match; with no launcher declared, get(0) throws
            // IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
            // Runs what the activity posted during startup, so its effects appear in the texts and
            // the picture.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== app: " + RuntimeEnvironment.getApplication().getClass().getName()
                    + ", first screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // Measures and lays out exactly at the bitmap's size, so the drawing fills it without
            // scaling.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth first, in child order: an invisible or gone view hides its whole subtree, and empty
     * TextViews, buttons and edit fields included, print nothing.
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

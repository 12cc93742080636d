/*
 * Starts the app as a launcher would and reports what its first screen shows, printing the visible
 * texts and drawing the window to target/start.png. A FleetServer is started on a free port and
 * the site preference points at it before the launcher activity is resolved from the manifest. The
 * activity is built through resume and the main looper is idled, so posted work runs before
 * anything is read. The server is stopped in finally, even when resolving, drawing or writing
 * fails.
 */
package com.renmebex.app.manager.worldfleetii;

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

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.settings.AppPrefs;
import fleetserver.FleetServer;

/**
 * The program's start (README): the server stand-in, the site setting pointed at it, then the manifest's
 * launcher activity; prints the texts on the screen and writes target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the one actually bound.
        FleetServer server = FleetServer.start(0);
        try {
            // This must come before the activity is built, so the first requests go to this
            // server.
            AppPrefs.setSiteUrl(server.url());
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher activity is looked up in the manifest rather than named in code; get(0)
            // throws if no activity matches.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // The class is loaded by its manifest name and checked to be an Activity before it is
            // built.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getName());
            printTexts(root);
            // createBitmap rejects a zero width or height, which a window not yet laid out would
            // give, so each side is at least 1 px.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument does not change the output; the target
                // directory must already exist, or opening the file fails.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window drawn to target/start.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text is preferred, then the hint in brackets: an empty field with hint Password
            // prints [Password], and a view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in child order, so texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Drives the app in Robolectric from system properties rather than asserting anything. start()
 * builds the first activity one of three ways, and follow() idles the main looper and builds each
 * activity that the shown one started. The click loop then looks up each name with find(), first
 * in the open dialog and then in the activity's window, and runs follow() after each tap so that
 * the current activity keeps up with any navigation. dialogRoot() is read again at each use
 * because a tap can open or close a dialog.
 */
package com.naszf8s.kunxiao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.alibaba.android.arouter.launcher.ARouter;
import com.special.integration.layer.alayer.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host here (the README's start command; not part of `mvn test`).
 * Launches the launcher, or -Dstart.target (an activity class or an ARouter route) with -Dstart.extras
 * "k=v,k2=v2", follows the activities each one starts, taps the views named in -Dstart.clicks (view
 * id names or shown texts, comma-separated, an open dialog first), then prints the texts the screen
 * and any open dialog show and writes a PNG of the screen to -Dstart.png (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty start.target (the default) takes the launcher branch. A leading slash marks an
        // ARouter route, and any other value is passed to Class.forName as an activity class name.
        String target = System.getProperty("start.target", "");
        String extras = System.getProperty("start.extras", "");
        Activity activity;
        if (target.isEmpty()) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else if (target.startsWith("/")) {
            Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The route needs a live activity to navigate from. Clearing the queue drops what the
            // launcher started by itself, so follow() sees only what this navigation starts.
            Shadows.shadowOf(host.getApplication()).clearNextStartedActivities();
            Object routed = ARouter.getInstance().build(target).with(bundle(extras)).navigation(host);
            // For a fragment route, navigation() returns the built fragment rather than starting
            // an activity, so a second navigation is needed to put it on screen.
            if (routed instanceof androidx.fragment.app.Fragment) {
                // a fragment route is shown the way the app shows one: inside CoreActivity
                ARouter.getInstance().build("/Syn/Dlayer/Core").withString("path", target)
                        .withString("name", "/Syn/Dlayer/Core").navigation(host);
            }
            // host stays current here; follow() below moves to whatever the navigation started.
            activity = host;
        } else {
            // An unknown class name makes Class.forName throw ClassNotFoundException, which fails
            // the run.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(target));
            intent.putExtras(bundle(extras));
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(target), intent).setup().get();
        }
        activity = follow(activity);
        // An unset start.clicks splits into one empty string, and the isEmpty check skips it, as
        // it skips empty items left by doubled commas.
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (!click.isEmpty()) {
                // The dialog is searched first because it covers the activity, so the activity's
                // views are searched only when the dialog has no match.
                View view = find(dialogRoot(), click);
                view = view != null ? view : find(activity.getWindow().getDecorView(), click);
                System.out.println("== tap " + click + (view == null ? ": not found" : ""));
                if (view != null) {
                    view.performClick();
                    // A tap may start another activity, so the chain is followed before the next
                    // name is looked up.
                    activity = follow(activity);
                }
            }
        }
        // Idling lets posted work from the last tap or setup run before texts are read and the
        // screen is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName());
        printTexts(root);
        if (dialogRoot() != null) {
            System.out.println("== dialog:");
            printTexts(dialogRoot());
        }
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        writePng(root, png);
        System.out.println("== png: " + png.getAbsolutePath());
    }

    /** Starts each activity that the shown one starts, as the system would, and returns the last. */
    private static Activity follow(Activity activity) throws Exception {
        // At most five hops are taken. A chain that keeps starting activities stops there and
        // returns the last one built.
        for (int i = 0; i < 5; i++) {
            // Idling first moves starts that were posted during setup into the started-activity
            // queue before it is polled.
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            // An intent with no component, such as a settings action, cannot be built by class, so
            // the chain stops at the current activity.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            // setup() creates, starts and resumes the new activity. The previous one is left as it
            // is.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        return activity;
    }

    /**
     * The latest dialog may already be dismissed. Only a showing dialog counts, so a closed one
     * neither hides matches in find() nor gets its texts printed.
     */
    private static View dialogRoot() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The shown view with this id name, or the shown view whose text this is. */
    private static View find(View view, String name) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so a hidden view is
        // never tapped even if its name matches.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // getIdentifier returns 0 when no id resource has this name; the match then rests on shown
        // text alone.
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        // The search is depth-first and checks a parent before its children, so the first match in
        // child order wins. Text must equal the name exactly.
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each item is split at its first '=', so "url=a=b" gives key "url" and value "a=b". Items
     * with no '=' or with nothing before it (eq <= 0) are dropped. Every value is stored as a
     * String.
     */
    private static android.os.Bundle bundle(String extras) {
        android.os.Bundle bundle = new android.os.Bundle();
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return bundle;
    }

    /**
     * Prints non-empty texts in tree order, two spaces in. A parent that is not VISIBLE hides its
     * subtree, and buttons print because they extend TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // A view that was never laid out reports 0. createBitmap rejects a zero size, so a
        // fallback size is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas that the view tree leaves transparent from coming out
        // transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // getAbsoluteFile() gives a bare name such as "screen.png" a parent, which would otherwise
        // be null and make mkdirs throw.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

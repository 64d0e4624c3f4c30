/*
 * Runs the app as a user would, from launch to home, and prints and screenshots each screen it
 * reaches. open builds each activity from the intent queued by the one before, waits with settle
 * and saves a numbered PNG. dialog does the same for a dialog tagged "install", drawing it centred
 * over its activity, then dismisses it. The shots counter is shared by every capture, so file
 * numbers follow the order of the walk.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import base.theme.apply.ThemeManager;

import com.kikatech.theme.core.config.model.KeyboardInfo;
import com.ikeyboard.theme.masked.battle.ninja.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app as a user starts it, from the manifest's launcher activity,
 * with the stand-in theme server up before the Application. Prints each activity reached and the
 * keyboard download list, and saves a screenshot of each screen and dialog to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Numbers the screenshot files; %02d gives 01, 02 and so on, and three digits after 99.
     */
    private int shots;

    /**
     * JUnit requires a BeforeClass method to be static, so the server is started once for the
     * class.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        TestApp.startServer();
    }

    @Test
    public void start() throws Exception {
        TestApp.setUpScreens();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The download list is printed only after the splash has started the next activity.
        TestApp.runUntil(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        for (KeyboardInfo keyboard : ThemeManager.getInstance().getDownloadList()) {
            System.out.println("download list: " + keyboard.packageName + " " + keyboard.name);
        }

        Activity guide = open(Shadows.shadowOf(splash).getNextStartedActivity());
        guide.findViewById(R.id.guideIV).performClick();
        Activity home = open(Shadows.shadowOf(guide).getNextStartedActivity());
        home.findViewById(R.id.applyV).performClick();
        // The name labels only the file; the dialog itself is always found under the "install"
        // tag.
        dialog(home, "InstallPromotionDialog");
        for (int tab : new int[]{R.id.themeTabTV, R.id.wallpaperTabTV, R.id.moreTabTV}) {
            home.findViewById(tab).performClick();
            settle();
            // The tab's resource entry name labels the file, so each tab's screenshot can be told
            // apart.
            screenshot(home, home.getResources().getResourceEntryName(tab));
            if (tab == R.id.themeTabTV) {
                ((RecyclerView) home.findViewById(R.id.customizeRV)).getChildAt(0).performClick();
                dialog(home, "ThemeRecommendSheet");
            }
        }
        home.findViewById(R.id.applyAllTV).performClick();
        open(Shadows.shadowOf(home).getNextStartedActivity());
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("reached: " + type.getSimpleName());
        settle();
        screenshot(activity, type.getSimpleName());
        return activity;
    }

    /** A second of real time for the server's answers and the images, 5 s of the looper's clock. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            TestApp.idle();
            // The real sleep gives background threads time to deliver their answers, which the
            // next idle then runs on the main thread.
            Thread.sleep(20);
        }
    }

    /** The dialog the activity shows, drawn over it in the middle of the screen, then closed. */
    private void dialog(Activity activity, String name) throws Exception {
        settle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("install");
        screenshot(activity, dialog.requireDialog().getWindow().getDecorView(), name);
        // dismissAllowingStateLoss avoids a state-loss exception, and the settle that follows lets
        // the removal finish before the walk goes on.
        dialog.dismissAllowingStateLoss();
        settle();
    }

    private void screenshot(Activity activity, String name) throws IOException {
        screenshot(activity, null, name);
    }

    private void screenshot(Activity activity, View over, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size in pixels, as measured under the class's
        // w360dp-h640dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (over != null) {
            // This centres the dialog; for a 1000 by 2000 root and an 800 by 600 dialog, the
            // offset is (100, 700).
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        // Incrementing first makes the first file number 01.
        File file = new File("target/screenshots", String.format("%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

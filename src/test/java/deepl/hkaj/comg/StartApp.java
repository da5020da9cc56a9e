/*
 * Walks through start-up as a user would and writes two screenshots rather than asserting
 * anything. Native graphics mode is what makes drawing into a Bitmap produce real pixels here. The
 * single test moves step by step from the consent dialog on the start screen to the main screen,
 * idling the looper before each capture. save composes the dialog onto its activity's picture by
 * hand, because a dialog draws in a window of its own.
 */
package deepl.hkaj.comg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import deepl.hkaj.comg.activity.LauncherActivity;
import deepl.hkaj.comg.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start of the app under Robolectric, its host here (README): the stub server, then the manifest's
 * launcher. Saves target/start.png (the consent dialog over the start screen) and, after accepting,
 * target/main.png. Not part of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.startAsProxy();
        Context context = RuntimeEnvironment.getApplication();
        // Starts whichever activity the launcher intent names, as a device would, instead of
        // naming StartActivity directly.
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // Lets work posted during setup run before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        save(start, consent, "target/start.png");
        // The null check lets the run continue when no dialog appeared. In that case save also
        // draws no overlay.
        if (consent != null) {
            ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric only records started intents, so the activity that StartActivity asked for
        // is built here by hand.
        LauncherActivity main = Robolectric.buildActivity(LauncherActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // A real one-second sleep gives background threads time to finish; the idle after it then
        // runs the results they posted to the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        save(main, null, "target/main.png");
    }

    private static void save(Activity activity, Dialog dialog, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. createBitmap rejects a width or
        // height of zero, so the activity must already be set up.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Dims the whole picture with semi-transparent black, then moves the origin so the
            // dialog window is centred. For a 1080x1920 screen and a 900x600 dialog, the offset is
            // (90, 660).
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(path).getAbsolutePath());
    }
}

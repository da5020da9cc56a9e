/*
 * Checks the first-run consent gate on StartActivity. The launcher intent has to name
 * StartActivity. Accepting the dialog finishes the start screen and starts LauncherActivity
 * showing the article fragment, and a later start in the same test skips the dialog. Declining
 * finishes the screen without starting anything or storing acceptance.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import deepl.hkaj.comg.activity.LauncherActivity;
import deepl.hkaj.comg.activity.StartActivity;
import deepl.hkaj.comg.fragment.ArticleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Asks the package manager for the launch intent, so the tests also check the manifest's
     * launcher entry rather than assume it.
     */
    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void acceptingConsentOpensMainScreenWithArticles() {
        Intent launch = launcherIntent();
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        // The dialog is already showing right after setup, so no idling is needed before it is
        // read.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the started intent and the finishing flag are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.get().isFinishing());
        // The started intent is only recorded, so the main screen is built from it by hand.
        ActivityController<LauncherActivity> main = Robolectric.buildActivity(LauncherActivity.class, next).setup();
        Fragment shown = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof ArticleFragment);
        assertTrue(shown.isVisible());
        main.destroy();
        start.destroy();

        // accepted once: a later start goes straight on, with no dialog
        ShadowDialog.reset();
        // Without the reset, getLatestDialog would still return the first activity's dialog. The
        // null check below then proves that this second start showed no dialog at all.
        ActivityController<StartActivity> again = Robolectric.buildActivity(StartActivity.class, launch).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
        again.destroy();
    }

    @Test
    public void decliningConsentClosesTheApp() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining finishes the start screen and starts no other activity.
        assertTrue(start.get().isFinishing());
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        // Acceptance is stored in the preferences file privacy under the key accepted. After a
        // decline it must still read false; the default of false also covers a missing key.
        assertFalse(start.get().getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("accepted", false));
        start.destroy();
    }
}

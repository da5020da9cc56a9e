/*
 * Exercises the Mine tab of LauncherActivity under Robolectric: the personalised-ads switch and
 * whether its state outlives the activity, the feedback panel's check for real text and its reset
 * after sending, and the entries that start the privacy, agreement and ICP screens. Each test gets
 * a fresh activity from openMineTab, which close destroys again. The helpers click a view, let
 * Wait idle the main looper, and then read what Robolectric's shadows recorded: the resource a
 * drawable came from, or the next intent the activity started.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import deepl.hkaj.comg.activity.IcpActivity;
import deepl.hkaj.comg.activity.LauncherActivity;
import deepl.hkaj.comg.activity.PrivacyActivity;
import deepl.hkaj.comg.ad.AdSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private ActivityController<LauncherActivity> controller;
    private LauncherActivity main;

    @Before
    public void openMineTab() throws Exception {
        controller = openMine();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /**
     * Builds and sets up a new LauncherActivity and switches to the Mine tab. It then idles until
     * qib_user_notice can be found, so callers can read the switch at once. The personalised-ads
     * test also uses this to build a second, independent screen.
     */
    private static ActivityController<LauncherActivity> openMine() throws InterruptedException {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        controller.get().findViewById(R.id.tab_mine).performClick();
        Wait.until(() -> controller.get().findViewById(R.id.qib_user_notice) != null);
        return controller;
    }

    /**
     * Compares icons by the resource id the switch's current drawable was created from, not by
     * pixels.
     */
    private static int icon(LauncherActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks an entry and runs one idle pass, then takes the next started intent. Robolectric
     * removes that intent from its queue, so each call sees the intent from its own click, or null
     * if the click started nothing.
     */
    private Intent open(int entryId) throws InterruptedException {
        main.findViewById(entryId).performClick();
        Wait.until(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void personalisedAdsSwitchFlipsTheStoredSettingAndItsIcon() throws Exception {
        // The switch starts on. Icon ids are compared as raw numbers: 2131492908 while on, and
        // 2131492907 after one click turns it off, together with the toast saying personalised ads
        // are now off.
        assertTrue(AdSettings.isPersonalized());
        assertEquals(2131492908, icon(main));
        main.findViewById(R.id.qib_user_notice).performClick();
        assertFalse(AdSettings.isPersonalized());
        assertEquals(2131492907, icon(main));
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());

        // A LauncherActivity built from scratch still shows the off icon, so the setting is held
        // outside the first activity's views.
        ActivityController<LauncherActivity> reopened = openMine();
        assertEquals(2131492907, icon(reopened.get()));
        reopened.destroy();
    }

    @Test
    public void feedbackNeedsTextAndThenClosesThePanel() throws Exception {
        View panel = main.findViewById(R.id.clAdvice);
        EditText text = main.findViewById(R.id.etDes);
        // Clicking the advice entry reveals the panel. One idle pass lets any posted work run
        // before the visibility is read.
        main.findViewById(R.id.qib_advice).performClick();
        Wait.until(() -> true);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Three spaces count as no text. Submitting them brings up a dialog asking for a few more
        // words, and the test must confirm that dialog before it sends real text.
        text.setText("   ");
        main.findViewById(R.id.qib_advice_submit).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Wait.withText(dialog, "请多写几个字呗~"));
        Wait.tap(dialog, "确定");

        text.setText("很好用");
        main.findViewById(R.id.qib_advice_submit).performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Wait.withText(dialog, "您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        Wait.tap(dialog, "确定");
        // After the thank-you dialog is confirmed, it is gone, the field is empty and the panel is
        // hidden, so the next feedback starts fresh.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text.getText().toString());
        assertNotEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void entriesOpenPolicyAgreementAndIcp() throws Exception {
        Intent policy = open(R.id.qib_privacy);
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        // The privacy and agreement entries both open PrivacyActivity and differ only in the extra
        // type: 0 for privacy and 1 for the agreement. The -1 is just the value read when the
        // extra is missing.
        assertEquals(0, policy.getIntExtra("type", -1));
        // Building the page from the captured intent checks the receiving side as well: with type
        // 0, the view with id d shows R.string.privacy_text.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        assertEquals(main.getString(R.string.privacy_text), ((TextView) page.findViewById(R.id.d)).getText().toString());
        assertEquals(1, open(R.id.qib_agreement).getIntExtra("type", -1));
        assertEquals(IcpActivity.class.getName(), open(R.id.qib_icp).getComponent().getClassName());
    }
}

/*
 * Drives TransActivity and BaiduTranslator. StubServer is started once for the class, and each
 * test gets a fresh activity. pick chooses a language by clicking a label and tapping the name in
 * the dialog that click opens. The tests cover a Chinese-to-English translation followed by copy,
 * share and clear, the refusal of the same language on both sides, the refusal to swap in
 * auto-detect mode, and how the translator reports an error answer.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import deepl.hkaj.comg.activity.baidu.TransActivity;
import deepl.hkaj.comg.util.translate.BaiduTranslator;
import deepl.hkaj.comg.util.translate.TranslateCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private ActivityController<TransActivity> controller;
    private TransActivity screen;

    /**
     * Runs once, before any activity in this class exists, so every request a test triggers comes
     * after startAsProxy.
     */
    @BeforeClass
    public static void startStubServer() throws Exception {
        StubServer.startAsProxy();
    }

    @Before
    public void open() {
        controller = Robolectric.buildActivity(TransActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a language label and idles once so its dialog is showing. It then taps the entry with
     * exactly that text, which must be in the dialog shown most recently.
     */
    private void pick(int labelId, String language) throws InterruptedException {
        screen.findViewById(labelId).performClick();
        Wait.until(() -> true);
        Wait.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), language);
    }

    @Test
    public void translatesChineseToEnglishThenCopiesSharesAndClears() throws Exception {
        pick(R.id.tvSourceLanguage, "中文");
        pick(R.id.tvTargetLanguage, "英语");
        ((EditText) screen.findViewById(R.id.etInput)).setText("我爱你");
        screen.findViewById(R.id.btnTranslate).performClick();
        Wait.until(() -> text(R.id.tvTranslation).equals("I love you"));
        assertEquals("中文", text(R.id.tvSourceLanguage));
        assertEquals("英语", text(R.id.tvTargetLanguage));

        // Copy puts the translation on the system clipboard as the first item of the primary clip.
        screen.findViewById(R.id.btnCopy).performClick();
        Wait.until(() -> true);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("I love you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.btnShare).performClick();
        Wait.until(() -> true);
        // Share starts a chooser, and the shared text sits on the intent wrapped in EXTRA_INTENT,
        // not on the chooser itself.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("I love you", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) screen.findViewById(R.id.etInput)).setText("");
        // With empty input, translating leaves an empty result view instead of keeping the last
        // translation.
        screen.findViewById(R.id.btnTranslate).performClick();
        Wait.until(() -> true);
        assertEquals("", text(R.id.tvTranslation));
    }

    @Test
    public void sameLanguageOnBothSidesIsRefused() throws Exception {
        pick(R.id.tvSourceLanguage, "中文");
        // Choosing the source language as the target as well is refused. A toast asks for
        // different languages, the target label keeps its placeholder, and the dialog stays open
        // for another choice.
        pick(R.id.tvTargetLanguage, "中文");
        assertEquals("请选择不同语言进行翻译！", ShadowToast.getTextOfLatestToast());
        assertEquals("目标语言", text(R.id.tvTargetLanguage));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void swapIsRefusedInAutoMode() throws Exception {
        // With auto-detect as the source, the swap button only shows a dialog saying it cannot
        // swap in auto mode. Both labels stay as they were.
        pick(R.id.tvSourceLanguage, "自动检测");
        pick(R.id.tvTargetLanguage, "英语");
        screen.findViewById(R.id.ivSwap).performClick();
        Wait.until(() -> true);
        assertNotNull(Wait.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "自动模式下不能进行转换"));
        assertEquals("自动检测", text(R.id.tvSourceLanguage));
        assertEquals("英语", text(R.id.tvTargetLanguage));
    }

    @Test
    public void translatorReportsAnErrorAnswerOnceAsAFailure() throws Exception {
        // The callback records every call in order, so a second report after the first would
        // appear as an extra entry.
        List<String> results = new ArrayList<>();
        TranslateCallback callback = new TranslateCallback() {
            @Override
            public void onSuccess(String result) {
                results.add("ok:" + result);
            }

            @Override
            public void onFailure(String errorMsg) {
                results.add("failed:" + errorMsg);
            }
        };
        BaiduTranslator.translate(screen, "hello", "", "zh", callback); // no source language: error_code 54000
        // Waits for the first report, then sleeps and idles again so a possible second callback
        // has time to arrive. The list must then hold exactly one failure carrying the answer's
        // error message.
        Wait.until(() -> results.size() == 1);
        Thread.sleep(200);
        Wait.until(() -> true);
        assertEquals(List.of("failed:PARAM_FROM_TO_OR_Q_EMPTY"), results);
    }
}

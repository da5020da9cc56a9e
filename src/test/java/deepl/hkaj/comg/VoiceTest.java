/*
 * Tests the voice-translation tab of LauncherActivity. Each test opens the tab and takes the list
 * from the TranslateVoiceFragment, and press sends raw touch events to the speak button. Speech is
 * supplied by TransAsrClient.hear, which must be called before the button is released. The list
 * starts with two fixed items, so a recognised phrase becomes item 2 and raises the count to 3.
 * close empties hear because that value is static and would otherwise carry over into the next
 * test.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.translate.asr.TransAsrClient;

import deepl.hkaj.comg.activity.LauncherActivity;
import deepl.hkaj.comg.fragment.TranslateVoiceFragment;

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

import stubserver.StubServer;
import translate.recognize.lib.adapter.TranslateVoiceAdapter;
import translate.recognize.lib.language.SpHelper;
import translate.recognize.lib.model.VoiceItem;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private ActivityController<LauncherActivity> controller;
    private LauncherActivity main;
    private RecyclerView list;

    @BeforeClass
    public static void startStubServer() throws Exception {
        StubServer.startAsProxy();
    }

    @Before
    public void openVoiceTab() throws Exception {
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.tab_voice).performClick();
        // The tab's views are only searched once the speak button can be found. The stream's get()
        // fails setup if no TranslateVoiceFragment is present.
        Wait.until(() -> main.findViewById(R.id.btnSpeek) != null);
        list = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TranslateVoiceFragment)
                .findFirst().get().getView().findViewById(R.id.rv);
    }

    @After
    public void close() {
        TransAsrClient.hear("");
        controller.destroy();
    }

    private void press(int action) throws InterruptedException {
        // The down time, event time, coordinates and meta state are all zero. Each call idles once
        // afterwards, so the button's posted work runs.
        main.findViewById(R.id.btnSpeek).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        Wait.until(() -> true);
    }

    /**
     * Grants the microphone permission, feeds the phrase, presses and releases the button, and
     * returns the third item. The order matters because TransAsrClient.stopRecognize takes the
     * heard text at release and then empties it.
     */
    private VoiceItem speak(String heard) throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TransAsrClient.hear(heard);
        press(MotionEvent.ACTION_DOWN);
        press(MotionEvent.ACTION_UP);
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        return ((TranslateVoiceAdapter) list.getAdapter()).getItem(2);
    }

    @Test
    public void chineseSpeechAddsAChineseBubbleWithItsTranslation() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(MotionEvent.ACTION_DOWN);
        // The listening dialog appears on the press, before anything is heard, and with no
        // language chosen it asks for Chinese.
        Dialog listening = ShadowDialog.getLatestDialog();
        assertEquals("说中文", ((TextView) listening.findViewById(R.id.text_dialog)).getText().toString());
        // Setting the text between press and release is enough, because startRecognize does not
        // read it; only stopRecognize does.
        TransAsrClient.hear("我爱你");
        press(MotionEvent.ACTION_UP);
        // The release hides the dialog at once, before the result arrives.
        assertFalse(listening.isShowing());
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        VoiceItem bubble = ((TranslateVoiceAdapter) list.getAdapter()).getItem(2);
        // Item types are compared as raw numbers: 2131427408 here for Chinese speech, and
        // 2131427409 in the English test.
        assertEquals(2131427408, bubble.getItemType());
        assertEquals("我爱你", bubble.getTitle());
        assertEquals("I love you", bubble.getContent());
        // Items 0 and 1 are the fixed greeting and hint, which is why the new bubble is at index
        // 2.
        assertEquals("欢迎使用语音翻译，目前支持中英互译", ((TranslateVoiceAdapter) list.getAdapter()).getItem(0).getTitle());
        assertEquals("长按下方按钮开始说话吧", ((TranslateVoiceAdapter) list.getAdapter()).getItem(1).getContent());
        // The view holder is awaited on its own, because it is bound on a later layout pass than
        // the adapter update. Its view with id f must show the translation.
        Wait.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("I love you", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.f)).getText().toString());
    }

    @Test
    public void englishSpeechAddsAnEnglishBubble() throws Exception {
        ((RadioButton) main.findViewById(R.id.rbSpeekEnglish)).setChecked(true);
        // With the English radio button checked, the same sentence goes the other way, so the
        // content holds the Chinese translation.
        VoiceItem bubble = speak("I love you");
        assertEquals(2131427409, bubble.getItemType());
        assertEquals("我爱你", bubble.getContent());
    }

    @Test
    public void nothingHeardShowsTheEmptyResult() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Nothing was fed through hear, so the recognition returns ERROR_NOTHING_HEARD. The list
        // is hidden and the empty-result image and tip appear instead.
        press(MotionEvent.ACTION_DOWN);
        press(MotionEvent.ACTION_UP);
        Wait.until(() -> main.findViewById(R.id.ivNullResult).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("未识别到内容，请长按下方按钮", ((TextView) main.findViewById(R.id.tvTips)).getText().toString());
    }

    @Test
    public void withoutPermissionItIsOnlyRequested() throws Exception {
        // Without the permission, the press only requests RECORD_AUDIO and shows the toast from
        // string resource 2131689630. No listening dialog appears.
        press(MotionEvent.ACTION_DOWN);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(main.getString(2131689630), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theTwentiethUseClearsTheCounterAndStartsNothing() throws Exception {
        // The counter lives in the SpHelper file sp under the key times. Starting from 19, the
        // next recognition raises it to 20.
        SpHelper counter = new SpHelper(main, "sp");
        counter.putInt("times", 19);
        speak("我爱你");
        assertEquals(20, counter.getInt("times", 1));
        // The next use finds 20, sets the counter back to 1 and starts no recognition. The list
        // keeps its three items, and the phrase fed here is never added.
        TransAsrClient.hear("你好");
        press(MotionEvent.ACTION_DOWN);
        press(MotionEvent.ACTION_UP);
        // The sleep and the idle leave time for any result that would have been posted, so the
        // count check does not pass just because it ran too early.
        Thread.sleep(300);
        Wait.until(() -> true);
        assertEquals(1, counter.getInt("times", 1));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

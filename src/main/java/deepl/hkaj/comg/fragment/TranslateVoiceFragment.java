/*
 * Push-to-talk voice translation between Chinese and English. Pressing the mic button checks the
 * record-audio permission, shows a listening dialog and starts recognition in the direction chosen
 * by the radio group; releasing it swaps the dialog for a loading indicator and stops recognition.
 * The client's listener, onRecognizeResult, hides the loading indicator. It then either appends a
 * VoiceItem holding the recognized and translated text, or shows the empty-result tip. Views are
 * fetched through findViewCached, whose cache is emptied in onDestroyView, and the client is
 * destroyed in onDestroy.
 */
package deepl.hkaj.comg.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.permission.PermissionChecker;

import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.baidu.translate.asr.data.Language;
import com.baidu.translate.asr.data.RecognitionResult;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.PermissionUtils;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.ad.AdFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import translate.recognize.lib.language.LanguageData;
import translate.recognize.lib.language.SpHelper;
import translate.recognize.lib.adapter.TranslateVoiceAdapter;
import translate.recognize.lib.model.VoiceItem;

/**
 * 语音翻译
 */
public final class TranslateVoiceFragment extends AdFragment {

    /**
     * Maps view ids to views found under getView(); entries are valid only while that view tree
     * exists.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    /**
     * Text shown in the listening dialog; the recognition direction is decided separately from
     * rbSpeekEnglish in onMicTouch.
     */
    private String fromLanguageLabel;
    private String chineseCode;
    private String englishCode;
    private TransAsrClient asrClient;
    private TranslateVoiceAdapter voiceAdapter;
    /**
     * Holds the listening dialog while the mic is pressed; it is null before the first permitted
     * press and after each release.
     */
    private Dialog loadingDialog;

    /**
     * The label defaults to the Chinese prompt; the two codes are the abbreviations startRecognize
     * expects.
     */
    public TranslateVoiceFragment() {
        this.fromLanguageLabel = "说中文";
        this.chineseCode = Language.Chinese.getAbbreviation();
        this.englishCode = Language.English.getAbbreviation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate_voice;
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUITopBarLayout) this.findViewCached(R.id.top_bar)).setTitle("语音翻译");
        this.setupListeners();
        // The list starts with the welcome tips; results are appended after them.
        this.voiceAdapter = new TranslateVoiceAdapter(LanguageData.getWelcomeTips());
        ((RecyclerView) this.findViewCached(R.id.rv)).setLayoutManager(new LinearLayoutManager(this.activity));
        ((RecyclerView) this.findViewCached(R.id.rv)).setAdapter(this.voiceAdapter);
        this.asrClient = new TransAsrClient(this.activity, new TransAsrConfig("YOUR_APP_ID", "YOUR_SECRET_KEY"));

        if (this.asrClient != null) {
            // The lambda passes this fragment to the static handler, which reaches all state
            // through that argument.
            this.asrClient.setRecognizeListener((status, result) -> onRecognizeResult(this, status, result));
        }
    }

    // 监听事件
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        ((RecyclerView) this.findViewCached(R.id.rv)).setVisibility(View.GONE);

        ((RadioGroup) this.findViewCached(R.id.rgLanguage)).setOnCheckedChangeListener(
                (group, checkedId) -> onLanguageChecked(this, group, checkedId)
        );

        ((QMUIAlphaImageButton) this.findViewCached(R.id.btnSpeek)).setOnTouchListener(
                (view, event) -> onMicTouch(this, view, event)
        );
    }

    private static void emptyAction() {}
    private static void onRecognizeResult(TranslateVoiceFragment fragment, int msgType, RecognitionResult recognitionResult) {
        // Only msgType 0 is handled; any other value is ignored.
        if (msgType == 0) {
            fragment.hideLoading();
            // An error of 0 means success here: the tips are hidden and the list is shown.
            if (recognitionResult.getError() == 0) {
                ((TextView) fragment.findViewCached(R.id.tvTips)).setVisibility(View.GONE);
                ((ImageView) fragment.findViewCached(R.id.ivNullResult)).setVisibility(View.GONE);
                ((ImageView) fragment.findViewCached(R.id.ivListening)).setVisibility(View.GONE);
                ((RecyclerView) fragment.findViewCached(R.id.rv)).setVisibility(View.VISIBLE);
                // The row layout follows the recognized source language: a result from Chinese
                // uses item_voice_chinese, and any other source uses item_voice_english.
                VoiceItem newItem = Objects.equals(recognitionResult.getFrom(), Language.Chinese.getAbbreviation())
                        ? new VoiceItem(R.layout.item_voice_chinese)
                        : new VoiceItem(R.layout.item_voice_english);
                newItem.setTitle(recognitionResult.getAsrResult());
                newItem.setContent(recognitionResult.getTransResult());
                if (fragment.voiceAdapter != null) {
                    fragment.voiceAdapter.addData(newItem);
                }
                fragment.scrollToBottom();
            } else {
                System.out.println("最终识别结果：" + recognitionResult.getAsrResult());
                System.out.println("语音翻译出错 错误码：" + recognitionResult.getError() + " 错误信息：" + recognitionResult.getErrorMsg());
                ((TextView) fragment.findViewCached(R.id.tvTips)).setVisibility(View.VISIBLE);
                ((ImageView) fragment.findViewCached(R.id.ivNullResult)).setVisibility(View.VISIBLE);
                ((ImageView) fragment.findViewCached(R.id.ivListening)).setVisibility(View.GONE);
                ((RecyclerView) fragment.findViewCached(R.id.rv)).setVisibility(View.GONE);
            }
            ((TextView) fragment.findViewCached(R.id.tvTips)).setText("未识别到内容，请长按下方按钮");
        }
    }
    private static void onLanguageChecked(TranslateVoiceFragment fragment, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbSpeekChinese:
                // The label is taken from the button's own text, so the dialog shows exactly what
                // the radio button shows.
                fragment.fromLanguageLabel = ((RadioButton) fragment.findViewCached(R.id.rbSpeekChinese)).getText().toString();
                break;
            case R.id.rbSpeekEnglish:
                fragment.fromLanguageLabel = ((RadioButton) fragment.findViewCached(R.id.rbSpeekEnglish)).getText().toString();
                break;
        }
    }

    /**
     * ACTION_CANCEL ends the press like a release. Returning true consumes every event, so the
     * button gets no click handling of its own.
     */
    private static boolean onMicTouch(TranslateVoiceFragment fragment, View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // Acts only when a permitted press created the dialog; a release after a press without
            // permission finds loadingDialog null and does nothing.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && fragment.loadingDialog != null) {
                fragment.loadingDialog.dismiss();
                fragment.showLoading("翻译中");
                // Cleared so that a repeated ACTION_UP or ACTION_CANCEL does nothing.
                fragment.loadingDialog = null;
                if (fragment.asrClient != null) {
                    fragment.asrClient.stopRecognize();
                }
            }
        } else {
            // Without permission, nothing is shown or started on this press; the user is asked
            // instead.
            boolean hasPermission = PermissionChecker.isGranted(fragment.activity, Manifest.permission.RECORD_AUDIO);
            if (hasPermission) {
                fragment.showListeningDialog();
                ((ImageView) fragment.findViewCached(R.id.ivNullResult)).setVisibility(View.GONE);
                ((ImageView) fragment.findViewCached(R.id.ivListening)).setVisibility(View.VISIBLE);
                ((TextView) fragment.findViewCached(R.id.tvTips)).setVisibility(View.VISIBLE);
                ((TextView) fragment.findViewCached(R.id.tvTips)).setText("正在听，请说中文或英文");
                ((RecyclerView) fragment.findViewCached(R.id.rv)).setVisibility(View.GONE);

                SpHelper sp = new SpHelper(fragment.activity , "sp");
                // Counts presses in SpHelper under times, starting from 1. Presses 1 to 19 each
                // start recognition and store one more. The 20th press reads 20, calls sp.clear()
                // and starts nothing.
                int times = sp.getInt("times" , 1);
                if (times >= 20) {
                    fragment.hideLoading();
                    sp.clear();
                }else {
                    // English chosen means English to Chinese; otherwise Chinese to English.
                    if (((RadioButton) fragment.findViewCached(R.id.rbSpeekEnglish)).isChecked()) {
                        if (fragment.asrClient != null) {
                            fragment.asrClient.startRecognize(fragment.englishCode, fragment.chineseCode);
                        }
                    } else {
                        if (fragment.asrClient != null) {
                            fragment.asrClient.startRecognize(fragment.chineseCode, fragment.englishCode);
                        }
                    }
                    sp.putInt("times" , times+1);
                }

            } else {
                // The callback does nothing, so once permission is granted the user has to press
                // again.
                PermissionUtils.requestPermission(
                        fragment.activity,
                        fragment.getString(R.string.permission_record_audio),
                        () -> emptyAction(),
                        Manifest.permission.RECORD_AUDIO
                );
            }
        }
        // ACTION_CANCEL ends the press like a release. Returning true consumes every event, so the
        // button gets no click handling of its own.
        return true;
    }

    private void showListeningDialog() {
        // A new dialog is made on each press; onMicTouch dismisses it and drops the reference on
        // release.
        this.loadingDialog = new Dialog(this.activity, R.style.ListeningDialog);
        this.loadingDialog.setContentView(R.layout.dialog_listening);
        ((TextView) this.loadingDialog.findViewById(R.id.text_dialog)).setText(this.fromLanguageLabel);
        // Glide loads the listening animation into the dialog's image view, tied to this
        // fragment's lifecycle.
        Glide.with(this).load(R.mipmap.voice_listening).into((ImageView) this.loadingDialog.findViewById(R.id.loading));
        this.loadingDialog.show();
    }

    /**
     * Called right after addData, so the count is at least one and the position is the last item.
     */
    private void scrollToBottom() {
        if (this.voiceAdapter != null) {
            ((RecyclerView) this.findViewCached(R.id.rv)).scrollToPosition(this.voiceAdapter.getItemCount() - 1);
        }
    }

    /**
     * Returns null before the fragment's view exists or after it is gone. Only non-null lookups
     * are cached, so a missing id is searched again on every call.
     */
    public View findViewCached(int id) {
        View cachedView = this.viewCache.get(id);
        if (cachedView != null) {
            return cachedView;
        } else {
            View view = this.getView();
            if (view == null) {
                return null;
            } else {
                View found = view.findViewById(id);
                if (found != null) {
                    this.viewCache.put(id, found);
                }

                return found;
            }
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing prevents a recreated view from being served stale views from the destroyed
        // tree.
        this.clearViewCache();
    }

    /**
     * initData creates the client once per fragment, so it is released with the fragment.
     */
    @Override
    public void onDestroy() {
        // initData creates the client once per fragment, so it is released with the fragment.
        if (this.asrClient != null) {
            this.asrClient.destroy();
        }
        super.onDestroy();
    }
}

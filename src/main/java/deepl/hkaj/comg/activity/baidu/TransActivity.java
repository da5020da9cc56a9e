/*
 * Translation screen: the user picks source and target languages, types text and gets a
 * translation from BaiduTranslator shown in tvTranslation. Every button except the source-language
 * picker only stores an action code in mode and calls showAd. The action itself runs from
 * runModeAction when onAdClosed fires. The static handlers read and write the activity's language
 * codes, the copy/share snapshot and mode through the activity reference they are given.
 */
package deepl.hkaj.comg.activity.baidu;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.App;
import deepl.hkaj.comg.R;
import deepl.hkaj.comg.ad.AdActivity;
import deepl.hkaj.comg.ad.AdConfig;
import deepl.hkaj.comg.util.ShareHelper;
import deepl.hkaj.comg.util.translate.BaiduTranslator;
import deepl.hkaj.comg.util.translate.TranslateCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import translate.recognize.lib.dialog.MenuDialogBuilder;
import translate.recognize.lib.language.LanguageData;
import translate.recognize.lib.language.SpHelper;
import translate.recognize.lib.model.TitleCodeItem;

public final class TransActivity extends AdActivity {

    /**
     * Only non-null lookups are stored, so an id without a view is searched again on each call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    // Action run by runModeAction once the ad has been closed; set by the click handlers.
    private int mode;
    /**
     * Both codes start empty until a language is picked. The pickers compare them to stop the same
     * language being chosen on both sides, and the swap exchanges them.
     */
    private String sourceLanguage = "";
    private String targetLanguage = "";
    /**
     * Snapshot of tvTranslation taken at click time. runModeAction copies or shares this value,
     * not whatever the view shows after the ad.
     */
    private String textToCopy = "";

    private final void bindClickListeners() {
        ((TextView) findCachedView(R.id.tvSourceLanguage)).setOnClickListener(view -> showSourceLanguagePicker(this, view));
        ((TextView) findCachedView(R.id.tvTargetLanguage)).setOnClickListener(view -> onTargetLanguageClick(this, view));
        ((ImageView) findCachedView(R.id.ivSwap)).setOnClickListener(view -> onSwapClick(this, view));
        ((QMUIAlphaImageButton) findCachedView(R.id.btnCopy)).setOnClickListener(view -> onCopyClick(this, view));
        ((QMUIAlphaImageButton) findCachedView(R.id.btnShare)).setOnClickListener(view -> onShareClick(this, view));
        ((QMUIAlphaImageButton) findCachedView(R.id.btnTranslate)).setOnClickListener(view -> onTranslateClick(this, view));
    }

    private final void requestTranslation() {
        String text = ((EditText) findCachedView(R.id.etInput)).getText().toString();
        // Empty input clears the shown translation and sends no request.
        if (!(text.length() > 0)) {
            ((TextView) findCachedView(R.id.tvTranslation)).setText("");
            return;
        }
        // The limit arrives as text. When it is empty the threshold is 20; otherwise it is parsed
        // as an int, and a non-numeric value throws NumberFormatException. A missing "times" entry
        // reads as 1.
        String limitText = AdConfig.getTimesLimit();
        SpHelper counter = new SpHelper(mActivity, "");
        if (TextUtils.isEmpty(limitText)) {
            // Example: with no configured limit and a stored count of 20, the store is cleared and
            // no request is sent. With a limit of "5", any count of 5 or more does the same.
            if (counter.getInt("times", 1) >= 20) {
                counter.clear();
                return;
            }
        } else {
            int i = counter.getInt("times", 1);
            if (i >= Integer.parseInt(limitText)) {
                counter.clear();
                return;
            }
        }
        // A failed request clears the translation, so no earlier one stays under the new text.
        BaiduTranslator.translate(this, text, sourceLanguage, targetLanguage, new TranslateCallback() {
            @Override
            public void onSuccess(String result) {
                showTranslation(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                showTranslation("");
            }
        });
    }

    private final void showTranslation(String text) {
        ((TextView) findCachedView(R.id.tvTranslation)).setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans;
    }

    @Override
    protected void initData() {
        ((QMUITopBarLayout) findCachedView(R.id.topBarLayout)).setTitle("");
        ((QMUITopBarLayout) findCachedView(R.id.topBarLayout)).addLeftBackImageButton().setOnClickListener(view -> onTopBarBackClick(this, view));
        bindClickListeners();
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and caches it. A lookup
     * that finds nothing returns null and caches nothing.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View cached = cache.get(id);
        if (cached != null) return cached;
        View found = findViewById(id);
        if (found == null) return null;
        cache.put(id, found);
        return found;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to flContainer moves the chosen action to a later pass of the UI thread's
        // message queue instead of running it inside the ad-closed callback.
        findCachedView(R.id.flContainer).post(() -> runModeAction(this));
    }

    /**
     * Opens the source-language menu at once, with no ad. The tapped index goes to
     * onSourceLanguageSelected.
     */
    private static final void showSourceLanguagePicker(TransActivity activity, View view) {
        MenuDialogBuilder builder = new MenuDialogBuilder(activity.mActivity);
        builder.addItems(LanguageData.getSourceLanguages(), (dialog, which) -> onSourceLanguageSelected(activity, dialog, which));
        builder.show();
    }

    private static final void onSourceLanguageSelected(TransActivity activity, DialogInterface dialog, int which) {
        // The index is resolved against a fresh call to getSourceLanguages, so that list must keep
        // the order it had when the menu was built.
        TitleCodeItem item = LanguageData.getSourceLanguages().get(which);
        // Picking the code already used as target shows a toast and returns before dismiss, which
        // leaves the menu open for another choice.
        if (Objects.equals(activity.targetLanguage, item.getCode())) {
            Toast.makeText(activity.mContext, "\u8bf7\u9009\u62e9\u4e0d\u540c\u8bed\u8a00\u8fdb\u884c\u7ffb\u8bd1\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        activity.sourceLanguage = item.getCode();
        ((TextView) activity.findCachedView(R.id.tvSourceLanguage)).setText(item.getTitle());
        // A new source language translates the current input again straight away.
        activity.requestTranslation();
    }

    private static final void onTargetLanguageClick(TransActivity activity, View view) {
        // Mode codes handled by runModeAction: 1 copy, 2 target-language menu, 3 share, 4 swap
        // then translate, 5 translate.
        activity.mode = 2;
        activity.showAd();
    }

    private static final void onSwapClick(TransActivity activity, View view) {
        activity.mode = 4;
        activity.showAd();
    }

    private static final void onCopyClick(TransActivity activity, View view) {
        activity.textToCopy = ((TextView) activity.findCachedView(R.id.tvTranslation)).getText().toString();
        activity.mode = 1;
        activity.showAd();
    }

    private static final void onShareClick(TransActivity activity, View view) {
        activity.textToCopy = ((TextView) activity.findCachedView(R.id.tvTranslation)).getText().toString();
        activity.mode = 3;
        activity.showAd();
    }

    private static final void onTranslateClick(TransActivity activity, View view) {
        activity.mode = 5;
        activity.showAd();
    }

    /**
     * Dispatches on the mode set by the last click handler. With an empty snapshot, copy and share
     * show a tip on flContainer instead of acting.
     */
    private static final void runModeAction(TransActivity activity) {
        switch (activity.mode) {
            case 1:
                if (activity.textToCopy.length() > 0) {
                    App.getInstance().copyText(activity.textToCopy);
                    break;
                } else {
                    activity.showTip((FrameLayout) activity.findCachedView(R.id.flContainer), "");
                    return;
                }
            case 2:
                MenuDialogBuilder builder = new MenuDialogBuilder(activity.mActivity);
                builder.addItems(LanguageData.getTargetLanguages(), (dialog, which) -> onTargetLanguageSelected(activity, dialog, which));
                builder.show();
                return;
            case 3:
                if (activity.textToCopy.length() > 0) {
                    ShareHelper.shareText(activity.mActivity, activity.textToCopy);
                    break;
                } else {
                    activity.showTip((FrameLayout) activity.findCachedView(R.id.flContainer), "");
                    return;
                }
            case 4:
                // A source code of "auto" blocks the swap with a tip and leaves both languages
                // unchanged.
                if (Objects.equals(activity.sourceLanguage, "auto")) {
                    activity.showTip((FrameLayout) activity.findCachedView(R.id.flContainer), "\u81ea\u52a8\u6a21\u5f0f\u4e0b\u4e0d\u80fd\u8fdb\u884c\u8f6c\u6362");
                    return;
                }
                // Labels and codes are swapped as separate steps. Both have to move together so
                // the labels keep matching the codes sent to BaiduTranslator.
                String text = ((TextView) activity.findCachedView(R.id.tvSourceLanguage)).getText().toString();
                ((TextView) activity.findCachedView(R.id.tvSourceLanguage)).setText(((TextView) activity.findCachedView(R.id.tvTargetLanguage)).getText());
                ((TextView) activity.findCachedView(R.id.tvTargetLanguage)).setText(text);
                String code = activity.sourceLanguage;
                activity.sourceLanguage = activity.targetLanguage;
                activity.targetLanguage = code;
                // swapping falls through to translate again
            case 5:
                activity.requestTranslation();
                return;
            // Mode 0, its starting value, does nothing here, and so does any other unknown code.
            // An ad that closes before any click therefore has no effect.
            default:
                return;
        }
    }

    /**
     * The target-side version of onSourceLanguageSelected. A code equal to the source is refused
     * and the menu stays open; otherwise the label and code are updated and the input is
     * translated again.
     */
    private static final void onTargetLanguageSelected(TransActivity activity, DialogInterface dialog, int which) {
        TitleCodeItem item = LanguageData.getTargetLanguages().get(which);
        if (Objects.equals(activity.sourceLanguage, item.getCode())) {
            Toast.makeText(activity.mContext, "\u8bf7\u9009\u62e9\u4e0d\u540c\u8bed\u8a00\u8fdb\u884c\u7ffb\u8bd1\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        activity.targetLanguage = item.getCode();
        ((TextView) activity.findCachedView(R.id.tvTargetLanguage)).setText(item.getTitle());
        activity.requestTranslation();
    }

    private static final void onTopBarBackClick(TransActivity activity, View view) {
        activity.finish();
    }
}

/*
 * Looks up the word typed into etWord. Pressing Enter starts a worker thread that downloads a
 * dictionary page with Jsoup and scrapes its basic entries and word-form blocks into resultText,
 * then posts back to the UI thread. On success the word and text are shown; on failure the loading
 * indicator is hidden and a toast appears. queriedWord and resultText are written on the worker
 * thread and read by showResult only after runOnUiThread posts back.
 */
package deepl.hkaj.comg.activity.study;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.ad.AdActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class WordQueryActivity extends AdActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private String queriedWord = "";
    private String resultText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_query;
    }

    @Override
    protected void initData() {
        ((QMUIAlphaImageButton) findCachedView(R.id.btnBack)).setOnClickListener(view -> onBackClick(this, view));
        ((EditText) findCachedView(R.id.etWord)).setOnKeyListener((view, keyCode, event) -> onSearchKeyPressed(this, view, keyCode, event));
    }

    /**
     * The same lookup as in TransActivity: only views that exist are cached.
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
    protected boolean isLightStatusBar() {
        return true;
    }

    private static final void onQuerySucceeded(WordQueryActivity activity) {
        activity.showResult();
    }

    private static final void onQueryFailed(WordQueryActivity activity) {
        activity.hideLoading();
        Toast.makeText(activity.mContext, "", Toast.LENGTH_SHORT).show();
    }

    // Runs on a worker thread: scrapes the dictionary page and collects the result text.
    private static final void fetchWordPage(String word, WordQueryActivity activity) {
        String url = "http://dict.cn/" + word;
        try {
            // Cleared before the request so a new query does not append to the previous result.
            activity.resultText = "";
            Document document = Jsoup.connect(url).get();
            System.out.println(document.body().text());
            // Each li under ul.dict-basic-ul becomes one line: its span text, three spaces, then
            // its strong text.
            for (Element element : document.select("ul.dict-basic-ul").select("li")) {
                activity.resultText += element.select("span").text();
                activity.resultText += "   ";
                activity.resultText += element.select("strong").text();
                activity.resultText += "\n";
            }
            for (Element element : document.select("div.shape")) {
                int labelCount = element.select("label").size();
                // Pairs the i-th label with the i-th link in each div.shape. If a block has fewer
                // links than labels, get(i) throws and the catch reports a failure.
                for (int i = 0; i < labelCount; i++) {
                    activity.resultText += element.select("label").get(i).text();
                    activity.resultText += "   ";
                    activity.resultText += element.select("a").get(i).text();
                    activity.resultText += "\n";
                }
            }
            // Set only after scraping finishes without an exception, just before the success
            // callback is posted.
            activity.queriedWord = word;
            activity.runOnUiThread(() -> onQuerySucceeded(activity));
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.runOnUiThread(() -> onQueryFailed(activity));
        }
    }

    private static final boolean onSearchKeyPressed(WordQueryActivity activity, View view, int keyCode, KeyEvent event) {
        // The ACTION_DOWN check means one Enter press starts one query, not one on key down and
        // another on key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String text = ((EditText) activity.findCachedView(R.id.etWord)).getText().toString();
            // An empty field hides the word label and clears the meaning, and no query starts.
            if (!(text.length() > 0)) {
                ((TextView) activity.findCachedView(R.id.tvWord)).setVisibility(View.INVISIBLE);
                ((TextView) activity.findCachedView(R.id.tvMeaning)).setText("");
                return false;
            }
            activity.queryWord(text);
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it as
        // usual.
        return false;
    }

    private static final void onBackClick(WordQueryActivity activity, View view) {
        activity.finish();
    }

    private final void showResult() {
        hideLoading();
        ((TextView) findCachedView(R.id.tvWord)).setVisibility(View.VISIBLE);
        ((TextView) findCachedView(R.id.tvWord)).setText(queriedWord);
        ((TextView) findCachedView(R.id.tvMeaning)).setText(resultText);
    }

    private final void queryWord(String str) {
        showLoading("");
        // The fetch runs on its own thread because Android does not allow network access on the
        // main thread.
        new Thread(() -> fetchWordPage(str, this)).start();
    }
}

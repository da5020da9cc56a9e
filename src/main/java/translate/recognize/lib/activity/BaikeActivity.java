/*
 * Shows a text passed in the launching Intent under the "Content" extra, below a top bar with a
 * back button, and closes at once when that text is missing or empty. BaseActivity.onCreate calls
 * getLayoutId and then initView, and every view lookup goes through findCachedView.
 */
package translate.recognize.lib.activity;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import translate.recognize.lib.R;
import translate.recognize.lib.ad.ModuleAdActivity;

/**
 * @description: 百科详情界面
 **/
public final class BaikeActivity extends ModuleAdActivity {
    /**
     * Maps view ids to found views; filled lazily by findCachedView and never cleared, so entries
     * live as long as the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.c)).addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        String content = getIntent().getStringExtra("Content");
        // A null or empty extra finishes the screen, and the return keeps initView from writing to
        // the text view afterwards.
        if (content == null || content.length() == 0) {
            finish();
            return;
        }
        ((TextView) findCachedView(R.id.d)).setText(content);
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Returns the cached view for the id, or calls findViewById and stores a non-null result; a
     * miss is not stored, so a later call looks it up again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                map.put(id, view);
            }
        }
        return view;
    }
}

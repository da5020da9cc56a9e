/*
 * Renders a BaikeDetail passed as the "MODEL" parcelable extra. Its title goes to the top bar and
 * its image loads through Glide. One text view is built from the prefix, title, suffix, summary
 * and description. A missing model finishes the activity before any view is touched. Views come
 * from findCachedView, which looks each id up once and reuses the result.
 */
package translate.recognize.lib.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import translate.recognize.lib.R;
import translate.recognize.lib.ad.ModuleAdActivity;
import translate.recognize.lib.model.BaikeDetail;

/**
 * @description: 百科详情界面
 **/
public final class BaikeDetailsActivity extends ModuleAdActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.b;
    }

    @Override
    protected void initView() {
        BaikeDetail baikeDetail =  getIntent().getParcelableExtra("MODEL");
        if (baikeDetail == null){
            finish();
            return;
        }
        ((QMUITopBarLayout) findCachedView(R.id.c)).setTitle(baikeDetail.getTitle());
        ((QMUITopBarLayout) findCachedView(R.id.c)).addLeftBackImageButton().setOnClickListener(view -> onBackClick());
        Glide.with(this).load(baikeDetail.getImageUrl()).into((ImageView) findCachedView(R.id.a));
        ((TextView) findCachedView(R.id.d)).setText("");
        String prefix = baikeDetail.getPrefix();
        // The prefix gets its own line, while the suffix is appended right after the title with no
        // separator; prefix "A", title "B", suffix "C" gives "A\nBC".
        if (prefix != null && prefix.length() != 0) {
            ((TextView) findCachedView(R.id.d)).append(baikeDetail.getPrefix() + "\n");
        }
        ((TextView) findCachedView(R.id.d)).append(baikeDetail.getTitle());
        String suffix = baikeDetail.getSuffix();
        if (suffix != null && suffix.length() != 0) {
            ((TextView) findCachedView(R.id.d)).append(baikeDetail.getSuffix());
        }
        ((TextView) findCachedView(R.id.d)).append("\n\n" + baikeDetail.getSummary() + "\n\n");
        ((TextView) findCachedView(R.id.d)).append(baikeDetail.getDescription());
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Returns the stored view for the id, or calls findViewById and stores only a non-null result,
     * so a missing id is looked up again next time.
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

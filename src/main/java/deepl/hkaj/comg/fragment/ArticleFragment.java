/*
 * Lists articles of one category in a RecyclerView and opens whatever the user picked only after
 * an ad. initViews shows a feed ad, wires the list and starts a background load, which hands the
 * first 100 entries to the adapter on the UI thread. Tapping an article stores it in selectedItem,
 * and tapping either button stores a code in pendingTab; both then call showAd. onAdClosed posts
 * openPendingTarget, which opens the stored article or the activity for pendingTab. selectedItem
 * is cleared after each close, while pendingTab keeps its value.
 */
package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.data.DataSource;
import deepl.hkaj.comg.activity.DetailGeneralActivity;
import deepl.hkaj.comg.activity.baidu.TransActivity;
import deepl.hkaj.comg.activity.study.WordQueryActivity;
import deepl.hkaj.comg.ad.AdFragment;
import deepl.hkaj.comg.adapter.ArticleAdapter;
import deepl.hkaj.comg.entity.DataModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArticleFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    private ArticleAdapter articleAdapter;
    private DataModel selectedItem;
    private int pendingTab = -1;  // 1: TransActivity, 2: WordQueryActivity

    private List<DataModel> articles;

    /**
     * Called from onAdClosed. A tapped article takes precedence over pendingTab. Only
     * selectedItem is reset here, so pendingTab keeps its value for later calls.
     */
    private void openPendingTarget() {
        if (selectedItem != null) {
            DetailGeneralActivity.start(context, selectedItem);
        } else {
            if (pendingTab != -1) {
                switch (pendingTab) {
                    case 1:
                        openActivity(TransActivity.class);
                        break;
                    case 2:
                        openActivity(WordQueryActivity.class);
                        break;
                }
            }
        }
        selectedItem = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the choice; the detail screen opens from openPendingTarget once the ad
        // closes.
        selectedItem = articleAdapter.getItem(position);
        showAd();
    }

    private void showArticles() {
        // The list must hold at least 100 entries, because subList(0, 100) throws
        // IndexOutOfBoundsException on a shorter one.
        articleAdapter.setList(articles.subList(0, 100));
    }

    private void loadArticles() {
        // Runs on a pool thread, so the adapter update is handed to the UI thread, where
        // RecyclerView changes must happen.
        articles = DataSource.getByCategory("行业新闻");
        activity.runOnUiThread(() -> showArticles());
    }

    private void loadInBackground() {
        // Each call creates a new three-thread pool for this single task, shut down once it has run.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(() -> loadArticles());
        pool.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        articleAdapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(articleAdapter);
        // The lambda forwards to onItemClick, which looks the item up again by position in
        // articleAdapter.
        articleAdapter.setOnItemClickListener((adapter , view , position) -> onItemClick(adapter , view , position));
        loadInBackground();
    }

    @Override
    protected void onAdClosed() {
        // Posted, so openPendingTarget runs on a later main-loop pass, not inside onAdClosed.
        flFeed.post(() -> openPendingTarget());
    }

    @OnClick({R.id.btnTrans, R.id.btnWordQuery})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnTrans) {
            // Leaves selectedItem untouched; openPendingTarget cleared it after the last ad
            // closed, so this button's target is the one that opens.
            pendingTab = 1;
        } else if (viewId == R.id.btnWordQuery) {
            pendingTab = 2;
        }
        showAd();
    }
}

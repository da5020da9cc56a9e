/*
 * Shows one category's items in a two-column grid and opens the picked item only after an ad.
 * initViews shows a feed ad, builds the grid and starts a background load, which hands the first
 * 100 entries to the adapter on the UI thread. Tapping an item stores it in selectedItem and calls
 * showAd. onAdClosed then posts openPendingTarget, which opens that item or, when none is stored,
 * acts on pendingIndex.
 */
package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.data.DataSource;
import deepl.hkaj.comg.activity.DetailGeneralActivity;
import deepl.hkaj.comg.activity.SearchActivity;
import deepl.hkaj.comg.ad.AdFragment;
import deepl.hkaj.comg.adapter.WaysAdapter;
import deepl.hkaj.comg.decoration.GridSpaceItemDecoration;
import deepl.hkaj.comg.entity.DataModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WaysFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private WaysAdapter waysAdapter;
    private DataModel selectedItem;
    /**
     * -1 means no pending search; openPendingTarget treats 0 and any other value differently.
     */
    private int pendingIndex = -1;

    private List<DataModel> items;
    private String category;

    private void openPendingTarget() {
        if (selectedItem != null) {
            DetailGeneralActivity.start(context, selectedItem);
        } else {
            if (pendingIndex != -1) {
                // Index 0 opens the search screen with its own title and 0; any other index uses
                // category and 100.
                if (pendingIndex == 0) {
                    SearchActivity.start(context, "更多", 0);
                } else {
                    SearchActivity.start(context, category, 100);
                }
            }
        }
        // Cleared after each close, so a later ad does not reopen the same item; pendingIndex is
        // left unchanged.
        selectedItem = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = waysAdapter.getItem(position);
        showAd();
    }

    private void showItems() {
        // The list must hold at least 100 entries, because subList(0, 100) throws
        // IndexOutOfBoundsException on a shorter one.
        waysAdapter.setList(items.subList(0, 100));
    }

    private void loadItems() {
        items = DataSource.getByCategory("技巧");
        // Adapter changes must happen on the UI thread, so the result is posted there from the
        // pool thread.
        activity.runOnUiThread(() -> showItems());
    }

    private void loadInBackground() {
        // Each call creates a new three-thread pool for this single task, shut down once it has run.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(() -> loadItems());
        pool.shutdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ways;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("教程");
        waysAdapter = new WaysAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // The two spacing values are given in dp and converted to pixels for this screen's
        // density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 11)));
        rv.setAdapter(waysAdapter);
        waysAdapter.setOnItemClickListener((adapter , view , position) -> onItemClick(adapter , view , position));

        loadInBackground();
    }

    @Override
    protected void onAdClosed() {
        // Posted, so navigation runs on a later main-loop pass, not inside onAdClosed.
        flFeed.post(() -> openPendingTarget());
    }
}

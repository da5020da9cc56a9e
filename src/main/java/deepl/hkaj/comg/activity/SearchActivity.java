/*
 * Lists one category's items from DataSource, capped at count, and opens the detail screen for a
 * tapped row.
 */
package deepl.hkaj.comg.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.adapter.ArticleAdapter;
import deepl.hkaj.comg.data.DataSource;
import deepl.hkaj.comg.entity.DataModel;
import study.tool.lib.base.BaseActivity;

import java.util.List;

/**
 * The items of the category named by text, the first count of them (all when count is 0).
 */
public class SearchActivity extends BaseActivity {

    public static void start(Context context, String text, int count) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("text", text).putExtra("count", count));
    }

    @Override
    protected int getLayoutId() {
        // Borrows a layout that already has the topBar and rv views.
        return R.layout.fragment_ways;
    }

    @Override
    protected void initData() {
        String text = getIntent().getStringExtra("text");
        int count = getIntent().getIntExtra("count", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(text);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Parses the bundled JSON on the main thread each time the screen opens; an unknown
        // category gives an empty list.
        List<DataModel> items = DataSource.getByCategory(text);
        ArticleAdapter adapter = new ArticleAdapter();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Example with 10 items: count 3 shows the first 3, while count 0 or count 12 shows all
        // 10. subList is a view backed by items, not a separate list.
        adapter.setList(count > 0 && items.size() > count ? items.subList(0, count) : items);
        // The click position indexes the adapter's current list, so the item passed on is the one
        // in the tapped row.
        adapter.setOnItemClickListener((a, view, position) -> DetailGeneralActivity.start(this, adapter.getItem(position)));
    }
}

/*
 * Shows one DataModel passed in the launching Intent. The top bar gets the title and a back button
 * that finishes the screen, the picture is loaded by Glide, and view d shows the title and text
 * together.
 */
package deepl.hkaj.comg.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.entity.DataModel;
import study.tool.lib.base.BaseActivity;

/**
 * One article or tutorial: its title, picture and text.
 */
public class DetailGeneralActivity extends BaseActivity {

    public static void start(Context context, DataModel model) {
        // DataModel is Serializable, so the whole item travels as an Intent extra under "model",
        // the key initData reads back.
        context.startActivity(new Intent(context, DetailGeneralActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b;
    }

    @Override
    protected void initData() {
        // Precondition: the screen must be started through start(); without the extra, model is
        // null and the following lines cannot run.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.c);
        topBar.setTitle(model.getTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The placeholder stays in view until the picture at the URL has loaded.
        Glide.with(this).load(model.getImageUrl()).placeholder(R.drawable.placeholder).into((ImageView) findViewById(R.id.a));
        ((TextView) findViewById(R.id.d)).setText(model.getTitle() + "\n\n" + model.getContent());
    }
}

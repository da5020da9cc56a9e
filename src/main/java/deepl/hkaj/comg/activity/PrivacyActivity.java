/*
 * Shows one fixed text page chosen by the integer extra "type". A value of 1 shows the user
 * agreement; any other value, including a missing extra, shows the privacy policy. Subclasses call
 * showPage with their own strings.
 */
package deepl.hkaj.comg.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.R;
import study.tool.lib.base.BaseActivity;

/**
 * Type 0: the privacy policy; 1: the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a;
    }

    @Override
    protected void initData() {
        // The default is 0, so a plain start without the extra opens the privacy policy.
        if (getIntent().getIntExtra("type", 0) == 1) {
            showPage(R.string.agreement_title, R.string.agreement_text);
        } else {
            showPage(R.string.privacy_title, R.string.privacy_text);
        }
    }

    /**
     * Takes string resource ids for the title and the body; the back button finishes the screen.
     */
    protected void showPage(int titleId, int textId) {
        QMUITopBarLayout topBar = findViewById(R.id.c);
        topBar.setTitle(titleId);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.d)).setText(textId);
    }
}

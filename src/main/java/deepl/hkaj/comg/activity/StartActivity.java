/*
 * Entry screen that runs the privacy check through PrivacyHelper. It goes on to LauncherActivity
 * only when the dialog is accepted or was not needed. Each of the three outcomes ends with finish,
 * so this screen does not stay in the back stack.
 */
package deepl.hkaj.comg.activity;

import android.content.Intent;

import study.tool.lib.base.BaseActivity;
import deepl.hkaj.comg.R;
import deepl.hkaj.comg.view.PrivacyHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    // Shows the privacy dialog when needed, otherwise goes straight to LauncherActivity.
    @Override
    protected void initData() {
        boolean shown = PrivacyHelper.showPrivacyDialog(this, new PrivacyHelper.Listener() {
            @Override
            public void onDecline() {
                // Declining closes the screen without opening LauncherActivity.
                finish();
            }

            @Override
            public void onAccept() {
                startActivity(new Intent(mActivity, LauncherActivity.class));
                finish();
            }
        });
        if (!shown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}

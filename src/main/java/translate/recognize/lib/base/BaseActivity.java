/*
 * Common base for the library's screens. onCreate sets the status bar mode, plays an enter
 * transition and runs onPreCreate. It then inflates getLayoutId, binds ButterKnife views and
 * finally calls initView, so subclasses build their UI on a ready layout. Activity results are
 * routed by request code, finish plays an exit transition, and onDestroy drops the EventBus
 * registration and cancels both tip dialogs.
 */
package translate.recognize.lib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import translate.recognize.lib.R;

/**
 * @description: 基础Activity
 **/
public abstract class BaseActivity extends QMUIActivity {


    private QMUITipDialog tipDialog;
    private QMUITipDialog progressDialog;


    protected abstract void initView();

    protected abstract int getLayoutId();

    protected void onPreCreate() {
    }

    /**
     * Returning true selects QMUI light status bar mode; subclasses return false to get dark mode
     * instead.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Run after super.finish so this animation replaces the default close transition.
        overridePendingTransition(R.anim.a, R.anim.b);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 goes only to onSystemPermissionBack; every other code reaches
        // handleActivityResult, so overrides of that never see 1025.
        if (requestCode == 1025) {
            this.onSystemPermissionBack();
        } else {
            this.handleActivityResult(requestCode, resultCode, data);
        }

    }

    protected void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        overridePendingTransition(R.anim.c, R.anim.d);
        // The last hook before the layout is inflated.
        this.onPreCreate();
        setContentView(this.getLayoutId());
        // Binding needs the content view already set, and initView runs last so it can use the
        // bound views.
        ButterKnife.bind(this);
        this.initView();
    }

    @Override
    protected void onDestroy() {
        // Checked first because not every subclass registers with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
        QMUITipDialog dialog;
        // Both dialogs are cancelled and set to null so they do not outlive the activity.
        if (progressDialog != null) {
            dialog = progressDialog;
            dialog.cancel();
            progressDialog = null;
        }
        if (tipDialog != null) {
            dialog = tipDialog;
            dialog.cancel();
            tipDialog = null;
        }
    }
}

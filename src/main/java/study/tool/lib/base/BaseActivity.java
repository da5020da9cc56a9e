/*
 * Base for the app's screens, built on QMUIActivity. onCreate sets the status bar mode, plays the
 * open transition, calls prepareContent, inflates getLayoutId, binds views with ButterKnife and
 * then calls initData. finish() plays the close transition. Results with request code 1025 go to
 * onSystemPermissionBack and all others go to handleActivityResult. At most one loading dialog and
 * one tip dialog are referenced at a time. onDestroy cancels both and unregisters the screen from
 * EventBus if it is registered.
 */
package study.tool.lib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import study.tool.lib.R$anim;

public abstract class BaseActivity extends QMUIActivity {
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutId();

    /**
     * Subclasses return false to get QMUI's dark status bar mode instead.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the close animations replace the default exit
        // transition.
        overridePendingTransition(R$anim.closeEnterAnim, R$anim.closeExitAnim);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission settings
        if (requestCode == 1025) {
            onSystemPermissionBack();
        } else {
            handleActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    protected void handleActivityResult(int requestCode, int resultCode,
                                        @Nullable Intent data) {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        overridePendingTransition(R$anim.openEnterAnim, R$anim.openExitAnim);
        // Runs before setContentView, so a subclass can act on the window before its layout
        // exists.
        prepareContent();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it stays after setContentView, and initData then
        // sees bound views.
        ButterKnife.bind(this);
        initData();
    }

    protected void prepareContent() {

    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

    protected abstract void initData();

    protected void showLoading(String message) {
        // Dismisses any earlier loading dialog so only the newest one is shown.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** A short tip over the screen, gone after a moment. */
    protected void showTip(View container, String message) {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        QMUITipDialog dialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message).create();
        tipDialog = dialog;
        dialog.show();
        // Dismisses this dialog after 1500 ms, not whatever tipDialog refers to by then.
        container.postDelayed(dialog::dismiss, 1500);
    }
}

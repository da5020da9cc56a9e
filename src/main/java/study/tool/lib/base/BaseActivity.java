package study.tool.lib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.g.m;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import study.tool.lib.R$anim;

public abstract class BaseActivity extends QMUIActivity {
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * The close animation is applied after super.finish so it replaces the default exit
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R$anim.closeEnterAnim, R$anim.closeExitAnim);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the system permission settings
        if (requestCode == 1025) {
            onSystemPermissionBack();
        } else {
            // Request code 1025 never reaches handleActivityResult.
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
        if (isLightStatusBar()) {
            m.m(this);
        } else {
            m.l(this);
        }
        overridePendingTransition(R$anim.openEnterAnim, R$anim.openExitAnim);
        // Runs before setContentView, for work that must come before the layout is set.
        prepareContent();
        setContentView(getLayoutId());
        // Binding needs the layout already set. initData runs after it, so it sees bound views.
        ButterKnife.bind(this);
        initData();
    }

    protected void prepareContent() {

    }

    @Override
    protected void onDestroy() {
        // Guarded so subclasses that never registered skip unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and dropped so the destroyed activity holds none.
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
}

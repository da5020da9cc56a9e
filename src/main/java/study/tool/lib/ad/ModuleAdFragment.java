/*
 * Fragment counterpart of ModuleAdActivity, registered on the default EventBus from onCreate to
 * onDestroy. An AdCloseEvent runs onAdClosed only when ModuleAdActivity.pendingCloseActivity
 * equals this fragment's runtime class name. Activities and fragments share that one static field.
 */
package study.tool.lib.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import study.tool.lib.base.BaseFragment;

public abstract class ModuleAdFragment extends BaseFragment {


    /**
     * 关闭广告弹窗是否展示 默认 false 未展示
     */
    private boolean adDialogShowing = false;


    /**
     * 事件广告关闭广播
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent closeEvent) {
        if (getClass().getName().equals(ModuleAdActivity.pendingCloseActivity)) {
            // Cleared before the callback, so other instances of the same class do not fire again.
            ModuleAdActivity.pendingCloseActivity = null;
            onAdClosed();
        }
    }

    /**
     * 关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent dialogCloseEvent) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }


    /**
     * 广告关闭回调 需要广告关闭的时候执行的方法实现此
     **/
    protected void onAdClosed() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Base screen that listens on the default EventBus from onCreate to onDestroy. The static
 * pendingCloseActivity holds a class name, and an AdCloseEvent runs onAdClosed only in an instance
 * whose runtime class name matches it. The name is cleared before the callback, so one event
 * reaches only the first matching instance.
 */
package study.tool.lib.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import study.tool.lib.base.BaseActivity;

public abstract class ModuleAdActivity extends BaseActivity {
    /**
     * 等待广告关闭回调的页面类名
     **/
    public static String pendingCloseActivity;

    /**
     * 关闭广告弹窗是否展示 默认 false 未展示
     */
    protected boolean adDialogShowing = false;


    /**
     * 事件广告关闭广播
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent closeEvent) {
        // Compared with the concrete subclass name, so the stored value must be that class's fully
        // qualified name.
        if (getClass().getName().equals(pendingCloseActivity)) {
            pendingCloseActivity = null;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

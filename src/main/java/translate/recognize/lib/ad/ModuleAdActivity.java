/*
 * Base for screens that react to ad events on the default EventBus. Each instance registers in
 * onCreate and unregisters in onDestroy, and both handlers run on the main thread. The static
 * pendingCloseClassName picks which activity class handles the next AdCloseEvent, and subclasses
 * override onAdClosed to act on it.
 */
package translate.recognize.lib.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import study.tool.lib.ad.AdCloseEvent;
import study.tool.lib.ad.AdDialogCloseEvent;

import translate.recognize.lib.base.BaseActivity;

public abstract class ModuleAdActivity extends BaseActivity {

    /**
     * Static, so shared by all instances; it is compared with getClass().getName(), so it must
     * hold the concrete subclass's fully qualified name.
     */
    public static String pendingCloseClassName;
    protected boolean adDialogShowing = false;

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

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(pendingCloseClassName)) {
            // Cleared before onAdClosed runs, so only the first matching instance reacts and a
            // repeated event does nothing.
            pendingCloseClassName = null;
            onAdClosed();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void adDialogClose(AdDialogCloseEvent event) {
        // Only clears the flag; no callback follows this event.
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    protected void onAdClosed() {
    }

}

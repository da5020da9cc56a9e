package deepl.hkaj.comg.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import ads.AdNetwork;
import study.tool.lib.ad.AdCloseEvent;
import study.tool.lib.ad.ModuleAdActivity;
import study.tool.lib.ad.ModuleAdFragment;

public abstract class AdFragment extends ModuleAdFragment {

    /**
     * Marks this fragment and shows the ad; when it closes, onAdClosed runs here.
     */
    protected void showAd() {
        ModuleAdActivity.pendingCloseActivity = getClass().getName();
        AdNetwork.showInterstitial(() -> EventBus.getDefault().post(new AdCloseEvent()));
    }

    protected void showFeedAd(ViewGroup container) {
        AdNetwork.showFeed(container);
    }

    protected void openActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(context, activityClass));
    }
}

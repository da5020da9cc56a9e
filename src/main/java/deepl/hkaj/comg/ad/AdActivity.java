package deepl.hkaj.comg.ad;

import org.greenrobot.eventbus.EventBus;

import ads.AdNetwork;
import study.tool.lib.ad.AdCloseEvent;
import study.tool.lib.ad.ModuleAdActivity;

public abstract class AdActivity extends ModuleAdActivity {

    /**
     * Marks this screen and shows the ad; when it closes, onAdClosed runs here.
     */
    protected void showAd() {
        pendingCloseActivity = getClass().getName();
        AdNetwork.showInterstitial(() -> EventBus.getDefault().post(new AdCloseEvent()));
    }
}

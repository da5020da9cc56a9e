/*
 * Base for activities that show an interstitial ad. It marks which screen class should react, and
 * when the ad closes it posts an AdCloseEvent on the default EventBus.
 */
package deepl.hkaj.comg.ad;

import org.greenrobot.eventbus.EventBus;

import ads.AdNetwork;
import study.tool.lib.ad.AdCloseEvent;
import study.tool.lib.ad.ModuleAdActivity;

public abstract class AdActivity extends ModuleAdActivity {

    protected void showAd() {
        showAdFor(this);
    }

    /**
     * Marks the screen, an activity or a fragment, and shows the ad; when it closes, onAdClosed runs there.
     */
    static void showAdFor(Object screen) {
        // One mark at a time: a later call overwrites it, even if the earlier ad has not yet
        // closed.
        pendingCloseActivity = screen.getClass().getName();
        AdNetwork.showInterstitial(() -> EventBus.getDefault().post(new AdCloseEvent()));
    }
}

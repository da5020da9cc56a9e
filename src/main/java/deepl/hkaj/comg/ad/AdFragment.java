/*
 * Gives fragments the same interstitial call as AdActivity, with the fragment itself as the marked
 * screen. It also shows a feed ad in a container and starts an activity by class.
 */
package deepl.hkaj.comg.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import ads.AdNetwork;
import study.tool.lib.ad.ModuleAdFragment;

public abstract class AdFragment extends ModuleAdFragment {

    protected void showAd() {
        AdActivity.showAdFor(this);
    }

    protected void showFeedAd(ViewGroup container) {
        AdNetwork.showFeed(container);
    }

    protected void openActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(context, activityClass));
    }
}

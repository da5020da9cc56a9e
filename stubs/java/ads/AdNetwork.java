// Stand-in for an ad network: this build has none. An interstitial ad is reported closed at once, and no
// feed ad is shown.
package ads;

import android.view.View;
import android.view.ViewGroup;

public final class AdNetwork {

    private AdNetwork() {
    }

    public static void showInterstitial(Runnable onClosed) {
        onClosed.run();
    }

    public static void showFeed(ViewGroup container) {
        container.setVisibility(View.GONE);
    }
}

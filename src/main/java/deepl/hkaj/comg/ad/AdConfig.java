/*
 * Ad settings; for now only the per-use limit, which is always the empty string.
 */
package deepl.hkaj.comg.ad;

public final class AdConfig {

    private AdConfig() {
    }

    /**
     * The per-use limit that an ad network's settings would give; "" when none is set, and callers then
     * take 20. This build has no ad network, so none is set.
     */
    public static String getTimesLimit() {
        return "";
    }
}

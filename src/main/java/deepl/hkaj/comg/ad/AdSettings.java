/*
 * Reads and writes one boolean in the "ad_settings" preferences file; it reads true until it has
 * been set.
 */
package deepl.hkaj.comg.ad;

import android.content.Context;
import android.content.SharedPreferences;

import deepl.hkaj.comg.App;

/**
 * The personalised-ads switch, kept across starts.
 */
public final class AdSettings {
    private static final String KEY_PERSONALIZED = "personalized";

    private AdSettings() {
    }

    public static boolean isPersonalized() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply writes to disk in the background, but the next read in this process already sees
        // the new value.
        prefs().edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
    }

    private static SharedPreferences prefs() {
        // Goes through App.getInstance, so it works only after App.onCreate has run.
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}

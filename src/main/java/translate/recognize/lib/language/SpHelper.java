/*
 * Wraps one named private SharedPreferences file with int get and put, and a clear that removes
 * every key in it.
 */
package translate.recognize.lib.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @description: 按名称读写的 SharedPreferences
 **/
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply writes in the background; getInt in this process sees the value right away.
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}

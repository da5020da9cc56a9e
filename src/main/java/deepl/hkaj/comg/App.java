/*
 * Keeps the running Application in a static field for code that has no Context, and copies plain
 * text to the clipboard.
 */
package deepl.hkaj.comg;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until onCreate has run.
        instance = this;
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

/*
 * Opens the system share chooser for plain text; the chooser is started from the given activity
 * and titled 分享到.
 */
package deepl.hkaj.comg.util;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {

    private ShareHelper() {
    }

    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}

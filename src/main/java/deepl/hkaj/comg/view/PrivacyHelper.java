/*
 * Shows a consent dialog that cannot be cancelled, until the user accepts once. Acceptance is
 * stored in the "privacy" preferences and reported through Listener; a decline is only reported
 * and nothing is stored. Two names in the message become links that open PrivacyActivity with type
 * 0 or type 1.
 */
package deepl.hkaj.comg.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.activity.PrivacyActivity;

/**
 * The consent dialog on first start: the privacy policy and the user agreement, accept or decline.
 */
public final class PrivacyHelper {
    /**
     * Written only by the accept button; nothing in this file clears it.
     */
    private static final String KEY_ACCEPTED = "accepted";

    public interface Listener {
        void onDecline();

        void onAccept();
    }

    private PrivacyHelper() {
    }

    /**
     * Shows the dialog unless it was accepted before; returns whether it is shown.
     */
    public static boolean showPrivacyDialog(Activity activity, Listener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Once accepted, the dialog is never shown again and neither listener method runs, so the
        // caller must act on the false return itself.
        if (prefs.getBoolean(KEY_ACCEPTED, false)) {
            return false;
        }
        SpannableString message = new SpannableString(activity.getString(R.string.privacy_dialog_message));
        // The privacy policy link uses type 0 and the agreement link uses type 1, matching how
        // PrivacyActivity reads the extra.
        link(message, activity, "《隐私政策》", 0);
        link(message, activity, "《用户协议》", 1);
        // With setCancelable(false), back presses and outside taps do not close the dialog, so the
        // buttons are the only way out. A decline stores nothing, so the dialog comes back on the
        // next call. After show(), the message view gets LinkMovementMethod, because only then
        // does that view exist, and the spans need it to react to taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_accept, (d, which) -> {
                    // Stored before onAccept runs, so a listener that calls showPrivacyDialog
                    // again gets false.
                    prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                    listener.onAccept();
                })
                .setNegativeButton(R.string.privacy_decline, (d, which) -> listener.onDecline())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void link(SpannableString message, Activity activity, String name, int type) {
        // Only the first occurrence is linked. The name must occur in the message, because a -1
        // from indexOf would make setSpan throw.
        int start = message.toString().indexOf(name);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The captured activity starts the page, so it opens on top of the dialog's own
                // activity.
                PrivacyActivity.start(activity, type);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

/*
 * Lets tests give Robolectric's main looper and the app's background threads time to make
 * progress, and find views by their text instead of by id. until is the base of the other helpers:
 * tap and most tests rely on it, and until(() -> true) is a single idle pass of the main looper.
 */
package deepl.hkaj.comg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Test helpers: run the main looper until a condition holds; find a view by its text. */
final class Wait {

    private Wait() {
    }

    /**
     * Each round idles, tests the condition and only then checks the 10 s deadline, so a condition
     * met on the last round still passes. The 20 ms sleep lets other threads post results before
     * the next idle.
     */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Clicks the view that shows the text, or its nearest clickable ancestor. */
    static void tap(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        // Expects the text to be present under root and the view or one of its ancestors to be
        // clickable. After the click, one idle pass runs the work the click posted.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        until(() -> true);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the string, or null if none does. contentEquals also matches styled text by its characters.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

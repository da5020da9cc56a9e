/*
 * Tests word lookup in WordQueryActivity. Typing a word and pressing Enter shows the word and its
 * meanings, an empty entry hides the word and clears the meanings, and an unknown word ends in a
 * single toast. StubServer starts once for the class, and each test gets a fresh activity whose
 * word and meaning views are kept in fields.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import deepl.hkaj.comg.activity.study.WordQueryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WordQueryTest {
    private ActivityController<WordQueryActivity> controller;
    private WordQueryActivity screen;
    private TextView word;
    private TextView meaning;

    @BeforeClass
    public static void startStubServer() throws Exception {
        StubServer.startAsProxy();
    }

    @Before
    public void open() {
        controller = Robolectric.buildActivity(WordQueryActivity.class).setup();
        screen = controller.get();
        word = screen.findViewById(R.id.tvWord);
        meaning = screen.findViewById(R.id.tvMeaning);
    }

    @After
    public void close() {
        controller.destroy();
    }

    private void lookUp(String text) {
        EditText input = screen.findViewById(R.id.etWord);
        input.setText(text);
        // Only the Enter key-down is dispatched, and it goes straight to the input field.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void knownWordShowsItsMeaningsAndForms() throws Exception {
        lookUp("apple");
        Wait.until(() -> word.getVisibility() == View.VISIBLE);
        assertEquals("apple", word.getText().toString());
        // Each meaning line gives the part of speech and the gloss separated by three spaces, and
        // the plural form follows on its own line. Every line ends with a newline, the last one
        // included.
        assertEquals("n.   苹果\n复数   apples\n", meaning.getText().toString());
        // A dialog was shown for the lookup, since getLatestDialog is not null, and it is closed
        // once the word appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty entry resets the screen without any waiting: the word is hidden and the
        // meanings cleared.
        lookUp("");
        assertEquals(View.INVISIBLE, word.getVisibility());
        assertEquals("", meaning.getText().toString());
    }

    @Test
    public void unknownWordEndsInTheFailureToast() throws Exception {
        lookUp("qwertyuiop");
        // Exactly one toast appears, and with it the dialog is closed and the word stays hidden.
        Wait.until(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, word.getVisibility());
    }
}

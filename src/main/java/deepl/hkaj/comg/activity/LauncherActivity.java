/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, so a
 * fragment keeps its view and state once it has been added. initData first swaps in any fragments
 * restored after re-creation, then wires the tab buttons, then opens the first tab.
 */
package deepl.hkaj.comg.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.fragment.ArticleFragment;
import deepl.hkaj.comg.fragment.MineFragment;
import deepl.hkaj.comg.fragment.TranslateVoiceFragment;
import deepl.hkaj.comg.fragment.WaysFragment;
import study.tool.lib.base.BaseActivity;

/**
 * The main screen: one tab for each of the four fragments, each added when its tab is first shown.
 * A re-created screen takes the fragments that the FragmentManager restored, found by their tags.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Fresh instances that initData replaces with restored ones. Index i pairs with tabIds[i] and
     * with the tag "tab" + i.
     */
    private final Fragment[] fragments = {new ArticleFragment(), new WaysFragment(), new TranslateVoiceFragment(), new MineFragment()};
    private final int[] tabIds = {R.id.tab_article, R.id.tab_ways, R.id.tab_voice, R.id.tab_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        for (int i = 0; i < tabIds.length; i++) {
            // An effectively final copy of i, so the click lambda can capture it.
            int index = i;
            // This is the same tag showTab adds the fragment with. Without this swap, a re-created
            // screen would add a second copy while the restored fragment also stays on screen.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only the current tab's button is marked selected.
            findViewById(tabIds[i]).setSelected(i == index);
            // Example, showTab(2): fragment 2 is added if needed and shown; fragments 0, 1 and 3
            // are hidden if they were ever added.
            if (i == index) {
                // The FragmentManager rejects adding a fragment that is already added, so the add
                // happens only on the tab's first showing.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fragment_container, fragments[i], "tab" + i);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commit does not run the transaction at once; it is applied on a later pass of the main
        // loop.
        transaction.commit();
    }
}

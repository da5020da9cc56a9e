/*
 * Robolectric tests of the main screen. Each test opens a fresh LauncherActivity, taps rows, tabs
 * or buttons, and checks the Intent the screen started. Other tests check that tabs are reused
 * after re-creation, that only the marked screen reacts to an ad closing, and that DataSource
 * picks pictures by category.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import deepl.hkaj.comg.activity.DetailGeneralActivity;
import deepl.hkaj.comg.activity.LauncherActivity;
import deepl.hkaj.comg.activity.baidu.TransActivity;
import deepl.hkaj.comg.activity.study.WordQueryActivity;
import deepl.hkaj.comg.adapter.ArticleAdapter;
import deepl.hkaj.comg.data.DataSource;
import deepl.hkaj.comg.entity.DataModel;
import deepl.hkaj.comg.fragment.ArticleFragment;
import deepl.hkaj.comg.fragment.WaysFragment;
import deepl.hkaj.comg.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import study.tool.lib.ad.AdCloseEvent;
import study.tool.lib.ad.ModuleAdActivity;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * Built anew before every test and destroyed after it, so no screen carries into the next
     * test; the re-creation test reassigns main.
     */
    private ActivityController<LauncherActivity> controller;
    private LauncherActivity main;

    @Before
    public void openMainScreen() {
        // setup drives the activity through create, start and resume before each test runs.
        controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        main = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    /** Waits for the 100 items of the shown tab, taps one, and returns it with the screen it opened. */
    private Object[] tapItem(int position) throws InterruptedException {
        RecyclerView rv = main.findViewById(R.id.rv);
        // Waits for both conditions: the list has loaded all 100 items, and the row has a bound
        // view holder, because only a laid-out row can be clicked.
        Wait.until(() -> rv.getAdapter().getItemCount() == 100 && rv.findViewHolderForAdapterPosition(position) != null);
        // Read before the click, so the returned item is the one at that position.
        DataModel item = ((ArticleAdapter) rv.getAdapter()).getItem(position);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Wait.until(() -> true);
        // getNextStartedActivity removes the Intent it returns from Robolectric's queue, so each
        // call sees the next start, and it returns null when nothing was started.
        return new Object[]{item, shadowOf(main).getNextStartedActivity()};
    }

    @Test
    public void tappedArticleOpensItsDetail() throws Exception {
        // Position 2 of the articles tab, which is the tab shown on opening.
        Object[] tapped = tapItem(2);
        DataModel item = (DataModel) tapped[0];
        Intent detail = (Intent) tapped[1];
        assertEquals(DetailGeneralActivity.class.getName(), detail.getComponent().getClassName());
        // The extra must carry the tapped item, so the titles are compared.
        assertEquals(item.getTitle(), ((DataModel) detail.getSerializableExtra("model")).getTitle());
        // Starting the detail screen with that very Intent checks the receiving end: view d must
        // hold the title, a blank line, then the text.
        DetailGeneralActivity screen = Robolectric.buildActivity(DetailGeneralActivity.class, detail).setup().get();
        assertEquals(item.getTitle() + "\n\n" + item.getContent(), ((TextView) screen.findViewById(R.id.d)).getText().toString());
    }

    @Test
    public void recreatedMainScreenReusesItsTabs() throws Exception {
        // Moving to the last tab first means the screen is re-created with two fragments added and
        // one of them hidden, which is the case LauncherActivity's tag lookup handles.
        main.findViewById(R.id.tab_mine).performClick();
        Wait.until(() -> true);
        // recreate saves state, then destroys and rebuilds the activity through the same
        // controller; main is reassigned because the old instance is destroyed.
        main = controller.recreate().get();
        main.findViewById(R.id.tab_article).performClick();
        Wait.until(() -> true);
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                visible.add(fragment);
            }
        }
        // Exactly one visible fragment is expected. If a restored fragment were not picked up by
        // its tag, it would stay visible beside a newly added copy.
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof ArticleFragment);
        // The reused articles fragment must still open a detail screen from its list.
        assertEquals(DetailGeneralActivity.class.getName(), ((Intent) tapItem(1)[1]).getComponent().getClassName());
    }

    @Test
    public void tappedTutorialOpensItsDetail() throws Exception {
        main.findViewById(R.id.tab_ways).performClick();
        // findFragmentById gives the fragment most recently added to the container, so this holds
        // once the transaction that adds the ways fragment has run.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WaysFragment);
        // Position 3 of the tutorials list must pass that same item to the detail screen.
        Object[] tapped = tapItem(3);
        assertEquals(((DataModel) tapped[0]).getTitle(), ((DataModel) ((Intent) tapped[1]).getSerializableExtra("model")).getTitle());
    }

    @Test
    public void buttonsOpenTranslationAndWordLookup() throws Exception {
        main.findViewById(R.id.btnTrans).performClick();
        Wait.until(() -> true);
        // Each button press must lead to its own screen: translation first, then word lookup.
        assertEquals(TransActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnWordQuery).performClick();
        Wait.until(() -> true);
        assertEquals(WordQueryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheMarkedScreenReactsToAnAdClosingAndOnlyOnce() throws Exception {
        // The first press must still open TransActivity; the checks below then rely on that close
        // having been taken up.
        main.findViewById(R.id.btnTrans).performClick();
        Wait.until(() -> true);
        assertEquals(TransActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the mark was cleared: the same event again opens nothing
        EventBus.getDefault().post(new AdCloseEvent());
        Wait.until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // marked for another screen: the articles tab does not react
        ModuleAdActivity.pendingCloseActivity = WaysFragment.class.getName();
        EventBus.getDefault().post(new AdCloseEvent());
        Wait.until(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The mark is still set, because no screen matched it and cleared it.
        assertEquals(WaysFragment.class.getName(), ModuleAdActivity.pendingCloseActivity);
        // Cleared so that no mark is left behind after this test.
        ModuleAdActivity.pendingCloseActivity = null;
    }

    @Test
    public void dataSourcePicturesFollowTheCategory() {
        // Every tutorial picture must come from the cover list, and every news picture from the
        // banner list, following the 技巧 check in getByCategory.
        for (DataModel item : DataSource.getByCategory("技巧")) {
            assertTrue(ImageUrls.getCoverUrls().contains(item.getImageUrl()));
        }
        for (DataModel item : DataSource.getByCategory("行业新闻")) {
            assertTrue(ImageUrls.getBannerUrls().contains(item.getImageUrl()));
        }
        // A category that is missing from the file gives an empty list, not an exception.
        assertTrue(DataSource.getByCategory("更多").isEmpty());
    }
}

/*
 * Covers SimplePlayer, BaikeActivity and BaikeDetailsActivity. The player test gives Robolectric's
 * ShadowMediaPlayer media info for the address and captures the MediaPlayer that the activity
 * creates. It then drives playback, full screen, two back presses and destroy, checking the
 * player's state after each step. The Baike tests build each screen from an intent carrying its
 * content, check the text the screen lays out, and check that a screen built without that extra
 * finishes during setup.
 */
package deepl.hkaj.comg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import deepl.hkaj.comg.activity.SimplePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import translate.recognize.lib.activity.BaikeActivity;
import translate.recognize.lib.activity.BaikeDetailsActivity;
import translate.recognize.lib.model.BaikeDetail;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndBaikeTest {
    /**
     * The application context builds the intents and also turns the address into the DataSource
     * that ShadowMediaPlayer looks up.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the title text from the top bar inside a QMUITopBarLayout.
     */
    private static String title(QMUITopBarLayout topBar) {
        return topBar.getTopBar().getTitle().toString();
    }

    @Test
    public void playerPlaysTheAddressLeavesFullScreenFirstAndReleasesOnClose() throws Exception {
        String url = "http://media.example/lesson.mp4";
        // Registers a clip for exactly this source: 60000 ms long, with a preparation delay of 0.
        // This lets the player reach STARTED within a few idle passes.
        DataSource source = DataSource.toDataSource(context, Uri.parse(url), null);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // A one-element array lets the lambda store the player that is created inside the
        // activity, which the test otherwise has no handle on. created[0] stays null until the
        // activity makes its player.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        // The title and the address reach the activity as the extras title and rawId.
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class,
                new Intent(context, SimplePlayer.class).putExtra("title", "英语听力").putExtra("rawId", url)).setup();
        SimplePlayer screen = controller.get();
        Wait.until(() -> shadowOf(created[0]).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(source, shadowOf(created[0]).getDataSource());
        assertEquals("英语听力", title(screen.findViewById(R.id.topBar)));

        NiceVideoPlayer player = screen.findViewById(R.id.videoPlayer);
        Wait.tap(player, "全屏");
        assertTrue(player.isFullScreen());
        // The first back press only leaves full screen and keeps the activity open; only the
        // second back press finishes it.
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Destroying the activity must release the player, because END is the state a released
        // MediaPlayer ends in.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
    }

    @Test
    public void baikeShowsItsContentAndClosesWithoutIt() {
        BaikeActivity screen = Robolectric.buildActivity(BaikeActivity.class,
                new Intent(context, BaikeActivity.class).putExtra("Content", "长城是古代的防御工程。")).setup().get();
        // The Content extra appears exactly as given in the view with id d.
        assertEquals("长城是古代的防御工程。", ((TextView) screen.findViewById(R.id.d)).getText().toString());
        // Built without the Content extra, the activity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(BaikeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void baikeDetailLaysOutPrefixTitleSuffixSummaryDescriptionAndClosesWithoutIt() {
        // The six strings go in constructor order. The expected text below shows which of them the
        // screen uses and where, and the image address is not part of it.
        BaikeDetail detail = new BaikeDetail("长城", "https://img.example/wall.jpg", "世界文化遗产", "（中国）", "古代军事防御工程。", "东起山海关，西至嘉峪关。");
        BaikeDetailsActivity screen = Robolectric.buildActivity(BaikeDetailsActivity.class,
                new Intent(context, BaikeDetailsActivity.class).putExtra("MODEL", detail)).setup().get();
        // The first argument is the title of the top bar with id c.
        assertEquals("长城", title(screen.findViewById(R.id.c)));
        // Traced through the expected text: line one is the third argument, and line two joins the
        // first and fourth arguments. A blank line then comes before the fifth argument and
        // another before the sixth.
        assertEquals("世界文化遗产\n长城（中国）\n\n古代军事防御工程。\n\n东起山海关，西至嘉峪关。",
                ((TextView) screen.findViewById(R.id.d)).getText().toString());
        // Built without the MODEL extra, the details screen also finishes during setup.
        assertTrue(Robolectric.buildActivity(BaikeDetailsActivity.class).setup().get().isFinishing());
    }
}

/*
 * Plays one video on a full screen. initData reads a title and a media source from the launching
 * Intent, sets up the top bar, then gives the NiceVideoPlayer a titled controller and starts
 * playback. A back press leaves full screen before it closes the screen. onDestroy releases the
 * player held by the shared NiceVideoPlayerManager.
 */
package deepl.hkaj.comg.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import deepl.hkaj.comg.R;
import deepl.hkaj.comg.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra is passed unchanged to setUp as the media source. Either extra is null
        // when the Intent does not carry it.
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen a back press only leaves full screen, and the next press closes the
        // screen. The null check covers the field after the view binding has been cleared.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Asks the manager singleton to release the player it currently tracks, before the
        // activity's own teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }
}

package deepl.hkaj.comg.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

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
    protected int getContentViewId() {
        return 2131427366;
    }

    @Override
    protected void init() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");
        topBar.l(title);
        topBar.j().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        videoPlayer.l(url, null);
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
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a();
        } else {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }
}

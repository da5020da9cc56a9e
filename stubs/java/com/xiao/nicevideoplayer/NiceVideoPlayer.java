// Replacement for NiceVideoPlayer (com.xiao.nicevideoplayer), which no registry serves: the members this app
// calls, playing through android.media.MediaPlayer (the native type; there is no ijk player here).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private TxVideoPlayerController controller;
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only the native type (222, MediaPlayer) exists in this replacement. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Prepares and plays; the picture shows once the surface is created. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // The picture goes to a SurfaceView, where the library draws on a TextureView. No playback
        // state is passed to the controller.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            release();
        }
    }

    public boolean isFullScreen() {
        return normalParent != null;
    }

    /** Lays the player over the whole window. */
    public void enterFullScreen() {
        if (isFullScreen()) {
            return;
        }
        // Only moves the view, whereas the library also hides the action bar and turns the
        // activity to landscape. This stub leaves both as they are.
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the player back in its place; false when it was not full screen. */
    public boolean exitFullScreen() {
        if (!isFullScreen()) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalParams);
        normalParent = null;
        return true;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}

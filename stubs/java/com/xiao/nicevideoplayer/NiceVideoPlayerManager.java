// Replacement for NiceVideoPlayer's manager (com.xiao.nicevideoplayer), which no registry serves: the members
// this app calls.
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
        }
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}

// Replacement for NiceVideoPlayer's controller (com.xiao.nicevideoplayer), which no registry serves: the title
// and a full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(24, 16, 24, 16);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        TextView fullScreen = new TextView(context);
        fullScreen.setText("全屏");
        fullScreen.setTextColor(0xFFFFFFFF);
        fullScreen.setBackgroundColor(0x80000000);
        fullScreen.setPadding(24, 16, 24, 16);
        // Only enters full screen, whereas the library's button also leaves it when pressed again;
        // here only exitFullScreen brings the player back.
        fullScreen.setOnClickListener(v -> player.enterFullScreen());
        addView(fullScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }
}

/*
 * Fills the three view fields of a SimplePlayer from a root view and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of another type makes construction fail. The
 * quoted field name in the message shows which binding failed.
 */
package deepl.hkaj.comg.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import deepl.hkaj.comg.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  private SimplePlayer _this;

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer _this, View source) {
    this._this = _this;
    _this.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    _this.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NiceVideoPlayer.class);
    _this.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // After unbind these fields are null, and SimplePlayer.doOnBackPressed checks videoPlayer
    // against that.
    _this.topBar = null;
    _this.videoPlayer = null;
    _this.bannerView = null;
  }
}

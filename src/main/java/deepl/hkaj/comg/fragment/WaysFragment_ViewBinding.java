/*
 * Binds WaysFragment's three view fields with required lookups, which throw if a view is missing
 * or has the wrong type.
 */
package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import deepl.hkaj.comg.R;

public class WaysFragment_ViewBinding implements Unbinder {
   private WaysFragment target;

   @UiThread
   public WaysFragment_ViewBinding(WaysFragment target, View source) {
      this.target = target;
      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
   }

   /**
    * No listeners are bound, so only the fields are nulled and source is never kept.
    */
   public void unbind() {
      target.rv = null;
      target.flFeed = null;
      target.topBar = null;
   }
}

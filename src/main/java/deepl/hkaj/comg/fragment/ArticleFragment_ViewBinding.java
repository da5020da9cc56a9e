/*
 * Binds ArticleFragment's views and click handlers. The constructor looks up rv and flFeed in
 * source, and ButterKnife throws if either is missing or has the wrong type. It routes clicks on
 * btnTrans and btnWordQuery to target.onClick, which tells the two apart by view id. target and
 * source are both kept so that unbind can undo each step.
 */
package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import deepl.hkaj.comg.R;

public class ArticleFragment_ViewBinding implements Unbinder {
   private ArticleFragment target;
   private View source;

   @UiThread
   public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
      this.target = target;
      // Kept so that unbind can find the two buttons again and remove their listeners.
      this.source = source;
      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
      View view = Utils.findRequiredView(source, R.id.btnTrans, "method 'onClick'");
      // ButterKnife's debouncing listener ignores further clicks until the main loop has run
      // again, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The same onClick receives both buttons; it sets pendingTab from the clicked id.
      view = Utils.findRequiredView(source, R.id.btnWordQuery, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   /**
    * Clears the bound fields and the click listeners set above.
    */
   public void unbind() {
      target.rv = null;
      target.flFeed = null;
      source.findViewById(R.id.btnTrans).setOnClickListener(null);
      source.findViewById(R.id.btnWordQuery).setOnClickListener(null);
   }
}

package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleFragment_ViewBinding implements Unbinder {
   @UiThread
   public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
      target.rv = Utils.findRequiredViewAsType(source, 2131231139, "field 'rv'", RecyclerView.class);
      target.flFeed = Utils.findRequiredViewAsType(source, 2131230904, "field 'flFeed'", FrameLayout.class);
      View view = Utils.findRequiredView(source, 2131231083, "method 'onClick'");
      // The debouncing listener drops rapid repeat taps before calling onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231084, "method 'onClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   /**
    * Nothing is released; fields and listeners stay attached.
    */
   public void unbind() {}
}

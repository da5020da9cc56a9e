package deepl.hkaj.comg.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds MineFragment views by id. findRequiredView throws if the inflated layout lacks an id, so
 * layout, annotations and this class must stay in step.
 */
public class MineFragment_ViewBinding implements Unbinder {
   private MineFragment target;
   private View source;

   @UiThread
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      this.target = target;
      this.source = source;
      target.topBar = Utils.findRequiredViewAsType(source, 2131231228, "field 'topBar'", QMUITopBarLayout.class);
      // This view is both a field and a click source. It is looked up once, then cast for the
      // field.
      View view = Utils.findRequiredView(source, 2131231095, "field 'qib_user_notice' and method 'viewClick'");
      target.qib_user_notice = Utils.castView(view, 2131231095, "field 'qib_user_notice'", ImageView.class);
      // Debounced: rapid repeat taps are dropped before viewClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      target.clAdvice = Utils.findRequiredViewAsType(source, 2131230841, "field 'clAdvice'", ConstraintLayout.class);
      target.etDes = Utils.findRequiredViewAsType(source, 2131230889, "field 'etDes'", EditText.class);
      // The remaining ids only carry clicks. All of them route to viewClick, which switches on the
      // view id.
      view = Utils.findRequiredView(source, 2131231085, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231089, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231094, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231266, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231087, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, 2131231093, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
   }

   /**
    * Clears the bound fields and the click listeners set above.
    */
   public void unbind() {
      target.topBar = null;
      target.qib_user_notice = null;
      target.clAdvice = null;
      target.etDes = null;
      for (int id : new int[] {2131231095, 2131231085, 2131231089, 2131231094, 2131231266, 2131231087, 2131231093}) {
         source.findViewById(id).setOnClickListener(null);
      }
   }
}

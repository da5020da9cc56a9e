/*
 * Binds MineFragment's four view fields and sends clicks on seven views to target.viewClick, which
 * tells them apart by id. Required lookups throw if a view is missing or has the wrong type. The
 * constructor keeps source so that unbind can remove the listeners it set.
 */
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

import deepl.hkaj.comg.R;

public class MineFragment_ViewBinding implements Unbinder {
   private MineFragment target;
   private View source;

   @UiThread
   public MineFragment_ViewBinding(final MineFragment target, View source) {
      this.target = target;
      this.source = source;
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
      // qib_user_notice is both a field and a click target, so a single lookup is cast into the
      // field and also given a listener.
      View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
      target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
      // ButterKnife's debouncing listener ignores further clicks until the main loop has run
      // again, so a double tap flips the ad setting once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      // These two are fields only; clAdvice is the panel that slides in and out, and etDes is its
      // text box.
      target.clAdvice = Utils.findRequiredViewAsType(source, R.id.clAdvice, "field 'clAdvice'", ConstraintLayout.class);
      target.etDes = Utils.findRequiredViewAsType(source, R.id.etDes, "field 'etDes'", EditText.class);
      // Each remaining button is looked up only to attach a listener; none is stored on the
      // fragment.
      view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.qib_privacy, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.qib_agreement, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.qib_icp, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.qib_advice_cancel, "method 'viewClick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.viewClick(clicked);
         }
      });
      // Clicking submit too quickly could otherwise stack two dialogs; the debouncing listener
      // keeps that to one.
      view = Utils.findRequiredView(source, R.id.qib_advice_submit, "method 'viewClick'");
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
      // The view fields are nulled first so that the fragment holds no references into a view tree
      // that is being torn down.
      target.topBar = null;
      target.qib_user_notice = null;
      target.clAdvice = null;
      target.etDes = null;
      // These seven ids must match the listeners set in the constructor; a new click binding needs
      // its id added here.
      for (int id : new int[] {R.id.qib_user_notice, R.id.qib_advice, R.id.qib_privacy, R.id.qib_agreement, R.id.qib_icp, R.id.qib_advice_cancel, R.id.qib_advice_submit}) {
         source.findViewById(id).setOnClickListener(null);
      }
   }
}

/*
 * Connects the activity's view fields to views looked up by id in a source view, and wires two
 * click targets. The constructor assigns each required view to the target after a type check. The
 * confirm button and the title back arrow get debounced listeners that call confirm and leftClick.
 * unbind clears the fields, listeners and target, and may run only once.
 */
package com.quasanex.app.h5.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.h5.ui.view.H5ZzImageBox;
import com.quasanex.app.huov7.R;

public class H5ChoiceSaleAccountActivity_ViewBinding<T extends H5ChoiceSaleAccountActivity> implements Unbinder {
  /**
   * Kept until unbind so the listeners and the cleanup can reach the activity.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBtnConfirm;

  private View viewTitleLeft;

  @UiThread
  public H5ChoiceSaleAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvGameArea = Utils.findRequiredViewAsType(source, R.id.tv_game_area, "field 'tvGameArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // One lookup supplies both the button field and its click target.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.imagebox = Utils.findRequiredViewAsType(source, R.id.imagebox, "field 'imagebox'", H5ZzImageBox.class);
    // The back arrow has no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'leftClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etQq = null;
    target.llQq = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.tvGameArea = null;
    target.etPrice = null;
    target.tvTitleName = null;
    target.tvCount = null;
    target.btnConfirm = null;
    target.imagebox = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}

/*
 * Looks up the add-account screen's views in a source view hierarchy and stores them in the
 * activity's fields. It also connects four of those views to the activity's single onClick
 * handler. The constructor does all binding at once and must run on the UI thread. After that,
 * unbind may be called exactly once: it clears the activity's fields and removes the four click
 * listeners. A second call throws.
 */
package com.quasanex.app.huov7.getcash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AddAccountActivity_ViewBinding<T extends AddAccountActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value means the bindings are
   * already cleared, and unbind checks it for that reason.
   */
  protected T target;

  /**
   * Each of the four private View fields holds a view that got a click listener. They let unbind
   * detach those listeners after the activity's own fields have been nulled.
   */
  private View titleLeftView;

  private View accountTypeView;

  private View btnOkView;

  private View flArrayView;

  @UiThread
  public AddAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists in source. The description string is
    // used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    // The view found above is cast here, and the same object is kept for the listener step below.
    // This way the field and the clickable view are always the same instance.
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // Every clickable view on this screen forwards to the same target.onClick and passes the
    // clicked view, which lets the handler tell the four apart. DebouncingOnClickListener drops a
    // click that arrives while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that need no click listener.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_account_type, "field 'etAccountType' and method 'onClick'");
    target.etAccountType = Utils.castView(view, R.id.et_account_type, "field 'etAccountType'", EditText.class);
    accountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivArray = Utils.findRequiredViewAsType(source, R.id.iv_array, "field 'ivArray'", ImageView.class);
    // The line views are bound as plain View, so they need no cast and can be any view type in the
    // layout.
    target.vBankLine = Utils.findRequiredView(source, R.id.v_bank_line, "field 'vBankLine'");
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.trBank = Utils.findRequiredViewAsType(source, R.id.tr_bank, "field 'trBank'", TableRow.class);
    target.vBlanchLine = Utils.findRequiredView(source, R.id.v_blanch_line, "field 'vBlanchLine'");
    target.etBankBlanch = Utils.findRequiredViewAsType(source, R.id.et_bank_blanch, "field 'etBankBlanch'", EditText.class);
    target.trBankBlanch = Utils.findRequiredViewAsType(source, R.id.tr_bank_blanch, "field 'trBankBlanch'", TableRow.class);
    target.vCodeLine = Utils.findRequiredView(source, R.id.v_code_line, "field 'vCodeLine'");
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.trBankCode = Utils.findRequiredViewAsType(source, R.id.tr_bank_code, "field 'trBankCode'", TableRow.class);
    target.vAccountIdLine = Utils.findRequiredView(source, R.id.v_account_id_line, "field 'vAccountIdLine'");
    target.etAccountId = Utils.findRequiredViewAsType(source, R.id.et_account_id, "field 'etAccountId'", EditText.class);
    target.trAccountId = Utils.findRequiredViewAsType(source, R.id.tr_account_id, "field 'trAccountId'", TableRow.class);
    target.vAccountNameLine = Utils.findRequiredView(source, R.id.v_account_name_line, "field 'vAccountNameLine'");
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.trAccountName = Utils.findRequiredViewAsType(source, R.id.tr_account_name, "field 'trAccountName'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The checkbox gets no listener here, so any response to its state has to be read from the
    // field.
    target.cbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cbSetDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.fl_array, "field 'flArray' and method 'onClick'");
    target.flArray = Utils.castView(view, R.id.fl_array, "field 'flArray'", FrameLayout.class);
    flArrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of silently succeeding, because target was set to
    // null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping the view hierarchy reachable once
    // unbind has run.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.etAccountType = null;
    target.ivArray = null;
    target.vBankLine = null;
    target.etBank = null;
    target.trBank = null;
    target.vBlanchLine = null;
    target.etBankBlanch = null;
    target.trBankBlanch = null;
    target.vCodeLine = null;
    target.etBankCode = null;
    target.trBankCode = null;
    target.vAccountIdLine = null;
    target.etAccountId = null;
    target.trAccountId = null;
    target.vAccountNameLine = null;
    target.etAccountName = null;
    target.trAccountName = null;
    target.btnOk = null;
    target.cbSetDefault = null;
    target.flArray = null;

    // Each removed listener captured target, so clearing the listeners stops the views from
    // holding a reference back to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    accountTypeView.setOnClickListener(null);
    accountTypeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    flArrayView.setOnClickListener(null);
    flArrayView = null;

    // This is set last, so a failure in an earlier step leaves the bindings marked as still
    // active.
    this.target = null;
  }
}

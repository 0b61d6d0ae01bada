/*
 * Connects PasswordSetting to its layout by id: three view fields, checked-change listeners on the
 * two eye check boxes, and a debounced click listener on the finish button. unbind clears the
 * fields and detaches every listener.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

public class PasswordSetting_ViewBinding implements Unbinder {
  private PasswordSetting target;

  private View viewCheckNew;

  private View viewCheckConfirm;

  private View viewButtonFinish;

  public PasswordSetting_ViewBinding(final PasswordSetting target, View source) {
    this.target = target;

    target.mNew = Utils.findRequiredViewAsType(source, R.id.edit_new, "field 'mNew'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'mConfirm'", EditText.class);
    target.mSite = Utils.findRequiredViewAsType(source, R.id.text_site, "field 'mSite'", TextView.class);
    View view;
    // Each check box is cast to CompoundButton, so the view with that id must be one. The listener
    // passes the button through so onEyeCheckChanged can switch on its id.
    view = Utils.findRequiredView(source, R.id.check_new, "method 'onEyeCheckChanged'");
    viewCheckNew = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onEyeCheckChanged(button, checked);
      }
    });
    // The confirm check box calls the same method as the new-password one.
    view = Utils.findRequiredView(source, R.id.check_confirm, "method 'onEyeCheckChanged'");
    viewCheckConfirm = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onEyeCheckChanged(button, checked);
      }
    });
    // Only the finish button is debounced; check box changes arrive through an ordinary listener.
    view = Utils.findRequiredView(source, R.id.button_finish, "method 'commitInfo'");
    viewButtonFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitInfo();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordSetting target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first. Each listener is then removed through the same listener type it
    // was set with: checked-change for the two check boxes, click for the finish button.
    target.mNew = null;
    target.mConfirm = null;
    target.mSite = null;

    ((CompoundButton) viewCheckNew).setOnCheckedChangeListener(null);
    viewCheckNew = null;
    ((CompoundButton) viewCheckConfirm).setOnCheckedChangeListener(null);
    viewCheckConfirm = null;
    viewButtonFinish.setOnClickListener(null);
    viewButtonFinish = null;
  }
}

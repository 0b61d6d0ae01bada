/*
 * Connects ForgetPassword to its layout by id: the code button and the two text fields become
 * fields, and debounced click listeners on the code and confirm buttons call getAuthCode and
 * checkCode. unbind clears the fields and detaches both listeners.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.view.widget.AuthCodeButton;

public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  private View viewButtonAuth;

  private View viewButtonConfirm;

  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the authCodeButton field and the getAuthCode click. The view is kept
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.button_auth, "field 'authCodeButton' and method 'getAuthCode'");
    target.authCodeButton = Utils.castView(view, R.id.button_auth, "field 'authCodeButton'", AuthCodeButton.class);
    viewButtonAuth = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast taps do not
    // send several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode();
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCode'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
    // The confirm button has no field on the activity; it is only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'checkCode'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCode();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassword target = this.target;
    // A second unbind throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authCodeButton = null;
    target.mCode = null;
    target.mMobile = null;

    // Detaching the listeners stops the retained views from calling into the released activity.
    viewButtonAuth.setOnClickListener(null);
    viewButtonAuth = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}

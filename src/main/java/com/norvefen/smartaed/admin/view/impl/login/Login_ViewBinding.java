/*
 * Connects Login to its layout by id: the mobile and password fields become fields, and debounced
 * click listeners on the login and forgot buttons call login and forgetPassword. unbind clears the
 * fields and detaches both listeners.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View viewButtonLogin;

  private View viewButtonForget;

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    target.mMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mMobile'", EditText.class);
    // The password field is bound to the view with id edit_code, matching the @BindView on Login.
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mPassword'", EditText.class);
    View view;
    // Neither button has a field on the activity; each is stored here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'login'");
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forget, "method 'forgetPassword'");
    viewButtonForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws.
    this.target = null;

    target.mMobile = null;
    target.mPassword = null;

    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewButtonForget.setOnClickListener(null);
    viewButtonForget = null;
  }
}

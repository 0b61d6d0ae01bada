/*
 * Connects MeFragment to its layout: it finds the head image and two text fields by id, and sends
 * clicks from four rows to MeFragment.onItemClick. References to the four clickable views are kept
 * so that unbind can remove their listeners as well as clear the fragment's fields. The click
 * wrappers are ButterKnife DebouncingOnClickListeners, which drop a second click that arrives
 * right after the first on any bound view.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Kept only so unbind can detach this row's click listener.
   */
  private View aboutView;

  private View settingView;

  private View updatePasswordView;

  private View logoutView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has the wrong type, naming the field
    // in the message.
    target.mHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mName'", TextView.class);
    target.mOrganization = Utils.findRequiredViewAsType(source, R.id.text_org, "field 'mOrganization'", TextView.class);
    View view;
    // The text passed here names the handler method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.text_about, "method 'onItemClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onItemClick can branch on its id.
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_setting, "method 'onItemClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_update_password, "method 'onItemClick'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logout, "method 'onItemClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.mHead = null;
    target.mName = null;
    target.mOrganization = null;

    // Removing the listeners drops the wrappers that refer to the fragment, so the rows no longer
    // call onItemClick.
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

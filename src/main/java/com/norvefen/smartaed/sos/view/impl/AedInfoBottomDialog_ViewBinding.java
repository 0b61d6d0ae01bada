/*
 * Connects AedInfoBottomDialog to its inflated layout. The constructor looks up the five text
 * views and the two click targets by id and assigns them to the dialog's fields, and unbind
 * reverses that.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvefen.smartaed.sos.R;

public class AedInfoBottomDialog_ViewBinding implements Unbinder {
  private AedInfoBottomDialog target;

  private View navigateView;

  private View guideView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here at bind time rather
   * than later with a null field.
   */
  public AedInfoBottomDialog_ViewBinding(final AedInfoBottomDialog target, View source) {
    this.target = target;

    View view;
    target.mPlace = Utils.findRequiredViewAsType(source, R.id.text_place, "field 'mPlace'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'mLocation'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.text_contact_person, "field 'mContact'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.text_contact_phone, "field 'mContactPhone'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_navigate, "method 'startNavigate'");
    navigateView = view;
    // The listener is debounced, so a second tap that arrives before the first is handled does not
    // call startNavigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNavigate();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_guide, "method 'guidePic'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guidePic();
      }
    });
  }

  @Override
  public void unbind() {
    AedInfoBottomDialog target = this.target;
    // unbind may run only once; the target is cleared first, so a repeated call throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlace = null;
    target.mLocation = null;
    target.mContact = null;
    target.mContactPhone = null;
    target.mDistance = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    navigateView.setOnClickListener(null);
    navigateView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}

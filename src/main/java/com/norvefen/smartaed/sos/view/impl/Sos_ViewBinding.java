/*
 * Binds a Sos's map, sent-count text and cancel button to its fields, and routes cancel-button
 * clicks to cancelSos. Construction fails if a view is missing or has the wrong type. unbind works
 * once, clearing the fields and detaching the click listener.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvefen.smartaed.sos.R;

public class Sos_ViewBinding implements Unbinder {
  private Sos target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View cancelView;

  public Sos_ViewBinding(Sos target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.text_sent_count, "field 'mState'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'mCancel' and method 'cancelSos'");
    target.mCancel = Utils.castView(view, R.id.button_cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // triggers cancelSos only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelSos();
      }
    });
  }

  @Override
  public void unbind() {
    Sos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mState = null;
    target.mCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

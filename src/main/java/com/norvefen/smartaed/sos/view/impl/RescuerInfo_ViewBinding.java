/*
 * Assigns the map view and count text of RescuerInfo from the layout by id and sets them back to
 * null in unbind, which throws if called a second time.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvefen.smartaed.sos.R;

public class RescuerInfo_ViewBinding implements Unbinder {
  private RescuerInfo target;

  /**
   * Both views are required, so a missing id fails at bind time.
   */
  public RescuerInfo_ViewBinding(RescuerInfo target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RescuerInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mCount = null;
  }
}

/*
 * Binds the map layout's MapView by id into AedManager's mMapView field, and clears it on unbind.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvefen.smartaed.admin.R;

public class AedManager_ViewBinding implements Unbinder {
  private AedManager target;

  public AedManager_ViewBinding(AedManager target, View source) {
    this.target = target;

    // Throws if the layout has no map view or if it is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AedManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind throws instead of running twice.
    this.target = null;

    target.mMapView = null;
  }
}

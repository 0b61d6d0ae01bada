/*
 * Binds a RespondSos's map and responder count views to its fields, and clears them again. The
 * constructor fails if either view is missing or has the wrong type. unbind works once and throws
 * on a second call.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvefen.smartaed.sos.R;

public class RespondSos_ViewBinding implements Unbinder {
  private RespondSos target;

  public RespondSos_ViewBinding(RespondSos target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RespondSos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mCount = null;
  }
}

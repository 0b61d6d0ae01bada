/*
 * Fills QRScan's four view fields by id from source, throwing if a view is missing or has the
 * wrong type. unbind nulls those fields again.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

public class QRScan_ViewBinding implements Unbinder {
  private QRScan target;

  public QRScan_ViewBinding(QRScan target, View source) {
    this.target = target;

    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRScan target = this.target;
    // unbind works only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPreview = null;
    target.scanContainer = null;
    target.scanCropView = null;
    target.scanLine = null;
  }
}

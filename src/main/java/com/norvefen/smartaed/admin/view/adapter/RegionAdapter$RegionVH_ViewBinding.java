/*
 * Binds the region row's TextView by id into the RegionVH holder's mText field, and clears that
 * field again on unbind.
 */
package com.norvefen.smartaed.admin.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

public class RegionAdapter$RegionVH_ViewBinding implements Unbinder {
  private RegionAdapter.RegionVH target;

  public RegionAdapter$RegionVH_ViewBinding(RegionAdapter.RegionVH target, View source) {
    this.target = target;

    // Throws if the row layout has no text_region view, or if that view is not a TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.RegionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the field is cleared, so a second unbind hits the
    // null check above and throws.
    this.target = null;

    target.mText = null;
  }
}

/*
 * Binds the site row's TextView by id into the SiteVH holder's mSite field, and clears that field
 * again on unbind.
 */
package com.norvefen.smartaed.admin.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvefen.smartaed.admin.R;

public class SiteAdapter$SiteVH_ViewBinding implements Unbinder {
  private SiteAdapter.SiteVH target;

  public SiteAdapter$SiteVH_ViewBinding(SiteAdapter.SiteVH target, View source) {
    this.target = target;

    // Throws if the row layout has no text_site view, or if that view is not a TextView.
    target.mSite = Utils.findRequiredViewAsType(source, R.id.text_site, "field 'mSite'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteAdapter.SiteVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mSite = null;
  }
}

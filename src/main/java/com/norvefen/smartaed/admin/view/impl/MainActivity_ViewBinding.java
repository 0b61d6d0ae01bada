/*
 * Binds the main layout's bottom navigation view by id into MainActivity's navigation field, and
 * clears it on unbind.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.norvefen.smartaed.admin.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no navigation view or if it is not a BottomNavigationViewEx.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so calling unbind twice throws.
    this.target = null;

    target.navigation = null;
  }
}

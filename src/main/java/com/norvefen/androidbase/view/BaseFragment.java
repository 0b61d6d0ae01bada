/*
 * Base fragment that gives subclasses showToast and keeps its hidden or shown state across
 * recreation.
 */
package com.norvefen.androidbase.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.norvefen.androidbase.util.ToastHelper;

public abstract class BaseFragment extends Fragment {

  private ToastHelper toastHelper;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Created in onAttach, so showToast works only after the fragment is attached.
    toastHelper = new ToastHelper(context.getApplicationContext());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation, the hidden flag saved in onSaveInstanceState is applied again with a hide
    // or show transaction. This stops a fragment that was hidden by switching from reappearing
    // over the visible one.
    if (savedInstanceState != null) {
      boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
      FragmentTransaction ft = getFragmentManager().beginTransaction();
      if (isHidden) {
        ft.hide(this);
      } else {
        ft.show(this);
      }
      ft.commit();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
  }

  public void showToast(int resId) {
    toastHelper.showToast(resId);
  }

  public void showToast(String s) {
    toastHelper.showToast(s);
  }
}

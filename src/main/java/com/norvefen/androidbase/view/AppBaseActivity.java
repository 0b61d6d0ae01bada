/*
 * Base activity that owns a progress dialog helper and a toast helper and exposes them to
 * subclasses. Both helpers exist only after onCreate. It also offers a translucent status bar on
 * KitKat and later.
 */
package com.norvefen.androidbase.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.norvefen.androidbase.util.ProgressDialogHelper;
import com.norvefen.androidbase.util.ToastHelper;
import com.norvefen.androidbase.util.VersionUtils;

public abstract class AppBaseActivity extends AppCompatActivity {

  ProgressDialogHelper progressHelper;

  ToastHelper toastHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressHelper = new ProgressDialogHelper(this);
    // The application context is used, so the toast helper is not tied to this activity.
    toastHelper = new ToastHelper(getApplicationContext());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Closes any open progress dialog so it is not left attached to a destroyed window.
    dismissProgress();
  }

  protected void showProgress(int messageId) {
    progressHelper.showProgress(messageId);
  }

  public void dismissProgress() {
    progressHelper.dismissProgress();
  }

  public void showToast(int resId) {
    toastHelper.showToast(resId);
  }

  public void showToast(String text) {
    toastHelper.showToast(text);
  }

  protected void setTranslucentStatus() {
    if (VersionUtils.isAtLeastKitKat()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

}

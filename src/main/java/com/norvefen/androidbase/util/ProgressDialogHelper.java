/*
 * Shows a single reusable progress dialog that is indeterminate and can't be cancelled, then
 * dismisses it. The context is held weakly so the helper does not keep an activity alive.
 */
package com.norvefen.androidbase.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {

  protected ProgressDialog progressDialog;

  protected WeakReference<Context> contextRef;

  public ProgressDialogHelper(Context context) {
    contextRef = new WeakReference<>(context);
  }

  public void showProgress(int messageId) {
    Context context = contextRef.get();
    if (context != null) {
      // The dialog is built only once. Later calls reuse it, change its text, and show it again if
      // it was hidden.
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(messageId));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
      } else {
        updateMessage(messageId);
        if (!progressDialog.isShowing()) {
          progressDialog.show();
        }
      }
    }
  }

  public void updateMessage(int messageId) {
    Context context = contextRef.get();
    if (context != null && progressDialog != null) {
      progressDialog.setMessage(context.getString(messageId));
    }
  }

  public void dismissProgress() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      // Cleared so that the next showProgress builds a fresh dialog.
      progressDialog = null;
    }
  }
}

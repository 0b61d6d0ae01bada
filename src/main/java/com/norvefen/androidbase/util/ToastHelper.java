/*
 * Shows short toasts through one Toast that is created once and afterwards only has its text
 * replaced, so rapid calls update a single toast instead of queueing many.
 */
package com.norvefen.androidbase.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastHelper {

  private Toast toast = null;

  private WeakReference<Context> contextRef;

  public ToastHelper(Context context) {
    contextRef = new WeakReference<>(context);
  }

  public void showToast(String text) {
    Toast toast = getToast(text, Toast.LENGTH_SHORT);
    if (toast != null) {
      toast.show();
    }
  }

  public void showToast(int resId) {
    Toast toast = getToast(resId, Toast.LENGTH_SHORT);
    if (toast != null) {
      toast.show();
    }
  }

  private Toast getToast(int resId, int duration) {
    if (contextRef != null) {
      if (toast == null) {
        toast = Toast.makeText(contextRef.get(), resId, duration);
      } else {
        toast.setText(resId);
      }
    }
    return toast;
  }

  private Toast getToast(String text, int duration) {
    // If the context has been collected and no toast exists yet, toast stays null and the caller
    // shows nothing.
    if (contextRef.get() != null) {
      if (toast == null) {
        toast = Toast.makeText(contextRef.get(), text, duration);
      } else {
        toast.setText(text);
      }
    }
    return toast;
  }

}

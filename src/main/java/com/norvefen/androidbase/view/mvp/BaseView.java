/*
 * Contract a presenter talks to: showing toasts and receiving its presenter.
 */
package com.norvefen.androidbase.view.mvp;

import com.norvefen.androidbase.presenter.BasePresenter;

public interface BaseView<T extends BasePresenter> {
  void showToast(int resId);

  void setPresenter(T presenter);

  void showToast(String s);
}

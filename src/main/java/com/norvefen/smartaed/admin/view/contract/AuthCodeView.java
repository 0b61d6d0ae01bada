/*
 * Screens implementing this receive the phone number back once a code has been sent or checked for
 * it, so the next step can continue with that same number.
 */
package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.AuthCodePresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by AuthCodePresenter, with the sent and checked code, a loading indicator
 * and empty or content states.
 */
public interface AuthCodeView extends BaseView<AuthCodePresenter> {
    void onCodeSent(String phone);
    void onCodeChecked(String phone);
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showContent();
}

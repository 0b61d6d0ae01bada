/*
 * A login presenter reports through these callbacks whether the account logged in for the first
 * time or fully, and switches the screen between its empty and content states.
 */
package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.LoginPresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by LoginPresenter, with a first or a full login and empty or content states.
 */
public interface LoginView extends BaseView<LoginPresenter> {
    void onFirstLogin();
    void onLoggedIn();
    void showEmpty();
    void showContent();
}

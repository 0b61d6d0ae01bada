package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.LoginPresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by LoginPresenter, with a loading indicator and empty or content states.
 */
public interface LoginView extends BaseView<LoginPresenter> {
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showContent();
}

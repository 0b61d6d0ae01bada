package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.AuthCodePresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by AuthCodePresenter, with messages, warnings, a loading indicator and
 * empty or content states.
 */
public interface AuthCodeView extends BaseView<AuthCodePresenter> {
    void showMessage(String msg);
    void showWarning(String msg);
    void showLoading();
    void hideLoading();
    void showEmpty();
    void showContent();
}

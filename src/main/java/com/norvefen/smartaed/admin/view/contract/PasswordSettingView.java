package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.PasswordSettingPresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by PasswordSettingPresenter, with messages, a loading indicator and an
 * empty state.
 */
public interface PasswordSettingView extends BaseView<PasswordSettingPresenter> {
    void showMessage(String msg);
    void showLoading();
    void hideLoading();
    void showEmpty();
}

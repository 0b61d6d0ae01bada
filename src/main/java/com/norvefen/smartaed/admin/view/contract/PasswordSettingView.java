/*
 * Implementers show the chosen site's name and are told once registration succeeds; showEmpty and
 * hideLoading bracket the presenter's work on the screen.
 */
package com.norvefen.smartaed.admin.view.contract;

import com.norvefen.smartaed.admin.presenter.PasswordSettingPresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by PasswordSettingPresenter, with the site name, the registration, a loading
 * indicator and an empty state.
 */
public interface PasswordSettingView extends BaseView<PasswordSettingPresenter> {
    void showSiteName(String siteName);
    void onRegistered();
    void hideLoading();
    void showEmpty();
}

/*
 * UpdatePassword implements this: its showEmpty shows a progress dialog, and both hideLoading and
 * onPasswordSaved dismiss it.
 */
package com.norvefen.smartaed.admin.view.dashboard;

import com.norvefen.smartaed.admin.presenter.PasswordChangePresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

/**
 * View contract driven by PasswordChangePresenter, with the saved password, a loading indicator and
 * an empty state.
 */
public interface PasswordChangeView extends BaseView<PasswordChangePresenter> {
    void onPasswordSaved();
    void hideLoading();
    void showEmpty();
}

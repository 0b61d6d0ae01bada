/*
 * View contract for the profile screen: the presenter pushes the user's name and organization
 * here.
 */
package com.norvefen.smartaed.admin.view.profile;

import com.norvefen.smartaed.admin.presenter.UserInfoPresenter;
import com.norvefen.androidbase.view.mvp.BaseView;

public interface ProfileView extends BaseView<UserInfoPresenter> {
    void showUserInfo(String name, String organization);
}

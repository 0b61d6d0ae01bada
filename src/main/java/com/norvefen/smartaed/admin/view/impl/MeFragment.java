/*
 * Shows the signed-in user's name and organization and links to the about, settings, password and
 * logout screens. The presenter is created in onCreate and reaches this fragment through
 * setPresenter. loadUserInfo is called once the view exists, and the presenter answers through
 * showUserInfo. The presenter is stopped in onDestroy. Logout is handed to MainActivity, which
 * clears the stored login.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.presenter.UserInfoPresenter;
import com.norvefen.smartaed.admin.view.profile.ProfileView;
import com.norvefen.smartaed.admin.view.impl.me.About;
import com.norvefen.smartaed.admin.view.impl.me.SystemSettings;
import com.norvefen.smartaed.admin.view.impl.me.UpdatePassword;
import com.norvefen.smartaed.commons.view.ButterKnifeFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends ButterKnifeFragment implements ProfileView {
    @BindView(R.id.img_head) CircleImageView mHead;
    @BindView(R.id.text_user_name) TextView mName;
    @BindView(R.id.text_org) TextView mOrganization;


    /**
     * Set only through setPresenter. onViewCreated and onDestroy use it without a null check.
     */
    private UserInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new instance is not kept here. The presenter field is filled only when setPresenter
        // is called with it.
        new UserInfoPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after the view exists, because showUserInfo writes into the bound TextViews.
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, not when the view is destroyed, so the presenter lives as long as the
        // fragment.
        presenter.onStop();
    }

    @OnClick({R.id.text_about, R.id.text_setting, R.id.text_update_password, R.id.text_logout})
    void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.text_about:
                About.start(getContext());
                break;
            case R.id.text_setting:
                SystemSettings.start(getContext());
                break;
            case R.id.text_update_password:
                UpdatePassword.start(getContext());
                break;
            case R.id.text_logout:
                // Logout goes through MainActivity, whose onNewIntent clears the token, login id
                // and push alias.
                MainActivity.startForLogout(getContext());
                break;
        }
    }


    @Override
    public void showUserInfo(String name, String organization) {
        mName.setText(name);
        mOrganization.setText(organization);
    }

    @Override
    public void setPresenter(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }
}

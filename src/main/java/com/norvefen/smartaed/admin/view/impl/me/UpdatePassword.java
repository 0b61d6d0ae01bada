/*
 * Password screen with two modes. The mode depends on whether the starting intent carries a
 * non-empty "phone" extra. With the extra, the current-password field is hidden and the confirm
 * button asks for a reset for that phone. Without it, the button asks for a change using the
 * current password. The presenter is created in onCreate and does the saving. It calls showEmpty
 * to show a progress dialog, and hideLoading or onPasswordSaved to dismiss it.
 */
package com.norvefen.smartaed.admin.view.impl.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.presenter.PasswordChangePresenter;
import com.norvefen.smartaed.admin.view.dashboard.PasswordChangeView;
import com.norvefen.smartaed.admin.view.impl.login.Login;

/**
 * Changes the password with the current one, or, started with a phone whose auth code was
 * checked, resets it without the current one.
 */
public class UpdatePassword extends ToolbarActivity implements PasswordChangeView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdatePassword.class));
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePassword.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    private EditText mCurrent;
    private EditText mNew;
    private EditText mConfirm;
    /**
     * Set every time isResetMode runs, so it only holds a value after that call.
     */
    private String phone;

    private PasswordChangePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrent = findViewById(R.id.edit_current);
        mNew = findViewById(R.id.edit_new);
        mConfirm = findViewById(R.id.edit_confirm);
        if (isResetMode()) {
            mCurrent.setVisibility(View.GONE);
        }
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitPassword();
            }
        });
        // the presenter registers itself through setPresenter
        new PasswordChangePresenter(this, this);
    }

    /**
     * Rereads the extra and stores it in phone on every call, so commitPassword can pass phone
     * right after checking the mode.
     */
    private boolean isResetMode() {
        phone = getIntent().getStringExtra("phone");
        return !TextUtils.isEmpty(phone);
    }

    private void commitPassword() {
        String newPassword = mNew.getText().toString();
        String cfmPassword = mConfirm.getText().toString();
        if (isResetMode()) {
            // The new and confirm texts are passed exactly as typed, and this activity never
            // compares them.
            presenter.resetPassword(phone, newPassword, cfmPassword);
        } else {
            presenter.changePassword(mCurrent.getText().toString(), newPassword, cfmPassword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected int getTitleResId() {
        return isResetMode() ? R.string.reset_password : R.string.update_password;
    }

    /**
     * The password was saved: a reset goes back to Login, a change back to the Me tab.
     */
    @Override
    public void onPasswordSaved() {
        // The progress dialog shown by showEmpty is dismissed before the screen is left in either
        // mode.
        dismissProgress();
        if (isResetMode()) {
            Login.start(this);
        }
        finish();
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showEmpty() {
        // Here showEmpty is the presenter's signal that saving has started, so it shows a progress
        // dialog instead of an empty view.
        showProgress(R.string.updateing_password);
    }

    @Override
    public void setPresenter(PasswordChangePresenter presenter) {
        this.presenter = presenter;
    }
}

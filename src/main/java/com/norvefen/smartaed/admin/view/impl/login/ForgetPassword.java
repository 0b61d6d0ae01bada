/*
 * Drives the reset screen through AuthCodePresenter callbacks. The code button and the confirm
 * button each forward the raw field text to the presenter. The presenter answers through
 * showLoading/hideLoading/onCodeSent, which change the AuthCodeButton's text, start its countdown
 * and lock the mobile field. It answers through showEmpty/showContent/onCodeChecked for the
 * progress dialog around the code check. The presenter field is filled only when the presenter's
 * constructor calls setPresenter, which happens in onCreate before any click can arrive.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.presenter.AuthCodePresenter;
import com.norvefen.smartaed.admin.view.contract.AuthCodeView;
import com.norvefen.smartaed.admin.view.impl.me.UpdatePassword;
import com.norvefen.smartaed.admin.view.widget.AuthCodeButton;

/**
 * Sends an auth code to the entered mobile and checks it. On success onCodeChecked opens
 * UpdatePassword with the phone and finishes.
 */
public class ForgetPassword extends ToolbarActivity implements AuthCodeView, AuthCodeButton.AuthCodeListener {

	/**
	 * Starts a new instance without extra flags or data.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, ForgetPassword.class);
		context.startActivity(intent);
	}

	@BindView(R.id.edit_mobile)
	EditText mMobile;
	@BindView(R.id.button_auth)
	AuthCodeButton authCodeButton;
	@BindView(R.id.edit_code)
	EditText mCode;
	
	/**
	 * Assigned from inside the AuthCodePresenter constructor; null before onCreate.
	 */
	private AuthCodePresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// the presenter registers itself through setPresenter
		new AuthCodePresenter(this, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_forget_password;
	}

	@Override
	protected int getTitleResId() {
		return R.string.forget_password_title;
	}

	@OnClick(R.id.button_auth)
	public void getAuthCode() {
		// The text is passed unchanged; nothing is trimmed or checked here.
		String phone = mMobile.getText().toString();
		presenter.sendAuthCode(phone);
	}

	@OnClick(R.id.button_confirm)
	void checkCode() {
		// The phone is read again from the field, which is disabled after onCodeSent and so
		// normally still holds the number the code was sent to.
		String phone = mMobile.getText().toString();
		String code = mCode.getText().toString();
		presenter.checkAuthCode(phone, code);
	}

	@Override
	public void setPresenter(AuthCodePresenter presenter) {
		this.presenter = presenter; 
	}

	@Override
	public void showLoading() {
		// Loading is shown only as button text here, not as a dialog.
		authCodeButton.setTextWithLayoutParams(R.string.sending);
	}

	@Override
	public void onCodeSent(String phone) {
		authCodeButton.startCountDown();
		// The field stays disabled until the presenter calls enableMobileInput.
		mMobile.setEnabled(false);
	}

	@Override
	public void hideLoading() {
		authCodeButton.setTextWithLayoutParams(R.string.get_auth_code);
	}

	/**
	 * Shows a progress dialog, which showContent or onCodeChecked dismisses.
	 */
	@Override
	public void showEmpty() {
		showProgress(R.string.updateing_password);
	}

	@Override
	public void onCodeChecked(String phone) {
		dismissProgress();
		// UpdatePassword gets the phone. finish then removes this screen, so Back from there skips
		// it.
		UpdatePassword.start(this, phone);
		finish();
	}

	@Override
	public void showContent() {
		dismissProgress();
	}

	@Override
	public void enableMobileInput() {
		mMobile.setEnabled(true);
	}
}

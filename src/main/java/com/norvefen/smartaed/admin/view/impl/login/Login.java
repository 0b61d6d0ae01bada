/*
 * Collects mobile and password and hands them to LoginPresenter, which reports back by calling
 * onFirstLogin (go to site selection), onLoggedIn (open main screen and close), or
 * showEmpty/showContent around the request. The presenter is created in onCreate and registers
 * itself through setPresenter. presenter.onStart is then called, and called again whenever the
 * screen is brought back with a new intent.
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
import com.norvefen.smartaed.admin.presenter.LoginPresenter;
import com.norvefen.smartaed.admin.view.contract.LoginView;
import com.norvefen.smartaed.admin.view.impl.MainActivity;

public class Login extends ToolbarActivity implements LoginView {

	/**
	 * CLEAR_TOP with SINGLE_TOP reuses a Login already in the task: the activities above it are
	 * closed and the intent goes to onNewIntent instead of creating a new instance.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, Login.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@BindView(R.id.edit_mobile)
	EditText mMobile;
	@BindView(R.id.edit_code)
	EditText mPassword;

	private LoginPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		setTranslucentStatus();
		// the presenter registers itself through setPresenter
		new LoginPresenter(this, this);
		// Safe to call here only because the constructor has already stored the presenter through
		// setPresenter.
		presenter.onStart();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@OnClick(R.id.button_login)
	void login() {
		String mobile = mMobile.getText().toString();
		String password = mPassword.getText().toString();
		presenter.login(mobile, password);
	}

	@OnClick(R.id.button_forget)
	void forgetPassword() {
		ForgetPassword.start(this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that first
		// created the activity.
		this.setIntent(intent);
		presenter.onStart();
	}

	@Override
	public void onFirstLogin() {
		// Login stays open underneath; only onLoggedIn finishes it.
		SiteSelection.start(this, mMobile.getText().toString());
	}

	@Override
	public void onLoggedIn() {
		MainActivity.start(this);
		// finish runs after the main screen is started, so Back from there does not return to
		// login.
		finish();
	}

	@Override
	public void showEmpty() {
		showProgress(R.string.logining);
	}
	
	@Override
	public void showContent() {
		dismissProgress();
	}

	@Override
	public void setPresenter(LoginPresenter presenter) {
		this.presenter = presenter; 
	}
}

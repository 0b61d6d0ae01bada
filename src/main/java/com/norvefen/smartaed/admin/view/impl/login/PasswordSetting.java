/*
 * Sets the first password for a site and account, which arrive together as a serializable
 * PasswordSettingParams extra. onCreate creates the presenter, which registers itself through
 * setPresenter, then hands it the params. The presenter later calls showSiteName. Two eye check
 * boxes toggle visibility of the two password fields. The finish button passes both raw texts to
 * the presenter, which brackets the request with showEmpty/hideLoading and calls onRegistered on
 * success to return to Login.
 */
package com.norvefen.smartaed.admin.view.impl.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.smartaed.admin.presenter.PasswordSettingPresenter;
import com.norvefen.smartaed.admin.util.PasswordToggle;
import com.norvefen.smartaed.admin.view.contract.PasswordSettingView;

import java.io.Serializable;

public class PasswordSetting extends ToolbarActivity implements PasswordSettingView {

	/**
	 * Carried as the intent extra "extra", so Site must also be Serializable for the extra to be
	 * written.
	 */
	public static class PasswordSettingParams implements Serializable {
		public Site site;
		public String account;
	}

	public static void start(Context context, PasswordSettingParams params) {
		Intent i = new Intent(context, PasswordSetting.class);
		i.putExtra("extra", params);
		context.startActivity(i);
	}

	@BindView(R.id.edit_new)
	EditText mNew;
	@BindView(R.id.edit_confirm)
	EditText mConfirm;
	@BindView(R.id.text_site)
	TextView mSite;

	private PasswordSettingPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// the presenter registers itself through setPresenter
		new PasswordSettingPresenter(this, this);
		// getSerializableExtra returns null when the extra is absent, and that null is passed on
		// to bindSetting.
		PasswordSettingParams params = (PasswordSettingParams) getIntent().getSerializableExtra("extra");
		presenter.bindSetting(params);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_password;
	}

	@Override
	protected int getTitleResId() {
		return R.string.set_new_password;
	}

	@OnCheckedChanged({R.id.check_new, R.id.check_confirm})
	void onEyeCheckChanged(CompoundButton compound, boolean showPassword) {
		// One handler serves both check boxes; the view id picks which field changes. Any other id
		// is ignored.
		switch (compound.getId()) {
		case R.id.check_confirm:
			PasswordToggle.setPasswordVisible(mConfirm, showPassword);
			break;
		case R.id.check_new:
			PasswordToggle.setPasswordVisible(mNew, showPassword);
			break;
		}
	}

	@OnClick(R.id.button_finish)
	void commitInfo() {
		String newPassword = mNew.getText().toString();
		String cfmPassword = mConfirm.getText().toString();
		// Both texts are passed unchanged; comparing them is left to the presenter.
		presenter.commitPassword(newPassword, cfmPassword);
	}

	@Override
	public void setPresenter(PasswordSettingPresenter presenter) {
		this.presenter = presenter; 
	}

	@Override
	public void showSiteName(String siteName) {
		mSite.setText(siteName);
	}

	@Override
	public void onRegistered() {
		// Login.start clears any activities above an existing Login, and finish also closes this
		// screen.
		Login.start(this);
		finish();
	}

	@Override
	public void hideLoading() {
		dismissProgress();
	}

	@Override
	public void showEmpty() {
		showProgress(R.string.updateing_password);
	}
}

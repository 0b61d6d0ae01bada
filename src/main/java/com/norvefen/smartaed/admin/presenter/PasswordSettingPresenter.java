/*
 * Finishes registering an account for a chosen site. The view first binds the account and site
 * through bindSetting; commitPassword then checks the new password pair and submits the phone with
 * the site's place and org ids. A successful reply stores the returned token and login id through
 * AppConfig, where LoginPresenter.onStart later finds the token, and then reports registration to
 * the view.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.model.remote.LoginRes;
import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.view.contract.PasswordSettingView;
import com.norvefen.smartaed.admin.view.impl.login.PasswordSetting;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

public class PasswordSettingPresenter extends ErrorHandlingPresenter<PasswordSettingView> {

    /**
     * Set only by bindSetting; commitPassword reads it without a null check, so bindSetting must
     * run first.
     */
    private PasswordSetting.PasswordSettingParams setting;
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);

    public PasswordSettingPresenter(Context context, PasswordSettingView view) {
        super(context, view);
    }

    public void bindSetting(PasswordSetting.PasswordSettingParams params) {
        setting = params;
        // params.site must be non-null, since its name is read at once.
        view.showSiteName(params.site.name);
    }

    /**
     * Only the pair is checked: both non-empty and equal. An empty new password shows
     * hint_password_new before any other check.
     */
    public void commitPassword(String newPassword, String cfmPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            view.showToast(R.string.hint_password_new);
            return;
        }
        if (TextUtils.isEmpty(cfmPassword)) {
            view.showToast(R.string.hint_password_confirm);
            return;
        }
        if (!newPassword.equals(cfmPassword)) {
            view.showToast(R.string.password_not_same);
            return;
        }

        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        // The phone comes from the bound account and the ids from the bound site, so the password
        // is the only value taken from the form.
        params.put("Phone", setting.account);
        params.put("PassWord", newPassword);
        params.put("PlaceUID", setting.site.id);
        params.put("OrgUID", setting.site.orgId);

        service.commitUserInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showEmpty();
                    }
                })
                .subscribe(new Subscriber() {

                               @Override
                               public void onNext(Object o) {
                                   // Cast straight to LoginRes, the same reply type as login.
                                   handleLogin((LoginRes) o);
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handleError(view, e);
                                   view.hideLoading();
                               }

                               // On success the returned token and login id overwrite the stored
                               // ones before onRegistered is called. On failure only the message is
                               // shown, followed by hideLoading.
                               public void handleLogin(LoginRes response) {
                                   if (response.isOk()) {
                                       AppConfig.saveToken(context, response.getData().token);
                                       AppConfig.saveLoginId(context, response.getData().uid);
                                       view.showToast(response.getMsg());
                                       view.onRegistered();
                                   } else {
                                       view.showToast(response.getMsg());
                                       view.hideLoading();
                                   }
                               }
                           }
                );
    }
}

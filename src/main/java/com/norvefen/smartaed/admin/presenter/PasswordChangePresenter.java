/*
 * Handles two password flows. changePassword replaces the password of the signed-in account,
 * identified by the stored token, after checking the old password and the new pair; resetPassword
 * sets a new password for a phone number without a token. Both validate locally and stop at the
 * first failing check with a toast, hide the form on subscribe, and on a reply show the server
 * message before calling onPasswordSaved or hideLoading.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.view.dashboard.PasswordChangeView;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

public class PasswordChangePresenter extends ErrorHandlingPresenter<PasswordChangeView> {
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);

    public PasswordChangePresenter(Context context, PasswordChangeView view) {
        super(context, view);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, old "abc", new
     * "abc", confirm "abc" passes the emptiness and equal-pair checks and then fails the
     * old-equals-new check, showing password_the_same.
     */
    public void changePassword(String oldPassword, String newPassword, String cfmPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            view.showToast(R.string.hint_password_current);
            return;
        }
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
        if (oldPassword.equals(newPassword)) {
            view.showToast(R.string.password_the_same);
            return;
        }

        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        // Both the new password and its confirmation are sent, although they are already known to
        // be equal here.
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("newPwd2", cfmPassword);
        // The stored token identifies the account; no phone is sent in this body.
        service.updatePassword(AppConfig.getToken(context), params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // showEmpty hides the form on subscribe; the end branches call hideLoading
                        // rather than showContent.
                        view.showEmpty();
                    }
                })
                .subscribe(new Subscriber() {

                               @Override
                               @SuppressWarnings("unchecked")
                               public void onNext(Object o) {
                                   handleResult((ApiResponse<String>) o);
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handleError(view, e);
                                   view.hideLoading();
                               }

                               // Both outcomes show the server message first. Success ends
                               // in onPasswordSaved, failure and request errors in hideLoading.
                               public void handleResult(ApiResponse<String> response) {
                                   if (response.isOk()) {
                                       view.showToast(response.getMsg());
                                       view.onPasswordSaved();
                                   } else {
                                       view.showToast(response.getMsg());
                                       view.hideLoading();
                                   }

                               }
                           }
                );
    }


    /**
     * Unlike changePassword, there is no old password and no same-as-old check, and the phone is
     * passed through without any local validation.
     */
    public void resetPassword(String phone, String newPassword, String cfmPassword) {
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
        // The key is spelled Password here, while the login and registration bodies use PassWord;
        // keys are sent exactly as written.
        params.put("Phone", phone);
        params.put("Password", newPassword);
        service.resetPassword(params)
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
                               @SuppressWarnings("unchecked")
                               public void onNext(Object o) {
                                   handleResult((ApiResponse<String>) o);
                               }

                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handleError(view, e);
                                   view.hideLoading();
                               }

                               // Same handling as in changePassword: the message first, then
                               // onPasswordSaved or hideLoading.
                               public void handleResult(ApiResponse<String> response) {
                                   if (response.isOk()) {
                                       view.showToast(response.getMsg());
                                       view.onPasswordSaved();
                                   } else {
                                       view.showToast(response.getMsg());
                                       view.hideLoading();
                                   }

                               }
                           }
                );
    }
}

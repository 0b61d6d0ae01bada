/*
 * Drives the phone verification step: sendAuthCode asks the server to send a code to a phone
 * number, and checkAuthCode submits the code the user typed. Both validate the phone locally
 * first, then run the request on the io scheduler and handle the reply on the main thread. Server
 * rejections become toasts with the server message, and request errors go to the inherited
 * handleError. Success is reported to the view with the same phone, so the view can carry it into
 * the next step.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.view.contract.AuthCodeView;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.util.Md5Utils;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

public class AuthCodePresenter extends ErrorHandlingPresenter<AuthCodeView> {
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);

    public AuthCodePresenter(Context context, AuthCodeView view) {
        super(context, view);
    }

    /**
     * Loading is hidden only on a server rejection or a request error, and onCompleted does
     * nothing. On success the view is left to its onCodeSent(phone) handling.
     */
    public void sendAuthCode(final String phone) {
        if (!validatePhone(phone)) {
            return;
        }

        view.showLoading();

        // The timestamp and the app id, used as the nonce, go both into the call and into the MD5
        // sign, so the sign is always built from exactly the values that are sent with it.
        long timestamp = System.currentTimeMillis();
        String nonce = AppConfig.getAppId(context);

        service.getCode(nonce, timestamp, phone, Md5Utils.buildSign(phone, timestamp, nonce))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {
                        handleResult((ApiResponse<Object>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                        view.hideLoading();
                    }

                    public void handleResult(ApiResponse response) {
                        if (response.isOk()) {
                            view.onCodeSent(phone);
                        } else {
                            view.showToast(response.getMsg());
                            view.hideLoading();
                        }
                    }

                });
    }

    /**
     * An empty code is rejected locally. showEmpty runs on subscribe, and showContent restores the
     * form after an error or a rejection. Success goes only to onCodeChecked(phone).
     */
    public void checkAuthCode(final String phone, final String code) {
        if (!validatePhone(phone)) {
            return;
        }
        // Runs only after the phone passes, so a bad phone together with an empty code shows just
        // the phone toast.
        if (TextUtils.isEmpty(code)) {
            view.showToast(R.string.hint_input_auth_code);
            return;
        }
        // The body keys are sent exactly as written, with their capitalised names.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("Phone", phone);
        params.put("Code", code);
        service.checkCode(params)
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
                        view.showContent();
                    }

                    public void handleResult(ApiResponse<String> response) {
                        if (response.isOk()) {
                            view.onCodeChecked(phone);
                        } else {
                            view.showContent();
                            view.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks presence and a length of exactly 11 characters only; the characters themselves are
     * not checked, so "1234567890a" passes. Each failure shows its own toast and returns false,
     * and callers then return before any loading state is shown.
     */
    private boolean validatePhone(String phone) {
        boolean valid = true;
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.hint_input_mobile_phone);
            valid = false;
        } else if (phone.length() != 11) {
            view.showToast(R.string.invalid_mobile_phone);
            valid = false;
        }
        return valid;
    }
}

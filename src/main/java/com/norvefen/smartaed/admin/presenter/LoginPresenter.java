/*
 * Handles sign-in for the admin app. On start it skips the form when a token is already stored;
 * login validates phone and password, posts them, and routes the reply either to a first-login
 * path or to a path that stores the token and login id. The form is hidden while the request runs
 * and shown again when the stream completes or fails.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.data.model.remote.LoginRes;
import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.view.contract.LoginView;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

public class LoginPresenter extends ErrorHandlingPresenter<LoginView> {
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);

    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    /**
     * With a saved token, the view gets the same onLoggedIn call it receives after a login that
     * stores a token.
     */
    @Override
    public void onStart() {
        // Any non-empty stored token counts; it is not checked against the server here.
        if (!TextUtils.isEmpty(AppConfig.getToken(context))) {
            view.onLoggedIn();
        }
    }

    /**
     * Phone is checked before password, so with both empty only the user-name toast appears;
     * neither value is checked for length or format.
     */
    public void login(final String phone, final String password) {
        if (TextUtils.isEmpty(phone)) {
            view.showToast(R.string.user_name_empty);
            return;
        } else if (TextUtils.isEmpty(password)) {
            view.showToast(R.string.password_empty);
            return;
        }
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("Phone", phone);
        params.put("PassWord", password);
        service.login(params)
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
                                   // The reply is cast straight to LoginRes rather than to a
                                   // generic ApiResponse.
                                   handleLogin((LoginRes) o);
                               }

                               @Override
                               public void onCompleted() {
                                   // Runs after onNext, so the form is shown again even after
                                   // onLoggedIn or onFirstLogin has been called.
                                   view.showContent();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handleError(view, e);
                                   view.showContent();
                               }

                               // Token and login id are saved only when isOk is true and isSuccess
                               // is false. When isSuccess is true, nothing is stored and
                               // onFirstLogin is called. A response that is not ok only shows its
                               // message.
                               public void handleLogin(LoginRes res) {

                                   if (!res.isOk()) {
                                       view.showToast(res.getMsg());
                                       return;
                                   }
                                   if (res.isSuccess()) {
                                       view.onFirstLogin();
                                   } else {
                                       // getData is read only on this branch, so a reply that is
                                       // ok but not success must carry data with a token and a
                                       // uid.
                                       AppConfig.saveToken(context, res.getData().token);
                                       AppConfig.saveLoginId(context, res.getData().uid);
                                       view.onLoggedIn();
                                   }
                               }
                           }

                );

    }
}

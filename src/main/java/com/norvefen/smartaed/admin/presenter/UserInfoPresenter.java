/*
 * Fetches the signed-in user's phone and organisation name with the stored token and shows them on
 * the profile view. The request goes through RetryWithDelay, and its subscription is kept so
 * onStop can cancel a load that is still running.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;

import rx.Subscriber;
import rx.Subscription;

import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.util.AppConfig;
import com.norvefen.smartaed.admin.util.RetryWithDelay;
import com.norvefen.smartaed.admin.view.profile.ProfileView;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

public class UserInfoPresenter extends ErrorHandlingPresenter<ProfileView> {
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);
    /**
     * Holds only the most recent load; calling loadUserInfo again replaces it, so onStop cancels
     * only the latest one.
     */
    private Subscription subscription;

    public UserInfoPresenter(Context context, ProfileView view) {
        super(context, view);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @SuppressWarnings("unchecked")
    public void loadUserInfo() {
        subscription = service.getMyInfo(AppConfig.getToken(context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 3))
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ApiResponse<com.alibaba.fastjson.JSONObject>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }

                    public void handleResult(ApiResponse<com.alibaba.fastjson.JSONObject> response) {
                        if (response.isOk()) {
                            com.alibaba.fastjson.JSONObject params = response.getData();
                            // fastjson's getString returns null for a missing key, so the view may
                            // receive null for either field.
                            view.showUserInfo(params.getString("Phone"), params.getString("OrgName"));
                        }
                    }
                });
    }
}

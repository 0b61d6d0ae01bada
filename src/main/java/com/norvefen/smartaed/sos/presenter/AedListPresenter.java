/*
 * Fetches the AEDs near a coordinate on Rx io threads and delivers them on the main thread.
 * Loading is shown on subscribe and hidden on completion or error, and errors go to handleError.
 * The two endpoints return different data shapes, so the answer is handled untyped and its shape
 * is checked at runtime. sosServiceAPI is protected so subclasses can call their own endpoints on
 * the same service.
 */
package com.norvefen.smartaed.sos.presenter;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.data.model.remote.AedRes;
import com.norvefen.smartaed.sos.data.model.remote.LocationParam;
import com.norvefen.smartaed.sos.data.source.rest.SosServiceAPI;
import com.norvefen.smartaed.sos.view.contract.AedView;

import java.util.List;

/**
 * Loads the AEDs around a position: the admin app asks the admin endpoint, the public app the
 * public one. The subclasses reuse sosServiceAPI for their own calls.
 */
public class AedListPresenter<T extends AedView> extends ErrorHandlingPresenter<T> {

    protected SosServiceAPI sosServiceAPI = ApiClient.createService(SosServiceAPI.class);

    public AedListPresenter(Context context, T view) {
        super(context, view);
    }

    public void fetchAedList(double latitude, double longitude, String cityName) {
        // LocationParam takes longitude first, the reverse of this method's parameter order.
        LocationParam param = new LocationParam(longitude, latitude, cityName);
        String accessToken = AppPrefs.getToken(context);
        // The type is Observable<?> because the two endpoints emit different element types, which
        // is why the subscriber below takes Object.
        Observable<?> request = isAdminApp()
                ? sosServiceAPI.getAdminAedList(accessToken, param)
                : sosServiceAPI.getAedList(accessToken, param);
        request.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleAedList((ApiResponse<?>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideLoading is also called here, because onCompleted never runs after
                        // onError.
                        handleError(view, e);
                        view.hideLoading();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void handleAedList(ApiResponse<?> response) {
        // A refused request shows msg and leaves the current list and count on screen unchanged.
        if (!response.isOk()) {
            view.showToast(response.getMsg());
            return;
        }
        List<AEDInfo> aeds;
        int count;
        // An AedRes carries its own num, so the shown count can differ from the list size. Any
        // other data is taken as the list itself, and its size becomes the count, so three items
        // show 3.
        if (response.getData() instanceof AedRes) {
            aeds = ((AedRes) response.getData()).data;
            count = ((AedRes) response.getData()).num;
        } else {
            aeds = (List<AEDInfo>) response.getData();
            count = aeds.size();
        }
        view.showAedList(aeds);
        view.showCount(context.getString(R.string.near_by_count, count));
    }
}

/*
 * Loads the AEDs tied to the signed-in account around a given point and hands them to the shared
 * AED list view. The request sends the stored token plus a location built from the coordinates and
 * address; loading is shown on subscribe and hidden on completion or on error.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;

import rx.Subscriber;

import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.data.model.remote.AedRes;
import com.norvefen.smartaed.sos.data.model.remote.LocationParam;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;
import com.norvefen.smartaed.sos.view.contract.AedView;

public class NearbyAedPresenter extends AedListPresenter<AedView> {
    ServiceAPI service = ApiClient.createService(ServiceAPI.class);

    public NearbyAedPresenter(Context context, AedView view) {
        super(context, view);
    }

    public void getNearbyAeds(double latitude, double longitude, String address) {

        // LocationParam takes longitude before latitude, the reverse of this method's parameter
        // order. The token here comes from AppPrefs rather than AppConfig.
        service.getMyAeds(AppPrefs.getToken(context), new LocationParam(longitude, latitude, address))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .subscribe(new Subscriber() {

                               @Override
                               @SuppressWarnings("unchecked")
                               public void onNext(Object o) {
                                   handleResult((ApiResponse<AedRes>) o);
                               }

                               @Override
                               public void onCompleted() {
                                   view.hideLoading();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   handleError(view, e);
                                   view.hideLoading();
                               }

                               public void handleResult(ApiResponse<AedRes> response) {
                                   // A rejected reply is dropped without a toast; loading still
                                   // ends through onCompleted.
                                   if (!response.isOk())
                                       return;
                                   // The list sits one level down, in the data field of the
                                   // returned AedRes.
                                   view.showAedList(response.getData().data);
                               }
                           }

                );
    }

}

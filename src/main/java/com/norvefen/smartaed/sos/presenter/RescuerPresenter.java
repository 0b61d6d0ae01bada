/*
 * Requests one rescuer by uid, using the API prefix and token from AppPrefs. The request runs on
 * an io thread and the answer is handled on the main thread. A successful answer places the
 * rescuer with his phone, the other replies' locations and the respond count. A refused answer
 * shows err, and failures go to handleError. No loading state is shown, and completion does
 * nothing.
 */
package com.norvefen.smartaed.sos.presenter;

import android.content.Context;

import rx.Subscriber;

import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;
import com.norvefen.smartaed.sos.data.model.remote.Rescuer;
import com.norvefen.smartaed.sos.data.source.rest.SosServiceAPI;
import com.norvefen.smartaed.sos.view.contract.RescuerView;

/**
 * Loads one rescuer of an SOS: his position and phone, the other responders and their count.
 */
public class RescuerPresenter extends ErrorHandlingPresenter<RescuerView> {
    private SosServiceAPI sosServiceAPI = ApiClient.createService(SosServiceAPI.class);

    public RescuerPresenter(Context context, RescuerView view) {
        super(context, view);
    }

    public void fetchRescuer(String uid) {
        sosServiceAPI.getRescuer(AppPrefs.getApiPrefix(context), AppPrefs.getToken(context), uid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<Rescuer>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<Rescuer> response) {
                        if (response.isOk()) {
                            Rescuer rescuer = response.getData();
                            // The view is updated in this order: the rescuer and his phone, then
                            // the helpers' points, then the count.
                            view.showRescuerLocation(rescuer.getRescuerLocation(), rescuer.getRescuerPhone());
                            view.showHelperPoints(rescuer.getOtherReplyLocation());
                            // The count is turned into bare text, so 4 is shown as "4" with no
                            // label around it.
                            view.showCount(String.valueOf(rescuer.getRespondCount()));
                        } else {
                            // A refusal shows err here, whereas AedListPresenter shows msg for its
                            // refusals.
                            view.showToast(response.getErr());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }
}

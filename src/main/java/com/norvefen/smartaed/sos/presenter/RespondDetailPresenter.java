/*
 * Extends AedListPresenter to reuse its protected service and fetchAedList, and adds the
 * responder's own requests. fetchRespondDetail loads the SOS, and only when that succeeds does it
 * chain fetchRespondPersons for the same sosId. goToHelp posts the reply with the emergency id and
 * the position. Every request runs on an io thread and is answered on the main thread. Refusals
 * show err, and failures go to handleError.
 */
package com.norvefen.smartaed.sos.presenter;

import android.content.Context;

import rx.Subscriber;

import com.alibaba.fastjson.JSONObject;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.data.model.remote.PersonRespond;
import com.norvefen.smartaed.sos.data.model.remote.RespondDetail;
import com.norvefen.smartaed.sos.view.contract.ResponderView;

import java.util.List;

/**
 * Drives a responder's screen: the SOS with its victim, the responders so far, and the answer
 * "I go to help" with the responder's position ("lat,lng").
 */
public class RespondDetailPresenter extends AedListPresenter<ResponderView> {

    public RespondDetailPresenter(Context context, ResponderView view) {
        super(context, view);
    }

    /**
     * sosId is final because the subscriber reads it to chain the persons request.
     */
    public void fetchRespondDetail(final String sosId) {
        sosServiceAPI.getRespondDetail(AppPrefs.getApiPrefix(context), AppPrefs.getToken(context), sosId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<RespondDetail>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<RespondDetail> response) {
                        if (response.isOk()) {
                            view.showRespondDetail(response.getData());
                            view.showRespondCount(response.getData().getRespondCount());
                            // Called from onNext, so the persons request is only sent after a
                            // successful detail, and never for a refused or failed one.
                            fetchRespondPersons(sosId);
                        } else {
                            view.showToast(response.getErr());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    private void fetchRespondPersons(String sosId) {
        sosServiceAPI.getRespondPersonList(AppPrefs.getApiPrefix(context), AppPrefs.getToken(context), sosId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<PersonRespond>>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<List<PersonRespond>> response) {
                        if (response.isOk()) {
                            view.showPersons(response.getData());
                        } else {
                            view.showToast(response.getErr());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    public void goToHelp(RespondDetail detail, double latitude, double longitude) {
        JSONObject body = new JSONObject();
        // The id comes from the loaded detail's emergency, so this needs a detail that
        // fetchRespondDetail has already delivered.
        body.put("UID", detail.getEmergency().getId());
        // Latitude comes first, joined with a comma using Double's default text, so 31.2 and 121.5
        // become "31.2,121.5".
        body.put("ReplyLocation", latitude + "," + longitude);
        sosServiceAPI.goToHelp(AppPrefs.getApiPrefix(context), AppPrefs.getToken(context), body)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<String>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<String> response) {
                        // Both outcomes end in a toast only: msg on success, err on refusal.
                        view.showToast(response.isOk() ? response.getMsg() : response.getErr());
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }
}

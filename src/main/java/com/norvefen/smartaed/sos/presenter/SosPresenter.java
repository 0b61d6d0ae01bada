/*
 * Drives one SOS on screen. It either sends a new SOS or, once an id is known, reloads that SOS's
 * status, and then fetches the list of people who received it. Each request runs on the io
 * scheduler and delivers on the Android main thread. Every result ends in a call on the
 * PersonReceivedView or in handleError. sosId is the shared state: setSosId or a successful send
 * fills it, and loadSosDetail, loadReceivedList and cancelSos all send it as the uid field.
 */
package com.norvefen.smartaed.sos.presenter;

import android.content.Context;
import android.text.TextUtils;

import rx.Subscriber;

import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.data.model.remote.PersonReceivedSos;
import com.norvefen.smartaed.sos.data.model.remote.SosAck;
import com.norvefen.smartaed.sos.data.model.remote.SosDetail;
import com.norvefen.smartaed.sos.view.contract.PersonReceivedView;

import java.util.List;

public class SosPresenter extends AedListPresenter<PersonReceivedView>{

    /**
     * Empty or null means no SOS is known yet: sendSos then posts a new one, and cancelSos does
     * nothing.
     */
    private String sosId;
    /**
     * Read once from AppPrefs in the constructor, so a token stored later is not seen by this
     * instance.
     */
    private String accessToken;

    public SosPresenter(Context context, PersonReceivedView view) {
        super(context, view);

        accessToken = AppPrefs.getToken(context);
    }

    /**
     * Call this before sendSos to resume an existing SOS instead of sending a new one.
     */
    public void setSosId(String sosId) {
        this.sosId = sosId;
    }

    /**
     * When an id is already set, this only reloads the detail and ignores phone and coordinates.
     * Otherwise it posts the location latitude first, so (120.1, 30.2) becomes "30.2,120.1".
     */
    public void sendSos(String phone, double longitude, double latitude) {
        if (! TextUtils.isEmpty(sosId)) {
            loadSosDetail();
            return;
        }

        sosServiceAPI.sendOutSos(AppPrefs.getApiPrefix(context), accessToken, phone, latitude + "," + longitude)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<SosAck>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<SosAck> response) {
                        handleSosAck(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    /**
     * Fetches the status of the stored sosId; it is reached only from sendSos when an id is
     * already set.
     */
    private void loadSosDetail() {
        sosServiceAPI.getSosDetail(AppPrefs.getApiPrefix(context), accessToken, sosId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<SosDetail>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<SosDetail> response) {
                        handleSosDetail(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    private void handleSosAck(ApiResponse<SosAck> response) {
        if (response.isOk()) {
            SosAck ack = response.getData();
            // Storing the returned id makes a later sendSos reload this SOS and lets cancelSos
            // target it.
            sosId = ack.getSosId();
            view.showSentCount(ack.getSentCount());
            // The received list is fetched only when at least one person was sent the SOS, so a
            // count of 0 leaves it unloaded.
            if (ack.getSentCount() > 0)
                loadReceivedList();
        } else {
            view.showToast(response.getMsg());
        }
    }

    /**
     * GOING_ON shows the sent count and CANCELED the canceled state. CLOSED or any other value
     * shows the closed state.
     */
    private void handleSosDetail(ApiResponse<SosDetail> response) {
        if (response.isOk()) {
            SosDetail detail = response.getData();
            switch (detail.getState()) {
                case SosDetail.GOING_ON:
                    view.showSentCount(detail.getSentCount());
                    break;
                case SosDetail.CANCELED:
                    view.showCanceled();
                    break;
                default:
                    view.showClosed();

            }
            // Runs for every state, including canceled and closed, once the response is ok.
            loadReceivedList();
        } else {
            view.showToast(response.getErr());
        }
    }

    /**
     * Called after a successful send with a positive count, or after any ok detail response.
     */
    private void loadReceivedList() {
        sosServiceAPI.getPersonReceivedList(AppPrefs.getApiPrefix(context), accessToken, sosId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<List<PersonReceivedSos>>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<List<PersonReceivedSos>> response) {
                        handleReceivedList(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    private void handleReceivedList(ApiResponse<List<PersonReceivedSos>> response) {
        if (response.isOk()) {
            view.showReceivedSos(response.getData());
        } else {
            view.showToast(response.getErr());
        }
    }

    /**
     * Does nothing without an sosId. On an ok response the view shows the canceled state, the same
     * call the detail path makes for CANCELED.
     */
    public void cancelSos() {
        if (! TextUtils.isEmpty(sosId))
            sosServiceAPI.cancelSos(AppPrefs.getApiPrefix(context), accessToken, sosId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<String>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onNext(ApiResponse<String> response) {
                        handleCancelResult(response);
                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }
                });
    }

    private void handleCancelResult(ApiResponse<String> response) {
        if (response.isOk())
            view.showCanceled();
        else
            view.showToast(response.getErr());
    }
}

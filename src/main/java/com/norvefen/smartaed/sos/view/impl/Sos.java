/*
 * Runs the screen of the person asking for help. After the SOS id is set from the launch intent,
 * each successful location fix sends the SOS with the caller's phone number and position, and
 * fetches nearby AEDs. Results come back through the PersonReceivedView callbacks as AED points,
 * points for people who received the SOS, a sent count, and canceled or closed states. The cancel
 * button asks the presenter to cancel, and tapping an AED opens a dialog that can start driving
 * navigation.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.norvefen.smartaed.commons.view.BaseMapActivity;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.R2;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.data.model.remote.PersonReceivedSos;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;
import com.norvefen.smartaed.sos.presenter.SosPresenter;
import com.norvefen.smartaed.sos.view.contract.PersonReceivedView;

import java.util.ArrayList;
import java.util.List;

public class Sos extends BaseMapActivity implements PersonReceivedView, AedInfoBottomDialog.NavigateListener {

    @BindView(R2.id.map) MapView mMapView;
    @BindView(R2.id.text_sent_count) TextView mState;
    @BindView(R2.id.button_cancel) TextView mCancel;

    private SosPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_sos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new SosPresenter(this, this);
        // The SOS id is set before location starts because the first fix already calls sendSos.
        // This line also relies on presenter, which only setPresenter assigns.
        presenter.setSosId(getIntent().getStringExtra("uid"));

        // Shows the tip with a count of zero until the presenter reports a number.
        showSentCount(0);
        initMapView(mMapView, savedInstanceState);
        enableMyLocation();
        // 开始定位
        startLocation();
    }

    @OnClick(R2.id.button_cancel)
    public void cancelSos() {
        presenter.cancelSos();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        if (aMapLocation.getErrorCode() != 0) return;
        moveToCurrentLocation();
        // sendSos takes longitude before latitude, while fetchAedList takes latitude first; both
        // run again on every successful fix.
        presenter.sendSos(getIntent().getStringExtra("mobilephone"), getLongitude(), getLatitude());
        presenter.fetchAedList(getLatitude(), getLongitude(), getLocation().getCity());
    }

    @Override
    public void setPresenter(AedListPresenter presenter) {
        this.presenter = (SosPresenter) presenter;
    }

    @Override
    public void showAedList(List<AEDInfo> results) {
        List<MultiPointItem> points = new ArrayList<>();
        for (AEDInfo a : results) {
            MultiPointItem p = new MultiPointItem(a.getLocationLatLng());
            p.setObject(a);
            points.add(p);
        }
        showMultiPoints(R.drawable.ic_aed, points);
    }

    @Override
    public void showCount(String count) {

    }

    @Override
    public void showLoading() {
        showProgress(R.string.loading_data);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public boolean onPointClick(MultiPointItem item) {
        // Only AED points are given an object, so received-SOS points return false and are left to
        // the map's default handling.
        if (item.getObject() != null) {
            AedInfoBottomDialog dialog = AedInfoBottomDialog.newInstance((AEDInfo) item.getObject());
            dialog.setNavigateListener(this);
            dialog.show(getSupportFragmentManager(), "dialog");
            return true;
        }
        return false;
    }

    @Override
    public void onNavigate(Poi poi) {
        Poi start = new Poi(getString(R.string.my_location), getCurrentLatLng(), "");
        AmapNaviPage.getInstance().showRouteActivity(this,
                new AmapNaviParams(start, null, poi, AmapNaviType.DRIVER), null);
    }

    @Override
    public void showSentCount(int count) {
        mState.setText(getString(R.string.sos_tip, count));
    }

    @Override
    public void showReceivedSos(List<PersonReceivedSos> persons) {
        List<MultiPointItem> points = new ArrayList<>();
        for (PersonReceivedSos p : persons) {
            MultiPointItem item = new MultiPointItem(p.getLatLng());
            points.add(item);
        }
        showMultiPoints(R.drawable.ic_respond, points);
    }

    @Override
    public void showCanceled() {
        // Canceled and closed both hide the cancel button so no further cancel can be sent; they
        // differ only in the message shown.
        mCancel.setVisibility(View.GONE);
        mState.setText(R.string.sos_canceled);
    }

    @Override
    public void showClosed() {
        mCancel.setVisibility(View.GONE);
        mState.setText(R.string.sos_closed);
    }
}

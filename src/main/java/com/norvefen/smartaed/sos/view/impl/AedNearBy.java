/*
 * Map screen listing nearby AEDs. onCreate binds the views, creates the list presenter, sets up
 * the map and starts location updates. Each successful fix recenters the map and asks the
 * presenter for AEDs around that point and city. showAedList draws one marker per entry, and
 * tapping a marker opens AedInfoBottomDialog. That dialog's navigate button calls back into
 * onNavigate, which starts a driving route from the current position.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.norvefen.smartaed.commons.view.BaseMapActivity;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.R2;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;
import com.norvefen.smartaed.sos.view.contract.AedView;

import java.util.List;

public class AedNearBy extends BaseMapActivity
        implements AedView, AedInfoBottomDialog.NavigateListener {

    @BindView(R2.id.text_count) TextView mCount;
    @BindView(R2.id.map) MapView mMapView;

    /**
     * Filled only through setPresenter; onLocationChanged dereferences it, so it must be set
     * before the first location fix arrives.
     */
    private AedListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The new instance is not kept here; the presenter field is assigned only when
        // setPresenter is called with it.
        new AedListPresenter<>(this, this);
        initMapView(mMapView, savedInstanceState);

        enableMyLocation();
        startLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aed_near_by;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aed_near_by;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // A nonzero error code marks a failed fix, so neither recentering nor a fetch happens for
        // it.
        if (aMapLocation.getErrorCode() != 0) return;
        moveToCurrentLocation();
        presenter.fetchAedList(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                aMapLocation.getCity());
    }

    @Override
    public void setPresenter(AedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAedList(List<AEDInfo> aedInfoList) {
        for (AEDInfo aedInfo : aedInfoList) {
            MarkerOptions options = new MarkerOptions();
            options.position(aedInfo.getLocationLatLng());
            // Devices that are not available get the offline icon.
            int resId = aedInfo.isAvailable() ? R.drawable.ic_aed : R.drawable.ic_aed_offline;
            options.icon(BitmapDescriptorFactory.fromResource(resId));
            // The entry is attached to its marker so the click handler can cast it back without a
            // separate lookup.
            mMapView.getMap().addMarker(options).setObject(aedInfo);
        }

        // The listener is set again on each call, replacing the previous one. Returning true
        // consumes the click, so the map's default marker handling does not run.
        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                AedInfoBottomDialog infoDialog = AedInfoBottomDialog
                        .newInstance((AEDInfo) marker.getObject());
                infoDialog.setNavigateListener(AedNearBy.this);
                infoDialog.show(AedNearBy.this.getSupportFragmentManager(), "dialog");
                return true;
            }
        });
    }

    @Override
    public void showCount(String count) {
        mCount.setText(count);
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
    public void onNavigate(Poi poi) {
        Poi current = new Poi(getString(R.string.my_location), getCurrentLatLng(), "");
        // The start is the current position labelled with the my-location string, there are no
        // waypoints, and the tapped AED is the destination.
        AmapNaviParams params = new AmapNaviParams(current, null, poi, AmapNaviType.DRIVER);
        AmapNaviPage.getInstance().showRouteActivity(this, params, null);
    }
}

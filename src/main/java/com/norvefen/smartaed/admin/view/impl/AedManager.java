/*
 * Shows nearby AEDs as map markers and opens a device-info web page when a marker is tapped. In
 * onCreate the activity sets up the map and starts location updates. Each successful fix recentres
 * the map and asks the presenter for AEDs near that point and city. The presenter answers through
 * showAedList, which adds one marker per AED and sets a single click listener that routes the
 * marker's stored uid to the web page.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.presenter.NearbyAedPresenter;
import com.norvefen.smartaed.commons.util.UrlRouter;
import com.norvefen.smartaed.commons.view.BaseMapActivity;
import com.norvefen.smartaed.commons.view.web.AEDWebViewActivity;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;
import com.norvefen.smartaed.sos.view.contract.AedView;

import java.util.List;

public class AedManager extends BaseMapActivity implements AedView {
    @BindView(R.id.map) MapView mMapView;

    /**
     * Assigned only in setPresenter, by casting. The instance created in onCreate is not stored
     * anywhere else.
     */
    private NearbyAedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The new presenter is not stored here, so the presenter field holds a value only once
        // setPresenter has been called with it.
        new NearbyAedPresenter(this, this);
        // The map view must be set up before location is turned on, because each fix moves this
        // map.
        initMapView(mMapView, savedInstanceState);
        enableMyLocation();
        startLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aed_manager;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aed_manage;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        super.onLocationChanged(location);
        // A non-zero error code means the fix failed. The base class still gets the location, but
        // no AED lookup is made.
        if (location.getErrorCode() != 0) return;
        moveToCurrentLocation();
        presenter.getNearbyAeds(
                location.getLatitude(),
                location.getLongitude(),
                location.getCity()
        );
    }

    @Override
    public void showAedList(List<AEDInfo> aeds) {
        for (AEDInfo aed : aeds) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(aed.getLocationLatLng());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(
                    aed.isAvailable() ? R.drawable.ic_aed : R.drawable.ic_aed_offline));
            Marker marker = mMapView.getMap().addMarker(markerOptions);
            // The uid is stored on the marker so the click listener can find the device without
            // keeping a separate marker-to-AED map.
            marker.setObject(aed.getUid());
        }
        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The cast matches the String uid set on each marker above.
                String uid = (String) marker.getObject();
                AEDWebViewActivity.start(AedManager.this,
                        UrlRouter.buildUrlWithQuery(AedManager.this, "/DeviceManage/DeviceInfo", "UID=" + uid));
                // Returning true marks the marker click as handled.
                return true;
            }
        });
    }

    @Override
    public void showCount(String count) {}

    @Override
    public void showLoading() {
        showProgress(R.string.loading_data);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void setPresenter(AedListPresenter presenter) {
        // Throws ClassCastException if given any AedListPresenter that is not a
        // NearbyAedPresenter.
        this.presenter = (NearbyAedPresenter) presenter;
    }
}

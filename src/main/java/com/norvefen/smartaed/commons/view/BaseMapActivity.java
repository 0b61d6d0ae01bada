/*
 * Base activity for screens that show an AMap map and a one-shot device location. A subclass must
 * call initMapView with its MapView before the activity is paused, saved or destroyed, because
 * those lifecycle overrides forward to that view. startLocation requests one fix, which arrives in
 * onLocationChanged and is stored only on success. The location getters and moveToCurrentLocation
 * read that stored fix and throw while none has arrived.
 */
package com.norvefen.smartaed.commons.view;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.resources.ResourceIds;

import java.util.List;

public abstract class BaseMapActivity extends ToolbarActivity implements AMapLocationListener,
        AMap.OnMultiPointClickListener {

    private AMap map;
    private MapView mapView;
    private AMapLocation location;
    private AMapLocationClient locationClient = null;

    public void initMapView(MapView mapView, Bundle savedInstanceState) {
        this.mapView = mapView;
        this.map = mapView.getMap();
        // MapView.onCreate must receive the saved state before the map is used, and the lifecycle
        // forwards below assume this has run.
        this.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops and destroys the location client so it does not outlive the activity.
        stopLocation();
    }

    public void enableMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(ResourceIds.DrawableIds.ic_my_location));
        myLocationStyle.interval(2000);
        map.setMyLocationStyle(myLocationStyle);
        // Hides the built-in locate button while the location layer is shown. The style is applied
        // before the layer is turned on.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
    }

    public void startLocation() {
        if (locationClient == null) {
            // Reuses an existing client. After stopLocation clears it, the next call builds a
            // fresh one.
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        // 初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置只定位一次
        option.setOnceLocation(true);
        // 设置返回地址信息
        option.setNeedAddress(true);
        // Disables cached results so each request returns a new fix rather than a stored one.
        option.setLocationCacheEnable(false);
        // 设置定位参数
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    public void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Clearing the reference makes a second call do nothing and lets startLocation
            // recreate the client.
            locationClient = null;
        }
    }

    public void moveToCurrentLocation() {
        // Uses zoom level 11, and throws NullPointerException if no successful fix has been stored
        // yet.
        moveCamera(getCurrentLatLng(), 11);
    }

    public void moveCamera(LatLng latLng, float zoom) {
        // Does nothing until initMapView has set the map.
        if (map == null) return;
        map.animateCamera(CameraUpdateFactory
                .newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)));
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means success. Failed fixes are dropped, so the previous location stays.
        if (amapLocation.getErrorCode() == 0) {
            setLocation(amapLocation);
        }
    }

    public LatLng getCurrentLatLng() {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void showMultiPoints(int iconResId, List<MultiPointItem> items) {
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(BitmapDescriptorFactory.fromResource(iconResId));
        // Centres the icon on each point.
        options.anchor(0.5f, 0.5f);
        map.addMultiPointOverlay(options).setItems(items);
        // Each call adds another overlay, and taps on any of them go to onPointClick.
        map.setOnMultiPointClickListener(this);
    }

    /**
     * @return false 事件没有被消费
     */
    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        return false;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public final AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}

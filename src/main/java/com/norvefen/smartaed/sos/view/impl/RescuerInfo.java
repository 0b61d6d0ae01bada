/*
 * Map screen showing one rescuer's location and the helper points around it. onCreate binds the
 * views, creates the presenter and installs a custom info window adapter. It then starts location
 * updates and asks the presenter for the rescuer named by the "uid" intent extra. The presenter
 * answers through showRescuerLocation, showHelperPoints and showCount. The rescuer marker carries
 * the phone number as its object, and the info window adapter displays that number and dials it
 * when tapped.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.norvefen.smartaed.commons.util.LatLngParser;
import com.norvefen.smartaed.commons.view.BaseMapActivity;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.R2;
import com.norvefen.smartaed.sos.presenter.RescuerPresenter;
import com.norvefen.smartaed.sos.view.contract.RescuerView;

import java.util.ArrayList;
import java.util.List;

public class RescuerInfo extends BaseMapActivity implements RescuerView {

    @BindView(R2.id.map) MapView mapView;
    @BindView(R2.id.text_count) TextView mCount;

    private RescuerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new RescuerPresenter(this, this);
        initMapView(mapView, savedInstanceState);
        // Installed before the fetch, so the rescuer marker's window is built by this adapter.
        mapView.getMap().setInfoWindowAdapter(new RescurerInfoWindowAdapter());

        enableMyLocation();
        startLocation();

        // Needs the presenter field already filled by setPresenter; if the "uid" extra is missing,
        // null is passed to the presenter.
        presenter.fetchRescuer(getIntent().getStringExtra("uid"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_respond_sos;
    }

    @Override
    protected int getTitleResId() {
        return R.string.rescuer_info;
    }

    @Override
    public void setPresenter(RescuerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showHelperPoints(List<String> coordinateList) {
        List<MultiPointItem> multiPointItemList = new ArrayList<>();
        for (String coordinate : coordinateList) {
            // Each coordinate string is parsed by LatLngParser, and the points are then passed
            // together to showMultiPoints with the helper icon.
            multiPointItemList.add(new MultiPointItem(LatLngParser.parseLatLng(coordinate)));
        }
        showMultiPoints(R.drawable.ic_helper, multiPointItemList);
    }

    @Override
    public void showRescuerLocation(LatLng latLng, String phone) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_helper));
        Marker helper = mapView.getMap().addMarker(options);
        // The phone number is stored on the marker so the info window adapter can both display and
        // dial it.
        helper.setObject(phone);
        helper.showInfoWindow();
        // Centers the camera on the rescuer at zoom level 13.
        moveCamera(latLng, 13.0F);
    }

    @Override
    public void showCount(String count) {
        mCount.setText(count);
    }

    /**
     * Builds the rescuer's info window. The view and its click listener are created on the first
     * call and reused afterwards, with only the phone text refreshed on each call.
     */
    private class RescurerInfoWindowAdapter implements AMap.InfoWindowAdapter {
        private View infoWindow;
        private TextView phoneView;

        @Override
        public View getInfoWindow(final Marker marker) {
            if (infoWindow == null) {
                infoWindow = getLayoutInflater().inflate(
                        R.layout.rescurer_info_window, null);
                phoneView = infoWindow.findViewById(R.id.text_phone);
                phoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + marker.getObject()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }

            phoneView.setText(getString(R.string.rescuer_phone, marker.getObject()));
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here has no effect, because getInfoWindow always supplies the whole
            // window.
            return null;
        }
    }
}

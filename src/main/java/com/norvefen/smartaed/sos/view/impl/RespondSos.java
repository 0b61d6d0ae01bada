/*
 * Shows a responder the map around an SOS: once a location fix arrives it marks the responder's
 * position, then asks the presenter for nearby AEDs and for the emergency detail. Those results
 * come back through the ResponderView callbacks as map points, a responder count and an emergency
 * marker. AED points and responder points share one click handler and are told apart by a customer
 * id tag. Tapping an AED opens a bottom dialog that can start driving navigation. The emergency
 * marker's info window, drawn by an inner adapter, offers calling the victim, responding and
 * walking navigation.
 */
package com.norvefen.smartaed.sos.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.norvefen.smartaed.commons.view.BaseMapActivity;
import com.norvefen.smartaed.sos.R;
import com.norvefen.smartaed.sos.R2;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;
import com.norvefen.smartaed.sos.data.model.remote.PersonRespond;
import com.norvefen.smartaed.sos.data.model.remote.RespondDetail;
import com.norvefen.smartaed.sos.data.model.remote.SosDetail;
import com.norvefen.smartaed.sos.presenter.AedListPresenter;
import com.norvefen.smartaed.sos.presenter.RespondDetailPresenter;
import com.norvefen.smartaed.sos.view.contract.ResponderView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RespondSos extends BaseMapActivity implements ResponderView, AedInfoBottomDialog.NavigateListener {

    @BindView(R2.id.map) MapView mMapView;
    @BindView(R2.id.text_count) TextView mCount;

    /**
     * Only setPresenter assigns this field; onCreate builds the presenter without keeping a
     * reference, so the calls in onLocationChanged rely on setPresenter having run before the
     * first fix.
     */
    private RespondDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_respond_sos;
    }

    @Override
    protected int getTitleResId() {
        return R.string.respond_sos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initMapView receives mMapView, and location starts last so
        // that fixes arrive against an initialised map.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new RespondDetailPresenter(this, this);

        initMapView(mMapView, savedInstanceState);
        // 开始定位
        startLocation();
    }

    /**
     * Adds a new marker on every call and nothing here removes the earlier one; the info window is
     * disabled so tapping it shows no popup.
     */
    private void showMyLocation(AMapLocation aMapLocation) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
        markerOption.infoWindowEnable(false);
        mMapView.getMap().addMarker(markerOption);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // A non-zero error code means the fix failed, and nothing is drawn or fetched. Each
        // successful fix re-runs both fetches below, using the intent's uid extra as the SOS id.
        if (aMapLocation.getErrorCode() != 0) return;
        showMyLocation(aMapLocation);
        //获取附件AED列表
        presenter.fetchAedList(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity());
        //获取求救详情
        presenter.fetchRespondDetail(getIntent().getStringExtra("uid"));
    }

    @Override
    public void setPresenter(AedListPresenter presenter) {
        this.presenter = (RespondDetailPresenter) presenter;
    }

    @Override
    public void showAedList(List<AEDInfo> results) {
        List<MultiPointItem> points = new ArrayList<>();
        for (AEDInfo a : results) {
            MultiPointItem p = new MultiPointItem(a.getLocationLatLng());
            p.setObject(a);
            // Tag "0" marks AED points; onPointClick opens the AED dialog only for this tag, while
            // responder points use "1".
            p.setCustomerId("0");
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
        // Returning true consumes the click; responder points are tagged "1", carry no object and
        // fall through with false.
        if ("0".equals(item.getCustomerId())) {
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
        // Driving route from the current position to the AED chosen in the dialog, with no
        // waypoint.
        AmapNaviPage.getInstance().showRouteActivity(this,
                new AmapNaviParams(start, null, poi, AmapNaviType.DRIVER), null);
    }

    /**
     * Centres on the emergency at zoom level 13. The info window adapter is replaced, and the
     * window shown, only while the emergency is GOING_ON. Other statuses get a bare marker.
     */
    @Override
    public void showRespondDetail(RespondDetail respond) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(respond.getEmergency().getLatLng());
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_accident));

        AMap aMap = mMapView.getMap();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(respond.getEmergency().getLatLng(), 13));
        aMap.animateCamera(cameraUpdate);

        Marker marker = aMap.addMarker(markerOption);
        // setInfoWindowAdapter applies to the whole map, so once it is set this adapter draws the
        // info window of every marker.
        if (respond.getEmergency().getState() == SosDetail.GOING_ON) {
            aMap.setInfoWindowAdapter(new AccidentInfoAdapter(respond));
            marker.showInfoWindow();
        }
    }

    @Override
    public void showRespondCount(int count) {
        mCount.setText(String.valueOf(count));
    }

    @Override
    public void showPersons(List<PersonRespond> persons) {
        List<MultiPointItem> points = new ArrayList<>();
        for (PersonRespond p : persons) {
            MultiPointItem item = new MultiPointItem(p.getLatLng());
            item.setCustomerId("1");
            points.add(item);
        }
        showMultiPoints(R.drawable.ic_helper, points);
    }

    /**
     * Draws the emergency marker's info window and handles its three clickable views. It keeps the
     * detail it was built with, so changes to the emergency need a new adapter. It also receives
     * route search results and keeps at most one walking route overlay on the map.
     */
    private class AccidentInfoAdapter implements AMap.InfoWindowAdapter, View.OnClickListener, RouteSearch.OnRouteSearchListener {

        private TextView distanceText;
        private TextView phoneText;
        private Button helpButton;
        private View infoView;
        private RespondDetail detail;
        private RouteSearch routeSearch;
        private WalkRouteOverlay routeOverlay;

        AccidentInfoAdapter(RespondDetail detail) {
            this.detail = detail;
            this.routeSearch = new RouteSearch(RespondSos.this);
            routeSearch.setRouteSearchListener(this);
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Because getInfoWindow returns a view, the map uses that view as the whole popup, and
            // this method is not needed.
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // The layout is inflated and the listeners attached only on the first call; later
            // calls reuse the same views and only refresh their text, so the distance reflects the
            // latest location each time the window is drawn.
            if (infoView == null) {
                infoView = LayoutInflater.from(RespondSos.this).inflate(R.layout.accident_info_window, null);
                distanceText = infoView.findViewById(R.id.text_accident_distance);
                distanceText.setOnClickListener(this);
                phoneText = infoView.findViewById(R.id.text_victim_phone);
                phoneText.setOnClickListener(this);
                helpButton = infoView.findViewById(R.id.button_help);
                helpButton.setOnClickListener(this);
            }

            phoneText.setText(getString(R.string.victim_phone, detail.getVictimPhone()));
            distanceText.setText(getString(R.string.accident_distance,
                    formatDistance(getCurrentLatLng(), detail.getEmergency().getLatLng())));
            helpButton.setText(detail.isRelayed() ? R.string.start_navigation : R.string.respond_sos);

            return infoView;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button_help) {
                // Sends the response with the current coordinates, relabels the button at once
                // rather than waiting for the window to be redrawn, then opens walking navigation.
                presenter.goToHelp(detail, getLatitude(), getLongitude());
                ((Button) v).setText(R.string.start_navigation);
                startWalkNavigation();
            } else if (v.getId() == R.id.text_accident_distance) {
                startWalkNavigation();
            } else if (v.getId() == R.id.text_victim_phone) {
                // ACTION_DIAL opens the dialler with the number filled in and places no call;
                // setFlags replaces any flags already on the intent with NEW_TASK.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getVictimPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
            // Draws only the first path of a successful, non-empty result; failures and empty
            // results leave any existing overlay in place.
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                    if (walkRouteResult.getPaths().size() > 0) {
                        final WalkPath walkPath = walkRouteResult.getPaths().get(0);
                        // Any earlier overlay is removed from the map before it is replaced.
                        if(routeOverlay != null) {
                            routeOverlay.removeFromMap();
                        }
                        routeOverlay = new WalkRouteOverlay(
                                RespondSos.this, mMapView.getMap(), walkPath,
                                walkRouteResult.getStartPos(),
                                walkRouteResult.getTargetPos());
                        routeOverlay.addToMap();
                        // zoomToSpan moves the camera so the whole walk is visible, replacing the
                        // zoom-13 view set in showRespondDetail.
                        routeOverlay.zoomToSpan();
                    } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {

                    }
                }
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

        }

        private float roundOneDecimal(float v) {
            // new BigDecimal(float) keeps the exact binary value and rounds it half-up to one
            // decimal place, e.g. 850.26 becomes 850.3.
            BigDecimal b = new BigDecimal(v);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        private String formatDistance(LatLng start, LatLng end) {
            float d = AMapUtils.calculateLineDistance(start, end);
            // The straight-line distance is in metres. Above 1000 it is shown in kilometres, e.g.
            // 1234.5 m gives 1.2345, rounded to "1.2千米"; exactly 1000 stays "1000.0米".
            if (d > 1000.0) {
                return roundOneDecimal(d / 1000) + "千米";
            }
            return roundOneDecimal(d) + "米";
        }

        /**
         * Walking route from the current position to the emergency, unlike the driving route used
         * for AEDs.
         */
        private void startWalkNavigation() {
            Poi start = new Poi(getString(R.string.my_location), getCurrentLatLng(), "");
            Poi end = new Poi(getString(R.string.accident_place), detail.getEmergency().getLatLng(), "");
            AmapNaviPage.getInstance().showRouteActivity(RespondSos.this,
                    new AmapNaviParams(start, null, end, AmapNaviType.WALK), null);
        }
    }
}

/*
 * Contract for a rescuer map screen: a presenter pushes a count, helper coordinates as strings,
 * and the rescuer's position together with a phone number.
 */
package com.norvefen.smartaed.sos.view.contract;

import com.amap.api.maps.model.LatLng;
import com.norvefen.smartaed.sos.presenter.RescuerPresenter;

import java.util.List;

import com.norvefen.androidbase.view.mvp.BaseView;

public interface RescuerView extends BaseView<RescuerPresenter> {
    void showCount(String count);
    void showHelperPoints(List<String> coordinateList);
    void showRescuerLocation(LatLng latLng, String phone);
}

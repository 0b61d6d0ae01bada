/*
 * Lets the user pick a site by drilling down from city to district to site, while a one-shot
 * device location preselects the user's city. onStart launches the location fix and the city
 * request together, and cityCode, filled by the location callback, is the state they share.
 * loadDistricts and loadSites are called with the ids the user picks, and onStop tears the
 * location client down.
 */
package com.norvefen.smartaed.admin.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import rx.Subscriber;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norvefen.smartaed.admin.data.model.remote.Region;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.smartaed.admin.data.source.rest.ServiceAPI;
import com.norvefen.smartaed.admin.view.contract.RegionSiteView;
import com.norvefen.smartaed.commons.data.model.ApiResponse;
import com.norvefen.smartaed.commons.util.ApiClient;
import com.norvefen.smartaed.commons.view.ErrorHandlingPresenter;

import java.util.List;

public class SiteSelectionPresenter extends ErrorHandlingPresenter<RegionSiteView> implements AMapLocationListener{
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    private ServiceAPI service = ApiClient.createService(ServiceAPI.class);
    /**
     * Null until a successful fix. It is not cleared in onStop or startLocation, so after a
     * restart the city list can select the previous code before the new fix replaces it.
     */
    private String cityCode;
    
    public SiteSelectionPresenter(Context context, RegionSiteView view) {
        super(context, view);
    }

    /**
     * The fix and the city request run at the same time. Whichever finishes second calls
     * selectCity(cityCode), so the view always gets the code after the list in either order.
     */
    @Override
    public void onStart() {
        super.onStart();
        startLocation();
        loadCities();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocation();
    }

    public void loadCities() {
        service.getCity()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ApiResponse<List<Region>>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }

                    public void handleResult(ApiResponse<List<Region>> response) {
                        if (response.isOk()) {
                            view.showRegions(response.getData());
                            // Skipped while no fix has arrived; onLocationChanged then selects the
                            // city itself once it does.
                            if(!TextUtils.isEmpty(cityCode)){
                                view.selectCity(cityCode);
                            }
                        }
                    }
                });
    }

    /**
     * Called with a city id from the shown regions, and fills the child list. As with loadCities
     * and loadSites, no loading state is shown and a rejected reply is ignored without a message.
     */
    public void loadDistricts(int cityId) {
        service.getDistrict(cityId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ApiResponse<List<Region>>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }

                    public void handleResult(ApiResponse<List<Region>> response) {
                        if (response.isOk()) {
                            view.showChildRegions(response.getData());
                        }
                    }
                });
    }

    /**
     * Takes a district id from the child regions and fills the site list.
     */
    public void loadSites(int districtId) {
        service.getSite(districtId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ApiResponse<List<Site>>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(view, e);
                    }

                    public void handleResult(ApiResponse<List<Site>> response) {
                        if (response.isOk()) {
                            view.showSites(response.getData());
                        }
                    }
                });
    }

    /**
     * Reuses the client if one exists, then sets a fresh one-shot option and this presenter as
     * listener before starting, so each call starts a new single fix.
     */
    public void startLocation(){
        //初始化client
        if(null == locationClient){
            locationClient = new AMapLocationClient(context.getApplicationContext());
        }

        AMapLocationClientOption option = new AMapLocationClientOption();
        //只定位一次
        option.setOnceLocation(true);
        //返回地址信息
        option.setNeedAddress(true);
        //关闭缓存机制
        option.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        //设置定位回调监听
        locationClient.setLocationListener(this);

        //启动定位
        locationClient.startLocation();

        // showLocationFailed follows only a failed fix. A successful fix calls showCity and
        // selectCity instead.
        view.showLocating();
    }

    private void stopLocation() {
        if(locationClient != null){
            locationClient.stopLocation();
            // onDestroy releases the client, so the field is cleared and the next startLocation
            // builds a new one.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location produces no view call, so the view stays in its locating state.
        if (null != aMapLocation) {
            // AMap reports a successful fix with error code 0; any other code is a failure.
            if (aMapLocation.getErrorCode() == 0) {
                view.showCity(aMapLocation.getCity());
                // Storing the code before selectCity lets a city list that arrives later select it
                // too; if the list is already shown, this call selects the city directly.
                cityCode = aMapLocation.getCityCode();
                view.selectCity(cityCode);
            } else {
                //定位失败时，输出错误码和错误信息
                Log.e("SiteSelectionPresenter", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                view.showLocationFailed();
            }
        }

    }
}

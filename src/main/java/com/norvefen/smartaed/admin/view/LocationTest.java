/*
 * Activity that logs device location. On creation it picks the first enabled provider in the order
 * GPS, network, passive. It then logs the last known fix and registers a listener for updates at
 * least 3000 ms and 10 m apart, logging each one until onDestroy unregisters it. With no enabled
 * provider, or with neither location permission granted, nothing is read and no listener is
 * registered.
 */
package com.norvefen.smartaed.admin.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.List;

public class LocationTest extends AppCompatActivity {

    private LocationManager locationManager;
    /**
     * Stays null when no provider is enabled.
     */
    private String provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取系统 LocationManager 服务
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 获取可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // Earlier checks win, so GPS is used whenever it is enabled, even if network is too.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 获取 GPS 信息
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 获取网络协议信息
            provider = LocationManager.NETWORK_PROVIDER;
        }
        else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            // 被动获取位置信息
            provider = LocationManager.PASSIVE_PROVIDER;
        } else {
            // Leaves the Activity with no content and no listener registered.
            return;
        }
        // Either fine or coarse permission suffices; this code only checks and never asks for one.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // 获取 Location
            Location location = locationManager.getLastKnownLocation(provider);
            // getLastKnownLocation returns null when the provider has no cached fix.
            if (location != null) {
                logLocation(location);
            }
            // 绑定监听，有4个参数
            // 参数1位提供器，参数2为监听的时间间隔（单位：毫秒），参数3为距离间隔（单位：米），参数4位监听（接受距离变化）
            locationManager.requestLocationUpdates(provider, 3000, 10, locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates so the listener no longer receives fixes after the Activity is gone.
        locationManager.removeUpdates(locationListener);
    }

    // 设置监听器，当location 改变时会自动执行
    LocationListener locationListener = new LocationListener() {
        // Each fix that passes the time and distance thresholds is logged.
        @Override
        public void onLocationChanged(Location location) {
            logLocation(location);
        }

        // Status, enable and disable callbacks are ignored; only location fixes are acted on.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    private void logLocation(Location location) {
        // Logs the Location's string form under the tag LocationTest.
        Log.d("LocationTest", "location: " + location);
    }

}

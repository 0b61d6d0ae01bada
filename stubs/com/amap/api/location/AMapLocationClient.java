// Stand-in for the AMap class com.amap.api.location.AMapLocationClient, written for this project so it can run on a desktop JVM.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Takes its fixes from android's LocationManager. startLocation picks the first enabled provider
 * of gps, network and passive; without ACCESS_FINE_LOCATION / ACCESS_COARSE_LOCATION, or with no
 * provider enabled, it reports an AMapLocation with a non-zero error code instead. Otherwise it
 * delivers the provider's last known location (if any) and then every update the provider
 * reports, until stopLocation, or until the first delivered fix when the option asks for one
 * fix only. Everything is delivered on the main looper. City and city code are read from the
 * fix's extras, keys "city" and "citycode".
 */
public class AMapLocationClient {

    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_CITY_CODE = "citycode";

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationManager locationManager;
    private LocationListener systemListener;
    /** Bumped on every start and stop, so posted deliveries from an older run are dropped. */
    private int run;

    public AMapLocationClient(Context context) {
        if (context == null) throw new IllegalArgumentException("context must not be null");
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final int thisRun = ++run;

        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fail(thisRun, AMapLocation.ERROR_CODE_NO_PERMISSION,
                    "location permission missing: ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is required");
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String chosen = null;
        if (locationManager != null) {
            for (String candidate : PROVIDERS) {
                if (isEnabled(candidate)) {
                    chosen = candidate;
                    break;
                }
            }
        }
        if (chosen == null) {
            fail(thisRun, AMapLocation.ERROR_CODE_NO_PROVIDER,
                    "no location provider enabled (gps, network, passive)");
            return;
        }
        final Location last;
        try {
            last = locationManager.getLastKnownLocation(chosen);
            systemListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliverFix(thisRun, location);
                }
            };
            // Updates arrive as often as the chosen provider reports them, with zero minimum time
            // and distance, while the AMap SDK locates again on the option's interval, two seconds
            // by default.
            locationManager.requestLocationUpdates(chosen, 0L, 0f, systemListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            systemListener = null;
            fail(thisRun, AMapLocation.ERROR_CODE_SECURITY,
                    "location request refused: " + e.getMessage());
            return;
        }
        if (last != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliverFix(thisRun, last);
                }
            });
        }
    }

    public void stopLocation() {
        run++;
        if (locationManager != null && systemListener != null) {
            locationManager.removeUpdates(systemListener);
        }
        systemListener = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean hasPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isEnabled(String candidate) {
        try {
            return locationManager.isProviderEnabled(candidate);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void deliverFix(int forRun, Location location) {
        if (forRun != run || location == null) return;
        // Coordinates are copied as the Android provider gives them, in WGS-84, while the AMap SDK
        // reports GCJ-02 coordinates for fixes in mainland China.
        AMapLocation result = new AMapLocation(location);
        result.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        result.setErrorInfo("success");
        if (option.isNeedAddress()) {
            Bundle extras = location.getExtras();
            if (extras != null) {
                // City and city code come only from the fix's extras, so an ordinary provider fix
                // leaves them empty, while the AMap SDK fills them by reverse geocoding.
                result.setCity(extras.getString(EXTRA_CITY, ""));
                result.setCityCode(extras.getString(EXTRA_CITY_CODE, ""));
            }
        }
        AMapLocationListener target = listener;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (target != null) {
            target.onLocationChanged(result);
        }
    }

    /** Posts a failure report; the run ends (nothing is listened to). */
    private void fail(final int forRun, int code, String info) {
        final AMapLocation result = new AMapLocation("");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (forRun != run) return;
                AMapLocationListener target = listener;
                if (target != null) {
                    target.onLocationChanged(result);
                }
            }
        });
    }
}

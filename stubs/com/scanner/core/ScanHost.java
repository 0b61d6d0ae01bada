// Stand-in for the host interface of a QR scanner library (com.scanner.core): the screen that
// owns the camera, the crop rect and the handler, and receives decoded results.
package com.scanner.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

import com.scanner.core.camera.CameraManager;

public interface ScanHost {

    Handler getHandler();

    /** Part of the frame to decode, in camera pixels (portrait orientation); null for all. */
    Rect getCropRect();

    CameraManager getCameraManager();

    /** Called on the main thread with each decoded result. */
    void handleDecode(ScanResult result, Bundle bundle);
}

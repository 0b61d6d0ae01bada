/*
 * Hosts a camera preview and returns the text of the first successfully decoded code to the
 * calling activity. onResume creates a fresh CameraManager and opens the camera at once if the
 * preview surface already exists; otherwise it waits for surfaceCreated. initCamera opens the
 * driver, creates the CaptureHandler and maps the on-screen crop box into camera-resolution
 * coordinates. The CaptureHandler reads the handler, crop rect and manager back through the
 * ScanHost getters and reports results to handleDecode. onPause stops the handler and closes the
 * driver, so every pause/resume cycle reopens the camera from scratch.
 */
package com.norvefen.smartaed.admin.view.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scanner.core.ScanHost;
import com.scanner.core.ScanResult;
import com.scanner.core.camera.CameraManager;
import com.scanner.core.decode.CaptureHandler;
import com.norvefen.androidbase.view.ToolbarActivity;
import com.norvefen.smartaed.admin.R;

import java.io.IOException;

public class QRScan extends ToolbarActivity implements SurfaceHolder.Callback, ScanHost {

	@BindView(R.id.capture_preview)
	SurfaceView scanPreview;
	/**
	 * scanContainer and scanCropView are only measured, in calculateFramingRect, to place the crop
	 * box relative to the whole preview area.
	 */
	@BindView(R.id.capture_container)
	RelativeLayout scanContainer;
	@BindView(R.id.capture_crop_view)
	RelativeLayout scanCropView;
	@BindView(R.id.capture_scan_line)
	ImageView scanLine;

	/**
	 * Replaced on every onResume; the instance from before a pause is closed and dropped.
	 */
	private CameraManager cameraManager;
	/**
	 * Null from onResume until initCamera succeeds, and again after onPause.
	 */
	private CaptureHandler captureHandler;
	/**
	 * Null until calculateFramingRect first runs; after that it keeps its last value across
	 * pauses.
	 */
	private Rect framingRect = null;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
	 * opening the camera now and waiting for the callback.
	 */
	private boolean hasSurface = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(Color.TRANSPARENT);
		// Slides the scan line from the top of its parent down by 90% of the parent's height over
		// 4.5 s, then jumps back to the top and repeats forever (a repeat count of -1 means
		// infinite).
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
		mAnimation.setDuration(4500);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(mAnimation);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_qr_scan;
	}

	@Override
	public boolean isStatusBarPaddingEnabled() {
		return true;
	}

	@Override
	public int getNavigationIconRes() {
		return R.drawable.ic_arrow_back_white_24dp;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new manager on every resume, because onPause closes the driver. The handler is cleared
		// so initCamera builds a fresh one.
		cameraManager = new CameraManager(getApplication());
		captureHandler = null;
		
		if (hasSurface) {
			initCamera(scanPreview.getHolder());
		} else {
			// surfaceCreated will call initCamera once the surface is ready.
			scanPreview.getHolder().addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		// Runs on every pause, including when openDriver never succeeded.
		cameraManager.closeDriver();
		// The callback is removed only while no surface exists, which matches the case where
		// onResume added it. When a surface exists it stays registered so surfaceDestroyed can
		// still clear hasSurface.
		if (!hasSurface) {
			scanPreview.getHolder().removeCallback(this);
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Stops a second open, for example when surfaceCreated arrives after onResume has already
		// opened the camera.
		if (cameraManager.isOpen()) {
			Log.w("QRScan", "initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// onResume clears the handler, so one handler is created per resume. The 768 is passed
			// through unchanged.
			if (captureHandler == null) {
				captureHandler = new CaptureHandler(this, cameraManager, 768);
			}
			// Reached only if openDriver returned without throwing, and it reads the manager's
			// resolution.
			calculateFramingRect();
		} catch (IOException ioe) {
			Log.w("QRScan", ioe);
			showCameraError();
		} catch (RuntimeException e) {
			Log.w("QRScan", "Unexpected error initializing camera", e);
			showCameraError();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Repeated surfaceCreated calls are ignored while a surface is already recorded.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Scales the crop view's box from container pixels to camera pixels. Example: resolution
	 * (1920, 1080) gives screenWidth 1080 and screenHeight 1920. A 720×1280 container with the
	 * crop at left 160, top 300, size 400×400 gives x=160*1080/720=240, y=300*1920/1280=450,
	 * width=600 and height=600, so the Rect is (240, 450, 840, 1050). If the container reports
	 * width or height 0, the integer division throws ArithmeticException, which initCamera shows
	 * as a camera error.
	 */
	private void calculateFramingRect() {
	    // the camera resolution is landscape, so its y is the preview width
	    int screenWidth = cameraManager.getResolution().y;
	    int screenHeight = cameraManager.getResolution().x;

	    int[] location = new int[2];
	    scanCropView.getLocationInWindow(location);
	    int cropLeft = location[0];
	    // getLocationInWindow counts the status bar, so its height is removed from the window y.
	    int cropTop = location[1] - getStatusBarHeight();

	    int cropWidth = scanCropView.getWidth();
	    int cropHeight = scanCropView.getHeight();

	    int containerWidth = scanContainer.getWidth();
	    int containerHeight = scanContainer.getHeight();

	    // Multiplying before dividing keeps integer precision; each result is then truncated
	    // toward zero.
	    int x = cropLeft * screenWidth / containerWidth;
	    int y = cropTop * screenHeight / containerHeight;

	    int width = cropWidth * screenWidth / containerWidth;
	    int height = cropHeight * screenHeight / containerHeight;

	    framingRect = new Rect(x, y, x + width, y + height);
	}

	@Override
	public Handler getHandler() {
		// Null between onPause and the next successful initCamera.
		return captureHandler;
	}

	@Override
	public Rect getCropRect() {
		return framingRect;
	}

	@Override
	public CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public void handleDecode(ScanResult result, Bundle bundle) {
		String codeId = result.getText();
		// Null or empty text shows a toast and requests a new preview 300 ms later, so the
		// activity keeps scanning instead of returning.
		if (TextUtils.isEmpty(codeId)) {
			showToast("扫描失败");
			this.restartPreviewDelayed(300);
			return;
		}
		
		Log.d("QRScan", "handleDecode: " + codeId);
		Intent intent = new Intent();
		// The caller reads the decoded text from the "scan_result" extra.
		intent.putExtra("scan_result", codeId);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage("相机打开出错，请稍后重试");
		// Both the button and cancelling the dialog finish the activity, so it never stays open
		// without a working camera.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		builder.show();
	}

	public void restartPreviewDelayed(long delayMS) {
		// Does nothing while no handler exists, such as after onPause.
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(CaptureHandler.RESTART_PREVIEW, delayMS);
		}
	}
}

// Stand-in for the capture handler of a QR scanner library (com.scanner.core.decode).
// It runs on the main thread, takes frames from the CameraManager, has them decoded by ZXing on
// one background thread and hands each result to the ScanHost.
package com.scanner.core.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.scanner.core.ScanHost;
import com.scanner.core.ScanResult;
import com.scanner.core.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class CaptureHandler extends Handler {

    /** Decode mode flag: QR codes. */
    public static final int MODE_QR_CODE = 256;
    /** Decode mode flag: one-dimensional codes. */
    public static final int MODE_ONE_D = 512;

    /** Message: restart the preview and decode the next frame. */
    public static final int RESTART_PREVIEW = 268963849;

    /** Bundle key: the name of the ZXing BarcodeFormat of the result. */
    public static final String EXTRA_BARCODE_FORMAT = "barcode_format";
    /** Bundle key: decode time of the successful frame, in milliseconds. */
    public static final String EXTRA_DECODE_TIME_MS = "decode_time_ms";

    private static final int REQUEST_DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    /** Wait before the next frame after one without a code. */
    private static final long RETRY_DELAY_MS = 200;

    private static final String TAG = "CaptureHandler";

    private final ScanHost host;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final ExecutorService decodeThread;
    private volatile boolean quit;
    private boolean decoding;

    public CaptureHandler(ScanHost host, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.host = host;
        this.cameraManager = cameraManager;
        reader.setHints(hints(decodeMode));
        decodeThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "scanner-decode");
                t.setDaemon(true);
                return t;
            }
        });
        cameraManager.startPreview();
        // posted, so the host can finish its setup (crop rect) before the first frame is taken
        sendEmptyMessage(REQUEST_DECODE);
    }

    @Override
    public void handleMessage(Message msg) {
        if (quit) {
            return;
        }
        switch (msg.what) {
            case RESTART_PREVIEW:
                if (!cameraManager.isPreviewing()) {
                    cameraManager.startPreview();
                }
                requestDecode();
                break;
            case REQUEST_DECODE:
                requestDecode();
                break;
            case DECODE_SUCCEEDED:
                decoding = false;
                Result result = (Result) msg.obj;
                host.handleDecode(new ScanResult(result.getText()), msg.getData());
                break;
            case DECODE_FAILED:
                decoding = false;
                sendEmptyMessageDelayed(REQUEST_DECODE, RETRY_DELAY_MS);
                break;
            default:
                break;
        }
    }

    /** Stops decoding: ends the decode thread and drops pending messages. Nothing more reaches the host. */
    public void quit() {
        quit = true;
        cameraManager.stopPreview();
        decodeThread.shutdownNow();
        try {
            decodeThread.awaitTermination(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeCallbacksAndMessages(null);
    }

    /** Takes the current frame, cut to the host's crop rect, to the decode thread. */
    private void requestDecode() {
        removeMessages(REQUEST_DECODE);
        if (decoding) {
            return;
        }
        final LuminanceSource source = cameraManager.buildLuminanceSource(host.getCropRect());
        if (source == null) {
            // no frame yet (camera closed or not previewing): try again later
            sendEmptyMessageDelayed(REQUEST_DECODE, RETRY_DELAY_MS);
            return;
        }
        decoding = true;
        decodeThread.execute(new Runnable() {
            @Override
            public void run() {
                decode(source);
            }
        });
    }

    /** Runs on the decode thread. */
    private void decode(LuminanceSource source) {
        long start = System.nanoTime();
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (quit) {
            return;
        }
        if (result != null) {
            long ms = (System.nanoTime() - start) / 1000000L;
            Log.d(TAG, "decoded " + result.getBarcodeFormat() + " in " + ms + " ms");
            Message message = obtainMessage(DECODE_SUCCEEDED, result);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_BARCODE_FORMAT, result.getBarcodeFormat().name());
            bundle.putLong(EXTRA_DECODE_TIME_MS, ms);
            message.setData(bundle);
            message.sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    private static Map<DecodeHintType, Object> hints(int decodeMode) {
        List<BarcodeFormat> formats = new ArrayList<>();
        if ((decodeMode & MODE_QR_CODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if ((decodeMode & MODE_ONE_D) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
                    BarcodeFormat.CODABAR, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));
        }
        if (formats.isEmpty()) {
            throw new IllegalArgumentException("decode mode " + decodeMode
                    + " selects no format (256 = QR code, 512 = one-dimensional)");
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // a still picture is decoded again and again, so a slower, more thorough pass is affordable
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }
}

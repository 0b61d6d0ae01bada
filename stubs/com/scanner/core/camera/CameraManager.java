// Stand-in for the camera manager of a QR scanner library (com.scanner.core.camera).
// There is no camera here: the "camera" shows a still picture named by the Java system
// property "scanner.picture" (a file path), read with javax.imageio. Its frames are the
// picture's luminance (like the Y plane of a preview frame), turned landscape if the picture
// is portrait, as a back camera's sensor delivers them.
package com.scanner.core.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraManager {

    /** System property naming the picture file the camera shows. */
    public static final String PICTURE_PROPERTY = "scanner.picture";

    private static final String TAG = "CameraManager";

    /** Luminance of the landscape frame, row by row; null while closed. */
    private byte[] frame;
    private int width;
    private int height;
    private boolean previewing;

    public CameraManager(Context context) {
    }

    /** Opens the camera: reads the picture named by {@link #PICTURE_PROPERTY}. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            throw new IOException("no camera: system property " + PICTURE_PROPERTY + " is not set");
        }
        BufferedImage picture;
        try {
            picture = ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new IOException("cannot read camera picture " + path, e);
        }
        if (picture == null) {
            throw new IOException("camera picture " + path + " is not in a readable image format");
        }
        int pw = picture.getWidth();
        int ph = picture.getHeight();
        int[] argb = picture.getRGB(0, 0, pw, ph, null, 0, pw);
        boolean portrait = ph > pw;
        int w = portrait ? ph : pw;
        int h = portrait ? pw : ph;
        byte[] luma = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // a portrait picture is turned a quarter counter-clockwise:
                // frame (x, y) shows picture (pw - 1 - y, x)
                int pixel = portrait ? argb[x * pw + (pw - 1 - y)] : argb[y * pw + x];
                luma[y * w + x] = (byte) luminance(pixel);
            }
        }
        frame = luma;
        width = w;
        height = h;
        previewing = false;
        Log.i(TAG, "opened " + path + " (" + pw + "x" + ph + "), frames " + w + "x" + h);
    }

    public synchronized void closeDriver() {
        frame = null;
        previewing = false;
    }

    public synchronized boolean isOpen() {
        return frame != null;
    }

    /** The camera resolution, landscape (x is the larger side); null while closed. */
    public synchronized Point getResolution() {
        return frame == null ? null : new Point(width, height);
    }

    /** Starts giving frames. Does nothing while closed. */
    public synchronized void startPreview() {
        previewing = frame != null;
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /**
     * The part of the current frame inside the rect, turned upright (portrait, a quarter
     * clockwise from the landscape frame). The rect is in portrait camera pixels: x runs across
     * getResolution().y, y across getResolution().x. It is clipped to the frame; null or a rect
     * outside the frame means the whole frame. Null unless previewing.
     */
    public synchronized LuminanceSource buildLuminanceSource(Rect rect) {
        if (!previewing) {
            return null;
        }
        int portraitWidth = height;
        int portraitHeight = width;
        Rect crop = new Rect(0, 0, portraitWidth, portraitHeight);
        if (rect != null && !crop.intersect(rect)) {
            Log.w(TAG, "crop rect " + rect + " is outside the frame; using the whole frame");
            crop.set(0, 0, portraitWidth, portraitHeight);
        }
        int cw = crop.width();
        int ch = crop.height();
        byte[] out = new byte[cw * ch];
        for (int y = 0; y < ch; y++) {
            int py = crop.top + y;
            for (int x = 0; x < cw; x++) {
                int px = crop.left + x;
                // portrait (px, py) shows frame (py, height - 1 - px)
                out[y * cw + x] = frame[(height - 1 - px) * width + py];
            }
        }
        return new PlanarYUVLuminanceSource(out, cw, ch, 0, 0, cw, ch, false);
    }

    /** Luminance 0..255 of an ARGB pixel, transparent parts taken as white. */
    private static int luminance(int argb) {
        int a = (argb >>> 24) & 0xff;
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        int lum = (r * 299 + g * 587 + b * 114) / 1000;
        return (lum * a + 255 * (255 - a)) / 255;
    }
}

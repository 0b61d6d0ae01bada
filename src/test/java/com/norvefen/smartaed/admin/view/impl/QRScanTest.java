/*
 * Tests the QR scanning screen against a still camera picture written to a temporary PNG. One test
 * starts a scan from a web page through the bridge's QRScan handler and expects the decoded text
 * back as resultStr. The other checks how the crop view maps to camera pixels, and that an empty
 * decode shows a failure toast and leaves a handler message pending. The fixed
 * w360dp-h640dp-xxhdpi screen gives the 1080x1920 pixel sizes that the crop arithmetic depends on.
 */
package com.norvefen.smartaed.admin.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvefen.smartaed.admin.Host;
import com.norvefen.smartaed.commons.view.web.AEDWebViewActivity;
import com.scanner.core.ScanResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import wendu.webviewjavascriptbridge.WVJBWebView;

@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class QRScanTest extends Host {

    /** A still picture for the camera: a QR code of the text (none for null) in a 1280x720 frame. */
    private void picture(String text) throws Exception {
        // A dash is encoded when text is null only so the encoder has content. Nothing is drawn in
        // that case, because a dark pixel also requires a non-null text.
        BitMatrix code = new QRCodeWriter().encode(text == null ? "-" : text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(1280, 720, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 1280; x++) {
            for (int y = 0; y < 720; y++) {
                // The 300x300 code sits in the centre of the frame: (1280-300)/2 = 490 and
                // (720-300)/2 = 210.
                boolean dark = text != null && x >= 490 && x < 790 && y >= 210 && y < 510 && code.get(x - 490, y - 210);
                image.setRGB(x, y, dark ? 0 : 0xffffff);
            }
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The path is published as the scanner.picture system property. Both tests call this
        // method before opening the scanning screen.
        System.setProperty("scanner.picture", file.getPath());
    }

    @Test
    public void theBridgeScanReturnsTheDecodedTextToThePage() throws Exception {
        picture("AED:R001");
        open(new Intent(app().getPackageName() + ".action.START_ACTIVITY").addCategory("com.norvefen.browser")
                .putExtra("url", "http://server.example:1133/Home/Index"));
        final List<Object> answers = new ArrayList<>();
        ((WVJBWebView) find("webView")).callHandlerFromPage("QRScan", null, new WVJBWebView.WVJBResponseCallback<Object>() {
            @Override
            public void onResult(Object result) {
                answers.add(result.toString());
            }
        });
        settle();
        // The answer may arrive after settle() returns, so the test waits until it is in the list.
        until(() -> !answers.isEmpty());
        assertEquals("[{\"resultStr\":\"AED:R001\"}]", answers.toString());
        assertTrue(top() instanceof AEDWebViewActivity);
    }

    @Test
    public void cropRectMapsTheCropViewToCameraPixelsAndAnEmptyDecodeReArms() throws Exception {
        picture(null);
        // The expected rect is 480 camera pixels on each side: right edge 120+480 = 600, bottom
        // edge 352+480 = 832.
        QRScan scan = (QRScan) open(new Intent(app(), QRScan.class));
        // container 1080x1920 px, crop view 720 px at (180, 600) less the 72 px status bar, camera
        // 1280x720 turned upright: x 180*720/1080, y 528*1280/1920, sides 720*720/1080, 720*1280/1920
        assertEquals(new Rect(120, 352, 600, 832), scan.getCropRect());

        // An empty decoded string counts as a failure: a toast is shown and the message id checked
        // below is left pending on the scan's handler.
        scan.handleDecode(new ScanResult(""), null);
        assertEquals("扫描失败", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.getHandler().hasMessages(268963849));
    }
}

/*
 * Computes MD5 hex digests and a short request signature built from a phone number, a timestamp
 * and a nonce.
 */
package com.norvefen.smartaed.commons.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static final String TAG = Md5Utils.class.getSimpleName();

    public static String buildSign(String phone, long timestamp, String nonce) {
        // A null or empty phone or nonce gives null. A phone shorter than 7 characters, or a
        // timestamp or nonce shorter than 4, throws StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(nonce)) return null;
        String timestampText = String.valueOf(timestamp);
        // Joins the phone from index 7 on, the last four timestamp digits, the last four nonce
        // characters and a fixed suffix. It then keeps hex characters 24 to 31, which are the
        // final 8 of the 32.
        StringBuilder md5 = new StringBuilder(phone.substring(7));
        md5.append(timestampText.substring(timestampText.length() - 4));
        md5.append(nonce.substring(nonce.length() - 4));
        md5.append("yuel");
        return md5(md5.toString()).substring(24);
    }

    public static String md5(String sign) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(sign.getBytes());
            byte b[] = md5.digest();
            StringBuilder buf = new StringBuilder();
            for (byte value : b) {
                int i = value & 0xFF;
                // Pads small bytes so each byte gives exactly two characters; for example, 0x0a
                // becomes "0a".
                if (i < 0x10) {
                    buf.append("0" + Integer.toHexString(i));
                } else {
                    buf.append(Integer.toHexString(i));
                }
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

}

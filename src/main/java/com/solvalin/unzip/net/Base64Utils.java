/*
 * Groups string helpers for signing, Base64 decoding and URL encoding. encodeToString signs data
 * with HMAC-SHA1 through hmacSHA1 and returns the access key and URL-safe Base64 signature joined
 * by a colon. The other methods decode URL-safe Base64 or percent-encode and decode text as UTF-8.
 * Each method catches its own exceptions and returns an empty string when it fails.
 */
package com.solvalin.unzip.net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能描述：Base64算法编码
 */

public class Base64Utils {
    private static final String MAC_NAME = "HmacSHA1";
    private static final String ENCODING = "UTF-8";
    private static String accessKey = "";
    private static String secretKey = "";

    /**
     * The parameters shadow the static accessKey and secretKey fields, so the values passed in are
     * the ones used.
     */
    public static String encodeToString(String data, String accessKey, String secretKey) {
        String sign = "";
        try {
            byte[] sign_bytes = hmacSHA1(data, secretKey);
            // Flags give URL-safe characters with no line breaks and no trailing '=' padding. Any
            // failure falls through to the empty sign.
            return accessKey + ":" + Base64.encodeToString(sign_bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    public static String decodeToString(String encodesecretKey) {
        String decodestr = "";
        try {
            // The decoded bytes become a String in the platform default charset. A null input
            // throws NullPointerException, which this catch does not handle.
            decodestr = new String(Base64.decode(encodesecretKey.getBytes(ENCODING), Base64.URL_SAFE));


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodestr;
    }

    /**
     * The key text, as UTF-8 bytes, is the HMAC key, and the data is signed as UTF-8 bytes. The
     * result is always 20 bytes for SHA-1.
     */
    private static byte[] hmacSHA1(String data, String key) throws Exception {
        byte[] keyBytes = key.getBytes(ENCODING);

        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(signingKey);
        return mac.doFinal(data.getBytes(ENCODING));
    }

    public static String URLDecoderString(String encodedURLStr) {
        String preString = "";
        // Null input yields an empty string rather than null, as does an encoding failure.
        if (encodedURLStr != null) {
            try {
                preString = URLDecoder.decode(encodedURLStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return preString;
    }

    public static String getURLEncoderString(String preURLStr) {
        String encodedURLStr = "";
        // URLEncoder writes spaces as '+', not "%20".
        if (preURLStr != null) {
            try {
                encodedURLStr = URLEncoder.encode(preURLStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return encodedURLStr;
    }

}

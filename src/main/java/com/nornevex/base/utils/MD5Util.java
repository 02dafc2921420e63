/*
 * Turns a string, optionally salted, or raw bytes into a lowercase hex MD5 digest. The string
 * forms feed the byte form, which passes the digest to byte2Hex.
 */
package com.nornevex.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static String encode(@NonNull String encodeStr, String salt) {
        if (TextUtils.isEmpty(encodeStr)) return "";
        // The salt is appended after the input, and getBytes uses the platform default charset.
        // Empty or null input returns "" even when a salt is given.
        return encode((encodeStr + salt).getBytes());
    }

    public static String encode(@NonNull String encodeStr) {
        if (!TextUtils.isEmpty(encodeStr))
            return encode(encodeStr, "");
        return "";
    }

    /**
     * MD5 digest of the bytes as a hex string
     */
    public static String encode(@NonNull byte[] bytes) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(bytes);
            return byte2Hex(algorithm.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if the MD5 algorithm is unavailable.
        return "";
    }

    /**
     * 二进制转十六进制
     * bytes转换成hexString
     */
    public static String byte2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(0xFF & aByte);

            // Pads single digits: 0x0a gives "a" and is written "0a", so every byte takes two
            // characters and an MD5 digest becomes 32.
            if (hex.length() == 1) {
                sb.append("0").append(hex);
            } else {
                sb.append(hex);
            }
        }

        return sb.toString();
    }
}

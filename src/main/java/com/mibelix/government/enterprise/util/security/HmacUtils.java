/*
 * Computes HMAC-SHA256 through javax.crypto.Mac and hex-encodes the result. A new Mac is created
 * for each call, so calls share no state. toHex is package-private and also serves Sha1.
 */
package com.mibelix.government.enterprise.util.security;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC 签名
 */
public class HmacUtils {

    private static final String HMAC_SHA256 = "HmacSHA256";

    /**
     * @return HMAC-SHA256(secret, message) 的小写十六进制文本，两者都按 UTF-8 取字节
     */
    public static String hmacSha256Hex(String secret, String message) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), HMAC_SHA256));
        return toHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Each byte becomes exactly two digits. The & 0xff maps signed bytes to 0..255, so byte -1
     * becomes 255 and prints as "ff", and 10 prints as "0a".
     */
    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}

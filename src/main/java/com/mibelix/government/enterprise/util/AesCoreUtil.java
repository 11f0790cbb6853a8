/*
 * Turns the Base64 data text of an API reply into plain UTF-8 text with one fixed cipher setup.
 * Key and IV are fitted to 16 bytes by the private helper, and any failure is reported as null
 * instead of being thrown.
 */
package com.mibelix.government.enterprise.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口返回 data 的 AES 解密：AES/CBC/PKCS5Padding，密文为 Base64 文本；
 * 密钥与向量取文本的 UTF-8 字节，截取或补零到16字节
 */
public class AesCoreUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * @return 解密后的文本（JSON），失败时为 null
     */
    public static String aesDecrypt(String key, String data, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Because to16Bytes always yields 16 bytes, this is AES-128 whatever the length of the
            // key text; a null key or IV throws inside the try and also ends as null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(to16Bytes(key), "AES"),
                    new IvParameterSpec(to16Bytes(iv)));
            // Malformed Base64, or a wrong key or IV (usually seen here as a padding error), is
            // caught below.
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] to16Bytes(String text) {
        // copyOf truncates or zero-fills: 20 bytes of text keep only the first 16, and a
        // multi-byte character can be cut in the middle.
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), 16);
    }
}

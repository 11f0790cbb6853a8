/*
 * Hashes the given bytes with a new MessageDigest for each call and hex-encodes the 20-byte result
 * through HmacUtils.toHex.
 */
package com.mibelix.government.enterprise.util.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要
 */
public class Sha1 {

    /**
     * @return 摘要的小写十六进制文本（40位）
     */
    public String getDigestOfString(byte[] input) {
        try {
            return HmacUtils.toHex(MessageDigest.getInstance("SHA-1").digest(input));
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}

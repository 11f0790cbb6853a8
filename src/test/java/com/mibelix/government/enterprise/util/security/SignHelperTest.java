/*
 * Checks SecurityUtils.getSign against a signature computed here. The expected message leaves out
 * the empty and null values and the SIGN and app_id keys, sorts the remaining keys by character
 * code and joins them as key=value with &. It then signs that message with HMAC-SHA256 under the
 * secret text and writes the result in lower-case hex.
 */
package com.mibelix.government.enterprise.util.security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The request signature the presenters send, as SecurityUtils.getSign makes it through SignHelper. */
public class SignHelperTest {

    @Test
    public void signsSortedNonEmptyPairsWithoutSignAndAppId() throws Exception {
        Map<String, String> kv = new HashMap<>();
        kv.put("orderId", "1024");
        kv.put("appKey", "k");
        kv.put("Zone", "z");
        kv.put("content", "");
        kv.put("memo", null);
        kv.put("SIGN", "old");
        kv.put("app_id", "a");
        // "Zone" comes first because upper-case letters sort before lower-case ones.
        assertEquals(hmacHex("YOUR_SIGN_SECRET", "Zone=z&appKey=k&orderId=1024"), SecurityUtils.getSign(kv));
    }

    private static String hmacHex(String secret, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
            // Each byte becomes two lower-case hex digits, high nibble first, so a leading zero is
            // kept.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}

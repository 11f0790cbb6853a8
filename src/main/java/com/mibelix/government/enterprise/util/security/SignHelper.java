/*
 * Turns a parameter map into a canonical query-like string and signs it with
 * HmacUtils.hmacSha256Hex. buildSignMessage sorts the keys, drops empty values and the sign and
 * APP_ID keys, and joins the rest through SignMessageBuilder. sign then hashes that string with
 * the secret.
 */
package com.mibelix.government.enterprise.util.security;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class SignHelper {
    private static class SignMessageBuilder {
        private List<String> kv = new LinkedList<>();

        SignMessageBuilder(){
        }

        public SignMessageBuilder add(String key, String value) {
            kv.add(key + "=" + value);
            return this;
        }

        /**
         * Joins the entries with & and adds no trailing separator; an empty list yields an empty
         * string.
         */
        String build() {
            int size = kv.size();

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                builder.append(kv.get(i));
                if (i != size - 1) {
                    builder.append("&");
                }
            }
            return builder.toString();
        }
    }

    static String sign(String message, String secret) {
        String result = "";

        try {
            result = HmacUtils.hmacSha256Hex(secret, message);
        } catch (InvalidKeyException | IllegalStateException | NoSuchAlgorithmException e) {
            // On any of the caught exceptions the stack trace is printed and the empty string is
            // returned, so callers get "" instead of an exception.
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 1.对参数名进行排序
     * 2.将排序后的参数按 key=value 用 & 拼接成 stringA
     * 3.对 stringA 进行 Hmac 算法，得到 sign
     * 值为空的参数以及 sign、APP_ID 不参加签名字符拼接
     */
    static String buildSignMessage(Map<String, String> map) {
        List<String> params = new LinkedList<String>();
        params.addAll(map.keySet());
        // Uses natural String order, which is case-sensitive: {b=2, a=1, sign=x, c=""} gives
        // "a=1&b=2".
        Collections.sort(params);
        SignHelper.SignMessageBuilder stringA = new SignHelper.SignMessageBuilder();
        for (String pa : params) {
            String value = map.get(pa);
            if (!TextUtils.isEmpty(value)) {
                if (!pa.equalsIgnoreCase("sign") && !pa.equalsIgnoreCase("APP_ID")) {
                    stringA.add(pa, value);
                }

            }
        }
        return stringA.build();
    }
}

/*
 * Builds request signatures and tokens: getSign passes a key-value map to SignHelper, and getToken
 * digests the sorted non-null arguments.
 */
package com.mibelix.government.enterprise.util.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 安全工具类
 */

public class SecurityUtils {
    public static String getSign(Map<String, String> kv) {
        return SignHelper.sign(SignHelper.buildSignMessage(kv),"YOUR_SIGN_SECRET");
    }

    /**
     * 生成令牌
     */
    public static String getToken(String... kv){
        List<String> array=new ArrayList<>();
        for (String s:kv
        ) {
            if (s!=null){
                array.add(s);
            }
        }
        // Sorting makes the token independent of argument order, so getToken("b", null, "a")
        // digests the bytes of "[a, b]".
        Collections.sort(array);
        return new Sha1().getDigestOfString(array.toString().getBytes());
    }
}

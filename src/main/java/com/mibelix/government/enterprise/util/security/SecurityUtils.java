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
        String kvArray=SignHelper.buildSignMessage(kv);
       String a= SignHelper.sign(kvArray,"YOUR_SIGN_SECRET");

        return a;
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
        // Nulls are dropped and sorting makes argument order irrelevant; the hash covers the
        // list's text form, e.g. "[a, b]".
        Collections.sort(array);
        String sb=new Sha1().getDigestOfString(array.toString().getBytes());
        return sb;
    }
}

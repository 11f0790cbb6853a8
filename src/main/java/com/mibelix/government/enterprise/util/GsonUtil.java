/*
 * Wraps one shared Gson instance. The parse helpers turn bad input into null instead of throwing.
 * The JSON-shape checks parse leniently through JsonParser, and isJsonObject also accepts text
 * that only looks like an object between braces.
 */
package com.mibelix.government.enterprise.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson 封装
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one instance is shared by all calls.
     */
    private static final Gson gson = new Gson();

    /**
     * @return 解析结果，json 为空或格式不对时为 null
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            // Empty text also yields null from Gson, and a syntax or type mismatch lands in the
            // catch.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 数组文本解析为列表，为空或格式不对时为 null
     */
    public static <T> ArrayList<T> parseToArrayList(String jsonArray, Class<T> cls) {
        if (jsonArray == null) {
            return null;
        }
        try {
            // getParameterized builds ArrayList<cls>, so elements come back as cls instead of as
            // generic maps.
            return gson.fromJson(jsonArray, TypeToken.getParameterized(ArrayList.class, cls).getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 是否为JSON对象；Gson 解析出的对象（LinkedTreeMap）的 toString 文本 {k=v, ...} 也算对象
     */
    public static boolean isJsonObject(String text) {
        if (text == null) {
            return false;
        }
        JsonElement element = parse(text);
        if (element != null) {
            return element.isJsonObject();
        }
        // Reached only when parsing failed: "{x}" fails to parse yet still counts as an object,
        // while "{x" does not.
        String trimmed = text.trim();
        return trimmed.startsWith("{") && trimmed.endsWith("}");
    }

    /**
     * 是否为JSON数组
     */
    public static boolean isJsonArriList(String text) {
        JsonElement element = text == null ? null : parse(text);
        return element != null && element.isJsonArray();
    }

    private static JsonElement parse(String text) {
        try {
            // parseString reads in lenient mode, so unquoted names and values are accepted as long
            // as they parse.
            return JsonParser.parseString(text);
        } catch (Exception e) {
            return null;
        }
    }
}

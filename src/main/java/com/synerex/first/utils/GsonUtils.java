package com.synerex.first.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public final class GsonUtils {

    private static final Gson gson = new GsonBuilder()
            .setLenient()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private static final JsonParser parser = new JsonParser();

    /**
     * 转换为json字符串
     * @param src 要转换的对象
     * @return json字符串
     */
    public static String toJson(final Object src) {
        return gson.toJson(src);
    }

    /**
     * 转换为json字符串
     * @param src 要转换的对象
     * @param typeOfSrc 类型
     * @return json字符串
     */
    public static String toJson(final Object src, final Type typeOfSrc) {
        return gson.toJson(src, typeOfSrc);
    }

    /**
     * 转换为对象
     * @param json json字符串
     * @param type 类型
     * @param <T> 范型
     * @return 对象
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 转换为对象
     * @param json json字符串
     * @param classOfT 类型
     * @param <T> 范型
     * @return 对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

}

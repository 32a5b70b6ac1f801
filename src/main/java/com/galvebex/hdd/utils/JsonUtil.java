/*
 * Thin Gson wrappers that convert JSON to and from maps, beans and typed lists, creating a new
 * Gson on each call. Only parseMapToJson and parseJsonToBean catch exceptions and return null. The
 * other two let Gson's exceptions reach the caller.
 */
package com.galvebex.hdd.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    public static String parseMapToJson(Map<?, ?> map) {
        try {
            return new Gson().toJson(map);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * HttpDatasUtils relies on this null return, so a malformed reply is handled the same way as a
     * rejected one.
     */
    public static <T> T parseJsonToBean(String gsonString, Class<T> cls) {
        T t;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            t = null;
            e.printStackTrace();
        }
        return t;
    }

    public static List<?> parseJsonToList(String gsonString, Type type) {
        return new Gson().fromJson(gsonString, type);
    }

    public static <T> String beanToJson(T t) {
        return new Gson().toJson(t);
    }
}

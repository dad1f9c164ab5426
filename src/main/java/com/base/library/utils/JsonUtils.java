/*
 * Shared instance forwarding to fastjson's static JSON calls. The TypeReference keeps generic
 * arguments, such as List<User>, while parsing.
 */
package com.base.library.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON through fastjson.
 */
public class JsonUtils {

    private static final JsonUtils instance = new JsonUtils();

    public static JsonUtils getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

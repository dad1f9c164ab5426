/*
 * Retrofit converter factory built through create around a caller's Gson. responseBodyConverter
 * picks its converter by the declared return type. requestBodyConverter always serialises with
 * Gson into a JSON body.
 */
package com.base.library.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that hands a String response over as the raw body text and parses every other
 * type with the given Gson.
 */
public class UnGsonConverterFactory extends Converter.Factory {

    /**
     * Every request body is sent with this one JSON media type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    /**
     * Private, so instances come only from create.
     */
    private UnGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static UnGsonConverterFactory create(Gson gson) {
        return new UnGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // ResponseBody.string reads the whole body and closes it.
            return ResponseBody::string;
        }
        return body -> {
            try {
                // Uses the full declared Type, so a generic target such as HttpResult<User> keeps
                // its type argument.
                return gson.getAdapter(TypeToken.get(type)).fromJson(body.charStream());
            } finally {
                // Closes the body even when parsing throws, releasing the connection.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialising with the declared type, not the value's runtime class, keeps generic type
        // arguments in the output.
        return value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }
}

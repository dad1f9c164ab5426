/*
 * Encrypts each outgoing request body and each query parameter value with AesUtil, sends the
 * rebuilt request, and on a 200 reply swaps the body for the decrypted "data" field of the JSON
 * envelope. When NetworkUtils reports network type 1, the request goes through unchanged and
 * nothing is decrypted. The request's own content type, or a text/json default, is also used as
 * the type of the decrypted response body.
 */
package com.base.library.http;

import android.content.Context;

import com.base.library.utils.AesUtil;
import com.base.library.utils.NetworkUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class DataEncryptInterceptor implements Interceptor {
    private Context context;

    public DataEncryptInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        int netType = NetworkUtils.getNetWorkType(context);
        if(netType == 1){
            return chain.proceed(chain.request());
        }
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // This default stays in force when the request has no body, so the decrypted response is
        // then typed text/json.
        MediaType mediaType = MediaType.parse("text/json; charset=utf-8");
        // A body whose length is zero or unknown (-1) is sent as it is, without encryption.
        if (requestBody != null && requestBody.contentLength() > 0) {
            String bodyStr = "";
            mediaType = requestBody.contentType();//获取原始的mediaType
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);//写入
            bodyStr = requestBuffer.readUtf8();//读取数据
            requestBuffer.close();
            requestBody = RequestBody.create(mediaType, AesUtil.encrypt("", bodyStr));
        }
        HttpUrl oldUrl = request.url();

        // Only scheme, host, port and path segments are copied; the query is added back below with
        // encrypted values.
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.host(oldUrl.host());
        builder.scheme(oldUrl.scheme());
        builder.port(oldUrl.port());
        for (String pathSegment : oldUrl.pathSegments()) {
            builder.addPathSegment(pathSegment);
        }
        String value;
        Set<String> names = request.url().queryParameterNames();
        Iterator<String> iterator = names.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys stay in plain text. For a repeated key, only the first value is kept: a=1&a=2
            // becomes a single encrypted a=1.
            value = AesUtil.encrypt("", oldUrl.queryParameter(key));
            builder.addQueryParameter(key, value);
        }
        // The original method is kept, paired with either the encrypted body or the untouched
        // original body.
        request = request.newBuilder().url(builder.build()).method(request.method(), requestBody).build();

        Response response = chain.proceed(request);

        // Any status other than 200 is returned without decryption.
        if (response.code() == 200) {
            response.header("serverEncryptedKey");
            ResponseBody responseBody = response.body();
            String data = "";

            JSONObject object = null;
            // Reading the body consumes it, so it is kept for a body that is not the envelope.
            String body = responseBody.string();
            try {
                object = new JSONObject(body);
                // getString throws when "data" is missing or null, which sends the response down
                // the pass-through path.
                data = object.getString("data");

            } catch (JSONException e) {
                // Not JSON, or no "data" field: the caller gets the body as the server sent it.
                e.printStackTrace();
                return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), body)).build();
            }
            // The decrypted text becomes the whole new body, so the envelope's other fields are
            // not passed on.
            data = AesUtil.decrypt("", data);
            responseBody.close();

            responseBody = ResponseBody.create(mediaType, data);
            response = response.newBuilder().body(responseBody).build();
            responseBody.close();
            return response;
        }
        return response;
    }
}

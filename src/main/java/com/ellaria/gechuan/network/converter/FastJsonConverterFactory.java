/*
 * Retrofit converters built on fastjson: replies are read as an envelope with code, msg and data,
 * and request bodies are written as JSON. The response converter first turns data into text, then
 * either throws RequestError carrying that text or parses the text into the declared type, so one
 * path serves strings, objects and lists alike.
 */
package com.ellaria.gechuan.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.network.RequestError;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson converters for the reply envelope {"code":0,"msg":"...","data":...}: code 0 hands on
 * data in the declared type (a String result gets data as text), any other code fails with a
 * RequestError. A @Body goes out as JSON.
 */
public class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                JSONObject reply = JSON.parseObject(body.string());
                Object data = reply.get("data");
                // A JSON string is kept as it is, and an object or array is serialized again; e.g.
                // data {"id":5} becomes the text {"id":5}.
                String text = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
                // getIntValue gives 0 when code is absent, so such a reply counts as success.
                int code = reply.getIntValue("code");
                if (code != 0) {
                    throw new RequestError(code, reply.getString("msg"), text);
                }
                if (type == String.class) {
                    // A String result is never null: missing data becomes "".
                    return text == null ? "" : text;
                }
                // Other types get null when data is missing.
                return text == null ? null : JSON.parseObject(text, type);
            } finally {
                // Closed on every path, including a RequestError and a parse failure.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The value is written with fastjson's default settings and sent as UTF-8 JSON.
        return value -> RequestBody.create(JSON_TYPE, JSON.toJSONBytes(value));
    }
}

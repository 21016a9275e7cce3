/*
 * Stand-in for the Retrofit LiveData call adapter's LiveDataResponseBodyConverterFactory
 * (com.github.leonardoxh.livedatacalladapter, not served here), written from this app's ApiNet:
 * converts a body to Resource<T> by handing T to the next converter (Gson) and wrapping its result.
 */
package com.github.leonardoxh.livedatacalladapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LiveDataResponseBodyConverterFactory extends Converter.Factory {

    public static LiveDataResponseBodyConverterFactory create() {
        return new LiveDataResponseBodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType) || getRawType(type) != Resource.class) return null;
        Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(
                this, getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return body -> Resource.success(next.convert(body));
    }
}

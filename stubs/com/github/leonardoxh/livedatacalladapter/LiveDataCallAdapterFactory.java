/*
 * Stand-in for the Retrofit LiveData call adapter's LiveDataCallAdapterFactory
 * (com.github.leonardoxh.livedatacalladapter, not served here), written from this app's
 * net/ApiService and ApiNet: a call returning LiveData<Resource<T>> is sent when the LiveData first
 * gets an active observer, and posts the body, or the HTTP or I/O error, as one Resource.
 */
package com.github.leonardoxh.livedatacalladapter;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    public static LiveDataCallAdapterFactory create() {
        return new LiveDataCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != LiveData.class) return null;
        Type resourceType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : null;
        if (!(resourceType instanceof ParameterizedType) || getRawType(resourceType) != Resource.class) {
            throw new IllegalArgumentException("Return type must be LiveData<Resource<T>>");
        }
        return new CallAdapter<Resource<Object>, LiveData<Resource<Object>>>() {
            @Override
            public Type responseType() {
                return resourceType;
            }

            @Override
            public LiveData<Resource<Object>> adapt(Call<Resource<Object>> call) {
                return new LiveData<Resource<Object>>() {
                    private final AtomicBoolean started = new AtomicBoolean();

                    @Override
                    protected void onActive() {
                        if (!started.compareAndSet(false, true)) return;
                        call.enqueue(new Callback<Resource<Object>>() {
                            @Override
                            public void onResponse(Call<Resource<Object>> call, Response<Resource<Object>> response) {
                                Resource<Object> body = response.body();
                                postValue(response.isSuccessful() && body != null
                                        ? body : Resource.error(new HttpException(response)));
                            }

                            @Override
                            public void onFailure(Call<Resource<Object>> call, Throwable t) {
                                postValue(Resource.error(t));
                            }
                        });
                    }
                };
            }
        };
    }
}

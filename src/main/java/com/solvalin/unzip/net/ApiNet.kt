/*
 * Builds the ApiService that ApiManager calls. The base address comes from the unzip.api.base
 * system property, with a fixed default. Responses go through LiveData adapters, and one shared
 * OkHttpClient carries every request.
 */
package com.solvalin.unzip.net

import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory
import com.github.leonardoxh.livedatacalladapter.LiveDataResponseBodyConverterFactory

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiNet {

    private var httpClient: OkHttpClient? = null
    private lateinit var api: ApiService
    /**
     * Each call builds a new Retrofit and service and stores it in api; only the HTTP client is
     * reused between calls.
     */
    fun get(): ApiService {
        return getRetrofit()
    }

    private fun getRetrofit(): ApiService {

        // Converter factories are tried in the order they are added, so the LiveData response
        // converter gets the first chance before Gson.
        api = Retrofit.Builder()
                .baseUrl(System.getProperty("unzip.api.base", "https://www.app-backend.example"))
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .addConverterFactory(LiveDataResponseBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient())
                .build()
                .create<ApiService>(ApiService::class.java)
        return api
    }


    private fun getHttpClient(): OkHttpClient {
        // Created on first use, with 60-second connect and read timeouts. NO_PROXY makes
        // connections go direct and ignores any system proxy.
        if (httpClient == null) {
            // Request bodies carry passwords and access tokens, so only request lines are logged
            httpClient = OkHttpClient.Builder()
                    .connectTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .proxy(Proxy.NO_PROXY)
                    .build()
        }
        return httpClient!!
    }
}

package com.ixnevio.baobei.api;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One APIService per base URL. The system property api.base.url, when set, replaces the base URL.
 */
public class MyHttpHelper {
    private static final Map<String, APIService> services = new HashMap<String, APIService>();

    public static synchronized APIService getInstance(String baseUrl) {
        String url = System.getProperty("api.base.url");
        if (url != null && !url.isEmpty()) {
            baseUrl = url;
        }
        APIService service = services.get(baseUrl);
        if (service == null) {
            // Retrofit sends through OkHttp; scalars first so the String body goes out raw.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}

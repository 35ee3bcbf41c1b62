package com.bravoria.actadigital.comm;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared by the web service clients: builds the Retrofit API and runs a call synchronously.
 */
final class ServiceCalls {

    private ServiceCalls() {
    }

    static <T> T api(String baseUrl, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(api);
    }

    /**
     * Returns the body of a 2xx answer; any other answer throws ServiceErrorException. A network
     * failure throws IOException.
     */
    static <T> T execute(Call<T> call) throws IOException, ServiceErrorException {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new ServiceErrorException(response.code(), response.message());
        }
        return response.body();
    }

    static String bearer(String jwt) {
        return "Bearer " + jwt;
    }
}

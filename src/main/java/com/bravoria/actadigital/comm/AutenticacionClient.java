/*
 * Signs in with email and password and returns the JWT that the other clients use. The call is
 * synchronous through ServiceCalls, so it runs on a worker thread, as entrar does.
 */
package com.bravoria.actadigital.comm;

import com.bravoria.actadigital.comm.dto.JWTDTO;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sign-in to the web service (base url https://host/jwt/).
 */
public class AutenticacionClient {

    /**
     * The login call sends the credentials map as a JSON body through the Gson converter.
     */
    interface Api {
        @POST("login")
        Call<JWTDTO> login(@Body Map<String, String> credenciales);
    }

    private final Api _api;

    private AutenticacionClient(String baseUrl) {
        _api = ServiceCalls.api(baseUrl, Api.class);
    }

    public static AutenticacionClient getClient(String baseUrl) {
        return new AutenticacionClient(baseUrl);
    }

    /**
     * Map.of rejects null values, so a null email or password throws NullPointerException before
     * any request is sent.
     */
    public JWTDTO doLogin(String email, String password) throws IOException, ServiceErrorException {
        return ServiceCalls.execute(_api.login(Map.of("email", email, "password", password)));
    }
}

/*
 * Fetches the events of one game from the web service. getClient builds a Retrofit API for the
 * given base URL and fixes the bearer header once, and each getGameEvents call then runs
 * synchronously through ServiceCalls.
 */
package com.bravoria.actadigital.comm;

import com.bravoria.actadigital.comm.dto.EventArrayDTO;
import com.bravoria.actadigital.comm.dto.JWTDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Events of a game (base url https://host/ad/).
 */
public class AdEventClient {

    /**
     * Retrofit interface; {id} in the path is replaced by idPartido, so game 42 is requested at
     * games/42/events under the base URL.
     */
    interface Api {
        @GET("games/{id}/events")
        Call<EventArrayDTO> getGameEvents(@Header("Authorization") String authorization, @Path("id") String idPartido);
    }

    private final Api _api;
    private final String _authorization;

    /**
     * The JWT is read once here, so a client keeps sending the token it was built with.
     */
    private AdEventClient(String baseUrl, JWTDTO jwt) {
        _api = ServiceCalls.api(baseUrl, Api.class);
        _authorization = ServiceCalls.bearer(jwt.getJwt());
    }

    public static AdEventClient getClient(String baseUrl, JWTDTO jwt) {
        return new AdEventClient(baseUrl, jwt);
    }

    /**
     * A non-2xx answer throws ServiceErrorException and a network failure throws IOException; it
     * must not run on the main thread.
     */
    public EventArrayDTO getGameEvents(String idPartido) throws IOException, ServiceErrorException {
        return ServiceCalls.execute(_api.getGameEvents(_authorization, idPartido));
    }
}

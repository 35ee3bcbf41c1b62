/*
 * Fetches the games assigned to the signed-in user and the report templates. A client holds one
 * Retrofit API and a bearer header built from the JWT at construction. Both getters share that
 * header and run synchronously through ServiceCalls, so they must be called off the main thread.
 */
package com.bravoria.actadigital.comm;

import com.bravoria.actadigital.comm.dto.GameArrayDTO;
import com.bravoria.actadigital.comm.dto.JWTDTO;
import com.bravoria.actadigital.comm.dto.ReportTemplateArrayDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Games assigned to the signed-in user and report templates (base url https://host/ad/).
 */
public class AdGameClient {

    interface Api {
        @GET("games")
        Call<GameArrayDTO> getAssignedGames(@Header("Authorization") String authorization);

        @GET("reporttemplates")
        Call<ReportTemplateArrayDTO> getReportTemplates(@Header("Authorization") String authorization);
    }

    private final Api _api;
    private final String _authorization;

    /**
     * The token is fixed here, so a new client is needed after signing in again.
     */
    private AdGameClient(String baseUrl, JWTDTO jwt) {
        _api = ServiceCalls.api(baseUrl, Api.class);
        _authorization = ServiceCalls.bearer(jwt.getJwt());
    }

    public static AdGameClient getClient(String baseUrl, JWTDTO jwt) {
        return new AdGameClient(baseUrl, jwt);
    }

    /**
     * Throws ServiceErrorException on a non-2xx answer and IOException on a network failure.
     */
    public GameArrayDTO getAssignedGames() throws IOException, ServiceErrorException {
        return ServiceCalls.execute(_api.getAssignedGames(_authorization));
    }

    public ReportTemplateArrayDTO getReportTemplates() throws IOException, ServiceErrorException {
        return ServiceCalls.execute(_api.getReportTemplates(_authorization));
    }
}

package com.bravoria.actadigital.comm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.utils.Constants;

import java.io.IOException;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Sends the rows of OUTBOX_SYNC to the web service (base url https://host/ad/), oldest first.
 */
public class UploadOutbox {

    public interface OnUploadDataListener {
        void dataUpload(String idMetodo);
    }

    interface Api {
        @POST("games")
        Call<Void> createGame(@Header("Authorization") String authorization, @Body RequestBody datos);

        @PUT("games")
        Call<Void> updateGame(@Header("Authorization") String authorization, @Body RequestBody datos);

        @PUT("events")
        Call<Void> putEvent(@Header("Authorization") String authorization, @Body RequestBody datos);

        @HTTP(method = "DELETE", path = "events", hasBody = true)
        Call<Void> deleteEvent(@Header("Authorization") String authorization, @Body RequestBody datos);

        @POST("log")
        Call<Void> postLog(@Header("Authorization") String authorization, @Body RequestBody datos);

        @POST("scoresheet")
        Call<Void> sendScoresheet(@Header("Authorization") String authorization, @Body RequestBody datos);
    }

    private OnUploadDataListener mListener = null;

    public void setOnUploadDataListener(OnUploadDataListener listener) {
        mListener = listener;
    }

    /**
     * Sends the oldest outbox row and deletes it after a 2xx answer. Returns false when the outbox
     * is empty. A failed send throws and keeps the row. With a null db, one is taken from
     * SqliteHelperActaDigital under its lock for the read and for the delete, not during the send.
     */
    public boolean UploadElement(SQLiteDatabase db, String url, String jwt) throws IOException, ServiceErrorException {
        String[] fila = conBaseDatos(db, d -> {
            Cursor c = d.rawQuery("SELECT OSYNC_ID, OSYNC_METODO, OSYNC_DATOS FROM OUTBOX_SYNC ORDER BY OSYNC_ID LIMIT 1", null);
            try {
                return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
            } finally {
                c.close();
            }
        });
        if (fila == null)
            return false;

        Api api = ServiceCalls.api(url, Api.class);
        String authorization = ServiceCalls.bearer(jwt);
        RequestBody datos = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fila[2]);
        Call<Void> call;
        switch (fila[1]) {
            case Constants.TAG_METODO_CREATE_PARTIDO: call = api.createGame(authorization, datos); break;
            case Constants.TAG_METODO_UPDATE_PARTIDO: call = api.updateGame(authorization, datos); break;
            case Constants.TAG_METODO_PUT_EVENT: call = api.putEvent(authorization, datos); break;
            case Constants.TAG_METODO_DELETE_EVENT: call = api.deleteEvent(authorization, datos); break;
            case Constants.TAG_METODO_POST_LOG: call = api.postLog(authorization, datos); break;
            case Constants.TAG_METODO_SEND_SCORESHEET: call = api.sendScoresheet(authorization, datos); break;
            default: throw new IllegalStateException("OSYNC_METODO desconocido: " + fila[1]);
        }
        ServiceCalls.execute(call);

        conBaseDatos(db, d -> d.delete("OUTBOX_SYNC", "OSYNC_ID = ?", new String[]{fila[0]}));
        if (mListener != null)
            mListener.dataUpload(fila[1]);
        return true;
    }

    /** Runs op on db, or, when db is null, on one taken and released under the helper's lock. */
    private static <T> T conBaseDatos(SQLiteDatabase db, Function<SQLiteDatabase, T> op) {
        if (db != null)
            return op.apply(db);
        synchronized (SqliteHelperActaDigital.lock) {
            SQLiteDatabase propia = SqliteHelperActaDigital.SqliteHelperGetForWrite();
            try {
                return op.apply(propia);
            } finally {
                SqliteHelperActaDigital.SqliteHelperRelease(propia);
            }
        }
    }
}

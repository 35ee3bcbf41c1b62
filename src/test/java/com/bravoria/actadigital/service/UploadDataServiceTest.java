/*
 * Drives UploadDataService end to end against a local league server that each test starts. Rows
 * are queued in the OUTBOX_SYNC table as a method tag plus Gson JSON, and the service is started
 * through Robolectric. The test then polls the app's broadcasts until an OK or error message
 * appears. The session lives in the Singleton under SINGLETON_TAG_USER and points at the server's
 * port, so iniciarSesion must run after setUp has started the server. Results are read back from
 * the outbox row count and from the events, games and scoresheets the server stored.
 */
package com.bravoria.actadigital.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.R;
import com.bravoria.actadigital.comm.dto.GameDTO;
import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.UserModel;
import com.bravoria.actadigital.stubs.ServidorLiga;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.DTOUtils;
import com.bravoria.actadigital.utils.Singleton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The outbox upload of UploadDataService against the league's web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadDataServiceTest {

    /**
     * Email used both to log in and as the key the server stores games under, so getPartidos must
     * be queried with the same value.
     */
    private static final String USUARIO = "oficial1@liga.test";

    private Context ctx;
    private ServidorLiga liga;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        liga = new ServidorLiga(new File("stubs"));
        // The server is started on port 0 here, and the port it actually listens on is read back
        // through getPort when the session URL is built.
        liga.start(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so the server is stopped and the SQLite helper
        // is finished before the next test opens it again.
        liga.stop();
        SqliteHelperActaDigital.SqliteHelperFinish();
    }

    /**
     * Queues one outbox row: OSYNC_METODO holds the method tag the service dispatches on, and
     * OSYNC_DATOS holds the DTO serialised by Gson. The write handle is released right after the
     * insert.
     */
    private void encolar(String metodo, Object dto) {
        ContentValues fila = new ContentValues();
        fila.put("OSYNC_METODO", metodo);
        fila.put("OSYNC_DATOS", new Gson().toJson(dto));
        SQLiteDatabase db = SqliteHelperActaDigital.SqliteHelperGetForWrite();
        db.insert("OUTBOX_SYNC", null, fila);
        SqliteHelperActaDigital.SqliteHelperRelease(db);
    }

    /**
     * Counts the outbox rows still pending; the read handle is released in finally, so a failing
     * query does not keep it.
     */
    private int filasOutbox() {
        SQLiteDatabase db = SqliteHelperActaDigital.SqliteHelperGetForRead();
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM OUTBOX_SYNC", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            SqliteHelperActaDigital.SqliteHelperRelease(db);
        }
    }

    /** Starts the service and returns the messages it broadcast, once it broadcast OK or error. */
    private List<Integer> ejecutarServicio() throws InterruptedException {
        // Clears broadcasts from an earlier run; otherwise an OK or error message left by a
        // previous call in the same test would end the wait at once.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        Robolectric.buildService(UploadDataService.class).create().startCommand(0, 1);
        List<Integer> mensajes = new ArrayList<>();
        // Polls up to 200 times at 50 ms, about 10 seconds, rebuilding the message list from
        // scratch on each pass so no message is counted twice.
        for (int i = 0; i < 200; i++) {
            mensajes.clear();
            // Iterates over a copy because the service may still be broadcasting from its own
            // thread. Only ACTION_EVENT_SERVICE_AD intents count, and one without EVENT_MSSG
            // yields 0.
            for (Intent intent : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
                if (Constants.ACTION_EVENT_SERVICE_AD.equals(intent.getAction()))
                    mensajes.add(intent.getIntExtra(Constants.EVENT_MSSG, 0));
            }
            if (mensajes.contains(R.string.config_service_level_status_ok)
                    || mensajes.contains(R.string.config_service_error_enviando_datos))
                return mensajes;
            Thread.sleep(50);
        }
        throw new AssertionError("el servicio no ha terminado: " + mensajes);
    }

    /**
     * Stores a session pointing at the local server; a null jwt leaves the service to log in with
     * the email and password, while any other value is used as given.
     */
    private void iniciarSesion(String jwt) {
        UserModel user = new UserModel();
        user.setUrl("localhost:" + liga.getPort());
        user.setEmail(USUARIO);
        user.setPassword("clave1");
        user.setJwtToken(jwt);
        Singleton.instance().put(Constants.SINGLETON_TAG_USER, user);
    }

    /**
     * Ids of the events the server holds for game 1001, read from the id field of each JSON
     * object.
     */
    private List<String> idsEventos() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : liga.getEventos("1001"))
            ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    @Test
    public void iniciaSesionYEnviaElOutbox() throws Exception {
        iniciarSesion(null);

        // Plain events get an id packed from their first two numbers: Evento(5, 1, ...) goes as
        // 501 and Evento(2, 1, ...) as 201. The report and the signature keep their own ids, 601
        // and 701.
        encolar(Constants.TAG_METODO_PUT_EVENT, DTOUtils.toDTO("1001", "dev", new Evento(5, 1, 50, 0)));
        Informe informe = new Informe(601, Informe.TIPO_INFORME.GENERICO, 60, 0);
        informe.setDescripcion("Aro descolgado");
        encolar(Constants.TAG_METODO_PUT_EVENT, DTOUtils.toDTO("1001", "dev", informe, ctx));
        Firma firma = new Firma(701, Firma.TIPO_FIRMA.ARBITRO_PRINCIPAL_514, 70, 0);
        firma.setSerializedFirma("[[[0.1,0.5],[0.9,0.5]]]");
        encolar(Constants.TAG_METODO_PUT_EVENT, DTOUtils.toDTO("1001", "dev", firma, ctx));
        // Deletes event 201 in the same batch; afterwards it must be absent from the server.
        encolar(Constants.TAG_METODO_DELETE_EVENT, DTOUtils.toDTO("1001", "dev", new Evento(2, 1, 2, 0)));
        GameDTO partido = new GameDTO();
        partido.setId("1001");
        partido.setStatus(Constants.STATUS_PARTIDO_CERRADO);
        encolar(Constants.TAG_METODO_UPDATE_PARTIDO, partido);
        encolar(Constants.TAG_METODO_SEND_SCORESHEET, DTOUtils.toScoreSheetSendDTO("1001", USUARIO));

        List<Integer> mensajes = ejecutarServicio();

        // The token was null at the start, so a non-empty one now shows the service logged in and
        // stored the token back on the shared user.
        assertFalse(((UserModel) Singleton.instance().get(Constants.SINGLETON_TAG_USER)).getJwtToken().isEmpty());
        // Every row that was sent is removed from the outbox.
        assertEquals(0, filasOutbox());
        List<String> ids = idsEventos();
        assertTrue(ids.containsAll(List.of("501", "601", "701")));
        assertFalse(ids.contains("201"));
        // The updated game replaces the stored one (the stand-in adds it last)
        JsonArray partidos = liga.getPartidos(USUARIO);
        assertEquals(2, partidos.size());
        assertEquals("{\"id\":\"1001\",\"status\":\"90\",\"isNew\":false}", partidos.get(partidos.size() - 1).toString());
        assertEquals("1001", liga.getScoresheets().get(0).getAsJsonObject().get("gameId").getAsString());
        // Three broadcasts in this order: game data sent, event data sent, then the final OK.
        assertEquals(List.of(R.string.config_service_datos_partido_enviados, R.string.config_service_datos_enviados,
                R.string.config_service_level_status_ok), mensajes);
    }

    @Test
    public void sinUsuarioOConTokenCaducadoNoSeEnviaNada() throws Exception {
        // One scoresheet row, queued once and shared by both runs below.
        encolar(Constants.TAG_METODO_SEND_SCORESHEET, DTOUtils.toScoreSheetSendDTO("1001", USUARIO));

        // Singleton has no remove: any value that is not a UserModel means no session
        Singleton.instance().put(Constants.SINGLETON_TAG_USER, "");
        assertEquals(List.of(R.string.config_service_error_enviando_datos), ejecutarServicio());

        // A token the service rejects (401): the row stays for the next run
        iniciarSesion("caducado");
        assertEquals(List.of(R.string.config_service_error_enviando_datos), ejecutarServicio());

        // After both failed runs the row is still queued and nothing reached the server.
        assertEquals(1, filasOutbox());
        assertEquals(0, liga.getScoresheets().size());
    }
}

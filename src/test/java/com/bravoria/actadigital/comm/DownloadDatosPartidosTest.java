/*
 * Tests the download of a user's assigned games into the app's SQLite database, run against a
 * ServidorLiga started for each test. Each test first logs in through AutenticacionClient to get a
 * JWT, then runs DownloadDatosPartidos through descargar and checks the stored rows with contar.
 * The url field is only valid after setUp has started the server, because it carries the server's
 * port. tearDown stops the server and finishes the database helper.
 */
package com.bravoria.actadigital.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.comm.dto.JWTDTO;
import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.stubs.ServidorLiga;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Download of the assigned games from the league's web service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDatosPartidosTest {

    /**
     * Login of the user whose games the server returns; the first test also uses it to reach that
     * user's game list on the server and change it.
     */
    private static final String USUARIO = "oficial1@liga.test";

    private Context ctx;
    private ServidorLiga liga;
    private String url;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // The server is given the stubs folder as its data source.
        liga = new ServidorLiga(new File("stubs"));
        // The actual port is read back through getPort, so url can only be built after start.
        liga.start(0);
        url = "https://localhost:" + liga.getPort();
    }

    @After
    public void tearDown() {
        liga.stop();
        SqliteHelperActaDigital.SqliteHelperFinish();
    }

    private boolean descargar(String jwt, List<Integer> progreso) throws Exception {
        // Uses the download endpoint under the same host and port as the login, plus the caller's
        // token; the progress listener appends each reported value to the caller's list in order.
        DownloadDatosPartidos download = new DownloadDatosPartidos(ctx, url + "/ad/", jwt, false);
        download.setCustomEventListener(progreso::add);
        return download.Download();
    }

    /**
     * Returns the first column of the first row, which fits the single-row COUNT queries used
     * here; the read handle is released in finally, so it is freed even when the query throws.
     */
    private int contar(String sql, String... args) {
        SQLiteDatabase db = SqliteHelperActaDigital.SqliteHelperGetForRead();
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            SqliteHelperActaDigital.SqliteHelperRelease(db);
        }
    }

    /**
     * Counts one actor's rows for game 1001 only; the game id is fixed in the query.
     */
    private int actores(String idActor) {
        return contar("SELECT COUNT(*) FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = '1001' AND ACTOR_IDACTOR = ?", idActor);
    }

    @Test
    public void descargaLosPartidosDelUsuarioYBorraLoQueYaNoSeSirve() throws Exception {
        // A correct password returns a JWTDTO whose token string is what descargar sends.
        JWTDTO jwt = AutenticacionClient.getClient(url + "/jwt/").doLogin(USUARIO, "clave1");
        List<Integer> progreso = new ArrayList<>();

        assertTrue(descargar(jwt.getJwt(), progreso));

        // The listener receives three progress values with this data, and they arrive in the order
        // 20, 20, 50.
        assertEquals(List.of(20, 20, 50), progreso);
        assertEquals(2, contar("SELECT COUNT(*) FROM PARTIDOS WHERE PART_IDPARTIDO IN ('1001', '1002')"));
        // Game 2001 is not among the stored rows after this download.
        assertEquals(0, contar("SELECT COUNT(*) FROM PARTIDOS WHERE PART_IDPARTIDO = '2001'"));
        assertEquals(2, contar("SELECT COUNT(*) FROM EQUIPOS_PARTIDO WHERE EQUIP_IDPARTIDO = '1001'"));
        // 9 licences, 3 referees, 2 FEB actors, 3 followers; 1103 is a player and, as TF1103, a follower
        assertEquals(17, contar("SELECT COUNT(*) FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = '1001'"));
        // Player 1103 and follower TF1103 are separate rows because the follower's id carries the
        // TF prefix.
        assertEquals(1, actores("1103"));
        assertEquals(1, actores("TF1103"));
        assertEquals(1, actores("7001"));
        // The template with an empty id is skipped
        assertEquals(2, contar("SELECT COUNT(*) FROM PLANTILLAS_INFORMES"));
        // Shot and timeout as events, plus a report and a signature; the empty type is skipped
        assertEquals(2, contar("SELECT COUNT(*) FROM EVENTOS_PARTIDO WHERE EVENT_IDPARTIDO = '1001'"));
        assertEquals(1, contar("SELECT COUNT(*) FROM INFORMES_PARTIDO WHERE INF_IDPARTIDO = '1001'"));
        assertEquals(1, contar("SELECT COUNT(*) FROM FIRMAS_PARTIDO WHERE FIR_IDPARTIDO = '1001'"));

        // Licence 1203 is no longer served: the next download deletes it and keeps the rest
        liga.getPartidos(USUARIO).get(0).getAsJsonObject().getAsJsonArray("visitingLicenses").remove(2);
        // A second download into the same database, with an empty progress list: the actor count
        // drops from 17 to 16 while the events stay at 2, so only the row that is no longer served
        // is removed.
        assertTrue(descargar(jwt.getJwt(), new ArrayList<>()));
        assertEquals(0, actores("1203"));
        assertEquals(16, contar("SELECT COUNT(*) FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = '1001'"));
        assertEquals(2, contar("SELECT COUNT(*) FROM EVENTOS_PARTIDO WHERE EVENT_IDPARTIDO = '1001'"));
    }

    @Test
    public void credencialesOTokenErroneos() throws Exception {
        // A wrong password surfaces as a ServiceErrorException that carries the HTTP status 401.
        ServiceErrorException e = assertThrows(ServiceErrorException.class,
                () -> AutenticacionClient.getClient(url + "/jwt/").doLogin(USUARIO, "clave2"));
        assertEquals(401, e.getCode());

        // An unknown token fails before the database is touched
        e = assertThrows(ServiceErrorException.class, () -> descargar("caducado", new ArrayList<>()));
        assertEquals(401, e.getCode());
        // PARTIDOS is still empty after the rejected download.
        assertEquals(0, contar("SELECT COUNT(*) FROM PARTIDOS"));
    }
}

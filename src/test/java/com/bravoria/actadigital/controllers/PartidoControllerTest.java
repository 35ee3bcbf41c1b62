/*
 * Tests PartidoController's save, load, mark and delete methods directly on the app's database,
 * through one write handle taken in setUp and passed to every call. The partido helper builds a
 * game from JSON shaped like the web service's GameDTO and converts it with DTOUtils.toModel. The
 * tests cover a full round trip checked through the hash, the sweep that deletes rows still marked
 * for removal, and the raw column values of a report, a signature and an event as read back by
 * fila. tearDown releases the handle before finishing the helper.
 */
package com.bravoria.actadigital.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.comm.dto.GameDTO;
import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.JugadorPartido;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.DTOUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The local data layer over the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class PartidoControllerTest {

    /**
     * One controller and one handle are shared by all calls within a test; the underscore methods
     * all take the handle explicitly.
     */
    private PartidoController controller;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The write handle is taken before the controller is built and released in tearDown before
        // SqliteHelperFinish.
        db = SqliteHelperActaDigital.SqliteHelperGetForWrite();
        controller = new PartidoController(ctx);
    }

    @After
    public void tearDown() {
        SqliteHelperActaDigital.SqliteHelperRelease(db);
        SqliteHelperActaDigital.SqliteHelperFinish();
    }

    /** A game as the web service sends it: player 11 is also a local follower (TF11). */
    private Partido partido(String id) {
        // Gson accepts the unquoted keys and single-quoted values in this text. Every literal ID
        // is replaced with the caller's id, so the game id and each licence's gameId match;
        // lowercase id keys do not contain ID and stay unchanged.
        String json = """
            {id:'ID', gameId:'G7', season:'2024', week:'3', gameNumber:'15', date:'1718000000', hour:'18:30',
             status:'10', commissioner:'Comisaria', marker:'Anotador', shotclockoperator:'Op24', timekeeper:'Crono',
             arena:{id:'P1', name:'Pabellon', arenaId:'A1'},
             templateConfig:{id:'T', description:'Mini', numQuarters:'6', minQuarters:'8', maxTeamFollowers:'3', appTemplate:'000000000112202222100011102071000001110010001'},
             localTeam:{id:'L', name:'Locales', teamId:'TL', shortName:'LOC', color:'rojo', colorRgb:'#f00'},
             visitingTeam:{id:'V', name:'Visitantes', shortName:'VIS'},
             localLicenses:[{id:'11', gameId:'ID', teamId:'L', name:'Ana', number:'7', licenseTypeId:'202', captain:true, starting:true},
                            {id:'12', gameId:'ID', teamId:'L', name:'Eva', licenseTypeId:'203', isNew:true}],
             visitingLicenses:[{id:'21', gameId:'ID', teamId:'V', name:'Bea', number:'4', licenseTypeId:'202'}],
             refereesLicenses:[{id:'31', gameId:'ID', name:'Arbitro', licenseTypeId:'205', licenseRolId:'602'}],
             actors:[{id:'41', licenseId:'F41', gameId:'ID', name:'Auxiliar', licenseTypeId:'700', licenseRolId:'607'}],
             localTeamFollowers:[{id:'11', gameId:'ID', teamId:'L', name:'Ana', licenseRolId:'802'}],
             visitingTeamFollowers:[{id:'51', gameId:'ID', teamId:'V', name:'Medico', licenseRolId:'801'}]}
            """.replace("ID", id);
        Partido partido = DTOUtils.toModel(new Gson().fromJson(json, GameDTO.class));
        // The modification stamp and device id are not in the JSON, so they are set on the model
        // after conversion.
        partido.setStampModificacion("20240610183000");
        partido.setIdDevice("dispositivo");
        return partido;
    }

    /**
     * Joins the first row's columns with '|', or returns an empty string when there is no row; a
     * NULL column reads back as null and is appended as the text null, as in the event row checked
     * below.
     */
    private String fila(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            StringBuilder sb = new StringBuilder();
            if (c.moveToFirst())
                for (int i = 0; i < c.getColumnCount(); i++)
                    sb.append(i > 0 ? "|" : "").append(c.getString(i));
            return sb.toString();
        }
    }

    @Test
    public void elPartidoGuardadoVuelveEntero() throws Exception {
        Partido partido = partido("100");
        // Arbitro1 is the same object as the first referee licence; the assertSame after loading
        // shows the loaded game links arbitro1 to the instance in its own referee list.
        partido.setArbitro1(partido.getRefereesLicenses().get(0));
        partido.setSiguientePosesion(Partido.SIGUIENTE_POSESION.VISITANTE);
        partido.setLocalLeft(false);
        // First save, with the last argument false; the later save of the loaded game passes true.
        assertFalse(controller._existPartido("100", db));
        controller.savePartido(partido, db, false);
        // A called-up player saved on its own, as after the events' download
        JugadorPartido ana = partido.getLocalLicenses().get(0);
        // Ana is the object held by partido, so partido's hash below already includes the
        // called-up flag that was saved separately.
        ana.setConvocado(true);
        controller._saveActorEquipo(ana, ana.getTeamId(), db, true);

        Partido leido = controller._loadPartido("100", db);
        // The hash covers the game's fields, teams, arena, officials and actor lists
        assertEquals(partido.getHash(), leido.getHash());
        // Follower 11 comes back with the TF prefix, which keeps it apart from player 11 in the
        // same game.
        assertEquals("TF11", leido.getLocalTeamFollowers().get(0).getId());
        assertSame(leido.getRefereesLicenses().get(0), leido.getArbitro1());

        // Saved again as after a merge: the stored licence is updated, the new one inserted
        leido.getVisitingLicenses().get(0).setDorsal("9");
        JugadorPartido nuevo = new JugadorPartido("22", false);
        nuevo.setTeamId("V");
        leido.getVisitingLicenses().add(nuevo);
        controller.savePartido(leido, db, true);
        ArrayList<JugadorPartido> visitantes = controller._loadPartido("100", db).getVisitingLicenses();
        assertEquals("9|22", visitantes.get(0).getDorsal() + "|" + visitantes.get(1).getId());
        // Only game 100 exists at this point, and an unknown id loads as null instead of throwing.
        assertEquals(1, controller._loadPartidos(db).size());
        assertNull(controller._loadPartido("otro", db));
    }

    @Test
    public void elBarridoBorraSoloLoQueQuedaA_1() {
        // Two games with the same rosters: each has 2 teams and 7 actor rows (2 local, 1 visiting,
        // 1 referee, 1 actor, 2 followers).
        controller.savePartido(partido("100"), db, false);
        controller.savePartido(partido("200"), db, false);
        for (String id : new String[]{"1", "2", "3"}) {
            PlantillaInforme plantilla = new PlantillaInforme();
            plantilla.setId(id);
            // Template 3 belongs to context 2 and the other two to CONTEXT_ID_AD, so it can be
            // told apart when templates are loaded by context.
            plantilla.setContextId(id.equals("3") ? "2" : Constants.CONTEXT_ID_AD);
            // The existence check supplies the update flag, so on this first pass each template is
            // inserted.
            controller._savePlantillaInforme(plantilla, db, controller._existPlantillaInforme(id, db));
        }

        // A null id marks every row of the table for deletion; the calls with ids below then
        // unmark only the rows to keep.
        controller._updateRetrPartido(null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        controller._updateRetrEquipo(null, null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        controller._updateRetrActor(null, null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        controller._updateRetrPlantillaInforme(null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        controller._updateRetrPartido("100", db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        controller._updateRetrEquipo("100", "L", db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        controller._updateRetrActor("100", "TF11", db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        controller._updateRetrPlantillaInforme("1", db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        controller._updateRetrPlantillaInforme("3", db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        // Team and actor deletion is limited to game 100, and no game rows are deleted; game 200
        // stays marked -1 with all its teams and actors.
        controller._deleteEquiposRETR("100", db);
        controller._deleteActoresRETR("100", db);
        // Removes template 2, the only template still marked; 1 and 3 remain, and loading by
        // CONTEXT_ID_AD then returns only template 1.
        controller._deletePlantillasInformesRETR(db);

        assertEquals("100:0,200:-1", fila("SELECT group_concat(PART_IDPARTIDO || ':' || PART_RETR) FROM (SELECT * FROM PARTIDOS ORDER BY 1)"));
        assertEquals("L", fila("SELECT group_concat(EQUIP_IDEQUIPO) FROM EQUIPOS_PARTIDO WHERE EQUIP_IDPARTIDO = '100'"));
        assertEquals("TF11", fila("SELECT group_concat(ACTOR_IDACTOR) FROM (SELECT * FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = '100' ORDER BY 1)"));
        // The other game's rows stay, marked or not
        assertEquals("2|7", fila("SELECT (SELECT COUNT(*) FROM EQUIPOS_PARTIDO WHERE EQUIP_IDPARTIDO = '200'), (SELECT COUNT(*) FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = '200')"));
        assertEquals("1,3", fila("SELECT group_concat(PLTINF_ID) FROM (SELECT * FROM PLANTILLAS_INFORMES ORDER BY 1)"));
        ArrayList<PlantillaInforme> plantillas = controller._loadPlantillasInformes(Constants.CONTEXT_ID_AD, db);
        assertEquals("1|1", plantillas.size() + "|" + plantillas.get(0).getId());
    }

    @Test
    public void informeFirmaYEventoSeGuardanConSusCampos() {
        PlantillaInforme plantilla = new PlantillaInforme();
        plantilla.setId("7");
        // The constructor's numbers land in INF_IDINFORME (3), INF_NUMORDEN (5) and
        // INF_NUMSUBORDEN (1), as the row below shows.
        Informe informe = new Informe(3, Informe.TIPO_INFORME.OTROS, 5, 1);
        informe.setDescripcion("Texto");
        informe.setIdEquipo("L");
        informe.setTimestamp("20240610183000");
        informe.setPlantillaInforme(plantilla);
        controller._saveInforme("100", informe, false, db);
        informe.setDescripcion("Corregido");
        // Saved again with the update flag, so the single row now holds the corrected text instead
        // of a second row being added.
        controller._saveInforme("100", informe, true, db);
        // A saved report has INF_RETR 0, and the template is stored by its id (7).
        assertEquals("3|100|OTROS|Corregido|L|20240610183000|5|1|0|7",
                fila("SELECT INF_IDINFORME, INF_IDPARTIDO, INF_TIPO, INF_DESCRIPCION, INF_IDEQUIPO, INF_STAMP, INF_NUMORDEN, INF_NUMSUBORDEN, INF_RETR, INF_PLANTILLA_ID FROM INFORMES_PARTIDO"));

        Firma firma = new Firma(4, Firma.TIPO_FIRMA.ALINEACION_557, 6, 2);
        firma.setIdActor("11");
        firma.setIdEquipo("L");
        firma.setSerializedFirma("[1,2]");
        firma.setTimestamp("20240610183100");
        firma.setIdInforme(3);
        firma.setPeriodo(2);
        firma.setAlineacion("11,12");
        controller._saveFirma("100", firma, false, db);
        // In column order the row holds: id 4, game, type, actor, team, strokes, stamp, order 6
        // and suborder 2, report 3, period 2, line-up, and RETR 0.
        assertEquals("4|100|ALINEACION_557|11|L|[1,2]|20240610183100|6|2|3|2|11,12|0", fila("SELECT * FROM FIRMAS_PARTIDO"));

        Evento evento = new Evento(12, 3, 7, 2);
        evento.setQue(102, "Tiro", 100, "2");
        evento.setQuien("L", "11", "7", "Ana");
        evento.setDonde(0.25, 0.5);
        evento.setStamps("0705", "0704", "20240610183200");
        evento.setArbitros("31", "32", "");
        controller._addEventoBaseDatos("100", evento, db);
        // The stamps are stored in a different order from the setStamps arguments, the empty third
        // referee is stored as an empty string, and the unset columns read back as null.
        assertEquals("12|3|100|7|2|102|Tiro|100|L|11|7|Ana|2|0.25|0.5|20240610183200|0705|0704|null|31|32||null|0",
                fila("SELECT * FROM EVENTOS_PARTIDO"));
    }
}

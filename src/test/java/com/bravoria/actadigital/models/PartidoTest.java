/*
 * Tests Partido's in-memory game state: partial scores per period with one overtime row shared by
 * every extra period, the score-lock snapshot, timeout rows, signature storage, rules taken from
 * the game mode and template, and the hash. A Partido built with one argument behaves as mode 1,
 * while the second constructor argument selects modes 2 and 3. Score and timeout rows exist only
 * after their init methods, so each test calls them first.
 */
package com.bravoria.actadigital.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PartidoTest {

    @Test
    public void parcialesPorPeriodoYProrrogaCompartida() {
        Partido p = new Partido("1");
        // The mode 1 game has 5 rows: one per period (4) plus the overtime row labelled PRG.
        p.initPuntosParcialesList();
        assertEquals(5, p.getPuntosParcialesList().size());
        // The first argument is the new running total and the second the points just scored. Row
        // cells hold points scored in that period: period 2 gets 3 and then 2, so its row shows 5
        // while getPuntosLocal is 7.
        p.setPuntosLocal(2, 2);
        p.setPeriodo(2);
        p.setPuntosLocal(5, 3);
        p.setPuntosLocal(7, 2);
        p.setPeriodo(5);
        p.setPuntosVisitante(3, 3);
        // Periods 5 and 6 both add to the PRG row: the visitor's 3 and 2 give 5 there, and the
        // local side's current-period score is 0.
        p.setPeriodo(6);
        p.setPuntosVisitante(5, 2);
        assertEquals(5, p.getPuntosPeridoActualVisitante());
        assertEquals(0, p.getPuntosPeridoActualLocal());
        assertArrayEquals(new String[]{"1", "2", ""}, p.getPuntosParcialesList().get(0));
        assertArrayEquals(new String[]{"2", "5", ""}, p.getPuntosParcialesList().get(1));
        assertArrayEquals(new String[]{"3", "", ""}, p.getPuntosParcialesList().get(2));
        assertArrayEquals(new String[]{"PRG", "", "5"}, p.getPuntosParcialesList().get(4));
        assertEquals(7, p.getPuntosLocal());

        // Mini: one period, so period 2 is already the overtime row.
        Partido mini = new Partido("2", 2);
        mini.initPuntosParcialesList();
        // Mini has one period, so it has 2 rows, and period 2 already writes into the PRG row.
        assertEquals(2, mini.getPuntosParcialesList().size());
        mini.setPeriodo(2);
        mini.setPuntosLocal(1, 1);
        assertArrayEquals(new String[]{"PRG", "1", ""}, mini.getPuntosParcialesList().get(1));
    }

    @Test
    public void marcadorBloqueadoA50() {
        Partido p = new Partido("1");
        p.initPuntosParcialesList();
        p.setPuntosVisitante(10, 10);
        // A gap of 49 (59 against 10) does not lock; 60 against 10 reaches 50 and locks.
        p.setPuntosLocal(59, 59);
        assertFalse(p.isMarcadorBloqueado());
        p.setPuntosLocal(60, 1);
        assertTrue(p.isMarcadorBloqueado());
        // The snapshot stays while play goes on, even if the gap closes.
        p.setPuntosLocal(62, 2);
        p.setPuntosVisitante(40, 30);
        assertTrue(p.isMarcadorBloqueado());
        assertEquals(60, p.getPuntosMarcadorBloqueadoLocal());
        assertEquals(10, p.getPuntosMarcadorBloqueadoVisitante());
        // initPuntosMarcadorBloqueado clears both the lock and its snapshot.
        p.initPuntosMarcadorBloqueado();
        assertFalse(p.isMarcadorBloqueado());
        assertEquals(0, p.getPuntosMarcadorBloqueadoLocal());

        // The visiting side locks it too.
        Partido q = new Partido("2");
        q.initPuntosParcialesList();
        // A 50-0 lead for the visitors also locks, and their total goes into the snapshot.
        q.setPuntosVisitante(50, 50);
        assertTrue(q.isMarcadorBloqueado());
        assertEquals(50, q.getPuntosMarcadorBloqueadoVisitante());
    }

    @Test
    public void filasDeTiemposMuertos() {
        Partido p = new Partido("1");
        p.initToutDetalleList();
        // The mode 1 game has one timeout row per regular period (4) and no overtime row.
        assertEquals(4, p.getToutDetalleList().size());
        // true counts in the local column and false in the visiting column: two local timeouts in
        // period 1 give 2 in row 0.
        p.acumularToutDetalle(true);
        p.acumularToutDetalle(true);
        p.setPeriodo(3);
        p.acumularToutDetalle(false);
        // Overtime counts on the last regular row.
        p.setPeriodo(5);
        p.acumularToutDetalle(false);
        p.acumularToutDetalle(true);
        assertArrayEquals(new String[]{"1", "2", ""}, p.getToutDetalleList().get(0));
        assertArrayEquals(new String[]{"3", "", "1"}, p.getToutDetalleList().get(2));
        assertArrayEquals(new String[]{"4", "1", "1"}, p.getToutDetalleList().get(3));
    }

    /**
     * The serialized strokes repeat the actor id, so the asserts can tell which signature's data
     * ended up in the stored object.
     */
    private static Firma firma(Firma.TIPO_FIRMA tipo, String actor, String equipo, int periodo) {
        Firma f = new Firma(1, tipo, 1, 0);
        f.setIdActor(actor);
        f.setIdEquipo(equipo);
        f.setPeriodo(periodo);
        f.setSerializedFirma("[" + actor + "]");
        return f;
    }

    @Test
    public void firmasYFirmasDeAlineacion() {
        Partido p = new Partido("1");
        assertNull(p.getFirma(Firma.TIPO_FIRMA.ANOTADOR_517));
        Firma primera = firma(Firma.TIPO_FIRMA.ANOTADOR_517, "A", "", -1);
        p.setFirma(Firma.TIPO_FIRMA.ANOTADOR_517, primera);
        p.setFirma(Firma.TIPO_FIRMA.COMISARIO_516, firma(Firma.TIPO_FIRMA.COMISARIO_516, "C", "", -1));
        // A second signature of the same type overwrites the stored one in place.
        p.setFirma(Firma.TIPO_FIRMA.ANOTADOR_517, firma(Firma.TIPO_FIRMA.ANOTADOR_517, "B", "E", -1));
        assertEquals(2, p.getListaFirmas().size());
        // The first object stays in the list and now holds the second signature's actor and
        // strokes.
        assertSame(primera, p.getFirma(Firma.TIPO_FIRMA.ANOTADOR_517));
        assertEquals("B", primera.getIdActor());
        assertEquals("[B]", primera.getSerializedFirma());
        // Only the scorer signature is removed; the commissioner's stays.
        p.borrarFirma(Firma.TIPO_FIRMA.ANOTADOR_517);
        assertNull(p.getFirma(Firma.TIPO_FIRMA.ANOTADOR_517));
        assertEquals("C", p.getFirma(Firma.TIPO_FIRMA.COMISARIO_516).getIdActor());

        // Line-up signatures are told apart by period and team.
        p.addFirmaAlineacion(firma(Firma.TIPO_FIRMA.ALINEACION_557, "1", "L", 1));
        p.addFirmaAlineacion(firma(Firma.TIPO_FIRMA.ALINEACION_557, "2", "L", 2));
        p.addFirmaAlineacion(firma(Firma.TIPO_FIRMA.ALINEACION_557, "3", "V", 1));
        assertTrue(p.existeFirmaAlineacion(2, "L"));
        assertFalse(p.existeFirmaAlineacion(2, "V"));
        assertEquals("3", p.getFirmaAlineacion(1, "V").getIdActor());
        // Removes only the period 1 local signature; the same period for the visitors and the same
        // team in period 2 remain.
        p.borrarFirmaAlineacion(1, "L");
        assertFalse(p.existeFirmaAlineacion(1, "L"));
        assertTrue(p.existeFirmaAlineacion(1, "V"));
        assertTrue(p.existeFirmaAlineacion(2, "L"));
        assertNull(p.getFirmaAlineacion(1, "L"));
    }

    @Test
    public void reglasDeLasTresPlantillas() {
        Partido rfeb = new Partido("1");
        Partido mini = new Partido("2", 2);
        Partido tres = new Partido("3", 3);
        assertEquals(1, rfeb.getGameMode());
        assertEquals(2, mini.getGameMode());
        assertEquals(3, tres.getGameMode());
        // Mode 1: 4 periods of 10 minutes, overtime of 5, and a bonus at 4 fouls.
        assertEquals(4, rfeb.getNumCuartos());
        assertEquals(10, rfeb.getMinutosPeriodo(4));
        assertEquals(5, rfeb.getMinutosPeriodo(5));
        // Mini: 1 period plus 1 extra time with 0 minutes, a bonus at 7 fouls and a double bonus
        // at 10.
        assertEquals(1, mini.getNumCuartos());
        assertEquals(1, mini.getNumExtraTimes());
        assertEquals(0, mini.getMinutosPeriodo(2));
        assertEquals(4, tres.getNumCuartos());
        assertEquals(4, rfeb.getNumFouls_bonus());
        assertEquals(7, mini.getNumFouls_bonus());
        assertEquals(10, mini.getNumFouls_bonus_dbl());
        // 3x3: one timeout per period and two per game.
        assertEquals(1, tres.getNumToutsPeriodo());
        assertEquals(2, tres.getNumToutsPartido());
        // The rules follow the template string at once.
        rfeb.setTemplateValues(tres.getTemplateValues());
        assertEquals(3, rfeb.getGameMode());
    }

    /**
     * One item in each part the hash covers, so that a change to any single part can be detected.
     */
    private static Partido partido() {
        Partido p = new Partido("1");
        p.setEquipoLocal(new Equipo("L"));
        p.setPabellon(new Pabellon("P"));
        p.getLocalLicenses().add(new JugadorPartido("J", false));
        p.getLocalTeamFollowers().add(new TeamFollower("T"));
        p.getEventos().add(new Evento(1, 1, 1, 0));
        p.initPuntosParcialesList();
        return p;
    }

    @Test
    public void hashSigueLosDatos() throws Exception {
        String base = partido().getHash();
        assertEquals(32, base.length());
        // Two games built the same way get equal hashes, so the hash depends only on the data and
        // not on the instance.
        assertEquals(base, partido().getHash());

        Partido p = partido();
        // Each block below starts from a new game, changes one nested value and expects a hash
        // different from base.
        p.setPuntosLocal(2, 2);
        assertNotEquals(base, p.getHash());
        p = partido();
        p.getLocalLicenses().get(0).addFalta("P", "1");
        assertNotEquals(base, p.getHash());
        p = partido();
        p.getEventos().get(0).setDonde(0.5, 0.5);
        assertNotEquals(base, p.getHash());
        p = partido();
        p.getLocalTeamFollowers().get(0).setOrigen("D");
        assertNotEquals(base, p.getHash());
        p = partido();
        p.getPabellon().setNombre("X");
        assertNotEquals(base, p.getHash());
        p = partido();
        p.getEquipoLocal().setColor("X");
        assertNotEquals(base, p.getHash());
    }
}

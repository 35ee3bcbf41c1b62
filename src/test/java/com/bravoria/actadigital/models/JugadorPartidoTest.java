/*
 * Checks the foul rules of JugadorPartido for players and team entries, the latter built with true
 * as the second argument. The rules cover disqualification with a given personal-foul limit, 3x3
 * disqualification, warnings, bench fouls and how addFalta fills its slots. jugador sets the P, U,
 * T, D and F counters. equipo sets B, C, D and GD, plus 9 personal and 2 U fouls, which the
 * asserts show never count against a team entry.
 */
package com.bravoria.actadigital.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JugadorPartidoTest {

    private static JugadorPartido jugador(int p, int u, int t, int d, int f) {
        JugadorPartido j = new JugadorPartido("1", false);
        j.setFaltas(p);
        j.setFaltasU(u);
        j.setFaltasT(t);
        j.setFaltasD(d);
        j.setFaltasF(f);
        return j;
    }

    private static JugadorPartido equipo(int b, int c, int d, int gd) {
        JugadorPartido e = new JugadorPartido("E", true);
        e.setFaltasB(b);
        e.setFaltasC(c);
        e.setFaltasD(d);
        e.setFaltasGD(gd);
        e.setFaltas(9);
        e.setFaltasU(2);
        return e;
    }

    @Test
    public void descalificacionDeJugadorYEquipo() {
        // The argument is the personal-foul limit: 4 fouls pass at 5 but disqualify at 4. U plus T
        // reaching 2, or two T, disqualify, while a single U does not; one D or one F is enough on
        // its own.
        assertFalse(jugador(4, 0, 0, 0, 0).isDescalificado(5));
        assertTrue(jugador(5, 0, 0, 0, 0).isDescalificado(5));
        assertTrue(jugador(4, 0, 0, 0, 0).isDescalificado(4));
        assertTrue(jugador(2, 1, 1, 0, 0).isDescalificado(5));
        assertTrue(jugador(2, 0, 2, 0, 0).isDescalificado(5));
        assertFalse(jugador(2, 1, 0, 0, 0).isDescalificado(5));
        assertTrue(jugador(1, 0, 0, 1, 0).isDescalificado(5));
        assertTrue(jugador(1, 0, 0, 0, 1).isDescalificado(5));
        // A team entry looks only at D and GD.
        assertFalse(equipo(3, 2, 0, 0).isDescalificado(5));
        assertTrue(equipo(0, 0, 1, 0).isDescalificado(5));
        assertTrue(equipo(0, 0, 0, 1).isDescalificado(5));
    }

    @Test
    public void descalificacion3x3() {
        // In 3x3, 9 personal, 1 U, 2 T and 1 F do not disqualify, while two U or one D do.
        assertFalse(jugador(9, 1, 2, 0, 1).isDescalificado_3x3());
        assertTrue(jugador(0, 2, 0, 0, 0).isDescalificado_3x3());
        assertTrue(jugador(0, 0, 0, 1, 0).isDescalificado_3x3());
        // A team entry is never disqualified under the 3x3 rule here, even with D and GD set.
        assertFalse(equipo(0, 0, 1, 1).isDescalificado_3x3());
        assertFalse(equipo(5, 5, 0, 0).isBanquetaExcedeFaltas_3x3());
    }

    @Test
    public void avisosYFaltasDeBanquillo() {
        // Four personal fouls plus one U give no warning, while U plus T of two, or two T, do.
        assertFalse(jugador(4, 1, 0, 0, 0).isWarningDescalificado());
        assertTrue(jugador(0, 1, 1, 0, 0).isWarningDescalificado());
        assertTrue(jugador(0, 0, 2, 0, 0).isWarningDescalificado());
        assertFalse(jugador(0, 0, 0, 0, 0).isBanquetaExcedeFaltas());

        // The cases fit a rule where the bench exceeds its fouls once C reaches 2 or B plus C
        // reaches 3: (2,0) and (1,1) stay below, while (0,2) and (2,1) exceed. The warning and the
        // excess agree on every case.
        int[][] noExcede = {{0, 0}, {2, 0}, {0, 1}, {1, 1}};
        int[][] excede = {{3, 0}, {0, 2}, {2, 1}, {1, 2}};
        for (int[] bc : noExcede) {
            assertFalse(equipo(bc[0], bc[1], 0, 0).isWarningDescalificado());
            assertFalse(equipo(bc[0], bc[1], 0, 0).isBanquetaExcedeFaltas());
        }
        for (int[] bc : excede) {
            assertTrue(equipo(bc[0], bc[1], 0, 0).isWarningDescalificado());
            assertTrue(equipo(bc[0], bc[1], 0, 0).isBanquetaExcedeFaltas());
        }
    }

    @Test
    public void addFaltaOcupaElPrimerHuecoLibre() throws Exception {
        JugadorPartido j = new JugadorPartido("1", false);
        // The hash is taken before any foul so that the change caused by addFalta can be detected.
        String hash = j.getHash();
        j.addFalta("P", "2");
        j.addFalta(" ", "x");
        j.addFalta("U", "1");
        assertEquals("P", j.getFaltasTipo()[0]);
        assertEquals("2", j.getFaltasTipoTiro()[0]);
        // A blank type marks a free slot, so it is overwritten.
        assertEquals("U", j.getFaltasTipo()[1]);
        assertEquals("1", j.getFaltasTipoTiro()[1]);
        assertEquals("", j.getFaltasTipo()[2]);
        // Counters are left to their setters.
        assertEquals(0, j.getFaltas());
        assertFalse(hash.equals(j.getHash()));

        // These fill every remaining slot, up to and past index 9; after that, addFalta leaves the
        // type array unchanged.
        for (int i = 0; i < 10; i++)
            j.addFalta("T", "0");
        String[] llenos = j.getFaltasTipo().clone();
        j.addFalta("D", "2");
        assertArrayEquals(llenos, j.getFaltasTipo());
        assertEquals("T", llenos[9]);
    }
}

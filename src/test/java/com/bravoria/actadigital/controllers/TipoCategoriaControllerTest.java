/*
 * Checks that TipoCategoriaController builds its category catalogue from the app's resources under
 * Robolectric, and that its static helpers classify codes as signature events or report events.
 */
package com.bravoria.actadigital.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipoCategoriaControllerTest {

    @Test
    public void catalogoDesdeRecursos() {
        // Built from the application context so that the descriptions come from the app's
        // resources.
        TipoCategoriaController controller = new TipoCategoriaController(RuntimeEnvironment.getApplication());

        assertEquals("Inicio de partido", controller.getCategoria(TipoCategoriaController.CAT_INIPAR).getDescripcion());
        assertEquals("Firma de alineación", controller.getCategoria(TipoCategoriaController.CAT_FIRAL).getDescripcion());
        // A reference group code is not a tipo.
        assertNull(controller.getCategoria(TipoCategoriaController.EVENT_GROUP_INFORMES));

        assertTrue(TipoCategoriaController.isEventoFirma(TipoCategoriaController.CAT_FIRAL));
        assertFalse(TipoCategoriaController.isEventoFirma(TipoCategoriaController.CAT_INFGEN));
        // CAT_INFGEN counts as a report even with -1 as the group.
        assertTrue(TipoCategoriaController.isEventoInforme(TipoCategoriaController.CAT_INFGEN, -1));
        // CAT_TM counts as a report only because the group passed is EVENT_GROUP_INFORMES.
        assertTrue(TipoCategoriaController.isEventoInforme(TipoCategoriaController.CAT_TM, TipoCategoriaController.EVENT_GROUP_INFORMES));
        // CAT_FIR with group 523 is not a report.
        assertFalse(TipoCategoriaController.isEventoInforme(TipoCategoriaController.CAT_FIR, 523));
    }
}

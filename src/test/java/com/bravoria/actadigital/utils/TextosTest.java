/*
 * Pins the string helpers in DateUtils and AccionPartido, including how they treat short,
 * malformed or null input.
 */
package com.bravoria.actadigital.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextosTest {

    @Test
    public void fechasYHoras() {
        assertEquals("15/03/2024", DateUtils.formatAAAAMMDDtoDDMMAAAA("20240315"));
        // Input that is too short or invalid gives an empty string, as does month 13 below.
        assertEquals("", DateUtils.formatAAAAMMDDtoDDMMAAAA("2024"));
        // Only the leading dd/mm/yyyy part is read and trailing text is ignored; a string too
        // short to parse comes back unchanged.
        assertEquals("20240315", DateUtils.formatDDMMAAAtoAAAAMMDD("15/03/2024 x"));
        assertEquals("15/3", DateUtils.formatDDMMAAAtoAAAAMMDD("15/3"));
        assertEquals("15 de Marzo 2024", DateUtils.formatAAAAMMDDtoLongDate("20240315"));
        assertEquals("01 de Diciembre 2023", DateUtils.formatAAAAMMDDtoLongDate("20231201"));
        assertEquals("", DateUtils.formatAAAAMMDDtoLongDate("20241301"));
        assertEquals("12:34:56", DateUtils.formatHourHHMMSS("123456"));
        // Five digits give only hours and minutes. formatHourHHMM drops the seconds, passes a
        // short string through unchanged and turns null into an empty string.
        assertEquals("12:34", DateUtils.formatHourHHMMSS("12345"));
        assertEquals("12:34", DateUtils.formatHourHHMM("123456"));
        assertEquals("123", DateUtils.formatHourHHMM("123"));
        assertEquals("", DateUtils.formatHourHHMM(null));
        assertTrue(DateUtils.getDateNowAAAAMMDDHHMMSS().matches("\\d{14}"));
        // The date-time stamp must begin with today's date.
        assertTrue(DateUtils.getDateNowAAAAMMDDHHMMSS().startsWith(DateUtils.getDateNowAAAAMMDD()));
        assertTrue(DateUtils.getHourNowHHMMSS().matches("\\d{6}"));
        assertTrue(DateUtils.getHourNowHHMM().matches("\\d{4}"));
    }

    @Test
    public void descripcionDeAcciones() {
        // Codes are trimmed and matched ignoring case. FALTA + gives a bare Falta and CAMBIO gives
        // an empty string, while an unknown code comes back untouched, spaces included.
        assertEquals("Tiro Libre", AccionPartido.getDescripcion(" tl "));
        assertEquals("Falta Personal", AccionPartido.getDescripcion("FALTA P"));
        assertEquals("Falta T", AccionPartido.getDescripcion("falta p/t"));
        assertEquals("Falta B", AccionPartido.getDescripcion("FALTA B"));
        assertEquals("Falta B NO", AccionPartido.getDescripcion("FALTA B NO"));
        assertEquals("Falta", AccionPartido.getDescripcion("FALTA +"));
        assertEquals("", AccionPartido.getDescripcion("CAMBIO"));
        assertEquals(" otra ", AccionPartido.getDescripcion(" otra "));
    }
}

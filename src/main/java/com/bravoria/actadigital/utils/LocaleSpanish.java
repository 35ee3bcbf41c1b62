package com.bravoria.actadigital.utils;

import java.util.Locale;

/**
 * Locale es-ES used to format dates and names in Spanish.
 */
public class LocaleSpanish {
    public static final Locale spanish = new Locale("es", "ES");
}

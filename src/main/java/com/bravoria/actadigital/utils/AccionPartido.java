/*
 * Turns the short action codes of a match into display text for the user.
 */
package com.bravoria.actadigital.utils;

/**
 * Public ACCION_* constants hold the codes, and private DESC_ACCION_* constants hold their
 * descriptions.
 */
public class AccionPartido {
    /**
     * Codes such as "FALTA P" and "FALTA P/T" contain spaces or slashes, so callers must pass them
     * exactly apart from case and outer whitespace.
     */
    public static final String ACCION_TIRO_CAMPO = "TIRO";
    public static final String ACCION_TIRO_LIBRE = "TL";
    public static final String ACCION_PERDIDA_POSESION = "PER";
    public static final String ACCION_ASISTENCIA = "AS";
    public static final String ACCION_MATE = "MATE";
    public static final String ACCION_CAMBIO = "CAMBIO";
    public static final String ACCION_TOUT = "TOUT";
    public static final String ACCION_FALTA_P = "FALTA P";
    public static final String ACCION_FALTA_T = "FALTA T";
    public static final String ACCION_FALTA_D = "FALTA D";
    public static final String ACCION_FALTA_F = "FALTA F";
    public static final String ACCION_FALTA_C = "FALTA C";
    public static final String ACCION_FALTA_B = "FALTA B";
    public static final String ACCION_FALTA_B_NO = "FALTA B NO";
    public static final String ACCION_FALTA_P_T = "FALTA P/T";
    public static final String ACCION_FALTA_U = "FALTA U";
    private static final String DESC_ACCION_PERDIDA_POSESION = "Pérdida";
    private static final String DESC_ACCION_ASISTENCIA = "Asistencia";
    private static final String DESC_ACCION_MATE = "Mate";
    /**
     * CAMBIO and TOUT map to an empty description, so their lookup returns "" rather than the
     * code.
     */
    private static final String DESC_ACCION_CAMBIO = "";
    private static final String DESC_ACCION_TOUT = "";
    private static final String DESC_ACCION_TIRO_CAMPO = "Tiro Campo";
    private static final String DESC_ACCION_TIRO_LIBRE = "Tiro Libre";
    private static final String DESC_ACCION_FALTA_T = "Falta T";
    /**
     * "FALTA P/T" shows the same text as "FALTA T".
     */
    private static final String DESC_ACCION_FALTA_P_T = "Falta T";
    private static final String DESC_ACCION_FALTA_D = "Falta D";
    private static final String DESC_ACCION_FALTA_F = "Falta F";
    private static final String DESC_ACCION_FALTA_C = "Falta C";
    private static final String DESC_ACCION_FALTA_B = "Falta B";
    private static final String DESC_ACCION_FALTA_B_NO = "Falta B NO";
    private static final String DESC_ACCION_FALTA_P = "Falta Personal";
    private static final String DESC_ACCION_FALTA_U = "Falta U";
    public static final String ACCION_FALTA_MAS = "FALTA +";
    public static final String ACCION_FALTA_GD = "FALTA GD";
    private static final String DESC_ACCION_FALTA_GD = "Falta GD";
    private static final String DESC_ACCION_FALTA_MAS = "Falta";


    /**
     * Compares the trimmed action without regard to case against each code in turn and returns the
     * first match's description. For example, " tl " gives "Tiro Libre". An unknown code such as
     * "XYZ" comes back as it was passed, untrimmed. A null action throws NullPointerException,
     * since nothing here catches it.
     */
    public static String getDescripcion( String action ) {
        // Starting from the input makes any unmatched code its own description.
        String descripcion = action;

        // Each test uses equalsIgnoreCase on the whole string, so the order of the tests does not
        // matter: "FALTA P/T" never matches "FALTA P".
        if ( action.trim().equalsIgnoreCase(ACCION_TIRO_CAMPO) )
            descripcion = DESC_ACCION_TIRO_CAMPO;
        else if ( action.trim().equalsIgnoreCase(ACCION_TIRO_LIBRE) )
            descripcion = DESC_ACCION_TIRO_LIBRE;
        else if ( action.trim().equalsIgnoreCase(ACCION_PERDIDA_POSESION) )
            descripcion = DESC_ACCION_PERDIDA_POSESION;
        else if ( action.trim().equalsIgnoreCase(ACCION_ASISTENCIA) )
            descripcion = DESC_ACCION_ASISTENCIA;
        else if ( action.trim().equalsIgnoreCase(ACCION_MATE) )
            descripcion = DESC_ACCION_MATE;
        else if ( action.trim().equalsIgnoreCase(ACCION_CAMBIO) )
            descripcion = DESC_ACCION_CAMBIO;
        else if ( action.trim().equalsIgnoreCase(ACCION_TOUT) )
            descripcion = DESC_ACCION_TOUT;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_P) )
            descripcion = DESC_ACCION_FALTA_P;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_T) )
            descripcion = DESC_ACCION_FALTA_T;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_D) )
            descripcion = DESC_ACCION_FALTA_D;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_F) )
            descripcion = DESC_ACCION_FALTA_F;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_C) )
            descripcion = DESC_ACCION_FALTA_C;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_B) )
            descripcion = DESC_ACCION_FALTA_B;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_B_NO) )
            descripcion = DESC_ACCION_FALTA_B_NO;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_U) )
            descripcion = DESC_ACCION_FALTA_U;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_GD) )
            descripcion = DESC_ACCION_FALTA_GD;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_MAS) )
            descripcion = DESC_ACCION_FALTA_MAS;
        else if ( action.trim().equalsIgnoreCase(ACCION_FALTA_P_T) )
            descripcion = DESC_ACCION_FALTA_P_T;

        // The result is never null for a non-null action.
        return descripcion;
    }
}

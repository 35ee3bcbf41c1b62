package com.bravoria.actadigital.controllers;

/**
 * Reads the game's rules from the template string (Partido._templateValues, TemplateConfigDTO's
 * appTemplate). Each rule is a fixed two-digit decimal field, counted from 0: game mode at
 * characters 25-26 (01 RFEB, 02 Mini, 03 3x3, the numbers that new Partido(id, numtempl) expects),
 * then numFouls_bonus at 27-28, numFouls_bonus_dbl 29-30, numToutsPeriodo 31-32, numToutsPartido
 * 33-34, numToutsProrroga 35-36 and numPeriodosReinicioFaltasEquipo 37-38.
 */
public class TemplateValuesController {

    private static int getValor(String templateValues, int inicio) {
        return Integer.parseInt(templateValues.substring(inicio, inicio + 2));
    }

    public static int getGameMode(String templateValues) { return getValor(templateValues, 25); }

    public static int getNumFouls_bonus(String templateValues) { return getValor(templateValues, 27); }

    public static int getNumFouls_bonus_dbl(String templateValues) { return getValor(templateValues, 29); }

    public static int getNumToutsPeriodo(String templateValues) { return getValor(templateValues, 31); }

    public static int getNumToutsPartido(String templateValues) { return getValor(templateValues, 33); }

    public static int getNumToutsProrroga(String templateValues) { return getValor(templateValues, 35); }

    public static int getNumPeriodosReinicioFaltasEquipo(String templateValues) { return getValor(templateValues, 37); }
}

package com.bravoria.actadigital.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Datos del dispositivo físico.
 */
public class DispositiuFisic {

    /**
     * The device's ANDROID_ID.
     */
    public static String getID(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

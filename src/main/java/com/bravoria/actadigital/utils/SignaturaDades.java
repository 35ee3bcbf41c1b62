package com.bravoria.actadigital.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Firma (hash) de los datos de los modelos.
 */
public class SignaturaDades {

    /**
     * MD5 of the UTF-8 text, as 32 lowercase hex digits.
     */
    public static String getMd5Hash(String datos) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(datos.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}

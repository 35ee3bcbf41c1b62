/*
 * Holds one arena: an id fixed at construction, a name and an arena id set later, and getHash
 * returning the MD5 of the three joined in that order.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.SignaturaDades;

/**
 * The arena of a game.
 */
public class Pabellon {

    String _id;
    String _nombre = "";
    String _arenaId = "";

    public Pabellon(String id) {
        this._id = id;
    }

    public String getId() { return _id; }

    public String getNombre() { return _nombre; }
    public void setNombre(String nombre) { _nombre = nombre; }

    public String getArenaId() { return _arenaId; }
    public void setArenaId(String arenaId) { _arenaId = arenaId; }

    /**
     * Digest over all fields in this fixed order with no separators.
     */
    public String getHash() throws Exception {
        // For id "3" and name "Norte" with no arena id, the digested text is "3Norte".
        StringBuilder stm = new StringBuilder();
        stm.append(this._id);
        stm.append(this._nombre);
        stm.append(this._arenaId);
        return SignaturaDades.getMd5Hash(stm.toString());
    }
}

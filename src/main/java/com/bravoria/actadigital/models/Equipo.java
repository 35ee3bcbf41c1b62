/*
 * Holds one team of a game: an id fixed at construction and five text fields that start empty and
 * are set one by one. getHash joins the six values in declaration order and returns their MD5 from
 * SignaturaDades, so the result depends on every field, including whether an empty one has been
 * filled.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.SignaturaDades;

/**
 * A team of a game.
 */
public class Equipo {

    String _id;
    String _nombre = "";
    String _teamId = "";
    String _shortName = "";
    String _color = "";
    String _colorRGB = "";

    public Equipo(String id) {
        this._id = id;
    }

    public String getId() { return _id; }

    public String getNombre() { return _nombre; }
    public void setNombre(String nombre) { _nombre = nombre; }

    public String getTeamId() { return _teamId; }
    public void setTeamId(String teamId) { _teamId = teamId; }

    public String getShortName() { return _shortName; }
    public void setShortName(String shortName) { _shortName = shortName; }

    public String getColor() { return _color; }
    public void setColor(String color) { _color = color; }

    public String getColorRGB() { return _colorRGB; }
    public void setColorRGB(String colorRGB) { _colorRGB = colorRGB; }

    /**
     * Digest over all fields in this fixed order with no separators.
     */
    public String getHash() throws Exception {
        // For id "7" with every other field still empty, the digested text is just "7"; a null
        // passed to a setter is appended as the four letters null.
        StringBuilder stm = new StringBuilder();
        stm.append(this._id);
        stm.append(this._nombre);
        stm.append(this._teamId);
        stm.append(this._shortName);
        stm.append(this._color);
        stm.append(this._colorRGB);
        return SignaturaDades.getMd5Hash(stm.toString());
    }
}

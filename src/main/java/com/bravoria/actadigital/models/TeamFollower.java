/*
 * Holds one team follower: an id fixed at construction, eight text fields set one by one, and an
 * origin flag. isOrigenDispositivo reads that flag, and getHash joins all ten values, origin last,
 * and returns their MD5 from SignaturaDades.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.SignaturaDades;

/**
 * A team follower (licence of a team that is not in the line-up) of a game.
 */
public class TeamFollower {

    String _id;
    String _nombre = "";
    String _licenseId = "";
    String _gameId = "";
    String _teamId = "";
    String _licenseRolDescription = "";
    String _licenseRolId = "";
    String _licenseTypeDescription = "";
    String _licenseTypeId = "";
    /**
     * "S" (from the server) unless setOrigen("D") is called.
     */
    String _origen = "S";

    public TeamFollower(String id) {
        this._id = id;
    }

    public String getId() { return _id; }

    public String getNombre() { return _nombre; }
    public void setNombre(String nombre) { _nombre = nombre; }

    public String getLicenseId() { return _licenseId; }
    public void setLicenseId(String licenseId) { _licenseId = licenseId; }

    public String getGameId() { return _gameId; }
    public void setGameId(String gameId) { _gameId = gameId; }

    public String getTeamId() { return _teamId; }
    public void setTeamId(String teamId) { _teamId = teamId; }

    public String getLicenseRolDescription() { return _licenseRolDescription; }
    public void setLicenseRolDescription(String licenseRolDescription) { _licenseRolDescription = licenseRolDescription; }

    public String getLicenseRolId() { return _licenseRolId; }
    public void setLicenseRolId(String licenseRolId) { _licenseRolId = licenseRolId; }

    public String getLicenseTypeDescription() { return _licenseTypeDescription; }
    public void setLicenseTypeDescription(String licenseTypeDescription) { _licenseTypeDescription = licenseTypeDescription; }

    public String getLicenseTypeId() { return _licenseTypeId; }
    public void setLicenseTypeId(String licenseTypeId) { _licenseTypeId = licenseTypeId; }

    /**
     * Stores the value as given; nothing limits it to "S" or "D".
     */
    public void setOrigen(String origen) { this._origen = origen; }
    public String getOrigen() { return this._origen; }
    /**
     * Calling equals on the constant means a null origin yields false instead of throwing.
     */
    public boolean isOrigenDispositivo() { return "D".equals(_origen); }

    /**
     * Digest over all fields in this fixed order with no separators.
     */
    public String getHash() throws Exception {
        // Because the origin is hashed too, switching a follower from "S" to "D" changes its
        // digest even when every other field stays the same. For id "5" with nothing else set, the
        // text is "5S".
        StringBuilder stm = new StringBuilder();
        stm.append(this._id);
        stm.append(this._nombre);
        stm.append(this._licenseId);
        stm.append(this._gameId);
        stm.append(this._teamId);
        stm.append(this._licenseRolDescription);
        stm.append(this._licenseRolId);
        stm.append(this._licenseTypeDescription);
        stm.append(this._licenseTypeId);
        stm.append(this._origen);
        return SignaturaDades.getMd5Hash(stm.toString());
    }
}

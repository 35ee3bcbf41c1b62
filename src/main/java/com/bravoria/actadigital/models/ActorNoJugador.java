/*
 * Holds the licence, naming and match data of a person in a game who is not a player. Its role
 * questions compare the licence type and role ids with fixed constants. It also derives a digest
 * of its whole state. Data arrives through setters after construction, and getHash reads every
 * field, so the digest reflects whatever was set last.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.SignaturaDades;

public class ActorNoJugador {

    /**
     * There is no setter for the id and Clear leaves it as given, so it keeps the constructor's
     * value.
     */
    String _id;
    String _nombre = "";
    String _dorsal = "";
    String _licenseId = "";
    String _gameId = "";
    String _shortName = "";
    String _scoreboardName = "";
    String _licenseRolDescription = "";
    String _licenseRolId = "";
    String _licenseTypeDescription = "";
    String _licenseTypeId = "";
    String _origen = "";

    /**
     * Clear runs after the id is stored, so a new actor starts with empty texts and origin "S"
     * rather than the empty origin set by the field initializer.
     */
    public ActorNoJugador(String id) {
        this._id = id;
        Clear();
    }

    private void Clear() {
        _nombre = "";
        _dorsal = "";
        _licenseId = "";
        _gameId = "";
        _shortName = "";
        _scoreboardName = "";
        _licenseRolDescription = "";
        _licenseRolId = "";
        _licenseTypeDescription = "";
        _licenseTypeId = "";
        // "S" is the starting origin; only "D" makes isOrigenDispositivo true, so a fresh actor
        // answers false there until setOrigen("D") is called.
        _origen = "S";
    }

    public String getId() {
        return this._id;
    }

    public String getNombre() { return _nombre; }
    public void setNombre(String nombre) { _nombre = nombre; }

    public String getDorsal() { return _dorsal; }
    public void setDorsal(String dorsal) { _dorsal = dorsal; }

    public String getLicenseId() {
        return _licenseId;
    }
    public void setLicenseId(String licenseId) {
        _licenseId = licenseId;
    }

    public String getGameId() {
        return _gameId;
    }
    public void setGameId(String gameId) {
        _gameId = gameId;
    }

    public String getShortName() {
        return _shortName;
    }
    public void setShortName(String shortName) {
        _shortName = shortName;
    }

    public String getScoreboardName() {
        return _scoreboardName;
    }
    public void setScoreboardName(String scoreboardName) {
        _scoreboardName = scoreboardName;
    }

    public String getLicenseRolDescription() {
        return _licenseRolDescription;
    }
    public void setLicenseRolDescription(String licenseRolDescription) {
        _licenseRolDescription = licenseRolDescription;
    }

    public String getLicenseRolId() {
        return _licenseRolId;
    }
    public void setLicenseRolId(String licenseRolId) {
        _licenseRolId = licenseRolId;
    }

    public String getLicenseTypeDescription() {
        return _licenseTypeDescription;
    }
    public void setLicenseTypeDescription(String licenseTypeDescription) {
        _licenseTypeDescription = licenseTypeDescription;
    }

    public String getLicenseTypeId() {
        return _licenseTypeId;
    }
    public void setLicenseTypeId(String licenseTypeId) {
        _licenseTypeId = licenseTypeId;
    }

    /**
     * The constant is the receiver, so a null id gives false instead of throwing. Ids must match
     * exactly, with no trimming.
     */
    public boolean isLicenciaArbitro() {
        return Constants.LICENSE_TYPE_ARBITRO.equals(_licenseTypeId);
    }

    /**
     * Role checks read _licenseRolId while the Licencia checks read _licenseTypeId, so type and
     * role are tested independently; an actor can pass isLicenciaArbitro and still fail every
     * isRolArbitro method.
     */
    public boolean isRolArbitro1() {
        return Constants.LICENSE_ROL_ARBITRO_1.equals(_licenseRolId);
    }

    public boolean isRolArbitro2() {
        return Constants.LICENSE_ROL_ARBITRO_2.equals(_licenseRolId);
    }

    public boolean isRolArbitro3() {
        return Constants.LICENSE_ROL_ARBITRO_3.equals(_licenseRolId);
    }

    public boolean isLicenciaComisario() {
        return Constants.LICENSE_TYPE_COMISARIO.equals(_licenseTypeId);
    }

    public boolean isRolComisario() {
        return Constants.LICENSE_ROL_COMISARIO.equals(_licenseRolId);
    }

    public boolean isLicenciaAuxiliarFEB() {
        return Constants.LICENSE_TYPE_AUXILIAR_FEB.equals(_licenseTypeId);
    }

    public boolean isRolAnotador() {
        return Constants.LICENSE_ROL_ANOTADOR.equals(_licenseRolId);
    }

    public boolean isRolAyudanteAnotador() {
        return Constants.LICENSE_ROL_OPERADOR_AD.equals(_licenseRolId);
    }

    public boolean isRolCronometrador() {
        return Constants.LICENSE_ROL_CRONOMETRADOR.equals(_licenseRolId);
    }

    public boolean isRolOperador24() {
        return Constants.LICENSE_ROL_OPERADOR24.equals(_licenseRolId);
    }

    /**
     * Returns the scoreboard name only, with null turned into "", so callers can concatenate it
     * without a null check; the other name fields play no part.
     */
    public String getNombreCompuesto() {
        return getScoreboardName() != null ? getScoreboardName() : "";
    }

    public void setOrigen(String origen) { this._origen = origen; }
    public String getOrigen() { return this._origen; }
    public boolean isOrigenDispositivo() {return "D".equals(_origen); }

    /**
     * Joins all twelve fields in a fixed order and hands the text to SignaturaDades.getMd5Hash,
     * whose exception is passed on unchanged; a null field is appended as the text "null". Adding,
     * removing or reordering an append changes every result, so digests computed before such a
     * change stop matching.
     */
    public String getHash() throws Exception {
        StringBuilder stm = new StringBuilder();
        stm.append(this._id);
        stm.append(this._nombre);
        stm.append(this._dorsal);
        stm.append(this._licenseId);
        stm.append(this._gameId);
        stm.append(this._shortName);
        stm.append(this._scoreboardName);
        stm.append(this._licenseRolDescription);
        stm.append(this._licenseRolId);
        stm.append(this._licenseTypeDescription);
        stm.append(this._licenseTypeId);
        stm.append(this._origen);
        return SignaturaDades.getMd5Hash(stm.toString());
    }
}

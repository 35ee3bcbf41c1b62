/*
 * Records one signature on the match record: its kind from TIPO_FIRMA, its order and sub-order,
 * the serialized signature text, and the actor, team, report, period and lineup it is tied to.
 * Fields start empty or -1 and are filled through setters, and the no-argument setTimestamp stamps
 * the current time.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.DateUtils;

public class Firma {

    public enum TIPO_FIRMA {
        ENTRENADOR_513_LOCAL,
        ENTRENADOR_513_VISIT,
        ARBITRO_PRINCIPAL_514,
        ARBITRO_515_2,
        ARBITRO_515_3,
        COMISARIO_516,
        ANOTADOR_517,
        AYUDANTE_ANOTADOR_558,
        CRONOMETRADOR_518,
        OPERADOR24_519,

        GENERICA_520,
        CAPITAN_526,
        DELEGADO_CAMPO_536,
        ALINEACION_557
    }

    /**
     * Id, kind, order and sub-order come only from the constructor or their setters; Clear does
     * not touch them.
     */
    int _idFirma;
    int _numOrden, _numSuborden;
    TIPO_FIRMA _tipoFirma;
    String _serializedFirma = "";
    String _idActor = "";
    String _idEquipo = "";
    String _timestamp = "";
    /**
     * -1 is the unset value for both report id and period, kept until setIdInforme or setPeriodo
     * is called; Clear restores it.
     */
    int _idInforme = -1;
    int _periodo = -1;
    String _alineacion = "";

    /**
     * Clear runs after the four arguments are stored and resets only the other fields, so the
     * given id, kind and orders survive construction.
     */
    public Firma(int idFirma, TIPO_FIRMA tipoFirma, int numOrden, int numSuborden) {
        this._idFirma = idFirma;
        this._tipoFirma = tipoFirma;
        this._numOrden = numOrden;
        this._numSuborden = numSuborden;
        Clear();
    }

    private void Clear() {
        this._serializedFirma = "";
        this._timestamp = "";
        this._idActor = "";
        this._idEquipo = "";
        this._idInforme = -1;
        this._periodo = -1;
        this._alineacion = "";
    }

    public int getIdFirma() {
        return _idFirma;
    }

    public void setIdFirma(int idFirma) {
        _idFirma = idFirma;
    }

    public TIPO_FIRMA getTipoFirma() {
        return _tipoFirma;
    }

    public void setTipoFirma(TIPO_FIRMA tipoFirma) {
        _tipoFirma = tipoFirma;
    }

    public String getSerializedFirma() {
        return _serializedFirma;
    }

    public void setSerializedFirma(String serializedFirma) {
        this._serializedFirma = serializedFirma;
    }

    public int getNumOrden() {
        return _numOrden;
    }
    public void setNumOrden(int numOrden) {
        _numOrden = numOrden;
    }

    public int getNumSuborden() {
        return _numSuborden;
    }
    public void setNumSuborden(int numSuborden) {
        _numSuborden = numSuborden;
    }

    public String getTimestamp() { return _timestamp; }
    public void setTimestamp(String timestamp) {
        this._timestamp = timestamp;
    }
    /**
     * Overwrites any earlier timestamp with the current time as formatted by
     * DateUtils.getDateNowAAAAMMDDHHMMSS; the String overload stores whatever it is given,
     * unchecked.
     */
    public void setTimestamp() {
        this._timestamp = DateUtils.getDateNowAAAAMMDDHHMMSS();
    }

    public String getIdActor() {
        return _idActor;
    }
    public void setIdActor(String idActor) {
        this._idActor = idActor;
    }

    public String getIdEquipo() { return _idEquipo; }
    public void setIdEquipo(String id) {
        this._idEquipo = id;
    }

    public int getIdInforme() {
        return _idInforme;
    }
    public void setIdInforme(int idInf) {
        this._idInforme = idInf;
    }

    public int getPeriodo() {
        return _periodo;
    }
    public void setPeriodo(int idPeriodo) {
        this._periodo = idPeriodo;
    }

    public String getAlineacion() {
        return _alineacion;
    }
    public void setAlineacion(String al) {
        this._alineacion = al;
    }
}

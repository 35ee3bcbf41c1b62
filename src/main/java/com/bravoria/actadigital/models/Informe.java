/*
 * Holds one report: id, type and order numbers are fixed at construction, three text fields start
 * empty, and a template reference starts as null. It computes no digest.
 */
package com.bravoria.actadigital.models;

/**
 * One report of a game, keyed by id and type and ordered by order/suborder; an OTROS report may
 * carry the template it was written from.
 */
public class Informe {

    /**
     * The order of the constants decides their ordinal() values, so inserting a constant shifts
     * the values of those after it.
     */
    public enum TIPO_INFORME {
        GENERICO,
        OTROS,
        PROTESTA_LOCAL,
        PROTESTA_VISITANTE
    }

    int _idInforme;
    TIPO_INFORME _tipoInforme;
    int _numOrden, _numSuborden;
    String _descripcion = "";
    String _idEquipo = "";
    String _timestamp = "";
    /**
     * Null until setPlantillaInforme runs, so callers of getPlantillaInforme must handle null;
     * nothing here ties it to the OTROS type, and a report of any type can hold one.
     */
    PlantillaInforme _plantillaInforme = null;

    public Informe(int idInforme, TIPO_INFORME tipoInforme, int numOrden, int numSuborden) {
        this._idInforme = idInforme;
        this._tipoInforme = tipoInforme;
        this._numOrden = numOrden;
        this._numSuborden = numSuborden;
    }

    public int getIdInforme() { return _idInforme; }

    public TIPO_INFORME getTipoInforme() { return _tipoInforme; }

    public int getNumOrden() { return _numOrden; }

    public int getNumSuborden() { return _numSuborden; }

    public String getDescripcion() { return _descripcion; }
    public void setDescripcion(String descripcion) { _descripcion = descripcion; }

    public String getIdEquipo() { return _idEquipo; }
    public void setIdEquipo(String idEquipo) { _idEquipo = idEquipo; }

    public String getTimestamp() { return _timestamp; }
    public void setTimestamp(String timestamp) { _timestamp = timestamp; }

    public PlantillaInforme getPlantillaInforme() { return _plantillaInforme; }
    public void setPlantillaInforme(PlantillaInforme plantillaInforme) { _plantillaInforme = plantillaInforme; }
}

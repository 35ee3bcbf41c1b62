/*
 * Holds one report template as six text fields, all empty after the no-argument constructor and
 * set one at a time; the modification stamp can either be given or taken from the current time.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.DateUtils;

/**
 * A report template downloaded from the league's web service.
 */
public class PlantillaInforme {

    String _id = "";
    String _contextId = "";
    String _descripcion = "";
    String _plantilla = "";
    String _idTipo = "";
    String _stampModificacion = "";

    public PlantillaInforme() {
    }

    public String getId() { return _id; }
    public void setId(String id) { _id = id; }

    public String getContextId() { return _contextId; }
    public void setContextId(String contextId) { _contextId = contextId; }

    public String getDescripcion() { return _descripcion; }
    public void setDescripcion(String descripcion) { _descripcion = descripcion; }

    public String getPlantilla() { return _plantilla; }
    public void setPlantilla(String plantilla) { _plantilla = plantilla; }

    public String getIdTipo() { return _idTipo; }
    public void setIdTipo(String idTipo) { _idTipo = idTipo; }

    public String getStampModificacion() { return _stampModificacion; }
    public void setStampModificacion(String stampModificacion) { _stampModificacion = stampModificacion; }
    /**
     * The no-argument overload replaces any stored stamp with the current time, whereas the
     * one-argument version stores the given text unchanged.
     */
    public void setStampModificacion() {
        // Stamp of the current date and time
        _stampModificacion = DateUtils.getDateNowAAAAMMDDHHMMSS();
    }
}

/*
 * Holds one event category as plain state: a tipo fixed at construction, and everything else
 * filled by grouped setters. Texts are set one at a time, eighteen statistic counters in one call,
 * two permission flags together and four target flags together. Until a setter runs, texts stay
 * empty, the reference is -1, counters are 0 and flags are false. Only the tipo, the description
 * and the reference can be read back.
 */
package com.bravoria.actadigital.models;

/**
 * One event category of the catalogue built by TipoCategoriaController: its tipo, texts,
 * reference group, statistic counters, permissions and targets.
 */
public class Categoria {

    int _tipo;
    String _acronimo = "";
    String _descripcion = "";
    String _descripcionCorta = "";
    /**
     * Starts at -1, the same default Evento uses for its reference field, and keeps that value
     * until setcategoriaReferencia runs.
     */
    int _categoriaReferencia = -1;
    // Counters, in the order of setDatosEstadisticos
    int _intentos1, _intentos2, _intentos3;
    int _dentro1, _dentro2, _dentro3;
    int _reboteDefensivo, _reboteOfensivo;
    int _perdida, _recuperadas;
    int _puntos, _faltas, _faltasEquipo, _faltasRecibidas;
    int _asistencias, _tapones, _taponesRecibidos, _contrataque;
    // Permissions
    boolean _permisoModificar, _permisoBorrar;
    // Targets
    boolean _targetJugador, _targetEquipo, _targetBanquillo, _targetArbitro;

    public Categoria(int tipo) {
        this._tipo = tipo;
    }

    public int getTipo() { return _tipo; }

    public void setAcronimo(String acronimo) { _acronimo = acronimo; }

    public String getDescripcion() { return _descripcion; }
    public void setDescripcion(String descripcion) { _descripcion = descripcion; }

    public void setDescripcionCorta(String descripcionCorta) { _descripcionCorta = descripcionCorta; }

    public int getcategoriaReferencia() { return _categoriaReferencia; }
    public void setcategoriaReferencia(int categoriaReferencia) { _categoriaReferencia = categoriaReferencia; }

    /**
     * Takes all eighteen counters by position, so a caller that swaps two int arguments still
     * compiles and stores them in the wrong fields; the argument order must match the field order
     * declared above. Each call overwrites every counter.
     */
    public void setDatosEstadisticos(int intentos1, int intentos2, int intentos3,
                                     int dentro1, int dentro2, int dentro3,
                                     int reboteDefensivo, int reboteOfensivo,
                                     int perdida, int recuperadas,
                                     int puntos, int faltas, int faltasEquipo, int faltasRecibidas,
                                     int asistencias, int tapones, int taponesRecibidos, int contrataque) {
        _intentos1 = intentos1;
        _intentos2 = intentos2;
        _intentos3 = intentos3;
        _dentro1 = dentro1;
        _dentro2 = dentro2;
        _dentro3 = dentro3;
        _reboteDefensivo = reboteDefensivo;
        _reboteOfensivo = reboteOfensivo;
        _perdida = perdida;
        _recuperadas = recuperadas;
        _puntos = puntos;
        _faltas = faltas;
        _faltasEquipo = faltasEquipo;
        _faltasRecibidas = faltasRecibidas;
        _asistencias = asistencias;
        _tapones = tapones;
        _taponesRecibidos = taponesRecibidos;
        _contrataque = contrataque;
    }

    /**
     * Each call replaces both flags; there is no way to set only one.
     */
    public void setPermisos(boolean permisoModificar, boolean permisoBorrar) {
        _permisoModificar = permisoModificar;
        _permisoBorrar = permisoBorrar;
    }

    /**
     * Replaces all four target flags at once; any combination can be stored, including none.
     */
    public void setTarget(boolean targetJugador, boolean targetEquipo, boolean targetBanquillo, boolean targetArbitro) {
        _targetJugador = targetJugador;
        _targetEquipo = targetEquipo;
        _targetBanquillo = targetBanquillo;
        _targetArbitro = targetArbitro;
    }
}

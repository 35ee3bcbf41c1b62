/*
 * Holds one game event as grouped state. The two ids and two order numbers are fixed at
 * construction, while setQue, setQuien, setDonde, setStamps and setArbitros each replace one group
 * of fields at once. Reads go through one getter per field. getHash concatenates all twenty-one
 * fields in declaration order and returns the MD5 of that text from SignaturaDades.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.SignaturaDades;

/**
 * One game event, keyed by play and event id and ordered by order/suborder: what (category),
 * who (team and player), where (court coordinates), when (clocks and stamp) and the referees.
 */
public class Evento {

    int _idJugada;
    int _idEvento;
    int _numOrden;
    int _numSubOrden;
    // Que
    int _tipoEvento = 0;
    String _descripcion = "";
    /**
     * Stays -1 until setQue supplies a reference; getCategoriaReferencia hands it back as is.
     */
    int _categoriaReferencia = -1;
    String _tirosLibres = "";
    // Quien
    String _idEquipo = "";
    String _idJugador = "";
    String _dorsalJugador = "";
    String _nombreJugador = "";
    // Donde
    double _coordX = 0;
    double _coordY = 0;
    // Cuando: clocks as "mmss", stamp as yyyyMMddHHmmss
    String _relojPartidoApp = "";
    String _relojProtocolo = "";
    String _stampAndroid = "";
    String _periodo = "";
    // Arbitros
    String _arbitro1 = "";
    String _arbitro2 = "";
    String _arbitro3 = "";

    /**
     * The four keys are only set here and no method changes them later, so an event that must
     * change its order has to be built again.
     */
    public Evento(int idJugada, int idEvento, int numOrden, int numSubOrden) {
        this._idJugada = idJugada;
        this._idEvento = idEvento;
        this._numOrden = numOrden;
        this._numSubOrden = numSubOrden;
    }

    public int getIdJugada() { return _idJugada; }
    public int getIdEvento() { return _idEvento; }
    public int getNumOrden() { return _numOrden; }
    public int getNumSubOrden() { return _numSubOrden; }

    /**
     * Replaces all four "what" fields together; passing -1 as categoriaReferencia gives the same
     * value a fresh event has.
     */
    public void setQue(int tipoEvento, String descripcion, int categoriaReferencia, String tirosLibres) {
        _tipoEvento = tipoEvento;
        _descripcion = descripcion;
        _categoriaReferencia = categoriaReferencia;
        _tirosLibres = tirosLibres;
    }
    public int getTipoEvento() { return _tipoEvento; }
    public String getDescripcion() { return _descripcion; }
    public int getCategoriaReferencia() { return _categoriaReferencia; }
    public String getTirosLibres() { return _tirosLibres; }

    /**
     * Replaces team, player id, number and name together, so clearing a player means passing empty
     * strings for all three player fields.
     */
    public void setQuien(String idEquipo, String idJugador, String dorsalJugador, String nombreJugador) {
        _idEquipo = idEquipo;
        _idJugador = idJugador;
        _dorsalJugador = dorsalJugador;
        _nombreJugador = nombreJugador;
    }
    public String getIdEquipo() { return _idEquipo; }
    public String getIdJugador() { return _idJugador; }
    public String getDorsalJugador() { return _dorsalJugador; }
    public String getNombreJugador() { return _nombreJugador; }

    public void setDonde(double coordX, double coordY) {
        _coordX = coordX;
        _coordY = coordY;
    }
    public double getCoordX() { return _coordX; }
    public double getCoordY() { return _coordY; }

    public void setStamps(String relojPartidoApp, String relojProtocolo, String stampAndroid) {
        _relojPartidoApp = relojPartidoApp;
        _relojProtocolo = relojProtocolo;
        _stampAndroid = stampAndroid;
    }
    public String getRelojPartidoApp() { return _relojPartidoApp; }
    public String getRelojProtocolo() { return _relojProtocolo; }
    public String getStampAndroid() { return _stampAndroid; }

    public String getPeriodo() { return _periodo; }

    public void setArbitros(String arbitro1, String arbitro2, String arbitro3) {
        _arbitro1 = arbitro1;
        _arbitro2 = arbitro2;
        _arbitro3 = arbitro3;
    }
    public String getArbitro1() { return _arbitro1; }
    public String getArbitro2() { return _arbitro2; }
    public String getArbitro3() { return _arbitro3; }

    /**
     * Digest over all fields in this fixed order with no separators.
     */
    public String getHash() throws Exception {
        // For new Evento(1, 2, 3, 4) with nothing else set, the ints give "12340-1", the empty
        // strings add nothing and the coordinates add "0.00.0", so the whole input is
        // "12340-10.00.0" before hashing. Reordering these appends or adding a field changes every
        // event's digest.
        StringBuilder stm = new StringBuilder();
        stm.append(this._idJugada);
        stm.append(this._idEvento);
        stm.append(this._numOrden);
        stm.append(this._numSubOrden);
        stm.append(this._tipoEvento);
        stm.append(this._descripcion);
        stm.append(this._categoriaReferencia);
        stm.append(this._tirosLibres);
        stm.append(this._idEquipo);
        stm.append(this._idJugador);
        stm.append(this._dorsalJugador);
        stm.append(this._nombreJugador);
        stm.append(this._coordX);
        stm.append(this._coordY);
        stm.append(this._relojPartidoApp);
        stm.append(this._relojProtocolo);
        stm.append(this._stampAndroid);
        stm.append(this._periodo);
        stm.append(this._arbitro1);
        stm.append(this._arbitro2);
        stm.append(this._arbitro3);
        return SignaturaDades.getMd5Hash(stm.toString());
    }
}

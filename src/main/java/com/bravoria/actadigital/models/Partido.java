/*
 * Holds the whole record of one match in a single mutable object: teams, officials, venue,
 * template settings, running score, team fouls, timeouts, clock, period, players on court, events,
 * reports and signatures. The constructors reset everything through Clear and then choose a
 * template string and period layout. They do not build the per-period score and timeout tables, so
 * initPuntosParcialesList and initToutDetalleList must run before the point setters, the
 * current-period point getters or acumularToutDetalle, all of which index those tables by
 * _periodo. Rule values such as bonus fouls and timeout counts are read through
 * TemplateValuesController from _templateValues on each call. getHash folds most of the state into
 * one MD5 digest.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.controllers.TemplateValuesController;
import com.bravoria.actadigital.utils.DateUtils;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.SignaturaDades;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * The class does no validation: setters store whatever they receive. The per-period tables stay
 * correct only while _periodo and _numCuartos match the layout the init methods built.
 */
public class Partido
{
    /**
     * Clear sets PENDIENTE_INICIAR. Every other transition happens only through
     * setSituacionPartido, and nothing in this class checks the order of the states.
     */
    public enum SITUACION_PARTIDO
    {
        PENDIENTE_INICIAR,
        EN_JUEGO,
        INTERPERIODO,
        FINALIZADO
    }

    /**
     * The field initializer is the only place that sets INDETERMINADO here, because Clear does not
     * reset the next-possession value.
     */
    public enum SIGUIENTE_POSESION
    {
        INDETERMINADO,
        LOCAL,
        VISITANTE
    }

    /**
     * Set only by the constructor, since there is no setter, and appended first in getHash.
     */
    String _idPartido = "";
    Equipo _equipoLocal;
    Equipo _equipoVisitante;
    String _competicion = "";
    String _fecha = "";
    String _hora = "";
    String _localidad = "";
    String _jornada = "";
    ActorNoJugador _arbitro1;
    ActorNoJugador _arbitro2;
    ActorNoJugador _arbitro3;
    /**
     * Clear resets this to true. It changes only through setLocalLeft and is part of the hash.
     */
    boolean _bLocalLeft = true;
    JugadorPartido _delegadoCampo;
    ActorNoJugador _comisario;
    ActorNoJugador _anotador;
    ActorNoJugador _ayudanteAnotador;
    ActorNoJugador _crono;
    ActorNoJugador _operador24;
    Pabellon _pabellon;
    String _gameId = "";
    String _localTeamColor = "";
    String _visitingTeamColor = "";
    String _gameNumber = "";
    String _scoreBoardCode = "";
    String _status = "";
    String _origen = "";
    String _stampModificacion = "";
    String _idDevice = "";
    // Aspectos manejados con plantillas
    int _numCuartos = 4;
    int _minutosCuarto = 10;
    int _minutosOT = 5;
    String _descriptionTemplateConfig = "";
    String _idTemplateConfig = "";
    /**
     * Stays -1 unless a template branch in the constructor or setNumExtraTimes changes it.
     * Template 2 sets it to 1.
     */
    int _numExtraTimes = -1;
    int _numFouls_elim = Constants.MAX_FALTAS_JUGADOR_P;
    int _numPeriodsChange = 4;
    /**
     * Every constructor branch overwrites this value. The rule getters near the end pass it whole
     * to TemplateValuesController, so a new string from setTemplateValues takes effect at the next
     * call.
     */
    String _templateValues = "000000000112202222100011101040000001110010001"; // RFEB
    // fin Aspectos manejados con plantillas
    int _numLicensesAllowed = Constants.CONFIG_MAX_JUGADORES_CONVOCADOS_DEFAULT;
    int _maxTeamFollowers = 1000;  // Dejamos abierto un máximo de 1000
    int _maxNonParticipantPlayers = 1000;  // Dejamos abierto un máximo de 1000
    // Los siguientes atributos contienen estado del partido:
    JugadorPartido _estEquipoLocal;
    /**
     * getHash includes the team-level records only when they are non-null. Clear leaves them
     * untouched.
     */
    JugadorPartido _estEquipoVisit;
    int _puntos_local = 0;
    int _puntos_visitante = 0;
    int _faltas_local_cuarto = 0;
    int _faltas_visitante_cuarto = 0;
    int _tiempos_local_periodo = 0;
    int _tiempos_visitante_periodo = 0;
    int _tiempos_marcador_local_periodo = 0;
    int _tiempos_marcador_visitante_periodo = 0;
    int _tiempos_local_partido = 0;
    int _tiempos_visitante_partido = 0;
    /**
     * A latch. calcPuntosBloquarMarcador sets it together with the two snapshot scores below, and
     * only initPuntosMarcadorBloqueado clears it. Neither the flag nor the snapshots go into
     * getHash.
     */
    boolean bMarcadorBloqueado = false;
    int _puntos_marcador_bloqueado_local = 0;
    int _puntos_marcador_bloqueado_visitante = 0;
    /* Cada String[] contendrá 3 Strings con <periodo><tiempos loc><tiempos vis> */
    ArrayList<String[]> _toutDetalleList = new ArrayList<String[]>();
    /* Cada String[] contendrá 3 Strings con <periodo><puntos loc><puntos vis> */
    ArrayList<String[]> _puntosParcialesList = new ArrayList<String[]>();

    /**
     * All eight lists are replaced with fresh empty lists by Clear, so none of them is null after
     * construction.
     */
    ArrayList<JugadorPartido> _localLicenses;
    ArrayList<JugadorPartido> _visitingLicenses;
    ArrayList<ActorNoJugador> _refereesLicenses;
    ArrayList<ActorNoJugador> _actorsFEBLicenses;
    ArrayList<JugadorPartido> _lJugadoresLocal;
    ArrayList<JugadorPartido> _lJugadoresVisit;
    ArrayList<TeamFollower> _localTeamFollowers;
    ArrayList<TeamFollower> _visitingTeamFollowers;
    // Otros aspectos de estado del partido
    // variable que hace relación a la marca de tiempo de los eventos : <int min reloj>:<int sec reloj>
    private int _minutosReloj = 0;
    private int _segundosReloj = 0;
    /**
     * A 1-based period number. Values above _numCuartos count as overtime in the point, timeout
     * and minute calculations.
     */
    private int _periodo = 1;
    private SITUACION_PARTIDO _situacionPartido = SITUACION_PARTIDO.PENDIENTE_INICIAR;
    SIGUIENTE_POSESION _siguientePosesion = SIGUIENTE_POSESION.INDETERMINADO;

    /**
     * Clear allocates both arrays with Constants.MAX_JUGADORES_IN slots, all null. getHash appends
     * unfilled slots as the text "null".
     */
    String[] _enPistaLocal;
    String[] _enPistaVisit;

    ArrayList<Evento> _lEventos;
    /**
     * These two lists are created at declaration and Clear does not touch them, so reports and
     * signatures are the only collections Clear does not replace.
     */
    private ArrayList<Informe> _listaInformes = new ArrayList<>();
    private ArrayList<Firma> _listaFirmas = new ArrayList<>();

    /**
     * Field initializers run before this body, so _puntosParcialesList and _toutDetalleList
     * already exist when Clear calls clear() on them.
     */
    public Partido(String id, int numtempl) // numtempl = tipo 1=RFEB normal 2=Mini 3=3VS3
    {
        super();
        _idPartido = id;

        // Clear resets no template-related fields, so they keep their declared defaults unless
        // the branch below changes them.
        Clear();

        // Template 2 makes the match a single regular period with one extra time and zero overtime
        // minutes. Template 3 changes only the template string. Any other value, 1 included, gets
        // the same string as the field default and keeps the 4 periods of 10 minutes with 5-minute
        // overtime.
        if ( numtempl == 2 )
        {
            _templateValues = "000000000112202222100011102071000001110010001";
            _numCuartos = 1;
            _numExtraTimes = 1;
            _minutosOT = 0;
        }
        else if ( numtempl == 3 )
        {
            _templateValues = "000000000112202222100011103040001021090000001";
        }
        else
        {
            _templateValues = "000000000112202222100011101040000001110010001";
        }
    }

    // constructor inicial del partido cuando todavía no sabemos que plantilla va a llevar
    public Partido(String id)
    {
        // Delegates with template 1, so a match created before its template is known starts with
        // the default four-period layout.
        this(id,1);
    }

    /**
     * Called only from the constructor. It nulls identities and officials, zeroes counters and the
     * clock, and sets period 1. It does not reset template fields, _siguientePosesion, the
     * scoreboard lock, the team-level records, reports or signatures. After it runs _origen is
     * "S", so isOrigenDispositivo reports false until the origin becomes "D".
     */
    private void Clear()
    {
        _equipoLocal= null;
        _equipoVisitante = null;
        _competicion = "";
        _fecha = "";
        _hora = "";
        _localidad = "";
        _jornada = "";
        _arbitro1 = null;
        _arbitro2 = null;
        _arbitro3 = null;
        _bLocalLeft = true;
        _delegadoCampo = null;
        _comisario = null;
        _anotador = null;
        _ayudanteAnotador = null;
        _crono = null;
        _operador24 = null;
        _pabellon = null;
        _faltas_local_cuarto = 0;
        _faltas_visitante_cuarto = 0;
        _puntos_local = 0;
        _puntos_visitante = 0;
        _puntosParcialesList.clear();
        _tiempos_local_periodo = 0;
        _tiempos_visitante_periodo = 0;
        _tiempos_marcador_local_periodo = 0;
        _tiempos_marcador_visitante_periodo = 0;
        _tiempos_local_partido = 0;
        _tiempos_visitante_partido = 0;
        _toutDetalleList.clear();
        _minutosReloj = 0;
        _segundosReloj = 0;
        _periodo = 1;
        _localLicenses = new ArrayList<>();
        _visitingLicenses = new ArrayList<>();
        _refereesLicenses = new ArrayList<>();
        _actorsFEBLicenses = new ArrayList<>();
        _lJugadoresLocal = new ArrayList<>();
        _lJugadoresVisit = new ArrayList<>();
        _localTeamFollowers = new ArrayList<>();
        _visitingTeamFollowers = new ArrayList<>();
        _enPistaLocal = new String[Constants.MAX_JUGADORES_IN];
        _enPistaVisit = new String[Constants.MAX_JUGADORES_IN];
        _lEventos = new ArrayList<>();
        _situacionPartido = SITUACION_PARTIDO.PENDIENTE_INICIAR;
        _gameId = "";
        _localTeamColor = "";
        _visitingTeamColor = "";
        _gameNumber = "";
        _scoreBoardCode = "";
        _status = "";
        _origen = "S";
        _stampModificacion = "";
        _idDevice = "";
    }

    public String getIdPartido(){return _idPartido;}

    public Equipo getEquipoLocal() { return this._equipoLocal; }
    public void setEquipoLocal(Equipo oEquipo) { this._equipoLocal = oEquipo; }

    public Equipo getEquipoVisitante() { return this._equipoVisitante; }
    public void setEquipoVisitante(Equipo oEquipo) { this._equipoVisitante = oEquipo; }

    public String getCompeticion() { return this._competicion; }
    public void setCompeticion (String competicion) { this._competicion = competicion; }

    public String getFecha() { return this._fecha; }
    public void setFecha (String fecha) { this._fecha = fecha; }

    public String getHora() { return this._hora; }
    public void setHora (String hora) { this._hora = hora; }

    public String getLocalidad() { return this._localidad; }
    public void setLocalidad (String localidad) { this._localidad = localidad; }

    public String getJornada() { return this._jornada; }
    public void setJornada (String jornada) { this._jornada = jornada; }

    public ActorNoJugador getArbitro1() { return this._arbitro1; }
    public void setArbitro1(ActorNoJugador oArbitro1) { this._arbitro1 = oArbitro1; }

    public ActorNoJugador getArbitro2() { return this._arbitro2; }
    public void setArbitro2(ActorNoJugador oArbitro2) { this._arbitro2 = oArbitro2; }

    public ActorNoJugador getArbitro3() { return this._arbitro3; }
    public void setArbitro3(ActorNoJugador oArbitro3) { this._arbitro3 = oArbitro3; }

    public JugadorPartido getDelegadoCampo() { return this._delegadoCampo; }
    public void setDelegadoCampo(JugadorPartido oDelegado) { this._delegadoCampo = oDelegado; }

    public ActorNoJugador getComisario() { return this._comisario; }
    public void setComisario(ActorNoJugador oComisario) { this._comisario = oComisario; }

    public ActorNoJugador getAnotador() { return this._anotador; }
    public void setAnotador(ActorNoJugador oAnotador) { this._anotador = oAnotador; }

    public ActorNoJugador getAyudanteAnotador() { return this._ayudanteAnotador; }
    public void setAyudanteAnotador(ActorNoJugador oAyudante) { this._ayudanteAnotador = oAyudante; }

    public ActorNoJugador getCrono() { return this._crono; }
    public void setCrono(ActorNoJugador oCrono) { this._crono = oCrono; }

    public ActorNoJugador getOperador24() { return this._operador24; }
    public void setOperador24(ActorNoJugador oOperador24) { this._operador24 = oOperador24; }

    public Pabellon getPabellon() { return this._pabellon; }
    public void setPabellon (Pabellon oPabellon) { this._pabellon = oPabellon; }

    public int getFaltasLocalCuarto() { return this._faltas_local_cuarto; }
    public void setFaltasLocalCuarto(int faltasCuarto) { this._faltas_local_cuarto = faltasCuarto; }

    public int getFaltasVisitanteCuarto() { return this._faltas_visitante_cuarto; }
    public void setFaltasVisitanteCuarto(int faltasCuarto) { this._faltas_visitante_cuarto = faltasCuarto; }

    public int getPuntosLocal() { return this._puntos_local; }
    /**
     * Selects the table row the same way as setPuntosLocal: row _periodo-1 during regular periods,
     * with a value below 1 clamped to row 0, and the last row (the PRG row) for any overtime. For
     * example, with 4 periods and _periodo 5 the list has 5 rows and addr is 4. An empty cell
     * reads as 0. If initPuntosParcialesList has not run, get on the empty list throws
     * IndexOutOfBoundsException.
     */
    public int getPuntosPeridoActualLocal()
    {
        int numReg = _puntosParcialesList.size();
        int addr;
        if (_periodo <= _numCuartos)
            addr = _periodo-1 < 0 ? 0 : _periodo-1;
        else
            addr = numReg - 1;
        String[] regPunto = _puntosParcialesList.get(addr);
        int puntos;
        if (regPunto[1].isEmpty())
            puntos = 0;
        else
            puntos = Integer.parseInt(regPunto[1]);
        return puntos;
    }

    /**
     * The two arguments are independent. puntosLocal replaces the running total, while incremento
     * is added to the current period's cell. For example, a cell "12" with incremento 3 becomes
     * "15", an empty cell becomes "3", and a negative incremento lowers it. The lock check runs
     * first and sees the new total.
     */
    public void setPuntosLocal(int puntosLocal, int incremento)
    {
        _puntos_local = puntosLocal;
        calcPuntosBloquarMarcador();

        int numReg = _puntosParcialesList.size();
        int addr;
        if (_periodo <= _numCuartos)
            addr = _periodo-1 < 0 ? 0 : _periodo-1;
        else
            addr = numReg - 1;
        String[] regPunto = _puntosParcialesList.get(addr);
        String valor;
        if (regPunto[1].isEmpty())
            valor = String.valueOf(incremento);
        else
            valor = String.valueOf(Integer.parseInt(regPunto[1]) + incremento);
        regPunto[1] = valor;
    }

    public int getPuntosVisitante() { return this._puntos_visitante; }
    /**
     * Mirrors getPuntosPeridoActualLocal but reads column 2, the visitor cell, of the same row.
     */
    public int getPuntosPeridoActualVisitante()
    {
        int numReg = _puntosParcialesList.size();
        int addr;
        if (_periodo <= _numCuartos)
            addr = _periodo-1 < 0 ? 0 : _periodo-1;
        else
            addr = numReg - 1;
        String[] regPunto = _puntosParcialesList.get(addr);
        int puntos;
        if (regPunto[2].isEmpty())
            puntos = 0;
        else
            puntos = Integer.parseInt(regPunto[2]);
        return puntos;
    }
    /**
     * Mirrors setPuntosLocal for the visitor total and column 2, including the lock check before
     * the cell update.
     */
    public void setPuntosVisitante(int puntosVisit, int incremento)
    {
        _puntos_visitante = puntosVisit;
        calcPuntosBloquarMarcador();

        int numReg = _puntosParcialesList.size();
        int addr;
        if (_periodo <= _numCuartos)
            addr = _periodo-1 < 0 ? 0 : _periodo-1;
        else
            addr = numReg - 1;
        String[] regPunto = _puntosParcialesList.get(addr);
        String valor;
        if (regPunto[2].isEmpty())
            valor = String.valueOf(incremento);
        else
            valor = String.valueOf(Integer.parseInt(regPunto[2]) + incremento);
        regPunto[2] = valor;
    }
    /**
     * The only way to release the scoreboard lock. It also zeroes the frozen scores, so
     * getPuntosMarcadorBloqueado* return 0 until the lock triggers again.
     */
    public void initPuntosMarcadorBloqueado()
    {
        this.bMarcadorBloqueado = false;
        this._puntos_marcador_bloqueado_local = 0;
        this._puntos_marcador_bloqueado_visitante = 0;
    }
    // Bloquea el marcador cuando la diferencia de puntos llega a 50
    private void calcPuntosBloquarMarcador()
    {
        if ( !bMarcadorBloqueado )
        {
            if (Math.abs(_puntos_local - _puntos_visitante) >= Constants.MAX_DIF_PUNTOS_MARCADOR_BLOQUEADO)
            {
                this.bMarcadorBloqueado = true;
                this._puntos_marcador_bloqueado_local = this._puntos_local;
                this._puntos_marcador_bloqueado_visitante = this._puntos_visitante;
            }
        }
    }
    public boolean isMarcadorBloqueado()
    {
        return this.bMarcadorBloqueado;
    }
    public int getPuntosMarcadorBloqueadoLocal()
    {
        return this._puntos_marcador_bloqueado_local;
    }
    public int getPuntosMarcadorBloqueadoVisitante()
    {
        return this._puntos_marcador_bloqueado_visitante;
    }

    /**
     * Builds _numCuartos rows labelled "1" to "n", then one "PRG" row that gathers all overtime
     * points, with empty strings for both teams. Four periods give the rows 1, 2, 3, 4 and PRG,
     * and template 2 gives 1 and PRG. Rerun it after changing _numCuartos, or the regular-period
     * index can land on the wrong row.
     */
    public void initPuntosParcialesList()
    {
        this._puntosParcialesList.clear();
        for (int i = 0; i < this._numCuartos; i ++)
        {
            String[] regPunto = new String[3];
            regPunto[0] = String.valueOf(i+1);
            regPunto[1] = "";
            regPunto[2] = "";
            this._puntosParcialesList.add(regPunto);
        }
        String[] regPunto = new String[3];
        regPunto[0] = "PRG";
        regPunto[1] = "";
        regPunto[2] = "";
        this._puntosParcialesList.add(regPunto);
    }

    /**
     * Returns the live list, so changes made by the caller alter the stored per-period points.
     */
    public ArrayList<String[]> getPuntosParcialesList() { return this._puntosParcialesList; }

    public int getTiemposLocalPeriodo() { return this._tiempos_local_periodo; }
    public void setTiemposLocalPeriodo(int tiemposLocalPeriodo) { this._tiempos_local_periodo = tiemposLocalPeriodo; }

    public int getTiemposVisitantePeriodo() { return this._tiempos_visitante_periodo; }
    public void setTiemposVisitantePeriodo(int tiemposVisitPeriodo) { this._tiempos_visitante_periodo = tiemposVisitPeriodo; }

    public int getTiemposMarcadorLocalPeriodo() { return this._tiempos_marcador_local_periodo; }
    public void setTiemposMarcadorLocalPeriodo(int tiemposMarcadorLocalPeriodo) { this._tiempos_marcador_local_periodo = tiemposMarcadorLocalPeriodo; }

    public int getTiemposMarcadorVisitantePeriodo() { return this._tiempos_marcador_visitante_periodo; }
    public void setTiemposMarcadorVisitantePeriodo(int tiemposMarcadorVisitPeriodo) { this._tiempos_marcador_visitante_periodo = tiemposMarcadorVisitPeriodo; }

    public int getTiemposLocalPartido() { return this._tiempos_local_partido; }
    public void setTiemposLocalPartido(int tiemposLocalPartido) { this._tiempos_local_partido = tiemposLocalPartido; }

    public int getTiemposVisitantePartido() { return this._tiempos_visitante_partido; }
    public void setTiemposVisitantePartido(int tiemposVisitPartido) { this._tiempos_visitante_partido = tiemposVisitPartido; }

    /**
     * Unlike the points table, this adds no overtime row: the list has exactly _numCuartos
     * entries.
     */
    public void initToutDetalleList()
    {
        this._toutDetalleList.clear();
        for (int i = 0; i < this._numCuartos; i++)
        {
            String[] regPunto = new String[3];
            regPunto[0] = String.valueOf(i+1);
            regPunto[1] = "";
            regPunto[2] = "";
            this._toutDetalleList.add(regPunto);
        }
    }

    /**
     * Overtime timeouts go into the last regular row, because the table has no overtime row. With
     * 4 periods and _periodo 6, addr is 3, which is row "4". There is no clamp here, so _periodo
     * must be at least 1. An empty cell becomes "1"; otherwise the cell is parsed and incremented.
     */
    public void acumularToutDetalle(boolean bEsLocal)
    {
        int addr = (_periodo <= _numCuartos) ? _periodo-1 : this._numCuartos - 1;
        String[] regPunto = this._toutDetalleList.get(addr);
        String valor;
        if (bEsLocal)
        {
            if (regPunto[1].isEmpty())
                valor = "1";
            else
                valor = String.valueOf(Integer.parseInt(regPunto[1]) + 1);
            regPunto[1] = valor;
        }
        else
        {
            if (regPunto[2].isEmpty())
                valor = "1";
            else
                valor = String.valueOf(Integer.parseInt(regPunto[2]) + 1);
            regPunto[2] = valor;
        }
    }

    public ArrayList<String[]> getToutDetalleList() { return this._toutDetalleList; }

    /**
     * These getters hand out the internal lists themselves, so callers add and remove players and
     * events in place.
     */
    public ArrayList<JugadorPartido> getJugadoresLocal() { return this._lJugadoresLocal; }
    public ArrayList<JugadorPartido> getJugadoresVisit() { return this._lJugadoresVisit; }
    public ArrayList<Evento> getEventos() { return this._lEventos; }

    public JugadorPartido getEstEquipoLocal() { return this._estEquipoLocal; }
    public void setEstEquipoLocal(JugadorPartido oTeamFouls) { this._estEquipoLocal = oTeamFouls; }

    public JugadorPartido getEstEquipoVisit() { return this._estEquipoVisit; }
    public void setEstEquipoVisit(JugadorPartido oTeamFouls) { this._estEquipoVisit = oTeamFouls; }

    /**
     * Returns the array itself. Writing a slot changes who is on court and the next getHash
     * result.
     */
    public String[] getEnPistaLocal() { return this._enPistaLocal; }

    public String[] getEnPistaVisit() { return this._enPistaVisit; }

    public int getMinutosReloj() { return this._minutosReloj; }
    public void setMinutosReloj(int minutosReloj) { this._minutosReloj = minutosReloj; }

    public int getSegundosReloj() { return this._segundosReloj; }
    public void setSegundosReloj(int segundosRelojInicial) { this._segundosReloj = segundosRelojInicial; }

    public int getPeriodo() { return this._periodo; }
    public void setPeriodo(int periodo) { this._periodo = periodo; }

    public int getNumCuartos() {  return this._numCuartos; }
    public void setNumCuartos(int num) { this._numCuartos = num; }

    public int getMinutosCuarto() {  return this._minutosCuarto; }
    public void setMinutosCuarto(int minutosCuarto) { this._minutosCuarto = minutosCuarto; }

    public int getMinutosOT() {  return this._minutosOT; }
    public void setMinutosOT(int minutosOT) { this._minutosOT = minutosOT; }

    /**
     * A period number above _numCuartos counts as overtime. With the defaults (4, 10 and 5),
     * period 4 gives 10 and period 5 gives 5. Under template 2, period 2 already counts as
     * overtime and gives 0.
     */
    public int getMinutosPeriodo(int numPeriodo)
    {
        int minutos = this._minutosCuarto;
        if ( numPeriodo > this._numCuartos )  // Es una prorroga
        {
            minutos = this._minutosOT;
        }
        return minutos;
    }

    public String getDescriptionTemplateConfig() {  return this._descriptionTemplateConfig; }
    public void setDescriptionTemplateConfig(String desc) { this._descriptionTemplateConfig = desc; }

    public String getTemplateValues() { return this._templateValues; }
    public void setTemplateValues(String templateValues) { this._templateValues = templateValues; }

    public String getIdTemplateConfig() {  return this._idTemplateConfig; }
    public void setIdTemplateConfig(String idPlantilla) { this._idTemplateConfig = idPlantilla; }

    public int getNumExtraTimes() {  return this._numExtraTimes; }
    public void setNumExtraTimes(int num) { this._numExtraTimes = num; }

    public int getNumFouls_elim() {  return this._numFouls_elim; }
    public void setNumFouls_elim(int fouls_elim) { this._numFouls_elim = fouls_elim; }

    public int getNumPeriodsChange() {  return this._numPeriodsChange; }
    public void setNumPeriodsChange(int periodsChange) { this._numPeriodsChange = periodsChange; }

    public Partido.SITUACION_PARTIDO getSituacionPartido() {  return this._situacionPartido; }
    public void setSituacionPartido(Partido.SITUACION_PARTIDO situacionPartido) { this._situacionPartido = situacionPartido; }

    public Partido.SIGUIENTE_POSESION getSiguientePosesion() {  return this._siguientePosesion; }
    public void setLocalLeft(boolean bLeft) { this._bLocalLeft = bLeft; }
    public boolean getLocalLeft() {  return this._bLocalLeft; }
    public void setSiguientePosesion(Partido.SIGUIENTE_POSESION siguientePosesion) { this._siguientePosesion = siguientePosesion; }

    public void setGameId(String strGameId) { this._gameId = strGameId; }
    public String getGameId() {  return this._gameId; }

    public void setLocalTeamColor(String strColor) { this._localTeamColor = strColor; }
    public String getLocalTeamColor() {  return this._localTeamColor; }

    public void setVisitingTeamColor(String strColor) { this._visitingTeamColor = strColor; }
    public String getVisitingTeamColor() {  return this._visitingTeamColor; }

    public void setGameNumber(String strGameNum) { this._gameNumber = strGameNum; }
    public String getGameNumber() {  return this._gameNumber; }

    public void setScoreBoardCode(String strScoreBoardCode) { this._scoreBoardCode = strScoreBoardCode; }
    public String getScoreBoardCode() {  return this._scoreBoardCode; }

    public void setStatus(String strStatus) { this._status = strStatus; }
    public String getStatus() {  return this._status; }

    public void setOrigen(String strOrigen) { this._origen = strOrigen; }
    public String getOrigen() {  return this._origen; }
    /**
     * True only for the exact string "D". Calling equals on the constant means a null _origen
     * returns false.
     */
    public boolean isOrigenDispositivo()
    {
        boolean bRet = false;
        if (  "D".equals(this._origen) )
            bRet = true;
        return bRet;
    }

    public void setStampModificacion(String strStampModif) { this._stampModificacion = strStampModif; }
    /**
     * Stamps the current time through DateUtils. The stamp is part of getHash, so calling this
     * changes the digest even when nothing else changed.
     */
    public void setStampModificacion() {
        // acutalizo la cadena de fecha-hora de modificación con el Stamp actual
        this._stampModificacion = DateUtils.getDateNowAAAAMMDDHHMMSS();
    }

    public String getStampModificacion() {  return this._stampModificacion; }

    public void setIdDevice(String strIdDevice) { this._idDevice = strIdDevice; }
    public String getIdDevice() {  return this._idDevice; }

    public ArrayList<JugadorPartido> getLocalLicenses() {  return this._localLicenses; }
    public ArrayList<JugadorPartido> getVisitingLicenses() {  return this._visitingLicenses; }
    public ArrayList<ActorNoJugador> getRefereesLicenses() {  return this._refereesLicenses; }
    public ArrayList<ActorNoJugador> getActorsFEBLicenses() {  return this._actorsFEBLicenses; }

    public ArrayList<TeamFollower> getLocalTeamFollowers() {  return this._localTeamFollowers; }

    public ArrayList<TeamFollower> getVisitingTeamFollowers() {  return this._visitingTeamFollowers; }

    public int getNumLicensesAllowed() {  return this._numLicensesAllowed; }
    public void setNumLicensesAllowed(int num) { this._numLicensesAllowed = num; }

    public int getMaxTeamFollowers() {  return this._maxTeamFollowers; }
    public void setMaxTeamFollowers(int num) { this._maxTeamFollowers = num; }

    public int getMaxNonParticipantPlayers() {  return this._maxNonParticipantPlayers; }
    public void setMaxNonParticipantPlayers(int num) { this._maxNonParticipantPlayers = num; }

    /**
     * This and the rule getters below store nothing here. Each call passes the current
     * _templateValues to TemplateValuesController, so a later setTemplateValues changes their
     * results.
     */
    public int getGameMode()
    {
        return TemplateValuesController.getGameMode(this._templateValues);
    }
    public int getNumFouls_bonus()
    {
        return TemplateValuesController.getNumFouls_bonus(this._templateValues);
    }
    public int getNumFouls_bonus_dbl()
    {
        return TemplateValuesController.getNumFouls_bonus_dbl(this._templateValues);
    }

    public int getNumToutsPeriodo()
    {
        return TemplateValuesController.getNumToutsPeriodo(this._templateValues);
    }
    public int getNumToutsPartido()
    {
        return TemplateValuesController.getNumToutsPartido(this._templateValues);
    }

    public int getNumToutsProrroga()
    {
        return TemplateValuesController.getNumToutsProrroga(this._templateValues);
    }

    public int getNumPeriodosReinicioFaltasEquipo()
    {
        return TemplateValuesController.getNumPeriodosReinicioFaltasEquipo(this._templateValues);
    }

    /**
     * Appends values in a fixed order with no separators, then hashes the text with MD5 through
     * SignaturaDades. Reordering the appends changes the digest for identical data. Null objects
     * are skipped, and ints, booleans and enums add their string forms. The per-period tables, the
     * scoreboard lock, reports and signatures are not included. Any exception from a child getHash
     * or from hashing propagates.
     */
    public String getHash() throws Exception {
        StringBuilder sbData = new StringBuilder();
        sbData.append(_idPartido);
        if (_equipoLocal != null) sbData.append(_equipoLocal.getHash());
        if (_equipoVisitante != null) sbData.append(_equipoVisitante.getHash());
        sbData.append(_competicion);
        sbData.append(_fecha);
        sbData.append(_hora);
        sbData.append(_localidad);
        sbData.append(_jornada);
        if (_arbitro1 != null) sbData.append(_arbitro1.getHash());
        if (_arbitro2 != null) sbData.append(_arbitro2.getHash());
        if (_arbitro3 != null) sbData.append(_arbitro3.getHash());
        sbData.append(_bLocalLeft);
        if (_delegadoCampo != null) sbData.append(_delegadoCampo.getHash());
        if (_comisario != null) sbData.append(_comisario.getHash());
        if (_anotador != null) sbData.append(_anotador.getHash());
        if (_ayudanteAnotador != null) sbData.append(_ayudanteAnotador.getHash());
        if (_crono != null) sbData.append(_crono.getHash());
        if (_operador24 != null) sbData.append(_operador24.getHash());
        if (_pabellon != null) sbData.append(_pabellon.getHash());
        sbData.append(_gameId);
        sbData.append(_localTeamColor);
        sbData.append(_visitingTeamColor);
        sbData.append(_gameNumber);
        sbData.append(_scoreBoardCode);
        sbData.append(_status);
        sbData.append(_origen);
        sbData.append(_stampModificacion);
        sbData.append(_idDevice);
        sbData.append(_numCuartos);
        sbData.append(_minutosCuarto);
        sbData.append(_minutosOT);
        sbData.append(_descriptionTemplateConfig);
        sbData.append(_idTemplateConfig);
        sbData.append(_numExtraTimes);
        sbData.append(_numFouls_elim);
        sbData.append(_numPeriodsChange);
        sbData.append(_templateValues);
        sbData.append(_numLicensesAllowed);
        sbData.append(_maxTeamFollowers);
        sbData.append(_maxNonParticipantPlayers);
        if (_estEquipoLocal != null) sbData.append(_estEquipoLocal.getHash());
        if (_estEquipoVisit != null) sbData.append(_estEquipoVisit.getHash());
        sbData.append(_puntos_local);
        sbData.append(_puntos_visitante);
        sbData.append(_faltas_local_cuarto);
        sbData.append(_faltas_visitante_cuarto);
        sbData.append(_tiempos_local_periodo);
        sbData.append(_tiempos_visitante_periodo);
        sbData.append(_tiempos_marcador_local_periodo);
        sbData.append(_tiempos_marcador_visitante_periodo);
        sbData.append(_tiempos_local_partido);
        sbData.append(_tiempos_visitante_partido);
        sbData.append(_minutosReloj);
        sbData.append(_segundosReloj);
        sbData.append(_periodo);
        sbData.append(_situacionPartido);
        sbData.append(_siguientePosesion);

        if (_localLicenses != null) {
            for (int i = 0; i < _localLicenses.size(); i++) {
                sbData.append(_localLicenses.get(i).getHash());
            }
        }
        if (_visitingLicenses != null) {
            for (int i = 0; i < _visitingLicenses.size(); i++) {
                sbData.append(_visitingLicenses.get(i).getHash());
            }
        }
        if (_refereesLicenses != null) {
            for (int i = 0; i < _refereesLicenses.size(); i++) {
                sbData.append(_refereesLicenses.get(i).getHash());
            }
        }
        if (_actorsFEBLicenses != null) {
            for (int i = 0; i < _actorsFEBLicenses.size(); i++) {
                sbData.append(_actorsFEBLicenses.get(i).getHash());
            }
        }
        if (_lJugadoresLocal != null) {
            for (int i = 0; i < _lJugadoresLocal.size(); i++) {
                sbData.append(_lJugadoresLocal.get(i).getHash());
            }
        }
        if (_lJugadoresVisit != null) {
            for (int i = 0; i < _lJugadoresVisit.size(); i++) {
                sbData.append(_lJugadoresVisit.get(i).getHash());
            }
        }
        // Null slots add the text "null", so filling or clearing a slot always changes the digest.
        if (_enPistaLocal != null) {
            for (int i = 0; i < _enPistaLocal.length; i++) {
                sbData.append(_enPistaLocal[i]);
            }
        }
        if (_enPistaVisit != null) {
            for (int i = 0; i < _enPistaVisit.length; i++) {
                sbData.append(_enPistaVisit[i]);
            }
        }
        if (_lEventos != null) {
            for (int i = 0; i < _lEventos.size(); i++) {
                sbData.append(_lEventos.get(i).getHash());
            }
        }
        if (_localTeamFollowers != null) {
            for (int i = 0; i < _localTeamFollowers.size(); i++) {
                sbData.append(_localTeamFollowers.get(i).getHash());
            }
        }
        if (_visitingTeamFollowers != null) {
            for (int i = 0; i < _visitingTeamFollowers.size(); i++) {
                sbData.append(_visitingTeamFollowers.get(i).getHash());
            }
        }

        return SignaturaDades.getMd5Hash(sbData.toString());
    }

    public ArrayList<Informe> getListaInformes() { return this._listaInformes; }

    public ArrayList<Firma> getListaFirmas() { return this._listaFirmas; }

    /**
     * Returns the first signature of the given type, or null when there is none. A null tipoFirma
     * throws, because equals is called on it.
     */
    public Firma getFirma(Firma.TIPO_FIRMA tipoFirma)
    {
        Firma firma = null;
        boolean encontrado = false;

        for(int i = 0; i < this._listaFirmas.size() && !encontrado; i++)
        {
            Firma reg = this._listaFirmas.get(i);

            if ( tipoFirma.equals(reg.getTipoFirma()) )
            {
                firma = reg;
                encontrado = true;
            }
        }

        return firma;
    }

    /**
     * Removes only the first signature of that type, matched by enum identity. Any duplicates
     * added through addFirmaAlineacion stay in the list.
     */
    public void borrarFirma(Firma.TIPO_FIRMA tipoFirma)
    {
        boolean encontrado = false;
        ListIterator<Firma> li = this._listaFirmas.listIterator();

        while (li.hasNext() && encontrado == false)
        {
            Firma firma = li.next();

            if ( firma.getTipoFirma() == tipoFirma )
            {
                li.remove();
                encontrado = true;
            }
        }
    }

    /**
     * If a signature of this type exists, its actor, team, timestamp and serialized data are
     * copied into it. The existing object stays in the list, its other fields such as the period
     * are kept, and nuevaFirma itself is not stored. Only when no match exists is nuevaFirma
     * appended.
     */
    public void setFirma(Firma.TIPO_FIRMA tipoFirma, Firma nuevaFirma)
    {
        boolean encontrado = false;

        for(int i = 0; i < this._listaFirmas.size() && !encontrado; i++)
        {
            Firma firma = this._listaFirmas.get(i);

            if ( tipoFirma.equals(firma.getTipoFirma()) )
            {
                firma.setIdActor(nuevaFirma.getIdActor());
                firma.setIdEquipo(nuevaFirma.getIdEquipo());
                firma.setTimestamp(nuevaFirma.getTimestamp());
                firma.setSerializedFirma(nuevaFirma.getSerializedFirma());
                encontrado = true;
            }
        }

        if (!encontrado)
            this._listaFirmas.add(nuevaFirma);
    }

    /**
     * Appends without checking for an existing signature for the same period and team, so callers
     * use existeFirmaAlineacion to avoid duplicates.
     */
    public void addFirmaAlineacion(Firma firma)
    {
        this._listaFirmas.add(firma);
    }

    /**
     * A match needs type ALINEACION_557, the same team id and the same period. Thanks to
     * short-circuit evaluation, getIdEquipo is only dereferenced on lineup signatures, and those
     * must carry a non-null team id.
     */
    public boolean existeFirmaAlineacion(int periodo, String idEquipo)
    {
        boolean encontrado = false;

        for(int i = 0; i < this._listaFirmas.size() && !encontrado; i++)
        {
            Firma firma = this._listaFirmas.get(i);

            if ( Firma.TIPO_FIRMA.ALINEACION_557.equals(firma.getTipoFirma()) && firma.getIdEquipo().equals(idEquipo) && firma.getPeriodo() == periodo )
                encontrado = true;
        }

        return encontrado;
    }

    /**
     * Removes only the first signature matching type, team and period, stopping the iterator at
     * that point.
     */
    public void borrarFirmaAlineacion(int periodo, String idEquipo)
    {
        boolean encontrado = false;
        ListIterator<Firma> li = this._listaFirmas.listIterator();

        while (li.hasNext() && encontrado == false)
        {
            Firma firma = li.next();

            if ( Firma.TIPO_FIRMA.ALINEACION_557.equals(firma.getTipoFirma()) && firma.getIdEquipo().equals(idEquipo) && firma.getPeriodo() == periodo )
            {
                li.remove();
                encontrado = true;
            }
        }
    }

    /**
     * Uses the same three-part match as existeFirmaAlineacion. The loop stops once retorno is
     * non-null, and the result is null when nothing matches.
     */
    public Firma getFirmaAlineacion(int periodo, String idEquipo)
    {
        Firma retorno = null;

        for(int i = 0; i < this._listaFirmas.size() && retorno == null; i++)
        {
            Firma firma = this._listaFirmas.get(i);

            if ( Firma.TIPO_FIRMA.ALINEACION_557.equals(firma.getTipoFirma()) && firma.getIdEquipo().equals(idEquipo) && firma.getPeriodo() == periodo )
                retorno = firma;
        }

        return retorno;
    }

    /**
     * Compares against the constant, so the empty status set by Clear, or a null one, gives false.
     */
    public boolean isPartidoCerrado()
    {
        boolean bRet = false;
        if ( Constants.STATUS_PARTIDO_CERRADO.equals(this._status) )
            bRet = true;

        return bRet;
    }

}

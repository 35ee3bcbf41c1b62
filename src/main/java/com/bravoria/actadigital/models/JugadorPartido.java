/*
 * Keeps one entry of a team's game sheet, either a player or, when built with bEquipo true, the
 * team itself. Each entry holds licence data, per-game counters and up to ten recorded fouls with
 * their shot types. Setters overwrite counters rather than add to them, and addFalta fills the
 * foul slots. The isDescalificado, isWarningDescalificado and isBanquetaExcedeFaltas checks
 * compare the foul counters with limits from Constants, taking a separate branch for the team
 * entry. getHash folds every field into one digest, so the digest changes whenever any counter,
 * flag or slot changes.
 */
package com.bravoria.actadigital.models;

import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.SignaturaDades;

public class JugadorPartido {

    /**
     * The id and the player-or-team flag are fixed by the constructor; neither has a setter, and
     * the Clear methods do not touch them.
     */
    String _id;
    String _nombre = "";
    String _dorsal = "";
    boolean _bTitular = false;
    boolean _bCapitan = false;
    int _segundosJugados = 0;
    int _intentos1 = 0;
    int _intentos2 = 0;
    int _intentos3 = 0;
    int _dentro1 = 0;
    int _dentro2 = 0;
    int _dentro3 = 0;
    int _reboteDefensivo = 0;
    int _reboteOfensivo = 0;
    int _perdida = 0;
    int _recuperadas = 0;
    int _faltasRecibidas = 0;
    int _asistencias = 0;
    int _tapones = 0;
    int _puntos = 0;
    int _faltas = 0;
    /**
     * Two parallel arrays: slot i of _faltasTipo holds a foul's type and slot i of _faltasTipoTiro
     * its shot type, with "" marking a free slot.
     */
    String[] _faltasTipo;
    String[] _faltasTipoTiro;
    int _faltasP = 0;
    int _faltasU = 0;
    int _faltasD = 0;
    int _faltasT = 0;
    int _faltasF = 0;
    int _faltasC = 0;
    int _faltasB = 0;
    int _faltasB_NO = 0;
    int _faltasGD = 0;
    int _faltasEquipo = 0;
    int _taponesRecibidos = 0;
    int _contrataque = 0;

    String _licenseId = "";
    String _licenseRolDescription = "";
    String _licenseRolId = "";
    String _licenseTypeDescription = "";
    String _licenseTypeId = "";
    String _shortName = "";
    String _scoreboardName = "";
    boolean _convocado = false;
    String _gameId = "";
    String _teamId = "";
    boolean _bEquipo = false;
    /**
     * Defaults to true and is not reset by Clear, so an entry counts as local until
     * setLocal(false) is called.
     */
    boolean _bLocal = true;
    String _origen = "";

    /**
     * After storing the arguments, Clear empties name and number, clears the starter flag, sets
     * origin "S" and zeroes the statistics; captain, call-up, local flag and licence fields keep
     * their field defaults.
     */
    public JugadorPartido(String id, boolean bEquipo) {
        this._id = id;
        this._bEquipo = bEquipo;
        Clear();
    }

    private void Clear() {
        _nombre = "";
        _dorsal = "";
        _bTitular = false;
        _origen = "S";
        ClearDatosEstadisticos();
    }

    /**
     * Public so statistics can be reset without losing identity, names or licence data. The arrays
     * are replaced by new ones, not emptied in place, so an array obtained earlier from
     * getFaltasTipo keeps its old contents.
     */
    public void ClearDatosEstadisticos() {
        _segundosJugados = 0;
        //Partido
        _intentos1 = 0;
        _intentos2 = 0;
        _intentos3 = 0;
        _dentro1 = 0;
        _dentro2 = 0;
        _dentro3 = 0;
        _reboteDefensivo = 0;
        _reboteOfensivo = 0;
        _perdida = 0;
        _recuperadas = 0;
        _faltasRecibidas = 0;
        _asistencias = 0;
        _tapones = 0;
        _puntos = 0;
        //Faltas
        _faltas = 0;
        // Ten slots per array, which caps addFalta at ten stored fouls; clearFaltasTipo and
        // clearFaltasTipoTiro rebuild the same ten-slot arrays one at a time.
        _faltasTipo = new String[]{"","","","","","","","","",""};
        _faltasTipoTiro = new String[]{"","","","","","","","","",""};
        _faltasP = 0;
        _faltasU = 0;
        _faltasD = 0;
        _faltasT = 0;
        _faltasF = 0;
        _faltasC = 0;
        _faltasB = 0;
        _faltasB_NO = 0;
        _faltasGD = 0;
        //Equipo
        _faltasEquipo = 0;
        _taponesRecibidos = 0;
        _contrataque = 0;
    }

    public String getId() {
        return this._id;
    }

    public String getNombre() { return _nombre; }
    public void setNombre(String nombre) { _nombre = nombre; }

    public String getDorsal() { return _dorsal; }
    public void setDorsal(String dorsal) { _dorsal = dorsal; }

    public boolean isTitular() {
        return _bTitular;
    }
    public void setTitular(boolean bTitular) {
        _bTitular = bTitular;
    }

    public int getSegundosJugados() {
        return _segundosJugados;
    }
    public void setSegundosJugados(int segundosJugados) {
        _segundosJugados = segundosJugados;
    }

    //1 POINT ATTEMPTS
    public int getIntentos1() {
        return _intentos1;
    }
    public void setIntentos1(int intentos1) {
        _intentos1 = intentos1;
    }

    //2 POINT ATTEMPTS
    public int getIntentos2() {
        return _intentos2;
    }
    public void setIntentos2(int intentos2) {
        _intentos2 = intentos2;
    }

    //3 POINT ATTEMPTS
    public int getIntentos3() {
        return _intentos3;
    }
    public void setIntentos3(int intentos3) {
        _intentos3 = intentos3;
    }

    //1 POINT SHOTS
    public int getDentro1() {
        return _dentro1;
    }
    public void setDentro1(int valor) {
        _dentro1 = valor;
    }
    //2 POINT SHOTS
    public int getDentro2() { return _dentro2; }
    public void setDentro2(int valor) {
        _dentro2 = valor;
    }
    //3 POINT SHOTS
    public int getDentro3() {
        return _dentro3;
    }
    public void setDentro3(int valor) {
        _dentro3 = valor;
    }

    //DEF REBOUNDS
    public int getReboteDefensivo() {
        return _reboteDefensivo;
    }
    public void setReboteDefensivo(int rebD) {
        _reboteDefensivo = rebD;
    }
    //OFF REBOUNDS
    public int getReboteOfensivo() {
        return _reboteOfensivo;
    }
    public void setReboteOfensivo(int rebO) {
        _reboteOfensivo = rebO;
    }

    //TURNOVER (Jugador)
    public int getPerdida() {
        return _perdida;
    }
    public void setPerdida(int perdida) {
        _perdida = perdida;
    }

    //RECOVERY (Jugador)
    public int getRecuperadas() {
        return _recuperadas;
    }
    public void setRecuperadas(int recuperada) {
        _recuperadas = recuperada;
    }

    //PERSONALFOUL WON
    public int getFaltasRecibidas() {
        return _faltasRecibidas;
    }
    public void setFaltasRecibidas(int faltaRecibida) {
        _faltasRecibidas = faltaRecibida;
    }

    //ASSIST
    public int getAsistencias() {
        return _asistencias;
    }
    public void setAsistencias(int asistencia) {
        _asistencias = asistencia;
    }

    //BLOCK
    public int getTapones() {
        return _tapones;
    }
    public void setTapones(int tapon) {
        _tapones = tapon;
    }

    //SCORE
    public int getPuntos() {
        return _puntos;
    }
    public void setPuntos(int puntos) {
        _puntos = puntos;
    }

    //FOULS
    public int getFaltas() { return _faltas; }
    public void setFaltas(int falta) {
        _faltas = falta;
    }

    //P (Personal)
    public int getFaltasP() {
        return _faltasP;
    }
    public void setFaltasP(int faltaP) {
        _faltasP = faltaP;
    }
    /**
     * Returns the stored array itself, so writes through it change this object's state and its
     * hash.
     */
    public String[] getFaltasTipo() {
        return _faltasTipo;
    }
    /**
     * Stores the given array as is. addFalta later calls trim() on its elements and writes
     * _faltasTipoTiro at the same index, so the array needs non-null entries and the shot-type
     * array must be at least as long.
     */
    public void setFaltasTipo(String[] faltaPTipo) {
        _faltasTipo = faltaPTipo;
    }
    public void clearFaltasTipo() { _faltasTipo = new String[]{"","","","","","","","","",""}; }
    public String[] getFaltasTipoTiro() { return _faltasTipoTiro; }
    public void setFaltasTipoTiro(String[] faltaPTipoTiro) {
        _faltasTipoTiro = faltaPTipoTiro;
    }
    public void clearFaltasTipoTiro() { _faltasTipoTiro = new String[]{"","","","","","","","","",""}; }
    // Stores the foul in the first empty slot; ignored when all slots are used
    public void addFalta(String tipo, String tipoTiro) {
        // A slot holding only spaces counts as empty, and an empty tipo fills a slot yet leaves it
        // free for the next call. Example: with slots ["P", "", ...] the loop stops at i = 1 and
        // both arrays are written at index 1. The counters _faltas and _faltasP are not changed
        // here.
        int iUBicacion = -1;
        for (int i = 0; i < _faltasTipo.length; i++) {
            if (_faltasTipo[i].trim().length() == 0) {
                iUBicacion = i;
                break;
            }
        }
        if (iUBicacion >= 0) {
            _faltasTipo[iUBicacion] = tipo;
            _faltasTipoTiro[iUBicacion] = tipoTiro;
        }
    }

    //U (Unsportsmanlike)
    public int getFaltasU() {
        return _faltasU;
    }
    public void setFaltasU(int faltaU) {
        _faltasU = faltaU;
    }

    //D (Descalificante)
    public int getFaltasD() {
        return _faltasD;
    }
    public void setFaltasD(int faltaD) {
        _faltasD = faltaD;
    }

    //T (Tecnical)
    public int getFaltasT() {
        return _faltasT;
    }
    public void setFaltasT(int faltaT) {
        _faltasT = faltaT;
    }

    //F (Flagrante)
    public int getFaltasF() {
        return _faltasF;
    }
    public void setFaltasF(int faltaF) {
        _faltasF = faltaF;
    }

    //C
    public int getFaltasC() {
        return _faltasC;
    }
    public void setFaltasC(int faltaC) {
        _faltasC = faltaC;
    }

    //B (Banquillo)
    public int getFaltasB() {
        return _faltasB;
    }
    public void setFaltasB(int faltaB) {
        _faltasB = faltaB;
    }

    //.B (Banquillo)
    public int getFaltasBNO() {
        return _faltasB_NO;
    }
    public void setFaltasBNO(int faltaBNO) {
        _faltasB_NO = faltaBNO;
    }

    //GD (Global Descalificante)
    public int getFaltasGD() {
        return _faltasGD;
    }
    public void setFaltasGD(int faltaGD) {
        _faltasGD = faltaGD;
    }

    //EQUIPO
    public int getFaltasEquipo() {
        return _faltasEquipo;
    }
    public void setFaltasEquipo(int faltaE) { _faltasEquipo = faltaE; }

    //BLOCKS RECEIVED (Equipo)
    public int getTaponesRecibidos() { return _taponesRecibidos; }
    public void setTaponesRecibidos(int tapon) { _taponesRecibidos = tapon; }

    //COUNTERATTACK (Equipo)
    public int getContrataque() { return _contrataque; }
    public void setContrataque(int cont) { _contrataque = cont; }


    public boolean isEquipo() {
        return _bEquipo;
    }

    public void setCapitan(boolean bCapitan) {
        this._bCapitan = bCapitan;
    }
    public boolean isCapitan() {
        return _bCapitan;
    }

    public String getLicenseId() { return _licenseId; }
    public void setLicenseId(String licenseId) { _licenseId = licenseId; }

    public String getLicenseRolDescription() {
        return _licenseRolDescription;
    }
    public void setLicenseRolDescription(String licenseRolDescription) {
        _licenseRolDescription = licenseRolDescription;
    }

    public String getLicenseRolId() {
        return _licenseRolId;
    }
    public void setLicenseRolId(String licenseRolId) { _licenseRolId = licenseRolId; }

    public String getLicenseTypeDescription() {
        return _licenseTypeDescription;
    }
    public void setLicenseTypeDescription(String licenseTypeDescription) {
        _licenseTypeDescription = licenseTypeDescription;
    }

    public String getLicenseTypeId() {
        return _licenseTypeId;
    }
    public void setLicenseTypeId(String licenseTypeId) { _licenseTypeId = licenseTypeId; }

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

    public void setConvocado(boolean bConvocado) { this._convocado = bConvocado; }
    public boolean isConvocado() {
        return this._convocado;
    }

    public String getGameId() {
        return _gameId;
    }
    public void setGameId(String gameId) {
        _gameId = gameId;
    }

    public String getTeamId() {
        return _teamId;
    }
    public void setTeamId(String teamId) {
        _teamId = teamId;
    }

    public boolean isJugador() {
        return Constants.LICENSE_TYPE_JUGADOR.equals(_licenseTypeId);
    }

    public boolean isEntrenador() {
        return Constants.LICENSE_TYPE_ENTRENADOR.equals(_licenseTypeId);
    }

    public boolean isDelegadoEquipo() {
        return Constants.LICENSE_TYPE_DELEGADO_EQUIPO.equals(_licenseTypeId);
    }

    public boolean isDelegadoCampo() {
        return Constants.LICENSE_TYPE_DELEGADO_CAMPO.equals(_licenseTypeId);
    }

    /**
     * Unlike the type checks above, this reads _licenseRolId and is true when it equals any of the
     * three LICENSE_ROL_EXTRANJERO constants.
     */
    public boolean isExtranjero() {return Constants.LICENSE_ROL_EXTRANJERO_PLANTILLA_OFICIAL.equals(_licenseRolId) || Constants.LICENSE_ROL_EXTRANJERO_CAT_INFERIOR.equals(_licenseRolId) || Constants.LICENSE_ROL_EXTRANJERO_VINCULADO.equals(_licenseRolId); }

    public void setLocal(boolean bLocal) { this._bLocal = bLocal; }
    public boolean isLocal() { return this._bLocal; }

    /**
     * Only the scoreboard name is used, with null given back as "".
     */
    public String getNombreCompuesto() {
        return getScoreboardName() != null ? getScoreboardName() : "";
    }

    public void setOrigen(String origen) { this._origen = origen; }
    public String getOrigen() { return this._origen; }
    public boolean isOrigenDispositivo() {return "D".equals(_origen); }

    /**
     * Appends the scalar fields in a fixed order, then the ten foul types and ten shot types.
     * Booleans add "true" or "false" and ints their decimal text, while a null array is skipped
     * rather than throwing. The digest comes from SignaturaDades.getMd5Hash, whose exception is
     * passed on. Changing the append order or the set of fields changes every digest.
     */
    public String getHash() throws Exception {
        StringBuilder stm = new StringBuilder();
        stm.append(this._id);
        stm.append(this._nombre);
        stm.append(this._dorsal);
        stm.append(this._bTitular);
        stm.append(this._bEquipo);
        stm.append(this._bCapitan);
        stm.append(this._segundosJugados);
        stm.append(this._intentos1);
        stm.append(this._intentos2);
        stm.append(this._intentos3);
        stm.append(this._dentro1);
        stm.append(this._dentro2);
        stm.append(this._dentro3);
        stm.append(this._reboteDefensivo);
        stm.append(this._reboteOfensivo);
        stm.append(this._perdida);
        stm.append(this._recuperadas);
        stm.append(this._faltasRecibidas);
        stm.append(this._asistencias);
        stm.append(this._tapones);
        stm.append(this._puntos);
        stm.append(this._faltas);
        stm.append(this._faltasP);
        stm.append(this._faltasU);
        stm.append(this._faltasD);
        stm.append(this._faltasT);
        stm.append(this._faltasF);
        stm.append(this._faltasC);
        stm.append(this._faltasB);
        stm.append(this._faltasB_NO);
        stm.append(this._faltasGD);
        stm.append(this._faltasEquipo);
        stm.append(this._taponesRecibidos);
        stm.append(this._contrataque);
        stm.append(this._licenseId);
        stm.append(this._licenseRolDescription);
        stm.append(this._licenseRolId);
        stm.append(this._licenseTypeDescription);
        stm.append(this._licenseTypeId);
        stm.append(this._shortName);
        stm.append(this._scoreboardName);
        stm.append(this._convocado);
        stm.append(this._gameId);
        stm.append(this._teamId);
        stm.append(this._bLocal);
        stm.append(this._origen);
        if (_faltasTipo != null)
            for (int i = 0; i < _faltasTipo.length; i++)
                stm.append(_faltasTipo[i]);
        if (_faltasTipoTiro != null)
            for (int i = 0; i < _faltasTipoTiro.length; i++)
                stm.append(_faltasTipoTiro[i]);
        return SignaturaDades.getMd5Hash(stm.toString());
    }


    /**
     * The team entry is never disqualified here. A player is disqualified when the U count or the
     * D count reaches its 3x3 limit; total fouls, T and F are not considered.
     */
    public boolean isDescalificado_3x3() {
        if (!isEquipo()) //Jugador
        {
            if (_faltasU >= Constants.MAX_FALTAS_JUGADOR_U_3x3 || _faltasD >= Constants.MAX_FALTAS_JUGADOR_D_3x3)
                return true;
            else
                return false;
        }
        else //Equipo
        {
            return false;
        }
    }

    /**
     * For a player, any one of four tests suffices: total fouls at least nFaltasDescalificante, U
     * plus T at least MAX_FALTAS_JUGADOR_UT, or D or F at their own limits. Example: with
     * nFaltasDescalificante 5, a player with _faltas 5 is disqualified whatever the other counters
     * hold. U and T share one limit, so one U plus one T count as 2 against it.
     */
    public boolean isDescalificado(int nFaltasDescalificante) {
        if (!isEquipo()) //Jugador
        {
            if (_faltas >= nFaltasDescalificante || _faltasU + _faltasT >= Constants.MAX_FALTAS_JUGADOR_UT || _faltasD >= Constants.MAX_FALTAS_JUGADOR_D || _faltasF >= Constants.MAX_FALTAS_JUGADOR_F)
                return true;
            else
                return false;
        }
        else //Equipo
        {
            // The team entry looks only at D and GD; its bench counters B and C are judged by the
            // warning and bench checks instead.
            if (_faltasD >= Constants.MAX_FALTAS_EQUIPO_D || _faltasGD >= Constants.MAX_FALTAS_EQUIPO_GD)
                return true;
            else
                return false;
        }
    }

    /**
     * For a player the result is true exactly when U plus T reaches MAX_FALTAS_JUGADOR_UT, the
     * same sum isDescalificado tests. For the team entry it is true when B or C reaches its own
     * limit or B plus C reaches MAX_FALTAS_JUGADOR_BC, the same condition isBanquetaExcedeFaltas
     * uses.
     */
    public boolean isWarningDescalificado() {

        boolean bReturn = true;
        if (!isEquipo()) //Jugador
        {
            if (_faltasU + _faltasT < Constants.MAX_FALTAS_JUGADOR_UT)
                bReturn = false;
        }
        else//Equipo
        {
            if (_faltasB >= Constants.MAX_FALTAS_JUGADOR_B || _faltasC >= Constants.MAX_FALTAS_JUGADOR_C)
                bReturn = true;

            else {
                if (_faltasB + _faltasC < Constants.MAX_FALTAS_JUGADOR_BC)
                    bReturn = false;
            }
        }
        return bReturn;
    }

    /**
     * Player entries always give false. For the team entry the sum test runs only when neither
     * single limit is reached. Example: B and C both below their limits but summing to
     * MAX_FALTAS_JUGADOR_BC gives true.
     */
    public boolean isBanquetaExcedeFaltas() {

        boolean bReturn = false;
        if (isEquipo())//Equipo
        {
            if (_faltasB >= Constants.MAX_FALTAS_JUGADOR_B || _faltasC >= Constants.MAX_FALTAS_JUGADOR_C)
                bReturn = true;
            else {
                if (_faltasB + _faltasC >= Constants.MAX_FALTAS_JUGADOR_BC)
                    bReturn = true;
            }
        }
        return bReturn;
    }

    /**
     * Always false, for players and team alike, whatever the counters hold.
     */
    public boolean isBanquetaExcedeFaltas_3x3() {
        return false;
    }
}

/*
 * Reads and writes a game and everything tied to it in local SQLite tables: the game row, its two
 * teams, its actors, report templates, reports, signatures and events. savePartido writes the
 * PARTIDOS row first and then saves the teams and actors. _loadPartido reads the row, then the
 * teams, then the actors, and only after that resolves the three referee ids against the loaded
 * actors. Each table has a _RETR mark column: the _updateRetr methods set it, and the _delete…RETR
 * methods remove rows whose mark equals MARCA_BORRADO_REGISTRO_BDD. The helpers guardar and marcar
 * hold the insert-or-update and marking rules for all tables.
 */
package com.bravoria.actadigital.controllers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.models.ActorNoJugador;
import com.bravoria.actadigital.models.Equipo;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.JugadorPartido;
import com.bravoria.actadigital.models.Pabellon;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.bravoria.actadigital.models.TeamFollower;
import com.bravoria.actadigital.utils.Constants;

import java.util.ArrayList;

/**
 * Local data layer over the tables of SqliteHelperActaDigital. Every method works on the database
 * it is given, so it runs inside the caller's transaction. The boolean of the save methods says
 * whether the row already exists: UPDATE when true, INSERT when false. Inserted rows start with
 * the _RETR mark at 0; updates leave the mark alone.
 */
public class PartidoController {

    private Context _ctx;

    public PartidoController(Context ctx) {
        _ctx = ctx;
    }

    /*** PARTIDOS ***/

    public boolean _existPartido(String idPartido, SQLiteDatabase db) {
        // queryNumEntries counts the matching rows, and any count above zero means the game is
        // stored; callers pass this result as the existPartido flag of savePartido.
        return DatabaseUtils.queryNumEntries(db, "PARTIDOS", "PART_IDPARTIDO = ?", new String[]{idPartido}) > 0;
    }

    /**
     * Saves the game row, then both teams and every actor, each inserted or updated by its own
     * existence. Actors are stored under the game's id; players and followers with their own team
     * id, referees and FEB actors with none.
     */
    public void savePartido(Partido partido, SQLiteDatabase db, boolean existPartido) {
        // This id keys every team and actor row written below, so all children saved here belong
        // to this game.
        String idPartido = partido.getIdPartido();
        ContentValues cv = new ContentValues();
        cv.put("PART_IDPARTIDO", idPartido);
        cv.put("PART_GAMEID", partido.getGameId());
        // The teams, the arena, the five officials, the three referees and the next possession are
        // dereferenced without checks, so each must be non-null before the call.
        cv.put("PART_IDEQUIPO_LOCAL", partido.getEquipoLocal().getId());
        cv.put("PART_IDEQUIPO_VISITANTE", partido.getEquipoVisitante().getId());
        cv.put("PART_LOCALTEAMCOLOR", partido.getLocalTeamColor());
        cv.put("PART_VISITINGTEAMCOLOR", partido.getVisitingTeamColor());
        cv.put("PART_SEASON", partido.getCompeticion());
        cv.put("PART_WEEK", partido.getJornada());
        cv.put("PART_GAMENUMBER", partido.getGameNumber());
        cv.put("PART_IDPABELLON", partido.getPabellon().getId());
        cv.put("PART_ARENAID", partido.getPabellon().getArenaId());
        cv.put("PART_NOMBRE_PABELLON", partido.getPabellon().getNombre());
        cv.put("PART_DATE", partido.getFecha());
        cv.put("PART_HOUR", partido.getHora());
        cv.put("PART_IDTEMPLATECONFIG", partido.getIdTemplateConfig());
        cv.put("PART_DESCTEMPLATECONFIG", partido.getDescriptionTemplateConfig());
        cv.put("PART_NUMCUARTOS", partido.getNumCuartos());
        cv.put("PART_MINCUARTO", partido.getMinutosCuarto());
        cv.put("PART_MINEXTRATIME", partido.getMinutosOT());
        cv.put("PART_NUMEXTRATIMES", partido.getNumExtraTimes());
        cv.put("PART_NUMFOULSELIM", partido.getNumFouls_elim());
        cv.put("PART_NUMPERIDOSCHANGE", partido.getNumPeriodsChange());
        cv.put("PART_NUMLICENSESALLOWED", partido.getNumLicensesAllowed());
        cv.put("PART_MAXTEAMFOLLOWERS", partido.getMaxTeamFollowers());
        cv.put("PART_MAXNONPARTICIPANTPLAYERS", partido.getMaxNonParticipantPlayers());
        cv.put("PART_TEMPLATE_VALUES", partido.getTemplateValues());
        // Officials are stored by name only. _loadPartido rebuilds them through oficial with an
        // empty id, so their ids do not survive a save and load.
        cv.put("PART_COMISSIONER", partido.getComisario().getNombre());
        cv.put("PART_MARKER", partido.getAnotador().getNombre());
        cv.put("PART_MARKERASSISTANT", partido.getAyudanteAnotador().getNombre());
        cv.put("PART_SHOTCLOCKOPERATOR", partido.getOperador24().getNombre());
        cv.put("PART_TIMEKEEPER", partido.getCrono().getNombre());
        cv.put("PART_SCOREBOARDCODE", partido.getScoreBoardCode());
        // Only the referee ids go into the game row; the full referee data goes to ACTORES_PARTIDO
        // below, and arbitro joins the two again on load.
        cv.put("PART_IDARBITRO_1", partido.getArbitro1().getId());
        cv.put("PART_IDARBITRO_2", partido.getArbitro2().getId());
        cv.put("PART_IDARBITRO_3", partido.getArbitro3().getId());
        // Stored as the enum constant's name, which _loadPartido turns back with valueOf; a stored
        // name that matches no constant makes that valueOf throw.
        cv.put("PART_SIGUIENTE_POSESION", partido.getSiguientePosesion().name());
        // Booleans are stored as S or N through sn; on load only S reads as true, so NULL or any
        // other text gives false.
        cv.put("PART_LOCAL_LEFT", sn(partido.getLocalLeft()));
        cv.put("PART_STATUS", partido.getStatus());
        cv.put("PART_ORIGEN", partido.getOrigen());
        cv.put("PART_STAMP_ULTIMA_MOD", partido.getStampModificacion());
        cv.put("PART_IDDEVICE", partido.getIdDevice());
        guardar(db, "PARTIDOS", cv, existPartido, "PART_RETR", "PART_IDPARTIDO = ?", idPartido);

        // saveEquipo checks existence itself for each pair of game and team id, so the caller's
        // flag decides only whether the PARTIDOS row is inserted or updated.
        saveEquipo(idPartido, partido.getEquipoLocal(), db);
        saveEquipo(idPartido, partido.getEquipoVisitante(), db);
        // Existence is checked again before each actor is saved. An actor that appears twice is
        // therefore inserted once and updated the second time, because the first insert is already
        // visible on the same database.
        for (JugadorPartido jugador : partido.getLocalLicenses())
            _saveActorEquipo(idPartido, jugador, jugador.getTeamId(), db, existActor(idPartido, jugador.getId(), db));
        for (JugadorPartido jugador : partido.getVisitingLicenses())
            _saveActorEquipo(idPartido, jugador, jugador.getTeamId(), db, existActor(idPartido, jugador.getId(), db));
        // Referees and FEB actors both go through saveActorNoJugador with a NULL team id; on load,
        // only isLicenciaArbitro tells them apart.
        for (ActorNoJugador actor : partido.getRefereesLicenses())
            saveActorNoJugador(idPartido, actor, db);
        for (ActorNoJugador actor : partido.getActorsFEBLicenses())
            saveActorNoJugador(idPartido, actor, db);
        // Followers keep their own team id so that loadActores can put them back on the right
        // side; the role id then separates them from the players.
        for (TeamFollower seguidor : partido.getLocalTeamFollowers())
            saveTeamFollower(idPartido, seguidor, db);
        for (TeamFollower seguidor : partido.getVisitingTeamFollowers())
            saveTeamFollower(idPartido, seguidor, db);
    }

    /**
     * Gives back what savePartido stored, or null when the game is not stored. Each actor goes to
     * the list it came from: by team id (roles 801/802 to the team's followers), and the team-less
     * ones by licence (type 205 to the referees, the rest to the FEB actors).
     */
    public Partido _loadPartido(String idPartido, SQLiteDatabase db) {
        Partido partido = null;
        // All columns are selected because the helpers look each one up by name; a column the
        // table lacks makes getColumnIndexOrThrow throw.
        Cursor c = db.rawQuery("SELECT * FROM PARTIDOS WHERE PART_IDPARTIDO = ?", new String[]{idPartido});
        try {
            if (c.moveToFirst()) {
                // A game object is created only when a row is found, so an unknown id leaves
                // partido null.
                partido = new Partido(idPartido);
                partido.setGameId(texto(c, "PART_GAMEID"));
                partido.setLocalTeamColor(texto(c, "PART_LOCALTEAMCOLOR"));
                partido.setVisitingTeamColor(texto(c, "PART_VISITINGTEAMCOLOR"));
                partido.setCompeticion(texto(c, "PART_SEASON"));
                partido.setJornada(texto(c, "PART_WEEK"));
                partido.setGameNumber(texto(c, "PART_GAMENUMBER"));
                // The arena is rebuilt from three columns of the game row and has no table of its
                // own here.
                Pabellon pabellon = new Pabellon(texto(c, "PART_IDPABELLON"));
                pabellon.setArenaId(texto(c, "PART_ARENAID"));
                pabellon.setNombre(texto(c, "PART_NOMBRE_PABELLON"));
                partido.setPabellon(pabellon);
                partido.setFecha(texto(c, "PART_DATE"));
                partido.setHora(texto(c, "PART_HOUR"));
                partido.setIdTemplateConfig(texto(c, "PART_IDTEMPLATECONFIG"));
                partido.setDescriptionTemplateConfig(texto(c, "PART_DESCTEMPLATECONFIG"));
                // A NULL number (columns added by an upgrade) keeps the game's default.
                partido.setNumCuartos(entero(c, "PART_NUMCUARTOS", partido.getNumCuartos()));
                // Example: a row with PART_NUMCUARTOS 4 and PART_MINCUARTO NULL gives 4 quarters
                // and the minutes value that new Partido(idPartido) already held.
                partido.setMinutosCuarto(entero(c, "PART_MINCUARTO", partido.getMinutosCuarto()));
                partido.setMinutosOT(entero(c, "PART_MINEXTRATIME", partido.getMinutosOT()));
                partido.setNumExtraTimes(entero(c, "PART_NUMEXTRATIMES", partido.getNumExtraTimes()));
                partido.setNumFouls_elim(entero(c, "PART_NUMFOULSELIM", partido.getNumFouls_elim()));
                partido.setNumPeriodsChange(entero(c, "PART_NUMPERIDOSCHANGE", partido.getNumPeriodsChange()));
                partido.setNumLicensesAllowed(entero(c, "PART_NUMLICENSESALLOWED", partido.getNumLicensesAllowed()));
                partido.setMaxTeamFollowers(entero(c, "PART_MAXTEAMFOLLOWERS", partido.getMaxTeamFollowers()));
                partido.setMaxNonParticipantPlayers(entero(c, "PART_MAXNONPARTICIPANTPLAYERS", partido.getMaxNonParticipantPlayers()));
                partido.setTemplateValues(texto(c, "PART_TEMPLATE_VALUES"));
                // Officials come back as bare actors with an empty id and only a name; a NULL name
                // becomes an empty string through texto.
                partido.setComisario(oficial(texto(c, "PART_COMISSIONER")));
                partido.setAnotador(oficial(texto(c, "PART_MARKER")));
                partido.setAyudanteAnotador(oficial(texto(c, "PART_MARKERASSISTANT")));
                partido.setOperador24(oficial(texto(c, "PART_SHOTCLOCKOPERATOR")));
                partido.setCrono(oficial(texto(c, "PART_TIMEKEEPER")));
                partido.setScoreBoardCode(texto(c, "PART_SCOREBOARDCODE"));
                // NULL is tested first because texto would turn it into an empty string, and
                // valueOf of an empty string throws; when the column is NULL, the game keeps the
                // possession it was created with.
                if (!c.isNull(c.getColumnIndexOrThrow("PART_SIGUIENTE_POSESION")))
                    partido.setSiguientePosesion(Partido.SIGUIENTE_POSESION.valueOf(texto(c, "PART_SIGUIENTE_POSESION")));
                partido.setLocalLeft("S".equals(texto(c, "PART_LOCAL_LEFT")));
                partido.setStatus(texto(c, "PART_STATUS"));
                partido.setOrigen(texto(c, "PART_ORIGEN"));
                partido.setStampModificacion(texto(c, "PART_STAMP_ULTIMA_MOD"));
                partido.setIdDevice(texto(c, "PART_IDDEVICE"));
                // The teams are loaded before the actors because loadActores compares each actor's
                // team id with these two ids.
                partido.setEquipoLocal(loadEquipo(idPartido, texto(c, "PART_IDEQUIPO_LOCAL"), db));
                partido.setEquipoVisitante(loadEquipo(idPartido, texto(c, "PART_IDEQUIPO_VISITANTE"), db));
                // Appends every stored actor of the game to the lists that the new Partido already
                // holds.
                loadActores(partido, db);
                // Referees are resolved only after loadActores, so arbitro can return the same
                // objects held in the referees list.
                partido.setArbitro1(arbitro(partido, texto(c, "PART_IDARBITRO_1")));
                partido.setArbitro2(arbitro(partido, texto(c, "PART_IDARBITRO_2")));
                partido.setArbitro3(arbitro(partido, texto(c, "PART_IDARBITRO_3")));
            }
        } finally {
            // Closed in finally so that the cursor is released even when valueOf or a nested load
            // throws.
            c.close();
        }
        return partido;
    }

    /**
     * Every stored game, whatever its mark, in the order they were stored.
     */
    public ArrayList<Partido> _loadPartidos(SQLiteDatabase db) {
        ArrayList<Partido> partidos = new ArrayList<>();
        // Only the ids are read here. Each game is then fully loaded by _loadPartido with its own
        // queries while this cursor stays open.
        Cursor c = db.rawQuery("SELECT PART_IDPARTIDO FROM PARTIDOS ORDER BY rowid", null);
        try {
            while (c.moveToNext())
                partidos.add(_loadPartido(c.getString(0), db));
        } finally {
            c.close();
        }
        return partidos;
    }

    public void _updateRetrPartido(String idPartido, SQLiteDatabase db, int marca) {
        // A null idPartido drops the where clause, so the mark is set on every game row; otherwise
        // only that game's row is marked.
        marcar(db, "PARTIDOS", "PART_RETR", marca, idPartido == null ? null : "PART_IDPARTIDO = ?", idPartido);
    }

    /*** EQUIPOS ***/

    private void saveEquipo(String idPartido, Equipo equipo, SQLiteDatabase db) {
        // Existence is keyed by both game and team id, so the same team in two games gives two
        // separate rows.
        boolean existe = DatabaseUtils.queryNumEntries(db, "EQUIPOS_PARTIDO", "EQUIP_IDPARTIDO = ? AND EQUIP_IDEQUIPO = ?", new String[]{idPartido, equipo.getId()}) > 0;
        ContentValues cv = new ContentValues();
        cv.put("EQUIP_IDEQUIPO", equipo.getId());
        cv.put("EQUIP_IDPARTIDO", idPartido);
        cv.put("EQUIP_TEAMID", equipo.getTeamId());
        cv.put("EQUIP_NAME", equipo.getNombre());
        cv.put("EQUIP_SHORTNAME", equipo.getShortName());
        cv.put("EQUIP_COLOR", equipo.getColor());
        cv.put("EQUIP_COLORRGB", equipo.getColorRGB());
        guardar(db, "EQUIPOS_PARTIDO", cv, existe, "EQUIP_RETR", "EQUIP_IDPARTIDO = ? AND EQUIP_IDEQUIPO = ?", idPartido, equipo.getId());
    }

    /**
     * Always returns an Equipo with the given id. When no row matches, the other fields stay as
     * the Equipo constructor left them.
     */
    private Equipo loadEquipo(String idPartido, String idEquipo, SQLiteDatabase db) {
        Equipo equipo = new Equipo(idEquipo);
        Cursor c = db.rawQuery("SELECT * FROM EQUIPOS_PARTIDO WHERE EQUIP_IDPARTIDO = ? AND EQUIP_IDEQUIPO = ?", new String[]{idPartido, idEquipo});
        try {
            if (c.moveToFirst()) {
                equipo.setTeamId(texto(c, "EQUIP_TEAMID"));
                equipo.setNombre(texto(c, "EQUIP_NAME"));
                equipo.setShortName(texto(c, "EQUIP_SHORTNAME"));
                equipo.setColor(texto(c, "EQUIP_COLOR"));
                equipo.setColorRGB(texto(c, "EQUIP_COLORRGB"));
            }
        } finally {
            c.close();
        }
        return equipo;
    }

    public void _updateRetrEquipo(String idPartido, String idEquipo, SQLiteDatabase db, int marca) {
        // A null idPartido marks every team row of every game, whatever idEquipo is. Otherwise
        // both ids are bound as where arguments.
        marcar(db, "EQUIPOS_PARTIDO", "EQUIP_RETR", marca, idPartido == null ? null : "EQUIP_IDPARTIDO = ? AND EQUIP_IDEQUIPO = ?", idPartido, idEquipo);
    }

    public void _deleteEquiposRETR(String idPartido, SQLiteDatabase db) {
        // Removes only this game's team rows whose mark equals MARCA_BORRADO_REGISTRO_BDD;
        // inserted rows carry MARCA_NO_BORRADO_REGISTRO_BDD and stay until they are marked.
        db.delete("EQUIPOS_PARTIDO", "EQUIP_IDPARTIDO = ? AND EQUIP_RETR = ?", new String[]{idPartido, String.valueOf(Constants.MARCA_BORRADO_REGISTRO_BDD)});
    }

    /*** ACTORES ***/

    /**
     * Saves a player under its own game id.
     */
    public void _saveActorEquipo(JugadorPartido jugador, String idEquipo, SQLiteDatabase db, boolean existActor) {
        // Here the caller supplies existActor, unlike saveActorNoJugador and saveTeamFollower,
        // which look it up themselves.
        _saveActorEquipo(jugador.getGameId(), jugador, idEquipo, db, existActor);
    }

    private void _saveActorEquipo(String idPartido, JugadorPartido jugador, String idEquipo, SQLiteDatabase db, boolean existActor) {
        // The columns shared by all actors come from valoresActor; the player-only columns follow.
        ContentValues cv = valoresActor(idPartido, jugador.getId(), idEquipo, jugador.getLicenseId(), jugador.getLicenseRolDescription(),
                jugador.getLicenseRolId(), jugador.getLicenseTypeDescription(), jugador.getLicenseTypeId(), jugador.getNombre(), jugador.getOrigen());
        cv.put("ACTOR_SHORTNAME", jugador.getShortName());
        cv.put("ACTOR_NUMBER", jugador.getDorsal());
        // These three flags are stored as S or N. loadActores reads them back only for actors that
        // have a team id and a role that is not a follower role.
        cv.put("ACTOR_CONVOCADO", sn(jugador.isConvocado()));
        cv.put("ACTOR_CAPTAIN", sn(jugador.isCapitan()));
        cv.put("ACTOR_STARTING", sn(jugador.isTitular()));
        guardar(db, "ACTORES_PARTIDO", cv, existActor, "ACTOR_RETR", "ACTOR_IDPARTIDO = ? AND ACTOR_IDACTOR = ?", idPartido, jugador.getId());
    }

    private void saveActorNoJugador(String idPartido, ActorNoJugador actor, SQLiteDatabase db) {
        // The team id is passed as null, so ACTOR_IDEQUIPO stores NULL, and that is what sends
        // this row to the team-less branch of loadActores.
        ContentValues cv = valoresActor(idPartido, actor.getId(), null, actor.getLicenseId(), actor.getLicenseRolDescription(),
                actor.getLicenseRolId(), actor.getLicenseTypeDescription(), actor.getLicenseTypeId(), actor.getNombre(), actor.getOrigen());
        cv.put("ACTOR_SHORTNAME", actor.getShortName());
        cv.put("ACTOR_NUMBER", actor.getDorsal());
        guardar(db, "ACTORES_PARTIDO", cv, existActor(idPartido, actor.getId(), db), "ACTOR_RETR", "ACTOR_IDPARTIDO = ? AND ACTOR_IDACTOR = ?", idPartido, actor.getId());
    }

    /**
     * Followers store no short name, number or flags. Those columns keep the column default on
     * insert and their earlier values on update.
     */
    private void saveTeamFollower(String idPartido, TeamFollower seguidor, SQLiteDatabase db) {
        ContentValues cv = valoresActor(idPartido, seguidor.getId(), seguidor.getTeamId(), seguidor.getLicenseId(), seguidor.getLicenseRolDescription(),
                seguidor.getLicenseRolId(), seguidor.getLicenseTypeDescription(), seguidor.getLicenseTypeId(), seguidor.getNombre(), seguidor.getOrigen());
        guardar(db, "ACTORES_PARTIDO", cv, existActor(idPartido, seguidor.getId(), db), "ACTOR_RETR", "ACTOR_IDPARTIDO = ? AND ACTOR_IDACTOR = ?", idPartido, seguidor.getId());
    }

    /**
     * Builds the ten columns shared by all kinds of actor. The game id and actor id together form
     * the key that the save methods use in their where clause.
     */
    private ContentValues valoresActor(String idPartido, String idActor, String idEquipo, String licenseId, String rolDescription,
                                       String rolId, String typeDescription, String typeId, String nombre, String origen) {
        ContentValues cv = new ContentValues();
        cv.put("ACTOR_IDACTOR", idActor);
        cv.put("ACTOR_IDPARTIDO", idPartido);
        cv.put("ACTOR_IDEQUIPO", idEquipo);
        cv.put("ACTOR_LICENSEID", licenseId);
        cv.put("ACTOR_LICENSEROLDESCRIPTION", rolDescription);
        cv.put("ACTOR_LICENSEROLID", rolId);
        cv.put("ACTOR_LICENSETYPEDESCRIPTION", typeDescription);
        cv.put("ACTOR_LICENSETYPEID", typeId);
        cv.put("ACTOR_NAME", nombre);
        cv.put("ACTOR_ORIGEN", origen);
        return cv;
    }

    private boolean existActor(String idPartido, String idActor, SQLiteDatabase db) {
        // Existence is keyed by game and actor, so one person in two games gives two rows.
        return DatabaseUtils.queryNumEntries(db, "ACTORES_PARTIDO", "ACTOR_IDPARTIDO = ? AND ACTOR_IDACTOR = ?", new String[]{idPartido, idActor}) > 0;
    }

    /**
     * Sorts each ACTORES_PARTIDO row of the game into the lists of partido by its team id and
     * role; both teams must already be set on partido.
     */
    private void loadActores(Partido partido, SQLiteDatabase db) {
        String idPartido = partido.getIdPartido();
        String idLocal = partido.getEquipoLocal().getId();
        String idVisitante = partido.getEquipoVisitante().getId();
        // Ordering by rowid keeps each list in the order its actors were first inserted.
        Cursor c = db.rawQuery("SELECT * FROM ACTORES_PARTIDO WHERE ACTOR_IDPARTIDO = ? ORDER BY rowid", new String[]{idPartido});
        try {
            while (c.moveToNext()) {
                String idActor = texto(c, "ACTOR_IDACTOR");
                // NULL for the team-less actors.
                String idEquipo = c.getString(c.getColumnIndexOrThrow("ACTOR_IDEQUIPO"));
                String rolId = texto(c, "ACTOR_LICENSEROLID");
                String typeId = texto(c, "ACTOR_LICENSETYPEID");
                // equals is called on the team ids, so a NULL ACTOR_IDEQUIPO never matches and
                // falls to the team-less branch. A team id that matches neither side also falls
                // there and becomes a referee or FEB actor.
                boolean local = idLocal.equals(idEquipo);
                if (local || idVisitante.equals(idEquipo)) {
                    // Example: a row with the local team id and a rolId equal to
                    // LICENSE_ROL_TEAM_FOLLOWER goes to getLocalTeamFollowers; the same row with
                    // any other role becomes a local player.
                    if (Constants.LICENSE_ROL_TEAM_FOLLOWER.equals(rolId) || Constants.LICENSE_ROL_NON_PARTICIPANT_PLAYER.equals(rolId)) {
                        TeamFollower seguidor = new TeamFollower(idActor);
                        seguidor.setGameId(idPartido);
                        seguidor.setTeamId(idEquipo);
                        seguidor.setLicenseId(texto(c, "ACTOR_LICENSEID"));
                        seguidor.setLicenseRolDescription(texto(c, "ACTOR_LICENSEROLDESCRIPTION"));
                        seguidor.setLicenseRolId(rolId);
                        seguidor.setLicenseTypeDescription(texto(c, "ACTOR_LICENSETYPEDESCRIPTION"));
                        seguidor.setLicenseTypeId(typeId);
                        seguidor.setNombre(texto(c, "ACTOR_NAME"));
                        seguidor.setOrigen(texto(c, "ACTOR_ORIGEN"));
                        (local ? partido.getLocalTeamFollowers() : partido.getVisitingTeamFollowers()).add(seguidor);
                    } else {
                        // Built with false as the second argument; the called-up, captain and
                        // starting flags are then set from the S/N columns.
                        JugadorPartido jugador = new JugadorPartido(idActor, false);
                        jugador.setGameId(idPartido);
                        jugador.setTeamId(idEquipo);
                        jugador.setLicenseId(texto(c, "ACTOR_LICENSEID"));
                        jugador.setLicenseRolDescription(texto(c, "ACTOR_LICENSEROLDESCRIPTION"));
                        jugador.setLicenseRolId(rolId);
                        jugador.setLicenseTypeDescription(texto(c, "ACTOR_LICENSETYPEDESCRIPTION"));
                        jugador.setLicenseTypeId(typeId);
                        jugador.setNombre(texto(c, "ACTOR_NAME"));
                        jugador.setShortName(texto(c, "ACTOR_SHORTNAME"));
                        jugador.setDorsal(texto(c, "ACTOR_NUMBER"));
                        jugador.setConvocado("S".equals(texto(c, "ACTOR_CONVOCADO")));
                        jugador.setCapitan("S".equals(texto(c, "ACTOR_CAPTAIN")));
                        jugador.setTitular("S".equals(texto(c, "ACTOR_STARTING")));
                        jugador.setOrigen(texto(c, "ACTOR_ORIGEN"));
                        (local ? partido.getLocalLicenses() : partido.getVisitingLicenses()).add(jugador);
                    }
                } else {
                    // Team-less actors get no team id. isLicenciaArbitro picks the target list
                    // from the licence fields set below, so those setters must run before the add.
                    ActorNoJugador actor = new ActorNoJugador(idActor);
                    actor.setGameId(idPartido);
                    actor.setLicenseId(texto(c, "ACTOR_LICENSEID"));
                    actor.setLicenseRolDescription(texto(c, "ACTOR_LICENSEROLDESCRIPTION"));
                    actor.setLicenseRolId(rolId);
                    actor.setLicenseTypeDescription(texto(c, "ACTOR_LICENSETYPEDESCRIPTION"));
                    actor.setLicenseTypeId(typeId);
                    actor.setNombre(texto(c, "ACTOR_NAME"));
                    actor.setShortName(texto(c, "ACTOR_SHORTNAME"));
                    actor.setDorsal(texto(c, "ACTOR_NUMBER"));
                    actor.setOrigen(texto(c, "ACTOR_ORIGEN"));
                    (actor.isLicenciaArbitro() ? partido.getRefereesLicenses() : partido.getActorsFEBLicenses()).add(actor);
                }
            }
        } finally {
            c.close();
        }
    }

    public void _updateRetrActor(String idPartido, String idActor, SQLiteDatabase db, int marca) {
        // A null idPartido marks every actor row of every game; otherwise only the row of that
        // game and actor is marked.
        marcar(db, "ACTORES_PARTIDO", "ACTOR_RETR", marca, idPartido == null ? null : "ACTOR_IDPARTIDO = ? AND ACTOR_IDACTOR = ?", idPartido, idActor);
    }

    public void _deleteActoresRETR(String idPartido, SQLiteDatabase db) {
        // Removes only this game's marked actor rows; actors of other games are untouched.
        db.delete("ACTORES_PARTIDO", "ACTOR_IDPARTIDO = ? AND ACTOR_RETR = ?", new String[]{idPartido, String.valueOf(Constants.MARCA_BORRADO_REGISTRO_BDD)});
    }

    /*** PLANTILLAS DE INFORMES ***/

    public boolean _existPlantillaInforme(String id, SQLiteDatabase db) {
        // Templates are keyed by PLTINF_ID alone, across all contexts and games.
        return DatabaseUtils.queryNumEntries(db, "PLANTILLAS_INFORMES", "PLTINF_ID = ?", new String[]{id}) > 0;
    }

    public void _savePlantillaInforme(PlantillaInforme plantilla, SQLiteDatabase db, boolean existPlantilla) {
        ContentValues cv = new ContentValues();
        cv.put("PLTINF_ID", plantilla.getId());
        cv.put("PLTINF_CONTEXT_ID", plantilla.getContextId());
        cv.put("PLTINF_DESCRIPCION", plantilla.getDescripcion());
        cv.put("PLTINF_PLANTILLA", plantilla.getPlantilla());
        cv.put("PLTINF_IDTIPO", plantilla.getIdTipo());
        cv.put("PLTINF_STAMP_ULTIMA_MOD", plantilla.getStampModificacion());
        // The caller's flag decides between insert and update; a stale true updates no row and
        // raises no error.
        guardar(db, "PLANTILLAS_INFORMES", cv, existPlantilla, "PLTINF_RETR", "PLTINF_ID = ?", plantilla.getId());
    }

    public ArrayList<PlantillaInforme> _loadPlantillasInformes(String contextId, SQLiteDatabase db) {
        ArrayList<PlantillaInforme> plantillas = new ArrayList<>();
        // Filtered by context id; an unknown context gives an empty list, never null.
        Cursor c = db.rawQuery("SELECT * FROM PLANTILLAS_INFORMES WHERE PLTINF_CONTEXT_ID = ? ORDER BY rowid", new String[]{contextId});
        try {
            while (c.moveToNext()) {
                PlantillaInforme plantilla = new PlantillaInforme();
                plantilla.setId(texto(c, "PLTINF_ID"));
                plantilla.setContextId(texto(c, "PLTINF_CONTEXT_ID"));
                plantilla.setDescripcion(texto(c, "PLTINF_DESCRIPCION"));
                plantilla.setPlantilla(texto(c, "PLTINF_PLANTILLA"));
                plantilla.setIdTipo(texto(c, "PLTINF_IDTIPO"));
                plantilla.setStampModificacion(texto(c, "PLTINF_STAMP_ULTIMA_MOD"));
                plantillas.add(plantilla);
            }
        } finally {
            c.close();
        }
        return plantillas;
    }

    public void _updateRetrPlantillaInforme(String id, SQLiteDatabase db, int marca) {
        // A null id marks every stored template.
        marcar(db, "PLANTILLAS_INFORMES", "PLTINF_RETR", marca, id == null ? null : "PLTINF_ID = ?", id);
    }

    public void _deletePlantillasInformesRETR(SQLiteDatabase db) {
        // Unlike the team and actor purges, this one is not scoped to a game: every marked
        // template is removed.
        db.delete("PLANTILLAS_INFORMES", "PLTINF_RETR = ?", new String[]{String.valueOf(Constants.MARCA_BORRADO_REGISTRO_BDD)});
    }

    /*** INFORMES, FIRMAS Y EVENTOS ***/

    public void _saveInforme(String idPartido, Informe informe, boolean existInforme, SQLiteDatabase db) {
        // The report id is turned into text for the where clause, while the column itself receives
        // the value as returned by getIdInforme.
        String id = String.valueOf(informe.getIdInforme());
        ContentValues cv = new ContentValues();
        cv.put("INF_IDINFORME", informe.getIdInforme());
        cv.put("INF_IDPARTIDO", idPartido);
        // getTipoInforme must not be null, since its enum name is stored.
        cv.put("INF_TIPO", informe.getTipoInforme().name());
        cv.put("INF_DESCRIPCION", informe.getDescripcion());
        cv.put("INF_IDEQUIPO", informe.getIdEquipo());
        cv.put("INF_STAMP", informe.getTimestamp());
        cv.put("INF_NUMORDEN", informe.getNumOrden());
        cv.put("INF_NUMSUBORDEN", informe.getNumSuborden());
        // A report without a template stores NULL in INF_PLANTILLA_ID.
        cv.put("INF_PLANTILLA_ID", informe.getPlantillaInforme() != null ? informe.getPlantillaInforme().getId() : null);
        guardar(db, "INFORMES_PARTIDO", cv, existInforme, "INF_RETR", "INF_IDPARTIDO = ? AND INF_IDINFORME = ?", idPartido, id);
    }

    /**
     * A signature of an unknown type has no TIPO_FIRMA and is stored with FIR_TIPO NULL.
     */
    public void _saveFirma(String idPartido, Firma firma, boolean existFirma, SQLiteDatabase db) {
        // As with reports, the id is turned into text only for the where clause of an update.
        String id = String.valueOf(firma.getIdFirma());
        ContentValues cv = new ContentValues();
        cv.put("FIR_IDFIRMA", firma.getIdFirma());
        cv.put("FIR_IDPARTIDO", idPartido);
        cv.put("FIR_TIPO", firma.getTipoFirma() != null ? firma.getTipoFirma().name() : null);
        cv.put("FIR_IDACTOR", firma.getIdActor());
        cv.put("FIR_IDEQUIPO", firma.getIdEquipo());
        // The signature is stored in its serialized form as a single column value.
        cv.put("FIR_FIRMA", firma.getSerializedFirma());
        cv.put("FIR_STAMP", firma.getTimestamp());
        cv.put("FIR_NUMORDEN", firma.getNumOrden());
        cv.put("FIR_NUMSUBORDEN", firma.getNumSuborden());
        cv.put("FIR_IDINFORME", firma.getIdInforme());
        cv.put("FIR_PERIODO", firma.getPeriodo());
        cv.put("FIR_ALINEACION", firma.getAlineacion());
        guardar(db, "FIRMAS_PARTIDO", cv, existFirma, "FIR_RETR", "FIR_IDPARTIDO = ? AND FIR_IDFIRMA = ?", idPartido, id);
    }

    /**
     * Events are only ever inserted: guardar gets existe as false and a null where clause, which
     * that path never uses.
     */
    public void _addEventoBaseDatos(String idPartido, Evento evento, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("EVENT_IDJUGADA", evento.getIdJugada());
        cv.put("EVENT_IDEVENTO", evento.getIdEvento());
        cv.put("EVENT_IDPARTIDO", idPartido);
        cv.put("EVENT_NUMORDEN", evento.getNumOrden());
        cv.put("EVENT_NUMSUBORDEN", evento.getNumSubOrden());
        cv.put("EVENT_TIPO", evento.getTipoEvento());
        cv.put("EVENT_DESCRIPCION", evento.getDescripcion());
        cv.put("EVENT_REFERENCIA", evento.getCategoriaReferencia());
        cv.put("EVENT_IDEQUIPO", evento.getIdEquipo());
        cv.put("EVENT_IDJUGADOR", evento.getIdJugador());
        cv.put("EVENT_DORSAL_JUGADOR", evento.getDorsalJugador());
        cv.put("EVENT_NOMBRE_JUGADOR", evento.getNombreJugador());
        cv.put("EVENT_TIROS_LIBRES", evento.getTirosLibres());
        // The coordinates are stored as the text that String.valueOf gives for them, not as
        // numbers.
        cv.put("EVENT_COORD_X", String.valueOf(evento.getCoordX()));
        cv.put("EVENT_COORD_Y", String.valueOf(evento.getCoordY()));
        cv.put("EVENT_STAMP", evento.getStampAndroid());
        cv.put("EVENT_RELOJ_APP", evento.getRelojPartidoApp());
        cv.put("EVENT_RELOJ_PROTOCOLO", evento.getRelojProtocolo());
        cv.put("EVENT_ARBITRO_1", evento.getArbitro1());
        cv.put("EVENT_ARBITRO_2", evento.getArbitro2());
        cv.put("EVENT_ARBITRO_3", evento.getArbitro3());
        guardar(db, "EVENTOS_PARTIDO", cv, false, "EVENT_RETR", null);
    }

    /*** AUXILIARES ***/

    /**
     * UPDATE of the row the where clause names when it exists, otherwise INSERT with the mark at 0.
     * A failed insert throws, so the caller's transaction rolls back.
     */
    private void guardar(SQLiteDatabase db, String tabla, ContentValues cv, boolean existe, String columnaRetr, String where, String... args) {
        // existe comes from the caller and is not checked again; an update that matches no row
        // changes nothing and raises no error.
        if (existe) {
            db.update(tabla, cv, where, args);
        } else {
            cv.put(columnaRetr, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            db.insertOrThrow(tabla, null, cv);
        }
    }

    /**
     * Sets only the mark column. A null where updates every row of the table, and the arguments
     * are then dropped so that no stray bindings remain.
     */
    private void marcar(SQLiteDatabase db, String tabla, String columnaRetr, int marca, String where, String... args) {
        ContentValues cv = new ContentValues();
        cv.put(columnaRetr, marca);
        db.update(tabla, cv, where, where == null ? null : args);
    }

    /**
     * Officials have no stored id, so each is rebuilt with an empty id and only a name.
     */
    private ActorNoJugador oficial(String nombre) {
        ActorNoJugador actor = new ActorNoJugador("");
        actor.setNombre(nombre);
        return actor;
    }

    /**
     * The referee of that id from the game's referees, or a bare one when it is not there.
     */
    private ActorNoJugador arbitro(Partido partido, String id) {
        // A match returns the very object held in the referees list, so changes made through
        // getArbitro1 and the others also show in that list.
        for (ActorNoJugador actor : partido.getRefereesLicenses())
            if (actor.getId().equals(id))
                return actor;
        return new ActorNoJugador(id);
    }

    /**
     * A fixed encoding of S for true and N for false; the load side checks only for S.
     */
    private static String sn(boolean valor) {
        return valor ? "S" : "N";
    }

    private static String texto(Cursor c, String columna) {
        // NULL becomes an empty string so callers never see null, which means NULL and empty text
        // cannot be told apart after loading.
        String valor = c.getString(c.getColumnIndexOrThrow(columna));
        return valor == null ? "" : valor;
    }

    private static int entero(Cursor c, String columna, int porDefecto) {
        // Returns the caller's default only for NULL. Example: entero(c, "PART_NUMCUARTOS", 4)
        // gives 4 for NULL and 5 for a stored 5.
        int i = c.getColumnIndexOrThrow(columna);
        return c.isNull(i) ? porDefecto : c.getInt(i);
    }
}

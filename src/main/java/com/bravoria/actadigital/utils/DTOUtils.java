/*
 * Converts between the app's match models (Partido with its teams, arena, licensed people,
 * signatures, reports and play events) and the DTOs exchanged with the server, in both directions.
 * Inbound conversion turns null strings into empty strings and missing numbers into defaults,
 * while outbound conversion turns empty strings back into null. Several encodings must agree on
 * both sides: event ids and event numbers pack two values as a*100+b, dates travel as seconds in
 * UTC and hours as HH:mm, FEB licenses swap id and license id, and on the device a follower who is
 * also a licensed player carries a TF prefix. Signature and report events need a Context to look
 * up categories, and signature images also need an Activity to read screen density.
 */
package com.bravoria.actadigital.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.bravoria.actadigital.comm.dto.ActorDTO;
import com.bravoria.actadigital.comm.dto.ArenaDTO;
import com.bravoria.actadigital.comm.dto.EventDTO;
import com.bravoria.actadigital.comm.dto.EventDataDTO;
import com.bravoria.actadigital.comm.dto.ExtraDataDTO;
import com.bravoria.actadigital.comm.dto.FieldDataDTO;
import com.bravoria.actadigital.comm.dto.GameDTO;
import com.bravoria.actadigital.comm.dto.ReportDataDTO;
import com.bravoria.actadigital.comm.dto.ReportTemplateDTO;
import com.bravoria.actadigital.comm.dto.ScoreSheetSendDTO;
import com.bravoria.actadigital.comm.dto.SignatureDataDTO;
import com.bravoria.actadigital.comm.dto.TeamDTO;
import com.bravoria.actadigital.comm.dto.TemplateConfigDTO;
import com.bravoria.actadigital.controllers.TemplateValuesController;
import com.bravoria.actadigital.controllers.TipoCategoriaController;
import com.bravoria.actadigital.models.ActorNoJugador;
import com.bravoria.actadigital.models.Categoria;
import com.bravoria.actadigital.models.Equipo;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.JugadorPartido;
import com.bravoria.actadigital.models.Pabellon;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.bravoria.actadigital.models.TeamFollower;
import com.bravoria.actadigital.widgets.CaptureSignatureWidget;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Every method is static and no call leaves state behind, so conversions can run in any order; the
 * only field is the constant used by keyHash.
 */
public class DTOUtils {

    /**
     * Modulus for keyHash, so every hash lies between 0 and 922335. With a 13-digit millisecond
     * count appended by createId, the largest result is 9223359999999999999, which is still below
     * Long.MAX_VALUE (9223372036854775807), so Long.parseLong does not overflow there.
     */
    private static final int MAX_HASH_DEV_ID = 922336;

    public DTOUtils() {
    }

    /**
     * Builds a Partido from a server game and fills every field, so callers see empty strings and
     * default counts instead of nulls. The game mode comes first, then the plain fields, the
     * template limits, the teams, the officials and the license and follower lists. Order matters
     * only for followers, which are checked against the player licenses read just before them.
     */
    public static Partido toModel(GameDTO gameDTO) {

        TemplateConfigDTO ptemplateConfigDTO = gameDTO.getTemplateConfig();

        // Falls back to mode 1 when there is no template config or the config has no app template;
        // both levels are checked because either can be null.
        int gameMode = 1;
        if (ptemplateConfigDTO != null)
            if (ptemplateConfigDTO.getAppTemplate() != null)
                gameMode = TemplateValuesController.getGameMode(ptemplateConfigDTO.getAppTemplate());

        // The mode is passed to the constructor, which is why it is worked out before anything
        // else is read.
        Partido partido = new Partido(gameDTO.getId(), gameMode);

        partido.setGameId(replaceNullString(gameDTO.getGameId()));

        partido.setLocalTeamColor(replaceNullString(gameDTO.getLocalTeamColor()));
        partido.setVisitingTeamColor(replaceNullString(gameDTO.getVisitingTeamColor()));

        partido.setCompeticion(replaceNullString(gameDTO.getSeason()));
        partido.setJornada(replaceNullString(gameDTO.getWeek()));
        partido.setGameNumber(replaceNullString(gameDTO.getGameNumber()));

        // Pabellón
        partido.setPabellon(toModel(gameDTO.getArena()));

        // Fecha y hora
        partido.setFecha(dateToModel(replaceNullString(gameDTO.getDate())));
        // The server sends the hour as HH:mm and the model keeps HHmm, so "18:30" is stored as
        // "1830" and any other length gives ""; the line above turns the server's seconds into
        // yyyyMMdd in the same way.
        partido.setHora(hourToModel(replaceNullString(gameDTO.getHour())));

        // Datos accesorios
        partido.setScoreBoardCode(replaceNullString(gameDTO.getScoreboardCode()));
        partido.setStatus(replaceNullString(gameDTO.getStatus()));

        // Origin code: a game the server flags as new gets "D", and any other gets "S"; the
        // player, follower and non-player mappings below use the same rule.
        partido.setOrigen(gameDTO.getIsNew() ? "D" : "S");

        if (ptemplateConfigDTO != null) {

            // Template fields are only touched when a config exists; without one, Partido keeps
            // its own initial values for every limit in this block.
            partido.setIdTemplateConfig(replaceNullString(ptemplateConfigDTO.getId()));
            partido.setDescriptionTemplateConfig(replaceNullString(ptemplateConfigDTO.getDescription()));

            // Minutes per extra time: missing or non-numeric text forces 0, so "5" gives 5 and
            // "five" gives 0.
            if (ptemplateConfigDTO.getMinExtratimes() != null) {
                try {
                    partido.setMinutosOT(Integer.parseInt(ptemplateConfigDTO.getMinExtratimes()));
                } catch (NumberFormatException e) {
                    partido.setMinutosOT(0);
                }
            } else
                partido.setMinutosOT(0);

            // Unlike the extra-time fields, a missing or unparseable value here leaves
            // Partido's own initial value untouched instead of forcing 0. The same holds for
            // fouls, periods change and quarters below.
            if (ptemplateConfigDTO.getMinQuarters() != null) {
                try {
                    partido.setMinutosCuarto(Integer.parseInt(ptemplateConfigDTO.getMinQuarters()));
                } catch (NumberFormatException e) {
                }
            }

            // Number of extra times follows the same rule as the minutes above: null or
            // unparseable text forces 0.
            if (ptemplateConfigDTO.getNumExtratimes() != null) {
                try {
                    partido.setNumExtraTimes(Integer.parseInt(ptemplateConfigDTO.getNumExtratimes()));
                } catch (NumberFormatException e) {
                    partido.setNumExtraTimes(0);
                }
            } else

                partido.setNumExtraTimes(0);

            if (ptemplateConfigDTO.getNumFouls_elim() != null) {
                try {
                    partido.setNumFouls_elim(Integer.parseInt(ptemplateConfigDTO.getNumFouls_elim()));
                } catch (NumberFormatException e) {
                }
            }

            if (ptemplateConfigDTO.getNumPeriodsChange() != null) {
                try {
                    partido.setNumPeriodsChange(Integer.parseInt(ptemplateConfigDTO.getNumPeriodsChange()));
                } catch (NumberFormatException e) {
                }
            }

            if (ptemplateConfigDTO.getNumQuarters() != null) {
                try {
                    partido.setNumCuartos(Integer.parseInt(ptemplateConfigDTO.getNumQuarters()));
                } catch (NumberFormatException e) {
                }
            }

            // The player license limit is capped by Math.min, so a parsed value above
            // Constants.MAX_JUGADORES_EQUIPO is cut down to it and a smaller one is kept.
            // Unparseable text gives Constants.CONFIG_MAX_JUGADORES_CONVOCADOS_DEFAULT, while a
            // missing value gives 12.
            if (ptemplateConfigDTO.getNumLicensesAllowed() != null) {
                try {
                    partido.setNumLicensesAllowed(Math.min((Integer.parseInt(ptemplateConfigDTO.getNumLicensesAllowed())),Constants.MAX_JUGADORES_EQUIPO));
                } catch (NumberFormatException e) {
                    partido.setNumLicensesAllowed(Constants.CONFIG_MAX_JUGADORES_CONVOCADOS_DEFAULT);
                }
            } else
                partido.setNumLicensesAllowed(12);

            // Follower and non-participant limits default to 0 when missing or unparseable, and no
            // cap is applied to them.
            if (ptemplateConfigDTO.getMaxTeamFollowers() != null) {
                try {
                    partido.setMaxTeamFollowers((Integer.parseInt(ptemplateConfigDTO.getMaxTeamFollowers())));
                } catch (NumberFormatException e) {
                    partido.setMaxTeamFollowers(0);
                }
            } else
                partido.setMaxTeamFollowers(0);

            if (ptemplateConfigDTO.getMaxNonParticipantPlayers() != null) {
                try {
                    partido.setMaxNonParticipantPlayers((Integer.parseInt(ptemplateConfigDTO.getMaxNonParticipantPlayers())));
                } catch (NumberFormatException e) {
                    partido.setMaxNonParticipantPlayers(0);
                }
            } else
                partido.setMaxNonParticipantPlayers(0);

            // Stores the raw app template on the match; it is the same value the game mode was
            // derived from at the top of the method.
            if (ptemplateConfigDTO.getAppTemplate() != null)
                partido.setTemplateValues(ptemplateConfigDTO.getAppTemplate());
        }

        // Equipos
        partido.setEquipoLocal(toModel(gameDTO.getLocalTeam()));
        // A null team becomes a placeholder Equipo with an empty id, so the match always has both
        // teams set.
        partido.setEquipoVisitante(toModel(gameDTO.getVisitingTeam()));

        // Actores
        ActorNoJugador actor = null;

        // Comisario
        actor = new ActorNoJugador("");
        // Each named official (commissioner, scorer, shot-clock operator, timekeeper) becomes an
        // ActorNoJugador with an empty id and only the name filled; a new object is made for each,
        // so no two roles share one instance.
        actor.setNombre(replaceNullString(gameDTO.getCommissioner()));
        partido.setComisario(actor);

        // Anotador
        actor = new ActorNoJugador("");
        actor.setNombre(replaceNullString(gameDTO.getMarker()));
        partido.setAnotador(actor);

        // Operador 24 segundos
        actor = new ActorNoJugador("");
        actor.setNombre(replaceNullString(gameDTO.getShotclockoperator()));
        partido.setOperador24(actor);

        // Cronometrador
        actor = new ActorNoJugador("");
        actor.setNombre(replaceNullString(gameDTO.getTimekeeper()));
        partido.setCrono(actor);

        // Licencias ---------------------------------------------------

        ActorNoJugador asistant = new ActorNoJugador("");
        // The assistant scorer and the three referees start as blank actors with empty ids;
        // nothing from the DTO fills them here.
        ActorNoJugador referee1 = new ActorNoJugador("");
        ActorNoJugador referee2 = new ActorNoJugador("");
        ActorNoJugador referee3 = new ActorNoJugador("");

        partido.setAyudanteAnotador(asistant);
        partido.setArbitro1(referee1);
        partido.setArbitro2(referee2);
        partido.setArbitro3(referee3);

        List<ActorDTO> actorList;

        // JUGADORES LOCAL ---------------------------------------------
        List<ActorDTO> localLicenses = gameDTO.getLocalLicenses();
        // localLicenses is kept in its own variable, not only in actorList, because the local
        // follower loop needs it after actorList has been reused for other lists.
        actorList = localLicenses;
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                // Each license becomes a JugadorPartido; a null entry becomes a blank player with
                // an empty id rather than being skipped, so the list keeps the same size and order
                // as the DTO list.
                partido.getLocalLicenses().add(toModelJugadorPartido(actorDTO));
            }
        }

        // JUGADORES VISITANTE -----------------------------------------
        List<ActorDTO> visitingLicenses = gameDTO.getVisitingLicenses();
        // Same as the local list; visitingLicenses is likewise kept for the visiting follower
        // check further down.
        actorList = visitingLicenses;
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                partido.getVisitingLicenses().add(toModelJugadorPartido(actorDTO));
            }
        }

        // Arbitros ----------------------------------------------------

        // ARBITROS NO FEB
        actorList = gameDTO.getRefereesLicenses();
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                // Non-FEB referee licenses keep id and license id in the fields they arrived in,
                // because the flag passed is false.
                partido.getRefereesLicenses().add(toModelActorNoJugador(actorDTO, false));
            }
        }

        // ACTORES-FEB
        actorList = gameDTO.getActors();
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                // Actor licenses are read with the FEB flag set, so id and license id are swapped;
                // toDTO(Partido) swaps them back with the same flag on upload.
                partido.getActorsFEBLicenses().add(toModelActorNoJugador(actorDTO, true));
            }
        }

        // Seguidores local ----------------------------------------------
        // Los seguidores que también tienen licencia de jugador se distinguen con el prefijo TF
        actorList = gameDTO.getLocalTeamFollowers();
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                // A follower whose id matches a local player license, ignoring case, gets the TF
                // prefix, so follower "123" who is also player "123" is stored as "TF123". The
                // prefix is written into the incoming DTO itself before conversion, and
                // toDTO(TeamFollower) strips it again.
                if (containsActor(localLicenses, actorDTO))
                    actorDTO.setId("TF" + actorDTO.getId());
                partido.getLocalTeamFollowers().add(toModelTeamFollower(actorDTO));
            }
        }

        // Seguidores visitante ----------------------------------------------
        actorList = gameDTO.getVisitingTeamFollowers();
        if (actorList != null) {
            ActorDTO actorDTO;
            for(int i=0; i<actorList.size();i++){
                actorDTO = actorList.get(i);
                // Visiting followers are checked only against visiting licenses, so the same id
                // among the local players does not add the prefix.
                if (containsActor(visitingLicenses, actorDTO))
                    actorDTO.setId("TF" + actorDTO.getId());
                partido.getVisitingTeamFollowers().add(toModelTeamFollower(actorDTO));
            }
        }
        return partido;
    }

    /**
     * Maps a server license to a match player. The constructor gets false as its second argument
     * in both branches; null text fields become "" and null captain or starting flags become
     * false.
     */
    public static JugadorPartido toModelJugadorPartido(ActorDTO actorDTO) {
        JugadorPartido jugadorPartido;
        if (actorDTO == null)
            jugadorPartido = new JugadorPartido("", false);
        else {
            // The id is copied as it comes, without replaceNullString, unlike the other text
            // fields of this method.
            jugadorPartido = new JugadorPartido(actorDTO.getId(), false);

            jugadorPartido.setLicenseId(replaceNullString(actorDTO.getLicenseId()));
            jugadorPartido.setGameId(replaceNullString(actorDTO.getGameId()));
            jugadorPartido.setTeamId(replaceNullString(actorDTO.getTeamId()));
            jugadorPartido.setNombre(replaceNullString(actorDTO.getName()));
            jugadorPartido.setShortName(replaceNullString(actorDTO.getShortName()));
            jugadorPartido.setScoreboardName(replaceNullString(actorDTO.getScoreboardName()));
            jugadorPartido.setDorsal(replaceNullString(actorDTO.getNumber()));
            jugadorPartido.setLicenseRolDescription(replaceNullString(actorDTO.getLicenseRolDescription()));
            jugadorPartido.setLicenseRolId(replaceNullString(actorDTO.getLicenseRolId()));
            jugadorPartido.setLicenseTypeDescription(replaceNullString(actorDTO.getLicenseTypeDescription()));
            jugadorPartido.setLicenseTypeId(replaceNullString(actorDTO.getLicenseTypeId()));
            jugadorPartido.setCapitan(replaceNullBoolean(actorDTO.getCaptain()));
            jugadorPartido.setTitular(replaceNullBoolean(actorDTO.getStarting()));
            jugadorPartido.setOrigen(actorDTO.getIsNew() ? "D" : "S");
        }
        return jugadorPartido;
    }


    /**
     * Maps a follower license to a TeamFollower, copying fewer fields than for a player: no short
     * name, scoreboard name, number or captain and starting flags. A null DTO gives a follower
     * with an empty id.
     */
    public static TeamFollower toModelTeamFollower(ActorDTO actorDTO) {
        TeamFollower teamFollower;
        if (actorDTO == null)
            teamFollower = new TeamFollower("");
        else {
            teamFollower = new TeamFollower(actorDTO.getId());

            teamFollower.setLicenseId(replaceNullString(actorDTO.getLicenseId()));
            teamFollower.setGameId(replaceNullString(actorDTO.getGameId()));
            teamFollower.setTeamId(replaceNullString(actorDTO.getTeamId()));
            teamFollower.setNombre(replaceNullString(actorDTO.getName()));
            teamFollower.setLicenseRolDescription(replaceNullString(actorDTO.getLicenseRolDescription()));
            teamFollower.setLicenseRolId(replaceNullString(actorDTO.getLicenseRolId()));
            teamFollower.setOrigen(actorDTO.getIsNew() ? "D" : "S");
            teamFollower.setLicenseTypeDescription(replaceNullString(actorDTO.getLicenseTypeDescription()));
            teamFollower.setLicenseTypeId(replaceNullString(actorDTO.getLicenseTypeId()));
        }
        return teamFollower;
    }


    /**
     * Maps a non-player license. With isFEBLicense set it is the inverse of toDTO(ActorNoJugador,
     * true), so a download followed by an upload with the same flag puts id and license id back in
     * their original fields.
     */
    public static ActorNoJugador toModelActorNoJugador(ActorDTO actorDTO, boolean isFEBLicense) {
        ActorNoJugador actorNoJugador;
        if (actorDTO == null)
            actorNoJugador = new ActorNoJugador("");
        else {
            if (isFEBLicense) {
                // En las licencias FEB se intercambian el Id y el Id de la licencia
                actorNoJugador = new ActorNoJugador(replaceNullString(actorDTO.getLicenseId()));
                actorNoJugador.setLicenseId(replaceNullString(actorDTO.getId()));
            } else {
                actorNoJugador = new ActorNoJugador(actorDTO.getId());
                actorNoJugador.setLicenseId(replaceNullString(actorDTO.getLicenseId()));
            }
            actorNoJugador.setGameId(replaceNullString(actorDTO.getGameId()));
            actorNoJugador.setNombre(replaceNullString(actorDTO.getName()));
            actorNoJugador.setShortName(replaceNullString(actorDTO.getShortName()));
            actorNoJugador.setScoreboardName(replaceNullString(actorDTO.getScoreboardName()));
            actorNoJugador.setDorsal(replaceNullString(actorDTO.getNumber()));
            actorNoJugador.setLicenseRolDescription(replaceNullString(actorDTO.getLicenseRolDescription()));
            actorNoJugador.setLicenseRolId(replaceNullString(actorDTO.getLicenseRolId()));
            actorNoJugador.setLicenseTypeDescription(replaceNullString(actorDTO.getLicenseTypeDescription()));
            actorNoJugador.setLicenseTypeId(replaceNullString(actorDTO.getLicenseTypeId()));
            actorNoJugador.setOrigen(actorDTO.getIsNew() ? "D" : "S");
        }
        return actorNoJugador;
    }

    /**
     * A null template gives an empty PlantillaInforme rather than null. The id is copied as it
     * comes; the type id set below is what toModelInforme matches report event types against.
     */
    public static PlantillaInforme toModel(ReportTemplateDTO reportTemplateDTO) {
        PlantillaInforme plantillaInforme = new PlantillaInforme();
        if (reportTemplateDTO != null) {
            plantillaInforme.setId(reportTemplateDTO.getId());
            plantillaInforme.setContextId(replaceNullString(reportTemplateDTO.getContextId()));
            plantillaInforme.setDescripcion(replaceNullString(reportTemplateDTO.getDescription()));
            plantillaInforme.setPlantilla(replaceNullString(reportTemplateDTO.getTemplate()));
            plantillaInforme.setIdTipo(replaceNullString(reportTemplateDTO.getTypeId()));
        }
        return plantillaInforme;
    }

    /**
     * Builds the upload form of a non-player license. Ids pass through formatEmptyInt, so "" goes
     * out as null, while names and descriptions are copied unchanged. The FEB flag must match the
     * one used on download for the id pair to land in the right fields.
     */
    public static ActorDTO toDTO(ActorNoJugador actorNoJugador, boolean isFEBLicense) {
        ActorDTO actorDTO = new ActorDTO();
        if (isFEBLicense) {
            actorDTO.setId(formatEmptyInt(actorNoJugador.getLicenseId()));
            actorDTO.setLicenseId(formatEmptyInt(actorNoJugador.getId()));
        } else {
            actorDTO.setId(formatEmptyInt(actorNoJugador.getId()));
            actorDTO.setLicenseId(formatEmptyInt(actorNoJugador.getLicenseId()));
        }
        actorDTO.setGameId(formatEmptyInt(actorNoJugador.getGameId()));
        actorDTO.setName(actorNoJugador.getNombre());
        actorDTO.setShortName(actorNoJugador.getShortName());
        actorDTO.setScoreboardName(actorNoJugador.getScoreboardName());
        actorDTO.setNumber(actorNoJugador.getDorsal());
        actorDTO.setLicenseRolDescription(actorNoJugador.getLicenseRolDescription());
        actorDTO.setLicenseRolId(formatEmptyInt(actorNoJugador.getLicenseRolId()));
        actorDTO.setLicenseTypeDescription(actorNoJugador.getLicenseTypeDescription());
        actorDTO.setLicenseTypeId(formatEmptyInt(actorNoJugador.getLicenseTypeId()));
        actorDTO.setIsNew(actorNoJugador.isOrigenDispositivo());
        return actorDTO;
    }

    /**
     * Upload form of a player license: ids go through formatEmptyInt and text fields are copied
     * unchanged.
     */
    public static ActorDTO toDTO(JugadorPartido jugador) {
        ActorDTO actorDTO = new ActorDTO();
        actorDTO.setId(formatEmptyInt(jugador.getId()));
        actorDTO.setLicenseId(formatEmptyInt(jugador.getLicenseId()));
        actorDTO.setGameId(formatEmptyInt(jugador.getGameId()));
        actorDTO.setTeamId(formatEmptyInt(jugador.getTeamId()));
        actorDTO.setName(jugador.getNombre());
        actorDTO.setShortName(jugador.getShortName());
        actorDTO.setScoreboardName(jugador.getScoreboardName());
        // Number rule: a player (isJugador) sends the dorsal only when called up (isConvocado) and
        // "" otherwise, while anyone who is not a player always sends the dorsal. A player with
        // dorsal "7" who is not called up therefore goes out with "".
        actorDTO.setNumber(jugador.isJugador() ? jugador.isConvocado() ? jugador.getDorsal() : "" : jugador.getDorsal());
        actorDTO.setLicenseRolDescription(jugador.getLicenseRolDescription());
        actorDTO.setLicenseRolId(formatEmptyInt(jugador.getLicenseRolId()));
        actorDTO.setLicenseTypeDescription(jugador.getLicenseTypeDescription());
        actorDTO.setLicenseTypeId(formatEmptyInt(jugador.getLicenseTypeId()));
        actorDTO.setCaptain(jugador.isCapitan());
        actorDTO.setStarting(jugador.isTitular());
        actorDTO.setIsNew(jugador.isOrigenDispositivo());
        return actorDTO;
    }

    /**
     * Upload form of a follower; like the other outbound mappings, empty ids become null.
     */
    public static ActorDTO toDTO(TeamFollower seguidor) {
        ActorDTO actorDTO = new ActorDTO();
        actorDTO.setId(formatEmptyInt(seguidor.getId()));
        // Strips the TF prefix added in toModel(GameDTO), so "TF123" goes back as "123". The null
        // check is needed because formatEmptyInt turns an empty id into null.
        if (actorDTO.getId() != null) {
            if (actorDTO.getId().startsWith("TF"))
                actorDTO.setId(actorDTO.getId().substring(2));
        }
        actorDTO.setLicenseId(formatEmptyInt(seguidor.getLicenseId()));
        actorDTO.setGameId(formatEmptyInt(seguidor.getGameId()));
        actorDTO.setTeamId(formatEmptyInt(seguidor.getTeamId()));
        actorDTO.setName(seguidor.getNombre());
        actorDTO.setLicenseRolDescription(seguidor.getLicenseRolDescription());
        actorDTO.setLicenseRolId(formatEmptyInt(seguidor.getLicenseRolId()));
        actorDTO.setIsNew(seguidor.isOrigenDispositivo());
        actorDTO.setLicenseTypeDescription(seguidor.getLicenseTypeDescription());
        actorDTO.setLicenseTypeId(formatEmptyInt(seguidor.getLicenseTypeId()));
        return actorDTO;
    }

    /**
     * Builds the full upload of a match, the reverse of toModel(GameDTO). Arena, template config
     * and both teams get the match id and the match's origin flag stamped on them after
     * conversion, and each license and follower list is filtered before upload. Every list field
     * is set, left empty when the match list is null.
     */
    public static GameDTO toDTO(Partido partido) {

        GameDTO gameDTO = new GameDTO();

        //        The id of the game
        gameDTO.setId(formatEmptyInt(partido.getIdPartido()));

        //        The deviceId
        gameDTO.setDeviceId(partido.getIdDevice());

        //        This parameter maintains the old Id of the device's game. (optional)
        gameDTO.setGameId(formatEmptyInt(partido.getGameId()));

        //        The color of the local team and the visitor team
        gameDTO.setLocalTeamColor(partido.getLocalTeamColor());
        gameDTO.setVisitingTeamColor(partido.getVisitingTeamColor());

        gameDTO.setSeason(partido.getCompeticion());
        gameDTO.setWeek(formatEmptyInt(partido.getJornada()));
        gameDTO.setGameNumber(formatEmptyInt(partido.getGameNumber()));


//        The arena of the game.
        ArenaDTO arenaDTO = toDTO(partido.getPabellon());
        // toDTO(Pabellon) does not know the match, so the game id and origin flag are set here;
        // the same is done for both teams below.
        arenaDTO.setGameId(formatEmptyInt(partido.getIdPartido()));
        arenaDTO.setIsNew(partido.isOrigenDispositivo());

        gameDTO.setArena(arenaDTO);

//        The date of the game in seconds since January 1, 1970, and its hour as HH:mm
        gameDTO.setDate(dateToDTO(partido.getFecha()));
        gameDTO.setHour(hourToDTO(partido.getHora()));

//        The code to identify the scoreboard that could be used in the game
        gameDTO.setScoreboardCode(formatEmptyInt(partido.getScoreBoardCode()));

//        The status of the game
        gameDTO.setStatus(formatEmptyInt(partido.getStatus()));

        gameDTO.setIsNew(partido.isOrigenDispositivo());

        //        The configuration template of the game.
        TemplateConfigDTO templateConfigDTO = new TemplateConfigDTO();

        templateConfigDTO.setId(formatEmptyInt(partido.getIdTemplateConfig()));
        templateConfigDTO.setDescription(partido.getDescriptionTemplateConfig());

        //        The maximum of minutes for each extra-time
        templateConfigDTO.setMinExtratimes(formatEmptyInt(String.valueOf(partido.getMinutosOT())));

        //        The maximum of minutes for each quarter
        templateConfigDTO.setMinQuarters(formatEmptyInt(String.valueOf(partido.getMinutosCuarto())));

        //        The maximum numbers of extra-times
        templateConfigDTO.setNumExtratimes(formatEmptyInt(String.valueOf(partido.getNumExtraTimes())));

        //        The maximum fouls number
        templateConfigDTO.setNumFouls_elim(formatEmptyInt(String.valueOf(partido.getNumFouls_elim())));

        // Template limits are ints on the model and String.valueOf never yields an empty string,
        // so formatEmptyInt leaves every limit in this block as text; a limit of 0 goes out as
        // "0", never as null.
        templateConfigDTO.setNumPeriodsChange(formatEmptyInt(String.valueOf(partido.getNumPeriodsChange())));

        //        The quarters number
        templateConfigDTO.setNumQuarters(formatEmptyInt(String.valueOf(partido.getNumCuartos())));

        //        The properties of the game
        templateConfigDTO.setAppTemplate(partido.getTemplateValues());

        //        If is a element created in this device
        templateConfigDTO.setIsNew(partido.isOrigenDispositivo());

        // The license limit sent back is the value after the cap applied on download, not the
        // original text.
        templateConfigDTO.setNumLicensesAllowed(formatEmptyInt(String.valueOf(partido.getNumLicensesAllowed())));
        templateConfigDTO.setMaxTeamFollowers(formatEmptyInt(String.valueOf(partido.getMaxTeamFollowers())));
        templateConfigDTO.setMaxNonParticipantPlayers(formatEmptyInt(String.valueOf(partido.getMaxNonParticipantPlayers())));

        gameDTO.setTemplateConfig(templateConfigDTO);

//        The team at local arena
        TeamDTO teamDTO = toDTO(partido.getEquipoLocal());
        teamDTO.setGameId(formatEmptyInt(partido.getIdPartido()));

        //        If is a element created in this device
        teamDTO.setIsNew(partido.isOrigenDispositivo());

        gameDTO.setLocalTeam(teamDTO);

//        The team at visiting arena
        TeamDTO visitingTeamDTO = toDTO(partido.getEquipoVisitante());
        visitingTeamDTO.setGameId(formatEmptyInt(partido.getIdPartido()));

        //        If is a element created in this device
        visitingTeamDTO.setIsNew(partido.isOrigenDispositivo());

        gameDTO.setVisitingTeam(visitingTeamDTO);

//      The licenses at local arena
//      Device-created entries without a name are left out
        List<ActorDTO> dtoLocalList = new ArrayList<>();
        ArrayList<JugadorPartido> licensesLocal = partido.getLocalLicenses();
        boolean incluir;
        if (licensesLocal != null)
            for (int i = 0; i < licensesLocal.size(); i++) {
                JugadorPartido jugadorPartido = licensesLocal.get(i);
                // A server-origin entry is always kept; a device-created one needs a name or a
                // scoreboard name with something besides whitespace, so an entry named "  " with
                // no scoreboard name is dropped.
                incluir = !jugadorPartido.isOrigenDispositivo() || (jugadorPartido.getNombre() != null && jugadorPartido.getNombre().trim().length() > 0) || (jugadorPartido.getScoreboardName() != null && jugadorPartido.getScoreboardName().trim().length() > 0);
                if (incluir)
                    dtoLocalList.add(toDTO(jugadorPartido));
            }
        gameDTO.setLocalLicenses(dtoLocalList);

//      The licenses at visiting arena
        List<ActorDTO> dtoVisitingList = new ArrayList<>();
        ArrayList<JugadorPartido> licensesVisiting = partido.getVisitingLicenses();
        if (licensesVisiting != null)
            for (int i = 0; i < licensesVisiting.size(); i++) {
                JugadorPartido jugadorPartido = licensesVisiting.get(i);
                incluir = !jugadorPartido.isOrigenDispositivo() || (jugadorPartido.getNombre() != null && jugadorPartido.getNombre().trim().length() > 0) || (jugadorPartido.getScoreboardName() != null && jugadorPartido.getScoreboardName().trim().length() > 0);
                if (incluir)
                    dtoVisitingList.add(toDTO(jugadorPartido));
            }
        gameDTO.setVisitingLicenses(dtoVisitingList);

//      The referees licenses
        List<ActorDTO> dtoRefereeList = new ArrayList<>();
        ArrayList<ActorNoJugador> licensesReferee = partido.getRefereesLicenses();
        if (licensesReferee != null)
            for (int i = 0; i < licensesReferee.size(); i++) {
                ActorNoJugador actorNoJugador = licensesReferee.get(i);

                // Referees use the same name-or-scoreboard-name rule and keep id and license id
                // where they are, since the FEB flag is false.
                incluir = !actorNoJugador.isOrigenDispositivo() || (actorNoJugador.getNombre() != null && actorNoJugador.getNombre().trim().length() > 0) || (actorNoJugador.getScoreboardName() != null && actorNoJugador.getScoreboardName().trim().length() > 0);
                if (incluir)
                    dtoRefereeList.add(toDTO(actorNoJugador, false));
            }
        gameDTO.setRefereesLicenses(dtoRefereeList);

//      Todas las licencias FEB de los actores (anotador, crono, etc. )
        List<ActorDTO> dtoActorsFEBList = new ArrayList<>();
        ArrayList<ActorNoJugador> licensesActorsFEB = partido.getActorsFEBLicenses();
        if (licensesActorsFEB != null)
            for (int i = 0; i < licensesActorsFEB.size(); i++) {
                ActorNoJugador actorNoJugador = licensesActorsFEB.get(i);

                incluir = !actorNoJugador.isOrigenDispositivo() || (actorNoJugador.getNombre() != null && actorNoJugador.getNombre().trim().length() > 0) || (actorNoJugador.getScoreboardName() != null && actorNoJugador.getScoreboardName().trim().length() > 0);
                // Actor licenses go out with the FEB flag, which swaps id and license id back into
                // their server fields.
                if (incluir)
                    dtoActorsFEBList.add(toDTO(actorNoJugador, true));
            }
        gameDTO.setActors(dtoActorsFEBList);

//      The team followers local
        List<ActorDTO> dtoListTeamFollowersLocal = new ArrayList<>();
        ArrayList<TeamFollower> teamFollowersLocal = partido.getLocalTeamFollowers();
        if (teamFollowersLocal != null)
            for (int i = 0; i < teamFollowersLocal.size(); i++) {
                TeamFollower follower = teamFollowersLocal.get(i);
                // Followers have no scoreboard name, so only a name with something besides
                // whitespace keeps a device-created follower.
                incluir = !follower.isOrigenDispositivo() || (follower.getNombre() != null && follower.getNombre().trim().length() > 0);
                if (incluir)
                    dtoListTeamFollowersLocal.add(toDTO(follower));
            }
        gameDTO.setLocalTeamFollowers(dtoListTeamFollowersLocal);

//      The team followers visiting
        List<ActorDTO> dtoListTeamFollowersVisiting = new ArrayList<>();
        ArrayList<TeamFollower> teamFollowersVisiting = partido.getVisitingTeamFollowers();
        if (teamFollowersVisiting != null)
            for (int i = 0; i < teamFollowersVisiting.size(); i++) {
                TeamFollower follower = teamFollowersVisiting.get(i);
                incluir = !follower.isOrigenDispositivo() || (follower.getNombre() != null && follower.getNombre().trim().length() > 0);
                if (incluir)
                    dtoListTeamFollowersVisiting.add(toDTO(follower));
            }
        gameDTO.setVisitingTeamFollowers(dtoListTeamFollowersVisiting);

        return gameDTO;
    }

    /**
     * A null team gives an Equipo with an empty id; other text fields pass through
     * replaceNullString, while the id is copied as it comes.
     */
    public static Equipo toModel(TeamDTO teamDTO) {
        Equipo equipo;
        if (teamDTO == null)
            equipo = new Equipo("");
        else {
            equipo = new Equipo(teamDTO.getId());
            equipo.setNombre(replaceNullString(teamDTO.getName()));
            equipo.setTeamId(replaceNullString(teamDTO.getTeamId()));
            equipo.setShortName(replaceNullString(teamDTO.getShortName()));
            equipo.setColor(replaceNullString(teamDTO.getColor()));
            equipo.setColorRGB(replaceNullString(teamDTO.getColorRgb()));
        }
        return equipo;
    }

    /**
     * Upload form of a team; toDTO(Partido) sets the game id and origin flag afterwards.
     */
    public static TeamDTO toDTO(Equipo equipo) {
        TeamDTO dto = new TeamDTO();
        dto.setId(formatEmptyInt(equipo.getId()));
        dto.setName(equipo.getNombre());
        dto.setTeamId(formatEmptyInt(equipo.getTeamId()));
        dto.setShortName(equipo.getShortName());
        dto.setColor(equipo.getColor());
        dto.setColorRgb(equipo.getColorRGB());
        return dto;
    }

    /**
     * A null arena gives a Pabellon with an empty id, so the match always has one.
     */
    public static Pabellon toModel(ArenaDTO arena) {
        Pabellon pabellon;
        if (arena == null)
            pabellon = new Pabellon("");
        else {
            pabellon = new Pabellon(arena.getId());
            pabellon.setNombre(replaceNullString(arena.getName()));
            pabellon.setArenaId(replaceNullString(arena.getArenaId()));
        }
        return pabellon;
    }

    /**
     * Only id, name and arena id are filled here; toDTO(Partido) adds the game id and origin flag.
     */
    public static ArenaDTO toDTO(Pabellon pabellon) {
        ArenaDTO arenaDTO = new ArenaDTO();

        arenaDTO.setId(formatEmptyInt(pabellon.getId()));

        arenaDTO.setName(pabellon.getNombre());

        arenaDTO.setArenaId(formatEmptyInt(pabellon.getArenaId()));

        return arenaDTO;
    }

    /**
     * Turns a play event into its upload form. With the packing described below, idJugada 37 and
     * idEvento 2 give id 3702, and the low part must stay below 100 for toModelEvento to split it
     * back. Optional data (timestamp, clock, period, player, team, referees) is set only when the
     * model string is non-empty.
     */
    public static EventDTO toDTO(String idGameServidor, String deviceId, Evento evento) {
        EventDTO eventDTO = new EventDTO();

        // Calculamos campos Id e EventNum
        // Id = IdJugada * 100 + IdEvento
        eventDTO.setId(String.valueOf(calcEventId(evento.getIdJugada(), evento.getIdEvento())));
        // EventNum = numOrden * 100 + numSubOrden
        eventDTO.setEventNum(String.valueOf(calcEventNum(evento.getNumOrden(), evento.getNumSubOrden())));

        eventDTO.setGameId(idGameServidor);
        eventDTO.setType(String.valueOf(evento.getTipoEvento()));

        eventDTO.setDeviceId(deviceId);

        eventDTO.setContextId(Constants.CONTEXT_ID_AD);

        EventDataDTO dataDTO = new EventDataDTO();
        if (evento.getStampAndroid().length() > 0)
            dataDTO.setTimestamp(evento.getStampAndroid());
        // The app clock is MMSS; only an exactly four-character value is split, and
        // Integer.valueOf drops leading zeros, so "0945" sends minute "9" and second "45". Any
        // other length leaves minute and second unset.
        if (evento.getRelojPartidoApp().length() == 4) {
            dataDTO.setMinute(Integer.valueOf(evento.getRelojPartidoApp().substring(0, 2)).toString());
            dataDTO.setSecond(Integer.valueOf(evento.getRelojPartidoApp().substring(2, 4)).toString());
        }
        // The period text is parsed to an int; non-numeric text throws NumberFormatException,
        // which is not caught here.
        if (evento.getPeriodo().length() > 0)
            dataDTO.setPeriod(Integer.parseInt(evento.getPeriodo()));

        FieldDataDTO fieldDataDTO = new FieldDataDTO();
        if (evento.getIdJugador().length() > 0) {
            fieldDataDTO.setActorId(evento.getIdJugador());
        }
        if (evento.getIdEquipo().length() > 0) {
            fieldDataDTO.setTeamId(evento.getIdEquipo());
        }
        // Court coordinates travel as thousandths rounded to a whole number, so 0.4567 becomes
        // "457". toModelEvento divides by 1000, so anything finer than 0.001 is lost in a round
        // trip.
        fieldDataDTO.setPosX(String.valueOf(Math.round(evento.getCoordX() * 1000.0)));
        fieldDataDTO.setPosY(String.valueOf(Math.round(evento.getCoordY() * 1000.0)));

        List<ActorDTO> arbitros = new ArrayList<>();

        // Each non-empty referee slot becomes an ActorDTO holding only its id, in slot order;
        // empty slots are skipped, so the list can be shorter than three and positions do not keep
        // slot numbers.
        if (evento.getArbitro1().length() > 0) {
            ActorDTO aDTO = new ActorDTO();
            aDTO.setId(evento.getArbitro1());
            arbitros.add(aDTO);
        }
        if (evento.getArbitro2().length() > 0) {
            ActorDTO aDTO = new ActorDTO();
            aDTO.setId(evento.getArbitro2());
            arbitros.add(aDTO);
        }
        if (evento.getArbitro3().length() > 0) {
            ActorDTO aDTO = new ActorDTO();
            aDTO.setId(evento.getArbitro3());
            arbitros.add(aDTO);
        }
        // With no referees the field stays unset instead of holding an empty list.
        if (arbitros.size() > 0)
            fieldDataDTO.setReferees(arbitros);
        dataDTO.setField(fieldDataDTO);
        eventDTO.setData(dataDTO);
        return eventDTO;
    }

    /**
     * Turns a signature into an upload event. The event type comes from mapping the signature type
     * to a category code with getEventoFirma and looking that code up in TipoCategoriaController,
     * and formatSignature also casts the same context to Activity. The signature travels both as a
     * Base64 JPEG image and as the raw serialized points.
     */
    public static EventDTO toDTO(String idGameServidor, String deviceId, Firma firma, Context context) {
        EventDTO eventDTO = new EventDTO();

        // Tipo firma a tipo evento
        int tipoEvento = getEventoFirma(firma.getTipoFirma());

        TipoCategoriaController  controller = new TipoCategoriaController(context);
        // getEventoFirma gives 0 for any type it does not list; the category found for the code
        // supplies the event type sent below.
        Categoria categoria = controller.getCategoria(tipoEvento);

        // The signature id is sent whole, not packed with a second value as play event ids are.
        eventDTO.setId(String.valueOf(firma.getIdFirma()));

        // EventNum = numOrden * 100 + numSubOrden
        eventDTO.setEventNum(String.valueOf(calcEventNum(firma.getNumOrden(), firma.getNumSuborden())));

        eventDTO.setGameId(idGameServidor);

        eventDTO.setType(String.valueOf(categoria.getTipo()));
        eventDTO.setDeviceId(deviceId);

        eventDTO.setContextId(Constants.CONTEXT_ID_AD);

        EventDataDTO dataDTO = new EventDataDTO();
        if (firma.getTimestamp().length() > 0)
            dataDTO.setTimestamp(firma.getTimestamp());

        if (firma.getIdEquipo().length() > 0) {
            FieldDataDTO fieldDataDTO = new FieldDataDTO();
            fieldDataDTO.setTeamId(firma.getIdEquipo());
            dataDTO.setField(fieldDataDTO);
        }

        SignatureDataDTO signatureDataDTO = new SignatureDataDTO();
        // formatEmptyInt makes an empty actor id go out as null.
        signatureDataDTO.setActor(formatEmptyInt(firma.getIdActor()));
        signatureDataDTO.setGame(idGameServidor);

        int safeWidth = Constants.SIGNATURE_IMAGE_WIDTH;
        int safeHeight = Constants.SIGNATURE_IMAGE_HEIGHT;
        // Lineup and both coach signatures use the half-size constants and every other type uses
        // the full size; both are sizes before formatSignature scales them by screen density.
        if (Firma.TIPO_FIRMA.ALINEACION_557.equals(firma.getTipoFirma())
                || Firma.TIPO_FIRMA.ENTRENADOR_513_LOCAL.equals(firma.getTipoFirma())
                || Firma.TIPO_FIRMA.ENTRENADOR_513_VISIT.equals(firma.getTipoFirma())
                ) {
            safeWidth = Constants.SIGNATURE_HALF_IMAGE_WIDTH;
            safeHeight = Constants.SIGNATURE_HALF_IMAGE_HEIGHT;
        }

        signatureDataDTO.setSignature(formatSignature(firma.getSerializedFirma(), context, safeWidth, safeHeight));
        signatureDataDTO.setSignaturePoints(firma.getSerializedFirma());

        // A linked report id is sent only when positive; toModelFirma reads its absence back as
        // -1.
        if (firma.getIdInforme() > 0) {
            signatureDataDTO.setReport(String.valueOf(firma.getIdInforme()));
        }

        dataDTO.setSignature(signatureDataDTO);

        // Para la alineacion incluimos el periodo
        if (Firma.TIPO_FIRMA.ALINEACION_557.equals(firma.getTipoFirma())) {
            // The period and lineup go under the keys "periodo" and "alineacion", the same keys
            // toModelFirma looks for, so renaming one side breaks the other.
            List<ExtraDataDTO> extraDataDTOList = new ArrayList<>();
            ExtraDataDTO extra = new ExtraDataDTO();
            extra.setGameId(idGameServidor);
            extra.setKey("periodo");
            extra.setValue(String.valueOf(firma.getPeriodo()));
            extraDataDTOList.add(extra);

            extra = new ExtraDataDTO();
            extra.setGameId(idGameServidor);
            extra.setKey("alineacion");
            extra.setValue(firma.getAlineacion());
            extraDataDTOList.add(extra);

            dataDTO.setExtra(extraDataDTOList);
        }

        eventDTO.setData(dataDTO);

        return eventDTO;
    }

    /**
     * Turns a report into an upload event. Its type comes from getEventoInforme, which uses the
     * template's type id for OTROS reports and the generic report category for the rest. The
     * report text is sent as it is, and the template id only when non-blank, trimmed.
     */
    public static EventDTO toDTO(String idGameServidor, String deviceId,
                                 Informe informe, Context context) {
        EventDTO eventDTO = new EventDTO();

        eventDTO.setId(String.valueOf(informe.getIdInforme()));

        // EventNum = numOrden * 100 + numSubOrden
        eventDTO.setEventNum(String.valueOf(calcEventNum(informe.getNumOrden(), informe.getNumSuborden())));

        eventDTO.setGameId(idGameServidor);

        eventDTO.setType(getEventoInforme(informe, context));

        eventDTO.setDeviceId(deviceId);

        eventDTO.setContextId(Constants.CONTEXT_ID_AD);

        EventDataDTO dataDTO = new EventDataDTO();
        if (informe.getTimestamp().length() > 0)
            dataDTO.setTimestamp(informe.getTimestamp());

        if (informe.getIdEquipo().length() > 0) {
            FieldDataDTO fieldDataDTO = new FieldDataDTO();
            fieldDataDTO.setTeamId(informe.getIdEquipo());
            dataDTO.setField(fieldDataDTO);
        }

        ReportDataDTO reportDataDTO = new ReportDataDTO();
        reportDataDTO.setTxt(informe.getDescripcion());
        if (informe.getPlantillaInforme() != null
                && informe.getPlantillaInforme().getId() != null
                && informe.getPlantillaInforme().getId().trim().length() > 0) {
            reportDataDTO.setTmpl(informe.getPlantillaInforme().getId().trim());
        }
        dataDTO.setReport(reportDataDTO);

        eventDTO.setData(dataDTO);

        return eventDTO;

    }

    /**
     * Pairs a server game id with an email address; neither value is checked.
     */
    public static ScoreSheetSendDTO toScoreSheetSendDTO(String idGameServidor, String email) {
        ScoreSheetSendDTO scoreSheetDTO = new ScoreSheetSendDTO();

        scoreSheetDTO.setGameId(idGameServidor);
        scoreSheetDTO.setEmail(email);

        return scoreSheetDTO;
    }

    /**
     * Rebuilds a play event from a server event. Id and event number are split by division and
     * remainder by 100, so id 3702 gives idJugada 37 and idEvento 2. The type is looked up as a
     * category, and the player's dorsal and scoreboard name come from the match licenses.
     * Non-numeric id, event number, type or coordinates throw NumberFormatException.
     */
    public static Evento toModelEvento(EventDTO eventDTO, Partido partido, Context context) {

        // id = idJugada * 100 + idEvento
        int id = Integer.parseInt(eventDTO.getId());
        int idJugada = calcIdJugada(id);
        int idEvento = calcIdEvento(id);

        // EventNum = numOrden * 100 + numSubOrden
        int eventNum = Integer.parseInt(eventDTO.getEventNum());
        int numOrden = calcNumOrden(eventNum);
        int numSubOrden = calcNumSubOrden(eventNum);

        Evento evento = new Evento(idJugada, idEvento, numOrden, numSubOrden);

        TipoCategoriaController controller = new TipoCategoriaController(context);

        Categoria categoria = controller.getCategoria(Integer.parseInt(eventDTO.getType()));

        // Type, description and reference category all come from the category found for the event
        // type; the fourth argument is left empty.
        evento.setQue(categoria.getTipo(), categoria.getDescripcion(), categoria.getcategoriaReferencia(), "");

        EventDataDTO dataDTO = eventDTO.getData();
        if (dataDTO != null) {
            int minuto;
            // A missing minute or second counts as 0, and both are zero-padded into the MMSS
            // clock, so minute "9" and second "5" give "0905", the shape toDTO(String, String,
            // Evento) splits on upload.
            if (dataDTO.getMinute() != null && !dataDTO.getMinute().isEmpty())
                minuto = Integer.parseInt(dataDTO.getMinute());
            else
                minuto = 0;

            int segundos;
            if (dataDTO.getSecond() != null && !dataDTO.getSecond().isEmpty())
                segundos = Integer.parseInt(dataDTO.getSecond());
            else
                segundos = 0;

            String stamp = "";
            if (dataDTO.getTimestamp() != null)
                stamp = dataDTO.getTimestamp();
            // The middle stamp is left empty; only the clock and the server timestamp, or ""
            // without one, are filled.
            evento.setStamps(String.format("%02d", minuto) + String.format("%02d", segundos), "", stamp);

            FieldDataDTO fieldDataDTO = dataDTO.getField();
            if (fieldDataDTO != null) {
                // Datos del equipo
                String idEquipo = "";
                if (fieldDataDTO.getTeamId() != null)
                    idEquipo = fieldDataDTO.getTeamId();

                // Datos del jugador
                String idJugador = "";
                String dorsal = "";
                String nombre = "";

                boolean encontrado = false;
                if (fieldDataDTO.getActorId() != null)
                    idJugador = fieldDataDTO.getActorId();

                // Looks up the player in the local and then the visiting licenses and takes the
                // first exact id match. If none matches, the event keeps the id but dorsal and
                // name stay "".
                if (!idJugador.isEmpty()) {
                    // Working on a copy lets both lists be searched in one loop without adding
                    // visiting players to the match's local list.
                    ArrayList<JugadorPartido> tempListJugadores = new ArrayList<>(partido.getLocalLicenses());

                    tempListJugadores.addAll(partido.getVisitingLicenses());

                    for (int i = 0; i < tempListJugadores.size() && !encontrado; i++) {
                        if (idJugador.equals(tempListJugadores.get(i).getId())) {
                            dorsal = tempListJugadores.get(i).getDorsal();
                            nombre = tempListJugadores.get(i).getScoreboardName();
                            encontrado = true;
                        }
                    }
                }

                evento.setQuien(idEquipo, idJugador, dorsal, nombre);

                // Datos de posicion
                double posX = 0;
                double posY = 0;
                if (fieldDataDTO.getPosX() != null && !fieldDataDTO.getPosX().isEmpty())
                    posX = Double.parseDouble(fieldDataDTO.getPosX());
                if (fieldDataDTO.getPosY() != null && !fieldDataDTO.getPosY().isEmpty())
                    posY = Double.parseDouble(fieldDataDTO.getPosY());

                // Dividing by 1000 undoes the scaling done on upload, so "457" becomes 0.457;
                // missing values give 0.
                evento.setDonde(posX/1000, posY/1000);

                // Datos de arbitros
                // Siempre hay tres huecos
                String[] arbitros = new String[]{"", "", ""};

                // Referees fill the three slots in list order and unused slots stay ""; since
                // empty slots were dropped on upload, a referee may land in a lower slot than the
                // one it had.
                List<ActorDTO> refereesList = fieldDataDTO.getReferees();
                if (refereesList != null) {
                    int indiceArbitro = 0;
                    for (int i = 0; i < refereesList.size(); i++) {
                        arbitros[indiceArbitro++] = refereesList.get(i).getId();
                    }
                }
                evento.setArbitros(arbitros[0], arbitros[1], arbitros[2]);
            }
        }
        return evento;
    }

    /**
     * Rebuilds a signature from a server event. The event number splits into order and sub-order
     * as for play events, while the id is used whole. The signature type depends on the event
     * type, on whether the team id equals the local team's id, which separates local and visiting
     * coach, and, for a referee signature, on the signing actor's referee role.
     */
    public static Firma toModelFirma(EventDTO firmaDTO, Partido partido) {

        int id = Integer.parseInt(firmaDTO.getId());

        // EventNum = numOrden * 100 + numSubOrden
        int eventNum = Integer.parseInt(firmaDTO.getEventNum());
        int numOrden = calcNumOrden(eventNum);
        int numSubOrden = calcNumSubOrden(eventNum);

        // Variables de campos de signatureDataDTO
        String timestamp = "";
        String idEquipo = "";
        String idActor = "";
        String signaturePointes = "";
        // -1 marks a missing linked report and a missing or unparseable period; nArbitro starts at
        // 2, so a referee signature resolves to the second referee unless the actor is found as a
        // third referee.
        int idInforme = -1;
        int periodo = -1;
        String alineacion = "";
        boolean isLocal = false;
        int nArbitro = 2;

        EventDataDTO dataDTO = firmaDTO.getData();
        if (dataDTO != null) {
            if (dataDTO.getTimestamp() != null)
                timestamp = dataDTO.getTimestamp();

            FieldDataDTO fieldDataDTO = dataDTO.getField();
            if (fieldDataDTO != null) {
                // Datos del equipo
                if (fieldDataDTO.getTeamId() != null && !fieldDataDTO.getTeamId().isEmpty()) {
                    idEquipo = fieldDataDTO.getTeamId();

                    // Only the local team is compared, so any other non-empty team id, including
                    // one that matches neither team, counts as visiting.
                    if (partido.getEquipoLocal() != null) {
                        if (idEquipo.equals(partido.getEquipoLocal().getId())) {
                            isLocal = true;
                        }
                    }
                }

            }
            SignatureDataDTO signatureDataDTO = dataDTO.getSignature();
            if (signatureDataDTO != null) {
                if (signatureDataDTO.getActor() != null && !signatureDataDTO.getActor().isEmpty()) {
                    idActor = signatureDataDTO.getActor();

                    ArrayList<ActorNoJugador> refereesList = partido.getRefereesLicenses();
                    for (int i = 0; i < refereesList.size(); i++) {
                        // The role test needs both flags: only an actor who is a third referee and
                        // not a second referee sets 3, and the loop stops at the first id match.
                        if (idActor.equals(refereesList.get(i).getId())) {

                            //TODO esto habria que meterlo dentro de la condicion de tipo de firma,
                            // tener en cuenta de que si no encuentra idActor se queda la variable con valor por defecto 2.
                            if ((!refereesList.get(i).isRolArbitro2()) && (refereesList.get(i).isRolArbitro3())) {
                                nArbitro = 3;
                            }
                            break;
                        }
                    }
                }
                if (signatureDataDTO.getSignaturePoints() != null)
                    signaturePointes = signatureDataDTO.getSignaturePoints();
                // A report id that is present but not numeric throws NumberFormatException here,
                // unlike the period below, where a parse failure falls back to -1.
                if (signatureDataDTO.getReport() != null && !signatureDataDTO.getReport().isEmpty())
                    idInforme = Integer.parseInt(signatureDataDTO.getReport());
            }

            List<ExtraDataDTO> listaExtra = dataDTO.getExtra();
            if (listaExtra != null) {
                for (int i = 0; i < listaExtra.size(); i++) {
                    ExtraDataDTO aux = listaExtra.get(i);
                    if ("periodo".equals(aux.getKey())) {
                        try {
                            periodo = Integer.parseInt(aux.getValue());
                        } catch (Exception e) {
                            // Error de parser
                            periodo = -1;
                        }
                    } else if ("alineacion".equals(aux.getKey())) {
                        // Evitar valores con espacios
                        String valor = aux.getValue();
                        // The lineup value is trimmed, so " abc " is stored as "abc"; a null value
                        // leaves "".
                        if (valor != null)
                            alineacion = valor.trim();
                    }
                }
            }
        }

        // The event type must be numeric text, or Integer.parseInt throws NumberFormatException
        // before the signature is built.
        Firma.TIPO_FIRMA tipoFirma = getTipoFirma(Integer.parseInt(firmaDTO.getType()),
                isLocal, nArbitro);

        Firma firma = new Firma(id, tipoFirma, numOrden, numSubOrden);

        firma.setTimestamp(timestamp);
        firma.setIdActor(idActor);
        firma.setIdEquipo(idEquipo);
        firma.setIdInforme(idInforme);
        firma.setSerializedFirma(signaturePointes);
        firma.setPeriodo(periodo);
        firma.setAlineacion(alineacion);
        return firma;
    }

    /**
     * Rebuilds a report from a server event. getTipoInforme turns the generic report category into
     * a local or visiting protest when a team id is present and into a generic report without one;
     * every other type becomes OTROS, which then takes its template from listaPlantillas.
     */
    public static Informe toModelInforme(EventDTO informeDTO,
                                         Partido partido, ArrayList<PlantillaInforme> listaPlantillas) {
        int id = Integer.parseInt(informeDTO.getId());

        // EventNum = numOrden * 100 + numSubOrden
        int eventNum = Integer.parseInt(informeDTO.getEventNum());
        int numOrden = calcNumOrden(eventNum);
        int numSubOrden = calcNumSubOrden(eventNum);

        // Variables de campos de reportDataDTO
        String timestamp = "";
        boolean isLocal = false;
        String idEquipo = "";
        boolean isEquipo = false;
        String descripcion = "";

        EventDataDTO dataDTO = informeDTO.getData();
        if (dataDTO != null) {
            if (dataDTO.getTimestamp() != null)
                timestamp = dataDTO.getTimestamp();

            FieldDataDTO fieldDataDTO = dataDTO.getField();
            if (fieldDataDTO != null) {
                // Datos del equipo
                if (fieldDataDTO.getTeamId() != null && !fieldDataDTO.getTeamId().isEmpty()) {
                    isEquipo = true;
                    idEquipo = fieldDataDTO.getTeamId();
                    if (partido.getEquipoLocal() != null) {
                        if (idEquipo.equals(partido.getEquipoLocal().getId())) {
                            isLocal = true;
                        }
                    }
                }
            }
            ReportDataDTO reporDataDTO = dataDTO.getReport();
            if (reporDataDTO != null) {
                if (reporDataDTO.getTxt() != null && !reporDataDTO.getTxt().isEmpty())
                    descripcion = reporDataDTO.getTxt();
            }
        }

        Informe.TIPO_INFORME tipoInforme = getTipoInforme(Integer.parseInt(informeDTO.getType()),
                isEquipo, isLocal);

        Informe informe = new Informe(id, tipoInforme, numOrden, numSubOrden);

        informe.setDescripcion(descripcion);
        informe.setIdEquipo(idEquipo);
        informe.setTimestamp(timestamp);

        if (Informe.TIPO_INFORME.OTROS.equals(tipoInforme)) {
            // Hay que buscar el informe que le corresponda
            for (int i = 0; i < listaPlantillas.size(); i++) {
                PlantillaInforme plantillaInforme = listaPlantillas.get(i);
                if (plantillaInforme.getIdTipo() != null
                        && plantillaInforme.getIdTipo().equalsIgnoreCase(informeDTO.getType())) {
                    informe.setPlantillaInforme(plantillaInforme);
                    break;
                }
            }
        }
        return informe;
    }

    ///////////////////////////////////
    //  AREA DE FUNCIONES AUXILIARES
    ///////////////////////////////////


    // Convierte segundos desde 1970 al formato yyyyMMdd
    private static String dateToModel(String dateServidor) {
        String dateModel = "";

        // Turns seconds since 1970 into yyyyMMdd in UTC, as dateToDTO parses it. An empty input
        // returns "". A non-numeric input throws NumberFormatException.
        if (!"".equals(dateServidor)) {
            long dateLong = Long.parseLong(dateServidor);

            // The server counts seconds while Date takes milliseconds, hence the factor 1000.
            Date date = new Date(dateLong * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Formatting in UTC gives the same day that dateToDTO's midnight-UTC parse produced,
            // whatever the device zone; in a zone west of UTC the default zone would show the
            // previous day.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateModel = sdf.format(date);
        }

        return dateModel;
    }

    private static String dateToDTO(String dateModel) {
        String dateServidor = "";

        // Parses yyyyMMdd as midnight UTC and returns seconds as text. An unparseable or empty date
        // returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range part such as month 13
            // rolls over into the next year instead of failing.
            Date date = sdf.parse(dateModel);
            long dateLong = date.getTime() / 1000;
            dateServidor = String.valueOf(dateLong);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateServidor;
    }

    /**
     * Every inbound hour goes through here, and it delegates to hourToModelDefault.
     */
    private static String hourToModel(String hourServidor) {
        return hourToModelDefault(hourServidor);
    }

    /**
     * Every outbound hour goes through here, and it delegates to hourToDTODefault.
     */
    private static String hourToDTO(String hourModel) {
        return hourToDTODefault(hourModel);
    }

    private static String hourToModelDefault(String hourServidor) {
        String hourModel = "";
        // Takes characters 0-1 and 3-4 and drops whatever sits at index 2, so "18:30" gives
        // "1830"; the parts are not checked to be digits.
        if (!"".equals(hourServidor) && hourServidor.length() == 5) {
            hourModel = hourServidor.substring(0, 2) + hourServidor.substring(3, 5);
        }
        return hourModel;
    }

    private static String hourToDTODefault(String hourModel) {
        String hourServidor = "";
        // Inverse of hourToModelDefault: "1830" gives "18:30", while other lengths, such as "930",
        // give "".
        if (!"".equals(hourModel) && hourModel.length() == 4) {
            hourServidor = hourModel.substring(0, 2) + ":" + hourModel.substring(2, 4);
        }
        return hourServidor;
    }

    private static String hourToModelACB(String hourServidor) {
        String hourModel = "";
        if (!"".equals(hourServidor) && hourServidor.length() == 5) {
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("UTC"));
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourServidor.substring(0, 2)));
            c.set(Calendar.MINUTE, Integer.parseInt(hourServidor.substring(3, 5)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
            hourModel = sdf.format(c.getTime());
        }
        return hourModel;
    }

    private static String hourToDTOACB(String hourModel) {
        String hourServidor = "";
        if (!"".equals(hourModel) && hourModel.length() == 4) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourModel.substring(0, 2)));
            c.set(Calendar.MINUTE, Integer.parseInt(hourModel.substring(2, 4)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            hourServidor = sdf.format(c.getTime());
        }
        return hourServidor;
    }


    private static String replaceNullString(String str) {
        // Applied to every inbound text field so models hold "" instead of null.
        return str == null ? "" : str;
    }

    private static String formatEmptyInt(String str) {
        // Outbound counterpart of replaceNullString: null and "" both become null, and any other
        // string, whitespace included, passes unchanged.
        return str == null || str.isEmpty() ? null : str;
    }

    private static boolean replaceNullBoolean(Boolean b) {
        // A missing flag counts as false.
        return b != null ? b : false;
    }

    private static int calcNumOrden(int eventNum) {
        // Order and sub-order come from eventNum by division and remainder, so 1203 gives order 12
        // and sub-order 3; a sub-order of 100 or more would not survive calcEventNum followed by
        // this split.
        return eventNum / 100;
    }

    private static int calcNumSubOrden(int eventNum) {
        return eventNum % 100;
    }

    private static int calcIdJugada(int id) {
        // Same split for event ids: 5101 gives idJugada 51 and idEvento 1.
        return id / 100;
    }

    private static int calcIdEvento(int id) {
        return id % 100;
    }

    /**
     * Renders serialized signature points to a Base64 JPEG. The widget draws at the given size
     * times the screen density, truncated to an int by the compound assignment, so 200 at density
     * 1.5 becomes 300. Any exception while reading metrics or drawing, including a context that is
     * not an Activity, gives an empty string instead of failing the upload.
     */
    private static String formatSignature(String jsonSignature, Context context, int safeWidth, int safeHeight) {
        CaptureSignatureWidget signatureWidget = new CaptureSignatureWidget(context);
        signatureWidget.loadSignature(jsonSignature);

        Bitmap signatureBitmap = null;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            safeWidth *= metrics.density;
            safeHeight *= metrics.density;

            signatureBitmap = signatureWidget.getBitmapFromSize(safeWidth, safeHeight);
            // The widget is created for this call only and is cleared once the bitmap has been
            // drawn.
            signatureWidget.clear();
        } catch (Exception e) {
            signatureBitmap = null;
        }

        String codedBitmap = "";

        if (signatureBitmap != null) {
            codedBitmap = encodeToBase64(signatureBitmap, Bitmap.CompressFormat.JPEG, 100);
            // The bitmap is recycled right after encoding, so nothing may use it past this point.
            signatureBitmap.recycle();
        }
        return codedBitmap;
    }

    /**
     * Compresses the image into memory and Base64-encodes the bytes; Base64.DEFAULT inserts line
     * breaks into the output.
     */
    private static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    private static int calcEventId(int idJugada, int idEvento) {
        // Inverse of calcIdJugada and calcIdEvento only while idEvento lies in 0..99; an idEvento
        // of 100 would carry into idJugada.
        return ((idJugada * 100) + idEvento);
    }

    private static int calcEventNum(int numOrden, int numSubOrden) {
        return ((numOrden * 100) + numSubOrden);
    }

    /**
     * Maps a signature type to its category code. Both coach types share one code and both second
     * and third referee types share another, which is why getTipoFirma needs extra inputs to tell
     * them apart; unlisted types give 0.
     */
    private static int getEventoFirma(Firma.TIPO_FIRMA tipoFirma) {
        int tipoEvento = 0;

        if (Firma.TIPO_FIRMA.ENTRENADOR_513_LOCAL.equals(tipoFirma)
                || Firma.TIPO_FIRMA.ENTRENADOR_513_VISIT.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRE;
        } else if (Firma.TIPO_FIRMA.ARBITRO_PRINCIPAL_514.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRA1;
        } else if (Firma.TIPO_FIRMA.ARBITRO_515_2.equals(tipoFirma)
                || Firma.TIPO_FIRMA.ARBITRO_515_3.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRA;
        } else if (Firma.TIPO_FIRMA.DELEGADO_CAMPO_536.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRDC;
        } else if (Firma.TIPO_FIRMA.COMISARIO_516.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRCOM;
        } else if (Firma.TIPO_FIRMA.ANOTADOR_517.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRAN;
        } else if (Firma.TIPO_FIRMA.AYUDANTE_ANOTADOR_558.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRAY;
        } else if (Firma.TIPO_FIRMA.CRONOMETRADOR_518.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRCR;
        } else if (Firma.TIPO_FIRMA.OPERADOR24_519.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIR24;
        } else if (Firma.TIPO_FIRMA.GENERICA_520.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIR;
        } else if (Firma.TIPO_FIRMA.CAPITAN_526.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRCP;
        } else if (Firma.TIPO_FIRMA.ALINEACION_557.equals(tipoFirma)) {
            tipoEvento = TipoCategoriaController.CAT_FIRAL;
        }

        return tipoEvento;

    }

    /**
     * Picks the event type text for a report upload. Generic reports and both protests share the
     * generic report category, so the team id sent with the event is what tells them apart on
     * download. OTROS uses its template's trimmed type id and falls back to the generic category
     * without one; a null or unknown kind gives "0".
     */
    private static String getEventoInforme(Informe informe, Context context) {
        String tipoEvento = "0";
        TipoCategoriaController controller = new TipoCategoriaController(context);
        Informe.TIPO_INFORME tipoInforme = informe.getTipoInforme();
        if (Informe.TIPO_INFORME.GENERICO.equals(tipoInforme)) {
            tipoEvento = String.valueOf(controller.getCategoria(TipoCategoriaController.CAT_INFGEN).getTipo());
        } else if (Informe.TIPO_INFORME.OTROS.equals(tipoInforme)) {
            if (informe.getPlantillaInforme() != null
                    && informe.getPlantillaInforme().getIdTipo() != null
                    && informe.getPlantillaInforme().getIdTipo().trim().length() > 0) {
                tipoEvento = informe.getPlantillaInforme().getIdTipo().trim();
            } else
                tipoEvento = String.valueOf(controller.getCategoria(TipoCategoriaController.CAT_INFGEN).getTipo());
        } else if (Informe.TIPO_INFORME.PROTESTA_LOCAL.equals(tipoInforme)) {
            tipoEvento = String.valueOf(controller.getCategoria(TipoCategoriaController.CAT_INFGEN).getTipo());
        } else if (Informe.TIPO_INFORME.PROTESTA_VISITANTE.equals(tipoInforme)) {
            tipoEvento = String.valueOf(controller.getCategoria(TipoCategoriaController.CAT_INFGEN).getTipo());
        }

        return tipoEvento;
    }

    /**
     * Inverse of getEventoFirma: isLocal chooses between local and visiting coach, and tipo
     * between second (2) and third (3) referee. Any other tipo, or an event type not listed,
     * leaves the result null.
     */
    private static Firma.TIPO_FIRMA getTipoFirma(int tipoEvento, boolean isLocal, int tipo) {

        Firma.TIPO_FIRMA tipoFirma = null;

        if (tipoEvento == TipoCategoriaController.CAT_FIRA1) {
            tipoFirma = Firma.TIPO_FIRMA.ARBITRO_PRINCIPAL_514;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRDC) {
            tipoFirma = Firma.TIPO_FIRMA.DELEGADO_CAMPO_536;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRCOM) {
            tipoFirma = Firma.TIPO_FIRMA.COMISARIO_516;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRAN) {
            tipoFirma = Firma.TIPO_FIRMA.ANOTADOR_517;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRAY) {
            tipoFirma = Firma.TIPO_FIRMA.AYUDANTE_ANOTADOR_558;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRCR) {
            tipoFirma = Firma.TIPO_FIRMA.CRONOMETRADOR_518;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIR24) {
            tipoFirma = Firma.TIPO_FIRMA.OPERADOR24_519;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIR) {
            tipoFirma = Firma.TIPO_FIRMA.GENERICA_520;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRCP) {
            tipoFirma = Firma.TIPO_FIRMA.CAPITAN_526;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRE) {
            if (isLocal) {
                tipoFirma = Firma.TIPO_FIRMA.ENTRENADOR_513_LOCAL;
            } else {
                tipoFirma = Firma.TIPO_FIRMA.ENTRENADOR_513_VISIT;
            }
        }
        else if (tipoEvento == TipoCategoriaController.CAT_FIRA) {
            if (tipo == 2)
                tipoFirma = Firma.TIPO_FIRMA.ARBITRO_515_2;
            else if (tipo == 3)
                tipoFirma = Firma.TIPO_FIRMA.ARBITRO_515_3;
        } else if (tipoEvento == TipoCategoriaController.CAT_FIRAL) {
            tipoFirma = Firma.TIPO_FIRMA.ALINEACION_557;
        }

        return tipoFirma;
    }

    /**
     * Only the generic report category is split by team; every other event type is OTROS. A team
     * id that does not match the local team counts as a visiting protest.
     */
    private static Informe.TIPO_INFORME getTipoInforme(int tipoEvento, boolean isEquipo, boolean isLocal) {

        Informe.TIPO_INFORME tipoInforme;

        if (tipoEvento == TipoCategoriaController.CAT_INFGEN) {
            if (isEquipo) {
                if (isLocal) {
                    tipoInforme = Informe.TIPO_INFORME.PROTESTA_LOCAL;
                } else {
                    tipoInforme = Informe.TIPO_INFORME.PROTESTA_VISITANTE;
                }
            } else {
                tipoInforme = Informe.TIPO_INFORME.GENERICO;
            }
        } else {
            tipoInforme = Informe.TIPO_INFORME.OTROS;
        }
        return tipoInforme;
    }


    /**
     * Builds an id from the origin string and the clock: the digits of keyHash(origen) followed by
     * the current milliseconds, parsed as a long. With hash 98 and clock 1234567890123 the result
     * is 981234567890123. Two calls with the same origin in the same millisecond give the same id,
     * and a hash of 0 adds nothing because parseLong drops the leading zero.
     */
    public static long createId(String origen) {
        long fechaMilis = System.currentTimeMillis();
        int indentificador = keyHash(origen);
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(indentificador)).append(String.valueOf(fechaMilis));
        return Long.parseLong(sb.toString());
    }

    /**
     * Weights each character by its index and keeps a running sum modulo MAX_HASH_DEV_ID; the
     * first character is multiplied by 0 and never counts. For "ab" the sum is 97*0 + 98*1 = 98,
     * and an empty string gives 0.
     */
    private static int keyHash(String id) {
        int sum = 0;
        for (int i = 0, iLen = id.length(); i < iLen; i++)
            sum = (sum + (id.charAt(i) * i)) % MAX_HASH_DEV_ID;
        return sum;
    }


    /**
     * Matches ids case-insensitively and stops at the first hit. A null or empty list gives false.
     */
    private static boolean containsActor(List<ActorDTO> actorList, ActorDTO actor) {
        boolean encontrado = false;
        int contador = 0;
        while (actorList != null && contador < actorList.size() && !encontrado) {
            if (actorList.get(contador).getId().equalsIgnoreCase(actor.getId()))
                encontrado = true;
            contador++;
        }
        return encontrado;
    }
}

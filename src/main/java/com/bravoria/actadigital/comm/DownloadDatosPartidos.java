/*
 * Pulls the referee's assigned games (unless training mode is on) and the report templates from
 * the web service, and writes them into the local SQLite database through PartidoController under
 * the shared database lock. Download drives the run. It resets the deletion marks and saves each
 * template into _listaPlantillas. Then, for each game, it either merges the game into the stored
 * copy or saves it as new, prunes that game's unreturned teams and actors, and for games new to
 * the device fetches and stores their events. Templates must be saved first because event
 * conversion reads _listaPlantillas. Progress goes to an optional listener.
 */
package com.bravoria.actadigital.comm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bravoria.actadigital.comm.dto.EventArrayDTO;
import com.bravoria.actadigital.comm.dto.EventDTO;
import com.bravoria.actadigital.comm.dto.GameArrayDTO;
import com.bravoria.actadigital.comm.dto.GameDTO;
import com.bravoria.actadigital.comm.dto.JWTDTO;
import com.bravoria.actadigital.comm.dto.ReportTemplateArrayDTO;
import com.bravoria.actadigital.comm.dto.ReportTemplateDTO;
import com.bravoria.actadigital.controllers.PartidoController;
import com.bravoria.actadigital.controllers.TipoCategoriaController;
import com.bravoria.actadigital.data.SqliteHelperActaDigital;
import com.bravoria.actadigital.models.ActorNoJugador;
import com.bravoria.actadigital.models.Equipo;
import com.bravoria.actadigital.models.Evento;
import com.bravoria.actadigital.models.Firma;
import com.bravoria.actadigital.models.Informe;
import com.bravoria.actadigital.models.JugadorPartido;
import com.bravoria.actadigital.models.Partido;
import com.bravoria.actadigital.models.PlantillaInforme;
import com.bravoria.actadigital.models.TeamFollower;
import com.bravoria.actadigital.utils.Constants;
import com.bravoria.actadigital.utils.DTOUtils;
import com.bravoria.actadigital.utils.DispositiuFisic;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * Syncs the games assigned to the user and the report templates from the web service into the
 * local SQLite database. Every record is first marked -1, each one the service returns is set back
 * to 0, and then the report templates, and the teams and actors of each downloaded game, still at
 * -1 are deleted, all inside one transaction. Games themselves are never deleted.
 */
public class DownloadDatosPartidos {
    /**
     * Base address of the web service, used for the games client and again for every events
     * client.
     */
    private String _baseUrl;
    private Context _ctx;
    PartidoController _partidoController = null;
    /**
     * Raw token, wrapped in a fresh JWTDTO each time a client is built here.
     */
    private String _jwtToken;
    /**
     * Filled with each template saved in Download and passed to DTOUtils.toModelInforme, so report
     * events of a new game can be linked to their template; this is why templates are processed
     * before games.
     */
    private ArrayList<PlantillaInforme> _listaPlantillas = null;
    /**
     * When true, Download skips the assigned-games request, so game stays null and only report
     * templates are saved and pruned.
     */
    private boolean _isModoFormacion = false;

    public DownloadDatosPartidos(Context ctx, String url, String jwttoken, boolean isFormacion) throws Exception {
        _jwtToken = jwttoken;
        _baseUrl = url;
        _ctx = ctx;
        // All reads and writes below go through this controller, each call handed the
        // transaction's db.
        _partidoController = new PartidoController(_ctx);
        _listaPlantillas = new ArrayList<PlantillaInforme>();
        _isModoFormacion = isFormacion;
    }

    /**
     * The games and templates requests run before the database lock is taken, so a failure there
     * throws without touching the database; each game's events are requested inside the
     * transaction. Any exception inside the transaction rolls everything back and is rethrown after
     * the lock is released. Returns true whenever it does not throw.
     */
    public boolean Download() throws Exception {
        boolean result = false;
        JWTDTO jwtToken;
        AdGameClient client;
        Exception exception = null;
        GameArrayDTO game = null;
        ReportTemplateArrayDTO reportTemplateArray;
        SQLiteDatabase db = null;

        jwtToken = new JWTDTO();
        jwtToken.setJwt(_jwtToken);
        client = AdGameClient.getClient(_baseUrl, jwtToken);
        if (!_isModoFormacion) {
            game = client.getAssignedGames();
        }
        // Requested in training mode too; only the games request depends on the mode.
        reportTemplateArray = client.getReportTemplates();

        // First progress step: 20 once both requests have returned; the game loop then reports
        // inside the 20 to 80 range.
        if (mListener != null) { mListener.OverallProgressChanged(20); }

        // Held across the event requests made in downloadEvents as well, so other code
        // synchronizing on this lock waits while those network calls run.
        synchronized (SqliteHelperActaDigital.lock){
            try{
                db = SqliteHelperActaDigital.SqliteHelperGetForWrite();
                db.beginTransaction();
                // Primero, marcamos los registros de las tablas a -1, para marcar como borrado lo que no haya regresado el WS
                actualizarMarcaBorrado(db);

                //1. Primero, las statics PlantillaInforme.
                if(reportTemplateArray != null){
                    // A null template array or list means no template is reset, so
                    // borrarPlantillasInformeMarcados later deletes every stored template.
                    List<ReportTemplateDTO> list = reportTemplateArray.getReportTemplates();
                    ReportTemplateDTO reportTemplate;
                    if(list != null){
                        for(int i = 0; i < list.size(); i++){
                            reportTemplate = list.get(i);

                            // Entries with an empty id are skipped; a null id does not match this
                            // check and goes on to be converted and saved.
                            if("".equals(reportTemplate.getId())) continue;

                            //Obtenemos la plantilla.
                            PlantillaInforme plantilla = DTOUtils.toModel(reportTemplate);
                            //Guardamos la plantilla en la BD
                            boolean existPlantilla = _partidoController._existPlantillaInforme(plantilla.getId(), db);
                            // Stamped after the existence check and just before saving, so the
                            // saved row carries this run's stamp.
                            plantilla.setStampModificacion();
                            _partidoController._savePlantillaInforme(plantilla, db, existPlantilla);
                            // Actualizamos la marca de retransmitir y borrado
                            actualizarMarcaNoBorrado(plantilla, db);
                            // Agregamos la plantilla a la lista
                            _listaPlantillas.add(plantilla);
                        }
                    }
                }

                //2. Ahora, por cada partido asociado al árbitro, obtenemos todos los partidos, sus Equipos y sus Jugadores, así como sus eventos a los que se tenga acceso.
                if(game != null){
                    GameDTO gameDTO;
                    // A null game list behaves like an empty one: no game is saved, pruned or has
                    // its events fetched.
                    List<GameDTO> listOfGames = game.getGames();
                    if(listOfGames != null){
                        for(int i = 0; i < listOfGames.size(); i++){
                            if(mListener != null) {
                                // Reports 20 plus this game's share of 60 before handling it. With
                                // 4 games the steps are 20, 35, 50 and 65; with 3 games they are
                                // 20, 40 and 60. The int cast floors each value, so 80 is never
                                // reached here.
                                mListener.OverallProgressChanged(20 + (int) ((i * 60.0) / listOfGames.size()));
                            }
                            gameDTO = listOfGames.get(i);

                            // Same rule as for templates: an empty id is skipped, a null id is
                            // not.
                            if("".equals(gameDTO.getId())) continue;

                            //Obtenemos el partido.
                            Partido partido = DTOUtils.toModel(gameDTO);
                            //Guardamos el partido en la BD
                            boolean existPartido = _partidoController._existPartido(partido.getIdPartido(), db);

                            // Besides saving, processData resets the marks of the game, its teams
                            // and the actors it lists, which the pruning right after relies on.
                            processData(partido, db, existPartido);

                            // Borramos los equipos y actores del partido que siguen marcados como borrados.
                            borrarMarcados(partido.getIdPartido(), db);

                            // Only games absent before this run get their events, so a stored game
                            // keeps its local events and its call-ups are not recomputed.
                            if(!existPartido)
                            {
                                //2.6. Le pedimos los Eventos de su partido.
                                if(downloadEvents(partido, db)){ //2.5 Si se ha guardado algún evento del partido.
                                    //2.6. Actualizamos la lista de licencias anotando únicamente a los convocados.
                                    actualizarJugadoresConvocados(partido, db);
                                }
                            }
                        }
                    }
                }
                //Borramos las plantillas que siguen marcadas.
                borrarPlantillasInformeMarcados(db);
                // Reached only if every step above succeeded.
                db.setTransactionSuccessful();
            }catch(Exception e){
                exception = e;
            }finally{
                if(db != null){
                    // Android's endTransaction commits only after setTransactionSuccessful. After
                    // an exception it rolls back every template, game, mark and deletion of this
                    // run.
                    db.endTransaction();
                }
                // Also called when SqliteHelperGetForWrite returned null.
                SqliteHelperActaDigital.SqliteHelperRelease(db);
            }
        }

        if(exception != null){
            throw exception;
        }
        result = true;
        return result;
    }

    /**
     * Marks every local and visiting player with a non-empty dorsal as called up and saves that
     * player again. Players without a dorsal are left as they are, not set to false. Download
     * calls this only for a game new to the device, and only once at least one of its events was
     * saved.
     */
    private void actualizarJugadoresConvocados(Partido partido, SQLiteDatabase db) throws Exception {
        //REcorremos los locales
        JugadorPartido jugador;
        ArrayList<JugadorPartido> localLicenses = partido.getLocalLicenses();
        for(int i = 0; i < localLicenses.size(); i++){
            jugador = localLicenses.get(i);
            //Si tiene dorsal, está convocado
            if(jugador.getDorsal() != null && !jugador.getDorsal().isEmpty()){
                jugador.setConvocado(true);
                _partidoController._saveActorEquipo(jugador, jugador.getTeamId(), db, true);
            }
        }

        ArrayList<JugadorPartido> visitingLicenses = partido.getVisitingLicenses();
        for(int i = 0; i < visitingLicenses.size(); i++){
            jugador = visitingLicenses.get(i);
            //Si tiene dorsal, está convocado
            if(jugador.getDorsal() != null && !jugador.getDorsal().isEmpty()){
                jugador.setConvocado(true);
                _partidoController._saveActorEquipo(jugador, jugador.getTeamId(), db, true);
            }
        }


    }

    /**
     * Fetches one game's events with a fresh client and stores each one according to its category.
     * Returns true once any event with a non-empty type has been handled, and false when the
     * service returned null or only typeless events.
     */
    private boolean downloadEvents(Partido partido, SQLiteDatabase db) throws Exception {
        boolean result = false;
        JWTDTO jwtToken;
        AdEventClient client;
        EventArrayDTO eventArray;
        List<EventDTO> list;
        EventDTO eventDTO;

        //2.6. Le pedimos los eventos
        jwtToken = new JWTDTO();
        jwtToken.setJwt(_jwtToken);
        client = AdEventClient.getClient(_baseUrl, jwtToken);
        eventArray = client.getGameEvents(partido.getIdPartido());

        if(eventArray != null){
            list = eventArray.getEvents();
            //Recorremos la lista
            for(int j = 0; j < list.size(); j++){
                eventDTO = list.get(j);
                // Events without a type are skipped. A type or group that is not a number makes
                // parseInt throw NumberFormatException, which aborts Download and rolls back the
                // transaction.
                if(eventDTO.getType() == null || eventDTO.getType().isEmpty()) continue;
                int typeEvent = Integer.parseInt(eventDTO.getType());
                // -1 stands for no group when the field is null or empty, and that is what
                // isEventoInforme receives in that case.
                int eventGroup = -1;
                if(eventDTO.getEventGroup() != null && !eventDTO.getEventGroup().isEmpty()){
                    eventGroup = Integer.parseInt(eventDTO.getEventGroup());
                }


                Evento evento = null;
                //Según el tipo, se guarda como informe, como firma o como evento del partido.
                if(TipoCategoriaController.isEventoInforme(typeEvent,eventGroup)){
                    Informe informe = DTOUtils.toModelInforme(eventDTO, partido, _listaPlantillas);
                    _partidoController._saveInforme(partido.getIdPartido(), informe, false, db);
                } else if(TipoCategoriaController.isEventoFirma(typeEvent)){
                    Firma firma = DTOUtils.toModelFirma(eventDTO, partido);
                    _partidoController._saveFirma(partido.getIdPartido(), firma, false, db);
                }
                else {
                    evento = DTOUtils.toModelEvento(eventDTO, partido, _ctx);
                    //Guardamos el evento del partido en la BD
                    _partidoController._addEventoBaseDatos(partido.getIdPartido(), evento, db);
                }
                // Set for every handled event whatever its category, so a single report or
                // signature is enough to trigger actualizarJugadoresConvocados.
                result = true;
            }
        }

        return result;
    }

    /**
     * Runs right after a game was saved and its marks reset, so only this game's teams and actors
     * still at -1 are deleted, for example a player no longer in the downloaded lists.
     */
    private void borrarMarcados(String idGame, SQLiteDatabase db) throws Exception{
        _partidoController._deleteEquiposRETR(idGame, db);
        _partidoController._deleteActoresRETR(idGame, db);
    }

    /**
     * Called once, after all games, to delete templates the service did not return in this run.
     */
    private void borrarPlantillasInformeMarcados(SQLiteDatabase db) throws Exception{
        _partidoController._deletePlantillasInformesRETR(db);
    }

    /**
     * Null ids are passed in place of a game, team or template id, so each mark covers all rows of
     * its table rather than one.
     */
    private void actualizarMarcaBorrado(SQLiteDatabase db) throws Exception {

        _partidoController._updateRetrPartido(null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        _partidoController._updateRetrEquipo(null, null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        _partidoController._updateRetrActor(null, null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
        _partidoController._updateRetrPlantillaInforme(null, db, Constants.MARCA_BORRADO_REGISTRO_BDD);
    }

    /**
     * Resets the game, both teams (keyed by game id plus team id) and every actor of the six lists
     * (keyed by game id plus actor id). A null team or null list is skipped. Anything stored for
     * this game but not reset here stays at -1 for borrarMarcados.
     */
    private void actualizarMarcaNoBorrado(Partido partido, SQLiteDatabase db) throws Exception {
        _partidoController._updateRetrPartido(partido.getIdPartido(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        if (partido.getEquipoLocal() != null) {
            _partidoController._updateRetrEquipo(partido.getIdPartido(), partido.getEquipoLocal().getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        }
        if (partido.getEquipoVisitante() != null) {
            _partidoController._updateRetrEquipo(partido.getIdPartido(), partido.getEquipoVisitante().getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
        }

        //Actores
        ArrayList<JugadorPartido> localLicenses = partido.getLocalLicenses();
        if(localLicenses != null ) {
            for (int i = 0; i < localLicenses.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), localLicenses.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }
        ArrayList<JugadorPartido> visitingLicenses = partido.getVisitingLicenses();
        if(visitingLicenses != null ) {
            for (int i = 0; i < visitingLicenses.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), visitingLicenses.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }
        ArrayList<ActorNoJugador> refereesLicenses = partido.getRefereesLicenses();
        if(refereesLicenses != null ) {
            for (int i = 0; i < refereesLicenses.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), refereesLicenses.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }
        ArrayList<ActorNoJugador> actorsFEBLicenses = partido.getActorsFEBLicenses();
        if(actorsFEBLicenses  != null ){
            for (int i = 0; i < actorsFEBLicenses.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), actorsFEBLicenses.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }
        ArrayList<TeamFollower> localTeamFollowers = partido.getLocalTeamFollowers();
        if (localTeamFollowers != null) {
            for (int i = 0; i < localTeamFollowers.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), localTeamFollowers.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }

        ArrayList<TeamFollower> visitingTeamFollowers = partido.getVisitingTeamFollowers();
        if (visitingTeamFollowers != null) {
            for (int i = 0; i < visitingTeamFollowers.size(); i++) {
                _partidoController._updateRetrActor(partido.getIdPartido(), visitingTeamFollowers.get(i).getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
            }
        }
    }

    /**
     * Resets only this template's mark, by its id.
     */
    private void actualizarMarcaNoBorrado(PlantillaInforme plantilla, SQLiteDatabase db) throws Exception {
        _partidoController._updateRetrPlantillaInforme(plantilla.getId(), db, Constants.MARCA_NO_BORRADO_REGISTRO_BDD);
    }

    /**
     * For a stored game, loads it, merges the downloaded data into it and saves the stored object,
     * so fields the merge does not copy keep their local values. A new game is saved as
     * downloaded. In both cases the stamp and this device's id are set just before saving, and the
     * marks are reset on the object actually saved.
     */
    private void processData(Partido nuevoPartido, SQLiteDatabase db, boolean existPartido) throws Exception
    {
        if(existPartido){
            Partido partidoBD = _partidoController._loadPartido(nuevoPartido.getIdPartido(), db);

            //Merge de Partidos nuevo y viejo.
            mergePartidoDownload(nuevoPartido, partidoBD);


            // Y grabar..
            partidoBD.setStampModificacion();
            partidoBD.setIdDevice(DispositiuFisic.getID(_ctx));
            _partidoController.savePartido(partidoBD, db, existPartido);
            // Reset from partidoBD because after the merge its lists hold exactly the downloaded
            // ids, and a replaced team appears under its new id.
            actualizarMarcaNoBorrado(partidoBD, db);
        }else{
            // Nuevo registro
            nuevoPartido.setStampModificacion();
            nuevoPartido.setIdDevice(DispositiuFisic.getID(_ctx));
            _partidoController.savePartido(nuevoPartido, db,existPartido);
            actualizarMarcaNoBorrado(nuevoPartido, db);
        }
    }

    /**
     * Overwrites the game's header fields, then rebuilds each team and actor list to follow the
     * download. Matching ids keep the stored object, updated from the download; new ids add the
     * downloaded object; stored entries missing from the download are dropped. Example: stored
     * players A and B plus downloaded B and C give B (the stored object, updated) then C.
     */
    private void mergePartidoDownload(Partido nuevoPartido, Partido partidoBD){

        //Actualiza a los que pueden haber cambiado.
        partidoBD.setGameId(nuevoPartido.getGameId());
        partidoBD.setCompeticion(nuevoPartido.getCompeticion());
        partidoBD.setJornada(nuevoPartido.getJornada());
        partidoBD.setGameNumber(nuevoPartido.getGameNumber());
        partidoBD.setPabellon(nuevoPartido.getPabellon());
        partidoBD.setTemplateValues(nuevoPartido.getTemplateValues());
        partidoBD.setScoreBoardCode(nuevoPartido.getScoreBoardCode());

        //** Equipo Local **
        if(nuevoPartido.getEquipoLocal().getId().equals(partidoBD.getEquipoLocal().getId())){
            mergeEquipoDownload(nuevoPartido.getEquipoLocal(), partidoBD.getEquipoLocal());
        }else{
            partidoBD.setEquipoLocal(nuevoPartido.getEquipoLocal());
        }
        //** Equipo Visitante **
        if(nuevoPartido.getEquipoVisitante().getId().equals(partidoBD.getEquipoVisitante().getId())){
            mergeEquipoDownload(nuevoPartido.getEquipoVisitante(), partidoBD.getEquipoVisitante());
        }else{
            partidoBD.setEquipoVisitante(nuevoPartido.getEquipoVisitante());
        }

        //** Licencias **

        //Local
        JugadorPartido jugadorBD;
        JugadorPartido jugadorNuevo;
        ArrayList<JugadorPartido> localLicenses = nuevoPartido.getLocalLicenses();
        // Built in a separate list because findJugador searches partidoBD's list, which must stay
        // intact until every match is found; only then is it cleared and refilled.
        ArrayList<JugadorPartido> newlocalLicenses = new ArrayList<JugadorPartido>();

        for(int i=0; i < localLicenses.size(); i++){
            jugadorNuevo = localLicenses.get(i);
            jugadorBD = findJugador(jugadorNuevo, partidoBD.getLocalLicenses());
            if(jugadorBD != null){
               mergeJugadorDownload(jugadorNuevo, jugadorBD);
               // Reusing the stored object keeps what mergeJugadorDownload does not copy, such as
               // dorsal and convocado.
               newlocalLicenses.add(jugadorBD);
            }else{
               newlocalLicenses.add(jugadorNuevo);
            }
        }
        //Añadimos al nuevo equipo.
        partidoBD.getLocalLicenses().clear();
        partidoBD.getLocalLicenses().addAll(newlocalLicenses);

        //Visitante
        ArrayList<JugadorPartido> visitingLicenses = nuevoPartido.getVisitingLicenses();
        ArrayList<JugadorPartido> newvisitingLicenses = new ArrayList<JugadorPartido>();
        for(int i=0; i < visitingLicenses.size(); i++){
            jugadorNuevo = visitingLicenses.get(i);
            jugadorBD = findJugador(jugadorNuevo, partidoBD.getVisitingLicenses());
            if(jugadorBD != null){
               mergeJugadorDownload(jugadorNuevo, jugadorBD);
               newvisitingLicenses.add(jugadorBD);
            }else{
               newvisitingLicenses.add(jugadorNuevo);
            }
        }

        //Añadimos al nuevo equipo.
        partidoBD.getVisitingLicenses().clear();
        partidoBD.getVisitingLicenses().addAll(newvisitingLicenses);

        //NO PERSONAL
        ActorNoJugador noJugadorBD;
        ActorNoJugador noJugadorNuevo;

        //ARBITROS
        ArrayList<ActorNoJugador> refereesLicenses = nuevoPartido.getRefereesLicenses();
        ArrayList<ActorNoJugador> newRefereesLicenses = new ArrayList<ActorNoJugador>();
        for(int i=0; i < refereesLicenses.size(); i++){
            noJugadorNuevo = refereesLicenses.get(i);
            noJugadorBD = findActorNoJugador(noJugadorNuevo, partidoBD.getRefereesLicenses());
            if(noJugadorBD != null){
                mergeActorNoJugadorDownload(noJugadorNuevo, noJugadorBD);
                newRefereesLicenses.add(noJugadorBD);
            }else{
                newRefereesLicenses.add(noJugadorNuevo);
            }
        }

        //Añadimos al nuevo equipo.
        partidoBD.getRefereesLicenses().clear();
        partidoBD.getRefereesLicenses().addAll(newRefereesLicenses);


        //ACTORES FEB
        ArrayList<ActorNoJugador> actorsFEBLicenses = nuevoPartido.getActorsFEBLicenses();
        ArrayList<ActorNoJugador> newFEBActors = new ArrayList<ActorNoJugador>();
        for(int i=0; i < actorsFEBLicenses.size(); i++){
            noJugadorNuevo = actorsFEBLicenses.get(i);
            noJugadorBD = findActorNoJugador(noJugadorNuevo, partidoBD.getActorsFEBLicenses());
            if(noJugadorBD != null){
                mergeActorNoJugadorDownload(noJugadorNuevo, noJugadorBD);
                newFEBActors.add(noJugadorBD);
            }else{
                newFEBActors.add(noJugadorNuevo);
            }
        }

        //Añadimos al nuevo equipo.
        partidoBD.getActorsFEBLicenses().clear();
        partidoBD.getActorsFEBLicenses().addAll(newFEBActors);

        TeamFollower teamFollowerBD;
        TeamFollower teamFollowerNuevo;
        //TeamFollower Local
        ArrayList<TeamFollower> localTeamFollowers = nuevoPartido.getLocalTeamFollowers();
        ArrayList<TeamFollower> newlocalTeamFollowers = new ArrayList<TeamFollower>();

        for(int i=0; i < localTeamFollowers.size(); i++){
            teamFollowerNuevo = localTeamFollowers.get(i);
            teamFollowerBD = findTeamFollower(teamFollowerNuevo, partidoBD.getLocalTeamFollowers());
            if(teamFollowerBD != null){
                mergeTeamFollowerDownload(teamFollowerNuevo, teamFollowerBD);
                newlocalTeamFollowers.add(teamFollowerBD);
            }else{
                newlocalTeamFollowers.add(teamFollowerNuevo);
            }
        }
        //Añadimos al nuevo equipo.
        partidoBD.getLocalTeamFollowers().clear();
        partidoBD.getLocalTeamFollowers().addAll(newlocalTeamFollowers);

        //TeamFollower Visitante
        ArrayList<TeamFollower> visitingTeamFollowers = nuevoPartido.getVisitingTeamFollowers();
        ArrayList<TeamFollower> newVisitingTeamFollowers = new ArrayList<TeamFollower>();
        for(int i=0; i < visitingTeamFollowers.size(); i++){
            teamFollowerNuevo = visitingTeamFollowers.get(i);
            teamFollowerBD = findTeamFollower(teamFollowerNuevo, partidoBD.getVisitingTeamFollowers());
            if(teamFollowerBD != null){
                mergeTeamFollowerDownload(teamFollowerNuevo, teamFollowerBD);
                newVisitingTeamFollowers.add(teamFollowerBD);
            }else{
                newVisitingTeamFollowers.add(teamFollowerNuevo);
            }
        }

        //Añadimos al nuevo equipo.
        partidoBD.getVisitingTeamFollowers().clear();
        partidoBD.getVisitingTeamFollowers().addAll(newVisitingTeamFollowers);

    }

    /**
     * Copies license, role description, names and scoreboard name from the downloaded actor giga
     * into the stored actor real, which is the object kept.
     */
    private void mergeActorNoJugadorDownload(ActorNoJugador giga, ActorNoJugador real){
        real.setLicenseId(giga.getLicenseId());
        real.setLicenseTypeDescription(giga.getLicenseTypeDescription());
        real.setLicenseTypeId(giga.getLicenseTypeId());
        real.setNombre(giga.getNombre());
        real.setShortName(giga.getShortName());

        real.setScoreboardName(giga.getScoreboardName());
        real.setLicenseRolDescription(giga.getLicenseRolDescription());
        // A stored actor with a referee license keeps its own role id; every other actor takes the
        // downloaded one.
        if(!real.isLicenciaArbitro()) {
            real.setLicenseRolId(giga.getLicenseRolId());
        }
    }

    /**
     * Copies license, role, names, scoreboard name and team id from the download. Fields not
     * listed, such as dorsal and convocado, keep their stored values.
     */
    private void mergeJugadorDownload(JugadorPartido giga, JugadorPartido real){
        real.setLicenseId(giga.getLicenseId());
        real.setLicenseRolDescription(giga.getLicenseRolDescription());
        real.setLicenseRolId(giga.getLicenseRolId());
        real.setLicenseTypeDescription(giga.getLicenseTypeDescription());
        real.setLicenseTypeId(giga.getLicenseTypeId());
        real.setNombre(giga.getNombre());
        real.setShortName(giga.getShortName());

        real.setScoreboardName(giga.getScoreboardName());
        real.setTeamId(giga.getTeamId());
    }

    /**
     * Unlike the player and actor merges, no short name or scoreboard name is copied for
     * followers.
     */
    private void mergeTeamFollowerDownload(TeamFollower giga, TeamFollower real){
        real.setLicenseId(giga.getLicenseId());
        real.setLicenseRolDescription(giga.getLicenseRolDescription());
        real.setLicenseRolId(giga.getLicenseRolId());
        real.setNombre(giga.getNombre());
        real.setTeamId(giga.getTeamId());
        real.setLicenseTypeDescription(giga.getLicenseTypeDescription());
        real.setLicenseTypeId(giga.getLicenseTypeId());
    }

    /**
     * Linear search by id with equals that returns the first match, or null. If two downloaded
     * entries share an id, both find the same stored object, which then enters the rebuilt list
     * twice.
     */
    private JugadorPartido findJugador(JugadorPartido jugador, ArrayList<JugadorPartido> jugadores){
        JugadorPartido result = null;

        for(int i = 0; i < jugadores.size();i++){
            JugadorPartido current = jugadores.get(i);
            if(current.getId().equals(jugador.getId())){
                result = current;
                break;
            }
        }

        return result;
    }

    /**
     * Same first-match search by id, for followers.
     */
    private TeamFollower findTeamFollower(TeamFollower tf1, ArrayList<TeamFollower> jugadores){
        TeamFollower result = null;

        for(int i = 0; i < jugadores.size();i++){
            TeamFollower current = jugadores.get(i);
            if(current.getId().equals(tf1.getId())){
                result = current;
                break;
            }
        }

        return result;
    }

    /**
     * Same search for non-player actors; a null result makes the caller add the downloaded actor
     * as new.
     */
    private ActorNoJugador findActorNoJugador(ActorNoJugador jugador, ArrayList<ActorNoJugador> jugadores){
        ActorNoJugador result = null;


        for(int i = 0; i < jugadores.size();i++){
            ActorNoJugador current = jugadores.get(i);
            if(current.getId().equals(jugador.getId())){
                result = current;
                break;
            }
        }
        return result;
    }

    /**
     * Only called when the ids already match, so the id itself is not copied.
     */
    private void mergeEquipoDownload(Equipo giga, Equipo real){
        real.setNombre(giga.getNombre());
        real.setShortName(giga.getShortName());
        real.setTeamId(giga.getTeamId());
        real.setColor(giga.getColor());
        real.setColorRGB(giga.getColorRGB());
    }

    /**
     * Optional; when null, no progress is reported. It is called on the thread running Download,
     * partly while the database lock is held.
     */
    protected OverallProgressListener mListener = null;
    public void setCustomEventListener(OverallProgressListener eventListener) {
        mListener = eventListener;
    }

    public interface OverallProgressListener extends EventListener {
        /**
         * Receives a percentage. Download sends 20 and then values from 20 up to below 80.
         */
        void OverallProgressChanged(int progress);
    }
}

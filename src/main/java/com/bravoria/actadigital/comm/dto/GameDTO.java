/*
 * A game as exchanged with the web service. It holds scalar data, a nested arena, template
 * configuration and the two teams, and separate ActorDTO lists for local and visiting licences,
 * referees, actors and each side's followers. Gson fills these fields from GET ad/games and
 * serialises them when a game is sent, with the field names as JSON keys. Nested objects and lists
 * that are absent in JSON are left null rather than empty, so callers must allow for that.
 */
package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** A game with its teams, arena, template and licences in the web service contract. */
public class GameDTO {

    private String id;
    /**
     * Setter only: set before a game is sent and never read here.
     */
    private String deviceId;
    private String gameId;
    private String localTeamColor;
    private String visitingTeamColor;
    private String season;
    private String week;
    private String gameNumber;
    private ArenaDTO arena;
    /**
     * date and hour are plain Strings as the service sends them; nothing here parses or checks
     * their format.
     */
    private String date;
    private String hour;
    /**
     * Kept as text, like the other codes and numbers, so leading zeros survive.
     */
    private String scoreboardCode;
    private String status;
    /**
     * A primitive, so a game whose JSON lacks isNew reads as false.
     */
    private boolean isNew;
    /**
     * Null when the service sends no template configuration.
     */
    private TemplateConfigDTO templateConfig;
    /**
     * Each team is a nested TeamDTO; the colours are kept apart in localTeamColor and
     * visitingTeamColor.
     */
    private TeamDTO localTeam;
    private TeamDTO visitingTeam;
    /**
     * commissioner, marker, shotclockoperator and timekeeper have getters only: they are filled
     * only from the JSON, and a game built in code leaves them null.
     */
    private String commissioner;
    private String marker;
    private String shotclockoperator;
    private String timekeeper;
    /**
     * Each licence group is its own list. A player appears in the local or visiting list, and
     * referees appear separately in refereesLicenses.
     */
    private List<ActorDTO> localLicenses;
    private List<ActorDTO> visitingLicenses;
    private List<ActorDTO> refereesLicenses;
    /**
     * actors has no owning team, unlike the follower lists below, which are split by local and
     * visiting side.
     */
    private List<ActorDTO> actors;
    private List<ActorDTO> localTeamFollowers;
    private List<ActorDTO> visitingTeamFollowers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLocalTeamColor() {
        return localTeamColor;
    }

    public void setLocalTeamColor(String localTeamColor) {
        this.localTeamColor = localTeamColor;
    }

    public String getVisitingTeamColor() {
        return visitingTeamColor;
    }

    public void setVisitingTeamColor(String visitingTeamColor) {
        this.visitingTeamColor = visitingTeamColor;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getGameNumber() {
        return gameNumber;
    }

    public void setGameNumber(String gameNumber) {
        this.gameNumber = gameNumber;
    }

    public ArenaDTO getArena() {
        return arena;
    }

    public void setArena(ArenaDTO arena) {
        this.arena = arena;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getScoreboardCode() {
        return scoreboardCode;
    }

    public void setScoreboardCode(String scoreboardCode) {
        this.scoreboardCode = scoreboardCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public TemplateConfigDTO getTemplateConfig() {
        return templateConfig;
    }

    public void setTemplateConfig(TemplateConfigDTO templateConfig) {
        this.templateConfig = templateConfig;
    }

    public TeamDTO getLocalTeam() {
        return localTeam;
    }

    public void setLocalTeam(TeamDTO localTeam) {
        this.localTeam = localTeam;
    }

    public TeamDTO getVisitingTeam() {
        return visitingTeam;
    }

    public void setVisitingTeam(TeamDTO visitingTeam) {
        this.visitingTeam = visitingTeam;
    }

    /**
     * These four getters return whatever the service sent, or null when the key was missing.
     */
    public String getCommissioner() {
        return commissioner;
    }

    public String getMarker() {
        return marker;
    }

    public String getShotclockoperator() {
        return shotclockoperator;
    }

    public String getTimekeeper() {
        return timekeeper;
    }

    public List<ActorDTO> getLocalLicenses() {
        return localLicenses;
    }

    public void setLocalLicenses(List<ActorDTO> localLicenses) {
        this.localLicenses = localLicenses;
    }

    public List<ActorDTO> getVisitingLicenses() {
        return visitingLicenses;
    }

    public void setVisitingLicenses(List<ActorDTO> visitingLicenses) {
        this.visitingLicenses = visitingLicenses;
    }

    public List<ActorDTO> getRefereesLicenses() {
        return refereesLicenses;
    }

    public void setRefereesLicenses(List<ActorDTO> refereesLicenses) {
        this.refereesLicenses = refereesLicenses;
    }

    public List<ActorDTO> getActors() {
        return actors;
    }

    public void setActors(List<ActorDTO> actors) {
        this.actors = actors;
    }

    public List<ActorDTO> getLocalTeamFollowers() {
        return localTeamFollowers;
    }

    public void setLocalTeamFollowers(List<ActorDTO> localTeamFollowers) {
        this.localTeamFollowers = localTeamFollowers;
    }

    public List<ActorDTO> getVisitingTeamFollowers() {
        return visitingTeamFollowers;
    }

    public void setVisitingTeamFollowers(List<ActorDTO> visitingTeamFollowers) {
        this.visitingTeamFollowers = visitingTeamFollowers;
    }
}

/*
 * A licence of a game as exchanged with the web service: a player, team follower, referee or
 * official. Gson maps each field name to the JSON key of the same name through reflection, so
 * renaming a field changes the contract. Captain and starting are Boolean objects, so an absent
 * key stays null, while isNew is a primitive that defaults to false.
 */
package com.bravoria.actadigital.comm.dto;

/** A licence of a game (player, team follower, referee or official) in the web service contract. */
public class ActorDTO {

    private String id;
    private String licenseId;
    private String gameId;
    private String teamId;
    private String name;
    private String shortName;
    private String scoreboardName;
    /**
     * Kept as a String, so a shirt number such as "07" keeps its leading zero.
     */
    private String number;
    private String licenseRolDescription;
    private String licenseRolId;
    private String licenseTypeDescription;
    private String licenseTypeId;
    /**
     * A Boolean object: a missing key leaves it null, which is not the same as false.
     */
    private Boolean captain;
    private Boolean starting;
    /**
     * A primitive, so it is false whenever the JSON omits it. Gson uses the field name, so the key
     * is "isNew" despite the getIsNew and setIsNew accessors.
     */
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getScoreboardName() {
        return scoreboardName;
    }

    public void setScoreboardName(String scoreboardName) {
        this.scoreboardName = scoreboardName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLicenseRolDescription() {
        return licenseRolDescription;
    }

    public void setLicenseRolDescription(String licenseRolDescription) {
        this.licenseRolDescription = licenseRolDescription;
    }

    public String getLicenseRolId() {
        return licenseRolId;
    }

    public void setLicenseRolId(String licenseRolId) {
        this.licenseRolId = licenseRolId;
    }

    public String getLicenseTypeDescription() {
        return licenseTypeDescription;
    }

    public void setLicenseTypeDescription(String licenseTypeDescription) {
        this.licenseTypeDescription = licenseTypeDescription;
    }

    public String getLicenseTypeId() {
        return licenseTypeId;
    }

    public void setLicenseTypeId(String licenseTypeId) {
        this.licenseTypeId = licenseTypeId;
    }

    public Boolean getCaptain() {
        return captain;
    }

    public void setCaptain(Boolean captain) {
        this.captain = captain;
    }

    public Boolean getStarting() {
        return starting;
    }

    public void setStarting(Boolean starting) {
        this.starting = starting;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}

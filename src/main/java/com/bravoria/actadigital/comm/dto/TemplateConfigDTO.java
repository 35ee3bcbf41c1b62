/*
 * Holds a game's rules template: twelve strings, each with a getter and a setter, plus an isNew
 * flag that can only be set. The counts of quarters, extra times, fouls, licences, followers and
 * non-participant players are kept as text, not numbers. No value is checked or parsed here, so an
 * empty or non-numeric string passes through unchanged and any conversion to integers happens in
 * the code that reads these fields.
 */
package com.bravoria.actadigital.comm.dto;

/** The rules template of a game in the web service contract. */
public class TemplateConfigDTO {

    private String id;
    private String description;
    /**
     * Stored as text like every count below; null until a setter runs.
     */
    private String minExtratimes;
    private String minQuarters;
    private String numExtratimes;
    /**
     * The underscore is part of the property name, so the accessors are getNumFouls_elim and
     * setNumFouls_elim, and anything that matches names must use that exact form.
     */
    private String numFouls_elim;
    private String numPeriodsChange;
    private String numQuarters;
    private String numLicensesAllowed;
    private String maxTeamFollowers;
    private String maxNonParticipantPlayers;
    /**
     * A further template value held as one string, separate from the count fields above; the class
     * does not parse it.
     */
    private String appTemplate;
    /**
     * Write-only: there is no getter, and it stays false until setIsNew(true) is called.
     */
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMinExtratimes() {
        return minExtratimes;
    }

    public void setMinExtratimes(String minExtratimes) {
        this.minExtratimes = minExtratimes;
    }

    public String getMinQuarters() {
        return minQuarters;
    }

    public void setMinQuarters(String minQuarters) {
        this.minQuarters = minQuarters;
    }

    public String getNumExtratimes() {
        return numExtratimes;
    }

    public void setNumExtratimes(String numExtratimes) {
        this.numExtratimes = numExtratimes;
    }

    public String getNumFouls_elim() {
        return numFouls_elim;
    }

    public void setNumFouls_elim(String numFouls_elim) {
        this.numFouls_elim = numFouls_elim;
    }

    public String getNumPeriodsChange() {
        return numPeriodsChange;
    }

    public void setNumPeriodsChange(String numPeriodsChange) {
        this.numPeriodsChange = numPeriodsChange;
    }

    public String getNumQuarters() {
        return numQuarters;
    }

    public void setNumQuarters(String numQuarters) {
        this.numQuarters = numQuarters;
    }

    public String getNumLicensesAllowed() {
        return numLicensesAllowed;
    }

    public void setNumLicensesAllowed(String numLicensesAllowed) {
        this.numLicensesAllowed = numLicensesAllowed;
    }

    public String getMaxTeamFollowers() {
        return maxTeamFollowers;
    }

    public void setMaxTeamFollowers(String maxTeamFollowers) {
        this.maxTeamFollowers = maxTeamFollowers;
    }

    public String getMaxNonParticipantPlayers() {
        return maxNonParticipantPlayers;
    }

    public void setMaxNonParticipantPlayers(String maxNonParticipantPlayers) {
        this.maxNonParticipantPlayers = maxNonParticipantPlayers;
    }

    public String getAppTemplate() {
        return appTemplate;
    }

    public void setAppTemplate(String appTemplate) {
        this.appTemplate = appTemplate;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}

/*
 * Who and where an event happened on the court, plus the referees involved, for the JSON exchanged
 * with the web service; Gson uses the field names as keys.
 */
package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** Who and where of an event on the court in the web service contract. */
public class FieldDataDTO {

    private String actorId;
    private String teamId;
    /**
     * Coordinates are Strings as sent and are not parsed here, so their scale is whatever the
     * service uses.
     */
    private String posX;
    private String posY;
    /**
     * Reuses ActorDTO, so each referee carries the full licence fields.
     */
    private List<ActorDTO> referees;

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPosX() {
        return posX;
    }

    public void setPosX(String posX) {
        this.posX = posX;
    }

    public String getPosY() {
        return posY;
    }

    public void setPosY(String posY) {
        this.posY = posY;
    }

    public List<ActorDTO> getReferees() {
        return referees;
    }

    public void setReferees(List<ActorDTO> referees) {
        this.referees = referees;
    }
}

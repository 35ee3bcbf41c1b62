/*
 * The arena of a game in the JSON exchanged with the web service, with field names used as keys by
 * Gson.
 */
package com.bravoria.actadigital.comm.dto;

/** The arena of a game in the web service contract. */
public class ArenaDTO {

    private String id;
    private String name;
    private String arenaId;
    private String gameId;
    private boolean isNew;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    /**
     * gameId and isNew have setters only; they are written before sending and are still serialised
     * by Gson, which reads the fields directly.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}

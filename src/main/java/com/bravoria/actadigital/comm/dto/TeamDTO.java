/*
 * Mutable holder of one team of a game. Six strings (id, name, teamId, shortName, color, colorRgb)
 * can be read and written, while gameId and isNew can only be set. No field is derived from
 * another, and nothing is validated.
 */
package com.bravoria.actadigital.comm.dto;

/** A team of a game in the web service contract. */
public class TeamDTO {

    private String id;
    private String name;
    /**
     * Kept apart from id; the class never derives one from the other.
     */
    private String teamId;
    private String shortName;
    private String color;
    /**
     * A second form of the color held beside color; the class does not convert between the two, so
     * a caller that changes one must set the other too.
     */
    private String colorRgb;
    private String gameId;
    /**
     * Write-only here; it stays false until setIsNew(true) is called.
     */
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

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorRgb() {
        return colorRgb;
    }

    public void setColorRgb(String colorRgb) {
        this.colorRgb = colorRgb;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}

package com.bravoria.actadigital.comm.dto;

/** A key and value pair attached to an event in the web service contract. */
public class ExtraDataDTO {

    private String gameId;
    private String key;
    private String value;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

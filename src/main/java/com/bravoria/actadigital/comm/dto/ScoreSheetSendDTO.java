package com.bravoria.actadigital.comm.dto;

/** A request to send a game's scoresheet by email in the web service contract. */
public class ScoreSheetSendDTO {

    private String gameId;
    private String email;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

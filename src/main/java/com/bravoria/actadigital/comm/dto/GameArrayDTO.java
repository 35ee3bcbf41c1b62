package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** The answer of GET ad/games in the web service contract. */
public class GameArrayDTO {

    private List<GameDTO> games;

    public List<GameDTO> getGames() {
        return games;
    }
}

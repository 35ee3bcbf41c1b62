package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** The answer of GET ad/games/{id}/events in the web service contract. */
public class EventArrayDTO {

    private List<EventDTO> events;

    public List<EventDTO> getEvents() {
        return events;
    }
}

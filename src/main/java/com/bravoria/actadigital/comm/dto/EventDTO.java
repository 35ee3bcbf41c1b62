/*
 * A game event (play, signature or report) as exchanged with the web service. It carries
 * identifiers and its type and group at top level, with the clock, court and other details nested
 * in data. Gson maps each field to a JSON key of the same name.
 */
package com.bravoria.actadigital.comm.dto;

/** A game event (play, signature or report) in the web service contract. */
public class EventDTO {

    private String id;
    /**
     * Kept as a String, as the service sends it, rather than parsed to a number.
     */
    private String eventNum;
    private String gameId;
    private String type;
    private String eventGroup;
    private String deviceId;
    private String contextId;
    private EventDataDTO data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventNum() {
        return eventNum;
    }

    public void setEventNum(String eventNum) {
        this.eventNum = eventNum;
    }

    /**
     * gameId, deviceId and contextId have setters only: they are filled before an event is sent,
     * and nothing here reads them back.
     */
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEventGroup() {
        return eventGroup;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public EventDataDTO getData() {
        return data;
    }

    public void setData(EventDataDTO data) {
        this.data = data;
    }
}

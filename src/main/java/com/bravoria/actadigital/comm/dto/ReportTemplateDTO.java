/*
 * Holds five strings of a report template with getters only; nothing in the class assigns them, so
 * each stays null unless filled from outside by direct field access.
 */
package com.bravoria.actadigital.comm.dto;

/** A report template in the web service contract. */
public class ReportTemplateDTO {

    private String id;
    private String contextId;
    private String description;
    private String template;
    private String typeId;

    public String getId() {
        return id;
    }

    public String getContextId() {
        return contextId;
    }

    public String getDescription() {
        return description;
    }

    public String getTemplate() {
        return template;
    }

    public String getTypeId() {
        return typeId;
    }
}

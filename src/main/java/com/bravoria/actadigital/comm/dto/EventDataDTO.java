/*
 * The detail of an event: clock time, court data, signature, report and extra key and value pairs.
 * Each part is optional in JSON, and an absent object or list deserialises as null.
 */
package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** The data of an event (clock, court, signature, report, extras) in the web service contract. */
public class EventDataDTO {

    private String timestamp;
    /**
     * minute and second are Strings as sent, while period is a primitive int, so a missing period
     * reads as 0.
     */
    private String minute;
    private String second;
    private int period;
    private FieldDataDTO field;
    private SignatureDataDTO signature;
    /**
     * Null when the JSON has no extra key, not an empty list.
     */
    private List<ExtraDataDTO> extra;
    private ReportDataDTO report;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public FieldDataDTO getField() {
        return field;
    }

    public void setField(FieldDataDTO field) {
        this.field = field;
    }

    public SignatureDataDTO getSignature() {
        return signature;
    }

    public void setSignature(SignatureDataDTO signature) {
        this.signature = signature;
    }

    public List<ExtraDataDTO> getExtra() {
        return extra;
    }

    public void setExtra(List<ExtraDataDTO> extra) {
        this.extra = extra;
    }

    public ReportDataDTO getReport() {
        return report;
    }

    public void setReport(ReportDataDTO report) {
        this.report = report;
    }
}

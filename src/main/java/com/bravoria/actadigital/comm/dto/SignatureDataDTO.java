/*
 * Carries the five strings of one signature event. The game can be set but not read here, while
 * actor, signature, signature points and report have both a getter and a setter. No value is
 * checked or converted, so null and empty strings pass through unchanged.
 */
package com.bravoria.actadigital.comm.dto;

/** A signature (image and points) of a signature event in the web service contract. */
public class SignatureDataDTO {

    private String actor;
    /**
     * Write-only in this class: there is a setter and no getter.
     */
    private String game;
    private String signature;
    private String signaturePoints;
    private String report;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignaturePoints() {
        return signaturePoints;
    }

    public void setSignaturePoints(String signaturePoints) {
        this.signaturePoints = signaturePoints;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }
}

package com.bravoria.actadigital.comm.dto;

/** The text and template of a report event in the web service contract. */
public class ReportDataDTO {

    private String txt;
    private String tmpl;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setTmpl(String tmpl) {
        this.tmpl = tmpl;
    }
}

package com.bravoria.actadigital.comm.dto;

import java.util.List;

/** The answer of GET ad/reporttemplates in the web service contract. */
public class ReportTemplateArrayDTO {

    private List<ReportTemplateDTO> reportTemplates;

    public List<ReportTemplateDTO> getReportTemplates() {
        return reportTemplates;
    }
}

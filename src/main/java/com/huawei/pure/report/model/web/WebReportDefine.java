/*
 * Root of a report definition: a list of templates read and written under the JSON key "template".
 */
package com.huawei.pure.report.model.web;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

public class WebReportDefine {
    @JsonProperty("template")
    private List<WebReportTemplate> templates = new LinkedList<>();

    public List<WebReportTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<WebReportTemplate> templates) {
        this.templates = templates;
    }
}

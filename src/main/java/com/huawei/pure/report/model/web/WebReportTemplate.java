/*
 * Holds one template id, exposed only through its getter.
 */
package com.huawei.pure.report.model.web;

/**
 * Web报表模板, 由模板id标识
 */
public class WebReportTemplate {
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }
}

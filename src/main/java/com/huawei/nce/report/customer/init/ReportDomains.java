/*
 * The root object of the init JSON. Its "init_domains" array is read into a list of
 * ReportInitDomain entries.
 */
package com.huawei.nce.report.customer.init;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

/**
 * 报表域名信息类
 */
public class ReportDomains {

    /**
     * It defaults to an empty list, so a file without the key yields no domains, which
     * ReportInitManager then treats as a failure.
     */
    @JsonProperty("init_domains")
    private List<ReportInitDomain> reportInitDomains = new LinkedList<>();

    public List<ReportInitDomain> getReportInitDomains() {
        return reportInitDomains;
    }

    public void setReportInitDomains(List<ReportInitDomain> reportInitDomains) {
        this.reportInitDomains = reportInitDomains;
    }
}

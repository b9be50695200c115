/*
 * Pairs a list of ResDataReport with a set of Indicator; both start empty and the getters return
 * the live collections, so callers add in place, and the set drops an Indicator that its equality
 * counts as already present.
 */
package com.huawei.ncepms.pmdata.pojo;

import com.huawei.ncepms.aggregate.pojo.Indicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ResDatas {
    private List<ResDataReport> reportDatas = new ArrayList<>();

    private Set<Indicator> indicators = new HashSet<>();

    public List<ResDataReport> getReportDatas() {
        return reportDatas;
    }

    public Set<Indicator> getIndicators() {
        return indicators;
    }

    public void setReportDatas(List<ResDataReport> reportDatas) {
        this.reportDatas = reportDatas;
    }

    public void setIndicators(Set<Indicator> indicators) {
        this.indicators = indicators;
    }
}

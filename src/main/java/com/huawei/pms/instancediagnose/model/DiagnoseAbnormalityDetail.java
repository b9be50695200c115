/*
 * Holds the detail strings of one abnormality in insertion order without duplicates. toString
 * joins them with commas, and DiagnoseDetailTable lists them one per row.
 */
package com.huawei.pms.instancediagnose.model;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class DiagnoseAbnormalityDetail {
    private Set<String> details = new LinkedHashSet<>();

    public boolean hasDetail() {
        return CollectionUtils.isNotEmpty(details);
    }

    public void addDetail(String detail) {
        details.add(detail);
    }

    @Override
    public String toString() {
        if (details == null) {
            return "";
        }
        return String.join(",", details);
    }

    public Set<String> getDetails() {
        return details;
    }
}

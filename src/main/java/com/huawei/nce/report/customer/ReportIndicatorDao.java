/*
 * Keeps ReportIndicator objects in memory, keyed by indicator id, behind one shared instance.
 * ReportInitManager fills it from the init file, and selects read it back by key.
 */
package com.huawei.nce.report.customer;

import com.huawei.pure.report.dao.ReportIndicatorMapper;
import com.huawei.pure.report.model.ReportIndicator;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ReportIndicatorDao implements ReportIndicatorMapper {
    private static final ReportIndicatorDao INST = new ReportIndicatorDao();
    private final Map<String, ReportIndicator> keyIndicatorMap = new HashMap<>();

    private ReportIndicatorDao() {
    }

    public static ReportIndicatorDao instance() {
        return INST;
    }

    @Override
    public List<ReportIndicator> selectByKeys(List<String> keys) {
        List<ReportIndicator> indicators = new LinkedList<>();
        for (String key : keys) {
            ReportIndicator indicator = this.keyIndicatorMap.get(key);
            if (indicator != null) {
                indicators.add(indicator);
            }
        }

        return indicators;
    }

    @Override
    public int insert(List<ReportIndicator> indicators) {
        if (indicators == null) {
            return 0;
        }

        for (ReportIndicator indicator : indicators) {
            this.keyIndicatorMap.put(indicator.getIndicatorId(), indicator);
        }

        return indicators.size();
    }
}

/*
 * Stores PerfIndicator objects in memory, keyed by indicator id, behind one shared instance.
 * Selects return the stored matches in key order.
 */
package com.huawei.nce.report.customer;

import com.huawei.pure.report.dao.PerfIndicatorMapper;
import com.huawei.pure.report.model.PerfIndicator;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PerfIndicatorDao implements PerfIndicatorMapper {

    private static final PerfIndicatorDao INST = new PerfIndicatorDao();

    private final Map<String, PerfIndicator> keyIndicatorMap = new HashMap<>();

    private PerfIndicatorDao() {
    }

    public static PerfIndicatorDao instance() {
        return INST;
    }

    @Override
    public List<PerfIndicator> selectByKeys(List<String> keys) {
        if (keys == null) {
            return Collections.emptyList();
        }

        List<PerfIndicator> indicators = new LinkedList<>();
        for (String key : keys) {
            PerfIndicator indicator = this.keyIndicatorMap.get(key);
            if (indicator != null) {
                indicators.add(indicator);
            }
        }

        return indicators;
    }

    @Override
    public int insert(List<PerfIndicator> indicators) {
        if (indicators == null) {
            return 0;
        }

        for (PerfIndicator indicator : indicators) {
            this.keyIndicatorMap.put(indicator.getIndicatorId(), indicator);
        }

        return indicators.size();
    }
}

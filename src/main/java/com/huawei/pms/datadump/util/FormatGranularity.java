package com.huawei.pms.datadump.util;

import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Granularity texts and row order of the dump and life-cycle tables.
 */
public class FormatGranularity {
    /**
     * @param tempInMin the granularity in minutes (negative for seconds)
     * @return its display text
     */
    public String formatGranularity(int tempInMin) {
        return CustomerPeriodUtil.formatGranularity(tempInMin);
    }

    /**
     * @return a copy of the rows ordered by instance type, then from the finest granularity to the
     *         coarsest
     */
    public static List<LCBaseGranInfo> reorderList(List<LCBaseGranInfo> infoList) {
        List<LCBaseGranInfo> ordered = new ArrayList<LCBaseGranInfo>(infoList);
        Collections.sort(ordered, new Comparator<LCBaseGranInfo>() {
            @Override
            public int compare(LCBaseGranInfo first, LCBaseGranInfo second) {
                if (first.getInstanceType() != second.getInstanceType()) {
                    return Integer.compare(first.getInstanceType(), second.getInstanceType());
                }
                return Long.compare(toSeconds(first.getGranularity()), toSeconds(second.getGranularity()));
            }
        });
        return ordered;
    }

    /**
     * A negative granularity -n stands for n-1 seconds, a positive one for minutes.
     */
    private static long toSeconds(int granularity) {
        return granularity < 0 ? Math.abs(granularity) - 1L : granularity * 60L;
    }
}

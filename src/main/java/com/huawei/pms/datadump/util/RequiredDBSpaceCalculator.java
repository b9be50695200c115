package com.huawei.pms.datadump.util;

import com.huawei.pms.datadump.datamodel.DumpConstants;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.view.DBSizeCalculatorDlg;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.List;

/**
 * Estimates the database space (MB) that the performance data of each base granularity takes:
 * values kept for the life cycle (plus the data waiting for the next dump, and with the DROP dump
 * mode the partition not yet dropped), and the hourly and daily aggregates of finer data. The
 * options come from the calculator dialog; without it, aggregation is on, max/min aggregation
 * off and the dump mode DELETE.
 */
public final class RequiredDBSpaceCalculator {
    private static final RequiredDBSpaceCalculator INSTANCE = new RequiredDBSpaceCalculator();

    private RequiredDBSpaceCalculator() {
    }

    public static RequiredDBSpaceCalculator getInstance() {
        return INSTANCE;
    }

    /**
     * @return the space of all rows, with the life cycles of the hourly and daily rows for the
     *         aggregates
     */
    public double getTotalRequiredDBSize(List<LCBaseGranInfo> infoList, DBSizeCalculatorDlg dialog) {
        int lifeCycleFor1Hour = 0;
        int lifeCycleFor1Day = 0;
        for (LCBaseGranInfo info : infoList) {
            if (DumpConstants.HOUR == info.getGranularity()) {
                lifeCycleFor1Hour = info.getLifeCycleDays();
            } else if (DumpConstants.ONE_DAY_GRANULARITY == info.getGranularity()) {
                lifeCycleFor1Day = info.getLifeCycleDays();
            }
        }
        double total = 0;
        for (LCBaseGranInfo info : infoList) {
            // TCA rows (instance type 1) take no place in the estimate, as in the dialog's table
            if (1 == info.getInstanceType()) {
                continue;
            }
            total += getRequiredDBSize(info, lifeCycleFor1Hour, lifeCycleFor1Day, dialog);
        }
        return total;
    }

    /**
     * @return the space of one row
     */
    public double getRequiredDBSize(LCBaseGranInfo info, int lifeCycleFor1Hour, int lifeCycleFor1Day,
            DBSizeCalculatorDlg dialog) {
        double granInMin = info.getGranularity() < 0 ? (Math.abs(info.getGranularity()) - 1) / 60.0
                : info.getGranularity();
        if (granInMin <= 0) {
            return 0;
        }
        boolean aggregation = null == dialog || isYes(dialog.getAggregationComboBoxValue());
        boolean maxMin = null != dialog && isYes(dialog.getMaxMinComboBoxValue());
        boolean drop = null != dialog && PerfResourceMgr.getInstance().getResString(DumpConstants.DUMP_MODE_DROP)
                .equals(dialog.getDumpModeComboBoxValue());

        double values = (double) info.getCollectionCount() * info.getIndicatorCount();
        double days = info.getLifeCycleDays() + DumpConstants.DUMP_INTERVAL + (drop ? DumpConstants.SPLIT_DAYS : 0);
        double recordsPerDay = DumpConstants.ONE_DAY_GRANULARITY / granInMin;
        // each value takes 8 bytes, each record (time and instance) 16 more
        double bytes = recordsPerDay * days
                * (values * DumpConstants.EIGHT + info.getCollectionCount() * DumpConstants.SIXTEEN);
        if (aggregation) {
            double perValue = DumpConstants.EIGHT * (maxMin ? DumpConstants.THREE : DumpConstants.ONE);
            if (granInMin < DumpConstants.HOUR) {
                bytes += values * DumpConstants.TWENTY_FOUR * lifeCycleFor1Hour * perValue;
            }
            if (granInMin < DumpConstants.ONE_DAY_GRANULARITY) {
                bytes += values * lifeCycleFor1Day * perValue;
            }
        }
        return bytes / DumpConstants.BIG_KILO / DumpConstants.BIG_KILO;
    }

    private static boolean isYes(String comboValue) {
        return PerfResourceMgr.getInstance().getResString(DumpConstants.YES_OPTION).equals(comboValue);
    }
}

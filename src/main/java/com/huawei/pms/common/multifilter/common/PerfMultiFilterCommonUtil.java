/*
 * Builds the list of columns offered as filter conditions for a resource type. It fetches the
 * resource style from the server and asks MonitorInstanceCommonUtil for either monitored or
 * unmonitored columns. Each column goes through buildData, which drops hidden, time and some
 * flag-dependent columns and fills in the display label. What remains is sorted by
 * ColumnNameInfo's natural order.
 */
package com.huawei.pms.common.multifilter.common;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.slipview.SlipViewUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PerfMultiFilterCommonUtil {

    public static List<ColumnNameInfo> getFilterConditions(final int resType, boolean isUnMonitorType) {
        List<ColumnNameInfo> columnFilte = new ArrayList<ColumnNameInfo>();
        // Stays -1 if the server call fails; the style-5 check in buildData then never matches,
        // and filtering goes on.
        int resStyleId = -1;
        try {
            resStyleId = PerfCommonUtil.getResStyleFromServer(resType);
        } catch (PerfException e) {
            DebugTracer.trace("getFilterConditions--> Exceptions while getting the resource style "+e);
        }

        // Looked up only for monitored types; unmonitored ones keep false, so their RES_NAME is
        // never relabelled NE_NAME.
        boolean isDeviceSeries = false;
        List<ColumnNameInfo> conditionList;
        if (!isUnMonitorType) {
            isDeviceSeries = PMSUtil.isDeviceSeries(resType);
            conditionList = MonitorInstanceCommonUtil.getInstance().constructColumns(resType, true, isUnMonitorType);
        } else {
            conditionList = MonitorInstanceCommonUtil.getInstance().constructColumnsForUnmonitorResFilter(resType, true, isUnMonitorType);
        }
        // buildData edits the ColumnNameInfo objects from conditionList in place, not copies.
        for (ColumnNameInfo column : conditionList) {
            buildData(resType, columnFilte, resStyleId, isDeviceSeries, column);
        }

        if (0 < columnFilte.size()) {
            Collections.sort(columnFilte);
        }
        return columnFilte;
    }

    private static void buildData(final int resType, List<ColumnNameInfo> columnFilte, int resStyleId,
            boolean isDeviceSeries, ColumnNameInfo column) {
        // Skips style-3 columns, always-hidden columns and any name containing TIME; for example,
        // START_TIME is dropped.
        if ((3 == column.getColumnStyle() ||
                column.getIsAlwayHidden()) ||
                column.getColumnName().contains("TIME")) {
            return;
        } else {
            if ((resStyleId == 5) && (column.getColumnName().equals("ALARM_STATUS"))) {
                return;
            }

            // hide the trend column for resource types without trend support
            if (SlipViewUtil.isInvisibleColumn(column.getColumnName(), "TREND_STATUS")) {
                if (!SlipViewUtil.isTrendResourceType(resType)) {
                    return;
                }
            }
        
            // Only non-editable columns get their label from the resource strings; editable ones
            // keep their current value.
            if (!(column.isEditable())) {
                String columnkey = ("".equals(column.getColumnAliasName()))
                        ? column.getColumnName()
                        : column.getColumnAliasName();
                
                if (column.getColumnStyle() == 2) {
                    // Style-2 keys get the resource type as a prefix: type 12 with key RATE gives
                    // "12_RATE".
                    columnkey = (resType + "_" + columnkey);
                }
                
                // A prefixed key can't match, so only an unprefixed RES_NAME on a device-series
                // type becomes NE_NAME.
                if ((columnkey.equals("RES_NAME")) && (isDeviceSeries)) {
                    columnkey = ("NE_NAME");
                }
                
                column.setColumnValue(PmsResAttrManager.getInstance().getResString(columnkey));
            }
            
            if ("IS_NPMS_INSTANCE".equals(column.getColumnName())) {
                if (!PerfCommonUtil.isShowInstanceFlag()) {
                    return;
                }
                // Replaces the word Analyzer in the label with the remote collector name,
                // including on editable columns whose label was not reset above.
                column.setColumnValue(column.getColumnValue().replace("Analyzer", PerfModule.getInstance()
                        .getRemoteCollector()));
            }
            if ("IS_SUBSCRIP_INSTANCE".equals(column.getColumnName())) {
                if (!PerfCommonUtil.isShowSubscribeInstanceFlag()) {
                    return;
                }
            }
            // Reached only when no rule above rejected the column.
            columnFilte.add(column);
        }
    }
}

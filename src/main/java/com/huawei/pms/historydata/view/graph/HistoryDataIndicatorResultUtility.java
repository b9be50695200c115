/*
 * Builds data-query templates that pair the session of an indicator's logic id with one or more
 * indicators, and runs a query with such a template. Both getDataQueryTemplate overloads look up
 * the IDataQuerySession through HistoryDataManager. They copy the session's resource info, time
 * range and granularity, and attach one TemplateIndicatorInfo per indicator. When no session
 * exists they return an empty template. queryCompareResults hands a finished template to a new
 * HistoryDataServerController.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pms.historydata.controller.HistoryDataManager;
import com.huawei.pms.historydata.controller.HistoryDataServerController;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class HistoryDataIndicatorResultUtility {

    public static Vector<IDataQueryResultModel> queryCompareResults(
            DataQueryTemplateInfo compareTemplate) throws PerfException {
        HistoryDataServerController historyServer = new HistoryDataServerController();
        // A fresh controller is made per call, and both trailing arguments are null; the show-all
        // panel's queries pass the session's result mode in the last slot instead.
        return historyServer.queryPerformanceData(compareTemplate, null, null);
    }

    /**
     * 获取 DataQueryTemplate对象
     *
     * @param oIndiDataValue
     *            IndicatorDataValue对象
     */
    public static DataQueryTemplateInfo getDataQueryTemplate(IndicatorDataValue oIndiDataValue) {

        // The session is keyed only by the logic id of the given indicator value, so the template
        // inherits whatever that session is currently querying.
        IDataQuerySession manager = HistoryDataManager.getInstance()
                .getSession(oIndiDataValue.getLogicId());

        // Without a session there is nothing to copy, so an empty template is returned rather than
        // null; apart from the trace, callers get no signal that the lookup failed.
        if (null == manager) {
            DebugTracer.trace("the session is null."); //$NON-NLS-1$
            return new DataQueryTemplateInfo();
        }
        // 设置查询模板
        DataQueryTemplateInfo compareTemplate = new DataQueryTemplateInfo();
        compareTemplate.setResourceInfo(manager.getResourceInfo());
        // Time range and granularity are taken from the session's current template, so the
        // comparison covers the same period and sampling as the session's own query.
        DataQueryTimeRage timeRange = manager
                .getDqTemplateInfo().getTimeRange();

        compareTemplate.setTimeRange(timeRange);

        List<TemplateIndicatorInfo> allIndicators = new ArrayList<TemplateIndicatorInfo>();

        TemplateIndicatorInfo indicToCompare = new TemplateIndicatorInfo();
        indicToCompare.setIndicatorInfo(oIndiDataValue.getIndicatorInfo());
        allIndicators.add(indicToCompare);

        compareTemplate.setInidicatorsForQuery(allIndicators);

        GranularityModel iGranularity = manager.getDqTemplateInfo().getGranularity();
        compareTemplate.setGranularity(iGranularity);
        return compareTemplate;
    }

    /**
     * get the DataQueryTemplateInfo
     *
     * @param listIndiData
     */
    public static DataQueryTemplateInfo getDataQueryTemplate(List<IndicatorDataValue> listIndiData) {

        // The session is chosen by the first element's logic id alone; an empty list makes get(0)
        // throw IndexOutOfBoundsException before any null check runs.
        IDataQuerySession manager = HistoryDataManager.getInstance()
                .getSession(listIndiData.get(0).getLogicId());
        DataQueryTemplateInfo compareTemplate = new DataQueryTemplateInfo();
        if (null == manager) {
            DebugTracer.trace("the session is null."); //$NON-NLS-1$
            return compareTemplate;
        }
        // 设置查询模板
        compareTemplate.setResourceInfo(manager.getResourceInfo());
        DataQueryTimeRage timeRange = manager
                .getDqTemplateInfo().getTimeRange();

        compareTemplate.setTimeRange(timeRange);

        // Pre-sized to the input; one wrapper is added per indicator value, in the list's order,
        // so the query's indicators follow the caller's order.
        List<TemplateIndicatorInfo> listoFIndi = new ArrayList<TemplateIndicatorInfo>(
                listIndiData.size());

        for (IndicatorDataValue eIndi : listIndiData) {
            TemplateIndicatorInfo inidi = new TemplateIndicatorInfo();
            inidi.setIndicatorInfo(eIndi.getIndicatorInfo());
            listoFIndi.add(inidi);
        }

        compareTemplate.setInidicatorsForQuery(listoFIndi);

        GranularityModel iGranularity = manager.getDqTemplateInfo().getGranularity();
        compareTemplate.setGranularity(iGranularity);
        return compareTemplate;
    }
}

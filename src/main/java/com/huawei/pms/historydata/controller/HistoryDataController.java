package com.huawei.pms.historydata.controller;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.DataQueySession;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sessions of the data query result window and queries their data again. A session
 * holds one resource session per resource: its template with the resource, granularity, time
 * range and indicators. The result panels fetch the indicators of a template without any and the
 * data of a resource session without a result when they show it.
 */
public class HistoryDataController {
    /**
     * A session for the resources of a data query template: each resource gets the template's
     * time range, its granularity in the template (else its own answered one, else the template's)
     * and its indicators there.
     */
    public HistoryQuerySession createDataSession(IDataQueryTemplateInfo templateInfo,
            List<DataQueryResourceInfo> listofRes) throws PerfException {
        if (null == templateInfo || null == listofRes) {
            throw new PerfException("Object is null");
        }
        CustomSettings settings = templateInfo.getCustomSettings();
        HistoryQuerySession querySession = new HistoryQuerySession();
        for (DataQueryResourceInfo res : listofRes) {
            IResourceInfo templateRes = findResource(templateInfo, res);
            GranularityModel granularity = null == templateRes ? null : settings.getResGranMap().get(templateRes);
            if (null == granularity) {
                granularity = null == res.getGranularity() ? settings.getGranularity() : res.getGranularity();
            }
            DataQueryTemplateInfo template = newTemplate(res, granularity,
                    HistoryDataTimeUtil.getTimeRangeFromCustomSettings(settings));
            template.setTempalteType(templateInfo.getTemplateType());
            template.setTemplateName(templateInfo.toString());
            if (null != templateRes && null != templateInfo.getIndicatorConfig()) {
                List<IndicatorConditionInfo> conditions = templateInfo.getIndicatorConfig()
                        .getIndicatorConditionInfo(templateRes, granularity);
                if (null != conditions) {
                    template.setTemplateSettingIndicators(toTemplateIndicators(conditions));
                }
            }
            querySession.addResourceSession(newResourceSession(template));
        }
        return querySession;
    }

    /**
     * A session for resources chosen elsewhere (a jump or a popup): each resource with its own
     * granularity and the default time range. isSaveAll marks a session built only to save the
     * data to files; it is built the same way.
     */
    public HistoryQuerySession createHistoryDataSession(List<DataQueryResourceInfo> listofRes, boolean isSaveAll)
            throws PerfException {
        if (null == listofRes) {
            throw new PerfException("Object is null");
        }
        HistoryQuerySession querySession = new HistoryQuerySession();
        for (DataQueryResourceInfo res : listofRes) {
            DataQueryTemplateInfo template = newTemplate(res, res.getGranularity(),
                    HistoryDataTimeUtil.getRecent1DayTimeRange());
            querySession.addResourceSession(newResourceSession(template));
        }
        return querySession;
    }

    /**
     * Queries the data of a resource session again with its template, KPI indicators first.
     */
    public void queryAgain(IDataQuerySession session) throws PerfException {
        HistoryDataServerController historyServer = new HistoryDataServerController();
        List<PerfIndicatorInfo> kpiIndiList = HistoryDataCommonUtil.getKPIIndicators(historyServer
                .getColumnInfo(session.getResourceInfo().getResTypeInfo().getResourceTypeId()));
        session.setQueryResult(historyServer.queryPerformanceData(session.getDqTemplateInfo(), kpiIndiList,
                session.getResultMode()));
    }

    private static DataQueryTemplateInfo newTemplate(DataQueryResourceInfo res, GranularityModel granularity,
            DataQueryTimeRage timeRange) {
        DataQueryTemplateInfo template = new DataQueryTemplateInfo();
        template.setResourceInfo(res);
        template.setGranularity(granularity);
        // A range longer than a week keeps its own (hourly or daily) granularity.
        if (null == timeRange.getGranularity()) {
            timeRange.setGranularity(granularity);
        }
        template.setTimeRange(timeRange);
        return template;
    }

    private static IDataQuerySession newResourceSession(DataQueryTemplateInfo template) {
        DataQueySession session = new DataQueySession();
        session.setDqTemplateInfo(template);
        session.setResultMode(ProfileSettings.getInstance().getResultMode());
        return session;
    }

    /**
     * @return the resource of the template with the logic ID of the query resource, or null
     */
    private static IResourceInfo findResource(IDataQueryTemplateInfo templateInfo, DataQueryResourceInfo res) {
        if (null == templateInfo.getResourceConfig()) {
            return null;
        }
        for (IResourceInfo templateRes : templateInfo.getResourceConfig().getAllResourceInfo()) {
            if (templateRes.getLogicId() == res.getLogicId()) {
                return templateRes;
            }
        }
        return null;
    }

    private static List<TemplateIndicatorInfo> toTemplateIndicators(List<IndicatorConditionInfo> conditions) {
        List<TemplateIndicatorInfo> indicators = new ArrayList<TemplateIndicatorInfo>(conditions.size());
        for (IndicatorConditionInfo condition : conditions) {
            TemplateIndicatorInfo indicator = new TemplateIndicatorInfo();
            indicator.setIndicatorInfo(condition.getIndicator());
            indicator.setIndiGroupID(condition.getIndicator().getIndiGrpId());
            indicator.setIndiGroupName(condition.getIndicator().getIndiGrpName());
            indicator.setSelected(condition.isSelected());
            indicators.add(indicator);
        }
        return indicators;
    }
}

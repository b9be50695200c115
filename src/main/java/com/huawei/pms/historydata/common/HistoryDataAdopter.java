/*
 * Converts history-query session objects into the data-query utility models used elsewhere:
 * resource info lists, a template info with its resource and indicator configuration, a time
 * bucket, and grouped resource lists. getDqTempInfoFromSession builds one resource entry per
 * resource session through the private getResourceInfo, then adds indicator entries built by
 * getIndicatorConfig from the same session list. getResInfoList and transferDq2ResInfoMap reuse
 * the same private converter for flat and grouped session collections. The separate
 * getResourceInfo(IResourceConfig) goes the other way, resolving configured resources to
 * StResource objects through the ResourceInfoController singleton.
 */
package com.huawei.pms.historydata.common;

import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adopter class for conversion of objects pertaining to Data Query to DQ Utility objects
 *
 */
public class HistoryDataAdopter {
    /**
     * 
     * Get the resource list information from resource config object
     * 
     * @param iResourceConfig
     *            The resource config object
     */
    public static List<StResource> getResourceInfo(IResourceConfig iResourceConfig) throws PerfException {
        List<IResourceInfo> list = null;
        List<StResource> oResList = new ArrayList<StResource>();
        // Resources arrive grouped by resource type, so each loop pass resolves one type's batch
        // and appends it to the shared result list.
        Map<ResTypeInfo, List<IResourceInfo>> resMap = iResourceConfig.getResourcesByResType();
        Set<ResTypeInfo> setResType = resMap.keySet();
        Iterator<ResTypeInfo> itsRes = setResType.iterator();
        while (itsRes.hasNext()) {
            list = resMap.get(itsRes.next());
            // Logic ids are collected so the controller can resolve the whole batch in one lookup
            // instead of one call per resource.
            ArrayList<Integer> iLogicIdList = new ArrayList<Integer>(list.size());
            for (IResourceInfo res : list) {
                iLogicIdList.add(res.getLogicId());
            }
            Map<Integer, ResIdTypeIdInfo> logicIdresIdMap = ResourceInfoController.getInstance()
                    .getResLogicIdMapByLogicIdList(iLogicIdList);
            List<ResIdTypeIdInfo> resourceIds = new ArrayList<ResIdTypeIdInfo>();
            // Only the map values are kept, so the result follows the map's value order rather
            // than the order of the configured list.
            resourceIds.addAll(logicIdresIdMap.values());
            // The type id is taken from the first resource of the batch, which assumes every
            // resource in a group shares that type; an empty group would make list.get(0) throw
            // IndexOutOfBoundsException.
            oResList.addAll(ResourceInfoController.getInstance().getStResourceListFromResourceIdList(resourceIds,
                    list.get(0).getResTypeInfo().getResourceTypeId()));
            // This pass covers every resource gathered so far, not just the current batch, but
            // only entries still at 0 are filled in. Values set for earlier types therefore stay
            // unchanged.
            for (StResource eachRes : oResList) {
                if (0 == eachRes.getMainResTypeID()) {
                    eachRes.setMainResTypeID(list.get(0).getResTypeInfo().getResourceTypeId());
                }
            }
        }
        return oResList;
    }
    
    /**
     * 
     * Get the DQ UIO from the history query session
     * 
     * @param session
     *            The history query session
     */
    public static IDataQueryTemplateInfo getDqTempInfoFromSession(HistoryQuerySession session,IDataQuerySession res) {
        IDataQueryTemplateInfo info = new DataQueryTemplateInfo();
        IResourceConfig config = new ResourceConfig();
        // Each resource session contributes exactly one resource entry, converted by the private
        // getResourceInfo below.
        for (IDataQuerySession dqSess : session.getResourceSessionList()) {
            IResourceInfo resInfo = getResourceInfo(dqSess);
            config.addResource(resInfo);
        }
        info.setResourceConfig(config);
        CustomSettings customSettings = info.getCustomSettings();
        customSettings.setDisplayMode(ProfileSettings.getInstance().getDqResultMode());
        // Time range and template type are copied only when a reference session is passed; with
        // null, the custom settings keep whatever start, end and bucket they already held.
        if (null != res) {
            com.huawei.pms.historydata.model.DataQueryTemplateInfo dqTemplateInfo = res.getDqTemplateInfo();
            customSettings.setStartTime(dqTemplateInfo.getTimeRange().getStartTime());
            customSettings.setEndTime(dqTemplateInfo.getTimeRange().getEndTime());
            customSettings.setTimeBucket(dqTemplateInfo.getTimeRange().getTimeBucket());
            info.setTemplateType(dqTemplateInfo.getTempalteType());
        }
        // Indicators are built from the same session list as the resources, so both configurations
        // describe the same set of resources.
        info.setIndicatorConfig(getIndicatorConfig(session));
        return info;
    }

    
    /**
     * 
     * Return the indicator config info
     * 
     * @param session
     *            The history query session
     */
    public static IIndicatorConfig getIndicatorConfig(HistoryQuerySession session) {
        IIndicatorConfig config = new IndicatorConfig();
        for (IDataQuerySession res : session.getResourceSessionList()) {
            // for each generated resource session create a resource info
            // object
            com.huawei.pms.historydata.model.DataQueryTemplateInfo dqTemplateInfo = res.getDqTemplateInfo();
            DataQueryResourceInfo resourceInfo = dqTemplateInfo.getResourceInfo();
            // Unlike the private getResourceInfo, this key is built from the template's resource
            // info and reuses its ResTypeInfo object directly instead of copying it into a new
            // one.
            IResourceInfo l_ResType = new ResourceInfo();
            l_ResType.setLogicId(resourceInfo.getLogicId());
            l_ResType.setResourceIdentifier(resourceInfo.getResID());
            l_ResType.setResourceName(resourceInfo.getResName());
            l_ResType.setDeviceInfo(resourceInfo.getDeviceInfo());
            l_ResType.setMainTypeId(resourceInfo.getMainType());
            l_ResType.setResTypeInfo(resourceInfo.getResTypeInfo());
            GranularityModel granularity = dqTemplateInfo.getGranularity();
            // Template-level indicators take priority; the profile indicators are used only when
            // the template list is null or empty, never both.
            if (null != dqTemplateInfo.getTemplateSettingIndicators()
                    && dqTemplateInfo.getTemplateSettingIndicators().size() > 0) {
                for (TemplateIndicatorInfo l_TmplIndiInfo : dqTemplateInfo.getTemplateSettingIndicators()) {
                    IndicatorConditionInfo l_IndiInfo = new IndicatorConditionInfo();
                    l_IndiInfo.setIndicator(l_TmplIndiInfo.getIndicatorInfo());
                    l_IndiInfo.setSelected(l_TmplIndiInfo.getIndicatorInfo().getIsSelected());
                    config.addIndicatorInfo(l_ResType, granularity, l_IndiInfo);
                    
                    // With the MTN feature on, each indicator can yield up to three entries: the
                    // base one, a max variant and a min variant. Example: two indicators with both
                    // flags enabled give six entries for that resource and granularity.
                    if (PMSUtil.isMTNFeatureSupported()) {
                        // The profile flags are read again for every indicator, so they are taken
                        // from the ProfileSettings singleton at the moment each entry is built.
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMaxAggregation()) {
                            IndicatorConditionInfo maxIndicatorInfo = DataQueryUtil.addMaxMinIndicator(l_TmplIndiInfo, true); 
                            config.addIndicatorInfo(l_ResType, granularity, maxIndicatorInfo);
                        }

                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMinAggregation()) {
                            IndicatorConditionInfo minIndicatorInfo = DataQueryUtil.addMaxMinIndicator(l_TmplIndiInfo, false);
                            config.addIndicatorInfo(l_ResType, granularity, minIndicatorInfo);
                        }
                    }
                }
            } else if (null != dqTemplateInfo.getProfileSettingIndicators()
                    && dqTemplateInfo.getProfileSettingIndicators().size() > 0) {

                // Same expansion as the template branch, applied to the profile-level indicator
                // list.
                for (TemplateIndicatorInfo l_TmplIndiInfo : dqTemplateInfo.getProfileSettingIndicators()) {
                    IndicatorConditionInfo l_IndiInfo = new IndicatorConditionInfo();
                    l_IndiInfo.setIndicator(l_TmplIndiInfo.getIndicatorInfo());
                    l_IndiInfo.setSelected(l_TmplIndiInfo.getIndicatorInfo().getIsSelected());
                    config.addIndicatorInfo(l_ResType, granularity, l_IndiInfo);
                    if (PMSUtil.isMTNFeatureSupported()) {
                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMaxAggregation()) {
                            IndicatorConditionInfo maxIndicatorInfo = DataQueryUtil.addMaxMinIndicator(l_TmplIndiInfo, true); 
                            config.addIndicatorInfo(l_ResType, granularity, maxIndicatorInfo);
                        }

                        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                                .getShowMinAggregation()) {
                            IndicatorConditionInfo minIndicatorInfo = DataQueryUtil.addMaxMinIndicator(l_TmplIndiInfo, false);
                            config.addIndicatorInfo(l_ResType, granularity, minIndicatorInfo);
                        }
                    }
                }
            }
        }
        return config;
    }

    /**
     * Builds a resource entry from a session's own resource info. The ResTypeInfo is a fresh
     * object, so changes to it do not reach the session's copy.
     */
    private static IResourceInfo getResourceInfo(IDataQuerySession dqSess) {
        IResourceInfo resInfo = new ResourceInfo();
        DataQueryResourceInfo resourceInfo = dqSess.getResourceInfo();
        resInfo.setLogicId(resourceInfo.getLogicId());
        resInfo.setResourceIdentifier(resourceInfo.getResID());
        resInfo.setResourceName(resourceInfo.getResName());
        resInfo.setTdtName(resourceInfo.getTDTName());
        // The boolean RTP support flag is stored as an integer, 1 for supported and 0 otherwise.
        resInfo.setIsRTPSupport(resourceInfo.isRTPSupported() ? 1 : 0);
        resInfo.setMainTypeId(resourceInfo.getMainType());
        resInfo.setSubTypeId(resourceInfo.getSubType());
        ResTypeInfo dqResTypeInfo = resourceInfo.getResTypeInfo();

        ResTypeInfo resTypeInfo = new ResTypeInfo();
        // The main resource type id comes from the resource itself, while the type id, style and
        // name come from its nested ResTypeInfo.
        resTypeInfo.setMainResTypeID(resourceInfo.getMainResTypeID());
        resTypeInfo.setResourceTypeId(dqResTypeInfo.getResourceTypeId());
        resTypeInfo.setResStyle(dqResTypeInfo.getResStyle());
        resTypeInfo.setResourceTypeName(dqResTypeInfo.getResourceTypeName());
        // Extended attribute parameters come from the resource info, not from its ResTypeInfo.
        resTypeInfo.setExtAttrParamLst(resourceInfo.getExtAttrParamList());
        resInfo.setResTypeInfo(resTypeInfo);
        // The device carries only its id, taken from the resource's NE id; no other device fields
        // are filled.
        DeviceInfo devInfo = new DeviceInfo();
        devInfo.setDeviceID(resourceInfo.getNeID());
        resInfo.setDeviceInfo(devInfo);
        return resInfo;
    }

    
    /**
     * 
     * Get the time range in TimeBucketInfo format 
     * 
     * 
     */
    public static TimeBucketInfo getTimeRange(DataQueryTimeRage timeRange) {
        TimeBucketInfo source = new TimeBucketInfo();
        // The bucket id is stored in every case, so callers can tell a predefined period from a
        // custom one by checking for 0.
        source.setId(timeRange.getTimeBucket());
        // A non-zero bucket id selects a predefined period whose bounds DataQueryUtil computes
        // from the id. Zero selects a custom range, whose explicit start and end are copied
        // unchanged.
        if (0 != timeRange.getTimeBucket()) {
            source.setOStartTIme(DataQueryUtil.getStartTime(timeRange.getTimeBucket(), null));
            source.setOEndTime(DataQueryUtil.getEndTime(timeRange.getTimeBucket(), null));
        } else {
            source.setOStartTIme(timeRange.getStartTime());
            source.setOEndTime(timeRange.getEndTime());
        }
        return source;
    }


    
    /**
     * 
     * Get the resource info
     * 
     * @param dqSessionList
     *            The list of data query session
     */
    public static List<IResourceInfo> getResInfoList(List<IDataQuerySession> dqSessionList) {
        // A null session list yields an empty list rather than null; the capacity is sized to the
        // input so adding the converted entries does not trigger a resize.
        List<IResourceInfo> resInfoList = new ArrayList<IResourceInfo>(null != dqSessionList ? dqSessionList.size() : 0);
        if (null != dqSessionList) {
            for (IDataQuerySession dqSession : dqSessionList) {
                // The output keeps the input order, one resource entry per session.
                resInfoList.add(getResourceInfo(dqSession));
            }
        }
        return resInfoList;
    }

    /**
     * 
     * Converts the grouped data query sessions into grouped resource info lists
     * 
     * @param groupSessnMap
     *            The data query session map
     */
    public static Map<String, List<List<IResourceInfo>>> transferDq2ResInfoMap(
            Map<String, List<List<IDataQuerySession>>> groupSessnMap) {
        // A LinkedHashMap keeps the input map's key iteration order, so the grouped output lists
        // in the same order as the groups were supplied.
        Map<String, List<List<IResourceInfo>>> resInfoMap = new LinkedHashMap<String, List<List<IResourceInfo>>>();
        // A null input map yields an empty map. A null group list under a key would fail at
        // value.size(), whereas a null inner list becomes an empty list through getResInfoList.
        if (null != groupSessnMap) {
            String logicId;
            for (Map.Entry<String, List<List<IDataQuerySession>>> entry : groupSessnMap.entrySet()) {
                logicId = entry.getKey();
                List<List<IDataQuerySession>> value = entry.getValue();
                // The nesting is preserved one to one: each inner session list becomes one inner
                // resource list at the same position.
                List<List<IResourceInfo>> dqSessnList = new ArrayList<List<IResourceInfo>>(value.size());
                for (List<IDataQuerySession> dqSessn : value) {
                    List<IResourceInfo> resInfoList = getResInfoList(dqSessn);
                    dqSessnList.add(resInfoList);
                }
                resInfoMap.put(logicId, dqSessnList);
            }
        }
        return resInfoMap;
    }
}

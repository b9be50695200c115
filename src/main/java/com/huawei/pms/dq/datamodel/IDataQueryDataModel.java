package com.huawei.pms.dq.datamodel;

import com.huawei.pms.dataquery.bits.PerformanceData;
import com.huawei.pms.dq.view.graph.legend.BITSLegendInformation;
import com.huawei.pms.dq.view.graph.legend.ColorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface for DataQueryDataModel.
 */
public interface IDataQueryDataModel extends Serializable{

    /**
     * adds the queried Data along with resource name and indicator name to
     * DataQueryDataModel instance.
     *
     * @param settings TimeBucket selected by the User
     * @param resInfo
     * @param queryDataList .
     * @param nIndId .
     */
    void addQueryData(CustomSettings settings, IResourceInfo resInfo, List<PerfQueryData> queryDataList, String nIndId);

    /**
     * @param resInfo
     * @param settings
     * @return PerfQueryData .
     * @throws PerfException .
     */
    PerfQueryData getQueryData(IResourceInfo resInfo, CustomSettings settings) throws PerfException;

    /**
     * Checks whether queried data is exist for provided resource in the
     * DataQueryDataModel instance.
     *
     * @param resName .
     * @param nIndId .
     * @return true if present .
     */
    boolean isDataExistForResource(String resName, String nIndId);

    /**
     * Checks whether queried data is exist for provided resource in the
     * DataQueryDataModel instance.
     *
     * @param resName .
     * @return true if present .
     */
    boolean isDataExistForResource(String resName);

    /**
     * Clear all the data except last saved/searched query data in the
     * DataQueryDataModel instance.
     */
    public void clearDataModel();

    /**
     * Clear all the data in the DataQueryDataModel instance.
     */
    public void clearAllData();

    /**
     * @return the dataQueryTemplateInfo
     */
    public IDataQueryTemplateInfo getDataQueryTemplateInfo();

    /**
     * @param dataQueryTemplateInfo the dataQueryTemplateInfo to set
     */
    public void setDataQueryTemplateInfo(IDataQueryTemplateInfo dataQueryTemplateInfo);

    /**
     * @param resInfo
     * @param queryDataList
     */
    public void addQueryDataForAllTimeBkt(IResourceInfo resInfo, List<PerfQueryData> queryDataList);

    /**
     * Gets Performance Data.
     *
     * @param resInfo ResourceFilterObj List.
     * @param indInfo IndicatorInfo.
     */
    void getPerfData(List<IResourceInfo> resInfo, CustomSettings indInfo);

    /**
     * Returns PerformanceData List.
     *
     * @param perfResult
     * @param indConditionInfo
     * @param legendInfo
     * @return perfDataList .
     */
    List<PerformanceData> populateBITSPerfDataList(PerfQueryData perfResult,
            List<IndicatorConditionInfo> indConditionInfo, BITSLegendInformation legendInfo);

    /**
     * @return appliedColor
     */
    HashMap<String, ColorInfo> getAppliedColor();

    /**
     * @return m_indiMap
     */
    HashMap<String, ArrayList<IndicatorConditionInfo>> getIndicatorMap();

    /**
     * @param resInfo
     * @param indInfo
     * @return queryData
     * @throws PerfException
     */
    PerfQueryData getQueryNAData(IResourceInfo resInfo, CustomSettings indInfo) throws PerfException;

    /**
     * @return queryMap
     */
    Map<Integer, Map<String, PerfQueryData>> getQueryMap();
}

package com.huawei.pms.realtimeperformance.view.monitorpanel.table;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.List;
import java.util.Vector;

/**
 * This class responsible to create table panel for multiple resources.
 * <p>
 * It is to display both attributes and indicators in a tabular format for Multiple resources.
 */
public class MultipleResTablePanel extends RTPTablePanel {

    /**
     * Fixed serial version so serialized panels stay compatible while the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 5302632757279784941L;

    /**
     * Constructor.
     * 
     * @param oResource
     *            StResource
     * @param sessionInfo
     *            RTPSessionInfo
     * @param attributes
     *            RTPSessionAttributes
     */
    public MultipleResTablePanel(StResource oResource, RTPSessionInfo sessionInfo, RTPSessionAttributes attributes) {
        super(oResource, sessionInfo, attributes);
    }

    /**
     * An empty name keeps one resource's name out of titles and error prefixes in this shared
     * table.
     */
    @Override
    public String getResName() {
        // don't display any resource name here
        return "";
    }

    /**
     * Check the error codes and set the error message according to that.
     */
    @Override
    public void checkErrorValueOfResource() {
        // An error is set only when a session-level description exists. An error already shown is
        // never cleared here.
        String strValue = RTPUtil.getSessionResourcesErrDesc(m_oSessionInfo);

        if (null != strValue) {
            setErrorValueOfResource(strValue);
        }
    }

    /**
     * Initialize column data for table.
     */
    @Override
    protected void initCol() {
        Vector<Object> oColNames = new Vector<Object>(0);
        // Column 0 is always the collection time. Indicator columns follow.
        oColNames.add(0, PerfResourceMgr.getInstance().getResString("COLLECTION_TIME"));

        IndicatorResourceMapInfo oIndicatorInfo = null;
        List<IndicatorResourceMapInfo> indicatorResourceMapLst = RTPUtil.getIndicatorResourceMapLst(m_oSessionInfo);
      
        int iIndicatorCount = indicatorResourceMapLst.size();
        String strKey = null;
        int iStaticColCount = getStaticColCount();

       
        for (int i = 0; i < iIndicatorCount; i++) {
            oIndicatorInfo = indicatorResourceMapLst.get(i);
            strKey = oIndicatorInfo.getIndicatorKey();
            // The column header holds the IndicatorResourceMapInfo object itself, not a string.
            oColNames.add(oIndicatorInfo);
            /*
             * The column index of an indicator is its position offset by the static column count.
             */
            indicatorMap.put(strKey, (i + iStaticColCount));
        }
        m_arrColNames = oColNames;
    }

    /**
     * creates key using resource id and indi id
     * 
     * @param indiData
     *            ResourceIndicatorData
     * @param strIndiId
     *            String
     * @return key
     */
    protected String getKey(ResourceIndicatorData indiData, String strIndiId) {
        // The resource id and indicator id are joined with "_". For example, "R1" and "I5" give
        // "R1_I5", so values from different resources get separate keys.
        return indiData.getResourceId() + "_" + strIndiId;
    }

    /**
     * populates data for all the multiple selected resources in table
     */
    @Override
    protected void populateData() {        
      //Generate the data
        List<RTPSessionResource> oSessionResourceLst = m_oSessionInfo.getResourceList();
        // Data is loaded for every session resource, not only the one passed to the constructor.
        // Null perf data is passed to updateDataTable unchanged.
        for (RTPSessionResource oRTPSessionResource : oSessionResourceLst) {            
            ResourceIndicatorData oIndiData = m_oSessionInfo.getPerfDataForResource(oRTPSessionResource.getResourceInfo().getResID());
            updateDataTable(oIndiData, false);
        }
    }
}

/*
 * Supplies the shared machinery for line-graph query panels: copying query settings, starting an
 * RTP session through RTPManager for the current resource, showing an animated loading label, and
 * picking indicator values and min/max data out of the last query result. Most methods read state
 * that must be set first. oCurrResInfo from DataQueryBasePanel serves settings, title and resource
 * lookups; oPerfQuerydata serves value and min/max lookups; strTimeStamp serves the loading label.
 * The loading animation runs on a ThreadPool worker that loops while showProgress is true and
 * hands each label change to the Swing event thread.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.util.ChartTitleUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfMinMaxData;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.knowm.xchart.XYChart;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;

/**
 * This is abstract base class having basic methods implementation for 
 * creation and querying Line Graph data and drawing chart
 */
public abstract class DataQueryGraphBasePanel extends DataQueryBasePanel {

    private static final long serialVersionUID = 3550666456219520346L;
    /**
     * Two chart references are kept, the generic oChart and the XYChart chart; setToNull clears
     * only oChart.
     */
    protected Chart<? extends Styler, ? extends Series> oChart = null;
    
    protected XYChart chart=null;
    protected JLabel oLoadDataLabel = new JLabel();
    protected JLabel oDotLabel = new JLabel();
    /**
     * Result of the last query; updatePerfDataValue and getMinMaxData dereference it, so it must
     * be set before they run, and it is null after setToNull.
     */
    protected PerfQueryData oPerfQuerydata;
    protected boolean bIsChartAvailable = false;
    protected boolean hasData = false;
    /**
     * Empty until a subclass sets it; createLoadingDataLabel localizes it and shows it after the
     * chart title.
     */
    protected String strTimeStamp = "";

    /**
     * Written by stopLoadDataProgress on the calling thread and read by the progress worker;
     * volatile makes the write visible to the worker's loop. It starts true and nothing here sets
     * it back to true, so after stopLoadDataProgress(false) a later showLoadData call exits its
     * loop at once.
     */
    private volatile boolean showProgress = true;
    

    /**
     * @param oldSettings
     * Description: it receives the settings model and returns a copy of the
     *              same 
     * @return the copied settings
     */

    public CustomSettings copyCustomSettings(CustomSettings oldSettings) {
        // The copy takes over display mode, times, operation type, time bucket and the
        // resource-granularity map from oldSettings; the granularity for oCurrResInfo is rebuilt
        // as a new object instead of being shared.
        CustomSettings settings = new CustomSettings();
        settings.setDisplayMode(oldSettings.getDisplayMode());
        settings.setEndTime(oldSettings.getEndTime());
        settings.setOperationType(oldSettings.getOperationType());
        settings.setStartTime(oldSettings.getStartTime());
        settings.setTimeBucket(oldSettings.getTimeBucket());
        settings.setResGranMap(oldSettings.getResGranMap());
        GranularityModel granularity = oldSettings.getGranularity(oCurrResInfo);
        // If oldSettings has no granularity for the current resource, none is set on the copy.
        if( null != granularity )
        {
            GranularityModel granularityModel = new GranularityModel();
            // A GranularityModelExt source yields a GranularityModelExt copy carrying its extended
            // attributes and template-name flag, so the subtype survives; a plain model copies
            // only value, type and string form.
            if( granularity instanceof GranularityModelExt )
            {
                granularityModel = new GranularityModelExt();
               ( (GranularityModelExt)granularityModel).setExtAttrList( ( (GranularityModelExt)granularity).getExnAttributes() );
               ( (GranularityModelExt)granularityModel).setTempNameShow( ( (GranularityModelExt)granularity).isTempNameShow() );
            }
            granularityModel.setValue(granularity.getValue());
            granularityModel.setType(granularity.getType());
            granularityModel.setStrGran(granularity.getStrGran());
            settings.setGranularity(oCurrResInfo, granularityModel);
        }
        return settings;
    }

    /**
     * This method is for jumping to RTP from DataQuery Window 
     */
    protected void jumpToRTP() {

        try {
            PerfModule.getInstance().setbJumpToDataQueryFromGrading( false);

                        // The session is started for the current resource's type, with the
                        // resources that share its logic id as found by getSelectedResList.
                        int l_ResTypeID = oCurrResInfo.getResTypeInfo().getResourceTypeId();
            List<StResource> stResourceLst = getSelectedResList();

            // If this throws PerfException, the second flag reset is skipped, the exception is
            // traced and an error dialog is shown.
            RTPManager.getInstance().startRTPSession( l_ResTypeID, stResourceLst);
            PerfModule.getInstance().setbJumpToDataQueryFromGrading( false);
        } catch (PerfException e) {
            DebugTracer.trace( e);
            CommonUtility.showErrorMsgDlg( PerfResourceMgr.getInstance().
                    getResString( "RTP_JUMP_FAILED_FROM_DQ_WINDOW"), -1);
        }

    }

    /**
     * This method returns the resources matching the logic id of the current resource
     * 
     * @return list of resources
     * @throws PerfException
     */
    public List<StResource> getSelectedResList() throws PerfException {
        // The lookup uses a one-element list holding the current resource's logic id. Every
        // ResIdTypeIdInfo value in the returned map becomes a resource id, and those ids are
        // turned into StResource objects of the current resource type.
        List<ResIdTypeIdInfo> resourceIds = new ArrayList<ResIdTypeIdInfo>();
        List<Integer> iLogicIdList = new ArrayList<Integer>();
        int iLogicId = oCurrResInfo.getLogicId();
        iLogicIdList.add( iLogicId);
        Map<Integer, ResIdTypeIdInfo> logicIdresIdMap = ResourceInfoController.getInstance().
                getResLogicIdMapByLogicIdList( iLogicIdList);
        
        resourceIds.addAll(logicIdresIdMap.values());

        List<StResource> oResList = ResourceInfoController.getInstance().getStResourceListFromResourceIdList( 
                resourceIds, oCurrResInfo.getResTypeInfo().getResourceTypeId());

        return oResList;
    }

    /**
     * This method will display the progress with the resource so that user will
     * note that it is querying
     */

    public void showLoadData() {

                // Each 300 ms tick appends one dot, so the text starts at "..". When index passes
                // 10 the builder restarts from a single dot before the append, so the text falls
                // back to two dots and grows again. An exception from sleep is traced and the loop
                // keeps going; only showProgress becoming false ends it.
                Runnable progressBar =  new Runnable()
        {
             int maxIndex =  10;
             String dot =  ".";
             StringBuilder strDot =  new StringBuilder( dot);

        @Override
     public void run()
        {
                 int index =  0;
                 while ( showProgress)
                {
                     index++;
                     if ( index > maxIndex)
                    {
                         strDot =  new StringBuilder( dot);
                         index =  0;
                     }

                    updateDotString ( strDot.append( dot).toString());

                    try
                    {
                         Thread.sleep( 300);
                     } catch ( Exception e)
                    {
                         DebugTracer.trace( "Loading thread Interrupted");
                     }
                 }
             }
         } ;

        // The loop runs on a ThreadPool worker, not the calling thread, so showLoadData returns at
        // once.
        ThreadPool.getInstance().execute(  progressBar);

    }

    /**
     * This method creates the message along with resource name and time
     * stamp
     */
    protected void createLoadingDataLabel() {

        // The text is wrapped in <html> tags, which makes the JLabel render it as HTML: loading
        // message, a space, the chart title of oCurrResInfo, " - ", then the localized time stamp.
        StringBuilder strMsgBuilder = new StringBuilder();
        strMsgBuilder.append( "<html>").append(
                PerfResourceMgr.getInstance().getResString( "LOADING_DATA_LABEL")).append( ' ');

        String chartTitle = ChartTitleUtil.getChartTitle( oCurrResInfo);

        strMsgBuilder.append( chartTitle).append( " - ").append(DataQueryUtil2.getLocaleString( strTimeStamp)).append( "</html>");

        oLoadDataLabel.setText( strMsgBuilder.toString());
    }

    /**
     * this method is to change the updated value of the ellipse label
     * 
     * @param dot
     */
    private void updateDotString( final String dot) {

        // Swing components are meant to be changed only on the event dispatch thread, so the
        // worker queues each label update there with invokeLater instead of setting the text
        // itself.
        SwingUtilities.invokeLater(  new Runnable() {

            @Override
         public void run() {
                oDotLabel.setText( dot);
                oDotLabel.repaint();
            }
        });
    }

    /**
     * this method stops the loading data progress
     * 
     * @param isSuccess
     */
    public void stopLoadDataProgress( boolean isSuccess) {
        // Passing false ends the progress loop at its next check, within about 300 ms; passing
        // true leaves it running.
        this.showProgress = isSuccess;
    }

    /**
     * this method updates the List containing the values of the indicator
     * 
     * @param strPerfDataValue  values of the resource
     * @param perfIndicatorList  indicators whose values are to be picked
     */
    protected List<String> updatePerfDataValue( List<String> strPerfDataValue,
            List<IndicatorConditionInfo> perfIndicatorList) {

        // For each requested indicator, its position in the query's indicator list selects the
        // value at that same position in strPerfDataValue. A match needs equal indicators and,
        // when isMTNFeatureSupported is true, equal feature-supported flags. Example: query
        // indicators [A, B, C], values [1, 2, 3], request [C, X] gives [3, --].
        List<String> strValueList = new ArrayList<String>( 0);

        List<IndicatorConditionInfo> indicatorInfoList = oPerfQuerydata.getIndicatorList();
        int iPerfIndividalIndexDQResGrpMap = 0;

        // A null or empty query indicator list yields an empty result, whatever was requested.
        if( null != indicatorInfoList && 0 < indicatorInfoList.size() )
        {
            for ( IndicatorConditionInfo indicondInfo : perfIndicatorList) {

                iPerfIndividalIndexDQResGrpMap = -1;
                boolean isFound =  false;
                for ( IndicatorConditionInfo perfDQIndi : indicatorInfoList) {
                    iPerfIndividalIndexDQResGrpMap++;
                    if( false == indicondInfo.getIndicator().equals(perfDQIndi.getIndicator())  )
                        continue;
                    
                    if( false == PMSUtil.isMTNFeatureSupported() )
                    {
                        isFound =  true;
                        break;
                    }
                    
                    if(  indicondInfo.getIndicator().getIsFeatureSupported() == perfDQIndi.getIndicator().getIsFeatureSupported() )
                    {
                        isFound =  true;
                        break;
                    }
                }

                // A found position beyond the end of strPerfDataValue adds nothing, so the result
                // can be shorter than perfIndicatorList; an indicator that is not found adds "--".
                if ( isFound && -1 != iPerfIndividalIndexDQResGrpMap) {
                    if ( iPerfIndividalIndexDQResGrpMap < strPerfDataValue.size())
                    {
                        strValueList.add( strPerfDataValue.get( iPerfIndividalIndexDQResGrpMap));
                    }
                } else {
                    strValueList.add( "--");
                }
            }
        }

        return strValueList;
    }

    /**
     * this method returns whether chart data available or not
     */
    @Override
    public boolean isChartAvailable() {
        return bIsChartAvailable;
    }

    public PerfQueryData getPerfQueryData() {
        return oPerfQuerydata;
    }

    /**
     * this method gets min max value for a indicator
     * 
     * @param lPerfIndicatorInfo
     * @return  min max data
     */
    protected PerfMinMaxData getMinMaxData( PerfIndicatorInfo lPerfIndicatorInfo) {

        PerfMinMaxData perfMinMaxData = null;
        // The map key is the indicator group id and indicator id joined by a colon; for example
        // group 5 and indicator 12 give "5:12".
        StringBuffer strKey = new StringBuffer( "");

        strKey.append( lPerfIndicatorInfo.getIndiGrpId()).append( ":").append(
                lPerfIndicatorInfo.getIndiID());

        perfMinMaxData = oPerfQuerydata.getMinMaxListForAnIndicator().get( strKey.toString());

        return perfMinMaxData;

    }

    public String getTimeStamp() {
        return strTimeStamp;
    }

    @Override
    public void setToNull() {
        // Releases the base panel's data and this panel's chart, loading label and query data.
        // Afterwards getPerfQueryData returns null, and methods that read oLoadDataLabel or
        // oPerfQuerydata must not run.
        super.clear();
        oChart = null;
        oLoadDataLabel = null;
        oPerfQuerydata = null;
    }
}

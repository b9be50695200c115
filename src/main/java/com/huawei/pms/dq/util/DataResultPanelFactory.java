package com.huawei.pms.dq.util;

import com.huawei.pms.common.util.ChartTitleUtil;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultiResBITSGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultiResMultiYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultiResSimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DataResultPanelFactory {
    
    //Get Multi-Resource Line or Bar PerfView
    public static DataQueryBasePanel getMultiResLineorBarPanel (final int iDisplayMode, final IResourceInfo resInfo, final IDataQueryDataModel dataQueryDataModel,final boolean isCompareDialog,final boolean isGoToDialog){
        
        final boolean multipleYAxis = ProfileSettings.getInstance().isMultipleYAxis();
        
        // Each call rewrites the name on the caller's resource object in place, so a second call
        // on the same object runs the already converted title through getChartTitle again.
        resInfo.setResourceName(ChartTitleUtil.getChartTitle(resInfo.getResourceName()));
        final int curResTypeID = resInfo.getResTypeInfo().getResourceTypeId();
		DataQueryBasePanel oDataQueryGraphBasePanel = null;
		// The MTIE check comes first, so these types always get the BITS panel whatever the
		// multiple-Y-axis profile setting says.
		if(DataQueryBITSUtil.isMTIE_Kind(curResTypeID)) {
			oDataQueryGraphBasePanel = (new MultiResBITSGraphPanel (resInfo, dataQueryDataModel, isCompareDialog));
        } else if(multipleYAxis){
            oDataQueryGraphBasePanel = getMultiResMulipleYAxisLineorBarGraph(resInfo,dataQueryDataModel,isCompareDialog,isGoToDialog);
        }
        else{
			oDataQueryGraphBasePanel = getMultiResLineorBarGraph(resInfo, dataQueryDataModel, isCompareDialog, isGoToDialog);
        }
        return oDataQueryGraphBasePanel;
    }
     /**
  * This method will return chart panel with Multiple Y Axis graph.
  */
    private static DataQueryBasePanel getMultiResMulipleYAxisLineorBarGraph(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel,final boolean isCompareDialog,final boolean isGoToDialog) {
        
        final DataQueryBasePanel oDataQueryGraphBasePanel = new MultiResMultiYAxisGraphPanel(resInfo,dataQueryDataModel,isCompareDialog,isGoToDialog);
        return oDataQueryGraphBasePanel;
    }

	/**
	 * This method will return chart panel with single Y Axis graph for multiple resources.
	 */
	private static DataQueryBasePanel getMultiResLineorBarGraph(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel,
			final boolean isCompareDialog, final boolean isGoToDialog) {
		final DataQueryBasePanel oDataQueryGraphBasePanel = new MultiResSimpleGraphPanel(resInfo,dataQueryDataModel,isCompareDialog,isGoToDialog);
		return oDataQueryGraphBasePanel;
	}

    
    /**
     * This method will return chart panel with single Y Axis or Multiple Y Axis graph
     * depending on the selection from configure dialog
     * 
     * @param iDisplayMode INT 
     *        Stores the selected Display Mode
     * @param resInfo IResourceInfo
     *        Stores the resource information
     * @param dataQueryDataModel IDataQueryDataModel
     *        Stores the data model of data query
     * @param customSetting CustomSettings
     *        Stores the custom settings of data query
     * @return DataQueryBasePanel
     *         Returns the base panel
     */
    public static DataQueryBasePanel getLineorBarPanel(final int iDisplayMode, final IResourceInfo resInfo, final IDataQueryDataModel dataQueryDataModel,
            final CustomSettings customSetting,final boolean isCompareDialog,final boolean isGoToDialog){
        DebugTracer.trace(1,"DataResultFactory","getLineorBarPanel","Entry getLineorBarPanel");
        
        DataQueryBasePanel oDataQueryGraphBasePanel = null;
        
        final boolean multipleYAxis = ProfileSettings.getInstance().isMultipleYAxis();
        
        // Each call rewrites the name on the caller's resource object in place. In the per-bucket
        // path the same resource comes here once per bucket, so its name is converted repeatedly.
        resInfo.setResourceName(ChartTitleUtil.getChartTitle(resInfo.getResourceName()));
        // The MTIE check comes first, so these types always get the BITS panel whatever the
        // multiple-Y-axis profile setting says.
        if((DataQueryBITSUtil.isMTIE_Kind(resInfo.getResTypeInfo().getResourceTypeId()))) {
            oDataQueryGraphBasePanel = new DataQuerySimpleBITSPanel (resInfo, dataQueryDataModel, customSetting,isCompareDialog);
        }else if(multipleYAxis){
            oDataQueryGraphBasePanel = getMulipleYAxisLineorBarGraph(resInfo, dataQueryDataModel, customSetting,isCompareDialog,isGoToDialog);
        }
        else{
            oDataQueryGraphBasePanel = new DataQuerySimpleGraphPanel(resInfo, dataQueryDataModel, customSetting,isCompareDialog,isGoToDialog);
        }
        
        DebugTracer.trace(1,"DataResultFactory","getLineorBarPanel","Exit getLineorBarPanel");
        return oDataQueryGraphBasePanel;
    }

    /**
	 * This method will return chart panel with Multiple Y Axis graph.
	 */
    private static DataQueryBasePanel getMulipleYAxisLineorBarGraph(final IResourceInfo resInfo, final IDataQueryDataModel dataQueryDataModel,
			final CustomSettings customSetting,final boolean isCompareDialog,final boolean isGoToDialog) {
        
        final DataQueryBasePanel oDataQueryGraphBasePanel = new MultipleYAxisGraphPanel(resInfo,dataQueryDataModel,customSetting,isCompareDialog,isGoToDialog);
        return oDataQueryGraphBasePanel;
    }
    
   /**
    * This method will add the DataQueryGraph to the result panel 
    * @param resList
    * 			Stores the resources for which the DataQueryGraph will be shown 
    * @param dataQueryDataModel
    * 			Stores the data model for DataQueryGrpah
    * @param resTypeInfo
    * 			Stores the resource details of the resource
    * @param showFailureReason
    * 			Boolean variable to know whether failure reason has to be shown or not
    * @param isCompareDialog
    * 			Boolean variable to know whether dataquerygraph is opened in compare dialog or not
    * @param isGoToDialog
    * 			Boolean variable to know whether dataquerygraph is opened in go to dialog or not
    * @return
    * 			All the panels which has to be shown on Data Result Panel for the given resources
    * 
    */
    public static List<DataQueryBasePanel> getDataQueryGraph(final List<IResourceInfo> resList,final IDataQueryDataModel dataQueryDataModel,final ResTypeInfo resTypeInfo,final boolean showFailureReason,final boolean isCompareDialog,final boolean isGoToDialog,final boolean previousPage){
        DebugTracer.trace(1,"DataResultPanelFactory","getDataQueryGraph","Entry getDataQueryGraph");
        
        final List<DataQueryBasePanel> panelList = new ArrayList<DataQueryBasePanel>();
        
        // An empty list returns at once, before the template or the data model is touched.
        if(resList.isEmpty()){
            return panelList;
        }
        
        final IDataQueryTemplateInfo dataQueryTemplateInfo = dataQueryDataModel.getDataQueryTemplateInfo();
        
        final int iDisplayMode = dataQueryTemplateInfo.getCustomSettings().getDisplayMode();
        final int timeBkArr[] = {2,3,4,5};
    	final boolean bitsMTIEResType = DataQueryBITSUtil.isMTIE_Kind(resTypeInfo.getResourceTypeId());
        final boolean isBitsResType = DataQueryBITSUtil.isBITSResourceType(resTypeInfo.getResourceTypeId());
        // The count comes from the template's resource config, not from resList, and skips
        // resources of style 5 or 7.
        int totalResSize = getSimpleResourcesCount(dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo());
        
        int mResTypeID = -1;
        ResourceTypeInfo resourceTypeInfo = null;
        try{
        	mResTypeID = resTypeInfo.getResourceTypeId();
        	// If the lookup throws, resourceTypeInfo stays null and is passed to the table panel
        	// as is.
        	resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(mResTypeID);
        } catch (final PerfException aException) {
            DebugTracer.trace(aException);
        }
        
        /* A single simple resource is shown with one panel per time bucket */
        if ((totalResSize == 1) && !PerfGraphUtil.isRawDataEnabled()
                && ((0 == dataQueryTemplateInfo.getTemplateType()) || (dataQueryTemplateInfo.getCustomSettings().getTimeBucket() == 6))
                && (bitsMTIEResType == false)){
        	
	            // Only the first entry of resList is shown here, even if resList holds more.
	            final IResourceInfo iSingleResInfo = resList.get(0);
	            
	            // Leaving the template's bucket at 6 keeps the condition above true on later calls
	            // with a non-zero template type, so paging with previousPage stays in this branch.
	            dataQueryTemplateInfo.getCustomSettings().setTimeBucket(6);
	            
	            final List<PerfQueryData> perfDataList = new ArrayList<PerfQueryData>();
	            
	            // Data for all buckets is loaded once per logic id. Later pages reuse it and pass
	            // an empty list.
	            if (!dataQueryDataModel.isDataExistForResource(String.valueOf(iSingleResInfo.getLogicId()))) {
	                dataQueryDataModel.addQueryDataForAllTimeBkt(iSingleResInfo, perfDataList);
	            }
	            
	            // In display mode 2, one table covers the whole resList and no per-bucket panels
	            // are built.
	            if (iDisplayMode == 2){
	                DataQueryTablePanel oDataQueryTablePanel = null;
                    oDataQueryTablePanel = new DataQueryTablePanel(resList, dataQueryDataModel, showFailureReason,resourceTypeInfo);
	                panelList.add(oDataQueryTablePanel);
	            }
	            else {
	                // Hashtable rejects null values. That is why every panel put here must be
	                // non-null, which getLineorBarPanel ensures by always building one of three
	                // panels.
	                final Map<Integer , DataQueryBasePanel> map = new Hashtable<Integer , DataQueryBasePanel>();
	                
	                // The buckets are split in two pages: previousPage builds the panels for 2 and
	                // 3, otherwise for 4 and 5. Each call therefore returns exactly two panels.
	                if (previousPage) {
		                for (int i = 0; i < 2; i++){   // Start creating panels for the first two time buckets
	                        addPanels(dataQueryDataModel,map, iDisplayMode, iSingleResInfo, timeBkArr[i],isCompareDialog,isGoToDialog);
		                }
		                
		                for (int i = 0; i < 2; i++) {  // Add panels to panelList for the first two time buckets
		                    // The panel order follows timeBkArr, not the map's iteration order.
		                    panelList.add(map.get(Integer.valueOf(timeBkArr[i])));
		                }
	                }
	                else {
		                for (int i = 2; i < timeBkArr.length; i++){   // Start creating panels for the remaining time buckets
	                        addPanels(dataQueryDataModel,map, iDisplayMode, iSingleResInfo, timeBkArr[i],isCompareDialog,isGoToDialog);
		                }
		                
		                for (int i = 2; i < timeBkArr.length; i++) {  // Add panels to panelList for the remaining time buckets
		                    panelList.add(map.get(Integer.valueOf(timeBkArr[i])));
		                }
	                }
	            }
	            
	            // Reset time bucket to '6'
	            dataQueryTemplateInfo.getCustomSettings().setTimeBucket(6);
        }
        else{
	        if (iDisplayMode != 2){                
	            DataQueryBasePanel oDataQueryGraphBasePanel = null;
	            
	            // This writes granularity 5, type 0 into the template's shared settings. It
	            // outlasts this call and is used by every panel built below.
	            if(bitsMTIEResType) {
                    final GranularityModel aGranModel = new GranularityModel();

                    aGranModel.setValue(5);
	                aGranModel.setType(0);
	                    aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
	                    dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
	                            .setGranularity(aGranModel);
	            }
	            for (final IResourceInfo iResInfo : resList){
	                oDataQueryGraphBasePanel = getLineorBarPanel(iDisplayMode, iResInfo, dataQueryDataModel,dataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings(),isCompareDialog,isGoToDialog);
	                panelList.add(oDataQueryGraphBasePanel);
	                
	                // In display mode 1 with a BITS type, only the first resource gets a panel.
	                if(iDisplayMode == 1 && isBitsResType)
	                    break;
	            }
	        }else{
	            DataQueryTablePanel oDataQueryTablePanel = null;
                 final List<IResourceInfo> templist = new ArrayList<IResourceInfo>();
                
          		// One table is built per distinct resource, in order of first appearance. Repeats,
          		// judged by equals, are skipped.
          		for(final IResourceInfo iResInfo : resList) {
          			
          			final List<IResourceInfo> list = new ArrayList <IResourceInfo> ();
          			if(!templist.contains(iResInfo)) {
          				list.add(iResInfo);
          				templist.add(iResInfo);
          			}
          			else
          				continue;
          			
          			oDataQueryTablePanel = new DataQueryTablePanel(list, dataQueryDataModel, showFailureReason, false);
          			panelList.add(oDataQueryTablePanel);
          		}
	        }
        }
        
        DebugTracer.trace(1,"DataResultPanelFactory","getDataQueryGraph","Exit from getDataQueryGraph");
        return panelList;
        
    }
    
    /**
     * Counts the resources whose style is neither 5 nor 7.
     */
    private static int getSimpleResourcesCount(final List<IResourceInfo> allResourceInfo) {
        
        int simpleResourceCount = 0;
        
        for (final IResourceInfo resInfo : allResourceInfo) {
            final int resStyle = resInfo.getResTypeInfo().getResStyle();
            if (!((resStyle == 5) || (resStyle == 7))) {
                ++simpleResourceCount;
            }
            
        }
        
        return simpleResourceCount;
    }
    
    /** 
     * Check is the selected resource list contains single resource or not
     * @param dataQueryDataModel IDataQueryDataModel dataQueryDataModel
     * @param resTypeInfo ResTypeInfo
     * @return boolean
     */
    public static boolean isSingleSelection(final IDataQueryDataModel dataQueryDataModel,final ResTypeInfo resTypeInfo){
        
        final IDataQueryTemplateInfo dataQueryTemplateInfo = dataQueryDataModel.getDataQueryTemplateInfo(); 
        final boolean bitsMTIEResType = DataQueryBITSUtil.isMTIE_Kind(resTypeInfo.getResourceTypeId());
        // This counts every configured resource, including those of style 5 or 7. Because && binds
        // tighter than ||, a time bucket of 6 on its own makes the result true, whatever the count
        // or MTIE kind.
        final int totalResSize = dataQueryTemplateInfo.getResourceConfig().getAllResourceInfo().size() ;
        
        return (totalResSize == 1) 
                && (bitsMTIEResType == false) && (0 == dataQueryTemplateInfo.getTemplateType()
                || dataQueryTemplateInfo.getCustomSettings().getTimeBucket() == 6);
    }
    
    /**
     * Creates the panel for the given time bucket and stores it in the map under that time bucket.
     */
    	private static void addPanels(final IDataQueryDataModel dataQueryDataModel, final Map<Integer, DataQueryBasePanel> map,
    			final int iDisplayMode, final IResourceInfo iSingleResInfo, final int timeBktId, final boolean isCompareDialog, final boolean isGoToDialog) {
    	
    	DataQueryBasePanel oDataQueryGraphBasePanel = null;
        
    	// A fresh settings object per bucket keeps the template's own settings unchanged by the
    	// per-bucket panels.
    	final CustomSettings customSetting = new CustomSettings();
    	
        final TimeBucketInfo timeBkt = new TimeBucketInfo();
        timeBkt.setId(timeBktId);
        customSetting.setTimeBucket(timeBktId);
        // The default granularity and the start and end times all derive from the bucket id set
        // just above, so the id must be set first.
        final GranularityModel granularity = timeBkt.getDefaultGranularity(timeBkt);
        customSetting.setGranularity(granularity);
        CommonUtility.setStartAndEndTime(customSetting,timeBktId);
        
        oDataQueryGraphBasePanel = getLineorBarPanel(iDisplayMode, iSingleResInfo, dataQueryDataModel, customSetting,isCompareDialog,isGoToDialog);
        
        // A repeated bucket id replaces the earlier panel.
        map.put(Integer.valueOf(timeBktId), oDataQueryGraphBasePanel);
    }

}

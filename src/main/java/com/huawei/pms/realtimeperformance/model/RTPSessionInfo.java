package com.huawei.pms.realtimeperformance.model;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DisplayAttributes;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class holds the DataModel information.
 * <p>
 * A model class which holds the informations about the Session Info to display RTP Charts
 * </p>
 */

public class RTPSessionInfo {

	/**This instance attribute used to intialize the Date for the particular
	 * RTPSession started.
	 **/
	private Calendar oIntializeTime =  Calendar.getInstance();
	
	private DisplayAttributes oDisAttr= new DisplayAttributes();
	
	/** This Attribute acts as a place holder for this objects identification.
	 */
	private int isessionId;
	
	//Attribute to Hold the SessionAttributes.
	private RTPSessionAttributes osessionAttributes;
	
	private RTPMonitorPanel oMonitorPanel;
	
	
	private double dMax=-1;
	
	private boolean bIsReAlign = false;
	
	private RTPMonitorDetailsPanel oDetailsPanel = null;
	
	private int iRtpProfileSettingMode=0;
	
	public int getRtpProfileSettingMode() {
		return iRtpProfileSettingMode;
	}

	public void setRtpProfileSettingMode(int irtpProfileSettingMode) {
		this.iRtpProfileSettingMode = irtpProfileSettingMode;
	}
	
	private int dateTicket;
	// Map of String Name Value pair which holds the Resource Id as Key and Object as Indicator Data
	private Map<String, ResourceIndicatorData> oPerformanceDataMap;
    
	private Map<String, HashSet<Integer>> oDeSeleIndicators=new HashMap<String, HashSet<Integer>>();


    private boolean bIsSuspended;

     private List<RTPCollectorInfo> oCollectorList;
	/** Creates the session info for the given session id. */
	public RTPSessionInfo(int iSessionId){
	    this.isessionId=iSessionId;
	    dateTicket=25;
		oPerformanceDataMap = new HashMap<String, ResourceIndicatorData>(0);
		oCollectorList = new ArrayList<RTPCollectorInfo>(1);
		// Runs during construction, so every new session reads the user's display settings once.
		initDefaultDisplayMode();
	}
	
	/**
	 * This method is used to initialize the default display mode.
	 */
	private void initDefaultDisplayMode() {
		// Created up front so that a default instance is still read below when the lookup throws.
		DisplayDetails oDisplayDetails = new DisplayDetails();
		try {
		    oDisplayDetails = PerfCommonController.getInstance().getDisplayDetails(BasePerfModule.getUserId(), 1);
		} catch (PerfException e) {
			DebugTracer.trace(e);
			setRtpProfileSettingMode(0);
		}
		
		setRtpProfileSettingMode(oDisplayDetails.getIDataDisplayMode());		
	}
	
	
	public RTPSessionAttributes getSessionAttributes() {
		return osessionAttributes;
	}
	
	public void setSessionAttributes(RTPSessionAttributes oSessionAttributes) {
		this.osessionAttributes = oSessionAttributes;
	}
	

	
	/**
	 * Get the Peformance Data of the particular Resource identified by the supported Resource Id with indicators 
	 * @param strResId 
	 *            ResourceId to Identify the Resource whose performance data has to be obtained.
	 * @return 
	 *            ResourceIndicatorData object holding the indicator data obtained for the supported resource.
	 */
	public ResourceIndicatorData getPerfDataForResource(String strResId){
		// A null result means the id is absent, because setIndicatorDataForResource never stores
		// null values.
		if(oPerformanceDataMap.containsKey(strResId)){
			return oPerformanceDataMap.get(strResId);
		}
		return null;
	}
	
	/**
	 * Set the Performance Data of a Resource.
	 * 
	 * This Method is used in case of live data transmission. 
	 * You can update a specific Resource data by providing a ResourceIndicatorData object hold at
	 *             
	 * @param oData 
	 *            ResourceIndicatorData object holding the indicator data for a Resource.
	 * @param strResId 
	 *            ResourceId to Identify the Resource whose performance data has to be set.
	 */
	public void setIndicatorDataForResource(ResourceIndicatorData oData, String strResId){
		// A null id or null data is ignored; otherwise any existing data for the id is replaced.
		if(null==strResId || null == oData){
			return;
		}
		oPerformanceDataMap.put(strResId, oData);
	}
	
	
	/**
	 * Get the List Of PerfValue of a specific Indicator within a Resource.
	 * 
	 * @param strResourceId
	 *             Id of the Resource 
	 * @param indicatorId
	 *             Id of the Indicator.
	 * @param indicatorGroupId
	       *			Id of the IndicatorGroup.
	 * 
	 * @return List of PerfValue type objects for a particular Indicator in Resource.
	 */
	 public List<PerfValue> getPerfDataForResourceAndIndicator(String strResourceId,int indicatorId,int indicatorGroupId) {
		if (this.oPerformanceDataMap.containsKey(strResourceId))	 {
	    	ResourceIndicatorData oResIndiData = oPerformanceDataMap.get(strResourceId);
	    	if(null != oResIndiData){
	    		return oResIndiData.getPerfValuesForIndicator(indicatorId,
						indicatorGroupId);
	    	}
	    }
	    return null;
	}
	
	
	/**
	 * Use this Method to Clear the oPerformanceDataMap By News Resources Data.
	 */
	public void clearAllPerformanceData() {
		oPerformanceDataMap.clear();
		// Rebuilds empty data for every resource. This needs session attributes to be set, or
		// initPerfData throws a NullPointerException.
		initPerfData(null);
	}

    /**
     * Returns the List of Resource(s) selected for performance monitoring.
     * @return
     *      a valid List of {@link RTPSessionResource} objects.
     */
    public List<RTPSessionResource> getResourceList() {
        if(null != osessionAttributes) {
            return osessionAttributes.getResourceList();
        }
        // A fresh empty list is returned and not stored, so adding to it does not change the
        // session.
        return new ArrayList<RTPSessionResource>(0);
    }

    /**
     * Returns the total Resource count belonging to the current session.
     * @return
     *      an int representing the total Resource count.
     */
    public int getResourceCount() {
        if(null != osessionAttributes) {
            return osessionAttributes.getResourceCount();
        }
        return 0;
    }
	
	public List<StResource> getStResourceList() {
	    List<RTPSessionResource> oSessionResourceList = getResourceList();
	    List<StResource> oStResourceList = new ArrayList<StResource>(oSessionResourceList.size());
	    for(RTPSessionResource oSessionResource : oSessionResourceList) {
	        oStResourceList.add(oSessionResource.getResourceInfo());
	    }
	    return oStResourceList;
	}
	
	public RTPSessionResource getSessionResourceForId(String strResId) {
	    if(null != osessionAttributes) {
	        return osessionAttributes.getSessionResourceForId(strResId);
	    }
	    return null;
	}
	
	public int getSessionId(){
		return isessionId;
	}
	
	/**
	 * Synchronized so that concurrent callers share a single lazily created panel. Session
	 * attributes must be set before the first call.
	 */
	public synchronized RTPMonitorPanel getRTPPanel(){
	    if(null == oMonitorPanel) {
	        oMonitorPanel=new RTPMonitorPanel();
	        oMonitorPanel.initialize(this);
	        if( getSessionAttributes().isAutoDispatchLines())
	        	oMonitorPanel.disableNavigationOption(null);
	    }
		return oMonitorPanel;
	}	
	
	/**
	 * Clears Performance Data for the List Of Newly Added Resources. * 
	 * @param oModifiedResList
	 *             A List of {@link RTPSessionResource} objects that is added once the  RTP Session started.
	 */
	
	public void clearPerformanceDataForResources(List<RTPSessionResource> oModifiedResList) {
	    ResourceIndicatorData oIndicatorData = null;
		String strResId = null;
		String strIndicatorId = null;
		boolean bIndiExists=false;
		String strIndicatorIdKey=null;
		// Keys take the form indicatorId_groupId; for example, indicator 12 in group 3 gives
		// "12_3".
		for (RTPSessionResource oResource : oModifiedResList) {
		    strResId = oResource.getResourceInfo().getResID();
		    // The error code is reset even for resources that have no stored data yet.
		    oResource.setErrorCode(0);
		    oIndicatorData = this.oPerformanceDataMap.get(strResId);
		    if(null == oIndicatorData) {
		        continue;
		    }
		    List<String> oIndicatorIdList = oIndicatorData.getIndicatorIds();
		    for(int i=0; i < oIndicatorIdList.size(); i++) {
		    	strIndicatorId = oIndicatorIdList.get(i);
		    	bIndiExists=false;
		    	for(RTPIndicatorInfo oIndicatorInfo : oResource.getSelectedIndicators()) {
		    	 strIndicatorIdKey=oIndicatorInfo.getIndiID() + "_" + oIndicatorInfo.getIndicatorGroupId();
		        	/* Remove the indicator data that is removed from selection. */
		        	if (strIndicatorId.equals(strIndicatorIdKey)) {
		        		bIndiExists = true;
		        		break;
		            }
		        }
		    	// Data for indicators that are no longer selected is removed; data for indicators
		    	// that are still selected is kept.
		    	if(bIndiExists== false) {
		    		oIndicatorData.clearPerfData(strIndicatorId);
		    	}
		    }
		    for(RTPIndicatorInfo oIndicatorInfo : oResource.getSelectedIndicators()) {
		    	strIndicatorIdKey=oIndicatorInfo.getIndiID() + "_" + oIndicatorInfo.getIndicatorGroupId();
		        /*Initialize the indicator data for indicators that are newly selected.*/
		        if(null == oIndicatorData.getPerfValuesForIndicator(strIndicatorIdKey)) {
		            oIndicatorData.initPerfData(oIndicatorInfo.getIndiID(), oIndicatorInfo.getIndicatorGroupId());
		        }
            }
		    setIndicatorDataForResource(oIndicatorData, strResId);
		}
	}

	public boolean isSessionModifyable() {
	    if(null == osessionAttributes) {
	        return false;
	    }
	    // The session is modifiable when at least one resource has error code 0; an empty list
	    // gives false.
	    for(RTPSessionResource oResource : osessionAttributes.getResourceList()) {
	        if(0 == oResource.getErrorCode()) {
	            return true;
	        }
	    }
	    return false;
	}
	
	public void addCollectorInfo(RTPCollectorInfo oCollector) {
	    if(null == oCollector) {
	        return;
	    }
	    RTPCollectorInfo oExistingCollectorInfo = null;
	   // Relies on RTPCollectorInfo.equals. A matching collector is not added again; instead, its
	   // NE ids are merged into the existing entry.
	   int iIndex=oCollectorList.indexOf(oCollector);
	    if(0 > iIndex) {
	    	oCollectorList.add(oCollector);
	    }else{
	    	oExistingCollectorInfo = oCollectorList.get(iIndex);
	    	oExistingCollectorInfo.addNEIds(oCollector.getNEIds());
	    }
	}
	

	
	public List<RTPCollectorInfo> getCollectors() {
	    return oCollectorList;
	}
	
	public void initPerfData(List<RTPSessionResource> oList) {
	    ResourceIndicatorData oIndicatorData = null;
        String strResId = null;
        RTPSessionResource oResource = null;
       int iResIndiCount = 0;
       for(Iterator<RTPSessionResource> oItr=osessionAttributes.getResourceList().iterator();oItr.hasNext();){
        	oResource=oItr.next();
            // A null or empty list rebuilds data for all resources. Otherwise only the resource
            // whose id matches the first element is rebuilt, and the other elements are ignored.
            if(null != oList && !oList.isEmpty() && !oList.get(0).getResourceInfo().getResID().equals(oResource.getResourceInfo().getResID())) {
                continue;
            }
            strResId = oResource.getResourceInfo().getResID();
            iResIndiCount = osessionAttributes.getSessionResourceForId(strResId).getSelectedIndicators().size();
          // Existing data for the resource is replaced. The buffer size and modularity are taken
          // from the session attributes at the time of the call.
          oIndicatorData = new ResourceIndicatorData(strResId, osessionAttributes.getBufferSize(), 
                        osessionAttributes.getModularity(), iResIndiCount);
            oIndicatorData.setResTypeID(oResource.getResourceInfo().getResTypeID());
            for(RTPIndicatorInfo oIndicatorInfo : oResource.getSelectedIndicators()) {
                oIndicatorData.initPerfData(oIndicatorInfo.getIndiID(), oIndicatorInfo.getIndicatorGroupId());
            }
            setIndicatorDataForResource(oIndicatorData, strResId);
	    }
	}

	public Calendar getIntializeTime() {
		return oIntializeTime;
	}

	public void setIntializeTime(Calendar intializeTime) {
		this.oIntializeTime = intializeTime;
	}

	public DisplayAttributes getDisplayAttributes() {
		return oDisAttr;
	}

	public void setDisplayAttributes(DisplayAttributes disAttr) {
		this.oDisAttr = disAttr;
	}

	public boolean isSuspended() {
		return bIsSuspended;
	}

	public void setSuspended(boolean isSuspended) {
		this.bIsSuspended = isSuspended;
	}
	
	public double getyMax() {
		return dMax;
	}

	public void setyMax(double yMax) {
		this.dMax = yMax;
	}
	
    private boolean bDSTEnabledFlag;
    
    public boolean isDSTEnabledFlag() {
		return bDSTEnabledFlag;
	}

	public void setDSTEnabledFlag(boolean enabledFlag) {
		this.bDSTEnabledFlag = enabledFlag;
	}

	public RTPMonitorDetailsPanel getMainPanel(int resTypeId,boolean isCompare) {
		if(null == oDetailsPanel) {
			// isCompare is used only when the panel is first created.
			oDetailsPanel = new RTPMonitorDetailsPanel(this,isCompare,resTypeId);
        }
		// The stored panel is replaced by whatever getMainPanel returns, and the monitor panel is
		// created if it does not exist yet.
		oDetailsPanel = oDetailsPanel.getMainPanel(resTypeId,this,this.getRTPPanel());
		return oDetailsPanel;
	}
	
	public RTPMonitorDetailsPanel getDetailPanel() {
		return oDetailsPanel;
	}
	
	public boolean isReAlign() {
		return bIsReAlign;
	}

	public void setReAlign(boolean isReAlign) {
		bIsReAlign = isReAlign;
	}
	
	/**
	 * After this call most methods throw a NullPointerException, because the maps, lists and
	 * attributes are released.
	 */
	public void setToNull() {
		oIntializeTime =null;		
		if(null!=oDisAttr) {
		oDisAttr = null;
		}
		
		if(null!=oPerformanceDataMap) {
		oPerformanceDataMap.clear();
		oPerformanceDataMap = null;
		}
		
		if(null!=oCollectorList)
		{
		oCollectorList.clear();
		oCollectorList = null;
		}
		
	    if(null!= osessionAttributes) {
	    	osessionAttributes=null;
	    }
		
		setNull();
		
		if(null!=oDetailsPanel) {
		oDetailsPanel.removeAll();
		oDetailsPanel = null;
		}		
		
	}
	
	/**
	 * Synchronized on the same lock as getRTPPanel, so the monitor panel is never released while
	 * it is being created.
	 */
	private synchronized void setNull() {
		if(null!=oMonitorPanel) {
			oMonitorPanel.removeAll();
			oMonitorPanel = null;
		}
	}

	/**
	 * 
	 * @return Set of deselected indicator rows for the given resource id,
	 * or null if none were recorded.
	 */
	public HashSet<Integer> getDeSelectedIndicators(String resourceId) {
		// Null when no row has been recorded for the resource.
		return oDeSeleIndicators.get(resourceId);
	}

	/**
	 * Marks the given row as deselected for the resource when unchecked, otherwise removes it from the set.
	 * @param strResourceId the resource id
	 * @param iSelectedRow the indicator row
	 * @param isSelected whether the row is selected
	 */
	public void persistSelection(String strResourceId, int iSelectedRow, boolean isSelected) {
		// A resource seen for the first time gets a set, empty when its row is selected.
		HashSet<Integer> oDeselIndicators = oDeSeleIndicators.computeIfAbsent(strResourceId,
				k -> new HashSet<Integer>());
		if (!isSelected) {
			// Rows are boxed to Integer, so remove deletes that value from the set rather than
			// acting as an index.
			oDeselIndicators.add(iSelectedRow);
		} else {
			oDeselIndicators.remove(iSelectedRow);
		}
	}
	
	/**
	 * Clear the Deselection item List.
	 */
	public void clearIndicatorSelection() {
		// Clears recorded rows for all resources, not just one.
		oDeSeleIndicators.clear();
	}

	public int getDateTicket() {
		return dateTicket;
	}

	public void setDateTicket(int dateTicket) {
		this.dateTicket = dateTicket;
	}

}

package com.huawei.pms.historydata.controller;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpUtil;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.dq.view.query.GlobalInstanceQueryDialog;
import com.huawei.pms.historydata.IHistoryDataPlugin;
import com.huawei.pms.historydata.common.HistoryDataAdopter;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.saveall.HistoryDataSaveAllProgessDlg;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.IExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.view.SaveHistoryDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResIdTypeIdInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;
import com.swimap.mdi.WindowState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * HistoryDataManager.java
 * Which will maintains the session in the data query
 */
public final class HistoryDataManager extends IHistoryDataPlugin implements IPMSObjectDeallocator

{
    
    /**
     * Constant to hold PMS_MEMBER_RES_LIST_EMPTY
     */
    private static final int PMS_MEMBER_RES_LIST_EMPTY = 10;
	
	/**
     * Constant to hold PMS_RES_TYPE_GETTING_ERROR
     */
	private static final int PMS_RES_TYPE_GETTING_ERROR = 11;
	
	/**
	 * Constant to hold the 10 template history list
	 */
	private static final List<IDataQueryTemplateInfo> recentTemplateList = new LinkedList<IDataQueryTemplateInfo>();
	
	/**
	 * Member variable to hold the current instance of HistoryDataManager
	 */
	private static HistoryDataManager mInstance;
	
	/**
	 * List of the open history query sessions
	 */
	private final List<HistoryQuerySession> sessionList = new Vector<HistoryQuerySession>();
	
	/**
	 * the error type
	 */
	private int errorType;
	
	/**
	 * the stRes instance
	 */
	private Map<Integer, StResource> hmStRes = null;
	
	/**
	 * number to be excute lock action
	 */
	private int needToLockNumber;
	
	/**
	 * Resource key of the no instance found message
	 */
	private static final String PMS_NO_INSTANCE_FOUND = "PMS_NO_INSTANCE_FOUND";
	
	
	/**
	 * Private, so getInstance is the only way to get the shared manager.
	 */
	private HistoryDataManager()
	{

	}
	
	/**
	 * Constructor to be used for call back from History Data Delayed Progress Dlg
	 * @param displaySettingPanel - Resource History  display setting panel
	 * @param displaySettings - Resource History display settings
	 * @param iResTypeId - Resource Type Id
	 * @param sVTable - SlipView Table
	 * @param dialog - Data Save Dialog
	 * @param releaseLockInfo - LockOperationInfo instance for Fusion Profile
	 */
	public  HistoryDataManager(ISaveHistoryDisplaySettingPanel displaySettingPanel,
			ISaveHistoryDispalySettings displaySettings, int iResTypeId, BasicTable sVTable,
			SaveHistoryDialog dialog, LockOperationInfo releaseLockInfo) 
	{
		// This constructor only opens the save-all progress dialog. It does not set mInstance and
		// leaves every field at its default.
		new HistoryDataSaveAllProgessDlg(displaySettingPanel, displaySettings, iResTypeId, sVTable, dialog, releaseLockInfo);
	}
	

	/**
	 * Method for implemented Singleton 
	 * @return HistoryDataManager
	 */
	public synchronized static HistoryDataManager getInstance()
	{
		// Created lazily under the class lock. The instance is registered with the destructor
		// once, at creation.
		if (null == mInstance)
		{
			mInstance = new HistoryDataManager();
			PMSObjectDestructor.getInstance().addObjectToDestructor(mInstance);
		}

		return mInstance;

	}

	/**
	 * Method for setting singleton object to null
	 *
	 */
	private synchronized static void setNull()
	{
		mInstance = null;
	}
	
	/**
     * Removes the template from the history list, while delete the template and update the template
     * @param l_listTemplateKey
     */
    public synchronized static void removeTemplateFromRecentList(List<TemplateKey> l_listTemplateKey)
    {
        // Removal relies on equals between the stored template infos and the given keys.
        recentTemplateList.removeAll(l_listTemplateKey);
    }

	
	/**
	 * Method to update the recently used template list after the change in existing template 
	 * @param l_ltemplateInfo the existing template
	 * Method name: updateTemplateChangeToRecentList
	 * 
	 */
	public synchronized static void updateTemplateChangeToRecentList(
			IDataQueryTemplateInfo l_ltemplateInfo) 
	{
		// A null template or id -1 leaves the list unchanged.
		int templateId = -1;
		int index = -1;
		IDataQueryTemplateInfo tempInfo;
		if (null != l_ltemplateInfo) {
			templateId = l_ltemplateInfo.getTemplateId();
		}

		if (templateId == -1) {
			return;
		}
		if (!recentTemplateList.isEmpty()) {

			Iterator<IDataQueryTemplateInfo> itr = recentTemplateList
					.iterator();
			while (itr.hasNext()) {
				tempInfo = itr.next();
				if (tempInfo.getTemplateId() == templateId) {
					index = recentTemplateList.indexOf(tempInfo);
					break;
				}
			}

			// The changed template replaces the old entry at the same position. A template not
			// already in the list is not added.
			if (index != -1) {
				recentTemplateList.remove(index);
				if (l_ltemplateInfo != null) {
					recentTemplateList.add(index, l_ltemplateInfo);
				}
			}

		}

	}
	/**
	 * Method to add the recently used template to the list 
	 * 
	 * @param dataQueryTemplateInfo
	 *            the template to add in recent list
	 */
	public synchronized static void addTemplateToRecentList(
			IDataQueryTemplateInfo dataQueryTemplateInfo) {
		/**
		 * 10 is the maximum size of the history list
		 */
		if (recentTemplateList.size() >= 10 && !recentTemplateList.contains(dataQueryTemplateInfo)) {
			// Capacity is 10, with the newest entry at index 0. When the list is full, the last
			// (oldest) entry is dropped before the new one goes in.
			recentTemplateList.remove(recentTemplateList.size() - 1);
		}

		// A template already in the list is moved to the front instead of being added twice.
		if (recentTemplateList.contains(dataQueryTemplateInfo)) {
			recentTemplateList.remove(dataQueryTemplateInfo);

		}

		recentTemplateList.add(0, dataQueryTemplateInfo);
	}	

	/**
	 * Method to delete templates from the recently used template list
	 * @param ldataQueryTemplateInfo
	 */
	public synchronized static void deleteTemplateFromRecentList(List<IDataQueryTemplateInfo> ldataQueryTemplateInfo)
	{
	for (IDataQueryTemplateInfo iDataQueryTemplateInfo : ldataQueryTemplateInfo) {
		recentTemplateList.remove(iDataQueryTemplateInfo);
	   }
	}

	/**
	 * Method to clear the list
	 */
	private synchronized static void clearRecentTemplateList()
	{
		if(null != recentTemplateList)
		{
			recentTemplateList.clear();
		}
	}
	
	/**
	 * Method to get the recent templatelist
	 * @return recentTemplateList the template list
	 */
	public synchronized static List<IDataQueryTemplateInfo> getRecenttemplatelist() 
	{
		// A failed or empty server template list leaves the recent list unpruned.
		List<TemplateKey> templateList = null;
		try
		{
			 templateList = PerfDataQueryControllerImpl.getInstance().getDataQueryTemplateList();
		}
		catch (PerfException e) 
		{
			DebugTracer.trace(e);
		}	
		
		 if(null != templateList && !templateList.isEmpty())
		 {
			 IDataQueryTemplateInfo iDataQueryTemplateInfo=null;
			 List<IDataQueryTemplateInfo> tmpTemplateList=new ArrayList<IDataQueryTemplateInfo>();
			 // Iterating over a copy lets entries be removed from the live list without a
			 // ConcurrentModificationException.
			 tmpTemplateList.addAll(recentTemplateList);
			 Iterator<IDataQueryTemplateInfo> iterator = tmpTemplateList.iterator();
			 while(iterator.hasNext())
			 {
				 iDataQueryTemplateInfo=iterator.next();
				 if( null != iDataQueryTemplateInfo )
				 {
					 if(!isExists(templateList , iDataQueryTemplateInfo.getTemplateId()))
					 {
						 recentTemplateList.remove(iDataQueryTemplateInfo);
					 }
				 }
			 }
	      }	
	    // The live static list is returned, not a copy.
	    return recentTemplateList;
	}

	/**
	 * Method to holds whether the template exists or not
	 * @param templateList
	 * @param iTemplateId
	 * @return
	 */
	private static boolean isExists(List<TemplateKey> templateList, int iTemplateId) 
	{
		if (null != templateList) 
		{
			for (TemplateKey tempKey : templateList) 
			{
				if (tempKey.getTemplateId() == iTemplateId) 
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Method to set all the values to NULL
	 */
	public void setToNULL()
	{
		// Clearing mInstance first makes the next getInstance create a new manager. This instance
		// only empties its own collections.
		setNull();
		
		if(null != sessionList)
		{
		sessionList.clear();	
		}
		
		if(null != hmStRes)
		{
			hmStRes.clear();
		}	
	}
	
	
	/**
	 * -Method invoked from other components to start the new data query
	 * -Method will get the resource model from the template id selected by user
	 * -Method called after template selection
	 * -Object tempalteInfo is used to avoid dependency
	 * @param tempalteInfo, this object really hold the IDataQueryTempalateInfo object.
	 */
        public void startDatQuerySession(Object tempalteInfo)
        {
        	// The parameter is typed Object. Anything other than an IDataQueryTemplateInfo is
        	// traced and ignored.
        	if(!(tempalteInfo instanceof IDataQueryTemplateInfo))
        	{
        		DebugTracer.trace("tempalteInfo instanceof IDataQueryTemplateInfo fail");
        		return ;
        	}
            IDataQueryTemplateInfo dataQueryTemplateInfo = (IDataQueryTemplateInfo)tempalteInfo;
            HistoryQuerySession session = null;
            
            try
            {
                // A null result means an error dialog has already been shown.
                List<DataQueryResourceInfo> listofRes = getValidResources(HistoryDataAdopter.getResourceInfo(dataQueryTemplateInfo.getResourceConfig()));
                
                if(listofRes == null)
                {
                	DebugTracer.trace("HistoryDataManager startDatQuerySession:listofRes is null");
                	return;
                }
                
                // The session is registered before its frame is built, so removeSession in the
                // catch can find and release it.
                session = new HistoryDataController().createDataSession(dataQueryTemplateInfo, listofRes);
                
                //Register IResourceSession into List
                sessionList.add(session);
                
                //Launch Data Query Dialog
                HistoryDataBaseFrame frame = new HistoryDataBaseFrame(session, 0, false);
                // Unlike the node-based start, this frame is opened with lock number 0.
                frame.setController(HistoryDataManager.getInstance());
                PMSFrameworkUtil.getWindowManager().registerWindowEX(frame);
                frame.toFront();
                frame.setWindowState(WindowState.MAX_STATE);
                
              //Add the dailog Handle to session, for refering when delete action is perform
                session.setFrame(frame);
        
                //send a notification, that session count is increased
                AutoRefreshController.getInstance().notifySessionChange();
            }
            catch (PerfException e)
            {
            	DebugTracer.trace(e);
            	// session is still null if creation failed, and removeSession then does nothing.
            	removeSession(session);
            	PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),e.getMessage());
                
            }
            
        }


	/**
	 * -This method is invoked from other components to start the new data query with selected Nodes
	 * -Method will get the resource model from the nodes selected by user
	 * -Always new session must be defined and it will not reused
	 * @param dataQueryReq - Request from other components with list of resources
	 * @return boolean, true for success and false for failure
	 */
	public boolean startDatQuerySession(JumpToDataQueryReq dataQueryReq) {
		List<DataQueryResourceInfo> listofRes = null;
        try
        {
        	// Server status is checked first. Any PerfException shows the error with its code and
        	// returns false.
        	PerfHandShakeManager.getInstance().verifyServerStatus();
        	if (PerfDataQueryJumpListener.getInstance().isNELevel()) 
        	{ 
            	// On the NE level, a null resource list leaves listofRes null and the method
            	// returns false.
            	if(null != dataQueryReq.getResourceList())
            	{
            	   ArrayList<StResource> oStResourceList = dataQueryReq.getResourceList();
                   PerfCommonController.getInstance().updateResTypeNTDTName(oStResourceList);
                   listofRes = getNEGlobalResource(oStResourceList);
            	}	
            } 
        	else
            {
                listofRes = validateRequest( dataQueryReq );
            }	
        }
        catch (PerfException e1)
		{
			CommonUtility.showErrorMsgDlg(e1.getMessage(),e1.getErrorCode());
			DebugTracer.trace(e1);
			return false;
		}
        // false when there are no resources; otherwise the result of isBoolean.
        if ( null != listofRes && !listofRes.isEmpty())
        {
	       return isBoolean(listofRes);
        }
        else
        {
           return false;
        }	
	}


	private boolean isBoolean(List<DataQueryResourceInfo> listofRes) {
    	// At most getMaxAlowedDqFrames history sessions may be open at once.
    	if (sessionList.size() >= HistoryDataCommonUtil.getMaxAlowedDqFrames())
    	{
    		CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NEWDQ.MAX_DQ_REACHED"),-1);
    		return true;
    	}
 
    	HistoryQuerySession session = null;
    	
        try
        {
             // The frame below is opened with needToLockNumber as last set by the navigation
             // window.
             session = new HistoryDataController().createHistoryDataSession(listofRes, false);
            
            //Register IResourceSession into List
            sessionList.add(session);
            
          //Launch Data Query Dialog
            HistoryDataBaseFrame frame = new HistoryDataBaseFrame(session, needToLockNumber, false);
            frame.setController(HistoryDataManager.getInstance());
            PMSFrameworkUtil.getWindowManager().registerWindowEX(frame);
            frame.toFront();
            frame.setWindowState(WindowState.MAX_STATE);
              
            //Add the dailog Handle to session, for refering when delete action is perform
            session.setFrame(frame);
    
            //send a notification, that session count is increased
            AutoRefreshController.getInstance().notifySessionChange();
        }
        catch (PerfException e)
        {
        	DebugTracer.trace(e);
        	removeSession(session);
        	
            // A no-instance failure is reported as information, and after an E2E jump monitor
            // configuration is opened first. Other failures show an error.
            String message = PerfResourceMgr.getInstance().getResString(PMS_NO_INSTANCE_FOUND);
            if(e.getMessage().equals(message))
            {
            	if(PerfModule.getInstance().isJumpFromE2E())
            	{
            	PerfMenuItemHandler perfMenuItemHandler = PerfMenuItemHandler.getInstance();
            	perfMenuItemHandler.monitorConfiguration();
            	}
            	CommonUtility.showInformationDlg(message);
            }
            else
            {
            	PerfCommonUtil.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),e.getMessage());  
            }
        }
		return true;
	}


    
    /**
     * The methos will return the list of resouces selected in OSS or specified NE
     * @param resourceList
     * @return listofRes
     * @throws PerfException
     */
    public List<DataQueryResourceInfo> getNEGlobalResource(List<StResource> resourceList) throws PerfException
    {
        List<DataQueryResourceInfo> listofRes = new ArrayList<DataQueryResourceInfo>();
        
        if(null != resourceList && !resourceList.isEmpty())
        {
        	ResourceTypeInfo resourceTypeInfo = null;
        	int resTypeID = -1; 
        	try 
        	{
        		// The resource type of the first resource is used for all of them. A failed lookup
        		// returns the empty list.
        		resTypeID = getResTypeIdByStResource(resourceList.get(0));
        		resourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
        		
			} catch (PerfException e) 
			{
				DebugTracer.trace(e);
				return listofRes;
			}
    		List<IResourceInfo> allResourceInfo = createGlobalInstanceDataModel(resourceList, resourceTypeInfo);
    		GlobalInstanceQueryDialog dialog = new GlobalInstanceQueryDialog(allResourceInfo);
            dialog.loadResourcesInListPanel();
    		// The dialog result is read as soon as setVisible returns.
    		dialog.setVisible(true);
    		
    		if(dialog.isOkClicked())
        	{
    			// true means the logic-id lookup failed, and the still-empty list is returned.
    			if(buildListOfRes(listofRes, resourceTypeInfo, dialog))
    				return listofRes;
    			List<DataQueryResourceInfo> listRestoQuery = new ArrayList<DataQueryResourceInfo>();
    			// Each selected resource is expanded into one entry per granularity.
    			setGranularityBasedonLogicId (listofRes, listRestoQuery );
    			return listRestoQuery;
           	}
    		else
    		{
    			// On cancel, the dialog and the position map are released and an empty list is
    			// returned.
    			dialog.setToNull();
    			hmStRes.clear();
    		}
        }
        else
        {
           DebugTracer.trace("getNEGlobalResource  the  resourceList is null" );
        }	
        
        return listofRes;
    }

    /**
     * build the list of resource 
     * @param listofRes the list of resource
     * @param resourceTypeInfo 
     * @param dialog the mian dialog of the global instance
     * @return if the resource list is empty return true and else return false
     */
	private boolean buildListOfRes(List<DataQueryResourceInfo> listofRes,
			ResourceTypeInfo resourceTypeInfo, GlobalInstanceQueryDialog dialog) 
	{
	
		StResource res ;
		StringBuffer oBuff;
		List<IResourceInfo> allResourceInfo = dialog.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo();
    	Map<String,Integer> mapResLogicId = null ; 
    	try 
    	{
    		// Only resources the dialog still lists are mapped back, through their position logic
    		// id, to the original StResource.
    		List<StResource> resList = new ArrayList<StResource>();
    		for(IResourceInfo resInfo : allResourceInfo )
        	{
        		res = hmStRes.get(resInfo.getLogicId());
        		if(null != res)
        			resList.add(res);
        	}
    		mapResLogicId = PerfCommonController.getInstance().getResLogicIdMapByResList(resList,-1);
		} 
    	catch (PerfException e) 
		{
			DebugTracer.trace(e);
          	return true;
		}
    	
    	 
		for(IResourceInfo resInfo : allResourceInfo )
    	{
    		res = hmStRes.get(resInfo.getLogicId());
    		if(null != res)
    		{
    			oBuff = new StringBuffer();
    			oBuff.append(res.getResID()).append(res.getMainType()).append(res.getSubType());

    		DataQueryResourceInfo dqRes = new DataQueryResourceInfo(res);
    		// The dialog used positions as logic ids. The server logic id replaces them here.
    		dqRes.setLogicId(mapResLogicId.get(oBuff.toString()));
    		ResTypeInfo resTypeInfo = new ResTypeInfo();
    		resTypeInfo.setResourceTypeId(resourceTypeInfo.getResTypeID());
    		dqRes.setResTypeID(resourceTypeInfo.getResTypeID());
			resTypeInfo.setResStyle(resourceTypeInfo.getResStyleType());
			resTypeInfo.setResourceTypeName(resourceTypeInfo.getResTypeName());
			dqRes.setIsRTPSupported(resourceTypeInfo.getIsRTPSupport());
			dqRes.setResTypeInfo(resTypeInfo);
    		dqRes.setResMember(new ArrayList<DataQueryResourceInfo>());
    		listofRes.add(dqRes);
    		}	
    	}
		// hmStRes is only valid for one dialog and is emptied once the result is built.
		dialog.setToNull();
		hmStRes.clear();
		
		return false;
	}
    
    /**
     * Builds the resource model for the global instance dialog;
     * the position in the list is used as logic id and as key of hmStRes
     * @param resList the resources
     * @param resourceTypeInfo the resource type of all resources
     * @return all resource infos of the model
     */
    public List<IResourceInfo> createGlobalInstanceDataModel(List<StResource> resList, ResourceTypeInfo resourceTypeInfo)
    {
        ResourceInfo resInfo = null;
        ResourceConfig config = new ResourceConfig();
        int i = 0;
        // Each call replaces the position map. The logic id of a resource is its position, e.g.
        // the third resource gets 2.
        hmStRes = new HashMap<Integer, StResource>();
        for(StResource stRes : resList)
        {
        	resInfo = new ResourceInfo();
        	hmStRes.put(i, stRes);
        	resInfo.setLogicId(i++);
        	resInfo.setResourceIdentifier(stRes.getResID());
            resInfo.setResourceName(stRes.getResName());
            resInfo.setTdtName(stRes.getTDTName());
            resInfo.setMainTypeId(stRes.getMainType());
            resInfo.setSubTypeId(stRes.getSubType());
            ResTypeInfo resTypeInfo = new ResTypeInfo();
            // -1 as main resource type id marks that there is no parent type.
            resTypeInfo.setMainResTypeID(-1);
            resTypeInfo.setResourceTypeId(resourceTypeInfo.getResTypeID());
            resTypeInfo.setResourceTypeName(resourceTypeInfo.getResTypeName());
            resInfo.setResTypeInfo(resTypeInfo);
            
            DeviceInfo devInfo = new DeviceInfo();
            devInfo.setDeviceID(stRes.getNeID());
            resInfo.setDeviceInfo(devInfo);
            ((IResourceConfig) config).addResource(resInfo);
        }
        return ((IResourceConfig) config).getAllResourceInfo();
    }
    
	
	/**
	 * Method used to get Historysession by existSession
	 * @param existSession
	 * @return
	 */
	public HistoryQuerySession getHistorySessionByResourceSession(IDataQuerySession existSession)
	{
		for(HistoryQuerySession hisQuerySession : sessionList)
		{
			if(hisQuerySession.getResourceSessionList().contains(existSession))
				return hisQuerySession;
		}
		return null;
	}
	
	/**
	 * getHistorySessionListByResourceSession
	 * @param existSession
	 * @return
	 */
	private List<HistoryQuerySession> getHistorySessionListByResourceSession(IDataQuerySession existSession)
	{
	    List<HistoryQuerySession> listofResDqSessions = new ArrayList<HistoryQuerySession>();
		for(HistoryQuerySession hisQuerySession : sessionList)
		{
			if(hisQuerySession.getResourceSessionList().contains(existSession))
			    listofResDqSessions.add(hisQuerySession);
		}
		return listofResDqSessions;
	}
	
	/**
     * Method to validate whether Selected resource is supported by PMSServer
     * @param dataQueryReq
     * @return
	 * @throws PerfException 
     */
    private List<DataQueryResourceInfo> validateRequest(JumpToDataQueryReq dataQueryReq) throws PerfException
    {
        //Verify the request resource type
    	List<DataQueryResourceInfo> resourceConfig = null;
    	// With no resources an error dialog is shown and null is returned.
    	if (null == dataQueryReq.getResourceList() || dataQueryReq.getResourceList().isEmpty())
    	{
          
        	DebugTracer.trace(new PerfException("NoResourceFound"));
        	CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),-1);
    	}	
    	else
    	{
    		resourceConfig = getDataQueryResourceInfoList(dataQueryReq.getResourceList());
    	}
        return resourceConfig;
    }
	/**
	 * Method to check if the selected resource is valid or not
	 * @param stResList, selection from resource tree
	 * @return list of valid resources
	 * @throws PerfException 
	 */
	private List<DataQueryResourceInfo>  getValidResources(List<StResource> stResList) throws PerfException
	{
		List<DataQueryResourceInfo> resourceConfig = null;
		
    	// With no resources an error dialog is shown and null is returned.
    	if(null != stResList && !stResList.isEmpty())
    	{
    		resourceConfig = getDataQueryResourceInfoList(stResList);
    	}
    	else
    	{
    		DebugTracer.trace(new PerfException("NoResourceFound"));
        	CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),-1);
    	}
    	return resourceConfig;	
	}

	/**
	 * Method to return the list of resource information
	 * @param stResList
	 * @return
	 * @throws PerfException 
	 */
	public List<DataQueryResourceInfo> getDataQueryResourceInfoList(List<StResource> stResList) throws PerfException
	{
	    DebugTracer.trace(1, getClass().getName(),
	            "getDataQueryResourceInfoList", "Entry " + new Date(System.currentTimeMillis()));
		// Fills in type id and TDT name on the given StResources before they are converted.
		PerfCommonController.getInstance().updateResTypeNTDTName(stResList);
		//get the first arg to StResource instance
		List<DataQueryResourceInfo> resConfig = getDataQueryResourceFronStResource(stResList);
		
		if( resConfig.isEmpty() )
		{
			showErrorDialog();
			return null;
		}
		
		List<DataQueryResourceInfo> existingRes = new ArrayList<DataQueryResourceInfo>();
		Iterator<DataQueryResourceInfo> it = resConfig.iterator();
		DataQueryResourceInfo str;
		while(it.hasNext())
		{
			str = it.next();
			// Existence on the server is checked only when the query was started from outside.
			// Otherwise every converted resource is kept.
			if(PerfModule.getInstance().isJumpToDataQueryFromOuside())
			{
				if(PerfCommonController.getInstance().isInstanceExist(str.getResID(),str.getResTypeID()))
				{
					existingRes.add(str);
				}
			}
			else
			{
				existingRes.add(str);
			}
    	}
		
		// null from the helper or from bulidData means a dialog has already been shown.
		resConfig= getDataQueryResourceInfos(resConfig, existingRes);
		if(null == resConfig)
			return null;
		if(bulidData(resConfig))
			return null;
		
		DebugTracer.trace(1, getClass().getName(),
                "getDataQueryResourceInfoList", "Exit " + new Date(System.currentTimeMillis()));
		return resConfig;
	}

	/**
	 * Splits the resources into composite and simple ones and fills resConfig
	 * with one entry per granularity
	 * @param resConfig
	 * @return true if no resource is left and an error has been shown
	 * @throws PerfException 
	 */
	private boolean bulidData(List<DataQueryResourceInfo> resConfig) throws PerfException {
		if(resConfig.isEmpty())
		{
			// With nothing left, an E2E jump opens monitor configuration before the information
			// dialog.
			if(PerfModule.getInstance().isJumpFromE2E())
			{
				PerfMenuItemHandler perfMenuItemHandler = PerfMenuItemHandler.getInstance();
		    	perfMenuItemHandler.monitorConfiguration();
			}
			DebugTracer.trace(new PerfException("NoInstanceFound"));
			CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("PMS_NO_INSTANCE_FOUND"));
			return true;
		}
		
   		// get all Composite resource
		List<DataQueryResourceInfo> comositeRes = getAllCompositeRes(resConfig);
		List<DataQueryResourceInfo> simpleRes = getAllSimpleResource(resConfig);
		
		//set the logicIds for all the resources that are passed by user
		setLogicIdForresource( comositeRes );
		// Composite logic ids must be set before this call, because member resources are fetched
		// from the server by the parent's logic id.
		getMemberResource(comositeRes); 
		setLogicIdForresource( simpleRes );
		// resConfig is emptied and refilled with one clone per granularity, composites first and
		// then simple resources. If no granularity comes back, the list stays empty and the error
		// dialog is shown.
		resConfig.clear();
		getGranularityBasedonLogicIdforComposite ( comositeRes, resConfig );
		setGranularityBasedonLogicId (simpleRes, resConfig );
		if(resConfig.isEmpty())
		{
			showErrorDialog();
			return true;
		}
		return false;
	}

	/**
	 * @param resConfigs
	 * @param existingRes
	 * @return the existing resources, or null if there are none
	 */
	private List<DataQueryResourceInfo> getDataQueryResourceInfos(
			List<DataQueryResourceInfo> resConfigs,
			List<DataQueryResourceInfo> existingRes) {
		List<DataQueryResourceInfo> resConfig = resConfigs;
		if(existingRes.isEmpty())
		{
			// After an E2E jump with no existing instance, the monitor instance view for the first
			// resource's type is opened. Failures there are only traced.
			if(PerfModule.getInstance().isJumpFromE2E())
			{
				int iResTypeIndex = JumpUtil.getInstance().getResourceTypeViewIndex();
				PerfMenuItemHandler oPerfMenuItemHandler = PerfMenuItemHandler.getInstance(); 
				oPerfMenuItemHandler.setLastSelectedView(iResTypeIndex);
				try
				{
					oPerfMenuItemHandler.monitorConfiguration();
					oPerfMenuItemHandler.monitorInstWindowActivated();

					/* Rectify TREE synchronousely - Activate tree with selected Res */
					PerfResourceTypeTreePanel.getInstance().setTheNodeSelectionByResourceTypeID( resConfig.get(0).getResTypeID());
				}
				catch (PerfException e) 
				{
					DebugTracer.trace("PerfException while setting the node selection or activating the monitors instance window");
				}
				catch (ModuleManagementException e) 
				{
					String message = "ModuleManagementException while setting the node selection or activating the monitors instance window";
					DebugTracer.trace(message);
				}
				catch(ClassCastException ce)
				{
					DebugTracer.trace(1, "HistoryDataManager", "getDataQueryResourceInfoList", "Exception detail: "+ ce.getLocalizedMessage());
				}
			}
			DebugTracer.trace(new PerfException("NoInstanceFound"));
			CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("PMS_NO_INSTANCE_FOUND"));
			return null;
		}
		else
			resConfig = existingRes;
		return resConfig;
	}

	/**
	 * Show Error Dialog
	 */
	private void showErrorDialog() 
	{
		DebugTracer.trace(new PerfException("NoResourceFound"));
		// PMS_RES_TYPE_GETTING_ERROR reports a server connection failure. Any value other than the
		// two constants reports the instance as already deleted.
		if(errorType == PMS_MEMBER_RES_LIST_EMPTY)
		{
    	CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("PMS_NO_INSTANCE_FOUND"),-1);
		}else if(errorType == PMS_RES_TYPE_GETTING_ERROR){
			CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("Failedtoconnecttotheserver"),-1);
		}
		else
    	{
    		CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("INSTANCE_ALREADY_DELETED"),-1);
    	}
	}
	
	/**
	 * Method to get the member resource from all the resource pair
	 * @param resList the parent resource
	 * @throws PerfException the exception from the server
	 */
	private void getMemberResource(List<DataQueryResourceInfo> resList) throws PerfException
	{
		List<IResourceInfo> subResInfoList;
		boolean getMemberLogicID = false; 
		for(DataQueryResourceInfo res:resList )
		{
    		List<DataQueryResourceInfo> memberResourceLst = res.getResDQMember();
    		
    		
    		for (DataQueryResourceInfo resInfo : memberResourceLst)
			{			
    			// A member with logic id 0 marks that member logic ids still have to be fetched
    			// from the server below.
    			if(resInfo.getLogicId()==0)
    			{
    				getMemberLogicID = true;
    				break;
    			}
			}
    		/**
    		 * wifi的父子资源是一个父亲多个孩子对应，所以这里对孩子资源做了判空处理，
    		 * wifi的第一个实例没有孩子资源，所以这里获取一次，第二个实例有孩子的情况下，不进行获取
    		 * 这样就会导致第二个实例没有孩子，所以这里对wifi的资源进行了判空
    		 */
    		boolean isWifiRes = isWifiReSource(res);
            // Members are fetched from the server by the parent's logic id when the parent has
            // none, and always for isWifiReSource types. The fetched list replaces whatever list
            // was there.
            if(memberResourceLst.size()==0||isWifiRes)
            {
            	memberResourceLst.clear();
    	    	subResInfoList = null;
				subResInfoList = PerfCommonController.getInstance().getSubResourcesByResLogicId(res.getLogicId());

    			DataQueryResourceInfo stResTemp;
    			for (IResourceInfo resInfo : subResInfoList)
    			{			
    				stResTemp = getStResource(resInfo);
    				resInfo.getResTypeInfo().setMainResTypeID(res.getResTypeID());//setting the parent resource type id to the member resource
    				if (stResTemp==null)
    				{
    					DebugTracer.trace("the stResTemp is null.");
    					// A sub-resource that cannot be converted is skipped, and the remaining
    					// sub-resources and parents are still processed.
    					continue;
    				}
    				else
    					stResTemp.setMainResTypeID(res.getResTypeID());
    				memberResourceLst.add(stResTemp);
    			}
            }
            
            if(getMemberLogicID)
            {
            	ArrayList<StResource> members = new ArrayList<StResource>(memberResourceLst.size());
            	
            	for(DataQueryResourceInfo memres:memberResourceLst)
            		members.add(memres.getStResource());
            	try {
                	// Uses the same resID+mainType+subType key as setLogicIdForresource. Members
                	// missing from the map keep their logic id, and a failed lookup is only
                	// traced.
                	Map<String,Integer> mapResLogicId = PerfCommonController.getInstance().getResLogicIdMapByResList(members, -1);
                	StringBuffer oBuff=null;
            		    
            		for(DataQueryResourceInfo memres:memberResourceLst)
                	{
            			oBuff = new StringBuffer();
                		oBuff.append(memres.getStResource().getResID());
                		oBuff.append(memres.getStResource().getMainType());
                		oBuff.append(memres.getStResource().getSubType());
                		Integer logicId = mapResLogicId.get(oBuff.toString());
                		if(null != logicId)
                		{
                			memres.setLogicId(logicId);
                		}
                	}
    			} catch (PerfException e) {
    				DebugTracer.trace(e);
    			}
            	
            }
          
            res.setResMember( memberResourceLst );
		}
		
	}

	/**
	 * 判断资源是否为wifi资源，如果是则返回true
	 * @param res
	 * @return
	 */
	private boolean isWifiReSource(DataQueryResourceInfo res) {
		int resourceType = res.getResTypeID();
		// true only for the two resource type ids listed.
		if(90164 == resourceType || 90163 == resourceType)
		{
			return true;
		}
		return false;
	}

	/**
	 * to get the stResource from the IResourceInfo
	 * @param oResInfo the IResourceInfo
	 * @return the DataQueryResourceInfo instance
	 */
	private DataQueryResourceInfo getStResource(IResourceInfo oResInfo)
	{
		DataQueryResourceInfo oStResource = null;
		ResourceTypeInfo oResourceTypeInfo = null;
		try
		{
			// null is returned when the type lookup fails. Main type, sub type and TDT name are
			// taken from the first entry of the type's lists.
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(oResInfo.getResTypeInfo().getResourceTypeId());
			oStResource = new DataQueryResourceInfo();
			oStResource.setResName(oResInfo.getResourceName());
			oStResource.setResID(getResIdByLogicId(oResInfo.getLogicId()));
			
			//retrieve main type for member resource
			oStResource.setMainType(oResourceTypeInfo.getListTDTResType().get(0).getMainTypeId());
			oStResource.setSubType(oResourceTypeInfo.getListTDTResType().get(0).getSubTypeId());
			oStResource.setResTypeID(oResourceTypeInfo.getResTypeID());
			oStResource.setLogicId(oResInfo.getLogicId());
			ResTypeInfo oResTypeInfo = new ResTypeInfo();
			oResTypeInfo.setMainResTypeID(-1);
			oResTypeInfo.setResourceTypeId(oResourceTypeInfo.getResTypeID());
			oResTypeInfo.setResourceTypeName(oResourceTypeInfo.getResTypeName());
			oResTypeInfo.setResStyle(oResourceTypeInfo.getResStyleType());
			oStResource.setResTypeInfo(oResTypeInfo);
			oStResource.setTDTName(oResourceTypeInfo.getTdtNameList().get(0));
			oStResource.setIsRTPSupported(oResInfo.getIsRTPSupport());
			oStResource.setNeID(oResInfo.getDeviceInfo().getDeviceID());//get the ne id for ac point
			
		}
		catch(PerfException perfException)
		{
			DebugTracer.trace(perfException);
		}
		
		return oStResource;
	}
	
	/**
	 * Method to get resId by logic id
	 * @param iLogicId
	 * @return
	 */
	private String getResIdByLogicId(int iLogicId)
	{
		String resId = null;
		List<Integer> iLogicIdList = new ArrayList<Integer>();
		iLogicIdList.add(iLogicId);
		Map<Integer, ResIdTypeIdInfo> logicIdresIdMap;
		try {
			// Looks up a single logic id. null is returned when the lookup throws.
			logicIdresIdMap = ResourceInfoController.getInstance().getResLogicIdMapByLogicIdList(iLogicIdList);
			ResIdTypeIdInfo oResInfo = logicIdresIdMap.get(iLogicId);
			resId = oResInfo.getStrResId();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		
		return resId;
	}

	/**
	 * Adds one clone per granularity of each composite resource, with its members, to resConfig
	 * @param resList the composite resources
	 * @param resConfig the result list
	 * @throws PerfException 
	 */
	private void getGranularityBasedonLogicIdforComposite(
			List<DataQueryResourceInfo> resList, List<DataQueryResourceInfo> resConfig)
			throws PerfException {
		HistoryDataServerController historyServer = new HistoryDataServerController();
		boolean isRevReq = false;
                // Parents and their members go to the server in one granularity request. The set
                // keeps a member shared by several parents only once.
                Set<DataQueryResourceInfo> tempResSet = new HashSet<DataQueryResourceInfo>();
		for(DataQueryResourceInfo res:resList)
		{
                    if(res.getResDQMember() != null && res.getResDQMember().size()>0)
                    {
                        for(DataQueryResourceInfo eachMember : res.getResDQMember())
                        {
                            tempResSet.add(eachMember);
                        }
                    }
                    tempResSet.add(res);
		}
                if(tempResSet.isEmpty())
                {
                    DebugTracer.trace(1, this.getClass().getName(), "getGranularityBasedonLogicIdforComposite", "The need processed resource is empty and return");
                    return;
                }
                List<DataQueryResourceInfo> tempList = new ArrayList<DataQueryResourceInfo>(tempResSet);
                Map<DataQueryResourceInfo, List<GranularityModelExt>> ganularityMap =  historyServer.getResGranularityList(tempList);
		if(!ganularityMap.isEmpty())
		{
			for(DataQueryResourceInfo res:resList)
			{

				List<GranularityModelExt> listofGran = ganularityMap.get(res);
				if(null != listofGran)
				{
					for(GranularityModelExt eachGran : listofGran)
					{
						DataQueryResourceInfo resClone = new DataQueryResourceInfo(res);
						List<DataQueryResourceInfo> memberList = new ArrayList<DataQueryResourceInfo>();
						// Duplicate members are dropped through a HashSet, so their order in the
						// clone is not kept.
						List<DataQueryResourceInfo> duplicateMemberList = new ArrayList<DataQueryResourceInfo>(res.getResDQMember());
						HashSet<DataQueryResourceInfo> memberSet = new HashSet<DataQueryResourceInfo>(duplicateMemberList);
						duplicateMemberList.clear();
						duplicateMemberList.addAll(memberSet);
						for(DataQueryResourceInfo mem:duplicateMemberList)
						{
							List<GranularityModelExt> memberGranList = ganularityMap.get(mem);
							if(null == memberGranList)
							{
								DebugTracer.trace(1, this.getClass().getName()," Method Name :getGranularityBasedonLogicIdforComposite", "No member instance granularity receive from Server");
							}
							else
							{
							for(GranularityModelExt meberGran : memberGranList)
							{
								DataQueryResourceInfo memberClone = new DataQueryResourceInfo(mem);
								memberClone.setDeviceInfo(mem.getDeviceInfo());
								memberClone.setResTypeInfo(mem.getResTypeInfo());
								memberClone.setLogicId(mem.getLogicId());
								memberClone.setIsRTPSupported(mem.isRTPSupported());
								memberClone.setInstanceId(getInstanceId(meberGran));
                                                               if(null == meberGran){
                                                                   memberClone.setGranularity(res.getGranularity());
                                                               }else{
                                                                   memberClone.setGranularity(meberGran);
                                                               }
								memberClone.setResTypeInfo(mem.getResTypeInfo());
								memberClone.setResTypeID(mem.getResTypeID());
								memberClone.setPTNCaseResName(mem.toString());
								memberClone.setResMember(new ArrayList<DataQueryResourceInfo>());
                                               // For members of PTN or transmit TDT, only
                                               // granularities whose template name equals the
                                               // parent granularity's template name are kept. Other
                                               // members get a clone for every granularity of their
                                               // own.
                                               if(PMSUtil.isPTNOrTransmitTDT(mem.getTDTName())){
                                     if(isMemberAndParentTemplateSame(eachGran,meberGran)){
                                    	 if(memberGranList.size() > 1 && null != meberGran)
                                    	 {
                                    		 memberClone.setPTNCaseResName(mem.getResName() + "(" +meberGran.toString()+ ")" );
                                    		 isRevReq = true;
                        	             }
                                    	 memberList.add(memberClone);
                                     }
                                 }else
                                 {
                                	 memberList.add(memberClone);
                                 }
                                 }
							}
							
						}
						resClone.setResMember(memberList);
						resClone.setDeviceInfo(res.getDeviceInfo());
						resClone.setResTypeInfo(res.getResTypeInfo());
						resClone.setLogicId(res.getLogicId());
						resClone.setIsRTPSupported(res.isRTPSupported());
						resClone.setInstanceId(getInstanceId(eachGran));
						resClone.setGranularity(eachGran);
						resClone.setTemplateName(getTemplateName(eachGran));
						
                        // The granularity is added to the name only when there is more than one. A
                        // resource with granularities g1 and g2 appears as "name(g1)" and
                        // "name(g2)".
                        if(listofGran.size()>1)
                        {
                        	resClone.setPTNCaseResName(res.getResName() + "(" +eachGran+ ")" );
                        }
                        
						// An equal clone coming from another parent is added only once.
						if(!resConfig.contains(resClone))
						{
							resConfig.add(resClone);
						}
						
					}
				}	
			}
		}
		// Reordering runs only after a PTN member has been labelled with its granularity.
		if(isRevReq){
			reArrangeList(resConfig); 
		}
		// Set the proper template for the member resource for the Parent template.
		for(DataQueryResourceInfo parent : resConfig)
		 {
		       if(parent.getResDQMember() != null && parent.getResDQMember().size()>0)
		       {
		           for(DataQueryResourceInfo eachmember : parent.getResDQMember())
                   {
		               List<GranularityModelExt> membergranList = getGranularityModel(ganularityMap,eachmember); 
		        
		                  for(GranularityModel eachGran : membergranList)
		                  {
		                      if(null != eachGran )
		                      {
		                          if(eachGran.getValue() == parent.getGranularity().getValue() )
		                          {
		                              eachmember.setInstanceId(getInstanceId(eachGran));
		                              eachmember.setGranularity(eachGran);
		                              if(membergranList.size() > 1)
		                              {
		                                  eachmember.setPTNCaseResName(eachmember.getResName() + "(" +eachGran.toString()+ ")" );
		                              }
		                          }
		                      }
		             
		         
		                  }
		           }
		       }
		     } 
		 
	}
	
	/**
	 * Compares the template name passed with template name from resource
	 * 
	 * @param parentGran
	 *            The parent granularity
	 * @param meberGran
	 *            The member instances
	 */
	private boolean isMemberAndParentTemplateSame(
			GranularityModelExt parentGran, GranularityModelExt meberGran) {
		String parentTemplateName = getTemplateName(parentGran);
		String memberTemplateName = getTemplateName(meberGran);
		return parentTemplateName.equals(memberTemplateName);
	}

	private String getTemplateName(GranularityModelExt granExt) {
		// "" is returned for null or when there is no TMPL_NAME attribute. Two granularities
		// without a template name therefore compare as the same template.
		if(null == granExt){
			return "";
		}
		Set<IExtAttrParam> setAttrib = granExt.getExnAttributes();
        for (Iterator<IExtAttrParam> itsSttrib = setAttrib.iterator(); itsSttrib.hasNext();)
        {
			IExtAttrParam atrib = itsSttrib.next();
			if(atrib.getAttrKey().equals("TMPL_NAME")){
				DebugTracer.trace(0, this.getClass().getName(), "getTemplateName", "Template name "+atrib.getAttrValue());
				return atrib.getAttrValue();
			}
        }
		return "";
	}

	private List<GranularityModelExt> getGranularityModel(
			Map<DataQueryResourceInfo, List<GranularityModelExt>> ganularityMap,
			DataQueryResourceInfo eachmember) {
		return new ArrayList<GranularityModelExt>();
	}

	/**
	 * setGranularityBasedonLogicId. 
	 * Method to set the Granularity based on given information
	 * 
	 */
	private void setGranularityBasedonLogicId (List<DataQueryResourceInfo> oResList, List<DataQueryResourceInfo> oResConfig ) throws PerfException
	{
		// An empty list makes no server call and adds nothing.
		if(!oResList.isEmpty())
		{
		HistoryDataServerController oHistoryServer = new HistoryDataServerController();
		Map<DataQueryResourceInfo, List<GranularityModelExt>> oGranularityMap = oHistoryServer.getResGranularityList(oResList);

		if(!oGranularityMap.isEmpty())
		{
			for(DataQueryResourceInfo oRes : oResList)
			{
				
			 	List<GranularityModelExt> oListofGran = oGranularityMap.get(oRes);
			 	if(null != oListofGran)
			 	{
			 		for(GranularityModelExt oEachGran : oListofGran)
					{
			 			DataQueryResourceInfo oResClone = new DataQueryResourceInfo(oRes);
			 			// The clone gets the member list of the source itself, not a copy of it.
			 			oResClone.setResMember(oRes.getResDQMember());
                        oResClone.setDeviceInfo(oRes.getDeviceInfo());
                        oResClone.setResTypeInfo(oRes.getResTypeInfo());
                        oResClone.setLogicId(oRes.getLogicId());
                        oResClone.setIsRTPSupported(oRes.isRTPSupported());
                        oResClone.setInstanceId(getInstanceId(oEachGran));
                        oResClone.setGranularity(oEachGran);
                        oResClone.setExtAttrParamList(oRes.getExtAttrParamList());
                        oResClone.setTemplateName(getTemplateName(oEachGran));
                        if(oListofGran.size()>1)
                        {
                        	oResClone.setPTNCaseResName(oRes.getResName() + "(" +oEachGran.toString()+ ")" );
                        }
                        // Skips a clone already present with the same resource id, logic id and
                        // instance id. For entries that have members, the members are compared
                        // instead of the entry.
                        if (!isAlreadyexistinList ( oResConfig, oResClone ))
                        {
                        	oResConfig.add( oResClone );
                        }
                    }
			 	}
			}
		}
		}
	}
	
	/**
	 * Method to check whether the resource specified already exist in resConfig or not
	 * @param resConfig the existing Resource List
	 * @param resClone the resource instance which needs to be checked
	 * @return
	 */
	private boolean isAlreadyexistinList ( List<DataQueryResourceInfo> resConfig, DataQueryResourceInfo resClone )
	{
		boolean isExist= false;
       	for(DataQueryResourceInfo res : resConfig)
       	{

       		if(res.getResDQMember()!=null && res.getResDQMember().size()>0)
			{
				// in case of wlan member, there are more member in the resConfig
				for(DataQueryResourceInfo memberRes : res.getResDQMember())
				{
					if(memberRes.getResID().equals((resClone.getResID())) && memberRes.getLogicId()==resClone.getLogicId() && memberRes.getInstanceId().equals(resClone.getInstanceId()))
					{
		       			isExist= true;
		       			return isExist;
		       		}
				}
				continue;
			}
       		if(res.getResID().equals((resClone.getResID())) && res.getLogicId()==resClone.getLogicId() && res.getInstanceId().equals(resClone.getInstanceId()))
       		{
       			return true;
       		}
       	}

       	return isExist;
		
	}

	/**
	 * -getInstanceId from the GranularityModelExt
	 * @param gran
	 */
	private String getInstanceId(GranularityModel gran) 
	{
		
		// gran must be a GranularityModelExt, otherwise the cast throws ClassCastException. "" is
		// returned when gran is null or has no INSTANCE_ID attribute.
		if(null != gran)
		{
			GranularityModelExt granExt = (GranularityModelExt)gran;
			Set<IExtAttrParam> setAttrib = granExt.getExnAttributes();
            for (Iterator<IExtAttrParam> itsSttrib = setAttrib.iterator(); itsSttrib.hasNext();)
            {
				IExtAttrParam atrib = itsSttrib.next();
				if(atrib.getAttrKey().equals("INSTANCE_ID"))
				{
					DebugTracer.trace("Resource info InstanceID " +atrib.getAttrValue());
					return atrib.getAttrValue();
				}
            }
                 
		}
		return "";
	}

	/**
	 * -Used to set the logic id for the given res
	 * -This method will take care of composite instance represents two objects in OSS server
	 * -So that this will consider Member Instance and Composite Instance
	 * -But for rendering in slip view, it will considers only one
	 * @param resourceList
	 */
	private void setLogicIdForresource( List<DataQueryResourceInfo> resourceList )
	{
		if(resourceList == null || resourceList.isEmpty())
			return;
		
		Map<String, Integer> mapResLogicId = new HashMap<String, Integer>();
		// Logic ids are fetched in batches of at most 50000 resources. For 120000 resources, num
		// is 2 and batchNum is 3, so the batches cover indices 0-49999, 50000-99999 and
		// 100000-119999. The last batch holds 120000 - 2*50000 = 20000 resources.
		int batchSize = 50000;
    	int num = resourceList.size()/batchSize;
    	int batchNum = resourceList.size()%batchSize==0 ? num : num+1;
    	Map<String, Integer> batchMap = new HashMap<String, Integer>();
    	
    	for(int i =1; i <= batchNum; i++)
    	{
    		int listSize = i<=num ? batchSize : resourceList.size()- num*batchSize;
    		List<StResource> tempList = new ArrayList<StResource>(listSize);
    		for(int j = (i-1)*batchSize; j< listSize+ (i-1)*batchSize; j++ )
    		{
    			tempList.add(resourceList.get(j).getStResource());
    		}
    		
    		try 
    		{
        		
	    		batchMap = PerfCommonController.getInstance().getResLogicIdMapByResList(tempList,-1);
	    	
    		} catch (PerfException e) 
    		{
    			// A failed batch is only logged. Its resources are not in the merged map and keep
    			// the logic id they already had.
    			DebugTracer.trace(1, this.getClass().getName(), "BatchGetLogicIdByResources", "Failed to get resLogicId list from server");
    		}
    		
    		mapResLogicId.putAll(batchMap);
    		String message = "NO: "+ i + " resLogicId size: "+ batchMap.values().size();
    		DebugTracer.trace(1, this.getClass().getName(), "BatchGetLogicIdByResources", message);
    	}
    	
    	
		StringBuilder stringBuilder = null;
		for(DataQueryResourceInfo eachRes : resourceList)
		{
			// The key is the resource id followed directly by main type and sub type, with no
			// separator: "R1", 2 and 3 give "R123". buildListOfRes and getMemberResource build the
			// same key to read the server map.
			stringBuilder = new StringBuilder(eachRes.getStResource().getResID()).append(eachRes.getStResource().getMainType())
			.append(eachRes.getStResource().getSubType());
			if(mapResLogicId.get(stringBuilder.toString())!=null)
			{
				eachRes.setLogicId(mapResLogicId.get(stringBuilder.toString()));
			}
		}
		
		
	}

	/**
	 * Method to get all composite resource
	 * @param resConfig list of resources
	 * @return
	 */
	private List<DataQueryResourceInfo> getAllCompositeRes(
			List<DataQueryResourceInfo> resConfig) 
	{
		List<DataQueryResourceInfo> onlyComposite = new ArrayList<DataQueryResourceInfo>();
		for(DataQueryResourceInfo res:resConfig)
		{
			// Resource styles 5, 4 and 7 count as composite. getAllSimpleResource uses the exact
			// complement, so every resource lands in exactly one of the two lists.
			if(res.getResTypeInfo().getResStyle()==5 || res.getResTypeInfo().getResStyle()==4 
					|| res.getResTypeInfo().getResStyle()==7)
			onlyComposite.add(res);
			
		}
		
		return onlyComposite;
	}

	/**
	 * get only the simple resources from resConfig 
	 * @param resConfig
	 * @return List<DataQueryResourceInfo>
	 */
	private List<DataQueryResourceInfo>  getAllSimpleResource(
			List<DataQueryResourceInfo> resConfig) 
	{
		List<DataQueryResourceInfo> onlySimpleRes = new ArrayList<DataQueryResourceInfo>();
		for(DataQueryResourceInfo res:resConfig)
		{
			if(res.getResTypeInfo().getResStyle()!=5 && res.getResTypeInfo().getResStyle()!=4 
					&& res.getResTypeInfo().getResStyle()!=7)
				onlySimpleRes.add(res);
			
		}
		
		return onlySimpleRes;
	}

	/**
	 * This method will take the StResource instances and mapsings to
	 * DataQueryResourceInfo Instances. This also gets the RTP data query flags for eacg
	 * Resource provided.
	 * Method name: getDataQueryResourceFronStResource
	 * @param stResList is the list of resource from topo tree panel
	 * @return
	 * @throws PerfException 
	 */
	private List<DataQueryResourceInfo> getDataQueryResourceFronStResource(List<StResource> stResList ) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(),
	            "getDataQueryResourceFronStResource", "Entry " + new Date(System.currentTimeMillis()));
		List<DataQueryResourceInfo> resConfig = new ArrayList<DataQueryResourceInfo>();
		ResourceTypeInfo l_ResourceTypeInfo = null;
		errorType = 0;
		StResource res  = null;
		int resTypeID  = -1;
		
		Iterator<StResource> it = stResList.iterator();
		
		while(it.hasNext())
		{
			res = it.next();
			
			// The type id comes from the resource if positive, else from its main resource type if
			// positive. Otherwise it is looked up from main type, sub type, TDT name, NE id and
			// resource id.
			if(res.getResTypeID()<=0)
			{
                if(res.getMainResTypeID() <= 0)
                {
                    resTypeID = getResTypeIdByStResource(res);
                }
                else
                {
                    resTypeID = res.getMainResTypeID();
                }
			}
			else
			{
				resTypeID = res.getResTypeID();
			}
			
			// Resources whose type cannot be resolved are dropped without a message.
			if(resTypeID == -1)
			{
				continue;
			}
			try 
			{
				l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
			} 
			catch (PerfException e) 
			{
				// Records the failure so that showErrorDialog reports a server connection problem
				// if the list ends up empty.
				errorType = PMS_RES_TYPE_GETTING_ERROR;
				DebugTracer.trace(e);
				continue;
			}
			
			
			DataQueryResourceInfo dqRes = new DataQueryResourceInfo(res);
            ResTypeInfo resTypeInfo = new ResTypeInfo();
            resTypeInfo.setResourceTypeId(l_ResourceTypeInfo.getResTypeID());
            resTypeInfo.setResStyle(l_ResourceTypeInfo.getResStyleType());

            resTypeInfo.setResourceTypeName(l_ResourceTypeInfo.getResTypeName());
            dqRes.setResTypeInfo(resTypeInfo);
            dqRes.setResTypeID(resTypeID);
            
            dqRes.setIsRTPSupported(l_ResourceTypeInfo.getIsRTPSupport());
			if(res.getResMember() != null && !res.getResMember().isEmpty()){
				List<StResource> resMembers = res.getResMember();
				List<DataQueryResourceInfo> memberResList = new ArrayList<DataQueryResourceInfo>(resMembers.size());
				for(StResource eachMember : resMembers)
				{
					DataQueryResourceInfo member = new DataQueryResourceInfo(eachMember);
					memberResList.add(member);	
				}
			setMemberResourceResTypeID(memberResList);
				dqRes.setResMember(memberResList);
			}else{
				dqRes.setResMember(new ArrayList<DataQueryResourceInfo>());	
			}	
			
			dqRes.setExtAttrParamList(res.getExtAttrParamList());
			resConfig.add(dqRes);						
		}
		
		DebugTracer.trace(1, this.getClass().getName(),
	            "getDataQueryResourceFronStResource", "Exit " + new Date(System.currentTimeMillis()));
		return resConfig;
	}
	
	/**
     * setMemberResourceResTypeID. 
     * Method to set the resource type information of each member resource
     * 
     * @param memberResList
     * @throws PerfException 
     */
    private void setMemberResourceResTypeID ( List<DataQueryResourceInfo> memberResList ) throws PerfException
    {
        //to get the ResourceTypeInfo
        ResourceTypeInfo memberResTypeInfo = null;
        int resTypeID  = -1;
        //getting a wraper class to understand wheather it is null or not
        Integer memResTypeID;
        StringBuilder sb = null;
        String mainSubTDTNameKey = null;
        // Caches looked-up type ids by "mainType:subType:TDTName", e.g. "2:3:name", so members of
        // the same kind need only one lookup. A cached id replaces the member's own id, and a
        // cached -1 skips the member.
        HashMap<String, Integer> memberRestypeIDResID = new HashMap<String, Integer> ( 0 );
        for ( DataQueryResourceInfo currRes : memberResList )
        {
            resTypeID = currRes.getResTypeID();            
            //we have to make key for the hash map with main type. sub type. tdt name
            //for which the hash map will hold the resource type id
            sb = new StringBuilder();
            sb.append( currRes.getMainType() );
            sb.append( ":" );
            sb.append( currRes.getSubType() );
            sb.append( ":" );
            sb.append( currRes.getTDTName() );
            mainSubTDTNameKey = sb.toString();
            if ( !memberRestypeIDResID.isEmpty() )
            {
                memResTypeID = memberRestypeIDResID.get( 
                        mainSubTDTNameKey );
                if ( null != memResTypeID )
                {
                    resTypeID = memResTypeID.intValue();
                }
            }
            if ( resTypeID <= 0 )
            {
                resTypeID = getResTypeIdByStResource( currRes );
                memberRestypeIDResID.put( mainSubTDTNameKey, resTypeID);
            }
                
            if(resTypeID == -1)
              continue;  
            
            // A PerfException here propagates and aborts the conversion of all remaining members.
            memberResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeID);
            ResTypeInfo memresTypeInfo = new ResTypeInfo();
            memresTypeInfo.setMainResTypeID(-1);
            memresTypeInfo.setResourceTypeId(memberResTypeInfo.getResTypeID());
            memresTypeInfo.setResourceTypeName(memberResTypeInfo.getResTypeName());
            memresTypeInfo.setResStyle(memberResTypeInfo.getResStyleType());
            currRes.setResTypeInfo(memresTypeInfo);
            
            currRes.setIsRTPSupported(memberResTypeInfo.getIsRTPSupport());
            /* Adding the member res type Id */
            currRes.setResTypeID(memberResTypeInfo.getResTypeID());
        }
    }

    /**
	 * Method will return the resourc type ID for the given StResource instance
	 * 
	 * @param aStResource
	 * @return
	 * @throws PerfException 
	 */
	private int getResTypeIdByStResource(StResource aStResource) throws PerfException
	{
	    DebugTracer.trace("MainType="+aStResource.getMainType());
	    DebugTracer.trace("SubType="+aStResource.getSubType());
	    DebugTracer.trace("TDT Name="+aStResource.getTDTName());
	    DebugTracer.trace("NE ID = " +aStResource.getNeID());
	    return PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(aStResource.getMainType(), 
                aStResource.getSubType(), aStResource.getTDTName(), aStResource.getNeID(), aStResource.getResID());
	}

	/**
	 * Method to remove the session from the sessionList
	 * Method name: removeSession
	 * @param session2
	 */
	public void removeSession(HistoryQuerySession session2)
	{
		if(null != sessionList)
		{
			// A null or unknown session is ignored.
			int index = sessionList.indexOf(session2);
			if(-1 != index)
			{
				HistoryQuerySession session = sessionList.get(index);
				// Each resource session is released before the history session itself. The session
				// is then removed and the auto-refresh controller notified.
				for(IDataQuerySession eachSession : session.getResourceSessionList())
				{
					eachSession.clearObjects();
					eachSession = null;
				}
				session.getResourceSessionList().clear();
				session.clearObjects();
				sessionList.remove(index);
				AutoRefreshController.getInstance().notifySessionChange();
				
				// Closing the last session also empties the recent template list.
				if(sessionList.isEmpty()){
					clearRecentTemplateList();
				}
			}
		}
	}
	
	
	/**
	 * Method to get the resource session of the given resource logical id
	 * @param logicId
	 * @return
	 */
	public IDataQuerySession getSession(int logicId)
	{
		 // Returns the first resource session with that logic id across all open sessions, or
		 // null.
		 for(HistoryQuerySession hisSession : sessionList)
		 {
			 List<IDataQuerySession> resourceSessionList = hisSession.getResourceSessionList();
			 for(IDataQuerySession eachSession : resourceSessionList )
			 {
				 if(eachSession.getResourceInfo().getLogicId() == logicId)
				 {
					 return eachSession;
				 }
			 }
		}
		 
		return null;
			
	}
	/**
	 * Clears the query results of all resource sessions and applies the profile settings
	 */
	public void updateAllResourceSession() {
		// Stored query results are dropped. Profile indicators, keyed by resource type id, are
		// applied only to templates without indicators of their own.
		Map<Integer, List<TemplateIndicatorInfo>> indicatorMap = ProfileSettings.getInstance().getIndicatorstoSave();

		for (HistoryQuerySession hisSession : sessionList) {
			List<IDataQuerySession> resourceSessionList = hisSession.getResourceSessionList();
			for (IDataQuerySession eachSession : resourceSessionList) {
				if (null != eachSession) {
					eachSession.setQueryResult(null);
					if((null != indicatorMap) && (null != eachSession.getResourceInfo())){
						eachSession.setResultMode(ProfileSettings.getInstance().getResultMode());
						if (null == eachSession.getDqTemplateInfo().getTemplateSettingIndicators()
								|| eachSession.getDqTemplateInfo().getTemplateSettingIndicators().isEmpty()) {
							eachSession.getDqTemplateInfo()
									.setProfileSettingIndicators(indicatorMap
											.get(eachSession.getResourceInfo().getResTypeInfo().getResourceTypeId()));

						}
					}
				}
			}
		}
	}
	
	/**Used to interaction with session, 
	 * it holds the reference that needs interaction by the HistoryDataController
	 * Added synchronied keyword to make UI thread safe
	 */
	public synchronized void queryActionPerformed(IDataQuerySession existSession)
	{   // it is called when timer running or resource session is running.
		if (null == existSession) {
           return;
		}
		// One resource session can belong to several history sessions, and every frame holding it
		// is updated. This local list hides the field of the same name.
		List<HistoryQuerySession> sessionList = getHistorySessionListByResourceSession(existSession);
		
		if ( !sessionList.isEmpty())
        {
		for (HistoryQuerySession session : sessionList)
		{
		if(null != session.getFrame())
		  session.getFrame().updateResult(existSession);
		}
		}
		 
	}
	
	public int getCurrentSessionSize(){
		return sessionList.size();
	}

	/**
	 * Only Auto Refresh has this param, existSession is param
	 * @param existSession
	 * @param isAutoRefreshDQ
	 */
	public void updateSingleResourceSession(HistoryQuerySession session,
			IDataQuerySession existSession, boolean... isAutoRefreshDQ) {
		// The optional auto-refresh flag is passed on unchanged. A session without a frame is
		// skipped.
		if( null != session){
				if(null != session.getFrame())
				session.getFrame().updateResult(existSession, isAutoRefreshDQ);
		}
	}
	
	/**
	 * 如果查询的有包含PTN资源，并且修了自定义时间间隔的情况下，要把查询结果
	 * 中这个自定义时间调到第一个位置
	 * @param resConfig
	 */
	private void reArrangeList(List<DataQueryResourceInfo> resConfig) {
		// Moves the first entry whose granularity text ends with the cached template name plus ")"
		// to index 0, by swapping it with the current first entry. With no match, or a match
		// already at index 0, the order is unchanged.
		int index = 0;
		for (int i = 0; i < resConfig.size(); i++) {
			String granularityModel = resConfig.get(i).getGranularity().toString();
			if(granularityModel.endsWith(PerfModule.getInstance().getCachedTemplateName() + ")")){
				index = i;
				break;
			}
		}
		if(index>0)
		{
			DataQueryResourceInfo resInfo = resConfig.get(index);
			resConfig.set(index, resConfig.get(0));
			resConfig.set(0, resInfo);
		}
	}
	
	public List<HistoryQuerySession> getSessionList(){
		// Returns the live Vector, so callers see later changes.
		return this.sessionList;
	}
	
	/**
	 * Invoked from navigation window in case any resource is locked
	 * @param needToLockNumber
	 */
	public void setNeedToLockNumber(int needToLockNumber){
		// Used by the next frame opened from a node selection, and not reset afterwards.
		this.needToLockNumber = needToLockNumber;
	}
	
}

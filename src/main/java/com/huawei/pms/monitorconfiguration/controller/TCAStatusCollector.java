/*
 * Refreshes the table of one view, picked by module ID, when run as a Runnable: 0 is the topology
 * slip panel, 1 the resource type slip panel and 2 the group instance panel. getInstance keeps one
 * collector per module ID in a static map and registers each new one with the object destructor.
 * The class lock guards all static state. A refresh is skipped while the in-progress flag is set,
 * while the modal child check returns true, or after setToNULL has cleared the shared state.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;

public class TCAStatusCollector implements Runnable,IPMSObjectDeallocator
{
	/**
	 * The collector most recently returned by getInstance, for any module; run uses it only to
	 * check that the shared state has not been cleared.
	 */
	private static TCAStatusCollector m_tcaHealthCollector = null;
	private static boolean isOperationInProgress = false;
	/**
	 * Created on the first getInstance call and set back to null by setNull; a later getInstance
	 * builds a fresh map and fresh collectors.
	 */
	private static HashMap<Integer, TCAStatusCollector> m_moduleSpecInstances = null;

	private int moduleID = 0;
	
	public static synchronized boolean isOperationInProgress() {
		return isOperationInProgress;
	}

	public static synchronized void setOperationInProgress(boolean isProgress) {
		DebugTracer.trace(1,"TCAStatusCollector","setOperationInProgress","isProgress "+isProgress);
		isOperationInProgress = isProgress;
	}

	public static synchronized TCAStatusCollector getInstance(int moduleID){

		if(null == m_moduleSpecInstances){
			m_moduleSpecInstances = new HashMap<Integer, TCAStatusCollector>(0);
		}
		// Each module ID gets one instance: two calls with ID 1 return the same object, and only
		// the first call registers it with the destructor.
		m_tcaHealthCollector = m_moduleSpecInstances.get(moduleID);
		if(null == m_tcaHealthCollector){
			m_tcaHealthCollector = new TCAStatusCollector(moduleID);
			m_moduleSpecInstances.put(moduleID, m_tcaHealthCollector);

			// Add this class to destructor
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_tcaHealthCollector);
		}

		return m_tcaHealthCollector;
	}

	/**
	 * To set NULL for cleanup of objects
	 */
	private static synchronized void setNull(){
		// Collectors still held by callers keep existing, but their run finds the shared reference
		// null and does nothing.
		if(m_moduleSpecInstances != null){
			m_moduleSpecInstances.clear();
			m_moduleSpecInstances = null;
		}
		if(m_tcaHealthCollector != null){
			m_tcaHealthCollector =  null;
		}
	}


	@Override
	public void run() {
		try{
			DebugTracer.trace(1,getClass().getName(),"run","Fetching TCA Indicator Status");

			// This is the same lock the static synchronized methods use, so the flag cannot change
			// while a refresh runs, and getInstance waits until it ends.
			synchronized (TCAStatusCollector.class) {

				if(null != m_tcaHealthCollector && !TCAStatusCollector.isOperationInProgress && !PerfMenuItemHandler.getInstance().checkModalChildForDialog(3)){

					if (moduleID == 1) {
						DebugTracer.trace("Refreshing = resource type view");
						SlipPanel resourceTypeSlipPanel = SlipPanel.getInstance(1);
						// The slip panel is refreshed only when its popup menu exists and is
						// hidden.
						if (null != resourceTypeSlipPanel.getPopupMenu() && !resourceTypeSlipPanel.getPopupMenu().isVisible())
							resourceTypeSlipPanel.refreshTableData();

					}else if (moduleID == 0){
						DebugTracer.trace("Refreshing = Topo type view");
						SlipPanel physicalTopoSlipPanel = SlipPanel.getInstance(0);
						if (null != physicalTopoSlipPanel.getPopupMenu() && !physicalTopoSlipPanel.getPopupMenu().isVisible())
							physicalTopoSlipPanel.refreshTableData();

					}else if (moduleID == 2){
						DebugTracer.trace("Refreshing = Group  view");
						GroupInstanceDetailsTablePanel.getInstance().refreshTableData();

					}else{
						DebugTracer.trace(1,getClass().getName(),"run","Exception: Not able to refresh table data,  isOperationInProgress = "+isOperationInProgress);				
					}
				}
			}
		}catch(Exception e){
			DebugTracer.trace(e);
			TCAStatusCollector.setOperationInProgress(false);
			DebugTracer.trace("failed to refresh table data runnable task in class TCAStatusCollector.");
		}

	}

	/**
	 * Clears the shared state of all modules, not only this collector's.
	 */
	public void setToNULL() {
		TCAStatusCollector.setNull();
	}

	/**
	 * Creates the collector for the given module.
	 */
	private TCAStatusCollector(int moduleID) {
		this.moduleID=moduleID;
	}

}

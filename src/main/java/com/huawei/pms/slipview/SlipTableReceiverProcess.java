/*
 * Receives slip-window table change broadcasts (add, delete, update). After the base
 * SvReceiverProcess applies each change, it refreshes resource statistics, the owning SlipPanel
 * and a parent panel. The public broadcast entry points skip view type 2 and any broadcast whose
 * resource type SlipPanel.isSameByResType rejects, convert the changed rows, and pass them to the
 * protected list handlers. Add handling runs its panel refresh later on the Swing event thread
 * through invokeLater, while delete and update refresh on the caller's thread. moduleID -1 turns
 * panel refreshes off; moduleID 1 reloads the instance details panel, and any other value reloads
 * the topology view panel.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedDataList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableDataChangeNotifyBroadcast;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.slip.SvReceiverProcess;
import com.huawei.cmf.slipwindow.slip.SvRowData;
import com.huawei.cmf.slipwindow.slip.SvRowDataComparator;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.SwingUtilities;

public class SlipTableReceiverProcess extends SvReceiverProcess
{
	/**
	 * Static, so it is shared by every instance; here only clearDataReceivedList touches it.
	 */
	private static List<?> m_DataReceived = new ArrayList<Object>();

	/**
	 * -1 means there is no owning SlipPanel, and each handler then skips the panel refresh while
	 * still updating statistics.
	 */
	private int moduleID = -1;

	/**
	 * Constructor
	 * 
	 * @param iViewId
	 * @param moduleID
	 */
	public SlipTableReceiverProcess(int iViewId, int moduleID)
	{
		super(iViewId);

		this.moduleID = moduleID;
	}

	/**
	 * Method Name: clearDataReceivedList
	 */
	public static void clearDataReceivedList()
	{
		if (null != m_DataReceived)
		{
		    m_DataReceived.clear();
		}

	}

	/**
	 * 实例Add 处理
	 */
	protected synchronized void processResAdd(final SvTablePanel svPanel, final List<AsnRowData> addDataList,
	        boolean isJumpLast)
	{
		DebugTracer.trace(
			1,
			this.getClass().getName(),
			"processResAdd ",
			"Received Instance ADD notification: Size=" + addDataList.size()
			);

		// The base class applies the rows first, so the statistics update and panel reloads that
		// follow see the added rows.
		super.processResAdd(svPanel, addDataList, isJumpLast);

		ResourceStatController.getController().update();

		// The panel work is queued for the event dispatch thread and runs after this synchronized
		// method has returned, so it is not covered by the lock.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Inside the anonymous Runnable, this.getClass() names the anonymous class, not
				// SlipTableReceiverProcess.
				DebugTracer.trace(
					1,
					this.getClass().getName(),
					"processResAdd",
					"PMS Thread --> Enter reloading the parenet panel thread"
					);

				if (-1 != moduleID)
				{
					SlipPanel.getInstance(moduleID).refreshButton();

					reloadParentPanel(addDataList);

					SlipPanel.getInstance(moduleID).updateUI();
				}

				DebugTracer.trace(
					1,
					this.getClass().getName(),
					"processResAdd",
					"PMS Thread --> Exit reloading the parenet panel thread"
					);
			}
		});

	}

	/**
	 * 实例Delete 处理
	 */
	protected void processResDelete(SvTablePanel svPanel, List<SvRowData> deleteDataList)
	{
		DebugTracer.trace(
			1,
			this.getClass().getName(),
			"processResDelete ",
			"Received Instance DELETE notification: Size=" + deleteDataList.size()
			);


		super.processResDelete(svPanel, deleteDataList);

		ResourceStatController.getController().update();

		// An empty delete list skips the panel refresh, but resource statistics are still updated
		// above.
		if (-1 != moduleID && !deleteDataList.isEmpty())
		{
			SlipPanel.getInstance(moduleID).refreshButton();

			reloadParentPanel(deleteDataList);

			// handleMultimember is called only on this delete path, after the parent panel reload.
			SlipPanel.getInstance(moduleID).handleMultimember();
		}

	}

	/**
	 * 实例Update 处理
	 */
	public void processResUpdate(SvTablePanel svPanel, int viewTypeID, AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
	{
		int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();

		// Unlike the add and delete entry points, this evaluates isSameByResType before the view
		// type 2 check, so SlipPanel.getInstance runs even for view type 2; the panel is looked up
		// by view type here, not by moduleID.
		boolean isNeedUpdate = SlipPanel.getInstance(viewTypeID).isSameByResType(iResTypeID);
		
		if( viewTypeID != 2 && isNeedUpdate )
		{
			ArrayList<SvRowData> addList = getSvRowdataList(svPanel, asnDataChangeNotify);
			
			processResUpdate(svPanel, addList);
		}
	}

	protected  void processResUpdate(SvTablePanel svPanel, List<SvRowData> updateDataList)
	{
		DebugTracer.trace(
			1,
			this.getClass().getName(),
			"processResUpdate ",
			"Received Instance update notification: Size="+updateDataList.size()
			);

		// An empty list returns before the base update and the statistics refresh, for example
		// when getSvRowdataList found none of the changed instances in the panel.
		if( updateDataList.isEmpty() ) 
		{
			return;
		}
		
		super.processResUpdate(svPanel, updateDataList);
	
		ResourceStatController.getController().update();
		
		if(-1 != moduleID)
		{
		
			SlipPanel.getInstance(moduleID).refreshButton();
	
			reloadParentPanel(updateDataList);
		}
	}

	/**
	 * Accepts either row type because the add path passes AsnRowData lists and the delete and
	 * update paths pass SvRowData lists; the id list is built only for module 1.
	 */
	private void reloadParentPanel(List<?> updateDataList) {
		 

		if (moduleID == 1) 
		{
			PerfInstanceDetailsTablePanel.getInstance().reloadMemberTable( getInstanceIdList( updateDataList ) );
			PerfInstanceDetailsTablePanel.getInstance().reloadTable();
		}
		else 
		{
			PerfResourceMgmtTopoViewPanel.getInstance().reloadTable();
		}
	}

	/**
	 * Elements of any other type are skipped, and a first value with no integer gives 0; for
	 * example, an SvRowData whose row has ival 42 followed by an AsnRowData with a null ival
	 * yields [42, 0].
	 */
	private List<Integer> getInstanceIdList(List<?> updateDataList) {
		List<Integer> instanceIdList = new ArrayList<Integer>();
		for(int i = 0;i < updateDataList.size();i ++)
		{
			AsnRowData oRow = null;

			if(updateDataList.get(i) instanceof SvRowData)
			{
				SvRowData rowData = (SvRowData)updateDataList.get(i);
				oRow = (AsnRowData)rowData.getObject();
			}
			else if(updateDataList.get(i) instanceof AsnRowData)
			{
				oRow = (AsnRowData)updateDataList.get(i);
			}

			if(null != oRow)
			{
				// the first column holds the instance id
				AsnValue value = oRow.get(0);
				instanceIdList.add(null != value.getIval() ? value.getIval().intValue() : 0);
			}
		}
		return instanceIdList;
	}
	
    /**
     * 实例Add 处理
     */
	public void processResAdd(SvTablePanel svPanel, int viewTypeID, AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
	{
        if( viewTypeID != 2 )
        {
        	int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
        	
    		boolean isNeedUpdate = SlipPanel.getInstance(viewTypeID).isSameByResType(iResTypeID);
    		
    		if( isNeedUpdate )
    		{
	    		ArrayList<AsnRowData> addList = getRowListToAdd(asnDataChangeNotify);
	    	
	    		processResAdd(svPanel, addList, true);
    		}
        }
	}
	
	 /**
     * 实例Delete 处理
     */
	public void processResDelete(SvTablePanel svPanel, int viewTypeID, AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
	{
        if( viewTypeID != 2 )
        {
        		
        	int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
        	
    		boolean isNeedUpdate = SlipPanel.getInstance(viewTypeID).isSameByResType(iResTypeID);
    		
    		if( isNeedUpdate )
    		{
	    		ArrayList<SvRowData> addList = getSvRowdataList(svPanel, asnDataChangeNotify);
	    		// The delete list is ordered with SvRowDataComparator(false) before the base
	    		// delete runs; add lists keep broadcast order.
	    		Comparator oComparator = new SvRowDataComparator(false);	
	    		Collections.sort(addList,oComparator);
	
	    		processResDelete(svPanel, addList);
    		}
        }
	}
	
	
	/**
	 * Takes every changed row as is, without checking whether the panel already shows it; the list
	 * is sized to the change count.
	 */
	private ArrayList<AsnRowData> getRowListToAdd(AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
	{
        AsnTableChangedDataList oResChangeList = asnDataChangeNotify.getResChangeList();
		int iSize = oResChangeList.size();
		
		ArrayList<AsnRowData> addList = new ArrayList<AsnRowData>(iSize);
		
		for (int i = 0; i < iSize; i++)
		{
	
			AsnTableChangedData changeData = oResChangeList.get(i);
			addList.add(changeData.getRowData());
		}
		
		return addList;
	}
		
	/**
	 * Maps each changed instance id to its row id in the panel and drops instances the panel does
	 * not show (row id -1), so the result can be shorter than the broadcast or empty.
	 */
	private ArrayList<SvRowData> getSvRowdataList(SvTablePanel svPanel, AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
	{
        ArrayList<SvRowData> dataList = new ArrayList<SvRowData>(); 
		AsnTableChangedDataList  oResChangeList = asnDataChangeNotify.getResChangeList();
		for (int i = 0; i < oResChangeList.size(); i++)
		{
			AsnTableChangedData changeData = oResChangeList.get(i);
			AsnRowData asnRowData = changeData.getRowData();
			
			int instanceID   = changeData.getRowOrInstId().intValue();
			int rowID = svPanel.getRowIDByInstID(instanceID);
			
			// rows not shown in the panel are skipped
			if( rowID > -1 )
			{
				dataList.add( new SvRowData(rowID,asnRowData) );
			}
		}
		return dataList;
	}
}

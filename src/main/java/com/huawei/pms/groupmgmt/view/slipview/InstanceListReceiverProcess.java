/*
 * Applies table-change broadcasts to a sliding-view group instance table and refreshes the group
 * details panel afterwards. Each public three-argument method ignores any view type other than 2,
 * turns the broadcast into a row list and hands it to the matching protected override. The add
 * override drops incoming rows whose instance id and LOGIC_ID value already appear in the table.
 * Every override calls the base implementation before queuing a refresh of the
 * GroupInstanceDetailsTablePanel singleton on the Swing event thread. Add and delete also update
 * ResourceStatController; update does not.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableChangedDataList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableDataChangeNotifyBroadcast;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvReceiverProcess;
import com.huawei.cmf.slipwindow.slip.SvRowData;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class InstanceListReceiverProcess extends SvReceiverProcess
{
		public InstanceListReceiverProcess(int viewId)
    {   
        super(viewId);
        DebugTracer.trace( 1 ,
                this.getClass().getName(),
                "InstanceListReceiverProcess ",
                "Registered with View Id --> " + viewId ) ;
    }
		
		 /**
		  * Synchronized, so concurrent add calls on this receiver filter and insert one at a time;
		  * a null panel returns before any change or refresh.
		  */
		 @Override
		 protected synchronized void processResAdd(SvTablePanel svPanel, List<AsnRowData> addDataList , boolean isJumpLast)
		 {
			 // Validation
			if(null == svPanel) {
				DebugTracer.trace("svPanel is null");
				return;
			}
		
			/// remove the instances already existing in the table 
			addDataList = removeExistingRecords(svPanel, addDataList);
			
			super.processResAdd(svPanel, addDataList, isJumpLast );
			upateResourceTypeList();
			ResourceStatController.getController().update();
			 DebugTracer.trace( 1 ,
						this.getClass().getName(),
						"processResAdd ",
						 "Res Table Add- Exit" ) ;
		 }
		 
		 /**
		  * Returns a filtered copy of completeSet, which must be non-null since addAll rejects
		  * null; the caller's list is left untouched.
		  */
		 private List<AsnRowData>  removeExistingRecords(SvTablePanel svPanel, List<AsnRowData>  completeSet) {
			 
			 if(null == svPanel)
			 {
				DebugTracer.trace("svPanel is not pls check");
				return null;
			 }
			 
			 List<AsnRowData> filteredDataList = new ArrayList<AsnRowData>();
			 filteredDataList.addAll(completeSet);
			 
			 int totalRows = svPanel.getTable().getRowCount();
			 AsnRowData rowData = null;
			 SvTableModel tableModel = (SvTableModel)svPanel.getTable().getModel();
			 int index = -1;
			 
			 // For each table row, at most one matching incoming row is removed. Example: table
			 // rows (instance 5, logic 2) and (9, 1) against incoming [(5, 2), (7, 1)] leave [(7,
			 // 1)].
			 for ( int row = 0 ; row < totalRows ; row++ ) {
				 
				 rowData =  (AsnRowData)tableModel.getRow(row);
				 index = isExisting(rowData,filteredDataList, svPanel);
				 if(-1 != index) {
					 filteredDataList.remove(index);
					 DebugTracer.trace( 1 ,
								this.getClass().getName(),
								"removeExistingRecords ",
								 "Removing since the instance already exists "+rowData ) ;
					 
				 }
			 }
			 
			 return filteredDataList;
			 
		 }
		 
		 /**
		  * Returns the index of the first entry in completeSet whose column 0 value and LOGIC_ID
		  * column value both equal those of rowData. It returns -1 when rowData or completeSet is
		  * null, no LOGIC_ID column exists, or nothing matches. A null integer in either column
		  * counts as 0, so two rows with missing ids match each other.
		  */
		 private int isExisting(AsnRowData rowData, List<AsnRowData> completeSet, SvTablePanel svPanel) {
			 int presentIndex = -1;
			 
			 if(null == rowData || null == completeSet)
				 return presentIndex;
			 
			 AsnValue value = rowData.get(0);
			 int instanceId = ((null != value.getIval())? value.getIval().intValue():0);
			 
			 BasicTableColumn logicIDColumn    = PMSUtil.getColumnByIndentifier( "LOGIC_ID", svPanel);
			 if( null == logicIDColumn){
				 return presentIndex;
			 }
			 value = rowData.get(logicIDColumn.getSilidingViewIndex());
			 int logicId =  (( null != value.getIval()) ? value.getIval().intValue():0) ;
			 
			 int iSize = completeSet.size();
			 AsnRowData asnData = null;
			 AsnValue aValue = null;
			 int len = iSize;
			 int aInstanceId = 0;
			 Object data = null;
			 int aLogicId = 0;
			 for ( int i = 0 ; i < len ;i++) {
				 data =  completeSet.get(i);
				 // Entries of other types are skipped rather than cast.
				 if ( !(data instanceof AsnRowData)){
					 continue;
				 }
				 asnData = (AsnRowData)data;
				 aValue = asnData.get(0);
				 aInstanceId = ((null != aValue.getIval())? aValue.getIval().intValue():0);
				 logicIDColumn    = PMSUtil.getColumnByIndentifier( "LOGIC_ID", svPanel);
				 if( null == logicIDColumn){
					 continue;
				 }
				 aValue =asnData.get(logicIDColumn.getSilidingViewIndex());
				 aLogicId =  (( null != aValue.getIval()) ? aValue.getIval().intValue():0) ;
				 if(( instanceId == aInstanceId ) && (logicId == aLogicId )){
					 presentIndex = i;
					 return 	presentIndex;
				 }
			 }
			 return 	presentIndex;
			 	
		 }
		 
		 /**
		  * Deleted rows need no duplicate filtering; the base class removes them before the panel
		  * refresh is queued.
		  */
		 @Override
		 protected void processResDelete(SvTablePanel svPanel, List<SvRowData> deleteDataList)
		 {
			 super.processResDelete(svPanel, deleteDataList);
			 upateResourceTypeList();
			 ResourceStatController.getController().update();
			 DebugTracer.trace( 1 ,
						this.getClass().getName(),
						"processResAdd ",
						 "Res Delete - Exit" ) ;
		 
		}
		 
		 /**
		  * Updates refresh the panel but, unlike add and delete, leave ResourceStatController
		  * alone.
		  */
		 @Override
		 protected void  processResUpdate(SvTablePanel svPanel, List<SvRowData> updateDataList)
	    {
			 super.processResUpdate(svPanel, updateDataList);
		     upateResourceTypeList();
			 DebugTracer.trace( 1 ,
						this.getClass().getName(),
						"processResAdd ",
						 "Res Update - Exit" ) ;
		}

		/**
		 * Refresh work handed to the event dispatch thread, so the Swing panel is changed there
		 * whatever thread delivered the broadcast.
		 */
		static class UpateResourceTypeListRun implements Runnable  {

			@Override
			public void run() {

				 DebugTracer.trace( 1 ,
			                getClass().getName(),
			                "upateResourceTypeList ",
			                "PMS Thread --> Enter updating group instance details table panel thread" ) ;
		        
		        GroupInstanceDetailsTablePanel.getInstance().updateGroupPanel();
		        /* set remove instance button properly */
		        GroupInstanceDetailsTablePanel.getInstance().setRemoveButtonStatus();
		        
		        DebugTracer.trace( 1 ,
		                getClass().getName(),
		                "upateResourceTypeList ",
		                "PMS Thread --> Exit updating group instance details table panel thread" ) ;
			}
		}
		private void upateResourceTypeList()
		{
		    
			// invokeLater returns immediately, so the refresh runs after the current call
			// finishes; each change queues its own runnable.
			SwingUtilities.invokeLater(new UpateResourceTypeListRun());
		}
		
        /**
         * 
         * This method is provided to process resource add
         * 
         * @param svPanel
         * @param viewTypeID
         * @param asnDataChangeNotify
         */
        public void processResAdd( SvTablePanel svPanel, int viewTypeID,
                AsnTableDataChangeNotifyBroadcast asnDataChangeNotify )
        {
            if ( viewTypeID != 2 ) {
                return ;
            }
            
            int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
            int igroupID = asnDataChangeNotify.getGroupId().intValue();
            
            // Rows are added only when the details panel reports the same resource type and group
            // as the broadcast; otherwise the notification is dropped.
            boolean isNeedUpdate  = GroupInstanceDetailsTablePanel.getInstance().isSameByResTypeandGroupID(iResTypeID, igroupID);
            if (isNeedUpdate) {
                ArrayList<AsnRowData> addList = getRowListToAdd( asnDataChangeNotify );
                // Goes through the synchronized override, so duplicates are removed first, with
                // isJumpLast set to true.
                processResAdd( svPanel, addList, true );
                
            }
            
        }
        
        /**
         * 
         * This method is provided to process resource delete
         * 
         * @param svPanel
         * @param viewTypeID
         * @param asnDataChangeNotify
         */
        public void processResDelete( SvTablePanel svPanel, int viewTypeID,
                AsnTableDataChangeNotifyBroadcast asnDataChangeNotify )
        {
            if ( viewTypeID != 2 ) {
                return ;
            }
            
            // Unlike add, deletion does not compare resource type and group; instances not present
            // in the panel are simply left out of the list.
            ArrayList<SvRowData> addList = getSvRowdataList( svPanel, asnDataChangeNotify );
            processResDelete( svPanel, addList ) ;
        }
        
        /**
         * 
         * This method is provided to process resource update
         * 
         * @param svPanel
         * @param viewTypeID
         * @param asnDataChangeNotify
         */
        public void processResUpdate( SvTablePanel svPanel, int viewTypeID,
                AsnTableDataChangeNotifyBroadcast asnDataChangeNotify )
        {
            if ( viewTypeID != 2 ) {
                return ;
            }
            
            ArrayList<SvRowData> addList = getSvRowdataList( svPanel, asnDataChangeNotify );
            processResUpdate( svPanel, addList ) ;
        }
        
        /**
         * 
         * This method is provided to get the AsnRowData list to add
         * 
         * @param asnDataChangeNotify
         * @return ArrayList<AsnRowData>
         */
        private ArrayList<AsnRowData> getRowListToAdd( AsnTableDataChangeNotifyBroadcast asnDataChangeNotify )
        {
            // Keeps the broadcast's order, one row per change entry, with the list sized up front
            // to the entry count.
            AsnTableChangedDataList oResChangeList = asnDataChangeNotify.getResChangeList();
            int iSize = oResChangeList.size();
            ArrayList<AsnRowData> addList = new ArrayList<AsnRowData>( iSize );
            
            for ( int i = 0; i < iSize; i++ ) {
                AsnTableChangedData changeData = oResChangeList.get( i );
                addList.add( changeData.getRowData() );
            }
            
            return addList;
        }
        
        /**
         * 
         * This method is provided to get SvRowData list
         * 
         * @param svPanel
         * @param asnDataChangeNotify
         * @return ArrayList<SvRowData>
         */
        private ArrayList<SvRowData> getSvRowdataList ( SvTablePanel svPanel, 
                AsnTableDataChangeNotifyBroadcast asnDataChangeNotify )
        {
            // Maps each change entry's instance id to the panel row id; entries whose instance is
            // not in the panel (row id -1) are dropped. Example: changes for instances 10 and 11,
            // where only 10 is shown at row 3, give [SvRowData(3, row of 10)].
            ArrayList<SvRowData> dataList = new ArrayList<SvRowData>();
            AsnTableChangedDataList oResChangeList = asnDataChangeNotify.getResChangeList();
            AsnTableChangedData changeData;
            AsnRowData asnRowData;
            int instanceID;
            int rowID;
            
            for ( int i = 0; i < oResChangeList.size(); i++ ) {
                changeData = oResChangeList.get( i );
                asnRowData = changeData.getRowData();
                instanceID = changeData.getRowOrInstId().intValue();
                rowID = svPanel.getRowIDByInstID( instanceID );
                if ( rowID > -1 ) {
                    dataList.add( new SvRowData( rowID, asnRowData ) );
                }
            }
            
            return dataList;
        }
		 
}

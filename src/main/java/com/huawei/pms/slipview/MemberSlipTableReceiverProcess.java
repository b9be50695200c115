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
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 *the model of instance table receiver process 
 */
public class MemberSlipTableReceiverProcess extends SvReceiverProcess
{
    /**
     * m_DataReceived
     */
    private static List<?> m_DataReceived = new ArrayList<Object>();
    /**
     * Only read back through getModuleID in this class.
     */
    private int moduleID = -1;
    private int resType = -1;
    /**
     * Column index of the member flag that checkIsMember reads from the first row.
     */
    private int isMemberIndex;
    
    public MemberSlipTableReceiverProcess(int iViewId, int moduleID, int resTypeId, int isMemberIndex)
    {
        super(iViewId);
        this.moduleID=moduleID;
        this.resType=resTypeId;
        this.isMemberIndex=isMemberIndex;
    }

    /**
     * The list is static, so clearing it affects every instance. The null check always passes,
     * because the field is set at class load and never reassigned here.
     */
    public static void clearDataReceivedList()
    {
        if(null != m_DataReceived)
        {
            m_DataReceived.clear();
        }
    }

    
    /** 
     * add the correspond data in InstanceTablePanel 
     * @param svPanel 
     * @param addDataList  the list of data which is to be added
     * @param isJumpLast  whether to jump to last of the association panel(One-SV view)
     */
    @Override
    protected synchronized void processResAdd(SvTablePanel svPanel, List<AsnRowData> addDataList, boolean isJumpLast )
    {
        // Synchronized only here, so adds on one instance are serialized while deletes and updates
        // are not. The whole batch is accepted or rejected on its first row, and an empty batch is
        // dropped.
        DebugTracer.trace(1, getClass().getName(), "processResAdd ", "Received Instance ADD notification: Size=" + addDataList.size());        
        /*
         * Some rows may not be the member SV. So check it here.
         */
        boolean isMemberNotification = checkIsMember(addDataList);
        if(isMemberNotification)
        {
            super.processResAdd(svPanel, addDataList, isJumpLast);

        }
        
    }
    
    /**
     * 
     * 
     * @param svPanel 
     * @param deleteDataList  the list of data which is to be deleted
     */
    @Override
    protected void processResDelete(SvTablePanel svPanel,List<SvRowData> deleteDataList )
    {
        DebugTracer.trace(1, getClass().getName(), "processResDelete ", "Received Instance DELETE notification: Size=" + deleteDataList.size());        

        super.processResDelete(svPanel, deleteDataList);
        // Resource statistics refresh after every delete batch, even an empty one.
        ResourceStatController.getController().update();
    }
    
    /**
     * update  the notification data of instance in the instance table panel
     * @param svPanel 
     *@param updateDataList  the list of data which is to be updated
     */
    @Override
    protected void processResUpdate(SvTablePanel svPanel,   List<SvRowData> updateDataList )
    {
        DebugTracer.trace(1, getClass().getName(), "processResDelete ", "Received Instance update notification: Size=" + updateDataList.size());        
        super.processResUpdate(svPanel, updateDataList);
        ResourceStatController.getController().update();
    }
    
    /**
     * add the notification data of instance in the instance panel
     * @param svPanel 
     *@param viewTypeID  view id data that is to be updated
     *@param asnDataChangeNotify  the data need to be updated
     */
    public void processResAdd(SvTablePanel svPanel, int viewTypeID,  AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
    {
        // View type 2 is ignored. Only notifications whose resource type equals this process's
        // type are applied.
        if(viewTypeID != 2)
        {
            int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
            boolean isNeedUpdate = (resType == iResTypeID);
            if(isNeedUpdate)
            {
                ArrayList<AsnRowData> addList = getRowListToAdd(asnDataChangeNotify);
                // Added rows always ask to jump to the last row.
                this.processResAdd(svPanel, addList, true);
            }
        }
    }
    
    
    /**
     * delete the notification data of instance in the instance table panel
     * @param  svPanel
     * @param viewTypeID  view id data that is to be deleted
     * @param asnDataChangeNotify  the data need to be deleted
     */
    public void processResDelete(SvTablePanel svPanel, int viewTypeID,  AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
    {
        if(viewTypeID != 2)
        {
            int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
            boolean isNeedUpdate = (resType == iResTypeID);
            if(isNeedUpdate )
            {
                // Instances not found in the panel are left out. The list can be shorter than the
                // notification, or empty, and the sort and delete still run.
                ArrayList<SvRowData> addList = getSvRowdataList(svPanel, asnDataChangeNotify);
                
                /**
                 * sort the des order
                 */
                Collections.sort(addList, new SvRowDataComparator(false));
                this.processResDelete(svPanel, addList);
            }
        }
    }
    
    /**
     * update the notification data of instance in the instance table panel
     * @param svPanel 
     * @param viewTypeID  view id data that is to be updated
     * @param asnDataChangeNotify  the data need to be update
     */
    public void processResUpdate(SvTablePanel svPanel, int viewTypeID,  AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
    {
        if(viewTypeID != 2)
        {
            int iResTypeID = asnDataChangeNotify.getResTypeId().intValue();
            boolean isNeedUpdate = (resType == iResTypeID);
            if(isNeedUpdate )
            {
                ArrayList<SvRowData> addList = getSvRowdataList(svPanel, asnDataChangeNotify);
                this.processResUpdate(svPanel, addList);
            }
        }
    }
   
    /**
     * @param asnDataChangeNotify
     * @return the notification data list 
     */
    private ArrayList<AsnRowData> getRowListToAdd(AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
    {
        AsnTableChangedDataList oResChangeList = asnDataChangeNotify.getResChangeList();

        // One row per change, in notification order. The list is presized to the change count.
        int kSize = oResChangeList.size();
        ArrayList<AsnRowData> oAddList = new ArrayList<AsnRowData>(kSize);
        for(int k = 0; k < kSize; k++)
        {
            AsnTableChangedData changeData = oResChangeList.get(k);
            oAddList.add(changeData.getRowData());
        }
        return oAddList;
    }
    
  /**
  *@param  svPanel  
  * @param asnDataChangeNotify
  * @return the SvRowdataList 
  */
 private ArrayList<SvRowData> getSvRowdataList(SvTablePanel svPanel, AsnTableDataChangeNotifyBroadcast asnDataChangeNotify)
 {
     ArrayList<SvRowData> oDataList = new ArrayList<SvRowData>();
     AsnTableChangedDataList oResChangeList = asnDataChangeNotify.getResChangeList();
         
     for (int z = 0; z < oResChangeList.size(); z++)
     {
         AsnTableChangedData changeData = oResChangeList.get(z);
         AsnRowData asnRowData = changeData.getRowData();
         int instanceID = changeData.getRowOrInstId().intValue();
         
         int rowID = svPanel.getRowIDByInstID(instanceID);
         // A negative row ID means the panel has no row for the instance, so that change is
         // skipped.
         if (rowID > -1 )
         {
             oDataList.add(new SvRowData(rowID, asnRowData));
         }
     }
     return oDataList;
 }
    
    
    /**
     * Check if newly added rows are supported by the SV, especially for the Member SV.
     * @param addDataList
     * @return boolean
     */
  private boolean checkIsMember(List<AsnRowData> addDataList)
  {
      // Only the value 2 marks a member row; any other value rejects the batch.
      final int IS_MEMBER = 2;
      // only the first row is checked
      // if the list is empty, return false directly
      if(!addDataList.isEmpty())
      {
          AsnRowData rowData = addDataList.get(0);
          // Throws ClassCastException if the cell at isMemberIndex is not an AsnValue.
          int isMemberValue = rowData.get(this.isMemberIndex).getIval().intValue();
          if(IS_MEMBER == isMemberValue)
          {
              return true;
          }
      }

      return false; 
  }

public int getModuleID()
    {
        return moduleID;
    }
}

/*
 * Selection panel for group resources. It caps the selection at 200 rows and turns the selected
 * table rows into an IResourceConfig of resources.
 */
package com.huawei.pms.groupmgmt.view.query;

import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IResourceConfig;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.monitorconfiguration.slip.view.ResourceSelectionPanel;

import java.math.BigInteger;

public class GroupResourceSelectionPanel extends ResourceSelectionPanel{

    private static final long serialVersionUID = -7489696527532589284L;

    public GroupResourceSelectionPanel( int mode )
    {
        super(mode);
    }

    @Override
    public void setResourceQueryInfo(ResourceQueryInfo reseQueryInfo)
    {
    	// The flag is set on the caller's object before the base class receives it, together with
    	// true.
    	reseQueryInfo.setShowAllInNEInstances(true);
        super.setResourceQueryInfo( reseQueryInfo, true);
    }
    
    @Override
    public IResourceConfig getResourceConfig()
    {
        // A null table or a table with no rows yields an empty config rather than null.
        IResourceConfig oResourceConfig = new ResourceConfig();

        if (null!=oSelectedTable)
        {
            int iSelectedCount = oSelectedTable.getRowCount();
            if (0 == iSelectedCount)
            {
                return oResourceConfig;
            }
            for (int i = 0; i < iSelectedCount; i++)
            {
                // Columns used: 1 resource name, 2 type name, 3 logic ID and 4 type ID. The IDs
                // are stored as BigInteger and narrowed with intValue.
                String strResName = (String) oSelectedTable.getValueAt(i, 1);
                String strResTypeName = (String) oSelectedTable.getValueAt(i, 2);
                int iSelResTypeID = ((BigInteger) oSelectedTable.getValueAt(i,
                        4)).intValue();
                int iLogicID = ((BigInteger) oSelectedTable.getValueAt(i, 3)).intValue();
                
                IResourceInfo oResourceInfo = new ResourceInfo();
                oResourceInfo.setLogicId(iLogicID);
                oResourceInfo.setResourceName(strResName);

                // The type ID and type name are written into the ResTypeInfo object returned by
                // the new ResourceInfo.
                ResTypeInfo oResTypeInfo = oResourceInfo.getResTypeInfo();
                oResTypeInfo.setResourceTypeId(iSelResTypeID);
                oResTypeInfo.setResourceTypeName(strResTypeName);

                oResourceConfig.addResource(oResourceInfo);
            }
        }
        return oResourceConfig;
    }
    
    protected boolean isMaxLimitReached( int selectedresCount ){
    	// True from 200 selected resources upward: 199 gives false and 200 gives true.
    	return 200 <= selectedresCount;
    }
    
    protected void showMsg( SvTableModel oFromModel, boolean loadMore ){
    	// Warns only when the source model has more than 200 rows or loadMore is set; exactly 200
    	// rows without loadMore shows nothing.
    	if((200 < oFromModel.getRowCount() ) || loadMore){
			CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString("RES_QUERY_MAX_200_WARNING"));
    	}
    }

    protected void showMsg(){
		CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(),
                PerfResourceMgr.getInstance().getResString("RES_QUERY_MAX_200_WARNING"));
    }
}

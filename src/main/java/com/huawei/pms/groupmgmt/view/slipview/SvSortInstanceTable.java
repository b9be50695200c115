package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.ISortSupportable;
import com.huawei.cmf.slipwindow.slip.SvTable;

import java.util.List;

import javax.swing.JTable;

/**
 * This class implements ISortSupportable interface
 * and used for automatically refresh for instance slip view table
 * 
 */
public class SvSortInstanceTable implements ISortSupportable
{

    private InstanceListPanel m_slipPanel;
 
    public SvSortInstanceTable(InstanceListPanel aSlipPnl)
    {    
        m_slipPanel = aSlipPnl;  
    }
    
    /**
     * The column list is not used. For an SvTable the panel reloads its data asynchronously; any
     * other table is left unchanged.
     */
    public void sort(List<BasicTableColumn> list, JTable table)
    { 
       if(table instanceof SvTable)
       {
          m_slipPanel.aysnRefreshTableData();
       }

    }

}

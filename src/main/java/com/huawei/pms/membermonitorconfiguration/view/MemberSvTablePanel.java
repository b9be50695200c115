package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;

import java.util.List;

/**
 * <p>
 * Description: Holds a single shared SvTablePanel instance.
 * </p>
 */
public class MemberSvTablePanel
{
    /**
     * One table panel is shared by all callers. Access goes through the synchronized static
     * methods.
     */
    private static SvTablePanel                      svTablePane;

    public MemberSvTablePanel()
    {
    }

    /**
     * Creates the shared table panel, or resets the existing one with the given columns and query.
     *
     * @param tableColumns
     * @param queryInterface
     * @param moduleID
     * @return the shared table panel
     */
    public static synchronized SvTablePanel getSvTablePanel(List<BasicTableColumn> tableColumns,
            IDataQuery queryInterface, int moduleID)
    {
        // moduleID is used only when the panel is first created; later calls ignore it.
        if (svTablePane == null)
        {
            svTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns, queryInterface, moduleID, true);
        }
        else
        {
            // Old rows are cleared before the columns and query are swapped. The sort column is
            // also reset so a sort from the previous columns does not carry over.
            svTablePane.clearTableData();
            svTablePane.setTableColumn(tableColumns);
            svTablePane.setDataQuery(queryInterface);
            ((SvTable)svTablePane.getTable()).clearSortingColumn();
        }
    
        return svTablePane;
    }
    
    public static final synchronized void clear()
    {
        // The next getSvTablePanel call builds a fresh panel through the factory.
        svTablePane = null;
    }


}

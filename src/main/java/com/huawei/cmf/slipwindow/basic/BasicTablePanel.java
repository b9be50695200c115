package com.huawei.cmf.slipwindow.basic;

import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.IMenuSupportable;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.Calendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableModel;

/**
 * Table Panel holding the table scroll pane and a tip information panel, using the BorderLayout.
 *
 */
public class BasicTablePanel extends JPanel
{
    /**
     * Serial Version ID
     */
    private static final long serialVersionUID = -5583236569703807403L;

    /**
     * Tip message information panel.
     */
    protected ExTipInfoPanel mInfoPanel = null;
    
    /**
     * Including table scrollPane
     */
    protected BasicTableScrollPane scrollPane = null;
    
    /**
     * Table visualized component
     */
    protected BasicTable table = null;
    
    /**
     * Table model
     */
    protected BasicTableModel mTableModel = null;

    /**
     * Tip message information data.
     */
    protected BasicTipInfoData mTipInfoData = new BasicTipInfoData();
    
    /**
     * Default constructor.
     */
    protected BasicTablePanel()
    {
        super();
    }
    
    /**
     * Initial the table panel.
     * @param tableColumns
     *      table column descriptions.
     */
    public BasicTablePanel(List<BasicTableColumn> tableColumns)
    {
        // Only the scroll pane is placed in the layout. The tip panel is created here and reached
        // through getTipInfoPanel.
        this.mTableModel = new BasicTableModel(tableColumns);
        table = new BasicTable(mTableModel);
        scrollPane = new BasicTableScrollPane(table);
        mInfoPanel = new ExTipInfoPanel(mTipInfoData);
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
        addAllListener();
    }
    
    /**
     * Add All listener.
     */
    protected void addAllListener()
    {
        // Any model change, including plain row updates, refreshes the total and the update time.
        mTableModel.addTableModelListener(e->setTipTotalAndUpdateTime());
        this.table.getSelectionModel().addListSelectionListener(        
            e->{
            // Intermediate events are skipped while a selection drag is still in progress, so the
            // tip is set once per finished change.
            if (!e.getValueIsAdjusting())
            {
                jTableValueChange(e);
            } 
           }   
        );
    }
    
    /**
     * Get the column to occupy the sort order priority property.
     * @return
     */
    public BasicTableColumn getSortingColumn()
    {
        return table.getSortingColumn();
    }
    
    /**
     * Get the tip information panel
     * @return
     */
    public ExTipInfoPanel getTipInfoPanel()
    {
        return mInfoPanel;
    }
   
    /**
     * Get view ID
     */
    public int getViewID()
    {
        return table.hashCode();
    }
    
    /**
     * Set all data.
     * @param data
     */
    public final void initialTableData(Object data)
    {
        ((BasicTableModel)this.table.getModel()).setLocalData(data);
        // setLocalData has already fired a data-changed event, so the tip total is current before
        // the columns are resized.
        autoAdjustColumnWidth();
    }

    /**
     * JTable value change
     * @param e jtable select event
     */
    protected void jTableValueChange(ListSelectionEvent e)
    {      
        // Set tip info
        int[] iSelCount = table.getSelectedRows(); 
        int iStart = 0;
        int iSelectRow = 0;
        // With no selection, both start and count are reported as 0. getSelectedRows is ascending,
        // so the first entry is the topmost selected row.
        if (iSelCount.length > 0)
        {
            iStart = iSelCount[0];
            iSelectRow = iSelCount.length;
        }
        // Each setter notifies the tip observers separately.
        mTipInfoData.setSelStartNum(iStart);
        mTipInfoData.setSelRowCount(iSelectRow);
    }
    
    /**
     * Scrool to the rowIndex
     * @param iRow Row to show
     */
    public void scrollTo(final int iRow)
    {
        JScrollBar jScrollBar = scrollPane.getVerticalScrollBar();
        // Assumes a uniform row height. Row 10 at 16 pixels scrolls to offset 160.
        jScrollBar.setValue(iRow * getTable().getRowHeight());
    }
    
    /**
     * Scroll to end of view port
     */
    public void scrollToEnd()
    {
        JViewport jview = scrollPane.getViewport();
        int iHeight = jview.getHeight();
        int iWidth = jview.getWidth();
        int iX = jview.getX();
        JScrollBar jScrollBar = scrollPane.getVerticalScrollBar();
        int iTableHeight = table.getRowHeight();
        int iMax = jScrollBar.getModel().getMaximum() / iTableHeight;
        int iExtent = jScrollBar.getModel().getExtent() / iTableHeight;
        // Works in whole rows. Maximum 1600, extent 400 and row height 16 give (100 - 25 + 1) * 16
        // = 1216, which the scroll bar model clamps to 1200.
        int iValue = (iMax - iExtent + 1) * iTableHeight;
        jScrollBar.setValue(iValue);
        scrollPane.propertiesChangeNotify();
        table.scrollRectToVisible(new Rectangle(iX, iValue, iWidth, iHeight));
        // Selecting the last row is deferred until pending events, including the scroll, have been
        // handled.
        SwingUtilities.invokeLater(
            ()->{
                table.clearSelection();
                int iRowMax = table.getRowCount() - 1;
                if (iRowMax >= 0)
                {
                    table.setRowSelectionInterval(iRowMax, iRowMax);
                }             
            }
        ); 
    }
    
    public final void setDataConverter(IDataConverter columnInterface)
    {
        TableModel tableModel = table.getModel();
        if(tableModel instanceof BasicTableModel)
            ((BasicTableModel)tableModel).setDataConverter(columnInterface);
    }
    
    /**
     * Set context menu.
     */
    public void setScrollPaneMenuSupportable(IMenuSupportable scrollMenu)
    {
        scrollPane.setScrollPaneMenuSupportable(scrollMenu);    
    }
   
    /**
     * Set table column information.
     * @param headerCfgList The column info object
     */
    public void setTableColumn(List<BasicTableColumn> headerCfgList)
    {
        table.setTableColumn(headerCfgList);
    }
    
    /**
     * Set multi row selection menu.
     */
    public void setTableMultiMenuSupportable(IMenuSupportable multiMenu)
    {
        table.setTableMultiMenuSupportable(multiMenu);
    }

    /**
     * Set single row selection menu.
     */
    public void setTableSingleMenuSupportable(IMenuSupportable singleMenu)
    {
        table.setTableSingleMenuSupportable(singleMenu);
    }
    
    /**
     * Set Total Row count and updated time
     */
    public void setTipTotalAndUpdateTime()
    {
        mTipInfoData.setTotalRow(mTableModel.getRowCount());
        mTipInfoData.setUpdatedTime(Calendar.getInstance());
    }
    
    /**
     * Auto adjust table column width.
     */
    public void autoAdjustColumnWidth()
    {
        // The view is reset to the top first. Resizing runs after validate has laid out the
        // viewport, since the widths are computed from its current width.
        scrollTo(0);
        SwingUtilities.invokeLater(
            ()->{
                validate();
                scrollPane.initialTableColumnWidth();
            }
        );
        
    }
    
    public void setToNull()
    {
        if (null != mInfoPanel)
        {
            mInfoPanel.setToNull();
        }
    }

    public BasicTableScrollPane getScrollPane()
    {
        return scrollPane;
    }

    public BasicTable getTable()
    {
        return table;
    }
}

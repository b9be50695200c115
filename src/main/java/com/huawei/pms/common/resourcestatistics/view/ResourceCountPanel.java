/*
 * Shows per-resource-type statistics in a sortable table, with a label below it that shows a
 * total. initComponents builds the table, its model and the label once. updateModel is then the
 * single entry point for new data: it restores every column, hides the ones that do not apply to
 * the view type and the subscribe flag, sets the label and reloads the model. A double-click on a
 * row moves the resource-type view to that row's type. setToNull releases the components, after
 * which the panel cannot be updated again.
 */
package com.huawei.pms.common.resourcestatistics.view;

import com.huawei.pms.common.resourcestatistics.model.StatisticsData;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.ResourceTypeViewPanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>
 * Panel which displays the resource statistics
 */
public class ResourceCountPanel extends JPanel {
    private static final long serialVersionUID = -6450177734096743018L;

    /**
     * Resource key whose text, followed by COLON_SEPARATOR and the summed instance count, fills
     * the label for view types other than 1.
     */
    public static final String TOTAL_COUNT_MSG_KEY = "TOTAL_COUNT";
    
    public static final String COLON_SEPARATOR = ": ";
    
    private static final int INSET = 4;
    /**
     * Shared weight, used as the label's horizontal weight and as the table's vertical weight, so
     * most extra height goes to the table row.
     */
    private static final double WEIGHT = 0.9;

    private JScrollPane tableScrolPane;
    private JLabel lblTotalCount;
    
    private ResourceStatTable stasticsTable;
    private ResourceStatTableModel stasticsTableModel;

    /**
     * Constructs - Instantiate Resource count panel
     */
    public ResourceCountPanel() {
        initComponents();
    }

    /**
     * Initializing the components of Resource count panel
     */
    private void initComponents() {
        lblTotalCount = new JLabel();
        tableScrolPane = new JScrollPane();

        stasticsTableModel = new ResourceStatTableModel();
        stasticsTable = new ResourceStatTable(stasticsTableModel);
        stasticsTable.addMouseListener(new ResourceStaticMouseAdapter());
        stasticsTable.setName("com.huawei.pms.common.resourcestatistics.view.ResourceCountPanel.stastTable");
        this.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance()
                .getResString("RESOURCE_STATISTIC")));
        this.setLayout(new GridBagLayout());

        // These hides only last until the first updateModel call, which shows all columns again
        // and then applies its own hiding.
        if(!PerfCommonUtil.isShowSubscribeInstanceFlag()){
            stasticsTable.hideColumn(ResourceStatTable.SUBSCRIBE_COUNT_COLUMN);
            stasticsTable.hideColumn(ResourceStatTable.SUBSCRIBE_ER_COUNT_COLUMN);
        }

        lblTotalCount.setName("com.huawei.pms.common.resourcestatistics.view.ResourceCountPanel.lblTotalCount");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = WEIGHT;
        gridBagConstraints.insets = new Insets(INSET, INSET, INSET, INSET);
        this.add(lblTotalCount, gridBagConstraints);
        // The label stays hidden until updateModel decides what it should show.
        lblTotalCount.setVisible(false);

        tableScrolPane.setViewportView(stasticsTable);
        tableScrolPane.setName("com.huawei.pms.common.resourcestatistics.view.ResourceCountPanel.tableScrolPane");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The scroll pane takes row 0 above the label in row 1 and fills both directions.
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = WEIGHT;
        gridBagConstraints.insets = new Insets(INSET, INSET, INSET, INSET);
        this.add(tableScrolPane, gridBagConstraints);
    }
    /**
     * Update the model.
     * 
     * @param queryStatisticsData
     *            resource statistics data
     */
    public void updateModel(List<StatisticsData> queryStatisticsData, int viewType, int snmpValue, int bulkValue) {

        int hideCnt = 0;

        // All columns are restored first, so the hide calls below always start from the full
        // five-column layout and hides from a previous update do not add up.
        stasticsTable.showHidedColumns();
        if (1 == viewType) {
            // A value of -1 for either count hides the label. Otherwise both are summed, for
            // example SNMP 3 and BULK 5 give "Management Capability(8)".
            if (-1 == snmpValue || -1 == bulkValue) {
                lblTotalCount.setVisible(false);
            } else {
                int total = snmpValue + bulkValue;
                lblTotalCount.setText("<HTML> Management Capability(" + total + "): <BR>SNMP: " + snmpValue
                        + ",BULK: " + bulkValue + "</HTML>");
                lblTotalCount.setVisible(true);
            }

        } else {
            int total = 0;
            // For non-1 views the label shows the sum of the instance counts of all rows; an empty
            // list gives a total of 0.
            for (StatisticsData sta : queryStatisticsData)
            {
                total += sta.getInstanceCount();
            }
            lblTotalCount.setVisible(true);
            lblTotalCount.setText(PerfResourceMgr.getInstance().getResString(TOTAL_COUNT_MSG_KEY) + COLON_SEPARATOR
                    + total);

            // hidden columns shift the view indices of the remaining ones
            stasticsTable.hideColumn(ResourceStatTable.SUBSCRIBE_ER_COUNT_COLUMN - hideCnt);
            stasticsTable.hideColumn(ResourceStatTable.ER_COUNT_COLUMN - hideCnt);
            // hideCnt records that one column left of SUBSCRIBE_COUNT_COLUMN is now hidden. Later
            // hides then subtract it to reach the right view position.
            hideCnt++;
        }
        if (!PerfCommonUtil.isShowSubscribeInstanceFlag()) {
            if (1 == viewType) {
                // Column 4 is hidden before column 3, so removing it does not shift index 3.
                stasticsTable.hideColumn(ResourceStatTable.SUBSCRIBE_ER_COUNT_COLUMN);
            }
            // Example for a non-1 view: after columns 4 and 2 are hidden, the view holds columns
            // 0, 1 and 3 at positions 0, 1 and 2, so 3 - 1 = 2 hides the subscribe count column.
            stasticsTable.hideColumn(ResourceStatTable.SUBSCRIBE_COUNT_COLUMN - hideCnt);
        }
        // The model is reloaded only after the column layout is settled, and updateUI then
        // refreshes the table with the new rows and columns.
        stasticsTableModel.updateModel(queryStatisticsData);
        stasticsTable.updateUI();

    }

    public void clearTable(int viewType)
    {
        // Empty data with -1 counts hides the label in view type 1 and shows a total of 0 in other
        // views, with the same column hiding as a normal update.
        updateModel(new ArrayList<>(), viewType, -1, -1);
    }
    
    /**
     * Sets the title to the resource count panel
     * 
     * @param borderName
     *            - The title with the resource count panel is set
     */
    public void setBorderName(String borderName)
    {
        setBorder(BorderFactory.createTitledBorder(borderName));
    }
    
    /**
     * Clears the model and detaches and drops each component. The fields are left null, so
     * updateModel, clearTable and the double-click handler cannot be used on this panel
     * afterwards.
     */
    public void setToNull() {        
        if (null != stasticsTableModel) {
            stasticsTableModel.clear();
            stasticsTableModel = null;
        }
        if (null != stasticsTable) {
            stasticsTable.removeAll();
            stasticsTable.removeNotify();
            stasticsTable = null;
        }
        if (null != tableScrolPane) {
            tableScrolPane.removeAll();
            tableScrolPane.removeNotify();
            tableScrolPane = null;
        }
        if (null != lblTotalCount) {            
            lblTotalCount.removeAll();
            lblTotalCount.removeNotify();
            lblTotalCount = null;
        }
        this.removeAll();
    }
    
    class ResourceStaticMouseAdapter extends MouseAdapter
    {
        /**
         * Action Listener for doubleclicking of table of resource count.
         */
        public void mouseClicked(MouseEvent e)
        {
            // Reacts only to a left-button double-click, and reads the row selected at that
            // moment.
            if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
            {
                int selectedRow = stasticsTable.getSelectedRow();
                // Column 0 holds the StatisticsData object itself, not just its name, so the
                // resource type id can be taken from the cell value.
                Object value = stasticsTable.getValueAt(selectedRow,
                        ResourceStatTable.RESOURCE_NAME_COLUMN);
                if (value instanceof StatisticsData)
                {
                    StatisticsData data = (StatisticsData) value;
                    int resTypeId = data.getResTypeId();
                    try
                    {
                        ResourceTypeViewPanel resourceTypeViewPanel = ResourceTypeViewFactory
                                .getInstance().getModuleSpecificInstance(-1);
                        int l_iRestypePanelIndex = resourceTypeViewPanel
                                .getIndexOfResTypePanel();
                        int l_iSelectedTabIndex = resourceTypeViewPanel
                                .getSelectTabIndex();
                        
                        // The resource-type tab is made the selected tab first if it is not
                        // already, and then the tree node for the row's type id is selected.
                        if (l_iRestypePanelIndex != l_iSelectedTabIndex) {
                            resourceTypeViewPanel
                                    .setDefaultTabItem(l_iRestypePanelIndex);
                        }
                        PerfResourceTypeTreePanel.getInstance()
                                .setTheNodeSelectionByResourceTypeID(resTypeId);
                        
                    }
                    catch (PerfException ex)
                    {
                        // A PerfException from the view lookup or the node selection is only
                        // traced, so a failed double-click leaves the current selection unchanged.
                        DebugTracer.trace(1, getClass()
                                .getName(), "statisticsTableClicked", ex
                                .getMessage());
                    }
                }

            }
        }
    }
}

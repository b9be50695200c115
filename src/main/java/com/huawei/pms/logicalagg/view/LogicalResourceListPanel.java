/*
 * Lists the logical aggregation resources of one resource type and granularity in a sortable
 * three-column table, with the first row preselected. The constructor order matters: the model is
 * built first, then the table on top of it, then rows are fetched from the server controller and
 * added, and only afterwards is the table wrapped in a scroll pane. Column 0 holds the resource
 * object itself, which is how getSelctedLogicalResource recovers the selection.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;

public class LogicalResourceListPanel extends JPanel {

    private static final long serialVersionUID = 473621568694605600L;
    /**
     * Position of the group-description column, the second name built in initModel.
     */
    private static final int INTERFACE_DESCRIPTION_COL_INDEX = 1;

    private ExtendedTable resultTable;
    private transient LogicalResourceListModel model;
    private JScrollPane scrollResulttable;
    private ResourceTypeInfo resInfo;
    private String[] columnNames;
    private transient List<LogicalAggResource> logicalResourceList;
    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor
     *
     * @param gran    GranularityModel
     * @param resInfo ResourceTypeInfo
     */
    public LogicalResourceListPanel(GranularityModel gran, ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
        initModel();
        initTable();
        populateResouceList(gran);
        addComponets();
    }

    private void addComponets() {
        scrollResulttable = new JScrollPane();
        scrollResulttable.setViewportView(resultTable);
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);

        this.add(scrollResulttable, gridBagConstraints);

    }

    private void populateResouceList(GranularityModel gran) {
        logicalResourceList = new ArrayList<>();
        try {
            LogicalResourceServerController controller = new LogicalResourceServerController();
            // If this throws, the trace is written and the empty list from above is kept, so the
            // table simply has no rows.
            logicalResourceList = controller.getLogicalResourceListByResourceType(gran, resInfo);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "populateResouceList",
                    "Exception in populateResouceList");
        }
        model.populateResource(logicalResourceList);
        // The first row is selected only when rows exist, since a selection range on an empty
        // table is out of bounds.
        if (resultTable.getRowCount() > 0) {
            resultTable.setRowSelectionInterval(0, 0);
        }
    }

    private void initTable() {

        resultTable = new ExtendedTable(model);
        // All three columns are sortable, and a single header click triggers the sort.
        resultTable.setColumnSortable(0, true);
        resultTable.setColumnSortable(1, true);
        resultTable.setColumnSortable(2, true);
        resultTable.setSortableClickCount(1);
        resultTable.setAutoCreateRowSorter(true);
        // For HAAP resource types the description column is hidden by forcing all four widths to
        // zero, since minimum and preferred widths would otherwise keep it visible.
        if(resInfo.isHAAPResourceType())
        {
            TableColumn tableColumn=resultTable.getColumnModel().getColumn(INTERFACE_DESCRIPTION_COL_INDEX);
            tableColumn.setWidth(0);
            tableColumn.setMaxWidth(0);
            tableColumn.setMinWidth(0);
            tableColumn.setPreferredWidth(0);
        }
    }

    private void initModel() {

        columnNames = new String[]{m_resMgr.getResString("LOGAGG.GROUP_NAME"),
                m_resMgr.getResString("LOGAGG.GROUP_DESC"), m_resMgr.getResString("GROUP_NAME")};
        model = new LogicalResourceListModel(columnNames);

    }

    /**
     * return Selected Logical Resource
     *
     * @return selected resource, or null if no row is selected
     */
    public LogicalAggResource getSelctedLogicalResource() {
        int selectedRow = resultTable.getSelectedRow();
        if (-1 == selectedRow) {
            return null;
        }
        // getValueAt takes the view row, so the right resource is returned even after the row
        // sorter reorders rows.
        LogicalAggResource resource = (LogicalAggResource) resultTable.getValueAt(selectedRow, 0);
        return resource;
    }

}

/*
 * Shows the member instances of a logical resource in a multi-select table whose columns come from
 * the monitor configuration for the resource type. The constructor steps must run in order:
 * getColumns fills the shared column list, initModel builds the model on those columns and loads
 * the resource's raw rows, initTable creates the table, sets per-column renderers and selects the
 * first row, and addComponents wraps the table in a scroll pane. Members are identified by the
 * integer instance ID in cell 0 of each row, and both selection and removal go through it. Once a
 * base dialog is attached, each model change keeps its remove button enabled only while more than
 * one row remains.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.model.LogicalResourceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.slipview.SlipTableAlarmRenderer;
import com.huawei.pms.slipview.SlipTableLSTRenderer;
import com.huawei.pms.slipview.SlipTableRenderer;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.renderer.PerfcentageRenderrer;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.StatusTableCellRender;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LogicalResourceMemberListPanel extends JPanel {
    private static final long serialVersionUID = -5572383085528614191L;

    private ResourceTypeInfo resInfo;
    private LogicalResourceMemberListTable memberListTable;
    private LogicalResourceMemberListTableModel memeberTableModel;
    /**
     * Shared by the model and the table; getColumns fills it once before either is built.
     */
    private ArrayList<BasicTableColumn> basicTableColumnList = new ArrayList<>(10);
    /**
     * Stays null until setBaseDialog; while it is null, model changes do not touch any button.
     */
    private ViewLogicalResource basedialog;

    /**
     * Constructor
     */

    public LogicalResourceMemberListPanel(LogicalResourceModel logicalRes, ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
        getColumns();
        initModel(logicalRes);
        initTable();
        addComponents();
    }


    private void addComponents() {

        JScrollPane scrolPane = new JScrollPane();
        scrolPane.setViewportView(memberListTable);

        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.add(scrolPane, gridBagConstraints);
    }

    private void initTable() {
        memberListTable = new LogicalResourceMemberListTable(memeberTableModel, basicTableColumnList);
        // The remove button is enabled only while at least two rows remain, so going from 2 rows
        // to 1 disables it.
        memeberTableModel.addTableModelListener(e -> {
            if (null == basedialog) {
                return;
            }
            if (memeberTableModel.getRowCount() <= 1) {
                basedialog.updateRemoveButtonStatus(false);
            } else {
                basedialog.updateRemoveButtonStatus(true);
            }
        });
        // Checks run in order and the first match decides the renderer; style-3 columns get the
        // percentage renderer only when their unit is %, and otherwise keep whatever renderer they
        // already had.
        for (BasicTableColumn basicColumn : basicTableColumnList) {
            if (basicColumn.getColumnStyle() == 3) {
                if (basicColumn.getIndiUnit().equals("%")) {
                    basicColumn.setCellRenderer(new PerfcentageRenderrer(resInfo.getResTypeID()));
                }
            } else if (basicColumn.getIdentifier().toString().contains("ALARM_STATUS")) {
                basicColumn.setCellRenderer(new SlipTableAlarmRenderer());

            } else if (basicColumn.getIdentifier().toString().contains("LATEST_START_TIME")) {
                basicColumn.setCellRenderer(new SlipTableLSTRenderer());

            } else if (basicColumn.getIdentifier().toString().contains("MONITOR_STATUS")) {
                basicColumn.setCellRenderer(new SlipTableRenderer());

            } else if ("DEV_STATUS".equals(basicColumn.getIdentifier().toString())||"IF_OPERATOR_STATUS".equals(basicColumn.getIdentifier().toString())||"IF_ADMIN_STATUS".equals(basicColumn.getIdentifier().toString())) {
                basicColumn.setCellRenderer(new StatusTableCellRender());

            } else {
                basicColumn.setCellRenderer(new LinkTableCellRender());
            }
        }
        setSelectedRow();

    }

    private void initModel(LogicalResourceModel logicalRes) {
        memeberTableModel = new LogicalResourceMemberListTableModel(basicTableColumnList);
        // The raw rows of the logical resource become the table's data, one AsnRowData per member.
        memeberTableModel.setLocalData(logicalRes.getRawData());
    }


    private void getColumns() {
        DebugTracer.trace(1, this.getClass().getName(), "getColumns ", "Entering getColumns");
        List<ColumnNameInfo> columnNameInfos = new ArrayList<>(10);
        try {
            IConfigurationMgmtController configMgmtController;
            configMgmtController = ConfigurationMgmtControllerImpl.getInstance();
            columnNameInfos = configMgmtController.getColumnNameInfo(resInfo.getResTypeID(), true, false);
        } catch (PerfException ex) {
            // The empty list stays after this trace, leaving the table without columns.
            DebugTracer.trace(1, this.getClass().getName(), "getColumns ", "Exception" + ex.toString());
        }

        CommonUtility.updateColumnName(columnNameInfos, resInfo.getResTypeID());
        // Sorting by ColumnNameInfo's natural order after the names are updated fixes the column
        // order of the table.
        Collections.sort(columnNameInfos);

        for (ColumnNameInfo columnNameInfo : columnNameInfos) {
            BasicTableColumn basicTableColumn = CommonUtility.getBasicTableColumn(columnNameInfo);
            // The IS_NPMS_INSTANCE column is forced hidden when PerfCommonUtil.isShowInstanceFlag
            // is false.
            if ("IS_NPMS_INSTANCE".equals(basicTableColumn.getIdentifier()) && !PerfCommonUtil.isShowInstanceFlag()) {
                columnNameInfo.setIsAlwayHidden(true);
            }
            // Hidden columns are still added to the model, so their cells stay readable while not
            // shown.
            if (columnNameInfo.getIsAlwayHidden()) {
                basicTableColumn.setAddToModel(true);
                basicTableColumn.setVisible(false);
            }

            basicTableColumnList.add(basicTableColumn);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumns ", "Exiting getColumns");
    }

    /**
     * return the selected members of the table
     *
     * @return list of selected members
     */
    public List<LogicalAggResource> getSelectedMembers() {
        // Each new LogicalAggResource gets only the instance ID from cell 0, or 0 when that cell
        // has no integer, plus this panel's resource type.
        int[] rowList = memberListTable.getSelectedRows();
        List<LogicalAggResource> listMemebrs = new ArrayList<>(rowList.length);
        for (int i = 0; i < rowList.length; i++) {
            LogicalAggResource eachres = new LogicalAggResource();
            AsnRowData rowData = (AsnRowData) memeberTableModel.getRow(rowList[i]);
            AsnValue instanceVal = rowData.get(0);
            int instanceID = null != instanceVal.getIval() ? instanceVal.getIval().intValue() : 0;
            eachres.setInstanceId(instanceID);
            eachres.setResInfo(resInfo);
            listMemebrs.add(eachres);
        }
        return listMemebrs;
    }

    /**
     * remove memebers from table
     */
    public void removeMembers(List<LogicalAggResource> instanceInfos) {
        // Rows are looked up again for every resource because each deletion shifts later row
        // indexes; a resource with no matching row yields an empty index array.
        for (LogicalAggResource eacRow : instanceInfos) {
            int[] eachRow = getRowid(eacRow);
            memeberTableModel.deleteRows(eachRow);
        }
    }

    /**
     * Scans the model's local data for the first row whose cell 0 integer equals the resource's
     * instance ID and returns its index in a one-element array; rows without an integer ID never
     * match.
     */
    private int[] getRowid(LogicalAggResource eacRow) {

        for (int i = 0; i < memeberTableModel.getRowCount(); i++) {
            Vector<?> localData = memeberTableModel.getLocalData();
            if (null != localData) {
                AsnRowData row = (AsnRowData) localData.get(i);// it's AsnRowData
                AsnValue val = row.get(0);// it's AsnValue for 1st column(Instance ID)
                if (null != val.getIval() && val.getIval().intValue() == eacRow.getInstanceId()) {
                    return new int[]{i};
                }
            }

        }
        return new int[]{};
    }

    /**
     * return member count
     *
     * @return number of rows in the member table
     */
    public int getMemberListSize() {
        return memberListTable.getRowCount();
    }

    /**
     * Needs at least one row: JTable throws IllegalArgumentException when row 0 is out of range.
     */
    public void setSelectedRow() {
        memberListTable.setRowSelectionInterval(0, 0);
    }

    /**
     * Applies the same rule as the model listener right away, so a resource with one member gets a
     * disabled remove button; passing null only detaches the dialog.
     */
    public void setBaseDialog(ViewLogicalResource viewLogicalResource) {
        basedialog = viewLogicalResource;
        if (null == basedialog) {
            return;
        }
        if (memeberTableModel.getRowCount() <= 1) {
            basedialog.updateRemoveButtonStatus(false);
        } else {
            basedialog.updateRemoveButtonStatus(true);

        }
    }


}

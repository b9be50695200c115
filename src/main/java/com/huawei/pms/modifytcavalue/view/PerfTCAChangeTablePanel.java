/*
 * Wraps a PerfTCAChangeTableModel in a PerfExtendedTable inside a scroll pane. There are seven
 * columns: the resource-name header looked up by resAlisName, then the high trigger, high clear,
 * high alarm level, low trigger, low clear and low alarm level headers. Rows arrive through
 * addRows. The indicator whose thresholds are shown is set on the model through
 * setSelectedIndicator, or through refreshTable, which also fires a full data change. Every
 * repaint first calls the table's updatModel.
 */
package com.huawei.pms.modifytcavalue.view;

import java.util.Vector;
import com.huawei.pms.modifytcavalue.model.PerfResourceTableData;
import com.huawei.pms.modifytcavalue.model.PerfTCAChangeTableModel;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndicatortabledata;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PerfTCAChangeTablePanel extends JPanel {

    private static final long serialVersionUID = -890949085038384381L;

    private PerfResourceMgr m_ResMgr = null;

    private PerfTCAChangeTableModel tableModel = null;

    private PerfExtendedTable table = null;

    /**
     * The constructor always overwrites this initial value.
     */
    private String resAlisName = "RES_NAME";
    
    private ResourceTypeInfo resourceTypeInfo;

    public PerfTCAChangeTablePanel(String resAlisName,ResourceTypeInfo resourceTypeInfo) {
        super();
        this.resAlisName = resAlisName;
        this.resourceTypeInfo = resourceTypeInfo;
        m_ResMgr = PerfResourceMgr.getInstance();
        // resAlisName and resourceTypeInfo must be assigned before jbInit, because it reads them
        // for the first header and the PTN flag.
        jbInit();
    }

    private void jbInit() {
        String[] tableColumnHeader = getTableColumn();
        tableModel = new PerfTCAChangeTableModel(tableColumnHeader);
        tableModel.setIsPTNTemplate(PMSUtil.isPTNRes(resourceTypeInfo));
        table = new PerfExtendedTable(tableModel, resAlisName);
        // only the resource name column can be sorted
        for (int i = 0; i < tableColumnHeader.length; i++) {
            if (0 == i) {
                table.setColumnSortable(i, true);
            } else {
                table.setColumnSortable(i, false);
            }
        }
        // A single header click sorts column 0.
        table.setSortableClickCount(1);
        // The model holds a back reference to the table it is shown in.
        tableModel.setParentTable(table);
        JScrollPane tableScrollPane = new JScrollPane(table);
        tableScrollPane.setName("PMS_ScrollPane");
        this.setLayout(new BorderLayout());
        this.add(tableScrollPane, BorderLayout.CENTER);
    }

    private String[] getTableColumn() {
        String[] tableColumn = { PmsResAttrManager.getInstance().getResString(resAlisName),
                m_ResMgr.getResString("Hightrigger"), m_ResMgr.getResString("Highclear"), m_ResMgr.getResString("HighAlarmLevel"),
                m_ResMgr.getResString("Lowtrigger"), m_ResMgr.getResString("Lowclear"), m_ResMgr.getResString("LowAlarmLevel") };
        return tableColumn;
    }

    /**
     * The existing rows are replaced in place through a raw Vector cast. No table event is fired
     * here, so the view catches up only on the next refreshTable or another data-change event.
     */
    public void addRows(List<PerfResourceTableData> data) {
        if (null != tableModel) {
            tableModel.getDataVector().clear();
            ((Vector) tableModel.getDataVector()).addAll(data);
        }
    }

    /**
     * The selected indicator is set first, so that renderers and editors reading it from the model
     * see the new one when the change event repaints.
     */
    public void refreshTable(PerfTCAIndicatortabledata indiInfo) {
        if (null != tableModel) {
            tableModel.setSelectedIndiCator(indiInfo);
            tableModel.fireTableDataChanged();
        }
    }

    public void setSelectedIndicator(PerfTCAIndicatortabledata selectedIndiInfo) {
        if (null != tableModel) {
            tableModel.setSelectedIndiCator(selectedIndiInfo);
        }
    }

    public boolean updateTableModel() {
        if (null != table) {
            return table.updatModel();
        }
        return false;
    }
    
    public boolean updateTableModel(String mode) {
        if (null != table) {
            return table.updatModel(mode);
        }
        return false;
    }

    public void updateTableUI() {
        table.updateUI();
    }

    /**
     * Any repaint before jbInit finds table null, and updateTableModel then returns false without
     * touching it.
     */
    @Override
    public void repaint() {
        updateTableModel();
        super.repaint();
    }

    /**
     * This returns the indicator last stored on the model, which a caller can use to restore the
     * tree selection.
     */
    public PerfTCAIndicatortabledata getPreSelectedIndiCator() {
        if (null != tableModel) {
            return tableModel.getSelectedIndiCator();
        }
        return null;
    }
}

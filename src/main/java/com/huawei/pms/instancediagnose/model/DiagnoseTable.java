/*
 * Displays diagnosis results as a three-column table over a DiagnoseTableModel and opens a
 * DiagnoseDetailPanel when a cell in the detail column is clicked. The constructor sets the
 * selection and sorting properties first, then the column widths, renderers and mouse listener.
 * Column positions come from the model's constants. Row items are rebuilt from the model's cell
 * values rather than kept separately.
 */
package com.huawei.pms.instancediagnose.model;

import com.huawei.pms.instancediagnose.view.CommonJTableButtonRenderer;
import com.huawei.pms.instancediagnose.view.DiagnoseDetailPanel;
import com.huawei.pms.instancediagnose.view.PerfBasicTableCellRenderer;
import com.huawei.pmsutility.common.PerfConstants;
import com.swimap.iview.templates.extendedtable.ExtendedTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class DiagnoseTable extends ExtendedTable {
    private static final long serialVersionUID = -2447730057647813095L;
    private final DiagnoseTableModel diagTableModel;

    /**
     * 构造方法
     */
    public DiagnoseTable(DiagnoseTableModel model) {
        super(model);
        this.diagTableModel = model;
        initProperties();
        initTableColumns();
    }

    /**
     * 获取表格中所有实例名称
     * @return
     */
    public Set<String> getAllInstanceNames() {
        // Repeated names are kept once; String.valueOf turns each cell into text, so a null name
        // becomes "null".
        Set<String> instNames = new HashSet<>();
        for(int row = 0;row < this.getRowCount();row++){
            String instanceName = String.valueOf(this.diagTableModel.getValueAt(row, DiagnoseTableModel.COL_INSTANCE_NAME_INDEX));
            instNames.add(instanceName);
        }
        return instNames;
    }

    private void initProperties() {
        this.setName("PerfModifyInstanceTablePanel");
        this.setRowSelectionAllowed(true);
        this.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        this.setShowHorizontalLines(true);
        // Only the instance and check-item columns sort; the detail column holds button-rendered
        // objects and stays unsortable.
        this.setColumnSortable(DiagnoseTableModel.COL_INSTANCE_NAME_INDEX, true);
        this.setColumnSortable(DiagnoseTableModel.COL_CHECK_ITEM_INDEX, true);
        this.setColumnSortable(DiagnoseTableModel.COL_DETAIL_INDEX, false);
        this.getTableHeader().setReorderingAllowed(false);
        this.setSortableClickCount(1);
        this.setRowHeight(21);
    }

    /**
     * Sets the check item and detail only when the cells hold those types, so a row showing the
     * localized unknown-item text gives an item whose check item is null.
     */
    private DiagnoseItem getSelectedRowItem() {
        int rowId = this.getSelectedRow();
        DiagnoseItem item = new DiagnoseItem();
        item.setInstanceName(String.valueOf(diagTableModel.getValueAt(rowId, DiagnoseTableModel.COL_INSTANCE_NAME_INDEX)));
        Object checkItem = diagTableModel.getValueAt(rowId, DiagnoseTableModel.COL_CHECK_ITEM_INDEX);
        if(checkItem instanceof DiagnoseCheckItem){
            item.setCheckItem((DiagnoseCheckItem)checkItem);
        }
        Object detail = diagTableModel.getValueAt(rowId, DiagnoseTableModel.COL_DETAIL_INDEX);
        if(detail instanceof DiagnoseAbnormalityDetail){
            item.setDetail((DiagnoseAbnormalityDetail)detail);
        }
        return item;
    }

    private void initTableColumns() {
        TableColumn instanceItem = this.getColumnModel().getColumn(DiagnoseTableModel.COL_INSTANCE_NAME_INDEX);
        TableColumn checkItem = this.getColumnModel().getColumn(DiagnoseTableModel.COL_CHECK_ITEM_INDEX);
        TableColumn detail = this.getColumnModel().getColumn(DiagnoseTableModel.COL_DETAIL_INDEX);

        instanceItem.setPreferredWidth((int)PerfConstants.U2K_BUTTON_SIZE_25.getWidth());
        checkItem.setPreferredWidth((int)PerfConstants.U2K_BUTTON_SIZE_100.getWidth());
        detail.setPreferredWidth((int)PerfConstants.U2K_BUTTON_SIZE_25.getWidth());

        instanceItem.setCellRenderer(new PerfBasicTableCellRenderer());
        checkItem.setCellRenderer(new PerfBasicTableCellRenderer());
        // The detail cell is drawn as a button, and the mouse listener below gives it its click
        // behaviour.
        detail.setCellRenderer(new CommonJTableButtonRenderer());
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                // 单击
                if (event.getClickCount() == 1) {
                    // The source is checked before the cast, so events from any other component
                    // are ignored.
                    if (!(event.getSource() instanceof DiagnoseTable)) {
                        return;
                    }
                    DiagnoseTable sourceTable = (DiagnoseTable)event.getSource();
                    // Uses the selected column rather than the column under the pointer, so it
                    // relies on the press having moved the selection before mouseClicked fires.
                    int column = sourceTable.getSelectedColumn();
                    // 点击了按钮列
                    if (column == DiagnoseTableModel.COL_DETAIL_INDEX) {
                        // A new dialog is built on each click from the row's detail, which is null
                        // if that cell held no DiagnoseAbnormalityDetail.
                        DiagnoseDetailPanel diagnoseDetailDialog = new DiagnoseDetailPanel(getSelectedRowItem().getDetail());
                        diagnoseDetailDialog.setVisible(true);
                    }
                }
            }
        });
    }


}

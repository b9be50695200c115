/*
 * Holds the abnormality result table in a scroll pane and lets callers replace or clear its rows.
 * The model and table are created once in the constructor and kept for the panel's life. Both
 * loadTableData and clearTable work on the model's data vector directly and then call
 * refreshTable, which has the table redraw itself through updateUI.
 */
package com.huawei.pms.instancediagnose.view;

import com.huawei.pms.instancediagnose.model.DiagnoseItem;
import com.huawei.pms.instancediagnose.model.DiagnoseTable;
import com.huawei.pms.instancediagnose.model.DiagnoseTableModel;
import com.swimap.iview.templates.extendedtable.ExtendedTable;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 异常检测结果列表面板
 *
 */
public class DiagnoseTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private DiagnoseTableModel diagnoseTableModel;

    private ExtendedTable diagnoseTable;

    /**
     * 构造方法
     */
    public DiagnoseTablePanel() {
        init();
    }

    /**
     * 刷新Table中的数据
     */
    public void refreshTable() {
        diagnoseTable.updateUI();
    }

    /**
     * 清空列表数据
     */
    public void clearTable() {
        // An empty vector leaves the table with no rows but keeps its columns.
        diagnoseTableModel.getDataVector().clear();
        refreshTable();
    }

    /**
     * 加载列表数据
     *
     * @param diagnoseItems 异常检测实体结果类
     */
    public void loadTableData(List<DiagnoseItem> diagnoseItems) {
        // Old rows are removed first, so results from an earlier load are not shown alongside the
        // new items.
        diagnoseTableModel.getDataVector().clear();
        diagnoseTableModel.initialize(diagnoseItems);
        refreshTable();
    }

    /**
     * 初始化
     */
    private void init() {
        // Any number of rows in one column, so the single scroll pane fills the panel.
        setLayout(new GridLayout(0, 1));
        initTable();
        addComponents();
    }

    /**
     * 初始化Table数据
     */
    private void initTable() {
        diagnoseTableModel = new DiagnoseTableModel();
        diagnoseTable = new DiagnoseTable(diagnoseTableModel);
    }

    /**
     * 添加组件
     */
    private void addComponents() {
        JScrollPane diagTableScrollPane = new JScrollPane(diagnoseTable);
        diagTableScrollPane.setName("com.huawei.pms.instancediagnose.view.DiagnoseTablePanel.diagTableScrollPane");
        add(diagTableScrollPane);
    }

    /**
     * InstanceDiagnoseDlg casts this to DiagnoseTable to read the instance names shown before a
     * repair.
     */
    public ExtendedTable getDiagnoseTable() {
        return diagnoseTable;
    }
}

/*
 * Shows a modal, resizable dialog that lists the details of one abnormality in a scrollable table.
 * The constructor stores the detail, creates the table with a fresh model and then calls init.
 * Init fills the table from the stored detail and only then wraps it in a scroll pane, so the
 * detail field must be set before init runs. Pressing Escape runs an action that disposes the
 * dialog, the same outcome as the dispose-on-close setting.
 */
package com.huawei.pms.instancediagnose.view;

import com.huawei.pms.instancediagnose.model.DiagnoseAbnormalityDetail;
import com.huawei.pms.instancediagnose.model.DiagnoseDetailTable;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * 异常检测结果明细查看窗口
 *
 */
public class DiagnoseDetailPanel extends BaseInternalDialog {
    private static final long serialVersionUID = 1939856313592735693L;

    private final DiagnoseAbnormalityDetail detail;

    private final DiagnoseDetailTable detailTable;

    public DiagnoseDetailPanel(DiagnoseAbnormalityDetail detail) {
        this.detail = detail;
        this.detailTable = new DiagnoseDetailTable(new DiagnoseDetailTable.DiagnoseDetailedTableModel());
        init();
    }

    private void init() {
        int width = 500;
        int height = 300;
        // A one-by-one grid makes the single scroll pane fill the whole dialog.
        this.setLayout(new GridLayout(1, 1));
        this.setTitle(PerfResourceMgr.getInstance().getResString("InstanceAbnormalityDetail"));
        this.setSize(width, height);
        this.setResizable(true);
        this.setModal(true);
        // Takes the 500 by 300 size set just above as the minimum. It must come after setSize, so
        // the user can enlarge the dialog but not shrink it below that size.
        this.setMinimumSize(this.getSize());
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // 初始化数据
        detailTable.initializeTableData(detail);
        JScrollPane scrollPane = new JScrollPane(detailTable);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.add(scrollPane);
        addDialogActionListener();
        PMSFrameworkUtil.setParentWindow(this);
    }

    private void addDialogActionListener() {
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is registered in both input maps, so it works whether focus is inside the root
        // pane or anywhere in the window; both maps point at the same action key.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", new DiagnoseDisposeAction());
    }

    /**
     * Inner rather than static, so it can reach DiagnoseDetailPanel.this and close the dialog that
     * owns it.
     */
    class DiagnoseDisposeAction extends AbstractAction {
        private static final long serialVersionUID = 1756576486983697407L;

        @Override
        public void actionPerformed(ActionEvent e) {
            DiagnoseDetailPanel.this.dispose();
        }
    }
}

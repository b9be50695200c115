/*
 * Builds the modal dialog that queries abnormality results for the instances a user selected and
 * lets the user repair them. The constructor keys each selected instance's map by its
 * INSTANCE_NAME. Init then builds the table panel, which queries the controller at once and throws
 * if no selected instance has a ROW_ID, followed by the button panel and the Escape binding, and
 * lays them out last. Repair maps the instance names in the result table back to row IDs and asks
 * the controller to restore them. Repair is enabled only with the restore privilege and when the
 * dialog is not for a member.
 */
package com.huawei.pms.instancediagnose.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.instancediagnose.controller.DiagnoseController;
import com.huawei.pms.instancediagnose.model.DiagnoseItem;
import com.huawei.pms.instancediagnose.model.DiagnoseTable;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UIFactory;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;

/**
 * 异常实例检测的主对话框
 *
 */
public class InstanceDiagnoseDlg extends BaseInternalDialog {
    private static final long serialVersionUID = 4479310845085401286L;

    /**
     * Evaluated once when the class is initialized and shared by every dialog instance.
     */
    private static final boolean HAS_RIGHT_RESTORE =
            PerfModule.getInstance().hasUserOperationPrivilege(32305);

    private static final Dimension DLG_SIZE = new Dimension(1000, 500);

    private final PerfResourceMgr resourceMgr;

    private final AsnSViewStruct viewStruct;

    private final ResourceTypeInfo resTypeinfo;

    private final boolean isMember;

    private final boolean isRowId;

    /**
     * Selected instances in selection order. A later instance with the same name replaces the
     * earlier one, and a map with no INSTANCE_NAME is stored under a null key.
     */
    private final Map<String, Map<String, Object>> selectInstInfo = new LinkedHashMap<>();

    /**
     * 按钮面板
     */
    private JPanel buttonPanel;

    /**
     * 异常检测结果面板
     */
    private DiagnoseTablePanel diagnoseItemTablePanel;

    /**
     * Dialog显示内容的构造方法，同时加载Dialog显示控件
     *
     * @param resourceTypeInfo 资源类型信息
     * @param viewStruct 视图结构
     * @param selectInst 选择的实例信息
     * @param isMember 是否为成员
     * @param isRowId 是否为rowId
     * @throws PerfException 自定义异常
     */
    public InstanceDiagnoseDlg(ResourceTypeInfo resourceTypeInfo, AsnSViewStruct viewStruct,
        List<Map<String, Object>> selectInst, boolean isMember, boolean isRowId) throws PerfException {
        this.resTypeinfo = resourceTypeInfo;
        this.viewStruct = viewStruct;
        this.resourceMgr = PerfResourceMgr.getInstance();
        this.isMember = isMember;
        this.isRowId = isRowId;
        // A null or empty selection leaves the map empty, which makes createTablePanel throw and
        // aborts construction.
        if (CollectionUtils.isNotEmpty(selectInst)) {
            selectInst.forEach(mp -> {
                String instanceName = MapUtils.getString(mp, "INSTANCE_NAME");
                selectInstInfo.put(instanceName, mp);
            });
        }
        init();
    }

    /**
     * 初始化Dialog本身的信息，根据视图ID数据，列表信息
     *
     * @throws PerfException 自定义异常
     */
    private void init() throws PerfException {
        setTitle(resourceMgr.getResString("InstanceAbnormality"));
        setSize(DLG_SIZE);

        // 设置此对话框可由用户调整大小
        setResizable(true);

        // 设置 Dialog 是否为模式。
        setModal(true);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(this.getSize());

        // Components must exist before addComponent places them. Because initComponents also runs
        // the first query, a PerfException there leaves the constructor before anything is laid
        // out.
        initComponents();

        addComponent();

        // 设置对话框显示的位置
        PMSFrameworkUtil.setParentWindow(this);

        String checkMsg = MessageFormat.format("with isMember: {0}, hasPrivToRestore: {1}", isMember,
            HAS_RIGHT_RESTORE);
        DebugTracer.trace(1, this.getClass().getName(), "init", checkMsg);
    }

    /**
     * 初始化组件
     *
     * @throws PerfException 自定义异常
     */
    private void initComponents() throws PerfException {
        createTablePanel();

        createButtonPanel();

        addDialogActionListener();
    }

    /**
     * 创建异常检测的结果列表面板，并加载检测结果
     *
     * @throws PerfException 自定义异常
     */
    private void createTablePanel() throws PerfException {
        // Fails fast when no selected instance carries a ROW_ID, so the dialog is never built
        // without rows to query.
        List<Integer> selectRowIds = getSelectedRowIdLst();
        if (CollectionUtils.isEmpty(selectRowIds)) {
            DebugTracer.trace(1, this.getClass().getName(), "createTablePanel",
                MessageFormat.format("Error, The selected row list is empty: {0}", selectInstInfo));
            throw new PerfException("InstanceDiagnoseDlg.SelectInstanceRowEmpty");
        }

        // 构建异常内容查询面板
        diagnoseItemTablePanel = new DiagnoseTablePanel();
        // Runs the first query while the dialog is being built, asking the controller to show
        // progress.
        loadDiagnoseInfo(true);
    }

    /**
     * 根据选择的资源ID列表信息，获取对应的异常检测结果
     *
     * @param showProgress 是否显示进度条
     * @throws PerfException 自定义异常
     */
    private void loadDiagnoseInfo(boolean showProgress) throws PerfException {
        // Checked again because this path returns quietly instead of throwing; the log entry
        // reuses the name createTablePanel.
        List<Integer> selectRowIds = getSelectedRowIdLst();
        if (CollectionUtils.isEmpty(selectRowIds)) {
            DebugTracer.trace(1, this.getClass().getName(), "createTablePanel",
                MessageFormat.format("Error, The selected row list is empty: {0}", selectInstInfo));
            return;
        }

        // Results come back grouped under string keys; the grouping is dropped below.
        Map<String, List<DiagnoseItem>> items =
            DiagnoseController.getInstance().queryInstanceAbnormality(resTypeinfo.getResTypeID(), selectRowIds,
                viewStruct, showProgress, isRowId);

        // Flattens every group into one list in the map's iteration order; for example, groups of
        // 2 and 3 items give 5 rows.
        List<DiagnoseItem> allDiagnose =
            items.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
        diagnoseItemTablePanel.loadTableData(allDiagnose);
    }

    private void createButtonPanel() {
        buttonPanel = new JPanel();

        // One listener serves both buttons. ButtonAction tells them apart by action command, and
        // any command other than "OK" is treated as cancel.
        ButtonAction buttonActionListener = new ButtonAction();

        // 修复按钮
        JButton okButton = UIFactory.newButton(resourceMgr.getResString("RepairButton"),
            "com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg.okButton", "OK", buttonActionListener);

        // 取消
        JButton cancelButton = UIFactory.newButton(resourceMgr.getResString("cancelButton"),
            "com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg.cancelButton", "CANCEL", buttonActionListener);

        setButtonSize(okButton);
        // 无修复权限或为成员时，不允许修复实例异常
        okButton.setEnabled(HAS_RIGHT_RESTORE && !isMember);

        setButtonSize(cancelButton);

        buttonPanel.setName("com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg.buttonPanel");
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
    }

    /**
     * Pins the minimum, preferred and maximum sizes to one value, so the layout can neither
     * stretch nor shrink the button.
     */
    private void setButtonSize(JButton button) {
        button.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        button.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        button.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
    }

    private void addComponent() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());

        int tenInset = 10;
        // The table gets 0.95 of the extra vertical space and the button row the remaining 0.05 (1
        // - 0.95), so resizing mostly grows the table.
        double tableYWight = 0.95d;
        mainPanel.add(diagnoseItemTablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0d, tableYWight,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(tenInset, tenInset, 0, tenInset),
            0, 0));

        // The button row sits at grid row 2, fills only horizontally and anchors bottom-left,
        // while its FlowLayout.RIGHT keeps the buttons at the right edge.
        mainPanel
            .add(buttonPanel,
                new GridBagConstraints(0, 2, 1, 1, 1.0d, 1 - tableYWight, GridBagConstraints.LAST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(0, tenInset, tenInset, tenInset), 0, 0));

        getContentPane().add(mainPanel);
    }

    /**
     * Collects ROW_ID values in selection order and skips maps where MapUtils finds no integer
     * ROW_ID. It returns an empty list, never null, when nothing qualifies.
     */
    private List<Integer> getSelectedRowIdLst() {
        List<Integer> selectRowIds = new ArrayList<>();
        selectInstInfo.forEach((insName, infoMap) -> {
            Optional<Integer> rowId = Optional.ofNullable(MapUtils.getInteger(infoMap, "ROW_ID"));
            rowId.ifPresent(selectRowIds::add);
        });
        return selectRowIds;
    }

    private void addDialogActionListener() {
        // Escape behaves exactly like the Cancel button.
        Action oEscapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -2274250871203715011L;

            @Override
            public void actionPerformed(ActionEvent oActionEvent) {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Registered in both input maps, so Escape works with focus anywhere in the window.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", oEscapeKeyAction);
    }

    class ButtonAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent oEvent) {
            String strAtrActionCommand = oEvent.getActionCommand();
            // The action command "OK" means Repair.
            if (strAtrActionCommand.equals("OK")) {
                repairButtonActionPerformed();
            } else {
                cancelButtonActionPerformed();
            }
        }
    }

    private void repairButtonActionPerformed() {
        String methodName = "repairButtonActionPerformed";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Enter");
        // Rechecks membership even though the button is disabled for members. Returning here
        // happens before the try block, so the finally dispose does not run and the dialog stays
        // open.
        if (isMember) {
            CommonUtility.showInformationDlg(resourceMgr.getResString("Diagnose.Repair.MemberNotSupported"));
            return;
        }

        try {
            // The set drops duplicate row IDs when several shown names map to the same row.
            Set<Integer> instRowIds = new HashSet<>();

            ExtendedTable table = diagnoseItemTablePanel.getDiagnoseTable();
            // Only instances still shown in the result table are repaired. Each name is looked up
            // in selectInstInfo, and names with no selected entry or no ROW_ID are skipped.
            if (table instanceof DiagnoseTable) {
                Set<String> instanceNames = ((DiagnoseTable) table).getAllInstanceNames();
                for (String instanceName : instanceNames) {
                    Map<String, Object> infoMap = selectInstInfo.get(instanceName);
                    if (MapUtils.isEmpty(infoMap)) {
                        continue;
                    }
                    Optional<Integer> rowId = Optional.ofNullable(MapUtils.getInteger(infoMap, "ROW_ID"));
                    rowId.ifPresent(instRowIds::add);
                }
            }

            // When nothing maps back to a row ID, the user is told and no restore request is sent.
            if (CollectionUtils.isEmpty(instRowIds)) {
                CommonUtility.showInformationDlg(resourceMgr.getResString("Diagnose.Repair.NoSelection"));
            } else {
                DiagnoseController.getInstance().restoreInstanceAbnormality(resTypeinfo, new ArrayList<>(instRowIds),
                    viewStruct, isRowId);
            }
        } catch (PerfException e) {
            // A controller failure is logged, and the user sees the description looked up from the
            // exception's error code.
            DebugTracer.trace(1, this.getClass().getName(), methodName, e.getMessage());
            CommonUtility.showInformationDlg(
                ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(e.getErrorCode())));
        } finally {
            // Runs after success, an empty selection or a failure, so the dialog closes once the
            // repair attempt has started.
            dispose();
        }
        DebugTracer.trace(1, this.getClass().getName(), methodName, "exit");
    }

    private void cancelButtonActionPerformed() {
        dispose();
    }
}

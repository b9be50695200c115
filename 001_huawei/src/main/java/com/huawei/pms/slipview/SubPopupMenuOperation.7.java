package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.view.PerfSynchResOptionDialog;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.instancediagnose.controller.DiagnoseController;
import com.huawei.pms.instancediagnose.view.InstanceDiagnoseDlg;
import com.huawei.pms.modifytcavalue.controller.IPerfModufyThresholdValueController;
import com.huawei.pms.modifytcavalue.controller.PerfModifyThresholdValueController;
import com.huawei.pms.modifytcavalue.model.PerfResourceTemplateInfo;
import com.huawei.pms.modifytcavalue.view.PerfModifyTCAValueDialog;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.view.PerfModifySLAConfigDialog;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventListener;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Popup menu actions that work on the rows currently selected in svTable. Most of them read cells
 * by column identifier, so those columns must be present in the table's column model.
 */
public abstract class SubPopupMenuOperation implements InstanceProgressListener,
        IPMSObjectDeallocator, ICommandProcessor, IPMSEventListener {

    protected PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    protected BasicTable svTable;

    protected SvTablePanel oSVTablePane;

    protected int iResTypeId;

    protected int oResStyleId;

    protected boolean hasSetDefaultTemplatePriv = true;

    protected Component setDefaultTmplItem = null;

    protected JMenuItem modifyInstanceType = null;

    protected JMenuItem modifyThresholdValue = null;

    protected JMenuItem bulkModifySchedulePolicy = null;

    private Collator collator = Collator.getInstance();

    protected ResourceTypeInfo oResourceTypeInfo = null;

    protected boolean isMember = false;

    public void modifyThresholdValue() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyThresholdValue",
                "Entering modifyThresholdValue");
        int[] iRows = null;

        try{
            PerfHandShakeManager.getInstance().verifyServerStatus();
        }
        catch(PerfException exp){
            // Only a failure that carries a message stops the action; a PerfException with a null
            // message falls through and the threshold dialog still opens.
            if(null != exp.getMessage()){
                CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(),
                        exp.getMessage(), exp.getErrorCode());
                return;
            }
        }

        iRows = svTable.getSelectedRows();
        if (null == iRows || 0 == iRows.length) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(
                            "MODIFY_THRESHOLD_VALUE_OPERATIONS"));
            return;
        }
        else if (100 < iRows.length) {
            CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(
                            "MODIFY_THRESHOLD_VALUE_SUPPORTS_100_INSTANCE"));
            return;
        }

        SliderViewStruct viewStruct = getViewStruct();

        PerfModifyTCAValueDialog modifyTCAValueDialog = null;
        try {

            IPerfModufyThresholdValueController controller = new PerfModifyThresholdValueController();
            List<PerfResourceTemplateInfo> resourceTemplateInfo = controller
                    .getResTemplateListByRowID(iResTypeId, iRows, viewStruct,
                            false);
            BasicTableColumn resColumn = PMSUtil.getColumnByIndentifier(
                    "RES_NAME", svTable);
            // The dialog falls back to the column identifier itself when the column is absent or
            // has no alias.
            String resAlishName = "RES_NAME";
            if ((null != resColumn)
                    && (!resColumn.getColAliasName().isEmpty())) {
                resAlishName = resColumn.getColAliasName();
            }
            modifyTCAValueDialog = new PerfModifyTCAValueDialog(
                    resourceTemplateInfo, oResourceTypeInfo, resAlishName,
                    viewStruct, PopupMenuUtil.isMemberOfDeviceSeries(svTable));
            modifyTCAValueDialog.setVisible(true);

        } catch (PerfException exp) {
            // The error dialog is parented to the first component of the desktop pane, so at least
            // one component must be present there.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
                    .getComponent(0), exp.getMessage(), exp.getErrorCode());
            DebugTracer.trace(exp);
            return;
        } catch (Exception exp) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    exp.getMessage());
            DebugTracer.trace(exp);
            return;
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "setDefaultTemplate", "Exist modifyThresholdValue");

    }

    public void modifyInstanceType() {

        DebugTracer
                .trace(1, this.getClass().getName(),
                        "modifyInstanceType", "Enter modifyInstanceType");

        String dlgTitle = oResMgr.getResString("MODIFY_INSTANCE_TYPE");
        String dlgMessgage = oResMgr.getResString("MSG_MODIFY_INSTANCE_TYPE");
        JSeparator sepLine = new JSeparator();
        sepLine.setBackground(Color.GRAY);

        ButtonGroup checkGrp = new ButtonGroup();
        JRadioButton subscribeInsCheck = new JRadioButton(oResMgr
                .getResString("CHECKBOX_INSTANCE_TYPE_PMS"));
        JRadioButton analyzerInsCheck = new JRadioButton(oResMgr
                .getResString("CHECKBOX_INSTANCE_TYPE_ANA"));
        checkGrp.add(subscribeInsCheck);
        checkGrp.add(analyzerInsCheck);
        subscribeInsCheck.setSelected(true);

        Object[] components = { dlgMessgage, sepLine, subscribeInsCheck,
                analyzerInsCheck };
        int result = JOptionPane.showConfirmDialog(FrameworkUtilities
                .getMainFrame(), components, dlgTitle,
                JOptionPane.YES_NO_OPTION);
        // Zero is YES_OPTION; No, or closing the dialog, leaves the subscription untouched.
        if (result != 0) {
            return;
        }

        // The two buttons share a ButtonGroup and one starts selected, so exactly one of them is
        // selected here.
        if (subscribeInsCheck.isSelected()) {// Subcribe the instance
            modifyInstanceSubscribe();
            return;
        } else if (analyzerInsCheck.isSelected()) {// Cancle the instance
            cancelInstanceSubscribe();
            return;
        }

        DebugTracer
                .trace(1, this.getClass().getName(),
                        "modifyInstanceType", "Exit modifyInstanceType");
    }

    public void modifyInstanceSubscribe() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Enter modifyInstanceSubscribe");

        // The export-state check runs before the selection is read, and it blocks the whole change
        // if any selected instance is in one of those states.
        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        List<Integer> selRowList = getSelectedRows();
        // This call differs from the one in cancelInstanceSubscribe only in its last argument, 1
        // here and 0 there.
        PopupMenuUtil.modifyInstanceSubscription(oSVTablePane,
                oResourceTypeInfo, isMember, selRowList, 1);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Exit modifyInstanceSubscribe");
    }

    public void cancelInstanceSubscribe() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Enter modifyInstanceSubscribe");

        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        List<Integer> selectedNPMSRows = getSelectedRows();
        PopupMenuUtil.modifyInstanceSubscription(oSVTablePane,
                oResourceTypeInfo, isMember, selectedNPMSRows, 0);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceSubscribe",
                "Exit modifyInstanceSubscribe");
    }

    public void modifyInstanceTemplate() {

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceTemplate",
                "Enter modifyInstanceTemplate");
        if (isNMPSErrorStateMsgNeedToBeShown()) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString("CanNotDeleteExportingInstance"));
            return;
        }

        int npmsInstanceNumber = 0;
        // The number of instances that must be locked is worked out before the template dialog
        // opens.
        npmsInstanceNumber = getNeedToLockNumber();

        PopupMenuUtil.modifyInstanceTemplate(oSVTablePane, oResourceTypeInfo,
                isMember, npmsInstanceNumber);

        DebugTracer.trace(1, this.getClass()
                .getName(), "modifyInstanceTemplate",
                "Exist modifyInstanceTemplate");
    }

    public void bulkModifySchedulePolicy() {

        DebugTracer.trace(1, this.getClass()
                .getName(), "bulkModifySchedulePolicy",
                "Enter bulkModifySchedulePolicy");
        PopupMenuUtil.bulkModifySchPolicy(oSVTablePane, oResourceTypeInfo);
        DebugTracer.trace(1, this.getClass()
                .getName(), "bulkModifySchedulePolicy",
                "Exist bulkModifySchedulePolicy");

    }

    public void modifySLAConfigAction() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifySLAConfigAction",
                "Enter modifySLAConfigAction");
        PerfModifySLAConfigDialog modifySLAConfigDialog = null;

        try {
            int[] iRows = svTable.getSelectedRows();

            // Check if atleast 1 instance is selected.
            if (0 >= iRows.length) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance()
                                .getResString("ModifyOneInfo"));
                return;
            }

            modifySLAConfigDialog = new PerfModifySLAConfigDialog(
                    oResourceTypeInfo, oSVTablePane);
            modifySLAConfigDialog.setVisible(true);
        } catch (Exception exp) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    exp.getMessage());
            DebugTracer.trace(exp);
            return;
        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "modifySLAConfigAction", "Exit modifySLAConfigAction");
    }

    public void setDefaultSubnetTmplMenuStatus() {
        // update the flag only if the topo view is enabled
        if ((null != setDefaultTmplItem)
                && (ResourceTypeViewFactory.getInstance().isTopoEnabled())) {
            // oResourceTypeInfo must be set by now. The item is enabled only when unmonitored
            // resources are supported and the set-default-template privilege is held.
            boolean toBeEnable = oResourceTypeInfo
                    .isUnMonitorResSupported()
                    && hasSetDefaultTemplatePriv;
            setMenuItemStatus(setDefaultTmplItem, toBeEnable);
            // The enabled state is still set first, but in MONITOR filter mode the item is hidden.
            // Nothing here makes it visible again.
            if (PerfTopoViewMultiQueryPanel.getInstance().getMonitorType() == FilterConstants.MONITOR_TYPE.MONITOR.ordinal()) {
                setDefaultTmplItem.setVisible(false);
            }
        }

    }

    public void viewInstanceDiagnose() {
        final String METHOD_NAME = "viewInstanceDiagnose";

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "Enter");

        // These two columns are read for every selected row and passed to the diagnose dialog.
        List<String> columns = Arrays.asList(new String[] {"INSTANCE_NAME", "ROW_ID"});
        try {
            List<Map<String, Object>> selectedInfo = SlipViewUtilExt.getSelectedColumnData(svTable,
                columns);
            InstanceDiagnoseDlg dlg = new InstanceDiagnoseDlg(oResourceTypeInfo,
                oSVTablePane.getAsnSviewStruct(), selectedInfo, false, true);
            dlg.setVisible(true);

        } catch (PerfException e) {
            // A failure here is only traced; the user sees no dialog.
            DebugTracer.trace(1, this.getClass().getName(),
                METHOD_NAME, e.getMessage());
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "End");
    }

    public void repairInstanceDiagnose() {
        final String METHOD_NAME = "repairInstanceDiagnose";

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "Enter");

        try {
            int[] selectedRows = svTable.getSelectedRows();
            // isEmpty covers both a null array and an empty one.
            if (ArrayUtils.isEmpty(selectedRows)){
                DebugTracer.trace(1, this.getClass().getName(),
                    METHOD_NAME, "No selection");
                return;
            }
            // The diagnose controller takes the selected view row indices as a boxed list.
            List<Integer> listRows = Arrays.stream(selectedRows).boxed().collect(Collectors.toList());
            DiagnoseController.getInstance().restoreInstanceAbnormality(oResourceTypeInfo,
                listRows, oSVTablePane.getAsnSviewStruct(), true);
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), e.getMessage());
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), METHOD_NAME, "End");

    }

    protected String isDLMAutoInst() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isDLMAutoInst", "Entering isDLMAutoInst");

        String isDLMAutoInst = "Normal";
        int selectCount = svTable.getSelectedRowCount();

        if (0 == selectCount) {
            return "Normal";
        }

        // The IS_DLM_AUTO_INST column must be present in the column model. Its view index is used
        // with getValueAt, which also takes view coordinates.
        int autoBulkColumn = svTable.getColumnModel().getColumnIndex(
                "IS_DLM_AUTO_INST");

        String status = "";
        int[] seleRow = svTable.getSelectedRows();
        // Rows are scanned in selection order, and the first row whose status is "SNMPAuto" or
        // "DLM" decides the result and ends the scan. Rows with any other value leave the result
        // at "Normal".
        for (int i = 0; i < selectCount; ++i) {
            // Every selected row must have a non-null cell in this column, since toString is
            // called on it directly.
            status = svTable.getValueAt(seleRow[i], autoBulkColumn).toString();
            if (0 == collator.compare("Normal", status)) {
                isDLMAutoInst = "Normal";
            }

            if (0 == collator.compare("SNMPAuto", status)) {
                isDLMAutoInst = "SNMPAuto";
                break;
            } else if (0 == collator.compare("DLM", status)) {
                isDLMAutoInst = "DLM";
                break;
            }
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "isDLMAutoInst", "Exiting isDLMAutoInst");
        return isDLMAutoInst;
    }

    protected boolean isManualBulkInst() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isManualBulkInst", "Entering isManualBulkInst");

        boolean isManualBulkInst = false;
        int selectedRowCount = svTable.getSelectedRowCount();

        if (0 == selectedRowCount) {
            return false;
        }

        int neLevel = 0;
        int selectedRows[] = svTable.getSelectedRows();

        // The result reflects only the last selected row, because each pass overwrites the flag.
        // An empty cell keeps the level parsed from the previous row. For example, levels "2" then
        // "" give true, while "2" then "1" give false. A non-numeric cell makes parseInt throw.
        for (int i = 0; i < selectedRowCount; ++i) {
            int resNameIndex = svTable.getColumnModel().getColumnIndex(
                    "IS_NE_LEVEL");
            String neString = svTable.getValueAt(selectedRows[i], resNameIndex)
                    .toString();

            if (!neString.isEmpty()) {
                neLevel = Integer.parseInt(neString);
            }
            if (neLevel == 2){
                isManualBulkInst = true;
            }
            else{
                isManualBulkInst = false;
            }

        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "isManualBulkInst", "Exiting isManualBulkInst");
        return isManualBulkInst;
    }

    protected boolean isMemberOfDeviceSeries() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "isMemberOfDeviceSeries",
                "Entering isMemberOfDeviceSeries");

        boolean isMemberForDevice = false;
        int selectCount = svTable.getSelectedRowCount();

        if (0 == selectCount) {
            return false;
        }
        int member = svTable.getColumnModel().getColumnIndex("IS_MEMBER");

        String status = "";
        int[] seleRow = svTable.getSelectedRows();
        for (int i = 0; i < selectCount; ++i) {
            status = svTable.getValueAt(seleRow[i], member).toString();
            // True as soon as any selected row is marked "true"; false for an empty selection.
            if (0 == collator.compare("true", status)) {
                isMemberForDevice = true;
                break;
            } else {
                isMemberForDevice = false;
            }

        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "isMemberOfDeviceSeries",
                "Exiting isMemberOfDeviceSeries");
        return isMemberForDevice;
    }

    private boolean isNMPSErrorStateMsgNeedToBeShown() {
        int[] seleRow = svTable.getSelectedRows();

        boolean isIncludePMSInstance = false;
        // If any selected row is marked with the localized OPTION_NO text, the export-state scan
        // below is skipped and the method returns false. The cell is cast to String, so the column
        // must hold String values.
        for (int i = 0; i < seleRow.length; ++i) {
            int npmsColumnIndex = svTable.getColumnModel().getColumnIndex(
                    "IS_NPMS_INSTANCE");
            String strValue = (String) svTable.getValueAt(seleRow[i],
                    npmsColumnIndex);
            if (strValue.equals(PerfResourceMgr.getInstance().getResString(
                    "OPTION_NO"))) {
                isIncludePMSInstance = true;
                break;
            }

        }

        boolean isNPMSExportState = false;

        boolean isDeviceSeries = PMSUtil.isDeviceSeries(this.iResTypeId);
        // Only device-series resource types are checked. The result is true as soon as one
        // selected row has a monitor status that maps to one of the four listed values. An empty
        // selection gives false.
        if (!isIncludePMSInstance && isDeviceSeries) {
            for (int i = 0; i < seleRow.length; ++i) {

                int iStatusIndex = svTable.getColumnModel().getColumnIndex(
                        "MONITOR_STATUS");
                String strStatus = svTable.getValueAt(seleRow[i], iStatusIndex)
                        .toString();
                int iStatus = MonitorTypeQuery.getStatusVal(strStatus);
                if (iStatus == 7
                        || iStatus == 15
                        || iStatus == 11
                        || iStatus == 13) {
                    isNPMSExportState = true;
                    break;
                }
            }
        }

        return isNPMSExportState;
    }

    public int getResStyleType() {
        return oResStyleId;
    }

    /**
     * Returns 0 when no table is attached.
     */
    public int getSelectedInsCount() {
        if (null != svTable) {
            return svTable.getSelectedRowCount();
        } else {
            return 0;
        }
    }

    public SliderViewStruct getViewStruct() {
        DebugTracer.trace(1, "PopupMenuUtil",
                "SliderViewStruct", "Entering SliderViewStruct");
        SliderViewStruct viewStruct = null;
        // Without a table pane this returns null, and the null is passed on to the threshold
        // controller and dialog. The sequence and view id of the ASN view struct must be non-null.
        if (null != oSVTablePane) {
            AsnSViewStruct aViewStruct = oSVTablePane.getAsnSviewStruct();
            viewStruct = new SliderViewStruct();
            viewStruct.setISequence(aViewStruct.getSequence().intValue());
            viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }

        DebugTracer.trace(1, "PopupMenuUtil",
                "SliderViewStruct", "Exiting SliderViewStruct");

        return viewStruct;

    }

    protected boolean checkGlobalInst(int[] selectedRowIDList) {
        int neLevelInstColIndex = svTable.getColumnModel().getColumnIndex(
                "IS_NE_LEVEL");
        String strNeLevel = null;
        boolean isNEGlobal = false;
        for (int i = 0; i < selectedRowIDList.length; i++) {
            strNeLevel = svTable.getValueAt(selectedRowIDList[i],
                    neLevelInstColIndex).toString();

            // True if any of the given rows has NE level "1"; an empty array gives false. The
            // indices are view rows of svTable.
            if (strNeLevel.equals("1")) {
                isNEGlobal = true;
                break;
            } else {
                isNEGlobal = false;
            }
        }
        return isNEGlobal;
    }

    public void customSyncResAction() {
        DebugTracer.trace(1, this.getClass()
                .getName(), "customSyncResAction",
                "Entering customSyncResAction");

        try {
            if (null == oResourceTypeInfo) {
                // The resource type info is loaded lazily, so the synchronization dialog always
                // gets a non-null type description.
                oResourceTypeInfo = PerfCommonController.getInstance()
                        .getResourceTypeInfo(iResTypeId);
            }

            final List<PerfSynchResourceInfo> synchResInfoList = getResourcelistForSynch();

            // A null list ends the action without a message.
            if (null == synchResInfoList) {
                return;
            }
            final List<Integer> filterResList = new ArrayList<Integer>();

            final PerfSynchResOptionDialog optionChaneDlg = new PerfSynchResOptionDialog(oResourceTypeInfo,
                    filterResList);
            // The synchronization is started from this close listener rather than after
            // setVisible, so it runs only once the user has closed the dialog, and never when the
            // dialog was cancelled.
            optionChaneDlg.addInternalFrameListener(new InternalFrameAdapter() {
                @Override
                public void internalFrameClosed(InternalFrameEvent frameEvent) {
                    if (optionChaneDlg.isDialogCancelled()) {
                        return;
                    }
                    // filterResList is handed to the dialog and read only here, after it closes;
                    // if it is still empty, every resource keeps the options it already had.
                    if (!filterResList.isEmpty()) {
                        for (PerfSynchResourceInfo synchResInfo : synchResInfoList) {
                            synchResInfo.setOptions(filterResList);
                        }
                    }
                    startSynchronizeResources(synchResInfoList, null);
                }
            });
            optionChaneDlg.setVisible(true);
        } catch (PerfException exp) {
            // The exception message is used as a resource key, so the text shown is its localized
            // form.
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString(exp.getMessage()),
                    -1);
            DebugTracer
                    .trace("Exception occured during custom resource synchronization");
        }

        DebugTracer.trace(1, this.getClass()
                .getName(), "customSyncResAction",
                "Exiting customSyncResAction");

    }
}

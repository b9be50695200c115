/*
 * Keeps one shared instance that builds the schedule-policy instance popup menu from configuration
 * and registers itself as the command processor for it. It sorts the menu items into two lists by
 * matching their text against localized item names. It also receives instance progress
 * notifications and turns each one into a row in the progress dialog that callers attach through
 * setProgressDlg. Once a table panel is set with setSvPanel, it reports that slider view's
 * sequence and view ID. initializePopUpMenu must run before the item lists hold anything, and
 * error rows are shown only after the menu has been built.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Of the listener callbacks, only onReceiveProgressData does any work; the link and save-resource
 * callbacks are empty.
 */
public class PopupMenuOperation implements ICommandProcessor, InstanceProgressListener
{

    /**
     * Created lazily by getInstance, so every caller shares this one object and with it the same
     * menu, panel and progress dialog.
     */
    private static PopupMenuOperation m_instance;

    private JPopupMenu m_popuMenu;

    private ProgressDlg progressDlg = null;

    private SvTablePanel svTablePane;

    /**
     * Items whose text matches the create or synchronize names; filled only by
     * initializePopUpMenu.
     */
    private ArrayList<JMenuItem> m_blankMenuList = new ArrayList<JMenuItem>(1);

    /**
     * Items whose text matches the synchronize, delete, suspend or resume names; filled only by
     * initializePopUpMenu.
     */
    private ArrayList<JMenuItem> m_multiMenuList = new ArrayList<JMenuItem>(1);

    private PopupMenuOperation()
    {

    }

    public static PopupMenuOperation getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new PopupMenuOperation();
        }
        return m_instance;
    }

    //set the slipView panel
    public void setSvPanel(SvTablePanel aTablePanel)
    {
        this.svTablePane = aTablePanel;
    }

    //build the popup menu and sort its items into the blank and multi-selection lists
    public void initializePopUpMenu()
    {
        String METHOD_NAME = "initializePopUpMenu";
        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME,
                "Entering " + METHOD_NAME);
        // Security commands are loaded before the menu is built, and the built menu is registered
        // with CommandManager with this object as its processor.
        CommandManager.getInstance().loadSecurityCommands("conf/pms/schmonitorconfigcommand",
                "system");
        PerfPopupMenu popupMenu = new PerfPopupMenu();
        m_popuMenu = popupMenu.getPopupMenu("conf/pms/SchPolicyPopUP", "SchInstanceManagement");
        if (m_popuMenu != null)
        {
            CommandManager.getInstance().addJPopupMenu(m_popuMenu, this);
        }
        else
        {
            // A missing menu only shows an error here; the method then reads the resource strings
            // and returns at the null check below without filling either list.
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString("TaskMgmtPopUpMenu"), -1);
        }
        String l_createItem = PerfResourceMgr.getInstance().getResString("NewInstanceItem");
        String l_deleteMenuItem = PerfResourceMgr.getInstance().getResString("DeleteMenuItem");
        String l_synMenuItem = PerfResourceMgr.getInstance().getResString("SynMenuItem");
        String l_suspendMenuItem = PerfResourceMgr.getInstance().getResString("SuspendMenuItem");
        String l_resumeMenuItem = PerfResourceMgr.getInstance().getResString("ResumeMenuItem");
        String l_menuItemName = "";
        JMenuItem oComponent = null;
        if (m_popuMenu == null)
        {
            DebugTracer.trace("the m_popuMenu is null.");
            return;
        }

        // Matching uses indexOf, so an item counts when its text contains the localized name
        // anywhere. Synchronize text goes into both lists and skips the else branch, delete,
        // suspend or resume text goes only into the multi list, and create text only into the
        // blank list. Each component is cast to JMenuItem, so every component of the menu must be
        // one.
        for (int i = 0; i < m_popuMenu.getComponentCount(); i++)
        {
            oComponent = (JMenuItem) m_popuMenu.getComponent(i);
            l_menuItemName = oComponent.getText();
            if (-1 != l_menuItemName.indexOf(l_createItem))
            {
                m_blankMenuList.add(oComponent);
            }

            if (-1 != l_menuItemName.indexOf(l_synMenuItem))
            {
                m_blankMenuList.add(oComponent);
                m_multiMenuList.add(oComponent);
            }
            else
            {
                if ((-1 != l_menuItemName.indexOf(l_deleteMenuItem))
                        || (-1 != l_menuItemName.indexOf(l_suspendMenuItem))
                        || (-1 != l_menuItemName.indexOf(l_resumeMenuItem)))
                {
                    m_multiMenuList.add(oComponent);
                }

            }
        }
        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME,
                "Exiting " + METHOD_NAME);
    }

    /**
     * Returns null until setSvPanel has supplied a panel; otherwise it copies the panel's current
     * sequence and view ID into a new SliderViewStruct on each call.
     */
    public SliderViewStruct getViewStruct()
    {
        String METHOD_NAME = "SliderViewStruct";
        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME,
                "Entering " + METHOD_NAME);
        SliderViewStruct sliderViewStruct = null;
        if (null != svTablePane)
        {
            sliderViewStruct = new SliderViewStruct();
            AsnSViewStruct aViewStruct = svTablePane.getAsnSviewStruct();
            sliderViewStruct.setISequence(aViewStruct.getSequence().intValue());
            sliderViewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }
        DebugTracer.trace(1, this.getClass().getName(), METHOD_NAME,
                "Exiting " + METHOD_NAME);
        return sliderViewStruct;
    }

    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp)
    {

    }

    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp)
    {

    }

    /**
     * Updates the bar, then builds one table row from the first entry of the instance list only,
     * so the list must hold at least one entry. Error code 0 yields a row with "Succeed" in both
     * text columns; any other code uses ErrorCodeReader's description in both. The
     * operation-result flag is passed to the table and, when true, leads to removeListener.
     */
    @Override
    public void onReceiveProgressData(AsnInstanceProgressNotification a_ProgressNotification)
    {
        int l_ProgressVal = a_ProgressNotification.getProgress().intValue();
        // The bar is updated whenever a dialog is attached, even if the row below is skipped.
        if (progressDlg != null)
        {
            progressDlg.setProgressValue(l_ProgressVal);
        }
        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = a_ProgressNotification.getInstanceIDresIDList();
        AsnInstanceProgressInfo l_asnMonitorConfOpResult = oAsnInstanceProgressInfoList.get(0);
        int l_ErrorCode = l_asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
        String strReason = ErrorCodeReader.getInstance()
                .getErrorDesc(l_asnMonitorConfOpResult.getErrorResult().getErrorCode());
        boolean bOpresult = a_ProgressNotification.isOperResult();
        String strSuccess = "Succeed";
        String strResourceName = PMSUtil.bytesConvertString(l_asnMonitorConfOpResult.getResourceName());

        if (0 == l_ErrorCode)
        {
            PerfProgressTableData progressData = new PerfProgressTableData(strResourceName,
                    strSuccess, strSuccess, l_ErrorCode);
            // Without a dialog the success path returns before removeListener is reached, even
            // when the operation-result flag is true.
            if (progressDlg == null)
            {
                DebugTracer.trace("the progressDlg is null.");
                return;
            }
            progressDlg.updateProgressTable(progressData, bOpresult);
            if (bOpresult)
            {
                removeListener();
            }
        }
        else
        {
            PerfProgressTableData progressData = new PerfProgressTableData(strResourceName,
                    strReason, strReason, l_ErrorCode);
            // Error rows also need the popup menu to have been built; removeListener still runs
            // below when the flag is true, with or without a dialog.
            if (m_popuMenu != null && progressDlg != null)
            {
                progressDlg.updateProgressTable(progressData, bOpresult);
            }
            if (bOpresult)
            {
                removeListener();
            }
        }
    }

    public ProgressDlg getProgressDlg()
    {
        return progressDlg;
    }

    /**
     * Attaches the dialog that later progress notifications update; passing null detaches it,
     * after which rows are no longer added.
     */
    public void setProgressDlg(ProgressDlg progressDlg)
    {
        this.progressDlg = progressDlg;
    }

    public void removeListener()
    {
    }
}

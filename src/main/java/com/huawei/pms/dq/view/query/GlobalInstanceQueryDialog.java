/*
 * Shows a caller-supplied resource list for selection in place of the usual resource query, and
 * refuses to confirm more than 500 resources. Construct the dialog, then call
 * loadResourcesInListPanel to fill the panel that initializeMainPanel created. The OK handler
 * checks the selected count before handing over to the parent dialog.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.List;

/**
 * this class supports global instance query feature
 */
public class GlobalInstanceQueryDialog extends QueryDialog
{
    private static final long   serialVersionUID = -6036173881705872112L;

    private List<IResourceInfo> resources;

    public GlobalInstanceQueryDialog(List<IResourceInfo> resList)
    {
        super(true, false, false);
        setTitle(resMgr.getResString("JMP_RES_SEL"));
        // The list is only read when loadResourcesInListPanel runs, so it should be set before
        // that call.
        this.resources = resList;
    }

    @Override
    protected void initializeMainPanel()
    {
        // loadResourcesInListPanel depends on this override, because it only acts when the panel
        // is of this type.
        dqResConfPanel = new GlobalInstanceResConfigBasePanel(this);
    }

    // load the given resources into the resource selection panel
    public void loadResourcesInListPanel()
    {
        // With any other panel type, nothing is loaded, the settings button stays visible and no
        // selection listener is registered.
        if (dqResConfPanel instanceof GlobalInstanceResConfigBasePanel)
        {
            GlobalInstanceResConfigBasePanel resPanel = (GlobalInstanceResConfigBasePanel)dqResConfPanel;
            resPanel.loadResourcesInListPanel(this.resources);
            this.m_SettingButton.setVisible(false);
            dqResConfPanel.registerResourceSelectionListner(this);
        }
    }

    @Override
    protected void onOKButtonActionPerformed(ActionEvent evt)
    {
        // A null config or a null resource list skips the check. With 501 resources the error is
        // shown and the dialog stays open. With exactly 500 it passes.
        if (getDataQueryTemplateInfo().getResourceConfig() != null
                && getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo() != null
                && getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo().size() > 500)
        {
            Object[] arrObjPattern = new Object[1];
            // The message placeholder is filled with the same 500 used as the limit above.
            arrObjPattern[0] = 500;

            CommonUtility.showErrorMsgDlg(MessageFormat.format(resMgr.getResString("MAX_RES_CNT_FOR_JUMP"), arrObjPattern), -1);
            return;
        }
        super.onOKButtonActionPerformed(evt);
    }

}

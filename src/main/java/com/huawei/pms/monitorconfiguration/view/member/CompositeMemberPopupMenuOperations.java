/*
 * Builds and drives the right-click menu for member instances, reusing the inherited menu
 * behaviour. initPopupMenu loads a command set, builds the menu and registers it with this object,
 * or shows an error dialog when no menu comes back. View and modify items are always disabled
 * here, and status refresh passes false to the shared monitor-status logic. Deletion collects an
 * instance ID for each selected table row, then hands the whole list to a shared delete action.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.monitorconfiguration.view.MemberInstancePopupMenuOperations;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.commandmng.CommandManager;

import java.util.ArrayList;
import java.util.List;

public class CompositeMemberPopupMenuOperations extends MemberInstancePopupMenuOperations
{
    public static final String MEMBERINSTANCEPOPUPMENU = "memberinstpopup";

    private static final Logger LOGGER = OssLogFactory.getLog(CompositeMemberPopupMenuOperations.class);
     
    public CompositeMemberPopupMenuOperations(ResourceTypeInfo parentResTypeInfo, ResourceTypeInfo oResInfo, MemberInstanceTablePanel oMemberInstancePanel)
    {
        super(parentResTypeInfo, oResInfo, oMemberInstancePanel);
    }
    
    protected void initPopupMenu()
    {
        CommandManager.getInstance().loadSecurityCommands("conf/pms/memberinstcommand", "system");

        PerfPopupMenu oPerfPopupMenu = new PerfPopupMenu();
        popMenu = oPerfPopupMenu.getPopupMenu("conf/pms/memberinstpopup", "MemberInstanceManagement");
        if(popMenu != null)
        {
            // Only a non-null menu is registered with the command manager, with this object passed
            // alongside it. On null, popMenu stays null and the user sees an error dialog instead.
            CommandManager.getInstance().addJPopupMenu(popMenu, this);
        }
        else
        {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("TaskMgmtPopUpMenu"),
                    -1);
        }
    }
    
    public void initMenuItems()
    {
        super.initMenuItems();
        LOGGER.info("initMenuItems");
    }

    protected void checkUserPrivileges()
    {
        super.checkUserPrivileges();
        LOGGER.info("checkUserPrivileges");
    }

    protected void refreshMenuItemStatus(int numSelectedRows){
        // The selected-row count is forwarded unchanged, with false as the second flag to the
        // inherited monitor-status refresh.
        refreshMenuItemBasOnMonitorStatus(numSelectedRows,false);
    }

    @Override
    protected void enableViewModify(){
        // Both items stay disabled whatever the selection, unlike the inherited behaviour this
        // overrides.
        viewMenuItem.setEnabled(false);
        modifyMenuItem.setEnabled(false);
    }

    public void deleteMemberInstance()
    {
        // Each selected view row is mapped to an instance ID, and the list is sized to the
        // selection. For example, selected rows {0, 3} give two IDs in that order.
        int[] selectRows = instanceTable.getSelectedRows();
        List<Integer> instanceList = new ArrayList<Integer>(selectRows.length);
        try
        {
            for (int element : selectRows)
            {
                instanceList.add(getInstanceID(element));
            }
        } catch (PerfException e)
        {
            // If any row's ID lookup fails, nothing is deleted. The partly filled list is dropped,
            // an error dialog anchored on popMenu is shown, and the method returns.
            CommonUtility.showErrorMsgDlg(popMenu, PerfResourceMgr
                    .getInstance().getResString("OpenDlgException"));
            return;
        }
        // Deletion goes through the shared operation instance fetched with argument 1, together
        // with the member resource type ID.
        PopupMenuOperation.getInstance(1).
                deleteMemberInstanceAction(instanceList,resInfo.getResTypeID());
    }
}

/*
 * Dialog for picking resources to add to a group. It reuses QueryDialog with a
 * GroupResConfigBasePanel as its main panel and binds a group-specific help key.
 */
package com.huawei.pms.groupmgmt.view.query;

import com.huawei.pms.dq.view.query.QueryDialog;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.helpmanagement.HelpManager;

public class ResourceSelectionDialog extends QueryDialog{
    
	private static final long serialVersionUID = 1190681105953401029L;
	private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
	/**
	 * Kept so that initializeMainPanel can pass the IP-field setting on to the group configuration
	 * panel.
	 */
	private boolean hideIPFields = false;


    public ResourceSelectionDialog(boolean hideIPFields) {
        super(true, hideIPFields, false);
        this.hideIPFields = hideIPFields;
        initHelpMgr();
    }
    
    @Override
    public final void initHelpMgr(){
        HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("ADD_INSTANCE_TO_GROUP_HELP"));
    }

    public void loadResourcesInListPanel(boolean isCompare) {
        // The settings button is hidden and the group title set before the query runs and fills
        // the list.
        m_SettingButton.setVisible(false);
        setTitle(resMgr.getResString("GROUP_SELECT_RES"));
        performQuery(isCompare);
    }
    
    @Override
    protected void initializeMainPanel() {
    	// Replaces the base dialog's configuration panel with the group variant, passing this
    	// dialog and the IP-field flag.
    	dqResConfPanel = new GroupResConfigBasePanel(this,this.hideIPFields);
	}
}

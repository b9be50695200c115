/*
 * Data query configuration panel for group resources. It swaps in the group-specific resource
 * selection panel and a ResourcePanel built for the GROUP feature type. Its query always sets the
 * show-all-in-NE-instances flag.
 */
package com.huawei.pms.groupmgmt.view.query;

import com.huawei.pms.dq.view.query.DataQueryResConfigBasePanel;
import com.huawei.pms.dq.view.query.ResourcePanel;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

public class GroupResConfigBasePanel
        extends
            DataQueryResConfigBasePanel {

	private static final long serialVersionUID = 3847567837935944865L;

	public GroupResConfigBasePanel(BaseInternalDialog dlg,boolean hideIPFields) {
        super(dlg,hideIPFields);

    }

    @Override
    protected void initializeResourceSelectionPanel(int mode) {
        // Called through the base class with the selection mode, so this subclass supplies its own
        // selection panel type.
        m_ResourceSelectionPanel = new GroupResourceSelectionPanel(mode);
    }

    public void performQuery() {

        m_ResourceQueryInfo = m_ResourcePanel
                .getResourceQueryInfo(0, false, false);

        // The query info built on the line above always gets the show-all-in-NE-instances flag
        // before the base query runs.
        m_ResourceQueryInfo.setShowAllInNEInstances(true);
        super.performQuery(false, false, false);
    }

    @Override
    public void setToNull() {
        super.setToNull();
        // Clears the selection panel reference after the base class cleanup.
        m_ResourceSelectionPanel = null;
    }
    @Override
    protected ResourcePanel getResourcePanel(){
    	return new ResourcePanel(parent, FeatureType.GROUP.getValue());	
    }
}

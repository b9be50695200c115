/*
 * A resource selection panel whose available-resources side lists the given global resources,
 * through a GlobalInstanceCompositeResListPanel rather than the default list panel. The
 * constructor hands the list to the parent panel. initResourcePanel then builds the list panel
 * from the inherited globalResources field and gives it a titled border.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitorconfiguration.slip.view.ResourceSelectionPanel;
import com.swimap.iview.util.DebugTracer;

import java.util.List;

import javax.swing.BorderFactory;

/**
 * Resource selection panel using the global instance resource list panel.
 */
public class GlobalInstanceResourceSelectionPanel extends ResourceSelectionPanel
{

    private static final long serialVersionUID = -1788659938851535952L;

    public GlobalInstanceResourceSelectionPanel(List<IResourceInfo> resources)
    {
        super(resources);
    }
    
    /**
     * Creates the panel listing the available resources.
     */
    public void initResourcePanel()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "initResourcePanel", "Entering initResourcePanel"); //$NON-NLS-1$ //$NON-NLS-2$

        // The list panel is built from the inherited globalResources field, not from a list passed
        // to this method, and is stored in oResourcePanel.
        oResourcePanel = new GlobalInstanceCompositeResListPanel(this, false, globalResources);
        oResourcePanel.setName("ResourceSelectionPanel_m_oResourcePanel");
        // The border title comes from the AvailableResTitle resource string.
        oResourcePanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr
        		.getInstance().getResString("AvailableResTitle"))); //$NON-NLS-1$
        DebugTracer.trace(1, this.getClass().getName(),
                "initResourcePanel", "Exiting initResourcePanel"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    

}

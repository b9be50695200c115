package com.huawei.pmsutility.dq.common;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has holds the info of the selected composite resource and it's
 * sub-resources. This wraps the ResourceConfig class adding methods related to
 * CompositeResource functionality.
 */
public class CompositeResourceConfig extends ResourceConfig {

    /**
     * The composite resource info selected by the user.
     */
    private IResourceInfo selectedCompResInfo;

    /**
     * Sets the selected Composite Resource Info. Also, populates the
     * sub-resources that are searched for the selected composite resource into
     * this ResourceConfig object.
     *
     * @param iResInfo the selected composite resource info.
     */
    public void setCompositeResource(IResourceInfo iResInfo) {
        // iResInfo must not be null, because its logic id is read below. The selection is stored
        // before the lookup, so it is kept even when the lookup fails.
        selectedCompResInfo = iResInfo;
        List<IResourceInfo> subResInfoList = new ArrayList<IResourceInfo>(3);
        try {
            subResInfoList =
              PerfCommonController.getInstance().getSubResourcesByResLogicId(
                iResInfo.getLogicId());
        } catch (PerfException e) {
            // On failure only a trace is written and the empty list remains. No sub-resources are
            // added and no exception reaches the caller.
            DebugTracer.trace(1, "CompositeResourceConfig",
              "setCompositeResource",
              "Error in getting SubResources for Res of Logic Id : "
                + iResInfo.getLogicId());
        }

        // Sub-resources are appended to what is already configured. Nothing is cleared first, so a
        // second call adds another set.
        for (IResourceInfo subResInfo : subResInfoList) {
            addResource(subResInfo);
        }
    }

    /**
     * @return returns the selected Composite Resource Info
     */
    public IResourceInfo getSelectedCompResInfo() {
        return selectedCompResInfo;
    }
}

/*
 * Panel holding SLA components in rows and columns, exposing its resource, resource type and a
 * data-model refresh hook.
 */
package com.huawei.pms.sla.datamodel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.sla.view.ISLAComponent;

import java.util.List;

public interface ISLAParentPanel {
    void updateDataModel();

    int getResTypeIdntfr();

    StResource getStResource();

    ISLAComponent getComponent(int iComponentRow, int iComponentColumn);

    List<ISLAComponent> getComponents(int iComponentRow);
}

package com.huawei.pms.dataquery.view;

import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;

import java.util.List;

/**
 * <p>
 * Design: This interface is responsible for providing display panel. The implementing classes will take care of adding component in this panel.
 */

public interface IPerfDataQueryDisplayPanelInterface {

    /**
     * Create display panel for query result data graph.
     */
    void createDisplay();

    /**
     * Get the list of components of the display panel with necessary information of each components.
     *
     * @return list of components.
     */
    List<ResourceChartPanelModel> getComponentList();

    /**
     * Set the series name for the display panel.
     */
    void setSeriesName();

    /**
     * Reset the series name of each indicator other than first indicator.
     */
    void resetSeriesName();

    /**
     * Enable/ disable the save button in data query display panel based on indicator selection. If no indicator is selected then disable else enable.
     */
    void enableDisableSaveButton();

    /**
     * Enable/ disable the Y-Axis checkbox on selected indicator left panel based on indicator selection. If no indicator is selected then disable else enable.
     */
    void setEnableDisableYAxixCheckBox();


}

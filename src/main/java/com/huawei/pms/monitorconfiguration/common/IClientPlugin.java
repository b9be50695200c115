package com.huawei.pms.monitorconfiguration.common;

import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A resource-selection plugin shown in the instance creation dialog. The dialog loads the class
 * named for the resource type, initialises it for inventory or service resources and reads the
 * selection back.
 */
public interface IClientPlugin {
    JPanel initInventoryPlugin(int userId, int pmsResType, ArrayList<StResType> resMainSubType,
            boolean isMultiSelect, ArrayList<StResource> selectedResList, ArrayList<StDevTypeAndVer> neTypeAndVer);

    JPanel initServicePlugin(int userId, int pmsResType, ArrayList<StResType> resMainSubType, boolean isMultiSelect,
            ArrayList<StResource> selectedResList);

    void initMaxResSelection(int maxResSelection);

    StResourceAndNE getSelectedResourceList();

    void changeResDisplayType(boolean isGlobal);

    void release();

    void setFocus();

    /**
     * @return the panel that the plugin shows before its resources are chosen
     */
    JPanel getPreResourceGenPanel();

    /**
     * @return whether the plugin can show resources chosen beforehand as selected
     */
    boolean isResPreSelectionSupported();
}

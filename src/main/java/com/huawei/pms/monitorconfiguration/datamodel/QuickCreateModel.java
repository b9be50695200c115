/*
 * Holds a quick instance creation model for each resource type ID, plus four flags for whether PE
 * and CE link indicators and resources are present. Every query method accepts a missing map and
 * then answers -1, false, an empty list or null. -1 also means that no type was found or that no
 * default template is set. Where a first type is picked, it is the first in HashMap iteration
 * order, which does not follow insertion order.
 */
package com.huawei.pms.monitorconfiguration.datamodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuickCreateModel {

    /*
     * Map between resource type id and its quick instance create model
     */
    private HashMap<Integer, QuickInstanceCreateModelPerResType> mapResTypeCreateModel;

    /*
     * Flag specifying whether PE link indicators are present
     */
    private boolean isPELinkIndicatorPresent;

    /*
     * Flag specifying whether CE link indicators are present
     */
    private boolean isCELinkIndicatorPresent;

    /*
     * Flag specifying whether PE link resources are present
     */
    private boolean isPELinkResourcePresent;

    /*
     * Flag specifying whether CE link resources are present
     */
    private boolean isCELinkResourcePresent;

    public int getResTypeToSelect() {

        // -1 when the map is null or empty; otherwise the key that was copied first into the list.
        int resType = -1;
        if (null != mapResTypeCreateModel) {
            Set<Integer> resTypeSet = mapResTypeCreateModel.keySet();
            if (resTypeSet.size() > 0) {
                List<Integer> resTypeLst = new ArrayList<Integer>();
                resTypeLst.addAll(resTypeSet);
                resType = resTypeLst.get(0);
            }
        }

        return resType;
    }

    public boolean isL3VPNResourceTypeExists() {
        // A scan of every key, which gives the same answer as a key lookup.
        boolean isL3VPNResourceTypeExists = false;

        if (null != mapResTypeCreateModel) {
            Set<Integer> resTypeList = mapResTypeCreateModel.keySet();

            for (Integer integer : resTypeList) {
                // 1032 is the L3VPN resource type id
                if (integer.equals(1032)) {
                    isL3VPNResourceTypeExists = true;
                    break;
                }
            }
        }

        return isL3VPNResourceTypeExists;
    }

    public List<Integer> getResTypes() {

        // A new list on each call, so changing it leaves the map alone.
        List<Integer> resTypeList = new ArrayList<Integer>();
        if (null != mapResTypeCreateModel) {
            resTypeList.addAll(mapResTypeCreateModel.keySet());
        }

        return resTypeList;
    }

    public boolean doesDefaultTemplateNeedToBeSet() {
        boolean doesDefaultTemplateNeedToBeSet = false;

        if (null != mapResTypeCreateModel) {
            Set<Map.Entry<Integer, QuickInstanceCreateModelPerResType>> resTypeList = mapResTypeCreateModel.entrySet();

            for (Map.Entry<Integer, QuickInstanceCreateModelPerResType> entry : resTypeList) {
                // True as soon as one type's default template ID is -1; a null value in the map
                // throws NullPointerException here.
                if (entry.getValue().getDefaultTmplId() == -1) {
                    doesDefaultTemplateNeedToBeSet = true;
                    break;
                }
            }
        }

        return doesDefaultTemplateNeedToBeSet;
    }

    public int getDefaultTemplate(final int resTypeId) {
        // -1 if the map is null or the type is absent or mapped to null; otherwise the stored ID,
        // which may itself be -1.
        int defaulteTmplId = -1;
        if (null != mapResTypeCreateModel) {
            QuickInstanceCreateModelPerResType resTypeModel = mapResTypeCreateModel.get(resTypeId);
            if (null != resTypeModel) {
                defaulteTmplId = resTypeModel.getDefaultTmplId();
            }
        }

        return defaulteTmplId;
    }

    public QuickInstanceCreateModelPerResType getResTypeCreateModel(final int resType) {
        QuickInstanceCreateModelPerResType resTypeModel = null;
        if (null != mapResTypeCreateModel) {
            resTypeModel = mapResTypeCreateModel.get(resType);
        }
        return resTypeModel;
    }

    public void setPELinkIndicatorPresentOrNot(final boolean value) {
        this.isPELinkIndicatorPresent = value;
    }

    public boolean getPELinkindicatorPresentOrNot() {
        return isPELinkIndicatorPresent;
    }

    public boolean getCELinkIndicatorPresentOrNot() {
        return isCELinkIndicatorPresent;
    }

    public void setCELinkIndicatorPresentOrNot(final boolean value) {
        this.isCELinkIndicatorPresent = value;
    }

    public boolean getPELinkResourcePresentOrNot() {
        return isPELinkResourcePresent;
    }

    public void setPELinkResourcePresentOrNot(final boolean value) {
        this.isPELinkResourcePresent = value;
    }

    public boolean getCELinkResourcePresentOrNot() {
        return isCELinkResourcePresent;
    }

    public void setCELinkResourcePresentOrNot(final boolean value) {
        this.isCELinkResourcePresent = value;
    }

    public int getResTypeWithoutDefTempl() {
        int resType = -1;

        if (null != mapResTypeCreateModel) {
            Set<Integer> resTypeSet = mapResTypeCreateModel.keySet();
            for (Integer currResType : resTypeSet) {
                // Goes through getDefaultTemplate, so a type mapped to null counts here as having
                // no default template.
                if (getDefaultTemplate(currResType) == -1) {
                    resType = currResType;
                    break;
                }
            }
        }

        return resType;
    }

    /**
     * @return the mapResTypeCreateModel
     */
    public HashMap<Integer, QuickInstanceCreateModelPerResType> getMapResTypeCreateModel() {
        // Returns the live map; changes made through it affect every query above.
        return mapResTypeCreateModel;
    }

    /**
     * @param mapResTypeCreateModel the mapResTypeCreateModel to set
     */
    public void setMapResTypeCreateModel(
            final HashMap<Integer, QuickInstanceCreateModelPerResType> mapResTypeCreateModel) {
        // Stores the caller's map itself, not a copy; null is allowed.
        this.mapResTypeCreateModel = mapResTypeCreateModel;
    }
}

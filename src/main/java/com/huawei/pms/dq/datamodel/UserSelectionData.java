package com.huawei.pms.dq.datamodel;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.util.HashMap;

/**
 * Process-wide store of per-resource chart and indicator-unit choices, keyed by IResourceInfo and
 * so by its equals and hashCode.
 */
public class UserSelectionData implements IPMSObjectDeallocator {
    private static UserSelectionData instance;

    private boolean resetUserSelection = false;

    private HashMap<IResourceInfo, DQUserSelectionData> userSelectionMap = null;

    /**
     * Instantiates a new user selection data.
     */
    private UserSelectionData() {
        userSelectionMap = new HashMap<IResourceInfo, DQUserSelectionData>(5);
    }

    /**
     * Gets the single instance of UserSelectionData.
     *
     * @return the instance
     */
    public static UserSelectionData getInstance() {
        // Created lazily and registered with the destructor once per instance; after setToNULL the
        // next call builds and registers a fresh one.
        if (null == instance) {
            instance = new UserSelectionData();
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    /**
     * Sets the null.
     */
    private static void setNull() {
        instance = null;
    }

    /**
     * Checks if is area chart changed.
     *
     * @param resource the resource
     * @return true, if is area chart changed
     */
    public boolean isAreaChartChanged(final IResourceInfo resource) {
        DQUserSelectionData userSelectionData = userSelectionMap.get(resource);

        if (null == userSelectionData) {
            return false;
        }

        return userSelectionData.isAreaChartChanged();
    }

    /**
     * Checks if is indi unit changed.
     *
     * @param resource the resource
     * @return true, if is indi unit changed
     */
    public boolean isIndiUnitChanged(final IResourceInfo resource) {
        DQUserSelectionData userSelectionData = userSelectionMap.get(resource);

        if (null == userSelectionData) {
            return false;
        }

        return userSelectionData.isIndiUnitChanged();
    }

    /**
     * Clear user selection.
     */
    public void clearUserSelection() {
        userSelectionMap.clear();
    }

    /**
     * Persist area chart selection.
     *
     * @param resource the resource
     * @param rowIndex the row index
     */
    public void persistAreaChartSelection(final IResourceInfo resource, final int rowIndex) {
        // While resetUserSelection is true, persist calls are dropped; reads still return what was
        // stored earlier.
        if (!resetUserSelection) {
            DQUserSelectionData userSelectionData = userSelectionMap.get(resource);

            // One record per resource holds both the area chart index and the indicator unit,
            // created on the first persist of either.
            if (null == userSelectionData) {
                userSelectionData = new DQUserSelectionData();
                userSelectionMap.put(resource, userSelectionData);
            }

            userSelectionData.setAreaChartIndex(rowIndex);
        }
    }

    /**
     * Persist indicator unit selection.
     *
     * @param resource the resource
     * @param indiUnit the indi unit
     */
    public void persistIndicatorUnitSelection(final IResourceInfo resource, final String indiUnit) {
        if (!resetUserSelection) {
            DQUserSelectionData userSelectionData = userSelectionMap.get(resource);

            if (null == userSelectionData) {
                userSelectionData = new DQUserSelectionData();
                userSelectionMap.put(resource, userSelectionData);
            }

            userSelectionData.setSelIndiUnit(indiUnit);
        }
    }

    /**
     * Gets the selected indi unit.
     *
     * @param resource the resource
     * @return the selected indi unit
     */
    public String getSelectedIndiUnit(final IResourceInfo resource) {
        DQUserSelectionData userSelectionData = userSelectionMap.get(resource);
        // With no record for the resource, callers get "" here, 0 for the index and false for the
        // changed checks.
        if (null == userSelectionData) {
            return "";
        }

        return userSelectionData.getSelIndiUnit();
    }

    /**
     * Gets the area chart index.
     *
     * @param resource the resource
     * @return the area chart index
     */
    public int getAreaChartIndex(final IResourceInfo resource) {
        DQUserSelectionData userSelectionData = userSelectionMap.get(resource);

        if (null == userSelectionData) {
            return 0;
        }

        return userSelectionData.getAreaChartIndex();
    }

    /**
     * Sets the to NULL.
     */
    @Override
    public void setToNULL() {
        if (null != userSelectionMap) {
            userSelectionMap.clear();
        }

        // The map is nulled and the static reference dropped, so this object must not be used
        // afterwards; only getInstance gives a usable one.
        userSelectionMap = null;
        setNull();
    }

    /**
     * Sets the reset user selection.
     *
     * @param resetUserSelection is true or false
     */
    public void setResetUserSelection(final boolean resetUserSelection) {
        this.resetUserSelection = resetUserSelection;
    }
}

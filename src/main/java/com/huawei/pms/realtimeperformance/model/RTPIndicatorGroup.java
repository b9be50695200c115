package com.huawei.pms.realtimeperformance.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of indicators offered for real-time monitoring: its ID, name, description and
 * indicators.
 */
public class RTPIndicatorGroup implements Serializable {
    private static final long serialVersionUID = -3126601785520918722L;

    private final int groupId;

    private String groupName;

    private String description;

    private List<RTPIndicatorInfo> indicatorList = new ArrayList<RTPIndicatorInfo>();

    public RTPIndicatorGroup(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RTPIndicatorInfo> getIndicatorList() {
        return indicatorList;
    }

    public void setIndicatorList(List<RTPIndicatorInfo> indicatorList) {
        this.indicatorList = indicatorList;
    }

    /**
     * @return the indicators of the group that are selected
     */
    public List<RTPIndicatorInfo> getSelectedIndicators() {
        List<RTPIndicatorInfo> selected = new ArrayList<RTPIndicatorInfo>();
        for (RTPIndicatorInfo indicator : indicatorList) {
            if (indicator.isSelected()) {
                selected.add(indicator);
            }
        }
        return selected;
    }

    /**
     * Selects the indicators of the group with this unit and deselects the others.
     */
    public void setSelectedIndicatorsByUnit(String unit) {
        for (RTPIndicatorInfo indicator : indicatorList) {
            indicator.setSelected(null != unit && unit.equals(indicator.getIndiUnit()));
        }
    }

    /**
     * @return the indicator of the group with this ID, or null
     */
    public RTPIndicatorInfo getIndicator(int indicatorId) {
        for (RTPIndicatorInfo indicator : indicatorList) {
            if (indicator.getIndiID() == indicatorId) {
                return indicator;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return groupName;
    }
}

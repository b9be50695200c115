/*
 * Keeps the display state that real-time monitoring needs for one indicator, on top of the
 * inherited indicator data. It builds the map key for the indicator and copies it field by field.
 * equals and hashCode add the RTP group ID to whatever the parent compares, so the same indicator
 * ID in two groups makes two distinct entries in sets and maps.
 */
package com.huawei.pms.realtimeperformance.model;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;

/**
 * An indicator as real-time monitoring shows it: the indicator with its RTP group, whether it is
 * selected, its colour in the graph and the minimum and maximum shown so far. Its key, the
 * indicator ID and group ID joined by "_", is the key of its values in ResourceIndicatorData.
 */
public class RTPIndicatorInfo extends PerfIndicatorInfo {
    private static final long serialVersionUID = 2467040788231645010L;

    /**
     * The group ID is part of the key, equals and hashCode, so changing it on an indicator already
     * stored in a hash set or as a map key changes its hash and lookups there no longer find it.
     */
    private int indicatorGroupId;

    private boolean selected;

    private boolean defaultRTPEnabled;

    private Color oColor;

    private boolean colorModifiedByUser;

    private boolean RTPKey;

    private boolean counterIndicator;

    private String strMaxValue;

    private String strMinValue;

    public int getIndicatorGroupId() {
        return indicatorGroupId;
    }

    public void setIndicatorGroupId(int indicatorGroupId) {
        this.indicatorGroupId = indicatorGroupId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDefaultRTPEnabled() {
        return defaultRTPEnabled;
    }

    public void setDefaultRTPEnabled(boolean defaultRTPEnabled) {
        this.defaultRTPEnabled = defaultRTPEnabled;
    }

    public Color getOColor() {
        return oColor;
    }

    public void setOColor(Color color) {
        this.oColor = color;
    }

    public boolean isColorModifiedByUser() {
        return colorModifiedByUser;
    }

    public void setColorModifiedByUser(boolean colorModifiedByUser) {
        this.colorModifiedByUser = colorModifiedByUser;
    }

    public boolean isRTPKey() {
        return RTPKey;
    }

    public void setRTPKey(boolean rtpKey) {
        this.RTPKey = rtpKey;
    }

    public boolean isCounterIndicator() {
        return counterIndicator;
    }

    public void setCounterIndicator(boolean counterIndicator) {
        this.counterIndicator = counterIndicator;
    }

    public String getStrMaxValue() {
        return strMaxValue;
    }

    public void setStrMaxValue(String strMaxValue) {
        this.strMaxValue = strMaxValue;
    }

    public String getStrMinValue() {
        return strMinValue;
    }

    public void setStrMinValue(String strMinValue) {
        this.strMinValue = strMinValue;
    }

    /**
     * @return the indicator ID and the group ID joined by "_"
     */
    public String getIndicatorKey() {
        // The expression starts with an int plus a String, so this is string concatenation, not
        // addition; indicator ID 12 in group 3 gives "12_3".
        return getIndiID() + "_" + indicatorGroupId;
    }

    /**
     * @return a new indicator with the same values
     */
    public RTPIndicatorInfo instanceCopy() {
        // The copy gets this class's fields and the inherited values read through their getters.
        // The colour object is handed over as is, so both indicators hold the same Color. A field
        // added to this class must also be set here, or copies carry its default value.
        RTPIndicatorInfo copy = new RTPIndicatorInfo();
        copy.setIndicatorGroupId(indicatorGroupId);
        copy.setSelected(selected);
        copy.setDefaultRTPEnabled(defaultRTPEnabled);
        copy.setOColor(oColor);
        copy.setColorModifiedByUser(colorModifiedByUser);
        copy.setCounterIndicator(counterIndicator);
        copy.setDataType(getDataType());
        copy.setIndicatorPrecision(getIndicatorPrecision());
        copy.setIndidescription(getIndidescription());
        copy.setIndiGrpId(getIndiGrpId());
        copy.setIndiGrpName(getIndiGrpName());
        copy.setIndiID(getIndiID());
        copy.setIndiName(getIndiName());
        copy.setIndiUnit(getIndiUnit());
        copy.setMinMaxData(getMinMaxData());
        copy.setRateOrCount(getRateOrCount());
        copy.setRTPEnabled(isRTPEnabled());
        copy.setRTPKey(RTPKey);
        copy.setStrMaxValue(strMaxValue);
        copy.setStrMinValue(strMinValue);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // An object that is only of the parent type is never equal to this one; the group IDs are
        // compared only after the parent's equality holds.
        return obj instanceof RTPIndicatorInfo && super.equals(obj)
                && ((RTPIndicatorInfo) obj).indicatorGroupId == indicatorGroupId;
    }

    @Override
    public int hashCode() {
        // Mixes the group ID into the parent hash with factor 31, so indicators that equals keeps
        // apart by group usually hash apart; a parent hash of 7 with group 2 gives 7 * 31 + 2 =
        // 219.
        return super.hashCode() * 31 + indicatorGroupId;
    }

    /**
     * True for RTPIndicatorInfo and any subclass, false for a plain parent-type object or null.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RTPIndicatorInfo;
    }
}

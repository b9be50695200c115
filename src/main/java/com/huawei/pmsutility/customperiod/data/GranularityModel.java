package com.huawei.pmsutility.customperiod.data;

import com.huawei.pmsutility.common.util.CustomerPeriodUtil;

import java.io.Serializable;

/**
 * A collection granularity (period) as the combo boxes and models hold it: the period value in
 * minutes (negative for seconds), the period type (ID) and its display text. Identity is value
 * and type; the display text is what toString shows.
 */
public class GranularityModel implements Serializable {
    private static final long serialVersionUID = 6094283374151187203L;

    private int value;

    private int type;

    private String strGran;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStrGran() {
        return strGran;
    }

    public void setStrGran(String strGran) {
        this.strGran = strGran;
    }

    /**
     * @return the value formatted as a granularity text, whatever display text is set
     */
    public String getStringValue() {
        return CustomerPeriodUtil.formatGranularity(value);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GranularityModel)) {
            return false;
        }
        GranularityModel other = (GranularityModel) o;
        return other.canEqual(this) && value == other.value && type == other.type;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GranularityModel;
    }

    @Override
    public int hashCode() {
        return value * 59 + type;
    }

    @Override
    public String toString() {
        return strGran;
    }
}

package com.huawei.pmsutility.dq.model;

import lombok.EqualsAndHashCode;

/**
 * Lombok builds equals and hashCode from comboItemId and strDisplayName. Items with the same id
 * and display name are equal.
 */
@EqualsAndHashCode
public abstract class ComboBoxItem {
    protected int comboItemId;
    protected String strDisplayName;

    /**
     * Returns the id. Combo box items are identified by an integer id.
     *
     * @return int returns the id of the item
     */
    public int getId() {
        return comboItemId;
    }

    /**
     * sets the id. Combo box items are identified by an integer id.
     *
     * @param id Unique identifier of the Item
     */
    public abstract void setId(int id);

    /**
     * Returns the display name which will be shown in the combo box.
     *
     * @return String returns the name which will be shown in the combo box
     */
    public String getDisplayName() {
        return strDisplayName;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The combo box shows this text, which is null until a subclass sets strDisplayName.
        return getDisplayName();
    }

}

/*
 * Holds a column name and a sequence ID; Lombok-generated equals and hashCode compare only the
 * column name, because the sequence ID is excluded.
 */
package com.huawei.pms.common.util;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode
public class PluginColumnNameInfo
{
    public String getColumnName()
    {
        return strColumnName;
    }

    public void setColumnName(String strColumnName)
    {
        this.strColumnName = strColumnName;
    }

    private String strColumnName;

    @Setter
    @Getter
    @EqualsAndHashCode.Exclude
    private int sequenceID;
}

/*
 * Composite map key made of a main type, a subtype and a name, whose Lombok-generated equals and
 * hashCode compare all three fields.
 */
package com.huawei.pmsutility.common.resourcetree;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class PerfMainSubTdtNameMapKay
{
    private int mainType;
    private int subType;
    private String tdtName;


    public PerfMainSubTdtNameMapKay()
    {
        mainType = 0;
        subType = 0;
        tdtName = "";
    }

    public PerfMainSubTdtNameMapKay(int m, int s, String name)
    {
        mainType = m;
        subType = s;
        tdtName = name;
    }



    @Override
    public String toString()
    {
        // Joins the parts with underscores, so 3, 7 and "abc" give "3_7_abc".
        return mainType + "_" + subType + "_" + tdtName;
    }
}

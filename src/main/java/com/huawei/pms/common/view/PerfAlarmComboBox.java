/*
 * Combo box preloaded with four localized severity labels, Warning first, then Minor, Major and
 * Critical, with Warning selected.
 */
package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Combo box listing the alarm severities.
 * 
 */
public class PerfAlarmComboBox extends JComboBox<String>
{
    private static final long serialVersionUID = 2685486832720984690L;

    public PerfAlarmComboBox()
    {
        super();
        jbinit();
        setComponentCodes();
    }

    private void jbinit()
    {
        addItem(PerfResourceMgr.getInstance().getResString("Warning"));
        addItem(PerfResourceMgr.getInstance().getResString("Minor"));
        addItem(PerfResourceMgr.getInstance().getResString("Major"));
        addItem(PerfResourceMgr.getInstance().getResString("Critical"));
        // Index 0 holds the Warning label, so a new box starts on that entry.
        setSelectedIndex(0);
    }

    /**
     * Set the proper Names for the Components.
     */
    private void setComponentCodes()
    {
        setName(PerfResourceMgr.getInstance().getResString("PerfAlarmComboBox"));

    }

    /**
     * Builds a new Vector on each call, in display order, so changing the returned vector does not
     * alter the combo box.
     */
    public Vector<String> getItems()
    {
        int iCount = getItemCount();
        Vector<String> oItemVec = new Vector<String>(0);
        for (int i = 0; i < iCount; i++)
        {
            oItemVec.add(getItemAt(i));
        }

        return oItemVec;

    }

}

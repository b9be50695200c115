/*
 * Wraps an int module id and turns it into a display label: toString picks a resource key by id
 * and looks up its text through PerfResourceMgr.
 */
package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

public class Module
{
    private int moduleId;

    public Module(int moduleId)
    {
        this.moduleId = moduleId;
    }

    /**
     *  To string to display on the Tree Panel
     */
    @Override
    public String toString() 
    {
        String toStrValue = "";
        // Only ids 0, 1 and 10 have their own keys. Any other id, such as 5, falls to the default
        // and shows the UnKnown resource text.
        switch (moduleId) 
        {
            case 0:
                toStrValue = PerfResourceMgr.getInstance().getResString("DataQueryMenu");
                break;
            case 1:
                toStrValue = PerfResourceMgr.getInstance().getResString("RealTimeTilte");
                break;
            case 10:
                toStrValue = PerfResourceMgr.getInstance().getResString("SETTINGS_NODE");
                break;
            default:
                toStrValue = PerfResourceMgr.getInstance().getResString("UnKnown");
                break;
        }
        return toStrValue;
    }

    /**
     * @return Returns the moduleId.
     */
    public int getModuleId() 
    {
        return moduleId;
    }

    /**
     * @param moduleId
     *            The moduleId to set.
     */
    public void setModuleId(int moduleId)
    {
        // toString resolves the label on every call, so after this setter the next toString
        // returns the text for the new id.
        this.moduleId = moduleId;
    }

}

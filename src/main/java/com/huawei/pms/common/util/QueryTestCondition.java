/*
 * A fixed fault query condition: no extension filters, no generate-time range, an alarm-time value
 * of -1 and all four severity flags on.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.external.ifms.adapter.message.AlarmGenerateTimeRange;
import com.swimap.external.ifms.adapter.message.FaultQueryCondition;
import com.swimap.external.ifms.adapter.message.FilterCondition;

public class QueryTestCondition implements FaultQueryCondition
{
    private String[] para = null;

    @Override
    public FilterCondition[] getExtensionCondtion()
    {
        return new FilterCondition[0];
    }

    @Override
    public AlarmGenerateTimeRange getGenerateTimeRange()
    {
        return null;
    }

    @Override
    public String[] getPara()
    {
        // Always returns the localized Resource and Indicator labels, whatever setPara stored.
        return new String[] { PerfResourceMgr.getInstance().getResString("Resource"),
            PerfResourceMgr.getInstance().getResString("Indicator") };
    }

    @Override
    public void setPara(String[] para)
    {

        // Stored as a copy; getFDNList returns another copy and needs setPara to have been called
        // first, because para starts null.
        this.para = para.clone();
    }

    /**
     * @return the fDNList
     */
    @Override
    public String[] getFDNList()
    {
        return para.clone();
    }

    @Override
    public long getAlarmTimeLess()
    {
        return -1;
    }

    @Override
    public boolean[] getSeverity()
    {
        boolean[] severity = { true, true, true, true };
        return severity.clone();
    }

}

/*
 * Describes a time period choice for a combo box. setId stores the period id and looks up a
 * localized display name through PerfResourceMgr. The two getDefaultGranularity methods pick a
 * default granularity in minutes from a given period's id. Start and end calendars are held
 * alongside for callers.
 */
package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;

import java.util.Calendar;

public class TimeBucketInfo extends ComboBoxItem
{
    private Calendar oStartTIme;

    private Calendar oEndTime;

    /**
     * Time Period
     * 
     * @param id
     */
    @Override
    public void setId(int id)
    {
        // Writes the inherited id field directly and then derives the display name from it; an id
        // not listed in the switch leaves the name empty.
        this.comboItemId = id;
        String strName = "";
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        switch (this.comboItemId)
        {
        case 0:
            strName = resMgr.getResString("RECENT_CUSTOM_DEFINE_TIME");
            break;
        case 1:
        case 2:
        // Ids 1, 2 and -1 all share the daily label.
        case -1:
            strName = resMgr.getResString("DAILY_CHART");
            break;
        case 3:
            strName = resMgr.getResString("WEEKLY_CHART");
            break;
        case 4:
            strName = resMgr.getResString("MONTHLY_CHART");
            break;
        case 5:
            strName = resMgr.getResString("YEARLY_CHART");
            break;
        case 10:
            strName = resMgr.getResString("BIWEEK_CHART");
            break;
        case 11:
            strName = resMgr.getResString("TRIWEEK_CHART");
            break;
        default:
            break;
        }
        this.setDisplayName(strName);

    }

    /**
     * Sets the inherited display name field from the label chosen in setId.
     */
    private void setDisplayName(String displayName)
    {
        this.strDisplayName = displayName;
    }

    /**
     * to get the default granularity for time period
     * 
     * @param aTimeBucketInfo
     * @return
     */
    public GranularityModel getDefaultGranularity(TimeBucketInfo aTimeBucketInfo)
    {
        GranularityModel aGranModel = new GranularityModel();

        // Uses the argument's id, not this object's. Any id other than 3, 4, 5 or 10, such as 11
        // or 0, falls to the 5-minute default.
        switch (aTimeBucketInfo.getId())
        {
        case 3: // weekly
        case 4: // monthly
        case 10: // bi-weekly
            aGranModel.setValue(60);
            aGranModel.setType(0); // in minutes
            // The text form is derived from the value just set, so the value and its label stay in
            // step.
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        case 5: // yearly
            aGranModel.setValue(1440);
            aGranModel.setType(0); // in minutes
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        default: // daily
            aGranModel.setValue(5);
            aGranModel.setType(0); // in minutes
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        }

        return aGranModel;
    }

    /**
     * to get the default granularity for time period for instance management
     * 
     * @param aTimeBucketInfo
     * @return
     */
    public GranularityModel getDefaultGranularity(TimeBucketInfo aTimeBucketInfo,
            int instanceGranularity)
    {
        GranularityModel aGranModel = new GranularityModel();

        switch (aTimeBucketInfo.getId())
        {
        case 3: // weekly
        case 4: // monthly
        case 10: // bi-weekly
            // Weekly, monthly and bi-weekly keep the instance granularity only when it is exactly
            // 1440; any other value, such as 15, becomes 60.
            if (instanceGranularity == 1440)
            {
                aGranModel.setValue(instanceGranularity);
            }
            else
            {
                aGranModel.setValue(60);
            }
            aGranModel.setType(0); // in minutes
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        case 5: // yearly
            // Yearly ignores the instance granularity and is always 1440.
            aGranModel.setValue(1440);
            aGranModel.setType(0); // in minutes
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        default: // daily
            // Passes the instance granularity through unchanged; for example, 15 gives 15 minutes.
            aGranModel.setValue(instanceGranularity);
            aGranModel.setType(0); // in minutes
            aGranModel.setStrGran(DataQueryUtil.formatGranularity(aGranModel.getValue()));
            break;
        }

        return aGranModel;
    }

    public Calendar getOEndTime()
    {
        return oEndTime;
    }

    public void setOEndTime(Calendar endTime)
    {
        oEndTime = endTime;
    }

    public Calendar getOStartTIme()
    {
        return oStartTIme;
    }

    public void setOStartTIme(Calendar startTIme)
    {
        oStartTIme = startTIme;
    }
}

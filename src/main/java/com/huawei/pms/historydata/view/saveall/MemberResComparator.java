package com.huawei.pms.historydata.view.saveall;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.IDataQueryResultModel;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * Orders member sessions by where their resource type sits in the microwave-link sort list.
 */
public class MemberResComparator implements Comparator<IDataQuerySession>,Serializable
{

    private static final long serialVersionUID = 2963190017150486398L;

    @Override
    public int compare(final IDataQuerySession first, final IDataQuerySession second)
    {
        // A null resource sorts first; two null resources are equal.
        DataQueryResourceInfo firstRes = first.getResourceInfo();
        if(null == firstRes)
        {
            return null == second.getResourceInfo() ? 0 : -1;
        }
        DataQueryResourceInfo secondeRes = second.getResourceInfo();
        if(null == secondeRes)
        {
            return 1;
        }
        // 1 means sorted after, -1 means before
        int firstResTypeId = firstRes.getResTypeID();
        int secondResTypeId = secondeRes.getResTypeID();
        // indexOf gives -1 for unlisted types, so they sort before every listed one. Positions 2
        // and 0 give 2, placing the first after.
        int result = HistoryDataConstants.getSortMemberRestypeForMicrowavelink().indexOf(firstResTypeId) - HistoryDataConstants.getSortMemberRestypeForMicrowavelink().indexOf(secondResTypeId);
        // if same resource id, compare it first value source 0 or 1
        if(0 == result)
        {
            // On equal position both sessions' data decide: a null result sorts first, then
            // a source NE interface, then an empty result list, then anything else.
            result = Integer.compare(sourceRank(first), sourceRank(second));
        }
        return result;
    }

    private static int sourceRank(final IDataQuerySession session)
    {
        if(null == session.getQueryResult())
        {
            return 0;
        }
        if(session.getQueryResult().isEmpty())
        {
            return 2;
        }
        List<?> indicatorDataList = session.getQueryResult().get(0).getIndicatorData();
        return ((IndicatorDataValue) indicatorDataList.get(0)).isSourceNeIf() ? 1 : 3;
    }

}

package com.huawei.pms.dq.saveall.view;

import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.io.Serializable;
import java.util.Comparator;

import javax.swing.JPanel;

/**
 * Orders microwave link member resources by resource type; for equal types the
 * source NE interface comes first.
 */
class MemberResComparator  implements Comparator<SaveResChartModel>, Serializable
{
    private static final long serialVersionUID = 1452373232584993709L;

    /**
     * @param firstData first
     * @param secondData second
     * @return int
     */
    @Override
    public int compare(SaveResChartModel firstData, SaveResChartModel secondData)
    {
        int result;

        IResourceInfo firstRes = firstData.getResInfo();
        // A model without resource or type info sorts ahead of a model that has it.
        if(null == firstRes || null == firstRes.getResTypeInfo())
        {
            IResourceInfo otherRes = secondData.getResInfo();
            return (null == otherRes || null == otherRes.getResTypeInfo()) ? 0 : -1;
        }

        IResourceInfo secondeRes = secondData.getResInfo();
        if(null == secondeRes || null == secondeRes.getResTypeInfo())
        {
            return 1;
        }


        int firstResTypeId = firstRes.getResTypeInfo().getResourceTypeId();
        int secondResTypeId = secondeRes.getResTypeInfo().getResourceTypeId();
        // Each type's position in the microwave-link member sort list decides the order. With
        // positions 0 and 2 the result is -2, so the first model sorts ahead.
        result = HistoryDataConstants.getSortMemberRestypeForMicrowavelink().indexOf(firstResTypeId)
                - HistoryDataConstants.getSortMemberRestypeForMicrowavelink().indexOf(secondResTypeId);
        if(0 == result)
        {
            result = sourceRank(firstData) - sourceRank(secondData);
        }
        return result;
    }

    private static int sourceRank(SaveResChartModel data)
    {
        JPanel jPanel = data.getPanel();
        if(!(jPanel instanceof DataQueryTablePanel))
        {
            return 0;
        }
        DataQueryTablePanel panel = (DataQueryTablePanel) jPanel;
        // For equal types each model's first data row decides: a source NE interface sorts
        // ahead of anything else.
        boolean isSourceNeIf = panel.getAllDataList().get(0).isSourceNeIf();
        return isSourceNeIf ? 0 : 1;
    }
}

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
        // A model without resource or type info always sorts ahead of the other model.
        if(null == firstRes || null == firstRes.getResTypeInfo())
        {
            return -1;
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
            JPanel jPanel = firstData.getPanel();
            if(!(jPanel instanceof DataQueryTablePanel))
            {
                return -1;
            }
            DataQueryTablePanel panel = (DataQueryTablePanel) jPanel;
            // For equal types only the first model's panel is read. Its first data row decides: a
            // source NE interface gives -1, anything else gives 1.
            boolean isSourceNeIf = ((PerfQueryData)panel.getAllDataList().get(0)).isSourceNeIf();
            result = isSourceNeIf ? -1 : 1;
        }
        return result;
    }
}

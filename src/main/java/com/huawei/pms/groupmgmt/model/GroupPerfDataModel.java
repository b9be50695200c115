package com.huawei.pms.groupmgmt.model;

import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.group.model.performance.GroupQueryInfo;
import com.huawei.pmsutility.group.model.performance.IGroupPerfDataModel;
import com.huawei.pmsutility.group.model.performance.IQueryInfo;
import com.huawei.pmsutility.group.model.performance.PerformanceData;

import java.util.Objects;

/**
 * This class is MODEL class which is used to save these parameters:1.Group Query Information(like
 * instance/resource type/start time/end time/counter ..) 2.Query result.
 *  
 */
public final class GroupPerfDataModel implements IGroupPerfDataModel {
    private GroupQueryInfo groupQueryInfo;
    private PerformanceData performanceData = new PerformanceData();

    /**
     * This method is implementation of GroupPerfDataModel
     * 
     * @param queryInfo input Parameter
     * @return performanceData
     * @throws PerfException
     */
    @Override
    public PerformanceData getPerfData(IQueryInfo queryInfo) throws PerfException {
        if (queryInfo instanceof GroupQueryInfo) {
            groupQueryInfo = (GroupQueryInfo) queryInfo;
        }
        performanceData = GroupControllerImpl.getInstance().getGroupPerfData(queryInfo);
        // The title reads its time range from the new performanceData, so it has to be built after
        // that field is replaced.
        final String titleString = generateTitleString();
        performanceData.setTitle(titleString);
        return performanceData;
    }

    /**
     * Builds the title from the resource type name and the query time range.
     * 
     * @return String
     */
    private String generateTitleString() {
        final StringBuilder sb = new StringBuilder();
        if (null != groupQueryInfo) {
            sb.append(groupQueryInfo.getResourceType().getResourceTypeName());
            sb.append(" ");
            sb.append("(");
            sb.append(" ");

            // Fails fast with a named message if the controller returned no data.
            Objects.requireNonNull(performanceData, "performanceData is null");
            sb.append(PerfGraphUtil.getTimeFormatted(performanceData.getStartTime()))
                    .append(" -- ")
                    .append(PerfGraphUtil.getTimeFormatted(performanceData.getEndTime()));

            sb.append(" ");
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * This getGroupQueryInfo method is implementation of GroupPerfDataModel
     * 
     * @return groupQueryInfo
     */
    public GroupQueryInfo getGroupQueryInfo() {
        return groupQueryInfo;
    }

    /**
     * This setGroupQueryInfo method is implementation of GroupPerfDataModel
     * 
     * @param groupQueryInfo input parameter
     */
    public void setGroupQueryInfo(GroupQueryInfo groupQueryInfo) {
        this.groupQueryInfo = groupQueryInfo;
    }

    /**
     * This getPerformanceData method is implementation of GroupPerfDataModel
     * 
     * @return performanceData
     */
    public PerformanceData getPerformanceData() {
        // Never returns null. A null field yields a fresh PerformanceData that is not stored, so
        // repeated calls return different objects.
        return performanceData == null ? new PerformanceData() : performanceData;
    }

    /**
     * This setPerformanceData method is implementation of GroupPerfDataModel
     * 
     * @param performanceData input parameter
     */
    public void setPerformanceData(PerformanceData performanceData) {
        this.performanceData = performanceData;
    }

}

package com.huawei.pmsutility.group.model.performance;

import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupResourceType;

/**
 * This class is used to inform the query type that user has selected.
 * 
 * 
 */
public class GroupQueryInfo implements IQueryInfo {

    /**
     * No field is checked or defaulted here; each stays null until its setter is called.
     */
    private GroupInfoModel groupInfoModel;

    private GroupResourceType resourceType;

    /**
     * A CUSTOM bucket holds its start and end times in the one shared enum constant, so every
     * query that holds CUSTOM sees the same times.
     */
    private GroupTimeBucket timeBucket;

    private GraphType graphType;

    /**
     * 
     * @return the resourceType
     */
    public final GroupResourceType getResourceType()
    {
        return resourceType;
    }

    /**
     * 
     * @param resourceType
     *            the resourceType to set
     */
    public final void setResourceType(final GroupResourceType resourceType)
    {
        this.resourceType = resourceType;
    }


    /**
     * 
     * @return the graphType
     */
    public final GraphType getGraphType()
    {
        return graphType;
    }

    /**
     * 
     * @param graphType
     *            the graphType to set
     */
    public final void setGraphType(final GraphType graphType)
    {
        this.graphType = graphType;
    }

    /**
     * 
     * @return timeBucket
     */
    public final GroupTimeBucket getTimeBucket()
    {
        return timeBucket;
    }

    /**
     * 
     * @param timeBucket
     *            the timeBucket to set
     */
    public final void setTimeBucket(final GroupTimeBucket timeBucket)
    {
        this.timeBucket = timeBucket;
    }

    @Override
    public String toString()
    {
        // A null field prints as "null"; the time bucket prints its resource label, not its
        // constant name.
        return "GroupQueryInfo [graphType=" + graphType + ", groupInfoModel=" + groupInfoModel + ", resourceType=" + resourceType + ", timeBucket="
                + timeBucket + "]";
    }

    public GroupInfoModel getGroupInfoModel()
    {
        return groupInfoModel;
    }

    public void setGroupInfoModel(GroupInfoModel groupInfoModel)
    {
        this.groupInfoModel = groupInfoModel;
    }


}

package com.huawei.pmsutility.group.model;

import com.huawei.pmsutility.group.model.performance.GraphType;

/**
 * This class represents a query operation together with its graph type
 * 
 */
public class GroupQueryType {

    private GraphType graphType;

    /**
     * The constructor always overwrites this empty default, so toString returns whatever was
     * passed, null included.
     */
    private String operation = "";

    @Override
    public String toString() {
        return operation;
    }

    public GroupQueryType(GraphType graphType, String operation) {
        super();
        this.graphType = graphType;
        this.operation = operation;
    }

    public GraphType getGraphType() {
        return graphType;
    }

}

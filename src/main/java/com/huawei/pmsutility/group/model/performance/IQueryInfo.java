package com.huawei.pmsutility.group.model.performance;

/**
 * This interface will be implemented by every class which wants to inform the query details exclusive for that query.
 * 
 * 
 */
public interface IQueryInfo {

}

package com.huawei.ncepms.common.service.inventory;

import com.huawei.bsp.remoteservice.exception.ServiceException;

import java.util.List;
import java.util.Map;

/**
 * Build a selector of Inventory query.
 * <P>
 * Call getParams function to get the parameter.
 * For example, we want to get NM State for entities with a given login name, the demo is as follow:
 * <pre>
 * new InventorySelectorImpl()
 *             .setInvClass("FixedNetworkElement")
 *             .addSelection(Arrays.asList("nmState", "logicalID"))
 *             .addFilter(SelectFilter.equal("loginName", "xxx"))
 *             .addFilter(SelectFilter.equal("cdbType", "pom"))
 *             .addFilter(SelectFilter.in("cdbType", Arrays.asList("pom", "oneos")))
 *             .and()
 *             .addFilter(SelectFilter.equal("name", "test"))
 *             .or()
 *             .addFilter(SelectFilter.equal("name", "test"))
 *             .addFilter(SelectFilter.equal("name", "test"))
 *             .limit(50)
 *             .orderBy("name", true)
 *             .getParams()
 * </pre>
 * 目前支持的查询条件包括: 过滤，排序，和查询列。
 * 其中查询列的添加需要单独调用
 *
 */
public interface InventorySelector {

    /**
     * Get the inventory class displayed with string format.
     *
     * @return string format inventory class
     */
    String getInvClass();

    /**
     * Set the inventory class represented by string format.
     *
     * @param invClazz string format inventory class
     * @return the instance of InventorySelector element
     */
    InventorySelector setInvClass(String invClazz);

    /**
     * add selection column for query.
     *
     * @param selectList list that will be added to selection
     * @return the instance of InventorySelector element
     */
    InventorySelector addSelection(List<String> selectList);


    /**
     * add multi filter for query.
     *
     * @param logicOp logic operation for the filters
     * @param filter filter that will be added
     * @return the instance of InventorySelector element
     */
    InventorySelector addFilter(String logicOp, SelectFilter... filter);

    /**
     * add single filter for query.
     *
     * <p>the filter is added with and logical operation</p>
     *
     * @param filter filter that will be added
     * @return the instance of InventorySelector element
     */
    InventorySelector addFilter(SelectFilter filter);

    /**
     * use and logical operation between the added filter groups.
     *
     * @return the instance of InventorySelector element
     */
    InventorySelector and();

    /**
     * use or logical operation between the added filter groups.
     *
     * @return the instance of InventorySelector element
     */
    InventorySelector or();

    /**
     * The number of queries restricted.
     *
     * @param limit restriction
     * @return the instance of InventorySelector element
     */
    InventorySelector limit(int limit);

    /**
     * Specifies the order in which the query results are listed.
     *
     * @param name property name
     * @param ascending Sorted manner, true for ascending order and false for descending order
     * @return the instance of InventorySelector element
     */
    InventorySelector orderBy(String name, boolean ascending);

    /**
     * Get a map of request parameters.
     *
     * @return a map of request parameters
     * @throws ServiceException service exception
     */
    Map<String, String> getParams() throws ServiceException;
}

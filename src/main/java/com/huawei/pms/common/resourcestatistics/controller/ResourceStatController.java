/*
 * Drives the resource statistics table: a lazily created singleton reads the selected tree view's
 * resource type ids, paints any cached rows at once, then queries the server on a single worker
 * thread and repaints with fresh counts. asynUpdateResStatistics is the usual entry; it repaints
 * from the cache on the caller's thread and queues updateResourceStatistics, which clears the
 * table and builds a comma-separated id filter. That update then fetches instance counts,
 * equipment record counts and capacities for the resource type view, and subscription counts, adds
 * a total row and hands the rows to ResourceCountPanel. Two maps are shared: resTypeIdAndName
 * collects rows during one update and is cleared afterwards, while statisticsDataMap keeps the
 * last row per type id for later cache repaints. A Timer can repeat the refresh at a configured
 * interval, and setToNULL tears everything down so getController builds a fresh instance.
 */
package com.huawei.pms.common.resourcestatistics.controller;

import com.huawei.pms.common.resourcestatistics.model.StatisticsData;
import com.huawei.pms.common.resourcestatistics.view.ResourceCountPanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueInt;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueIntList;
import com.huawei.pmsutility.common.asngen.common.instance.AsnInstStatisticsResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnPMSResTypeAndERValue;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnPMSResTypeAndERValueList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstStatisticsERResp;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.tree.TreeNode;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Resource statistics Controller class.
 *
 */

public final class ResourceStatController implements IPMSObjectDeallocator {

    /**
     * object to hold UI resource statistics table object.
     */
    private ResourceCountPanel tableView;

    /**
     * object to hold the cached statistics data by resource type id.
     */

    private Map<String, StatisticsData> statisticsDataMap;

    /**
     * object to hold resourcetypeid and name.
     */
    private Map<Integer, StatisticsData> resTypeIdAndName = new HashMap<>();

    /**
     * represents the default poll interval for refreshing the resource statistics.
     */
    private static final int DEFALUT_INTERVAL_IN_MINS = 120;

    /**
     * minimum allowed poll interval configurable.
     */
    private static final int MIN_INTERVAL_IN_MINS = 1;

    /**
     * maximum allowed poll interval configurable.
     */
    private static final int MAX_INTERVAL_IN_MINS = 150;

    /**
     * represents the poll interval for refreshing the resource statistics.
     */
    private int tcaFetchInterval;

    /**
     * holds the object to schedule the resource statistics refresh task.
     */

    private Timer timer;

    /**
     * holds the resource statistics refresh task.
     */

    private ResourceStatisticUpdater statupdater;

    /**
     * holds the only object of the class
     */

    private static volatile ResourceStatController controller;

    /**
     * Single worker with a task queue of size 1; a newer request replaces the queued one.
     */
    private ThreadPoolExecutor executorService;

    /**
     * View Type value
     * 0 Topology
     * 1 Resource Type
     * 2 Group 
     */
    private int viewType = -1;

    /**
     * The constructor of ResourceStatController class
     */

    private ResourceStatController() {
        // The panel exists from construction, so every later method can use it until setToNULL
        // nulls it.
        tableView = new ResourceCountPanel();
        // Created eagerly so activateResourceStatisticsChecker has a task to schedule; it is
        // replaced only after deActivateResourceStatisticsUpdater or setToNULL drops it.
        statupdater = new ResourceStatisticUpdater();
        // The interval is in minutes and accepted only within 1 to 150 inclusive; for example "30"
        // gives 30, while "200", "0", "abc" or a missing key all give the default 120.
        String strInterval = PerfResourceConfMgr.getInstance().getResString("FETCH_RESOURCESTATISTIC_STATUS_INTERVAL");
        if (strInterval != null) {
            try {
                // Trimming lets a configured value with surrounding spaces, such as " 45 ", still
                // parse.
                int fetchIntervalConfig = Integer.parseInt(strInterval.trim());
                if (fetchIntervalConfig >= MIN_INTERVAL_IN_MINS && fetchIntervalConfig <= MAX_INTERVAL_IN_MINS) {
                    tcaFetchInterval = fetchIntervalConfig;
                } else {
                    tcaFetchInterval = DEFALUT_INTERVAL_IN_MINS;
                }
            } catch (NumberFormatException nfe) {
                tcaFetchInterval = DEFALUT_INTERVAL_IN_MINS;
                DebugTracer.trace(1, this.getClass().getName(), "init",
                        "Exception while getting the FETCH_RESOURCESTATISTIC_STATUS_INTERVAL");
            }
        } else {
            tcaFetchInterval = DEFALUT_INTERVAL_IN_MINS;
        }
        // One thread and a queue that holds one task: while a refresh runs, at most one more
        // waits.
        executorService = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(1));
        // DiscardOldestPolicy drops the waiting task when another arrives, so requests A
        // (running), B and C end with A then C executed and B never run.
        executorService.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * This method returns the instance of the ResourceStatController class
     *
     * @return Single instance of the class
     */
    public static ResourceStatController getController() {
        // Double-checked locking on the volatile field: the unlocked check skips the lock once
        // built, and the locked check stops two threads from each building an instance.
        if (controller == null) {
            synchronized (ResourceStatController.class) {
                if (controller == null) {
                    controller = new ResourceStatController();
                    // The instance is registered with PMSObjectDestructor as an
                    // IPMSObjectDeallocator; setToNULL removes that registration again.
                    PMSObjectDestructor.getInstance().addObjectToDestructor(controller);
                }
            }
        }
        return controller;
    }

    /**
     * This method is called to trigger the update of the Resource Statistics
     */
    public synchronized void updateResourceStatistics(int updateViewType, boolean isRootNode) {
        // Runs on the executor's worker when queued by asynUpdateResStatistics; being synchronized
        // on the controller, it never overlaps updateResourceStatisticsPrevious, which shares
        // viewType and both maps.
        final String methodName = "updateResourceStatistics";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Starting ");
        try {
            // Clearing first means a failure in the filter or server queries leaves an empty table
            // rather than rows from another selection.
            tableView.clearTable(updateViewType);
            String filterCondition = getFilterCondition(updateViewType, isRootNode);
            // An empty filter arises when the selected node yields no ids or the view type is not
            // 0, 1 or 2; nothing is queried then.
            if (!StringUtils.isEmpty(filterCondition)) {
                updateTableView(updateViewType, filterCondition);
            } else {
                DebugTracer.trace(1, this.getClass().getName(), methodName, "Cannot get the filter condition.");
                tableView.clearTable(updateViewType);
            }
        } catch (PerfException oPerfEx) {
            // The table is cleared again so a partly applied update is not shown; only
            // PerfException is caught, so unchecked exceptions from the queries or from parsing
            // record counts propagate out of this method.
            if (tableView != null) {
                tableView.clearTable(updateViewType);
            }
            DebugTracer.trace(4, this.getClass().getName(), methodName, oPerfEx.getMessage());
            DebugTracer.trace(oPerfEx);
        }
        // The title is reset in every outcome, replacing the RESOURCE_STATISTIC_ING title that
        // updateStatisticsDataFromCache sets when none of the selected types are cached.
        tableView.setBorderName(PerfResourceMgr.getInstance().getResString("RESOURCE_STATISTIC"));
        DebugTracer.trace(1, this.getClass().getName(), methodName, "End ");
    }

    private void updateTableView(int updateViewType, String filterCondition) throws PerfException {
        // The cache is painted before the server calls so the last known rows are visible while
        // the queries run.
        updateStatisticsDataFromCache(filterCondition);
        ResourceStatServerController resStatServerController = new ResourceStatServerController();
        // getStatisticsData fills resTypeIdAndName with one row per returned type id; the later
        // merge steps update those same objects by id.
        List<StatisticsData> oStatisticsData = getStatisticsData(resStatServerController.queryStatisticsData(updateViewType, filterCondition));
        // collector-equipment current record count
        int snmpValue = -1;
        // -1 marks an unknown capacity; it is what the panel receives for every view but the
        // resource type view, or when the reply carries no capacity.
        int bulkValue = -1;
        // Record counts and capacities are fetched only for the resource type view; the second
        // argument 1 feeds the collector-equipment record count and 0 the equipment-subscribe
        // record count, as the merges below show.
        if (1 == updateViewType) {
            AsnInstStatisticsERResp erStaDataResp = resStatServerController.queryStaDataForErCount(updateViewType, 1,
                    filterCondition);
            BigInteger snmpCapacity = erStaDataResp.getSnmpCapacity();
            snmpValue = snmpCapacity != null ? snmpCapacity.intValue() : -1;
            BigInteger bulkCapacity = erStaDataResp.getBulkCapacity();
            bulkValue = bulkCapacity != null ? bulkCapacity.intValue() : -1;
            // Each merge step returns all values of resTypeIdAndName, so from here the row order
            // follows the HashMap rather than the server reply; the emptiness check skips merging
            // when the server returned no types.
            if (!oStatisticsData.isEmpty()) {
                // collector-equipment current record count
                oStatisticsData = getErRecordStat(erStaDataResp);
            }
            AsnInstStatisticsERResp subscribeErStaDataResp = resStatServerController.queryStaDataForErCount(updateViewType, 0, filterCondition);
            if (!oStatisticsData.isEmpty()) {
                // Cache the equipment-subscribe current record count
                oStatisticsData = getSubscribeErRecordStat(subscribeErStaDataResp);
            }
        }
        //equipment-subscribe current realtime data count
        AsnInstStatisticsResp oSubsInstStatData = resStatServerController.querySubscripStatistics(updateViewType, filterCondition);
        // Subscription counts are queried for every view type but merged only when at least one
        // type row exists.
        if (!oStatisticsData.isEmpty()) {
           oStatisticsData = addSubscribeStat(oSubsInstStatData);
        }
        // Reads the viewType field, which getFilterCondition set to updateViewType earlier in this
        // update, so the total row is added only in the resource type view.
        addStatisticsTotalCount(oStatisticsData);
        // Clearing the per-update lookup makes the next update build new StatisticsData objects
        // through getStatisObject; the rows themselves live on in oStatisticsData.
        resTypeIdAndName.clear();
        // clear the resTypeIdName cache after update UI
        doUpdateTableView(updateViewType, oStatisticsData, snmpValue, bulkValue);
    }

    private void doUpdateTableView(int updateViewType, List<StatisticsData> oStatisticsData, int snmpValue, int bulkValue) {
        // The panel is null only after setToNULL; the rows are then neither shown nor cached.
        if (tableView == null) {
            DebugTracer.trace(1, this.getClass().getName(), "updateTableView", "tableView is NULL");
        } else {
            tableView.updateModel(oStatisticsData, updateViewType, snmpValue, bulkValue);
            // An empty result is still passed to updateModel and the table is then cleared, so no
            // earlier row remains.
            if (oStatisticsData.isEmpty()) {
                tableView.clearTable(updateViewType);
            }
            // Backups
            for (StatisticsData data : oStatisticsData) {
                // The cache is created lazily on the first row, so an update returning no rows
                // leaves it null; entries are never removed, only overwritten by id, so types from
                // earlier selections stay cached.
                if (statisticsDataMap == null) {
                    statisticsDataMap = new HashMap<>(oStatisticsData.size());
                }
                // Only positive type ids are cached, keyed by their decimal string so they match
                // the tokens that updateStatisticsDataFromCache splits out of the filter.
                if (data.getResTypeId() > 0) {
                    statisticsDataMap.put(String.valueOf(data.getResTypeId()), data);
                }
            }
            resTypeIdAndName.clear();
        }
    }

    private void addStatisticsTotalCount(List<StatisticsData> statisticsData) {
        // The total is appended only in the resource type view and the list must be mutable; for
        // an empty list calTotalCount returns null and nothing is added.
        if (viewType == 1) {
            StatisticsData totalCountData = calTotalCount(statisticsData);
            if (totalCountData != null) {
                statisticsData.add(totalCountData);
            }
        }
    }

    /**
     * Updates the ResourceStatisticsData View
     */
    private void updateStatisticsDataFromCache(String filterCondition) {
        final String methodName = "updateStatisticsDataFromCache";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Starting.");
        String filter;
        // In the group view the filter holds group ids, not type ids, so the selected group's
        // resource type ids are used to look up the cache instead.
        if (viewType == 2) {
            filter = getGroupTypeFilter();
        } else {
            filter = filterCondition;
        }
        if (statisticsDataMap != null) {
            // Splitting on ", " matches both List.toString and the join in getGroupTypeFilter; for
            // example "12, 40, 12" gives 12, 40, 12, and the set below keeps 12, 40 in that order.
            String[] resTypeIds = filter.split(", ");
            DebugTracer.trace(1, this.getClass().getName(), methodName,
                    String.format(Locale.ROOT, "filter = %s", filter));
            // Remove duplicate ids while keeping their order.
            Set<String> strResTypeIds = new LinkedHashSet<>(Arrays.asList(resTypeIds));
            List<StatisticsData> statisticsDataList = new ArrayList<>(strResTypeIds.size());
            // "-1" stands for a root selection or no chosen group, and shows every cached row in
            // the map's iteration order.
            if ("-1".equals(filter)) {
                statisticsDataList.addAll(statisticsDataMap.values());
            } else {
                for (String resTypeId : strResTypeIds) {
                    StatisticsData statisticsData = statisticsDataMap.get(resTypeId);
                    if (statisticsData != null) {
                        statisticsDataList.add(statisticsData);
                    }
                }
            }
            // When none of the selected types are cached yet, the title switches to the
            // RESOURCE_STATISTIC_ING text until updateResourceStatistics resets it.
            if (statisticsDataList.isEmpty()) {
                tableView.setBorderName(PerfResourceMgr.getInstance().getResString("RESOURCE_STATISTIC_ING"));
            }
            addStatisticsTotalCount(statisticsDataList);
            if (tableView != null) {
                tableView.updateModel(statisticsDataList, viewType, -1, -1);
            }
            DebugTracer.trace(1, this.getClass().getName(), methodName,
                    String.format(Locale.ROOT, "statisticsDataList = %s", statisticsDataList));
        } else if (tableView != null) {
            // With no cache yet, the panel is given an empty list for the current view.
            tableView.updateModel(Collections.emptyList(), viewType, -1, -1);
        }
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Ending.");
    }

    private String getGroupTypeFilter() {
        // "-1" is returned when no group is selected or the lookup fails, and the cache repaint
        // treats it as all cached rows.
        String filterCondition = "-1";
        GroupInfoModel selectedModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
        if (selectedModel == null) {
            return filterCondition;
        }
        try {
            // The ids are collected into an unordered set, so the joined order, and thus the
            // cached row order, need not follow the group tree.
            Set<String> resTypeIds = GroupControllerImpl.getInstance().getResourceTypeInfoByGroup(selectedModel)
                    .stream().map(PerfResourceTypeTreeNode::getNodeTypeId)
                    .map(String::valueOf)
                    .collect(Collectors.toSet());
            filterCondition = String.join(", ", resTypeIds);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getGroupTypeFilter", e.getMessage());
        }
        return filterCondition;
    }

    private String getFilterCondition(int updateViewType, boolean isRootNode) throws PerfException {
        // Setting viewType here is a side effect that every later step of the same update reads,
        // as does update() on the next timer run.
        viewType = updateViewType;
        // if rootnode is selected then send -1 otherwise send node's name and its
        // children name
        String filterCondition = "";
        if (isRootNode) {
            filterCondition = "-1";
        } else {
            if (updateViewType == 0) {
                // List.toString gives text such as "[3, 7, 9]"; the brackets are stripped below to
                // "3, 7, 9", the form the cache lookup splits and that is sent to the server.
                filterCondition = TopoViewTreePanel.getInstance().getIdList().toString();
            } else if (updateViewType == 1) {
                filterCondition = PerfResourceTypeTreePanel.getInstance().getIdList().toString();
            } else if (updateViewType == 2) {
                filterCondition = GroupViewTreePanel.getInstance(2).getGroupIdList().toString();
            }
            // An empty list gives "[]", which becomes ""; a view type outside 0 to 2 also leaves
            // "", and the caller then skips the update.
            if (filterCondition.length() > 1) {
                filterCondition = filterCondition.substring(1, filterCondition.length() - 1);
            }
        }
        return filterCondition;
    }

    /**
     * Clears the single instance of the class.
     */
    private static void setControllerNull() {
        // With the field null, getController builds a new instance on its next call.
        controller = null;
    }

    /**
     * This method is called when the reference to this object is no longer required and can be cleared
     */
    public void setToNULL() {
        // After this teardown, asynUpdateResStatistics on an old reference submits to a shut-down
        // executor, whose DiscardOldestPolicy silently drops the task, and the cache repaint finds
        // no panel.
        if (resTypeIdAndName != null) {
            resTypeIdAndName.clear();
            resTypeIdAndName = null;
        }
        if (statisticsDataMap != null) {
            statisticsDataMap.clear();
            statisticsDataMap = null;
        }
        if (statupdater != null) {
            statupdater.cancel();
            statupdater = null;
        }
        if (tableView != null) {
            tableView.setToNull();
            tableView = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (executorService != null) {
            // shutdownNow interrupts a running refresh and discards the queued one.
            executorService.shutdownNow();
        }
        // The static field still points at this instance here, so removal must come before
        // setControllerNull clears it.
        PMSObjectDestructor.getInstance().remove(controller);
        timer = null;
        setControllerNull();
    }

    public void update() {
        // Re-runs the last view with isRootNode false, so even a root selection is refreshed with
        // the tree's id list instead of "-1"; before any selection viewType is -1, which gives an
        // empty filter.
        asynUpdateResStatistics(viewType, false);
    }

    /**
     * This method de-activates the Resource Statistics Update functionality
     */
    public void deActivateResourceStatisticsUpdater() {
        DebugTracer.trace(1, this.getClass().getName(), "deActivateResourceStatisticsUpdater", "Come in");
        // Both are nulled so activateResourceStatisticsChecker can build a new Timer and task,
        // since a cancelled TimerTask cannot be scheduled again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (statupdater != null) {
            statupdater.cancel();
            statupdater = null;
        }
    }

    /**
     * This method activates the Resource Statistics Update functionality
     */
    public void activateResourceStatisticsChecker() {
        DebugTracer.trace(1, this.getClass().getName(), "activateResourceStatisticsChecker", "Come in");
        try {
            // Only one Timer exists at a time; a call while one is active does nothing.
            if (null == timer) {
                timer = new Timer("PMS-Resource Statistics Refresher");

                // Minutes become milliseconds, e.g. the default 120 gives 7,200,000 ms; the first
                // run waits one full interval, then runs at a fixed rate.
                long timeMillis = TimeUnit.MINUTES.toMillis(tcaFetchInterval);
                if (statupdater == null) {
                    statupdater = new ResourceStatisticUpdater();
                }
                timer.scheduleAtFixedRate(statupdater, timeMillis, timeMillis);
            }
        } catch (IllegalArgumentException iae) {
            DebugTracer.trace(1, this.getClass().getName(), "activateResourceStatisticsChecker", "IllegalArgumentException happens");
            DebugTracer.trace(iae);
        } catch (IllegalStateException ise) {
            // Timer.scheduleAtFixedRate throws IllegalStateException when the task was already
            // scheduled or cancelled; the error is only traced, and the new Timer stays in the
            // field, so later calls do not schedule again.
            DebugTracer.trace(1, this.getClass().getName(), "activateResourceStatisticsChecker", "IllegalStateException happens");
            DebugTracer.trace(ise);
        }
    }

    /**
     * This method returns the List of objects containing the Resource Statistics
     *
     * @param asnInstStatisticsResp : Asn object for statistics
     * @return Represents the list of StatisticsData to display on Statistics UI
     * @throws PerfException : Represents any PerfException which occurs while processing this message
     */
    private List<StatisticsData> getStatisticsData(AsnInstStatisticsResp asnInstStatisticsResp) throws PerfException {
        // Returns one row per entry of the reply, in reply order; a null instance count list gives
        // an empty list.
        List<StatisticsData> oStatisticsDataList = new ArrayList<>(1);
        if (asnInstStatisticsResp.getResTypeInstCount() != null) {
            for (int i = 0; i < asnInstStatisticsResp.getResTypeInstCount().size(); i++) {
                AsnPMSNameAndValueInt oAsnPMSNameAndValueInt;
                int id;
                int value;
                oAsnPMSNameAndValueInt = asnInstStatisticsResp.getResTypeInstCount().get(i);
                id = oAsnPMSNameAndValueInt.getId().intValue();
                value = oAsnPMSNameAndValueInt.getValue().intValue();
                // get StatisticsInfo from cache
                StatisticsData oStatisticsData;
                if (resTypeIdAndName != null) {
                    // A repeated id within one reply reuses the same row and overwrites its count,
                    // so that row appears twice in this list but once in the map.
                    oStatisticsData = resTypeIdAndName.get(id);
                    if (oStatisticsData != null) {
                        // if the data id and name containing map not null and data already added in list
                        oStatisticsData.setInstanceCount(value);
                        oStatisticsDataList.add(oStatisticsData);
                    } else {
                        // if the data id and name containing map not null but no data in list
                        oStatisticsData = getStatisObject(id);
                        oStatisticsData.setInstanceCount(value);
                        oStatisticsDataList.add(oStatisticsData);
                        resTypeIdAndName.put(id, oStatisticsData);
                    }
                } else {
                    // if the data id and name containing map is null
                    oStatisticsData = getStatisObject(id);
                    oStatisticsData.setInstanceCount(value);
                    oStatisticsDataList.add(oStatisticsData);
                    // resTypeIdAndName is null only after setToNULL, so the map is recreated here.
                    resTypeIdAndName = new HashMap<>();
                    resTypeIdAndName.put(id, oStatisticsData);
                }
            }
        }
        return oStatisticsDataList;
    }


    private List<StatisticsData> getErRecordStat(AsnInstStatisticsERResp erStaDataResp) throws PerfException {
        List<StatisticsData> oStatisticsDataList = new ArrayList<>();
        // With no gathered rows an empty list is returned and the reply is not read.
        if (MapUtils.isEmpty(resTypeIdAndName)) {
            DebugTracer.trace(3, this.getClass().getName(), "ResourceStatServerController", "Failed to get the info from resTypeIdAndName");
            return oStatisticsDataList;
        }
        if (erStaDataResp != null && erStaDataResp.getResTypeInstCount() != null) {
            AsnPMSResTypeAndERValueList erStaDataList = erStaDataResp.getResTypeInstCount();
            for (int i = 0; i < erStaDataList.size(); i++) {
                AsnPMSResTypeAndERValue oAsnPMSResTypeAndERValue = erStaDataList.get(i);
                byte[] byteValue = oAsnPMSResTypeAndERValue.getErValue();
                BigInteger id = oAsnPMSResTypeAndERValue.getId();
                // Entries lacking an id or value are skipped, as are ids not among this update's
                // rows and rows without a name.
                if (byteValue != null && id != null) {
                    StatisticsData oStatisticsData = resTypeIdAndName.get(id.intValue());
                    if (oStatisticsData != null && !PerfCommonUtil.isEmptyStr(oStatisticsData.getName())) {
                        // The value bytes are decoded as UTF-8 text and parsed with
                        // Double.valueOf, so "1500" gives 1500.0; text that is not a number throws
                        // NumberFormatException.
                        oStatisticsData.setCollectorEqRecordCount(Double.valueOf(new String(byteValue, StandardCharsets.UTF_8)));
                    }
                }
            }
        }
        // The result holds all gathered rows, updated or not, in the map's iteration order.
        oStatisticsDataList.addAll(resTypeIdAndName.values());
        return oStatisticsDataList;
    }

    private List<StatisticsData> getSubscribeErRecordStat(AsnInstStatisticsERResp erStaDataResp) throws PerfException {
        // Same merge as getErRecordStat, but the parsed value is stored as the equipment-subscribe
        // record count through setEquRecordCount.
        List<StatisticsData> oStatisticsDataList = new ArrayList<>();
        if (MapUtils.isEmpty(resTypeIdAndName)) {
            DebugTracer.trace(3, this.getClass().getName(), "ResourceStatServerController", "Failed to get the info from resTypeIdAndName");
            return oStatisticsDataList;
        }
        if (erStaDataResp != null && erStaDataResp.getResTypeInstCount() != null) {
            AsnPMSResTypeAndERValueList erStaDataList = erStaDataResp.getResTypeInstCount();
            for (int i = 0; i < erStaDataList.size(); i++) {
                AsnPMSResTypeAndERValue oAsnPMSResTypeAndERValue = erStaDataList.get(i);
                byte[] byteValue = oAsnPMSResTypeAndERValue.getErValue();
                BigInteger id = oAsnPMSResTypeAndERValue.getId();
                if (byteValue != null && id != null) {
                    StatisticsData oStatisticsData = resTypeIdAndName.get(id.intValue());
                    if (oStatisticsData != null && !PerfCommonUtil.isEmptyStr(oStatisticsData.getName())) {
                        oStatisticsData.setEquRecordCount(Double.valueOf(new String(byteValue, StandardCharsets.UTF_8)));
                    }
                }
            }
        }
        oStatisticsDataList.addAll(resTypeIdAndName.values());
        return oStatisticsDataList;
    }

    private List<StatisticsData> addSubscribeStat(AsnInstStatisticsResp subscribeStatResp) throws PerfException {
        // Same merge shape with integer values, stored as subscription counts; rows missing from
        // the reply keep the subscription count they already had.
        List<StatisticsData> oStatisticsDataList = new ArrayList<>();
        if (MapUtils.isEmpty(resTypeIdAndName)) {
            DebugTracer.trace(3, this.getClass().getName(), "ResourceStatServerController", "Failed to get the info from resTypeIdAndName");
            return oStatisticsDataList;
        }
        if (subscribeStatResp != null && subscribeStatResp.getResTypeInstCount() != null) {
            AsnPMSNameAndValueIntList statDataLst = subscribeStatResp.getResTypeInstCount();
            for (int i = 0; i < statDataLst.size(); i++) {
                AsnPMSNameAndValueInt nameValueData = statDataLst.get(i);
                int id = nameValueData.getId().intValue();
                int value = nameValueData.getValue().intValue();
                StatisticsData oStatisticsData = resTypeIdAndName.get(id);
                if (oStatisticsData != null && !PerfCommonUtil.isEmptyStr(oStatisticsData.getName())) {
                    oStatisticsData.setSubscribeCount(value);
                }
            }
        }
        oStatisticsDataList.addAll(resTypeIdAndName.values());
        return oStatisticsDataList;
    }

    /**
     * This method populates the StatisticsData Object for the given resource type.
     *
     * @param resTypeId : Represents the resource type identifier
     * @return Represents the populated statistics data
     * @throws PerfException : Represents any PerfException which occurs while processing the request
     */
    private StatisticsData getStatisObject(int resTypeId) throws PerfException {
        StatisticsData stat = new StatisticsData();
        stat.setResTypeId(resTypeId);
        PerfResourceTypeTreePanel instanceTree = PerfResourceTypeTreePanel.getModuleSpecificInstance(-1);

        // The tooltip is the node path joined with " > ", e.g. nodes Root, Network and Router give
        // "Root > Network > Router".
        TreeNode[] nodeArray = instanceTree.getNodeTreePath(resTypeId);
        if (null != nodeArray) {
            StringBuilder fullPath = new StringBuilder();
            for (TreeNode eachNode : nodeArray) {
                if (fullPath.length() != 0) {
                    fullPath.append(" > ");
                }
                fullPath.append(eachNode.toString());
            }
            stat.setToolTipfullPath(fullPath.toString());
        }
        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        if (oResourceTypeInfo != null) {
            stat.setName(oResourceTypeInfo.getResTypeName());
        }
        // Without a tree path the tooltip falls back to the type name, which stays null when no
        // ResourceTypeInfo is found.
        if (stat.getToolTipfullPath() == null) {
            stat.setToolTipfullPath(stat.getName());
        }
        return stat;
    }

    /**
     * Checks whether the instance of ResourceStatController exists
     *
     * @return boolean
     */
    public static boolean isInstanceExists() {
        // Reads the volatile field without creating an instance, unlike getController.
        return controller != null;
    }

    private StatisticsData calTotalCount(List<StatisticsData> statDataLst) {
        StatisticsData totalCountData = null;
        // A null or empty list gives null, so no total row is added.
        if (statDataLst != null && !statDataLst.isEmpty()) {
            totalCountData = new StatisticsData();
            int instanceTotalCount = 0;
            double erTotalCount = 0;
            int subsTotalCount = 0;
            double subsErTotalCount = 0;
            for (StatisticsData staData : statDataLst) {
                // Null rows are skipped; e.g. rows with instance counts 3 and 4 and collector
                // record counts 1.5 and 2.0 give a total of 7 instances and 3.5 records.
                if (staData != null) {
                    instanceTotalCount += staData.getInstanceCount();
                    erTotalCount += staData.getCollectorEqRecordCount();
                    subsTotalCount += staData.getSubscribeCount();
                    subsErTotalCount += staData.getEquRecordCount();
                }
            }
            // The total row gets only a name and the summed counts; no resource type id is set
            // here.
            totalCountData.setName(PerfResourceMgr.getInstance().getResString("TOTAL_COUNT"));
            totalCountData.setInstanceCount(instanceTotalCount);
            totalCountData.setCollectorEqRecordCount(erTotalCount);
            totalCountData.setSubscribeCount(subsTotalCount);
            totalCountData.setEquRecordCount(subsErTotalCount);
        }
        return totalCountData;
    }

    public void asynUpdateResStatistics(int updateViewType, boolean isRootNode) {
        // Runs on the caller's thread so cached rows show at once, while the server refresh waits
        // for the single worker.
        updateResourceStatisticsPrevious(updateViewType, isRootNode);
        // If a refresh is running and another is queued, the queued one is dropped in favour of
        // this one.
        executorService.execute(() ->
                updateResourceStatistics(updateViewType, isRootNode)
        );
    }

    private synchronized void updateResourceStatisticsPrevious(int updateViewType, boolean isRootNode) {
        // "-1" stays the filter if getFilterCondition throws, so the cache repaint then shows all
        // cached rows.
        String filterCondition = "-1";
        try {
            filterCondition = getFilterCondition(updateViewType, isRootNode);
        } catch (PerfException e) {
            DebugTracer.trace(4, this.getClass().getName(),"updateResourceStatisticsPrevious",e.getMessage());
        }
        updateStatisticsDataFromCache(filterCondition);
    }

    public ResourceCountPanel getTableView() {
        // Returns null after setToNULL.
        return tableView;
    }
}

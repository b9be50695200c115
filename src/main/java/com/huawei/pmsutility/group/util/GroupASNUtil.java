/*
 * Translates group-management Java models into ASN request objects, and ASN responses back into
 * Java models. It also turns a performance-data response into chart series plus a table. Request
 * builders convert each group together with its parent through getAsnGroupInfo, and each instance
 * through getAsnInstanceInfo. On the read side, getGroupList produces a flat list of groups, each
 * carrying one parent level, and getGroupTree links that list into a tree by matching parent IDs.
 * getPerformanceData first builds indicators and table columns, then fills table rows and
 * per-indicator records, sharing one PerformanceData and one flag map between its helpers, so the
 * helper calls must keep that order.
 */
package com.huawei.pmsutility.group.util;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnAddInstToGroupReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnCreateGrpReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnDeleteGrpReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupTimeBucket;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnInstanceInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnInstanceInfoLst;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnRemoveInstFromGroupReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnRenameGrpReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnQueryDataList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetPerformanceDataRes;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnIndicatorInfoList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceData;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceDataList;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValue;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnPerformanceValuesList;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.group.model.performance.GroupPerfTableModel;
import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;
import com.huawei.pmsutility.group.model.performance.PerformanceData;
import com.huawei.pmsutility.group.model.performance.PerformanceRecord;
import com.huawei.pmsutility.group.model.performance.PerformanceValue;
import com.huawei.pmsutility.group.model.performance.SeriesData;
import com.huawei.pmsutility.group.model.performance.SeriesInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Holds no fields; every method is static and works only on its arguments and the objects they
 * reach.
 */
public class GroupASNUtil {
    /**
     * Function Name: getAsnCreateGrpReq.
     * Description: this function maps the java model to the create request ASN model.
     * @param groupInfoModel of type GroupInfoModel
     * @return AsnCreateGrpReq
     */
    public static AsnCreateGrpReq getAsnCreateGrpReq(GroupInfoModel groupInfoModel) {
        final AsnCreateGrpReq lAsnCreateGrpReq = new AsnCreateGrpReq();

        AsnGroupInfo lAsnGroupInfo = getAsnGroupInfo(groupInfoModel);
        // The parent goes through the same mapper, which reads fields from its argument directly,
        // so getParentGroupInfo() must not return null; only one parent level is sent, since the
        // parent's own parent is not set.
        lAsnGroupInfo.setParent(getAsnGroupInfo(groupInfoModel.getParentGroupInfo()));

        lAsnCreateGrpReq.setGroupInfo(lAsnGroupInfo);

        return lAsnCreateGrpReq;
    }

    /**
     * Function Name: getAsnAddInstToGroupReq.
     * Description: this function maps the java model to the ASN model.
     * @param lInstances and lAsnGroupInfos of type List
     * @return AsnAddInstToGroupReq
     */
    public static AsnAddInstToGroupReq getAsnAddInstToGroupReq(List<GroupInstanceInfo> lInstances,
            List<GroupInfoModel> lAsnGroupInfos) {
        // Builds one request carrying every group and every instance; both ASN lists keep the
        // caller's order and are empty when the inputs are empty.
        AsnAddInstToGroupReq lAsnAddInstToGroupReq = new AsnAddInstToGroupReq();
        AsnGroupInfoLst lAsnGroupInfoLst = new AsnGroupInfoLst();

        AsnInstanceInfoLst lAsnInstanceInfoLst = new AsnInstanceInfoLst();

        AsnGroupInfo lAsnGroupInfo = null;
        AsnInstanceInfo lAsnInstanceInfo = null;

        for (GroupInfoModel lgroupInfoModel : lAsnGroupInfos) {
            lAsnGroupInfo = getAsnGroupInfo(lgroupInfoModel);
            // Each group needs a non-null parent, as the parent is converted by the same
            // field-reading mapper.
            final AsnGroupInfo lparentAsnGroupInfo = getAsnGroupInfo(lgroupInfoModel.getParentGroupInfo());
            lAsnGroupInfo.setParent(lparentAsnGroupInfo);

            lAsnGroupInfoLst.add(lAsnGroupInfo);
        }

        // Instances are not tied to individual groups here; the whole instance list is sent once
        // alongside the group list.
        for (GroupInstanceInfo lInstanceInfo : lInstances) {
            lAsnInstanceInfo = getAsnInstanceInfo(lInstanceInfo);

            lAsnInstanceInfoLst.add(lAsnInstanceInfo);
        }

        lAsnAddInstToGroupReq.setGroupInfos(lAsnGroupInfoLst);
        lAsnAddInstToGroupReq.setInstanceLst(lAsnInstanceInfoLst);

        return lAsnAddInstToGroupReq;
    }

    /**
     * Function Name: getAsnDeleteGrpReq.
     * Description: this function maps the java model to the ASN model.
     * @param lAsnGroupInfos of type List.
     * @return AsnDeleteGrpReq.
     */
    public static AsnDeleteGrpReq getAsnDeleteGrpReq(List<GroupInfoModel> lAsnGroupInfos) {
        // Mirrors the group half of getAsnAddInstToGroupReq: each group is sent with its one-level
        // parent, and an empty input gives a request with an empty group list.
        AsnDeleteGrpReq lAsnDeleteGrpReq = new AsnDeleteGrpReq();
        AsnGroupInfoLst lAsnGroupInfoLst = new AsnGroupInfoLst();
        AsnGroupInfo lAsnGroupInfo = null;

        for (GroupInfoModel lgroupInfoModel : lAsnGroupInfos) {
            lAsnGroupInfo = getAsnGroupInfo(lgroupInfoModel);

            final AsnGroupInfo lparentAsnGroupInfo = getAsnGroupInfo(lgroupInfoModel.getParentGroupInfo());
            lAsnGroupInfo.setParent(lparentAsnGroupInfo);

            lAsnGroupInfoLst.add(lAsnGroupInfo);
        }

        lAsnDeleteGrpReq.setGroupInfos(lAsnGroupInfoLst);
        return lAsnDeleteGrpReq;
    }

    /**
     * Function Name: getAsnRenameGrpReq. 
     * Description  : Helper API for Rename Group operation.
     */
    public static AsnRenameGrpReq getAsnRenameGrpReq(GroupInfoModel model) {
        // setup rename attributes
        AsnRenameGrpReq lAsnRenameGrpReq = new AsnRenameGrpReq();
        // The group is sent with its ID and one parent level, built the same way as in the create
        // request, so the model's parent must be set.
        AsnGroupInfo lAsnGroupInfo = getAsnGroupInfo(model);
        final AsnGroupInfo lparentAsnGroupInfo = getAsnGroupInfo(model.getParentGroupInfo());
        lAsnGroupInfo.setParent(lparentAsnGroupInfo);
        lAsnRenameGrpReq.setGroupInfo(lAsnGroupInfo);
        return lAsnRenameGrpReq;
    }

    /**
     * Function Name: getAsnInstanceInfo.
     * Description: this function is a utility function to map the Java models to ASN models.
     * @param groupInstanceInfo of type GroupInstanceInfo.
     * @return AsnInstanceInfo
     */
    private static AsnInstanceInfo getAsnInstanceInfo(GroupInstanceInfo groupInstanceInfo) {
        AsnInstanceInfo lAsnInstanceInfo = new AsnInstanceInfo();

        // The three IDs are wrapped in BigInteger for the ASN setters.
        lAsnInstanceInfo.setInstanceId(BigInteger.valueOf(groupInstanceInfo.getInstanceId()));
        lAsnInstanceInfo.setLogicId(BigInteger.valueOf(groupInstanceInfo.getLogicId()));
        lAsnInstanceInfo.setResTypeId(BigInteger.valueOf(groupInstanceInfo.getResourceTypeId()));
        // if the granularity isn't set, pass it as -1
        if (groupInstanceInfo.getGranularityModel() != null) {
            lAsnInstanceInfo.setGranularity(BigInteger.valueOf(groupInstanceInfo.getGranularityModel().getValue()));
        } else {
            lAsnInstanceInfo.setGranularity(BigInteger.valueOf(-1));
        }
        return lAsnInstanceInfo;
    }

    /**
     * Function Name: getAsnGroupInfo.
     * Description: maps the GroupInfoModel type to the ASN model.
     * @param groupInfoModel of type GroupInfoModel
     * @return AsnGroupInfo
     */
    public static AsnGroupInfo getAsnGroupInfo(GroupInfoModel groupInfoModel) {
        final AsnGroupInfo lAsnGroupInfo = new AsnGroupInfo();

        // Maps FOLDER to 0 and GROUP to 1. A null type leaves the ASN enum unset, and any other
        // GroupType still attaches an enum whose value was never set. getAsnToGroupInfoModel
        // reverses the same two codes, so both must change together.
        GroupType lGroupType = groupInfoModel.getGroupType();
        final AsnEnumGroupType lAsnEnumGroupType = new AsnEnumGroupType();

        if (null != lGroupType) {
            if (GroupType.FOLDER == lGroupType) {
                lAsnEnumGroupType.setValue(0);
            } else if (GroupType.GROUP == lGroupType) {
                lAsnEnumGroupType.setValue(1);
            }
            lAsnGroupInfo.setEnumGroupType(lAsnEnumGroupType);
        }

        // Name and layer code are turned into bytes by PMSUtil and are left unset when null,
        // whereas layer and ID are always written.
        if (null != groupInfoModel.getGroupName()) {
            lAsnGroupInfo.setGroupName(PMSUtil.stringConvertBytes(groupInfoModel.getGroupName()));
        }

        if (null != groupInfoModel.getLayerCode()) {
            lAsnGroupInfo.setLayerCode(PMSUtil.stringConvertBytes(groupInfoModel.getLayerCode()));
        }

        lAsnGroupInfo.setLayer(BigInteger.valueOf(groupInfoModel.getLayer()));

        lAsnGroupInfo.setGroupId(BigInteger.valueOf(groupInfoModel.getGroupId())); // 0 indicates root

        return lAsnGroupInfo;
    }

    /**
     * Function Name: getGroupList.
     * Description: this function is to the map ASN models to Java models.
     * @param asnGroupList of type AsnGroupInfoLst
     * @return List<GroupInfoModel>
     */
    public static List<GroupInfoModel> getGroupList(AsnGroupInfoLst asnGroupList) {
        // A null list is treated as empty and yields an empty result instead of failing.
        int iLen = 0;
        if (null != asnGroupList) {
            iLen = asnGroupList.size();
        }

        GroupInfoModel lGroupInfoModel = null;
        AsnGroupInfo lAsnGroupInfo = null;

        List<GroupInfoModel> groupInfoList = new ArrayList<GroupInfoModel>(iLen);
        for (int i = 0; i < iLen; i++) {
            lAsnGroupInfo = asnGroupList.get(i);
            // Each entry keeps its parent, which getGroupTree later uses to attach it under the
            // right node.
            lGroupInfoModel = getGroupInfoModel(lAsnGroupInfo);
            groupInfoList.add(lGroupInfoModel);
        }
        return groupInfoList;
    }
    
    /**
     * Function Name:getGroupInfoModel
     * Description   : maps the ASN group info, with its parent, to the Java model.
     * @param oAsnGroupInfo of type AsnGroupInfo
     * @return  GroupInfoModel type
     */
    public static GroupInfoModel getGroupInfoModel(AsnGroupInfo oAsnGroupInfo) {
        // Only one level of parent is converted: getAsnToGroupInfoModel ignores getParent, so the
        // parent model has no parent of its own.
        GroupInfoModel lGroupInfoModel = getAsnToGroupInfoModel(oAsnGroupInfo);
        GroupInfoModel parentGroupInfoModel = null;
        if (null != oAsnGroupInfo.getParent()) {
            parentGroupInfoModel = getAsnToGroupInfoModel(oAsnGroupInfo.getParent());
        }

        // Without a parent in the ASN object the model's parent is left untouched, and
        // getGroupTree will not attach that model under any node.
        if (parentGroupInfoModel != null) {
            lGroupInfoModel.setParentGroupInfo(parentGroupInfoModel);
        }
        return lGroupInfoModel;
    }

    /**
     * Function Name: getAsnToGroupInfoModel.
     * Description: this function is to get the Group Info Model.
     * @param oAsnGroupInfo
     * @return groupInfoModel
     */
    private static GroupInfoModel getAsnToGroupInfoModel(AsnGroupInfo oAsnGroupInfo) {
        final GroupInfoModel lGroupInfoModel = new GroupInfoModel();

        // BigInteger.intValue keeps only the low 32 bits, so IDs and layers outside the int range
        // wrap; both ASN fields must be non-null.
        lGroupInfoModel.setGroupId(oAsnGroupInfo.getGroupId().intValue());
        lGroupInfoModel.setLayer(oAsnGroupInfo.getLayer().intValue());

        if (null != oAsnGroupInfo.getGroupName()) {
            lGroupInfoModel.setGroupName(PMSUtil.bytesConvertString(oAsnGroupInfo.getGroupName()));
        }
        if (null != oAsnGroupInfo.getEnumGroupType()) {
            // Codes other than 0 and 1 leave the group type unset.
            if (0 == oAsnGroupInfo.getEnumGroupType().getValue()) {
                lGroupInfoModel.setGroupType(GroupType.FOLDER);
            } else if (1 == oAsnGroupInfo.getEnumGroupType().getValue()) {
                lGroupInfoModel.setGroupType(GroupType.GROUP);
            }
        }
        if (null != oAsnGroupInfo.getLayerCode()) {
            lGroupInfoModel.setLayerCode(PMSUtil.bytesConvertString(oAsnGroupInfo.getLayerCode()));
        }
        return lGroupInfoModel;
    }

    /**
     * Function Name: getGroupTree.
     * Description  : API returns Group Tree when a list of Groups are passed.
     * @param groups of type List GroupInfoModel.
     * @return root of type GroupInfoModel.
     */
    public static GroupInfoModel getGroupTree(List<GroupInfoModel> groups) {

        // If no group has ID 0, this empty model is returned with no children, since the queue
        // stays empty and the second loop never runs.
        GroupInfoModel root = new GroupInfoModel();
        Iterator<GroupInfoModel> itr = groups.iterator();
        Queue<GroupInfoModel> queue = new LinkedList<GroupInfoModel>();
        GroupInfoModel next = null;
        // Takes the first group with ID 0 as the root; any later group with ID 0 stays in the list
        // and is treated like any other node.
        while (itr.hasNext()) {
            next = itr.next();
            if (0 != next.getGroupId()) {
                continue;
            } else {
                root = next;
                if (queue.offer(next)) {
                    // LinkedList.offer always returns true, so this always removes from the
                    // caller's list. After the call the list holds only groups that could not be
                    // reached from the root, and an unmodifiable list makes Iterator.remove throw.
                    itr.remove(); // remove root element
                }
                break;
            }
        }

        GroupInfoModel ele = null;
        // Breadth-first walk: each dequeued node rescans the remaining groups and takes those
        // whose parent ID equals its own ID, and removing them keeps a group from being attached
        // twice. Example: with [A(id 1, parent 0), R(id 0), B(id 2, parent 1)], R becomes root,
        // the first scan attaches A, the next attaches B under A, and the list ends empty.
        while (false == queue.isEmpty()) {
            ele = queue.remove();
            itr = groups.iterator();
            while (itr.hasNext()) {
                next = itr.next();
                // if 'next' has our 'ele' as a parent, then
                // set the node to -> [ele] as child
                if (null != next.getParentGroupInfo()) {
                    // Matching is by ID, not object identity, because parents built by
                    // getGroupInfoModel are separate models from the nodes in this list.
                    if (ele.getGroupId() == next.getParentGroupInfo().getGroupId()) {
                        ele.getChildNodes().add(next);
                        if (queue.offer(next)) {
                            itr.remove();
                        }
                    }
                }
            }
        }
        // at this point, traversing over the root object, we should have all
        // children
        // nodes set...for all levels
        return root;
    }

    /**
     * Function Name: getAsnRemoveInstToGroupReq.
     * Description: this function maps the java model to the ASN model.
     * @param lInstances of type List and lAsnGroupInfos of type GroupInfoModel
     * @return AsnRemoveInstFromGroupReq
     */
    public static AsnRemoveInstFromGroupReq getAsnRemoveInstToGroupReq(List<GroupInstanceInfo> lInstances,
            GroupInfoModel lAsnGroupInfos) {
        // Unlike the add request, only one group is sent, with its one-level parent, so that group
        // must have a non-null parent.
        AsnRemoveInstFromGroupReq lAsnAddInstToGroupReq = new AsnRemoveInstFromGroupReq();
        AsnInstanceInfoLst lAsnInstanceInfoLst = new AsnInstanceInfoLst();
        AsnGroupInfo lAsnGroupInfo = null;
        AsnInstanceInfo lAsnInstanceInfo = null;

        lAsnGroupInfo = getAsnGroupInfo(lAsnGroupInfos);
        final AsnGroupInfo lparentAsnGroupInfo = getAsnGroupInfo(lAsnGroupInfos.getParentGroupInfo());
        lAsnGroupInfo.setParent(lparentAsnGroupInfo);

        for (GroupInstanceInfo lInstanceInfo : lInstances) {
            lAsnInstanceInfo = getAsnInstanceInfo(lInstanceInfo);

            lAsnInstanceInfoLst.add(lAsnInstanceInfo);
        }
        lAsnAddInstToGroupReq.setGroupInfo(lAsnGroupInfo);
        lAsnAddInstToGroupReq.setInstanceLst(lAsnInstanceInfoLst);

        return lAsnAddInstToGroupReq;
    }
    
    /**
     * Function Name: getPerformanceData Description : API for
     * getting the performance data object.
     * @param objAsnGetPerformanceDataRes
     *            : object to be converted
     * @return PerformanceData
     */
    
    public static PerformanceData getPerformanceData(AsnGetPerformanceDataRes objAsnGetPerformanceDataRes)
            throws PerfException {
        PerformanceData oPerformanceData = new PerformanceData();
        List<SeriesData> oSeriesDataList = new ArrayList<SeriesData>();
        Map<Integer, Boolean> isSeriesContainsRealValMap = new HashMap<Integer, Boolean>();
        SeriesData oSeriesData = null;
        AsnQueryDataList oAsnQueryDataList = null;
        AsnQueryData oAsnQueryData = null;
        AsnIndicatorInfoList oAsnIndicatorInfoList = null;
        AsnPerformanceDataList oAsnPerformanceDataList = null;
        // A null response yields a PerformanceData with no table model and no series; an empty
        // query list yields one with an empty table model and no series.
        if (null != objAsnGetPerformanceDataRes) {
            GroupPerfTableModel groupPerfTableModel = new GroupPerfTableModel();
            oPerformanceData.setTableModel(groupPerfTableModel);
            oAsnQueryDataList = objAsnGetPerformanceDataRes.getQueryDataList();
            if (oAsnQueryDataList.isEmpty()) {
                return oPerformanceData;
            }
            // Only the first query result is read; any further entries in the list are ignored.
            oAsnQueryData = oAsnQueryDataList.get(0);
            oAsnIndicatorInfoList = oAsnQueryData.getIndicatorList();
            /*Get the list of PerfIndicatorInfo from oAsnIndicatorInfoList
             along with populating oPerformanceData table model*/
            List<PerfIndicatorInfo> oPerfIndicatorInfoList = getIndicatorInfoList(oAsnIndicatorInfoList,
                    oPerformanceData);
            oAsnPerformanceDataList = oAsnQueryData.getPerfDataList();
            /*Based on oAsnPerformanceDataList, get the Map<Integer,List<PerformanceRecord>>
            for PerfIndicatorInfo list along with populating oPerformanceData table rows*/
            Map<Integer, List<PerformanceRecord>> mapOfPerfRecList = getMapOfPerfRecList(oAsnPerformanceDataList,
                    oPerfIndicatorInfoList, oPerformanceData, isSeriesContainsRealValMap);
                        
            // Series index i matches indicator position i and the record list filled for value
            // position i in each data row, so the order of indicators and of values must agree. A
            // missing record list becomes an empty one, and a missing flag reads as false through
            // Boolean.TRUE.equals.
            for (int i = 0; i < oPerfIndicatorInfoList.size(); i++) {
                // assemble all indicators in series info collection
                oSeriesData = new SeriesData();
                SeriesInfo oSeriesInfo = new SeriesInfo();
                oSeriesData.setSeriesInfo(oSeriesInfo);
                // setting indicator info inside series info
                oSeriesInfo.setIndicatorInfo(oPerfIndicatorInfoList.get(i));
                // setting performance record
                List<PerformanceRecord> oPerfList = new ArrayList<PerformanceRecord>();
                if (null != mapOfPerfRecList.get(i)) {
                    oPerfList = mapOfPerfRecList.get(i);
                }
                oSeriesData.setbHasRealValues(Boolean.TRUE.equals(isSeriesContainsRealValMap.get(i)));
                oSeriesData.setPerformanceRecord(oPerfList);
                oSeriesDataList.add(oSeriesData);
            }
            oPerformanceData.setSeriesData(oSeriesDataList);
        }
        return oPerformanceData;
    }
    
    /**
     * Function Name: getIndicatorInfoList Description : API to get the 
     * Indicator Info list from "oAsnIndicatorInfoList".
     * It also populates ColumnList for table model in oPerformanceData
     * @param oAsnIndicatorInfoList
     *            : object to be converted
     * @return List<PerfIndicatorInfo>
     */
    private static List<PerfIndicatorInfo> getIndicatorInfoList(AsnIndicatorInfoList oAsnIndicatorInfoList,
            PerformanceData oPerformanceData) {
        List<PerfIndicatorInfo> oPerfIndicatorInfoList = new ArrayList<PerfIndicatorInfo>();
        PerfIndicatorInfo oPerfIndicatorInfo = null;
        AsnIndicatorInfo oAsnIndicatorInfo = null;
        AsnIndiInfo oAsnIndiInfo = null;
        int listSize = 0;
        List<String> cols = new ArrayList<String>();
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        // The first column is the localized collection-time label, matching the first cell of
        // every row built in getMapOfPerfRecList.
        cols.add(resMgr.getResString("COLLECTION_TIME"));
        // A null list returns before setColumns, so the table model gets no columns at all, not
        // even the time column.
        if (null == oAsnIndicatorInfoList) {
            return oPerfIndicatorInfoList;
        }
        listSize = oAsnIndicatorInfoList.size();
        for (int i = 0; i < listSize; i++) {
            oAsnIndicatorInfo = oAsnIndicatorInfoList.get(i);
            oAsnIndiInfo = oAsnIndicatorInfo.getIndicatorInfo();
            oPerfIndicatorInfo = getIndicatorInfo(oAsnIndiInfo);
            // Each header joins name and unit, for example name Load and unit % give "Load( % )".
            cols.add(oPerfIndicatorInfo.getIndiName() + "( " + oPerfIndicatorInfo.getIndiUnit() + " )");
            oPerfIndicatorInfoList.add(oPerfIndicatorInfo);
        }
        oPerformanceData.getTableModel().setColumns(cols);
        return oPerfIndicatorInfoList;
    }
    
    /**
     * Function Name: getIndicatorInfo Description : API for getting the
     * Indicator Info object.
     * @param oAsnIndiInfo
     *            : object to be converted
     * @return PerfIndicatorInfo
     */
    private static PerfIndicatorInfo getIndicatorInfo(AsnIndiInfo oAsnIndiInfo) {
        PerfIndicatorInfo oPerfIndicatorInfo = new PerfIndicatorInfo();
        // The indicator ID is truncated to int by intValue and passed to setIndiGrpId.
        oPerfIndicatorInfo.setIndiGrpId(oAsnIndiInfo.getIndiID().intValue());
        oPerfIndicatorInfo.setIndiName(PMSUtil.convertToString(oAsnIndiInfo.getIndiName()));
        oPerfIndicatorInfo.setIndiUnit(PMSUtil.convertToString(oAsnIndiInfo.getIndiUnit()));
        return oPerfIndicatorInfo;
    }
    
    /**
     * Function Name: getMapOfPerfRecList Description : API for getting the
     * Map of PerfRecordList Object.
     * It also populates RowList for table model in oPerformanceData
     * @param oAsnPerformanceDataList
     *            : object to be converted
     * @return Map<Integer,List<PerformanceRecord>>
     */
    private static Map<Integer, List<PerformanceRecord>> getMapOfPerfRecList(
            AsnPerformanceDataList oAsnPerformanceDataList, 
            List<PerfIndicatorInfo> oPerfIndicatorInfoList, 
            PerformanceData oPerformanceData, Map<Integer, Boolean> isSeriesContainsRealValMap)  throws PerfException {
        Map<Integer, List<PerformanceRecord>> mapOfPerfRecList = 
                new HashMap<Integer, List<PerformanceRecord>>();
        AsnPerformanceData oAsnPerformanceData = null;
        AsnPerformanceValuesList oAsnPerformanceValuesList = null;
        PerformanceRecord oPerformanceRecord = null;
        PerformanceValue oPerformanceValue = null;
        AsnPerformanceValue oAsnPerformanceValue = null;
        Calendar collectionTime = null;
        String perfValue = null;
        int iLen = 0;
        // A null data list returns an empty map before flags or table data are set;
        // getPerformanceData then gives every series an empty record list and a false flag.
        if (null == oAsnPerformanceDataList) {
            return mapOfPerfRecList;
        }
        GroupPerfTableModel groupPerfTableModel = oPerformanceData.getTableModel();
        // Pre-fills an empty record list and a false flag for each indicator position, so
        // positions without real values report false instead of being missing.
        for (int i = 0; i < oPerfIndicatorInfoList.size(); i++) {
            mapOfPerfRecList.put(i, new ArrayList<PerformanceRecord>());
            isSeriesContainsRealValMap.put(i, false);
        }
        iLen = oAsnPerformanceDataList.size();
        List<List<String>> rows = new ArrayList<List<String>>(iLen);
        // Each ASN data entry becomes one table row: collection time first, then each non-empty
        // value in order.
        for (int i = 0; i < iLen; i++) {
            List<String> rowData = new ArrayList<String>();
            oAsnPerformanceData = oAsnPerformanceDataList.get(i);
            oAsnPerformanceValuesList = oAsnPerformanceData.getPerfValuesList();
            collectionTime = oAsnPerformanceData.getCollectionTime();
            String strCollTime = CommonUtility.getStringTime(collectionTime);
            rowData.add(strCollTime);
            if (null != oAsnPerformanceValuesList) {
                // j is the value's position within its entry and is used as the indicator index,
                // so the j-th value is taken to belong to the j-th indicator.
                for (int j = 0; j < oAsnPerformanceValuesList.size(); j++) {
                    oAsnPerformanceValue = oAsnPerformanceValuesList.get(j);
                    oPerformanceRecord = new PerformanceRecord();
                    oPerformanceValue = new PerformanceValue();
                    oPerformanceRecord.setCollectionTime(collectionTime);
                    perfValue = null;
                    // Null or empty values are skipped completely, with no record and no table
                    // cell. A row with skipped values therefore has fewer cells than there are
                    // columns, and each later cell sits one column earlier per skip.
                    if (null != oAsnPerformanceValue.getPerfValue()
                            && !PMSUtil.convertToString(oAsnPerformanceValue.getPerfValue()).equals("")) {
                        perfValue = PMSUtil.convertToString(oAsnPerformanceValue.getPerfValue());
                        boolean bool = false;
                        try{
                            // Any value that does not parse as a double aborts the whole
                            // conversion with a PerfException; a parsed value marks its series as
                            // having real values only when it differs from both constants below.
                            double dVal  = Double.parseDouble(perfValue) ;
                            // the two sentinel values don't count as real values
                            if ((0 != Double.compare(-1.879048191E09, dVal)) && (0 != Double.compare(-1.879048192E09, dVal))) {
                                // A position beyond the indicator count has no pre-filled flag, so
                                // it reads false here and gets a new entry set to true, which
                                // getPerformanceData never reads.
                                if (null != isSeriesContainsRealValMap.get(j)) {
                                    bool = isSeriesContainsRealValMap.get(j);
                                } else {
                                    bool = false;
                                }
                                if (!bool) {
                                    isSeriesContainsRealValMap.put(j, true);
                                }
                            }
                        } catch(Exception e) {
                            DebugTracer.trace(e + "getMapOfPerfRecList:invalid perf value" + perfValue);
                            throw new PerfException(PerfResourceMgr.getInstance().
                                    getResString("INVALID_CHARACTER_PERFORMANCE_DATA"));
                        }
                        oPerformanceValue.setPerfValue(perfValue);
                        oPerformanceRecord.setPerformanceValue(oPerformanceValue);
                        // Values at positions beyond the indicator list have no record list, so no
                        // record is kept, though the value still goes into the table row.
                        if (null != mapOfPerfRecList.get(j)) {
                            mapOfPerfRecList.get(j).add(oPerformanceRecord);
                        }
                        rowData.add(perfValue);
                    }
                }
            }
            rows.add(rowData);
        }
        // Table rows are set once, after every data entry has been processed.
        groupPerfTableModel.setTableData(rows);
        return mapOfPerfRecList;
    }
    
    public static AsnGroupTimeBucket getAsnTimeBucket(GroupTimeBucket eGroupTimeBucket) {

        // Starts with a default-constructed bucket, so an enum constant not listed below still
        // returns an object.
        AsnGroupTimeBucket oAsnGroupTimeBucket = new AsnGroupTimeBucket();

        // Maps WEEK, MONTH, TWO_MONTHS, THREE_MONTHS, SIX_MONTHS, YEAR and CUSTOM to codes 0 to 6
        // in that order; a null argument makes the switch throw NullPointerException.
        switch(eGroupTimeBucket) {
            case WEEK:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(0);
                break;
            case MONTH:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(1);
                break;
            case TWO_MONTHS:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(2);
                break;
            case THREE_MONTHS:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(3);
                break;
            case SIX_MONTHS:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(4);
                break;
            case YEAR:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(5);
                break;
            case CUSTOM:
                oAsnGroupTimeBucket = new AsnGroupTimeBucket(6);
                break;
            default:
                break;
        }
        return oAsnGroupTimeBucket;
    }
}

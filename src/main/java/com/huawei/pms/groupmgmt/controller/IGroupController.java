package com.huawei.pms.groupmgmt.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.group.model.GroupCommonOprResp;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.performance.IQueryInfo;
import com.huawei.pmsutility.group.model.performance.PerformanceData;

import java.util.List;

/**
 * Group Mgmt controller interface
 */
public interface IGroupController 
{

	/**
	 * 
	 * Add Group to server and return new Group.
	 * 
	 * @param groupInfo GroupInfoModel
	 * @return GroupInfoModel newly added Group.
	 * @throws PerfException PerfException
	 */
    GroupInfoModel addGroup(GroupInfoModel groupInfo) throws PerfException;


    /**
     * Modify Group and return modified Group.
     * 
     * @param groupInfo GroupInfoModel
     * @return GroupInfoModel Modified group.
     * @throws PerfException PerfException
     */
    GroupInfoModel modifyGroup(GroupInfoModel groupInfo) throws PerfException;

    /**
     * 
     * Delete Group(s)
     * 
     * @param groupList List of GroupInfoModel
     * @return List of GroupCommonOprResp Response list after delete.
     * @throws PerfException PerfException
     */
    List<GroupCommonOprResp> deleteGroup(List<GroupInfoModel> groupList) throws PerfException;


    /**
     * 
     * Get All Groups.
     * 
     * @return List of GroupInfoModel
     * @throws PerfException PerfException
     */
    List<GroupInfoModel> getGroupList() throws PerfException;

    /**
     * 
     * Add Instances into Group(s)
     * 
     * @param instanceList List of GroupInstanceInfo
     * @param groupList List of GroupInfoModel
     * @param instanceProgressRecv InstanceProgressRecv callback receiver of Progress bar.
     * @return int succeeded instances
     * @throws PerfException PerfException
     */
    int addInstanceToGroup( List<GroupInstanceInfo> instanceList, List<GroupInfoModel> groupList, InstanceProgressRecv instanceProgressRecv  ) throws PerfException;
  
    /**
     * Get Tree structure Groups
     * 
     * @return GroupInfoModel Group tree.
     * @throws PerfException PerfException
     */
    GroupInfoModel getGroupTree() throws PerfException;


    /**
     * 
     * To Remove Instance from a Group.
     * 
     * @param instanceList List of GroupInstanceInfo
     * @param groupInfoModel GroupInfoModel
     * @param instanceProgressRecv InstanceProgressRecv for show progress dialog.
     * @throws PerfException PerfException
     */
    void removeInstancesFromGroup(List<GroupInstanceInfo> instanceList, GroupInfoModel groupInfoModel,
            InstanceProgressRecv instanceProgressRecv) throws PerfException;

    /**
     * 
     * get group instance list for given query request.
     * 
     * @param commQueryRequest AsnTableCommonQueryReq
     * @return AsnTableCommonQueryResp
     * @throws PerfException PerfException
     */
    AsnTableCommonQueryResp getGroupInstanceList(AsnTableCommonQueryReq commQueryRequest) throws PerfException;

    /**
     * 
     * get Group list for given instance.
     * 
     * @param groupInstanceInfo GroupInstanceInfo
     * @return List of GroupInfoModel
     * @throws PerfException PerfException
     */
    List<GroupInfoModel> getGroupListByInstanceId( GroupInstanceInfo groupInstanceInfo ) throws PerfException;

    /**
     * 
     * Get JumpTDT Module name for given info.
     * 
     * @param sliderViewStruct SliderViewStruct
     * @param neType int
     * @param mainType int
     * @return String
     * @throws PerfException PerfException
     */
    String getJumpTDTModuleNameInfo(SliderViewStruct sliderViewStruct, int neType, int mainType) throws PerfException;

    /**
     * 
     * To get performance data for given group query info.
     * 
     * @param groupQueryInfo IQueryInfo
     * @return PerformanceData
     * @throws PerfException PerfException
     */
    PerformanceData getGroupPerfData(IQueryInfo groupQueryInfo) throws PerfException;

    /**
     * 
     * Get Resource type info for given group info.
     * 
     * @param groupInfoModel GroupInfoModel
     * @return List of PerfResourceTypeTreeNode
     * @throws PerfException PerfException
     */
    List<PerfResourceTypeTreeNode> getResourceTypeInfoByGroup( GroupInfoModel groupInfoModel ) throws PerfException;

    /**
     * 
     * Send request to server to save all Groups.  
     * 
     * @param commQueryReq AsnTableCommonQueryReq
     * @param instanceProgressRecv InstanceProgressRecv
     * @throws PerfException PerfException
     */    
    void sendRequestForSaveAll( AsnTableCommonQueryReq commQueryReq, InstanceProgressRecv instanceProgressRecv ) throws PerfException;


    /**
     * reset list to null.
     */
    void setToNULL();
    
}

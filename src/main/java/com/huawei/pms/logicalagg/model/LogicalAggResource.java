/*
 * Holds one logical aggregation resource or one of its members on the client side: its ids,
 * display name, description, resource type, granularity and group memberships. populateFromASN
 * fills the logical id, name, description and group list from a server record. Callers set the
 * instance id, resource type and granularity directly. The progress receiver, for example, builds
 * one with only an instance id to remove it from a panel. toString returns the group name, so that
 * is the text used wherever the object is rendered as a string.
 */
package com.huawei.pms.logicalagg.model;

import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicAggResInstInfo;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnViewMemberOfLogicInstReq;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;

import java.util.ArrayList;
import java.util.List;

public class LogicalAggResource {

    /**
     * Id of the member instance, set only by callers. It is distinct from logicId, which holds the
     * logical resource's own id taken from the server record.
     */
    private int instanceId;
    private String groupName;
    private String groupDesc;
    private ResourceTypeInfo resInfo;
    private int logicId;
    private GranularityModel granularity;
    /**
     * Starts empty and has no setter; populateFromASN appends to it, and getGroupModelList hands
     * out this same list.
     */
    private List<GroupInfoModel> groupModelList = new ArrayList<GroupInfoModel>();


    @Override
    public String toString(){
        // Returns null if no name was set and the server record had none.
        return getGroupName();
    }

    public AsnViewMemberOfLogicInstReq getASN() {
        return null;
    }

    /**
     * Each top-level field is copied only when the server sent it, so absent values leave earlier
     * ones unchanged.
     */
    public void populateFromASN(AsnLogicAggResInstInfo asnLogicalRes){

        if (null != asnLogicalRes.getInstID()) {
            setLogicId(asnLogicalRes.getInstID().intValue());
        }

        if (null != asnLogicalRes.getStrResName()) {
            setGroupName(PMSUtil.bytesConvertString(asnLogicalRes
                .getStrResName()));
        }

        if (null != asnLogicalRes.getStrResDesc()) {
            setGroupDesc(PMSUtil.bytesConvertString(asnLogicalRes
                .getStrResDesc()));
        }

        AsnGroupInfoLst asnGroupList = asnLogicalRes.getLstOfGroupInfo();

        // Groups are appended to the existing list, so calling this twice on one object lists each
        // group twice.
        if (null != asnGroupList) {
            int groupSize = asnGroupList.size();

            AsnGroupInfo asnGrpInfo = null;

            GroupInfoModel aGroupInfoModel = null;

            //Iterate for the list
            for (int i = 0; i < groupSize; i++) {
                asnGrpInfo = asnGroupList.get(i);

                aGroupInfoModel = new GroupInfoModel();

                // Group id and layer are read without a null check and must be present in every
                // entry; name and layer code are optional.
                aGroupInfoModel.setGroupId(asnGrpInfo.getGroupId().longValue());

                if (null != asnGrpInfo.getGroupName()) {
                    // The name is stored as received, while the layer code below is converted from
                    // bytes with PMSUtil.
                    aGroupInfoModel.setGroupName(asnGrpInfo.getGroupName());
                }

                //Setting the Group Type
                aGroupInfoModel.setGroupType(GroupType.GROUP);

                //Setting the flag
                aGroupInfoModel.setSelected(true);

                aGroupInfoModel.setLayer(asnGrpInfo.getLayer().longValue());

                if (null != asnGrpInfo.getLayerCode()) {
                    aGroupInfoModel.setLayerCode(PMSUtil.bytesConvertString(asnGrpInfo.getLayerCode()));
                }
                //Adding to the list
                groupModelList.add(aGroupInfoModel);
            }
        }
    }

    public int getInstanceId() {
        return instanceId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    public int getLogicId() {
        return logicId;
    }

    public GranularityModel getGranularity() {
        return granularity;
    }

    public List<GroupInfoModel> getGroupModelList() {
        return groupModelList;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setResInfo(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    public void setGranularity(GranularityModel granularity) {
        this.granularity = granularity;
    }
}

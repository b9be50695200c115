/*
 * Collects the input for a new logical aggregation resource and turns it into a creation request;
 * that input is the name, description, member instances, selected groups and template. Members
 * come from the inherited list set through setInstanceInfos and are converted one by one with the
 * inherited getAsnInstanceInfo. Groups are converted with GroupASNUtil. getAsn only reads the
 * current state, so it can be called repeatedly.
 */
package com.huawei.pms.logicalagg.model;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnCreateLogicAggResInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicAggResInstInfo;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnMemberInfoList;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfoLst;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.util.GroupASNUtil;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CreateNewLogicalResourceModel extends LogicalResourceModel{
    private String logicalGroupName;
    private String logicalGroupDesc;
    /**
     * Starts empty; the setter may replace it with null, which getAsn treats like an empty list
     * because CollectionUtils.isEmpty accepts null.
     */
    private List<GroupInfoModel> selectedGroupInfoList = new ArrayList<GroupInfoModel>();
    /**
     * Defaults to 0 when setTemplateID is never called, and is sent as-is.
     */
    private int iTemplateID;

    /**
     * Needs at least one member in the inherited list, each with resource info set. The request's
     * resource type is taken from the first member alone, so members of another type do not change
     * it.
     */
    public AsnCreateLogicAggResInstReq getAsn()
    {
    	DebugTracer.trace(1, getClass( ).getName(), "getAsn", "Entering getAsn");
        
        AsnCreateLogicAggResInstReq request = new AsnCreateLogicAggResInstReq();
        request.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
        AsnLogicAggResInstInfo resInfo = new AsnLogicAggResInstInfo();
        resInfo.setResTypeID(BigInteger.valueOf(getInstanceInfos().get(0).getResInfo().getResTypeID()));
        // Granularity and instance id are sent as the fixed values 0 and -1 when creating.
        resInfo.setGranularity(BigInteger.valueOf(0L));
        resInfo.setInstID(BigInteger.valueOf(-1));
        resInfo.setStrResDesc(PMSUtil.stringConvertBytes(logicalGroupDesc));
        resInfo.setStrResName(PMSUtil.stringConvertBytes(logicalGroupName));
        AsnMemberInfoList asnInstanceInfoLst = new AsnMemberInfoList();
        for (LogicalAggResource instanceInfo : getInstanceInfos()) {
            asnInstanceInfoLst.add(getAsnInstanceInfo(
                    instanceInfo));
        }
        resInfo.setLstOfMemberInstID(asnInstanceInfoLst);

        // An empty group list is attached when no groups are selected, so the request always
        // carries a list.
        AsnGroupInfoLst listGropuInfo = new AsnGroupInfoLst();

        if (!CollectionUtils.isEmpty(selectedGroupInfoList)) {
            //Iterate and populating the details of AsnGroupInfoLst

            for (GroupInfoModel model : selectedGroupInfoList) {
                AsnGroupInfo asnInfo = GroupASNUtil.getAsnGroupInfo(model);
                listGropuInfo.add(asnInfo);
            }
        }
        resInfo.setLstOfGroupInfo(listGropuInfo);
        request.setLogicAggResInst(resInfo);
        // The template id is set after the info object is attached to the request, through the
        // request's getter.
        request.getLogicAggResInst().setTemplateID(BigInteger.valueOf(iTemplateID));
        //DEBUG MESSAGE
        DebugTracer.trace(1, getClass( ).getName(), "getAsn", "exiting getAsn");
        return request;
    }

    
    
    public int getTemplateID() {
		return iTemplateID;
	}



	public void setTemplateID(int templateID) {
		this.iTemplateID = templateID;
	}



	public String getLogicalGroupName() {
        return logicalGroupName;
    }

    public void setLogicalGroupName(String logicalGroupName) {
        this.logicalGroupName = logicalGroupName;
    }

    public String getLogicalGroupDesc() {
        return logicalGroupDesc;
    }

    public void setLogicalGroupDesc(String logicalGroupDesc) {
        this.logicalGroupDesc = logicalGroupDesc;
    }

    public List<GroupInfoModel> getSelectedGroupInfoList() {
        return selectedGroupInfoList;
    }

    public void setSelectedGroupInfoList(List<GroupInfoModel> selectedGroupInfoList) {
        // Keeps the caller's list itself, so later changes to it show up in the next getAsn.
        this.selectedGroupInfoList = selectedGroupInfoList;
    }
}

/*
 * Builds the requests that act on logical resources picked from a sliding-window table, or that
 * view their members. The picked rows are sent as row numbers, together with the resource type,
 * the user id, a group and the window's view id and sequence. getAsn and getAsnForView fill the
 * same fields in the same way into two different request types. If resource type, selection or
 * sliding view was never set, a builder leaves the type unset, sends an empty list or sends an
 * empty view struct instead of failing.
 */
package com.huawei.pms.logicalagg.model;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnLogicalAggResInstOperationReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnViewMemberOfLogicInstReq;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.util.GroupASNUtil;

import java.math.BigInteger;

public class SelectedLogicalResourceModel {

    private ResourceTypeInfo resInfo;
    /**
     * Row numbers in the sliding view rather than instance ids, held as a private copy.
     */
    private int[] slectedInstance;
    private LogicalResourcesProgrssReceiver listner;
    private SliderViewStruct slidingViewStruct;
    /**
     * One group, passed into both request types.
     */
    private GroupInfoModel groupInfo;

    public void setSlectedInstance(int[] slectedInstance) {
        // Copies the array, so later changes by the caller do not alter the requests; a null
        // argument throws because clone is called on it.
        this.slectedInstance = slectedInstance.clone();
    }

    public AsnLogicalAggResInstOperationReq getAsn() {
        AsnLogicalAggResInstOperationReq request = new AsnLogicalAggResInstOperationReq();
        // Without resInfo the request's resource type is left unset.
        if (resInfo != null) {
            request.setResTypeID(BigInteger.valueOf(resInfo.getResTypeID()));
        }
        request.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
        AsnPMSIntList idList = new AsnPMSIntList();
        // Each selected row becomes one entry, in order: {3, 7} gives [3, 7], and no selection
        // gives an empty list.
        if (this.slectedInstance != null) {
            for (int id : slectedInstance) {
                idList.add(BigInteger.valueOf(id));
            }
        }
        request.setLstOfSvRowNum(idList);
        // The group is passed to GroupASNUtil without a null check.
        request.setGroupInfo(GroupASNUtil.getAsnGroupInfo(groupInfo));
        // Row number type is always sent as 0.
        request.setSvRowNumType(BigInteger.valueOf(0L));
        AsnSViewStruct aViewStruct = new AsnSViewStruct();
        // Without a sliding view the struct is sent with neither sequence nor view id set.
        if (slidingViewStruct != null) {
            aViewStruct.setSequence(BigInteger.valueOf(slidingViewStruct.getISequence()));
            aViewStruct.setViewId(BigInteger.valueOf(slidingViewStruct.getIViewID()));
        }
        request.setSlViewInfo(aViewStruct);
        return request;
    }

    /**
     * Fills the same fields with the same defaults as getAsn, into the request for viewing
     * members.
     */
    public AsnViewMemberOfLogicInstReq getAsnForView() {
        AsnViewMemberOfLogicInstReq request = new AsnViewMemberOfLogicInstReq();
        if (resInfo != null) {
            request.setResTypeID(BigInteger.valueOf(resInfo.getResTypeID()));
        }
        request.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));
        AsnPMSIntList idList = new AsnPMSIntList();
        if (this.slectedInstance != null) {
        	for (int id : slectedInstance) {
                idList.add(BigInteger.valueOf(id));
            }
        }
        request.setLstOfSvRowNum(idList);
        request.setGroupInfo(GroupASNUtil.getAsnGroupInfo(groupInfo));
        request.setSvRowNumType(BigInteger.valueOf(0L));
        AsnSViewStruct aViewStruct = new AsnSViewStruct();
        if (slidingViewStruct != null) {
            aViewStruct.setSequence(BigInteger.valueOf(slidingViewStruct.getISequence()));
            aViewStruct.setViewId(BigInteger.valueOf(slidingViewStruct.getIViewID()));
        }
        request.setSlViewInfo(aViewStruct);
        return request;
    }

    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
    }

    public LogicalResourcesProgrssReceiver getListner() {
        return listner;
    }

    public void setListner(LogicalResourcesProgrssReceiver listner) {
        this.listner = listner;
    }

    public void setSlidingViewStruct(SliderViewStruct slidingViewStruct) {
        this.slidingViewStruct = slidingViewStruct;
    }

    public GroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoModel groupInfo) {
        this.groupInfo = groupInfo;
    }
}

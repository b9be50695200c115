/*
 * Base model for logical aggregation operations. It holds the member instances to act on, their
 * resource type, the selected logical resource and the raw table rows returned when viewing its
 * members. populateFromASN fills the selected resource and rows from a view response.
 * getAddOrRemoveMemberAsn combines that selection with the member list into one request, and
 * CreateNewLogicalResourceModel reuses the member list and getAsnInstanceInfo for its creation
 * request. Setters store what they are given, so the model shares lists with its callers.
 */
package com.huawei.pms.logicalagg.model;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.pms.logicalagg.controller.LogicalResourcesProgrssReceiver;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnAddOrReMoveMemberOfLogicAggResInstReq;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnMemberInfo;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnMemberInfoList;
import com.huawei.pmsutility.common.asngen.asnlogicalaggrigation.AsnViewMemberOfLogicInstResp;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;
import java.util.Vector;

public class LogicalResourceModel {

    /**
     * Null until setInstanceInfos is called; both request builders iterate over it and fail if it
     * is still null.
     */
    private List<LogicalAggResource> instanceInfos;
    private ResourceTypeInfo resInfo;
    /**
     * Starts as an empty vector; populateFromASN replaces it with the response's row list.
     */
    private Vector<AsnRowData> rawData = new Vector<AsnRowData>();
    private LogicalResourcesProgrssReceiver listner;
    private LogicalAggResource selctedLogicalResource;

    /**
     * Package-private, so subclasses in this package such as CreateNewLogicalResourceModel can
     * read the members while other packages cannot.
     */
    List<LogicalAggResource> getInstanceInfos() {
        return instanceInfos;
    }


    /**
     * Only the instance id and resource type are sent for a member, and the member's resource info
     * must be set or this fails.
     */
    protected AsnMemberInfo getAsnInstanceInfo(LogicalAggResource instanceInfo) {

        DebugTracer.trace(1, getClass( ).getName(), "getAsnInstanceInfo", "Entering getAsnInstanceInfo");
        AsnMemberInfo member = new AsnMemberInfo();
        member.setInstID(BigInteger.valueOf(instanceInfo.getInstanceId()));
        member.setResTypeID(BigInteger.valueOf(instanceInfo.getResInfo().getResTypeID()));
        //DEBUG MESSAGE
        DebugTracer.trace(1, getClass( ).getName(), "getAsnInstanceInfo", "exiting getAsnInstanceInfo");
        return member;
    }

    /**
     * Builds a fresh selected resource each time, so groups from an earlier response do not
     * accumulate. The response must hold at least one database entry, and rows are taken from the
     * first one only.
     */
    public void populateFromASN(AsnViewMemberOfLogicInstResp response){
        selctedLogicalResource = new LogicalAggResource();
        selctedLogicalResource.populateFromASN(response.getLogicAggResInst());
        setRawData(response.getDatabaseLst().get(0).getRowLst());
    }

    /**
     * Requires resInfo, the selected resource and the member list to be set. The parent id is the
     * selected resource's logicId; for example, it is 17 after a view response whose instance id
     * was 17. Every member goes into one list, and the same request type serves both adding and
     * removing.
     */
    public AsnAddOrReMoveMemberOfLogicAggResInstReq getAddOrRemoveMemberAsn() {
        DebugTracer.trace(1, getClass( ).getName(), "getAddMemberAsn", "Entering getAddMemberAsn");
        AsnAddOrReMoveMemberOfLogicAggResInstReq request = new AsnAddOrReMoveMemberOfLogicAggResInstReq();
        request.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));
        // Resource type comes from this model's own resInfo, not from the members.
        request.setResTypeID(BigInteger.valueOf(getResInfo().getResTypeID()));
        request.setParentInstID(BigInteger.valueOf(getSelctedLogicalResource().getLogicId()));
        AsnMemberInfoList lAsnInstanceInfoLst = new AsnMemberInfoList();
        for (LogicalAggResource instanceInfo : getInstanceInfos()) {
            lAsnInstanceInfoLst.add(getAsnInstanceInfo(
                    instanceInfo));
        }
        request.setLstOfMemberInstID(lAsnInstanceInfoLst);
        //DEBUG MESSAGE
        DebugTracer.trace(1, getClass( ).getName(), "getAddMemberAsn", "exiting getAddMemberAsn");
        return request;
    }

    public void setInstanceInfos(List<LogicalAggResource> instanceInfos) {
        this.instanceInfos = instanceInfos;
    }

    public void setResInfo(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setRawData(Vector<AsnRowData> rawData) {
        this.rawData = rawData;
    }

    public void setListner(LogicalResourcesProgrssReceiver listner) {
        this.listner = listner;
    }

    public void setSelctedLogicalResource(LogicalAggResource selctedLogicalResource) {
        this.selctedLogicalResource = selctedLogicalResource;
    }

    public ResourceTypeInfo getResInfo() {
        return resInfo;
    }

    public Vector<AsnRowData> getRawData() {
        return rawData;
    }

    public LogicalResourcesProgrssReceiver getListner() {
        return listner;
    }

    public LogicalAggResource getSelctedLogicalResource() {
        return selctedLogicalResource;
    }
}

package com.huawei.pms.common.util;

import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pms.monitorconfiguration.common.IClientPlugin;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResType;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.sla.util.SlaAsnUtil;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfo;
import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfoList;
import com.huawei.pmsutility.common.asngen.common.AsnGetColumnNameInfoResp;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnTDTResTypeList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetColumnNameInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnLinkMemberDetails;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnLinkMemberInfoLst;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetLinkDevListReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetLinkDevListResp;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoReq;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnPagePluginMark;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnPagePluginMarkList;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * obtain the resource information of plugin container
 * 
 */
public class PluginControllerUtil implements IPMSObjectDeallocator {

    /**
     * resource type ID of the MAME module
     */
    public static final int MAME_RESTYPE = 1002;

    /**
     * Shared arrays are handed to every page mark built by getDefaultPageMark.
     */
    private static final byte[] PAGE_QUERY = "0".getBytes(StandardCharsets.UTF_8);
    private static final byte[] DEFAULT_QUERY = "-1".getBytes(StandardCharsets.UTF_8);

    /**
     * Reads and writes happen under the class lock in getInstance and setNull.
     */
    private static volatile PluginControllerUtil instance;

    /**
     * set timeout value
     */
    private static final int TIMEOUT = 10 * 60;

    /**
     * Set once in the constructor and cleared by setToNULL. Every send goes through it.
     */
    private PerfCommunicateMgmt commMgmt = null;
    /**
     * Written by every successful getResourceInfoList call; it is not volatile and not
     * synchronized.
     */
    private int maxMemberCount;

    /**
     * selected device ID
     */
    private List<Integer> selectedDevIDList = new ArrayList<>();

    /**
     * This variable maps the member link resource id to its parent vpn resource id
     */
    private HashMap<String, String> linkIdVPNId = new HashMap<>(10);

    /**
     * constructor
     */
    private PluginControllerUtil() {
        // The communication manager is fetched once here and reused for every later send.
        commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * get singleton instance
     *
     * @return instance
     */
    public synchronized static PluginControllerUtil getInstance() {

        // Lazy creation under the class lock. Each newly created instance is registered with the
        // destructor once, so it can later be released through setToNULL.
        if (instance == null) {
            instance = new PluginControllerUtil();
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }

        return instance;
    }

    /**
     * set instance to null
     */
    private static synchronized void setNull() {
        instance = null;
    }

    /**
     * get resource list by asn
     *
     * @param asnResourceInfoResp
     *            AsnGetTDTResInfoResponse
     *
     * @return resource list
     */
    public ArrayList<StResource> getResListByAsn(AsnGetTDTResInfoResponse asnResourceInfoResp) {
        AsnTDTResInfo asnExtRes = null;
        StResource resInfo = null;
        // Every element of the response list must be an AsnTDTResInfo, or the cast below fails. An
        // empty response gives an empty list.
        Iterator<?> ltr = asnResourceInfoResp.getResourceInfoList().iterator();
        ArrayList<StResource> resourceInfoList = new ArrayList<>(asnResourceInfoResp.getResourceInfoList().size());
        while (ltr.hasNext()) {
            asnExtRes = (AsnTDTResInfo) ltr.next();
            resInfo = getResByAsnTDTResInfo(asnExtRes);
            // One StResource is added per ASN entry, in response order.
            resourceInfoList.add(resInfo);
        }

        return resourceInfoList;
    }

    /**
     * get resource list by asn
     *
     * @param asnResourceInfoResp
     *            AsnGetTDTResInfoResponse
     * @param devId
     *            the dev id
     * @return resource list
     */
    public ArrayList<StResource> getResListByAsn(int devId, AsnGetTDTResInfoResponse asnResourceInfoResp) {
        AsnTDTResInfo asnExtRes = null;
        StResource resInfo = null;
        Iterator<AsnTDTResInfo> ltr = asnResourceInfoResp.getResourceInfoList().iterator();
        ArrayList<StResource> resourceInfoList = new ArrayList<>(asnResourceInfoResp.getResourceInfoList().size());
        while (ltr.hasNext()) {
            asnExtRes = ltr.next();
            resInfo = getResByAsnTDTResInfo(asnExtRes);
            resInfo.setNeID(devId);
            resourceInfoList.add(resInfo);
        }

        return resourceInfoList;
    }

    /**
     * get resource info list by asn
     *
     * @param aTDTRes
     *            AsnTDTResInfo
     *
     * @return StResource
     */
    public StResource getResByAsnTDTResInfo(AsnTDTResInfo aTDTRes) {
        StResource resInfo = new StResource();

        resInfo.setResID(PMSUtil.bytesConvertString(aTDTRes.getResourceID()));
        resInfo.setResName(PMSUtil.bytesConvertString(aTDTRes.getResourceName()));
        // BigInteger.intValue keeps only the low 32 bits, so IDs outside the int range come out
        // wrapped. These getters must return non-null values, unlike isMonitored.
        resInfo.setNeID(aTDTRes.getNeID().intValue());
        // Interned because many resources share the same TDT name.
        resInfo.setTDTName(PMSUtil.bytesConvertString(aTDTRes.getStrTDTName()).intern());
        resInfo.setMainType(aTDTRes.getMainTypeID().intValue());
        resInfo.setSubType(aTDTRes.getSubTypeID().intValue());
        // isMonitored is optional; when it is absent, the StResource keeps whatever monitor value
        // it had at construction.
        if (null != aTDTRes.getIsMonitored()) {
            resInfo.setIsMonitorValue(aTDTRes.getIsMonitored().getValue());
        }

        // The extension attribute list must be present; getStExtAttrList reads its size without a
        // null check.
        AsnPMSNameAndValueStringList asnExtAtrr = aTDTRes.getLstExtAttrPara();
        ArrayList<StExtAttrParam> extAttrList = getStExtAttrList(asnExtAtrr);
        resInfo.setExtAttrParamList(extAttrList);

        return resInfo;
    }

    /**
     * get T-D-T resource type list
     *
     * @param resMainTypeSubType
     *            List<StResType>
     * @param aResTypeID
     *            resource type ID
     * @return AsnTDTResTypeList
     */
    public AsnTDTResTypeList getTDTResTypeList(List<StResType> resMainTypeSubType, int aResTypeID) {

        // The result is null, not an empty list, when no type list is given. An empty input list
        // gives an empty ASN list.
        AsnTDTResTypeList asnResList = null;
        if (null != resMainTypeSubType) {
            AsnTDTResType resTypeInfo = null;
            asnResList = new AsnTDTResTypeList();
            for (StResType resType : resMainTypeSubType) {
                resTypeInfo = new AsnTDTResType();
                resTypeInfo.setMainType(BigInteger.valueOf(resType.getMainTypeId()));
                resTypeInfo.setSubType(BigInteger.valueOf(resType.getSubTypeId()));
                resTypeInfo.setResTypeID(BigInteger.valueOf(aResTypeID));
                // sub types 177 and 1389 use the MAME resource type unless resource type 7300 is queried
                if ((resType.getSubTypeId() == 0xB1 || resType.getSubTypeId() == 0x56D)
                        && 7300 != aResTypeID) {
                    resTypeInfo.setResTypeID(BigInteger.valueOf(MAME_RESTYPE));
                }

                // This check runs after the MAME override, so subtype 30080 always gets resource
                // type 30080, whatever aResTypeID is.
                if (30080 == resType.getSubTypeId()) {
                    resTypeInfo.setResTypeID(BigInteger.valueOf(30080L));
                }
                asnResList.add(resTypeInfo);
            }
        }

        return asnResList;
    }

    /**
     * get ST extension attribute list
     *
     * @param aAsnExtAtrr
     *            AsnPMSNameAndValueStringList
     * @return ArrayList<StExtAttrParam>
     */
    public ArrayList<StExtAttrParam> getStExtAttrList(AsnPMSNameAndValueStringList aAsnExtAtrr) {

        // aAsnExtAtrr must not be null. An empty list gives an empty result.
        int attrListCount = aAsnExtAtrr.size();
        ArrayList<StExtAttrParam> extAttrList = new ArrayList<>(attrListCount);
        StExtAttrParam extAttrPara = null;
        AsnPMSNameAndValueString asnNameValue = null;

        String strParaKey = "";
        String strParaValue = "";
        for (AsnPMSNameAndValueString asnPMSNameAndValueString : aAsnExtAtrr) {

            extAttrPara = new StExtAttrParam();
            asnNameValue = asnPMSNameAndValueString;

            // Keys are interned, while values are not, because keys repeat across resources.
            strParaKey = PMSUtil.bytesConvertString(asnNameValue.getName()).intern();
            strParaValue = PMSUtil.bytesConvertString(asnNameValue.getValue());
            extAttrPara.setAttrKey(strParaKey);
            extAttrPara.setAttrValue(strParaValue);
            extAttrList.add(extAttrPara);
        }

        return extAttrList;
    }

    /**
     * get ASN command object
     *
     * @param aUseId
     *            int
     * @param resMainTypeSubType
     *            List<StResType>
     * @param aResTypeID
     *            int
     * @return AsnGetTDTResInfoReq
     */
    public AsnGetTDTResInfoReq getAsnGetTDTResInfoReq(int aUseId, List<StResType> resMainTypeSubType, int aResTypeID) {
        AsnGetTDTResInfoReq asnResReq = new AsnGetTDTResInfoReq();
        asnResReq.setUseID(BigInteger.valueOf(aUseId));
        asnResReq.setResType(getTDTResTypeList(resMainTypeSubType, aResTypeID));
        // Every request starts with the default, non-paging mark. getResourceInfoList replaces it
        // only when a page mark list is supplied.
        asnResReq.setLstPageMark(getDefaultPageMark(false));
        return asnResReq;
    }

    /**
     * get the name value pair list
     *
     * @param aFilterList
     *            PluginNameAndValueList
     * @return AsnPMSNameAndValueStringList
     */
    public AsnPMSNameAndValueStringList getNameValueAsn(PluginNameAndValueList aFilterList) {

        AsnPMSNameAndValueStringList asnNameValueList = new AsnPMSNameAndValueStringList();

        // A null or empty filter gives an empty ASN list rather than null, so the request always
        // carries a filter list.
        if (null == aFilterList || 0 == aFilterList.getNameValueList().size()) {
            return asnNameValueList;
        }

        ArrayList<PluginNameAndValue> nameValueList = aFilterList.getNameValueList();
        PluginNameAndValue nameValue = null;
        AsnPMSNameAndValueString asnNameValue = null;
        for (int i = 0; i < nameValueList.size(); i++) {
            nameValue = nameValueList.get(i);

            // The column name is matched case-insensitively, so "submap_name" is skipped as well.
            if ("SUBMAP_NAME".equalsIgnoreCase(nameValue.getPluginColumnName())) {
                // don't include the submap value in query filter
                continue;
            }

            asnNameValue = new AsnPMSNameAndValueString();
            asnNameValue.setName(PMSUtil.stringConvertBytes(nameValue.getPluginColumnName()));
            asnNameValue.setValue(PMSUtil.stringConvertBytes(nameValue.getPluginColumnValue()));
            asnNameValueList.add(asnNameValue);
        }

        return asnNameValueList;
    }

    /**
     * Get column info
     *
     * @param resourceTypeId
     *            resource type
     * @param isInstanceTable
     *            whether is instance table
     * @param isQueryCondition
     *            whether is query condition
     * @return the list of plugin column name info
     * @throws PluginException
     *             When search link error occurred
     */
    public List<PluginColumnNameInfo> getPluginColumnNameInfo(int resourceTypeId, boolean isInstanceTable,
        boolean isQueryCondition) throws PluginException {
        return getPluginColumnNameInfo(resourceTypeId, isInstanceTable, isQueryCondition, false);
    }

    /**
     * Get plug-in column name information
     *
     * @param resourceTypeId
     *            resource type
     * @param isInstanceTable
     *            whether is instance table
     * @param isQueryCondition
     *            whether is query condition
     * @param isFilterCondition
     *            whether it is filtering conditions
     * @return List<PluginColumnNameInfo>
     * @throws PluginException
     *             When search link error occurred
     */
    public List<PluginColumnNameInfo> getPluginColumnNameInfo(int resourceTypeId, boolean isInstanceTable,
        boolean isQueryCondition, boolean isFilterCondition) throws PluginException {
        List<PluginColumnNameInfo> colInfoLst;
        DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfo",
            "enter getColumnNameInfo");

        // prepare the input arguments
        AsnGetColumnNameInfoReq oAsnGetColumnNameInfoReq = new AsnGetColumnNameInfoReq();
        oAsnGetColumnNameInfoReq.setResourceTypeId(BigInteger.valueOf(resourceTypeId));
        // The three flags come straight from the caller. The user ID is always taken from
        // BasePerfModule rather than passed in.
        oAsnGetColumnNameInfoReq.setInstanceTable(isInstanceTable);
        oAsnGetColumnNameInfoReq.setQueryCondition(isQueryCondition);
        oAsnGetColumnNameInfoReq.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

        AsnGetColumnNameInfoResp oAsnGetColumnNameInfoResp = new AsnGetColumnNameInfoResp();

        // A failed server status check is only traced, and the column request below is still sent.
        // In getLinkDevList the same failure aborts the call with a PluginException.
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException ex) {
            DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfo",
                "ServiceQualityProcessingFailed");
        }

        try {
            // Any PerfException from the send becomes a PluginException carrying only its message.
            commMgmt.sendSynMsgToDm(
                    commMgmt.getMSGHead('\u7e56', '\u0bc2', (byte) 18),
                    oAsnGetColumnNameInfoReq, oAsnGetColumnNameInfoResp);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceDetailInfo",
                    "sendSynMsgToDm command failed");
            throw new PluginException(e.getMessage());
        }

        // check the result
        if (0 == oAsnGetColumnNameInfoResp.getOperResult().getErrorCode().intValue()) {
            colInfoLst = getColumnNameInfoLst(oAsnGetColumnNameInfoResp.getColumnNameInfoList());
        } else {
            // A non-zero server error code becomes a PluginException carrying that code and no
            // message.
            throw new PluginException(oAsnGetColumnNameInfoResp.getOperResult().getErrorCode().intValue(), null);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfo",
                "Exiting getColumnNameInfo");

        // Every successful result passes through the EVPN column filter before it is returned.
        return getEvpnColumns(resourceTypeId, isFilterCondition, colInfoLst);
    }

    /**
     * Obtain the column information of EVPN service
     *
     * @param resourceTypeId
     *            Resource type
     * @param isFilterCondition
     *            sign
     * @param colInfoLst
     *            all column information
     * @return Column information of the evpn service
     */
    private List<PluginColumnNameInfo> getEvpnColumns(int resourceTypeId, boolean isFilterCondition,
        List<PluginColumnNameInfo> colInfoLst) {
        // Obtain column information of EVPN service
        if (colInfoLst == null) {
            // This gives an immutable empty list, unlike the mutable lists returned otherwise.
            return Collections.emptyList();
        }

        // For resource types 71004 and 7015, only three columns are kept; the others pass through
        // unchanged. Names are matched exactly and case-sensitively, and the server's order is
        // preserved. Filter conditions use the NE-list columns, and other callers use the NE-name
        // columns.
        if (resourceTypeId == 71004 || resourceTypeId == 7015) {
            List<String> columns;
            if (isFilterCondition) {
                columns = Arrays.asList("SERVICE_NAME", "SRC_NELIST",
                    "SNK_NELIST");
            } else {
                columns = Arrays.asList("SERVICE_NAME", "SRC_NE_NAME",
                    "SNK_NE_NAME");
            }
            return colInfoLst.stream()
                .filter(pluginColumnNameInfo -> columns.contains(pluginColumnNameInfo.getColumnName()))
                .collect(Collectors.toList());
        }
        return colInfoLst;
    }

    /**
     * Get column info
     *
     * @param columnNameInfoList
     *            List<AsnColumnNameInfo>
     * @return List<PluginColumnNameInfo>
     */
    public List<PluginColumnNameInfo> getColumnNameInfoLst(AsnColumnNameInfoList columnNameInfoList) {
        DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfoLst ",
                "Entering getColumnNameInfoLst");
        int iSize = columnNameInfoList.size();

        PluginColumnNameInfo oColumnNameInfo = null;
        AsnColumnNameInfo oAsnColumnNameInfo = null;

        List<PluginColumnNameInfo> oColNameLst = new ArrayList<>(iSize);

        for (int i = 0; i < iSize; i++) {
            // Every element must be an AsnColumnNameInfo. An empty ASN list gives an empty result,
            // which getEvpnColumns passes through.
            oAsnColumnNameInfo = columnNameInfoList.get(i);

            oColumnNameInfo = new PluginColumnNameInfo();

            // set sequence ID
            oColumnNameInfo.setSequenceID(oAsnColumnNameInfo.getSequenceID().intValue());
            // set column name
            oColumnNameInfo.setColumnName(PMSUtil.bytesConvertString(oAsnColumnNameInfo.getColumnName()).intern());
            oColNameLst.add(oColumnNameInfo);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getColumnNameInfoLst ",
                "Exiting getColumnNameInfoLst");

        return oColNameLst;
    }

    /**
     * Get the column names
     *
     * @param nameList
     *            List<PluginColumnNameInfo>
     * @return Returns a list containing object
     */
    public ArrayList<String> getPluginColumnKey(List<PluginColumnNameInfo> nameList) {
        DebugTracer.trace(1, this.getClass().getName(), "getLinkColumnKey ",
                "Entering getLinkColumnKey");
        // A null list shows an error dialog and returns an empty list instead of throwing. An
        // empty list returns empty with no dialog.
        if (null == nameList) {
            PluginCommonUtil
                    .showErrorMsgDlg("The column list is null");
            return new ArrayList<>(0);
        }
        int size = nameList.size();

        ArrayList<String> columnKeyList = new ArrayList<>(size);

        for (PluginColumnNameInfo pluginColumnNameInfo : nameList) {
            PluginColumnNameInfo pluginColumnNameInfos = pluginColumnNameInfo;

            String strName = pluginColumnNameInfos.getColumnName();

            columnKeyList.add(strName);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getLinkColumnKey ",
                "Exiting getLinkColumnKey");

        // The result keeps the input order, and null names are added as they are.
        return columnKeyList;
    }

    /**
     * Get link device list from the server.
     *
     * @param userid
     *            int
     * @param resTypeID
     *            int
     * @return AsnGetLinkDevListResp
     * @throws PluginException
     *             When search link error occurred
     */
    public AsnGetLinkDevListResp getLinkDevList(int userid, int resTypeID) throws PluginException {
        // Both the request and the response are built fresh on each call, and no state is kept
        // between calls.
        DebugTracer.trace(1, this.getClass().getName(), "getLinkDevList", "enter getLinkDevList");

        AsnGetLinkDevListReq req = new AsnGetLinkDevListReq();
        req.setUserID(BigInteger.valueOf(userid));
        req.setResType(BigInteger.valueOf(resTypeID));

        AsnGetLinkDevListResp resp = new AsnGetLinkDevListResp();
        try {
            PerfHandShakeManager.getInstance().verifyServerStatus();
            commMgmt.sendSynMsgToDm(
                    commMgmt.getMSGHead('\u7fbc', '\u0bc2', (byte) 5),
                    req, resp);
        } catch (PerfException e) {
            // Both the status check and the send are covered here, so either failure is reported
            // the same way.
            throw new PluginException(e.getMessage());
        }

        if (0 != resp.getErrorResponse().getErrorCode().intValue()) {
            // A non-zero error code is rethrown as a PluginException with no message; on success
            // the raw response is returned unconverted.
            throw new PluginException(resp.getErrorResponse().getErrorCode().intValue(), null);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getLinkDevList", "Exiting getLinkDevList");
        return resp;
    }

    /**
     * get resource list information.it is synchronize used.
     *
     * @param iUseId
     *            int
     * @param oResMainTypeSubType
     *            List<StResType>
     * @param oFilterList
     *            PluginNameAndValueList
     * @param iResTypeID
     *            int
     * @param oResInfoRecv
     *            PluginResourceInfoRecv
     * @param oPlugin
     *            IClientPlugin
     * @param iCommandCode
     *            int
     * @return ArrayList<StResource>
     * @throws PluginException
     *             PluginException
     */
    public List<StResource> getResourceInfoList(int iUseId, List<StResType> oResMainTypeSubType,
            PluginNameAndValueList oFilterList, int iResTypeID, PluginResourceInfoRecv oResInfoRecv,
            IClientPlugin oPlugin, int iCommandCode) throws PluginException {
        // Passing null for the page mark keeps the default, non-paging mark set by
        // getAsnGetTDTResInfoReq.
        AsnGetTDTResInfoResponse oAsnResourceInfoResp = getResourceInfoList(iUseId, oResMainTypeSubType, oFilterList,
                iResTypeID, oResInfoRecv, iCommandCode, null);

        // convert resource info list object
        ArrayList<StResource> oResourceInfoList = getResListByAsn(oAsnResourceInfoResp);

        // The flag is set again after conversion, so it is true even when the response list is
        // empty.
        oResInfoRecv.setIsSyncResponseProcessed(true);

        return oResourceInfoList;
    }

    /**
     * Query the resource list information object by resource properties.
     *
     * @param iUseId
     *            User ID
     * @param oResMainTypeSubType
     *            Main type/subtype object
     * @param oFilterList
     *            Resource attribute information
     * @param iResTypeID
     *            Resource type ID
     * @param oResInfoRecv
     *            Resource data monitor
     * @param iCommandCode
     *            Command code
     * @param lstPageMark
     *            Pagination query identifier
     * @see AsnGetTDTResInfoResponse
     *
     * @return Resource list response
     * @throws PluginException
     *             Searching won't meet the local exception
     */
    public AsnGetTDTResInfoResponse getResourceInfoList(int iUseId, List<StResType> oResMainTypeSubType,
            PluginNameAndValueList oFilterList, int iResTypeID, PluginResourceInfoRecv oResInfoRecv, int iCommandCode,
            List lstPageMark) throws PluginException {
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList",
                "Enter getResourceInfoList");
        DebugTracer.trace(String.format(Locale.ROOT, "Resource type id =%s", iResTypeID));

        // The filter and the page mark are set on the request after it is built, so each replaces
        // the defaults from getAsnGetTDTResInfoReq.
        AsnGetTDTResInfoReq oAsnResReq = getAsnGetTDTResInfoReq(iUseId, oResMainTypeSubType, iResTypeID);

        // set filter object
        if (oFilterList != null) {
            // A null filter leaves the request's default filter list unchanged.
            oAsnResReq.setFilterList(getNameValueAsn(oFilterList));
        }

        // for paging query
        if (lstPageMark != null) {
            // The supplied list must be an AsnPagePluginMarkList, otherwise this cast throws
            // ClassCastException before anything is sent.
            oAsnResReq.setLstPageMark((AsnPagePluginMarkList) lstPageMark);
        }

        AsnGetTDTResInfoResponse oAsnResourceInfoResp = new AsnGetTDTResInfoResponse();

        try {
            // register listener
            PerfCommunicateMgmt.getInstance().addMessageListener(iCommandCode, oResInfoRecv);

            // The request waits up to TIMEOUT (10 * 60 = 600 units), which is longer than the
            // other requests in this class.
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(iCommandCode, '\u0bc2', (byte) 5), oAsnResReq,
                    oAsnResourceInfoResp, TIMEOUT);

            // A non-zero error code is turned into a PluginException with the FailedInitResInfo
            // message. Only PerfException is caught below.
            if (oAsnResourceInfoResp.getErrorResponse().errorCode.intValue() != 0) {
                throw new PluginException(oAsnResourceInfoResp.getErrorResponse().errorCode.intValue(),
                        PluginResourceMgr.getInstance().getResString("FailedInitResInfo"));
            }
        } catch (PerfException e) {
            // The failure reason is traced before being rethrown, because only the message text
            // survives in the PluginException.
            DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList",
                    String.format(Locale.ROOT, "Failed to get resource info, the reason is %s", e.getMessage()));
            throw new PluginException(e.getMessage());
        }

        // This is only reached when the error code is 0, so the field always holds the count from
        // the last successful query. It is shared by every caller of the singleton, and each query
        // overwrites it.
        maxMemberCount = oAsnResourceInfoResp.getMaxMemberCount().intValue();
        oResInfoRecv.setIsSyncResponseProcessed(true);

        // The final-notification flag is only ever set to true here and never reset, so a receiver
        // reused for a later query keeps it.
        if (oAsnResourceInfoResp.isFinalNotification()) {
            oResInfoRecv.setFinalNotification(true);
        }
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList",
                String.format(Locale.ROOT, "The request is %s", oAsnResReq));
        DebugTracer.trace(1, this.getClass().getName(), "getResourceInfoList",
                "Exit getResourceInfoList");
        return oAsnResourceInfoResp;
    }

    /**
     * Get the default pagination identifier
     *
     * @param isPageQuery
     *            Whether this is a paging query
     * @return Default pagination identifier list
     */
    public AsnPagePluginMarkList getDefaultPageMark(boolean isPageQuery) {
        // A paging query marks "0" and a default query marks "-1". The same bytes are set as both
        // the class name and the mark.
        byte[] value = isPageQuery ? PAGE_QUERY : DEFAULT_QUERY;
        AsnPagePluginMarkList lstPageMark = new AsnPagePluginMarkList();
        AsnPagePluginMark pagePluginMark = new AsnPagePluginMark();
        pagePluginMark.setRestRssClassName(value);
        pagePluginMark.setMark(value);
        lstPageMark.add(pagePluginMark);

        return lstPageMark;
    }

    /**
     * remove the registered PluginResourceInfoRecv object
     *
     * @param iCommandCode
     *            command code
     * @param resInfoRecv
     *            resInfoRecv
     */
    public void removeListenerByCommandCode(int iCommandCode, PluginResourceInfoRecv resInfoRecv) {
        // unregister listener
        PerfCommunicateMgmt.getInstance().removeMessageListener((char) iCommandCode, resInfoRecv);
    }

    /**
     * Get member link and tunnel details from server based on VPN group resource id
     *
     * @param asnGetVpnMemberInfoReq
     *            Request for getting VPN member link and tunnel information
     * @return List<StResource> Returns link and tunnel information
     * @throws PerfException
     *             Failed to get VPN member link and tunnel information
     */
    public List<StResource> getVPNMemberInfo(AsnGetVpnMemberInfoReq asnGetVpnMemberInfoReq) throws PerfException {
        AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp = new AsnGetVpnMemberInfoResp();
        try {
            // Unlike the resource query, this request uses the library timeout
            // PerfConstants.TIMEOUTPERIOD and does not check server status first.
            commMgmt.sendSynMsgToDm(commMgmt.getMSGHead('\u7f5f', '\u0bc2', (byte) 5), asnGetVpnMemberInfoReq,
                    asnGetVpnMemberInfoResp, PerfConstants.TIMEOUTPERIOD);
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "getResourceDetailInfo",
                    "sendSynMsgToDm command failed");
            DebugTracer.trace(e.toString());
            // The original exception is only traced; the caller receives just the
            // GET_MEMBER_FAILED resource text.
            throw new PerfException(
                    PerfResourceMgr.getInstance().getResString("GET_MEMBER_FAILED"));
        }
        if (0 != asnGetVpnMemberInfoResp.getResponse().getErrorCode().intValue()) {
            // A non-zero error code is rethrown with no message text.
            throw new PerfException(asnGetVpnMemberInfoResp.getResponse().getErrorCode().intValue(), null);
        } else {
            return getLinkInfoFromASN(asnGetVpnMemberInfoResp.getLinkMemberDetailLst());
        }
    }

    /**
     * Parse the received ASN data and get the information
     *
     * @param lstLinkMemberDetailsList
     *            returned member link information
     * @return ArrayList<StResource> Returns link and tunnel information
     */
    private ArrayList<StResource> getLinkInfoFromASN(AsnLinkMemberInfoLst lstLinkMemberDetailsList) {
        // Every link or tunnel from every VPN group is collected into one flat list, in response
        // order.
        ArrayList<StResource> oVPNList = new ArrayList<>(10);
        AsnLinkMemberDetails oAsnLinkMemberDetails;
        AsnPerfResource oAsnPerfResource = null;
        for (int i = 0; i < lstLinkMemberDetailsList.size(); i++) {
            oAsnLinkMemberDetails = lstLinkMemberDetailsList.get(i);
            ArrayList<StResource> oMemberLinkList = new ArrayList<>(10);
            for (int j = 0; j < oAsnLinkMemberDetails.getLsTDTResTypeList().size(); j++) {
                oAsnPerfResource = oAsnLinkMemberDetails.getLsTDTResTypeList().get(j);
                StResource oStResource = SlaAsnUtil.getStResource(oAsnPerfResource);
                oVPNList.add(oStResource);
                oMemberLinkList.add(oStResource);
                // The map is never cleared here, so it grows across calls. A link id reported
                // under more than one VPN keeps only the last parent seen, while the link is added
                // to the returned list once for each time it appears.
                linkIdVPNId.put(oStResource.getResID(),
                        PMSUtil.bytesConvertString(oAsnLinkMemberDetails.getParentVpnResId()).intern());
            }
        }
        return oVPNList;
    }

    /**
     * set reference to null
     */
    @Override
    public void setToNULL() {
        // The static reference is cleared first, so the next getInstance builds and registers a
        // fresh instance. Any caller still holding this object has a null commMgmt afterwards, and
        // its next send fails.
        setNull();
        commMgmt = null;
    }

    /**
     * gets the maximum member count returned by the last resource query
     *
     * @return the maximum member count
     */
    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    /**
     * Accessor for the selectedDevIDList
     *
     * @return the selected devices
     */
    public List<Integer> getSelectedDevIDList() {
        return selectedDevIDList;
    }

    /**
     * set the selected devices
     *
     * @param selectedDevIDList
     *            new value
     */
    public void setSelectedDevIDList(List<Integer> selectedDevIDList) {
        // The caller's list is stored by reference, so later changes to it are seen here; the
        // getter likewise returns the live list.
        this.selectedDevIDList = selectedDevIDList;
    }

    /**
     * Accessor for the linkIdVPNId
     *
     * @return linkIdVPNId
     */
    public HashMap<String, String> getLinkIdVPNId() {
        // Returns the live map that getLinkInfoFromASN writes to, not a copy.
        return linkIdVPNId;
    }

    /**
     * set the value of the map
     *
     * @param linkIdVPNId
     *            new value
     */
    public void setLinkIdVPNId(HashMap<String, String> linkIdVPNId) {
        // The map is stored by reference; getLinkInfoFromASN keeps adding entries to whichever map
        // is set.
        this.linkIdVPNId = linkIdVPNId;
    }
}

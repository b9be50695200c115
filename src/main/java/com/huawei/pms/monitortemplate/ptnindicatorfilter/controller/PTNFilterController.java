package com.huawei.pms.monitortemplate.ptnindicatorfilter.controller;

import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.CardTypeDetails;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceSeries;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeAndCardModel;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnCardDetailList;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnCardDetails;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnDeviceCardListResp;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnDeviceDetailList;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnDeviceDetails;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnGetIndicatorListReq;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnIndicatorIdList;
import com.huawei.pmsutility.common.asngen.ptnusability.AsnTypeIdList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to be interact with model and server
 * also to fetch data from server and set to model and  retrun model to view for further processing
 */
public class PTNFilterController {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PTNFilterController m_Controller;
    private PerfCommunicateMgmt        m_oCommMgmt = PerfCommunicateMgmt.getInstance();
    /**
     * Static and shared by all callers: set to 2 or 1 by each device/card response, and 0 until
     * the first one.
     */
    private static int                  m_FilterMode;     //1 for SPTN/MSTP else 2

    private PTNFilterController() {

    }

    public static PTNFilterController getInstance() {
        if (null == m_Controller) {
            m_Controller = new PTNFilterController();
        }
        return m_Controller;
    }

    public int getFilterMode() {
        return PTNFilterController.m_FilterMode;
    }

    /**
     * Only getDeviceAndCardInfo sets the mode, from the isPTN flag of a response with id 0.
     */
    private static void setFilterMode(int m_FilterMode) {
        PTNFilterController.m_FilterMode = m_FilterMode;
    }


    /***
     * getDeviceAndCardInfoFromServer() - this function construct GetDeviceAndCardInfo request packet and sends to server.
     * 
     * @param aResourceTypId
     * @param typeIdList
     * @param aListType
     * @param roleId
     * 
     * @return DeviceTypeAndCardModel - if all device(type,card,series) supports SPTN only this model will be returned else
     *         we need process further for indicator filter on basis of device id list. 
     * @throws PerfException
     */
    public DeviceTypeAndCardModel getDeviceAndCardInfoFromServer(final int aResourceTypId, List<DeviceTypeDetails> typeIdList, final int aListType,final int roleId) throws PerfException {
        DebugTracer.trace(1, getClass().getName(), "getDeviceAndCardInfo", "Enter getDeviceAndCardInfo");
        // Verify server status before sending the request to server
        PerfHandShakeManager.getInstance().verifyServerStatus();
        AsnGetIndicatorListReq req = new AsnGetIndicatorListReq();
        
        /* Set all Parameter for GetDeviceAndCardInfo request */
        req.setRestypeid(BigInteger.valueOf(aResourceTypId));
        req.setListType(BigInteger.valueOf(aListType));
        // A negative role id leaves the role field unset in the request.
        if(roleId>=0)
        req.setRoleID(BigInteger.valueOf(roleId));
        // A null type list makes this a device/card list request; a non-null one asks for the
        // filtered indicator list.
        fillRequestAsn(typeIdList, req);

        /*send request to server as synchronous call and waiting for response */
        AsnDeviceCardListResp resp = new AsnDeviceCardListResp();
        // Synchronous: blocks until the reply has been filled into resp.
        m_oCommMgmt.sendSynMsgToDm(m_oCommMgmt.getMSGHead('\u7fc0', '\u0bc2', (byte) 5), req, resp);
        DebugTracer.trace(1, getClass().getName(), "getDeviceAndCardInfo", "Exit getDeviceAndCardInfo");

        /* process the response packet and returns the model accordingly */
        return handleResponse(resp);

    }

    /**
     *  handleResponse() - this function handles the response packet for getDeviceAndCardInfo and return the processed data to
     *                    controller in a model for further processing to view 
     *on the basis of response id response packet has different attributes
     *  
     * @param resp
     *            take the received response packet for processing
     * @return DeviceTypeAndCardModel for filter criteria
     */
    private DeviceTypeAndCardModel handleResponse(final AsnDeviceCardListResp resp) {

        // A non-zero error code shows a dialog and returns null; unknown response ids also return
        // null, so callers must handle null.
        int errorCode = resp.getErrorResponse().getErrorCode().intValue();

        // Response from DM is not success, show error message.
        DeviceTypeAndCardModel dataModel = new DeviceTypeAndCardModel();
        if (0 != errorCode) {
            DebugTracer.trace(1, getClass().getName(), "getDeviceAndCardInfo", " invalid response id "
                                                                                                  + resp.getResponseId().intValue());
            CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("NO_FILTER_DATA"));
            return null;
        }
        // now handle different response id sent by DM

        // case: response id 0 carries the device and card list
        if (0 == resp.getResponseId().intValue()) {

            // getDeviceAndCardInfo sets the filter mode first, so the mode read next belongs to
            // this response.
            dataModel = getDeviceAndCardInfo(resp);
            int filterMode = getFilterMode();
            dataModel.setM_FilterMode(filterMode);
            DebugTracer.trace(1, getClass().getName(), "leave handleResponse", " return dataModel for getDeviceAndCardInfo");
            return dataModel;
        }
        // case: response id 1 carries the filtered indicator list
        else if (1 == resp.getResponseId().intValue()) {

            // This model carries only indicator ids; the filter mode and device/card lists are not
            // set.
            ArrayList<Integer> indiIdList = getFilteredIndicatorList(resp.getIndicatorList());
            dataModel.setM_FilteredIndiIdList(indiIdList);
            DebugTracer.trace(1, getClass().getName(), "leave handleResponse", " return dataModel for IndiList");
            return dataModel;
        }
        // case: invalid response id is got from DM
        else {
            DebugTracer.trace(1, this.getClass().getName(), "getDeviceAndCardInfo", " invalid response id "
                                                                                                        + resp.getResponseId().intValue());
        }
        return null;
    }

    /**
     * 
     * fillRequestAsn() - this function fill all information into request asn
     * @param typeIdList
     * @param req
     */
    private void fillRequestAsn(final List<DeviceTypeDetails> typeIdList, final AsnGetIndicatorListReq req) {

        if (null == typeIdList) {
            req.setRequestId(BigInteger.valueOf(0L));
        } else {
            req.setRequestId(BigInteger.valueOf(1L));
            // The PTN flag follows the mode left by the last device/card response; before any such
            // response the mode is 0 and false is sent.
            if(m_FilterMode==2){
                req.setPTN(true);
            }
            else{
                req.setPTN(false);
            }
            Iterator<DeviceTypeDetails> devItr = typeIdList.iterator();
            DeviceTypeDetails devDetail = null;
            AsnTypeIdList asnTypeIdList = new AsnTypeIdList();
            while (devItr.hasNext()) {
                devDetail = devItr.next();
                // One NE id per entry, in list order; duplicates are sent as they are. An empty
                // list sends an empty id list with request id 1.
                int neId = devDetail.getM_NEID();
                asnTypeIdList.add(BigInteger.valueOf(neId));
            }
            req.setTypeIdList(asnTypeIdList);
        }
    }

    /**
     *  getDeviceAndCardInfo() -this function create a model of ptn device object and ptn card object list 
     *                         
     * @param aResp
     *        ASN response id=0 for get deviceandCardInfo
     * @return DeviceTypeAndCardModel
     *         return a model of ptn device and card list
     *           
     */
    private DeviceTypeAndCardModel getDeviceAndCardInfo(final AsnDeviceCardListResp aResp) {

        DeviceTypeAndCardModel devTypeAndCard = new DeviceTypeAndCardModel();
        List<DeviceTypeDetails> devDetailList = null;
        List<CardTypeDetails> cardList = null;
        
        /* check if the second parameter(isPTN) is true then return complete device /card list
         * else auto select MSTP/SPTN and return  the device list and will not be having any card info 
         */
        if (aResp.isPTN()) {
            setFilterMode(2);
            devDetailList = getDeviceTypeDetails(aResp.getDeviceList());
            cardList = getCardTypeDetails(aResp.getCardList());
            devTypeAndCard.setCardList(cardList);
        } else {
            setFilterMode(1);
            devDetailList = getDeviceTypeDetails(aResp.getDeviceList());
        }
        devTypeAndCard.setDevTypeList(devDetailList);
        return devTypeAndCard;
    }

    /**
     * Converts the ASN device list into a list of device type details.
     * @param asnDevTypeList
     * @return list of DeviceTypeDetails
     */
    private List<DeviceTypeDetails> getDeviceTypeDetails(final AsnDeviceDetailList asnDevTypeList) {

        Iterator<AsnDeviceDetails> itr = asnDevTypeList.iterator();
        AsnDeviceDetails asnDevDetails = null;
        DeviceTypeDetails devDetails = null;
        // 10 is only the starting capacity; the list grows with the response.
        List<DeviceTypeDetails> devTypeDetailsList = new ArrayList<DeviceTypeDetails>(10);
        DeviceSeries devSeries = null;

        /*
         * create entire list of device object iteratively from asn
         */
        while (itr.hasNext()) {
            asnDevDetails = itr.next();
            devDetails = new DeviceTypeDetails();
            // Every device gets its own DeviceSeries object, even when devices share a series id.
            devSeries = new DeviceSeries();
             // create new series Object and set its id and name
            devSeries.setIDevSeriesID(asnDevDetails.getDevSeriesID().intValue());
            devSeries.setDevSeriesName(PMSUtil.bytesConvertString(asnDevDetails.getDevSeriesName()));
            // Add device series object in device Object
            devDetails.setDevSeries(devSeries);
            // Set Device Id and device name
            devDetails.setM_NEID(asnDevDetails.getNeId().intValue());
            devDetails.setM_NEName(PMSUtil.bytesConvertString(asnDevDetails.getNeName()));
            devTypeDetailsList.add(devDetails);
        }
        return devTypeDetailsList;
    }

    /**
     * Converts the ASN card list into a list of card type details.
     * @param asnCardTypeList
     * @return list of CardTypeDetails
     */
    private List<CardTypeDetails> getCardTypeDetails(final AsnCardDetailList asnCardTypeList) {

        Iterator<AsnCardDetails> cardDetailsItr = asnCardTypeList.iterator();
        CardTypeDetails cardTypeDetails = null;
       List<CardTypeDetails> cardDetailList = new ArrayList<CardTypeDetails>(10);
        AsnCardDetails asnCardDetails = null;
        /*
         * create entire list of card object iteratively from asn
         */
        while (cardDetailsItr.hasNext()) {
            asnCardDetails = cardDetailsItr.next();
           
            cardTypeDetails = new CardTypeDetails();
            cardTypeDetails.setM_cardId(asnCardDetails.getCardId().intValue());
            cardTypeDetails.setM_CardName(PMSUtil.bytesConvertString(asnCardDetails.getCardName()));
            cardDetailList.add(cardTypeDetails);
        }
        return cardDetailList;
    }

    /**
     * 
     * getFilteredIndicatorList() - This function return filtered indicator list
     * @param aIndiList
     * @return filtered indicator list
     */
    private ArrayList<Integer> getFilteredIndicatorList(final AsnIndicatorIdList aIndiList) {

        Iterator<BigInteger> itr = aIndiList.iterator();
        ArrayList<Integer> indiIdList = new ArrayList<Integer>(10);
        BigInteger indiId = null;
        while (itr.hasNext()) {
            indiId = itr.next();
            // intValue keeps only the low 32 bits, so ids outside the int range come back changed.
            indiIdList.add(indiId.intValue());
        }
        return indiIdList;
    }
}

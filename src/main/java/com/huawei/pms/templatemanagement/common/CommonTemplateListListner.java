/*
 * Receives template delete, create and modify response messages through the shared
 * PerfCommunicateMgmt singleton and turns them into lists of CommonTemplateListDetail for
 * registered ITemplateListListner observers. The constructor subscribes this receiver to three
 * command codes. processMessage hands each non-empty packet to handleNotification, which decodes
 * the ASN.1 payload into a response object chosen by command code and passes it to the matching
 * process method. Each process method checks the response, converts its entries and calls the
 * matching notification on every observer in listners, in registration order. When removeListner
 * leaves the list empty, the receiver unsubscribes from all three codes.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateOperationRespList;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CommonTemplateListListner extends AbstractLiteReceiver
{
    /**
     * Observers called by each process method. addListner does no membership check, so the same
     * observer can appear more than once and then gets each notification once per entry.
     */
    private List<ITemplateListListner> listners = new ArrayList<ITemplateListListner>();

    public CommonTemplateListListner()
    {
        // Each code is removed before it is added, so any earlier registration of this same
        // receiver is dropped before the new one. The three codes are the delete, create and
        // modify responses dispatched in handleNotification.
        PerfCommunicateMgmt.getInstance().removeMessageListener(32294, this);

        PerfCommunicateMgmt.getInstance().removeMessageListener(32290, this);

        PerfCommunicateMgmt.getInstance().removeMessageListener(32292, this);

        PerfCommunicateMgmt.getInstance().addMessageListener(32294, this);

        PerfCommunicateMgmt.getInstance().addMessageListener(32290, this);

        PerfCommunicateMgmt.getInstance().addMessageListener(32292, this);
    }

    /**
     * Called for each packet on a subscribed code. A null or zero-length payload is ignored. Any
     * exception thrown while decoding or notifying is caught and traced here, so it does not leave
     * this method.
     */
    protected void processMessage(MSGPacketExt pkt)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "processMessage", "enter processMessage");
        byte[] oReceivedData = null;
        try
        {
            oReceivedData = pkt.getData();
            if (null != oReceivedData && 0 != oReceivedData.length)
            {
                handleNotification(pkt.mheader.cmdCode, oReceivedData);
            }
        }
        catch (Exception e)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "processMessage", "Recieved data is corrupt");
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "processMessage", "exit processMessage");
    }

    /**
     * Dispatches on the packet header's command code, and any code other than the three cases is
     * ignored. Each case creates an empty response object and lets decodeAsn1Data fill it from the
     * bytes. A PerfException from decoding is traced, and the object is still traced and passed to
     * its process method, whose guard returns when the expected list is null or empty.
     */
    private void handleNotification(int cmdCode, byte[] receivedData)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "handleNotification", "enter handleNotification");
        AsnTemplateDetailsResp oTempCreateResponse = null;
        AsnTemplateDetailsResp oTempModifyResponse = null;
        ASNDeleteTemplateResponse oTempDeleteResponse = null;

        switch (cmdCode)
        {
            // template delete response
            case 32294:
                oTempDeleteResponse = new ASNDeleteTemplateResponse();
                try
                {
                    PerfCommunicateMgmt.getInstance().decodeAsn1Data(
                            oTempDeleteResponse, receivedData);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1,
                            this.getClass().getName(), "handleNotification",
                            "ASN Encoding failed for ASNDeleteTemplateResponse");
                    DebugTracer.trace(e);
                }
                DebugTracer.trace("Delete Template**************");
                DebugTracer.trace(oTempDeleteResponse.toString());

                processDeleteResponse(oTempDeleteResponse);
                break;
            // template create response
            case 32290:
                oTempCreateResponse = new AsnTemplateDetailsResp();
                try
                {
                    PerfCommunicateMgmt.getInstance().decodeAsn1Data(
                            oTempCreateResponse, receivedData);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1,
                            this.getClass().getName(), "handleNotification",
                            "ASN Encoding failed for AsnTemplateDetailsResp");
                    DebugTracer.trace(e);
                }
                DebugTracer.trace("Create Template**************");
                DebugTracer.trace(oTempCreateResponse.toString());

                processCreateResponse(oTempCreateResponse);
                break;
            // template modify response
            case 32292:
                oTempModifyResponse = new AsnTemplateDetailsResp();
                try
                {
                    PerfCommunicateMgmt.getInstance().decodeAsn1Data(
                            oTempModifyResponse, receivedData);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1,
                            this.getClass().getName(), "handleNotification",
                            "ASN Encoding failed for AsnTemplateDetailsResp");
                    DebugTracer.trace(e);
                }
                DebugTracer.trace("MOdify Template**************");
                DebugTracer.trace(oTempModifyResponse.toString());

                processModifyResponse(oTempModifyResponse);
                break;
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "handleNotification", "exit handleNotification");
    }

    /**
     * Returns without notifying when the response is null, has no operation list or an empty one,
     * or carries a non-zero overall error code. Otherwise each operation whose own error code is 0
     * yields a detail holding only its template ID. For example, operations with codes 0, 7 and 0
     * give a two-item list. Observers are notified even when every operation failed and the list
     * is empty.
     */
    private void processDeleteResponse(
            ASNDeleteTemplateResponse tempDeleteResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "processDeleteResponse", "enter processDeleteResponse");
        if (null == tempDeleteResponse
                || null == tempDeleteResponse.getTemplateOperRespList() ||
                0 == tempDeleteResponse.getTemplateOperRespList().size())
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "processDeleteResponse",
                    "ASNDeleteTemplateResponse is is null or empty");
            return;
        }
        if (0 != tempDeleteResponse.getErrorResponse().getErrorCode().intValue())
        {
            DebugTracer
                    .trace(1,
                            this.getClass().getName(),
                            "processDeleteResponse",
                            "ASNDeleteTemplateResponse error code not success");
            return;
        }

        ASNDeleteTemplateOperationRespList oASNOprList = tempDeleteResponse
                .getTemplateOperRespList();
        int iNoOfOprs = oASNOprList.size();
        AsnTemplateOperResp oASNOprItem = null;

        List<CommonTemplateListDetail> idsToDel = new ArrayList<CommonTemplateListDetail>(
                iNoOfOprs);
        CommonTemplateListDetail item = null;
        for (int i = 0; i < iNoOfOprs; i++)
        {
            oASNOprItem = oASNOprList.get(i);
            if (0 == oASNOprItem
                    .getErrorResponse().getErrorCode().intValue())
            {
                item = new CommonTemplateListDetail();
                // intValue keeps only the low 32 bits of the decoded BigInteger ID.
                item.setTemplateID(oASNOprItem.getTemplateID().intValue());
                idsToDel.add(item);
            }
        }

        for (ITemplateListListner observers : listners)
        {
            observers.templateDeleteNotification(idsToDel);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "processDeleteResponse", "exit processDeleteResponse");
    }

    /**
     * Notifies observers through templateCreateNofitication. The method is public, so a decoded
     * response can also be passed in directly. Nothing is sent when the response or its detail
     * list is null or empty, or when every entry is filtered out.
     */
    public void processCreateResponse(
            AsnTemplateDetailsResp tempCreateResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "processCreateResponse", "enter processCreateResponse");
        if (null == tempCreateResponse
                || null == tempCreateResponse.getAsnTmplDetailList() ||
                0 == tempCreateResponse.getAsnTmplDetailList().size())
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "processCreateResponse",
                    "AsnTemplateDetailsResp is is null or empty");
            return;
        }

        List<CommonTemplateListDetail> itemsToUpdate = new ArrayList<CommonTemplateListDetail>();
        AsnTemplateDetailList oTempLateList = tempCreateResponse
                .getAsnTmplDetailList();
        AsnTemplateDetails oDataMtrTemplate = null;
        for (int i = 0; i < oTempLateList.size(); i++)
        {
            oDataMtrTemplate = oTempLateList.get(i);

            // Entries whose auto-task value equals 5 are skipped and never reach observers.
            BigInteger BACKUP_TEMPLATE = BigInteger.valueOf(5);
           if(BACKUP_TEMPLATE.equals(oDataMtrTemplate.getAutoTask())
                		)
           {
        	   continue;
           }
                // A new CommonTemplateController converts each entry.
                CommonTemplateListDetail templateValue = new CommonTemplateController()
            .getTemplateFromAsn(oDataMtrTemplate);
            // Duplicates are dropped using CommonTemplateListDetail.equals. If the response holds
            // A, an entry equal to A, and B, observers receive A and B in that order.
            if (!itemsToUpdate.contains(templateValue))
            {
            	itemsToUpdate.add(templateValue);
            }
        }
        
        // An empty result sends no notification, unlike the delete path, which notifies even with
        // an empty list.
        if (!itemsToUpdate.isEmpty())
        {
            for (ITemplateListListner observers : listners)
    		{
    			observers.templateCreateNofitication(itemsToUpdate);
    		}
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "processCreateResponse", "exit processCreateResponse");
    }

    /**
     * Converts modified templates with no filtering or de-duplication, so observers get one item
     * per response entry, in response order. Nothing is sent when the response or its list is null
     * or empty; past that guard the list sent is never empty.
     */
    public void processModifyResponse(
            AsnTemplateDetailsResp tempModifyResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "processModifyResponse", "enter processModifyResponse");
        if (null == tempModifyResponse
                || null == tempModifyResponse.getAsnTmplDetailList() ||
                0 == tempModifyResponse.getAsnTmplDetailList().size())
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "processModifyResponse",
                    "AsnTemplateDetailsResp is is null or empty");
            return;
        }

        AsnTemplateDetailList oTempLateList = tempModifyResponse
                .getAsnTmplDetailList();
        AsnTemplateDetails oDataMtrTemplate = null;
        int iSize = oTempLateList.size();
        List<CommonTemplateListDetail> itemsToUpdate = new ArrayList<CommonTemplateListDetail>(
                iSize);
        CommonTemplateListDetail temp = null;
        for (int i = 0; i < iSize; i++)
        {
            oDataMtrTemplate = oTempLateList.get(i);
            temp = new CommonTemplateController()
                    .getTemplateFromAsn(oDataMtrTemplate);
            itemsToUpdate.add(temp);
        }

        for (ITemplateListListner observers : listners)
		{
			observers.templateModifyNofitication(itemsToUpdate);
		}

        DebugTracer.trace(1, this.getClass().getName(),
                "processModifyResponse", "exit processModifyResponse");
    }

    /**
     * A null observer is ignored. Adding does not subscribe the receiver again: message codes are
     * registered only in the constructor and dropped in removeListner.
     */
    public void addListner(ITemplateListListner listOfTemplateModel)
    {
        if(null != listOfTemplateModel)
        {
            listners.add(listOfTemplateModel);
        }
    }

    /**
     * remove drops the first entry equal to the argument. Once the list is empty, including when
     * it was already empty and the argument is null, the receiver unsubscribes from all three
     * codes and gets no more of these responses.
     */
    public void removeListner(ITemplateListListner listOfTemplateModel)
    {
        if(null != listOfTemplateModel)
        {
            listners.remove(listOfTemplateModel);
        }

        if (listners.size() <= 0)
        {
            PerfCommunicateMgmt.getInstance().removeMessageListener(
                    32294, this);

            PerfCommunicateMgmt.getInstance().removeMessageListener(
                    32290, this);

            PerfCommunicateMgmt.getInstance().removeMessageListener(
                    32292, this);
        }
    }
}

/*
 * Decodes template create, modify and delete response packets and applies each result to the data
 * monitor template table panel given at construction. The framework calls processMessage with a
 * packet; if it carries data, handleNotification picks a decoder by the header command code and
 * passes the decoded object to the matching process method. Each process method returns early on a
 * missing or empty list or a non-zero overall error code, and otherwise changes panel rows. Create
 * and modify responses share getItemsToUpdate to turn ASN template details into
 * PerfMonitoringTemplateDetails; delete responses only need template IDs.
 */
package com.huawei.pms.monitortemplate.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.IPerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfDataMonitorTemplateTablePanel;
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

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * This class acts as the receiver for the packets that are received for the template data
 * 
 */
public class DataTemplateListener extends AbstractLiteReceiver
{
    /**
     * Shared singleton obtained at construction, used for every ASN.1 decode in
     * handleNotification.
     */
    private PerfCommunicateMgmt          m_oPerfCommMngr;
    /**
     * Target of every row change (insert, update, delete); it is only set from the constructor
     * argument.
     */
    private PerfDataMonitorTemplateTablePanel m_dataTempPanel;

    // Constructor.
    public DataTemplateListener(PerfDataMonitorTemplateTablePanel p_oPerfDataMonitorTemplateTablePanel) 
    {
        m_dataTempPanel = p_oPerfDataMonitorTemplateTablePanel;
        m_oPerfCommMngr = PerfCommunicateMgmt.getInstance();
    }
    
    
    /**
     * timeout function, Used for handling the timeout events.
     * 
     * @param arg0 The notification for the timeout to be flagged up
     * @param arg1 The event that timed out
     */
    public void timeout(int arg0, Character arg1)
    {
        //No functionality defined here
    }
    
    
    /**
     * This function processes the packets that arrive at the given registry ID
     * 
     * @param p_oPacket The packet with the data that has arrived from the gateway
     */
    protected void processMessage(MSGPacketExt p_oPacket)
    {
        DebugTracer.trace(1, this.getClass().getName(), "processMessage", "enter processMessage");
        
        // The payload is taken before any check, so a packet with a null or zero-length payload
        // reaches neither handleNotification nor any panel change.
        byte[] oReceivedData = p_oPacket.getData();
        
        if ((oReceivedData != null) && (oReceivedData.length != 0))
        {
            handleNotification(p_oPacket.mheader.cmdCode, oReceivedData);
        }
        
        // Posted once per packet, whether or not the payload was handled.
        SwingUtilities.invokeLater(new ProcessMessageRunner());
        DebugTracer.trace(1, this.getClass().getName(), "processMessage", "exit processMessage");
    }
    
    
    /**
     * This sub-class does nothing here in this instance
     * 
     */
    static class ProcessMessageRunner implements Runnable
    {
        public void run()
        {
            // Do nothing
        }
    }
    
    
    /**
     * This function handles the notifications
     * 
     * @param p_iCommandCode    command code info
     * @param p_oPacketInfo     byte array packet info
     */
    private void handleNotification(final int p_iCommandCode, final byte[] p_oPacketInfo)
    {
        DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "enter handleNotification");
        // Cases are chosen by the numeric command code in the packet header; any other code is
        // ignored and leaves the panel unchanged.
        switch (p_iCommandCode)
        {
            // template create response
            case 32290:
                AsnTemplateDetailsResp oTempCreateResponse = new AsnTemplateDetailsResp();
                try
                {
                    // If decoding throws, the exception is only logged and the response object,
                    // possibly still unfilled, is passed on anyway; the null and empty checks in
                    // the process methods decide what happens next.
                    m_oPerfCommMngr.decodeAsn1Data(oTempCreateResponse, p_oPacketInfo);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "ASN Encoding failed for AsnTemplateDetailsResp");
                    DebugTracer.trace(e);
                }
                processCreateResponse(oTempCreateResponse);
                break;
            // template modify response
            case 32292:
                AsnTemplateDetailsResp oTempModifyResponse = new AsnTemplateDetailsResp();
                try
                {
                    m_oPerfCommMngr.decodeAsn1Data(oTempModifyResponse, p_oPacketInfo);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "ASN Encoding failed for AsnTemplateDetailsResp");
                    DebugTracer.trace(e);
                }
                processModifyResponse(oTempModifyResponse);
                break;
            // template delete response
            case 32294:
                ASNDeleteTemplateResponse oTempDeleteResponse = new ASNDeleteTemplateResponse();
                try
                {
                    m_oPerfCommMngr.decodeAsn1Data(oTempDeleteResponse, p_oPacketInfo);
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "ASN Encoding failed for ASNDeleteTemplateResponse");
                    DebugTracer.trace(e);
                }
                processDeleteResponse(oTempDeleteResponse);
                break;
            default:
                break;
        }
        DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "exit handleNotification");
    }
    
    
    /**
     * The processing for the delete operation according to the response
     * 
     * @param p_oDeleteResponse The response to be acted upon
     */
    private void processDeleteResponse(ASNDeleteTemplateResponse p_oDeleteResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(), "processDeleteResponse", "enter processDeleteResponse");
        // Checks run in this order so that an empty or undecoded list ends processing before the
        // overall error code is read.
        if ((null == p_oDeleteResponse) || (null == p_oDeleteResponse.getTemplateOperRespList()) || (0 == p_oDeleteResponse.getTemplateOperRespList().size()))
        {
            DebugTracer.trace(1, this.getClass().getName(), "processDeleteResponse", "ASNDeleteTemplateResponse is is null or empty");
            return;
        }
        // A non-zero overall error code drops the whole response, even if some items inside it
        // report success.
        if (0 != p_oDeleteResponse.getErrorResponse().getErrorCode().intValue())
        {
            DebugTracer.trace(1, this.getClass().getName(), "processDeleteResponse", "ASNDeleteTemplateResponse error code not success");
            return;
        }
        ASNDeleteTemplateOperationRespList oASNOprList = p_oDeleteResponse.getTemplateOperRespList();
        int iNoOfOprs = oASNOprList.size();
        AsnTemplateOperResp oASNOprItem = null;
        // Capacity is sized for the case where every item succeeded; failed items are simply not
        // added.
        List<Integer> idsToDel = new ArrayList<Integer>(iNoOfOprs);
        for (int i = 0; i < iNoOfOprs; i++)
        {
            oASNOprItem = oASNOprList.get(i);
            // Only items whose own error code is 0 are collected. For example, three items with
            // error codes 0, 5 and 0 give the IDs of the first and third items, and only those two
            // rows are deleted.
            if (0 == oASNOprItem.getErrorResponse().getErrorCode().intValue())
            {
                idsToDel.add(Integer.valueOf(oASNOprItem.getTemplateID().intValue()));
            }
        }
        // Called even if every item failed, in which case the list passed is empty.
        m_dataTempPanel.deleteRows(idsToDel);
        DebugTracer.trace(1, this.getClass().getName(), "processDeleteResponse", "exit processDeleteResponse");
    }
    
    
    /**
     * The processing for the create operation according to the response
     * 
     * @param p_oCreateResponse The response to be acted upon
     */
    private void processCreateResponse(AsnTemplateDetailsResp p_oCreateResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(), "processCreateResponse", "enter processCreateResponse");
        // Same guard order as the delete and modify paths: missing or empty detail list first,
        // then the overall error code.
        if ((null == p_oCreateResponse) || (null == p_oCreateResponse.getAsnTmplDetailList()) || (0 == p_oCreateResponse.getAsnTmplDetailList().size()))
        {
            DebugTracer.trace(1, this.getClass().getName(), "processCreateResponse", "AsnTemplateDetailsResp is is null or empty");
                return;
        }
        // Unlike delete, there is no per-item error check here; once the overall code is 0, every
        // returned detail is inserted.
        if (0 != p_oCreateResponse.getErrorResponse().getErrorCode().intValue())
        {
            DebugTracer.trace(1, this.getClass().getName(), "processCreateResponse", "AsnTemplateDetailsResp error code not success");
            return;
        }
        AsnTemplateDetailList oASNOprList = p_oCreateResponse.getAsnTmplDetailList();
        List<PerfMonitoringTemplateDetails> itemsToUpdate = getItemsToUpdate(oASNOprList);
        // New templates are added as rows; the modify path uses the same conversion but calls
        // updateRows instead.
        m_dataTempPanel.insertRows(itemsToUpdate);
        DebugTracer.trace(1, this.getClass().getName(), "processCreateResponse", "exit processCreateResponse");
    }
    
    
    /**
     * This function converts the ASN template details in the list into template details
     * 
     * @param oASNOprList list to be converted
     * @return converted list
     */
    private List<PerfMonitoringTemplateDetails> getItemsToUpdate(AsnTemplateDetailList oASNOprList)
    {
        // The result keeps the ASN list's order and holds exactly one converted entry per ASN
        // item.
        int iNoOfOprs = oASNOprList.size();
        AsnTemplateDetails oASNOprItem = null;
        List<PerfMonitoringTemplateDetails> itemsToUpdate = new ArrayList<PerfMonitoringTemplateDetails>(iNoOfOprs);
        // Looked up once per conversion rather than once per item; the cast below relies on
        // getInstance returning the concrete PerfDataMonitorTemplateMgmtController.
        IPerfDataMonitorTemplateMgmtController m_controller = PerfDataMonitorTemplateMgmtController.getInstance();
        for (int i = 0; i < iNoOfOprs; i++)
        {
            oASNOprItem = oASNOprList.get(i);
            // getTemplateFromAsn is reached through the concrete class, which is why the interface
            // reference is cast here.
            itemsToUpdate.add(((PerfDataMonitorTemplateMgmtController) m_controller).getTemplateFromAsn(oASNOprItem));
        }
        return itemsToUpdate;
    }
    
    
    /**
     * Procedure to handle Modify Response
     * 
     * @param p_oModifyResponse The response to be dealt with
     */
    private void processModifyResponse(AsnTemplateDetailsResp p_oModifyResponse)
    {
        DebugTracer.trace(1, this.getClass().getName(), "processModifyResponse", "enter processModifyResponse");
        // An empty or undecoded detail list ends processing before the error code is read.
        if ((null == p_oModifyResponse) || (null == p_oModifyResponse.getAsnTmplDetailList()) || (0 == p_oModifyResponse.getAsnTmplDetailList().size()))
        {
            DebugTracer.trace(1, this.getClass().getName(), "processModifyResponse", "AsnTemplateDetailsResp is is null or empty");
                    return;
        }
        
        
        // A non-zero overall error code means no rows are updated at all.
        if (0 != p_oModifyResponse.getErrorResponse().getErrorCode().intValue())
        {
            DebugTracer.trace(1, this.getClass().getName(), "processModifyResponse", "AsnTemplateDetailsResp error code not success");
            return;
        }
        AsnTemplateDetailList oASNOprList = p_oModifyResponse.getAsnTmplDetailList();
        List<PerfMonitoringTemplateDetails> itemsToUpdate = getItemsToUpdate(oASNOprList);
        // Existing rows are replaced with the converted details; matching rows to templates is
        // left to the panel.
        m_dataTempPanel.updateRows(itemsToUpdate);
        DebugTracer.trace(1, this.getClass().getName(), "processModifyResponse", "exit processModifyResponse");
    }
    
}

/*
 * Sends the client's two custom-period requests to the server through PerfCommunicateMgmt. The
 * synchronous query returns the current periods. The synchronous set request routes its server
 * notifications to a CustomPeriodNotifcnRecv. Both build a message header after a server status
 * check through PerfHandShakeManager. Server failures become error dialogs, except that the query
 * rethrows one error code to its caller. A single lazily created instance holds the shared
 * communication manager.
 */
package com.huawei.pms.customperiod.controller;

import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriodList;
import com.huawei.pms.customperiod.data.PMSCustomPeriod;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsGetCustPeriodInfoResp;
import com.huawei.pmsutility.common.asngen.customperiod.AsnPMSSetPeriodReq;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;

public class CustomPeriodMgmtController
{
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static CustomPeriodMgmtController m_oCustomPeriodInstance = null;

    private PerfCommunicateMgmt m_commMgmt;

    private CustomPeriodMgmtController()
    {
        m_commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * 
     * To return the instance of the CustomPeriodMgmtController class.
     * 
     * @return m_oCustomPeriodInstance
     */

    public static CustomPeriodMgmtController getInstance()
    {
        if (null == m_oCustomPeriodInstance)
        {
            m_oCustomPeriodInstance = new CustomPeriodMgmtController();
        }

        return m_oCustomPeriodInstance;
    }

    /**
     * To get the custom periods information from server
     * @return List<PMSCustomPeriod>
     * @throws PerfException
     *             if the request times out
     */
    public List<PMSCustomPeriod> getCustomPeriodsFromServer()
            throws PerfException
    {
        DebugTracer.trace(
                1,
                this.getClass().getName(), "Get Custom Period",
                "Enter the getCustomPeriodsFromServer");

        // sendSynMsgToDm fills this response object in place, and it is converted at the end even
        // when the send failed. verifyServerStatus below sits outside the try, so a PerfException
        // from it reaches the caller with no dialog.
        AsnPmsGetCustPeriodInfoResp o_AsnPmsGetCustPeriodInfoResp =
            new AsnPmsGetCustPeriodInfoResp();

        /****************************************************************************
         * Verifying PMS server status
         **********************************************************************/
        PerfHandShakeManager.getInstance().verifyServerStatus();
        
        MSGHead l_msgHead = null;
        try
        {
            l_msgHead =
                    m_commMgmt.getMSGHead ( '\u7fef',
                            '\u0bc2',
                            (byte) 5 );

            // The query has no request body (null); the reply is decoded into
            // o_AsnPmsGetCustPeriodInfoResp.
            m_commMgmt.sendSynMsgToDm ( l_msgHead, null,
                    o_AsnPmsGetCustPeriodInfoResp );

        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            // Only error code 8 is rethrown, as a new PerfException with the same code and
            // localized message. Any other code is shown in an error dialog parented to the
            // desktop's first component, and execution falls through to the return below.
            if (8 == (e.getErrorCode()))
            {
                throw new PerfException(e.getErrorCode(), e
                        .getLocalizedMessage());
            }
            else
            {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities
                        .getWindowManager().getDesktopPane().getComponent(0),
                        e.getMessage(), e.getErrorCode());
            }
        }
        // The list handed to CustomPeriodAsnUtil is read from the response object, which stays as
        // constructed if the send did not fill it.
        return CustomPeriodAsnUtil
                .getCustomPeriods ( o_AsnPmsGetCustPeriodInfoResp
                        .getLstCustPeriod() );
    }

    /**
     * This method is used to send the Set Custom Periods message to PMS Server.<br>
     * It is a Synchronous message. This message is used to set or reset the
     * custom periods from client. It shows the error if any exception
     * occurs
     * 
     *
     * @param oCustomPeriodLst
     *            List<PMSCustomPeriod>
     * @param oRecv
     *            The listener.
     * @return true if setting the custom periods failed.
     * @throws PerfException
     *             if any error occurs
     */
    public boolean setCustomPeriods(List<PMSCustomPeriod> oCustomPeriodLst,
            CustomPeriodNotifcnRecv oRecv) throws PerfException
    {

        // Stays false unless the server answers with a nonzero error code or the exchange throws.
        boolean bErrorResult = false;

        DebugTracer.trace(1, this.getClass()
                .getName(), "Get Custom Period",
                "Enter the getCustomPeriodsFromServer");

        // An empty list sends nothing and registers no listener, so the method returns false at
        // once; a null list throws NullPointerException here.
        if (!(oCustomPeriodLst.isEmpty()))
        {
            /*******************************************************************
             * Add notification listener
             ******************************************************************/
            m_commMgmt.addMessageListener( 238, oRecv );

            // The receiver is registered for message id 238 before the request goes out, so
            // notifications sent in reply to it can reach oRecv.
            AsnSetPmsPeriodList oAsnPmsSetCustPeriodInfoReq = 
                CustomPeriodAsnUtil.fillCustomPeriods( oCustomPeriodLst );
            
            // The request carries the converted period list plus the current user's id as a
            // BigInteger.
            AsnPMSSetPeriodReq oCustomPeriodReq = new AsnPMSSetPeriodReq();
            oCustomPeriodReq.setPeriodList( oAsnPmsSetCustPeriodInfoReq );
            oCustomPeriodReq.setUserID(BigInteger.valueOf(CommonUtility.getUserId()));
            AsnErrorResponse oCustPeriodInfoResp = new AsnErrorResponse();
            // Here verifyServerStatus is inside the try, so an unreachable server shows a
            // status-bar failure and an error dialog instead of throwing to the caller.
            try
            {
                /*******************************************************************
                 * Verifying PMS server status
                 ******************************************************************/
                PerfHandShakeManager.getInstance().verifyServerStatus( );
                
                MSGHead oMsgHead = m_commMgmt.getMSGHead ( '\u00ee',
                        '\u0bc2',
                        (byte) 5 );

                /*******************************************************************
                 * Sending synchronous message to DM
                 *******************************************************************/
                m_commMgmt.sendSynMsgToDm ( oMsgHead, oCustomPeriodReq,
                        oCustPeriodInfoResp );
                
                // The status bar reports the outcome under 238 with the server's error code before
                // that code is checked.
                PerfStatusBarManager.getInstance ().setStatusBarWithOperationResult (
                        238, oCustPeriodInfoResp.getErrorCode ());
                // A nonzero code becomes an information dialog with the text from PerfErrorCodes
                // and counts as a failure; zero means success.
                if ( oCustPeriodInfoResp.getErrorCode().intValue() != 0 )
                {
                    CommonUtility.showInformationDlg (PerfErrorCodes.getErrorMsg(oCustPeriodInfoResp.getErrorCode().intValue()));
                    bErrorResult = true;
                }
            }
            catch (PerfException e)
            {
                // A send failure is shown on the status bar as -1, traced, and shown in a dialog
                // with its own message and code; it is not rethrown.
                PerfStatusBarManager.getInstance ().setStatusBarWithOperationResult (
                        238, BigInteger.valueOf(-1L));
                DebugTracer.trace ( e );
                CommonUtility.showErrorMsgDlg (FrameworkUtilities
                        .getWindowManager ().getDesktopPane ().getComponent (
                                0),e.getMessage(),e.getErrorCode());
                bErrorResult = true;
            }
        }
        return bErrorResult;
    }

}

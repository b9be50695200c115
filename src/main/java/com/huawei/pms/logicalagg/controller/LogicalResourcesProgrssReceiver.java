/*
 * Drives a progress dialog from progress notifications for an operation on logical resource
 * members, and removes members the server reports as done from an attached member panel. The
 * constructor creates the dialog. setListner and setCommandCode should be called before messages
 * arrive, because processMessage reads the panel and removeListener unregisters under the stored
 * command code. Each message is decoded into a progress notification, and then the dialog's bar or
 * close button is updated. One result row is then pushed into the dialog's table for each reported
 * resource, and a finished operation makes the receiver unregister itself.
 */
package com.huawei.pms.logicalagg.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.logicalagg.model.LogicalAggResource;
import com.huawei.pms.logicalagg.view.LogicalResourceMemberListPanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.communicate.MSGPacketExt;

import java.util.ArrayList;
import java.util.Iterator;

public class LogicalResourcesProgrssReceiver extends AbstractLiteReceiver{

    /**
     * Assigned in the constructor and never replaced, so every method uses it without a null
     * check.
     */
    private ProgressDlg progressDlg = null;
    /**
     * Stays null until setListner is called; rows are then still shown, but nothing is removed
     * from any panel.
     */
    private LogicalResourceMemberListPanel table;
    /**
     * Key under which removeListener unregisters this receiver; stays 0 if setCommandCode is never
     * called.
     */
    private int commandCode;

    /**
     * init the progress dialog
     */
    public LogicalResourcesProgrssReceiver(String title) {
        progressDlg = new ProgressDlg();
        progressDlg.initDlg( title );
    }

    /**
     * Processes the received message
     * @param a_PacketExt message extension
     */
    protected void processMessage(MSGPacketExt a_PacketExt)
    {
        AsnInstanceProgressNotification l_ProgressInfo = new AsnInstanceProgressNotification();

        boolean  bOpresult = false;
        byte[] l_ReceivedData = a_PacketExt.getData();

        // Missing or empty payloads are ignored silently, and the dialog keeps its current state.
        if(null == l_ReceivedData || 0 == l_ReceivedData.length)
        {
            return;
        }

        try
        {
            PerfCommunicateMgmt.getInstance().decodeAsn1Data(l_ProgressInfo,
                    l_ReceivedData);
        }
        catch(PerfException e)
        {
            // A payload that fails ASN.1 decoding is dropped without touching the dialog or the
            // listener registration.
            return;
        }

        //To get the progress value
        int l_ProgressVal = l_ProgressInfo.getProgress().intValue();

        //To get the operation result
        bOpresult = l_ProgressInfo.isOperResult();

        // A finished operation enables the close button and unregisters this receiver; the
        // progress bar is not updated for that message.
        if(bOpresult)
        {
            // Make the dialog close button enabled
            progressDlg.closeBtn( );
            this.removeListener();
        }

        if(!bOpresult)
        {
            progressDlg.setProgressValue( l_ProgressVal );
            // Reaching 100 only sets the completion flag passed to updateProgressTable; unlike
            // operResult, it neither enables closing nor removes the listener.
            if(100 == l_ProgressVal)
            {
                bOpresult = true;
            }
        }

        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = l_ProgressInfo.getInstanceIDresIDList();

        AsnInstanceProgressInfo l_asnMonitorConfOpResult = null;

        String strResourceName = "";
        Iterator<AsnInstanceProgressInfo> itr = oAsnInstanceProgressInfoList.iterator();
        PerfProgressTableData l_tableData = null;

        while(itr.hasNext())
        {
            l_asnMonitorConfOpResult = itr.next();

            strResourceName = PMSUtil.bytesConvertString(l_asnMonitorConfOpResult.getResourceName());

            String                  l_errorMsg    = "";

            int errorcode = ((l_asnMonitorConfOpResult.getErrorResult( ).getErrorCode( )).intValue( ));
            // Codes 0 and 956303929 both count as success. A LogicalAggResource carrying only the
            // reported monitor instance id is passed to removeMembers, and the localized Success
            // text is shown. For example, a row with code 0 and instance 42 sends a member with id
            // 42 to the panel.
            if ( 0 == errorcode || 956303929 == errorcode )
            {
                // remove the processed member from the member table
                LogicalAggResource logInstance = null;
                logInstance = new LogicalAggResource();
                logInstance.setInstanceId(l_asnMonitorConfOpResult.getMonInstId().intValue());
                ArrayList<LogicalAggResource> listOfInstance = new ArrayList<LogicalAggResource>();
                listOfInstance.add(logInstance);
                if (null != table) {
                    table.removeMembers(listOfInstance);
                }
                l_errorMsg = PerfResourceMgr.getInstance().getResString("Success");
            }
            else if (l_asnMonitorConfOpResult.getErrorResult().getErrorCode().intValue() == 956304250) {
                l_errorMsg = PerfResourceMgr.getInstance().getResString("956304250ErrgMsg");
            }
            else {
                l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_asnMonitorConfOpResult.getErrorResult().getErrorCode() );
            }
            // The same message fills both text fields of the row, and the raw code goes along with
            // it.
            l_tableData = new PerfProgressTableData(strResourceName, l_errorMsg, l_errorMsg, errorcode);

            // Each row gets the flag computed above, which is true when operResult was set or
            // progress reached 100.
            progressDlg.updateProgressTable( l_tableData, bOpresult );
        }
    }

    public void removeListener(){
        // Relies on commandCode, so setCommandCode must have been given the code this receiver was
        // registered under.
        PerfCommunicateMgmt.getInstance().removeMessageListener(commandCode, this);
    }

    /**
     * This method shows the dialog
     */
    public void showDialog()
    {
        progressDlg.setVisible(true);
    }

    /**
     * This method disposes the dialog
     */
    public void dispose()
    {
        progressDlg.dispose();
    }

    /**
     * Attaches the panel that successful members are removed from; passing null turns removal off.
     */
    public void setListner(LogicalResourceMemberListPanel memberListPanel){
        table=memberListPanel;
    }

    public void setCommandCode(int commandCode) {
        this.commandCode = commandCode;
    }
}

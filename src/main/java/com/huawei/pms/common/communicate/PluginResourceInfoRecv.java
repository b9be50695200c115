package com.huawei.pms.common.communicate;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnGetTDTResInfoResponse;
import com.huawei.pmsutility.common.util.PluginException;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Receiver for the resource information responses sent by the backend
 * module.
 */
public class PluginResourceInfoRecv extends AbstractLiteReceiver
{

    /**
     * Instance for the class that handles communication to iview.
     */
    private final PluginCommunicateMgmt oCommMgmt = PluginCommunicateMgmt
            .getInstance();

    /**
     * Listener informed that a response for resource fetching has come.
     */
    private PluginResInfoListener oResInfoListener;

    /**
     * This is to check whether the response recieved is final notification or
     * not.
     */
    private boolean isFinalNotificationRecieved = false;

    /**
     * Resources received asynchronously.
     */
    private ArrayList<StResource> oAysncResList = new ArrayList<StResource>(1);

    /**
     * if communication status is partial success
     */
    private boolean bIsPartialSuccess = false;

    /**
     * Flag to indicate that whether the synchronous response is sent to
     * sender/client
     */
    private volatile boolean bIsSyncResponseProcessed = false;

    /**
     * @return the isFinalNotificationRecieved.
     */
    public boolean isFinalNotificationRecieved()
    {
        return isFinalNotificationRecieved;
    }

    /**
     * @param bValue
     *            the isFinalNotificationRecieved to set.
     */
    public void setFinalNotification(boolean bValue)
    {
        this.isFinalNotificationRecieved = bValue;
    }

    /**
     * @return the oAysncResList
     */
    public ArrayList<StResource> getAysncResList()
    {
        // This returns the live list, not a copy; removeListener clears this same list.
        return oAysncResList;
    }

    /**
     * Processes the message recieved for fetching resource
     */
    protected void processMessage(MSGPacketExt oPacketExt)
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "processMessage", "enter processMessage");

        // A message that arrives while no listener is set is dropped, not queued.
        if (null == oResInfoListener)
        {
            DebugTracer.trace(2, this.getClass().getName(),
                    "processMessage", "We got one "
                            + MSGPacketExt.class.getName()
                            + " but the listener is not available"
                            + ", what we can do is just ignore it");
            return;
        }

        AsnGetTDTResInfoResponse oAsnResourceInfoResp = null;

        try
        {
            byte[] oReceivedData = oPacketExt.getData();
            // A null or empty payload is skipped silently, and the listener is not called.
            if (null != oReceivedData && 0 != oReceivedData.length)
            {
                oAsnResourceInfoResp = new AsnGetTDTResInfoResponse();
                // The message is decoded first. The receiving thread then polls every 100 ms until
                // setIsSyncResponseProcessed(true), so the listener never gets an asynchronous
                // response before the synchronous one has been handled. There is no time limit, so
                // that flag must be set for any message to be delivered.
                oCommMgmt.decodeAsn1Data(oAsnResourceInfoResp, oReceivedData);

                // wait until the synchronous response has been processed
                while (!bIsSyncResponseProcessed)
                {
                    try
                    {
                        TimeUnit.MILLISECONDS.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        // An interruption is traced, the interrupt status is kept and the message is dropped.
                        Thread.currentThread().interrupt();
                        DebugTracer
                                .trace(
                                        3,
                                        this.getClass().getName(),
                                        "processMessage",
                                        "Waiting interrupted");
                        return;
                    }
                }
                // send the response to the listener
                PluginResInfoListener oListener = oResInfoListener;
                if (null == oListener)
                {
                    return;
                }
                oListener.onReceiveResourceInfoResp(oAsnResourceInfoResp);

                // The flag is set after the listener has run, and it stays true until
                // setFinalNotification(false).
                if (oAsnResourceInfoResp.isFinalNotification())
                {
                    isFinalNotificationRecieved = true;
                }
                
            }

        }
        catch (PluginException e)
        {
            // If decoding fails, the message is dropped and the listener is not called.
            DebugTracer.trace(3, this.getClass().getName(),
                    "processMessage",
                    "decode failed in message from server in processMessage");
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "processMessage", "exit processMessage");
    }

    /**
     * Set flag to indicate that whether the synchronous response is sent to
     * sender/client
     * 
     * @param bIsSyncResponseProcessed
     *            , true, if synchronous response is sent to client
     */
    public void setIsSyncResponseProcessed(boolean bIsSyncResponseProcessed)
    {
        this.bIsSyncResponseProcessed = bIsSyncResponseProcessed;
    }

    /**
     * Timeouts are ignored.
     */
    @Override
    public void timeout(int lTimeoutMode, Character cResType)
    {
    }

    /**
     * Method to add listener.
     * 
     * @param progressUpdateListener
     */
    public void addListener(PluginResInfoListener progressUpdateListener)
    {
        // Only one listener is held; a new one replaces the previous one.
        this.oResInfoListener = progressUpdateListener;
    }

    /**
     * Clears the received resources and removes the listener.
     */
    public void removeListener()
    {
        // Holders of getAysncResList see this clear too.
        oAysncResList.clear();
        this.oResInfoListener = null;
    }

    /**
     * @return bIsPartialSuccess(boolean value)
     */
    public boolean isPartialSuccess()
    {
        return bIsPartialSuccess;
    }

    /**
     * @param bIsPartialSuccess
     *            (boolean value)
     */
    public void setPartialSuccess(boolean bIsPartialSuccess)
    {
        this.bIsPartialSuccess = bIsPartialSuccess;
    }
}

/*
 * Checks whether the performance server answers by sending a handshake request through the
 * PerfCommunicateMgmt singleton and treating any PerfException as the server being down. A single
 * instance is created under the class lock. destroy cancels the ping timer if one was set and
 * clears the instance, so the next getInstance builds a fresh manager with an empty listener list.
 */
package com.huawei.pmsutility.common.communicate;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * <Interface class for component interaction>
 * Checks the server status by sending handshake messages.
 * 
 * 
 */
public class PerfHandShakeManager
{
    /**
     * constructor.
     */
    private PerfHandShakeManager()
    {
        DebugTracer.trace(1, "PerfHandShakeManager", "PerfHandShakeManager",
                          "Entering PerfHandShakeManager");
        this.handShakeListeners = new LinkedList<>();
    }

    /**Singleton instance.
     */
    private static PerfHandShakeManager instance;

    
    /**
     * Created in the constructor, so it is not null for a built instance; this class only ever
     * removes entries.
     */
    private List<PerfHandShakeListener> handShakeListeners;

    
    private Timer pingTimer;

    /**
     * 
     * @return PerfHandShakeManager
     * Gets the singular instance of handshake manager.
     */
    public static PerfHandShakeManager getInstance()
    {
        synchronized (PerfHandShakeManager.class)
        {
            if (instance == null)
            {
                instance = new PerfHandShakeManager();
            }
        }
        return instance;
    }

    private static void setNull()
    {
        instance = null;
    }

    /**
     * Remove Handshake Listener.
     * @param listener as PerfHandShakeListener
     */
    public void removeHandShakeListener(PerfHandShakeListener listener)
    {
        if ((null != listener) && (null != this.handShakeListeners))
        {
            this.handShakeListeners.remove(listener);
        }
    }    

    /**
     * Is server up.
     * @return true = up otherwise false
     */
    public boolean isServerUp()
    {        
        // Sends a fresh handshake on each call; no status is cached between calls.
        return isPMServerRunning();
    }

    /**
     * 
     * @throws PerfException .
     */
    public void verifyServerStatus() throws PerfException
    {
        if (!isServerUp())
        {
            throw new PerfException(
                    PerfResourceMgr.getInstance().getResString("ServerDown"));
        }
    }

    /**
     * Destroy connection.
     */
    public void destroy()
    {
        if (null != pingTimer)
        {
            pingTimer.cancel();
        }

        // After this, the current object is still usable by holders of it, but getInstance returns
        // a new manager.
        setNull();
    }

    /**
     * 
     * @return boolean boolean
     */
    public boolean isPMServerRunning()
    {
        DebugTracer.trace("checkServerStatus :");
        boolean isServerRunning = true;
        try
        {
            // Any PerfException counts as the server being down, including a timeout and a
            // communication service that initializeComm never set up (code 1).
            checkServerStatus();
        }
        catch (PerfException exp)
        {
            isServerRunning = false;
        }
        DebugTracer.trace("checkServerStatus : isServerRunning:"
                + isServerRunning);
        return isServerRunning;
    }

    /**
     * @throws PerfException PerfException
     */
    public void checkServerStatus() throws PerfException
    {
        PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
        // Fixed command code and process id with module 4. The send and reply structs are null, so
        // only the proxy's return code decides the result.
        MSGHead header = commMgmt.getMSGHead('\u7f26',
                '\u0bc2', (byte) 4);
        commMgmt.sendHandShakeMsgToDm(header,null,null);
    }
 
}

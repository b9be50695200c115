/*
 * Provides a lazily created singleton that sends a monitor-instance test request to the server
 * synchronously and returns the filled progress acknowledgment. viewCurrentData checks server
 * status, rejects a null request, registers the caller's notification receiver, sends the request,
 * then turns a nonzero response error code into a PerfException. Each created instance registers
 * itself with PMSObjectDestructor; setToNULL releases the communication reference and the static
 * instance, so the next getInstance builds and registers a fresh one.
 */
package com.huawei.pms.viewcurrentdata.controller;

import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCreateMonitorInstanceReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

/**
 * Provide methods used to 
 * 1.get the current data of the monitor test result
 */
public final class ViewCurrentDataController implements IPMSObjectDeallocator
{

	/**
	 * Taken from the communication singleton when the instance is built; setToNULL clears it, so
	 * viewCurrentData must not be called on this object afterwards.
	 */
	private PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();

    private static ViewCurrentDataController m_oInstance;
    
    /**
     * Synchronized so that concurrent first calls create and register exactly one instance.
     */
    public static synchronized ViewCurrentDataController getInstance()
    {
    	if( null == m_oInstance )
        {
    		m_oInstance = new ViewCurrentDataController();
    		PMSObjectDestructor.getInstance().addObjectToDestructor( m_oInstance );
        }
        return m_oInstance;
    }
    
    private static synchronized void setNull() 
    {
        m_oInstance = null;
    }
    
    
    /**  
     * Private Constructor  
     */  
    private ViewCurrentDataController()
    {
    
    }
	
    /**
     * 1.Controller for current data is used to get the test progress result 
     * 2.Registers the listener for test progress notifications
     */
    public AsnProgressAcknowledgment viewCurrentData( TestProgressUpdationNtfnRecv aNotifRec, 
    		                                   AsnCreateMonitorInstanceReq asnCreateMonitorInstReq)throws PerfException 
    {
    	   	
        DebugTracer.trace(1, getClass().getName(), "MonitorConfigurationController ",
                "Entering testMonitorConfigInstaces");
        // Runs before the null check, so the server status is verified even for a request that is
        // then rejected.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        
        if( null == asnCreateMonitorInstReq )
        {
        	DebugTracer.trace(1, getClass().getName(), "MonitorConfigurationController ",
        	                "Invalid Input -Null Monitor Config Instaces");
        	throw new PerfException("Invalid Input -Null Monitor Config Instaces");
        }
        // The receiver is registered before the send and is not removed here, even when the send
        // or the response fails.
        m_commMgmt.addMessageListener( 33208, aNotifRec);
        AsnProgressAcknowledgment l_asnTestProgressResult = new AsnProgressAcknowledgment();
        
        try
		{
            MSGHead l_msgHead = m_commMgmt.getMSGHead( '\u81b8', '\u0bc2', (byte) 5); 
			// The send fills l_asnTestProgressResult in place; on failure the error code is kept
			// but the message is replaced by a localized resource string.
			m_commMgmt.sendSynMsgToDm( l_msgHead, asnCreateMonitorInstReq, l_asnTestProgressResult );                
		}
        catch( PerfException e )
        {  
        	throw new PerfException(e.getErrorCode(), PerfResourceMgr.getInstance().getResString("ErrorInTestMonitor"));
        }
        
        int errorValue = l_asnTestProgressResult.getResponse().getErrorCode().intValue();
        // Zero means success; any other code is mapped to a description, which is then itself used
        // as a resource key for the message.
        if( 0 != errorValue )
        {
        	String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc( l_asnTestProgressResult.getResponse().getErrorCode( ) );
        	throw new PerfException( PerfResourceMgr.getInstance().getResString( l_errorMsg ));
        }
        DebugTracer.trace(1, getClass().getName(), "testMonitorConfigInstaces",
                "Exiting testMonitorConfigInstaces");
        
        return l_asnTestProgressResult;
    }
    
    /**
	 * Sets to null of all member variables.
	 */
	public void setToNULL() 
	{
		m_commMgmt = null;
		// Clearing the static reference makes the next getInstance create a new instance.
		setNull();
	}
    
}

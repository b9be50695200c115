package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.statusbarmanagement.StatusBarManager;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;

/**
 * This class has been added to show the operation name and the operation 
 * result in the status bar.
 */
 
public class PerfStatusBarManager implements IPMSObjectDeallocator {
	
	/**
	 * Item id that every message in this class is sent to through refreshItem.
	 */
	private static final String NOTIFICATION_MESSAGE_STATUS_BAR_ITEM = "NotificationMessageItem";
	/**
	 * instance variable 
	 */
	private static PerfStatusBarManager oInstance;
	
	/**
	 * To get the instance of the StatusBarManager
	 */
	private StatusBarManager oStatusBarManager;
	
	/**
	 * private default constructor
	 */
	private PerfStatusBarManager() {
		try {
			// If lookup throws ModuleManagementException, oStatusBarManager stays null and
			// getInstance does not cache this instance, so the next call looks it up again.
			oStatusBarManager = (StatusBarManager)Main.instance ().getModuleManager ().getLocalReference("mainstatusbarmanager");

		}catch(ModuleManagementException ex) {
			DebugTracer.trace (1, "ErrorCodeReader", "getLocalModule()",
							   "module does not exist, moduleName=" + "com.swimap.adapter.message.sm");
			DebugTracer.trace (ex);
		}
	}
	
	/**
	 * Gets the instance of this class
	 * @return PerfStatusBarManager object
	 */
	public static PerfStatusBarManager getInstance() {
		// Not synchronized, unlike the resource managers, so first use should come from a single
		// thread.
		if(null == oInstance) {
			PerfStatusBarManager oNew = new PerfStatusBarManager();
			if(null == oNew.oStatusBarManager) {
				return oNew;
			}
			oInstance = oNew;
			
			//register to PMS object destructor for de-allocating this object
			PMSObjectDestructor.getInstance().addObjectToDestructor(oInstance);				
		}			
		
		return oInstance;		
	}
	
	/**
	 * This method will reset the instance of the object to null.
	 **/
	private static void setNull(){
		oInstance = null;
	}
	
	/**
	 * Sets the message which needs to be displayed in the status bar
	 * @param strOperationName - The name of the operation
	 * @param strMessage - the message which needs to be displayed
	 */
	public void setStatusBarMessage(String strOperationName, String strMessage) {
	
		// The text has the form "operation : message", e.g. "Delete : Done".
		oStatusBarManager.refreshItem(NOTIFICATION_MESSAGE_STATUS_BAR_ITEM,strOperationName+" : "+strMessage);
		
	}
	
	/**
	 * Sets the message according to the operation result specified
	 * @param strOperationName - name of the operation
	 * @param oOperationResult - the operation result
	 */
	public void setStatusBarWithOperationResult(String strOperationName,BigInteger oOperationResult){
		// intValue keeps only the low 32 bits, so a result of 2^32 compares as 0 and shows
		// success. A null result throws NullPointerException.
		if( 0 == oOperationResult.intValue())	
		{
			oStatusBarManager.refreshItem(NOTIFICATION_MESSAGE_STATUS_BAR_ITEM,strOperationName+" : "+PerfConstants.SUCCESS_MESSAGE);
		}
		else if(0x39000A39 == oOperationResult.intValue())
		{
			// Only 0x39000A39 maps to partial success; every other nonzero value shows failure.
			oStatusBarManager.refreshItem(NOTIFICATION_MESSAGE_STATUS_BAR_ITEM,strOperationName+" : "+PerfConstants.PARTIAL_SUCCESS_MESSAGE);
		}
		else
		{
			oStatusBarManager.refreshItem(NOTIFICATION_MESSAGE_STATUS_BAR_ITEM,strOperationName+" : "+PerfConstants.FAILURE_MESSAGE);
		}	
	}
	
	/**
	 * Sets the message according to the command Code and the message specified
	 * @param iCommandCode - command code for the operation
	 * @param strMessage - the message which needs to be displayed
	 */
	public void setStatusBarWithOperationResult(int iCommandCode,String strMessage){
		// The operation name is looked up under "<code>_OPERATION_NAME", e.g. 12 gives
		// "12_OPERATION_NAME". If the key is unresolved, the key itself is shown.
		setStatusBarMessage(PerfResourceMgr.getInstance().getResString(iCommandCode+"_OPERATION_NAME"),strMessage);
	}
	
	/**
	 * Sets the message according to the command Code and the Operation result specified
	 * @param iCommandCode - command code for the operation
	 * @param oOperationResult
	 */
	public void setStatusBarWithOperationResult(int iCommandCode,BigInteger oOperationResult){
		setStatusBarWithOperationResult(PerfResourceMgr.getInstance().getResString(iCommandCode+"_OPERATION_NAME"),oOperationResult);
	}
	
	/**
	 * Interface implemented by this class
	 */
	public void setToNULL() {
		// After this, calls made through a reference still held to this instance throw
		// NullPointerException, because oStatusBarManager is null.
		setNull();
		
		oStatusBarManager = null;
	}
}

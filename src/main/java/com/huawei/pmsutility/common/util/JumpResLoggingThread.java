package com.huawei.pmsutility.common.util;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.util.DebugTracer;

import java.util.List;
import java.util.Locale;

/**
 * Class JumpResLoggingThread
 *
 * Thread to log the resource details 
 * 
 * 
 */
class JumpResLoggingThread implements Runnable 
{
    /**
     * The list is kept by reference, so changes the caller makes before run() executes show up in
     * the log.
     */
    private List<StResource> oStResourceList     = null;
    private String strJumpType = "";

	/**
	 * @Description
	 * <br>run() is an overrided method of Runnable Interface
	 * 
	 * <br>Validate the resource details and print in log
	 */
	@Override
	public void run()
	{
		
		StResource oRes = null;
		// A null or empty list writes a single trace and nothing else.
		if (null==oStResourceList || oStResourceList.isEmpty())
		{
			DebugTracer.trace(1, this.getClass().getName(), strJumpType, "Empty resource details receive or null"); 
			return;
		}
	
		int iSize = oStResourceList.size();
		StringBuilder resourceLog = null;
		
		for (int i = 0; i < iSize; i++) 
		{
            oRes = oStResourceList.get(i);
            
            // Each resource gets its own trace entry, holding the resource and then each member,
            // numbered from 0.
            resourceLog = new StringBuilder();

            resourceLog.append(getStResourceLog(oRes));
            
            List<StResource> resMemberList = oRes.getResMember();
            if (resMemberList != null && !resMemberList.isEmpty()) {
                StResource resMember = null;
                for (int j = 0; j < resMemberList.size(); j++) {
                    resMember = resMemberList.get(j);
                    resourceLog.append("resMember" + j + ": ").append(getStResourceLog(resMember));
                }
            } else {
                // An empty member list is reported the same way as a null one.
                resourceLog.append("  resMemberList is null");
            }

            DebugTracer.trace(1, this.getClass().getName(), strJumpType,
                    String.format(Locale.ROOT, "Resource Details = %s", resourceLog.toString()));
        }
    }

	/**
	 * <br>Getting the details of the resource for logging
	 * @param	res = StResource object
	 * @return  the resource details as a string
	 */
	 private String getStResourceLog(StResource res)
	 {
		 // Output starts with a space and separates fields with ", ". res must not be null.
		 StringBuilder resourceLog = new StringBuilder();
         resourceLog.append(" ResourceID = ").append(res.getResID()).append(", ResourceName = ")
                 .append(res.getResName()).append(", MainType = ").append(res.getMainType())
                 .append(", SubType = ").append(res.getSubType()).append(", TDTName = ").append(res.getTDTName())
                 .append(", NEId = ").append(res.getNeID());
         return resourceLog.toString();
	 }

	/**
	 * <br>Constructor to assign the resource details and Jump operation type
	 * @param List<StResource> oStResourceList
	 * @param String strJumpType
	 */
	 public JumpResLoggingThread(List<StResource> oStResourceList, 
			 					 String strJumpType)
	 {
		 this.oStResourceList = oStResourceList;     
		 this.strJumpType = strJumpType;		 
	 }
}

package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.commstyle.commini.AreaDescContainer;
import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.commstyle.commini.DescContainer;

import java.io.File;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
*
* This is a singleton class which is used to obtain the resource strings from the resource bundles.
*
*/

public final class PerfResourceMgr implements IPMSObjectDeallocator
{
	// Config file path defines
	public static final String  XML_FILE_PATH = "conf/pms/";
	
	//IPMS DEBUG relative
	public static final String  RUN_INFO		= "RUN_INFO";
	/**
	 * RUN_INFO, EXCEPTION_INFO and COMM_INFO are both the container names looked up in the
	 * IPMS_DEBUG area and the keys written into the map by readConfigFile.
	 */
	public static final String  EXCEPTION_INFO	= "EXCEPTION_INFO";
	//COMM_INFO relative
	private static final String  COMM_INFO			= "COMM_INFO";
	
	// The next and previous image name
	public static final String NEXT_IMAGE = "pms/ic_next.gif";
	public static final String PREV_IMAGE =	"pms/ic_prev.gif";
	public static final String TEMPLATE_ICON ="pms/uparrow.gif";
	public static final String TEMPLATE_ICON_DOWN ="pms/downarrow.gif";
	public static final String NOT_STARTED = "pms/notstart.gif";
	public static final String LISTED_NE = ""; 
	public static final String PARTIAL_LISTED_NE = ""; 
	public static final String RUNNING = "pms/running.gif";
	public static final String PARTIALLY = "pms/partially.gif";
	public static final String SUSPEND = "pms/suspend.gif";
	public static final String  TERMINATE = "pms/terminate.gif";
	public static final String UNKNOWN = "pms/unknown.gif";
	public static final String ABNORMAL = "pms/abnormal.gif";

	public static final String ASC_ORDER = "pms/ascend.gif";
	public static final String DESC_ORDER = "pms/descend.gif";
	public static final String  IS_SELECT = "pms/isselect-small.gif";
	public static final String NO_SELECT = "pms/blank.gif";
	
	public static final String PROGRESS_BAR = "pms/commonProgress.gif";
    
    public static final String EXPORT = "pms/export.gif";

	public static final String EXCEPTION = "pms/exception.gif";  
	public static final String PENDING_DELETION = "pms/pendingdeletion.gif";
	/**
	 * Passed to CommStyleManager without an extension.
	 */
	private static final String IPMS_CONFIG_FILE = "conf/umsperf/IpmsConfig";
	
	// The static member variables
	private static volatile PerfResourceMgr   singleInstance;
	
	/**
	 * Text strings come from res and image names from imageRes. Both are null after setToNULL, and
	 * lookups then return the key itself.
	 */
	private ResourceBundle  res;
	private ResourceBundle  imageRes;
	
	// This is a private constructor.
	private PerfResourceMgr()
	{
		// Using the ConfigurationInfo class to read the corresponding resource bundles	
	
		String fileName = "pms"+File.separatorChar+"pmsres.properties";
		// The path is built with the platform separator, e.g. pms\pmsres.properties on Windows.
		res =  ConfigurationInfo.getInstance().getResBundleFromJar(
	 		fileName											 
		);
		
		String imageFileName = "pms"+File.separatorChar+"neImage.properties";
		imageRes =  ConfigurationInfo.getInstance().getResBundleFromJar(
			imageFileName											 
		);
	}

	/**
	* This is a method to obtain a single instance of the class.
	*@return		PerfResourceMgr		single instance of the class.
	*/
	public static synchronized PerfResourceMgr getInstance()
	{
		// The method is synchronized and the field is volatile, so creation and registration with
		// PMSObjectDestructor happen once per instance.
		if( singleInstance == null )
		{
    		singleInstance = new PerfResourceMgr();   
    		// Register to PMSObjectDestructor for de-allocating the memory
    		// for this object
    		PMSObjectDestructor.getInstance().addObjectToDestructor(singleInstance);
		}
  		return singleInstance;
	}
	private static synchronized void setNull()
	{

		singleInstance = null;
	}

	/**
	*@param strKey   String has the key
	* @return String rep. resource image name corresponding to the key strKey
	*/
	public String getImageName(String strKey)
	{
   		// A key missing from the image bundle is returned as the image name itself.
   		return getResString(strKey, imageRes);
	}

	/**
	* This is a method to return the string corresponding to the key strKey. The key
	* values <B>MUST</B> be recognized by the resource class.
	*@param strKey String has the key value for which the corresponding string is obtained.
	* @return String rep. resource string corresponding to the key strKey.
	*/
	public String getResString(String strKey)
	{
		return getResString(strKey, res);
	}
	
	/**
	*  This method returns the string corresponding to the key strKey for the resource bundle
	*  specified by resinfo.
	*@param strKey   String has the key value .
	*@param resinfo   ResourceBundle  The resinfo has the instance of the resource bundle.
	*@return String  rep. resource string corresponding to the key strKey for the resource bundle specified by resinfo
	*/
	private String getResString(String strKey, ResourceBundle resinfo) {

		// if the bundle is null, return the string which is passed.
		if (resinfo == null || strKey == null)
		{
			// A null key is returned as null here instead of reaching getString, which would throw
			// NullPointerException.
			return strKey;
		}

		String ret;

		// fall back to the key itself when it is missing from the bundle
		try
		{
			// Only MissingResourceException falls back to the key. A ClassCastException for a
			// non-string value propagates to the caller.
			ret = resinfo.getString(strKey);
		}
		catch (MissingResourceException ex)
		{
			ret = strKey;
		}

		return ret;
	}
	/**
	 * Returns false, leaving the map unchanged, when the config file or the IPMS_DEBUG area is
	 * absent. Otherwise returns true and writes only the keys whose containers exist; entries
	 * already in the map for absent keys stay as they were.
	 */
	public boolean readConfigFile(Map<String, String> hsConfigInfo)
	{
		//read debug settings from the IPMS config file.
		String strFileName = IPMS_CONFIG_FILE;
		
		CommStyleInfo commStyleInfo = CommStyleManager.getInstance().getCommonStyleFile(strFileName);
		if(commStyleInfo == null)
		{
			return false;
		}

		AreaDescContainer areadesccontainer = commStyleInfo.getAreaDescContainer("IPMS_DEBUG");
		if (areadesccontainer == null)
			return false;
			
		DescContainer desccontainer_debuglevel = areadesccontainer.getDescContainer(RUN_INFO);
		if (desccontainer_debuglevel != null )
		{
			hsConfigInfo.put(RUN_INFO,
							desccontainer_debuglevel.getParasItemValue(RUN_INFO));
		}
		desccontainer_debuglevel = areadesccontainer.getDescContainer(EXCEPTION_INFO);
		if (desccontainer_debuglevel != null )
		{
			hsConfigInfo.put(EXCEPTION_INFO,
							desccontainer_debuglevel.getParasItemValue(EXCEPTION_INFO));         
		}
		
		desccontainer_debuglevel = areadesccontainer.getDescContainer(COMM_INFO);
		if (desccontainer_debuglevel != null )
		{
			hsConfigInfo.put(COMM_INFO,
							desccontainer_debuglevel.getParasItemValue(COMM_INFO));
		}
		return true;	
	}
	/**
	 * This is an interface method to do uninitialization housekeeping 
	 */
	public void setToNULL()
	{
		if(null != res)
		{
			// Each clearCache call empties the JDK bundle cache for the caller's class loader.
			// When both bundles are set, the call is repeated below.
			ResourceBundle.clearCache();
			res = null;
		}
		
		if(null != imageRes)
		{
			ResourceBundle.clearCache();
			imageRes = null;
		}
		// Cleared last, so a later getInstance reloads both bundles into a new instance.
		setNull();
	}
}

package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;

import java.io.File;
import java.util.ResourceBundle;

/**
*
* This is a singleton class which is used to obtain the resource strings from the resource bundles.
*
*/
public class PerfResourceConfMgr implements IPMSObjectDeallocator
{
	// The static member variables
	static volatile PerfResourceConfMgr   singleInstance = null;     
	
	/**
	 * Null after setToNULL; lookups then return the key unchanged.
	 */
	private ResourceBundle  res; 
	
	// This is a private constructor.
	private PerfResourceConfMgr()
	{
 	// 	Using the ConfigurationInfo class to read the corresponding resource bundles	
		String l_fileName_Config = File.separatorChar + "Config.xml";
	 	res =  ConfigurationInfo.getInstance().getResBundleFromPm(
	 		l_fileName_Config
		);      
	}

	/**
	* This is a method to obtain a single instance of the class.
	*@return PerfResourceConfMgr is a single instance of the class.
	*/
	public static synchronized PerfResourceConfMgr getInstance()
	{
		// The method is synchronized and the field is volatile, so only one instance is built.
		// After setToNULL, the next call builds a new instance and registers it again.
		if( singleInstance == null )
		{
    		singleInstance = new PerfResourceConfMgr();   
    		PMSObjectDestructor.getInstance().addObjectToDestructor(singleInstance);
		}
  		return singleInstance;
	}
	
	/**
	 * This method resets the static variable singleInstance to null. This is called
	 * as part of dereference process.
	 *
	 */
	 private static synchronized void setNull()
	 {
	 	singleInstance = null;
	 }
	 
	/**
	* This is a method to return the string corresponding to the key strKey. The key
	* values <B>MUST</B> be recognized by the resource class.
	*@param strKey String has the key value for which the corresponding string is obtained.
	* @return String rep. resource string corresponding to the key strKey.
	*/
	public String getResString(String strKey)
	{
		// An unresolved key comes back as the key itself.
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
		if (resinfo == null)
		{
			return strKey;
		}

		String ret;

		// fall back to the key itself when it cannot be resolved
		try
		{
			// Catching Exception also covers a null key (NullPointerException) and a non-string
			// value (ClassCastException); in every case the key is returned, so null in gives null
			// out.
			ret = resinfo.getString(strKey);
		}
		catch (Exception ex)
		{
			ret = strKey;
		}

		return ret;
	}
	
	/**
	 * This is an interface method to do uninitialization housekeeping 
	 *
	 */
	 public void setToNULL()
	 {
		if(null != res)
		{
			// Empties the JDK bundle cache for the caller's class loader, which affects every
			// bundle loaded through it, not only res.
			ResourceBundle.clearCache();
			res = null;
		}		
		// The singleton reference is cleared after the bundle, so the next getInstance builds a
		// fresh instance.
		setNull();
		
	 }
}

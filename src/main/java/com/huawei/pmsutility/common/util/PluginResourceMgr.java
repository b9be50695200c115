package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * This is a singleton class which is used to obtain the resource strings from the resource bundles.
 *
 */

public class PluginResourceMgr {
	public static final String ADDONE = "pms/ic_select.gif";
	public static final String ADDALL = "pms/ic_select_all.gif";
	public static final String DELONE = "pms/ic_deselect.gif";
	public static final String DELALL = "pms/ic_deselect_all.gif";

	/**
	 * With matches(), the whole key must fit the pattern: "12_ifName" gives "ifName", "1_2_x"
	 * gives "2_x", and "abc3_x" does not match.
	 */
	private static final String ATTR_KEY_GROUP_REGEX = "(\\d+)_(.+)";
	private static final Pattern ATTR_KEY_PATTERN = Pattern.compile(ATTR_KEY_GROUP_REGEX);
	private static volatile PluginResourceMgr   singleInstance = null; 
	private List<ResourceBundle> m_resBundleList = null;
	
	private PluginResourceMgr() 
	{
		// List of property file, which will be in the classpath while running
		m_resBundleList = new ArrayList<ResourceBundle>();
		// A failure is only logged; an empty list then makes every lookup return the key.
		try{
			initResBundleList();
		}catch(PluginException e)
		{
			DebugTracer.trace("Failed to read property files, the reason is " + e.getMessage());
		}	
	}

	/**
	 * Not synchronized, so concurrent first calls can each build an instance and read all bundles.
	 */
	public static PluginResourceMgr getInstance()
	{
		if( singleInstance == null )
		{
			singleInstance = new PluginResourceMgr();  
		}
		return singleInstance;
	}

	private void initResBundleList() throws PluginException
	{
		// Order matters: the first bundle holding a value for a key wins.
		String fileList [] = {
							"comres.properties",
              				"dmsres.properties",
							"VPN_Resource.properties",
							"IPCommon_Resource.properties",
							"linkres.properties",
							"VSM_Resource.properties",
							"testres.properties"
							};
		ResourceBundle l_resBundle = null;
		for(String element : fileList)
		{
			DebugTracer.trace(1,this.getClass().getName(),"initResBundleList","checking " +  element);
			// Every listed name ends with "properties" and none contains "_src.properties", so all
			// seven pass this check.
			if(element.endsWith("properties") && element.indexOf("_src.properties") == -1)
			{		
				DebugTracer.trace(1,this.getClass().getName(),"initResBundleList","reading " +  element);
				l_resBundle= ConfigurationInfo.getInstance().getResBundleFromJar("pmsresattr" + File.separatorChar + element);
				if(null != l_resBundle)
				{
					m_resBundleList.add(l_resBundle);
				}
				else
				{
					DebugTracer.trace(1,this.getClass().getName(),"initResBundleList","fail on read " +  element);
				}

			}
		}
	}

	/**
	 * Method getResString.
	 * @param String strKey
	 * @return String
	 */
	public String getResString(String strKey)
	{
		// The fallback runs when the lookup returns null, empty or the key itself. NFKC turns
		// full-width digits such as "１２_x" into "12_x" before matching.
		String result = getResString(strKey, m_resBundleList);
		if(null == result || result.isEmpty() || result.equals(strKey)){
			// enable key pattern like: 1_xxx, looking up the part after the first '_'
			Matcher matcher = ATTR_KEY_PATTERN.matcher(
					Normalizer.normalize(strKey, Normalizer.Form.NFKC));
			if (matcher.matches()) {
				String attrNameKey = matcher.group(2);
				result = getResString(attrNameKey, m_resBundleList);
			}
		}
		return result;
	}


	/**
	 * Method getResString.This method returns the string corresponding to the key strKey
	 * @param String strKey
	 * @param List<ResourceBundle> - the resource bundles
	 * @return String The string corresponding to the key strKey
	 */
	private String getResString(String strKey, List<ResourceBundle> resinfo) {
		if (resinfo == null) {
			return strKey;
		}

		String strValue = strKey;
		// Stops at the first bundle whose value differs from the key; a value equal to its own key
		// counts as not found.
		for (int i = 0; i < m_resBundleList.size(); i++) {
			strValue = getResString(strKey, m_resBundleList.get(i));
			if (!strValue.equals(strKey)) {
				break;
			}
		}
		return strValue;
	}


	/**
	 * Method getResString.This method returns the string corresponding to the key strKey
	 * @param String strKey
	 * @param ResourceBundle - the resource bundle
	 * @return String The string corresponding to the key strKey
	 */
	private String getResString(String strKey, ResourceBundle resinfo) {
		if (resinfo == null) {
			return strKey;
		}
		String ret;
		try {
			// Catching Exception covers a missing key, a null key and a non-string value; each
			// returns the key.
			ret = resinfo.getString(strKey);
		} catch (Exception ex) {
			ret = strKey;
		}
		return ret;
	}

}

package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReqLst;

import java.text.Collator;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * This Calss has some the Method Related to the MonitorConfiguration Related Utility methods
 * 1.getSubResourceList()-->To get the sub Resource List
 * 2.getSubKeyList()--> Getting the sub key List
 * 3.removeReadableCharacters()--->To Remove the Redable char of the fields
 * </p>
 *
 */
public class ConfigurationMgmtControllerUtil {
	/**
	 * 
	 * Method which has to extract each resource in the slaMibParaList and 
	 * convert into a AsnGetDefaultSLAMibParaReqLst in the form of 
	 * AsnGetDefaultSLAMibParaReqLst.
	 * 
	 * @param slaMibParaList a AsnGetDefaultSLAMibParaReqLst object which holds the MibPara requests
	 * @param startIndex the start index
	 * @param endIndex the end index
	 * @return A Prepared AsnGetDefaultSLAMibParaReqLst object for each 
	 * extracted resource range from the passed AsnGetDefaultSLAMibParaReqLst object parameter.
	 */
	public static AsnGetDefaultSLAMibParaReqLst getSubResourceList(AsnGetDefaultSLAMibParaReqLst slaMibParaList, int startIndex,
			int endIndex) {
		// Copies the elements at indices startIndex up to endIndex - 1, stopping early at the end
		// of the source list; for example, size 5, start 3 and end 10 give elements 3 and 4.
		int listSize = slaMibParaList.size();
		AsnGetDefaultSLAMibParaReqLst currList = new AsnGetDefaultSLAMibParaReqLst();
		// A startIndex at or beyond endIndex or listSize yields an empty list, not an error.
		for (int k = startIndex; k < endIndex && k < listSize; k++) {
			currList.add(slaMibParaList.get(k));
		}
		return currList;
	}

	/**
	 * This Method Used to Get the Set of Sub Keys from the given key list
	 * 
	 * @param keyList a AbstractList object which holds the string key list
	 * @param startIndex the start index
	 * @param endIndex the end index
	 * @return A Prepared  AbstractList object for each 
	 * extracted keys range from the passed AbstractList object parameter.
	 */
	public static AbstractList<String> getSubKeyList(AbstractList<String> keyList, int startIndex, int endIndex) {
		// Same bounds rule as getSubResourceList; the result is a new ArrayList and the source
		// list is left unchanged.
		int listSize = keyList.size();
		AbstractList<String> curKeyList = new ArrayList<String>();
		for (int k = startIndex; k < endIndex && k < listSize; k++) {
			curKeyList.add(keyList.get(k));
		}
		return curKeyList;
	}

	/**
	 * This method will remove commas (,) from the interface speed ext param value
	 * of each resource.
	 * @param aMonitorInstances a CreateMonitorInstReqInfo object which holds the 
	 * ResourceList ,monitorName and MonitorDesc 
	 */
	public static void removeReadableCharacters(CreateMonitorInstReqInfo aMonitorInstances) {
		// A null request is ignored, leaving nothing to clean.
		if (aMonitorInstances != null) {
			List<StResource> alResources = aMonitorInstances.getResourceList();
			// Entries that are not StResource are skipped without error.
			for (Object object : alResources) {
				if (object instanceof StResource) {
					StResource stRes = (StResource) object;
					List<StExtAttrParam> alExtParams = stRes.getExtAttrParamList();
					if (null != alExtParams) {
						for (StExtAttrParam stExtAttrParam : alExtParams) {
							// Either key spelling marks the speed parameter; Collator uses the
							// default locale for the comparison.
							if ((0 == Collator.getInstance().compare(stExtAttrParam.getAttrKey(),
									"IF_SPEED"))
									|| (0 == Collator.getInstance().compare(stExtAttrParam.getAttrKey(),
											"IfSpeed"))) {
								 // A null speed value is passed over, and the search goes on to
								 // the next parameter of the same resource.
								 if(stExtAttrParam.getAttrValue()==null){
									    continue;
								    }
								// "1,000,000" becomes "1000000".
								stExtAttrParam.setAttrValue(stExtAttrParam.getAttrValue().replaceAll(",", ""));
								// Only the first matching non-null parameter of each resource is
								// rewritten; later matches keep their commas.
								break;
							}
						}
					}
				} 
			}
		}
	}

}

package com.huawei.pms.common.util;

import com.huawei.pms.indiselection.model.IndicatorUserConfigAttrRule;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeRule;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnUserConfigAttributeRuleLst;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a utility class which has methods for corresponding IPFPM utility.
 */
public class IPFPMUtil
{
	/**
	 * This method used to get UserConfigAttrRule list.
	 * 
	 * @param oAsnUserConfigAttributeRuleLst AsnUserConfigAttributeRuleLst
	 * @return List<IndicatorUserConfigAttrRule> list
	 */
	public static List<IndicatorUserConfigAttrRule> getUserConfigAttrRuleList(
			AsnUserConfigAttributeRuleLst oAsnUserConfigAttributeRuleLst)
	{
		// The capacity of 4 is only a starting size. An empty source list yields an empty result,
		// and a null list throws NullPointerException.
		List<IndicatorUserConfigAttrRule> oUserConfigAttrRuleList = new ArrayList<IndicatorUserConfigAttrRule>(4);
		AsnUserConfigAttributeRule oAsnUserCfgAttrOfY1731 = null;
		IndicatorUserConfigAttrRule oUserConfigAttrRule = null;
		int asnConfigAttrRuleLstSize = oAsnUserConfigAttributeRuleLst.size();
		for (int i = 0; i < asnConfigAttrRuleLstSize; i++)
		{
			// Every element must be an AsnUserConfigAttributeRule, or this cast throws
			// ClassCastException.
			oAsnUserCfgAttrOfY1731 = oAsnUserConfigAttributeRuleLst.get(i);
			oUserConfigAttrRule = new IndicatorUserConfigAttrRule();
			// Only the attribute rule is copied, converted from bytes to a String.
			oUserConfigAttrRule.setAttributeRule(PMSUtil.bytesConvertString(oAsnUserCfgAttrOfY1731.getAttributeRule()));
			oUserConfigAttrRuleList.add(oUserConfigAttrRule);
		}
		return oUserConfigAttrRuleList;

	}

	/**
	 * method used to check numericSupportedKey.
	 * 
	 * @param typedKey char
	 * @return boolean
	 */
	public static boolean isIPFPMNumericSupportedKey(char typedKey)
	{
		boolean isNumericSupportedKey = false;
		// Accepts digits, backspace (8), delete (127) and '.'. Any other key is rejected,
		// including '-'. The && binds tighter than ||, so the digit range stays grouped.
		if (typedKey >= '0' && typedKey <= '9' || typedKey == 8 || typedKey == 127 || typedKey == '.')
			isNumericSupportedKey = true;
		return isNumericSupportedKey;
	}
}

/*
 * Static checks on user-entered names, filters and query conditions, plus two string helpers. Each
 * validator trims its input, applies its own mix of null, emptiness and length rules, and returns
 * true when all pass. On the first failed rule it throws PerfException with a message looked up
 * through PerfResourceMgr. One helper tests for digit-and-dot strings, and the other rewrites each
 * character listed in INVALIDCHARFORFILENAME to '_'. The only shared state is that read-only
 * character table.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.PerfException;
import com.swimap.iview.util.DebugTracer;

/**
	* <p>
	* This class contains methods to validate user input such as names and query conditions.
	* </p>
	*/
public class PerfDataValidator {
	/**
	 * Read only by removeInvalidCharFromFileName, where each listed character becomes '_', so
	 * "a/b:c" turns into "a_b_c".
	 */
	private static final char[] INVALIDCHARFORFILENAME = {'/', '\\','*',':','|','<','>','?','"'};
	public static boolean validateName(String aTemplateName) throws PerfException {
		DebugTracer.trace(1,"PerfDataValidator","validateTemplateName","Entry-validateTemplateName()");
		// Null is checked before trim() so that it raises the resource message rather than a
		// NullPointerException.
		if(null == aTemplateName) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_is_null"));
		}
		String l_sTemplateName = aTemplateName.trim();

		// Leading and trailing whitespace is ignored, so "   " trims to length 0 and is rejected
		// here.
		if(0 == l_sTemplateName.trim().length()) {
		throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_is_Empty"));
		}
		DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateTemplateName()");
		return true;
	}
	
	/**
	 * Same checks as validateInstanceFilter.
	 */
	public static boolean validateName(String aName, int maxLength) throws PerfException {
		// Through validateInstanceFilter, this rejects null, empty or whitespace-only names, and
		// names longer than maxLength after trimming.
		return validateInstanceFilter(aName, maxLength);
	}
	
	public static boolean validateQueryCondition(String aTemplateName) throws PerfException {
		DebugTracer.trace(1,"PerfDataValidator","validateTemplateName","Entry-validateTemplateName()");
		String l_sTemplateName = aTemplateName.trim();

		// The length is measured after trimming, so 200 characters pass, 201 fail, and an empty
		// string passes.
		if(200 < l_sTemplateName.length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("querycondition_should_not_exceed_200_characters"));
		}
		DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateTemplateName()");
		return true;
	}
	
	/**
	 * Resource query condition validator
	 */
	public static boolean validateResourceQueryCondition(final String strQueryCondition, final int searchMode, final boolean isCheckKeyValue, final boolean isAdvancedSettingsSelected) throws PerfException 
	{
		DebugTracer.trace(1,"PerfDataValidator","validateTemplateName","Entry-validateTemplateName()");
		String l_sTemplateName = strQueryCondition.trim();

		// an empty condition is rejected only when key values are checked and advanced settings are not selected
		if (isCheckKeyValue && ("".equals(l_sTemplateName)) && !isAdvancedSettingsSelected)
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString("KEY_VALUE_CHECK"));
		}

		// The 200-character limit applies after trimming and is checked only after the emptiness
		// rule above.
		if(200 < l_sTemplateName.length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("querycondition_should_not_exceed_200_characters"));
		}
		DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateTemplateName()");
		return true;
	}
	
	/**
	 * Resource query condition validator
	 */
	public static boolean validateResourceQueryCondition(final String aTemplateName, final int searchMode, final boolean isCheckKeyValue) throws PerfException 
	{
		DebugTracer.trace(1,"PerfDataValidator","validateTemplateName","Entry-validateTemplateName()");
		String l_sTemplateName = aTemplateName.trim();

		// an empty condition is rejected only when key values are checked
		if (isCheckKeyValue && ("".equals(l_sTemplateName)))
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString("KEY_VALUE_CHECK"));
		}

		// As in the four-argument overload, the emptiness rule runs before the 200-character
		// limit, and both use the trimmed text.
		if(200 < l_sTemplateName.length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("querycondition_should_not_exceed_200_characters"));
		}
		DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateTemplateName()");
		return true;
	}
	
	public static boolean validateNamewithBlank(String aTemplateName) throws PerfException {
		DebugTracer.trace(1,"PerfDataValidator","validateTemplateName","Entry-validateTemplateName()");
		if(null == aTemplateName) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_is_null"));
		}
		String l_sTemplateName = aTemplateName.trim();

		// The limit is 256 characters after trimming, and an empty or blank name is accepted.
		if(256 < l_sTemplateName.length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_should_not_exceed_60_characters"));
		}
		DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateTemplateName()");
		return true;
	}
	
	public static boolean validateInstanceFilter(String aName, int maxLength) throws PerfException
	{
		DebugTracer.trace(1,"PerfDataValidator","validateName","Entry-validateName()");
		if(null == aName) {
		throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_is_null"));
		}
		String l_sTemplateName = aName.trim();
		// A whitespace-only name trims to length 0 and is rejected.
		if(0 == l_sTemplateName.trim().length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_Cant_Empty"));
		}
		if(maxLength < l_sTemplateName.length()) {
			// The message is built as the two resource strings around maxLength, so maxLength 32
			// yields "<Name_should_not_exceed> 32 <characters>".
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_should_not_exceed")+" "+maxLength+" "+PerfResourceMgr.getInstance().getResString("characters"));
		}
			DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateName");
		return true;
	}
	public static boolean validateMultiFilterField(String aName, int maxLength) throws PerfException
	{
		DebugTracer.trace(1,"PerfDataValidator","validateName","Entry-validateName()");
		if(null == aName) {
		throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_is_null"));
		}
		String l_sTemplateName = aName.trim();	
		// Unlike validateInstanceFilter, empty or whitespace-only input is accepted; only null and
		// trimmed length are checked.
		if(maxLength < l_sTemplateName.length()) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("Name_should_not_exceed")+" "+maxLength+" "+PerfResourceMgr.getInstance().getResString("characters"));
		}
			DebugTracer.trace(1,"PerfDataValidator","validateName","Exit-validateName");
		return true;
	}
	/**
	 * Checks whether the name consists only of digits and '.' characters.
	 * @param templateName
	 * @return false if the templateName contains any character other than a digit or '.'
	 */
public static boolean  containsOnlyNumbers( String templateName){
	
	     // Every character must be a digit or '.', so "1.2.3" and "..." give true, "12a" gives
	     // false, and an empty string gives true because the loop never runs. Character.isDigit
	     // also accepts non-ASCII Unicode digits.
	     char[] l_Name = templateName.toCharArray();
	     for ( char c : l_Name )
	         if ( !Character.isDigit( c)){
	 			if(c != '.'){
	         	return false;
	         }
	         }

	     return true;
	                                 
	}
public static String removeInvalidCharFromFileName(String fileName){
	
    // Each pass replaces every occurrence of one listed character. String.replace returns a new
    // string, so the caller's argument is left unchanged.
    for(int i=0; i<INVALIDCHARFORFILENAME.length; i++)
        fileName = fileName.replace(INVALIDCHARFORFILENAME[i], '_');

    return fileName;
   }
}

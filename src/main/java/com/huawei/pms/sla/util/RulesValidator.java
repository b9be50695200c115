/*
 * Checks each verification rule of a MIB parameter model by substituting current attribute values
 * for @ID tokens and evaluating the resulting comparison with MathExpressionParserUtil. Alongside,
 * a readable copy of the rule has the IDs swapped for attribute names and operators swapped for
 * localized phrases, and that copy becomes the error message. The first rule that fails to parse
 * or evaluates false stops the loop and sets error code 1; rules whose attributes are missing or
 * empty are skipped.
 */
package com.huawei.pms.sla.util;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.model.IMibAttrVerifyRule;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.DebugTracer;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RulesValidator {
		    public static ErrorResponseStructure doValidate(ISLAMIBParaDataModel oISLAMIBParaDataModel)	
		{
			ErrorResponseStructure oErrorResponseStructure = new ErrorResponseStructure();
			oErrorResponseStructure.setErrorCode(0);
			
			List<IMibAttrVerifyRule> rulesLst = oISLAMIBParaDataModel.getMibAttrVerifyRuleMgr().getRules();
			
			int size = rulesLst.size();
			
			if(0 == size)
			{
				return oErrorResponseStructure;
			}
			
			String validateRule = null;
			String ruleText = null;
			List<String> validParaList =null;
			boolean result=false;
			for(int index=0;index<size;index++)
			{
				IMibAttrVerifyRule oMibAttrVerifyRule = rulesLst.get(index);
				validateRule = oMibAttrVerifyRule.getRule();
				// NFKC folds compatibility forms such as full-width digits to ASCII, so the IDs
				// matched and the text they are replaced in are the same.
				if(null != validateRule)
				{
					validateRule = Normalizer.normalize(validateRule, Normalizer.Form.NFKC);
				}
				ruleText = validateRule;
				validParaList = getValidPara(validateRule);
				
				if(null == validParaList || validParaList.isEmpty())
				{
					oErrorResponseStructure.setErrorCode(1);
					oErrorResponseStructure.setErrorMsg(PerfResourceMgr.getInstance().getResString("dialog.error.mibpara.parseerror"));
					break;
				}
				
				String attrID = null;
				String attrIDnext=null;
				SLAMibParamAttr oSLAMibParamAttr = null;
				// Declared per rule so a skip decision for one rule does not carry into the next.
				boolean isFound = false;
				for(int i=0,length=validParaList.size();i<length;i++)
				{
					attrID = validParaList.get(i);
					oSLAMibParamAttr = oISLAMIBParaDataModel.getSLAParaAttribute(toInt(attrID));
					// A missing attribute or empty value means the rule cannot be checked, so it
					// is skipped rather than reported.
					if(null == oSLAMibParamAttr || null == ruleText || oSLAMibParamAttr.getValue().length()==0)
					{
						isFound = true;
						break;
					}
					
					validateRule = validateRule.replaceFirst('@'+attrID, oSLAMibParamAttr.getValue());
					
					// For a modulo rule such as @4%8=0, the text between % and = is the divisor,
					// and the message replaces the whole @4%8 with the attribute name and =0 with
					// a divisibility phrase.
					if(ruleText.contains("%") && ruleText.contains("="))
					{
						int index_percentage =ruleText.indexOf("%");
						int index_equal =ruleText.indexOf("=");
						attrIDnext=ruleText.substring(index_percentage+1, index_equal);
						ruleText = ruleText.replaceFirst('@'+attrID+'%'+attrIDnext, oSLAMibParamAttr.getName());
						ruleText = ruleText.replaceFirst("=0", (PerfResourceMgr.getInstance().getResString("SHOULD_BE_DIVISIBLE")+attrIDnext+PerfResourceMgr.getInstance().getResString("MULTIPLE")));
					}
					else
					{
						ruleText = ruleText.replaceFirst('@'+attrID, oSLAMibParamAttr.getName());
						ruleText = ruleText.replaceFirst(">=", PerfResourceMgr.getInstance().getResString("SHOULD_BE")+">");
					}
				}
				if(!isFound)
				{
					// Strips the marker so the expression parser sees only numbers and operators.
					if(-1 != validateRule.indexOf("<CAN_NULL>"))
					{
						validateRule = validateRule.replaceAll("<CAN_NULL>", "");
					}
					
					try {
						result = MathExpressionParserUtil.evaluate(validateRule);
					} catch (ParserException e) {
						oErrorResponseStructure.setErrorCode(1);
						oErrorResponseStructure.setErrorMsg(ruleText);
						return oErrorResponseStructure;
					}
					if(!result)
					{
						oErrorResponseStructure.setErrorMsg(ruleText);
						oErrorResponseStructure.setErrorCode(1);
						return oErrorResponseStructure;
					}
				}
			}
			
			return oErrorResponseStructure;
		}

		/**
		 * Yields -1 when the digits do not fit in an int; IDs reaching here come from digit-only
		 * regex matches.
		 */
		private static int toInt(String strValue) {
			int parseInt = -1;
			try {
				parseInt = Integer.parseInt(strValue);
            } catch (NumberFormatException e) {
            	DebugTracer.trace(e);
            }
			return parseInt;
		}

		/**
		 * Returns null for a null or empty rule, otherwise the digit strings after each @ in order
		 * of appearance, keeping duplicates.
		 */
		private static List<String> getValidPara(String validateRule) {
			if(null == validateRule || validateRule.length()==0)
			{
				return null;
			}
			else
			{
				List<String> paraList = new ArrayList<String>(1);
				Pattern pattern = Pattern.compile("@\\d+");
				Matcher matcher = pattern.matcher(validateRule);
				while(matcher.find())
				{
					paraList.add(matcher.group().substring(1));
				}
				return paraList;
			}
		}

		
}

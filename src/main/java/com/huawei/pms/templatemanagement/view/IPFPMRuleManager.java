package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.indiselection.model.IndicatorRoleUserConfigAttr;
import com.huawei.pms.indiselection.model.IndicatorUserConfigAttrRule;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Parses textual attribute rules into per-attribute maps and checks the UI field values against
 * them. cleanUpCache must run before constructAtrributeRules, because it is the only place
 * oCompleteAttributeRulesMap is created.
 */
public class IPFPMRuleManager {
	private Map<String, Map<String, String>> oCompleteAttributeRulesMap;
	private Map<Integer, JComponent> oAttributeTextFieldMap;
	private Map<String, String> oAttributeNameMap;
	private List<IndicatorRoleAttribute> oIndicatorRoleAttributeList;

	/**
	 * This method is used for getting the attribute value.
	 * 
	 * @param component
	 *            JComponent parameter.
	 * @return the value of attribute field
	 */
	static String getComponentValue(JComponent component) {
		// A null component yields "", so callers treat a missing field as unfilled and skip
		// comparisons against it.
		String strValue = "";
		if (null == component) {
			return strValue;
		}
		if (component instanceof PerfNumberTextField) {
			PerfNumberTextField numTextFiled = (PerfNumberTextField) component;
			strValue = numTextFiled.getText();
		}
		if (component instanceof JComboBox) {
			JComboBox<?> numComboBox = (JComboBox<?>) component;
			// Combo box items must be IndicatorRoleUserConfigAttr; the stored attribute value, not
			// the display text, is what gets compared.
			IndicatorRoleUserConfigAttr selectedVal = (IndicatorRoleUserConfigAttr) numComboBox.getSelectedItem();
			strValue = selectedVal.getAttributeValue();
		}
		return strValue;
	}

	/**
	 * This method is used for construct the attribute on indicator role Attribute
	 * user configuration.
	 * 
	 * @param oIndicatorRoleAttribList
	 *            the attribute list for the selected indicator.
	 * @param oAttributeNameMap
	 *            the attribute names with their id's as key.
	 * @param oAttributeTextFieldMap
	 *            the attribute UI fields with their id's as key.
	 */
	protected void constructAtrributeRules(List<IndicatorRoleAttribute> oIndicatorRoleAttribList,
			Map<String, String> oAttributeNameMap, Map<Integer, JComponent> oAttributeTextFieldMap) {
		// These are the caller's own collections, not copies, so validation reads the fields'
		// current contents and cleanUpCache clears the caller's maps and list.
		this.oIndicatorRoleAttributeList = oIndicatorRoleAttribList;
		this.oAttributeNameMap = oAttributeNameMap;
		this.oAttributeTextFieldMap = oAttributeTextFieldMap;
		List<IndicatorUserConfigAttrRule> oIndicatorUserConfigAttrRuleList = null;
		for (final IndicatorRoleAttribute indicatorRoleAttribute : oIndicatorRoleAttributeList) {
			oIndicatorUserConfigAttrRuleList = indicatorRoleAttribute.getUserConfigAttrRuleList();

			for (final IndicatorUserConfigAttrRule indicatorUserConfigAttrRule : oIndicatorUserConfigAttrRuleList) {
				constructAttributeRuleMap(indicatorUserConfigAttrRule);
			}
		}
	}

	/**
	 * This method is used for construct the map based on attribute rules.
	 * 
	 * @param indicatorUserConfigAttrRule
	 *            contains the attribute rule.
	 */
	private void constructAttributeRuleMap(IndicatorUserConfigAttrRule indicatorUserConfigAttrRule) {

		String strAttributeRule = indicatorUserConfigAttrRule.getAttributeRule();
		if (null == strAttributeRule) {
			return;
		}
		DebugTracer.trace(1, "IPFPM Rule Creation", "Attribute Rule", strAttributeRule);

		// Order matters: "<=" contains "<" and ">=" contains ">", so the two-character symbols
		// must be tested first. A rule holding both a comparison symbol and "A" is parsed as a
		// comparison.
		if (strAttributeRule.contains("<=")) { // Upper Bound
			constructUpperBoundRuleMap(strAttributeRule);
		} else if (strAttributeRule.contains("<")) { // Upper Bound Exclude bound
			constructUpperBoundExBoundRuleMap(strAttributeRule);
		} else if (strAttributeRule.contains(">=")) {// Lower Bound
			constructLowerBoundRuleMap(strAttributeRule);
		} else if (strAttributeRule.contains(">")) {// Lower Bound Exclude bound
			constructLowerBoundExBoundRuleMap(strAttributeRule);
		} else if (strAttributeRule.contains("A")) {// In Pairs
			constructInPairRuleMap(strAttributeRule);
		} else {
			DebugTracer.trace(1, "IPFPM Rule Creation", "Invalid Attribute Rule", strAttributeRule);
		}

	}

	/**
	 * This method is used to create the map which contains the all attributes and
	 * their upper bound attribute value.
	 * 
	 * @param strAttributeRule
	 *            the rule for attribute.
	 */
	private void constructUpperBoundRuleMap(String strAttributeRule) {
		constructComparisonRuleMap(strAttributeRule, "<=", "UPPER_BOUND_ID",
				"UPPER_BOUND_VALUE");
	}

	/**
	 * This method is used to create the map which contains the all attributes and
	 * their upper bound exclude bound attribute value.
	 * 
	 * @param strAttributeRule
	 *            the rule for attribute.
	 */
	private void constructUpperBoundExBoundRuleMap(String strAttributeRule) {
		constructComparisonRuleMap(strAttributeRule, "<", "UPPER_BOUND_EXCLUDE_BOUND_ID",
				"UPPER_BOUND_EXCLUDE_BOUND_VALUE");
	}

	/**
	 * This method is used to create the map which contains the all attributes and
	 * their lower bound exclude bound attribute value.
	 * 
	 * @param strAttributeRule
	 *            the rule for attribute.
	 */
	private void constructLowerBoundExBoundRuleMap(String strAttributeRule) {
		constructComparisonRuleMap(strAttributeRule, ">", "LOWER_BOUND_EXCLUDE_BOUND_ID",
				"LOWER_BOUND_EXCLUDE_BOUND_VALUE");
	}

	/**
	 * This method is used to create the map which contains the all attributes and
	 * their lower bound attribute value.
	 * 
	 * @param strAttributeRule
	 *            the rule for attribute.
	 */
	private void constructLowerBoundRuleMap(String strAttributeRule) {
		constructComparisonRuleMap(strAttributeRule, ">=", "LOWER_BOUND_ID",
				"LOWER_BOUND_VALUE");
	}

	/**
	 * This method is used for construct the comparison rule map.
	 * 
	 * @param strAttributeRule
	 *            contains the attribute rule.
	 * @param symbol
	 *            contains comparison symbol(<,<=,>,>=).
	 * @param idRuleKey
	 *            contains based on symbol like upper bound exclude bound/ upper
	 *            bound .
	 * @param valueRuleKey
	 *            contains based on symbol like upper bound exclude bound/ upper
	 *            bound .
	 */
	private void constructComparisonRuleMap(String strAttributeRule, String symbol, String idRuleKey,
			String valueRuleKey) {
		// The rule has the form left, symbol, right. For example "@12<=@15" gives ["@12", "@15"],
		// and "@12<=100" gives ["@12", "100"]. The symbols contain no regex metacharacters, so
		// split matches them literally.
		String[] oRuleArray = strAttributeRule.split(symbol);
		Map<String, String> oAttributeRuleMap = getAttributRuleMap(oRuleArray);

		// A right side with "@" is another attribute's ID and is compared against that field's
		// value at validation time. Otherwise it is a fixed number. Both kinds can coexist for one
		// attribute, but a second rule of the same kind overwrites the first.
		if (isAttributeID(oRuleArray[1])) {
			oAttributeRuleMap.put(idRuleKey, getAttributeID(oRuleArray[1]));
		} else {
			oAttributeRuleMap.put(valueRuleKey, oRuleArray[1]);
		}
	}

	/**
	 * This method is used to create the map which contains the all pair attributes.
	 * 
	 * @param strAttributeRule
	 *            the rule for attribute.
	 */
	private void constructInPairRuleMap(String strAttributeRule) {
		// For example "@3A@4" stores IN_PAIRS = "4" in attribute 3's map. Only attribute 3 carries
		// the rule.
		String[] oRuleArray = strAttributeRule.split("A");
		Map<String, String> oAttributeRuleMap = getAttributRuleMap(oRuleArray);
		oAttributeRuleMap.put("IN_PAIRS", getAttributeID(oRuleArray[1]));
	}

	/**
	 * This method is used to return the attribute Rule map.
	 * 
	 * @param oRuleArray
	 *            the array which contains split attributes.
	 * @return the attribute rule map.
	 */
	private Map<String, String> getAttributRuleMap(String[] oRuleArray) {
		// All rules for one attribute accumulate in a single map keyed by the attribute ID without
		// "@".
		String attributeID = getAttributeID(oRuleArray[0]);
		Map<String, String> oAttributeRuleMap = oCompleteAttributeRulesMap.get(attributeID);
		if (null == oAttributeRuleMap) {
			oAttributeRuleMap = new HashMap<>();
			oCompleteAttributeRulesMap.put(attributeID, oAttributeRuleMap);
		}
		return oAttributeRuleMap;
	}

	/**
	 * This method is used to check, whether or not the given attribute is id.
	 * 
	 * @param value
	 *            attribute name or id
	 * @return whether an attribute is ID
	 */
	private boolean isAttributeID(String value) {
		return value.contains("@");
	}

	/**
	 * This method is used to return the attribute id.
	 * 
	 * @param value
	 *            the attribute id along with @ symbol.
	 * @return attribute id.
	 */
	private String getAttributeID(String value) {
		// Every "@" is removed, not only a leading one.
		return value.replaceAll("@", "");
	}

	/**
	 * This method is used for validating attribute UI fields against the attributes
	 * rules.
	 * 
	 * @return whether or not attribute rules passed validation.
	 */
	protected boolean validateAttributeRules() {
		// Validation stops at the first failing rule, so at most one error dialog is shown per
		// call.
		boolean isValidRules = true;
		String strCurrentAttributeID = null;
		String strCurrentAttributeValue = null;
		Map<String, String> oAttributeIDvsRuleMap = null;

		Set<Map.Entry<Integer, JComponent>> oAttributeTextFieldSet = oAttributeTextFieldMap.entrySet();

		for (final Map.Entry<Integer, JComponent> oEntry : oAttributeTextFieldSet) {
			// Rule keys come from rule text while field keys are Integers. They only match when
			// the rule ID has the canonical Integer form, so "07" never matches field 7.
			strCurrentAttributeID = oEntry.getKey().toString();
			strCurrentAttributeValue = getComponentValue(oEntry.getValue());
			oAttributeIDvsRuleMap = oCompleteAttributeRulesMap.get(strCurrentAttributeID);

			// Fields with no rules are always accepted.
			if (oAttributeIDvsRuleMap == null) {
				continue;
			}
			// Bound checks run only for a filled field. Values that reach them must parse as
			// doubles, or parseDouble throws NumberFormatException. The in-pairs check below still
			// runs on empty values, since emptiness is what it tests.
			if (!strCurrentAttributeValue.isEmpty()) {

				isValidRules = validateUpperBoundValues(strCurrentAttributeID, strCurrentAttributeValue,
						oAttributeIDvsRuleMap);
				if (!isValidRules) {
					return isValidRules;
				}
				isValidRules = validateLowerBoundValues(strCurrentAttributeID, strCurrentAttributeValue,
						oAttributeIDvsRuleMap);
				if (!isValidRules) {
					return isValidRules;
				}
				isValidRules = validateUpperBoundExcludBoundValues(strCurrentAttributeID, strCurrentAttributeValue,
						oAttributeIDvsRuleMap);
				if (!isValidRules) {
					return isValidRules;
				}
				isValidRules = validateLowerBoundExcludBoundValues(strCurrentAttributeID, strCurrentAttributeValue,
						oAttributeIDvsRuleMap);
				if (!isValidRules) {
					return isValidRules;
				}
			}
			isValidRules = validateInPairsValues(strCurrentAttributeID, strCurrentAttributeValue,
					oAttributeIDvsRuleMap);
			if (!isValidRules) {
				return isValidRules;
			}

		}
		return isValidRules;
	}

	/**
	 * This method is used to Validate the Upper Bound Values.
	 * 
	 * @param strCurrentAttributeID
	 *            attribute id.
	 * @param strCurrentAttributeValue
	 *            attribute value.
	 * @param oAttributeIDvsRuleMap
	 *            attribute id vs rule map
	 * @return whether the attribute rule is validated or not.
	 */
	private boolean validateUpperBoundValues(String strCurrentAttributeID, String strCurrentAttributeValue,
			Map<String, String> oAttributeIDvsRuleMap) {
		// Inclusive bound: with a bound of 10, the value 10 passes and 10.5 fails.
		String strUpperBoundValue = oAttributeIDvsRuleMap.get("UPPER_BOUND_VALUE");
		if (null != strUpperBoundValue && !strUpperBoundValue.isEmpty()
				&& Double.parseDouble(strCurrentAttributeValue) > Double.parseDouble(strUpperBoundValue)) {
			showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID), strUpperBoundValue,
					PerfResourceMgr.getInstance().getResString("LESS_THAN_OR_EQUAL_TO"));
			return false;
		}else{
			// The referenced-field check runs only when the fixed bound passed. The referenced ID
			// must be numeric for Integer.valueOf.
			final String strUpperAttributeID = oAttributeIDvsRuleMap.get("UPPER_BOUND_ID");

			if (null != strUpperAttributeID) {
				// An ID absent from the field map gives a null component and so "", which skips
				// the comparison.
				final String strUpperAttributeValue = getComponentValue(oAttributeTextFieldMap.get(Integer.valueOf(strUpperAttributeID)));
				// Comparison happens only when both fields are filled; an empty partner never
				// blocks.
				if (!strUpperAttributeValue.isEmpty() && Double.parseDouble(strCurrentAttributeValue) > Double
				.parseDouble(strUpperAttributeValue)) {
					showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID),
							oAttributeNameMap.get(strUpperAttributeID),
							PerfResourceMgr.getInstance().getResString("LESS_THAN_OR_EQUAL_TO"));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * This method is used to Validate the Lower Bound Values.
	 * 
	 * @param strCurrentAttributeID
	 *            attribute id.
	 * @param strCurrentAttributeValue
	 *            attribute value.
	 * @param oAttributeIDvsRuleMap
	 *            attribute id vs rule map
	 * @return whether the attribute rule is validated or not.
	 */
	private boolean validateLowerBoundValues(String strCurrentAttributeID, String strCurrentAttributeValue,
			Map<String, String> oAttributeIDvsRuleMap) {
		// Inclusive lower bound: with a bound of 10, the value 10 passes and 9.5 fails.
		String strLowerBoundValue = oAttributeIDvsRuleMap.get("LOWER_BOUND_VALUE");

		if (null != strLowerBoundValue && !strLowerBoundValue.isEmpty()
				&& Double.parseDouble(strCurrentAttributeValue) < Double.parseDouble(strLowerBoundValue)) {
			showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID), strLowerBoundValue,
					PerfResourceMgr.getInstance().getResString("GREATER_THAN_OR_EQUAL_TO"));
			return false;
		}else{
			String strLowerAttributeValue = null;
		final String strLowerAttributeID = oAttributeIDvsRuleMap.get("LOWER_BOUND_ID");
		if (null != strLowerAttributeID) {
			strLowerAttributeValue = getComponentValue(oAttributeTextFieldMap.get(Integer.valueOf(strLowerAttributeID)));
			// Comparison happens only when both fields are filled.
			if (!strLowerAttributeValue.isEmpty() && Double.parseDouble(strCurrentAttributeValue) < Double
					.parseDouble(strLowerAttributeValue)) {
				showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID),
						oAttributeNameMap.get(strLowerAttributeID),
						PerfResourceMgr.getInstance().getResString("GREATER_THAN_OR_EQUAL_TO"));
				return false;
			}
		}
		}
		
		return true;
	}

	/**
	 * This method is used to Validate the Upper Bound Exclude Bound Values.
	 * 
	 * @param strCurrentAttributeID
	 *            attribute id.
	 * @param strCurrentAttributeValue
	 *            attribute value.
	 * @param oAttributeIDvsRuleMap
	 *            attribute id vs rule map
	 * @return whether the attribute rule is validated or not.
	 */
	private boolean validateUpperBoundExcludBoundValues(String strCurrentAttributeID, String strCurrentAttributeValue,
			Map<String, String> oAttributeIDvsRuleMap) {

		// Exclusive bound, hence ">=": with a bound of 10, the value 10 fails and 9.9 passes.
		String strUpperBoundValue = oAttributeIDvsRuleMap.get("UPPER_BOUND_EXCLUDE_BOUND_VALUE");

		if (null != strUpperBoundValue && !strUpperBoundValue.isEmpty()
				&& Double.parseDouble(strCurrentAttributeValue) >= Double.parseDouble(strUpperBoundValue)) {
			showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID), strUpperBoundValue,
					PerfResourceMgr.getInstance().getResString("LESS_THAN"));
			return false;
		}else{
			final String strUpperAttributeID = oAttributeIDvsRuleMap.get("UPPER_BOUND_EXCLUDE_BOUND_ID");
			if (null != strUpperAttributeID) {
				String strUpperAttributeValue = getComponentValue(oAttributeTextFieldMap.get(Integer.valueOf(strUpperAttributeID)));
				// Comparison happens only when both fields are filled.
				if (!strUpperAttributeValue.isEmpty() && Double.parseDouble(strCurrentAttributeValue) >= Double
						.parseDouble(strUpperAttributeValue)) {
					showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID),
							oAttributeNameMap.get(strUpperAttributeID),
							PerfResourceMgr.getInstance().getResString("LESS_THAN"));
					return false;
				}
			}
		}
		
		return true;
	}

	/**
	 * This method is used to Validate the Lower Bound Exclude Bound Values.
	 * 
	 * @param strCurrentAttributeID
	 *            attribute id.
	 * @param strCurrentAttributeValue
	 *            attribute value.
	 * @param oAttributeIDvsRuleMap
	 *            attribute id vs rule map
	 * @return whether the attribute rule is validated or not.
	 */
	private boolean validateLowerBoundExcludBoundValues(String strCurrentAttributeID, String strCurrentAttributeValue,
			Map<String, String> oAttributeIDvsRuleMap) {
		// Exclusive lower bound, hence "<=": with a bound of 10, the value 10 fails and 10.1
		// passes.
		final String strLowerBoundValue = oAttributeIDvsRuleMap.get("LOWER_BOUND_EXCLUDE_BOUND_VALUE");

		if (null != strLowerBoundValue && !strLowerBoundValue.isEmpty()
				&& Double.parseDouble(strCurrentAttributeValue) <= Double.parseDouble(strLowerBoundValue)) {
			showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID), strLowerBoundValue,
					PerfResourceMgr.getInstance().getResString("GREATER_THAN"));
			return false;
		}else{
			String strLowerAttributeValue = null;
			final String strLowerAttributeID = oAttributeIDvsRuleMap.get("LOWER_BOUND_EXCLUDE_BOUND_ID");

			if (null != strLowerAttributeID) {
				strLowerAttributeValue = getComponentValue(oAttributeTextFieldMap.get(Integer.valueOf(strLowerAttributeID)));
				// Comparison happens only when both fields are filled.
				if (!strLowerAttributeValue.isEmpty() && Double.parseDouble(strCurrentAttributeValue) <= Double
				.parseDouble(strLowerAttributeValue)) {
					showErrorMessageDialog(oAttributeNameMap.get(strCurrentAttributeID),
							oAttributeNameMap.get(strLowerAttributeID),
							PerfResourceMgr.getInstance().getResString("GREATER_THAN"));
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * This method is used to Validate the Inpairs Values.
	 * 
	 * @param strCurrentAttributeID
	 *            attribute id.
	 * @param strCurrentAttributeValue
	 *            attribute value.
	 * @param oAttributeIDvsRuleMap
	 *            attribute id vs rule map
	 * @return whether the attribute rule is validated or not.
	 */
	private boolean validateInPairsValues(String strCurrentAttributeID, String strCurrentAttributeValue,
			Map<String, String> oAttributeIDvsRuleMap) {

		final String inPairsAttributeID = oAttributeIDvsRuleMap.get("IN_PAIRS");

		if (null != inPairsAttributeID) {
			final String inPairsValue = getComponentValue(oAttributeTextFieldMap.get(Integer.valueOf(inPairsAttributeID)));

			// Passes when both fields are empty or both are filled. It fails when exactly one is
			// filled, regardless of which side holds the rule.
			boolean isInPairs = strCurrentAttributeValue.isEmpty() && inPairsValue.isEmpty()
					|| !strCurrentAttributeValue.isEmpty() && !inPairsValue.isEmpty();
			if (!isInPairs) {
				// The resource text is a MessageFormat pattern whose {0} and {1} receive the two
				// attribute names.
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						MessageFormat.format(PerfResourceMgr.getInstance().getResString("SHOULD_BE_IN_PAIRS"),
								oAttributeNameMap.get(strCurrentAttributeID), oAttributeNameMap.get(inPairsAttributeID)));
				return false;
			}
		}
		return true;
	}

	/**
	 * This method is used to show/log error message.
	 * 
	 * @param strSourceAttributeName
	 *            contains the attribute name.
	 * @param strDestAttributeNameOrValue
	 *            contains the destination attribute name or value.
	 * @param strRelationString
	 *            contains the operation info.
	 */
	private void showErrorMessageDialog(String strSourceAttributeName, String strDestAttributeNameOrValue,
			String strRelationString) {
		// Builds text of the form 'Name' relation 'Other'. Other is either the fixed bound or the
		// referenced attribute's name, and the relation is a resource string.
		StringBuilder oErrorMessage = new StringBuilder();
		oErrorMessage.append('\'');
		oErrorMessage.append(strSourceAttributeName);
		oErrorMessage.append('\'');
		oErrorMessage.append(' ');
		oErrorMessage.append(strRelationString);
		oErrorMessage.append(' ');
		oErrorMessage.append('\'');
		oErrorMessage.append(strDestAttributeNameOrValue);
		oErrorMessage.append('\'');
		CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), oErrorMessage.toString());
		DebugTracer.trace(1, "IPFPM Template Creation", "Rule Validation Failed",
				oErrorMessage.toString());
	}

	/**
	 * This method is used to clean up the attribute cache.
	 */
	protected void cleanUpCache() {
		// The first call creates the rule map; later calls reuse and empty it.
		if (null != oCompleteAttributeRulesMap) {
			this.oCompleteAttributeRulesMap.clear();
		} else {
			this.oCompleteAttributeRulesMap = new HashMap<>();
		}
		// Clearing these also empties the collections the caller passed into
		// constructAtrributeRules.
		if (null != this.oAttributeTextFieldMap) {
			this.oAttributeTextFieldMap.clear();
		}
		if (null != this.oAttributeNameMap) {
			this.oAttributeNameMap.clear();
		}
		if (null != oIndicatorRoleAttributeList) {
			this.oIndicatorRoleAttributeList.clear();
		}
	}

	/**
	 * Validator interface exposed to do the validations.
	 */
	interface IValidator {
		/**
		 * use to validate the fields.
		 * 
		 * @return true when the validation was successful else false.
		 */
		boolean validate();
	}
}

/*
 * Supports the monitor-instance screens in five ways: it prepares filter column lists, turns
 * filter choices from combo boxes and topology views into ASN table filter conditions, picks
 * templates, reads source and destination details from resources, and validates SLA parameters
 * before loading a client plugin panel. Filter conversion runs from the public
 * getQueryConditionList and addFilterList entry points through the getFilterCondition overloads,
 * which choose field and operator codes, and then through getValueListForFilterCondition, which
 * encodes the values. The shared instance holds a collator, the last configuration controller and
 * a plugin resource key. getResourceDetails must set that key before getPluginClass reads it, and
 * nullify or setNull drop the instance so the next getInstance builds a fresh one.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnFieldItem;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnFilterConditionType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnLogicType;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterConditionSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pms.common.view.TestPathResPanel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgAsnUtil;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtil;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.datamodel.MenuQueryResp;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.sla.datamodel.SrcDestDevId;
import com.huawei.pms.slipview.MonitorFilterCondition;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoReq;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.MibLeafEnum;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class MonitorInstanceCommonUtil {
	/**
	 * Created lazily by getInstance and set back to null by setNull and setInstanceNull, so the
	 * next getInstance call builds a new object.
	 */
	private static MonitorInstanceCommonUtil m_instance = null;

	/**
	 * Locale-sensitive comparator for the default locale; setFilterCondition uses it to match the
	 * display text of combo entries.
	 */
	private Collator m_collator = Collator.getInstance();

	/**
	 * Reassigned on each constructColumns call; setToNULL passes its reset on to this controller
	 * when it has been set.
	 */
	private IConfigurationMgmtController controller;

	/**
	 * A resource key, not a class name: getResourceDetails sets it from the resource type's client
	 * plug-in, and getPluginClass resolves it through PerfResourceMgr. It stays null until
	 * getResourceDetails has run.
	 */
	private String pluginClass;

	private static final String CLASS_NAME = "com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil";
	
	/**
	 * Resource type -1 means no specific type; removeDestinationIPColumninfo then skips the
	 * test-path policy lookup and the destination-column pruning.
	 */
	private static final int ORIGIN_VALUE = -1;

	private MonitorInstanceCommonUtil() {

	}

	/**
	 * Builds the instance on the first call, or on the first call after a reset, and returns the
	 * same object until setNull, nullify or setToNULL clears it.
	 */
	public static MonitorInstanceCommonUtil getInstance() {
		if (null == m_instance) {
			m_instance = new MonitorInstanceCommonUtil();
		}

		return m_instance;
	}

	/**
	 * Returns null when no panel is given; otherwise it copies the sequence and view id from the
	 * panel's ASN view struct as ints.
	 */
	public static SliderViewStruct getViewStruct(SvTablePanel svTablePane) {
		SliderViewStruct sliderViewStruct = null;
		if (null != svTablePane) {
			sliderViewStruct = new SliderViewStruct();

			AsnSViewStruct aViewStruct = svTablePane.getAsnSviewStruct();

			sliderViewStruct.setISequence(aViewStruct.getSequence().intValue());

			sliderViewStruct.setIViewID(aViewStruct.getViewId().intValue());
		}
		return sliderViewStruct;
	}

	/**
	 * Returns the column names in list order; a null list gives an empty list rather than null.
	 */
	public ArrayList<String> getColumnKey(List<ColumnNameInfo> nameList) {
		DebugTracer.trace(1, getClass().getName(), "getColumns ",
				"Entering getColumns");

		ArrayList<String> arraylist = new ArrayList<String>(10);

		int size = 0;

		if (null != nameList) {
			size = nameList.size();
		}

		for (int i = 0; i < size; i++) {
			String strName = nameList.get(i).getColumnName();
			arraylist.add(strName);
		}

		DebugTracer.trace(1, getClass().getName(), "getColumns ",
				"Exiting getColumns");

		return arraylist;
	}

	/**
	 * Maps each extended attribute key to its value, so a key that appears twice keeps the later
	 * value. Returns null, not an empty map, when the resource has no attribute list;
	 * getSourceAndDestinationId checks for that list before calling.
	 */
	public HashMap<String, String> getColumnValueByStRes(StResource aRes) {
		List<StExtAttrParam> l_nameValueList = aRes.getExtAttrParamList();
		HashMap<String, String> l_NameValueMap = new HashMap<String, String>(10);

		if (null != l_nameValueList) {
			int size = l_nameValueList.size();

			StExtAttrParam l_asnNameValue = null;

			String l_name = "";

			String l_value = "";

			for (int i = 0; i < size; i++) {
				l_asnNameValue = l_nameValueList.get(i);

				l_name = l_asnNameValue.getAttrKey();

				l_value = l_asnNameValue.getAttrValue();

				l_NameValueMap.put(l_name, l_value);
			}

			return l_NameValueMap;
		}

		return null;
	}

	/**
	 * When the controller throws, an error dialog is shown and the empty list created here is
	 * pruned and returned instead, so callers always receive a list.
	 */
	public List<ColumnNameInfo> constructColumns(int aResTypeId,
			boolean isInstance,boolean isQuery) {

		DebugTracer.trace(1, getClass().getName(), "constructColumns ",
				"Entering constructColumns");

		controller = ConfigurationMgmtControllerImpl.getInstance();

		List<ColumnNameInfo> l_columnList = new ArrayList<ColumnNameInfo>(10);

		try {
			l_columnList = controller.getColumnNameInfo(aResTypeId,
					isInstance,isQuery);
		} catch (PerfException ex) {
			CommonUtility.showErrorMsgDlg(ex.getMessage(), ex.getErrorCode());
		}

	   removeDestinationIPColumninfo(aResTypeId, l_columnList);

		DebugTracer.trace(1, getClass().getName(), "constructColumns ",
				"Exiting constructColumns");

		return l_columnList;

	}

	/**
	 * Same flow as constructColumns, but the column list comes from the controller's query for
	 * unmonitored resources.
	 */
	public List<ColumnNameInfo> constructColumnsForUnmonitorResFilter(int aResTypeId,
			boolean isInstance,boolean isQuery) {

		DebugTracer.trace(1, getClass().getName(), "constructColumns ",
				"Entering constructColumns");

		controller = ConfigurationMgmtControllerImpl.getInstance();

		List<ColumnNameInfo> l_columnList = new ArrayList<ColumnNameInfo>(10);

		try {
			l_columnList = controller.getColumnNameInfoForUnMonitorRes(aResTypeId,
					isInstance,isQuery);
		} catch (PerfException ex) {
			CommonUtility.showErrorMsgDlg(ex.getMessage(), ex.getErrorCode());
		}

	   removeDestinationIPColumninfo(aResTypeId, l_columnList);

		DebugTracer.trace(1, getClass().getName(), "constructColumns ",
				"Exiting constructColumns");

		return l_columnList;

	}
	/*
	 * If the test path generation policy is not enabled for a test path
	 * resource type, the destination IP columns are removed from the filter
	 * columns. Service status and port mode columns are kept only for
	 * resource type 30014.
	 * */

	private void removeDestinationIPColumninfo(int aResTypeId,List<ColumnNameInfo> l_columnList) {
		// Matches are collected and removed after the loop ends, because removing from
		// l_columnList while this iterator walks it would throw ConcurrentModificationException.
		Iterator<ColumnNameInfo> itr = l_columnList.iterator();
		List<ColumnNameInfo> destList = new ArrayList<ColumnNameInfo>(10);    
		ColumnNameInfo serviceStatus=null;
		ColumnNameInfo portModeInfo=null;
		boolean isTestPathPolicy = false;
		boolean destinationIPToBeRemoved = false;

	        	// isTestPathPolicy becomes true when the generation policy is NOT enabled for the
	        	// type; for ORIGIN_VALUE no lookup is made and it stays false.
	        	if(aResTypeId != ORIGIN_VALUE)
	        	{
	        		isTestPathPolicy = !TestPathResPanel.isTestGenerationPolicyEnabled(aResTypeId);
	        	}
		while (itr.hasNext()) {
			ColumnNameInfo columnNameInfo = itr.next();
			// Destination columns are found by substring, so any column name containing "DST",
			// such as "DST_IP_V4", is collected, but only for test path types whose policy check
			// above set the flag.
			if (aResTypeId != ORIGIN_VALUE && MonitorCfgUtilExt.isTestPathTypeRes(aResTypeId) && isTestPathPolicy
					&& columnNameInfo.getColumnName().contains("DST")) {
				destinationIPToBeRemoved = true;
				destList.add(columnNameInfo);
			}
			// If several column names contain the marker, only the last one seen is kept in the
			// variable, and only that one is removed below.
			if(columnNameInfo.getColumnName().contains("SERVICE_STATUS")){
				serviceStatus=columnNameInfo;
			}

			if(columnNameInfo.getColumnName().contains("PORT_MODE")){
				portModeInfo=columnNameInfo;
			}

		}
		if(destinationIPToBeRemoved) {
			l_columnList.removeAll(destList);
		}
		// Every type other than 30014, ORIGIN_VALUE included, loses the service status and port
		// mode columns.
		if(aResTypeId != 30014)
		{
			if(null != serviceStatus) {
				l_columnList.remove(serviceStatus);
			}

			if(null != portModeInfo) {
				l_columnList.remove(portModeInfo);
			}
		}
	}

	/**
	 * Uses field type 3 for a String sample and field type 1 for any other sample, including
	 * Integer, which always gets operator 0. No logic operator is set here; setLogicOperationType
	 * assigns it once the whole list is built.
	 */
	private static AsnTableCommonFilterCondition getFilterCondition(
			String strName, Object oValue, int iQueryType) {
		AsnTableCommonFilterCondition mTypeFilter = new AsnTableCommonFilterCondition();

		AsnFieldItem mTypeField = new AsnFieldItem();

		mTypeField.setName(strName.getBytes(StandardCharsets.UTF_8));

		mTypeFilter.setFieldItem(mTypeField);

		AsnFilterConditionType conditionType = new AsnFilterConditionType();

		// Query type 1 is an exact string match
		if (oValue instanceof String) {
			mTypeField.getType().setValue(3);

			if (1 == iQueryType) {
				conditionType
						.setValue(0);
			} else {
				conditionType
						.setValue(6);
			}
		} else {
			mTypeField.getType().setValue(1);

			conditionType.setValue(0);
		}

		mTypeFilter.setOperType(conditionType);

		return mTypeFilter;
	}

	/**
	 * Picks the field type and operator code from the column name, the sample value and the
	 * equality operator. String values give 10 or 9 when empty and 8 or 6 when not, with the first
	 * code used when the operator value is 1. Speed columns instead map the enum ordinal and use
	 * field type 2. Non-strings use field type 1 with operator 5 or 0. The logic operator is 1
	 * when the condition's logical operator value is 1, and 2 otherwise.
	 */
	private static AsnTableCommonFilterCondition getFilterCondition(
			FilterCondition condition, Object oValue) {
		AsnTableCommonFilterCondition mTypeFilter = new AsnTableCommonFilterCondition();

		AsnFieldItem mTypeField = new AsnFieldItem();

		mTypeField.setName(PMSUtil.stringConvertBytes(condition.getColumnName()
				.getColumnName()));

		mTypeFilter.setFieldItem(mTypeField);

		AsnFilterConditionType asnFilterConditionType = new AsnFilterConditionType();

		if (oValue instanceof String) {
			mTypeField.getType().setValue(3);
			
	
			String strValue = (String) oValue;
			
			// "IS_SUBSCRIP_INSTANCE" contains "IP" inside "SUBSCRIP", so it is excluded by name; a
			// column such as "SRC_IP_V4" takes this branch.
			if ((condition.getColumnName().getColumnName().contains("IP")) && !"IS_SUBSCRIP_INSTANCE".equals(condition.getColumnName().getColumnName())) {

				String strIPValue = (String) oValue;
				
				if (strIPValue.isEmpty()) {

					asnFilterConditionType.setValue(1 == condition
							.getEqualityOprator().getOperatorValue() ?

							10

							: 9);

				} else {

					asnFilterConditionType
							.setValue(1 == condition.getEqualityOprator()
											.getOperatorValue() ?

									8

									: 6);
				}
			} else if(condition.getColumnName().getColumnName().contains("IF_SPEED") || condition.getColumnName().getColumnName().contains("IfSpeed")
					|| condition.getColumnName().getColumnName().contains("LINK_SPEED"))
			{
				// An empty speed string gets code 10 whatever the operator; addFilterList has
				// already dropped empty IF_SPEED and IfSpeed values, so in practice this is
				// reached by an empty LINK_SPEED value.
				if ("".equals(strValue)) {
					
					asnFilterConditionType
					.setValue(10);
					
				} else {
					
					// Compares against the ordinals of INT_FILTER_EQUALITY_OP: EQUAL gives 0,
					// NOT_EQUAL 5, GRETER_THAN 1, LESS_THAN 3, GRETERTHEANEQAUL 2, and any other
					// operator 4. Reordering that enum changes this mapping.
					if(FilterConstants.INT_FILTER_EQUALITY_OP.EQUAL.ordinal() == condition.getEqualityOprator().getOperatorValue()){
						
						asnFilterConditionType
						.setValue(0);
						
					}else if(FilterConstants.INT_FILTER_EQUALITY_OP.NOT_EQUAL.ordinal() == condition.getEqualityOprator().getOperatorValue()){
						
						asnFilterConditionType
						.setValue(5);
						
					}else if(FilterConstants.INT_FILTER_EQUALITY_OP.GRETER_THAN.ordinal() == condition.getEqualityOprator().getOperatorValue()){
						
						asnFilterConditionType
						.setValue(1);
						
					}else if(FilterConstants.INT_FILTER_EQUALITY_OP.LESS_THAN.ordinal() == condition.getEqualityOprator().getOperatorValue()){
						
						asnFilterConditionType
						.setValue(3);
						
					}else if(FilterConstants.INT_FILTER_EQUALITY_OP.GRETERTHEANEQAUL.ordinal() == condition.getEqualityOprator().getOperatorValue()){
						
						asnFilterConditionType
						.setValue(2);
						
					}else{
						
						asnFilterConditionType
						.setValue(4);
					}
				}
				// Overrides the type 3 set above. Because 2 is not 1,
				// getValueListForFilterCondition still encodes the speed value as UTF-8 string
				// bytes.
				mTypeField.getType().setValue(
						2);
			}else 
			{
				if (strValue.isEmpty())
				{

					asnFilterConditionType
							.setValue(1 == condition.getEqualityOprator()
									.getOperatorValue() ?

							10

							: 9);

				} else 
				{

					asnFilterConditionType.setValue(
							1 == condition.getEqualityOprator()
									.getOperatorValue() ?

							8

							: 6);
				}
			}
		} else {
			// Reached by Integer and other non-String samples, for example status codes passed in
			// as numbers.
			mTypeField.getType().setValue(1);

			asnFilterConditionType
					.setValue(1 == condition.getEqualityOprator()
							.getOperatorValue() ?

					5

                    :

					0);
		}
		mTypeFilter.setOperType(asnFilterConditionType);

		AsnLogicType logicType = new AsnLogicType();

		logicType.setValue(1 == condition.getLogicalOperator()
				.getOperatorValue() ?

		1 : 2);

		mTypeFilter.setLogicOperType(logicType);

		return mTypeFilter;
	}

	/**
	 * The iType comes from the field type chosen from the sample. Type 1 casts each element to
	 * Integer and stores it as a BigInteger, and any other type casts to String and stores UTF-8
	 * bytes, so a list mixing types fails with ClassCastException. For example, [3, 5] with type 1
	 * gives two values. A single empty string is stored as a null string value rather than as zero
	 * bytes.
	 */
	private static AsnTableCommonFilterConditionSeqOf getValueListForFilterCondition(
			int iType, Object oObject) {
		AsnTableCommonFilterConditionSeqOf valueLst = new AsnTableCommonFilterConditionSeqOf();

		if (oObject instanceof List<?>) {

			List<?> oValList = (List<?>) oObject;

			int iCount = oValList.size();

			AsnValue asnValue = null;

			for (int i = 0; i < iCount; i++) {
				asnValue = new AsnValue();

				if (1 == iType) {
					asnValue.setIval(BigInteger.valueOf(((Integer) oValList
							.get(i)).intValue()));
				} else {
					asnValue
							.setSval(((String) oValList.get(i))
									.getBytes(StandardCharsets.UTF_8));
				}

				valueLst.add(asnValue);
			}
		} else {
			AsnValue asnValue = new AsnValue();

			if (1 == iType) {
				asnValue.setIval(BigInteger.valueOf(((Integer) oObject)
						.intValue()));
			} else {
				
				String svalue = (String) oObject;
				
				if(!svalue.isEmpty()) 
				{
				  asnValue.setSval(((String) oObject)
						.getBytes(StandardCharsets.UTF_8));
				}
				else 
				{
					asnValue.setSval(null);
				}
			
			}

			valueLst.add(asnValue);
		}

		return valueLst;
	}

	/**
	 * Define the conditions for query instances
	 * 
	 * @param filterComBox
	 * @return
	 */
	public static List<AsnTableCommonFilterCondition> getQueryConditionList(
			JComboBox<?> filterComBox) {
		// Returns an empty list when there is no combo box or nothing is selected (index -1);
		// otherwise the selected item must be a MonitorFilterCondition.
		DebugTracer.trace(1, CLASS_NAME, "getQueryConditionList",
				" Entering getQueryConditionList");

		List<AsnTableCommonFilterCondition> tableCommonFilterConditions = new ArrayList<AsnTableCommonFilterCondition>();

		int index = -1;
		if (filterComBox != null) {
			index = filterComBox.getSelectedIndex();
		}

		if (index < 0) {
			return tableCommonFilterConditions;
		}
		// Monitor instance name filter condition
		MonitorFilterCondition monitorFilterCondition = (MonitorFilterCondition) filterComBox
				.getItemAt(index);

		return converFilterconditionToAsn(tableCommonFilterConditions,
				monitorFilterCondition);
	}

    /**
	*
	* @param l_conditon filterCondition object
	* @param isInResult true if  filtered result else false
     * ArrayList<AsnTableCommonFilterCondition> 
     */
	public static ArrayList<AsnTableCommonFilterCondition> getQueryConditionList(
			TopoViewMonitorFilterCondition l_conditon, boolean isInResult) {
		// Starts from a new list, so the result holds only the conditions converted from
		// l_conditon.
		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				"getQueryConditionList over loaded method ",
				"Entering getQueryConditionList over loaded method ");

		ArrayList<AsnTableCommonFilterCondition> l_filterList = new ArrayList<AsnTableCommonFilterCondition>();

        return converMutliFilterconditionToAsn(l_filterList,l_conditon, isInResult);
	}

	/**
	*
	* @param filterConditions list the converted conditions are added to
	* @param monitorFilterCondition filterCondition object
	* @param isInResult true if  filtered result else false
     * ArrayList<AsnTableCommonFilterCondition> 
     */
	private static ArrayList<AsnTableCommonFilterCondition> converMutliFilterconditionToAsn(
			ArrayList<AsnTableCommonFilterCondition> filterConditions,
			TopoViewMonitorFilterCondition monitorFilterCondition,boolean isInResult) {
		// Conditions with a null value are skipped, and so is any condition for which
		// addFilterList returns null. Only the first condition actually added loses its logic
		// operator. For example, given [nullValue, A, B], A gets a null logic type and B keeps the
		// one getFilterCondition set.
		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				"converMutliFilterconditionToAsn ",
				"E converMutliFilterconditionToAsn");

		List<FilterCondition> filterList  = null;
		
		// The flag chooses between the conditions for filtering within existing results and the
		// main condition list.
		if(isInResult)
			filterList  = monitorFilterCondition.getListofFilterInResult();
		else
			filterList  = monitorFilterCondition.getListofFilter();
		

		boolean isFirst = true;
		if (null != filterList) {
			for (int i = 0; i < filterList.size(); i++) {
				FilterCondition condition = filterList.get(i);
				if(null != condition.getValue()) {
				AsnTableCommonFilterCondition filterCondition = addFilterList(
						condition, condition.getValue());
				if (null != filterCondition) {
					if (isFirst) {
						filterCondition.setLogicOperType(null);
					}

					isFirst = false;
					filterConditions.add(filterCondition);
				}
			}
		}

		}

		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				"getQueryConditionList ", "Exiting getQueryConditionList");

		return filterConditions;
	}

	// Add conditions
	public static AsnTableCommonFilterCondition addFilterList(String aColumn,
			Object fValue, int iQueryType) {
		// The sample object, either the first list element or the value itself, decides the field
		// type. An empty list is turned into "", which gives field type 3 and one value with a
		// null string; for example, [] with any column yields a single null-valued entry.
		String methodName = "addFilterList ";
		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				methodName, "Entering");

		Object oSampleObject = "";
		Object aValue = fValue;

		if (aValue instanceof List<?>) {
			List<?> oValList = (List<?>) aValue;
			if (!oValList.isEmpty()) {
				oSampleObject = oValList.get(0);
			} else {
				// An empty list is sent as an empty string
				aValue = "";
			}
		} else {
			oSampleObject = aValue;
		}

		AsnTableCommonFilterCondition mTypeFilter = getFilterCondition(aColumn,
				oSampleObject, iQueryType);

		// The value list is built with the field type chosen from the sample, so every list
		// element must be of the sample's type.
		mTypeFilter.setValueLst(getValueListForFilterCondition(mTypeFilter
				.getFieldItem().getType().getValue(), aValue));

		AsnLogicType logicType = new AsnLogicType();

		logicType.setValue(1);

		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				methodName, "Exiting");
		return mTypeFilter;
	}

	// Construct conversion conditions for parsing
	private static AsnTableCommonFilterCondition addFilterList(
			FilterCondition condition, Object fValue) {

		// Returns null when the value is null, or when an IF_SPEED or IfSpeed column holds an
		// empty string; callers then leave the condition out.
		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				"addFilterList ", "Entering addFilterList");

		Object aValue = fValue;

		if (aValue == null) {
			return null;
		}

		if (aValue instanceof String) {

			String newName = (String) aValue;

			if (condition.getColumnName().getColumnName()
					.contains("IF_SPEED") || condition.getColumnName().getColumnName().contains("IfSpeed")) {
				if ("".equals(newName)) {
					return null;
				}
			}
		}
		// Turns the values of these four status columns into their string form, for example
		// Integer 1 into "1", so they are sent as string fields rather than as type 1 numbers.
		if(condition.getColumnName().getColumnName().equals("DEV_STATUS") || condition.getColumnName().getColumnName().equals("IF_ADMIN_STATUS") || condition.getColumnName().getColumnName().equals("IF_OPERATOR_STATUS") || condition.getColumnName().getColumnName().equals("ACT_STATE"))
		{
			aValue = String.valueOf(aValue.toString());
		}
		
		Object oSampleObject = "";

		if (aValue instanceof List<?>) {
			List<?> oValList = (List<?>) aValue;
			if (!oValList.isEmpty()) {
				oSampleObject = oValList.get(0);
			} else {
				// An empty list is sent as an empty string
				aValue = "";
			}
		} else {
			oSampleObject = aValue;
		}

		AsnTableCommonFilterCondition mTypeFilter = getFilterCondition(
				condition, oSampleObject);

		// Value encoding is decided after the operator, because operators 9 and 10 must carry an
		// empty value list.
		setFilterValue(condition, aValue, oSampleObject, mTypeFilter);

		DebugTracer.trace(1, "MonitorInstanceCommonUtil.java",
				"addFilterList ", "Exiting addFilterList");

		return mTypeFilter;
	}

	/**
	 * Operators 9 and 10 get a new empty value list. For IP columns, other than
	 * IS_SUBSCRIP_INSTANCE, an Integer sample of 0 or an empty string clears the existing list.
	 * Every other case builds the value list from aValue using the field type.
	 */
	private static void setFilterValue(FilterCondition condition,
			Object aValue, Object oSampleObject,
			AsnTableCommonFilterCondition mTypeFilter) {
		if ((mTypeFilter.getOperType().getValue() == 9)
				|| (mTypeFilter.getOperType().getValue() == 10)) {
			AsnTableCommonFilterConditionSeqOf valueLst = new AsnTableCommonFilterConditionSeqOf();

			mTypeFilter.setValueLst(valueLst);

		} else if ((condition.getColumnName().getColumnName()
				.contains("IP")) && !"IS_SUBSCRIP_INSTANCE".equals(condition.getColumnName().getColumnName())) {

			if (oSampleObject instanceof Integer) {
				Integer newName = (Integer) oSampleObject;
				if (0 == newName.intValue()) {
					mTypeFilter.getValueLst().clear();
				} else {
					mTypeFilter.setValueLst(getValueListForFilterCondition(
							mTypeFilter.getFieldItem().getType().getValue(),
							aValue));
				}
			} else {
				String strValue = (String) oSampleObject;
				if (null != strValue && strValue.isEmpty()) {

					mTypeFilter.getValueLst().clear();

				} else {
					mTypeFilter.setValueLst(getValueListForFilterCondition(
							mTypeFilter.getFieldItem().getType().getValue(),
							aValue));
				}
			}

		} else {
			mTypeFilter.setValueLst(getValueListForFilterCondition(mTypeFilter
					.getFieldItem().getType().getValue(), aValue));
		}
	}

	private static List<AsnTableCommonFilterCondition> converFilterconditionToAsn(
			List<AsnTableCommonFilterCondition> filterList,
			MonitorFilterCondition monitorFilterCondition) {

		// Conditions are appended in a fixed order: TMPL_TYPE, TREND_STATUS, MONITOR_STATUS,
		// PERIOD_MINUTES, ALARM_STATUS, then the link pairs, RES_NAME, INSTANCE_NAME and
		// MONITOR_TMPL_NAME.
		DebugTracer.trace(1, CLASS_NAME,
				"converFilterconditionToAsn", "converFilterconditionToAsn enter");

		// Check the choices of monitoring instances and device
		int monitorType = monitorFilterCondition.getMonitorType();
		int monitorTmplType = -1;
		// Each number has its own cut-off: monitor type must be at least 0 and not 2, trend status
		// above -2 (so -1 is included), monitor status at least 0, granularity and alarm level
		// above 0. The Integer values give field type 1 with operator 0.
		int monitorTrendType = -2;
		AsnTableCommonFilterCondition filterCondition = null;
		if (monitorType > -1 && monitorType != 2) {
			filterCondition = addFilterList("TMPL_TYPE", monitorType, 0);

			filterList.add(filterCondition);
		}

		if (monitorFilterCondition.getTrendStatus() > monitorTrendType) {
			filterCondition = addFilterList("TREND_STATUS", monitorFilterCondition.getTrendStatus(), 0);

			filterList.add(filterCondition);
		}

		if (monitorFilterCondition.getMonitorStatus() > -1) {
			filterCondition = addFilterList("MONITOR_STATUS",
					monitorFilterCondition.getMonitorStatus(), 0);

			filterList.add(filterCondition);
		}

		int conditionGranularity = monitorFilterCondition.getGranularity();
		if (conditionGranularity > 0) {
			filterCondition = addFilterList("PERIOD_MINUTES",
					conditionGranularity, 0);

			filterList.add(filterCondition);
		}

		if (monitorFilterCondition.getAlarmLevel() > 0) {
			filterCondition = addFilterList("ALARM_STATUS",
					monitorFilterCondition.getAlarmLevel(), 0);

			filterList.add(filterCondition);
		}

		handlerLinkNameAndValues(filterList,monitorFilterCondition);

		String strResource = monitorFilterCondition.getResName();
	   // Null or empty names are skipped; non-empty names use query type 0, which gives string
	   // operator 6.
	   addFilterCondition(filterList, strResource, "RES_NAME");

		String strInstanceName = monitorFilterCondition.getInstanceName();
        addFilterCondition(filterList, strInstanceName, "INSTANCE_NAME");

		String strTemplate = monitorFilterCondition.getMonitorTmplName();
        addFilterCondition(filterList, strTemplate, "MONITOR_TMPL_NAME");

        // Logic operators are assigned last, so the first condition actually present has none,
        // whichever conditions were skipped.
        setLogicOperationType(filterList);

		DebugTracer.trace(1, CLASS_NAME, "converFilterconditionToAsn",
				"converFilterconditionToAsn Exit");

		DebugTracer.trace(1, CLASS_NAME,
				"getQueryConditionList ", "Exiting getQueryConditionList");

		return filterList;
	}

	/**
	 * Each link pair keeps its own query type, so type 1 gives string operator 0 and any other
	 * type gives 6. An IF_CLASS display value is first turned into "MainInterface" or
	 * "SubInterface".
	 */
	private static void handlerLinkNameAndValues(
			List<AsnTableCommonFilterCondition> filterList,
			MonitorFilterCondition monitorFilterCondition) {
		// Monitor instance link filter condition
		List<LinkNameAndValue> linkNameAndValues = monitorFilterCondition
				.getNameValueList();

		AsnTableCommonFilterCondition filterCondition;
		if (CollectionUtils.isNotEmpty(linkNameAndValues)) {
			for (LinkNameAndValue linkNameAndValue : linkNameAndValues) {
				String nameKey = linkNameAndValue.getLinkColumnName();
				String nameValue = linkNameAndValue.getLinkColumnValue();
				if(nameKey.equals("IF_CLASS")){
				  nameValue = getIfClassValue(nameValue);
				}
				int queryType = linkNameAndValue.getIQueryType();

				filterCondition = addFilterList(nameKey, nameValue, queryType);

				filterList.add(filterCondition);
			}
		}
	}

	/**
	 * Sets the first condition's logic operator to null and gives every later condition one shared
	 * AsnLogicType of value 1. With three conditions, the first has none and the other two point
	 * to the same object, so changing it on one changes both.
	 */
	private static void setLogicOperationType(
			 List<AsnTableCommonFilterCondition> filterList ) {
		if (CollectionUtils.isNotEmpty(filterList)) {
			AsnLogicType logicType = new AsnLogicType();
			logicType.setValue(1);
			for (int index = 0; index < filterList.size(); index++) {
				AsnTableCommonFilterCondition asnTableCommonFilterCondition = filterList
						.get(index);
				if (index == 0) {
					asnTableCommonFilterCondition.setLogicOperType(null);
				} else {
					asnTableCommonFilterCondition.setLogicOperType(logicType);
				}
			}
		}
	}

	/**
	 * A null or empty string adds nothing to the list.
	 */
	private static void addFilterCondition(
			List<AsnTableCommonFilterCondition> filterList,
			String strCondition, String conditionName) {
		AsnTableCommonFilterCondition filterCondition;
		if (StringUtils.isNotEmpty(strCondition)) {
			filterCondition = addFilterList(
					conditionName, strCondition, 0);

			filterList.add(filterCondition);
		}
	}

	/**
	 * Keeps the combo box as a most-recently-used list. A null value, or one whose text is empty,
	 * is ignored. Existing items, cast to MonitorFilterCondition, are matched to the value by
	 * collator comparison of their text. A match is selected; otherwise the value is inserted at
	 * the top and selected.
	 */
	public <T> void setFilterCondition(JComboBox<T> m_filterComBox,
			T aFilterObj) {
		DebugTracer.trace(1, getClass().getName(), "setFilterCondition ",
				"Entering setFilterCondition");

		if ((null != aFilterObj) && (aFilterObj.toString().length() != 0)) {
			int count = m_filterComBox.getItemCount();

              boolean flag =  false;
              
			for (int i = 0; i < count; i++) {
				 MonitorFilterCondition l_filter = (MonitorFilterCondition)m_filterComBox.getItemAt(i);
				
				if (0 == m_collator.compare(l_filter.toString(),
						aFilterObj.toString())) {
					 flag =true;
					m_filterComBox.setSelectedIndex(i);
					break;
				}
			}

			if (!flag) {
				int MAXSIZE = 10;
				// When 10 or more items are present, only the item at index 9 is removed before
				// inserting. With exactly 10 items the count goes 10, then 9, then back to 10
				// after insertion.
				if (count >= MAXSIZE) {
					m_filterComBox.removeItemAt(MAXSIZE-1);
				}

				m_filterComBox.insertItemAt(aFilterObj, 0);
				m_filterComBox.setSelectedItem(aFilterObj);
			}
		}

		DebugTracer.trace(1, getClass().getName(), "setFilterCondition ",
				"Exiting setFilterCondition");
	}

	/**
	 * True only when the first TDT name of the resource type equals "ACCESS". A missing or empty
	 * list, or a PerfException (which is traced), gives false.
	 */
	public static boolean isAccessResourceType(int resTypeId) {
		DebugTracer.trace(1, "", "isAccessResourceType",
				"Entering the isAccessResourceType()");

		boolean accessType = false;

		try {
			ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(resTypeId);

			List<String> tdtNameList = l_resTypeInfo.getTdtNameList();

			if ((tdtNameList == null) || (tdtNameList.size() == 0)) {
				accessType = false;
			} else {
				if (tdtNameList.get(0).equals("ACCESS")) {
					accessType = true;
				}
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}

		DebugTracer.trace(1, "", "isAccessResourceType",
				"Exiting the isAccessResourceType()");

		return accessType;
	}

	/*isFTTXResourceType
	 * This method is to check whether the resource is FTTX or not..
	 * true if resource is FTTX based.
	 * */
	public static boolean isFTTXResourceType(int resTypeId) {
		DebugTracer.trace(1, "", "isFTTXResourceType",
				"Entering the isFTTXResourceType()");

		boolean isFTTXRes = false;

		try {
			ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(resTypeId);

			List<String> tdtNameList = l_resTypeInfo.getTdtNameList();

			if ((tdtNameList == null) || (tdtNameList.size() == 0)) {
				isFTTXRes = false;
			} else {
				if (tdtNameList.get(0).equals("ACCESS")) {                
					if(l_resTypeInfo.getNELevelSupport()== 2) { 						
						isFTTXRes = true;
					}
				}
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}

		DebugTracer.trace(1, "", "isFTTXResourceType",
				"Exiting the isFTTXResourceType()");

		return isFTTXRes;
	}
	/**
	 * A null input gives an empty list; the input itself is never modified.
	 */
	public static List<CommonTemplateListDetail> filterTemplates(List<CommonTemplateListDetail> ListToBeFiltered,
			boolean isResourceLevel,int resTypeId){
		List<CommonTemplateListDetail> filteredTemplateList = new ArrayList<CommonTemplateListDetail>(0);

		if(null == ListToBeFiltered) {
			return filteredTemplateList;
		}

		CommonTemplateListDetail templateDetail = null;

		Iterator<CommonTemplateListDetail> itr = 
				ListToBeFiltered.iterator();

		while(itr.hasNext())
		{
			templateDetail = itr.next(); 

			// Outside resource level, only system-defined templates are kept: auto 2 when used in
			// all resources, or auto 1 when not. Every other template is dropped. For example,
			// auto 2, system-defined, used in all is kept here.
			if(!isResourceLevel)
			{

			if(templateDetail.isAuto() == 2)
			{    			 
				if((templateDetail.isSystemDefined() == 1) && (templateDetail.isUsedInAllRes()))
				{
					filteredTemplateList.add(templateDetail);	  			      
				} 
                     continue;
			} 

			if((templateDetail.isAuto() ==  1) 
					&& templateDetail.isSystemDefined() == 1 && !templateDetail.isUsedInAllRes())
			{
				filteredTemplateList.add(templateDetail);	  			      
			}
			continue;
			}



			// At resource level, user-defined templates are kept, and system-defined ones are kept
			// only when not used in all resources. So the auto 2 example above is dropped at this
			// level.
			if(templateDetail.isSystemDefined() != 1)
			{
				filteredTemplateList.add(templateDetail); 			    
				continue;
			}

			if((templateDetail.isSystemDefined() == 1  && !templateDetail.isUsedInAllRes()))
			{
				filteredTemplateList.add(templateDetail);  			      
				continue;
			}

		}

		// For resource type 90122, the result is also passed through
		// filterRoleBasedAccessTemplate, which removes templates whose auto value is 1.
		if( 90122 == resTypeId)
		{
			filteredTemplateList = filterRoleBasedAccessTemplate(filteredTemplateList, resTypeId);
		}
		return filteredTemplateList;
	}

	/**
	 * Returns a new list of the templates whose isAuto value is not 1, in their original order;
	 * the given list is left unchanged.
	 */
	public static List<CommonTemplateListDetail> filterRoleBasedAccessTemplate(List<CommonTemplateListDetail> filteredTemplateList,
			int resTypeId) 
	{
		List<CommonTemplateListDetail> tempalteList = new ArrayList<CommonTemplateListDetail>(0);

		for (CommonTemplateListDetail template : filteredTemplateList) 
		{
			if(template.isAuto() != 1)
			{
				tempalteList.add(template);
			}
		}

		return tempalteList;
	}

	/**
	 * Compares the display text with the localized FILTER_IFCLASS_MAIN string; an exact match
	 * gives "MainInterface", and any other text gives "SubInterface".
	 */
	public static String  getIfClassValue(String a_value){


		DebugTracer.trace(1,"MonitorInstanceCommonUtil : ","getIfClassValue ", "Entering getIfClassValue");
		String  returnValue = null;

		if(a_value.equals((PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN")))){

			returnValue = "MainInterface";

		} else{
			returnValue = "SubInterface";
		}

		DebugTracer.trace(1, "MonitorInstanceCommonUtil : ","getActivestatusValue ", "Exiting getActivestatusValue: " +" Selvalue " +a_value +"; index " +returnValue);

		return returnValue;
	}


	/*
	 * clear instance
	 */
	public static void   setNull(){
		// Drops only the shared reference; unlike nullify, it does not reset the controller.
		m_instance = null;
	}

	/**
	 * The source device id is always set. When the resource has no attribute list, the result is
	 * returned at once with no destination id, IP addresses or resource id.
	 */
	public SrcDestDevId getSourceAndDestinationId(StResource oStResource) {
		SrcDestDevId oSrcDestDevId = new SrcDestDevId();
		
		oSrcDestDevId.setSrcDevId(oStResource.getNeID());
		
		if(null == oStResource.getExtAttrParamList()) {
			return oSrcDestDevId;
		}
		
		// Stays -1 when the destination NE id attribute is missing or is not a valid integer.
		int iDestinationId = -1;
		
		String strValue = getColumnValueByStRes(oStResource).get(
				PerfConstants.DESTINATION_NE_ID);
		if (null != strValue) {
			try {
				iDestinationId = Integer.parseInt(strValue);
			} catch (NumberFormatException e) {
				DebugTracer.trace(e);
			}
		}
		
		String srcIpAddressValue = getColumnValueByStRes(oStResource).get(
				"SRC_IP_V4");
		
		// Uses the IPv4 source when it is non-blank, otherwise the IPv6 value, which may itself be
		// null.
		if(null != srcIpAddressValue && srcIpAddressValue.trim().length() != 0) {
			oSrcDestDevId.setSrcIpAddress(srcIpAddressValue);
		// Fall back to the IPv6 source address
		}else {
			String srcIpV6AddressValue = getColumnValueByStRes(oStResource).get(
					"SRC_IP_V6");
			
			oSrcDestDevId.setSrcIpAddress(srcIpV6AddressValue);
			
		}
		
		 String destIpAddressValue = getColumnValueByStRes(oStResource).get(
				"DST_IP_V4");
		 
		 oSrcDestDevId.setDestIpAddress(destIpAddressValue);
			
			// The destination follows the same rule: a non-blank IPv4 address wins, otherwise the
			// IPv6 value replaces the IPv4 value set just above.
			if(null != destIpAddressValue && destIpAddressValue.trim().length() != 0) {
				oSrcDestDevId.setDestIpAddress(destIpAddressValue);
			}else {
				String destIpV6AddressValue = getColumnValueByStRes(oStResource).get(
						"DST_IP_V6");
				
				oSrcDestDevId.setDestIpAddress(destIpV6AddressValue);
				
			}
		
		oSrcDestDevId.setDestDevId(iDestinationId);		
		
		oSrcDestDevId.setResId(oStResource.getResID());
		return oSrcDestDevId;
	}

	/**
	 * Checks server status first, so a failed check throws before any request is built. The
	 * request carries the VPN details of the given resources, the PMS resource type, the current
	 * user id and the filters without SUBMAP_NAME. The returned members are then narrowed by
	 * filterLinks.
	 */
	public List<StResource> getVPNLinksForQuick(int pmsResType, PluginNameAndValueList aNameValueList, List<StResource> resListForQuick, int[] filterResTypeIDs) throws PerfException {

		List<StResource> l_LinkInfoListForVPN = null;
		PerfHandShakeManager.getInstance().verifyServerStatus();
		AsnGetVpnMemberInfoReq l_AsnGetVpnMemberInfoReq = new AsnGetVpnMemberInfoReq();
		l_AsnGetVpnMemberInfoReq.setLsResourceInfo(MonitorCfgAsnUtil.populateVPNdetails(resListForQuick));
		l_AsnGetVpnMemberInfoReq.setResTypeId(BigInteger.valueOf(pmsResType));
		l_AsnGetVpnMemberInfoReq.setUserID(BigInteger.valueOf(CommonUtility.getUserId()));			
		l_AsnGetVpnMemberInfoReq.setFilterList( getNameValueAsn(aNameValueList) );	
 		l_LinkInfoListForVPN = PluginControllerUtil.getInstance().getVPNMemberInfo(l_AsnGetVpnMemberInfoReq);

		return filterLinks(l_LinkInfoListForVPN, filterResTypeIDs);

	}

	/**
	 * A null or empty filter list gives an empty ASN list. SUBMAP_NAME is matched
	 * case-insensitively, and names and values are sent as UTF-8 bytes.
	 */
	public AsnPMSNameAndValueStringList getNameValueAsn(PluginNameAndValueList aFilterList) {
		
		DebugTracer.trace(1, getClass().getName(), "getNameValueAsn", "Entering getNameValueAsn");
		
		AsnPMSNameAndValueStringList l_asnNameValueList = new AsnPMSNameAndValueStringList();
		
		if (null != aFilterList && 0 != aFilterList.getNameValueList().size()) {
			
			PluginNameAndValue l_nameValue = null;
			
            ArrayList<PluginNameAndValue> l_nameValueList = aFilterList.getNameValueList();
			
            for (int i = 0; i < l_nameValueList.size(); i++) {
            	
                l_nameValue = l_nameValueList.get(i);
                // the submap name is not sent as a filter
                if (!"SUBMAP_NAME".equalsIgnoreCase(l_nameValue.getPluginColumnName())) {
                
                	AsnPMSNameAndValueString l_asnNameValueOfList = new AsnPMSNameAndValueString();
                
                	l_asnNameValueOfList.setName(l_nameValue.getPluginColumnName().getBytes(StandardCharsets.UTF_8));
                	l_asnNameValueOfList.setValue(l_nameValue.getPluginColumnValue().getBytes(StandardCharsets.UTF_8));
                	l_asnNameValueList.add(l_asnNameValueOfList);
                
                }
            }
		}			

		DebugTracer.trace(1, getClass().getName(), "getNameValueAsn", "Exiting getNameValueAsn");

		return l_asnNameValueList;
	}


	/**
	 * Checks each resource against each filter id. Ids 1044 and 691044 accept main type 7340557,
	 * and ids 3010 and 693010 accept main type 7340559, both only with sub type 1; other ids add
	 * nothing. A resource is added once per matching id, so ids {1044, 691044} add a matching
	 * resource twice.
	 */
	private List<StResource> filterLinks(List<StResource> linkInfoListForVPN, int[] filterResTypeIDs) {
		List<StResource> oLinkResourceLst = new ArrayList <StResource>(0);
		
		for (StResource oResource : linkInfoListForVPN) {
			for (int filterResTypeID : filterResTypeIDs) {
				switch (filterResTypeID) {
				case 1044:
				case 691044:
					if (7340557 == oResource.getMainType() && 1 == oResource.getSubType()) {
						oLinkResourceLst.add(oResource);
					}
					break;

				case 3010:
				case 693010:
					if (7340559 == oResource.getMainType() && 1 == oResource.getSubType()) {
						oLinkResourceLst.add(oResource);
					}
					break;

				default:
					break;
				}
			}
		}
		return oLinkResourceLst;
	}

	/**
	 * Validates only the map entries whose key is in the test-path list for the panel's resource
	 * type, each against its own query response. It returns the first result with a non-zero error
	 * code, otherwise the last result, which has code 0.
	 */
	public ErrorResponseStructure validateParam(LinkAndSLAPanel oPanel, Map<Integer, ISLAMIBParaDataModel> oResModel, int iResType, StResource oResInfo) {
		ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		Set<Map.Entry<Integer, ISLAMIBParaDataModel>> oEntrySet = oResModel.entrySet();
		Iterator<Map.Entry<Integer, ISLAMIBParaDataModel>> oItr = oEntrySet.iterator();
		Map<Integer, List<Integer>> oResTypeTestPathMap = oPanel.getSLAPanel().getTestPathMap();
		List<Integer> oTestPathList = oResTypeTestPathMap.get(oPanel.getResTypeID());
		Map.Entry<Integer, ISLAMIBParaDataModel> entry = null;
		ISLAMIBParaDataModel oSlaModel = null;
		MenuQueryResp oQueryResp = null;
		while(oItr.hasNext()){
			entry = oItr.next();
			boolean bReqVal = oTestPathList.contains(entry.getKey());
			if(bReqVal){
				oQueryResp = oPanel.getSLAPanel().getMAQueryResp(entry.getKey());
				oSlaModel = entry.getValue();
				oErrorStructure = validate(oSlaModel, oQueryResp);
				if(0 != oErrorStructure.getErrorCode()){
					return oErrorStructure;
				}

			}
		}
		return oErrorStructure;
	}


	/**
	 * The validation depends on the order of the attribute list. When the query response has no
	 * value rows, attributes named in its columns are given edit mode 6. Attributes that are never
	 * validated keep the previous result, so a zero code carries forward.
	 */
	private ErrorResponseStructure validate(ISLAMIBParaDataModel oSlaModel, MenuQueryResp oQueryResp) {
		List<SLAMibParamAttr> oAttrList =oSlaModel.getAllSLAParaAttribute();
		ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		if(0 < oAttrList.size()){

			List<String> oList = new ArrayList<String>();
			if(null != oQueryResp && 0 == oQueryResp.getValues().length){
				String[] oColNames = oQueryResp.getColumnNames();
				Collections.addAll(oList, oColNames);
			}

			Iterator<SLAMibParamAttr> oItr = oAttrList.iterator();
			SLAMibParamAttr oMibParamAttr = null;
			boolean isMep = false;
			String strResKeyName = "";
			while(oItr.hasNext()){

				oMibParamAttr = oItr.next();
				// A single-leaf "MEP ID" attribute is skipped unless its edit mode is 1.
				if(null != oMibParamAttr.getMibLeafEnumList() && 1 == oMibParamAttr.getMibLeafEnumList().size() && oMibParamAttr.getMibLeafEnumList().get(0).getAttrName().equals("MEP ID") && oMibParamAttr.getEditMode() != 1) {
					continue;
				}
				strResKeyName = oMibParamAttr.getResKeyName();
				// A REMOTE_ADDR_TYPE value of 2 sets isMep, which stops MAC validation only for
				// attributes later in the list. For [REMOTE_ADDR_TYPE=2, MAC] the MAC is skipped,
				// but for [MAC, REMOTE_ADDR_TYPE=2] it is validated.
				if(strResKeyName.equalsIgnoreCase("REMOTE_ADDR_TYPE")){
					if(2 == Integer.parseInt((oMibParamAttr.getSLAPara()).getAttributeValue())){
						isMep = true;
					}
				}

				if(oList.contains(oMibParamAttr.getName())){
					oMibParamAttr.setEditMode(6);
				}

				// Edit mode 5 attributes are validated only when they are not hidden; every other
				// edit mode is always validated.
				if(5 != oMibParamAttr.getEditMode()
						|| (5 == oMibParamAttr.getEditMode() && !oMibParamAttr.isShouldHide())){
					if(!strResKeyName.equalsIgnoreCase("MAC")){
						oErrorStructure = oMibParamAttr.validate();
					}else{
						if(!isMep){
							oErrorStructure = oMibParamAttr.validate();
						}
					}
				}

				if(0 != oErrorStructure.getErrorCode()){
					return oErrorStructure;
				}
			}
		}



		return oErrorStructure;
	}

	/**
	 * Returns false only for third-party resources of types 1016 and 1017; every other case needs
	 * validation.
	 */
	public boolean checkifValidationReq(int resTypeID,StResource resInfo) {
		if(resTypeID == 1016 || resTypeID == 1017){
			if(resInfo.isThirdParty()){
				return false;
			}
		}
		return true;
	}

    /**
     * Loads the template by id and style, then looks at its child templates that have indicators.
     * Types 3010 and 693010 set the CE flag, and types 1044 and 691044 set the PE flag. Flags are
     * only ever set to true here, never reset.
     */
    public void setPECELinkRequiredOrNot(QuickCreateModel quickCreate,int templateId,int resStyleId) throws PerfException{
    	CommonTemplateController templateController = new CommonTemplateController();
    	CommonTemplateCreateModel templateModel = templateController.getMonitoringTemplateByTemplateID(templateId,resStyleId);
    	List<CommonTemplateCreateModel> childTemplateList = templateModel.getMultiMemberTemplateList();
    	
    	if(null != childTemplateList && childTemplateList.size() > 0){
    		for (CommonTemplateCreateModel tempChild : childTemplateList) {
    			if(null != tempChild && tempChild.haveIndicators()){
        			switch (tempChild.getResTypeId()) {
        			case 3010:
        			case 693010:
        				quickCreate.setCELinkIndicatorPresentOrNot(true);
        				break;
        			case 1044:
        			case 691044:
        				quickCreate.setPELinkIndicatorPresentOrNot(true);
        				break;
        			default:
        				break;
        			}
        		}
    		}
    	}

    }

    public JPanel getResourceInfoPanel(boolean isMulti, int aResTypeId, int aResStyleId, ArrayList<StResource> aSelectedResList)
			throws PerfException {

		DebugTracer.trace(1, "MonitorInstanceCommonUtil", "getResourceInfoPanel",
				"ENTRY-getResourceInfoPanel()");

		// The server check comes first so that a failure throws before any resource or plugin work
		// starts.
		PerfHandShakeManager.getInstance().verifyServerStatus();

		// Must run before the plugin is loaded, because it sets pluginClass. It returns null when
		// the resource type is unknown, and then no panel is built.
		ResourceRespModel m_resourceRespModel = getResourceDetails(aResTypeId);

		JPanel l_ResourcePanel = null;

		if (null != m_resourceRespModel) {

			DebugTracer.trace("Resource List " + ((null == aSelectedResList) ? 0 : aSelectedResList.size()));

			DebugTracer.trace("pluginClass : " + pluginClass);

			l_ResourcePanel = getPECELinkResPanelFromPlugin(isMulti,aResTypeId,aResStyleId,aSelectedResList,m_resourceRespModel);
		}

		// A missing panel is returned as null for types 1044 and 3010; for every other type it
		// raises PerfException.
		if (null == l_ResourcePanel) {
			if(1044 == aResTypeId || 3010 == aResTypeId)
			{
				return l_ResourcePanel;
			}
			else
			{
				throw new PerfException("Exception while getting resource info");
			}
		}

		return l_ResourcePanel;
	}

    /**
     * Fills in pluginClass as a side effect, then builds the response model from the resource main
     * and sub types and the device type and version lists.
     */
    private ResourceRespModel getResourceDetails(int aResType) throws PerfException {
		DebugTracer.trace(1, getClass().getName(), "getResourceDetails",
				"ENTRY getResourceDetails");

		ResourceTypeInfo l_resTypeInfo = PerfCommonController.getInstance()
				.getResourceTypeInfo(aResType);

		if (null == l_resTypeInfo) {
			return null;
		}

		pluginClass = l_resTypeInfo.getClientPlugIn();

		ArrayList<StResType> m_oResMainSubTypeList = MonitorCfgUtil.generateResourceModel(l_resTypeInfo);
		ArrayList<StDevTypeAndVer> l_stDevTypeAndVersionList = MonitorCfgUtilExt.generateDeviceModel(l_resTypeInfo);
		ResourceRespModel l_resourceRespModel = new ResourceRespModel();

		l_resourceRespModel.setM_resMainTypeSubType(m_oResMainSubTypeList);
		l_resourceRespModel.setM_lstDevTypeAndVersion(l_stDevTypeAndVersionList);

		DebugTracer.trace(1, getClass().getName(), "getResourceDetails",
				"Exiting getResourceDetails");

		return l_resourceRespModel;
	}

    private JPanel getPECELinkResPanelFromPlugin(boolean isMulti, int aResTypeId,int aResStyleId, ArrayList<StResource> aSelectedResList, ResourceRespModel m_resourceRespModel) {

		DebugTracer.trace("Inside getResPanelFromPlugin ConfigurationMgtControllerImpl Class");

		IClientPluginExt m_PECEPlugin = null;

		// Resolves and instantiates the plugin class; when either step fails, l_plugin is null,
		// the instanceof check fails and null is returned.
		Object l_plugin = getObject(getPluginClass());

		JPanel l_ResourcePanel = null;
		int userId = BasePerfModule.getUserId();
		if (l_plugin instanceof IClientPlugin) {
			int maxSelection=0;
			m_PECEPlugin = (IClientPluginExt) l_plugin;
			maxSelection = PerfCommonUtil.getMaxAllowedValue("MAX_INSTANCE_FOR_COMPOSITE_PECELINK");
			DebugTracer.trace(1,getClass().getName(), "MAX_INSTANCE_FOR_COMPOSITE","maxValue: "+maxSelection);

			// The composite PE/CE link selection limit is passed to the plugin before
			// initServicePlugin builds the panel.
			m_PECEPlugin.initMaxResSelection(maxSelection);

			l_ResourcePanel = m_PECEPlugin.initServicePlugin(userId, aResTypeId,
						   m_resourceRespModel.getM_resMainTypeSubType(),isMulti,aSelectedResList);

		}

		return l_ResourcePanel;
	}


    /**
     * Returns null after tracing when the key cannot be resolved or the class cannot be loaded.
     */
    private Class<?> getPluginClass() {
		Class<?> oClassObj = null;
		try {
			oClassObj = Class.forName(PerfResourceMgr.getInstance().getResString(pluginClass));
		} catch (ClassNotFoundException oException) {
			DebugTracer.trace(oException);
		} catch (Exception e) {
			DebugTracer.trace(e);
		}
		return oClassObj;
	}

    /**
     * Uses the no-argument constructor. A null class raises NullPointerException, which the last
     * catch traces, and the method then returns null.
     */
    private Object getObject(Class<?> oClassObj) {
		Object oInstance = null;
		try {
			oInstance = oClassObj.newInstance();
		} catch (InstantiationException e) {
			DebugTracer.trace(e);
		} catch (IllegalAccessException e) {
			DebugTracer.trace(e);
		} catch (Exception e) {
			DebugTracer.trace(e);
		}
		return oInstance;
	}

    /**
     * Does nothing when no instance exists; otherwise resets the controller and then clears the
     * shared instance.
     */
    public static void nullify() {
		if (null != m_instance) {
			m_instance.setToNULL();
		}

	}

    /**
     * The controller is reset before the instance reference is dropped, so the controller reset is
     * not lost with the instance.
     */
    public void setToNULL() {
		if (null != controller) {
			controller.setToNULL();
		}

		setInstanceNull();
	}

    private static void setInstanceNull() {
		m_instance = null;
	}
}

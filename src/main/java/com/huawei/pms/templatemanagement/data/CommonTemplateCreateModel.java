/*
 * Holds the editable state of a monitor template and converts it to and from AsnCommonTemplateInfo
 * messages. populateDataFromAsn fills the template fields from a received message: the indicator
 * configurations with their trend and TCA thresholds, the filters, the HAAP thresholds and the
 * Y1731 role attributes. It then recurses into member templates, building a tree of models.
 * getASNforRequest walks that tree the other way: populateCommonASNDetails fills each level and
 * getMemberASNforRequest handles every member recursively. templateType decides which indicator
 * lists go out, and fields left at their -1 or 0 defaults are left out of the request. A static
 * flag shared by all models records when a built request carried TCA indicators.
 */
package com.huawei.pms.templatemanagement.data;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.monitortemplate.common.TemplateAsnUtil;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pms.templatemanagement.view.NELevelTemplateUtility;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnFilter;
import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.pmsutility.common.asngen.common.AsnFilterValue;
import com.huawei.pmsutility.common.asngen.common.AsnFilterValueLst;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnOperTypeValueLst;
import com.huawei.pmsutility.common.asngen.common.AsnOperValue;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnAlarmLevel;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnMonitorTmplList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnHAAPThresholdVal;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnHAAPThresholdValList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATmplIndiInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATmplIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnThresholdInfoList;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfHAAPThresholdIndi;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class CommonTemplateCreateModel {
	/**
	 * Static, so one value is shared by every model in the JVM; populateCommonASNDetails sets it
	 * to true whenever a built request carries a non-empty TCA indicator list, and nothing in this
	 * class sets it back to false.
	 */
	private static boolean tcaIndiPresent = false;
	private String templateName;
	/**
	 * -1 means no type chosen yet; with -1 populateCommonASNDetails adds neither the data nor the
	 * TCA indicator list, because only types 0, 2 and 3 or 1, 2 and 3 select them.
	 */
	private int templateType = -1;
	/**
	 * -1 marks a template without an ID; the request then leaves its template ID unset.
	 */
	private int templateID = -1;
	private int resTypeId = -1;
	private int tempalteStyle;
	private int isAuto;
	private boolean anyIndiSelected;
	private int isSystemDefinedFlag;
	private GranularityModel granularity;
	/**
	 * Starts empty rather than null, but setIndiConfigList can replace it with null, so the
	 * readers below still check for null.
	 */
	private List<CommonIndicatorConfiguration> indiConfigList = new ArrayList<CommonIndicatorConfiguration>();
	private Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap;

	// for Composite Template
	private ResourceTypeInfo resTypeInfo;
	/**
	 * Null until the first member is added; a null or empty list is what isChildResType treats as
	 * a child resource type.
	 */
	private List<CommonTemplateCreateModel> multiMemberTemplateList;
	/**
	 * When non-null its filter list is sent as the request filter; populateDataFromAsn always sets
	 * it, so a model read from a message always sends a filter object back.
	 */
	private CompositeNELevelTemplateInfo memberLevelFilterAttrInfo;
	private List<IndicatorRoleAttribute> indiRoleAttrLst;
	private int isSupportTrend;
	/**
	 * Only values of 0 or more are sent as the role ID, so -1 omits it.
	 */
	private int roleId = -1;
	/**
	 * Sent as the backup template ID for modify only when it is not -1.
	 */
	private int backupTemplateId = -1;
	/**
	 * Sent as the default-template flag only when it is 0 or more; -1 omits it.
	 */
	private int isDefaultFlag = -1;
	/**
	 * Sent only when greater than 0, so 0 and negative values leave the field out of the request.
	 */
	private int advancedConfig = 0;
	/**
	 * Null means no HAAP threshold list is sent; an empty list still sends an empty
	 * AsnHAAPThresholdValList.
	 */
	private List<PerfHAAPThresholdIndi> hapThresholdIndiList;

	// haap template validation flag
	private boolean isValidModelFlag = true;

	public int getAuto() {
		return isAuto;
	}

	public void setAuto(int isAuto) {
		this.isAuto = isAuto;
	}

	public static boolean getTCAPresent() {
		return tcaIndiPresent;
	}

	/**
	 * Static, so the new value applies to every model at once.
	 */
	public static void setTCAPresent(boolean tcaIndiPresent) {
		CommonTemplateCreateModel.tcaIndiPresent = tcaIndiPresent;
	}

	/**
	 * Creates the member list lazily on the first call, then appends; the argument is added as is,
	 * and duplicates are kept.
	 */
	public void addMultiMemberTemplateList(CommonTemplateCreateModel multiMemberTemplateList) {
		if (null != this.multiMemberTemplateList) {
			this.multiMemberTemplateList.add(multiMemberTemplateList);
		} else {
			this.multiMemberTemplateList = new ArrayList<CommonTemplateCreateModel>();
			this.multiMemberTemplateList.add(multiMemberTemplateList);
		}
	}

	/**
	 * @return the anyIndiSelected
	 */
	public boolean getAnyIndiSelected() {
		return anyIndiSelected;
	}

	/**
	 * @return the perfIndicatorList
	 */
	public List<PerfIndicatorInfo> getPerfIndicatorList() {
		// Builds a new list on each call, in the order of indiConfigList, so adding or removing
		// entries in the result does not change the model.
		List<PerfIndicatorInfo> list = new ArrayList<PerfIndicatorInfo>();
		if (indiConfigList != null) {
			for (CommonIndicatorConfiguration inInfo : indiConfigList) {
				list.add(inInfo.getIndiInfo());
			}

		}
		return list;
	}

	/**
	 * function will be used to populate data from asn
	 * 
	 * @param asnInfo
	 */
	public void populateDataFromAsn(AsnCommonTemplateInfo asnInfo) {
		// Template-level fields come first; the resource type ID is read here because setForModel
		// does not set it, and it must be present or intValue throws NullPointerException.
		setForModel(asnInfo); // for template

		setResTypeId(asnInfo.getResTypeID().intValue());// for model

		// get indicator list
		setIndiConfigList(getCommonIndicatorConfigurationListFromASN(asnInfo));

		// get the sla data
		setResTypeSlaModelMap(CommonUtility.getSLAMIBParaDataModel(asnInfo.getMibParamDetail()));
		// The composite info carries only the attribute filters parsed from the message; its other
		// two arguments are null.
		CompositeNELevelTemplateInfo neLevelTemplateInfo = new CompositeNELevelTemplateInfo(null,
				NELevelTemplateUtility.getAttributeFilterList(asnInfo.getFilter()), null);
		setMemberLevelFilterAttrInfo(neLevelTemplateInfo);

		// HAAP thresholds are copied one for one with group ID, indicator ID and value; when the
		// message has no list the field keeps its previous value, which is null on a new model.
		if(null != asnInfo.getHaapThresholdValList()){

			int iSize = asnInfo.getHaapThresholdValList().size();
			hapThresholdIndiList = new ArrayList<PerfHAAPThresholdIndi>();
			PerfHAAPThresholdIndi thresholdIndi = null;
			AsnHAAPThresholdVal asnThreshold = null;

			for(int i=0; i<iSize; i++){

				asnThreshold = (AsnHAAPThresholdVal) asnInfo.getHaapThresholdValList().get(i) ;

				thresholdIndi = new PerfHAAPThresholdIndi();
				thresholdIndi.setIndiGrpId(asnThreshold.getIndiGrpID().intValue());
				thresholdIndi.setIndiCatorID(asnThreshold.getIndiID().intValue());
				thresholdIndi.setValue(asnThreshold.getThreshold());

				hapThresholdIndiList.add(thresholdIndi);

			}
		}
		// check if member templates are present
		if (null != asnInfo.getMonitorTmplMemberList() && asnInfo.getMonitorTmplMemberList().size() > 0) {
			// member templates present
			for (int i = 0; i < asnInfo.getMonitorTmplMemberList().size(); i++) {
				// get the member template info
				AsnCommonTemplateInfo asnTmp = (AsnCommonTemplateInfo) asnInfo.getMonitorTmplMemberList().get(i);
				// create Model for that member
				CommonTemplateCreateModel memebertemplate = new CommonTemplateCreateModel();
				// Each member is built by a fresh model through this same method, so nested
				// members produce a tree of models of any depth.
				memebertemplate.populateDataFromAsn(asnTmp);
				// add to main Model
				addMultiMemberTemplateList(memebertemplate);
			}
		}

		//add Attribute for Y1731
		if(asnInfo.getAttributeOfY1731Lst() != null){
			// When the message has no Y1731 list, indiRoleAttrLst keeps its previous value.
			setIndiRoleAttrLst(IndicatorSelctionControler.populateIndiRoleLst(asnInfo.getAttributeOfY1731Lst()));
		}
	}

	/**
	 * function will be used to populate Template from Ans
	 * 
	 * @param asnInfo
	 */
	private void setForModel(AsnCommonTemplateInfo asnInfo) {
		// Template ID and template type are read without null checks, so the message must carry
		// both; name, style, auto flag, default flag, role ID and advanced config are applied only
		// when present.
		setTemplateID(asnInfo.getTemplateID().intValue()); // set Template id

		if (null != asnInfo.getTemplateName()) {
			// get the name from Bytes
			String strName = PMSUtil.bytesConvertString(asnInfo.getTemplateName());
			setTemplateName(strName); // set Template Name
		}

		// A null granularity in the message still yields a model, with type 0 and value 0.
		setGranularity(getGranularityFromAsnPmsPeriod(asnInfo.getGranularity()));
		setTemplateType(asnInfo.getTemplateType().intValue());

		if (asnInfo.getTemplateStyle() != null) {
			setTempalteStyle(asnInfo.getTemplateStyle().getValue());
		}

		if (null != asnInfo.getAutotemplate()) {
			setAuto(asnInfo.getAutotemplate().intValue());
		}

		if (null != asnInfo.getIsDefTmplSupported()) {
			setDefault(asnInfo.getIsDefTmplSupported().intValue());
		}

		if (null != asnInfo.getRoleId()) {
			setRoleId(asnInfo.getRoleId().intValue());
		}

		if (null != asnInfo.getAdvancedConfig()) {
			setAdvancedConfig(asnInfo.getAdvancedConfig().intValue());
		}

	}

	/**
	 * function will be used to create List of Indicator list from asn
	 * 
	 * @param asnInfo
	 *            asn object from which data needs to be extracted
	 * @return List<CommonIndicatorConfiguration> return the List of indicator configurations
	 */
	private List<CommonIndicatorConfiguration> getCommonIndicatorConfigurationListFromASN(
			AsnCommonTemplateInfo asnInfo) {

		// A null message or a missing monitor indicator list gives an empty list, which also skips
		// the TCA pass below even if the message has TCA indicators.
		if (null == asnInfo || null == asnInfo.getMonitorIndiInfoList()) {
			// return empty list
			return new ArrayList<CommonIndicatorConfiguration>();
		}

		// get the indicator list from asn

		// get the size of list
		int iSize = asnInfo.getMonitorIndiInfoList().size();

		// list of Indicator Configuration
		List<CommonIndicatorConfiguration> listofInidcators = new ArrayList<CommonIndicatorConfiguration>(iSize);

		// get the list of AsnMonitorTemplateIndicatorInfo
		AsnMonitorTmplIndiInfo oAsnMonitorTmplIndiInfo = null;

		// get the each asn indi info
		AsnIndiInfo oAsnIndiInfo = null;

		PerfIndicatorInfo oPerfIndicatorInfo = null;
		String strGrpName = null;
		int iGrpId = -1;
		String strIndiName = null;
		// loop through the indi list to populate Model
		for (int index = 0; index < iSize; index++) {
			// First pass: one configuration per monitor indicator, in message order, with byte
			// fields decoded to strings; a missing name or description becomes an empty string,
			// and optional numbers are applied only when present.
			oPerfIndicatorInfo = new PerfIndicatorInfo();
			oAsnMonitorTmplIndiInfo = asnInfo.getMonitorIndiInfoList().get(index);
			strGrpName = PMSUtil.bytesConvertString(oAsnMonitorTmplIndiInfo.getIndiGroupName());
			oAsnIndiInfo = oAsnMonitorTmplIndiInfo.getIndiInfo();
			// set Indi Name
			strIndiName = "";
			if (null != oAsnIndiInfo.getIndiName())
				strIndiName = PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiName());
			oPerfIndicatorInfo.setIndiName(strIndiName);

			// set Indi id
			int iIndiId = (oAsnIndiInfo.getIndiID().intValue());
			oPerfIndicatorInfo.setIndiID(iIndiId);

			// get Grp ID
			iGrpId = oAsnMonitorTmplIndiInfo.getIndiGroupID().intValue();

			// set Indi description
			if (null != oAsnIndiInfo.getDescription())
				oPerfIndicatorInfo.setIndidescription(PMSUtil.bytesConvertString(oAsnIndiInfo.getDescription()));
			else
				oPerfIndicatorInfo.setIndidescription("");

			// set Indi Grp id
			oPerfIndicatorInfo.setIndiGrpId(iGrpId);

			// Set the Indi Unit
			oPerfIndicatorInfo
					.setIndiUnit(PMSUtil.bytesConvertString(oAsnIndiInfo.getIndiUnit()));

			oPerfIndicatorInfo
					.setIndiGroupDescription(PMSUtil.bytesConvertString(oAsnMonitorTmplIndiInfo.getGroupDescription()));

			// Group Name
			oPerfIndicatorInfo.setIndiGrpName(strGrpName);

			if (null != oAsnIndiInfo.getFeatureSupported())
				oPerfIndicatorInfo.setIsFeatureSupported(oAsnIndiInfo.getFeatureSupported().intValue());

			// The period status is read without a null check, so every monitor indicator in the
			// message must carry one.
			oPerfIndicatorInfo.setPeriodSupportStatus(oAsnMonitorTmplIndiInfo.getPeriodStatus().intValue());
			// Indi Data Type
			if (null != oAsnIndiInfo.getDataType())
				oPerfIndicatorInfo.setDataType(oAsnIndiInfo.getDataType().intValue());

			if (null != oAsnIndiInfo.getRateORcount())
				oPerfIndicatorInfo.setRateOrCount(oAsnIndiInfo.getRateORcount().intValue());

			if (null != oAsnIndiInfo.getThresholdType())
				oPerfIndicatorInfo.setThresholdType(oAsnIndiInfo.getThresholdType().intValue());

			if (null != oAsnIndiInfo.getPrecisionValue())
				oPerfIndicatorInfo.setIndicatorPrecision(oAsnIndiInfo.getPrecisionValue().intValue());
			CommonIndicatorConfiguration indi = new CommonIndicatorConfiguration();
			indi.setIndiInfo(oPerfIndicatorInfo);
			listofInidcators.add(indi);
		}

		// populate trend thresholds
		if (null != asnInfo.getMonitorIndiInfoList()) {
			// Second pass: each monitor indicator is matched back to its configuration by
			// indicator ID and marked as non-TCA; trend monitoring is switched on only when its
			// threshold list has at least one entry.
			for (int index = 0; index < asnInfo.getMonitorIndiInfoList().size(); index++) {
				PerfIndicatorInfo l_TmpPerfTCATemplateIndicatorInfo = new PerfIndicatorInfo();
				AsnMonitorTmplIndiInfo oTmpPerfTCATemplateIndicatorInfo = asnInfo
						.getMonitorIndiInfoList().get(index);
				l_TmpPerfTCATemplateIndicatorInfo
						.setIndiID(oTmpPerfTCATemplateIndicatorInfo.getIndiInfo().getIndiID().intValue());
				AsnThresholdInfoList l_AsnThresholdInfoList = oTmpPerfTCATemplateIndicatorInfo
						.getThresholdInfoList();
				// get the indicator from list
				CommonIndicatorConfiguration tempIndi = new CommonIndicatorConfiguration();
				// The probe carries only the indicator ID, so the indexOf match depends on
				// CommonIndicatorConfiguration equality; if nothing matches, indexOf returns -1
				// and get throws IndexOutOfBoundsException.
				tempIndi.setIndiInfo(l_TmpPerfTCATemplateIndicatorInfo);
				CommonIndicatorConfiguration indi = listofInidcators.get(listofInidcators.indexOf(tempIndi));
				indi.setTCA(false);
				// Slot 0 holds the high threshold and slot 1 the low one; a slot with no entry
				// stays null, and a later entry for the same side overwrites an earlier one.
				ThresholdInfo threshHoldValues[] = new ThresholdInfo[2];
				for (int j = 0; j < l_AsnThresholdInfoList.size(); j++) {
					indi.setTrendMonitor(true);
					getCommonIndicatorConfigurationListFromASNExtracted(l_AsnThresholdInfoList, threshHoldValues, j);
				}
				indi.setTrendThresholdValues(threshHoldValues);
			}
		}
		
		// The TCA pass runs after the trend pass, so an indicator in both lists ends with its TCA
		// flag true and keeps the trend data set above; each TCA indicator must also be in the
		// monitor list, or the lookup fails as above.
		if (null != asnInfo.getTcaindiInfoList()) {
			for (int index = 0; index < asnInfo.getTcaindiInfoList().size(); index++) {
				PerfIndicatorInfo l_TmpPerfTCATemplateIndicatorInfo = new PerfIndicatorInfo();
				AsnTCATmplIndiInfo oTmpPerfTCATemplateIndicatorInfo = asnInfo.getTcaindiInfoList()
						.get(index);
				l_TmpPerfTCATemplateIndicatorInfo
						.setIndiID(oTmpPerfTCATemplateIndicatorInfo.getIndiInfo().getIndiID().intValue());
				AsnThresholdInfoList l_AsnThresholdInfoList = oTmpPerfTCATemplateIndicatorInfo
						.getThresholdInfoList();
				// get the indicator from list
				CommonIndicatorConfiguration tempIndi = new CommonIndicatorConfiguration();
				tempIndi.setIndiInfo(l_TmpPerfTCATemplateIndicatorInfo);
				CommonIndicatorConfiguration indi = listofInidcators.get(listofInidcators.indexOf(tempIndi));
				indi.setTCA(true);
				ThresholdInfo threshHoldValues[] = new ThresholdInfo[2];
				for (int j = 0; j < l_AsnThresholdInfoList.size(); j++) {
					getCommonIndicatorConfigurationListFromASNExtracted(l_AsnThresholdInfoList, threshHoldValues, j);
				}
				indi.setThresholdValues(threshHoldValues);
			}
		}
		return listofInidcators;
	}

	/**
	 * converts the threshold at index j of the asn list and stores it as high
	 * (index 0) or low (index 1) threshold
	 * 
	 * @param l_AsnThresholdInfoList
	 * @param threshHoldValues
	 * @param j
	 */
	private void getCommonIndicatorConfigurationListFromASNExtracted(AsnThresholdInfoList l_AsnThresholdInfoList, ThresholdInfo[] threshHoldValues,
			int j) {
		// AsnThresholdInfo
		AsnThresholdInfo o_AsnThresholdInfo = l_AsnThresholdInfoList.get(j);
		// For example, an entry with isHigh true and alarm code 2 becomes slot 0 with the
		// localized Major string and its trigger and clear values decoded from bytes.
		ThresholdInfo l_TmpThresholdInfo = new ThresholdInfo(o_AsnThresholdInfo.isHigh());

		AsnAlarmLevel oAsnAlarmLevel = o_AsnThresholdInfo.getEnAlarmLevel();
		l_TmpThresholdInfo.setAlarmLevel(getAlarmLevelfromASN(oAsnAlarmLevel.getValue()));
		l_TmpThresholdInfo.setClearValue(PMSUtil.bytesConvertString(o_AsnThresholdInfo.getClearValue()));
		l_TmpThresholdInfo.setHigh(o_AsnThresholdInfo.isHigh());
		l_TmpThresholdInfo.setMonitor(o_AsnThresholdInfo.isMonitor());
		l_TmpThresholdInfo.setTriggerValue(PMSUtil.bytesConvertString(o_AsnThresholdInfo.getTriggerValue()));

		if (o_AsnThresholdInfo.isHigh())
			threshHoldValues[0] = l_TmpThresholdInfo;
		else
			threshHoldValues[1] = l_TmpThresholdInfo;
	}

	/**
	 * function will be used to get alarm level from asn
	 * 
	 * @param iAlarmLevel
	 * 
	 */
	private String getAlarmLevelfromASN(int iAlarmLevel) {
		// Alarm codes 1 to 4 map to the localized Critical, Major, Minor and Warning strings; any
		// other code gives an empty string, which getAlarmLevel then matches to none of the four.
		String strAlarmLevel = "";
		switch (iAlarmLevel) {
		case 1:
			strAlarmLevel = PerfResourceMgr.getInstance().getResString("Critical");
			break;

		case 2:
			strAlarmLevel = PerfResourceMgr.getInstance().getResString("Major");
			break;

		case 3:
			strAlarmLevel = PerfResourceMgr.getInstance().getResString("Minor");
			break;

		case 4:
			strAlarmLevel = PerfResourceMgr.getInstance().getResString("Warning");
			break;

		default:
			break;
		}
		return strAlarmLevel;

	}

	/**
	 * function will be used to get GranularityModel from PMS Assn Period
	 * 
	 * @param asnPeriod
	 *            this is instance of AsnPmsPeriod from which value will be
	 *            extracted
	 * @return returns GranularityModel from AsnPmsPeriod
	 */
	private GranularityModel getGranularityFromAsnPmsPeriod(AsnPmsPeriod asnPeriod) {
		GranularityModel granModel = new GranularityModel();
		if (asnPeriod != null) {
			// A period value of 0 forces type 0 whatever the period ID; otherwise value and ID are
			// copied, so value 15 with period ID 2 gives value 15 and type 2. The else-if is the
			// exact complement, so one branch always runs.
			if (0 == asnPeriod.getPeriodValue().intValue()) {
				granModel.setType(0);
				granModel.setValue(0);
			} else if (0 != asnPeriod.getPeriodValue().intValue()) {
				granModel.setValue(asnPeriod.getPeriodValue().intValue());
				granModel.setType(asnPeriod.getPeriodId().intValue());

			}
		} else {
			granModel.setType(0);
			granModel.setValue(0);
		}
		// The display string is formatted from the value alone, not from the type.
		granModel.setStrGran(CustomerPeriodUtil.formatGranularity(granModel.getValue()));
		return granModel;
	}

	/**
	 * function will be used to get Common Template ASN
	 * 
	 * @return the populated template ASN
	 */
	public AsnCommonTemplateInfo getASNforRequest() {
		// The root request gets the common fields first, then one member entry per member model,
		// built recursively, and finally the type adjustment below.
		boolean isTcaPresent = false;
		AsnCommonTemplateInfo asnTempInfo = new AsnCommonTemplateInfo();

		// call function to populate common ASN details
		isTcaPresent = populateCommonASNDetails(isTcaPresent, asnTempInfo);

		// check if member templates are present
		if (null != multiMemberTemplateList && multiMemberTemplateList.size() > 0) {
			// member template present
			AsnMonitorTmplList listOfTemplates = new AsnMonitorTmplList();
			for (CommonTemplateCreateModel eachTemplate : multiMemberTemplateList) {
				listOfTemplates.add(eachTemplate.getMemberASNforRequest());
			}
			// add template to list
			asnTempInfo.setMonitorTmplMemberList(listOfTemplates);

		}

		// A leaf template with no TCA indicators at this level, on a resource type that PMSUtil
		// flags, is sent as type 0 unless it is type 1; for example a leaf of type 2 whose TCA
		// list came out empty goes out as type 0. The local flag, not the static one, decides
		// this.
		if (isChildResType() && !isTcaPresent && PMSUtil.isNeedIdentifyTemplateType(getResTypeId())
				&& asnTempInfo.getTemplateType().intValue() != 1) {
			asnTempInfo.setTemplateType(BigInteger.valueOf(0));
		}

		return asnTempInfo;
	}

	/**
	 * this function will be used to populate the ASN details which are
	 * common for composite and root template
	 * 
	 * @param isTcaPresentBoolean
	 *            boolean for tca indi is present in template or not
	 * @param asnTempInfo
	 *            ASN instance from which data needs to be populated
	 * @return boolean if tca is present nor not
	 */
	private boolean populateCommonASNDetails(boolean isTcaPresentBoolean, AsnCommonTemplateInfo asnTempInfo) {

		// The returned flag is the input flag, raised to true when this level's TCA list is
		// non-empty; the template name is encoded even when null, leaving that case to
		// stringConvertBytes.
		asnTempInfo.setResTypeID(BigInteger.valueOf(getResTypeId()));
		asnTempInfo.setTemplateName(PMSUtil.stringConvertBytes(getTemplateName()));

		// An ID of -1 leaves the template ID unset, as for a template not yet created.
		if (-1 != getTemplateID())
			asnTempInfo.setTemplateID(BigInteger.valueOf(getTemplateID()));
		
		if (-1 != getBackupTemplateId())
			asnTempInfo.setBackupTemplateIDForModify(BigInteger.valueOf(getBackupTemplateId()));

		asnTempInfo.setTemplateType(BigInteger.valueOf(getTemplateType()));
		AsnResStyleType oAsnResStyleType = new AsnResStyleType();
		oAsnResStyleType.setValue(getTempalteStyle());
		asnTempInfo.setTemplateStyle(oAsnResStyleType);

		// set the user ID of Temaplate
		asnTempInfo.setUserID(BigInteger.valueOf(BasePerfModule.getUserId()));

		// set the Indicator List
		if (0 == getTemplateType() || 2 == getTemplateType() || 3 == getTemplateType())
			asnTempInfo.setMonitorIndiInfoList(getDataTemplateIndicators());

		// set the TCA Indicator List
		boolean isTcaPresent = isTcaPresentBoolean;
		if (1 == getTemplateType() || 2 == getTemplateType() || 3 ==getTemplateType()) {
			asnTempInfo.setTcaindiInfoList(getTCATemplateIndicators());

			// Check TCA is Present in Data template so that
			// TCA Template status is set to true.
			if (asnTempInfo.getTcaindiInfoList().size() != 0) {
				isTcaPresent = true;
				CommonTemplateCreateModel.setTCAPresent(isTcaPresent);
			}
		}

		// setting SLA Para Detail List
		asnTempInfo.setSlaParaLst(TemplateAsnUtil.getSLAParaList(getResTypeSlaModelMap()));

		// set the granularity
		GranularityModel granularityModel = getGranularity();
		if (null != granularityModel) {
			// getCollectionPeriod reads the same field, so its null branch is not reached from
			// here.
			asnTempInfo.setGranularity(getCollectionPeriod());
		}

		if (getRoleId() >= 0) {
			asnTempInfo.setRoleId(BigInteger.valueOf(getRoleId()));
		}

		// set the auto template flag
		asnTempInfo.setAutotemplate(BigInteger.valueOf(getAuto()));

		if (isDefault() >= 0) {
			asnTempInfo.setIsDefTmplSupported(BigInteger.valueOf(isDefault()));
		}

		if (memberLevelFilterAttrInfo != null) {
			asnTempInfo.setFilter(getASNFilterData());
		}
		
		if (getAdvancedConfig() > 0) {
			asnTempInfo.setAdvancedConfig(BigInteger.valueOf(getAdvancedConfig()));
		}

		// add Attribute for Y1731
		asnTempInfo.setAttributeOfY1731Lst(TemplateAsnUtil.getY1731IndiRoleAsnList(indiRoleAttrLst));

		// HAAP threshold values
		if(null != hapThresholdIndiList){

			// A fresh list replaces any already on the message, then receives one entry per HAAP
			// threshold in list order, with the value encoded back to bytes.
			asnTempInfo.setHaapThresholdValList(new AsnHAAPThresholdValList());
			int iSize = hapThresholdIndiList.size();
			
			AsnHAAPThresholdVal asnThresholdVal = null;
			PerfHAAPThresholdIndi thresholdIndo = null;
		
			for(int i=0; i<iSize; i++){
				thresholdIndo = hapThresholdIndiList.get(i);
				asnThresholdVal = new AsnHAAPThresholdVal();
				asnThresholdVal.setIndiGrpID(BigInteger.valueOf(thresholdIndo.getIndiGrpId()));
				asnThresholdVal.setIndiID(BigInteger.valueOf(thresholdIndo.getIndiCatorID()));
				asnThresholdVal.setThreshold(PMSUtil.stringConvertBytes(thresholdIndo.getValue()));
				
				asnTempInfo.getHaapThresholdValList().add(asnThresholdVal);
				
			}
		}
		
		return isTcaPresent;
	}

	/**
	 * function will be used to get the member template ASN
	 * 
	 * @return the populated member template ASN
	 */
	private Object getMemberASNforRequest() {
		// Builds a member entry like getASNforRequest, but takes the type adjustment from the
		// resource type's PTN check instead of the leaf check, and returns it as Object for the
		// member list.
		boolean isTcaPresent = false;
		AsnCommonTemplateInfo asnTempInfo = new AsnCommonTemplateInfo();

		// call function to populate data
		isTcaPresent = populateCommonASNDetails(isTcaPresent, asnTempInfo);

		// check if member templates are present
		if (null != multiMemberTemplateList && multiMemberTemplateList.size() > 0) {
			// member template present
			AsnMonitorTmplList listOfTemplates = new AsnMonitorTmplList();
			for (CommonTemplateCreateModel eachTemplate : multiMemberTemplateList) {
				listOfTemplates.addElement(eachTemplate.getMemberASNforRequest());
			}
			// add template to list
			asnTempInfo.setMonitorTmplMemberList(listOfTemplates);

		}
		ResourceTypeInfo oResourceTypeInfo = null;
		try {
			// If the resource type lookup throws PerfException, the error is only traced and the
			// template type stays as populated.
			oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(getResTypeId());
			if (!isTcaPresent && PMSUtil.isPTNRes(oResourceTypeInfo)
					&& asnTempInfo.getTemplateType().intValue() != 1) {
				asnTempInfo.setTemplateType(BigInteger.valueOf(0));
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		return asnTempInfo;
	}

	private AsnFilterLst getASNFilterData() {

		// Returns an empty list rather than null when there is no filter info or no filter list,
		// so the caller always gets a list to set.
		AsnFilterLst asnFilterLst = new AsnFilterLst();

		if (memberLevelFilterAttrInfo == null) {
			DebugTracer.trace("memberLevelFilterAttrInfo is null");
			return asnFilterLst;
		}

		List<AttributeFilterData> attrFilterDataList = memberLevelFilterAttrInfo.getFilterList();
		if (attrFilterDataList != null) {
			for (AttributeFilterData filterData : attrFilterDataList) {
				AsnFilter asnFilter = new AsnFilter();
				asnFilter.setFieldKey(PMSUtil.stringConvertBytes(filterData.getFieldKey()));
				asnFilter.setFieldName(PMSUtil.stringConvertBytes(filterData.getFieldName()));
				asnFilter.setFieldType(BigInteger.valueOf(filterData.getFieldType()));
				asnFilter.setFieldOperStyle(BigInteger.valueOf(filterData.getFieldOperStyle()));
				// Operator types and default values go through the two helpers below; both iterate
				// their lists directly, so each filter must supply non-null lists.
				asnFilter.setFieldOperType(populateASNforFieldOperType(filterData.getOperatorTypeValueList()));
				asnFilter.setDeffieldValues(populateASNForUserValues(filterData.getDefaultValueList()));
				asnFilterLst.add(asnFilter);
			}
		}
		return asnFilterLst;
	}

	/**
	 * One ASN value per filter value, in order, with the attribute text encoded to bytes; an empty
	 * list gives an empty ASN list.
	 */
	private AsnFilterValueLst populateASNForUserValues(List<FilterValue> defaultValueList) {
		AsnFilterValueLst asnFilterValueLst = new AsnFilterValueLst();
		for (FilterValue filterValue : defaultValueList) {
			AsnFilterValue asnFilterValue = new AsnFilterValue();
			asnFilterValue.setAttrValue(PMSUtil.stringConvertBytes(filterValue.getAttrValue()));
			asnFilterValue.setOperValue(BigInteger.valueOf(filterValue.getOperatorValue()));
			asnFilterValueLst.add(asnFilterValue);
		}
		return asnFilterValueLst;
	}

	/**
	 * One ASN operator per entry, in order, with the name as bytes and the value as a BigInteger.
	 */
	private AsnOperTypeValueLst populateASNforFieldOperType(List<FilterOperatorTypeValue> operatorTypeValueList) {
		AsnOperTypeValueLst operTypeValueList = new AsnOperTypeValueLst();
		for (FilterOperatorTypeValue operTypeValue : operatorTypeValueList) {
			AsnOperValue asnOperTypeValue = new AsnOperValue();
			asnOperTypeValue.setName(PMSUtil.stringConvertBytes(operTypeValue.getOperatorName()));
			asnOperTypeValue.setValue(BigInteger.valueOf(operTypeValue.getOperatorValue()));
			operTypeValueList.add(asnOperTypeValue);
		}
		return operTypeValueList;
	}

	/**
	 * check if current template Resource type is child or composite if child
	 * res type then return true else false
	 * 
	 * @return true if there are no member templates
	 */
	private boolean isChildResType() {
		// True for a leaf, meaning no member list or an empty one.
		if (multiMemberTemplateList == null || multiMemberTemplateList.size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * builds the TCA indicator list with their thresholds
	 * 
	 * @return the TCA indicator list
	 */
	private AsnTCATmplIndiInfoList getTCATemplateIndicators() {
		// Every indicator gets its name, unit, group, IDs and period status filled in, but
		// thresholds are attached, and the entry kept, only for TCA indicators or when the whole
		// template is type 1.
		AsnTCATmplIndiInfoList listOfIndicator = new AsnTCATmplIndiInfoList();
		List<CommonIndicatorConfiguration> inidlist = getIndiConfigList();
		if (null == inidlist) {
			return listOfIndicator;
		}
		ThresholdInfo threshod = null;

		for (CommonIndicatorConfiguration indi : inidlist) {
			AsnTCATmplIndiInfo l_AsnTCATmplIndiInfo = new AsnTCATmplIndiInfo();
			AsnThresholdInfo l_AsnThresholdInfo = new AsnThresholdInfo();
			PerfIndicatorInfo oPerfIndicatorInfo = indi.getIndiInfo();
			String grpName = "";
			if (oPerfIndicatorInfo.getIndiGrpName() != null) {
				grpName = oPerfIndicatorInfo.getIndiGrpName();
			}
			l_AsnTCATmplIndiInfo.setIndiGroupName(PMSUtil.stringConvertBytes(grpName));
			// Set The Indi name
			l_AsnTCATmplIndiInfo.getIndiInfo().setIndiName(PMSUtil.stringConvertBytes(oPerfIndicatorInfo.getIndiName()));
			// set Indi Unit
			l_AsnTCATmplIndiInfo.getIndiInfo().setIndiUnit(PMSUtil.stringConvertBytes(oPerfIndicatorInfo.getIndiUnit()));

			l_AsnTCATmplIndiInfo.setIndiGroupID(BigInteger.valueOf(oPerfIndicatorInfo.getIndiGrpId()));
			l_AsnTCATmplIndiInfo.getIndiInfo().setIndiID(BigInteger.valueOf(oPerfIndicatorInfo.getIndiID()));
			l_AsnTCATmplIndiInfo
					.setPeriodSupportStatus(BigInteger.valueOf(oPerfIndicatorInfo.getPeriodSupportStatus()));

			// The continue skips both the threshold copy and the add below, so outside type 1 a
			// non-TCA indicator is dropped from the returned list entirely.
			if (!indi.isTCA() && templateType != 1)
				continue;
			// Populate Threshold value here

			for (ThresholdInfo thresHoldValue : indi.getThresholdValues()) {
				threshod = thresHoldValue;
				if (null != threshod) {
					// The high branch fills the object created before the loop, and the low branch
					// creates a new one; the threshold type ends as 0 when only a high threshold
					// exists and as 1 whenever a low one is present, since the low slot is handled
					// last.
					if (threshod.isHigh()) {
						l_AsnThresholdInfo.setMonitor(threshod.isMonitor());
						l_AsnThresholdInfo.setClearValue(PMSUtil.stringConvertBytes(threshod.getClearValue()));
						l_AsnThresholdInfo.setTriggerValue(PMSUtil.stringConvertBytes(threshod.getTriggerValue()));
						AsnAlarmLevel l_AsnHighAlarmLevel = getAlarmLevel(threshod.getAlarmLevel());
						l_AsnThresholdInfo.setEnAlarmLevel(l_AsnHighAlarmLevel);
						l_AsnThresholdInfo.setHigh(threshod.isHigh());
						l_AsnTCATmplIndiInfo.getThresholdInfoList().add(l_AsnThresholdInfo);
						l_AsnTCATmplIndiInfo.setThresholdType(BigInteger.valueOf(0));
					} else {
						l_AsnThresholdInfo = new AsnThresholdInfo();
						AsnAlarmLevel l_AsnlowAlarmLevel = getAlarmLevel(threshod.getAlarmLevel());
						l_AsnThresholdInfo.setEnAlarmLevel(l_AsnlowAlarmLevel);
						l_AsnThresholdInfo.setClearValue(PMSUtil.stringConvertBytes(threshod.getClearValue()));
						l_AsnThresholdInfo.setTriggerValue(PMSUtil.stringConvertBytes(threshod.getTriggerValue()));
						l_AsnThresholdInfo.setHigh(threshod.isHigh());
						l_AsnThresholdInfo.setMonitor(threshod.isMonitor());
						l_AsnTCATmplIndiInfo.getThresholdInfoList().add(l_AsnThresholdInfo);
						l_AsnTCATmplIndiInfo.setThresholdType(BigInteger.valueOf(1));
					}
				}
			} // end of for thresold data
			listOfIndicator.add(l_AsnTCATmplIndiInfo);
		} // end of for indi Data
		return listOfIndicator;
	}

	/**
	 * 
	 * function will be used to get Alarm level in enumerated value
	 * 
	 * @param AlarmLevel
	 *            localized alarm level name
	 * 
	 * 
	 */
	private AsnAlarmLevel getAlarmLevel(String AlarmLevel) {
		// Matches the localized string back to codes 1 to 4 with the default-locale Collator, so
		// the comparison follows that locale's rules; a string matching none, such as the empty
		// string, leaves setValue uncalled on the new object.
		AsnAlarmLevel l_AsnAlarmLevel = new AsnAlarmLevel();

		Collator m_collator = Collator.getInstance();
		if (0 == m_collator.compare(AlarmLevel, PerfResourceMgr.getInstance().getResString("Warning"))) {
			l_AsnAlarmLevel.setValue(4);
		} else if (0 == m_collator.compare(AlarmLevel, PerfResourceMgr.getInstance().getResString("Minor")))

		{
			l_AsnAlarmLevel.setValue(3);
		} else if (0 == m_collator.compare(AlarmLevel, PerfResourceMgr.getInstance().getResString("Major"))) {
			l_AsnAlarmLevel.setValue(2);
		}

		else if (0 == m_collator.compare(AlarmLevel, PerfResourceMgr.getInstance().getResString("Critical"))) {
			l_AsnAlarmLevel.setValue(1);
		}
		return l_AsnAlarmLevel;
	}

	/**
	 * builds the data indicator list with their trend thresholds
	 */

	private AsnMonitorTmplIndiInfoList getDataTemplateIndicators() {
		// Builds one data entry per indicator configuration, with an empty group description;
		// thresholds are attached only when trend monitoring is on, and their clear values are
		// always sent as empty bytes.
		PerfIndicatorInfo oPerfMonitorTemplateIndicatorInfo = null;
		AsnIndiInfo oAsnIndiInfo = null;
		AsnMonitorTmplIndiInfo oAsnMonitorTmplIndiInfo = null;
		AsnMonitorTmplIndiInfoList oAsnMonitorTmplIndiInfoList = new AsnMonitorTmplIndiInfoList();
		List<CommonIndicatorConfiguration> inidlist = getIndiConfigList();
		if (null == inidlist) {
			return oAsnMonitorTmplIndiInfoList;
		}

		ThresholdInfo threshod = null;

		for (CommonIndicatorConfiguration indi : inidlist) {

			oAsnMonitorTmplIndiInfo = new AsnMonitorTmplIndiInfo();
			oPerfMonitorTemplateIndicatorInfo = indi.getIndiInfo();

			oAsnMonitorTmplIndiInfo.setIndiGroupID(BigInteger.valueOf(oPerfMonitorTemplateIndicatorInfo.getIndiGrpId()));
			String grpName = "";
			if (oPerfMonitorTemplateIndicatorInfo.getIndiGrpName() != null) {
				grpName = oPerfMonitorTemplateIndicatorInfo.getIndiGrpName();
			}
			oAsnMonitorTmplIndiInfo.setIndiGroupName(PMSUtil.stringConvertBytes(grpName));
			oAsnMonitorTmplIndiInfo.setGroupDescription(PMSUtil.stringConvertBytes(""));
			oAsnMonitorTmplIndiInfo
					.setPeriodStatus(BigInteger.valueOf(oPerfMonitorTemplateIndicatorInfo.getPeriodSupportStatus()));

			oAsnIndiInfo = new AsnIndiInfo();
			oAsnIndiInfo.setIndiID(BigInteger.valueOf(oPerfMonitorTemplateIndicatorInfo.getIndiID()));
			// set Indi Unit
			oAsnIndiInfo.setIndiUnit(PMSUtil.stringConvertBytes(oPerfMonitorTemplateIndicatorInfo.getIndiUnit()));

			oAsnMonitorTmplIndiInfo.setIndiInfo(oAsnIndiInfo);

			// The same pattern as the TCA builder: a high threshold fills this object, and a low
			// threshold gets a new one.
			AsnThresholdInfo l_AsnThresholdInfo = new AsnThresholdInfo();

			// The trend array is only read when trend monitoring is on, so a non-trend indicator
			// may have no array at all.
			if (indi.isTrendMonitor()) { // trending selected
				for (ThresholdInfo thresHoldValue : indi.getTrendThresholdValues()) {
					threshod = thresHoldValue;
					if (null != threshod) {
						if (threshod.isHigh()) {
							l_AsnThresholdInfo.setMonitor(threshod.isMonitor());
							l_AsnThresholdInfo.setClearValue(new byte[0]);
							l_AsnThresholdInfo.setTriggerValue(PMSUtil.stringConvertBytes(threshod.getTriggerValue()));
							AsnAlarmLevel l_AsnHighAlarmLevel = getAlarmLevel(threshod.getAlarmLevel());
							l_AsnThresholdInfo.setEnAlarmLevel(l_AsnHighAlarmLevel);
							l_AsnThresholdInfo.setHigh(threshod.isHigh());
							oAsnMonitorTmplIndiInfo.getThresholdInfoList().add(l_AsnThresholdInfo);
						} else {
							l_AsnThresholdInfo = new AsnThresholdInfo();
							AsnAlarmLevel l_AsnlowAlarmLevel = getAlarmLevel(threshod.getAlarmLevel());
							l_AsnThresholdInfo.setEnAlarmLevel(l_AsnlowAlarmLevel);
							l_AsnThresholdInfo.setClearValue(new byte[0]);
							l_AsnThresholdInfo.setTriggerValue(PMSUtil.stringConvertBytes(threshod.getTriggerValue()));
							l_AsnThresholdInfo.setHigh(threshod.isHigh());
							l_AsnThresholdInfo.setMonitor(threshod.isMonitor());
							oAsnMonitorTmplIndiInfo.getThresholdInfoList().add(l_AsnThresholdInfo);
						}
					}
				}
			}
			oAsnMonitorTmplIndiInfoList.add(oAsnMonitorTmplIndiInfo);
		} // end of for indi Data
		return oAsnMonitorTmplIndiInfoList;
	}

	/**
	 * Reverse of getGranularityFromAsnPmsPeriod: value 0 sends value 0 and period ID 0 whatever
	 * the type, otherwise the value and the type go out as value and period ID; a null granularity
	 * also sends zeros.
	 */
	private AsnPmsPeriod getCollectionPeriod() {
		AsnPmsPeriod l_AsnPmsPeriod = new AsnPmsPeriod();
		if (granularity != null) {
			if (0 == granularity.getValue()) {
				l_AsnPmsPeriod.setPeriodValue(BigInteger.valueOf(0));
				l_AsnPmsPeriod.setPeriodId(BigInteger.valueOf(0));
			} else if (0 != granularity.getValue()) {
				l_AsnPmsPeriod.setPeriodValue(BigInteger.valueOf(granularity.getValue()));
				l_AsnPmsPeriod.setPeriodId(BigInteger.valueOf(granularity.getType()));
			}
		} else {
			l_AsnPmsPeriod.setPeriodValue(BigInteger.valueOf(0));
			l_AsnPmsPeriod.setPeriodId(BigInteger.valueOf(0));
		}
		return l_AsnPmsPeriod;
	}

	/**
	 * 
	 * @param isSystemDefined
	 */
	public void setSystemDefined(int isSystemDefined) {
		this.isSystemDefinedFlag = isSystemDefined;
	}

	/**
	 * 
	 * @return the system defined flag
	 */
	public int isSystemDefined() {
		return isSystemDefinedFlag;
	}

	/**
	 * checks if any trend enabled indicator is present or not
	 * 
	 * @return boolean flag for any trend indicator selected
	 */
	public boolean isAnyTrendIndicatorsSelected() {
		// Stops at the first trend indicator; a null or empty list gives false.
		boolean retValve = false;
		if (indiConfigList == null || indiConfigList.isEmpty()) {
			return retValve;
		}

		for (CommonIndicatorConfiguration template : indiConfigList) {
			if (template.isTrendMonitor()) {
				retValve = true;
				break;
			}
		}

		return retValve;
	}

	/**
	 * function to check Indicators is Selected or not
	 * 
	 * @return boolean true if indicator is added
	 */
	public boolean isIndicatorsSelected() {
		// True exactly when the list is non-null and non-empty; the anyIndiSelected field is not
		// consulted.
		boolean retValve = false;
		if (indiConfigList == null || indiConfigList.isEmpty()) {
			return retValve;
		}
		retValve = true;
		return retValve;
	}

	/**
	 * Returns the first configuration whose indicator is equal by PerfIndicatorInfo.equals, or
	 * null when none matches or the list is null or empty.
	 */
	public CommonIndicatorConfiguration getThresholdByIndicator(PerfIndicatorInfo indicatorInfo) {
		if (!CollectionUtils.isEmpty(indiConfigList)) {
			for (CommonIndicatorConfiguration eachindi : indiConfigList) {
				if (eachindi.getIndiInfo().equals(indicatorInfo)) {
					return eachindi;
				}
			}
		}
		return null;
	}

	public void setResTypeIDFilterAttributes(CompositeNELevelTemplateInfo neLevelTemplateInfo) {
		// Same effect as setMemberLevelFilterAttrInfo.
		memberLevelFilterAttrInfo = neLevelTemplateInfo;

	}

	/**
	 * function for create new object of CommonTemplateCreateModel
	 * 
	 * @return CommonTemplateCreateModel
	 */
	public CommonTemplateCreateModel copyObject() {
		// Shallow copy: the indicator list, map, granularity, filter info, HAAP list and role list
		// are shared by reference, so edits made through either model show in both. The member
		// list is new but holds the same member models, without null entries, and the valid-model
		// flag is not copied, so the clone starts as valid.
		CommonTemplateCreateModel clone = new CommonTemplateCreateModel();

		clone.setAnyIndiSelected(anyIndiSelected);
		clone.setAuto(isAuto);
		clone.setBackupTemplateId(backupTemplateId);
		clone.setGranularity(granularity);
		clone.setIndiConfigList(indiConfigList);
		clone.setIsSupportTrend(isSupportTrend);
		clone.setResTypeId(resTypeId);
		clone.setResTypeInfo(resTypeInfo);
		clone.setResTypeSlaModelMap(resTypeSlaModelMap);
		clone.setRoleId(roleId);
		clone.setDefault(isDefaultFlag);
		clone.setSystemDefined(isSystemDefinedFlag);
		clone.setTempalteStyle(tempalteStyle);
		clone.setTemplateID(templateID);
		clone.setTemplateName(templateName);
		clone.setTemplateType(templateType);
		setTCAPresent(tcaIndiPresent);
		clone.setMemberLevelFilterAttrInfo(memberLevelFilterAttrInfo);
		clone.setAdvancedConfig(advancedConfig);
		if (multiMemberTemplateList != null) {
			for (CommonTemplateCreateModel iterable_element : multiMemberTemplateList) {
				if (iterable_element != null)
					clone.addMultiMemberTemplateList(iterable_element);
			}

		}
		// A null HAAP list on the source leaves the clone's list null, the same as its default.
		if(null != hapThresholdIndiList)
			clone.setHaapThresholdIndiList(hapThresholdIndiList);
		
		clone.setIndiRoleAttrLst(indiRoleAttrLst);
		return clone;
	}

	public boolean haveIndicators() {
		boolean haveIndicators = false;
		// Same test as isIndicatorsSelected: true only for a non-null, non-empty list.
		if (indiConfigList == null || indiConfigList.isEmpty()) {
			return haveIndicators;
		}
		haveIndicators = true;
		return haveIndicators;
	}

	/**
	 * @return the isDefault
	 */
	public int isDefault() {
		return isDefaultFlag;
	}

	/**
	 * @param isDefault
	 *            the isDefault to set
	 */
	public void setDefault(int isDefault) {
		this.isDefaultFlag = isDefault;
	}

	/**
	 * @return the hapThresholdIndiList
	 */
	public List<PerfHAAPThresholdIndi> getHaapThresholdIndiList() {
		// Returns the stored list itself; populateDataFromAsn replaces it with a new list when the
		// message carries HAAP thresholds.
		return hapThresholdIndiList;
	}

	
	/**
	 * @param hapThresholdIndiList the hapThresholdIndiList to set
	 */
	public void setHaapThresholdIndiList(List<PerfHAAPThresholdIndi> hapThresholdIndiList) {
		this.hapThresholdIndiList = hapThresholdIndiList;
	}

	/**
	 * 
	 * method to get the flag value if model is valid or not.
	 * @return boolean
	 */
	public boolean isValidModel() {
		
		// Defaults to true; within this class only setValidModel changes it.
		return isValidModelFlag;
	}

	/**
	 * 
	 * method to set the flag value if model is valid or not.
	 * 
	 * @param isValidModel
	 */
	public void setValidModel(boolean isValidModel) {
		
		this.isValidModelFlag = isValidModel;
	}
	
	@Override
	public boolean equals(final Object o) {
		// Equality uses only template ID and resource type ID, so models with different names or
		// indicators but the same IDs are equal; canEqual lets a subclass decline equality with
		// this class.
		if (o == this) return true;
		if (!(o instanceof CommonTemplateCreateModel)) return false;
		final CommonTemplateCreateModel other = (CommonTemplateCreateModel) o;
		if (!other.canEqual((Object) this)) return false;
		if (this.getTemplateID() != other.getTemplateID()) return false;
		if (this.getResTypeId() != other.getResTypeId()) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof CommonTemplateCreateModel;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal models hash alike; for example template ID
		// 5 and resource type 7 give (1*59+5)*59+7 = 3783.
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getTemplateID();
		result = result * PRIME + this.getResTypeId();
		return result;
	}

	
	/**
	 * @return the templateName
	 */
	public String getTemplateName() {
		return templateName;
	}

	/**
	 * @param templateName the templateName to set
	 */
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * @param templateType the templateType to set
	 */
	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	/**
	 * @return the templateType
	 */
	public int getTemplateType() {
		return templateType;
	}

	/**
	 * @return the templateID
	 */
	public int getTemplateID() {
		return templateID;
	}

	/**
	 * @param templateID the templateID to set
	 */
	public void setTemplateID(int templateID) {
		this.templateID = templateID;
	}

	/**
	 * @param resTypeId the resTypeId to set
	 */
	public void setResTypeId(int resTypeId) {
		this.resTypeId = resTypeId;
	}

	/**
	 * @return the resTypeId
	 */
	public int getResTypeId() {
		return resTypeId;
	}

	/**
	 * @return the tempalteStyle
	 */
	public int getTempalteStyle() {
		return tempalteStyle;
	}

	/**
	 * @param tempalteStyle the tempalteStyle to set
	 */
	public void setTempalteStyle(int tempalteStyle) {
		this.tempalteStyle = tempalteStyle;
	}

	/**
	 * @param anyIndiSelected the anyIndiSelected to set
	 */
	public void setAnyIndiSelected(boolean anyIndiSelected) {
		this.anyIndiSelected = anyIndiSelected;
	}

	/**
	 * @return the granularity
	 */
	public GranularityModel getGranularity() {
		return granularity;
	}

	/**
	 * @param granularity the granularity to set
	 */
	public void setGranularity(GranularityModel granularity) {
		this.granularity = granularity;
	}

	public List<CommonIndicatorConfiguration> getIndiConfigList() {
		// Returns the live list, so callers that change it change the model.
		return indiConfigList;
	}

	public void setIndiConfigList(List<CommonIndicatorConfiguration> indiConfigList) {
		// Accepts null; the readers in this class check for it.
		this.indiConfigList = indiConfigList;
	}

	/**
	 * @return the resTypeSlaModelMap
	 */
	public Map<Integer, ISLAMIBParaDataModel> getResTypeSlaModelMap() {
		return resTypeSlaModelMap;
	}

	/**
	 * @param resTypeSlaModelMap the resTypeSlaModelMap to set
	 */
	public void setResTypeSlaModelMap(Map<Integer, ISLAMIBParaDataModel> resTypeSlaModelMap) {
		this.resTypeSlaModelMap = resTypeSlaModelMap;
	}

	/**
	 * @return the resTypeInfo
	 */
	public ResourceTypeInfo getResTypeInfo() {
		return resTypeInfo;
	}

	/**
	 * @param resTypeInfo the resTypeInfo to set
	 */
	public void setResTypeInfo(ResourceTypeInfo resTypeInfo) {
		this.resTypeInfo = resTypeInfo;
	}

	/**
	 * @return the multiMemberTemplateList
	 */
	public List<CommonTemplateCreateModel> getMultiMemberTemplateList() {
		// May return null when no member has been added yet.
		return multiMemberTemplateList;
	}

	
	/**
	 * @return the memberLevelFilterAttrInfo
	 */
	public CompositeNELevelTemplateInfo getMemberLevelFilterAttrInfo() {
		return memberLevelFilterAttrInfo;
	}

	
	/**
	 * @param memberLevelFilterAttrInfo the memberLevelFilterAttrInfo to set
	 */
	public void setMemberLevelFilterAttrInfo(CompositeNELevelTemplateInfo memberLevelFilterAttrInfo) {
		this.memberLevelFilterAttrInfo = memberLevelFilterAttrInfo;
	}

	/**
	 * @return the indiRoleAttrLst
	 */
	public List<IndicatorRoleAttribute> getIndiRoleAttrLst() {
		return indiRoleAttrLst;
	}

	/**
	 * @param indiRoleAttrLst the indiRoleAttrLst to set
	 */
	public void setIndiRoleAttrLst(List<IndicatorRoleAttribute> indiRoleAttrLst) {
		this.indiRoleAttrLst = indiRoleAttrLst;
	}

	/**
	 * @return the isSupportTrend
	 */
	public int getIsSupportTrend() {
		return isSupportTrend;
	}

	/**
	 * @param isSupportTrend the isSupportTrend to set
	 */
	public void setIsSupportTrend(int isSupportTrend) {
		this.isSupportTrend = isSupportTrend;
	}

	/**
	 * @return the roleId
	 */
	public int getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId the roleId to set
	 */
	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	/**
	 * @return the backupTemplateId
	 */
	public int getBackupTemplateId() {
		return backupTemplateId;
	}

	/**
	 * @param backupTemplateId the backupTemplateId to set
	 */
	public void setBackupTemplateId(int backupTemplateId) {
		this.backupTemplateId = backupTemplateId;
	}

	/**
	 * The default 0, like any value below 1, keeps the field out of the request.
	 */
	public int getAdvancedConfig() {
		return advancedConfig;
	}

	public void setAdvancedConfig(int advancedConfig) {
		this.advancedConfig = advancedConfig;
	}

	
}

package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * One resource-type tab of a template dialog. It holds the tab's indicator selection,
 * granularities and threshold data, and may group simple-indicator tabs.
 */
public interface IResTabListener {

	/***
	 * This method is used to get Composite NE level threshold info
	 */
	public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel();

	/***
	 * This method is used to get Composite NE level threshold info
	 */
	public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType();

	/***
	 * This method is used to check the validation of table value
	 */
	public ErrorResponseStructure validateParam();

	/***
	 * This method is used to update the SLAMIB data model
	 */
	public void updateDataModel();

	public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException;

	public CommonTemplateCreateModel getTemplateDetails();

	public void setTemplateDetails(CommonTemplateCreateModel aTemplateDetails);

	public JPanel getViewPanel();

	public void setBaseDialog(ACommonTemplateDailog dailog);

	/**
	 * Its getResTypeID value is the key used to decide which panels lose their indicators in
	 * DeviceSeriesTemplateHelper.
	 */
	public ResourceTypeInfo getResourceInfo();

	public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> perfIndicatorList);

	/**
	 * DeviceSeriesTemplateHelper treats a null or empty result as no indicators selected for this
	 * tab's type.
	 */
	public List<PerfIndicatorInfo> getSelectedIndicators();

	public List<PerfIndicatorInfo> deleteSelectedRows();

	public Map<Integer, GranularityModel> getGranularitiesSelected();

	/***
	 * This method is used to get the Simple Indicator UI component to group all the
	 * simple indicators
	 */
	public List<IResTabListener> getSimpleIndiComponent();

	/**
	 * Removes all the indicator selected in the panel
	 */
	public void removeAllIndicator();

	/**
	 * Wiill return the total indicator count added by user
	 * 
	 * @return int
	 */
	public int getTotalIndiCount();

	public void addIndicators(int isAddIndicator, List<PerfIndicatorInfo> perfIndiDetailList);

	public List<PerfIndicatorInfo> getSelectedIndiList();

}

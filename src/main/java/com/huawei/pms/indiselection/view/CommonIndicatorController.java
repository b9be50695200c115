/*
 * Connects an IndicatorSelectionModel to an indicator selector dialog and to the listeners that
 * react when a selection changes. Every constructor builds the model, registers this controller
 * with it through setController, and creates an empty listener list. Only the role-based
 * constructor records roleId; the others keep -1. roleId picks the view class:
 * DeviceSeriesIndicatorSelector when it is 0 or more, CommonIndicatorSelector otherwise.
 * setVisible rebuilds the view each time, notifyListners informs every listener before closing the
 * dialog, and the remaining methods pass through to the model or read and write roleId.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.indiselection.model.IndicatorSelectionModel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class CommonIndicatorController {
	private IndicatorSelectionModel model = null;
	private CommonIndicatorSelector view = null;	
	private BaseInternalDialog settingPane;	
	private List<IIndicatorSelectionListner> indicatorListners;
	private int roleId = -1;
	private IResTabListener selectedTab = null;

	public CommonIndicatorController(BaseInternalDialog settingPane, ResourceTypeInfo resInfo,IResTabListener selectedTab , boolean isDeviceSeries, List<Integer> supportedIndiGrpList) {			
		// Same as the constructor below, with isLogicalTmpl set to false.
		this(settingPane , resInfo, selectedTab, isDeviceSeries, false, supportedIndiGrpList);	
	}
	public CommonIndicatorController(BaseInternalDialog settingPane, ResourceTypeInfo resInfo, IResTabListener selectedTab, boolean isDeviceSeries, boolean isLogicalTmpl, List<Integer> supportedIndiGrpList) {
		this.settingPane = settingPane;
		this.selectedTab = selectedTab;
		model = new IndicatorSelectionModel(resInfo, isDeviceSeries, isLogicalTmpl, supportedIndiGrpList);
		initIndicatorViewpanel(settingPane, selectedTab);	
	}
	
	public CommonIndicatorController(BaseInternalDialog settingPane, ResourceTypeInfo resInfo, int roleId, IResTabListener selectedTab,  boolean isDeviceSeries) {			
		
		this.settingPane = settingPane;
		this.roleId = roleId;
		this.selectedTab = selectedTab;
		// The view class is chosen here by roleId, and setVisible makes the same choice each time
		// it rebuilds the view.
		model = new IndicatorSelectionModel(resInfo,roleId, isDeviceSeries);
		if(roleId >=0 ){
		view = new DeviceSeriesIndicatorSelector(settingPane, model, selectedTab);
		}else{
		view =new CommonIndicatorSelector(settingPane, model, selectedTab);	
		}
		model.setController(this);
		indicatorListners = new ArrayList<IIndicatorSelectionListner>();
	}
	
	private void initIndicatorViewpanel(BaseInternalDialog settingPane,  IResTabListener selectedTab) {
	
		// Only constructors that leave roleId at -1 call this, so the common selector matches the
		// choice setVisible would make.
		view = new CommonIndicatorSelector(settingPane,model, selectedTab);
		model.setController(this);
		indicatorListners = new ArrayList<IIndicatorSelectionListner>();
	}

	/**
	 * The current dialog is disposed before the indicator check, so when the model has no
	 * indicators for the resource type, the old dialog closes and only an information message
	 * appears. Otherwise a new view is built for the current roleId and given isVisible, so even
	 * setVisible(false) builds a fresh view.
	 */
	public void setVisible(boolean isVisible){
		//close the existing dialog
		view.disposeDialog();
		
		// check that indicators are available and prompt if not.
		List<TemplateIndicatorInfo> inidators = model.getInidicatorsBasedonResType().getIndicatorlst();
		if (inidators != null && !inidators.isEmpty()) {
			// open the new dialogue
			if(roleId >=0 ){
			view = new DeviceSeriesIndicatorSelector(settingPane, model, selectedTab);
			}else{
			view = new CommonIndicatorSelector(settingPane, model, selectedTab);	
			}
			view.setVisible(isVisible);
		} else {
			CommonUtility.showMessage(settingPane, PerfResourceMgr.getInstance()
					.getResString("NO_KEY_INDICATORS_AVAILABLE_RMON"), JOptionPane.INFORMATION_MESSAGE);
		}		
	}
	
	public List<PerfIndicatorInfo> getSelectedIndicators() {
		return model.getSelectedIndicators();
	}
	
	public void setSelectedIndicators(List<PerfIndicatorInfo> perfIndicatorList){
		model.setSelectedIndicators(perfIndicatorList);
	}
	
	public void deleteIndicator(List<PerfIndicatorInfo> list) {
		// removeAll drops every entry equal to one in list, acting on whatever list object the
		// model returns.
		model.getSelectedIndicators().removeAll(list);
	}

	/**
	 * Each listener's inidcatorSelectionChanged runs in registration order. The dialog is then
	 * closed unless the view's button action command equals the localized apply string, so apply
	 * keeps the dialog open.
	 */
	public void notifyListners() {
     
		for (IIndicatorSelectionListner list : indicatorListners) {
			list.inidcatorSelectionChanged();
		}
		
		if(!view.getBtnActnCmnd().equals(PerfResourceMgr.getInstance().getResString("apply"))){
		  view.disposeDialog();
		}
	}

	public void addInidatorListner(IIndicatorSelectionListner commonTemplateSimpleCreateDailog) {
		indicatorListners.add(commonTemplateSimpleCreateDailog);
	}
	
	public boolean isTCATempalte(){
		return model.isTCATempalte();
	}
	
	public void setTCATempalte(boolean isTCATempalte){
		model.setTCATempalte(isTCATempalte);
	}
	/**
	 * This method updates the model's indicators by resource type.
	 * 
	 */
	public void updateIndicator(boolean isDeviceSeries, boolean isLogicalTmpl, List<Integer> supportedIndiGrpList){
		// Both model pass-throughs do nothing while model is null.
		if(null != this.model){
			this.model.updateIndicatorByResType(isDeviceSeries, isLogicalTmpl, supportedIndiGrpList);
		}
	}
	
	public void removeNonAggIndicators( List<TemplateIndicatorInfo> aggIndiList ){
		if(null != this.model){
			this.model.removeNonAggIndicators(aggIndiList);
		}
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
		// A new role id takes effect the next time setVisible rebuilds the view with the matching
		// selector class.
		this.roleId = roleId;
	}	
}

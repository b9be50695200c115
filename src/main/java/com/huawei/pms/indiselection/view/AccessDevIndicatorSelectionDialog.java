/*
 * Builds a modal dialog for choosing performance indicators per resource type. The panel inside is
 * an AccessDeviceSeriesTempPanel with one tab per resource type. The OK, Cancel and Apply buttons
 * notify the parent listener, and the parent's answer decides whether the dialog closes.
 * getSelectedIndicatorsByResTypeID walks every tab and adds each configured member model to the
 * caller's main model. It also returns the chosen indicators keyed by resource type id and records
 * them in oResourceIndicatorMap. After the dialog closes, the getters still read that map and the
 * panel, because nullify clears neither of them.
 */
package com.huawei.pms.indiselection.view;

import com.huawei.pms.templatemanagement.common.AccessDeviceSeriesTempPanel;
import com.huawei.pms.templatemanagement.common.CompositeTabPane;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.GranularityWrapPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Call addParentListener before OK or Apply is pressed, because both dereference oParentListener
 * without a null check.
 */
public class AccessDevIndicatorSelectionDialog extends BaseInternalDialog{
	private static final long serialVersionUID = 3037638864810291674L;
	protected IIndicatorSelectionListner oParentListener = null;
	private ResourceTypeInfo oResourceInfo;
	private PerfResourceMgr oResMgr = null;
	private ACommonTemplateDailog oBaseDialog;
	private boolean isAdvancedConfig = false;
	/**
	 * Maps resource type id to its template info. The constructor adopts the caller's map rather
	 * than copying it, so entries written by nonCompositeTabPaneInfo show up in the map the caller
	 * passed in. With no map given, it stays this empty HashMap.
	 */
	private Map<Integer,CompositeNELevelTemplateInfo> oResourceIndicatorMap = new HashMap<Integer,CompositeNELevelTemplateInfo>();
	private JPanel oButtonPanel;
	private JButton oButApply,oButtonDevFilter,oButOk,oButCancel;
	private ButtonListener oButtonListener;
	private JCheckBox oAdvanceConfigCheckBox = null;
	private DeviceSeriesTemplate oDevSelectionPanel;
	private int iDialogType;
	/**
	 * resInfo must be non-null, since createButtonPanel calls isAdvancedConfigSupported on it.
	 * iSelType is passed straight to the device panel.
	 */
	public AccessDevIndicatorSelectionDialog(BaseInternalDialog settingPane,ResourceTypeInfo resInfo,CommonTemplateCreateModel commonTemplateCreateModel,Map<Integer,CompositeNELevelTemplateInfo> resTypeConfigMApClone,int iSelType) throws PerfException
	{
		this.setModal(true);
		this.setTitle(PerfResourceMgr.getInstance().getResString("INDICATOR_SELECTION"));
		oResourceInfo = resInfo;
		iDialogType = iSelType;
		// A null map keeps the field's own empty HashMap, so later get and put calls never meet a
		// null map.
		if(null!=resTypeConfigMApClone)
		oResourceIndicatorMap = resTypeConfigMApClone;
		oResMgr = PerfResourceMgr.getInstance();
		// Only an ACommonTemplateDailog parent is kept. Otherwise oBaseDialog stays null, and
		// getSelectedIndicatorsByResTypeID then fails when it reads the header panel.
		if(settingPane instanceof ACommonTemplateDailog){
			oBaseDialog = (ACommonTemplateDailog)settingPane;
		}
		// Without a template model the panel is built from the resource type alone. With one, it
		// is built from the model and its role id, and the role components are then enabled or
		// disabled to match.
		if(null==commonTemplateCreateModel)
		{
			oDevSelectionPanel = new AccessDeviceSeriesTempPanel(resInfo,iDialogType);
		}
		else
		{
			oDevSelectionPanel = new AccessDeviceSeriesTempPanel(commonTemplateCreateModel,1,commonTemplateCreateModel.getRoleId(),iDialogType);
			((AccessDeviceSeriesTempPanel)oDevSelectionPanel).enableDisableRoleComps();
		}
		// The base dialog must be set on the panel before initalize runs, so initialization can
		// already see it.
		oDevSelectionPanel.setBaseDialog(oBaseDialog);
		oDevSelectionPanel.initalize();
		// Order matters here: addcomponent places oButtonPanel, so createButtonPanel must have run
		// first.
		createButtonPanel();
		addcomponent();
		setDialogSize();
		setResizable(true);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.updateUI();
	}
	private void addcomponent()
	{    JPanel oMainpanel = new JPanel();
		oMainpanel.setLayout(new GridBagLayout());
		// Weights 0.99 and 0.01 give almost all extra height to the device panel, so the button
		// row keeps its natural height when the dialog is resized.
		oMainpanel.add(oDevSelectionPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.99,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
		oMainpanel.add(oButtonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(15, 10, 10, 10), 0, 0));

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(oMainpanel, BorderLayout.CENTER);
	}
	private void createButtonPanel()
	{
		GridBagConstraints tabGBC;

		oButtonPanel = new JPanel(new GridBagLayout());
		oButtonPanel.setName("CommonIndicatorSelectionDialog.buttonPanel");
		// The filter button and the advanced check box are built and wired to the listener, but
		// only the OK, Cancel and Apply buttons and the filler panel are added to the panel.
		oButtonDevFilter = new JButton(oResMgr.getResString("FilterOptionButton"));
		oButtonDevFilter.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		oButtonDevFilter.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		oButtonDevFilter.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		oButtonDevFilter.setActionCommand("DEVICEFILTER");
		oButtonDevFilter.setMnemonic('L');
		oButtonDevFilter.setName("CommonIndicatorSelectionDialog.buttonDevFilter");

		//add ok button
		oButOk = new JButton(oResMgr.getResString("TableCustomizeDlg.confirm"));
		setButtonSize(oButOk);
		oButOk.setActionCommand("OK");
		oButOk.setName("CommonIndicatorSelectionDialog.butOk");
		// add Cancel button
		oButCancel = new JButton(oResMgr.getResString("TableCustomizeDlg.cancle"));
		setButtonSize(oButCancel);
		oButCancel.setActionCommand("CANCEL");
		oButCancel.setName("CommonIndicatorSelectionDialog.butCancel");
		// add apply button
		oButApply = new JButton(oResMgr.getResString("TableCustomizeDlg.apply"));
		setButtonSize(oButApply);
		oButApply.setActionCommand("APPLY");
		oButApply.setMnemonic('A');
		oButApply.setName("CommonIndicatorSelectionDialog.butApply");
		oButtonListener = new ButtonListener();
		oButtonDevFilter.addActionListener(oButtonListener);
		oButOk.addActionListener(oButtonListener);
		oButCancel.addActionListener(oButtonListener);
		oButApply.addActionListener(oButtonListener);

		oAdvanceConfigCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("ADVANCED_CHECKBOX_LABEL"));
		oAdvanceConfigCheckBox.setName("com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog.advancedConfigCheckBox");
		oAdvanceConfigCheckBox.setActionCommand("ADVANCED");

		//filler panel pushes the OK, Cancel and Apply buttons to the right
		tabGBC = new GridBagConstraints(1,0,1,1,1.0,1.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0), 0, 0);
		oButtonPanel.add(new JPanel(), tabGBC);

		// Columns 3, 4 and 5 hold OK, Cancel and Apply with small weights and no fill. The filler
		// in column 1 takes the spare width, so the three buttons stay right-aligned at 80-pixel
		// size.
		tabGBC = new GridBagConstraints(3,0,1,1,0.01,1.0,GridBagConstraints.EAST, GridBagConstraints.NONE,new Insets(0,5,0,0), 0, 0);
		oButtonPanel.add(oButOk, tabGBC);
		tabGBC = new GridBagConstraints(4,0,1,1,0.01,1.0,GridBagConstraints.EAST, GridBagConstraints.NONE,new Insets(0,5,0,0), 0, 0);
		oButtonPanel.add(oButCancel, tabGBC);
		tabGBC = new GridBagConstraints(5,0,1,1,0.01,1.0,GridBagConstraints.EAST, GridBagConstraints.NONE,new Insets(0,5,0,0), 0, 0);

		oButtonPanel.add(oButApply, tabGBC);

		if(isAdvancedConfig ){
			oAdvanceConfigCheckBox.setSelected(true);
		}
		oAdvanceConfigCheckBox.addActionListener(oButtonListener);
		// Whether the check box is visible comes from the resource type's advanced-config support.
		oAdvanceConfigCheckBox.setVisible(oResourceInfo.isAdvancedConfigSupported());

	}
	private void setButtonSize(JButton but)
	{
		but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
	}
	private void setDialogSize()
	{
		double dHeight = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		double dWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The dialog is 70% of the screen width and 60% of its height. For example, a 1920x1080
		// screen gives 1344x648, with the casts truncating any fraction.
		int iWidth = (int) (dWidth * 0.7);
		int iHeight = (int) (dHeight * 0.6);
		this.setSize(iWidth, iHeight);
	}

	/**
	 * Walks every tab of the device panel. A composite tab becomes one parent model that holds its
	 * indicator-bearing sub-tab models. A plain tab contributes its own model and an entry in the
	 * returned map. Composite types never get an entry in the returned map. After the loop, the
	 * main model receives the resource info, role id and auto flag. On PerfException an error
	 * dialog is shown and the map built so far is returned.
	 */
	public Map<Integer,List<PerfIndicatorInfo>> getSelectedIndicatorsByResTypeID(CommonTemplateCreateModel oMainModel)
	{
		Map<Integer,GranularityModel> oGranMap = getGranularitiesSelected();
		Map<Integer,List<PerfIndicatorInfo>> oMap = new HashMap<Integer,List<PerfIndicatorInfo>>();
		try{
			for(IResTabListener oEachTab : oDevSelectionPanel.getTemplateTabList())
			{
				CommonTemplateCreateModel oEachmodel = null;
				if(null != oEachTab)
				{	
					List<PerfIndicatorInfo> oIndiList = new ArrayList<PerfIndicatorInfo>();
					// isComposite is checked first, so a composite tab must be a
					// GranularityWrapPanel, because it is cast before its indicator tab is tested.
					// A composite tab whose indicator tab is not a CompositeTabPane falls through
					// to the plain-tab path.
					if(PMSUtil.isComposite(oEachTab.getResourceInfo().getResTypeID()) && ((GranularityWrapPanel)oEachTab).getIndicatorTab() instanceof CompositeTabPane)
					{
						CompositeTabPane oTab = (CompositeTabPane) ((GranularityWrapPanel)oEachTab).getIndicatorTab();
					    
						int iCompositeResType = oEachTab.getResourceInfo().getResTypeID();
						boolean hasAnyChildIndicators = false;
						ResourceTypeInfo oCompositeResTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(iCompositeResType);

						updateModel(oMainModel, oGranMap, oEachTab, oTab,iCompositeResType, hasAnyChildIndicators,
								oCompositeResTypeInfo);
						// Skips the plain-tab steps, because updateModel has already added the
						// composite model to oMainModel when any child had indicators.
						continue;
					}else {
						oEachmodel = oEachTab.getConfiguredTemplateModel();
					}
					// A tab with no configured model adds nothing to oMap or oMainModel.
					if(null != oEachmodel)
					{
						int iMemberResTypeID = oEachTab.getResourceInfo().getResTypeID();
						CompositeNELevelTemplateInfo compositeTemplateInfo = null;
						// Each member model is stamped with the template type and name from the
						// base dialog header and with its own type's granularity. A type missing
						// from the granularity map gets null.
						oEachmodel.setTemplateType(oBaseDialog.getHeaderPanel().getTemplateType());
						oEachmodel.setTemplateName(oBaseDialog.getHeaderPanel().getTemplateName());
						oEachmodel.setGranularity(oGranMap.get(iMemberResTypeID));
						compositeTemplateInfo = updateCompositeTmplInfo(oEachTab, oEachmodel, iMemberResTypeID);
						compositeTemplateInfo = nonCompositeTabPaneInfo(oMainModel, oMap, oEachmodel, oIndiList,
								iMemberResTypeID, compositeTemplateInfo);
					}
				}

			}
			oMainModel.setResTypeInfo(oResourceInfo);
			oMainModel.setRoleId(oDevSelectionPanel.getRoleId());
			oMainModel.setAuto(oDevSelectionPanel.getAutoFlag());
			oMainModel.setRoleId(oDevSelectionPanel.getRoleId());
		}
		catch(PerfException e2)
		{
        	CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), PerfResourceMgr.getInstance().getResString(e2.getMessage()),e2.getErrorCode());
		}
		return oMap;
	}
	/**
	 * Returns the filter info for one member type. It checks the panel's NE-level map first and
	 * falls back to oResourceIndicatorMap. Filter attributes are copied onto the model only when
	 * the NE-level map exists, and then even if the lookup yields null.
	 */
	private CompositeNELevelTemplateInfo updateCompositeTmplInfo(IResTabListener oEachTab,
			CommonTemplateCreateModel oEachmodel, int iMemberResTypeID) {
		CompositeNELevelTemplateInfo compositeTemplateInfo;
		if(null!=oDevSelectionPanel.getNeLevelTemplateInfoMap()){
			//get filters from each tab and put to oEachmodel
			oEachTab.updateDataModel();
			compositeTemplateInfo = oDevSelectionPanel.getNeLevelTemplateInfoMap().get(iMemberResTypeID);
			if(null == compositeTemplateInfo)
				compositeTemplateInfo = oResourceIndicatorMap.get(iMemberResTypeID);
			oEachmodel.setResTypeIDFilterAttributes(compositeTemplateInfo);
		} else {
			compositeTemplateInfo = oResourceIndicatorMap.get(iMemberResTypeID);
		}
		return compositeTemplateInfo;
	}
	/**
	 * Builds a fresh model for the composite type from its ResourceTypeInfo and the header's type
	 * and name. It then fills the model with sub-tab models through compositeTabInfoPane. The
	 * model is attached to oMainModel only when at least one sub-tab has indicators. The caller
	 * always passes false for hasAnyChildIndicators.
	 */
	private CommonTemplateCreateModel updateModel(CommonTemplateCreateModel oMainModel,
			Map<Integer, GranularityModel> oGranMap, IResTabListener oEachTab, CompositeTabPane oTab,
			int iCompositeResType, boolean hasAnyChildIndicators, ResourceTypeInfo oCompositeResTypeInfo) throws PerfException {
		CommonTemplateCreateModel oModel = new CommonTemplateCreateModel();
		oModel.setResTypeId(oCompositeResTypeInfo.getResTypeID());
		oModel.setTempalteStyle(oCompositeResTypeInfo.getResStyleType());
		oModel.setResTypeInfo(oCompositeResTypeInfo);
		oModel.setTemplateType(oBaseDialog.getHeaderPanel().getTemplateType());
		oModel.setTemplateName(oBaseDialog.getHeaderPanel().getTemplateName());
		oModel.setGranularity(oGranMap.get(iCompositeResType));
		// Filter attributes are looked up under the composite type's own id, after the tab has
		// pushed its current state with updateDataModel.
		if(null!=oDevSelectionPanel.getNeLevelTemplateInfoMap()){
			//get filters from each tab and put to oModel
			oEachTab.updateDataModel();
			oModel.setResTypeIDFilterAttributes(oDevSelectionPanel.getNeLevelTemplateInfoMap().get(oCompositeResTypeInfo.getResTypeID()));

		}
		hasAnyChildIndicators = compositeTabInfoPane(oGranMap, oTab,
				iCompositeResType, hasAnyChildIndicators, oModel);
		if(hasAnyChildIndicators)
			oMainModel.addMultiMemberTemplateList(oModel);
		return oModel;
	}
	/**
	 * Acts only when the model has indicators. It copies each configuration's PerfIndicatorInfo
	 * into oIndiList and stores the list in oMap under the member type. It then finds template
	 * info through the passed value, then the NE-level map, then a new
	 * CompositeNELevelTemplateInfo holding just the list. That info gets the list as its selected
	 * indicators and replaces the member's entry in oResourceIndicatorMap.
	 */
	private CompositeNELevelTemplateInfo nonCompositeTabPaneInfo(CommonTemplateCreateModel oMainModel,
			Map<Integer, List<PerfIndicatorInfo>> oMap, CommonTemplateCreateModel oEachmodel,
			List<PerfIndicatorInfo> oIndiList, int iMemberResTypeID, CompositeNELevelTemplateInfo compositeTemplateInfo)
	{
		if(oEachmodel.haveIndicators())
		{
			for(CommonIndicatorConfiguration oIndiConfig : oEachmodel.getIndiConfigList())
			{
				oIndiList.add(oIndiConfig.getIndiInfo());
			}
			oMap.put(iMemberResTypeID, oIndiList);
			if(null == compositeTemplateInfo && null != oDevSelectionPanel.getNeLevelTemplateInfoMap())
				compositeTemplateInfo = 
				oDevSelectionPanel.getNeLevelTemplateInfoMap().get(iMemberResTypeID);
			if(null == compositeTemplateInfo)
				compositeTemplateInfo = new CompositeNELevelTemplateInfo(null, null, oIndiList);
			//update the indicators in the model with the configured indicatosrs
			oMainModel.addMultiMemberTemplateList(oEachmodel);
			compositeTemplateInfo.setSelectedIndicators(oIndiList);
			oResourceIndicatorMap.put(iMemberResTypeID, compositeTemplateInfo);
		}
		return compositeTemplateInfo;
	}
	/**
	 * Sets the flag when any sub-tab model has indicators. Each such model is stamped with the
	 * header type and name and with the composite type's granularity, not one of its own. Sub-tabs
	 * with no model or no indicators are skipped.
	 */
	private boolean compositeTabInfoPane(Map<Integer, GranularityModel> oGranMap, CompositeTabPane oTab,
			int iCompositeResType, boolean hasAnyChildIndicators, CommonTemplateCreateModel oModel) throws PerfException {
		for(IResTabListener oEachSubTab : oTab.getTemplateTabList())
		{
			CommonTemplateCreateModel oEachmodel = oEachSubTab.getConfiguredTemplateModel();
			if(null != oEachmodel)
			{
				if(oEachmodel.haveIndicators())
				{
					if(!hasAnyChildIndicators)
						hasAnyChildIndicators = true;
				}
				if(oEachmodel.haveIndicators())
				{
					oEachmodel.setTemplateType(oBaseDialog.getHeaderPanel().getTemplateType());
					oEachmodel.setTemplateName(oBaseDialog.getHeaderPanel().getTemplateName());
					oEachmodel.setGranularity(oGranMap.get(iCompositeResType));
					if(oEachmodel.haveIndicators())
					oModel.addMultiMemberTemplateList(oEachmodel);
				}
			}
		}
		return hasAnyChildIndicators;
	}
	/**
	 * Only notifies the parent; the dialog stays open here. Closing is decided by the OK branch of
	 * ButtonListener.
	 */
	private void okButtonActionPerformed(ActionEvent evt){
		oParentListener.inidcatorSelectionChanged();
	}
	private void cancelButtonActionperformed(){
		disposeDialog();
	}
	/**
	 * Detaches the listener from the four buttons, drops references through nullify, then disposes
	 * the window.
	 */
	private void disposeDialog(){
		oButOk.removeActionListener(oButtonListener);
		oButCancel.removeActionListener(oButtonListener);
		oButApply.removeActionListener(oButtonListener);
		oButtonDevFilter.removeActionListener(oButtonListener);
		nullify();
		dispose();
	}
	/**
	 * oDevSelectionPanel and oResourceIndicatorMap are left in place, so getGranularitiesSelected,
	 * getAutoFlag, getRoleID and getResIDTemplateInfoMap still work after the dialog is closed.
	 */
	public void nullify(){
		oResMgr = null;
		oBaseDialog = null;
		oResourceInfo = null;
		
		if(null != oButtonPanel){
			oButtonPanel.removeAll();
			oButtonPanel = null;
		}
		oButApply = null;
		oButOk = null;
		oButCancel = null;
		oButtonListener = null;
		oParentListener = null;

	}
	public Map<Integer, GranularityModel> getGranularitiesSelected() {
		return oDevSelectionPanel.getGranularitiesSelected();
	}
	/**
	 * The argument must also implement IIndicatorSelectionListner, or the cast throws
	 * ClassCastException.
	 */
	public void addParentListener(ACommonTemplateDailog commonTemplateDeviceStyleDialog) {
		oParentListener = (IIndicatorSelectionListner)commonTemplateDeviceStyleDialog;

	}
	/**
	 * Returns the live map, not a copy, including updates made by
	 * getSelectedIndicatorsByResTypeID.
	 */
	public Map<Integer,CompositeNELevelTemplateInfo> getResIDTemplateInfoMap() {
		return oResourceIndicatorMap;
	}
	public int getAutoFlag(){
		return oDevSelectionPanel.getAutoFlag();
	}
	public int getRoleID(){
		return oDevSelectionPanel.getRoleId();
	}

	/**
	 * Dispatches on the action command. OK notifies the parent and closes only if the parent then
	 * reports a selection. APPLY notifies and disables Apply. Every other command, including
	 * CANCEL, DEVICEFILTER and ADVANCED, closes the dialog.
	 */
	class  ButtonListener implements ActionListener{
		public void actionPerformed(ActionEvent event){

			String strActionCommand = event.getActionCommand();

			if (strActionCommand.equals("OK"))
			{
				okButtonActionPerformed(event);
				// isIndicatorSelected is asked after inidcatorSelectionChanged, so the parent's
				// answer reflects the notification it just handled. With no selection, the dialog
				// stays open.
				if(oParentListener.isIndicatorSelected())
				cancelButtonActionperformed();
			}
			else if (strActionCommand.equals("APPLY"))
			{
				okButtonActionPerformed(event);
				// Apply stays disabled after one use, because nothing in this class enables it
				// again.
				oButApply.setEnabled(false);
			}
			else
			cancelButtonActionperformed();
		}
	}
}

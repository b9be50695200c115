/*
 * Creates a device-style performance template through a Swing dialog. A DeviceSeriesTemplate panel
 * holds the chosen resource types, their tabs, their granularities and the indicator map. Add
 * opens an indicator selection dialog, and its result comes back through inidcatorSelectionChanged
 * and is written into that panel. Apply and OK collect every tab into one
 * CommonTemplateCreateModel with nested member models, require at least one indicator somewhere in
 * that tree, and send it to CommonTemplateController. The Apply button doubles as a dirty flag,
 * and resource type 90122 goes through AccessDevIndicatorSelectionDialog for indicators, role ID
 * and granularities.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.view.AccessDevIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.DeviceIndicatorSelectionDialog;
import com.huawei.pms.indiselection.view.IIndicatorSelectionListner;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.common.CompositeTabPane;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Create-mode dialog built on ACommonTemplateDailog; it registers itself as listener on the
 * indicator dialogs it opens and keeps the last one of each kind in a field, so later steps such
 * as role ID, granularity and the selection result can read back from it.
 */
public class CommonTemplateDeviceStyleCreateDialog extends ACommonTemplateDailog implements
		IIndicatorSelectionListner
{
	private static final long serialVersionUID = 8896476338508034994L;

	/**
	 * Resource type the dialog was opened for; read by the 90122 checks, the style check in
	 * getGranularity and the panel setup, and set to null by nullify.
	 */
	private ResourceTypeInfo resInfo;

	/**
	 * Holds the selected types, per-type tabs, indicator map and NE-level filter info; built in
	 * initalize and rebuilt in place by templateTypeChanged.
	 */
	private DeviceSeriesTemplate selectionPanel;

	/**
	 * Last dialog opened by Add for types other than 90122; replaced on each click and read back
	 * in inidcatorSelectionChanged.
	 */
	private CommonIndicatorSelectionDialog indiselectionDlg;

	/**
	 * Last dialog opened by Add for type 90122; it stays null until Add succeeds once, which is
	 * why getRoleID and getCommoGran test it before use.
	 */
	private AccessDevIndicatorSelectionDialog oAccessIndiselectionDlg;

	/**
	 * indicate whether the user has selcted indicator
	 */
	private boolean isIndicatorSelected;
	
	/**
	 * Constructor for CommonTemplateDeviceStyleCreateDialog.
	 * 
	 * @param resinfo
	 *            ResourceTypeInfo object for composite resource type.
	 * @param temGranModel
	 *            instance of GranularityModel, in this case it stands for
	 *            template's gran.
	 */
	public CommonTemplateDeviceStyleCreateDialog(ResourceTypeInfo resinfo,
			GranularityModel temGranModel)
	{
		super(resinfo, temGranModel);
		// Binds the help key on the root pane to the template creation help resource.
		HelpManager.getInstance().enableHelpKey(getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));
		// resInfo must be set before initalize runs, because the panel is built from it there and
		// the dialog name on the next line reads it.
		resInfo = resinfo;
		
		setName("CommonTemplateDeviceStyleCreateDialog"+ resInfo.getResTypeName());
		initalize();
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screenSize = toolkit.getScreenSize();
		// Preferred size is 85% of screen width and 70% of screen height, truncated to int; a
		// 1920x1080 screen gives 1632x756.
		int width = (int) (screenSize.getWidth() * 0.85);
		int height = (int) (screenSize.getHeight() * 0.7);
		setPreferredSize(new Dimension(width, height));
		// Floor for manual resizing; pack then sizes the window to the preferred size computed
		// above.
		setMinimumSize(new Dimension(750, 450));
		pack();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#initalize()
	 */
	@Override
	public final void initalize()
	{
		// Base setup runs before the panel is built; the lines below then adjust inherited members
		// such as butSaveAs and templateDetailPanel.
		super.initalize();
		butSaveAs.setVisible(false);
		selectionPanel = new DeviceSeriesTemplate(resInfo);
		// The template type and the back reference are set before the panel's own initalize, which
		// may depend on them.
		selectionPanel.setTemplateType(getTemplateType());
		selectionPanel.setBaseDialog(this);
		
		try
        {
            // A PerfException here is shown by using its message as a resource key; the panel is
            // still added to the dialog afterwards.
            selectionPanel.initalize();
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
            		PerfResourceMgr.getInstance().getResString(e.getMessage()),
                    e.getErrorCode());
        }
		
		templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);

		setTitle(PerfResourceMgr.getInstance().getResString("Create"));

		// create dialog type
		iAddOprDlgType = 1;
	}
	
	/* (non-Javadoc)
	 * @see com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#addButtonActionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	protected void addButtonActionPerformed(ActionEvent e)
	{
		// Does nothing when the panel has no selected resource.
		ResourceTypeInfo oSelectedResource = selectionPanel.getSelectedResource();
		if (null != oSelectedResource)
		{
			// save state of existing indicators
			Map<Integer,CompositeNELevelTemplateInfo> resTypeConfigMAp = selectionPanel.getNeLevelTemplateInfoMap();
			Map<Integer, CompositeNELevelTemplateInfo> resTypeConfigMApClone = null;
			//make deep copy of resTypeConfigMAp
			Object obj = CloneUtil.getClone(resTypeConfigMAp);
			if(null != obj)
			{
			   resTypeConfigMApClone = new HashMap<Integer, CompositeNELevelTemplateInfo>();
			   // Entries whose key is not an Integer or whose value is not a
			   // CompositeNELevelTemplateInfo are dropped, which keeps the generic map
			   // type-checked without an unchecked cast; a clone that is not a Map yields an empty
			   // map.
			   if (obj instanceof Map<?,?>) {
	                Map<?, ?> map = (Map<?, ?>) obj;
	                
	                Object key;
	                Object value;
	                for (Map.Entry<?,?> entry : map.entrySet()) {
	                    key = entry.getKey();
	                    value = entry.getValue();
	                    if (key instanceof Integer && value instanceof CompositeNELevelTemplateInfo) {
	                        resTypeConfigMApClone.put((Integer)key, (CompositeNELevelTemplateInfo)value);
	                    }
	                }
	            }
			}
			
			// access device resource type
			if (resInfo.getResTypeID() == 90122)
			{
				try
                {
					// Type 90122 uses the access dialog, whose constructor can throw; on failure
					// the error is shown and the field keeps whatever dialog it held before, since
					// the assignment never happens.
					oAccessIndiselectionDlg = new AccessDevIndicatorSelectionDialog(this
                        , selectionPanel.getResInfo(), selectionPanel.getTemplateModel(),
						resTypeConfigMApClone, 1);
                    // The listener is registered before the dialog is shown so that its selection
                    // callback reaches inidcatorSelectionChanged.
                    oAccessIndiselectionDlg.addParentListener(this);
                    oAccessIndiselectionDlg.setVisible(true);
                }
                catch (PerfException e1)
                {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            PerfResourceMgr.getInstance().getResString(e1.getMessage()),
                            e1.getErrorCode());
                }
			}
			else
			{
				// Other types use DeviceIndicatorSelectionDialog, given the map copy and the
				// panel's advanced-config flag; its tree selection is updated before it is shown.
				indiselectionDlg = new DeviceIndicatorSelectionDialog(this, selectionPanel
						.getResInfo(), true, resTypeConfigMApClone, selectionPanel.isAdvancedConfig());
				indiselectionDlg.updateResourceTreeNodeSelected();
				indiselectionDlg.addParentListener(this);
				indiselectionDlg.setVisible(true);
			}
		}
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#applyButtonActionPerformed
	 * (java.awt.event.ActionEvent)
	 */
	@Override
	protected void applyButtonActionPerformed(ActionEvent e)
	{
		// Creates only when volatileTemplateName accepts the name; on success Apply is disabled,
		// which okButtonActionPerformed reads as nothing left to save.
		if (volatileTemplateName(getTemplateName()))
		{
			boolean bStatus = createTemplate();
			if (bStatus)
			{
				butApply.setEnabled(false);
			}
		}
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#cancelButtonActionPerformed
	 * (java.awt.event.ActionEvent)
	 */
	@Override
	protected void cancelButtonActionPerformed(ActionEvent e)
	{
		// Teardown order: the base class's disposeDailog first, then release of the native peer,
		// removal of children and disposal of the window. OK reuses this method to close after a
		// successful create.
		disposeDailog();
		
		removeNotify();
		
        removeAll();
        
        dispose();
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#deleteButtonActionPerformed
	 * (java.awt.event.ActionEvent)
	 */
	@Override
	protected void deleteButtonActionPerformed(ActionEvent e)
	{
		// Acts only on the currently selected tab; with no selection nothing happens.
		IResTabListener selectedtab = selectionPanel.getSeleIndicatorPanel();
		if (selectedtab != null)
		{
			// Plain tab: rows leave the table, then the panel's map, the wrapper refreshes, the
			// tree resets if the tab is empty, and the base class's indicator list is updated.
			if (!PMSUtil.isComposite(selectedtab.getResourceInfo().getResTypeID()))
			{
				List<PerfIndicatorInfo> deletedIndicators = selectedtab.deleteSelectedRows();
				// I have to update the indicator map also
				selectionPanel.deleteIndicatorFromMap(deletedIndicators);
				// The selected tab is cast to GranularityWrapPanel so that it can fire its
				// indicator change event.
				GranularityWrapPanel wrapPanel = (GranularityWrapPanel) selectedtab;

				wrapPanel.handleIndicatorChangeEvent();

				// A count of zero or less means the tab has no indicators left, so updateTree is
				// called with a null node and false.
				if (0 >= selectedtab.getTotalIndiCount())
				{
					selectionPanel.updateTree(null, false);
				}

				// remove the indicators from the selected map
				updateIndicatorList(selectedtab.getResourceInfo().getResTypeID(), deletedIndicators,
						selectionPanel.getTemplateModel());
			}
			else
			{
				// Composite tab: rows are deleted from the selected sub-tab inside the wrapper's
				// CompositeTabPane; each step is guarded, so a tab that is not a
				// GranularityWrapPanel or has no CompositeTabPane deletes nothing.
				GranularityWrapPanel wrapPanel = null;
				CompositeTabPane tabPane = null;
				IResTabListener selectedSubTab = null;

				if (selectedtab instanceof GranularityWrapPanel)
				{
					wrapPanel = (GranularityWrapPanel) selectedtab;
				}
				if (wrapPanel != null && wrapPanel.getIndicatorTab() instanceof CompositeTabPane)
				{
					tabPane = (CompositeTabPane) wrapPanel.getIndicatorTab();
				}
				if (tabPane != null)
				{
					selectedSubTab = (IResTabListener) tabPane.getSelectedComponent();
				}
				if (selectedSubTab != null)
				{
					// This overload of deleteIndicatorFromMap takes the sub-tab's own resource
					// type ID, because one composite groups several member types.
					List<PerfIndicatorInfo> deletedIndicators = selectedSubTab
							.deleteSelectedRows();
					// I have to update the indicator map also
					selectionPanel.deleteIndicatorFromMap(selectedSubTab.getResourceInfo()
							.getResTypeID(), deletedIndicators);
				}
				if (tabPane != null)
				{
					// The tab pane is rebuilt whenever it exists, even if no sub-tab was selected.
					tabPane.reInitalize();
				}
				if (0 >= selectedtab.getTotalIndiCount())
				{
					selectionPanel.updateTree(null, false);
				}
			}
		}
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#getSelectedConfiguredIndicators
	 * ()
	 */
	@Override
	protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators()
			throws PerfException
	{
		return null;
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#okButtonActionPerformed
	 * (java.awt.event.ActionEvent)
	 */
	@Override
	protected void okButtonActionPerformed(ActionEvent e)
	{
		// OK creates only while Apply is still enabled, meaning something changed since the last
		// successful create; otherwise bStatus is true and the dialog just closes. A failed create
		// keeps the dialog open.
		if (volatileTemplateName(getTemplateName()))
		{
			boolean bStatus = false;
			if (butApply.isEnabled())
			{
				bStatus = createTemplate();
			}
			else
			{
				bStatus = true;
			}
			if (bStatus)
			{
				cancelButtonActionPerformed(e);
			}
		}
	}

	/**
	 * createTemplate stores this flag in the main model.
	 */
	public int getAutoFlag()
	{
		return selectionPanel.getAutoFlag();
	}

	/**
	 * Builds a two-level model. mainModel gets one member per plain tab, and for each composite
	 * tab one intermediate model whose members are the sub-tab models. Returns false with a
	 * message on any PerfException, on a model with no indicators, or on a non-zero controller
	 * error code. Returns true once the new template ID is stored.
	 */
	private boolean createTemplate()
	{
		CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
		try
		{
			// Per-type granularities keyed by resource type ID; a missing key yields a null
			// granularity for that model.
			HashMap<Integer, GranularityModel> gMap = getGranularitiesSelected();
			GranularityModel oGranularity = null;
			for (IResTabListener eachTab : selectionPanel.getTemplateTabList())
			{
				CommonTemplateCreateModel eachmodel = null; 
				if (null != eachTab)
				{
					// Composite tab: an intermediate model is built from the type info fetched
					// through PerfCommonController. A composite whose indicator tab is not a
					// CompositeTabPane adds nothing.
					if (PMSUtil.isComposite(eachTab.getResourceInfo().getResTypeID()))
					{
						if (((GranularityWrapPanel) eachTab).getIndicatorTab() instanceof CompositeTabPane)
						{
							CompositeTabPane tab = (CompositeTabPane) ((GranularityWrapPanel) eachTab)
									.getIndicatorTab();
							int compositeResType = eachTab.getResourceInfo().getResTypeID();
							boolean hasAnyChildIndicators = false;
							//In case of Group/LUN Gran
							ResourceTypeInfo compositeResTypeInfo = PerfCommonController.getInstance()
									.getResourceTypeInfo(compositeResType);
							CommonTemplateCreateModel model = new CommonTemplateCreateModel();
							model.setResTypeId(compositeResTypeInfo.getResTypeID());
							model.setTempalteStyle(compositeResTypeInfo.getResStyleType());
							model.setResTypeInfo(compositeResTypeInfo);
							model.setTemplateType(getTemplateType());
							model.setTemplateName(getTemplateName());
							model.setGranularity(gMap
									.get(Integer.valueOf(compositeResType)));
							if (null != selectionPanel.getNeLevelTemplateInfoMap())
							{
								// The tab's data model is refreshed before the NE-level filter
								// info for this composite type ID is attached.
								eachTab.updateDataModel();
								model.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(compositeResTypeInfo.getResTypeID()));
							}
							for (IResTabListener eachSubTab : tab.getTemplateTabList())
							{
								eachmodel = eachSubTab.getConfiguredTemplateModel();
								if (null == eachmodel) // Templatemodel will be null if user selects any other resource type
									continue;
								// Sub-tabs without indicators are skipped, and the rest get the
								// dialog's type and name and the composite's granularity. Example:
								// sub-tab A with indicators and B without add only A, and set
								// hasAnyChildIndicators to true.
								if (eachmodel.haveIndicators() && !hasAnyChildIndicators)
									hasAnyChildIndicators = true;
								if (!eachmodel.haveIndicators())
									continue;
								eachmodel.setTemplateType(getTemplateType());
								eachmodel.setTemplateName(getTemplateName());
								eachmodel.setGranularity(gMap.get(compositeResType));
								if (eachmodel.haveIndicators())
								{
									model.addMultiMemberTemplateList(eachmodel);
								}
							}
                            
							//added eachindicatorpanel as a single node
							if (hasAnyChildIndicators)
								mainModel.addMultiMemberTemplateList(model);
                        
                        
						}
						// Every composite tab stops here, so the plain-tab handling below never
						// sees it.
						continue;
					}
					eachmodel = eachTab.getConfiguredTemplateModel();
					if (null == eachmodel) // Templatemodel will be null if user selects any other resource type
						continue;
					int memberResTypeID = eachTab.getResourceInfo().getResTypeID();
					eachmodel.setTemplateType(getTemplateType());
					eachmodel.setTemplateName(getTemplateName());
					 // Granularity starts from the panel map and is replaced by the tab's own
					 // selection when getGranSelectList returns one for this type.
					 oGranularity = gMap.get(memberResTypeID);
				    if (null != getGranSelectList(memberResTypeID))
					{
				    	oGranularity = getGranSelectList(memberResTypeID).getSelectedGranularity();
					}
					eachmodel.setGranularity( oGranularity);
					// set the interface type for PTN
					if (null != selectionPanel.getNeLevelTemplateInfoMap())
					{
						// As for composites, the data model is refreshed before this type's
						// NE-level filter info is attached.
						eachTab.updateDataModel();
						eachmodel.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(memberResTypeID));
					}
					// Plain tabs with no indicators are left out of mainModel.
					if (eachmodel.haveIndicators())
					{
						mainModel.addMultiMemberTemplateList(eachmodel);
					}
				}
			}
			// Top-level fields are set after all members are collected: the dialog's own type ID
			// and style, getGranularity, the auto flag, the role ID and the advanced-config flag
			// as 1 or 0.
			mainModel.setTemplateName(getTemplateName());
			mainModel.setTemplateType(getTemplateType());
			mainModel.setResTypeId(resInfo.getResTypeID());
			mainModel.setTempalteStyle(resInfo.getResStyleType());
			mainModel.setGranularity(getGranularity());
			mainModel.setAuto(getAutoFlag());
			mainModel.setRoleId(getRoleID());
			// set this info so that creation of check node would be done
			// appropriately from saved template
			mainModel.setAdvancedConfig(selectionPanel.isAdvancedConfig()?1:0);
		}
		catch (PerfException e2)
		{
			// Errors while collecting, such as granularity lookups or tab models, abort before
			// validation.
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
			return false;
		}

		try
		{
			// validTemplate checks the name and searches the model tree for an indicator; its
			// failures arrive as PerfException in the outer catch.
			if (!validTemplate(mainModel))
			{
			    CommonUtility.showErrorMsgDlg(this,
                        PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));
                return false;
			}
			
			try
            {
                CommonTemplateController oTemplateCntrlr = new CommonTemplateController();
                TemplateOperationResult oOperationResult;
                
                // An error code of zero means success, and the returned template ID is written
                // back into mainModel.
                oOperationResult = oTemplateCntrlr.createTemplate(mainModel);
                
                if (oOperationResult.getTemplateResult().getErrorCode() == 0)
                {
                    // Set Template ID
                    mainModel.setTemplateID(oOperationResult.getTemplateID());
                }
                else
                {
                    // On a non-zero code the code and message are traced, and the message is shown
                    // as returned, without resource lookup.
                    DebugTracer.trace(
                            1,
                            "ok_Button_actionPerformed",
                            "Faild to Create Data Template:",
                            oOperationResult.getTemplateResult().getErrorCode()
                                    + oOperationResult.getTemplateResult().getErrorMsg());
                    CommonUtility.showErrorMsgDlg(this,
                            oOperationResult.getTemplateResult().getErrorMsg());
                    return false;
                }
		
            }
            catch (PerfException e)
            {
                CommonUtility.showErrorMsgDlg(this,
                        PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
                return false;
            }
			
			return true;
		}
		catch (PerfException e)
		{
			// Outer catch for validation failures; the exception message is used as a resource
			// key.
			CommonUtility.showErrorMsgDlg(this,
					PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
			return false;
		}
	}

	public HashMap<Integer, GranularityModel> getGranularitiesSelected() throws PerfException
	{
		HashMap<Integer, GranularityModel> resTypeGranMap = null;
		// Delegates to the panel; a PerfException propagates and createTemplate turns it into an
		// error dialog.
		resTypeGranMap = selectionPanel.getGranularitiesSelected();
		return resTypeGranMap;
	}

	/**
	 * For style type 7 the overall granularity is the one shared by all newly selected types,
	 * taken from getCommoGran. When they differ or none is found, a fallback with value 9998 and
	 * its formatted label is built. Other styles use the base dialog's value.
	 */
	@Override
	public GranularityModel getGranularity()
	{
		// common style resource type
		if (resInfo.getResStyleType() == 7)
		{
			GranularityModel gM = getCommoGran();
			if (gM == null)
			{
				gM = new GranularityModel();
				gM.setValue(9998);
				gM.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
			}
			return gM;
		}
		else
		{
			return super.getGranularity();
		}
	}

	/**
	 * Function to return the roleID 
	 * @return int roleID
	 */
	private int getRoleID()
	{
		// The panel's role ID is used unless the type is 90122 and an access dialog exists, in
		// which case that dialog's role ID wins.
		int iRoleID = selectionPanel.getRoleId();
		if (90122 == resInfo.getResTypeID() && null != oAccessIndiselectionDlg)
		{
			iRoleID = oAccessIndiselectionDlg.getRoleID();
		}
		return iRoleID;
	}

	/**
	 * This function is use to find out the common granularity selected by user for different group resource.
	 * @return GranularityModel selected granularity of group
	 */
	private GranularityModel getCommoGran()
	{
		//This will contain all the group/LUN resourceypeId with its selection granularity information.
		 Map<Integer, GranularityModel> gMap = null;
		 // This will list of group/LUN resourceypetype list which user has selected.
		 List<Integer> selIds = null;
		// Granularities come from the access dialog for 90122 once it exists, otherwise from the
		// panel; the IDs compared are always the panel's newly selected ones.
		if (selectionPanel != null) 
		{
			//if access device type then get the granularity selected in accessdialog selections.
			if (90122 == resInfo.getResTypeID() && null != oAccessIndiselectionDlg)
			{
				gMap = oAccessIndiselectionDlg.getGranularitiesSelected();
			}
			else
			{
				gMap = selectionPanel.getGranularitiesSelected();
			}
			selIds = selectionPanel.getNewlySelectedIds();
		}
		// Returns the first selected type's granularity if every later type has an equal non-null
		// one, else null. Example: IDs [1, 2] both mapped to g1 give g1; if 2 is missing or maps
		// to g2, null. A single ID returns its own entry, null included; a null map or list gives
		// null.
		boolean isSame = true;
		GranularityModel tempGran = null;
		//check if the resource selection is same otherwise null will return.
		if (gMap != null && selIds != null)
		{
			int count = 0;
			for (Integer restype : selIds)
			{
				GranularityModel gran = gMap.get(restype);

				// The first ID only seeds tempGran; comparisons start at the second and use equals
				// on the later value.
				if (count >= 1)
				{
					if (gran == null)
					{
						isSame = false;
						break;
					}
					else if (gran.equals(tempGran) == false)
					{
						isSame = false;
						break;
					}
				}
				tempGran = gran;
				count++;
			}
		}
		if (isSame == false)
		{
			tempGran = null;
		}
		return tempGran;
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#saveAsButtonActionPerformed
	 * (java.awt.event.ActionEvent)
	 */
	@Override
	protected void saveAsButtonActionPerformed(ActionEvent e)
	{

	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog
	 * #templateGranularityChanged(com.huawei.pmsutility.customperiod .data.GranularityModel)
	 */
	@Override
	protected void templateGranularityChanged(GranularityModel gran)
	{
		// A granularity change marks the dialog dirty so that OK creates again.
		butApply.setEnabled(true);
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#templateNameChanged(java.lang.String)
	 */
	@Override
	protected void templateNameChanged(String templateType)
	{
		// A name edit likewise marks the dialog dirty.
		butApply.setEnabled(true);
	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#templateTypeChanged(int)
	 */
	@Override
	protected void templateTypeChanged(int templateType)
	{
		// Tabs and the selected indicator map are cleared before the panel is rebuilt for the new
		// type; if initalize throws, the error is traced and shown and the panel stays cleared.
		selectionPanel.getTemplateTabList().clear();

		// Clear the selectedindicatormap
		if (null != selectionPanel.getSelectedIndicatorMap())
		{
			selectionPanel.getSelectedIndicatorMap().clear();
		}

		try
		{
			selectionPanel.setTemplateType(templateType);
			selectionPanel.initalize();
		}
		catch (PerfException exp)
		{
			DebugTracer.trace(exp);
			CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
					PerfResourceMgr.getInstance().getResString(exp.getMessage()),
					exp.getErrorCode());
		}

		// After the rebuild, the view's template type is updated for tabs where PMSUtil.isPTNRes
		// is true, or for every tab when needUpdateViewForTemplateChangeOper holds for this
		// dialog's type; only CommonTemplateIndicatorSelectionPanel views are touched.
		for (IResTabListener eachTab : selectionPanel.getTemplateTabList())
		{
			if (PMSUtil.isPTNRes(eachTab.getResourceInfo())
					|| PMSUtil.needUpdateViewForTemplateChangeOper(resInfo))
			{
				JPanel jPanel = eachTab.getViewPanel();
				if (jPanel instanceof CommonTemplateIndicatorSelectionPanel)
				{
					((CommonTemplateIndicatorSelectionPanel) jPanel)
							.setTemplateType(templateType);
				}
			}
		}

	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#updateModifiedDetails
	 * (com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel)
	 */
	@Override
	protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails)
	{

	}

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#validTemplate(com.huawei
	 * .pms.templatemanagement.data.CommonTemplateCreateModel)
	 */
	@Override
	protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException
	{
		// A bad name throws first. Then an indicator must exist somewhere in the model tree, or a
		// PerfException with the SELECT_ONE_INDICATOR_FOR_ACCESS text is thrown, so a normal
		// return is always true.
		PerfDataValidator.validateName(model.getTemplateName());
		
		boolean isIndicatorSelected = false;
		isIndicatorSelected = validateIndicators(model);
		
		if (!isIndicatorSelected)
		{
			throw new PerfException(PerfResourceMgr.getInstance().getResString(
					"SELECT_ONE_INDICATOR_FOR_ACCESS"));
		}

		return isIndicatorSelected;
	}

   /**
     * Check if indicator is selected or not for the given Model
     * 
     * @param model
     *            instance of {@code CommonTemplateCreateModel}
     * @return true if indicator is selected else false
     * @throws PerfException
     */
    private boolean validateIndicators(CommonTemplateCreateModel model) throws PerfException
    {
        // Depth-first search: a model counts if its own indicator list is non-empty. Only when
        // that list is null or empty are its members checked recursively, stopping at the first
        // hit, so indicators inside a composite's intermediate model are found two levels down.
        boolean isIndicatorSelected = false;
        List<CommonIndicatorConfiguration> oIndiList = model.getIndiConfigList();

        if (null != oIndiList && 0 < oIndiList.size())
        {
            isIndicatorSelected = true;
        }
        else if (null != model.getMultiMemberTemplateList())
        {
            for (CommonTemplateCreateModel entry: model.getMultiMemberTemplateList())
            {
                isIndicatorSelected = validateIndicators(entry);
                if (isIndicatorSelected)
                {
                    break;
                }
            }
        }
        return isIndicatorSelected;
    }

	/*
	 * (non-Javadoc) @see
	 * com.huawei.pms.indiselection.view.IIndicatorSelectionListner#inidcatorSelectionChanged()
	 */
	@Override
	public void inidcatorSelectionChanged()
	{
		// The flag is set first and cleared when the dialog returned an empty map; in that case an
		// error is shown and the panel and Apply are left untouched.
		isIndicatorSelected = true;
		Map<Integer, List<PerfIndicatorInfo>> seleIndiMap = null;
		if (resInfo.getResTypeID() == 90122)
		{
			// For 90122 the access dialog fills a fresh model, which becomes the panel's template
			// model along with the selected map, NE-level info and granularities; role display and
			// tree are then refreshed.
			CommonTemplateCreateModel oTemplateModel = new CommonTemplateCreateModel();
			seleIndiMap = oAccessIndiselectionDlg.getSelectedIndicatorsByResTypeID(oTemplateModel);
			if (seleIndiMap.isEmpty())
			{
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("SelectAtleastOneIndicator"),
						0);
				isIndicatorSelected = false;
				return;
			}
			// The auto checkbox is ticked only when the access dialog's flag equals 1.
			selectionPanel.getAutoCheckBox().setSelected(1 == oAccessIndiselectionDlg.getAutoFlag());
			
			selectionPanel.setTemplateModel(oTemplateModel);
			selectionPanel.setSelectedIndicatorMap(seleIndiMap);
			selectionPanel.setNELevelTemplateInfo(oAccessIndiselectionDlg.getResIDTemplateInfoMap());
			updateSelectedGranForAccess(oAccessIndiselectionDlg.getGranularitiesSelected());
			selectionPanel.roleInfoDisplay();
			selectionPanel.updateTree(null, true);
		}
		else if (null != indiselectionDlg)
		{
			// Other types: the panel takes the map, NE-level info, advanced-config flag and
			// resource info from the dialog, and the tree is updated at the dialog's last selected
			// type node.
			seleIndiMap = indiselectionDlg.getSelectedIndicatorsByResTypeID();
			if (seleIndiMap.isEmpty())
			{
				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
						PerfResourceMgr.getInstance().getResString("SelectAtleastOneIndicator"),
						0);
				isIndicatorSelected = false;
				return;
			}
			selectionPanel.setSelectedIndicatorMap(seleIndiMap);
			selectionPanel.setNELevelTemplateInfo(indiselectionDlg
					.getResIDTemplateInfoMap());
			// set this info so that creation of group can be done appropriately
			selectionPanel.setAdvancedConfig(indiselectionDlg.isAdvancedConfig());
			// this is just to find out which node in disabled resource type manner to be updated 
			selectionPanel.setResInfo(indiselectionDlg.getResourceInfo());
			PerfCheckNode selectedNode = indiselectionDlg.getLastSelectedResType();
			selectionPanel.updateTree(selectedNode, true);
		}
		
		// enable apply button
		butApply.setEnabled(true);
	}

	/* (non-Javadoc)
     * @see com.huawei.pms.indiselection.view.IIndicatorSelectionListner#isIndicatorSelected()
     */
    public boolean isIndicatorSelected()
    {
        // Returns the field set by inidcatorSelectionChanged; validTemplate uses its own local
        // variable of the same name, not this field.
        return isIndicatorSelected;
    }
    
    /**
     * enable/disable auto template option
     * @param b The visibility of auto template option is set to <tt>b</tt>
     */
    public void enableAutoTemplate(boolean b)
	{
		// Guarded so that it can run before the panel or its checkbox exists; it sets the enabled
		// state of the auto checkbox.
		if(selectionPanel != null && null != selectionPanel.getAutoCheckBox())
		{
			selectionPanel.getAutoCheckBox().setEnabled(b);
		}
	}

    /* (non-Javadoc)
     * @see com.huawei.pms.templatemanagement.view.ACommonTemplateDailog#nullify()
     */
    @Override
    protected void nullify()
    {
        //Release the resInfo
        resInfo = null;
        
        //Do not touch any window stuff here
    }
}

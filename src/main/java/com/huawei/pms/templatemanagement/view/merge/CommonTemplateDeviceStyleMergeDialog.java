/*
 * Shows a resizable dialog that builds a performance template for a device resource type and
 * submits it through CommonTemplateController. The constructor seeds a DeviceSeriesTemplate panel
 * from the passed model, flattening its member templates into filter and granularity maps keyed by
 * resource type ID. The Add action opens an indicator selection dialog on a separate copy of the
 * panel's filter map. That dialog reports back through inidcatorSelectionChanged, which pushes its
 * selections into the panel. OK or Apply walks the panel's tabs to build a fresh model tree,
 * requires at least one indicator, and sends it to the server; resource type 90122 takes the
 * access-indicator dialog path throughout.
 */
package com.huawei.pms.templatemanagement.view.merge;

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
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.GranularityWrapPanel;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This class to create the dailog for showing the Device info in popup 
 */
public class CommonTemplateDeviceStyleMergeDialog extends ACommonTemplateDailog implements IIndicatorSelectionListner{
    private static final long serialVersionUID = 6518992755981717059L;
     
    /**
     * Resource type of the passed model, fixed at construction; its ID selects the 90122 branches
     * and its style type selects the rule in getGranularity.
     */
    private final ResourceTypeInfo resInfo;
    private DeviceSeriesTemplate selectionPanel;
    private CommonTemplateCreateModel templateDetails;
    private List<Integer> selectedIndiGroupIDLst=new ArrayList<Integer>();
    private CommonIndicatorSelectionDialog indiselectionDlg;
    /**
     * Created only by the Add action when the resource type is 90122 and null until then;
     * getRoleID and getCommoGran check for null, while inidcatorSelectionChanged relies on the Add
     * action having set it before the callback.
     */
    private AccessDevIndicatorSelectionDialog oAccessIndiselectionDlg;
    /**
     * Set by inidcatorSelectionChanged: true after a callback, reset to false when the selection
     * dialog returns an empty map; read through isIndicatorSelected.
     */
    private boolean isIndicatorChoosed;

    /**
     * 
     * @param templateDetails
     */
    public CommonTemplateDeviceStyleMergeDialog(CommonTemplateCreateModel templateDetails) {
        super(templateDetails);
        this.templateDetails = templateDetails;
        HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr
                .getInstance().getHelpResource("DATA_CREATE_TEMPLATE_HELP"));
        resInfo = templateDetails.getResTypeInfo();
        this.setName("CommonTemplateDeviceStyleModifyDialog" + resInfo.getResTypeName());
        
        // For type 90122 the header granularity control is hidden, and per-type granularities are
        // taken from the access selection dialog in getCommoGran and inidcatorSelectionChanged.
        if(90122 == resInfo.getResTypeID()){
        	headerPanel.setGranularityVisible(false);
        }
        
        selectedIndiGroupIDLst.clear();
        // initalize runs before sizing, so the pack() it performs is overridden by the
        // screen-relative setSize below.
        initalize();
        
        Toolkit oToolKit = Toolkit.getDefaultToolkit();
        Dimension oScreenSize = oToolKit.getScreenSize();
        double dWidthRatio = 0.85;
        double dHeightRatio = 0.7;
        // To display based on the Dimension        
        int width = (int) (oScreenSize.getWidth() * dWidthRatio);
        int height = (int) (oScreenSize.getHeight() * dHeightRatio);
        this.setSize(width, height);
        // To set the minimum size for the dailog 
        int dimensionWidth = 750;
        int dimensionHeighth = 450;
        this.setMinimumSize(new Dimension(dimensionWidth ,dimensionHeighth));
        this.setResizable(true);
        // Apply stays enabled though hidden, so the first OK press goes through createTemplate;
        // Apply is disabled only after a successful Apply.
        butApply.setEnabled(true);
        butApply.setVisible(false);
        setDeleteButtonStatus(true);
    }
    /**
     * This method to initialize the UI components.
     */
    @Override
    public final void initalize() {
        super.initalize();
        butSaveAs.setVisible(false);
        selectionPanel = new DeviceSeriesTemplate(templateDetails,1);
        selectionPanel.setBaseDialog(this);
        // A PerfException while preparing the panel is shown in a dialog but does not stop
        // initialization; the panel is still added and the maps are still populated.
        try {
			selectionPanel.initalize();
			selectionPanel.setTemplateID(templateDetails.getTemplateID());
            selectionPanel.roleInfoDisplay();
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                    .getResString(e.getMessage()), e.getErrorCode());
        }
        // Both maps are filled recursively from the passed model: filter info for the root and
        // every nested member, granularity only for members; the filter map becomes the panel's
        // working map.
        Map<Integer,CompositeNELevelTemplateInfo> resTypeIDTemplateInfoMap = new HashMap<Integer, CompositeNELevelTemplateInfo>(5);
        Map<Integer, GranularityModel> resTypeGranMap = new HashMap<Integer, GranularityModel>();
        populateTemplateInfoMap(templateDetails,resTypeIDTemplateInfoMap,resTypeGranMap);
        updateSelectedGranForAccess(resTypeGranMap);
        selectionPanel.setNELevelTemplateInfo(resTypeIDTemplateInfoMap);
        templateDetailPanel.add(selectionPanel, BorderLayout.CENTER);
        // The title is set after pack, and the size chosen by pack is replaced by the
        // constructor's setSize.
        this.pack();
        this.setTitle(PerfResourceMgr.getInstance().getResString("Create"));
    }
    /**
     *This method to add the selected indicators
     *
     */
    @Override
	protected void addButtonActionPerformed(ActionEvent event) {
    	// Nothing happens unless a resource is selected in the panel.
    	final ResourceTypeInfo selectedResource = selectionPanel.getSelectedResource();
        if(null != selectedResource) {
        	// The selection dialog receives a separate map rather than the panel's own instance,
        	// so its edits reach the panel only when inidcatorSelectionChanged installs the
        	// dialog's result map.
        	Map<Integer,CompositeNELevelTemplateInfo> resTypeConfigCloneMap = getCompositeNELevelTemplateInfoMap();
        	if (resInfo.getResTypeID() == 90122) {
        		CommonTemplateCreateModel commonTemplateCreateModel = selectionPanel.getTemplateModel();
        		// Before any access selection has installed a model on the panel, the original
        		// template model is passed instead.
        		if (null == commonTemplateCreateModel) {
        			commonTemplateCreateModel = templateDetails;
        		}
            	try {
            		oAccessIndiselectionDlg = new AccessDevIndicatorSelectionDialog(this, selectionPanel
    						.getResInfo(), commonTemplateCreateModel, resTypeConfigCloneMap, 2);
    				// The listener is registered before setVisible so that the dialog's selection
    				// callback reaches this dialog.
    				oAccessIndiselectionDlg.addParentListener(this);
    				oAccessIndiselectionDlg.setVisible(true);
    			} catch (PerfException e1) {
    				CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
    	                    .getResString(e1.getMessage()), e1.getErrorCode());
    			}        	
			} else {
				// Non-access types use the device selection dialog with the panel's
				// advanced-config flag; the flag chosen there is copied back in
				// inidcatorSelectionChanged.
				indiselectionDlg = new DeviceIndicatorSelectionDialog(this, selectionPanel
						.getResInfo(), true, resTypeConfigCloneMap, selectionPanel.isAdvancedConfig());
				indiselectionDlg.addParentListener(this);
				indiselectionDlg.setVisible(true);
			}
		}		
	}
    
    /**
     * To create a clone of the NE level template info map
     * @return
     */
    @SuppressWarnings("rawtypes")
	private Map<Integer, CompositeNELevelTemplateInfo> getCompositeNELevelTemplateInfoMap() {
		Map<Integer,CompositeNELevelTemplateInfo> resTypeConfigMap = selectionPanel.getNeLevelTemplateInfoMap();
		Map<Integer, CompositeNELevelTemplateInfo> resTypeConfigCloneMap = new HashMap<Integer, CompositeNELevelTemplateInfo>();
		//Clone of the collection
		Object clone = CloneUtil.getClone(resTypeConfigMap);
		// If CloneUtil returns something other than a Map, the result is an empty map; otherwise
		// only entries with Integer keys and CompositeNELevelTemplateInfo values are kept, so an
		// entry whose value is null is dropped.
		if(clone instanceof Map){
			Map cloneMap = (Map) clone;
			Set entrySet = cloneMap.entrySet();
			for (Object object : entrySet) {
				Entry entry = (Entry) object;
				Object key = entry.getKey();
				Object value = entry.getValue();
				
				if(value instanceof CompositeNELevelTemplateInfo && key instanceof Integer){
					resTypeConfigCloneMap.put((Integer)key, (CompositeNELevelTemplateInfo)value);
				}
			}
		}
		return resTypeConfigCloneMap;
	}
    /**
     * Recursively flattens a model tree into the two maps keyed by resource type ID. Each model's
     * indicator list is first set on its member-level filter info, and that filter info is then
     * stored. Members are visited depth-first, and each member's granularity is stored after its
     * own subtree; the root's granularity is never stored. Example: root 10 with member 20, whose
     * member is 30, gives filter entries 10, 20, 30 and granularity entries 30 then 20. A repeated
     * type ID keeps the value written last.
     */
    private void populateTemplateInfoMap(CommonTemplateCreateModel templateModel,Map<Integer,CompositeNELevelTemplateInfo> resTypeIDTemplateInfoMap,Map<Integer, GranularityModel> resTypeGranMap){

        templateModel.getMemberLevelFilterAttrInfo().setSelectedIndicators(templateModel.getPerfIndicatorList());
        resTypeIDTemplateInfoMap.put(templateModel.getResTypeId(), templateModel.getMemberLevelFilterAttrInfo());
        List<CommonTemplateCreateModel> multiMemberTemplateList = templateModel.getMultiMemberTemplateList();
        if (multiMemberTemplateList != null) {
            for (CommonTemplateCreateModel memberTemplateModel: multiMemberTemplateList) {
            	populateTemplateInfoMap(memberTemplateModel,resTypeIDTemplateInfoMap,resTypeGranMap);
                resTypeGranMap.put(memberTemplateModel.getResTypeId(), memberTemplateModel.getGranularity());
            }
        }
    
    }
    
    /** 
     *This method to delete the selected indicators
     *
     */
    @Override
	protected void deleteButtonActionPerformed(ActionEvent event) {
		// remove the selected row
		final IResTabListener oSelectedtab = selectionPanel.getSeleIndicatorPanel();
		if (oSelectedtab != null) {
			// A simple tab deletes rows from itself, while a composite tab deletes from the sub
			// tab currently selected inside its CompositeTabPane.
			if (!PMSUtil.isComposite(oSelectedtab.getResourceInfo().getResTypeID())) {
				List<PerfIndicatorInfo> deletedIndicators = oSelectedtab.deleteSelectedRows();
				selectionPanel.deleteIndicatorFromMap(deletedIndicators);
				// This cast requires every simple tab returned by the panel to be a
				// GranularityWrapPanel.
				GranularityWrapPanel wrapPanel = (GranularityWrapPanel)oSelectedtab;
				wrapPanel.handleIndicatorChangeEvent();
				// When the tab has no indicators left, updateTree(null, false) is called on the
				// panel.
				if (0 >= oSelectedtab.getTotalIndiCount()) {
					selectionPanel.updateTree(null, false);
				}
				// The inherited updateIndicatorList receives the type ID, the deleted rows and the
				// panel's current model.
				updateIndicatorList(oSelectedtab.getResourceInfo().getResTypeID(), deletedIndicators, selectionPanel.getTemplateModel());
			} else {
				// Each step of the lookup, from wrap panel to CompositeTabPane to selected sub
				// tab, is null-checked, so a missing step simply skips the deletion.
				GranularityWrapPanel oWrapPanel = null;
				CompositeTabPane tabPane = null;
				IResTabListener selectedSubTab = null;
				if (oSelectedtab instanceof GranularityWrapPanel) {
					oWrapPanel = (GranularityWrapPanel) oSelectedtab;
				}
				if (oWrapPanel != null && oWrapPanel.getIndicatorTab() instanceof CompositeTabPane) {
					tabPane = (CompositeTabPane) oWrapPanel.getIndicatorTab();
				}
				if (tabPane != null) {
					selectedSubTab = (IResTabListener) tabPane.getSelectedComponent();
				}
				if (selectedSubTab != null) {
					List<PerfIndicatorInfo> deletedIndicators = selectedSubTab.deleteSelectedRows();
					// Deleted rows are removed from the panel's map under the sub tab's own type
					// ID, not the composite's.
					selectionPanel.deleteIndicatorFromMap(selectedSubTab.getResourceInfo().getResTypeID(), deletedIndicators);
				}
				// The tab pane is reinitialized even when no sub tab was selected.
				if (tabPane != null) {
					tabPane.reInitalize();
				}
				if (0 >= oSelectedtab.getTotalIndiCount()) {
					selectionPanel.updateTree(null, false);
				}
			}
		}
	}
    
    /** 
     * To create the template with the available selected values 
     *
     */
    @Override
	protected void okButtonActionPerformed(ActionEvent event) {
        // To create the tempalte in the server side
        if (volatileTemplateName(getTemplateName())) {
            // A disabled Apply means a template was already created by Apply and no name,
            // granularity or indicator change has re-enabled it since, so OK only closes the
            // dialog.
            boolean bStatus = false;
            if(butApply.isEnabled()){
                bStatus = createTemplate();
            }else {
                bStatus = true;
            }
            // The dialog closes only after a successful creation; on failure it stays open with
            // the error shown.
            if(bStatus) {
                cancelButtonActionPerformed(event);
            }
        }
     }
	
    /**
     * Returns true only when the server reports error code zero. Errors while building the model
     * are shown inside createCommonTemplateCreateModel. Validation errors arrive as a
     * PerfException from validTemplate and are shown by the outer catch, and controller exceptions
     * are shown by the inner catch.
     */
    private boolean createTemplate() {
        CommonTemplateCreateModel mainModel = new CommonTemplateCreateModel();
        // A true return here means building failed, and the error has already been shown.
        if (createCommonTemplateCreateModel(mainModel)) 
			return false;
		
		try {
			if (!validTemplate(mainModel)) {
				CommonUtility.showErrorMsgDlg(this,PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));
				return false;
			}

			try {
                TemplateOperationResult oOperationResult = new CommonTemplateController().createTemplate(mainModel);
                // For a non-zero code, the message is the code followed directly by the server
                // text; for example, code 5 with text "name in use" gives "5name in use". It is
                // traced and shown.
                if (oOperationResult.getTemplateResult().getErrorCode() == 0) {
                    // To set the template id if it creates successfully in server
                    mainModel.setTemplateID(oOperationResult.getTemplateID());
                } else {
                    String errorMsg = oOperationResult.getTemplateResult().getErrorCode()
                            + oOperationResult.getTemplateResult().getErrorMsg();
                    DebugTracer.trace(1,
                            "ok_Button_actionPerformed",
                            "Faild to Create Data Template:", errorMsg);
                    CommonUtility.showErrorMsgDlg(this, errorMsg);
                    return false;
                }
				// Reached only when the server returns a zero error code.
				return true;
            } catch (PerfException e1) {
                CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                        .getResString(e1.getMessage()), e1.getErrorCode());
                return false;
            }
		} catch (PerfException e1) {
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
					.getResString(e1.getMessage()), e1.getErrorCode());
			return false;
		}
	}
	/**
	 * Fills mainModel from the panel's tabs and returns true on failure. Each composite tab yields
	 * one composite model that holds a member model for each sub tab with indicators. Each simple
	 * tab yields a member model directly, and both kinds become members of mainModel, whose own
	 * fields are then set by setModelProperties. A PerfException from any step is shown and aborts
	 * the loop, leaving mainModel partly filled.
	 */
	private boolean createCommonTemplateCreateModel(CommonTemplateCreateModel mainModel) {
		try {
        	// Granularity per type ID, read once and used for every tab below.
        	Map<Integer, GranularityModel> granularityModelMap = getGranularitiesSelected();
        	
        	Collection<IResTabListener > templateTabList = selectionPanel.getTemplateTabList();
        	
        	//In the New Model Creation of the Simple and Composite Resources Takes place Here
        	// For each tree node.
            for (IResTabListener eachTab : templateTabList) {
				
            	if(null == eachTab){
            		continue;
            	}
            	//If Composite Resource
            	if(PMSUtil.isComposite(eachTab.getResourceInfo().getResTypeID())){
            		
            		// A composite tab whose indicator area is not a CompositeTabPane contributes
            		// nothing.
            		if(!(((GranularityWrapPanel)eachTab).getIndicatorTab() instanceof CompositeTabPane)){
            			continue;
            		}
            		//Getting the Composite Resource Type
            		int compositeResType=eachTab.getResourceInfo().getResTypeID();
            		// The composite model takes its ID and style from the controller's resource
            		// type entry rather than from the tab.
            		ResourceTypeInfo compositeResTypeInfo=PerfCommonController.getInstance().getResourceTypeInfo(compositeResType);
            		CommonTemplateCreateModel model = new CommonTemplateCreateModel(); 
            		//Setting the Resource Type IDs all other Information of the Main model
            		model.setResTypeId(compositeResTypeInfo.getResTypeID());
            		model.setTempalteStyle(compositeResTypeInfo.getResStyleType());
            		model.setResTypeInfo(compositeResTypeInfo);
					model.setTemplateType(getTemplateType());
        	        model.setTemplateName(getTemplateName());
        	        // The composite model and all its members use the granularity chosen for the
        	        // composite type.
        	        model.setGranularity(granularityModelMap.get(compositeResType));
        	        
        	        // updateDataModel runs before the filter attributes are read, and only when
        	        // the panel has a filter map; with no map the model gets no filter attributes.
        	        if (selectionPanel.getNeLevelTemplateInfoMap() != null) {
        	            eachTab.updateDataModel();
        	            model.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(compositeResTypeInfo.getResTypeID()));
        	        }
        	        
        	        CompositeTabPane tab=(CompositeTabPane)((GranularityWrapPanel)eachTab).getIndicatorTab();
        	        
        	        //For every member of the Composite Resource
        	        if(addMultiMemberTemplateList(granularityModelMap, compositeResType, model, tab)){
        	        	mainModel.addMultiMemberTemplateList(model);
        	        }
        	        
            	} else {
            		// A simple tab with no configured model contributes nothing.
            		CommonTemplateCreateModel eachmodel = eachTab.getConfiguredTemplateModel();
            		if (null == eachmodel) 
            			continue;
            		createSimpleMainModel(mainModel, granularityModelMap, eachTab, eachmodel);
            	}
            }
			
			// Set the common properties of the main model
			setModelProperties(mainModel);
        } catch (PerfException e2) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e2.getMessage()), e2.getErrorCode());
            // Here true signals failure to createTemplate.
            return true;
        } 
		return false;
	}
    /**
     * Prepares one simple tab's model and adds it to mainModel only if it has indicators.
     * Granularity comes from the panel's map, but a per-type selector returned by
     * getGranSelectList, when present, overrides it with its selected value.
     */
    private void createSimpleMainModel(CommonTemplateCreateModel mainModel, Map<Integer, GranularityModel> granularityModelMap, IResTabListener eachTab, CommonTemplateCreateModel eachmodel) {
    	
        //It is Simple Resource 
        int memberResTypeID = eachTab.getResourceInfo().getResTypeID();
        eachmodel.setTemplateType(getTemplateType());
        eachmodel.setTemplateName(getTemplateName());
        GranularityModel oGranularity = granularityModelMap.get(memberResTypeID);
        if (null != this.getGranSelectList(memberResTypeID)) {

            oGranularity = this.getGranSelectList(memberResTypeID)
                    .getSelectedGranularity();
        }
        eachmodel.setGranularity(oGranularity);
		
		if (selectionPanel.getNeLevelTemplateInfoMap() != null) {
		    eachTab.updateDataModel();
		    eachmodel.setResTypeIDFilterAttributes(selectionPanel.getNeLevelTemplateInfoMap().get(
		            memberResTypeID));
		}        	    			
		if (eachmodel.haveIndicators()) {
			mainModel.addMultiMemberTemplateList(eachmodel);
		}
	}
	/**
	 * Adds each sub tab model that has indicators to the composite model, stamping it with the
	 * template name, the type and the composite type's granularity. Sub tabs without a configured
	 * model or without indicators are skipped. Returns whether any sub tab had indicators, which
	 * decides whether the caller keeps the composite model.
	 */
	private boolean addMultiMemberTemplateList(Map<Integer, GranularityModel> granularityModelMap, int compositeResType, CommonTemplateCreateModel model, CompositeTabPane tab) throws PerfException {
		boolean hasAnyChildIndicators=false;
		for (IResTabListener eachSubTab : tab.getTemplateTabList()) {
		    CommonTemplateCreateModel eachmodel = eachSubTab.getConfiguredTemplateModel();
		    if(null == eachmodel){
		    	continue;				 
		    }
		    //Any child with indicators
		    if (eachmodel.haveIndicators() && !hasAnyChildIndicators){
		    	hasAnyChildIndicators = true;
			}
		    if(!eachmodel.haveIndicators()){
				continue;
			}
		    eachmodel.setTemplateType(getTemplateType());
		    eachmodel.setTemplateName(getTemplateName());
		    eachmodel.setGranularity(granularityModelMap.get(compositeResType));
		    if (eachmodel.haveIndicators()) {
		        model.addMultiMemberTemplateList(eachmodel);
		    }
		}
		return hasAnyChildIndicators;
	}
	
	/**
	 * Root-level fields come from the header and the panel; getGranularity is this class's
	 * override, and the advanced flag is stored as 1 or 0.
	 */
	private void setModelProperties(CommonTemplateCreateModel mainModel) {
		mainModel.setTemplateName(getTemplateName());
		mainModel.setTemplateType(getTemplateType());
        mainModel.setResTypeId(resInfo.getResTypeID());
        mainModel.setTempalteStyle(resInfo.getResStyleType());
        mainModel.setGranularity(getGranularity());
        mainModel.setAuto(getAutoFlag());
		mainModel.setRoleId(getRoleID());
        mainModel.setAdvancedConfig(selectionPanel.isAdvancedConfig() ? 1 : 0);
	}
    /**
     * @return selected auto check box value
     */
    public int getAutoFlag() {
        return selectionPanel.getAutoFlag();
    }
    
    /** 
     * This method is used to close the dailog
     *
     * @param e
     */
    @Override
	protected void cancelButtonActionPerformed(ActionEvent e) {
    	
        // The inherited disposeDailog runs first, then the native peer is released, the children
        // are removed and the window is disposed.
        this.disposeDailog();
        this.removeNotify();
        removeAll();
        dispose();
    }
    /**
     * The panel's role ID is used unless the type is 90122 and the access selection dialog has
     * been opened, in which case that dialog's role ID replaces it.
     */
    private int getRoleID() {
        int iRoleID = selectionPanel.getRoleId();
        // If Device have Access Indicator then that Role ID's Shows there
        if(90122 == resInfo.getResTypeID() && null != oAccessIndiselectionDlg){
        	iRoleID = oAccessIndiselectionDlg.getRoleID();
        }
		return iRoleID;
	}
    @Override
    protected void applyButtonActionPerformed(ActionEvent event) {
        // On success Apply disables itself, so OK will not create the same template again until a
        // name, granularity or indicator change re-enables it.
        boolean bStatus = createTemplate();
        if(bStatus){
            butApply.setEnabled(false); 
        }
        
    }
   
	/**
	 * Returns only true: name validation may throw, and a model tree without any indicator throws
	 * with the SELECT_ONE_INDICATOR_FOR_ACCESS message, so createTemplate receives failures as
	 * exceptions.
	 */
	@Override
	protected boolean validTemplate(CommonTemplateCreateModel model) throws PerfException {
		// Validating template name
		PerfDataValidator.validateName(model.getTemplateName());
		// Validating indicators
		boolean hasAnyOneIndicator = validateIndicators(model);
		if (!hasAnyOneIndicator) {
			throw new PerfException(PerfResourceMgr.getInstance().getResString("SELECT_ONE_INDICATOR_FOR_ACCESS"));
		}
		return hasAnyOneIndicator;
	}
	
	/**
	 * Depth-first search that returns true as soon as the model or any nested member has a
	 * non-empty indicator configuration list, and false when neither has one. Example: a root with
	 * an empty list and members A (empty, no members) and B (one indicator) gets false from A,
	 * then true from B, and the loop stops.
	 */
	private boolean validateIndicators(CommonTemplateCreateModel model) throws PerfException {
		boolean bIndicatorSelected = false;
		List<CommonIndicatorConfiguration> oIndiList = model.getIndiConfigList();
		if (CollectionUtils.isNotEmpty(oIndiList)) {
			bIndicatorSelected = true;
		} else {
			if(model.getMultiMemberTemplateList() !=null ){
				for (CommonTemplateCreateModel entry : model.getMultiMemberTemplateList()) {
					bIndicatorSelected = validateIndicators(entry);
					if (bIndicatorSelected) {
						break;
					}
				}
			}
		}
		return bIndicatorSelected;
	}
    
    @Override
    protected List<CommonIndicatorConfiguration> getSelectedConfiguredIndicators() throws PerfException {
        return null;
    }
    
    @Override
    protected void templateTypeChanged(int templateType) {
        
    }
    
    @Override
    protected void templateNameChanged(String templateType) {
        butApply.setEnabled(true);
    }

    @Override
    protected void templateGranularityChanged(GranularityModel gran) {
        butApply.setEnabled(true);
    }
    @Override
    protected void saveAsButtonActionPerformed(ActionEvent e) {
        
    }
    @Override
    protected void updateModifiedDetails(CommonTemplateCreateModel tempDetails) {
    }
    @Override
    public void inidcatorSelectionChanged() {
    	// The flag is set first and cleared if the returned map is empty; in that case the panel
    	// and the Apply state are left untouched.
    	isIndicatorChoosed = true;
    	Map<Integer, List<PerfIndicatorInfo>> seleIndiMap = null;
    	if(resInfo.getResTypeID() == 90122){
    		//For device Create/Modify/Merge Selection of Access Indicators is Series but not Template
    		//for this Series Single Template Create and Swapping Purpose Created Below CommonTemplateCreateModel Object
    		CommonTemplateCreateModel  oTemplateModel = new CommonTemplateCreateModel();
    		// The fresh model is passed to the access dialog's selection query and then installed
    		// as the panel's model, which the next Add action hands back to that dialog.
    		seleIndiMap = oAccessIndiselectionDlg.getSelectedIndicatorsByResTypeID(oTemplateModel);  
    		if (seleIndiMap.isEmpty()) {
        		isIndicatorChoosed = false;
        		return;
        	}
    		selectionPanel.setTemplateModel(oTemplateModel);
    		selectionPanel.setSelectedIndicatorMap(seleIndiMap);
    		selectionPanel.setNELevelTemplateInfo(oAccessIndiselectionDlg.getResIDTemplateInfoMap());
    		// The access dialog's per-type granularities are applied because the header
    		// granularity control is hidden for this type.
    		updateSelectedGranForAccess(oAccessIndiselectionDlg.getGranularitiesSelected());
			selectionPanel.updateTree(null, true);
    	} else {
    		// With no device selection dialog yet, the callback only sets the flag and enables
    		// Apply.
    		if (null != indiselectionDlg) {
				seleIndiMap = indiselectionDlg.getSelectedIndicatorsByResTypeID();
				if (seleIndiMap.isEmpty()) {
					isIndicatorChoosed = false;
					return;
				}
				selectionPanel.setSelectedIndicatorMap(seleIndiMap);
				selectionPanel.setNELevelTemplateInfo(indiselectionDlg.getResIDTemplateInfoMap());
				selectionPanel.setAdvancedConfig(indiselectionDlg.isAdvancedConfig());
				selectionPanel.setResInfo(indiselectionDlg.getResourceInfo());
				// The tree is refreshed around the dialog's last selected resource type node.
				PerfCheckNode selectedNode = indiselectionDlg.getLastSelectedResType();
				selectionPanel.setTemplateID(templateDetails.getTemplateID());
				selectionPanel.updateTree(selectedNode, true);
			}
    	}
        butApply.setEnabled(true);
    }

    @Override
    public boolean isIndicatorSelected() {       
        return isIndicatorChoosed;
    }
    /**
     * Delegates to the panel; for type 90122, getCommoGran reads the access dialog's map instead
     * once that dialog exists.
     */
    public Map<Integer, GranularityModel> getGranularitiesSelected()
            throws PerfException {
        return selectionPanel.getGranularitiesSelected();
    }
    /**
     * 
     * @return granularity
     */
    @Override
	public GranularityModel getGranularity() {
        // For self defined grandularity device template
        if (resInfo.getResStyleType() == 7) {
            GranularityModel granularityModel = getCommoGran();
            if(granularityModel == null){
            	granularityModel = new GranularityModel();
                granularityModel.setValue(9998);
                granularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(9998));
            }
            return granularityModel;
        } 
        return super.getGranularity();
    }
    		
    /**
     * Get common granularity of all selected resource type
     * @return GranularityModel if same granularity is applied for all resource type 
     * else return null
     */
    private GranularityModel getCommoGran() {
    	Map<Integer, GranularityModel> granularityModelMap = null;
    	List<Integer> selIds = null;
		if(selectionPanel != null){
    		if(90122 == resInfo.getResTypeID() && null != oAccessIndiselectionDlg){
				granularityModelMap = oAccessIndiselectionDlg.getGranularitiesSelected();
			} else {
				granularityModelMap = selectionPanel.getGranularitiesSelected();
    		}
    		selIds = selectionPanel.getNewlySelectedIds();
    	}
    	boolean isSame = true;
    	GranularityModel tempGran = null;
    	if (granularityModelMap != null && selIds != null) {
    		int count = 0;
    		for (Integer restype : selIds) {
				GranularityModel gran = granularityModelMap.get(restype);
				// The first ID only records its granularity; each later ID must map to a non-null
				// granularity equal to it.
				if (count >= 1) {
					if (gran == null || !gran.equals(tempGran)) {
						isSame = false;
						break;
					}
				}
				tempGran = gran;
				count++;
			}
    	}
		if (!isSame) {
			tempGran = null;
		}
    	return tempGran;
    }
    @Override
    public void enableAutoTemplate(boolean b) {
		// Does nothing before initalize has created the panel, or when the panel has no auto check
		// box.
		if (selectionPanel != null && null != selectionPanel.getAutoCheckBox()) {
			selectionPanel.getAutoCheckBox().setEnabled(b);
		}
	}

	@Override
	protected void nullify() {
		// Releases the panel's resources and drops this dialog's references to the panel, the
		// model and the device selection dialog.
		if (null != selectionPanel) {
			selectionPanel.nullify();
			selectionPanel.removeAll();
			selectionPanel = null;
		}
		templateDetails = null;
		selectedIndiGroupIDLst = null;
		indiselectionDlg = null;
	}
}

package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.tree.AbstractObjectTree;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.huawei.u2000.component.tree.IObjectTreeFilter;
import com.huawei.u2000.component.tree.ObjectTreeFactory;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * <p>
 * Purpose: This class will represent the UI of resource Tree used for synchronizing the
 * resources from NE connections to U2000. 
 * 
 */

public class PerfSynchResOptionDialog extends BaseInternalDialog{

	/**
	 * Unique Id associated with serialization class
	 */
	private static final long serialVersionUID = -5045869080768184382L;

	private AbstractObjectTree m_ResTypeMultiTree;
	private GeneralObjectTreeNodeStruct m_oRootNode; 

	/**
	 *  Boolean flag which is set to false when ok button is clicked 
	 */
	private boolean isDlgCancelled =true;	

	/**
	 * Represents the Parent Resource Type for which sub types would be taken in tree
	 */
	private ResourceTypeInfo 	mParentResTypeInfo;

	/**
	 * Represents the constant String for Ok Button
	 */
	private static final String OK_BUTTON_COMMAND = "OKBTN_COMMAND";

	/**
	 * Represents the constant String for Cancel Button
	 */
	private static final String CANCEL_BUTTON_COMMAND = "CANCEL_COMMAND";
	
	private List<Integer>  mFilterResTypeIDlist;
	
	private static final String ADVANCED_RES_TYPE  = "ADVANCED_RESTYPE";
	private JCheckBox advanResTypeCheckBox;
	
	private JScrollPane treeScrollPane;
	
	private boolean isAdvancedTreeType;

	/**
	 * Calls the super class constructor and creates the
	 * Resource Detail info Dialog
	 * @param oResTypeInfo			ResourceTypeInfo used to display SubResource List
	 * @param filterResTypeIDList	list of filter res type ids, updated on ok
	 */
	public PerfSynchResOptionDialog(ResourceTypeInfo oResTypeInfo , List<Integer> filterResTypeIDList) {
		mParentResTypeInfo = oResTypeInfo;
		mFilterResTypeIDlist = filterResTypeIDList;
		isDlgCancelled = true;

		PerfResourceMgr  oMgr = PerfResourceMgr.getInstance();
		this.setTitle(oMgr.getResString("SYNCHRONIZE_RESOURCE_OPTION_CHANGE_DIALOG"));
		this.setName("PerfNeMemberResourceDeatilDlg");
		this.setLayout(new GridBagLayout());
		PMSFrameworkUtil.setParentWindow(this);

		// Building the components before sizing means setSize and setLocation act on a filled
		// content pane.
		initDialog();
		HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance()
				.getHelpResource("NE_LEVEL_CUSTOM_SYNCH"));
		setDialogSizeAndLocation();
		
		this.setResizable(true);
		this.setModal(true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

	}

	/**
	 * Method to set up the Dialog Size and Location. 
	 */
	private void setDialogSizeAndLocation() {
		Toolkit toolkit  = Toolkit.getDefaultToolkit();
		Dimension screenSBize = toolkit.getScreenSize();
		// Position and size are fractions of the screen. On a 1920x1080 screen, the dialog is
		// placed at (576, 216) and sized 480x378.
		int xLocation = (int) (screenSBize.width * 0.30);
		int yLocation = (int) (screenSBize.height * 0.20);
		setLocation(xLocation, yLocation);	

		int xSize = (int) (screenSBize.width * .25);
		int ySize = (int) (screenSBize.height * 0.35);
		setSize(xSize, ySize);
	}

	/**
	 * This Method is used to initialize the UI components of Resource Detail Info
	 * dialog
	 */
	private void initDialog() {
		//here check for which list of sub types tree should be populated, default with filter sub type list
		//by try to search the filter res type details for each filter res type
		//if res type available , populate the tree with the registered res types
		//else set the filter res type is advanced config and populate the tree with advanced tree type
		//update advanced check box accordingly
		List<ResSubTypeInfo> regsResTypeList =mParentResTypeInfo.getResSubTypeInfoList();
		// This must run before createButtonPanel, which sets the Advanced check box from
		// isAdvancedTreeType. It may also replace mParentResTypeInfo, and the tree is built from
		// that value.
		checkForTreeTypeToPopulate(regsResTypeList);
		
		createOptionResTypeTreePanel();		
		createButtonPanel();
		addEscapeKayListener();		
	}

	/**
	 * Will search for filter list of res types in registered list of res types
	 * If found,populate default list , else advanced list
	 * @param regsResTypeList
	 */
	private void checkForTreeTypeToPopulate(List<ResSubTypeInfo> regsResTypeList)
	{
		isAdvancedTreeType = false;
		
		ResSubTypeInfo searchSubResType = null;
		int iResTypeID = 0;		
		//check for each filter id in registered res type list
		for(Iterator<Integer> iterResTypeID = mFilterResTypeIDlist.iterator(); iterResTypeID.hasNext();)
		{
			iResTypeID = iterResTypeID.next();
			
			searchSubResType =new ResSubTypeInfo();
			searchSubResType.setSubTypeId(iResTypeID);			
			// List.indexOf matches through equals, and the probe carries only a sub type id. An
			// entry is found only if ResSubTypeInfo.equals compares on that id. One filter id that
			// is missing from the registered list switches the whole dialog to the advanced tree.
			// An empty filter list never enters the loop and keeps the default tree.
			int index = regsResTypeList.indexOf(searchSubResType);
			if(-1 ==index)
			{
				isAdvancedTreeType = true;
				break;
			}
		}
		
		if(isAdvancedTreeType)
		{
			// The registered list is used only for the check above. From here on, the dialog
			// builds and reads its tree from the returned type info.
			mParentResTypeInfo = PMSUtil.getResourceTypeInfo(mParentResTypeInfo, isAdvancedTreeType);
		}
	}
	
	/**
	 * This Method is used to add the resource Detail Info Tree to the resource
	 * detail info dialog.
	 */
	private void createOptionResTypeTreePanel() {

		DebugTracer.trace(1, this.getClass().getName(),
				"createOptionFilterTree", "Entering createOptionFilterTree");		
		//root node
		m_oRootNode = createResTypeRootNode(mParentResTypeInfo);
		
		//populate sub-nodes recursively
		List<ResSubTypeInfo> subRestypeInfoList = mParentResTypeInfo.getResSubTypeInfoList();
		populateResouceTypeTree(subRestypeInfoList, m_oRootNode); 		

		// Creates the Tree
		m_ResTypeMultiTree = ObjectTreeFactory.createMultiSelectTree(m_oRootNode, new IObjectTreeFilter[0]);
		
		// With an empty filter list, no node starts selected.
		if(!mFilterResTypeIDlist.isEmpty())
		{
			//set default selection
			GeneralMutableTreeNode rootNode = (GeneralMutableTreeNode) m_ResTypeMultiTree.getModel().getRoot();
			setTreeDefaultSelection(rootNode);
		}		
		
		m_ResTypeMultiTree.setName("ResourceTypeMultiTree");
		treeScrollPane = new JScrollPane(m_ResTypeMultiTree);
		treeScrollPane.setName("MultiTreeScrollPane");

		// The tree takes row 0 with weighty 0.98. The button panel in row 1 gets 0.02, so nearly
		// all extra height goes to the tree.
		add(treeScrollPane,new GridBagConstraints(0,0, 1, 1, 1.0, 0.98, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, 
				new Insets(10, 10, 0, 10), 0, 0));

		DebugTracer.trace(1, this.getClass().getName(),
				"createOptionFilterTree", "Exiting createOptionFilterTree");		
	}

	/**
	 * Will set default selection for those which were selected previously in tree
	 * @param rootNode
	 */
	@SuppressWarnings("unchecked")
	private void setTreeDefaultSelection(GeneralMutableTreeNode rootNode)
	{
		GeneralMutableTreeNode snode = null;
		GeneralObjectTreeNodeStruct userObject = null;
		@SuppressWarnings("rawtypes")
		Enumeration childrens = rootNode.breadthFirstEnumeration();
		while (childrens.hasMoreElements()) 
		{
			snode = (GeneralMutableTreeNode) childrens.nextElement();
			userObject = (GeneralObjectTreeNodeStruct)snode.getUserObject();		
			Object resTypeValue = userObject.getValue();

			// The traversal is breadth first and includes the root. Only nodes whose value is a
			// ResSubTypeInfo are matched against the filter ids. A group node with id -1 is
			// selected only if -1 is itself in the list.
			if (resTypeValue instanceof ResSubTypeInfo)
			{
				ResSubTypeInfo subResTypeInfo =(ResSubTypeInfo)resTypeValue;
				
				int index = mFilterResTypeIDlist.indexOf(subResTypeInfo.getSubTypeId());
				if(-1 !=index)
				{
					m_ResTypeMultiTree.addSelectionNode(snode);
				}
			}
		}	
	}

	/**
	 * This Method is used to add the advanced check box and the ok and cancel
	 * buttons to the dialog.
	 */
	private void createButtonPanel() {

		DebugTracer.trace(1, this.getClass().getName(),
				"createButtonPanel", "Entering createButtonPanel");
		PerfResourceMgr  oResourceMgr = PerfResourceMgr.getInstance();
		JPanel buttonPanel = new JPanel();		
		buttonPanel.setName("OptionDialogbuttonpanel");		
		buttonPanel.setLayout(new GridBagLayout());

		//ok Button Implementation
		ButtonActionListener btnActionListener = new ButtonActionListener();
		JButton okButton = new JButton(oResourceMgr.getResString("OK_BUTTON"));
		okButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		okButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		okButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		okButton.setActionCommand(OK_BUTTON_COMMAND);
		okButton.addActionListener(btnActionListener);
		okButton.setName("OPtionDlgOkButton");

		//cancel Button Implementaion
		JButton cancelBtn = new JButton(oResourceMgr.getResString("CANCEL_BUTTON"));
		cancelBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		cancelBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		cancelBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		cancelBtn.setActionCommand(CANCEL_BUTTON_COMMAND);		
		cancelBtn.addActionListener(btnActionListener);
		cancelBtn.setName("OptionDlgCancelButton");

		//Advanced CheckBox
		advanResTypeCheckBox  = new JCheckBox(oResourceMgr.getResString("ADVANCED_CHECKBOX_LABEL"));		
		advanResTypeCheckBox.setSelected(isAdvancedTreeType);
		advanResTypeCheckBox.setActionCommand(ADVANCED_RES_TYPE);
		advanResTypeCheckBox.addActionListener(btnActionListener);
		advanResTypeCheckBox.setName("AdvancedCheckBox");
		
		buttonPanel.add(advanResTypeCheckBox,
				new GridBagConstraints(0,0, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));		
				
		// An empty panel with weightx 1.0 takes the spare width. This keeps the check box at the
		// left and the two buttons at the right.
		buttonPanel.add(new JPanel(), new GridBagConstraints(
				1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
				
		buttonPanel.add(okButton, new GridBagConstraints(
				2, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		
		buttonPanel.add(cancelBtn, new GridBagConstraints(
				3, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		add(buttonPanel, new GridBagConstraints(
				0, 1, 1, 1, 1.0, 0.02,
				GridBagConstraints.LAST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0)
		);
		DebugTracer.trace(1, this.getClass().getName(),
				"createButtonPanel", "Exiting createButtonPanel");
	}

	/**
	 * Private class to listen to the ok, cancel and advanced check box events.
	 */
	private class ButtonActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent event) {
			String	strCommand = event.getActionCommand();
			if (OK_BUTTON_COMMAND.equals(strCommand)) {
				performeOkButtonAction();
			}
			else if(ADVANCED_RES_TYPE.equals(strCommand)){
				performAdvancedConfig();
			}
			else{
				performeCancelButtonAction();
			}
		}
	}
	
	/**
	 * add KeyListener to main Dialog , when Escape key is released will close Dialog
	 */
	private void addEscapeKayListener() {
		DebugTracer.trace(1, this.getClass().getName(),
				"addEscapeKayListener", "Entering addEscapeKayListener");
		Action escapeKeyAction = new AbstractAction() {
			
			private static final long serialVersionUID = 1L;
			public void actionPerformed(final ActionEvent actionEvent) {
				performeCancelButtonAction();
			}
		};
		//Add the KeyStroke to the root pane
		final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Escape is bound in both input maps, so it cancels wherever focus sits inside the window.
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
		DebugTracer.trace(1, this.getClass().getName(),
				"addEscapeKayListener", "Exiting addEscapeKayListener");
	}
	

	/**
	 * Will iterate through the provided Res SubType 
	 * Information and populate the registered data to the given tree
	 * @param subRestypeInfoList  
	 * @param rootNode
	 */
	private void populateResouceTypeTree(List<ResSubTypeInfo> subRestypeInfoList , GeneralObjectTreeNodeStruct rootNode)
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"populateResouceTree", "Entering populateResouceTree");
		GeneralObjectTreeNodeStruct oSubResTypeNode ;
		for(ResSubTypeInfo resSubTypeInfo: subRestypeInfoList)
		{
			// skip advanced res types that have no sub types
			if(!(-1 == resSubTypeInfo.getSubTypeId() && resSubTypeInfo.getResSubTypeInfoList().isEmpty()))
			{			
				oSubResTypeNode = createResTypeTreeNode(resSubTypeInfo);

				rootNode.addChild(oSubResTypeNode);
				// The child is linked in both directions. addChildren later walks the getChildren
				// lists of these structs.
				oSubResTypeNode.setParent(rootNode);
				
				//if advanced res type then iterate through its children
				if(-1 == resSubTypeInfo.getSubTypeId() && !resSubTypeInfo.getResSubTypeInfoList().isEmpty())
				{
					List<ResSubTypeInfo> childSubResType = resSubTypeInfo.getResSubTypeInfoList();
					populateResouceTypeTree(childSubResType, oSubResTypeNode);
				}
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "populateTree",
		"Exiting populateTree");
	}	
	/**
	 * Used to create a new Root Node for the given Parent Res Type Info
	 * @param parentResTypeInfo
	 * @return	 
	 */
	private GeneralObjectTreeNodeStruct createResTypeRootNode( ResourceTypeInfo parentResTypeInfo) {
		GeneralObjectTreeNodeStruct l_MultiTreesubnode = new GeneralObjectTreeNodeStruct();
		l_MultiTreesubnode.setValue(parentResTypeInfo);		
		l_MultiTreesubnode.setName(parentResTypeInfo.getResTypeName());
		// Root and sub nodes use the same nodeType value, so the tree cannot tell them apart by
		// that key.
		l_MultiTreesubnode.set("nodeType", 2);
		l_MultiTreesubnode.set("name", parentResTypeInfo.getResTypeName());
		return l_MultiTreesubnode;
	}

	/**
	 * Used to create a new Sub Type Node for the given Res SubType Info
	 * @param subResTypeInfo
	 * @return	 
	 */
	private GeneralObjectTreeNodeStruct createResTypeTreeNode( ResSubTypeInfo subResTypeInfo) {
		GeneralObjectTreeNodeStruct l_MultiTreesubnode = new GeneralObjectTreeNodeStruct();
		l_MultiTreesubnode.setValue(subResTypeInfo);		
		l_MultiTreesubnode.setName(subResTypeInfo.getSubTypeName());		
		l_MultiTreesubnode.set("nodeType", 2);
		l_MultiTreesubnode.set("name", subResTypeInfo.getSubTypeName());
		return l_MultiTreesubnode;
	}


	/**
	 * This method is used to perform the settings for ok button click
	 */
	private void performeOkButtonAction() { 
		
		DebugTracer.trace(1, this.getClass().getName(),
				"performeOkButtonAction", "Entering performeOkButtonAction");	
		
		//First clear all Filter Resource Type Ids set
		mFilterResTypeIDlist.clear();		 
		List<Integer> resFilterList = getSelectedResourceType();
		
		if(0 == resFilterList.size())
		{
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("NO_RESOURCE_SELECTED_FOR_OPTION_CHANGE"));
			return;
		}
		mFilterResTypeIDlist.addAll(resFilterList);
		
		// The flag is set before dispose, so isDialogCancelled still reports the outcome after the
		// dialog is disposed.
		isDlgCancelled = false;
		dispose();		
		DebugTracer.trace(1, this.getClass().getName(),
				"performeOkButtonAction", "Exiting performeOkButtonAction");				
	}

	/**
	 * This method is used to get the selected Res type ids from Tree selection
	 * @return
	 */
	private List<Integer> getSelectedResourceType() {
		
		List<Integer> resFilterList = new ArrayList<Integer>();
		// This is null after dispose or during a rebuild. In that case the result is an empty
		// list.
		if (null != m_ResTypeMultiTree) {
			List<GeneralObjectTreeNodeStruct>selvalues = m_ResTypeMultiTree.getSelectedValuesEx();
			ResSubTypeInfo resInfo = null;
			GeneralObjectTreeNodeStruct generalTreeNode = null;
					
			for (Iterator<GeneralObjectTreeNodeStruct> iterator = selvalues.iterator(); iterator.hasNext();) {
				generalTreeNode = (GeneralObjectTreeNodeStruct) iterator.next();
				resInfo = (ResSubTypeInfo) generalTreeNode.getValue();
				// Both collection paths add ids. A selected node whose children are also in the
				// tree can put the same id into the list more than once. For example, a leaf that
				// is also selected on its own is added again.
				getSubTypesOfResourceType(resInfo, resFilterList);
				
				//here also need to fetch subresources for the node if any present in tree				
				addChildren(generalTreeNode, resFilterList);				
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "getSelectedResourceType",
				"resFilterList size:"+resFilterList.size());
		return resFilterList;
	}

	/**
	 * This method is used to get all the subtypes of the selected resources type elements
	 * @param resInfo
	 * @param resFilterList
	 * @return
	 */
	private List<Integer> getSubTypesOfResourceType(ResSubTypeInfo resInfo, List<Integer> resFilterList) {
		
		int resTypeID = resInfo.getSubTypeId();
		
		if (!resInfo.getResSubTypeInfoList().isEmpty()) {
			for (Iterator<ResSubTypeInfo> iterator = resInfo.getResSubTypeInfoList().iterator(); iterator.hasNext();) {
				ResSubTypeInfo resSubTypeInfo = iterator.next();
				getSubTypesOfResourceType(resSubTypeInfo, resFilterList);
			}
		}
		else {
			// Only leaves contribute ids. A leaf with id -1 adds nothing and is only traced.
			if(-1 != resTypeID)
			{
				resFilterList.add(resTypeID);
			}
			else{
				DebugTracer.trace(1, this.getClass().getName(), "getSubTypesofResourceType",
						"resInfo:"+resInfo +"   resTypeID:"+resTypeID);
			}
		}
		return resFilterList;
			}	
	
	/**
	 * This method is used to add all the child types of the selected resources type elements
	 * @param generalTreeNode general tree node
	 * @param resFilterList Resource Filter List
	 */
	private void addChildren(GeneralObjectTreeNodeStruct generalTreeNode, List<Integer> resFilterList)
	{
		GeneralObjectTreeNodeStruct generalChildTreeNode =null;
		if( null !=generalTreeNode.getChildren())
		{
			ResSubTypeInfo resInfo = null;
			int resTypeID =0;
			for (Iterator<GeneralObjectTreeNodeStruct> iterator = generalTreeNode.getChildren().iterator(); iterator.hasNext();) 
			{
				generalChildTreeNode = (GeneralObjectTreeNodeStruct) iterator.next();
				resInfo = (ResSubTypeInfo) generalChildTreeNode.getValue();
				resTypeID = resInfo.getSubTypeId();
				
				// Unlike getSubTypesOfResourceType, this adds every non -1 id at every depth of
				// the built tree, not only leaves.
				if(-1 != resTypeID)
				{
					resFilterList.add(resTypeID);
				}
				addChildren(generalChildTreeNode, resFilterList);
			}
		}

	}
	
	/**
	 * This method performs the necessary actions when cancel button is clicked
	 */
	private void performeCancelButtonAction() {
		DebugTracer.trace(1, this.getClass().getName(), "performeCancelButtonAction",
				"Entering performeCancelButtonAction");
		isDlgCancelled = true;
		dispose();
		DebugTracer.trace(1, this.getClass().getName(), "performeCancelButtonAction",
				"Entering performeCancelButtonAction");
	}
	
	public void dispose() {
		// Members are cleared and all components removed before the window is released. Any later
		// call that touches the tree must check for null.
		setToNull();
		super.dispose();
	}
	
	/**
	 * Will be invoked on Advanced check box selection state change 
	 * perform settings necessary to populate the new tree type
	 */
	private void performAdvancedConfig()
	{
		//get the selected values
		List<Integer> selResTypeList =getSelectedResourceType();
		//clear the filter list
		mFilterResTypeIDlist.clear();
		//set the new selection
		mFilterResTypeIDlist.addAll(selResTypeList);
	
		//update the Res Type according to set advanced flag
		mParentResTypeInfo = PMSUtil.getResourceTypeInfo(mParentResTypeInfo, advanResTypeCheckBox.isSelected());
		
		//remove initially instantiated tree components
		if( null !=treeScrollPane && null !=m_ResTypeMultiTree)
		{
			treeScrollPane.remove(m_ResTypeMultiTree);
			treeScrollPane.removeAll();
			remove(treeScrollPane);
			treeScrollPane = null;
			m_ResTypeMultiTree.removeAll();
			m_ResTypeMultiTree = null;	
			m_oRootNode = null;
		}		
		// The panel is rebuilt in grid row 0 with the same constraints, and validate lays it out
		// again. The button row stays where it is.
		createOptionResTypeTreePanel();		
		validate();
	}
	
	/**
	 * set all the current class member values to Null
	 */
	private void setToNull()
	{
		if( null !=m_ResTypeMultiTree)
		{
			m_ResTypeMultiTree.removeAll();
			m_ResTypeMultiTree = null;
		}
		
		mParentResTypeInfo = null;
		m_oRootNode = null;
		
		//remove all the UI components on dialog itself
		removeAll();
	}
	/**
	 * 
	 * @return isDlgCancelled
	 */
	public boolean isDialogCancelled()
	{
		return isDlgCancelled;
	}


}

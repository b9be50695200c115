/*
 * Shows a module's resource types as a row of toggle buttons and keeps one panel per module ID in
 * a static map, created on first request. The type list comes from the user's defaults for module
 * 0 or from the group selected in the group tree for module 2. The first five types get buttons. A
 * sixth type gets its own button, and any further types go into a popup that swaps the sixth
 * button. Modules other than 2 also get a "..." button that opens the type selection dialog.
 * Choosing a type writes its ID to PerfMultiFilterObjectStore and PopupMenuOperation, updates
 * which buttons are selected, checks the server and then reloads that module's view.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.scrollbuttonpane.ScrollButtonPane;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * This class is used to display the resource type in buttons format.
 *
 */
public class PerfTopoViewResTypeButtonPanel extends JPanel implements IPMSObjectDeallocator
{

	private static final long serialVersionUID = 2947382383238687105L;
	
	/**
	 * Set to the panel most recently looked up or created by getInstance, so it is not one global
	 * panel; setNullify compares itself against it.
	 */
	private static PerfTopoViewResTypeButtonPanel m_InstanceBtnPanel = null;
	
	/**
	 * Cache of panels keyed by module ID; getInstance creates it on demand and clearAllModules
	 * sets it back to null, so every use checks it for null first.
	 */
	private static HashMap<Integer, PerfTopoViewResTypeButtonPanel> m_moduleSpecInstances = null;

	PerfResourceMgr m_ResMgr = null;

	/**
	 * Shared by every type button; the action command it receives is the type ID as a decimal
	 * string.
	 */
	transient ResTypePanelActionListenr resPanelListener;
	/**
	 * Ordered type list: indexes 0 to 4 become buttons, index 5 the sixth button, and later
	 * entries the popup items. It is null after setNullify.
	 */
	private List<PerfResourceTypeTreeNode> m_DefaultResTypeLst = null;
	/**
	 * Handles the "OPENDLGACTION" and "COMBOBOXACTION" commands; it is nulled in setNullify.
	 */
	private transient ResourceTypeButtonAction btnListener;
	
	/**
	 * Created only when the list has more than five entries; the popup and the combo box rewrite
	 * its label and command.
	 */
	private PerfTopoViewResTypePanel m_sixthResButton = null;
	private JComboBox<?> m_resTypeComboBox = null;
	private JButton m_resdlgButton = null;
	
	/**
	 * Selected type ID; -1 means no choice yet, in which case building the buttons adopts the
	 * first type.
	 */
	private int iSelResTypeID = -1;
	private JPanel m_FiveResBtnPanel = null;
	private JPanel m_ConfigResBtnPanel = null;
	/**
	 * Every toggle button currently shown, in display order, including the sixth button but not
	 * the popup marker.
	 */
	private ArrayList<PerfTopoViewResTypePanel> resButtonPnlList = new ArrayList<PerfTopoViewResTypePanel>(0);
	
	/**
	 * Selects where the type list is loaded from and which view reloads: 0 and 2 have their own
	 * handling, and 2 also hides the "..." button.
	 */
	private int moduleID = 0;
	
	/**
	 * Constructor to display resource type in buttons.
	 * 
	 * @throws PerfException
	 *             if any error occurred to display the resource type.
	 */
	private PerfTopoViewResTypeButtonPanel(int moduleId) throws PerfException
	{
		moduleID = moduleId;
		m_ResMgr = PerfResourceMgr.getInstance();
		m_DefaultResTypeLst = new ArrayList<PerfResourceTypeTreeNode>();
		// The stored selection is read before the buttons are built so the matching button can
		// start selected.
		iSelResTypeID = PerfMultiFilterObjectStore.getInstance().getSeletcedResType();
		getDefaultResFromServer();
		// Published only after fetching, because getDefaultResFromServer may replace the list
		// reference.
		PerfMultiFilterObjectStore.getInstance().setDefaultResTypeLst(m_DefaultResTypeLst);
		// The listeners must exist before initButtonForRestype, which attaches them to the buttons
		// it creates.
		btnListener = new ResourceTypeButtonAction();
		resPanelListener = new ResTypePanelActionListenr();
		initButtonForRestype();
		setMaximumSize(new Dimension(1700,21));
		setLayout(new BorderLayout());
		addComponent();
		// Writes back the selection, which building may have changed to the first type when the
		// stored ID was -1 or not among the first five.
		PerfMultiFilterObjectStore.getInstance().setSeletcedResType(iSelResTypeID);
	}
	
	/**
	 * Until this is called, resTypeComboBoxActionPerformed returns without doing anything.
	 */
	public void setResTypeComboBox(JComboBox<?> resTypeComboBox)
	{
		m_resTypeComboBox = resTypeComboBox; 
	}
	/**
	 * Gets the instance of PerfTopoViewResTypeButtonPanel class.
	 * 
	 * @return PerfTopoViewResTypeButtonPanel instance.
	 * @throws PerfException
	 *             if any error occured to display the resource type.
	 */
	public static PerfTopoViewResTypeButtonPanel getInstance(int moduleID) throws PerfException
	{
		if(null == m_moduleSpecInstances)
		{
			m_moduleSpecInstances = new HashMap<Integer, PerfTopoViewResTypeButtonPanel>(0);
		}
		
		// Reassigned on every call, so it always refers to the panel of the last module requested.
		m_InstanceBtnPanel = m_moduleSpecInstances.get(moduleID);
		if (null == m_InstanceBtnPanel)
		{
			// If the constructor throws, nothing is put in the map or registered.
			m_InstanceBtnPanel = new PerfTopoViewResTypeButtonPanel(moduleID);
			m_moduleSpecInstances.put(moduleID,m_InstanceBtnPanel);
			// Registers the new panel with PMSObjectDestructor, which matches the
			// IPMSObjectDeallocator interface this class implements.
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_InstanceBtnPanel);
		}
		return m_InstanceBtnPanel;
	}

	/**
	 * Empties and forgets only the last requested panel; its map entry is left in place.
	 */
	private static void setNull()
	{
		if(null != m_InstanceBtnPanel)
		{
			m_InstanceBtnPanel.removeAll();
			m_InstanceBtnPanel = null;
		}
	}
	
	private static void setModuleSpecInstancesNull()
	{
		m_moduleSpecInstances = null;
	}
	
	public static void setToNullByModule(int moduleID)
	{
		if(null != m_moduleSpecInstances)
		{
			// A module ID of -1 clears every module.
			if(-1 != moduleID)
			{
				PerfTopoViewResTypeButtonPanel instance = m_moduleSpecInstances.get(moduleID);
				if(null != instance)
				{
					instance.setNullify();
				}
				
				// The entry is removed even when no panel was cached, which leaves the map
				// unchanged.
				m_moduleSpecInstances.remove(moduleID);
			}
			else
			{
				clearAllModules();
			}	
		}
	}
	
	private void addComponent()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		// Module 2 gets only the type buttons at full weight. Other modules right-align the
		// buttons with weight 0.99 and put the "..." panel after them with weight 0.01.
		if(moduleID != 2)
		{
			mainPanel.add(m_FiveResBtnPanel, new GridBagConstraints(0, 0, 1, 1, 0.99, 1, GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
			mainPanel.add(m_ConfigResBtnPanel, new GridBagConstraints(1, 0, 1, 1, 0.01, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		}
		else
		{
			mainPanel.add(m_FiveResBtnPanel,new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));
		}
		
		ScrollButtonPane buttonPanel = new ScrollButtonPane(mainPanel);
		buttonPanel.setName("com.huawei.pms.topoviewmanagement.view.PerfTopoViewResTypeButtonPanel.buttonPanel");
		/* 多源资源树中控件ID设置 */
		add(buttonPanel, BorderLayout.CENTER);
	}

	/**
	 * initialize the resource type buttons and the button opening the resource type dialog.
	 */
	private void initButtonForRestype()
	{
		// The "..." button is created for every module, although addComponent places it only when
		// the module is not 2.
		initFirstFiveResTypeButtonPanel();
		m_ConfigResBtnPanel = new JPanel();
		m_ConfigResBtnPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		m_resdlgButton = new JButton();
		m_resdlgButton.setText("...");
		m_resdlgButton.setActionCommand("OPENDLGACTION");
		m_resdlgButton.addActionListener(btnListener);
		m_resdlgButton.setPreferredSize(new Dimension(30, 21));
		m_resdlgButton.setMaximumSize(new Dimension(30, 21));
		m_ConfigResBtnPanel.add(m_resdlgButton);
	}
	
	private void initFirstFiveResTypeButtonPanel()
	{
		// Clears the list and reuses the existing panel, so the method can run again after the
		// dialog closes or the group changes.
		resButtonPnlList.clear();
		if(null == m_FiveResBtnPanel)
		{
			m_FiveResBtnPanel = new JPanel();
		}
		else
		{
			m_FiveResBtnPanel.removeAll();
		}
		m_FiveResBtnPanel.setLayout(new FlowLayout());
		int resSize = m_DefaultResTypeLst.size();
		// Caps the count at five: eight types give 5 buttons, three types give 3, and an empty
		// list gives 0, which leaves iSelResTypeID unchanged.
		int maxresTye = 5 < resSize ? 5 : resSize;
		if (0 < maxresTye)
		{
			boolean isbtnSelected = false;
			for (int i = 0; i < maxresTye; i++)
			{
				PerfTopoViewResTypePanel resButton = new PerfTopoViewResTypePanel(m_DefaultResTypeLst.get(i).toString(), false);

				// The command is String.valueOf of the type ID, which resTypeButtonActionPerformed
				// parses back to an int.
				resButton.setActionCommand(String.valueOf(m_DefaultResTypeLst.get(i).getNodeTypeId()));
				resButton.addActionListener(resPanelListener);
				m_FiveResBtnPanel.add(resButton);
				resButtonPnlList.add(resButton);
				// With a stored ID, only a matching button among the first five is selected. With
				// -1, the first button is selected and its ID is adopted.
				if(-1 != iSelResTypeID)
				{
					if(m_DefaultResTypeLst.get(i).getNodeTypeId() == iSelResTypeID)
					{
						isbtnSelected = true;
						resButton.setSelected(true);
					}
				}
				else
				{
					if(0 == i)
					{
						isbtnSelected = true;
						resButton.setSelected(true);
						iSelResTypeID = m_DefaultResTypeLst.get(i).getNodeTypeId();
					}
				}
			}
			// Fallback for a stored ID that matched none of the first five, e.g. stored 42 with
			// buttons for IDs 1 to 5: the first button is selected and iSelResTypeID becomes 1.
			if(!isbtnSelected)
			{
				resButtonPnlList.get(0).setSelected(true);
				iSelResTypeID = m_DefaultResTypeLst.get(0).getNodeTypeId();
			}
		}
		// Six types give five buttons plus the sixth button; seven or more also add a marker whose
		// click opens the popup.
		if (5 < resSize)
		{
			m_sixthResButton = new PerfTopoViewResTypePanel(m_DefaultResTypeLst.get(5).toString(), false);
			// Listed so that selection toggling also covers the sixth button, although it is never
			// preselected here.
			resButtonPnlList.add(m_sixthResButton);
			m_sixthResButton.setActionCommand(String.valueOf(m_DefaultResTypeLst.get(5).getNodeTypeId()));
			m_sixthResButton.addActionListener(resPanelListener);
			m_FiveResBtnPanel.add(m_sixthResButton);
			if (6 < resSize)
			{
				// The marker is not added to resButtonPnlList, so selection changes never touch
				// it.
				PerfTopoViewResTypePanel manuPanel = new PerfTopoViewResTypePanel("", true);
				manuPanel.addMouseListener(new ResTypeMouseActionListenr());
				m_FiveResBtnPanel.add(manuPanel);
			}
		}
	}
	
	private void getDefaultResFromServer()
	{
		// Module 0 loads by user ID and module 2 loads for the group selected in the tree. Any
		// other module, or no selected group, leaves the list empty. On PerfException an empty
		// list takes its place.
		m_DefaultResTypeLst.clear();
		try
		{
			if(moduleID == 0)
			{
				m_DefaultResTypeLst = PerfTopoViewControllerImpl.getInstance().getDefaultResourceTypeByUserID(CommonUtility.getUserId());
			}
			
			if(moduleID == 2)
			{
				GroupInfoModel selectedModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
				if(null != selectedModel)
				{
					m_DefaultResTypeLst = GroupControllerImpl.getInstance().getResourceTypeInfoByGroup(selectedModel);
				}
			}
		}
		catch (PerfException exp)
		{
			DebugTracer.trace(exp);
			m_DefaultResTypeLst = new ArrayList<PerfResourceTypeTreeNode>(10);
		}
	}
	/**
	 * This class is used to action performed on resource type buttons.
	 */
	class ResourceTypeButtonAction implements ActionListener
	{
		public ResourceTypeButtonAction()
		{
		}

		/**
		 * call the corresponding method for getting the event listeners for the
		 * resource type buttons.
		 */
		@Override
		public void actionPerformed(ActionEvent event)
		{
			// The two commands are checked separately, and any other command is ignored.
			String actionCommand = event.getActionCommand();
			if (actionCommand.equals("COMBOBOXACTION"))
			{
				resTypeComboBoxActionPerformed(event);
			}
			if (actionCommand.equals("OPENDLGACTION"))
			{
				openResourTypeSelectionDlg(event);
			}
		}
	}
	
	/**
	 * This class is used to action performed on resource type buttons.
	 */
	class ResTypePanelActionListenr implements ActionListener
	{
		public ResTypePanelActionListenr()
		{
		}

		/**
		 * call the corresponding method for getting the event listeners for the
		 * resource type buttons.
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			String actionCommand = e.getActionCommand();
			resTypeButtonActionPerformed(actionCommand);
		}
		
		/**
		 * Runs the same path as a click for callers that have no ActionEvent.
		 */
		public void resTypeActionPerformed(String actionCommand)
		{
			resTypeButtonActionPerformed(actionCommand);
		}
	}
	
	/**
	 * When resource type button is clicked, the corresponding resource instance
	 * are to be displayed.
	 * 
	 * @param actionCommand
	 *            Resource type ID
	 */
	public void resTypeButtonActionPerformed(String actionCommand)
	{
		DebugTracer.trace(1, "PerfTopoViewResTypeButtonPanel", "resTypeButtonActionPerformed", "Entry-resTypeButtonActionPerformed()");

		// Expects a decimal type ID, as produced by String.valueOf(getNodeTypeId()).
		iSelResTypeID = Integer.parseInt(actionCommand);

		
		//设置多源资源树类型Id
		PerfMultiFilterObjectStore.getInstance().setSeletcedResType(iSelResTypeID);
		// The selection is published before the server check, so it stays recorded even when that
		// check fails and no reload happens.
		PopupMenuOperation.getInstance(1).setResTypeId(iSelResTypeID);
		
		// Buttons are matched by command string, so the button whose command equals the ID is
		// selected and every other one is deselected.
		for(int i = 0; i < resButtonPnlList.size(); i++)
		{
			PerfTopoViewResTypePanel resBtn = resButtonPnlList.get(i);
			if(!actionCommand.equals(resBtn.getActionCommand()))
			{
				resBtn.setSelected(false);
			}
			else
			{
				resBtn.setSelected(true);
			}
		}
		
		try
		{
			// On failure an error dialog is shown and the method returns before any view reloads.
			PerfHandShakeManager.getInstance().verifyServerStatus();
		}
		catch(PerfException ex)
		{
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					ex.getMessage(), ex.getErrorCode());
			return;
		}
		
		// Module 0 reloads its resource details for the chosen type, module 2 reloads the group
		// instance list, and any other module reloads nothing.
		if(moduleID == 0)
		{
			PerfTopoViewResMgmtTabbedPanel.getInstance().reLoadResourceDetails(iSelResTypeID);
		}
		if(moduleID == 2)
		{
			try
			{
				GroupInstanceDetailsTablePanel.getInstance().loadGroupInstanceList();
			}
			catch(Exception exp)
			{
				DebugTracer.trace(exp);
				DebugTracer.trace("Exception occured during the loading of group instance details from resource type button panel");
				CommonUtility.showErrorMsgDlg(this, exp.getMessage());
			}
			
		}

		DebugTracer.trace(1, "PerfTopoViewResTypeButtonPanel", "resTypeButtonActionPerformed", "Leaving-resTypeButtonActionPerformed()");
	}

	/**
	 * This method is used to display the resource type selection dialog.
	 * 
	 * @param event
	 *            event for openning the dialog.
	 */
	public void openResourTypeSelectionDlg(ActionEvent event)
	{
		try
		{
			// The dialog receives this panel's own list reference, and a confirmed dialog is
			// followed by a rebuild from whatever that list then holds.
			PerfTopoViewResourceSelectDlg selectRestypeDlg = new PerfTopoViewResourceSelectDlg(m_DefaultResTypeLst);
			selectRestypeDlg.setVisible(true);
			if (!selectRestypeDlg.isCancelled())
			{
				updateResTypeButtonPanel();
			}
		}
		catch (PerfException exp)
		{
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					exp.getMessage(), exp.getErrorCode());
			DebugTracer.trace(exp);
		}
	}

	/**
	 * update the resource type button panel if any resource type is added in
	 * the resource type dialog.
	 */
	private void updateResTypeButtonPanel()
	{
		// After the rebuild, the first selected button is run through resTypeButtonActionPerformed
		// so the store and views follow it. An empty list selects nothing and triggers no reload.
		initFirstFiveResTypeButtonPanel();
		for(int i = 0; i < resButtonPnlList.size(); i++)
		{
			PerfTopoViewResTypePanel resBtn = resButtonPnlList.get(i);
			if(resBtn.isSelected())
			{
				String ActionCommand = resBtn.getActionCommand();
				resTypeButtonActionPerformed(ActionCommand);
				break;
			}
		}
	}
	
	public void updateResTypeBtnByGroup(GroupInfoModel selectedModel)
	{
		// A null model keeps the current list and only rebuilds the buttons and reruns the
		// selection.
		if(null != selectedModel)
		{
			try
			{
					m_DefaultResTypeLst = GroupControllerImpl.getInstance().getResourceTypeInfoByGroup(selectedModel);
			}
			catch(PerfException exp)
			{
				DebugTracer.trace("Exception is getting the resource type by group id");
				DebugTracer.trace(exp);
				m_DefaultResTypeLst = new ArrayList<PerfResourceTypeTreeNode>(10);
			}
			// Republished so the store sees the list for the newly selected group.
			PerfMultiFilterObjectStore.getInstance().setDefaultResTypeLst(m_DefaultResTypeLst);
		}
		initFirstFiveResTypeButtonPanel();
		for(int i = 0; i < resButtonPnlList.size(); i++)
		{
			PerfTopoViewResTypePanel resBtn = resButtonPnlList.get(i);
			if(resBtn.isSelected())
			{
				String ActionCommand = resBtn.getActionCommand();
				resTypeButtonActionPerformed(ActionCommand);
				break;
			}
		}
		updateUI();
	}

	/**
	 * show the selected resource type when it is selected froo the combo box.
	 * 
	 * @param event
	 *            event for selecting the resource type from the combo box.
	 */
	public void resTypeComboBoxActionPerformed(ActionEvent event)
	{
		if (m_resTypeComboBox == null)
		{
			return;
		}
		// The cast requires the combo box items to be PerfResourceTypeTreeNode.
		PerfResourceTypeTreeNode selectedResType = (PerfResourceTypeTreeNode) m_resTypeComboBox.getSelectedItem();
		if(null != selectedResType)
		{
			m_sixthResButton.setText(selectedResType.getTreeNodeName().toString());
			m_sixthResButton.setActionCommand(String.valueOf(selectedResType.getNodeTypeId()));
			m_sixthResButton.addActionListener(resPanelListener);
		}
		else
		{
			// A null selection blanks the sixth button's label. Neither branch changes
			// iSelResTypeID or reloads any view.
			m_sixthResButton.removeAll();
			m_sixthResButton.setText(" ");
		}
	}

	/**
	 * get the selected resource type ID.
	 * 
	 * @return selected resource type ID.
	 */
	public int getSelectedResTypeID()
	{
		return iSelResTypeID;
	}

	/**
	 * set the resource type ID.
	 * 
	 * @param selectedResType
	 *            resource type ID.
	 */
	public void setSelectedResTypeID(int selectedResType)
	{
		// Sets only the field; the buttons and PerfMultiFilterObjectStore are not updated.
		this.iSelResTypeID = selectedResType;
	}

	/**
	 * shows a popup menu with the resource types beyond the fifth one.
	 * 
	 * @param oEvent
	 *            mouse event
	 */
	public void creareResTypePopupMenu(MouseEvent oEvent)
	{
		// Exact equality with BUTTON1_MASK, so a left click with a modifier key held opens no
		// popup.
		if (MouseEvent.BUTTON1_MASK != oEvent.getModifiers())
		{
			return;
		}
		int resSize = m_DefaultResTypeLst.size();
		JPopupMenu oPopupMenu = new JPopupMenu();
		String sixthBtnCommand = m_sixthResButton.getActionCommand();
		// The items start at index 5, so the type currently on the sixth button also appears and
		// is checked when the commands match.
		for (int i = 5; i < resSize; i++)
		{
			PerfResourceTypeTreeNode resType = m_DefaultResTypeLst.get(i);
			JCheckBoxMenuItem oMenuItem = new JCheckBoxMenuItem();
			String strMenuItemName= String.valueOf(resType.getTreeNodeName());
			oMenuItem.setText(strMenuItemName);
			int stringSize = 0;
			try
			{
				// Width follows the GBK byte length: up to 10 bytes gives 80, 11 to 15 gives 120,
				// and more gives 160. For example, six CJK characters take 12 bytes and give 120.
				// If the charset is unsupported, the character count is used instead.
				stringSize = strMenuItemName.getBytes("GBK").length;
			}
			catch(UnsupportedEncodingException ex)
			{
				DebugTracer.trace(ex);
				stringSize = strMenuItemName.length();
			}			
			int panelLength = 80;
			
			if( (0 == stringSize) || (10 >= stringSize) ){
				panelLength = 80;
			}else{
				if(15 >= stringSize){
					panelLength = 120;
				}else{
					panelLength = 160;
				}
			}
			oMenuItem.setPreferredSize(new Dimension(panelLength, 21));
			oMenuItem.setMinimumSize(new Dimension(panelLength, 21));
			oMenuItem.setActionCommand(String.valueOf(resType.getNodeTypeId()));
			if (sixthBtnCommand.equals(oMenuItem.getActionCommand()))
			{
				oMenuItem.setSelected(true);
			}
			else
			{
				oMenuItem.setSelected(false);
			}
			oPopupMenu.add(oMenuItem);
		}		
		// The popup opens at x 10 and y equal to the sixth button's y minus 10 plus its height,
		// rounded; e.g. y 0 and height 21 give 11.
		double yloc = m_sixthResButton.getLocation().getY() - 10;
		int height = m_sixthResButton.getSize().height;
		height = Long.valueOf(Math.round(yloc + height)).intValue();
		m_sixthResButton.add(oPopupMenu);
		// make the menu visible
		oPopupMenu.show(m_sixthResButton, 10, height);
		addListenerToPopupMenu(oPopupMenu);
	}

	/**
	 * This method is used to add menu item selection event.
	 * 
	 * @param oPopupMenu
	 *            object of JPopupMenu
	 */
	private void addListenerToPopupMenu(JPopupMenu oPopupMenu)
	{
		JCheckBoxMenuItem oMenuItem = null;
		Component[] oArrComponent = oPopupMenu.getComponents();
		for (int index = 0; index < oArrComponent.length; index++)
		{
			// Only JCheckBoxMenuItem instances are added to the menu, so the cast holds for every
			// item that is not a separator.
			if (!(oArrComponent[index] instanceof JSeparator))
			{
				oMenuItem = (JCheckBoxMenuItem) oArrComponent[index];
				oMenuItem.addActionListener(new ActionListener()
				{
					/**
					 * This method is used to change the selected menu item.
					 * 
					 * @param oEvent
					 *            menu item selected
					 */
					@Override
					public void actionPerformed(ActionEvent oEvent)
					{
						menuItemSelectionAction(oEvent);
					}
				});
			}
		}
	}

	/**
	 * This method is used to change the selected menu item of popup menu.
	 * 
	 * @param event
	 *            event for selecting the menu item.
	 */
	protected void menuItemSelectionAction(ActionEvent event)
	{
		// Moves the item's label and command onto the sixth button, then uses the normal selection
		// path, which deselects the other buttons and reloads the view.
		JCheckBoxMenuItem oMenuItem = (JCheckBoxMenuItem) event.getSource();
		oMenuItem.setSelected(true);
		String menuName = oMenuItem.getText();
		m_sixthResButton.setText(menuName);
		m_sixthResButton.setToolTip(menuName);
		m_sixthResButton.setSelected(true);
		String actionCommand = oMenuItem.getActionCommand();
		m_sixthResButton.setActionCommand(actionCommand);
		resTypeButtonActionPerformed(actionCommand);
	}
	
	/**
	 * Inner class to handle the mouse events on resource type button.
	 */
	class ResTypeMouseActionListenr extends MouseAdapter
	{
		/**
		 * Attached only to the popup marker, so clicking it opens the menu of overflow types.
		 */
		@Override
		public void mouseClicked(MouseEvent oEvent)
		{
			creareResTypePopupMenu(oEvent);
		}
	}
	
	/**
	 * Returns the panel's own list, not a copy, and null after setNullify.
	 */
	public List<PerfResourceTypeTreeNode> getDefaultResTypeLst()
	{
		return m_DefaultResTypeLst;
	}
	
	/**
	 * After this, getDefaultResTypeLst returns null and getSelectedResourceType throws. This panel
	 * is emptied, and setNull is called only when this is the most recently returned panel.
	 */
	public void setNullify()
	{
		// The list is cleared before the reference is dropped, so another holder of the same list
		// object also sees it empty.
		if(null != m_DefaultResTypeLst)
		{
			m_DefaultResTypeLst.clear();
			m_DefaultResTypeLst = null;
		}
		if(null != btnListener)
		{
			btnListener = null;
		}
		removeAll();
		if(this == m_InstanceBtnPanel)
		{
			setNull();
		}
	}
	
	/**
	 * Clears every module's panel and the map, not just this panel.
	 */
	public void setToNULL()
	{
		clearAllModules();
	}

	/**
	 * Nullifies every cached panel, then drops the map, so the next getInstance builds fresh panels.
	 */
	private static void clearAllModules()
	{
		if(null != m_moduleSpecInstances)
		{
			// setNullify does not modify the map, so the loop can go over its entries directly;
			// the map is then cleared and dropped.
			Set<Map.Entry<Integer, PerfTopoViewResTypeButtonPanel>> entry = m_moduleSpecInstances.entrySet();
			
			if(!entry.isEmpty())
			{				
				for(Map.Entry<Integer, PerfTopoViewResTypeButtonPanel> entry2 : entry)
				{
					PerfTopoViewResTypeButtonPanel perfTopoViewResTypeButtonPanel = entry2.getValue();
					perfTopoViewResTypeButtonPanel.setNullify();
				}
			}
			
			m_moduleSpecInstances.clear();
			setModuleSpecInstancesNull();
		}
	}
	
    public PerfResourceTypeTreeNode getSelectedResourceType() throws PerfException
    {
        PerfResourceTypeTreeNode seletecResType = null;
        // Linear search by ID. It throws when the list is null, empty or lacks the ID, e.g. -1
        // when no type was ever selected.
        if(null != m_DefaultResTypeLst)
        {
            for(PerfResourceTypeTreeNode resType : m_DefaultResTypeLst)
            {
                if(resType.getNodeTypeId() == iSelResTypeID)
                {
                    seletecResType = resType;
                    break;
                }
            }
        }
        if (seletecResType == null)
        {
            throw new PerfException("resource type is null!");
        }
        return seletecResType;
    }
}

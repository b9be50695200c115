/*
 * Shows a modal dialog for assigning a default template to each subnet of one resource type, with
 * a tree table of submaps above and the detail panel of the selected row's template below.
 * Construction loads the type's template list and the current subnet-to-template map into static
 * fields, then builds the tree table, whose template column is rendered and edited through combo
 * boxes filled from that list. Picking the More entry opens a second dialog whose choice is
 * written into the selected row. OK hands the whole tree to the topology controller to save, while
 * Cancel and Escape just dispose. Because the two collections are static, getTemplateBySubnetID
 * answers from whichever dialog was built last.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pms.topoviewmanagement.controller.PerfTopoViewControllerImpl;
import com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable.PerfTreeTable;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * This class Displays the dialog to set default template for Subnet
 * 
 */
public class PerfSubnetDefaultTemplateDialog extends BaseInternalDialog
{
	/**
	 * Column positions in the tree table; they must match the order of the header names built in
	 * createTreeTablePanel.
	 */
	public static final int TOPOLOGY_COL_INDEX = 0;
	public static final int TEMPLATE_COL_INDEX = 1;
	private static final int NO_OF_CLICKS = 1;
	private static final long serialVersionUID = -2959859930924268963L;
	/**
	 * Template list for the resource type, loaded by getTemplateByResourceType and replaced each
	 * time a dialog is built; it feeds the combo boxes and the static lookup.
	 */
	private static List<CommonTemplateListDetail> templateDetails = null;
	/**
	 * Subnet ID to assigned template, replaced by getSubmapTemplateDetails on each construction.
	 */
	private static Map<String, CommonTemplateListDetail> subnetIDTmplMap = null;
	private boolean isTopoView = false;
	private PerfResourceMgr m_ResMgr = null;
	private SubmapDataModel submapDataModel = null;
	private JPanel treeTablePanel = null;
	private JPanel buttonPanel = null;
	private JPanel templatePanel = null;
	private int resTypeID = -1;
	private PerfSubnetNode rootNode = null;
	private ResourceTypeInfo resourceTypeInfo = null;
	private IResTabListener templateDetailPanel = null;
	private PerfTreeTable treeTable = null;
	private PerfSubmapModel dataModel = null;
	private CommonTemplateFactory templateFactory = null;
	/**
	 * ID of the template currently loaded in the detail panel, used to skip reloading when the
	 * selection keeps the same template.
	 */
	private int oldTmplID = -1;
	/**
	 * Only this many list positions are scanned when filling a combo box; a longer list adds the
	 * More entry instead.
	 */
	private int MAXIMUM_DISPLAY_TEMPLATE = 10;
	/**
	 * Sentinel ID of the More entry, which ComboBoxListener recognises to open the full template
	 * dialog.
	 */
	private int MORE_TEMPLATE_ID = -10;
	/**
	 * Template picked in the More dialog, kept so ComboBoxListener can select it in the combo box
	 * after openTemplateDetailDlg returns.
	 */
	private CommonTemplateListDetail selectTemplate = null;
	private CommonTemplateListDetail moretemplateInfo = null;
	/**
	 * Starts true so that, until the More dialog returns with a choice, the listener treats it as
	 * cancelled.
	 */
	private boolean isTmplDlgCancelled = true;

	/**
	 * Constructor
	 * 
	 * @param resourceTypeInfo
	 * @param isTopoView
	 * @throws PerfException 
	 * 
	 */
	public PerfSubnetDefaultTemplateDialog(ResourceTypeInfo resourceTypeInfo, boolean isTopoView) throws PerfException
	{
		// Binds the help key to this dialog's root pane before any content is built.
		HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource(
				"SUBNET_DEFAULT_TEMPALTE"));
		this.resourceTypeInfo = resourceTypeInfo;
		this.resTypeID = resourceTypeInfo.getResTypeID();
		this.isTopoView = isTopoView;
		this.m_ResMgr = PerfResourceMgr.getInstance();
		PMSFrameworkUtil.setParentWindow(this);
		setTitle(m_ResMgr.getResString("SET_SUBNET_TEMPLATE_DIALOG"));

		submapDataModel = SubmapDataModel.getInstance();
		// Size is set before jbInit because addComponent derives the split divider position from
		// getHeight().
		setSize(800, 500);
		jbInit();
		setResizable(true);
		setModal(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	/**
	 * Gives the subnet template by subnet ID
	 * 
	 * @param subnetID
	 * @return
	 */
	public static CommonTemplateListDetail getTemplateBySubnetID(String subnetID)
	{
		// Returns null when no dialog has loaded the map yet.
		if (null != subnetIDTmplMap)
		{
			CommonTemplateListDetail selTemplate = subnetIDTmplMap.get(subnetID);
			if (null != templateDetails && 0 < templateDetails.size())
			{
				// indexOf matches by equals, so when the list holds an equal entry that list
				// instance is returned instead of the map's; otherwise the map's own value
				// (possibly null) is returned.
				int index = templateDetails.indexOf(selTemplate);
				if (index != -1)
				{
					selTemplate = templateDetails.get(index);
				}
			}
			return selTemplate;
		}
		return null;
	}

	/**
	 * initialization method
	 * 
	 * @throws PerfException 
	 */
	private void jbInit() throws PerfException
	{
		// The order below matters: both data loads must finish before the tree table and its combo
		// boxes are built, and the table and detail panel must exist before a row is selected.
		templateFactory = new CommonTemplateFactory(resourceTypeInfo);
		getTemplateByResourceType();
		getSubmapTemplateDetails();
		createTreeTablePanel();
		crteateTemplateDeatilPanel();
		createButtonPanel();
		addComponent();
		setTreeTableNodeSelection();
		addDialogActionListener();
	}

	/**
	 * Set the default node selection based on isTopoView flag
	 * @throws PerfException 
	 */
	private void setTreeTableNodeSelection() throws PerfException
	{
		if (isTopoView)
		{
			// In topology view, the preselected row is the submap that owns the node currently
			// selected in the topology tree.
			PerfTopoTreeNode selectedSubNode = TopoViewTreePanel.getInstance().getSubmapNodeForSelectedNode();
			SubmapInfo submapInfo = (SubmapInfo) selectedSubNode.getUserObject();
			// The submap is resolved again through the data model by its identifier, so the search
			// compares against the model's entry rather than the tree node's object.
			submapInfo = submapDataModel.getSubmapInfoBySubmapId(submapInfo.getSubMapIdentifier());
			PerfSubnetNode treeNode = (PerfSubnetNode) searchNode(submapInfo);

			if (null != treeNode)
			{
				TreePath lselectNodePath = new TreePath(treeNode.getPath());
				// The parent path is expanded first so the node has a visible row; getRowForPath
				// would not give a usable row for a hidden node.
				treeTable.setExpandPath(lselectNodePath.getParentPath());

				int nodeRow = treeTable.getRowForPath(lselectNodePath);
				treeTable.getSelectionModel().setSelectionInterval(nodeRow, nodeRow);
				updateTemplateDetails();
                treeTable.scrollPathToVisible(lselectNodePath);
				
			}
		}
		else
		{
			// Outside topology view row 0 is selected, which is the root submap because the root
			// is made visible.
			treeTable.getSelectionModel().setSelectionInterval(0, 0);
			updateTemplateDetails();
		}
	}

	/**
	 * Searchs the subnet node
	 * @param submapInfo
	 * @return
	 */
	private DefaultMutableTreeNode searchNode(SubmapInfo submapInfo)
	{
		DefaultMutableTreeNode node = null;

		// Breadth-first walk from the root; the first node whose SubmapInfo is equal is returned,
		// and null when none matches, in which case nothing gets selected.
		Enumeration<?> e = rootNode.breadthFirstEnumeration();

		while (e.hasMoreElements())
		{
			node = (DefaultMutableTreeNode) e.nextElement();
			if (node.getUserObject() instanceof SubmapInfo)
			{
				SubmapInfo submapInfoNode = (SubmapInfo) node.getUserObject();
				if (submapInfoNode.equals(submapInfo))
				{
					return node;
				}
			}
		}

		return null;
	}

	/**
	 * Get Sub map details
	 * @throws PerfException 
	 */
	private void getSubmapTemplateDetails() throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getSubmapTemplateDetails", "Enter getSubmapTemplateDetails");
		subnetIDTmplMap = PerfTopoViewControllerImpl.getInstance().subnetTemplateDetailsByResType(resTypeID);

		DebugTracer.trace(1, this.getClass().getName(), "getSubmapTemplateDetails", "Enter getSubmapTemplateDetails");
	}

	/**
	 * Get Template details based on resource type ID
	 * @throws PerfException 
	 */
	private void getTemplateByResourceType() throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getTemplateByResourceType", "Enter getTemplateByResourceType");
		QueryTemplateDetails queryCondition = new QueryTemplateDetails();
		queryCondition.setResourceType(resTypeID);
		queryCondition.setQueryCondition("");
		// A fresh controller instance fetches the list; any PerfException escapes to the
		// constructor.
		templateDetails = new CommonTemplateController().getTemplateListByResTypeId(queryCondition);
		DebugTracer.trace(1, this.getClass().getName(), "getTemplateByResourceType", "Exist getTemplateByResourceType");
	}

	/**
	 * Add Action listener to dialog
	 * 
	 */
	private void addDialogActionListener()
	{
		Action escapeKeyAction = new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent actionEvent)
			{
				cancelButtonActionPerformed();
			}
		};

		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Escape is registered in both input maps so it cancels whether focus sits inside a child
		// component or anywhere else in the window.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}

	/**
	 * Intialize the components and set the alignments
	 * 
	 */
	private void addComponent()
	{
		JPanel l_oMainPanel = new JPanel();
		l_oMainPanel.setLayout(new GridBagLayout());
		JSplitPane oSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		oSplitPane.setTopComponent(treeTablePanel);
		oSplitPane.setBottomComponent(templatePanel);

		// With the 500-pixel height set in the constructor, this places the divider at 500 / 2 +
		// 50 = 300.
		oSplitPane.setDividerLocation((getHeight() / 2) + 50);

		oSplitPane.setOneTouchExpandable(true);
		// Weights of 0.99 against 0.01 give almost all extra vertical space to the split pane and
		// keep the button row near its preferred height.
		l_oMainPanel.add(oSplitPane, new GridBagConstraints(0, 0, 1, 1, 1.00, 0.99,
				GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
		l_oMainPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.00, 0.01, GridBagConstraints.LAST_LINE_START,
				GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 0, 0));

		getContentPane().add(l_oMainPanel);
	}

	/**
	 * 
	 * Creates the bottom panel containg ok and cancel button
	 * 
	 * 
	 */
	private void createButtonPanel()
	{
		buttonPanel = new JPanel();
		// One listener serves both buttons and tells them apart by action command.
		ButtonAction oButtonActionListener = new ButtonAction();

		JButton oBtnOk = new JButton(m_ResMgr.getResString("OKButton"));
		oBtnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		oBtnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		oBtnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		
		oBtnOk.setActionCommand("OK");
		oBtnOk.addActionListener(oButtonActionListener);

		JButton oBtnCancel = new JButton(m_ResMgr.getResString("cancelButton"));
		oBtnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		oBtnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		oBtnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		
		oBtnCancel.setActionCommand("CANCEL");
		oBtnCancel.addActionListener(oButtonActionListener);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonPanel.add(oBtnOk);
		buttonPanel.add(oBtnCancel);

	}

	/**
	 * Creates templatePanel to display template details
	 * 
	 */
	private void crteateTemplateDeatilPanel()
	{
		templatePanel = new JPanel();
		templatePanel.setLayout(new BorderLayout());
		// The factory's view panel doubles as the listener that updateTemplateDetails feeds; it is
		// only added to the layout when it and its panel exist.
		templateDetailPanel = templateFactory.getViewPanel(-1);
		if (templateDetailPanel != null && templateDetailPanel.getViewPanel() != null)
		{
			templatePanel.add(templateDetailPanel.getViewPanel(), BorderLayout.CENTER);
		}
	}

	/**
	 * Intializes the treeTablePanel
	 * 
	 */
	private void createTreeTablePanel()
	{
		treeTablePanel = new JPanel();
		treeTablePanel.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfSubnetDefaultTemplateDialog.treeTablePanel");
		treeTablePanel.setLayout(new BorderLayout());

		String[] tableColumns = new String[2];
		tableColumns[0] = m_ResMgr.getResString("TOPOLOGY");
		tableColumns[1] = m_ResMgr.getResString("TEMPLATE");

		// The tree is rooted at the submap looked up by this fixed identifier.
		SubmapInfo rootSubmap = submapDataModel.getSubmapInfoBySubmapId("S102");

		rootNode = new PerfSubnetNode(rootSubmap);

		dataModel = new PerfSubmapModel(tableColumns, rootNode);

		treeTable = new PerfTreeTable(dataModel);
		treeTable.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfSubnetDefaultTemplateDialog.treeTable");
		treeTable.getTableHeader().addMouseMotionListener(new TreeTableHeaderListener());
		treeTable.setHight(21);

		TableColumn templateColumn = treeTable.getColumnModel().getColumn(TEMPLATE_COL_INDEX);

		TemplateCellRenderer templateCellRenderer = new TemplateCellRenderer();
		templateColumn.setCellRenderer(templateCellRenderer);
		// The editor gets its own combo box filled the same way as the renderer's, so both offer
		// the same entries.
		JComboBox<CommonTemplateListDetail> templateComboBox = new JComboBox<CommonTemplateListDetail>();
		populateCombobox(templateComboBox);
		templateComboBox.addActionListener(new ComboBoxListener());

		DefaultCellEditor editor = new DefaultCellEditor(templateComboBox);
		// Editing starts on the first click instead of the default double click.
		editor.setClickCountToStart(1);

		templateColumn.setCellEditor(editor);
		// Single selection keeps getSelectedRow unambiguous for the detail panel and the More
		// dialog.
		treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		treeTable.setTreeCellRenderer(new TopoSubmapCellRender());
		treeTable.addMouseListener(new TreeTableMouseListenr());
		treeTable.setShowGrid(true);
		treeTable.setRootVisible(true);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(treeTable);
		scrollPane.setName("com.huawei.pms.topoviewmanagement.view.subnetDefaultTmpl.PerfSubnetDefaultTemplateDialog.scrollPane");
		treeTablePanel.add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Method called when ok button clicked
	 * 
	 */
	public void okButtonActionPerformed()
	{
		DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed", "Enter okButtonActionPerformed");
		try
		{
			// The controller receives the whole tree from the root together with the resource
			// type, so every row's template is saved in one call.
			PerfTopoViewControllerImpl.getInstance().setSubnetTemplateDetails(rootNode, resTypeID);
		}
		catch (PerfException exp)
		{
			DebugTracer.trace(1, this.getClass().getName(), "Exception Occured during Ok Button Clicked",
					"okButtonActionPerformed");
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					exp.getMessage(), exp.getErrorCode());
			// On failure the error is shown and the dialog stays open so the user can retry or
			// cancel.
			return;
		}
		dispose();

		DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed", "Enter okButtonActionPerformed");
	}

	/**
	 * When cancel button clicked
	 * 
	 */
	private void cancelButtonActionPerformed()
	{
		dispose();
	}

	/**
	 * Poluates the combobox to display templates
	 * 
	 * @param combo
	 */
	private void populateCombobox(JComboBox<CommonTemplateListDetail> combo)
	{
		// A blank first entry with ID -1 represents no template; the renderer selects it for cells
		// that hold no template.
		CommonTemplateListDetail templateInfo = new CommonTemplateListDetail();
		templateInfo.setTemplateID(-1);
		templateInfo.setTemplateName("");
		templateInfo.setResTypeId(-1);
		combo.addItem(templateInfo);

		// i counts list positions, so skipped type-3 templates still use up slots: with 12
		// templates, one of type 3 among the first ten, the box holds the blank entry, 9 templates
		// and More.
		for (int i = 0; i < templateDetails.size() && i < MAXIMUM_DISPLAY_TEMPLATE; i++)
		{
			CommonTemplateListDetail oCommonTemplateListDetail = templateDetails.get(i);
			// templates of type 3 are not offered in the combobox
			if (oCommonTemplateListDetail.getTemplateType() != 3)
				combo.addItem(oCommonTemplateListDetail);
		}
		if (templateDetails.size() > MAXIMUM_DISPLAY_TEMPLATE)
		{
			// The field is overwritten on every call; this method runs once for the renderer and
			// once for the editor.
			moretemplateInfo = new CommonTemplateListDetail();
			moretemplateInfo.setTemplateID(MORE_TEMPLATE_ID);
			moretemplateInfo.setTemplateName(m_ResMgr.getResString("MORE"));
			moretemplateInfo.setResTypeId(-1);
			combo.addItem(moretemplateInfo);
		}

	}

	/**
	 * Update the template details panel based on selected template
	 * 
	 */
	private void updateTemplateDetails()
	{
		int selecteRow = treeTable.getSelectedRow();
		if (selecteRow != -1)
		{
			// The template column value is cast directly, so a selected row's cell is expected to
			// hold a template entry.
			CommonTemplateListDetail selectedTmpl = (CommonTemplateListDetail) treeTable.getValueAt(selecteRow, 1);
			// Since oldTmplID starts at -1, the blank entry's ID, selecting a row whose template
			// ID is -1 loads nothing until another template has been shown.
			if (oldTmplID != selectedTmpl.getTemplateID())
			{
				oldTmplID = selectedTmpl.getTemplateID();
				CommonTemplateCreateModel tmplDetails = templateFactory.getMonitoringTemplateByTemplateId(oldTmplID);
				templateDetailPanel.setTemplateDetails(tmplDetails);
			}
		}
	}

	/**
	 * Opens the "More Template" dialog
	 * 
	 */
	protected void openTemplateDetailDlg()
	{
		try
		{
			PerfTemplateDetailsDialoug templateDlg = new PerfTemplateDetailsDialoug(resourceTypeInfo);
			templateDlg.setVisible(true);
			// The cancel flag is read right after setVisible returns and kept in a field, because
			// ComboBoxListener checks it after this method ends.
			isTmplDlgCancelled = templateDlg.isCancell();
			if (!isTmplDlgCancelled)
			{
				selectTemplate = templateDlg.getSelectedTemplate();
				int selectedrow = treeTable.getSelectedRow();
				// The node is taken from the tree column of the selected row so the choice is
				// written into the model for that subnet, then the detail panel is refreshed.
				PerfSubnetNode node = (PerfSubnetNode) treeTable.getValueAt(selectedrow, TOPOLOGY_COL_INDEX);
				dataModel.setValueAt(selectTemplate, node, TEMPLATE_COL_INDEX);
				updateTemplateDetails();
			}
		}
		catch (PerfException exp)
		{
			DebugTracer.trace(1, this.getClass().getName(), "Exception Occured during Ok Button Clicked",
					"okButtonActionPerformed");
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
					exp.getMessage(), exp.getErrorCode());
		}

	}

	/**
	 * Listener class for ButtonPanel
	 * 
	 */
	class ButtonAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			String atrActionCommand = event.getActionCommand();
			// Any command other than OK, including an unexpected one, is handled as cancel.
			if (atrActionCommand.equals("OK"))
			{
				okButtonActionPerformed();
			}
			else
			{
				cancelButtonActionPerformed();
			}
		}
	}

	/**
	 * Listener class for TableHeader of TreeTable
	 * 
	 */
	class TreeTableHeaderListener extends MouseMotionAdapter
	{
		public void mouseMoved(MouseEvent e)
		{
			// getColumnIndexAtX returns -1 past the last column, so the previous tooltip then
			// stays.
			int colNo = treeTable.getColumnModel().getColumnIndexAtX(e.getX());
			if (colNo > -1)
			{
				treeTable.getTableHeader().setToolTipText(treeTable.getColumnName(colNo));
			}

		}
	}

	/**
	 * Renderer class for TreeCell
	 * 
	 */
	static class TopoSubmapCellRender extends DefaultTreeCellRenderer
	{
		private static final long serialVersionUID = -6401111689603737370L;
		private JLabel m_nodeLabel = null;

		/**
		 * Renders the subnet node as a label with the submap icon
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
				boolean leaf, int row, boolean hasFocus)
		{
			// A new label is built on every call, and all nodes share the same submap icon; the
			// text and tooltip come from the node's toString.
			m_nodeLabel = new JLabel();

			String strImageIconname = "submap_1";

			if (value == null)
			{
				m_nodeLabel.setIcon(null);
				m_nodeLabel.setText(null);
				m_nodeLabel.setToolTipText(null);
			}
			else
			{
				m_nodeLabel.setIcon(ResourceMng.getInstance().getIconDirect(
						"pms/NEImage/" + strImageIconname + ".gif"));
				m_nodeLabel.setText(value.toString());
				m_nodeLabel.setToolTipText(value.toString());
			}

			// Both branches make the label opaque so the selection or plain background colour from
			// UIManager is actually painted.
			if (sel)
			{
				m_nodeLabel.setOpaque(true);
				m_nodeLabel.setBackground(UIManager.getColor("Tree.selectionBackground"));
				m_nodeLabel.setForeground(UIManager.getColor("Tree.selectionForeground"));
			}
			else
			{
				m_nodeLabel.setOpaque(true);
				m_nodeLabel.setBackground(UIManager.getColor("Tree.textBackground"));
				m_nodeLabel.setForeground(UIManager.getColor("Tree.textForeground"));
			}

			return m_nodeLabel;
		}

	}

	/**
	 * TreeTableMouselistener to select the clicked row and show its template
	 * 
	 */
	class TreeTableMouseListenr extends MouseAdapter
	{
		public void mouseClicked(MouseEvent mouseEvent)
		{

			if (mouseEvent.getSource() == treeTable)
			{
				// The row is derived from the click height divided by the row height, which
				// assumes uniform rows: y = 50 with 21-pixel rows gives row 2.
				int clickRow = mouseEvent.getY() / treeTable.getRowHeight();

				// Selection is only changed when needed, and the detail panel is refreshed in
				// either case.
				if (!treeTable.isRowSelected(clickRow))
				{
					treeTable.setRowSelectionInterval(clickRow, clickRow);
				}

				updateTemplateDetails();
			}
		}
	}

	/**
	 * Renderer class for template column
	 * 
	 */
	class TemplateCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = -4233994963384716312L;
		/**
		 * One combo box is shared by every cell of the template column; each call reselects it for
		 * the cell being painted.
		 */
		JComboBox<CommonTemplateListDetail> templateComboBox = new JComboBox<CommonTemplateListDetail>();

		public TemplateCellRenderer()
		{
			populateCombobox(templateComboBox);
		}

		/**
		 * implementation of TableCellRenderer method to create the component
		 * 
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column)
		{

			if (isSelected)
			{
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			}
			else
			{
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}
			if (value instanceof CommonTemplateListDetail)
			{
				CommonTemplateListDetail newtemplate = (CommonTemplateListDetail) value;
				DefaultComboBoxModel<CommonTemplateListDetail> model = (DefaultComboBoxModel<CommonTemplateListDetail>) templateComboBox
						.getModel();
				int index = -1;
				index = model.getIndexOf(newtemplate);
				// A template missing from the box, such as one chosen through More, is inserted
				// before the current last entry, which is the More entry when the list exceeded
				// ten templates.
				if (index == -1)
				{
					int totalSize = model.getSize();
					model.insertElementAt(newtemplate, totalSize - 1);
				}
				templateComboBox.setSelectedItem(newtemplate);
			}
			else
			{
				// Values that are not templates show the blank entry at index 0.
				templateComboBox.setSelectedIndex(0);
			}

			JPanel comboPanel = new JPanel();
			comboPanel.setLayout(new BorderLayout());
			comboPanel.add(templateComboBox, BorderLayout.CENTER);
			return templateComboBox;
		}
	}

	/**
	 * Listener class to perform the click event of CombobBox
	 * 
	 */
	class ComboBoxListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() instanceof JComboBox)
			{
				JComboBox<CommonTemplateListDetail> templateComboBox = (JComboBox<CommonTemplateListDetail>) e
						.getSource();
				CommonTemplateListDetail selectedTemplate = (CommonTemplateListDetail) templateComboBox
						.getSelectedItem();
				// Choosing the More sentinel opens the full template dialog instead of updating
				// the detail panel.
				if (selectedTemplate.getTemplateID() == MORE_TEMPLATE_ID)
				{
					openTemplateDetailDlg();
					if (!isTmplDlgCancelled)
					{
						DefaultComboBoxModel<CommonTemplateListDetail> model = (DefaultComboBoxModel<CommonTemplateListDetail>) templateComboBox
								.getModel();
						int index = -1;
						index = model.getIndexOf(selectTemplate);
						int totalSize = model.getSize();
						// When the chosen template is new to this box it takes the place before
						// the last entry: with 12 entries it goes in at index 11, and the previous
						// last entry moves to 12.
						if (index == -1)
						{
							model.insertElementAt(selectTemplate, totalSize - 1);
							index = totalSize - 1;
						}
						templateComboBox.setSelectedIndex(index);
					}
					else
					{
						// On cancel, the box is set back to the template the selected row already
						// holds, so the More entry does not stay selected.
						int selecRow = treeTable.getSelectedRow();
						CommonTemplateListDetail selectTemplate = (CommonTemplateListDetail) treeTable.getValueAt(
								selecRow, 1);
						templateComboBox.setSelectedItem(selectTemplate);
					}
				}
				else
				{
					updateTemplateDetails();
				}
			}
		}
	}
	
	/**
	 * The flag only affects the initial row selection made during construction; changing it later
	 * reselects nothing.
	 */
	public boolean isTopoView()
	{
		return isTopoView;
	}

	public void setTopoView(boolean topoView)
	{
		this.isTopoView = topoView;
	}
}

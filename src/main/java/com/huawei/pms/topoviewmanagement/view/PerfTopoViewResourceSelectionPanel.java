/*
 * Shows a Swing panel where resource types are picked from a tree and gathered into an ordered
 * list, which getSelectedResourceList returns as a copy. Construction loads main types and
 * subtypes from PerfCommonController, filters and nests them into PerfResTypeMutableTreeNode
 * objects under a root from CommonUtility, then seeds the list from the constructor's argument.
 * Four buttons forward to public methods that add the selected tree node's main type (at most ten
 * entries, no equal duplicates), remove list entries, or swap an entry with a neighbour. Listeners
 * on the tree and on the list keep the select, up and down buttons enabled to match the current
 * selection. filteResourceTypeTree hides and shows tree nodes by a text match, passing its leaf
 * check result between recursive calls through the isleafPresent field, and displayTreeNode shows
 * a node again when its type leaves the list.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.common.resourcetree.PerfResTypeMutableTreeNode;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreeModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This is the panel containing the resource type tree, the button panel for single
 * selection and unselection and selected list panel
 */
public class PerfTopoViewResourceSelectionPanel extends JPanel
{
    private static final long serialVersionUID = 5258107761560266051L;
    /**
     * Tree model for resource type tree
     */
    PerfResourceTypeTreeModel m_TreeModel = null;

    /**
     * Resource type tree panel
     */
    private JPanel m_oResToselectPanel = null;

    /**
     * PerfResourceMgr instance
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Button panel for select and unselect
     */
    private JPanel m_oSelectButtonjPanel = null;

    /**
     * Select Button for single select from the
     * resource type tree
     */
    private JButton m_oSelectOneButton = null;

    /**
     * move up button
     */
    private JButton m_oUpButton = null;

    /**
     * Unselect Button for removing entries from the
     * selected list
     */
    private JButton m_oUnselectOneButton = null;

    /**
     * Move Down Button
     */
    private JButton m_oDownbutton = null;

    /**
     * Selected resource panel
     */
    private JPanel m_oResSelectedPanel = null;

    /**
     * JList to hold the selected resource type
     */
    private JList<PerfResourceTypeTreeNode> m_oResSelectedList = null;

    /**
     * List of selected resource type
     */
    private List<PerfResourceTypeTreeNode> m_SelectedResTypeLst = null;
    /**
     * move up and down button panel
     */
    private JPanel m_oReorderButtonjPanel = null;

    /**
     * Root node of the resource type tree
     */
    private DefaultMutableTreeNode m_RootNode;

    /**
     * Resource type tree construction
     */
    private JTree m_ResTypeTree = null;

    /**
     * Maximum supported selected resource type
     */
    private int MAX_SELECTED_RES_COUNT = 10;

    /**
     * Filtered resource type tree has leaf nodes or not
     */
    private boolean isleafPresent = false;

    /**
     * Builds the whole panel at once. The given list seeds the right-hand selected list in its
     * order and must not be null, since its size is read while filling the list model. A
     * PerfException from loading the resource types, including the one thrown when none are
     * returned, propagates out of the constructor.
     */
    public PerfTopoViewResourceSelectionPanel(List<PerfResourceTypeTreeNode> aSelectedResTypeLst)
            throws PerfException
    {
        // Must be assigned before jbInit, because createSelectedResPanel copies this list into the
        // list model during construction.
        m_SelectedResTypeLst = aSelectedResTypeLst;
        jbInit();
    }
    /**
     * Method used to call the method to create the resource type tree panel,
     * button panel and selected resource type panel
     * @throws PerfException 
     */
    final void jbInit() throws PerfException
    {
        // The order of the three builders matters: createButtonPanel must run before
        // createSelectedResPanel, because filling the selected list enables or disables the
        // unselect, up and down buttons, which would otherwise still be null.
        createResTreeSelectPanel();

        createButtonPanel();

        createSelectedResPanel();

        // One row of four columns: tree, select/unselect buttons, selected list, reorder buttons.
        // Each list column takes 0.48 of the spare width and each button column 0.02, so extra
        // width goes almost entirely to the tree and the list; the lists fill both ways, the
        // button panels only vertically.
        setLayout(new GridBagLayout());

        add(m_oResToselectPanel, new GridBagConstraints(0, 0, 1, 1, 0.48,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        add(m_oSelectButtonjPanel, new GridBagConstraints(1, 0, 1, 1, 0.02,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));

        add(m_oResSelectedPanel, new GridBagConstraints(2, 0, 1, 1, 0.48, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        add(m_oReorderButtonjPanel, new GridBagConstraints(3, 0, 1, 1, 0.02,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                new Insets(0, 0, 0, 0), 0, 0));

        // Runs last because it names components created by all three builders.
        setComponentCodes();
    }

    /**
     * This method assigns the component code to associate the GUI components
     */
    private void setComponentCodes()
    {
        // Every component name comes from a resource-string lookup by key rather than a literal,
        // so changing a key here changes what Component.getName returns for that component.
        m_oResToselectPanel.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oResToselectPanel"));

        m_oUpButton.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oUpButton"));

        m_oResSelectedList.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oResSelectedList"));

        m_oSelectOneButton.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oSelectOneButton"));

        m_oDownbutton.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oDownbutton"));

        m_oUnselectOneButton.setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oUnselectOneButton"));

        setName(m_oResMgr.getResString("PMS_TOPOVIEW_OBJECTSELECT_PANEL"));

    }
    /**
     * Create resource type tree panel
     * @throws PerfException 
     */
    public void createResTreeSelectPanel() throws PerfException
    {
        // Create resource type selection panel title
        m_oResToselectPanel = new JPanel();
        m_oResToselectPanel.setLayout(new BorderLayout());
        JLabel l_oResToselectLabel = new JLabel();
        l_oResToselectLabel.setText(m_oResMgr.getResString("RESOURCE_TYPE_NAME"));
        m_oResToselectPanel.setBorder(BorderFactory.createEtchedBorder());
        // Preferred, minimum and maximum are all 200x100, so both list columns start at the same
        // width; GridBagLayout ignores the maximum and still stretches the panel by its 0.48
        // weight when more width is available.
        m_oResToselectPanel.setPreferredSize(new Dimension(200,100));
        m_oResToselectPanel.setMinimumSize(new Dimension(200,100));
        m_oResToselectPanel.setMaximumSize(new Dimension(200,100));
       
        // Any PerfException from the controller propagates out of the constructor.
        List<PerfResourceMainTypeAndSubTypes> resMainTypesSubTypes = PerfCommonController.getInstance().getResourceTypes();
        
        PerfResourceMainTypeAndSubTypes rootNode = CommonUtility.getRootNode();
        
        // The root wraps the descriptor from CommonUtility.getRootNode. displayTreeNode and the
        // filter methods cast every node reached from here to PerfResTypeMutableTreeNode, so every
        // node added under it is created as that class.
        m_RootNode = new PerfResTypeMutableTreeNode(rootNode);
        
        // build the resource type tree under the root node
        addNodesToTree(resMainTypesSubTypes);

        // The node tree is fully built before the model is created on top of it; later visibility
        // changes reach the view through reload in displayTreeNode or through
        // updateResourceTypeTree.
        m_TreeModel = new PerfResourceTypeTreeModel(m_RootNode);
        m_ResTypeTree = new JTree(m_TreeModel);
        m_ResTypeTree.setName(m_oResMgr.getResString("Resource_Type_Setting"));
        // JTree shows per-cell tool tips only after it is registered with the shared
        // ToolTipManager; the registration is queued to run later on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ToolTipManager.sharedInstance().registerComponent(
                        m_ResTypeTree);

            }
        });
        // Single selection means the select button always acts on exactly one node, the last
        // component of the one selection path.
        m_ResTypeTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_ResTypeTree
                .setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // This listener enables the select button only while the selected tree node is a leaf.
        m_ResTypeTree.addTreeSelectionListener(new ResTypeTreeSelectionListener());

        JScrollPane l_oDaysToselectScrollPane = new JScrollPane();
        l_oDaysToselectScrollPane.getViewport().add(m_ResTypeTree);

        m_oResToselectPanel.add(l_oResToselectLabel, BorderLayout.NORTH);
        m_oResToselectPanel.add(l_oDaysToselectScrollPane, BorderLayout.CENTER);
    }
    /**
     * Create button panel, which consists of single select and unselect buttons
     */
    public void createButtonPanel()
    {
        // Two separate button panels are built: select/unselect go into column 1 of the outer grid
        // and up/down into column 3. Each pair is stacked vertically, anchored to the top-left
        // with 10-pixel side and bottom insets.
        m_oSelectButtonjPanel = new JPanel();
        m_oReorderButtonjPanel = new JPanel();

        // Each button only forwards its click to a public method of this panel, so the same
        // actions can also be triggered by calling those methods directly.
        m_oSelectOneButton = new JButton(ResourceMng.getInstance()
                .getIconDirect("pms/ic_next.gif"));
        m_oSelectOneButton.setMaximumSize(new Dimension(30, 21));
        m_oSelectOneButton.setOpaque(false);
        m_oSelectOneButton
                .addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        selectOneButtonActionPerformed();
                    }
                });

        m_oUnselectOneButton = new JButton(ResourceMng.getInstance()
                .getIconDirect("pms/ic_prev.gif"));
        m_oUnselectOneButton.setMaximumSize(new Dimension(30, 21));
        m_oUnselectOneButton.setOpaque(false);
        m_oUnselectOneButton
                .addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        unselectOneButtonActionPerformed();
                    }
                });

        m_oUpButton = new JButton(ResourceMng.getInstance()
                                             .getIconDirect("pms/ic_deselect.gif"));
        m_oUpButton.setMaximumSize(new Dimension(30, 21));
        m_oUpButton.setOpaque(false);
        m_oUpButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                moveResourceTypeUP();
            }
        });

        m_oDownbutton = new JButton(ResourceMng.getInstance()
                                               .getIconDirect("pms/ic_select.gif"));
        m_oDownbutton.setMaximumSize(new Dimension(30, 21));
        m_oDownbutton.setOpaque(false);
        m_oDownbutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                moveResourceTypeDown();
            }
        });

        m_oSelectButtonjPanel.setLayout(new GridBagLayout());
        m_oSelectButtonjPanel.add(m_oSelectOneButton, new GridBagConstraints(
                0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 10, 10), 0, 0));

        m_oSelectButtonjPanel.add(m_oUnselectOneButton, new GridBagConstraints(
                0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 10, 10), 0, 0));

        m_oReorderButtonjPanel.setLayout(new GridBagLayout());
        m_oReorderButtonjPanel.add(m_oUpButton, new GridBagConstraints(0, 0, 1,
                1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
                new Insets(0, 10, 10, 10), 0, 0));

        m_oReorderButtonjPanel.add(m_oDownbutton, new GridBagConstraints(0, 1,
                1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL,
                new Insets(0, 10, 10, 10), 0, 0));
    }
    /**
     * Create selected resource type panel
     */
    public void createSelectedResPanel(){

        // Same fixed 200x100 size as the tree panel, so both list columns begin equal.
        m_oResSelectedPanel = new JPanel();
        m_oResSelectedPanel.setPreferredSize(new Dimension(200,100));
        m_oResSelectedPanel.setMinimumSize(new Dimension(200,100));
        m_oResSelectedPanel.setMaximumSize(new Dimension(200,100));
        m_oResSelectedPanel.setLayout(new BorderLayout());

        m_oResSelectedList = new JList<PerfResourceTypeTreeNode>();
        // A DefaultListModel is installed so that every later method can cast getModel() to it and
        // add, remove or swap entries in place.
        m_oResSelectedList.setModel(new DefaultListModel<PerfResourceTypeTreeNode>());
        m_oResSelectedPanel.setBorder(BorderFactory.createEtchedBorder());

        JLabel l_oSelectedLabel = new JLabel();
        l_oSelectedLabel.setText(m_oResMgr.getResString("TOPOVIEW_SELECTED_RESOURCETYPE"));

        // Filled before the selection listener is attached below, so the initial
        // setSelectedIndex(0) notifies no listener; the fill method therefore sets the move
        // buttons itself.
        initSelectedResourceListPane(m_SelectedResTypeLst);

        JScrollPane l_oSelectedScrollPane = new JScrollPane();
        // From here on every selection change in the list recomputes the up/down button states.
        m_oResSelectedList.addListSelectionListener(new SelectedListListener());
        l_oSelectedScrollPane.getViewport().add(m_oResSelectedList, null);

        m_oResSelectedPanel.add(l_oSelectedLabel,BorderLayout.NORTH);
        m_oResSelectedPanel.add(l_oSelectedScrollPane,BorderLayout.CENTER);
    }

    /**
     * This method is used to fill the resource selection list model
     *
     * @param selectedResTypeLst - selected resource type list
     */
    public void initSelectedResourceListPane(List<PerfResourceTypeTreeNode> selectedResTypeLst){

        PerfResourceTypeTreeNode selectedResType = null;
        // Copies each entry of m_SelectedResTypeLst in order, without the duplicate check or the
        // limit of ten that selectOneButtonActionPerformed applies.
        int iSize = m_SelectedResTypeLst.size();
        for(int i=0;i<iSize;i++){
            selectedResType = m_SelectedResTypeLst.get(i);
            ((DefaultListModel<PerfResourceTypeTreeNode>)m_oResSelectedList.getModel()).addElement(selectedResType);
        }

        int totalSize = m_oResSelectedList.getModel().getSize();

        // With at least one entry the first row is selected and unselect is enabled; an empty list
        // leaves nothing selected and unselect disabled.
        if(totalSize>0){
            m_oUnselectOneButton.setEnabled(true);
            m_oResSelectedList.setSelectedIndex(0);
        }
        else{
            m_oUnselectOneButton.setEnabled(false);
        }

        // Called explicitly because no list listener exists yet; for example, three seeded entries
        // with index 0 selected leave up disabled and down enabled.
        updateMoveButtonStatus();

    }

    /**
     * This method is invoked when the selectOneButton is pressed.
     * Adds the resource type of the selected tree node into the selected list
     */
    public void selectOneButtonActionPerformed(){

        DefaultListModel<PerfResourceTypeTreeNode> listModel = (DefaultListModel<PerfResourceTypeTreeNode>) m_oResSelectedList.getModel();
        int size = listModel.size();

        // The limit of MAX_SELECTED_RES_COUNT (10) is checked first: with ten entries already
        // present an error dialog is shown and nothing changes, even if the chosen type is already
        // in the list.
        if(MAX_SELECTED_RES_COUNT <= size){
            CommonUtility.showErrorMsgDlg(this, m_oResMgr.getResString("MAXIMUM_SELECTED_RESOURCE_COUNT_LIMIT"));
            return;
        }

        // With no tree selection the click does nothing.
        TreePath selectedPath = m_ResTypeTree.getSelectionPath();
        if(null != selectedPath)
        {
            PerfResTypeMutableTreeNode treeNode = (PerfResTypeMutableTreeNode)selectedPath.getLastPathComponent();
                PerfResourceMainTypeAndSubTypes selectedResType = (PerfResourceMainTypeAndSubTypes)treeNode.getUserObject();
                // Only the main type descriptor of the tree node is stored in the list, not the
                // tree node itself.
                PerfResourceTypeTreeNode resTypeNode = selectedResType.getMainType();

                // Duplicates are found with DefaultListModel.indexOf, which compares by equals; an
                // existing entry triggers a prompt instead of a second copy.
                if(-1 == listModel.indexOf(resTypeNode))
                {
                    listModel.addElement(resTypeNode);
                    m_oUnselectOneButton.setEnabled(true);
                }
                else{
                    CommonUtility.showPromptMsgDlg(this, m_oResMgr.getResString("SELECTED_RESOURCE_ALREADY_EXIST"));
                }

                // Looked up again so both branches select the right row: a new entry lands at the
                // end, for example index 3 in a list that held three, while a duplicate selects
                // its existing row. The selection change then fires SelectedListListener.
                int index = listModel.indexOf(resTypeNode);
                m_oResSelectedList.setSelectedIndex(index);
        }
    }
    /**
     * When the user presses the unselectOneButton, all the selected items
     * are removed from the selected list and the last removed item is made
     * visible in the tree again
     */
    public void unselectOneButtonActionPerformed(){

        // get the selected object in the selected list
        List<PerfResourceTypeTreeNode> selectObjects = m_oResSelectedList.getSelectedValuesList();
        // getSelectedIndex gives the lowest selected index, or -1 with no selection; it is
        // captured before removal so a row at the same position can be reselected afterwards.
        int selectedIndex = m_oResSelectedList.getSelectedIndex();
        int size = selectObjects.size();
        // The list keeps JList's default multiple-interval selection mode, so several entries can
        // be removed in one click.
        if(0 < size)
        {
            DefaultListModel<PerfResourceTypeTreeNode> listmodel = (DefaultListModel<PerfResourceTypeTreeNode>) m_oResSelectedList.getModel();
            PerfResourceTypeTreeNode selectedElement = selectObjects.get(0);
            // Remove the selected nodes from the selected list
            for(int i = 0; i<size; i++)
            {
                selectedElement = selectObjects.get(i);
                // removeElement removes only the first entry that equals the value.
                listmodel.removeElement(selectedElement);
            }
            displayTreeNode(selectedElement);
        }

        int listModelSize = m_oResSelectedList.getModel().getSize();
        if(listModelSize>0)
        {
            // Keeps the cursor at the same position where possible: removing index 1 from [A,B,C]
            // leaves [A,C] with index 1 (C) selected, while removing the last of four rows (index
            // 3) selects the new last row, index 2.
            if(listModelSize>selectedIndex)
            {
                m_oResSelectedList.setSelectedIndex(selectedIndex);
            }
            else{
                m_oResSelectedList.setSelectedIndex(listModelSize-1);
            }
        }
    }

    /**
     * Display the node after removing the selected resource from the selected panel.
     * @param selectedElement
     */
    private void displayTreeNode(PerfResourceTypeTreeNode selectedElement)
    {
        // Searches the whole tree breadth first because the removed type may sit at any depth;
        // every matching node is handled, not only the first.
        Enumeration<?> e = m_RootNode.breadthFirstEnumeration();
        while(e.hasMoreElements())
        {
            PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode) e.nextElement();
            if(node.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
            {
                PerfResourceMainTypeAndSubTypes userObject = (PerfResourceMainTypeAndSubTypes)node.getUserObject();

                // Matching is by node id, not equals. setVisible(true) undoes a hide made by
                // filteResourceTypeTree, and reloading the parent makes the model report that
                // parent's changed children to the tree.
                if(userObject.getMainType().getNodeId() == selectedElement.getNodeId())
                {
                    node.setVisible(true);
                    m_TreeModel.reload(node.getParent());
                }
            }
        }
    }
    /**
     * Move the selected resource type to upper row.
     */
    public void moveResourceTypeUP()
    {
        DefaultListModel<PerfResourceTypeTreeNode> selectedModel = (DefaultListModel<PerfResourceTypeTreeNode>)m_oResSelectedList.getModel();

        // Needs at least two rows and a selected row below the top; otherwise, including when
        // nothing is selected (-1), nothing happens.
        if(selectedModel.getSize() >1)
        {
            int selectedIndex = m_oResSelectedList.getSelectedIndex() ;

            if(selectedIndex>0)
            {
                // Two setElementAt calls swap the rows: [A,B,C] with B at index 1 becomes [B,A,C],
                // and the selection follows B to index 0.
                int nextindex = selectedIndex - 1;

                PerfResourceTypeTreeNode selectedElement = selectedModel.getElementAt(selectedIndex);
                PerfResourceTypeTreeNode moveElement = selectedModel.getElementAt(nextindex);
                selectedModel.setElementAt(selectedElement, nextindex);
                selectedModel.setElementAt(moveElement, selectedIndex);

                // Moving the selection fires SelectedListListener, which updates the up/down
                // buttons for the new position.
                m_oResSelectedList.setSelectedIndex(nextindex);
            }
        }
    }

    /**
     * Move the selected resource type down to lower row.
     */
    public void moveResourceTypeDown()
    {
        DefaultListModel<PerfResourceTypeTreeNode> selectedModel = (DefaultListModel<PerfResourceTypeTreeNode>)m_oResSelectedList.getModel();

        if(selectedModel.getSize() > 1)
        {
            int selectedIndex =  m_oResSelectedList.getSelectedIndex();

            // Requires a selection that is not the last row, so nextindex stays inside the model.
            if(selectedIndex >= 0 && selectedIndex < (selectedModel.getSize()-1))
            {
                // For example, [A,B,C] with A at index 0 becomes [B,A,C], and the selection
                // follows A to index 1.
                int nextindex = selectedIndex + 1;

                PerfResourceTypeTreeNode selectedElement = selectedModel.getElementAt(selectedIndex);
                PerfResourceTypeTreeNode moveElement = selectedModel.getElementAt(nextindex);
                selectedModel.setElementAt(selectedElement, nextindex);
                selectedModel.setElementAt(moveElement, selectedIndex);

                m_oResSelectedList.setSelectedIndex(nextindex);
            }
        }

    }
    /**
     * Update the status of the up and down button
     */
    public void updateMoveButtonStatus(){

        DefaultListModel<PerfResourceTypeTreeNode> selectedModel = (DefaultListModel<PerfResourceTypeTreeNode>)m_oResSelectedList.getModel();

        int selectIndex = m_oResSelectedList.getSelectedIndex();

        int totalsSize = selectedModel.getSize();
        // Checks in order: with zero or one entry both buttons are off; otherwise the top row
        // disables up, the bottom row disables down, and any other index, including -1 for no
        // selection, enables both. With four entries and index 3 selected, up is on and down is
        // off.
        if (1>=totalsSize)
        {
            m_oUpButton.setEnabled(false);
            m_oDownbutton.setEnabled(false);
        }
        else if ( 0 == selectIndex)
        {
            m_oUpButton.setEnabled(false);
            m_oDownbutton.setEnabled(true);
        }
        else if (selectIndex == (totalsSize-1))
        {
            m_oUpButton.setEnabled(true);
            m_oDownbutton.setEnabled(false);
        }
        else
        {
            m_oUpButton.setEnabled(true);
            m_oDownbutton.setEnabled(true);
        }

    }

    /**
     * Add the list of resource type as root level node and all its sub type as child node
     * build the resource type tree
     *
     * @param alistResourceTypes - resource type list
     */
    private void addNodesToTree(List<PerfResourceMainTypeAndSubTypes> alistResourceTypes) throws PerfException
    {
        // A null or empty type list is traced and thrown as PerfException, which stops
        // construction of the panel.
        if ((null == alistResourceTypes) || (0 == alistResourceTypes.size()))
        {
            DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                    "constructMainTypeSubTypeTree", "Resource Type Not Found");
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "Resource Type Not Found"));
        }

        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = alistResourceTypes
                .iterator();

        PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = null;

        while (l_itrResTypeList.hasNext())
        {
            l_mainTypeAndSubTypes = l_itrResTypeList.next();

            // A main type whose node type id is -1 is added only when it has subtypes; one without
            // any is traced and skipped. Every other main type is added. The null second argument
            // means attach directly under m_RootNode.
            if (l_mainTypeAndSubTypes.getMainType().getNodeTypeId() == -1)
            {
                if (l_mainTypeAndSubTypes.getSubTypes().size() > 0)
                {
                    addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
                }
                else
                {
                    DebugTracer.trace(1,
                            "PerfResourceTypeTreePanel",
                            "addNodesToTree() :",
                            " l_mainTypeAndSubTypes ::"
                                    + l_mainTypeAndSubTypes + " : "
                                    + l_mainTypeAndSubTypes.getMainType().getNodeTypeId()
                                    + " Not Added");
                }
            }
            else
            {
                addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
            }
        }
    }

    /**
     * Create node with resource SubTypes and add them as child nodes to the
     * mainTypeNode After adding the resources add this mainTypeNode under
     * m_RootNode.
     *
     * @param aMainTypeAndSubTypes - holds resource type and its sunbtypes
     * @param amainTypeNode - node holds the same resource type and to be added as root level node
     */
    private void addMainTypeAndSubTypes(
            PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            DefaultMutableTreeNode amainTypeNode)
    {
        PerfResourceTypeTreeNode l_mainType = aMainTypeAndSubTypes
                .getMainType();

        // The node is built and its children added first; only afterwards does
        // addMainNodeToRootNode decide whether it is attached at all, so a node whose subtypes
        // were all filtered out can be dropped.
        DefaultMutableTreeNode l_mainTypeNode = new PerfResTypeMutableTreeNode(
                aMainTypeAndSubTypes);

        PerfResourceMainTypeAndSubTypes l_subType = null;
        DefaultMutableTreeNode l_subTypeNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = aMainTypeAndSubTypes
                .getSubTypes();

        if (null != l_listSubTypes)
        {
            if (l_listSubTypes.size() > 0)
            {
                Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = l_listSubTypes
                        .iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;

                while (subTypesItr.hasNext())
                {
                    l_subType = subTypesItr.next();
                    l_mainNode = l_subType.getMainType();
                    // Each direct subtype must pass checkValidSubType and then either the
                    // display-property test CommonUtility.isNodeToBeAdded(9, ...) or have node id
                    // 160123, which bypasses that test.
                    if (checkValidSubType(l_subType))
                    {
                        if (CommonUtility.isNodeToBeAdded(9,l_mainNode.getDisPlayProperty()) || (l_mainNode.getNodeId()==160123) )
                        {
                            l_subTypeNode = new PerfResTypeMutableTreeNode(
                                    l_subType);
                            l_mainTypeNode.add(l_subTypeNode);

                            // Deeper levels go through checkForSubTypes, which calls
                            // addMainTypeAndSubTypes again with this subtype node as parent;
                            // recursion depth follows the depth of the data.
                            l_subTypeList = l_subType.getSubTypes();
                            checkForSubTypes(l_subTypeList, l_subTypeNode);

                        }// End of if display Property
                    }
                } // End of while.
            }// End of if.
            else
            {
                DebugTracer.trace(1,
                        "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: "
                                + l_mainType.getTreeNodeName() + " is empty");
                // An empty subtype list under node type id -1 returns without attaching the node;
                // for any other type id the node goes on to addMainNodeToRootNode as a childless
                // entry.
                if (aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1)
                {
                    return;
                }
            }
        }// End of if.
        else
        {
            // A null subtype list is only traced; addMainNodeToRootNode treats it like an empty
            // one when deciding whether to attach the node.
            DebugTracer.trace(1,
                    "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                    "Input subtype list for the maintype: "
                            + l_mainType.getTreeNodeName() + " is null");
        }

        addMainNodeToRootNode(amainTypeNode, aMainTypeAndSubTypes,
                l_mainTypeNode);
    }

    /**
     * Rejects only a descriptor whose node type id is -1 and whose subtype list is null or empty;
     * a -1 entry with two subtypes, or any other type id with none, is valid.
     */
    private boolean checkValidSubType(PerfResourceMainTypeAndSubTypes lSubType)
    {
        boolean retValue = true;

        if ((lSubType.getMainType().getNodeTypeId() == -1)
                && (null == lSubType.getSubTypes() || lSubType.getSubTypes().size() == 0))
        {
            retValue = false;
        }

        return retValue;
    }

    /**
     * A node is kept when its descriptor lists no subtypes at all or when at least one child
     * survived filtering; a main type listing three subtypes that were all rejected has zero
     * children and is dropped. With a null parent the node goes under m_RootNode; otherwise it
     * goes under the given parent and must also pass checkValidSubType and the display-property
     * test, without the node-id exception used for direct subtypes.
     */
    private void addMainNodeToRootNode(DefaultMutableTreeNode amainTypeNode,
            PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            DefaultMutableTreeNode amainNode)
    {
        if (null == amainTypeNode)
        {
            if ((null == aMainTypeAndSubTypes.getSubTypes()) || (aMainTypeAndSubTypes.getSubTypes().size() == 0)
                    || (amainNode.getChildCount() > 0))
            {
                m_RootNode.add(amainNode);
            }
        }
        else
        {
            if (((null == aMainTypeAndSubTypes.getSubTypes()) || (aMainTypeAndSubTypes.getSubTypes().size() == 0) || (amainNode
                    .getChildCount() > 0))
                    && (checkValidSubType(aMainTypeAndSubTypes))
                    && (CommonUtility.isNodeToBeAdded(9,aMainTypeAndSubTypes
                            .getMainType().getDisPlayProperty())))
            {
                amainTypeNode.add(amainNode);
            }
        }
    }

    /**
     * Function to check for sub types
     *
     * @param aSubTypeList - sub type list
     * @param typeNode - type tree map
     */
    private void checkForSubTypes(
            List<PerfResourceMainTypeAndSubTypes> aSubTypeList,
            DefaultMutableTreeNode typeNode)
    {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrSubTypeList = null;

        // A null list adds nothing; each entry is built by addMainTypeAndSubTypes, which attaches
        // it under typeNode only when addMainNodeToRootNode accepts it.
        if (null != aSubTypeList)
        {
            l_itrSubTypeList = aSubTypeList.iterator();
            PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
            while (l_itrSubTypeList.hasNext())
            {
                l_perfResourceMainTypeAndSubTypes = l_itrSubTypeList.next();
                addMainTypeAndSubTypes(l_perfResourceMainTypeAndSubTypes,
                        typeNode);
            }
        }

    }

    /**
     * Update the selectOneButton status: enable or disable
     *
     * @param isEnable - set true if enable, false otherwise
     */
    public void setEnableSelectOneBtn(boolean isEnable)
    {
        // Called by ResTypeTreeSelectionListener whenever the tree selection lands on a node.
        m_oSelectOneButton.setEnabled(isEnable);
    }

    /**
     * Update the unselectOneButton status: enable or disable
     *
     * @param isEnable - set true if enable, false otherwise
     */
    public void setEnableDeSelectOneBtn(boolean isEnable)
    {
        // Besides this setter, the unselect button is enabled when the list is seeded non-empty or
        // an entry is added.
        m_oUnselectOneButton.setEnabled(isEnable);
    }


        /**
         * Filter the resource type tree by setting the visibility of the nodes
         * whose resource type name matches the filter condition
         *
         *  @param filterCondition the text to filter by
         *  @param rootNode the node whose children are filtered
         *
         */

        public  void filteResourceTypeTree(String filterCondition, DefaultMutableTreeNode rootNode)
        {
            // Only direct children of rootNode are examined here and deeper levels are reached by
            // recursion, so passing getTreeRootNode() filters the whole tree.
            Enumeration<?> e = rootNode.children();
            while (e.hasMoreElements())
            {
                PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode) e.nextElement();
                if (node.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)
                {
                    PerfResourceMainTypeAndSubTypes userObject = (PerfResourceMainTypeAndSubTypes) node
                            .getUserObject();
                    // A node matches when the filter is empty or when its main type's toString,
                    // lowercased with ResourceMng's locale, contains the lowercased filter; filter
                    // "cpu" matches "CPU Usage". An empty filter therefore makes every node
                    // visible.
                    if (!filterCondition.isEmpty()
                            && !(userObject.getMainType().toString().toLowerCase(ResourceMng.getInstance().getLocale())
                                    .contains(filterCondition.toLowerCase(ResourceMng.getInstance().getLocale()))))
                    {
                        // A non-matching node with no children is hidden. One with children is
                        // kept only if some leaf below it is still visible after its own subtree
                        // is filtered; the flag is reset after that recursion because the nested
                        // calls leave their own results in it and the leaf check only ever sets it
                        // to true. With filter "cpu", a parent "Board" with children "CPU Usage"
                        // and "Fan" stays visible because its "CPU Usage" leaf stays visible.
                        if (0 >= node.getTotalChildCount())
                        {
                            node.setVisible(false);
                        }
                        else
                        {
                            filteResourceTypeTree(filterCondition, node);
                            setIsleafPresent(false);
                            boolean isLeafPresent= checkForLeafNodeVisibily(node);
                            node.setVisible(isLeafPresent);
                        }
                    }
                    else
                        {
                            // A matching node shows its whole subtree, including children that
                            // would not match on their own.
                            node.setVisible(true);
                            if(0 < node.getTotalChildCount())
                            {
                                setChildNodeVisible(node);
                            }
                        }
                }
            }

        }

        /**
         * To make all child node visible
         * @param nodeParent
         */
        private void setChildNodeVisible(PerfResTypeMutableTreeNode nodeParent)
        {
            // Recursively marks every descendant visible; inner nodes are marked and then also
            // recurse.
            Enumeration<?> e = nodeParent.children();
            while (e.hasMoreElements())
            {
                PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode) e.nextElement();
                if (0 >= node.getTotalChildCount())
                {
                    node.setVisible(true);
                }
                else
                {
                    node.setVisible(true);
                    setChildNodeVisible(node);
                }
            }
        }

        /**
         * To check visibility of leaf node.
         *
         * @param nodeParent
         * @return true if a visible leaf node was found
         */
        private boolean checkForLeafNodeVisibily(PerfResTypeMutableTreeNode nodeParent)
        {
            // Depth-first search for a visible leaf. The result travels through the isleafPresent
            // field, so the recursive call's return value can be ignored, and the field must be
            // false before the top-level call.
            Enumeration<?> e = nodeParent.children();
            while (e.hasMoreElements())
            {
                PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode) e.nextElement();
                if (0 < node.getTotalChildCount())
                {
                    // Inner nodes are searched whatever their own visibility; only leaves decide
                    // the result.
                    checkForLeafNodeVisibily(node);
                }
                else if (node.isVisible())
                {
                    isleafPresent=true;
                    // break ends only this level's loop; outer levels keep iterating, but the
                    // field stays true, so the final answer does not change.
                    break;
                }
            }
           return isleafPresent;
        }


    /**
     * This function returns the list of selected resource type.
     * @return m_SelectedResTypeLst Returns the list of resource type
     */
    public List<PerfResourceTypeTreeNode> getSelectedResourceList()
    {
        // Builds a fresh ArrayList in the list's current display order, so later changes in the
        // panel do not alter the returned list; the field m_SelectedResTypeLst is not updated by
        // this.
        DefaultListModel<PerfResourceTypeTreeNode> listModel = (DefaultListModel<PerfResourceTypeTreeNode>)m_oResSelectedList.getModel();

        int size = listModel.size();

        List<PerfResourceTypeTreeNode> m_SelectedResTypeLst = new ArrayList<PerfResourceTypeTreeNode>(size);

        for(int i=0;i<size;i++)
        {
            m_SelectedResTypeLst.add(listModel.get(i));
        }

        return m_SelectedResTypeLst;
    }

    /**
     * Holds whatever the most recent leaf check during filtering left in the shared flag.
     */
    public boolean isleafPresent()
    {
        return isleafPresent;
    }

    /**
     * Starting point for filteResourceTypeTree when the whole tree is to be filtered.
     */
    public DefaultMutableTreeNode getTreeRootNode()
    {
        return m_RootNode;
    }

    public void updateResourceTypeTree()
    {
        // JTree.updateUI reinstalls the tree's look-and-feel delegate, which lays out its rows
        // again from the model.
        m_ResTypeTree.updateUI();
    }

    /**
     * filteResourceTypeTree resets this to false before each leaf check, since the check itself
     * only sets it to true.
     */
    public void setIsleafPresent(boolean isleafPresent)
    {
        this.isleafPresent = isleafPresent;
    }

    /**
     * Keeps the select button in step with the tree: enabled when the chosen node is a leaf,
     * disabled for an inner node. When the selection is cleared (null path) the button keeps its
     * last state.
     */
    class ResTypeTreeSelectionListener implements TreeSelectionListener
    {
        public void valueChanged(TreeSelectionEvent e)
        {
            TreePath selectedPath = m_ResTypeTree.getSelectionPath();
            if(null != selectedPath)
            {
                PerfResTypeMutableTreeNode treeNode = (PerfResTypeMutableTreeNode)selectedPath.getLastPathComponent();
                if(treeNode.isLeaf())
                {
                    setEnableSelectOneBtn(true);
                }
                else{
                    setEnableSelectOneBtn(false);
                }
            }

        }
    }

    /**
     * Every selection change in the selected list, including ones made in code through
     * setSelectedIndex, recalculates the up/down button states.
     */
    class SelectedListListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e)
        {
            updateMoveButtonStatus();
        }
    }

}

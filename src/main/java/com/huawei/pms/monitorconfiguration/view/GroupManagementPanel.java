/*
 * Builds the group-assignment area of an instance dialog and turns the state of the group tree
 * into the selection the dialog reads back. Dialog type 0 puts a group management check box above
 * the panel returned by GroupViewTreePanel.getInstance(0); the check box enables or clears that
 * panel's tree. Every other type builds a check box tree from CheckBoxGroupTreeFactory, with a key
 * listener and a cell editor. The caller sets selectedGroups before updateSelectedNodes, which
 * marks matching tree groups as added for the instance, consumes those list entries and may then
 * prune nodes. getSelectedNodes reads the current tree selection back as group models.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.groupmgmt.view.tree.CheckBoxGroupTreeFactory;
import com.huawei.pms.groupmgmt.view.tree.EntryEditor;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.groupmgmt.view.tree.GroupTreeKeyListener;
import com.huawei.pms.groupmgmt.view.tree.GroupTreePopupActionListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel showing the group tree used to assign an instance to groups.
 */
public class GroupManagementPanel extends JPanel {
    /**
     * Serial Version UID
     */
    private static final long  serialVersionUID = -4692636163353871722L;


    /**
     * Holds the check box tree for dialog types other than 0, and gTree is added straight to its
     * viewport.
     */
    private final JScrollPane  m_treeScrollPane = new JScrollPane();
    private BaseInternalDialog oDialog          = null;

    /**
     * Group management check box
     */
    private JCheckBox          m_grpMgmtCheckBox = null;

    /**
     * Row container for the scroll pane, created only on the path for dialog types other than 0.
     */
    private JPanel groupTreeControlsPanel;

    /**
     * Comes from groupTreePanel for type 0 and from the factory otherwise. Most public methods
     * dereference it, so they need initialize to have set it.
     */
    private GroupTree gTree;

    private CheckBoxGroupTreeFactory aCheckBoxGroupTreeFactory;

    /**
     * GroupTreePopupActionListener instance
     */
    private transient GroupTreePopupActionListener groupTreePopupActionListener;

    /**
     * KeyListener instance for GroupTree
     */
    private transient GroupTreeKeyListener groupTreeKeyListener;
    
    /**
     * Editing component that entryEditor uses for tree cells; it carries the same key listener as
     * the tree.
     */
    private InmLengthLimitTextField field ;
    private EntryEditor entryEditor ;
    
    
    /**
	 * @return the selectedGroups
	 */
	public List<GroupInfoModel> getSelectedGroups() {
		return selectedGroups;
	}

	/**
	 * @param selectedGroups the selectedGroups to set
	 */
	public void setSelectedGroups(List<GroupInfoModel> selectedGroups) {
		this.selectedGroups = selectedGroups;
	}


	/**
	 * Must be non-null before updateSelectedNodes runs. That call removes the entries it matches
	 * from this very list, which is the reference the setter stored, so afterwards the getter
	 * returns only the entries that were not matched.
	 */
	private List<GroupInfoModel> selectedGroups;
    
    
    

    private List<GroupInfoModel> selectedNodes = null;
    
    /**
     * ResourceManager instance
     */
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Passed to the factory. updateSelectedNodes also checks it: value 1 with dialog type 0
     * triggers removeSelectedNodes.
     */
    private int leafNodeType;

    /**
     * Set only on the type 0 path and cleared by setToNull.
     */
    private GroupViewTreePanel groupTreePanel;

    public GroupTree getgTree() {
        return gTree;
    }

    /**
     * Constructor
     * 
     * @param iDlgType
     * @param dlg
     * @param leafNodeType
     * @throws PerfException
     */
    public GroupManagementPanel(int iDlgType, BaseInternalDialog dlg, int leafNodeType) throws PerfException {
        // Both fields are stored before initialize because addGroupTreeControls and
        // addGroupMgmtCheckBox read them.
        this.oDialog = dlg;
        this.leafNodeType = leafNodeType;
        initialize(iDlgType);
        this.setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * Lays out the panel for the given dialog type.
     * 
     * @param iDlgType
     */

    public final void initialize(int iDlgType) throws PerfException {
        this.setLayout(new GridBagLayout());
        // Only type 0 gets the check box row at grid row 0. The tree always sits in row 1, so
        // other types have nothing above it.
        if (0 == iDlgType) {
            addGroupMgmtCheckBox();
        }
        addGroupTreeControls(iDlgType);
        this.setBounds(0, 0, 400, 400);
    }

    /**
     * It includes grp tree controls
     */
    private void addGroupTreeControls(int iDlgType) throws PerfException {
        if (0 == iDlgType) {
            int treeDisplayType = 0;
            groupTreePanel = GroupViewTreePanel.getInstance(treeDisplayType);
            // The popup listener is taken from the panel's mouse adapter when there is one;
            // otherwise the field keeps its previous value.
            if (groupTreePanel.getGroupTreeMouseAdapter() != null) {
                groupTreePopupActionListener = groupTreePanel.getGroupTreeMouseAdapter().getaGroupTreeActionListener();
            }
            // only on the first call is the tree fetched, deselected, disabled and expanded
            if (null == gTree) {
                gTree = groupTreePanel.getGroupTree();

                if (null != gTree) {
                    // Cleared and disabled so that no group can be picked until the group
                    // management check box is ticked.
                    gTree.setSelectionPath(null);
                    gTree.setEnabled(false);

                    // The row count is read on each pass. Expanding inserts child rows, so rows
                    // pushed further down are still reached and expanded.
                    for (int i = 0; i < gTree.getRowCount(); i++) {
                        gTree.expandRow(i);
                    }
                }
            }
            final int ten = 10;
            // Row 1 spans both columns with weights 1.0 and BOTH fill, so the tree takes all extra
            // space. Adding the panel here moves it out of any container it was in, because Swing
            // allows one parent per component.
            this.add(groupTreePanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(0, ten, ten, ten), 0, 0));

        } else {
            groupTreeControlsPanel = new JPanel();
            groupTreeControlsPanel.setLayout(new BoxLayout(groupTreeControlsPanel, BoxLayout.X_AXIS));
            
            aCheckBoxGroupTreeFactory = CheckBoxGroupTreeFactory.getInstance();
            // The factory's selected list is emptied before the tree is built, so the new tree
            // starts with no entries in it.
            aCheckBoxGroupTreeFactory.removeAllFromSelectedList();
            gTree = aCheckBoxGroupTreeFactory.getGroupTree(this, iDlgType, leafNodeType, oDialog);
            gTree.setSize(400, 350);
            
            
            JTextPane textPane = new JTextPane();
            textPane.add(gTree);
            gTree.setEditable(true);
            // Type 10 shows the tree read-only. For that type, updateSelectedNodes later keeps
            // only the branches that hold groups marked added for the instance.
            if (10 == iDlgType) {
                gTree.setEnabled(false);
            } else {
                gTree.setEnabled(true);
            }
            m_treeScrollPane.getViewport().add(gTree);
            m_treeScrollPane.setSize(400, 350);
            groupTreeControlsPanel.add(m_treeScrollPane);
            // The same listener goes on the tree and on the editing field, so keys are handled
            // both while browsing and while a cell is being edited.
            groupTreeKeyListener = new GroupTreeKeyListener(gTree, this);
            gTree.addKeyListener(groupTreeKeyListener);
            field = new InmLengthLimitTextField(50);
            field.addKeyListener(groupTreeKeyListener);

            groupTreePopupActionListener = new GroupTreePopupActionListener(gTree);
            
		    entryEditor = new EntryEditor(field, gTree, groupTreePopupActionListener, false);
		    
		    
            
		    
            gTree.setCellEditor(entryEditor);
            
            groupTreeControlsPanel.setSize(100, 50);
            // Insets of 5 on the left and right and none above or below, unlike the type 0 layout.
            this.add(groupTreeControlsPanel, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
        }
    }

    private void addGroupMgmtCheckBox() {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        final int column = 0;
        final int row = 0;
        final int width = 1;
        final int height = 1;
        m_grpMgmtCheckBox = new JCheckBox(resMgr.getResString("GRP_MGMT"));
        m_grpMgmtCheckBox.setName(resMgr.getResString("PMS_INSTEANCECREATEGroup_CheckBox"));
        // Enabled only when the user holds operation privilege 33020. It is then disabled again
        // for BITS resource types when the owning dialog is an InstanceCreateDialog.
        m_grpMgmtCheckBox.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(33020));
        m_grpMgmtCheckBox.setBounds(new Rectangle(0, 0, 21, 21));
        if (oDialog instanceof InstanceCreateDialog
            && DataQueryBITSUtil.isBITSResourceType(((InstanceCreateDialog) oDialog).getResourceTypeID())) {
            m_grpMgmtCheckBox.setEnabled(false);
        }
        // Ticking enables the tree; unticking also clears the selection so that no group stays
        // chosen while the tree is disabled. gTree is read when the event fires, after
        // addGroupTreeControls has set it.
        m_grpMgmtCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                AbstractButton absButton = (AbstractButton) event.getSource();
                boolean isSelected = absButton.getModel().isSelected();
                if (isSelected) {
                    gTree.setEnabled(true);
                } else {
                    gTree.setSelectionPath(null);
                    gTree.setEnabled(false);
                }
            }
        });
        panel.add(m_grpMgmtCheckBox, new GridBagConstraints(column, row, width, height, 1.0, 1.0,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(5, 3, 5, 0), 0, 0));

        // Row 0 with weighty 0.0 keeps the check box row at its preferred height and leaves the
        // vertical space to the tree row.
        this
            .add(panel, new GridBagConstraints(column, row, 2, 1, 1.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    }

    /**
     * @return the groupTreePopupActionListener
     */
    public GroupTreePopupActionListener getGroupTreePopupActionListener() {
        return this.groupTreePopupActionListener;
    }

    /**
     * @param groupTreePopupActionListener
     *            the groupTreePopupActionListener to set
     */
    public void setGroupTreePopupActionListener(GroupTreePopupActionListener groupTreePopupActionListener) {
        this.groupTreePopupActionListener = groupTreePopupActionListener;
    }

    /**
     * From selected list this method updates the tree with the selected nodes.
     * 
     * @param dlgType
     */
    public void updateSelectedNodes(int dlgType) {
        
        // The model root must be a DefaultMutableTreeNode whose user objects are GroupInfoModel
        // instances, because every helper below casts them that way.
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) gTree.getModel().getRoot();
        // Marking runs first, because the pruning passes below read the isAddedForInstance and
        // isSelected flags it leaves on each node.
        updateTreeWithSelectedNodes(rootNode);
        
        // updateUI redraws the tree after nodes have been detached directly from the model's
        // nodes.
        if (dlgType == 10) {
            removeUnSelectedNodes(rootNode);
            gTree.updateUI();
        }
        
        // Type 0 with leaf node type 1 instead removes the branches whose group nodes are
        // selected.
        if ((dlgType == 0) && (leafNodeType == 1)) 
		{
		
			removeSelectedNodes(rootNode);
			gTree.updateUI();
		
		}
    }

    /**
     * Method to remove the unselected nodes from the GroupTree
     * 
     * @param node
     * @return
     */
    private boolean removeUnSelectedNodes(DefaultMutableTreeNode node) {
        // Returns whether the parent may detach this node. A non-group node is removable only when
        // every child is, so a leaf returns true. A group node ignores its children and is
        // removable exactly when it is not added for the instance. Example: group G, added for the
        // instance, with a non-group leaf L: L returns true and is detached from G, while G
        // returns false and stays.
        boolean canRemove = true;
        List<DefaultMutableTreeNode> childNodesToRemove = new ArrayList<DefaultMutableTreeNode>();

        if (node.getChildCount() > 0) {
            Enumeration<?> childNodes = node.children();
            if (null != childNodes) {
                while (childNodes.hasMoreElements()) {
                    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) childNodes.nextElement();
                    // Recursively remove the unselected nodes
                    boolean isChildCanRemoved = removeUnSelectedNodes(childNode);
                    // If any of the node children cannot be removed, then we
                    // cant remove the node too.
                   

					if (isChildCanRemoved) {
                        // Removable children are only collected here and detached after the walk,
                        // because detaching them during the enumeration would change the child
                        // list being iterated.
                        childNodesToRemove.add(childNode);
                    }

                    // Once any child returns false, canRemove stays false for a non-group node.
                    if (canRemove) {
                        canRemove = isChildCanRemoved;
                    }

                }
            }
        }
        
        GroupInfoModel nodeModel = (GroupInfoModel) node.getUserObject();
        // For a group the result is replaced outright. A removable subtree under a kept group is
        // still detached, and a group not added for the instance goes together with any children
        // it holds.
        if (nodeModel.getGroupType() == GroupType.GROUP) {

            canRemove = !(nodeModel.isAddedForInstance()

            );
        }
        
        // Only children are detached, never the node itself, so the root of the walk always stays
        // whatever it returns.
        for (DefaultMutableTreeNode nodeToRemove : childNodesToRemove) {
            nodeToRemove.removeFromParent();
        }
        return canRemove;
    }

    /**
     * Method to remove the selected nodes from the GroupTree
     * 
     * @param node
     * @return
     */
    private boolean removeSelectedNodes(DefaultMutableTreeNode node) {
        // Same walk as removeUnSelectedNodes with the group rule inverted. A group node is
        // removable exactly when isSelected is true, and its whole subtree goes with it; a
        // non-group node is removable when all its children are.
        boolean canRemove = true;
        List<DefaultMutableTreeNode> childNodesToRemove = new ArrayList<DefaultMutableTreeNode>();

        if (node.getChildCount() > 0) {
            Enumeration<?> childNodes = node.children();
            if (null != childNodes) {
                while (childNodes.hasMoreElements()) {
                    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) childNodes.nextElement();
                    // Recursively remove the selected nodes
                    boolean isChildCanRemoved = removeSelectedNodes(childNode);
                    // If any of the node children cannot be removed, then we cant remove the node too.
                    if (isChildCanRemoved) {
                        childNodesToRemove.add(childNode);
                    }
                    if (canRemove) {
                        canRemove = isChildCanRemoved;
                    }
                }
            }
        }
        GroupInfoModel nodeModel = (GroupInfoModel) node.getUserObject();
        if (nodeModel.getGroupType() == GroupType.GROUP) {
            // The flag read here is whatever updateTreeWithSelectedNodes left, since
            // updateSelectedNodes runs that method first.
            canRemove = (nodeModel.isSelected());
        }
        for (DefaultMutableTreeNode nodeToRemove : childNodesToRemove) {
            nodeToRemove.removeFromParent();
        }
        return canRemove;
    }

    
    /*
     * Deselects the nodes of the tree and marks those found in the selected groups list as added for the instance
     */
   
    // Recursive method
    private void updateTreeWithSelectedNodes(DefaultMutableTreeNode node) {
    	
        // Needs selectedGroups to be non-null. Visits each node before its children, in child
        // order, and deselects every visited node. Each node is compared by group id with the
        // entries still in the list; the first match is marked added for the instance and removed
        // from the list. Example: list [A, B] and tree root, A, C: root matches nothing, A matches
        // and leaves [B], C matches nothing, and B stays in the list.
        GroupInfoModel nodeModel = (GroupInfoModel) node.getUserObject();
        GroupInfoModel aGroupInfoModel =null ;
        
        // Once the list is empty, this node and its descendants are deselected.
        if(selectedGroups.isEmpty()){
        	nodeModel.setSelected(false);
        }
     
    	
    	for(int i =0 ; i<selectedGroups.size();i++){
    		aGroupInfoModel = selectedGroups.get(i);
    		if (aGroupInfoModel.getGroupId()==nodeModel.getGroupId()) {
    			nodeModel.setSelected(false);
    			nodeModel.setAddedForInstance(true);
    			// Removing at index i is followed at once by break, so the shifted indexes are
    			// never visited.
    			selectedGroups.remove(i);
    			break ;
    		}
    		nodeModel.setSelected(false);
    	}
        Enumeration<?> childNodes = node.children();
        if (null != childNodes) {
            while (childNodes.hasMoreElements()) {
                updateTreeWithSelectedNodes((DefaultMutableTreeNode) childNodes.nextElement());
            }
        }
    }

    /**
     * Method to find whether Group is selected or not.
     * 
     * @return boolean
     */
    public boolean isGroupManagementSelected() {
        // Only valid for type 0 panels. Other types never create the check box, so this
        // dereferences null for them.
        return (m_grpMgmtCheckBox.isSelected());
    }

    /**
     * Unchecks the group check box, clears and disables the tree and enables the check box as given.
     * 
     * @param isSelected
     */
    public void setSelectGroupStatus(boolean isSelected) {
        // The box is always unticked and the tree cleared and disabled; the argument only decides
        // whether the user can tick the box again.
        m_grpMgmtCheckBox.setSelected(false);
        gTree.setSelectionPath(null);
        gTree.setEnabled(false);
        m_grpMgmtCheckBox.setEnabled(isSelected);
    }

    /**
     * List to Hold the selected nodes
     * 
     * @return List<GroupInfoModel>
     */
    public List<GroupInfoModel> getSelectedNodes() {
        // A fresh list on each call, so results from earlier calls are left as they were. It is
        // empty when nothing is selected.
        selectedNodes = new ArrayList<GroupInfoModel>(1);
        
        // An active cell edit is ended first, so that the selection is read from a tree that is no
        // longer in edit mode.
        if (gTree.isEditing()) {
            gTree.stopEditing();
        }
        TreePath[] selectedPaths = gTree.getSelectionPaths();
        if ((null != selectedPaths) && (selectedPaths.length > 0)) {
            for (TreePath eachPath : selectedPaths) {
            	
                final DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) eachPath
                    .getLastPathComponent();
                if (null != treeNode) {
                	
                    final GroupInfoModel nodeModel = (GroupInfoModel) treeNode.getUserObject();
                    selectedNodes.add(nodeModel);
                }
            }
        }
        
        return selectedNodes;
    }

    /**
     * Sets the referenced object also null
     */
    public void setToNull() {
        // gTree and the listeners are kept. setNodeAddedRuleFalse must not be called after this,
        // because groupTreePanel is gone.
        this.oDialog = null;
        groupTreePanel=null;
        
    }

    public void setNodeAddedRuleFalse() {
        // Requires a type 0 panel that has not yet been through setToNull, the only state in which
        // groupTreePanel is set.
        groupTreePanel.setNodeAddedRuleFalse(false);        
    }

    /**
     * sets nodeSelectionType multiple and single
     */
    public void setNodeMultipleSelectionType(boolean isMulti) {
        // Passing false leaves the current selection mode unchanged; it does not switch back to
        // single selection.
        if (isMulti) {
            gTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        }
    }
    
    
    /**
     * 
     * @return entryEditor instance
     */
    public EntryEditor getEntryEditor() {
		return entryEditor;
	}

    /**
     * Method to set entryeditor instance
     * @param entryEditor
     */
	public void setEntryEditor(EntryEditor entryEditor) {
		this.entryEditor = entryEditor;
	}
}

/*
 * Modal dialog that collects a resource type and a resource name and hands them to a listener as a
 * DataQueryResourceFilter. The constructor builds the layout and then makes the dialog visible
 * itself. The "..." button opens a type selection dialog, passing this object as the node
 * selection callback. The chosen type arrives through notifyResNodeSelected, which stores its id
 * and shows its name in the read-only type field. OK packs the id, the type name and the typed
 * resource name into a filter for the listener. OK, Cancel and Escape all hide and dispose the
 * dialog.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dq.datamodel.DataQueryResourceFilter;
import com.huawei.pms.dq.view.query.ResourceTypeSelectDlg;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResTypeNodeSelectionListener;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CompareFilterDialog extends BaseInternalDialog implements ResTypeNodeSelectionListener
{
    /**
     * Used both as the minimum size and as the size passed to CommonUtility.setDialogLocation for
     * positioning.
     */
    private static final int DLG_WIDTH = 450;
    private static final int DLG_HEIGHT = 130;
    private static final long serialVersionUID = -1571192586419252794L;
    private JPanel mainPanel = null;
    private JButton m_ResTypeSelectBtn;
    private JButton m_ResTypeClearBtn;
    private JTextField m_ResTypeTextField;
    private JTextField resourceNameTextBox = null;
    
    /**
     * Type id put into the filter. It starts at -1, so OK before any selection sends -1. Clear
     * sets it to 0, so the unselected value depends on whether Clear was pressed.
     */
    private int iResTypeId = -1;
    /**
     * Last node accepted by notifyResNodeSelected, compared by equals to ignore a repeat
     * selection. It starts as an empty node, so the first comparison never dereferences null.
     */
    private PerfResourceTypeTreeNode m_PerfResourceTypeTreeNode = null;

    private JButton okButton;
    /**
     * Gets the filter on OK. It may be null, in which case OK only closes the dialog.
     */
    private CompareFilterListener listener = null;
    private PerfResourceMgr m_perfResMgr = PerfResourceMgr.getInstance();
    /**
     * Passed on to ResourceTypeSelectDlg each time the type selection dialog is opened.
     */
    private int moduleId;
    /**
     * All components are created and laid out before setVisible, so the dialog appears complete.
     * registerFilterListener can replace the listener given here.
     */
    public CompareFilterDialog(CompareFilterListener listener, int iModuleId)
    {
        moduleId = iModuleId;
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setMinimumSize(new Dimension(DLG_WIDTH, DLG_HEIGHT));
        this.listener = listener;
        setResizable(false);
        initComponents();
        this.setVisible(true);        
    }
    
    /**
     * Called from the constructor. Because it is final, a subclass cannot override it while the
     * object is still being built.
     */
    public final void initComponents()
    {
        this.setTitle(m_perfResMgr.getResString("RES_SELECTION_FILTER"));
        mainPanel = new JPanel();
        m_ResTypeTextField = new javax.swing.JTextField();
        m_ResTypeSelectBtn = new javax.swing.JButton();
        m_ResTypeClearBtn = new javax.swing.JButton();
        m_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        resourceNameTextBox = new JTextField();

        m_ResTypeSelectBtn.setText("...");
        // The user cannot type a type name. The text changes only in notifyResNodeSelected or on
        // Clear, which keeps it in step with iResTypeId.
        m_ResTypeTextField.setEditable(false);
        m_ResTypeSelectBtn.setPreferredSize(new java.awt.Dimension(30, 20));
        m_ResTypeSelectBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onResTypeSelectBtnActionPerformed();
            }
        });   
        
        m_ResTypeClearBtn.setText(m_perfResMgr.getResString("clear"));
        m_ResTypeClearBtn.setMnemonic(java.awt.event.KeyEvent.VK_L);
        m_ResTypeClearBtn.setPreferredSize(new java.awt.Dimension(80, 20));
        m_ResTypeClearBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onResTypeClearBtnActionPerformed();
            }
        });
        
        resourceNameTextBox.setMaximumSize(new java.awt.Dimension(180, 25));
        resourceNameTextBox.setMinimumSize(new java.awt.Dimension(180, 25));
        resourceNameTextBox.setPreferredSize(new java.awt.Dimension(180, 25));

        JPanel buttonPanel = new JPanel();        
        buttonPanel.setLayout(new GridBagLayout());
        
        okButton = new JButton();
        okButton.setText(m_perfResMgr.getResString("OKButton"));
        okButton.setMaximumSize(new java.awt.Dimension(80, 25));
        okButton.setMinimumSize(new java.awt.Dimension(80, 25));
        okButton.setPreferredSize(new java.awt.Dimension(80, 25));
        okButton.addActionListener(new ActionListener()
        {           
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                okBtnActionPerformed();
            }
        });
        
        JButton cancelButton = new JButton();
        cancelButton.setText(m_perfResMgr.getResString("CancelButton"));
        cancelButton.setMaximumSize(new java.awt.Dimension(80, 25));
        cancelButton.setMinimumSize(new java.awt.Dimension(80, 25));
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 25));
        cancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                cancelBtnActionPerformed();
            }
        });

        // This empty label takes weight 1.0 against 0.25 for each button, so it absorbs the extra
        // width and pushes OK and Cancel to the right.
        buttonPanel.add(new JLabel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new java.awt.Insets(5, 5, 5, 5), 0, 0));
        buttonPanel.add(okButton, new GridBagConstraints(1, 0, 1, 1, .25, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new java.awt.Insets(5, 5, 5, 5), 0, 0));

        buttonPanel.add(cancelButton, new GridBagConstraints(2, 0, 1, 1, .25, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new java.awt.Insets(5, 5, 5, 5), 0, 0));

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        JLabel resourceTypeLabel = new JLabel(m_perfResMgr.getResString("RESOURCE_TYPE_NAME"));
        JLabel resourceNameLabel = new JLabel(m_perfResMgr.getResString("RESOURCE_NAME"));

        mainPanel.setLayout(new GridBagLayout());

        mainPanel.add(resourceTypeLabel, new GridBagConstraints(0, 0, 1, 1, 0.25, 0.25, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 5, 5), 0, 0));
        // Weight 0.75 against 0.025 for each button lets the type field take most of the row
        // width.
        mainPanel.add(m_ResTypeTextField, new GridBagConstraints(1, 0, 1, 1, 0.75, 0.75, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 2, 5), 0, 0));
        mainPanel.add(m_ResTypeSelectBtn, new GridBagConstraints(2, 0, 1, 1, 0.025, 0.75, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 2, 5), 0, 0));
        mainPanel.add(m_ResTypeClearBtn, new GridBagConstraints(3, 0, 1, 1, 0.025, 0.75, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 2, 5), 0, 0));
        
        mainPanel.add(resourceNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.25, 0.25, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 5, 5), 0, 0));
        // Spans three columns so the name field lines up with the type field and both buttons
        // above it.
        mainPanel.add(resourceNameTextBox, new GridBagConstraints(1, 1, 3, 1, 0.75, 0.75, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 5, 5), 0, 0));        

        // Spans all four columns so the button row covers the full width under both rows.
        mainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 4, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new java.awt.Insets(5, 5, 5, 5), 0, 0));

        setLayout(new BorderLayout());
        add(mainPanel, BorderLayout.CENTER);


        // Runs after the content is added, once the dialog is fully assembled.
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        initEscKeyListener();
    }
    
    private void okBtnActionPerformed()
    {    
    	// Built from whatever state the dialog holds at OK time. Nothing checks that a type was
    	// chosen or that a name was entered.
    	DataQueryResourceFilter filter = new DataQueryResourceFilter();
    	filter.setResourceType(iResTypeId);
    	// Text is taken as typed and may be empty.
    	filter.setResourceName(this.resourceNameTextBox.getText());
    	filter.setResourceTypeName(this.m_ResTypeTextField.getText());
    	
    	if(listener != null)
    	{
    		// The listener is called before the dialog is hidden and disposed.
    		listener.onFilterSelection(filter);    	
    	}
    	
    	this.setVisible(false);
    	this.dispose();    	
    }
    

    private void onResTypeClearBtnActionPerformed()
    {
        // Unlike the initial -1, clearing leaves 0 as the type id sent on OK.
        iResTypeId = 0;
        m_ResTypeTextField.setText("");
        // A fresh node means the next selection passes the equals check in notifyResNodeSelected,
        // even if it is the node that was just cleared.
        m_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
    }

    private void onResTypeSelectBtnActionPerformed()
    {
        // This dialog is the callback target, so a selection made there reaches
        // notifyResNodeSelected.
        ResourceTypeSelectDlg resSelDlg = new ResourceTypeSelectDlg(this,moduleId);
        resSelDlg.initComponents();
        resSelDlg.setVisible(true);
    }

    private void initEscKeyListener()
    {

        // Escape with no modifier keys.
        final javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        final Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -379424253262794306L;

            @Override
            public void actionPerformed(java.awt.event.ActionEvent actionEvent)
            {

                cancelBtnActionPerformed();
            }
        };
        // The root pane binding fires whenever the window has focus. The mainPanel binding covers
        // the case where the panel itself holds focus. Both route to the same close-without-filter
        // path as Cancel.
        this.rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.mainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    private void cancelBtnActionPerformed()
    {      
    	this.setVisible(false);
    	this.dispose();
    }
    
    /**
     * Replaces the listener given to the constructor. This only matters if it is set before OK is
     * pressed.
     */
    public void registerFilterListener(CompareFilterListener listener)
    {
    	this.listener = listener;
    }

	@Override
	public void notifyResNodeSelected(PMSEvent event)
	{
		 // The event source must be a PerfResourceTypeTreeNode, or the cast throws
		 // ClassCastException.
		 PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode =(PerfResourceTypeTreeNode)event.getSource();
	        if (null != l_PerfResourceTypeTreeNode)
	        {
	            // Selecting the node already shown leaves the id and the text unchanged.
	            if (!m_PerfResourceTypeTreeNode.equals(l_PerfResourceTypeTreeNode))
	            {
	            	// The type id is taken from the event's type code, not from the node itself.
	            	iResTypeId = event.getEventType();
	                String l_strNodeName = l_PerfResourceTypeTreeNode.getTreeNodeName().toString();
	                m_ResTypeTextField.setText(l_strNodeName);
	                m_PerfResourceTypeTreeNode = l_PerfResourceTypeTreeNode;
	            }
	        }
	}
    
}

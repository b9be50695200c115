/*
 * Holds a row of template action buttons (create, copy, merge, delete, modify, apply) plus a
 * status label, and forwards each click to the CommonTemplateListController given through
 * setController. The constructor builds and names the components, attaches one shared
 * ActionListener that dispatches on the action command, then sets enablement first from the
 * selected resource-tree node and then from the user's privileges. Afterwards the status setters
 * toggle single buttons, but none of them can enable a button while isEnable is false. removeAll
 * detaches the shared listener before clearing the panel.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class CommonTemplateButtonPanel extends JPanel 
{

    private static final String COMMAND_APPLY  = "COMMAND_APPLY";
    private static final String COMMAND_MODIFY = "COMMAND_MODIFY";
    private static final String COMMAND_DELETE = "COMMAND_DELETE";
    private static final String COMMAND_CREATE = "COMMAND_CREATE";
    private static final String COMMAND_MERGE = "COMMAND_MERGE";
    private static final String COMMAND_COPY = "COMMAND_COPY";
    private static final long serialVersionUID = 494983869313090886L;
    /**
     * Set once by initButtonStatus: true only when a tree node is selected and that node supports
     * instances. Every status setter ANDs its argument with this flag.
     */
    boolean isEnable = false;
    private JButton butApplyTo;
    private JButton butCreate;
    private JButton butDelete;
    private JButton butModify;
    private JButton butMerge;
    private JButton butCopy;
    private JLabel lblStatus;
    /**
     * One listener instance is shared by all six buttons; removeAll uses this same reference to
     * detach it.
     */
    private transient ActionListener buttonActionListner = null;
    /**
     * Every button handler calls this directly, so it must be set through setController before any
     * button is clicked.
     */
    private transient CommonTemplateListController controller;
    private ResourceTypeInfo resInfo;
    
    public CommonTemplateButtonPanel(ResourceTypeInfo resInfo) {
        this.resInfo = resInfo;
        // Order matters: initialize creates the buttons every later step uses, initListners must
        // precede addListners so a real listener gets attached, and checkuserprivilege runs last
        // so a missing privilege overrides the enabling done by initButtonStatus.
        initialize();
        setComponentText();
        setComponentCode();
        initListners();
        addListners();
        initButtonStatus();
        checkuserprivilege(); 
    }
    
    private void initButtonStatus()
    {
    	PerfResourceTypeTreeNode selectedNode = null;
    	try 
    	{
    		// If the lookup throws, the error is only traced and selectedNode stays null, which
    		// disables all buttons below.
    		selectedNode = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
    	} 
    	catch (PerfException e) 
    	{
            DebugTracer.trace(1, this.getClass().getName(), "setPopupMenuStatus", e.getMessage());
    	}

    	// Example: a selected node for which isNodeSupportsInstance returns false gives isEnable
    	// false, so all six buttons are disabled and the status setters cannot enable them later.
    	isEnable = null != selectedNode && CommonUtility.isNodeSupportsInstance(selectedNode);
    	if (!isEnable) 
    	{
    		this.butCreate.setEnabled(false);
    		this.butModify.setEnabled(false);
    		this.butDelete.setEnabled(false);
    		this.butApplyTo.setEnabled(false);
    		this.butMerge.setEnabled(false);
    		this.butCopy.setEnabled(false);
    		DebugTracer.trace(1, this.getClass().getName(), "Parent node is selected",
                    "Exiting setPopupMenuStatus popup is null ");
    		return;
    	}
    	// With a usable node, create, merge and copy start enabled, while modify, delete and apply
    	// stay disabled until a status setter enables them.
    	this.butCreate.setEnabled(true);
    	this.butModify.setEnabled(false);
    	this.butDelete.setEnabled(false);
    	this.butApplyTo.setEnabled(false);
    	this.butMerge.setEnabled(true);
    	this.butCopy.setEnabled(true);
    }
    
    private void checkuserprivilege()
    {
    	// Each check can only disable buttons, never enable them. Privilege 32290 gates create,
    	// merge and copy together, 32294 gates delete, 32292 gates modify, and apply depends on
    	// isPrivToCreateMonitorInstance.
    	PerfModule instance = PerfModule.getInstance();
    	
    	if(!instance.hasUserOperationPrivilege(32290))
    	{
    		this.butCreate.setEnabled(false);
    		this.butMerge.setEnabled(false);
    		this.butCopy.setEnabled(false);
    	}
    	
    	if(!instance.hasUserOperationPrivilege(32294))
    	{
    		this.butDelete.setEnabled(false);
    	}

    	if(!instance.hasUserOperationPrivilege(32292))
    	{
    		this.butModify.setEnabled(false);
    	}

    	if(!instance.isPrivToCreateMonitorInstance())
    	{
    		this.butApplyTo.setEnabled(false);
    	}
    	
    }
    
    private void addListners() {
        addButtonListner(butApplyTo,COMMAND_APPLY);
        addButtonListner(butModify, COMMAND_MODIFY);
        addButtonListner(butDelete,COMMAND_DELETE);
        addButtonListner(butCreate,COMMAND_CREATE);
        addButtonListner(butMerge,COMMAND_MERGE);
        addButtonListner(butCopy,COMMAND_COPY);
    }
    
    /**
     * Tags the given button with the given command and attaches the current buttonActionListner;
     * had that field still been null, Swing would attach no listener.
     */
    private void addButtonListner(JButton butApplyTo, String COMMAND_APPLY) {
        butApplyTo.setActionCommand(COMMAND_APPLY);
        butApplyTo.addActionListener(buttonActionListner);
    }

    private void initListners() {
        buttonActionListner = new  ActionListener() {
            @Override
        	public void actionPerformed(ActionEvent e) 
            {
        			// Dispatch compares the command string. Merge and copy share one handler, so
        			// both buttons call mergeSelectedTemplates, and an unmatched command does
        			// nothing.
        			if (e.getActionCommand().equals(COMMAND_APPLY)) 
        			{
        				applyActionPerformed(e);
        			} 
        			else if (e.getActionCommand().equals(COMMAND_MODIFY)) 
        			{
        				modifyButtonActionPerfomed(e);
        			}
        			else if (e.getActionCommand().equals(COMMAND_DELETE)) 
        			{
        				deleteButtonActionPerformed(e);
        			}
        			else if (e.getActionCommand().equals(COMMAND_CREATE)) 
        			{
        				createButtonActionPerformed(e);
        			}
        			else if (e.getActionCommand().equals(COMMAND_MERGE) || e.getActionCommand().equals(COMMAND_COPY)) 
        			{
        				mergeButtonActionPerfomed();
        			}
            } 
        };
    }
    
    /**
     * This handler and the ones below ignore their event and pass the request straight to the
     * controller.
     */
    private void createButtonActionPerformed(ActionEvent e) {
     controller.createNewTemplate();
		
	}

	private void deleteButtonActionPerformed(ActionEvent e) {
	    controller.deleteSelectedTemplates();
		
	}

	private void modifyButtonActionPerfomed(ActionEvent e) {
	    controller.modifySelectedTemplate();
		
	}

	private void applyActionPerformed(ActionEvent event) 
    {
	    controller.applytoInstance();
	}
	
	private void mergeButtonActionPerfomed() 
    {
	    controller.mergeSelectedTemplates();
	}

    private void setComponentCode() {
        // These resource-string names replace the fixed names given in initialize, because this
        // method runs later; lblStatus keeps its fixed name.
        this.butApplyTo.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_ApplyButton"));
        this.butDelete.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_DeleteButton"));
        this.butModify.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton"));
        this.butCreate.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_NewButton"));
        this.butMerge.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_MergeButton"));
        this.butCopy.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL_m_CopyButton"));
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_BASEFRAME_BUTTONPANEL"));
    }

    private void setComponentText() {
        this.butCreate.setMnemonic('C');
        this.butModify.setMnemonic('M');
        this.butDelete.setMnemonic('D');
        this.butApplyTo.setMnemonic('A');
        this.butMerge.setMnemonic('R');
        this.butCopy.setMnemonic('P');
        // Minimum, preferred and maximum are all set to one constant, so GroupLayout can neither
        // stretch nor shrink any button.
        setButtonSize(this.butCreate);
        setButtonSize(this.butDelete);
        setButtonSize(this.butModify);
        setButtonSize(this.butApplyTo);
        setButtonSize(this.butMerge);
        setButtonSize(this.butCopy);
    }
    
    private void setButtonSize(JButton button) {
        button.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_90);
        button.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_90);
        button.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_90);
    }

    private void initialize() {
        this.lblStatus = new JLabel();
        this.butModify = new JButton(PerfResourceMgr.getInstance().getResString("modifyButton"));
        this.butDelete= new JButton(PerfResourceMgr.getInstance().getResString("deleteButton"));
        this.butApplyTo= new JButton(PerfResourceMgr.getInstance().getResString("applyButton"));
        // The create label is padded with one space before the resource string and two after it.
        this.butCreate = new JButton(' '+PerfResourceMgr.getInstance().getResString("newButton")+' '+' ');
        this.butMerge = new JButton(PerfResourceMgr.getInstance().getResString("mergeButton"));
        this.butCopy = new JButton(PerfResourceMgr.getInstance().getResString("copyButton"));
        
        this.lblStatus.setName("com.huawei.pms.templatemanagement.view.CommonTemplateButtonPanel.lblStatus");
        this.butModify.setName("com.huawei.pms.templatemanagement.view.CommonTemplateButtonPanel.butModify");
        this.butDelete.setName("com.huawei.pms.templatemanagement.view.CommonTemplateButtonPanel.butDelete");
        this.butApplyTo.setName("com.huawei.pms.templatemanagement.view.CommonTemplateButtonPanel.butApplyTo");
        this.butCreate.setName("com.huawei.pms.templatemanagement.view.CommonTemplateButtonPanel.butCreate");

        
        GroupLayout groupLayout = new GroupLayout(this);
        this.setLayout(groupLayout);
        // Horizontally the label comes first, then a gap that prefers 258 pixels but may grow
        // without limit. This pushes the buttons to the right edge in the order create, copy,
        // merge, delete, modify, apply.
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                    .addComponent(lblStatus)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 258, Short.MAX_VALUE)
                    .addComponent(butCreate)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(butCopy)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(butMerge)                    
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(butDelete)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(butModify)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(butApplyTo))
            );
        // Vertically all components sit in one row aligned on their text baseline.
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblStatus)
                    .addComponent(butApplyTo)
                    .addComponent(butModify)
                    .addComponent(butDelete)
                    .addComponent(butMerge)
                    .addComponent(butCopy)
                    .addComponent(butCreate))
            );

    }
    
    @Override
    public void removeAll() {
        // Detaches the shared listener from all six buttons and drops the reference before the
        // children are cleared.
        this.butApplyTo.removeActionListener(buttonActionListner);
        this.butModify.removeActionListener(buttonActionListner);
        this.butDelete.removeActionListener(buttonActionListner);
        this.butCreate.removeActionListener(buttonActionListner);
        this.butMerge.removeActionListener(buttonActionListner);
        this.butCopy.removeActionListener(buttonActionListner);
        buttonActionListner = null;
        super.removeAll();
    }

    public void setController(CommonTemplateListController templateListController) {
        this.controller = templateListController;
        
    }

    /**
     * The non-short-circuit & on booleans gives the same result as &&: the button is enabled only
     * if both isEnable and the argument are true. For example, isEnable false with true passed
     * leaves the button disabled.
     */
    public void setDeleteButtonStatus(boolean deleteButtonStatus) {
        this.butDelete.setEnabled(isEnable & deleteButtonStatus);
        
    }

    public void setModifyButtonStatus(boolean modifyButtonStatus) {
        this.butModify.setEnabled(isEnable & modifyButtonStatus);
        
    }

    public void setApplyToButtonStatus(boolean applyToButtonStatus) {
        this.butApplyTo.setEnabled(isEnable & applyToButtonStatus);
    }

	public void setMergeButtonStatus(boolean mergeButtonStatus) {
		this.butMerge.setEnabled(isEnable & mergeButtonStatus);
	}

	public void setCopyButtonStatus(boolean copyButtonStatus) {
		this.butCopy.setEnabled(isEnable & copyButtonStatus);
	}

	/**
	 * Replaces the text of the status label at the left end of the row.
	 */
	public void setStatusText(String getoTableInfoLabel) 
    {
        this.lblStatus.setText(getoTableInfoLabel);        
    }
}

/*
 * Builds a one-row query bar for monitor templates with a label, a name field and a button. The
 * constructor flag sets it up for either data monitor templates or TCA monitor templates. The
 * constructor runs init, which creates the components, lays them out, wires one ActionListener to
 * both the button and the Enter key, and then names the components. A button click or Enter runs
 * queryButton_actionPerform, which validates the typed text and, for the TCA variant only,
 * refreshes the TCA result table for the node selected in the resource type tree.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAMonitorResultPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * 
 *	This class provides the implementation for 
 *	QueryPanel as per the JPIM Dialog.
 * 
 */
public class TemplateMgmtQueryPanel extends JPanel
{   
    private static final long serialVersionUID = -8092489595823982818L;
    /**
     * Passed to the InmLengthLimitTextField constructor in initComponent when the name field is
     * created.
     */
    private final static int TEMPLATE_NAME_LENGTH = 60;    
    /**
     * Label for the monitor template name.
     */    
    private JLabel m_MonitorTemplateNameLabel;
    /**
     * Query button. It triggers the template query.
     */
    private JButton m_QueryButton;
    /**
     * to enter the monitor template name.
     */
    private InmLengthLimitTextField m_MonitorTemplateNameTextField;
    /**
     * Layout for all objects inside the panel.
     */
    private XYLayout m_oGridBag;
    
    /**
     * Kept in a field so one instance serves both the button click and the Enter binding
     * registered in addQueryBtnActionListener; being transient, it is not written when the panel
     * is serialized.
     */
    private transient ActionListener m_QueryButtonListener; 
	/**
	 * TRUE for data monitor templates, FALSE for TCA monitor templates.
	 */	
	private boolean m_bIsDataMonitor = false;
    /**
     * Creates the GUI Components.
     * @param isDataMonitor if TRUE the panel is for data monitor templates, else for TCA.
     */
    public TemplateMgmtQueryPanel(boolean isDataMonitor) 
    {       
    	super(); 
    	init(isDataMonitor);  
    }
    private void init(boolean isDataMonitor) 
    {
    	DebugTracer.trace(1, this.getClass().getName(),
                "TemplateMgmtQueryPanel",
                "enter init");
    	// This XYLayout does not last: initComponentLocation later calls setLayout with a
    	// GridBagLayout, so the panel ends up laid out by GridBagLayout.
    	m_oGridBag = new XYLayout();
        setLayout(m_oGridBag);
    	// Must be set before initComponent and setComponentCodes run, because both read it to
    	// choose the label text and the name suffix.
    	m_bIsDataMonitor = isDataMonitor;
    	// The order matters: the label, field and button must exist before initComponentLocation
    	// places them, before the listeners are attached, and before setComponentCodes names them.
    	initComponent();
    	initQueryBtn();
        initComponentLocation();
        addQueryBtnActionListener();
        setToolTipOnComponents();
        DebugTracer.trace(1, this.getClass().getName(),
                "TemplateMgmtQueryPanel",
                "exit init");
        setComponentCodes();
    }

    private void setComponentCodes()
    {
    	// For example, a data panel names its field with the resource string plus "_data" and a
    	// TCA panel uses "_tca"; the panel's own name gets no suffix.
    	String strData = "tca";
    	if (m_bIsDataMonitor)
    	{
    		strData = "data";
    	}

        //component names for this panel and its components.
        m_MonitorTemplateNameTextField.setName(PerfResourceMgr.getInstance().getResString(
                            "PMS_TEMPLATEMGMNT_QUERYPANEL_m_MonitorTemplateNameTextField") + "_"+strData);
        m_QueryButton.setName(PerfResourceMgr.getInstance().getResString(
                            "PMS_TEMPLATEMGMNT_QUERYPANEL_m_QueryButton") + "_"+strData);
        this.setName(PerfResourceMgr.getInstance().getResString(
                            "PMS_TEMPLATEMGMNT_QUERYPANEL"));
    }

    private void setToolTipOnComponents()
    {
        
        // On each mouse entry the tooltip is set to the current text, trimmed, so a name wider
        // than the field can still be read; empty text sets the tooltip to null, so no tooltip
        // appears.
        m_MonitorTemplateNameTextField.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent arg0)
            {
                if (m_MonitorTemplateNameTextField.getText().length() != 0)
                {
                    m_MonitorTemplateNameTextField.setToolTipText(m_MonitorTemplateNameTextField.getText().trim());
                }
                else if (m_MonitorTemplateNameTextField.getText().length() == 0)
                {
                    m_MonitorTemplateNameTextField.setToolTipText(null);
                }
            }
        });
                
    }
    /**
     * creates the label and the text field.
     */
    private void initComponent() 
    {
        DebugTracer.trace(1, this.getClass().getName(),
                        "TemplateMgmtQueryPanel",
                        "enter initComponent");
        //creates the components by calling constructor.
        m_MonitorTemplateNameLabel = new JLabel();
        // The label text comes from a different resource key for each variant, chosen by the flag
        // set in init.
        if (!m_bIsDataMonitor)
        {
        	m_MonitorTemplateNameLabel.setText(PerfResourceMgr.getInstance().getResString(
    		"TCA_Monitor_Template_Name"));
        }
        else
        {
        	m_MonitorTemplateNameLabel.setText(PerfResourceMgr.getInstance().getResString(
    		"Data_Monitor_Template_Name"));
        }
        m_MonitorTemplateNameTextField = new InmLengthLimitTextField(TEMPLATE_NAME_LENGTH);
        
        // Ties the label to the field, so accessibility support reports the label as the field's
        // description.
        m_MonitorTemplateNameLabel.setLabelFor(m_MonitorTemplateNameTextField);
        DebugTracer.trace(1, this.getClass().getName(),
                        "TemplateMgmtQueryPanel",
                        "exit initComponent");
    }
    
	public void setFocus()
	{
		// grabFocus requests focus even when the field's isRequestFocusEnabled is false.
		m_MonitorTemplateNameTextField.grabFocus();
	}
    /**
     * Creates the Query button.
     */
    private void initQueryBtn() 
    {
        //creates the components by calling constructor.
        m_QueryButton = new JButton();        
        // Both the text and the mnemonic are overwritten later in init by initComponentLocation,
        // so the button finally shows the FilterOptionButton string with mnemonic L.
        m_QueryButton.setText(PerfResourceMgr.getInstance().getResString("Template_queryButton"));        
        m_QueryButton.setMnemonic('Q');
    }
    
    /**
     * 
     * @return original text
     */
    public String getQueryString()
    {
        // Returns the raw text without trimming; only the tooltip uses a trimmed copy.
        return m_MonitorTemplateNameTextField.getText();
    }
    /**
     * Orchestrates the final layout.
     */
    private void initComponentLocation() 
    {
        DebugTracer.trace(1, this.getClass().getName(),
                        "TemplateMgmtQueryPanel",
                        "enter initComponentLocation");
        // Caps the bar at 21 pixels high so a stretching parent layout does not make it taller.
        this.setMaximumSize(new Dimension(1700, 21));
                
        // The inner panel holds all three components; its fixed 100 by 21 sizes act only as hints,
        // because the outer grid below fills it across the available width.
        JPanel l_upPnl = new JPanel();
        l_upPnl.setBorder(BorderFactory.createEmptyBorder());
        l_upPnl.setMinimumSize(new Dimension(100, 21));
        l_upPnl.setMaximumSize(new Dimension(100, 21));
        l_upPnl.setPreferredSize(new Dimension(100, 21));

        l_upPnl.setLayout(new GridBagLayout());
               
        m_QueryButton.setMaximumSize(new Dimension(80, 21));
        m_QueryButton.setMinimumSize(new Dimension(80, 21));
        m_QueryButton.setPreferredSize(new Dimension(80, 21));
        m_QueryButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        m_QueryButton.setEnabled(true);

        m_QueryButton.setText(PerfResourceMgr.getInstance().getResString("FilterOptionButton"));              
        m_QueryButton.setMnemonic('L');
        
        // Grid columns: the label sits at 0, the field spans 1 to 10 with weightx 1.0 and takes
        // all extra width, and the button sits at 12 spanning two; column 11 stays empty and adds
        // no width.
        l_upPnl.add(m_MonitorTemplateNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(8, 12, 8, 2), 0, 0));

        l_upPnl.add(m_MonitorTemplateNameTextField, new GridBagConstraints(1, 0, 10, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(8, 2, 8, 2), 0, 0));
        l_upPnl.add(m_QueryButton, new GridBagConstraints(12, 0, 2, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(8, 2, 8, 12), 0, 0));
       
        this.setLayout(new GridBagLayout());         
        // With weightx 1.0 and HORIZONTAL fill, the inner panel stretches across the whole bar,
        // because GridBagLayout does not honour maximum sizes.
        this.add(l_upPnl, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                        new Insets(10, 0, 10, 0), 0, 0)); 
        DebugTracer.trace(1, this.getClass().getName(),
                        "TemplateMgmtQueryPanel",
                        "exit initComponentLocation");
    } 
 
    /**
     * Adds the corresponding listeners to the buttons.
     */
    private void addQueryBtnActionListener() 
    {
        // Add ActionListener to the buttons  
        DebugTracer.trace(1, this.getClass().getName(),
                        "DataAdmin DumpPMDataDialog",
                        "enter addActionListenerToButtons");
        m_QueryButtonListener = new ActionListener()
        {

			public void actionPerformed(ActionEvent e) 
			{      			    
				// This check is needed because the Enter binding calls the listener directly,
				// which bypasses the block that a disabled button puts on clicks.
				if (m_QueryButton.isEnabled())
				{
					queryButton_actionPerform();
				}
			}
		
		};

        m_QueryButton.addActionListener(m_QueryButtonListener);
        // Enter anywhere in the focused window runs the same listener as the button. The listener
        // runs the query only while the button is enabled, so Enter follows setQueryButtonState.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        registerKeyboardAction(m_QueryButtonListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        DebugTracer.trace(1, getClass().getName(),
				"TemplateMgmtQueryPanel", "Exiting unregisterListeners");
    }
    
    /**
     * Runs the query in three steps: validate the text, find the selected tree node, and, for TCA
     * only, refresh the result table; each failure ends in a dialog or in a cleared field.
     */
    public void queryButton_actionPerform(){
        DebugTracer.trace(1, this.getClass().getName(),
                "TemplateMgmtQueryPanel",
                "exit queryButton_actionPerform");
		boolean l_isValidate = false;
		String l_QueryString = m_MonitorTemplateNameTextField.getText();
		try {
			// If a PerfException is thrown, its message appears in a dialog and the text is kept;
			// if the result is false, the field is cleared and refocused so the user can type
			// again.
			l_isValidate = PerfDataValidator.validateQueryCondition(l_QueryString);
		} catch (PerfException e) {
			CommonUtility.showInformationDlg(TemplateMgmtQueryPanel.this, e.getMessage());
			return;
		}
		if (!l_isValidate) {
			m_MonitorTemplateNameTextField.setText("");
			m_MonitorTemplateNameTextField.requestFocus(true);
			return;
		} 
		PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = null;
		try {
			// The data variant fetches the selected node here but does nothing more with it.
			l_PerfResourceTypeTreeNode = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode();
			if (!m_bIsDataMonitor)
			{
				// The typed text is not passed on; refreshTable receives only the tree node that
				// is selected.
				TCAMonitorResultPanel.getInstance().refreshTable(l_PerfResourceTypeTreeNode);
			}
		} catch (PerfException ex) {
			DebugTracer.trace(1, getClass().getName(),
					"TemplateMgmtQueryPanel", "Exiting queryButton_actionPerform");
			// After the dialog the method falls through to the closing trace instead of returning
			// early.
			CommonUtility.showInformationDlg(TemplateMgmtQueryPanel.this, ex.getMessage());
		}
        DebugTracer.trace(1, this.getClass().getName(),
                "TemplateMgmtQueryPanel",
                "exit queryButton_actionPerform");
    }

    /**
     * @return TRUE if the condition is a valid name and a valid SQL string
     */    
    public boolean isValidate(String aConditonStr, JLabel aLabel)
    {
    	// Runs two checks in order: the name check that allows blanks, then
    	// PerfCommonUtil.isValidSqlString with this panel and aLabel. A PerfException from the
    	// first check counts as invalid, and the second check is skipped whenever the first one
    	// fails.
    	boolean l_validate = false;
		
		try {
			l_validate = PerfDataValidator.validateNamewithBlank(aConditonStr);
		} catch (PerfException ex) {
			return false;
		}			
		if (!l_validate) 
		{
			return false;
		}
        
        boolean isValidStart = PerfCommonUtil.isValidSqlString(this, aLabel,
				aConditonStr);
		if (!isValidStart) {
			return false;
		}
		return true;
    }
    
    /**
     * setQueryButtonState
     * @param aQueryButtonState
     */
    public void setQueryButtonState(boolean aQueryButtonState)
    {
        // Affects the button; its listener, which Enter also runs, queries only while the button is enabled.
        m_QueryButton.setEnabled(aQueryButtonState);
    }
    
	public void reSetQueryText() 
	{
		// Clears only the text; the tooltip catches up on the next mouse entry.
		m_MonitorTemplateNameTextField.setText("");
	}

}

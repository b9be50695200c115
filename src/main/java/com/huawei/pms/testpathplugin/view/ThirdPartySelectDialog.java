/*
 * Shows a dialog in which the user builds a list of third-party devices or interfaces, each given
 * as a name plus an IPv4 or IPv6 address. The constructor fixes device or interface mode, which
 * drives the title and labels, then builds the entry panel, the table panel and two rows of
 * buttons. Add validates the inputs and appends a ThirdPartyResInfo row to the table, and Remove
 * drops the selected rows. OK, Cancel and Escape all hide and dispose the dialog. Afterwards the
 * caller reads getCreatedResources and getDeletedResources, which return table contents only when
 * OK was the last close action.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.testpathplugin.model.ThirdPartyResInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressUtil;
import com.swimap.iview.templates.textfield.ipaddress.IPv6Address;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Dialog as panel of the dialog to add/remove third party dev
 * 
 */
public class ThirdPartySelectDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = 5765534336928590806L;
    
    /**
     * Panel for the section to add a dev/Itf 
     */
    private JPanel m_OAddResPanel;
    
    /**
     * Upper panel of dialog that contains the buttons
     */
    private JPanel m_OUpperButtonPanel;
    
    /**
     * Lower panel of dialog that contains the buttons
     */
    private JPanel m_OLowerButtonPanel;
    
    /**
     * Panel that contains the list of devices/interfaces
     */
    private TPResourceTablePanel m_OResListPanel;
    
    /**
     * Add button
     */
    private JButton m_oAddButton;
    
    /**
     * Remove button
     */
    private JButton m_oRemoveButton;
    
    /**
     * Ok button
     */
    private JButton m_oOkButton;
    
    /**
     * Cancel button
     */
    private JButton m_oCancelButton;
    
    /**
     * Name of the dev/Itf
     */
    private JTextField m_nameField;
    
    /**
     * IP of the dev/Itf
     */
    private IPv6TextField m_ipField;
  
    /**
     * List that contains the added devices/Interfaces
     */
    private List<ThirdPartyResInfo>  oResList; 
    
    /**
     * Flag to denote whether its for a device or interface
     */
    private boolean isDevice;
    
    /**
     * Set by OK, cleared by Cancel and Escape. Only after OK does the caller get the changes.
     */
    private boolean isOkPressed;
    
    /**
     * Used for error messages and the device/interface words, while str fetches its strings
     * through getInstance on each call.
     */
    private PluginResourceMgr m_resMgr;
    
    /**
     * Constructor 
     */
    public ThirdPartySelectDialog(Frame parent, boolean modal, boolean isDevice1)
	{
		super();
		m_resMgr = PluginResourceMgr.getInstance();
		oResList = new ArrayList<ThirdPartyResInfo>();
		isDevice = false;
		setModal( modal );
		PMSFrameworkUtil.setParentWindow(this);
		// isDevice must hold its final value before initUI, because the add-panel border, the name
		// label, the table panel and the title all read it.
		isDevice = isDevice1;
		setLocation(270,120);
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		escapeKeyAction();
		initUI();
		// setComponentCodes dereferences every panel, button and field, so it can only run after
		// initUI has created them. initUI already calls it once, so this call sets the same names
		// again.
		setComponentCodes();
	}
    /**
     * Initializes the UI
     */
    private void initUI()
    {
        DebugTracer.trace(1, this.getClass().getName(),
            "initUI", "Entering initUI");
        
        //Create the basic layout panels
        initAddResPanel();
        // All panels and buttons must exist before they are added and named below, so these three
        // init calls come first.
        initResListPanel();
        initButtonPanels();

        //Set the gridbagconstraints
        setLayout(new GridBagLayout());
        // A single column with one section per row. The first two rows get weighty 1.0. weighty
        // drops to 0 before the table and the lower buttons, so those rows take no extra height.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(6, 12, 6, 12), 0, 0);
        
        //Add to dialog
        add(m_OAddResPanel, c);
        ++c.gridy;
        add(m_OUpperButtonPanel, c);
        c.weighty = 0.0;
        ++c.gridy;
        add(m_OResListPanel, c);
        ++c.gridy;
        add(m_OLowerButtonPanel, c);

        //Set the component codes
        setComponentCodes();

        //Depending on whether its Dev/Itf set the appropriate title
        if(isDevice) setTitle(str("THIRD_PRTY_DEV"));
        else setTitle(str("THIRD_PRTY_IFACE")); 

        // The size is fixed at 500 by 447 and resizing is off, so the layout weights only ever
        // split this one size.
        this.setSize(500, 447);
        this.setResizable(false); 

        DebugTracer.trace(1, this.getClass().getName(),
            "initUI", "Exiting initUI");
    }
    private void setComponentCodes()
    {
        m_OAddResPanel.setName("PMS_THIRDPARTYDIALOG_m_AddResPanel"); 
        m_OUpperButtonPanel.setName("PMS_THIRDPARTYDIALOG_m_UpperButtonPanel"); 
        m_OLowerButtonPanel.setName("PMS_THIRDPARTYDIALOG_m_LowerButtonPanel"); 
        m_OResListPanel.setName("PMS_THIRDPARTYDIALOG_m_ResListPanel");
        m_oAddButton.setName("PMS_THIRDPARTYDIALOG_m_AddButton");
        m_oRemoveButton.setName("PMS_THIRDPARTYDIALOG_m_RemoveButton"); 
        m_oOkButton.setName("PMS_THIRDPARTYDIALOG_m_OkButton"); 
        m_oCancelButton.setName("PMS_THIRDPARTYDIALOG_m_CancelButton");
        m_nameField.setName("PMS_THIRDPARTYDIALOG_m_nameField");
        m_ipField.setName("PMS_THIRDPARTYDIALOG_m_ipField"); 
        this.setName("PMS_THIRDPARTYDIALOG");
    }
    
    /**
     * Initializes the button panels
     */
    private void initButtonPanels()
    {
        // One listener serves all four buttons and dispatches on the action command given to
        // newButton, ignoring case. A command that matches none of the four does nothing.
        ActionListener l_listener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                DebugTracer.trace(1, "ThirdPartySelectDialog",
                    "l_listener.actionPerformed", e.getActionCommand());
                
                if(e.getActionCommand().equalsIgnoreCase("ADD"))
                    addButtonActionPerformed();
                else if(e.getActionCommand().equalsIgnoreCase("REMOVE"))
                    removeButtonActionPerformed();
                else if(e.getActionCommand().equalsIgnoreCase("OK"))
                    okButtonActionPerformed();
                else if(e.getActionCommand().equalsIgnoreCase("CANCEL"))
                    cancelButtonActionPerformed();
            }
        };
        
        //Create the buttons
        m_oAddButton = newButton(str("ADD"), null, "ADD", l_listener);
        m_oAddButton.setMnemonic(KeyEvent.VK_A);
        m_oRemoveButton = newButton(str("REMOVE"), null, "REMOVE", l_listener);
        m_oRemoveButton.setMnemonic(KeyEvent.VK_R);
        // Remove starts disabled because the table starts empty. addToTable enables it, and
        // removeButtonActionPerformed disables it again once no rows remain.
        m_oRemoveButton.setEnabled(false);

        m_OUpperButtonPanel = createButtonPanel(m_oAddButton,
            m_oRemoveButton);

        m_oOkButton = newButton(str("OK_BUTTON"), null, "OK", l_listener);
        m_oCancelButton = newButton(str("CANCEL_BUTTON"), null, "CANCEL", l_listener);

        m_OLowerButtonPanel = createButtonPanel(m_oOkButton, m_oCancelButton);
    }

    private void removeButtonActionPerformed()
    {
        // setDeletedRows runs before removeSelectedRows, while the selected rows are still in the
        // table. getDeletedResources later returns getDeletedRows from this same panel.
        m_OResListPanel.setDeletedRows();
        m_OResListPanel.removeSelectedRows();
        
        if(m_OResListPanel.getAllRows().size() == 0)
        {
            m_oRemoveButton.setEnabled(false);
        }
    }
    
    /**
     * OK and Cancel both hide and dispose the dialog. The caller reads getCreatedResources and
     * getDeletedResources afterwards, which are empty after Cancel or Escape. The caller reads them
     * only once this handler has returned, so the flag may be set after the dialog is hidden.
     */
    private void okButtonActionPerformed()
    {
    	cancelButtonActionPerformed();
    	isOkPressed = true;
    }
    
    private void cancelButtonActionPerformed()
    {
        // Clearing the flag makes both getters return new empty lists. okButtonActionPerformed
        // sets it to true again after this returns.
        isOkPressed = false;
        this.setVisible(false);
        this.dispose();
        
        return;
    }
    
    private void addButtonActionPerformed()
    {
        // A name made only of spaces counts as empty, matching getDeviceName, which stores the
        // trimmed text.
        if(m_nameField.getText().trim().length()==0)
        {
            CommonUtility.showErrorMsgDlg(m_resMgr.getResString("INVALID_NAME"),-1);
            return;
    	}
        
        // Mode 3 is the mode set on the field when it is created, the IPv4 mode. Any other mode is
        // checked as IPv6 from the raw field text.
        boolean isIPv4 = (m_ipField.getAddressMode() == 3);
        String ipV4 = null;
        boolean isLegal;
        
        if(!isIPv4)
        {
            isLegal = IPv6Address.checkIPAddress(m_ipField.getText(), m_ipField.getAddressMode(), true,false);
        }
        else
        {
            ipV4 = m_ipField.getIPv4Address(true, false);
            isLegal = IPAddressUtil.isValidIP(ipV4);
        }
        // Both an empty field and an illegal address fall through to the INVALID_IP error below.
        // The valid path always returns before reaching it.
        if(!m_ipField.isEmpty() && isLegal)
        {
        	ThirdPartyResInfo tPD = new ThirdPartyResInfo();
        	tPD.setIPV4((m_ipField.getAddressMode() == 3));
        	tPD.setDevItfIP(getDeviceIP());
        	tPD.setDevItfName(getDeviceName());
        	// When addRow reports false the DUPLICATE_ENTRY error is shown, and the inputs are
        	// left as typed so the user can correct them.
        	boolean isAdded = addToTable(tPD);
            if(isAdded)
            {
                // Only on success are the fields cleared, with focus returned to the name field
                // for the next entry.
                m_nameField.setText("");
                m_ipField.clear();
                m_nameField.requestFocusInWindow();
            }
            else
            {
                CommonUtility.showErrorMsgDlg(m_resMgr.getResString("DUPLICATE_ENTRY"),-1);
            }
            return;
        }
        
        CommonUtility.showErrorMsgDlg(m_resMgr.getResString("INVALID_IP"),-1);
    }
    
    private boolean addToTable(ThirdPartyResInfo tpd)
    {
    	boolean isAdded = m_OResListPanel.addRow(tpd);
    	m_oRemoveButton.setEnabled(true);
    	return isAdded;
    }
    
    /**
     * Helper method to create a button panel
     * 
     */
    private JPanel createButtonPanel(JButton b1, JButton b2)
    {
        JPanel oButtonPanel = new JPanel();
        
        oButtonPanel.setLayout(new GridBagLayout());
        // The strut in column 0 takes all extra width with weightx 1.0, which pushes the two
        // buttons (weightx 0) to the right edge.
        oButtonPanel.add(Box.createVerticalStrut(5),
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        
        GridBagConstraints c = new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(6, 4, 6, 0), 0, 0);
        
        oButtonPanel.add(b1, c);
        ++c.gridx;
        oButtonPanel.add(b2, c);
        
        return oButtonPanel;
    }
    
    /**
     * Initializes the Panel for showing the added resources
     * 
     */
    private void initResListPanel()
    {
    	m_OResListPanel = new TPResourceTablePanel(oResList, isDevice);
    }
    
    /**
     * This method initializes the Panel that has the contents for adding a
     * resource (Device/Interface)
     */
    private void initAddResPanel()
    {
        m_OAddResPanel = new JPanel();
        String tempStr = isDevice?m_resMgr.getResString("DEVICE"):
        	m_resMgr.getResString("INTERFACE");
        // The border reads the ADD string, a space, then the device or interface word.
        m_OAddResPanel.setBorder(BorderFactory.createTitledBorder(str("ADD") + " " + tempStr));
        StringBuilder nameFieldStr = new StringBuilder();

        if (isDevice)
        {
        	nameFieldStr.append(m_resMgr.getResString("DEVICE"));
        }
        else
        {
        	nameFieldStr.append(m_resMgr.getResString("INTERFACE"));
        }
        
        nameFieldStr.append(" " + str("NAME"));
        JLabel nameLabel = new JLabel();
        nameLabel.setName("PMS_THIRDPARTYDIALOG_m_nameLabel");
        nameLabel.setText(nameFieldStr.toString() + ": ");
        JLabel ipLabel = new JLabel("PMS_THIRDPARTYDIALOG_m_ipLabel");
        ipLabel.setName("");
        ipLabel.setText(str("IP") + ": ");
        m_nameField = new JTextField();
        m_nameField.setPreferredSize(new Dimension(100, 21));
        
        m_ipField = new IPv6TextField(3, false, new int[] { 0, 3 });
        m_ipField.setAddressMode(3); // starts in IPv4 mode
        
        m_OAddResPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(6, 24, 6, 24), 0, 0);
        m_OAddResPanel.add(nameLabel, c);
        ++c.gridx;
        m_OAddResPanel.add(m_nameField, c);
        // Moves to row 1 and back to column 0, which gives a two-by-two grid: name label and field
        // above, IP label and field below.
        c.gridy++; --c.gridx;
        m_OAddResPanel.add(ipLabel, c);
        ++c.gridx;
        m_OAddResPanel.add(m_ipField, c);
    }
    
    public JButton newButton(String text, String name, String command,
        ActionListener l)
    {
        JButton button = new JButton();
        // Minimum, maximum and preferred sizes are all 90 by 21 (72+18), so every button keeps the
        // same size whatever its text.
        button.setMaximumSize(new Dimension(72+18, 21));
        button.setMinimumSize(new Dimension(72+18, 21));
        button.setPreferredSize(new Dimension(72+18, 21));
        
        if (null != text)
        {
            button.setText(text);
        }
        
        if (null != name)
        {
            button.setName(name);
        }
        
        if (null != command)
        {
            button.setActionCommand(command);
        }
        
        if (null != l)
        {
            button.addActionListener(l);
        }
         
        return button;
    }
    
    
    /**
     * Binds the ESCAPE key to closing the dialog
     * 
     */
    private void escapeKeyAction()
    {
        Action escapeKeyAction = new AbstractAction()
        {
			private static final long serialVersionUID = 5885110627088723395L;

			public void actionPerformed(ActionEvent actionEvent)
            {
                escButtonActionPerformed();
            }
        };
        
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        
        // Escape is bound in both the focused-ancestor map and the in-focused-window map, so it
        // closes the dialog whichever component has focus.
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            stroke, "escapeKeyReleased");
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
            "escapeKeyReleased");
        getRootPane().getActionMap().put("escapeKeyReleased",
            escapeKeyAction);
    }
    

    /**
     * Invoked when ESCAPE key is pressed.
     * 
     */
    protected void escButtonActionPerformed()
    {
        // Escape behaves exactly like Cancel, so both getters return empty lists afterwards.
        cancelButtonActionPerformed();
    }
    public String str(String key){
	 return PluginResourceMgr.getInstance().getResString(key);
    }
    public String getDeviceIP()
    {
        return m_ipField.getText().trim().replaceAll(" ", "");
    }

    public String getDeviceName()
    {
        return m_nameField.getText().trim();
    }
    
    public Collection<ThirdPartyResInfo> getCreatedResources()
    {
        // Without OK, each call returns a new empty list. With OK, it returns the panel's rows as
        // they stand.
        List<ThirdPartyResInfo> result = isOkPressed ? m_OResListPanel.getAllRows() : new ArrayList<ThirdPartyResInfo>();
        return result;
    }
    
    public Collection<ThirdPartyResInfo> getDeletedResources()
    {
    	// Follows the same rule as getCreatedResources: without OK, each call returns a new empty
    	// list.
    	return isOkPressed ? m_OResListPanel.getDeletedRows() : new ArrayList<ThirdPartyResInfo>();
    }
    
    public void clearAddResPanel()
    {
        // Resets the two inputs the same way a successful add does, but leaves the table and the
        // focus as they are.
        m_nameField.setText("");
        m_ipField.clear();
    }
}

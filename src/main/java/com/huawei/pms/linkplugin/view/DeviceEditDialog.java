/*
 * Collects a device name and an IP address in a modal dialog. initUI builds a field panel and an
 * OK/Cancel button panel, and both buttons share one listener that routes on the action command.
 * OK checks for a non-empty name first and then a legal address, shows an information dialog on
 * failure and disposes only when both pass. Cancel and Esc blank both fields before disposing, so
 * a caller that reads getDeviceName and getDeviceIP after the modal dialog closes gets empty
 * strings on cancel. isValid reports the address result of the last OK press.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UIFactory;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressUtil;
import com.swimap.iview.templates.textfield.ipaddress.IPv6Address;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DeviceEditDialog extends CommonDialog 
{
    private static final long serialVersionUID = -3875914326048792850L;
    
    private JTextField m_DeviceNameField;
    private IPv6TextField m_DeviceIPField;
    
    /**
     * Sets the range tooltip on the IP field when the mouse moves over it; transient, so it is not
     * serialized.
     */
    private transient MouseMotionListener toolTipTextAdapter;
    
    /**
     * False until OK is pressed; it then holds only the address check, not the name check.
     */
    private boolean isValid = false;
    
    public DeviceEditDialog(String title)
    {
        setTitle(title);
        initUI();
    }
    
    private void initUI()
    {
    	 toolTipTextAdapter = new MouseMotionAdapter()
         {
             @Override
            public void mouseMoved(MouseEvent ex)
             {
                 Component comp = ex.getComponent();
                 
                 if (comp instanceof IPv6TextField)
                 {
                     m_DeviceIPField = (IPv6TextField) ex.getComponent();
                     m_DeviceIPField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
                 }
                
             }
         };  
        // Must run after the adapter above is assigned, because getFieldPanel registers that
        // adapter on the IP field.
        JPanel fieldPanel = getFieldPanel();
        JPanel buttonPanel = getButtonPanel();
         
         Container rootPane = getContentPane();
         rootPane.setLayout(new GridBagLayout());
         // Weights of 1.0 let the field area take the extra space; weighty drops to 0 below so the
         // button row keeps its height.
         GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                                        GridBagConstraints.BOTH, new Insets(6, 12, 6, 12), 0, 0);
         rootPane.add(fieldPanel, c);
         c.gridy++;
         rootPane.add(fieldPanel, c);
         c.weighty = 0;
         c.gridy++;
         rootPane.add(buttonPanel, c); 
         
         setSize(440, 150);
    }
    
    private JPanel getFieldPanel()
    {
        JLabel deviceNameLabel = new JLabel();
        JLabel deviceIPLabel = new JLabel();
        
        deviceNameLabel.setText(str("DEV_NAME"));
        deviceIPLabel.setText(str("DEV_IP"));
        
        m_DeviceNameField = PerfCommonUtil.getNameTextField();
        
        
        int[] ai = {3, 0};
        this.m_DeviceIPField = new IPv6TextField("", false, ai);
        m_DeviceIPField.addMouseMotionListener(toolTipTextAdapter);
        
        JPanel fieldPanel = new JPanel();
        fieldPanel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
                   GridBagConstraints.BOTH, new Insets(6, 12, 6,0), 0, 0);
        fieldPanel.add(deviceNameLabel, c);
        c.gridy++;
        fieldPanel.add(deviceIPLabel, c);
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 1.0;
        fieldPanel.add(m_DeviceNameField, c);
        c.gridy++;
        fieldPanel.add(m_DeviceIPField, c);
        
        return fieldPanel;
    }
    
    protected JPanel getButtonPanel()
    {        
        ActionListener l_listener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Commands are the "OK" and "CANCEL" strings given to the buttons below and are
                // compared case-insensitively.
                if (e.getActionCommand().equalsIgnoreCase("OK"))
                {
                    okButtonActionPerformed();
                }
                else if (e.getActionCommand().equalsIgnoreCase("CANCEL"))
                {
                    cancelButtonActionPerformed();
                }
            }
        };

        
        JButton okButton = UIFactory.newButton(str("OK_BUTTON"), str("PMS_DeviceEditDialog_m_createButton"),
                "OK", l_listener);
        JButton cancelButton = UIFactory.newButton(str("CANCEL_BUTTON"), str("PMS_DeviceEditDialog_m_cancelButton"),
                "CANCEL", l_listener);
        

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        // The empty panel with weightx 1.0 takes all spare width, pushing the two zero-weight
        // buttons to the right edge.
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 0, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(6, 4, 6, 0), 0, 0);
        
        buttonPanel.add(new JPanel(), c);
        
        c.weightx = 0.0;
        c.gridx++;

        buttonPanel.add(okButton, c);
        c.gridx++;
        
        buttonPanel.add(cancelButton, c);
        
        return buttonPanel;
    }

    private void cancelButtonActionPerformed()
    {
        // Blanking the fields before dispose is how a caller tells a cancel apart from a confirmed
        // entry.
        setDeviceName("");
        setDeviceIP("");
        dispose();
    }


    @Override
    protected void escButtonActionPerformed()
    {
        cancelButtonActionPerformed();
    }    
    
    private void okButtonActionPerformed()
    {
        // A blank IP gives false without parsing, otherwise the parse result. With an empty name
        // and a legal IP, isValid becomes true even though the name message is shown and the
        // dialog stays open.
        isValid = m_DeviceIPField.getText().trim().length() > 0 ? isValidIP() : false;
        if (getDeviceName().length() <= 0)
        {
            CommonUtility.showInformationDlg(str("NE_NAME_VALIDATION"));
        }
        else
        {
        	// The address is parsed again here; the dialog stays open after either message so the
        	// user can correct the input.
        	if (!isValidIP())
            {
                CommonUtility.showInformationDlg(str("IP_VALIDATION"));
            }
            else
            {
                // The dialog closes only when both checks pass, which returns control to the code
                // that opened the modal dialog.
                this.dispose();
            }
        }
    }
    
    public String getDeviceName()
    {
        // Trimmed, so "  R1 " yields "R1" and a name of only spaces counts as empty in the OK
        // check.
        return m_DeviceNameField.getText().trim();
    }
    
    public void setDeviceName(String deviceName)
    {
        this.m_DeviceNameField.setText(deviceName);
    }
    
    public String getDeviceIP()
    {
        String value = null;
        // Every space is removed, not only the leading and trailing ones; when the field reports
        // itself empty the result is "" whatever text it holds.
        value = m_DeviceIPField.getText().trim().replaceAll(" ", "");
        if (m_DeviceIPField.isEmpty()) 
        {
            value = "";
        }    
        return value;
    }

    public void setDeviceIP(String deviceIP)
    {
        this.m_DeviceIPField.setText(deviceIP);
    }
    

	@Override
	public boolean isValid() 
	{
		return this.isValid;
	}

	
	public void setDeviceNameEditable(boolean editable)
	{
		// Disabling rather than making the field read-only also keeps it from taking focus.
		this.m_DeviceNameField.setEnabled(editable);
	}
	
    /**
     * 检查IPV6地址所输入的内容是否正确
     * @return boolean , true:合法的IP地址 ,反之false
     */
    private boolean isValidIP()
    {
        // Address mode 3 is treated as IPv4 and any other mode as IPv6.
        boolean isIPv4 = (m_DeviceIPField.getAddressMode() == 3);
        boolean isLegal = false;
        String ipV4 = null;
        if (!isIPv4)
        {
            // The field's own address mode is passed along, so the parser checks the text against
            // the same mode the field was set to.
            isLegal = IPv6Address.checkIPAddress(m_DeviceIPField.getText(), m_DeviceIPField.getAddressMode(), true,
                                                             false);
        }
        else
        {
            // 检验 IPV4
            ipV4 = m_DeviceIPField.getIPv4Address(true, false);
            isLegal = IPAddressUtil.isValidIP(ipV4);
        }

        // An empty field is rejected even when the parse step above reported it legal.
        if (m_DeviceIPField.isEmpty() || isLegal == false)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

}

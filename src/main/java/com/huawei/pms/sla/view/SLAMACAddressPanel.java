/*
 * Shows one MIB parameter as a labelled MAC address field with a marker label, placed at fixed XY
 * positions. The parameter's edit mode decides whether the field is editable and what the marker
 * shows. refreshComponent loads the model's colon-separated value into the field in dash-separated
 * form, and updateDataModel writes it back with colons again. Other components drive this panel
 * through handleEvent and notifyEvent, which switch editability and edit mode or update the regex
 * and minimum value. doSelfValidate checks the address length and rejects the IPv4 multicast
 * prefix.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.textfield.MACAddressTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JLabel;

public class SLAMACAddressPanel extends ISLAComponent
{
    
    private static final long serialVersionUID = -7561846102163053933L;
    
    private static final int TYPE_STRING = 1;
    
    private static final int TYPE_INT = 2;
    
    private static final int TYPE_ENUM = 3;
    
    private static final int TYPE_IPV4 = 4;
    
    private static final int TYPE_OID = 5;
    
    private static final int TYPE_MAC = 6;
    
    private static final int TYPE_IPV6 = 7;
    
    private static final int TYPE_GUAGE32 = 8;
 
    /**
     * Six two-digit groups plus five separators, e.g. "00-1a-2b-3c-4d-5e" has 17 characters.
     */
    private static final int MAC_ADDRESS_LENGTH = 17;
    
    private JLabel m_oAttrNameLabel;
    
    private MACAddressTextField m_oMACAddressField;
    
    /**
     * Marker beside the field: a red "*" in edit modes 0, 1 and 4, empty in mode 2.
     */
    private JLabel m_ocompLabel;
    
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    
    /**.
     * @param mibParaAttribute MIB property.
     * @param strResId resource ID.
     */
    public SLAMACAddressPanel(SLAMibParamAttr mibParaAttribute, String strResId)
    {
        // The superclass keeps the attribute in m_oSLAMibParamAttr; initComponent must run before
        // refreshComponent because refreshComponent writes into the widgets it creates.
        super(mibParaAttribute, strResId);
        
        initComponent();
        
        refreshComponent();
        
    }
    
    private void initComponent()
    {
        m_oAttrNameLabel = new JLabel();
        m_oMACAddressField = new MACAddressTextField();
        m_ocompLabel = new JLabel();
        m_ocompLabel.setForeground(Color.RED);
        setLayout(new XYLayout());
        // Fixed positions on one row: name label at x 30, field at x 240, marker at x 430.
        add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
        add(m_oMACAddressField, new XYConstraints(240, 10, 180, 20));
        add(m_ocompLabel, new XYConstraints(430, 10, 60, 20));
        setPreferredSize(new Dimension(20, 30));
        m_oMACAddressField.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAMACADDRESSPANEL_m_oMACAddressField")
            + m_oSLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLAMACADDRESSPANEL") + m_oSLAMibParamAttr.getName());
        
    }
    
    @Override
    public void setEnabled(boolean isEnable)
    {
        m_oAttrNameLabel.setEnabled(isEnable);
        m_oMACAddressField.setEnabled(isEnable);
        // Editability is switched together with the enabled state here, since refreshComponent and
        // updateDataModel branch on isEditable.
        m_oMACAddressField.setEditable(isEnable);
        m_ocompLabel.setEnabled(isEnable);
    }
    
    /**.
     * @return Error code and error message
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        
        // The length check applies only in edit mode 1 and returns early, so an invalid address
        // never reaches the multicast check below, which runs in every edit mode.
        if (1 == m_oSLAMibParamAttr.getEditMode() && !isValidAddress())
        {
            oErrorStructure.setErrorCode(1);
            // A single space fills the message's placeholder, so the text reads as the parameter
            // name followed by the resource message.
            Object[] strformat = {" "};
            oErrorStructure.setErrorMsg(m_oSLAMibParamAttr.getName() + MessageFormat.format(PerfResourceMgr.getInstance().getResString("INVALID_IP"), strformat));
            return oErrorStructure;
        }
        if (isMultiCaseAddress())
        {
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg(PerfResourceMgr.getInstance().getResString("MULIT_CASE_MAC_ADDRESS"));
        }
        return oErrorStructure;
    }
    
    private boolean isMultiCaseAddress()
    {
        boolean bMultiCaseAddress = false;
        String strMacAddress = m_oMACAddressField.getMACAddress();
        // Only a full 17-character address is tested; a shorter one is never reported as
        // multicast.
        if (MAC_ADDRESS_LENGTH == strMacAddress.length())
        {
            try
            {
                // Lower-casing with the resource manager's locale lets "01-00-5E-..." match the
                // lower-case prefix.
                strMacAddress = strMacAddress.toLowerCase(ResourceMng.getInstance().getLocale());
                // IPv4 multicast MAC prefix
                bMultiCaseAddress = strMacAddress.startsWith("01-00-5e");
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
            }
        }
        return bMultiCaseAddress;
    }
    
    private boolean isValidAddress()
    {
        // The blank value "  -  -  -  -  -  " becomes "00:00:00:00:00:00" here (17 characters),
        // but with spaces removed the raw text below is "-----" (5 characters), so an empty field
        // fails validation.
        String sMACAddress = convertToServer(m_oMACAddressField.getMACAddress()).replaceAll(" ", "");
        String strMacAddressWithoutFormat = m_oMACAddressField.getMACAddress().replaceAll(" ", "");
        // Both lengths must be 17; replacing "-" with ":" keeps the length, so for filled fields
        // this is a length check on the text without spaces.
        return strMacAddressWithoutFormat.length() == MAC_ADDRESS_LENGTH && MAC_ADDRESS_LENGTH == sMACAddress.length();
    }
    
    /**
     * 
     * @return the MIB parameter attribute.
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return this.m_oSLAMibParamAttr;
    }
    
    /**.
     * Refresh component.
     */
    @Override
    public final void refreshComponent()
    {
        // Runs first so that isEditable below already reflects the current edit mode when choosing
        // whether to show the model value.
        handleEditMode();
        String l_strToolTip = setToolTip();
        m_oAttrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()) + ":");
        // The label tooltip is set only when the resource lookup for the parameter name gives a
        // non-empty string.
        if (!m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty())
        {
            m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
        }
        if (!l_strToolTip.isEmpty())
        {
            m_oMACAddressField.setToolTipText(l_strToolTip);
        }
        
        if (m_oMACAddressField.isEditable())
        {
           
            m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue())); // Set the value
        }
        else
        {
            // A non-editable field shows the blank placeholder instead of the model value.
            m_oMACAddressField.setMACAddress(convertToClient("  -  -  -  -  -  "));
        }
        // Mode 6 leaves the field read-only in handleEditMode, so without this step it would show
        // the placeholder; here the model value is shown read-only.
        if (m_oSLAMibParamAttr.getEditMode() == 6)
        {
            m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue()));
        }
        
    }
    
    @Override
    public void handleEditMode()
    {
        switch (m_oSLAMibParamAttr.getEditMode())
        {
            // Modes not listed leave editability and the marker as they were; mode 6 only makes
            // the field read-only and leaves the marker text unchanged.
            case 0:
            case 4:
                m_oMACAddressField.setEditable(false);
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            case 1:
                m_oMACAddressField.setEditable(true);
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            case 2:
                m_oMACAddressField.setEditable(false);
                m_ocompLabel.setText("");
                break;
            case 6:
                m_oMACAddressField.setEditable(false);
                break;
                
            default:
                
        }
        
    }
    
    private String setToolTip()
    {
        String l_strToolTip = "";
        int l_dataType = m_oSLAMibParamAttr.getDataType();
        switch (l_dataType)
        {
            // Integer and Gauge32 types share the range tooltip; any other data type gets an empty
            // tooltip, which refreshComponent skips.
            case TYPE_INT:
                
            case TYPE_GUAGE32:
                // Builds "min-max", e.g. minimum 1 and maximum 100 give "1-100".
                l_strToolTip = l_strToolTip + m_oSLAMibParamAttr.getMinValue() + '-' + m_oSLAMibParamAttr.getMaxValue();
                break;
            
            default:
        }
        return l_strToolTip;
        
    }
    
    /**.
     * @param eventObject event object from refernce component
     */
    @Override
    public void notifyEvent(SLAEventObject eventObject)
    {
        
        if ((null != eventObject) && (null != eventObject.getMibAttrListener()))
        {
            MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();
            // The action code chosen by the source component decides the reaction: 2 enables
            // editing, 3 clears and disables, 4 and 5 update the model's regex or minimum value.
            switch (oMibAttrListener.getActionIntValue())
            {
                case 2:
                    m_oMACAddressField.setEditable(true);
                    m_oMACAddressField.setEnabled(true);
                    // Setting edit mode 1 also makes doSelfValidate enforce the length check on
                    // later validation.
                    getDataModel().setEditMode(1);
                    m_ocompLabel.setText("*");
                    m_ocompLabel.setForeground(Color.RED);
                    m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue()));
                    m_ocompLabel.setVisible(true);
                    break;
                
                case 3:
                    // The field is reset to the blank placeholder, and edit mode 2 with a hidden
                    // marker means doSelfValidate skips the length check.
                    m_oMACAddressField.setMACAddress(convertToClient("  -  -  -  -  -  "));
                    m_oMACAddressField.setEnabled(false);
                    m_oMACAddressField.setEditable(false);
                    m_ocompLabel.setText("");
                    getDataModel().setEditMode(2);
                    m_ocompLabel.setVisible(false);
                    break;
                case 4:
                    m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                    break;
                case 5:
                    m_oSLAMibParamAttr.setMinValue(oMibAttrListener.getActionValue());
                    // The new minimum is formatted into the resource message "perf.tooltip.range"
                    // and shown as the field tooltip.
                    String toolTip = MessageFormat.format(PerfResourceMgr.getInstance().getResString("perf.tooltip.range"),
                        oMibAttrListener.getActionValue());
                    if(!toolTip.isEmpty())
                        m_oMACAddressField.setToolTipText(toolTip);
                default:
                    break;
            }
        }
        
    }
    
    /**.
     * @param sourceMibAttrListener the listener that raised the event.
     * @param oSLAResponserComponent the component to notify.
     */
    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener,
        ISLAComponent oSLAResponserComponent)
    {
        // The panel's event object is reused, carrying the source listener to the responder.
        SLAEventObject oSLAEventObject = getEventObject();
        oSLAEventObject.setMibAttrListener(sourceMibAttrListener);
        switch (sourceMibAttrListener.getEvent())
        {
        
            // Event codes 0, 1 and 3 are forwarded unconditionally.
            case 0:
            case 1:
            case 3:
                
                oSLAResponserComponent.notifyEvent(oSLAEventObject);
                break;
                
            case 2:
                String content = m_oMACAddressField.getMACAddress();
                // Pattern.matches requires the whole current text (dash form, e.g.
                // "00-1a-2b-3c-4d-5e") to match the event's regex before the responder is
                // notified.
                if (Pattern.matches(sourceMibAttrListener.getEventValue(), content))
                {
                    oSLAResponserComponent.notifyEvent(oSLAEventObject);
                }
                break;
            
            default:
                break;
        }
        
    }
    
    /**.Writes the field value back to the data model when the field is editable.
     */
    @Override
    public void updateDataModel()
    {
        // Only an editable field writes to the model; otherwise the model keeps its value and the
        // field is reset to the placeholder.
        if (m_oMACAddressField.isEditable())
        {
           
            m_oSLAMibParamAttr.setValue(convertToServer(m_oMACAddressField.getMACAddress()));
        }
        else
        {
            m_oMACAddressField.setMACAddress(convertToClient("  -  -  -  -  -  "));
        }
        
    }
    
    /**
     * Converts field text to model form: the blank placeholder becomes "00:00:00:00:00:00",
     * anything else has dashes replaced by colons, e.g. "00-1a-2b-3c-4d-5e" gives
     * "00:1a:2b:3c:4d:5e"; null stays null.
     */
    private String convertToServer(String strValue)
    {
        if (null != strValue)
        {
            if ("  -  -  -  -  -  ".equals(strValue))
            {
                strValue = "00:00:00:00:00:00";
            }
            else
            {
                strValue = strValue.replaceAll("-", ":");
            }
            return strValue;
        }
        return null;
    }
    
    /**
     * Inverse of convertToServer: null stays null, "" or "00:00:00:00:00:00" becomes the blank
     * placeholder, and otherwise colons become dashes, e.g. "00:1A:2B:3C:4D:5E" gives
     * "00-1A-2B-3C-4D-5E".
     */
    private String convertToClient(String strValue)
    {
        
        if (null != strValue && (strValue.equals("") || "00:00:00:00:00:00".equals(strValue)))
        {
            strValue = "  -  -  -  -  -  ";
            return strValue;
        }
        else if (null != strValue && !strValue.equals(""))
        {
            strValue = strValue.replaceAll(":", "-");
            return strValue;
        }
        return null;
    }
    
    /**
     * Default rule validator.
     * @return error code and error message
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        // No extra rules apply to this panel; the result is always error code 0.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }
    
    /**.
     * Handle view mode.
     */
    @Override
    public void handleViewMode()
    {
        switch (m_oSLAMibParamAttr.getEditMode())
        {
            // View mode makes the field read-only in modes 0, 1, 2 and 4; other modes such as 6
            // leave the current state unchanged.
            case 0:
            case 1:
            case 4:
                m_oMACAddressField.setEditable(false);
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            case 2:
                m_oMACAddressField.setEditable(false);
                m_ocompLabel.setText("");
                break;
            default:
        }
        
    }
    
    @Override
    public void setFocus()
    {
        m_oMACAddressField.requestFocus();
    }
}

/*
 * Shows one SLA MIB parameter as a row with a name label, an IPv6 address field and a red marker
 * label, using the same edit modes and event codes as the IPv4 panel but without an owning
 * parameter panel. Construction builds the widgets and then calls refreshComponent, which applies
 * the edit mode and copies the stored value into the field. No listener here writes the field
 * back, so updateDataModel must be called to store the space-stripped text in the shared
 * SLAMibParamAttr. notifyEvent applies actions from linked parameters, and handleEvent forwards
 * this panel's events, filtering event 2 by a regex over the field text.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JLabel;

public class SLAIPV6AddressPanel extends ISLAComponent
{
    private static final long serialVersionUID = 4050251454224956219L;

    private IPv6TextField m_oIpv6AddressField;

    private JLabel m_oAttrNameLabel;

    private JLabel m_ocompLabel;

    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * When true, the field starts disabled, and action 2 in notifyEvent keeps it disabled.
     */
    private boolean m_bIsViewMode = false;

    public SLAIPV6AddressPanel(SLAMibParamAttr mibParaAttribute, String strResId, boolean bIsViewMode)
    {
        super(mibParaAttribute, strResId);
        this.m_bIsViewMode = bIsViewMode;
        // initComponent must run before refreshComponent, which uses the field and labels it
        // creates.
        initComponent();
        refreshComponent();
    }

    private void initComponent()
    {
        this.m_oAttrNameLabel = new JLabel();

        int rows = 0;
        boolean compress = false;
        int[] components =
        { 0, 1, 2, 3 };
        this.m_oIpv6AddressField = new IPv6TextField(rows, compress, components);
        this.m_oIpv6AddressField.setAddressMode(0);
        if (m_bIsViewMode)
        {
            this.m_oIpv6AddressField.setEnabled(false);
        }

        this.m_ocompLabel = new JLabel();
        this.m_ocompLabel.setForeground(Color.RED);
        this.setLayout(new XYLayout());
        this.add(this.m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
        // The IPv6 field is 260 wide against 175 for IPv4, so the marker label sits further right
        // at x 510.
        this.add(this.m_oIpv6AddressField, new XYConstraints(240, 10, 260, 20));
        this.add(this.m_ocompLabel, new XYConstraints(510, 10, 60, 20));
        this.setPreferredSize(new Dimension(20, 30));

        // Component names join a resource prefix with the attribute name, so rows for different
        // attributes get different names.
        this.m_oIpv6AddressField.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLAIPV6ADDRESSPANEL_m_oIpv6AddressField")
                + this.m_oSLAMibParamAttr.getName());
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAIPV6ADDRESSPANEL")
                + this.m_oSLAMibParamAttr.getName());
    }

    public void setEnable(boolean isEnable)
    {
        this.m_oAttrNameLabel.setEnabled(isEnable);
        this.m_oIpv6AddressField.setEnabled(isEnable);
        this.m_ocompLabel.setEnabled(isEnable);
        this.m_oIpv6AddressField.setEditable(isEnable);
    }

    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        ErrorResponseStructure oErrorResStructure = new ErrorResponseStructure();
        // Only edit modes 1 and 4 check the address. Unlike the IPv4 panel, mode 2 and every other
        // mode pass with code 0, even for malformed non-blank text.
        if (1 == this.m_oSLAMibParamAttr.getEditMode() || 4 == this.m_oSLAMibParamAttr.getEditMode())
        {
            if (this.m_oIpv6AddressField.isValid() == false)
            {
                oErrorResStructure.setErrorCode(1);
                // The {0} placeholder becomes a single space, giving the attribute name, a space,
                // then the INVALID_IP resource text.
                Object[] strformat = { " " };
                oErrorResStructure.setErrorMsg(this.m_oSLAMibParamAttr.getName()
                        + MessageFormat.format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"),
                                strformat));
            }
            else
            {
                oErrorResStructure.setErrorCode(0);
            }
        }
        else
        {
            oErrorResStructure.setErrorCode(0);
        }
        return oErrorResStructure;
    }

    @Override
    public SLAMibParamAttr getDataModel()
    {
        return this.m_oSLAMibParamAttr;
    }

    @Override
    public final void refreshComponent()
    {
        // Edit mode is set before the value is shown. The field text is then always replaced by
        // whatever the model holds, unlike the IPv4 panel, which skips blank values.
        handleEditMode();
        this.m_oAttrNameLabel
                .setText(this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()) + ":");
        if (!this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()).isEmpty())
        {
            this.m_oAttrNameLabel.setToolTipText(this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()));
        }
        this.m_oIpv6AddressField.setText(this.m_oSLAMibParamAttr.getValue());
    }

    @Override
    public void handleEditMode()
    {
        // Modes 0 and 4 are read-only and mode 1 is editable, each with a red asterisk. Mode 2 is
        // editable with no marker. Mode 6 is read-only and leaves the marker unchanged. Other
        // modes do nothing.
        switch (this.m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
        case 4:
        {
            this.m_oIpv6AddressField.setEditable(false);
            this.m_ocompLabel.setText("*");
            this.m_ocompLabel.setForeground(Color.RED);
            break;
        }
        case 1:
        {
            this.m_oIpv6AddressField.setEditable(true);
            this.m_ocompLabel.setText("*");
            this.m_ocompLabel.setForeground(Color.RED);
            break;
        }
        case 2:
        {
            this.m_oIpv6AddressField.setEditable(true);
            this.m_ocompLabel.setText("");
            break;
        }
        case 6:
        {
            this.m_oIpv6AddressField.setEditable(false);
            break;
        }
        }
    }

    @Override
    public void notifyEvent(SLAEventObject eventObject)
    {
        if (null != eventObject && null != eventObject.getMibAttrListener())
        {
            MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();
            // Action 1 sets the text, action 2 unlocks the field into mode 1, action 3 disables
            // and clears it into mode 2, action 4 stores a regex, and action 5 stores a minimum
            // and sets the tooltip.
            switch (oMibAttrListener.getActionIntValue())
            {
            case 1:
            {
                this.m_oIpv6AddressField.setText(oMibAttrListener.getActionValue());
                break;
            }
            case 2:
            {
                // In view mode this actively disables the field, so action 2 cannot unlock a
                // view-only row.
                this.m_oIpv6AddressField.setEnabled(!this.m_bIsViewMode);
                this.m_oIpv6AddressField.setEditable(true);
                this.getDataModel().setEditMode(1);
                break;
            }
            case 3:
            {
                this.m_oIpv6AddressField.setEnabled(false);
                this.m_oIpv6AddressField.setEditable(false);
                // Only the field is cleared; the model's value stays as it was.
                this.m_oIpv6AddressField.setText("");
                this.getDataModel().setEditMode(2);
                break;
            }
            case 4:
            {
                this.m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                break;
            }

            case 5:
            {
                this.m_oSLAMibParamAttr.setMinValue(oMibAttrListener.getActionValue());
                // The resource pattern's {0} receives the new minimum, and a non-empty result
                // becomes the field's tooltip.
                String toolTip = MessageFormat.format(
                        PerfResourceMgr.getInstance().getResString("perf.tooltip.range"),
                        oMibAttrListener.getActionValue());
                if (!toolTip.isEmpty())
                {
                    this.m_oIpv6AddressField.setToolTipText(toolTip);
                }
                break;
            }
            }
        }
    }

    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener, ISLAComponent oSLAResponserComponent)
    {
        SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener(sourceMibAttrListener);
        // Events 0, 1 and 3 always reach the responder. Event 2 reaches it only when the whole
        // field text matches the event value as a regex.
        switch (sourceMibAttrListener.getEvent())
        {
        case 0:
        case 1:
        case 3:
        {
            oSLAResponserComponent.notifyEvent(oEventObject);
            break;
        }
        case 2:
        {
            // This is the raw field text, not the space-stripped form that getValue stores.
            String content = this.m_oIpv6AddressField.getText();
            if (Pattern.matches(sourceMibAttrListener.getEventValue(), content))
            {
                oSLAResponserComponent.notifyEvent(oEventObject);
            }
            break;
        }
        }
    }

    @Override
    public void updateDataModel()
    {
        String strValue = this.m_oIpv6AddressField.getText();
        if (null != strValue)
        {
            strValue = strValue.replaceAll(" ", "");
            // A full address has eight colon-separated groups, such as "2001:db8:0:0:0:0:0:1". The
            // blank ":::::::" splits to length 0, because String.split drops trailing empty
            // strings, so it does not match.
            if (strValue.split(":").length == 8)
            {
                this.m_oIpv6AddressField.getTextFormat(0, true);
            }
        }
        this.m_oSLAMibParamAttr.setValue(getValue());
    }

    /**
     * Strips every space. Text that is then just seven colons, the form of eight empty groups,
     * becomes the empty string, so an unset address is stored as empty.
     */
    private String getValue()
    {
        String strValue = this.m_oIpv6AddressField.getText();
        if (null != strValue)
        {
            strValue = strValue.replaceAll(" ", "");
        }
        if (null != strValue)
        {
            if (strValue.equals(":::::::"))
            {
                strValue = "";
            }
        }
        return strValue;
    }

    @Override
    public ErrorResponseStructure validateRules()
    {
        // Always reports success with code 0; address checks happen only in doSelfValidate.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    @Override
    public void handleViewMode()
    {
        this.m_oAttrNameLabel.setEnabled(false);
        this.m_oIpv6AddressField.setEnabled(false);
        this.m_ocompLabel.setEnabled(false);
        this.m_oIpv6AddressField.setEditable(false);
    }

    @Override
    public void setFocus()
    {
        this.m_oIpv6AddressField.requestFocus();
    }

    /**
     * Enables or disables all three widgets and sets the field's editability to the same flag.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        this.m_oAttrNameLabel.setEnabled(enabled);
        this.m_ocompLabel.setEnabled(enabled);
        this.m_oIpv6AddressField.setEnabled(enabled);
        this.m_oIpv6AddressField.setEditable(enabled);

    }


    /**
     * Exposes the live field, so callers can change it without going through updateDataModel.
     */
    public IPv6TextField getM_oIpv6AddressField(){
    	return this.m_oIpv6AddressField;
    }
}

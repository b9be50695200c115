/*
 * Shows one SLA MIB parameter as a row with a name label, an IPv4 address field and a red marker
 * label, and keeps the field and the shared SLAMibParamAttr model in step. Construction builds the
 * widgets and then calls refreshComponent, which applies the edit mode, tooltips and the stored
 * value. When the field loses focus, the space-stripped text goes back into the model; if the
 * owning SLAParamPanel is in multiple mode, the model is then pushed to all resources. notifyEvent
 * applies actions from linked parameters, and handleEvent forwards this panel's events to a
 * responder, filtering event 2 by a regex over the field text.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.templates.textfield.ipaddress.IPAddressTextField;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JLabel;

public class SLAIPV4AddressPanel extends ISLAComponent
{

    private static final long serialVersionUID = -7993971636072941353L;

    private IPAddressTextField m_oIpv4AddressField;

    private JLabel m_oAttrNameLabel;

    private JLabel m_ocompLabel;

    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * When true, the address field starts disabled, and action 2 in notifyEvent does not re-enable
     * it.
     */
    private boolean m_bIsViewMode = false;

    /**
     * Owning parameter panel. It is consulted on focus loss to decide whether the model is passed
     * to applytoAllRes.
     */
    private SLAParamPanel m_oSLAParamPanel;

    /**
     * Data type codes compared with the model's getDataType(). setToolTip reacts only to TYPE_INT
     * and TYPE_GUAGE32.
     */
    private final static int TYPE_STRING = 1;

    private final static int TYPE_INT = 2;

    private final static int TYPE_ENUM = 3;

    private final static int TYPE_IPV4 = 4;

    private final static int TYPE_OID = 5;

    private final static int TYPE_MAC = 6;

    private final static int TYPE_IPV6 = 7;

    private final static int TYPE_GUAGE32 = 8;

    public SLAIPV4AddressPanel(SLAMibParamAttr mibParaAttribute, String strResId, SLAParamPanel oSLAParamPanel,
            boolean bIsViewMode)
    {
        super(mibParaAttribute, strResId);
        this.m_oSLAParamPanel = oSLAParamPanel;
        this.m_bIsViewMode = bIsViewMode;
        // initComponent must run first, because refreshComponent and handleEditMode use the label
        // and field it creates.
        initComponent();
        refreshComponent();
    }

    private void initComponent()
    {
        this.m_oAttrNameLabel = new JLabel();
        this.m_oIpv4AddressField = new IPAddressTextField();
        this.m_oIpv4AddressField.addFocusListener(new FocusListener()
        {

            public void focusGained(FocusEvent e)
            {
            }

            public void focusLost(FocusEvent e)
            {
                // The model is updated before applytoAllRes so that the attribute passed on
                // carries the value just typed.
                updateDataModel();
                if (m_oSLAParamPanel.isMultiple())
                {
                    m_oSLAParamPanel.applytoAllRes(m_oSLAMibParamAttr);
                }
            }
        });
        if (m_bIsViewMode)
        {
            this.m_oIpv4AddressField.setEnabled(false);
        }
        this.m_ocompLabel = new JLabel();
        this.m_ocompLabel.setForeground(Color.RED);
        this.setLayout(new XYLayout());
        this.add(this.m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
        this.add(this.m_oIpv4AddressField, new XYConstraints(240, 10, 175, 20));
        this.add(this.m_ocompLabel, new XYConstraints(430, 10, 60, 20));
        this.setPreferredSize(new Dimension(20, 30));
        // Component names join a resource prefix with the attribute name, so rows for different
        // attributes get different names.
        this.m_oIpv4AddressField.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLAIPV4ADDRESSPANEL_m_oIpv4AddressField")
                + this.m_oSLAMibParamAttr.getName());
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAIPV4ADDRESSPANEL")
                + this.m_oSLAMibParamAttr.getName());
    }

    /**
     * Same effect as setEnabled. It toggles all three widgets and the field's editability
     * together.
     */
    public void setEnable(boolean isEnable)
    {
        this.m_oAttrNameLabel.setEnabled(isEnable);
        this.m_oIpv4AddressField.setEnabled(isEnable);
        this.m_ocompLabel.setEnabled(isEnable);
        this.m_oIpv4AddressField.setEditable(isEnable);
    }

    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        // Edit modes 1 and 4 require a valid address. Mode 2 accepts the field's blank template
        // and checks only non-blank text. Any other mode passes with code 0.
        if (1 == this.m_oSLAMibParamAttr.getEditMode() || 4 == this.m_oSLAMibParamAttr.getEditMode())
        {
            if (this.m_oIpv4AddressField.isValid() == false)
            {
                oErrorStructure.setErrorCode(1);
                // The {0} placeholder becomes a single space, so the message reads as the
                // attribute name, a space, then the INVALID_IP resource text.
                Object[] oformat = { " " };
                oErrorStructure.setErrorMsg(this.m_oSLAMibParamAttr.getName()
                        + MessageFormat.format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"),
                                oformat));
            }
            else
            {
                oErrorStructure.setErrorCode(0);
            }
        }
        else if (2 == this.m_oSLAMibParamAttr.getEditMode())
        {
            String ipaddress = m_oIpv4AddressField.getText();
            // This is the text of an empty IPv4 field: three spaces for each octet, around the
            // dots.
            if (!ipaddress.equals("   .   .   .   "))
            {
                if (!this.m_oIpv4AddressField.isValid())
                {
                    oErrorStructure.setErrorCode(1);
                    Object[] oformat = { " " };
                    oErrorStructure.setErrorMsg(this.m_oSLAMibParamAttr.getName()
                            + MessageFormat
                                    .format("{0}" + PerfResourceMgr.getInstance().getResString("INVALID_IP"), oformat));
                }
            }
        }
        else
        {
            oErrorStructure.setErrorCode(0);
        }
        return oErrorStructure;

    }

    @Override
    public SLAMibParamAttr getDataModel()
    {
        return this.m_oSLAMibParamAttr;
    }

    @Override
    public final void refreshComponent()
    {
        // Edit mode is applied first, so editability and the marker are set before the value is
        // shown.
        handleEditMode();
        String l_strToolTip = setToolTip();
        this.m_oAttrNameLabel
                .setText(this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()) + ":");
        if (!this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()).isEmpty())
        {
            this.m_oAttrNameLabel.setToolTipText(this.m_oResMgr.getResString(this.m_oSLAMibParamAttr.getName()));
        }
        if (!l_strToolTip.isEmpty())
        {
            this.m_oIpv4AddressField.setToolTipText(l_strToolTip);
        }
        // A value that is non-null but blank after trimming is skipped, and the field keeps its
        // current text.
        if (this.m_oSLAMibParamAttr.getValue() == null
                || !this.m_oSLAMibParamAttr.getValue().trim().equals(""))
        {
            this.m_oIpv4AddressField.setText(this.m_oSLAMibParamAttr.getValue());
        }
    }

    @Override
    public void handleEditMode()
    {
        // Modes 0 and 4 are read-only and mode 1 is editable, all three with a red asterisk. Mode
        // 2 is editable with the marker cleared. Mode 6 is read-only and leaves the marker as it
        // was. Any other mode changes nothing.
        switch (this.m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
        case 4:
        {
            this.m_oIpv4AddressField.setEditable(false);
            this.m_ocompLabel.setText("*");
            this.m_ocompLabel.setForeground(Color.RED);
            break;
        }
        case 1:
        {
            // Representing * at the end of label String if field is mandatory
            // and field is editable
            this.m_oIpv4AddressField.setEditable(true);
            this.m_ocompLabel.setText("*");
            this.m_ocompLabel.setForeground(Color.RED);
            break;
        }
        case 2:
        {
            this.m_oIpv4AddressField.setEditable(true);
            this.m_ocompLabel.setText("");
            break;
        }
        case 6:
        {
            this.m_oIpv4AddressField.setEditable(false);
            break;
        }
        }
    }

    /**
     * Builds the range hint for numeric types; for example, a min of 1 and a max of 65535 give
     * "1-65535". Other data types yield an empty string, which refreshComponent does not apply.
     */
    private String setToolTip()
    {
        String oStrToolTip = "";
        int l_dataType = this.m_oSLAMibParamAttr.getDataType();
        switch (l_dataType)
        {

        case TYPE_INT:
        case TYPE_GUAGE32:
        {
            oStrToolTip = oStrToolTip + this.m_oSLAMibParamAttr.getMinValue() + '-'
                    + this.m_oSLAMibParamAttr.getMaxValue();
            break;
        }

        }
        return oStrToolTip;
    }

    @Override
    public void notifyEvent(SLAEventObject oEventObject)
    {
        // Action 1 puts a value into the field. Action 2 makes it editable in mode 1, which
        // doSelfValidate checks. Action 3 disables and clears it in mode 2. Action 4 stores a new
        // regex, and action 5 stores a new minimum and shows it in the tooltip. Null events and
        // other codes are ignored.
        if (null != oEventObject && null != oEventObject.getMibAttrListener())
        {
            MibAttrListener oMibAttrListener = oEventObject.getMibAttrListener();
            switch (oMibAttrListener.getActionIntValue())
            {
            case 1:
            {
                this.m_oIpv4AddressField.setText(oMibAttrListener.getActionValue());
                break;
            }
            case 2:
            {
                if (!m_bIsViewMode)
                {
                    this.m_oIpv4AddressField.setEnabled(true);
                }
                this.m_oIpv4AddressField.setEditable(true);
                this.getDataModel().setEditMode(1);
                break;
            }
            case 3:
            {
                this.m_oIpv4AddressField.setEnabled(false);
                this.m_oIpv4AddressField.setEditable(false);
                // Only the field is cleared here; the model's stored value is not touched by this
                // call.
                this.m_oIpv4AddressField.setText("");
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
                // The resource pattern's {0} receives the new minimum, and the result replaces any
                // tooltip set by refreshComponent.
                String toolTip = MessageFormat.format(
                        PerfResourceMgr.getInstance().getResString("perf.tooltip.range"),
                        oMibAttrListener.getActionValue());
                if (!toolTip.isEmpty())
                {
                    this.m_oIpv4AddressField.setToolTipText(toolTip);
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
        // Events 0, 1 and 3 are forwarded unconditionally. Event 2 is forwarded only when the
        // whole field text matches the regex in the event value, because Pattern.matches anchors
        // at both ends.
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
            // This is the raw field text, padding spaces included, not the stripped form from
            // getValue.
            String content = this.m_oIpv4AddressField.getText();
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
        this.m_oSLAMibParamAttr.setValue(getValue());

    }

    /**
     * Removes every space from the field text. The blank template "   .   .   .   " reduces to
     * "...", which becomes the empty string, so an unset address is stored as empty.
     */
    private String getValue()
    {
        String strValue = this.m_oIpv4AddressField.getText();

        if (null != strValue)
        {
            strValue = strValue.replaceAll(" ", "");

        }

        if (null != strValue)
        {
            if (strValue.equals("..."))
            {
                strValue = "";
            }

        }
        return strValue;

    }

    @Override
    public ErrorResponseStructure validateRules()
    {
        // Always reports success with code 0; the address check happens in doSelfValidate.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    @Override
    public void handleViewMode()
    {
        this.m_oAttrNameLabel.setEnabled(false);
        this.m_oIpv4AddressField.setEnabled(false);
        this.m_ocompLabel.setEnabled(false);
        // View mode disables all three widgets and also makes the field read-only.
        this.m_oIpv4AddressField.setEditable(false);
    }

    @Override
    public void setFocus()
    {
        this.m_oIpv4AddressField.requestFocus();

    }

    @Override
    public void setEnabled(boolean enabled)
    {
        this.m_oAttrNameLabel.setEnabled(enabled);
        this.m_ocompLabel.setEnabled(enabled);
        this.m_oIpv4AddressField.setEnabled(enabled);
        this.m_oIpv4AddressField.setEditable(enabled);

    }

    /**
     * Uses default serialization only; nothing beyond defaultWriteObject is written or read.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * Exposes the live field, so callers can change its text or state without going through
     * updateDataModel.
     */
    public IPAddressTextField getM_oIpv4AddressField()
    {
        return this.m_oIpv4AddressField;
    }

}

/*
 * Provides one SLA parameter row: a DSCP label and an editable combo box of DSCP queue names, with
 * the value stored as a TOS value equal to DSCP shifted left by two. refreshComponent fills the
 * combo box (index 0 empty, 1 BE, 2 to 13 AF, 14 EF, 15 to 21 CS) and selects the entry for the
 * stored value through m_mapTOSValue, or appends the raw DSCP number when no entry matches.
 * updateDataModel goes the other way, from the selected index and text back to a TOS value. The
 * constructor has to build the map and the components before refreshComponent runs, since
 * refreshComponent reads both.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * This panel is to display a combobox which shows the queue name ,one row in SLA Parameter Panel.
 * 
 */

public class TOSPriorityPanel extends ISLAComponent implements ActionListener
{
    /**
     * TOSPriorityPanel class's serial version unique id
     */
    private static final long serialVersionUID = -3021876111594140305L;

    /**
     * m_attrLabel is a JLabel contains DSCP.
     */
    private JLabel m_attrLabel;

    /**
     * m_queueCombo is Combo box to display queue names for selection.
     */
    private JComboBox<String> m_queueCombo;

    /**
     * Resource manager to obtain resources.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    // maps a TOS value to the index of its queue in the combo box
    private HashMap<Integer, Integer> m_mapTOSValue = new HashMap<Integer, Integer>();

    /**
     * Assigned after refreshComponent, so action events fired while the constructor fills and
     * selects the combo box still reach onValueChange.
     */
    private boolean isViewMode = false;

    /**
     * The constructor with parameters SLAMibParamAttr.
     * 
     * @param mibParaAttribute
     * @param strResId
     * @param isViewMode
     */
    public TOSPriorityPanel(final SLAMibParamAttr mibParaAttribute, final String strResId, final boolean isViewMode)
    {

        super(mibParaAttribute, strResId);
        initTOSValueMap();
        initComponents();
        refreshComponent();
        this.isViewMode = isViewMode;
        setEnabled(!isViewMode);
    }

    /**
     * Keys are TOS values (DSCP << 2) and values are combo indexes in the order refreshComponent
     * adds items; for example, AF11 is DSCP 10, 10 << 2 = 40, and 40 maps to index 2.
     */
    private void initTOSValueMap()
    {
        m_mapTOSValue.put(0, 1);// BE
        m_mapTOSValue.put(40, 2);// AF11
        m_mapTOSValue.put(48, 3);// AF12
        m_mapTOSValue.put(56, 4);// AF13
        m_mapTOSValue.put(72, 5);// AF21
        m_mapTOSValue.put(80, 6);// AF22
        m_mapTOSValue.put(88, 7);// AF23
        m_mapTOSValue.put(104, 8);// AF31
        m_mapTOSValue.put(112, 9);// AF32
        m_mapTOSValue.put(120, 10);// AF33
        m_mapTOSValue.put(136, 11);// AF41
        m_mapTOSValue.put(144, 12);// AF42
        m_mapTOSValue.put(152, 13);// AF43
        m_mapTOSValue.put(184, 14);// EF
        m_mapTOSValue.put(32, 15);// CS1
        m_mapTOSValue.put(64, 16);// CS2
        m_mapTOSValue.put(96, 17);// CS3
        m_mapTOSValue.put(128, 18);// CS4
        m_mapTOSValue.put(160, 19);// CS5
        m_mapTOSValue.put(192, 20);// CS6
        m_mapTOSValue.put(224, 21);// CS7
    }

    /**
     * Consumes every typed character except digits and Enter, so the editor accepts only numeric
     * DSCP input.
     */
    static class InitComponentsKeyAdapter extends KeyAdapter
    {
        @Override
        public void keyTyped(final KeyEvent keyEvent)
        {
            final char c = keyEvent.getKeyChar();
            if (((c < '0') || (c > '9')) && (c != KeyEvent.VK_ENTER))
            {
                keyEvent.consume();
            }
        }
    }

    /**
     * Initialize the panel components.
     */
    private void initComponents()
    {
        m_attrLabel = new JLabel();
        m_queueCombo = new JComboBox<String>();
        // The listener is attached before any items are added, so filling and selecting items in
        // refreshComponent already fires actionPerformed.
        m_queueCombo.addActionListener(this);
        m_queueCombo.setToolTipText("0-63");
        m_queueCombo.setEditable(true);
        m_queueCombo.getEditor().getEditorComponent().addKeyListener(new InitComponentsKeyAdapter());
        setLayout(new XYLayout());
        add(m_attrLabel, new XYConstraints(30, 10, 190, 20));
        add(m_queueCombo, new XYConstraints(240, 10, 180, 20));

        setComponentCodes();
    }

    /**
     * Method to set enable/disable property.
     * 
     * @param isEnable
     */
    @Override
    public final void setEnabled(final boolean isEnable)
    {
        m_attrLabel.setEnabled(isEnable);
        m_queueCombo.setEnabled(isEnable);
        m_queueCombo.setEditable(isEnable);
    }

    /**
     * The attribute name is appended so that several instances of this panel get distinct
     * component names.
     */
    private void setComponentCodes()
    {
        m_queueCombo.setName(PerfResourceMgr.getInstance().getResString("PMS_TOSPRIORITYPANEL_m_queueCombo") + m_oSLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_TOSPRIORITYPANEL") + m_oSLAMibParamAttr.getName());
    }

    /**
     * Method to display the panel.
     */
    @Override
    public final void refreshComponent()
    {
        m_attrLabel.setText(m_oResMgr.getResString("DSCP") + ":");

        m_queueCombo.addItem("");
        m_queueCombo.addItem("BE");
        m_queueCombo.addItem("AF11");
        m_queueCombo.addItem("AF12");
        m_queueCombo.addItem("AF13");
        m_queueCombo.addItem("AF21");
        m_queueCombo.addItem("AF22");
        m_queueCombo.addItem("AF23");
        m_queueCombo.addItem("AF31");
        m_queueCombo.addItem("AF32");
        m_queueCombo.addItem("AF33");
        m_queueCombo.addItem("AF41");
        m_queueCombo.addItem("AF42");
        m_queueCombo.addItem("AF43");
        m_queueCombo.addItem("EF");
        m_queueCombo.addItem("CS1");
        m_queueCombo.addItem("CS2");
        m_queueCombo.addItem("CS3");
        m_queueCombo.addItem("CS4");
        m_queueCombo.addItem("CS5");
        m_queueCombo.addItem("CS6");
        m_queueCombo.addItem("CS7");
        m_queueCombo.setSelectedIndex(0);

        m_queueCombo.setEnabled(true);
        String value = m_oSLAMibParamAttr.getValue();
        if (value.startsWith("<CAN_NULL>"))
        {
            value = value.substring("<CAN_NULL>".length());
        }

        setValue(Integer.parseInt(value));
    }

    /**
     * Method to edit the panel.
     */
    @Override
    public void handleEditMode()
    {

        switch (m_oSLAMibParamAttr.getEditMode())
        {
            case 0:
            case 1:
            case 2:
            case 4:
            case 6:
                m_queueCombo.setEditable(true);
                m_queueCombo.setEnabled(true);
                break;

            default:

                break;
        }
    }

    /**
     * Every selection or edit in the combo box reports a value change unless the panel is in view
     * mode.
     */
    public void actionPerformed(final ActionEvent e)
    {
        if (!isViewMode)
            this.onValueChange();

    }

    /* 
     * Indexes 2 to 13 of the combo box are the AF queues
     */
    private boolean isAfQueue(int queue)
    {
        return !(-1 == queue || // ignore typed value
                0 == queue || // ignore empty item
                1 == queue || // ignore BE
                14 == queue || // ignore EF
                16 == queue || // ignore CS2
                15 == queue || // ignore CS1
                17 <= queue); // ignore other CS and added values
    }

    /**
     * public method to set the Combo box value.
     * 
     * @param value
     */
    public void setValue(int value)
    {
        int index = -1;
        if (m_mapTOSValue.containsKey(value))
        {
            index = m_mapTOSValue.get(value);
        }

        if (-1 != index)
        {
            m_queueCombo.setSelectedIndex(index);
        }
        else
        {
            // An arithmetic shift keeps the sign, so a stored -1 appears as the item "-1".
            value = value >> 2;
            m_queueCombo.addItem(String.valueOf(value));
            m_queueCombo.setSelectedItem(String.valueOf(value));
        }
    }

    /**
     * Method to handle the panel specific validation.
     * 
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);

        int iValue = Integer.parseInt(m_oSLAMibParamAttr.getValue());
        iValue = iValue >> 2;

        if ((iValue > 63) || (iValue < 0))
        {
            oErrorStructure.setErrorCode(1);
            oErrorStructure.setErrorMsg("TOSPRIRITYVALUE_RANGE_CROSSED");
        }

        return oErrorStructure;
    }

    @Override
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }

    /**
     * Method to handle the panel specific event.
     * 
     * @param sourceMibAttrListener
     * @param responserComponent
     */
    @Override
    protected void handleEvent(final MibAttrListener sourceMibAttrListener, final ISLAComponent responserComponent)
    {
        final SLAEventObject oEventObject = getEventObject();
        // Set eventObject content as action value
        oEventObject.setMibAttrListener(sourceMibAttrListener);
        final int iAttrValue = sourceMibAttrListener.getEvent();
        switch (iAttrValue)
        {
            case 0:
            case 1:
            case 2:
            case 3:

                final String strKey = (String) m_queueCombo.getSelectedItem();

                // Pattern.matches needs the whole string to match, and it throws if the selected
                // item is null.
                if (Pattern.matches(sourceMibAttrListener.getEventValue(), strKey))
                {
                    responserComponent.notifyEvent(oEventObject);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Method to handle event notification.
     * 
     * @param eventObject
     */
    @Override
    public void notifyEvent(final SLAEventObject eventObject)
    {
        if (null != eventObject && null != eventObject.getMibAttrListener())
        {
            final MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();

            switch (oMibAttrListener.getActionIntValue())
            {
                case 1:
                    m_queueCombo.setSelectedItem(oMibAttrListener.getActionValue());
                    break;
                case 2:
                    m_oSLAMibParamAttr.setEditMode(1);
                    break;
                case 3:
                    m_oSLAMibParamAttr.setEditMode(2);
                    break;
                case 4:
                    m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void updateDataModel()
    {
        final int iIndex = m_queueCombo.getSelectedIndex();
        final String sValue = (String) m_queueCombo.getSelectedItem();
        if (0 != sValue.length())
        {
            if (this.isAfQueue(iIndex))
            {
                // AF names have the form "AFxy", so the character at position 2 is the class and
                // the rest is the drop level; for example, "AF21" gives (16 + 2) << 2 = 72, the
                // key of AF21 in the map.
                final String lasthighValue = String.valueOf(sValue.charAt(2));
                final String lastLowValue = sValue.substring(3);
                final int high = Integer.parseInt(lasthighValue);
                final int low = Integer.parseInt(lastLowValue);
                // (group value *8 + item value*2) << 2
                m_oSLAMibParamAttr.setValue(String.valueOf((((high << 3) + (low << 1)) << 2)));
            }
            else if (1 == iIndex)
            {
                // BE single
                m_oSLAMibParamAttr.setValue(String.valueOf(0));
            }
            else if (this.isCSQueue(iIndex))
            {
                // CS names have the form "CSx", and x << 5 equals (x * 8) << 2; for example, CS3
                // gives 96.
                final String lasthighValue = String.valueOf(sValue.charAt(2));
                final int value = Integer.parseInt(lasthighValue);
                m_oSLAMibParamAttr.setValue(String.valueOf(value << 5));
            }
            else if (this.isEFQueue(iIndex))
            {
                // EF is DSCP 46, 46 << 2
                m_oSLAMibParamAttr.setValue(String.valueOf(184));
            }
            else
            {
                // Reached for index -1 (typed text) and for appended numeric items; for example,
                // "25" stores 100. Non-numeric text makes parseInt throw.
                final int high = Integer.parseInt(sValue);
                m_oSLAMibParamAttr.setValue(String.valueOf(high << 2));
            }
        }
        else
        {
            // -1 marks an empty selection; doSelfValidate reports it as out of range.
            m_oSLAMibParamAttr.setValue(String.valueOf(-1));
        }

    }

    private boolean isEFQueue(final int index)
    {
        return (14 == index);
    }

    /**
     * CS checks come after the AF and BE checks, but the index ranges never overlap, so the order
     * does not change the result.
     */
    private boolean isCSQueue(final int index)
    {
        // indexes 15 to 21 are CS1 to CS7
        return (index >= 15 && index <= 21);
    }

    /**
     * Method to handle validation for the panel.
     * 
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        // Always return success
        return oErrorStructure;
    }

    @Override
    public void handleViewMode()
    {
        switch (m_oSLAMibParamAttr.getEditMode())
        {
            case 0:
            case 1:
            case 2:
            case 4:
            case 6:
                m_queueCombo.setEditable(false);
                m_queueCombo.setEnabled(false);
                break;

            default:

                break;
        }

    }

    @Override
    public void setFocus()
    {
        m_queueCombo.requestFocus();
    }
}

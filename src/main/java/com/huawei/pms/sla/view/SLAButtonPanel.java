/*
 * Shows one attribute of a shared SLAMibParamAttr as a label, a text field, a "..." button and a
 * red required-marker label, with enabled and editable states driven by the attribute's edit mode.
 * The constructor lays out the widgets and applies the edit mode. refreshComponent then applies
 * the mode again, fills the label and tool tips from the resource manager and loads the model
 * value into the field. Other components drive the panel through notifyEvent, which can change the
 * text, the widget states and the model's edit mode. handleEvent passes this panel's event object
 * on to a responder component, and updateDataModel writes the field back into the model only while
 * the button is enabled.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Registers itself as the button's action listener in initComponent, so clicks on "..." arrive in
 * actionPerformed.
 */
public class SLAButtonPanel extends ISLAComponent implements ActionListener
{
    private static final long serialVersionUID = -1876695419353102825L;

    /**
     * button next to the text field
     */
    private JButton button;
    
    /**
     * edit box part of text field
     */
    private JTextField attrTextField;

    /**
     * label for displaying attribute name
     */
    private JLabel m_oAttrNameLabel;

    /**
     * remarks label
     */
    private JLabel m_ocompLabel;

    /**
     * resource manager for labels and tool tips
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    private boolean m_isModify = false;

    /**
     * Constructor
     * 
     * @param mibParaAttribute
     * @param strResId
     * @param iKey
     */
    public SLAButtonPanel(SLAMibParamAttr mibParaAttribute, String strResId,
            Integer iKey)
    {
        // m_oSLAMibParamAttr, which every method here reads, is not declared in this class and
        // comes from ISLAComponent.
        super(mibParaAttribute, strResId);
        // The widgets must exist before handleEditMode and refreshComponent touch them, otherwise
        // those calls would dereference null fields.
        initComponent();
        handleEditMode();
        // refreshComponent runs handleEditMode a second time. For edit mode 4, the first call
        // rewrites the model mode to 2, so this second pass takes the mode 2 branch and also
        // disables the text field.
        refreshComponent();
        // An empty field in modify mode forces edit mode 0 and shows the red "*" marker.
        if (m_isModify && "".equals(attrTextField.getText()))
        {
            m_oSLAMibParamAttr
                    .setEditMode(0);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
        }
    }

    /**
     * initialize all component
     */
    public final void initComponent()
    {
        m_oAttrNameLabel = new JLabel();
        attrTextField = new JTextField(
                15);
        button = new JButton("...");
        button.addActionListener(this);
        m_ocompLabel = new JLabel();
        m_ocompLabel.setForeground(Color.RED);
        
        // XYLayout places widgets at fixed x, y, width and height. The label sits at x 30 with
        // width 190, the field at 240 with width 140, the button at 390 with width 30, and the
        // marker at 430.
        this.setLayout(new XYLayout());
        this.add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
        this.add(attrTextField, new XYConstraints(240, 10, 140, 20));
        this.add(button, new XYConstraints(390, 10, 30, 20));
        this.add(m_ocompLabel, new XYConstraints(430, 10, 60, 20));
        // Names are built from the attribute name, so this runs after the widgets are created.
        setComponentCodes();
    }

    /**
     * Enable and disable component on the panel
     * 
     * @param isEnable
     */
    @Override
    public void setEnabled(boolean isEnable)
    {
        // The button is not switched here with the other widgets. Enabling defers to
        // refreshComponent, so the button's state and the field's editability then follow the edit
        // mode rather than isEnable.
        m_oAttrNameLabel.setEnabled(isEnable);
        attrTextField.setEnabled(isEnable);
        m_ocompLabel.setEnabled(isEnable);
        if (isEnable)
        {
            refreshComponent();
        }
        else
        {
            button.setEnabled(false);
            attrTextField.setEditable(false);
        }
    }

    /**
     * for setting values in text field
     */
    private void setTextField()
    {
        // A value starting with "<INTERFACE>" is not shown: the field is cleared, made read-only
        // and given a fixed name that replaces the one set in setComponentCodes.
        if (m_oSLAMibParamAttr.getValue().startsWith(
                "<INTERFACE>"))
        {
            attrTextField.setEditable(false);
            attrTextField
                    .setName("_EditBox_txtField");
            attrTextField.setText("");
        }
        else
        {
            attrTextField.setText(m_oSLAMibParamAttr.getValue());
        }
        // Edit mode 6 always shows the raw model value, even one that begins with "<INTERFACE>".
        if (m_oSLAMibParamAttr.getEditMode() == 6)
        {
            attrTextField.setText(m_oSLAMibParamAttr.getValue());
        }
    }

    /**
     * Assigns names to the panel and its components
     */
    private void setComponentCodes()
    {
        // Each name is a resource prefix followed by the attribute name, so panels for different
        // attributes get distinct component names.
        attrTextField.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLABUTTONPANEL_m_oAttrTextField")
                + m_oSLAMibParamAttr.getName());
        button.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLABUTTONPANEL_m_oButton")
                + m_oSLAMibParamAttr.getName());
        this.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLABUTTONPANEL")
                + m_oSLAMibParamAttr.getName());
    }

    /**
     * Implementation of action listener method
     * 
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {

    }

    /**
     * Method for performing self validation for attribute
     * 
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

        // Only edit modes 1 and 4 require a value. An empty field then yields error code 1 and a
        // message made of the attribute name followed by the "NotEmpty" resource pattern, with {0}
        // replaced by a single space. Every other case returns code 0.
        if ((1 == m_oSLAMibParamAttr
                .getEditMode() || 4 == m_oSLAMibParamAttr
                .getEditMode())
                && attrTextField.getText().equals(""))
        {
            final Object[] strformat =
            {
                " "
            };
            oErrorStructure
                    .setErrorCode(1);
            oErrorStructure.setErrorMsg(m_oSLAMibParamAttr.getName()
                    + MessageFormat.format(PerfResourceMgr.getInstance()
                            .getResString("NotEmpty"),
                            strformat));
        }
        else
        {
            oErrorStructure.setErrorCode(0);
        }
        return oErrorStructure;
    }

    /**
     * Method to get SLA Model
     * 
     * @return SLAModel
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }

    /**
     * Method to set values on refresh of component
     * 
     */
    @Override
    public final void refreshComponent()
    {
        handleEditMode();

        // The label shows the resource text for the attribute name followed by ":". A missing
        // resource still leaves the ":" visible.
        m_oAttrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr
                .getName()) + ":");

        // tool tips for label and text field
        if (!(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty()))
        {
            m_oAttrNameLabel.setToolTipText(m_oResMgr
                    .getResString(m_oSLAMibParamAttr.getName()));
        }
        if (!(m_oResMgr.getResString(m_oSLAMibParamAttr.getDescr()).isEmpty()))
        {
            attrTextField.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr
                    .getDescr()));
        }

        // This comes after handleEditMode, so even mode 1's editable setting is overridden. After
        // a refresh the field is read-only whatever the mode, and only setTextField or events
        // change its content.
        attrTextField.setEditable(false);
        setTextField();
    }

    /**
     * Method to set mode of components
     */
    @Override
    public final void handleEditMode()
    {

        // Mode 0 is read-only with a marker. Mode 1 enables the field and button. Mode 2 disables
        // everything and clears the marker. Mode 4 disables the widgets and rewrites the model
        // mode to 2, so later passes take the mode 2 branch. Mode 6 is read-only with no marker.
        // Any other mode changes nothing.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
            attrTextField.setEditable(false);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
            break;
        case 1:
            attrTextField.setEditable(true);
            button.setEnabled(true);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
            m_ocompLabel.setVisible(true);
            break;
        case 2:
            attrTextField.setEditable(false);
            attrTextField.setEnabled(false);
            button.setEnabled(false);
            m_ocompLabel.setText("");
            break;
        case 4:
            attrTextField.setEditable(false);
            button.setEnabled(false);
            m_oSLAMibParamAttr.setEditMode(
                    2);
            m_ocompLabel.setForeground(Color.RED);
            break;
        case 6:
            attrTextField.setEditable(false);
            m_ocompLabel.setText("");
            button.setEnabled(false);
            break;
        default:
            break;
        }
    }

    /**
     * @param eventObject
     */
    @Override
    public void notifyEvent(SLAEventObject eventObject)
    {
        // A null event or an event without a listener is ignored. Otherwise the listener's action
        // code picks what happens to this panel.
        if ( null != eventObject && null != eventObject.getMibAttrListener())
        {
            MibAttrListener mibAttrListener = eventObject.getMibAttrListener();

            switch (mibAttrListener.getActionIntValue())
            {
            case 1:
                attrTextField.setText(mibAttrListener.getActionValue());
                break;
            case 2:
                // Action 2 enables the panel. The field takes the action value when the model
                // value is "0" or empty, and keeps the model value otherwise. For example, a model
                // value "0" with action value "5" shows "5". The model mode becomes 1.
                attrTextField.setEnabled(true);
                if ("0".equals(m_oSLAMibParamAttr.getValue())
                        || "".equals(m_oSLAMibParamAttr
                                .getValue()))
                {
                    attrTextField.setText(mibAttrListener.getActionValue());
                }
                else if (!"0".equals(m_oSLAMibParamAttr.getValue()))
                {
                    attrTextField.setText(m_oSLAMibParamAttr.getValue());
                }
                
                button.setEnabled(true);
                m_ocompLabel.setText("*");
                m_ocompLabel.setVisible(true);
                m_oSLAMibParamAttr.setEditMode(1);
                break;
            case 3:
                 // Action 3 disables the field and button, shows the action value, hides the
                 // marker and sets the model mode to 2.
                 attrTextField.setEnabled(false);
                 attrTextField.setEditable(false);
                 button.setEnabled(false);                
                 attrTextField.setText(mibAttrListener.getActionValue());
                 m_oSLAMibParamAttr.setEditMode(2);
                 m_ocompLabel.setVisible(false); 
                 break;
            case 4:
                // Action 4 only stores the action value as the model's regular expression; it does
                // not touch the widgets.
                m_oSLAMibParamAttr.setRegEx(mibAttrListener.getActionValue());
                break;

            case 5:
                // Action 5 stores the action value as the minimum. It then formats the
                // "perf.tooltip.range" resource with that value as {0} and uses the result as the
                // field's tool tip when it is non-empty.
                m_oSLAMibParamAttr.setMinValue((mibAttrListener
                        .getActionValue()));
                String toolTip = MessageFormat.format(PerfResourceMgr
                        .getInstance().getResString(
                                "perf.tooltip.range"), mibAttrListener
                        .getActionValue());
                if (!(toolTip.isEmpty()))
                {
                    attrTextField.setToolTipText( toolTip );
                }

                break;
                // for enableDisable of interface button
            case 7:
                // For action 7, "1" changes only the model mode, and the widgets follow at the
                // next handleEditMode or refresh. "0" clears the field, disables the button and
                // sets mode 2. Any other value does nothing.
                if ("1".equals(mibAttrListener.getActionValue()))
                {
                    m_oSLAMibParamAttr.setEditMode(1);
                }
                else if ("0".equals(mibAttrListener.getActionValue()))
                {
                    attrTextField.setText("");
                    button.setEnabled(false);
                    m_oSLAMibParamAttr.setEditMode(2);
                }
                break;
           default:
                break;
            }
        }
    }

    /**
     * Method to handle events
     * 
     * @param sourceMibAttrListener
     * @param sLAResponserComponent
     */
    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener,
            final ISLAComponent sLAResponserComponent)
    {
        

        // The event object comes from the base class and is reused, so the source listener is
        // attached to it just before it is dispatched.
        final SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener(sourceMibAttrListener);

        switch (sourceMibAttrListener.getEvent())
        {
        // Events 0, 1 and 3 always reach the responder.
        case 0:
            sLAResponserComponent.notifyEvent(oEventObject);
            break;
        case 1:
            sLAResponserComponent.notifyEvent(oEventObject);
            break;
        case 2:
            final String content = attrTextField.getText();
            // Pattern.matches requires the whole text to match. With an event value of "\\d+", the
            // text "12" forwards the event but "12a" does not.
            if (Pattern.matches(sourceMibAttrListener.getEventValue(), content))
            {
                sLAResponserComponent.notifyEvent(oEventObject);
            }
            break;
        case 3:
            sLAResponserComponent.notifyEvent(oEventObject);
            break;
        default:
            break;
        }
    }

    /**
     * Method to set values in data model
     * 
     * 
     */
    @Override
    public void updateDataModel()
    {
        // The button's enabled state decides which value is stored. While it is disabled, for
        // example after action 3 or action 7 with "0", the model receives an empty string instead
        // of the field text.
        if( button.isEnabled() )
        {
            m_oSLAMibParamAttr.setValue( attrTextField.getText());
        }
        else
        {
            m_oSLAMibParamAttr.setValue( "" );
        }
    }

    /**
     * Method to validate for inter-dependent attribute
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        // No rules across attributes apply to this panel, so validation always reports code 0.
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    /**
     * @param buttonState
     */
    public void setM_oButtonState(boolean buttonState)
    {
        // This toggles only the button and leaves the model's edit mode alone, so the next
        // handleEditMode or refresh can override it.
        button.setEnabled(buttonState);
    }

    /**
     * Set components for view mode
     */
    @Override
    public void handleViewMode()
    {
        // Follows the same mode mapping as handleEditMode, except that mode 1 is also read-only
        // with the button disabled. Mode 6 has no case here and leaves the widgets unchanged.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
            attrTextField.setEditable(false);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
            break;
        case 1:
            attrTextField.setEditable(false);
            button.setEnabled(false);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
            m_ocompLabel.setVisible(true);
            break;
        case 2:
            attrTextField.setEditable(false);
            attrTextField.setEnabled(false);
            button.setEnabled(false);
            m_ocompLabel.setText("");
            break;
        case 4:
            attrTextField.setEditable(false);
            button.setEnabled(false);
            m_oSLAMibParamAttr.setEditMode(
                    2);
            m_ocompLabel.setForeground(Color.RED);
            break;
        default:
            break;
        }
    }
    
    /**
     * Set focus on text field
     */
    @Override
    public void setFocus()
    {
        // Focus goes to the text field.
        attrTextField.requestFocus();
    }
}

/*
 * Shows one SLA MIB parameter attribute as a row: a name label, a read-only text field, a "..."
 * button that opens a selection dialog, and a red marker label. The constructor builds the widgets
 * and then applies the attribute's integer edit mode, which decides what is editable and enabled.
 * The edit mode can be rewritten later by handleEditMode itself or by events from other components
 * arriving through notifyEvent. handleEditMode forwards this row's listener events to a responder
 * component, and updateDataModel copies the text back into the shared attribute. The owning
 * SLAParamPanel's resource main type decides which dialog opens and whether the button stays
 * enabled.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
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

import org.apache.commons.lang3.StringUtils;

public class SLAButtonPanel extends ISLAComponent implements ActionListener
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2947987704549889770L;
    
    /**
     * m_oAttrTextField TextField for Attribute
     */
    protected JTextField m_oAttrTextField;
    
    /**
     * The "..." button; its enabled state also decides whether updateDataModel keeps the text or
     * clears the attribute value.
     */
    protected JButton mButton;
    
    /**
     * Shows the resolved attribute name followed by a colon.
     */
    private JLabel attrNameLabel;
    
    /**
     * Owning panel; its resource main type selects the dialog and affects button enablement, and
     * it is handed to the dialogs.
     */
    private final SLAParamPanel slaParamPanel;
    
    /**
     * Red asterisk marker: set to "*" in edit modes 0 and 1 and cleared in modes 2 and 6.
     */
    private JLabel compLabel;
    
    private final PerfResourceMgr resourceMgr = PerfResourceMgr.getInstance();
    
    /**
     * Passed unchanged to whichever selection dialog the button opens.
     */
    private final Integer mKey;
    
    /**
     * When true, setButtonState always disables the button and refreshComponent disables the text
     * field.
     */
    private final boolean isViewMode;
    
    /**
     * constructor
     * 
     * @param oMibParaAttribute
     * @param strResId
     * @param iKey
     * @param oSLAParamPanel
     * @param isModify
     * @param isViewMode
     */
    public SLAButtonPanel(SLAMibParamAttr oMibParaAttribute, String strResId,
        Integer iKey, final SLAParamPanel oSLAParamPanel, boolean isModify,
        boolean isViewMode)
    {
        super(oMibParaAttribute, strResId);
        DebugTracer.trace(MessageFormat.format(
            "SLAButtonPanel init: resId: {0}, key: {1} modify:{2}", strResId,
            iKey, isModify));
        
        // These fields must be assigned before initComponent and handleEditMode, because
        // setButtonState reads isViewMode and dereferences slaParamPanel; with slaParamPanel still
        // null, edit mode 1 would throw here.
        this.slaParamPanel = oSLAParamPanel;
        this.mKey = iKey;
        this.isViewMode = isViewMode;
        initComponent();
        // handleEditMode runs here and again at the start of refreshComponent; for edit mode 4 the
        // first call rewrites the mode to 2, so the second call takes the mode 2 branch and
        // disables the text field.
        handleEditMode();
        refreshComponent();
    }
    
    /**
     * init components
     */
    public final void initComponent()
    {
        // All widgets are created here, so this must run before handleEditMode or refreshComponent
        // touch them.
        attrNameLabel = new JLabel();
        m_oAttrTextField = new JTextField(15);
        mButton = new JButton("...");
        mButton.addActionListener(this);
        compLabel = new JLabel();
        compLabel.setForeground(Color.RED);
        this.setLayout(new XYLayout());
        // XYLayout places each widget at absolute x, y, width, height, so the row does not resize
        // its children.
        add(attrNameLabel, new XYConstraints(30, 10, 190, 20));
        add(m_oAttrTextField, new XYConstraints(240, 10, 175, 20));
        add(mButton, new XYConstraints(430, 10, 30, 20));
        add(compLabel, new XYConstraints(420, 10, 60, 20));
        // Runs after the widgets exist because it renames them using the attribute name.
        setComponentCodes();
    }
    
    /**
     * Derives the displayed text from the stored value: a value starting "<INTERFACE>" shows empty
     * text, "<eth0>" shows "eth0", "<abc>def" shows "abc", and "<abc" with no ">" falls through
     * and is shown whole.
     */
    private void setTextField()
    {
        if (m_oSLAMibParamAttr.getValue().startsWith("<INTERFACE>"))
        {
            /*
             * modify field for interface component
             */
            m_oAttrTextField.setEditable(false);
            // Replaces the name given by setComponentCodes for bracketed values.
            m_oAttrTextField.setName("_EditBox_txtField");
            m_oAttrTextField.setText("");
        }
        else if (m_oSLAMibParamAttr.getValue().startsWith("<")
            && (m_oSLAMibParamAttr.getValue().indexOf(">") != -1))
        {
            m_oAttrTextField.setName("_EditBox_txtField");
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue().substring(1,
                m_oSLAMibParamAttr.getValue().indexOf(">")));
        }
        else
        {
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
        }
        // Checked after the bracket handling, so in edit mode 6 the raw value wins, for example
        // "<eth0>" is shown in full.
        if (m_oSLAMibParamAttr.getEditMode() == 6)
        {
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
        }
    }
    
    /**
     * Each name is a resource prefix plus the attribute name, so rows for differently named
     * attributes get distinct component names.
     */
    private void setComponentCodes()
    {
        
        m_oAttrTextField.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_SLABUTTONPANEL_m_oAttrTextField")
            + m_oSLAMibParamAttr.getName());
        mButton.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_SLABUTTONPANEL_m_oButton") + m_oSLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLABUTTONPANEL")
            + m_oSLAMibParamAttr.getName());
        
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(ActionEvent) action
     * listener
     */
    public void actionPerformed(ActionEvent e)
    {
        // Main types 14 and 7500 select the interface dialog; any other main type selects the MA
        // dialog.
        int mainType = 14;
        try
        {
            // Both dialogs get the attribute's condition list, the current text, the application
            // name, the owning panel and the key; this method does not update the text field
            // itself.
            if (slaParamPanel.getStResource().getMainType() != mainType
                && slaParamPanel.getStResource().getMainType() != 7500)
            {
                /*
                 * call dialog if select ma attribute and restype
                 * not equal to NE
                 */
                new SelectMADialog(m_oSLAMibParamAttr.getConditionLst(),
                    m_oAttrTextField.getText(), m_oSLAMibParamAttr.getAppName(),
                    slaParamPanel, mKey, false);
            }
            else
            {
                /*
                 * select interface button dialog
                 */
                new SelectInterfaceDialog(m_oSLAMibParamAttr.getConditionLst(),
                    m_oAttrTextField.getText(), m_oSLAMibParamAttr.getAppName(),
                    slaParamPanel, mKey);
                
            }
        }
        catch (PerfException ex)
        {
            // A PerfException raised while building either dialog is shown in an error box on the
            // main frame, and the row is left unchanged.
            CommonUtility.showErrorMsgDlg(
                FrameworkUtilities.getMainFrame(), ex.getMessage());
            
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#doSelfValidate() validation
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        // Only edit modes 1 and 4 are checked; other modes return error code 0.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        if (1 == m_oSLAMibParamAttr.getEditMode()
            || 4 == m_oSLAMibParamAttr.getEditMode())
        {
            // A single space is supplied as the {0} argument of both message patterns.
            final Object[] strformat = {" "};
            if (m_oAttrTextField.getText().equals(""))
            {
                oErrorStructure
                    .setErrorCode(1);
                oErrorStructure.setErrorMsg(m_oSLAMibParamAttr.getName()
                    + MessageFormat.format(PerfResourceMgr.getInstance()
                        .getResString("NotEmpty"), strformat));
            }
            
            else
            {
                // Only the exact strings "0" and "-1" are rejected, so "00" or "-5" pass this
                // check.
                if (m_oAttrTextField.getText().equals("0")
                    || m_oAttrTextField.getText().equals("-1"))
                {
                    oErrorStructure
                        .setErrorCode(1);
                    oErrorStructure.setErrorMsg(m_oSLAMibParamAttr.getName()
                        + " "
                        + MessageFormat.format(PerfResourceMgr.getInstance()
                            .getResString("CANNOT_BE_NEGATIVE_AND_ZERO"),
                            strformat));
                }
            }
            
        }
        else
        {
            oErrorStructure.setErrorCode(0);
        }
        return oErrorStructure;
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.pms.sla.view.ISLAComponent#refreshComponent() refresh
     * component
     */
    @Override
    public final void refreshComponent()
    {
        /*
         * proceed edit mode
         */
        handleEditMode();
        // The label shows the resource string for the attribute name plus ":", and tooltips are
        // set only when the resolved string is non-empty.
        attrNameLabel.setText(resourceMgr.getResString(m_oSLAMibParamAttr
            .getName()) + ":");
        if (!resourceMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty())
        {
            attrNameLabel
                .setToolTipText(resourceMgr.getResString(m_oSLAMibParamAttr
                    .getName()));
        }
        if (!resourceMgr.getResString(m_oSLAMibParamAttr.getDescr()).isEmpty())
        {
            m_oAttrTextField.setToolTipText(resourceMgr
                .getResString(m_oSLAMibParamAttr.getDescr()));
        }
        // Forces the field read-only after handleEditMode, even where mode 1 set it editable, so
        // values change only through the dialog or events.
        m_oAttrTextField.setEditable(false);
        setTextField();
        
        // Applied last so that view mode overrides whatever handleEditMode enabled.
        if (isViewMode)
        {
            m_oAttrTextField.setEnabled(false);
            setButtonState(false);
        }
    }
    
    /**
     * @return Returns the m_oSLAMibParamAttr (SLA Mib Attribute).
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#handleEditMode() handle edit mode
     */
    @Override
    public final void handleEditMode()
    {
        // Modes 3, 5 and any unlisted value change nothing. Mode 0 leaves the button untouched.
        // Mode 1 makes the field editable but disabled, and lets setButtonState enable the button.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
            case 0:
                m_oAttrTextField.setEditable(false);
                compLabel.setText("*");
                compLabel.setForeground(Color.RED);
                break;
            case 1:
                m_oAttrTextField.setEditable(true);
                m_oAttrTextField.setEnabled(false);
                setButtonState(true);
                compLabel.setText("*");
                compLabel.setForeground(Color.RED);
                compLabel.setVisible(true);
                break;
            case 2:
                m_oAttrTextField.setEditable(false);
                m_oAttrTextField.setEnabled(false);
                setButtonState(false);
                compLabel.setText("");
                break;
            case 4:
                m_oAttrTextField.setEditable(false);
                setButtonState(false);
                // dependent ma switches to edit mode 2
                m_oSLAMibParamAttr.setEditMode(2);
                compLabel.setForeground(Color.RED);
                break;
                
            case 6:
                m_oAttrTextField.setEditable(false);
                compLabel.setText("");
                setButtonState(false);
                break;
            default:
                break;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#notifyEvent(SLAEventObject)
     * notify event
     */
    @Override
    public void notifyEvent(SLAEventObject oSLAEventObject)
    {
        // Without an event object or a listener, the event is ignored.
        if (null != oSLAEventObject
            && null != oSLAEventObject.getMibAttrListener())
        {
            final MibAttrListener oMibAttrListenerObj = oSLAEventObject
                .getMibAttrListener();
            switch (oMibAttrListenerObj.getActionIntValue())
            {
                case 1:
                    // Action 1 only replaces the text; the edit mode and widget states stay as
                    // they are.
                    m_oAttrTextField
                        .setText(oMibAttrListenerObj.getActionValue());
                    
                    break;
                case 2:
                    onActionEnableIntValue(oMibAttrListenerObj);
                    break;
                
                case 3:
                    // Action 3 locks the row. Mode 2 turns off validation, and because the button
                    // is disabled, updateDataModel will store an empty value.
                    m_oAttrTextField.setEnabled(false);
                    m_oAttrTextField.setEditable(false);
                    mButton.setEnabled(false);
                    m_oAttrTextField
                        .setText(oMibAttrListenerObj.getActionValue());
                    // dependant ma field is disabled
                    m_oSLAMibParamAttr
                        .setEditMode(2);
                    compLabel.setVisible(false);
                    break;
                
                case 4:
                    // Stores the action value as the attribute's regular expression; the current
                    // text is not rechecked here.
                    m_oSLAMibParamAttr
                        .setRegEx(oMibAttrListenerObj.getActionValue());
                    break;
                
                case 5:
                    
                    m_oSLAMibParamAttr
                        .setMinValue(oMibAttrListenerObj.getActionValue());
                    // The action value fills {0} of the range tooltip pattern; the tooltip is
                    // replaced only when the result is non-empty.
                    final String toolTip = MessageFormat.format(
                        PerfResourceMgr.getInstance().getResString(
                            "perf.tooltip.range"),
                        oMibAttrListenerObj.getActionValue());
                    if (!toolTip.isEmpty())
                    {
                        m_oAttrTextField.setToolTipText(toolTip);
                    }
                    break;
                
                case 7:
                    // "1" sets mode 1 without touching the widgets until handleEditMode runs
                    // again. "0" clears the text, disables the button and sets mode 2. Any other
                    // value does nothing.
                    if ("1"
                        .equals(oMibAttrListenerObj.getActionValue()))
                    {
                        m_oSLAMibParamAttr
                            .setEditMode(1);
                    }
                    else if ("0"
                        .equals(oMibAttrListenerObj.getActionValue()))
                    {
                        m_oAttrTextField.setText("");
                        mButton.setEnabled(false);
                        // dependant ma field is disabled
                        m_oSLAMibParamAttr
                            .setEditMode(2);
                        
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * If the stored value is "0" or empty, the text takes the action value unless that is also "0"
     * or empty; otherwise the stored value is shown. For example, stored "" with action "5" shows
     * "5", while stored "3" with action "5" shows "3".
     */
    private void onActionEnableIntValue(
        final MibAttrListener oMibAttrListenerObj)
    {
        final String zero = "0";
        if (zero.equals(m_oSLAMibParamAttr.getValue())
            || StringUtils.isEmpty(m_oSLAMibParamAttr.getValue()))
        {
            if (!zero.equals(oMibAttrListenerObj.getActionValue())
                && StringUtils.isNotEmpty(oMibAttrListenerObj.getActionValue()))
            {
                m_oAttrTextField.setText(oMibAttrListenerObj.getActionValue());
            }
        }
        else
        {
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
            
        }
        // Enables the field and button and marks the row mandatory in mode 1, regardless of which
        // text branch ran.
        m_oAttrTextField.setEnabled(true);
        mButton.setEnabled(true);
        // dependant ma field is mandatory
        compLabel.setText("*");
        compLabel.setVisible(true);
        m_oSLAMibParamAttr.setEditMode(1);
        // A blank or all-space action value disables the text field again, while the button stays
        // enabled.
        if (oMibAttrListenerObj.getActionValue().trim()
            .equalsIgnoreCase(""))
        {
            /* editbox is disabled when the action value is blank */
            m_oAttrTextField.setEnabled(false);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#handleEvent(MibAttrListener
     * , com.huawei.pms.sla.view.ISLAComponent) handle event
     */
    @Override
    protected void handleEvent(final MibAttrListener oSrcMibAttrListener,
        final ISLAComponent oSLAResponserComponentObj)
    {
        // The shared event object is reused, with the source listener attached so the responder
        // can read its action.
        final SLAEventObject oSLAEventObject = getEventObject();
        oSLAEventObject.setMibAttrListener(oSrcMibAttrListener);
        // Events 0, 1 and 3 are forwarded unconditionally, event 2 only on a regex match, and any
        // other event is dropped.
        switch (oSrcMibAttrListener.getEvent())
        {
            case 0:
            case 1:
            case 3:
                oSLAResponserComponentObj.notifyEvent(oSLAEventObject);
                break;
            case 2:
                final String content = m_oAttrTextField.getText();
                // Pattern.matches needs the whole text to match, so regex "[0-9]+" forwards for
                // "12" but not for "12a".
                if (Pattern.matches(oSrcMibAttrListener.getEventValue(),
                    content))
                {
                    oSLAResponserComponentObj.notifyEvent(oSLAEventObject);
                }
                break;
            
            default: break;
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#updateDataModel()
     * update data model
     */
    @Override
    public void updateDataModel()
    {
        // The button's enabled state decides the stored value: the text when enabled, an empty
        // string when disabled.
        if (mButton.isEnabled())
        {
            m_oSLAMibParamAttr.setValue(m_oAttrTextField.getText());
        }
        else
        {
            m_oSLAMibParamAttr.setValue("");
        }
        
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#validateRules() validate rules
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        // Always reports success with code 0; all checks for this row are in doSelfValidate.
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
        
    }
    
    /**
     * setButtonState
     * 
     * @param isEnabled
     */
    public void setButtonState(final boolean isEnabled)
    {
        // View mode always wins and disables the button, whatever argument is passed.
        if (isViewMode)
        {
            mButton.setEnabled(false);
            return;
        }
        // If the attribute's resolved resource name equals the resolved "MA_NAME" and the main
        // type is not 14, the button is enabled even when false is passed; for example, mode 2
        // with main type 7500 still leaves it enabled.
        if (resourceMgr.getResString(m_oSLAMibParamAttr.getResKeyName())
            .equals(resourceMgr.getResString("MA_NAME"))
            && slaParamPanel.getStResource().getMainType() != 14)
        {
            /*
             * true if ma name input is editable
             */
            mButton.setEnabled(true);
        }
        else
        {
            mButton.setEnabled(isEnabled);
        }
    }
    
    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.sla.view.ISLAComponent#handleViewMode() handle view mode
     */
    @Override
    public void handleViewMode()
    {
        // Disables every widget but leaves the attribute's edit mode unchanged.
        m_oAttrTextField.setEditable(false);
        m_oAttrTextField.setEnabled(false);
        compLabel.setEnabled(false);
        attrNameLabel.setEnabled(false);
        mButton.setEnabled(false);
    }
    
    /*
     * (non-Javadoc)
     * @see com.huawei.pms.sla.view.ISLAComponent#setFocus() set focus
     */
    @Override
    public void setFocus()
    {
        // Focus goes to the text field, the row's only input.
        m_oAttrTextField.requestFocus();
    }
    
    /*
     * (non-Javadoc)
     * @see java.awt.Component#setEnabled(boolean) set enabled
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        // Enabling does not turn everything on; it re-applies the edit mode, so a mode 2 row stays
        // disabled. Disabling turns off both the field and the button.
        if (enabled)
        {
            handleEditMode();
        }
        else
        {
            m_oAttrTextField.setEnabled(enabled);
            mButton.setEnabled(enabled);
        }
        // Both labels follow the flag directly in either case.
        compLabel.setEnabled(enabled);
        attrNameLabel.setEnabled(enabled);
    }
    
}

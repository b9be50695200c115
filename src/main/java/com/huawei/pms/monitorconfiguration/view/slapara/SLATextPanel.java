/*
 * Edits one SLA MIB parameter attribute as a labelled text field with a red "*" marker beside it.
 * The constructor picks the field kind from the attribute's value prefix and data type, then
 * refreshComponent loads the stored value, marker and tooltip. On focus loss inside a visible
 * parent dialog, the text is copied into the attribute by updateDataModel and checked by
 * validateRules. doSelfValidate and checkTextField add type and range checks. Other components
 * change the field through notifyEvent, and handleEvent passes this panel's events on to a
 * responder. The SLAParamPanel given to the constructor must be non-null, because edit-mode
 * handling, tooltips and focus handling all read it.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.util.RulesValidator;
import com.huawei.pms.sla.view.ISLAComponent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.textfield.BoundedNumberTextField;
import com.swimap.iview.templates.textfield.IntegerTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

/**
 * The text type's panel
 */
public class SLATextPanel extends ISLAComponent
{
    /**
     * String data type
     */
    public static final int TYPE_STRING = 1;
    
    /**
     * int data type
     */
    public static final int TYPE_INT = 2;
    
    /**
     * long data type
     */
    public static final int TYPE_GUAGE32 = 8;
    
    /**
     * The TYPE_ constants are compared with SLAMibParamAttr.getDataType(); createTextField also
     * tests type 11, for which there is no constant.
     */
    private static final long serialVersionUID = -1933042948488000070L;
    
    /**
     * Field m_oSLAMibParamAttr
     */
    private final SLAMibParamAttr m_oSLAMibParamAttr;
    
    /**
     * Field m_strResId
     */
    private final String m_strResId;
    
    /**
     * Field m_oAttrNameLabel
     */
    private JLabel m_oAttrNameLabel;
    
    /**
     * Field m_oAttrTextField
     */
    private JTextField m_oAttrTextField;
    
    /**
     * Field m_ocompLabel
     */
    private JLabel m_ocompLabel;
    
    /**
     * Used for the label text, tooltips and the MD_NAME comparison in setEnabled.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    
    /**
     * Shown in place of the numeric range tooltip for attribute ODU_PORT when the key is 7500; see
     * setToolTip.
     */
    private static final String UDP_SUPPORT_PORT = "862,863,1025-65535";
    
    /**
     * Registered on the text field's document in initComponent, so every setText in this class
     * also fires document events to it.
     */
    private transient PropertyDocumentListener m_docListener;
    
    private SLAParamPanel m_oSLAParamPanel;
    
    /**
     * Selects this attribute's data model within the map for m_strResId when validateRules runs
     * RulesValidator. For integer and gauge types it must be non-null, because setToolTip unboxes
     * it.
     */
    private Integer m_key;
    
    private boolean m_isModify = false;
    
    private boolean m_bIsViewMode = false;
    
    /**
     * Creates a new instance of SLATextPanel
     * <p>
     * @param mibParaAttribute mibParaAttribute
     * @param strResId strResId
     * @param iKey iKey
     * @param oSLAParamPanel oSLAParamPanel
     * @param isModify isModify
     * @param bIsViewMode bIsViewMode
     */
    public SLATextPanel(final SLAMibParamAttr mibParaAttribute, final String strResId, final Integer iKey,
        SLAParamPanel oSLAParamPanel, final boolean isModify, final boolean bIsViewMode)
    {
        // The attribute is kept in this class's own private final field as well, and every method
        // here reads that field.
        super(mibParaAttribute, strResId);
        this.m_strResId = strResId;
        this.m_oSLAMibParamAttr = mibParaAttribute;
        this.m_oSLAParamPanel = oSLAParamPanel;
        this.m_key = iKey;
        this.m_isModify = isModify;
        this.m_bIsViewMode = bIsViewMode;
        // The field must exist before refreshComponent, which sets its text, editability and
        // tooltip. refreshComponent is final, so this call cannot reach a subclass override.
        this.initComponent();
        refreshComponent();
        // In modify mode, an empty field forces edit mode 0 with the required marker, unless the
        // attribute is in edit mode 2 or the resource is a test path. The emptiness test sees the
        // text after refreshComponent, so an "<INTERFACE>" value always counts as empty.
        if (m_isModify && "".equals(m_oAttrTextField.getText()) && m_oSLAMibParamAttr.getEditMode() != 2
            && !isTestPathSLAParam(oSLAParamPanel.getStResource()))
        {
            m_oSLAMibParamAttr.setEditMode(0);
            m_ocompLabel.setText("*");
            m_ocompLabel.setForeground(Color.RED);
            // Resources with TDT name "CMF" and main type 111111 keep the VRF_NAME attribute
            // editable and unmarked, even though edit mode has just been set to 0.
            if (null != m_oSLAParamPanel.getStResource()
                && "CMF".equals(m_oSLAParamPanel.getStResource().getTDTName())
                && 111111 == m_oSLAParamPanel.getStResource().getMainType()
                && "VRF_NAME".equals(m_oSLAMibParamAttr.getResKeyName()))
            {
                m_oAttrTextField.setEditable(true);
                m_oAttrTextField.setEnabled(true);
                m_ocompLabel.setText("");
            }
        }
    }
    
    /**
     * Checks whether the resource is a test path resource.
     * 
     * @param stResource stResource
     * @return boolean
     */
    private static boolean isTestPathSLAParam(final StResource stResource)
    {
        // Only a non-null resource with main type 14 counts; a null resource gives false.
        boolean isTestPath = false;
        if (null != stResource && stResource.getMainType() == 14)
        {
            isTestPath = true;
        }
        return isTestPath;
    }
    
    /**
     * initComponent
     */
    private void initComponent()
    {
        m_docListener = new PropertyDocumentListener();
        m_oAttrNameLabel = new JLabel();
        // The document listener is attached after createTextField because that method builds a new
        // field; a listener added before would be on no document.
        createTextField();
        m_oAttrTextField.getDocument().addDocumentListener(m_docListener);
        this.m_docListener.setSource(this);
        // For data type 11 this is the second focus listener; the placeholder listener was added
        // in createTextField.
        m_oAttrTextField.addFocusListener(attributeFocusListener());
        m_ocompLabel = new JLabel();
        m_ocompLabel.setForeground(Color.RED);
        setLayout(new XYLayout());
        // Same fixed row as the combo panel: the name at x 30, the field at 240 and the marker at
        // 430, all at y 10 and 20 high.
        add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
        add(m_oAttrTextField, new XYConstraints(240, 10, 175, 20));
        add(m_ocompLabel, new XYConstraints(430, 10, 60, 20));
        setPreferredSize(new Dimension(20, 30));
        m_oAttrTextField.setName(PerfResourceMgr.getInstance().getResString("PMS_SLATEXTPANEL_m_oAttrTextField")
            + m_oSLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLATEXTPANEL") + m_oSLAMibParamAttr.getName());
    }
    
    /**
     * Unlike setEnabled, this ignores the MD_NAME and DestVrfName locks and always applies the
     * flag to editability too.
     */
    public void setEnable(boolean isEnable)
    {
        m_oAttrNameLabel.setEnabled(isEnable);
        m_oAttrTextField.setEnabled(isEnable);
        m_oAttrTextField.setEditable(isEnable);
        m_ocompLabel.setEnabled(isEnable);
    }
    
    /**
     * attributeFocusListener
     * <p>
     * @return FocusListener
     */
    private FocusListener attributeFocusListener()
    {
        FocusListener l_focusListener = new FocusListener()
        {
            public void focusGained(FocusEvent e)
            {
                
            }
            
            public void focusLost(FocusEvent e)
            {
                // Validation runs only while the parent dialog is showing, so focus moving away
                // while the dialog closes or is hidden changes nothing.
                BaseInternalDialog parentDialog = m_oSLAParamPanel.getParentDialog();
                if (null != parentDialog && parentDialog.isVisible())
                {
                    // A flag shared through static methods of PropertyDocumentListener. While it
                    // is set, further focus-lost events skip this block, so the requestFocus and
                    // the error dialog below do not trigger a second validation.
                    if (!PropertyDocumentListener.isFocusHandled())
                    {
                        
                        // The text is written to the attribute first, because validateRules and
                        // RulesValidator read the attribute, not the field.
                        updateDataModel();
                        ErrorResponseStructure l_errorStructure = validateRules();
                        if (0 != l_errorStructure.getErrorCode())
                        {
                            PropertyDocumentListener.setFocusHandled(true);
                            // On failure both the field and the stored value are emptied, and
                            // focus goes back to the field before the message appears.
                            m_oAttrTextField.setText("");
                            m_oSLAMibParamAttr.setValue("");
                            m_oAttrTextField.requestFocus();
                            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(), PerfResourceMgr
                                .getInstance().getResString(l_errorStructure.getErrorMsg()),
                                l_errorStructure.getErrorCode());
                            PropertyDocumentListener.setFocusHandled(false);
                        }
                        else
                        {
                            PropertyDocumentListener.setFocusHandled(false);
                            // Only a valid value is copied to the other resources, and only when
                            // the parent panel edits several at once.
                            if (m_oSLAParamPanel.isMultiple())
                            {
                                m_oSLAParamPanel.applytoAllRes(m_oSLAMibParamAttr);
                            }
                        }
                    }
                }
            }
        };
        return l_focusListener;
    }
    
    /**
     * createTextField
     */
    private void createTextField()
    {
        // The checks run in this order, so an "<INTERFACE>" value always gets a read-only plain
        // field, whatever its data type. The stored value must be non-null here.
        if (m_oSLAMibParamAttr.getValue().startsWith("<INTERFACE>"))
        {
            m_oAttrTextField = new JTextField();
            m_oAttrTextField.setEditable(false);
        }
        else if (TYPE_STRING == m_oSLAMibParamAttr.getDataType())
        {
            m_oAttrTextField = new JTextField();
        }
        else if (11 == m_oSLAMibParamAttr.getDataType())
        {
            // Type 11 uses a placeholder: when the stored value is exactly "username" or
            // "filename", it is shown in the inactive-text colour and cleared when the field gains
            // focus.
            m_oAttrTextField = new JTextField();
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
            if (isDefaultValue())
            {
                m_oAttrTextField.setForeground(SystemColor.textInactiveText);
            }
            m_oAttrTextField.addFocusListener(new FocusListener()
            {
                public void focusLost(FocusEvent e)
                {
                    try
                    {
                        // When the field is left empty, the stored attribute value is put back and
                        // greyed, whether or not it is one of the placeholder strings.
                        if (m_oAttrTextField.getDocument()
                            .getText(0, m_oAttrTextField.getDocument().getLength()).equals(""))
                        {
                            m_oAttrTextField.setForeground(SystemColor.textInactiveText);
                            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
                        }
                    }
                    catch (BadLocationException e1)
                    {
                        DebugTracer.trace(e1);
                    }
                }
                
                public void focusGained(FocusEvent e)
                {
                    if (isDefaultValue())
                    {
                        m_oAttrTextField.setForeground(SystemColor.textText);
                        m_oAttrTextField.setText("");
                    }
                }
            });
        }
        else if (m_oSLAMibParamAttr.getValue().startsWith("<CAN_NULL>"))
        {
            String minString = m_oSLAMibParamAttr.getMinValue();
            String maxString = m_oSLAMibParamAttr.getMaxValue();
            // A range is used only when min and max are both present and differ. For example min
            // "0" and max "0" give an unbounded plain field. Double parsing accepts "1.0", and
            // intValue then truncates it to 1.
            if (null != minString && null != maxString && !maxString.equals(minString))
            {
                Double dmin = Double.valueOf(minString);
                Double dmax = Double.valueOf(maxString);
                m_oAttrTextField = new IntegerTextField(dmin.intValue(), dmax.intValue());
            }
            else
            {
                m_oAttrTextField = new JTextField();
            }
        }
        else if (TYPE_GUAGE32 == m_oSLAMibParamAttr.getDataType())
        {
            // min and max must parse as numbers, or Double.valueOf throws NumberFormatException.
            // For example "0.0" and "4294967295.0" become the single long range {0, 4294967295}.
            Double min = Double.valueOf(m_oSLAMibParamAttr.getMinValue());
            Double max = Double.valueOf(m_oSLAMibParamAttr.getMaxValue());
            
            long[][] range = new long[][] {{min.longValue(), max.longValue()}};
            m_oAttrTextField = new BoundedNumberTextField(range);
            
            m_oAttrTextField.updateUI();
        }
        else
        {
            // Every remaining type, integer included, gets an int-bounded field. A max above
            // Integer.MAX_VALUE is narrowed by intValue.
            Double min = Double.valueOf(m_oSLAMibParamAttr.getMinValue());
            Double max = Double.valueOf(m_oSLAMibParamAttr.getMaxValue());
            m_oAttrTextField = new IntegerTextField(min.intValue(), max.intValue());
            
        }
        // View mode disables the field whatever kind it is. handleEditMode may later change its
        // editability, but does not enable it.
        if (null != m_oAttrTextField && m_bIsViewMode)
        {
            m_oAttrTextField.setEnabled(false);
        }
    }
    
    /**
     * Checks whether the field still shows the default placeholder text.
     * 
     * @return boolean
     */
    private boolean isDefaultValue()
    {
        // An exact, case-sensitive match against the field's current text, not the stored value.
        return m_oAttrTextField.getText().equals("username")
            || m_oAttrTextField.getText().equals("filename");
    }
    
    /**
     * @return ErrorResponseStructure
     */
    public ErrorResponseStructure doSelfValidate()
    {
        ErrorResponseStructure oErrorRespStructure = new ErrorResponseStructure();
        oErrorRespStructure.setErrorCode(0);
        
        int iEditMode = this.m_oSLAMibParamAttr.getEditMode();
        // Edit modes 0, 1 and 4 require a value. Text made only of spaces counts as empty, because
        // it is trimmed.
        if ((1 == iEditMode
            || 4 == iEditMode
            || 0 == iEditMode)
            && this.m_oAttrTextField.getText().trim().equals(""))
        {
            
            oErrorRespStructure.setErrorCode(1);
            Object[] strformat = new Object[] {" "};
            
            // The message is the attribute's raw name followed by the NotEmpty resource, formatted
            // with a single space as its argument.
            oErrorRespStructure.setErrorMsg(m_oSLAMibParamAttr.getName()
                + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
        }
        else if ((!this.m_oAttrTextField.getText().trim().equals("")) && (!checkTextField(false)))
        {
            
            String oStrMsg = "";
            
            if (TYPE_STRING == m_oSLAMibParamAttr.getDataType())
            {
                
                oStrMsg = PerfResourceMgr.getInstance().getResString("SLADATAINVALID");
            }
            else
            {
                // For non-string types the offending text is quoted in the message; for example
                // 70000 gives VALUE_NOT_IN_RANGE filled with "70000".
                oStrMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("VALUE_NOT_IN_RANGE"),
                    "\"" + m_oAttrTextField.getText() + "\"");
            }
            
            oErrorRespStructure.setErrorMsg(oStrMsg);
            oErrorRespStructure.setErrorCode(1);
            oStrMsg = null;
        }
        else
        {
            
            oErrorRespStructure.setErrorCode(0);
        }
        return oErrorRespStructure;
    }
    
    /**
     * @return SLAMibParamAttr
     */
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }
    
    /**
     * Refresh Component
     */
    public final void refreshComponent()
    {
        // Edit mode is applied before the text is set, so editability and the marker reflect the
        // attribute's current mode.
        handleEditMode();
        String strToolTip = setToolTip();
        m_oAttrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()) + ":");
        // The label tooltip is set only when the name resource is non-empty; otherwise any earlier
        // tooltip stays.
        if (!m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty())
        {
            m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
        }
        if (!strToolTip.isEmpty())
        {
            m_oAttrTextField.setToolTipText(strToolTip);
        }
        // The field's text is replaced from the attribute on every refresh, so unsaved typing is
        // lost unless updateDataModel ran first.
        setTextFieldValue();
        
        // Attributes whose name starts with DSCP are locked in modify mode for TDT name "CMF".
        // This check reads getM_StResource, not getStResource, which must be non-null at that
        // point.
        if (m_oSLAMibParamAttr.getName().startsWith("DSCP") && m_isModify
            && m_oSLAParamPanel.getM_StResource().getTDTName().equals("CMF"))
        {
            this.setEnabled(false);
            m_oAttrTextField.setEditable(false);
            m_oAttrTextField.setEnabled(false);
        }
    }
    
    /**
     * setTextFieldValue
     */
    private void setTextFieldValue()
    {
        if (m_oSLAMibParamAttr.getValue().startsWith("<INTERFACE>"))
        {
            m_oAttrTextField.setText("");
        }
        else if (m_oSLAMibParamAttr.getValue().startsWith("<CAN_NULL>"))
        {
            String paraValue = m_oSLAMibParamAttr.getValue();
            // The text after the first '>' is shown; for example "<CAN_NULL>15" gives "15" and
            // "<CAN_NULL>" gives an empty field.
            int endPos = paraValue.indexOf(">");
            String value = paraValue.substring(endPos + 1);
            if (0 == value.length())
            {
                value = "";
            }
            m_oAttrTextField.setText(value);
        }
        else
        {
            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
        }
    }
    
    public void handleEditMode()
    {
        switch (m_oSLAMibParamAttr.getEditMode())
        {
            // Modes 0 and 4 are read-only with the marker; 1 is editable with the marker; 2 is
            // editable without it; 6 is read-only without it. Other modes leave the field as it
            // was.
            case 0:
            case 4:
            {
                m_oAttrTextField.setEditable(false);
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            }
            case 1:
            {
                m_oAttrTextField.setEditable(true);
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            }
            case 2:
            {
                m_oAttrTextField.setEditable(true);
                m_ocompLabel.setText("");
                break;
            }
            case 6:
            {
                m_ocompLabel.setText("");
                m_oAttrTextField.setEditable(false);
                break;
            }
            default:
        }
        // Runs after the switch, so in modify mode this VRF_NAME case is editable and unmarked
        // whatever the edit mode.
        if (null != m_oSLAParamPanel.getStResource()
            && "CMF".equals(m_oSLAParamPanel.getStResource().getTDTName())
            && 111111 == m_oSLAParamPanel.getStResource().getMainType()
            && "VRF_NAME".equals(m_oSLAMibParamAttr.getResKeyName()) && m_isModify)
        {
            m_oAttrTextField.setEditable(true);
            m_oAttrTextField.setEnabled(true);
            m_ocompLabel.setText("");
        }
    }
    
    public void handleViewMode()
    {
        m_oAttrTextField.setEnabled(false);
        m_ocompLabel.setEnabled(false);
        m_oAttrTextField.setEditable(false);
        m_oAttrNameLabel.setEnabled(false);
    }
    
    private String setToolTip()
    {
        String l_strToolTip = "";
        int l_dataType = m_oSLAMibParamAttr.getDataType();
        switch (l_dataType)
        {
            // String types show the attribute description as the tooltip; other types than these
            // get an empty tooltip, which refreshComponent then skips.
            case TYPE_STRING:
                l_strToolTip = m_oSLAMibParamAttr.getDescr();
                break;
            case TYPE_INT:
            case TYPE_GUAGE32:
                String minValue = m_oSLAMibParamAttr.getMinValue();
                // Everything from the first '.' on is cut off, so "1.0" and "65535.0" give the
                // tooltip "1-65535". A value starting with '.' is left whole, because index must
                // be above 0.
                int index = minValue.indexOf(".");
                if (index > 0)
                {
                    minValue = minValue.substring(0, index);
                }
                String maxValue = m_oSLAMibParamAttr.getMaxValue();
                index = maxValue.indexOf(".");
                if (index > 0)
                {
                    maxValue = maxValue.substring(0, index);
                }
                l_strToolTip = l_strToolTip + minValue + '-' + maxValue;
                // The fixed port list replaces the computed range for this key and attribute.
                if (m_key.intValue() == 7500
                    && "ODU_PORT".equals(m_oSLAMibParamAttr.getResKeyName()))
                {
                    l_strToolTip = UDP_SUPPORT_PORT;
                }
                break;
            default:
                break;
        }
        return l_strToolTip;
    }
    
    /**
     * @param oEventObject oEventObject
     */
    public void notifyEvent(final SLAEventObject oEventObject)
    {
        if (null != oEventObject)
        {
            if (null != oEventObject.getMibAttrListener())
            {
                MibAttrListener oMibListener = oEventObject.getMibAttrListener();
                // Unknown action types are ignored, as are a null event or a null listener.
                switch (oMibListener.getActionIntValue())
                {
                    case 1:
                        this.m_oAttrTextField.setText(oMibListener.getActionValue());
                        break;
                    
                    // Restores the stored value, unlocks the field and moves to edit mode 2, which
                    // handleEditMode shows without a marker.
                    case 2:
                        this.m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
                        this.m_oAttrTextField.setEnabled(true);
                        this.m_oAttrTextField.setEditable(true);
                        this.m_oSLAMibParamAttr.setEditMode(2);
                        break;
                    // The text is cleared after disabling, and edit mode 3 has no case in
                    // handleEditMode, so a later refresh keeps the current field state.
                    case 3:
                        this.m_oAttrTextField.setEnabled(false);
                        this.m_oAttrTextField.setEditable(false);
                        this.m_oAttrTextField.setText("");
                        this.m_oSLAMibParamAttr.setEditMode(3);
                        break;
                    
                    case 4:
                        m_oSLAMibParamAttr.setRegEx(oMibListener.getActionValue());
                        
                        break;
                    // Only the minimum is changed. The tooltip shows the perf.tooltip.range
                    // resource formatted with the new minimum, replacing the min-max tooltip.
                    case 5:
                        m_oSLAMibParamAttr.setMinValue(oMibListener.getActionValue());
                        
                        String strTip = MessageFormat.format(PerfResourceMgr.getInstance().getResString(
                            "perf.tooltip.range"), oMibListener.getActionValue());
                        
                        if (!strTip.isEmpty())
                        {
                            m_oAttrTextField.setToolTipText(strTip);
                        }
                        break;
                    // The field stays enabled but read-only with the marker. The exception is a
                    // test path attribute named RemoteVcID, compared ignoring case, which stays
                    // editable and unmarked.
                    case 8: {
                        m_oAttrTextField.setEditable(false);
                        m_oAttrTextField.setEnabled(true);
                        m_ocompLabel.setText("*");
                        m_ocompLabel.setForeground(Color.RED);
                        if (isTestPathSLAParam(m_oSLAParamPanel.getStResource()) &&
                            m_oSLAMibParamAttr.getResKeyName().equalsIgnoreCase("RemoteVcID"))
                        {
                            m_oAttrTextField.setEditable(true);
                            m_ocompLabel.setText("");
                        }
                        // An empty field is refilled from the stored attribute value, so this case
                        // never leaves the field blank while the attribute holds text.
                        if ("".equals(m_oAttrTextField.getText()))
                        {
                            m_oAttrTextField.setText(m_oSLAMibParamAttr.getValue());
                        }
                        break;
                    }
                    default:
                }
            }
        }
    }
    
    /**
     * @param oSourceMibAttrListener oSourceMibAttrListener
     * @param oSLARespComponent oSLARespComponent
     */
    protected void handleEvent(final MibAttrListener oSourceMibAttrListener, ISLAComponent oSLARespComponent)
    {
        SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener(oSourceMibAttrListener);
        switch (oSourceMibAttrListener.getEvent())
        {
            // Events 0, 1 and 3 always reach the responder; event 2 only when the whole text
            // matches the event value, for example "\d+" matches "42" but not "42a".
            case 0:
            case 1:
            case 3:
                oSLARespComponent.notifyEvent(oEventObject);
                break;
            case 2:
                String content = m_oAttrTextField.getText();
                if (Pattern.matches(oSourceMibAttrListener.getEventValue(), content))
                {
                    oSLARespComponent.notifyEvent(oEventObject);
                }
                break;
            default:
        }
    }
    
    public void updateDataModel()
    {
        // Copies the text as is, including an empty field or a type 11 placeholder still on
        // display.
        m_oSLAMibParamAttr.setValue(m_oAttrTextField.getText());
    }
    
    /**
     * @return ErrorResponseStructure
     */
    public ErrorResponseStructure validateRules()
    {
        // For DSCP attributes under TDT name "CMF", the stored value, not the field text, is
        // copied into the first DSCP-named attribute of every data model for this resource id. The
        // matching component is then refreshed, this panel included.
        if (m_oSLAMibParamAttr.getName().startsWith("DSCP")
            && m_oSLAParamPanel.getM_StResource().getTDTName().equals("CMF"))
        {
            Map<Integer, ISLAMIBParaDataModel> map = SLADataModelMap.getInstance().getSLAMibDataModel(m_strResId);
            Set<Integer> keySet = map.keySet();
            
            Integer[] arr = new Integer[keySet.size()];
            keySet.toArray(arr);
            
            Map<Integer, SLATabPanel> l_map = m_oSLAParamPanel.getSLATabMap();
            
            String strValue = m_oSLAMibParamAttr.getValue();
            for (int j = 0; j < arr.length; j++)
            {
                ISLAMIBParaDataModel tempMap = map.get(arr[j]);
                List<SLAMibParamAttr> sttrList = tempMap.getAllSLAParaAttribute();
                for (int i = 0; i < sttrList.size(); i++)
                {
                    SLAMibParamAttr oSLAMibParamAttr = sttrList.get(i);
                    if (oSLAMibParamAttr.getName().startsWith("DSCP"))
                    {
                        oSLAMibParamAttr.setValue(strValue);
                        
                        SLATabPanel l_SLATabPanel = l_map.get(arr[j]);
                        // Each model key must have a tab in the panel's tab map. A tab without a
                        // component for the attribute id stops validation with
                        // IllegalArgumentException.
                        ISLAComponent l_SLAComponent = l_SLATabPanel.getSLAComponent(oSLAMibParamAttr.getAttrID());
                        if (l_SLAComponent == null)
                        {
                            DebugTracer.trace("the l_SLAComponent is null.");
                            throw new IllegalArgumentException("l_SLAComponent is null");
                        }
                        l_SLAComponent.refreshComponent();
                        break;
                    }
                }
            }
        }
        String textValue = m_oAttrTextField.getText();
        char[] l_Name = textValue.toCharArray();
        // For VRF attributes each character except '_' is NFKC-normalized and tested against the
        // class, which reduces to !, _, >, @ and ~. For example a fullwidth ＠ normalizes to @ and
        // is rejected with error code 90000 before any other rule runs.
        if (m_oSLAMibParamAttr.getName().startsWith("VRF"))
        {
            String strRegEx = "[!_-_>_@_-_~]";
            for (int i = 0; i < l_Name.length; i++)
            {
                Pattern p = Pattern.compile(strRegEx);
                if (l_Name[i] != '_')
                {
                    Matcher m = p.matcher(Normalizer.normalize(l_Name[i] + "", Normalizer.Form.NFKC));
                    
                    if (m.matches())
                    {
                        ErrorResponseStructure l_ErrorResponseStructure = new ErrorResponseStructure();
                        String Msg = PerfResourceMgr.getInstance().getResString("Value_Invalid_For") + " "
                            + m_oSLAMibParamAttr.getName();
                        l_ErrorResponseStructure.setErrorMsg(Msg);
                        l_ErrorResponseStructure.setErrorCode(90000);
                        return l_ErrorResponseStructure;
                    }
                }
            }
        }
        // The remaining rules are checked on the whole data model selected by m_key, not only on
        // this attribute.
        ISLAMIBParaDataModel l_dataModel = SLADataModelMap.getInstance().getSLAMibDataModel(
            m_strResId).get(m_key);
        return RulesValidator.doValidate(l_dataModel);
    }
    
    /**
     * checkTextField
     * <p>
     * @param isChange isChange
     * @return boolean
     */
    public boolean checkTextField(final boolean isChange)
    {
        boolean wasValid = true;
        int iDataType = m_oSLAMibParamAttr.getDataType();
        // Types other than string, integer and gauge pass without a check.
        switch (iDataType)
        {
            case TYPE_STRING:
                wasValid = validateForString(isChange);
                break;
            case TYPE_INT:
                wasValid = validateForInt(isChange);
                break;
            case TYPE_GUAGE32:
                wasValid = validateForLong(isChange);
                break;
            default:
        }
        return wasValid;
    }
    
    /**
     * validateForLong
     * <p>
     * @param isChange isChange
     * @return boolean
     */
    private boolean validateForLong(final boolean isChange)
    {
        boolean isValid = true;
        long lValue = 0;
        try
        {
            // Empty, non-numeric or out-of-long-range text fails here before the bounds are read.
            lValue = Long.parseLong(m_oAttrTextField.getText());
        }
        catch (NumberFormatException e)
        {
            DebugTracer.trace(e);
            return false;
        }
        // Bounds are parsed as doubles and truncated, and both ends are inclusive; with min "1.0"
        // and max "100.0", "100" passes and "101" fails.
        Double dMin = Double.valueOf(m_oSLAMibParamAttr.getMinValue());
        Double dMax = Double.valueOf(m_oSLAMibParamAttr.getMaxValue());
        long lMinValue = dMin.longValue();
        long lMaxValue = dMax.longValue();
        if (lValue >= lMinValue && lValue <= lMaxValue)
        {
        }
        else
        {
            isValid = false;
        }
        return isValid;
    }
    
    /**
     * validateForInt
     * <p>
     * @param isChange isChange
     * @return boolean
     */
    private boolean validateForInt(final boolean isChange)
    {
        boolean isValid = true;
        long value = 0;
        try
        {
            value = Long.parseLong(m_oAttrTextField.getText());
        }
        catch (NumberFormatException e)
        {
            DebugTracer.trace(e);
            return false;
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);
        }
        // The bounds are cut at the first '.' and then parsed as long, so "-5.0" becomes -5. A
        // bound that is still not an integer throws NumberFormatException from this method.
        String strMinValue = m_oSLAMibParamAttr.getMinValue();
        int index = strMinValue.indexOf(".");
        if (index > 0)
        {
            strMinValue = strMinValue.substring(0, index);
        }
        String strMaxValue = m_oSLAMibParamAttr.getMaxValue();
        index = strMaxValue.indexOf(".");
        if (index > 0)
        {
            strMaxValue = strMaxValue.substring(0, index);
        }
        long minValue = Long.parseLong(strMinValue);
        long maxValue = Long.parseLong(strMaxValue);
        
        if (value >= minValue && value <= maxValue)
        {
        }
        else
        {
            isValid = false;
        }
        return isValid;
    }
    
    /**
     * validateForString
     * <p>
     * @param isChange isChange
     * @return boolean
     */
    private boolean validateForString(final boolean isChange)
    {
        boolean isValid = true;
        isValid = isMatchRegEx();
        return isValid;
    }
    
    /** 
     * Used to verify if the input value match regular expression
     * 
     * @return boolean */
    private boolean isMatchRegEx()
    {
        boolean isMatchingRegEx = false;
        
        // The regex is tested against the attribute's SLA para value, not the field text, so the
        // text must be written to the model first. String.matches requires the whole value to
        // match.
        String textFieldInput = m_oSLAMibParamAttr.getSLAPara().getAttributeValue();
        
        String regEx = m_oSLAMibParamAttr.getRegEx();
        
        if (textFieldInput.matches(regEx) == true)
        {
            isMatchingRegEx = true;
        }
        
        return isMatchingRegEx;
    }
    
    public void setFocus()
    {
        m_oAttrTextField.requestFocus();
    }
    
    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(final boolean enabled)
    {
        boolean isTestPathSLAParam = isTestPathSLAParam(m_oSLAParamPanel.getStResource());
        String resKeyName = m_oSLAMibParamAttr.getResKeyName();
        // && binds tighter than ||, so the field is locked either when the resource string for the
        // key equals that of MD_NAME on a non-test-path resource, or in modify mode on a test path
        // for DestVrfName. The labels follow the flag in both cases.
        if (m_oResMgr.getResString(resKeyName).equals(m_oResMgr.getResString("MD_NAME"))
            && !isTestPathSLAParam || (m_isModify && isTestPathSLAParam && "DestVrfName".equals(resKeyName)))
        {
            m_oAttrTextField.setEnabled(false);
            m_oAttrTextField.setEditable(false);
        }
        else
        {
            m_oAttrTextField.setEnabled(enabled);
            m_oAttrTextField.setEditable(enabled);
        }
        m_ocompLabel.setEnabled(enabled);
        m_oAttrNameLabel.setEnabled(enabled);
    }
    
    /**
     * Input verifier for the attribute text field.
     */
    class SLAInputVerifier extends InputVerifier implements ActionListener
    {
        String message = null;
        
        /**
         * {@inheritDoc}
         */
        public boolean shouldYieldFocus(JComponent input)
        {
            boolean inputOK = verify(input);
            if (inputOK)
            {
                return true;
            }
            else
            {
                // The verifier is taken off while the warning shows, so focus moving to the dialog
                // does not run it again, and it is put back afterwards.
                input.setInputVerifier(null);
                StringBuilder oStrMsg = new StringBuilder();
                oStrMsg.append(PerfResourceMgr.getInstance().getResString("VALID_INPUT_RANGE"));
                oStrMsg.append(" ");
                oStrMsg.append(m_oSLAMibParamAttr.getMinValue() + " - "
                    + m_oSLAMibParamAttr.getMaxValue());
                
                // message is set only by the range branches of this class's validateForInt and
                // validateForLong. A parse failure keeps whatever an earlier check left, null at
                // first.
                message = message + ".\n" + oStrMsg.toString();
                JOptionPane.showMessageDialog(null, message, "Invalid Value", JOptionPane.WARNING_MESSAGE);
                input.setInputVerifier(this);
                Toolkit.getDefaultToolkit().beep();
                return false;
            }
        }
        
        /**
         * {@inheritDoc}
         */
        public boolean verify(JComponent input)
        {
            return checkField(input, false);
        }
        
        /**
         * checkField
         * <p>
         * @param input input
         * @param changeIt changeIt
         * @return boolean
         */
        protected boolean checkField(JComponent input, final boolean changeIt)
        {
            // Only this panel's text field is checked; any other component is allowed to give up
            // focus.
            if (input == m_oAttrTextField)
            {
                return checkTextField(changeIt);
            }
            return true;
        }
        
        /**
         * checkTextField
         * <p>
         * @param change change
         * @return boolean
         */
        public boolean checkTextField(final boolean change)
        {
            boolean wasValid = true;
            int l_dataType = m_oSLAMibParamAttr.getDataType();
            switch (l_dataType)
            {
                case TYPE_STRING:
                    wasValid = validateForString(change);
                    break;
                case TYPE_INT:
                    wasValid = validateForInt(change);
                    break;
                case TYPE_GUAGE32:
                    wasValid = validateForLong(change);
                    break;
                default:
            }
            return wasValid;
        }
        
        /**
         * validateForLong
         * <p>
         * @param change change
         * @return boolean
         */
        private boolean validateForLong(final boolean change)
        {
            boolean isValid = true;
            long l_intValue = 0;
            try
            {
                l_intValue = Long.parseLong(m_oAttrTextField.getText());
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
                return false;
            }
            // Same inclusive, truncated bounds as the outer validateForLong, but it also records
            // which bound was crossed for the warning; for example 0 below min 1 gives
            // VALUE_LESS_THAN followed by 1.
            Double min = Double.valueOf(m_oSLAMibParamAttr.getMinValue());
            Double max = Double.valueOf(m_oSLAMibParamAttr.getMaxValue());
            long l_minValue = min.longValue();
            long l_maxValue = max.longValue();
            if (l_intValue >= l_minValue && l_intValue <= l_maxValue)
            {
            }
            else
            {
                isValid = false;
                if (l_intValue < l_minValue)
                {
                    message = PerfResourceMgr.getInstance().getResString("VALUE_LESS_THAN") + " " + l_minValue;
                }
                else
                {
                    message = PerfResourceMgr.getInstance().getResString("VALUE_GREATER_THAN") + " " + l_maxValue;
                }
            }
            return isValid;
        }
        
        /**
         * {@inheritDoc}
         */
        public void actionPerformed(ActionEvent e)
        {
            // The source must be a JTextField. An invalid value shows the warning, and then all
            // text is selected either way so it can be retyped.
            JTextField source = (JTextField)e.getSource();
            shouldYieldFocus(source);
            source.selectAll();
        }
        
        /**
         * validateForInt
         * <p>
         * @param change change
         * @return boolean
         */
        private boolean validateForInt(final boolean change)
        {
            boolean isValid = true;
            int l_intValue = 0;
            try
            {
                l_intValue = Integer.parseInt(m_oAttrTextField.getText());
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
                return false;
            }
            catch (Exception e)
            {
                DebugTracer.trace(e);
            }
            // Unlike the outer validateForInt, the bounds are parsed directly as int, so they must
            // be plain integers such as "1", not "1.0".
            int l_minValue = Integer.parseInt(m_oSLAMibParamAttr.getMinValue());
            int l_maxValue = Integer.parseInt(m_oSLAMibParamAttr.getMaxValue());
            if (l_intValue >= l_minValue && l_intValue <= l_maxValue)
            {
            }
            else
            {
                isValid = false;
                if (l_intValue < l_minValue)
                {
                    message = PerfResourceMgr.getInstance().getResString("VALUE_LESS_THAN") + " " + l_minValue;
                }
                else
                {
                    message = PerfResourceMgr.getInstance().getResString("VALUE_GREATER_THAN") + " " + l_maxValue;
                }
            }
            return isValid;
        }
        
        /**
         * validateForString
         * <p>
         * @param change change
         * @return boolean
         */
        private boolean validateForString(final boolean change)
        {
            // String types always pass here, so this verifier never rejects text by regex.
            boolean isValid = true;
            return isValid;
        }
    }
    
}

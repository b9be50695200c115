package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.util.RulesValidator;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.textfield.BoundedNumberTextField;
import com.swimap.iview.templates.textfield.IntegerTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * <p>
 * This class is used to show the LabelForTextBox and its corresponding TextBox.
 */
public class SLATextPanel extends ISLAComponent{

    /**
     * Serial version UID for serialization
     */
    private static final long serialVersionUID = -2498787910354143738L;

    /**
     * Private constant for String data type
     */
    private static final int TYPE_STRING = 1;

    /**
     * Private constant for Integer data type
     */
    private static final int TYPE_INT = 2;
    /**
    * Private constant for unsigned integer data type
    */
    private static final int TYPE_GUAGE32 = 8;

    /**
     *An object of SLAMibParamAttr data model class.
     */
    private final SLAMibParamAttr sLAMibParamAttr;

    /**
     * Resource id associated with this instance SLATextPanel.
     * It is used to look up the data model for rule validation.
     */
    private final String m_strResId;
    /**
     * label for text box
     */
    private JLabel m_oAttrNameLabel;
    /**
     * text box in which user enters the value
     */
    private JTextField attrTextField;
    /**
     * To create the "*" symbol next to the mandatory field
     */
    private JLabel compLabel;

    /**
     * Stores an instance of PerfResourceMgr class.
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    /**
     * Used as document listener for SLATextPanel.
     */
    private transient PropertyDocumentListener m_docListener = null;
    /**
     * Key of this attribute's model in the resource's map. validateRules uses it with m_strResId
     * to find the model for RulesValidator.
     */
    private Integer m_key;
    private boolean m_isModify = false ;
    /**
     * Constructs the SLATextPanel instance.
     *
     * @param mibParaAttribute the mib paramater attribute, hold the attribute information
     * @param strResId the resource id from view controller
     * @param iKey the key of the data model in the resource's data model map
     */
    public SLATextPanel(final SLAMibParamAttr mibParaAttribute, final String strResId, final Integer iKey)
    {
        super(mibParaAttribute, strResId);
        this.m_strResId = strResId;
        this.sLAMibParamAttr = mibParaAttribute;
        m_key = iKey;
        // initComponent must run first, because refreshComponent writes to the label and text
        // field it creates.
        initComponent();
        refreshComponent();
        
        // Only when m_isModify is set: an empty field whose edit mode is not 2 (optional) is
        // forced to edit mode 0 and marked with a red "*" as required.
        if(m_isModify && "".equals(attrTextField.getText()) && sLAMibParamAttr.getEditMode() != 2)
        {           
            final int GroupEditMode = 0;
            sLAMibParamAttr.setEditMode(GroupEditMode);
            compLabel.setText("*"); //this add show required
            compLabel.setForeground(Color.RED); //this add show red
        }
        
    }

    /**
     * Initializes the components.
     */
    private void initComponent()
    {
        m_docListener = new PropertyDocumentListener();
        m_oAttrNameLabel = new JLabel();
        // The field must exist before the listeners below are attached, because createTextField
        // picks its class from the data type.
        createTextField();
        
        //add document listener to the text field
        attrTextField.getDocument().addDocumentListener(m_docListener);
        m_docListener.setSource(this);
        
        attrTextField.addFocusListener(attributeFocusListener());

        compLabel = new JLabel();
        compLabel.setForeground(Color.RED);
        setLayout(new XYLayout());
        // Label spans x 30 to 220, the text field 240 to 420, and the "*" marker starts at 430,
        // all on one 20 high row.
        add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));

        add(attrTextField, new XYConstraints(240, 10, 180, 20));
        add(compLabel, new XYConstraints(430, 10, 60, 20));
        
        // label and text box are 20 high, plus 10 for the row gap
        final int panelHeight = 30;
        final int panelWidth = 20;
        setPreferredSize(new Dimension(panelWidth, panelHeight));

        // The resource prefix plus the attribute name gives each panel's components a distinct
        // name per attribute.
        attrTextField.setName(PerfResourceMgr.getInstance().getResString("PMS_SLATEXTPANEL_m_oAttrTextField") + sLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLATEXTPANEL") + sLAMibParamAttr.getName());
    }

    /**
     * This call back method handles the edit mode for all the mibAttr.
     *
     * @param isEnable if true, enable all mibAttr, else disable all mibAttr
     */
    @Override
    public void setEnabled(final boolean isEnable)
    {
        // Only the child components are switched. The panel's own enabled state is left as it is.
        m_oAttrNameLabel.setEnabled(isEnable);
        attrTextField.setEnabled(isEnable);
        attrTextField.setEditable(isEnable);
        compLabel.setEnabled(isEnable);
    }

    /**
     * Handles the focus event
     * @return FocusListner
     */
    private FocusListener attributeFocusListener()
    {
        FocusListener l_focusListener = new FocusListener()
        {
            /**
             * callback method for focusGained
             *
             * @param e FocusEvent
             */
            @Override
            public void focusGained(final FocusEvent e)
            {
            }

            /**
             * callback method for focusLost
             *
             * @param e FocusEvent
             */
            @Override
            public void focusLost(final FocusEvent e)
            {
                
                // The flag is static in PropertyDocumentListener and shared by every panel. The
                // error path below sets it before the dialog takes focus, so the focus loss the
                // dialog causes does not validate the field again.
                if(!PropertyDocumentListener.isFocusHandled())
                { 
                    // The model is updated before validation, so the value just typed is in
                    // sLAMibParamAttr when the rules run.
                    updateDataModel();
                    ErrorResponseStructure l_errorStructure = validateRules();

                // Self validation runs only when the rule check passed with code 0. A rule error
                // such as 90000 is shown as it is.
                if (l_errorStructure !=null && 0 == l_errorStructure.getErrorCode())
                   {
                        l_errorStructure = doSelfValidate();
                   }
                   if (l_errorStructure == null)
                   {
                      DebugTracer.trace("the l_errorStructure is null.");
                      // validateRules returns null when no data model is registered under m_key,
                      // and that case ends here with an exception. doSelfValidate never returns
                      // null.
                      throw new IllegalArgumentException("l_errorStructure is null");
                   }
                   if (0 != l_errorStructure.getErrorCode())
                   {
                        // On error the field is cleared and focus is pulled back, so the user has
                        // to enter the value again.
                        PropertyDocumentListener.setFocusHandled(true);
                        attrTextField.setText("");
                        attrTextField.requestFocus();
                        // The dialog is parented on the first component of the desktop pane.
                        CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                        PerfResourceMgr.getInstance().getResString(l_errorStructure.getErrorMsg()),l_errorStructure.getErrorCode());
                   } 
                   else 
                   {
                        // A valid value clears the shared flag, so the next focus loss is
                        // validated again.
                        PropertyDocumentListener.setFocusHandled(false);
                   }
                   
                }
                
            }
        };

        return l_focusListener;
    }

    /**
     * Create textbox of different type like JTextField, Integer TextField or bounded Textbox depending upon the data type.
     *
     */
    private void createTextField()
    {
    	/** if the text is like '<INTERFACE>', then the
         *  text field is not editable
         */
        if (sLAMibParamAttr.getValue().startsWith("<INTERFACE>"))
        {
            attrTextField = new JTextField();
            attrTextField.setEditable(false);
        }
        
        // A string data type gets a plain field unless the value has the <INTERFACE> prefix.
        else if (TYPE_STRING == sLAMibParamAttr.getDataType())
        {
            attrTextField = new JTextField();
        }
        else if (sLAMibParamAttr.getValue().startsWith("<CAN_NULL>"))
        {
            /**
             * If the data is like '<CAN_NULL>lin', the real Description is "lin"
             */
            final String minString = sLAMibParamAttr.getMinValue();
            final String maxString = sLAMibParamAttr.getMaxValue();

            // With missing or equal bounds a <CAN_NULL> field takes free text. Otherwise the
            // bounds are truncated to int, so "1.0" and "65535.0" give 1 to 65535.
            if (null == minString || null == maxString
                    || maxString.equals(minString))
            {
                attrTextField = new JTextField();
            }
            else
            {
                final Double dmin = Double.valueOf(minString);
                final Double dmax = Double.valueOf(maxString);
                attrTextField = new IntegerTextField(dmin.intValue(), dmax.intValue());
            }
        }
        else if (TYPE_STRING == sLAMibParamAttr.getDataType())
        {
            attrTextField = new JTextField();
        }
        else if (TYPE_GUAGE32 == sLAMibParamAttr.getDataType())
        {
            // Gauge32 bounds are kept as long, so a maximum such as "4294967295.0" fits where an
            // int would overflow.
            final Double min = Double.valueOf(sLAMibParamAttr.getMinValue());
            final Double max = Double.valueOf(sLAMibParamAttr.getMaxValue());
            // A single row means a single allowed interval, min to max inclusive.
            final long[][] range = new long[][]{{min.longValue(), max.longValue()}};
            attrTextField = new BoundedNumberTextField(range);
            attrTextField.updateUI();
        }
        else
        {
            // Any other data type is treated as an integer. Bounds that are null or not numeric
            // throw here.
            final Double min = Double.valueOf(sLAMibParamAttr.getMinValue());
            final Double max = Double.valueOf(sLAMibParamAttr.getMaxValue());
            attrTextField = new IntegerTextField(min.intValue(), max.intValue());
        }
    }

    /**
     * To validate the particular panel when focus shift
     * @return ErrorResponseStructure object
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        // Edit modes 0, 1 and 4 are mandatory, and an empty field fails. Other modes accept empty
        // text.
        final int iEditMode = sLAMibParamAttr.getEditMode();
        /**
         * For edit modes 1, 4 and 0 the value must not be empty.
         */
        if ((1 == iEditMode
                || 4 == iEditMode
                || 0 == iEditMode) && attrTextField.getText().equals(""))
        {
            //"This field must not be empty"
            oErrorStructure.setErrorCode(1);
            Object[] strformat = new Object[]{" "};
            // The message is the attribute name followed directly by the formatted text, with a
            // single space as its argument.
            oErrorStructure.setErrorMsg(sLAMibParamAttr.getName() + MessageFormat.format(PerfResourceMgr.getInstance().getResString("NotEmpty"), strformat));
        }
        else if (!(attrTextField.getText().equals("")) && !checkTextField(false))
        {
            // Min, max and name fill the message arguments in that order.
            final String oStrMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("SLA_MIBPARA_VALIDATE"),
                    sLAMibParamAttr.getMinValue(), sLAMibParamAttr.getMaxValue(), sLAMibParamAttr.getName());
            oErrorStructure.setErrorMsg(oStrMsg);
            oErrorStructure.setErrorCode(1);
        }
        else
        {
            oErrorStructure.setErrorCode(0);
        }
        
        return oErrorStructure;
    }

    /**
     * Getter method to get data model's attributes.
     *
     * @return the SLA mib param attr
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return sLAMibParamAttr;
    }

    /**
     * Sets the text value, edit mode and ToolTip on text box and text field.
     */
    @Override
    public final void refreshComponent()
    {
        handleEditMode();
        final String l_strToolTip = setToolTip();
        // The label text is the resource lookup of the attribute name plus a colon.
        m_oAttrNameLabel.setText(m_oResMgr.getResString(sLAMibParamAttr.getName()) + ":");
        
        // the label may be too long to show, so also show it as a tooltip
        if(!m_oResMgr.getResString(sLAMibParamAttr.getName()).isEmpty())
        {
            m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(sLAMibParamAttr.getName()));
        }
        
        if (!l_strToolTip.isEmpty())
        {
            attrTextField.setToolTipText(l_strToolTip);
        }
        // The text is set last. The document listener was already added in initComponent, so this
        // fires document events at construction as well.
        setTextFieldValue();
    }

    /**
     * Sets the text field value.
     */
    private void setTextFieldValue()
    {
        /**
         * if the text is like '<INTERFACE>', then the
         * text field is left empty
         */
        if (sLAMibParamAttr.getValue().startsWith("<INTERFACE>"))
        {
            attrTextField.setText("");
        }
        else if (sLAMibParamAttr.getValue().startsWith("<CAN_NULL>"))
        {
            final String paraValue = sLAMibParamAttr.getValue();
            // Everything up to the first '>' is dropped, so "<CAN_NULL>lin" shows "lin" and
            // "<CAN_NULL>" shows an empty field.
            final int endPos = paraValue.indexOf(">");
            String value = paraValue.substring(endPos + 1);

            if (0 == value.length())
            {
                value = "";
            }
            attrTextField.setText(value);
        }
        else
        {
            attrTextField.setText(sLAMibParamAttr.getValue());
        }
     
    }

    /**
     * Handles the edit mode for all the mibAttr.
     */
    @Override
    public void handleEditMode()
    {
        switch (sLAMibParamAttr.getEditMode())
        {
            // Modes 0 and 4 are required but read-only. Mode 1 is required and editable, 2
            // optional and editable, 6 read-only and not required. Any other mode leaves the field
            // as it is.
            case 0:
            case 4:
            	attrTextField.setEditable(false);
                compLabel.setText("*");
                compLabel.setForeground(Color.RED); //this add show red
                break;

            case 1:
            	attrTextField.setEditable(true);
                compLabel.setText("*");
                compLabel.setForeground(Color.RED); //this add show red
                break;

            case 2:
            	attrTextField.setEditable(true);
                compLabel.setText(""); // this add show nothing
                break;

            case 6:
            	compLabel.setText(""); // this add show nothing.
            	attrTextField.setEditable(false);
                break;

            default:
                break;
        }
    }

    /**
     * sets the tool tip.
     *
     * @return the tool tip string
     */
    private String setToolTip()
    {
        // This only builds the text and returns it. An empty result leaves the field's tooltip
        // unset.
        String strToolTip = "";
        final int dataType = sLAMibParamAttr.getDataType();
        switch (dataType)
        {
            case TYPE_STRING:
                strToolTip = sLAMibParamAttr.getDescr();
                break;

            case TYPE_INT:
            case TYPE_GUAGE32:
                {
                // The fraction is cut off, so bounds "1.0" and "65535.0" give the tooltip
                // "1-65535". A value starting with "." is kept whole, since index must be above 0.
                String minValue = sLAMibParamAttr.getMinValue();
                int index = minValue.indexOf(".");
                if(index > 0)
                {
                    // ignore the value after .
                    minValue = minValue.substring(0, index);
                }
                
                String maxValue = sLAMibParamAttr.getMaxValue();
                index = maxValue.indexOf(".");
                if(index > 0)
                {
                    // ignore the value after .
                    maxValue = maxValue.substring(0, index);
                }
                strToolTip = strToolTip + minValue + '-' + maxValue;
                break;
            }
            default:
                break;
        }
        return strToolTip;
    }

    /**
     * Handles the events for the observable.
     *
     * @param eventObject the ISLAEventObject object
     */
    @Override
    public void notifyEvent(final SLAEventObject eventObject)
    {
        if((null != eventObject) && (null != eventObject.getMibAttrListener()))
        {
        final MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();
        // The action code decides how this panel reacts to another attribute's change. Codes not
        // listed are ignored.
        switch (oMibAttrListener.getActionIntValue())
        {
            case 1:
            	attrTextField.setText(oMibAttrListener.getActionValue());
                break;

            case 2:
            	attrTextField.setEditable(true);
            	attrTextField.setEnabled(true);
                // The field becomes required: edit mode 1 makes an empty value fail
                // doSelfValidate.
                getDataModel().setEditMode(1);
                //label set as required field
                compLabel.setText("*");
                break;

            case 3:
            	attrTextField.setEnabled(false);
            	// disabled and cleared rather than hidden
            	attrTextField.setEditable(false);
            	attrTextField.setText("");
                compLabel.setText("");
                // Edit mode 2 makes the field optional, so the cleared value passes
                // doSelfValidate.
                getDataModel().setEditMode(2);
                break;

            case 4:
                // The pattern is stored on the model only and is not applied to the field here.
                sLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                break;

            case 5:
            	// Only the minimum changes. The tooltip is rebuilt from the new minimum alone.
            	sLAMibParamAttr.setMinValue(oMibAttrListener.getActionValue());
                /**
                 * For min value, need to set as tool tip as well.
                 */
                final String toolTip = MessageFormat.format(PerfResourceMgr.getInstance().getResString("perf.tooltip.range"), oMibAttrListener.getActionValue());

                if (!toolTip.isEmpty())
                {
                	attrTextField.setToolTipText(toolTip);
                }
                break;

            case 8:
            	attrTextField.setEditable(false);
            	attrTextField.setEnabled(true);

                compLabel.setText("*");
                compLabel.setForeground(Color.RED);
                // The model value is restored only when the field is empty, so typed text is kept.
                if( "".equals(attrTextField.getText()))
                {
                	attrTextField.setText(sLAMibParamAttr.getValue());
                }
                break;

            case 11:
                // Codes 11 and 12 set the text and the enabled state but leave editability and
                // edit mode unchanged.
                attrTextField.setText(oMibAttrListener.getActionValue());
            	attrTextField.setEnabled(true);
                break;
                
            case 12:
                attrTextField.setText(oMibAttrListener.getActionValue());
                attrTextField.setEnabled(false);
                break;    
            
            case 13:
            	attrTextField.setEnabled(false);
            	attrTextField.setEditable(false);
            	// Code 13 shows the default of the parameter, not the current model value.
            	attrTextField.setText(sLAMibParamAttr.getSLAPara().getDefaultValue());
            	compLabel.setText("");
                getDataModel().setEditMode(2);
                break;
            default:
                break;
        }
        }
    }

    /**
     * Handle the event of the source mibListener and calls
     * notifyEvent in all of its responseComponent.
     *
     * @param sourceMibAttrListener the source mib attr listener
     * @param oSLAResponserComponent the component to notify
     */
    @Override
    protected void handleEvent(final MibAttrListener sourceMibAttrListener,
        final ISLAComponent oSLAResponserComponent)
    {
        // The same event object is reused, and only its listener is replaced on each call.
        final SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener(sourceMibAttrListener);
        switch (sourceMibAttrListener.getEvent())
        {
            case 0:
            case 1:
            case 3:
            	oSLAResponserComponent.notifyEvent(oEventObject);
                break;
            case 2:
                final String content = attrTextField.getText();

                // Pattern.matches needs the whole text to match the event value. It is compiled on
                // every call, and an invalid pattern throws.
                if (Pattern.matches(sourceMibAttrListener.getEventValue(), content))
                {
                	oSLAResponserComponent.notifyEvent(oEventObject);
                }
                break;
            default:
                break;
        }
    }

    /**
     * updates the data model.
     */
    @Override
    public void updateDataModel()
    {
        // The raw text is stored. A value that carried a <CAN_NULL> or <INTERFACE> prefix loses it
        // here, and later refreshes treat it as a plain value.
        sLAMibParamAttr.setValue(attrTextField.getText());
    }

    /**
     *Function to validate the data against rules provided
     *
     * @return ErrorResponseStructure object
     *
     */
    @Override
    public ErrorResponseStructure validateRules()
    {

        /**
         * VRF names must not contain special characters.
         */
        
        final String textValue = attrTextField.getText();
        final char[] l_Name = textValue.toCharArray();
        
        // Only attributes whose name starts with "VRF" get the character check.
        if(sLAMibParamAttr.getName().startsWith("VRF"))
        {
            
         // invalid special char
            final String strRegEx = "[!_-_>_@_-_~]";

            for (int i = 0; i < l_Name.length; i++)
            {

                Pattern p = null;
                p = Pattern.compile(strRegEx);

                // An underscore is always allowed, whatever the pattern says.
                if(l_Name[i] != '_')
                {
                    Matcher m = null;
                    // Each character is NFKC normalized first, so its compatibility form is what
                    // gets matched.
                    m = p.matcher(Normalizer.normalize(l_Name[i] + "", Normalizer.Form.NFKC));

                    if (m.matches())
                    {
                        final ErrorResponseStructure l_ErrorResponseStructure = new ErrorResponseStructure ();
                        final String Msg = PerfResourceMgr.getInstance().getResString("Value_Invalid_For") + " " + sLAMibParamAttr.getName();
                        l_ErrorResponseStructure.setErrorMsg(Msg);
                        // A non-zero code makes focusLost show this message and skip
                        // doSelfValidate.
                        l_ErrorResponseStructure.setErrorCode(90000);
                        return l_ErrorResponseStructure;
                    }
                }
                
            }
            
        
        }
        
        // The model comes from the shared map by resource id and key, not from sLAMibParamAttr
        // directly.
        final ISLAMIBParaDataModel l_dataModel = SLADataModelMap.getInstance()
                .getSLAMibDataModel(m_strResId).get(m_key);
        if (l_dataModel == null)
        {
            return null;

        }
        // Validate the model.
        return RulesValidator.doValidate(l_dataModel);

    }

    @Override
    public void handleViewMode()
    {
        // In view mode the field is never editable. Mode 1 is read-only here, unlike in
        // handleEditMode, and mode 6 is left as it is.
        switch (sLAMibParamAttr.getEditMode())
        {
            case 0:
            case 1:
            case 4:
                attrTextField.setEditable(false);
                compLabel.setText("*");
                compLabel.setForeground(Color.RED); //this add show red
                break;

            case 2:
                attrTextField.setEditable(false);
                compLabel.setText(""); // this add show nothing
                break;

            default:
                break;
        }
    }
    /**
     * Validates the TextBox content according to its data type.
     * @param action passed on to the type specific validation
     * @return true if the content is valid
     */
    // CHECKSTYLE:OFF
    public boolean checkTextField(final boolean action)
    {
    	boolean bWasValid = true;
        final int l_dataType = sLAMibParamAttr.getDataType();
        // Data types other than these three always count as valid.
        switch (l_dataType)
        {        	
            case TYPE_STRING :
            	bWasValid = validateForString(action);
            	break;
            	
            case TYPE_INT :
            	bWasValid = validateForInt(action);
            	break;
            	
            case TYPE_GUAGE32 :
            	bWasValid = validateForLong(action);
            	break;
            default:
            	break;
        }

        return bWasValid;
    }
    // CHECKSTYLE:ON
    /**
     * Validates the content of TextBox which is numerical and
     * whose type is of Unsigned Integer.
     *
     * @param change not used
     * @return true if the value is a number within the range
     */
    private boolean validateForLong(final boolean change)
    {
        boolean bIsValid = true;

        long lIntValue = 0;
        try
        {
            // parseLong rejects empty text, fractions and surrounding spaces, and any of those is
            // invalid.
            lIntValue = Long.parseLong(attrTextField.getText());
        }
        catch (NumberFormatException e)
        {
            DebugTracer.trace(e);
            return false;
        }

        // Bounds are parsed as Double so forms like "0.0" work. longValue truncates toward zero,
        // and both bounds are inclusive.
        final Double dMin = Double.valueOf(sLAMibParamAttr.getMinValue());
        final Double dMax = Double.valueOf(sLAMibParamAttr.getMaxValue());

        final long l_minValue = dMin.longValue();
        final long l_maxValue = dMax.longValue();

        if (lIntValue < l_minValue || lIntValue > l_maxValue)
        {
            bIsValid = false;
        }
        return bIsValid;
    }

    /**
     * Validates the content of TextBox which is numerical and
     * whose type is of Integer.
     *
     * @param change not used
     * @return true if the value is within the range
     */
    private boolean validateForInt(final boolean change)
    {
        boolean isValid = true;

        int l_intValue = 0;
        try
        {
            l_intValue = Integer.parseInt(attrTextField.getText());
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

        String minValue = sLAMibParamAttr.getMinValue();
        // The fraction is cut off before parsing. A bound outside the int range still throws
        // NumberFormatException from parseInt below.
        int index = minValue.indexOf(".");
        if(index > 0)
        {
            // ignore the value after .
            minValue = minValue.substring(0, index);
        }

        String maxValue = sLAMibParamAttr.getMaxValue();
        index = maxValue.indexOf(".");
        if(index > 0)
        {
            // ignore the value after .
            maxValue = maxValue.substring(0, index);
        }

        final int l_minValue = Integer.parseInt(minValue);
        final int l_maxValue = Integer.parseInt(maxValue);

        if (l_intValue < l_minValue || l_intValue > l_maxValue)
        {
            isValid = false;
        }

        return isValid;
    }

    /**
     * Validates the content of TextBox which is text and
     * whose type is of String.
     *
     * @param change not used
     * @return always true
     */
    private boolean validateForString(final boolean change)
    {
        boolean isValid = true;
        return isValid;
    }

    /**
     * This method is to set focus on SLATextPanel.
     */
    @Override
    public void setFocus()
    {
        attrTextField.requestFocus();
    }
    /**
     *  This method is to add SLAParamListener
     *
     * @param slaListener
     */
    @Override
    public void initSLAParamListener(ISLAParamChangeListener slaListener)
    {

        if (null != m_docListener)
        {
            m_docListener.initSLAParamListener(slaListener);

        }
    }

    // CHECKSTYLE:OFF
    /**
     * <p>
     * This class is used to verify user entered data to the text box for its
     * validity just after the focus is out of current text box. It has few other
     * inherited methods used to validate for different data type of text box.
     */
    class SLAInputVerifier extends InputVerifier implements ActionListener
    {
        /**
         * Holds the text of the last out-of-range check made by this verifier's own validate
         * methods, and starts as null.
         */
        String msg =  null;
        /**
         * Verifies the input and, if it is invalid, shows a warning
         * with the valid range and keeps the focus.
         * @param input the component being verified
         * @return true if the focus may leave the component
         */
        @Override
        public boolean shouldYieldFocus(final JComponent input)
        {

            final boolean inputOK = verify(input);

            if (inputOK)
            {
                return true;
            }
            else
            {

                // The verifier is removed while the dialog is up, so the focus moving to the
                // dialog does not verify again. It is put back afterwards.
                input.setInputVerifier(null);
                final StringBuilder oStrMsg = new StringBuilder();
                oStrMsg.append(PerfResourceMgr.getInstance().getResString("VALID_INPUT_RANGE"));
                oStrMsg.append(" ");
                oStrMsg.append(sLAMibParamAttr.getMinValue() + " - " + sLAMibParamAttr.getMaxValue());
                msg = msg + ".\n" + oStrMsg.toString();
                JOptionPane.showMessageDialog(null, msg, "Invalid Value", JOptionPane.WARNING_MESSAGE);
                input.setInputVerifier(this);
                Toolkit.getDefaultToolkit().beep();
                return false;
            }
        }

        /**
         * Checks the content value of TextBox belongs to the JComponent.
         */
        @Override
        public boolean verify(final JComponent input)
        {
            return checkField(input, false);
        }

        /**
         * Validates the text box if the given component is it.
         * @param input the component to check
         * @param changeIt passed on to the validation
         * @return true if the component is valid or not the text box
         */
        protected boolean checkField(final JComponent input, final boolean changeIt)
        {
            boolean valid = true;
            // Only the text field is checked. Any other component passes.
            if (input == attrTextField)
            {
                valid = checkTextField(changeIt);
            }
            return valid;
        }

        /**
         * Validates the TextBox content according to its data type.
         * @param action passed on to the type specific validation
         * @return true if the content is valid
         */
        // CHECKSTYLE:OFF
        public boolean checkTextField(final boolean action)
        {
            boolean bWasValid = true;
            final int iDataType = sLAMibParamAttr.getDataType();
            switch (iDataType)
            {
                case TYPE_STRING :
                    bWasValid = validateForString(action);
                    break;
                    
                case TYPE_INT :
                    bWasValid = validateForInt(action);
                    break;
                    
                case TYPE_GUAGE32 :
                    bWasValid = validateForLong(action);
                    break;
                 default:
                     break;
            }

            return bWasValid;
        }
        // CHECKSTYLE:ON
        /**
         * Validates the content of TextBox which is numerical and
         * whose type is of Unsigned Integer.
         *
         * @param change not used
         * @return true if the value is a number within the range
         */
        private boolean validateForLong(final boolean change)
        {
            boolean bIsValid = true;

            long lValue = 0;
            try
            {
                lValue = Long.parseLong(attrTextField.getText());
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
                return false;
            }

            final Double min = Double.valueOf(sLAMibParamAttr.getMinValue());
            final Double max = Double.valueOf(sLAMibParamAttr.getMaxValue());

            final long l_minValue = min.longValue();
            final long l_maxValue = max.longValue();

            if (lValue < l_minValue || lValue > l_maxValue)
            {
                bIsValid = false;

                if (lValue < l_minValue)
                {
                    msg  = PerfResourceMgr.getInstance().getResString("VALUE_LESS_THAN") + " " + l_minValue;
                }
                else
                {
                    msg = PerfResourceMgr.getInstance().getResString("VALUE_GREATER_THAN") + " " + l_maxValue;
                }

            }
            return bIsValid;
        }
        // CHECKSTYLE:OFF
        /**
         * Called after the action event is performed.
         *
         * @param e the ActionEvent
         */
        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // The source must be a JTextField. The text is selected afterwards so the user can
            // type over it.
            final JTextField source = (JTextField) e.getSource();
            shouldYieldFocus(source); //ignore return value
            source.selectAll();
        }
        // CHECKSTYLE:ON
        /**
         * Validates the content of TextBox which is numerical and
         * whose type is of Integer.
         *
         * @param change not used
         * @return true if the value is within the range
         */
        private boolean validateForInt(final boolean change)
        {
            boolean isValid = true;

            int l_intValue = 0;
            try
            {
                l_intValue = Integer.parseInt(attrTextField.getText());
            }
            catch (NumberFormatException e)
            {
                DebugTracer.trace(e);
            }
            catch (Exception e)
            {
                DebugTracer.trace(e);
            }

            // Bounds must be plain integer strings here. Unlike the outer method, a fractional
            // form such as "1.0" is not cut and fails to parse.
            final int l_minValue = Integer.parseInt(sLAMibParamAttr.getMinValue());
            final int l_maxValue = Integer.parseInt(sLAMibParamAttr.getMaxValue());

            if (l_intValue < l_minValue || l_intValue > l_maxValue)
            {
                isValid = false;

                if (l_intValue < l_minValue)
                {
                    msg = PerfResourceMgr.getInstance().getResString("VALUE_LESS_THAN") + " " + l_minValue;
                }
                else
                {
                    msg = PerfResourceMgr.getInstance().getResString("VALUE_GREATER_THAN") + " " + l_maxValue;
                }
            }

            return isValid;
        }

        /**
         * Validates the content of TextBox which is text and
         * whose type is of String.
         *
         * @param change not used
         * @return always true
         */
        private boolean validateForString(final boolean change)
        {
            boolean isValid = true;
            return isValid;
        }
    }
    // default serialization
    private void writeObject(final ObjectOutputStream stream) throws IOException
    {
        // The transient fields m_oResMgr and m_docListener are not written. After readObject they
        // are null, because field initializers do not run on deserialization.
        stream.defaultWriteObject();
    }
    // default deserialization
    private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
    }
}

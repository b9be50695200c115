/*
 * Shows one IPv6 attribute of an SLA model as a labelled IPv6TextField, with a red star label for
 * mandatory edit modes. The constructor builds the widgets and then loads the label and value from
 * the attribute, and updateDataModel copies the field text back. The attribute's edit mode decides
 * whether the field is editable, and it also decides whether doSelfValidate checks the field at
 * all. Listener rules link panels: handleEvent forwards this panel's events to a responder panel,
 * and notifyEvent applies a received action here. Some of those actions change the shared
 * attribute's edit mode, value rules or minimum.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLAEventObject;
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

public class SLAIPV6AddressPanel extends ISLAComponent {
    /**
     * The ID of Default Serial version.
     */
    private static final long serialVersionUID = -3805242431662521802L;

    /** label to accommodate Attribute Label */
    private JLabel m_oAttrNameLabel;

    /** Text field takes IPV6 type input */
    private IPv6TextField m_oIpv6AddressField;

    /**
     * Shows "*" for edit modes 0, 1 and 4, and is blanked for mode 2.
     */
    private JLabel compLabel;

    /** Instance of PerfResourceMgr. */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();;

    /**
     * Constructs a SLAIPV6AddressPanel with specified attributes.
     * 
     * @param mibParaAttribute
     */
    public SLAIPV6AddressPanel( SLAMibParamAttr mibParaAttribute,
            String p_strResBundle ) {
        // refreshComponent dereferences the label and field that initComponent creates, so the two
        // calls must stay in this order.
        super( mibParaAttribute, p_strResBundle );
        // Initialise components.
        initComponent();

        // Refresh the component.
        refreshComponent();
    }

    /** Method to initialise all the components of the panel. */
    private void initComponent() {
        // Initializing the components.
        m_oAttrNameLabel = new JLabel();
        m_oIpv6AddressField = new IPv6TextField();
        m_oIpv6AddressField.setAddressMode( 0 );

        // to show red sign * for mandatory field..
        compLabel = new JLabel();

        compLabel.setForeground( Color.RED );
        // Layout of this panel.
        setLayout( new XYLayout() );

        // Positioning panels on a panel instance.
        // Add specific layout overriding method for this.
        add( m_oAttrNameLabel, new XYConstraints( 30, 10, 190, 20 ) );

        add( m_oIpv6AddressField, new XYConstraints( 240, 10, 180, 25 ) );
        add( compLabel, new XYConstraints( 430, 10, 60, 20 ) );
        setPreferredSize( new Dimension( 20, 30 ) );
        // The component names join a resource string with the attribute's raw name, so panels for
        // different attributes get different names.
        m_oIpv6AddressField.setName( PerfResourceMgr.getInstance().getResString("PMS_SLAIPV6ADDRESSPANEL_m_oIpv6AddressField") + m_oSLAMibParamAttr.getName() );
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLAIPV6ADDRESSPANEL") + m_oSLAMibParamAttr.getName()) ;

    }
    
    /**
     * setEnabled functions is used to decide is component is enabled or not
     * @param isEnable
     */
    @Override
    public void setEnabled( boolean isEnable ) {
        // Passing true also makes the field editable again, even when handleEditMode had made it
        // read-only for edit mode 0, 4 or 6.
        m_oAttrNameLabel.setEnabled( isEnable );;
        m_oIpv6AddressField.setEnabled( isEnable );
        compLabel.setEnabled( isEnable );
        m_oIpv6AddressField.setEditable( isEnable );
    }

    /**
     * Only edit modes 1 and 4 are checked, and every other mode passes with code 0. On failure the
     * message is the raw attribute name, then a space from the {0} argument, then the INVALID_IP
     * text. Example: name dstAddr with text "is invalid" gives "dstAddr is invalid".
     */
    @Override
    public ErrorResponseStructure doSelfValidate() {
        // Added to handle individual TextField Validation.
        ErrorResponseStructure oErrorResponseStructure = new ErrorResponseStructure();

        if ((1 == m_oSLAMibParamAttr.getEditMode()) ||
        (4 == m_oSLAMibParamAttr.getEditMode())) {
            if (m_oIpv6AddressField.isValid()) {
                oErrorResponseStructure.setErrorCode(0);
            } else {
                oErrorResponseStructure
                        .setErrorCode(1);
                Object[] oStrformat = { " " };
                oErrorResponseStructure
                        .setErrorMsg(m_oSLAMibParamAttr.getName()+  
                                MessageFormat.format("{0}"
                                + PerfResourceMgr.getInstance().getResString(
                                        "INVALID_IP"), oStrformat));
            }
        } else {
            oErrorResponseStructure.setErrorCode(0);
        }
        return oErrorResponseStructure;
    }

    /**
     * Returns the shared attribute object itself, so the setEditMode calls in notifyEvent change
     * the model that other code reads.
     */
    @Override
    public SLAMibParamAttr getDataModel() {
        return m_oSLAMibParamAttr;
    }

    /**
     * Final because the constructor calls it, so no subclass can run it before the subclass's own
     * fields are ready. The label is the resource text for the attribute name plus ":", and it
     * gets a tooltip only when that text is non-empty.
     */
    @Override
    public final void refreshComponent() {
        // Handle field edit modes.
        handleEditMode();

        m_oAttrNameLabel.setText( m_oResMgr.getResString(m_oSLAMibParamAttr.getName())
                + ":" );
        if(! m_oResMgr.getResString( m_oSLAMibParamAttr.getName() ).isEmpty() ){
            m_oAttrNameLabel.setToolTipText( m_oResMgr.getResString(
                                             m_oSLAMibParamAttr.getName() ) );
        }
 
        m_oIpv6AddressField.setText( m_oSLAMibParamAttr.getValue() );
    }

    /**
     * Handles all field edit modes.
     */
    @Override
    public void handleEditMode() {
        // Modes 0 and 4 are read-only and starred, 1 is editable and starred, 2 is editable with
        // no star, and 6 is read-only with the star left as it was. Any other mode, including 5,
        // which the factory never builds a panel for, changes nothing.
        switch ( m_oSLAMibParamAttr.getEditMode() ) {
        case 0:
        case 4:
            m_oIpv6AddressField.setEditable( false );
            compLabel.setText( "*" );
            compLabel.setForeground( Color.RED );
            break;
        case 1:

            m_oIpv6AddressField.setEditable( true );
            compLabel.setText( "*" );
            compLabel.setForeground( Color.RED );

            break;
        case 2:
            m_oIpv6AddressField.setEditable( true );
            compLabel.setText( "" );
            break;
        case 6:
            m_oIpv6AddressField.setEditable( false );

            break;
        default:
            break;
        }
    }

    /**
     * Action 2 sets edit mode 1, so doSelfValidate checks the field from then on. Action 3 clears
     * and disables the field and sets mode 2, so validation skips it. Neither action updates the
     * star label.
     */
    @Override
    public void notifyEvent( SLAEventObject eventObject ) {

        MibAttrListener mibAttrListener = null;
        if ( null == eventObject || null == eventObject.getMibAttrListener() )
            return;

        mibAttrListener = eventObject.getMibAttrListener();

        int listenerAction = mibAttrListener.getActionIntValue();

        switch ( listenerAction ) {
        case 1:
            m_oIpv6AddressField.setText( mibAttrListener.getActionValue() );// Set the value into
                                                                                  // the text field
            break;
            
        case 2:
            m_oIpv6AddressField.setEditable(true);
            getDataModel().setEditMode(1);
            break;

        case 3:
            m_oIpv6AddressField.setEnabled(false);
            m_oIpv6AddressField.setEditable(false);
            m_oIpv6AddressField.setText("");
            getDataModel().setEditMode(2);
            break;
            
        case 4:
            m_oSLAMibParamAttr.setRegEx( mibAttrListener.getActionValue() );
            break;
        
        // The action value becomes the attribute's minimum and is also formatted into the range
        // tooltip resource.
        case 5:
			
			m_oSLAMibParamAttr.setMinValue( mibAttrListener.getActionValue() );
			
			String toolTip = MessageFormat.format( PerfResourceMgr.getInstance().getResString( "perf.tooltip.range" ), 
					mibAttrListener.getActionValue() );
			m_oIpv6AddressField.setToolTipText( toolTip );
			
			break;
        
        }
    }

    /**
     * @param sourceMibAttrListener
     * @param sLAResponserComponent
     */
    @Override
    protected void handleEvent( MibAttrListener sourceMibAttrListener,
            ISLAComponent sLAResponserComponent ) {
        // The event object is given this source listener before it is passed to the responder.
        SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener( sourceMibAttrListener );

        // Events 0, 1 and 3 are always forwarded, and other event codes are dropped. For event 2,
        // Pattern.matches needs the regex to cover the whole text, so "fe80:.*" matches "fe80::1"
        // but "fe80" alone does not.
        switch ( sourceMibAttrListener.getEvent() ) {
        case 0:
        case 1:
        case 3:
            sLAResponserComponent.notifyEvent( oEventObject );
            break;
        case 2:
            // Notify only when the field text matches the event pattern.
            String eventValue = sourceMibAttrListener.getEventValue();
            String content = this.m_oIpv6AddressField.getText();
            if ( Pattern.matches( eventValue, content ) ) {
                sLAResponserComponent.notifyEvent( oEventObject );
            }
            break;
        }
    }

    /**
     * The text is stored exactly as typed. Unlike the IPv4 panel, no spaces are removed.
     */
    @Override
    public void updateDataModel() {
        // Sets the changed value of field back to Model.
        m_oSLAMibParamAttr.setValue( m_oIpv6AddressField.getText() );
    }

    /**
     * Always succeeds, so only doSelfValidate can report an error for this panel.
     */
    @Override
    public ErrorResponseStructure validateRules() {
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode( 0 );
        return oErrorStructure;
    }

    /**
     * Handles View modes.
     */
    @Override
    public void handleViewMode() {
        // Outside edit modes 0, 1, 4 and 2 the star label is left as it was, but the field below
        // is made read-only for every mode.
        switch ( m_oSLAMibParamAttr.getEditMode() ) {
        case 0:
        case 1:
        case 4:
            compLabel.setText( "*" );
            compLabel.setForeground( Color.RED );
            break;
        case 2:
            compLabel.setText( "" );
            break;
        default:
            break;
        }

        m_oIpv6AddressField.setEditable( false );
    }

    @Override
    public void setFocus() {
        m_oIpv6AddressField.requestFocus();
    }
    
    /**
     * Returns the live field, so callers can read or change its text without going through the
     * data model.
     */
    public IPv6TextField getM_oIpv6AddressField() {
                return m_oIpv6AddressField;
    }
    
}

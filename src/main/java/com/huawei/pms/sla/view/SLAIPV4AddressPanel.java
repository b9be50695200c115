package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.framework.util.FrameworkUtilities;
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

/**
 * This class designs Panel which contains Attribute Name label and IP Address
 * field which takes inputs in IP format
 * 
 */
@SuppressWarnings("rawtypes")
public class SLAIPV4AddressPanel extends ISLAComponent {
	private static final long serialVersionUID = 299240266644323901L;

	private static final int TYPE_STRING = 1;
	private static final int TYPE_INT = 2;
	@SuppressWarnings("unused")
	private static final int TYPE_ENUM = 3;
	private static final int TYPE_IPV4 = 4;
	@SuppressWarnings("unused")
	private static final int TYPE_OID = 5;
	@SuppressWarnings("unused")
	private static final int TYPE_MAC = 6;
	@SuppressWarnings("unused")
	private static final int TYPE_IPV6 = 7;
	private static final int TYPE_GUAGE32 = 8;

	/** label to accommodate Attribute Label */
	private JLabel m_oAttrNameLabel;

	/** Text field takes IPV4 type input */
	private IPAddressTextField ipv4AddressField;
	/** Label used to depict the configuration type */
	private JLabel compLabel;

	/**
	 * Transient fields are null after deserialization and are not rebuilt in readObject.
	 * initSLAParamListener checks m_docListener for null.
	 */
	private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();;
	
	private transient PropertyDocumentListener m_docListener = null;

	/**
	 * Constructs a SLAIPV4AddressPanel with specified attributes.
	 * 
	 * @param mibParaAttribute
	 */
	public SLAIPV4AddressPanel(SLAMibParamAttr mibParaAttribute, String strResId) {
		super(mibParaAttribute, strResId);
		// Initialise components.
		initComponent();

		// Refresh the component.
		refreshComponent();
	}

	/** Method to initialise all the components of the panel. */
	@SuppressWarnings("unchecked")
	private void initComponent() {
		// Initializing the components.
		m_oAttrNameLabel = new JLabel();
		ipv4AddressField = new IPAddressTextField();
		
		m_docListener = new PropertyDocumentListener();
		ipv4AddressField.getDocument().addDocumentListener(m_docListener);
		m_docListener.setSource(this);
		
		ipv4AddressField.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {

			}

			@Override
			public void focusLost(FocusEvent e) {

				// The flag is shared through PropertyDocumentListener. While it is set, losing
				// focus does nothing here. Setting it before requestFocus and the dialog keeps the
				// focus changes those cause from running this block again.
				if ( !PropertyDocumentListener.isFocusHandled() ) {
					
					// Push the field value into the model.
					updateDataModel();
					// validateRules always returns code 0 here, so the result depends on
					// doSelfValidate alone.
					ErrorResponseStructure l_errorStructure = validateRules();

					// Self validation runs only if the rules passed.
					if ( 0 == l_errorStructure.getErrorCode() ) {

						l_errorStructure = doSelfValidate();

					}

					if ( 0 != l_errorStructure.getErrorCode() ) {
						//showing the information dialog
						PropertyDocumentListener.setFocusHandled(true);
						
						ipv4AddressField.requestFocus();
						
						CommonUtility.showErrorMsgDlg( FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), 
								PerfResourceMgr.getInstance().getResString(l_errorStructure.getErrorMsg()),
								l_errorStructure.getErrorCode());
					} else {
						PropertyDocumentListener.setFocusHandled(false);
					}

				}

			}
		});
		
		// to show red sign * for mandatory field.
		compLabel = new JLabel();

		compLabel.setForeground(Color.RED);
		// Layout of this panel.
		setLayout(new XYLayout());

		// Positioning panels on a panel instance.
		// Add specific layout overriding method for this.

		add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));

		add(ipv4AddressField, new XYConstraints(240, 10, 180, 20));
		
		add(compLabel, new XYConstraints(430, 10, 60, 20));

		setPreferredSize(new Dimension(20, 30));
		ipv4AddressField.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SLAIPV4ADDRESSPANEL_m_oIpv4AddressField")
				+ m_oSLAMibParamAttr.getName());
		setName(PerfResourceMgr.getInstance().getResString("PMS_SLAIPV4ADDRESSPANEL") + m_oSLAMibParamAttr.getName());

	}

	/**
	 * setEnabled functions is used to decide is component is enabled or not
	 * 
	 * @param isEnable
	 */
	@Override
	public void setEnabled(boolean isEnable) {
		// Disabling also makes the field read-only, which overrides whatever handleEditMode set.
		m_oAttrNameLabel.setEnabled(isEnable);;
		ipv4AddressField.setEnabled(isEnable);
		compLabel.setEnabled(isEnable);
		ipv4AddressField.setEditable(isEnable);
	}

	@Override
	public ErrorResponseStructure doSelfValidate() {
		// Added to handle individual TextField Validation.
		 ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();

		// Only edit modes 1 and 4 are checked. Every other mode passes with code 0.
		if ( (1 == m_oSLAMibParamAttr.getEditMode()) ||
				(4 == m_oSLAMibParamAttr.getEditMode())) {
			if (ipv4AddressField.isValid()) {
				oErrorStructure.setErrorCode( 0 );
			} else {				
				oErrorStructure.setErrorCode( 1 );
				// The "{0}" placeholder becomes a single space. For a name "DestIP", the message
				// is "DestIP" plus " " plus the INVALID_IP resource text. MessageFormat treats
				// single quotes in that resource text as quoting.
				Object[] strformat =
				{ " " };
				oErrorStructure
				.setErrorMsg(m_oSLAMibParamAttr.getName()+  
				     		 MessageFormat.format("{0}"
									+ PerfResourceMgr.getInstance().getResString(
											"INVALID_IP"), strformat));
			}
		} else {
			oErrorStructure.setErrorCode( 0 );
		}
		return oErrorStructure;
	}

	@Override
	public SLAMibParamAttr getDataModel() {
		return m_oSLAMibParamAttr;
	}

	@Override
	public final void refreshComponent() {
		// Handle field edit modes.
		handleEditMode();
		String l_strToolTip = "";

		// Setting ToolTip string.
		l_strToolTip = setToolTip();

		m_oAttrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()) + ":");
		
		if( !m_oResMgr.getResString( m_oSLAMibParamAttr.getName() ).isEmpty() ){
			m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
		}

		// An empty tooltip leaves any existing tooltip in place. For the IPv4 data type the
		// tooltip is always empty.
		if ( !l_strToolTip.isEmpty() ) {
			ipv4AddressField.setToolTipText(l_strToolTip);
		}

		ipv4AddressField.setText(m_oSLAMibParamAttr.getValue());
	}

	/**
	 * Handles all field edit modes.
	 */
	@Override
	public void handleEditMode() {
		// 0 and 4 are read-only with a red star. 1 is editable with a star. 2 is editable with no
		// star. 6 is read-only and leaves the star label unchanged. Other modes change nothing.
		switch (m_oSLAMibParamAttr.getEditMode()) {
		case 0:
		case 4:
			ipv4AddressField.setEditable(false);
			compLabel.setText("*");
			compLabel.setForeground(Color.RED);
			break;
		case 1:

			ipv4AddressField.setEditable(true);
			compLabel.setText("*");
			compLabel.setForeground(Color.RED);

			break;
		case 2:
			ipv4AddressField.setEditable(true);
			compLabel.setText("");
			break;
		case 6:
			ipv4AddressField.setEditable(false);

			break;
		default:
			break;
		}
	}

	/**
	 * Method to set tool tip for field.
	 * 
	 * @return
	 */
	private String setToolTip() {
		String strToolTip = "";

		int l_dataType = m_oSLAMibParamAttr.getDataType();
		switch ( l_dataType ) {
		// Field dataType : PARAM_INT.
		case TYPE_INT:
		case TYPE_GUAGE32:
			// The left operand is a String, so '-' is appended as a character. For example, min 1
			// and max 100 give "1-100".
			strToolTip = strToolTip + m_oSLAMibParamAttr.getMinValue() + '-'
					+ m_oSLAMibParamAttr.getMaxValue();
			break;
		// Field dataType : PARAM_IPV4.
		case TYPE_IPV4:
			break;
		default:
			break;
		}
		return strToolTip;

	}

	/**
	 * Applies the listener action carried by the event to this panel.
	 * 
	 * @param eventObject
	 *            event holding the listener to apply
	 */
	@Override
	public void notifyEvent(SLAEventObject eventObject) {

		MibAttrListener mibAttrListener = null;
		// A null event, or an event without a listener, is ignored. So are unknown action values.
		if ( null == eventObject || null == eventObject.getMibAttrListener() )
			return;
		mibAttrListener = eventObject.getMibAttrListener();
		int listenerAction = mibAttrListener.getActionIntValue();

		switch ( listenerAction ) {
		case 1:
			// Only the text changes. The model is updated later, when updateDataModel runs.
			ipv4AddressField.setText( mibAttrListener.getActionValue() );// Set the value into the text field
			break;
			
		case 2:
			ipv4AddressField.setEditable(true);
			getDataModel().setEditMode(1);
			break;

		case 3:
			ipv4AddressField.setEnabled(false);
			ipv4AddressField.setEditable(false);
			ipv4AddressField.setText("");
			// The field is disabled and cleared, and the model is switched to mode 2.
			getDataModel().setEditMode(2);
			break;
			
		case 4:
			m_oSLAMibParamAttr.setRegEx( mibAttrListener.getActionValue() );
			break;
			
	case 5:
			
			m_oSLAMibParamAttr.setMinValue( mibAttrListener.getActionValue() );
			
			// The range resource is formatted with the new minimum value as {0}.
			String toolTip = MessageFormat.format( PerfResourceMgr.getInstance()
					.getResString( "perf.tooltip.range" ), mibAttrListener.getActionValue() );
			
			if(! toolTip.isEmpty() ){
				ipv4AddressField.setToolTipText( toolTip );
			}
			
			break;

		
		}
	}

	/**
	 * @param sourceMibAttrListener
	 * @param sLAResponserComponent
	 */
	@Override
	protected void handleEvent(MibAttrListener sourceMibAttrListener,
			ISLAComponent sLAResponserComponent) {
		SLAEventObject oEventObject = getEventObject();
		oEventObject.setMibAttrListener( sourceMibAttrListener );

		// Events 0, 1 and 3 always notify the responder. Event 2 notifies only when the whole
		// field text matches the event value as a regex. Other events do nothing.
		switch ( sourceMibAttrListener.getEvent() ) {
		case 0:
		case 1:
		case 3:
			sLAResponserComponent.notifyEvent( oEventObject );
			break;
		case 2:
			// Notify only when the field text matches the event pattern.
			String eventValue = sourceMibAttrListener.getEventValue();
			String content = this.ipv4AddressField.getText();
			if ( Pattern.matches( eventValue, content ) ) {
				sLAResponserComponent.notifyEvent( oEventObject );
			}
			break;
		}
	}

	@Override
	public void updateDataModel() {
		// Sets the changed value of field back to Model.
		m_oSLAMibParamAttr.setValue(getValue());
	}

	/**
	 * @return Value that is set in Text field.
	 */
	private String getValue() {
		String strValue = ipv4AddressField.getText();
		if ( null != strValue ) {
			// Remove all spaces within string.
			strValue = strValue.replaceAll(" ", "");
		}
		return strValue;
	}

	@Override
	public ErrorResponseStructure validateRules() {
		ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		oErrorStructure.setErrorCode(0);
		return oErrorStructure;
	}
	
	public IPAddressTextField getM_oIpv4AddressField() {
		return ipv4AddressField;
	}	

	/**
	 * Handles View modes.
	 */
	@Override
	public void handleViewMode() {
		// Every listed mode is made read-only. Other modes keep their current editability and
		// star.
		switch (m_oSLAMibParamAttr.getEditMode()) {
		case 0:
		case 1:
		case 4:
			ipv4AddressField.setEditable(false);
			compLabel.setText("*");
			compLabel.setForeground(Color.RED);
			break;
		case 2:
			ipv4AddressField.setEditable(false);
			compLabel.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void setFocus() {
		ipv4AddressField.requestFocus();
	}
	
	@Override
	public void initSLAParamListener( ISLAParamChangeListener slaListener ){
		
		if( null != m_docListener ){
			m_docListener.initSLAParamListener( slaListener );
		}
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}	
	
}

/*
 * A Swing row that edits one MIB parameter holding a MAC address, made of a name label, a MAC text
 * field and a red mandatory marker at fixed XY positions. The constructor builds the widgets, then
 * refreshComponent applies the edit mode and loads the model value in dash form. When an inner
 * text field loses focus, updateDataModel writes the value back in colon form, and the parent
 * panel may copy it to every resource. doSelfValidate checks length, the 01-00-5e prefix, the
 * optional-empty state and the model's regex. notifyEvent and handleEvent let this row react to
 * sibling rows and trigger them.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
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
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SLAMACAddressPanel  extends ISLAComponent
{
	private static final long serialVersionUID = 945467464443849502L;
	/**
	 * Integer constant representing String data type.
	 */
	private static final int TYPE_STRING = 1;

	/**
	 * Integer constant representing Int data type.
	 */
	private static final int TYPE_INT = 2;

	/**
	 * Integer constant representing Enum data type.
	 */
	private static final int TYPE_ENUM = 3;

	/**
	 * Integer constant representing IPV4 address data type.
	 */
	private static final int TYPE_IPV4 = 4;

	/**
	 * Integer constant representing oid data type.
	 */
	private static final int TYPE_OID = 5;

	/**
	 * Integer constant representing mac address data type.
	 */
	private static final int TYPE_MAC = 6;

	/**
	 * Integer constant representing IPV6 address data type.
	 */
	private static final int TYPE_IPV6 = 7;

	/**
	 * Integer constant representing Gauge32 data type.
	 */
	
	private static final int TYPE_GUAGE32 = 8;
	
	private JLabel m_oAttrNameLabel;
	
	private MACAddressTextField m_oMACAddressField;

	private JLabel m_ocompLabel;

	/**
	 * Six two-digit groups plus five separators, e.g. "00-1a-2b-3c-4d-5e" is 12 + 5 = 17
	 * characters.
	 */
	public static final int MAC_ADDRESS_LENGTH=17;
	
	/**
	 * Length of a blank value once spaces are removed: only the five separators are left, as in
	 * "-----".
	 */
	public static final int MAC_EMPTY_ADDRESS_LENGTH = 5; 
	
	private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

	/**
	 * When true, refreshComponent disables every child of the MAC field after loading the value.
	 */
	private boolean m_bIsViewMode = false;
	
	/**
	 * The owning panel: on focus loss it is asked whether several resources are being edited and,
	 * if so, it copies this attribute to all of them.
	 */
	private SLAParamPanel m_oSLAParamPanel;
	
	/**
	 * Constructor of SLAMACAddressPanel
	 * @param mibParaAttribute Mib attributes of SLAMACAddressPanel
	 * @param resId resource id
	 * @param oSLAParamPanel instance of SLAParamPanel
	 * @param bIsViewMode flag to mark if it's view mode
	 */
	public SLAMACAddressPanel(SLAMibParamAttr mibParaAttribute,
			String resId , SLAParamPanel oSLAParamPanel, boolean bIsViewMode) {
		super(mibParaAttribute ,resId);
		m_oSLAParamPanel = oSLAParamPanel;
		m_bIsViewMode = bIsViewMode;
		// initComponent must run before refreshComponent, because refreshComponent writes to the
		// labels and the field that initComponent creates.
		initComponent();
		refreshComponent();
	}
	
	
	/**
	 * Method to convert MAC Address to server format
	 * @param strMacValue represents MAC Address that has to be converted
	 * @return converted MAC Address.
	 */
	
	public static String convertToServer(String strMacValue){
		// Null gives null. The exact blank mask becomes the all-zero colon address. Any other
		// value has each dash turned into a colon, e.g. "00-1a-2b-3c-4d-5e" becomes
		// "00:1a:2b:3c:4d:5e"; spaces are kept.
		if(null != strMacValue){
			if("  -  -  -  -  -  ".equals(strMacValue)){
				strMacValue="00:00:00:00:00:00";
			} else {
				strMacValue=strMacValue.replaceAll("-", ":");
			}
			return strMacValue;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Method to convert MAC Address to client format
	 * @param strMacValue represents MAC Address that has to be converted
	 * @return converted MAC Address.
	 */
	
	public static String convertToClient(String strMacValue){
		// The empty string and "00:00:00:00:00:00" are returned unchanged, so the all-zero address
		// keeps its colons. Other non-null values have colons turned into dashes. Null gives null.
		if(null != strMacValue && (strMacValue.equals("") || "00:00:00:00:00:00".equals(strMacValue))){
			return strMacValue;
		} 
		else if(null != strMacValue && !strMacValue.equals(""))	{
			return strMacValue.replaceAll(":", "-");
		}
		return null;
	}
		
	/**
	 * Method to initialize component of SLAMACAddressPanel
	 */

	private void initComponent() {
		m_oAttrNameLabel = new JLabel();
		m_oMACAddressField = new MACAddressTextField();
		m_ocompLabel = new JLabel();
		m_ocompLabel.setForeground(Color.RED);
		
        this.setLayout(new XYLayout());
        // Each constraint is x, y, width, height: label at x=30, field at 240 and marker at 430,
        // all on the row y=10 and 20 pixels high.
        this.add(m_oAttrNameLabel, new XYConstraints(30 , 10, 190, 20));
        this.add(m_oMACAddressField, new XYConstraints(240, 10, 175, 20));
        this.add(m_ocompLabel, new XYConstraints(430, 10, 60, 20));
        this.setPreferredSize(new Dimension(20,30));
        m_oMACAddressField.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAMACADDRESSPANEL_m_oMACAddressField") +
        		m_oSLAMibParamAttr.getName());	
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_SLAMACADDRESSPANEL") + m_oSLAMibParamAttr.getName());		
        FocusAdapter oFocusAdapter = new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
            	// The model is saved first so that applytoAllRes copies the value just typed.
            	updateDataModel();
            	if(m_oSLAParamPanel.isMultiple()){
            		m_oSLAParamPanel.applytoAllRes(m_oSLAMibParamAttr);
            	}
            }
		};
		addFocusListenerToField(oFocusAdapter);
	}
	
	private void addFocusListenerToField(FocusAdapter oFocusAdapter) {
		// The listener goes on each direct JTextField child, not on the composite field, so
		// leaving any inner segment triggers the save.
		int iComponentCount = m_oMACAddressField.getComponentCount();
		for (int i = 0 ; i < iComponentCount; i++) {
			Component oComponent = m_oMACAddressField.getComponent(i);
			if (oComponent instanceof JTextField) {
				oComponent.addFocusListener(oFocusAdapter);
			}	
		}
	}
	
	/**
	 *Overridden method to enable/disable the component according to the Mibattribute
	 *@param enabled value is set to enable/disable the column components */
	
	@Override
	public void setEnabled(boolean enabled) {
		m_oAttrNameLabel.setEnabled(enabled);
		// Each child is switched as well as the composite, so no inner segment stays enabled on
		// its own.
		Component[] oCompArry = m_oMACAddressField.getComponents();
		int iSize = oCompArry.length;
		for(int l = 0; l < iSize; l++) {
			oCompArry[l].setEnabled(enabled);
		}	
		m_oMACAddressField.setEnabled(enabled);
		m_oMACAddressField.setEditable(enabled);
		m_ocompLabel.setEnabled(enabled);
	}
	
	/**
	 * Method to do validation 
	 */
	
	@Override
	public ErrorResponseStructure doSelfValidate() {
		ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		// Error code 0 means valid and 1 means invalid.
		oErrorStructure.setErrorCode(0);
		// Edit mode 1 (mandatory) needs a full 17-character address and returns at once with the
		// attribute name and message if it lacks one.
		if(1 == m_oSLAMibParamAttr.getEditMode()) {
			if(!isValidAddress()) {
				oErrorStructure.setErrorCode(1);
				Object[] strformat = { " " };
		        oErrorStructure.setErrorMsg((m_oSLAMibParamAttr.getName()
		                + " " + MessageFormat
		                .format(PerfResourceMgr.getInstance().getResString("INVALID_IP")
		                        + ".", strformat)));
		        return oErrorStructure;
			} 
		}
		// This check does not return. If the optional-empty test passes next, this multicast error
		// is what comes back; a later regex failure replaces the message.
		if(isMultiCaseAddress()) {
			oErrorStructure.setErrorCode(1);
			oErrorStructure.setErrorMsg(PerfResourceMgr.getInstance().getResString("MULIT_CASE_MAC_ADDRESS"));
		}
		// In edit mode 2, a disabled or blank field passes without the regex check.
		if(isValidOptionalEmptyAddress())  {
			return oErrorStructure;
		}
		if(!isMatchRegEx()) {
            oErrorStructure.setErrorCode(1);
            Object[] strformat = { " " };
            oErrorStructure.setErrorMsg((m_oSLAMibParamAttr.getName()
                    + " " + MessageFormat
                    .format(PerfResourceMgr.getInstance().getResString("INVALID_IP") + ".", strformat)));		       
            return oErrorStructure;
		}
		return oErrorStructure;
	}
	private boolean isMultiCaseAddress() {
		boolean isMultiCaseAddress = false;
		String strMacAddress = m_oMACAddressField.getMACAddress();
		// Only a full-length address is tested. Lower-casing with the application locale lets
		// "01-00-5E-..." match the dash-form prefix too.
		if(MAC_ADDRESS_LENGTH == strMacAddress.length()) {
			try {
				strMacAddress = strMacAddress.
						toLowerCase(ResourceMng.getInstance().getLocale());
				isMultiCaseAddress = strMacAddress.startsWith("01-00-5e");
			}
			catch(NumberFormatException e) {
				DebugTracer.trace(e);
			}
		} 
		return isMultiCaseAddress;
	}
	
	private boolean isValidAddress() {
		// Both forms must be 17 characters with spaces removed. The blank mask passes the
		// converted test, since it becomes the all-zero address, but it fails the raw test as
		// "-----".
		String strMACAddress = convertToServer(m_oMACAddressField.getMACAddress()).
			replaceAll(" ", "");
		String strMacAddressWithoutFormat =
			 m_oMACAddressField.getMACAddress().replaceAll(" ", "");
		return (strMacAddressWithoutFormat.length() == MAC_ADDRESS_LENGTH && 
				MAC_ADDRESS_LENGTH == strMACAddress.length());	
	}
	
	private boolean isValidOptionalEmptyAddress() {
		// Only edit mode 2 (optional) can accept a blank value.
		if(2 == m_oSLAMibParamAttr.getEditMode())
			{
			if(!m_oMACAddressField.isEnabled()) {
				return true;
			}
			// The value counts as blank only if both the raw and the converted forms are five
			// characters once spaces are removed.
			String strMACAddress = convertToServer(m_oMACAddressField.getMACAddress())
					.replaceAll(" ", "");
			String strMacAddressWithoutFormat =
					 m_oMACAddressField.getMACAddress().replaceAll(" ", "");
			return (strMacAddressWithoutFormat.trim().length() ==
					MAC_EMPTY_ADDRESS_LENGTH && 
						MAC_EMPTY_ADDRESS_LENGTH == strMACAddress.trim().length());	
			}
			else {
				return false;
			}
	}
	
	/**
	 * Method to get the SLAMibParamAttr
	 *@return SLAMibParamAttr */
	
	@Override
	public SLAMibParamAttr getDataModel() {
		return m_oSLAMibParamAttr;
	}
	
	/** Method to refresh the component */
	
	@Override
	public final void refreshComponent() {
		// The edit mode is applied first, so isEditable already reflects it when the value is
		// chosen below.
		handleEditMode();
		String l_strToolTip = setToolTip();
		
		m_oAttrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr
				.getName())+ ":");
		
		// The label tooltip is set only when the resource text for the attribute name is
		// non-empty.
		if(!m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty()) {
			m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
		}

		if(!l_strToolTip.isEmpty()){
			m_oMACAddressField.setToolTipText(l_strToolTip);
		}
		// An editable field shows the model value. A read-only field with an empty model value
		// shows the blank mask, which convertToClient returns unchanged because it holds no
		// colons.
		if(m_oMACAddressField.isEditable()){
			m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue()));
		}
		else{
			if(!m_oSLAMibParamAttr.getValue().isEmpty())
				m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue()));
			else
				m_oMACAddressField.setMACAddress(convertToClient("  -  -  -  -  -  "));
		}
		// Edit mode 6 reloads the model value whatever the branch above chose.
		if(6 == m_oSLAMibParamAttr.getEditMode()) {
			m_oMACAddressField.setMACAddress(convertToClient(m_oSLAMibParamAttr.getValue()));
		}  
		if(m_bIsViewMode) {
			Component[] oCompArray = m_oMACAddressField.getComponents();
			int iSize = oCompArray.length;
			for(int i = 0; i < iSize ; i++) {
				oCompArray[i].setEnabled(false);	
			}
		}
	}
	
	/**
	 * Method to handle the edit mode
	 */
	
	@Override
	public void handleEditMode() {
		// Modes 0 and 4 are read-only but still marked "*". Mode 1 becomes editable but is not
		// re-enabled here. Mode 2 is disabled and unmarked. Mode 6 is disabled and leaves the
		// marker alone. Other modes change nothing.
		int l_editMode = m_oSLAMibParamAttr.getEditMode();
		switch (l_editMode) {
		case 0:
		case 4:
			m_oMACAddressField.setEditable(false);
			m_oMACAddressField.setEnabled(false);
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
			m_oMACAddressField.setEnabled(false);
			m_ocompLabel.setText("");
			break;
		case 6:
			m_oMACAddressField.setEditable(false);
			m_oMACAddressField.setEnabled(false);
		    break;

		default:
			break;
		}
	}

	/**
	 * Only the int and gauge32 types build "min-max", e.g. min 1 and max 10 give "1-10". Other
	 * types return "", so refreshComponent keeps the existing tooltip.
	 */
	private String setToolTip()
	{
		String l_strToolTip = "";	
		int l_dataType = m_oSLAMibParamAttr.getDataType();
		switch(l_dataType){
			case TYPE_STRING: 
				break;
			// Falls through to the gauge32 case.
			case TYPE_INT: 
				
			case TYPE_GUAGE32: 
				{
					l_strToolTip = l_strToolTip + m_oSLAMibParamAttr.getMinValue()
					+ '-' + m_oSLAMibParamAttr.getMaxValue();
				} 
				break;
		}
		return  l_strToolTip;
	}
		
	/** Method to handle Notification event set by other combo box
	 * @param	eventObject An SLAEventObject object  */
	
	@Override
	public void notifyEvent(SLAEventObject eventObject) {
		MibAttrListener oMibAttrListener = null;
		// A null event or a null listener is ignored.
		if(null != eventObject) {
			oMibAttrListener = eventObject.getMibAttrListener();
		} else {
			return;
		}
		if(null == oMibAttrListener) {
			return;
		}
		
		switch (oMibAttrListener.getActionIntValue()) {
			// enable the field and make it mandatory
			case 2:
				{
					m_oMACAddressField.setEditable(true);
					m_oMACAddressField.setEnabled(true);
					// Switching the model to mode 1 makes doSelfValidate demand a full address.
					this.getDataModel().setEditMode(1);
					m_ocompLabel.setText("*");		
					m_ocompLabel.setForeground(Color.RED);
					String strMacAddress = m_oSLAMibParamAttr.getValue();
					// An empty model value falls back to the attribute's default SLA value before
					// it is shown.
					if(0 == strMacAddress.length()) {
						strMacAddress = m_oSLAMibParamAttr.getDefaultSLAValue();
					}
					m_oMACAddressField.setMACAddress(convertToClient(strMacAddress));
					m_ocompLabel.setVisible(true);
				}
			    break;
			// clear and disable the field and make it optional
			case 3:
				m_oMACAddressField.setMACAddress(convertToClient("  -  -  -  -  -  "));
				m_oMACAddressField.setEnabled(false);
				m_oMACAddressField.setEditable(false);
				m_ocompLabel.setText("");	
				// Mode 2 lets isValidOptionalEmptyAddress accept the cleared field.
				this.getDataModel().setEditMode(2);	
				m_ocompLabel.setVisible(false);
				break;
			case 4:
				// The new pattern takes effect in isMatchRegEx at the next validation.
				m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
				break;
				
			case 5:
				{
					// The action value is stored as the minimum and also formatted into the range
					// tooltip, which is set only when non-empty.
					m_oSLAMibParamAttr.setMinValue(oMibAttrListener.getActionValue());
                    String toolTip = MessageFormat.format(PerfResourceMgr.getInstance()
                            .getResString("perf.tooltip.range"), oMibAttrListener.getActionValue());
                    if(!toolTip.isEmpty()) {
                    	m_oMACAddressField.setToolTipText(toolTip);
                    }
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Method to handle the selected mibattribute listener event
	 * @param sourceMibAttrListener An MibAttrListener instance 
	 * @param oSLAResponserComponent An ISLAComponent instance */
	
	@Override
	protected void handleEvent(MibAttrListener sourceMibAttrListener,
			ISLAComponent oSLAResponserComponent) {
		
		// The component's own event object is reused. It carries the source listener, and events
		// 0, 1 and 3 forward it with no condition.
		final SLAEventObject oEventObject = this.getEventObject();
		oEventObject.setMibAttrListener(sourceMibAttrListener);
	
		switch(sourceMibAttrListener.getEvent()){
		case	0: 	
		case	1: 
		case	3: 
			oSLAResponserComponent.notifyEvent(oEventObject);
			break;
			
		// notify only when the address matches the event's pattern
		case	2:
			String content = m_oMACAddressField.getMACAddress();
			// Pattern.matches needs the whole dash-form text, as read from the field, to match the
			// event value.
			if(Pattern.matches(sourceMibAttrListener.getEventValue(),content)) {
				oSLAResponserComponent.notifyEvent(oEventObject);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Method to update the data model*/
	
	@Override
	public void updateDataModel() {
		// A read-only or disabled field leaves the model untouched. Otherwise the value is saved
		// in colon form, and the blank mask is saved as the all-zero address.
		if(m_oMACAddressField.isEditable()){
			m_oSLAMibParamAttr.setValue(convertToServer(m_oMACAddressField.getMACAddress()));
		}
	}
	
	/**
	 * Method to check SLAMibParamAttr validations 
	 */
	
	@Override
	public ErrorResponseStructure validateRules() {
		 // This component adds no rules, so the result is always error code 0.
		 ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		    oErrorStructure.setErrorCode(0);
		    return oErrorStructure;
	}

	/**
	 * Method to handle view mode */
	
	@Override
	public void handleViewMode(){
		// Only the composite field is disabled here. refreshComponent, by contrast, disables each
		// child when m_bIsViewMode is set.
		m_oAttrNameLabel.setEnabled(false);
		m_oMACAddressField.setEnabled(false);
		m_oMACAddressField.setEditable(false);
		m_ocompLabel.setEnabled(false);
	}
	
	private boolean isMatchRegEx(){
		boolean isMatchingRegEx = false;
		// The colon form is tested, and String.matches must match the whole string.
		String macAddress = convertToServer(m_oMACAddressField.getMACAddress());
		String regEx = m_oSLAMibParamAttr.getRegEx();

		if(macAddress.matches(regEx)){
			isMatchingRegEx = true;
		}
		return isMatchingRegEx;
	}
	
	@Override
	public void setFocus() {
		// Focus is requested on the composite field rather than on an inner segment.
		m_oMACAddressField.requestFocus();
	}
}

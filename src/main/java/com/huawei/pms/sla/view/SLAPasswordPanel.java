/*
 * Shows one MIB parameter as a labelled password field with a marker label, placed at fixed XY
 * positions. A DocumentListener writes the field text into the parameter on every document change,
 * so the model follows the typed password without a separate save step. The edit mode decides
 * whether the field is enabled and what the marker shows. Events pass through handleEvent to other
 * components and arrive in notifyEvent, which can set the password, switch the edit mode, or
 * update the regex and minimum value. validateRules looks up the data model by resource id and key
 * and hands it to RulesValidator.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.util.RulesValidator;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.u2000.ucbb.password.PasswordField;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SLAPasswordPanel extends ISLAComponent {
	private static final long serialVersionUID = -6313806967675177058L;

	/**
	 * The same attribute passed to the superclass constructor, held in this class's own final
	 * field, which every method here reads.
	 */
	private final SLAMibParamAttr m_oSLAMibParamAttr;

	private final String m_strResId;

	private boolean isModify;

	private JLabel m_oAttrNameLabel;

	private PasswordField m_oAttrPassField;

	private JLabel m_ocompLabel;

	private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
	/**
	 * Key under which validateRules looks up this parameter's data model within the map for
	 * m_strResId.
	 */
	private Integer m_key;

	/**
	 * .
	 * 
	 * @param mibParaAttribute
	 *            MIB property.
	 * @param strResId
	 *            resource ID.
	 */
	public SLAPasswordPanel(SLAMibParamAttr mibParaAttribute, String strResId,
			Integer iKey, boolean isModify) {
		super(mibParaAttribute, strResId);
		this.isModify = isModify;
		m_strResId = strResId;
		// Assigned before initComponent and refreshComponent, which both read the attribute.
		m_oSLAMibParamAttr = mibParaAttribute;
		m_key = iKey;
		initComponent();

		refreshComponent();
	}

	private void initComponent() {
		m_oAttrNameLabel = new JLabel();

		createPasswordField();
		m_ocompLabel = new JLabel();
		m_ocompLabel.setForeground(Color.RED);
		setLayout(new XYLayout());
		add(m_oAttrNameLabel, new XYConstraints(30, 10, 190, 20));
		add(m_oAttrPassField, new XYConstraints(240, 10, 198, 20));
		add(m_ocompLabel, new XYConstraints(444, 10, 60, 20));
		setPreferredSize(new Dimension(20, 30));
		m_oAttrPassField.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SLAPasswordPanel_m_oAttrTextField")
				+ m_oSLAMibParamAttr.getName());

		// The field itself imposes no minimum length and gets no policy; blank input is caught by
		// doSelfValidate instead.
		m_oAttrPassField.setMinLength(0);
		m_oAttrPassField.setPasswordPlolicy(null);
		// Each insert, removal or attribute change calls updateDataModel, so the parameter value
		// always holds the current field text.
		DocumentListener listner = new DocumentListener() { 
        	 
            @Override
            public void removeUpdate(DocumentEvent documentevent) { 
            	updateDataModel();
            } 
         
            @Override
            public void insertUpdate(DocumentEvent documentevent) { 
            	updateDataModel();
            } 
         
            @Override
            public void changedUpdate(DocumentEvent documentevent) {
            	updateDataModel();
            }

            }; 
            m_oAttrPassField.addDocumentListener(listner);
         
		setName(PerfResourceMgr.getInstance().getResString("PMS_SLAPasswordPanel")
				+ m_oSLAMibParamAttr.getName());
	}

	@Override
	public void setEnabled(boolean isEnable) {
		m_oAttrNameLabel.setEnabled(isEnable);
		m_oAttrPassField.setEnabled(isEnable);
		m_ocompLabel.setEnabled(isEnable);
	}

	private void createPasswordField() {

		m_oAttrPassField = new PasswordField();
	}

	/**
	 * .
	 * 
	 * @return Error code and error message
	 */
	@Override
	public ErrorResponseStructure doSelfValidate() {
		ErrorResponseStructure oErrorResponseStructure = new ErrorResponseStructure();
		oErrorResponseStructure.setErrorCode(0);
		int iEditMode = m_oSLAMibParamAttr.getEditMode();
		// Edit modes 1, 4 and 0 require a password; in any other mode the result stays error code
		// 0.
		if ((1 == iEditMode)
				|| (4 == iEditMode)
				|| (0 == iEditMode)) {
			// The text is trimmed first, so a password of only spaces such as "   " has length 0
			// and is rejected.
			if (m_oAttrPassField.getPassword().trim().length() == 0) {
				oErrorResponseStructure.setErrorCode(1);
				Object[] strformat = { " " };
				oErrorResponseStructure.setErrorMsg(m_oSLAMibParamAttr.getName()
						+ MessageFormat.format(PerfResourceMgr.getInstance()
								.getResString("NotEmpty"), strformat));
			} else {
				oErrorResponseStructure.setErrorCode(0);
			}
		}
		return oErrorResponseStructure;
	}

	/**
	 * 
	 * @return the MIB parameter attribute.
	 */
	@Override
	public SLAMibParamAttr getDataModel() {
		return this.m_oSLAMibParamAttr;
	}

	@Override
	public final void refreshComponent() {
		handleEditMode();
		String strToolTip = setToolTip();
		m_oAttrNameLabel
		.setText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()) + ":");
		if (!m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty())
			m_oAttrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
		if (!strToolTip.isEmpty())
			m_oAttrPassField.setToolTipText(strToolTip);
		setTextFieldValue();
	}

	private void setTextFieldValue() {
		m_oAttrPassField.setPassword(m_oSLAMibParamAttr.getValue()); // Set the value
	}

	@Override
	public void handleEditMode() {
		// Unlike view mode, mode 2 keeps the field enabled but clears the marker; mode 6 disables
		// the field and clears the marker.
		switch (m_oSLAMibParamAttr.getEditMode()) {

		case 0:
		case 4:

			m_oAttrPassField.setEnabled(false);
			m_ocompLabel.setText("*");
			m_ocompLabel.setForeground(Color.RED);
			break;

		case 1:

			m_oAttrPassField.setEnabled(true);
			m_ocompLabel.setText("*");
			m_ocompLabel.setForeground(Color.RED);
			break;

		case 2:

			m_oAttrPassField.setEnabled(true);
			m_ocompLabel.setText("");
			break;

		case 6:
			m_ocompLabel.setText("");
			m_oAttrPassField.setEnabled(false);
			break;

		default:

			break;
		}

	}

	private String setToolTip() {
		// Uses the parameter description as tooltip, or "" when there is none, which
		// refreshComponent skips.
		if(m_oSLAMibParamAttr.getDescr() == null)
			return "";
		return 	m_oSLAMibParamAttr.getDescr();
	}

	/**
	 * .
	 * 
	 * @param eventObject
	 *            event object from refernce component
	 */
	@Override
	public void notifyEvent(SLAEventObject eventObject) {

		if ((null != eventObject) && (null != eventObject.getMibAttrListener())) {
			MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();
			// Action codes chosen by the source component: 1 sets the password, 2 enables with
			// edit mode 1, 3 clears with edit mode 2, 4 and 5 update the regex or minimum, 8
			// re-enables and restores the model value.
			switch (oMibAttrListener.getActionIntValue()) {
			case 1:
				m_oAttrPassField.setPassword(oMibAttrListener.getActionValue());
				break;
			case 2:
				m_oAttrPassField.setEnabled(true);
				// Edit mode 1 makes doSelfValidate require a non-blank password.
				getDataModel().setEditMode(1);
				m_ocompLabel.setText("*");
				break;

			case 3:
				m_oAttrPassField.setEnabled(false);
				m_oAttrPassField.setEnabled(false);
				m_oAttrPassField.setPassword("");
				m_ocompLabel.setText("");
				// Edit mode 2 makes doSelfValidate skip the emptiness check for the cleared field.
				getDataModel().setEditMode(2);
				break;
			case 4:
				m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
				break;
			case 5:
				
				m_oSLAMibParamAttr.setMinValue(oMibAttrListener.getActionValue());
				String toolTip = MessageFormat.format(PerfResourceMgr.getInstance().getResString("perf.tooltip.range"),
						oMibAttrListener.getActionValue());
				// The tooltip is set even when the formatted text is empty.
				m_oAttrPassField.setToolTipText(toolTip);
				break;
			case 8:
				m_oAttrPassField.setEnabled(false);
				m_oAttrPassField.setEnabled(true);
				m_ocompLabel.setText("*");
				m_ocompLabel.setForeground(Color.RED);
				// Restore the model value only when the field is still empty
				if("".equals(m_oAttrPassField.getPassword())){
					m_oAttrPassField.setPassword(m_oSLAMibParamAttr.getValue());
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * .
	 * 
	 * @param sourceMibAttrListener
	 *            the listener that raised the event.
	 * @param oSLAResponserComponent
	 *            the component to notify.
	 */
	@Override
	protected void handleEvent(MibAttrListener sourceMibAttrListener,
			ISLAComponent oSLAResponserComponent) {
		SLAEventObject oEventObject = getEventObject();
		oEventObject.setMibAttrListener(sourceMibAttrListener);
		// Codes 0, 1 and 3 forward the event unconditionally; code 2 forwards only when the whole
		// password matches the event's regex.
		switch (sourceMibAttrListener.getEvent()) {

		case 0:

		case 1:

		case 3:
			oSLAResponserComponent.notifyEvent(oEventObject);
			break;

		case 2:
			String content = m_oAttrPassField.getPassword();
			if (Pattern.matches(sourceMibAttrListener.getEventValue(), content)) {
				oSLAResponserComponent.notifyEvent(oEventObject);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Writes the entered password back to the data model.
	 */
	@Override
	public void updateDataModel() {
		m_oSLAMibParamAttr.setValue(m_oAttrPassField.getPassword());
	}

	/**
	 * Default rule validator.
	 * 
	 * @return error code and error message
	 */
	@Override
	public ErrorResponseStructure validateRules() {
		
		// The map for m_strResId is looked up by m_key; when no data model is stored there, this
		// method returns null rather than an error structure.
		ISLAMIBParaDataModel l_dataModel  = SLADataModelMap.getInstance().getSLAMibDataModel(m_strResId).get(m_key);
		if(l_dataModel == null)
			return null;
		else			
			return RulesValidator.doValidate(l_dataModel);
	}

	/**
	 * .
	 * Handle view mode.
	 */
	@Override
	public void handleViewMode() {
		// View mode disables the field in modes 0, 1, 2 and 4 and shows the marker only for 0, 1
		// and 4; other modes such as 6 keep their current state.
		switch (m_oSLAMibParamAttr.getEditMode()) {

		case 0:
		case 1:
		case 4:

			m_oAttrPassField.setEnabled(false);
			m_ocompLabel.setText("*");
			m_ocompLabel.setForeground(Color.RED);
			break;

		case 2:

			m_oAttrPassField.setEnabled(false);
			m_ocompLabel.setText("");
			break;

		default:

			break;
		}

	}

	@Override
	public void setFocus() {
		m_oAttrPassField.requestFocus();
	}

}

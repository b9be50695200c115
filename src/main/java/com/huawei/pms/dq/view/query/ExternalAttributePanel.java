/*
 * Builds one row of a query form for a single external attribute: a localized name label in column
 * 0 and, in column 1, an editor picked from the attribute key. The constructor stores the
 * attribute and resource type, then initComponents creates the tooltip adapters, sets the label
 * text and asks getField for the editor, seeded with the stored value. getStExtAttrParam later
 * reads the editor back, normalizes its text and writes it into the same StExtAttrParam it
 * returns. removeListeners detaches the tooltip adapters from whichever field was built and
 * empties the panel.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <code>ExternalAttributePanel</code> displays the name of an external
 * attribute and its corresponding editor field.
 */
public class ExternalAttributePanel extends JPanel {
	/**
	 * Serial version ID
	 */
	private static final long serialVersionUID = 907318819412496243L;

	/**
	 * Index 0 is an empty entry, so a combo box without a stored value starts with nothing chosen
	 * and reads back as "". The other two labels are resolved once, when the class loads.
	 */
	private static final String[] interfaceTypes = { "",
			PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"),
			PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB") };

	/**
	 * Label showing the attribute name
	 */
	private JLabel m_AttrNameLabel;

	/**
	 * Editable field for user input
	 */
	private JComponent m_AttrValueField;

	/**
	 * Contain the external attribute to be displayed.
	 */
	private StExtAttrParam m_StExtAttrParam = null;

	/**
	 * Attached to the plain text field built by getField, so initComponents must create it before
	 * calling getField.
	 */
	private transient MouseMotionAdapter toolTipAdapter;

	private transient PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();

	/**
	 * Attached to the IPv4 and IPv6 fields for range tooltips; like toolTipAdapter it is created
	 * in initComponents before getField runs.
	 */
	private transient MouseMotionListener toolTipTextAdapter;

	/**
	 * Prefix of the resource key for the label text, joined to the attribute key in
	 * initComponents.
	 */
	private int iResTypeId = 0;

	/**
	 * Only the field that getField actually builds is set here or in oTextFieldIPv6 or
	 * oTextFieldIPv4; the other two stay null, so removeListeners skips them.
	 */
	private JTextField textField;

	private IPv6TextField oTextFieldIPv6 = null;

	private IPV4TextField oTextFieldIPv4 = null;

	/**
	 * ExternalAttributePanel constructor
	 * 
	 * @param a_StExtAttrParam
	 *            external attribute to display
	 * @param a_iResTypeId
	 *            resource type id used to look up the attribute name
	 */
	public ExternalAttributePanel(StExtAttrParam a_StExtAttrParam, int a_iResTypeId) {
		// Both values must be set before initComponents, which reads them to build the label and
		// the editor.
		this.m_StExtAttrParam = a_StExtAttrParam;
		this.iResTypeId = a_iResTypeId;
		initComponents();
		// Names can only be applied after initComponents, because both components are created
		// there.
		setComponentCodes();
	}

	private void setComponentCodes() {
		m_AttrNameLabel.setName("ExternalAttributePanel_m_AttrNameLabel");
		m_AttrValueField.setName("ExternalAttributePanel_m_AttrValueField");
		this.setName("ExternalAttributePanel");

	}

	/**
	 * This method used to get the Field based on auto generate KEY_Name
	 * 
	 * @param a_StExtAttrParam
	 * @return the editor component for the attribute
	 */
	private JComponent getField(StExtAttrParam a_StExtAttrParam) {
		JComponent conditionField;
		String localStrKey = a_StExtAttrParam.getAttrKey();
		String localStrValue = a_StExtAttrParam.getAttrValue();
		// Branches are tried in order and the first match wins: a key such as "NE_IP_V4" contains
		// "IP" and ends with "V4", so it gets an IPv4 field; "IF_CLASS" must match exactly; keys
		// ending in ACT_STATE, DEV_STATUS or the two status suffixes get ready-made combo boxes;
		// any other key gets a plain text field.
		if (localStrKey.contains("IP") && localStrKey.endsWith("V4")) {
			oTextFieldIPv4 = new IPV4TextField();
			oTextFieldIPv4.setAddressMode(3);
			oTextFieldIPv4.addMouseMotionListener(toolTipTextAdapter);
			conditionField = oTextFieldIPv4;
			// A null stored value leaves the field blank.
			if (null != localStrValue) {
				oTextFieldIPv4.setText(localStrValue);
			}
		} else if (localStrKey.contains("IP") && localStrKey.endsWith("V6")) {
			oTextFieldIPv6 = new IPv6TextField();
			oTextFieldIPv6.addMouseMotionListener(toolTipTextAdapter);
			conditionField = oTextFieldIPv6;
			if (null != localStrValue) {
				oTextFieldIPv6.setText(localStrValue);
			}
		} else if (localStrKey.equals("IF_CLASS")) {
			// The stored value is the label with spaces removed; with no match the selection
			// starts at the empty entry.
			JComboBox<String> interfaceClassCmbBox = new JComboBox<String>(interfaceTypes);
			if (null != localStrValue) {
				for (String type : interfaceTypes) {
					// Each label is trimmed and stripped of inner spaces before comparing, so a
					// label "X Y" matches a stored "XY"; a stored "" matches the empty first
					// entry, and break keeps the first match.
					if (type.trim().replaceAll(" ", "").equals(localStrValue)) {
						interfaceClassCmbBox.setSelectedItem(type);
						break;
					}
				}
			}
			conditionField = interfaceClassCmbBox;
		} else if (localStrKey.endsWith("ACT_STATE")) {
			// No stored value is passed to these helper combos, so they start with whatever
			// selection PluginCommonUtil gives them.
			conditionField = PluginCommonUtil.initActiveState();
		} else if (localStrKey.endsWith("DEV_STATUS")) {
			conditionField = PluginCommonUtil.initDevStatus();
		} else if (localStrKey.endsWith("IF_ADMIN_STATUS") || localStrKey.endsWith("IF_OPERATOR_STATUS")) {
			conditionField = PluginCommonUtil.initAdminOrOperatorStatus();
		} else {
			textField = new JTextField();
			textField.addMouseMotionListener(toolTipAdapter);
			conditionField = textField;
			if (null != localStrValue) {
				textField.setText(localStrValue);
			}
		}
		// initComponents later replaces this with a width of 350 and a height of 20 or 25.
		conditionField.setPreferredSize(new Dimension(180, 20));
		return conditionField;
	}

	/**
	 * @return the external attribute updated with the value entered by the user
	 */
	public StExtAttrParam getStExtAttrParam() {
		// Stays null if the editor matches none of the branches below.
		String l_strAttrVal = null;
		if (m_AttrValueField instanceof JTextField) {
			l_strAttrVal = ((JTextField) m_AttrValueField).getText().trim();
		} else if (m_AttrValueField instanceof IPv6TextField) {
			// Spaces are removed from the address text, and isEmpty overrides the result with ""
			// so an unfilled field is stored as empty whatever getText returns.
			l_strAttrVal = ((IPv6TextField) m_AttrValueField).getText().trim().replaceAll(" ", "");
			if (((IPv6TextField) m_AttrValueField).isEmpty()) {
				l_strAttrVal = "";
			}
		} else if (m_AttrValueField instanceof IPV4TextField) {
			l_strAttrVal = ((IPV4TextField) m_AttrValueField).getText().trim().replaceAll(" ", "");
			if (((IPV4TextField) m_AttrValueField).isEmpty()) {
				l_strAttrVal = "";
			}
		} else if (m_AttrValueField instanceof JComboBox) {
			// Combos from PluginCommonUtil may hold CodeValue items, in which case the item's code
			// is stored as text instead of its label.
			if (((JComboBox) m_AttrValueField).getSelectedItem() instanceof CodeValue) {
				CodeValue selectedvalue = (CodeValue) ((JComboBox) m_AttrValueField).getSelectedItem();
				if (null != selectedvalue) {
					l_strAttrVal = String.valueOf(selectedvalue.getCode());
				}
			} else {
				// Plain string items, such as the interface-class labels, are stored with spaces
				// removed, the same form getField compares against, so a saved value reselects its
				// label.
				l_strAttrVal = ((JComboBox) m_AttrValueField).getSelectedItem().toString().trim().replaceAll(" ", "");
			}

		}
		// Writes into the object passed to the constructor; callers get that same object back.
		m_StExtAttrParam.setAttrValue(l_strAttrVal);
		return m_StExtAttrParam;
	}

	/**
	 * Shows the text of a text field as its tooltip.
	 */
	static class InitComponentsAdapter extends MouseMotionAdapter {
		/**
		 * Reassigned on every mouse move, so it only holds the last field hovered.
		 */
		JTextField textField;

		@Override
		public void mouseMoved(MouseEvent ex) {
			textField = (JTextField) ex.getComponent();
			// Empty text leaves any earlier tooltip in place.
			if (textField.getText().length() != 0) {
				textField.setToolTipText(textField.getText());
			}
		}
	};

	/***
	 * This class handles the mouse motion event on IPv4 and IPv6 component and
	 * sets the TooltipText based on the address mode
	 */
	static class ComponentsMouseMotionAdapter extends MouseMotionAdapter {
		IPv6TextField ipv6Field;

		IPV4TextField ipv4Field;

		@Override
		public void mouseMoved(MouseEvent ex) {
			String strToolTipText;
			Component comp = ex.getComponent();
			// IPv4 fields always get one fixed range tip; IPv6 tips depend on the field's address
			// mode.
			if (comp instanceof IPV4TextField) {
				ipv4Field = (IPV4TextField) comp;
				ipv4Field.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
			} else if (comp instanceof IPv6TextField) {
				ipv6Field = (IPv6TextField) comp;
				int iAddrMode = ipv6Field.getAddressMode();
				// Mode 0 selects the key ending _MODE_1, mode 1 _MODE_2 and mode 2 _MODE_3; any
				// other mode falls back to the generic RANGE_OF_IP_FIELD text.
				switch (iAddrMode) {
				case 0:
					strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_1";
					break;
				case 1:
					strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_2";
					break;
				case 2:
					strToolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_3";
					break;
				default:
					strToolTipText = "RANGE_OF_IP_FIELD";
					break;
				}
				ipv6Field.setToolTipText(PerfResourceMgr.getInstance().getResString(strToolTipText));

			}
		}

	};

	private void initComponents() {
		int height;
		GridBagConstraints gridBagConstraints;
		// Created before getField, which attaches them to the fields it builds.
		toolTipAdapter = new InitComponentsAdapter();
		toolTipTextAdapter = new ComponentsMouseMotionAdapter();

		m_AttrNameLabel = new JLabel();
		setMinimumSize(new Dimension(25, 25));
		setLayout(new GridBagLayout());

		m_AttrNameLabel.setPreferredSize(new Dimension(150, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(2, 3, 2, 0);
		add(m_AttrNameLabel, gridBagConstraints);
		if (null != m_StExtAttrParam.getAttrKey()) {
			// The label key joins resource type and attribute key, e.g. type 12 and key "IF_CLASS"
			// give "12_IF_CLASS".
			String strAttrName = iResTypeId + "_" + m_StExtAttrParam.getAttrKey();
			m_AttrNameLabel.setText(m_resMgr.getResString(strAttrName));
			m_AttrValueField = getField(m_StExtAttrParam);
		}

		// IPv6 fields get a height of 25 and every other editor 20.
		height = m_AttrValueField instanceof IPv6TextField ? 25 : 20;
		m_AttrValueField.setPreferredSize(new Dimension(350, height));
		gridBagConstraints = new GridBagConstraints();
		// Only column 1 has a weight, so extra width goes to the editor while the label keeps its
		// preferred width.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.insets = new Insets(2, 6, 2, 3);
		add(m_AttrValueField, gridBagConstraints);
		this.updateUI();

	}

	/**
	 * Call when the panel is discarded: each built field loses its adapter and its reference, then
	 * removeAll detaches the label and editor.
	 */
	public void removeListeners() {
		if (null != textField) {
			textField.removeMouseMotionListener(toolTipAdapter);
			textField = null;
		}
		
		if (null != oTextFieldIPv6) {
			oTextFieldIPv6.removeMouseMotionListener(toolTipTextAdapter);
			oTextFieldIPv6 = null;
		}
		
		if (null != oTextFieldIPv4) {
			oTextFieldIPv4.removeMouseMotionListener(toolTipTextAdapter);
			oTextFieldIPv4 = null;
		}
		
		removeAll();

	}

	private void writeObject(ObjectOutputStream out) throws IOException {

		out.defaultWriteObject();
	}

	/**
	 * defaultWriteObject and defaultReadObject handle only non-transient fields; the adapters and
	 * m_resMgr are transient, so they are neither written nor restored.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

		in.defaultReadObject();

	}

}

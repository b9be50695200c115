/*
 * Builds a modal search dialog that collects filter values for network element instances and hands
 * them to a DefaultPluginQueryPanel. The constructor builds the labels, fields and buttons. It
 * lays out the resource name row plus only those optional rows (NE IP, subnet name, monitored
 * status) that the TableColumnInfo marks visible, then sizes the dialog to the rows shown and
 * centres it. Search, Enter or F3 collects every non-blank value into a PluginNameAndValueList,
 * builds its filter string, passes it to the query panel and disposes the dialog. Cancel or Escape
 * clears the components and disposes without touching the query panel's filter.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class NEGlobalInstanceFilterDialog extends BaseInternalDialog {
	private static final long serialVersionUID = -4497375839459931010L;

	/**
	 * Resource lookup for button captions, titles and the colon suffix; the filter keys and label
	 * texts come from PerfResourceMgr instead.
	 */
	private final PluginResourceMgr m_resMgr = PluginResourceMgr
			.getInstance();
	private JTextField m_resNameField;
	private IPV4TextField m_neIPAddressField;
	private JLabel m_resNameLabel;
	private JLabel m_neIPAddressLabel;
	private JLabel subnetNameLabel;
	private JLabel monitorStatusLabel;
	private JTextField subnetNameField;
	private JComboBox<String> monitorComboBox;
	private JButton searchButton;
	private JButton cancelButton;
	/**
	 * One listener instance, attached to the IP field in setFilterNameAndFiled; transient, so it
	 * is left out when the dialog is serialized.
	 */
	private transient MouseMotionListener toolTipTextAdapter;
	private JPanel m_oFilterPanel;
	private JPanel m_oButtonPanel;
	/**
	 * Receives the finished filter condition in searchButtonActionPerformed; the cancel path never
	 * calls it.
	 */
	private DefaultPluginQueryPanel m_oDefaultQueryPanel;
	/**
	 * Decides in addFilterCompont which optional rows are laid out; it does not change which
	 * inputs searchButtonActionPerformed reads.
	 */
	private TableColumnInfo colInfo;

	/**
	 * On each mouse move over an IPV4TextField, sets that field's tooltip from the
	 * RANGE_OF_IP_FIELD resource and remembers the field in ipv4TextField; events from any other
	 * component are ignored.
	 */
	static class InnerMouseMotionAdapter extends MouseMotionAdapter {
		IPV4TextField ipv4TextField;

		@Override
		public void mouseMoved(final MouseEvent event) {
			// set the tooltip text
			final Component comp = event.getComponent();
			if (comp instanceof IPV4TextField) {
				ipv4TextField = (IPV4TextField) event
						.getComponent();
				ipv4TextField
						.setToolTipText(PerfResourceMgr.getInstance()
								.getResString("RANGE_OF_IP_FIELD"));
			}
		}
	}

	/**
	 * Creates a new instance of FilterDialog.
	 *
	 * @param aDefaultQueryPanel
	 *            aDefaultQueryPanel -- DefaultPluginQueryPanel object
	 * @param colInfo
	 *            column information deciding which filter fields are shown
	 */
	public NEGlobalInstanceFilterDialog(
			final DefaultPluginQueryPanel aDefaultQueryPanel, final TableColumnInfo colInfo) {
		super();
		setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
		setResizable(false);
		// Both fields must be assigned before initialize runs, because addFilterCompont reads
		// colInfo to choose rows and the search path later uses the query panel.
		m_oDefaultQueryPanel = aDefaultQueryPanel;
		this.colInfo = colInfo;
		initialize();

	}

	/**
	 * This method initializes control panel and labels and textFields and above
	 * the control panel
	 */
	private void initialize() {
		DebugTracer.trace(1, getClass().getName(), "initialize ",
				"Entering initialize");

		m_oButtonPanel = new JPanel();
		m_oFilterPanel = new JPanel();
		// This BorderLayout is replaced with an XYLayout inside addFilterCompont before any
		// component is added, so every child is placed by XYConstraints.
		m_oFilterPanel.setLayout(new BorderLayout());
		m_oFilterPanel.setBorder(new TitledBorder(m_resMgr
				.getResString("FILTER_CONDITION")));

		// Order matters: the labels, fields and buttons must exist before addFilterCompont and the
		// button placement below add them to the panel.
		setFilterNameAndFiled();

		setButton();

		// axisY is the y of the last laid-out row: 12 when only the resource name row is shown,
		// and 102 when all three optional rows are visible (12 + 3 × 30).
		int axisY = addFilterCompont();

        int axisHeight = 15;
        // Buttons sit 35 px below the last row (15 + 20). With all rows, axisY becomes 117 and
        // both buttons go at y = 137; Cancel starts at x = 127 + 73 + 10 = 210, leaving a 10 px
        // gap after Search.
        axisY += axisHeight;
        int buttonXValue = 127;
        int buttonYValue = 20;
        int buttonWidthValue = 73;
        int buttonHeightValue = 21;
		m_oFilterPanel.add(searchButton, new XYConstraints(
				buttonXValue, axisY + buttonYValue,
				buttonWidthValue, buttonHeightValue));
        int canleButtonXValue = buttonXValue + buttonWidthValue + 10;
        m_oFilterPanel.add(cancelButton, new XYConstraints(
				canleButtonXValue,
				axisY + buttonYValue, buttonWidthValue, buttonHeightValue));
        int addHeight1 = 12;
        int addHeight2 = 35;
        // Height grows with the rows. With all rows, 117 + 12 + 20 + 35 = 184, so the dialog is
        // 330 × 224; with only the name row, 27 + 67 = 94, giving 330 × 134.
        axisY = axisY + addHeight1 + buttonYValue + addHeight2;
        int width = 330;
        int addHeight = 40;
        setSize(width, axisY + addHeight);
        // Must run after setSize because it centres the dialog from getWidth and getHeight.
        setDialogProperties();
		DebugTracer.trace(1, getClass().getName(), "initialize ",
				"Exiting initialize");
	}

	/**
	 * Lays out the form rows and returns the y of the last row added; each visible optional row
	 * moves down by 30 px (label y offset 10 plus label height 20).
	 */
	private int addFilterCompont() {
		m_oFilterPanel.setLayout(new XYLayout());

		final int defaultAxis = 12;
		int lableXValue = 10;
		int lableYValue = 10;
		int lableWidthValue = 70;
		int lableHeightValue = 20;
		// In the first row the label sits at y 10 and the field at y 12; later rows use the same y
		// for label and field.
		int fieldXValue = 85;
		int fieldYValue = defaultAxis;
		int fieldWidthValue = 200;
		int fieldHeightValue = 20;
		int axisY = defaultAxis;
		m_oFilterPanel.add(m_resNameLabel, new XYConstraints(lableXValue,
				lableYValue, lableWidthValue, lableHeightValue));
		m_oFilterPanel.add(m_resNameField, new XYConstraints(fieldXValue,
				fieldYValue, fieldWidthValue, fieldHeightValue));
		// Rows are stacked in this fixed order, and a hidden row takes no space, so the next
		// visible row moves up into its place.
		if (true == TableCustomizeUtil.isFieldVisible("NE_NAME_HEADER", colInfo)) {
	        axisY = axisY + lableYValue + lableHeightValue;
			m_oFilterPanel.add(m_neIPAddressLabel,
					new XYConstraints(lableXValue, axisY,
							lableWidthValue, lableHeightValue));
			m_oFilterPanel.add(m_neIPAddressField,
					new XYConstraints(fieldXValue, axisY,
							fieldWidthValue, fieldHeightValue));
		}
		if (true == TableCustomizeUtil.isFieldVisible("SUBMAP_NAME", colInfo)) {
	        axisY = axisY + lableYValue + lableHeightValue;
	        m_oFilterPanel.add(subnetNameLabel,
					new XYConstraints(lableXValue, axisY,
							lableWidthValue, lableHeightValue));
	        m_oFilterPanel.add(subnetNameField,
					new XYConstraints(fieldXValue, axisY,
							fieldWidthValue, fieldHeightValue));
		}
		if (true == TableCustomizeUtil.isFieldVisible("MONITORED_STATUS", colInfo)) {
	        axisY = axisY + lableYValue + lableHeightValue;
	        m_oFilterPanel.add(monitorStatusLabel,
					new XYConstraints(lableXValue, axisY,
							lableWidthValue, lableHeightValue));
	        m_oFilterPanel.add(monitorComboBox,
					new XYConstraints(fieldXValue, axisY,
							fieldWidthValue, fieldHeightValue));
		}
        return axisY;
	}

	/**
	 * Creates both buttons at a fixed 73 × 21 and routes them through one listener keyed on the
	 * action command.
	 */
	private void setButton() {
		searchButton = new JButton(m_resMgr.getResString("SearchButton"));
        int width = 73;
        int height = 21;
        searchButton.setMaximumSize(new Dimension(width, height));
		searchButton.setMinimumSize(new Dimension(width, height));
		searchButton.setPreferredSize(new Dimension(width, height));
		searchButton.setMnemonic('C');

		cancelButton = new JButton(m_resMgr.getResString("CancelButton"));
		cancelButton.setMaximumSize(new Dimension(width, height));
		cancelButton.setMinimumSize(new Dimension(width, height));
		cancelButton.setPreferredSize(new Dimension(width, height));

		// The shared listener compares action commands ignoring case and reacts only to "search"
		// and "cancel"; any other command does nothing.
		final ActionListener actionListener = new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				if (e.getActionCommand().equalsIgnoreCase("search")) {
					searchButtonActionPerformed();
				} else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
					cancelButtonActionPerformed();
				}
			}
		};

		searchButton.addActionListener(actionListener);
		cancelButton.addActionListener(actionListener);

        // Setting the commands after adding the listener works because getActionCommand is read
        // only when a click fires.
        searchButton.setActionCommand("search");
		cancelButton.setActionCommand("cancel");

		searchButton.setName(m_resMgr.getResString(
				"PMS_NEGLOBALFILTERDIALOG_searchButton"));
		cancelButton.setName(m_resMgr.getResString(
				"PMS_NEGLOBALFILTERDIALOG_cancelButton"));
	}

	/**
	 * Creates every label and input, including those whose rows addFilterCompont later hides, so
	 * searchButtonActionPerformed can always read all four inputs.
	 */
	private void setFilterNameAndFiled() {
		int yCoordinate;
		int width;
		int height;
		/* Start For Resource Name */
		m_resNameLabel = getLabelByStr(PerfResourceMgr.getInstance()
				.getResString("RESOURCE_NAME"));
		// The name and subnet fields come from PerfCommonUtil.getCustomTextField with the
		// arguments 128 and a character string; what the helper does with them is decided there.
		m_resNameField = PerfCommonUtil.getCustomTextField(128,
				"`~@#$%^<>;+';\"");
		int xCoordinate = 110;
        yCoordinate = 25;
        width = 140;
        height = 20;
		m_resNameField
				.setBounds(new Rectangle(xCoordinate, yCoordinate,
						width, height));
		m_resNameField.setCaretPosition(0); // setting the caret before the
											// first character
		final KeyAdapter keyListener = new KeyListener();
		m_resNameField.addKeyListener(keyListener);
		/* End for Resource Name */

		m_neIPAddressLabel = getLabelByStr(PerfResourceMgr.getInstance()
				.getResString("NE_NAME_HEADER"));
		m_neIPAddressField = new IPV4TextField();
		m_neIPAddressField.setBounds(new Rectangle(
				xCoordinate, yCoordinate, width, height));
		toolTipTextAdapter = new InnerMouseMotionAdapter();
		m_neIPAddressField.addMouseMotionListener(toolTipTextAdapter);
		m_neIPAddressField.addKeyListener(keyListener);
		/* End for NE IP Address */

		subnetNameLabel = getLabelByStr(PerfResourceMgr.getInstance()
				.getResString("SUBMAP_NAME"));
		subnetNameField = PerfCommonUtil.getCustomTextField(128,
				"`~@#$%^<>;+';\"");

		subnetNameField.setBounds(new Rectangle(xCoordinate,
				yCoordinate, width, height));
		subnetNameField.addKeyListener(keyListener);

		monitorStatusLabel = getLabelByStr(PerfResourceMgr.getInstance()
				.getResString("MONITORED_STATUS"));
		monitorComboBox = new JComboBox<String>();
		// Item order is fixed: index 0, looked up with an empty key, is preselected, followed by
		// the three FILTER_ISMONITOR_ choices.
		monitorComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
		monitorComboBox.addItem(PerfResourceMgr.getInstance()
				.getResString("FILTER_ISMONITOR_NONE"));
		monitorComboBox.addItem(PerfResourceMgr.getInstance()
				.getResString("FILTER_ISMONITOR_DATA"));
		monitorComboBox.addItem(PerfResourceMgr.getInstance()
				.getResString("FILTER_ISMONITOR_BOTH"));
		monitorComboBox.setSelectedIndex(0);

		monitorComboBox.setBounds(new Rectangle(xCoordinate,
				yCoordinate, width, height));
		monitorComboBox.addKeyListener(keyListener);
	}

	/**
	 * Puts the filter panel in the content pane, centres the dialog, binds Escape and the help
	 * key, sets dispose-on-close and assigns component names.
	 */
	private void setDialogProperties() {
		this.setLayout(new BorderLayout());
		this.getContentPane().add(m_oFilterPanel, BorderLayout.CENTER);
		this.setTitle(m_resMgr.getResString("SearchTitle"));
		/**
		 * set the Main Screen in the centre of the Screen
		 */
		final Toolkit toolkit = Toolkit.getDefaultToolkit();
		final Dimension screenSize = toolkit.getScreenSize();
		// Centres using the size already set: a 330 × 224 dialog on a 1920 × 1080 screen lands at
		// x = 795, y = 428.
		final int x = (screenSize.width - this.getWidth()) / 2;
		final int y = (screenSize.height - this.getHeight()) / 2;
		this.setLocation(x, y);

		// ESC closes the dialog like the cancel button
		final Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 618654015118129337L;

			@Override
			public void actionPerformed(
					final ActionEvent actionEvent) {
				cancelButtonActionPerformed();
			}
		};

		final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// Escape is bound in both input maps, so it triggers cancel whether focus is in a
		// component of the dialog or anywhere else in its window.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(stroke, "escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
				"escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

		// Connects the help key on the root pane to the INSTANCE_MGMT help resource.
		HelpManager.getInstance().enableHelpKey(
				rootPane,
				PerfHelpFileResourceMgr.getInstance().getHelpResource(
						"INSTANCE_MGMT"));

		// Closing through the window control disposes the dialog without running
		// cancelButtonActionPerformed, so clearObjects is not called on that path.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setComponentCodes();
	}

	/**
	 * Assigns component names; the filter panel name is used as a literal, while the others are
	 * looked up through m_resMgr.
	 */
	private void setComponentCodes() {
		DebugTracer.trace(1, getClass().getName(), "setComponentCodes ",
				"Entering setComponentCodes");
		m_oFilterPanel.setName(
				("PMS_NEGLOBALFILTERDIALOG_m_FilterPanel"));
		m_resNameField.setName(m_resMgr.getResString(
				"PMS_NEGLOBALFILTERDIALOG_m_resNameField"));
		m_neIPAddressField.setName(m_resMgr.getResString(
				"PMS_NEGLOBALFILTERDIALOG_m_FilterPanel"));
		this.setName(m_resMgr.getResString("PMS_NEGLOBALFILTERDIALOG"));
		DebugTracer.trace(1, getClass().getName(), "setComponentCodes ",
				"Exiting setComponentCodes");
	}

	/**
	 * This function returns the List label based on the column name with
	 * tool-tip
	 *
	 * @param aColumnName the column name shown on the label
	 * @return Localized Labels.
	 */
	public JLabel getLabelByStr(final String aColumnName) {
		// The tooltip shows the bare name, while the label text gets the localized colon from
		// m_resMgr appended.
		final JLabel l_label = new JLabel();
		l_label.setToolTipText(aColumnName);
		final String l_labelName = aColumnName
				+ m_resMgr.getResString("colon");
		l_label.setText(l_labelName);
		return l_label;
	}

	/**
	 * This method gets activated when user clicks on cancel button or presses
	 * ESC key.
	 */
	public void cancelButtonActionPerformed() {
		DebugTracer.trace(1, getClass().getName(),
				"cancelButtonActionPerformed ",
				"Entering cancelButtonActionPerformed");
		// Only clears and disposes; the query panel's existing filter condition stays as it was.
		clearObjects();
		DebugTracer.trace(1, getClass().getName(),
				"cancelButtonActionPerformed ",
				"Entering cancelButtonActionPerformed");
	}

	/**
	 * This method gets activated when user clicks on Search button or presses
	 * the CR or F3 key in any of the filter fields.
	 */
	public void searchButtonActionPerformed() {
		DebugTracer.trace(1, getClass().getName(),
				"searchButtonActionPerformed ",
				"Entering searchButtonActionPerformed");
		String value = null;
		String key = null;
		final ArrayList<PluginNameAndValue> nameValueList = new ArrayList<PluginNameAndValue>();
		PluginNameAndValue nameValue = null;

		// Each key is the localized column text from PerfResourceMgr, the same text used for the
		// matching label. Values are added in the fixed order name, IP, subnet, status.
		key = PerfResourceMgr.getInstance().getResString("RESOURCE_NAME");
		value = m_resNameField.getText().trim();
		addPluginNameValue(value, key, nameValueList);
		key = PerfResourceMgr.getInstance().getResString("NE_NAME_HEADER");
		// The IP value has its empty octets removed by processIPAddress before the blank check.
		value = m_neIPAddressField.getIP();
		value = processIPAddress(value);
		addPluginNameValue(value, key, nameValueList);
		key = PerfResourceMgr.getInstance().getResString("SUBMAP_NAME");
		// Inputs for rows hidden by addFilterCompont are still read here and contribute whatever
		// they hold.
		value = subnetNameField.getText().trim();
		addPluginNameValue(value, key, nameValueList);
		key = PerfResourceMgr.getInstance().getResString("MONITORED_STATUS");
		// The status value is the displayed text of the selected item, not its index.
		value = monitorComboBox.getSelectedItem().toString();
		addPluginNameValue(value, key, nameValueList);

		// constructNEGlobalFilterStr runs after the list is set, so the string is built from the
		// values collected above before the condition reaches the query panel.
		final PluginNameAndValueList conditionNameValue = new PluginNameAndValueList();
		conditionNameValue.setNameValueList(nameValueList);
		conditionNameValue.constructNEGlobalFilterStr();
		m_oDefaultQueryPanel.setFilterCondition(conditionNameValue);
		// The dialog is disposed only after the query panel has received the condition.
		dispose();
		DebugTracer.trace(1, getClass().getName(),
				"searchButtonActionPerformed ",
				"Exiting searchButtonActionPerformed");
	}

	/**
	 * Adds a name/value pair only when the value is not blank, and stores the trimmed value, so "
	 * abc " becomes "abc" and "   " adds nothing.
	 */
	private void addPluginNameValue(String value, String key,
			ArrayList<PluginNameAndValue> nameValueList) {
		PluginNameAndValue nameValue;
		if (value.trim().length() != 0) {
			nameValue = new PluginNameAndValue();
			nameValue.setPluginColumnName(key);
			nameValue.setPluginColumnValue(value.trim());
			nameValueList.add(nameValue);
		}
	}

	/**
	 * Drops the empty parts of the IP address, e.g. "203.0.113.." becomes
	 * "203.0.113."
	 * @param value the IP address from the IP field
	 * @return the IP address without empty parts
	 */
	private String processIPAddress(String value)
	{
		// split drops trailing empty strings, so "192.0.2.." yields ["192","0","2"] and the result
		// is "192.0.2.". An inner gap as in "192.0..7" yields ["192","0","","7"]: index 2 is
		// skipped and index 3 gets no dot, giving "192.0.7".
		String[] ipAddress = value.split("\\.");
		StringBuffer strBufRes = new StringBuffer();
		int iIpLength = ipAddress.length;
		for (int i = 0; i < iIpLength; i++)
		{
			if (ipAddress[i].trim().length() > 0)
			{
				strBufRes.append(ipAddress[i]);
                int ipLen = 3;
                if (i != ipLen)
                {
                    strBufRes.append('.');
                }
			}
		}
		return strBufRes.toString();
	}

	/**
	 * Clears the panels and fields and disposes the dialog.
	 */
	public void clearObjects() {
		// The null checks let clearObjects run more than once without failing on the panels.
		if (null != m_oFilterPanel) {
			m_oFilterPanel.removeAll();
			m_oFilterPanel = null;
		}
		if (null != m_oButtonPanel) {
			m_oButtonPanel.removeAll();
			m_oButtonPanel = null;
		}
		// After this the fields are null, so searchButtonActionPerformed must not run again on
		// this dialog.
		m_resNameField = null;
		m_neIPAddressField = null;
		dispose();
	}

	/**
	 * Shared by all four inputs; on key release it runs the search for Enter or F3 and
	 * clearObjects for Escape.
	 */
	private class KeyListener extends KeyAdapter {
		/*
		 * Method to provide the implementation for the keyReleased only
		 */
		@Override
		public void keyReleased(final KeyEvent event) {
			if (event.getKeyCode() == KeyEvent.VK_ENTER
					|| event.getKeyCode() == KeyEvent.VK_F3) {
				searchButtonActionPerformed();
			}
			if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
				clearObjects();
			}
		}
	}
}

/*
 * Lets the user pick one interface and its IP address from resources handed in by the caller, with
 * the choice read back once the dialog closes. The constructor builds the filter row, the
 * two-column interface table and the OK/Cancel row, then fills the table with every resource that
 * carries a non-empty interface IP attribute. Filter conditions selected in the combo box are
 * parsed into name and IP substrings, and the table is emptied and refilled through
 * initDeviceList. OK only closes the dialog when a row is selected and sets the flag returned by
 * isValid, after which getSelectedInterface and getSelectedInterfaceName read the chosen row.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.components.LinkCommonTable;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.UIFactory;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

 /*
 * Class Name   : LinkSrcinterfaceIPDialog
 * Purpose      : Dialog for selecting the source interface IP of a link
 */
public class LinkSrcinterfaceIPDialog extends CommonDialog {
    /**
     * Attribute keys checked in initDeviceList; a resource's IP is taken from the first extended
     * attribute whose key equals any of these three.
     */
    public static final String INTERFACEIP_ADDRESS_KEY      = "IF_IP";
    public static final String INTERFACEIP_ADDRESS_KEY_IPV4 = "IF_IP_IPV4";
    public static final String INTERFACEIP_ADDRESS_KEY_IPV6 = "IF_IP_IPV6";
	private static final long serialVersionUID = 7674563342719809428L;
	/**
	 * Upper bound on the number of entries kept in the filter combo box by setFilterCondition.
	 */
	private static final int MAXSIZE = 10;
	/**
	 * Model behind m_leftDeviceTable; column 0 holds the resource name and column 1 the interface
	 * IP, which the two getters read by those indexes.
	 */
	private DeviceTableModel m_leftDeviceTableModel;
	/** Table to determine the left device list */
	private LinkCommonTable m_leftDeviceTable;
	/** Panel to host the left device tables */
	private JPanel m_leftDevicePanel;
	/** Button for ok button dialog */
	private JButton m_okButton;
	/** Button for cancel button dialog */
	private JButton m_cancelButton;
	/** Panel for all the ok and cancel buttons */
	private JPanel m_buttonPanel;
	/** Panel for filter components */
	private JPanel m_FilterPanel = null;
	/** Label for filter panel */
	private JLabel m_FiltLabel = null;
	/** ComboBox for filtering */
	private JComboBox<String> m_FilterCombo = null;
	/** Button for filtering */
	private JButton m_FiltBtn = null;
	/**
	 * Resources supplied by the caller; they are read, never changed, each time the table is
	 * rebuilt.
	 */
	private java.util.List<StResource> m_lstResList = null;
	/**
	 * Set only by okButtonActionPerformed after a selection is made, and reset by cancel or
	 * Escape.
	 */
	private boolean isvalid = false;
	/**
	 * Stays true while the constructor runs, so combo selections fired during setup do not trigger
	 * filtering before the table model exists.
	 */
	private boolean isFirstTime = true;


	/** Dialog's base constuctor */
	public LinkSrcinterfaceIPDialog(final String title, java.util.List<StResource> p_lstResList)
	{
		 // Must be assigned before initDeviceList runs, because that method iterates this list.
		 m_lstResList = p_lstResList;
		// Builds all components; initFilterPanel runs before initLeftDevicePanel, so the table
		// model is still null while the combo is first seeded.
		initUI();

		this.setTitle(title);
		this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		// Null filters make isValidIfNameAndIP true, so every resource with a non-empty IP
		// attribute is listed.
		initDeviceList(null, null);
		// From here on, combo selections rebuild the table through filterInterfacePanel.
		isFirstTime = false;
	}

	/*******************************************************************************
	 * Function name : initUI
	 * Description   : Initializes the GUI
	 ******************************************************************************/
	private void initUI() {
		DebugTracer.trace(1, this.getClass().getName(), "initUI", "Entering initUI");

		/* Initialize the constituent components */
		initFilterPanel();	    
		initLeftDevicePanel();
		initButtonPanel();

		Container rootPane = this.getContentPane();
		rootPane.setLayout(new GridBagLayout());
		// Lays out three stacked rows in one column: filter row at gridy 0, table at 1 and buttons
		// at 2, each stretched horizontally.
		GridBagConstraints c = new GridBagConstraints(0, 0 // gridx, gridy
		, 1, 1          // gridwidth, gridheight
		, 1.0, 0.0      // weightx, weighty
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 6, 12)   // top left bottom right
		, 0, 0               // ipadx, ipady
		);
		
		rootPane.add(m_FilterPanel, c);
		// Gives the table row all extra vertical space, since the filter and button rows keep
		// weighty 0.
		c.weighty = 5.0;
		c.gridy++;
		rootPane.add(m_leftDevicePanel, c);
		c.gridy++;
		c.weighty = 0.0;
		rootPane.add(m_buttonPanel, c);

		(this).setSize(400, 300);
		// The window stays at the fixed 400 by 300 size set just above.
		this.setResizable(false);
		DebugTracer.trace(1, this.getClass().getName(), "initUI", "Exiting initUI");

	}


	private void initFilterPanel() {
		// The filter button opens a separate filter dialog instead of filtering directly.
		ActionListener filterListener = new ActionListener() {
			/**
			 * Invoked when ActionEvebt is registered
			 * 
			 * @param event
			 *            Associated action event
			 */
			public void actionPerformed(ActionEvent event) {
				openInterfaceFilterDialog();
			}
		};
		m_FilterPanel = new JPanel();
		m_FiltLabel = new JLabel(str("SearchTitle"));

		m_FilterCombo = new JComboBox<String>();
		m_FiltBtn = UIFactory.newButton(str("FILTERBUTTON"), str("FILTERBUTTON"),
				"FILTER", filterListener);
		// Each combo selection shows the full condition as a tooltip and feeds it back through
		// setFilterButtonCondition, which also re-filters the table once construction is done.
		m_FilterCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				String l_tipTxt = m_FilterCombo.getSelectedItem().toString();
				m_FilterCombo.setToolTipText(l_tipTxt);
				setFilterButtonCondition(l_tipTxt);
			}
		});
		m_FilterPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints(0, 0 // gridx, gridy
		, 1, 0          // gridwidth, gridheight
		, 0.0, 0.0      // weightx, weighty
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(6, 4, 6, 0)   // top left bottom right
		, 0, 0               // ipadx, ipady
		);
		m_FilterPanel.add(m_FiltLabel, c);
		// Binds the help key on this dialog's root pane to the help resource named by
		// INSTANCE_MGMT.
		HelpManager.getInstance().enableHelpKey(getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));
		// Seeds the empty combo with an empty condition at index 0; later conditions are inserted
		// after it at index 1.
		setFilterCondition("");
		// Only the combo column stretches; the label and button keep their preferred widths.
		c.weightx = 2.0;
		c.gridx++;
		m_FilterPanel.add(m_FilterCombo, c);
		c.gridx++;
		c.weightx = 0;
		m_FilterPanel.add(m_FiltBtn, c);

	}

    /**
     * Builds the filter dialog with this dialog as its argument; the reference is kept only in a
     * local variable.
     */
    private void openInterfaceFilterDialog() {
        @SuppressWarnings("unused")
	LinkInterfaceFilterDialog l_dlg = new LinkInterfaceFilterDialog(this);
    }


	/*******************************************************************************
	 * Function name : initLeftDevicePanel
	 * Description   : This method creates left device panel
	 ******************************************************************************/
	private void initLeftDevicePanel() {

		m_leftDeviceTableModel = new DeviceTableModel(
				new String[] {str("INTERFACE_NAME"), str("INTERFACE_IP") });

		m_leftDeviceTable = newDeviceTable(m_leftDeviceTableModel);
		m_leftDevicePanel = wrapWithScrollPane(m_leftDeviceTable, str("LEFT_DEVICE_INTERFACE"));
		// Single selection, so the maximum selection index read by the getters and the OK handler
		// is the one selected row.
		m_leftDeviceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/*******************************************************************************
	 * Function name : newDeviceTable
	 * Description   : This method creates new device table
	 ******************************************************************************/
	private LinkCommonTable newDeviceTable(SortableTableModel _model) {
		// Every column gets the same renderer, is sortable and is at least 90 pixels wide; header
		// drag-reordering is switched off.
		LinkCommonTable deviceTable = new LinkCommonTable(_model);
		LinkTableCellRender l_resRender = new LinkTableCellRender();
		int columnCount = deviceTable.getColumnCount();

		for (int i = 0; i < columnCount; i++) {
			deviceTable.getColumnModel().getColumn(i).setCellRenderer(l_resRender);
			deviceTable.setColumnSortable(i, true);
			deviceTable.getColumnModel().getColumn(i).setMinWidth(90);
		}
		deviceTable.getTableHeader().setReorderingAllowed(false);
		return deviceTable;
	}

	/*******************************************************************************
	 * Function name : wrapWithScrollPane
	 * Description   : This method adds scroll pane to table and places table in Jpanel
	 ******************************************************************************/
	private JPanel wrapWithScrollPane(JTable _table, String _borderName) {

		JScrollPane scrollPanel = new JScrollPane(_table);
		// The explicit size gives fitColumnWidth a width of 471 to work with, since the scroll
		// pane has not been laid out yet.
		scrollPanel.setSize(471, 230);
		fitColumnWidth(_table, scrollPanel);
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(scrollPanel, BorderLayout.CENTER);
		panel.setBorder(new TitledBorder(_borderName));
		return panel;
	}

	/*******************************************************************************
	 * Function name : initButtonPanel
	 * Description   : Initializes the Buttons Panel
	 ******************************************************************************/
	protected void initButtonPanel() {
		/* Create listener for buttons */
		final ActionListener _listener = new ActionListener() {
			/**
			 * Invoked when ActionEvebt is registered
			 * 
			 * @param e
			 *            Associated action event
			 */
			public void actionPerformed(ActionEvent e) {
				DebugTracer.trace(1, "LinkCreateDialog",
						"l_listener.actionPerformed", e.getActionCommand());
				// Commands are the "OK" and "CANCEL" strings given to UIFactory.newButton below,
				// compared ignoring case.
				if (e.getActionCommand().equalsIgnoreCase("OK")) {
					okButtonActionPerformed();
				} else if (e.getActionCommand().equalsIgnoreCase("CANCEL")) {
					cancelButtonActionPerformed();
				}
			}
		};
		m_okButton = UIFactory.newButton(str("OK_BUTTON"),
				str("PMS_LinkCreateDialog_m_createButton"), "OK", _listener);

		m_cancelButton = UIFactory.newButton(str("CANCEL_BUTTON"),
				str("PMS_LinkCreateDialog_m_cancelButton"), "CANCEL", _listener);

		m_buttonPanel = new JPanel();
		m_buttonPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints(0, 0 // gridx, gridy
		, 1, 0          // gridwidth, gridheight
		, 0.0, 0.0      // weightx, weighty
		, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(6, 4, 6, 0)   // top left bottom right
		, 0, 0               // ipadx, ipady
		);
		// An empty panel with weightx 1 at gridx 1 takes all the spare width and pushes OK and
		// Cancel to the right edge.
		c.weightx = 1.0;
		c.gridx++;
		m_buttonPanel.add(new JPanel(), c);
		c.weightx = 0;
		c.gridx++;
		m_buttonPanel.add(m_okButton, c);
		c.gridx++;
		m_buttonPanel.add(m_cancelButton, c);
	}


	/*******************************************************************************
	 * Function name : cancelButtonActionPerformed
	 * Description   : This method handles window closing operations
	 ******************************************************************************/
	protected void cancelButtonActionPerformed() {
		// Clearing the selection makes both getters return empty strings after a cancel.
		m_leftDeviceTable.getSelectionModel().clearSelection();
		isvalid = false;
		setVisible(false);
		dispose();
	}

	@Override
	protected void escButtonActionPerformed()
	{
		// Escape is handled exactly like Cancel.
		this.cancelButtonActionPerformed();
	}

	/*******************************************************************************
	 * Function name : okButtonActionPerformed
	 * Description   : This method performs according when ok button is clicked
	 ******************************************************************************/
	protected void okButtonActionPerformed() { 
		/* Check if user hasn't selected any interface */

		if (m_leftDeviceTable.getSelectionModel().getMaxSelectionIndex() < 0) {
			// With no row selected, an error is shown and the dialog stays open with isvalid
			// unchanged.
			PluginCommonUtil.showErrorMsgDlg(this, str("SELECT_ANY_INTERFACE"));
		}
		else
		{
			// The flag is set before dispose so callers checking isValid afterwards see the
			// confirmation.
			isvalid = true;
			setVisible(false);
			dispose();
		}

	}
	/**
	 * Gives each main component, and the dialog itself, a name read from the resource strings.
	 */
	protected void setComponentCodes() {
		m_leftDevicePanel.setName(str("PMS_LinkCreateDialog_Interfacepanel"));
		m_leftDeviceTable.setName(str("PMS_LinkCreateDialog_Interfacetable"));
		m_buttonPanel.setName(str("PMS_LinkCreateDialog_m_buttonPanel_interface"));
		m_FilterCombo.setName(str("PMS_LinkCreateDialog_m_filtercombo_interface"));
		m_FiltBtn.setName(str("PMS_LinkCreateDialog_m_filterBtn_interface"));
		(this).setName(str("PMS_LinkCreateDialog_Interface"));
	}

	/*******************************************************************************
	 * Function name : fitColumnWidth
	 * Description   : Calculates the column width from the header widths and
	 * spreads any remaining width over the two middle columns
	 * @parameters   : JTable aTable,JScrollPane verScrollBar
	 ******************************************************************************/
	protected void fitColumnWidth(JTable aTable, JScrollPane verScrollBar) {

		DebugTracer.trace(1, this.getClass().getName(), "fitColumnWidth","Entering fitColumnWidth");

		TableColumnModel columnModel = aTable.getColumnModel();
		// Width available for the columns, 471 here because of the size set in wrapWithScrollPane.
		int tableWidth = verScrollBar.getWidth();
		
		int colLen = 0;
		int headerWidth = 0;
		int totalLen = 0;
		
		Font labelFont = UIManager.getFont("Label.font");
		FontMetrics fontMetrics = this.getFontMetrics(labelFont);
		
		// Subtracted only in the one-column case so that column does not run under the vertical
		// scroll bar.
		int iBarWidth = verScrollBar.getVerticalScrollBar().getWidth();

		int count = columnModel.getColumnCount();	
		
		// Adding label width if only one column for table
		if (count == 1)
		{
			TableColumn column = columnModel.getColumn(0);
			if(0 != iBarWidth)
				column.setPreferredWidth(tableWidth - iBarWidth);
			else
				column.setPreferredWidth(tableWidth);
				
			return;
		}
		
		// If there is more than one column ,column width calculated
		Enumeration<TableColumn> e = columnModel.getColumns();

		// Each column's preferred width is its header text width in the label font plus 26 pixels,
		// and these widths are summed in totalLen.
		while(e.hasMoreElements())
		{
			TableColumn column = e.nextElement();
			colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
			headerWidth = colLen + 26;
			totalLen = totalLen + headerWidth;
			column.setPreferredWidth(headerWidth);
		}

		// If there is more width left it is divided
		if(tableWidth > totalLen)
		{
			// Spare width is split between the column at count/2 and the one before it; with this
			// table's two columns that is columns 1 and 0. Example: headers 80 and 70 pixels wide
			// give 106 and 96, total 202, so leftWidth is 269 and each column gets 134 more,
			// leaving 240 and 230.
			int leftWidth = tableWidth-totalLen;
			TableColumn column=columnModel.getColumn(count/2);
			colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
			headerWidth = colLen + 26;
			column.setPreferredWidth(headerWidth + (leftWidth/2));
			column=columnModel.getColumn((count/2)-1);
			colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
			headerWidth = colLen + 26;
			column.setPreferredWidth(headerWidth + (leftWidth/2));
		}
		DebugTracer.trace(1, this.getClass().getName(), "fitColumnWidth","Exiting fitColumnWidth");
	}

	/**
	 * Appends matching rows to the model and never removes any, so callers that rebuild must empty
	 * the model first.
	 */
	private void initDeviceList(final String p_strInterfaceIP, final String p_strInterfaceName)
    {
		for(Object obj : m_lstResList)
		{
			StResource res = (StResource)obj;
			List<StExtAttrParam> lstParam = res.getExtAttrParamList();
			StExtAttrParam stExtAttrParam = null;
			// traverse the list and look for the interface IP address parameter
			for (StExtAttrParam l_StExtAttrParam : lstParam)
			{
				// Only the first matching attribute is used even if a resource carries more than
				// one of the three keys.
				if (l_StExtAttrParam.getAttrKey().equals(INTERFACEIP_ADDRESS_KEY) || l_StExtAttrParam.getAttrKey().equals(INTERFACEIP_ADDRESS_KEY_IPV4) || l_StExtAttrParam.getAttrKey().equals(INTERFACEIP_ADDRESS_KEY_IPV6))
				{
					stExtAttrParam = l_StExtAttrParam;
					break;
				}
			}
			// check whether required param is not null and its value is not empty
			if((null != stExtAttrParam ) && (!stExtAttrParam.getAttrValue().equals("")))
			{
				Vector<Object> row = new Vector<Object>();				
				// With no name and no IP filter the row is added directly; otherwise it has to
				// pass checkFilterCondition.
				if(isValidIfNameAndIP(p_strInterfaceIP, p_strInterfaceName))
				{
					row.add(res.getResName());
					row.add(stExtAttrParam.getAttrValue());
					m_leftDeviceTableModel.addRow(row);
				}
				else
				{
					if (checkFilterCondition(p_strInterfaceIP, p_strInterfaceName,
							res, stExtAttrParam))
					{
						row.add(res.getResName());
						row.add(stExtAttrParam.getAttrValue());
						m_leftDeviceTableModel.addRow(row);
					}
				}
			}
		}
	}


	private boolean checkFilterCondition(final String p_strInterfaceIP,
			final String p_strInterfaceName, StResource res,
			StExtAttrParam stExtAttrParam) {
		
		
		if(null != stExtAttrParam )
		{
			boolean ipEmpty = (null == p_strInterfaceIP || p_strInterfaceIP.trim().isEmpty());
			boolean nameEmpty = (null == p_strInterfaceName || p_strInterfaceName.trim().isEmpty());
			return (ipEmpty || stExtAttrParam.getAttrValue().toLowerCase(Locale.ROOT).contains(p_strInterfaceIP.toLowerCase(Locale.ROOT)))
					&&  (nameEmpty || res.getResName().toLowerCase(Locale.ROOT).contains(p_strInterfaceName.toLowerCase(Locale.ROOT)));
		}
		return false;
		
	}


	
	 private boolean isValidIfNameAndIP(String p_strInterfaceIP,
			String p_strInterfaceName) 
	 {
		 // True only when both filters are null or contain only whitespace.
		 return ((null == p_strInterfaceIP || p_strInterfaceIP.trim().length() == 0)) && (null == p_strInterfaceName || p_strInterfaceName.trim().length() == 0);
	 }
	 
	 

	public String getSelectedInterface() {
		// Returns an empty string when nothing is selected; otherwise reads column 1 of the model
		// at the selected index.
		int leftIndex = m_leftDeviceTable.getSelectionModel().getMaxSelectionIndex();
		String strInterfaceIP = "";
		if (leftIndex >= 0) {
			strInterfaceIP = (String) (m_leftDeviceTableModel.getValueAt(leftIndex, 1));
		}
		return strInterfaceIP;
	}
	
	
	public String getSelectedInterfaceName() {
		// Same as getSelectedInterface, but reads the name from column 0.
		int leftIndex = m_leftDeviceTable.getSelectionModel().getMaxSelectionIndex();
		String strInterfaceName = "";
		if (leftIndex >= 0) {
			strInterfaceName = (String) (m_leftDeviceTableModel.getValueAt(leftIndex, 0));
		}
		return strInterfaceName;
	}
	
	/**
	* isValid    whether the dialog was confirmed with a selected interface
	* @return    true if OK was pressed with a selection
	*/
	@Override
	public boolean isValid() {
		return isvalid;
	}

	public void setFilterButtonCondition(String p_strFilterCondition)
	{
		setFilterCondition(p_strFilterCondition);
		// Records the condition in the combo and refreshes it, but filters the table only after
		// the constructor has finished.
		m_FilterCombo.updateUI();
		if (!isFirstTime)
        {
             filterInterfacePanel(p_strFilterCondition);

        }
	}

	public void filterInterfacePanel(final String p_strFilterCondition)
    {
        String[] filterConditionList = null;
        
        
        String strInterfaceName = "";
        String strInterfaceIP = "";

        Map<String, String> keyValueMap = null;
        PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();
        // A blank condition leaves the list and map null, so both filters stay empty and every
        // resource is shown again.
        if(p_strFilterCondition.trim().length() > 0)
        {
            // Pairs are split on the string held under the resource key "comma"; String.split
            // treats that separator as a regular expression.
            filterConditionList = p_strFilterCondition.split(PluginResourceMgr.getInstance()
            		.getResString("comma"));
        }
        if(null != filterConditionList && filterConditionList.length > 0)
        {
            keyValueMap = getKeyList(filterConditionList);
        }
        // The model is emptied and the selection cleared before refilling, because initDeviceList
        // only appends rows.
        m_leftDeviceTableModel.clear();
        m_leftDeviceTable.getSelectionModel().clearSelection();
        m_leftDeviceTableModel.getDataVector().removeAllElements();
        //removing filters and resetting all existing list of resources in table
        if((null != keyValueMap) && (!keyValueMap.isEmpty()))
        {
            // Keys are matched against the localized column titles, so a condition reads as the
            // name or IP column title, then "=" and the value to search for.
            if(keyValueMap.containsKey(m_resMgr.getResString("INTERFACE_NAME")))
            {
                strInterfaceName = keyValueMap.get(m_resMgr.getResString("INTERFACE_NAME"));
            }
            if(keyValueMap.containsKey(m_resMgr.getResString("INTERFACE_IP")))
            {
                strInterfaceIP = keyValueMap.get(m_resMgr.getResString("INTERFACE_IP"));
            }
        }
        // Refills the table from the full resource list using the extracted name and IP
        // substrings.
        initDeviceList(strInterfaceIP, strInterfaceName);
        m_leftDeviceTable.updateUI();

    }
    private Map<String, String> getKeyList(final String[] p_filterConditionList)
    {
        String[] keyValueList;
        Map<String, String>  keyValueMap = new HashMap<String, String>();
        int condLength = p_filterConditionList.length;
        for(int i =0; i<condLength; i++)
        {
            // Each entry is split on "=", with the first part as the key and the second as the
            // value; a repeated key keeps its last value.
            keyValueList = p_filterConditionList[i].split("=");
            keyValueMap.put(keyValueList[0], keyValueList[1]);    
        }
        return keyValueMap;
    }

	

	/*******************************************************************************
	 * Function name : setFilterCondition
	 * Description   : This method sets the filtered text for display 
	 * @param p_strFilterCondition - Filter condition text
	 *****************************************************************************/
	public void setFilterCondition(String p_strFilterCondition) {
		DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ",
				"Entering setFilterCondition");

		
		// A null condition just reselects the entry at index 0.
		if( null != p_strFilterCondition)
		{
			int count = m_FilterCombo.getItemCount();
			String l_NameValueList = null;
			boolean isContainElem = false;
			// if combobox is empty insert list created just now
			if (0 == count)
			{
				m_FilterCombo.insertItemAt(p_strFilterCondition, 0);
				m_FilterCombo.setSelectedItem(p_strFilterCondition);
				return;
			}
			// check whether key-value pair of newly generated string is already a part
			// combo box or not
			for (int i = 0; i < count; i++)
			{
				l_NameValueList = m_FilterCombo.getItemAt(i);
				if (p_strFilterCondition.equals(l_NameValueList))
				{
					m_FilterCombo.setSelectedIndex(i);
					isContainElem = true;
					break;
				}
			}
			
			// add filter condition if there is no similar string
			if (!isContainElem)
			{
				// When the list is full, the entry at index 9 is dropped before inserting.
				// Example: 10 entries plus a new condition gives 10 entries, with the new one at
				// index 1 and the empty entry still at index 0.
				if (count >= MAXSIZE)
				{
					m_FilterCombo.removeItemAt(MAXSIZE - 1);
				}
				m_FilterCombo.insertItemAt(p_strFilterCondition, 1);
				m_FilterCombo.setSelectedItem(p_strFilterCondition);
			}
			m_FilterCombo.updateUI();
		}
		else
		{
			m_FilterCombo.setSelectedIndex(0);
		}
		DebugTracer.trace(1, this.getClass().getName(), "setFilterCondition ",
				"Exiting setFilterCondition");

	}
}

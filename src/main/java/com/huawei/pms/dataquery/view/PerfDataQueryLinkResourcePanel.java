package com.huawei.pms.dataquery.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.extension.ExDefaultSortSupportable;
import com.huawei.cmf.slipwindow.extension.ExTableCellBoolRenderer;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pms.dataquery.datamodel.PerfDQSlipQuery;
import com.huawei.pms.dataquery.datamodel.PerfLinkResourceConverter;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PerfDataQueryLinkResourcePanel extends JPanel {

	private static final long serialVersionUID = -1259831990359231960L;

	// Resource manager
	private transient PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

	// Message Server
	private transient PerfCommunicateMgmt msgServer;

	// Query Interface
	private transient IDataQuery queryInterface;

	private List<String> columnInfo;

	private JTable sampleTable = new JTable();

	private boolean bAddBtnClicked = false;
	
	// Slip Window Table Pane
	private SvTablePanel svTablePane = null;

	// Data Converter
	private transient PerfLinkResourceConverter dataConverter = new PerfLinkResourceConverter();

	// Sorting
	private transient ExDefaultSortSupportable sortSupportable = new ExDefaultSortSupportable();

	// Tip Panel
	private ExTipInfoPanel jpTip = null;

	// Table
	private BasicTable svTable = null;

	// Selected resource count
	private int resourceCount = 0;

	// resource type id
	private int iResTypeID = 0;

	// filter button panel
	private PerfDataQueryFilterButtonPanel filterButtonPanel = null;

	// Add button
	private JButton addButton = null;

	// The simple filter dialog box
	private PerfSimpleDataQueryFilterDlg simpleDlg = null;

	// Scroll pane
	private JScrollPane scrollPane = null;

	// Selected resource list box
	private JList<PerfDQResourceBasicInfo> selectedList = null;

	// list model
	private DefaultListModel<PerfDQResourceBasicInfo> listModel;

	// Choose resource dialog
	private PerfDQLinkResourceDlg perfDQLinkResourceDlg = null;

	// To collate user string
	private transient Collator collator = Collator.getInstance();

	/*********************************************************************
	 * <pre>
	 * Constructor
	 * </pre>
	 ***********************************************************************/
	public PerfDataQueryLinkResourcePanel() {
		this.setLayout(new BorderLayout()); // Layout
		msgServer = PerfCommunicateMgmt.getInstance();
		// Create Border
		Border optionBorder = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		// The count is appended straight to the resource text. resourceCount is still 0 here, and
		// updateResPanelTitle later replaces this border with one showing the list size.
		TitledBorder l_optionBorderTitle = BorderFactory.createTitledBorder(
				optionBorder, resMgr
						.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
						+ this.resourceCount);
		queryInterface = new PerfDQSlipQuery();
		((PerfDQSlipQuery) queryInterface).setMsgService(msgServer);
		// The button and the list must exist before the layout below adds addButton and
		// scrollPane. initSlipTablePanel needs the queryInterface created just above.
		initButton();
		initSelectedResPanel();
		initSlipTablePanel(1);

		this.setBorder(l_optionBorderTitle);
		this.setLayout(new GridBagLayout());
		// Lets the converter call back into this panel; the table pane built above already holds
		// this converter.
		dataConverter.setM_linkPanel(this);
		if (svTablePane != null) {
			svTablePane.setBounds(new Rectangle(10, 10, 500, 290));
		}

		this.add(scrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 4, 0, 4), 0, 0));
		this.add(addButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(3, 184, 0, 0), 0, 0));
		// Must run after initSlipTablePanel, since it names svTablePane, jpTip and svTable without
		// null checks.
		setComponentCodes();
	}

	/*********************************************************************
	 * <pre>
	 * Set the selected resource panel
	 * </pre>
	 ***********************************************************************/
	private void initSelectedResPanel() {
		scrollPane = new JScrollPane();
		scrollPane.setPreferredSize(new Dimension(315, 300));
		scrollPane.setMinimumSize(new Dimension(315, 300));

		listModel = new DefaultListModel<PerfDQResourceBasicInfo>();
		selectedList = new JList<PerfDQResourceBasicInfo>(listModel);
		scrollPane.getViewport().setView(selectedList);
	}

	/*********************************************************************
	 * <pre>
	 * Set the button
	 * </pre>
	 ***********************************************************************/
	private void initButton() {
		addButton = new JButton(resMgr.getResString("PTN_Add_Button"));
		addButton.setMnemonic('A');
		addButton.setPreferredSize(new Dimension(128, 21));
		addButton.setMinimumSize(new Dimension(128, 21));

		addButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The flag is true only while the dialog is being constructed, so
				// populateSelectedList skips its first notify branch during that time. When the
				// table is empty it stays true until a later click finds rows.
				bAddBtnClicked = true;
				// svTable is built in the constructor, before any click can reach this.
				if (svTable.getModel().getRowCount() > 0) {
					// Choose resource dialog
					perfDQLinkResourceDlg = new PerfDQLinkResourceDlg(
							simpleDlg);
					bAddBtnClicked = false;
					perfDQLinkResourceDlg.setVisible(true);
				} else {
					// Display message when there are no resource to select
					CommonUtility
							.showInformationDlg(resMgr
									.getResString("PMS_NO_RES_FOR_RESTYPE"));
				}
			}
		});
	}

	/*********************************************************************
	 * <pre>
	 * Set component names
	 * </pre>
	 ***********************************************************************/
	private void setComponentCodes() {
		sampleTable.setName(resMgr
				.getResString("PMS_PERF_DATAQUERY_LINK_RESOURCE_PANEL_sampleTable"));
		svTablePane
				.setName(resMgr
						.getResString("PMS_PERF_DATAQUERY_LINK_RESOURCE_PANEL_svTablePane"));
		jpTip.setName(resMgr
				.getResString("PMS_PERF_DATAQUERY_LINK_RESOURCE_PANEL_jpTip"));
		svTable.setName(resMgr
				.getResString("PMS_PERF_DATAQUERY_LINK_RESOURCE_PANEL_svTable"));
		this.setName(resMgr
				.getResString("PMS_PERF_DATAQUERY_LINK_RESOURCE_PANEL"));
	}

	/*********************************************************************
	 * <pre>
	 * Update the selections made
	 * </pre>
	 * 
	 * @param iCount
	 *            : Number of selections
	 ***********************************************************************/
	public void updateTitle(int iCount) {
		// The count is only stored; the border title uses the list size in updateResPanelTitle.
		resourceCount = iCount;
		if (null != perfDQLinkResourceDlg) {
			perfDQLinkResourceDlg.updateDialogTitle();
		}
	}

	/*********************************************************************
	 * <pre>
	 * Initialize the query panel display
	 * </pre>
	 * 
	 * @param queryDev
	 *            : Query flag
	 ***********************************************************************/
	private void initSlipTablePanel(int queryDev) {
		((PerfDQSlipQuery) queryInterface).setQueryFlag(queryDev);
		// The query flag is set before the columns are built and before the table pane is created
		// from queryInterface.
		columnInfo = constructColumns(queryDev);
		List<BasicTableColumn> tableColumns = getColumns(columnInfo);

		svTablePane = SvTablePanelFactory.getSvTablePanel(tableColumns,
				queryInterface);
		svTablePane.setDataConverter(dataConverter);
		queryInterface.setSvTablePanel(svTablePane);
		jpTip = svTablePane.getTipInfoPanel();
		svTable = svTablePane.getTable();
		svTable.setSortSupportable(sortSupportable);
		// Column 0 is drawn and edited as a check box; among the built columns only "a" is
		// editable.
		svTable.setTableCellRendererByColumn(0, new ExTableCellBoolRenderer());
		svTable.setTableCellEditorByColumn(0, new DefaultCellEditor(
				new JCheckBox()));
		DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
		oTableRowSelection
				.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		svTable.setSelectionModel(oTableRowSelection);
		// Grid lines take the table's selection foreground colour.
		svTable.setGridColor(svTable.getSelectionForeground());

		svTable.setHideHeader(true);
		svTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

		// The table pane is registered with the message server here; clear() later releases it.
		svTablePane.register(msgServer);
	}

	/*********************************************************************
	 * <pre>
	 * Set the data for the table
	 * </pre>
	 * 
	 * @param iResourceID
	 *            : Resource id
	 * @throws PerfException
	 ***********************************************************************/
	public void initLinkResourceTabledata(int iResourceID)
			throws PerfException {
		// Kept so that clearResources and clearSelections can reload the same resource type.
		iResTypeID = iResourceID;
		((PerfDQSlipQuery) queryInterface).setResourceID(iResourceID);
		// The resource id must be set on the query before the refresh, or the previous id is
		// queried.
		svTablePane.refreshTableData();
	}

	/*********************************************************************
	 * <pre>
	 * 
	 * Returns the column header information
	 * 
	 * </pre>
	 * 
	 * @param queryDev
	 * @return List<String> List of column header
	 ***********************************************************************/
	private List<String> constructColumns(int queryDev) {
		// List order is column order: ResourceID, logical_res_id, the check column "a", then
		// ResourceName. The same four columns are built for every queryDev.
		List<String> columnlst = new ArrayList<String>(0);
		columnlst.add(resMgr.getResString("ResourceID"));
		columnlst.add("logical_res_id");
		columnlst.add("a");
		columnlst.add(resMgr.getResString("ResourceName"));
		return columnlst;
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the columns for the given names
	 * </pre>
	 ***********************************************************************/
	private List<BasicTableColumn> getColumns(List<String> namelist) {
		List<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(0);
		for (String strname : namelist) {
			BasicTableColumn column = getColumn(strname);
			arraylist.add(column);
		}
		return arraylist;
	}

	/*********************************************************************
	 * <pre>
	 *  This method returns the column
	 * </pre>
	 ***********************************************************************/
	private BasicTableColumn getColumn(String strColumnName) {
		BasicTableColumn column = new BasicTableColumn();
		column.setHeaderValue(strColumnName);
		// Default for every column: neither sortable nor editable.
		column.setSortable(false);
		column.setEditable(false);
		// Names are matched with the locale collator, so equality follows collation rules rather
		// than equals. Matching id columns are hidden, and "a" is made editable with a width of at
		// most 20 pixels.
		if ((0 == collator.compare(strColumnName, resMgr
				.getResString("ResourceID")))
				|| (0 == collator.compare(strColumnName, resMgr
						.getResString("logical_res_id")))) {
			column.setVisible(false);
		} else if (0 == collator.compare(strColumnName, "a")) {
			column.setEditable(true);
			column.setWidth(20);
			column.setPreferredWidth(20);
			column.setMaxWidth(20);
		}
		return column;
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the selected resources
	 * </pre>
	 ***********************************************************************/
	public List<PerfDQResourceBasicInfo> getSelectedResource() {
		return dataConverter.getM_SelectedResources();
	}

	/*********************************************************************
	 * <pre>
	 * This method sets the selected resource
	 * </pre>
	 ***********************************************************************/
	public void setSelectedResource(List<PerfDQResourceBasicInfo> resourceList) {
		// The converter holds the selection, and the list box is then rebuilt from it.
		dataConverter.setM_SelectedResources(resourceList);
		populateSelectedList();
	}

	/*********************************************************************
	 * <pre>
	 * This method clears the selected resource
	 *  
	 * </pre>
	 * 
	 * @throws PerfException
	 ***********************************************************************/
	public void clearResources() throws PerfException {
		// Order: drop the converter selection, reload the table for the stored type, then empty
		// the list model; the viewport shows the list again. The border title is not refreshed here.
		dataConverter.removeSlectedList();
		initLinkResourceTabledata(iResTypeID);
		listModel.clear();
		scrollPane.getViewport().removeAll();
		scrollPane.getViewport().setView(selectedList);
	}

	/*********************************************************************
	 * <pre>
	 * Clears the selections and reloads the table
	 * </pre>
	 ***********************************************************************/
	public void clearSelections() throws PerfException {
		// Unlike clearResources, this leaves the selected list box and its title as they are.
		dataConverter.removeSlectedList();
		initLinkResourceTabledata(iResTypeID);
	}

	/*********************************************************************
	 * <pre>
	 * This method sets the filter button
	 * </pre>
	 ***********************************************************************/
	public void setM_filterButtonPanel(PerfDataQueryFilterButtonPanel buttonPanel) {
		filterButtonPanel = buttonPanel;
	}

	/*********************************************************************
	 * <pre>
	 * This method shows the save button when not in create mode
	 * </pre>
	 ***********************************************************************/
	public void changeSaveButtonState() {
		// Does nothing before setM_filterButtonPanel is called, or while in create mode.
		if (null != filterButtonPanel && !filterButtonPanel.isCreate()) {
			filterButtonPanel.setVisibleForSaveButton(true);
		}
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the table
	 * </pre>
	 ***********************************************************************/
	public BasicTable getM_svTable() {
		return svTable;
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the svTablePanel
	 * </pre>
	 ***********************************************************************/
	public SvTablePanel getM_svTablePane() {
		return svTablePane;
	}

	/*********************************************************************
	 * <pre>
	 * This method sets the parent dialog
	 * </pre>
	 ***********************************************************************/
	public void setParentDialog(PerfSimpleDataQueryFilterDlg parent) {
		simpleDlg = parent;
	}

	/*********************************************************************
	 * <pre>
	 * This method populates the selected list
	 * </pre>
	 ***********************************************************************/
	public void populateSelectedList() {
		List<PerfDQResourceBasicInfo> oSelectedResList = null;
		// In jump mode the list comes from the jump listener rather than the converter. Either
		// source must return a non-null list, because its iterator is taken without a check.
		if (PerfModule.getInstance().isJumpToDataQuery()) {
			PerfDataQueryJumpListener listener = PerfDataQueryJumpListener
					.getInstance();
			oSelectedResList = listener.getSelectedLinksFromMonitorConfig();
		} else {
			oSelectedResList = getSelectedResource();
		}

		// Cleared first so the model holds only the current selection, with nothing left over from
		// earlier calls.
		listModel.clear();

		Iterator<PerfDQResourceBasicInfo> itr = oSelectedResList.iterator();
		PerfDQResourceBasicInfo l_PerfDQResourceBasicInfo;
		while (itr.hasNext()) {
			l_PerfDQResourceBasicInfo = itr.next();
			listModel.addElement(l_PerfDQResourceBasicInfo);
		}
		// Update the panel Title
		updateResPanelTitle();

		// The indicator panel is notified once the choose dialog exists and the add handler is not
		// constructing it. Otherwise it is notified only after a jump from monitor configuration.
		if (null != perfDQLinkResourceDlg && !bAddBtnClicked) {
			notifyIndicatorPanel(oSelectedResList);
		} else {
			if (PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig()) {
				notifyIndicatorPanel(oSelectedResList);
			}
		}
	}

	/*********************************************************************
	 * <pre>
	 * This method notifies the indicator panel
	 * </pre>
	 ***********************************************************************/
	private void notifyIndicatorPanel(List<PerfDQResourceBasicInfo> list) {
		// Without a parent dialog, nothing is notified.
		if (null != simpleDlg) {
			PerfDataQuerySelectIndiPanel oIndiPanel = simpleDlg
					.getIndicatorPanel();
			oIndiPanel.resourceSelectionChanged(list, iResTypeID);
		}
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the selected resource count
	 * </pre>
	 ***********************************************************************/
	public int getSelectedResCount() {
		// Returns the value last passed to updateTitle, which can differ from getResLisSize.
		return resourceCount;
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the list's size
	 * </pre>
	 ***********************************************************************/
	public int getResLisSize() {
		return listModel.size();
	}

	/*********************************************************************
	 * <pre>
	 * This method updates the panel title
	 * </pre>
	 ***********************************************************************/
	public void updateResPanelTitle() {
		// A new border is built on each call, with the list model size as the count. For example,
		// three entries give the resource text followed by 3.
		Border optionBorder = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));
		TitledBorder l_optionBorderTitle = BorderFactory
				.createTitledBorder(
						optionBorder,
						resMgr.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
						+ listModel.size());
		this.setBorder(l_optionBorderTitle);
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the selected resource from the list
	 * </pre>
	 ***********************************************************************/
	public List<PerfDQResourceBasicInfo> getSelectedResFromList() {
		int size = selectedList.getModel().getSize();
		// A new list: adding to or removing from it does not change the list model.
		List<PerfDQResourceBasicInfo> l_selectedList = new ArrayList<PerfDQResourceBasicInfo>(0);
		for (int i = 0; i < size; i++) {
			l_selectedList.add(selectedList.getModel().getElementAt(i));
		}
		return l_selectedList;
	}

	/*********************************************************************
	 * <pre>
	 * This method retruns the selected list
	 * </pre>
	 ***********************************************************************/
	public JList<PerfDQResourceBasicInfo> getM_SelectedList() {
		return selectedList;
	}

	/*********************************************************************
	 * <pre>
	 *  This method clears the table panel
	 * </pre>
	 ***********************************************************************/
	public void clear() {
		// Does nothing if the table pane was never built.
		if (null != svTablePane) {
			svTablePane.clearTableData();
			svTablePane.release(18);
		}
	}

	/*********************************************************************
	 * <pre>
	 * This method sets the res type id
	 * </pre>
	 ***********************************************************************/
	public void setResTypeID(int resTypeID){
		// Only stores the id; the table is reloaded when initLinkResourceTabledata or a clear
		// method runs.
		iResTypeID = resTypeID;
	}

	/*********************************************************************
	 * <pre>
	 * Method used to support serialization of the object.
	 * </pre>
	 * 
	 * @throws java.io.IOException
	 ***********************************************************************/
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Only non-transient fields are written; the six transient helpers are not saved.
		out.defaultWriteObject();
	}

	/*********************************************************************
	 * <pre>
	 * Method used for de-serialization of the object.
	 * </pre> 
	 * 
	 * @throws java.io.IOException
	 * @throws ClassNotFoundException
	 ***********************************************************************/
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException

	{
		// The transient fields resMgr, msgServer, queryInterface, dataConverter, sortSupportable
		// and collator are null after this. Field initializers and the constructor do not run on
		// deserialization.
		in.defaultReadObject();
	}
}

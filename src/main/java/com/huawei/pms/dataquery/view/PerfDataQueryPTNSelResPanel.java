/*
 * Shows the resources picked for a query in a list under a titled border that ends with their
 * count, with an Add button that opens a selection dialog. The button hands the dialog the parent
 * filter dialog, this panel, the type and style ids and the current selection list. The dialog or
 * another caller reports a new choice through updateSelectedRes, which refills the list model,
 * resets the count and border, and may show the Save button on a linked filter button panel.
 * getSelectedResources regroups the stored StResource entries into per-device detail objects keyed
 * by NE id, and clearSelResources empties the list, the count and the selection.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDeviceDetails;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class PerfDataQueryPTNSelResPanel extends JPanel {

	private static final long serialVersionUID = -8211630548555975466L;

	private JScrollPane oScrollPane = null;

	private TitledBorder oSelectResSelectionBorder = null;

	private JList<StResource> selResList = null;

	private JButton addButton = null;

	private DefaultListModel<StResource> listModel = null;

	/**
	 * Holds the caller's list object itself, not a copy: the dialog receives it,
	 * getSelectedResources reads it, and clearSelResources empties it before dropping it.
	 */
	private ArrayList<StResource> selResources;

	/**
	 * Count shown at the end of the border title; getSelIndiCount returns it rather than the list
	 * model's size.
	 */
	private int iSelectedIndiCunt = 0;

	// father dialog
	private PerfSimpleDataQueryFilterDlg filterDlg;

	/**
	 * Kept only to pass unchanged to the selection dialog, together with resStyleId.
	 */
	private int resTypeId;

	private int resStyleId;

	// this panel, passed to the selection dialog
	private PerfDataQueryPTNSelResPanel resSelePanel;

	// Filter button panel
	private PerfDataQueryFilterButtonPanel filterButtonPanel = null;

	/*********************************************************************
	 * <pre>
	 * Constructor
	 * </pre>
	 ***********************************************************************/
	public PerfDataQueryPTNSelResPanel(PerfSimpleDataQueryFilterDlg aFilterDlg,
			int aRestypeID, int aResStyleID, ArrayList<StResource> aSelResources) {
		filterDlg = aFilterDlg;
		resTypeId = aRestypeID;
		resStyleId = aResStyleID;
		selResources = aSelResources;

		// With a null selection the count stays 0, so the first title ends in 0.
		if (null != aSelResources) {
			iSelectedIndiCunt = aSelResources.size();
		}

		// jbinit has to run first, because setComponentCodes names the scroll pane and button that
		// it creates.
		jbinit();

		setComponentCodes();

		// Set after jbinit, but the listener reads it only when clicked, by which time it holds
		// this panel for the dialog.
		resSelePanel = this;
	}

	/*********************************************************************
	 * <pre>
	 * Builds the list, the add button and the layout
	 * </pre>
	 ***********************************************************************/
	private void jbinit() {
		oScrollPane = new JScrollPane();
		oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr
				.getInstance()
				.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
				+ iSelectedIndiCunt);

		selResList = new JList<StResource>();

		// The model starts empty even when the constructor got a selection, whose size the title
		// already shows; only updateSelectedRes fills it.
		listModel = new DefaultListModel<StResource>();

		selResList.setModel(listModel);

		oScrollPane = new JScrollPane(selResList);

		addButton = new JButton(PerfResourceMgr.getInstance().getResString(
				"PTN_Add_Button"));
		addButton.setMnemonic('A');
		addButton.addActionListener(new ActionListener() {

			// The dialog gets selResources as it stands at click time, so after clearSelResources
			// it receives null.
			@Override
			public void actionPerformed(ActionEvent event) {
				// Open the resource selection dialog
				PerfDataQueryPTNSelResourceDlg l_PTNresSelDlg = new PerfDataQueryPTNSelResourceDlg(
						filterDlg, resSelePanel, resTypeId, resStyleId,
						selResources);
				l_PTNresSelDlg.setVisible(true);
			}
		});
		setBorder(oSelectResSelectionBorder);

		setLayout(new XYLayout());
		// Absolute positions: the 315x300 list at x 5, y 0 and the 128x21 button at x 190, y 305,
		// just below it.
		add(oScrollPane, new XYConstraints(5, 0, 315, 300));
		add(addButton, new XYConstraints(190, 305, 128, 21));
	}

	/*********************************************************************
	 * <pre>
	 * This method sets the component names
	 * </pre>
	 ***********************************************************************/
	private void setComponentCodes() {
		// Each early return skips naming the components after it; in the constructor path jbinit
		// has set both.
		if (oScrollPane == null) {
			DebugTracer.trace("the oScrollPane is null.");
			return;
		}
		// set the oScrollPane name
		oScrollPane.setName(PerfResourceMgr
				.getInstance()
				.getResString(
						"PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_scrollPane"));
		if (addButton == null) {
			DebugTracer.trace("the addButton is null.");
			return;
		}
		// set the addButton name
		addButton
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_PTN_Add_Button"));

		this.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_PERF_DATAQUERY_RESOURCESELE_PANEL"));
	}

	/*********************************************************************
	 * <pre>
	 * This method replaces the selected resources and refreshes the list
	 * and the title
	 * </pre>
	 * 
	 * @param aSelResources
	 * 			Selected resources
	 ***********************************************************************/
	public void updateSelectedRes(ArrayList<StResource> aSelResources) {
		// keep the new selection
		selResources = aSelResources;
		// aSelResources must not be null, since iterator() is called on it directly.
		Iterator<StResource> aSelResourcesItr = aSelResources.iterator();

		StResource stResource = null;
		listModel.removeAllElements();

		while (aSelResourcesItr.hasNext()) {
			stResource = aSelResourcesItr.next();
			listModel.addElement(stResource);

		}
		// Taken from the new list after the refill, so title and model agree, e.g. 3 entries give
		// a title ending in 3.
		iSelectedIndiCunt = selResources.size();

		oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr
				.getInstance()
				.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
				+ iSelectedIndiCunt);
		setBorder(oSelectResSelectionBorder);
		
		// Every update, even to an empty list, may reveal the Save button.
		chaneSaveButtonState();
	}

	/*********************************************************************
	 * <pre>
	 * This method shows the save button when not in create mode.
	 * </pre>
	 ***********************************************************************/
	public void chaneSaveButtonState() {
		// once users make the selection of resources, active the Save button
		if (null != filterButtonPanel && !filterButtonPanel.isCreate()) {
			// Shown only when a button panel was linked and it is not in create mode; nothing here
			// hides it again.
			filterButtonPanel.setVisibleForSaveButton(true);
		}

	}

	/*********************************************************************
	 * <pre>
	 *  This method sets the filter button panel
	 * </pre>
	 ***********************************************************************/
	public void setM_filterButtonPanel(
			PerfDataQueryFilterButtonPanel buttonPanel) {
		filterButtonPanel = buttonPanel;
	}

	/*********************************************************************
	 * <pre>
	 *  This method clears the resources
	 * </pre>
	 ***********************************************************************/
	public void clearSelResources() {
		listModel.removeAllElements();
		iSelectedIndiCunt = 0;
		// Clearing the list also empties the object the caller or dialog passed in, because the
		// field refers to it.
		if (null != selResources) {
			selResources.clear();
		}
		// After this, getSelectedResources returns an empty list and the Add button passes null to
		// the dialog.
		selResources = null;

		oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr
				.getInstance()
				.getResString("DATA_QUERY_SELECTED_RESOURCE_TREE")
				+ iSelectedIndiCunt);
		setBorder(oSelectResSelectionBorder);
	}

	/*********************************************************************
	 * <pre>
	 *  This method returns dq resource details list
	 * </pre>
	 ***********************************************************************/
	public List<PerfDQResourceDetails> getSelectedResources() {

		List<PerfDQResourceDetails> l_selResources = new ArrayList<PerfDQResourceDetails>(
				0);
		// A null selection yields an empty list.
		if (null != selResources) {
			Iterator<StResource> l_itrResources = selResources.iterator();
			StResource stResource = null;
			while (l_itrResources.hasNext()) {
				stResource = l_itrResources.next();
				addResource(l_selResources, stResource);
			}
		}
		return l_selResources;
	}

	/*********************************************************************
	 * <pre>
	 *  This method adds the resource's basic information to the details
	 *  of its device, creating them if needed
	 * </pre>
	 ***********************************************************************/
	private void addResource(List<PerfDQResourceDetails> aSelResources,
			StResource aResInfo) {
		// Adds one basic-info entry to each existing detail whose device ID equals the resource's
		// NE id, else creates a new detail. Example: (NE 7, res 1), (NE 7, res 2), (NE 9, res 3)
		// give two details, device 7 with [1, 2] and device 9 with [3]; because this method
		// creates at most one detail per NE id, a match always hits one detail.
		Iterator<PerfDQResourceDetails> l_itrDQResDetails = aSelResources
				.iterator();
		PerfDQResourceDetails perfDQResourceDetails = null;
		List<PerfDQResourceBasicInfo> l_listBasicInfo = null;
		PerfDQResourceBasicInfo l_resBasicInfo = null;
		boolean isAdded = false;
		PerfDeviceDetails l_devDetails = null;

		while (l_itrDQResDetails.hasNext()) {

			perfDQResourceDetails = l_itrDQResDetails.next();
			l_devDetails = perfDQResourceDetails.getDevice();
			if (l_devDetails.getDevID() == aResInfo.getNeID()) {
				l_listBasicInfo = perfDQResourceDetails.getResBasicInfoList();
				l_resBasicInfo = new PerfDQResourceBasicInfo();
				l_resBasicInfo.setResourceId(aResInfo.getResID());
				l_resBasicInfo.setResourceName(aResInfo.getResName());
				l_listBasicInfo.add(l_resBasicInfo);

				isAdded = true;
			}

		}

		// the DQResourceDetails isn't in the list
		if (!isAdded) {
			perfDQResourceDetails = new PerfDQResourceDetails();
			l_devDetails = new PerfDeviceDetails();
			l_devDetails.setDevID(aResInfo.getNeID());

			perfDQResourceDetails.setDevice(l_devDetails);

			l_resBasicInfo = new PerfDQResourceBasicInfo();
			l_resBasicInfo.setResourceId(aResInfo.getResID());
			l_resBasicInfo.setResourceName(aResInfo.getResName());

			perfDQResourceDetails.addResBasicInfoList(l_resBasicInfo);

			aSelResources.add(perfDQResourceDetails);
		}

	}

	/*********************************************************************
	 * <pre>
	 *  This method returns the selected indicator count
	 * </pre>
	 ***********************************************************************/
	public int getSelIndiCount() {
		// Reflects the constructor list or the last update or clear, not the entries in the list
		// model.
		return iSelectedIndiCunt;
	}

	/*********************************************************************
	 * <pre>
	 * This method returns the resource list
	 * </pre>
	 ***********************************************************************/
	public JList<?> getResourcelist() {

		return selResList;
	}
}

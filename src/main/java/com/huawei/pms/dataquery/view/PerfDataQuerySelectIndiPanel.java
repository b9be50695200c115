/*
 * Shows a Swing check-box list of performance indicators for a resource type, or for a set of
 * selected resources, and keeps clicks and the space key from checking more than ten rows. Each
 * row is an Indicator wrapper in a DefaultListModel. A toggle flips that wrapper's flag, moves
 * iSelectedIndiCunt and rebuilds the border title with the new count. updateComponents swaps an
 * empty etched placeholder for the scroll pane depending on whether the model has rows. The owning
 * dialog is notified through updateDialog and chaneSaveButtonState so it can enable its advance,
 * clear and save buttons. getSelectedIndicator reads checked rows' operator and value out, while
 * setIndicatorSelection and updateIndiInfo write saved ones back in.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.dataquery.controller.IPerfDataQueryController;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PerfDataQuerySelectIndiPanel extends JPanel {
	private static final long serialVersionUID = 5358016270473774840L;

	/**
	 * Source of every label, component name and message string; fetched once in the constructor
	 * and marked transient, so default serialization does not write it.
	 */
	private final transient PerfResourceMgr resMgr;

	BaseInternalDialog parentDlg = null;
	PerfDataQueryFilterButtonPanel filterButtonPanel = null;

	//Search Dialog for indicator list
	PerfDQSearchDlg perfDQSearchDlg = null;

	/**
	 * True while listScrollPane is the visible list area instead of oBorderPanel; only
	 * updateComponents flips it.
	 */
	private boolean bScrollAdded = false;
	
	/**
	 * Empty etched placeholder drawn at the list's bounds while the model has no rows.
	 */
	private JPanel oBorderPanel;

	private JList<Indicator> indicatorList;

	private JScrollPane listScrollPane;

	/**
	 * Count of checked rows, kept by hand in every toggle path and recomputed from the flags only
	 * in setSelectedIndicatorCount; it feeds the border title and gates the advance button.
	 */
	private int iSelectedIndiCunt = 0;

	private Border optionBorder;

	private DefaultListModel<Indicator> oListModel;

	private TitledBorder optionBorderTitle;

	private JButton advanceButton;

	/**
	 * Last controller result loaded by populateIndicatorList; null when the controller threw.
	 */
	private List<PerfDataQueryIndicatorInfo> arrayIndicatorList = null;

	/**
	 * Saved selection reapplied by setSelectionforForVPNCahnge; while null that call does nothing.
	 */
	private List<PerfDataQueryIndicatorInfo> arrayIndicatorListforModify = null;

	/**
	 * <code>isSerachMode</code> : To check whether the search mode is enabled or
	 * not.
	 */
	private boolean isSerachMode = false;

	/**
	 * <code>logicalOperator</code> : logical operator used by the advanced dialog.
	 */
	private int logicalOperator = 0;
	
	private Map<String, PerfDataQueryIndicatorInfo> oDataStore = new HashMap<String, PerfDataQueryIndicatorInfo>();

	/**
	 * Position of the last mouse click in list coordinates, recorded before updateDialog runs.
	 */
	private Point pointLastClicked;

	private transient PerfDQNameID perfDQNameId;

	/**
	 * jbinit must run before setComponentCodes, because the names are set on the list, scroll pane
	 * and button that jbinit creates.
	 */
	public PerfDataQuerySelectIndiPanel() {
		this.resMgr = PerfResourceMgr.getInstance();
		jbinit();
		setComponentCodes();

		indicatorList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				pointLastClicked = e.getPoint();
				updateDialog();
			}
		});
	}
	
	/**
	 * Enables the advance button only while at least one row is checked. It then asks the parent
	 * to enable its buttons: style 2 gets the link variant, and every other style gets
	 * enableClearSaveBtn. A parent of any other type gets no call.
	 */
	protected void updateDialog() {
		if (iSelectedIndiCunt > 0) {
			advanceButton.setEnabled(true);
		} else {
			advanceButton.setEnabled(false);
		}

		if (parentDlg instanceof PerfSimpleDataQueryFilterDlg) {
			if (2 == ((PerfSimpleDataQueryFilterDlg) parentDlg).getStyleType()) {
				((PerfSimpleDataQueryFilterDlg) parentDlg)
						.enableClearSaveBtnForLink();
			} else if (1 == ((PerfSimpleDataQueryFilterDlg) parentDlg)
					.getStyleType()) {
				((PerfSimpleDataQueryFilterDlg) parentDlg).enableClearSaveBtn();
			} else {
				((PerfSimpleDataQueryFilterDlg) parentDlg).enableClearSaveBtn();
			}
		} else if (parentDlg instanceof PerfVPNDataQueryFilterDlg) {
			((PerfVPNDataQueryFilterDlg) parentDlg).enableClearBtn();
		}
	}

	private void setComponentCodes() {
		indicatorList
				.setName(resMgr
						.getResString("PMS_PERF_DATAQUERY_SELECT_INDI_PANEL_indicatorList"));
		listScrollPane
				.setName(resMgr
						.getResString("PMS_PERF_DATAQUERY_SELECT_INDI_PANEL_listScrollPane"));
		advanceButton
				.setName(resMgr
						.getResString("PMS_PERF_DATAQUERY_SELECT_INDI_PANEL_advanceButton"));
		this.setName(resMgr
				.getResString("PMS_PERF_DATAQUERY_SELECT_INDI_PANEL"));
	}

	/**
	 * The null layout means every child needs explicit bounds. optionBorder has to exist before
	 * setTitle, which wraps it in a titled border.
	 */
	private void jbinit() {
		this.optionBorder = BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140));

		this.setTitle(iSelectedIndiCunt);
		this.setLayout(null);
		createComponent();
		createAdvanceButton();
		registerKeyListener();

		// With the initial empty model, updateComponents takes neither swap branch and adds the
		// placeholder. The scroll pane, added here without bounds, takes no space until rows
		// arrive.
		this.add(listScrollPane, null);
		updateComponents();
	}

	private void registerKeyListener() {
		indicatorList.addKeyListener(new KeyAdapter() {
			// Runs on every key press, but only space with a highlighted row toggles. Other keys
			// still fall through to updateDialog and setTitle.
			public void keyPressed(KeyEvent e) {
				if (KeyEvent.VK_SPACE == e.getKeyCode()
						&& 0 <= indicatorList.getSelectedIndex()) {
					// With multiple-interval selection this is the first highlighted row, so only
					// that row toggles.
					int iSelectedIndex = indicatorList.getSelectedIndex();
					Indicator oIndicator = indicatorList.getModel()
							.getElementAt(iSelectedIndex);
					boolean bSelected = oIndicator.isSelected();

					// At ten checked rows, a key press on an unchecked row shows the limit message
					// and returns before the title is refreshed. Unchecking still works at ten.
					if (10 == iSelectedIndiCunt
							&& !bSelected) {
						CommonUtility.showInformationDlg(
								PMSFrameworkUtil.getMainFrame(),
								resMgr.getResString("NOT_EXCEED_10_INDICATORS"));
						return;
					}

					if (!bSelected) {
						iSelectedIndiCunt++;
					} else {
						iSelectedIndiCunt--;
					}

					// Unlike a mouse uncheck, this path leaves the row's operator and value as
					// they were and does not touch the save button.
					oIndicator.setSelected(!bSelected);
					indicatorList.updateUI();
				}

				updateDialog();
				setTitle(iSelectedIndiCunt);
			}
		});
	}

	/**
	 * Also overwrites the count field, so callers use it to set the count. For example, a count of
	 * 3 gives the title "<label>-3". A new TitledBorder is built on each call.
	 */
	public void setTitle(int indiCount) {
		this.iSelectedIndiCunt = indiCount;

		this.optionBorderTitle = BorderFactory.createTitledBorder(optionBorder,
				resMgr.getResString("QUERYOPTION_PANEL_INDICATOR_SELECTION_BORDER_TITLE")
						+ "-" + iSelectedIndiCunt);
		this.setBorder(optionBorderTitle);
	}

	private void createAdvanceButton() {
		advanceButton = new JButton(resMgr.getResString("ADVANCE_BUTTON_LABEL"));
		// y=325 places the button just below the list area, which spans y 25 to 317 at its
		// tallest.
		advanceButton.setBounds(new Rectangle(210, 325, 100, 21));
		advanceButton.setMnemonic('V');
		advanceButton.setEnabled(false);
		advanceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				openAdvanceDialog();
			}
		});
		this.add(advanceButton, null);
	}

	/**
	 *  Overridden by subclasses.
	 */
	protected void openAdvanceDialog() {

	}

	/**
	 * The list's highlight selection is separate from the check state kept in each Indicator. The
	 * focus listener gives the space key a row to act on.
	 */
	private void createComponent() {
		indicatorList = new JList<Indicator>();
		indicatorList.setFocusable(true);
		oListModel = new DefaultListModel<Indicator>();
		indicatorList.setModel(oListModel);
		indicatorList.addFocusListener(getFocusListener());
		indicatorList.setCellRenderer(new CheckListRenderer());
		indicatorList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		indicatorList.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
				updateList(event);
			}

		});
		listScrollPane = new JScrollPane();
		oBorderPanel = new JPanel();
		oBorderPanel.setBorder(BorderFactory.createEtchedBorder());
	}
	
	/**
	 * When rows exist and the scroll pane is hidden, the placeholder is replaced by the scroll
	 * pane: 292x202 under a VPN parent, otherwise 292x292. When the model is empty and the scroll
	 * pane shows, it is removed and the placeholder comes back. In every other case the flags
	 * leave the current child in place, re-adding the placeholder only while the scroll pane is
	 * hidden.
	 */
	private void updateComponents() {
		boolean bAddBorderPanel = true;

		if (!bScrollAdded && 0 < indicatorList.getModel().getSize()) {
			remove(oBorderPanel);
			listScrollPane.getViewport().add(indicatorList, null);
			listScrollPane.setPreferredSize(new Dimension(300, 300));
			if (parentDlg instanceof PerfVPNDataQueryFilterDlg) {
				listScrollPane.setBounds(new Rectangle(11, 25, 292, 202));
			} else {
				listScrollPane.setBounds(new Rectangle(11, 25, 292, 292));
			}
			this.add(listScrollPane);
			bScrollAdded = true;
			bAddBorderPanel = false;
		} else if (bScrollAdded && 0 >= indicatorList.getModel().getSize()) {
			bAddBorderPanel = true;
			remove(listScrollPane);
			bScrollAdded = false;
		}
		
		if(!bScrollAdded && bAddBorderPanel) {
			oBorderPanel.setBounds(new Rectangle(11, 25, 292, 292));
			this.add(oBorderPanel);
		}

		this.updateUI();
	}

	private FocusListener getFocusListener() {
		return new FocusListener() {
			public void focusGained(FocusEvent e) {
				// Highlights row 0 only when nothing is highlighted, so an existing highlight
				// survives a focus change.
				if (0 > indicatorList.getSelectedIndex()) {
					indicatorList.setSelectedIndex(0);
				}
			}

			public void focusLost(FocusEvent e) {
			}

		};
	}

	/**
	 * Acts on left clicks only; locationToIndex returns the row nearest the point. Checking is
	 * refused with a message once ten rows are checked. Unchecking resets the row's operator to 0
	 * and its value to "", so a row checked again starts blank. Only the clicked cell is
	 * repainted.
	 */
	protected void updateList(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			int index = indicatorList.locationToIndex(event.getPoint());
			Indicator item = indicatorList.getModel().getElementAt(
					index);

			if (!item.isSelected()) {
				if (10 > iSelectedIndiCunt) {
					item.setSelected(!item.isSelected());
					iSelectedIndiCunt++;
				} else {
					CommonUtility.showInformationDlg(this, resMgr.getResString("NOT_EXCEED_10_INDICATORS"));
				}
			} else {
				item.setSelected(!item.isSelected());
				PerfDataQueryIndicatorInfo l_IndiInfo = item.getIndicator();
				if (null != l_IndiInfo) {
					l_IndiInfo.setOperator(0);
					l_IndiInfo.setValue("");
				}
				iSelectedIndiCunt--;
			}

			chaneSaveButtonState();
			setTitle(iSelectedIndiCunt);
			indicatorList.repaint(indicatorList.getCellBounds(index, index));
		}

	}

	/**
	 * Clears the rows, then loads the resource type's indicators as unchecked rows. On a
	 * controller error or an empty result it returns with the list left empty and nothing
	 * highlighted.
	 */
	public void populateIndicatorList(int ResourceTypeID) {
		((DefaultListModel) indicatorList.getModel()).removeAllElements();

		getIndicatorList(ResourceTypeID);

		if (null == arrayIndicatorList || arrayIndicatorList.isEmpty()) {
			return;
		}

		int iSize = arrayIndicatorList.size();
		PerfDataQueryIndicatorInfo indicatorInfo = null;
		for (int i = 0; i < iSize; i++) {
			indicatorInfo = arrayIndicatorList.get(i);
			Indicator indicator = new Indicator(indicatorInfo);

		
			((DefaultListModel) indicatorList.getModel())
					.addElement(indicator);
		}

		indicatorList.setSelectedIndex(0);
	}

	/**
	 * A PerfException is swallowed into null, which populateIndicatorList treats the same as an
	 * empty result.
	 */
	private void getIndicatorList(int iResTypeID) {
		IPerfDataQueryController l_DataQueryController = PerfDataQueryControllerImpl.getInstance();

		try {
			arrayIndicatorList = l_DataQueryController.getIndicatorListforResourceType(iResTypeID);
		} catch (PerfException e) {
			arrayIndicatorList = null;
		}
	}

	/**
	 * Builds a new outer info object for each checked row, sharing its inner indicator info and
	 * copying the row's operator, value and resource name. The capacity of 10 matches the check
	 * limit.
	 */
	public List<PerfDataQueryIndicatorInfo> getSelectedIndicator() {
		List<PerfDataQueryIndicatorInfo> oIndiList = new ArrayList<PerfDataQueryIndicatorInfo>(
				10);

		PerfDataQueryIndicatorInfo l_IndiInfo = null;
		int size = indicatorList.getModel().getSize();
		Indicator indicator = null;
		for (int i = 0; i < size; ++i) {
			indicator = indicatorList.getModel().getElementAt(i);

			if (indicator.isSelected()) {
				l_IndiInfo = new PerfDataQueryIndicatorInfo();
				l_IndiInfo.setIndicatorInfo(indicator.getIndicator()
						.getIndicatorInfo());
				l_IndiInfo.setOperator(indicator.getIndicator().getOperator());
				l_IndiInfo.setValue(indicator.getIndicator().getValue());
				l_IndiInfo.setResName(indicator.getResName());

				oIndiList.add(l_IndiInfo);
			}
		}

		return oIndiList;
	}

	/**
	 * Matches saved entries to rows by IndiID and checks them. A saved operator is stored one
	 * higher (saved 2 becomes 3), except operator 0 with a null value, which stays 0. Saved 0 with
	 * value "5" becomes 1. The count continues from its current value, and the advance button is
	 * only ever enabled here, never disabled.
	 */
	public void setIndicatorSelection(
			List<PerfDataQueryIndicatorInfo> aselectedIndi) {
		int iSize = aselectedIndi.size();
		int iListModelSize = indicatorList.getModel().getSize();
		PerfDataQueryIndicatorInfo l_indiInfo = null;
		Indicator l_ModelIndicator = null;
		for (int i = 0; i < iSize; i++) {
			l_indiInfo = aselectedIndi.get(i);
			for (int j = 0; j < iListModelSize; j++) {
				l_ModelIndicator = indicatorList.getModel()
						.getElementAt(j);
				if (l_ModelIndicator.getIndicator().getIndicatorInfo()
						.getIndiID() == l_indiInfo.getIndicatorInfo()
						.getIndiID()) {
					l_ModelIndicator.setSelected(true);
					if (0 == l_indiInfo.getOperator()
							&& null == l_indiInfo.getValue()) {
						l_ModelIndicator.getIndicator().setOperator(0);
					} else
						l_ModelIndicator.getIndicator().setOperator(
								1 + l_indiInfo.getOperator());

					l_ModelIndicator.getIndicator()
							.setValue(l_indiInfo.getValue());
					iSelectedIndiCunt++;
				}

				// Stops scanning rows, and the outer loop stops scanning entries, as soon as the
				// count reaches ten.
				if (10 == iSelectedIndiCunt) {
					break;
				}
			}

			if (10 == iSelectedIndiCunt) {
				break;
			}
		}

		if (iSelectedIndiCunt > 0) {
			advanceButton.setEnabled(true);
		}

		this.setTitle(this.iSelectedIndiCunt);
	}

	/**
	 * Replaces all rows with unchecked wrappers around the given info objects, then swaps the
	 * placeholder or scroll pane to match.
	 */
	public void setIndicatorList(
			List<PerfDataQueryIndicatorInfo> oSelectedIndi) {
		((DefaultListModel) indicatorList.getModel()).removeAllElements();

		int iSize = oSelectedIndi.size();
		PerfDataQueryIndicatorInfo oIndiInfo = null;

		for (int i = 0; i < iSize; i++) {
			oIndiInfo = oSelectedIndi.get(i);
			((DefaultListModel) indicatorList.getModel())
					.addElement(new Indicator(oIndiInfo));
		}
		
		updateComponents();
	}

	public void setSelectionforForVPNCahnge() {
		if (null != arrayIndicatorListforModify)
			setIndicatorSelection(arrayIndicatorListforModify);
	}

	/**
	 * Unchecks every row and resets operator and value just as a mouse uncheck does, then zeroes
	 * the count and title.
	 */
	public void clearList() {
		int iIndicatorLstSize = indicatorList.getModel().getSize();

		Indicator oIndicator = null;
		DefaultListModel oListModel = (DefaultListModel) indicatorList.getModel();

		for (int index = 0; index < iIndicatorLstSize; index++) {
			oIndicator = (Indicator) oListModel.get(index);
			if (oIndicator.isSelected()) {
				oIndicator.setSelected(false);
				oIndicator.getIndicator().setOperator(0);
				oIndicator.getIndicator().setValue("");
			}
		}

		this.iSelectedIndiCunt = 0;
		setTitle(iSelectedIndiCunt);
		indicatorList.repaint();
	}

	public void setDataSelected(HashMap<String, PerfDataQueryIndicatorInfo> oDataSelected) {
		this.oDataStore = oDataSelected;
	}

	/**
	 * Builds a new JCheckBox for each cell. The blue highlight appears only in search mode, and a
	 * focused cell's background is then overridden with a default JTable's selection colour.
	 */
	class CheckListRenderer implements ListCellRenderer<Object> {
		public Component getListCellRendererComponent(JList<? extends Object> list, Object value,
				int index, boolean isSelected, boolean hasFocus) {
			JCheckBox l_checkbox = new JCheckBox();
			l_checkbox.setEnabled(list.isEnabled());
			l_checkbox.setSelected(((Indicator) value).isSelected());
			l_checkbox.setFont(list.getFont());
			l_checkbox.setForeground(list.getForeground());
			if (isSelected && isSerachMode) {
				l_checkbox.setBackground(Color.blue);
				l_checkbox.setForeground(Color.white);
			} else {
				l_checkbox.setBackground(list.getBackground());
				l_checkbox.setForeground(Color.black);
			}

			if (hasFocus) {
				l_checkbox.setBackground(new JTable().getSelectionBackground());
			}

			// The label comes from Indicator.toString, which is the indicator name.
			l_checkbox.setText(value.toString());

			return l_checkbox;
		}
	}

	public JScrollPane getIndiScrollPane() {
		return listScrollPane;
	}

	public PerfDQNameID getM_PerfDQNameId() {
		return perfDQNameId;
	}

	public void setM_PerfDQNameId(PerfDQNameID a_PerfDQNameId) {
		this.perfDQNameId = a_PerfDQNameId;
	}

	/**
	 * Uses up indiInfoList, which is the caller's list: each checked row copies the operator and
	 * value of the entry with the same IndiID, unshifted, and that entry is removed for each
	 * checked row that has one. Stops once the list is empty.
	 */
	public void updateIndiInfo(
			ArrayList<PerfDataQueryIndicatorInfo> indiInfoList) {

		PerfDataQueryIndicatorInfo l_IndiInfo = null;
		int size = indicatorList.getModel().getSize();
		int indiListSize = 0;
		Indicator indicator = null;
		for (int i = 0; i < size; ++i) {
			indicator = indicatorList.getModel().getElementAt(i);

			indiListSize = indiInfoList.size();
			if (0 == indiListSize) {
				break;
			}

			if (indicator.isSelected()) {

				int iremoveIndi = -1;
				for (int j = 0; j < indiListSize; ++j) {
					l_IndiInfo = indiInfoList
							.get(j);

					if (l_IndiInfo.getIndicatorInfo().getIndiID() == indicator
							.getIndicator().getIndicatorInfo().getIndiID()) {
						indicator.getIndicator().setOperator(
								l_IndiInfo.getOperator());
						indicator.getIndicator().setValue(l_IndiInfo.getValue());
						iremoveIndi = j;
						break;
					}
				}

				// Removing the matched entry means a later checked row with the same IndiID takes
				// the next entry of that ID.
				if (0 <= iremoveIndi) {
					indiInfoList.remove(iremoveIndi);
				}
			}
		}

	}

	public void setM_filterButtonPanel(
			PerfDataQueryFilterButtonPanel buttonPanel) {
		this.filterButtonPanel = buttonPanel;
	}

	/**
	 * Shows the save button only when a button panel is set and it is not in create mode.
	 */
	public void chaneSaveButtonState() {
		if (null != filterButtonPanel && !filterButtonPanel.isCreate()) {
			filterButtonPanel.setVisibleForSaveButton(true);
		}
	}

	public boolean isSerachMode() {
		return isSerachMode;
	}

	public void setSerachMode(boolean isSerachMode) {
		this.isSerachMode = isSerachMode;
	}

	public JList<Indicator> getM_IndicatorList() {
		return indicatorList;
	}

	public Point getM_PointLastClicked() {
		return pointLastClicked;
	}

	public void setM_PointLastClicked(Point pointLastClicked) {
		this.pointLastClicked = pointLastClicked;
	}

	public void setM_AdvanceButton(boolean isEnabled) {
		advanceButton.setEnabled(isEnabled);
	}

	public int getSelectedIndiCount() {
		return iSelectedIndiCunt;
	}

	/**
	 * Forces the scroll pane in at a width of 315 for VPN use, whether or not the model has rows.
	 */
	public void setAlignmentForVPN() {
		this.remove(oBorderPanel);
		listScrollPane.setBounds(new Rectangle(11, 25, 315, 202));
		this.add(listScrollPane);
		this.updateUI();
	}

	/**
	 * The list is cleared first, so an empty selection or a failed lookup leaves an empty list
	 * with the placeholder shown.
	 */
	public void resourceSelectionChanged(List<PerfDQResourceBasicInfo> oSelectedResList,
			int iResTypeID) {
		removeAllElements();

		if (null == oSelectedResList || oSelectedResList.isEmpty()) {
			return;
		}

		List<Indicator> oIndiList = getIndicatorList(oSelectedResList, iResTypeID);

		if (null == oIndiList || oIndiList.isEmpty()) {
			return;
		}

		updateListModel(oIndiList);
		updateComponents();
	}

	/**
	 * Every row gets the first selected resource's name. Rows are deduplicated with
	 * Indicator.equals, which compares only the wrapped info. For example, infos A, A' and B with
	 * A.equals(A') give two rows, A and B. A controller error is traced and returns null.
	 */
	private List<Indicator> getIndicatorList(List<PerfDQResourceBasicInfo> oSelectedResList,
			int iResTypeID) {
		List<PerfDataQueryIndicatorInfo> oPerfDataQueryIndiInfoList = null;

		try {
			oPerfDataQueryIndiInfoList = PerfDataQueryControllerImpl.getInstance()
					.getIndicatorList(oSelectedResList, iResTypeID);
		} catch (PerfException e) {
			DebugTracer.trace("Exception at PerfDataQuerySelectIndiPanel.getIndicatorList Exception: "
					+ e.getMessage());
			return null;
		}

		if (null == oPerfDataQueryIndiInfoList || oPerfDataQueryIndiInfoList.isEmpty()) {
			return null;
		}

		List<Indicator> oIndiList = new ArrayList<Indicator>(0);
		Indicator oIndicator = null;
		for (PerfDataQueryIndicatorInfo oIndiInfo : oPerfDataQueryIndiInfoList) {
			oIndicator = new Indicator(oIndiInfo, oSelectedResList.get(0).getResourceName());
			if (!oIndiList.contains(oIndicator)) {
				oIndiList.add(oIndicator);
			}
		}

		return oIndiList;
	}
	
	public JPanel getBorderPanel() {
		return oBorderPanel;
	}

	/**
	 * indicatorList.removeAll removes child components of the JList, not model rows. Rows are
	 * appended to whatever the model holds. The recount gives 0 for the new, unchecked wrappers
	 * from getIndicatorList.
	 */
	private void updateListModel(List<Indicator> oArrayIndicatorList) {
		indicatorList.removeAll();

		if (null == oArrayIndicatorList || oArrayIndicatorList.isEmpty()) {
			return;
		}

		int iSize = oArrayIndicatorList.size();
		Indicator indicator = null;
		for (int i = 0; i < iSize; i++) {
			indicator = oArrayIndicatorList.get(i);
			((DefaultListModel) indicatorList.getModel()).addElement(indicator);
		}

		indicatorList.setSelectedIndex(0);
		setSelectedIndicatorCount();
		setTitle(iSelectedIndiCunt);
	}

	/**
	 * oListModel is the same model set on the list, so clearing it empties the rows before
	 * updateComponents shows the placeholder.
	 */
	public void removeAllElements() {
		oListModel.clear();
		updateComponents();
	}

	/**
	 * Detaches the list from the viewport while leaving the scroll pane in the panel.
	 */
	public void removeIndicatorPanel() {
		listScrollPane.getViewport().removeAll();
	}

	private void setSelectedIndicatorCount() {
		int iSize = indicatorList.getModel().getSize();
		Indicator oIndicator = null;
		iSelectedIndiCunt = 0;

		for (int index = 0; index < iSize; index++) {
			oIndicator = indicatorList.getModel().getElementAt(index);
			if (oIndicator.isSelected()) {
				iSelectedIndiCunt++;
			}
		}

	}

	/**
	 * Default serialization; transient fields such as resMgr and perfDQNameId are skipped.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}

	public void setParentDlg(BaseInternalDialog parentDlg) {
		this.parentDlg = parentDlg;
	}

	public JButton getAdvanceButton() {
		return advanceButton;
	}

	public void setArrayIndicatorListforModify(
			List<PerfDataQueryIndicatorInfo> arrayIndicatorListforModify) {
		this.arrayIndicatorListforModify = arrayIndicatorListforModify;
	}

	public int getLogicalOperator() {
		return logicalOperator;
	}

	public void setLogicalOperator(int logicalOperator) {
		this.logicalOperator = logicalOperator;
	}

	/**
	 * One list row: the indicator info it wraps, the resource name it was built for, and its check
	 * flag.
	 */
	static class Indicator {
		
		private PerfDataQueryIndicatorInfo m_Indicator;
		
		private String m_strResName;
		
		private boolean isIndiSelected = false;

		public Indicator(PerfDataQueryIndicatorInfo indicator) {
			m_Indicator = indicator;
		}
		
		public Indicator(PerfDataQueryIndicatorInfo indicator, String strResName) {
			m_Indicator = indicator;
			m_strResName = strResName;
		}

		public PerfDataQueryIndicatorInfo getIndicator() {
			return m_Indicator;
		}
		
		public String getResName() {
			return m_strResName;
		}

		public boolean isSelected() {
			return isIndiSelected;
		}

		public void setSelected(boolean isSelected) {
			this.isIndiSelected = isSelected;
		}

		public String toString() {
			return m_Indicator.getIndicatorInfo().getIndiName();

		}

		/**
		 * Standard 31-multiplier hash over the check flag (1231/1237, as Boolean.hashCode uses),
		 * the wrapped info and the resource name.
		 */
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + (isIndiSelected ? 1231 : 1237);
			result = prime * result
					+ ((m_Indicator == null) ? 0 : m_Indicator.hashCode());
			result = prime * result + ((m_strResName == null) ? 0 : m_strResName.hashCode());
			return result;
		}

		/**
		 * True for any Indicator whose wrapped info equals this one, ignoring resource name and
		 * check flag; getIndicatorList's contains check relies on this.
		 */
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}

			if (!(obj instanceof Indicator)
					|| !m_Indicator.equals(((Indicator) obj).getIndicator())) {
				return false;
			}

			return true;
		}

	}

}

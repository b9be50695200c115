/*
 * Combines a resource-name search panel with an Advanced button that opens a modal
 * advanced-settings dialog, and merges both into a ResourceQueryInfo on request. Both constructors
 * run initComponents before setComponentCodes, because the latter names components that the former
 * creates. An item listener handed to the dialog through setCompResListener turns the dialog's
 * topology state off when an item is selected and back on when it is deselected. setToNull
 * detaches the listeners, disposes the dialog and nulls the child references, so methods that use
 * them should not be called afterwards.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ResourcePanel extends JPanel {
	private static final long serialVersionUID = 5957443017085654749L;
	private JButton m_AdvancedButton;
	private AdvancedSettingsDialog advancedSettingsDialog;
	private SearchResourcePanel m_ResourceNamePanel;
	private GridBagLayout m_GridBagLayout = new GridBagLayout();
	private transient PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

	/**
	 * Kept here and also pushed into the dialog by setCompositeSupported, so both stay in step.
	 */
	private boolean isCompositeSupported = true;

	private BaseInternalDialog parent;

	private transient ActionListener advancedBtnAction;

	private transient ItemListener advancedSettingItemListener;
	/**
	 * The second constructor never sets this, so it stays 0, and 0 is the module id the dialog
	 * receives.
	 */
	private int moduleId;

	private boolean hideIPFields = false;

	public ResourcePanel(BaseInternalDialog aParent, int iModuleId) {
		parent = aParent;
		moduleId = iModuleId;
		initComponents();
		setComponentCodes();
	}

	public ResourcePanel(BaseInternalDialog aParent, boolean hideIPFields) {
		// Must be assigned before initComponents, since SearchResourcePanel receives the flag when
		// it is constructed.
		this.hideIPFields = hideIPFields;
		parent = aParent;
		initComponents();
		setComponentCodes();
	}

	private void setComponentCodes() {
		m_AdvancedButton.setName("ResourcePanel_m_AdvancedButton");
		advancedSettingsDialog.setName("ResourcePanel_m_AdvancedSettingPanel");
		m_ResourceNamePanel.setName("ResourcePanel_m_ResourceNamePanel");
		this.setName("ResourcePanel");
	}

	/**
	 * Search mode 0 lets the dialog build the query. Search type is 1 when composite, else 2 when
	 * all are selected, else 0. Composite wins, so composite plus all-selected gives 1. Any other
	 * mode starts from an empty ResourceQueryInfo with advanced settings marked unused.
	 */
	public ResourceQueryInfo getResourceQueryInfo(int curResTypeID, boolean isQueryAction, boolean isCompare) {
		ResourceQueryInfo l_ResourceQueryInfo = null;
		// search by advanced setting
		if (m_ResourceNamePanel.getSelectedSearchMode() == 0) {
			l_ResourceQueryInfo = advancedSettingsDialog.getAdvancedSettings(isCompare, isQueryAction, curResTypeID);
			int l_iSearchType = 0;
			if (advancedSettingsDialog.isComposite()) {
				l_iSearchType = 1;
			} else if (advancedSettingsDialog.isAllSelected()) {
				l_iSearchType = 2;
			}
			l_ResourceQueryInfo.setSearchType(l_iSearchType);
			l_ResourceQueryInfo.setAdvancedSettingsSelected(advancedSettingsDialog.isAdvancedSelected());
		} else {
			l_ResourceQueryInfo = new ResourceQueryInfo();
			l_ResourceQueryInfo.setAdvancedSettingsSelected(false);
		}
		// These three values are set on both paths.
		l_ResourceQueryInfo.setSearchMode(m_ResourceNamePanel.getSelectedSearchMode());
		l_ResourceQueryInfo.setResourceName(m_ResourceNamePanel.getResourceName());
		// The exact-match flag comes from the dialog even when its other settings were not used.
		l_ResourceQueryInfo.setExactMatch(advancedSettingsDialog.isMatchWord());
		return l_ResourceQueryInfo;
	}

	private void initComponents() {
		m_AdvancedButton = new JButton();
		m_ResourceNamePanel = new SearchResourcePanel(this, hideIPFields);
		// parent and moduleId must already be set when this runs, because the dialog is built from
		// them here.
		advancedSettingsDialog = new AdvancedSettingsDialog(parent, moduleId);
		// The window's close control does not hide or dispose the dialog by itself.
		advancedSettingsDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Set advanced settings dialog as modal.
		PMSCurrentOperationDlg.getInstance().addModalDialog(advancedSettingsDialog);

		setLayout(m_GridBagLayout);

		// The label comes from the resource manager under this key.
		m_AdvancedButton.setText(m_resMgr.getResString("RESOURCE_ADVANCE_BUTTON_LABEL"));
		// Alt+A triggers the button, which has a fixed 100 x 21 size.
		m_AdvancedButton.setMnemonic('A');
		m_AdvancedButton.setMaximumSize(new Dimension(100, 21));
		m_AdvancedButton.setMinimumSize(new Dimension(100, 21));
		m_AdvancedButton.setPreferredSize(new Dimension(100, 21));

		advancedBtnAction = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				advancedButtonActionPerformed();
			}
		};
		m_AdvancedButton.addActionListener(advancedBtnAction);

		m_AdvancedButton.setEnabled(true);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(4, 9, 4, 0);
		add(m_AdvancedButton, gridBagConstraints);

		// The name panel takes column 0 with horizontal fill and weightx 0.5, so it absorbs extra
		// width while the button stays at the east edge of column 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 0.5;
		add(m_ResourceNamePanel, gridBagConstraints);

		// Selected and deselected events map to opposite topology states. Other state changes are
		// ignored.
		advancedSettingItemListener = new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				if (evt.getStateChange() == ItemEvent.SELECTED) {
					advancedSettingsDialog.changeTopoState(false);
				} else if (evt.getStateChange() == ItemEvent.DESELECTED) {
					advancedSettingsDialog.changeTopoState(true);
				}
			}
		};
		advancedSettingsDialog.setCompResListener(advancedSettingItemListener);
	}

	public boolean isComposite() {
		return advancedSettingsDialog.isComposite();
	}

	private void advancedButtonActionPerformed() {
		// The false argument marks this as a non-temporary focus request before the dialog opens.
		m_AdvancedButton.requestFocus(false);
		// Open the Advanced settings Dialog.
		advancedSettingsDialog.popUpDialog();
	}

	public void setSearchString(String a_strSearchStr) {
		m_ResourceNamePanel.setSearchString(a_strSearchStr);
	}

	public void setSearchMode(int searchMode) {
		m_ResourceNamePanel.setSearchMode(searchMode);
	}

	public void setSimpleSelect(boolean a_bSimpleSel) {
		advancedSettingsDialog.setSimpleSelect(a_bSimpleSel);
	}

	public boolean isCompositeSupported() {
		return isCompositeSupported;
	}

	public void setCompositeSupported(boolean isCompositeSupported) {
		this.isCompositeSupported = isCompositeSupported;
		advancedSettingsDialog.setCompositeSupported(isCompositeSupported);
	}
	/**
	 * Hides the type selection panel of Advanced Settings Dialog.
	 */
	public void hideCompositeSearch() {
		// Only the dialog's type selection panel is affected. This panel's own layout is
		// unchanged.
		advancedSettingsDialog.hideTypeSelectionPanel();
	}

	/**
	 * This method will set the resourceNameKeyEvent listener in SearchResourcePanel
	 * @param resNameKeyEvent
	 */
	public void setKeyEventListener(DataQueryResConfigBasePanel.ResNameKeyEvent resNameKeyEvent) {

		m_ResourceNamePanel.setKeyEventListener(resNameKeyEvent);
	}

	/**
	 * This method clear all reference and dispose dialog
	 */
	public void setToNull() {
		// Listeners are removed before the dialog is disposed. A second call skips the parts
		// already released.
		if (null != m_AdvancedButton)
			m_AdvancedButton.removeActionListener(advancedBtnAction);

		if (null != m_ResourceNamePanel) {
			m_ResourceNamePanel.setToNull();
			m_ResourceNamePanel = null;
		}
		removeAll();
		if (advancedSettingsDialog != null) {
			advancedSettingsDialog.removeCompResListener(advancedSettingItemListener);
			advancedSettingItemListener = null;
			advancedSettingsDialog.setToNull();
			advancedSettingsDialog.dispose();
			advancedSettingsDialog = null;
		}
	}

	/**
	 * Method to enable/disable advancedButton
	 */
	public void enableAdvancedOption(boolean enable) {
		m_AdvancedButton.setEnabled(enable);
	}

	/**
	 * This method provide the serialization mechanism
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	/**
	 * This method provides the de-serialization mechanism
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	/**
	 * Returns 0 when the instance was built with the hideIPFields constructor.
	 */
	public int getModuleId() {
		return moduleId;
	}
}

/*
 * Builds the save-history settings panel: a tabbed pane with a display-settings tab and an
 * indicator-settings tab for one resource type. The display tab holds all query state, so
 * updateSettings, populateExistingValues, queryActionPerformed and the time-range and unit getters
 * each forward to it. updateSettings also has the indicator tab apply its indicators with the
 * false flag it was built with. clearObjects releases both tabs and nulls every field, after which
 * none of the forwarding methods can be used.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pms.monitorconfiguration.view.SaveHistoryDisplaySettingsPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTabbedPane;

public class SaveHistoryDisplaySetting extends ISaveHistoryDisplaySettingPanel {

	/**
	 *Default serial Version UID
	 */
	private static final long serialVersionUID = 1241833978490558222L;

	private JTabbedPane mailtabPanel;

	private SaveHistoryDisplaySettingsPanel displayPanel;

	private ProfileIndicatorSettingsPanel indiSettingPanel;

	private int resTypeId = -1;

	public SaveHistoryDisplaySetting(int resTypeId) throws PerfException {
		// Must be set before initDailog, which builds the indicator tab from it.
		this.resTypeId = resTypeId;
		initDailog();
		// The same 980 by 420 is used as size, minimum size and preferred size, so a parent layout
		// neither shrinks the panel nor sizes it from its children.
		setSize(980, 420);
		setMinimumSize(new Dimension(980, 420));
		setPreferredSize(new Dimension(980, 420));

	}

	private void initDailog() throws PerfException {

		setLayout(new GridBagLayout());
		mailtabPanel = new JTabbedPane();
		displayPanel = new SaveHistoryDisplaySettingsPanel();
		indiSettingPanel = new ProfileIndicatorSettingsPanel(resTypeId, false);

		mailtabPanel.addTab(PerfResourceMgr.getInstance().getResString("NEWDQ.DISPSETTINGS"), displayPanel);
		mailtabPanel.addTab(PerfResourceMgr.getInstance().getResString("NEWDQ.INDISETTINGS"), indiSettingPanel);

		// Cell (0,0), one cell wide and high, weights 0.5 and BOTH fill with no insets or padding,
		// so the tab pane stretches over the whole panel.
		add(mailtabPanel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0),0,0));

	}

	/**
	 * Update the settings in displaySettings(In most cases, it is Profile) Very
	 * specific function, where it updates Display Settings and Indicator
	 * settings together
	 * 
	 * @param displaySettings
	 */
	@Override
	public void updateSettings(final ISaveHistoryDispalySettings displaySettings) {

		displayPanel.getDispalaySettings(displaySettings);

		indiSettingPanel.setIndicators(false);

	}

	@Override
	public void clearObjects() {
		if (null != displayPanel) {
			displayPanel.clearObject();
		}

		if (null != indiSettingPanel) {
			indiSettingPanel.clearObjects();
		}
		indiSettingPanel = null;
		displayPanel = null;
		mailtabPanel = null;
	}

	@Override
	public void populateExistingValues(ISaveHistoryDispalySettings displaySettings) {
		displayPanel.populateExistingValues(displaySettings);
	}

	@Override
	public void queryActionPerformed() throws PerfException {
		displayPanel.queryActionPerformed();
	}

	@Override
	public DataQueryTimeRage getSelectComboTimeRange() {
		return displayPanel.getSelectComboTimeRange();
	}

	@Override
	public boolean isSaveInKMGUnit() {
		return displayPanel.isSaveInKMGUnit();
	}

	@Override
	public DataQueryTimeRage getDataQueryTimeRageForCustom() {

		return displayPanel.getDataQueryTimeRageForCustom();
	}

}

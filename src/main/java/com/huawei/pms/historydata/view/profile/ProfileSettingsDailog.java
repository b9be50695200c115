/*
 * Builds a settings dialog holding a tabbed pane with a display-settings tab and an
 * indicator-settings tab, both created once in the constructor for one resource type.
 * updateSettings copies the display tab's values into the given settings and then has the
 * indicator tab apply its indicators, while populateExistingValues only fills the display tab.
 * clearObjects releases both panels and drops every reference, so no other method may be called
 * afterwards.
 */
package com.huawei.pms.historydata.view.profile;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileDisplaySetting;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JTabbedPane;

public class ProfileSettingsDailog extends IProfileDisplaySetting {

	/**
	 *Default serial Version UID
	 */
	private static final long serialVersionUID = -5260619078496987824L;

	private JTabbedPane mailtabPanel;

	private ProfileDisplaySettingsPanel displayPanel;

	private ProfileIndicatorSettingsPanel indiSettingPanel;

	/**
	 * Resource type passed to the indicator tab; it stays -1 until the constructor stores the
	 * caller's value.
	 */
	private int resTypeId = -1;

	public ProfileSettingsDailog(int resTypeId) throws PerfException {
		// Stored before initDailog because the indicator tab is constructed from this value.
		this.resTypeId = resTypeId;
		initDailog();
		setSize(600, 400);
	}

	private void initDailog() throws PerfException {

		setLayout(new GridBagLayout());
		mailtabPanel = new JTabbedPane();
		displayPanel = new ProfileDisplaySettingsPanel();
		indiSettingPanel = new ProfileIndicatorSettingsPanel(resTypeId, true);

		mailtabPanel.addTab(PerfResourceMgr.getInstance().getResString("NEWDQ.DISPSETTINGS"), displayPanel);
		mailtabPanel.addTab(PerfResourceMgr.getInstance().getResString("NEWDQ.INDISETTINGS"), indiSettingPanel);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// A single cell at (0,0) with non-zero weights and BOTH fill lets the tab pane take all
		// the space the dialog gets.
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weighty = 0.5;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		
		add(mailtabPanel, gridBagConstraints);
		
	}

	/**
	 * Update the settings in displaySettings(In most cases, it is Profile) Very
	 * specific function, where it updates Display Settings and Indicator
	 * settings together
	 * 
	 * @param displaySettings
	 */
	@Override
	public void updateSettings(final IDispalySettings displaySettings) {

		displayPanel.updateDispalaySettings(displaySettings);

		indiSettingPanel.setIndicators(true);

	}

	@Override
	public void clearObjects() {
		if(null != displayPanel){
			displayPanel.clearObject();
		}
		
		if(null != indiSettingPanel){
			indiSettingPanel.clearObjects();
		}
		indiSettingPanel = null;
		displayPanel = null;
		mailtabPanel = null;
	}

	@Override
	public void populateExistingValues(IDispalySettings displaySettings) {
		displayPanel.populateExistingValues(displaySettings);
	}
}

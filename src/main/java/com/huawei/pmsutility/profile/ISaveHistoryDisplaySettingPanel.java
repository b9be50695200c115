package com.huawei.pmsutility.profile;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;

import javax.swing.JPanel;

/**
 * Settings view for saving history data. Unlike IProfileDisplaySetting, it also runs the query and
 * supplies the selected time range.
 */
public abstract class ISaveHistoryDisplaySettingPanel extends JPanel
{
    /**
     * Serial version ID
     */
    private static final long serialVersionUID = 7644415086505213221L;

    /**
     * Method wil be used to update the setting. This information will be used
     * in TemplateModelInfo save.
     * 
     * @param m_settings
     *            Settings info will be saved in the profile info file.
     */
    public abstract void updateSettings(ISaveHistoryDispalySettings m_settings);

    /**
     * Method will be called to release all the Component added to the JFrame.
     * Note: We have to set null for all the component added.
     */
    public abstract void clearObjects();
    
	/**
	 * Runs the query from the panel's current inputs. Failures surface as PerfException.
	 */
	public abstract void queryActionPerformed() throws PerfException;

    /**
     * Method will be used to set the existing values when the profile info are
     * update.
     * 
     * @param m_settings
     *            existing values which has to display
     */
    public abstract void populateExistingValues(ISaveHistoryDispalySettings m_settings);

	/**
	 * The time range chosen in the combo box. The following method returns the range built from
	 * the custom fields.
	 */
	public abstract DataQueryTimeRage  getSelectComboTimeRange();
	public abstract DataQueryTimeRage  getDataQueryTimeRageForCustom();

    
    public abstract boolean isSaveInKMGUnit() ;
}

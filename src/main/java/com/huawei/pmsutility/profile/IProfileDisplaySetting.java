package com.huawei.pmsutility.profile;

import javax.swing.JPanel;

/**
 * This is an abstract JPanel rather than an interface, so every settings view is itself a Swing
 * component. populateExistingValues fills the view from the settings, and updateSettings writes
 * the edits back.
 */
public abstract class IProfileDisplaySetting extends JPanel
{
    /**
     * Serial version ID
     */
    private static final long serialVersionUID = -4637358659386318406L;

    /**
     * Method wil be used to update the setting. This information will be used
     * in TemplateModelInfo save.
     * 
     * @param m_settings
     *            Settings info will be saved in the profile info file.
     */
    public abstract void updateSettings(IDispalySettings m_settings);

    /**
     * Method will be called to release all the Component added to the JFrame.
     * Note: We have to set null for all the component added.
     */
    public abstract void clearObjects();

    /**
     * Method will be used to set the existing values when the profile info are
     * update.
     * 
     * @param m_settings
     *            existing values which has to display
     */
    public abstract void populateExistingValues(IDispalySettings m_settings);

}

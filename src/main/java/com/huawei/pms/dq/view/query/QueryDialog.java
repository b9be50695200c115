/*
 * Shows an internal Swing dialog where the user picks resources for a data query and then confirms
 * with OK, refines the query through a settings dialog, or cancels. initdialog sizes the window,
 * optionally puts a query-type radio panel on row 0, and builds the buttons and listeners. It
 * places queryPanel on row 1, where queryTypeChanged later swaps between the resource panel and
 * the template list. The dialog registers itself with the framework under module id 106 and
 * removes that entry when it closes by OK, double-click or cancel. Afterwards callers read
 * isOkClicked and getDataQueryTemplateInfo. The latter merges the settings-dialog values, or
 * defaults, with the resource selection held by dqResConfPanel.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.historydata.common.IHistoryBaseFrame;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.listener.SettingDialogListener;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.QueryDataSelectionListener;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This is the dialog containing resource selection panel. This dialog is created
 * when a query is done from data query page. It will have list of resource
 * types as selection.
 */

public class QueryDialog extends BaseInternalDialog implements SettingDialogListener, QueryDataSelectionListener
{

    private static final long serialVersionUID = -3437907399760610058L;

    /**
     * Stores the reference to resource manager
     */
    protected PerfResourceMgr resMgr = null;

    /**
     * Stores the flag to indicate that, OK is clicked or not
     */
    protected boolean bIsOkClicked = false;
    /**
     * Resource selection panel built by initializeMainPanel; most public methods delegate to it,
     * and setToNull sets it to null, so the dialog must not be used after that call.
     */
    protected DataQueryResConfigBasePanel dqResConfPanel;
    private JButton m_CancelQueryButton;
    private JLabel m_FillerLabel;
    protected JButton m_SettingButton;
    private JButton m_OKButton;
    private JPanel m_SettingOkPanel;
    /**
     * Stays null until the Settings button is first pressed; getDataQueryTemplateInfo uses its
     * presence to choose between the user's settings and the default settings, and onCancelButton
     * resets it.
     */
    private SettingsDialog m_SettingsDialog = null;
    /**
     * Filled through the SettingDialogListener callbacks and passed into each new SettingsDialog,
     * so earlier choices reappear when Settings is opened again.
     */
    private GranularityModel granularityModel;
    private CustomSettings m_CustomSettings;
    private Map<Integer, List<TemplateIndicatorInfo>> selectedResInds;

    /**
     * Row-1 container whose contents queryTypeChanged swaps: either dqResConfPanel plus the button
     * bar, or only the template list panel.
     */
    private JPanel queryPanel;

    /**
     * Created eagerly in initComponents but added to queryPanel only when template query is
     * chosen.
     */
    private DataQueryTempalteMgmtListPanel templatePanle;

    /**
     * Cancel action listener
     */
    private transient ActionListener cancelButtonListener;
    private transient ActionListener settingButtonListener;
    private transient ActionListener okButtonListener;
    private transient InternalFrameAdapter internalFrameListener;

    private QueryTypeSelectionPanel querySelectionPanel;

    /**
     * The flag to identify whether the IP fields should be hidden
     */
    private boolean hideIPFields;

    /**
     * Constructor
     * 
     * @param isModal
     *            true if this is a modal dialog
     * 
     */
    public QueryDialog(boolean isModal, boolean hideIPFields, boolean isQuerySelection)
    {
        // Must be assigned before initdialog, because initializeMainPanel reads it while building
        // the panel; unlike the two-argument constructor, this path skips the server and
        // session-limit check.
        this.hideIPFields = hideIPFields;
        initdialog(isModal, isQuerySelection);
    }

    public QueryDialog(boolean isModal, boolean isQuerySelection) throws PerfException
    {
        // Runs before any UI is built or the module object is registered, so a rejected query
        // leaves nothing to clean up.
        checkDataQueryCanBeDone();
        initdialog(isModal, isQuerySelection);
    }

    /**
     * Constructor
     * 
     * @param isModal
     *            true if this is a modal dialog
     * 
     */
    public QueryDialog(boolean isModal)
    {
        initdialog(isModal, false);
    }

    private void initdialog(boolean isModal, boolean isQuerySelection)
    {
        super.setParentDefault(false);

        // Must be set before initComponents, which uses resMgr for every button label.
        resMgr = PerfResourceMgr.getInstance();
        initHelpMgr();
        setModal(isModal);
        setResizable(true);
        // Set before initComponents because addQueryByresourcePanel derives the resource panel's
        // preferred size from the current width and height.
        setSize(900, 550);
        // Setting the minimum size of the page
        setMinimumSize(getSize());
        setDefaultCloseOperation(2);

        this.getContentPane().setLayout(new GridBagLayout());
        // Without query selection, row 0 of the content pane stays empty and only the resource
        // panel is offered.
        if (isQuerySelection)
        {
            addQueryPanel();
        }
        initComponents();

        // Registers under id 106; removeModuleObject and notifyResourceSelection remove the same
        // id, so the three must stay in step.
        PMSFrameworkUtil.setModuleObject(106, this);
        setLocationRelativeTo(this);

        PMSFrameworkUtil.setParentWindowForInternalDialog(this);

    }

    /***
     * Checks whether Query can be performed or not <br>
     * If not throws corresponding exception that can be handled by the caller
     * method
     * <p>
     * 1. The server status is verified<br>
     * 2. If existing no of Query is equal to or more than the maximum sessions,
     * an exception is thrown
     * 
     * @throws PerfException
     */
    private void checkDataQueryCanBeDone() throws PerfException
    {
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // With a limit of 5 and 5 query sessions already open, the comparison is true and a
        // localized exception is thrown.
        if (IHistoryBaseFrame.getSessionCount() >= getMaxAlowedDqFrames())
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("NEWDQ.MAX_DQ_REACHED"));
        }
    }

    /***
     * Returns max allowable Query sessions at a time, Reads this value from
     * ResourceConf
     * <p>
     * If read value is less than 1 or more than 10, a default value of 5 is
     * returned.
     * 
     * @return int
     */
    private int getMaxAlowedDqFrames()
    {
        // The initial 1 is always overwritten: a parse result, or 5 on failure.
        int numberOfFrames = 1;
        String value = PerfResourceConfMgr.getInstance().getResString("MAX_DQ_SESSIONS");
        try
        {
            // A missing (null) or non-numeric value makes parseInt throw NumberFormatException,
            // which falls back to 5.
            numberOfFrames = Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            numberOfFrames = 5;
        }
        catch (Exception e)
        {
            numberOfFrames = 5;
        }
        // Parsed values outside 1..10 also fall back, e.g. "0" or "12" gives 5, while "8" is
        // returned as 8.
        if (numberOfFrames < 1 || numberOfFrames > 10)
        {
            numberOfFrames = 5;
        }
        return numberOfFrames;
    }

    private void addQueryPanel()
    {
        querySelectionPanel = new QueryTypeSelectionPanel(this);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // fill BOTH and anchor PAGE_START with no weighty, so the radio row keeps its preferred
        // height and row 1 takes the extra vertical space.
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 19;
        gridBagConstraints.weightx = 0.5d;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);

        this.getContentPane().add(querySelectionPanel, gridBagConstraints);
    }

    /**
     * This function will add the help handling code to the GUI.
     */
    public void initHelpMgr()
    {
        HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("Query_Dialog_Help"));
    }

    /**
     * Switches the search type to 0 for the given resource type, then hides the composite search
     * controls.
     */
    public void disableComposite(int curResTypeID)
    {
        dqResConfPanel.setSearchType(0, curResTypeID, true);
        dqResConfPanel.hideCompositeSearch();
    }

    /**
     * Protected hook called first by initComponents; an override must assign dqResConfPanel,
     * because everything after it dereferences that field.
     */
    protected void initializeMainPanel()
    {
        dqResConfPanel = new DataQueryResConfigBasePanel(this, hideIPFields);
    }

    public SvTablePanel getSvTablePanel()
    {
        return dqResConfPanel.getSvTablePanel();
    }

    /**
     * Initializes GUI components
     */
    private void initComponents()
    {
        initializeMainPanel();
        // The composite flag is set right after the panel is created, before any later
        // configuration of it.
        dqResConfPanel.setCompositeSupported(true);
        m_CancelQueryButton = new JButton();
        m_SettingOkPanel = new JPanel();
        m_SettingButton = new JButton();
        m_OKButton = new JButton();
        m_FillerLabel = new JLabel();
        queryPanel = new JPanel(new GridBagLayout());
        templatePanle = new DataQueryTempalteMgmtListPanel(this);
        m_CancelQueryButton.setText(resMgr.getResString("CANCEL"));
        m_CancelQueryButton.setPreferredSize(new Dimension(80, 21));

        cancelButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                cancelQueryButtonActionPerformed();
            }
        };

        m_CancelQueryButton.addActionListener(cancelButtonListener);

        m_SettingOkPanel.setLayout(new GridBagLayout());

        m_SettingButton.setText(resMgr.getResString("BrowseSettings"));
        // Settings stays disabled until notifyResourceSelection reports at least one selected
        // resource; the OK button starts enabled.
        m_SettingButton.setEnabled(false);
        m_SettingButton.setMnemonic('e');
        m_SettingButton.setPreferredSize(new Dimension(90, 21));

        settingButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onSettingButtonActionPerformed();
            }
        };
        m_SettingButton.addActionListener(settingButtonListener);

        m_OKButton.setText(resMgr.getResString("OK"));
        m_OKButton.setPreferredSize(new Dimension(80, 21));

        okButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onOKButtonActionPerformed(evt);
            }
        };

        m_OKButton.addActionListener(okButtonListener);

        // Closing the frame through its own close control is handled exactly like Cancel.
        internalFrameListener = new InternalFrameAdapter()
        {

            @Override
            public void internalFrameClosing(InternalFrameEvent e)
            {
                onCancelButton();
            }

        };
        
        // The resource panel is the initial layout, matching the radio button that
        // QueryTypeSelectionPanel selects by default.
        addQueryByresourcePanel();

        addInternalFrameListener(internalFrameListener);
        initEscKeyListener();
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        setComponentCodes();

    }

    /**
     * Runs at construction and again whenever the user switches back to resource query; it
     * rebuilds all constraints and re-adds the same button bar to the cleared queryPanel.
     */
    private void addQueryByresourcePanel()
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 19;
        gridBagConstraints.weightx = 0.5d;
        gridBagConstraints.weighty = 0.5d;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // With the 900 x 550 size from initdialog, the panel's preferred size is 765 x 473.
        int w= (int) (this.getWidth()*0.85);
        int h= (int) (this.getHeight()*0.86);
        dqResConfPanel.setPreferredSize(new Dimension(w, h));
        queryPanel.add(dqResConfPanel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = 25;
        gridBagConstraints.insets = new Insets(0, 9, 0, 9);
        // Settings sits in column 0 anchored LAST_LINE_START; OK and Cancel sit in columns 2 and 3
        // anchored LAST_LINE_END, and the filler label with weightx 0.5 absorbs spare width.
        m_SettingOkPanel.add(m_SettingButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = 26;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        m_SettingOkPanel.add(m_OKButton, gridBagConstraints);

        m_CancelQueryButton.setPreferredSize(new Dimension(80, 21));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = 26;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        m_SettingOkPanel.add(m_CancelQueryButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.5d;
        gridBagConstraints.insets = new Insets(3, 31, 3, 51);
        m_SettingOkPanel.add(m_FillerLabel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // The button bar goes in row 2 with horizontal fill and no vertical weight, so it keeps
        // its preferred height under the resource panel.
        queryPanel.add(m_SettingOkPanel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 19;
        gridBagConstraints.weightx = 0.5d;
        gridBagConstraints.weighty = 0.5d;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        this.getContentPane().add(queryPanel, gridBagConstraints);
    }
    
    /**
     * Only the template list is added to the cleared queryPanel, so the OK, Settings and Cancel
     * bar is absent in template mode; the template panel's own buttons are enabled instead.
     */
    private void addQueryByTemplatePanle()
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 19;
        gridBagConstraints.weightx = 0.5d;
        gridBagConstraints.weighty = 0.5d;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        templatePanle.enableButtons();
        queryPanel.add(templatePanle, gridBagConstraints);
    }
    /**
     * Sets component names
     */
    private void setComponentCodes()
    {
        // Fixed component names give each control an identifier that does not depend on localized
        // button text.
        m_CancelQueryButton.setName("QueryDialog_m_CancelQueryButton");
        m_FillerLabel.setName("QueryDialog_m_FillerLabel");
        m_OKButton.setName("QueryDialog_m_OKButton");
        m_SettingButton.setName("QueryDialog_m_SettingButton");
        m_SettingOkPanel.setName("QueryDialog_m_SettingOkPanel");
        dqResConfPanel.setName("QueryDialog_dqResConfPanel");
        setName("QueryDialog");
    }

    /**
     * Sets the resource selection mode to single selection
     * 
     * @param a_bSimpleSel
     */
    public void setSimpleSelect(boolean a_bSimpleSel)
    {
        dqResConfPanel.setSimpleSelect(a_bSimpleSel);
    }

    /**
     * Sets the search string
     * 
     * @param a_strSearchStr
     */
    public void setSearchString(String a_strSearchStr)
    {
        dqResConfPanel.setSearchString(a_strSearchStr);

    }

    /**
     * Sets the search mode
     * 
     * @param searchMode
     */
    public void setSearchMode(int searchMode)
    {
        dqResConfPanel.setSearchMode(searchMode);
    }

    /**
     * Performs query
     * 
     * @param isCompare
     *            true for a comparative query
     */
    public void performQuery(boolean isCompare)
    {
        // After running the query, this dialog registers for selection changes, so later
        // selections reach notifyResourceSelection and update the buttons.
        dqResConfPanel.performQuery(false, isCompare, false);
        dqResConfPanel.registerResourceSelectionListner(this);

        // The selected-resources panel is reloaded only when it exists.
        if (dqResConfPanel.getSelectedResPanel() != null)
            dqResConfPanel.getSelectedResPanel().notifyReload();
    }

    /**
     * Handles the cancel button action
     */
    private void cancelQueryButtonActionPerformed()
    {
        onCancelButton();
    }

    /**
     * Launches the settings dialog for selecting further parameters
     */
    private void onSettingButtonActionPerformed()
    {
        Set<Integer> resIdList = dqResConfPanel.getSelectedResTypeList();

        // A null list shows a warning and opens no dialog; m_SettingsDialog then keeps its
        // previous value.
        if (null == resIdList)
        {
            PerfCommonUtil.showWarningMsgDlg(this, resMgr.getResString("selectNothing"));
            DebugTracer.trace(1, this.getClass().getName(), "getSelectedResourceList", "Exiting getSelectedResourceList");
            return;
        }

        // A new SettingsDialog is built on each press, seeded with the indicators, granularity and
        // custom settings stored from earlier callbacks.
        m_SettingsDialog = new SettingsDialog(resIdList, this, selectedResInds, granularityModel, m_CustomSettings);
        m_SettingsDialog.setVisible(true);
    }

    /**
     * Handles the OK button action
     * 
     * @param evt
     *            ActionEvent
     */
    protected void onOKButtonActionPerformed(ActionEvent evt)
    {
        // With zero selected resources the user gets a prompt and the dialog stays open.
        if (dqResConfPanel.getSelectedResPanel().getSelectedResCount() <= 0)
        {
            CommonUtility.showPromptMsgDlg(this, PerfResourceMgr.getInstance().getResString("selectNothing"));
            return;
        }
        // The flag is set before dispose so the caller can read it after the dialog closes.
        bIsOkClicked = true;

        removeModuleObject();
        dispose();
    }

    /** Esc key action listener */
    private Action escapeKeyAction;

    private void initEscKeyListener()
    {
        // Esc triggers cancel anywhere in the focused window and also when the resource panel
        // itself has focus; setToNull removes both bindings.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        escapeKeyAction = new AbstractAction()
        {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                onCancelButton();
            }

        };

        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        dqResConfPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * This will be invoked when user clicks cancel '[X]' button
     */
    public void onCancelButton()
    {
        // Shared by the Cancel button, the Esc key and frame closing; it leaves bIsOkClicked
        // unchanged and checks for null because setToNull may already have cleared the panels.
        if (null != dqResConfPanel)
        {
            dqResConfPanel.removeAll();
        }
        if (null != templatePanle)
        {
            templatePanle.removeAll();
        }
        // Dropping the settings dialog makes any later getDataQueryTemplateInfo fall back to the
        // default settings.
        m_SettingsDialog = null;
        removeModuleObject();
        dispose();
    }

    /**
     * Removes this dialog from the loaded module objects
     */

    public void removeModuleObject()
    {
        PMSFrameworkUtil.removeModuleObject(106);
    }

    /**
     * Returns data query template info
     * 
     * @return <code>IDataQueryTemplateInfo</code>
     */
    public IDataQueryTemplateInfo getDataQueryTemplateInfo()
    {
        // Builds a new template info object on each call; only the custom-settings part depends on
        // whether Settings was used, and the resource part always comes from dqResConfPanel.
        IDataQueryTemplateInfo l_DataQueryTemplateInfo = new DataQueryTemplateInfo();

        if (null != m_SettingsDialog)
        {
            final CustomSettings customSettings = m_SettingsDialog.getCustomSettings();
            l_DataQueryTemplateInfo.setCustomSettings(customSettings);
            l_DataQueryTemplateInfo.setIndicatorConfig(m_SettingsDialog.getIndicatorConfig());

            // the template type is set only when the time bucket is not 2
            if (2 != customSettings.getTimeBucket())
            {
                // For example, a time bucket of 3 yields template type 1, while a bucket of 2
                // leaves the type unset.
                l_DataQueryTemplateInfo.setTemplateType(1);
            }
        }
        else
        {// default settings, when the settings dialog was not opened
            // Default path: time bucket 2 with that bucket's default granularity, no indicator
            // config and no template type.
            CustomSettings cusSettings = new CustomSettings();
            TimeBucketInfo timeBuck = new TimeBucketInfo();
            timeBuck.setId(2);
            cusSettings.setTimeBucket(2);
            GranularityModel granularity = timeBuck.getDefaultGranularity(timeBuck);
            cusSettings.setGranularity(granularity);
            l_DataQueryTemplateInfo.setCustomSettings(cusSettings);

        }

        IDataQueryTemplateInfo l_TempDataQueryTemplateInfo = dqResConfPanel.getDataQueryTemplateInfo();
        l_DataQueryTemplateInfo.setResourceQueryInfo(l_TempDataQueryTemplateInfo.getResourceQueryInfo());
        l_DataQueryTemplateInfo.setResourceConfig(l_TempDataQueryTemplateInfo.getResourceConfig());

        return l_DataQueryTemplateInfo;
    }

    /**
     * Returns flag which indicates whether OK is clicked or not
     * 
     * @return boolean
     */
    public boolean isOkClicked()
    {
        return bIsOkClicked;
    }

    /**
     * Sets flag which indicates whether OK is clicked or not
     * 
     * @param isOkClicked
     */
    public void setOkClicked(boolean isOkClicked)
    {
        bIsOkClicked = isOkClicked;
    }

    /**
     * Sets selected granularity for the indicator
     * 
     * @param granularityModel
     *            The granularityModel to set.
     */
    @Override
    public void setSelectedGranularity(GranularityModel granularityModel)
    {
        this.granularityModel = granularityModel;
    }

    /**
     * Sets selected indicators in Map with resource type id as key and list of
     * indicators as value
     * <p>
     * this will be used while getting the object for configuration dialog to
     * retain the selected indiactors in configuration dialog
     * 
     * @param selectedInds
     *            The selectedInds to set.
     */
    @Override
    public void setSelectedIndicators(Map<Integer, List<TemplateIndicatorInfo>> selectedInds)
    {
        this.selectedResInds = selectedInds;
    }

    /**
     * 
     * @param cs
     *            The cs to set.
     */
    @Override
    public void setCustomSettings(CustomSettings cs)
    {
        this.m_CustomSettings = cs;
    }

    /**
     * Notified when the resource selection changes
     * 
     * @param selectionCount
     *            number of selected resources
     * @param isDbClick
     *            true if the query should be performed right away
     */
    public void notifyResourceSelection(int selectionCount, boolean isDbClick)
    {
        // For example, a count of 0 disables both buttons; a count of 3 with a double-click acts
        // like OK, setting the flag, unregistering and closing; a count of 3 without a
        // double-click enables OK and Settings.
        if (selectionCount <= 0)
        {
            m_OKButton.setEnabled(false);
            m_SettingButton.setEnabled(false);
        }
        else if (isDbClick)
        {
            bIsOkClicked = true;
            PMSFrameworkUtil.removeModuleObject(106);
            dispose();
        }
        else
        {
            m_OKButton.setEnabled(true);
            m_SettingButton.setEnabled(true);
        }

    }

    /**
     * Removes all listeners used, Removes internal frame listeners, and sets
     * objects to null
     */
    public void setToNull()
    {
        // Tears the dialog down in order: button listeners, button bar, key bindings, frame
        // listener, settings dialog, resource panel, query-type panel, then its own children; most
        // methods dereference these fields, so the dialog cannot be reused afterwards.
        if (null != settingButtonListener)
        {
            m_SettingButton.removeActionListener(settingButtonListener);
            settingButtonListener = null;
        }
        if (null != cancelButtonListener)
        {
            m_CancelQueryButton.removeActionListener(cancelButtonListener);
            cancelButtonListener = null;
        }
        if (null != okButtonListener)
        {
            m_OKButton.removeActionListener(okButtonListener);
            okButtonListener = null;
        }

        if (null != m_SettingOkPanel)
        {
            m_SettingOkPanel.removeAll();
            m_SettingOkPanel = null;
        }

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

            rootPane.unregisterKeyboardAction(stroke);
            // Clears every input and action mapping on the root pane, not only the Esc binding,
            // and then the global focus owner.
            rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
            rootPane.getInputMap(JComponent.WHEN_FOCUSED).clear();
            rootPane.getActionMap().clear();
            escapeKeyAction = null;
            KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        

        removeInternalFrameListener(internalFrameListener);
        internalFrameListener = null;

        if (null != m_SettingsDialog)
        {
            m_SettingsDialog.dispose();
            m_SettingsDialog = null;
        }

        if (null != dqResConfPanel)
        {
            dqResConfPanel.unregisterKeyboardAction(stroke);
            dqResConfPanel.setToNull();
            dqResConfPanel = null;
        }
        if (null != querySelectionPanel)
        {
            // clearObjects on the query-type panel also disposes this dialog before the final
            // dispose below.
            querySelectionPanel.clearObjects();
            querySelectionPanel.removeAll();
            querySelectionPanel = null;
        }

        selectedResInds = null;
        removeAll();
        dispose();
    }

    /**
     * This method make the setting buttons invisible on the dialog
     */
    public void setSettingsButtonInvisible()
    {
        // Only visibility changes; notifyResourceSelection still toggles the hidden button's
        // enabled state.
        m_SettingButton.setVisible(false);

    }

    public void queryTypeChanged(int index)
    {
        // Index 1 selects the resource panel, and any other value, such as 2 from the template
        // radio button, selects the template list.
        if (1 == index)
        {
            queryPanel.removeAll();
            addQueryByresourcePanel();

        }
        else
        {
            queryPanel.removeAll();
            addQueryByTemplatePanle();

        }
        // Re-lays out the dialog so the swapped panel is shown.
        validate();
        updateUI();

    }
}

/*
 * A Swing internal dialog that either defines a new data-query template or, when built with a
 * nonzero dialog type, only collects resources to add to a template. The constructor chooses the
 * mode, and initComponents lays out three rows: a name row (new-template mode only), the resource
 * configuration panel, and the button row. OK checks that 1 to 5 resource types are selected. In
 * new-template mode it also validates the name, builds the template through
 * getDataQueryTemplateInfo, checks indicator coverage, and may ask whether to apply. The
 * SettingDialogListener methods store granularity, indicator choices and custom settings, which
 * the Settings button hands to each new SettingsDialog; callers read isOkClicked, isApplyClicked
 * and getDataQueryTemplateInfo after the dialog closes.
 */
package com.huawei.pms.dq.view.template;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dq.view.query.DataQueryResConfigBasePanel;
import com.huawei.pms.dq.view.query.SettingsDialog;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.listener.SettingDialogListener;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.TimeBucketInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Receives the settings dialog's choices through the SettingDialogListener methods at the end of
 * the class.
 */
public class DataQueryTmplCreateDlg extends BaseInternalDialog implements SettingDialogListener
{
    private static final long     serialVersionUID       = 8568499207367655852L;
    
    /**
     * Stays null until the Settings button is pressed and is reset to null by onCancelButton;
     * getDataQueryTemplateInfo takes the settings and indicators from it when it is set, and
     * builds defaults otherwise.
     */
    protected SettingsDialog      m_SettingsDialog       = null;
    
    /**
     * Read trimmed both by OK validation and by getDataQueryTemplateInfo; in add-resource mode it
     * is never placed in the dialog, so its text stays as set in initComponents.
     */
    protected JTextField 					templateNameTextField;
    
    /**
     * Provides the selected resource types and the resource part of every template this dialog
     * builds; setToNull releases it.
     */
    protected DataQueryResConfigBasePanel dqResConfPanel;
    
    private JButton               m_CancelQueryButton;
    
    /**
     * Set only in initComponents from iDialogType; when true, the name row and Settings button are
     * left out and OK skips name and indicator checks.
     */
    private boolean               isAddResourceDlg       = false;
    
    private JLabel                m_FillerLabel;
    
    /**
     * When true, OK on a new template asks for confirmation to apply it and records the answer in
     * isApplyClicked; it must be set before the user presses OK.
     */
    private boolean               isApplyEnabled         = false;
    
    private JButton               m_OKButton;
    
    private CustomSettings        m_CustomSettings;
    
    private JButton               m_SettingButton;
    
    private JPanel                m_SettingOkPanel;
    private JPanel				  m_TemplateNamePanel;
    private PerfResourceMgr       m_resMgr               = PerfResourceMgr.getInstance();
    
    /**
     * In new-template mode this becomes true as soon as name validation passes, before the
     * indicator check, so it stays true even if that check then keeps the dialog open.
     */
    private boolean               isOkClicked            = false;
    
    /**
     * Stored by setSelectedGranularity and passed into the next SettingsDialog.
     */
    private GranularityModel      granularityModel;
    
    /**
     * Indicator choices keyed by an Integer, stored by setSelectedIndicators and passed into the
     * next SettingsDialog.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> selectedResInds;
    
    /**
     * Set by setTimes, or created on demand in setCustomSettings; its id follows the custom
     * settings' time bucket.
     */
    private PerfDQNameID          timeNameId;
    
    private JLabel				  templateNameLabel;
    
    /**
     * True only when the apply confirmation in onOKButtonActionPerformed returns something other
     * than 1 or -1.
     */
    private boolean               isApplyClicked         = false;
    
    // 0 creates a new template, any other value adds resources to a template
    private int                   iDialogType            = 0;
    
    /**
     * New-template mode: iDialogType keeps its default of 0. The dialog is positioned again on the
     * main frame at the end of initComponents.
     */
    public DataQueryTmplCreateDlg(boolean modal)
    {
        super();
        setModal(modal);
        PMSFrameworkUtil.setParentWindow(this);
        setLocationRelativeTo(this);
        initComponents();
    }
    
    /**
     * dialogType has to be assigned before initComponents, because the layout and title depend on
     * it.
     */
    public DataQueryTmplCreateDlg(boolean modal, int dialogType)
    {
        super();
        setModal(modal);
        PMSFrameworkUtil.setParentWindow(this);
        setLocationRelativeTo(this);
        this.iDialogType = dialogType;
        initComponents();
    }
    
    
    /**
     * Protected factory for the resource panel, so a subclass can supply a different one; the IP
     * filter fields are hidden when DataQueryUtil reports they should be.
     */
    protected DataQueryResConfigBasePanel getResourceCfgPanel()
	{
    	boolean hideIPFields=DataQueryUtil.checkIfIPFilterShouldBeHidden();
    	DataQueryResConfigBasePanel configBasePanel=new DataQueryResConfigBasePanel(this,hideIPFields);
    	return configBasePanel;
	}
    
    /**
     * Builds all widgets and the three-row GridBag layout; it must run after iDialogType is set
     * and before any other method touches dqResConfPanel.
     */
    private void initComponents()
    {
        dqResConfPanel = getResourceCfgPanel();
        // Composite resources are turned off for template creation.
        dqResConfPanel.setCompositeSupported(false);
        m_CancelQueryButton=new JButton();
        m_SettingOkPanel = new JPanel();
        m_SettingButton = new JButton();
        m_OKButton = new JButton();
        m_FillerLabel = new JLabel();
        
        // Template name panel starts
        m_TemplateNamePanel= new JPanel();
        templateNameLabel = new JLabel();
        templateNameTextField = PerfCommonUtil.getTemplateNameTextField();
        
        // Template name panel ends
        setSize(650, 515);
        // Closing disposes the dialog; the internal frame listener added below first runs
        // onCancelButton.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());
        
        templateNameLabel.setText(m_resMgr.getResString("DATA_QUERY_TEMPLATE_NAME"));
        templateNameTextField.setText("");
        
        m_TemplateNamePanel.setLayout(new GridBagLayout());
        // Left inset 5 and right inset 10 separate the label from the text field.
        Insets insetsForTemplateName = new Insets(0, 5, 0, 10);
        m_TemplateNamePanel.add(templateNameLabel, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, insetsForTemplateName, 0, 0));
       
        m_TemplateNamePanel.add(templateNameTextField, new GridBagConstraints(3, 0, 5, 1, 0.5, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        
        // constraints for the template name panel
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.00;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        // A fixed preferred height of 30 keeps the name row from growing; weighty 0 above leaves
        // extra height to the resource panel.
        m_TemplateNamePanel.setPreferredSize(new Dimension(400, 30)); 
        // Only type 0 shows the name row at gridy 0; in the other mode row 0 stays empty and the
        // panel starts the layout.
        if (iDialogType == 0)
        {
            setTitle(m_resMgr.getResString("DQ_NEW_TEMPLATE_DIALOG"));
            getContentPane().add(m_TemplateNamePanel, gridBagConstraints);
        }
        else
        {
            isAddResourceDlg = true;
            setTitle(m_resMgr.getResString("DQ_ADD_RES_TEMPLATE_DIALOG"));
        }
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.50;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // Derived from the size set above, so the setSize call must come first: 650 * 0.85 =
        // 552.5, truncated to 552, and 515 * 0.60 = 309, giving a 552x309 panel.
        int w = (int) ((getWidth() * 0.85));
        int h = (int) ((getHeight() * 0.60));

        dqResConfPanel.setPreferredSize(new Dimension(w, h));
        getContentPane().add(dqResConfPanel, gridBagConstraints);
        
        // Cancel runs the same cleanup as closing the window and pressing Escape.
        m_CancelQueryButton.setText(m_resMgr.getResString("CANCEL"));
        m_CancelQueryButton.setPreferredSize(new Dimension(80, 20));
        m_CancelQueryButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelQueryButtonActionPerformed();
            }
        });
        
        m_SettingOkPanel.setLayout(new GridBagLayout());
        // The Settings button exists only when a new template is being defined; in add-resource
        // mode no indicator settings are gathered.
        if (isAddResourceDlg == false)
        {
            m_SettingButton.setText(m_resMgr.getResString("BrowseSettings"));
            m_SettingButton.setMnemonic('e');
            m_SettingButton.setPreferredSize(new Dimension(90, 20));
            m_SettingButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    onSettingButtonActionPerformed();
                }
                
            });
            
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_START;
            gridBagConstraints.insets = new Insets(0, 10, 0, 10);
            m_SettingOkPanel.add(m_SettingButton, gridBagConstraints);
        }
        
        // OK sits in column 2 and Cancel in column 3, both anchored to the bottom right of the
        // button row.
        m_OKButton.setText(m_resMgr.getResString("OK"));
        m_OKButton.setPreferredSize(new Dimension(80, 20));
        m_OKButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                onOKButtonActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        m_SettingOkPanel.add(m_OKButton, gridBagConstraints);
        
        // The preferred size set here is the same as the one set when the button was created.
        m_CancelQueryButton.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        m_SettingOkPanel.add(m_CancelQueryButton, gridBagConstraints);
        
        // Empty filler label with weightx 0.5 that takes up the spare width of the button row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(5, 20, 5, 51);
        m_SettingOkPanel.add(m_FillerLabel, gridBagConstraints);
     
        // Add setting/ok panel
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(9, 9, 12, 9);
        getContentPane().add(m_SettingOkPanel, gridBagConstraints);
        // The frame close button goes through onCancelButton, so the panel is cleared and the
        // settings dialog dropped just as with Cancel.
        addInternalFrameListener(new InternalFrameAdapter()
        {
            @Override
            public void internalFrameClosing(InternalFrameEvent e)
            {
                onCancelButton();
            }
        });
        // Escape is bound after the panel exists, because the binding also registers on
        // dqResConfPanel.
        initEscKeyListener();
        setResizable(true);
        // The starting 650x515 size becomes the minimum, so the user can enlarge the dialog but
        // not shrink it.
        setMinimumSize(getSize());
        
        // Centers on the main frame, replacing the placement done in the constructor.
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // Binds the help key on the root pane to this dialog's help topic.
        HelpManager.getInstance().enableHelpKey(
                getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "Browse_Historical_Performance_Data_Template_New_Add"));
    }
    
    /**
     * Delegates to the resource panel; these three methods assume initComponents has created it
     * and setToNull has not run.
     */
    public void setSimpleSelect(boolean a_bSimpleSel)
    {
        dqResConfPanel.setSimpleSelect(a_bSimpleSel);
    }
    
    public void setSearchString(String a_strSearchStr)
    {
        dqResConfPanel.setSearchString(a_strSearchStr);
    }
    
    /**
     * Runs the panel's query with all three flags false.
     */
    public void performQuery()
    {
    	dqResConfPanel.performQuery(false, false, false);
    }
    
    public boolean isApplyEnabled()
    {
        return isApplyEnabled;
    }
    
    /**
     * Has to be called before the user presses OK to have any effect.
     */
    public void setApplyEnabled(boolean bApply)
    {
        isApplyEnabled = bApply;
    }
    
    private void cancelQueryButtonActionPerformed()
    {
        onCancelButton();
    }
    
    /**
     * Opens a new SettingsDialog for the selected resource types each time, replacing any earlier
     * one, and passes in the granularity, indicators and custom settings stored so far.
     */
    private void onSettingButtonActionPerformed()
    {
        Set<Integer> resIdList = dqResConfPanel.getSelectedResTypeList();
        // Only a null set is caught here; an empty set still opens the dialog, unlike OK, which
        // rejects size 0.
        if (null == resIdList)
        {
            PerfCommonUtil.showWarningMsgDlg(this, m_resMgr.getResString("selectNothing"));
            // Traces the early exit at debug level 1 after warning the user.
            DebugTracer.trace(1, getClass().getName(), "getSelectedResourceList",
                    "Exiting getSelectedResourceList");
            return;
        }
        m_SettingsDialog = new SettingsDialog(resIdList, this, selectedResInds, granularityModel,
                m_CustomSettings);
        m_SettingsDialog.setVisible(true);
    }
    
    /**
     * Checks run in order: none selected, more than 5 selected, then mode-specific work. Any
     * failure shows a message and leaves the dialog open.
     */
    private void onOKButtonActionPerformed()
    {
        try
        {
            // getSelectedResTypeList is called again for each check and is assumed non-null here.
            if (dqResConfPanel.getSelectedResTypeList().size() == 0)
            {
                PerfCommonUtil.showErrorMsgDlg(this, m_resMgr.getResString("selectNothing"));
                return;
                
            }
            
            // a template may hold at most 5 resource types
            if (dqResConfPanel.getSelectedResTypeList().size() > 5)
            {
                // The limit 5 is formatted into the message's placeholder; for example, choosing 6
                // resource types shows this error and returns.
                Object[] arrObjPattern =
                {   5};
                CommonUtility.showErrorMsgDlg(this, MessageFormat.format(m_resMgr
                        .getResString("MAX_NO_RESTYP_FOR_TEMPLATE"), arrObjPattern));
                return;
            }
            
            // New-template path: validate the name, build the template, and confirm that every
            // resource type has indicators.
            if (isAddResourceDlg == false)
            {
                // Throws PerfException for an invalid name; the catch below shows it and the
                // dialog stays open with isOkClicked unchanged.
                PerfDataValidator.validateName(templateNameTextField.getText().trim());
                isOkClicked = true;
                // Builds the template now to check it; callers build it again through
                // getDataQueryTemplateInfo after the dialog closes.
                IDataQueryTemplateInfo templ = getDataQueryTemplateInfo();
                Set<ResTypeInfo> indiResTypeSet = templ.getIndicatorConfig().getResTypeLstOfIndicators();
                Set<ResTypeInfo> resResTypeSet = templ.getResourcesByResType().keySet();
                
                boolean bFound = false;
                // Each resource type that has resources must appear among the indicator config's
                // types, matched by id. For example, resources of types 10 and 20 with indicators
                // only for 10 make the loop stop at type 20 and show its name.
                for (ResTypeInfo resResTypInfo : resResTypeSet)
                {
                    bFound = false;
                    for (ResTypeInfo indiResTypInfo : indiResTypeSet)
                    {
                        if (indiResTypInfo.getResourceTypeId() == resResTypInfo.getResourceTypeId())
                        {
                            bFound = true;
                            break;
                        }
                    }
                    if (bFound == false)
                    {
                        String strResType = PerfCommonController.getInstance().getResourceTypeInfo(
                                resResTypInfo.getResourceTypeId()).getResTypeName();
                        PerfCommonUtil.showErrorMsgDlg(this,
                                m_resMgr.getResString("NO_INDICATOR_SELECTED_FOR_RES_TYPE") + strResType);
                        return;
                    }
                }
                // The dialog is disposed before the confirmation, which is shown over the main
                // frame.
                dispose();
                if (isApplyEnabled)
                {
                    int l_iconfirm = 0;
                    // A result of 1 or -1 returns without setting isApplyClicked; isOkClicked is
                    // already true, so the caller still sees a confirmed template that was not
                    // applied.
                    l_iconfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                            .getInstance().getResString("APPLY_TEMPLATE_CONFIRM"));
                    if (1 == l_iconfirm)
                    {
                        return;
                    }
                    else if (-1 == l_iconfirm)
                    {
                        return;
                        
                    }
                    isApplyClicked = true;
                }
            }
            else
            {
                // Add-resource mode needs no name or indicator check, so OK only records the click
                // and closes.
                isOkClicked = true;
                dispose();
            }
        }
        catch (PerfException e)
        {
            // Handles any PerfException raised in the try block, including name validation, by
            // showing its message and error code; nothing is disposed.
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
            DebugTracer.trace(e);
        }
        
    }
    
    /**
     * Escape cancels the dialog wherever focus is in the window, and also while the resource panel
     * itself has focus.
     */
    private void initEscKeyListener()
    {
        // Code to add a listener for escape key press
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction()
        {
            
            private static final long serialVersionUID = 1647990424270041439L;
            
            public void actionPerformed(ActionEvent actionEvent)
            {
                onCancelButton();
            }
            
        };
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        dqResConfPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }
    
    /**
     * Shared cancel path for the Cancel button, Escape and the frame close button. It clears the
     * panel's children, drops the settings dialog, and disposes without touching isOkClicked.
     */
    public void onCancelButton()
    {
        dqResConfPanel.removeAll();
        m_SettingsDialog = null;
        dispose();
        
    }
    
    /**
     * Builds a fresh template from the name field, the resource panel's data, and either the
     * settings dialog's choices or defaults. It reads the panel, so it must run before
     * onCancelButton or setToNull clears it.
     */
    public IDataQueryTemplateInfo getDataQueryTemplateInfo()
    {
        IDataQueryTemplateInfo l_DataQueryTemplateInfo = new DataQueryTemplateInfo();
        IDataQueryTemplateInfo l_TempDataQueryTemplateInfo = dqResConfPanel.getDataQueryTemplateInfo();
        l_DataQueryTemplateInfo.setTemplateName(templateNameTextField.getText().trim());
        if (null != m_SettingsDialog)
        {
            l_DataQueryTemplateInfo.setCustomSettings(m_SettingsDialog.getCustomSettings());
            l_DataQueryTemplateInfo.setIndicatorConfig(m_SettingsDialog.getIndicatorConfig());
        }
        else
        {
            // Default settings: time bucket id 2, plus the default granularity that TimeBucketInfo
            // reports for that bucket.
            CustomSettings cusSettings = new CustomSettings();
            TimeBucketInfo timeBuck = new TimeBucketInfo();
            timeBuck.setId(2);
            cusSettings.setTimeBucket(2);
            GranularityModel granularity = timeBuck.getDefaultGranularity(timeBuck);
            cusSettings.setGranularity(granularity);
            
            // The default indicator config is filled per resource type from the user's profile
            // indicator list.
            IIndicatorConfig oIndicatorConfig = new IndicatorConfig();
            IndicatorConditionInfo oIndiInfo = null;
            List<TemplateIndicatorInfo> lTemplateIndicatorInfoList = null;
            
            l_DataQueryTemplateInfo.setCustomSettings(cusSettings);
            Set<ResTypeInfo> resTypeInfoSet = l_TempDataQueryTemplateInfo.getResourceConfig()
                    .getResourcesByResType().keySet();
            DataTemplateResModel oDataTemplateResModel = null;
            TemplateIndicatorInfo tmpInfo = null;
            // Resource types are taken from the keys of the panel's resource config, grouped by
            // type.
            for (ResTypeInfo resTypeInfo : resTypeInfoSet)
            {
                // resource styles 5 and 7 are skipped
                if (resTypeInfo.getResStyle() == 5
                        || resTypeInfo.getResStyle() == 7)
                {
                    // Skipped types get no indicators, so in new-template mode OK then reports
                    // them as lacking indicators.
                    continue;
                }
                // Get indicators for each resource type
                try
                {
                    // Fetches two lists per type: the user's profile indicators (with their
                    // selection flags) and the type's full indicator model. If either is null, or
                    // a PerfException is raised, the type is skipped.
                    lTemplateIndicatorInfoList = PerfCommonController.getInstance()
                            .getProfileSettingsIndiListByResId(BasePerfModule.getUserId(),0, resTypeInfo.getResourceTypeId());
                    oDataTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(
                            resTypeInfo.getResourceTypeId(), resTypeInfo.getResourceTypeId());
                    if (null == oDataTemplateResModel || null == lTemplateIndicatorInfoList)
                    {
                        continue;
                    }
                }
                catch (PerfException e)
                {
                    DebugTracer.trace(e);
                    continue;
                }
                // Holds the index of each profile indicator within the model's list; -1 means no
                // match.
                int iIndiPos = 0;
                if (null != lTemplateIndicatorInfoList && null != oDataTemplateResModel)
                {
                    for (TemplateIndicatorInfo indiInfo : lTemplateIndicatorInfoList)
                    {
                        // The match relies on TemplateIndicatorInfo equality. The indicator comes
                        // from the model's entry, while the selected flag comes from the profile
                        // entry; profile indicators not found in the model are skipped silently.
                        iIndiPos = oDataTemplateResModel.getIndicatorGrpLst().indexOf(indiInfo);
                        if (iIndiPos != -1)
                        {
                            tmpInfo = oDataTemplateResModel.getIndicatorGrpLst().get(iIndiPos);
                            if (null != tmpInfo)
                            {
                                oIndiInfo = new IndicatorConditionInfo();
                                oIndiInfo.setIndicator(tmpInfo.getIndicatorInfo());
                                oIndiInfo.setSelected(indiInfo.isSelected());
                                oIndicatorConfig.addIndicatorInfo(resTypeInfo, oIndiInfo);
                            }
                            else
                            {
                                // A null model entry is only traced, and that indicator is left
                                // out of the config.
                                DebugTracer.trace(1, getClass().getName(), "getDataQueryTemplateInfo",
                                        "failed to get indicator info for " + indiInfo.getIndicatorInfo().getIndiID());
                            }
                        }
                        
                    }// end of for loop
                }// end of if
                
            }// end of for loop
            // The default config is attached only after all resource types have been processed.
            l_DataQueryTemplateInfo.setIndicatorConfig(oIndicatorConfig);
        }
        
        // In both branches, the resource query info and resource config come from the panel's
        // template.
        l_DataQueryTemplateInfo.setResourceQueryInfo(l_TempDataQueryTemplateInfo.getResourceQueryInfo());
        l_DataQueryTemplateInfo.setResourceConfig(l_TempDataQueryTemplateInfo.getResourceConfig());
        
        // Sets the same trimmed name as at the start of the method, so the result carries the text
        // field's current value.
        l_DataQueryTemplateInfo.setTemplateName(templateNameTextField.getText().trim());
        
        return l_DataQueryTemplateInfo;
    }
    
    /**
     * This method returns true if ok button is clicked else it returns false
     */
    public boolean isOkClicked()
    {
        // In new-template mode this can be true even though the dialog is still open after a
        // failed indicator check.
        return isOkClicked;
    }
    
    /**
     * This method sets okclicked to True/False
     */
    public void setOkClicked(boolean isOkClicked)
    {
        // Lets a caller reset the flag before showing the dialog again.
        this.isOkClicked = isOkClicked;
    }
    
    @Override
    public void setSelectedGranularity(GranularityModel gran)
    {
        // Listener callback; the value is passed to the next SettingsDialog.
        granularityModel = gran;
    }
    
    @Override
    public void setSelectedIndicators(Map<Integer, List<TemplateIndicatorInfo>> selectedInds)
    {
        // Listener callback; the map is kept as given and passed to the next SettingsDialog.
        selectedResInds = selectedInds;
    }
    
    public void setTimes(PerfDQNameID timeNameId)
    {
        this.timeNameId = timeNameId;
    }
    
    /**
     * This method returns true if apply button is clicked else it returns false
     */
    public boolean isApplyClicked()
    {
        // Only meaningful when apply was enabled and OK was pressed on a new template.
        return isApplyClicked;
    }
    
    @Override
    public void setCustomSettings(CustomSettings customSettings)
    {
        // The stored settings go into the next SettingsDialog, and the time id is updated to match
        // their time bucket.
        m_CustomSettings = customSettings;
        if (timeNameId == null)
        {
            // Created on demand when setTimes was never called.
            timeNameId = new PerfDQNameID();
        }
        timeNameId.setId(m_CustomSettings.getTimeBucket());
    }
    
    /**
     * Releases the resource panel; the null check makes repeated calls harmless. Methods that use
     * the panel must not be called after this.
     */
    public void setToNull()
    {
        if (null != dqResConfPanel)
        {
            dqResConfPanel.setToNull();
            dqResConfPanel = null;
        }
    }
}

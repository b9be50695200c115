/*
 * Builds a panel with three rows: a template-name filter, a template table and a create-template
 * button. At construction it asks the configuration controller for the monitor instance selected
 * in the given SvTablePanel. When an instance is found, its template id and granularity are passed
 * to the template table; otherwise they stay -1 and null. The Filter button hands the text field
 * contents to the template panel's name filter, and the create button opens a create dialog locked
 * to the stored granularity. Callers read the outcome through validateTmpl and getSelectedTmplID,
 * and nullify empties the child panels after use.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.template.PerfMonitorConfigBaseTemplatePanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * <p>
 * This class is creates the panel. In this panel user can filter the template
 * and create new template.
 * 
 *
 */
class TemplateSelectionPanel extends JPanel
{
    private static final long serialVersionUID = 5886174874014230580L;

    private JPanel buttonPanel;

    private ResourceTypeInfo resourceTypeInfo;

    private JPanel filterPanel;

    private JTextField filterTextfield;

    private PerfMonitorConfigBaseTemplatePanel templatePanel;

    /**
     * One listener serves both buttons and tells them apart by action command. It is transient, so
     * it is left out when the panel is serialized.
     */
    private transient ButtonActionListener buttonListener;

    /**
     * Stays -1 when no monitor instance could be read; otherwise it holds the selected instance's
     * template id for the template panel.
     */
    private int selRowTmplId = -1;

    private SvTablePanel svTablePanel;

    /**
     * Null unless a selected instance supplied it; it is used both for the template table and for
     * the create dialog.
     */
    private GranularityModel granModel;

    /**
     * constructor
     * 
     * @param resTypeInfo
     *            reosurce selected
     * @param svTablePanel
     *            instancetable panel.
     */
    public TemplateSelectionPanel(ResourceTypeInfo resTypeInfo,
            SvTablePanel svTablePanel)
    {
        resourceTypeInfo = resTypeInfo;
        this.svTablePanel = svTablePanel;
        initialisePanle();
    }

    private void initialisePanle()
    {
        // The listener must exist before createFilterPanel and createButtonPanel run, because both
        // register it on their buttons; addComponent must run last, because it adds the three
        // panels those steps build.
        buttonListener = new ButtonActionListener();
        createFilterPanel();
        createTemplatePanel();
        createButtonPanel();
        addComponent();

    }

    private void createFilterPanel()
    {
        final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        filterPanel = new JPanel();
        filterPanel.setLayout(new GridBagLayout());

        JLabel filterLabel = new JLabel(
                resMgr.getResString("TEMPLATE_NAME") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        filterLabel.setHorizontalAlignment(SwingConstants.LEFT);
        filterLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        filterTextfield = new JTextField();

        JButton filterButton = new JButton(resMgr.getResString("FILTER_BUTTON")); //$NON-NLS-1$
        filterButton.setName("TemplateSelectionPanel.filterButton"); //$NON-NLS-1$
        filterButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        filterButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        filterButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        filterButton.setMnemonic('F');
        // The listener only checks for "NEW_TMPL", so this command reaches filterTemplate as the
        // default case, not by being matched.
        filterButton.setActionCommand("FILTER"); //$NON-NLS-1$

        filterButton.addActionListener(buttonListener);

        // Horizontal weights 0.01, 0.98 and 0.01 give nearly all spare width to the text field,
        // keeping the label and button at their own sizes.
        filterPanel.add(filterLabel, new GridBagConstraints(0, 0, 1, 1, 0.01,
                1.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        filterPanel.add(filterTextfield, new GridBagConstraints(1, 0, 1, 1,
                0.98, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 0));
        filterPanel.add(filterButton, new GridBagConstraints(2, 0, 1, 1, 0.01,
                1.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0));

    }

    private void addComponent()
    {
        this.setLayout(new GridBagLayout());

        // Vertical weights 0.01, 0.98 and 0.01 let the template table take nearly all extra height
        // while the filter and button rows stay compact.
        add(filterPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01,
                GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 0, 10), 0, 0));
        add(templatePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.98,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 10, 0, 10), 0, 0));
        add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.01,
                GridBagConstraints.PAGE_END, GridBagConstraints.HORIZONTAL,
                new Insets(5, 10, 5, 10), 0, 0));
    }

    private void createButtonPanel()
    {
        final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

        buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        JButton btnNewTemplate = new JButton(resMgr.getResString("CREATE_NEW_TEMPLATE")); //$NON-NLS-1$
        btnNewTemplate.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_160);
        btnNewTemplate.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_160);
        btnNewTemplate.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_160);
        btnNewTemplate.setActionCommand("NEW_TMPL"); //$NON-NLS-1$
        btnNewTemplate.addActionListener(buttonListener);
        btnNewTemplate.setFocusable(false);
        btnNewTemplate.setMnemonic('C');
        // The create button is enabled only when the user holds operation privilege 32290;
        // otherwise it is shown disabled.
        boolean isCreateEnabled = PerfModule.getInstance()
                .hasUserOperationPrivilege(32290);
        btnNewTemplate.setEnabled(isCreateEnabled);
        buttonPanel.add(btnNewTemplate, new GridBagConstraints(0, 0, 1, 1,
                0.01, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        // An empty filler panel with weight 0.97 takes the spare width, so the create button stays
        // at the left edge.
        buttonPanel.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 0.97,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));

    }

    private void createTemplatePanel()
    {

        MonitorInstanceModel selectedInstance = null;
        // A failure to read the selected instance is only traced. The template panel is still
        // built, with template id -1 and a null granularity.
        try
        {
            selectedInstance = getSelectedMonitorInstance();

        } catch (PerfException exp)
        {
            DebugTracer.trace(4, this.getClass().getName(),
                    "Exception while Getting the instance info From server","createTemplatePanel"); //$NON-NLS-1$ //$NON-NLS-2$
            DebugTracer.trace(exp);
        }

        int templateType = 3;
        if (null != selectedInstance)
        {
            selRowTmplId = selectedInstance.getTemplateIdntfier();
            granModel = selectedInstance.getGranularity();
        }
        templatePanel = new PerfMonitorConfigBaseTemplatePanel(
                resourceTypeInfo, selRowTmplId, templateType, granModel);

    }

    private void filterTemplate()
    {
        // The text is passed as typed, with no trimming, and it may be empty.
        String filterName = filterTextfield.getText();
        templatePanel.filterTableByTemplateName(filterName);
    }

    private void createNewTemplate()
    {
        // The create dialog is built for this resource type and the current granularity, which is
        // null when no instance was found.
        ACommonTemplateDailog createDialog = new CommonTemplateFactory(
                resourceTypeInfo).getCreateDailog(granModel);

        // The factory may return no dialog; in that case the button does nothing.
        if (null != createDialog)
        {
            // Disabling the granularity combo keeps the new template at the granularity the dialog
            // was created with.
            createDialog.getHeaderPanel().setEnableGranularityCombo(false);
            createDialog.setAsOnlyAggreGationTmpl(true);
            createDialog.setVisible(true);
            // dispose runs as soon as setVisible returns, so the dialog is not kept for later use.
            createDialog.dispose();
        }
    }

    /**
     * This method is used make the every object as no using to clear the
     * resource it self.
     */
    public void nullify()
    {
        // Each child panel is emptied before its reference is dropped, and the null checks let
        // nullify run more than once. Afterwards validateTmpl returns false and getSelectedTmplID
        // returns 0, because both check templatePanel for null.
        if (null != buttonPanel)
        {
            buttonPanel.removeAll();
            buttonPanel = null;
        }
        resourceTypeInfo = null;
        if (null != filterPanel)
        {
            filterPanel.removeAll();
            filterPanel = null;
        }
        filterTextfield = null;
        if (null != templatePanel)
        {
            templatePanel.removeAll();
            templatePanel = null;

        }

        buttonListener = null;

    }

    private MonitorInstanceModel getSelectedMonitorInstance()
            throws PerfException
    {
        MonitorInstanceModel m_modifyInst;

        // The controller reads the instance behind the current selection of svTablePanel.
        // createTemplatePanel checks the result for null and catches the PerfException thrown
        // here.
        m_modifyInst = ConfigurationMgmtControllerImpl.getInstance()
                .getViewInstanceInfo(svTablePanel);

        return m_modifyInst;
    }

    /**
     * @return boolean
     */
    public boolean validateTmpl()
    {
        // Returns false when no template panel exists, for example after nullify; otherwise the
        // template panel's own validation decides.
        boolean isValid = false;
        if (null != templatePanel)
        {
            isValid = templatePanel.validateData();
        }
        return isValid;
    }

    /**
     * @return int
     */
    public int getSelectedTmplID()
    {
        // Returns 0 when there is no template panel or no selected template. This differs from the
        // -1 that selRowTmplId keeps when no instance was read.
        int iTmplID = 0;
        if (null != templatePanel)
        {
            CommonTemplateListDetail commonTmplPnl = templatePanel
                    .getSelectedTemplates();
            if (null != commonTmplPnl)
            {
                iTmplID = commonTmplPnl.getTemplateID();
            }
        }
        return iTmplID;
    }

    /**
     * it is helper for this class its act as Action Listner when user selects
     * any button and its taks is perform step acording to the button pressed
     * this.
     * 
     *
     */
    private class ButtonActionListener implements ActionListener
    {
        /**
         * Invoked when an action occurs.
         * 
         * @param event
         *            its a ActionEvant that represent that , user has perform
         *            an acton on panel.
         */
        public void actionPerformed(ActionEvent event)
        {
            String atrActionCommand = event.getActionCommand();
            // Any command other than "NEW_TMPL", including "FILTER", runs the filter.
            if (atrActionCommand.equals("NEW_TMPL")) //$NON-NLS-1$
            {
                createNewTemplate();
            } else
            {
                filterTemplate();
            }

        }
    }

}

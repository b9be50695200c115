/*
 * Shows a modal Save As dialog that copies an existing TCA template under a new name, with a
 * chosen granularity and, optionally, rescaled thresholds. The constructor reads the resource type
 * selected in the resource type tree and builds a name field, a granularity combo whose entries
 * depend on that type, a check box, and OK and Cancel buttons. On OK, okActionPerformed checks the
 * name against the original, fills the template details object with data from the parent dialog,
 * and may rescale rate or count thresholds through adjustThresholdValues and getGranularityValue.
 * It then creates the template through the controller and selects the last row of the result
 * table. The details object passed in is changed in place, and any PerfException is shown in a
 * message box while the dialog stays open.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.ThresholdInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The dialog is its own ActionListener for both buttons, and actionPerformed routes on the "OK"
 * and "CANCEL" action commands that the button factories set.
 */
public class PerfTCASaveAsDlg extends BaseInternalDialog implements
        ActionListener
{
    private static final long serialVersionUID = -1144761293470045659L;
    private static final int TEMPLATE_NAME_FIELD = 60;
    /**
     * In the constructor this is set to PRIMARY strength, so every name and granularity comparison
     * here ignores case and accent differences: "Daily" and "daily" compare as equal.
     */
    private final transient Collator m_collator = Collator.getInstance();
    /**
     * Type id of the node selected in the tree when the dialog was built; createComboBox branches
     * on it. It stays 0 if reading the selected node throws.
     */
    int m_ResTypeID = 0;
    /**
     * Holds the same dialog reference as m_ParentPerfTCATemplateBaseDialog; both are set from the
     * first constructor argument.
     */
    private PerfTCATemplateBaseDialog m_oTemplateCreateModifyViewBaseDialog;
    // Combobox for the selection of granularity.
    private JComboBox<GranularityModel> m_granularityCombo;
    private JButton m_oCancelButton;
    private JButton m_OkButton;
    /**
     * Null unless addListener was called; after a successful save it receives the new details.
     */
    private PerfTCATemplateModifyDialog oModifyDlg = null;

    /**
     * The caller's own details object, not a copy: okActionPerformed overwrites its name, role,
     * style, granularity, type id and indicator lists.
     */
    private transient TCATemplateDetails m_tempDetails;

    // Text field to enter the template name.
    private JTextField m_templateNameTxtField;
    /**
     * Captured before okActionPerformed overwrites the name, so the "same name" check compares
     * against the template's original name.
     */
    private String m_originalTemplateName;
    /**
     * Built at field initialisation because createCheckBox only places it; its state decides
     * whether thresholds are rescaled on OK.
     */
    private JCheckBox m_adjustThresholdChkBox = new JCheckBox();
    private PerfTCATemplateBaseDialog m_ParentPerfTCATemplateBaseDialog;
    /**
     * Granularities offered for the current resource type; for type 90122 it is never filled,
     * because the combo is built from the template instead.
     */
    private List<StGranularity> m_lstGranularity;
    /**
     * Cached type info; null if the constructor lookup failed. createComboBox fetches it again
     * when it is null or belongs to another type id.
     */
    private transient ResourceTypeInfo m_ResourceTypeInfo;

    /**
     * Components are built in a fixed order: fields from the arguments first, then the size, then
     * the widgets, then the Escape binding, then component names. createComboBox needs
     * m_ResTypeID, m_ResourceTypeInfo and m_tempDetails, and setComponentsCode needs the buttons.
     */
    public PerfTCASaveAsDlg(PerfTCATemplateBaseDialog aTemplateCreateModifyViewBaseDialog,
            TCATemplateDetails aTemplateDetails, BaseInternalDialog modelParent)
    {
        // Modal, so the calling dialog waits until this one is disposed.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        setLocationRelativeTo(aTemplateCreateModifyViewBaseDialog);
        setTitle(PerfResourceMgr.getInstance().getResString("SaveAs"));
        m_collator.setStrength(Collator.PRIMARY);
        try
        {
            // A PerfException here is only traced. Construction continues, with m_ResourceTypeInfo
            // possibly null, and createComboBox tries the lookup again.
            m_ResTypeID = PerfResourceTypeTreePanel.getInstance()
                    .getTheSelectedNode().getNodeTypeId();
            m_ResourceTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(m_ResTypeID);
        } catch (PerfException e1)
        {
            DebugTracer.trace(1, this.getClass().getName(),
                    "getIndicatorPanel", e1.getMessage());
        }
        m_originalTemplateName = aTemplateDetails.getTemplateName();
        m_ParentPerfTCATemplateBaseDialog = aTemplateCreateModifyViewBaseDialog;
        m_oTemplateCreateModifyViewBaseDialog = aTemplateCreateModifyViewBaseDialog;
        m_tempDetails = aTemplateDetails;

        // Sets the layout to XYLayout.
        this.setLayout(new XYLayout());

        // The fixed 410x210 size is set before the absolutely placed components are added.
        initalizeSaveAs();
        createComponents();

        // Escape calls the same cancel path as the Cancel button, closing the dialog without
        // saving.
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelActionPerformed();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The key is registered in both input maps, so Escape works whether focus is inside a
        // child component or anywhere in the window.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        setResizable(false);
        // This fixed position replaces the placement set by setLocationRelativeTo earlier in the
        // constructor.
        setLocation(300, 300);
        // Must run after createComponents, because it dereferences both buttons.
        setComponentsCode();
    }

    /**
     * Gives the buttons, the parent dialog and this dialog component names read from resource
     * keys. The parent's name is changed as a side effect.
     */
    private void setComponentsCode()
    {
        m_oCancelButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_oCancelButton"));
        m_OkButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_OkButton"));
        m_ParentPerfTCATemplateBaseDialog.
                setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_ParentPerfTCATemplateBaseDialog"));
        m_oTemplateCreateModifyViewBaseDialog.setName(
                PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_oTemplateCreateModifyViewBaseDialog"));
        setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg"));
    }

    // Create all the components that are to be added on the SaveAs dialog.
    private void createComponents()
    {
        // The text box is created first and the buttons last; the combo reads m_ResTypeID and
        // m_tempDetails, which the constructor has already set.
        createTextBox();
        createLabel();
        createComboBox();
        createCheckBox();
        createButton();
    }

    // Creates Ok and Cancel Button.
    private void createButton()
    {
        createOkButton();

        createCancelButton();

        // Both buttons sit on the row at y=140, near the bottom of the 210 pixel high dialog.
        add(m_OkButton, new XYConstraints(200, 140, 80, 20));
        add(m_oCancelButton, new XYConstraints(290, 140, 80, 20));
    }

    // Create cancel button
    private void createCancelButton()
    {
        // The "CANCEL" action command ties this button to cancelActionPerformed in
        // actionPerformed.
        m_oCancelButton = new JButton(PerfResourceMgr.getInstance()
                .getResString("cancelButton"));

        m_oCancelButton.setMaximumSize(new Dimension(80, 21));
        m_oCancelButton.setMinimumSize(new Dimension(80, 21));
        m_oCancelButton.setPreferredSize(new Dimension(80, 21));
        m_oCancelButton.setActionCommand("CANCEL");
        m_oCancelButton.addActionListener(this);
    }

    // Create Ok button
    private JButton createOkButton()
    {
        m_OkButton = new JButton(PerfResourceMgr.getInstance()
                .getResString("okButton"));

        m_OkButton.setMaximumSize(new Dimension(80, 21));
        m_OkButton.setMinimumSize(new Dimension(80, 21));
        m_OkButton.setPreferredSize(new Dimension(80, 21));

        // As the default button, OK fires when Enter is pressed in the dialog.
        this.rootPane.setDefaultButton(m_OkButton);
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(this);
        return m_OkButton;
    }

    // Created the Granularity , Here no. of Granularity are as per the Resource
    // Type
    private void createComboBox()
    {

        // For most types, only granularity entries of type 0 become combo items; for type 90122,
        // the combo holds just the template's own granularity.
        m_granularityCombo = new JComboBox<GranularityModel>();

        if (m_ResTypeID != 90122)
        {
            try
            {
                // The cached info is fetched again when it is missing or belongs to a different
                // type id than the one now selected.
                if (null == m_ResourceTypeInfo
                        || m_ResourceTypeInfo.getResTypeID() != m_ResTypeID)
                {
                    m_ResourceTypeInfo = PerfCommonController.getInstance()
                            .getResourceTypeInfo(m_ResTypeID);
                }
                // Types 30001 to 30033, and types whose TDT name list contains "TRANSMIT",
                // "IP-PTN" or "TRANSMISSION", get a single entry with type 0 and value 0 instead
                // of a list from the configuration controller.
                if ((30001 <= m_ResTypeID && 30033 >= m_ResTypeID)
                        || m_ResourceTypeInfo.getTdtNameList().contains(
                                "TRANSMIT")
                        || m_ResourceTypeInfo
                                .getTdtNameList()
                                .contains(
                                        "IP-PTN")
                        || m_ResourceTypeInfo.getTdtNameList().contains(
                                "TRANSMISSION"))
                {

                    StGranularity o_StGranularity = new StGranularity();
                    o_StGranularity.setGranType(0);
                    o_StGranularity.setGranValue(0);
                    m_lstGranularity = new ArrayList<StGranularity>();
                    m_lstGranularity.add(o_StGranularity);

                }
                else
                {
                    m_lstGranularity = ConfigurationMgmtControllerImpl
                            .getInstance()
                            .getGranulartyListForMonitorInstance(m_ResTypeID);
                }
            } catch (final PerfException e)
            {
                // When the lookup fails, the list becomes empty, so no items are added and the
                // selection loop below does nothing.
                DebugTracer.trace(e.toString());
                m_lstGranularity = new ArrayList<StGranularity>();

            }
            GranularityModel l_GranularityModel = null;
            // Entries whose type is not 0 are skipped. For example, a list of (type 0, value 15)
            // and (type 1, value 15) yields one combo item.
            for (int i = 0; i < m_lstGranularity.size(); i++)
            {
                l_GranularityModel = new GranularityModel();
                l_GranularityModel.setValue(m_lstGranularity.get(i).getGranValue());
                if (m_lstGranularity.get(i).getGranType() == 0)
                {
                    l_GranularityModel.setType(m_lstGranularity.get(i)
                            .getGranType());
                    // If this second lookup fails, an error box is shown and the method returns
                    // before the combo is placed in the dialog.
                    if (null == m_ResourceTypeInfo
                            || m_ResourceTypeInfo.getResTypeID() != m_ResTypeID)
                    {
                        try
                        {
                            m_ResourceTypeInfo = PerfCommonController
                                    .getInstance().getResourceTypeInfo(
                                            m_ResTypeID);
                        } catch (PerfException e)
                        {
                            CommonUtility.showErrorMsgDlg(FrameworkUtilities
                                    .getWindowManager().getDesktopPane()
                                    .getComponent(0), e.getMessage(), e.getErrorCode());
                            DebugTracer.trace(e);
                            return;
                        }
                    }
                    // This is the same type test as above, so those types show the label
                    // formatGranularity(-1) rather than the formatted value.
                    if ((30001 <= m_ResTypeID && 30033 >= m_ResTypeID)
                            || m_ResourceTypeInfo
                                    .getTdtNameList()
                                    .contains(
                                            "TRANSMIT")
                            || m_ResourceTypeInfo
                                    .getTdtNameList()
                                    .contains("IP-PTN")
                            || m_ResourceTypeInfo
                                    .getTdtNameList()
                                    .contains("TRANSMISSION"))
                    {
                        l_GranularityModel.setStrGran(CustomerPeriodUtil
                                .formatGranularity(-1));

                    }
                    else
                    {

                        l_GranularityModel.setStrGran(CustomerPeriodUtil
                                .formatGranularity(m_lstGranularity.get(i)
                                        .getGranValue()));
                    }

                    m_granularityCombo.addItem(l_GranularityModel);
                }
            }
        }
        else
        {
            // Here the combo holds only the template's current granularity, so Save As cannot
            // change it for this type.
            GranularityModel l_GranularityModel = m_tempDetails.getGranularity();
            m_granularityCombo.addItem(l_GranularityModel);
        }

        // Select the template's current granularity.
        for (int i = 0; i < m_granularityCombo.getItemCount(); i++)
        {
            // Matching relies on GranularityModel.equals. If nothing matches, the combo keeps its
            // default selection, which is the first item added.
            if ((null != m_tempDetails.getGranularity())
                    && (m_tempDetails.getGranularity().equals(m_granularityCombo.getItemAt(i))))
            {
                m_granularityCombo.setSelectedIndex(i);
            }
        }
        add(m_granularityCombo, new XYConstraints(120, 55, 80, 20));
    }

    // Creates Label on the SaveAS dialog.
    private void createLabel()
    {
        JLabel oLabelTemplatename = new JLabel();
        JLabel oLabelGranularity = new JLabel();
        JLabel oLabelCheckBox = new JLabel();
        oLabelTemplatename.setText(PerfResourceMgr.getInstance().getResString(
                "templateName"));
        oLabelGranularity.setText(PerfResourceMgr.getInstance().getResString(
                "granularity"));
        oLabelCheckBox.setText(PerfResourceMgr.getInstance().getResString(
                "TCAAutoInfo"));

        // Labels are placed at fixed coordinates; the check box label starts at x=35 so it sits to
        // the right of the check box at x=5.
        add(oLabelTemplatename, new XYConstraints(5, 10, 100, 50));
        add(oLabelGranularity, new XYConstraints(5, 40, 80, 50));
        add(oLabelCheckBox, new XYConstraints(35, 72, 280, 50));
    }

    // Here only the text box is added.
    private void createTextBox()
    {
        // The field comes from a shared utility; this dialog does not prefill it with the original
        // name.
        m_templateNameTxtField = PerfCommonUtil.getTemplateNameTextField();

        add(m_templateNameTxtField, new XYConstraints(120, 25, 260, 20));

    }

    // Initialise the properties of SaveAS Dialog
    private void initalizeSaveAs()
    {
        this.setSize(410, 210);
    }

    // Adds the adjust-threshold check box.
    private void createCheckBox()
    {
        // Placed at x=5, to the left of the TCAAutoInfo label that createLabel adds.
        this.add(m_adjustThresholdChkBox, new XYConstraints(5, 90, 20, 15));
    }

    /**
     * Commands other than "OK" and "CANCEL" are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String l_sCommand = e.getActionCommand();
        if ("OK".equals(l_sCommand))
        {
            okActionPerformed();
        }
        else if ("CANCEL".equals(l_sCommand))
        {
            cancelActionPerformed();
        }

    }

    /**
     * Closes the dialog without touching m_tempDetails; Cancel and Escape both end here.
     */
    private void cancelActionPerformed()
    {
        dispose();
    }

    // Called when OK button is pressed
    // Checks that the new name differs from the original template name.
    // Initialises the new template
    // If the adjust Thresholds check box is checked then adjusts the
    // thresholds according to granularity.
    // Creates the template with the specified details.
    private void okActionPerformed()
    {

        try
        {
            // Maps a resource type id to the indicator table panel the parent dialog shows for it;
            // the rescaling branches read the selected indicators from it.
            HashMap<Integer, TCAIndicatorTablePanel> tcaIndicatorTablePanel = m_ParentPerfTCATemplateBaseDialog
                    .getTCAIndicatorTablePanel();

            // A null template aborts with a PerfException before anything else is read.
            if (null == m_tempDetails)
            {
                throw new PerfException(
                        PerfResourceMgr
                                .getInstance()
                                .getResString(
                                        "TemplateNotModifyInfo"));
            }
            String txtFieldText = m_templateNameTxtField.getText();

            // validate the template name first.
            PerfDataValidator.validateName(txtFieldText);

            // Because the collator uses PRIMARY strength, renaming "Daily" to "daily" counts as
            // the same name and is rejected.
            if (0 == m_collator.compare(m_originalTemplateName, txtFieldText))
            {
                throw new PerfException(
                        PerfResourceMgr.getInstance().getResString(
                                "TemplateNameSame"));
            }
            // The new name is written into the shared details at this point, so a later failure
            // still leaves the changed name in the caller's object.
            m_tempDetails.setTemplateName(txtFieldText);
            m_tempDetails.setRoleId(m_ParentPerfTCATemplateBaseDialog
                    .getRoleId());

            GranularityModel selectedItem = (GranularityModel) m_granularityCombo
                    .getSelectedItem();

            // check if the granularity is modified or not.
            GranularityModel granularity = m_tempDetails.getGranularity();

            // When the template has no granularity, the old value is taken to be the selected one,
            // so the rescaling ratio is 1 and thresholds keep their values.
            if (null == granularity)
            {
                granularity = selectedItem;
            }

            // The type is read again from the current tree selection, and its style type is stored
            // in the details.
            ResourceTypeInfo resourceTypeInfo = PerfCommonController
                    .getInstance().getResourceTypeInfo(
                            PerfResourceTypeTreePanel.getInstance()
                                    .getTheSelectedNode().getNodeTypeId());
            int resStyleType = resourceTypeInfo.getResStyleType();
            m_tempDetails.setStyle(resStyleType);

            // The parent dialog's verification may throw a PerfException, which stops the save
            // before indicators are copied.
            m_ParentPerfTCATemplateBaseDialog
                    .verifyTemplateDetails(resourceTypeInfo);

            // The parent's selected indicators replace the template's list. The rescaling branches
            // below may replace it again with the scaled lists.
            m_tempDetails.setTCATemplateIndicatorInfoList(m_ParentPerfTCATemplateBaseDialog
                    .getIndicatorsSelected());
            ArrayList<TemplateIndicatorInfo> templateIndicatorInfos = null;
            // Rescaling happens only when the check box is ticked, and only for style types 1, 2,
            // 8, 4 or 5; other styles are saved unscaled.
            if (m_adjustThresholdChkBox.isSelected())
            {

                // Styles 1, 2 and 8 use the single panel keyed by the template's own resource type
                // id.
                if (m_ResourceTypeInfo.getResStyleType() == 1
                        || m_ResourceTypeInfo.getResStyleType() == 2
                        || m_ResourceTypeInfo.getResStyleType() == 8)
                {
                    ArrayList<TemplateIndicatorInfo> selectedIndicators = tcaIndicatorTablePanel
                            .get(m_tempDetails.getResTypeID())
                            .getM_PerfTCAIndicatorTableModel()
                            .getSelectedIndicators();
                    PerfTCATemplateFactory.getInstance().validateIndicatorInfo(
                            tcaIndicatorTablePanel.get(
                                    m_tempDetails.getResTypeID())
                                    .getM_PerfTCAIndicatorTableModel());
                    // Granularities are passed as their display strings; getGranularityValue turns
                    // them back into minutes.
                    templateIndicatorInfos = adjustThresholdValues(
                            selectedItem.toString(), granularity.toString(),
                            selectedIndicators);

                    // Null means an out-of-range value was already reported to the user; returning
                    // here keeps the dialog open and creates nothing.
                    if (null == templateIndicatorInfos)
                    {
                        return;
                    }
                    m_tempDetails
                            .setTCATemplateIndicatorInfoList((List) templateIndicatorInfos);
                }
                else if (m_ResourceTypeInfo.getResStyleType() == 5
                        || m_ResourceTypeInfo.getResStyleType() == 4)
                {
                    // Styles 4 and 5 rescale each sub-template in turn, using the panel keyed by
                    // that sub-template's type id.
                    for (int i = 0; i < m_tempDetails
                            .getTCATemplateDetailsList().size(); i++)
                    {
                        int resTypeID = (m_tempDetails.getTCATemplateDetailsList()
                                .get(i)).getResTypeID();
                        // A sub-template with no panel ends the whole save silently, with the
                        // dialog still open.
                        if (null == tcaIndicatorTablePanel.get(resTypeID))
                        {
                            return;
                        }
                        ArrayList<TemplateIndicatorInfo> selectedIndicators = tcaIndicatorTablePanel
                                .get(resTypeID).getM_PerfTCAIndicatorTableModel()
                                .getSelectedIndicators();
                        PerfTCATemplateFactory.getInstance()
                                .validateIndicatorInfo(
                                        tcaIndicatorTablePanel.get(resTypeID)
                                                .getM_PerfTCAIndicatorTableModel());
                        // A fresh list is used for each sub-template, so each one receives only
                        // its own scaled indicators.
                        templateIndicatorInfos = new ArrayList<TemplateIndicatorInfo>(
                                0);
                        ArrayList<TemplateIndicatorInfo> adjustedIndicators = adjustThresholdValues(
                                selectedItem.toString(),
                                granularity.toString(),
                                selectedIndicators);
                        if (null == adjustedIndicators)
                        {
                            return;
                        }
                        templateIndicatorInfos
                                .addAll(adjustedIndicators);
                        // If a sub-template has no selected indicators, the save stops silently
                        // here.
                        if (CollectionUtils.isEmpty(templateIndicatorInfos))
                        {
                            return;
                        }
                        (m_tempDetails
                                .getTCATemplateDetailsList()
                                .get(i))
                                .setTCATemplateIndicatorInfoList((List) templateIndicatorInfos);
                    }
                }
            }

            // The selected granularity is stored only now, after any rescaling that used the old
            // value.
            m_tempDetails.setGranularityLvl(selectedItem);
            // The type id is replaced by the current tree selection after the style 1, 2 and 8
            // branch has used the previous id for its panel lookup.
            int nodeTypeId = PerfResourceTypeTreePanel.getInstance()
                    .getTheSelectedNode().getNodeTypeId();
            m_tempDetails.setResTypeID(nodeTypeId);

            // add the new temp and select the new created temp.
            TemplateOperationResult templateOperationResult = PerfTCAMonitorTemplateController
                    .getInstance().createTemplate(m_tempDetails);
            // The id the controller returns is stored in the details, so the modify dialog
            // receives the saved template with its new id.
            m_tempDetails.setTemplateID(templateOperationResult.getTemplateID());

            if (null != oModifyDlg)
            {
                // The registered modify dialog receives the saved details, and false is passed to
                // its setM_applyButton.
                oModifyDlg.updateDetails(m_tempDetails);
                oModifyDlg.setM_applyButton(false);
            }

            // This selects the last row of the result table: with 4 rows it selects index 3, and
            // with an empty table the index is -1 and nothing is selected.
            int iselectedID = TCAMonitorResultPanel.getInstance().getTemplateTable()
                    .getModel().getRowCount() - 1;

            if (-1 != iselectedID)
            {
                TCAMonitorResultPanel.getInstance().setSelection(iselectedID);
            }

        }
        catch (PerfException e)
        {
            // A PerfException from any step ends up here. The message is shown and the dialog
            // stays open so the user can correct the input.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities
                    .getWindowManager().getDesktopPane().getComponent(0), e
                    .getMessage(), e.getErrorCode());
            return;
        }

        // exit the dialog.
        dispose();
    }

    /*
     * Scales the monitored trigger and clear values of indicators whose
     * rate-or-count flag is non-zero by the ratio of the new granularity to
     * the old one. Shows an error and returns null if a scaled trigger value
     * falls outside 0..65535.
     */
    private ArrayList<TemplateIndicatorInfo> adjustThresholdValues(
            String aNewGranularity, String aOldGranularity,
            ArrayList<TemplateIndicatorInfo> l_listIndicatorInfo)
    {

        // Both display strings become minutes; for example, "5Min" and "15Min" give 5.0 and 15.0.
        Double l_aNewGranularity = getGranularityValue(aNewGranularity);
        Double l_aOldGranularity = getGranularityValue(aOldGranularity);

        Iterator<TemplateIndicatorInfo> l_itrIndicatorInfos = l_listIndicatorInfo
                .iterator();

        while (l_itrIndicatorInfos.hasNext())
        {
            TCATemplateIndicatorInfo l_indicatorInfo = (TCATemplateIndicatorInfo) l_itrIndicatorInfos
                    .next();
            // Indicators whose rate-or-count flag is 0 are left unchanged.
            if (l_indicatorInfo.getIndicatorInfo().getRateOrCount() != 0)
            {
                // Going from 5Min to 15Min gives a factor of 15.0 / 5.0 = 3.0. A trigger of 100
                // then becomes 300.0.
                Double l_lMultiplicationFactor = l_aNewGranularity
                        / l_aOldGranularity;
                ThresholdInfo oHighThresholdInfo = l_indicatorInfo
                        .getHighThresholdInfo();
                ThresholdInfo oLowThresholdInfo = l_indicatorInfo
                        .getLowThresholdInfo();
                // Only monitored thresholds are scaled. The threshold objects are edited in place,
                // so indicators processed before a failing one remain scaled when null is
                // returned.
                if (l_indicatorInfo.getHighThresholdInfo().getM_isMonitor())
                {
                    Double oVal = Double.valueOf(oHighThresholdInfo.getM_triggerValue())
                            * l_lMultiplicationFactor;

                    // Only the scaled trigger value is range-checked; the clear value is scaled
                    // without a check. For example, a trigger of 30000 with a factor of 3.0 gives
                    // 90000, so an error is shown and null is returned.
                    if (65535.0 < oVal)
                    {
                        CommonUtility
                                .showErrorMsgDlg(
                                        this,
                                        PerfResourceMgr
                                                .getInstance()
                                                .getResString(
                                                        "INVALID_INDICATOR_VALUES"));
                        return null;

                    }
                    if (0.0 > oVal)
                    {
                        CommonUtility
                                .showErrorMsgDlg(
                                        this,
                                        PerfResourceMgr
                                                .getInstance()
                                                .getResString(
                                                        "INVALID_INDICATOR_VALUES"));
                        return null;

                    }

                    // Values are written back with String.valueOf on a double, so a trigger of 100
                    // scaled by 3.0 is stored as "300.0".
                    oHighThresholdInfo.setM_triggerValue(String
                            .valueOf(Double.valueOf(oHighThresholdInfo
                                    .getM_triggerValue())
                                    * l_lMultiplicationFactor));
                    oHighThresholdInfo.setM_clearValue(String
                            .valueOf(Double.valueOf(oHighThresholdInfo
                                    .getM_clearValue())
                                    * l_lMultiplicationFactor));
                }

                // The low threshold follows the same rules as the high one: scaled by the same
                // factor, and rejected if the trigger falls outside 0 to 65535.
                if (l_indicatorInfo.getLowThresholdInfo().getM_isMonitor())
                {
                    Double oVal = Double.valueOf(oLowThresholdInfo.getM_triggerValue())
                            * l_lMultiplicationFactor;

                    if (65535.0 < oVal)
                    {
                        CommonUtility
                                .showErrorMsgDlg(
                                        this,
                                        PerfResourceMgr
                                                .getInstance()
                                                .getResString(
                                                        "INVALID_INDICATOR_VALUES"));
                        return null;
                    }
                    if (0.0 > oVal)
                    {
                        CommonUtility
                                .showErrorMsgDlg(
                                        this,
                                        PerfResourceMgr
                                                .getInstance()
                                                .getResString(
                                                        "INVALID_INDICATOR_VALUES"));
                        return null;
                    }
                    oLowThresholdInfo
                            .setM_triggerValue(String
                                    .valueOf(Double.valueOf(oLowThresholdInfo
                                            .getM_triggerValue())
                                            * l_lMultiplicationFactor));
                    oLowThresholdInfo.setM_clearValue(String
                            .valueOf(Double.valueOf(oLowThresholdInfo
                                    .getM_clearValue())
                                    * l_lMultiplicationFactor));

                }
            }

        }

        // This is the same list that was passed in, now holding the scaled values.
        return l_listIndicatorInfo;
    }

    /**
     * Compares the label with the localized "5Min", "10Min", "15Min", "30Min", "1Hour" and "1Day"
     * strings using the PRIMARY-strength collator, and returns minutes; for example, the "1Hour"
     * label gives 60.0.
     */
    private Double getGranularityValue(String aNewGranularity)
    {
        // Stays 0.0 when the label matches none of the six known granularity strings.
        Double l_granularityInMins = 0.0;
        if (0 == m_collator.compare(aNewGranularity, PerfResourceMgr
                .getInstance().getResString("5Min")))
        {
            l_granularityInMins = 5.0;
        }
        else
        {
            if (0 == m_collator.compare(aNewGranularity, PerfResourceMgr
                    .getInstance().getResString("10Min")))
            {
                l_granularityInMins = 10.0;
            }
            else
            {
                if (0 == m_collator.compare(aNewGranularity, PerfResourceMgr
                        .getInstance().getResString("15Min")))
                {
                    l_granularityInMins = 15.0;
                }
                else
                {
                    if (0 == m_collator.compare(aNewGranularity,
                            PerfResourceMgr.getInstance().getResString("30Min")))
                    {
                        l_granularityInMins = 30.0;
                    }
                    else
                    {
                        if (0 == m_collator.compare(aNewGranularity,
                                PerfResourceMgr.getInstance().getResString("1Hour")))
                        {
                            l_granularityInMins = 60.0;
                        }
                        else
                        {
                            if (0 == m_collator.compare(aNewGranularity,
                                    PerfResourceMgr.getInstance().getResString("1Day")))
                            {
                                l_granularityInMins = 1440.0;
                            }

                        }
                    }
                }
            }
        }
        return l_granularityInMins;
    }

    /**
     * Only one modify dialog is held; a later call replaces the earlier one.
     */
    public void addListener(
            PerfTCATemplateModifyDialog perfTCATemplateModifyDialog)
    {
        oModifyDlg = perfTCATemplateModifyDialog;
    }

}

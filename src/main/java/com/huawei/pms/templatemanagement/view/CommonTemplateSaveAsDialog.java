/*
 * Shows a modal "Save As" dialog that copies a template under a new name, with a granularity
 * choice and an option to rescale its thresholds. The constructor stores the template model and
 * the dialog it was opened from, then builds the widgets, names them and fills the granularity
 * combo. OK checks the new name and rescales thresholds if the check box is ticked. It then marks
 * the model as new with template id -1 and passes it to CommonTemplateController.createTemplate.
 * Every change is made on the shared model, so the name is put back when a step fails; Cancel,
 * Escape and the close button only dispose the dialog.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * CommonTemplateSaveAsDialog internal frame class This class instanciates save as dailog
 */
public class CommonTemplateSaveAsDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = 227490251244350267L;
    
    /**
     * Collator to compare the string according to the locale
     */
    private final transient Collator m_collator = Collator.getInstance();
    
    /**
     * Cancel button
     */
    private JButton butCancel;
    
    /**
     * ok button
     */
    private JButton butOk;
    
    /**
     * label for template name
     */
    private JLabel lblTemplateName;
    
    /**
     * Check box to adjust threshold value
     */
    private JCheckBox m_adjustThresholdChkBox;
    
    /**
     * combo box to display the list of granularity
     */
    private JComboBox<GranularityModel> m_granularityCombo;
    
    /**
     * text field to enter template name
     */
    private JTextField m_templateNameTxtField;

    /**
     * label for granularity
     */
    private JLabel oLabelGranularity;
    
    /**
     * instanace of ResourceTypeInfo
     */
    private ResourceTypeInfo resInfo;

    /**
     * List to store the granularity
     */
    private List<StGranularity> listGranularity;

    /**
     * instance of the CommonTemplateCreateModel class
     */
    private transient CommonTemplateCreateModel tempDetails;

    /**
     * instance of the ActionListener class
     */
    private transient ActionListener buttonActioListner;

    /**
     * the template dialog this save as dialog was opened from
     */
    private ACommonTemplateDailog baseDialog;

    /**
     * Constructor
     * 
     * @param aTempDetails -    instance of the CommonTemplateCreateModel class
     * @param aBaseDialog -    the template dialog this save as dialog is opened from
     */
    public CommonTemplateSaveAsDialog(final CommonTemplateCreateModel aTempDetails,
            final ACommonTemplateDailog aBaseDialog)
    {
        // The model must be stored first, because initComponents reads its template type and
        // initGranulality reads its type and granularity.
        tempDetails = aTempDetails;
        resInfo = aTempDetails.getResTypeInfo();

        // setting the strength to primary so as to avoid the caseinsensitive issues
        m_collator.setStrength(Collator.PRIMARY);
        // baseDialog must be set before initGranulality, which takes the granularity list from it.
        this.baseDialog = aBaseDialog;
        // The order matters: initComponents creates the buttons and the combo, and both
        // setComponentsCode and initGranulality use them, so calling either one earlier would hit
        // null fields.
        initDialog();
        initComponents();
        setComponentsCode();
        initGranulality();
    }

    /**
     * method to initialize the granularity
     */
    private void initGranulality()
    {
        // Only fetching the list is guarded; filling and selecting in the combo runs after the
        // catch, whether the fetch worked or not.
        try
        {
            // For resources that need the template type identified, a type 1 template is offered
            // exactly one granularity, with type 0 and value 0, and the base dialog's list is
            // ignored.
            if(PMSUtil.isNeedIdentifyTemplateType(resInfo)
                    && tempDetails.getTemplateType() == 1)
            {
                StGranularity o_StGranularity = new StGranularity();
                o_StGranularity.setGranType(0);
                o_StGranularity.setGranValue(0);
               listGranularity = new ArrayList<StGranularity>();
               listGranularity.add(o_StGranularity);
            }
            else
            {
                // The base dialog's list is reused; only when it is null or empty is the list
                // queried again by resource type id.
                listGranularity = baseDialog.getListGranularity();
                if ((listGranularity == null) || (listGranularity.size() == 0))
                {
                    listGranularity = ConfigurationMgmtControllerImpl.getInstance()
                            .getGranulartyListForMonitorInstance(resInfo.getResTypeID());
                }
            }
        }
        catch (PerfException exception)
        {
            // A failure is traced and OK is disabled. listGranularity may stay null, and the combo
            // is then left empty.
            DebugTracer.trace(exception.toString()); 
            butOk.setEnabled(false);
        }

        // Each StGranularity becomes one combo item carrying its value and type, so the combo
        // order follows the list order.
        GranularityModel l_GranularityModel = null;
        if(null != listGranularity)
        {
            for(int i = 0; i < listGranularity.size(); i++)
            {
                l_GranularityModel = new GranularityModel();
                l_GranularityModel.setValue(listGranularity.get(i).getGranValue());
                l_GranularityModel.setType(listGranularity.get(i).getGranType());
                
                // For PTN resources with template type 1, the label is formatted from 0 whatever
                // the stored value is.
                if(PMSUtil.isPTNRes(resInfo) && (tempDetails.getTemplateType() == 1))
                {
                    l_GranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(0));
                }
                else
                {
                    l_GranularityModel.setStrGran(CustomerPeriodUtil
                        .formatGranularity(listGranularity.get(i).getGranValue()));
                }
                // Adding the first item to an empty JComboBox selects it, so that item stays
                // selected when no match is found below.
                m_granularityCombo.addItem(l_GranularityModel);
            }
        }

            // restoring back the combo selection - based on reselecting the template (after initing combo with elements)
            for(int i = 0; i < m_granularityCombo.getItemCount(); i++)
            {
                // Every item equal to the template's granularity is selected in turn, so with
                // duplicates the last match wins. A null granularity leaves the default selection.
                if((null != tempDetails.getGranularity())
                        && tempDetails.getGranularity().equals(m_granularityCombo.getItemAt(i)))
                {
                    m_granularityCombo.setSelectedIndex(i);
                }
            }

    }

    /**
     * Method which sets up the dialog properties and the escape key binding
     */
    private void initDialog()
    {
        // Modal, so the caller waits until OK succeeds or the dialog is cancelled.
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(PerfResourceMgr.getInstance().getResString("SaveAs"));
        this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);

        // Escape runs the same path as Cancel.
        Action action = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(final ActionEvent actionEvent)
            {
                cancelActionPerformed();
            }
        };
        // The key is bound in both input maps, so Escape works when the focus is on the window and
        // when it is on any child component.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke,
                "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", action);

        this.setResizable(false);
    }
    
    /**
     * Close the dialog
     */
    private void cancelActionPerformed()
    {
        // Goes through the overridden dispose, which also detaches the button listener.
        this.dispose();
    }

    /**
     * Method to set the component code
     */
    private void setComponentsCode()
    {
        // The components are named from resource strings; this needs the buttons that
        // initComponents has already created.
        butCancel.setName(PerfResourceMgr.getInstance().getResString(
                "PerfTCASaveAsDlg_m_oCancelButton"));
        butOk.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_OkButton"));
        this.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg"));

    }

    /**
     * Ok button action performed
     * 
     */
    private void okActionPerformed()
    {
        // Both stay null until set, so the catch block can restore the original name only when the
        // model exists.
        String nameTxtFieldText = null;
        String originaltemplatename = null;
        try
        {
            // A missing model is turned into a PerfException, so it takes the same error-dialog
            // path as other failures.
            if(tempDetails == null)
            {
                throw new PerfException(PerfResourceMgr.getInstance().getResString(
                        "TemplateNotModifyInfo"));
            }
            // The original name is kept because the new name is written into the shared model
            // before the later steps that can still fail.
            originaltemplatename = tempDetails.getTemplateName();
            // get template name, and validate the same
            nameTxtFieldText = getConformingTemplateName();
            // The model holds the new name from here on; every failure path below puts the old one
            // back.
            tempDetails.setTemplateName(nameTxtFieldText);

            GranularityModel selectedItem = (GranularityModel) m_granularityCombo.getSelectedItem();
            // The old granularity comes from the model. When it is null, the selected item serves
            // as both old and new, so their texts compare equal and the factor is 1.0.
            GranularityModel granularity = tempDetails.getGranularity();
            if(granularity == null)
            {
                granularity = selectedItem;
            }
            
            // adjust threshold value if check box is ticked
            if(adjustThresholdValue(selectedItem, granularity))
            {
                // A true result means an error dialog has already been shown; the name is restored
                // and the dialog stays open, and the granularity and id are left untouched.
                tempDetails.setTemplateName(originaltemplatename);
                return;
            }

            // set granularity value after thresholds are adjusted
            tempDetails.setGranularity(selectedItem);

            // when saving as, must set template id as -1
            tempDetails.setTemplateID(-1);
            // saving,
            CommonTemplateController controller = new CommonTemplateController();
            // Id -1 is set just before this call so the controller creates a new template. Any
            // PerfException goes to the catch, which restores only the name; the granularity, id
            // and any adjusted lists already written stay in the model.
            TemplateOperationResult createTemplate = controller.createTemplate(tempDetails);// throws Perfexception
            // setting the tempate id to modified deatils once it is saved successfully
            tempDetails.setTemplateID(createTemplate.getTemplateID());
            
            // Only a modify dialog is told to refresh its default status after the save; other
            // base dialogs get no callback.
            if (baseDialog instanceof CommonTemplateMultiMemberModifyDailog)
            {
                CommonTemplateMultiMemberModifyDailog listner = (CommonTemplateMultiMemberModifyDailog) baseDialog;
                listner.updateDefaultStatus();
            }
        }
        catch (PerfException ex)
        {
            // Null-checked because the first failure path is a missing model.
            if (null != tempDetails)
            {
                tempDetails.setTemplateName(originaltemplatename);
            }
            // The error is shown and the method returns, so the dialog stays open for another try.
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), ex.getMessage(),
                    ex.getErrorCode());
            return;
        }
        // The dialog closes before the success message is shown.
        this.dispose();
        CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString(
                "TEMPLATE_SAVED_SUCCESSFULLY"));
    }

    /**
     * method to adjust the threshold value by using the new and old granularity
     * 
     * @param selectedItem selected granularity
     * @param granularity old granularity
     * @return boolean true if an adjusted threshold value was invalid, otherwise false.
     *         
     */
    private boolean adjustThresholdValue(GranularityModel selectedItem, GranularityModel granularity)
    {
        // Stays null, and the method returns false, when the check box is clear or the resource
        // style type is not 1, 2, 4, 5 or 8.
        List<CommonIndicatorConfiguration> templateIndicatorInfoList = null;

        // An unticked box skips all rescaling; it is always unticked for template type 0, where
        // initComponents disables it.
        if(m_adjustThresholdChkBox.isSelected())
        {
            // getting adjusted threshold value
            if ((resInfo.getResStyleType() == 1)
                    || (resInfo.getResStyleType() == 2)
            		|| (resInfo.getResStyleType() == 8))
            {
                // Style types 1, 2 and 8 adjust the template's own single indicator list.
                List<CommonIndicatorConfiguration> indiConfigList = tempDetails
                        .getIndiConfigList();
                // The two granularities are passed as text; getGranularityValue turns each text
                // into minutes.
                templateIndicatorInfoList = adjustThresholdValues(selectedItem.toString(),
                        granularity.toString(), indiConfigList);

                // Null means a value was rejected. The model's list is replaced only after the
                // whole list has passed.
                if(null == templateIndicatorInfoList)
                {
                    return true;
                }
                
                tempDetails.setIndiConfigList(templateIndicatorInfoList);
            }
            else if((resInfo.getResStyleType() == 5)
                    || (resInfo.getResStyleType() == 4))
            {
                // For style types 4 and 5 each member template is adjusted separately. All results
                // are collected first, so nothing is written back if any member fails.
                List<List<CommonIndicatorConfiguration>> adjustedLists = new ArrayList<List<CommonIndicatorConfiguration>>();
                for(int i = 0; i < tempDetails.getMultiMemberTemplateList().size(); i++)
                {
                    CommonTemplateCreateModel tempalteModel = tempDetails
                            .getMultiMemberTemplateList().get(i);
                    List<CommonIndicatorConfiguration> indiConfigList = tempalteModel.getIndiConfigList();
                    templateIndicatorInfoList = adjustThresholdValues(selectedItem.toString(),
                            granularity.toString(), indiConfigList);
                    
                    if(null == templateIndicatorInfoList)
                    {
                        // Returning here leaves every member's list unchanged, because writing
                        // back only starts after the loop.
                        return true;
                    }
                    adjustedLists.add(templateIndicatorInfoList);
                }
                // Results are written back by index, which matches the order in which the members
                // were read.
                for(int i = 0; i < adjustedLists.size(); i++)
                {
                    tempDetails.getMultiMemberTemplateList().get(i)
                            .setIndiConfigList(adjustedLists.get(i));
                }
            }
        }
        return false;
    }

    /**
     * method will return conforming template name
     * 
     * @return String transformed template name after validation
     * @throws PerfException thrown if txtField is not valid, or user
     *             provided same name as original.
     */
    private String getConformingTemplateName() throws PerfException
    {
        // Any PerfException thrown by validateName goes up to okActionPerformed unchanged.
        String newTemplateName = m_templateNameTxtField.getText();
        // validation of the input
        PerfDataValidator.validateName(newTemplateName);
        // The collator has PRIMARY strength, so a name that differs from the current one only by
        // case or accents, such as "Temp" and "temp", is rejected as the same name.
        if(0 == m_collator.compare(tempDetails.getTemplateName(), newTemplateName))
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("TemplateNameSame"));
        }
        // The name is rejected if it holds any one of these characters anywhere.
        final String pattern = "[`!$&*|;<>]";
        final Pattern pPattern = Pattern.compile(pattern);
        // NFKC normalization first folds compatibility forms, such as a fullwidth exclamation mark
        // into "!", so those cannot get past the character check.
        final Matcher mMatcher = pPattern.matcher(Normalizer.normalize(newTemplateName,
                Normalizer.Form.NFKC));
        if(mMatcher.find())
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME_ERROR"));
        }

        // The text is returned as typed; the normalized form is used only for the check.
        return newTemplateName;
    }

    /**
     * method will return list of adjusted threshold values based on new and old granularities
     * 
     * @param aNewGranularity new granularity text
     * @param aOldGranularity old granularity text
     * @param l_listIndicatorInfo List<CommonIndicatorConfiguration>
     * @return List<CommonIndicatorConfiguration> list of adjusted copies, or null if a value is invalid
     */
    private List<CommonIndicatorConfiguration> adjustThresholdValues(String aNewGranularity,
            String aOldGranularity, List<CommonIndicatorConfiguration> l_listIndicatorInfo)
    {
        // maintaining the granularity in minutes
        Double l_aNewGranularity = getGranularityValue(aNewGranularity);
        // Both texts become minutes, and text that matches no known label becomes 0.0. Example:
        // new "5Min" and old "15Min" give a factor of 5 / 15 ≈ 0.333. If only the old text is
        // unknown, the division gives Infinity; if both are unknown and differ, it gives NaN.
        Double l_aOldGranularity = getGranularityValue(aOldGranularity);

        // The 2 is only an initial capacity; the list grows to one entry per indicator.
        List<CommonIndicatorConfiguration> adjestedThresholdValues = new ArrayList<CommonIndicatorConfiguration>(
                2);
        Iterator<CommonIndicatorConfiguration> l_itrIndicatorInfos = l_listIndicatorInfo.iterator();

        while(l_itrIndicatorInfos.hasNext())
        {
            CommonIndicatorConfiguration l_indicatorInfo = l_itrIndicatorInfos.next();
            // Changes are made on the object returned by copyObject, and those objects form the
            // result, which the caller puts into the model only after the whole pass succeeds.
            CommonIndicatorConfiguration adjestedThresholdValue = l_indicatorInfo.copyObject();
            adjestedThresholdValues.add(adjestedThresholdValue);
            // Indicators whose getRateOrCount() is 0 are added to the result unchanged; only the
            // others are rescaled.
            if(adjestedThresholdValue.getIndiInfo().getRateOrCount() != 0)
            {
                // Texts that compare equal give exactly 1.0, even when neither text maps to a
                // known granularity.
                Double l_lMultiplicationFactor = (0 == m_collator.compare(aNewGranularity, aOldGranularity))
                        ? Double.valueOf(1.0) : l_aNewGranularity / l_aOldGranularity;
                // A NaN, infinite or zero factor means a granularity text was not recognized, so
                // the error is shown and the whole result is dropped.
                if(l_lMultiplicationFactor.isNaN() || l_lMultiplicationFactor.isInfinite()
                        || (0.0 == l_lMultiplicationFactor.doubleValue()))
                {
                    CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                            .getResString("INVALID_INDICATOR_VALUES"));
                    return null;
                }
                // Element 0 of the threshold array is treated as the high threshold and element 1
                // as the low one; either may be null.
                ThresholdInfo oHighThresholdInfo = adjestedThresholdValue.getThresholdValues()[0];
                ThresholdInfo oLowThresholdInfo = adjestedThresholdValue.getThresholdValues()[1];

                // Only monitored thresholds are rescaled. Example: trigger "300" with factor 1/3
                // becomes "100.0"; trigger 30000 with factor 3 (15Min over 5Min) gives 90000,
                // which is above 65535, so the result is rejected.
                if((null != oHighThresholdInfo) && oHighThresholdInfo.isMonitor())
                {
                    Double oVal = Double.valueOf(oHighThresholdInfo.getTriggerValue()).doubleValue()
                            * l_lMultiplicationFactor;
                    // Adjusted threshold value should not exceed 2^16 -1.
                    if((65535.0 < oVal)
                            || (oVal < 0.0))
                    {
                        CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                                .getResString("INVALID_INDICATOR_VALUES"));
                        return null;
                    }
                    // setting threshold value after finding the factor
                    oHighThresholdInfo.setTriggerValue(String.valueOf(Double
                            .valueOf(oHighThresholdInfo.getTriggerValue()).doubleValue()
                            * l_lMultiplicationFactor.doubleValue()));

                    // The clear value is scaled by the same factor but is not range-checked; only
                    // the trigger value is.
                    oHighThresholdInfo.setClearValue(String.valueOf(Double.valueOf(
                            oHighThresholdInfo.getClearValue()).doubleValue()
                            * l_lMultiplicationFactor.doubleValue()));
                }

                // The low threshold follows the same rules as the high one, including the 0 to
                // 65535 check on its trigger value.
                if((null != oLowThresholdInfo) && oLowThresholdInfo.isMonitor())
                {
                    Double oVal = Double.valueOf(oLowThresholdInfo.getTriggerValue()).doubleValue()
                            * l_lMultiplicationFactor;
                    // Adjusted threshold value should not exceed 2^16 -1.
                    if((65535.0 < oVal)
                            || (oVal < 0.0))
                    {
                        CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
                                .getResString("INVALID_INDICATOR_VALUES"));
                        return null;
                    }
                    // setting threshold value after finding the factor
                    oLowThresholdInfo.setTriggerValue(String.valueOf(Double
                            .valueOf(oLowThresholdInfo.getTriggerValue()).doubleValue()
                            * l_lMultiplicationFactor.doubleValue()));

                    oLowThresholdInfo.setClearValue(String.valueOf(Double.valueOf(
                            oLowThresholdInfo.getClearValue()).doubleValue()
                            * l_lMultiplicationFactor.doubleValue()));
                }
            }
        }
        // Reached only if every indicator passed, so the caller gets either a full list or null.
        return adjestedThresholdValues;
    }

    /**
     * returns the granularity value
     * 
     * @param aNewGranularity new granularity
     * @return granularity double value
     */
    private Double getGranularityValue(String aNewGranularity)
    {
        // Maps a granularity text to minutes by comparing it, through the case-insensitive
        // collator, with each localized label; text that matches no label stays 0.0, which the
        // caller detects through the factor check.
        Double l_granularityInMins = 0.0;

        if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("5Min")))
        {
            l_granularityInMins = 5.0;
        }
        else if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("10Min")))
        {
            l_granularityInMins = 10.0;
        }
        else if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("15Min")))
        {
            l_granularityInMins = 15.0;
        }
        else if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("30Min")))
        {
            l_granularityInMins = 30.0;
        }
        else if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("1Hour")))
        {
            l_granularityInMins = 60.0;
        }
        else if(0 == m_collator.compare(aNewGranularity,
                PerfResourceMgr.getInstance().getResString("1Day")))
        {
            // One day is 24 × 60 = 1440 minutes.
            l_granularityInMins = 1440.0;
        }

        return l_granularityInMins;
    }

    private void initComponents()
    {
        butOk = new JButton(PerfResourceMgr.getInstance().getResString("okButton"));

        // setting size for the button
        butOk.setMaximumSize(new Dimension(80, 21));
        butOk.setMinimumSize(new Dimension(80, 21));
        butOk.setPreferredSize(new Dimension(80, 21));

        // Pressing Enter anywhere in the dialog triggers OK.
        rootPane.setDefaultButton(butOk);

        butOk.setActionCommand("OK");
        // One listener serves both buttons and chooses the action by command string, so the
        // commands set on the buttons must match "OK" and "CANCEL".
        buttonActioListner = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                String l_sCommand = e.getActionCommand();
                if("OK".equals(l_sCommand))
                {
                    okActionPerformed();
                }
                else if("CANCEL".equals(l_sCommand))
                {
                    cancelActionPerformed();
                }
            }
        };
        butOk.addActionListener(buttonActioListner);

        butCancel = new JButton(PerfResourceMgr.getInstance().getResString("cancelButton"));

        butCancel.setMaximumSize(new Dimension(80, 21));
        butCancel.setMinimumSize(new Dimension(80, 21));
        butCancel.setPreferredSize(new Dimension(80, 21));

        butCancel.setActionCommand("CANCEL");

        butCancel.addActionListener(buttonActioListner);

        lblTemplateName = new JLabel(PerfResourceMgr.getInstance().getResString("templateName"));
        // The name field comes from PerfCommonUtil rather than a plain new JTextField.
        m_templateNameTxtField = PerfCommonUtil.getTemplateNameTextField();
        oLabelGranularity = new JLabel(PerfResourceMgr.getInstance().getResString("granularity"));
        m_granularityCombo = new JComboBox<GranularityModel>();
        m_adjustThresholdChkBox = new JCheckBox(PerfResourceMgr.getInstance().getResString(
                "TCAAutoInfo"));
       
        this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);

        // Four rows: name label and field, granularity label and combo, the check box across three
        // columns, then OK in column 1 and Cancel in column 2.
        getContentPane().setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 10, 4, 4);
        this.add(lblTemplateName, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 4, 4, 10);
        this.add(m_templateNameTxtField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 10, 4, 4);
        this.add(oLabelGranularity, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 4, 4, 10);
        this.add(m_granularityCombo, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(4, 10, 10, 10);
        this.add(m_adjustThresholdChkBox, gridBagConstraints);
        // A new JCheckBox starts unticked, so disabling it here means adjustThresholdValue never
        // rescales type 0 templates.
        if(tempDetails.getTemplateType() == 0)// threshold adjustment is not offered for template type 0
        {
           m_adjustThresholdChkBox.setEnabled(false);
        }

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 10, 10);
        this.add(butCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 10, 4);
        this.add(butOk, gridBagConstraints);

        // pack sizes the dialog to the preferred sizes of the fixed-size buttons and the other
        // rows.
        this.pack();
    }

    /**
     * Runs for Cancel, Escape, the close button and a successful OK.
     */
    @Override
    public void dispose()
    {
        super.dispose();
        // The shared listener is detached from both buttons after the frame is disposed.
        butOk.removeActionListener(buttonActioListner);
        butCancel.removeActionListener(buttonActioListner);
    }
}

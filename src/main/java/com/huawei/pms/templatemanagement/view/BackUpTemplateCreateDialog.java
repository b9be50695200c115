/*
 * Modal dialog that saves the shared template model as a new template under a name the user types.
 * The constructor clears the model's ID, binds ESC, builds the layout and then names the
 * components. OK validates the name, rejects one equal to the given latest name under primary
 * collation, writes it into the model and calls CommonTemplateController.createTemplate, storing
 * the returned ID. Any PerfException restores the old name and keeps the dialog open with an
 * error. Success, Cancel, ESC and the close box all dispose it, and dispose detaches the shared
 * button listener.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * @description : 备份设备指标模板
 */
public class BackUpTemplateCreateDialog extends BaseInternalDialog
{

    /**
     * serial version id
     */
    private static final long serialVersionUID = 8954920859912106773L;
    /** Template name field size */
    private static final int TEMPLATE_NAME_FIELD = 60;
    /**
     * Compares the new template name with the latest one; compare returns 0
     * when both are the same.
     */
    private final transient Collator m_collator = Collator.getInstance();
    private JButton butCancel;
    private JButton butOk;
    private JLabel lblTemplateName;
    /**
     * Holds the name the user types; okActionPerformed reads it when OK is pressed.
     */
    private JTextField m_templateNameTxtField;
 // 模板的基本信息
    private transient CommonTemplateCreateModel tempDetails;
    /**
     * One listener serves both buttons and dispatches on their action command; it is kept in a
     * field so dispose can detach it.
     */
    private transient ActionListener buttonActioListner;
    // 基本dialog
    private ACommonTemplateDailog baseDialog;
    /**
     * Message label placed on the top row across all six grid columns.
     */
    private JLabel optionLabel2 = new JLabel();
    // 最新的TemplateName
    private String latestTemplateName = null;
    /**
     * @param oTemplateCreateModel
     * @param baseDialog
     * @param templateName
     */
    public BackUpTemplateCreateDialog(CommonTemplateCreateModel oTemplateCreateModel, ACommonTemplateDailog baseDialog,
            String templateName)
    {
        super();
        // The name to compare against; a typed name equal to it is rejected.
        latestTemplateName = templateName;
        this.tempDetails = oTemplateCreateModel;

        // The caller's model is changed in place: its ID is set to -1 here and replaced by the ID
        // createTemplate returns after a successful save.
        tempDetails.setTemplateID(-1);
        // Primary strength ignores case and accent differences, so "Daily" against "daily"
        // compares as 0 and is rejected as the same name.
        m_collator.setStrength(Collator.PRIMARY);
        this.baseDialog = baseDialog;

        initDialog();
        initComponents();
        // Must run after initComponents, which creates the buttons it names.
        setComponentsCode();

    }

    /**
     *  Initalizing the Dialog.
     */
    private void initDialog()
    {
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);        
        setTitle(PerfResourceMgr.getInstance().getResString("Backup_Template"));

        // ESC key to close the dialog
        Action escKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelActionPerformed();
            }

        };
        // The same key is put in both input maps so ESC closes the dialog whether focus is on a
        // child component or anywhere in the window.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.getRootPane().getActionMap().put("escapeKeyReleased", escKeyAction);
        setResizable(false);

    }

    private void cancelActionPerformed()
    {
        // Closes without saving; the model keeps its ID of -1 and its original name.
        this.dispose();
    }

    private void setComponentsCode()
    {

        // These set component names from resource strings; the visible button text is set in
        // initComponents.
        butCancel.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_oCancelButton"));
        butOk.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg_m_OkButton"));
        this.setName(PerfResourceMgr.getInstance().getResString("PerfTCASaveAsDlg"));
    }

    private void okActionPerformed()
    {
        //validate the entered fields & perform add action.
        String originaltemplatename = "";
        try
        {
            // A null model is turned into an error through the same catch path as a validation
            // failure.
            if (null == tempDetails)
            {
                throw new PerfException(PerfResourceMgr.getInstance()
                        .getResString("TemplateNotModifyInfo"));

            }
            // The current name is saved before the name is validated or the shared model is
            // changed, so the catch block can restore it.
            originaltemplatename = tempDetails.getTemplateName();
            String templateName = m_templateNameTxtField.getText();
            // Any PerfException from validation, the name check or the save ends in the catch
            // block below.
            PerfDataValidator.validateName(templateName);
            if (0 == m_collator.compare(latestTemplateName, templateName))
            {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("TemplateNameSame"));
            }
            tempDetails.setTemplateName(templateName);
            CommonTemplateController controller = new CommonTemplateController();
            TemplateOperationResult templateOperationResult = controller.createTemplate(tempDetails);
            // The new ID is written to the model only after the save returns.
            tempDetails.setTemplateID(templateOperationResult.getTemplateID());

        }
        catch (PerfException e)
        {
            if (null != tempDetails)
            {
                // Restores the name saved before validation, so a failed save leaves the model's
                // name as it was; the ID stays -1.
                tempDetails.setTemplateName(originaltemplatename);
            }
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), e.getMessage(),
                    e.getErrorCode());
            // Returns without disposing, so the user can correct the name and press OK again.
            return;
        }
        
        this.dispose();
    }

    /**
     * Initializes UI Components.
     */
    private void initComponents()
    {
        optionLabel2.setText(PerfResourceMgr.getInstance().getResString("BackupMsg"));
        butOk = new JButton(PerfResourceMgr.getInstance().getResString("okButton"));
        butOk.setMaximumSize(new Dimension(80, 21));
        butOk.setMinimumSize(new Dimension(80, 21));
        butOk.setPreferredSize(new Dimension(80, 21));
        // OK is the root pane's default button, so Enter triggers the save.
        rootPane.setDefaultButton(butOk);
        butOk.setActionCommand("OK");

        buttonActioListner = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent event)
            {
                String strCommand = event.getActionCommand();
                if ("OK".equals(strCommand))
                {
                    okActionPerformed();
                }
                else if ("CANCEL".equals(strCommand))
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
        m_templateNameTxtField = new InmLengthLimitTextField(TEMPLATE_NAME_FIELD);
        m_templateNameTxtField = PerfCommonUtil.getTemplateNameTextField();

        // Layout Management
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Grid layout: row 0 holds the message, row 1 holds the label in columns 0–1 and the field
        // in columns 2–5, and row 3 holds the OK and Cancel buttons in columns 4 and 5.
        this.getContentPane().setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.insets = new Insets(10, 10, 4, 4);
        this.add(optionLabel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 10, 4, 4);
        this.add(lblTemplateName, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 4, 4, 10);
        this.add(m_templateNameTxtField, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        // The 400-pixel left inset pushes OK, and Cancel beside it, toward the right edge.
        gridBagConstraints.insets = new Insets(20, 400, 10, 4);
        this.add(butOk, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(20, 0, 10, 10);
        this.add(butCancel, gridBagConstraints);

        // pack sizes the dialog to these constraints; initDialog has already made it
        // non-resizable.
        this.pack();

    }

    @Override
    public void dispose()
    {
        // Listeners are removed after the parent dispose; this runs for OK, Cancel, ESC and the
        // close box alike.
        super.dispose();
        butOk.removeActionListener(buttonActioListner);
        butCancel.removeActionListener(buttonActioListner);
    }

    /**
     * @return the baseDialog
     */
    public ACommonTemplateDailog getBaseDialog()
    {
        return baseDialog;
    }

}

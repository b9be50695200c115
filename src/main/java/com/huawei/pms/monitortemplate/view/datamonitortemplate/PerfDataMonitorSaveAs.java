/*
 * Shows a small modal dialog that asks for a new template name and saves a copy of the given
 * monitoring template under that name. OK, or Enter in the text field, validates the name,
 * compares it with the current name and asks the template controller to create the template. On
 * success the linked modify dialog receives the new name and ID and this dialog closes. Cancel or
 * Escape only disposes the dialog. addListener must be called before OK can do anything, and
 * afterwards isSaveAsSuccess tells the caller whether a copy was created.
 */
package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.Collator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class PerfDataMonitorSaveAs extends BaseInternalDialog implements
        ActionListener {

    private static final long serialVersionUID = 6385457010542744813L;

    /**
     * The constructor sets this to PRIMARY strength, under which names that differ only in case or
     * accents normally compare as equal.
     */
    private final transient Collator m_collator = Collator.getInstance();
    
    private JLabel m_label;

    private JTextField m_textBox;

    private JButton m_okButton;

    private JButton m_cancelButton;

    /**
     * The template being copied. Its name and ID are overwritten in place on success, and its name
     * is put back if creation fails.
     */
    private transient PerfMonitoringTemplateDetails m_PerfMonitoringTemplateDetails;

    /**
     * The dialog notified after a successful save; while it is null, OK stops right after
     * validation.
     */
    private PerfMonitorTemplateModifyDialog m_oModifyDlg = null;

    private boolean isSaveAsSuccess = false;

    public PerfDataMonitorSaveAs(
            PerfMonitoringTemplateDetails perfMonitoringTemplateDetails) {
        super();
        setModal(true);
        
        PMSFrameworkUtil.setParentWindow(this);
        
        m_collator.setStrength(Collator.PRIMARY);
        m_PerfMonitoringTemplateDetails = perfMonitoringTemplateDetails;
        initDlg();
    }

    private void initDlg() {
        getContentPane().setLayout(new XYLayout());
        // Fixed 340x100 size. The XY constraints below place the components within it, and the
        // same size is used to center the dialog.
        setSize(340, 100);
        setTitle(PerfResourceMgr.getInstance().getResString(
                "SaveAs"));
        setResizable(false);

        m_label = new JLabel(PerfResourceMgr.getInstance()
                .getResString("TemplateNameLabel"));
        m_textBox = PerfCommonUtil.getTemplateNameTextField();
        m_textBox.addMouseMotionListener(new MouseMotionAdapter() {
        	@Override
        	public void mouseMoved(MouseEvent e) {
                m_textBox.setToolTipText(m_textBox.getText());
        	}
        });
        
        m_okButton = new JButton();
        m_okButton.setText(PerfResourceMgr.getInstance().getResString(
                "OK_BUTTON"));
        m_okButton.addActionListener(this);
        m_cancelButton = new JButton();
        m_cancelButton.setText(PerfResourceMgr.getInstance().getResString(
                "CANCEL_BUTTON"));
        m_cancelButton.addActionListener(this);
        getContentPane().add(m_label, new XYConstraints(10, 10, 100, 20));
        getContentPane().add(m_textBox, new XYConstraints(120, 10, 200, 20));
        getContentPane().add(m_okButton, new XYConstraints(115, 38, 80, 21));
        getContentPane().add(m_cancelButton, new XYConstraints(198, 38, 80, 21));
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        int x, y;
        // Centers the dialog on the whole screen; for example, a 1920x1080 screen gives
        // x=(1920-340)/2=790 and y=(1080-100)/2=490.
        x = (screenSize.width - this.getWidth()) / 2;
        y = (screenSize.height - this.getHeight()) / 2;
        setLocation(x, y);
        setComponentCodes();
        handleEscButtonPressed();
        handleEnterButtonPressed();
        setModal(true);
    }

    private void handleEnterButtonPressed() {
        ActionListener oEnterKeyHandler = createActionListenerForEnter();

        // Both key bindings are registered on the text field with WHEN_FOCUSED, so Enter and
        // Escape trigger these handlers only while that field has focus.
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        registerKeyBoardActionFor(oEscKeyStroke, oEnterKeyHandler);
    }

    private void handleEscButtonPressed() {
        ActionListener oEscKeyHandler = createActionListenerForEscape();

        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
    }

    private void registerKeyBoardActionFor(KeyStroke oKeyStroke,
            ActionListener oKeyHandler) {

        m_textBox.registerKeyboardAction(oKeyHandler, oKeyStroke,
                JComponent.WHEN_FOCUSED);
    }

    private ActionListener createActionListenerForEscape() {
        final ActionListener oEscKeyHandler = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                onCancelButtonClick();
            }
        };
        return oEscKeyHandler;
    }

    private ActionListener createActionListenerForEnter() {
        final ActionListener oEnterKeyHandler = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                onOkButtonClick();
            }
        };
        return oEnterKeyHandler;
    }

    private void setComponentCodes() {
        m_cancelButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SAVESLADLG_m_cancelButton"));
        m_okButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SAVESLADLG_m_okButton"));
        m_textBox.setName(PerfResourceMgr.getInstance().getResString(
                "DataMonitorPanelFactory_m_templateNameTextField"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_SAVESLADLG"));
    }

    /**
     * A single listener serves both buttons. The event source picks the handler, and any other
     * source is ignored.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == m_okButton) {
            onOkButtonClick();
        } else if (ae.getSource() == m_cancelButton) {
            onCancelButtonClick();
        }
    }

    private void onOkButtonClick() {

        String l_templateName = m_textBox.getText();

        try {
            // Validation runs first, so an invalid name shows the validator's message and code and
            // leaves the template untouched.
            PerfDataValidator.validateName(l_templateName);
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(this, e
                    .getMessage(), e.getErrorCode());
            return;
        }

        if (null == m_oModifyDlg) {
            return;
        }
        if (m_PerfMonitoringTemplateDetails == null) {
            return;
        }

        // The current name is kept so it can be restored if the create call throws.
        String l_currTemplateName = m_PerfMonitoringTemplateDetails
                .getTemplateName();

         // Creation runs only when the collator finds the names different. For example, changing
         // 'Temp' to 'temp' counts as the same name and shows the TemplateNameSame error instead.
         if (0 != m_collator.compare(m_PerfMonitoringTemplateDetails
                 .getTemplateName(), l_templateName)) {
            // The new name is set on the details object before the create call because the
            // controller receives that whole object.
            m_PerfMonitoringTemplateDetails.setTemplateName(l_templateName);

            TemplateOperationResult l_TemplateOperationResult;

            try {

                l_TemplateOperationResult = PerfDataMonitorTemplateMgmtController
                        .getInstance().creatDataMonitorTemplate(
                                m_PerfMonitoringTemplateDetails);
                // The returned ID replaces the old one, so the details object now stands for the
                // new copy.
                m_PerfMonitoringTemplateDetails
                        .setTemplateID(l_TemplateOperationResult
                                .getTemplateID());
                isSaveAsSuccess = true;

                // The modify dialog first takes the new name and ID, then notifies its parent and
                // gets setM_applyButton(false); only after that does this dialog close.
                m_oModifyDlg.updateName(l_templateName,l_TemplateOperationResult
                        .getTemplateID());
                m_oModifyDlg.notifyParent();
                m_oModifyDlg.setM_applyButton(false);
                dispose();
            }
            catch (PerfException e) {
                // The original name is restored so a failed attempt leaves the caller's object as
                // it was; the ID is unchanged because it is set only after a successful create.
                // The exception message is used as a resource key, and the error is shown over the
                // desktop pane's first component.
                m_PerfMonitoringTemplateDetails.setTemplateName(l_currTemplateName);
                CommonUtility.showErrorMsgDlg(FrameworkUtilities
                        .getWindowManager().getDesktopPane().getComponent(0),
                        PerfResourceMgr.getInstance().getResString(
                                e.getMessage()), e.getErrorCode());
            }
        } else {
            // This error is shown with -1 as its code.
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString("TemplateNameSame"), -1);
        }
    }

    private void onCancelButtonClick() {
        dispose();
    }

    /**
     * This is false until a create call returns without an exception, and nothing here resets it.
     */
    public boolean isSaveAsSuccess() {
        return isSaveAsSuccess;
    }

    /**
     * Stores a single dialog reference and replaces any earlier one.
     */
    public void addListener(PerfMonitorTemplateModifyDialog perfMonitorTemplateModifyDialog) {

        m_oModifyDlg = perfMonitorTemplateModifyDialog;
    }

}

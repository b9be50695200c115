/*
 * Shows a modal, resizable internal dialog that wraps the template management list panel, with a
 * help key and Esc bound to close it. The constructor builds the content before fixing the minimum
 * size. The two setters pass templates and the event handler through to the panel.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.dq.view.query.DataQueryTempalteMgmtListPanel;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.model.TemplateKey;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * This class is used to display the list of existing templates
 *
 */
public class HistoryDataTemplateManagementDlg extends BaseInternalDialog {

    private static final long serialVersionUID = -4596200939585200024L;
    private DataQueryTempalteMgmtListPanel template;

    /**
     * Creates a new HistoryDataTemplateManagementDlg object.
     * 
     */
    public HistoryDataTemplateManagementDlg() {
        HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("Dq_Template_Mgmt_Help"));
        initDialog();
        setResizable(true);
        // The minimum size is the dialog's size at this point, taken after the content was added.
        setMinimumSize(this.getSize());
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(PerfResourceMgr.getInstance().getResString("HISTORY_TEMPLATE_DLG_TITLE"));
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.initEscKeyListener(this);
    }

    private void initDialog() {
        template = new DataQueryTempalteMgmtListPanel(this);
        template.setName("com.huawei.pms.historydata.view.HistoryDataTemplateManagementDlg.template");
        this.getContentPane().add(template);

    }

    /**
     * Action bound to Esc: it removes module object 107 through PMSFrameworkUtil and then disposes
     * the dialog.
     */
    static class InitEscKeyListenerAction extends AbstractAction {

        private static final long serialVersionUID = 4694338739185916444L;
        BaseInternalDialog dialog;

        /**
         * This constructor constructs InitEscKeyListenerAction object.
         * 
         * @param dialog
         */
        InitEscKeyListenerAction(BaseInternalDialog dialog) {
            super();
            this.dialog = dialog;
        }

        /**
         * @see javax.swing.AbstractAction#actionPerformed(ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            PMSFrameworkUtil.removeModuleObject(107);
            dialog.dispose();
        }
    }

    /**
     * This method binds the Esc key to close the given dialog.
     */
    public final void initEscKeyListener(BaseInternalDialog dialog) {
        // Esc with no modifiers is mapped in both the ancestor-of-focus map and the focused-window
        // map to one action key, so it closes the dialog wherever focus sits inside it.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        dialog.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(stroke, "escapeKeyReleased");
        dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");

        dialog.getRootPane().getActionMap().put("escapeKeyReleased", new InitEscKeyListenerAction(dialog));
    }

    /**
     * Delegates to the list panel created in initDialog during construction.
     */
    public void setDataTempl(List<TemplateKey> templateList) {
        this.template.setDataTempl(templateList);
    }

    public void setEventHandler(IPMSEventHandler eventHandler) {
        this.template.setEventHandler(eventHandler);
    }

}

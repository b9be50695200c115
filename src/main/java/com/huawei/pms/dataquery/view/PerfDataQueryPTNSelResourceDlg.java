/*
 * Modal picker for PTN resources. The configuration controller builds the picker panel from the
 * resource type, the style and the earlier selection, and that panel sits above OK and Cancel
 * buttons. On OK, the controller's current selection is copied into the caller's PTN panel, and
 * the filter dialog's clear and save controls are enabled. Cancel, Escape and a non-empty OK
 * dispose the dialog, while OK with nothing selected leaves it open. The same controller reference
 * builds the panel and later reports the selection.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.apache.commons.collections4.CollectionUtils;

public class PerfDataQueryPTNSelResourceDlg extends BaseInternalDialog implements ActionListener {

    /*
     * global object initialization
     */
    private static final long serialVersionUID = 3868221741448503265L;

    private final PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    private JPanel clientPluginPanel = null;

    private JButton okButton = null;

    private JButton canceButton = null;

    private int resTypeID;

    private int resStyleID;

    private PerfDataQueryPTNSelResPanel ptnSelePanel;

    /**
     * Earlier selection, passed to the controller so the picker panel can start with it.
     */
    private ArrayList<StResource> selResList;

    /**
     * Declared as the base dialog type, but the constructor only accepts
     * PerfSimpleDataQueryFilterDlg, so the cast in okActionPerformed holds.
     */
    private BaseInternalDialog simpleFilterDlg;

    private IConfigurationMgmtController configCtrl = ConfigurationMgmtControllerImpl.getInstance();

    /*
     * PerfDataQueryPTNSelResourceDlg constructor, Inits the resources for the dialog
     */

    public PerfDataQueryPTNSelResourceDlg(PerfSimpleDataQueryFilterDlg aFilterDlg,
        PerfDataQueryPTNSelResPanel aPTNPanel, int aResTypeID, int aResStyleID, ArrayList<StResource> aSelResList) {
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.ptnSelePanel = aPTNPanel;
        this.resTypeID = aResTypeID;
        this.resStyleID = aResStyleID;
        this.selResList = aSelResList;
        this.simpleFilterDlg = aFilterDlg;
        this.setTitle(this.resMgr.getResString("PTN_RESOURCE_SELECTION_DLG_TITLE"));
        // The fields must be assigned before this call, because jbinit passes the type, style and
        // selection to the controller.
        jbinit();
        // Centering runs after jbinit has fixed the size at 515 by 510, so it uses the final
        // dimensions.
        this.setLocationRelativeTo(aFilterDlg);
    }

    /*
     * Initialize the dialog components.
     */
    private void jbinit() {
        this.setLayout(new BorderLayout());
        this.setSize(515, 510);
        try {
            this.clientPluginPanel = configCtrl.getResourceInfoPanel(true, resTypeID, resStyleID, selResList, true);
        }
        catch (PerfException e) {
            // The error box is parented to the first component of the desktop pane rather than to
            // this dialog.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                e.getMessage(), e.getErrorCode());
            // An empty panel replaces the picker so the border and layout calls below never see
            // null; the dialog then opens with only its buttons.
            this.clientPluginPanel = new JPanel();
        }
        // Sets the Ok button
        this.okButton = new JButton(this.resMgr.getResString("OK_BUTTON"));
        this.okButton.addActionListener(this);
        this.okButton.setActionCommand("ok");
        okButton.setToolTipText(this.resMgr.getResString("OK_BUTTON"));

        // Sets cancel button
        this.canceButton = new JButton(this.resMgr.getResString("CANCEL_BUTTON"));
        this.canceButton.addActionListener(this);
        this.canceButton.setActionCommand("cancel");
        // Alt+C triggers Cancel; OK has no mnemonic.
        this.canceButton.setMnemonic(KeyEvent.VK_C);
        this.canceButton.setToolTipText(this.resMgr.getResString("CANCEL_BUTTON"));

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -5994613204911325979L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelActionPerformed();
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is bound in both input maps so it cancels whether focus is inside a child
        // component or anywhere else in the window; both entries point to one action key.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Add components to the main pane
        clientPluginPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        getContentPane().add(clientPluginPanel, BorderLayout.CENTER);
        clientPluginPanel.setAlignmentX((float) 0.5);

        JPanel l_buttonPanel = new JPanel();
        l_buttonPanel.setLayout(new XYLayout());
        // Absolute placement: OK spans x 270 to 350 and Cancel starts at 360, leaving a 10 pixel
        // gap, both 80 by 21.
        l_buttonPanel.add(okButton, new XYConstraints(270, 5, 80, 21));
        l_buttonPanel.add(canceButton, new XYConstraints(360, 5, 80, 21));
        l_buttonPanel.setAlignmentX((float) 0.5);
        l_buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));

        getContentPane().add(l_buttonPanel, BorderLayout.SOUTH);
        // A fixed size keeps the absolute button positions aligned with the panel.
        this.setResizable(false);
    }

    /*
     * Determines which button is clicked by the user and invokes the respective function.
     */
    @Override
    public void actionPerformed(ActionEvent event) {

        String l_command = event.getActionCommand();

        // Only the two commands set in jbinit are handled; any other command is ignored.
        if (l_command.equals("ok"))
        {
            this.okActionPerformed();
        }
        else if (l_command.equals("cancel"))
        {
            this.cancelActionPerformed();
        }

    }

    /*
     * closes the dialog
     */
    private void cancelActionPerformed() {
        this.dispose();
    }

    /*
     * updates the selected ptn resource
     */
    @SuppressWarnings("unchecked")
    private void okActionPerformed() {

        // The controller's selection is copied into a fresh list before it is handed to the PTN
        // panel.
        ArrayList<StResource> resList = new ArrayList<StResource>(configCtrl.getSelectedResourceInfo());
        // With an empty selection nothing is updated and the dialog stays open, so the user must
        // pick something or cancel.
        if (!CollectionUtils.isEmpty(resList))
        {
            this.ptnSelePanel.updateSelectedRes(resList);
            ((PerfSimpleDataQueryFilterDlg) this.simpleFilterDlg).enableClearSaveForPTN();
            // Disposal comes after the caller is updated, so the filter dialog already holds the
            // new selection when this modal dialog closes.
            this.dispose();
        }
    }
}

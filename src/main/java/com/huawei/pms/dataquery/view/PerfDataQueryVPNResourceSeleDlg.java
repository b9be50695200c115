/*
 * Modal dialog that shows the configuration controller's resource panel for one resource type and
 * style, then hands the user's choice back to the owning VPN filter dialog. The type, style and
 * preselected resources are stored before the layout is built, because the panel is fetched with
 * them. On OK the selection is read from the shared configuration controller and the whole list is
 * passed to the filter dialog. The first resource becomes the chosen VPN, and the filter dialog's
 * list and selected info are updated depending on whether its name matches the one already shown
 * there. Cancel disposes the dialog without calling the filter dialog.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.commons.collections4.CollectionUtils;

/**
 * This Dialog is invoked when user clicks on VPN and then invokes the Plugin
 * filtered resource panel, for selection.
 */
public class PerfDataQueryVPNResourceSeleDlg extends BaseInternalDialog implements ActionListener {

    private static final long serialVersionUID = 3407769313429760079L;
    /**
     * Resource manager
     */
    private final PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Client plug in panel.
     */
    private JPanel m_clientPluginPanel = null;

    /**
     * Ok button.
     */
    private JButton m_okButton = null;

    /**
     * Cancel button.
     */
    private JButton m_canceButton = null;

    /**
     * Selected resurce type id.
     */
    private int m_resTypeID;

    /**
     * Selected resource style id
     */
    private int m_resStyleID;

    /**
     * Already selected resources.
     */
    private ArrayList<StResource> m_SelResList;

    /**
     * Filter dialog instance.
     */
    private PerfVPNDataQueryFilterDlg m_VPNDataQueryFilterDlg = null;

    /**
     * Configuration management controller
     */
    private IConfigurationMgmtController m_configCtrl = ConfigurationMgmtControllerImpl.getInstance();

    /**
     * Compares resource names using the default locale's collation rules instead of String.equals.
     */
    private Collator m_collator = Collator.getInstance();
    
    /**
     * Constructor.
     *
     * @param aFilterDlg
     * @param aResTypeID
     * @param aResStyleID
     * @param aSelResList
     */
    public PerfDataQueryVPNResourceSeleDlg(final PerfVPNDataQueryFilterDlg aFilterDlg, final int aResTypeID, 
                                           final int aResStyleID, final ArrayList<StResource> aSelResList) {
        // Modal mode
        this.setModal(true);
        // Set the parent window.
        PMSFrameworkUtil.setParentWindow(this);
        
        // These must be set before jbinit runs, since it passes the type, style and preselected
        // list to the controller to build the panel.
        m_resTypeID = aResTypeID;
        m_resStyleID = aResStyleID;
        m_SelResList = aSelResList;
        m_VPNDataQueryFilterDlg = aFilterDlg;
        // Vpn resource selection
        setTitle(m_ResMgr.getResString("PTN_RESOURCE_SELECTION_DLG_TITLE"));        
        jbinit();      
        //Set location relative to filter dialog
        setLocationRelativeTo(aFilterDlg);        
    }

    private void jbinit() {
        this.setLayout(new BorderLayout());
        // The size stays fixed, with resizing turned off at the end, because the buttons use
        // absolute XYLayout positions: Cancel spans x 360 to 440, inside the 515-pixel width.
        this.setSize(515, 530);

        // If the controller cannot build the panel, the error is shown over the first desktop
        // component and an empty panel takes its place. The border and layout calls below then
        // still have a component, and the dialog opens with only the buttons.
        try {
            m_clientPluginPanel =
                    m_configCtrl.getResourceInfoPanel(false, m_resTypeID, m_resStyleID, m_SelResList, true);
        }
        catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    e.getMessage(), e.getErrorCode());
            m_clientPluginPanel = new JPanel();
        }

        m_okButton = new JButton(m_ResMgr.getResString("OK_BUTTON"));
        m_okButton.addActionListener(this);
        m_okButton.setActionCommand("ok");
        m_okButton.setToolTipText(m_ResMgr.getResString("OK_BUTTON"));
        m_canceButton = new JButton(m_ResMgr.getResString("CANCEL_BUTTON"));
        m_canceButton.addActionListener(this);
        m_canceButton.setActionCommand("cancel");
        m_canceButton.setToolTipText(m_ResMgr.getResString("CANCEL_BUTTON"));

        m_clientPluginPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        m_clientPluginPanel.setAlignmentX(0.5f);
        this.getContentPane().add(m_clientPluginPanel, BorderLayout.CENTER);

        JPanel l_buttonPanel = new JPanel();
        l_buttonPanel.setLayout(new XYLayout());
        l_buttonPanel.add(m_okButton, new XYConstraints(270, 5, 80, 21));
        l_buttonPanel.add(m_canceButton, new XYConstraints(360, 5, 80, 21));
        l_buttonPanel.setAlignmentX(0.5f);
        l_buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));
        this.getContentPane().add(l_buttonPanel, BorderLayout.SOUTH);

        // Enter triggers OK through the root pane's default button.
        this.rootPane.setDefaultButton(m_okButton);
        // Close the actual window when pressing escape button.
        PMSFrameworkUtil.escapeKeyAction(this);

        this.setResizable(false);
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // Dispatches on the action commands set in jbinit; any other command is ignored.
        final String l_command = event.getActionCommand();

        if (l_command.equals("ok")) {
            okActionPerformed();
        }
        else if (l_command.equals("cancel")) {
            cancelActionPerformed();
        }
    }

    /**
     * on cancel button click.
     */
    private void cancelActionPerformed() {
        // Closes without reading the controller's selection, so nothing is passed to the filter
        // dialog.
        dispose();
    }

    /**
     * on ok button click
     */
    private void okActionPerformed() {
        List<StResource> oResourceList = null;
        // The selection comes from the shared controller instance rather than from
        // m_clientPluginPanel, and it is copied into a new list before the filter dialog receives
        // it.
        ArrayList<StResource> resList = new ArrayList<StResource>(m_configCtrl.getSelectedResourceInfo());

        //VPN Name
        m_VPNDataQueryFilterDlg.setCurrSelVpnService(resList);
        
        PerfDQResourceBasicInfo selectedVPN = null;
        // Only the first selected resource becomes the chosen VPN. With an empty selection
        // selectedVPN stays null, the filter dialog has still been given the empty list, and the
        // dialog simply closes.
        if (!CollectionUtils.isEmpty(resList)) {
        	selectedVPN = new PerfDQResourceBasicInfo();
        	
            StResource l_stResource = resList.get(0);
            selectedVPN.setResourceId(l_stResource.getResID());
            selectedVPN.setResourceName(l_stResource.getResName());
        }

        if (null != selectedVPN) {

            String currValInTextField = null;

            // For these two type ids the value compared is the first name in the filter dialog's
            // current VPN service list. For other types it is the first entry of the filter
            // dialog's list model, and it stays null when that model is empty.
            if (m_resTypeID == 1034 || m_resTypeID == 77001) {
                // current selected VPN service name
                oResourceList = m_VPNDataQueryFilterDlg.getCurrSelVpnService();
                currValInTextField = oResourceList.get(0).getResName();
            }
            else {
                if (!m_VPNDataQueryFilterDlg.getDefaultListModel().isEmpty()) {
                    currValInTextField = m_VPNDataQueryFilterDlg.getDefaultListModel().elementAt(0).toString();
                }
            }

            // Only a name that is equal under the collator updates the filter dialog's list.
            if (null != currValInTextField && 0 == m_collator.compare(selectedVPN.getResourceName(), currValInTextField)) {
                m_VPNDataQueryFilterDlg.setElementInList(selectedVPN);
                // In create mode the filter dialog's selected info is cleared. Otherwise it is
                // reinitialized when its stored VPN name matches the chosen one and cleared when
                // it does not, and a failed reinitialization is only traced.
                if (m_VPNDataQueryFilterDlg.getFilterButtonPanel().isCreate()) {
                    m_VPNDataQueryFilterDlg.clearSelectedInfo();
                }
                else {
                    final PerfDQResourceBasicInfo l_VpnInfo =
                            m_VPNDataQueryFilterDlg.getMselectedVpnInfo();
                    if (null != l_VpnInfo) {                
                        if (0 == m_collator.compare(l_VpnInfo.getResourceName(), selectedVPN.toString())) {
                            try {
                                m_VPNDataQueryFilterDlg.initialize();
                            }
                            catch (PerfException e) {
                                DebugTracer.trace(e);
                            }
                        }
                        else {
                            m_VPNDataQueryFilterDlg.clearSelectedInfo();
                        }
                    }
                }
            }
            // The chosen VPN is recorded on the filter dialog whether or not the names matched.
            m_VPNDataQueryFilterDlg.setCurrSelVpnInfo(selectedVPN);
        }
        this.setVisible(false);
        this.dispose();
    }
}

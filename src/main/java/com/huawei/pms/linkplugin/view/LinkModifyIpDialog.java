/*
 * Lets the user pick one IP from a supplied list and writes it into every selected link resource,
 * on the source or destination side depending on isSrcIp. On OK each resource is renamed through
 * PerfAttrUtil.updatePELinkNameByAttr, its matching extended attributes are overwritten, and the
 * owning LinkResourcePanel is asked to refresh those rows. Cancel and the Escape hook only hide
 * and dispose the dialog. The resources are changed in place, so the caller's list sees the new
 * values.
 */
package com.huawei.pms.linkplugin.view;

import com.huawei.pms.common.view.PerfComboBoxRender;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.UIFactory;
import com.huawei.pmsutility.monitorconfiguration.util.PerfAttrUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modify IP dialog.
 *
 */
public class LinkModifyIpDialog extends CommonDialog {
    private static final long serialVersionUID = 1L;

    private static final String OK_ACTION_COMMAND = "OK";

    private static final String CANCEL_ACTION_COMMAND = "CANCEL";

    /**
     * Link resource select panel.
     */
    private LinkResourcePanel linkResSelPanel;

    /**
     * Used only to build the resource key of the IP label.
     */
    private int resTypeId;

    /**
     * The caller's list itself is kept; its StResource objects are edited in place on OK.
     */
    private List<StResource> selectedResList;

    /**
     * If the IP to be modified is Src IP.
     */
    private boolean isSrcIp;

    private JComboBox<String> selectIpComBox = null;

    /**
     * 
     * Constructor.
     * 
     */
    public LinkModifyIpDialog(LinkResourcePanel linkResSelPanel, int resTypeId, List<StResource> selectedResList,
            boolean isSrcIp, List<String> ipList) {
        super();

        this.linkResSelPanel = linkResSelPanel;
        this.resTypeId = resTypeId;
        this.selectedResList = selectedResList;
        this.isSrcIp = isSrcIp;
        // Runs last because the label text depends on resTypeId and isSrcIp being set.
        initUI(ipList);
    }

    private void initUI(List<String> ipList) {
        DebugTracer.trace(1, this.getClass().getName(), "initUI", "Entering initUI");

        Container rootPane = getContentPane();
        rootPane.setLayout(new GridBagLayout());

        // gridy starts at 0 but is incremented before each add, so the rows end up at 1 and 2; the
        // weighty of 10 lets the IP row take the extra height when resized.
        GridBagConstraints gridBagConstraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 6, 12), 0, 0);
        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 10.0;
        rootPane.add(initSelectIpPanel(ipList), gridBagConstraints);

        gridBagConstraints.gridy++;
        gridBagConstraints.weighty = 0.0;
        rootPane.add(initButtonPanel(), gridBagConstraints);

        setTitle(str("PMS_LinkModifyDialog_Title"));
        setName("PMS_LinkModifyDialog");
        setSize(300, 185);
        setMinimumSize(new Dimension(300, 185));
        setResizable(true);
        DebugTracer.trace(1, this.getClass().getName(), "initUI", "Exiting initUI");
    }

    private JPanel initSelectIpPanel(List<String> ipList) {

        JLabel selectIpLabel;

        // Copied into a Vector for the JComboBox constructor; ipList must be non-null and hold at
        // least one entry, since selecting index 0 of an empty combo box throws
        // IllegalArgumentException.
        Vector<String> items = new Vector<String>();
        for (String ip : ipList) {
            items.add(ip);
        }

        selectIpComBox = new JComboBox<String>(items);
        selectIpComBox.setRenderer(new PerfComboBoxRender());
        selectIpComBox.setEditable(false);
        selectIpComBox.setName("PMS_LinkModifyDialog_selectIpComBox");
        selectIpComBox.setSelectedIndex(0);

        // The label key joins the type id and the side, for example type 5 gives "5_SRC_IP" or
        // "5_DST_IP_V4", shown followed by " : ".
        if (isSrcIp) {
            selectIpLabel = new JLabel(
                    str(String.valueOf(resTypeId) + "_" + "SRC_IP") + " : ");
        }
        else {
            selectIpLabel = new JLabel(
                    str(String.valueOf(resTypeId) + "_" + "DST_IP_V4") + " : ");
        }

        selectIpLabel.setName("PMS_LinkModifyDialog_selectIpLabel");

        JPanel selectIpPanel = new JPanel();
        selectIpPanel.setName("PMS_LinkModifyDialog_selectIpPanel");
        selectIpPanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints(0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(6, 4, 6, 0), 0, 0);

        selectIpPanel.add(selectIpLabel, gridBagConstraints);

        // The combo box gets the horizontal weight, so it absorbs extra width while the label
        // keeps its size.
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.gridx++;
        selectIpPanel.add(selectIpComBox, gridBagConstraints);

        return selectIpPanel;
    }

    private JPanel initButtonPanel() {
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String actionCommand = e.getActionCommand();

                DebugTracer.trace(1, this.getClass().getName(), "listener.actionPerformed", actionCommand);

                if (LinkModifyIpDialog.OK_ACTION_COMMAND.equalsIgnoreCase(actionCommand)) {
                    okButtonActionPerformed();
                }
                else if (LinkModifyIpDialog.CANCEL_ACTION_COMMAND.equalsIgnoreCase(actionCommand)) {
                    cancelButtonActionPerformed();
                }
                else {
                    DebugTracer.trace(3, this.getClass().getName(), "listener.actionPerformed",
                            "Unknown action event");
                }
            }
        };

        JPanel buttonPanel = new JPanel();
        buttonPanel.setName(str("PMS_LinkModifyDialog_okButton_buttonPanel"));
        buttonPanel.setLayout(new GridBagLayout());

        int gridx = 0;

        // An empty filler panel in column 0 with weight 2 takes the spare width and pushes the OK
        // and Cancel buttons to the right.
        buttonPanel.add(new JPanel(), new GridBagConstraints(gridx++, 0, 1, 1, 2.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 10, 0), 0, 0));
        buttonPanel.add(
                UIFactory.newButton(str("OK_BUTTON"), "PMS_LinkModifyDialog_okButton",
                        OK_ACTION_COMMAND, listener),
                new GridBagConstraints(gridx++, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 10, 5), 0, 0));
        buttonPanel.add(
                UIFactory.newButton(str("CANCEL_BUTTON"), "PMS_LinkModifyDialog_cancelButton",
                        CANCEL_ACTION_COMMAND, listener),
                new GridBagConstraints(gridx, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(0, 0, 10, 0), 0, 0));
        return buttonPanel;
    }

    /**
     * Closes without touching any resource or the owning panel.
     */
    private void cancelButtonActionPerformed() {
        this.setVisible(false);
        this.dispose();
    }

    @Override
    protected void escButtonActionPerformed() {
        // Escape is handled exactly like Cancel.
        cancelButtonActionPerformed();
    }

    private void okButtonActionPerformed() {
        String selectedIp;
        if (null != this.selectIpComBox && null != this.selectIpComBox.getSelectedItem()) {
            selectedIp = this.selectIpComBox.getSelectedItem().toString();
        }
        else {
            DebugTracer.trace(3, this.getClass().getName(), "okButtonActionPerformed",
                    "Cannot get the selected IP, NOT process!!!");
            // Returns without closing, so the dialog stays open and no resource is changed.
            return;
        }

        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Entering okButtonActionPerformed with selected IP " + selectedIp);

        // The source side overwrites both SRC_IP and SRC_IP_V4; the destination side overwrites
        // DST_IP_V4 and DEV_IP.
        List<String> ipAttrList = new ArrayList<String>();
        if (isSrcIp) {
            ipAttrList.add("SRC_IP");
            ipAttrList.add("SRC_IP_V4");
        }
        else {
            ipAttrList.add("DST_IP_V4");
            ipAttrList.add("DEV_IP");
        }

        for (StResource res : selectedResList) {
            // The name is rebuilt from the resource's current name before any attribute is
            // changed.
            res.setResName(PerfAttrUtil.updatePELinkNameByAttr(res.getResName(), this.isSrcIp, selectedIp));

            List<StExtAttrParam> extAttrParamList = res.getExtAttrParamList();
            if (null != extAttrParamList) {
                // Every parameter whose key matches any listed key gets the new IP, duplicates
                // included; a resource with no attribute list is only renamed.
                for (String ipAttrKey : ipAttrList) {
                    for (StExtAttrParam extAttrParam : extAttrParamList) {
                        if (ipAttrKey.equals(extAttrParam.getAttrKey())) {
                            extAttrParam.setAttrValue(selectedIp);
                        }
                    }
                }
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "The resource list after modify is " + this.selectedResList);

        // update the information to the link resource table
        if (null != this.linkResSelPanel) {
            this.linkResSelPanel.updateRowForModifyIp(this.selectedResList);
        }

        this.setVisible(false);
        this.dispose();
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Exiting okButtonActionPerformed with selected IP " + selectedIp);
    }
}

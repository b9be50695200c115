/*
 * Runs a modal dialog for choosing which real-time indicators are monitored on one resource of a
 * session. Edits happen on the object returned by CloneUtil.getClone. The original attributes
 * change only when OK passes its checks. initDialog finds the resource in the cloned attributes by
 * ID and fills a unit filter combo from the units of its indicators. It then gives the indicator
 * selection panel a one-element resource list. Picking a unit repeats the lookup and refreshes the
 * panel. displayDialog shows the dialog and returns bReturnValue, which is true only after a
 * successful OK.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;

public class RTPIndiSelectionDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = -9140896823989999077L;

    private RTPIndicatorSelectionPanel oIndicatorPanel;

    /**
     * The attributes the indicator panel works on; oOriginalAttributes receives the edited
     * resource via updateResourceFromSession.
     */
    private RTPSessionAttributes oClonedAttributes;

    private RTPSessionAttributes oOriginalAttributes;

    private JComboBox<String> oIndiUnitCombo;

    private StResource oStResource;

    private ButtonAction oActionListener;

    private JButton oOKButton;

    private JButton oCancelButton;

    private EscapeAction oEscapeAction;

    /**
     * Result returned by displayDialog; set true only in okButtonAction after the write-back, and
     * set false by Cancel and Escape.
     */
    private boolean bReturnValue = false;

    public RTPIndiSelectionDlg(RTPSessionAttributes oRTPSessionAttributes,
            StResource oStResource)
    {
        oOriginalAttributes = oRTPSessionAttributes;
        oClonedAttributes = (RTPSessionAttributes) CloneUtil
                .getClone(oRTPSessionAttributes);
        this.oStResource = oStResource;
        jbInit();
    }

    private void jbInit()
    {
        // If the resource lookup throws, the error is only traced. The Escape binding and help key
        // are then skipped, and the dialog keeps only the components added before the throw.
        try
        {
            initDialog();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            return;
        }
        registerKeyListener();
        HelpManager.getInstance().enableHelpKey(
                this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "CONFIGURE_SINGLE_RESOURCE_RTP"));
    }

    private void registerKeyListener()
    {
        // Escape with no modifiers, anywhere in the focused window, behaves like Cancel.
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        oEscapeAction = new EscapeAction();
        rootPane.registerKeyboardAction(oEscapeAction, oStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    private void initDialog() throws PerfException
    {
        this.setModal(true);
        this.setResizable(true);        
        this.setTitle(PerfResourceMgr.getInstance().getResString(
                "MODIFY_REAL_TIME_PARAMETERS"));
        getContentPane().setLayout(new GridBagLayout());

        JLabel oResNameLbl = new JLabel(PerfResourceMgr.getInstance()
                .getResString("resName"));
        getContentPane().add(
                oResNameLbl,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                        new Insets(10, 15, 5, 10), 0, 0));

        // Read-only field showing the resource name, limited to 300 characters.
        InmLengthLimitTextField oResNameField = new InmLengthLimitTextField(300);
        oResNameField.setEditable(false);
        getContentPane().add(
                oResNameField,
                new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 15, 5,
                                10), 0, 0));

        JLabel oUnitNameLbl = new JLabel(PerfResourceMgr.getInstance()
                .getResString("Unit"));
        getContentPane().add(
                oUnitNameLbl,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                        new Insets(10, 15, 5, 10), 0, 0));

        // getSessionResource appends the found resource to this list, so the panel is given
        // exactly one resource.
        List<RTPSessionResource> oNewList = new ArrayList<RTPSessionResource>();

        RTPSessionResource oRes = getSessionResource(oNewList);

        oIndiUnitCombo = new JComboBox<String>();
        Set<String> indiUnitSet = DataQueryUtil
                .getIndiUnitSet(getSupportedIndicators(oRes));

        // "All" is added first, so it is item 0 and the initial selection. Null or empty units
        // from the set are skipped.
        oIndiUnitCombo.addItem(PerfResourceMgr.getInstance().getResString(
                "All"));
        for (String strUnit : indiUnitSet)
        {
            if (null != strUnit && !strUnit.isEmpty())
            {
                oIndiUnitCombo.addItem(strUnit);
            }
        }
        getContentPane().add(
                oIndiUnitCombo,
                new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 15, 5,
                                10), 0, 0));
        // ButtonAction uses this command to send combo changes to notifyUnitChange.
        oIndiUnitCombo.setActionCommand("INDI_UNIT");
        oIndicatorPanel = new RTPIndicatorSelectionPanel(oNewList);
        oIndicatorPanel.updateSelectedUnit(PerfResourceMgr.getInstance()
                .getResString("All"));
        oIndicatorPanel.resourceSelectionChanged(oRes);
        // Apply-to-all is turned off because the dialog edits a single resource.
        oIndicatorPanel.setApplyAllButtonStatus(false);
        oIndicatorPanel.setPreferredSize(new Dimension(500, 700));
        getContentPane().add(
                oIndicatorPanel,
                new GridBagConstraints(0, 2, 5, 6, 1.0, 1.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(10, 15, 5, 10), 0, 0));

        oResNameField.setText(oRes.getResourceInfo().getResName());

        oOKButton = new JButton(PerfResourceMgr.getInstance().getResString(
                "OKButton"));
        oOKButton.setActionCommand("OK");
        oCancelButton = new JButton(PerfResourceMgr.getInstance()
                .getResString("CancelButton"));
        oCancelButton.setActionCommand("CANCEL");

        getContentPane().add(
                oOKButton,
                new GridBagConstraints(0, 9, 2, 1, 0.5, 0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(5, 5, 10, 110),
                        35, 0));
        getContentPane().add(
                oCancelButton,
                new GridBagConstraints(1, 9, 2, 1, 0.0, 0.0,
                        GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
                        new Insets(5, 5, 10, 10), 10, 0));

        oActionListener = new ButtonAction();
        oOKButton.addActionListener(oActionListener);
        oCancelButton.addActionListener(oActionListener);
        // Listeners are attached after the combo items are added, so filling the combo does not
        // trigger notifyUnitChange.
        oIndiUnitCombo.addActionListener(oActionListener);
    }

    /**
     * Flattens every indicator of every group into one list, keeping group order; groups with no
     * indicators add nothing.
     */
    private List<PerfIndicatorInfo> getSupportedIndicators(RTPSessionResource oSessionResource)
    {
        List<PerfIndicatorInfo> oSupportedIndiInfoList = new ArrayList<PerfIndicatorInfo>();

        List<RTPIndicatorGroup> lsRTPIndiGroup = oSessionResource.getIndicatorList();
        for (RTPIndicatorGroup rtpIndicatorGroup : lsRTPIndiGroup)
        {
            List<RTPIndicatorInfo> lsRtpIndicatorInfo = rtpIndicatorGroup.getIndicatorList();
            for (RTPIndicatorInfo rtpIndicatorInfo : lsRtpIndicatorInfo)
            {
                oSupportedIndiInfoList.add(rtpIndicatorInfo);
            }
        }
        return oSupportedIndiInfoList;
    }

    /**
     * Scans the cloned resource list for the first resource whose ID matches ignoring case, so
     * "ne-1" matches "NE-1". It appends that resource to oNewList and throws PerfException when
     * none matches.
     */
    private RTPSessionResource getSessionResource(List<RTPSessionResource> oNewList)
            throws PerfException
    {
        List<RTPSessionResource> oList = oClonedAttributes.getResourceList();
        Iterator<RTPSessionResource> oItr = oList.iterator();
        RTPSessionResource oRes = null;
        while (oItr.hasNext())
        {
            RTPSessionResource oCandidate = oItr.next();
            if (oStResource.getResID().equalsIgnoreCase(
                    oCandidate.getResourceInfo().getResID()))
            {
                oRes = oCandidate;
                oNewList.add(oRes);
                break;
            }
        }
        if (oRes == null)
        {
            throw new PerfException("session Resource not found.");
        }
        return oRes;
    }

    private void okButtonAction()
    {
        // The panel's validation decides the limit; on failure an error message is shown and the
        // dialog stays open.
        if (!oIndicatorPanel.validateIndiSelections())
        {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                    .getResString("NOT_EXCEED_20_INDICATORS"), -1);
            return;
        }
        List<RTPSessionResource> oList = oIndicatorPanel
                .getModifiedResourceList();
        // Only the first resource is used; an empty list leaves the dialog open without a message.
        if (!oList.isEmpty())
        {
            RTPSessionResource oRes = oList.get(0);
            if (oRes.getSelectedIndicators().isEmpty())
            {
                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                        .getResString("SelectAtleastOneIndicator"), -1);
            }
            else
            {
                // Writes the edited resource into the original attributes, then closes the dialog
                // and marks the result as accepted.
                oOriginalAttributes.updateResourceFromSession(oRes);
                cancelButtonAction();
                bReturnValue = true;
            }
        }

    }

    private void cancelButtonAction()
    {
        removeListeners();
        this.dispose();
    }

    /**
     * Detaches the OK and Cancel listeners and the Escape binding; the combo box keeps its
     * listener.
     */
    private void removeListeners()
    {
        oOKButton.removeActionListener(oActionListener);
        oCancelButton.removeActionListener(oActionListener);
        oActionListener = null;

        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.unregisterKeyboardAction(oStroke);
        oEscapeAction = null;
    }

    /**
     * Looks the resource up again in the cloned attributes with a fresh list. It then sets the
     * selected unit before reselecting the resource, the same order initDialog uses.
     */
    private void notifyUnitChange() throws PerfException
    {
        List<RTPSessionResource> oNewList = new ArrayList<RTPSessionResource>();
        RTPSessionResource oRes = getSessionResource(oNewList);
        oIndicatorPanel
                .updateSelectedUnit((String) oIndiUnitCombo.getSelectedItem());
        oIndicatorPanel.resourceSelectionChanged(oRes);
    }

    /**
     * The dialog is sized to 37% of screen width and 60% of height, truncated to int; a 1920x1080
     * screen gives 710x648. Because the dialog is modal, setVisible blocks until it is disposed.
     */
    public boolean displayDialog()
    {
    	final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double width = screenSize.width * 0.37;
        double height = screenSize.height * 0.6;
        this.setSize((int) width, (int) height);
        this.setVisible(true);
        return this.bReturnValue;
    }

    /**
     * Routes on the action command: OK, CANCEL and INDI_UNIT; any other command is ignored.
     */
    private class ButtonAction implements ActionListener
    {

        public void actionPerformed(ActionEvent oEvent)
        {
            String strCMD = oEvent.getActionCommand();
            if ("OK".equals(strCMD))
            {
                okButtonAction();
            }
            else if ("CANCEL".equals(strCMD))
            {
                bReturnValue = false;
                cancelButtonAction();
            }
            else if ("INDI_UNIT".equals(strCMD))
            {
                try
                {
                    notifyUnitChange();
                }
                catch (PerfException e)
                {
                    // A failed lookup here is only traced, so the panel keeps its previous
                    // contents.
                    DebugTracer.trace(e);
                }
            }
        }
    }

    /**
     * Escape handler bound in registerKeyListener; it resets the result to false and closes like
     * Cancel.
     */
    private class EscapeAction extends AbstractAction
    {
        private static final long serialVersionUID = -7076583660804758308L;

        public void actionPerformed(ActionEvent event)
        {
            bReturnValue = false;
            cancelButtonAction();
        }

    }
}

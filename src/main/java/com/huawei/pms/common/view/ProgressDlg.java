/*
 * Shows a modal progress dialog for a batch operation on resources, with a progress bar, a line of
 * counts and a table of per-object results that can be shown or hidden. Callers build it with
 * initDlg, then push results through updateProgressTable or onInstanceDeleteNotification and move
 * the bar with setProgressValue. Each accepted row bumps the counters in the shared
 * ProgressTipInfoData, which the tip panel observes and redraws. Until a final notification
 * arrives or closeBtn is called, isFinal stays false: the Close button is disabled, the window
 * close box and Escape do nothing, and internal frame events are not forwarded.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.util.ProgressTipInfoData;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitorconfiguration.common.IMonitorConfigListener;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;

public class ProgressDlg extends BaseInternalDialog implements IMonitorConfigListener
{
    private static final long serialVersionUID = 1010383360411387820L;

    protected PerfResourceMgr oResMgr = null;

    protected JButton oDetailsBtn = null;

    protected JButton oCloseBtn = null;

    protected JProgressBar oProgressBar = null;

    protected PMSTablePanel oDetailResultTablePanel = null;

    /**
     * Set from the parameter of each accepted updateProgressTable call, so a later accepted
     * non-final row sets it back to false. It gates Escape and internal frame event forwarding.
     */
    protected boolean isFinal = false;

    protected ProgressTipInfoData oProgressTipInfoData = null;

    protected ProgressTipInfoPanel oProgressTipInfoPanel = null;

    protected JPanel oProgressPanel = null;

    /**
     * Tracks whether the details table is attached; false matches the collapsed 110-pixel-high
     * layout that initDialog sets up.
     */
    private boolean bShowDetails = false;

    /**
     * To create the progress dialog use this method
     * 
     * @param strTitle
     */
    public void initDlg(String strTitle)
    {
        // Keeps the close box inert until handleFinalNotification or closeBtn switches the dialog
        // to DISPOSE_ON_CLOSE.
        intializePrgDlg(strTitle);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * To set the initial property of the Progress dialog
     * 
     * @param strTitle
     */
    private void intializePrgDlg(String strTitle)
    {
        // Must be fetched first, because initDialog, initTable and initButtons all read localised
        // strings through it.
        oResMgr = PerfResourceMgr.getInstance();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        initDialog(strTitle);
        initProgressBar();
        initDetailResultTablePanel();
        // Order matters here: buttons must exist before initListeners attaches to them, the tip
        // panel and buttons must exist before addProgreePanelComponent places them, and that
        // method creates the oProgressPanel that addComponents adds.
        initButtons();
        initListeners();
        initProgresstipPanel();
        addProgreePanelComponent();
        addComponents();
        // Set the appropriate default close operation for the dialog
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        PMSFrameworkUtil.setModuleObject(113, this);

        escapeKeyAction(this);
        setResizable(false);

    }

    private void initProgresstipPanel()
    {
        oProgressTipInfoData = new ProgressTipInfoData();
        oProgressTipInfoPanel = new ProgressTipInfoPanel(oProgressTipInfoData, false);
    }

    public void escapeKeyAction(BaseInternalDialog aDlg)
    {
        // Escape closes the dialog only once isFinal is true; before that the key press is
        // swallowed.
        final Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -8699430524641788451L;

            public void actionPerformed(final ActionEvent actionEvent)
            {
                if (isFinal)
                {
                    closeCancelBtnActionPerformed();
                }
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Binding the stroke in both input maps makes Escape reach the same action whether focus
        // is on a component inside the root pane or anywhere else in the window.
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * To create the dialog and set the size and screen location of the dialog
     * 
     * @param strTitle
     */
    private void initDialog(String strTitle)
    {
        getContentPane().setLayout(new GridBagLayout());
        // set the size of the progress dialog
        setSize(670, 110);
        setResizable(false);
        // set the location of the progress dialog on the screen
        PMSFrameworkUtil.setCenterLocation(this);
        setLocationRelativeTo(null);
        // set the title of the progress dialog
        setTitle(oResMgr.getResString(strTitle));
    }

    /**
     * To create the progress bar
     */
    private void initProgressBar()
    {
        oProgressBar = new JProgressBar();
        oProgressBar.setBackground(getBackground());
        oProgressBar.setValue(0);
        oProgressBar.setStringPainted(true); // The progress bar displays the percent completed
        oProgressBar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.gray));
    }

    /**
     * To create the table and be placed at the bottom of the progress dialog
     */
    private void initDetailResultTablePanel()
    {
        initTable();
        // The fixed 470x150 size keeps the table's height predictable when
        // detailBtnActionPerformed adds it under the progress panel.
        oDetailResultTablePanel.setPreferredSize(new Dimension(470, 150));
        oDetailResultTablePanel.setMinimumSize(new Dimension(470, 150));
    }

    protected void initTable()
    {
        // The table has two columns: the operated object and its result text.
        String[] arrTableHeader = { oResMgr.getResString("Operation_Obj"), oResMgr.getResString("Operation_Result") };
        oDetailResultTablePanel = new PMSTablePanel();
        oDetailResultTablePanel.init(arrTableHeader);
    }

    /**
     * To add the progress panel to the progress dialog
     */
    private void addComponents()
    {
        // The progress panel takes row 0 of the content pane; row 1 stays free for the details
        // table, which is added only while details are shown.
        add(oProgressPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.1, GridBagConstraints.PAGE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    protected void addProgreePanelComponent()
    {
        oProgressPanel = new JPanel();
        oProgressPanel.setLayout(new GridBagLayout());

        // The progress bar spans all three columns of the row below it: tip text, Details and
        // Close.
        int l_iLastLineComp = 3;
        oProgressPanel.add(oProgressBar, new GridBagConstraints(0, 0, l_iLastLineComp, 1, 1.0, 0.5, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0,
                10), 0, 0));
        // A horizontal weight of 0.98 against 0.0 for both buttons hands almost all spare width to
        // the tip cell, pushing the buttons to the right edge.
        oProgressPanel.add(oProgressTipInfoPanel, new GridBagConstraints(0, 1, 1, 1, 0.98, 0.5, GridBagConstraints.LAST_LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 10, 0), 0,
                0));
        // add two button
        oProgressPanel.add(oDetailsBtn, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(12, 0, 10, 10), 0, 0));
        int l_iCloseBtnPosition = 2;
        oProgressPanel.add(oCloseBtn, new GridBagConstraints(l_iCloseBtnPosition, 1, 1, 1, 0.0, 0.0, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(12, 0, 10, 10), 0,
                0));
    }

    /**
     * To create buttons
     */
    protected void initButtons()
    {
        // The ">>" suffix flips to "<<" while the details table is shown.
        oDetailsBtn = new JButton(oResMgr.getResString("DETAILS_BUTTON") + ">>");
        oDetailsBtn.setMnemonic(KeyEvent.VK_D);

        oCloseBtn = new JButton(oResMgr.getResString("CLOSE_BUTTON"));
        // Close stays disabled until handleFinalNotification or closeBtn enables it.
        oCloseBtn.setEnabled(false);

        oDetailsBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        oDetailsBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        oCloseBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oCloseBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

    }

    /**
     * To add Action Listeners To button
     */
    protected void initListeners()
    {
        // To add Action Listeners for Detail button
        oDetailsBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent arg0)
            {
                detailBtnActionPerformed();
            }
        });

        // To add Action Listeners for Close button
        oCloseBtn.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent arg0)
            {
                closeCancelBtnActionPerformed();
            }

        });
    }

    /**
     * To handle the events fired by the close button
     */
    protected void closeCancelBtnActionPerformed()
    {
        this.dispose();
    }

    /**
     * To handle the events fired by the Details button
     */
    protected void detailBtnActionPerformed()
    {
        // Example: the first click sets bShowDetails to true, grows the height from 110 to 260 and
        // adds the table at row 1; a second click shrinks the height back to 110 and removes the
        // table.
        bShowDetails = !bShowDetails;
        if (bShowDetails)
        {
            setSize(670, 260);
            oDetailsBtn.setText(oResMgr.getResString("DETAILS_BUTTON") + "<<");
            add(oDetailResultTablePanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.9, GridBagConstraints.PAGE_START, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));

            oDetailResultTablePanel.updateUI();
        }
        else
        {
            setSize(670, 110);
            remove(oDetailResultTablePanel);
            oDetailsBtn.setText(oResMgr.getResString("DETAILS_BUTTON") + ">>");
        }

        // Lays the dialog out again after the table was added or removed.
        refreshPanel();
    }

    private void refreshPanel()
    {
        // Deferred to the event dispatch thread. Inside the Runnable, this is the anonymous class,
        // so the traced name is that class rather than ProgressDlg, while the unqualified validate
        // and repaint calls go to the dialog.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                DebugTracer.trace(1, this.getClass().getName(), "refreshPanel ",
                        "PMS Thread --> Enter updating the detail result panel thread");

                validate();
                repaint();
                getContentPane().repaint();
                oDetailResultTablePanel.updateUI();
                DebugTracer.trace(1, this.getClass().getName(), "refreshPanel ",
                        "PMS Thread --> Exit updating the detail result panel  thread");

            }
        });
    }

    /**
     * To do those updating such as turn the count of successful object by one, refresh the table one by one.
     */
    public void updateProgressTable(PerfProgressTableData tableData, boolean isFinal)
    {
        DebugTracer.trace("Progress notification " + tableData.getResName());

        // Counters change only when the table panel accepts the row; a rejected row leaves the
        // totals and isFinal untouched.
        if (oDetailResultTablePanel.updateProgressTable(tableData))
        {
            oProgressTipInfoData.addTotalConunt(1);
            // Example: accepted rows with error codes 0, 0 and 5 give total 3, success 2 and
            // failure 1; the partial-success counter is never touched here.
            if (isSuccess(tableData))
            {
                oProgressTipInfoData.addSuccessConunt(1);
            }
            else
            {
                oProgressTipInfoData.addFailureCount(1);
            }

            this.isFinal = isFinal;
            if (isFinal)
            {
                handleFinalNotification();
            }
        }
    }

    private boolean isSuccess(PerfProgressTableData tableData)
    {
        // Only error code 0 counts as success; any other value is tallied as a failure.
        return (0 == tableData.getErrorCode());
    }

    protected void handleFinalNotification()
    {
        oCloseBtn.setEnabled(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * To refresh the progress bar one by one
     */
    public void setProgressValue(int iProgressVal)
    {
        // The bar's range is never changed from its default of 0 to 100, so the value reads
        // directly as the percentage painted on it.
        oProgressBar.setValue(iProgressVal);
    }

    public void onInstanceDeleteNotification(DeleteInstanceEvent oEvent)
    {
        String strName = oEvent.getResourceName();
        String strReason = PerfErrorCodes.getErrorMsg(oEvent.getErrorCode());
        boolean bIsFinal = oEvent.isFinal();
        // The error message fills both text fields of the row, while the raw error code still
        // decides success or failure.
        PerfProgressTableData tableData = new PerfProgressTableData(strName, strReason, strReason, oEvent.getErrorCode());
        updateProgressTable(tableData, bIsFinal);
    }

    public void closeBtn()
    {
        // Forces the final state without adding a row or touching the counters.
        isFinal = true;
        oCloseBtn.setEnabled(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    protected void fireInternalFrameEvent(int id)
    {
        // Internal frame events raised before the final state are dropped, so listeners see no
        // closing or closed events while results are still coming in.
        if (isFinal)
        {
            handleFinalEvent(id);
        }
    }

    protected void handleFinalEvent(int id)
    {
        if (InternalFrameEvent.INTERNAL_FRAME_CLOSED == id)
        {
            // On the closed event, the listener held by PopupMenuOperation.getInstance(1) is
            // removed before the event is passed on.
            PopupMenuOperation.getInstance(1).removeListener();
        }
        super.fireInternalFrameEvent(id);
    }

    protected void fireInternalFrameEventFromChild(int id)
    {
        // Lets subclasses forward an event whatever the value of isFinal, bypassing the gate in
        // fireInternalFrameEvent.
        super.fireInternalFrameEvent(id);
    }
}

/*
 * Abstract Swing panel that holds Save and Print buttons and an auto-refresh checkbox with an
 * interval combo, leaving saving, printing, refreshing and the enable-state choices to subclasses.
 * The constructor builds the controls, wires their listeners and registers a toolkit-wide mouse
 * listener that calls setButtonState after every click anywhere in the application. Ticking the
 * checkbox re-selects the combo, which starts a java.util.Timer whose period comes from
 * oAutoRefMin. Each tick moves to the event thread, restarts the timer, shows a progress dialog
 * and runs refresh() on a pool thread. destroy() stops the timer and unregisters listeners, and
 * must be the last call because it nulls the controls.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.AWTEvent;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

public abstract class BaseButtonPanel extends JPanel
{

    private static final long serialVersionUID = 7379398905723831354L;
    protected JButton oSaveButton;
    protected JButton oPrintButton;

    protected JCheckBox oAutoRefreshCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("AUTO_REFRESH"));
    protected JComboBox<String> oAutoRefreshComboBox = new JComboBox<String>();
    /**
     * Minutes per combo index, used directly as oAutoRefMin[selectedIndex], so the combo's items
     * must line up with this array entry for entry; index 2 gives 15 minutes, a period of 60000L *
     * 15 = 900000 ms.
     */
    protected int[] oAutoRefMin = { 5, 10, 15, 30, 60, 1440 };
    /**
     * Non-null only while auto refresh is running; cancelTimer stops it and resets it to null.
     */
    protected Timer oRefreshTimer = null;
    protected AutoRefreshTimertask oTimerTask = null;
    /**
     * Interval of the running timer in minutes; set to 0 when the checkbox is unticked.
     */
    protected int iRefMin;
    /**
     * Set only through setDataQueryTemplate; transient, so it is skipped when the panel is
     * serialized.
     */
    protected transient IDataQueryTemplateInfo oDataQueryTemplateInfo;
    /**
     * Created lazily by a timer tick and shown on the event thread; it is disposed and reset to
     * null once the refresh thread finishes, so the next tick builds a fresh one.
     */
    private BaseInternalDialog oProgressDialog;

    /**
     * jbinit must run first because it creates the buttons that setComponentCodes names.
     */
    public BaseButtonPanel()
    {
        jbinit();
        setComponentCodes();
    }

    private void setComponentCodes()
    {
        oSaveButton
                .setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL_saveBtn"));
        oPrintButton.setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL_printBtn"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_BUTTTON_PANEL"));
    }

    /*
     * This method will initialize all, components.
     */
    private void jbinit()
    {
        setLayout(new GridBagLayout());

        oSaveButton = new JButton();
        // Both buttons stay disabled until setSaveButtonEnabled(true) is called.
        oSaveButton.setEnabled(false);
        oPrintButton = new JButton();
        oPrintButton.setEnabled(false);

        oSaveButton.setText(PerfResourceMgr.getInstance().getResString("SAVE_BUTTON"));
        oPrintButton.setText(PerfResourceMgr.getInstance().getResString("PRINT"));

        oSaveButton.setMnemonic('S');
        /* Setting the Save Icon */
        setSaveImageIcon();
        oPrintButton.setMnemonic('P');
        /* Global Action listener registration */
        registerOptionActionListener();
        addGlobalActionListener();

        initAutoRefreshCombo();
    }

    private void initAutoRefreshCombo()
    {
        // Items are added before the action listener is attached, so the selection made when the
        // first item lands in the empty combo does not start a timer.
        addItemToAutoRefreshCmb();
        oAutoRefreshComboBox.setToolTipText(PerfResourceMgr.getInstance().getResString(
                "SELECT_THE_MIN_FOR_AUTOREFRESH"));
        oAutoRefreshCheckBox.setToolTipText(PerfResourceMgr.getInstance().getResString(
                "SELECT_THE_MIN_FOR_AUTOREFRESH"));
        oAutoRefreshComboBox.setEnabled(false);
        oAutoRefreshCheckBox.addActionListener(checkboxListener);
        oAutoRefreshComboBox.addActionListener(combobxoListener);
        // The checkbox stays disabled until correctRefreshStatus or setAutoRefreshDisable(true)
        // enables it.
        oAutoRefreshCheckBox.setEnabled(false);
        oAutoRefreshCheckBox.setSelected(false);
        oAutoRefreshComboBox.setEnabled(false);
        oAutoRefreshComboBox.setName("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_m_AutoRefreshComboBox");
        oAutoRefreshCheckBox.setName("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_m_AutoRefreshCheckBox");
    }

    /**
     * Field initializers run before the constructor body, so this listener and combobxoListener
     * already exist when jbinit attaches them, even though they are declared below it.
     */
    private ActionListener checkboxListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            autoRefreshCheckBoxActionPerformed();
        }
    };

    private ActionListener combobxoListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            autoRefComboBoxActionPerformed();
        }
    };

    /**
     * Restarts auto refresh for the current combo selection: any running timer is cancelled first,
     * so only one timer is active at a time. The first run comes one full period later; index 0
     * gives 5 minutes, so the first run is at 300000 ms and the next every 300000 ms after that.
     */
    protected void autoRefComboBoxActionPerformed()
    {
        cancelTimer();
        int nIndex = oAutoRefreshComboBox.getSelectedIndex();
        iRefMin = oAutoRefMin[nIndex];
        Calendar refreshCal = Calendar.getInstance();
        refreshCal.add(Calendar.MINUTE, iRefMin);
        // A new Timer is needed because a cancelled java.util.Timer rejects any further
        // scheduling.
        oRefreshTimer = new Timer();
        oTimerTask = new AutoRefreshTimertask();
        oRefreshTimer.scheduleAtFixedRate(oTimerTask, 60000L * iRefMin, 60000L * iRefMin);

    }

    protected void autoRefreshCheckBoxActionPerformed()
    {
        if (oAutoRefreshCheckBox.isSelected())
        {
            oAutoRefreshComboBox.setEnabled(true);
            // Re-selecting the same index still makes JComboBox fire an action event, which
            // reaches autoRefComboBoxActionPerformed and starts the timer for the shown interval.
            oAutoRefreshComboBox.setSelectedIndex(oAutoRefreshComboBox.getSelectedIndex());
        }
        else
        {
            oAutoRefreshComboBox.setEnabled(false);
            iRefMin = 0;
            cancelTimer();
        }
    }

    /**
     * Does nothing when no timer is running. cancel stops future runs, purge drops the cancelled
     * tasks, and nulling the field makes the next start build a new Timer.
     */
    private void cancelTimer()
    {

        if (null != oRefreshTimer)
        {
            oRefreshTimer.cancel();
            oTimerTask = null;
            oRefreshTimer.purge();
            oRefreshTimer = null;
        }

    }

    private void addItemToAutoRefreshCmb()
    {
        // The combo labels come from PerfConstants.getGranularity(), while the minutes come from
        // oAutoRefMin by the same index.
        Vector<String> autorefMin = PerfConstants.getGranularity();
        int totalsize = autorefMin.size();
        for (int i = 0; i < totalsize; i++)
        {
            oAutoRefreshComboBox.addItem(autorefMin.get(i));
        }
    }

    /**
     * The listener is registered on the default Toolkit, so it sees mouse events from every
     * component in the application, not just this panel. destroy() must remove it, or the toolkit
     * keeps the panel reachable.
     */
    private void addGlobalActionListener()
    {
        oMouseListener = new AWTEventListener()
        {
            public void eventDispatched(java.awt.AWTEvent oEvent)
            {
                if (oEvent instanceof MouseEvent)
                {
                    MouseEvent oMouseEvent = (MouseEvent) oEvent;
                    // Only MOUSE_CLICKED is handled, so setButtonState runs once per click rather
                    // than once for each press and release.
                    if (MouseEvent.MOUSE_CLICKED == oMouseEvent.getID())
                    {
                        setButtonState();
                    }
                }

            }
        };

        Toolkit oMouseToolKit = Toolkit.getDefaultToolkit();
        oMouseToolKit.addAWTEventListener(oMouseListener, AWTEvent.MOUSE_EVENT_MASK);
    }

    // Do nothing by default
    public void setButtonState()
    {

    }

    /**
     * Kept in a field so destroy() can pass the same instance to removeAWTEventListener.
     */
    private AWTEventListener oMouseListener;

    /**
     * The Save button opens a popup menu instead of saving directly. Both listeners are stored in
     * fields so destroy() can detach them.
     */
    private void registerOptionActionListener()
    {
        oPrintAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent oEvent)
            {
                printBtnActionPerformed();
            }
        };
        oPrintButton.addActionListener(oPrintAction);
        oSaveAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent oEvent)
            {
                showMenu();
            }
        };
        oSaveButton.addActionListener(oSaveAction);
    }

    private ActionListener oPrintAction;

    private ActionListener oSaveAction;

    /**
     * Queried each time the save menu opens, to decide whether the Save All item is enabled.
     */
    public abstract boolean getSaveAllMenuStatus(); /////////// saveall event

    /**
     * Mirrors the mode passed to setSaveButtonEnabled and is read through
     * isBIsEnableSaveCurrentPageOption. The popup itself asks getCurPageSaveBtnStatus instead.
     */
    private boolean bIsEnableSaveCurrentPageOption = false;

    /**
     * Shows the save popup menu at the Save button.
     */

    private void showMenu()
    {
        // A new popup is built on every click, so the enabled states reflect the subclass's
        // answers at that moment.
        JPopupMenu oPopupMenu = new JPopupMenu();

        // Create Save All menu item
        JMenuItem oMenuItem = new JMenuItem();
        oMenuItem.setEnabled(getSaveAllMenuStatus());
        oMenuItem.setText(PerfResourceMgr.getInstance().getResString("SAVE_ALL_ALLPAGE"));
        oMenuItem.setMnemonic('A');
        oPopupMenu.add(oMenuItem);
        oPopupMenu.add(new JSeparator());

        /**
         * This is menu event for Save All Menu
         * 
         * @param oEvent
         *            Save All Event.
         */
        oMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent oEvent)
            {
                // Save All checks the server first; when it is down, an error dialog is shown and
                // saveAllPopupActionPerformed is not called.
                boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();
                if (!isServerup)
                {
                    CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("ServerDown"), -1);
                    return;
                }
                saveAllPopupActionPerformed();
            }
        });

        // Create Save item
        oMenuItem = new JMenuItem();
        oMenuItem.setText(PerfResourceMgr.getInstance().getResString("SAVE_ALL_CURRENTPAGE"));
        oMenuItem.setMnemonic('C');
        oMenuItem.setEnabled(getCurPageSaveBtnStatus());

        /**
         * This is menu event for the Save Current Page Menu
         * 
         * @param oEvent
         *            Save Current Page Event.
         */
        oMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent oEvent)
            {
                savePopupActionPerformed();
            }
        });

        oPopupMenu.add(oMenuItem);
        double yloc = oSaveButton.getLocation().getY();
        int height = oSaveButton.getSize().height;

        // The offset is derived from the button's y position minus its height, less 12. For a
        // button at y = 40 with height 25: round(15) = 15, then 3. The menu holds two items and a
        // separator (3 components), so it opens at y = 3 * 2 = 6 relative to the button.
        height = Long.valueOf(Math.round(yloc - height)).intValue();
        height = height - 12;
        oSaveButton.add(oPopupMenu);
        oPopupMenu.show(oSaveButton, 0, height * (oPopupMenu.getComponentCount() - 1));

    }

    protected abstract boolean getCurPageSaveBtnStatus();////////saveall event

    protected abstract void saveAllPopupActionPerformed();/////// saveall event

    private void setSaveImageIcon()
    {
        ImageIcon oIcon = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/uparrow.gif");

        oSaveButton.setIcon(oIcon);

        // Places the text to the left of the icon.
        oSaveButton.setHorizontalTextPosition(JButton.LEFT);
    }

    public abstract void printBtnActionPerformed();

    public abstract void savePopupActionPerformed();

    // To save image as well as text
    protected boolean saveToGivenFormat(SaveToFile fileSaver, String strFileName)
    {

        // Clears the static save-all flag on SaveToFile before this single save.
        SaveToFile.setSaveAllPerformed(false);
        // The type is the text after the last dot, compared without regard to case: "a.b.Pdf"
        // gives "Pdf", which goes to PDF. A name with no dot yields the whole name, which falls
        // through to text/CSV unless the name itself is "pdf" or "html".
        String strFileType = strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
        if (strFileType.equalsIgnoreCase("PDF"))
        {
            return fileSaver.saveAsPDF();
        }
        else if (strFileType.equalsIgnoreCase("HTML"))
        {
            return fileSaver.saveAsHtml();
        }
        else
        { // any other type is saved as text/CSV
            return fileSaver.saveAsTextCSV();
        }
    }

    // To save charts and Text
    public abstract ArrayList<SaveResChartModel> getDataToSave(int index);

    /**
     * Last mode given to setSaveButtonEnabled, returned by isSaveEnabled.
     */
    private boolean bIsSaveEnabled = false;

    /**
     * For save button enable and case of select resource and period
     * 
     * @param mode
     *            of True or False
     */
    public void setSaveButtonEnabled(boolean mode)
    {
        // A single switch for saving: it updates the flag, the current-page option, the Save
        // button and the Print button together.
        bIsSaveEnabled = mode;

        enableSaveAllOption(mode);
        oSaveButton.setEnabled(mode);
        setPrintButtonEnabled(mode);
    }

    /**
     * This method enables the Print button
     * 
     * @param mode
     *            of True or False
     * @return void
     */
    public void setPrintButtonEnabled(boolean mode)
    {
        oPrintButton.setEnabled(mode);
    }

    /**
     * This method returns whether saving is enabled
     * 
     * @return true if saving is enabled
     */
    public boolean isSaveEnabled()
    {
        return bIsSaveEnabled;
    }

    /**
     * This method enable the Save all Option
     * 
     * @param mode
     *            of True or False
     * @return void
     */
    private void enableSaveAllOption(boolean mode)
    {
        bIsEnableSaveCurrentPageOption = mode;
    }

    public void setDataQueryTemplate(IDataQueryTemplateInfo dataQueryTemplateInfo)
    {
        // Replaces any previously stored template; null is accepted as given.
        this.oDataQueryTemplateInfo = dataQueryTemplateInfo;
    }

    /**
     * The timer is cancelled first, so no tick can call refresh() on a panel being dismantled.
     * Each control is nulled together with its listener, so a second call skips those blocks, but
     * clean, correctRefreshStatus and setAutoRefreshDisable must not be called afterwards.
     */
    public void destroy()
    {
        cancelTimer();
        removeAll();

        if (null != checkboxListener)
        {
            oAutoRefreshCheckBox.removeActionListener(checkboxListener);
            oAutoRefreshCheckBox.removeAll();
            oAutoRefreshCheckBox = null;
            checkboxListener = null;
        }

        if (null != combobxoListener)
        {
            oAutoRefreshComboBox.removeActionListener(combobxoListener);
            oAutoRefreshComboBox.removeAll();
            oAutoRefreshComboBox = null;
            combobxoListener = null;
        }

        if (null != oMouseListener)
        {
            Toolkit oMouseToolKit = Toolkit.getDefaultToolkit();
            oMouseToolKit.removeAWTEventListener(oMouseListener);
            oMouseListener = null;
        }

        if (null != oPrintAction)
        {
            oPrintButton.removeActionListener(oPrintAction);
            oPrintButton = null;
            oPrintAction = null;

        }
        if (null != oSaveAction)
        {
            oSaveButton.removeActionListener(oSaveAction);
            oSaveButton = null;
            oSaveAction = null;
        }
    }

    /**
     * Called by each timer tick on a ThreadPool thread, not on the event thread. Any exception it
     * throws is caught there and reported with an error dialog.
     */
    protected abstract void refresh(); //////// Refresh event

    public void clean()
    {

        // setSelected does not fire an ActionEvent, so the checkbox listener will not stop the
        // timer; cancelTimer is called explicitly below.
        oAutoRefreshCheckBox.setSelected(false);
        oAutoRefreshCheckBox.setEnabled(false);
        oAutoRefreshComboBox.setEnabled(false);
        cancelTimer();
    }

    /**
     * When the checkbox is disabled, this only enables it and leaves the timer alone. When it is
     * already enabled and ticked, it restarts the timer, so the countdown begins again from now.
     */
    public void correctRefreshStatus()
    {

        if (!oAutoRefreshCheckBox.isEnabled())
        {
            oAutoRefreshCheckBox.setEnabled(true);
        }
        // Checkbox already selected: restart the timer with the selected interval
        else if (oAutoRefreshCheckBox.isSelected())
        {
            autoRefComboBoxActionPerformed();
        }
    }

    /**
     * Passing false also unticks the checkbox and stops the timer through clean().
     */
    public void setAutoRefreshDisable(boolean enable)
    {
        oAutoRefreshCheckBox.setEnabled(enable);
        if (!enable)
        {
            clean();
        }
    }

    public boolean isBIsEnableSaveCurrentPageOption()
    {
        return bIsEnableSaveCurrentPageOption;
    }

    /**
     * This class extends TimerTask.It is called by update timer object.
     */
    class AutoRefreshTimertask extends TimerTask
    {
        /*
         * This method will perform timer task
         */
        public void run()
        {
            // Runs on the Timer's own thread; all Swing work is deferred to the event thread by
            // the invokeLater call at the end.
            DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask",
                    "Enter - AutoRefreshTimertask run Method");
            Runnable pmsHandler = new Runnable()
            {
                public void run()
                {
                    DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask ",
                            "PMS Thread --> Enter updating the progress dialog thread");
                    try
                    {
                        // Each tick cancels and reschedules its timer, so the next refresh is one
                        // full interval after this tick is handled on the event thread.
                        cancelTimer();
                        autoRefComboBoxActionPerformed();
                        // A dialog still left from an earlier tick is reused; otherwise a new one
                        // is created.
                        if (oProgressDialog == null)
                        {
                            oProgressDialog = new DataQueryMainFrame.DgProgressDlg(
                                    PerfResourceMgr.getInstance().getResString("BROWSE_DQ_REFRESH_INFO"));
                        }

                        // refresh() runs on a pool thread so the event thread stays free to show
                        // and hide the progress dialog.
                        Runnable handleNetworkOutage = new Runnable()
                        {
                            public void run()
                            {
                                DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask ",
                                        "PMS Thread --> Enter refresh thread");
                                try
                                {
                                    refresh();
                                }
                                catch (Exception exception)
                                {
                                    // On failure, the dialog is hidden and an error dialog is
                                    // shown, both on the event thread.
                                    SwingUtilities.invokeLater(new Runnable()
                                    {
                                        public void run()
                                        {
                                            if (oProgressDialog != null)
                                            {
                                                oProgressDialog.setVisible(false);
                                            }
                                            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                                                    .getResString("OPERATION_FAILED"), -1);
                                        }
                                    });

                                    DebugTracer.trace(" An exception occurred while data query refresh\n " + exception);
                                }
                                finally
                                {
                                    // Queued even when refresh() throws, and after the error
                                    // runnable, since invokeLater keeps order. It disposes the
                                    // dialog and nulls it so the next tick creates a new one.
                                    SwingUtilities.invokeLater(new Runnable()
                                    {
                                        public void run()
                                        {
                                            if (oProgressDialog != null)
                                            {
                                                oProgressDialog.setVisible(false);
                                                oProgressDialog.dispose();
                                                oProgressDialog = null;
                                            }
                                        }
                                    });
                                }
                                DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask ",
                                        "PMS Thread --> Exit refresh thread");
                            }
                        };
                        ThreadPool pool = ThreadPool.getInstance();
                        pool.execute(handleNetworkOutage);
                        // Queued after the refresh is handed to the pool. If the refresh already
                        // finished and its disposal ran first, oProgressDialog is null and nothing
                        // is shown.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                if (oProgressDialog != null)
                                {
                                    oProgressDialog.setVisible(true);
                                }
                            }
                        });
                    }
                    catch (Exception e)
                    {

                        // Exceptions raised while setting up the refresh are only logged.
                        DebugTracer.trace(" An exception occurred while data query refresh\n " + e);
                    }

                    DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask ",
                            "PMS Thread --> Exit updating the progress dialog thread");

                }
            };

            // Hands all of the tick's work to the event thread; the timer thread returns right
            // away.
            SwingUtilities.invokeLater(pmsHandler);
            DebugTracer.trace(1, getClass().getName(), "AutoRefreshTimertask",
                    "Exit-AutoRefreshTimertask run Method");
        }

    }
}

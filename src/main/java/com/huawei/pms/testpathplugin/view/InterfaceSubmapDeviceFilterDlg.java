/*
 * Shows a modal dialog where the user edits a submap name and a device name, then hands the edited
 * criteria to a subclass. The constructor builds the fields from the given criteria, lays them
 * out, and binds Escape to close and Enter to click Search. Search starts a pool thread that runs
 * the search on the event thread through invokeAndWait while a progress dialog is shown, then
 * hides and disposes that dialog; a failure also shows an error message. The search upper-cases
 * and trims both texts, writes them back into the fields, and stores empty ones as null before
 * calling handleFilterAction.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public abstract class InterfaceSubmapDeviceFilterDlg extends BaseInternalDialog
{

    private static final long serialVersionUID = 1019127085742958336L;
    /**
     * Tooltip for Long textFields in Filter Dialog
     */
    static class InitMouseMotionAdapter extends MouseMotionAdapter
    {
        /**
         * Holds the last field hovered; one adapter instance is shared by both text fields, so
         * this is overwritten on every move.
         */
        JTextField textField = null;

        /**
         * Shows the field's whole text as its tooltip, so long entries can be read by hovering; an
         * empty field keeps whatever tooltip it had before. The field is cast from the event
         * source, so the adapter must only be attached to JTextFields.
         */
        public void mouseMoved(MouseEvent e)
        {
            textField = (JTextField) e.getComponent();
            if (textField.getText().length() != 0)
            {
                textField.setToolTipText(textField.getText());
            }
        }
    }

    // Tooltip for long textFields in Filter Dialog
    MouseMotionAdapter toolTipAdapter = new InitMouseMotionAdapter();

    private JLabel m_submapLabel = new JLabel();
    /**
     * Replaced in createSubmapFields by the field from PerfCommonUtil, so settings made here
     * before initialize would be lost.
     */
    private JTextField m_submapTxtField = new JTextField();

    private JLabel m_deviceLabel = new JLabel();
    private JTextField m_deviceTextField = new JTextField();

    /**
     * Set at the start of each search and set back to null by the queued finally step once hidden
     * and disposed; it is read only inside runnables posted to the event thread.
     */
    private BaseInternalDialog progressDialog = null;

    /**
     * Criteria edited in place by the search and passed to handleFilterAction; it must be set
     * before initialize runs, since the field setup reads it.
     */
    private DeviceSubmapFilterCriteria m_oFilterCriteria = null;
    // Button Listener for buttons
    ActionListener l_ButtonListener = new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            // Commands are matched ignoring case, and an unknown command does nothing. The All
            // variants clear and lock their field, while the Name variants unlock it and leave any
            // text as is.
            if (e.getActionCommand().equalsIgnoreCase("search"))
            {
                searchActionWithProgsBar();
            }
            else if (e.getActionCommand().equalsIgnoreCase("cancel"))
            {
                cancelButtonActionPerformed();
            }
            else if (e.getActionCommand().equalsIgnoreCase("submapAll"))
            {
                m_submapTxtField.setText("");
                m_submapTxtField.setEnabled(false);
                m_submapTxtField.setEditable(false);
            }
            else if (e.getActionCommand().equalsIgnoreCase("submapName"))
            {
                m_submapTxtField.setEnabled(true);
                m_submapTxtField.setEditable(true);
            }
            else if (e.getActionCommand().equalsIgnoreCase("deviceAll"))
            {
                m_deviceTextField.setText("");
                m_deviceTextField.setEnabled(false);
                m_deviceTextField.setEditable(false);
            }
            else if (e.getActionCommand().equalsIgnoreCase("deviceName"))
            {
                m_deviceTextField.setEnabled(true);
                m_deviceTextField.setEditable(true);
            }

        }

        /**
         * This method is to perform the search operation with progress bar
         */
        private void searchActionWithProgsBar()
        {
            // The search runs on the event thread while this pool thread waits; the progress dialog
            // calls are posted with invokeLater.
            progressDialog = new TestpathPluginProgressDlg(PerfResourceMgr.getInstance()
                    .getResString("GET_RES_INFO_FROM_SERVER"));
            Runnable run = new Runnable()
            {
                public void run()
                {
                    DebugTracer.trace(1, getClass().getName(), "searchActionWithProgsBar ",
                            "PMS Thread -->Enter - Search action thread");
                    try
                    {
                        // invokeAndWait returns only after searchButtonActionPerformed, including
                        // handleFilterAction, has finished on the event thread; anything it throws
                        // arrives here wrapped and lands in the catch.
                        SwingUtilities.invokeAndWait(new Runnable()
                        {
                            public void run()
                            {
                                searchButtonActionPerformed();
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        DebugTracer.trace(" set progress bar invisible");
                        // Queued before the finally block's runnable, so the event thread hides
                        // the progress dialog and shows the error before the dialog is disposed.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                progressDialog.setVisible(false);
                                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                                        .getResString("OPERATION_FAILED"), -1);
                            }
                        });
                        String traceMsg = "Exception occurred while getting resource information \n  " + e;
                        DebugTracer.trace(traceMsg);
                        DebugTracer.trace(e);
                    }
                    finally
                    {
                        DebugTracer.trace(" At final block .... set progress bar invisible ");
                        // Runs on success and failure alike; nulling the field after dispose drops
                        // the reference once the dialog is gone.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                progressDialog.setVisible(false);
                                progressDialog.dispose();
                                progressDialog = null;
                            }
                        });
                    }
                    DebugTracer.trace(1, getClass().getName(), "searchActionWithProgsBar ",
                            "PMS Thread -->Exit - Search action thread ");
                }
            };
            ThreadPool oPool = ThreadPool.getInstance();
            oPool.execute(run);
            // Called after execute, on the event thread that handled the click; the pool task's
            // hide and dispose requests are queued to that same thread.
            progressDialog.setVisible(true);
        }
    };

    private PerfResourceMgr m_resMgr;
    private JButton m_oSearchButton;
    private JButton m_oCancelButton;

    /**
     * Order matters here: m_resMgr and m_oFilterCriteria must be assigned before initialize,
     * because building the fields and buttons reads both. The dialog works on the object
     * CloneUtil.getClone returns rather than on the argument itself.
     */
    public InterfaceSubmapDeviceFilterDlg(DeviceSubmapFilterCriteria oFilterCriteria, boolean p_bIsFilterDialog)
    {
        super();
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_resMgr = PerfResourceMgr.getInstance();
        m_oFilterCriteria = (DeviceSubmapFilterCriteria) CloneUtil.getClone(oFilterCriteria);
        initialize();
    }

    /*****************************************************************************************************************
     * The method is used to initialize the Filter Resource Dialog.
     ****************************************************************************************************************/
    private void initialize()
    {
        DebugTracer.trace(1, getClass().getName(), "initialize ", "Entering initialize");
        // Fields and buttons must exist before addFields places them and before initDialog sets
        // the search text; addFields also sets the size that initDialog's centering uses.
        createSubmapFields();
        createDeviceFields();
        createButtons();
        addFields();
        initDialog();
        DebugTracer.trace(1, getClass().getName(), "initialize ", "Exiting initialize");
    }

    private void initDialog()
    {

        // Setting the title of the dialog
        setTitle(m_resMgr.getResString("SearchDlgTitle"));

        // Setting the button text and mnemonic for search button
        m_oSearchButton.setText(m_resMgr.getResString("SearchButton"));
        m_oSearchButton.setMnemonic(KeyEvent.VK_S);

        // Centering the dialog
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();

        // With the 325 by 145 size from addFields on a 1920 by 1080 screen, x = (1920 - 325) / 2 =
        // 797 and y = (1080 - 145) / 2 = 467.
        int x = (screenSize.width - this.getWidth()) / 2;
        int y = (screenSize.height - this.getHeight()) / 2;
        this.setLocation(x, y);

        // Registering escape key to close dialog
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 6072918708832597096L;

            public void actionPerformed(ActionEvent e)
            {
                cancelButtonActionPerformed();
            }
        };

        KeyStroke oEscStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is mapped in both input maps under one action key, so it closes the dialog
        // whether focus is inside the root pane or elsewhere in the window.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oEscStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oEscStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);

        // Registering enter key to perform search action
        KeyStroke oEnterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        Action oEnterKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 6072918708832597097L;

            public void actionPerformed(ActionEvent e)
            {
                // doClick fires the search button's action command, so Enter goes through the same
                // listener and progress handling as a mouse click.
                m_oSearchButton.doClick();
            }
        };

        rootPane.registerKeyboardAction(oEnterKeyAction, oEnterStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Setting the default properties of the dialog
        this.setResizable(false);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        this.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG"));
    }

    private void addFields()
    {
        JPanel l_filterPanel = new JPanel();
        l_filterPanel.setLayout(new XYLayout());

        l_filterPanel.add(m_submapLabel, new XYConstraints(12, 12, 100, 21));
        l_filterPanel.add(m_submapTxtField, new XYConstraints(130, 12, 170, 21));

        l_filterPanel.add(m_deviceLabel, new XYConstraints(12, 45, 100, 21));
        l_filterPanel.add(m_deviceTextField, new XYConstraints(130, 45, 170, 21));

        l_filterPanel.add(m_oSearchButton, new XYConstraints(130, 80, 80, 21));
        l_filterPanel.add(m_oCancelButton, new XYConstraints(220, 80, 80, 21));

        // initDialog's centering reads this size, so it must be set before initDialog runs.
        this.setSize(325, 145);

        this.setLayout(new BorderLayout());
        getContentPane().add(l_filterPanel, BorderLayout.CENTER);
    }

    /**
     * The method constructs the button and its properties
     */
    private void createButtons()
    {
        m_oSearchButton = new JButton(PerfResourceMgr.getInstance().getResString("SearchButton"));
        m_oCancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));

        m_oSearchButton.setMaximumSize(new Dimension(80, 21));
        m_oSearchButton.setMinimumSize(new Dimension(80, 21));
        m_oSearchButton.setPreferredSize(new Dimension(80, 21));
        m_oSearchButton.setMnemonic('S');
        m_oSearchButton.addActionListener(l_ButtonListener);
        m_oSearchButton.setActionCommand("search");
        m_oSearchButton.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_SearchButton"));

        m_oCancelButton.setMaximumSize(new Dimension(80, 21));
        m_oCancelButton.setMinimumSize(new Dimension(80, 21));
        m_oCancelButton.setPreferredSize(new Dimension(80, 21));
        m_oCancelButton.addActionListener(l_ButtonListener);
        m_oCancelButton.setActionCommand("cancel");
        m_oCancelButton.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_CancelButton"));
    }

    private void createDeviceFields()
    {
        m_deviceLabel.setText(m_resMgr.getResString("DEVICE_NAME") + " : ");
        m_deviceLabel.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_deviceLabel"));

        // Replaces the field created at construction. Text is copied in only when the criteria
        // holds a device name; otherwise the field stays as the factory returns it.
        m_deviceTextField = PerfCommonUtil.getLongSearchTextField();
        if (null != m_oFilterCriteria.getDeviceName())
        {
            m_deviceTextField.setText(m_oFilterCriteria.getDeviceName());
        }
        m_deviceTextField.addMouseMotionListener(toolTipAdapter);
        m_deviceTextField.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_deviceTextField"));
    }

    private void createSubmapFields()
    {
        m_submapLabel.setText(m_resMgr.getResString("SUBMAP_NAME") + " : ");
        m_submapLabel.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_submapLabel"));

        m_submapTxtField = PerfCommonUtil.getLongSearchTextField();
        if (null != m_oFilterCriteria.getSubMapName())
        {
            m_submapTxtField.setText(m_oFilterCriteria.getSubMapName());
        }
        m_submapTxtField.addMouseMotionListener(toolTipAdapter);
        m_submapTxtField.setName(m_resMgr.getResString("PMS_TESTSUBMAPFILTERDLG_m_submapTxtField"));
    }

    /**
     * Closes without calling handleFilterAction; both the Cancel button and the Escape key end
     * here.
     */
    private void cancelButtonActionPerformed()
    {
        dispose();
    }

    private void searchButtonActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed",
                "Entering searchButtonActionPerformed");

        // Upper-cases with the application locale before trimming; for example "  ne_01 " becomes
        // "NE_01". The normalized text is written back so the user sees what was searched.
        String strDeviceName = m_deviceTextField.getText().toUpperCase(ResourceMng.getInstance().getLocale()).trim();
        String strSubmapName = m_submapTxtField.getText().toUpperCase(ResourceMng.getInstance().getLocale()).trim();

        m_deviceTextField.setText(strDeviceName);
        // A blank entry, such as only spaces, trims to "" and is stored as null, so the criteria
        // carries no device name rather than an empty one.
        if ("".equals(strDeviceName))
        {
            strDeviceName = null;
        }
        m_oFilterCriteria.setDeviceName(strDeviceName);

        m_submapTxtField.setText(strSubmapName);
        if ("".equals(strSubmapName))
        {
            strSubmapName = null;
        }
        m_oFilterCriteria.setSubMapName(strSubmapName);

        // Runs on the event thread inside invokeAndWait, so the pool thread and the progress
        // dialog wait until the subclass returns.
        handleFilterAction(m_oFilterCriteria);

        DebugTracer.trace(1, getClass().getName(), "searchButtonActionPerformed",
                "Exiting searchButtonActionPerformed");
    }

    /**
     * Subclasses receive the edited criteria. The search calls this on the event thread.
     */
    public abstract void handleFilterAction(DeviceSubmapFilterCriteria oUserFilterCriteria);
}

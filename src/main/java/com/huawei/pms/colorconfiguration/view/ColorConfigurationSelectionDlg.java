/*
 * Shows a modal dialog for editing the color ranges of performance indicators, with a tree of
 * indicator groups on the left and a table of color rows on the right. Choosing an indicator in
 * the tree makes IndiCatorTreeListener commit any pending cell edit and load that indicator's rows
 * into the table panel. Table edits call back setTableDataModified, which holds the modified flag
 * and enables Apply. Apply gathers every indicator of every group held by the tree panel, saves
 * them through IndicatorColorConfController for the current user and resource type, and on success
 * refreshes the shared KPIColorInfo color map. OK applies first and closes only when that save
 * succeeded, while Cancel, Escape and closing the frame release the table model and dispose the
 * dialog.
 */
package com.huawei.pms.colorconfiguration.view;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.colorconfiguration.controller.IndicatorColorConfController;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationGroupModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.KPIColorInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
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
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * ColorConfigurationSelectionDlg is a dialog that helps to assign colors to
 * different ranges for different performance indicators.
 * 
 */
public class ColorConfigurationSelectionDlg extends BaseInternalDialog {

    private static final long serialVersionUID = -158748864963855216L;

    private ColorConfigurationTreePanel indicatorTreePanel;

    /**
     * Resource type the colors are saved and refreshed for; the constructor replaces this default
     * with its argument.
     */
    private int resTypeId = -1;

    /**
     * Read once when the dialog is built, then passed to the save call on every Apply.
     */
    private int userID = BasePerfModule.getUserId();

    private ColorConfigurationTablePanel colorConfDetailsPanel;

    private JPanel mainPanel;

    private JPanel buttonPanel;

    private JLabel helpInfo = null;

    private JButton butCancel;

    /**
     * Held per instance. Each dialog creates its own button through setButApply, and
     * setApplyButtonStatus acts on that dialog's button.
     */
    private JButton butApply;

    private JButton butOk;

    private transient ActionListener actionListener = null;

    private Action escapeKeyAction = null;

    /**
     * Set by table edits and cleared only after a successful save; okButtonActionPerformed reads
     * it after applying to tell whether the save went through.
     */
    private boolean isTableDataModified = false;

    private transient InternalFrameListener frameListner = null;

    /**
     * Group models shown in the tree; the constructor replaces this empty default, and
     * populateRows fills the table only when this list is non-empty.
     */
    private List<ColorConfigurationGroupModel> selectedIndiConfList = new ArrayList<ColorConfigurationGroupModel>(
            0);

    /**
     * Constructs a ColorConfigurationSelectionDlg to display the dialog

     */
    public ColorConfigurationSelectionDlg(
            List<ColorConfigurationGroupModel> selectedIndiConfList, int resTypeId)
    {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        setTitle(PerfResourceMgr.getInstance().getResString(
                "SelectColorConfiguration"));
        HelpManager.getInstance().enableHelpKey(
                this.getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "Color_Configuration"));
        // Both values must be stored before jbInit, because building the tree and the first table
        // rows reads selectedIndiConfList.
        this.selectedIndiConfList = selectedIndiConfList;
        this.resTypeId = resTypeId;
        jbInit();
        // setDialogSize then sizes the window to a share of the screen, and this minimum keeps it
        // at least 540 by 450 pixels when resized.
        setMinimumSize(new Dimension(540, 450));
        setDialogSize();
        setResizable(true);
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        setVisible(true);
    }

    /**
     * Constant values will be calculate for the dialog's dimension
     */

    private void setDialogSize()
    {
        // Takes 70% of the screen width and 50% of its height, truncated to whole pixels; on a
        // 1920 by 1080 screen that gives 1344 by 540.
        Double d_height = Toolkit.getDefaultToolkit().getScreenSize()
                .getHeight();
        Double d_Width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();

        int width = (Double.valueOf(d_Width.doubleValue() * 0.70)).intValue();
        int height = (Double.valueOf(d_height.doubleValue() * 0.50)).intValue();
        setSize(width, height);
    }

    /*
     * Creates the dialog panel, adds the components in the dialog and registers
     * various listeners.
     * 
     */
    private void jbInit()
    {
        createHelpPanel();
        // Listeners must exist before the button panel is built, because the buttons register
        // actionListener; building the buttons first would leave them with no handler.
        initListeners();
        this.addInternalFrameListener(frameListner);
        // createMainPanel builds the table and the tree, and addComponent then places the help
        // label, main panel and button panel, so it has to run last.
        createMainPanel();
        createButtonPanel();
        addComponent();
    }

    private void createHelpPanel()
    {
        helpInfo = new JLabel();
        helpInfo.setLayout(new GridBagLayout());
        helpInfo.setText(PerfResourceMgr.getInstance().getResString(
                "COLOR_CONFIG_HELP_INFO"));
    }

    private void createMainPanel()
    {
        mainPanel = new JPanel();
        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        // The table panel must exist before the tree panel, because createIndicatorTreePanel
        // immediately fills the table with the first indicator's rows.
        createTablePanel();
        createIndicatorTreePanel();
        final JSplitPane oSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        oSplitPane.setLeftComponent(indicatorTreePanel);
        oSplitPane.setRightComponent(colorConfDetailsPanel);
        oSplitPane.setDividerLocation(getWidth() / 2);
        oSplitPane.setOneTouchExpandable(true); // Makes the hidden panel
        // visible
        mainPanel.setLayout(new GridBagLayout());
        mainPanel.add(oSplitPane, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0));
    }

    private void createIndicatorTreePanel()
    {
        indicatorTreePanel = new ColorConfigurationTreePanel(
                selectedIndiConfList);
        IndiCatorTreeListener selectionListener = new IndiCatorTreeListener();
        // The listener is attached before the first indicator is selected, so that selection
        // already reaches valueChanged.
        indicatorTreePanel.addTreeListener(selectionListener);
        indicatorTreePanel.setFirstIndicatorSelected();
        // Reads back the indicator just selected; it is null when no group holds an indicator, and
        // populateRows then loads an empty row list.
        ColorConfigurationModel selectedIndi = indicatorTreePanel
                .getSelectedIndiInfo();
        selectionListener.populateRows(selectedIndi);
    }

    private void createTablePanel()
    {
        this.colorConfDetailsPanel = new ColorConfigurationTablePanel(this);
    }

    /**
     * Initializes the all listeners required for the dialog to work
     */
    private void initListeners()
    {
        // Dispatches on the action commands set in createButtonPanel, compared without regard to
        // case; any other command is ignored.
        this.actionListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                if (e.getActionCommand().equalsIgnoreCase("cancel"))
                {
                    cancelButtonActionPerformed();
                }
                else if (e.getActionCommand().equalsIgnoreCase("apply"))
                {
                    applyButtonActionPerformed();
                }
                else if (e.getActionCommand().equalsIgnoreCase("ok"))
                {
                    okButtonActionPerformed();
                }
            }
        };

        this.frameListner = new InternalFrameListener()
        {

            @Override
            public void internalFrameOpened(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameIconified(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameDeiconified(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameDeactivated(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameClosing(InternalFrameEvent e)
            {
                // Closing the frame takes the same path as Cancel, so unsaved edits are dropped
                // and the table model is released.
                cancelButtonActionPerformed();
            }

            @Override
            public void internalFrameClosed(InternalFrameEvent e)
            {
            }

            @Override
            public void internalFrameActivated(InternalFrameEvent e)
            {
            }
        };

        /**
         * Creating a shortcut for ESC button. If the dialog panel is open and
         * in focus, then presing ESC will dispose the dialog.
         */
        escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButtonActionPerformed();
            }
        };

        // Escape is bound in both input maps under one action key, so it cancels whether focus is
        // on a component inside the dialog or only on the dialog window.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
                "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /*
     * Creates the button panel. This panel contains the Cancel, Apply and OK
     * buttons.
     */
    private void createButtonPanel()
    {
        buttonPanel = new JPanel();
        butCancel = new JButton();
        // Assigns this dialog's butApply field.
        setButApply();
        butOk = new JButton();

        butCancel.setText(PerfResourceMgr.getInstance().getResString(
                "TableCustomizeDlg.cancle"));
        butApply.setText(PerfResourceMgr.getInstance().getResString(
                "TableCustomizeDlg.apply"));
        butOk.setText(PerfResourceMgr.getInstance().getResString(
                "TableCustomizeDlg.confirm"));

        // Alt+A triggers Apply; OK and Cancel get no mnemonic.
        butApply.setMnemonic('A');

        butCancel.setActionCommand("cancel");
        butApply.setActionCommand("apply");
        butOk.setActionCommand("ok");

        resizeButtons(butCancel);
        resizeButtons(butOk);
        resizeButtons(butApply);

        // Apply stays disabled until a table edit calls setTableDataModified(true).
        butApply.setEnabled(false);

        butCancel.addActionListener(actionListener);
        butApply.addActionListener(actionListener);
        butOk.addActionListener(actionListener);

        buttonPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The empty filler panel in column 0 is the only cell with horizontal weight, so it takes
        // the spare width and pushes OK, Cancel and Apply to the right edge.
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        buttonPanel.add(new JPanel(), gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        buttonPanel.add(butOk, gridBagConstraints);

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        buttonPanel.add(butCancel, gridBagConstraints);

        // Apply gets a fresh constraints object with a 10 pixel right inset to keep it off the
        // panel edge; the earlier cells share one reused object.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 10);
        buttonPanel.add(butApply, gridBagConstraints);
    }

    private void setButApply()
    {
        butApply = new JButton();
    }

    private void setApplyButtonStatus(boolean modilfied)
    {
        butApply.setEnabled(modilfied);
    }

    private void okButtonActionPerformed()
    {
        // With unsaved edits OK applies first; applyButtonActionPerformed clears the flag only on
        // a successful save, so a flag still true here means the save failed and the dialog stays
        // open. Without edits, or after a successful save, OK closes like Cancel.
        if (isTableDataModified)
        {
            applyButtonActionPerformed();
            if (isTableDataModified)
            {
                return;
            }
        }
        cancelButtonActionPerformed();
    }

    private void cancelButtonActionPerformed()
    {
        // Releases the table model and the table panel's dialog reference before disposing;
        // nothing is saved on this path.
        nulify();
        this.dispose();
    }

    private void applyButtonActionPerformed()
    {
        // Stops any cell editing first, so a value still in an editor is committed before the
        // indicators are collected.
        this.colorConfDetailsPanel.refreshTable();
        // Collects all indicators of all groups held by the tree panel, not only the selected one,
        // into one flat list for a single save call.
        List<ColorConfigurationGroupModel> groupModelInfo = indicatorTreePanel
                .getSelectedIndicators();
        List<ColorConfigurationModel> colorConfModel = new ArrayList<ColorConfigurationModel>(
                0);
        for (ColorConfigurationGroupModel colorConfGrpModel : groupModelInfo)
        {
            List<ColorConfigurationModel> colorConfModelList = colorConfGrpModel
                    .getIndicatorList();
            colorConfModel.addAll(colorConfModelList);
        }
        try
        {
            IndicatorColorConfController.setcolorCfgByIndiLst(userID, resTypeId,
                    colorConfModel);
        }
        catch (PerfException e)
        {
            // A failed save is traced and reported. The local color map is not refreshed and
            // Apply stays enabled.
            DebugTracer.trace(e);
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Only after the save succeeds is the shared color map updated and the modified flag
        // cleared, which also disables Apply.
        KPIColorInfo.getInstance().refreshIndicatorColorMap(resTypeId,
                colorConfModel);
        this.setTableDataModified(false);
    }

    private void resizeButtons(JButton but)
    {
        // Fixing preferred, minimum and maximum size to one constant gives all three buttons the
        // same size under GridBagLayout.
        but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }

    /*
     * Arranges all the components of the dialog panel and adds them to the
     * dialog.
     */
    private void addComponent()
    {
        JPanel tempPanel = new JPanel();
        tempPanel.setLayout(new GridBagLayout());
        // Vertical weights of 0.02, 0.96 and 0.02 give nearly all extra height to the main panel,
        // so the help label and buttons stay close to their preferred height.
        tempPanel.add(helpInfo, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.020,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                new Insets(10, 10, 0, 10), 0, 0));
        tempPanel.add(mainPanel, new GridBagConstraints(0, 1, 1, 1, 1.0d,
                0.960, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
                new Insets(10, 10, 0, 10), 0, 0));
        // With zero horizontal weight and the LAST_LINE_END anchor, the button panel sits at the
        // bottom right instead of stretching across.
        tempPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 0.0,
                0.020, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
        getContentPane().add(tempPanel);
    }

    /**
     * Method to set flag whether color table got modified
     * 
     * @param isModified
     */
    public void setTableDataModified(boolean isModified)
    {
        // Called by the table when a cell editor is installed while editing; keeps the Apply
        // button's enabled state equal to the flag.
        this.isTableDataModified = isModified;
        setApplyButtonStatus(isModified);

    }

    public void nulify()
    {
        // After this the table panel holds no model, so later addRows calls do nothing.
        colorConfDetailsPanel.nullify();
    }

    /**
     * Keeps the table in step with the tree: each selection change commits the current edit and
     * loads the rows of the newly selected indicator.
     */
    class IndiCatorTreeListener implements TreeSelectionListener
    {

        @Override
        public void valueChanged(TreeSelectionEvent e)
        {
            if (null != indicatorTreePanel)
            {
                // Stopping the edit before the rows are replaced commits a pending value into the
                // rows of the indicator being left.
                colorConfDetailsPanel.refreshTable();
                ColorConfigurationModel selectedIndi = indicatorTreePanel
                        .getSelectedIndiInfo();
                populateRows(selectedIndi);
            }
        }

        /**
         * When the dialog has no groups the table is left as it was; when the selection is a group
         * or nothing, the table is cleared with an empty list; otherwise it shows the selected
         * indicator's row array, wrapped by Arrays.asList without copying.
         */
        private void populateRows(ColorConfigurationModel selectedIndi)
        {
            List<ColorConfigurationRowModel> listTableData = new ArrayList<>(0);
            if (null != selectedIndiConfList
                    && 0 < selectedIndiConfList.size())
            {
                listTableData.clear();
                if (null != selectedIndi)
                {
                    ColorConfigurationRowModel[] rowvalues = selectedIndi
                            .getRowsValues();
                    listTableData = Arrays.asList(rowvalues);
                }
                colorConfDetailsPanel.addRows(listTableData);
            }
        }
    }
}

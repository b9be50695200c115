package com.huawei.pms.monitortemplate.ptnindicatorfilter.view;

import com.huawei.pms.common.view.DeviceTypeTree;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.controller.PTNFilterController;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeAndCardModel;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

/**
 * Modal dialog for choosing the device types, and in filter mode 2 the card types, whose
 * indicators the server then filters. After it hides, the caller checks isBCloseButtonPressed and
 * reads getFilteredIndiIdList.
 */
public class TemplateIndicatorFilterDialog extends BaseInternalDialog
                implements
                    ActionListener
{
    
    private static final long serialVersionUID = -2940614212649156696L;
    /**
     * Define the default value of dialog length.
     */
    private int                           dlgwidth                      = 632;
    /**
     * Define the default value of the dialog height.
     */
    private int                           dlgheight                     = 415;
    /**
     * Button group property.
     */
    private ButtonGroup                   m_BtnGroup                    = new ButtonGroup();
    /**
     * The Radio button.
     */
    private JRadioButton                  m_DevTypeRadioBtn;
    /**
     * The card type radio button of filter mode 2.
     */
    private JRadioButton                  m_CardTypeRadioBtn;
    /**
     * The filtering mode.
     */
    private int                           m_FilterMode;
    /**
     * The ID of the resource.
     */
    private int                           m_ResTypeId;
    /**
     * The OK and close buttons.
     */
    private JButton                       m_OKButton, m_CloseButton;
   /**
     * The resource information.
     */
    private PerfResourceMgr               m_Resmgr                      = null;
   /**
    * Define the button panel.
    */
    private JPanel                        m_ButtonPanel;
    
    /**
     * The controller of the PTN service.
     */
    private transient PTNFilterController  m_Controller;
    /**
     * The device model card model.
     */
    private transient DeviceTypeAndCardModel          m_DevTypeCardModel;
    /**
     * The device tree of the dialog.
     */
    private DeviceTypeTree                m_Tree;
    /**
     * Scroll Panel that contains the tree.
     */
    private JScrollPane                   m_oScrollPane                 = new JScrollPane();
    /**
     * Define the device tree panel.
     */
    private JPanel                        m_DeviceTreePanel;
   /**
    * The panel about the card panel.
    */
    private PTNCardTablePanel             m_CardTypePanel;
    /**
     * The listener flag of the dialog.
     */
    private boolean                       bCloseButtonPressed;
    /**
     * The list type.
     */
    private int                           m_ListType;
    
    /**
     * The role id.
     */
    private int                           roleId = -1;
    
    /**
     * The constructor method .
     * @param aResTypeId  The resource id.
     * @param roleId The role id.
     */
    public TemplateIndicatorFilterDialog(int aResTypeId, int roleId)
    {
        this.roleId = roleId;
        m_Resmgr = PerfResourceMgr.getInstance();
        jbInit(aResTypeId);
    }
    /**
     * Initialization the dialog.
     * @param aRestypeid
     *            The resource type ID.
     */
    private void jbInit(int aRestypeid)
    {
        // Order matters: init sets the controller and resource type ID used by the server query.
        // That query sets m_FilterMode, which the component build, layout and size all read.
        init(aRestypeid);
        m_DevTypeCardModel = getDeviceAndCardInfo();
        initComponents();
        addComponents();
        addActionListener();
        KeyStroke EscKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action EscKeyAction = new AbstractAction()
        {
            /**
             * serialVersionUID.
             */
            private static final long serialVersionUID = 1L;
            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Escape counts as closing, the same as the Close button.
                bCloseButtonPressed = true;
                closeButtonActionPerformed();
            }
        };
        rootPane.registerKeyboardAction(EscKeyAction, EscKey,
                        JComponent.WHEN_IN_FOCUSED_WINDOW);
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        // Positioning uses the default 632 x 415; the size set next depends on the filter mode.
        CommonUtility.setDialogLocation(this, dlgwidth, dlgheight);
        setSize();
        setResizable(true);
        // Taken after setSize, so the dialog cannot be shrunk below its starting size.
        setMinimumSize(getSize());
        setName(m_Resmgr.getResString("PTN.INDICATOR_FILTER"));
        setTitle(m_Resmgr.getResString("PTN.INDICATOR_FILTER"));
        setModal(true);
        setName(m_Resmgr.getResString("PMS_INDICATORFILTER_DIALOG"));
    }
    
    /**
     * According to the filter mode, reset the size.
     */
    private void setSize()
    {
        // Mode 2 gives 632 x 415; every other mode uses 605 x 415.
        if( m_FilterMode == 2 )
        {
            setSize(632, 415);
        }
        else
        {
            setSize(605, 415);    
        }
    }
    
    /**
     * Get the information from device model card.
     * @return DeviceTypeAndCardModel
     */
    private DeviceTypeAndCardModel getDeviceAndCardInfo()
    {
        DeviceTypeAndCardModel devTypeCardModel = null;
        try
        {
            // Initial load: no device list and list type -1. On PerfException the error is only
            // traced, null is returned, and m_FilterMode keeps its previous value (0 at
            // construction).
            devTypeCardModel = m_Controller.getDeviceAndCardInfoFromServer(m_ResTypeId, null, -1, roleId);
            if( null != devTypeCardModel )
            {
                m_FilterMode = devTypeCardModel.getM_FilterMode();
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1,
                            this.getClass().getName(),
                            "getDeviceAndCardInfo",
                            " getDeviceAndCardInfo" + e.getMessage());
        }
        return devTypeCardModel;
    }
    /**
     * Registers the listeners of the OK and close buttons.
     */
    private void addActionListener()
    {
        m_CloseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                bCloseButtonPressed = true;
                closeButtonActionPerformed();
            }
        });
        
        m_OKButton.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent arg0)
            {
                initListType();
                int retValue;
                if ( 1 == m_ListType )
                {
                    retValue = getIndicatorsForCardType();
                }
                else
                {
                    retValue = getIndicatorsForDeviceType();
                }
                
                // -1 means nothing was selected; the warning has already been shown and the dialog
                // stays open.
                if ( retValue == -1 )
                {
                    return;
                }
                closeButtonActionPerformed();
                // Marks the result as OK, so the caller reads the filtered IDs.
                bCloseButtonPressed = false;
                /*
                 * remove references of all UI components on OK button click ...
                 * to free up memory
                 */
                nullifyForOk();
            }
            /**
             * To get the indicators from the dialog.
             * @return 0 or -1.
             */
            private int getIndicatorsForCardType()
            {
                List<DeviceTypeDetails> cardDetails = m_CardTypePanel
                                .getSelectedCardType();
                if ( 0 == cardDetails.size() )
                {
                    CommonUtility
                                    .showInformationDlg(m_Resmgr
                                                    .getResString("SELECT_CARDTYPE_TO_FILTER_WARNING"));
                    return -1;
                }
                // Replaces the model; an empty or null indicator list is only traced, and OK still
                // closes the dialog.
                m_DevTypeCardModel = sendReqToGetFilteredIndicators(
                                m_ResTypeId, cardDetails);
                
                
                if (null == m_DevTypeCardModel
                                || null == m_DevTypeCardModel.getFilteredIndiIdList()
                                || 0 == m_DevTypeCardModel
                                                .getFilteredIndiIdList().size())
                {
                    DebugTracer
                                    .trace(1,
                                                    getClass().getName(),
                                                    "getIndicatorsForDeviceType",
                                                    " getIndicatorsForDeviceType empty indicator list");
                }
                return 0;
            }
            
            /**
             * 
             * @return Return 0 or -1.
             */
            private int getIndicatorsForDeviceType()
            {
                List<DeviceTypeDetails> devDetailList = m_Tree
                                .getSelectedMonitorTmplIndicators();
                
                // The tree must return a non-null list; empty means no device type is checked.
                if ( 0 == devDetailList.size() )
                {
                    CommonUtility
                                    .showInformationDlg(m_Resmgr
                                                    .getResString("SELECT_DEVICETYPE_TO_FILTER_WARNING"));
                    return -1;
                }
                /*
                 * Send list of devices to server...
                 */
                m_DevTypeCardModel = sendReqToGetFilteredIndicators(
                                m_ResTypeId, devDetailList);
                
                if (null == m_DevTypeCardModel
                                || null == m_DevTypeCardModel.getFilteredIndiIdList()
                                || 0 == m_DevTypeCardModel
                                                .getFilteredIndiIdList().size())
                {
                    DebugTracer
                                    .trace(1,
                                                    getClass().getName(),
                                                    "getIndicatorsForDeviceType",
                                                    " getIndicatorsForDeviceType empty indicator list");
                }
                return 0;
            }
            
        });
    }
    
    /**
     * Clear the UI components after closing the dialog.
     */
    private void nullifyForOk()
    {
        // Keeps m_DevTypeCardModel, m_Tree, m_CardTypePanel, m_Controller and m_Resmgr, so the
        // caller can still read the result after OK and show the dialog again.
        m_BtnGroup = null;
        m_DevTypeRadioBtn = null;
        m_OKButton = null;
        m_CloseButton = null;
        m_ButtonPanel = null;
        m_oScrollPane = null;
        m_DeviceTreePanel = null;
    }
    /**
     * Marks the dialog as closed when the frame closed event is fired.
     * @param id the internal frame event id.
     */
    @Override
    protected void fireInternalFrameEvent(int id)
    {
        // Any close of the frame, including from the title bar, counts as cancel.
        if(InternalFrameEvent.INTERNAL_FRAME_CLOSED == id)
        {
            setBCloseButtonPressed(true);
        }
        // The flag is set before the superclass passes the event on to listeners.
        super.fireInternalFrameEvent(id);
    }
    /**
     * To reinitialize list.
     */
    private void initListType()
    {
        // 1 filters by card type, chosen with the card radio button of filter mode 2; else 0.
        m_ListType = (null != m_CardTypeRadioBtn && m_CardTypeRadioBtn.isSelected()) ? 1 : 0;
    }
    
    /**
     * Get the template indicator from client server.
     * @param aResTypeId
     *            ID's of resources.
     * @param adevDetails
     *            Details about the device.
     * @return The template indicator.
     */
    private DeviceTypeAndCardModel sendReqToGetFilteredIndicators(
                    int aResTypeId, List<DeviceTypeDetails> adevDetails)
    {
        DeviceTypeAndCardModel devTypeCardModel = null;
        try
        {
            // Sends the chosen details with the current list type; PerfException is traced and
            // yields null.
            devTypeCardModel = m_Controller.getDeviceAndCardInfoFromServer(
                            m_ResTypeId, adevDetails, m_ListType, roleId);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        return devTypeCardModel;
    }
    
    /**
     * To initialize the resource ID that the parameter passed to.
     * @param aRestypeid
     *            The resource ID.
     */
    private void init(int aRestypeid)
    {
        m_ResTypeId = aRestypeid;
        m_Controller = PTNFilterController.getInstance();
    }
    
    /**
     * Initialize the component in this dialog.
     */
    private void initComponents()
    {
        if ( null != m_Tree )
        {
            // Drops a tree left from an earlier build before a new one is made.
            m_oScrollPane.remove(m_Tree);
        }
        // No tree is built when the model or its device list is null, so m_Tree keeps its previous
        // value.
        if( null != m_DevTypeCardModel && null != m_DevTypeCardModel.getDevTypeList() )
            m_Tree = new DeviceTypeTree(m_DevTypeCardModel.getDevTypeList(), new PerfCheckRenderer(), false);
        if (m_FilterMode == 1)
        {
            DebugTracer.trace(" Filter mode is Normal ");
        }
        else if( m_FilterMode == 2 &&
                 null != m_DevTypeCardModel && null!=m_DevTypeCardModel.getCardList())
        {
            // The card panel exists only in mode 2 with a card list; otherwise it stays null,
            // which actionPerformed checks for.
            m_CardTypePanel = new PTNCardTablePanel(m_DevTypeCardModel.getCardList());
        }
        if(null != m_Tree)
        m_Tree.getNodeListener().setAllowNodeSelection(true);
        m_OKButton = new JButton(m_Resmgr.getResString("OKButton"));
        PMSUtil.resizeButtons(m_OKButton);
        m_CloseButton = new JButton(m_Resmgr.getResString("CLOSE_BUTTON"));
        PMSUtil.resizeButtons(m_CloseButton);
        
        m_ButtonPanel = new JPanel();
    }
    
    /**
     * To add components to the Dialog.
     */
    private void addComponents()
    {
        setLayout(new GridBagLayout());
        addDeviceTypePanel();
        m_ButtonPanel.setLayout(new GridBagLayout());
        // Buttons sit in row 1 below the tree panel, right-aligned and not stretched; the tree
        // panel in row 0 takes all the extra space through its 1.0 weights.
        m_ButtonPanel.add(m_OKButton, new GridBagConstraints(0, 0, 1, 1, 0.0,
                        0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(0, 0, 10, 10), 0, 0));
        m_ButtonPanel.add(m_CloseButton, new GridBagConstraints(1, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        this.add(m_ButtonPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 10), 0, 0));
        this.validate();
        this.repaint();
    }
    
    /**
     * 
     * @param e The input parameter.
     */
    public void actionPerformed(ActionEvent e)
    {
        String actionCommand = e.getActionCommand();
        // Choosing device type locks the card table, clears its checks and re-enables tree
        // selection; choosing card type does the reverse. Only the radio buttons of mode 2 send
        // these commands.
        if (actionCommand.equals("DEVICETYPE")){
            if(null != m_CardTypePanel )
            {
            m_CardTypePanel.setCellEditable(false);
            m_CardTypePanel.setEnabled(false);
            m_CardTypePanel.getCardTable().clearSelection();
            m_CardTypePanel.deselectRows();
            m_Tree.getNodeListener().setAllowNodeSelection(true);
            }
        }
        else if (actionCommand.equals("CARDTYPE")){
            m_CardTypePanel.setCellEditable(true);
            m_CardTypePanel.setEnabled(true);
            m_Tree.enableSelection(false);
            m_Tree.getNodeListener().setAllowNodeSelection(false);
            m_Tree.repaint();
        }
    }
    
    /**
     * Add the device type panel.
     */
    private void addDeviceTypePanel()
    {
        m_DeviceTreePanel = new JPanel();
        m_DeviceTreePanel.setLayout(new BorderLayout());
        
        m_oScrollPane.getViewport().add(m_Tree);
        m_DeviceTreePanel.add(m_oScrollPane, BorderLayout.CENTER);
        // Mode 2 puts a device-type radio button on the tree panel's title and adds it to the
        // button group; it starts selected. With a card list, the card panel takes column 1 with
        // its own radio button on its title.
        if (m_FilterMode == 2)
        {
            m_DevTypeRadioBtn = new JRadioButton();
            m_DevTypeRadioBtn.setSelected(true);
            m_DevTypeRadioBtn.setActionCommand("DEVICETYPE");
            m_DevTypeRadioBtn.addActionListener(this);
            m_BtnGroup.add(m_DevTypeRadioBtn);
            m_DeviceTreePanel.setBorder(new TitledBorder("     "
                            + m_Resmgr.getResString("DEVICETYPE")));
            this.add(m_DeviceTreePanel, new GridBagConstraints(0, 0, 1, 1, 1.0,
                            1.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
            this.add(m_DevTypeRadioBtn, new GridBagConstraints(0, 0, 1, 1, 0.0,
                            0.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.NONE, new Insets(6, 16, 0, 0), 0, 0), 0);
            if (null != m_CardTypePanel)
            {
                m_CardTypeRadioBtn = new JRadioButton();
                m_CardTypeRadioBtn.setActionCommand("CARDTYPE");
                m_CardTypeRadioBtn.addActionListener(this);
                m_BtnGroup.add(m_CardTypeRadioBtn);
                m_CardTypePanel.setBorder(new TitledBorder("     "
                                + m_Resmgr.getResString("CARDTYPE")));
                this.add(m_CardTypePanel, new GridBagConstraints(1, 0, 1, 1, 1.0,
                                1.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.BOTH, new Insets(10, 0, 10, 10), 0, 0));
                this.add(m_CardTypeRadioBtn, new GridBagConstraints(1, 0, 1, 1, 0.0,
                                0.0, GridBagConstraints.NORTHWEST,
                                GridBagConstraints.NONE, new Insets(6, 6, 0, 0), 0, 0), 0);
            }
        }
        else
        {
            m_DeviceTreePanel.setBorder(new TitledBorder(m_Resmgr
                            .getResString("DEVICETYPE")));
            this.add(m_DeviceTreePanel, new GridBagConstraints(0, 0, 1, 1, 1.0,
                            1.0, GridBagConstraints.NORTHWEST,
                            GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        }
    }
    
    /**
     * When clicking the "close" button, the Dialog will be hidden.
     */
    public void closeButtonActionPerformed()
    {
        setVisible(false);
    }
    
    /**
     * Get the filtered indicator.
     * @return Get the id's of the filtered indicator.
     */
    public List<Integer> getFilteredIndiIdList()
    {
        // Returns an empty list once the model is gone, as after disposeDlg, but may still return
        // null when the model holds no list.
        if( null != m_DevTypeCardModel)
            return m_DevTypeCardModel.getFilteredIndiIdList();
        else
            return new ArrayList<Integer>(0);
    }
    /**
     * If the cancle button is pressed,return T/F.
     * @return boolean.
     */
    public boolean isBCloseButtonPressed() {
        return bCloseButtonPressed;
    }
    /**
     * Set whether the close button was pressed.
     * @param closeButtonPressed
     */
    public void setBCloseButtonPressed(boolean closeButtonPressed) {
        this.bCloseButtonPressed = closeButtonPressed;
    }
    /**
     * Dispose and nullfy the dialog.
     */
    public void disposeDlg()
    {
        // Clears references first, then disposes; after this getFilteredIndiIdList returns an
        // empty list.
        nullify();
        this.dispose();
    }
    /**
     * Set the variables as null.
     */
    private void nullify()
    {
        m_BtnGroup = null;
        m_DevTypeRadioBtn = null;
        m_CardTypeRadioBtn = null;
        m_OKButton = null;
        m_CloseButton = null;
        m_Resmgr = null;
        m_ButtonPanel = null;
        m_Controller = null;
        m_DevTypeCardModel = null;
        m_Tree = null;
        m_oScrollPane = null;
        m_DeviceTreePanel = null;
        m_CardTypePanel = null;
    }
}

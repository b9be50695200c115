/*
 * Modal dialog that starts a quick creation of monitor instances for one resource type and then
 * shows its progress. The constructor looks up the resource type info and builds the layout. For
 * style type 1 the creation request is queued to start at once. For any other style a link and SLA
 * parameter panel is shown, and the Create button validates every link row, swaps in the progress
 * panel and sends the same request. quickCreate wires an InstanceProgressRecv to the progress
 * panel, pauses the TCA status checker around the controller call, and disposes the dialog on a
 * null response, an error code or a PerfException. While a request runs, Escape and the window
 * close button both stop closing the dialog.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.monitorconfiguration.common.CreateMonitorInstReqInfo;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.controller.MonitorCfgUtilExt;
import com.huawei.pms.monitorconfiguration.view.slapara.LinkAndSLAPanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnProgressAcknowledgment;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSCurrentOperationDlg;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Modal Dialog to display the progress of quick creation on the Southbound.
 */
public class PerfQuickCreateProgressDialog extends BaseInternalDialog
{

    private static final long serialVersionUID = -1163595805490309791L;

    /**
     * Progress Panel instance
     */
    private PerfQuickCreateProgressPanel progressPanel = null;
    
    /**
     * Instance of Locale specific Resources. Accessed from Perfresourcemgr.
     */
    private PerfResourceMgr           m_ResMgr = null;
 
    /**
     * Panel for Storing Global Panels like sLAPanel,linkandSLAPanel.
     */ 
    private JPanel mainPanel = null ;

    /**
     * Holds the Create and Finish buttons; addComponent places it below mainPanel.
     */
    private JPanel buttonPanel;

    /**
     * Disabled at start and disabled again when a request is sent; pressing it disposes the
     * dialog.
     */
    private JButton m_FinishButton;

    /**
     * Shown only when the resource style type is not 1, and disabled once its request passes
     * validation so the same request is not sent twice.
     */
    private JButton m_CreateButton;
    
    /**
     * One listener serves both buttons and tells them apart by action command.
     */
    private ButtonActionListener buttonActionListener;
    
    /**
     * To hold the value of the resource type id.
     */
    private int resTypeID = -1;


   /**
    * Reference Varible for monitor instance details.
    */
   private CreateMonitorInstReqInfo qckMonitorResDetails = null;

    /** Stores the ResourceTypeInfo. */
    private ResourceTypeInfo resTypeInfo = null;

    /**
     * Combined Panel for Sla &amp; Link Table.
     */
   private LinkAndSLAPanel m_slaPanel = null;
   
   /**
    * QuickCreate Notification Receiver Instance.
    */
   private InstanceProgressRecv m_QuickcreateNotify = null;
   
   /**
    * To hold the status whether to enable the escape key or not.
    */
   private boolean m_enableEscapeAction = false;

   /**
    * Controller Instance.
    */
   private IConfigurationMgmtController controller ;
     
    /**
     * The class constructor
     * @param resourcetypeID int
     * @param createMonitorInstReqInfo CreateMonitorInstReqInfo
     * @throws PerfException if the operation fails.
     */
    public PerfQuickCreateProgressDialog(int resourcetypeID,
            CreateMonitorInstReqInfo createMonitorInstReqInfo)
            throws PerfException
    {
        // Stored before jbInit because initProgressPanel reads resTypeID and qckMonitorResDetails
        // to build the SLA panel.
        resTypeID = resourcetypeID;
        qckMonitorResDetails = createMonitorInstReqInfo;
        m_ResMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(m_ResMgr.getResString("QUICK_CREATE_PROGRESS_DIALOG"));
        // Matches the fixed 800 by 500 size that jbInit gives mainPanel.
        this.setSize(800, 500);
        
        this.setResizable(true);
        this.setModal(true);
        // Closing is allowed until a request starts; the quick create paths switch this to
        // DO_NOTHING_ON_CLOSE, and only the PerfException branch of quickCreate switches it back.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        /**
         * Get ResourceTypeInfo
         */
        resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resourcetypeID);

        // Must run after resTypeInfo is set, because initProgressPanel and updateButtonPanel both
        // branch on its style type and a null info would fail there.
        jbInit();
        
        // Style type 1 needs no user input, so creation starts without the Create button;
        // invokeLater queues it on the event dispatch thread so it runs after the current event is
        // handled, with the layout already built, rather than inside the constructor.
        if(resTypeInfo.getResStyleType() == 1)
        {
            /**
             * Adding Quick Create for SR 
             */
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run() 
                {
                    DebugTracer.trace(1,
                            this.getClass().getName(), 
                            "PerfQuickCreateProgressDialog",
                            "PMS Thread --> Enter quickCreateForSimpleResType thread");
                    // Uses the field rather than the constructor parameter; both refer to the same
                    // request object.
                    quickCreateForSimpleResType(qckMonitorResDetails);
                    DebugTracer.trace(1,
                            this.getClass().getName(), 
                            "PerfQuickCreateProgressDialog",
                            "PMS Thread --> Exit quickCreateForSimpleResType thread");
                }
            }); 
        }
        
        // Shown last so the queued creation and any SLA panel built above are already in place.
        setVisible(true);
    }
    
    /**
     * Initializes Panel without Northern data and respective buttons.
     * 
     * @throws PerfException
     */
    private void jbInit() throws PerfException
    {  
        // Two-row grid bag: mainPanel on top and the button panel below, as placed by
        // addComponent.
        setLayout(new GridBagLayout());
        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // Preferred, minimum and maximum are all 800 by 500, so swapping the SLA panel for the
        // progress panel keeps the same layout size.
        mainPanel.setPreferredSize(new Dimension(800, 500));
        mainPanel.setMaximumSize(new Dimension(800, 500));
        mainPanel.setMinimumSize(new Dimension(800, 500));
        
        // Content and buttons are built before addComponent adds both panels to the dialog.
        initProgressPanel();
        
        initButtonPanel();
        addComponent();
        /**
         * To add Escape Key for dialog disposing 
         */
        escapeKeyAction(this);
    }
    
    
    /**
     * Binds Escape on the root pane of aDlg so it disposes the dialog, except while
     * enableEscapeAction(true) is in effect.
     */
    public void escapeKeyAction( final BaseInternalDialog aDlg )
    {

        // Close the dialog when 'esc' is pressed, unless escape is disabled
        Action escapeKeyAction = new AbstractAction(){

            private static final long serialVersionUID = 1L;
            public void actionPerformed( ActionEvent actionEvent )
            {
                // The flag blocks disposal when true; the quick create paths set it before a
                // request so Escape cannot close the dialog mid-creation.
                if(!m_enableEscapeAction){
                    aDlg.dispose();
                }
            }
        };

        KeyStroke stroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0);

        // Registered under both focus conditions so Escape works whether focus is on a descendant
        // of the root pane or elsewhere in the window; both map to the same action key.
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(stroke, "escapeKeyReleased");

        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
        .put(stroke, "escapeKeyReleased");

        aDlg.getRootPane().getActionMap().put("escapeKeyReleased",
                escapeKeyAction);
    }
    
    /**
     * Adding all the components to the MainDialog
     */    
    private void addComponent()
    {
        // Weights of 0.99 against 0.01 give nearly all spare height to mainPanel, so the button
        // row stays at its preferred height.
        add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.99,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(10, 10, 0, 10), 0, 0));
        // LAST_LINE_END with no fill pins the button panel to the bottom right corner.
        add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01,
                GridBagConstraints.LAST_LINE_END, GridBagConstraints.NONE, new Insets(
                        15, 10, 10, 10), 0, 0));
    }

    /**
     * Initialize the buttonPanel with Create and Finish buttons.
     */
    private void initButtonPanel()
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "initButtonPanel", "Entering the initButtonPanel()");

        buttonPanel = new JPanel();
        buttonActionListener = new ButtonActionListener();
        
        m_CreateButton = new JButton(m_ResMgr.getResString(
                "QUICK_CREATE_BUTTON"));
        m_CreateButton.setEnabled(true); 
        m_CreateButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        m_CreateButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        m_CreateButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        // These action command strings must match the ones tested in ButtonActionListener.
        m_CreateButton.setActionCommand("CREATE");
        m_CreateButton.addActionListener(buttonActionListener);
        
        m_FinishButton = new JButton(m_ResMgr
                .getResString("FinishButton"));
        // This class itself never enables Finish again; only the public enableFinishButton can
        // make it usable.
        m_FinishButton.setEnabled(false);  
        m_FinishButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        m_FinishButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        m_FinishButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        m_FinishButton.setActionCommand("FINISHBTN");
        m_FinishButton.addActionListener(buttonActionListener);

        buttonPanel.setLayout(new GridBagLayout());

      // Create sits in column 0 and stretches horizontally; Finish sits in column 1 with a 10
      // pixel gap on its left.
      buttonPanel.add(m_CreateButton, new GridBagConstraints(0, 0, 1, 1, 1.0,
                .5, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
      
        buttonPanel.add(m_FinishButton, new GridBagConstraints(1, 0, 1, 1, 1.0,
                .5, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0));
        
        // Called after both buttons exist, since it only changes their visibility.
        updateButtonPanel();
        
        DebugTracer.trace(1, this.getClass()
                .getName(), "getButPanel", "Exiting the getButPanel()");
    }
    
    /**
     * To update Button Panel based on the Res Type.
     */
    private void updateButtonPanel()
    {
        // Style 1 starts creation by itself, so only Finish is shown; other types need Create to
        // submit the SLA settings.
        if(resTypeInfo.getResStyleType() == 1)
        {
            //For Single Res
            m_CreateButton.setVisible(false);
            m_FinishButton.setVisible(true);
        }
        else
        {
            //For Multi Res
            m_CreateButton.setVisible(true);
            m_FinishButton.setVisible(true);
        }
    }
    
    /**
     * To add Progress Panel based on Resource Type.
     * 
     * @throws PerfException 
     */
    private void initProgressPanel() throws PerfException
    {
        // Same style type test as in the constructor: either a progress panel right away, or the
        // link and SLA panel, whose progress panel is added later by the Create button.
        if(resTypeInfo.getResStyleType() == 1)
        {
            addProgressPanel();
        }
        else
        {
            // On this branch progressPanel stays null until addProgressPanel runs from
            // quickCreateForSimplePathResType.
            m_slaPanel = new LinkAndSLAPanel(resTypeID,true);
            m_slaPanel.setResourceList(qckMonitorResDetails.getResourceList());
            
            /**
             *  setSelectedTemplateId()is used for Finding common Parameters and Poll Group ID 
             *  in case of multi res
             */            
            ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);            
            oSelectedTempList.add(qckMonitorResDetails.getTemplateDetails().get(0).getTemplateID());              
            // Only the first template detail is used, so the list must hold at least one entry;
            // get(0) fails on an empty list.
            m_slaPanel.setSelectedTemplateId(qckMonitorResDetails.getTemplateDetails().get(0));
            m_slaPanel.constructTable(true);
            
            // Must follow constructTable, because createSLAPanel walks the link table rows built
            // there.
            createSLAPanel();
            m_slaPanel.getSLAPanel().setParentDialog(this);
            
            m_slaPanel.setBorder(BorderFactory
                    .createEtchedBorder());
            
            addToMainPanel(m_slaPanel);
        }
    }

    /**
     * To Add Specified Panel into MainPanel
     * @param mainPanelCompo
     */
    private void addToMainPanel(JPanel mainPanelCompo)
    {
        // Clearing first keeps mainPanel to a single child, so the progress panel replaces the SLA
        // panel instead of sitting beside it.
        mainPanel.removeAll();
        mainPanel.add(mainPanelCompo, "Center");            
        // validate lays out the new child and updateUI refreshes its look.
        mainPanel.validate();
        mainPanel.updateUI();
    }
    
    /**
     * To Add Progress Panel into MainPanel.
     */    
    private void addProgressPanel()
    {        
        // Each call creates a new progress panel; quickCreate registers whichever one is current.
        progressPanel = new PerfQuickCreateProgressPanel(true);
        addToMainPanel(progressPanel);        
    }
    
    /**
     * Method to validate the link and SLA panel.
     */
    private boolean validateSlaPanel()
    {
        // The flag is raised for the whole validation and cleared only when every row passes.
        m_slaPanel.setSLApanelNextBtnClicked(true);
        
        m_slaPanel.getSLAPanel().updateDataModel();
        JTable oLinkTable = m_slaPanel.getLinkTable();
        int iRowCount = oLinkTable.getRowCount();
        
        // Each link row is selected in turn so the SLA panel shows and validates that row's
        // parameters. The first row with a non-zero error code shows its message, gives focus to
        // the component the SLA panel reports and returns false, leaving later rows unchecked. An
        // empty table passes.
        for(int i = 0;i < iRowCount;i++)
        {
            oLinkTable.getSelectionModel().setSelectionInterval(i,i);
            if(m_slaPanel.isSLAPanelInitialized())
            {
                ErrorResponseStructure isValid = m_slaPanel.getSLAPanel().validateParam();
                if(0 != isValid.getErrorCode())
                {
                    CommonUtility.showModalErrorMsgDlg(this , isValid.getErrorMsg(), 0);
                    m_slaPanel.getSLAPanel().getFocusComponent().setFocus();
                    return false;
                }                    
            }        
        }
        m_slaPanel.getM_slaParamPanel().updateDataModel();
        m_slaPanel.setSLApanelNextBtnClicked(false);
        return true;
    }
    
    /**
     * Responsible for creating the SLAPanel
     */
    public void createSLAPanel() throws PerfException 
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "updateGUI", "Entering the createSLAPanel()");
        // Nothing is done for an empty link table.
        int nLinkCount = m_slaPanel.getM_oLinkTable().getRowCount();
        if (nLinkCount > 0) 
        {
            // Each row's SLA parameters are loaded for that single row, and once the SLA panel
            // reports initialized the row is selected. Types that are not test path types stop at
            // that first row. Test path types keep going, so every row is loaded and the last one
            // selected; with three rows, rows 0, 1 and 2 are selected in turn.
            for (int i = 0; i < nLinkCount; i++) 
            {
                int arrRows[] = { i };
                m_slaPanel.setSLAParameters(arrRows);
                if (m_slaPanel.isSLAPanelInitialized()) 
                {
                    m_slaPanel.getM_oLinkTable().getSelectionModel()
                            .setSelectionInterval(i, i);
                    if (!MonitorCfgUtilExt.isTestPathTypeRes(resTypeID))
                    {
                        break;
                    }
                }
            }
            if (m_slaPanel.getM_slaParamPanel().isSLAParaInitialized()) 
            {
               m_slaPanel.getM_slaParamPanel().enableSelectedPaths();
            }
           if (m_slaPanel.isSLAPanelInitialized()) 
           {
                // Row index nLinkCount is one past the last row, so the requested rectangle lies
                // at the end of the table and the view scrolls toward the bottom.
                m_slaPanel.getM_oLinkTable().scrollRectToVisible(
                        m_slaPanel.getM_oLinkTable().getCellRect(nLinkCount, 0,
                                true));
            }
        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "updateGUI", "Exiting the createSLAPanel()");
    }
    
    /**
     * Called only for Simple Resource Type to Create Quick Create with respect to ManagedElement
     * 
     * @param createMonitorInstReqInfo CreateMonitorInstReqInfo
     */
    private void quickCreateForSimpleResType(CreateMonitorInstReqInfo createMonitorInstReqInfo)
    {
        // Finish, Escape and the close button are all neutralised, and the dialog is registered
        // with PMSCurrentOperationDlg, before the request goes out.
        enableFinishButton(false);
        enableEscapeAction(true);
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        quickCreate(createMonitorInstReqInfo);
    }
    
    /**
     * Called only to initiate  Quick Creation For Path
     * 
     * @param createMonitorInstReqInfo CreateMonitorInstReqInfo
     */ 
    private void quickCreateForSimplePathResType(CreateMonitorInstReqInfo createMonitorInstReqInfo)
    {
        
        // On failure the method returns with the SLA panel still shown and the buttons unchanged,
        // so the user can correct the values and press Create again.
        boolean isValid = validateSlaPanel();
        if(!isValid)
        {
           return;
        }
        
        enableFinishButton(false);
        // Disabling Create prevents a second submission of the same request.
        enableCreatehButton(false);
        enableEscapeAction(true);
        // Must precede quickCreate, which dereferences progressPanel.
        addProgressPanel();
        
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        PMSCurrentOperationDlg.getInstance().addModalDialog(this);
        
        quickCreate(createMonitorInstReqInfo);
    }

    /**
     * Responsible for calling the southbound operation of quicc creation.
     * @param createMonitorInstReqInfo CreateMonitorInstReqInfo
     */
    private void quickCreate(CreateMonitorInstReqInfo createMonitorInstReqInfo)
    {
        // Kept in a field because failedInstanceCreation later reads it to remove the listener.
        controller = ConfigurationMgmtControllerImpl.getInstance();
        
        try
        {
            
            // A fresh receiver per request feeds notifications to the current progress panel.
            m_QuickcreateNotify = new InstanceProgressRecv();
            m_QuickcreateNotify.addListener(progressPanel);
            progressPanel.setParentDlg(this);

            //Adding Template into Progress Panel
            setTempDetailToProgress(createMonitorInstReqInfo);
            
            // Maps the template ID to type 2; for example, a template ID of 17 gives {17=2}. Only
            // the first template is mapped, matching setTempDetailToProgress.
            HashMap<Integer, Integer> l_tmplIDTypeMap = new HashMap<Integer, Integer>();
            int tmplType = 2;
            int templateID = createMonitorInstReqInfo.getTemplateDetails().get(0).getTemplateID();            
            l_tmplIDTypeMap.put(templateID,tmplType);
            progressPanel.setTmplIDTypeMap(l_tmplIDTypeMap);
            
            //Controller Call to Corba
            TCAThreadExecutor.getInstance(2)
            .deActivateTCAStatusChecker();
            
            // The TCA status checker is deactivated just before this call and reactivated in the
            // finally block. The finally block runs on every exit, including the early return and
            // the catch branch.
            AsnProgressAcknowledgment l_createRsq = controller
            .quickcreateMonitorConfigInstaces(m_QuickcreateNotify,createMonitorInstReqInfo);

            // A null acknowledgment counts as a failure without a message: the listener is removed
            // and the dialog disposed.
            if (null == l_createRsq) 
            {
                removeListener(controller,m_QuickcreateNotify);
                finishButtonActionPerformed();
                return;
            }
            
            //Checking ErrorCode if Any
            int errorValue = l_createRsq.getResponse().getErrorCode()
            .intValue();
            // A non-zero code goes to failedInstanceCreation, which reports it and disposes the
            // dialog; zero stores the request ID on the progress panel.
            if (0 != errorValue)
            { 
                failedInstanceCreation(l_createRsq.getResponse().getErrorCode());
            } 
            else 
            {
                DebugTracer.trace("Create Instance Request progress ID="
                        + l_createRsq.getRequestId().intValue());
                progressPanel.setRequstId(l_createRsq.getRequestId().intValue());
            }
        }
        catch (PerfException ex)
        {
          
            // Cleanup matches the other failure paths, but also restores DISPOSE_ON_CLOSE and
            // shows the exception text only when it is non-null.
            DebugTracer.trace(ex);
            removeListener(controller, m_QuickcreateNotify);
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            
            if(null != ex.getMessage())
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
                    .getMainFrame(), ex.getMessage(), ex.getErrorCode());
            }
            finishButtonActionPerformed();
             return;
            
        }
        finally
        {
            TCAThreadExecutor.getInstance(2)
            .activateTCAStatusChecker();
        }
    }
    
    /**
     * Called only whenever any failure from Corba for error message display based on error value.
     * @param errorCode BigInteger
     */
    public void failedInstanceCreation(BigInteger errorCode) 
    {
        // Turns the numeric code into a description and shows it over the first component of the
        // desktop pane.
        String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                errorCode);

        CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                .getDesktopPane().getComponent(0), l_errorMsg, errorCode
                .intValue());
        // Relies on quickCreate having set controller and m_QuickcreateNotify; if called before
        // that, removeListener would receive nulls.
        removeListener(controller,m_QuickcreateNotify); 
        finishButtonActionPerformed();

    }
    
    /**
     * called only initially when a request occurs to Add Template details.
     * @param createMonitorInstReqInfo CreateMonitorInstReqInfo
     */  
    public void setTempDetailToProgress(CreateMonitorInstReqInfo createMonitorInstReqInfo)
    {
        // Only the first template detail is read; a null entry leaves the progress panel's
        // template map unset.
        CommonTemplateListDetail l_tmplDetail  = createMonitorInstReqInfo.getTemplateDetails().get(0) ;
        HashMap<Integer , String> l_tmplMap = new HashMap<Integer , String>(10);
        
        if (null != l_tmplDetail)
        {
                int l_tmplId = l_tmplDetail.getTemplateID();
                String l_tmplName = l_tmplDetail.getTemplateName();
                l_tmplMap.put(l_tmplId, l_tmplName);
                progressPanel.setTemplateMap(l_tmplMap);
        }
    }
    
    /**
     * Removing Listeners if any while completing the Quick Create Process.
     * @param controller
     * @param quickcreateNotify
     */
    private void removeListener(final IConfigurationMgmtController controller,
            final InstanceProgressRecv quickcreateNotify)
    {
        // A failure here is only traced, so the receiver below is still detached.
        try 
        {
            controller.removeQuickCreateProgressListener(35017);
        }
        catch(Exception exp)
        {
           DebugTracer.trace(exp); 
        }
        quickcreateNotify.removeListener();
    }
    
    /**
     * Responsible for dispose the dialog through finish key.
     */
    public void finishButtonActionPerformed() 
    {
        // Shared exit for the Finish button and every failure path of quickCreate.
        this.dispose();
    }

    /**
     * To Enable or Disable Finish Button.
     * @param isEnable
     */
    public void enableFinishButton(boolean isEnable)
    {
       // The null check allows calls before initButtonPanel has built the buttons.
       if(null != m_FinishButton)
       {
           m_FinishButton.setEnabled(isEnable);
       }
    }
    
    /**
     * To Enable or Disable Create Button.
     * @param isEnable
     */
    public void enableCreatehButton(boolean isEnable)
    {
       if(null != m_CreateButton)
       {
           m_CreateButton.setEnabled(isEnable);
       }
    }

    /**
     * Set the status of the escape key action.
     * @param isEnable
     */
    public void enableEscapeAction(boolean isEnable)
    {
       // True stops Escape from disposing the dialog; false lets it through.
       m_enableEscapeAction = isEnable;
    }
    
    /**
     * Handles the buttons ACTION Performed when clicked.
     */
    class ButtonActionListener implements ActionListener
    {
        /**
         * @param event
         */
        public void actionPerformed(ActionEvent event)
        {
            /**
             * When Finish Key is Pressed
             */
            if(event.getActionCommand().equals("FINISHBTN"))
            {
                // Commands are compared with the strings set in initButtonPanel; CREATE runs
                // validation and then the request, using the stored qckMonitorResDetails.
                finishButtonActionPerformed();
            }
            else if(event.getActionCommand().equals("CREATE"))
            {
                /**
                 * Initialize Launch Progress Dialog 
                 */
                
                quickCreateForSimplePathResType(qckMonitorResDetails);                
               
            }
        }
    }  
}

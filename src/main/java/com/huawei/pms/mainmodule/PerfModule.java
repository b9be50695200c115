/*
 * Runs the performance module inside the client framework. On initialization it opens
 * communication, stores the logged-in user's operation privileges in boolean fields and loads the
 * performance menu, whose commands are passed to a PerfMenuItemHandler. After product loading,
 * postProductSystemLoadingFinished starts background tasks that register the client user, run a
 * handshake and set menu enablement and visibility from the privilege and deployment flags. Other
 * modules reach the module through processEvent, which dispatches on the message ID to jump
 * handlers; most of them check a privilege and the type of the message data before handing the
 * request on. A static instance and many jump flags form shared state that other classes read
 * through the accessors. Stop and logout tear this state down on a thread pool, and the main
 * cleanup runs only once.
 */
package com.huawei.pms.mainmodule;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.resourcetree.PerfResourceTypeSettingDlg;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.GetPMSCapaReq;
import com.huawei.pms.common.util.IStResourceListContainer;
import com.huawei.pms.common.util.JumpToCreateInstanceReq;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.common.util.JumpToMonitorConfigQueryReq;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.common.util.JumpUtil;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.dq.view.query.FilterableTopoTreeFactory;
import com.huawei.pms.faulttopmsjump.AlarmToDataQueryHandler;
import com.huawei.pms.faulttopmsjump.AlarmToRTPHandler;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.mainmodule.jump.JumpInPmsHandle;
import com.huawei.pms.mainmodule.jump.PMSNMEMParseUtil;
import com.huawei.pms.mainmodule.jump.PMSRequestMessageHandler;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.view.MonitorConfigJumpListener;
import com.huawei.pms.monitorconfiguration.view.instance.CreateInstanceJumpListener;
import com.huawei.pms.monitorconfiguration.view.instance.QuickCreateInstanceJumpListener;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.schedulepolicy.view.SchedulePolicyDlg;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.templatemanagement.common.IModifyTemplateListListner;
import com.huawei.pms.templatemanagement.common.ModifyResponseDialog;
import com.huawei.pms.templatemanagement.common.ModifyTemplateListListner;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyTemplateInstOperCompleted;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfCommonDataModel;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.profile.ProfileNotificationHandler;
import com.huawei.u2000.framework.is.messaging.IJavaRequestMessageHandler;
import com.huawei.u2000.framework.is.messaging.IMessageHandlerManager;
import com.huawei.u2000.framework.is.messaging.IsSessionProxy;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import com.huawei.u2000.uadapter.security.EmfSecurityMgr;
import com.swimap.external.ifms.adapter.message.PlatformFaultContext;
import com.swimap.external.sf.color.IColorSettingModule;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.commstyle.commini.Menu;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.communicate.CommManageService;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.framework.applicationmanagement.AppPopupMenuManager;
import com.swimap.iview.framework.applicationmanagement.ApplicationManager;
import com.swimap.iview.framework.applicationmanagement.InvalidApplicationException;
import com.swimap.iview.framework.menumanagement.MenuManager;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.modulemanagement.ModuleManager;
import com.swimap.iview.framework.util.FrameworkCommandProcessor;
import com.swimap.iview.framework.windowmanagement.WindowManager;
import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * PMS module. This class maintains module level request and response
 */
public class PerfModule extends BasePerfModule implements ICommandProcessor, PerfHandShakeListener, IModifyTemplateListListner {
    //PerfModule instance
    private static PerfModule instance;

    /**
     * Receives every menu delegation below. It is set in initializeProduct and set to null by
     * releaseRes, and the delegating methods use it without a null check, so they may only be
     * called between those two points.
     */
    private PerfMenuItemHandler perfMenuItemHandler;

    /**
     * Stays -1 until setActiveWindowId stores a value; this class only stores and returns it.
     */
    private int activeWindowId = -1;
    /**
     * Chosen in initializeProduct by load style: the application's own menu manager in application
     * style, otherwise the framework's main menu manager. The menu methods return early when it is
     * null.
     */
    private MenuManager menuManager;
    /**
     * Stays null when the framework lookup throws, because initializeProduct only traces that
     * exception; the cursor methods then do nothing.
     */
    private WindowManager windowManager;


    /**
     * The privilege flags start false and are set only by checkUserpriv. They drive menu
     * enablement, the welcome buttons and the privilege checks at the start of the jump handlers.
     */
    private boolean isPrivToDataQuery = false;
    private boolean isPrivToTemplateListQuery = false;
    private boolean isPrivToTcaTemplateListQuery = false;
    private boolean isPrivToMonitorInstanceListQuery = false;
    private boolean isPrivToCreateMonitorInstance = false;
    private boolean isPrivToScheduleListQuery = false;
    /**
     * Each dump privilege governs one dump menu item, and the dump submenu is enabled when either
     * flag is true.
     */
    private boolean isManualDumpPrivilege = false;
    private boolean isAutoDumpPrivilege = false;
    private boolean isPrivToCustomPeriodSettings = false;
    private boolean isPrivToRtp = false;
    private boolean isPrivToExport = false;
    private boolean isPrivToSynch = false;
    private boolean isPrivToRollback = false;

    /**
     * The jump flags are mostly set and read by other classes through the accessors. This class
     * itself sets only the outside-data-query, E2E and create-from-other flags around its listener
     * calls, and it resets isJumpToCreateInstance after the create jumps.
     */
    private boolean isJumpToDataQuery;
    private boolean isJumpToMonitorConfig;
    private boolean isJumpToCreateInstance;
    private boolean isJumpToDataQueryFromMonitorConfig;
    private boolean isJumpToDataQueryFromMonitorConfigMemberPanel;
    private boolean isJumpToDataQueryFromOutside;
    private boolean isJumpToDataQueryFromGrading;
    /**
     * Guards clearOtherModuleSession so that the teardown body runs at most once. It is read and
     * written only under this object's lock.
     */
    private boolean isClosed;
    /**
     * Holds a data query jump request for later retrieval. This class only stores and returns it.
     */
    private JumpToDataQueryReq jumpToDqReqObj;
    private boolean isNeLevel;
    private boolean isJumpFromGroupMgmtView;
    /**
     * Read and written through synchronized accessors because event handling, initialization and
     * other threads all touch it. It is false after initializeProduct and true after exit-terminal
     * or logout.
     */
    private boolean isLoggedOut;
    private boolean isJumpFromE2E;
    private boolean isJumptoCreateFromOther;

    /**
     * Created near the end of initializeProduct. The cleanup task calls removeListener on it, so
     * that task must not run before initialization has reached that point.
     */
    private ModifyTemplateListListner recv;
    /**
     * The same receiver instance is passed to registerClientUser and later removed as a message
     * listener in unregisterClientUser. Keeping it final makes both calls refer to one object.
     */
    private final MainModuleReceiver mainModuleRecv = new MainModuleReceiver();

    //npms support menu
    private boolean isNpmsDeployed;
    /**
     * Set only from the NPMS deployment check: when NPMS is not deployed this is forced to false
     * without querying the analyzer.
     */
    private boolean isDeployAnalyzer;
    /**
     * True only when PMSUtil.isNPMSDeployed() returned 2. It hides the export item and leaves the
     * rollback item's visibility untouched.
     */
    private boolean isNpmsDeployedinNmem;
    /**
     * Set from bit value 4 of the supported-menus response. When set, it disables the traditional
     * custom period menu item.
     */
    private boolean isOnlyAccess;

    // Save All flag
    private boolean isSaveAllInProgress = false;
    /**
     * Records the tree node last viewed during a save-all. This class only stores and returns it,
     * together with isSaveAllInProgress.
     */
    private DefaultMutableTreeNode lastNodeViewedInSave;
    private String cachedTemplateName;
    private String remoteCollector;
    /**
     * Constructor
     *
     * @param moduleMgr module manager
     */

    public PerfModule(ModuleManager moduleMgr) {
        // All module state is set up later in initializeProduct, not here.
        super(moduleMgr);
    }

    /**
     * Registers three WebSocket request handlers by message name. Only the alarm-to-data-query
     * handler receives a reference to this module.
     */
    public void regWebSocketReqMsgHanders() {
        WebSocketProxyImpl.getInstance().getMsgHandlerManager().regRequestMsgHandler("alarmToDataQuery", new AlarmToDataQueryHandler(this));
        WebSocketProxyImpl.getInstance().getMsgHandlerManager().regRequestMsgHandler("alarmToRTP", new AlarmToRTPHandler());
        WebSocketProxyImpl.getInstance().getMsgHandlerManager().regRequestMsgHandler("jumpToPerformance", new JumpInPmsHandle());
    }

    /**
     * This initialize various configuration of PMS
     */
    public void initializeProduct() {
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Enter - initialize");

        // Drops cached resource-type panel and view factory state before the new session is built.
        // The same two calls also run during teardown.
        PerfModuleUtil.cleanPerfResourceTypeTreePanel();
        PerfModuleUtil.cleanResourceTypeViewFactory();
        try {
            // The static instance is published first, so getInstance and getSecurityInterface work
            // for code reached during the rest of initialization.
            setInstance(this);
            setLoggedOut(false);

            // A failed window manager lookup is only traced, and initialization continues with
            // windowManager left null.
            try {
                // Load the window manager
                windowManager = (WindowManager) getLocalReference("mainwindowmanager");
            } catch (ModuleManagementException moduleMgrException) {
                DebugTracer.trace(moduleMgrException);
            }

            // If initializeComm throws PerfException, the rest of this try block is skipped.
            // Security init, the privilege checks and menu loading then do not run, and every
            // privilege field keeps its default of false.
            PerfCommunicateMgmt.getInstance().initializeComm();

            // Security interface set

            initSecurityModule();

            // The main frame and window manager are handed to PMSFrameworkUtil only when the
            // lookup succeeded.
            if (windowManager != null) {
                PMSFrameworkUtil.setMainFrame(windowManager.getJFrame());
                PMSFrameworkUtil.setWindowManager(windowManager);
            }

            //check user priv
            checkUserpriv();

            // The menu commands hand on to the handler, so it is set before the menus are added.
            // Any existing handler is reset with setToNULL before getInstance is taken.
            if (PerfMenuItemHandler.isInstanceExists()) {
                PerfMenuItemHandler.getInstance().setToNULL();
            }
            perfMenuItemHandler = PerfMenuItemHandler.getInstance();

            // Application load style takes the application's own menu manager. Any other style
            // asks the framework for its main menu manager, and that lookup throws
            // ModuleManagementException when it fails.
            if (FrameworkCommandProcessor.LoadStyle.application == FrameworkCommandProcessor.getInstance().getUserLoadStyle()) {
                menuManager = ApplicationManager.getInstance().getAppMenuManager("FixNetPM");
            } else {
                menuManager = (MenuManager) getLocalReference("mainmenumanager");
            }

            // Commands and dynamic menus are loaded only in traditional style with a menu manager
            // present; in application style this block is skipped.
            if (FrameworkCommandProcessor.LoadStyle.traditional == FrameworkCommandProcessor.getInstance().getUserLoadStyle() && null != menuManager) {
                //Get the command processors and the menu processors
                CommandManager.getInstance().loadSecurityCommands("conf/pms/commands", "system");

                //Load the dynamic menu defs
                menuManager.loadDynamicMenus("conf/pms/menu", "mainMenu");

                // Add the newly created JMenu to the framework managed UI
                boolean isAddMenuSuccess = menuManager.addMenu("mainMenu", "performanceMenu");
                // The menu is fetched even when adding it failed; the checks below decide whether
                // the command wiring happens.
                Menu menu = menuManager.getMenu("mainMenu", "performanceMenu");

                // A failure to add or fetch the menu is only traced. Initialization continues, but
                // the menu's commands are not attached to this module.
                if (!isAddMenuSuccess) {
                    DebugTracer.trace(3, this.getClass().getName(), "initializeProduct", "Failed to add menu!");
                } else if (null == menu) {
                    DebugTracer.trace(3, this.getClass().getName(), "initializeProduct", "Failed to get menu!");
                } else {
                    // The module itself handles the menu's commands and hands them on to
                    // perfMenuItemHandler.
                    CommandManager.getInstance().addJMenu(menu, this);
                }
            }

            // A ModuleManagementException from here or from the menu manager lookup skips straight
            // to the catch below.
            registerFaultMenu();
        } catch (ModuleManagementException ex) {
            // Both catch blocks only trace. Code after the try still runs, so the template
            // listener and remote collector are set even after a partial failure.
            DebugTracer.trace("Menu is not loaded but the PMS will load");
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule:ModuleManagementException", ex.getMessage());
        } catch (PerfException ex) {
            DebugTracer.trace("Exception from comm service");
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule:PerfException", ex.getMessage());
        }

        // Runs after every exit from the try block above, so recv is non-null for the later
        // cleanup task even when initialization failed partway.
        recv = new ModifyTemplateListListner();
        recv.addListener(this);
        // The remote collector is read from the user configuration once per initialization and
        // kept for getRemoteCollector.
        setRemoteCollector(CommonUtility.getRemoteCollectorFromUserConfig());
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit - initialize");
    }

    /**
     * Registers IS request handlers for the URLs from PMSNMEMParseUtil. It returns without
     * registering anything when the list is empty, the session proxy is null or the handler
     * manager is null.
     */
    public void regIsReqMsgHanders() {
        DebugTracer.trace("Enter PMS regIsReqMsgHanders");
        List<String> list = PMSNMEMParseUtil.getURLList();
        if (list.isEmpty()) {
            return;
        }

        IsSessionProxy mIsSessionProxy = getIsSessionProxy();
        if (mIsSessionProxy == null) {
            DebugTracer.trace("getIsSessionProxy() is null");
            return;
        }

        IMessageHandlerManager messageHandlerMgr = getIsSessionProxy().getMsgHandlerManager();

        if (messageHandlerMgr == null) {
            String msg = "Exit PMS regIsReqMsgHanders for messageHandlerMgr is NULL!";
            DebugTracer.trace(1, this.getClass().getName(), "regIsReqMsgHanders", msg);
            return;
        }
        // One PMSRequestMessageHandler instance is shared by every URL in the list.
        IJavaRequestMessageHandler requestMessageHandler = new PMSRequestMessageHandler();
        for (String url : list) {
            String msg = "regRequestMsgHandler url:" + url;
            DebugTracer.trace(msg);
            messageHandlerMgr.regRequestMsgHandler(url, requestMessageHandler);
        }
    }

    /**
     * Whatever thread delivers the response, the result dialog is built and shown later on the
     * Swing event dispatch thread through invokeLater.
     */
    @Override
    public void processModifytemplateResponse(AsnModifyTemplateInstOperCompleted asnModifyTempResponse) {

        DebugTracer.trace(1, this.getClass().getName(), "processModifytemplateResponse", "Template modify async response received from server ");

        SwingUtilities.invokeLater(new ModifyTemplateResponseRun(asnModifyTempResponse));
    }

    /**
     * Static nested class holding only the response, so the queued task keeps no reference to the
     * module.
     */
    static class ModifyTemplateResponseRun implements Runnable {
        AsnModifyTemplateInstOperCompleted asnModifyTempResponse;

        ModifyTemplateResponseRun(AsnModifyTemplateInstOperCompleted asnModifyTempResponse) {
            this.asnModifyTempResponse = asnModifyTempResponse;
        }

        @Override
        public void run() {
            DebugTracer.trace(1, this.getClass().getName(), "processModifytemplateResponse ", "Enter  - opening modify repsonse dialog thread");
            //Invoke Dialog here and pass asnModifyTempResponse object to dialog
            ModifyResponseDialog modifyresultdialog = new ModifyResponseDialog();
            // The response is passed to the dialog before setVisible, so the dialog has its
            // details when it appears.
            modifyresultdialog.setResponsedetails(asnModifyTempResponse);
            modifyresultdialog.setVisible(true);

            DebugTracer.trace(1, this.getClass().getName(), "processModifytemplateResponse ",
                    "Exit  - opening modify repsonse dialog thread");
        }
    }

    /**
     * Reads the supported-menus bit mask and the NPMS and analyzer deployment state into fields
     * used by the menu updates. The call is made in the HandleSettingMenu background task.
     */
    public void fetchPmsSupportedMenuStatus() {
        DebugTracer.trace(1, this.getClass().getName(), "fetchPMSSupportedMenuStatus", "Enter fetchPMSSupportedMenuStatus");
        int responseVal = 0;
        try {
            //Get PMS supported Menus.
            responseVal = PerfCommonController.getInstance().getPMSSupportedMenus();
            // Tests bit value 4 of the mask: a response of 6 (binary 110) gives 6 & 4 = 4 and sets
            // isOnlyAccess, while 3 gives 0. This method only ever sets the flag to true, so an
            // earlier true is kept.
            if (4 == (4 & responseVal)) {
                isOnlyAccess = true;
            }
            // Check whether NPMS is deployed
            isNpmsDeployed = PMSUtil.queryNPMSDeployed();
            // Compares the integer deployment status with 2, which is separate from the boolean
            // query on the line above.
            isNpmsDeployedinNmem = (2 == PMSUtil.isNPMSDeployed());
            //check Analyzer
            if (!isNpmsDeployed) {
                isDeployAnalyzer = false;
            } else {
                isDeployAnalyzer = CommonUtility.isDeployAnalyzer();
            }
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "fetchPMSSupportedMenuStatus", "Failed");
            DebugTracer.trace(e);
        }

        String msg = "isNPMSDeployed: " + isNpmsDeployed + " isNPMSDeployedinNMEM: " + isNpmsDeployedinNmem + " isDeployAnalyzer: " + isDeployAnalyzer;
        DebugTracer.trace(1, this.getClass().getName(), "fetchPMSSupportedMenuStatus", msg);
        DebugTracer.trace(1, this.getClass().getName(), "fetchPMSSupportedMenuStatus", "Exit fetchPMSSupportedMenuStatus");
    }

    /**
     * This creates Dq dialog
     */
    public void dataQuery() {
        // Delegation; requires perfMenuItemHandler to be set.
        perfMenuItemHandler.dataQuery();
    }

    /**
     * Rolls back from NPMS
     */
    public void rollbackFromNPMS() {
        perfMenuItemHandler.rollbackFromNPMS();
    }

    /**
     * Opens monitor configuration and then the scheduled policy
     */
    public void scheduledPolicy() {
        // Opens monitor configuration first and then the scheduled policy, in that order, through
        // the handler.
        perfMenuItemHandler.monitorConfiguration();
        perfMenuItemHandler.scheduledPolicy();
    }

    /**
     * Opens custom period setting
     */
    public void customPeriodSetting() {
        perfMenuItemHandler.customPeriodSetting();
    }

    /**
     * Opens life cycle configuration
     */
    public void lifeCycleConfigration() {
        perfMenuItemHandler.lifeCycleConfigration();
    }

    /**
     * Opens PM data dump
     */
    public void dumpPMData() {
        perfMenuItemHandler.dumpPMData();
    }

    /**
     * Opens monitor template management
     */
    public void monitorTemplateManagement() {
        perfMenuItemHandler.monitorTemplateManagement();
    }

    /**
     * Opens monitor configuration
     */
    public void monitorConfiguration() {
        perfMenuItemHandler.monitorConfiguration();
    }

    /**
     * This return CommManagerService object
     *
     * @return CommManagerService
     * @throws ModuleManagementException
     */
    public CommManageService commManageService() throws ModuleManagementException {
        // Looks up the framework's communication service by key and casts it; a failed lookup
        // surfaces as ModuleManagementException to the caller.
        return (CommManageService) getLocalReference("communicateservice");
    }

    /**
     * This return fault interface of framework
     *
     * @return PlatformFaultContext
     * @throws ModuleManagementException
     */
    public PlatformFaultContext getFaultInterface() throws ModuleManagementException {
        // Looks up the fault-management interface by key; a failed lookup surfaces as
        // ModuleManagementException to the caller.
        return (PlatformFaultContext) getLocalReference("com.swimap.adapter.message.fm");
    }

    /**
     * This sets cursor to wait state
     */
    public void setWaitingCursor() {
        // The cursor is changed only when the window manager was found, which is also when
        // PMSFrameworkUtil received the main frame.
        if (null != windowManager) {
            PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    /**
     * This sets cursor to normal/default state
     */
    public void setDefaultCursor() {
        // Same guard as setWaitingCursor, so a session without a window manager changes neither
        // cursor.
        if (null != windowManager) {
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        }
    }
    /**
     * check user priv
     */
    private void checkUserpriv() {
        // Each flag comes from one hasUserOperationPrivilege call with a fixed operation ID.
        // Several of these IDs are also message IDs in handleNotification.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Entry-checkUserpriv");

        String name = m_mainSecurityInterface.getUsername();
        // The result of this per-user check is not used here.
        EmfSecurityMgr.getEmfSecurityAdpter().checkLogicResManagable(name);

        //Check the user has the previlage to access the data query sub menu
        isPrivToDataQuery = hasUserOperationPrivilege(32537);
        //Check user priv
        isPrivToTemplateListQuery = hasUserOperationPrivilege(32288);
        //Check user priv
        isPrivToTcaTemplateListQuery = hasUserOperationPrivilege(32289);
        //Check user priv
        isPrivToMonitorInstanceListQuery = hasUserOperationPrivilege(32545);
        //Check user priv
        isPrivToCreateMonitorInstance = hasUserOperationPrivilege(32304);
        //Check user priv
        isPrivToScheduleListQuery = hasUserOperationPrivilege(32261);

        isManualDumpPrivilege = hasUserOperationPrivilege(32603);

        isAutoDumpPrivilege = hasUserOperationPrivilege(32605);

        // The custom period privilege uses a much smaller operation ID than the others but goes
        // through the same check.
        isPrivToCustomPeriodSettings = hasUserOperationPrivilege(238);

        //Check user priv
        isPrivToRtp = hasUserOperationPrivilege(35667);
        //Check user priv
        isPrivToExport = hasUserOperationPrivilege(35056);
        //Check user priv
        isPrivToSynch = hasUserOperationPrivilege(35061);
        //Check user priv
        isPrivToRollback = hasUserOperationPrivilege(54071);

        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit-checkUserpriv");
    }

    /**
     * Schedule Policy
     */
    public void schedulePolicy() throws PerfException {
        // Opens the schedule policy dialog directly, without going through perfMenuItemHandler.
        SchedulePolicyDlg schedulePlicy = new SchedulePolicyDlg();
        schedulePlicy.setVisible(true);
    }

    public void exportToNPMS() {
        perfMenuItemHandler.exportToNPMS();
    }

    public void synchronizeToNPMS() {
        perfMenuItemHandler.synchronizeToNPMS();
    }

    /**
     * User priv
     *
     * @param operationId The operation id to check the priv
     * @return True if the loggedin user has the privilege to perform the operation
     */
    public boolean hasUserOperationPrivilege(int operationId) {
        // Without a security interface every privilege check fails closed with false.
        if (null == m_mainSecurityInterface) {
            return false;
        } else {
            // Sub-object type 11 applies to every operation except 8585742, which uses 12. For
            // example, 32537 becomes checkUserOperation(201, 11, "1", 32537); none of the IDs in
            // checkUserpriv is 8585742, so they all use 11.
            int subObjectTypeId = 11;
            if (8585742 == operationId) {
                subObjectTypeId = 12;
            }
            boolean response = m_mainSecurityInterface.checkUserOperation(201, subObjectTypeId, "1", operationId);
            String msg = "Operation id is :" + operationId + " , User's Privilege is :" + response;
            DebugTracer.trace(msg);
            return response;
        }
    }

    /**
     * This method sets menu status based on user priv
     */
    private void setPMSMenuStatusForUser() {
        // Only enables or disables items of the traditional performance menu, looked up by name;
        // items that are not found are skipped. It runs in the HandleSettingMenu task after
        // fetchPmsSupportedMenuStatus.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Entry-setPMSMenuStatusForUser");
        if (null == menuManager) {
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit setPMSMenuStatusForUser for m_menuManager is NULL!");
            return;
        }
        Component dataQueryMenuItem = menuManager.getMenuItem("mainMenu", "performanceMenu", "Data Query");
        if (null != dataQueryMenuItem) {
            dataQueryMenuItem.setEnabled(isPrivToDataQuery);
        }

        Component instanceManagement = menuManager.getMenuItem("mainMenu", "performanceMenu", "Monitor Configuration");
        if (null != instanceManagement) {
            instanceManagement.setEnabled(isPrivToMonitorInstanceListQuery);
        }

        Component schedulePolicyItem = menuManager.getMenuItem("mainMenu", "performanceMenu", "Scheduled Policy");
        if (null != schedulePolicyItem) {
            schedulePolicyItem.setEnabled(isPrivToScheduleListQuery);
        }
        // The cast assumes the Monitor_Template entry is a Menu, and the same holds for the dump
        // and misaRa entries.
        Menu templateMgmtMenuItem = (Menu) menuManager.getMenuItem("mainMenu", "performanceMenu", "Monitor_Template");

        if (null != templateMgmtMenuItem) {
            MenuItem dataTemplateManagement = (MenuItem) templateMgmtMenuItem.getMenuItem("Perfermance Monitor Template");
            if (null != dataTemplateManagement) {
                dataTemplateManagement.setEnabled(isPrivToTemplateListQuery);
            }

            // The template submenu follows the same privilege as its item, so without that
            // privilege the whole submenu is greyed out.
            templateMgmtMenuItem.setEnabled(isPrivToTemplateListQuery);
        }

        Component customPeriodSettingsItem = menuManager.getMenuItem("mainMenu", "performanceMenu", "Custom Period Setting");
        if (null != customPeriodSettingsItem) {
            // Needs the privilege and must not be in only-access mode. With the privilege true and
            // isOnlyAccess true, the item is disabled.
            customPeriodSettingsItem.setEnabled(isPrivToCustomPeriodSettings && !isOnlyAccess);
        }

        Menu dataDumpMenuItem = (Menu) menuManager.getMenuItem("mainMenu", "performanceMenu", "Performance Dump Mgmt");
        if (null != dataDumpMenuItem) {

            MenuItem autoDumpMenuItem = (MenuItem) dataDumpMenuItem.getMenuItem("Automatic Dump Setting");
            if (null != autoDumpMenuItem) {
                autoDumpMenuItem.setEnabled(isAutoDumpPrivilege);
            }
            MenuItem manualDumpItem = (MenuItem) dataDumpMenuItem.getMenuItem("Manual Dump Performance Data");
            if (null != manualDumpItem) {
                manualDumpItem.setEnabled(isManualDumpPrivilege);
            }

            // The dump submenu is enabled when either child is allowed. With auto false and manual
            // true, the submenu is enabled but only the manual item is active.
            dataDumpMenuItem.setEnabled(isAutoDumpPrivilege || isManualDumpPrivilege);
        }

        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit-setPMSMenuStatusForUser");
    }

    /**
     * handleMisaRaMenuItems
     */
    public void handleMisaRaMenuItems() {
        // Sets enablement from the export, sync and rollback privileges and visibility from the
        // NPMS flags. It needs fetchPmsSupportedMenuStatus to have run first.
        if (null == menuManager) {
            DebugTracer.trace(1, this.getClass().getName(), "handleMisaRaMenuItems", "Exit handleMisaRaMenuItems for the m_menuManager is null");
            return;
        }
        Menu misara = (Menu) menuManager.getMenuItem("mainMenu", "performanceMenu", "misaRa");
        if (null != misara) {
            String msg = "isNPMSDeployed : " + isNpmsDeployed;
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", msg);
            MenuItem exportToNpms = (MenuItem) misara.getMenuItem("ExportToNPMS");
            if (exportToNpms != null) {
                exportToNpms.setEnabled(isPrivToExport);
                // Export is hidden first and shown again only when NPMS is deployed but not in
                // NMEM. With deployed true and in-NMEM true it stays hidden; with in-NMEM false it
                // becomes visible.
                exportToNpms.setVisible(false);
                if (!isNpmsDeployedinNmem) {
                    exportToNpms.setVisible(isNpmsDeployed);
                }
            }
            MenuItem synchToNPMS = (MenuItem) misara.getMenuItem("SynchronizeToNPMS");
            if (synchToNPMS != null) {
                synchToNPMS.setEnabled(isPrivToSynch);
                // Synchronize visibility follows NPMS deployment alone, with no NMEM check.
                synchToNPMS.setVisible(isNpmsDeployed);
            }
            MenuItem rollbackFromNpms = (MenuItem) misara.getMenuItem("RollbackFromNPMS");
            if (rollbackFromNpms != null) {
                rollbackFromNpms.setEnabled(isPrivToRollback);
                // When NPMS is deployed in NMEM, rollback visibility is left as it was, not set.
                if (!isNpmsDeployedinNmem) {
                    rollbackFromNpms.setVisible(isNpmsDeployed);
                }
            }
            // The whole misaRa menu is visible only when NPMS is deployed, whatever its items
            // say.
            misara.setVisible(isNpmsDeployed);
        }
    }

    /**
     * This method sets menu status based on user priv for app style loading
     */
    public void setPMSAppMenuStatusForUser(AppPopupMenuManager popupMenuManager) {
        // Popup-menu variant for application load style. Compared with the traditional menu,
        // custom period ignores isOnlyAccess, the TCA template item has its own flag, export and
        // sync visibility skip the NMEM check, and there is no rollback item.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Entry-setPMSMenuStatusForUser");
        if (null == popupMenuManager) {
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Failed to set menu status");
            return;
        }
        Component dataQueryMenuItem = popupMenuManager.getMenuItem("Data Query", true);
        if (null != dataQueryMenuItem) {
            dataQueryMenuItem.setEnabled(isPrivToDataQuery);
        }

        Component instanceManagement = popupMenuManager.getMenuItem("Monitor Configuration", true);
        if (null != instanceManagement) {
            instanceManagement.setEnabled(isPrivToMonitorInstanceListQuery);
        }

        Component schedulePolicyItem = popupMenuManager.getMenuItem("Scheduled Policy", true);
        if (null != schedulePolicyItem) {
            schedulePolicyItem.setEnabled(isPrivToScheduleListQuery);
        }

        MenuItem dataTemplateManagement = popupMenuManager.getMenuItem("Data Monitor Template", true);
        if (null != dataTemplateManagement) {
            dataTemplateManagement.setEnabled(isPrivToTemplateListQuery);
        }

        MenuItem tcaTemplateManagement = popupMenuManager.getMenuItem("TCA Monitor Template", true);
        if (null != tcaTemplateManagement) {
            tcaTemplateManagement.setEnabled(isPrivToTcaTemplateListQuery);
        }

        Component customPeriodSettingsItem = popupMenuManager.getMenuItem("Custom Period Setting", true);
        if (null != customPeriodSettingsItem) {
            customPeriodSettingsItem.setEnabled(isPrivToCustomPeriodSettings);
        }

        MenuItem autoDumpMenuItem = popupMenuManager.getMenuItem("Automatic Dump Setting", true);
        if (null != autoDumpMenuItem) {
            autoDumpMenuItem.setEnabled(isAutoDumpPrivilege);
        }

        MenuItem manualDumpItem = popupMenuManager.getMenuItem("Manual Dump Performance Data", true);
        if (null != manualDumpItem) {
            manualDumpItem.setEnabled(isManualDumpPrivilege);
        }

        Component exportToNpms = popupMenuManager.getMenuItem("ExportToNPMS", true);
        if (exportToNpms != null) {
            exportToNpms.setEnabled(isPrivToExport);
        }

        Component synchToNpms = popupMenuManager.getMenuItem("SynchronizeToNPMS", true);
        if (synchToNpms != null) {
            synchToNpms.setEnabled(isPrivToSynch);
        }

        // Visibility is set after enablement, on the same two components looked up above.
        boolean isDeployed = isNpmsDeployed();

        if (exportToNpms != null) {
            exportToNpms.setVisible(isDeployed);
        }

        if (synchToNpms != null) {
            synchToNpms.setVisible(isDeployed);
        }

        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit-setPMSMenuStatusForUser");
    }

    /**
     * This helps other class to get window manager
     *
     * @return WindowManager
     */
    public WindowManager getWindowMgr() {
        return windowManager;
    }

    /**
     * Launch the PMS application if the launch style is application
     */
    private void launchApplication() {
        // Brings up the module's application only in application style. A failure is only traced,
        // and the calling jump continues.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Enter launchApplication");
        if (FrameworkCommandProcessor.getInstance().isAppStyle()) {
            try {
                ApplicationManager.getInstance().launchApplication("FixNetPM", true);
            } catch (InvalidApplicationException e) {
                String msg = "Exception while activating the PMS menu" + e.getMessage();
                DebugTracer.trace(1, this.getClass().getName(), "PerfModule", msg);
                DebugTracer.trace(e);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit launchApplication");
    }

    /**
     * This processes notification and handles them appropriately
     *
     * @param msg InternalLocalMsg
     * @return Object object sent back to the other module
     */

    public Object processEvent(InternalLocalMsg msg) {
        // A null message returns null; any other message goes to handleNotification with its ID
        // traced.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Enter-processEvent");
        if (msg == null) {
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit-processEvent");
            return null;
        } else {
            String message = "Got a message with id = " + msg.ID;
            DebugTracer.trace(message);
            return handleNotification(msg);
        }
    }

    /**
     * @param msg InternalLocalMsg
     * @return Object object sent back to the other module
     */
    private Object handleNotification(InternalLocalMsg msg) {
        // Dispatches on the message ID. Unknown IDs are traced and return null, and the
        // exit-terminal and logout IDs also return null.
        Object result = null;
        switch (msg.ID) {
            case 11536403:
                result = handleMisaraCompare(msg);
                break;
            case 10486317:
                DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "Message to get the RTP Manager object reference..");
                // Returns the RTPManager singleton to the calling module as the result object.
                result = RTPManager.getInstance();
                break;
            case 32537:
                result = jumpToDQ(msg);
                break;
            case 35667:
                result = handleJumpToRTP(msg);
                break;
            case 35670:
                result = handleDeviceVersionSupport(msg);
                break;

            case 32545:
                result = jumpToViewInstance(msg);
                break;

            case 32304:
                result = jumpToCreateInstance(msg);
                break;

            case 35080:
                result = jumpToQuickCreate(msg);
                break;

            case 11537158:
                String massege = "receive a request from" + msg.sendModule + " for GetIpfpmUrlReq";
                DebugTracer.trace(1, this.getClass().getName(), "handleNotification", massege);
                // The result comes from PerfModuleUtil; the sending module's name is traced.
                result = PerfModuleUtil.handleGetIpfpmUrlReq();
                break;

            case 12:
                handleExitTerminal();
                break;

            case 13:
                handleLogout();
                break;
            default:
                DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "Invalid ID!!!");
        }

        return result;
    }

    /**
     * Launches the application first and then checks the privilege, data null and data type in
     * that order. Invalid data returns PerfModuleUtil's result, and a successful jump returns
     * null.
     */
    private Object jumpToViewInstance(InternalLocalMsg msg) {
        DebugTracer.trace(1, this.getClass().getName(), "jumpToViewInstance", "Jump to monitor config...");
        launchApplication();

        if (!isPrivToMonitorInstanceListQuery) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"), -1);
            return null;
        }

        Object obj = msg.data;

        if (null == obj) {
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            return PerfModuleUtil.handleInvalidData(nullData);
        }

        if (obj instanceof JumpToMonitorConfigQueryReq) {
            JumpToMonitorConfigQueryReq jumpToMonitorConfigReq = (JumpToMonitorConfigQueryReq) msg.data;
            List<JumpToMonitorConfigQueryReq> list = new ArrayList<>();
            list.add(jumpToMonitorConfigReq);
            // The wait cursor is shown around the listener call and reset afterwards.
            PMSFrameworkUtil.setWaitCursor();
            MonitorConfigJumpListener.getInstance().handleInternalInfo(list);
            PMSFrameworkUtil.setDefaultCursor();
        } else {
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            return PerfModuleUtil.handleInvalidData(invalidData);
        }
        return null;
    }

    /**
     * @param msg for internal jump
     * @return result of invalid data handling, or null
     */
    private Object jumpToCreateInstance(InternalLocalMsg msg) {
        // The resource-type view index is stored in the menu handler before launching, so the
        // opened view can start at that index.
        DebugTracer.trace(1, this.getClass().getName(), "jumpToCreateInstance", "Jump to monitor instance create...");

        int resTypeIndex = JumpUtil.getInstance().getResourceTypeViewIndex();
        PerfMenuItemHandler.getInstance().setLastSelectedView(resTypeIndex);
        launchApplication();

        // Needs both the create-instance and template-list privileges, as combined in
        // isPrivToCreateMonitorInstance.
        if (!isPrivToCreateMonitorInstance()) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"), -1);
            return null;
        }

        Object obj = msg.data;

        if (null == obj) {
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            return PerfModuleUtil.handleInvalidData(nullData);
        }

        if (obj instanceof JumpToCreateInstanceReq) {
            JumpToCreateInstanceReq jumpToMonitorConfigReq = (JumpToCreateInstanceReq) msg.data;
            List<JumpToCreateInstanceReq> list = new ArrayList<>();
            list.add(jumpToMonitorConfigReq);
            // isJumptoCreateFromOther is true only while the listener runs, so code reached from
            // it can tell the request came from another module. isJumpToCreateInstance is reset
            // after the call.
            isJumptoCreateFromOther = true;
            CreateInstanceJumpListener.getInstance().handleInternalInfo(list);
            getInstance().setJumpToCreateInstance(false);
            isJumptoCreateFromOther = false;
        } else {
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            return PerfModuleUtil.handleInvalidData(invalidData);
        }
        return null;
    }

    /**
     * @param msg for jumping to quick create of a monitor instance
     * @return result of invalid data handling, or null
     */
    private Object jumpToQuickCreate(InternalLocalMsg msg) {
        // Both error strings are fetched before launching and passed on, so handleQuickCreate can
        // report null or mistyped data.
        DebugTracer.trace(1, this.getClass().getName(), "jumpToQuickCreate", "Jump to monitor instance quick create...");
        String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
        String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
        launchApplication();
        return handleQuickCreate(nullData, invalidData, msg);
    }

    /**
     * This method handles DQ jump from other modules
     *
     * @param msg for internal jump
     * @return result of invalid data handling, or null
     */
    private Object jumpToDQ(InternalLocalMsg msg) {
        // Checks the privilege, sets the E2E flag by sender, then branches on the data; every
        // branch clears the E2E flag before returning.
        DebugTracer.trace(1, this.getClass().getName(), "jumpToDQ", "Data query Jump...");
        launchApplication();
        Object result;

        if (!isPrivToDataQuery) {
            DebugTracer.trace("No user privilege for Data query operation");
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"), -1);
            return null;
        }

        Object obj = msg.data;

        // Any sender other than "framework", including a null sendModule, marks the jump as E2E.
        // The flag is true only while handleJumpToDataQueryReq runs.
        if (!"framework".equals(msg.sendModule)) {
            isJumpFromE2E = true;
        }

        if (null == obj) {
            isJumpFromE2E = false;
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            result = PerfModuleUtil.handleInvalidData(nullData);
        } else if (obj instanceof JumpToDataQueryReq) {
            handleJumpToDataQueryReq(obj);
            isJumpFromE2E = false;
            result = null;
        } else {
            isJumpFromE2E = false;
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            result = PerfModuleUtil.handleInvalidData(invalidData);
        }
        return result;
    }

    /**
     * This method handles RTP jump from other modules
     *
     * @param msg for internal jump
     * @return result of invalid data handling, or null
     */
    private Object handleJumpToRTP(InternalLocalMsg msg) {
        // Unlike the other jump handlers, this one does not call launchApplication before checking
        // the privilege.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Jump to Real time performance...");

        Object result;
        if (!isPrivToRtp) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"), -1);
            return null;
        }

        Object obj = msg.data;

        if (null == obj) {
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            result = PerfModuleUtil.handleInvalidData(nullData);
        } else if (obj instanceof JumpToPMSRTPMonitoringReq) {
            PerfModuleUtil.handleJumpToPMSRTPMonitoringReq(obj);
            result = null;
        } else {
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            result = PerfModuleUtil.handleInvalidData(invalidData);
        }
        return result;
    }

    /**
     * This stops all RTP session on exit terminal and stops all threads.
     */
    private void handleExitTerminal() {
        // Marks the session logged out and stops RTP sessions without queuing the object cleanup
        // that logout performs.
        DebugTracer.trace(1, this.getClass().getName(), "handleExitTerminal", "Jump to stop all sessions...");
        setLoggedOut(true);
        RTPManager.getInstance().stopAllSessions();
    }

    /**
     * This handles logout of user and stops rtp session
     */
    private void handleLogout() {
        // clearPMSObject only queues the cleanup on the thread pool, so the logged-out flag and
        // RTP stop below usually happen before that cleanup runs.
        DebugTracer.trace(1, this.getClass().getName(), "handleLogout", "Jump to stop all sessions...");
        clearPMSObject();
        setLoggedOut(true);
        RTPManager.getInstance().stopAllSessions();

    }

    /**
     * This handles a device version support request
     *
     * @param oMsg for internal jump
     * @return Object
     */
    private Object handleDeviceVersionSupport(InternalLocalMsg oMsg) {
        // Has no privilege check and no launch. On valid data the whole message, not just its
        // data, is passed to sendResponseToTopo.
        DebugTracer.trace(1, this.getClass().getName(), "handleDeviceVersionSupport", "Jump to check device version support request..");
        Object result;
        Object obj = oMsg.data;
        if (null == obj) {
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            result = PerfModuleUtil.handleInvalidData(nullData);
        } else if (obj instanceof GetPMSCapaReq) {
            PerfModuleUtil.sendResponseToTopo(oMsg);
            result = null;
        } else {
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            result = PerfModuleUtil.handleInvalidData(invalidData);
        }
        return result;
    }

    /**
     * This handles the link traffic comparison jump message
     *
     * @param oMsg InternalLocalMsg
     * @return Object object sent back to the other module.
     */
    private Object handleMisaraCompare(InternalLocalMsg oMsg) {
        // Launches the application but checks no privilege; only an IStResourceListContainer
        // payload is passed to the comparison.
        DebugTracer.trace(1, this.getClass().getName(), "handleNotification", "Jump to link traffic comparison");
        Object result;
        Object obj = oMsg.data;
        launchApplication();
        if (null == obj) {
            String nullData = PerfResourceMgr.getInstance().getResString("JUMP_INPUT_NULL");
            DebugTracer.trace("Jump to link traffic comparison, the data in message is null. return back");
            result = PerfModuleUtil.handleInvalidData(nullData);
        } else if (obj instanceof IStResourceListContainer) {
            PerfModuleUtil.handleJumpToLinkTrafficCompare((IStResourceListContainer) obj);
            result = null;
        } else {
            String invalidData = PerfResourceMgr.getInstance().getResString("INVALID_DATA_FROM_TDT");
            DebugTracer.trace("Jump to link traffic comparison, the data in message is not ".concat(IStResourceListContainer.class.getName()).concat(" return back."));
            result = PerfModuleUtil.handleInvalidData(invalidData);
        }
        return result;
    }

    /**
     * This handles jump to dataquery for single or multiple resources
     *
     * @param obj
     */
    private void handleJumpToDataQueryReq(Object obj) {
        // Wraps the single request in a list for the listener. The outside flag is true only while
        // the listener runs.
        JumpToDataQueryReq jumpToDataQueryReq = (JumpToDataQueryReq) obj;
        List<JumpToDataQueryReq> jumpToDataQueryReqList = new ArrayList<>();
        jumpToDataQueryReqList.add(jumpToDataQueryReq);
        setBJumpToDataQueryFromOutside(true);
        PMSFrameworkUtil.setWaitCursor();
        PerfDataQueryJumpListener.getInstance().handleInternalInfo(jumpToDataQueryReqList);
        PMSFrameworkUtil.setDefaultCursor();
        setBJumpToDataQueryFromOutside(false);
    }

    /**
     * isJumpToDataQuery
     *
     * @return boolean
     */
    public boolean isJumpToDataQuery() {
        // Flag set and read by other classes; this class never sets it.
        return isJumpToDataQuery;
    }

    /**
     * setJumpToDataQuery
     *
     * @param isDataQuery boolean
     */
    public void setJumpToDataQuery(boolean isDataQuery) {
        // Setter only; nothing in this class reads the value back other than the getter.
        isJumpToDataQuery = isDataQuery;
    }

    /**
     * isJumpToMonitorConfig
     *
     * @return boolean
     */
    public boolean isJumpToMonitorConfig() {
        // Flag set and read by other classes; this class never sets it.
        return isJumpToMonitorConfig;
    }

    /**
     * setJumpToMonitorConfig
     *
     * @param isMonitorConfig boolean
     */
    public void setJumpToMonitorConfig(boolean isMonitorConfig) {
        isJumpToMonitorConfig = isMonitorConfig;
    }

    /**
     * This method returns security interface
     *
     * @return EmfSecurityInterface
     */
    public static EmfSecurityInterface getSecurityInterface() {
        // Reads the static instance, so it only works between setInstance(this) in
        // initializeProduct and releaseRes, which sets the instance to null.
        return instance.m_mainSecurityInterface;
    }

    /**
     * Registers the fault menu; currently only traces entry and exit
     *
     * @throws ModuleManagementException
     */

    public void registerFaultMenu() throws ModuleManagementException {
        // Declares ModuleManagementException, but its body only writes two traces.
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule registerFaultMenu", "enter registerFaultMenu");

        DebugTracer.trace(1, this.getClass().getName(), "PerfModule registerFaultMenu", "exit registerFaultMenu");
    }

    /**
     * isBJumpToDataQueryFromMonitorConfig
     *
     * @return boolean
     */
    public boolean isBJumpToDataQueryFromMonitorConfig() {
        // Flag set and read by other classes; this class never sets it.
        return isJumpToDataQueryFromMonitorConfig;
    }

    /**
     * setBJumpToDataQueryFromMonitorConfig
     *
     * @param jumpToDataQueryFromMonitorConfig boolean
     */
    public void setBJumpToDataQueryFromMonitorConfig(boolean jumpToDataQueryFromMonitorConfig) {
        isJumpToDataQueryFromMonitorConfig = jumpToDataQueryFromMonitorConfig;
    }

    /**
     * Setter paired with getJumpToDataQueryFromMonitorConfigMemberPanel; this class only stores
     * the value.
     */
    public void setJumpToDataQueryFromMonitorConfigMemberPanel(boolean jumpToDataQueryFromMonitorConfigMemberPanel) {
        isJumpToDataQueryFromMonitorConfigMemberPanel = jumpToDataQueryFromMonitorConfigMemberPanel;
    }

    /**
     * Returns whatever the member-panel setter last stored; false before any call.
     */
    public boolean getJumpToDataQueryFromMonitorConfigMemberPanel() {
        return isJumpToDataQueryFromMonitorConfigMemberPanel;
    }

    /**
     * Returns null in place of a license mapping file name.
     */
    protected String getLicenseMappingFile() {
        return null;
    }

    /**
     * Calls super.stop first. It unloads dynamic menus only under the same traditional-style
     * condition used to load them, stops RTP sessions synchronously and then queues the object
     * cleanup.
     */
    @Override
    public void stop() {
        DebugTracer.trace(1, "PerfModule", "stop", "Enter-stop");

        super.stop();

        if (FrameworkCommandProcessor.LoadStyle.traditional == FrameworkCommandProcessor.getInstance().getUserLoadStyle() && null != menuManager) {
            //Remove the menu from the framework managed UI
            menuManager.unloadDynamicMenus("mainMenu");
        }
        clearRTPSession();
        clearPMSObject();

        DebugTracer.trace(1, "PerfModule", "stop", "Exiting-stop");
    }

    /**
     * The queued task runs the one-time session cleanup, unregisters the client user and removes
     * the template listener. Stop and logout can each queue it, but the isClosed guard limits the
     * main cleanup to one run.
     */
    private void clearPMSObject() {
        Runnable clearThread = new Runnable() {
            @Override
            public void run() {
                // Inside the anonymous Runnable, getClass() names the anonymous class, so these
                // traces carry that name and not the module's name.
                DebugTracer.trace(1, this.getClass().getName(), "clearPMSObject ", "Enter  - clearing PMS object  thread");
                clearOtherModuleSession();
                unregisterClientUser();
                recv.removeListener();
                DebugTracer.trace(1, this.getClass().getName(), "clearPMSObject ", "Exit  - clearing PMS object  thread");
            }
        };
        ThreadPool pool = ThreadPool.getInstance();
        pool.execute(clearThread);
    }
    /**
     * This method sends unregister user message.
     */
    private void unregisterClientUser() {
        // Skips everything when the PM server is not running. Otherwise it removes the main
        // receiver for message 32257 before sending the synchronous unregister request.
        DebugTracer.trace(1, "PerfModule", "unregisterClientUser", "Entering unregisterClientUser");
        boolean isServerUp = PerfHandShakeManager.getInstance().isPMServerRunning();

        if (!isServerUp) {
            String msg = "server status:" + isServerUp;
            DebugTracer.trace(1, "PerfModule", "unregisterClientUser", msg);
            return;
        }

        PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
        commMgmt.removeMessageListener(32257, mainModuleRecv);
        // The header is built from fixed message codes; the request carries no body, and only the
        // error response is read back.
        MSGHead msgHead = commMgmt.getMSGHead('\u81c1', '\u0bc2', (byte) 4);
        AsnErrorResponse asnResponse = new AsnErrorResponse();
        try {
            commMgmt.sendSynMsgToDm(msgHead, null, asnResponse);
        } catch (PerfException e) {
            // A send failure returns quietly without a trace.
            return;
        }
        // A non-zero error code is traced with its message under the method name
        // initializeProduct; zero means success and nothing is logged.
        int errorCode = asnResponse.getErrorCode().intValue();
        if (0 != errorCode) {
            DebugTracer.trace(1, this.getClass().getName(), "initializeProduct", PerfErrorCodes.getErrorMsg(errorCode));
        }
    }

    /**
     * clear RTPsession
     */
    private void clearRTPSession() {
        // Stops RTP sessions only when the data model holds at least one resource; with a count of
        // 0 nothing is stopped.
        DebugTracer.trace(1, "PerfModule", "clearRTPSession", "Enter-clearRTPSession");
        if (0 < RTPDataModel.getInstance().getTotalResourceCount()) {
            RTPManager.getInstance().stopAllSessions();
        }
        DebugTracer.trace(1, "PerfModule", "clearRTPSession", "Exit-clearRTPSession");
    }

    /**
     * clear session; does nothing if already cleared once
     */
    private synchronized void clearOtherModuleSession() {
        // Synchronized and guarded by isClosed, so concurrent or repeated cleanup tasks run the
        // body once. Nothing in this class sets isClosed back to false.
        DebugTracer.trace(1, "PerfModule", "clearSession", "Enter-clearSession");

        if (isClosed) {
            DebugTracer.trace(1, "PerfModule", "clearSession", "already cleared once so returning");
        } else {
            //get start time of PMS unloading.

            long startTime = System.currentTimeMillis();

            SlipPanel.setNullBYModuleID(-1);
            SlipPanel.setNullBYModuleID(-1);
            // The following calls release statically held panels, models, controllers and
            // listeners of the module, so a later session does not reuse them.
            PerfResourceTypeTreePanel.clearResTreeInstance();
            PMSGlobalObjMgr.getInstance().clearMonitorInstanceQueryPanel();
            PMSGlobalObjMgr.getInstance().clearGroupInstanceButtonPanel();
            PerfResourceTypeProvider.dropResMainAndSubTypes();
            PerfResourceTypeSettingDlg.release();
            PerfCommonDataModel.clear();
            IndicatorSelectionHandler.getInstance().removeAllListener();
            CommonUtility.clear();
            GroupControllerImpl.nullify();
            MonitorInstanceCommonUtil.nullify();
            PopupMenuOperation.release();
            PerfMenuItemHandler.nullify();
            CommonUtility.setToNull();
            PerfModuleUtil.cleanPerfResourceTypeTreePanel();
            // The handshake listener is removed before the handshake manager is destroyed.
            PerfHandShakeManager.getInstance().removeHandShakeListener(this);
            PerfHandShakeManager.getInstance().destroy();
            ProfileNotificationHandler.getInstance().setToNull();
            PerfModuleUtil.cleanPerfResourceTypeTreePanel();
            PerfModuleUtil.cleanResourceTypeViewFactory();
            // releaseRes sets the static instance to null, so getInstance returns null after this
            // point.
            releaseRes();
            PMSObjectDestructor.getInstance().removeAllObjects();
            // The flag is set only after every release call has returned.
            isClosed = true;
            long endTime = System.currentTimeMillis();
            // Logs how many milliseconds the cleanup took, for example 1200 when it started at
            // 5000 and ended at 6200.
            String msg = "Total Time Taken for PMS to Stop -->" + (endTime - startTime);
            DebugTracer.trace(msg);
            DebugTracer.trace(1, "PerfModule", "clearSession", "Exiting-clearSession");
        }
    }

    /**
     * Synchronized like clearOtherModuleSession, so a reader sees the flag after a cleanup on
     * another thread has finished.
     */
    public synchronized boolean isClosed() {
        return isClosed;
    }

    /**
     * This method will help in freeing up memory
     */

    public void releaseRes() {
        // Calls clear on the static instance, which may not be this object, then sets the static
        // instance and this object's handler to null.
        if (null != instance) {
            instance.clear();
        }

        setInstance(null);
        perfMenuItemHandler = null;
    }

    /**
     * Reflects the last boolean NPMS query or setNpmsDeployed call.
     */
    public boolean isNpmsDeployed() {
        return isNpmsDeployed;
    }

    /**
     * True only when the integer deployment status was 2 during fetchPmsSupportedMenuStatus.
     */
    public boolean isNPMSDeployedInNMEM() {
        return isNpmsDeployedinNmem;
    }

    /**
     * Overwrites the deployment flag, which setPMSAppMenuStatusForUser and handleMisaRaMenuItems
     * read for menu visibility.
     */
    public void setNpmsDeployed(boolean isDeployed) {
        isNpmsDeployed = isDeployed;
    }

    /**
     * True after the supported-menus mask had bit value 4 set, or after setOnlyAccess(true).
     */
    public boolean isOnlyAccess() {
        return isOnlyAccess;
    }

    /**
     * Can clear the flag, which fetchPmsSupportedMenuStatus itself only ever sets to true.
     */
    public void setOnlyAccess(boolean isAccess) {
        isOnlyAccess = isAccess;
    }

    public boolean isJumpToCreateInstance() {
        return isJumpToCreateInstance;
    }

    /**
     * The create jumps in this class reset this to false after their listener returns.
     */
    public void setJumpToCreateInstance(boolean jumpToCreateInstance) {
        this.isJumpToCreateInstance = jumpToCreateInstance;
    }

    /**
     * Flag set and read by other classes; this class never sets it.
     */
    public boolean isbJumpToDataQueryFromGrading() {
        return isJumpToDataQueryFromGrading;
    }

    public void setbJumpToDataQueryFromGrading(boolean isbJumpToDataQueryFromGrading) {
        isJumpToDataQueryFromGrading = isbJumpToDataQueryFromGrading;
    }

    /**
     * Set to true only while handleJumpToDataQueryReq runs the data query listener.
     */
    public boolean isJumpToDataQueryFromOuside() {
        return isJumpToDataQueryFromOutside;
    }

    /**
     * handleJumpToDataQueryReq sets this true before its listener call and false after it.
     */
    public void setBJumpToDataQueryFromOutside(boolean jumpToDataQueryFromOutside) {
        this.isJumpToDataQueryFromOutside = jumpToDataQueryFromOutside;
    }

    /**
     * Returns the same outside-data-query flag as isJumpToDataQueryFromOuside.
     */
    public boolean isJumpToTrendQueryFromOuside() {
        return isJumpToDataQueryFromOutside;
    }

    /**
     * This method starts more thread after product loading
     */
    protected void postProductSystemLoadingFinished() {
        // Submits four independent tasks to a four-thread pool, so each can run on its own named
        // thread in any order. shutdown accepts no new tasks but does not wait for the queued
        // ones.
        DebugTracer.trace(1, this.getClass().getName(), "postProductSystemLoadingFinished", "Enter - postProductSystemLoadingFinished");

        ExecutorService executorService = Executors.newFixedThreadPool(4);
        executorService.execute(() -> {
            Thread.currentThread().setName("RegisterClientUser");

            // Registers the client user with the same receiver that unregisterClientUser later
            // removes.
            PerfModuleUtil.registerClientUser(mainModuleRecv);
            DebugTracer.trace(1, this.getClass().getName(), "postProductSystemLoadingFinished", "Executor finished - registerClientUser");
        });

        // Same handshake task type as startHandShakeThread, but run on this pool instead of
        // ThreadPool.
        final UserNotificationHandShake clientUserHandShake = new UserNotificationHandShake();
        executorService.execute(clientUserHandShake);

        executorService.execute(() -> {
            Thread.currentThread().setName("HanldePerfMenuItem");
            // Calls getInstance only for its side effect; the returned factory is discarded.
            FilterableTopoTreeFactory.getInstance();

            DebugTracer.trace(1, this.getClass().getName(), "postProductSystemLoadingFinished", "Executor finished - HanldePerfMenuItem");
        });

        executorService.execute(() -> {
            Thread.currentThread().setName("HandleSettingMenu");
            // This must run before the two menu updates. setPMSMenuStatusForUser reads
            // isOnlyAccess, and handleMisaRaMenuItems reads the NPMS flags that this call sets.
            fetchPmsSupportedMenuStatus();
            setPMSMenuStatusForUser();
            handleMisaRaMenuItems();
            // Welcome button setup runs after the menu updates within this task.
            PerfModuleUtil.initWelcomeButton();

            DebugTracer.trace(1, this.getClass().getName(), "postProductSystemLoadingFinished", "Executor finished - HandleSettingMenu");
        });

        // The welcome buttons below are set on the calling thread, possibly before the tasks
        // finish. They read only privilege flags already set by checkUserpriv.
        executorService.shutdown();

        setWelcomeButtonStatus();
        DebugTracer.trace(1, this.getClass().getName(), "postProductSystemLoadingFinished", "Exit - postProductSystemLoadingFinished");
    }

    /**
     * Refreshes the welcome buttons again from the same privilege flags.
     */
    protected void lowPriorityInitAfterLoaded() {

        setWelcomeButtonStatus();
    }

    /**
     * Stores the request for later retrieval through getDqJumpRequest; this class does not read it
     * otherwise.
     */
    public void setDqJumpRequest(JumpToDataQueryReq jumpToDataQueryReq) {
        jumpToDqReqObj = jumpToDataQueryReq;
    }

    public JumpToDataQueryReq getDqJumpRequest() {
        return jumpToDqReqObj;
    }

    /**
     * Setter paired with isNeLevel; this class only stores the value.
     */
    public void setNELevel(boolean neLevel) {
        isNeLevel = neLevel;
    }

    public boolean isNeLevel() {
        return isNeLevel;
    }

    /**
     * Trend support is reported as disabled, a fixed false.
     */
    public boolean isTrendEnabled() {
        return false;
    }

    /**
     * Synchronized so the flag set by event handling and initialization reads consistently across
     * threads.
     */
    public synchronized boolean isLoggedOut() {
        return isLoggedOut;
    }

    public synchronized void setLoggedOut(boolean loggedOut) {
        isLoggedOut = loggedOut;
    }

    /**
     * Flag set and read by other classes; this class never sets it.
     */
    public boolean isJumpFromGroupMgmtView() {
        return isJumpFromGroupMgmtView;
    }

    public void setJumpFromGroupMgmtView(boolean jumpFromGroupMgmtView) {
        isJumpFromGroupMgmtView = jumpFromGroupMgmtView;
    }

    /**
     * True only while a data query jump from a sender other than "framework" is being handled,
     * unless set through setJumpFromE2E.
     */
    public boolean isJumpFromE2E() {
        return isJumpFromE2E;
    }

    public void setJumptoCreateFromOther(boolean jump) {
        isJumptoCreateFromOther = jump;
    }

    /**
     * True only while jumpToCreateInstance runs its listener, unless set through
     * setJumptoCreateFromOther.
     */
    public boolean isJumptoCreateFromOther() {
        return isJumptoCreateFromOther;
    }

    /**
     * Enables nine welcome buttons by name, each from one privilege flag; custom period here
     * ignores isOnlyAccess. A missing workbench manager is only traced.
     */
    private void setWelcomeButtonStatus() {
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Entry-setWelcomeButtonStatus");

        if (null == WelcomeManager.getWorkbenchManager()) {
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "setWelcomeButtonStatus-getWorkbenchManager is null");
        } else {
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("DataQueryMenu_WCB", isPrivToDataQuery);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("MonitorConfigMenu_WCB", isPrivToMonitorInstanceListQuery);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("SchedulePolicyMgr_WCB", isPrivToScheduleListQuery);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("DataMonitorTemplate_WCB", isPrivToTemplateListQuery);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("Custom_Period_Setting_WCB", isPrivToCustomPeriodSettings);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("AutoDumpSetting_WCB", isAutoDumpPrivilege);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("ManualDumpMenu_WCB", isManualDumpPrivilege);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("ExportToNPMS_WCB", isPrivToExport);
            WelcomeManager.getWorkbenchManager().setWelcomeButtonEnable("SynchronizeToNPMS_WCB", isPrivToSynch);
        }
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", "Exit-setWelcomeButtonStatus");
    }

    /**
     * Same checks as jumpToCreateInstance but with the quick-create listener. It neither sets the
     * create-from-other flag nor stores the view index, and it returns null on success or no
     * privilege.
     */
    private Object handleQuickCreate(String nullData, String invalidData, InternalLocalMsg msg) {

        if (!isPrivToCreateMonitorInstance()) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"), -1);
            return null;
        }

        Object retValue = null;
        Object obj = msg.data;

        if (null == obj) {
            retValue = PerfModuleUtil.handleInvalidData(nullData);
        } else if (obj instanceof JumpToCreateInstanceReq) {
            JumpToCreateInstanceReq jumpToMonitorConfigReq = (JumpToCreateInstanceReq) msg.data;
            List<JumpToCreateInstanceReq> list = new ArrayList<>();
            list.add(jumpToMonitorConfigReq);
            QuickCreateInstanceJumpListener.getInstance().handleInternalInfo(list);
            // The create-instance jump flag is reset after the listener returns, as in
            // jumpToCreateInstance.
            getInstance().setJumpToCreateInstance(false);
        } else {
            retValue = PerfModuleUtil.handleInvalidData(invalidData);
        }
        return retValue;
    }

    /**
     * Runs the user notification handshake on the shared ThreadPool rather than a new executor.
     */
    public void startHandShakeThread() {
        UserNotificationHandShake clientUserHandShake = new UserNotificationHandShake();

        ThreadPool.getInstance().execute(clientUserHandShake);
    }

    /**
     * Builds the color key from the level, so select 2 reads "alarm.level.color.2". It returns
     * null when the color module lookup throws.
     */
    public Color getColor(int select) {
        Color alarmColor = null;

        try {
            IColorSettingModule colorSettingModule = (IColorSettingModule) getLocalReference("com.swimap.color");
            alarmColor = colorSettingModule.getColor("alarm.level.color." + select).getColor();
        } catch (ModuleManagementException e) {
            String msg = "Exception in getColor : " + e.getLocalizedMessage();
            DebugTracer.trace(1, this.getClass().getName(), "PerfModule", msg);
        }

        return alarmColor;
    }

    /**
     * Holds a template name for other classes; this class only stores and returns it.
     */
    public String getCachedTemplateName() {
        return cachedTemplateName;
    }

    public void setCachedTemplateName(String cachedTemplateName) {
        this.cachedTemplateName = cachedTemplateName;
    }

    /**
     * Save-all progress flag set and read by other classes, alongside the last viewed node.
     */
    public void setSaveAllInProgress(boolean saveAllInProgress) {
        isSaveAllInProgress = saveAllInProgress;
    }

    public boolean isSaveAllInProgress() {
        return isSaveAllInProgress;
    }

    /**
     * Stores the node for getiLastResViewedInSave; this class only stores and returns it.
     */
    public void setiLastResViewedInSave(DefaultMutableTreeNode lastResViewedInSave) {
        lastNodeViewedInSave = lastResViewedInSave;
    }

    public DefaultMutableTreeNode getiLastResViewedInSave() {
        return lastNodeViewedInSave;
    }

    /**
     * Both privileges are needed: with create true and template list false, the result is false.
     * Each call traces both flags.
     */
    public boolean isPrivToCreateMonitorInstance() {
        String msg = "Checking isHasPrivToCreateMonitorInstance, m_hasPrivToCreateMonitorInstance is " + isPrivToCreateMonitorInstance
                + ", m_hasPrivToTemplateListQuery is " + isPrivToTemplateListQuery;
        DebugTracer.trace(1, this.getClass().getName(), "PerfModule", msg);
        return isPrivToCreateMonitorInstance && isPrivToTemplateListQuery;
    }

    /**
     * Used by jumpToViewInstance and setPMSMenuStatusForUser through the field; this getter serves
     * other classes.
     */
    public boolean isPrivToMonitorInstanceListQuery() {
        return isPrivToMonitorInstanceListQuery;
    }

    /**
     * Value set by checkUserpriv; false until initializeProduct has checked privileges.
     */
    public boolean isPrivToDataQuery() {
        return isPrivToDataQuery;
    }

    /**
     * Value set by checkUserpriv; handleJumpToRTP rejects RTP jumps while it is false.
     */
    public boolean isPrivToRtp() {
        return isPrivToRtp;
    }

    /**
     * Lets other classes set the E2E flag, which jumpToDQ itself sets and clears around its
     * listener call.
     */
    public void setJumpFromE2E(boolean jumpFromE2E) {
        this.isJumpFromE2E = jumpFromE2E;
    }

    /**
     * Value read from the user configuration in initializeProduct unless overwritten through
     * setRemoteCollector.
     */
    public String getRemoteCollector() {
        return remoteCollector;
    }

    public void setRemoteCollector(String remoteCollector) {
        this.remoteCollector = remoteCollector;
    }

    /**
     * False whenever NPMS is not deployed, because fetchPmsSupportedMenuStatus then skips the
     * analyzer query.
     */
    public boolean isDeployAnalyzer() {
        return isDeployAnalyzer;
    }

    /**
     * Not synchronized. initializeProduct sets the instance and releaseRes sets it to null.
     */
    public static void setInstance(PerfModule instance) {
        PerfModule.instance = instance;
    }

    /**
     * Returns null before initializeProduct and after cleanup has called releaseRes.
     */
    public static PerfModule getInstance() {
        return instance;
    }

    /**
     * Stores the window ID for getActiveWindowId; nothing else in this class reads it.
     */
    public void setActiveWindowId(int activeWindowId) {
        this.activeWindowId = activeWindowId;
    }

    public int getActiveWindowId() {
        return activeWindowId;
    }
}

/*
 * Shows the progress of an export, synchronization or rollback run in a Swing panel, with a
 * progress bar, count labels and buttons chosen by the operation type. The constructor creates the
 * components, lays out the inner progress panel and then places it above a right-aligned button
 * row. Notifications arrive through onReceiveProgressData, which hands the work to the event
 * dispatch thread. There, setProgress sums the per-item counts into shared counters,
 * setUpdateLabel reads those counters, and showOperationResult reports the outcome once the last
 * packet is seen. The isOperationDoing flag gates all of this: it starts false, must be set before
 * notifications count, and once cleared by completion or a successful stop, later notifications
 * are ignored.
 */
package com.huawei.pms.npms.common;

import com.huawei.pms.common.components.PMsDynamicButton;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtController;
import com.huawei.pms.npms.view.ExportToNPMSDialog;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSRespCount;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * 
 * NPMS Progress Panel
 * 
 */
public class NPMSProgressPanel
    extends JPanel implements INPMSProgressListener 
{

    private static final long serialVersionUID = 7435546092238966751L;
  
    /**
     * Upper bound of the progress bar; percentages are computed against it, so the bar reads as
     * percent complete.
     */
    private static final int MAX_PROGRESS_VALUE = 100;
   
    private static final int MIN_PROGRESS_VALUE = 0;

    private static final int INSET_OF_2 = 2;
    
    private static final int INSET_OF_3 = 3;
    
    private static final int INSET_OF_4 = 4;

    private static final int INSET_OF_6 = 6;
    
    private static final int INSET_OF_8 = 8;

    private static final int INSET_OF_10 = 10;
    
    private static final int INSET_OF_12 = 12;
    
    private static final int	INSET_OF_16		=	16;

    /**
     * Class name passed to the tracing calls so their output can be attributed to this panel.
     */
    private static final String CLASS_NAME = "NPMSProgressPanel";

    /**
     * Operation codes passed to the constructor; they pick the title, which buttons are laid out
     * and the verb in the count label.
     */
    public static final int OPER_EXPORT = 0;

    public static final int OPER_SYNCH = 1;

    public static final int OPER_ROLLBACK = 2;
    
    /**
     * Fixed at construction, before initComponent reads it through setTitle, so the title and
     * layout cannot change later.
     */
    private final int iOperType;

    /**
     * True while progress notifications should be applied. Because it starts false, an owner must
     * set it before the first notification or each one is dropped. It is a Boolean that is unboxed
     * in conditions, so it must not be set to null.
     */
    private Boolean isOperationDoing = false;

    /**
     * Last-packet marker copied from each notification; showOperationResult treats 1 as the end of
     * the operation.
     */
    private int isExportCompleted = 0;
    
    /**
     * Declared before the column arrays because field initializers run in textual order and those
     * arrays look up resource strings through it.
     */
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    private String strTitle = "";

    /**
     * setProgress sums these totals over all items of the latest notification, and setUpdateLabel
     * and showOperationResult read them. They are reset for each notification, not accumulated
     * across notifications.
     */
    private int iTotalInstCnt = 0;

    private int iSuccessInstCnt = 0;

    private int iFailedInstCnt = 0;

    /**
     * Last value from 0 to 100 given to the progress bar.
     */
    private int iProgressPercent; // percent

    // Progress status messages.
    private JLabel oTotalLabel;

    private JLabel oSuccessLabel;

    private JLabel oFailedLabel;

    /**
     * Toggled by the details button and reported through isShowDetails; within this panel it only
     * changes the button text.
     */
    private boolean bShowDetails = false;

    private PMsDynamicButton oDetailsBtn = null;
    
    /**
     * Laid out only for operations other than synchronization, and disabled once the bar reaches
     * 100.
     */
    private PMsDynamicButton mRunInBack = null;

    // Progress panel buttons
    private PMsDynamicButton oStopBtn;

    private PMsDynamicButton oCloseBtn;

    /**
     * Laid out only for synchronization and starts disabled; showOperationResult enables it at
     * completion.
     */
    private PMsDynamicButton oSynchBtn;

    /**
     * Both radio buttons share one group, so exactly one is selected at a time.
     */
    private JRadioButton oFailedButton;

    private JRadioButton oAllButton;

    private ButtonGroup oSynchBtnGroup; // Synchronization button group, only visible when doing synchronization.

    private JPanel oBtnGrpPanel;

    private JProgressBar oProgressBar;

    private JPanel oProgressPanel;
    
    private JPanel oLabelPanel;

    /**
     * Created at field initialization, unlike the other panels, filled in layoutComInProgressPanel
     * and wrapped right-aligned by initialize.
     */
    private JPanel oBtnPanel = new JPanel();

    // Synchronization instance details table columns
    private String[] detailTableColumns = { oResMgr.getResString("ITEM_TYPE"),
        oResMgr.getResString("PROGRESS_TOTAL_COUNT"), oResMgr.getResString("PROGRESS_SUCCESS_COUNT"),
        oResMgr.getResString("PROGRESS_FAILURE_COUNT") };

    /**
     * Column headers for the export result table, handed out only as a copy.
     */
    private String[] detailTableColumnsforExport = { oResMgr.getResString("RESOURCE_NAME"),
        oResMgr.getResString("OperationResult"), oResMgr.getResString("DetailedReason")  };

    /**
     * Lock released after a successful stop; it stays null unless setReleaseLockInfo is called,
     * and then nothing is released.
     */
    private LockOperationInfo releaseLockInfo;
    
    /**
     * Order matters: initComponent creates the components and registers their listeners,
     * layoutComInProgressPanel places them into the inner panels, and initialize adds the inner
     * panels to this one. Both layout steps read fields that initComponent assigns.
     */
    public NPMSProgressPanel(int iOperType)
    {
        super();
        this.iOperType = iOperType;
        initComponent();
        layoutComInProgressPanel();
        initialize();
    }
 
    /**
     * Stores the lock that stopBtnActionPerform releases after a successful stop; it must be set
     * before the user stops the operation.
     */
    public void setReleaseLockInfo(LockOperationInfo releaseLockInfo) {
    	final String METHOD_NAME = "setReleaseLockInfo";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter setReleaseLockInfo");
		this.releaseLockInfo = releaseLockInfo;
	}

    /**
     * initialize Components
     * 
     */
    private void initComponent()
    {
		final String METHOD_NAME = "initComponent";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter initComponent");
        oProgressPanel = new JPanel();

        // Must run before the border is built, because the border takes the value strTitle holds
        // at creation.
        setTitle(); //  Title Update
        // Set Border for progress panels.
        TitledBorder oProgressTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(), strTitle);

        // Create Progress bar
        oProgressBar = new JProgressBar();
        oProgressPanel.setBorder(oProgressTitledBorder);

        oProgressBar.setMinimum(MIN_PROGRESS_VALUE);  // Minimum value
        oProgressBar.setMaximum(MAX_PROGRESS_VALUE);  // Maximum value
        // Size hint of 455 by 21 pixels; the bar also stretches horizontally in its grid cell.
        final int progressbarWidth = 455;
        final int progressbarHeight = 21;
        oProgressBar.setPreferredSize(new Dimension(progressbarWidth, progressbarHeight)); 
        initButtons();
        // Create panel for label.
        oLabelPanel = new JPanel();
        // Shows a loading text until the first processed notification replaces it; clearComponent
        // restores it.
        oTotalLabel = new JLabel(oResMgr.getResString("LoadingStaticInfo"));

        oSuccessLabel = new JLabel(" ");

        oFailedLabel = new JLabel(" ");

        // Create panel for button group.
        oBtnGrpPanel = new JPanel();

        oSynchBtnGroup = new ButtonGroup();

        oFailedButton = new JRadioButton();
        oFailedButton.setText(oResMgr.getResString("SynchFailedInstance"));

        oAllButton = new JRadioButton();
        oAllButton.setText(oResMgr.getResString("SynchAllInstance"));

        oSynchBtnGroup.add(oFailedButton);
        oSynchBtnGroup.add(oAllButton);
        // Preselecting the failed-instances choice makes synchType return 2 unless the user picks
        // all instances.
        oFailedButton.setSelected(true);
    }

    /**
     * Create the buttons of the progress panel
     */
    private void initButtons()
    {
		final String METHOD_NAME = "initButtons";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter initButtons");
        // Stop button.
        oStopBtn = new PMsDynamicButton(oResMgr.getResString("StopOperation"));
        final int stopBtnWidth = 80;
        final int stopBtnHeight = 21;
        oStopBtn.setPreferredSize(new Dimension(stopBtnWidth, stopBtnHeight));
       
        // Close button.
        oCloseBtn = new PMsDynamicButton(oResMgr.getResString("CLOSE_BUTTON"));
        final int closeBtnWidth = 80;
        final int closeBtnHeight = 21;
        oCloseBtn.setPreferredSize(new Dimension(closeBtnWidth, closeBtnHeight));
        // Close and synchronize start disabled; showOperationResult enables them when the
        // operation ends.
        oCloseBtn.setEnabled(false);

        // Synchronize button.
        oSynchBtn = new PMsDynamicButton(oResMgr.getResString("SYNCHRONIZE_BUTTON"));
        final int synchBtnWidth = 100;
        final int synchBtnHeight = 21;
        oSynchBtn.setPreferredSize(new Dimension(synchBtnWidth, synchBtnHeight));
        oSynchBtn.setEnabled(false);

        // Details button
        oDetailsBtn = new PMsDynamicButton(oResMgr.getResString("DETAILS_BUTTON") + ">>");
        oDetailsBtn.setMnemonic(KeyEvent.VK_D);
        oDetailsBtn.setEnabled(true);        
        // Set button width and height
        oDetailsBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        oDetailsBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        
        //Run in background button
        mRunInBack = new PMsDynamicButton(oResMgr.getResString("RUN_IN_BACKGROUND"));
        mRunInBack.setMnemonic(KeyEvent.VK_R);
        mRunInBack.setEnabled(true);
        mRunInBack.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_160);
        mRunInBack.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_160);
       
        // Listeners are registered only here, after all five buttons exist.
        addListener();
    }

    /**
     * register listener
     * 
     */
    private void addListener()
    {
		final String METHOD_NAME = "addListener";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter addListener");
        // Instance synchronization interruption action listener
        oStopBtn.addActionListener(new ActionListener()
        {
            // Each listener only forwards to a handler method below, so the behaviour is changed
            // there.
            public void actionPerformed(ActionEvent e)
            {
                stopBtnActionPerform();
            }
        });

        // Close action listener.
        oCloseBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeBtnActionPerform();
            }
        });

        // Synchronize action listener.
        oSynchBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                synchBtnActionPerform();
            }
        });
        
        // Details button action listener.
        oDetailsBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                detailBtnActionPerformed();
            }
        });        
       // Run in Background button action listner
        mRunInBack.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent arg0){
        		backGndBtnActionPerformed();
        	}
        });
    }

    /**
     * Lay out the progress panel and the button panel in this panel
     */
    private void initialize()
    {
		final String METHOD_NAME = "initialize";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter initialize");

        // Row 0 holds the titled progress panel and row 1 the button row; both rows have vertical
        // weight 1.0, so extra height is shared between them.
        this.setLayout(new GridBagLayout());
        // Add components to this panel
        this.add(oProgressPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The wrapper fills its row while oBtnPanel keeps its preferred size anchored east, so the
        // buttons sit at the right edge with a 16-pixel right inset.
        JPanel containPane = new JPanel(new GridBagLayout());
        containPane.add(oBtnPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Button panel is wrapped in a container aligned to the right
        this.add(containPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, 
                GridBagConstraints.BOTH, new Insets(INSET_OF_4, 0, 0, INSET_OF_16), 0, 0));
    }

    /**
     * Layout the components in Progress Panel
     * 
     */
    private void layoutComInProgressPanel()
    {
		final String METHOD_NAME = "layoutComInProgressPanel";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter layoutComInProgressPanel");
        oProgressPanel.setLayout(new GridBagLayout());

        // Add components to progress panel.
        oProgressPanel.add(oProgressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
           GridBagConstraints.HORIZONTAL, new Insets(INSET_OF_4, INSET_OF_10, 0, 0), 0, 0));

        // Rollback has no stop button; only export and synchronization can be stopped from this
        // panel.
        if (iOperType != OPER_ROLLBACK)
        {
            oProgressPanel.add(oStopBtn, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(INSET_OF_4, INSET_OF_10, 0, INSET_OF_10), 0, 0));
        }

        // Valid only when doing synchronization
        if (iOperType == OPER_SYNCH)
        {
            // Synchronization adds a row 0 spanning both columns with the failed/all choice, above
            // the progress bar in row 1.
            oBtnGrpPanel.setLayout(new GridBagLayout());
            oBtnGrpPanel.add(oFailedButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_8, 0, 0), 0, 0));

            oBtnGrpPanel.add(oAllButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
            oProgressPanel.add(oBtnGrpPanel, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(INSET_OF_2, INSET_OF_10, 0, 0), 0, 0));
        }

   
        oLabelPanel.setLayout(new GridBagLayout());
        JLabel tmpLabel = new JLabel(" ");
        oLabelPanel.add(oTotalLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
        
        oLabelPanel.add(oSuccessLabel, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
        
        oLabelPanel.add(oFailedLabel, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
        
        oLabelPanel.add(tmpLabel, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
                  
        // The count labels go in row 2, below the bar, spanning both the bar column and the
        // stop-button column.
        oProgressPanel.add(oLabelPanel, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(INSET_OF_2, INSET_OF_10, INSET_OF_2, 0), 0, 0));


        // Add the details button.
        oBtnPanel.setLayout(new GridBagLayout());
        oBtnPanel.add(oDetailsBtn, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, INSET_OF_6), 0, 0));
              
        // Synchronization gets details, synchronize and close; the other types get details,
        // run-in-background and close, which leaves grid column 1 of the button panel unused.
        if (iOperType == OPER_SYNCH)
        {
            oBtnPanel.add(oSynchBtn, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, INSET_OF_6), 0, 0));
            oBtnPanel.add(oCloseBtn, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
        }
        else
        {
            oBtnPanel.add(mRunInBack, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, INSET_OF_6), 0, 0));           
            oBtnPanel.add(oCloseBtn, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, new Insets(0, INSET_OF_12, 0, 0), 0, 0));
                                   
        }
        
    }

    /**
     * Update the progress panel title based on operation type
     */
    private void setTitle()
    {
		final String METHOD_NAME = "setTitle";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter setTitle");

        // An unknown operation code leaves strTitle empty, so the border has no title;
        // showOperationResult also compares against this title.
        switch (iOperType)
        {
            case OPER_EXPORT:
                strTitle = oResMgr.getResString("ExportingProgress");
                break;
    
            case OPER_SYNCH: // For synchronization, update the title as "Synchronizing Progress".
                strTitle = oResMgr.getResString("SynchronizeProgress");
                break;
                
            case OPER_ROLLBACK: 
                strTitle = oResMgr.getResString("ROLLBACK_PROG");
                break;
            default:
                break;
        }
    }

    /**
     * Action performed when stop button is clicked
     */
    public boolean stopBtnActionPerform()
    {
		final String METHOD_NAME = "stopBtnActionPerform";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter stopBtnActionPerform");
        // Returns true only when the user confirms and the controller reports 0. Any other result
        // code, or a No answer, returns false.
        boolean isStop = false;
        // The stop button is disabled while the confirmation is open. It is enabled again on No
        // while the operation is still running, or when the stop fails, and stays disabled after
        // a successful stop.
        setStopButtonStatus(false);
        int iOptypeResult = JOptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), oResMgr
            .getResString("SynchOrExportAllStopConfirmMsg"), oResMgr.getResString("ConfirmMessage"),
        		JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION == iOptypeResult)
        {
            // A nonzero result means the stop did not happen, so the operation flag stays set and
            // progress keeps updating.
            int iStopResult = new NPMSInstanceMgmtController().isInstancesExportingStop();
            if (0 != iStopResult)
            {
                JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr
                    .getResString("Stop_Faild"));
                setStopButtonStatus(true);
            }
            else
            {
                JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr
                    .getResString("Operation_Success"));
                // Clearing the flag makes onReceiveProgressData ignore notifications that are
                // still arriving, so showOperationResult does not report a result after a stop.
                setIsOperationDoing(false);
                isStop = true;
                // The lock is released only after a successful stop, and only when one was
                // supplied.
                if (null != releaseLockInfo) {
                	LockOperationUtil.getOrReleaseLock(releaseLockInfo);
                }
            }
        }
        else
        {
            // If the operation finished while the confirmation was open, the flag is already false
            // and the button stays disabled.
            setStopButtonStatus(getIsOperationDoing());
        }
        return isStop;
    }

    /**
     * Expand the detail table when oDetailsBtn is clicked
     */
    protected void detailBtnActionPerformed()
    {
		final String METHOD_NAME = "detailBtnActionPerformed";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter detailBtnActionPerformed");
        // Only flips the flag and the arrow in the button text: ">>" when collapsed and "<<" when
        // expanded. Other code reads the state through isShowDetails.
        bShowDetails = !bShowDetails;

        if (bShowDetails)
        {
            oDetailsBtn.setText(oResMgr.getResString("DETAILS_BUTTON") + "<<");
        }
        else
        {
            oDetailsBtn.setText(oResMgr.getResString("DETAILS_BUTTON") + ">>");
        }
    }
    
    private void backGndBtnActionPerformed() {
    	final String METHOD_NAME = "backGndBtnActionPerformed";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter backGndBtnActionPerformed");
		int iRunBackConfirm = 0;
		// Only a Yes answer continues; any other answer leaves the dialog open.
		iRunBackConfirm = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
				PerfResourceMgr.getInstance().getResString("RunInBackGroundConfirm"));
		if(JOptionPane.YES_OPTION == iRunBackConfirm){
			// Looks up a module object by a fixed id and proceeds only if it is the export dialog;
			// otherwise it logs an error and returns without changing anything.
			Object exportDlgCopy = PMSFrameworkUtil.getModuleObject(110);
			if(!(exportDlgCopy instanceof ExportToNPMSDialog)){
				DebugTracer.traceError("Data conversion failed in backGndBtnActionPerformed()");
				return;
			}
			ExportToNPMSDialog exportDlg = (ExportToNPMSDialog)exportDlgCopy;
			// The background flag is set before dispose, so it already holds while the dialog is
			// being disposed.
			exportDlg.setIsBackGroudOpr(true);
			exportDlg.dispose();
			
		}
	}

    /**
     * Disables the close button when it is clicked
     */
    protected void closeBtnActionPerform()
    {
		final String METHOD_NAME = "closeBtnActionPerform";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter closeBtnActionPerform");
        // The close handler only disables the button. showOperationResult also calls it when the
        // deployment check passes.
        oCloseBtn.setEnabled(false);
    }

    /**
     * OnSynchronize Button Clicked
     */
    protected void synchBtnActionPerform()
    {
		final String METHOD_NAME = "synchBtnActionPerform";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter synchBtnActionPerform");
        // The synchronize handler only disables the close button.
        oCloseBtn.setEnabled(false);
    }

    /**
     * Get the Synchronization Type.
     * 
     * @return synch type: 2 for failed instances, 1 for all instances
     */
    public int synchType()
    {
		final String METHOD_NAME = "synchType";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter synchType");

        // Because the two radio buttons share a group, it is enough to check the failed button: if
        // it is not selected, the all button is.
        if (oFailedButton.isSelected())
        {
            return 2;
        }

        return 1;
    }

    /**
     * Capture the progress notification and update the progress bar's
     * 
     * @param oProgressNotification
     *            the Progress Notification message
     */
    public void setProgress(AsnNPMSProgressNotification oProgressNotification)
    {
		final String METHOD_NAME = "setProgress";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter setProgress");
        // The counters restart at zero, so each notification is treated as carrying complete
        // counts, not increments.
        iTotalInstCnt = 0;
        iSuccessInstCnt = 0;
        iFailedInstCnt = 0;

        // Capture the progress notification.
        for (Object oRespCount : oProgressNotification.getItemCountLst())
        {
            // An item of any other type stops the method before the bar is updated. The counters
            // then keep the sums of the items read before it.
            if (oRespCount instanceof AsnNPMSRespCount)
            {
                AsnNPMSRespCount asnNPMSRespCount = (AsnNPMSRespCount)oRespCount;
                iTotalInstCnt += asnNPMSRespCount.getTotalCnt().intValue();
                iSuccessInstCnt += asnNPMSRespCount.getSuccessCnt().intValue();
                iFailedInstCnt += asnNPMSRespCount.getFailedCnt().intValue();
            }
            else
            {
                DebugTracer.trace("Data conversion failed in setProgress()");
                return;
            }
        }

        // Items handled so far are the successes plus the failures.
        int iCurrentInstCnt = iSuccessInstCnt + iFailedInstCnt;

        // To include the case that the total instance is 0.
        iProgressPercent = 0;
        
        try
        {
            // A total of zero means there is nothing to do, so the bar is shown full instead of
            // dividing by zero.
            if (0 == iTotalInstCnt)
            {
                iProgressPercent = MAX_PROGRESS_VALUE;
            }
            else
            {
                // Integer division rounds down. For example, 4 done of 8 gives 4*100/8 = 50, and 1
                // of 3 gives 33, so the bar reaches 100 only when every item is done.
                iProgressPercent = iCurrentInstCnt * MAX_PROGRESS_VALUE / iTotalInstCnt;
            }
        }
        catch(ArithmeticException e)
        {
         // To include the case that the total instance is 0.
            iProgressPercent = MAX_PROGRESS_VALUE;
        }
        
        oProgressBar.setValue(iProgressPercent);
    }

    /**
     * Set the staus message label.
     * 
     * @param oProgressNotification
     *            The Progress Notification message capture from NPMS
     */
    public void setUpdateLabel(AsnNPMSProgressNotification oProgressNotification)
    {
		final String METHOD_NAME = "setUpdateLabel";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter setUpdateLabel");
        // Makes the three count labels visible in case setLabelStatus hid them.
        setLabelStatus(true);

        // Reads the counters that setProgress just filled, so it must be called after setProgress
        // for the same notification.
        int iHasOperatedNum = iSuccessInstCnt + iFailedInstCnt;

        // Create Total Count label text
        String strTotalLabelContent = oResMgr.getResString("TotalInst") + " " + iTotalInstCnt + ",";

        // Send change the synchronization/ export resource label
        switch (iOperType)
        {
            case OPER_SYNCH:
                strTotalLabelContent +=  " " + oResMgr.getResString("Synchronized");
                break;
            case OPER_ROLLBACK:
            	strTotalLabelContent += " " +  oResMgr.getResString("ROLLBACKED");
            	break;
            // Export, and any unknown operation code, use the exported wording.
            default:
                strTotalLabelContent +=  " " + oResMgr.getResString("Exported");
                break;
        }

        // Example: a synchronization with 8 in total, 3 succeeded and 1 failed gives the TotalInst
        // text with " 8,", then the Synchronized text with " 4.", followed by a success label of 3
        // and a failed label of 1.
        strTotalLabelContent = strTotalLabelContent + " " + iHasOperatedNum + ".";
        oTotalLabel.setText(strTotalLabelContent);
        oSuccessLabel.setText(oResMgr.getResString("SUCCESS_COUNT") + ":" + iSuccessInstCnt);
        oFailedLabel.setText(oResMgr.getResString("FAILED_COUNT") + ":" + iFailedInstCnt);
    }
    
    /**
     * Progress Panel's Component Update based on Notification
     */
    public void onReceiveProgressData(final AsnNPMSProgressNotification oProgressNotification)
    {
		final String METHOD_NAME = "NPMS NPMSProgressPanel";
		DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "onReceiveProgressData");

        // Update the components on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Checked on the event dispatch thread, so a notification queued before a stop or
                // completion is dropped once the flag has been cleared.
                if (getIsOperationDoing())
                {
                    oProgressBar.setStringPainted(true);
                    // Recorded before the counts are updated, and read by showOperationResult at
                    // the end of the same run.
                    isExportCompleted = oProgressNotification.getLastPacket().intValue();
                    setProgress(oProgressNotification);

                    // Change the status message.
                    setUpdateLabel(oProgressNotification);
                    
                    // Once the bar reads 100, running in the background is no longer offered; a
                    // zero total also fills the bar.
                    if (MAX_PROGRESS_VALUE == oProgressBar.getValue())
                    {
                        mRunInBack.setEnabled(false);
                    }
                    // Called for each processed notification, but it acts only on the last packet.
                    showOperationResult();
                }
            }
        });
    } 
   
        /**
         *To show the operation result 
         */
        public void showOperationResult()
        {
            final String METHOD_NAME = "showOperationResult";
            DebugTracer.trace(1, CLASS_NAME, METHOD_NAME, "Enter showOperationResult");
            //Check the flag for opeartion completion
            if (1 == isExportCompleted && getIsOperationDoing())
            {
                int iOperationResult = 0;
                setIsOperationDoing(false);
                oCloseBtn.setEnabled(true);
    
                setSynchButtonStatus(true);
                setSynchRadioButtonStatus(true);
    
                if (0 == iTotalInstCnt)
                {
                    // Only the export title selects the export message. Synchronization and
                    // rollback both show the no-instance-to-synchronize message, because only the
                    // title is compared.
                    if (strTitle.equals(oResMgr.getResString("ExportingProgress")))
                    {
                        JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr.getResString("NO_INSTANCE_TO_EXPORT"));
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr.getResString("NO_INSTANCE_TO_SYNCHRONIZE"));
                    }
                }
                else if (iFailedInstCnt == iTotalInstCnt)
                {
                    // For example, 5 failed of 5 gives -1 and an error dialog, while 2 failed of 5
                    // takes the next branch.
                    iOperationResult = -1;
                    JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr
                        .getResString("OPERATION_FAILED"), oResMgr.getResString("RESULT"), JOptionPane.ERROR_MESSAGE);
                }
                else if (0 < iFailedInstCnt)
                {
                    // Partial success: some items failed, but not all of them.
                    iOperationResult = 956303929;
                    JOptionPane.showMessageDialog(PMSFrameworkUtil.getMainFrame(), oResMgr.getResString("PROGRESS_PARTSUCCESS_COUNT"));
                }
                else
                {
                    // No failures and a nonzero total count as full success, with code 0.
                    iOperationResult = 0;
                    CommonUtility.showMessage(PMSFrameworkUtil.getMainFrame(), oResMgr.getResString("Operation_Success"),
                        JOptionPane.INFORMATION_MESSAGE);
                }
                // The result code chosen above goes to the status bar as a BigInteger, together
                // with a fixed constant.
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(35056,
                    BigInteger.valueOf(iOperationResult));
                // If NPMS is deployed in NMEM, close after the operation completes.
                if (PerfModule.getInstance().isNPMSDeployedInNMEM())
                {
                    // Reuses the close handler, which only disables the close button.
                    closeBtnActionPerform();
                }
    
                // Update the STOP button to disabled
                SwingUtilities.invokeLater(new Runnable()
                {
                    // Posted to the event queue again, so the stop button is disabled after the
                    // current event has finished.
                    public void run()
                    {
                        setStopButtonStatus(false);
                    }
                });
            }
        }

    /**
     * Restores the text shown before the first notification.
     */
    private void setTextToLable()
    {
        oTotalLabel.setText(oResMgr.getResString("LoadingStaticInfo"));
        oSuccessLabel.setText(" ");
        oFailedLabel.setText(" ");
    }

    /**
     * Shows or hides the three count labels together.
     */
    public void setLabelStatus(boolean isEnable)
    {
        oTotalLabel.setVisible(isEnable);
        oSuccessLabel.setVisible(isEnable);
        oFailedLabel.setVisible(isEnable);
    }

    /**
     * @param isEnable
     *            The stopButton setEnabled(true or false)
     */
    public void setStopButtonStatus(boolean isEnable)
    {
        oStopBtn.setEnabled(isEnable);
    }

    public void setSynchButtonStatus(boolean isEnable)
    {
        oSynchBtn.setEnabled(isEnable);
    }

    public void setCloseButtonStatus(boolean isEnable)
    {
        oCloseBtn.setEnabled(isEnable);
    }

    public void setSynchRadioButtonStatus(boolean isEnable)
    {
        oFailedButton.setEnabled(isEnable);
        oAllButton.setEnabled(isEnable);
    }

    public boolean isShowDetails()
    {
        return bShowDetails;
    }

    /**
     * Resets the bar and labels to how they first looked. Turning off the painted string hides the
     * percent text until the next processed notification turns it back on.
     */
    public void clearComponent()
    {
        setTextToLable();
        oProgressBar.setValue(0);
        oProgressBar.setStringPainted(false);
    }

    public String[] getDetailTableColumns()
    {
        // Returns a copy of the array so callers cannot change the panel's own array; the strings
        // themselves are shared.
        return detailTableColumns.clone();
    }

    public void setDetailTableColumns(String[] detailTableColumns)
    {
        // Stores a copy of the caller's array; a null argument throws NullPointerException.
        this.detailTableColumns = detailTableColumns.clone();
    }

    /**
     * @return the detailTableColumnsforExport
     */
    public String[] getDetailTableColumnsforExport()
    {
        return detailTableColumnsforExport.clone();
    }

    /**
     * 
     * @return isOperationDoing.
     */
    public Boolean getIsOperationDoing()
    {
        // Returns the boxed flag; the guards in this class unbox it.
        return isOperationDoing;
    }

    /**
     * @param isOperationDoing the isOperationDoing to set
     */
    public void setIsOperationDoing(Boolean isOperationDoing)
    {
        // True enables progress updates; false makes later notifications be ignored and keeps
        // showOperationResult from reporting.
        this.isOperationDoing = isOperationDoing;
    }

    /**
     * @return the isExportCompleted
     */
    public int getIsExportCompleted()
    {
        return isExportCompleted;
    }

    /**
     * @param isExportCompleted
     */
    public void setIsExportCompleted(int isExportCompleted)
    {
        // A value of 1 marks the last packet. onReceiveProgressData overwrites the value with each
        // notification's own marker.
        this.isExportCompleted = isExportCompleted;
    }

}

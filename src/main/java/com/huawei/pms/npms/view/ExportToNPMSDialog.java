package com.huawei.pms.npms.view;

import com.huawei.pms.npms.common.NPMSDetailResultPanel;
import com.huawei.pms.npms.common.NPMSProgressPanel;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtController;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtRecv;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnExportAllInstReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnMonitorInstOperReq;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * <p>
 * Export Instances to NPMS by sending exprotAllPerfInstances request and if any
 * errorMsg returned while processing by the operation manager,then the same is to be
 * shown in a texreport to indicate the user.
 */
public class ExportToNPMSDialog extends InternalFrame
{
    private static final long serialVersionUID = 5524180975377666225L;

    /**
     * contains the progress panel and button for requested operation.
     */
    private NPMSProgressPanel progressPanel;

    /**
     * detail button with export to NPMS result.
     */

    private NPMSDetailResultPanel        detailBtnPanel;

    /**
     * status of background operation
     */
    private boolean isOperInBackGround;
  
    /**
     * Release Lock Information
     */
    private LockOperationInfo releaseLockInfo = null;
    
    /**
     * Constructor for the export selected Instances to NPMS Dialog.
     */
    public ExportToNPMSDialog()
    {
        initialize();
        layoutContentPane();
        addDlgListener();
        
        // Added at desktop layer 110 and registered under module 110. dispose() removes both using
        // the same number.
        FrameworkUtilities.getWindowManager().getDesktopPane().add(this , 110);
        PMSFrameworkUtil.setModuleObject(110, this);
    }
    
    /**
     * This method used to place the dialog at center of the ui desktop panel.
     * 
     * @param oComptoLocate The <code>Component</code> object instance.
     */
    public static void centerLocate(Component oComptoLocate)
    {
        // Null components and BaseInternalDialog instances are left where they are.
        if (!(oComptoLocate instanceof BaseInternalDialog))
        {
            if (null != oComptoLocate)
            {
                int iFrameHeight = FrameworkUtilities.getWindowManager().getDesktopPane().getHeight();
                int iFrameWidth = FrameworkUtilities.getWindowManager().getDesktopPane().getWidth();

                Point oPos = new Point();

                int iDlgWid = 600;
                int iDlgHit = 300;

                // Centers a 600 x 300 box. On a 1000 x 700 desktop, x = 200 and y = (700 - 2 -
                // 300) / 2 = 199. Only y is clamped at 0, so x goes negative on a desktop narrower
                // than 600.
                oPos.x = (iFrameWidth - iDlgWid) / 2;
                oPos.y = (iFrameHeight - 2 - iDlgHit) / 2;

                if (oPos.y < 0)
                {
                    oPos.y = 0;
                }

                oComptoLocate.setLocation(oPos);
            }
        }
    }
    /**
     * Initializes the dialog.
     */
    private void initialize()
    {
        setResizable(false);
        setClosable(true);
        setManager(false);
        setIconifiable(true);
        setMaximizable(false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(PerfResourceMgr.getInstance().getResString("ExportPMSInstances"));
        progressPanel = new NPMSProgressPanel(0)
            {

                private static final long serialVersionUID = 1L;

                /**
                 * Stop button action performed
                 */
                public boolean stopBtnActionPerform()
                {
                    // Only a stop that the base panel accepts closes the detail file and the
                    // dialog. A refused stop leaves both open.
                    boolean bResult = super.stopBtnActionPerform();
                    if (bResult)
                    {
                        detailBtnPanel.closeFile();
                        ExportToNPMSDialog.this.dispose();
                    }
                    return bResult;
                }
                
                /**
                 * Close Button Action Perform.
                 */
                public void closeBtnActionPerform()
                {
                    ExportToNPMSDialog.this.dispose();
                }
                
                /**
                 * Shows or hides the detail table when the detail button is pressed.
                 */
                public void detailBtnActionPerformed()
                {
                    super.detailBtnActionPerformed();

                    if (isShowDetails())
                    {
                        layoutDetailPane(detailBtnPanel);
                    }
                    else
                    {
                        removeDetailPane(detailBtnPanel);

                    }
                    refreshPanel();
                    detailBtnPanel.updateUI();
                }

                
                public void setUpdateLabel(AsnNPMSProgressNotification oProgressNotification)
                {
                    super.setUpdateLabel(oProgressNotification);
                    detailBtnPanel.updateDetailPanel(oProgressNotification);
                    detailBtnPanel.updateUI();
                 }
                public void showOperationResult()
                {
                	 // When getIsExportCompleted() returns 1, the text report is closed before the
                	 // base result is shown.
                	 if (1 == super.getIsExportCompleted())
                	 {
                		 detailBtnPanel.closeTextReport();
                	 }
                	 
                	 super.showOperationResult();
                }
            };
        
        // The overrides above use detailBtnPanel, which is null until this line. The progress
        // panel must not call them before initialize() reaches here.
        detailBtnPanel = new NPMSDetailResultPanel(progressPanel.getDetailTableColumnsforExport(),0);
        detailBtnPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, Color.gray));
        detailBtnPanel.setBackground(Color.white);
        detailBtnPanel.setPreferredSize(new Dimension(455,130));
        progressPanel.setPreferredSize(new Dimension(600,150));
    }
    
    /**
     * This method lays out the controls on the content pane of this dialog.
     */
    private void layoutContentPane()
    {
        setLayout(new GridBagLayout());
        getContentPane().add(progressPanel, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL,new Insets(10,5,0,5), 0,5));
        pack();
    }
    /**
     * Remove Details Pane from the dialog.
     * 
     * @param oDetailPanel
     */
    private void removeDetailPane(JPanel oDetailPanel)
    {
        // pack() after adding or removing the detail pane resizes the non-resizable frame to fit
        // its content.
        remove(oDetailPanel);
        pack();
    }

    /**
     * Lay out detail pane for the dialog.
     * @param oDetailPanel 
     */
    private void layoutDetailPane(JPanel oDetailPanel)
    {
        // The detail pane goes in row 1, under the progress panel in row 0.
        add(oDetailPanel,new GridBagConstraints(0, 1, 1, 1, 1, 0.9, GridBagConstraints.PAGE_START, GridBagConstraints.BOTH,new Insets(10,10,10,10), 0, 0));
        pack();
    }
    
    /**
     * Refresh the Panel
     */
    private void refreshPanel()
    {
        // Deferred to the event queue so validation and repaint run after the current event has
        // been handled.
        SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
                 validate();
                 repaint();
                 getContentPane().repaint();
             }
         });
    }
    
    /**
     * When the dialog is closed while an operation runs in the foreground, the operation
     * is stopped first; the dialog stays open if it cannot be stopped.
     */
    @Override
    protected boolean preDispose()
    {   
        // An operation running in the background is not stopped on close. A foreground one is
        // stopped first, and a refused stop returns false so the dialog stays open.
        if (getIsOperationDoing() && !isOperInBackGround)
        {
            boolean isStop=progressPanel.stopBtnActionPerform();
            if(!isStop)
            {
                return false;
            } 
        }
        return super.preDispose();
    }
    
    /**
     * @see com.swimap.iview.framework.windowmanagement.InternalFrame#dispose()
     */
    @Override
    public void dispose() 
    {
    	// Detaches the receiver from message ids 35056 and 35057 so no further notification
    	// reaches this disposed dialog.
    	PMSFrameworkUtil.removeModuleObject(110); 
    	PerfCommunicateMgmt.getInstance().removeMessageListener(35056,npmsInstanceMgmtRecv);
    	PerfCommunicateMgmt.getInstance().removeMessageListener(35057,npmsInstanceMgmtRecv);
        FrameworkUtilities.getWindowManager().getDesktopPane().remove(this);
        super.dispose();
    }
    
    
   /**
    * Add Listener for the dialog
    */
    private void addDlgListener()
    {
        addInternalFrameListener(new InternalFrameAdapter()
         {
             public void internalFrameActivated(InternalFrameEvent e)
             {
                 requestFocus();
             }

             public void internalFrameDeiconified(InternalFrameEvent e)
             {
                 requestFocus();
             }
          
             public void internalFrameIconified(InternalFrameEvent e)
             {
                 // On iconify, focus moves to another selected frame if there is one, otherwise to
                 // the main frame's root pane.
                 JInternalFrame oFrame = FrameworkUtilities.getWindowManager().getDesktopPane().getSelectedFrame();
                 if (null != oFrame && ExportToNPMSDialog.this != oFrame)
                 {
                     oFrame.requestFocusInWindow();
                 }
                 else
                 {
                     FrameworkUtilities.getMainFrame().getRootPane().requestFocusInWindow();
                 }
             }
         });
    }    
    /**
     * Receiver for the instance management messages of the export.
     */
    private NPMSInstanceMgmtRecv npmsInstanceMgmtRecv = new NPMSInstanceMgmtRecv();
    
    public Boolean getIsOperationDoing()
    {
    	return progressPanel.getIsOperationDoing();
    }
    
    /**
     * This method send the request to the operation manager for exporting the data to npms
     * @param oAsnExportReq 
     * 
     * @throws PerfException 
     */
    public void exportData(LockOperationInfo releaseLock, AsnExportAllInstReq oAsnExportReq) throws PerfException
    {
    	// Receiver and panel are wired, and the operation is flagged as running, before the
    	// request goes out. Progress that arrives at once reaches the panel, and a close in the
    	// meantime goes through the stop path.
    	npmsInstanceMgmtRecv.setReleaseLockInfo(releaseLock);
    	npmsInstanceMgmtRecv.setExportProgressListener(progressPanel);
    	progressPanel.setIsOperationDoing(true);
    	progressPanel.setReleaseLockInfo(releaseLock);
      
        NPMSInstanceMgmtController controller = new NPMSInstanceMgmtController();
        int iCommResult = controller.sendExportInstancesRequest(oAsnExportReq, npmsInstanceMgmtRecv, releaseLock);
       
    	// Zero from the controller means the request was sent, and only then is stopping offered.
    	// On failure the busy flag is cleared and the receiver detached before dispose(), so the
    	// dialog is no longer seen as busy.
    	if (iCommResult == 0)
    	{
    		progressPanel.setStopButtonStatus(true);
    	}
    	else
    	{
    		progressPanel.setIsOperationDoing(false);
    		npmsInstanceMgmtRecv.removeListener();
    		dispose();
    	}
    }

    /**
     * This method send the request to the operation manager for exporting the selected instances to npms
     * 
     * @param instReq
     * @throws PerfException 
     */
    public void exportSelectedData(AsnMonitorInstOperReq instReq) throws PerfException
    {
    	npmsInstanceMgmtRecv.setExportProgressListener(progressPanel);
    	// Uses the lock info given earlier through setReleaseLockInfo. It stays null if that was
    	// never called.
    	npmsInstanceMgmtRecv.setReleaseLockInfo(releaseLockInfo);
    	progressPanel.setIsOperationDoing(true);
    	
    	NPMSInstanceMgmtController exportSelectedinstController = new NPMSInstanceMgmtController();
        int commu_result = exportSelectedinstController.exportSelectedInstances(instReq, npmsInstanceMgmtRecv);
        // Unlike exportData, a failed send throws instead of disposing, leaving the caller to drop
        // the dialog without showing it.
        if (commu_result == 0)
        {
        	progressPanel.setStopButtonStatus(true);
        }
        else
        {
        	progressPanel.setIsOperationDoing(false);
        	throw new PerfException("request failed, dont need set visible");
        }
    }
    /**
     * Set, background operation status.
     * 
     * @param oprInBackGnd - << background operation flag >> 
     */
    public void setIsBackGroudOpr(boolean oprInBackGnd)
    {
        // Read by preDispose(). When true, the dialog closes without stopping the operation.
        this.isOperInBackGround = oprInBackGnd;
    }
    
    public void setReleaseLockInfo(LockOperationInfo releaseLockInfo)
    {
        this.releaseLockInfo = releaseLockInfo;
    }
}

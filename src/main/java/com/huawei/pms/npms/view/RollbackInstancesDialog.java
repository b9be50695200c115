/*
 * Shows a rollback request's progress in an internal frame on the desktop, under module key 114.
 * The constructor builds a progress panel and a detail panel, lays out the progress panel, and
 * adds focus listeners. rollback() then links the receiver to the progress panel, marks the
 * operation as running and sends the request through the controller. Progress notifications passed
 * to the overridden setUpdateLabel update both panels. Closing runs through preDispose, which
 * keeps the frame open while the operation runs, and then dispose, which removes the frame from
 * the module table and the desktop.
 */
package com.huawei.pms.npms.view;

import com.huawei.pms.npms.common.NPMSDetailResultPanel;
import com.huawei.pms.npms.common.NPMSProgressPanel;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtController;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtRecv;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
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
 * This class represents the RollbackInstancesDialog. This dialog performs the Rollback operation of instances 
 * from the PMS and DB.
 */
public class RollbackInstancesDialog extends InternalFrame
{
    /**
     * Serial version UID	
     */
	private static final long serialVersionUID = -4107648574814721013L;

    /**
     * Receiver for the instance management messages of the rollback.
     */
    private NPMSInstanceMgmtRecv oNpmsInstanceMgmtRecv = new NPMSInstanceMgmtRecv(); 
    
    /**
     * contains the progress panel and button for requested operation.
     */
    private NPMSProgressPanel oProgressPanel;
    
    /**
     * Detail table, shown in the second grid row only while the detail button is toggled on; it is
     * built after the progress panel because its columns come from that panel.
     */
    private NPMSDetailResultPanel oDetailBtnPanel;
        
    /**
     * Constructor for the dialog.
     */
	public RollbackInstancesDialog()
	{
		// Order matters: initialize creates both panels before layoutContentPane adds the progress
		// panel and packs the frame.
		initialize();
		layoutContentPane();		
		addDlgListener();
		
		// Key 114 is used for both the desktop layer and the module table entry; dispose removes
		// both.
		FrameworkUtilities.getWindowManager().getDesktopPane().add(this , 114);
		PMSFrameworkUtil.setModuleObject(114, this);		
	}
	
	/**
     * This method used to place the dialog at center of the ui desktop panel.
     * 
     * @param oComptoLocate The <code>Component</code> object instance.
     */
	public static void centerLocate(Component oComptoLocate)
	{
		// Null components and BaseInternalDialog instances are left where they are; every other
		// component is placed as if it were 600 by 300, whatever its real size.
		if (!(oComptoLocate instanceof BaseInternalDialog))
        {
			if (null != oComptoLocate)
			{
				int iFrameHeight = FrameworkUtilities.getWindowManager().getDesktopPane().getHeight();
				int iFrameWidth = FrameworkUtilities.getWindowManager().getDesktopPane().getWidth(); 

				Point oPos = new Point();

				int iDlgWid = 600;
				int iDlgHit = 300; 

				// For a 1000 by 600 desktop, x = (1000 - 600) / 2 = 200 and y = (600 - 2 - 300) /
				// 2 = 149. A desktop shorter than 302 gives a negative y, which is clamped to 0; x
				// is not clamped.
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
		setTitle(PerfResourceMgr.getInstance().getResString("ROLLBACK_NPMS_PERF_INSTANCES"));
		
		// The anonymous subclass routes the panel's stop, close and detail buttons and its
		// progress updates to this frame.
		oProgressPanel = new NPMSProgressPanel(2)
        {
			/**
			 * Serial version UID
			 */
			private static final long serialVersionUID = 1L; 

			public boolean stopBtnActionPerform()
			{
				// Stop does not call the superclass: it disposes the frame and returns true only
				// when no operation is running. While the rollback runs it returns false and
				// nothing changes.
				boolean value = false;
				
				if (!super.getIsOperationDoing())
                {
					RollbackInstancesDialog.this.dispose();
					value = true;
        		}
				
				return value;
			}
			
			public void closeBtnActionPerform()
			{
				RollbackInstancesDialog.this.dispose();	
			}
			
			public void detailBtnActionPerformed()
            {
			    super.detailBtnActionPerformed();
			    
			    // The superclass call has already flipped the toggle, so isShowDetails reports the
			    // new state.
			    if (isShowDetails())
                {
                    layoutDetailPane(oDetailBtnPanel);
                }
                else
                {
                    removeDetailPane(oDetailBtnPanel);

                }
                
                // pack has already resized the frame; the validate and repaint are queued on the
                // event thread to redraw the changed layout.
                refreshPanel();
                oDetailBtnPanel.updateUI();
            }
			
			
		    public void setUpdateLabel(AsnNPMSProgressNotification progressNotification)
		    {
		        super.setUpdateLabel(progressNotification);
		        oDetailBtnPanel.updateDetailPanel(progressNotification);
		        oDetailBtnPanel.updateUI();
		     }
        };
        // The detail panel is 455 wide, narrower than the 600-wide progress panel, and its insets
        // centre it below that panel.
        oDetailBtnPanel = new NPMSDetailResultPanel(oProgressPanel.getDetailTableColumns(),2);
        oDetailBtnPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, Color.gray));
        oDetailBtnPanel.setBackground(Color.white);
        oDetailBtnPanel.setPreferredSize(new Dimension(455,130));
        oProgressPanel.setPreferredSize(new Dimension(600,150));
    }
	
	/**
     * This method lays out the controls on the content pane of this dialog.
	 */
	private void layoutContentPane()
	{
		setLayout(new GridBagLayout());	
		getContentPane().add(oProgressPanel, new GridBagConstraints(0,0,1,1,1.0,1.0, GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(10,5,0,5), 0,5));
		pack();		
	}
    /**
     * Lay out detail pane for the dialog.
     * @param oDetailPanel
     * 
     */
    private void layoutDetailPane(JPanel oDetailPanel)
    {
        // Row 1 takes weighty 0.9 and fills both ways, so the detail table takes most of the extra
        // height.
        add(oDetailPanel,new GridBagConstraints(0, 1, 1, 1, 1, 0.9, GridBagConstraints.PAGE_START, GridBagConstraints.BOTH,new Insets(10,10,10,10), 0, 0));
        pack();
    }
    /**
     * Remove Details Pane from the dialog.
     * @param oDetailPanel
     * 
     */
    private void removeDetailPane(JPanel oDetailPanel)
    {
        remove(oDetailPanel);
        pack();
    }
	/**
	 * Refresh the Panel
	 */
	private void refreshPanel()
	{
		SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
            	RollbackInstancesDialog.this.validate();
            	RollbackInstancesDialog.this.repaint();
            	getContentPane().repaint();
            }
        });
	}
	
	/**
	 * When the dialog is closed while the operation runs, the dialog stays open
	 * unless the operation can be stopped.
	 */
	protected boolean preDispose()
    {
	    // Stop returns false while the operation runs, so a close attempt during a rollback is
	    // refused and the frame stays open until the operation is no longer flagged as running.
	    if (getIsOperationDoing())
        {
            boolean isStop=oProgressPanel.stopBtnActionPerform();  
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
	public void dispose()
    {
        // The module entry is removed first, then the frame leaves the desktop, and only then does
        // the framework dispose it.
        PMSFrameworkUtil.removeModuleObject(114);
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
                RollbackInstancesDialog.this.requestFocus();
            }
            
            public void internalFrameDeiconified(InternalFrameEvent e)
            {
                RollbackInstancesDialog.this.requestFocus();
            }
        
            // When the frame is minimised, focus moves to another selected frame if there is one;
            // otherwise it goes to the main frame's root pane.
            public void internalFrameIconified(InternalFrameEvent e)
            {
                JInternalFrame oFrame = FrameworkUtilities.getWindowManager().getDesktopPane().getSelectedFrame();
                if (null != oFrame && RollbackInstancesDialog.this != oFrame)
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
	
	public Boolean getIsOperationDoing()
	{
	    return oProgressPanel.getIsOperationDoing();
	}
	/**
	 * Send Rollback Request
	 */
	public boolean rollback()
	{
	    boolean bValue = false;

		// The receiver gets the progress panel, and the operation is flagged as running, before
		// the request is sent.
		oNpmsInstanceMgmtRecv.setExportProgressListener(oProgressPanel);
		oProgressPanel.setIsOperationDoing(true);
		
		NPMSInstanceMgmtController npmsInstanceMgmtController = new NPMSInstanceMgmtController(); 
		int iCommResult = npmsInstanceMgmtController.sendRollbackInstancesRequest(oNpmsInstanceMgmtRecv);
		// Only a communication result of 0 counts as success; on any other value the method
		// returns false and leaves the running flag set.
		if (0 == iCommResult)
		{
		    bValue = true; 
		}
		
		return bValue;
	}
}

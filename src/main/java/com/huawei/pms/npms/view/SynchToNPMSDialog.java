/*
 * Hosts a synchronization progress panel in an internal frame. The constructor registers the frame
 * on the desktop and as module object under the same key 111, and dispose removes both. The inner
 * progress panel runs a sync: it takes a lock, sends the request through a controller with the
 * shared receiver, and enables Stop only if the send succeeds. Its detail toggle adds or removes
 * the detail panel below the progress panel and repacks the frame. Closing while an operation is
 * running first asks the panel to stop, and the close is cancelled if stopping fails.
 */
package com.huawei.pms.npms.view;

import com.huawei.pms.npms.common.NPMSDetailResultPanel;
import com.huawei.pms.npms.common.NPMSProgressPanel;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtController;
import com.huawei.pms.npms.controller.NPMSInstanceMgmtRecv;
import com.huawei.pmsutility.common.asngen.npms.AsnNPMSProgressNotification;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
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

public class SynchToNPMSDialog extends InternalFrame {

    private static final long serialVersionUID = -8927397195382157834L;

    /**
     * One receiver is shared by every sync started from this frame. It is handed the progress
     * listener and the release-lock info before each request is sent.
     */
    private NPMSInstanceMgmtRecv npmsInstanceMgmtRecv = new NPMSInstanceMgmtRecv();
    
    private NPMSProgressPanel progressPanel;
    private NPMSDetailResultPanel detailBtnPanel;

    /**
     * Constructor
     */
    public SynchToNPMSDialog() {
        // 初始化窗体
        initialize();
        // Must run after initialize, because it adds progressPanel, which initialize creates.
        layoutContentPane();
        // 添加监听器
        addDlgListener();
        // 添加到Desktop中
        FrameworkUtilities.getWindowManager().getDesktopPane().add(this, 111);
        // The key 111 must match the one removed in dispose.
        PMSFrameworkUtil.setModuleObject(111, this);
    }

    /**
     * centerLocate
     * 
     * @param oComptoLocate
     * Component
     */
    public static void centerLocate(Component oComptoLocate) {
        // BaseInternalDialog instances and null are left where they are.
        if (oComptoLocate instanceof BaseInternalDialog || oComptoLocate == null) {
            return;
        }
        int iFrameHeight = FrameworkUtilities.getWindowManager().getDesktopPane().getHeight();
        int iFrameWidth = FrameworkUtilities.getWindowManager().getDesktopPane().getWidth();
        Point oPos = new Point();
        // Centers using a fixed 600x170 size, not the component's own size; e.g. a 1000x500
        // desktop gives (200,165). Only y is clamped to 0, so a desktop narrower than 600 yields a
        // negative x.
        oPos.x = (iFrameWidth - 600) / 2;
        oPos.y = (iFrameHeight - 170) / 2;

        if (oPos.y < 0) {
            oPos.y = 0;
        }

        oComptoLocate.setLocation(oPos);
    }

    /**
     * Initialize the content panel of this dialog
     */
    private void initialize() {
        setResizable(false);
        setClosable(true);
        setManager(false);
        setIconifiable(true);
        setMaximizable(false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(PerfResourceMgr.getInstance().getResString("SynchPMSInstances"));
        progressPanel = new SynchToNPMSProgressPanel(1);
        // The detail panel takes its columns from the progress panel, so the progress panel must
        // be built first.
        detailBtnPanel = new NPMSDetailResultPanel(progressPanel.getDetailTableColumns(), 1);
        detailBtnPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, Color.gray));
        detailBtnPanel.setBackground(Color.white);

        detailBtnPanel.setPreferredSize(new Dimension(455, 130));
        progressPanel.setPreferredSize(new Dimension(600, 150));
    }

    /**
     * layout content panel
     */
    private void layoutContentPane() {
        setLayout(new GridBagLayout());
        
        // Row 0 takes weighty 0.1 and fills horizontally; the detail pane goes in row 1 with
        // weighty 0.9 and fills both ways.
        add(progressPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.1,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        // pack sizes the frame to the preferred sizes set in initialize. layoutDetailPane and
        // removeDetailPane repack, so the frame grows and shrinks with the detail pane.
        pack();
    }

    private void layoutDetailPane(JPanel detailPanel) {
        add(detailPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.9, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(10, 10, 10, 10), 0, 0));
        pack();
    }

    private void removeDetailPane(JPanel detailPanel) {
        remove(detailPanel);
        pack();
    }

    private void refreshPanel() {
        // Queued on the event thread so that validation and repaint run after the current event's
        // layout changes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                SynchToNPMSDialog.this.validate();
                SynchToNPMSDialog.this.repaint();
                SynchToNPMSDialog.this.getContentPane().repaint();  
            }
        });
    }

    /**
     * Returning false keeps the frame open. While an operation runs, the close goes ahead only if
     * stopping succeeds.
     */
    protected boolean preDispose() {
        if (getProgressPanel().getIsOperationDoing()) {
            // In the inner panel, a successful stop also calls dispose on this frame.
            boolean isStop = getProgressPanel().stopBtnActionPerform();
            if (!isStop) {
                return false;
            }
        }
        return super.preDispose();
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.JInternalFrame#dispose()
     */
    public void dispose() {
        // Undoes both registrations made in the constructor.
        PMSFrameworkUtil.removeModuleObject(111);
        FrameworkUtilities.getWindowManager().getDesktopPane().remove(this);
        super.dispose();
    }

    private void addDlgListener() {
        this.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                SynchToNPMSDialog.this.requestFocus();
            }

            public void internalFrameDeiconified(InternalFrameEvent e) {
                SynchToNPMSDialog.this.requestFocus();
            }

            public void internalFrameIconified(InternalFrameEvent e) {
                // After iconifying, focus goes to the desktop's selected frame, or to the main
                // frame's root pane if there is none or it is this frame.
                JInternalFrame oFrame = FrameworkUtilities.getWindowManager().getDesktopPane().getSelectedFrame();
                if (oFrame == null || SynchToNPMSDialog.this == oFrame) {
                    FrameworkUtilities.getMainFrame().getRootPane().requestFocusInWindow();
                } else {
                    oFrame.requestFocusInWindow();
                }
            }
        });
    }

    public NPMSProgressPanel getProgressPanel() {
        return progressPanel;
    }

    class SynchToNPMSProgressPanel extends NPMSProgressPanel {

        private static final long serialVersionUID = 1L;

        SynchToNPMSProgressPanel(int iOperType) {
            super(iOperType);
        }

        /**
         * The frame is disposed only when the base stop reports success.
         */
        public boolean stopBtnActionPerform() {
            boolean bResult = super.stopBtnActionPerform();
            if (bResult) {
                SynchToNPMSDialog.this.dispose();
            }
            return bResult;
        }

        public void closeBtnActionPerform() {
            SynchToNPMSDialog.this.dispose();
        }

        public void synchBtnActionPerform() {
            setLabelStatus(true);
            super.synchBtnActionPerform();
            setSynchButtonStatus(false);
            setSynchRadioButtonStatus(false);
            
            // The sync type is read before locking because the lock request uses its negated
            // value.
            int synchType = progressPanel.synchType();
            npmsInstanceMgmtRecv.setExportProgressListener(progressPanel);    
            setIsOperationDoing(true);
            
            int index = 0;
            LockOperationInfo info = new LockOperationInfo(index, 0 - synchType, 7);
            // A result of -1 means no lock was obtained. The controls are then restored just as
            // when sending fails.
            index = LockOperationUtil.getOrReleaseLock(info);
            if (-1 == index) {
                setSynchButtonStatus(true);
                setSynchRadioButtonStatus(true);
                setCloseButtonStatus(true);
                setStopButtonStatus(false);
                setIsOperationDoing(false);
                setLabelStatus(false);
                return;
            } else {
                // Built with the index the lock call returned, and given to the receiver, the
                // panel and the request so that the same lock can be released later.
                LockOperationInfo releaseLockInfo = new LockOperationInfo(index, 0 - synchType, 7);

                npmsInstanceMgmtRecv.setReleaseLockInfo(releaseLockInfo);
                progressPanel.setReleaseLockInfo(releaseLockInfo);
                
                // 发送同步命令
                int iCommResult = new NPMSInstanceMgmtController().sendSynchInstancesRequest(synchType,
                        npmsInstanceMgmtRecv, releaseLockInfo);
                
                // A result of 0 means the request was sent. The operation then stays marked as
                // running, and only Stop is enabled here.
                if (iCommResult == 0) {
                    // 可以点stop结束
                    progressPanel.setStopButtonStatus(true);
                } else {
                    setSynchButtonStatus(true);
                    setSynchRadioButtonStatus(true);
                    setCloseButtonStatus(true);
                    setStopButtonStatus(false);
                    setIsOperationDoing(false);
                    setLabelStatus(false);
                }
            }
        }

        public void detailBtnActionPerformed() {
            super.detailBtnActionPerformed();
            
            // isShowDetails is read after the base toggle, so it reflects the new state.
            if (this.isShowDetails()) {
                layoutDetailPane(detailBtnPanel);
            } else {
                removeDetailPane(detailBtnPanel);
            }
            
            // Validation and repaint are queued because the pane was just added or removed.
            refreshPanel();
            
            detailBtnPanel.updateUI();
            
            return;
        }
        
        public void setUpdateLabel(final AsnNPMSProgressNotification progressNotification) {
            super.setUpdateLabel(progressNotification);
            // Every progress notification also refreshes the detail table.
            detailBtnPanel.updateDetailPanel(progressNotification);  
            detailBtnPanel.updateUI();
            
            return;
        }
    }
    
}

/*
 * Shows a modal, resizable dialog around the monitor panel of the new session for the given
 * resource type. Cancel, Escape and closing the frame all go through cancelBtnActionPerformed to
 * dispose.
 */
package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * RTP Comparison dialog
 */
public class RTPCompareResultDialog extends BaseInternalDialog
{
    /**
     * Generated Serial Version UID
     */
    private static final long serialVersionUID = -865715217524125279L;

    private RTPMonitorPanel monitorPanel;

    private RTPSessionInfo sessionInfo;

    private PerfResourceMgr m_resMgr = null;


    /**
     * Constructor
     * 
     * @param resTypeId
     *            int
     * @param newSession
     *            RTPSessionInfo
     */
    public RTPCompareResultDialog(int resTypeId, RTPSessionInfo newSession)
    {
        setModal(true);
        setResizable(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_resMgr = PerfResourceMgr.getInstance();

        sessionInfo = newSession;
        // The monitor panel comes from the session's main panel for this resource type, and its
        // navigation options are turned off against this dialog.
        monitorPanel = (newSession.getMainPanel(resTypeId, true)).getMonitorPanel();
        monitorPanel.disableNavigationOption(this);
        monitorPanel.setBorder(BorderFactory.createEtchedBorder());
        // Must follow the monitorPanel assignment, because the Escape binding in initcomponents
        // registers on that panel.
        initcomponents();
        this.setMinimumSize(new Dimension(300, 200));
        this.setLayout(new GridBagLayout());
        this.add(monitorPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(
                /* top */10, /* left */10, /* bottom */10, /* right */10), 0, 0));
        // Routes the frame-closing event through the same path as Cancel, so the session cleanup
        // in dispose also runs on the close button.
        this.addInternalFrameListener(new InternalFrameAdapter()
        {
            public void internalFrameClosing(InternalFrameEvent e)
            {
                cancelBtnActionPerformed();
            }
        });
    }


    /**
     * This method initializes components of this dialog.
     */
    private void initcomponents()
    {
        setTitle(m_resMgr.getResString("RTP_COMPARE_DIALOG"));

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        CommonUtility.setDialogLocation(this, screenSize.width * 3 / 4, screenSize.height / 2);

        // Runs after setDialogLocation, so any position that call set is replaced by this fixed
        // one.
        setLocation(112, 120);

        initEscKeyListener();
    }
   

    public void cancelBtnActionPerformed()
    {
        dispose();
    }


    private void initEscKeyListener()
    {
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -6875134460947996271L;


            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelBtnActionPerformed();
            }
        };

        // Escape is bound twice: on the root pane for any focus within the window, and on the
        // monitor panel when it has focus itself.
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        monitorPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);

    }

    /**
     * removes the monitoring session and disposes the dialog
     */
    public void dispose()
    {
        // Every close path, whether Cancel, Escape or closing the frame, ends here. The monitoring
        // session is stopped, its panels released and it is removed from RTPDataModel, as when the
        // live window closes.
        sessionInfo.getDetailPanel().windowClosed();
        // Runs after the session cleanup, so the window is released only once the detail panel has
        // been told it closed.
        super.dispose();
    }

}

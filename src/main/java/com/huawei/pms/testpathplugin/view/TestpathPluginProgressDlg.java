/*
 * Shows a modal progress dialog that cannot be closed by the user: an animated icon whose titled
 * border shows the caller's message, under a window title looked up by resource key. The size is
 * fixed and it cannot be resized, and perform does nothing, so it only displays progress.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Display Progressbar for All UI requirement
 */
public class TestpathPluginProgressDlg extends BaseInternalDialog {

    private static final long serialVersionUID = -6487840473991094513L;

    /**
     * Shared by all instances to load the progress icon.
     */
    private static ResourceMng iconResource=ResourceMng.getInstance();
    private JLabel m_oProgressLbl = null;
    
    public TestpathPluginProgressDlg(String progressStr){
        // Modal and not closable, so the user cannot dismiss it and must wait for the code that
        // opened it to close it.
        this.setModal(true);
        this.setClosable(false);
        PMSFrameworkUtil.setParentWindow(this);
        initProgressbar(progressStr);
    }

    /**
     * progress initiate
     * 
     * @param progressStr
     */
    private void initProgressbar(String progressStr) {
        // The cast assumes the resource manager returns an ImageIcon for this path.
        ImageIcon progressIcon = (ImageIcon)iconResource.getIconDirect("pms/commonProgress.gif"); 
        m_oProgressLbl = new JLabel(progressIcon);
        // The caller's text appears as the border title around the icon.
        m_oProgressLbl.setBorder(BorderFactory.createTitledBorder(progressStr));
        m_oProgressLbl.setSize(300, 20);
        m_oProgressLbl.setVisible(true);
        this.setTitle(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_TITLE"));
        getContentPane().add(m_oProgressLbl, BorderLayout.NORTH);
        this.setSize(480, 100);
        this.setResizable(false);
        
    }

    public void perform(IProgressBarDlg progressBarDlg) {

    }
    

}

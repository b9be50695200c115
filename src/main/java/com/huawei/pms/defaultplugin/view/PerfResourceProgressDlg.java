package com.huawei.pms.defaultplugin.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * <p>
 * Description: This class provides the basic functionalities of the progress dialog. <br>
 * </p>
 */
public class PerfResourceProgressDlg extends BaseInternalDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of the class.
     * 
     * @param strProgressTitle [IN] the progress title. <br>
     */
    public PerfResourceProgressDlg(String strProgressTitle) {
        // Modal and not closable, so the user cannot dismiss the dialog; it must be closed by
        // code.
        setModal(true);
        setClosable(false);
        PMSFrameworkUtil.setParentWindow(this);
        initProgressbar(strProgressTitle);

    }

    /**
     * 
     * <p>
     * Method is used to show the progressbar.
     * <p>
     * 
     * @param strProgressTitle [IN] - progress title. <br>
     */
    private void initProgressbar(String strProgressTitle) {
        ImageIcon oProgressIcon = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/commonProgress.gif");

        JLabel oPrgLbl = new JLabel(oProgressIcon);
        // The caller's text titles the label border, while the dialog title always comes from the
        // resource.
        oPrgLbl.setBorder(BorderFactory.createTitledBorder(strProgressTitle));

        this.setTitle(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_TITLE"));

        oPrgLbl.setSize(300, 20);
        oPrgLbl.setVisible(true);

        this.getContentPane().add(oPrgLbl, BorderLayout.NORTH);
        // The size is fixed at 480x90 and the user cannot change it.
        this.setSize(480, 90);
        this.setResizable(false);
    }
}

/*
 * Modal dialog that the user cannot close, showing an animated progress icon framed by a titled
 * border with the caller's text. It is set up entirely in the constructor, with a fixed size that
 * cannot be resized.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class InterfaceResourceProgressDlg  extends BaseInternalDialog  
{

    private static final long serialVersionUID = 1L;
 
    /**
     * @param strProgressTitle title shown on the progress border
     * 
     */
    public InterfaceResourceProgressDlg(String strProgressTitle)
    {
        super();
        // Modal and not closable, so it stays up until the code that opened it disposes of it.
        setModal(true);
        setClosable(false);
        PMSFrameworkUtil.setParentWindow(this); 
        initProgressbar(strProgressTitle);
    }
    
    /**
     * @param strProgressTitle title shown on the progress border
     * 
     */
    private void initProgressbar(String strProgressTitle)
    {
        
        // The icon is cast to ImageIcon so it can be shown in a JLabel.
        ImageIcon oProgressIcon = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/commonProgress.gif");
        
        JLabel oPrgLbl = new JLabel(oProgressIcon);
        oPrgLbl.setBorder(BorderFactory.createTitledBorder(strProgressTitle));
        
        setTitle(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_TITLE"));
        oPrgLbl.setSize(300, 20);
        oPrgLbl.setVisible(true);
        getContentPane().add(oPrgLbl, BorderLayout.NORTH);
    
        // Fixed at 480x90 and not resizable.
        this.setSize(480, 90);
        this.setResizable(false);
    }
}

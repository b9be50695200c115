/*
 * Shows a non-resizable 480 by 90 modal dialog with closing turned off. It holds one label that
 * carries an animated icon from the shared icon resources and takes the caller's text as its
 * border title. The window title comes from the resource bundle.
 */
package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Modal dialog that shows a progress animation with a titled border.
 */
public class WaitProgressDlg extends BaseInternalDialog{
    
    /**
     * variable stores the serialVersionUID
     */
    private static final long serialVersionUID = 9063819376919625001L;


    /**
     * Constructor
     *
     */
    public WaitProgressDlg(BaseInternalDialog oDlg, String strProgressTitle )
    {
	super();
	setModal(true);
    // With closing switched off, ending the wait is left to the code that holds the dialog.
    setClosable(false);
	PMSFrameworkUtil.setParentWindow(oDlg);
	initProgressbar(strProgressTitle);
    }

    /**
     * This method will display the progress bar
     */
    private void initProgressbar(String strProgressTitle){
        /** Progressbar Instance **/
	ImageIcon oProgressIcon = (ImageIcon)ResourceMng.getInstance().getIconDirect("pms/commonProgress.gif");
	
	JLabel oPrgLbl=new JLabel(oProgressIcon);
	// The caller's text appears as the border title around the icon, not as label text.
	oPrgLbl.setBorder(BorderFactory.createTitledBorder(strProgressTitle));
	setTitle( PerfResourceMgr.getInstance().getResString(
		"BROWSE_DQ_PROGRESS_TITLE") );
	oPrgLbl.setSize(300, 20);
	oPrgLbl.setVisible(true);
	getContentPane().add(oPrgLbl,BorderLayout.NORTH);
	setSize(480,90);
	setResizable(false);
    }

 }

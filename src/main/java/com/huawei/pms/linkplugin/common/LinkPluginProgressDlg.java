/*
 * Shows a modal, fixed-size progress dialog that the user cannot close from its frame; it holds an
 * animated icon whose titled border joins the caller's title with a localized "please wait" text.
 * The constructor sets modality and closability, hands the dialog to PMSFrameworkUtil.setSeparate,
 * builds the layout through initProgressbar and then wires the close button so that pressing it
 * disposes the dialog.
 */
package com.huawei.pms.linkplugin.common;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * Function: Link plug-in progress dialog class  
 *
 */
public class LinkPluginProgressDlg extends BaseInternalDialog
{

    private static final long serialVersionUID = -8212166580998943685L;

    /**
     * Static, so every progress dialog shares the one resource manager instance that is fetched
     * when the class loads.
     */
    private static ResourceMng oIconResource = ResourceMng.getInstance();

    private JLabel oProgressLbl = null;

    /**
     * The label is resolved from the resource key when the field is initialized, which happens
     * before the constructor body runs.
     */
    private JButton oCloseButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
    
    /**
     * 
     * Constructor: LinkPlugin progress dialog constructor
     * 
     * @param strProgressTitle The title
     */
    public LinkPluginProgressDlg(String strProgressTitle)
    {
        setModal(true);
        
        // With closing turned off, this dialog itself offers only the close button listener's
        // dispose call as a way to dismiss it.
        setClosable(false);
        
        PMSFrameworkUtil.setSeparate(this);
        
        initProgressbar(strProgressTitle);
        // The listener field is assigned by its initializer before the constructor body runs, so
        // it is not null when it is attached here.
        oCloseButton.addActionListener(oCloseButtionListener);
    }

    /**
     * 
     * initProgressbar
     * Inits the progress bar.
     * 
     * @param strProgressTitle The title
     *            
     * @return void
     */
    private void initProgressbar(String strProgressTitle)
    {
        // The cast assumes the resource manager returns an ImageIcon for this path; any other Icon
        // type throws ClassCastException.
        ImageIcon oProgressIcon = (ImageIcon) oIconResource.getIconDirect("pms/commonProgress.gif");

        oProgressLbl = new JLabel(oProgressIcon);
        // For a title "Loading", the border text reads "Loading, " followed by the localized wait
        // message.
        oProgressLbl.setBorder(BorderFactory.createTitledBorder(strProgressTitle + ", "
                + PerfResourceMgr.getInstance().getResString("PLEASE_WAIT")));

        setTitle(PerfResourceMgr.getInstance().getResString("BROWSE_DQ_PROGRESS_TITLE"));
        getContentPane().setLayout(new GridBagLayout());
        
        getContentPane().add(oProgressLbl, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                                                                  GridBagConstraints.BOTH, new Insets(2, 2, 5, 5), 0, 0));
        getContentPane().add(new JPanel(),
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                                                    GridBagConstraints.BOTH, new Insets(3, 2, 5, 5), 0, 0));
        
        // Preferred, minimum and maximum are all set so that the layout manager keeps the button
        // at exactly 80 by 21 pixels.
        oCloseButton.setPreferredSize(new Dimension(80, 21));
        oCloseButton.setMinimumSize(new Dimension(80, 21));
        oCloseButton.setMaximumSize(new Dimension(80, 21));
        
        
        // The fixed 490 by 100 size and the ban on resizing keep the border text and icon at one
        // stable layout.
        setSize(490, 100);
        setResizable(false);
    }

    public void perform(IProgressBarDlg progressBarDlg)
    {
    }

    /**
     * Transient, so this listener is left out of serialization and the field is null in a
     * deserialized copy.
     */
    private transient ActionListener oCloseButtionListener = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent actionevent)
        {
            LinkPluginProgressDlg.this.dispose();
        }
    };

}

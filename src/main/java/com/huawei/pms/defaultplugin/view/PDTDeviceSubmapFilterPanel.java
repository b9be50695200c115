/*
 * Shows the current device-tree filter as read-only text next to a button that opens
 * PDTSubmapDeviceFilterDlg, seeded with the current DeviceSubmapFilterCriteria. When that dialog
 * reports a new criteria, the panel stores it, passes it to DeviceTreePanel and rewrites the
 * summary text. It then disposes the dialog and runs the tree filtering behind a modal
 * WaitingDialog. oFilterCriteria is the state shared between the summary text and the dialog, and
 * it must be non-null when the panel is built because jInit formats it at once.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.u2000.component.impl.WaitingDialog;
import com.huawei.u2000.component.resource.ComponentResource;
import com.swimap.iview.framework.util.FrameworkUtilities;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class PDTDeviceSubmapFilterPanel extends JPanel
{
    /**
     * custom serial ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static object of PluginResourceMgr
     */
    private static final PluginResourceMgr RES_MGR = 
                                PluginResourceMgr.getInstance();
    /**
     * Separator between a criterion name and its value
     */
    private static final String SEPARATOR = " = "; 
    
    /**
     * Separator between two criteria
     */
    private static final String SPACE = " ; ";

    /**
     * Shows the current filter criteria
     */
    private JTextField  oFilterText;

    /**
     * Object of Device Tree
     */
    private final DeviceTreePanel oDevTreePanel;
    
    /**
     * Holds the filter criteria for the tree. 
     * It is replaced when the criteria is saved by the user.
     */
    private DeviceSubmapFilterCriteria oFilterCriteria;

    /**
     * This Constructor calls the jInit() function to initialize.
     * @param oTreePanel Instance of the DeviceTreePanel.
     * @param oFilterCriteria the initial filter criteria
     */
    public PDTDeviceSubmapFilterPanel(final DeviceTreePanel oTreePanel, DeviceSubmapFilterCriteria oFilterCriteria)
    {
        super();
        oDevTreePanel = oTreePanel;
        // The criteria must be stored before jInit, which calls setFilterCriteria and reads it.
        this.oFilterCriteria = oFilterCriteria;
        jInit();
    }

    /**
     * This Function initializes the layout of search filter panel.
     */
    private void jInit()
    {
    	JLabel oDevNameLabel = new JLabel();

        // The 10 × 5 label holds no text; it only occupies the second grid row.
        oDevNameLabel.setPreferredSize(new Dimension(10, 5));

		oFilterText = new JTextField(10);

		oFilterText.setPreferredSize(new Dimension(135, 21));
		oFilterText.setMinimumSize(new Dimension(135, 21));

		// The text is set only by code: the field is made read-only just below and is refreshed
		// through setFilterCriteria after each accepted change.
		setFilterCriteria();

		oFilterText.setEditable(false);
		JButton oQueryButton;

		oQueryButton = new JButton(RES_MGR.getResString("FilterButton"));

		oQueryButton.setMnemonic('I');
        oQueryButton.setMaximumSize(new Dimension(80, 21));
        oQueryButton.setMinimumSize(new Dimension(80, 21));
        oQueryButton.setPreferredSize(new Dimension(80, 21));

        oQueryButton.setActionCommand("devQuery");
        ActionListener devlistener = new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e) 
                {
                    if (e.getActionCommand().equals("devQuery"))
                    {
                        devQueryAction();
                    }
                }

            };
				
		oQueryButton.addActionListener(devlistener);

		
		// Here will be a GridBagLayout
		setLayout(new GridBagLayout());
        // Button and text field share grid cell (0,0), both anchored at the line end. The field's
        // 95 px right inset keeps it clear of the 80 px button and its 10 px inset, leaving a 5 px
        // gap.
        add(oQueryButton, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                                       GridBagConstraints.LINE_END,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 10), 0, 0));
        // HORIZONTAL fill lets the field stretch over the free width while its right edge stays 95
        // px from the panel edge.
        add(oFilterText, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
                                       GridBagConstraints.LINE_END,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 95), 0, 0));
        add(oDevNameLabel, new GridBagConstraints(0, 1, 0, 0, 1.0, 1.0,
                                       GridBagConstraints.LINE_START,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, 0), 0, 0));

    }

    /**
     * Filters the device tree according to the settings of the dialog.
     */
    public void filterTree()
    {
    	
    	// Runs from the waiting dialog, after the new criteria has been given to DeviceTreePanel.
    	oDevTreePanel.filterTree();
    }
    
    /**
     * This Function will process the device query.
     */
    private void devQueryAction()
    {
		// The dialog gets the current criteria; the override below is where an accepted filter
		// returns to this panel.
		PDTSubmapDeviceFilterDlg oDialog = new PDTSubmapDeviceFilterDlg(oFilterCriteria)
            {
                private static final long serialVersionUID = 1L;

        		@Override
        		public void handleFilterAction(
        				DeviceSubmapFilterCriteria filterCriteria)
        		{
                    // Nothing is stored and no filtering runs while the panel's current criteria
                    // is null; otherwise the new criteria replaces it.
                    if (null != PDTDeviceSubmapFilterPanel.this.oFilterCriteria)
                    {
                    	PDTDeviceSubmapFilterPanel.this.oFilterCriteria = filterCriteria;
                    	// The tree panel gets the new criteria and the summary text is refreshed
                    	// before filterTree runs in the waiting dialog.
                    	PDTDeviceSubmapFilterPanel.this.oDevTreePanel.setFilterCriteria(filterCriteria);
                    	PDTDeviceSubmapFilterPanel.this.setFilterCriteria();
                    	// This dispose closes the filter dialog before the waiting dialog appears.
                    	dispose();
                    	
                    	//Displays Wait Dialog.
                    	WaitingDialog.Processor processor = new WaitingDialog.Processor()
                    	{
                    	    /**
                            * call filterTree method of deviceTreePanel
                            * 
                            * @param dlg waiting dialog box
                            */
                            @Override
                            public Object execute(final WaitingDialog dlg)
                            {
                                PDTDeviceSubmapFilterPanel.this.filterTree();
                                return null;
                            }
                        };
                        // The waiting dialog is application-modal and shows the waitingDlg.Query
                        // text while its processor calls filterTree; the processor returns null
                        // because it has no result.
                        WaitingDialog dlg = new WaitingDialog(FrameworkUtilities.getMainFrame(), processor,
                            ComponentResource.getString("waitingDlg.Query"), true);
                        dlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                        dlg.setLocationRelativeTo(getRootPane());
                        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                        dlg.setVisible(true);
                    }
    			}
            };
        // The title is applied before setVisible shows the dialog.
        String strTitle = PluginResourceMgr.getInstance().getResString("FilterDlgTitle");
        oDialog.setTitle(strTitle);
        oDialog.setVisible(true); 
    }

    /**
     * set label Content
     */
    private void setFilterCriteria()
    {
        // Builds "<submap label> = <value> ; <device label> = <value>", using the All resource
        // text for any null part. For example, a submap "SN1" with a null device gives "<submap
        // label> = SN1 ; <device label> = <All text>".
        StringBuffer strText = new StringBuffer(10);
        strText.append(RES_MGR.getResString("SUBMAP_NAME_FILTER")).append(SEPARATOR);
        if (null == oFilterCriteria.getSubMapName())
        {
            strText.append(RES_MGR.getResString("All"));
        }
        else
        {
            strText.append(oFilterCriteria.getSubMapName());
        }
        strText.append(SPACE);
        strText.append(RES_MGR.getResString("DEVICE_NAME_FILTER")).append(SEPARATOR);
        if (null == oFilterCriteria.getDeviceName())
        {
            strText.append(RES_MGR.getResString("All"));
        }
        else
        {
            strText.append(oFilterCriteria.getDeviceName());
        }
        oFilterText.setText(strText.toString());
        // The tooltip repeats the full text, since the field may be too narrow to show it.
        oFilterText.setToolTipText(strText.toString());
        // show the start of the text
        oFilterText.setCaretPosition(0);
    }
}

/*
 * Shows a fixed-size dialog that reports why starting a real-time performance session failed. A
 * Details toggle expands the dialog to show a per-resource error table. The constructor builds the
 * label, table panel, buttons and listeners before initTableData fills them. The label gets the
 * description of the response's overall error code. Each entry of the response's error list is
 * matched by resource ID against the session's resources, and every match stores the numeric code
 * on that resource and adds a table row. Close clears the root pane's key bindings and disposes
 * the dialog.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.PMSTablePanel;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnErrInfo;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnErrInfoList;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnStartRTPResponse;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class RTPFailResultDialog extends BaseInternalDialog
{
    
    private static final long serialVersionUID = 7157869149702930693L;
    private PMSTablePanel oDetailResultTablePanel;
    private RTPSessionAttributes oAttributes;
    private AsnStartRTPResponse rtpInfo;
    private PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    private JButton oCloseBtn;
    private JButton oDetailsBtn;
    /**
     * Whether the detail table is currently shown; detailBtnActionPerformed flips it on each
     * Details click, starting from collapsed.
     */
    private boolean bShowDetails = false;
    private JLabel errorLabl;
    private ActionListener detailButtonListener;
    private ActionListener closeBtnAction;
	
    public RTPFailResultDialog(RTPSessionAttributes attributes,AsnStartRTPResponse rtpInfo)
    {
        oAttributes = attributes;
        this.rtpInfo = rtpInfo;
        // Order matters: the label, table panel and buttons must exist before addComponents lays
        // them out and initTableData writes into them.
        jbInit();
        initDetailResultTablePanel();
        initButtons();
        initListeners();
        addComponents();
        initTableData();
    }
    
    private void initTableData()
    {
		String errorInfo = ErrorCodeReader.getInstance().getErrorDesc(rtpInfo.getErrorResponse());
		// A description equal to the code's own string form is taken to mean no description was
		// found, so a generic query-failure text is shown instead.
		if(errorInfo.equals(rtpInfo.getErrorResponse().toString()))
		{
			errorLabl.setText(oResMgr.getResString("RTP_DATA_QUERY_FAIL"));
		}else
			errorLabl.setText(errorInfo);
		
        AsnErrInfoList lstError = rtpInfo.getErrList();
        // With no error list the table stays empty, but the label text has already been set above.
        if(null == lstError || lstError.isEmpty()){
            return;
        }
        AsnErrInfo error = null;
        for(int i = 0; i < lstError.size();i++)
        {
        	error = lstError.get(i);
        	// The error's object name bytes become a string that is compared exactly, case
        	// included, with each resource ID. A match stores the code on the caller's session
        	// resource as well as adding a table row. Two error entries for the same resource
        	// leave the later code stored and add two rows.
        	String resourceID = PMSUtil.bytesConvertString(error.getObjName());
        	for(RTPSessionResource oSessionResource:oAttributes.getResourceList())
	        {
	            StResource resource = oSessionResource.getResourceInfo();
	            if (null != resourceID && resourceID.equals(resource.getResID()))
	            {
	            	// obtain the ErrorCode
	            	oSessionResource.setErrorCode(error.getErrCode().longValue());
	            	// obtain the ErrorDesc
	                updateDeleteTable(resource.getResName(),ErrorCodeReader.getInstance().getErrorDesc(error.getErrCode()));
	            }
	        }
        }
        		        
    }

    private void addComponents()
    {
        // Row 0 holds the label across both columns and row 1 holds Details and Close; row 2 is
        // filled by the table panel only while details are shown.
        add(errorLabl, new GridBagConstraints(0, 0, 2, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(6, 12, 0, 12), 0, 0));
        add(oDetailsBtn, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 250, 4, 0), 0, 0));
        add(oCloseBtn, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 12, 4, 12), 0, 0));
    }

    private void initButtons()
    {
        oDetailsBtn = new JButton(oResMgr.getResString("DETAILS_BUTTON")
                + ">>");
        oDetailsBtn.setMnemonic(KeyEvent.VK_D);

        oCloseBtn = new JButton(oResMgr.getResString("CLOSE_BUTTON"));

        oDetailsBtn.setPreferredSize(new Dimension(115, 21));
        oDetailsBtn.setMinimumSize(new Dimension(115, 21));

        oCloseBtn.setPreferredSize(new Dimension(100, 21));
        oCloseBtn.setMinimumSize(new Dimension(100, 21));
        
        errorLabl = new JLabel();
    }

    private void jbInit()
    {
        getContentPane().
        	setLayout(new GridBagLayout());
        // 496x109 is the collapsed size; detailBtnActionPerformed switches between this and
        // 496x250.
        setSize(496, 109);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setResizable(false);
        PMSFrameworkUtil.setCenterLocation(this);
        PMSFrameworkUtil.escapeKeyAction(this);
        setLocationRelativeTo(null);
        setTitle(oResMgr.getResString("RTP_FALL_RESULT"));     
    }

    private void initDetailResultTablePanel()
    {
    	
    	// Two columns, resource name and result text; rows are added through updateDeleteTable
    	// while initTableData runs.
    	String[] arrTableHeader =
        { oResMgr.getResString("RTP_M_RES_NAME"),
        		oResMgr.getResString("RTP_RESULT") };
        oDetailResultTablePanel = new PMSTablePanel(arrTableHeader);
        oDetailResultTablePanel.setTableRenderer();
        oDetailResultTablePanel.setPreferredSize(new Dimension(470, 119));
        oDetailResultTablePanel.setMinimumSize(new Dimension(470, 119));
    }
    
    private void initListeners()
    {
        detailButtonListener = new ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent event)
            {
                detailBtnActionPerformed();
            }
        };
        oDetailsBtn.addActionListener(detailButtonListener);
        // Close Button Action
        closeBtnAction = new ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent event)
            {
                closeNCancelBtnActionPerformed();
            }
        };
        oCloseBtn.addActionListener(closeBtnAction);
    }
    
    /**
     * Runs only for the Close button.
     */
    protected void closeNCancelBtnActionPerformed()
    {
        setToNull();   
    }
    /**
     * Clears the root pane's input and action maps, then detaches the Details listener. The null
     * check means a repeated call skips the listener removal and goes straight to dispose.
     */
    public void setToNull()
    {
        //  Perform cleanup actions
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        getRootPane().getActionMap().clear();
        if (null != detailButtonListener)
        {
            oDetailsBtn.removeActionListener(detailButtonListener);
            detailButtonListener = null;
        }    
        dispose();
    }
    
    protected void detailBtnActionPerformed()
    {
        // Expanding adds the table at row 2, grows the dialog to 496x250 and shows "<<".
        // Collapsing removes the table, restores 496x109 and shows ">>".
        bShowDetails = !bShowDetails;
        if (bShowDetails)
        {
            setSize(496, 250);
            oDetailsBtn
                    .setText(oResMgr.getResString("DETAILS_BUTTON") + "<<");
            add(oDetailResultTablePanel, new GridBagConstraints(0, 2, 2, 1,
                    1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 10, 4, 10), 0, 0));
            
            oDetailResultTablePanel.updateUI();
        }
        else
        {
        	setSize(496, 109);
            remove(oDetailResultTablePanel);
            oDetailsBtn
                    .setText(oResMgr.getResString("DETAILS_BUTTON") + ">>");
        }
        // Layout is refreshed after the table has been added or removed, so validate picks up the
        // new component set.
        refreshPanel();
    }

    private void refreshPanel()
    {
        // The refresh is posted to the event queue, so it runs after the current click handling
        // finishes.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
			public void run()
            {             
                RTPFailResultDialog.this.validate();
                RTPFailResultDialog.this.repaint();
                RTPFailResultDialog.this.getContentPane().repaint();
                oDetailResultTablePanel.updateUI();
            }
        });
    }
    
    /**
     * This method is used to update the record in delete table
     * 
     * @param strTempName
     * @param strReason
     */
    private void updateDeleteTable(String strTempName, String strReason)
    {
        // Forwards the name and description pair to the table panel; initTableData calls this once
        // per resource that matches an error entry.
        oDetailResultTablePanel.updateDeleteTable(strTempName, strReason);
    }
}

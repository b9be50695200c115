/*
 * Modal dialog, kept as one shared instance, that hosts a shared resource-type tree panel with OK
 * and Cancel buttons. OK copies the tree's selected type id and node and hides the dialog, while
 * Cancel or Escape marks a cancel and disposes it. Callers read the choice afterwards through
 * getTheSelectedNode and getSelectedNodeResourceTypeId. windowClosed cleans up the tree panel and
 * clears the cached instance, so the next getInstance builds a fresh dialog. OK starts disabled
 * until setOkButtonVisible(true) enables it.
 */
package com.huawei.pms.realtimeperformance.view.query;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * 
 * This is a dialog class which inherits from the BaseInternalDialog class.<br/>
 */
public class RTPResourceTypeSelectDlg extends BaseInternalDialog
{
    /**
     * Width and height passed to CommonUtility.setDialogLocation when placing the dialog.
     */
    private static final int DLG_WIDTH = 335;

    private static final int DLG_HEIGHT = 375;

    // Constant used to indicate that the OK button was pressed.
    private static final int OK = 1;

    // Constant used to indicate that the cancel button was pressed.
    private static final int CANCEL = 0;

    private static final long serialVersionUID = -3224053202617482911L;

    /**
     * Cached instance returned by getInstance; setResourceDlg(null) makes the next call build a
     * new one.
     */
    private static RTPResourceTypeSelectDlg m_ResourceTypeSelectDlg = null;

    private JPanel m_oMainPanel;
    
    private JButton m_jbCancel;

    private JButton m_jbOK;
    
    private RTPResTypeTreePanel resTypePanel = null;

    /**
     * Starts as CANCEL, so closing the dialog without pressing OK counts as a cancel.
     */
    private int iOkCancelClickStatus = CANCEL;

    /**
     * Holds the id from the last OK press; Cancel does not reset it.
     */
    private int iResTypeId = -1;
    
    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();	
	
	private PerfResourceTypeTreeNode m_PerfResourceTypeTreeNode =  null;

    /**
     * This is the default constructor
     * 
     * @param modal
     *            Specifies whether dialog blocks user input to other top-level windows when
     *            shown
     */
    private RTPResourceTypeSelectDlg(final boolean modal)
    {
        super();
        this.setModal(modal);
        PMSFrameworkUtil.setParentWindow(this);
        initComponents();
    }

    public static RTPResourceTypeSelectDlg getInstance()
    {
        if(null == m_ResourceTypeSelectDlg)
        {
            // Lazily created, always modal.
            m_ResourceTypeSelectDlg = new RTPResourceTypeSelectDlg(true);
        }
        return m_ResourceTypeSelectDlg;
    }
    
    /**
     * Method for creating all GUI components for this dialog.
     */
    private void initComponents()
    {

        m_oMainPanel = new JPanel();
        m_jbOK = new JButton();
        m_jbCancel = new JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle(m_resMgr.getResString("SELECT_RESOURCE"));
        
        m_oMainPanel.setLayout(new XYLayout());
        this.setResizable(false);

        m_jbOK.setText(m_resMgr.getResString("OK"));
        m_jbOK.addActionListener(new ActionListener()
        {

            public void actionPerformed(final ActionEvent evt)
            {
                oKActionPerformed();
            }
        });
        m_jbOK.setEnabled(false);
        // Absolute XY placement: the tree panel fills y 5 to 305, and the buttons sit below it at
        // y 315.
        m_oMainPanel.add(m_jbOK,new XYConstraints(150,315,80,20));
        
        m_jbCancel.setText(m_resMgr.getResString("CANCEL"));
        m_jbCancel.addActionListener(new ActionListener()
        {

            public void actionPerformed(final ActionEvent evt)
            {
                onCancelActionPerformed();
            }
        });
        m_oMainPanel.add(m_jbCancel,new XYConstraints(240,315,80,20));
        try
        {
        	// If this fails, resTypePanel stays null, the dialog shows only the buttons, and
        	// getTheSelectedNode returns an empty node.
        	resTypePanel = RTPResTypeTreePanel.getInstance();
		}
        catch (PerfException e)
        {
			DebugTracer.trace(e);
		}
        if(null != resTypePanel)
        {
        	m_oMainPanel.add(resTypePanel,new XYConstraints(5,5,315,300));
        }
        getContentPane().add(m_oMainPanel);
        initEscKeyListener();
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
    }
    
    /**
     * This is used to set the default keystroke to invoke actionperformed
     */
    private void initEscKeyListener() 
    {
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		Action escapeKeyAction = new AbstractAction() 
		{
			private static final long serialVersionUID = -6375834691670814226L;

			public void actionPerformed(ActionEvent actionEvent)
			{
				onCancelActionPerformed();
			}
		};

		// Escape is bound twice: across the whole window through the root pane, and on the main
		// panel while it has focus.
		rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		m_oMainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
	}

    /**
     * OnCancel button action performed
     */
    private void onCancelActionPerformed()
    {
        iOkCancelClickStatus = CANCEL;
        // Unlike OK, which only hides the dialog, Cancel disposes it.
        dispose();
    }
    
    public PerfResourceTypeTreeNode getTheSelectedNode()
    {
        if(null == resTypePanel || CANCEL == iOkCancelClickStatus)
        {
            // After a cancel, or without a tree panel, a new empty node is returned, never null.
            return new PerfResourceTypeTreeNode();
        }
        return m_PerfResourceTypeTreeNode;
    }
    
    /**
     * Method used for obtaining the resource type chosen with the OK button.
     * 
     * @return resource type id, or -1 if none was chosen
     */
    public int getSelectedNodeResourceTypeId()
    {
        return iResTypeId;
    }
    
    /**
     * Ok button action performed it will set value for iOkCancelClickStatus
     */
    private void oKActionPerformed()
    {
        iOkCancelClickStatus = OK;

        if(null != resTypePanel)
        {
        	// Both values are copied now, so they stay readable after the dialog is hidden.
        	iResTypeId = resTypePanel.getSelectedNodeResourceTypeId();
            m_PerfResourceTypeTreeNode = resTypePanel.getTheSelectedNode();
        }
        setVisible(false);
    }

    public void setOkButtonVisible(boolean isEnable)
    {
    	if(m_jbOK != null)
    	{
    		m_jbOK.setEnabled(isEnable);
    	}
    }
    
	public void windowClosed() {
		// Clears the shared tree panel state, then the cached dialog, so getInstance rebuilds
		// both.
		RTPResTypeTreePanel.cleanUp();

		setRtpResourceTypeSelectDlg(null);
	}
	
	public void setRtpResourceTypeSelectDlg(RTPResourceTypeSelectDlg resourceDlg)
	{
		RTPResourceTypeSelectDlg.setResourceDlg(resourceDlg);
	}
	
	public static void setResourceDlg(RTPResourceTypeSelectDlg resourceDlg)
	{
		m_ResourceTypeSelectDlg = resourceDlg;
	}
}

/*
 * Shows one TCA monitor template read-only in a modal dialog that has a Close button and, when
 * m_isTemplate is set, Previous and Next buttons for stepping through the rows of
 * TCAMonitorResultPanel. The constructor configures modality and the parent window, then calls
 * jbinit, which builds the buttons, wires their listeners, names the components and finally shows
 * the dialog. Paging keeps m_CurrentRow, the template shown and the result panel's selection in
 * step, and enables each arrow only while a neighbouring row exists in the range 0 to m_TotalRow -
 * 1.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

// ================================================================================
// Description : This Dialog does viewing operation.
// ================================================================================
public class PerfTCATemplateViewDialog extends PerfTCATemplateBaseDialog
{
    private static final long serialVersionUID = 8370767116442374517L;
    /**
     * Static, so it holds the Close button created by the most recently built dialog;
     * setOkBtnInfocus and addAction both act on whatever button this field holds at the time.
     */
    private static JButton m_closeButton;
    private JButton m_NextButton;
    private JButton m_PreButton;

    /**
     * constructor
     *
     * @param aParentFrame
     * @param aTemplateID
     * @param isTemplate
     * @param parentDialog
     * @throws com.huawei.pmsutility.common.PerfException
     */
	public PerfTCATemplateViewDialog(JFrame aParentFrame, int aTemplateID, boolean isTemplate, BaseInternalDialog parentDialog) throws PerfException
	{
		// 2 is the view operation type
		super(aParentFrame, 2, aTemplateID,isTemplate);
        // Modality must be set before jbinit, because jbinit ends with setVisible(true), which on
        // a modal dialog blocks until the dialog is disposed, so the constructor returns only
        // after the user closes it.
        setModal(true);
		if (null != parentDialog)
        {
            setModalParent(parentDialog);
        }
        else
        {
            // With no parent dialog to be modal against, the framework helper supplies the owning
            // window instead.
            PMSFrameworkUtil.setParentWindow(this);
        }
		jbinit();
    }

    /**
     * set close button in focus
     */
    public static void setOkBtnInfocus()
    {
        // Requires that at least one dialog has already run jbinit, because the static field is
        // null until initCloseButton assigns it.
        m_closeButton.requestFocusInWindow();
    }

    /**
     * initializes close button for View Template Dialog.
     */
    private static void initCloseButton()
    {
        m_closeButton = new JButton(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
    }

    /**
     * This function loads the U.I of the TCA monitor Template Dialog for
     * View only.
     */
    public final void jbinit()
    {
        DebugTracer.trace(1,this.getClass().getName(), "jbinit", "Enter jbinit");

        setTitle(PerfResourceMgr.getInstance().getResString("ViewTCAMonitorTemplate"));

        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("TCA_VIEW_TEMPLATE_HELP"));

        // Creates a new Close button on each call and stores it in the shared static field.
        initCloseButton();

        m_closeButton.setMaximumSize(new Dimension(90, 21));
        m_closeButton.setMinimumSize(new Dimension(50, 21));
        m_closeButton.setPreferredSize(new Dimension(70, 21));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(m_closeButton);
        buttonPanel.add(Box.createHorizontalStrut(10));
        getContentPane().add(buttonPanel);
        getContentPane().add(Box.createVerticalStrut(10));

        // The paging arrows exist only in template mode; in any other mode the dialog has just the
        // Close button, and setComponentsCode skips the arrow fields for the same reason.
        if (m_isTemplate)
        {
            m_NextButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_next.gif"));
            m_NextButton.setToolTipText(PerfResourceMgr.getInstance().getResString("NextButton"));
            m_NextButton.setEnabled(true);

            m_PreButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_prev.gif"));
            m_PreButton.setToolTipText(PerfResourceMgr.getInstance().getResString("PreviousButton"));
            m_PreButton.setEnabled(true);

            // With m_TotalRow = 3, row 2 is the last row, so Next starts disabled, and row 0
            // disables Previous; with m_TotalRow = 1 both arrows start disabled.
            if (m_CurrentRow == (m_TotalRow - 1))
            {
                m_NextButton.setEnabled(false);
            }
            if (0 == m_CurrentRow)
            {
                m_PreButton.setEnabled(false);
            }

            m_PreButton.setMaximumSize(new Dimension(82, 21));
            m_PreButton.setMinimumSize(new Dimension(50, 21));
            m_PreButton.setPreferredSize(new Dimension(70, 21));

            m_NextButton.setMaximumSize(new Dimension(82, 21));
            m_NextButton.setMinimumSize(new Dimension(50, 21));
            m_NextButton.setPreferredSize(new Dimension(70, 21));

            getDetailsPanel().add(Box.createHorizontalGlue());
            getDetailsPanel().add(m_PreButton);
            getDetailsPanel().add(Box.createHorizontalStrut(5));
            getDetailsPanel().add(m_NextButton);
            getDetailsPanel().add(Box.createHorizontalStrut(10));
            // The arrows are added after the details panel was laid out, so it is revalidated and
            // the main panel refreshed to make them visible.
            getDetailsPanel().revalidate();
            m_mainPanel.updateUI();

            addButtonAction();
        }
        addAction();

        setComponentsCode();

        // Must stay the last step: every listener and component name has to be in place before
        // this call blocks on the modal dialog.
        setVisible(true);
        DebugTracer.trace(1,this.getClass().getName(), "jbinit", "Exit jbinit");
    }

    /**
     * Sets component code
     */
    private void setComponentsCode()
    {
        // The arrow buttons are null outside template mode, so their names can only be set here.
        if(m_isTemplate)
        {
            m_NextButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateViewDialog_m_NextButton"));
            m_PreButton.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateViewDialog_m_PreButton"));
            m_mainPanel.setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateViewDialog_m_mainPanel"));
        }

        setName(PerfResourceMgr.getInstance().getResString("PerfTCATemplateViewDialog"));
    }

    /**
     * Sets the listeners for next and pre button
     */
    private void addButtonAction()
    {
        DebugTracer.trace(1,this.getClass().getName(), "addButtonAction", "Enter addButtonAction");
        // Each arrow click moves exactly one row; the arrow whose limit has been reached is
        // disabled, so the handlers do not check the bounds themselves.
        m_NextButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                viewNextDataTemplate();
            }
        });

        m_PreButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                viewPreDataTemplate();
            }
        });
        DebugTracer.trace(1,this.getClass().getName(), "addButtonAction", "Exit addButtonAction");
    }

    /**
     * Sets the listener for the close button
     */
    public void addAction()
    {
        DebugTracer.trace(1,this.getClass().getName(), "addAcction", "Enter addAcction");
        m_closeButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        close_Button_actionPerformed();
                    }
                }
        );
        DebugTracer.trace(1,this.getClass().getName(), "addAcction", "Exit addAcction");
    }

    /**
     * Gets last previous selected template to show
     */
    protected void viewPreDataTemplate()
    {
        DebugTracer.trace(1,this.getClass().getName(), "viewPreDataTemplate", "Enter viewPreDataTemplate");
        // The row index is moved first, so the template ID lookup, the display and the result
        // panel selection all use the new row.
        m_CurrentRow--;
        int iTempID =  TCAMonitorResultPanel.getInstance().getTemplateID(m_CurrentRow);
        showNextAndPreTemplate(iTempID);
        TCAMonitorResultPanel.getInstance().setSelection(m_CurrentRow);
        // Moving back always leaves a row after the current one, so Next is enabled in both
        // branches; for example, going from row 1 to row 0 disables only Previous.
        if (0 < m_CurrentRow)
        {
            m_PreButton.setEnabled(true);
            m_NextButton.setEnabled(true);
        }
        else
        {
            m_PreButton.setEnabled(false);
            m_NextButton.setEnabled(true);
        }
        DebugTracer.trace(1,this.getClass().getName(), "viewPreDataTemplate", "Exit viewPreDataTemplate");
    }

    /**
     * Gets last next selected row template to show
     */
    protected void viewNextDataTemplate()
    {
        DebugTracer.trace(1,this.getClass().getName(), "viewNextDataTemplate", "Enter viewNextDataTemplate");
        m_CurrentRow++;
        int iTempID =  TCAMonitorResultPanel.getInstance().getTemplateID(m_CurrentRow);
        showNextAndPreTemplate(iTempID);
        TCAMonitorResultPanel.getInstance().setSelection(m_CurrentRow);
        // With m_TotalRow = 3, going from row 1 to row 2 makes 2 < 2 false, so Next is disabled
        // and Previous stays enabled.
        if (m_CurrentRow < (m_TotalRow - 1))
        {
            m_NextButton.setEnabled(true);
            m_PreButton.setEnabled(true);
        }
        else
        {
            m_NextButton.setEnabled(false);
            m_PreButton.setEnabled(true);
        }
        DebugTracer.trace(1,this.getClass().getName(), "viewNextDataTemplate", "Exit viewNextDataTemplate");
    }

    /**
     *  CLose_Button click event
     */
    public void close_Button_actionPerformed()
    {
        // Disposing the dialog ends the blocking setVisible call in jbinit, which lets the
        // constructor return.
        dispose();
    }
}

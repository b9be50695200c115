/*
 * Shows a modal dialog with a table of operation progress rows and a single fixed-size Close
 * button under it. Each constructor runs jbInit, which sets size and title, builds the table from
 * the given headers, creates the button and its listener, lays both out with GroupLayout, packs,
 * and binds Escape and Enter to closing. Callers then add rows one at a time through addDetailRow.
 * The Close button, Escape and Enter all close the dialog by calling dispose.
 */
package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.PMSTablePanel;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.windowmanagement.InternalFrame;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * This class realizes the Operation information dialog for the template configuration
 */
public class PMSOperationInfoDlg extends BaseInternalDialog
{

    private static final long serialVersionUID = -4510059561282111267L;

    /**
     * Resource manager for the localized strings
     */    
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * String array which stores the header names of the result table
     */
    private String[] m_arrHeaderNames;

    /**
     * variable to store the close button
     */
    private JButton m_oCloseBtn;
    /**
     * Table panel for the operation information
     */
    private PMSTablePanel m_oResultTable;
    /**
     * Holds only the Close button, laid out below the table.
     */
    private JPanel m_btnPanel;

    /**
     * The parent argument is not referenced; it only selects this overload, and the dialog itself
     * is passed to PMSFrameworkUtil.setParentWindow.
     */
    public PMSOperationInfoDlg(BaseInternalDialog aParentFrame, String strTitle, String[] arrTableHeader)
    {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        jbInit(strTitle, arrTableHeader);
    }

    public PMSOperationInfoDlg(InternalFrame aParentDialog, String strTitle, String[] arrTableHeader)
    {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        jbInit(strTitle, arrTableHeader);
    }

    private void jbInit(String strTitle, String[] arrTableHeader)
    {
        // Stored before initDetailResultTablePanel, which reads the headers to build the table
        // columns.
        m_arrHeaderNames = arrTableHeader;
        initDialog(strTitle);
        initDetailResultTablePanel();
        initBtn();

        // Must follow initBtn, since the listener is attached to the button that initBtn creates.
        addActionListener();
        m_btnPanel = new JPanel();
        GroupLayout m_btnPanelLayout = new GroupLayout(m_btnPanel);
        m_btnPanel.setLayout(m_btnPanelLayout);
        m_btnPanelLayout.setHorizontalGroup(
            m_btnPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(GroupLayout.Alignment.CENTER, m_btnPanelLayout.createSequentialGroup()
                .addGap(154, 154, 154)
                .addComponent(m_oCloseBtn)
                .addContainerGap(m_btnPanel.getWidth()/2, m_btnPanel.getWidth()/2)));
        m_btnPanelLayout.setVerticalGroup(
            m_btnPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(GroupLayout.Alignment.CENTER, m_btnPanelLayout.createSequentialGroup()
                .addComponent(m_oCloseBtn)
                .addContainerGap(18, Short.MAX_VALUE)));
        GroupLayout layout = new GroupLayout(getContentPane());
        // Replaces the GridLayout set in initDialog with this GroupLayout.
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(m_btnPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(m_oResultTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // The table takes all spare height, and the button panel stays at its preferred height at
        // the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(m_oResultTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(m_btnPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
        // Sizes the window from the preferred sizes of the layout just built.
        pack();

        KeyStroke oEscStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        KeyStroke oEnterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

        // Action closing the dialog, bound to the Escape and Enter keys.
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 6320967840236511351L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                dispose();
            }
        };

        // Escape and Enter map to one action key under the ancestor and whole-window conditions,
        // and Enter also under the focused condition, so either key closes the dialog wherever
        // focus sits inside it.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                oEscStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                oEnterStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                oEscStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                oEnterStroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_FOCUSED).put(
                oEnterStroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        
        // Gives the Close button focus when the dialog opens.
        m_oCloseBtn.grabFocus();
    }

    private void addActionListener()
    {
        m_oCloseBtn.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                dispose();
            }

        });
    }

    /**
     * Initializes the close button.
     */
    private void initBtn()
    {
        m_oCloseBtn = new JButton(m_oResMgr.getResString("CLOSE_BUTTON"));
        m_oCloseBtn.setName("OperationInfo_CloseBtn"); 
        // Preferred, minimum and maximum sizes are all 80 by 21, so the layout never stretches or
        // shrinks the button.
        m_oCloseBtn.setPreferredSize(new Dimension(80, 21));
        m_oCloseBtn.setMinimumSize(new Dimension(80, 21));
        m_oCloseBtn.setMaximumSize(new Dimension(80, 21));
    }

    private void initDialog(String strTitle)
    {
        getContentPane().setLayout(new GridLayout(0, 1));
        setSize(350, 185);
        setResizable(true);
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // strTitle is treated as a resource key, and the shown title is the localized string for
        // it.
        setTitle(m_oResMgr.getResString(strTitle));
        // Keeps the window at no less than 350 by 185 when the user resizes it.
        setMinimumSize(new Dimension(350, 185));
    }

    private void initDetailResultTablePanel()
    {
        m_oResultTable = new PMSTablePanel();
        m_oResultTable.init(m_arrHeaderNames);
        // Sets a preferred height of 119, which leaves room for the button panel under the table.
        m_oResultTable.setPreferredSize(new Dimension(350, 119));
    }

    public void addDetailRow(PerfProgressTableData progressData)
    {
        // Each call hands one progress record to the table panel's updateProgressTable.
        m_oResultTable.updateProgressTable(progressData);
    }

}

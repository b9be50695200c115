/*
 * Modal dialog that shows a one-line message above Details and Close buttons. Details toggles a
 * two-column result table (resource name and reason) beneath the buttons by attaching or removing
 * the table panel and resizing the dialog between heights 109 and 250. The constructor builds
 * every component once. Callers then fill the dialog through setMessage and updateProgressTable.
 * Close, the Escape key and the window all end in dispose.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class ResultTableDialog extends BaseInternalDialog {

    private static final long serialVersionUID = 4281071685074054914L;

    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    private boolean m_bShowDetails = false;

    private JLabel m_oMsgLabel = null;

    private JButton m_oDetailsBtn, m_oClose_Btn;

    private PMSTablePanel m_oDetailResultTablePanel;

    /**
     * Modality is set before the components are built. The argument is a resource key that
     * initDialog resolves through PerfResourceMgr, not the title text itself.
     */
    public ResultTableDialog(String strTitle) {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        jbinit(strTitle);

    }

    /**
     * The order matters: the table panel, label and buttons must exist before initListeners and
     * addComponents use them, or those calls hit null fields.
     */
    private void jbinit(String strTitle) {
    	initDialog(strTitle);
    	initDetailResultTablePanel();
    	initMsgLabel();
        initButtons();
        initListeners();
        addComponents();
        // Sets the close action to escape key
        escapeKeyAction(this);
    }

    
    private void initDialog(String strTitle) {
    	getContentPane().setLayout(new GridBagLayout());
    	setSize(496, 109);
    	setResizable(false);
        PMSFrameworkUtil.setCenterLocation(this);
        // This runs after the framework centering call, so the screen-centred position that
        // setLocationRelativeTo(null) gives is the one that stays.
        setLocationRelativeTo(null);
        setTitle(m_oResMgr.getResString(strTitle));
	}


	/**
	 * The table panel is created here but not added to the dialog. detailBtnActionPerformed
	 * attaches it at grid row 3 only while details are shown, so rows can be filled in while it is
	 * hidden.
	 */
	private void initDetailResultTablePanel() {
        String[] arrTableHeader = new String[] { m_oResMgr.getResString("MonitorResName"),
            m_oResMgr.getResString("Reason") };
        m_oDetailResultTablePanel = new PMSTablePanel();
        m_oDetailResultTablePanel.init(arrTableHeader);

        m_oDetailResultTablePanel.setPreferredSize(new Dimension(470, 119));
        m_oDetailResultTablePanel.setMinimumSize(new Dimension(470, 119));
      
    }
    
    private void initMsgLabel() {
        m_oMsgLabel = new JLabel();
	}

	private void addComponents() {

    	// The label spans both columns and grid rows 0 and 1, which puts the buttons on row 2. The
    	// 250-pixel left inset pushes Details to the right, next to Close.
    	add(m_oMsgLabel, new GridBagConstraints(0, 0, 2, 2, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(6, 12, 0, 12), 0, 0));
        add(m_oDetailsBtn, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 250, 4, 0), 0, 0));
        add(m_oClose_Btn, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 12, 4, 12), 0, 0));

	}
    
	/**
     * This method handles escape key press to close the dialog
     */
    private void escapeKeyAction(final BaseInternalDialog oDlg) {
        Action escapeKeyAction = new PerformEscapeKeyAction(oDlg);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // Escape is bound under both input-map conditions, so it closes the dialog when focus is
        // inside the root pane and anywhere else in the window. Both bindings share the action key
        // mapped below.
        oDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        oDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
            "escapeKeyReleased");
        oDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);

    }

    /**
     * This class performs followed action while user press escape key
     */
    static class PerformEscapeKeyAction extends AbstractAction {
        private static final long serialVersionUID = 1073765237184787022L;
        BaseInternalDialog dlg;

        PerformEscapeKeyAction(BaseInternalDialog dlg) {
            this.dlg = dlg;
        }

    
        /**
         * Disposes the dialog given at construction, the same effect as the Close button.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            dlg.dispose();
        }
    }

    
    private void initButtons() {
        // The ">>" suffix marks the collapsed state. detailBtnActionPerformed switches it to "<<"
        // when the table is shown.
        m_oDetailsBtn = new JButton(m_oResMgr.getResString("DETAILS_BUTTON") + ">>");
        m_oDetailsBtn.setMnemonic(KeyEvent.VK_D);

        m_oClose_Btn = new JButton(m_oResMgr.getResString("CLOSE_BUTTON"));
        m_oClose_Btn.setEnabled(true);

        m_oDetailsBtn.setPreferredSize(new Dimension(115, 21));
        m_oDetailsBtn.setMinimumSize(new Dimension(115, 21));
        m_oClose_Btn.setPreferredSize(new Dimension(100, 21));
        m_oClose_Btn.setMinimumSize(new Dimension(100, 21));

    }

    
    private void initListeners() {

        m_oDetailsBtn.addActionListener(new java.awt.event.ActionListener() {

        
            public void actionPerformed(ActionEvent arg0) {
                detailBtnActionPerformed();
            }

        });

        m_oClose_Btn.addActionListener(new java.awt.event.ActionListener() {

        
            public void actionPerformed(ActionEvent arg0) {
                close_Btn_ActionPerformed();
            }
        });
    }

    
    protected void close_Btn_ActionPerformed() {
        dispose();

    }

    
    protected void detailBtnActionPerformed() {
        // The flag flips first, and its new value picks the branch. From the initial false, the
        // first click gives true: height 250, label "<<", table added. The next click gives false:
        // height 109, table removed. Because adds and removes alternate, the panel is never
        // attached twice.
        m_bShowDetails = !(m_bShowDetails);

        if (m_bShowDetails) {
            setSize(496, 250);
            m_oDetailsBtn.setText(m_oResMgr.getResString("DETAILS_BUTTON") + "<<");

            add(m_oDetailResultTablePanel, new GridBagConstraints(0, 3, 2, 1, 1.0, 1,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 4, 10),
                0, 0));
            m_oDetailResultTablePanel.updateUI();

        } else {
            setSize(496, 109);
            remove(m_oDetailResultTablePanel);
            m_oDetailsBtn.setText(m_oResMgr.getResString("DETAILS_BUTTON") + ">>");
        }

        refreshPanel();
    }

    
    /**
     * Revalidation and repaint are queued with invokeLater, so they run on the event dispatch
     * thread after the current add or remove and resize have finished.
     */
    private void refreshPanel() {
        SwingUtilities.invokeLater(new Runnable() {

        
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "refreshPanel ",
                    "PMS Thread --> Enter updating the detail result panel thread");

                ResultTableDialog.this.validate();
                ResultTableDialog.this.repaint();
                ResultTableDialog.this.getContentPane().repaint();
                m_oDetailResultTablePanel.updateUI();
                DebugTracer.trace(1, this.getClass().getName(), "refreshPanel ",
                    "PMS Thread --> Exit updating the detail result panel thread");

            }

        });

    }

    public void setMessage(String strMsg) {
        m_oMsgLabel.setText(strMsg);
    }

    /**
     * Adds a row to the detail table that the Details button shows.
     */
    public boolean updateProgressTable(PerfProgressTableData tableData) {
        // Passes the row to the table panel and returns its result. This works whether or not the
        // panel is currently attached to the dialog.
        return m_oDetailResultTablePanel.updateProgressTable(tableData);
    }

}

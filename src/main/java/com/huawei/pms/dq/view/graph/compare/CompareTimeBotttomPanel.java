/*
 * Builds the bottom strip of the compare dialog. On the left sits a display-mode combo box with
 * line and bar entries, and on the right sit Print, Save and Close buttons. Each action is
 * forwarded to the owning CompareTimeResultDlg. The constructor builds the components before
 * naming them, and the combo box starts at the dialog's current mode.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.common.util.ComboBoxWithToolTip;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class CompareTimeBotttomPanel extends JPanel {

    private static final long serialVersionUID = -7754165776111468086L;
    /**
     * The item index is the display mode passed to the dialog, in the order addItemsToComboBox
     * adds the items: 0 for line, 1 for bar.
     */
    private ComboBoxWithToolTip m_oDisplayModeComboBox;
    private JButton oCancelButton = new JButton();
    private JButton oPrint = new JButton();
    private JButton oSave = new JButton();
    private JLabel m_oDisplayModeLabel;
    // Resource Manager
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
    /**
     * Owner that receives every action from this panel; it must be able to report its display mode
     * while the panel is being built.
     */
    private CompareTimeResultDlg m_oCompareTimeResultDlg;

    /**
     * Constructor of the class <I>CompareTimeBotttomPanel</I>
     * 
     * @param oCompareTimeResultDlg
     *            CompareTimeResultDlg
     */
    public CompareTimeBotttomPanel(CompareTimeResultDlg oCompareTimeResultDlg) {
        // Stored before jbinit because the combo box setup and the button listeners read it.
        // setComponentCodes runs last because it names components that jbinit creates.
        m_oCompareTimeResultDlg = oCompareTimeResultDlg;
        jbinit();
        setComponentCodes();
    }// end CompareTimeBotttomPanel(CompareTimeResultDlg oCompareTimeResultDlg)


    
    /**
     * Only Print and Save follow the argument. The combo box is enabled either way, so the display
     * mode can be switched even when no chart is available.
     */
    public void enableButtons(boolean enable) {
        m_oDisplayModeComboBox.setEnabled(true);
        oPrint.setEnabled(enable);
        oSave.setEnabled(enable);
    }
    
    
    private void setComponentCodes(){
        m_oDisplayModeComboBox.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL_displayModeComboBox"));
        m_oDisplayModeLabel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL_displayModeLabel"));
        // Also sets the name of the owning dialog, not just this panel's components.
        m_oCompareTimeResultDlg.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL_compareTimeResultDlg"));
        oCancelButton.setName("PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL_CloseButton");
        oPrint.setName("PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL_PrintButton");
        setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_COMPARE_TIME_BOTTOM_PANEL"));
    }

    /**
     * This method sets the panel's properties. Its called from the constructor.
     */
    private void jbinit() {
        m_oDisplayModeLabel = new JLabel();
        m_oDisplayModeLabel.setText(PerfResourceMgr.getInstance().getResString("DISPLAY_MODDE_LABEL"));

        m_oDisplayModeComboBox = new ComboBoxWithToolTip();
        addItemsToComboBox();
        addDisplayModeListener();
        oCancelButton.setText(PerfResourceMgr.getInstance().getResString("CLOSE_BUTTON"));
        oCancelButton.setMnemonic(KeyEvent.VK_C);
        oCancelButton.setBounds(new Rectangle(800, 525, 80, 20));
        oCancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent oEvent) {
                m_oCompareTimeResultDlg.closeDialog();
            }// end actionPerformed(ActionEvent oEvent)
        });// end addActionListener

        oPrint.setText(resMgr.getResString("PRINT"));
        oPrint.setMnemonic(KeyEvent.VK_P);
        oPrint.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                m_oCompareTimeResultDlg.printData();
            }
        });
        
        oSave.setText(resMgr.getResString("save"));
        oSave.setMnemonic(KeyEvent.VK_S);
        oSave.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                m_oCompareTimeResultDlg.saveResultDailog();
            }
        });
        
        // Horizontally: label, a 10-pixel gap, the combo box at its preferred size, then a gap of
        // at least 55 pixels that takes all extra width and pushes the three buttons to the right.
        // Vertically: one baseline-aligned row, with a gap of at least 32 pixels below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        /* Setting Horizontal Group */
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(m_oDisplayModeLabel).addGap(10, 10, 10)
                        .addComponent(m_oDisplayModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 55, Short.MAX_VALUE).addComponent(oPrint)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(oSave)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(oCancelButton).addContainerGap()));
        
        /* Setting Vertical Group */
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(oSave)
                                .addComponent(oCancelButton).addComponent(oPrint)
                                .addComponent(m_oDisplayModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addComponent(m_oDisplayModeLabel))
                        .addContainerGap(32, Short.MAX_VALUE)));
    }// end jbinit()

    /**
     * This method adds the items to combo box.
     */
    private void addItemsToComboBox() {
        m_oDisplayModeComboBox.addItem(PerfResourceMgr.getInstance().getResString("PerfDataQueryNavigationPanel.LineMode"));
        m_oDisplayModeComboBox.addItem(PerfResourceMgr.getInstance().getResString("PerfDataQueryNavigationPanel.BarMode"));
        // Selects the dialog's current mode as an index, so that mode must be 0 or 1. This runs
        // before addDisplayModeListener, so the initial selection does not trigger
        // onDisplayModeChange.
        m_oDisplayModeComboBox.setSelectedIndex(m_oCompareTimeResultDlg.getDisplayMode());
    }// end addItemsToComboBox()

    /**
     * This method adds the listener for combo box.
     */
    private void addDisplayModeListener() {
        m_oDisplayModeComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent oEvent) {
                // Passes the selected index to the dialog as the new display mode, which rebuilds
                // both graph panels.
                m_oCompareTimeResultDlg.onDisplayModeChange(m_oDisplayModeComboBox.getSelectedIndex());
            }
        });
    }// end addDisplayModeListener()

}// end class CompareTimeBotttomPanel

/*
 * Modal dialog that lets the user pick days from a list shown in a SchPolicyObjectSelectPanel and
 * hands the chosen indexes back to the SchPolicyCreateModifyDialog that opened it. The constructor
 * builds the layout, takes the panel's select-one and select-all buttons, and then names the
 * buttons from resource strings. This order matters because naming needs the buttons to exist.
 * Callers fill the list with initData. OK passes the panel's selected indexes to the parent's
 * setSelectedDays and closes the dialog, while Cancel and ESC close it without passing anything.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SchPolicyDaysChooserDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = -3218637878362322372L;

    private JButton m_oButtonAll;

    /** the cancel button */
    protected JButton m_oCancelButton = null;

    /**
     * Holds the day list and the select buttons; it is created in the constructor before jbInit
     * places it.
     */
    private SchPolicyObjectSelectPanel m_oSelectObjectPanel = null;

    /** the resource manager used to get language resource */
    private PerfResourceMgr m_oResMgr = null;

    /** indexes of the selected days */
    private int[] m_iSelectedDataIndex = null;
  
    /** one button */
    private JButton m_oButtonOne;
    
    /**
     * Receives the selection on OK and is the window this dialog is positioned relative to.
     */
    private SchPolicyCreateModifyDialog m_schPolicyDialog;

    /**
     * Constructor
     * 
     * @param acreateModifyDlg
     *            the SchPolicyCreateModifyDialog that receives the selected days
     */

    public SchPolicyDaysChooserDialog(SchPolicyCreateModifyDialog acreateModifyDlg)
    {
        this.m_oSelectObjectPanel = new SchPolicyObjectSelectPanel();
        this.m_oResMgr = PerfResourceMgr.getInstance();
        setModal(true);
	    PMSFrameworkUtil.setParentWindow(this);
        this.m_schPolicyDialog = acreateModifyDlg;
        setSize(387, 300);
        setTitle(this.m_oResMgr.getResString("AdvanceDialogTitle"));
        // jbInit creates m_oCancelButton and must run before setComponentCodes, which calls
        // setName on it. Likewise the two set calls below must come before setComponentCodes, or
        // m_oButtonAll and m_oButtonOne would still be null there.
        this.jbInit();
        this.setResizable(false);
        setLocationRelativeTo(m_schPolicyDialog);
        setModal(true);
        setButtonOne(m_oSelectObjectPanel.getM_oSelectOneButton());
        setButtonAll(m_oSelectObjectPanel.getM_oSelectAllButton());
        setComponentCodes();
    }

    /** set codes for all static/editable components|items in this dialog. */
    private void setComponentCodes()
    {
        this.m_oButtonAll.setName(PerfResourceMgr.getInstance().getResString(
        "PMS_SCHEDULEPOLICY_DAYSCHOOSER_DLG_ButtonAll"));
        this.m_oButtonOne.setName(PerfResourceMgr.getInstance().getResString(
        "PMS_SCHEDULEPOLICY_DAYSCHOOSER_DLG_ButtonOne"));
        this.m_oCancelButton.setName(PerfResourceMgr.getInstance().getResString(
        "PMS_SCHEDULEPOLICY_DAYSCHOOSER_DLG_CancelButton"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_SCHEDULEPOLICY_DAYSCHOOSER_DLG"));
    }

    /**
     * @return JButton, the one button
     */
    public JButton getButtonOne()
    {
        return m_oButtonOne;
    }

    /**
     * @param oButtonOne
     *            the button to be set
     */
    private void setButtonOne(JButton oButtonOne)
    {
        m_oButtonOne = oButtonOne;
    }

    /**
     * @return JButton, the all button
     */
    public JButton getButtonAll()
    {
        return m_oButtonAll;
    }

    /**
     * @param oButtonAll
     *            the button to be set
     */
    private void setButtonAll(JButton oButtonAll)
    {
        m_oButtonAll = oButtonAll;
    }

    /** initialize */
    final void jbInit()
    {
        JPanel l_oMainPanel = new JPanel();
        l_oMainPanel.setLayout(null);
        JButton l_oOKButton = new JButton();
        l_oOKButton.setBounds(new Rectangle(100, 15, 80, 21));
        l_oOKButton.setText(this.m_oResMgr.getResString("OKButton"));
        l_oOKButton.requestFocus();
        l_oOKButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               oKButton_actionPerformed();
            }
        });
        m_oCancelButton = new JButton();
        m_oCancelButton.setBounds(new Rectangle(200, 15, 80, 21));
        m_oCancelButton.setText(this.m_oResMgr.getResString("cancelButton"));
        m_oCancelButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                cancelButton_actionPerformed(e);
            }
        });
        JPanel l_oButtonPanel = new JPanel();
        l_oButtonPanel.setLayout(null);
        l_oButtonPanel.setBounds(new Rectangle(0, 220, 400, 50));
        l_oButtonPanel.add(l_oOKButton, null);
        l_oButtonPanel.add(m_oCancelButton, null);
        m_oSelectObjectPanel.setBounds(new Rectangle(0, 0, 400, 220));
        l_oMainPanel.add(m_oSelectObjectPanel, null);
        l_oMainPanel.add(l_oButtonPanel, null);
        this.getContentPane().add(l_oMainPanel);

        // add ESC key listener
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 5768776458352273631L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                cancelButton_actionPerformed(null);
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
                "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * initialize the object list
     * 
     * @param allData
     *            the data to be shown in the all data list
     * @param selData
     *            the selected data list
     */

    public void initData(String[] allData, boolean[] selData)
    {
        this.m_oSelectObjectPanel.initList(allData, selData);
    }

    /** action performed after clicking <b>OK</b> button */
    void oKButton_actionPerformed()
    {
        this.m_iSelectedDataIndex = this.m_oSelectObjectPanel.getSelectedIndexData();
        this.m_schPolicyDialog.setSelectedDays(m_iSelectedDataIndex);
        this.dispose();
    }

    /** action performed after clicking <b>Cancel</b> button or pressing ESC */
    void cancelButton_actionPerformed(ActionEvent e)
    {
        this.dispose();
    }
}

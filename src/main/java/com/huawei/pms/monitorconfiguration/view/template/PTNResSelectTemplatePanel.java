/*
 * Builds a panel that stacks two template pickers: a data-template picker on top and a
 * TCA-template picker below it, each with its own create-button text and shortcut. validateData
 * checks both pickers' tables and their current selections, then stores the chosen templates in
 * selectedTemplates. getSelectedTemplates hands out a copy of that set, so it only reflects the
 * last call to validateData that got past both checks.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitorconfiguration.view.SelectTemplatePanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PTNResSelectTemplatePanel extends JPanel
{

    private static final long serialVersionUID = 8141443232275587396L;
    /**
     * Filled only by validateData. Templates that are equal by equals are kept once. Being
     * transient, it is rebuilt as an empty set in readObject instead of being serialized.
     */
    private transient Set<CommonTemplateListDetail> selectedTemplates = new HashSet<CommonTemplateListDetail>();

    public SelectTemplatePanel getM_tcaPanel()
    {
        return m_tcaPanel;
    }

    public SelectTemplatePanel getM_dataPanel()
    {
        return m_dataPanel;
    }




    private SelectTemplatePanel m_tcaPanel;

    private SelectTemplatePanel m_dataPanel;

    public PTNResSelectTemplatePanel(int mIResTypeId, int mTmplId, boolean isGenral)
    {
        super();
        // Order matters: initcomponents creates m_tcaPanel and m_dataPanel, and jbInit adds them
        // to the layout, so they must exist before jbInit runs.
        initcomponents(mIResTypeId, mTmplId, isGenral);
        jbInit();
    }

    private void initcomponents(int mIResTypeId, int mTmplId, boolean isGenral)
    {
    	// resource type 7500 passes this panel to the template panels; template type 1 is TCA, 0 is data
    	if(7500 == mIResTypeId) {
    		m_tcaPanel  = new SelectTemplatePanel(mIResTypeId, mTmplId, isGenral, 1, this);
    	}
    	else {
    		m_tcaPanel  = new SelectTemplatePanel(mIResTypeId, mTmplId, isGenral, 1);
    	}
        // Each picker gets its create-button label and shortcut after construction, whichever
        // constructor the resource type chose.
        m_tcaPanel.setCreateBtnText(PerfResourceMgr.getInstance().getResString("CREATE_TCA_TEMPLATE"));
        m_tcaPanel.setShortCutKey();
        if(7500 == mIResTypeId) {
        	m_dataPanel = new SelectTemplatePanel(mIResTypeId, mTmplId, isGenral,	0, this);
    	}
    	else {
    		m_dataPanel = new SelectTemplatePanel(mIResTypeId, mTmplId, isGenral,	0);
    	}
        m_dataPanel.setCreateBtnText(PerfResourceMgr.getInstance().getResString("CREATE_DATA_TEMPLATE"));
        m_dataPanel.setShortCutKey();
    }

    private void jbInit()
    {
        setLayout(new GridBagLayout());

        JPanel completeDataPanel = new JPanel();
        completeDataPanel.setLayout(new GridBagLayout());

        completeDataPanel.add(m_dataPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 10, 2, 7), 0, 0));
        completeDataPanel.setBorder(BorderFactory.createEtchedBorder());

        // The data block sits in grid row 0, filling horizontally, with ipady 150 for extra
        // height. The TCA block goes in row 1 with ipady 20; inside its inner panel, the picker
        // has ipady 100 instead.
        add(completeDataPanel, new GridBagConstraints(0, // gridx
                0, // gridy
                1, // gridwidth
                1, // gridheight
                1.0, // weightx
                1.0, // weighty
                GridBagConstraints.FIRST_LINE_START, // anchor
                GridBagConstraints.HORIZONTAL, // fill
                new Insets(5, 10, 0, 10), // insets
                0, // ipadx
                150)); // ipady

        JPanel completeTCAPanel = new JPanel();
        completeTCAPanel.setLayout(new GridBagLayout());

        completeTCAPanel.add(m_tcaPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 10, 2, 7), 0, 100));
        completeTCAPanel.setBorder(BorderFactory.createEtchedBorder());

        add(completeTCAPanel, new GridBagConstraints(0, // gridx
                1, // gridy
                1, // gridwidth
                1, // gridheight
                1.0, // weightx
                1.0, // weighty
                GridBagConstraints.FIRST_LINE_START, // anchor
                GridBagConstraints.HORIZONTAL, // fill
                new Insets(10, 10, 5, 10), // insets
                0, // ipadx
                20)); // ipady
    }




	/**
     * This method determines whether data entered is valid or not
     * 
     * @return boolean
     */
    public boolean validateData()
    {
        // Both tables are counted together, so this fails only when both are empty. For example, 0
        // TCA rows and 3 data rows gives 3 and passes.
        int rowCount = m_tcaPanel.getTemplateListTable().getRowCount() + m_dataPanel.getTemplateListTable().getRowCount();

        if (rowCount == 0)
        {
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("NO_TEMPLTE_EXIST"));
            return false;
        }

        CommonTemplateListDetail selectedTCATemplate = m_tcaPanel.getSelectedTemplate();
        CommonTemplateListDetail selectedDataTemplate = m_dataPanel.getSelectedTemplate();


        // Either picker may return null. At least one selection is needed; having both is allowed.
        if (selectedTCATemplate == null && selectedDataTemplate == null)
        {
            PerfCommonUtil.showWarningMsgDlg(this, PerfResourceMgr.getInstance().getResString("Choose_one_template"));
            return false;
        }

        // The set is cleared only after both checks pass. A failed validation returns early and
        // leaves the previous result in place, while a passing one replaces it entirely.
        selectedTemplates.clear();
        if (selectedTCATemplate != null)
        {
            selectedTemplates.add(selectedTCATemplate);
        }
        if (selectedDataTemplate != null)
        {
            selectedTemplates.add(selectedDataTemplate);
        }

        return true;
    }

    /**
     * The method returns the templates selected by the user
     * @return list of the selected templates
     */
    public List<CommonTemplateListDetail> getSelectedTemplates() {
        // A new list is built so that changes made by callers don't reach the stored set. Its
        // order follows HashSet iteration, so TCA before data is not guaranteed.
        return new ArrayList<CommonTemplateListDetail>(selectedTemplates);
    }

    public boolean isOnlyTCATemplateSelected()
    {
        boolean isOnlyTCASelected = false;

        // This reads the pickers' checkbox state, not the templates stored by validateData. It is
        // true only when the TCA checkbox is on and the data checkbox is off.
        if(m_tcaPanel.ischeckBoxSelected() && !m_dataPanel.ischeckBoxSelected())
            isOnlyTCASelected = true;
        else
            isOnlyTCASelected = false;

        return isOnlyTCASelected;
    }


    private void writeObject(ObjectOutputStream out) throws IOException
    {
            out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
                    ClassNotFoundException
    {
            // defaultReadObject skips the transient set and leaves it null, so the next line gives
            // it a fresh empty set before any method uses it.
            in.defaultReadObject();
            selectedTemplates = new HashSet<CommonTemplateListDetail>();
    }
}

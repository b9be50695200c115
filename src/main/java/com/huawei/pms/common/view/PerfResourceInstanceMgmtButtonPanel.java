/*
 * Abstract Swing panel base that owns a count panel and an auto-refresh checkbox, while subclasses
 * supply the buttons and their enable and visibility logic. Callers fill the count area through
 * addCountDetails and toggle the checkbox through the concrete status and visibility methods.
 */
package com.huawei.pms.common.view;

import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public abstract class PerfResourceInstanceMgmtButtonPanel extends JPanel
{
    
    private static final long serialVersionUID = 4716169756309738277L;
    private JPanel countPanel = new JPanel();
    /**
     * The checkbox caption comes from the resource manager once, when the panel is created.
     */
    private JCheckBox autoRefreshCheckBox = new JCheckBox(PerfResourceMgr.getInstance().getResString("AUTO_REFRESH"));

    public abstract void setButtonStatus(boolean isEnable);

    public abstract void setRefreshButtonStatus(boolean isEnable);

    public abstract void setSaveButtonStatus(boolean isEnable);

    public abstract void setCreateButtonStatus(boolean isEnable);
    
    public abstract void setModifyButtonStatus(boolean isEnable);
    
    public abstract void setDeleteButtonStatus(boolean isEnable);

    public abstract void setVisibleQuickCreateBtn(boolean isEnable);

    public abstract void setQuickCreateStatus(boolean isEnable);

    public abstract void setVisibleSaveButtonBtn(boolean isEnable);
    
    public abstract JButton getCreateBtn();
    
    public abstract void setToNull();
    
    public void addCountDetails(ExTipInfoPanel countPanelDetails)
    {
        // Clearing first makes each call replace the earlier details instead of stacking them;
        // adding without a constraint places the details in the BorderLayout centre.
        countPanel.removeAll();
        countPanel.setLayout(new BorderLayout());
        countPanel.add(countPanelDetails);
    }
    
    /**
     * Overloads the concrete JCheckBox setter below by parameter type only.
     */
    public abstract void setAutoRefreshCheckBox(boolean isEnable);
    
    public void setAutoRefreshCheckBoxStatus(boolean isEnable)
    {
        autoRefreshCheckBox.setEnabled(isEnable);
    }
    
    public void setVisibleAutoRefreshChkBox(boolean isEnable)
    {
        autoRefreshCheckBox.setVisible(isEnable);
    }

    public JPanel getCountPanel()
    {
        return countPanel;
    }

    public void setCountPanel(JPanel countPanel)
    {
        this.countPanel = countPanel;
    }

    public JCheckBox getAutoRefreshCheckBox()
    {
        return autoRefreshCheckBox;
    }

    /**
     * Swaps the reference, so enabled or visible settings made on the old checkbox do not carry
     * over.
     */
    public void setAutoRefreshCheckBox(JCheckBox autoRefreshCheckBox)
    {
        this.autoRefreshCheckBox = autoRefreshCheckBox;
    }
}

/*
 * Swaps the query-driven resource search for a fixed list. loadResourcesInListPanel hides the
 * resource picker and the Query button. It then calls performQuery, which builds a
 * GlobalInstanceResourceSelectionPanel over the given list once, refreshes it, and lays it out
 * inside m_ResSelPanel. The selection panel is kept in fields shared with the base panel, so later
 * calls reuse it.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.ListSelectionModel;

/**
 * Resource configuration panel that lists the given resources
 * for the global instance query.
 */
public class GlobalInstanceResConfigBasePanel extends DataQueryResConfigBasePanel
{

    private static final long serialVersionUID = -1707880840285115370L;

    public GlobalInstanceResConfigBasePanel(BaseInternalDialog parentDlg)
    {
        super(parentDlg, false);
    }

    /**
     * to load the given resources into the resource selection panel
     */
    public void loadResourcesInListPanel(List<IResourceInfo> resources)
    {
        // hide the dialog elements like QueryButton etc
        m_ResourcePanel.setVisible(false);
        m_QueryButton.setVisible(false);

        // The list is passed straight to performQuery, because the hidden Query button can no
        // longer start it.
        performQuery(resources);
    }

    // builds the selection panel using the global instance specific resource panel
    protected void performQuery(List<IResourceInfo> resources)
    {
        // The selection panel is built only on the first call. Later calls reuse it, and the
        // resources passed then are not applied to it.
        if (null == m_ResourceSelectionPanel)
        {
            m_ResourceSelectionPanel = new GlobalInstanceResourceSelectionPanel(resources);
            m_ResourceSelectionPanel.setName("DataQueryResConfigBasePanel_m_ResourceSelectionPanel");
        }
        /* Remove older panel from display */
        if (null != l_TempPanel)
        {
            // The previously shown panel is removed before re-adding, so m_ResSelPanel holds only
            // the current selection panel.
            m_ResSelPanel.remove(l_TempPanel);
        }
        m_ResourceSelectionPanel.updateButtonPnlStatus();
        m_ResourceSelectionPanel.setTableSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Button state and multiple-interval selection mode are set before the reload, so the
        // reloaded table uses them.
        m_ResourceSelectionPanel.notifyReload();

        l_TempPanel = m_ResourceSelectionPanel;
        // The panel fills both directions in the first cell, with 200 px of internal padding each
        // way, weight 0.5 on both axes, and 3 px insets at top and bottom.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 200;
        gridBagConstraints.ipady = 200;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(3, 0, 3, 0);
        l_TempPanel.setName("DataQueryResConfigBasePanel_l_TempPanel");
        m_ResSelPanel.add(l_TempPanel, gridBagConstraints);
        // The display is refreshed so the newly added panel appears.
        m_ResSelPanel.updateUI();
    }

    @Override
    protected ResourcePanel getResourcePanel()
    {
        // The resource panel is created for the data query feature type.
        return new ResourcePanel(parent, FeatureType.DATAQUERY.getValue());
    }
    
}

package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.DefaulteSelectTemplatePanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Splits a resource type tree on the left from the template panel on the right. A type picked in
 * the tree is passed to the right panel as its listener.
 */
public class DefaultTemplateSelectionPanel extends JPanel
{

    private static final long serialVersionUID = -8248849280109112775L;

    /** Holds value of property createModel. */
    private transient final QuickCreateModel createModel;

    // Holds value of property leftPanel.
    private ResTypeTreePanel leftPanel = null;

    // Holds value of property rightPanel.
    private RightPanel rightPanel = null;

    // Holds value of property m_oSplitPane.
    private JSplitPane m_oSplitPane = null;

    /**
     * Constructs the panel with the given quick create model.
     * 
     * @param createModel -
     *            model used by the resource type tree
     */
    public DefaultTemplateSelectionPanel(final QuickCreateModel createModel)
    {
        this.createModel = createModel;
        jbInit();
    }

    /**
     * Initialize this panel
     */
    private void jbInit()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "jbInit", "Entering jbInit");
        setLayout(new GridBagLayout());
        // The right panel must exist first: createLeftPanel registers it as the tree's listener,
        // and the reverse order would register null.
        createRightPanel();

        createLeftPanel();

        // This runs only after the right panel is registered, so a selection event raised here has
        // a receiver.
        leftPanel.setSelectedRestype();

        // Create the split pane here.
        m_oSplitPane = new JSplitPane();
        m_oSplitPane.setLeftComponent(leftPanel);
        m_oSplitPane.setRightComponent(rightPanel);

        // The divider starts 170 pixels from the left edge.
        m_oSplitPane.setDividerLocation(170);
        m_oSplitPane.setOneTouchExpandable(true);

        add(m_oSplitPane, new GridBagConstraints(0, 0, 1, 1, 0.25, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MONITORCONFIGPROGRESS_PANEL"));
        DebugTracer.trace(1, this.getClass().getName(),
                "jbInit", "Exiting jbInit");
    }

    private void createRightPanel()
    {

        rightPanel = new RightPanel();
    }

    private void createLeftPanel()
    {

        leftPanel = new ResTypeTreePanel(createModel);
        // Assign the right panel to the listener for
        // further
        // update upon any event is triggered
        leftPanel.setListener(rightPanel);
    }

    /**
     * Returns null when the right panel or its inner panel is absent, or when nothing is picked.
     */
    public CommonTemplateListDetail getSelectedTemplate()
    {
        CommonTemplateListDetail template = null;

        if (rightPanel != null)
        {
            final DefaulteSelectTemplatePanel commonSelectPanle = rightPanel
                    .getPanel();
            if (commonSelectPanle != null)
            {
                template = commonSelectPanle.getSelectedTemplate();
            }
            else
            {
                // do nothing
            }
        }
        else
        {
            // do nothing
        }
        return template;
    }
    
    /**
     * @return resTypeTemplateMap.
     */
    public HashMap<Integer, Integer> getResTypeTemplateMap()
    {
        // An empty map is returned when there is no tree panel; otherwise the tree panel's map is
        // returned as given.
        HashMap<Integer, Integer> resTypeTemplateMap = new HashMap<Integer, Integer>();
        if (leftPanel != null)
        {
            resTypeTemplateMap = leftPanel.getResTypeTemplateMap();
        }
        return resTypeTemplateMap;
    }
}

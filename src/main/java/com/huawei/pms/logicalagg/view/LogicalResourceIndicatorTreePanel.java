/*
 * Shows, inside a scroll pane, a checkable tree of the aggregation indicators the server reports
 * for one resource type, with every indicator checked at first. The constructor stores the type,
 * builds the scroll pane, then loads the indicators and installs either the tree or a
 * no-indicators label as the pane's view. The full loaded list is kept so later selections can be
 * matched against it, and getSelectedIndicator turns the checked tree entries back into template
 * indicators with their group details.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LogicalResourceIndicatorTreePanel extends JPanel {

    private static final long serialVersionUID = -5897887400216180593L;
    private IndicatorTree m_oIndicatorTree;
    private JScrollPane scrolInidiSelection;
    private List<TemplateIndicatorInfo> initalSelected = null;
    private int resTypeId = -1;
    private PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor
     */
    public LogicalResourceIndicatorTreePanel(int resTypeId) {
        // Must be set before initIndicatorTree, whose server query is keyed by this type.
        this.resTypeId = resTypeId;

        // The scroll pane has to exist before initIndicatorTree replaces its view.
        initComponents();
        initIndicatorTree();
    }

    private void initIndicatorTree() {
        JPanel oPanel = new JPanel();
        List<TemplateIndicatorInfo> oInidators = getIndicatorsFromServer();
        // An empty list, which is also what a failed server call yields, leaves the tree and
        // initalSelected null.
        if (oInidators.isEmpty()) {
            // if no indicators found
            oPanel.add(new JLabel(m_resMgr.getResString("LOGAGG.NO_INDICATORS")));
            scrolInidiSelection.setViewportView(oPanel);
            return;
        }

        // The whole loaded list becomes the lookup list used by setSelectedIndicators.
        initalSelected = oInidators;
        m_oIndicatorTree = new IndicatorTree(oInidators, new PerfCheckRenderer(), false, true);
        // Passing the full list checks every loaded indicator.
        setSelectedIndicators(oInidators);
        scrolInidiSelection.setViewportView(m_oIndicatorTree);

    }

    private List<TemplateIndicatorInfo> getIndicatorsFromServer() {
        ArrayList<TemplateIndicatorInfo> oIndGrpList = new ArrayList<>(0);
        try {
            // On PerfException the error is traced and the empty list created above is returned.
            oIndGrpList = LogicalResourceServerController.getAggIndicatorListByResType(resTypeId);

        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return oIndGrpList;
    }

    private void initComponents() {

        scrolInidiSelection = new JScrollPane();

        // The tree is still null here, so the pane starts empty until initIndicatorTree sets its
        // view.
        scrolInidiSelection.setViewportView(m_oIndicatorTree);

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        // Half weights on the only component still let it take all extra space in both directions.
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        add(scrolInidiSelection, gridBagConstraints);

    }

    /**
     * Get all template indicators selected from tree
     *
     * @return List of TemplateIndicatorInfo
     */
    public List<TemplateIndicatorInfo> getSelectedIndicator() {
        // Returns an empty list when no tree was built; otherwise each checked indicator is
        // wrapped in a new template whose group info is copied from the indicator's group name, id
        // and description.
        List<TemplateIndicatorInfo> slectedTemplates = new ArrayList<>();
        if (null != m_oIndicatorTree) {
            List<PerfIndicatorInfo> selectedInidcators = m_oIndicatorTree.getSelectedPerfIndicators();
            for (PerfIndicatorInfo indi : selectedInidcators) {
                TemplateIndicatorInfo template = new TemplateIndicatorInfo();
                template.setIndicatorInfo(indi);
                IndicatorGroupInfo oIndicatorGroupInfo = new IndicatorGroupInfo();
                oIndicatorGroupInfo.setIndicatorGrpName(indi.getIndiGrpName());
                oIndicatorGroupInfo.setIndicatorGrpId(indi.getIndiGrpId());
                oIndicatorGroupInfo.setIndicatorGrpDesc(indi.getIndiGroupDescription());
                template.setIndiGrpInfo(oIndicatorGroupInfo);
                slectedTemplates.add(template);
            }
        }
        return slectedTemplates;
    }

    /**
     * Set Initially Selected Indicators
     *
     * @param list List<TemplateIndicatorInfo>
     */
    public void setSelectedIndicators(List<TemplateIndicatorInfo> list) {
        for (TemplateIndicatorInfo indi : list) {
            // Matching uses equals against the loaded list, and the tree entry is checked by the
            // matched entry's indicator ID; entries not in the loaded list are ignored. This needs
            // a non-empty load, since initalSelected and the tree are otherwise null.
            int index = initalSelected.indexOf(indi);
            if (-1 != index) {
                m_oIndicatorTree.setSelected(initalSelected.get(index).getIndicatorInfo().getIndiID(), true);
            }
        }
    }
}

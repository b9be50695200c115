/*
 * Lays out a wrapped indicator tab (ocomp) together with a granularity combo box and, when filter
 * conditions exist, a filter-condition table placed above the tab in a vertical split. Most
 * IResTabListener calls are passed straight through to the wrapped tab. The combo is filled at
 * construction by the configuration controller: the source depends on viewType, the template model
 * and the NE-level template info. It is refreshed on each indicator selection event, using the
 * intersection of the per-group lists held by the dialog. The Apply button copies the selected
 * granularity to the parent's other GranularityWrapPanel tabs, and resource types whose combo
 * lacks it are named in an information message.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.templatemanagement.common.AccessDeviceSeriesTemplateIndicatorTreePanel;
import com.huawei.pms.templatemanagement.common.CompositeTabPane;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

/**
 * Wraps a table panel and granularity panel.
 */
public class GranularityWrapPanel extends JPanel implements IResTabListener, PerfIndicatorSelectionListener {
    /**
     * Serialization ID for this Swing panel.
     */
    private static final long serialVersionUID = -2059814409865265549L;

    /**
     * Wrapped tab that receives the delegated IResTabListener calls; it is also cast to JComponent
     * and laid out, so it must be a Swing component.
     */
    protected IResTabListener ocomp = null;

    /**
     * Holds GranularityModel items rebuilt by intializeCombo and updateGranularity; in view type 2
     * it is disabled and shows only the template's granularity.
     */
    protected JComboBox<GranularityModel> m_granularityComboBox;

    /**
     * Resource type ID copied from the wrapped tab's resource info during initComponents; it keys
     * the map returned by getGranularitiesSelected and is used to find this panel in the parent's
     * tab map.
     */
    protected int resType;

    /**
     * Owner whose template tab map the Apply action walks to reach sibling panels.
     */
    protected DeviceSeriesTemplate parent;

    /**
     * Owning dialog; it may be null, and each use checks for that except updateGranularity, which
     * reads its group-to-granularity map.
     */
    protected ACommonTemplateDailog dlg;

    /**
     * Mode compared against 1 and 2 throughout: 2 shows a disabled combo with no Apply button, and
     * 1 loads granularities by template ID.
     */
    protected int viewType;

    /**
     * Template being edited; it stays null when the NE-level constructor is used.
     */
    protected transient CommonTemplateCreateModel templateModel;

    private JLabel m_granularityLabel;

    /**
     * Default-locale collator used by isValidGranularity to compare granularity strings.
     */
    private final transient Collator collator = Collator.getInstance();

    /**
     * Apply-to-all button; it is created only when viewType is not 2 and stays null otherwise.
     */
    private JButton apply_All;

    /**
     * When set, the granularity combo only shows "NA" and the Apply button,
     * which applies only for simple indicators, is hidden.
     */
    private boolean isPTNTCA = false;

    /**
     * Member-level filter info taken from the template model during initComponents.
     */
    private CompositeNELevelTemplateInfo memberLevelFilterAttrInfo;
    /**
     * Separate copy produced by getNewclone, kept alongside the live filter info.
     */
    private CompositeNELevelTemplateInfo cloneFilterAttrInfo;

    /**
     * Created only when the supplied filter list is non-empty; while it is null the wrapped tab
     * fills the main area directly.
     */
    private NELevelFilterConditionTablePanel filterConditionTablePanel;

    /**
     * NE-level info whose selected indicators switch granularity loading to the
     * per-indicator-group path; updateNELevelTemplateInfo replaces it.
     */
    private CompositeNELevelTemplateInfo neLevelTemplateInfoForGranularity;

    /**
     * Granularities loaded for resType before the combo is filled; they are the fallback when the
     * controller has no group data, and the field stays null if loading fails.
     */
    private List<StGranularity> oDefaultGranList = null;

    /**
     * Row holding the label, combo and Apply button; depending on the dialog it is added at
     * construction or later through addGranularityComps.
     */
    private JPanel granularityComboBoxPanel;
    
    /**
     * Wrapper panel for table panel and granularity panel.
     * 
     * @param oComponent - component
     * @param parent - parent
     * @param dlg - dialog
     * @param viewType - view type
     * @param neLevelTemplateInfo - template info
     */
    public GranularityWrapPanel(IResTabListener oComponent, DeviceSeriesTemplate parent,
            ACommonTemplateDailog dlg, int viewType, CompositeNELevelTemplateInfo neLevelTemplateInfo) {

        // The filter table is built only for a non-null, non-empty filter list, so an empty list
        // gives the plain layout.
        if (null != neLevelTemplateInfo && null != neLevelTemplateInfo.getFilterList()
                && !neLevelTemplateInfo.getFilterList().isEmpty()) {
            this.filterConditionTablePanel = new NELevelFilterConditionTablePanel(neLevelTemplateInfo, viewType, dlg);
        }

        // Must be assigned before initComponents, because intializeCombo reads it to choose the
        // NE-level granularity path.
        this.neLevelTemplateInfoForGranularity = neLevelTemplateInfo;
        initComponents(oComponent, parent, dlg, viewType, null);
    }

    public GranularityWrapPanel(IResTabListener oComponent, DeviceSeriesTemplate parent,
            ACommonTemplateDailog dlg, int viewType, CommonTemplateCreateModel templateModel) {
       
    	  // Reads the member-level filter info from the template model, and a filter table is
    	  // built only when its filter list has entries.
    	  if (templateModel != null   
              && null != templateModel.getMemberLevelFilterAttrInfo()
              && !templateModel.getMemberLevelFilterAttrInfo().getFilterList().isEmpty()) {
            this.filterConditionTablePanel = new NELevelFilterConditionTablePanel(
                    templateModel.getMemberLevelFilterAttrInfo(), viewType, dlg);
        }
        
        // This path leaves neLevelTemplateInfoForGranularity null, so the combo is filled from the
        // template ID or from the resource type.
        initComponents(oComponent, parent, dlg, viewType, templateModel);
    }

    /*
     * Also disables the Apply button when the given template cannot be modified.
     */
    public GranularityWrapPanel(IResTabListener component, DeviceSeriesTemplate deviceSeriesTemplate,
            ACommonTemplateDailog baseDlg, int createconst, CompositeNELevelTemplateInfo templateInfo, int templateID) {
        // Builds the panel through the NE-level constructor first, so apply_All already exists
        // when disableApplyButton runs.
        this(component, deviceSeriesTemplate, baseDlg, createconst, templateInfo);
        // -1 means no template ID, and then the modification check is skipped.
        if (-1 != templateID) {
            disableApplyButton(templateID);
        }
    }

    /**
     * Shared setup for both main constructors; the order of the steps matters, as the comments
     * below explain.
     */
    private void initComponents(IResTabListener oComponent, DeviceSeriesTemplate parent,
            ACommonTemplateDailog dlg, int viewType, CommonTemplateCreateModel templateModel) {

        this.templateModel = templateModel;
        this.ocomp = oComponent;
        this.parent = parent;
        // getResourceInfo delegates to ocomp, so ocomp must be assigned on the line above before
        // this call.
        this.resType = getResourceInfo().getResTypeID();
        this.dlg = dlg;
        this.viewType = viewType;
        // Loads defaults after resType is known and before the combo is filled, since the NE-level
        // path reads oDefaultGranList.
        setDefaultGranularities();

        m_granularityComboBox = new JComboBox<GranularityModel>();
        m_granularityComboBox.setPreferredSize(new Dimension(100, 20));
        m_granularityComboBox.setMaximumSize(new Dimension(100, 20));
        m_granularityComboBox.setMinimumSize(new Dimension(100, 20));
        m_granularityComboBox.setName(this.resType + "granularityComboBox");
        // Fills the combo before initSelectedGranularity runs near the end, because
        // selectGranularity can only pick items already present.
        intialisegranularity();
        m_granularityLabel = new JLabel(
                PerfResourceMgr.getInstance().getResString("GranularityLabel") + "  ");
        m_granularityLabel.setPreferredSize(new Dimension(100, 20));
        m_granularityLabel.setMaximumSize(new Dimension(100, 20));
        m_granularityLabel.setMinimumSize(new Dimension(100, 20));
        m_granularityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        m_granularityLabel.setName(this.resType + "granularityLabel");
        
        setLayout(new GridBagLayout());

        JSplitPane filterdataTCAIndicatorTableSplit = null;

        // With filter conditions, the filter table goes on top and the wrapped tab below in a
        // split that takes row 0 with full weight.
        if (this.filterConditionTablePanel != null) {
            filterConditionTablePanel.setPreferredSize(new Dimension(400, 200));

            filterdataTCAIndicatorTableSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            filterdataTCAIndicatorTableSplit.setTopComponent(filterConditionTablePanel);
            filterdataTCAIndicatorTableSplit.setBottomComponent((JComponent) ocomp);

            this.add(filterdataTCAIndicatorTableSplit,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(2, 2, 2, 2), 0, 0));
            // The split divider is placed at 125 pixels, or at 100 when viewType is 2.
            if (2 != this.viewType) {
                filterdataTCAIndicatorTableSplit.setDividerLocation(125);
            } else {
                filterdataTCAIndicatorTableSplit.setDividerLocation(100);
            }
        } else {
            // Without filter conditions, the wrapped tab itself takes row 0 and all spare space.
            this.add((JComponent) ocomp, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        }

        ((JComponent) ocomp).setBorder(BorderFactory.createEtchedBorder());
        this.setName(this.resType + "granularityPanel");
        JPanel jp = new JPanel(new GridBagLayout());

        // Replaces the 100x20 preferred size set earlier with a smaller one for this inner row.
        m_granularityLabel.setPreferredSize(new Dimension(69, 15));
        jp.add(m_granularityLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(4, 4, 2, 0), 0, 0));

        m_granularityComboBox.setPreferredSize(new Dimension(69, 19));
        jp.add(m_granularityComboBox, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(4, 0, 2, 4), 0, 0));
        // The Apply button and a spacer are added only when viewType is not 2; the button's column
        // has horizontal weight 1.0.
        if (2 != this.viewType) {
            intializeApplyButton();
            JLabel SpaceLabel = new JLabel();
            jp.add(SpaceLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
            jp.add(apply_All, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(4, 0, 2, 0), 0, 0));
        }

        granularityComboBoxPanel = new JPanel(new GridBagLayout());
        granularityComboBoxPanel.add(jp, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(2, 0, 2, 4), 0, 0));

        // The granularity row is shown at once when viewType is 2, or when a dialog exists whose
        // resource type ID is not 90122; in other cases addGranularityComps can add it later.
        if ((null != dlg && 90122 != dlg.getResTypeInfo().getResTypeID())
                || 2 == this.viewType) {
            add(granularityComboBoxPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
        }

        // Selects the template's stored granularity once the combo has been populated.
        initSelectedGranularity();

        // The live filter info and an independent copy are both kept; only the template-model
        // constructor supplies them.
        if (null != templateModel) {
            setMemberLevelFilterInfo(templateModel.getMemberLevelFilterAttrInfo());
            cloneMemberLevelFilterInfo(templateModel.getMemberLevelFilterAttrInfo());
        }

        // Applies the enable rules for the view type and for a dialog marked as used.
        setButtonStatus();
        addListerner();
        // Registers for indicator selection events so that granularities follow the selected
        // indicator groups.
        addSelfToIndicatorChange();
    }

    /**
     * Adds panel of granularity after tablepanel in case of simple Indicator.
     */
    public void addGranularityComps() {
        // Puts the granularity row in row 1, below the table, with the same constraints
        // initComponents uses when it adds the row itself.
        add(granularityComboBoxPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    }

    private void setDefaultGranularities() {
        try {

            // A PerfException is only logged as a warning, which leaves oDefaultGranList null.
            this.oDefaultGranList = ConfigurationMgmtControllerImpl.getInstance()
                    .getGranulartyListForMonitorInstanceNonCached(this.resType);

        } catch (PerfException e) {

            DebugTracer.traceWarning(e.getMessage());
        }
    }

    /**
     * For Granularity sellection.
     */
    protected void initSelectedGranularity() {
        // Nothing is selected when there is no template model or it holds no granularity.
        if (null != this.templateModel && null != this.templateModel.getGranularity()) {
            selectGranularity(this.templateModel.getGranularity());
        }
    }

    protected void intialisegranularity() {
        // When isPTNTCA is set, the only item is one labelled "NA", with no type or value
        // assigned.
        if (!isPTNTCA) {
            intializeCombo(templateModel);
        } else {
            GranularityModel oGranularityModel = new GranularityModel();
            oGranularityModel.setStrGran("NA");
            m_granularityComboBox.addItem(oGranularityModel);
        }
    }

    /**
     * Populate granularity model.
     * 
     * @param templateModel - template model
     */
    protected void intializeCombo(CommonTemplateCreateModel templateModel) {

        // Starts as an empty list, so a failed lookup adds nothing in the loop below.
        List<StGranularity> m_lstGranularity = new ArrayList<StGranularity>(10);
        // Viewing a template (type 2) shows only its stored granularity and returns early, so the
        // 15-value preselection below does not happen.
        if (2 == viewType && null != templateModel) {
            m_granularityComboBox.addItem(templateModel.getGranularity());
            return;
        } else if (1 == viewType && null != templateModel
                && templateModel.getPerfIndicatorList().size() > 0) {
            try {
                // For view type 1 with indicators, the granularities allowed for the saved
                // template ID are used.
                m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance()
                        .getGranulartyListByTemplId(templateModel.getTemplateID());
            } catch (PerfException e) {
                DebugTracer.trace(e);
                // Falls back to the template's own granularity so the combo is not left empty.
                if (null != templateModel.getGranularity()) {
                    m_granularityComboBox.addItem(templateModel.getGranularity());
                }
            }
        } else {
            try {
                // When NE-level info has selected indicators, the per-group union is used;
                // otherwise the list for the resource type is used.
                if (null != this.neLevelTemplateInfoForGranularity
                        && null != neLevelTemplateInfoForGranularity.getSelectedIndicators()) {
                    m_lstGranularity = getGranularityListForNELevelTemplate();
                } else {

                    m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance()
                            .getGranulartyListForMonitorInstance(resType);
                }
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
        }

        // Each StGranularity becomes a GranularityModel whose display string is its formatted
        // value, keeping the same type and value.
        if (null != m_lstGranularity) {
            for (int i = 0; i < m_lstGranularity.size(); i++) {
                GranularityModel oGranularityModel = new GranularityModel();
                StGranularity oStGranularity = m_lstGranularity.get(i);
                oGranularityModel
                        .setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
                oGranularityModel.setType(oStGranularity.getGranType());
                oGranularityModel.setValue(oStGranularity.getGranValue());

                m_granularityComboBox.addItem(oGranularityModel);

                // The item with value 15 is preselected; a template granularity chosen later in
                // initSelectedGranularity overrides this.
                if (oGranularityModel.getValue() == 15) {
                    m_granularityComboBox.setSelectedItem(oGranularityModel);
                }

            }
        }
    }

    /**
     * Builds the union of granularities for the indicator groups of the selected NE-level
     * indicators, keeping the first item seen for each value. For example, group 3 with values 15
     * and 60 and group 7 with values 60 and 1440 give 15, 60, 1440 in that order.
     */
    private List<StGranularity> getGranularityListForNELevelTemplate() throws PerfException {
        // hash map<int(ResTypeID),hashMap<int(IndiGrpID),
        // List<StGranularity>> >

        List<StGranularity> oLstGranularity = new ArrayList<StGranularity>();

        // The result maps resource type ID to a map from indicator group ID to that group's
        // granularities.
        Map<Integer, Map<Integer, List<StGranularity>>> oResIndiMap = ConfigurationMgmtControllerImpl.getInstance()
                .getGranularityListForIndiGroupAndResType(this.resType);

        // When the controller returns no groups, a map is built with only the first selected
        // indicator's group mapped to the default list. With no selected indicator the map stays
        // empty and the result is an empty list.
        if (oResIndiMap.isEmpty() && !neLevelTemplateInfoForGranularity.getSelectedIndicators().isEmpty()) {
            // Only the first selected indicator's group is mapped, and it receives the default
            // list.
            int iIndiGrpID = neLevelTemplateInfoForGranularity.getSelectedIndicators().get(0)
                    .getIndiGrpId();
            Map<Integer, List<StGranularity>> oMap = new HashMap<Integer, List<StGranularity>>();
            oMap.put(iIndiGrpID, this.oDefaultGranList);
            oResIndiMap = new HashMap<Integer, Map<Integer, List<StGranularity>>>();
            oResIndiMap.put(resType, oMap);
        }

        // Reads the group map for the wrapped tab's resource type, which matches resType set
        // during initComponents.
        Map<Integer, List<StGranularity>> oGranMap = oResIndiMap.get(this.getResourceInfo().getResTypeID());

        // Distinct group IDs of the selected indicators, in the order they are first seen.
        List<Integer> oIndiGrpList = getIndicatorGroupForSelectedIndicators(
                neLevelTemplateInfoForGranularity.getSelectedIndicators());

        // Values already added, used to skip duplicate granularity values coming from other
        // groups.
        List<Integer> oExistGranularity = new ArrayList<Integer>();

        for (Integer oIndiGrpID : oIndiGrpList) {
            List<StGranularity> granList = oGranMap.get(oIndiGrpID);
            // A group missing from the map falls back to the default list only for resource types
            // 691006 and 692031; for any other type it contributes nothing.
            if (null == granList && (691006 == this.resType
                    || 692031 == this.resType)) {
                granList = this.oDefaultGranList;
            }
            if (null == granList) {
                granList = new ArrayList<StGranularity>();
            }
            for (StGranularity oGranularity : granList) {
                // Duplicates are judged by granValue alone, so two items with the same value but
                // different types keep only the first.
                if (!oExistGranularity.contains(oGranularity.getGranValue())) {

                    oLstGranularity.add(oGranularity);
                    oExistGranularity.add(oGranularity.getGranValue());

                }
            }
        }
        return oLstGranularity;
    }

    /**
     * Removes duplicate group IDs while keeping order; indicators in groups 3, 7, 3 give [3, 7].
     */
    protected List<Integer> getIndicatorGroupForSelectedIndicators(List<PerfIndicatorInfo> selectedIndicators) {
        List<Integer> indiGroupList = new ArrayList<Integer>();
        for (PerfIndicatorInfo indiInfo : selectedIndicators) {

            if (!indiGroupList.contains(indiInfo.getIndiGrpId())) {
                indiGroupList.add(indiInfo.getIndiGrpId());
            }
        }
        return indiGroupList;
    }

    /**
     * In view type 2 the combo is always disabled, and in view type 1 a dialog marked as used
     * disables both the combo and the Apply button.
     */
    protected void setButtonStatus() {
        if (2 == this.viewType) {
            this.m_granularityComboBox.setEnabled(false);
        }
        if (this.dlg != null && this.dlg.isUsed) {
            if (1 == this.viewType) {
                this.m_granularityComboBox.setEnabled(false);
                this.apply_All.setEnabled(false);
            }
        }
    }

    /**
     * Disables the apply button when the dialog's template is marked as used.
     * 
     * param isEnable - if enabled
     * 
     */

    public void setApplyButtonStatus(boolean isEnable) {
        // The argument is not read; the button is disabled only when the dialog is marked as used.
        if (this.dlg != null && this.dlg.isUsed) {
            this.apply_All.setEnabled(false);
        }
    }

    /**
     * Only a wrapped AccessDeviceSeriesTemplateIndicatorTreePanel raises the selection events that
     * reach notifyEvent; other tabs never trigger updateGranularity this way.
     */
    protected void addSelfToIndicatorChange() {

        if (ocomp instanceof AccessDeviceSeriesTemplateIndicatorTreePanel) {
            AccessDeviceSeriesTemplateIndicatorTreePanel panel = (AccessDeviceSeriesTemplateIndicatorTreePanel) ocomp;
            panel.addIndiListener(this);
        }
    }

    protected void intializeApplyButton() {
        this.apply_All = new JButton(
                PerfResourceMgr.getInstance().getResString("APPLY_ALL_RESOURCES_TYPES"));
        this.apply_All.setMnemonic('G');
        apply_All.addActionListener(getApplyToAction());
        // Sets preferred, minimum and maximum width to the label's pixel width plus 35, so the
        // button fits its localized text.
        int width = apply_All.getFontMetrics(apply_All.getFont()).stringWidth(apply_All.getText());

        apply_All.setPreferredSize(new Dimension(width + 35, 20));
        apply_All.setMaximumSize(new Dimension(width + 35, 20));
        apply_All.setMinimumSize(new Dimension(width + 35, 20));
        apply_All.setName("Apply_Button");
        // The button is still created and laid out, but it is hidden when isPTNTCA is set.
        if (isPTNTCA) {
            apply_All.setVisible(false);
        }

    }

    /**
     * method which adds a lister(Combo Box).
     */
    protected void addListerner() {
        // Any action on the combo, including programmatic selection, enables the dialog's own
        // Apply button when a dialog exists.
        m_granularityComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                if (dlg != null)
                	dlg.setApplyButtonEnabled(true);
            }
        });

    }

    /**
     * This method will select the Granularity in combo box passed as argument if
     * it exists in combo box.
     * 
     * @param select the granularity
     */
    public void selectGranularity(GranularityModel select) {

        // Matches by the trimmed toString of each item against the argument, using a fresh
        // Collator; if nothing matches, the current selection stays.
        for (int i = 0; i < m_granularityComboBox.getItemCount(); i++) {
            GranularityModel l_SelectedItem = this.m_granularityComboBox
                    .getItemAt(i);
            if (0 == Collator.getInstance().compare(l_SelectedItem.toString().trim(), select.toString().trim())) {
                this.m_granularityComboBox.setSelectedIndex(i);
                break;
            }

        }

    }

    /**
     * Plain delegation to the wrapped tab, as in most of the IResTabListener methods below.
     */
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {

        return this.ocomp.getSlaDataModelForResType();
    }

    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        return this.ocomp.getSlaMibDataModel();
    }

    public void updateDataModel() {

        // The wrapped tab updates its data model first, and then the filter table, if any, gets
        // stopCellEditing.
        ocomp.updateDataModel();
        if (null != filterConditionTablePanel) {
            filterConditionTablePanel.stopCellEditing();
        }

    }

    public ErrorResponseStructure validateParam() {
        return ocomp.validateParam();
    }

    /**
     * Maps this panel's resType to the current combo item, then maps every composite sub-tab that
     * has indicators to the same item.
     */
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
        HashMap<Integer, GranularityModel> hsmp = new HashMap<Integer, GranularityModel>();

        hsmp.put(this.resType, (GranularityModel) m_granularityComboBox.getSelectedItem());

        if (this.ocomp instanceof CompositeTabPane) {
            CommonTemplateCreateModel eachmodel = null;
            for (IResTabListener eachTab : ((CompositeTabPane) ocomp).getTemplateTabList()) {
                try {
                    eachmodel = eachTab.getConfiguredTemplateModel();
                } catch (PerfException e) {
                    DebugTracer.trace(e);
                }
                // Sub-tabs whose model is null or has no indicators get no entry.
                if (null == eachmodel || !eachmodel.haveIndicators()) {
                    continue;
                }
                hsmp.put(eachmodel.getResTypeId(), (GranularityModel) m_granularityComboBox.getSelectedItem());
            }
        }
        return hsmp;
    }

    /**
     * method to check if granularity list contains supplied granularity string.
     * The strings are compared with a collator.
     * 
     * @param granValue granularity value to look for
     * 
     * @return boolean , true if granularity value is present in combo box of this
     *         class, false otherwise
     */
    public boolean isValidGranularity(GranularityModel granValue) {
        // Matches on getStrGran with the shared collator, so items that differ only in ways the
        // collator treats as equal still count as present.
        boolean isThere = false;
        for (int i = 0; i < this.m_granularityComboBox.getItemCount(); i++) {
            GranularityModel selectedItem = this.m_granularityComboBox.getItemAt(i);
            if (this.collator.compare(selectedItem.getStrGran(), granValue.getStrGran()) == 0) {
                isThere = true;
                break;
            }
        }

        return isThere;
    }

    /**
     * method to be invoked when Apply to all button is pressed, the granularity
     * selection of the current resource type is transferred to the other
     * resource type panels that support it; the resource types that do not
     * support it are listed in an information message
     * 
     * @return action , which is added to button containing description for action
     *         fired upon its click
     */
    protected ActionListener getApplyToAction() {
        // Builds the listener for the Apply button; each click reads the current choice and pushes
        // it to every other panel in the parent's map.
        ActionListener action = new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                List<String> resString = new ArrayList<String>(10);
                // Looks this panel up again in the parent's tab map by its resource type, and
                // takes its selection from that entry.
                int currentSelectedResTypeId = getResType();

                Map<Integer, IResTabListener> panelMap = parent.getTemplateTabMap();
                GranularityWrapPanel currentSelectedPanel = (GranularityWrapPanel) panelMap
                        .get(currentSelectedResTypeId);

                HashMap<Integer, GranularityModel> selectedGranularity = currentSelectedPanel
                        .getGranularitiesSelected();
                // The granularity to copy is the one recorded under this panel's own resource
                // type.
                GranularityModel gm = selectedGranularity.get(currentSelectedResTypeId);
                // Entries for the current resource type, and entries that are not
                // GranularityWrapPanel, are skipped.
                panelMap.forEach((resType, val) -> {
                    if (resType.intValue() != currentSelectedResTypeId) {
                        if (val instanceof GranularityWrapPanel) {
                            GranularityWrapPanel gp = (GranularityWrapPanel) val;
                            // A panel whose combo has the same string is switched to it; otherwise
                            // its resource type name is collected for the message.
                            if (gp.isValidGranularity(gm)) {
                                gp.selectGranularity(gm);
                            } else {
                                ResourceTypeInfo resTypeInfo = null;
                                try {
                                    resTypeInfo = PerfCommonController.getInstance()
                                            .getResourceTypeInfo(gp.getResType());
                                } catch (PerfException e1) {
                                    DebugTracer.trace(e1);
                                }
                                // If looking up the resource type info fails, the error is logged
                                // and that type is left out of the message.
                                if (null != resTypeInfo) {
                                    resString.add(resTypeInfo.getResTypeName());
                                }
                            }
                        }
                    }
                });

                if (!resString.isEmpty()) {

                    // The template receives the granularity's string value and the list's toString
                    // form, for example "[TypeA, TypeB]".
                    String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("ApplyAllInfoMsg"),
                            gm.getStringValue(), resString.toString());
                    CommonUtility.showInformationDlg(msg);
                }
            }
        };
        return action;
    }

    /**
     * gets the resource type for the specified instance
     * 
     * @return resType: Resource type for the specified instance
     */
    protected int getResType() {
        // Used by the Apply action to find this panel in the parent's map.
        return this.resType;
    }

    public IndicatorEventInfo addIndicators(List<PerfIndicatorInfo> selectedIndicators) {
        return ocomp.addIndicators(selectedIndicators);
    }

    public List<PerfIndicatorInfo> deleteSelectedRows() {
        return ocomp.deleteSelectedRows();
    }

    public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {
        return ocomp.getConfiguredTemplateModel();
    }

    public ResourceTypeInfo getResourceInfo() {
        return ocomp.getResourceInfo();
    }

    public List<PerfIndicatorInfo> getSelectedIndicators() {
        return ocomp.getSelectedIndicators();
    }

    public CommonTemplateCreateModel getTemplateDetails() {
        return ocomp.getTemplateDetails();
    }

    public void setTemplateDetails(CommonTemplateCreateModel templateDetails) {
        ocomp.setTemplateDetails(templateDetails);

    }

    public JPanel getViewPanel() {
        return ocomp.getViewPanel();
    }

    public void setBaseDialog(ACommonTemplateDailog dlg) {
        ocomp.setBaseDialog(dlg);
    }

    /**
     * Returns null when there is no wrapped tab.
     */
    public List<IResTabListener> getSimpleIndiComponent() {
        if (null != ocomp) {
            return this.ocomp.getSimpleIndiComponent();
        }

        return null;
    }

    /**
     * Every selection event leads to the same refresh; the event's contents are not read.
     */
    @Override
    public void notifyEvent(PerfIndicatorSelectionEvent eventObj) {
        handleIndicatorChangeEvent();
    }

    /**
     * Method gets called when an event occurs to indicate Selection of Indicators
     * im Indi panel
     * 
     * 
     */
    public void handleIndicatorChangeEvent() {
        // Skipped in view type 2 and when isPTNTCA is set, so those combos keep their initial
        // items.
        if ((viewType != 2) && !isPTNTCA) {
            // for Granularity change with selection of indicators
            List<Integer> indiGrpIdSelected = getSelectedIndicatorGrps();
            updateGranularity(indiGrpIdSelected, getResourceInfo());
        }
    }

    /**
     * Only replaces the info; the combo changes on the next indicator event or default-list
     * reload.
     */
    public void updateNELevelTemplateInfo(CompositeNELevelTemplateInfo neLevelTemplateInfo) {
        neLevelTemplateInfoForGranularity = neLevelTemplateInfo;
    }

    /**
     * Distinct indicator group IDs of the wrapped tab's selected indicators, in the order they are
     * first seen.
     */
    protected List<Integer> getSelectedIndicatorGrps() {
        List<Integer> indiGrpList = new ArrayList<Integer>(16);
        List<PerfIndicatorInfo> indiList = getSelectedIndicators();
        for (PerfIndicatorInfo perfIndicatorInfo : indiList) {
            if (!indiGrpList.contains(perfIndicatorInfo.getIndiGrpId())) {
                indiGrpList.add(perfIndicatorInfo.getIndiGrpId());
            }
        }
        return indiGrpList;
    }

    /**
     * Method for Granularity change with selection of indicators.
     * 
     * 
     * 
     * @param indiGrpIdSelected indiGrpIDListSelected
     * @param resourceTypeInfo  resourceTypeInfo for the intreractive pannel
     */
    public void updateGranularity(List<Integer> indiGrpIdSelected, ResourceTypeInfo resourceTypeInfo) {
        // Rebuilds the combo from the granularities shared by every selected indicator group,
        // falling back to the defaults when none are shared, and keeps the previous choice when it
        // is still offered.
        List<List<StGranularity>> stGrantoBeSelected = new ArrayList<List<StGranularity>>(10);
        List<StGranularity> finalGrantoBeSelected = new ArrayList<StGranularity>(10);
        // With no group selected, the defaults pass through intersect unchanged, because the list
        // of lists stays empty.
        if (0 == indiGrpIdSelected.size()) {
            finalGrantoBeSelected = populatedefGranList();
        } else { // one or more selection case
            // Groups absent from the dialog's map add no list, so they do not narrow the
            // intersection.
            Map<Integer, List<StGranularity>> internalMap = dlg.getIndiGrpGranMapForAll();
            if (null != internalMap) {
                for (Integer indiGrpID : indiGrpIdSelected) {
                    // get corresponding For each ID
                    Iterator<Map.Entry<Integer, List<StGranularity>>> internalIter = internalMap.entrySet().iterator();
                    while (internalIter.hasNext()) {
                        Map.Entry<Integer, List<StGranularity>> indiGrpIdMain = internalIter.next();
                        if (indiGrpIdMain.getKey().equals(indiGrpID)) {
                            stGrantoBeSelected.add(indiGrpIdMain.getValue());
                            break;
                        }
                    }
                }
            }
        }

        finalGrantoBeSelected = intersect(finalGrantoBeSelected, stGrantoBeSelected);
        // If the selected groups share nothing, or none is in the dialog's map, the default list
        // is used; if that is also empty, the combo is left as it is.
        if (null == finalGrantoBeSelected || 0 == finalGrantoBeSelected.size()) {
            finalGrantoBeSelected = populatedefGranList();
        }

        StGranularity oStGranularity = null;
        GranularityModel oGranularityModel = null;
        // The selection before the rebuild is remembered so it can be restored by its string
        // value.
        GranularityModel tempGran = (GranularityModel) m_granularityComboBox.getSelectedItem();

        if (finalGrantoBeSelected.size() > 0) {
            m_granularityComboBox.removeAllItems();
            for (int i = 0; i < finalGrantoBeSelected.size(); i++) {
                oStGranularity = finalGrantoBeSelected.get(i);
                oGranularityModel = new GranularityModel();
                oGranularityModel
                        .setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
                oGranularityModel.setType(oStGranularity.getGranType());
                oGranularityModel.setValue(oStGranularity.getGranValue());
                m_granularityComboBox.addItem(oGranularityModel);

                // addition of select previous granularity on change
                // occurence
                if (null != tempGran && oGranularityModel.getStrGran().equals(tempGran.getStrGran())) {
                    // Restores the earlier choice when a new item has the same string; otherwise
                    // the combo's own default selection after the rebuild remains.
                    m_granularityComboBox.setSelectedItem(oGranularityModel);
                }
            }
            m_granularityComboBox.repaint();
        }
    }

    /**
     * With one list, that same list is returned; with several, the result keeps the items of the
     * first list that every list contains, as judged by contains. For example, lists 5,15,60 and
     * 15,60,1440 give 15,60. An empty or null list of lists returns the first argument unchanged.
     */
    protected List<StGranularity> intersect(List<StGranularity> finalGrantoBeSelected,
            List<List<StGranularity>> stGrantoBeSelected) {
        List<StGranularity> tempList;
        if (null != stGrantoBeSelected) {
            List<StGranularity> firsList = null;

            if (stGrantoBeSelected.size() == 1) {
                finalGrantoBeSelected = stGrantoBeSelected.get(0);
            } else if (stGrantoBeSelected.size() >= 1) {
                finalGrantoBeSelected = new ArrayList<StGranularity>();
                firsList = stGrantoBeSelected.get(0);
                for (StGranularity stGranularity : firsList) {
                    boolean presentInAll = true;

                    // Every list is checked, including the first one, which always contains its
                    // own items.
                    for (List<StGranularity> list : stGrantoBeSelected) {
                        tempList = list;
                        if (!tempList.contains(stGranularity)) {
                            presentInAll = false;
                        }
                    }
                    if (presentInAll) {
                        finalGrantoBeSelected.add(stGranularity);
                    }
                }
            }
        }
        return finalGrantoBeSelected;
    }

    /**
     * Uses the NE-level union when selected indicators are present, and otherwise the controller's
     * list for the wrapped tab's resource type; on PerfException it logs and returns an empty
     * list.
     */
    protected List<StGranularity> populatedefGranList() {
        List<StGranularity> finalGrantoBeSelected = new ArrayList<StGranularity>();
        try {
            if (null != neLevelTemplateInfoForGranularity
                    && null != neLevelTemplateInfoForGranularity.getSelectedIndicators()) {
                finalGrantoBeSelected = getGranularityListForNELevelTemplate();
            } else {
                finalGrantoBeSelected = ConfigurationMgmtControllerImpl.getInstance()
                        .getGranulartyListForMonitorInstance(this.getResourceInfo().getResTypeID());
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return finalGrantoBeSelected;
    }

    public void removeAllIndicator() {
        ocomp.removeAllIndicator();
    }

    /**
     * Returns 0 when there is no wrapped tab.
     */
    public int getTotalIndiCount() {
        if (null != this.ocomp) {
            return ocomp.getTotalIndiCount();
        }

        return 0;
    }

    public CompositeNELevelTemplateInfo getMemberLevelFilterInfo() {
        return this.memberLevelFilterAttrInfo;
    }

    public void setMemberLevelFilterInfo(CompositeNELevelTemplateInfo filterInfo) {
        this.memberLevelFilterAttrInfo = filterInfo;
    }

    public void cloneMemberLevelFilterInfo(CompositeNELevelTemplateInfo filterInfo) {
        if (null != filterInfo) {
            // Stores the result of getNewclone as the copy; a null argument leaves the earlier
            // copy in place.
            this.cloneFilterAttrInfo = filterInfo.getNewclone();
        }
    }

    public CompositeNELevelTemplateInfo getCloneMemberLevelFilterInfo() {
        return this.cloneFilterAttrInfo;
    }

    /**
     * Forwards the indicators with their sub-resource type, and does nothing when there is no
     * wrapped tab.
     */
    @Override
    public void addIndicators(int subResTypeId, List<PerfIndicatorInfo> list) {
        if (null != ocomp) {
            this.ocomp.addIndicators(subResTypeId, list);
        }

    }

    public IResTabListener getIndicatorTab() {
        return this.ocomp;
    }

    public List<PerfIndicatorInfo> getSelectedIndiList() {

        return null;
    }

    /**
     * Only a PerfException with error code 956302086 from the modification check disables the
     * Apply button; a successful check or any other error code leaves it as it is.
     */
    private void disableApplyButton(int iTemplateID) {

        try {
            PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(iTemplateID);
        } catch (PerfException e) {
            if (956302086 == e.getErrorCode()) {
                apply_All.setEnabled(false);
            }
        }

    }

    /**
     * Exposes the granularity row so callers can place or inspect it.
     */
    public JPanel getGranularityComboBoxPanel() {
        return granularityComboBoxPanel;
    }

}

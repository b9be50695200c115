/*
 * Swing panel where a user picks, for a set of resource types, which indicators to query, a time
 * range and a granularity, and returns those choices as an IIndicatorConfig, a selection map and a
 * CustomSettings. The constructor stores the initial choices. initComponents then builds one tab
 * per resource type from PerfCommonController data, fills the granularity source list and fills
 * the time combo, whose default selection drives the first filtering of granularities. Time,
 * granularity and indicator changes go to a single registered SettingsChangeListener. Indicator
 * selection events from the shared IndicatorSelectionHandler re-enable the indicator trees. The
 * getters rebuild their results from the live tabs and combos on every call.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.dq.view.common.SettingsChangeListener;
import com.huawei.pms.dq.view.profile.MultiIndicatorPanel;
import com.huawei.pms.dq.view.profile.SimpleIndicatorPanel;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.common.VPNTabbedPane;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.listener.IndicatorTreeSelectionListener;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IIndicatorConfig;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Acts on both sides of the listener interfaces: it receives tree, settings and indicator
 * selection callbacks and forwards the relevant ones to its own settingsChangeListener.
 */
public class DataQuerySettingsPanel extends JPanel implements
        IndicatorTreeSelectionListener, SettingsChangeListener,
        IIndicatorSelectionHandler, IIndicatorSelectionListener {

    private static final long serialVersionUID = -8386362485197918274L;
    /**
     * Supplies the localized strings for labels and combo entries, and the names compared in
     * timeComboItemListener and addToGranularityComboBox.
     */
    protected final transient PerfResourceMgr m_oResMgr = PerfResourceMgr
            .getInstance();
    /**
     * Locale-aware comparer used to match granularity display strings; a compare result of 0
     * counts as a match.
     */
    private final transient Collator m_collator = Collator.getInstance();

    /**
     * Combo box of the selectable time ranges
     */
    protected JComboBox<PerfDQNameID> m_oTimeComboBox;

    private JLabel m_oGranularityLabel, m_oTimeLabel;

    /**
     * Holds the tabs built in initTabbedPanes; getIndicatorsSelected and getIndicatorTreeList walk
     * its components.
     */
    private JTabbedPane m_ResTabbedPane;

    /**
     * Created in the constructor when custom settings are given, otherwise lazily by
     * createCustomTime; getCustomSettings reads custom start and end times from it only when it
     * exists.
     */
    private CustomDateTimeDlg oCustomTimeDlg = null;

    /**
     * Resource type ids in insertion order. The constructor replaces this set with its argument,
     * which must not be null because initTabbedPanes and initGranularityComboBox iterate it.
     */
    private Set<Integer> resTypeIdList = new LinkedHashSet<Integer>();

    /**
     * Only one listener is kept; every notify method does nothing while it is null.
     */
    private SettingsChangeListener settingsChangeListener = null;

    /**
     * Overwritten for each resource type in initGranularityComboBox, so afterwards it holds only
     * the list for the last id iterated.
     */
    private List<StGranularity> m_lstGranularity;

    private JPanel m_TimesPanel, m_GranPanel;

    /**
     * Union of the granularities of all resource types, in first-seen order;
     * updateGranularityComboBox filters it per time range to fill the granularity combo.
     */
    private List<GranularityModel> m_stGranList = new ArrayList<GranularityModel>(0);

    /**
     * Preselected indicators keyed by resource type id, or by sub type id for multi-panel types; a
     * null map or a missing key makes the code load the user's profile settings instead.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> selectedInds;

    /**
     * @serial
     */
    private JComboBox<GranularityModel> m_oGranularityComboBox;

    /**
     * Forwards time selections as notifyTimeChange; timeComboItemListener, attached separately, is
     * the one that refreshes the granularity list.
     */
    private transient ActionListener timeComboActionListener = null;
    /**
     * Store Grnualrity choise
     */
    private GranularityModel granularityModel = null;
    /**
     * Store Time choise
     */
    private transient PerfDQNameID timeNameId = null;
    /**
     * customerized
     */
    private transient CustomSettings m_CustomSettings = null;

    /**
     * In view mode each indicator model gets operation type 2 before its panel is built.
     */
    private boolean isViewMode = false;
    /**
     * Decides whether the indicator tabs sit in grid row 1 or row 0 of this panel.
     */
    private boolean showTimesOption = false;

    /**
     * Stores the initial choices, builds all components, then restores the time bucket and
     * granularity selections; the restore steps must follow initComponents because the combos are
     * created and filled there.
     */
    public DataQuerySettingsPanel(final Set<Integer> aResTypeIdList,
            final Map<Integer, List<TemplateIndicatorInfo>> selectedInds,
            final GranularityModel granularityModel,
            final CustomSettings customSettings, final boolean isViewMode, boolean showTimesOption) {
        resTypeIdList = aResTypeIdList;
        this.selectedInds = selectedInds;
        this.granularityModel = granularityModel;
        this.showTimesOption=showTimesOption;
        this.m_CustomSettings = customSettings;
        this.isViewMode = isViewMode;
        if (null != customSettings) {
            oCustomTimeDlg = new CustomDateTimeDlg();
            if (m_CustomSettings.getStartTime() != null) {
                // Cloned so that switching to local time does not alter the calendars held by the
                // caller's CustomSettings; getCustomSettings converts dialog times back to GMT
                // when reading them.
                Calendar startTime = (Calendar) m_CustomSettings.getStartTime().clone();
                TimeDateFormatUtil.switchLocalCalendar(startTime);
                oCustomTimeDlg.setFromTime(startTime);
            }

            if (m_CustomSettings.getEndTime() != null) {
                Calendar endTime = (Calendar) m_CustomSettings.getEndTime().clone();
                TimeDateFormatUtil.switchLocalCalendar(endTime);
                oCustomTimeDlg.setToTime(endTime);
            }

            timeNameId = new PerfDQNameID();
            // Only the id is set, and that is all the restore loop below compares.
            timeNameId.setId(customSettings.getTimeBucket());
        }
        initComponents();
        if (null != timeNameId) {
            final int iCount = m_oTimeComboBox.getItemCount();
            // The time combo listeners are detached while the stored bucket is selected, so the
            // restore neither fires notifyTimeChange nor runs timeComboItemListener. For example,
            // a saved custom range (id 0) selects the last entry without opening the dialog, and
            // the granularity list stays as filtered for the default one-day entry.
            final ActionListener[] act = m_oTimeComboBox.getActionListeners();
            for (ActionListener aListner : act) {
                m_oTimeComboBox.removeActionListener(aListner);
            }
            // Matches by id, not by position. The ids filled in by initTimeComboBox are unique, so
            // at most one entry matches; with no match the default selection stays.
            for (int combItem = 0; combItem < iCount; combItem++) {

                if ((m_oTimeComboBox.getItemAt(combItem)).getId() == timeNameId
                        .getId()) {
                    m_oTimeComboBox.setSelectedIndex(combItem);
                }
            }
            for (ActionListener aListner : act) {
                m_oTimeComboBox.addActionListener(aListner);
            }

        }

        // JComboBox ignores setSelectedItem on an uneditable combo when no equal item is in the
        // list, so a granularity not offered for the current time range leaves the current
        // selection.
        if (null != granularityModel) {
            m_oGranularityComboBox.setSelectedItem(granularityModel);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */

    private void initComponents() {

        m_ResTabbedPane = new JTabbedPane();
        // Scroll layout keeps many resource type tabs on a single row instead of wrapping.
        m_ResTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

        timeComboActionListener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                PerfDQNameID selectedTimeModel = m_oTimeComboBox
                        .getItemAt(m_oTimeComboBox.getSelectedIndex());
                // Reports a time change when no bucket was stored at construction or the selection
                // differs from it; reselecting the stored bucket stays silent.
                if (DataQuerySettingsPanel.this.timeNameId != null
                        && !DataQuerySettingsPanel.this.timeNameId
                                .equals(selectedTimeModel)) {
                    notifyTimeChange();
                } else if (DataQuerySettingsPanel.this.timeNameId == null) {
                    notifyTimeChange();
                }

            }
        };

        m_TimesPanel = new JPanel();
        m_oTimeLabel = new JLabel();
        m_oTimeComboBox = new JComboBox<PerfDQNameID>();

        m_GranPanel = new JPanel();
        m_oGranularityLabel = new JLabel();
        m_oGranularityComboBox = new JComboBox<GranularityModel>();
        m_oGranularityComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                GranularityModel selectedGranModel = m_oGranularityComboBox
                        .getItemAt(m_oGranularityComboBox.getSelectedIndex());
                // Same rule as the time listener, applied against the initial granularityModel.
                if (DataQuerySettingsPanel.this.granularityModel != null
                        && !DataQuerySettingsPanel.this.granularityModel
                                .equals(selectedGranModel)) {
                    notifyGranularityChange();
                } else if (DataQuerySettingsPanel.this.granularityModel == null) {
                    notifyGranularityChange();
                }
            }
        });

        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        if (showTimesOption) {
            gridBagConstraints.gridy = 1;
        } else {
            gridBagConstraints.gridy = 0;
        }
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 12, 3, 12);

        // A PerfException while building tabs is only traced; the tabbed pane is still added with
        // whatever tabs were created before the failure.
        try {
            initTabbedPanes();
        } catch (final PerfException e) {
            DebugTracer.trace(1, "initComponents",
                    "initComponents", e.toString());
            DebugTracer.trace(e);
        }
        add(m_ResTabbedPane, gridBagConstraints);

        m_TimesPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        m_oTimeLabel.setText(m_oResMgr.getResString("TIMES"));
        m_TimesPanel.add(m_oTimeLabel);
        m_TimesPanel.add(m_oTimeComboBox);
        // Only the notifying listener is attached here; timeComboItemListener is attached further
        // down, just before the combo is filled.
        m_oTimeComboBox.addActionListener(timeComboActionListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints.insets = new Insets(12, 12, 3, 12);
        add(m_TimesPanel, gridBagConstraints);

        m_GranPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        m_oGranularityLabel.setText(m_oResMgr.getResString("Granularity"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(12, 12, 3, 12);
        add(m_GranPanel, gridBagConstraints);

        // Binds the help key on this panel to the QUERY_DATA_SETTING help resource.
        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "QUERY_DATA_SETTING"));

        // Must run before initTimeComboBox: filling the time combo selects its default entry,
        // which runs timeComboItemListener and filters m_stGranList, so that list has to be
        // populated first.
        initGranularityComboBox();
        // timeComboItemListener is set by its field initializer, which runs before the constructor
        // body, so it is non-null here even though it is declared at the end of the class.
        m_oTimeComboBox.addActionListener(timeComboItemListener);
        initTimeComboBox();

        // Set Component Code for Automation.
        setComponentCodes();
    }

    /**
     * Sets all the components codes of the main GUI used in auto test.
     */
    private void setComponentCodes() {
        // Fixed component names let automated UI tests find these components; changing a name
        // changes what such tests can look up.
        m_oGranularityLabel
                .setName("DataQuerySettingsPanel_m_oGranularityLabel");
        m_oGranularityComboBox
                .setName("DataQuerySettingsPanel_m_oGranularityComboBox");
        m_oTimeLabel.setName("DataQuerySettingsPanel_m_oTimeLabel");
        m_oTimeComboBox.setName("DataQuerySettingsPanel_m_oTimeComboBox");
        m_ResTabbedPane.setName("DataQuerySettingsPanel_m_ResTabbedPane");
        m_TimesPanel.setName("DataQuerySettingsPanel_m_TimesPanel");
        m_GranPanel.setName("DataQuerySettingsPanel_m_GranPanel");
        setName("DataQuerySettingsPanel");
    }

    /**
     * Updates the Granularity Combo box based on the selections made in the
     * Times combo.
     * 
     * @param aObject
     */
    private void updateGranularityComboBox(final PerfDQNameID aObject) {

        List<GranularityModel> oValidGranularityLst = null;

        // Narrows m_stGranList to the granularities valid for the given time entry. Passing null
        // as the preferred name lets addToGranularityComboBox fall back to its 15-minute default.
        oValidGranularityLst = DataQueryUtil.getApplicableGranularities(
                m_stGranList, aObject);

        addToGranularityComboBox(oValidGranularityLst, null);
    }

    /**
     * Adds the granularity object to the Granularity combobox.
     * 
     * @param oValidGranularityLst
     *            Gives List of the objects of GranularityModel
     * @param selected
     *            first selected String
     */
    private void addToGranularityComboBox(
            final List<GranularityModel> oValidGranularityLst,
            String selected) {
        // A null preferred name is replaced so the collator never compares against null.
        if (null == selected) {
            selected = "";
        }
        // The combo is cleared and refilled on each call, so an earlier selection survives only if
        // it matches the preferred name.
        m_oGranularityComboBox.removeAllItems();
        boolean flag = false;
        // A null or empty list leaves the combo empty, and getSelectedGranularity then returns
        // null.
        if (null != oValidGranularityLst && 0 != oValidGranularityLst.size()) {

            final int iSize = oValidGranularityLst.size();
            for (int i = 0; i < iSize; i++) {

                // Add each item to the combo box
                m_oGranularityComboBox.addItem(oValidGranularityLst.get(i));
                // The loop does not stop at a match, so if several entries carry the name the last
                // one ends up selected.
                if (0 == m_collator.compare(oValidGranularityLst.get(i)
                        .getStrGran(), selected)) {
                    m_oGranularityComboBox.setSelectedIndex(i);
                    flag = true;
                }
            }
            // enable default selection of the combo up-on resource selection
            if ((!flag) && m_oTimeComboBox.getSelectedIndex() < 3) {
                final String defaultGran = PerfResourceMgr
                        .getInstance().getResString("15Min");
                for (int i = 0; i < iSize; i++) {
                    if (0 == m_collator.compare(oValidGranularityLst.get(i)
                            .getStrGran(), defaultGran)) {
                        m_oGranularityComboBox.setSelectedIndex(i);
                        break;
                    }
                }
            }

        }

    }

    /***
     * Method to get Indicator Selected to configure
     * 
     * @return IIndicatorConfig
     */
    public IIndicatorConfig getIndicatorConfig() {
        final IIndicatorConfig l_IndicatorConfig = new IndicatorConfig();

        final Map<Integer, List<TemplateIndicatorInfo>> resTypeTemplMap = this
                .getIndicatorsSelected();

        // One ResTypeInfo is built per resource type key and shared by all of that type's
        // indicators. Each indicator's selected flag is its isMonitor value, so every entry must
        // be a DataTemplateIndicatorInfo or the cast fails.
        resTypeTemplMap.forEach((resTypeId, templIndiInfoList) -> {

            final ResTypeInfo resTypeInfo = new ResTypeInfo();
            resTypeInfo.setResourceTypeId(resTypeId);

            templIndiInfoList.forEach((tempIndiInfo) -> {
                final IndicatorConditionInfo indiInfo = new IndicatorConditionInfo();
                indiInfo.setIndicator(tempIndiInfo.getIndicatorInfo());
                indiInfo.setSelected(((DataTemplateIndicatorInfo) tempIndiInfo)
                        .isMonitor());
                l_IndicatorConfig.addIndicatorInfo(resTypeInfo, indiInfo);
            });

        });
        return l_IndicatorConfig;
    }

    /**
     * Method to get Indicator Selected to configure
     * 
     * @return map of resource type id to the selected indicators
     */
    public Map<Integer, List<TemplateIndicatorInfo>> getIndicatorsSelected() {
        // HashMap, so tab order is not kept in the result; 10 is only the initial capacity.
        final Map<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = new HashMap<Integer, List<TemplateIndicatorInfo>>(
                10);

        IResTabListener resTabListener = null;

        List<TemplateIndicatorInfo> tmpindiInfo = null;
        final int size = m_ResTabbedPane.getComponentCount();
        for (int i = 0; i < size; i++) {
            // Tab components that are not IResTabListener contribute nothing.
            if (m_ResTabbedPane.getComponent(i) instanceof IResTabListener) {
                resTabListener = (IResTabListener) m_ResTabbedPane
                        .getComponent(i);

                try {
                    // A VPNTabbedPane reports a whole map that is merged with putAll; other tabs
                    // give one list under their own res type. A later tab overwrites an earlier
                    // entry with the same key.
                    if (resTabListener instanceof VPNTabbedPane) {
                        oIndicatorMap.putAll(resTabListener
                                .getSelectedIndicatorList());
                    } else {
                        tmpindiInfo = resTabListener
                                .getSelectedIndicatorListForResType();
                        oIndicatorMap.put(resTabListener.getResType(),
                                tmpindiInfo);
                    }
                } catch (final PerfException e) {
                    // A failing tab is traced and left out of the map, and the remaining tabs are
                    // still read.
                    DebugTracer.trace(1,
                            this.getClass().getName(),
                            "getSelectedIndicatorList",
                            e.toString());
                    DebugTracer.trace(e);
                }
            }
        }
        return oIndicatorMap;
    }

    /**
     * Method to get Granularity Object Selected
     * 
     * @return
     */
    public GranularityModel getSelectedGranularity() {
        // Returns null when the combo is empty.
        return (GranularityModel) m_oGranularityComboBox.getSelectedItem();
    }

    /**
     * Method to get Custom Objects
     * 
     * @return CustomSettings
     */
    public CustomSettings getCustomSettings() {
        final CustomSettings oCustomSettings = new CustomSettings();

        final PerfDQNameID l_TimeNameId = (PerfDQNameID) m_oTimeComboBox
                .getSelectedItem();
        // The stored bucket is the id of the selected time entry, not its position in the combo.
        oCustomSettings.setTimeBucket(l_TimeNameId.getId());

        final GranularityModel l_Granularity = (GranularityModel) m_oGranularityComboBox
                .getSelectedItem();
        oCustomSettings.setGranularity(l_Granularity);

        // Id 0 is the custom time range entry from initTimeComboBox; the dialog times are used
        // only for that entry, and only if the dialog exists.
        if ((null != oCustomTimeDlg) && (0 == l_TimeNameId.getId())) {
            Calendar fromTimeCal = oCustomTimeDlg.getFromTime();
            // The dialog times are tagged with the default zone and switched to GMT, the reverse
            // of the switchLocalCalendar step the constructor applies when loading them.
            fromTimeCal.setTimeZone(TimeZone.getDefault());
            TimeDateFormatUtil.switchGMTCalendar(fromTimeCal);
            Calendar toTimeCal = oCustomTimeDlg.getToTime();
            toTimeCal.setTimeZone(TimeZone.getDefault());
            TimeDateFormatUtil.switchGMTCalendar(toTimeCal);

            oCustomSettings.setStartTime(fromTimeCal);
            oCustomSettings.setEndTime(toTimeCal);
        } else {
            // For any other bucket, or with no dialog, the constructor's start and end times pass
            // through as they are; without those settings the result carries no times.
            if (m_CustomSettings != null) {
                if (null != m_CustomSettings.getStartTime()) {
                    oCustomSettings.setStartTime(m_CustomSettings
                            .getStartTime());
                }
                if (null != m_CustomSettings.getEndTime()) {
                    oCustomSettings.setEndTime(m_CustomSettings.getEndTime());
                }
            }
        }
        return oCustomSettings;
    }

    /**
     * To intialize Res type nd subresource types here we multiple tab panels.
     * 
     * @throws PerfException
     */

    private void initTabbedPanes() throws PerfException {
        DataTemplateResModel oDataTemplateResModel = null;
        ResourceTypeInfo oResourceTypeInfo = null;

        // Each id adds at most one top-level tab, in the set's order.
        for (Integer resTypeId : this.resTypeIdList) {
            oResourceTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(resTypeId);

            final int resStyle = oResourceTypeInfo.getResStyleType();

            // Style types 1, 2, 3, 6 and 8 get a single indicator tree tab. Style types 4, 5 and 7
            // get a multi-panel with one tab per sub type. Any other style adds no tab.
            switch (resStyle) {
            case 1:

            case 2:

            case 3:

            case 6:
            case 8:

                oDataTemplateResModel = PerfCommonController.getInstance()
                        .getIndicatorListforResourceType(
                                oResourceTypeInfo.getResTypeID(), resTypeId);
                if (isViewMode) {
                    oDataTemplateResModel.setOperationType(2);

                }
                List<TemplateIndicatorInfo> lTemplateIndicatorInfoList;
                // Preselected indicators come from selectedInds when it has this type; otherwise
                // they are the current user's profile settings for it.
                if (selectedInds != null &&
                        selectedInds.containsKey(resTypeId)) {
                    lTemplateIndicatorInfoList = selectedInds.get(resTypeId);
                } else {
                    lTemplateIndicatorInfoList = PerfCommonController
                            .getInstance().getProfileSettingsIndiListByResId(
                                    BasePerfModule.getUserId(), 0, resTypeId);
                }
                // A model indicator is marked monitored when any preselected indicator has the
                // same indicator ID; the inner loop stops at the first match.
                for (TemplateIndicatorInfo tempInfo : oDataTemplateResModel
                        .getIndicatorGrpLst()) {
                    for(TemplateIndicatorInfo selTmpl : lTemplateIndicatorInfoList) {
                        if(selTmpl.getIndicatorInfo().getIndiID() == 
                                tempInfo.getIndicatorInfo().getIndiID()) {
                        ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                        break;
                        }
                    }
                }

                SimpleIndicatorPanel oSimpleTabPanel = new SimpleIndicatorPanel(
                        oDataTemplateResModel);
                m_ResTabbedPane.addTab(oResourceTypeInfo.getResTypeName(),
                        oSimpleTabPanel.getTreePanel());
                // This panel registers as tree listener and adds itself to the shared
                // IndicatorSelectionHandler each time a tab or sub type is built; setToNull
                // removes it.
                oSimpleTabPanel.registerListener(this);
                IndicatorSelectionHandler.getInstance()
                        .addIndicatorSelectionListerner(this);
                break;
            case 4:
            case 5:
            case 7:
                ResSubTypeInfo oResSubTypeInfo = null;
                ResSubTypeInfo oQoSResSubTypeInfo = null;
                MultiIndicatorPanel oMultiIndiTabbedPane = new MultiIndicatorPanel();
                // The multi-panel is tied to the top resource type id, while its tabs are built
                // per sub type.
                oMultiIndiTabbedPane.setResourceTypeID(resTypeId);
                MultiIndicatorPanel oQoSTabbedPane = null;

                final int resListSize = oResourceTypeInfo
                        .getResSubTypeInfoList().size();
                for (int i = 0; i < resListSize; i++) {
                    oResSubTypeInfo = oResourceTypeInfo.getResSubTypeInfoList()
                            .get(i);

                    // sub types with QoS members get a nested tabbed pane
                    if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
                        // Each QoS sub type below this sub type becomes a tab of the nested pane,
                        // and the nested pane is then added under the sub type's name.
                        oQoSTabbedPane = new MultiIndicatorPanel();
                        oQoSTabbedPane
                                .setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                        final int subResListSize = oResSubTypeInfo
                                .getResSubTypeInfoList().size();
                        for (int j = 0; j < subResListSize; j++) {
                            oQoSResSubTypeInfo = oResSubTypeInfo
                                    .getResSubTypeInfoList().get(j);
                            addTemplateResModelToVPNTabbedPane(
                                    oResourceTypeInfo, oQoSResSubTypeInfo,
                                    oQoSTabbedPane, isViewMode);
                        }
                        final String strTabName = CommonUtility
                                .getNameForResourceSubType(oResSubTypeInfo);
                        oMultiIndiTabbedPane.addVPNTabbedPane(strTabName,
                                oQoSTabbedPane);
                    } else {

                        // A sub type without QoS members becomes a tab directly on the
                        // multi-panel.
                        addTemplateResModelToVPNTabbedPane(oResourceTypeInfo,
                                oResSubTypeInfo, oMultiIndiTabbedPane, isViewMode);
                    }
                    oMultiIndiTabbedPane.registerListener(this);
                    IndicatorSelectionHandler.getInstance()
                            .addIndicatorSelectionListerner(this);
                }
                m_ResTabbedPane.addTab(oResourceTypeInfo.getResTypeName(),
                        oMultiIndiTabbedPane);
                break;
            default:
                break;
            }
        }
        // Refreshes the pane's look after all tabs have been added.
        m_ResTabbedPane.updateUI();
    }

    /**
     * To add indicator to tab
     * 
     * @param oResTypeInfo
     * @param oResSubTypeInfo
     * @param oVPNTabbedPane
     * @throws PerfException
     */
    private void addTemplateResModelToVPNTabbedPane(
            final ResourceTypeInfo oResTypeInfo,
            final ResSubTypeInfo oResSubTypeInfo,
            final MultiIndicatorPanel oVPNTabbedPane, final boolean isViewMode)
            throws PerfException {
        // The model is fetched by the parent type id and the sub type id, then relabelled with the
        // sub type's name and id so the tab stands for the sub type.
        final DataTemplateResModel oDataTemplateResModel = PerfCommonController
                .getInstance().getIndicatorListforResourceType(
                        oResTypeInfo.getResTypeID(),
                        oResSubTypeInfo.getSubTypeId());
        oDataTemplateResModel.setResStyle(oResSubTypeInfo.getSubTypeId());
        oDataTemplateResModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
        oDataTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());
        final ResourceTypeInfo oResourceTypeInfo = PerfCommonController
                .getInstance().getResourceTypeInfo(
                        oResSubTypeInfo.getSubTypeId());
        // The style set to the sub type's own style type, looked up as a resource type, replaces
        // the one set above.
        oDataTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());
        if (isViewMode) {
            oDataTemplateResModel.setOperationType(2);
        }

        List<TemplateIndicatorInfo> lTemplateIndicatorInfoList = null;

        // Preselection here is keyed by the sub type id, not by the parent resource type id.
        if (selectedInds != null && 
                selectedInds.containsKey(oResSubTypeInfo.getSubTypeId())) {
            lTemplateIndicatorInfoList = selectedInds
                    .get(oResSubTypeInfo.getSubTypeId());
        } else {
            lTemplateIndicatorInfoList = PerfCommonController
                    .getInstance().getProfileSettingsIndiListByResId(
                            BasePerfModule.getUserId(), 0,
                                    oResSubTypeInfo.getSubTypeId());
        }

         
        for (TemplateIndicatorInfo tempInfo : oDataTemplateResModel
                .getIndicatorGrpLst()) {

            // Unlike initTabbedPanes, matching uses the list's contains, so it depends on
            // TemplateIndicatorInfo.equals rather than on indicator IDs.
            if (lTemplateIndicatorInfoList.contains(tempInfo)) {
                ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
            }
        }

        oVPNTabbedPane.addTabPanel(oDataTemplateResModel,
                oResSubTypeInfo.getSubTypeId());

    }

    /**
     * Method to intialize Time Combo Box
     */

    protected void initTimeComboBox() {
        m_oTimeComboBox.removeAllItems();

        // Entries run from the shortest to the longest range, but their ids (1, 12, 2, 13, 3, 10,
        // 4, 5, 0) are not in that order. When entries change, code that tests the index
        // (addToGranularityComboBox) and code that tests the id (the constructor,
        // getCustomSettings) must both be kept in step.
        m_oTimeComboBox.addItem(new PerfDQNameID(1,
                m_oResMgr.getResString("NEWDQ.RECENT1HR")));
        m_oTimeComboBox.addItem(new PerfDQNameID(12,
                m_oResMgr.getResString("NEWDQ.RECENT2HR")));
        m_oTimeComboBox.addItem(new PerfDQNameID(2,
                m_oResMgr.getResString("NEWDQ.RECENT1DAY")));
        m_oTimeComboBox.addItem(new PerfDQNameID(13,
                m_oResMgr.getResString("NEWDQ.RECENT2DAY")));
        m_oTimeComboBox.addItem(new PerfDQNameID(3,
                m_oResMgr.getResString("NEWDQ.RECENT1WEEK")));
        m_oTimeComboBox.addItem(new PerfDQNameID(10,
                m_oResMgr.getResString("NEWDQ.RECENT2WEEK")));
        m_oTimeComboBox.addItem(new PerfDQNameID(4,
                m_oResMgr.getResString("NEWDQ.RECENT1MONTH")));
        m_oTimeComboBox.addItem(new PerfDQNameID(5,
                m_oResMgr.getResString("RECENT_1_YEAR_TIME")));
        // Id 0 marks the custom range. getCustomSettings tests for that id, while
        // timeComboItemListener recognizes the entry by its display name.
        m_oTimeComboBox.addItem(new PerfDQNameID(
                0, m_oResMgr
                        .getResString("NEWDQ.CUSTOM_TIMERANGE")));

        /* select 1 Day by default */
        m_oTimeComboBox.setSelectedIndex(2);
    }

    /**
     * Method to intialize Granularity Combo Box
     */
    private void initGranularityComboBox() {

        // The LinkedHashSet drops a StGranularity equal to one already seen for an earlier
        // resource type, keeping first-seen order.
        final Set<StGranularity> l_GranSet = new LinkedHashSet<StGranularity>();
        int resId;
        StGranularity l_StGranularity;
        for (Integer integer : resTypeIdList) {
            resId = integer;
            try {

                m_lstGranularity = PerfDataQueryControllerImpl.getInstance()
                        .getGranulartyListForDataQuery(resId);
                for (Iterator<StGranularity> iterator = m_lstGranularity
                        .iterator(); iterator.hasNext();) {
                    l_StGranularity = iterator.next();
                    l_GranSet.add(l_StGranularity);
                }
            } catch (PerfException e) {
                // A failure for one resource type is only traced; granularities from the other
                // types are still collected.
                DebugTracer.trace(e);
            }
        }

        GranularityModel l_GranularityModel = null;
        l_GranularityModel = new GranularityModel();
        l_GranularityModel.setStrGran(PerfResourceMgr.getInstance()
                .getResString("SELECT_ALL"));
        // Each distinct granularity becomes a model holding its value, its type and a display
        // string formatted from the value. That string is what addToGranularityComboBox matches
        // against the 15Min text. The list is appended to without clearing, and only
        // initComponents calls this method.
        for (StGranularity l_Gran : l_GranSet) {
            l_GranularityModel = new GranularityModel();
            l_GranularityModel.setValue(l_Gran.getGranValue());
            l_GranularityModel.setType(l_Gran.getGranType());
            l_GranularityModel.setStrGran(CustomerPeriodUtil
                    .formatGranularity(l_GranularityModel.getValue()));
            m_stGranList.add(l_GranularityModel);
        }

    }

    /**
     * Method to intialize Custom Time and Day dialog
     */
    protected void createCustomTime() {
        // Created only once; it is seeded with the stored start and end times as they are, without
        // the local time switch the constructor applies.
        if (oCustomTimeDlg == null) {
            oCustomTimeDlg = new CustomDateTimeDlg();

            if (null != m_CustomSettings) {

                oCustomTimeDlg.setFromTime(m_CustomSettings.getStartTime());
                oCustomTimeDlg.setToTime(m_CustomSettings.getEndTime());
            }
        }
        oCustomTimeDlg.setVisible(true);

        // The result is read after setVisible returns; nothing changes unless OK was clicked.
        if (oCustomTimeDlg.isOkClicked()) {
            // get start and end time from dialog

            Calendar fromTimeCal = oCustomTimeDlg.getFromTime();
            Calendar toTimeCal = oCustomTimeDlg.getToTime();
            int idaysDiff = oCustomTimeDlg.getDaysBetween(fromTimeCal,
                    toTimeCal);
            // A difference of 0 or 1 day filters granularities as for the one-day bucket (id 2),
            // and more than 1 as for the one-week bucket (id 3). For example, a 3-day range offers
            // the one-week granularities, and a negative difference changes nothing. Because the
            // combo then shows the custom entry at index 8, no 15Min default is applied.
            if (idaysDiff == 0) {
                updateGranularityComboBox(new PerfDQNameID(2, m_oResMgr
                        .getResString("NEWDQ.RECENT1DAY")));
            } else if (idaysDiff == 1) {
                updateGranularityComboBox(new PerfDQNameID(
                        2, m_oResMgr
                                .getResString("NEWDQ.RECENT1DAY")));
            } else if (idaysDiff > 1) {
                updateGranularityComboBox(new PerfDQNameID(
                        3, m_oResMgr
                                .getResString("NEWDQ.RECENT1WEEK")));
            }

        }

    }

    /**
     * Tree selection changes go through notifyGranularityChange, which the listener receives as
     * notifyIndicatorChange.
     */
    public void notifyTreeSelectionChange() {

        notifyGranularityChange();
    }

    /**
     * Method to notify the registered listener when there is any change in the
     * Granularity ComboBox
     */
    @Override
    public void notifyGranularityChange() {
        // A granularity change reaches the registered listener as notifyIndicatorChange, not as a
        // separate granularity call.
        if (null != settingsChangeListener) {
            settingsChangeListener.notifyIndicatorChange();
        }
    }

    /**
     * Method to notify the registered listener when there is any change in the
     * Selection of Indicator
     */
    @Override
    public void notifyIndicatorChange() {
        if (null != settingsChangeListener) {
            settingsChangeListener.notifyIndicatorChange();
        }
    }

    /**
     * Method to notify the registered listener when there is any change in the
     * Time Combo Box Selection
     */
    @Override
    public void notifyTimeChange() {
        if (null != settingsChangeListener) {
            settingsChangeListener.notifyTimeChange();
        }
    }

    /**
     * Method to register if any changes to ex: Change in Combo box
     * 
     * @param a_SettingsChangeListener
     */

    @Override
    public void registerForSettingsChange(
            final SettingsChangeListener a_SettingsChangeListener) {
        // Replaces any previously registered listener; passing null silences all notifications.
        settingsChangeListener = a_SettingsChangeListener;
    }

    /**
     * Method to get TabbedPane of Indicator.
     * 
     * @return JTabbedPane
     */

    public JTabbedPane getIndicatorsTabPane() {
        // Returns the live pane, so changes made by the caller affect this panel.
        return m_ResTabbedPane;
    }

    /**
     * Method to get resource type ids in this panel.
     * 
     * @return Set<Integer>
     */

    public Set<Integer> getCurrentResTypeIds() {
        // Rebuilt from the tabs on each call rather than read from resTypeIdList, so a tab that
        // fails to report is missing, and the set belongs to a fresh map.
        return getIndicatorsSelected().keySet();
    }

    /**
     * Method to notify
     * 
     * @param eventObj
     */

    public void notifyEvent(final IndicatorSelectionEvent eventObj) {
        // Event type 0 is only logged; every event with a source is handled the same way below.
        if (null != eventObj && 0 == eventObj
                .getEventType()) {
            DebugTracer.trace(" INDICATOR_SELECT_EVENT ");
        }
        // check for the valid input object
        if (null == eventObj || null == eventObj.getSource()) {
            return;
        }
        // enable the indicator trees for the selected node
        final IndicatorSelectionEvent oSelectionEvent = eventObj;
        // The event source must be a PerfCheckNode; any other non-null source fails the cast.
        final PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent
                .getSource();
        enableIndicatorTreesForSelectedNode(oSelectedNode);

    }

    /**
     * This method will enable the indicators with valid periods
     * 
     * @param oSelectedNode
     *            Gives the object for PerfCheckNode
     */
    public void enableIndicatorTreesForSelectedNode(
            final PerfCheckNode oSelectedNode) {
        final boolean bIsSelected = oSelectedNode.isSelected();

        final IndicatorGroupInfo oIndicatorInfo = getIndicatorGroupInfo(oSelectedNode);

        // Nodes that resolve to no indicator group leave the trees unchanged.
        if (null == oIndicatorInfo) {
            return;
        }
        // get the list of trees in this component
        final List<IndicatorTree> oIndicatorTreeList = getIndicatorTreeList();
        final int iTabCount = oIndicatorTreeList.size();
        IndicatorTree oTree = null;
        // check user deselected or not
        if (!bIsSelected) {
            // check any node is in selected state, if so return
            for (int i = 0; i < iTabCount; i++) {
                oTree = oIndicatorTreeList.get(i);
                final List<DataTemplateIndicatorInfo> oSelectedIndicators = oTree
                        .getSelectedMonitorTmplIndicators();
                // After a deselection the trees are left alone while any tree still has a selected
                // monitored indicator. Only when none is left, or on a selection, are all trees
                // re-enabled according to period support.
                if (null == oSelectedIndicators || 0 >= oSelectedIndicators
                        .size()) {
                    continue;
                }
                return;
            }
        }
        for (int i = 0; i < iTabCount; i++) {
            // Each tree is handled in its own try, so one failing tree is traced and the others
            // are still updated.
            try {
                oTree = oIndicatorTreeList.get(i);
                oTree.enableIndicatorsWithPeriodSupportStatus();
            } catch (final Exception e) {
                DebugTracer.trace(e);
            }
        }

    }

    /**
     * Method to get List of IndicatorTree
     * 
     * @return List<IndicatorTree>
     */

    private List<IndicatorTree> getIndicatorTreeList() {

        // Collects the indicator trees of every SimpleTabPanel reported by each IResTabListener
        // tab, in tab order, skipping panels without a tree.
        List<IndicatorTree> oTreeList = new ArrayList<IndicatorTree>();
        IResTabListener mainPanelComponent = null;
        final int size = m_ResTabbedPane.getComponentCount();
        for (int i = 0; i < size; i++) {
            if (!(m_ResTabbedPane.getComponent(i) instanceof IResTabListener)) {
                continue;
            }
            mainPanelComponent = (IResTabListener) m_ResTabbedPane
                    .getComponent(i);
            // get simple resource list
            if (null == mainPanelComponent) {
                continue;
            }
            final List<SimpleTabPanel> simpleResComponent = mainPanelComponent
                    .getSimpleResComponent();
            // iterate and add the tree
            for (SimpleTabPanel simpleTabPanel : simpleResComponent) {
                final IndicatorTree indicatorTree = simpleTabPanel
                        .getIndicatorTree();
                if (null == indicatorTree) {
                    continue;
                }
                oTreeList.add(indicatorTree);
            }
        }
        return oTreeList;
    }

    /**
     * This method will return the Indicator Group
     * 
     * @param oSelectedNode
     *            Gives the object of PerfCheckNode
     * @return Gives the object of IndicatorGroupInfo
     */
    private IndicatorGroupInfo getIndicatorGroupInfo(
            final PerfCheckNode oSelectedNode) {
        // check for the valid object for node
        IndicatorGroupInfo oIndicatorInfo = null;
        PerfCheckNode oIndiGrpNode = null;
        // A group node stands for itself.
        if (oSelectedNode.getUserObject() instanceof IndicatorGroupInfo) {
            oIndicatorInfo = (IndicatorGroupInfo) oSelectedNode.getUserObject();
        } else if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo) {
            // get the parent node
            oIndiGrpNode = (PerfCheckNode) oSelectedNode.getParent();
            // An indicator whose parent is not a group yields no group.
            if (!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo)) {
                return null;
            }
            // When an indicator is deselected and any node under its group is still selected, null
            // is returned so the caller leaves the trees alone. The breadth-first enumeration
            // starts at the group node, so that node counts too. For example, unchecking one of
            // three indicators while another stays checked returns null.
            if (!oSelectedNode.isSelected()) {
                Enumeration<?> oChildNodes = null;
                oChildNodes = oIndiGrpNode.breadthFirstEnumeration();
                PerfCheckNode oChildNode = null;
                while (oChildNodes.hasMoreElements()) {
                    oChildNode = (PerfCheckNode) oChildNodes.nextElement();
                    if (oChildNode.isSelected()) {
                        return null;
                    }
                }
            }
            oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
        } else if (oSelectedNode.getUserObject() instanceof String) {
            // A String node counts only when it equals the localized All text; it then stands for
            // the group of its first child. Any other node kind yields null.
            if (0 == Collator.getInstance().compare(
                    PerfResourceMgr.getInstance().getResString("All"),
                    oSelectedNode.getUserObject())) {
                // use the first indicator group below the All node
                if (0 < oSelectedNode.getChildCount()) {
                    oIndiGrpNode = (PerfCheckNode) oSelectedNode.getChildAt(0);
                    if (oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo) {
                        oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode
                                .getUserObject();
                    }
                }
            }
        }
        return oIndicatorInfo;
    }

    /**
     * This panel only listens; registration calls made on it as an IIndicatorSelectionHandler are
     * accepted and ignored.
     */
    @Override
    public void addIndicatorSelectionListerner(
            final IIndicatorSelectionListener oIIndicatorSelection) {
    }

    @Override
    public void removeAllListener() {
    }

    @Override
    public void removeIndicatorSelectionListerner(
            final IIndicatorSelectionListener oIIndicatorSelection) {
    }

    /**
     * Exposes the panel holding the time label and the time combo.
     */
    public JPanel getTimesPanel() {

        return this.m_TimesPanel;
    }

    /**
     * Removes this panel from the shared IndicatorSelectionHandler that initTabbedPanes added it
     * to, and passes setToNull on to the custom time dialog if one was created.
     */
    public void setToNull() {
        IndicatorSelectionHandler.getInstance()
                .removeIndicatorSelectionListerner(this);
        if (null != oCustomTimeDlg) {
            oCustomTimeDlg.setToNull();
        }
    }

    /**
     * Default serialization only, so transient fields such as the resource manager, collator,
     * listeners, timeNameId and m_CustomSettings are not restored and are null in a deserialized
     * instance.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(final ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Refreshes the granularity list for the chosen time range, or opens the custom time dialog
     * for the custom entry. Being a field initializer, it exists before the constructor body calls
     * initComponents.
     */
    private transient ActionListener timeComboItemListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent arg0) {

            final PerfDQNameID seelctedItem = (PerfDQNameID) m_oTimeComboBox
                    .getSelectedItem();

            // The custom entry is recognized by its localized name rather than by its id 0.
            if (seelctedItem.getM_Name().equals(
                    m_oResMgr.getResString("NEWDQ.CUSTOM_TIMERANGE"))) {
                createCustomTime();
            } else {
                updateGranularityComboBox((PerfDQNameID)m_oTimeComboBox
                        .getSelectedItem());
            }
        }

    };

}

/*
 * Shows one session resource's indicators as a check tree in a Swing panel, filtered by a chosen
 * unit or a chosen template plus an optional search string, and keeps the count of checked
 * matching indicators in the panel's titled border. Callers set the unit or template, then call
 * resourceSelectionChanged, which rebuilds the filtered wrapper list, swaps a new tree or a "no
 * indicator" label into the scroll pane, enables the apply-all button and recounts. The panel
 * registers itself with the selection handler singleton, so each check change in the tree reaches
 * notifyEvent and refreshes the count. The apply-all button forwards to the listener given to
 * addListener, and onApplyAllNotification copies the current resource's selections onto every
 * resource in the list. validateIndiSelections limits resources times checked indicators to 20 and
 * records the resource as modified.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.realtimeperformance.common.data.CommonTemplateListDetail;
import com.huawei.pms.realtimeperformance.common.util.UnitAndTemplateUtil;
import com.huawei.pms.realtimeperformance.model.RTPIndiTreeInfo;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.BasicIndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SpringLayout;
import javax.swing.border.TitledBorder;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Indicator Selection Panel. Panel listing the indicator, lets add/remove
 * indicators for the selected resource.
 */
public class RTPIndicatorSelectionPanel extends JPanel implements IIndicatorSelectionListener {

    private static final long serialVersionUID = 1645478803815525200L;

    private static final Logger LOGGER = LoggerFactory.getLogger(RTPIndicatorSelectionPanel.class);

    /**
     * Resource manager instance.
     */
    private final PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Locale-sensitive comparer; units are treated as matching when compare returns 0, not by
     * equals.
     */
    private final transient Collator m_collator = Collator.getInstance();

    /**
     * Localized label for the "All" unit; when it is the selected unit, every indicator's unit
     * passes the unit filter and the count.
     */
    private final String ALL_INDI_UNIT = PerfResourceMgr.getInstance().getResString("All");

    /**
     * Every resource of the session; apply-all walks all of them and validateIndiSelections
     * multiplies their number by the checked count.
     */
    private List<RTPSessionResource> m_oResInfoList;

    private JScrollPane m_oScrollPane;

    private RTPIndicatorPanelListener m_oListenerDlg = null;

    private JButton m_oApplyAllButton;

    private TitledBorder m_oBorder;

    private BasicIndicatorTree m_oIndicatorTree;

    private JLabel m_oErrorLable;

    /**
     * Tree wrappers that pass both the unit or template filter and the search string; this list is
     * what BasicIndicatorTree displays.
     */
    private List<TemplateIndicatorInfo> m_oTempIndiInfo;

    /**
     * Indicators that pass the unit or template filter before the search string is applied; handed
     * to the tree only while a search is active.
     */
    private List<RTPIndicatorInfo> searchBeforeIndicatorInfoList;

    /**
     * Every indicator of the selected resource with no filtering; only its emptiness is read, to
     * enable or disable apply-all.
     */
    private List<PerfIndicatorInfo> m_oIndiInfoList;

    private RTPSessionResource m_oSelectedRes = null;

    private transient SpringLayout m_oLayout = null;

    /**
     * Resources confirmed through validateIndiSelections, kept free of duplicates by
     * updateModifiedResList.
     */
    private List<RTPSessionResource> m_oModifiedResList = new ArrayList<RTPSessionResource>(0);

    /**
     * Number of checked indicators on the selected resource that match the current unit or
     * template; appended to the border title.
     */
    private int iIndicatorCount;

    private String selectedIndiactorUnit;

    /**
     * Loaded once, from the resource type of the first resource passed to
     * resourceSelectionChanged, and not reloaded for later resources.
     */
    private List<CommonTemplateListDetail> commonTemplateDetailList;

    /**
     * Template name to the names of indicators in that template; built together with
     * commonTemplateDetailList.
     */
    private Map<String, List<String>> templateIndicatorNamesMap;

    /**
     * When non-empty, the template filter replaces the unit filter in populateIndiInfoList; the
     * name must be a key of templateIndicatorNamesMap.
     */
    private String selectedIndicatorTemplate;

    public RTPIndicatorSelectionPanel(List<RTPSessionResource> oResInfoList) {
        // Store the resource info of selected device.
        m_oResInfoList = oResInfoList;

        jbInit();
    }

    /**
     * Order matters: initPanel creates the SpringLayout and initIndiList creates the scroll pane
     * and button, and addComponents needs all three.
     */
    private void jbInit() {
        LOGGER.info("jbInit enter");

        initMgrs();

        initPanel();

        initIndiList();

        addComponents();

        setComponentCodes();
    }

    private void addComponents() {
        LOGGER.info("addComponents enter");
        // Add scroll panel to display the indicators of selected resource.
        int westScrollPad = 4;
        int northScrollPad = 2;
        int eastScrollPad = -2;
        int southScrollPad = -40;
        m_oLayout.putConstraint(SpringLayout.WEST, m_oScrollPane, westScrollPad, SpringLayout.WEST, this);
        m_oLayout.putConstraint(SpringLayout.NORTH, m_oScrollPane, northScrollPad, SpringLayout.NORTH, this);
        m_oLayout.putConstraint(SpringLayout.EAST, m_oScrollPane, eastScrollPad, SpringLayout.EAST, this);
        m_oLayout.putConstraint(SpringLayout.SOUTH, m_oScrollPane, southScrollPad, SpringLayout.SOUTH, this);
        add(m_oScrollPane);

        // Add the apply all button.
        int eastApplyPad = -10;
        int westApplyPad = -200;
        int southApplyPad = -10;
        int northApplyPad = -30;

        m_oLayout.putConstraint(SpringLayout.EAST, m_oApplyAllButton, eastApplyPad, SpringLayout.EAST, this);
        m_oLayout.putConstraint(SpringLayout.WEST, m_oApplyAllButton, westApplyPad, SpringLayout.EAST, this);
        m_oLayout.putConstraint(SpringLayout.SOUTH, m_oApplyAllButton, southApplyPad, SpringLayout.SOUTH, this);
        m_oLayout.putConstraint(SpringLayout.NORTH, m_oApplyAllButton, northApplyPad, SpringLayout.SOUTH, this);
        add(m_oApplyAllButton);

    }

    /**
     * Holds a single listener; a later call replaces the earlier one. Apply-all calls it, so it
     * must be set before the button is clicked.
     */
    public void addListener(RTPIndicatorPanelListener oDlg) {
        m_oListenerDlg = oDlg;
    }

    private void setComponentCodes() {
        LOGGER.info("setComponentCodes enter");

    }

    public List<RTPSessionResource> getModifiedResourceList() {
        return m_oModifiedResList;
    }

    private void initMgrs() {
        LOGGER.info("initMgrs enter");
    }

    private void initPanel() {
        m_oLayout = new SpringLayout();
        setLayout(m_oLayout);
        // Set the title.
        setTitle();

    }

    /**
     * Title is the resource string followed by the current count, e.g. a count of 5 gives that
     * text with "5" appended; called after each recount.
     */
    public void setTitle() {
        LOGGER.info("setTitle enter");
        // Based on count of indicators selected title of the Panel will be
        // displayed.
        m_oBorder = BorderFactory.createTitledBorder(m_oResMgr.getResString("SELECTED_INDICATOR_COUNT")
                + iIndicatorCount);
        setBorder(m_oBorder);
    }

    private void initIndiList() {
        LOGGER.info("initIndiList enter");
        m_oScrollPane = new JScrollPane();
        m_oTempIndiInfo = new ArrayList<TemplateIndicatorInfo>(0);
        searchBeforeIndicatorInfoList = new ArrayList<RTPIndicatorInfo>(0);
        m_oIndiInfoList = new ArrayList<PerfIndicatorInfo>(0);

        m_oApplyAllButton = new JButton(m_oResMgr.getResString("APPLY_ALL_RESOURCES"));
        m_oApplyAllButton.addActionListener(appllyToAllListener());
    }

    /**
     * Duplicate detection relies on RTPSessionResource equality through List.contains.
     */
    public void updateModifiedResList(RTPSessionResource resInfo) {
        LOGGER.info("updateModifiedResList enter");
        if (!m_oModifiedResList.contains(resInfo))
            m_oModifiedResList.add(resInfo);
    }

    /**
     * When user selects a resource in the tree update to the list.
     * 
     * @param resourceInfo
     */
    public void resourceSelectionChanged(RTPSessionResource resourceInfo) {
        LOGGER.info("resourceSelectionChanged enter");
        resourceSelectionChanged(resourceInfo, "");
    }

    /**
     * resourceInfo must be non-null. The three working lists are cleared first so nothing from the
     * previously shown resource is kept.
     */
    public void resourceSelectionChanged(RTPSessionResource resourceInfo, String searchString) {
        LOGGER.info("resourceSelectionChanged enter, the searchString is {} ", searchString);
        // Clear the contents.

        m_oTempIndiInfo.clear();
        m_oIndiInfoList.clear();
        searchBeforeIndicatorInfoList.clear();
        List<RTPIndicatorGroup> indiactorGrpList = resourceInfo.getIndicatorList();

        // Store this reference for later use.
        m_oSelectedRes = resourceInfo;
        // Lazy load of the templates available for this resource type and of each template's
        // indicator names.
        if (commonTemplateDetailList == null) {
            LOGGER.info("resourceSelectionChanged enter, the {}",
                    "commonTemplateDetailList and templateIndicatorNamesMap is initialization start");
            int resTypeId = m_oSelectedRes.getResourceInfo().getResTypeID();
            commonTemplateDetailList = UnitAndTemplateUtil.findCommonTemplateListDetailByResourceTypeId(resTypeId);
            templateIndicatorNamesMap = new HashMap<String, List<String>>();
            for (CommonTemplateListDetail detail : commonTemplateDetailList) {
                String templateName = detail.getTemplateName();
                List<String> indicatorNames = UnitAndTemplateUtil.getIndicatorNameListByTemplateId(detail
                        .getTemplateId());
                templateIndicatorNamesMap.put(templateName, indicatorNames);
            }
            LOGGER.info("resourceSelectionChanged enter, the {}",
                    "commonTemplateDetailList and templateIndicatorNamesMap is initialization completed");
        }

        // Collects every indicator unfiltered; used only by updateListModel.
        for (RTPIndicatorGroup indiactorGroup : indiactorGrpList) {
            // Add the Indicator list here.
            m_oIndiInfoList.addAll(indiactorGroup.getIndicatorList());
        }

        // Builds the filtered wrappers and the tree, then sets the button state, then recounts,
        // and last writes the title using the new count.
        populateIndiInfoList(indiactorGrpList, searchString);

        updateListModel();

        updateSelectedIndiCount(resourceInfo, searchString);
        // Set title.
        setTitle();
    }

    /**
     * When apply to all notifies the resources to apply to all the selected
     * resources.
     * 
     * @param isSelected
     */
    public void onApplyAllNotification(boolean isSelected) {
        // When true, any indicator on any resource that equals one of the current resource's
        // selected indicators is checked; indicators are never unchecked here. m_oSelectedRes must
        // be set before calling with true.
        LOGGER.info("onApplyAllNotification enter, the isSelected is {} ", isSelected);
        if (isSelected) {
            List<RTPIndicatorInfo> seleIndiList = m_oSelectedRes.getSelectedIndicators();

            for (RTPSessionResource sessionResource : m_oResInfoList) {
                List<RTPIndicatorGroup> indiGrpList = sessionResource.getIndicatorList();
                for (RTPIndicatorGroup indiGrp : indiGrpList) {
                    List<RTPIndicatorInfo> indiList = indiGrp.getIndicatorList();
                    for (RTPIndicatorInfo indiInfo : indiList) {
                        if (seleIndiList.contains(indiInfo)) {
                            indiInfo.setSelected(true);
                        }
                    }
                }
            }
        }
        try {
            IIndicatorSelectionHandler handler = IndicatorSelectionHandler.getInstance();
            // getInstance is typed as the interface, and notifyEvent is reached through the
            // concrete class; the event (id 0, null data) also reaches this panel's notifyEvent,
            // so the title is refreshed.
            if (handler instanceof IndicatorSelectionHandler) {
                // Notify the listeners of the tree changes.
                ((IndicatorSelectionHandler) handler).notifyEvent(new IndicatorSelectionEvent(0, null));
            }
        } catch (PerfException exception) {
            // A PerfException from getting the handler or notifying is shown to the user in an
            // error dialog instead of being thrown.
            CommonUtility.showErrorMsgDlg(exception.getMessage(), exception.getErrorCode());
        }
    }

    private ActionListener appllyToAllListener() {
        LOGGER.info("appllyToAllListener enter");
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                applyToAllRes();
            }
        };
    }

    /**
     * Applies the current selected resource's indicator list to all the
     * resources.
     */
    private void applyToAllRes() {
        // Delegates to the listener set by addListener, always passing true.
        m_oListenerDlg.applyToAllRes(true);
    }

    /**
     * Populate the Indicator information list with Indicators for current
     * template.
     */
    private void populateIndiInfoList(List<RTPIndicatorGroup> indiactorGroupList, String searchString) {
        LOGGER.info("populateIndiInfoList enter, the searchString is {} ", searchString);

        RTPIndiTreeInfo tmplIndiInfo = null;
        for (RTPIndicatorGroup rtpIndiGrp : indiactorGroupList) {
            // Fill the indicator details.
            List<RTPIndicatorInfo> rtpIndiInfoList = rtpIndiGrp.getIndicatorList();
            for (RTPIndicatorInfo rtpIndiInfo : rtpIndiInfoList) {
                // A fresh wrapper per indicator carries the indicator, its checked state and its
                // group's id, name and description for the tree.
                tmplIndiInfo = new RTPIndiTreeInfo();
                // Create template indicator info.
                tmplIndiInfo.setIndicatorInfo(rtpIndiInfo);
                tmplIndiInfo.setSelected(rtpIndiInfo.isSelected());

                IndicatorGroupInfo indiGrpInfo = new IndicatorGroupInfo();
                indiGrpInfo.setIndicatorGrpDesc(rtpIndiGrp.getDescription());
                indiGrpInfo.setIndicatorGrpId(rtpIndiGrp.getGroupId());
                indiGrpInfo.setIndicatorGrpName(rtpIndiGrp.getGroupName());
                tmplIndiInfo.setIndiGrpInfo(indiGrpInfo);
                // Filter Indicator data based on search criteria.
                boolean isFilterBySearch = StringUtils.isEmpty(searchString)
                        || StringUtils.isNotEmpty(searchString)
                        && (UnitAndTemplateUtil.getDisplayIndiactorInfo(rtpIndiInfo)
                                .toLowerCase(getDefaultLocale()).contains(searchString.toLowerCase(getDefaultLocale())));

                // Unit filter applies only when no template is chosen and a unit is set. Example:
                // unit "%", search "mem": a "%" indicator shown as "Memory usage" enters both
                // lists, a "%" "CPU usage" enters only the pre-search list, and a "KB" indicator
                // enters neither.
                boolean isCompare = StringUtils.isEmpty(selectedIndicatorTemplate)
                        && StringUtils.isNotEmpty(selectedIndiactorUnit)
                        && (m_collator.compare(tmplIndiInfo.getIndicatorInfo().getIndiUnit(), selectedIndiactorUnit) == 0 || selectedIndiactorUnit.equals(ALL_INDI_UNIT));
                // The contains checks depend on RTPIndiTreeInfo equality to keep a wrapper from
                // being added twice. With neither unit nor template set, nothing passes and the
                // tree is empty.
                boolean isContainsSearchStringOnUnit = isCompare && !m_oTempIndiInfo.contains(tmplIndiInfo);
                boolean isContainsSearchStringOnTemplate = StringUtils.isNotEmpty(selectedIndicatorTemplate)
                        && !m_oTempIndiInfo.contains(tmplIndiInfo)
                        && (templateIndicatorNamesMap.get(selectedIndicatorTemplate)
                                .contains(rtpIndiInfo.getIndiName()));

                // Recorded regardless of the search string, so the tree can hold the unsearched
                // set.
                if ((isContainsSearchStringOnUnit || isContainsSearchStringOnTemplate)) {
                    searchBeforeIndicatorInfoList.add(rtpIndiInfo);
                }

                if ((isContainsSearchStringOnUnit || isContainsSearchStringOnTemplate) && isFilterBySearch) {
                    m_oTempIndiInfo.add(tmplIndiInfo);
                }
            }
        }

        // Update the tree structure.
        updateIndicatorTree(searchString);
    }

    /**
     * Updates the Indicator tree model with the list of Indicator info.
     */
    private void updateIndicatorTree(String searchString) {
        // A new tree is built on every call from m_oTempIndiInfo; the previous tree or label is
        // removed from the scroll pane first.
        LOGGER.info("updateIndicatorTree enter");
        // Checks for the existence of m_oIndicatorTree object,if already exists
        // removes
        if (m_oIndicatorTree != null) {
            m_oScrollPane.remove(m_oIndicatorTree);
        }
        if (m_oErrorLable != null) {
            m_oScrollPane.remove(m_oErrorLable);
        }
        // Create new m_oIndicatorTree object based on the template information.
        m_oIndicatorTree = new BasicIndicatorTree(m_oTempIndiInfo, new PerfCheckRenderer(), false);
        if (StringUtils.isNotEmpty(searchString)) {
            m_oIndicatorTree.setRtpIndicatorInfoList(searchBeforeIndicatorInfoList);
        } else {
            m_oIndicatorTree.setRtpIndicatorInfoList(null);
        }
        // Add the current object as IndicatorSelectionListener.
        IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);

        // An empty filtered list shows the "no indicator found" label in place of the tree.
        if (!CollectionUtils.isEmpty(m_oTempIndiInfo)) {
            m_oScrollPane.getViewport().add(m_oIndicatorTree);
        } else {
            m_oErrorLable = new JLabel(PerfResourceMgr.getInstance().getResString("NO_INDICATOR_FOUND_UNDER_UNIT"));
            m_oScrollPane.getViewport().add(m_oErrorLable);
        }
        // Update the UI
        validate();
        repaint();
    }

    private void updateSelectedIndiCount(RTPSessionResource resourceInfo) {
        LOGGER.info("updateSelectedIndiCount enter");
        updateSelectedIndiCount(resourceInfo, "");
    }

    /**
     * searchString is only logged. Unit comparisons lowercase both sides in the locale from
     * ResourceMng before collating.
     */
    private void updateSelectedIndiCount(RTPSessionResource resourceInfo, String searchString) {
        LOGGER.info("updateSelectedIndiCount enter, the searchString is {} ", searchString);
        // Get the indicator group list.
        List<RTPIndicatorGroup> indiGrpList = resourceInfo.getIndicatorList();
        List<RTPIndicatorInfo> indiInfoList = null;
        // Reset the count.
        iIndicatorCount = 0;
        // -1 means "no match"; these stay -1 when no unit is set, so only the template test can
        // count an indicator.
        int notEquals = -1;
        int unitEquals = -1;
        int unitEqualsToAll = -1;
        for (RTPIndicatorGroup indiGrp : indiGrpList) {
            // Get the indicator info.
            indiInfoList = indiGrp.getIndicatorList();
            for (RTPIndicatorInfo indiInfo : indiInfoList) {
                if (StringUtils.isNotEmpty(selectedIndiactorUnit)) {
                    unitEquals = m_collator.compare(indiInfo.getIndiUnit().toLowerCase(
                            ResourceMng.getInstance().getLocale()), selectedIndiactorUnit.toLowerCase(ResourceMng
                            .getInstance().getLocale()));
                    unitEqualsToAll = m_collator.compare(
                            ALL_INDI_UNIT.toLowerCase(ResourceMng.getInstance().getLocale()),
                            selectedIndiactorUnit.toLowerCase(ResourceMng.getInstance().getLocale()));
                }
                boolean isContainsIndiName = false;
                // Unlike the tree filter, a unit match still counts here when a template is also
                // set; a checked indicator counts if it matches the unit, the unit is "All", or
                // the template lists its name.
                if (StringUtils.isNotEmpty(selectedIndicatorTemplate)) {
                    isContainsIndiName = templateIndicatorNamesMap != null
                            && templateIndicatorNamesMap.get(selectedIndicatorTemplate).contains(indiInfo.getIndiName());
                }

                // Example: unit "All" makes unitEqualsToAll 0, so every checked indicator of the
                // resource is counted.
                boolean isEqualsAndContainsIndiName = unitEquals == 0 || unitEqualsToAll == 0 || isContainsIndiName;
                // Count the indicator if it is selected and matches the unit
                // or the template.
                if (indiInfo.isSelected() && (isEqualsAndContainsIndiName)) {
                    iIndicatorCount++;
                }
            }
        }
    }

    /**
     * Update the UI components once the Model changes.
     */
    private void updateListModel() {
        // Enabled whenever the resource has any indicator, even if the filter leaves the tree
        // empty.
        LOGGER.info("updateListModel enter");
        if (m_oApplyAllButton != null) {
            if (CollectionUtils.isEmpty(m_oIndiInfoList)) {
                m_oApplyAllButton.setEnabled(false);
            } else {
                m_oApplyAllButton.setEnabled(true);
            }
        }
    }

    /**
     * Resets only the count and title; the tree, lists and selected resource stay as they are.
     */
    public void clearIndicatorList() {
        LOGGER.info("clearIndicatorList enter");
        iIndicatorCount = 0;
        setTitle();
    }

    /**
     * Overridden method from IndicatorSelectionListener.
     * 
     * @param eventObj
     *            Event obj.
     */
    @Override
    public void notifyEvent(IndicatorSelectionEvent eventObj) {
        // Update the count of checked indicators.
        updateSelectedIndiCount(m_oSelectedRes);
        // Set the title
        setTitle();
    }

    @Override
    protected void finalize() throws Throwable {
        // Deregisters from the handler singleton when the panel is collected.
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        super.finalize();
    }

    /**
     * Only stores the unit; it takes effect on the next resourceSelectionChanged or notifyEvent.
     */
    public void updateSelectedUnit(String selectedUnit) {
        selectedIndiactorUnit = selectedUnit;
    }

    public String getSelectedUnit() {
        return selectedIndiactorUnit;
    }

    public BasicIndicatorTree getIndicatorTree() {
        return m_oIndicatorTree;
    }

    /**
     * Deregisters from the handler and drops the listener and tree; after this, apply-all has no
     * listener to call.
     */
    public void setToNull() {
        LOGGER.info("setToNull enter");
        // Removes the listeners and sets the pointers to null.
        IndicatorSelectionHandler.getInstance().removeIndicatorSelectionListerner(this);
        m_oListenerDlg = null;
        m_oIndicatorTree = null;
    }

    /**
     * Controls visibility only; enablement is still set by updateListModel.
     */
    public void setApplyAllButtonStatus(boolean bstatus) {
        m_oApplyAllButton.setVisible(bstatus);
    }

    /**
     * The limit uses the current resource's count times all resources. Example: 3 resources and 7
     * checked gives 21, invalid, and nothing is recorded; 4 and 5 gives 20, valid.
     */
    public boolean validateIndiSelections() {
        LOGGER.info("validateIndiSelections enter");
        boolean isValid = true;

        int count = m_oResInfoList.size() * iIndicatorCount;

        if (count > 20) {
            isValid = false;
        } else {
            // The unit is stored on the currently selected resource, and only for a specific
            // unit, never for "All".
            if (StringUtils.isNotEmpty(selectedIndiactorUnit) && !ALL_INDI_UNIT.equals(selectedIndiactorUnit)
                    && m_oSelectedRes != null) {
                m_oSelectedRes.setSelectedIndiForUnit(selectedIndiactorUnit);
            }

            // A valid result marks the current resource as modified for getModifiedResourceList.
            if (m_oSelectedRes != null) {
                updateModifiedResList(m_oSelectedRes);
            }
        }

        return isValid;
    }

    /**
     * Default serialization with logging; the transient collator and layout are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        LOGGER.info("writeObject enter");
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        LOGGER.info("readObject enter");
        in.defaultReadObject();
    }

    /**
     * @param selectedIndicatorTemplate the selectedIndicatorTemplate to set
     */
    public void setSelectedIndicatorTemplate(String selectedIndicatorTemplate) {
        this.selectedIndicatorTemplate = selectedIndicatorTemplate;
    }

    /**
     * @return the selectedIndicatorTemplate
     */
    public String getSelectedIndicatorTemplate() {
        return selectedIndicatorTemplate;
    }

}

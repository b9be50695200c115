package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.realtimeperformance.common.data.CommonTemplateListDetail;
import com.huawei.pms.realtimeperformance.common.util.UnitAndTemplateUtil;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SelectRTPAttributesDlg.
 */
public class SelectRTPAttributesDlg extends BaseInternalDialog implements
        RTPIndicatorPanelListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(SelectRTPAttributesDlg.class);

    /**
     * UID
     */
    private static final long serialVersionUID = -3699184499570046098L;

    /**
     * Resolved once when the class loads. It doubles as the all-units combo entry and the unit
     * stored for template mode.
     */
    private static final String ALL_INDI_UNIT = PerfResourceMgr.getInstance().getResString("All");

    private List<CommonTemplateListDetail> commonTemplateDetailList;

    /**
     * Maps a template name to its indicator names. It is filled together with templateNameList.
     */
    private Map<String, List<String>> templateIndicatorNamesMap;

    private List<String> templateNameList;

    /**
     * PerfResourceMgr
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Label shows the avaliable options in combobox on panel.
     */
    private JLabel m_oShowTypeLabel;

    /**
     * JComboBox stores all options can can be selected on panel.
     */
    private JComboBox<CodeValue> m_oShowTypeComboBox;

    /**
     * Current selected show type, either single resource or multiresource.
     */
    private int iCurrentShowType = 1;

    /**
     * JButton okButton on panel.
     */
    private JButton m_oOkBtn;

    /**
     * JButton cancelButton on panel.
     */
    private JButton m_oCancelBtn;

    /**
     * JComboBox holding either the indicator units or the template names.
     */
    private JComboBox<String> m_oUnitComboBox;

    /**
     * JComboBox stores unit and template unitAndTemplateComboBox displayed.
     */
    private JComboBox<String> unitAndTemplateComboBox;

    /**
     * The indicatorSelectionLabel
     */
    private JLabel selectIndicatorLabel;

    /**
     * The indicatorSearchTextField
     */
    private JTextField indicatorSearchTextField;

    /**
     * The indicatorSearchButton
     */
    private JButton indicatorSearchButton;

    /**
     * Vector of show types contains options can be selected on panel.
     */
    private Vector<CodeValue> m_oShowTypeVector = new Vector<CodeValue>(0);

    /**
     * List stores the indicator infos of all resources.
     */
    private List<PerfIndicatorInfo> m_oSupportedIndiInfoList;

    /**
     * SelectedResourceTreePanel holds tree panel for selected res
     */
    private SelectedResourceTreePanel m_oResTreePanel;

    /**
     * RTPIndicatorSelectionPanel
     */
    private RTPIndicatorSelectionPanel m_oIndicatorPanel;

    /**
     * Device level and normal level indicator infos To be changed in original attributes
     */
    private RTPSessionAttributes m_oOriginalAttributes;

    /**
     * Device level and normal level indicator infos To be changed in cloned attributes.
     */
    private RTPSessionAttributes m_oClonedAttributes;

    /**
     * the panel show resource list and indicator list.
     */
    private JPanel m_oneResPanel;

    /**
     * it indicate the function configured finish
     */
    private int iReturnValue;

    /**
     * Holds the one listener attached to m_oUnitComboBox at a time: the unit handler or the
     * template handler. Every place that sets a new model removes this listener first and then
     * replaces it.
     */
    private ActionListener unitComboOrTemplateComboListener = null;

    /**
     * ActionListener for the unit/template selection combo box.
     */
    private ActionListener unitAndTemplateComboxListener =  null;

    private transient ActionListener indicatorSearchButtonActionListener = new ActionListener() {

        /**
         * actionPerformed
         */
        public void actionPerformed(ActionEvent e) {
            indicatorSearchButtonActionPerformed();
        }
    };

    private void indicatorSearchButtonActionPerformed() {
        LOGGER.info("indicatorSearchButtonActionPerformed enter");
        if (indicatorSearchTextField != null) {
            String searchString = this.indicatorSearchTextField.getText();
            if (StringUtils.isNotEmpty(searchString)) {
                // Trimming means whitespace-only input becomes empty and shows all indicators. For
                // example, "  cpu " searches for "cpu".
                searchString = searchString.trim();
            }

            if (StringUtils.isEmpty(searchString)) {
                populateIndicators("");
            } else {
                populateIndicators(searchString);
            }
        }
    }

    /**
     * ActionListener for Cancel Button
     */
    private transient ActionListener cancelActionListener = new ActionListener() {
        /**
         * Invoked when an action occurs.
         *
         * @param e the e
         */
        public void actionPerformed(ActionEvent e) {
            cancelBtnActionPerformed();
        }
    };

    /**
     * ActionListener for OK Button
     */
    private transient ActionListener oKActionListener = new ActionListener() {

        /**
         * Invoked when an action occurs.
         *
         * @param e the e
         */
        public void actionPerformed(ActionEvent e) {
            okBtnActionPerformed();
        }

    };

    /**
     * the constructor of SelectRTPAttributesDlg.
     *
     * @param  oSessionAttributes the session attributes
     * @throws PerfException      the exception
     */
    public SelectRTPAttributesDlg(RTPSessionAttributes oSessionAttributes)
            throws PerfException {
        setResizable(true);
        m_oOriginalAttributes = oSessionAttributes;
        // The tree and indicator panels are built on the clone's resource list. The original
        // attributes change only in validateSelectedUnitOrTemplate, after a successful OK.
        m_oClonedAttributes = (RTPSessionAttributes) CloneUtil
                .getClone(m_oOriginalAttributes);

        // Stays -1 when the dialog closes through Cancel, Escape or a failed validation. Only a
        // validated OK sets it to 0.
        iReturnValue = -1; // default return value

        // Every step of jbInit reads fields set in the constructor, so the clone must exist before
        // this call.
        jbInit();
    }

    /**
     * UI initialization.
     *
     * @throws PerfException the exception
     */
    private void jbInit() throws PerfException {
        LOGGER.info("jbInit enter");
        initMgrs();
        // initDialog adds panels that are created in initComponents, so this call must come first.
        initComponents();

        initDialog();

        registerKeyListener();
        setComponentCodes();

        // Hidden after layout. Nothing in this class changes iCurrentShowType from 1, so the
        // show-type choice is never offered.
        m_oShowTypeLabel.setVisible(false);
        m_oShowTypeComboBox.setVisible(false);
    }

    private void setComponentCodes() {
        m_oOkBtn.setName(m_oResMgr.getResString("PMS_RTP_CONFIGURATION_DLG_m_oOkBtn"));
        m_oCancelBtn.setName(m_oResMgr.getResString("PMS_RTP_CONFIGURATION_DLG_m_oCancelBtn"));
    }

    /**
     * This method is used to get the modified resource list
     *
     * @return the list of RTPSessionResource objects
     */
    public List<RTPSessionResource> getModifiedResourceList() {
        return m_oIndicatorPanel.getModifiedResourceList();
    }

    /**
     * register the esc key to trigger cancel operator
     */
    private void registerKeyListener() {

        // Escape is bound on the root pane for the focused window, so it cancels whichever child
        // has focus. iReturnValue stays -1.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 8564500295871756697L;

            /**
             * {@inheritDoc}
             */
            public void actionPerformed(ActionEvent actionEvent) {
                cancelBtnActionPerformed();
            }
        };

        rootPane.registerKeyboardAction(escapeKeyAction, stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * to instantiate the different managers
     */
    private void initMgrs() {
        // F1 help on this dialog opens the single-resource configuration topic.
        HelpManager.getInstance().enableHelpKey(
                getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                        "CONFIGURE_SINGLE_RESOURCE_RTP"));
    }

    /**
     * init dialog
     */
    private void initDialog() {
        LOGGER.info("initDialog enter");
        // showPopup reads iReturnValue right after setVisible(true), so it depends on this modal
        // flag to block until dispose.
        setModal(true);

        m_oneResPanel.add(m_oResTreePanel);

        //when the res amount is larger than 1 apply all button is enable,else disable
        if (this.m_oResTreePanel.getResInfoListSize() > 1) {
            this.m_oIndicatorPanel.setApplyAllButtonStatus(true);
        }else{
            this.m_oIndicatorPanel.setApplyAllButtonStatus(false);
        }
        m_oneResPanel.add(this.m_oIndicatorPanel);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        GroupLayout.ParallelGroup horGroup =
                getHorizontalGroup(layout);
        layout.setHorizontalGroup(horGroup);
        GroupLayout.ParallelGroup veGroup =
                getVerticalGroup(layout);
        layout.setVerticalGroup(veGroup);
    }


    /**
     * Get the horizontal
     * @param layout the layout of the content pane
     * @return the horizontal group
     */
    private GroupLayout.ParallelGroup getHorizontalGroup(GroupLayout layout) {
        LOGGER.info("getHorizontalGroup enter");
        // Preferred width of the resource panel before the dialog is sized in showPopup.
        int width380 = 380;
        int width16 = 16;
        int width20 = 20;
        // Minimum gap between the unit combo and the search label. It stretches to push the search
        // controls to the right edge.
        int width103 = 103;
        return layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(m_oneResPanel, GroupLayout.DEFAULT_SIZE, width380, Short.MAX_VALUE))
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(layout.createSequentialGroup()
                                                        .addGap(width16, width16, width16)
                                                        .addComponent(m_oShowTypeLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(m_oShowTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(unitAndTemplateComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(m_oUnitComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, width103, Short.MAX_VALUE)
                                                        .addComponent(selectIndicatorLabel)
                                                        .addGap(width20)
                                                        .addComponent(indicatorSearchTextField)
                                                        .addGap(width20)
                                                        .addComponent(indicatorSearchButton)
                                                        .addGap(width20))
                                                .addGroup(layout.createSequentialGroup()
                                                        .addContainerGap()
                                                        .addComponent(m_oOkBtn)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                                        .addComponent(m_oCancelBtn))
                        )
                        .addContainerGap());
    }

    /**
     * Get the vertical
     * @param layout the layout of the content pane
     * @return the vertical group
     */
    private GroupLayout.ParallelGroup getVerticalGroup(GroupLayout layout) {
        LOGGER.info("getVerticalGroup enter");
        // Preferred height of the resource panel, which takes all extra vertical space.
        int height232 = 232;
        return layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(m_oShowTypeLabel)
                                .addComponent(m_oShowTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(unitAndTemplateComboBox)
                                .addComponent(m_oUnitComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(selectIndicatorLabel)
                                .addComponent(indicatorSearchTextField)
                                .addComponent(indicatorSearchButton)
                        )
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(m_oneResPanel, GroupLayout.DEFAULT_SIZE, height232, Short.MAX_VALUE)

                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(m_oCancelBtn)
                                .addComponent(m_oOkBtn))
                        .addContainerGap());
    }



    /**
     * to initialize the supported indicators
     */
    private void intializeSupportedIndicator() {
        List<RTPSessionResource> lsSessionResource = m_oClonedAttributes.getResourceList();

        // Replaced rather than cleared, so repeated calls never accumulate entries. Indicators
        // shared by several resources appear once per resource.
        m_oSupportedIndiInfoList = new ArrayList<PerfIndicatorInfo>();
        for (RTPSessionResource rtpSessionResource : lsSessionResource) {
            List<RTPIndicatorGroup> lsRTPIndiGroup = rtpSessionResource.getIndicatorList();
            for (RTPIndicatorGroup rtpIndicatorGroup : lsRTPIndiGroup) {
                List<RTPIndicatorInfo> lsRtpIndicatorInfo = rtpIndicatorGroup.getIndicatorList();
                for (RTPIndicatorInfo rtpIndicatorInfo : lsRtpIndicatorInfo) {
                    m_oSupportedIndiInfoList.add(rtpIndicatorInfo);
                }
            }
        }
    }

    /**
     * Init Components.
     *
     * @throws PerfException the exception
     */
    private void initComponents() throws PerfException {
        LOGGER.info("initComponents enter");
        m_oShowTypeLabel = new JLabel(m_oResMgr.getResString("ShowTypeLabel"));
        m_oShowTypeComboBox = new JComboBox<CodeValue>(m_oShowTypeVector);
        selectIndicatorLabel = new JLabel(UnitAndTemplateUtil.INDI_SELECT_INDICATOR_LABEL);
        indicatorSearchButton = new JButton(UnitAndTemplateUtil.INDI_SEARCH_COL);
        indicatorSearchTextField = new JTextField();

        // Items are added before any listener is attached, so no refresh fires here. The first
        // item added becomes the selection, so the dialog opens in unit mode.
        unitAndTemplateComboBox = new JComboBox();
        unitAndTemplateComboBox.addItem(UnitAndTemplateUtil.INDI_UNIT_COL);
        unitAndTemplateComboBox.addItem(UnitAndTemplateUtil.INDI_TEMPLATE_COL);

        // init the main panel and its child panels
        initPanel();

        // init buttons
        initBtnsAndChkBox();

        // init the selected resource tree panel
        initSelectedResPanel();

        // init indicator infos for displaying indicators.
        initIndicatorPanel();


        // initialize the unit related elements
        initAndPopulateUnitCombo();

        m_oResTreePanel.addListenerForNodeEvent(m_oIndicatorPanel);

        // add listeners
        this.unitAndTemplateComboxListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                notifyUnitAndTemplateChange();
            }
        };
        this.unitAndTemplateComboBox.addActionListener(unitAndTemplateComboxListener);
        // Runs initAndPopulateUnitCombo a second time. The unit combo already exists by now, so
        // this pass rebuilds its model and listener through removeAllAndSetModelForUnitComboBox.
        notifyUnitAndTemplateChange();

        // register all ActionListeners
        registerActionListeners();
        LOGGER.info("initComponents exit");
    }

    /**
     * This method will be called when user selected unit or template
     */
    private void notifyUnitAndTemplateChange() {
        initAndPopulateUnitCombo();
    }

    /**
     * to initialize and populate the unit combo
     */
    private void initAndPopulateUnitCombo() {
        LOGGER.info("initAndPopulateUnitCombo enter");

        if (this.unitAndTemplateComboBox != null) {
            // A null selection becomes "null", which matches neither mode, so nothing is rebuilt.
            String unitOrTemplateSelected = String.valueOf(this.unitAndTemplateComboBox.getSelectedItem());

            //将选中项 Unit/模板关联到 m_oUnitComboBox中
            if (UnitAndTemplateUtil.INDI_UNIT_COL.equals(unitOrTemplateSelected)) {
                if (null == m_oUnitComboBox) {
                    m_oUnitComboBox = new JComboBox<String>();
                    initializeUnitComboBox();
                    addListenerForUnitComboBox();

                } else {
                    removeAllAndSetModelForUnitComboBox();
                    addListenerForUnitComboBox();
                }
            }

            if (UnitAndTemplateUtil.INDI_TEMPLATE_COL.equals(unitOrTemplateSelected)) {
                // Cached for the dialog's lifetime, so the template names come from the resource
                // selected the first time template mode is chosen. An empty list is loaded again
                // the next time template mode is chosen.
                if (CollectionUtils.isEmpty(templateNameList)) {
                    templateNameList = getTemplateNameList();
                }
                handlerIndicatorFilterByTemplate();
            }
        }
        LOGGER.info("initAndPopulateUnitCombo exit");
    }

    /**
     * initialize the unit combobox for selected indicator side panel
     */
    private void initializeUnitComboBox() {
        LOGGER.info("initializeUnitComboBox enter");
        String strUnit = null;
        intializeSupportedIndicator();

        // Rebuilt from the clone on each call, so the units reflect the user's current selections.
        // Empty unit strings are skipped.
        Set<String> indiUnitSet = DataQueryUtil.getIndiUnitSet(m_oSupportedIndiInfoList);
        // The all-units entry is added first, so it becomes the initial selection. Items are added
        // before addListenerForUnitComboBox attaches a listener, so populating fires no refresh.
        m_oUnitComboBox.addItem(ALL_INDI_UNIT);
        Iterator<String> indiUnitIterator = indiUnitSet.iterator();
        while (indiUnitIterator.hasNext()) {
            strUnit = indiUnitIterator.next();
            if (StringUtils.isNotEmpty(strUnit)) {
                m_oUnitComboBox.addItem(strUnit);
            }
        }

    }

    private void addListenerForUnitComboBox() {
        this.unitComboOrTemplateComboListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e) {
                notifyUnitChange();
            }
        };
        this.m_oUnitComboBox.addActionListener(unitComboOrTemplateComboListener);
        notifyUnitChange();
    }

    /**
     * update the unit combo box based on the new combo selection
     */
    private void removeAllAndSetModelForUnitComboBox() {
        LOGGER.info("removeAllAndSetModelForUnitComboBox enter");
        intializeSupportedIndicator();
        Set<String> indiUnitSet = DataQueryUtil.getIndiUnitSet(m_oSupportedIndiInfoList);
        String[] unitArr = getIndicatorUnitArray(indiUnitSet);
        // Clearing the items here, while the old listener is still attached, can fire that
        // listener with no selection. String.valueOf then yields the text "null", and
        // notifyUnitChange and notifyTemplateChange skip the filter update for it.
        m_oUnitComboBox.removeAllItems();
        // Only the listener saved in unitComboOrTemplateComboListener can be removed, so it has to
        // be detached before a new one replaces the field. Otherwise two handlers would stay on
        // the combo and each change would refresh the indicators twice.
        this.m_oUnitComboBox.removeActionListener(this.unitComboOrTemplateComboListener);
        m_oUnitComboBox.setModel(new DefaultComboBoxModel(unitArr));
        LOGGER.info("removeAllAndSetModelForUnitComboBox exit");
    }

    /**
     * Returns the all-units entry followed by the non-empty units in the set's iteration order.
     * For example, the units {"%", "", "Mbit/s"} give ["All" text, "%", "Mbit/s"].
     */
    private String[] getIndicatorUnitArray(Set<String> indiUnitSet) {
        List<String> unitList = new ArrayList<String>();
        unitList.add(ALL_INDI_UNIT);
        Iterator<String> indiUnitIterator = indiUnitSet.iterator();
        String unit;
        while (indiUnitIterator.hasNext()) {
            unit = indiUnitIterator.next();
            if (StringUtils.isNotEmpty(unit)) {
                unitList.add(unit);
            }
        }
        String[] unitArr = new String[unitList.size()];
        unitArr = unitList.toArray(unitArr);
        return unitArr;
    }

    /**
     * This method will be called when user selected another unit for current resource.
     */
    private void notifyUnitChange() {
        // String.valueOf turns a null selection into the text "null", which the check below treats
        // as no selection.
        String selectedUnit = String.valueOf(this.m_oUnitComboBox.getSelectedItem());
        LOGGER.info("notifyUnitChange enter, the selectedUnit is {}", selectedUnit);
        //Only act on a real selection; a previously selected template is reset when a unit is selected
        if (StringUtils.isNotEmpty(selectedUnit) && !"null".equals(selectedUnit)) {
            // Unit and template filters exclude each other on the indicator panel, so choosing a
            // unit clears any template.
            if (StringUtils.isNotEmpty(this.m_oIndicatorPanel.getSelectedIndicatorTemplate())) {
                this.m_oIndicatorPanel.setSelectedIndicatorTemplate(null);
            }
            this.m_oIndicatorPanel.updateSelectedUnit(selectedUnit);
        }
        // Always reloads with an empty search string, so any earlier search filter is dropped even
        // though the text field keeps its text.
        populateIndicators("");
    }

    /**
     * When selected Template, update panel to display current template indicators,
     * and reset selectedUnit value to null.
     */
    private void notifyTemplateChange() {
        String selectedTemplate = String.valueOf(this.m_oUnitComboBox.getSelectedItem());
        LOGGER.info("notifyTemplateChange enter, the selectedTemplate is {}", selectedTemplate);
        //Judge selected unit come from combo box not user manual input, and will be reset selected unit value when select Template
        if (StringUtils.isNotEmpty(selectedTemplate) && !"null".equals(selectedTemplate)) {
            // Choosing a template clears the unit filter, the mirror of notifyUnitChange.
            if (StringUtils.isNotEmpty(this.m_oIndicatorPanel.getSelectedUnit())) {
                this.m_oIndicatorPanel.updateSelectedUnit(null);
            }
            this.m_oIndicatorPanel.setSelectedIndicatorTemplate(selectedTemplate);
        }
        populateIndicators("");
    }


    /**
     * The getTemplateNameList is get the template name list by resource type id.
     *
     * @return templateNameList
     */
    private List<String> getTemplateNameList() {
        templateNameList = new ArrayList<>();

        // With no selected resource there is no resource type to query, so an empty list is
        // returned.
        if (m_oResTreePanel.getSelectedResourceInfo() == null) {
            return templateNameList;
        }

        int resTypeId = m_oResTreePanel.getSelectedResourceInfo().getResourceInfo().getResTypeID();

        if (this.commonTemplateDetailList == null) {
            commonTemplateDetailList = UnitAndTemplateUtil.findCommonTemplateListDetailByResourceTypeId(resTypeId);
            templateIndicatorNamesMap = new HashMap<>();
            // Names are listed in query order. If two templates share a name, both appear in the
            // list, but the later template's indicator names replace the earlier ones in the map.
            for (CommonTemplateListDetail detail : commonTemplateDetailList) {
                String templateName = detail.getTemplateName();
                templateNameList.add(templateName);
                List<String> indiNames = UnitAndTemplateUtil.getIndicatorNameListByTemplateId(detail.getTemplateId());
                templateIndicatorNamesMap.put(templateName, indiNames);
            }

            // Send Map<templateName,templateIndicatorNameList> to SelectedResourceTreePanel to get selected templateName later.
            m_oResTreePanel.setTemplateIndicatorNamesMap(templateIndicatorNamesMap);
        }

        LOGGER.info("getTemplateNameList enter, the templateNameList is {}", templateNameList);
        return templateNameList;
    }


    /**
     * Add template data to combobox and to handler filter indicators.
     */
    private void handlerIndicatorFilterByTemplate() {
        LOGGER.info("handlerIndicatorFilterByTemplate enter, the templateNameList is {}", templateNameList);
        // With no templates, the combo keeps its unit items and the unit listener stays attached.
        if (CollectionUtils.isNotEmpty(templateNameList)) {
            String[] templateNameArray = templateNameList.toArray(new String[0]);
            m_oUnitComboBox.removeAllItems();
            this.m_oUnitComboBox.removeActionListener(this.unitComboOrTemplateComboListener);
            // A model built from a non-empty array selects its first entry, so the first template
            // becomes active through the explicit notifyTemplateChange call below.
            m_oUnitComboBox.setModel(new DefaultComboBoxModel(templateNameArray));
            this.unitComboOrTemplateComboListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    notifyTemplateChange();
                }
            };
            this.m_oUnitComboBox.addActionListener(unitComboOrTemplateComboListener);
            notifyTemplateChange();
        }
    }


    /**
     * init the different types of panels
     */
    private void initPanel() {
        m_oneResPanel = new JPanel();
        m_oneResPanel.setLayout(new GridLayout());
    }

    /**
     * populate the indicator
     *
     * @param searchString the search string
     */
    private void populateIndicators(String searchString) {
        RTPSessionResource resourceInfo = m_oResTreePanel.getSelectedResourceInfo();
        // With no selected resource the list is emptied rather than left showing a previous
        // resource's indicators.
        if (resourceInfo == null) {
            m_oIndicatorPanel.clearIndicatorList();
            return;
        }
        m_oIndicatorPanel.resourceSelectionChanged(resourceInfo, searchString);
    }

    /**
     * register the listeners for the different ui action
     */
    private void registerActionListeners() {
        m_oOkBtn.addActionListener(oKActionListener);
        m_oCancelBtn.addActionListener(cancelActionListener);
        this.indicatorSearchButton.addActionListener(this.indicatorSearchButtonActionListener);
    }

    /**
     * {@inheritDoc}
     */
    public void applyToAllRes(boolean bApplyStatus) {
        RTPSessionResource oSeleRes = m_oResTreePanel.getSelectedResourceInfo();

        if (bApplyStatus) {
            // deselect the selected indicators of the other resources
            List<RTPSessionResource> oResList = m_oClonedAttributes.getResourceList();
            for (RTPSessionResource oRes : oResList) {
                // With no selected resource every iteration is skipped, so nothing is deselected,
                // but the panel is still told that apply-all is on.
                if (null == oSeleRes || oSeleRes.equals(oRes)) {
                    continue;
                }

                // Only the other resources lose their selections. The selected resource's choices
                // are the ones then applied to all.
                deSelectOldSelectedIndicators(oRes);
            }

            m_oIndicatorPanel.onApplyAllNotification(true);

        } else {
            // apply to only this resource, so made normal resource selection
            m_oIndicatorPanel.onApplyAllNotification(false);
        }
    }

    /**
     * OK button action: validates the selection for the chosen unit or template.
     */
    protected void okBtnActionPerformed() {
        LOGGER.info("okBtnActionPerformed enter, the unitAndTemplateComboBox selected is {}", unitAndTemplateComboBox.getSelectedItem());
        String unitOrTemplate = String.valueOf(unitAndTemplateComboBox.getSelectedItem());
        if (UnitAndTemplateUtil.INDI_UNIT_COL.equals(unitOrTemplate)) {
            String selectedUnit = String.valueOf(this.m_oUnitComboBox.getSelectedItem());
            validateSelectedUnitOrTemplate(unitOrTemplate, selectedUnit);
        }
        if (UnitAndTemplateUtil.INDI_TEMPLATE_COL.equals(unitOrTemplate)) {
            // In template mode the unit combo holds template names, so the stored unit falls back
            // to the all-units entry.
            validateSelectedUnitOrTemplate(unitOrTemplate, ALL_INDI_UNIT);
        }
    }

    /**
     * validate the selected unit or template.
     *
     * @param unitOrTemplate whether unit or template filtering is selected
     * @param selectedUnit the indicator unit to store in the session
     */
    private void validateSelectedUnitOrTemplate(String unitOrTemplate, String selectedUnit) {
        LOGGER.info("validateSelectedUnitOrTemplate enter, the unitOrTemplate is {}, the selectedUnit is {}", unitOrTemplate, selectedUnit);
        String selectedUnitOrTemplate = String.valueOf(m_oUnitComboBox.getSelectedItem());
        // iCurrentShowType is only ever 1 in this class, so the multi-resource flag passed here is
        // false.
        boolean isValidate = m_oResTreePanel.validateIndiSelection(
                (iCurrentShowType == 2), selectedUnitOrTemplate,
                m_oOriginalAttributes,
                m_oClonedAttributes,unitOrTemplate);
        // On failure the dialog stays open, nothing is copied and iReturnValue keeps -1.
        if (!isValidate) {
            return;
        }

        // copy indicators from cloned attr
        copyIndicatorFromClone();

        updateIndiInfoForSession();

        // show type and indicator unit
        m_oOriginalAttributes
                .setMultiResMode(iCurrentShowType == 2);
        // In template mode this is always ALL_INDI_UNIT. The chosen template name reaches
        // validation only through the combo selection read above.
        m_oOriginalAttributes.setIndicatorUnit(selectedUnit);

        iReturnValue = 0; // return 0, means configuration finished
        dispose();
    }

    /**
     * This method will update the original session attribute's indicator information of the session when click OK button.
     */
    private void updateIndiInfoForSession() {
        List<RTPSessionResource> oRtpSesResource = m_oClonedAttributes.getResourceList();
        for (int i = 0; i < oRtpSesResource.size(); i++) {
            m_oIndicatorPanel.updateModifiedResList(oRtpSesResource.get(i));
        }
    }

    /**
     * Description: deselect the old selected indicators.
     *
     * @param oSessionRes RTPSessionResource
     */
    private void deSelectOldSelectedIndicators(RTPSessionResource oSessionRes) {
        List<RTPIndicatorGroup> oIndiGrpList = oSessionRes.getIndicatorList();
        for (RTPIndicatorGroup oRTPIndiGrp : oIndiGrpList) {
            List<RTPIndicatorInfo> oIndiInfoList = oRTPIndiGrp
                    .getIndicatorList();

            for (RTPIndicatorInfo oRtpIndicatorInfo : oIndiInfoList) {
                oRtpIndicatorInfo.setSelected(false);
            }
        }
    }

    /**
     * Description: clone the attribute to the original attribute
     */
    private void copyIndicatorFromClone() {
        m_oOriginalAttributes.setResourceList(m_oClonedAttributes
                .getResourceList());
    }

    /**
     * cancel button action.
     */
    private void cancelBtnActionPerformed() {
        dispose();
    }

    /**
     * Init buttons and checkbox.
     */
    private void initBtnsAndChkBox() {
        // OK button
        m_oOkBtn = new JButton(m_oResMgr.getResString("OK_Button"));
        m_oOkBtn.setMaximumSize(new Dimension(80, 21));
        // Cancel button
        m_oCancelBtn = new JButton(m_oResMgr.getResString("CANCEL_Button"));
        m_oCancelBtn.setMaximumSize(new Dimension(80, 21));

        // Enter triggers OK from anywhere in the dialog, including the search field.
        rootPane.setDefaultButton(m_oOkBtn);
    }

    /**
     * the method is to init the selected resource tree panel.
     *
     * @throws PerfException the exception
     */
    private void initSelectedResPanel() throws PerfException {
        m_oResTreePanel = new SelectedResourceTreePanel(
                m_oClonedAttributes.getResourceList());
    }

    /**
     * Description: init the indicator panel
     */
    private void initIndicatorPanel() {
        LOGGER.info("initIndicatorPanel enter");
        m_oIndicatorPanel = new RTPIndicatorSelectionPanel(
                m_oClonedAttributes.getResourceList());
        m_oIndicatorPanel.addListener(this);
    }

    /**
     * set to Null.
     */
    public void setToNull() {
        LOGGER.info("setToNull enter");

        // Once this runs, m_oIndicatorPanel and m_oResTreePanel are null, so
        // getModifiedResourceList must be read before it.
        if (m_oIndicatorPanel != null) {
            m_oIndicatorPanel.setToNull();
            m_oIndicatorPanel.removeAll();
            m_oIndicatorPanel = null;
        }

        m_oOriginalAttributes = null;
        m_oClonedAttributes = null;

        m_oResTreePanel = null;

        m_oSupportedIndiInfoList = null;

        clearCollectionsObject();

        // Clearing the root pane maps drops the Escape binding set in registerKeyListener.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();

        getRootPane().getActionMap().clear();

        if (m_oneResPanel != null) {
            m_oneResPanel.removeAll();
            m_oneResPanel = null;
        }

        // Uses m_oUnitComboBox and unitAndTemplateComboBox, which are not nulled above, so these
        // removals still work.
        removeComboBoxListener();
        removeButtonListener();

        dispose();
    }

    /**
     * clearCollectionsObject.
     */
    private void clearCollectionsObject() {
        LOGGER.info("clearCollectionsObject enter");
        if (commonTemplateDetailList != null) {
            commonTemplateDetailList = null;
        }
        if (templateNameList != null) {
            templateNameList = null;
        }
    }

    /**
     * Remove listener for combobox.
     */
    private void removeComboBoxListener() {
        LOGGER.info("removeComboBoxListener enter");
        if (unitComboOrTemplateComboListener != null) {
            m_oUnitComboBox.removeActionListener(unitComboOrTemplateComboListener);
            unitComboOrTemplateComboListener = null;
        }
        if (unitAndTemplateComboxListener != null) {
            unitAndTemplateComboBox.removeActionListener(unitAndTemplateComboxListener);
            unitAndTemplateComboxListener = null;
        }
    }

    /**
     * Remove listener for button.
     */
    private void removeButtonListener() {
        LOGGER.info("removeButtonListener enter");
        // Each listener is nulled after removal, so a second call to setToNull skips these
        // removals.
        if (oKActionListener != null) {
            m_oOkBtn.removeActionListener(oKActionListener);
            oKActionListener = null;
        }
        if (cancelActionListener != null) {
            m_oCancelBtn.removeActionListener(cancelActionListener);
            cancelActionListener = null;
        }
        if (indicatorSearchButtonActionListener != null) {
            indicatorSearchButton.removeActionListener(indicatorSearchButtonActionListener);
            indicatorSearchButtonActionListener = null;
        }
    }

    /**
     * Description: show the popup of the panel
     *
     * @return the result value
     */
    public int showPopup() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The dialog takes 67% by 60% of the screen. For example, a 1920x1080 screen gives
        // 1286x648, which is also the minimum size, so the user can enlarge but not shrink it.
        double width = screenSize.width * 0.67;
        double height = screenSize.height * 0.60;

        setSize((int) width, (int) height);
        setMinimumSize(new Dimension((int) width, (int) height));

        // Blocks until dispose because the dialog is modal, so the value returned is the final
        // one.
        this.setVisible(true);

        return iReturnValue;
    }

    /**
     * Inserts the all-units entry at the top of the unit combo box and selects it.
     *
     * @param iShowType int
     */
    public void updatePanel(int iShowType) {
        m_oUnitComboBox.insertItemAt(ALL_INDI_UNIT, 0);
        // Selecting index 0 fires the listener currently attached to the combo, which refreshes
        // the indicator list.
        m_oUnitComboBox.setSelectedIndex(0);
    }

    /**
     * Get Template Indicator Names Map
     */
    public Map<String, List<String>> getTemplateIndicatorNamesMap() {
        // Null until template mode is first chosen, because only getTemplateNameList fills this
        // map.
        return this.templateIndicatorNamesMap;
    }
}

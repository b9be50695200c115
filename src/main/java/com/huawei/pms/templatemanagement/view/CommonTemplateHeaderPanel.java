/*
 * Builds the header of a template dialog: a name text field, a granularity combo and an optional
 * template type combo, laid out with GroupLayout. Construction runs in a fixed order: components
 * are created, laid out, the granularities of the resource type are fetched, the combo is filled
 * with a default selection, and dialog-type restrictions are applied. Edits to each control are
 * forwarded to every registered ACommonTemplateDailog as a name, granularity or type change.
 * listGranularity and availableIndiGroupLst are shared state: updateGranularity narrows the
 * granularities to those common to the selected indicator groups, and picking a template type
 * clears that group set and rebuilds the combo.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Panel to choose general information of a template. This panel contains the template name field and the
 * granularity and template type combo boxes.
 */
public class CommonTemplateHeaderPanel extends JPanel {
   
    private static final long serialVersionUID = 7514917134017682640L;

    /**
     * Resource type whose id is used to fetch granularities and which decides whether the template
     * type controls are shown and how zero-value granularities are labelled.
     */
    protected ResourceTypeInfo resInfo;

    /**
     * Holds only GranularityModel items; its item listener notifies header listeners on every item
     * event, including those raised while the combo is emptied and refilled.
     */
    protected JComboBox<GranularityModel> comboGranularity;

    protected JLabel lblGranularity;

    protected JLabel lblTemplateName;

    protected JTextField txtTemplateName;

    protected JComboBox<String> comboTemplateType;

    protected JLabel lblTemplateType;

    /**
     * Red required-field marker beside the name; hidden for dialog type 2.
     */
    protected JLabel lblStar;

    // granularities shown in the granularity combo
    protected List<StGranularity> listGranularity = new ArrayList<StGranularity>();

    /**
     * Receivers of name, granularity and type changes, notified in insertion order;
     * addHeaderListner skips null.
     */
    protected List<ACommonTemplateDailog> headerListner = new ArrayList<ACommonTemplateDailog>(0);

    /**
     * Type 2 makes the name read-only, disables granularity, hides the star and uses a custom text
     * field; type 1 combined with a parent defined type of 4 disables the name field.
     */
    protected int dailogType = 0;

    // 0 - data, 1 - RMON/TCA, 2 - type not identified
    protected int templateType = 2;

    /**
     * Listeners are kept in fields so that removeAll can detach exactly these instances from their
     * components.
     */
    protected transient KeyListener txtBoxKeyListner;

    protected transient ItemListener templateTypeComoListner;

    protected transient ItemListener comboGranularityListner;

    /**
     * Queried for defined type, dynamic granularity flag, usage state and the indicator group
     * granularity map, so it must be non-null for dialog type 1, for populateTemplateDetails and
     * for updateGranularity.
     */
    protected ACommonTemplateDailog parentDailog;

    /**
     * Ids of the indicator groups currently selected; updateGranularity adds and removes ids, and
     * a template type selection clears it.
     */
    protected Set<Integer> availableIndiGroupLst = new HashSet<Integer>(10);

    /**
     * Preferred default granularity, matched with equals against each built model in
     * fillGranularityCombo.
     */
    private GranularityModel granModel = null;

    /**
     * 
     * @param resInfo
     *            ResourceTypeInfo
     * @param dailogType
     *            int
     * @param granModel
     *            granularity to select by default
     * @param commonTemplateDailog
     *            parent dialog
     */
    public CommonTemplateHeaderPanel(ResourceTypeInfo resInfo, int dailogType, GranularityModel granModel,
            ACommonTemplateDailog commonTemplateDailog) {
        // The fields are assigned before initHeaderPanel because the init methods read dailogType,
        // parentDailog, resInfo and granModel.
        this.resInfo = resInfo;
        this.dailogType = dailogType;
        this.parentDailog = commonTemplateDailog;
        this.granModel = granModel;
        initHeaderPanel();
    }

    /**
     * 
     * Init Header Panel - will initialise all the view components and layout of this panel
     */
    protected void initHeaderPanel() {
        // Components must exist before initLayouts adds them to the GroupLayout.
        initComponents();
        initLayouts();
        try {
            createGranularityModel();
        } catch (PerfException e) {

            // On failure listGranularity keeps its earlier value, the empty initial list, so
            // fillGranularityCombo leaves the combo empty.
            DebugTracer.trace(e);
        }
        // Dialog restrictions are applied last so they override the enabled state that filling may
        // have set.
        fillGranularityCombo();
        initBasedOnDailogType();
    }

    /**
     * will init the component based on the dailog
     */
    protected void initBasedOnDailogType() {
        if (2 == dailogType) {
            txtTemplateName.setEditable(false);
            comboGranularity.setEnabled(false);
            lblStar.setVisible(false);
        }
    }

    /**
     * Method used to set the parameter to enable the name panel
     * @param isEditable
     */
    public void setEnableNamePanel(boolean isEditable){
    	// Toggles the enabled state, which also greys out the field, not only its editability.
    	txtTemplateName.setEnabled(isEditable);
    }
    
    /**
     * loads the granularity list of the given template
     */
    private void createGranularityModel(int templateId) throws PerfException {
        // Used by populateTemplateDetails for dynamic granularity templates; replaces the list
        // reference rather than its contents.
        listGranularity = ConfigurationMgmtControllerImpl.getInstance().getGranulartyListByTemplId(templateId);
    }

    /**
     * loads the granularity list of the resource type
     */
    private void createGranularityModel() throws PerfException {
        // Fetches by resource type id through the non-cached controller call, the same call
        // populatedefGranList uses as fallback.
        listGranularity = ConfigurationMgmtControllerImpl.getInstance()
                .getGranulartyListForMonitorInstanceNonCached(resInfo.getResTypeID());

    }

    /**
     * lays out the view components of this panel
     */
    private void initLayouts() {

        // Horizontally: a label column (name, granularity), then a field column where the name
        // field spans above a row of granularity combo, type label and type combo, and a 10-pixel
        // star column at the end.
        lblTemplateName.setHorizontalAlignment(SwingConstants.LEFT);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
                layout.createSequentialGroup()
                        .addGap(1)
                        .addGroup(
                                layout.createParallelGroup(Alignment.LEADING).addComponent(lblTemplateName)
                                        .addComponent(lblGranularity)).addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(
                                layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(txtTemplateName)
                                        .addGroup(
                                                layout.createSequentialGroup()
                                                        .addComponent(comboGranularity)
                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                        .addComponent(lblTemplateType)
                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                        .addComponent(comboTemplateType,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))).addComponent(lblStar,
                                GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)));

        // Vertically: two baseline-aligned rows, the name row with the star and the granularity
        // row with the type controls.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addGroup(
                        layout.createParallelGroup(Alignment.BASELINE).addComponent(lblStar).addComponent(
                                lblTemplateName).addComponent(txtTemplateName, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(
                        ComponentPlacement.RELATED).addGroup(
                        layout.createParallelGroup(Alignment.BASELINE).addComponent(lblGranularity).addComponent(
                                comboGranularity, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addComponent(lblTemplateType).addComponent(
                                comboTemplateType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE))));

        // Check Whether need to provide option to select template type
        if (PMSUtil.isNeedIdentifyTemplateType(resInfo)) {
            // Type controls are shown only when the resource needs its template type identified;
            // intializeTemplateTypeView uses the same check to pick templateType.
            setTypeVisible(true);
        } else {
            setTypeVisible(false);
        }

    }

    /**
     * 
     * @param isVisible
     */
    protected void setTypeVisible(boolean isVisible) {

        lblTemplateType.setVisible(isVisible);
        comboTemplateType.setVisible(isVisible);

    }

    /**
     * init the view components - template name input box, Granularity combobox,template type combo
     */
    private void initComponents() {
        intializeTemplateName();

        intializeGranView();

        intializeTemplateTypeView();
    }

    /**
     * init the template name label and text box
     */
    protected void intializeTemplateName() {
        lblTemplateName = new JLabel(PerfResourceMgr.getInstance().getResString("MONITOR_TEMPLATE_NAME"));
        // Dialog type 2 gets a field from getCustomTextField built with 256 and a character
        // string; other dialog types get the standard template name field.
        txtTemplateName = dailogType == 2 ? PerfCommonUtil.getCustomTextField(256, "!@[]\\\"',")
                : PerfCommonUtil.getTemplateNameTextField();
        txtTemplateName.setPreferredSize(new Dimension(400, 20));
        // Each key event, whether typed, pressed or released, sends the trimmed text to the
        // listeners, so one keystroke can produce up to three notifications with the same name.
        txtBoxKeyListner = new KeyListener() {

            @Override
            public void keyTyped(KeyEvent arg0) {
                notifyTempalteNameChange();
            }

            @Override
            public void keyPressed(KeyEvent arg0) {
                notifyTempalteNameChange();
            }

            @Override
            public void keyReleased(KeyEvent arg0) {
                notifyTempalteNameChange();

            }
        };
        txtTemplateName.addKeyListener(txtBoxKeyListner);
        lblTemplateName.setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.lblTemplateName");
        txtTemplateName.setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.txtTemplateName");
        lblStar = new JLabel("*");
        lblStar.setForeground(new Color(255, 0, 51));
        lblStar.setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.lblStar");
        // Short-circuit evaluation means parentDailog is dereferenced only when dailogType is 1.
        if (1 == dailogType && 4 == parentDailog
                .getTemplateDefinedType()) {
            txtTemplateName.setEnabled(false);
        }
    }

    /**
     * init the granularity view
     */
    protected void intializeGranView() {
        lblGranularity = new JLabel(PerfResourceMgr.getInstance().getResString("FLTR_GRANULARITY") + " :");
        comboGranularity = new JComboBox<GranularityModel>();
        comboGranularity.setPreferredSize(new Dimension(85, 21));
        // Item events come for both deselection and selection, so a single user change produces
        // two granularity notifications.
        comboGranularityListner = new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                notifyTempalteGranularityChange();
            }
        };
        comboGranularity.addItemListener(comboGranularityListner);
        comboGranularity
                .setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.comboGranularity");
        lblGranularity.setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.lblGranularity");
    }

    /**
     * init the TemplateTypeView
     */
    protected void intializeTemplateTypeView() {
        comboTemplateType = new JComboBox<String>();
        comboTemplateType.setPreferredSize(new Dimension(85, 21));
        templateTypeComoListner = new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Decide the template type from the selected item and notify the change
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }

                // Any item whose text differs from the RMON/TCA resource string is treated as a
                // data template.
                if (e.getItem().toString().equals(PerfResourceMgr.getInstance().getResString("IS_RMON_TCA"))) {
                    templateType = 1;
                    if (null != comboGranularity) {
                        comboGranularity.setEnabled(false);
                        comboGranularity.removeAllItems();
                        // The combo is replaced by a single disabled placeholder with type 0,
                        // value 0 and label NA.
                        GranularityModel naGran = new GranularityModel();
                        naGran.setType(0);
                        naGran.setValue(0);
                        naGran.setStrGran("NA");
                        comboGranularity.addItem(naGran);
                    }

                } else {
                    templateType = 0;
                    if (null != comboGranularity) {
                        // Refilling reads listGranularity, which updateGranularity may already
                        // have narrowed, so switching back to data shows the narrowed list, not
                        // the original one.
                        comboGranularity.removeAllItems();
                        comboGranularity.setEnabled(true);
                        fillGranularityCombo();
                    }
                }
                // The group set is cleared before listeners hear of the new type.
                clearSelectedIndiGrpList();
                notifyTempalteTypeChange();
            }

        };

        comboTemplateType.addItemListener(templateTypeComoListner);
        // Init the template type label
        lblTemplateType = new JLabel(PerfResourceMgr.getInstance().getResString("MONITOR_TEMPLATE_TYPE") + " :");

        // Adding the first item to the empty combo selects it and fires the listener above, which
        // sets type 0 while no header listener is registered yet.
        if (PMSUtil.isNeedIdentifyTemplateType(resInfo)) {
            if (PMSUtil.isPTNRes(this.resInfo)) {
                templateType = 0;
            }
            comboTemplateType.addItem(PerfResourceMgr.getInstance().getResString("IS_DATA"));
            comboTemplateType.addItem(PerfResourceMgr.getInstance().getResString("IS_RMON_TCA"));
            comboTemplateType.setSelectedIndex(0);
        } else {
            templateType = 2;
        }

        comboTemplateType
                .setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.comboTemplateType");
        lblTemplateType.setName("com.huawei.pms.templatemanagement.view.CommonTemplateHeaderPanel.lblTemplateType");
    }

    /**
     * notify the template type change
     */
    private void notifyTempalteTypeChange() {
        for (ACommonTemplateDailog list : headerListner) {
            list.templateTypeChanged(templateType);
        }
    }

    /**
     * notify the template name change
     */
    private void notifyTempalteNameChange() {
        for (ACommonTemplateDailog list : headerListner) {
            list.templateNameChanged(txtTemplateName.getText().trim());
        }
    }

    /**
     * notify the template granularity change
     */
    private void notifyTempalteGranularityChange() {
        for (ACommonTemplateDailog list : headerListner) {
            // The selection is read once per listener; a selection that is not a GranularityModel,
            // such as null after the combo is emptied, is sent as null.
            Object gran = comboGranularity.getSelectedItem();
            if (gran instanceof GranularityModel) {
                list.templateGranularityChanged((GranularityModel)gran);
            } else {
                try {
                    // Only an UnsupportedOperationException from the null call is traced, and the
                    // loop then goes on to the next listener.
                    list.templateGranularityChanged(null);
                } catch (UnsupportedOperationException e) {
                    DebugTracer.trace(e);
                }
            }
        }
    }

    /**
     * fill the granularity list in the combo box
     */
    private void fillGranularityCombo() {
        // A null or empty list leaves the combo's items and selection untouched.
        if (null != listGranularity && 0 != listGranularity.size()) {
            comboGranularity.removeAllItems();
            GranularityModel oGranularityModel = null;
            StGranularity oStGranularity = null;
            boolean bIsDefaultGranSelected = false;
            for (int i = 0; i < listGranularity.size(); i++) {
                oStGranularity = listGranularity.get(i);
                oGranularityModel = new GranularityModel();
                // Zero-value granularities are labelled NA for PTN resources, otherwise formatted;
                // adding one disables the whole combo and it is never a default candidate.
                if (listGranularity.get(i).getGranValue() == 0) {
                    oGranularityModel.setValue(oStGranularity.getGranValue());
                    if (PMSUtil.isPTNRes(this.resInfo)) {
                        oGranularityModel.setStrGran("NA");
                    } else {
                        oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity
                                .getGranValue()));
                    }

                    oGranularityModel.setType(oStGranularity.getGranType());
                    comboGranularity.addItem(oGranularityModel);
                    comboGranularity.setEnabled(false);

                } else {
                    oGranularityModel.setValue(oStGranularity.getGranValue());
                    oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity
                            .getGranValue()));
                    oGranularityModel.setType(oStGranularity.getGranType());
                    comboGranularity.addItem(oGranularityModel);
                    // Only the first model equal to granModel is selected; later duplicates are
                    // still added but not selected.
                    if (!bIsDefaultGranSelected && null != granModel && granModel.equals(oGranularityModel)) {
                        comboGranularity.setSelectedItem(oGranularityModel);
                        bIsDefaultGranSelected = true;
                    }
                }
            }

            // Fallback selection: the first item with value 15, else index 0; for example values
            // 5, 15, 60 select 15 and values 5, 60 select 5.
            if (!bIsDefaultGranSelected) {
                int comboSize = comboGranularity.getItemCount();
                GranularityModel tempGranuModel = null;
                for (int i = 0; i < comboSize; i++) {
                    tempGranuModel = comboGranularity.getItemAt(i);
                    if (tempGranuModel.getValue() == 15) {
                        comboGranularity.setSelectedItem(tempGranuModel);
                        bIsDefaultGranSelected = true;
                        break;
                    }
                }
                if (!bIsDefaultGranSelected) {
                    comboGranularity.setSelectedIndex(0);
                }
            }
        }
    }

    /**
     * 
     * will remove all the listeners available in the view component
     */
    @Override
    public void removeAll() {
        // Besides removing child components as Container.removeAll does, this detaches the three
        // listeners so later events no longer reach the header listeners.
        super.removeAll();

        this.txtTemplateName.removeKeyListener(txtBoxKeyListner);

        if (null != comboGranularity) {
            comboGranularity.removeItemListener(comboGranularityListner);
        }
        if (null != comboTemplateType) {
            comboTemplateType.removeItemListener(templateTypeComoListner);
        }
        // Listener fields are nulled after detaching; a second call passes null to the remove
        // methods.
        txtBoxKeyListner = null;
        comboGranularityListner = null;
        templateTypeComoListner = null;
    }

    /**
     * will get the Template Name
     * 
     * @return String
     */
    public String getTemplateName() {
        return txtTemplateName.getText().trim();
    }

    /**
     * get the selected granularity model from the combo box
     * 
     * @return the selected granularity, or null
     */
    public GranularityModel getGranularity() {
        GranularityModel granModel = null;
        if (null != comboGranularity) {
            // The cast holds because only GranularityModel items are ever added; returns null when
            // nothing is selected.
            granModel = (GranularityModel)comboGranularity.getSelectedItem();
        }
        return granModel;
    }

    /**
     * populate the template details for existing templates
     */

    public void populateTemplateDetails(CommonTemplateCreateModel templateDetails) {
        // setText fires no key events, so the listeners are not told about the loaded name.
        this.txtTemplateName.setText(templateDetails.getTemplateName());
        // Granularities are refetched by template id only when the parent needs dynamic
        // granularity and the template type is not 1.
        if (parentDailog.isDynamicGranReq()
                && templateDetails.getTemplateType() != 1) {
            try {

                createGranularityModel(templateDetails.getTemplateID());
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
            fillGranularityCombo();
        }
        // Presence is tested with GranularityModel.equals against each current combo item.
        boolean isGranNotPresent = !checkifGranualrityPresent(templateDetails.getGranularity());

        // A missing granularity is added only for template style 1 or parent defined type 1;
        // otherwise the selection below is rejected by the non-editable combo and stays as it was.
        if (isGranNotPresent
                && (templateDetails.getTempalteStyle() == 1 || parentDailog
                        .getTemplateDefinedType() == 1)) {
            comboGranularity.addItem(templateDetails.getGranularity());
        }
        try {
            comboGranularity.setSelectedItem(templateDetails.getGranularity());
        } catch (Exception e) {
            DebugTracer.trace(e);
        }
        // An added, out-of-list granularity for defined type 1 is locked so it cannot be replaced.
        if (isGranNotPresent
                && 1 == parentDailog
                        .getTemplateDefinedType()) {
            this.comboGranularity.setEnabled(false);
        }
        // Granularity cannot be changed once the template is in use.
        if (!PMSUtil.isMTNModifyFeatureSupported()) {
            // When the modify feature is unsupported, any used template locks the combo; when
            // supported, only resources whose style type is not 1 are locked.
            if (parentDailog.isUsed) {
                this.comboGranularity.setEnabled(false);
            }
        } else {
            if (null != this.resInfo
                    && resInfo.getResStyleType() != 1) {
                if (parentDailog.isUsed) {
                    this.comboGranularity.setEnabled(false);
                }
            }
        }
    }

    /**
     * Returns true on the first combo item equal to gm, scanning in combo order.
     */
    private boolean checkifGranualrityPresent(GranularityModel gm) {
        // get item count from combo

        int cnt = comboGranularity.getItemCount();

        for (int i = 0; i < cnt; i++) {
            GranularityModel gMTemp;
            gMTemp = comboGranularity.getItemAt(i);
            if (gMTemp.equals(gm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * adds the listener to the header
     * 
     * @param listner
     */
    public void addHeaderListner(ACommonTemplateDailog listner) {
        if (null != listner) {
            headerListner.add(listner);
        }
    }

    /**
     * method used to remove the headerListener
     * @param aCommonTemplateDailog
     */
    public void removeHeaderListner(ACommonTemplateDailog aCommonTemplateDailog){
    	if(null != headerListner){
    		headerListner.remove(aCommonTemplateDailog);
    	}
    }
    
    /**
     * will set the template type
     * 
     * @param templateType
     */
    public void setTemplateType(int templateType) {
        // Values of 2 or more are ignored, but listeners are still notified with the current type;
        // the combos are left untouched.
        if (templateType < 2) {
            this.templateType = templateType;
        }
        notifyTempalteTypeChange();
    }

    /**
     * will set the selected template type
     * 
     * @param index
     */
    public void setSelectTemplateType(int index) {
        // Selects the index once and then disables the combo, so later calls do nothing; a
        // different index fires the type listener, which rebuilds the granularity combo and clears
        // the group set, and an index out of range makes the combo throw.
        if (null != this.comboTemplateType && comboTemplateType.isEnabled()) {

            this.comboTemplateType.setSelectedIndex(index);
            comboTemplateType.setEnabled(false);
        }
    }

    /**
     * method used to set the granularity visible based on the @param isvis
     * @param isvis
     */
    public void setGranularityVisible(boolean isvis) {
        // Null checks let this run whether or not the granularity components were created.
        if (null != lblGranularity) {
            lblGranularity.setVisible(isvis);
        }
        if (null != comboGranularity) {
            comboGranularity.setVisible(isvis);
        }
    }

    
    /**
     * will update the grnularity list with the indiGrpID Selected based on the eventType
     * @param indiGrpIdSelected
     * @param eventType
     * @param resourceTypeInfo
     */
    public void updateGranularity(List<Integer> indiGrpIdSelected, int eventType,
            ResourceTypeInfo resourceTypeInfo) {
        List<List<StGranularity>> stGrantoBeSelected = new ArrayList<List<StGranularity>>(10);

        // For a selection event, groups reported as deselected by PMSUtil are removed first, then
        // the newly selected ids are added; any other event type only removes the given ids.
        if (eventType == 0) { // indicator groups selected
            Set<Integer> oIndiGrpSet = PMSUtil.getDeSelectedIndiGroupLst();
            for (Integer oIndiGrpID : oIndiGrpSet) {
                availableIndiGroupLst.remove(oIndiGrpID);
            }
            for (Integer oIndiGrpID : indiGrpIdSelected) {
                if (!availableIndiGroupLst.contains(oIndiGrpID)) {
                    availableIndiGroupLst.add(oIndiGrpID);
                }
            }// end add newly selected indicator group.

        } else {

            availableIndiGroupLst.removeAll(indiGrpIdSelected); // all de selected indicatorid.
        }
        if (availableIndiGroupLst.size() != 0) { // are there any indicator group selected.
            // Each selected group's granularity list is found by scanning the parent's map
            // entries; groups missing from the map contribute nothing.
            Map<Integer, List<StGranularity>> inerMap = parentDailog.getIndiGrpGranMapForAll();
            if (null != inerMap) {
                for (Integer indiGrpID : availableIndiGroupLst) {
                    Iterator<Map.Entry<Integer, List<StGranularity>>> internerIter = inerMap.entrySet()
                            .iterator();
                    while (internerIter.hasNext()) {
                        Map.Entry<Integer, List<StGranularity>> indiGrpIdMain = internerIter.next();
                        if (indiGrpIdMain.getKey().equals(indiGrpID)) {
                            stGrantoBeSelected.add(indiGrpIdMain.getValue());
                            break;
                        }
                    }
                }
            }
        }
        // Example: group A offers 5 and 15, group B offers 15 and 60, giving 15; A with 5 and B
        // with 60 give nothing, so the resource type's list is used.
        List<StGranularity> finalGrantoBeSelected = intersect(stGrantoBeSelected);

        if (null == finalGrantoBeSelected || finalGrantoBeSelected.size() == 0) {
            finalGrantoBeSelected = populatedefGranList();
        }
        // The shared list is changed in place, so later fillGranularityCombo calls see the
        // narrowed set.
        listGranularity.clear();
        listGranularity.addAll(finalGrantoBeSelected); // available granularity.

        StGranularity oStGranularity = null;
        GranularityModel oGranularityModel = null;

        if (finalGrantoBeSelected.size() > 0) {
            // The previous selection is reapplied after refilling; if it is not in the new list
            // the combo rejects it and the first added item stays selected.
            GranularityModel oGranularityModel_temp = (GranularityModel)comboGranularity
                    .getSelectedItem();
            comboGranularity.removeAllItems();
            // Unlike fillGranularityCombo, zero values are formatted rather than shown as NA, the
            // combo is not disabled, and no value-15 default is chosen.
            for (int i = 0; i < finalGrantoBeSelected.size(); i++) {
                oStGranularity = finalGrantoBeSelected.get(i);
                oGranularityModel = new GranularityModel();
                oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity
                        .getGranValue()));
                oGranularityModel.setType(oStGranularity.getGranType());
                oGranularityModel.setValue(oStGranularity.getGranValue());
                comboGranularity.addItem(oGranularityModel);
            }
            if (null != oGranularityModel_temp) {
                comboGranularity.setSelectedItem(oGranularityModel_temp);
            }

            comboGranularity.repaint();
        }
    }

    private List<StGranularity> intersect(List<List<StGranularity>> stGrantoBeSelected) {

        // Returns an empty list for null or empty input and the very same list object when only
        // one list is given.
        List<StGranularity> finalGrantoBeSelected = new ArrayList<StGranularity>();
        if (null != stGrantoBeSelected) {
            List<StGranularity> firsList = null;
            if (stGrantoBeSelected.size() == 1) {
                finalGrantoBeSelected = stGrantoBeSelected.get(0);
            } else if (stGrantoBeSelected.size() >= 1) {
                // keep only the granularities of the first list present in every list

                finalGrantoBeSelected = new ArrayList<StGranularity>();
                // Keeps, in first-list order, each granularity of the first list whose value
                // appears in every list, comparing values only, not types.
                firsList = stGrantoBeSelected.get(0);
                boolean presentInAll = true;

                for (StGranularity stGranularity : firsList) {

                    presentInAll = true;

                    for (List<StGranularity> tempList : stGrantoBeSelected) {
                        if (!containsGranValue(tempList, stGranularity)) {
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
     * fetches the granularity list supported by the resource type
     * 
     * @return the granularity list, empty if it could not be fetched
     */
    private List<StGranularity> populatedefGranList() {
        // On a fetch failure the error is traced and an empty list is returned.
        List<StGranularity> finalGrantoBeSelected = new ArrayList<StGranularity>();
        try {
            finalGrantoBeSelected = ConfigurationMgmtControllerImpl.getInstance()
                    .getGranulartyListForMonitorInstanceNonCached(this.resInfo.getResTypeID());
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        return finalGrantoBeSelected;
    }

    /**
     * Called on each template type selection, so the next updateGranularity starts from no groups.
     */
    private void clearSelectedIndiGrpList() {
        availableIndiGroupLst.clear();
    }

    /**
     * method used to get the list of granularity Supported
     * 
     * @return a copy of the granularity list
     */
    public List<StGranularity> getListGranularity() {
        // Returns a copy, so callers cannot alter the panel's list through it.
        return new ArrayList<StGranularity>(listGranularity);
    }

    /**
     * will check if the given gran value is present in the list
     * 
     * @param granList
     * @param stGranularity
     * @return true if a granularity with the same value is in the list
     */
    private boolean containsGranValue(List<StGranularity> granList, StGranularity stGranularity) {

        // Matches on granularity value alone; the type is ignored.
        for (StGranularity tempGran : granList) {
            if (tempGran.getGranValue() == stGranularity.getGranValue()) {
                return true;
            }

        }
        return false;
    }

    /**
     * method used to enable or disable thr Granularity combo
     * @param isEnable
     */
    public void setEnableGranularityCombo(boolean isEnable){
    	// Follows the same rule as populateTemplateDetails: with the modify feature supported,
    	// resources of style type 1 keep their current state.
    	if (PMSUtil.isMTNModifyFeatureSupported()) {

            if (null != this.resInfo && resInfo.getResStyleType() != 1) {
                if (null != comboGranularity) {
                	this.comboGranularity.setEnabled(isEnable);
                }
            }

        } else {
            if (null != comboGranularity) {
            	comboGranularity.setEnabled(isEnable);
            }
        }
    }
    
    /**
     * method used to check if combogranularity is editable
     * @return true if the granularity combo exists and is enabled
     */
    public boolean isGranularityEditable(){
    	// A missing combo counts as not editable.
    	return null != comboGranularity?comboGranularity.isEnabled():false;
    }
    
    /**
     * @return the comboTemplateType
     */
    public JComboBox<String> getComboTemplateType() {
        return comboTemplateType;
    }

    /**
     * @param comboTemplateType
     *            the comboTemplateType to set
     */
    public void setComboTemplateType(JComboBox<String> comboTemplateType) {
        // The new combo is not added to the layout and gets no item listener, yet setTypeVisible,
        // setSelectTemplateType and removeAll then act on it.
        this.comboTemplateType = comboTemplateType;
    }

    /**
     * @return the templateType
     */
    public int getTemplateType() {
        // 0 or 1 once a type was chosen or set, 2 when the resource needs no type identification.
        return templateType;
    }

    /**
     * @return the availableIndiGroupLst
     */
    public Set<Integer> getAvailableIndiGroupLst() {
        // Returns the live set, so changes made by the caller affect updateGranularity.
        return availableIndiGroupLst;
    }

    /**
     * @param availableIndiGroupLst
     *            the availableIndiGroupLst to set
     */
    public void setAvailableIndiGroupLst(Set<Integer> availableIndiGroupLst) {
        // The given set is then modified by updateGranularity and cleared on type selection, so it
        // must not be null.
        this.availableIndiGroupLst = availableIndiGroupLst;
    }
}

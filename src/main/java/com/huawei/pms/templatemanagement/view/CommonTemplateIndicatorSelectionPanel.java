/*
 * Builds a Swing panel that lists a resource type's indicators in a nine-column table where the
 * user can set TCA and high/low thresholds, can mark the template as the default for its resource
 * type, and, for HAAP resource types, can edit traffic thresholds in an embedded
 * HaapThresholdConfigPanel. Each constructor first fixes resourceTypeInfo, then builds the model
 * and table (initilizeTable), then lays out the panel (initialize), then names the components. A
 * listener on the model reruns the Apply/Delete button state and the select-all check box state
 * after every table change. The owning dialog drives the panel through the IResTabListener methods
 * and reads the result back through getConfiguredTemplateModel and getHaapTrafficValue.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.templatemanagement.common.CommonTemplateTable;
import com.huawei.pms.templatemanagement.common.CommonTemplateTableModel;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pms.templatemanagement.data.IndicatorEventInfo;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.TableCustomizeUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfHAAPThresholdIndi;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This class create UI component panel containing table showing indicators defined for the selected resource type in Resource Tree.
 */
public class CommonTemplateIndicatorSelectionPanel extends JPanel implements IResTabListener
{
    //UID
    private static final long serialVersionUID = -4719696071523710210L;

    /**
     * Scroll panel for the {@link JTable}.
     */
    private JScrollPane scrolInidiTable;

    /**
     * Table to list the Indicators found for the selected resource type.
     */
    private CommonTemplateTable tableIndicatorList;
    
    /**
     * Table model for the the {@link #tableIndicatorList }. 
     */
    private CommonTemplateTableModel tableModel;
    
    /**
     * Column names for the table
     */
    private String[] columnNames;

    /**
     * Selected Resource type in resource tree
     */
    private ResourceTypeInfo resourceTypeInfo;

    /**
     * specify from and from where view is to be loaded
     */
    private int viewType = 0;
    
    /**
     * Base dialog of this view
     */
    private ACommonTemplateDailog base;
    
    /**
     * Template object
     */
    private transient CommonTemplateCreateModel template; 
    
    /**
     * Check box that sets or clears TCA on every row at once through updateForAll;
     * checkEnableDisable keeps its checked, enabled and visible state in step with the rows.
     */
    private JCheckBox selectAll;
    /**
     * Initial enabled state given to selectAll in initialize; checkEnableDisable sets it to false
     * for view type 2 and to true otherwise.
     */
    private boolean selectAllEnable = true;
    /**
     * Mirrors whether select-all was last turned on; initialize reads it only once, as the check
     * box's starting state.
     */
    private boolean selectAllSelect = false;
    /**
     * Parent resource type, passed to PMSUtil.needUpdateViewForTemplateChangeOper to decide
     * whether the TCA column is hidden and whether threshold columns follow the template type.
     */
    private ResourceTypeInfo parentResInfo;

    /**
     * Set-as-default check box; it is created only under the conditions in initialize and stays
     * null otherwise, so every use outside initialize must check for null.
     */
    private JCheckBox m_oSetDefCheckBox;

    /**
     * Embedded HAAP threshold panel; it exists only when the resource type reports
     * isHAAPResourceType, and it is null otherwise and after nullify.
     */
    private HaapThresholdConfigPanel haapThresholdpane;

    /**
     * This method initializes resourceTypeInfo, parentResInfo , viewType=0 and initialize the view panel.
     * 
     * @param resInfo
     *           {@link ResourceTypeInfo}
     * @param parentResInfo
     * @param commonDlg
     *          {@link ACommonTemplateDailog}
     */
    public CommonTemplateIndicatorSelectionPanel(final ResourceTypeInfo resInfo,
                                                 final ResourceTypeInfo parentResInfo,
                                                 final ACommonTemplateDailog commonDlg) {
        // Both fields must be set before initilizeTable, which passes them to the PTN and
        // template-change checks that shape the columns.
        this.resourceTypeInfo = resInfo;
        this.parentResInfo = parentResInfo;
        // The table and model must exist before initialize, which wraps the table in the scroll
        // pane and counts rows in checkEnableDisable.
        initilizeTable();
        
        // The HAAP pane is built before initialize because initialize adds it to the layout only
        // when it is non-null.
        if (resourceTypeInfo.isHAAPResourceType()){
        	haapThresholdpane = new HaapThresholdConfigPanel(resInfo, commonDlg);
        }
        // View type stays 0 here, so the set-default box can appear and the select-all box is
        // added under the table.
        initialize();
        // Runs last because it names scrolInidiTable and selectAll, which only exist after
        // initialize.
        setComponentCodes();
    }
    
    /**
     * This method initializes template, haapThresholdpane types and calls {@link #populateTemplateDetails(CommonTemplateCreateModel)} and also initialize the view panel to view the values in the model.
     * 
     * @param template
     *          {@link CommonTemplateCreateModel}
     * @param viewType
     *          viewType = int value
     * @param parentResInfo
     * @param commonDlg
     */
    public CommonTemplateIndicatorSelectionPanel(final CommonTemplateCreateModel template,
                                                 final int viewType,
                                                 final ResourceTypeInfo parentResInfo,
                                                 final ACommonTemplateDailog commonDlg) {
        // viewType is assigned before initilizeTable because the table is constructed with it and
        // the column setup checks it.
        this.template = template;
        this.parentResInfo = parentResInfo;
        this.viewType = viewType;
        
        //Set the resource object from the selected template, instead of tree.
        if(null != template) {
        	// The template's own resource type replaces any tree selection; resourceTypeInfo is
        	// read directly below, so it must be non-null by this point.
        	this.resourceTypeInfo = template.getResTypeInfo();
        } 

        initilizeTable();
        if (resourceTypeInfo.isHAAPResourceType()){
        	haapThresholdpane = new HaapThresholdConfigPanel(resourceTypeInfo, commonDlg);
        	// The HAAP pane is loaded with the template's indicator list before layout so it shows
        	// that template's indicators.
        	haapThresholdpane.updateHaapConfigPanel(template.getIndiConfigList());
        	// In view type 2 the HAAP pane is disabled, matching the disabled select-all box and
        	// the missing set-default box for that view type.
        	if (2 == this.viewType){
        		haapThresholdpane.setEnabled(false);
        	}
        }
        initialize();
        // Filling the rows only after initialize means the model listener finds selectAll already
        // created when it reruns checkEnableDisable.
        populateTemplateDetails(template);
        // The table model's mode follows the view type once the rows are in place.
        this.tableModel.setMode(viewType);
        setComponentCodes();
    }

    /**
     * Sets component codes
     */
    private void setComponentCodes() {
        // Names come from the resource strings, except selectAll, which gets a literal name.
        scrolInidiTable.setName(PerfResourceMgr.getInstance().getResString("IndicatorTablePanel_m_TableScrollPane")); //$NON-NLS-1$
        tableIndicatorList.setName(PerfResourceMgr.getInstance().getResString("IndicatorTablePanel_m_IndicatorTable")); //$NON-NLS-1$
        selectAll.setName("IndicatorTablePanel_m_SelectAll"); //$NON-NLS-1$
        this.setName(PerfResourceMgr.getInstance().getResString("IndicatorTablePanel")); //$NON-NLS-1$
    }

    /** This method populate the template details to the table view.
     * @param template
     *  Model which has the configured template details.
     * 
     */
    public final void populateTemplateDetails(final CommonTemplateCreateModel template) {
        // The new template is kept even when null, so getTemplateDetails returns whatever was last
        // populated.
        this.template = template;
        this.tableModel.removeAllRows();

        // A null template leaves the table empty and hides the HAAP pane, and the method returns
        // before any template data is read.
        if (null == template) {
            this.tableModel.fireTableDataChanged();
            if (null != this.haapThresholdpane && this.resourceTypeInfo.isHAAPResourceType()) {
                this.haapThresholdpane.setVisible(false);
            }
            return;
        }
        // For PTN templates opened in view type 1 or 2, the template's type decides which
        // threshold columns show, through setTemplateType.
        if (this.tableModel.isPtnTempalte() && this.viewType != 0) {
            this.setTemplateType(template.getTemplateType());
        }

        // Rows are added in the order of the template's configuration list; a null or empty list
        // only fires a data-changed event.
        if (null != template.getIndiConfigList() && template.getIndiConfigList().size() > 0) {
            for (CommonIndicatorConfiguration indicator : template.getIndiConfigList()) {
                this.tableModel.addRow(indicator);
                // Row 0 is reselected after each add, so after loading the first row is the
                // selected row.
                if (this.tableIndicatorList.getRowCount() > 0) {
                    this.tableIndicatorList.getSelectionModel().setSelectionInterval(0, 0);
                }
            }
            // The HAAP pane receives both the stored traffic thresholds and the indicator list, so
            // it matches the loaded template.
            if (null != this.haapThresholdpane && this.resourceTypeInfo.isHAAPResourceType()) {
                this.haapThresholdpane.updateThresholdValue(template.getHaapThresholdIndiList());
                this.haapThresholdpane.updateHaapConfigPanel(template.getIndiConfigList());
            }
        } else {
            this.tableModel.fireTableDataChanged();
        }
    }

    /**
     * This method enables/disables buttons according to viewType
     */
    private void checkEnableDisable() {
        // Any view type other than 2 recomputes the select-all state from the rows; view type 2
        // keeps the box disabled.
        if (viewType != 2) {
            this.selectAllEnable = true;

            // Counters to check whether all of the indicators are checked.
            int checkedIndicatorsCount = 0;
            // Column 2 is the IS_TCA column; every row must return a non-null Boolean there, or
            // the unboxing below throws.
            int totalIndicatorsCount = this.tableModel.getRowCount();

            // Check if all of the indicators are checked
            for (int i = 0; i < totalIndicatorsCount; i++) {
                boolean isSelected = (Boolean) this.tableModel.getValueAt(i, 2);
                if (isSelected) {
                    checkedIndicatorsCount++;
                }
            }
            
            // Select-all starts checked only when at least one row exists and every row has TCA
            // on; this is overridden further down by checkIfAllIndicatorsAreSelected.
            if (checkedIndicatorsCount != 0 && checkedIndicatorsCount == totalIndicatorsCount) {
                this.selectAll.setSelected(true);
                this.selectAll.setEnabled(true);
                this.selectAllSelect = true;
            } else {
                this.selectAll.setSelected(false);
                this.selectAll.setEnabled(true);
                this.selectAllSelect = false;
            }

            if (viewType == 1) {
                this.selectAll.setEnabled(true);
            }

            // With zero rows the TCA loop below never runs, so the box stays disabled.
            if (totalIndicatorsCount == 0) {
                this.selectAll.setEnabled(false);
            }

            // When the model's flag is set the select-all box is hidden, which covers the PTN,
            // 7500 and template-change cases set up in initilizeTable.
            if (this.tableModel.isShouldShowEnableAllTCACheckBox()) {
                this.selectAll.setVisible(false);
            }

            // The box ends up enabled if any row supports TCA; the loop stops at the first such
            // row, and if none supports it the last pass leaves the box disabled.
            for (int i = 0; i < totalIndicatorsCount; i++) {
                boolean isCellSupportTCA = this.isSupportTCA(i);
                if (isCellSupportTCA) {
                    this.selectAll.setEnabled(true);
                    break;
                } else {
                    this.selectAll.setEnabled(false);
                }
            }

            // The final checked state uses the looser rule that also counts TCA-capable rows, so
            // with 4 rows of which 3 support TCA and 3 checked, the box is checked.
            if (checkIfAllIndicatorsAreSelected(2)) {
                this.selectAll.setSelected(true);
            } else {
                this.selectAll.setSelected(false);
            }

            // BITS resource types (type IDs 95002 to 95006) mark the model and hide select-all;
            // for any other type the model flag is cleared on each call.
            if (isBITSResType()) {
                this.tableModel.setBITSTemplate(true);
                this.getSelectAll().setVisible(false);
            } else {
                this.tableModel.setBITSTemplate(false);
            }
        } else {
            // View type 2 keeps the box disabled but still shows its checked state from the rows.
            this.selectAllEnable = false;
            selectAll.setEnabled(selectAllEnable);

            if (checkIfAllIndicatorsAreSelected(2)) {
                this.selectAll.setSelected(true);
                this.selectAllSelect = true;
            } else {
                this.selectAll.setSelected(false);
            }
            
            if (this.tableModel.isShouldShowEnableAllTCACheckBox()) {
                this.selectAll.setVisible(false);
            }
        }
    }
    
    private boolean isBITSResType() {
    	// The range check is inclusive at both ends: an ID of 95002 or 95006 counts as BITS, while
    	// 95001 and 95007 do not.
    	if (resourceTypeInfo.getResTypeID() >= 95002 && resourceTypeInfo.getResTypeID() <= 95006) {
    		return true;
    	}
    	return false;
    }
    
    private boolean isSupportTCA(int row){
    	// Column 0 holds the row's PerfIndicatorInfo; TCA counts as supported only for threshold
    	// type 0, 1 or 2, so any other type returns false.
    	PerfIndicatorInfo indiInfo =(PerfIndicatorInfo)this.tableModel.getValueAt(row, 0);
		if (indiInfo.getThresholdType() != 2 
				&&  indiInfo.getThresholdType() != 0 
			&& indiInfo.getThresholdType() != 1 ) {
			return false;
		}
		return true;
    }
    
    /**
     * Selects all indicators if <code>select</code> is true else deselect all indicators
     * @param select
     * true if all indicators are to be selected otherwise false.
     */
    private void updateForAll(final boolean select) {

        // The flag records the requested state even when no row can change.
        if (!select) {
            this.selectAllSelect = false;
        } else {
            this.selectAllSelect = true;
        }

        CommonIndicatorConfiguration indiInfo = null;
        
        // The same index i is used for the configured-indicator list and for the table row passed
        // to isSupportTCA.
        int iSize = this.tableModel.getTableConfiguredIndicators().size();
        for (int i = 0; i < iSize; i++) {
            indiInfo = this.tableModel.getTableConfiguredIndicators().get(i);     
            boolean isCellSupportTCA = isSupportTCA(i);
            // TCA changes only on rows whose threshold type supports it; other rows keep their TCA
            // value.
            if (isCellSupportTCA){
            	indiInfo.setTCA(select);
            }
            // Clearing select-all also resets every row's thresholds, TCA-capable or not, to a
            // fresh high threshold at index 0 and a fresh low threshold at index 1.
            if (!select){
            	ThresholdInfo[] thresHoldInfo = new ThresholdInfo[2];
			    ThresholdInfo highThreshold = new ThresholdInfo(false);
			    thresHoldInfo[0] = highThreshold;
			    ThresholdInfo lowThreshold = new ThresholdInfo(false);
			    thresHoldInfo[1] = lowThreshold;
			    indiInfo.setThresholdValues(thresHoldInfo);
            }
          
        }
        
        // Firing a data change also runs the model listener, which recomputes the select-all state
        // and enables Apply.
        this.tableIndicatorList.repaint();
        this.tableModel.fireTableDataChanged();
        this.scrolInidiTable.repaint();
    }
    
    /**
     * Checks if all of the indicators are selected in the view.
     * 
     * @param tc
     * Column number whose value will be checked.
     * @return 
     * <code>true</code>, if all of the indicators are selected otherwise false.
     */
    public boolean checkIfAllIndicatorsAreSelected(final int tc) {
        // Returns true when at least one row is checked and either every row is checked or the
        // checked count equals the number of TCA-capable rows; an empty table gives false.
        boolean areAllChecked = false;
        int checkedIndicatorsCount = 0;
        int checkEditableIndicatorCount = 0;
        for (int i = 0; i < this.tableModel.getRowCount(); i++) {
            // The value in column tc must be a non-null Boolean for every row.
            boolean isSelected = (Boolean) this.tableModel.getValueAt(i, tc);
            boolean isCellSupportTCA = isSupportTCA(i);

            if (isSelected) {
                checkedIndicatorsCount++;
            }
            if (isCellSupportTCA) {
                checkEditableIndicatorCount++;
            }
        }
        // Example: 5 rows, 2 of them TCA-capable, 2 checked gives 2 == 2 and returns true; 5 rows,
        // 0 TCA-capable, 4 checked returns false.
        if ((checkedIndicatorsCount != 0 && checkedIndicatorsCount == this.tableModel.getRowCount())
                || (checkEditableIndicatorCount != 0 && checkedIndicatorsCount == checkEditableIndicatorCount)) {
            areAllChecked = true;
        }
        
        return areAllChecked;
    }
    
    /**
     * Initialize the view.
     */
    private void initialize() {
        // The scroll pane wraps the table built by initilizeTable, so that method must run first.
        this.scrolInidiTable = new JScrollPane(this.tableIndicatorList);
        this.scrolInidiTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        this.tableIndicatorList.setModel(this.tableModel);

        selectAll = new JCheckBox();
        selectAll.setText(PerfResourceMgr.getInstance().getResString("TCA_CHECKBOX")); //$NON-NLS-1$
        selectAll.setMnemonic(KeyEvent.VK_T);
        // Clicking select-all pushes the box's new state to every row through updateForAll.
        selectAll.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent arg0) {
                updateForAll(selectAll.isSelected());
            }
        });
        selectAll.setEnabled(selectAllEnable);
        selectAll.setSelected(selectAllSelect);
        // Runs after the box exists so the initial state reflects rows already in the model.
        checkEnableDisable();

        this.setLayout(new GridBagLayout());

        // Rows start at 2 only when the set-default box takes row 0; GridBagLayout gives empty
        // rows no height, so the skipped rows add no space.
        int iYAxis = 2;
        // The set-default box appears only when the resource type supports indicator roles or
        // lists "OAM", its style type is 1, and the view type is not 2.
        if ((resourceTypeInfo.isIndiRoleSupported() || resourceTypeInfo.getTdtNameList().contains("OAM")) 
                && 1 == resourceTypeInfo.getResStyleType()
                && 2 != viewType) {
            
            m_oSetDefCheckBox = new JCheckBox(PerfResourceMgr.getInstance()
                                                             .getResString("SETDEFAULT_LABLEL"));
            GridBagConstraints gridBagConstraints = null;
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.EAST;
            gridBagConstraints.insets = new Insets(0, 0, 4, 10);
            // Users without operation privilege 54033 see the box but cannot change it.
            if (!PerfModule.getInstance().hasUserOperationPrivilege(54033)) {
                m_oSetDefCheckBox.setEnabled(false);
            }

            add(m_oSetDefCheckBox, gridBagConstraints);
            iYAxis++;
            // The listener is attached only when the box exists, because initListener dereferences
            // m_oSetDefCheckBox.
            initListener();
            
            // When an existing template opened in view type 1 is already the default (isDefault()
            // returns 1), the box starts checked.
            if (1 == viewType 
                    && null != template 
                    && 1 == template.isDefault()){ 
                m_oSetDefCheckBox.setSelected(true); 
            }
        } else {
            iYAxis = 0;
        }

        
        // The HAAP pane takes the next row above the table. Example: with the set-default box
        // shown, the pane sits at row 3 and the table at row 4.
        if (this.resourceTypeInfo.isHAAPResourceType() && null != this.haapThresholdpane){
        	//Add the HAAP Threshold configuration panel.
        	add(this.haapThresholdpane, new GridBagConstraints(0, iYAxis, 1, 1, 1.00, 0.02,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), 0, 0));
        	iYAxis++;
        }
        
        // The table spans both grid columns and gets all extra space through weights of 1.0.
        add(this.scrolInidiTable, new GridBagConstraints(0, iYAxis, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        // Except in view type 2, the select-all box goes in column 1 on the row after the table,
        // with a filler panel in column 0.
        if (this.viewType != 2) {
            add(new JPanel(),
                    new GridBagConstraints(0, iYAxis++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH, new Insets(0, 2, 0, 5), 0, 0));
            add(selectAll, new GridBagConstraints(1, iYAxis++, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 2, 0, 2), 0, 0));
        }

        // Column fitting is queued on the event thread, so it runs after construction and layout
        // have finished, when the table and scroll pane have real sizes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "initialize", "PMS Thread --> Enter fitSelectedColumnWidth thread"); //$NON-NLS-1$ //$NON-NLS-2$
                TableCustomizeUtil.fitSelectedColumnWidth(tableIndicatorList, scrolInidiTable);
                DebugTracer.trace(1, getClass().getName(), "initialize", "PMS Thread --> Exit fitSelectedColumnWidth thread"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        });
        
    }

    protected void initListener() {
        // Apply is enabled only when checkDefTemplateExists reports the change was kept; when the
        // user declines a confirmation, the box is reverted and Apply is left as it was.
        m_oSetDefCheckBox.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(final ActionEvent e) {
                
                // Apply is enabled only if the user kept the new default setting
                if (checkDefTemplateExists()) {
                    enableApply();
                }
            }
        });
    }
    
    protected void enableApply() {
        if (null != this.base) {
            this.base.setApplyButtonEnabled(true);
        }
    }
    
    private boolean checkDefTemplateExists() {
        // Stays true unless the user answers a confirmation dialog with 1, which restores the
        // box's previous state.
        boolean bOptionChanged = true;
        
        int iResTypeID = -1;
        boolean isExists = false;
        boolean isSameTemplate = false;
        
        try {
            // The resource type comes from the tree's selected node; if that lookup throws
            // PerfException, -1 is passed on as the type ID.
            iResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        } catch (PerfException e) {
            DebugTracer.trace(1, this.getClass().getName(), "checkDefTemplateExists", e.getMessage()); //$NON-NLS-1$
        }
        
        DefaultTempResModel oDefTemplateStatus = TemplateUtil.getTemplateDefaultStatus(iResTypeID);
        
        if (null != oDefTemplateStatus) {
            // A default template exists only when isExists() returns 1; isSameTemplate stays false
            // when no template is loaded.
            isExists = oDefTemplateStatus.isExists() == 1;
            
            if (null != this.template) {
                isSameTemplate = oDefTemplateStatus.getTemplateId() == this.template.getTemplateID();
            }
        }
        
        if (m_oSetDefCheckBox.isSelected()) {
            
            // Checking the box while another template is the default asks for confirmation before
            // overriding it.
            if (isExists && !isSameTemplate) {
                String strMsg = PerfResourceMgr.getInstance().getResString("DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG");
                
                int iReply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), strMsg);
                if (iReply == 1) {
                    m_oSetDefCheckBox.setSelected(false);
                    bOptionChanged = false;
                }
            }
        } else {
            
            // Unchecking the box while this same template is the default asks for confirmation
            // before unsetting it.
            if (isExists && isSameTemplate) {
                String strMsg = PerfResourceMgr.getInstance().getResString("CONFIRM_DEFAULT_TEMPLATE_UNSET");
                
                int iReply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), strMsg);
                if (iReply == 1) {
                    m_oSetDefCheckBox.setSelected(true);
                    bOptionChanged = false;
                }
            }
        }

        return bOptionChanged;
    }
    
    /**
     * This method initializes and creates a column with name and sets as column header.
     */
    private void initilizeTable() {
        // The order fixes the column indexes used elsewhere: 0 indicator, 1 group, 2 IS_TCA, 3 to
        // 5 high trigger, clear and alarm level, 6 to 8 low trigger, clear and alarm level.
        columnNames = new String[] { PerfResourceMgr.getInstance().getResString("Indicator"), //Indicator 
        		PerfResourceMgr.getInstance().getResString("IndicatorGroup") , //IndicatorGroup 
                PerfResourceMgr.getInstance().getResString("IS_TCA"), //Is TCA //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("Hightrigger"), //Higher Triggger //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("Highclear"), //Higher Clear //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("HighAlarmLevel"), //Higher Alarm //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("Lowtrigger"), //Low Triggger //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("Lowclear"), //Lower Clear //$NON-NLS-1$
                PerfResourceMgr.getInstance().getResString("LowAlarmLevel") }; //Lower Alarm //$NON-NLS-1$
        // The model starts with no rows; rows arrive through populateTemplateDetails or
        // addIndicators.
        this.tableModel = new CommonTemplateTableModel(columnNames, 0);

        this.tableModel.setPtnTempalte(PMSUtil.isPTNRes(resourceTypeInfo));
        // The same three-way test (PTN resource, type ID 7500, or the parent's template-change
        // check) also hides the IS_TCA column below and drives setTemplateType.
        this.tableModel.setShouldShowEnableAllTCACheckBox(PMSUtil.needUpdateViewForTemplateChangeOper(this.parentResInfo)
                                                          || 7500 == resourceTypeInfo.getResTypeID()
                                                          || PMSUtil.isPTNRes(resourceTypeInfo));
        // Every model change reruns the dialog button state and the select-all state; both read
        // base, selectAll and the table, so the fields must be set before rows change.
        this.tableModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(final TableModelEvent e) {
                tableDataChange();
                checkEnableDisable();
            }
        });

        // The table is built with the current viewType, which is still 0 in the first constructor.
        this.tableIndicatorList = new CommonTemplateTable(tableModel, this.viewType);
        // Model and table hold references to each other.
        this.tableModel.setTable(tableIndicatorList);

        if ((PMSUtil.isPTNRes(resourceTypeInfo) 
                || 7500 == resourceTypeInfo.getResTypeID()
                || PMSUtil.needUpdateViewForTemplateChangeOper(this.parentResInfo)) 
                && viewType != 0) {
            // For view types 1 and 2 the template's type decides at once which threshold columns
            // are shown.
            this.setTemplateType(template.getTemplateType());
        }

        if (PMSUtil.isPTNRes(resourceTypeInfo)
                || 7500 == resourceTypeInfo.getResTypeID()
                || PMSUtil.needUpdateViewForTemplateChangeOper(this.parentResInfo)) {
            this.tableIndicatorList.hideColumn(columnNames[2]);
        }
        
        this.tableIndicatorList.setShowHorizontalLines(true);

        this.tableIndicatorList.setAutoscrolls(true);

        // Single selection means getSelectedRows returns at most one index.
        this.tableIndicatorList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * If the indicator is selected for a template the apply button state is set to <code>true</code> 
     */
    private void tableDataChange() {
        // Without a base dialog set through setBaseDialog, table changes update no buttons.
        if (null != this.base) {
            this.base.setApplyButtonEnabled(true);
            if (this.tableIndicatorList.getRowCount() > 0) {
                this.base.setDeleteButtonStatus(true);
            } else {
                this.base.setDeleteButtonStatus(false);
            }
            // In view type 1, a template of type 3 never gets the Delete button, whatever the row
            // count.
            if (1 == this.viewType && null != this.template
                    && 3 == this.template.getTemplateType()) {
                this.base.setDeleteButtonStatus(false);
            }
        }
    }

    /**
     * Deletes the selected rows from table and refreshes the model
     * @see com.huawei.pms.templatemanagement.common.IResTabListener#deleteSelectedRows()
     */
    public List<PerfIndicatorInfo> deleteSelectedRows() {
        // Ending the cell edit first means a value being typed reaches the model before rows are
        // removed.
        this.tableIndicatorList.stopCellEdit();
        int[] row = this.tableIndicatorList.getSelectedRows();
        // A row must be selected; with none, getSelectedRows returns an empty array and this index
        // throws.
        int rowSelected = row[0];

        List<PerfIndicatorInfo> indi = this.tableModel.deleteRow(row);
        int totalRowsAfterDeletion = this.tableIndicatorList.getRowCount();
        // Example: with 5 rows and row 4 deleted, 4 rows remain and 4 >= 4, so selection moves to
        // row 0; deleting row 1 reselects row 1.
        if (rowSelected >= totalRowsAfterDeletion) {
            rowSelected = 0;
        }
        if (this.tableIndicatorList.getRowCount() > 0) {
            this.tableIndicatorList.getSelectionModel().setSelectionInterval(rowSelected, rowSelected);
        }
        return indi;
    }

    /**
     * Returns the list of selected indicators
     * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSelectedIndiList()
     */
    public List<PerfIndicatorInfo> getSelectedIndiList() {
        int[] rows = this.tableIndicatorList.getSelectedRows();
        List<PerfIndicatorInfo> indiList = new ArrayList<PerfIndicatorInfo>(2);
        int COL_INDICATORNAME_INDEX = 0;
        for (int rowIndex : rows) {
            // Column 0 of each selected row holds that row's PerfIndicatorInfo.
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo) tableModel.getValueAt(rowIndex, COL_INDICATORNAME_INDEX);
            indiList.add(indiInfo);
        }
        return indiList;
    }

    /**
     * Returns the configured indicators
     */
    public List<CommonIndicatorConfiguration> getConfiguredIndicators() throws PerfException {

        // Stopping the edit commits any value still in a cell editor before the model is read.
        this.tableIndicatorList.stopCellEdit();
        return this.tableModel.getConfiguredIndicators();
    }
    
    /**
     * Returns the configured indicators for trend template
     */
    public List<CommonIndicatorConfiguration> getTrendConfiguredIndicators() throws PerfException{
    	// Same commit of the open edit as getConfiguredIndicators, then the trend-specific list is
    	// read.
    	this.tableIndicatorList.stopCellEdit();
        return this.tableModel.getTrendConfiguredIndicators(); 
    }

    /**
     * Adds the new indicators to the existing table and updates the model
     * @see com.huawei.pms.templatemanagement.common.IResTabListener#addIndicators(java.util.List)
     */
    public IndicatorEventInfo addIndicators(final List<PerfIndicatorInfo> selectedIndicators) {
    	IndicatorEventInfo eventInfo = new IndicatorEventInfo();
        

        // A null list returns null instead of an event object and leaves the table and any open
        // edit as they are.
        if (null == selectedIndicators) {
            return null;
        }

        if (this.tableIndicatorList.isEditing()) {
            this.tableIndicatorList.stopCellEdit();
        }
        try {
            // A copy of the current rows is taken before the table is cleared, for the matching
            // and the group comparison below.
            List<CommonIndicatorConfiguration> alreadySelectedIndi = new ArrayList<CommonIndicatorConfiguration>(
                                                                                                                 this.tableModel.getTableModelIndicators());
            List<CommonIndicatorConfiguration> updatedIndicators = new ArrayList<CommonIndicatorConfiguration>(selectedIndicators.size());
            for (PerfIndicatorInfo perfIndicatorInfo : selectedIndicators) {
                CommonIndicatorConfiguration newIndi = new CommonIndicatorConfiguration();
                newIndi.setIndiInfo(perfIndicatorInfo);
                // A row already in the table keeps its existing configuration object and
                // thresholds; matching uses CommonIndicatorConfiguration equality through indexOf.
                int index = alreadySelectedIndi.indexOf(newIndi);
                CommonIndicatorConfiguration selected = null;
                if (-1 != index) {
                    selected = alreadySelectedIndi.get(index);

                } else {
                    selected = newIndi;
                }
                updatedIndicators.add(selected);
            }

            // The table is rebuilt in the order of selectedIndicators, so indicators left out of
            // the new selection are dropped.
            this.tableModel.removeAllRows(); 

            for (CommonIndicatorConfiguration indi : updatedIndicators) {
                if (null != indi) {
                    this.tableModel.addRow(indi);
                }
            }

            if (0 < this.tableIndicatorList.getRowCount()) {
                this.tableIndicatorList.getSelectionModel().setSelectionInterval(0, 0);
            }
            updateHaapConfigPanel(updatedIndicators);

            // Example: old rows in groups [10, 20], new selection in groups [20, 30] gives added
            // [30] and removed [10].
            List<Integer> addedIndicators = getAddedIndicators( selectedIndicators,
					alreadySelectedIndi);
			List<Integer> removedIndicators = getRemovedIndicators(selectedIndicators,
					alreadySelectedIndi);
			
			eventInfo.setAddedIndiGrps(addedIndicators);
			eventInfo.setRemovedIndiGrps(removedIndicators);
			
        } catch (PerfException e) {
        	// On PerfException an error dialog is shown and the event is returned with whatever
        	// group lists had been set before the failure.
        	DebugTracer.trace(e);
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
        }
        return eventInfo;
    }

    
    private void updateHaapConfigPanel(List<CommonIndicatorConfiguration> updatedIndicators) {
    	 // Updating the indicator config panel when new indicator selected from indicator selection dialog.
        if (resourceTypeInfo.isHAAPResourceType() && null != haapThresholdpane){
        	haapThresholdpane.updateHaapConfigPanel(updatedIndicators);
        }
	}

	/**
	 * @param selectedIndicators
	 * @param alreadySelectedIndi
	 * @return
	 */
	private List<Integer> getAddedIndicators( List<PerfIndicatorInfo> selectedIndicators, 
												List<CommonIndicatorConfiguration> alreadySelectedIndi) {
		
		// Returns the group IDs of the new selection after removing every ID already present among
		// the old rows.
		List<CommonIndicatorConfiguration> tempSelected = new ArrayList<CommonIndicatorConfiguration>(); 	
		tempSelected.addAll(TemplateUtil.convertToCommon(selectedIndicators));	
		List<Integer> selected = TemplateUtil.getIndicatorGrp(tempSelected);		
		List<CommonIndicatorConfiguration> tempAlreadySelected = new ArrayList<CommonIndicatorConfiguration>();	
		tempAlreadySelected.addAll(alreadySelectedIndi);		
		List<Integer> alreadySelected = TemplateUtil.getIndicatorGrp(tempAlreadySelected);
		selected.removeAll(alreadySelected);
		
		return selected;
	}
	
	/**
	 * @param selectedIndicators
	 * @param alreadySelectedIndi
	 * @return
	 */
	private List<Integer> getRemovedIndicators( List<PerfIndicatorInfo> selectedIndicators, 
										List<CommonIndicatorConfiguration> alreadySelectedIndi) {
		
		// Returns the group IDs of the old rows after removing every ID present in the new
		// selection.
		List<CommonIndicatorConfiguration> tempSelected = new ArrayList<CommonIndicatorConfiguration>(); 	
		tempSelected.addAll(TemplateUtil.convertToCommon(selectedIndicators));	
		List<Integer> selected = TemplateUtil.getIndicatorGrp(tempSelected);		
		List<CommonIndicatorConfiguration> tempAlreadySelected = new ArrayList<CommonIndicatorConfiguration>();	
		tempAlreadySelected.addAll(alreadySelectedIndi);		
		List<Integer> alreadySelected = TemplateUtil.getIndicatorGrp(tempAlreadySelected);
		alreadySelected.removeAll(selected);	
		
		return alreadySelected;
	}

	/**
	 * Returns the SLA configured details
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSlaDataModelForResType()
	 */
	public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
		// This panel keeps no SLA data, so both SLA getters return new empty maps.
		return new HashMap<Integer, ISLAMIBParaDataModel>();
	}

	/**
	 * Returns the SLA configured details
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSlaMibDataModel()
	 */
	public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
		HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel =
			    new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
		return oResTypeSlaDataModel;
	}

	/** This method validates the data submitted in the creation of template 
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#validateParam()
	 */
	public ErrorResponseStructure validateParam() {
		// Validation always succeeds here, with error code 0.
		ErrorResponseStructure doSelfValidate = new ErrorResponseStructure();
		doSelfValidate.setErrorCode(0);
		return doSelfValidate;
	}

	/** 
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#updateDataModel()
	 */
	public void updateDataModel() {

	}

	/**
	 * Returns the indicator group ids of all indicators in the table, each mapped to <code>true</code>.
	 */
	public Map<Integer, Boolean> getSelectedIndicatorsForTestPath() {
		// Group IDs are keys, so several indicators of one group give a single entry.
		Map<Integer, Boolean> indiGrpSelectionMap = new HashMap<Integer, Boolean>();
		
		try {
			for (CommonIndicatorConfiguration inidi : tableModel.getTableModelIndicators()) {
				indiGrpSelectionMap.put(inidi.getIndiInfo().getIndiGrpId(), true);
			}
		} catch (PerfException e) {
			DebugTracer.trace(e);
        	CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
		}
		return indiGrpSelectionMap;
	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getConfiguredTemplateModel()
	 */
	public CommonTemplateCreateModel getConfiguredTemplateModel() throws PerfException {
		// Builds a new model from the table and resource type; it throws PerfException if reading
		// the configured indicators fails.
		CommonTemplateCreateModel model = new CommonTemplateCreateModel();

		// Transferring the details from the tab to the creation model		
		List<CommonIndicatorConfiguration> indi = getConfiguredIndicators();	
		 model.setIndiConfigList(indi);
	     model.setResTypeId(resourceTypeInfo.getResTypeID());
	     model.setTempalteStyle(resourceTypeInfo.getResStyleType());
	     model.setResTypeInfo(resourceTypeInfo);
	     model.setTemplateType(tableModel.getTempalteType());

	     if (null != m_oSetDefCheckBox) {
            // The default flag becomes 1 when checked and -1 when not; without the box the model's
            // own initial value is left unchanged.
            model.setDefault(m_oSetDefCheckBox.isSelected() ? 1 : -1);
         }
		return model;
	}
	
	/***
	 * Adds the HAAP Traffic indicators as added in the UI.
	 * @param model
	 */
	public void getHaapTrafficValue(final CommonTemplateCreateModel model) {
		// To add the HAAP Traffic indicator value as given in the UI.
		if (resourceTypeInfo.isHAAPResourceType() && null != haapThresholdpane && haapThresholdpane.isVisible()){
			// The HAAP pane fills this list and reports whether its values are valid; the model
			// records both.
			List<PerfHAAPThresholdIndi> thresholdList = new ArrayList<PerfHAAPThresholdIndi>();
			boolean isValidTmpl = haapThresholdpane.getThresholdValues(thresholdList);
			model.setHaapThresholdIndiList(thresholdList);
			model.setValidModel(isValidTmpl);
			
			int iSize = thresholdList.size();
	        CommonIndicatorConfiguration commonIndi = null;
	        // Each threshold entry is added to the model's configuration list as a new indicator,
	        // so the model's list must be non-null and modifiable, as the one set by
	        // getConfiguredTemplateModel is.
	        for (int i = 0 ; i < iSize; i++){
	            commonIndi = new CommonIndicatorConfiguration();
	            commonIndi.getIndiInfo().setIndiID(thresholdList.get(i).getIndiCatorID());
	            commonIndi.getIndiInfo().setIndiGrpId(thresholdList.get(i).getIndiGrpId());
	            commonIndi.getIndiInfo().setDataType(thresholdList.get(i).getIDataType());
	            commonIndi.getIndiInfo().setIndiName(thresholdList.get(i).getStrname());
	            commonIndi.getIndiInfo().setIndiUnit("");
	            // Adding the configuration only if it is not present in the table.
	            int index = model.getIndiConfigList().indexOf(commonIndi);
	            // An entry that equals a row already in the list is not added a second time.
	            if (-1 == index){
	            	model.getIndiConfigList().add(commonIndi);
	            }
	        }
		}
	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getViewPanel()
	 */
	public JPanel getViewPanel() {
		return this;
	}

	/**
	 * Sets Base dialog of this view i.e. {@link #base}
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#setBaseDialog(com.huawei.pms.templatemanagement.view.ACommonTemplateDailog)
	 */
	public void setBaseDialog(final ACommonTemplateDailog dlg) {
		// Until this is called, tableDataChange and enableApply update no buttons.
		this.base = dlg;
	}

	/**
	 * Sets template type to the table model  i.e. {@link #tableModel} and hides or shows the threshold columns of {@link #columnNames}. 
	 */
	public void setTemplateType(final int templateType) {
		// The type is always stored in the model; columns change only in the PTN, 7500 or
		// template-change cases.
		this.tableModel.setTempalteType(templateType);
		if (( PMSUtil.isPTNRes(resourceTypeInfo) 
				|| 7500 == resourceTypeInfo.getResTypeID() 
				|| PMSUtil.needUpdateViewForTemplateChangeOper(this.parentResInfo)) && null != this.tableIndicatorList) {
			// Type 0 hides the six threshold columns (3 to 8) when the table reports 8 or more
			// columns; any other type shows them again when it reports fewer than 8.
			if (templateType == 0) {
				if (tableIndicatorList.getColumnCount() >= 8) {
					this.tableIndicatorList.hideColumn(columnNames[3]);
					this.tableIndicatorList.hideColumn(columnNames[4]);
					this.tableIndicatorList.hideColumn(columnNames[5]);
					this.tableIndicatorList.hideColumn(columnNames[6]);
					this.tableIndicatorList.hideColumn(columnNames[7]);
					this.tableIndicatorList.hideColumn(columnNames[8]);
				}
			} else if (tableIndicatorList.getColumnCount() < 8) {
				tableIndicatorList.showColumn(columnNames[3]);
				tableIndicatorList.showColumn(columnNames[4]);
				tableIndicatorList.showColumn(columnNames[5]);
				tableIndicatorList.showColumn(columnNames[6]);
				tableIndicatorList.showColumn(columnNames[7]);
				tableIndicatorList.showColumn(columnNames[8]);
			}
		}
	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getTemplateDetails()
	 */
	public CommonTemplateCreateModel getTemplateDetails() {
		return this.template;

	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#setTemplateDetails(com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel)
	 */
	public void setTemplateDetails(final CommonTemplateCreateModel templateDetails) {
		// Delegates to populateTemplateDetails, which also replaces the stored template.
		populateTemplateDetails(templateDetails);
	}

	/**
	 * Removes all the rows from the table
	 */
	public void removeSelectedIndicator() {
		// Clears every row, not only the selected ones, and leaves any open cell edit as it is,
		// unlike removeAllIndicator.
		this.tableModel.removeAllRows();
	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getResourceInfo()
	 */
	public ResourceTypeInfo getResourceInfo() {
		return this.resourceTypeInfo;
	}

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSelectedIndicators()
	 */
	public List<PerfIndicatorInfo> getSelectedIndicators() {
		return this.tableModel.getSelectedIndicators();
	}
	
	/**
	 * @return the table model of the indicator table
	 */
	public CommonTemplateTableModel getTemplateTableModel() {
        return this.tableModel;
    }

	/**
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getGranularitiesSelected()
	 */
	public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
		HashMap<Integer, GranularityModel> hsmp = new HashMap<Integer, GranularityModel>();
		// Only the resource type ID is listed, mapped to a null granularity.
		hsmp.put(resourceTypeInfo.getResTypeID(), null);
		return hsmp;
	}

	/**
	 * Adds this instance to a list
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#getSimpleIndiComponent()
	 */
	public List<IResTabListener> getSimpleIndiComponent() {		
		// Returns this panel as the only entry of a new list.
		List<IResTabListener> temp = new ArrayList<IResTabListener>();		
		temp.add(this);		
		return temp;
	}

	/** This method removes all the indicators from the indicator table.
	 * @see com.huawei.pms.templatemanagement.common.IResTabListener#removeAllIndicator()
	 */
	public void removeAllIndicator() {
		// Ending the edit first keeps a half-typed value from being written back into a cleared
		// table.
		this.tableIndicatorList.stopCellEdit();
		this.tableModel.removeAllRows();

	}

	/**
	 * @return int number of rows in the table
	 */
	public int getTotalIndiCount() {
		// Returns 0 once nullify has cleared the table.
		if (null != this.tableIndicatorList){
			return this.tableIndicatorList.getRowCount();
		}
		return 0;
	}
	
	/** This method nullifies all the elements of the indicator table. 
	 */
	public void nullify() {
		// The HAAP pane is released before the table fields are cleared. This must be the panel's
		// final call: any later call that reaches the table, model or resource type throws
		// NullPointerException.
		if (null != this.haapThresholdpane){
			this.haapThresholdpane.nullify();
			this.haapThresholdpane.removeAll();
			this.haapThresholdpane = null;
		}
		
		this.scrolInidiTable = null;
		this.tableIndicatorList = null;
		this.tableModel = null;
		this.resourceTypeInfo = null;
		this.template = null;
	}

	/**
	 * The sub-resource-type variant does nothing in this panel.
	 */
	@Override
	public void addIndicators(int subResTypeId,List<PerfIndicatorInfo> list){
		
	}

	/**
	 * Gets the HAAP traffic indicators.
	 * 
	 * @return
	 */
	public List<PerfHAAPThresholdIndi> getHaapTrafficIndicator(){
		// Returns null for non-HAAP resource types or when no HAAP pane exists.
		List<PerfHAAPThresholdIndi> haapTrafficIndiList = null;
		if (resourceTypeInfo.isHAAPResourceType() && null != haapThresholdpane){
			haapTrafficIndiList = haapThresholdpane.getMThresholdIndiList();
		}
		return haapTrafficIndiList;
	}
	
	/**
	 * updates the indicators in the Haap configuration panel.
	 */
	public void updateHaapTrafficIndiPanel(){
		// Sends the model's full data to the HAAP pane so it matches the current rows.
		if (resourceTypeInfo.isHAAPResourceType() && null != haapThresholdpane){
			// Update the Threshold configuration panel with the new indicator group id.
			haapThresholdpane.updateHaapConfigPanel(this.tableModel.getAllData());
		}
	}
	
	/**
	 * @param isEnable
	 */
	public void setEnableThresholdConfigPnl(final boolean isEnable){
		// Enabling or disabling as per the caller.
		if (resourceTypeInfo.isHAAPResourceType() && null != haapThresholdpane){
			// Has no effect for non-HAAP resource types.
			haapThresholdpane.setEnabled(isEnable);
		}
	}
	
	/**
	 * @return
	 */
	public int getViewType(){
		// 0 for the resource-tree constructor; otherwise the value passed to the template
		// constructor.
		return viewType;
	}
	
	/**
	 * @return
	 */
	public JCheckBox getSelectAll() {
		return selectAll;
	}

	public void setSelectAllSelect(boolean selectAllSelect) {
		// Only the flag is changed; the check box's own checked state stays as it is.
		this.selectAllSelect = selectAllSelect;
	}
	
}

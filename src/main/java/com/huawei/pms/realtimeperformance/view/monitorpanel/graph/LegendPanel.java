package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPColorEditor;
import com.huawei.pms.realtimeperformance.common.util.RTPGraphUtil;
import com.huawei.pms.realtimeperformance.common.util.RTPTableColorRenderer;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.controller.RTPCommController;
import com.huawei.pms.realtimeperformance.controller.RTPCommUtil;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.LegendTableEntry;
import com.huawei.pms.realtimeperformance.model.LegendTableModel;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.RTPIndiSelectionDlg;
import com.huawei.pms.realtimeperformance.view.compare.RTPCompareDialog;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.corbahelpers.ModuleInterfaceOperations;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.BaseModule;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The Class LegendPanel.
 *
 */
public class LegendPanel extends JPanel {
  
  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = -6728318757080867547L;
  
  /** The Constant string value for ALL menu item. */
  private final String ALL_INDI_UNIT = PerfResourceMgr.getInstance().getResString("All");
  
  /** The Constant NO_UNIT menu item. */
  private final String NO_UNIT = PerfResourceMgr.getInstance().getResString("None");
  
  /** The m_ graph panel. */
  protected RTPGraphPanel m_GraphPanel = null;
  
  /** The m_ legend table S crollpane. */
  protected JScrollPane m_LegendTableSCrollPane = null;
  
  /** The m_ legend table. */
  protected JTable m_LegendTable = null;
  
  /** The LegendTableModel. */
  protected LegendTableModel m_oLegendTableModel = null;
  
  /** The m_ o res mgr. */
  protected transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

  /** The m_ indi unit panel. */
  protected JPanel m_IndiUnitPanel = null;
  
  /** The indiunit combo box. */
  protected JComboBox<String> m_oIndiUnitCombo = null;
  
  /** The indiunit label. */
  protected JLabel m_oIndiUnitLabel = null;
  
  /** The Message showing indicators truncated. */
  protected JLabel oIndiMsgLabel = null;
  
  /** The m_ rTPIndicatorinfo lst. */
  protected List<RTPIndicatorInfo> m_RTPIndicatorinfoLst =
      new ArrayList<RTPIndicatorInfo>(0);

  /** object of m_oSessionInfo session object. */
  protected transient RTPSessionInfo m_oSessionInfo;
  
  /** The indic unit action lstnr. */
  protected transient ActionListener indicUnitActionLstnr = new ActionListener() {
    
    @Override
    public void actionPerformed(final ActionEvent event) {
      try {
        // Any exception from the refresh is traced and swallowed, so it does not escape the
        // combo's event dispatch.
        onIndiUnitSelection();
      } catch (Exception e) {
        DebugTracer.trace("Exception occured in LegendPanel.selectIndicatorUnit");
      }
    }
  };

  /** The button panel. */
  private JPanel m_oButtonPanel = null;
  
  /** The y off set. */
  private JSpinner m_yOffSet = null;
  
  /** The y max. */
  private JSpinner m_yMax = null;
  
  /** The x samples. */
  private JSpinner m_xSamples = null;
  
  /** The col. */
  private transient Collator col = Collator.getInstance();
  
  /** The m_ o compare btn. */
  private PMSIconButton m_oCompareBtn;
  
  /** The m_ o jump to his data btn. */
  private PMSIconButton m_oJumpToHisDataBtn;
  
  /** The o modify indi btn. */
  private PMSIconButton oModifyIndiBtn;
  
  /** The m_ o compare listener. */
  private transient ActionListener m_oCompareListener = new ActionListener() {

    public void actionPerformed(final ActionEvent event) {
      handleCompareFunction();
    }
  };
  
  /** The Modify Indicators listener. */
  private transient ActionListener oModifyIndiListener = new ActionListener() {

    public void actionPerformed(final ActionEvent event) {
      handleModifyIndiFunction();
    }
  };
  
  /** The m_ o history data listener. */
  private transient ActionListener m_oHistoryDataListener = new ActionListener() {
    public void actionPerformed(final ActionEvent event) {
      jumpToHistoryData();
    }
  };
  private RTPColorEditor colorEditor;
  private RTPTableColorRenderer tableColorRenderer;
  private TooltipRenderer toolTipRenderer;
  private transient CheckBoxRenderer checkboxRenderer;
  private transient TableListSelectionListener tableListSelListener;
  private TooltipTableHeader tableHeader;
  
  /**
   * Instantiates a new legend panel.
   *
   * @param aGraphPanel the graph panel
   * @param aListRTPIndicatorinfo the list of indicator info(list of indicators of current selected resource)
   * @param oSessionInfo the o session info
   */
  public LegendPanel(final RTPGraphPanel aGraphPanel,
      final List<RTPIndicatorInfo> aListRTPIndicatorinfo, final RTPSessionInfo oSessionInfo) {
    m_oSessionInfo = oSessionInfo;
    m_GraphPanel = aGraphPanel;
    setLayout(new BorderLayout());
    RTPUtil.updatePTNIndicators(m_oSessionInfo, m_oSessionInfo.getDisplayAttributes().isShowPTNAbsData(), false);
    // The list is copied before initcomponents because initIndiUnitPanel builds the unit combo
    // from it.
    setRTPInfo(aListRTPIndicatorinfo);
    // Components must exist before the legend model is filled. updateLegendTableModel uses the
    // model created in initTable and the truncation label created in initIndiUnitPanel.
    initcomponents();
    updateLegendTableModel(aListRTPIndicatorinfo);
    addComponents();
    if (null != m_GraphPanel) {
      m_GraphPanel.setName(getResourceName() + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_GraphPanel"));
    } else {
      DebugTracer.trace("m_GraphPanel is null.");
    }
  }
  
  /**
   * Gets the resource name.
   *
   * @return the resource name 
   */
  protected String getResourceName() {
    // Dereferences the graph panel and its resource, so both must be set. initTable and
    // initScrollPane call this during construction.
    return m_GraphPanel.getStResource().getResName();
  }
  
  /**
   * Sets the RTP info.
   *
   * @param listRTPIndicatorinfo the new RTP info
   */
  protected void setRTPInfo(final List<RTPIndicatorInfo> listRTPIndicatorinfo) {
    // The list is copied, so later changes to the caller's list do not affect this panel.
    m_RTPIndicatorinfoLst = new ArrayList<RTPIndicatorInfo>(0);
    m_RTPIndicatorinfoLst.addAll(listRTPIndicatorinfo);
    
  }
  
  /**
   * Sets the RTP info after adding indicator to current resource.
   *
   * @param listRTPIndicatorInfo the new RTP info after modifying indicator list
   */
  protected void setRTPInfoAfterModify(final List<RTPIndicatorInfo> listRTPIndicatorInfo) {
    // get new list of indicators info
    for (RTPIndicatorInfo oInfo : listRTPIndicatorInfo) {
      // Membership uses RTPIndicatorInfo.equals. Existing entries keep their position, and new
      // ones are appended in the given order.
      if (!m_RTPIndicatorinfoLst.contains(oInfo)) {
        // add new indicators to current indicator list
        m_RTPIndicatorinfoLst.add(oInfo);
      }
    }
  }
  
  /**
   * Adds the components.
   */
  protected void addComponents() {
    add(m_LegendTableSCrollPane, BorderLayout.CENTER);
    add(m_oButtonPanel, BorderLayout.SOUTH);
    this.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
  }
  
  /**
   * Initialize all components.
   */
  protected void initcomponents() {
    initTable();
    initScrollPane();
    initIndiUnitPanel();
    initButtonPanel();
  }

  /**
   * Initialize the buttons panel and its components.
   */
  private void initButtonPanel() {
    m_oButtonPanel = new JPanel();
    m_oButtonPanel.setLayout(new GridBagLayout());
    m_oCompareBtn = new PMSIconButton();
    m_oCompareBtn.setIcon(com.swimap.iview.commstyle.resource.ResourceMng.getInstance()
        .getIconDirect("pms/compare.gif"));
    m_oCompareBtn.setToolTipText(m_oResMgr.getResString("COMPARE_BUTTON"));
    m_oJumpToHisDataBtn = new PMSIconButton();
    m_oJumpToHisDataBtn.setToolTipText(m_oResMgr.getResString("HISTORY_DATA"));
    m_oJumpToHisDataBtn.setIcon(com.swimap.iview.commstyle.resource.ResourceMng.getInstance()
        .getIconDirect("pms/history.gif"));
    // The same code is used as the message ID in jumpToHistoryData.
    boolean hasUserOperationPrivilege = RTPUtil.hasUserOperationPrivilege(32537);
    oModifyIndiBtn = new PMSIconButton();
    oModifyIndiBtn.setIcon(com.swimap.iview.commstyle.resource.ResourceMng.getInstance()
        .getIconDirect("pms/modify_indi.gif"));
    oModifyIndiBtn.setToolTipText(m_oResMgr.getResString("MODIFY_INDI"));
    //for the DT Enabled scenario History Data click should be disabled.
    m_oJumpToHisDataBtn.setEnabled(hasUserOperationPrivilege && !PMSFrameworkUtil.isDTEnabled());
    // hide the buttons when there is no resource
    if(m_GraphPanel.getStResource() ==null){
      m_oCompareBtn.setVisible(false);
      m_oJumpToHisDataBtn.setVisible(false);
      oModifyIndiBtn.setVisible(false); 
    }
    //If ENABLE_VIEW_HISTORY_DATA is false for the resource, disable the history data button.
    if(m_GraphPanel.getStResource() ==null || m_GraphPanel.getStResource().getExtAttrParamList() ==null){}
    else if(String.valueOf(false).equals(m_GraphPanel.getStResource().getAttributeValueByAttrKey("ENABLE_VIEW_HISTORY_DATA"))){
    	m_oJumpToHisDataBtn.setEnabled(false);
        m_oJumpToHisDataBtn.setToolTipText(m_oResMgr.getResString("NPMS_AND_NONSUB_CANT_VIEW_HISTORY"));
    }
    
    //For Distributed Topology, disable View Raw History data button
    if(RTPCommUtil.isDTClient())
    {
      m_oJumpToHisDataBtn.setEnabled(false);
    }
    m_oCompareBtn.addActionListener(m_oCompareListener);
    m_oJumpToHisDataBtn.addActionListener(m_oHistoryDataListener);
    oModifyIndiBtn.addActionListener(oModifyIndiListener);
    m_oButtonPanel.add(m_oCompareBtn, new GridBagConstraints(0, 0, 1, 1, 0d, 1d,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_oButtonPanel.add(m_oJumpToHisDataBtn, new GridBagConstraints(1, 0, 1, 1, 0d, 1d,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    m_oButtonPanel.add(oModifyIndiBtn, new GridBagConstraints(2, 0, 1, 1, 0d, 1d,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }
  
  /**
   * Handles modifying the indicators of the current resource.
   */
  private void handleModifyIndiFunction() {
    StResource stResource = m_GraphPanel.getStResource();
    // get the corresponding session resource
    RTPSessionResource resSession = m_oSessionInfo.getSessionResourceForId(stResource.getResID());
    List<RTPSessionResource> oList = new ArrayList<RTPSessionResource>();
    oList.add(resSession);
    RTPIndiSelectionDlg oDlg = new RTPIndiSelectionDlg(
        m_oSessionInfo.getSessionAttributes(), stResource);
    // The session and graph are updated only when the dialog returns true. The dialog is disposed
    // in both cases.
    if (oDlg.displayDialog()) {
      // Order matters. The controller session is updated first, then stored data for this one
      // resource is cleared, then the graph is emptied, and only then is the data initialised
      // again, so no old points remain.
      int iSessionId = m_oSessionInfo.getSessionId();
      try {
        // update specified session in RTPCommController.
        RTPCommController.getInstance().updateRTPSession(
            iSessionId, m_oSessionInfo.getSessionAttributes());
        // update m_oSessionInfo
        m_oSessionInfo.setSessionAttributes(m_oSessionInfo.getSessionAttributes());
        // clear the original save data.
        m_oSessionInfo.clearPerformanceDataForResources(oList);
        // clear graphpanel
        m_GraphPanel.clearPerfData();
        m_GraphPanel.clearAllList();
        // re-initialize the performance data
        m_oSessionInfo.initPerfData(oList);
        // Update unit comboBox list & update legend table
        m_oIndiUnitCombo.setModel(new DefaultComboBoxModel<String>(getIndicatorUnitLst(m_RTPIndicatorinfoLst)));
        // Adding time series to jchart
        this.enableTimeSeries((String) m_oIndiUnitCombo.getSelectedItem());
        // update all the indicator related details on graph panels
        ((DataResultGraphPanel) m_oSessionInfo.getRTPPanel().getResultPanel())
                            .createOrUpdateGraphPanel(stResource, m_GraphPanel);
      } catch (PerfException e) {
        // The exception message is used as a resource key for the error text.
        CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
                .getResString(e.getMessage()), e.getErrorCode());
      }
    }
    oDlg.dispose();
  }
  
  /**
   * Handles the compare function.
   */
  private void handleCompareFunction() {
    StResource stResource = m_GraphPanel.getStResource();
    // get the corresponding session resource
    RTPSessionResource resSession = m_oSessionInfo.getSessionResourceForId(stResource.getResID());
    // A non-zero error code on the session resource shows a message and stops here, so the dialog
    // is not opened.
    if (0 != resSession.getErrorCode()) {
      CommonUtility.showErrorMsgDlg(
          PerfErrorCodes.getErrorMsg(resSession.getErrorCode()), -1);
      return;
    }
    try {
      RTPCompareDialog compareDialog = new RTPCompareDialog(true, m_GraphPanel.getDisplayMode());
      compareDialog.setTitle(m_oResMgr.getResString("RTP_COMPARE_DIALOG"));
      compareDialog.setSessionInfo(m_oSessionInfo);
      compareDialog.setSelectedResource(stResource);
      int resTypeId = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
          stResource.getMainType(),
          stResource.getSubType(),
          stResource.getTDTName(),stResource.getNeID(),stResource.getResID());
      compareDialog.setResTypeId(resTypeId);
      // The dialog is modal, so showDlg returns only after it closes.
      compareDialog.setModal(true);
      compareDialog.showDlg();
    } catch (PerfException e) {
      DebugTracer.trace(e);
    }
  }
  
  /**
   * Jump to History data.
   */
  private void jumpToHistoryData() {
    DebugTracer.trace("Entering into jumpToHistoryData()");
    ArrayList<StResource> resList = new ArrayList<StResource>();
    StResource stResource = m_GraphPanel.getStResource();
    resList.add(stResource);
    JumpToDataQueryReq oJumpToDataQueryReq = new JumpToDataQueryReq();
    oJumpToDataQueryReq.setResourceList(resList);
    InternalLocalMsg oMsg = new InternalLocalMsg();
    oMsg.ID = 32537;
    oMsg.data = oJumpToDataQueryReq;
    ModuleInterfaceOperations miop = null;
    try {
      miop = (ModuleInterfaceOperations) Main.instance().getModuleManager()
          .getReference("pms","com.huawei.pms.mainmodule.PerfModule");
      // The module reference is typed as the interface, so it is cast through Object to reach
      // BaseModule.processEvent. Only a ModuleManagementException is caught, and it is only
      // traced.
      BaseModule baseModule = (BaseModule) (Object) miop;
      baseModule.processEvent(oMsg);
      DebugTracer.trace("ProcessEvent method called succesfully");
    } catch (ModuleManagementException e) {
      DebugTracer.trace(e);
    }
  }
  
  /**
   * Initialize the indicator unit panel.
   *
   */
  protected void initIndiUnitPanel() {
    // On a repeat call the old unit panel is removed, so only one panel sits in the NORTH slot.
    if (null != m_IndiUnitPanel) {
      remove(m_IndiUnitPanel);
    }
    m_IndiUnitPanel = new JPanel();
    m_IndiUnitPanel.setLayout(new BorderLayout());
    m_oIndiUnitLabel = new JLabel(m_oResMgr.getResString("Unit"));
    Vector<String> indicUnitVector = getIndicatorUnitLst(m_RTPIndicatorinfoLst);
    m_oIndiUnitCombo = new JComboBox<String>();
    m_oIndiUnitCombo.setModel(new DefaultComboBoxModel<String>(indicUnitVector));
    m_oIndiUnitCombo.addActionListener(indicUnitActionLstnr);
    oIndiMsgLabel = new JLabel(m_oResMgr.getResString("RTP_INDICATORS_TRUNCATED"));
    oIndiMsgLabel.setToolTipText(m_oResMgr.
        getResString("RTP_INDICATORS_TRUNCATED"));
    m_oIndiUnitLabel.setPreferredSize(new Dimension(40, 20));
    m_oIndiUnitCombo.setPreferredSize(new Dimension(100, 20));
    oIndiMsgLabel.setSize(new Dimension(40, 20));
    m_IndiUnitPanel.add(m_oIndiUnitLabel, BorderLayout.WEST);
    m_IndiUnitPanel.add(m_oIndiUnitCombo, BorderLayout.CENTER);
    // The truncation message is shown once the list holds 20 or more indicators.
    if (m_RTPIndicatorinfoLst.size() >= 20) {
      m_IndiUnitPanel.add(oIndiMsgLabel, BorderLayout.SOUTH);
    }
    m_IndiUnitPanel.add(m_oIndiUnitCombo, BorderLayout.CENTER);
    add(m_IndiUnitPanel, BorderLayout.NORTH);
  }

  /**
   * Method to select the Indicator Unit from comboBox.
   *
   */
  public void selectIndicatorUnit() {
    if (null != m_GraphPanel.getResourceIndicatorData() && null != m_GraphPanel
        .getResourceIndicatorData().getCurrentIndicatorUnit()) {
      String strUnit = m_GraphPanel
          .getResourceIndicatorData().getCurrentIndicatorUnit();
      // setSelectedIndex fires the combo's action event. The listener is detached so
      // onIndiUnitSelection runs once, from the explicit call below, and it is reattached in
      // finally even if the refresh throws.
      m_oIndiUnitCombo.removeActionListener(indicUnitActionLstnr);
      try {
        PMSFrameworkUtil.setWaitCursor();
        // If the stored unit is not among the combo items, nothing is selected and the graph is
        // not refreshed.
        for (int i = 0; i < m_oIndiUnitCombo.getItemCount(); i++) {
          if (m_oIndiUnitCombo.getItemAt(i).equals(strUnit)) {
            m_oIndiUnitCombo.setSelectedIndex(i);
            onIndiUnitSelection();
            break;
          }
        }
      } finally {
        PMSFrameworkUtil.setDefaultCursor();
        m_oIndiUnitCombo.addActionListener(indicUnitActionLstnr);
      }
    }
  }

  /**
   * Method to initialize the JTable list.
   *
   */
  protected void initTable() {
    m_oLegendTableModel = new LegendTableModel();
    m_LegendTable = new JTable();
    m_LegendTable.setModel(m_oLegendTableModel);
    m_LegendTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_LegendTable.setShowGrid(false);
    m_LegendTable.setFillsViewportHeight(true);
    formatTableColumns();
    formatTableHeader();
    m_LegendTable.getTableHeader().setReorderingAllowed(false);
    m_LegendTable.setName(getResourceName()
        + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LegendTable"));
    addListSelectionListener();
  }
  /**
   * Add ListSelectionListener to LegendTable.
   */
  protected void addListSelectionListener() {
    tableListSelListener = new TableListSelectionListener();
    m_LegendTable.getSelectionModel().addListSelectionListener(tableListSelListener);
  }
  /**
   * Method to Format the columnHeader in JTable.
   *
   */
  protected void formatTableHeader() {
    TableColumnModel colModel = m_LegendTable.getColumnModel();
    tableHeader = new TooltipTableHeader(colModel);
    m_LegendTable.setTableHeader(tableHeader);
  }
  
  /**
   * Method to Format the table columns in JTable.
   *
   */
  protected void formatTableColumns() {
    formatCheckBoxColumn();
    
    TableColumnModel colModel = m_LegendTable.getColumnModel();
    // Column layout: 0 is the checkbox, 1 is the colour (fixed at 21 pixels and edited in place),
    // 2 is the indicator info, 3 and 4 are narrow text, and 5 is hidden at width 0.
    // setDefaultColumnSize repeats these widths, so the two must be kept in step.
    TableColumn column = colModel.getColumn(1);
    column.setPreferredWidth(21);
    column.setMinWidth(21);
    column.setMaxWidth(21);
    column.setResizable(false);
    colorEditor = new RTPColorEditor(m_GraphPanel);
    column.setCellEditor(colorEditor);
    tableColorRenderer = new RTPTableColorRenderer(true);
    column.setCellRenderer(tableColorRenderer);
    column = colModel.getColumn(2);
    toolTipRenderer = new TooltipRenderer();
    column.setCellRenderer(toolTipRenderer);
    column.setPreferredWidth(80);
    column = colModel.getColumn(3);
    column.setCellRenderer(toolTipRenderer);
    column.setPreferredWidth(30);
    column = colModel.getColumn(4);
    column.setCellRenderer(toolTipRenderer);
    column.setPreferredWidth(30);
    column = colModel.getColumn(5);
    column.setCellRenderer(toolTipRenderer);
    column.setWidth(0);
    column.setMinWidth(0);
    column.setMaxWidth(0);
  }

  /**
   * Formats the check box column in JTable.
   */
  private void formatCheckBoxColumn() {
    JCheckBox checkbox = new JCheckBox();
    checkbox.setBorder(null);    
    checkbox.addActionListener(new ActionListener() {
      // Toggling a checkbox cell updates the graph series of the currently selected row.
      public void actionPerformed(final ActionEvent e) {
        setTimeSeriesVisible();
      }
    });
    
    DefaultCellEditor checkboxCellEditor = new DefaultCellEditor(checkbox);
    TableColumn column =
        m_LegendTable.getColumnModel().getColumn(0);
    column.setCellEditor(checkboxCellEditor);    
    checkboxRenderer = new CheckBoxRenderer(); 
    column.setCellRenderer(checkboxRenderer);
    // The width is the checkbox's preferred width plus 2 pixels, fixed so the column cannot be
    // resized.
    int checkBoxWidth = checkbox.getPreferredSize().width; 
    column.setPreferredWidth(checkBoxWidth + 2);
    column.setMinWidth(checkBoxWidth + 2);
    column.setMaxWidth(checkBoxWidth + 2);
    column.setResizable(false);
  }
  /**
   * Update legend table model.
   *
   * @param aListRTPIndicatorInfo the indicator info list
   */
  public final void updateLegendTableModel(
      final List<RTPIndicatorInfo> aListRTPIndicatorInfo) {
    m_oLegendTableModel.removeAll();

    List<LegendTableEntry> aListLegendTableEntry =
        createLegendTableEntryList(aListRTPIndicatorInfo);
    m_oLegendTableModel.setData(aListLegendTableEntry);
    // Update the message for truncated list.
    if (null != oIndiMsgLabel) {
      // The label is removed first so it is added at most once. The count comes from
      // m_RTPIndicatorinfoLst, not from the argument.
      m_IndiUnitPanel.remove(oIndiMsgLabel);
      if (m_RTPIndicatorinfoLst.size() >= 20) {
        m_IndiUnitPanel.add(oIndiMsgLabel, BorderLayout.SOUTH);
      }
    }
  }

  /**
   * Update unit combo box with the indicators list.
   *
   * @param aListRTPIndicatorInfo the RTP indicator info list
   */
  public void updateUnitComboBox(final List<RTPIndicatorInfo> aListRTPIndicatorInfo) {
    // This keeps the caller's list itself rather than a copy, as setRTPInfo makes, so later
    // changes by the caller show up here.
    m_RTPIndicatorinfoLst = aListRTPIndicatorInfo;
    Vector<String> newList = getIndicatorUnitLst(aListRTPIndicatorInfo);
    if (m_oIndiUnitCombo != null) {
      m_oIndiUnitCombo.setModel(new DefaultComboBoxModel<String>(newList));
      if (!newList.isEmpty()) {
        // The first unit is selected with the listener detached, so this call does not rebuild the
        // legend or the graph.
        m_oIndiUnitCombo.removeActionListener(indicUnitActionLstnr);
        m_oIndiUnitCombo.setSelectedIndex(0);
        m_oIndiUnitCombo.addActionListener(indicUnitActionLstnr);
      }
    }
  }

  /**
   * Create a list of LegendTableEntries based on a list of indicators. The LegendTableEntry can be used as the data for LegendTableModel
   *
   * @param aListRTPIndicatorInfo the indicator info list
   * 
   * @return the list
   */
  protected List<LegendTableEntry> createLegendTableEntryList(
      final List<RTPIndicatorInfo> aListRTPIndicatorInfo) {
    // A null list returns an empty entry list before any colour map or session state is touched.
    List<LegendTableEntry> oListLegendTableEntry = new ArrayList<LegendTableEntry>(1);
    if (null == aListRTPIndicatorInfo) {
      return oListLegendTableEntry;
    }
    List<RTPIndicatorInfo> rtpIndicatorInfoCopy =
        new ArrayList<RTPIndicatorInfo>(aListRTPIndicatorInfo.size());
    populateColorMap(aListRTPIndicatorInfo);
    RTPGraphUtil.setModifySession(false);
    // The graph panel's resource must have a session resource in this session.
    boolean isMultiYAxis = m_oSessionInfo.getSessionResourceForId(m_GraphPanel.getStResource().getResID()).isMultiYAxis();
    if (!isMultiYAxis) { //Single Y Axis
      // Single-axis mode keeps the given order, so the index equals the position in the list.
      Iterator<RTPIndicatorInfo> itr = aListRTPIndicatorInfo.iterator();
      RTPIndicatorInfo aRTPIndicatorInfo = null;
      LegendTableEntry aLegendTableEntry = null;
      int index = -1;   
      String indicatorKey = null;
      Color oColor = null;
      while (itr.hasNext()) {
        aRTPIndicatorInfo = itr.next();
        rtpIndicatorInfoCopy.add(aRTPIndicatorInfo);
        // The index counts every indicator, selected or not. The fallback palette colour therefore
        // follows the indicator's position in the visited order, not its row in the legend.
        index++;
          if (aRTPIndicatorInfo.isSelected()) {
            indicatorKey = aRTPIndicatorInfo.getIndicatorKey();
            // Colour lookup order is a legend entry with the same indicator id, then the shared
            // applied-colour map, then the palette colour for the index.
            oColor = getColor(aRTPIndicatorInfo);
            oColor = (null == oColor ? RTPGraphUtil.getRTPColor(index) : oColor);
            aLegendTableEntry = new LegendTableEntry(true, oColor,
                aRTPIndicatorInfo, m_GraphPanel.getMaxIndicatorValue(indicatorKey));
            aRTPIndicatorInfo.setOColor(oColor);
            RTPCommUtil.getAppliedColor().put(aRTPIndicatorInfo.getIndiID(), oColor);
            oListLegendTableEntry.add(aLegendTableEntry);
          }
      }
    } else { //Multi Y Axis
      // Get Key set names and related indicators
      Map<String, List<RTPIndicatorInfo>> indicatorUnitMap = 
          new TreeMap<String, List<RTPIndicatorInfo>>();
      Iterator<RTPIndicatorInfo> itr = aListRTPIndicatorInfo.iterator();
      RTPIndicatorInfo aRTPIndicatorInfo = null;
      List<RTPIndicatorInfo> aUnitRTPIndicatorInfo = null;
      LegendTableEntry aLegendTableEntry = null;
      while (itr.hasNext()) {
        aRTPIndicatorInfo = itr.next();        
        String indiUnit = aRTPIndicatorInfo.getIndiUnit();
        if (!indicatorUnitMap.containsKey(indiUnit)) {
          aUnitRTPIndicatorInfo = new ArrayList<RTPIndicatorInfo>();
          aUnitRTPIndicatorInfo.add(aRTPIndicatorInfo);
          indicatorUnitMap.put(indiUnit, aUnitRTPIndicatorInfo);
        } else {
          indicatorUnitMap.get(indiUnit).add(aRTPIndicatorInfo);
        }
      }      
      // Get Each Key set values and get indicator information
      RTPIndicatorInfo aIndiInfo = null;
      String indicatorKey = null;
      Color oColor = null;
      int index = -1;
      // TreeMap iterates units in ascending key order, so in multi-axis mode the rows are grouped
      // by unit. Example: A(%), B(ms), C(%) becomes A, C, B, with fallback colour indexes 0, 1, 2.
      for (Map.Entry<String, List<RTPIndicatorInfo>> itrIndiUnit : indicatorUnitMap.entrySet()) {
        List<RTPIndicatorInfo> oIndiList = itrIndiUnit.getValue();
        Iterator<RTPIndicatorInfo> indiLstItr = oIndiList.iterator();
        while (indiLstItr.hasNext()) {
          aIndiInfo = indiLstItr.next();
          rtpIndicatorInfoCopy.add(aIndiInfo);
          index++;
          if (aIndiInfo.isSelected()) {
            indicatorKey = aIndiInfo.getIndicatorKey();
            oColor = getColor(aIndiInfo);
            oColor = (null == oColor ? RTPGraphUtil.getRTPColor(index) : oColor);
            aLegendTableEntry = new LegendTableEntry(true, oColor,
                aIndiInfo, m_GraphPanel.getMaxIndicatorValue(indicatorKey));
            aIndiInfo.setOColor(oColor);
            RTPCommUtil.getAppliedColor().put(aIndiInfo.getIndiID(), oColor);
            // Only the multi-axis branch marks the colour as user-modified; the single-axis branch
            // leaves that flag unchanged.
            aIndiInfo.setColorModifiedByUser(true);
            oListLegendTableEntry.add(aLegendTableEntry);
          }
        }
      }
    }
    // The caller's list is rewritten in place to the order in which the indicators were visited,
    // so afterwards it matches the legend rows. onIndiUnitSelection relies on this when it passes
    // the same list on to the graph panel.
    aListRTPIndicatorInfo.clear();
    aListRTPIndicatorInfo.addAll(rtpIndicatorInfoCopy);
    return oListLegendTableEntry;
  }
  
  /**
   * Populates color map prior to updating legend table.
   * @param aListRTPIndicatorInfo the GUI indicator list
   */
  private void populateColorMap(final List<RTPIndicatorInfo> aListRTPIndicatorInfo){
    for (RTPIndicatorInfo rtpIndicatorInfo : aListRTPIndicatorInfo) {
      // Existing entries are never overwritten here, so a colour already applied to an indicator
      // id wins over the indicator's own colour.
      if(null==RTPCommUtil.getAppliedColor().get(rtpIndicatorInfo.getIndiID())){
        RTPCommUtil.getAppliedColor().put(rtpIndicatorInfo.getIndiID(), rtpIndicatorInfo.getOColor());
      }
    }
  }
  private Color getColor(RTPIndicatorInfo oIndi) {
    List<LegendTableEntry> legendList = m_oLegendTableModel.getLegendEntryList();
    Iterator<LegendTableEntry> itr = legendList.iterator();
    while (itr.hasNext()) {
      LegendTableEntry entry = itr.next();
      RTPIndicatorInfo info = (RTPIndicatorInfo) entry.getValue();
      if(oIndi.getIndiID() == info.getIndiID()){
        return entry.getColor();
      }
    }
    return RTPCommUtil.getAppliedColor().get(oIndi.getIndiID());
  }

  /**
   * Init the scrollpane.
   */
  protected void initScrollPane() {
    m_LegendTableSCrollPane = new JScrollPane(m_LegendTable);
    m_LegendTableSCrollPane.setName(getResourceName()
        + m_oResMgr.getResString("PMS_RTP_RTPGRAPHPANEL_m_LegendTableSCrollPane"));
  }

  /**
   * Sets the time series visible.
   */
  private void setTimeSeriesVisible() {
    int selectedRow = m_LegendTable.getSelectedRow();
    if (-1 == selectedRow) {
      return;
    }
    LegendTableModel model = (LegendTableModel) m_LegendTable.getModel();
    PerfIndicatorInfo aRTPIndicatorInfo =
        (PerfIndicatorInfo) model.getValueAt(selectedRow, 2);
    // Visibility follows the selection flag of the selected row's legend entry. The checkbox edit
    // is taken to be on the selected row, and nothing happens when no row is selected.
    boolean isSelected = model.getLegendEntryList().get(selectedRow).isSelected();
    // To highlight a selected indicator before disabling from the legend table
    if (m_GraphPanel instanceof RTPMultiResGraphPanel && isSelected) {
      // Column 1 holds the row's colour and column 2 its indicator info.
      Color color = (Color) model.getValueAt(selectedRow, 1);
      m_GraphPanel.setRTPColour(aRTPIndicatorInfo, color, true);
    }
    // Persist the selection state of the indicator
    m_GraphPanel.persistIndicatorSelection(selectedRow, isSelected);
    // The selection is persisted by row index before the series visibility changes.
    m_GraphPanel.setSeriesVisible(aRTPIndicatorInfo, isSelected);
  }

  /**
   * Select all indicators.
   */
  public void makeAllIndicatorsSelected() {
    int size = m_oLegendTableModel.getRowCount();
    for (int i = 0; i < size; i++) {
      // Column 0 is the checkbox column, so this sets every row's selection flag to true.
      m_oLegendTableModel.setValueAt(true, i, 0);
    }
  }

  /**
   * Does nothing.
   * 
   * @param mListRTPIndicatorInfo the RTP indicator list
   */
  public void clearColors(final List<RTPIndicatorInfo> mListRTPIndicatorInfo) {
  }

  /**
   * Update legend table model.
   */
  public synchronized void updateMaxDataInModel() {
    // This is synchronized on this panel, the same monitor used by setM_yMax and setYMax2Null.
    int selectedIndex = m_LegendTable.getSelectedRow();
    // fireTableDataChanged clears the JTable selection, so the previously selected row is restored
    // afterwards. The row count must still be greater than that index.
    m_oLegendTableModel.fireTableDataChanged();

    // Reset table selection -- set selected row.
    if (-1 != selectedIndex) {
      m_LegendTable.setRowSelectionInterval(
          selectedIndex, selectedIndex);
    }
  }
  
  /**
   * Set the columns of the legend table to their default(preferred) size.
   */
  public void setDefaultColumnSize() {

    TableColumnModel colModel = m_LegendTable.getColumnModel();
    TableColumn column = colModel.getColumn(1);
    column.setPreferredWidth(21);
    column.setMinWidth(21);
    column.setMaxWidth(21);
    column.setResizable(false);

    column = colModel.getColumn(2);
    column.setPreferredWidth(80);

    column = colModel.getColumn(3);
    column.setPreferredWidth(30);
    column = colModel.getColumn(4);
    column.setPreferredWidth(30);

  }

  /**
   * Set the scroll position of the table to default.
   */
  public void setScrollPanePosition() {
    m_LegendTableSCrollPane.getViewport().setViewPosition(m_LegendTable.getLocation());

  }

  /**
   * get unique indicator unit list.
   *
   * 
   * @param oRTPIndicatorinfoLst the o rtp indicatorinfo lst
   * 
   * @return the indicatorUnit list
   */
  protected Vector<String> getIndicatorUnitLst(
      final List<RTPIndicatorInfo> oRTPIndicatorinfoLst) {

    Vector<String> oIndicUnitVector = new Vector<String>(0);
    final String strAll = ALL_INDI_UNIT;

    if (null != oRTPIndicatorinfoLst) {
      String oTempIndiUnit = null;
      if (!oRTPIndicatorinfoLst.isEmpty()) {
        oTempIndiUnit = oRTPIndicatorinfoLst.get(0).getIndiUnit();
      }
      int iCount = 0;

      for (RTPIndicatorInfo oCheckIndi : oRTPIndicatorinfoLst) {
        String strIndiUnit = oCheckIndi.getIndiUnit();
        // Counts the leading run of indicators that share the first unit, compared with the
        // Collator. The run covers the whole list only when every unit is the same.
        if (0 != col.compare(oTempIndiUnit, strIndiUnit)) {
          break;
        }
        iCount++;
      }

      // "All" is offered only when at least two units occur. Example: units ms, ms, % give All,
      // ms, %; units ms, ms give only ms; an empty list gives an empty vector.
      if (iCount != oRTPIndicatorinfoLst.size()) {
        oIndicUnitVector.add(strAll);
      }

      for (RTPIndicatorInfo oIndicInfo : oRTPIndicatorinfoLst) {
        String strIndiUnit = oIndicInfo.getIndiUnit();

        // Units are added in first-seen order without duplicates, compared with equals.
        if (!oIndicUnitVector.contains(strIndiUnit)) {
          oIndicUnitVector.add(strIndiUnit);
        }
      }
      return oIndicUnitVector;

    } else {
      return oIndicUnitVector;
    }

  }

  /**
   * Execute when select change of Indicator's unit.
   * 
   */

  private void onIndiUnitSelection() {
    DebugTracer.trace("Start to update xChart by unit selected and method:onIndiUnitSelection");
    String strIndicUnit = (String) m_oIndiUnitCombo.getSelectedItem();
    m_GraphPanel.getResourceIndicatorData().setCurrentIndicatorUnit(strIndicUnit);
    List<RTPIndicatorInfo> oRTPInfoLst = getSelectedRTPInfoBasedOnUnit(strIndicUnit);    
    Collections.sort(oRTPInfoLst, new IndicatorUnitComparator());    
    updateLegendTableModel(oRTPInfoLst);
    m_GraphPanel.clearXChartDataset();
    // The legend was already rebuilt above under the previous multi-axis flag. This flag takes
    // effect for the series built next and for later legend rebuilds.
    m_oSessionInfo.getSessionResourceForId(m_GraphPanel.getStResource().getResID()).setMultiYAxis(true);
    // This is the same list that updateLegendTableModel reordered, so the series are created in
    // legend row order.
    m_GraphPanel.initAllXTimeSeries(oRTPInfoLst);
    m_GraphPanel.updateIndicatorList(oRTPInfoLst);
    m_GraphPanel.initDisplayByUnit();
    RTPMonitorPanel oMonitorPanel = m_oSessionInfo.getRTPPanel();
    oMonitorPanel.onRTPEvent(new RTPEvent(5,
        m_oSessionInfo.getDisplayAttributes()));
    if(m_LegendTable.getRowCount()>0){
      // Selecting row 0 fires the table selection listener, which highlights that indicator in the
      // graph.
      m_LegendTable.changeSelection(0,0,false,false);
    }
    DebugTracer.trace("Finished to update xChart by unit selected and method:onIndiUnitSelection");
  }

  /**
   * Checks if is all unit selected.
   *
   * @return true, if is all unit selected
   */
  public boolean isAllUnitSelected() {
    boolean isAllUnitSelected = false;
    String strIndicUnit = (String) m_oIndiUnitCombo.getSelectedItem();
    // None is treated like All: every indicator qualifies. enableTimeSeries and
    // getSelectedRTPInfoBasedOnUnit apply the same rule.
    isAllUnitSelected = ALL_INDI_UNIT.equals(strIndicUnit) || NO_UNIT.equals(strIndicUnit);
    return isAllUnitSelected;
  }
  
  /**
   * Checks if is "None" is selected in unit combo box.
   *
   * @return true, if is "None" is selected
   */
  public boolean isNoneSelected() {
    String strIndicUnit = (String) m_oIndiUnitCombo.getSelectedItem();
    // Requires a selected item in the combo.
    return strIndicUnit.equals(NO_UNIT);
  }
  
  /**
   * Gets the selected unit.
   *
   * @return the string
   */
  String getSelectedUnit() {
    return (String) m_oIndiUnitCombo.getSelectedItem();
  }
  
  /**
   * Enable time series in JChart.
   *
   * @param strIndicUnit the str indic unit
   */
  private void enableTimeSeries(String strIndicUnit) {
    for (RTPIndicatorInfo oRTPInfo : m_RTPIndicatorinfoLst) {
      // An indicator is shown when its unit matches, or when All or None is selected; otherwise it
      // is hidden.
      if (oRTPInfo.getIndiUnit().equals(strIndicUnit) || strIndicUnit.equals(ALL_INDI_UNIT) || strIndicUnit.equals(NO_UNIT)) {
        m_GraphPanel.setSeriesVisible(oRTPInfo, true);
      } else {
        m_GraphPanel.setSeriesVisible(oRTPInfo, false);
      }
    }
  }

  /**
   * Write object.
   *
   * @param out the out
   * 
   * @throws IOException Signals that an I/O exception has occurred.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    // Default serialization is used. Transient fields such as the listeners, session info,
    // resource manager and collator are null after reading.
    out.defaultWriteObject();
  }

  /**
   * Read object.
   *
   * @param in the in
   * 
   * @throws IOException Signals that an I/O exception has occurred.
   * @throws ClassNotFoundException the class not found exception
   */
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
  }
  
  /**
   * Enable time series.
   *
   * @param listRTPIndicatorInfo the new RTP info
   */
  public void enableTimeSeries(List<RTPIndicatorInfo> listRTPIndicatorInfo) {
    for (RTPIndicatorInfo oRTPInfo : listRTPIndicatorInfo) {
      m_GraphPanel.setSeriesVisible(oRTPInfo, true);
    }
  }

  /**
   * Gets the selected RTPInfo based on unit.
   *
   * @param strIndicUnit the str indic unit
   * 
   * @return the selected RTPInfo based on unit
   */
  private List<RTPIndicatorInfo> getSelectedRTPInfoBasedOnUnit(String strIndicUnit) {
    boolean showAbsData = false;
    List<RTPIndicatorInfo> oRTPIndicatorinfoLst = new ArrayList<RTPIndicatorInfo>(0);
    showAbsData = m_oSessionInfo.getDisplayAttributes().isShowPTNAbsData();
    List<RTPSessionResource>resList=m_oSessionInfo.getResourceList();
    StResource curRes=m_GraphPanel.getStResource();
    // When no session resource matches the graph's resource, an empty new RTPSessionResource is
    // used.
    RTPSessionResource currSessionResource=new RTPSessionResource();
    for(RTPSessionResource res:resList){
      if(res.getResourceInfo().equals(curRes)){
        currSessionResource=res;
        break;
      }
    }
    // when PTN absolute data is shown, take the counter type indicators of the current resource
    if(showAbsData){
      // In absolute-data mode, the session resource's selected indicators are used instead of
      // m_RTPIndicatorinfoLst.
      oRTPIndicatorinfoLst=RTPCommUtil.getSelectedCounterTypeRTPInfoBasedOnUnit(currSessionResource.
          getSelectedIndicators(), strIndicUnit, m_oSessionInfo);
    }else{
    for (RTPIndicatorInfo oRTPInfo : m_RTPIndicatorinfoLst) {
      if (oRTPInfo.getIndiUnit().equals(strIndicUnit) || strIndicUnit.equals(ALL_INDI_UNIT) 
          || strIndicUnit.equals(NO_UNIT)) {
        oRTPIndicatorinfoLst.add(oRTPInfo);
      }
    }
    }
    return oRTPIndicatorinfoLst;
  }
  
  /**
   * set intial selection state for legendtable model.
   */
  public void updateInitSelection() {
    String strIndicUnit = (String) m_oIndiUnitCombo.getSelectedItem();
    List<RTPIndicatorInfo> oRTPInfoLst = getSelectedRTPInfoBasedOnUnit(strIndicUnit);
    updateLegendTableModel(oRTPInfoLst);
  }
  
  public LegendTableModel getLegendTableModel() {
    return m_oLegendTableModel;
  }
  
  /**
   * Update the Applied Color Map with the new color provided[Sets Color that is assigned to 
   * an indicator].
   * 
   * @param aIndiInfo  the indicator for which the color needs to be updated.
   * @param aColor: the color which needs to be updated.
   */
  public void updateAppliedColor(PerfIndicatorInfo aIndiInfo, Color aColor) {
    if (aIndiInfo instanceof RTPIndicatorInfo) {
      ((RTPIndicatorInfo) aIndiInfo).setOColor(aColor);
      ((RTPIndicatorInfo) aIndiInfo).setColorModifiedByUser(true);
    }
    // The map is keyed by indicator id. The entry is replaced so that later legend rebuilds pick
    // up the new colour.
    RTPCommUtil.getAppliedColor().remove(Integer.valueOf(aIndiInfo.getIndiID()));
    RTPCommUtil.getAppliedColor().put(aIndiInfo.getIndiID(), aColor);
  }

  /**
   * Get the list of colors that have been applied. 
   * 
   * @return the list of colors of the legend entries.
   */
  public List<Color> getOldColors() {
    List<Color> oldColors = new ArrayList<Color>(10);
        
    // Colours are listed in legend row order.
    for (LegendTableEntry entry : m_oLegendTableModel.getLegendEntryList()) {
      oldColors.add(entry.getColor());
    }
    return oldColors;
  }
  
  /**
   * Method To Reset the indicator units list to select previous value.
   *
   */
  public void resetIndiUnitSelection() {    
    if (null != m_GraphPanel.getResourceIndicatorData() && null != m_GraphPanel
        .getResourceIndicatorData().getCurrentIndicatorUnit()) {
      String strUnit = m_GraphPanel.getResourceIndicatorData().getCurrentIndicatorUnit();
      // Unlike selectIndicatorUnit, the listener stays attached here. JComboBox.setSelectedItem
      // fires an action event, so onIndiUnitSelection runs through indicUnitActionLstnr.
      m_oIndiUnitCombo.setSelectedItem(strUnit);
    }
  }
  
  /**
   * Set components to null when this object is no longer used.
   */
  public void setToNull() {
    // After this call the panel's fields are null, and further calls to its methods will fail.
    if (null != m_LegendTableSCrollPane) {
      m_LegendTableSCrollPane.removeAll();
      m_LegendTableSCrollPane = null;
    }
    m_oResMgr = null;
    m_oIndiUnitLabel = null;
    m_oSessionInfo = null;
    m_yOffSet = null;
    setYMax2Null();
    m_xSamples = null;
    if (null != m_oJumpToHisDataBtn) {
      // Listeners are removed from their components before the references are dropped.
      m_oJumpToHisDataBtn.removeActionListener(m_oHistoryDataListener);
      m_oHistoryDataListener = null;
      m_oJumpToHisDataBtn = null;
    }
    if (null != m_oCompareListener) {
      m_oCompareBtn.removeActionListener(m_oCompareListener);
      m_oCompareListener = null;
      m_oCompareBtn = null;
    }
    if (null != m_oIndiUnitCombo) {
      m_oIndiUnitCombo.removeActionListener(indicUnitActionLstnr);
      indicUnitActionLstnr = null;
    }
    if (null != m_IndiUnitPanel) {
      m_IndiUnitPanel.removeAll();
      m_IndiUnitPanel = null;
    }
    if (null != colorEditor) {
      colorEditor.setToNull();
      colorEditor = null;
    }
    if (null != m_oLegendTableModel) {
      m_oLegendTableModel.setToNull();
      m_oLegendTableModel = null;
    }
    if (null != m_LegendTable) {
      m_LegendTable.removeAll();
      m_LegendTable = null;
    }
    if (null != m_oButtonPanel) {
      m_oButtonPanel.removeAll();
      m_oButtonPanel = null;
    }
    if (null != m_RTPIndicatorinfoLst) {
      m_RTPIndicatorinfoLst.clear();
      m_RTPIndicatorinfoLst = null;
    }
    m_GraphPanel = null;
    cleanRenderer();// Removes custom cell renderers set to legend table
  }
  /** 
   * Clears the YMax spinner reference.
   */
  private synchronized void setYMax2Null() {
    m_yMax = null;
  }
/**
 * Cleans the custom cell renderers set to legend table
 */
private void cleanRenderer(){
  if(null != checkboxRenderer){
    checkboxRenderer=null;
  }
  tableColorRenderer=null;
  if(null!=toolTipRenderer){
    toolTipRenderer.removeAll();
    toolTipRenderer=null;
  }
  tableListSelListener=null;
  if(null!=tableHeader){
    tableHeader.removeAll();
    tableHeader=null;
  }
}
  /**
 * @param alDeSelIndicators the selection list of indicator 
 */
public void resetIndicatorSelection(Set<Integer> alDeSelIndicators) {
    // Row numbers are model indices into the legend table. A null set does nothing.
    if (null != alDeSelIndicators) {
      for (Integer iRow : alDeSelIndicators) {
        m_oLegendTableModel.setValueAt(false, iRow, 0);
        RTPIndicatorInfo aRTPIndicatorInfo = (RTPIndicatorInfo) m_oLegendTableModel.getValueAt(iRow, 2);
        m_GraphPanel.setSeriesVisible(aRTPIndicatorInfo, false);
      }
    }
  }
  
  /**
   * Method to a y offset.
   *
   * @param yOffSet the y off set
   */
  public void setM_yOffSet(final JSpinner yOffSet) {
    m_yOffSet = yOffSet;
  }

  /**
   * Method to a maximum value for y Axis.
   *
   * @param m_yMax the m_y max
   */
  public synchronized void setM_yMax(final JSpinner m_yMax) {
    this.m_yMax = m_yMax;
  }

  /**
   * Method to a samples value for x Axis.
   *
   * @param m_xSamples the m_x samples
   */
  public void setM_xSamples(final JSpinner m_xSamples) {
    this.m_xSamples = m_xSamples;
  }
  
  /**
   * The Class CheckBoxRenderer.
   */
  static class CheckBoxRenderer implements TableCellRenderer {
    
      /** The btn. */
      private JCheckBox btn = new JCheckBox();
  
      /* (non-Javadoc)
       * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
       */
      public java.awt.Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column) {
        if (null == value) {
          return null;
        }
        // One checkbox component is shared and reconfigured for every cell. A null value renders
        // no component.
        if ((Boolean) value) {
          btn.setSelected(true);
        } else {
          btn.setSelected(false);
        }
        if (isSelected) {
          // Selected rows use black text on the table's selection background.
          btn.setForeground(Color.BLACK);
          btn.setBackground(table.getSelectionBackground());
        } else {
          btn.setForeground(table.getForeground());
          btn.setBackground(table.getBackground());
        }
        btn.setBorder(null);
        return btn;
      }
  }  
  /**
   * Highlights the indicator selected in the legend table in the graph.
   */
  class TableListSelectionListener implements ListSelectionListener {
    /* (non-Javadoc)
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
   public void valueChanged(ListSelectionEvent e) {
      // Intermediate events are ignored, so the graph highlights once per selection change.
      if (!e.getValueIsAdjusting()) {
        int l_SelectedRow = m_LegendTable.getSelectedRow();
        if (0 <= l_SelectedRow) {
          m_GraphPanel.strengthenSelectedIndicatorInGraph(m_LegendTable, l_SelectedRow);
        }
      }
    }
  }
  // Tool tip to table headers 
  static class TooltipTableHeader extends JTableHeader {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 6019400947384637257L;
    
    /**
     * Instantiates a new tooltip table header.
     *
     * @param aColumnModel the column model
     */
    TooltipTableHeader(final TableColumnModel aColumnModel) {
      super(aColumnModel);
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.JTableHeader#getToolTipText(java.awt.event.MouseEvent)
     */
    public String getToolTipText(final MouseEvent event) {
      String toolTipText = null;
      java.awt.Point p = event.getPoint();
      int colIndex = columnModel.getColumnIndexAtX(p.x);
      // Column reordering is disabled in initTable, so view and model indices coincide and the
      // lookup by model index returns the hovered column.
      int realIndex = columnModel.getColumn(colIndex).getModelIndex();
      toolTipText = (String) columnModel.getColumn(realIndex).getHeaderValue();
      return toolTipText;
    }
  }
  
}

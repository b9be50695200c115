/*
 * Builds and runs a modal filter dialog for monitor instances, then turns the user's choices into
 * a MonitorFilterCondition. The dialog shows label/control rows for resource name, monitor type,
 * granularity, alarm status, per-resource-type attribute columns, instance name, template, trend
 * status and monitoring status. Each constructor picks a mode: a resource type id loads the
 * attribute columns for that type, while a schedule-policy panel switches to schedule mode, which
 * hides the alarm, instance-name and trend rows. initialize builds every control, places the rows
 * by a running top inset, fixes the dialog height and shows it. Search validates the text fields,
 * reads every control, hands the condition to the schedule panel or to the global monitor instance
 * query panel, and disposes; reset restores the defaults, and cancel or Escape only disposes.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.customperiod.controller.CustomPeriodMgmtController;
import com.huawei.pms.customperiod.data.PMSCustomPeriod;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.schedulepolicy.view.SchPolicyMonitorInstanceTablePanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/*
 * 类名：FilterConditionDialog.java 用途：保持监控实例过滤条件窗口的显示
 */

public class FilterConditionDialog extends BaseInternalDialog {
    private static final long serialVersionUID = 4641919229157497332L;

    /**
     * Returned and replaced only through getResMgr and setResMgr; the dialog's own string lookups
     * call PerfResourceMgr.getInstance() directly.
     */
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Item 0 is always the SELECT_ALL string; getGranularity returns the selected item's text, and
     * search converts that text to an int with CustomerPeriodUtil.
     */
    protected JComboBox<String> m_granularityList;

    /**
     * Holds only the control built for the latest condition row, because addConditionByList
     * reassigns it on every pass; m_nameValueMap keeps all of them.
     */
    private JComponent m_conditionField;

    /**
     * Created by initTooltipListener and attached to the plain text fields, where it copies the
     * field's text into its tooltip.
     */
    private transient MouseMotionAdapter toolTipAdapter;

    /**
     * Created by initTooltipListener and attached only to the IPv4 and IPv6 condition fields,
     * where it sets a range hint as the tooltip.
     */
    private transient MouseMotionListener toolTipTextAdapter;

    // 资源名称的filed
    private JTextField m_resNameField;

    // 监控实例名称的Field
    private JTextField m_instNameField;

    // 监控实例模板名称
    private JTextField m_templateField;

    /**
     * Built only by initMonitorTypeList, which initialize calls only when PMSUtil.isPTNRes accepts
     * the resource type; otherwise it stays null, so search and reset test for null before using
     * it.
     */
    private JComboBox<String> m_monitorTypeList;

    /**
     * Search maps its selected index to an alarm level: an index above 0 is used as is, index 0
     * (the SELECT_ALL item) becomes -1, and -1 (nothing selected, as set in schedule mode) becomes
     * 0.
     */
    private JComboBox<String> m_alarmList;

    /**
     * Refers to the combo box most recently returned by initInterfaceClass; reset selects index 0
     * on this one object for every IF_CLASS key.
     */
    private JComboBox<String> l_ifClassComboBox;

    /**
     * Built even when its row is not shown, because search always reads its selected index.
     */
    private JComboBox<String> trendStatusComboBox;

    /**
     * Always shown and always read by search; its selected index is mapped to a status by
     * MonitorTypeQuery.getmonitorStatusType.
     */
    private JComboBox<String> monitorStatusComboBox;

    private JLabel l_MoniTypeLabel;

    private JLabel l_granularityLabel;

    private JLabel l_alarmLabel;

    private JLabel m_instNameLabel;

    private JLabel m_resNameLabel;

    private JLabel m_templateLabel;

    private JLabel trendStatusLabel;

    private JLabel monitorStatusLabel;

    /**
     * Replaced by a new object at the start of every search, before validation, so a search that
     * stops on invalid input leaves it new but never passes it to any panel.
     */
    private MonitorFilterCondition m_oSearchCondition;

    /**
     * Search and reset read only the direct children of this panel, so every control that must be
     * validated or reset has to be added to it directly.
     */
    private JPanel m_FilterPanel;

    /**
     * Maps a column key to its input control; rebuilt by addConditionByList and left null in
     * schedule mode, where no attribute columns exist.
     */
    private HashMap<String, JComponent> m_nameValueMap;

    /**
     * Column keys taken from m_conditionList; null in schedule mode, which skips the attribute
     * rows and setNameValueList entirely.
     */
    private ArrayList<String> m_columnList;

    private MonitorInstanceCommonUtil m_comUtil = MonitorInstanceCommonUtil.getInstance();

    /**
     * When non-null, search delivers the condition to this panel instead of the global monitor
     * instance query panel.
     */
    private SchPolicyMonitorInstanceTablePanel m_schPolicyPnl = null;

    /**
     * Stays 0 in schedule mode, which sends initGranularityList to its fixed-plus-custom branch
     * and makes search re-verify the server status.
     */
    private int m_resTypeId;

    /**
     * Granularities fetched for a positive resource type; stays null if the fetch fails, leaving
     * only the SELECT_ALL item.
     */
    private List<StGranularity> m_lstGranularity;

    /**
     * Custom periods fetched from the server when the resource type id is not positive; null on
     * failure, in which case only the fixed granularities are listed.
     */
    private List<PMSCustomPeriod> m_CustomPeriodLst = null;

    private boolean isSchedule = false;

    /**
     * Must line up by position with m_columnList, because setNameValueList reads the query type
     * from this list at the same index as the key.
     */
    private List<ColumnNameInfo> m_conditionList = null;

    /**
     * Height fixed once the layout is done; the resize listener forces it back so the user can
     * change only the width.
     */
    private int constHeight;

    /**
     * 构造函数
     *
     * @param aResTypeId 资源类型ID
     */

    public FilterConditionDialog(int aResTypeId) {
        // Columns are loaded before initialize because initialize reads m_columnList to build the
        // attribute rows; help is bound first so the help key works as soon as the dialog appears.
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        m_resTypeId = aResTypeId;
        m_conditionList = m_comUtil.constructColumns(aResTypeId, false, true);
        m_columnList = m_comUtil.getColumnKey(m_conditionList);
        enableHelp("INSTANCE_MGMT");
        this.initialize();
    }

    /**
     * Schedule-mode constructor: no columns are loaded and m_resTypeId keeps its default 0, so
     * only the common rows and the fixed and custom granularities appear; the title given here is
     * later replaced by the SearchTitle string inside initialize.
     */
    public FilterConditionDialog(SchPolicyMonitorInstanceTablePanel aSchPolicyTablePanel, String title) {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(title);
        m_schPolicyPnl = aSchPolicyTablePanel;
        isSchedule = true;
        enableHelp("FILTER_SCHEDULE_POLICY");
        this.initialize();
    }

    /**
     * 初始化过滤Condition的窗口控件
     */
    protected void initialize() {
        DebugTracer.trace(1,  this.getClass().getName(), "initialize ",
                "Entering initialize");

        m_FilterPanel = new JPanel();

        // One listener instance is shared by the resource, instance and template fields, so Enter,
        // F3 and Escape act the same in each.
        KeyAdapter l_keyListener = new KeyListener();

        // 初始化对资源名称监听的适配器
        this.initTooltipListener();

        /***** 初始化相关标签 *****/
        l_MoniTypeLabel = this.getLabelByStr("TMPL_TYPE"); // "监控类型"

        l_granularityLabel = this.getLabelByStr("PERIOD_MINUTES"); // "粒度"

        l_alarmLabel = this.getLabelByStr("ALARM_STATUS"); // "告警状态"

        m_resNameLabel = this.getLabelByStr("RES_NAME"); // "资源名称"

        m_instNameLabel = this.getLabelByStr("INSTANCE_NAME"); // "监控实例名称"

        m_templateLabel = this.getLabelByStr("MONITOR_TMPL_NAME"); // "监控实例模板"

        trendStatusLabel = this.getLabelByStr("TREND_STATUS");

        monitorStatusLabel = this.getLabelByStr("Monitoring_Status");

        /***** 初始化相关输入框 *****/

        m_resNameField = PerfCommonUtil.getLongSearchTextField();

        int width = 280;

        m_resNameField.setBounds(new Rectangle(110, 17, width, 20));
        m_resNameField.setCaretPosition(0);
        m_resNameField.addMouseMotionListener(toolTipAdapter);
        m_resNameField.addKeyListener(l_keyListener);

        m_instNameField = PerfCommonUtil.getLongSearchTextField();

        m_instNameField.setBounds(new Rectangle(110, 17, width, 20));
        m_instNameField.setCaretPosition(0);
        m_instNameField.addMouseMotionListener(toolTipAdapter);
        m_instNameField.addKeyListener(l_keyListener);

        m_templateField = PerfCommonUtil.getLongSearchTextField();

        m_templateField.setBounds(new Rectangle(110, 17, width, 20));
        m_templateField.addMouseMotionListener(toolTipAdapter);
        m_templateField.addKeyListener(l_keyListener);

        /***** 初始化相关按钮 *****/
        JButton resetButton = new JButton(PerfResourceMgr.getInstance().getResString("ResetButton"));
        JButton searchButton = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
        JButton cancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));

        resetButton.setMaximumSize(new Dimension(80, 21));
        resetButton.setMinimumSize(new Dimension(80, 21));
        resetButton.setPreferredSize(new Dimension(80, 21));

        searchButton.setMaximumSize(new Dimension(80, 21));
        searchButton.setMinimumSize(new Dimension(80, 21));
        searchButton.setPreferredSize(new Dimension(80, 21));

        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        // All combo boxes are built before layout because the layout code sets preferred sizes on
        // them, and search reads the alarm, trend and status lists even when their rows are
        // hidden.
        this.initGranularityList();

        this.initAlarmList();
        this.initTrendFilterList();
        this.initMonitorFilterList();

        // Rows are placed by their top inset: each row uses the running axisY, which grows by 32
        // (20 + 12) per row, with labels at left inset 10 and controls at left inset 165. Example
        // with no PTN row, no attribute columns, the alarm row shown and trend enabled: 12 → 44
        // granularity → 76 alarm → 108 instance → 140 template → 172 trend → 204 status → 236
        // buttons.
        int axisY = 12; // y轴开始坐标，
        int gridY = 0;
        // 设置panel的layout属性
        m_FilterPanel.setLayout(new GridBagLayout());
        // A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so it is the growing
        // top insets, not the grid cells, that keep the rows apart.
        m_FilterPanel.add(m_resNameLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 5), 0, 0));
        m_FilterPanel.add(m_resNameField, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 165, 0, 10), 0, 0));

        // only for PTN
        ResourceTypeInfo resInfo = null;
        // If the resource type lookup fails, the monitor type row and list are skipped and search
        // leaves the monitor type unset.
        try {
            resInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
            if (PMSUtil.isPTNRes(resInfo)) {
                this.initMonitorTypeList();
                gridY++;
                axisY = axisY + 20 + 12;
                m_FilterPanel.add(l_MoniTypeLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
                m_monitorTypeList.setPreferredSize(new Dimension(80, 21));
                m_FilterPanel.add(m_monitorTypeList, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // For resource type id 90122 the granularity row is left out; the list is still built and
        // still read by search.
        if (90122 != m_resTypeId) {
            gridY++;
            axisY = axisY + 20 + 12;
            m_FilterPanel.add(l_granularityLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
            m_granularityList.setPreferredSize(new Dimension(80, 21));
            m_FilterPanel.add(m_granularityList, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));
        }

        // The short-circuit keeps supportFilterByAlarmStatus from running in schedule mode, where
        // m_resTypeId is 0.
        if (!isSchedule && supportFilterByAlarmStatus()) {
            axisY = axisY + 20 + 12;
            gridY++;
            m_FilterPanel.add(l_alarmLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
            m_alarmList.setPreferredSize(new Dimension(80, 21));
            m_FilterPanel.add(m_alarmList, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));
        } else if (isSchedule) {
            // 告警状态为调度策略是不显示
            m_alarmList.setSelectedIndex(-1);
        }

        // 对相应的资源添加相应的监控实例项的Label和TextField的显示
        if (null != m_columnList) {
            // Attribute rows use the returned axisY but do not advance gridY, which is harmless
            // here since placement comes from the insets.
            axisY = addConditionByList(axisY, m_columnList);
        }

        if (!isSchedule) {
            axisY = axisY + 20 + 12;
            gridY++;
            m_FilterPanel.add(m_instNameLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
            m_FilterPanel.add(m_instNameField, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));
        }

        // The template row is always shown, in both modes.
        axisY = axisY + 20 + 12;
        gridY++;
        m_FilterPanel.add(m_templateLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
        m_FilterPanel.add(m_templateField, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));

        // The trend row needs three things at once: a resource type id other than 90122, a
        // non-schedule dialog, and trend enabled in PerfModule.
        if ((90122 != m_resTypeId) && !isSchedule && PerfModule.getInstance().isTrendEnabled()) {
            axisY = axisY + 20 + 12;
            gridY++;
            m_FilterPanel.add(trendStatusLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
            trendStatusComboBox.setPreferredSize(new Dimension(80, 21));
            m_FilterPanel.add(trendStatusComboBox, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));
        }

        axisY = axisY + 20 + 12;
        gridY++;
        m_FilterPanel.add(monitorStatusLabel, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(axisY, 10, 0, 5), 0, 0));
        monitorStatusComboBox.setPreferredSize(new Dimension(80, 21));
        m_FilterPanel.add(monitorStatusComboBox, new GridBagConstraints(1, gridY, 0, 0, 1.0D, 1.0D,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(axisY, 165, 0, 10), 0, 0));

        // 添加按钮
        axisY = axisY + 20 + 12;
        gridY++;
        // The three buttons share one row anchored to the bottom-right corner, and their right
        // insets of 190, 100 and 10 set them side by side as reset, OK (search) and cancel from
        // left to right.
        m_FilterPanel.add(resetButton, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(axisY, 0, 10, 190), 0, 0));
        m_FilterPanel.add(searchButton, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(axisY, 0, 10, 100), 0, 0));
        m_FilterPanel.add(cancelButton, new GridBagConstraints(0, gridY, 0, 0, 1.0D, 1.0D, GridBagConstraints.LAST_LINE_END,
                GridBagConstraints.NONE, new Insets(axisY, 0, 10, 10), 0, 0));

        // The 67 pixels added after the button row make room for the buttons and the window frame;
        // with the 236 of the earlier example the dialog is 303 pixels high.
        axisY = axisY + 12 + 20 + 35;

        this.setLayout(new BorderLayout());
        this.getContentPane().add(m_FilterPanel, BorderLayout.CENTER);
        this.setTitle(PerfResourceMgr.getInstance().getResString("SearchTitle"));
        this.setSize(450, axisY);
        // The minimum size equals the initial size, so the dialog cannot shrink below the computed
        // layout.
        this.setMinimumSize(this.getSize());
        constHeight = getHeight();
        // 限定dialog不可以调整高度
        ComponentAdapter resizeAdapter = new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                Component dlg = (Component) e.getSource();
                dlg.setSize(dlg.getWidth(), constHeight);
            }
        };
        this.addComponentListener(resizeAdapter);
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

        // Buttons and Escape are wired before the dialog is shown, so they respond as soon as it
        // appears.
        setListener(resetButton, searchButton, cancelButton);

        this.setDialogVisible(this, true);

        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        DebugTracer.trace(1,  this.getClass().getName(), "initialize ",
                "Exiting initialize");
    }

    // add action listener for button event
    private void setListener(JButton resetButton, JButton searchButton, JButton cancelButton) {
        // 注册监听
        ActionListener l_listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Dispatches on the action commands set just below; a command that matches none of
                // the three strings does nothing.
                if (e.getActionCommand().equalsIgnoreCase("reset"))
                    FilterConditionDialog.this.resetButtonActionPerformed();
                else if (e.getActionCommand().equalsIgnoreCase("search"))
                    FilterConditionDialog.this.searchButtonActionPerformed();
                else if (e.getActionCommand().equalsIgnoreCase("cancel"))
                    FilterConditionDialog.this.cancelButtonActionPerformed();
            }

        };
        resetButton.addActionListener(l_listener);
        searchButton.addActionListener(l_listener);
        cancelButton.addActionListener(l_listener);

        resetButton.setActionCommand("reset");
        searchButton.setActionCommand("search");
        cancelButton.setActionCommand("cancel");

        // bind ESC key for dialog
        javax.swing.Action escapeKeyAction = new javax.swing.AbstractAction() {
            private static final long serialVersionUID = 2911627444311702946L;
            public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
                FilterConditionDialog.this.cancelButtonActionPerformed();
            }
        };

        javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // Escape is bound in both input maps so it cancels whether the focus is inside a child
        // component or elsewhere in the window.
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        // Resizing is allowed, but the component listener in initialize keeps the height fixed.
        this.setResizable(true);
    }

    /**
	 * 方法功能描述：判断此资源是否支持通过监控实例的告警等级过滤 <br/>
	 *
	 * @return 是否支持
     */
    private boolean supportFilterByAlarmStatus() {
        // Decides by the resource type's style code; if the lookup throws, it returns true so the
        // alarm row is still shown.
        DebugTracer.trace(1,  this.getClass().getName(),
                "supportFilterByAlarmStatus ", "Entering supportFilterByAlarmStatus");
        try {
            ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
            switch (resTypeInfo.getResStyleType()) {
                // 隧道,中继段和生存时间不需要显示告警状态
                case 4:
                case 5:
                case 7:
                    return false;
                default:
                    return true;
            }
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return true;
        }
    }

    /**
     * The label shows the resource string followed by the localized colon, and its tooltip shows
     * the name without the colon.
     */
    public JLabel getLabelByStr(String aColumnKey) {
        JLabel l_label = new JLabel();
        String strName = PerfResourceMgr.getInstance().getResString(aColumnKey);
        String l_labelName = strName + PerfResourceMgr.getInstance().getResString("colon");

        l_label.setText(l_labelName);
        l_label.setToolTipText(strName);

        return l_label;
    }

    /**
     * 功能描述：根据aColumnList添加监控实例的过滤条件
     *
     * @param axisY xy坐标axisY
     * @param aConditionList 过滤条件列名列表
     * @return 返回当前y坐标
     */

    public int addConditionByList(int axisY, ArrayList<String> aConditionList) {
        // Each call builds a new m_nameValueMap, so only the controls from the most recent call
        // can be read or reset.
        KeyAdapter keyListener = new KeyListener();

        GridBagConstraints constr = null;
        // Every row here is given gridy 0, so labelY alone separates them; each row adds 12 plus
        // the control height (20, or 25 for IPv6). Example: an axisY of 76 with one IPv4 and one
        // IPv6 column gives 108, then 145.
        int labelY = axisY; // label的Y轴坐标,

        JLabel conditionLable = null;
        String conditionKey = "";
        /** Map存储相应的监控实例向相应组件的对应关系 */
        m_nameValueMap = new HashMap<String, JComponent>(10);

        String conditionStr = "";
        String resKey = "";
        String strName = "";// 资源文件中对应的监控实例属性

        for (int i = 0; i < aConditionList.size(); i++) {

            // Columns whose key contains ACT_STATE get no row and no map entry, so
            // setNameValueList reads an empty value for them and skips them.
            if (!(aConditionList.get(i).contains("ACT_STATE"))) {
                // 当前监控实例为名称
                conditionLable = new JLabel();

                conditionKey = aConditionList.get(i); // 获取当前监控实例columnName

                // The display name is looked up under the resource type id joined to the column
                // key by an underscore, so the same column can carry a different label for each
                // resource type.
                resKey = new StringBuffer(0).append(m_resTypeId).append("_").append(conditionKey).toString();
                strName = PmsResAttrManager.getInstance().getResString(resKey);
                conditionStr = strName + PerfResourceMgr.getInstance().getResString("colon");

                conditionLable.setText(conditionStr);
                conditionLable.setToolTipText(strName);
                int height = 20;
                // 对控件进行添加鼠标移动显示tootip
                if (resKey.contains("IP") && resKey.endsWith("V4")) {
                    IPV4TextField ipField = new IPV4TextField();
                    ipField.addMouseMotionListener(toolTipTextAdapter);
                    m_conditionField = ipField;
                } else if (resKey.contains("IP") && resKey.endsWith("V6")) {
                    int[] ai = { 0, 2 };
                    IPv6TextField ipField = new IPv6TextField("", true, ai);
                    ipField.addMouseMotionListener(toolTipTextAdapter);
                    m_conditionField = ipField;
                    height = 25;
                } else if (resKey.indexOf("IF_CLASS") != -1) {
                    m_conditionField = initInterfaceClass();// JComboBox
                } else {
                    // 初始化监控实例的 一般条件过滤属性的控件
                    JTextField textField = PerfCommonUtil.getLongSearchTextField();
                    textField.addMouseMotionListener(toolTipAdapter);
                    m_conditionField = textField;
                }

                m_conditionField.setBounds(new Rectangle(140, 17, 280, height));
                m_conditionField.addKeyListener(keyListener);
                // The name carries the column's position in aConditionList, so row numbers have
                // gaps where ACT_STATE columns were skipped.
                m_conditionField.setName("conditionFiled" + i);

                // 添加location属性名和控件对应map
                m_nameValueMap.put(conditionKey, m_conditionField);

                labelY = labelY + 12 + height;
                constr = new GridBagConstraints(0, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(labelY, 10, 0, 5), 0, 0);
                m_FilterPanel.add(conditionLable, constr);

                // label和textfield之间的间隔
                constr = new GridBagConstraints(1, 0, 0, 0, 1.0D, 1.0D, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(labelY, 165, 0, 10), 0, 0);
                m_FilterPanel.add(m_conditionField, constr);
            }
        }
        // Returns the top inset of the last row added, or the axisY passed in unchanged if no row
        // was added.
        return labelY;
    }

    protected void setDialogVisible(BaseInternalDialog oComp, boolean isVisible) {
        oComp.setVisible(isVisible);
        // The close operation is set each time visibility changes, so closing the window disposes
        // the dialog.
        oComp.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * 初始化监控类型
     */
    public void initMonitorTypeList() {
        DebugTracer.trace(1,  this.getClass().getName(),
                "initMonitorTypeList ", "Entering initMonitorTypeList");
        m_monitorTypeList = new JComboBox<String>();
        m_monitorTypeList.addItem(PerfResourceMgr.getInstance().getResString("DataMonitor"));
        m_monitorTypeList.addItem(PerfResourceMgr.getInstance().getResString("TCAMonitor"));
        m_monitorTypeList.addItem(PerfResourceMgr.getInstance().getResString("SELECT_ALL"));// 默认
        // Index 2 is the SELECT_ALL item added last; reset returns to this same index.
        m_monitorTypeList.setSelectedIndex(2);
        DebugTracer.trace(1,  this.getClass().getName(),
                "initMonitorTypeList ", "Exiting initMonitorTypeList");
    }

    /**
     * 功能 初始化 告警状态列表
     */
    public void initAlarmList() {
        PerfResourceMgr resManger = PerfResourceMgr.getInstance();

        // 初始化告警列表
        m_alarmList = new JComboBox<String>();
        // The order matters: search uses the selected index itself as the alarm level, so CRITICAL
        // through WARNING stand for levels 1 through 4.
        m_alarmList.addItem(resManger.getResString("SELECT_ALL"));
        m_alarmList.addItem(resManger.getResString("CRITICAL"));
        m_alarmList.addItem(resManger.getResString("MAJOR"));
        m_alarmList.addItem(resManger.getResString("MINOR"));
        m_alarmList.addItem(resManger.getResString("WARNING"));
    }

    /**
	 * 方法功能描述： 初始化趋势过滤状态Filter列表框 <br/>
	 *
	 */
    public void initTrendFilterList() {
        PerfResourceMgr resManger = PerfResourceMgr.getInstance();

        trendStatusComboBox = new JComboBox<String>();
        // The order must match what MonitorTypeQuery.getTrendStatusType expects, since search
        // passes the selected index and not the text.
        trendStatusComboBox.addItem(resManger.getResString("All"));
        trendStatusComboBox.addItem(resManger.getResString("TREND_RUNNING"));
        trendStatusComboBox.addItem(resManger.getResString("TREND_SUSPENDED"));
        trendStatusComboBox.addItem(resManger.getResString("None"));
    }

    /**
	 * 方法功能描述： 初始化监控状态Filter列表框 <br/>
	 *
	 */
    public void initMonitorFilterList() {
        PerfResourceMgr oResManger = PerfResourceMgr.getInstance();

        monitorStatusComboBox = new JComboBox<String>();
        // The order must match MonitorTypeQuery.getmonitorStatusType, which receives the selected
        // index.
        monitorStatusComboBox.addItem(oResManger.getResString("All"));
        monitorStatusComboBox.addItem(oResManger.getResString("Running"));
        monitorStatusComboBox.addItem(oResManger.getResString("Suspended"));
        monitorStatusComboBox.addItem(oResManger.getResString("Terminated"));
        monitorStatusComboBox.addItem(oResManger.getResString("Notstarted"));
        monitorStatusComboBox.addItem(oResManger.getResString("Abnormal"));
        monitorStatusComboBox.addItem(oResManger.getResString("Exception"));
    }

    /**
     * 初始化Granuqrity的列表
     */
    public void initGranularityList() {
        DebugTracer.trace(1,  this.getClass().getName(),
                "initGranularityList ", "Entering initGranularityList");
        m_granularityList = new JComboBox<String>();
        m_granularityList.addItem(PerfResourceMgr.getInstance().getResString("SELECT_ALL")); // 默认显示全部
        // A positive id lists only the granularities the server reports for that type; otherwise
        // the fixed intervals are listed along with any user-defined periods.
        if (m_resTypeId > 0) {
            try {
                m_lstGranularity =
                        ConfigurationMgmtControllerImpl.getInstance().getGranulartyListForFilter(m_resTypeId);
            } catch (PerfException e) {
                DebugTracer.trace(e.toString());
            }
            // If the fetch threw, the list stays null and only SELECT_ALL is offered; the first
            // item added stays selected, so index 0 is the default in this branch too.
            if (m_lstGranularity != null) {
                GranularityModel l_GranularityModel = null;
                for (int i = 0; i < m_lstGranularity.size(); i++) {
                    l_GranularityModel = new GranularityModel();
                    l_GranularityModel.setValue(m_lstGranularity.get(i).getGranValue());
                    m_granularityList
                            .addItem(CustomerPeriodUtil.formatGranularity(l_GranularityModel.getValue()));
                }
            }
        } else {
            m_granularityList.addItem(PerfConstants.FIVEMIN); // "5分钟"

            m_granularityList.addItem(PerfConstants.TENMIN); // "10分钟"

            m_granularityList.addItem(PerfConstants.FIFTEENMIN); // "15分钟"

            m_granularityList.addItem(PerfConstants.THIRTYMIN); // "30分钟"

            m_granularityList.addItem(PerfConstants.ONEHOUR); // "1小时

            m_granularityList.addItem(PerfConstants.DAILY); // "每天"

            // 获取用户定制的自定义粒度

            try {
                CustomPeriodMgmtController o_CustomPeriodMgmtController =
                        CustomPeriodMgmtController.getInstance();
                m_CustomPeriodLst = o_CustomPeriodMgmtController.getCustomPeriodsFromServer();
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }

            GranularityModel l_GranularityModel = null;
            String granularity = null;
            boolean isGranPresent = false;
            if (m_CustomPeriodLst != null) {
                for (int i = 0; i < m_CustomPeriodLst.size(); i++) {

                    l_GranularityModel = new GranularityModel();
                    l_GranularityModel.setValue(m_CustomPeriodLst.get(i).getCustomPeriodValue());
                    granularity =
                            CustomerPeriodUtil.formatGranularity(l_GranularityModel.getValue()); // 粒度
                    // Custom periods whose formatted text already appears in the list, such as one
                    // equal to a fixed interval, are not added a second time.
                    isGranPresent = this.isGranularityPresent(granularity);
                    if (isGranPresent == false) {
                        m_granularityList.addItem(granularity);
                    }
                }
            }
            // The selection is reset to SELECT_ALL after the custom periods have been appended.
            m_granularityList.setSelectedIndex(0);
        }
        DebugTracer.trace(1,  this.getClass().getName(),
                "initGranularityList ", "Exiting initGranularityList");
    }

    /**
     * 函数功能：判断此粒度是否已经添加到家目标列表中
     *
     * @param astrGranularity 粒度
     * @return boolean 是否
     */
    private boolean isGranularityPresent(String astrGranularity) {
        // Scans every item and uses Collator equality, which depends on the default locale,
        // instead of String.equals.
        boolean dontAddToList = false;
        int numOfGranularity = m_granularityList.getItemCount();
        String granularity = null;
        for (int counter = 0; counter < numOfGranularity; counter++) {
            granularity = m_granularityList.getItemAt(counter);
            if (0 == Collator.getInstance().compare(granularity, astrGranularity)) {
                dontAddToList = true;
                break;
            }
        }
        return dontAddToList;
    }

    public void searchButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "searchButtonActionPerformed ", "Entering searchButtonActionPerformed");
        // //////////////////////////////////////////
        // 需要根据m_FilterPanel里面的组件名称组装查询监控实例语句
        // /////////////////////////////////////////

        m_oSearchCondition = new MonitorFilterCondition();

        // Only direct children of the panel that are JTextField instances are validated; blank
        // fields are skipped, and the first invalid one takes focus and ends the search with the
        // dialog still open.
        Component[] arrComponent = m_FilterPanel.getComponents();
        int iCompCount = arrComponent.length;

        JTextField oField = null;

        Component oComp = null;
        String strTextVal = null;
        boolean bResult = true;
        for (int i = 0; i < iCompCount; i++) {
            oComp = arrComponent[i];
            if (oComp instanceof JTextField) {
                oField = (JTextField) oComp;
                strTextVal = oField.getText();
                if ((strTextVal.trim()).length() == 0) {
                    continue;
                }
                bResult = isValitate(strTextVal);
                if (!bResult) {
                    oField.grabFocus();
                    return;
                }
            }
        }

        // The selected granularity text is turned into an int before the condition is filled in.
        int grality = CustomerPeriodUtil.getGranularityIntFromString(this.getGranularity());
        int monitorType = -1;
        if (m_monitorTypeList != null) {
            // 由combobox的netItem转换到系统内部
            int l_typeIndex = m_monitorTypeList.getSelectedIndex();
            monitorType = MonitorTypeQuery.getMonitorType(l_typeIndex);
        }
        String l_tmpStr = "";
        // Monitor type is set only when the PTN list exists and the mapped value is not negative;
        // otherwise the condition keeps its default.
        if (monitorType > -1) {
            m_oSearchCondition.setMonitorType(monitorType); // 监控类型
        }

        m_oSearchCondition.setGranularity(grality); // 粒度：分钟

        if (m_alarmList.getSelectedIndex() > 0) {
            // 说明选择的为有效的告警级别
            m_oSearchCondition.setAlarmLevel(m_alarmList.getSelectedIndex());
        } else if (0 == m_alarmList.getSelectedIndex()) {
            // 说明让选择无告警的资源实例
            m_oSearchCondition.setAlarmLevel(-1);
        } else {
            // 查询所有，告警状态为0
            m_oSearchCondition.setAlarmLevel(0);
        }

        // The emptiness test uses the trimmed text, but the untrimmed text is what gets stored.
        l_tmpStr = m_resNameField.getText().trim();
        if (l_tmpStr.length() != 0) {
            m_oSearchCondition.setResName(m_resNameField.getText());
        }

        l_tmpStr = m_instNameField.getText().trim();
        if (l_tmpStr.length() != 0) {
            m_oSearchCondition.setInstanceName(m_instNameField.getText());
        }
        String strTemplate = m_templateField.getText();
        if (null != strTemplate && (strTemplate.trim()).length() != 0) {
            m_oSearchCondition.setMonitorTmplName(strTemplate);
        }
        int filterIndex = trendStatusComboBox.getSelectedIndex();
        int trendType = MonitorTypeQuery.getTrendStatusType(filterIndex);
        // A trend value of -2 or lower from MonitorTypeQuery leaves the trend status unset.
        if (trendType > -2) {
            m_oSearchCondition.setTrendStatus(trendType);
        }

        // MonitorCondition.
        int monitoringStatusIndex = monitorStatusComboBox.getSelectedIndex();
        int monitorStatusType = MonitorTypeQuery.getmonitorStatusType(monitoringStatusIndex);
        m_oSearchCondition.setMonitorStatus(monitorStatusType);

        // The attribute name/value pairs are collected before setConditionStr, which is given the
        // resource type id.
        setNameValueList();

        // 获取相应resourceinfo的sql语句信息
        m_oSearchCondition.setConditionStr(m_resTypeId);

        if (null != m_schPolicyPnl) {
            m_schPolicyPnl.setFilterCondition(m_oSearchCondition);
        } else {
            PMSGlobalObjMgr.getInstance().getMonitorInstanceQueryPanel()
                    .setFilterCondition(m_oSearchCondition);
        }

        // The dialog is disposed before the follow-up server and table work, so errors from that
        // work are shown after it has closed.
        dispose();

        ResourceTypeInfo l_ResourceTypeInfo = new ResourceTypeInfo();
        // A resource type id of 0 (a generic query or schedule mode) re-verifies the server status
        // so that monitor types and granularities are fetched again; a failure is reported but the
        // search still goes on.
        if (0 == m_resTypeId) {
            // 当是监控实例查询时且为弱类型时，首先要获取监控类型与采集粒度
            // 重新进行与服务端的信息交互，以便能够获得最新的监控类型与采集粒度
            try {
                PerfHandShakeManager.getInstance().verifyServerStatus();
            } catch (PerfException e) {
                CommonUtility.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
            }
        }

        try {
            // For id 0 the default ResourceTypeInfo is kept, so the style check below uses
            // whatever style value it starts with.
            if (0 != m_resTypeId) {
                l_ResourceTypeInfo =
                        PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
            }
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(
                    FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                    e.getMessage(), e.getErrorCode());
            DebugTracer.trace(1, this.getClass().getName(),
                    "searchButtonActionPerformed ",
                    "Failed to get resource type Info,hence failed to load member panel");
            return;
        }
        // For resource style types 4 and 5 the instance details table in the global split pane is
        // reloaded after the filter is applied.
        if (5 == l_ResourceTypeInfo.getResStyleType() || 4 == l_ResourceTypeInfo.getResStyleType()) {
            JSplitPane l_JSplitPane = PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().getM_oSplitPane();
            PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().reloadTable(l_JSplitPane);
        }

        DebugTracer.trace(1,  this.getClass().getName(),
                "searchButtonActionPerformed ", "Exiting searchButtonActionPerformed");
    }

    /**
     * 重置过滤条件
     */
    public void resetButtonActionPerformed() {
        DebugTracer.trace(1,  this.getClass().getName(),
                "resetButtonActionPerformed ", "Entering resetButtonActionPerformed");
        // Every JTextField is cleared and every JComboBox is set to index 0, including the monitor
        // type and alarm lists, which are then set to their own defaults below.
        Component[] arrComponent = m_FilterPanel.getComponents();
        Component oComp = null;
        JTextField oField = null;
        JComboBox<?> oComboBox = null;
        int cmpcount = arrComponent.length;
        for (int i = 0; i < cmpcount; i++) {
            oComp = arrComponent[i];

            if (oComp instanceof JTextField) {
                oField = (JTextField) oComp;
                oField.setText("");
            }

            if (oComp instanceof JComboBox) {
                oComboBox = (JComboBox<?>) oComp;
                oComboBox.setSelectedIndex(0);
            }
        }
        // 监控类型列表仅在PTN资源时创建
        if (null != m_monitorTypeList) {
            m_monitorTypeList.setSelectedIndex(2);
        }
        m_granularityList.setSelectedIndex(0);
        // 调度策略告警状态默认不选择
        if (isSchedule) {
            m_alarmList.setSelectedIndex(-1);
        } else {
            m_alarmList.setSelectedIndex(0);
        }
        trendStatusComboBox.setSelectedIndex(0);
        // Attribute controls are cleared through their own types; IF_CLASS entries all reset the
        // one combo box held in l_ifClassComboBox.
        if (null != m_nameValueMap && !m_nameValueMap.isEmpty()) {
            m_nameValueMap.entrySet().forEach(entry -> {
                String resKey = entry.getKey();
                if (resKey.contains("IP") && resKey.endsWith("V4")) {
                    ((IPV4TextField) entry.getValue()).clear();
                } else if (resKey.contains("IP") && resKey.endsWith("V6")) {
                    ((IPv6TextField) entry.getValue()).clear();
                } else if (resKey.contains("IF_CLASS")) {
                    l_ifClassComboBox.setSelectedIndex(0);
                } else {
                    ((JTextField) entry.getValue()).setText("");
                }
            });
        }

        DebugTracer.trace(1,  this.getClass().getName(),
                "resetButtonActionPerformed ", "Exiting resetButtonActionPerformed");
    }

    private String processIPAddress(String value) {
        String[] ipAddress = value.split("\\.");
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < ipAddress.length; i++) {
            if (ipAddress[i].trim().length() > 0) {
                result.append(ipAddress[i]);
                if (i != 3) {
                    result.append(".");
                }
            }
        }
        return result.toString();
    }

    /**
     * Builds one LinkNameAndValue per attribute column with a non-blank value and stores the list
     * on m_oSearchCondition, which search has already created.
     */
    private void setNameValueList() {
        String key = "";
        String value = "";
        if (null != m_columnList) {
            ArrayList<LinkNameAndValue> l_nameValueList = new ArrayList<>(10);
            // A key with no control in the map, such as an ACT_STATE column, matches no branch and
            // is skipped with an empty value.
            for (int i = 0; i < m_columnList.size(); i++) {
                key = m_columnList.get(i);
                value = "";
                ColumnNameInfo oColInfo = m_conditionList.get(i);
                // 根据控件类型读取过滤值
                if (m_nameValueMap.get(key) instanceof IPV4TextField) {
                    value = ((IPV4TextField) m_nameValueMap.get(key)).getIP();
                    value = processIPAddress(value);
                } else if (m_nameValueMap.get(key) instanceof IPv6TextField) {
                    // All spaces are removed from the IPv6 text; if the field reports itself empty
                    // the value is blanked so the column is left out.
                    value = ((IPv6TextField) m_nameValueMap.get(key)).getText().trim().replaceAll(" ", "");
                    if (((IPv6TextField) m_nameValueMap.get(key)).isEmpty()) {
                        value = "";
                    }
                } else if (m_nameValueMap.get(key) instanceof JTextField) {
                    value = ((JTextField) m_nameValueMap.get(key)).getText();
                    // 汇聚线项上速率增加千字节过滤
                    value = checkIfSpeedValue(value, key);
                } else if (m_nameValueMap.get(key) instanceof JComboBox) {
                    // For IF_CLASS this is the selected item's text, and the first (blank) item
                    // produces an empty value, which is then skipped.
                    value = ((JComboBox<?>) m_nameValueMap.get(key)).getSelectedItem().toString();
                }

                // 只在值为非空时，才加入到过滤查询条件中
                if (null == value || (value.trim().length() == 0)) {
                    continue;
                }

                // 利用每次新建的对象避免值存储在同一个对象中
                LinkNameAndValue l_nameValue = new LinkNameAndValue();

                // Each pair also carries the column's query type from m_conditionList at the same
                // index.
                l_nameValue.setLinkColumnName(key);
                l_nameValue.setLinkColumnValue(value);
                l_nameValue.setIQueryType(oColInfo.getQueryType());
                l_nameValueList.add(l_nameValue);

            }
            m_oSearchCondition.setNameValueList(l_nameValueList);
        }
    }

    /**
     * 放过滤时的输入进行校验
     *
     * @param aConditonStr 输入字段aConditonStr
     * @return boolean 是否结果
     */
    public boolean isValitate(String aConditonStr) {
        // The input is checked by PerfDataValidator with a limit of 300; if it throws, the
        // exception message is used as a resource key for an information dialog and false is
        // returned.
        boolean l_validate = false;
        try {
            // validate the content
            l_validate =
                    PerfDataValidator.validateInstanceFilter(aConditonStr, 300);
        } catch (PerfException ex) {
            CommonUtility.showInformationDlg(this,
                    PerfResourceMgr.getInstance().getResString(ex.getMessage()));
        }
        if (!l_validate) {
            return false;
        }
        return true;
    }

    /**
     * 校验过滤字段，是否其中过滤字段的正确性
     *
     * @param aChar char
     * @param aIndex int
     * @param length int
     * @return boolean
     */
    public boolean validateChar(char aChar, int aIndex, int length) {
        // Letters, digits and dots are accepted anywhere, and '*' only as the first or last
        // character. Example: "*ab" passes, while "a*b" of length 3 fails at index 1 and shows a
        // warning.
        if (('A' <= aChar && 'Z' >= aChar) || ('a' <= aChar && 'z' >= aChar) || ('0' <= aChar && '9' >= aChar)
                || aChar == '.') {
            return true;
        }

        if (aChar == '*' && (0 == aIndex || length - 1 == aIndex)) {
            return true;
        }
        this.showMessageDialog(PMSFrameworkUtil.getMainFrame(),
                "The String should not contain invalid character. ");
        return false;
    }

    protected void showMessageDialog(JFrame oComp, String strMessage) {
        PerfCommonUtil.showWarningMsgDlg(oComp, strMessage);
    }

    /**
     * 取得Granularity
     *
     * @return the granularity value if general list, otherwise the custom period value.
     */
    public String getGranularity() {
        DebugTracer.trace(1, this.getClass().getName(), "getGranularity ",
                "Entering getGranularity");
        // String.valueOf turns a null selection into the text "null" rather than throwing.
        String l_granularity = String.valueOf(m_granularityList.getSelectedItem());
        DebugTracer.trace(1, this.getClass().getName(), "getGranularity ",
                "Exiting getGranularity");
        return l_granularity;
    }

    /**
     * 功能：取消按钮的动作
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
        // Disposes without building a condition, so the filter currently set on the target panel
        // is left unchanged.
        this.dispose();
        DebugTracer.trace(1, this.getClass().getName(),
                "cancelButtonActionPerformed ", "Entering cancelButtonActionPerformed");
    }

    /**
     * 功能：初初始化接口类型项
     */
    public JComboBox<String> initInterfaceClass() {
        DebugTracer.trace(1, this.getClass().getName(),
                "initInterfaceClass ", "Entering initInterfaceClass");

        l_ifClassComboBox = new JComboBox<String>();
        // The first, blank-keyed item is the default; reading it in setNameValueList yields no
        // condition for the interface class column.
        l_ifClassComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
        l_ifClassComboBox
                .addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"));
        l_ifClassComboBox
                .addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB"));
        l_ifClassComboBox.setSelectedIndex(0);

        DebugTracer.trace(1, this.getClass().getName(),
                "initInterfaceClass ", "Exiting initInterfaceClass");
        return l_ifClassComboBox;
    }

    /**
     * 功能：对各个输入控件进行tooltip监听
     */
    public void initTooltipListener() {
        toolTipAdapter = new InitMouseMotionAdapter();
        toolTipTextAdapter = new MouseMotionMoveAdapter();
    }

    /**
     * 功能：输入字段监听类
     *
     *
     */
    private class KeyListener extends KeyAdapter {
        /**
         * These methods are called when the user releases a key. KeyEvent describes which key was pressed.
         *
         * @param evt KeyEvent
         */
        @Override
        public void keyReleased(java.awt.event.KeyEvent evt) {
            // Enter or F3 in any field runs the same search as the OK button.
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER
                    || evt.getKeyCode() == java.awt.event.KeyEvent.VK_F3) {
                // 出现用户按回车或者F3的情况，相应查询按钮动作
                FilterConditionDialog.this.searchButtonActionPerformed();
            }

            // Escape in a field disposes the dialog directly, much like the root-pane Escape
            // binding that calls cancel.
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                // 出现用户按Esc键的情况，相应取消按钮动作
                FilterConditionDialog.this.dispose();
            }
        }
    }

    /**
	 * 方法功能描述： 检查是否为千字节过滤 <br/>
	 *
	 * @param strValue 筛选值
	 * @param strColName 列名
	 * @return 千分位后的值
     */
    private String checkIfSpeedValue(String strValue, String strColName) {
        String value = strValue;
        // Only columns whose key contains IF_SPEED are reformatted, and only non-empty input
        // without a comma, so an already grouped value passes through unchanged.
        if (strColName.contains("IF_SPEED")) {
            if (null != strValue && strValue.length() > 0 && !strValue.contains(",")) {
                value = convIntToReadableFormat(strValue);
            }
        }
        return value;
    }

    /**
     * 方法功能描述： 转换由键盘录入的数字为千分位显示方式 <br/>
     *
     * @param oRetObj 键盘录入的数字
     * @return 返回千分位后的数字
     */
    private String convIntToReadableFormat(String oRetObj) {
        Object value = null;
        String retValue = null;
        try {
            // NumberFormat.parse reads a leading number and throws if there is none. Example:
            // "1000000" becomes "1,000,000" in a locale that groups with commas, "12abc" becomes
            // "12", and "abc" leaves the value null, so setNameValueList skips the column.
            value = java.text.NumberFormat.getInstance().parse(oRetObj);// 非数字会抛出异常
            java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat();
            decimalFormat.setGroupingUsed(true);
            value = decimalFormat.format(value);
        } catch (Exception e) {
            DebugTracer.trace(e);
        }
        if (null != value) {
            retValue = value.toString();
        }
        return retValue;
    }

    private void enableHelp(String helpId) {
        // Binds the help key on the root pane to the help resource looked up by the given id.
        HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource(helpId));
    }

    public PerfResourceMgr getResMgr() {
        return resMgr;
    }

    public void setResMgr(PerfResourceMgr resMgr) {
        this.resMgr = resMgr;
    }

    /**
     * One instance is shared by all IP fields; its two fields just hold the component from the
     * latest mouse event.
     */
    static class MouseMotionMoveAdapter extends MouseMotionAdapter {
        IPv6TextField ipv6Field = null;
        IPV4TextField ipField = null;

        public void mouseMoved(MouseEvent ex) {
            Component comp = ex.getComponent();
            if (comp instanceof IPV4TextField) {
                ipField = (IPV4TextField) ex.getComponent();
                // Every mouse move sets the IPv4 field's address mode to 3 as well as its tooltip.
                ipField.setAddressMode(3);
                ipField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
            } else if (comp instanceof IPv6TextField) {
                ipv6Field = (IPv6TextField) comp;
                int l_iAddrMode = ipv6Field.getAddressMode();
                String toolTipText;
                // IPv6 address modes 0, 1 and 2 each have their own hint key; any other mode falls
                // back to the generic IP range hint.
                switch(l_iAddrMode) {
                    case 0:
                        toolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_1";
                        break;
                    case 1:
                        toolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_2";
                        break;
                    case 2:
                        toolTipText = "RANGE_OF_IPV6_FIELD_ADD_MODE_3";
                        break;
                    default:
                        toolTipText = "RANGE_OF_IP_FIELD";
                        break;
                }
                ipv6Field.setToolTipText(PerfResourceMgr.getInstance().getResString(toolTipText));
            }
        }
    }

    /**
     * 功能描述：对各个输入控件进行tooltip监听
     *
     *
     */
    static class InitMouseMotionAdapter extends MouseMotionAdapter {
        JTextField textField = null;

        public void mouseMoved(MouseEvent ex) {
            // The cast assumes the adapter is attached only to JTextField components, which holds
            // for every place initialize and addConditionByList attach it.
            textField = (JTextField) ex.getComponent();
            // An empty field keeps whatever tooltip it had before, so the tooltip is only ever
            // replaced by non-empty text.
            if (textField.getText().length() != 0) {
                textField.setToolTipText(textField.getText());
            }
        }
    }
}

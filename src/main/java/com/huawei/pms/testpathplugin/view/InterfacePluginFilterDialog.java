/*
 * Shows a modal dialog where the user enters filter conditions for a resource list and passes them
 * to a query panel. The constructor first builds the list of attribute keys from the plugin column
 * info. For resource type 7500 opened with panel type 2, only TWAMP-supported keys are kept. It
 * then lays out one label and one typed input per key on an absolute-position panel, and records
 * each input in a key-to-component map. Search reads the inputs back in list order, turns each
 * into a trimmed string according to its component type, and keeps only non-blank values. It
 * builds a filter string, hands it to the query panel and disposes the dialog; Cancel, Escape and
 * the window close button only dispose.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.common.multifilter.common.MultiFilterIfSpeedField;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.common.util.PluginColumnNameInfo;
import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.common.util.PluginNameAndValueList;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.external.log.client.util.IPV4TextField;
import com.swimap.iview.templates.textfield.MACAddressTextField;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class InterfacePluginFilterDialog extends BaseInternalDialog {
  private static final long serialVersionUID = -580295792901279132L;

  /**
  * 用于调用表格数据的接口属性域相关方法及属性
  */
  private final transient PluginControllerUtil m_pluginUtil = PluginControllerUtil.getInstance();

  /**
   * 用于获取国际化文件相关内容
   */
  private final PluginResourceMgr m_resMgr = PluginResourceMgr.getInstance();

  /**
   * 鼠标浮动动作监听提示
   */
  private transient MouseMotionAdapter toolTipAdapter;

  /**
   * 输入框鼠标浮动提示 
   */
  private transient MouseMotionListener toolTipTxtAdapter;

  /**
   * 资源名文本输入框 
   */
  private JTextField resourceNameField;

  /**
   *  资源名标签
   */
  private JLabel resourceNameLabel;

  /**
   * 过滤条件面板 
   */
  private JPanel filterPanel;

  /**
   * 属性资源名和属性值map集合 
   */
  private Map<String, JComponent> nameValueMap;

  /**
   * 属性资源名列表 
   */
  private List<String> m_conditionList;

  /**
   * 系统默认的资源列表拓扑面板
   */
  private InterfacePluginQueryPanel m_oDefaultQueryPanel;

  /**
   * 资源类型信息
   */
  private ResourceTypeInfo resTypeInfo;

  /**
   * 调用界面的类型，值为2时只保留TWAMP支持的属性作为过滤条件
   */
  private int iUIPanelTypeForTwamp = 0;

  /**
   * @param oResTypeInfo					资源类型信息
   * @param aDefaultQueryPanel 		默认资源列表拓扑面板
   * @param iUIPanelType 				调用界面的类型
   */
  public InterfacePluginFilterDialog(ResourceTypeInfo oResTypeInfo, InterfacePluginQueryPanel aDefaultQueryPanel,
      int iUIPanelType) {
    super();
    setModal(true);
    PMSFrameworkUtil.setParentWindow(this);
    this.setResizable(false);
    this.resTypeInfo = oResTypeInfo;
    this.m_oDefaultQueryPanel = aDefaultQueryPanel;
    this.iUIPanelTypeForTwamp = iUIPanelType;
    // Must run before initialize, because the layout loop there walks m_conditionList. The boolean
    // result is not checked: when no column keys come back, the list stays empty and only the
    // resource-name row is laid out.
    initConditionList();
    initialize();
  }

  /**
   * 获取有效的属性列表
   * @return 					是否成功获取属性列表
   */
  private boolean initConditionList() {
    DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
        "Entering the initConditionList");
    List<PluginColumnNameInfo> oColumnList = null;
    ArrayList<String> oColumnKeyList = null;
    // The list is replaced on every call, so earlier keys never carry over, even when the method
    // returns early.
    m_conditionList = new ArrayList<String>();
    try {
      oColumnList = m_pluginUtil.getPluginColumnNameInfo(resTypeInfo.getResTypeID(), false, true);
      oColumnKeyList = m_pluginUtil.getPluginColumnKey(oColumnList);
      if (null == oColumnKeyList || oColumnKeyList.isEmpty()) {
        return false;
      }
      // The TWAMP check uses the type of the currently selected resource-tree node, not
      // resTypeInfo. If no node is selected, -1 stays in place and every key is kept.
      int iResTypeID = -1;
      PerfResourceTypeTreeNode treeNode =
          ResourceTypeViewFactory.getInstance().getSelectedResourceType(-1);
      if (null != treeNode) {
        iResTypeID = treeNode.getNodeTypeId();
      }

      List<String> oTWAMPSUpportedCols = PerfConstants.getTWAMPSupportedColumns();
      int iSize = oColumnKeyList.size();
      for (int i = 0; i < iSize; i++) {
        // For any selected type other than 7500, every key is kept. For 7500, keys are dropped
        // only when the dialog was opened with panel type 2 and the key is not TWAMP-supported;
        // with panel type 1, all keys are kept.
        if (7500 != iResTypeID) {
          m_conditionList.add(oColumnKeyList.get(i));
        } else {

          //过滤条件需要过滤一下 和TWAMP业务有关系的不相关的属性列表
          if ((2 == iUIPanelTypeForTwamp)
              && !oTWAMPSUpportedCols.contains(oColumnKeyList.get(i))) {
            continue;
          }

          m_conditionList.add(oColumnKeyList.get(i));
        }
      }
    } catch (PluginException e) {
      // The error dialog is owned by the window three parents up from this dialog.
      PluginCommonUtil.showErrorMsgDlg(getParent().getParent().getParent(), "Failed to get link condition list info.",
          e.getErrorCode());
      return false;
    }
    DebugTracer.trace(1, this.getClass().getName(), "initConditionList",
        "Exiting the initConditionList");
    return true;
  }

  /**
   * 鼠标键盘输入内容的提示
   *
   */
  static class InitMouseMotionAdapter extends MouseMotionAdapter {
    /**
     * 目标文本输入框
     */
    JTextField textField = null;

    /**
     * 获取文本输入框 鼠标浮动时 如果获取到内容则显示相关提示
     * @param ex 			鼠标事件
     */
    public void mouseMoved(MouseEvent ex) {
      // The tooltip is updated only when the field has text. Moving over an empty field leaves
      // whatever tooltip it had before.
      textField = (JTextField) ex.getComponent();
      if (textField.getText().length() != 0) {
        textField.setToolTipText(textField.getText());
      }
    }
  }

  /**
   * 输入框鼠标浮动提示
   *
   */
  static class ToolTipTxtAdapter extends MouseMotionAdapter {
    /**
     * IPV6 文本输入框
     */
    IPv6TextField ipv6Field;

    /**
     * IPV4 文本输入框
     */
    IPV4TextField ipField;

    /**
     * mac地址文本输入框
     */
    MACAddressTextField macAddres;

    /**
     * 鼠标浮动时 根据输入框类型显示取值范围提示
     * @param ex 			鼠标事件
     */
    public void mouseMoved(MouseEvent ex) {
      Component comp = ex.getComponent();
      // Picks the range hint by the concrete field class. IPV4TextField is tested first, so each
      // field gets exactly one hint, and other components are left alone.
      if (comp instanceof IPV4TextField) {
        ipField = (IPV4TextField) ex.getComponent();
        ipField.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_IP_FIELD"));
      } else if (comp instanceof IPv6TextField) {
        ipv6Field = (IPv6TextField) comp;
        int l_iAddrMode = ipv6Field.getAddressMode();

        // 根据IPv6地址模式选择提示
        String toolTipText;
        // Address modes 0, 1 and 2 each get their own range text; any other mode falls back to the
        // IPv4 range text. Fields built in addConditionByList allow only modes 0 and 2.
        switch (l_iAddrMode) {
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
      } else if (comp instanceof MACAddressTextField) {
        macAddres = (MACAddressTextField) ex.getComponent();
        macAddres.setToolTipText(PerfResourceMgr.getInstance().getResString("RANGE_OF_MAC_FIELD"));
      } else {
        // DO NOTHING
      }
    }
  }

  /**
  * 画面整体初始化处理
  */
  private void initialize() {
    DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Entering initialize");
    filterPanel = new JPanel();

    // Both adapters are created before addConditionByList runs, because that method attaches them
    // to the inputs it builds.
    toolTipAdapter = new InitMouseMotionAdapter();
    toolTipTxtAdapter = new ToolTipTxtAdapter();

    resourceNameLabel = getLabelByStr(m_resMgr.getResString("RES_NAME"));
    resourceNameField = PerfCommonUtil.getNameTextField();
    int boundX = 110;
    int boundY = 25;
    int boundwidth = 191;
    int boundHeight = 20;
    resourceNameField.setBounds(new Rectangle(boundX, boundY, boundwidth, boundHeight));
    resourceNameField.setCaretPosition(0);
    // Enter or F3 released in the name field runs the search; Escape released there closes the
    // dialog.
    resourceNameField.addKeyListener(new KeyListener());

    final JButton searchButton = new JButton(m_resMgr.getResString("SearchButton"));
    final JButton cancelButton = new JButton(m_resMgr.getResString("CancelButton"));
    // The search button gets C as its mnemonic key.
    searchButton.setMnemonic(KeyEvent.VK_C);
    filterPanel.setLayout(new XYLayout());
    int labelX = 12;
    int labelY = 12;
    int labelWidth = 110;
    int labelHeight = 20;
    filterPanel.add(resourceNameLabel, new XYConstraints(labelX, labelY, labelWidth, labelHeight));

    int fieldX = 138;
    int fieldY = 12;
    int labelWidthValue = 290;
    int labelHeightvalue = 20;
    // The name row sits at y=12, the same x and width used by the condition inputs, so it lines up
    // with them.
    filterPanel.add(resourceNameField, new XYConstraints(fieldX, fieldY, labelWidthValue, labelHeightvalue));

    int axisY = 10;

    // Returns the y of the last condition row, or the starting value 10 when there are no
    // conditions. Example: two text rows are placed at 40 and 70, so 70 comes back.
    axisY = addConditionByList(axisY, m_conditionList);

    int buttonLeftX = 283;
    int buttonWidth = 73;
    int buttonHeight = 22;
    // Window height follows the row count. With a last row at 70, axisY becomes 100, the buttons
    // sit at y=132, and the dialog size is 456 by 197. With no conditions, the buttons sit at 72
    // and the height is 136.
    axisY = axisY + 10 + 20;

    int interval = 32;

    filterPanel.add(searchButton, new XYConstraints(buttonLeftX, axisY + interval, buttonWidth, buttonHeight));
    int RightButtonX = 360;
    filterPanel.add(cancelButton, new XYConstraints(RightButtonX, axisY + interval, buttonWidth, buttonHeight));
    axisY += 97;
    this.setSize(456, axisY);

    //添加响应的监听
    ActionListener l_listener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equalsIgnoreCase("search")) {
          searchButtonActionPerformed();
        } else if (e.getActionCommand().equalsIgnoreCase("cancel")) {
          cancelButtonActionPerformed();
        } else {
          // DO NOTHING
        }
      }
    };

    searchButton.addActionListener(l_listener);
    cancelButton.addActionListener(l_listener);
    searchButton.setActionCommand("search");
    cancelButton.setActionCommand("cancel");
    this.setLayout(new BorderLayout());
    this.getContentPane().add(filterPanel, java.awt.BorderLayout.CENTER);
    this.setTitle(m_resMgr.getResString("SearchTitle"));
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    // Centres the dialog on the screen, then shifts it 50 pixels right and 45 pixels up.
    int x = (screenSize.width - this.getWidth()) / 2;
    int y = (screenSize.height - this.getHeight()) / 2;
    this.setLocation(x + 50, y - 45);
    Action escapeKeyAction = new AbstractAction() {
      private static final long serialVersionUID = -310915526850136836L;

      /*
       * (non-Javadoc)
       * 
       * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.
       * ActionEvent)
       */
      public void actionPerformed(ActionEvent actionEvent) {
        cancelButtonActionPerformed();
      }
    };
    // Escape is mapped in both the focused-ancestor and the in-window input maps, so it cancels
    // the dialog whichever component has focus.
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
    this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
    this.rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
    // Help key
    HelpManager.getInstance().enableHelpKey(this.rootPane,
        PerfHelpFileResourceMgr.getInstance().getHelpResource("INSTANCE_MGMT"));
    // Closing the window frees the dialog; no filter is passed to the query panel on that path.
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    searchButton.setName(m_resMgr.getResString("PMS_LINKFILTERDIALOG_searchButton"));
    cancelButton.setName(m_resMgr.getResString("PMS_LINKFILTERDIALOG_cancelButton"));

    // Assigns names to the panel, name field and dialog. The panel name is a literal, while the
    // other two are resolved through resource strings.
    setComponentCodes();
    DebugTracer.trace(1, this.getClass().getName(), "initialize ", "Exiting initialize");
    setComponentCodes();
  }

  /**
   * 设置组件名称
   */
  private void setComponentCodes() {
    filterPanel.setName("PMS_DEFAULTFILTERDIALOG_m_FilterPanel");
    resourceNameField.setName(m_resMgr.getResString("PMS_DEFAULTFILTERDIALOG_m_resNameField"));
    this.setName(m_resMgr.getResString("PMS_DEFAULTFILTERDIALOG"));
  }

  /**
   * 获取到文本输入前的标签 
   * @param aColumnName				属性资源名
   * @return							标签
   */
  public JLabel getLabelByStr(String aColumnName) {
    // The tooltip keeps the bare column name, while the visible text adds the localized colon.
    JLabel l_label = new JLabel();

    l_label.setToolTipText(aColumnName);
    String l_labelName = aColumnName + m_resMgr.getResString("colon");

    l_label.setText(l_labelName);

    return l_label;
  }

  /**
   * 添加属性的相关组件到过滤条件面板中
   * @param axisY				Y轴
   * @param conditionList		属性列表
   * @return					Y轴
   */
  public int addConditionByList(int axisY, List<String> conditionList) {
    int signY;
    // One key listener instance is shared by every condition input, so Enter, F3 and Escape behave
    // the same in all of them.
    KeyAdapter l_keyListener = new KeyListener();
    XYConstraints constr = null;
    int labelY = axisY;
    JLabel l_conditionLable = null;
    String l_conditionKey = "";
    // The map is recreated on each call, so it holds only the inputs built by the latest call. If
    // a key appears twice in the list, both rows are laid out but the map keeps only the second
    // input.
    nameValueMap = new HashMap<String, JComponent>(10);
    String l_conditionStr = "";
    String l_resKey = "";
    String strName = "";
    for (int i = 0; i < conditionList.size(); i++) {
      l_conditionLable = new JLabel();
      l_conditionKey = conditionList.get(i);
      // The resource key is the resource type id, an underscore and the condition key; for
      // example, type 123 with key IF_MAC gives "123_IF_MAC". Both the display name and the input
      // kind are chosen from this key.
      l_resKey = new StringBuffer(0).append(resTypeInfo.getResTypeID()).append("_")
          .append(l_conditionKey).toString();

      strName = PmsResAttrManager.getInstance().getResString(l_resKey);
      l_conditionStr = strName + PerfResourceMgr.getInstance().getResString("colon");
      l_conditionLable.setText(l_conditionStr);
      l_conditionLable.setToolTipText(strName);

      JComponent inputComponent;
      // IPv6输入框高度为25，其余为20
      int height = 20;
      // The branches are tested in order and the first match wins. IPv4 keys are checked before
      // the IPv6 test, MAC before the combo-box kinds, and anything unmatched gets a plain limited
      // text field with the text-tooltip adapter.
      if (isIPV4AddressFiled(l_resKey)) {
        IPV4TextField ipField = new IPV4TextField();
        ipField.addMouseMotionListener(toolTipTxtAdapter);
        inputComponent = ipField;
      } else if (l_resKey.contains("IP") && l_resKey.endsWith("V6")) {
        // Only address modes 0 and 2 are offered; IPv6 rows are 25 pixels high instead of 20.
        int addressModes[] = { 0, 2 };
        IPv6TextField ipField = new IPv6TextField("", true, addressModes);
        ipField.addMouseMotionListener(toolTipTxtAdapter);
        inputComponent = ipField;
        height = 25;
      } else if (l_resKey.contains("IF_MAC")) {
        MACAddressTextField macAddress = new MACAddressTextField();
        macAddress.setSeparator(':');
        macAddress.addMouseMotionListener(toolTipTxtAdapter);
        // A blank or all-zero MAC is replaced by the spaced colon template; any other value has
        // its colons turned into dashes. Search later maps that template back to an empty value.
        macAddress.setMACAddress(getDefaultMACAddress(macAddress.getMACAddress()));
        macAddress.addMouseMotionListener(toolTipTxtAdapter);
        inputComponent = macAddress;
      } else if (l_resKey.indexOf("IF_CLASS") != -1) {
        inputComponent = initInterfaceClass();
      } else if (l_resKey.endsWith("ACT_STATE")) {
        inputComponent = PluginCommonUtil.initActiveState();
      } else if (l_resKey.endsWith("SERVICE_STATUS")) {
        // service status combo
        inputComponent = initServiceStatus();
      } else if (l_conditionKey.equals("IF_ADMIN_STATUS") || l_conditionKey.equals("IF_OPERATOR_STATUS")) {
        inputComponent = PluginCommonUtil.initAdminOrOperatorStatus();
      } else if ((l_conditionKey.equals("IF_SPEED") || l_conditionKey.equals("IfSpeed")) && (PMSUtil.isKMGSupported())) {
        inputComponent = new MultiFilterIfSpeedField();
      } else if (l_resKey.endsWith("PORT_MODE")) {
        inputComponent = initPortModeStatus(l_resKey);
      } else {
        JTextField textField = PerfCommonUtil.getSimpleLimitTextField();
        textField.addMouseMotionListener(toolTipAdapter);
        inputComponent = textField;
      }
      // 添加键盘监听
      inputComponent.addKeyListener(l_keyListener);
      // Inputs are named by their position in the list, for example conditionFiled0 for the first
      // key.
      inputComponent.setName("conditionFiled" + i);

      // The map is what searchButtonActionPerformed reads, by the same keys, to collect values.
      nameValueMap.put(l_conditionKey, inputComponent);

      constr = new XYConstraints();
      constr.setX(12);
      int width = 130;
      constr.setWidth(width);
      constr.setHeight(height);
      signY = 10;

      // The y value advances before the row is placed, so the first row lands at axisY + 10 +
      // height. Example: starting at 10, a plain row lands at 40 and an IPv6 row at 45.
      labelY = labelY + signY + height;
      constr.setY(labelY);
      filterPanel.add(l_conditionLable, constr);

      constr = new XYConstraints();
      constr.setX(138);
      constr.setWidth(290);
      // Only IPv6 inputs get the taller 25-pixel cell; every other input is 20 high, even though
      // its label uses the row height.
      if (l_resKey.contains("IP") && l_resKey.endsWith("V6")) {
        constr.setHeight(height);
      } else {
        constr.setHeight(20);
      }

      constr.setY(labelY);
      filterPanel.add(inputComponent, constr);

    }
    return labelY;
  }

  /**
   * 获取默认的MAC地址
   * @param value
   * @return
   */
  private String getDefaultMACAddress(String value) {
    // A null value gives null. An empty or all-zero value, in colon or dash form, gives the blank
    // template. Any other value has its colons replaced by dashes, e.g. "12:34:56:78:9A:BC"
    // becomes "12-34-56-78-9A-BC".
    if (null != value) {
      if (value.equals("") || "00:00:00:00:00:00".equals(value)
          || "00-00-00-00-00-00".equals(value)) {
        value = "  :  :  :  :  :  ";
        return value;
      } else if (!value.equals("")) {
        value = value.replaceAll(":", "-");
        return value;
      }
    }
    return null;
  }

  /**
   * 获取接口分类组件
   * <br>通过主接口/子接口/所有信息构建下拉列表</br> 
   * <li> "" , "FILTER_IFCLASS_MAIN","FILTER_IFCLASS_SUB</li> 
   * @return 						接口分类组件
   */
  public JComboBox<String> initInterfaceClass() {
    DebugTracer.trace(1, this.getClass().getName(), "initInterfaceClass ",
        "Entering initInterfaceClass");
    JComboBox<String> classComboBox = new JComboBox<String>();
    classComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
    classComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"));
    classComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB"));
    // Index 0 is selected, so the form opens on the first item. Search sends the selected item's
    // toString unless the item is a CodeValue.
    classComboBox.setSelectedIndex(0);
    DebugTracer.trace(1, this.getClass().getName(), "initInterfaceClass ",
        "Exiting initInterfaceClass");
    return classComboBox;
  }

  /**
   * 获取确定资源是否绑定服务的组件
   * @return 			获取确定资源是否绑定服务的组件
   */
  public JComboBox<String> initServiceStatus() {
    DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ",
        "Entering initServiceStatus");
    JComboBox<String> hasSvccombo = new JComboBox<String>();
    hasSvccombo.addItem(PerfResourceMgr.getInstance().getResString("ALL"));
    hasSvccombo.addItem(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_YES"));
    hasSvccombo.addItem(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_NO"));
    // The items are plain strings, so search sends the localized text of the selected item. The
    // ALL entry is not mapped to -2 here, because that mapping applies only to CodeValue items.
    hasSvccombo.setSelectedIndex(0);
    DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ",
        "Exiting initServiceStatus");
    return hasSvccombo;
  }

  /**
   * 获取确定资源双工模式的组件
   * 
   * @param l_resKey 资源属性
   * @return 双工模式组件
   */
  public JComboBox<String> initPortModeStatus(String l_resKey) {
    DebugTracer.trace(1, this.getClass().getName(), "initServiceStatus ",
        "Entering initPortModeStatus");
    JComboBox<String> hasPortModecombo = new JComboBox<String>();
    StringTokenizer st;
    String resTypeID = "";
    // A key with no underscore yields an empty combo box with no ALL entry.
    if (!l_resKey.contains("_")) {
      DebugTracer.trace(2, this.getClass().getName(), "initServiceStatus ",
          "resKey parse incorrect");
      return hasPortModecombo;
    }
    // The type id is the text before the first underscore; e.g. "123_PORT_MODE" gives "123". The
    // resource "123_PORT_MODE" is then read as a comma list, and each token T becomes the
    // localized text of PORT_MODE_T, listed after ALL.
    resTypeID = l_resKey.substring(0, l_resKey.indexOf('_'));
    String itemsToAdd = PerfResourceMgr.getInstance().getResString(resTypeID + "_PORT_MODE");

    st = new StringTokenizer(itemsToAdd, ",");

    hasPortModecombo.addItem(PerfResourceMgr.getInstance().getResString("ALL"));
    while (st.hasMoreTokens()) {
      String item = PerfResourceMgr.getInstance().getResString("PORT_MODE_" + st.nextToken());
      hasPortModecombo.addItem(item);
    }

    return hasPortModecombo;
  }

  /**
   * 获取资源data/TCA/both组件 
   * <br>通过data/TCA/both信息值构建的下拉列表</br>
   * <li>"",	"FILTER_ISMONITOR_NONE", "FILTER_ISMONITOR_DATA", "FILTER_ISMONITOR_BOTH"</li>
   * @return 		data/TCA/both组件
   */
  public JComboBox<String> initIsMonitored() {
    DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Entering initIsMonitored");
    JComboBox<String> isMonitoredComboBox = new JComboBox<String>();
    isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString(""));
    isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE"));

    // PTN resource or style type 5: data, TCA and both options.
    if (PluginCommonUtil.isPTNRes(resTypeInfo) || (resTypeInfo.getResStyleType() == 5)) {
      isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
      isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
      isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
    } else {
      switch (resTypeInfo.getResStyleType()) {
        case 1:
        case 2:
        case 3:
        case 6:
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
          break;
        case 4:
        case 5:
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA"));
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
          break;
        case 7:
          // only resource type 60011 also gets BOTH, others data
          isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA"));
          if (resTypeInfo.getResTypeID() == 60011) {
            isMonitoredComboBox.addItem(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH"));
          }
          break;
        default:
          break;
      }
    }
    isMonitoredComboBox.setSelectedIndex(0);

    DebugTracer.trace(1, this.getClass().getName(), "initIsMonitored ", "Exiting initIsMonitored");
    return isMonitoredComboBox;
  }

  /**
   * <br>查询按钮处理</br> 
   * <li>收集本panel上输入框的值作为过滤条件并设置到查询面板</li>
   */
  public void searchButtonActionPerformed() {
    DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
        "Entering searchButtonActionPerformed");
    // Without a selected resource, the user is told to pick one and the dialog closes without
    // setting any filter.
    if (!m_oDefaultQueryPanel.isResSelected()) {
      CommonUtility.showMessage(this,
          PerfResourceMgr.getInstance().getResString("PLEASE_SELECT_ATLEAST_ONE_DEVICE"), 1);
      this.dispose();
      return;
    }
    String value = null;
    String key = null;
    ArrayList<PluginNameAndValue> l_nameValueList = new ArrayList<PluginNameAndValue>();
    PluginNameAndValue l_nameValue = null;

    // The resource name is always the first condition, and is added only when its trimmed text is
    // non-blank.
    key = "RES_NAME";

    value = resourceNameField.getText();
    if (value.trim().length() != 0) {
      l_nameValue = new PluginNameAndValue();
      l_nameValue.setPluginColumnName(key);
      l_nameValue.setPluginColumnValue(value.trim());
      l_nameValueList.add(l_nameValue);
    }

    Object val;
    JComponent component;
    for (int i = 0; i < m_conditionList.size(); i++) {
      key = m_conditionList.get(i);
      component = nameValueMap.get(key);

      if (component instanceof IPV4TextField) {
        value = ((IPV4TextField) component).getIP();
        // Empty octets are removed from the IPv4 text, so an all-blank address becomes an empty
        // string and is skipped below.
        value = processIPAddress(value);
      } else if (component instanceof IPv6TextField) {
        // Spaces left by the segmented IPv6 editor are stripped. A field that reports empty is
        // forced to "" so it adds no condition.
        value = ((IPv6TextField) component).getText().trim().replaceAll(" ", "");

        if (((IPv6TextField) component).isEmpty()) {
          value = "";
        }

      }

      else if (component instanceof JComboBox<?>) {
        val = ((JComboBox<?>) component).getSelectedItem();
        // For CodeValue items the code is sent, except that a display value equal to the localized
        // ALL, DOWN or UNKNOWN text is replaced by -2, -1 or 0.
        if (val instanceof CodeValue) {
          value = String.valueOf(((CodeValue) val).getCode());
          if (PerfResourceMgr.getInstance().getResString("ALL")
              .equals((((CodeValue) val).getValue()))) {
            value = String.valueOf(-2);
          } else if (PerfResourceMgr.getInstance().getResString(PerfConstants.DOWN)
              .equals((((CodeValue) val).getValue()))) {
            value = String.valueOf(-1);
          } else if (PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN)
              .equals((((CodeValue) val).getValue()))) {
            value = String.valueOf(0);
          } else {
            // DO NOTHING
          }
        } else {
          value = val.toString();
        }
      } else if (component instanceof MACAddressTextField) {
        value = ((MACAddressTextField) component).getMACAddress();
        // The blank template set by getDefaultMACAddress counts as no input.
        if ("  :  :  :  :  :  ".equals(value)) {
          value = "";
        }
      } else if (component instanceof MultiFilterIfSpeedField) {
        value = ((MultiFilterIfSpeedField) component).getValue();
      } else {
        value = ((JTextField) component).getText();
      }

      // Only non-blank values become conditions, and they are stored trimmed in list order after
      // the resource name.
      if (value.trim().length() != 0) {
        l_nameValue = new PluginNameAndValue();
        l_nameValue.setPluginColumnName(key);
        l_nameValue.setPluginColumnValue(value.trim());
        l_nameValueList.add(l_nameValue);
      }
    }

    PluginNameAndValueList l_conditionNameValue = new PluginNameAndValueList();
    l_conditionNameValue.setNameValueList(l_nameValueList);
    // The component map is attached only while the filter string is built, then cleared, so the
    // object handed to the query panel holds no references to this dialog's inputs.
    l_conditionNameValue.setComponetMap(nameValueMap);
    l_conditionNameValue.constructFilterStr(resTypeInfo.getResTypeID());
    l_conditionNameValue.setComponetMap(null);

    this.m_oDefaultQueryPanel.setFilterCondition(l_conditionNameValue);
    this.dispose();
    DebugTracer.trace(1, this.getClass().getName(), "searchButtonActionPerformed ",
        "Exiting searchButtonActionPerformed");
  }

  /**
   * 处理ip地址的格式
   * @param value 				ip地址
   * @return 						ip地址
   */
  private String processIPAddress(String value) {

    String[] ipAddress = value.split("\\.");

    StringBuffer result = new StringBuffer();

    for (int i = 0; i < ipAddress.length; i++) {
      if (ipAddress[i].trim().length() > 0) {
        result.append(ipAddress[i]);

        if ((i) != 3) {
          result.append('.');
        }
      }
    }

    return result.toString();
  }

  /**
   * <br>取消按钮处理</br> 
   * <li>关闭dialog</li>
   */
  public void cancelButtonActionPerformed() {
    DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
        "Entering cancelButtonActionPerformed");
    // Closes the dialog without touching the query panel's filter.
    this.dispose();
    DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed ",
        "Entering cancelButtonActionPerformed");
  }

  /**
   * 是否是IPV4
   * @param strResKey 				资源属性
   * @return 						是否是IPV4
   */
  private boolean isIPV4AddressFiled(String strResKey) {
    boolean isIPV4Field = false;
    // IP addr
    if (strResKey.contains("IP") && strResKey.endsWith("V4")) {
      isIPV4Field = true;
    } else if (strResKey.contains("DevIPAddr") || strResKey.contains("IfIPAddr")) {
      isIPV4Field = true;
    } else if (strResKey.endsWith("DEV_IP")) {
      isIPV4Field = true;
    } else {
      // DO NOTHING
    }

    return isIPV4Field;
  }

  /**
   * 监听输入值, 回车或F3时查询, ESC时关闭
   * 
   */
  private class KeyListener extends KeyAdapter {

    /**
     * Acts on key release. The Enter/F3 test and the Escape test are separate, so each key
     * triggers only its own action.
     */
    public void keyReleased(KeyEvent event) {
      if ((event.getKeyCode() == KeyEvent.VK_ENTER) || (event.getKeyCode() == KeyEvent.VK_F3)) {
        searchButtonActionPerformed();
      }
      if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
        dispose();
      }
    }
  }
}

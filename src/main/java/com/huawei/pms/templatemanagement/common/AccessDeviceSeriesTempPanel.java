/*
 * Extends the device-series template panel with a role selector used when a template runs
 * automatically. Ticking the auto check box builds a role combo box from the resource type's role
 * list, shows it, and re-runs initalize so the resource type info and indicator tabs are reloaded
 * for the chosen role. Unticking removes the selector, resets the role to -1 and reloads without a
 * role. getTabPanel builds one wrapped tab per resource type and adjusts attribute filter data
 * from the protocols that the template's indicator groups report. The listeners, initalize and
 * getTabPanel all read and write the shared roleId, resInfo, selectedRole and role component
 * fields.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pms.templatemanagement.view.AccessGranularityWrapPanel;
import com.huawei.pms.templatemanagement.view.TemplateLinkSelectionPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.resourcetree.RoleInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * 监控类型模板树形结构
 * 
 */
public class AccessDeviceSeriesTempPanel extends DeviceSeriesTemplate {

    private static final long serialVersionUID = -5749064613574356932L;

    /**
     * Role bound to the template; -1 means no role. It is passed to getResourceTypeInfoByRole and
     * to the indicator tree panels, so it must be set before initalize or getTabPanel runs.
     */
    private int roleId = -1;

    // 角色
    private JComboBox<RoleInfo> m_roleTypeComboBox;

    /**
     * Created by initializeComboBoxandLabel and set to null by clearRoleItems, so every use checks
     * for null first.
     */
    private JLabel m_roletypeLabel;

    /**
     * Holds the label and combo box; it is placed at grid column 2, row 0 of this panel while auto
     * execution is ticked.
     */
    private JPanel rolePanel;

    /**
     * Listener supplied from outside through setRoleListner; selectRole detaches it during a
     * programmatic selection and attaches it again afterwards.
     */
    private ActionListener roleListner = null;

    /**
     * Last role the panel acted on; RoleListner compares each combo event against it and ignores
     * events that do not change the role.
     */
    private RoleInfo selectedRole = null;

    // 角色监听器
    private transient RoleListner roleListener;

    /**
     * 构造模板中选单个或者多个资源类型
     * 
     * @param resInfo ResourceTypeInfo
     * @param dialogType 页面类型
     */
    public AccessDeviceSeriesTempPanel(ResourceTypeInfo resInfo, int dialogType) {
        // This constructor leaves roleId at -1 until initalize or a role change assigns one.
        super(resInfo);
        super.iDialogType = dialogType;
        roleListener = new RoleListner(); // 增加角色监听
    }

    /**
     * 带页面类型的模板构造
     * 
     * @param commonTemplateCreateModel 模版配置数据
     * @param modifyconst 视图类型
     * @param roleId 绑定角色ID
     * @param dialogType 页面类型
     */
    public AccessDeviceSeriesTempPanel(CommonTemplateCreateModel commonTemplateCreateModel, int modifyconst,
            int roleId, int dialogType) {
        // The three-argument constructor stores roleId; the dialog type is set afterwards and
        // later decides whether the auto and role controls are editable.
        this(commonTemplateCreateModel, modifyconst, roleId);
        iDialogType = dialogType;
        roleListener = new RoleListner();
    }

    /**
     * 增加角色监听
     * 
     */
    public void setRoleListner(ActionListener roleListner) {
        this.roleListner = roleListner;
    }

    /**
     * 初始化重建模版树形结构
     * 
     * @param templaterDetails 创建模板包括选中的资源类型和指标
     * @param viewconst 视图类型,模版页面为多资源类型。resource定义为统一类型值
     * @param roleId 绑定角色ID
     */
    public AccessDeviceSeriesTempPanel(CommonTemplateCreateModel templaterDetails, int viewconst, int roleId) {

        super(templaterDetails, viewconst);
        this.roleId = roleId;

    }

    // 初始化处理
    @Override
    public void initalize() throws PerfException {

        if (autoCheckBox.isSelected() && templaterDetails != null && templaterDetails.getRoleId() != -1) {
            roleId = templaterDetails.getRoleId();
        }

        // resInfo is replaced by the role-specific info before super.initalize builds the tabs, so
        // the tabs reflect the current roleId.
        resInfo = this.getResourceTypeInfoByRole(resInfo, roleId);

        // Old indicator content is cleared so that rebuilding does not stack new tabs on top of
        // the previous ones.
        indicatorPanel.removeAll();
        super.initalize();
        super.setAutoChkVisible();

        // Only dialog type 1 keeps the auto check box and role combo editable; every other type
        // disables them and the label.
        if (1 == iDialogType) {
            autoCheckBox.setEnabled(true);
            if (null != m_roleTypeComboBox) {
                m_roleTypeComboBox.setEnabled(true);
                addRoleListener();
            }

        }
        else {
            autoCheckBox.setEnabled(false);

            if (null != m_roleTypeComboBox) {
                m_roleTypeComboBox.setEnabled(false);
            }
            if (null != m_roletypeLabel) {
                m_roletypeLabel.setEnabled(false);
            }

        }

    }

    /**
     * Calls the role-aware lookup when role is 0 or more and the plain lookup by type id
     * otherwise. If the lookup throws, it traces the exception and returns the argument unchanged;
     * for example, role -1 with a failing lookup returns the resourceTypeInfo that was passed in.
     */
    private ResourceTypeInfo getResourceTypeInfoByRole(ResourceTypeInfo resourceTypeInfo, int role) {
        ResourceTypeInfo resTypeInfo = resourceTypeInfo;
        if (role > -1) {
            try {
                // 如果关联了角色信息
                resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfoWithRole(
                        resourceTypeInfo.getResTypeID(), role);
            }
            catch (PerfException e) {
                DebugTracer.trace(e);
            }
        }
        else {
            try {
                // 没有关联角色信息
                resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(
                        resourceTypeInfo.getResTypeID());
            }
            catch (PerfException e) {
                DebugTracer.trace(e);
            }
        }
        return resTypeInfo;
    }

    private void addRoleListener() {
        // Removing before adding keeps a single registration, because initalize and
        // checkBoxChangedAction both call this and one role change would otherwise fire several
        // reloads.
        m_roleTypeComboBox.removeActionListener(roleListener);
        m_roleTypeComboBox.addActionListener(roleListener);
    }

    private RoleInfo getSelectedRoleInfo() {
        RoleInfo roleInfo = null;
        // Returns null when the combo does not exist or has no items.
        if (m_roleTypeComboBox != null && m_roleTypeComboBox.getItemCount() != 0) {
            roleInfo = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
        }
        return roleInfo;
    }

    // 添加监听器
    @Override
    protected void initListener() {
        autoCheckBox.addActionListener(new ActionListener() {
            // 修改check事件
            @Override
            public void actionPerformed(ActionEvent e) {
                checkBoxChangedAction();
            }
        });
    }

    /**
     * 选择autoCheckbox事件
     * */
    private void checkBoxChangedAction() {
        // Ticked: a fresh combo is built from resInfo, the listener is attached, and the user is
        // told if an auto template already exists for the first role. rolePanel is never null here
        // because populateRoleCombo has just created it, so the panel is always added and
        // initalize re-runs with the selected role.
        enableApply();
        if (autoCheckBox.isSelected()) {
            populateRoleCombo(resInfo);
            addRoleListener();
            this.checkIfAutoNeedToBeSupportedForRole(getSelectedRoleInfo());

            // 展示角色等信息
            if (rolePanel != null) {
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 2;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.anchor = GridBagConstraints.EAST;
                gridBagConstraints.insets = new Insets(0, 0, 0, 0);
                this.add(rolePanel, gridBagConstraints);

                try {
                    // roleId must be read from the new combo before initalize, which uses it to
                    // reload resInfo.
                    roleId = getRoleId();
                    initalize();
                }
                catch (PerfException e1) {
                    DebugTracer.trace(e1);
                }

            }

        }
        else {
            // Unticked: the role panel is taken out of the layout, the role references are
            // dropped, and getRoleId then returns -1 because the combo is null, so initalize
            // reloads without a role.
            if (rolePanel != null) {
                // 隐藏对应角色
                this.remove(rolePanel);
                // 刷新界面
                this.updateUI();
                // 清除角色信息
                clearRoleItems();
                roleId = getRoleId();

                try {
                    initalize();
                }
                catch (PerfException e1) {
                    DebugTracer.trace(e1);
                }

            }

        }

    }

    // check角色对应自动任务是否已经创建模板
    private void checkIfAutoNeedToBeSupportedForRole(RoleInfo roleInfo) {

        // Asks whether a template already exists for the type id of the node selected in the
        // shared resource type tree, with the argument 2 and the role id, which is -1 when no role
        // is given. If the check fails, an error dialog is shown, the auto box is unticked, and
        // isExist stays false, so no information dialog follows.
        boolean isExist = false;
        try {
            int roleId = -1;
            if (roleInfo != null) {
                roleId = roleInfo.getRoleId();
            }
            // 是否已经创建
            int resTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
            isExist = PerfDataMonitorTemplateMgmtController.getInstance().isExistTemplate(resTypeID, 2, roleId);
        }
        catch (PerfException e1) {
            DebugTracer.trace(1, this.getClass().getName(), "check template is exist", e1.getMessage());
            CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
            autoCheckBox.setSelected(false);
        }
        if (isExist) {
            // 已经创建，提示
            String msg = "";
            // With no role the plain message is shown; otherwise the role name is filled into the
            // formatted message.
            if (roleInfo == null) {
                msg = PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE_SNE");
            }
            else {
                msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("AUTO_TEMPLATE"), roleInfo
                        .getRoleName());
            }
            CommonUtility.showInformationDlg(msg);
        }
    }

    // 初始化RoleComBox数据
    private void populateRoleCombo(ResourceTypeInfo resourceTypeInfo) {
        // Always creates a new label and combo, so listeners attached to the previous combo do not
        // carry over. The first role added becomes the selection by JComboBox default and is
        // recorded in selectedRole. A null role list leaves the combo empty and selectedRole
        // unchanged.
        initializeComboBoxandLabel();
        if (resourceTypeInfo != null && resourceTypeInfo.getLstRoleInfo() != null) {
            for (RoleInfo roleInfo : resourceTypeInfo.getLstRoleInfo()) {
                m_roleTypeComboBox.addItem(roleInfo);
            }
            selectedRole = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
        }

        rolePanel = new JPanel();
        rolePanel.setName("RolePanel");
        rolePanel.add(m_roletypeLabel);
        rolePanel.add(m_roleTypeComboBox);

    }

    // 初始化角色组件
    private void initializeComboBoxandLabel() {
        m_roletypeLabel = new JLabel(PerfResourceMgr.getInstance().getResString("ROLE_TYPE_LABEL"));

        m_roletypeLabel.setName("roleLabel");

        m_roleTypeComboBox = new JComboBox<RoleInfo>();
        m_roleTypeComboBox.setName("roleCombo");
    }

    /**
     * Does nothing when no combo exists. It selects the first item whose role id matches by a
     * linear search; when no item matches, the selection and selectedRole stay as they were.
     */
    private void selectRole(int roleId) {
        if (m_roleTypeComboBox == null) {
            return;
        }

        RoleInfo l_SelectedItem = null;

        // The external listener is detached so that setSelectedIndex does not notify it of a
        // selection made by code.
        if (roleListner != null) {
            m_roleTypeComboBox.removeActionListener(roleListner);
        }
        for (int i = 0; i < m_roleTypeComboBox.getItemCount(); i++) {
            l_SelectedItem = m_roleTypeComboBox.getItemAt(i);
            if (roleId == l_SelectedItem.getRoleId()) {
                m_roleTypeComboBox.setSelectedIndex(i);
                selectedRole = l_SelectedItem;
                break;
            }

        }

        if (roleListner != null) {
            m_roleTypeComboBox.addActionListener(roleListner);
        }
    }

    /*
     * 初始化自动执行状态及角色选择状态
     */
    @Override
    protected void initAutoState() {
        // After the base state is set, the role controls are restored from the saved template
        // details; without details there is nothing to restore.
        super.initAutoState();

        if (templaterDetails == null) {
            return;
        }
        int isAutoTask = templaterDetails.getAuto();

        // Operation type 1 disables the auto box first; enableDisableRoleComps below may enable it
        // again when the dialog type is 1.
        if (operationType == 1) {
            autoCheckBox.setEnabled(false);
        }

        // For an auto template the combo is filled, operation type 2 locks both controls, and the
        // stored role is selected before the panel is added with a 4-pixel left inset.
        if (1 == isAutoTask) {
            populateRoleCombo(resInfo);
            if (operationType == 1) {

                autoCheckBox.setSelected(true);
                enableDisableRoleComps();
            }
            else if (operationType == 2) {
                autoCheckBox.setSelected(true);
                autoCheckBox.setEnabled(false);
                if (m_roleTypeComboBox != null) {
                    m_roleTypeComboBox.setEnabled(false);
                }

            }
            int roleId = templaterDetails.getRoleId();
            if (null != m_roleTypeComboBox) {
                this.selectRole(roleId);
                if (rolePanel != null) {
                    GridBagConstraints gridBagConstraints = new GridBagConstraints();
                    gridBagConstraints.gridx = 2;
                    gridBagConstraints.gridy = 0;
                    gridBagConstraints.anchor = GridBagConstraints.EAST;
                    gridBagConstraints.insets = new Insets(0, 4, 0, 0);
                    this.add(rolePanel, gridBagConstraints);
                }
            }

        }
        else {
            // For a non-auto template an empty combo is still created, so getRoleId returns -1
            // while roleId keeps the template's stored role.
            initializeComboBoxandLabel();
            this.roleId = templaterDetails.getRoleId();
        }

    }

    /**
     * 根据当前对话框类型刷新角色相关组件的enable状态
     */
    public void enableDisableRoleComps() {

        // The controls are enabled only for dialog type 1; the check box is updated even when
        // there is no combo.
        boolean bEnableComps = false;
        if (1 == iDialogType) {
            bEnableComps = true;
        }
        autoCheckBox.setEnabled(bEnableComps);
        if (m_roleTypeComboBox != null) {
            autoCheckBox.setEnabled(bEnableComps);
            m_roleTypeComboBox.setEnabled(bEnableComps);
        }
    }

    // 清除角色信息
    private void clearRoleItems() {
        // The caller must remove rolePanel from the container before this runs, because the
        // reference to it is lost here; the external listener is dropped as well.
        m_roleTypeComboBox = null;
        m_roletypeLabel = null;
        rolePanel = null;
        roleListner = null;
        selectedRole = null;
        roleId = -1;
    }

    /**
     * 返回当前界面选择归属角色信息
     * 
     * @return 角色id
     */
    @Override
    public int getRoleId() {

        // Returns -1 when there is no combo or it is empty; otherwise it returns the id of the
        // selected role.
        int roleId = -1;
        if (m_roleTypeComboBox == null || m_roleTypeComboBox.getItemCount() == 0) {
            return roleId;
        }

        RoleInfo roleInfo = (RoleInfo) m_roleTypeComboBox.getSelectedItem();
        roleId = roleInfo.getRoleId();
        return roleId;
    }

    /**
     * 获取类型对应的资源
     * 
     * @param resTypeInfo ResourceTypeInfo
     * @return IResTabListener
     */
    @Override
    protected IResTabListener getTabPanel(ResourceTypeInfo resTypeInfo) {
        // Style type 1 gets an indicator tree panel built with the current roleId, and this panel
        // listens for its indicator changes. The protocol values of all indicator groups are
        // gathered into a set. When the set is exactly {2}, the attribute entry for this type is
        // removed from m_neLevelTemplateInfoMap. Otherwise the template's attribute filters are
        // stored only if no entry exists yet, so an existing entry is never overwritten. Examples:
        // {2} removes the entry; {2, 3} or an empty set adds it.
        IResTabListener oComponent = null;
        if (1 == resTypeInfo.getResStyleType()) {

            oComponent = new AccessDeviceSeriesTemplateIndicatorTreePanel(resTypeInfo, roleId);
            ((AccessDeviceSeriesTemplateIndicatorTreePanel) oComponent).addIndiListener(this);

            // 已经创建的模板信息
            TemplateResModel templateModel = ((AccessDeviceSeriesTemplateIndicatorTreePanel) oComponent)
                    .getTemplateModel();
            if (null != templateModel) {
                // 模板属性过滤信息设置进m_neLevelTemplateInfoMap
                // 只有非snmp应用有属性，snmp应用时，删除m_neLevelTemplateInfoMap中的属性信息
                Set<BigInteger> setProtocol = new HashSet<BigInteger>();
                for (TemplateIndicatorInfo info : templateModel.getIndicatorGrpLst()) {
                    if (null != info.getIndicatorGrpInfo().getProtocols()) {
                        setProtocol.addAll(info.getIndicatorGrpInfo().getProtocols());
                    }
                }
                if (1 == setProtocol.size() && setProtocol.contains(BigInteger.valueOf(2))) {

                    // 只有snmp协议时，删除m_neLevelTemplateInfoMap中的属性信息
                    if (null != m_neLevelTemplateInfoMap
                            && m_neLevelTemplateInfoMap.containsKey(resTypeInfo.getResTypeID())) {
                        m_neLevelTemplateInfoMap.remove(resTypeInfo.getResTypeID());
                    }

                }
                else {
                    // 非snmp协议时，把属性信息汇总
                    List<AttributeFilterData> tempAttrList = templateModel.getAttributeFilterList();
                    if (null != tempAttrList) {

                        if (null == m_neLevelTemplateInfoMap) {
                            // The map is created on first use, with an initial capacity of 0.
                            m_neLevelTemplateInfoMap = new HashMap<Integer, CompositeNELevelTemplateInfo>(0);
                            m_neLevelTemplateInfoMap.put(resTypeInfo.getResTypeID(), new CompositeNELevelTemplateInfo(
                                    null, tempAttrList, null));
                        }
                        else if (null == m_neLevelTemplateInfoMap.get(resTypeInfo.getResTypeID())) {
                            m_neLevelTemplateInfoMap.put(resTypeInfo.getResTypeID(), new CompositeNELevelTemplateInfo(
                                    null, tempAttrList, null));
                        }

                    }
                }

            }

            oComponent.setBaseDialog(baseDlg);
        }
        else {
            // Other style types get a link selection panel; no attribute filter handling applies
            // to them.
            oComponent = new TemplateLinkSelectionPanel(resTypeInfo, resInfo);
            oComponent.setBaseDialog(baseDlg);
        }

        // Callers receive the granularity wrapper around the inner panel, not the inner panel
        // itself.
        return new AccessGranularityWrapPanel(oComponent, this, baseDlg, 0, null, null);
    }

    /*
     * 方法:getTabPanel 
     * 描述: 构造不同资源类型的模板，生成界面的选项卡方法
     * 
     * 输入参数: @param memeberTemplate 模板数据
     */
    @Override
    protected IResTabListener getTabPanel(CommonTemplateCreateModel memeberTemplate) {
        IResTabListener oComponent = null;
        // roleId is refreshed from the combo first, so a missing or empty combo yields -1 for the
        // member panel.
        roleId = this.getRoleId();

        // 根据资源类型选择面板
        if (1 == memeberTemplate.getResTypeInfo().getResStyleType()) {
            oComponent = new AccessDeviceSeriesTemplateIndicatorTreePanel(memeberTemplate, operationType, roleId);
            ((AccessDeviceSeriesTemplateIndicatorTreePanel) oComponent).addIndiListener(this);
            oComponent.setBaseDialog(baseDlg);
        }
        else {
            oComponent = new TemplateLinkSelectionPanel(memeberTemplate, operationType, false, resInfo);
            oComponent.setBaseDialog(baseDlg);
        }
        // The model is taken only from an indicator tree panel; it stays null for a link selection
        // panel, which skips the protocol check.
        TemplateResModel templateModel = null;
        if (oComponent instanceof AccessDeviceSeriesTemplateIndicatorTreePanel) {
            templateModel = ((AccessDeviceSeriesTemplateIndicatorTreePanel) oComponent).getTemplateModel();
        }
        if (null != templateModel) {
            // 根据协议，只有snmp协议时清空成员级属性过滤信息
            Set<BigInteger> setProtocol = new HashSet<BigInteger>();
            for (TemplateIndicatorInfo info : templateModel.getIndicatorGrpLst()) {
                if (null != info.getIndicatorGrpInfo().getProtocols()) {
                    setProtocol.addAll(info.getIndicatorGrpInfo().getProtocols());
                }
            }
            // Same protocol rule as above, but here the member-level filter list is cleared in
            // place instead of a map entry being removed.
            if (1 == setProtocol.size() && setProtocol.contains(BigInteger.valueOf(2))) {

                // 只有snmp协议时，清空成员级属性过滤信息
                if (null != memeberTemplate.getMemberLevelFilterAttrInfo()) {
                    memeberTemplate.getMemberLevelFilterAttrInfo().getFilterList().clear();
                }

            }

        }

        return new AccessGranularityWrapPanel(oComponent, this, baseDlg, operationType, null);
    }

    /*
     * 方法:getGranularitiesSelected 
     * 描述：获取选择周期
     * 
     * 输入参数: @return 周期Map HashMap<Integer,GranularityModel>
     */
    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
        // Merges the granularity maps of every tab and skips null tabs; when two tabs return the
        // same key, whichever HashMap iteration reaches later wins.
        HashMap<Integer, GranularityModel> oResTypeGranMap = new HashMap<Integer, GranularityModel>(10);
        IResTabListener oResTabListener = null;

        Set<Integer> oResTyes = getTemplateTabMap().keySet();
        for (Integer resTypeId : oResTyes) {
            oResTabListener = getTemplateTabMap().get(resTypeId);
            if (null != oResTabListener) {
                Map<Integer, GranularityModel> granInfo = oResTabListener.getGranularitiesSelected();
                oResTypeGranMap.putAll(granInfo);
            }
        }

        return oResTypeGranMap;
    }

    @Override
    protected void initResourcePanel() {
        resourcePanel.removeAll();
        // The root is a synthetic check node that describes resInfo itself (node id 1, parent -1).
        // makeTree builds the child entries, and constructTree attaches them below this root.
        PerfResourceMainTypeAndSubTypes oMainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

        oPerfResourceTypeTreeNode.setNodeId(1);
        oPerfResourceTypeTreeNode.setNodeIndex(1);
        oPerfResourceTypeTreeNode.setNodeType(1);
        oPerfResourceTypeTreeNode.setNodeTypeId(resInfo.getResTypeID());
        oPerfResourceTypeTreeNode.setParentNodeId(-1);
        oPerfResourceTypeTreeNode.setTreeNodeName(resInfo.getResTypeName());
        oPerfResourceTypeTreeNode.setDisPlayProperty(7);

        oMainTypeAndsubtypes.setMainType(oPerfResourceTypeTreeNode);

        m_rootNode = new PerfCheckNode(oMainTypeAndsubtypes, true, true);
        // m_rootNode must exist before constructTree, which adds every top-level entry to it.
        m_resMainTypesSubTypes = makeTree(resInfo);

        constructTree();
        resTypeTree = new JTree(m_rootNode);
        resTypeTree.setName("pms_device_resource_type");
        resTypeTree.setShowsRootHandles(true);
        if (operationType == 2) {
            resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        }
        else {
            resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        }

        // Value 1 is TreeSelectionModel.SINGLE_TREE_SELECTION, so only one node can be selected at
        // a time.
        resTypeTree.getSelectionModel().setSelectionMode(1);
        resTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        // Mouse clicks go to the shared node selection listener and key presses go to the inner
        // KeyListener.
        m_nodeSelListener = new PerfTreeNodeSelectionListener(resTypeTree, this);
        KeyAdapter oKeyListener = new KeyListener();

        resTypeTree.addMouseListener(m_nodeSelListener);
        resTypeTree.addKeyListener(oKeyListener);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 5;
        gridBagConstraints.weighty = 5;
        // Every node is expanded before the tree is placed in the scroll pane, which fills the
        // cell with weights of 5 in both directions.
        this.expandAllNodes(resTypeTree, new TreePath(m_rootNode), true);
        resourcePanel.add(new JScrollPane(resTypeTree), gridBagConstraints);
    }

    /**
     * 递归添加Main type以及相应的sub type
     * 
     * @param oMainTypeAndSubTypes PerfResourceMainTypeAndSubTypes
     * @param oMainNode PerfCheckNode
     */
    protected void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes, PerfCheckNode oMainNode) {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                "Entry-addMainTypeAndSubTypes()");

        // Decides from the node's display property, with -1 as the first argument, whether the
        // node is shown; a node that is not shown drops its whole subtree.
        boolean isNeedToAdd = CommonUtility.isNodeToBeAdded(-1, oMainTypeAndSubTypes
                .getMainType().getDisPlayProperty());
        if (isNeedToAdd) {
            PerfResourceTypeTreeNode oMainType = oMainTypeAndSubTypes.getMainType();
            // Children are attached depth-first to this new node before the node itself is
            // attached to its parent.
            PerfCheckNode oMainTypeNode = new PerfCheckNode(oMainTypeAndSubTypes, true, oMainType.isSelected());
            List<PerfResourceMainTypeAndSubTypes> oListSubTypes = oMainTypeAndSubTypes.getSubTypes();

            if (null != oListSubTypes && 0 < oListSubTypes.size()) {
                Iterator<PerfResourceMainTypeAndSubTypes> oItr = oListSubTypes.iterator();

                while (oItr.hasNext()) {
                    PerfResourceMainTypeAndSubTypes oMainTypeAndSubType = oItr.next();
                    addMainTypeAndSubTypes(oMainTypeAndSubType, oMainTypeNode);
                }
            }
            else {
                // An empty, non-null subtype list whose node type id is -1 makes the method return
                // before attaching, so such placeholder nodes never appear. A null list still lets
                // the node be attached.
                if (null != oListSubTypes && 0 >= oListSubTypes.size()) {
                    DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                            "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is empty");
                    if (-1 == oMainTypeAndSubTypes.getMainType().getNodeTypeId()) {
                        return;
                    }
                }
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is null");
            }

            // A null parent means a top-level entry, which goes under m_rootNode; a top-level node
            // that has subtypes is shown unselected.
            if (null == oMainNode) {
                // 有子类型时不选中该节点
                if (null != oListSubTypes && !oListSubTypes.isEmpty()) {
                    oMainTypeNode.setSelected(false);
                }
                m_rootNode.add(oMainTypeNode);
            }
            else {
                oMainNode.add(oMainTypeNode);
            }
        }

        DebugTracer
                .trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Exit-addMainTypeAndSubTypes()");
    }

    @Override
    protected void constructTree() {

        // Each top-level entry is added with a null parent, which attaches it directly to
        // m_rootNode.
        Iterator<PerfResourceMainTypeAndSubTypes> oItrResTypeList = m_resMainTypesSubTypes.iterator();
        PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes = null;

        while (oItrResTypeList.hasNext()) {
            oMainTypeAndSubTypes = oItrResTypeList.next();

            addMainTypeAndSubTypes(oMainTypeAndSubTypes, null);
        }
    }

    /**
     * 判断是否有指标 true 表示有指标
     */
    @Override
    protected boolean isNodeHavingIndicators(PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes) {
        boolean isSelected = false;
        PerfResourceTypeTreeNode oMainType = oPerfResourceMainTypeAndSubTypes.getMainType();
        // True only when the indicators are selected and the node has no subtype nodes; for
        // example, a selected node with two subtypes returns false.
        isSelected = oMainType.isIndicatorSelected()
                && (null == oPerfResourceMainTypeAndSubTypes.getListSubTypeNodes() || oPerfResourceMainTypeAndSubTypes
                        .getListSubTypeNodes().isEmpty());
        return isSelected;
    }

    /**
     * 角色选择受理。
     */
    class RoleListner implements ActionListener {
        // 角色改变受理
        @Override
        public void actionPerformed(ActionEvent oEvent) {

            // Reads the current combo field, so it always acts on the combo created most recently.
            RoleInfo currRole = (RoleInfo) m_roleTypeComboBox.getSelectedItem();

            // Selecting the role that is already current triggers no check and no reload.
            if (currRole.equals(selectedRole)) {
                return;
            }
            else {

                // check角色对应自动任务是否已经创建模板
                checkIfAutoNeedToBeSupportedForRole(currRole);

                // selectedRole and roleId are updated before initalize, which reloads resInfo and
                // the tabs for the new role.
                selectedRole = currRole;
                roleId = getRoleId();

                try {
                    // 重新加载数据
                    initalize();

                }
                catch (PerfException e) {
                    DebugTracer.trace(e);
                }
            }

        }

    }

}

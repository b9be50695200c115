/*
 * A Swing panel that collects the advanced criteria for a performance data query: a set of
 * topology devices, a group selection and one resource type with rows for its external attributes.
 * The constructor builds a fixed grid layout, and each "..." button opens a dialog whose result is
 * kept in a field of the panel. Resource type choices arrive through the notifyResNodeSelected
 * callback, which ResourceTypeSelectDlg is given by receiving this panel. getAdvancedSettings
 * later packs the stored devices, groups and type into a ResourceQueryInfo. The type id handed to
 * both dialogs changes only when getAdvancedSettings is called with isQueryAction false.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.dataquery.controller.IPerfDataQueryController;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResTypeNodeSelectionListener;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.common.StNeDetailedInfo;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.ResTypeFilterInfo;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceQueryInfo;
import com.huawei.pmsutility.dq.model.TopoNode;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * 
 * AdvancedSetting Panel
 *
 */
public class AdvancedSettingPanel extends javax.swing.JPanel implements
        ResTypeNodeSelectionListener {

    private static final long serialVersionUID = -165548837054056758L;

    /**
     * Tells whether the composite, all and other radio buttons are kept; setCompositeSupported
     * updates it and changes the layout to match.
     */
    private boolean isCompositeSupported = true;

    private javax.swing.JCheckBox m_MatchWordCkbox;

    private javax.swing.JRadioButton m_OtherResRadioBtn;

    private javax.swing.JRadioButton m_VPNRadioBtn;

    private javax.swing.JPanel resTypeSelPanel;

    private javax.swing.JRadioButton allRadioBtn;

    private javax.swing.ButtonGroup m_ResTypeRadioBtnGrp;

    private javax.swing.JLabel m_GroupLbl;

    private javax.swing.JButton m_GroupSelectBtn;

    private javax.swing.JButton m_GroupClearBtn;

    private javax.swing.JTextField m_GroupTextField;

    private javax.swing.JLabel m_PhysicalTopoLbl;

    private javax.swing.JLabel m_ResTypeLbl;

    private javax.swing.JButton m_ResTypeSelectBtn;

    private javax.swing.JButton m_ResTypeClearBtn;

    private javax.swing.JTextField m_ResTypeTextField;

    private javax.swing.JButton m_TopoSelectBtn;

    private javax.swing.JButton m_TopoClearBtn;

    private javax.swing.JTextField m_TopoTextField;

    /**
     * The last topology dialog opened, kept after it closes; a new dialog is built on every select
     * click.
     */
    private TopoSelectDialog m_TopoSelectDialog;

    /**
     * Fetched once at the end of initComponents and used only to load the external attributes of a
     * newly chosen resource type.
     */
    private transient IPerfDataQueryController l_dqController;

    /**
     * The last tree node accepted by notifyResNodeSelected; a node equal to it is ignored, and
     * clearing the resource type swaps in a fresh empty node.
     */
    private PerfResourceTypeTreeNode m_PerfResourceTypeTreeNode = null;

    private javax.swing.JPanel m_ExtAttrListPanel;

    /**
     * The current topology selection; getAdvancedSettings turns it into TopoNodes. The topology
     * dialog replaces it, topoClearAction empties it in place, and it is also passed into each new
     * topology dialog.
     */
    private ArrayList<StNeDetailedInfo> alStNeDetailedInfo;

    /**
     * Id of the chosen resource type, with 0 meaning none chosen; getResTypeInfoList and every new
     * ExternalAttributePanel read it.
     */
    private int iResTypeId = 0;

    /**
     * Resource type of the current query context, saved by non-query calls to getAdvancedSettings
     * and passed to both selection dialogs.
     */
    private int curResTypeID = 0;

    // Perf Resource Manager, provides the localized resource strings.
    private transient PerfResourceMgr m_perfResMgr = PerfResourceMgr.getInstance();

    private javax.swing.JScrollPane m_ExtAttrScroll;
    /**
     * Stays null until the group dialog or the group clear button first sets it, and is passed to
     * the query as it stands, null included.
     */
    private transient List<GroupInfoModel> selectedGroups;
    private InstanceGroupSelectionDialog groupSelectionDlg;
    /**
     * Used only when building the topology dialog.
     */
    private int moduleId;

    /**
     * @param moduleId
     *            <code>int</code>
     */
    public AdvancedSettingPanel(int moduleId) {
        // Must be set before initComponents, which has no use for it, so that it is ready when the
        // topology dialog is first opened.
        this.moduleId = moduleId;
        initComponents();
    }

    /**
     * Enable Disable the Phy-Topology Button and Text Field
     * 
     * @param a_TopoState
     *            <code>boolean</code>
     */
    public void changeTopoState(boolean a_TopoState) {
        // Only the two buttons are switched; the read-only text field stays as it is.
        m_TopoClearBtn.setEnabled(a_TopoState);
        m_TopoSelectBtn.setEnabled(a_TopoState);
        if (!a_TopoState) {
            // Disabling also drops the selected devices, so a disabled topology row adds no nodes
            // to later queries.
            topoClearAction();
        }
    }

    /**
     * Returns object of <code>ResourceQueryInfo</code> containing the
     * searchable fields
     * 
     * @param isCompare
     * 
     * @param isQueryAction
     * 
     * @param curResTypeID
     * 
     * @return <code>ResourceQueryInfo</code>
     */
    public ResourceQueryInfo getAdvancedSettings(boolean isCompare,
            boolean isQueryAction, int curResTypeID) {
        // A query action reuses the saved context; only non-query calls move curResTypeID and the
        // group button state.
        if (!isQueryAction) {
            this.curResTypeID = curResTypeID;
            // For BITS types group selection is switched off; other types switch it on again.
            m_GroupSelectBtn.setEnabled(!DataQueryBITSUtil.isBITSResourceType(curResTypeID));
        }
        // The result always holds exactly one ResTypeFilterInfo, though its type list may be
        // empty, for example when isCompare and isQueryAction are both false.
        ResourceQueryInfo l_ResourceQueryInfo = new ResourceQueryInfo();
        List<ResTypeFilterInfo> l_ResTypeFilterInfoLst = new ArrayList<ResTypeFilterInfo>(
                0);
        ResTypeFilterInfo l_ResTypeFilterInfo = new ResTypeFilterInfo();
        // The group list goes in as stored, so before any group action it is null, and after a
        // clear it is an empty list.
        l_ResourceQueryInfo.setGroupLst(selectedGroups);

        List<ResTypeInfo> resTypeInfoLst = getResTypeInfoList(isCompare,
                isQueryAction, curResTypeID);
        // With no devices selected, setTopoNodeList is never called, so the topology list keeps
        // whatever ResourceQueryInfo starts with.
        if (!alStNeDetailedInfo.isEmpty()) {
            ArrayList<TopoNode> alTopoNodes = new ArrayList<TopoNode>();
            // Example: entries named "A", "" and null give one TopoNode, for "A", carrying its
            // device type id.
            for (StNeDetailedInfo stNeInfo : alStNeDetailedInfo) {
                // Skip entries without a device name
                if (null == stNeInfo || null == stNeInfo.getNeName()
                        || stNeInfo.getNeName().length() <= 0) {
                    continue;
                }

                TopoNode l_TopoNode = new TopoNode();
                l_TopoNode.setDeviceName(stNeInfo.getNeName());
                l_TopoNode.setDeviceTypeIdentifier(stNeInfo.getDevTypeID());
                alTopoNodes.add(l_TopoNode);
            }
            l_ResourceQueryInfo.setTopoNodeList(alTopoNodes);
        }
        l_ResTypeFilterInfo.setResTypeInfoLst(resTypeInfoLst);
        l_ResTypeFilterInfoLst.add(l_ResTypeFilterInfo);
        l_ResourceQueryInfo.setResFilterInfo(l_ResTypeFilterInfoLst);

        return l_ResourceQueryInfo;
    }

    /**
     * 
     * @param isCompare
     *            boolean
     * @param isQueryAction
     *            boolean
     * @param curResTypeID
     *            int
     * @return List<ResTypeInfo>
     */
    private List<ResTypeInfo> getResTypeInfoList(boolean isCompare,
            boolean isQueryAction, int curResTypeID) {
        // Four cases come out. In compare mode a chosen type (iResTypeId not 0) during a query
        // gives that single id. Otherwise BITS types expand into their kind's id list, and other
        // types give the single id -1. Outside compare mode, a query gives one entry with the
        // chosen id, or with no id set when iResTypeId is 0, and a non-query call gives an empty
        // list.
        List<ResTypeInfo> resTypeInfoLst = new ArrayList<ResTypeInfo>(0);

        if (isCompare) {
            if (DataQueryBITSUtil.isBITSResourceType(curResTypeID)) {
                // The chosen type wins only during a query action; a non-query compare call always
                // uses the BITS expansion, even with a type chosen.
                if (isQueryAction && 0 != iResTypeId) {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                    resTypeInfoLst.add(l_ResTypeInfo);
                } else {
                    addBITSResTypeInformation(curResTypeID, resTypeInfoLst);
                }
            } else {
                if (isQueryAction && 0 != iResTypeId) {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                    resTypeInfoLst.add(l_ResTypeInfo);
                } else {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    // -1 stands for no specific type in compare mode when nothing has been chosen
                    // or this is not a query action.
                    l_ResTypeInfo.setResourceTypeId(-1);
                    resTypeInfoLst.add(l_ResTypeInfo);
                }
            }
        } else {
            if (isQueryAction) {
                ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                // With iResTypeId at 0 the entry is still added, but its id is left at whatever
                // ResTypeInfo starts with.
                if (0 != iResTypeId) {
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                }
                resTypeInfoLst.add(l_ResTypeInfo);
            }
        }
        return resTypeInfoLst;
    }

    /**
     * 
     * @param curResTypeID
     *            int
     * @param resTypeInfoLst
     *            List<ResTypeInfo>
     */
    private void addBITSResTypeInformation(int curResTypeID,
            List<ResTypeInfo> resTypeInfoLst) {
        // If the type is of neither the MTIE kind nor the TIE kind, this empty vector stays in
        // place and nothing is added.
        Vector<Integer> bitsResources = new Vector<Integer>();
        if (DataQueryBITSUtil.isMTIE_Kind(curResTypeID)) {
            bitsResources = DataQueryBITSUtil.getMTIE_KindResource();
        } else if (DataQueryBITSUtil.isTIE_Kind(curResTypeID)) {
            bitsResources = DataQueryBITSUtil.getTIE_KindResource();
        }

        // Appends one ResTypeInfo per id, keeping the order of the vector returned by
        // DataQueryBITSUtil.
        for (Integer mtieResouce : bitsResources) {
            ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
            l_ResTypeInfo.setResourceTypeId(mtieResouce);
            resTypeInfoLst.add(l_ResTypeInfo);
        }
    }

    /**
     * @param a_ExtAttrParamList
     */
    private void handleExternalAttributes(
            List<StExtAttrParam> a_ExtAttrParamList) {
        // One shared constraints object is reused for every row; only gridy, and in the empty case
        // gridx and anchor, change between adds.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        int i = 0;
        // Old rows are removed first, so choosing a new type replaces the attribute list instead
        // of growing it.
        m_ExtAttrListPanel.removeAll();

        for (StExtAttrParam l_StExtAttrParam : a_ExtAttrParamList) {
            // Rows are numbered from 0 in list order, so three attributes take rows 0, 1 and 2.
            gridBagConstraints.gridy = i++;
            // Each row panel gets iResTypeId as it is now, so the caller must update the id before
            // calling this method.
            m_ExtAttrListPanel.add(new ExternalAttributePanel(
                    l_StExtAttrParam, iResTypeId), gridBagConstraints);
        }
        // Show a hint when the resource type has no external attributes
        if (0 == a_ExtAttrParamList.size()) {
            // An empty label goes in column 0 so that the hint text lands in column 1, beside the
            // label column.
            gridBagConstraints.gridx = 0;
            m_ExtAttrListPanel.add(new javax.swing.JLabel(""),
                    gridBagConstraints);
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.gridx = 1;
            m_ExtAttrListPanel.add(new javax.swing.JLabel(m_perfResMgr
                    .getResString("NO_RESOURCE_EXTERNAL_ATTR")),
                    gridBagConstraints);
        }
        // Both the list panel and its scroll pane are refreshed so that the rebuilt rows show up
        // inside the viewport.
        m_ExtAttrListPanel.updateUI();
        m_ExtAttrScroll.updateUI();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        setBorder(javax.swing.BorderFactory.createEtchedBorder());

        m_MatchWordCkbox = new javax.swing.JCheckBox();
        m_VPNRadioBtn = new javax.swing.JRadioButton();
        allRadioBtn = new javax.swing.JRadioButton();
        m_OtherResRadioBtn = new javax.swing.JRadioButton();
        m_ResTypeRadioBtnGrp = new javax.swing.ButtonGroup();
        resTypeSelPanel = new javax.swing.JPanel();
        m_ExtAttrScroll = new JScrollPane();
        m_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        m_PhysicalTopoLbl = new javax.swing.JLabel();
        m_TopoTextField = new javax.swing.JTextField();
        m_TopoSelectBtn = new javax.swing.JButton();
        m_GroupLbl = new javax.swing.JLabel();
        m_GroupTextField = new javax.swing.JTextField();
        m_GroupSelectBtn = new javax.swing.JButton();
        m_GroupClearBtn = new javax.swing.JButton();
        m_ResTypeLbl = new javax.swing.JLabel();
        m_ResTypeTextField = new javax.swing.JTextField();
        m_ResTypeSelectBtn = new javax.swing.JButton();
        m_ResTypeClearBtn = new javax.swing.JButton();
        m_TopoClearBtn = new javax.swing.JButton();
        m_ExtAttrListPanel = new javax.swing.JPanel();
        // Starts empty, so getAdvancedSettings adds no topology nodes until devices are picked.
        alStNeDetailedInfo = new ArrayList<StNeDetailedInfo>();

        setLayout(new java.awt.GridBagLayout());
        resTypeSelPanel.setLayout(new java.awt.GridBagLayout());
        m_MatchWordCkbox.setText(m_perfResMgr.getResString("MATCH_WORD"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Row 0 spans all four columns and holds resTypeSelPanel, which stays empty until
        // addResourceTypeSelPanel fills it. Rows 1 to 3 hold topology, group and resource type,
        // each with a label, a read-only field, a "..." button and a clear button in columns 0 to
        // 3. Row 4 is taken up by the external attribute scroll pane once a type is chosen.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        add(resTypeSelPanel, gridBagConstraints);

        // The three radio buttons share one group, so selecting one deselects the others; "all"
        // starts selected, so isAllSelected is true and isComposite false until changed.
        m_ResTypeRadioBtnGrp.add(m_VPNRadioBtn);
        m_VPNRadioBtn.setText(m_perfResMgr.getResString("COMPOSITE_RES"));

        m_ResTypeRadioBtnGrp.add(allRadioBtn);
        allRadioBtn.setSelected(true);
        allRadioBtn.setText(m_perfResMgr.getResString("ALL"));

        m_ResTypeRadioBtnGrp.add(m_OtherResRadioBtn);
        m_OtherResRadioBtn.setText(m_perfResMgr.getResString("OTHER_RES"));

        m_PhysicalTopoLbl.setText(m_perfResMgr.getResString("TOPO_VIEW_LABEL"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(1, 7, 1, 7);
        add(m_PhysicalTopoLbl, gridBagConstraints);

        m_ResTypeClearBtn.setText(m_perfResMgr.getResString("ADVANCED_CLEAR"));
        m_ResTypeClearBtn.setPreferredSize(new java.awt.Dimension(80, 20));
        m_ResTypeClearBtn.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onResTypeClearBtnActionPerformed();
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 5);
        add(m_ResTypeClearBtn, gridBagConstraints);

        // All three text fields are read-only; they are filled only from dialog results and
        // emptied by the clear actions.
        m_TopoTextField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // ipadx and weightx are the same for the three text fields, which keeps column 1 wide and
        // makes it take half of any extra width.
        gridBagConstraints.ipadx = 125;
        gridBagConstraints.weightx = 0.5;
        m_TopoTextField.setPreferredSize(new java.awt.Dimension(250, 20));
        m_TopoTextField.setMaximumSize(new java.awt.Dimension(250, 20));
        add(m_TopoTextField, gridBagConstraints);

        m_TopoSelectBtn.setText("...");
        m_TopoSelectBtn.setPreferredSize(new java.awt.Dimension(30, 20));
        m_TopoSelectBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        onTopoSelectBtnActionPerformed();
                    }
                });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 3);
        add(m_TopoSelectBtn, gridBagConstraints);

        m_GroupLbl.setText(m_perfResMgr.getResString("GROUP"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(8, 6, 8, 6);
        add(m_GroupLbl, gridBagConstraints);

        m_GroupTextField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 125;
        gridBagConstraints.weightx = 0.5;
        add(m_GroupTextField, gridBagConstraints);

        m_GroupSelectBtn.setText("...");
        m_GroupSelectBtn.setPreferredSize(new Dimension(30, 20));
        m_GroupSelectBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        onGroupSelectBtnActionPerformed();
                    }
                });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 3);
        add(m_GroupSelectBtn, gridBagConstraints);

        m_ResTypeLbl.setText(m_perfResMgr.getResString("RESOURCE_TYPE"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 0, 6);
        add(m_ResTypeLbl, gridBagConstraints);

        m_ResTypeTextField.setEditable(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.ipadx = 125;
        gridBagConstraints.weightx = 0.5;
        add(m_ResTypeTextField, gridBagConstraints);

        m_ResTypeSelectBtn.setText("...");
        m_ResTypeSelectBtn.setPreferredSize(new java.awt.Dimension(30, 20));
        m_ResTypeSelectBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        onResTypeSelectBtnActionPerformed();
                    }
                });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 3);
        add(m_ResTypeSelectBtn, gridBagConstraints);

        m_GroupClearBtn.setText(m_perfResMgr.getResString("ADVANCED_CLEAR"));
        m_GroupClearBtn.setPreferredSize(new java.awt.Dimension(80, 20));
        m_GroupClearBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        onGroupClearBtnActionPerformed();
                    }
                });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        add(m_GroupClearBtn, gridBagConstraints);

        m_TopoClearBtn.setText(m_perfResMgr.getResString("ADVANCED_CLEAR"));
        m_TopoClearBtn.setPreferredSize(new java.awt.Dimension(80, 20));
        m_TopoClearBtn
                .addActionListener(new java.awt.event.ActionListener() {
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        onTopoClearBtnActionPerformed();
                    }
                });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        add(m_TopoClearBtn, gridBagConstraints);
        // The controller is obtained here rather than at field declaration, and it is not set
        // again after deserialization.
        l_dqController = PerfDataQueryControllerImpl.getInstance();
        setComponentCodes();
    }

    /**
     * Called each time a new resource type is accepted. Re-adding the scroll pane is harmless
     * because Container.add first detaches a component from its current parent, so it never
     * appears twice.
     */
    private void addExternalAttrPanel() {
        // The layout is set again on each call, before any rows are added to the list panel.
        m_ExtAttrListPanel.setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(3, 0, 0, 0);
        m_ExtAttrScroll.setViewportView(m_ExtAttrListPanel);
        m_ExtAttrScroll.setBorder(javax.swing.BorderFactory
                .createTitledBorder(m_perfResMgr.getResString("EXT_ATTR")));
        // Minimum and preferred sizes are equal, so the grid keeps the attribute area at least 400
        // by 100 pixels.
        m_ExtAttrScroll.setMinimumSize(new java.awt.Dimension(400, 100));
        m_ExtAttrScroll.setPreferredSize(new java.awt.Dimension(400, 100));
        add(m_ExtAttrScroll, gridBagConstraints);
        updateUI();
    }

    private void removeExternalAttrPanel() {
        // Container.remove does nothing when the scroll pane is not currently in this panel, so
        // clearing twice is allowed.
        remove(m_ExtAttrScroll);
    }

    private void setComponentCodes() {
        // These fixed names can be read back through Component.getName to find each widget;
        // changing them changes what such lookups return.
        m_MatchWordCkbox.setName("ResourceNamePanel_m_MatchWordCkbox");
        m_OtherResRadioBtn.setName("ResourceNamePanel_m_OtherResRadioBtn");
        m_VPNRadioBtn.setName("ResourceNamePanel_m_VPNRadioBtn");
        allRadioBtn.setName("ResourceNamePanel_All");
        m_GroupLbl.setName("AdvanceSettingPanel_m_GroupLbl");
        m_GroupSelectBtn.setName("AdvanceSettingPanel_m_GroupSelectBtn");
        m_GroupClearBtn.setName("AdvanceSettingPanel_m_GroupClearBtn");
        m_GroupTextField.setName("AdvanceSettingPanel_m_GroupTextField");
        m_PhysicalTopoLbl.setName("AdvanceSettingPanel_m_PhysicalTopoLbl");
        m_ResTypeLbl.setName("AdvanceSettingPanel_m_ResTypeLbl");
        m_ResTypeSelectBtn.setName("AdvanceSettingPanel_m_ResTypeSelectBtn");
        m_ResTypeClearBtn.setName("AdvanceSettingPanel_m_ResTypeClearBtn");
        m_ResTypeTextField.setName("AdvanceSettingPanel_m_ResTypeTextField");
        m_TopoSelectBtn.setName("AdvanceSettingPanel_m_TopoSelectBtn");
        m_TopoClearBtn.setName("AdvanceSettingPanel_m_TopoClearBtn");
        m_TopoTextField.setName("AdvanceSettingPanel_m_TopoTextField");
        m_ExtAttrListPanel.setName("AdvanceSettingPanel_m_ExtAttrListPanel");
        this.setName("AdvanceSettingPanel");
    }

    /**
     * Clears the resource type fields
     */
    private void onResTypeClearBtnActionPerformed() {
        // 0 brings back the no-type-chosen cases of getResTypeInfoList.
        iResTypeId = 0;
        m_ResTypeTextField.setText("");
        // A fresh empty node replaces the accepted one, so a node chosen again after a clear is
        // compared against this fresh node and not the old one.
        m_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        m_ExtAttrListPanel.removeAll();
        m_ExtAttrListPanel.updateUI();
        removeExternalAttrPanel();
        updateUI();
    }

    /**
     * Clear the group field and instances selected
     */
    private void onGroupClearBtnActionPerformed() {
        // An empty list, not null, is stored, so after a clear the query gets an empty group list.
        selectedGroups = new ArrayList<GroupInfoModel>();
        m_GroupTextField.setText("");
    }

    private void onGroupSelectBtnActionPerformed() {
        // The current selection is passed in so the dialog can start from it.
        groupSelectionDlg = new InstanceGroupSelectionDialog(null, 0,
                selectedGroups, false);
        groupSelectionDlg.setVisible(true);
        // The stored selection is always replaced. The text field follows it and is emptied on a
        // null or empty result.
        selectedGroups = groupSelectionDlg.getSelectedGroupInfoList();
        // Only the first group's name is shown, even when several groups are selected.
        if (null != selectedGroups && !selectedGroups.isEmpty()) {
            GroupInfoModel selectedGrp = selectedGroups.get(0);
            m_GroupTextField.setText(selectedGrp.getGroupName());
        } else {
            m_GroupTextField.setText("");
        }
    }

    /**
     * Invokes the resource type panel with its data
     */
    private void onResTypeSelectBtnActionPerformed() {
        // This panel is passed as the listener; the chosen type comes back later through
        // notifyResNodeSelected, not as a return value.
        ResourceTypeSelectDlg oDlg = new ResourceTypeSelectDlg(this,
                2, curResTypeID);
        oDlg.initComponents();
        oDlg.setVisible(true);
    }

    /**
     * Clear the topology fields
     */
    private void onTopoClearBtnActionPerformed() {
        topoClearAction();
    }

    /**
     * Invokes the topology panel with its data
     */
    private void onTopoSelectBtnActionPerformed() {
        // The dialog gets the current device list and the type id saved from the last non-query
        // getAdvancedSettings call.
        m_TopoSelectDialog = new TopoSelectDialog(moduleId, alStNeDetailedInfo,
                curResTypeID);
        m_TopoSelectDialog.setName("AdvanceSettingPanel_m_TopoSelectDialog");
        m_TopoSelectDialog.setVisible(true);
        // Cancelling leaves both the stored devices and the text field unchanged.
        if (m_TopoSelectDialog.isOKClicked()) {
            ArrayList<StNeDetailedInfo> alStNeDetailedInfo = m_TopoSelectDialog
                    .getSelectedDeviceInfo();
            // The field now points to the dialog's list, which replaces the one created in
            // initComponents.
            this.alStNeDetailedInfo = alStNeDetailedInfo;
            if (!alStNeDetailedInfo.isEmpty()) {
                m_TopoTextField.setText(getDeviceNames(alStNeDetailedInfo));
                m_TopoTextField.updateUI();
            }
            else {
                m_TopoTextField.setText("");
            }
        }
    }

    /**
     * get the device names joined by " : "
     * 
     * @param alStNeDetailedInfo
     *            <code>ArrayList</code>
     * @return <code>String</code>
     */
    private String getDeviceNames(ArrayList<StNeDetailedInfo> alStNeDetailedInfo) {
        // Needs at least one entry, since the last separator must be found for the trim. Example:
        // names "A" and "B" build "A : B : ", the last " : " starts at index 5, and substring(0,
        // 5) gives "A : B".
        StringBuilder strDeviceName = new StringBuilder("");
        for (StNeDetailedInfo stNeDetailedInfo : alStNeDetailedInfo) {
            strDeviceName.append(stNeDetailedInfo.getNeName());
            strDeviceName.append(" : ");
        }
        String strDevName = strDeviceName.substring(0,
                strDeviceName.lastIndexOf(" : "));
        return strDevName;
    }

    private void topoClearAction() {
        // The list is emptied in place rather than replaced, so any holder of the same list object
        // sees it empty too.
        alStNeDetailedInfo.clear();
        m_TopoTextField.setText("");
    }

    /**
     * Notify the node selection to the panel from <code>ResTypeSelectionDlg
     * </code>
     * 
     * @param event
     *            <code>PMSEvent</code>
     */
    @Override
    public void notifyResNodeSelected(PMSEvent event) {
        // The event's source carries the chosen tree node, and its event type carries the resource
        // type id, which is read below.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = (PerfResourceTypeTreeNode) event
                .getSource();

        if (null == l_PerfResourceTypeTreeNode) {
            return;
        }

        // A node equal to the one already accepted, or one without a name, leaves the panel
        // unchanged.
        if (!m_PerfResourceTypeTreeNode.equals(l_PerfResourceTypeTreeNode)
                && (null != l_PerfResourceTypeTreeNode.getTreeNodeName())) {
            // The scroll pane goes back into the layout first, because a clear may have removed
            // it.
            addExternalAttrPanel();
            // The id is stored before handleExternalAttributes, which hands it to each attribute
            // row.
            iResTypeId = event.getEventType();
            List<StExtAttrParam> l_ExtAttrParamList = l_dqController
                    .getExternalAttributes(iResTypeId);
            String l_strNodeName = l_PerfResourceTypeTreeNode.getTreeNodeName()
                    .toString();
            m_ResTypeTextField.setText(l_strNodeName);
            m_PerfResourceTypeTreeNode = l_PerfResourceTypeTreeNode;
            handleExternalAttributes(l_ExtAttrParamList);
        }
    }

    /**
     * Check whether composite selection is done
     * 
     * @return <code>boolean</code>
     */
    public boolean isComposite() {
        // True only after setSimpleSelect(false) or a user click, since "all" is selected at
        // start.
        return m_VPNRadioBtn.isSelected();
    }

    /**
     * Check whether all selection is done
     * 
     * @return <code>boolean</code>
     */
    public boolean isAllSelected() {
        return allRadioBtn.isSelected();
    }

    /**
     * Set the select resource as simple.
     * 
     * @param a_bSimpleSel
     */
    public void setSimpleSelect(boolean a_bSimpleSel) {
        // true selects "other" and false selects composite; either one deselects "all" through the
        // button group.
        if (a_bSimpleSel) {
            m_OtherResRadioBtn.setSelected(true);
        } else {
            m_VPNRadioBtn.setSelected(true);
        }
    }

    /**
     * get the composite resource radio button.
     * 
     * @return <code>JRadioButton</code>
     */
    public JRadioButton getCompositeResource() {
        return m_VPNRadioBtn;
    }

    /**
     * Add Item listener component to handle the component action
     * 
     * @param l_ItemListener
     *            java.awt.event.ItemListener
     */
    public void setCompResListener(java.awt.event.ItemListener l_ItemListener) {
        // The listener is called on both selection and deselection of the composite button, as
        // ItemListener reports each state change.
        m_VPNRadioBtn.addItemListener(l_ItemListener);
    }

    /**
     * This method return the state of Match Word with or without Case
     * 
     * @return the isMatchWordCkeckBoxSelected
     */
    public boolean isMatchWord() {
        // The checkbox is placed on screen only by addResourceTypeSelPanel, so before that it
        // keeps its initial unchecked state.
        return m_MatchWordCkbox.isSelected();
    }

    /**
     * this method hide type selection panel NOTE: By default result will in All
     */
    public void hideTypeSelectionPanel() {
        // Only visibility changes; the selection stays as it is, which is "all" unless changed
        // earlier.
        m_VPNRadioBtn.setVisible(false);
        m_OtherResRadioBtn.setVisible(false);
        allRadioBtn.setVisible(false);
    }

    /**
     * @return the isCompositeSupported
     */
    public boolean isCompositeSupported() {
        return isCompositeSupported;
    }

    /**
     * Sets whether the composite radio button needs to be present.
     * 
     * @param isCompositeSupported
     *            <code>true/false</code>
     */
    public void setCompositeSupported(boolean isCompositeSupported) {
        this.isCompositeSupported = isCompositeSupported;
        // Removing a component that is not a child of this panel does nothing.
        if (!isCompositeSupported) {
            this.remove(m_VPNRadioBtn);
            this.remove(m_OtherResRadioBtn);
            this.remove(allRadioBtn);
        } else {
            // Passing true fills row 0 with the match-word checkbox; the radio buttons are not
            // added back.
            addResourceTypeSelPanel();
        }
    }

    /**
     * Add the Resource Tye Selection Panel
     */
    public void addResourceTypeSelPanel() {
        // Emptying first means repeated calls do not stack copies of the checkbox.
        resTypeSelPanel.removeAll();
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        // weightx 1.0 with an EAST anchor pushes the checkbox to the right edge of row 0.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(4, 0, 4, 0);
        resTypeSelPanel.add(m_MatchWordCkbox, gridBagConstraints);
    }

    /**
     * Default serialization of the non-transient state.
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Only non-transient fields are written; the controller, resource manager and group list
        // are skipped.
        out.defaultWriteObject();
    }

    /**
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // After reading, the transient fields come back as null, because nothing here sets them
        // again.
        in.defaultReadObject();
    }
}

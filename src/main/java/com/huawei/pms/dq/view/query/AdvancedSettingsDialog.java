/*
 * Holds the advanced filters of the historic data query (exact-match flag, chosen devices, groups,
 * resource type and that type's external attributes) and turns them into a ResourceQueryInfo. The
 * user picks devices, groups and resource types in child dialogs. notifyResNodeSelected, the
 * ResTypeNodeSelectionListener callback, handles a chosen resource type node by loading its
 * external attributes into a scrollable panel. OK copies the working fields into an
 * AdvancedSettingsInfo snapshot, and popUpDialog and the cancel path reload the working fields
 * from that snapshot. getAdvancedSettings builds the request from the working fields and the
 * snapshot's attribute list, and setToNull tears the dialog down.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.dataquery.controller.IPerfDataQueryController;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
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
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Dialog with the advanced settings of the historic data query: match word,
 * physical topology, group and resource type filters, together with the
 * external attributes of the selected resource type.
 */
public class AdvancedSettingsDialog extends BaseInternalDialog
    implements ResTypeNodeSelectionListener {
    private static final long serialVersionUID = 4885101211608434769L;

    /**
     * Only read and written by isCompositeSupported and setCompositeSupported; setting it to false
     * also removes the three radio buttons from the dialog.
     */
    private boolean isCompositeSupported = true;

    /** Match word checkbox. */
    private javax.swing.JCheckBox matchWordChBox;

    /** VPN radio button. */
    private javax.swing.JRadioButton oVPNRadioBtn;

    /** Other resource radio button. */
    private javax.swing.JRadioButton oOtherResRadioBtn;

    /** All radio button. */
    private javax.swing.JRadioButton oAllRadioBtn;

    /** Group label. */
    private javax.swing.JLabel groupLabel;

    /** Group select button. */
    private javax.swing.JButton groupSelectButton;

    /** Group clear button. */
    private javax.swing.JButton groupClearButton;

    /** Group text field. */
    private javax.swing.JTextField groupTextField;

    /** Physical topology label. */
    private javax.swing.JLabel physicalTopoLabel;

    /** Resource type label. */
    private javax.swing.JLabel resTypeLbl;

    /** Resource type select button. */
    private javax.swing.JButton resTypeSelectButton;

    /** Resource type clear button. */
    private javax.swing.JButton resTypeClearButton;

    /** Resource type text field. */
    private javax.swing.JTextField resTypeTextField;

    /** Physical topology select button. */
    private javax.swing.JButton topoSelectButton;

    /** Physical topology clear button. */
    private javax.swing.JButton topoClearButton;

    /** Physical topology txt field. */
    private javax.swing.JTextField topoTextField;

    /** Device selection dialog. */
    private TopoSelectDialog oTopoSelectDialog;

    /** Perf data query controller. */
    private transient IPerfDataQueryController oDQController;

    /** Perf resource type tree node. */
    private PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = null;

    /** External attributes panel. */
    private JPanel oExtAttrListPanel;

    /** List of StNeDetailedInfo object which contains device information. */
    private ArrayList<StNeDetailedInfo> alStNeDetailedInfo;

    /** Resource type id. */
    private int iResTypeId = 0;

    /**
     * Resource type of the current main query, stored by getAdvancedSettings when it is not called
     * for a query action; handed to the resource type and topology dialogs and used in the
     * resource type list built for compare mode.
     */
    private int curResTypeID = 0;

    /** Perf resource manager instance. */
    private PerfResourceMgr resMgr = null;

    /** External attributes scroller panel. */
    private JScrollPane oExtAttrScroll;

    /** List of groups. */
    private List<GroupInfoModel> selectedGroups;

    /** Instance group selection dialog instance. */
    private InstanceGroupSelectionDialog groupSelectionDlg;

    /** OK button. */
    private javax.swing.JButton okButton;

    /** Cancel button. */
    private javax.swing.JButton cancelButton;

    /** Query main panel. */
    private javax.swing.JPanel queryPanel;

    /** Button panel. */
    private javax.swing.JPanel buttonPanel;

    /** Resource type panel. */
    private javax.swing.JPanel resTypePanel;

    /** Group panel. */
    private javax.swing.JPanel groupPanel;

    /** Physical topology panel. */
    private javax.swing.JPanel phyTopoPanel;

    /** Resource selection panel. */
    private javax.swing.JPanel resSelPanel;

    /** Advanced settings info instance. */
    private AdvancedSettingsInfo advSettingsInfo;

    /** List of external attributes. */
    private List<StExtAttrParam> alExtAttrParamList = null;

    /** Values of the external attributes as entered, by key, before they were remapped for sending. */
    private Map<String, String> enteredExtAttrValues = new HashMap<String, String>();

    /** Flag indicates whether dialog closed by cliking OK button or not. */
    private boolean isOKClicked = false;

    /** Parent dialog. */
    private BaseInternalDialog parent;

    /**
     * Module id passed unchanged to the resource type and topology selection dialogs.
     */
    private int moduleId;

    /** Internal frame adapter. */
    private transient InternalFrameAdapter internalFrameAdapter;

    /** Action listener for OK button. */
    private transient ActionListener oOKActionListener;

    /** Action listener for cancel button. */
    private transient ActionListener oCancelActionListener;

    /** Action listener for resource type select button. */
    private transient ActionListener oResTypeSelectActListener;

    /** Action listener for resource type clear button. */
    private transient ActionListener oResTypeClearActListener;

    /** Action listener for group select button. */
    private transient ActionListener oGroupSelectListener;

    /** Action listener for group clear button. */
    private transient ActionListener oGroupClearListener;

    /** Action listener for topo select button. */
    private transient ActionListener oTopoSelectListener;

    /** Action listener for topo clear button. */
    private transient ActionListener oTopoClearListener;

    /** Action for escape key. */
    private Action escapeKeyAction;

    /**
     * Last resource type selection dialog created, kept so that setToNull can remove its listeners
     * and dispose it.
     */
    private ResourceTypeSelectDlg oDlg;

    /**
     * Instantiates a new advanced settings dialog.
     *
     * @param parent
     *            the parent dialog
     * @param moduleId
     *            the module id
     */
    public AdvancedSettingsDialog(BaseInternalDialog parent, int moduleId) {
        // parent is kept for popUpDialog and for centring; moduleId is only forwarded to child
        // dialogs.
        this.parent = parent;
        this.moduleId = moduleId;
        resMgr = PerfResourceMgr.getInstance();
        // 620x250 is the collapsed size without the external attribute area; updateQueryPanel
        // later switches the height between 250 and 300.
        setModal(true);
        setSize(620, 250);
        setTitle(resMgr.getResString("AdvancedHistoryDialog"));
        setLocationRelativeTo(parent);
        // initComponents must run before addComponents, because addComponents places queryPanel
        // and buttonPanel, which only exist once initComponents has built them.
        initComponents();
        addComponents();
        setResizable(true);
        // The starting size becomes the minimum, so the user cannot shrink the dialog below
        // 620x250.
        setMinimumSize(getSize());
        internalFrameAdapter = new InternalFrameAdapter() {

            public void internalFrameOpened(InternalFrameEvent e) {
                requestFocus();
            }

            // Closing the frame from its close control takes the same path as Cancel, so
            // unconfirmed settings are reset the same way.
            public void internalFrameClosing(InternalFrameEvent e) {
                cancelButtonActionPerformed();
            }
        };
        addInternalFrameListener(internalFrameAdapter);
        // The Esc binding is registered last, once rootPane and every control exist.
        initEscKeyListener();
    }

    @Override
    public void requestFocus() {
        // Delegates to requestFocusInWindow, so focus is only asked for within the dialog's own
        // window; the frame-opened handler calls this.
        requestFocusInWindow();
    }

    private void addComponents() {
        // The vertical box stacks the query panel above the buttons with 5-pixel gaps, and the
        // horizontal outer box adds 5-pixel side margins.
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.PAGE_AXIS));
        innerPanel.add(Box.createVerticalStrut(5));
        innerPanel.add(queryPanel);
        innerPanel.add(Box.createVerticalStrut(5));
        innerPanel.add(buttonPanel);
        innerPanel.add(Box.createVerticalStrut(5));

        JPanel outerPanel = new JPanel();
        outerPanel.setLayout(new BoxLayout(outerPanel, BoxLayout.LINE_AXIS));
        outerPanel.add(Box.createHorizontalStrut(5));
        outerPanel.add(innerPanel);
        outerPanel.add(Box.createHorizontalStrut(5));
        add(outerPanel);
    }

    private void cancelButtonActionPerformed() {
        // Runs for Cancel, Esc and frame closing. If OK was not pressed during this showing, the
        // saved snapshot is replaced by an empty one, so loadPrevSelectedInformation clears every
        // field. Because the resource type text then becomes empty, it also collapses the
        // attribute area. After OK, isOKClicked is true and the snapshot written by OK is kept.
        if (!isOKClicked) {
            advSettingsInfo = new AdvancedSettingsInfo();
            advSettingsInfo.setExactMatch(false);
            advSettingsInfo.setAlStNeDetailedInfo(new ArrayList<StNeDetailedInfo>());
            advSettingsInfo.setPerfResourceTypeTreeNode(new PerfResourceTypeTreeNode());
            advSettingsInfo.setResourceTypeId(0);
            advSettingsInfo.setStrSelectedTopo("");
            advSettingsInfo.setStrSelectedGroup("");
            advSettingsInfo.setStrSelectedResType("");
            advSettingsInfo.setSelectedGroups(new ArrayList<GroupInfoModel>());
            advSettingsInfo.setAlExtAttrParamList(new ArrayList<StExtAttrParam>());
            loadPrevSelectedInformation();
        }
        dispose();
    }

    /**
     * Inits the escape key listener.
     */
    private void initEscKeyListener() {

        KeyStroke l_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -5929528978643073088L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelButtonActionPerformed();
            }
        };
        // Esc runs the Cancel path, so it resets unconfirmed settings in the same way.
        // WHEN_IN_FOCUSED_WINDOW fires the binding while any component of the dialog has focus.
        rootPane.registerKeyboardAction(escapeKeyAction, l_KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Change topo state.
     *
     * @param bTopoState
     *            the b topo state
     */
    public void changeTopoState(boolean bTopoState) {
        // Enables or disables both topology buttons. Disabling also drops the chosen devices and
        // the topology text, so no device selection stays in force while the user has no way to
        // clear it.
        topoClearButton.setEnabled(bTopoState);
        topoSelectButton.setEnabled(bTopoState);

        if (!bTopoState) {
            topoClearAction();
        }
    }

    /**
     * Checks if is advanced selected.
     *
     * @return true, if checks if is advanced selected
     */
    public boolean isAdvancedSelected() {
        // Returns false only when the topology, group and resource type texts are all empty, and
        // true otherwise; the match word checkbox plays no part. Example: only a group name shown
        // gives true.
        boolean retVal = true;
        String topoTxt = topoTextField.getText();
        String groupTxt = groupTextField.getText();
        String resTypeTxt = resTypeTextField.getText();
        if ((null != topoTxt) && topoTxt.isEmpty() && (null != groupTxt) && groupTxt.isEmpty() && (null != resTypeTxt)
                && resTypeTxt.isEmpty()) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Builds the resource query info from the advanced settings.
     *
     * @return the resource query info
     */
    public ResourceQueryInfo getAdvancedSettings(boolean isCompare, boolean isQueryAction, int curResTypeID) {
        // Outside a query action the caller's resource type is remembered in curResTypeID for the
        // child dialogs. Group selection is disabled for any type that
        // DataQueryBITSUtil.isBITSResourceType accepts.
        if (!isQueryAction) {
            this.curResTypeID = curResTypeID;
            groupSelectButton.setEnabled(!DataQueryBITSUtil.isBITSResourceType(curResTypeID));
        }

        ResourceQueryInfo l_ResourceQueryInfo = new ResourceQueryInfo();
        List<ResTypeFilterInfo> l_ResTypeFilterInfoLst = new ArrayList<ResTypeFilterInfo>(0);
        ResTypeFilterInfo l_ResTypeFilterInfo = new ResTypeFilterInfo();
        // selectedGroups is handed over as the dialog's current list object; no copy is made here.
        l_ResourceQueryInfo.setGroupLst(selectedGroups);
        List<ResTypeInfo> l_ResourceTypeInfoLst = getResTypeInfoList(isCompare, isQueryAction, curResTypeID);
        // Each device becomes a TopoNode carrying its name and device type, and entries that are
        // null or have no name are skipped. With no devices chosen, setTopoNodeList is not called
        // at all. Example: three devices, one with an empty name, give two nodes.
        if (!alStNeDetailedInfo.isEmpty()) {
            ArrayList<TopoNode> l_alTopoNodes = new ArrayList<TopoNode>();
            TopoNode l_TopoNode;
            for (StNeDetailedInfo stNeInfo : alStNeDetailedInfo) {
                if ((null != stNeInfo) && (null != stNeInfo.getNeName()) && (!stNeInfo.getNeName().isEmpty())) {
                    l_TopoNode = new TopoNode();
                    l_TopoNode.setDeviceName(stNeInfo.getNeName());
                    l_TopoNode.setDeviceTypeIdentifier(stNeInfo.getDevTypeID());
                    l_alTopoNodes.add(l_TopoNode);

                }
            }
            l_ResourceQueryInfo.setTopoNodeList(l_alTopoNodes);
        }
        // Exactly one ResTypeFilterInfo is added, even when the resource type list is empty.
        l_ResTypeFilterInfo.setResTypeInfoLst(l_ResourceTypeInfoLst);

        l_ResTypeFilterInfoLst.add(l_ResTypeFilterInfo);
        l_ResourceQueryInfo.setResFilterInfo(l_ResTypeFilterInfoLst);
        return l_ResourceQueryInfo;
    }

    private List<ResTypeInfo> getResTypeInfoList(boolean isCompare, boolean isQueryAction, int curResTypeID) {
        // Picks resource type entries by case. In compare mode with a BITS type, a query action
        // sends the chosen type and anything else sends the type family from
        // addBITSResTypeInformation. In compare mode with any other type, the chosen type is sent,
        // or -1. Outside compare mode, one entry is sent only on a query action. An iResTypeId of
        // 0 means no type is chosen.
        List<ResTypeInfo> l_ResourceTypeInfoLst = new ArrayList<ResTypeInfo>(0);
        if (isCompare) {
            if (DataQueryBITSUtil.isBITSResourceType(curResTypeID)) {
                if (isQueryAction && (0 != iResTypeId)) {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                    l_ResourceTypeInfoLst.add(l_ResTypeInfo);
                } else {
                    addBITSResTypeInformation(curResTypeID, l_ResourceTypeInfoLst);
                }
            } else {
                if (isQueryAction && (0 != iResTypeId)) {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                    l_ResourceTypeInfoLst.add(l_ResTypeInfo);
                } else {
                    ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                    // -1 is the id sent in compare mode when no resource type is chosen or the
                    // call is not a query action.
                    l_ResTypeInfo.setResourceTypeId(-1);
                    l_ResourceTypeInfoLst.add(l_ResTypeInfo);
                }
            }
        } else {
            // Outside compare mode, a call that is not a query action leaves the list empty.
            // Example: isCompare false, isQueryAction true and iResTypeId 0 give one ResTypeInfo
            // with neither id nor attributes set here.
            if (isQueryAction) {
                ResTypeInfo l_ResTypeInfo = new ResTypeInfo();
                if (0 != iResTypeId) {
                    l_ResTypeInfo.setResourceTypeId(iResTypeId);
                    // The attributes come from the saved snapshot, that is, the values remapped at
                    // the last OK, not from what the attribute rows show now.
                    l_ResTypeInfo.setExtAttrParamLst(advSettingsInfo.getAlExtAttrParamList());
                }
                l_ResourceTypeInfoLst.add(l_ResTypeInfo);
            }
        }
        return l_ResourceTypeInfoLst;
    }

    /**
     * Gets the external attributes.
     *
     * @return the external attributes
     */
    private List<StExtAttrParam> getExternalAttributes() {
        // Walks the attribute rows in order and collects each non-empty value for sending, leaving
        // empty ones out. It also refills enteredExtAttrValues with the values as typed, which
        // updateExtrAttrParamList later uses to show the user's own values again. setAttrValue is
        // called on the objects that getStExtAttrParam returns.
        List<StExtAttrParam> oStExtAttrParamlst = new ArrayList<StExtAttrParam>(0);
        enteredExtAttrValues.clear();
        Component[] oCompLst = oExtAttrListPanel.getComponents();
        StExtAttrParam oStExtAttrParam = null;
        if (null != oCompLst) {
            boolean isIPTextFld = false;
            for (Component oComp : oCompLst) {
                if (oComp instanceof ExternalAttributePanel) {
                    isIPTextFld = false;
                    // A row whose second child is an IPv6TextField holds an address, and only
                    // those values go through processIPAddress.
                    if (((ExternalAttributePanel) oComp).getComponentCount() >= 2) {
                        if (((ExternalAttributePanel) oComp).getComponent(1) instanceof IPv6TextField) {
                            isIPTextFld = true;
                        }
                    }
                    oStExtAttrParam = ((ExternalAttributePanel) oComp).getStExtAttrParam();
                    // An empty value means no filter on that attribute, so it is not sent.
                    if (oStExtAttrParam.getAttrValue().length() > 0) {
                        if (isIPTextFld) {
                            oStExtAttrParam.setAttrValue(processIPAddress(oStExtAttrParam.getAttrValue()));
                        }
                        // The value is recorded after IP cleanup but before the -1 and -3
                        // remapping below, so the map keeps what the user typed.
                        enteredExtAttrValues.put(oStExtAttrParam.getAttrKey(), oStExtAttrParam.getAttrValue());
                        // a value of -1 is sent as -2
                        if (oStExtAttrParam.getAttrValue().equalsIgnoreCase(String.valueOf(-1))) {
                            oStExtAttrParam.setAttrValue(String.valueOf(-2));
                        }
                        // a value of -3 is sent as -1
                        if (oStExtAttrParam.getAttrValue().equalsIgnoreCase(String.valueOf(-3))) {
                            oStExtAttrParam.setAttrValue(String.valueOf(-1));
                        }
                        // The -1 check runs first. An input of -3 becomes -1 and is not then
                        // turned into -2, while an input of -1 becomes -2, which the -3 check does
                        // not match. Other values pass through unchanged.
                        oStExtAttrParamlst.add(oStExtAttrParam);
                    }
                }
            }
        }
        return oStExtAttrParamlst;
    }

    private String processIPAddress(String ipAddress) {
        // Splits on dots, drops blank parts and joins the rest with dots, leaving out the dot
        // after the part at index 3. Example: '10. .2.3' splits into '10', ' ', '2' and '3'; the
        // blank part is skipped, giving '10.2.3'.
        String[] ipAddressArray = ipAddress.split("\\.");
        StringBuffer l_str = new StringBuffer();
        for (int iLoop = 0; iLoop < ipAddressArray.length; iLoop++) {
            if (!ipAddressArray[iLoop].trim().isEmpty()) {
                l_str.append(ipAddressArray[iLoop]);
                if (3 != iLoop) {
                    l_str.append('.');
                }
            }
        }
        return l_str.toString();
    }

    private void addBITSResTypeInformation(int curResTypeID, List<ResTypeInfo> l_ResourceTypeInfoLst) {
        // Adds one entry for each id of the matching family: the MTIE kind list when curResTypeID
        // is of that kind, else the TIE kind list. Any other id adds nothing, because the vector
        // starts empty.
        Vector<Integer> m_bitsResources = new Vector<Integer>();
        if (DataQueryBITSUtil.isMTIE_Kind(curResTypeID)) {
            m_bitsResources = DataQueryBITSUtil.getMTIE_KindResource();
        } else if (DataQueryBITSUtil.isTIE_Kind(curResTypeID)) {
            m_bitsResources = DataQueryBITSUtil.getTIE_KindResource();
        }
        ResTypeInfo l_ResTypeInfo = null;
        for (Integer mtieResouce : m_bitsResources) {
            l_ResTypeInfo = new ResTypeInfo();
            l_ResTypeInfo.setResourceTypeId(mtieResouce);
            l_ResourceTypeInfoLst.add(l_ResTypeInfo);
        }
    }

    /**
     * Handles external attributes.
     * 
     * @param a_ExtAttrParamList
     *            - list of external attributes to show
     * @param onNotify
     *            - flag to indicate notify event
     */
    private void handleExternalAttributes(List<StExtAttrParam> a_ExtAttrParamList, boolean onNotify) {

        // One shared constraints object for all rows: each attribute row gets its own gridy and
        // fills horizontally with weight 0.5.
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        int i = 0;
        // The panel is emptied first, so calling this again replaces the rows instead of appending
        // to them.
        oExtAttrListPanel.removeAll();
        for (StExtAttrParam l_StExtAttrParam : a_ExtAttrParamList) {
            gridBagConstraints.gridy = i++;
            // Each row is given the current iResTypeId, so callers must set the id before calling.
            oExtAttrListPanel.add(new ExternalAttributePanel(l_StExtAttrParam, iResTypeId), gridBagConstraints);
        }
        // With no attributes, an empty label in column 0 and a centred message in column 1 fill
        // the panel so that it is not left blank.
        if (a_ExtAttrParamList.isEmpty()) {
            gridBagConstraints.gridx = 0;

            oExtAttrListPanel.add(new JLabel(""), gridBagConstraints);
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.gridx = 1;
            oExtAttrListPanel.add(new JLabel(resMgr.getResString("NO_RESOURCE_EXTERNAL_ATTR")), gridBagConstraints);
        }

        // updateUI on the list panel and on the current scroll pane repaints the new rows; the
        // scroll pane must be the one installed by addExternalAttrPanel.
        oExtAttrListPanel.updateUI();
        oExtAttrScroll.updateUI();

        // The list is copied into alExtAttrParamList only for a fresh selection.
        // loadPrevSelectedInformation passes alExtAttrParamList itself with false, because clear
        // would empty the very list that addAll then reads.
        if (onNotify) {
            alExtAttrParamList.clear();
            alExtAttrParamList.addAll(a_ExtAttrParamList);
        }
    }

    /**
     * Initializes the components of the dialog.
     */
    private void initComponents() {
        // F1 help for the dialog is bound first; the panels must be built before setComponentCodes
        // names their controls.
        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_DATA_ADVANCED"));
        initQueryPanel();
        initButtonPanel();
        setComponentCodes();
    }

    private void initQueryPanel() {
        queryPanel = new JPanel();
        oOtherResRadioBtn = new JRadioButton();
        oVPNRadioBtn = new JRadioButton();
        oAllRadioBtn = new JRadioButton();
        oExtAttrListPanel = new JPanel();
        oExtAttrScroll = new JScrollPane();
        // Working state starts empty: a blank tree node, no devices, no attributes and no groups.
        oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        alStNeDetailedInfo = new ArrayList<StNeDetailedInfo>();
        oDQController = PerfDataQueryControllerImpl.getInstance();
        alExtAttrParamList = new ArrayList<StExtAttrParam>();
        selectedGroups = new ArrayList<GroupInfoModel>();

        queryPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        queryPanel.setLayout(new BoxLayout(queryPanel, BoxLayout.PAGE_AXIS));

        oAllRadioBtn.setSelected(true);
        initResourceSelPanel();
        initTopoPanel();
        intiGroupPanel();
        initResourcePanel();

        // Rows are stacked in the same order and with the same struts that updateQueryPanel uses
        // when it rebuilds this panel, so any change to the order has to be made in both places.
        queryPanel.add(resSelPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(phyTopoPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(groupPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(resTypePanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(10));

    }

    private void initButtonPanel() {
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        okButton = new javax.swing.JButton();
        okButton.setText(PerfResourceMgr.getInstance().getResString("okButton"));
        okButton.setPreferredSize(new java.awt.Dimension(80, 20));
        okButton.setMaximumSize(new java.awt.Dimension(80, 20));
        oOKActionListener = new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed();
            }
        };
        okButton.addActionListener(oOKActionListener);
        cancelButton = new javax.swing.JButton();
        cancelButton.setText(PerfResourceMgr.getInstance().getResString("CANCEL"));
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 20));
        cancelButton.setMaximumSize(new java.awt.Dimension(80, 20));
        oCancelActionListener = new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed();
            }
        };
        cancelButton.addActionListener(oCancelActionListener);

        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createHorizontalStrut(10));
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createHorizontalStrut(2));
    }

    private void initResourcePanel() {
        resTypePanel = new JPanel();
        resTypePanel.setLayout(new BoxLayout(resTypePanel, BoxLayout.LINE_AXIS));

        resTypeLbl = new javax.swing.JLabel(resMgr.getResString("RESOURCE_TYPE"));
        resTypeLbl.setPreferredSize(new java.awt.Dimension(110, 20));
        resTypeLbl.setMaximumSize(new java.awt.Dimension(110, 20));

        resTypeTextField = new javax.swing.JTextField();
        resTypeTextField.setPreferredSize(new java.awt.Dimension(340, 20));
        resTypeTextField.setMaximumSize(new java.awt.Dimension(340, 20));
        // Read-only: the text changes only through the select and clear buttons or when saved
        // settings are loaded.
        resTypeTextField.setEditable(false);

        resTypeSelectButton = new javax.swing.JButton();
        resTypeSelectButton.setText("...");
        resTypeSelectButton.setPreferredSize(new java.awt.Dimension(30, 20));
        resTypeSelectButton.setMaximumSize(new java.awt.Dimension(30, 20));
        oResTypeSelectActListener = new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onResTypeSelectBtnActionPerformed();
            }
        };
        resTypeSelectButton.addActionListener(oResTypeSelectActListener);

        resTypeClearButton = new javax.swing.JButton();
        resTypeClearButton.setText(resMgr.getResString("ADVANCED_RESOURCE_TYPE_CLEAR"));
        resTypeClearButton.setMnemonic('e');
        resTypeClearButton.setPreferredSize(new java.awt.Dimension(80, 20));
        resTypeClearButton.setMaximumSize(new java.awt.Dimension(80, 20));
        oResTypeClearActListener = new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onResTypeClearBtnActionPerformed();
            }
        };
        resTypeClearButton.addActionListener(oResTypeClearActListener);

        resTypePanel.add(resTypeLbl);
        resTypePanel.add(Box.createHorizontalStrut(5));
        resTypePanel.add(resTypeTextField);
        resTypePanel.add(Box.createHorizontalStrut(5));
        resTypePanel.add(resTypeSelectButton);
        resTypePanel.add(Box.createHorizontalStrut(5));
        resTypePanel.add(resTypeClearButton);
        resTypePanel.add(Box.createHorizontalStrut(5));

    }

    private void intiGroupPanel() {

        groupPanel = new JPanel();
        groupPanel.setLayout(new BoxLayout(groupPanel, BoxLayout.LINE_AXIS));

        groupLabel = new javax.swing.JLabel(resMgr.getResString("GROUP"), SwingConstants.LEFT);
        groupLabel.setPreferredSize(new java.awt.Dimension(110, 20));
        groupLabel.setMaximumSize(new java.awt.Dimension(110, 20));
        groupLabel.setMinimumSize(new java.awt.Dimension(110, 20));

        groupTextField = new javax.swing.JTextField();
        groupTextField.setPreferredSize(new java.awt.Dimension(340, 20));
        groupTextField.setMaximumSize(new java.awt.Dimension(340, 20));
        groupTextField.setEditable(false);

        groupSelectButton = new javax.swing.JButton();
        groupSelectButton.setText("...");
        groupSelectButton.setPreferredSize(new java.awt.Dimension(30, 20));
        groupSelectButton.setMaximumSize(new java.awt.Dimension(30, 20));
        oGroupSelectListener = new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onGroupSelectBtnActionPerformed();
            }
        };
        groupSelectButton.addActionListener(oGroupSelectListener);

        groupClearButton = new javax.swing.JButton();
        groupClearButton.setText(resMgr.getResString("ADVANCED_GROUP_CLEAR"));
        groupClearButton.setMnemonic('l');
        groupClearButton.setPreferredSize(new java.awt.Dimension(80, 20));
        groupClearButton.setMaximumSize(new java.awt.Dimension(80, 20));
        oGroupClearListener = new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onGroupClearBtnActionPerformed();
            }
        };
        groupClearButton.addActionListener(oGroupClearListener);

        groupPanel.add(groupLabel);
        groupPanel.add(Box.createHorizontalStrut(7));
        groupPanel.add(groupTextField);
        groupPanel.add(Box.createHorizontalStrut(5));
        groupPanel.add(groupSelectButton);
        groupPanel.add(Box.createHorizontalStrut(5));
        groupPanel.add(groupClearButton);
        groupPanel.add(Box.createHorizontalStrut(8));
    }

    private void initTopoPanel() {
        phyTopoPanel = new JPanel();
        phyTopoPanel.setLayout(new BoxLayout(phyTopoPanel, BoxLayout.LINE_AXIS));

        physicalTopoLabel = new javax.swing.JLabel(resMgr.getResString("TOPO_VIEW_LABEL"));
        physicalTopoLabel.setPreferredSize(new java.awt.Dimension(100, 20));
        physicalTopoLabel.setMaximumSize(new java.awt.Dimension(100, 20));

        topoTextField = new javax.swing.JTextField();
        topoTextField.setPreferredSize(new java.awt.Dimension(340, 20));
        topoTextField.setMaximumSize(new java.awt.Dimension(340, 20));
        topoTextField.setEditable(false);

        topoSelectButton = new javax.swing.JButton();
        topoSelectButton.setText("...");
        topoSelectButton.setPreferredSize(new java.awt.Dimension(30, 20));
        topoSelectButton.setMaximumSize(new java.awt.Dimension(30, 20));
        oTopoSelectListener = new ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onTopoSelectBtnActionPerformed();
            }
        };
        topoSelectButton.addActionListener(oTopoSelectListener);

        topoClearButton = new javax.swing.JButton();
        topoClearButton.setText(resMgr.getResString("ADVANCED_TOPO_CLEAR"));
        topoClearButton.setMnemonic('C');
        topoClearButton.setPreferredSize(new java.awt.Dimension(80, 20));
        topoClearButton.setMaximumSize(new java.awt.Dimension(80, 20));
        oTopoClearListener = new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onTopoClearBtnActionPerformed();
            }
        };
        topoClearButton.addActionListener(oTopoClearListener);

        phyTopoPanel.add(physicalTopoLabel);
        // The 100-pixel label plus a 15-pixel strut puts the text field near the x position of the
        // group and resource type rows, which have 110-pixel labels with 7- and 5-pixel struts.
        phyTopoPanel.add(Box.createHorizontalStrut(15));
        phyTopoPanel.add(topoTextField);
        phyTopoPanel.add(Box.createHorizontalStrut(5));
        phyTopoPanel.add(topoSelectButton);
        phyTopoPanel.add(Box.createHorizontalStrut(5));
        phyTopoPanel.add(topoClearButton);
        phyTopoPanel.add(Box.createHorizontalStrut(5));

    }

    private void initResourceSelPanel() {
        resSelPanel = new JPanel();
        resSelPanel.setLayout(new BoxLayout(resSelPanel, BoxLayout.LINE_AXIS));
        matchWordChBox = new javax.swing.JCheckBox();
        matchWordChBox.setText(resMgr.getResString("MATCH_WORD"));
        // The glue pushes the match word checkbox to the right edge.
        resSelPanel.add(Box.createHorizontalGlue());
        resSelPanel.add(matchWordChBox);
        resSelPanel.add(Box.createHorizontalStrut(5));
    }

    private void okButtonActionPerformed() {
        // The flag is set before saving, so a cancel path that runs during the same showing keeps
        // this snapshot instead of replacing it with an empty one.
        isOKClicked = true;
        persistSelectedInformation();
        dispose();
    }

    public void popUpDialog() {
        // Resets the OK flag and fills the fields from the last snapshot before showing. On the
        // first call advSettingsInfo is null, so only the resource type reset runs.
        isOKClicked = false;
        loadPrevSelectedInformation();
        parent.requestFocus(false);
        setVisible(true);
    }

    private void persistSelectedInformation() {

        // A new snapshot each time. The group, device and attribute lists are copied into fresh
        // ArrayLists, so later edits to the working lists leave it unchanged, while the tree node
        // is stored by reference.
        advSettingsInfo = new AdvancedSettingsInfo();
        advSettingsInfo.setExactMatch(isMatchWord());
        advSettingsInfo.setPerfResourceTypeTreeNode(oPerfResourceTypeTreeNode);
        advSettingsInfo.setResourceTypeId(iResTypeId);
        advSettingsInfo.setStrSelectedTopo(topoTextField.getText());
        advSettingsInfo.setStrSelectedGroup(groupTextField.getText());
        advSettingsInfo.setStrSelectedResType(resTypeTextField.getText());

        ArrayList<GroupInfoModel> alSelGroupList = new ArrayList<GroupInfoModel>();
        alSelGroupList.addAll(selectedGroups);
        advSettingsInfo.setSelectedGroups(alSelGroupList);

        ArrayList<StNeDetailedInfo> alDeviceNeList = new ArrayList<StNeDetailedInfo>();
        alDeviceNeList.addAll(alStNeDetailedInfo);
        advSettingsInfo.setAlStNeDetailedInfo(alDeviceNeList);

        ArrayList<StExtAttrParam> alExtAttrList = new ArrayList<StExtAttrParam>();
        // getExternalAttributes also rebuilds enteredExtAttrValues, so the typed values are still
        // at hand on the next load.
        alExtAttrList.addAll(getExternalAttributes());
        advSettingsInfo.setAlExtAttrParamList(alExtAttrList);
    }

    private void loadPrevSelectedInformation() {

        // Restores working state from the snapshot; with no snapshot yet, the fields keep their
        // values. selectedGroups and alStNeDetailedInfo are cleared and refilled, so the same list
        // objects stay in use.
        if (null != advSettingsInfo) {
            selectedGroups.clear();
            alStNeDetailedInfo.clear();
            matchWordChBox.setSelected(advSettingsInfo.isExactMatch());
            // iResTypeId must be restored before addExternalAttrPanel and handleExternalAttributes
            // below, which pass it to each attribute row.
            iResTypeId = advSettingsInfo.getResourceTypeId();
            oPerfResourceTypeTreeNode = advSettingsInfo.getPerfResourceTypeTreeNode();
            topoTextField.setText(advSettingsInfo.getStrSelectedTopo());
            groupTextField.setText(advSettingsInfo.getStrSelectedGroup());
            resTypeTextField.setText(advSettingsInfo.getStrSelectedResType());
            alStNeDetailedInfo.addAll(advSettingsInfo.getAlStNeDetailedInfo());
            selectedGroups.addAll(advSettingsInfo.getSelectedGroups());
            updateExtrAttrParamList(advSettingsInfo.getAlExtAttrParamList());
        }

        // A non-empty resource type text means a type is chosen, so the attribute area is shown
        // and rebuilt from alExtAttrParamList. An empty text runs the full resource type reset,
        // which also collapses the dialog to 250 pixels.
        if (!resTypeTextField.getText().isEmpty()) {
            addExternalAttrPanel();
            handleExternalAttributes(alExtAttrParamList, false);
        } else {
            onResTypeClearBtnActionPerformed();
        }

    }

    private void updateExtrAttrParamList(List<StExtAttrParam> preSelExtAttrParam) {
        StExtAttrParam curSelExtParam = null;
        StExtAttrParam alExtParam = null;
        // For each saved attribute, finds the current entry with the same key.
        int iSize = preSelExtAttrParam.size();
        for (int i = 0; i < iSize; i++) {
            curSelExtParam = preSelExtAttrParam.get(i);
            String strAttribteKey = curSelExtParam.getAttrKey();
            int iLstSize = alExtAttrParamList.size();
            for (int j = 0; j < iLstSize; j++) {
                alExtParam = alExtAttrParamList.get(j);
                // Stored values are matched by key and copied onto the current list as they were
                // entered. Keys that are not in the current list are ignored, only the first match
                // is updated, and current entries with no stored value keep their own.
                if (alExtParam.getAttrKey().equals(strAttribteKey)) {
                    String strEnteredValue = enteredExtAttrValues.get(strAttribteKey);
                    // The typed value wins over the saved one, so an input of -1 that was sent as
                    // -2 shows as -1 again. Without a typed value, the saved value is copied as it
                    // is.
                    alExtParam.setAttrValue((null != strEnteredValue) ? strEnteredValue : curSelExtParam.getAttrValue());
                    break;
                }
            }
        }
    }

    private void addExternalAttrPanel() {
        // Builds a new scroll pane around the same attribute list panel each time; setting the
        // panel as the viewport view moves it out of any earlier scroll pane. The field is
        // replaced, so later updateUI and removal calls act on this new pane.
        oExtAttrListPanel.setLayout(new GridBagLayout());
        oExtAttrScroll = new JScrollPane();
        oExtAttrScroll.setViewportView(oExtAttrListPanel);
        oExtAttrScroll.setBorder(javax.swing.BorderFactory.createTitledBorder(resMgr.getResString("EXT_ATTR")));
        oExtAttrScroll.setMaximumSize(new Dimension(600, 100));
        oExtAttrScroll.setMinimumSize(new Dimension(500, 100));
        oExtAttrScroll.setPreferredSize(new Dimension(575, 100));
        addExternalAttributesPanel();
        // Through addExternalAttributesPanel, updateQueryPanel(false) adds the scroll pane to
        // queryPanel and grows the dialog to 300 pixels.
        updateUI();
    }

    /**
     * Adds the external attributes panel.
     */
    private void addExternalAttributesPanel() {
        // Shows the attribute area by rebuilding queryPanel in its expanded form.
        updateQueryPanel(false);
    }

    private void updateQueryPanel(boolean onClear) {
        // The height switches between 250 when cleared and 300 with the attribute area. The rows
        // are rebuilt from scratch each time, so the panel never holds the scroll pane twice.
        if (onClear) {
            this.setSize(620, 250);
        } else {
            this.setSize(620, 300);
        }
        queryPanel.removeAll();
        queryPanel.add(resSelPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(phyTopoPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(groupPanel);
        queryPanel.add(javax.swing.Box.createVerticalStrut(-3));
        queryPanel.add(resTypePanel);
        if (onClear) {
            queryPanel.add(javax.swing.Box.createVerticalStrut(10));
        } else {
            queryPanel.add(oExtAttrScroll);
        }
        // revalidate makes the layout take up the removed and added children.
        queryPanel.revalidate();
    }

    /**
     * Removes the external attr panel.
     */
    private void removeExternalAttrPanel() {
        // Called by the resource type reset just before updateQueryPanel(true) rebuilds queryPanel
        // without the scroll pane.
        remove(oExtAttrScroll);
    }

    /**
     * Sets the component codes.
     */
    private void setComponentCodes() {
        // Fixed component names, returned by getName; any lookup of controls by these strings
        // depends on them staying the same.
        matchWordChBox.setName("ResourceNamePanel_m_MatchWordCkbox");
        groupLabel.setName("AdvanceSettingPanel_m_GroupLbl");
        groupSelectButton.setName("AdvanceSettingPanel_m_GroupSelectBtn");
        groupClearButton.setName("AdvanceSettingPanel_m_GroupClearBtn");
        groupTextField.setName("AdvanceSettingPanel_m_GroupTextField");
        physicalTopoLabel.setName("AdvanceSettingPanel_m_PhysicalTopoLbl");
        resTypeLbl.setName("AdvanceSettingPanel_m_ResTypeLbl");
        resTypeSelectButton.setName("AdvanceSettingPanel_m_ResTypeSelectBtn");
        resTypeClearButton.setName("AdvanceSettingPanel_m_ResTypeClearBtn");
        resTypeTextField.setName("AdvanceSettingPanel_m_ResTypeTextField");
        topoSelectButton.setName("AdvanceSettingPanel_m_TopoSelectBtn");
        topoClearButton.setName("AdvanceSettingPanel_m_TopoClearBtn");
        topoTextField.setName("AdvanceSettingPanel_m_TopoTextField");
        this.setName("AdvanceSettingPanel");
    }

    /**
     * Handles resource type clear button click.
     */
    private void onResTypeClearBtnActionPerformed() {
        // Resets everything tied to the resource type: id 0 (none), empty text, a fresh tree node
        // for notifyResNodeSelected to compare the next pick against, and no attribute rows or
        // values. The topology buttons are enabled again because a type with style 5 may have
        // disabled them.
        iResTypeId = 0;
        resTypeTextField.setText("");
        oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        oExtAttrListPanel.removeAll();
        oExtAttrListPanel.updateUI();
        alExtAttrParamList.clear();
        setTopoPanelStatus(true);
        removeExternalAttrPanel();
        updateQueryPanel(true);
        this.updateUI();
    }

    /**
     * Handles group clear button click.
     */
    private void onGroupClearBtnActionPerformed() {
        // A new list replaces the old one instead of clearing it, so the list object that
        // getAdvancedSettings already handed to a ResourceQueryInfo keeps its contents.
        selectedGroups = new ArrayList<GroupInfoModel>();
        groupTextField.setText("");
    }

    /**
     * Handles group select button click.
     */
    private void onGroupSelectBtnActionPerformed() {
        // The group dialog starts from the current selection. Its result, read once setVisible
        // returns, replaces selectedGroups and may be null. The text field shows only the first
        // group's name.
        groupSelectionDlg = new InstanceGroupSelectionDialog(null, 0, selectedGroups, false);
        HelpManager.getInstance()
                .enableHelpKey(
                        groupSelectionDlg,
                        PerfHelpFileResourceMgr.getInstance()
                                .getHelpResource("QUERY_DATA_ADVANCED"));
        groupSelectionDlg.setVisible(true);
        selectedGroups = groupSelectionDlg.getSelectedGroupInfoList();
        if ((null != selectedGroups) && !selectedGroups.isEmpty()) {
            GroupInfoModel selectedGrp = selectedGroups.get(0);
            groupTextField.setText(selectedGrp.getGroupName());
        } else {
            groupTextField.setText("");
        }
    }

    /**
     * Handles resource type select button click.
     */
    private void onResTypeSelectBtnActionPerformed() {
        // A new dialog is made each time, given this dialog, the module and the current query
        // resource type. setTopoTextEmpty tells it whether devices are chosen and is called before
        // initComponents builds it.
        oDlg = new ResourceTypeSelectDlg(this, moduleId, curResTypeID);
        HelpManager.getInstance().enableHelpKey(oDlg,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_DATA_ADVANCED"));
        oDlg.setTopoTextEmpty(topoTextField.getText().equals(""));
        oDlg.initComponents();

        oDlg.setVisible(true);

    }

    /**
     * Handles topology clear button click.
     */
    private void onTopoClearBtnActionPerformed() {
        topoClearAction();

    }

    /**
     * Handles topology select button click.
     */
    private void onTopoSelectBtnActionPerformed() {

        // The topology dialog receives the current device list. Its result replaces
        // alStNeDetailedInfo only when it closed with OK, so cancelling there keeps the previous
        // devices. The local alStNeDetailedInfo shadows the field until it is assigned.
        oTopoSelectDialog = new TopoSelectDialog(moduleId, alStNeDetailedInfo, curResTypeID);

        HelpManager.getInstance()
                .enableHelpKey(oTopoSelectDialog,
                        PerfHelpFileResourceMgr.getInstance().getHelpResource("QUERY_DATA_ADVANCED"));
        oTopoSelectDialog.setName("AdvanceSettingPanel_m_TopoSelectDialog");
        oTopoSelectDialog.setVisible(true);
        if (oTopoSelectDialog.isOKClicked()) {
            ArrayList<StNeDetailedInfo> alStNeDetailedInfo = oTopoSelectDialog.getSelectedDeviceInfo();
            this.alStNeDetailedInfo = alStNeDetailedInfo;
            // An empty result clears the text; getDeviceNames must not receive an empty list.
            if (!alStNeDetailedInfo.isEmpty()) {
                topoTextField.setText(getDeviceNames(alStNeDetailedInfo));
                topoTextField.updateUI();
            } else {
                topoTextField.setText("");
            }

        }
    }

    /**
     * Gets the device names.
     * 
     * @param alStNeDetailedInfo
     *            list of devices information
     * 
     * @return string representation of selected device(s)
     */
    private String getDeviceNames(ArrayList<StNeDetailedInfo> alStNeDetailedInfo) {
        // Joins device names with ' : ' and cuts off the trailing separator. Example: devices A
        // and B build 'A : B : ', and the substring up to the last ' : ' gives 'A : B'. On an
        // empty list lastIndexOf returns -1 and substring throws, so callers pass only non-empty
        // lists.
        StringBuilder strDeviceName = new StringBuilder("");
        for (StNeDetailedInfo stNeDetailedInfo : alStNeDetailedInfo) {
            strDeviceName.append(stNeDetailedInfo.getNeName());
            strDeviceName.append(" : ");
        }
        String strDevName = strDeviceName.substring(0,
                strDeviceName.lastIndexOf(" : "));
        return strDevName;
    }

    /**
     * Clears the selected devices and the topology text.
     */
    private void topoClearAction() {
        // Clears the device list in place instead of replacing it, so any holder of the same list
        // object sees it empty.
        alStNeDetailedInfo.clear();
        topoTextField.setText("");
    }

    /**
     * Notify res type node selected.
     * 
     * @param a_Event
     *            - the resource type selection event
     */
    public void notifyResNodeSelected(PMSEvent a_Event) {
        // The event source is the picked tree node, and the event type carries the resource type
        // id. Picks that are null, have no name or equal the current node are ignored.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = (PerfResourceTypeTreeNode) a_Event.getSource();
        if ((null != l_PerfResourceTypeTreeNode) && !oPerfResourceTypeTreeNode.equals(l_PerfResourceTypeTreeNode)
                && (null != l_PerfResourceTypeTreeNode.getTreeNodeName())) {
            // The scroll pane is created before handleExternalAttributes refreshes it. iResTypeId
            // is set before the attributes are fetched and the rows are built, since both use it.
            addExternalAttrPanel();
            iResTypeId = a_Event.getEventType();
            List<StExtAttrParam> l_ExtAttrParamList = oDQController.getExternalAttributes(iResTypeId);
            String l_strNodeName = l_PerfResourceTypeTreeNode.getTreeNodeName().toString();
            resTypeTextField.setText(l_strNodeName);
            // If the style lookup fails, the style stays -1 and topology selection stays enabled;
            // only style 5 disables it. Disabling here keeps the devices already chosen.
            int resStyleId = -1;
            try {
                resStyleId = PerfCommonUtil.getResStyleFromServer(iResTypeId);
            } catch (PerfException e) {
                DebugTracer.trace("notifyResNodeSelected--> Exceptions while getting the resource style " + e);
            }
            setTopoPanelStatus(resStyleId != 5);
            // The node is stored only after the lookups, and handleExternalAttributes with true
            // copies the fetched list into alExtAttrParamList.
            oPerfResourceTypeTreeNode = l_PerfResourceTypeTreeNode;
            handleExternalAttributes(l_ExtAttrParamList, true);
        }
    }

    /**
     * Method which checks composite VPN resource selection status.
     * 
     * @return boolean value whether composite VPN resource is selected or not
     */
    public boolean isComposite() {
        // True when the VPN radio button is selected.
        return oVPNRadioBtn.isSelected();
    }

    public boolean isAllSelected() {
        return oAllRadioBtn.isSelected();
    }

    public void setSimpleSelect(boolean a_bSimpleSel) {
        // true selects the other-resource button and false the VPN button; the all button is not
        // touched.
        if (a_bSimpleSel) {
            oOtherResRadioBtn.setSelected(true);
        } else {
            oVPNRadioBtn.setSelected(true);
        }
    }

    /**
     * Gets composite resource radio button
     * 
     * @return Composite resource JRadioButton object
     */
    public JRadioButton getCompositeResource() {
        return oVPNRadioBtn;
    }

    /**
     * Sets resource selection panel listener
     * 
     * @param oItemListener
     *            Item listener which will receive select/deselect events
     */
    public void setCompResListener(java.awt.event.ItemListener oItemListener) {
        oVPNRadioBtn.addItemListener(oItemListener);
    }

    /**
     * Removes resource selection panel listener
     * 
     * @param oItemListener
     *            Item listener which will receive select/deselect events
     */
    public void removeCompResListener(java.awt.event.ItemListener oItemListener) {
        oVPNRadioBtn.removeItemListener(oItemListener);
    }

    /**
     * Checks whether the match word checkbox is selected.
     * 
     * @return true if match word is selected, false otherwise
     */
    public boolean isMatchWord() {
        return matchWordChBox.isSelected();
    }

    /**
     * Hide other resource and VPN resource panel
     */
    public void hideTypeSelectionPanel() {
        // Hides the three resource kind radio buttons without removing them.
        oVPNRadioBtn.setVisible(false);
        oOtherResRadioBtn.setVisible(false);
        oAllRadioBtn.setVisible(false);
    }

    public boolean isCompositeSupported() {
        return isCompositeSupported;
    }

    public void setCompositeSupported(boolean isCompositeSupported) {
        this.isCompositeSupported = isCompositeSupported;
        // false removes the three radio buttons from the dialog; true only records the flag and
        // adds nothing back.
        if (!isCompositeSupported) {
            remove(oVPNRadioBtn);
            remove(oOtherResRadioBtn);
            remove(oAllRadioBtn);
        }
    }

    /**
     * Removes the listeners and releases the child dialogs and components of
     * this dialog.
     */
    public void setToNull() {

        // Each listener is removed from its control before its field is nulled. After this call
        // the dialog must not be reused, because fields it relies on, such as oExtAttrListPanel
        // and advSettingsInfo, are null.
        if (null != internalFrameAdapter) {
            removeInternalFrameListener(internalFrameAdapter);
            internalFrameAdapter = null;
        }

        if (null != okButton) {
            okButton.removeActionListener(oOKActionListener);
            oOKActionListener = null;
        }
        if (null != cancelButton) {
            cancelButton.removeActionListener(oCancelActionListener);
            oCancelActionListener = null;
        }
        if (null != resTypeSelectButton) {
            resTypeSelectButton.removeActionListener(oResTypeSelectActListener);
            oResTypeSelectActListener = null;
        }
        if (null != resTypeClearButton) {
            resTypeClearButton.removeActionListener(oResTypeClearActListener);
            oResTypeClearActListener = null;
        }
        if (null != topoSelectButton) {
            topoSelectButton.removeActionListener(oTopoSelectListener);
            oTopoSelectListener = null;
        }
        if (null != topoClearButton) {
            topoClearButton.removeActionListener(oTopoClearListener);
            oTopoClearListener = null;
        }

        // Each attribute row removes its own listeners before the rows are dropped.
        if (null != oExtAttrListPanel) {
            Component oCompList[] = oExtAttrListPanel.getComponents();
            for (Component oComp : oCompList) {
                if (oComp instanceof ExternalAttributePanel) {
                    ((ExternalAttributePanel) oComp).removeListeners();
                }
            }
            oExtAttrListPanel.removeAll();
            oExtAttrListPanel = null;
        }

        // Unregisters the Esc binding that initEscKeyListener added, using an equal KeyStroke.
        KeyStroke l_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        rootPane.unregisterKeyboardAction(l_KeyStroke);

        // Each child dialog created by a select button is released only if one was opened.
        if (null != oDlg) {
            oDlg.removeListeners();
            oDlg.dispose();
            oDlg = null;
        }

        if (null != oTopoSelectDialog) {
            oTopoSelectDialog.setToNull();
            oTopoSelectDialog.dispose();
            oTopoSelectDialog = null;
        }

        if (null != groupSelectionDlg) {
            groupSelectionDlg.setToNull();
            groupSelectionDlg.dispose();
            groupSelectionDlg = null;
        }

        escapeKeyAction = null;
        removeAll();
        advSettingsInfo = null;
        oPerfResourceTypeTreeNode = null;
    }

    /**
     * Sets status of topology panel
     * 
     * @param status
     *            boolean value status
     */
    private void setTopoPanelStatus(boolean status) {
        // Only enables or disables the buttons; unlike changeTopoState(false), it keeps the chosen
        // devices and the topology text.
        topoSelectButton.setEnabled(status);
        topoClearButton.setEnabled(status);
    }
}

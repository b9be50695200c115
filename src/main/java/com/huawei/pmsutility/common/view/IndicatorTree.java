/*
 * Shows the indicators grouped under their indicator groups, all beneath a single "All" root node,
 * and keeps each node's selected flag (PerfCheckNode.isSelected), its enabled state and the Swing
 * highlight path consistent with several selection rules. The constructor groups the given
 * template entries into m_oGrp_IndiList, builds group and indicator nodes from that map, expands
 * every group and pre-selects monitored entries. Searches rebuild the nodes from a filtered copy
 * of the map, and the map itself stays whole. Getters read selection back from the nodes, while
 * some methods first copy it onto the PerfIndicatorInfo objects for the period-support rules.
 * Every highlight change is forwarded to the registered tree listeners and to the button-panel
 * listener.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.listener.IndicatorTreeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;
import com.huawei.pmsutility.indiselection.model.IndiGrpEnableDisableRestrictionInfo;
import com.huawei.pmsutility.indiselection.model.IndiGrpRestrictionPair;
import com.huawei.pmsutility.indiselection.model.ResTypeIndiGrpRestrictionInfo;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.IndicatorNodeSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**************************************************************************
 *
 * Presents the selected resource type indicators in a hierarchical view group
 * wise.
 *
 * ***********************************************************************/
public class IndicatorTree extends JTree implements TreeSelectionListener {

    private static final long serialVersionUID = 7648682312774131225L;
    /**
     * Root of the model, holding the "All" resource string. Every group node is a direct child of
     * it, and every indicator node is a leaf under a group. Many getters cast a leaf's parent's
     * user object to IndicatorGroupInfo and depend on this two-level shape.
     */
    protected PerfCheckNode m_oRootNode;
    /**
     * Template entries the tree was built from. getInboundAndOutBoundIndicators and
     * setSelectionStatus read this full list, not the possibly filtered tree.
     */
    protected List<TemplateIndicatorInfo> m_oIndiInfoList;
    /**
     * Full group-to-indicators map, in first-seen group order. Searches only read it and build
     * separate maps, so a later search always filters from the whole set, not from the previous
     * result.
     */
    protected Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> m_oGrp_IndiList;
    /**
     * Notified on each highlight change through valueChanged. Being transient, it is left out when
     * the tree is serialized.
     */
    private transient Collection<IndicatorTreeSelectionListener> treeChangeListeners = new ArrayList<IndicatorTreeSelectionListener>();

    private TreeCellRenderer m_oRenderer;
    /**
     * Mouse and space-key handler, created only when the constructor gets needListener true.
     * setMaxSelection, setAutoSelectinOutBound and setButtonListner call it directly and so depend
     * on it existing.
     */
    private transient IndicatorNodeSelectionListener m_oNodeListener;
    private boolean bSingleSelection;
    /**
     * Guards against registering m_oNodeListener twice as a mouse listener. addMouseListener and
     * addOrRemoveListener keep it in step with the actual registration.
     */
    private boolean bListenerAdded = false;
    private boolean nodeSelected = false;
    /**
     * Stays -1 until setMaxSelection is called; the value is also handed to m_oNodeListener.
     */
    private int maxSelection = -1;

    /**
     * Snapshot of selected indicators. searchIndicator and getoSelectedIndiList overwrite it with
     * the selection read from the nodes at that moment.
     */
    private List<PerfIndicatorInfo> oSelectedIndiList = new ArrayList<PerfIndicatorInfo>(0);

    /**
     * Filled by both addIndiListener and setListener. getListener hands out this same list object,
     * so changes made by callers show up here.
     */
    private transient List<PerfIndicatorSelectionListener> listenerList = new ArrayList<PerfIndicatorSelectionListener>(16);

    /**
     * Button-panel listener. notifyKPIButtonPanel calls it on each highlight change and whenever
     * the percentage flag is set.
     */
    private transient ActionListener kpiButtonPanelListener;

    private boolean isAnyPercentageIndi = false;
    private boolean isSelectionChange = false;

    /**
     * Symmetric map from each restricted group ID to the group IDs it excludes. It is built by
     * populateRestrictedIndiGrpIdMap and stays null until that call.
     */
    private Map<Integer, List<Integer>> restrictedGrpIDMap;
    private transient IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo;
    private KeyStroke spaceKeyStroke;
    private Action spaceKeyAction;

    /**
     * Restricted group IDs whose group nodes are currently selected. Depending on the caller it is
     * either rebuilt from scratch or only added to.
     */
    private Set<Integer> selectedRestrictedIndiGrpIDs = new HashSet<Integer>(3);

    /**
     * The build steps must run in this order: the map needs m_oIndiInfoList, populateTree needs
     * both the map and the root that initTree creates, and expandTree and setSelectionStatus need
     * the finished nodes.
     */
    public IndicatorTree(
            List<TemplateIndicatorInfo> oIndicatorInfoList,
            TreeCellRenderer oRenderer, boolean bSingleSelection,
            boolean needListener) {

        this.bSingleSelection = bSingleSelection;
        m_oRenderer = oRenderer;
        m_oIndiInfoList = oIndicatorInfoList;
        populateIndicatorMap();
        initTree();
        populateTree(m_oGrp_IndiList);
        expandTree();
        if (needListener) {
            m_oNodeListener = new IndicatorNodeSelectionListener(this,
                    bSingleSelection);
            addMouseListener();
        }
        // The space key action does nothing unless needListener created m_oNodeListener.
        defineSpaceKeyAction(this);
        // Pre-selects monitored entries only after all nodes exist. The node listener has no part
        // in it, so this works whether or not needListener was set.
        setSelectionStatus();
        setComponentCode();
    }

    /**************************************************************************
     *
     * @return root node
     * 
     * ***********************************************************************/
    public PerfCheckNode getRootNode() {
        // Returns the live root node, so changes made through it alter the displayed tree
        // directly.
        return m_oRootNode;
    }

    /**
     * Rebuilds every node below the root from the given map, with fresh PerfCheckNode objects.
     * Selection or enabled flags on the old nodes are therefore not carried over. The root is
     * unselected first, because it would otherwise stay selected over the new children.
     */
    private void populateTree(
            Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> mOGrpIndiList) {
        // Clearing the root's flag before removing children leaves no stale "All" selection above
        // an empty or reshaped tree.
        if (m_oRootNode.isSelected()) {
            m_oRootNode.setSelected(false);
        }
        m_oRootNode.removeAllChildren();
        Set<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oEntrySet = mOGrpIndiList
                .entrySet();
        Iterator<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oIterator = oEntrySet
                .iterator();
        IndicatorGroupInfo oGrpInfo = null;
        PerfCheckNode oGrpNode = null;
        PerfCheckNode oIndicatorNode = null;

        while (oIterator.hasNext()) {
            Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> oEntry = oIterator
                    .next();
            oGrpInfo = oEntry.getKey();
            oGrpNode = new PerfCheckNode(oGrpInfo);

            List<PerfIndicatorInfo> oIndiInfoList = oEntry.getValue();

            for (PerfIndicatorInfo oIndiInfo : oIndiInfoList) {
                // Leaf nodes refuse children. Because initTree set asksAllowsChildren, the model
                // shows them as leaves and shows groups as folders even when a group is empty.
                oIndicatorNode = new PerfCheckNode(oIndiInfo);
                oIndicatorNode.setAllowsChildren(false);
                oGrpNode.add(oIndicatorNode);
            }
            m_oRootNode.add(oGrpNode);
        }

        // Refreshes the look and layout after the structural change. With an empty map only the
        // root remains.
        updateUI();
    }

    /**
     * For each initially selected indicator, walks every group and applies the period-support rule
     * to groups accepted by IndicatorUtil.isPtnTransIndiGrp. Every other group is re-enabled
     * together with its subtree and its ancestors. selectOneFlag restarts at false for each
     * indicator, so only one of groups 30014 and 30242 keeps its enabled state per indicator pass.
     * Null or empty input does nothing.
     */
    public void enableDisableGroupIndicators(List<PerfIndicatorInfo> initalSelected) {
        if (null == initalSelected || initalSelected.isEmpty()) {
            return;
        }
        
        // Collects the group IDs of all initially selected indicators. disableIndGrpSelectStatus
        // uses them to decide which of groups 30014 and 30242 may stay enabled.
        Set<Integer> selectedIndiGrpSet = new HashSet<Integer> ();
        for(PerfIndicatorInfo indiInfo : initalSelected){
            selectedIndiGrpSet.add(indiInfo.getIndiGrpId());
        }
        
       for(PerfIndicatorInfo indiInfo : initalSelected){
          int iPeriodSupportStatus = indiInfo.getPeriodSupportStatus();
          int iIndiGrpCount = m_oRootNode.getChildCount();
          boolean selectOneFlag = false;

          for (int i = 0; i < iIndiGrpCount; i++) {
              PerfCheckNode oNode = (PerfCheckNode) m_oRootNode.getChildAt(i);

              if (oNode.getUserObject() instanceof IndicatorGroupInfo) {
                  IndicatorGroupInfo oIndiGrpInfo = (IndicatorGroupInfo) oNode
                          .getUserObject();

                  int indiGrpId = oIndiGrpInfo.getIndicatorGrpId();
                  if (IndicatorUtil.isPtnTransIndiGrp(indiGrpId)) {
                     // The returned flag goes into the next group's check, so only the first
                     // matching 30014 or 30242 group visited in child order stays enabled.
                     selectOneFlag =  disableIndGrpSelectStatus(oNode, oIndiGrpInfo,
                              iPeriodSupportStatus, selectedIndiGrpSet,  selectOneFlag);
                  } else {
                      if (!oNode.isEnabled()) {
                          oNode.setEnabled(true);
                          Enumeration<?> oChildNodes = oNode
                                  .breadthFirstEnumeration();
                          while (oChildNodes.hasMoreElements()) {
                              PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes
                                      .nextElement();
                              oChildNode.setEnabled(true);
                          }
                      }
                      // Passing true re-enables the ancestors and resets the parents' selected
                      // flags to match their children.
                      updateParentNodeSelection(oNode, true);
                      m_oRootNode.setEnabled(true);
                  }
              }
          }
      
       }    
    }
    
    private void setComponentCode() {
        // Sets the component's name to the "IndicatorTree" resource string.
        setName(PerfResourceMgr.getInstance().getResString("IndicatorTree"));
    }

    /**
     * Expands the path of every group node so its indicators are visible. An empty tree returns at
     * once.
     */
    private void expandTree() {
        int iChildCount = m_oRootNode.getChildCount();

        if (0 == iChildCount) {
            return;
        }
        DefaultMutableTreeNode oNode = null;
        TreePath oPath = null;
        for (int i = 0; i < iChildCount; i++) {
            oNode = (DefaultMutableTreeNode) m_oRootNode.getChildAt(i);
            oPath = new TreePath(oNode.getPath());
            expandPath(oPath);
        }

    }

    /**
     * Pre-selects only entries that are DataTemplateIndicatorInfo with isMonitor true; plain
     * TemplateIndicatorInfo entries are left unselected.
     */
    private void setSelectionStatus() {

        for (TemplateIndicatorInfo oTmplIndiInfo : m_oIndiInfoList) {

            if (oTmplIndiInfo instanceof DataTemplateIndicatorInfo) {
                setSelectionStatusForDataTmplIndi(oTmplIndiInfo);
            }
        }
    }
    
    /**************************************************************************
     * Selects the nodes holding the given indicator, and their parents
     **************************************************************************/
    public void setIndiInfoNodeSelected(TemplateIndicatorInfo oTmplIndiInfo) {
        // Matches by equals against the template's indicator info, so every node holding an equal
        // indicator is selected along with its whole ancestor chain. Nodes that are already
        // selected are not cleared.
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof PerfIndicatorInfo
                    && oNode.getUserObject().equals(
                            oTmplIndiInfo.getIndicatorInfo())) {
                oNode.setSelected(true);
                setParentSelected(oNode);
            }
        }
    }
    
    /**
     * Same matching and selection as setIndiInfoNodeSelected. Returns true when at least one node
     * matched, and false when the indicator is not in the tree, for example after a search
     * filtered it out.
     */
    public boolean setIndiInfoNodeSelectedWithStatus(TemplateIndicatorInfo oTmplIndiInfo) {
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        boolean selected = false;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof PerfIndicatorInfo
                    && oNode.getUserObject().equals(
                            oTmplIndiInfo.getIndicatorInfo())) {
                oNode.setSelected(true);
                selected = true;
                setParentSelected(oNode);
                
            }
        }
        return selected;
    }

    /**
     * Highlights, without setting the selected flag, each node whose indicator name occurs as a
     * substring of aSelectedIndicator. For example, "CPU,Memory" matches a node named "Memory".
     * The selection mode is single-path, so each addSelectionPath replaces the previous highlight
     * and only the last match in breadth-first order stays highlighted.
     */
    public void setSelected(String aSelectedIndicator) {
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            TemplateIndicatorInfo indiInfo = null;
            if (oNode.getUserObject() instanceof TemplateIndicatorInfo) {

                indiInfo = (TemplateIndicatorInfo) oNode.getUserObject();
                if (aSelectedIndicator.contains(indiInfo.getIndicatorInfo()
                        .getIndiName())) {
                    TreePath path = new TreePath(oNode.getPath());
                    addSelectionPath(path);
                }
            }
        }
    }
    
    /**
     * Finds nodes by indicator ID. When shouldSelect is true it sets the node's and its ancestors'
     * selected flags; in every case it highlights the node, and under single selection the last
     * match wins.
     */
    public void setSelected(int i, boolean shouldSelect) {

        Enumeration<PerfCheckNode> oNodeList = (Enumeration) m_oRootNode
                .breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = oNodeList.nextElement();
            PerfIndicatorInfo indiInfo = null;
            if (oNode.getUserObject() instanceof PerfIndicatorInfo) {

                indiInfo = (PerfIndicatorInfo) oNode.getUserObject();
                if (i == (indiInfo.getIndiID())) {
                    if (shouldSelect) {
                        oNode.setSelected(true);
                        setParentSelected(oNode);
                    }
                    TreePath path = new TreePath(oNode.getPath());
                    addSelectionPath(path);
                }
            }
        }
    }

    /**
     * Like setSelected(int, boolean), but matches on the exact indicator name.
     */
    public void setSelected(String aSelectedIndicator, boolean shouldSelect) {

        // Passing the "All" string only clears the root's own selected flag and returns. Its
        // children keep their flags.
        if (aSelectedIndicator.equals(PerfResourceMgr.getInstance()
                .getResString("All"))) {
            m_oRootNode.setSelected(false);
            return;
        }
        Enumeration<PerfCheckNode> oNodeList = (Enumeration) m_oRootNode
                .breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = oNodeList.nextElement();
            PerfIndicatorInfo indiInfo = null;
            if (oNode.getUserObject() instanceof PerfIndicatorInfo) {

                indiInfo = (PerfIndicatorInfo) oNode.getUserObject();
                if (aSelectedIndicator.equals(indiInfo.getIndiName())) {
                    if (shouldSelect) {
                        oNode.setSelected(true);
                        setParentSelected(oNode);
                    }
                    TreePath path = new TreePath(oNode.getPath());
                    addSelectionPath(path);
                }
            }
        }
    }

    /**
     * Only monitored data-template entries are marked selected.
     */
    private void setSelectionStatusForDataTmplIndi(
            TemplateIndicatorInfo oTmplIndiInfo) {

        if (oTmplIndiInfo instanceof DataTemplateIndicatorInfo
                && ((DataTemplateIndicatorInfo) oTmplIndiInfo).isMonitor()) {
            setIndiInfoNodeSelected(oTmplIndiInfo);
        }

    }

    /**
     * Recursively marks every ancestor up to the root as selected. It never clears a flag, so
     * siblings do not affect the result.
     */
    private void setParentSelected(PerfCheckNode oNode) {

        PerfCheckNode oParentNode = (PerfCheckNode) oNode.getParent();
        if (null != oParentNode) {
            oParentNode.setSelected(true);
            setParentSelected(oParentNode);
        }
    }

    /**
     * The guard keeps the same listener from being added twice if it is already registered.
     */
    private void addMouseListener() {
        if (!bListenerAdded) {
            this.addMouseListener(m_oNodeListener);
            bListenerAdded = true;
        }
    }

    /**
     * Groups the template entries by group info in a LinkedHashMap, so groups keep first-seen
     * order. For example, entries (A,x), (B,y), (A,z) give A:[x,z], B:[y]. Grouping relies on
     * IndicatorGroupInfo equals and hashCode.
     */
    protected void populateIndicatorMap() {

        m_oGrp_IndiList = new LinkedHashMap<IndicatorGroupInfo, List<PerfIndicatorInfo>>(
                0);
        IndicatorGroupInfo oGrpInfo = null;
        List<PerfIndicatorInfo> oIndicatorInfo = null;
        for (TemplateIndicatorInfo oTemplateIndiInfo : m_oIndiInfoList) {
            oGrpInfo = oTemplateIndiInfo.getIndicatorGrpInfo();

            oIndicatorInfo = m_oGrp_IndiList.get(oGrpInfo);

            if (null == oIndicatorInfo) {
                oIndicatorInfo = new ArrayList<PerfIndicatorInfo>(0);
                m_oGrp_IndiList.put(oGrpInfo, oIndicatorInfo);
            }
            oIndicatorInfo.add(oTemplateIndiInfo.getIndicatorInfo());
        }
    }

    /**
     * Groups the filtered entries the same way as populateIndicatorMap, then rebuilds and expands
     * the tree. It uses a HashMap, so group order after a search follows hashing, not the original
     * order. A null list returns before the tree is touched.
     */
    private void populateFilteredIndicators(
            ArrayList<TemplateIndicatorInfo> aIndiInfoList) {
        // Store it into temp list, since we need to preserve the original
        // indicator list
        Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> filteredList = new HashMap<IndicatorGroupInfo, List<PerfIndicatorInfo>>(
                0);
        IndicatorGroupInfo oGrpInfo = null;
        if (null == aIndiInfoList) {
            return;
        }
        List<PerfIndicatorInfo> oIndicatorInfo = null;
        for (TemplateIndicatorInfo oTemplateIndiInfo : aIndiInfoList) {
            oGrpInfo = oTemplateIndiInfo.getIndicatorGrpInfo();

            oIndicatorInfo = filteredList.get(oGrpInfo);

            if (null == oIndicatorInfo) {
                oIndicatorInfo = new ArrayList<PerfIndicatorInfo>(0);
                filteredList.put(oGrpInfo, oIndicatorInfo);
            }
            oIndicatorInfo.add(oTemplateIndiInfo.getIndicatorInfo());
        }
        populateTree(filteredList);
        expandTree();
    }

    /**
     * Rebuilds the tree with the indicators whose toString contains searchString, compared in
     * lower case under the component's default locale. A null or empty string keeps every
     * indicator. The current selection is snapshotted first because populateTree replaces all
     * nodes.
     */
    public void searchIndicator(String searchString) {

        // Remember the currently selected indicators.
        oSelectedIndiList = getSelectedPerfIndicators();
        // Check the search string in the origin tree indicator
        // Store it into temp list, since we need to preserve the original
        // indicator list
        ArrayList<TemplateIndicatorInfo> filterList = new ArrayList<TemplateIndicatorInfo>(
                0);

        Set<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oEntrySet = m_oGrp_IndiList
                .entrySet();
        Iterator<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oIterator = oEntrySet
                .iterator();
        IndicatorGroupInfo oGrpInfo = null;

        while (oIterator.hasNext()) {
            Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> oEntry = oIterator
                    .next();
            oGrpInfo = oEntry.getKey();

            List<PerfIndicatorInfo> oIndiInfoList = oEntry.getValue();

            for (PerfIndicatorInfo oIndiInfo : oIndiInfoList) {

                if (null != searchString && !searchString.isEmpty()) {
                    if (oIndiInfo.toString().toLowerCase(getDefaultLocale())
                            .contains(searchString.toLowerCase(getDefaultLocale()))) {

                        // Wraps each match with its group so populateFilteredIndicators can
                        // regroup it.
                        TemplateIndicatorInfo tepIndi = new TemplateIndicatorInfo();
                        tepIndi.setIndicatorInfo(oIndiInfo);
                        tepIndi.setIndiGrpInfo(oGrpInfo);
                        filterList.add(tepIndi);
                    }
                } else {
                    TemplateIndicatorInfo tepIndi = new TemplateIndicatorInfo();
                    tepIndi.setIndicatorInfo(oIndiInfo);
                    tepIndi.setIndiGrpInfo(oGrpInfo);
                    filterList.add(tepIndi);
                }

            }
        }
        populateFilteredIndicators(filterList);

    }

    /**
     * The root's user object is the "All" resource string; handleIndiGrpEnableDisableRestriction
     * compares against it. The tree listens to its own selection model, so every highlight change
     * reaches valueChanged.
     */
    private void initTree() {
        m_oRootNode = new PerfCheckNode(PerfResourceMgr.getInstance()
                .getResString("All"));
        ((DefaultTreeModel) getModel()).setRoot(m_oRootNode);
        ((DefaultTreeModel) getModel()).setAsksAllowsChildren(true);
        this.setCellRenderer(m_oRenderer);
        this.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.addTreeSelectionListener(this);
        this.setShowsRootHandles(true);
    }

    /**
     * Collects selected nodes whose user object is a TemplateIndicatorInfo. Each one is paired
     * with the group info of its parent node in a new PerfDataQueryIndicatorInfo. Breadth-first
     * order returns the indicators group by group in tree order.
     */
    public List<PerfDataQueryIndicatorInfo> getSelectedIndicators() {
        List<PerfDataQueryIndicatorInfo> oSelectedIndiList = new ArrayList<PerfDataQueryIndicatorInfo>(
                0);
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        PerfDataQueryIndicatorInfo oDataQueryIndiInfo = null;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected()
                    && oNode.getUserObject() instanceof TemplateIndicatorInfo) {
                IndicatorGroupInfo oGrpInfo = (IndicatorGroupInfo) ((PerfCheckNode) oNode
                        .getParent()).getUserObject();

                oDataQueryIndiInfo = new PerfDataQueryIndicatorInfo();
                oDataQueryIndiInfo
                        .setIndicatorInfo(((TemplateIndicatorInfo) oNode
                                .getUserObject()).getIndicatorInfo());
                oDataQueryIndiInfo.setIndicatorGrpInfo(oGrpInfo);

                oSelectedIndiList.add(oDataQueryIndiInfo);
            }
        }
        return oSelectedIndiList;
    }

    /**
     * Returns the user objects of selected indicator nodes in breadth-first order. Group and root
     * flags are ignored. searchIndicator and getoSelectedIndiList use it to snapshot the
     * selection.
     */
    public List<PerfIndicatorInfo> getSelectedPerfIndicators() {
        Enumeration<PerfCheckNode> oNodeList = (Enumeration) m_oRootNode
                .breadthFirstEnumeration();
        List<PerfIndicatorInfo> oSelectedIndiList = new ArrayList<PerfIndicatorInfo>(
                0);

        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = oNodeList.nextElement();
            PerfIndicatorInfo indiInfo = null;

            if (oNode.getUserObject() instanceof PerfIndicatorInfo) {

                indiInfo = (PerfIndicatorInfo) oNode.getUserObject();

                if (oNode.isSelected()) {
                    oSelectedIndiList.add(indiInfo);
                }
            }
        }
        return oSelectedIndiList;
    }
    
    /**
     * gets only currently selected (new) indicator, not any previous selections
     * @return current selected indicators from the tree
     */
    public List<PerfIndicatorInfo> getCurrentSelePerfIndicators() {
        // Walks the same nodes with the same test as getSelectedPerfIndicators, so it returns the
        // same list.
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        List<PerfIndicatorInfo> currentSeleIndiList = new ArrayList<PerfIndicatorInfo>(
                0);

        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            PerfIndicatorInfo indiInfo = null;

            if (oNode.getUserObject() instanceof PerfIndicatorInfo) {

                indiInfo = (PerfIndicatorInfo) oNode.getUserObject();

                if (oNode.isSelected()) {
                    currentSeleIndiList.add(indiInfo);
                }

            }
        }
        return currentSeleIndiList;
    }

    /**
     * Clears only selected nodes whose user object is a TemplateIndicatorInfo. Group nodes and the
     * root keep their flags.
     */
    public void clearIndicatorSelection() {
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();

        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected()
                    && oNode.getUserObject() instanceof TemplateIndicatorInfo) {
                oNode.setSelected(false);
            }
        }
    }

    /**************************************************************************
     * @return single indicator
     **************************************************************************/
    public PerfDataQueryIndicatorInfo getSelectedIndicatorsForTopN() {
        // Reads the highlighted node, not the selected flags. Returns null when nothing is
        // highlighted or when a group or the root is highlighted. The result carries only the
        // indicator, without group info.
        PerfDataQueryIndicatorInfo oDataQueryIndiInfo = null;
        PerfCheckNode node = (PerfCheckNode) this.getLastSelectedPathComponent();
        PerfIndicatorInfo oIndiInfo = null;
        if ((node != null) && (node.getUserObject() instanceof PerfIndicatorInfo)) {
            oIndiInfo = (PerfIndicatorInfo) node.getUserObject();
            oDataQueryIndiInfo = new PerfDataQueryIndicatorInfo();
            oDataQueryIndiInfo.setIndicatorInfo(oIndiInfo);
        }
        return oDataQueryIndiInfo;
    }

    /**
     * Builds a DataTemplateIndicatorInfo from each selected indicator node and its parent group,
     * in breadth-first order.
     */
    public List<DataTemplateIndicatorInfo> getSelectedMonitorTmplIndicators() {

        List<DataTemplateIndicatorInfo> oSelectedIndiList = new ArrayList<DataTemplateIndicatorInfo>(
                0);
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        DataTemplateIndicatorInfo oMonitorTmplIndiInfo = null;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected()
                    && oNode.getUserObject() instanceof PerfIndicatorInfo) {
                IndicatorGroupInfo oGrpInfo = (IndicatorGroupInfo) ((PerfCheckNode) oNode
                        .getParent()).getUserObject();
                PerfIndicatorInfo oIndiInfo = (PerfIndicatorInfo) oNode
                        .getUserObject();

                oMonitorTmplIndiInfo = new DataTemplateIndicatorInfo(oGrpInfo,
                        oIndiInfo);

                oSelectedIndiList.add(oMonitorTmplIndiInfo);
            }
        }

        return oSelectedIndiList;
    }

    /**
     * Fired by Swing for highlight changes, including those made by the setSelected methods. Tree
     * listeners are told before the button panel.
     */
    @Override
    public void valueChanged(final TreeSelectionEvent event) {
        notifyListeners();
        notifyKPIButtonPanel();

    }

    private void notifyListeners() {
        for (IndicatorTreeSelectionListener listener : treeChangeListeners) {
            listener.notifyTreeSelectionChange();
        }
    }

    public void registerListener(IndicatorTreeSelectionListener listener) {
        treeChangeListeners.add(listener);
    }

    /**
     * Detaches or re-attaches the node listener without creating a new one. It has no effect when
     * the tree was built without needListener.
     */
    public void addOrRemoveListener(boolean bAdd) {
        if (null != m_oNodeListener) {
            if (!bAdd) {
                removeMouseListener(m_oNodeListener);
                bListenerAdded = false;
            } else if (!bListenerAdded) {
                addMouseListener(m_oNodeListener);
                bListenerAdded = true;
            }
        }
    }

    /**
     * Starts from the model's root and clears every node's selected flag, including the root and
     * the groups. Enabled state is not changed.
     */
    public void deSelectAllNodes() {
        Enumeration<?> oNodeList = ((PerfCheckNode) getModel().getRoot())
                .breadthFirstEnumeration();

        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();

            setSelectionStatusForNode(oNode, false);
        }

    }

    private void setSelectionStatusForNode(PerfCheckNode oNode, boolean bSelected) {
        oNode.setSelected(bSelected);
    }

    /**
     * Copies the selection state of the indicator nodes into the group
     * indicator list
     */
    public void enableIndicatorsWithPeriodSupportStatus() {

        // Copies each indicator node's selected flag onto the PerfIndicatorInfo objects in
        // m_oGrp_IndiList whose ID matches, including duplicates.
        // handleRMONAndSDHIndicatorSelection counts these flags, so it sees the tree only as of
        // the last copy.
        int iIndiGrpCount = m_oRootNode.getChildCount();

        for (int i = 0; i < iIndiGrpCount; i++) {
            PerfCheckNode oNode = (PerfCheckNode) m_oRootNode.getChildAt(i);

            if (oNode.getUserObject() instanceof IndicatorGroupInfo) {
                IndicatorGroupInfo oIndiInfo = (IndicatorGroupInfo) oNode
                        .getUserObject();

                // The group node's user object is the same key object taken from m_oGrp_IndiList,
                // even after a search, because filtered maps reuse the original group infos.
                List<PerfIndicatorInfo> listofIndi = m_oGrp_IndiList
                        .get(oIndiInfo);

                int inidCount = oNode.getChildCount();
                for (int j = 0; j < inidCount; j++) {
                    PerfCheckNode iniNode = (PerfCheckNode) oNode.getChildAt(j);
                    if (iniNode.getUserObject() instanceof PerfIndicatorInfo) {
                        PerfIndicatorInfo treeIndi = (PerfIndicatorInfo) iniNode
                                .getUserObject();

                        for (PerfIndicatorInfo inid : listofIndi) {
                            if (inid.getIndiID() == treeIndi.getIndiID()) {
                                inid.setIsSelected(iniNode.isSelected());

                            }
                        }
                    }
                }
            }
        }

        this.repaint();
    }

    /**
     * Applies the period-support rule to groups accepted by IndicatorUtil.isPtnTransIndiGrp. On a
     * select event, groups that are already disabled are disabled again, which also clears their
     * flags, and enabled groups go through disableIndGrpSelectStatus. On a deselect event, a
     * disabled group is re-enabled when its bit-4 status matches, or whenever no indicator is
     * marked selected at all.
     */
    public void handleRMONAndSDHIndicatorSelection(int iPeriodSupportStatus,
            boolean bIsSelected, Set<Integer> selectedIndiGrpIdSet) {

        int iIndiGrpCount = m_oRootNode.getChildCount();

        boolean selectOneFlag = false;
        int noOfSelected = 0;
        // Counts and collects the groups of indicators whose stored isSelected flag is true. These
        // flags come from the map objects, not from the nodes.
        Set<Integer> localIndiGrpSet = new HashSet<Integer>();
        for (Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> listofIndi : m_oGrp_IndiList
                .entrySet()) {
            for (PerfIndicatorInfo indi : listofIndi.getValue()) {
                if (indi.getIsSelected()) {
                    noOfSelected++;
                    localIndiGrpSet.add(listofIndi.getKey().getIndicatorGrpId());

                }
            }
        }

        // A null set falls back to the groups found above. An empty set skips the 30014 and 30242
        // check in disableIndGrpSelectStatus.
        if (null == selectedIndiGrpIdSet) {
            selectedIndiGrpIdSet = localIndiGrpSet;
        }

        for (int i = 0; i < iIndiGrpCount; i++) {
            PerfCheckNode oNode = (PerfCheckNode) m_oRootNode.getChildAt(i);

            if (oNode.getUserObject() instanceof IndicatorGroupInfo) {
                IndicatorGroupInfo oIndiGrpInfo = (IndicatorGroupInfo) oNode
                        .getUserObject();

                int indiGrpId = oIndiGrpInfo.getIndicatorGrpId();
                if (IndicatorUtil.isPtnTransIndiGrp(indiGrpId)) {
                    if (bIsSelected) {

                        if (!oNode.isEnabled()) {
                            disableNodeAndSubNodeStatus(oNode);

                        } else {

                            // disable when different path type indicator is
                            // selected
                            selectOneFlag = disableIndGrpSelectStatus(oNode,
                                    oIndiGrpInfo, iPeriodSupportStatus,
                                    selectedIndiGrpIdSet,  selectOneFlag);
                        }
                    } else {
                        // Compares only the bit with value 4 of both statuses. For example,
                        // statuses 5 and 4 match on it, while 5 and 3 do not.
                        if (!oNode.isEnabled()
                                && (4 & iPeriodSupportStatus) == (4 & oIndiGrpInfo
                                        .getPeriodSupportStatus())) {
                            enableNodeAndSubnodeStatus(oNode);
                        } else if (noOfSelected == 0) {
                            enableNodeAndSubnodeStatus(oNode);
                        }

                    }
                }
            }
        }
    }

    /**
     * Disables the group and its subtree when bit 4 of the indicator's status and of the group's
     * status differ. Otherwise, for groups 30014 and 30242 with a non-empty selected set, a group
     * missing from the set is disabled. The first one present stays enabled and sets the flag, and
     * any later one is disabled. For example, with set {30014, 30242} and matching bits, the first
     * of the two in child order survives.
     */
    private boolean disableIndGrpSelectStatus(PerfCheckNode oNode,
            IndicatorGroupInfo oIndiGrpInfo, int iPeriodSupportStatus,
            Set<Integer> selectedIndiGrpSet,  boolean selectOneFlag) {
        
        if ((4 & iPeriodSupportStatus) != (4 & oIndiGrpInfo
                .getPeriodSupportStatus())) {
            disableNodeAndSubNodeStatus(oNode);

        } else {

            int checkIndiGrpId = oIndiGrpInfo.getIndicatorGrpId();

            if ((checkIndiGrpId == 30014 || checkIndiGrpId == 30242) && (!selectedIndiGrpSet.isEmpty())) {
                if (!(selectedIndiGrpSet.contains(checkIndiGrpId))) {
                    disableNodeAndSubNodeStatus(oNode);
                } else {
                    if (selectOneFlag) {
                        disableNodeAndSubNodeStatus(oNode);
                    } else {
                        selectOneFlag = true;
                    }
                }
            }
        }
        return selectOneFlag;
    }

    /**
     * Enables the node and its whole subtree, then enables every ancestor and recomputes the
     * ancestors' selected flags.
     */
    private void enableNodeAndSubnodeStatus(PerfCheckNode oNode) {
        oNode.setEnabled(true);
        Enumeration<?> oChildNodes = oNode.breadthFirstEnumeration();
        while (oChildNodes.hasMoreElements()) {
            PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes
                    .nextElement();
            oChildNode.setEnabled(true);
        }
        updateParentNodeSelection(oNode, true);

    }

    /**
     * Clears the selected flag and disables the node and every descendant. Ancestors are then
     * unselected unless another child is still selected, and a parent is disabled only if it ends
     * up unselected.
     */
    private void disableNodeAndSubNodeStatus(PerfCheckNode oNode) {
        oNode.setSelected(false);
        oNode.setEnabled(false);
        Enumeration<?> oChildNodes = oNode.breadthFirstEnumeration();
        while (oChildNodes.hasMoreElements()) {

            PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes
                    .nextElement();
            oChildNode.setSelected(false);
            oChildNode.setEnabled(false);
        }
        updateParentNodeSelection(oNode, false);

    }

    /**
     * Same rule as handleRMONAndSDHIndicatorSelection, followed by a repaint so the new enabled
     * states are drawn.
     */
    public void enableIndicatorsWithPeriodSupportStatusForModify(
            int iPeriodSupportStatus, boolean bIsSelected,
            Set<Integer> selectedIndiGrpIdSet) {

        handleRMONAndSDHIndicatorSelection(iPeriodSupportStatus, bIsSelected,
                selectedIndiGrpIdSet);

        this.repaint();

    }

    /**
     * Walks up to the root. A parent is selected if this node is selected; otherwise it is
     * selected only if any of its children is. For example, a group with three indicators, one of
     * them just cleared, stays selected while the other two are set. Ancestors are enabled when
     * bIsEnabled is true, and otherwise disabled only when they end up unselected.
     */
    private void updateParentNodeSelection(PerfCheckNode oSelectedNode,
            boolean bIsEnabled) {
        boolean bSelected = oSelectedNode.isSelected();

        PerfCheckNode oParentNode = (PerfCheckNode) oSelectedNode.getParent();

        if (null != oParentNode) {
            if (!bSelected) {
                oParentNode.setSelected(false);
                int iChildCount = oParentNode.getChildCount();
                PerfCheckNode oChildNode = null;

                for (int index = 0; index < iChildCount; index++) {
                    oChildNode = (PerfCheckNode) oParentNode.getChildAt(index);
                    if (oChildNode.isSelected()) {
                        oParentNode.setSelected(true);
                        break;
                    }
                }
            } else {

                oParentNode.setSelected(true);
            }
            if (bIsEnabled) {
                oParentNode.setEnabled(true);
            } else {
                if (!oParentNode.isSelected()) {
                    oParentNode.setEnabled(false);
                }
            }
            updateParentNodeSelection(oParentNode, bIsEnabled);

        }
    }

    /**
     * Like getSelectedMonitorTmplIndicators(), but keeps only indicators whose group passes
     * IndicatorUtil.isPtnTransIndiGrp and has a period support status exactly equal to the
     * argument, comparing all bits and not only bit 4.
     */
    public List<DataTemplateIndicatorInfo> getSelectedMonitorTmplIndicators(
            int iCurrentPeriodSupportStatus) {
        List<DataTemplateIndicatorInfo> oSelectedIndiList = new ArrayList<DataTemplateIndicatorInfo>(
                0);
        Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        DataTemplateIndicatorInfo oMonitorTmplIndiInfo = null;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected()
                    && oNode.getUserObject() instanceof TemplateIndicatorInfo) {
                IndicatorGroupInfo oGrpInfo = (IndicatorGroupInfo) ((PerfCheckNode) oNode
                        .getParent()).getUserObject();
                if (IndicatorUtil.isPtnTransIndiGrp(oGrpInfo
                        .getIndicatorGrpId())
                        && iCurrentPeriodSupportStatus == oGrpInfo
                                .getPeriodSupportStatus()) {

                    PerfIndicatorInfo oIndiInfo = ((TemplateIndicatorInfo) oNode
                            .getUserObject()).getIndicatorInfo();

                    oMonitorTmplIndiInfo = new DataTemplateIndicatorInfo(
                            oGrpInfo, oIndiInfo);

                    oSelectedIndiList.add(oMonitorTmplIndiInfo);
                }
            }
        }

        return oSelectedIndiList;
    }

    /**
     * Returns the first selected node, checking each group breadth-first, so the group itself is
     * checked before its indicators. The root is never returned. Returns null when nothing is
     * selected or the tree has been released.
     */
    public PerfCheckNode getFirstSelectedNode() {
        if (null == m_oRootNode) {
            return null;
        }
        int iChildCount = m_oRootNode.getChildCount();
        PerfCheckNode oChildNode = null;
        PerfCheckNode oSubNode = null;

        for (int i = 0; i < iChildCount; i++) {
            oChildNode = (PerfCheckNode) m_oRootNode.getChildAt(i);
            // Fetching all the subnodes is done, since the parent node will
            // not be included in the
            // node list, in case it is not selected, but the child node is
            // selected

            Enumeration<?> oSubNodes = oChildNode.breadthFirstEnumeration();
            while (oSubNodes.hasMoreElements()) {
                oSubNode = (PerfCheckNode) oSubNodes.nextElement();
                if (oSubNode.isSelected()) {
                    return oSubNode;
                }
            }
        }

        return null;
    }

    /**
     * Releases listeners, nodes, lists, the space-key binding and the node listener, then removes
     * any child components. Most other methods dereference m_oRootNode or m_oGrp_IndiList, so the
     * tree cannot be used after this call.
     */
    public void setToNull() {
        if (null != treeChangeListeners) {
            treeChangeListeners.clear();
            treeChangeListeners = null;
        }

        m_oRenderer = null;
        if (null != m_oRootNode) {
            m_oRootNode.removeAllChildren();
            m_oRootNode.removeFromParent();
            m_oRootNode = null;
        }

        if (null != m_oIndiInfoList) {
            m_oIndiInfoList.clear();
            m_oIndiInfoList = null;
        }

        if (null != m_oGrp_IndiList) {
            m_oGrp_IndiList.clear();
            m_oGrp_IndiList = null;
        }
        getInputMap().remove(spaceKeyStroke);
        getActionMap().remove("spaceKeyPressed");
        spaceKeyStroke = null;
        spaceKeyAction = null;
        m_oNodeListener = null;
        removeAll();
    }

    /**
     * Rebuilds the tree with the indicators whose IDs appear in mFilteredIndiIdList. Within each
     * group, nodes follow the order of the ID list, and an ID listed twice produces two nodes.
     */
    public void searchIndicator(List<Integer> mFilteredIndiIdList) {
        // Store it into temp list, since we need to preserve the original
        // indicator list
        ArrayList<TemplateIndicatorInfo> filterList = new ArrayList<TemplateIndicatorInfo>(
                0);

        Set<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oEntrySet = m_oGrp_IndiList
                .entrySet();
        Iterator<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oIterator = oEntrySet
                .iterator();
        IndicatorGroupInfo oGrpInfo = null;

        while (oIterator.hasNext()) {
            Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> oEntry = oIterator
                    .next();
            oGrpInfo = oEntry.getKey();

            List<PerfIndicatorInfo> oIndiInfoList = oEntry.getValue();

            for (int inidId : mFilteredIndiIdList) {

                for (PerfIndicatorInfo oIndiInfo : oIndiInfoList) {

                    if (oIndiInfo.getIndiID() == inidId) {

                        TemplateIndicatorInfo tepIndi = new TemplateIndicatorInfo();
                        tepIndi.setIndicatorInfo(oIndiInfo);
                        tepIndi.setIndiGrpInfo(oGrpInfo);
                        filterList.add(tepIndi);
                    }

                }
            }
        }
        populateFilteredIndicators(filterList);
    }

    /**
     * Uses the same ID filter as searchIndicator(List), but returns the grouped map instead of
     * changing the tree. Groups follow HashMap order, and groups with no match are absent.
     */
    public Map<IndicatorGroupInfo, List<PerfIndicatorInfo>>  searchIndicators(List<Integer> mFilteredIndiIdList) {
        // Store it into temp list, since we need to preserve the original
        // indicator list
        List<TemplateIndicatorInfo> filterList = new ArrayList<TemplateIndicatorInfo>(
                0);

        Set<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oEntrySet = m_oGrp_IndiList
                .entrySet();
        Iterator<Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> oIterator = oEntrySet
                .iterator();
        IndicatorGroupInfo oGrpInfo = null;

        while (oIterator.hasNext()) {
            Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> oEntry = oIterator
                    .next();
            oGrpInfo = oEntry.getKey();

            List<PerfIndicatorInfo> oIndiInfoList = oEntry.getValue();

            for (int inidId : mFilteredIndiIdList) {

                for (PerfIndicatorInfo oIndiInfo : oIndiInfoList) {

                    if (oIndiInfo.getIndiID() == inidId) {

                        TemplateIndicatorInfo tepIndi = new TemplateIndicatorInfo();
                        tepIndi.setIndicatorInfo(oIndiInfo);
                        tepIndi.setIndiGrpInfo(oGrpInfo);
                        filterList.add(tepIndi);
                    }

                }
            }
        }
        Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> filterLis = populateFilteredIndicatorsNEW(filterList);
        return filterLis;
    }
    
    /**
     * Groups entries by group info into a new HashMap. It returns null only for a null list and an
     * empty map for an empty one.
     */
    private Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> populateFilteredIndicatorsNEW(
            List<TemplateIndicatorInfo> aIndiInfoList) {
        // Store it into temp list, since we need to preserve the original
        // indicator list
        Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> filteredList = new HashMap<IndicatorGroupInfo, List<PerfIndicatorInfo>>(
                0);
        IndicatorGroupInfo oGrpInfo = null;
        if (null == aIndiInfoList) {
            return null;
        }
        List<PerfIndicatorInfo> oIndicatorInfo = null;
        for (TemplateIndicatorInfo oTemplateIndiInfo : aIndiInfoList) {
            oGrpInfo = oTemplateIndiInfo.getIndicatorGrpInfo();

            oIndicatorInfo = filteredList.get(oGrpInfo);

            if (null == oIndicatorInfo) {
                oIndicatorInfo = new ArrayList<PerfIndicatorInfo>(0);
                filteredList.put(oGrpInfo, oIndicatorInfo);
            }
            oIndicatorInfo.add(oTemplateIndiInfo.getIndicatorInfo());
        }
        return filteredList;
    }

    public void addIndiListener(PerfIndicatorSelectionListener listener) {
        listenerList.add(listener);
    }

    public List<PerfIndicatorSelectionListener> getListener() {
        return listenerList;
    }

    public void setListener(PerfIndicatorSelectionListener listener) {
        listenerList.add(listener);
    }

    /**
     * Stores the limit and forwards it to the node listener. It relies on the tree having been
     * built with needListener true.
     */
    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
        m_oNodeListener.setMaxSelection(this.maxSelection);
    }

    public void setAutoSelectinOutBound(boolean isAutoSelectinOutBound) {
        m_oNodeListener.setAutoSelectinOutBound(isAutoSelectinOutBound);
    }

    /**
     * Stores the button-panel listener, and registers this tree, not the given listener, with the
     * node listener.
     */
    public void setButtonListner(ActionListener kpiButtonActionListener) {
        kpiButtonPanelListener = kpiButtonActionListener;
        m_oNodeListener.setButtonListner(this);
    }

    /**
     * The listener receives a null event, so its actionPerformed must not read the event.
     */
    private void notifyKPIButtonPanel() {
        if (null != kpiButtonPanelListener) {
            kpiButtonPanelListener.actionPerformed(null);
        }
    }

    /**
     * Re-reads the selection from the nodes on every call, replacing any snapshot that
     * searchIndicator took.
     */
    public List<PerfIndicatorInfo> getoSelectedIndiList() {
        oSelectedIndiList = getSelectedPerfIndicators();
        return oSelectedIndiList;
    }

	public boolean isAnyPercentageIndi() {
		return isAnyPercentageIndi;
	}

	/**
	 * A change of the flag counts as a selection change and triggers the button panel at once.
	 */
	public void setAnyPercentageIndi(boolean isAnyPercentageIndi) {
		this.isAnyPercentageIndi = isAnyPercentageIndi;

        setSelectionChange(true);
		notifyKPIButtonPanel();
	}

    public boolean isSelectionChange() {
        return isSelectionChange;
    }

    /**
     *
     * @param isSelectionChange
     *            To check the selection in tree is changed or not
     */
    public void setSelectionChange(boolean isSelectionChange) {
        this.isSelectionChange = isSelectionChange;
    }

	/**
	 *
	 * @param selectedNode The selected group node, the related child nodes' indicator information will be get
	 * @return Indicator Information list in the selected group node
	 */
	public List<PerfIndicatorInfo> getIndicatorInfoByNode(PerfCheckNode selectedNode) {

		// Walks selectedNode's subtree, itself included, and writes each indicator node's selected
		// flag onto its PerfIndicatorInfo before collecting it. The contains check drops
		// duplicates by equals, so that side effect still reaches every node.
		List<PerfIndicatorInfo> oIndicatorInfoList = new ArrayList<PerfIndicatorInfo>(0);
        Enumeration<?> oNodeList = selectedNode.breadthFirstEnumeration();
        
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();

            if (oNode.getUserObject() instanceof PerfIndicatorInfo) {

                PerfIndicatorInfo indiInfo = null;

                indiInfo = (PerfIndicatorInfo) oNode.getUserObject();
                indiInfo.setIsSelected(oNode.isSelected());
                if (!oIndicatorInfoList.contains(indiInfo)) {
                    oIndicatorInfoList.add(indiInfo);
                }
            }
        }
        return oIndicatorInfoList;
	}

    /**
     * Get the inbound and outbound indicator information
     * @return
     */
    public List<PerfIndicatorInfo> getInboundAndOutBoundIndicators() {
        // Scans the full template list, not the filtered tree, and keeps indicators whose ID is 24
        // or 25, in list order.
        List<PerfIndicatorInfo> oIndicatorInfo = new ArrayList<PerfIndicatorInfo>(0);
        for (TemplateIndicatorInfo oTemplateIndiInfo : m_oIndiInfoList) {

            PerfIndicatorInfo currIndiInfo = oTemplateIndiInfo.getIndicatorInfo();
            int currIndiID = currIndiInfo.getIndiID();
            if(currIndiID == 24 || currIndiID == 25) {
                oIndicatorInfo.add(currIndiInfo);
            }

        }

        return oIndicatorInfo;
    }

    // /////////////// Start Indicator group enable disable restriction. /////////////////////////

    public void applyIndiGrpEnableDisableRestriction() {


        // Check which of the Restricted Grps are in selected State, get all the list .
        getSelectedRestrictedIndiGrpIDs(restrictedGrpIDMap.keySet());

        // Before this call, restrictedGrpIDMap and the restriction info must have been set by
        // populateRestrictedIndiGrpIdMap. The ID set is only added to here, not cleared first.
        // When the count reaches the configured maximum, every unselected restricted group is
        // disabled; below it, only the partners of each selected group are. For example, with
        // maximum 2 and pair (1,2), selecting only group 1 disables group 2.
        if (selectedRestrictedIndiGrpIDs.size() == indiGrpEnableDisableRestrictionInfo
                .getIndiGrpSelectMax()) {
            // Disable all not selected restricted Grps.
            disableNotSelectedRestrictedIndiGrps(restrictedGrpIDMap.keySet());

        } else {
            for (Integer indiGroupID : selectedRestrictedIndiGrpIDs) {

                List<Integer> restrictedGrpIDs = restrictedGrpIDMap
                        .get(indiGroupID);
                setEnableGroups(restrictedGrpIDs, false);
            }
        }
    }

    /**
     * Enables or disables all groups which are sent in the restrictedGrpIDs.
     *
     * @param restrictedGrpIDs
     */

    private void setEnableGroups(final List<Integer> restrictedGrpIDs,
            boolean isEnable) {
        // Checks only top-level group nodes. Each group whose ID is in the list has its whole
        // subtree enabled or disabled.
        int indiGrpCount = m_oRootNode.getChildCount();

        for (int i = 0; i < indiGrpCount; i++) {
            PerfCheckNode currChild = (PerfCheckNode) m_oRootNode.getChildAt(i);
            if (currChild.getUserObject() instanceof IndicatorGroupInfo) {
                IndicatorGroupInfo currIndiGrpInfo = (IndicatorGroupInfo) currChild
                        .getUserObject();

                if (restrictedGrpIDs.contains(currIndiGrpInfo
                        .getIndicatorGrpId())) {
                    setEnableAllNodesRec(currChild, isEnable);
                }
            }
        }
    }

    /**
     * Disable all Indicator Groups which are not selected, but has the Disable
     * enable relation .
     * 
     * @param keySet
     */
    private void disableNotSelectedRestrictedIndiGrps(Set<Integer> keySet) {
        // Disables, with their subtrees, the restricted groups that are not selected. Selected
        // ones are left alone.
        int indiGrpCount = m_oRootNode.getChildCount();

        for (int i = 0; i < indiGrpCount; i++) {
            PerfCheckNode currChild = (PerfCheckNode) m_oRootNode.getChildAt(i);
            if (currChild.getUserObject() instanceof IndicatorGroupInfo) {
                IndicatorGroupInfo currIndiGrpInfo = (IndicatorGroupInfo) currChild
                        .getUserObject();

                if (keySet.contains(currIndiGrpInfo.getIndicatorGrpId())
                        && !currChild.isSelected()) {
                    setEnableAllNodesRec(currChild, false);
                }
            }
        }
    }

    /**
     * Recursively enables or disables currNode and all the nodes under it;
     * disabled nodes are also deselected.
     * 
     * @param currNode
     *            , the parent node to be enabled or disabled
     */
    private void setEnableAllNodesRec(final PerfCheckNode currNode,
            boolean isEnable) {
        // Depth-first over the subtree. Disabling also clears each selected flag; enabling leaves
        // the flags as they are.
        if (currNode != null) {
            currNode.setEnabled(isEnable);
            if(!isEnable) {
            currNode.setSelected(false);
            }
            int childCount = currNode.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setEnableAllNodesRec((PerfCheckNode) currNode.getChildAt(i), isEnable);
            }
        }
    }

    /**
     * Populates the selected Restricted Indicator Group IDs.
     * 
     * @param keySet
     */
    private void getSelectedRestrictedIndiGrpIDs(Set<Integer> keySet) {
        // Adds the IDs of selected top-level groups that are in keySet. It never removes IDs, so
        // callers that need a fresh set clear it first.
        int indiGrpCount = m_oRootNode.getChildCount();

        for (int i = 0; i < indiGrpCount; i++) {
            PerfCheckNode currChild = (PerfCheckNode) m_oRootNode.getChildAt(i);
            if (currChild.getUserObject() instanceof IndicatorGroupInfo) {
                IndicatorGroupInfo currIndiGrpInfo = (IndicatorGroupInfo) currChild
                        .getUserObject();

                if (keySet.contains(currIndiGrpInfo.getIndicatorGrpId())
                        && currChild.isSelected()) {
                    selectedRestrictedIndiGrpIDs.add(currIndiGrpInfo
                            .getIndicatorGrpId());
                }
            }
        }

    }

    /**
     * Builds the map of mutually restricted indicator group IDs.
     *
     * @param indiGrpEnableDisableRestrictionInfo
     */
    public Map<Integer, List<Integer>> populateRestrictedIndiGrpIdMap(
            final IndiGrpEnableDisableRestrictionInfo indiGrpEnableDisableRestrictionInfo) {
        // Keeps the restriction info for applyIndiGrpEnableDisableRestriction and builds the map
        // fresh on each call. Each pair is recorded in both directions. For example, pairs (1,2)
        // and (1,3) give 1:[2,3], 2:[1], 3:[1]. A repeated pair adds repeated entries.
        this.indiGrpEnableDisableRestrictionInfo = indiGrpEnableDisableRestrictionInfo;
        restrictedGrpIDMap = new HashMap<Integer, List<Integer>>(3);
        List<ResTypeIndiGrpRestrictionInfo> indiGrpRestrictionLst = indiGrpEnableDisableRestrictionInfo
                .getIndiGrpRestrictionLst();

        List<IndiGrpRestrictionPair> indiGrpRestrictionPairLst = null;

        for (ResTypeIndiGrpRestrictionInfo grpRestrictionInfo : indiGrpRestrictionLst) {

            indiGrpRestrictionPairLst = grpRestrictionInfo
                    .getIndiGrpRestrictionPairLst();

            for (IndiGrpRestrictionPair pair : indiGrpRestrictionPairLst) {

                int indiGrpFirst = pair.getIndiGrpFirst();
                int indiGrpSec = pair.getIndiGrpSecond();

                List<Integer> grpIDList = restrictedGrpIDMap.get(indiGrpFirst);
                if (grpIDList == null) {
                    grpIDList = new ArrayList<Integer>(2);
                    restrictedGrpIDMap.put(indiGrpFirst, grpIDList);
                }

                grpIDList.add(indiGrpSec);

                grpIDList = restrictedGrpIDMap.get(indiGrpSec);
                if (grpIDList == null) {
                    grpIDList = new ArrayList<Integer>(2);
                    restrictedGrpIDMap.put(indiGrpSec, grpIDList);
                }
                grpIDList.add(indiGrpFirst);

            }
        }
        return restrictedGrpIDMap;

    }

    /**
     *
     * Handle the enable disable of other Indicator Grps based on which Indicator
     * Group is selected and what is the configuration for it. Select/DeSelect
     * event both handled, if the selected node is of type
     * IndicatorGroupInfo(actual Indicator Group). Other wise select/Deselect on
     * any other node is ignored except for ALL node.
     *
     * @param oSelectedNode
     *            ,the node on which select/desele operation performed.
     * @param oIndiGrpEnableDisableRestrictionInfo
     */
    public void handleIndiGrpEnableDisableRestriction(
            final PerfCheckNode oSelectedNode,
            final IndiGrpEnableDisableRestrictionInfo oIndiGrpEnableDisableRestrictionInfo) {
        IndicatorGroupInfo oIndiGrpInfo = null;
        // Selection of the "All" root is resolved to the first child group with a restricted ID,
        // compared under the default locale's Collator. If no child group is restricted,
        // oIndiGrpInfo ends as the last group seen, the restricted-ID check below fails, and
        // nothing changes.
        final String strAll = PerfResourceMgr.getInstance().getResString("All");
        if (oSelectedNode.getUserObject() instanceof String
                && 0 == Collator.getInstance().compare(strAll,
                        oSelectedNode.getUserObject())
                && 0 < oSelectedNode.getChildCount()) {

            /*
             * Walk the child group nodes until one whose group ID is
             * restricted is found, then handle it like a non "All" node.
             */
            PerfCheckNode oIndiGrpNode = null;
            int iCount = oSelectedNode.getChildCount();
            for (int i = 0; i < iCount; i++) {
                oIndiGrpNode = (PerfCheckNode) oSelectedNode.getChildAt(i);

                if (oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo) {
                    oIndiGrpInfo = (IndicatorGroupInfo) oIndiGrpNode
                            .getUserObject();

                }

                if (null != oIndiGrpInfo
                        && restrictedGrpIDMap.keySet().contains(oIndiGrpInfo.getIndicatorGrpId())) {
                    break;
                }

            }

        } else {
            // For any other node, the group info comes from PMSUtil.getIndicatorGroupInfo.
            oIndiGrpInfo = PMSUtil.getIndicatorGroupInfo(oSelectedNode);
        }

        if (null == oIndiGrpInfo) {
            DebugTracer.trace("No indicator Group idfo found so return.");
            return;
        }

        int oSelectedIndiGrpID = oIndiGrpInfo.getIndicatorGrpId();

        if (restrictedGrpIDMap.keySet().contains(oSelectedIndiGrpID)) {
            // The node's flag after the user's action decides between select and deselect
            // handling.
            boolean isSelectEvent = oSelectedNode.isSelected();

            List<Integer> oRestrictedGrpIDs = restrictedGrpIDMap
                    .get(oSelectedIndiGrpID);

            if (isSelectEvent) {
                // On select, the partners are disabled first. The selected set is then rebuilt
                // from scratch, and if it has reached the maximum, every other unselected
                // restricted group is disabled as well.
                setEnableGroups(oRestrictedGrpIDs, false);
                selectedRestrictedIndiGrpIDs.clear();
                getSelectedRestrictedIndiGrpIDs(restrictedGrpIDMap.keySet());
                if (selectedRestrictedIndiGrpIDs.size() == oIndiGrpEnableDisableRestrictionInfo
                        .getIndiGrpSelectMax()) {
                    // Disable all not selected restricted Grps.
                    disableNotSelectedRestrictedIndiGrps(restrictedGrpIDMap
                            .keySet());

                }

            } else {
                // On deselect, the current selection is added to the set without clearing it. The
                // deselected group's partners are re-enabled if any partner has no selected
                // partner of its own.
                getSelectedRestrictedIndiGrpIDs(restrictedGrpIDMap.keySet());
                for (Integer oRestrictedGrpID : oRestrictedGrpIDs) {
                    List<Integer> oCurrRestrictedGrpIDs = restrictedGrpIDMap
                            .get(oRestrictedGrpID);

                    boolean isCurrRestctedGrpInfoSelected = isSelected(
                            oCurrRestrictedGrpIDs,
                            selectedRestrictedIndiGrpIDs);

                    if (!isCurrRestctedGrpInfoSelected) {
                        setEnableGroups(oRestrictedGrpIDs, true);
                    }
                }

                // With the deselected group removed, an empty set re-enables its partners. A set
                // one below the maximum re-enables every restricted group and then disables the
                // partners of each group still selected. For example, with maximum 2 and {1,3}
                // selected, deselecting 3 leaves {1}, so all restricted groups are enabled and
                // then group 1's partners are disabled again.
                selectedRestrictedIndiGrpIDs.remove(oSelectedIndiGrpID);
                if (selectedRestrictedIndiGrpIDs.isEmpty()) {
                    setEnableGroups(oRestrictedGrpIDs, true);
                }
                if (selectedRestrictedIndiGrpIDs.size() == oIndiGrpEnableDisableRestrictionInfo
                        .getIndiGrpSelectMax() - 1) {
                    setEnableGroups(new ArrayList<Integer>(restrictedGrpIDMap
                            .keySet()), true);
                    for (Integer oRestrictedSelectedGrpID : selectedRestrictedIndiGrpIDs) {
                        List<Integer> currRestrictedGrpIDs = restrictedGrpIDMap
                                .get(oRestrictedSelectedGrpID);
                        setEnableGroups(currRestrictedGrpIDs, false);
                    }

                }
            }
        }
    }

    /**
     * Checks if the Indicator Group is selected or not from the restricted
     * group.
     * 
     * @param currRestrictedGrpIDs
     *            , List of restricted Indicator Groups
     * @param selectedRestrictedIndiGrpIDs
     *            , list of selected groups from the restricted group.
     * @return
     */
    private boolean isSelected(List<Integer> currRestrictedGrpIDs,
            Set<Integer> selectedRestrictedIndiGrpIDs) {

        // True as soon as any listed ID is in the selected set; false for an empty list.
        boolean selected = false;
        for (Integer currRestrictedGrpID : currRestrictedGrpIDs) {
            if (selectedRestrictedIndiGrpIDs.contains(currRestrictedGrpID)) {
                selected = true;
                break;
            }
        }

        return selected;
    }

    // /////////////// End Indicator group enable disable restriction. /////////////////////////

    // /////////////// Start ACLink and PW applied filter indi selection. /////////////////////////
    /**
     * 
     * Disables all indicators when the paired resource type already has
     * selected indicators.
     * 
     * @param resourceIndicatorMap
     * @param resTypeId
     */
    public void handleACLinkAndPWIndicatorSelection(
            Map<Integer, CompositeNELevelTemplateInfo> resourceIndicatorMap,
            int resTypeId) {

        // Resource types 1045 and 1078 are checked against each other. When the other type has an
        // entry with a non-empty selected list, every group here is disabled. Any other resTypeId
        // leaves the tree unchanged.
        switch (resTypeId) {
        case 1045:
            // Nothing to do unless the paired resource type has selected
            // indicators.
            if (!resourceIndicatorMap.containsKey(1078)) {
                return;
            }
            if (resourceIndicatorMap.get(1078)
                    .getSelectedIndicators().isEmpty()) {

                return;
            }

            disableAllIndicators();

            break;

        case 1078:
            // Nothing to do unless the paired resource type has selected
            // indicators.
            if (!resourceIndicatorMap.containsKey(1045)) {
                return;
            }
            if (resourceIndicatorMap.get(1045)
                    .getSelectedIndicators().isEmpty()) {

                return;
            }

            disableAllIndicators();
        }

    }

    /**
     * Disables and unselects every group subtree. Through disableNodeAndSubNodeStatus, the root is
     * then unselected and disabled too.
     */
    private void disableAllIndicators() {
        int iIndiGrpCount = m_oRootNode.getChildCount();

        for (int i = 0; i < iIndiGrpCount; i++) {

            PerfCheckNode oNode = (PerfCheckNode) m_oRootNode.getChildAt(i);

            if (oNode.getUserObject() instanceof IndicatorGroupInfo) {
                disableNodeAndSubNodeStatus(oNode);
            }
        }
    }

    // /////////////// End ACLink and PW applied filter indi selection. /////////////////////////

    // Space key selection for the tree

    private void defineSpaceKeyAction(final JTree tree)
    {
        spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        spaceKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -8599710860463753617L;

            @Override
            public void actionPerformed(final ActionEvent oEvent)
            {
                // The selection path is the highlighted path and is null when nothing is
                // highlighted. It is passed along as is, with false as the second argument.
                final JTree oResourceTree = (JTree) oEvent.getSource();
                final TreePath oPath = oResourceTree.getSelectionPath();
                // It is a space key pressed, send dummy single click
                // event - to
                // select/deselect the node - this will in turns, reuse
                // the standard code in mouse listener and has same
                // function as mouse click
                if (null != m_oNodeListener) {
                    m_oNodeListener.handleNodeSelection(oPath, false);
                }

            }
        };
        // WHEN_FOCUSED lets the space key act only while the tree itself has focus. The action
        // passes the currently highlighted path to the node listener.
        tree.getInputMap(JComponent.WHEN_FOCUSED).put(
                spaceKeyStroke, "spaceKeyPressed");
        // The key name "spaceKeyPressed" must match the one setToNull removes from the action map.
        tree.getActionMap().put("spaceKeyPressed", spaceKeyAction);
    }

    /**
     * Plain flag that no method shown here sets other than setNodeSelected.
     */
    public boolean isNodeSelected() {
        return nodeSelected;
    }

    public void setNodeSelected(boolean nodeSelected) {
        this.nodeSelected = nodeSelected;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

}

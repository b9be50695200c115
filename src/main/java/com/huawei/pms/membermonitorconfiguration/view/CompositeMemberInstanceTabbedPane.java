/*
 * Builds the tabs that show member instances for the row selected in the parent slip panel's
 * table. Each member resource type gets a table tab, and types that have their own sub-types are
 * grouped into a nested tabbed pane. initSubResTypeTabInfo drives the work in order: it fetches
 * member column definitions, loads the selected row's member instance details into a shared list,
 * then runs either the member-filter path or the sub-type path. Either path turns each sorted
 * column definition into a MemberInstanceTablePanel holding the details of the matching type.
 * Sub-type lookups partly use a static parent type id shared by all instances, and tab selection
 * changes are pushed to the global instance details table panel.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.monitorconfiguration.view.member.MemberInstanceTablePanelMethodBean;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class display composite Member instance details.
 */

public class CompositeMemberInstanceTabbedPane extends MemberInstanceTabbedPane implements ChangeListener {
    private static final long serialVersionUID = 4382479206500496507L;
    private static final Logger LOGGER = LoggerFactory.getLogger(CompositeMemberInstanceTabbedPane.class);
    /**
     * Static, so every instance and the static getResSubTabInfo read whichever value the most
     * recently constructed pane stored.
     */
    private static int parentResTypeID;
    /**
     * Filled by handlerMemberInstanceDetailList and filtered by resource type id for each table
     * tab. Being transient, it is not serialized, and after deserialization it stays null until
     * refilled, because field initializers do not run then.
     */
    private transient List<MemberInstanceDetail> memberInstanceDetails = new ArrayList<MemberInstanceDetail>(10);
    /**
     * Handed unchanged to every MemberInstanceTablePanel through its method bean.
     */
    private List<TopoViewMonitorFilterCondition> filterCondition = null;
    /**
     * Chooses which population path initSubResTypeTabInfo runs and is passed on to each table
     * panel as its filter-member flag.
     */
    private boolean isMember = false;
    /**
     * Extra resource type id that the member-filter path accepts even when no loaded instance has
     * that type; -1 disables this extra match.
     */
    private int memberResTypeId = -1;
    
    /**
     * Only stores state; no tabs are built until initSubResTypeTabInfo is called. The parent
     * panel's resource type id is written to the shared static field, so it affects every other
     * instance too.
     */
    public CompositeMemberInstanceTabbedPane(SlipPanel parentPanel, List<TopoViewMonitorFilterCondition> filterConditionList, boolean isMemberPanel, int memResTypeId) {
        super(parentPanel);
        setParentResTypeID(parentPanel.getResTypeID());
        this.filterCondition = filterConditionList;
        this.isMember = isMemberPanel;
        this.memberResTypeId = memResTypeId;
    }
    

    /**
     * Resolves the sub-type entry whose id equals resTypeTab by searching the sub-type list of a
     * resource type taken from the resource tree selection or from the static parent id. It
     * returns null when the metadata lookup throws.
     */
    public static ResSubTypeInfo getResSubTabInfo(int resTypeTab) {
        int m_ResTypeID = -1;
        ResourceTypeInfo m_ResourceTypeInfo = null;
        try {
            // Reads the type currently selected in the resource type view. Unless that type has
            // style type 5, the search below uses the static parent type instead.
            m_ResTypeID = ResourceTypeViewFactory.getInstance().getSelectedResourceTypeID(-1);
            ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(m_ResTypeID);
            if(resTypeInfo != null && resTypeInfo.getResStyleType() != 5)
                m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(parentResTypeID);
            else 
                m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_ResTypeID);
        }

        catch (PerfException e1) {
            // A failed lookup is only traced, and null tells callers to fall back to a flat tab.
            DebugTracer.trace(1, "PMSUtil","getResSubTabInfo",e1.getMessage());
            return null;
        }
        
        List<ResSubTypeInfo> l_subResourceTypeList = m_ResourceTypeInfo.getResSubTypeInfoList();
        ResSubTypeInfo l_ResSubTypeInfo = null;
       
        int sze = l_subResourceTypeList.size();
        // Stops at the first matching id. With no match the last entry examined is returned, and
        // an empty list yields null. For ids {3, 8} and resTypeTab 5, the entry with id 8 comes
        // back.
        for (int i = 0; i < sze; i++) {
            l_ResSubTypeInfo = l_subResourceTypeList.get(i);
            
            if (l_ResSubTypeInfo.getSubTypeId() == resTypeTab) {
                break;
            }
        }
        
        return l_ResSubTypeInfo;
    }
    
    /**
     * Static setter called from the constructor, which is the only writer shown.
     */
    private static void setParentResTypeID(int parentResTypeId) {
        CompositeMemberInstanceTabbedPane.parentResTypeID = parentResTypeId;
    }  
    
    /**
     * Initialize the SubResourceType Tab information
     */
    @Override
    public void initSubResTypeTabInfo() {
        LOGGER.info("initSubResTypeTabInfo");
        // Column definitions come first because both population paths iterate over them.
        List<MemberColumnInfo> lmemberColumnInfoList = initMemberTableColumnInfo();
        // To fill memberInstanceDetails for table population
        handlerMemberInstanceDetailList();
        if (isMember) {
            populateMemberPanelFilter(lmemberColumnInfoList);
        }
        else {
          populateSubResTypeTabs(lmemberColumnInfoList);
        }
        // Registered after all tabs exist, so the selection change fired when the first tab is
        // inserted does not reach stateChanged.
        addChangeListener(this);
    }
    
    /**
     * Populate the panels
     * @param memberColumnInfoList - List of MemberColumnInfo objects
     */
    public void populateMemberPanelFilter(List<MemberColumnInfo> memberColumnInfoList) {
        MemberColumnInfo l_MemberColumnInfo = null;
        // Distinct resource type ids of the loaded instances. Only column definitions of these
        // types, or of memberResTypeId, produce tabs on this path.
        List<Integer> memberResIdList = new ArrayList<Integer>();
        for(MemberInstanceDetail instance : memberInstanceDetails) {
            if(!memberResIdList.contains(instance.getResTypeId())) {
                memberResIdList.add(instance.getResTypeId());
            }
        }
        // The row count of the module's slip table decides whether empty tabs are kept: at 0 every
        // named tab is added, otherwise only tabs whose table list is not empty.
        int iInstanceCount = SlipPanel.getInstance(m_parentPanel.getM_ModuleID()).getSvTablePanel().getTable().getRowCount();
        // Sorting works on a copy, so the caller's list keeps its order.
        memberColumnInfoList = getArrayList(memberColumnInfoList);
        Collections.sort(memberColumnInfoList);
        int listSize = memberColumnInfoList.size();
        for (int i = 0; i < listSize; i++) {
            l_MemberColumnInfo = memberColumnInfoList.get(i);
            int resTypeID = l_MemberColumnInfo.getResTypeIdn();
            // Example: with instances of types {12, 15} and memberResTypeId -1, a column
            // definition of type 20 is skipped. With memberResTypeId 20 it is processed.
            if (memberResIdList.contains(resTypeID) || (-1 != memberResTypeId && memberResTypeId == resTypeID)) {
                ResSubTypeInfo oResSubTypeInfo = getResSubTabInfo(resTypeID);
                ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeID);
                boolean isComposite = false;
                // A type with style type 5 is always given a single flat tab, even when it has
                // child sub-types.
                if (resTypeInfo != null) isComposite = resTypeInfo.getResStyleType() == 5;
                if (null != oResSubTypeInfo &&
                                null != oResSubTypeInfo.getResSubTypeInfoList() &&
                                oResSubTypeInfo.getResSubTypeInfoList().size() > 0 && !isComposite) {
                    int resQoSTypeID = -1;
                    ResSubTypeInfo oQoSResSubTypeInfo = null;
                    JTabbedPane jPane = new JTabbedPane();
                
                    // Policy 1 is JTabbedPane's scroll tab layout, set on both the nested pane and
                    // this pane.
                    jPane.setTabLayoutPolicy(1);
                    setTabLayoutPolicy(1);
                
                    int lsize = oResSubTypeInfo.getResSubTypeInfoList().size();
                
                    Dimension dim = new Dimension(818, 205);
                    boolean isTabAdded = false;
                    for (int z = 0; z < lsize; z++) {
                        // Assumes the sorted list holds the group's child column definitions at
                        // positions i to i + lsize - 1, starting with the current entry. For a
                        // group of 3 at i = 4, entries 4, 5 and 6 are read.
                        l_MemberColumnInfo = memberColumnInfoList.get(i + z);
                        resQoSTypeID = l_MemberColumnInfo.getResTypeIdn();
                        // The child entry is found under the sub-type of resTypeID in the type
                        // selected in the resource tree, matching on this column's own type id.
                        oQoSResSubTypeInfo = getQoSResSubTabInfo(resTypeID, resQoSTypeID);
                    
                        String tabName = getTabName(oQoSResSubTypeInfo);
                        if (null != tabName && !"".equalsIgnoreCase(tabName)) {
                        
                            MemberInstanceTablePanel memberInstanceTablePanel = populateMemberInstanceTablePanel(l_MemberColumnInfo, resQoSTypeID, tabName, iInstanceCount);
                        
                            // At 0 rows the tab is added even if its list is empty, so the
                            // structure stays visible with no rows.
                            if (0 == iInstanceCount) {
                                jPane.addTab(tabName, memberInstanceTablePanel);
                                isTabAdded = true;
                            }
                            else if(!memberInstanceTablePanel.isListEmpty()) {
                                jPane.addTab(tabName, memberInstanceTablePanel);
                                isTabAdded = true;
                            }
                            jPane.setPreferredSize(dim);
                        }
                    }
                    // The nested pane is attached under the group's sub-type name only if it
                    // received at least one tab, which avoids empty group tabs.
                    if(isTabAdded) {
                        jPane.setName("VPN_Tabbed" + CommonUtility.getNameForResourceSubType(oResSubTypeInfo));
                        add(CommonUtility.getNameForResourceSubType(oResSubTypeInfo), jPane);
                    }
                    // Skips the children just consumed. In the example with i = 4 and 3 children,
                    // i becomes 6, and the loop's increment resumes at 7.
                    i = i + oResSubTypeInfo.getResSubTypeInfoList().size() - 1;
                }
                else {

                    // Flat case: one tab directly on this pane, named from the sub-type entry. A
                    // null or empty name means no tab is added.
                    String tabName = getTabName(oResSubTypeInfo);
                    if (null != tabName && !"".equalsIgnoreCase(tabName)) {
                        MemberInstanceTablePanel memberInstanceTablePanel = populateMemberInstanceTablePanel(l_MemberColumnInfo, resTypeID, tabName, iInstanceCount);
                        if(0 == iInstanceCount) {
                            memberInstanceTablePanel.setName(tabName);
                            addTab(tabName, memberInstanceTablePanel);
                        } else if(!memberInstanceTablePanel.isListEmpty()) {
                            memberInstanceTablePanel.setName(tabName);
                            addTab(tabName, memberInstanceTablePanel);
                        }
                        // Overwritten for each flat tab, so this pane ends up named after the last
                        // flat tab processed.
                        this.setName("m_oTabbedPane_"+tabName);
                        this.setPreferredSize(new Dimension(818, 205));
                    }
                }
            }
        }
    }

    /**
     * Initialize the member column information.
     * @return List<MemberColumnInfo>
     */
    public List<MemberColumnInfo> initMemberTableColumnInfo() {
        LOGGER.info("initMemberTableColumnInfo");
        int initialCapacity = 10;
        List<MemberColumnInfo> lmemberColumnInfoList = new ArrayList<MemberColumnInfo>(initialCapacity);
        try {
            // Columns are requested for the parent resource type. If the controller throws, the
            // empty list created above is returned and no tabs are built.
            lmemberColumnInfoList = ConfigurationMgmtControllerImpl.
            getInstance().
            getMemberColumnNameInfo(m_parentResTypeID, true, false);
        }
        catch(PerfException e) {
            DebugTracer.trace(1, getClass().getName(), "initMemberTableColumnInfo ", "Failed to get  memberColumns");
        }
        return lmemberColumnInfoList;
    }
  
    /**
     * To add the sub resource type instances as tabs for panel.
     * @param l_MemberColumnInfoList - List of MemberColumnInfo objects...
     */
    private void populateSubResTypeTabs(List<MemberColumnInfo> l_MemberColumnInfoList) {
        MemberColumnInfo l_MemberColumnInfo = null;
        MemberInstanceTablePanel l_MemberInstanceTablePanel = null;
        // As on the member-filter path, at 0 rows in the slip table empty tabs are kept; otherwise
        // only tabs with rows are added.
        int iInstanceCount = SlipPanel.getInstance(m_parentPanel.getM_ModuleID()).getSvTablePanel().getTable().getRowCount();
        l_MemberColumnInfoList = getArrayList(l_MemberColumnInfoList);
        Collections.sort(l_MemberColumnInfoList);
        int listSize = l_MemberColumnInfoList.size();
        for (int i = 0; i < listSize; i++) {
           l_MemberColumnInfo = l_MemberColumnInfoList.get(i);
           int resTypeID = l_MemberColumnInfo.getResTypeIdn();
           ResSubTypeInfo oResSubTypeInfo = getResSubTabInfo(resTypeID);
           ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeID);
           boolean isComposite = false;
           if (resTypeInfo != null) isComposite = resTypeInfo.getResStyleType() == 5;
           if (null != oResSubTypeInfo &&
                null != oResSubTypeInfo.getResSubTypeInfoList() &&
                oResSubTypeInfo.getResSubTypeInfoList().size() > 0 && !isComposite) {
               int resQoSTypeID = -1;
               ResSubTypeInfo oQoSResSubTypeInfo = null;
               JTabbedPane jPane = new JTabbedPane();
               
               jPane.setTabLayoutPolicy(1);
               setTabLayoutPolicy(1);
               
               int lsize = oResSubTypeInfo.getResSubTypeInfoList().size();
               
               Dimension dim = new Dimension(818, 205);
               boolean isTabAdded = false;
               for (int z = 0; z < lsize; z++) {
                    // Relies on the same contiguous child layout, with the current entry as the
                    // first child.
                    l_MemberColumnInfo = l_MemberColumnInfoList.get(i + z);
                    resQoSTypeID = l_MemberColumnInfo.getResTypeIdn();
                    oQoSResSubTypeInfo = getQoSResSubTabInfo(resTypeID, resQoSTypeID);
                    
                    String l_TabName = getTabName(oQoSResSubTypeInfo);
                    if (null != l_TabName && !"".equalsIgnoreCase(l_TabName)) {
                        
                        l_MemberInstanceTablePanel = populateMemberInstanceTablePanel(l_MemberColumnInfo, resQoSTypeID, l_TabName, iInstanceCount);
                        
                        if (0 == iInstanceCount) {
                           jPane.addTab(l_TabName, l_MemberInstanceTablePanel);
                           isTabAdded = true;
                        }
                        else if(!l_MemberInstanceTablePanel.isListEmpty()) {
                           jPane.addTab(l_TabName, l_MemberInstanceTablePanel);
                           isTabAdded = true;
                        }
                        jPane.setPreferredSize(dim);
                    }
               }
               if(isTabAdded) {
                jPane.setName("VPN_Tabbed" + CommonUtility.getNameForResourceSubType( oResSubTypeInfo ) );
                add(CommonUtility.getNameForResourceSubType(oResSubTypeInfo), jPane);
            }
               // Advances past the group's children, as in the member-filter path.
               i = i+oResSubTypeInfo.getResSubTypeInfoList().size() - 1;
            }
            else {
               String l_TabName =null;
               l_TabName = getTabName(oResSubTypeInfo);
               if (null != l_TabName && !"".equalsIgnoreCase(l_TabName)) {
                   l_MemberInstanceTablePanel = populateMemberInstanceTablePanel(l_MemberColumnInfo, resTypeID, l_TabName, iInstanceCount);
                   if(0 == iInstanceCount) {
                       l_MemberInstanceTablePanel.setName(l_TabName);
                       addTab( l_TabName, l_MemberInstanceTablePanel);
                    }
                    else if(!l_MemberInstanceTablePanel.isListEmpty()) {
                       l_MemberInstanceTablePanel.setName(l_TabName);
                       addTab(l_TabName, l_MemberInstanceTablePanel);
                    }
                    // Ends up holding the name of the last flat tab added or evaluated.
                    this.setName("m_oTabbedPane_" + l_TabName);
                    this.setPreferredSize(new Dimension(818,205));
               }
           }
        }
    }
    
    /**
     * This method returns the tabName based on ResourceStyle Type
     * 
     * @param resSubTypeInfo
     * @return String - tabName
     */
    private String getTabName(ResSubTypeInfo resSubTypeInfo) {
        // The naming rule depends on the parent type's style, not on the sub-type passed in.
        LOGGER.info("getTabName");
        String ltabName = null;
        ResourceTypeInfo resTypeInfo = null;
        try {
            // If the lookup throws, resTypeInfo stays null and the name falls back to
            // CommonUtility's naming.
            resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_parentResTypeID);
        }
        catch(PerfException e) {
            DebugTracer.trace(e);
        }
        // For a parent of style type 7 the sub-type's own name is used directly, and a null
        // sub-type gives "".
        if(resTypeInfo != null && resTypeInfo.getResStyleType() == 7) {
            ltabName = getNameForResSubType(resSubTypeInfo);
        }
        else {
            ltabName = CommonUtility.getNameForResourceSubType(resSubTypeInfo);
        }
        return ltabName;
    }
    
    /**
     * This method returns the sub type name.
     * 
     * @param resourceSubTypeInfo
     * @return String
     */
    private String getNameForResSubType(ResSubTypeInfo resourceSubTypeInfo) {
        LOGGER.info("getNameForResSubType");
        // An empty string makes callers skip the tab rather than throw on a null sub-type.
        if(resourceSubTypeInfo == null) {
            return "";
        }
        String l_ResourceSubTypeName;
        l_ResourceSubTypeName = resourceSubTypeInfo.getSubTypeName();
        return l_ResourceSubTypeName;
    }
    
    /**
     * To fill the list of Member instance details to be displayed
     * in Instance List Panel
     */  
    public void handlerMemberInstanceDetailList() {
        LOGGER.info("handlerMemberInstanceDetailList");
        // Reads the selection from the parent panel's own table, while tab population counts rows
        // of the module-wide slip panel table.
        SvTablePanel svTablePanel = m_parentPanel.getSvTablePanel();
        SliderViewStruct lviewStruct = MonitorInstanceCommonUtil.getViewStruct(svTablePanel);
        int arowId = svTablePanel.getTable().getSelectedRow();
        int rowNum = -1;
        try {
           // getSelectedRow returns -1 when nothing is selected. The list then keeps its previous
           // contents, which starts out empty.
           if (arowId != rowNum) {
               memberInstanceDetails = ConfigurationMgmtControllerImpl.getInstance().
               getMemberInstanceList(arowId,m_parentResTypeID,lviewStruct,null);              
               // Also publishes the list to MemberInstanceInfoPanel, so both views share the same
               // detail list.
               MemberInstanceInfoPanel.setOMemberInstanceDetailLst(memberInstanceDetails);              
           }
        }
        catch (PerfException e) {
            // On failure the previous list is kept and the error is only traced.
            DebugTracer.trace(1,getClass().getName(),
            "getParentMemberInstanceDetailList", e.getMessage());       
        }
    }
    
    /**
     * This method returns QoS ResSubTypeInfo
     * 
     * @param resSubTypeId
     * @return ResSubTypeInfo
     */
    private ResSubTypeInfo getQoSResSubTabInfo(int resSubTypeId, int resQoSTypeID) {
        
        int m_ResTypeID = -1;
        ResourceTypeInfo m_ResourceTypeInfo = null;
        
        try {
            // Uses the node selected in the resource type tree, not the static parent id used by
            // getResSubTabInfo.
            m_ResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
            m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_ResTypeID);
        }
        catch (PerfException e1) {
            DebugTracer.trace(1, getClass().getName(), "getIndicatorPanel", e1.getMessage());
            return null;
        }
        
        List<ResSubTypeInfo> l_subResourceTypeList = m_ResourceTypeInfo.getResSubTypeInfoList();
        ResSubTypeInfo l_ResSubTypeInfo = null;
       
        int lsze = l_subResourceTypeList.size();
        // Same first-match search as getResSubTabInfo: with no match the last sub-type examined is
        // used.
        for (int i = 0; i < lsze; i++) {
            l_ResSubTypeInfo = l_subResourceTypeList.get(i);
            
            if (l_ResSubTypeInfo.getSubTypeId() == resSubTypeId) {
                break;
            }
        }
       
        ResSubTypeInfo l_QoSResSubTypeInfo = null;
        // Returns the child whose id equals resQoSTypeID. With no matching child the last child is
        // returned, and null is returned when the sub-type has no children or none was found.
        if (null != l_ResSubTypeInfo &&
            null != l_ResSubTypeInfo.getResSubTypeInfoList() &&
            l_ResSubTypeInfo.getResSubTypeInfoList().size() > 0) {
            
            int lS = l_ResSubTypeInfo.getResSubTypeInfoList().size();
            for (int j = 0; j < lS; j++) {
                l_QoSResSubTypeInfo = l_ResSubTypeInfo.getResSubTypeInfoList().get(j);
                if (l_QoSResSubTypeInfo.getSubTypeId() == resQoSTypeID) {
                    return l_QoSResSubTypeInfo;
                }
            }
            return l_QoSResSubTypeInfo;
        }
        return l_QoSResSubTypeInfo;
    }
    
    /**
     * As per resTypeID
     * populate the instance list panel for certain resTypeId(ResSubType or QoS Type)
     * @param lmemberColumnInfo - MemberColumnInfo object
     * @param resTypeId - resourceTypeId
     * @param ltabName - Tab name
     * @param instanceCount - InstanceCount
     * @return MemberInstanceTablePanel
     */
    public MemberInstanceTablePanel populateMemberInstanceTablePanel(MemberColumnInfo lmemberColumnInfo, int resTypeId, String ltabName, int instanceCount) {
        LOGGER.info("populateMemberInstanceTablePanel");
        String[] colNames;
        // Yields the translated column names plus a trailing instance id title, which
        // setColumnNames wraps with fixed leading and trailing columns.
        String[] resSpecificcolNames = getMemberColumns(lmemberColumnInfo.getColNameInfoList());
        colNames = setColumnNames(resTypeId, resSpecificcolNames);
        
        int initialCapacity = 10;
        List<MemberInstanceDetail> lmemberDetailList= new ArrayList<MemberInstanceDetail>(initialCapacity);
        
        // Only instances whose resource type equals the tab's type become that tab's rows. Zero
        // matches leave the panel's list empty, which callers check with isListEmpty.
        for(MemberInstanceDetail memberInstanceDetail : memberInstanceDetails) {
            if(memberInstanceDetail.getResTypeId() == resTypeId) {
                lmemberDetailList.add(memberInstanceDetail);               
            }       
        }
        MemberInstanceTablePanelMethodBean methodBean = new MemberInstanceTablePanelMethodBean();
        methodBean.setColNames(colNames);
        methodBean.setResTypeId(resTypeId);
        methodBean.setFilterConditionList(filterCondition);
        methodBean.setFilterMember(this.isMember);
        methodBean.setSlipPanel(m_parentPanel);
        methodBean.setMemberInstanceDetailList(lmemberDetailList);
                
        MemberInstanceTablePanel lmemberInstanceTablePanel = new MemberInstanceTablePanel(methodBean);
        // Flat-tab callers later replace this name with the bare tab name; panels in nested groups
        // keep this prefixed name.
        lmemberInstanceTablePanel.setName((PerfResourceMgr.getInstance().getResString("PMS_MONITORINSTANCEINFOPANEL")) + ltabName);   
        return lmemberInstanceTablePanel;
    }
    
    /** 
     * To get the display name of the column
     * @param acolumnInfo List of ColumnNameInfo objects
     * @return String[] Column name
     */
    private String[] getMemberColumns(List<ColumnNameInfo> acolumnInfo) {
        LOGGER.info("getMemberColumns");
        // One extra slot holds the instance id title. For 3 columns the array has 4 entries, with
        // index 3 set to that title; an empty list gives a single entry.
        String[] columnNames = new String[acolumnInfo.size() + 1];
        int index = 0;
        int size = acolumnInfo.size();
        // Each column name is a resource key resolved to display text here.
        for(index = 0;index < size; ++index) {
            columnNames[index] = PerfResourceMgr.getInstance().
            getResString(acolumnInfo.get(index).getColumnName());
        }         
        columnNames[index] = PerfResourceMgr.getInstance().getResString("InstanceID");
               
        return columnNames;
    }
    
    /**
     * This will set all the column names for the table of resTypeId as per resTypeId
     * @param resQosTypeId - resourceTypeId
     * @param resSpecificcolNames - resource specific column names
     * @return String[] - column names
     */ 
    private String[] setColumnNames(int resQosTypeId, String[] resSpecificcolNames) {
        LOGGER.info("setColumnNames {} ", resQosTypeId);
        int indexFour = 4;
        // Four fixed columns are added around the specific ones. For an input of length 4 (three
        // columns plus the instance id title) the result has 8 entries.
        String[] colNames = new String[resSpecificcolNames.length + indexFour];
        
        colNames[0] = PerfResourceMgr.getInstance().getResString("MEMBER_RES_NAME");
        colNames[1] = PerfResourceMgr.getInstance().getResString("INSTANCE_NAME");

        String strName = null;
        int capacity = 10;
        int indexTwo = 2;
        // Copies every input entry except the last into slots 2 onward, looking each
        // already-resolved text up again in PmsResAttrManager. With length 4, slots 2 to 4 are
        // filled.
        for(int index = 0; index < resSpecificcolNames.length - 1; index++) {            
            StringBuffer tempBuffer = new StringBuffer(capacity);
            tempBuffer.append(resSpecificcolNames[index]);
            strName = tempBuffer.toString();
            colNames[index + indexTwo] = PmsResAttrManager.getInstance().getResString(strName);
        }
                
        int indexThree = 3;
        // Fills the last three slots. With 8 entries, slot 5 gets the monitor status title, slot 6
        // the trend status title, and slot 7 the instance id title carried over unchanged.
        colNames[colNames.length - indexThree] = PerfResourceMgr.getInstance().getResString("MONITOR_STATUS");
        colNames[colNames.length - indexTwo] = PerfResourceMgr.getInstance().getResString("TREND_STATUS");
        colNames[colNames.length - 1] = resSpecificcolNames[resSpecificcolNames.length -1];      
        return colNames;
    }
    
    
    /**
     * To get the  memberColumnInfo objects as ArrayList
     * @param memberColumnInfoList - ArrayList of memberColumnInfoList objects
     * @return  ArrayList - ArrayList of memberColumnInfoList objects
     */  
    private List<MemberColumnInfo> getArrayList(List<MemberColumnInfo> memberColumnInfoList) {
        LOGGER.info("getArrayList");
        // The copy lets the callers sort without reordering the list they were given.
        ArrayList<MemberColumnInfo> arrList = new ArrayList<MemberColumnInfo>(0);
        arrList.addAll(memberColumnInfoList);
        return arrList;
    }
    
    @Override
    public void stateChanged(ChangeEvent tabChangedEvent) {
        LOGGER.info("stateChanged");
        // In the shown code this listener is registered only on this pane, so the source is this
        // pane, not the nested group panes. A switch inside a nested group does not reach this
        // method.
        JTabbedPane selectedPane = (JTabbedPane)tabChangedEvent.getSource();
        int selectedIndex = selectedPane.getSelectedIndex();
        // The index is -1 when no tab is selected, and it is forwarded unchanged.
        PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().setTabIndex(selectedIndex);
    }
    
    /**
     * This method is for custom serialization which is called during writing of the file.
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization only. The transient detail list and the static parent id are not
        // written.
        out.defaultWriteObject();
    }
    
    /**
     * This method is for custom deserialization which is called during reading of the file.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores non-transient fields; memberInstanceDetails comes back null.
        in.defaultReadObject();
    }
}

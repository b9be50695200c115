/*
 * Builds the Swing panels used to create, view or modify TCA monitor templates for the resource
 * type selected in the resource type tree. getMainPanel resets the shared state, reads the
 * selected node's type and then calls either getCreatePanel (dialog type 0) or getViewModifyPanel
 * (types 1 and 2). Each of those chooses a layout by the resource style code and hands off to
 * helpers that fetch indicator lists from PerfTCAMonitorTemplateController, merge or filter
 * selections, and add simple, link, composite or nested tabbed panels. The dialog, resource type
 * ID, resource type info and the sub-type-to-template-ID map are held in fields, so getMainPanel
 * must run before getCreatePanel or putTCATempDetailsinTempIdMap. One shared instance is created
 * lazily and registered with PMSObjectDestructor; validateIndicatorInfo separately checks the
 * threshold values entered in an indicator table.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.common.view.AccessCompositeTempPanel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCAPanelTemplateMap;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.common.VPNTabbedPane;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Creates panel for the given resource type for performance monitoring.
 */
public class PerfTCATemplateFactory implements IPMSObjectDeallocator
{
    /**
     * Shared instance, created on the first getInstance call; setNull and
     * setM_PerfTCATemplateFactory replace or clear it.
     */
    private static PerfTCATemplateFactory       m_PerfTCATemplateFactory = null;
    /**
     * Dialog passed to the latest getMainPanel call. It is used as the resource selection listener
     * for composite panels and as the parent of the VPN pane in the create path.
     */
    private PerfTCATemplateBaseDialog           m_Dlg;
    /**
     * Set by getMainPanel from the selected tree node. handleForDeviceComposite reads it to decide
     * which composite panel class to build.
     */
    private ResourceTypeInfo                    m_ResourceTypeInfo;
    /**
     * Selected node's type ID from the latest getMainPanel call; getCreatePanel looks up the
     * resource type info from this value, not from the tree.
     */
    private int                                 m_ResTypeID;
    private TCATemplateDetails                  m_TemplateDetails;
    /**
     * Maps sub resource type ID to TCA template ID. getMainPanel recreates it on every call, so
     * IDs from an earlier template never carry over; only the view/modify path fills it, through
     * putTCATempDetailsinTempIdMap.
     */
    private HashMap<Integer,Integer>            m_HashMapTemplateIDs;
    private boolean                             m_isAllSelected = false;
    /**
     * Collator for the default locale, used to compare template names in
     * checkTempalteNameGranularity.
     */
    private Collator                            m_collator              = Collator.getInstance ();
    /**
     * Label shown in the create path when the VPN tabbed pane ends up with no selected indicators.
     */
    private JLabel                              lblInformationMessage;

    /**
     * Private, so instances come only from getInstance.
     */
    private PerfTCATemplateFactory ( )
    {
        jbinit ( );
    }

    /**
     * Returns the shared instance and creates it on first use. After setToNULL clears it, the next
     * call builds and registers a fresh instance.
     */
    public static PerfTCATemplateFactory getInstance ( )
    {
        if ( null == m_PerfTCATemplateFactory )
        {
            m_PerfTCATemplateFactory = new PerfTCATemplateFactory ( );
            // Registration lets the destructor release the instance later through the
            // IPMSObjectDeallocator callback.
            PMSObjectDestructor.getInstance ( ).addObjectToDestructor ( m_PerfTCATemplateFactory );
        }
        return m_PerfTCATemplateFactory;
    }

    /**
     * @return Returns the m_PerfTCATemplateFactory.
     */
    public static PerfTCATemplateFactory getM_PerfTCATemplateFactory ( )
    {
        return m_PerfTCATemplateFactory;
    }

    /**
     * @param perfTemplateFactory
     *            The m_PerfTCATemplateFactory to set.
     */
    public static void setM_PerfTCATemplateFactory ( PerfTCATemplateFactory perfTemplateFactory )
    {
        // An instance set here is not registered with PMSObjectDestructor; only instances built by
        // getInstance are.
        m_PerfTCATemplateFactory = perfTemplateFactory;
    }

    private static void setNull ( )
    {
        // Clears only the static reference; the next getInstance call creates a new factory.
        m_PerfTCATemplateFactory = null;

    }

    private void jbinit ( )
    {
    }

    private JPanel initMainPanel ( )
    {
        // A fresh, empty panel for each call; callers give it a BorderLayout before adding
        // content.
        JPanel oMainPanel = new JPanel ( );
        return oMainPanel;
    }

    /**
     * @param dialogType
     * @param aTemplateID
     * @param aDlg
     * @return
     * @throws PerfException
     */
    public TCAPanelTemplateMap getMainPanel ( int dialogType, int aTemplateID, PerfTCATemplateBaseDialog aDlg ) throws PerfException
    {

        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getMainPanel", "Enter getMainPanel" );
        // Kept in a field because later helpers such as handleForDeviceComposite and
        // getCreatePanel read m_Dlg rather than taking the dialog as a parameter.
        m_Dlg = aDlg;
        // Fresh map per call, so sub-template IDs from a previously opened template do not leak
        // into this one.
        m_HashMapTemplateIDs = new HashMap<Integer, Integer>(1);
        // Both are reset before the lookup, so a failing lookup leaves them cleared rather than
        // holding the previous node's values.
        m_ResTypeID = 0;
        m_ResourceTypeInfo = null;
        TCAPanelTemplateMap map = new TCAPanelTemplateMap ( );
        try
        {
            // The selected node in the resource type tree decides the resource type for the whole
            // dialog.
            m_ResTypeID = PerfResourceTypeTreePanel.getInstance ( ).getTheSelectedNode ( ).getNodeTypeId ( );
            m_ResourceTypeInfo = PerfCommonController.getInstance ( ).getResourceTypeInfo ( m_ResTypeID );

        }
        catch ( PerfException e1 )
        {
            DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getMainPanel", "Exception happens and return" );
            DebugTracer.trace ( e1 );
            // On a lookup failure the returned map has no panel or template set; the exception is
            // logged and not rethrown.
            return map;
        }
        JPanel oMainPanel = null;
        // 0 builds the create panel with no indicator filter and role -1; 1 builds the modify
        // panel with the dialog; 2 builds the view panel with a null dialog, which skips the
        // system-defined lock-down and the VPN parent link. Any other value returns an empty map.
        switch ( dialogType )
        {
            case 0 :
                oMainPanel = getCreatePanel ( null, -1 );
                map.setPanel ( oMainPanel );
                break;
            case 1 :
                map = getViewModifyPanel ( aTemplateID, 1, m_Dlg );
                break;
            case 2 :
                map = getViewModifyPanel ( aTemplateID, 2, null );
                break;
        }
        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getMainPanel", "Exit getMainPanel" );
        return map;
    }

    /**
     * @param iTemplateID
     * @return
     * @throws PerfException
     */
    private TCAPanelTemplateMap getViewModifyPanel ( int iTemplateID, int iOperationType, PerfTCATemplateBaseDialog aDlg ) throws PerfException
    {
        // Reads the selected tree node again instead of reusing m_ResTypeID, so it uses the tree
        // state at the moment of this call.
        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getViewModifyPanel", "Enter getViewModifyPanel" );
        TCAPanelTemplateMap info = new TCAPanelTemplateMap ( );

        JPanel oPanel = initMainPanel ( );

        oPanel.setLayout ( new BorderLayout ( ) );

        int iResTypeID = PerfResourceTypeTreePanel.getInstance ( ).getTheSelectedNode ( ).getNodeTypeId ( );

        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance ( ).getResourceTypeInfo ( iResTypeID );

        int iResStyle = oResourceTypeInfo.getResStyleType ( );

        // The style code is passed with the template ID, so the controller can return details
        // shaped for that style, including sub-template lists and test ID maps.
        TCATemplateDetails oMainTemplateDetails = PerfTCAMonitorTemplateController.getInstance ( ).getModifyViewTemplateDetails ( iTemplateID,
                iResStyle );

        // Throws before any panel is built if the result panel shows a different name or
        // granularity for this template ID.
        checkTempalteNameGranularity ( oMainTemplateDetails );

        TemplateResModel oTemplateResModel = null;
        // 7 builds a device composite panel, 1 and 6 a SimpleTabPanel, 2, 3 and 8 a LinkTabPanel
        // with SLA paths, and 4 and 5 a tabbed pane with one tab per sub type. Other codes leave
        // the panel empty.
        switch ( iResStyle )
        {

            case 7 :
                handleForDeviceComposite ( iOperationType, oPanel, oResourceTypeInfo, oMainTemplateDetails );
                break;

            case 1 :
            case 6 :
                handleForSimple ( iOperationType, oPanel, iResTypeID, oResourceTypeInfo, oMainTemplateDetails );
                break;
            case 2 :
            case 3 :
            case 8 :
                handleForSimplePath ( iOperationType, oPanel, iResTypeID, oResourceTypeInfo, oMainTemplateDetails );
                break;
            case 4 :
            case 5 :
                VPNTabbedPane oVPNTabbedPane = new VPNTabbedPane ( );
                oVPNTabbedPane.setParentDlg ( aDlg );
                // Absolute bounds; the pane is later added to a BorderLayout panel, which sets its
                // size from the layout.
                oVPNTabbedPane.setBounds ( 10, 20, 602, 245 );
                TCATemplateDetails oSubTemplateDetail = null;
                ResSubTypeInfo subResTypeInfo = null;

                // Sub-templates are matched to sub types by resource type ID on each pass of the
                // loop below.
                List<TCATemplateDetails> subTemplateLst = oMainTemplateDetails.getTCATemplateDetailsList ( );
                int size = oResourceTypeInfo.getResSubTypeInfoList ( ).size ( );
                for ( int i = 0; i < size; i++ )
                {
                    subResTypeInfo = oResourceTypeInfo.getResSubTypeInfoList ( ).get ( i );
                    iResTypeID = subResTypeInfo.getSubTypeId ( );

                    // Each sub type has its own granularity list, registered with the outer pane
                    // under that sub type's tab name.
                    List<StGranularity> lstGranularity = ConfigurationMgmtControllerImpl.getInstance ( ).getGranulartyListForMonitorInstance ( iResTypeID );
                    String tabName = CommonUtility.getNameForResourceSubType ( subResTypeInfo );
                    // Sub types with QoS members get a nested tabbed pane built by
                    // handleForLayerQos. Its return value is only stored here; the nested tabs are
                    // added inside that method.
                    if ( CommonUtility.hasQosSubMembers ( subResTypeInfo ) )
                    {
                        // handling for Link QOS
                        oTemplateResModel = handleForLayerQos ( iOperationType, oTemplateResModel, oVPNTabbedPane, subResTypeInfo, subTemplateLst, tabName,
                                lstGranularity );
                    }
                    else
                    {
                        oVPNTabbedPane.setGranularity ( tabName, lstGranularity );
                        // A sub type with no matching sub-template gets no tab at all.
                        oSubTemplateDetail = TemplateUtilityExt.findTCATemplateByResType ( subTemplateLst, iResTypeID );
                        if ( null != oSubTemplateDetail )
                        {
                            oTemplateResModel = new TCATemplateResModel ( );

                            int totalNoOfIndis = 0;
                            TCATemplateResModel oModel = PerfTCAMonitorTemplateController.getInstance ( )
                                    .getIndicatorListforTCAResourceType ( iResTypeID );
                            // Counts the entries of the full indicator group list for this sub
                            // type, before any selection is merged.
                            totalNoOfIndis = populateTotalNoOfIndicators ( oModel );
                            oModel.setTotalNoOfIndicators ( totalNoOfIndis );
                            ArrayList<TCATemplateIndicatorInfo> selectedIndiLst = oSubTemplateDetail.getTCATempIndiInfoList ( );

                            // A tab is built when the sub-template has selected indicators or when
                            // modifying (1). When viewing (2), a sub type with nothing selected is
                            // dropped; for example an empty selection with operation 2 gives no
                            // tab, but the same with operation 1 does.
                            if ( ( 0 != selectedIndiLst.size ( ) ) || ( 1 == iOperationType ) )
                            {
                                // Merges the saved TCA selections into the controller's full
                                // indicator list, using the operation type to decide how the
                                // result is shaped.
                                List<TemplateIndicatorInfo> oTemplateIndicatorLst = TemplateUtilityExt.updateTCATemplateSelection ( oModel.getIndicatorGrpLst ( ), TemplateUtilityExt.convertTCAToTemplate ( selectedIndiLst ),
                                        iOperationType );
                                ResourceTypeInfo oResourceType = PerfCommonController.getInstance ( ).getResourceTypeInfo ( iResTypeID );
                                updateTemplateResModel ( iOperationType, oTemplateResModel, subResTypeInfo, oTemplateIndicatorLst, oResourceType );
                                // Only path-style member types (2, 3, 8) receive an SLA path map;
                                // for other styles setSLAParam does nothing.
                                setSLAParam ( oResourceType.getResStyleType ( ), oSubTemplateDetail.getTCATemplateID ( ), oTemplateResModel );
                                // Replaces the plain subtype name set by updateTemplateResModel
                                // with the display name used for tabs.
                                String strTabName = CommonUtility.getNameForResourceSubType ( subResTypeInfo );
                                oTemplateResModel.setResTypeName ( strTabName );
                                // An empty merged list produces no tab, even in modify mode.
                                if ( oTemplateResModel.getIndicatorGrpLst ( ).size ( ) > 0 )
                                {
                                    oTemplateResModel.setTotalNoOfIndicators ( totalNoOfIndis );
                                    oVPNTabbedPane.addTabPanel ( oTemplateResModel );
                                }
                            }
                        }
                    }
                }
                // Runs after all tabs exist and fills m_HashMapTemplateIDs for every sub type,
                // including QoS members, which later readers of the map rely on.
                handleModify ( oResourceTypeInfo, oMainTemplateDetails );
                oPanel.add ( oVPNTabbedPane );
                break;

        }

        // Disable the TCA checkboxes and cell editing for system defined templates in the modify dialog
        if ( ( aDlg instanceof PerfTCATemplateModifyDialog ) && ( aDlg.isSystemDefined ( ) ) )
        {
            if ( oPanel.getComponent ( 0 ) instanceof SimpleTabPanel )
            {
                SimpleTabPanel simpleTabPanel = ( SimpleTabPanel ) oPanel.getComponent ( 0 );
                setTCACheckBoxProperties ( simpleTabPanel );
            }
            else if ( oPanel.getComponent ( 0 ) instanceof LinkTabPanel )
            {
                LinkTabPanel linkTabPanel = ( LinkTabPanel ) oPanel.getComponent ( 0 );
                // A link panel can hold several simple panels, and each one has its own indicator
                // table to lock.
                List<SimpleTabPanel> simpleTabPanelList = linkTabPanel.getSimpleResComponent ( );
                for ( SimpleTabPanel simpleTabPanel : simpleTabPanelList )
                {
                    setTCACheckBoxProperties ( simpleTabPanel );
                }
            }
        }

        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getViewModifyPanel", "Exit getViewModifyPanel" );
        // The caller receives both the built panel and the template details loaded above.
        info.setPanel ( oPanel );
        info.setTemplate ( oMainTemplateDetails );
        return info;
    }

    private void setTCACheckBoxProperties ( SimpleTabPanel simpleTabPanel )
    {
        // Disables both "select all" TCA checkboxes and turns off cell editing. The table model is
        // cast to PerfTCAIndicatorTableModel, so the table must use that model.
        TCAIndicatorTablePanel indicatorTablePanel = simpleTabPanel.getTCAIndicatorTablePanel ( );
        JCheckBox monitorAllLowTCACheckbox = indicatorTablePanel.getM_SelectAllLowTCACheck ( );
        JCheckBox monitorAllHighTCACheckbox = indicatorTablePanel.getM_SelectAllHighTCACheck ( );
        monitorAllLowTCACheckbox.setEnabled ( false );
        monitorAllHighTCACheckbox.setEnabled ( false );

        IndicatorTable indiTable = indicatorTablePanel.getM_IndicatorTable ( );
        PerfTCAIndicatorTableModel tableModel = ( PerfTCAIndicatorTableModel ) indiTable.getModel ( );
        tableModel.setCellEditableFalse ( );
    }

    private void updateTemplateResModel ( int iOperationType, TemplateResModel oTemplateResModel, ResSubTypeInfo subResTypeInfo,
            List<TemplateIndicatorInfo> oTemplateIndicatorLst, ResourceTypeInfo oResourceType )
    {
        // Copies the merged indicators and the sub type's identity and style into the model;
        // callers overwrite the resource type name afterwards with the tab display name.
        oTemplateResModel.setIndicatorGrpLst ( oTemplateIndicatorLst );
        oTemplateResModel.setResTypeName ( subResTypeInfo.getSubTypeName ( ) );
        oTemplateResModel.setResType ( subResTypeInfo.getSubTypeId ( ) );
        oTemplateResModel.setOperationType ( iOperationType );
        oTemplateResModel.setResStyle ( oResourceType.getResStyleType ( ) );
    }

    /**
     * @param oResourceTypeInfo
     * @param oMainTemplateDetails
     */
    private void handleModify ( ResourceTypeInfo oResourceTypeInfo, TCATemplateDetails oMainTemplateDetails )
    {
        // For QoS sub types the map gets an entry for each member one level down, not for the QoS
        // parent itself; other sub types are mapped directly.
        int lSize = oResourceTypeInfo.getResSubTypeInfoList ( ).size ( );
        for ( int i = 0; i < lSize; i++ )
        {
            ResSubTypeInfo subResTypeInfo = oResourceTypeInfo.getResSubTypeInfoList ( ).get ( i );
            List<TCATemplateDetails> oSubTemplateLst = oMainTemplateDetails.getTCATemplateDetailsList ( );
            if ( CommonUtility.hasQosSubMembers ( subResTypeInfo ) )
            {
                int sSize = subResTypeInfo.getResSubTypeInfoList ( ).size ( );
                for ( int j = 0; j < sSize; j++ )
                {
                    ResSubTypeInfo subQoSResTypeInfo = subResTypeInfo.getResSubTypeInfoList ( ).get ( j );
                    putTCATempDetailsinTempIdMap ( subQoSResTypeInfo, oSubTemplateLst );
                }
            }
            else
            {
                putTCATempDetailsinTempIdMap ( subResTypeInfo, oSubTemplateLst );
            }
        }
    }

    /**
     * @param iOperationType
     * @param oTemplateResModel
     * @param oVPNTabbedPane
     * @param subResTypeInfo
     * @param subTemplateLst
     * @param tabName
     * @param lstGranularity
     * @return
     */
    private TemplateResModel handleForLayerQos ( int iOperationType, TemplateResModel oTemplateResModel, VPNTabbedPane oVPNTabbedPane,
            ResSubTypeInfo subResTypeInfo, List<TCATemplateDetails> subTemplateLst, String tabName, List<StGranularity> lstGranularity ) throws PerfException
    {
        int totalNoOfIndis = 0;
        // Nested pane that holds one tab per QoS member; scroll layout keeps many member tabs on a
        // single row.
        VPNTabbedPane oQoSVPNTabbedPane = new VPNTabbedPane ( );
        oQoSVPNTabbedPane.setTabLayoutPolicy ( javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT );
        int cnt = 0;
        int subSize = subResTypeInfo.getResSubTypeInfoList ( ).size ( );
        for ( int j = 0; j < subSize; j++ )
        {
            ResSubTypeInfo subQoSResTypeInfo = subResTypeInfo.getResSubTypeInfoList ( ).get ( j );
            int iResTypeID = subQoSResTypeInfo.getSubTypeId ( );
            TCATemplateDetails oSubTemplateDetail = TemplateUtilityExt.findTCATemplateByResType ( subTemplateLst, iResTypeID );
            // Sets the same granularity list on the outer pane under the outer tab name for every
            // member; repeating it keeps the values the same.
            oVPNTabbedPane.setGranularity ( tabName, lstGranularity );
            if ( null == oSubTemplateDetail )
            {
                // A member with no sub-template is counted as skipped.
                cnt++;
            }
            else
            {
                oTemplateResModel = new TCATemplateResModel ( );
                TCATemplateResModel oModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( iResTypeID );
                // Counted before the skip check, so the total describes the member's full
                // indicator list.
                totalNoOfIndis = populateTotalNoOfIndicators ( oModel );
                ArrayList<TCATemplateIndicatorInfo> selectedIndiLst = oSubTemplateDetail.getTCATempIndiInfoList ( );
                // Same rule as the non-QoS branch: with nothing selected, a member is skipped
                // unless modifying (1).
                if ( ( 0 == selectedIndiLst.size ( ) ) && ( 1 != iOperationType ) )
                {
                    cnt++;
                    continue;
                }
                List<TemplateIndicatorInfo> oTemplateIndicatorLst = TemplateUtilityExt.updateTCATemplateSelection ( oModel.getIndicatorGrpLst ( ), TemplateUtilityExt.convertTCAToTemplate ( selectedIndiLst ),
                        iOperationType );
                oTemplateResModel.setIndicatorGrpLst ( oTemplateIndicatorLst );
                oTemplateResModel.setResTypeName ( subQoSResTypeInfo.getSubTypeName ( ) );
                oTemplateResModel.setResType ( subQoSResTypeInfo.getSubTypeId ( ) );
                oTemplateResModel.setOperationType ( iOperationType );
                ResourceTypeInfo oResourceType = PerfCommonController.getInstance ( ).getResourceTypeInfo ( iResTypeID );
                oTemplateResModel.setResStyle ( oResourceType.getResStyleType ( ) );
                setSLAParam ( oResourceType.getResStyleType ( ), oSubTemplateDetail.getTCATemplateID ( ), oTemplateResModel );
                String strTabName = CommonUtility.getNameForResourceSubType ( subQoSResTypeInfo );
                oTemplateResModel.setResTypeName ( strTabName );
                oTemplateResModel.setTotalNoOfIndicators ( totalNoOfIndis );
                // Unlike the non-QoS branch in getViewModifyPanel, a member tab is added here even
                // when the merged indicator list is empty.
                oQoSVPNTabbedPane.addTabPanel ( oTemplateResModel );
            }
        }

        // The nested pane is attached only if not every member was skipped. cnt counts every
        // skipped member, with or without a sub-template, so it is compared with the member count.
        if ( cnt != subSize )
        {
            String strTabName = CommonUtility.getNameForResourceSubType ( subResTypeInfo );
            oVPNTabbedPane.addVPNTabbedPane ( strTabName, oQoSVPNTabbedPane );
        }

        // Returns the model built for the last member that was not skipped, or the passed-in model
        // if every member was skipped.
        return oTemplateResModel;
    }

    /**
     * @param iOperationType
     * @param oPanel
     * @param iResTypeID
     * @param oResourceTypeInfo
     * @param oMainTemplateDetails
     * @throws PerfException
     */
    private void handleForSimple ( int iOperationType, JPanel oPanel, int iResTypeID, ResourceTypeInfo oResourceTypeInfo,
            TCATemplateDetails oMainTemplateDetails ) throws PerfException
    {
        // Uses the main template's own indicator selections, since these styles have no
        // sub-templates, and wraps the merged model in a single SimpleTabPanel without an SLA path
        // map.
        int totalNoOfIndis = 0;
        TemplateResModel oTemplateResModel = new TCATemplateResModel ( );
        TCATemplateResModel oModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( iResTypeID );
        totalNoOfIndis = populateTotalNoOfIndicators ( oModel );
        List<TemplateIndicatorInfo> oTemplateIndicatorLst = TemplateUtilityExt.updateTCATemplateSelection ( oModel.getIndicatorGrpLst ( ),
                TemplateUtilityExt.convertTCAToTemplate ( oMainTemplateDetails.getTCATempIndiInfoList ( ) ), iOperationType );
        oTemplateResModel.setIndicatorGrpLst ( oTemplateIndicatorLst );
        oTemplateResModel.setOperationType ( iOperationType );
        oTemplateResModel.setResTypeName ( oResourceTypeInfo.getResTypeName ( ) );
        oTemplateResModel.setResType ( oResourceTypeInfo.getResTypeID ( ) );
        oTemplateResModel.setResStyle ( oResourceTypeInfo.getResStyleType ( ) );
        oTemplateResModel.setTotalNoOfIndicators ( totalNoOfIndis );
        SimpleTabPanel oSimpleTabPanel = new SimpleTabPanel ( oTemplateResModel, null );
        oPanel.add ( oSimpleTabPanel );
    }

    /**
     * @param integerList
     * @param oPanel
     * @param oResourceTypeInfo
     * @throws PerfException
     */
    private void handleForSimple ( List<Integer> integerList, JPanel oPanel, ResourceTypeInfo oResourceTypeInfo ) throws PerfException
    {
        // Create-path variant: loads the full indicator list for the type, applies the optional
        // filter, and wraps it in a LinkTabPanel. No total indicator count is set here.
        int iResTypeID = oResourceTypeInfo.getResTypeID ( );
        TemplateResModel oTemplateResModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( iResTypeID );
        oTemplateResModel.setResTypeName ( oResourceTypeInfo.getResTypeName ( ) );
        oTemplateResModel.setResType ( oResourceTypeInfo.getResTypeID ( ) );
        getFilteredIndicatorList ( integerList, oTemplateResModel );
        LinkTabPanel oTabPanel = new LinkTabPanel ( oTemplateResModel );
        int componentCount = oTabPanel.getComponentCount();
        
        // The table is renamed only when the link panel holds more than one component and the
        // first is a SimpleTabPanel with an indicator table panel.
        if (componentCount > 1 )
        {
          if(oTabPanel.getComponent(0) instanceof SimpleTabPanel)
          {
            SimpleTabPanel oSimpleTabPanel = (SimpleTabPanel)oTabPanel.getComponent(0); 
            if(oSimpleTabPanel.getTCAIndicatorTablePanel () != null){
              oSimpleTabPanel.getTCAIndicatorTablePanel ().getM_IndicatorTable ().setName (PerfResourceMgr.getInstance ().getResString ("PerfTCAIndicatorTablePanel_m_IndicatorTableIP Link"));
            }
          }
        }
        oPanel.add ( oTabPanel );

    }

    /**
     * @param iOperationType
     * @param oPanel
     * @param iResTypeID
     * @param oResourceTypeInfo
     * @param oMainTemplateDetails
     * @throws PerfException
     */
    private void handleForSimplePath ( int iOperationType, JPanel oPanel, int iResTypeID, ResourceTypeInfo oResourceTypeInfo,
            TCATemplateDetails oMainTemplateDetails ) throws PerfException
    {
        // Like the modify-path handleForSimple, but the model also carries the main template's
        // test ID map as its SLA path map and is shown in a LinkTabPanel.
        int totalNoOfIndis = 0;
        TemplateResModel oTemplateResModel = new TCATemplateResModel ( );
        TCATemplateResModel oModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( iResTypeID );
        totalNoOfIndis = populateTotalNoOfIndicators ( oModel );
        List<TemplateIndicatorInfo> oTemplateIndicatorLst = TemplateUtilityExt.updateTCATemplateSelection ( oModel.getIndicatorGrpLst ( ),
                TemplateUtilityExt.convertTCAToTemplate ( oMainTemplateDetails.getTCATempIndiInfoList ( ) ), iOperationType );
        oTemplateResModel.setIndicatorGrpLst ( oTemplateIndicatorLst );
        oTemplateResModel.setSlaPathMap ( oMainTemplateDetails.getTestIdMap ( ) );
        oTemplateResModel.setOperationType ( iOperationType );
        oTemplateResModel.setResTypeName ( oResourceTypeInfo.getResTypeName ( ) );
        oTemplateResModel.setResType ( oResourceTypeInfo.getResTypeID ( ) );
        oTemplateResModel.setResStyle ( oResourceTypeInfo.getResStyleType ( ) );
        oTemplateResModel.setTotalNoOfIndicators ( totalNoOfIndis );
        LinkTabPanel oTabPanel = new LinkTabPanel ( oTemplateResModel );

        oPanel.add ( oTabPanel );
    }

    /**
     * @param iOperationType
     * @param oPanel
     * @param oResourceTypeInfo
     * @param oMainTemplateDetails
     * @throws PerfException
     */
    private void handleForDeviceComposite ( int iOperationType, JPanel oPanel, ResourceTypeInfo oResourceTypeInfo,
            TCATemplateDetails oMainTemplateDetails ) throws PerfException
    {
        // The first loop records sub-type-to-template-ID pairs on the composite panel and collects
        // the sub types with selected indicators, and then the selection is applied to the panel.
        // The second loop fills the shared template ID map.
        TCATemplateDetails oSubTemplateDetail = null;
        ResSubTypeInfo subResTypeInfo = null;

        CompositeTempPanel comp = null;
        // Reads the m_ResourceTypeInfo field set by getMainPanel, not the parameter; for type ID
        // 90122 the panel is the access variant that also takes the template's role ID.
        if ( m_ResourceTypeInfo.getResTypeID ( ) == 90122 )
        {
            comp = new AccessCompositeTempPanel ( 1, iOperationType, oMainTemplateDetails.getRoleId ( ));
        }
        else
        {
            comp = new CompositeTempPanel ( 1, iOperationType );
        }
        // Uses the m_Dlg field, so in view mode too the listener is the dialog passed to
        // getMainPanel.
        comp.registerResourceSelectionListener ( m_Dlg );
        JPanel jpanel = comp.initialize(oResourceTypeInfo);
        List<Integer> selResIds = new ArrayList<Integer>( 3 );
        
        List<TCATemplateDetails> subTemplateLst = oMainTemplateDetails.getTCATemplateDetailsList ( );
        int size = oResourceTypeInfo.getResSubTypeInfoList ( ).size ( );
        for ( int i = 0; i < size; i++ )
        {
            subResTypeInfo = oResourceTypeInfo.getResSubTypeInfoList ( ).get ( i );
            int iResTypeID = subResTypeInfo.getSubTypeId ( );
            oSubTemplateDetail = TemplateUtilityExt.findTCATemplateByResType ( subTemplateLst, iResTypeID );
            if ( null != oSubTemplateDetail )
            {
                comp.addResTypeIdTemplateIDMap ( oSubTemplateDetail.getResTypeID ( ), oSubTemplateDetail.getTCATemplateID ( ) );
                // Only sub-templates with at least one selected indicator mark their sub type as
                // selected; sub-templates with zero selections still appear in the ID map.
                if(0 != oSubTemplateDetail.getSelectedIndiCount())
                {
                  selResIds.add(subResTypeInfo.getSubTypeId());
                }
                
            }            
        }
        // Called after the loop so that every template ID is already registered when the selection
        // is applied.
        comp.setSelectedNodes(selResIds, 1, iOperationType);
        int lSize = oResourceTypeInfo.getResSubTypeInfoList ( ).size ( );
        for ( int i = 0; i < lSize; i++ )
        {
            subResTypeInfo = oResourceTypeInfo.getResSubTypeInfoList ( ).get ( i );
            List<TCATemplateDetails> oSubTemplateLst = oMainTemplateDetails.getTCATemplateDetailsList ( );
            putTCATempDetailsinTempIdMap ( subResTypeInfo, oSubTemplateLst );
        }
        oPanel.add ( jpanel );
    }

    /**
     * @param memResTypeStyle
     * @param membertemplId
     * @param oTemplateResModel
     */
    private void setSLAParam ( int memResTypeStyle, int membertemplId, TemplateResModel oTemplateResModel )
    {
        // Acts only for styles 2, 3 and 8, the same codes handled by handleForSimplePath. A failed
        // lookup is logged and leaves the model without an SLA path map.
        if ( (2 == memResTypeStyle) || (3 == memResTypeStyle) || (8 == memResTypeStyle))
        {
            try
            {
                TCATemplateDetails oTempSubTemplateDetail = PerfTCAMonitorTemplateController.getInstance ( ).getModifyViewTemplateDetails ( membertemplId,
                        memResTypeStyle );
                oTemplateResModel.setSlaPathMap ( oTempSubTemplateDetail.getTestIdMap ( ) );
            }
            catch ( PerfException e )
            {
                DebugTracer.trace ( e );
            }
        }
    }

    /**
     * @param subResTypeInfo
     * @param oSubTemplateLst
     */
    public void putTCATempDetailsinTempIdMap ( ResSubTypeInfo subResTypeInfo, List<TCATemplateDetails> oSubTemplateLst )
    {

        // Linear scan of the sub-templates. Every match is written, so if two details share a type
        // ID the later one's template ID wins. m_HashMapTemplateIDs must already exist, which
        // getMainPanel ensures.
        int lSize = oSubTemplateLst.size ( );
        for ( int iDetails = 0; iDetails < lSize; iDetails++ )
        {
            TCATemplateDetails oDetails = oSubTemplateLst.get ( iDetails );
            if ( oDetails.getResTypeID ( ) == subResTypeInfo.getSubTypeId ( ) )
            {
                m_HashMapTemplateIDs.put ( subResTypeInfo.getSubTypeId ( ), oDetails.getTCATemplateID ( ) );
            }
        }

    }

    private void checkTempalteNameGranularity ( TCATemplateDetails oTemplateDetails ) throws PerfException
    {
        // A null name from the result panel means the template is not listed there, and the check
        // is skipped.
        int iTemplateId = oTemplateDetails.getTCATemplateID ( );
        String strTmplName = TCAMonitorResultPanel.getInstance ( ).getTCAMonitorName ( iTemplateId );
        GranularityModel strTmplGranularity = TCAMonitorResultPanel.getInstance ( ).getTemplateGranularity ( iTemplateId );

        // Throws when the name differs under the locale collator or the granularity is not equal,
        // so the dialog never opens over details that are out of step with the result panel.
        if ( ( null != strTmplName )
                && ( ( 0 != m_collator.compare ( strTmplName, oTemplateDetails.getTemplateName ( ) ) ) || !strTmplGranularity.equals ( oTemplateDetails.getGranularity ( ) ) ) )
        {
            throw new PerfException ( PerfResourceMgr.getInstance ( ).getResString ( "TMPLATE_ALLREADY_MODIFIED" ) );
        }
    }

    /**
     * @return Returns the isAllSelected.
     */
    public boolean isAllSelected ( )
    {
        return m_isAllSelected;
    }

    // roleId -1 signifies that the call is from the create dialog
    JPanel getCreatePanel ( List<Integer> m_FilteredIndiIdList, int roleId ) throws PerfException
    {
        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getCreatePanel", "Enter getCreatePanel" );
        JPanel oPanel = initMainPanel ( );

        oPanel.setLayout ( new BorderLayout ( ) );

        // Uses m_ResTypeID, so getMainPanel must have run first for the current tree selection.
        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance ( ).getResourceTypeInfo ( m_ResTypeID );
        int iResStyle = oResourceTypeInfo.getResStyleType ( );

        switch ( iResStyle )
        {

            case 1 :
            case 6 :
                handleForComposite ( m_FilteredIndiIdList, oPanel, oResourceTypeInfo );
                break;

            case 2 :
            case 3 :
            case 8 :
                handleForSimple ( m_FilteredIndiIdList, oPanel, oResourceTypeInfo );
                break;

            case 4 :
            case 5 :
                VPNTabbedPane oVPNTabbedPane = new VPNTabbedPane ( );
                oVPNTabbedPane.setParentDlg ( m_Dlg );

                ResSubTypeInfo oQoSResSubTypeInfo = null;
                VPNTabbedPane oQoSTabbedPane = null;
                ResSubTypeInfo resSubTypeInfo = null;
                int resTypeId = 0;
                int reslistSize = oResourceTypeInfo.getResSubTypeInfoList ( ).size ( );
                for ( int i = 0; i < reslistSize; i++ )
                {
                    // Reset for each sub type; it becomes true once any QoS member tab has at
                    // least one indicator after filtering.
                    boolean isResPresent = false;
                    resSubTypeInfo = oResourceTypeInfo.getResSubTypeInfoList ( ).get ( i );
                    resTypeId = resSubTypeInfo.getSubTypeId ( );
                    List<StGranularity> lstGranularity = ConfigurationMgmtControllerImpl.getInstance ( ).getGranulartyListForMonitorInstance ( resTypeId );
                    // handling for QoS
                    if ( CommonUtility.hasQosSubMembers ( resSubTypeInfo ) )
                    {
                        oQoSTabbedPane = new VPNTabbedPane ( );
                        oQoSTabbedPane.setTabLayoutPolicy ( javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT );
                        // Component names are set so the panes can be told apart by name.
                        oQoSTabbedPane.setName ( "TemplatePane_" + resSubTypeInfo.getSubTypeName ( ) );
                        oQoSTabbedPane.setBounds ( 10, 20, 400, 150 );
                        int subresListSize = resSubTypeInfo.getResSubTypeInfoList ( ).size ( );
                        TemplateResModel templateResModel = null;
                        String strTabName = CommonUtility.getNameForResourceSubType ( resSubTypeInfo );
                        for ( int j = 0; j < subresListSize; j++ )
                        {
                            oQoSResSubTypeInfo = resSubTypeInfo.getResSubTypeInfoList ( ).get ( j );
                            // Granularity for the QoS group is registered on the outer pane under
                            // the group's tab name.
                            oVPNTabbedPane.setGranularity ( strTabName, lstGranularity );
                            // Adds a member tab only when the filtered list is non-empty; a null
                            // result means the indicator fetch failed.
                            templateResModel = addTempresModelToVPN ( oQoSTabbedPane, oQoSResSubTypeInfo, oQoSResSubTypeInfo.getSubTypeId ( ), m_FilteredIndiIdList );
                            if ( !isResPresent && ( templateResModel != null ) && ( !templateResModel.getIndicatorGrpLst ( ).isEmpty ( ) ) )
                            {
                                isResPresent = true;
                            }
                        }
                        oVPNTabbedPane.setName ( "TemplatePane_strTabName" + strTabName );
                        // The nested pane is attached only if at least one member had indicators;
                        // otherwise the QoS group gets no tab.
                        if ( isResPresent )
                        {
                            oVPNTabbedPane.addVPNTabbedPane ( strTabName, oQoSTabbedPane );
                        }
                    }
                    else
                    {
                        TemplateResModel templateResModel = addTempresModelToVPN ( oVPNTabbedPane, resSubTypeInfo, resTypeId, m_FilteredIndiIdList );
                        if ( templateResModel != null )
                        {
                            // The key is the name addTempresModelToVPN gave the model, the tab
                            // display name, so it matches the tab; a null model means the fetch
                            // failed and nothing is registered.
                            oVPNTabbedPane.setGranularity ( templateResModel.getResTypeName ( ), lstGranularity );
                        }
                    }
                }
                oPanel.add ( oVPNTabbedPane );
                // if no indicators create information label.
                if ( oVPNTabbedPane.getSelectedIndicatorList ( ).isEmpty ( ) )
                {
                    // Alignment 0 is SwingConstants.CENTER.
                    lblInformationMessage = new JLabel ( PerfResourceMgr.getInstance ( ).getResString ( "NO_INDICATORS_FOR_DEVICE_SELECTED" ), 0 );
                    oPanel.add ( lblInformationMessage );
                }

                break;
            case 7 :
                handleForDeviceComposite ( oPanel, oResourceTypeInfo, roleId );
                break;
        }
        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "getCreatePanel", "Exit getCreatePanel" );

        return oPanel;
    }

    /**
     * @param oPanel
     * @param oResourceTypeInfo
     * @param roleId
     * @throws PerfException
     */
    private void handleForDeviceComposite ( JPanel oPanel, ResourceTypeInfo oResourceTypeInfo, int roleId ) throws PerfException
    {
        CompositeTempPanel comp = null;
        if ( m_ResourceTypeInfo.getResTypeID ( ) == 90122 )
        {
            // Operation type 0 marks creation. roleId is passed only for type ID 90122; the plain
            // composite panel takes no role.
            comp = new AccessCompositeTempPanel ( 1, 0, roleId );
        }
        else
        {
            comp = new CompositeTempPanel ( 1, 0 );
        }
        comp.registerResourceSelectionListener ( m_Dlg );
        JPanel compPanel = comp.initialize(oResourceTypeInfo);
        // Fixed size given before the composite content is added.
        oPanel.setSize ( 600, 325 );
        oPanel.add ( compPanel );
    }

    /**
     * @param m_FilteredIndiIdList
     * @param oTemplateResModel
     */
    private void getFilteredIndicatorList ( List<Integer> m_FilteredIndiIdList, TemplateResModel oTemplateResModel )
    {
        List<TemplateIndicatorInfo> o_fiteredTemplateIndiInfo = null;
        // A null or empty filter leaves the full indicator list untouched.
        if ( m_FilteredIndiIdList != null && m_FilteredIndiIdList.size ( ) > 0 )
        {
            o_fiteredTemplateIndiInfo = oTemplateResModel.getIndicatorGrpLst ( );
            o_fiteredTemplateIndiInfo = extractFilteredIndicators ( m_FilteredIndiIdList, o_fiteredTemplateIndiInfo );
            oTemplateResModel.setIndicatorGrpLst ( o_fiteredTemplateIndiInfo );
        }
    }

    /**
     * @param m_FilteredIndiIdList
     * @param oPanel
     * @param oResourceTypeInfo
     * @throws PerfException
     */
    private void handleForComposite ( List<Integer> m_FilteredIndiIdList, JPanel oPanel, ResourceTypeInfo oResourceTypeInfo ) throws PerfException
    {
        // The total is counted before filtering, so it reflects every indicator of the type. For
        // example, 10 indicators filtered by IDs [3, 7] leave a list of 2 with a total of 10.
        int totalNoOfIndis = 0;
        int iResTypeID = oResourceTypeInfo.getResTypeID ( );
        TemplateResModel oTemplateResModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( iResTypeID );
        totalNoOfIndis = populateTotalNoOfIndicators ( oTemplateResModel );
        oTemplateResModel.setResTypeName ( oResourceTypeInfo.getResTypeName ( ) );
        oTemplateResModel.setResType ( oResourceTypeInfo.getResTypeID ( ) );
        getFilteredIndicatorList ( m_FilteredIndiIdList, oTemplateResModel );
        oTemplateResModel.setTotalNoOfIndicators ( totalNoOfIndis );
        SimpleTabPanel oSimpleTabPanel = new SimpleTabPanel ( oTemplateResModel, null );
        // Names the indicator table from a resource string when the panel has one.
        if(oSimpleTabPanel.getTCAIndicatorTablePanel () != null){
          oSimpleTabPanel.getTCAIndicatorTablePanel ().getM_IndicatorTable ().setName (PerfResourceMgr.getInstance ().getResString ("PerfTCAIndicatorTablePanel_m_IndicatorTable"));
        }
        oPanel.add ( oSimpleTabPanel );
    }

    /**
     * @param oVPNTabbedPane
     * @param resSubTypeInfo
     * @param resTypeId
     * @param m_FilteredIndiIdList
     * @return
     * @throws PerfException
     */
    private TemplateResModel addTempresModelToVPN ( VPNTabbedPane oVPNTabbedPane, ResSubTypeInfo resSubTypeInfo, int resTypeId,
            List<Integer> m_FilteredIndiIdList ) throws PerfException
    {


        // A fetch failure is logged and returns null, which callers treat as "no tab". Otherwise
        // the model is returned even when filtering emptied it, but a tab is added only for a
        // non-empty list.
        TemplateResModel oTemplateResModel;
        try
        {
            oTemplateResModel = PerfTCAMonitorTemplateController.getInstance ( ).getIndicatorListforTCAResourceType ( resTypeId );
        }
        catch ( PerfException e )
        {
            DebugTracer.trace ( e );
            return null;
        }

        oTemplateResModel.setResTypeName ( resSubTypeInfo.getSubTypeName ( ) );
        oTemplateResModel.setResType ( resSubTypeInfo.getSubTypeId ( ) );
        ResourceTypeInfo oResourceType = PerfCommonController.getInstance ( ).getResourceTypeInfo ( resTypeId );
        oTemplateResModel.setResStyle ( oResourceType.getResStyleType ( ) );
        // Overrides the subtype name set above with the tab display name, which is also what the
        // caller uses as the granularity key.
        String strTabName = CommonUtility.getNameForResourceSubType ( resSubTypeInfo );
        oTemplateResModel.setResTypeName ( strTabName );

        getFilteredIndicatorList ( m_FilteredIndiIdList, oTemplateResModel );
        if ( oTemplateResModel.getIndicatorGrpLst ( ).size ( ) > 0 )
        {

            oVPNTabbedPane.addTabPanel ( oTemplateResModel );
        }
        return oTemplateResModel;

    }

    /**
     * @param oIndiList
     * @param oSubTypeResTemplateIndicatorInfoList
     * @return
     */

    private ArrayList<TemplateIndicatorInfo> extractFilteredIndicators ( List<Integer> oIndiList,
            List<TemplateIndicatorInfo> oSubTypeResTemplateIndicatorInfoList )
    {
        // Result order follows the filter list, not the source list. IDs not found are dropped,
        // and a repeated filter ID adds the matching entry again. For example, filter [7, 3] over
        // entries with IDs 3, 5, 7 gives [7, 3].
        ArrayList<TemplateIndicatorInfo> oIndicatorList = new ArrayList<TemplateIndicatorInfo> ( );
        Iterator<TemplateIndicatorInfo> itr = null;
        TemplateIndicatorInfo oInfo = null;
        Iterator<Integer> aIndiItr = oIndiList.iterator ( );
        while ( aIndiItr.hasNext ( ) )
        {
            int aIndiId = aIndiItr.next ( );
            itr = oSubTypeResTemplateIndicatorInfoList.iterator ( );
            while ( itr.hasNext ( ) )
            {
                oInfo = itr.next ( );
                int origIndiId = oInfo.getIndicatorInfo ( ).getIndiID ( );
                if ( aIndiId == origIndiId )
                {
                    oIndicatorList.add ( oInfo );
                }

            }
        }
        return oIndicatorList;
    }

    /**
     * @throws PerfException
     */
    public void validateIndicatorInfo ( PerfTCAIndicatorTableModel oIndicatorTableModel ) throws PerfException
    {
        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "validateIndicatorInfo", "Enter validateIndicatorInfo" );
        // Checks each selected indicator in order and stops at the first failure. It selects that
        // row index within the selected list and throws with the rule's message key; if no row
        // fails it returns normally.
        ArrayList<TemplateIndicatorInfo> aPerfTCATemplateIndicatorInfo = oIndicatorTableModel.getSelectedIndicators ( );

        TCATemplateIndicatorInfo l_TmplIndiInfo = null;
        ArrayList<TemplateIndicatorInfo> l_TmplInfoList = aPerfTCATemplateIndicatorInfo;
        for ( int i = 0; i < l_TmplInfoList.size ( ); i++ )
        {
            l_TmplIndiInfo = ( TCATemplateIndicatorInfo ) l_TmplInfoList.get ( i );
            // If both high and low threshold are monitored, validate the trigger and clear values against each other
            if ( ( l_TmplIndiInfo.getHighThresholdInfo ( ).getM_isMonitor ( ) ) && ( l_TmplIndiInfo.getLowThresholdInfo ( ).getM_isMonitor ( ) ) )
            {
                if ( Double.valueOf ( l_TmplIndiInfo.getHighThresholdInfo ( ).getM_triggerValue ( ) ) <= Double.valueOf ( l_TmplIndiInfo.getLowThresholdInfo ( ).getM_triggerValue ( ) ) )
                {
                    oIndicatorTableModel.setRowSelection ( i );
                    throw new PerfException ( "HighTriggerValueShouldbeGreaterthanLowTriggerValue" );
                }
                if ( Double.valueOf ( l_TmplIndiInfo.getHighThresholdInfo ( ).getM_clearValue ( ) ) < Double.valueOf ( l_TmplIndiInfo.getLowThresholdInfo ( ).getM_clearValue ( ) ) )
                {
                    oIndicatorTableModel.setRowSelection ( i );
                    throw new PerfException ( "HighClearValueShouldbeGreaterThanLowClearValue" );
                }

            }
            // Check for high trigger value greater than high clear value.
            if ( ( l_TmplIndiInfo.getHighThresholdInfo ( ).getM_isMonitor ( ) ) && ( Double.valueOf ( l_TmplIndiInfo.getHighThresholdInfo ( ).getM_triggerValue ( ) ) <= Double.valueOf ( l_TmplIndiInfo
                    .getHighThresholdInfo ( ).getM_clearValue ( ) ) ) )
            {
                oIndicatorTableModel.setRowSelection ( i );
                throw new PerfException ( "HighTriggerValueShouldbeGreaterthanHighClearValue" );
            }
            // For the low threshold the order is reversed: the clear value must be strictly above
            // the trigger. For example, trigger 10 with clear 20 passes.
            if ( ( l_TmplIndiInfo.getLowThresholdInfo ( ).getM_isMonitor ( ) ) && ( Double.valueOf ( l_TmplIndiInfo.getLowThresholdInfo ( ).getM_clearValue ( ) ) <= Double.valueOf ( l_TmplIndiInfo
                    .getLowThresholdInfo ( ).getM_triggerValue ( ) ) ) )
            {
                oIndicatorTableModel.setRowSelection ( i );
                throw new PerfException ( "LowClearValueShouldbeGreaterthanLowTriggerValue" );
            }

        }

        DebugTracer.trace ( 1, this.getClass ( ).getName ( ), "validateIndicatorInfo", "Exit validateIndicatorInfo" );
    }

    /**
     * @param model
     * @return
     */
    public int populateTotalNoOfIndicators ( TemplateResModel model )
    {
        // Returns 0 for a null model or a null indicator group list; otherwise the number of
        // top-level entries in that list.
        int totalNoOfIndis = 0;
        if ( ( null != model ) && ( null != model.getIndicatorGrpLst ( ) ) )
            totalNoOfIndis = model.getIndicatorGrpLst ( ).size ( );
        return totalNoOfIndis;
    }

    public void setToNULL()
    {
        // Clears only the static instance reference; this object's own fields are left as they
        // are.
        setNull();
    }

    /**
     * @return Returns the m_TemplateDetails.
     */
    public TCATemplateDetails getM_TemplateDetails ( )
    {
        return m_TemplateDetails;
    }

    /**
     * @param details
     *            The m_TemplateDetails to set.
     */
    public void setM_TemplateDetails ( TCATemplateDetails details )
    {
        m_TemplateDetails = details;
    }

    /**
     * @return Returns the m_HashMapTemplateIDs.
     */
    public HashMap<Integer, Integer> getM_HashMapTemplateIDs ( )
    {
        // Returns the live map, so changes made by a caller affect this factory's state until the
        // next getMainPanel call replaces it.
        return m_HashMapTemplateIDs;
    }

    /**
     * @param templateIDs
     *            The m_HashMapTemplateIDs to set.
     */
    public void setM_HashMapTemplateIDs ( HashMap<Integer, Integer> templateIDs )
    {
        m_HashMapTemplateIDs = templateIDs;
    }

}

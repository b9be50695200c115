package com.huawei.pms.indiselection.view;

import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.tree.TreeCellRenderer;

/**
 * 
 * IndicatorTree for displaying indicator objects 
 * grouped by indicator groups
 *
 */
public class TemplateIndicatorTree extends IndicatorTree
{
    private static final long serialVersionUID = -1779034798740633438L;

    
     /**
     * Constructor
     * @param p_oIndiInfoList
     * @param cellRender
     * @param p_bSingleSelection
     * @param p_bNeedListener
     */
    public TemplateIndicatorTree(List<TemplateIndicatorInfo> p_oIndiInfoList, TreeCellRenderer cellRender,
        final boolean p_bSingleSelection, final boolean p_bNeedListener)
    {
        super(p_oIndiInfoList, cellRender, p_bSingleSelection, p_bNeedListener);
    }
    
    
    
    /**
     * set the group info & indicators in the Map object. Indicators will be added in the List based on their group.
     */
    protected void populateIndicatorMap()
    {
        // The map is rebuilt from scratch on each call. LinkedHashMap keeps groups in the order
        // their first indicator appears in m_oIndiInfoList.
        m_oGrp_IndiList = new LinkedHashMap<IndicatorGroupInfo, List<PerfIndicatorInfo>>(0);
        
        IndicatorGroupInfo oGrpInfo = null;
        List<PerfIndicatorInfo> oIndicatorInfo = null;
        for(TemplateIndicatorInfo oTemplateIndiInfo : m_oIndiInfoList)
        {
            oGrpInfo = oTemplateIndiInfo.getIndicatorGrpInfo();
            
            // Grouping relies on IndicatorGroupInfo equality, so entries with equal group info
            // share one list. Every entry needs a non-null group info, because its getters are
            // called below.
            oIndicatorInfo = m_oGrp_IndiList.get(oGrpInfo);
            
            if (null == oIndicatorInfo )
            {
                oIndicatorInfo = new ArrayList<PerfIndicatorInfo>(0);
                m_oGrp_IndiList.put(oGrpInfo, oIndicatorInfo);
            }
            // Copies the group's id, name, description and period support status onto the
            // indicator object in place, so each listed indicator also carries its group data.
            oTemplateIndiInfo.getIndicatorInfo().setIndiGrpId(oGrpInfo.getIndicatorGrpId());
            oTemplateIndiInfo.getIndicatorInfo().setIndiGrpName(oGrpInfo.getIndicatorGrpName());
            oTemplateIndiInfo.getIndicatorInfo().setIndiGroupDescription(oGrpInfo.getIndicatorGrpDesc());
            oTemplateIndiInfo.getIndicatorInfo().setPeriodSupportStatus(oGrpInfo.getPeriodSupportStatus());

            oIndicatorInfo.add(oTemplateIndiInfo.getIndicatorInfo());
        }
    }
    
    
    /** 
    * It gives the distinct indicators of the entire subtree of the given check box node,
    * each marked with the selection status of its node.
    *  @param oSelectedNode - node for which indicators to be taken.
    */
    @Override
    public List<PerfIndicatorInfo> getIndicatorInfoByNode(PerfCheckNode oSelectedNode)
    {
         
        List<PerfIndicatorInfo> oIndicatorInfoList = new ArrayList<PerfIndicatorInfo>(0);
        // The breadth-first walk covers the node itself and all its descendants, group nodes
        // included. Group nodes are filtered out by the instanceof check.
        Enumeration<?> oNodeList = oSelectedNode.breadthFirstEnumeration();
        
        PerfIndicatorInfo indiInfo = null;
        while (oNodeList.hasMoreElements())
        {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            
            //If condition is checked with instance of PerfIndicatorInfo to handle case of indicator group name
            if (oNode.getUserObject() instanceof PerfIndicatorInfo )
            {
                indiInfo = null;
                indiInfo = (PerfIndicatorInfo)oNode.getUserObject();
                // The node's user object is cast, not copied, so this writes the check state into
                // the tree's own indicator object.
                indiInfo.setIsSelected(oNode.isSelected());

                // Duplicates are detected by equals. If the same object is reached under two
                // nodes, it stays at its first position, but its flag ends up as the state of the
                // last node visited.
                if (!oIndicatorInfoList.contains(indiInfo))
                {
                    oIndicatorInfoList.add(indiInfo);
                }
            }
        }
        return oIndicatorInfoList;
    }
    
   
}

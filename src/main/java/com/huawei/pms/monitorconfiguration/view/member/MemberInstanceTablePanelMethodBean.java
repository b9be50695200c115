/*
 * Holds the settings for a member instance table panel as a plain carrier: resource type ID,
 * detail list, column names, slip panel, filter conditions and a filter flag. Only the column
 * names are copied, on both get and set. The lists and the panel are stored and returned by
 * reference, so changes made by either side are seen by the other.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.monitorconfiguration.datamodel.MemberInstanceDetail;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;

import java.util.List;

public class MemberInstanceTablePanelMethodBean
{
    private static final Logger LOGGER = OssLogFactory.getLog(MemberInstanceTablePanelMethodBean.class);

    private int resTypeId;

    private List<MemberInstanceDetail> memberInstanceDetailList;

    private String[] colNames;

    private SlipPanel slipPanel;

    private List<TopoViewMonitorFilterCondition> filterConditionList;

    /**
     * Stays false until setFilterMember is called.
     */
    private boolean isFilterMember;

    public String[] getColNames()
    {
        // A null array is logged as an error and replaced by a fresh empty array, so this getter
        // never returns null. Otherwise a shallow copy is returned, so callers cannot alter the
        // stored array.
        if (colNames != null)
        {
            return colNames.clone();
        } else
        {
            LOGGER
                    .error("colNames is null in getColNames, so return empty String[]");
            return new String[] {};
        }
    }

    public void setColNames(String[] colNames)
    {
        if (colNames != null)
        {
            // A null argument is logged and ignored, which leaves the previous column names in
            // place, or null if none were ever set.
            this.colNames = colNames.clone();
        }
        else
        {
            LOGGER.error("the param in setColNames is null");
        }
    }

    public int getResTypeId()
    {
        return resTypeId;
    }

    public List<MemberInstanceDetail> getMemberInstanceDetailList()
    {
        return memberInstanceDetailList;
    }

    public SlipPanel getSlipPanel()
    {
        return slipPanel;
    }

    public List<TopoViewMonitorFilterCondition> getFilterConditionList()
    {
        return filterConditionList;
    }

    public boolean isFilterMember()
    {
        return isFilterMember;
    }

    public void setResTypeId(int resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public void setMemberInstanceDetailList(List<MemberInstanceDetail> memberInstanceDetailList)
    {
        this.memberInstanceDetailList = memberInstanceDetailList;
    }

    public void setSlipPanel(SlipPanel slipPanel)
    {
        this.slipPanel = slipPanel;
    }

    public void setFilterConditionList(List<TopoViewMonitorFilterCondition> filterConditionList)
    {
        this.filterConditionList = filterConditionList;
    }

    public void setFilterMember(boolean isFilterMember)
    {
        this.isFilterMember = isFilterMember;
    }
}

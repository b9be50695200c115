/*
 * Pairs one StResource with two indicator lists: the indicators it supports and the ones selected
 * for a query. The constructor never leaves the supported list null, and the selected list always
 * starts empty. The setters assign whatever list they are given, null included.
 */
package com.huawei.pms.dataquery.common;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.dataquery.datamodel.PerfDataQueryIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

public class MultiResTableRow
{

    public MultiResTableRow(StResource oRes , List<PerfDataQueryIndicatorInfo> oIndiList)
    {
        m_oResource = oRes;
        // A null indicator list is replaced by an empty one, so callers can iterate the supported
        // list right after construction without a null check.
        if(null != oIndiList)
        {
            // The caller's list is stored as is, so later changes the caller makes to it show up
            // here.
            m_oSupportedIndicatorList = oIndiList;
        }
        else
        {
            m_oSupportedIndicatorList = new ArrayList<PerfDataQueryIndicatorInfo>(0);            
        }
        // Selection always starts empty, whatever was supported.
        m_oSelectedIndicatorList = new ArrayList<PerfDataQueryIndicatorInfo>(0);            
    }

    private StResource m_oResource;
    private List<PerfDataQueryIndicatorInfo> m_oSelectedIndicatorList;
    private List<PerfDataQueryIndicatorInfo> m_oSupportedIndicatorList;

    public List<PerfDataQueryIndicatorInfo> getSelectedIndicatorList()
    {
        return m_oSelectedIndicatorList;
    }

    public void setSelectedIndicatorList(List<PerfDataQueryIndicatorInfo> selectedIndicatorList)
    {
        m_oSelectedIndicatorList = selectedIndicatorList;
    }

    public StResource getResource()
    {
        return m_oResource;
    }

    public void setResource(StResource resource)
    {
        m_oResource = resource;
    }
    
    public List<PerfDataQueryIndicatorInfo> getSupportedIndicatorList()
    {
        return m_oSupportedIndicatorList;
    }
    public void setSupportedIndicatorList(List<PerfDataQueryIndicatorInfo> supportedIndicatorList)
    {
        m_oSupportedIndicatorList = supportedIndicatorList;
    }
}

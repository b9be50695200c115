package com.huawei.cmf.slipwindow.face;

import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;

/**
 * This Class is the a slipwindow's data query interface class.
 * 
 */
public interface IDataQuery {
    /**
     * To get server data from ASN.1
     * 
     * @param oData SvQueryCommonData
     * @return SvResultData
     */
    public SvResultData getData(SvQueryCommonData oData);

    /**
     * The filter is an opaque Object; only the implementation gives it meaning.
     */
    public Object getFilter();

    public void setFilter(Object oFilter);

    /**
     * The panel this query serves; set through setSvTablePanel before use.
     */
    public SvTablePanel getSvTablePanel();

    public void setSvTablePanel(SvTablePanel m_oTablePanel);

}

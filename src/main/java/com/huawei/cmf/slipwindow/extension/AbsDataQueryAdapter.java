package com.huawei.cmf.slipwindow.extension;

import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;

/**
 * Base data query holding a filter and refreshing its panel on filter change.
 */
public abstract class AbsDataQueryAdapter implements IDataQuery {

    /**
     * filter
     */
    private Object filter = null;

    /**
     * the instance of SvTablePanel
     */
    private SvTablePanel svPanel = null;

    /**
     * {@inheritDoc}
     */
    public Object getFilter() {
        return filter;
    }

    /**
     * {@inheritDoc}
     */
    public void setFilter(Object filter) {
        // The filter is stored before the refresh so the panel reads the new value. With no panel
        // attached, the filter is only stored.
        this.filter = filter;
        if (null != svPanel) {
            svPanel.refreshTableData();
        }
    }

    /**
     * {@inheritDoc}
     */
    public SvTablePanel getSvTablePanel() {
        return svPanel;
    }

    /**
     * {@inheritDoc}
     */
    public void setSvTablePanel(SvTablePanel svPanel) {
        // Attaching a panel does not refresh it; only a later setFilter call does.
        this.svPanel = svPanel;
    }

}

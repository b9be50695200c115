/*
 * Declares one accessor through which callers get a DataQueryDataModel from a result tab panel.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.pms.dq.datamodel.DataQueryDataModel;

public interface IResultTabPanel {
    /**
     * @return DataQueryDataModel
     */
    DataQueryDataModel getDataQueryDataModel();

}

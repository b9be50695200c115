package com.huawei.pms.historydata;

import com.huawei.pms.common.util.JumpToDataQueryReq;

/**
 * Data query as the menus, popups and jumps start it. The menu and the popups reach its
 * implementation by name, so they do not depend on it.
 */
public abstract class IHistoryDataPlugin {
    /**
     * Starts a query of a data query template (an IDataQueryTemplateInfo).
     */
    public abstract void startDatQuerySession(Object templateInfo);

    /**
     * Starts a query of the resources of a jump.
     *
     * @return whether a query was started
     */
    public abstract boolean startDatQuerySession(JumpToDataQueryReq dataQueryReq);
}

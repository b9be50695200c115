/*
 * Contract for one resource's query session, as grouped by HistoryQuerySession. It exposes the
 * resource and template info, a result vector, a result mode, an alias, data-presence checks and
 * an integer id. HistoryQuerySession relies on setQueryResult(null) to drop results and on
 * getDqTemplateInfo to change the time range.
 */
package com.huawei.pms.historydata.model;

import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;

import java.util.Vector;

public interface IDataQuerySession {

    public DataQueryResourceInfo getResourceInfo();

    public Vector<IDataQueryResultModel> getQueryResult();

    /**
     * Accepts null; HistoryQuerySession passes null to release a result or to force a new query.
     */
    public void setQueryResult(Vector<IDataQueryResultModel> vResult);

    public void clearObjects();

    public DataQueryTemplateInfo getDqTemplateInfo();

    public void setDqTemplateInfo(DataQueryTemplateInfo dqTemplateInfo);

    public void setThreashHoldInfoForData();

    public HistoryDataConstants.RESULTMODE getResultMode();

    public void setResultMode(HistoryDataConstants.RESULTMODE resultMode);

    public String getAliasName();

    public void setAliasName(String sAliasName);

    public boolean isDataPresent();

    public boolean isMinMaxDataListPresent();

    /**
     * This integer id is separate from the session id that HistoryQuerySession generates for
     * itself.
     */
    public int getSessionID();

    public void setSessionID(int iSessionId);

}

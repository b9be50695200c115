package com.huawei.pms.dataquery.datamodel;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryRespSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonSortStrategy;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSortStrategyList;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Data provider of the slip window; queries the table rows from the server.
 */

public class PerfDQSlipQuery implements IDataQuery
{

    /**
     * Set by setResourceID and sent as the query flag of every request. iQueryFlag is never put
     * into a request by this class.
     */
    private int strResourceTypeID = 0;

    /** mSvTablePanel: the slip window table panel */
    private SvTablePanel mSvTablePanel = null;

    /** iQueryFlag: the int type of query flag */
    private int iQueryFlag = -1;
    /**
     * Reused across queries. setSortStrategy clears it first, so each request carries only the
     * current sorting columns.
     */
    private AsnTableSortStrategyList mSortStrategyList = new AsnTableSortStrategyList();

    private PerfCommunicateMgmt msgService = null;

    /**
     * Returns the query flag.
     *
     * @return The QueryFlag
     */
    public int getQueryFlag()
    {
        return iQueryFlag;
    }

    /**
     * Sets the query flag.
     *
     * @param iQuryFlag The QueryFlag to set
     */
    public void setQueryFlag(int iQuryFlag)
    {
        this.iQueryFlag = iQuryFlag;
    }

    /**
     * To set the sort strategy from the sorting columns.<br>
     * It will be used only by the method of <code>getDataFromServer</code> in this class.
     */
    private void setSortStrategy(List<?> ansSortStrategyList)
    {
        mSortStrategyList.clear();
        if (null == ansSortStrategyList)
        {
            return;
        }

        int iSort = -1;
        AsnTableCommonSortStrategy oAsnSortStrategy = null;
        int len = ansSortStrategyList.size();

        for (int j = 0; j < len; j++)
        {
            // sort order
            BasicTableColumn column = (BasicTableColumn) ansSortStrategyList.get(j);
            oAsnSortStrategy = new AsnTableCommonSortStrategy();
            // Only the first column's sort order is read, and every strategy in the list uses it.
            // For example, the columns [A descending, B ascending] are both sent with A's order.
            if (0 == j)
            {
                iSort = column.getSortOrder();
            }
            oAsnSortStrategy.getOrder().setValue(iSort);

            // sort field
            oAsnSortStrategy.setStrField(PMSUtil.stringConvertBytes((String) column.getIdentifier()));
            mSortStrategyList.add(oAsnSortStrategy);
        }
    }

    /**
     * To get the data from the server.
     * @param queryCommonData The QueryCommonData
     * @return The result data containing the rows and the total count
     */
    public SvResultData getData(SvQueryCommonData queryCommonData)
    {

        SvResultData oResultData = getDataFromServer(queryCommonData);

        return oResultData;

    }

    private SvResultData getDataFromServer(SvQueryCommonData queryCommonData)
    {
       
    	SvResultData oResultData = new SvResultData();

        // -1 marks failure. It becomes 0 only when the server returns at least one table.
        oResultData.setResult(-1);

        AsnTableCommonQueryReq queryReq = new AsnTableCommonQueryReq();
        
        int l_useId = BasePerfModule.getUserId();
        queryReq.setUserId(BigInteger.valueOf(l_useId));

        // setSvTablePanel and setMsgService must be called before the first query, because both
        // fields are used here without a null check.
        queryReq.setWndId(mSvTablePanel.getAsnSviewStruct());
        queryReq.setQueryFlag(BigInteger.valueOf(strResourceTypeID));

        // query coditions
        queryReq.setQueryCommon(queryCommonData.getAsnQueryCommon());
        queryReq.setFilterLst(null);

        // set the sort strategy
        ArrayList<?> columnLst = queryCommonData.getSortingColumns();
        this.setSortStrategy(columnLst);
        queryReq.setSortStrategyLst(mSortStrategyList);

        int iTimeout = SvConstantDef.getDefaultTimeout();

        // a query with a start row uses the performance timeout

        int iQueryStart = queryReq.getQueryCommon().getStartRow().intValue();
        // A negative start row keeps the slip window's default timeout.
        if (iQueryStart >= 0)
        {
            iTimeout = PerfConstants.TIMEOUTPERIOD;
        }

        AsnTableCommonQueryResp queryResp = new AsnTableCommonQueryResp();

        // command code, request code and flag of the table query message
        int l_cmdCode = 32528;
        MSGHead l_msgHead = this.msgService.getMSGHead(
                (char) l_cmdCode,
                '\u0bc2',
                (byte) 3);
        try
        {
            // The synchronous send fills queryResp in place. On PerfException the failure is
            // traced and the failure result (-1) is returned.
            this.msgService.sendSynMsgToDm(l_msgHead, queryReq, queryResp, iTimeout);
        }
        catch (PerfException e)
        {
            DebugTracer.trace("Failed to get the data info from server, the reason is " + e.getMessage());
            return oResultData;
        }

        if (queryResp.getReturnCode().getValue() != 0)
        {
            DebugTracer.trace(1, this.getClass().getName(), "getData", "query response error");
        }
        else
        {

            AsnTableCommonQueryRespSeqOf tableRespData = queryResp.getDatabaseLst();
            // Only the first table of the response is used; any further tables are ignored.
            if (null != tableRespData && tableRespData.size() >= 1)
            {
                AsnTable asnTable = tableRespData.get(0);
                oResultData.setResult(0);
                oResultData.setVector(asnTable.getRowLst());

            }
        }

        // The total count is copied whether or not the return code was 0.
        oResultData.setITotalCount(queryResp.getQueryResult().getTotalCount().intValue());

        return oResultData;
    }

    public SvTablePanel getSvTablePanel()
    {
        return mSvTablePanel;
    }

    @Override
    public void setSvTablePanel(SvTablePanel oSvTablePanel)
    {
        this.mSvTablePanel = oSvTablePanel;
    }

    /**
     * No filter is kept. setFilter ignores its argument, and every request is sent with a null
     * filter list.
     */
    public Object getFilter()
    {
        return null;
    }

    public void setFilter(Object oObject)
    {
    }

    public void setResourceID(int iResourceID)
    {
        this.strResourceTypeID = iResourceID;
    }

    public void setMsgService(PerfCommunicateMgmt msgService)
    {
        this.msgService = msgService;
    }
}

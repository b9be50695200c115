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
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Slip window data query implemenation class - IDataQuery interface
 */
public class PerfDQVPNSlipQuery implements IDataQuery
{
    
    /**    
     * Variable for Resource Type ID
     */
    private int strResourceTypeID = 0;
    
    /**    
     * Variable for SV Table Panel
     */
    private SvTablePanel mSvTablePanel = null;
    
    /**    
     * Variable for Query Flag Value
     */
    private int iQueryFlag = -1;
    
    /**    
     * Variable for Sort Startegy List
     */
    private AsnTableSortStrategyList mSortStrategyList = new AsnTableSortStrategyList();
       
    /**    
     * Communication Manager Instance
     */
    private PerfCommunicateMgmt msgService = null;
    
    /**
     * Sets the query flag
     * 
     * @param iFlag
     *          Query flag
     *          
     */
    public void setQueryFlag(int iFlag)
    {
        // Only stored here. getDataFromServer never reads this flag; the request's query flag
        // comes from setResourceID.
        iQueryFlag = iFlag;
    }

    /**
     * Returns Query flag value
     * 
     * @return : Query Flag Value
     */
    public int getiQueryFlag()
    {
        return iQueryFlag;
    }
    
    /**
     * Sets the sorting strategy
     * 
     * @param ansSortStrategyLst
     *         Sorting Strategy List
     */
    private void setSortStrategy(List<?> ansSortStrategyLst) 
    {
        // The list is reused and sent with each request, so it is cleared first. A null or empty
        // column list then sends no sort fields rather than the previous query's fields.
        mSortStrategyList.clear();

        if (null == ansSortStrategyLst)
        {
            return;
        }
        
        int iSort = -1;
        AsnTableCommonSortStrategy sortStrategy = null;
        
        int len = ansSortStrategyLst.size();
        
        for (int i = 0; i < len; i++) 
        {
            // Each element must be a BasicTableColumn, otherwise the cast throws
            // ClassCastException.
            BasicTableColumn column = (BasicTableColumn) ansSortStrategyLst.get(i);
            sortStrategy = new AsnTableCommonSortStrategy();
            
            // Only the first column's sort order is read. Every strategy in the list gets that
            // same order, and the other columns' own orders are ignored.
            if (0 == i) 
            {
                iSort = column.getSortOrder();
            }
            
            //set sort strategy
            sortStrategy.getOrder().setValue(iSort);
            sortStrategy.setStrField(PMSUtil.stringConvertBytes((String) column.getIdentifier()));
            mSortStrategyList.add(sortStrategy);
        }
    }

    /**
     * Query the data from server. 
     * 
     * @param queryCommonData
     *              SvQueryCommonData Object
     * @return dataResult
     *              Object of SvResultData 
     */
    public SvResultData getData(SvQueryCommonData queryCommonData)
    {
        SvResultData resultData = getDataFromServer(queryCommonData);
        return resultData;        
    }
    
    /**
     * Query the data from server. 
     * 
     * @param queryCommonData
     *              SvQueryCommonData Object
     * @return dataResult
     *              Object of SvResultData 
     */
    private SvResultData getDataFromServer(SvQueryCommonData queryCommonData)
    {
        SvResultData resultData = new SvResultData();
        // Starts as failure (-1) and becomes 0 only when a table comes back, so every error path
        // returns -1.
        resultData.setResult(-1);
        
        // Construct the request
        AsnTableCommonQueryReq queryReq = new AsnTableCommonQueryReq();
        queryReq.setUserId (BigInteger.valueOf (BasePerfModule.getUserId()));
        // setSvTablePanel and setMsgService must be called before getData, or this line and the
        // send throw NullPointerException.
        queryReq.setWndId (mSvTablePanel.getAsnSviewStruct ());
        // The query flag sent is the resource type ID from setResourceID, not iQueryFlag.
        queryReq.setQueryFlag (BigInteger.valueOf (strResourceTypeID));
        queryReq.setQueryCommon (queryCommonData.getAsnQueryCommon());
          
        //Set the Filter List
        queryReq.setFilterLst(null);
        
        //Set the Sort Strategy List
        ArrayList<?> columnLst = queryCommonData.getSortingColumns();
        setSortStrategy(columnLst);
        queryReq.setSortStrategyLst(mSortStrategyList);

        int iTimeout = SvConstantDef.getDefaultTimeout();
        int iQueryStart = queryReq.getQueryCommon().getStartRow ().intValue();
        
        // A start row of 0 or more uses PerfConstants.TIMEOUTPERIOD. A negative start row keeps
        // the slip window default timeout.
        if (iQueryStart >= 0) 
        {
            iTimeout = PerfConstants.TIMEOUTPERIOD;
        }
        
        //Request to the server and waiting for the response
        AsnTableCommonQueryResp queryResp = new AsnTableCommonQueryResp ();
        // The same code is passed to the status bar below, so the result is reported against this
        // command.
        int l_cmdCode = 0x7F20; // command code is 0x7F20
        
        MSGHead l_msgHead = msgService.getMSGHead((char)l_cmdCode, 
        		(char)3010, 
                    (byte)3);

        try 
        {
            msgService.sendSynMsgToDm(l_msgHead, queryReq, queryResp,
                                    iTimeout);
        } 
        catch (PerfException e) 
        {
            // A failed send is traced and the failure result (-1) is returned.
            DebugTracer.trace("Failed to get the data info from server, the reason is "
                            + e.getMessage());
            return resultData;
        }
        finally
        {
            // The status bar gets 0 only for a zero return code. A missing return code, a failed
            // send or any non-zero code are all reported as -1.
            if(null != queryResp && null != queryResp.getReturnCode() &&  0 == queryResp.getReturnCode().getValue())
            {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(l_cmdCode, BigInteger.valueOf(queryResp.getReturnCode().getValue()));
            }
            else
            {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(l_cmdCode, BigInteger.valueOf((long)-1));
            }
        }

        //Consruct the result

        if (queryResp.getReturnCode().getValue() != 0) 
        {
            DebugTracer.trace(
                    1,
                    this.getClass().getName(), 
                    "getData", 
                    "query response error" );
            
        } 
        else 
        {
            AsnTableCommonQueryRespSeqOf tableRespData = queryResp.getDatabaseLst();
            
            // Only the first table in the response is used. If there is none, the result stays -1
            // even though the return code was 0.
            if (null != tableRespData && tableRespData.size() >= 1)
            {
                AsnTable asnTable = tableRespData.get(0);
                resultData.setResult(0);
                resultData.setVector(asnTable.getRowLst());
            }
         }
        
        //Get the total records count
        resultData.setITotalCount(queryResp.getQueryResult().getTotalCount ().intValue ());
       
        // The total count is set whatever the return code, so callers must check getResult before
        // using it.
        return resultData;
    }

    /**
     * Return the GUI filter information.
     * 
     * @return Filter Object
     */
    public Object getFilter()
    {
        // No GUI filter is kept: this always returns null and setFilter ignores its argument.
        return null;
    }

    /**
     * Set the GUI filter information.
     * 
     * @param filter
     *              Filter Object
     */
    public void setFilter(Object filter)
    {
    }

    /**
     * Returns the Table Panel
     * 
     * @return
     *      Table Panel Instance
     */
    public SvTablePanel getSvTablePanel()
    {
        return mSvTablePanel;
    }

    /**
     * Sets the SV Table Panel
     * 
     * @param aSvTablePanel
     *      TablePanel 
     *              Instance
     */
    @Override
    public void setSvTablePanel(SvTablePanel aSvTablePanel)
    {
        this.mSvTablePanel = aSvTablePanel;
    }

    /**
     * Sets the resource id 
     * 
     * @param aresourceID
     *      Resource ID
     * 
     */
    public void setResourceID(int aresourceID)
    {
        this.strResourceTypeID = aresourceID;
    }

    /**
     * Sets the Communication Manager
     * 
     * @param msgService
     *          Communication Manager
     */
    public void setMsgService(PerfCommunicateMgmt msgService)
    {
        this.msgService = msgService;
    }

}

/*
 * Builds a table query request for a sliding-window table view, sends it to the server
 * synchronously, and turns the reply into result data for the panel. Callers first configure the
 * instance through its setters: service, query flag, filters, sort memory, module type, device
 * list and parent instance. The panel then calls getData, which assembles the request from that
 * shared state and maps the first returned table into an SvResultData. User-chosen sort columns
 * are remembered per query flag, so later queries without explicit sorting reuse them. Failing
 * that, the first visible KPI-style column is used, and an instance-ID sort entry always goes
 * last.
 */
package com.huawei.pms.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDevice;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnDeviceList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryRespSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonSortStrategy;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSortStrategyList;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.pms.monitorconfiguration.controller.TCAStatusCollector;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;

public class MonitorDataQuery implements IDataQuery
{
    /**
     * Supplies the window id and the column model used to pick remembered or default sort columns;
     * while null, neither is resolved.
     */
    private SvTablePanel mSvTablePanel = null;
    /**
     * Stays -1 until setQueryFlag is called; it is sent as the query flag and also keys both
     * remembered-sort maps.
     */
    private int iQueryFlag = -1;

    /**
     * Main filter conditions sent with every request; setFilterList replaces the whole list
     * object.
     */
    private AsnTableFilterConditionList mFilterList = new AsnTableFilterConditionList();

    /**
     * Filter-in-result conditions; getData moves them into the main list when the main list is
     * empty, so this list can be emptied by a query.
     */
    private AsnTableFilterConditionList mFilterListInResult = new AsnTableFilterConditionList();
    private AsnTableSortStrategyList mSortStrategyList = new AsnTableSortStrategyList();

    /**
     * Remembered sort column lists, keyed by query flag, so each query type keeps its own sorting
     * between calls.
     */
    private HashMap<Integer, ArrayList<BasicTableColumn>> mRememSortColumnMap = new HashMap<Integer, ArrayList<BasicTableColumn>>();

    private PerfCommunicateMgmt msgService = null;

    /**
     * Only stored and returned; getData does not read it.
     */
    private Object m_filter = null;

    /**
     * Only stored and exposed through isPrecQuery; nothing in this class branches on it.
     */
    private boolean m_isPrecQuery = false;

    /**
     * Narrowed to char as the first argument of the message header, and also passed to the status
     * bar with the return code.
     */
    private int m_cmdCode;
    
    /**
     * Value 0 is the only case in which getData attaches the device list.
     */
    private int m_ModuleID = 0;

    /**
     * Devices attached to the request when the module ID is 0; setSubmapDevList refills this same
     * list instead of replacing it.
     */
    private List<DeviceInfo> submapDevList = new ArrayList<DeviceInfo>(0);

    /**
     * While -1, no secondary query flag is sent; any other value is sent as that flag.
     */
    private int parentInstanceID = -1;
    
    /**
     * Sort order of the first remembered column per query flag, kept so getRememSortColumn can
     * reapply it to the live column.
     */
    private HashMap<Integer,Integer> mRememSortColumnOrder = new HashMap<Integer,Integer>();
    /**
     * The command code can be changed later through setCommandCode.
     */
    public MonitorDataQuery(int aCmdCode)
    {
        this.m_cmdCode = aCmdCode;
    }


    public void setService(PerfCommunicateMgmt oService)
    {
        msgService = oService;
    }
    public void setQueryFlag(int iFlag)
    {
        iQueryFlag = iFlag;
    }

    /**
     * A new list object is created on each call, so a list passed into an earlier request is not
     * emptied here; a null argument leaves the main filter list empty.
     */
    public void setFilterList(List<AsnTableCommonFilterCondition> filters)
    {
    	DebugTracer.trace(1,
                this.getClass().getName(), "setFilterList",
                "Entering setFilterList()");
        mFilterList = new AsnTableFilterConditionList();
        mFilterList.clear();
        if (null != filters)
        {
            for (int i = 0; i < filters.size(); i++)
            {
                mFilterList.add(filters.get(i));
            }
        }
        DebugTracer.trace(1,
                            this.getClass().getName(), "setFilterList",
                            "Exiting setFilterList()");
    }

    
    /**
     * Works like setFilterList, but for the filter-in-result list; a null argument leaves it
     * empty.
     */
    public void setFilterListInResult(List<AsnTableCommonFilterCondition> filters)
    {
        DebugTracer.trace(1,
                this.getClass().getName(), "setFilterListInResult",
                "Entering setFilterListInResult()");
		mFilterListInResult = new AsnTableFilterConditionList();
		mFilterListInResult.clear();
		if (null != filters) {
			for (int i = 0; i < filters.size(); i++) {
				mFilterListInResult.add(filters.get(i));
			}
		}
		DebugTracer.trace(1,
                            this.getClass().getName(), "setFilterListInResult",
                            "Exiting setFilterListInResult()");
    }

    public void setPrecisionQuery(boolean isPrecQurey)
    {
        this.m_isPrecQuery = isPrecQurey;
    }

    public boolean isPrecQuery()
    {
        return m_isPrecQuery;
    }


    /**
     * Rebuilds the sort list from scratch on each call. Every entry uses the first column's sort
     * order, so columns A (order 1) and B (order 2) both go out with order 1. A KPI column with
     * indicator id 12 sorts on field "I12"; other columns sort on their identifier, which must be
     * a String. The instance-ID entry is appended last even when no columns are given.
     */
    private void setSortStrategy(List<BasicTableColumn> ansSortStrategyLst)
    {
    	DebugTracer.trace(1,
                this.getClass().getName(), "setSortStrategy",
                "Entering setSortStrategy()");
        mSortStrategyList.clear();

        if (null == ansSortStrategyLst)
        {
            setSortStrategeyByInstanceID();

            return;
        }

        // Placeholder only; it is overwritten at the first iteration before any use.
        int iSort = BigInteger.valueOf(-1).intValue();

        for (int i = 0; i < ansSortStrategyLst.size(); i++)
        {
            BasicTableColumn column = ansSortStrategyLst.get(i);
            AsnTableCommonSortStrategy sortStrategy = new AsnTableCommonSortStrategy();

            // Only the first column's order is read, and later columns reuse it.
            if (0 == i)
            {
                iSort = column.getSortOrder();
            }

            sortStrategy.getOrder().setValue(iSort);
            // KPI columns are sorted by their indicator id
            if(column.getColumnStyle() == 3)
            {
                sortStrategy.setStrField(PMSUtil.stringConvertBytes("I"+column.getKPIIndicatorId()));
            }
            else
            {
                sortStrategy.setStrField(PMSUtil.stringConvertBytes((String)column.getIdentifier()));
            }
            mSortStrategyList.add(sortStrategy);
        }
        // Appended after the user columns, so instance ID acts as the final tie-breaker.
        setSortStrategeyByInstanceID();

        DebugTracer.trace(1,
                this.getClass().getName(), "setSortStrategy",
                "Exiting setSortStrategy()");
    }


    /**
     * Sets the busy flag and wait cursor, then fills the request from the stored state. It
     * resolves sort columns, picks a timeout, and sends the request synchronously. It returns
     * result -1 unless the server reports success and sends at least one table. A send failure is
     * only logged, so the caller sees it through the result code, not an exception.
     */
    public SvResultData getData(SvQueryCommonData queryCommonData)
    {
    	DebugTracer.trace(1,
                this.getClass().getName(), "getData", "Entering getData()");
        // Both the in-progress flag and the wait cursor are reset in the finally block below,
        // whether or not sending succeeds.
        TCAStatusCollector.setOperationInProgress(true);
        PMSFrameworkUtil.setCursor(Cursor
                .getPredefinedCursor(Cursor.WAIT_CURSOR));

        AsnTableCommonQueryReq queryReq = new AsnTableCommonQueryReq();
        queryReq.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));

        // Without a panel the window id is left unset.
        if (null != mSvTablePanel)
        {
            queryReq.setWndId(mSvTablePanel.getAsnSviewStruct());
        }
        queryReq.setQueryFlag(BigInteger.valueOf(iQueryFlag));
        // Only set when setSecondaryQueryFlag gave a value other than -1.
        if(parentInstanceID!=-1){
            queryReq.setSecondaryQueryFlag(BigInteger.valueOf(parentInstanceID));
        }
        queryReq.setQueryCommon(queryCommonData.getAsnQueryCommon());

        // If only filter-in-result conditions exist, they are promoted to main filters and that
        // list is cleared. Because the stored lists are changed, later calls and
        // getFilterListInResult callers see the moved state.
        if(0 == mFilterList.size() && 0 !=mFilterListInResult.size()){
        	mFilterList.addAll(mFilterListInResult);
        	mFilterListInResult.clear();
        }
        queryReq.setFilterLst(mFilterList);
        queryReq.setFilterInResultLst(mFilterListInResult);

        // Resolution order is explicit columns from the query data, which are also remembered,
        // then remembered columns for this flag, then the default KPI column. It can still end as
        // null, and then only the instance-ID sort is sent.
        ArrayList<BasicTableColumn> columnLst = queryCommonData.getSortingColumns();

        if(null == columnLst)
        {
            columnLst = getRememSortColumn();
            if(null == columnLst)
            {
                columnLst = setDefaultSortColumn();
            }
        }else
        {
            setRememSortColumn(columnLst);
        }
        setSortStrategy(columnLst);

        queryReq.setSortStrategyLst(mSortStrategyList);

        // Requests with a start row of 0 or more use PerfConstants.TIMEOUTPERIOD; a negative start
        // row keeps the slip window default.
        int iTimeout = SvConstantDef.getDefaultTimeout();
        int iQueryStart = queryReq.getQueryCommon().getStartRow().intValue();
        if(iQueryStart >= 0)
        {
            iTimeout = PerfConstants.TIMEOUTPERIOD;
        }
        
        // only submap queries carry the device list
        if(m_ModuleID == 0)
        {
            AsnDeviceList asnDeviceList = new AsnDeviceList();
            // An empty or null list means the request carries no device list at all.
            if(null != submapDevList && 0 != submapDevList.size())
            {
                int size = submapDevList.size();
                for(int i=0;i<size;i++)
                {
                    DeviceInfo devInfo = submapDevList.get(i);
                    AsnDevice asndev = new AsnDevice();
                    asndev.setNeID(BigInteger.valueOf(devInfo.getDeviceID()));
                    asndev.setNeTypeID(BigInteger.valueOf(devInfo.getDeviceTypeID()));
                    asnDeviceList.add(asndev);
                }
                queryReq.setDeviceList(asnDeviceList);
            }
        }
        AsnTableCommonQueryResp queryResp = new AsnTableCommonQueryResp();
       
        MSGHead l_msgHead = null;
        // Falls back to the shared singleton when no service was injected; an initialization
        // failure is only logged, and the singleton is used anyway.
        if(null == msgService)
        {
            try
            {
                PerfCommunicateMgmt.getInstance().initializeComm();
            }
            catch (PerfException e)
            {
                DebugTracer.trace("PMS PerfCommunictaion Management re initialised as it was null");
            }
            msgService = PerfCommunicateMgmt.getInstance();
        }

        // Only the command code varies per instance; the other two header arguments are fixed.
        l_msgHead = msgService.getMSGHead((char) m_cmdCode, '\u0bc2',
                                            (byte) 18);
        // A send failure is logged and execution continues, so the reply object's return code is
        // still read below.
        try {
            msgService.sendSynMsgToDm(l_msgHead, queryReq, queryResp, iTimeout);
        } catch (PerfException e) {
            DebugTracer.trace("Failed to get the data info from server, the reason is " + e.getMessage());
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        }finally
        {
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            TCAStatusCollector.setOperationInProgress(false);
        }
        
        // The status bar is updated with the return code on every path, including after a failed
        // send.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(m_cmdCode,
                BigInteger.valueOf(queryResp.getReturnCode().getValue()));

        SvResultData resultData = new SvResultData();
        // Stays -1 for a non-zero return code or when no table is returned.
        resultData.setResult(-1);

        if (queryResp.getReturnCode().getValue() != 0)
        {
            DebugTracer.trace("Failed to get the data info from server, the reason is "
                    + queryResp.getReturnCode().getValue());
        }
        else
        {
            // Total count comes from the query result when one is present; otherwise it keeps
            // SvResultData's initial value.
            if (queryResp.getQueryResult() != null)
            {
                resultData.setITotalCount(queryResp.getQueryResult()
                        .getTotalCount().intValue());
            }

            AsnTableCommonQueryRespSeqOf tableRespData = queryResp
                    .getDatabaseLst();
            // Only the first table in the reply is used.
            if (null != tableRespData && tableRespData .size() >= 1)
            {
                DebugTracer.trace(1,
                        this.getClass().getName(), "getData",
                        "Total record no receive from server "
                                + resultData.getITotalCount());
                DebugTracer.trace(1,
                        this.getClass().getName(), "getData",
                        "Data records(Table) returned from server "
                                + tableRespData.size());
                AsnTable asnTable = tableRespData.get(0);
                resultData.setResult(0);
                resultData.setVector(asnTable.getRowLst());
                DebugTracer.trace(1, this.getClass()
                        .getName(), "getData",
                        "Total record no receive from server (Data Size) "
                                + asnTable.getRowLst().size());
                // Example: if the server reports 250 rows but 40 arrive, and 40 is below the local
                // cache size, the total is reset to 40. When the row count reaches the cache size,
                // the server's larger total is kept.
                if ((asnTable.getRowLst().size() < SvConstantDef
                        .getLocalCacheSize())
                        && asnTable.getRowLst().size() != resultData
                                .getITotalCount())
                {
                    resultData.setITotalCount(asnTable.getRowLst().size());
                    DebugTracer.trace("Size mismatch...Reset size");
                }
            }
        }

        DebugTracer.trace(1,
                this.getClass().getName(), "getData", "Exiting getData()");

        return resultData;
    }


    /**
     * Scans the live column model for the first visible column of style 3. It gives that column
     * sort order 9, marks it as the sorting column on the table and returns it as a one-element
     * list. It returns null when there is no panel, no such column, or any exception, such as a
     * model that is not a DefaultTableColumnModel.
     */
    private ArrayList<BasicTableColumn> setDefaultSortColumn()
    {
        ArrayList<BasicTableColumn> columnLst = new ArrayList<BasicTableColumn>();

        if(null == mSvTablePanel)
        {
            return null;
        }
        try {
            DefaultTableColumnModel columnModel = (DefaultTableColumnModel) mSvTablePanel.getTable().getColumnModel();
            int count = columnModel.getColumnCount();
            for(int i=0;i<count;i++)
            {
                BasicTableColumn column = (BasicTableColumn) columnModel.getColumn(i);
                // first visible KPI column becomes the default sort column
                if(column.getColumnStyle() == 3 && column.isVisible())
                {
                    column.setSortOrder(BigInteger.valueOf(9).intValue());
                    columnLst.add(column);
                  BasicTable table  =mSvTablePanel.getTable();
                        table.markSortingColumn(columnLst);
                    return columnLst;
                }
            }

        } catch (Exception e) {
            DebugTracer.trace(e);
            return null;
        }

        return null;
    }

    /**
     * Looks up the remembered list for the current query flag. It then finds the live column whose
     * header value equals that of the first remembered column, matching by header rather than by
     * object. That live column replaces the contents of the stored list itself, gets the
     * remembered order and is marked on the table. It returns null when nothing is remembered,
     * there is no panel, no header matches, or an exception occurs.
     */
    private ArrayList<BasicTableColumn> getRememSortColumn()
    {
        ArrayList<BasicTableColumn> columnLst = null;

        try {
            columnLst = mRememSortColumnMap.get(iQueryFlag);
            
            if(null != columnLst && null != mSvTablePanel)
            {
            	// The order entry is written together with the column entry in setRememSortColumn,
            	// so it exists whenever the list does; a missing entry would fail on unboxing and
            	// be caught below.
            	int sortOrder =  mRememSortColumnOrder.get(iQueryFlag).intValue();
                BasicTableColumn column  = columnLst.get(0);
                DefaultTableColumnModel columnModel = (DefaultTableColumnModel) mSvTablePanel.getTable().getColumnModel();
                int count = columnModel.getColumnCount();
                for(int i=0;i<count;i++)
                {
                    BasicTableColumn tableColumn = (BasicTableColumn) columnModel.getColumn(i);
                    if(tableColumn.getHeaderValue().equals(column.getHeaderValue()))
                    {
                        columnLst.clear();
                        tableColumn.setSortOrder(sortOrder);
                        columnLst.add(tableColumn);
                        BasicTable table  =mSvTablePanel.getTable();
                        table.markSortingColumn(columnLst);
                        return columnLst;
                    }
                }
                return null;
            }
        } catch (Exception e) {
            DebugTracer.trace(e);
            return null;
        }
        return null;
    }

    /**
     * A null or empty list is ignored, so the earlier memory for this flag stays. The caller's
     * list reference is stored as it is, and the first column's sort order is captured at this
     * moment.
     */
    private void setRememSortColumn(ArrayList<BasicTableColumn> columnLst)
    {
        if(null == columnLst || columnLst.isEmpty())
        {
            return;
        }

        if(mRememSortColumnMap.containsKey(iQueryFlag))
            mRememSortColumnMap.remove(iQueryFlag);

        if(mRememSortColumnOrder.containsKey(iQueryFlag)){
            mRememSortColumnOrder.remove(iQueryFlag);
        }
        
        mRememSortColumnMap.put(iQueryFlag, columnLst);

        BasicTableColumn column  = columnLst.get(0);
        mRememSortColumnOrder.put(iQueryFlag, column.getSortOrder());
    }

    /**
     * Adds a MONITOR_INST_ID entry with sort order 9, the same order value used for the default
     * KPI column.
     */
    private void setSortStrategeyByInstanceID()
    {
    	DebugTracer.trace(1,
                this.getClass().getName(),
                "set SortStrategey By Instance id during the create instance flow",
                "Entering setSortStrategeyByCreationTime()");

        AsnTableCommonSortStrategy sortStrategyInst = new AsnTableCommonSortStrategy();
        sortStrategyInst.getOrder().setValue(BigInteger.valueOf(9).intValue());
        sortStrategyInst.setStrField(PMSUtil.stringConvertBytes("MONITOR_INST_ID"));
        mSortStrategyList.add(sortStrategyInst);
        DebugTracer.trace(1,
                this.getClass().getName(),
                "set SortStrategey By Instance id during the create instance flowe",
                "Exiting setSortStrategeyByCreationTime()");
    }

    public void setCommandCode(int aCommandCode)
    {
        DebugTracer.trace(1,
                this.getClass().getName(), "setCommandCode",
                "Entering setCommandCode");
        m_cmdCode = aCommandCode;
        DebugTracer.trace(1,
                this.getClass().getName(), "setCommandCode",
                "Exiting setCommandCode");
    }

    public Object getFilter()
    {
        return m_filter;
    }

    public void setFilter(Object aFilter)
    {
        this.m_filter = aFilter;
    }

    public SvTablePanel getSvTablePanel()
    {
        return mSvTablePanel;
    }

    /**
     * The panel must be non-null, since its name is set right away from a resource string.
     */
    @Override
    public void setSvTablePanel(SvTablePanel panel)
    {
        mSvTablePanel = panel;
        mSvTablePanel.setName(PerfResourceMgr.getInstance().getResString("PMS_MONITOR_DATAQUERY_mSvTablePanel"));
    }
    
    /**
     * Only the value 0 makes getData attach the device list.
     */
    public void setQyeryType(int ModuleID)
    {
    	this.m_ModuleID = ModuleID;
    }

    /**
     * Copies into the existing list, so later changes to the argument do not affect queries; the
     * argument must be non-null for addAll.
     */
    public void setSubmapDevList(List<DeviceInfo> submapDevList) {
        this.submapDevList.clear();
        this.submapDevList.addAll(submapDevList);
    }

    /**
     * Passing -1 turns the secondary query flag off again.
     */
    public void setSecondaryQueryFlag(int parentInstanceID) {
        this.parentInstanceID = parentInstanceID;
    }

	/**
	 * Returns the live list, which getData may clear when it moves the conditions into the main
	 * filters.
	 */
	public AsnTableFilterConditionList getFilterListInResult() {
		return mFilterListInResult;
	}

    /**
     * Returns the live internal list, so changes by the caller affect the next query.
     */
    public List<DeviceInfo> getSubmapDevList() {
        return submapDevList;
    }
}

/*
 * Supplies the rows for a sliding-view table panel. getData builds a table query request from the
 * panel's window structure, the two query flags, the two filter lists and a sort strategy, sends
 * it through GroupControllerImpl, and wraps the first returned table in an SvResultData. Queries
 * run only once setIsecondaryQueryFlag has set a value other than -1. The request builder, the
 * sort helpers and dealQueryDate all read the panel, so setSvTablePanel has to be called first.
 * Sort columns the user picks are remembered per primary query flag and reused when a later query
 * names none, and the two save requests reuse the same builder.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommon;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnQueryCommonSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryReq;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryRespSeqOf;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonSortStrategy;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSortStrategyList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class InstanceQuery implements IDataQuery
{
    /**
     * ZERO_COLUMN =0,no filter :QUERY_TYPE =0;
     */
    public static final int  ZERO_COLUMN            = 0;
    public static final int  QUERY_TYPE             = 0;
    /**
     * When iQueryFlag equals this value, getData returns an empty SvResultData without contacting
     * the server.
     */
    public static final int  QUERY_FLAG             = -100;
    public static final int  I_QUERY_TYPE           = 1;

    /**
     * A single list object that setSortStrategy clears and refills for every request; the same
     * instance is then set on each request it builds.
     */
    private final AsnTableSortStrategyList mSortStrategyList           = new AsnTableSortStrategyList();
    /**
     * The primary flag sent in each request, and also the key under which chosen sort columns are
     * remembered; it stays -1 until setQueryFlag is called.
     */
    private int              iQueryFlag                   = -1;
    /**
     * getData returns null while this is -1, so a caller must set it before any rows are fetched.
     */
    private int              isecondaryQueryFlag          = -1;
    private SvTablePanel           mSvTablePanel;
    /**
     * Main filter conditions for the request; fillSlidingViewReqObj may move the result filters
     * into it.
     */
    private AsnTableFilterConditionList    mFilterList                  = new AsnTableFilterConditionList();
    /**
     * Result filter conditions for the request; they are moved into mFilterList whenever that list
     * is empty.
     */
    private AsnTableFilterConditionList mFilterListInResult              = new AsnTableFilterConditionList();
    private Object           m_filter                     = null;
    private int m_resTypeID = -1; 
    /**
     * Sort order of the first remembered column, keyed by the same query flag as
     * mRememSortColumnMap; the two maps are always written together.
     */
    private HashMap <Integer, Integer>  mRememSortColumnOrder  = new HashMap< Integer, Integer >();
    /**
     * Sorting columns the user last chose, keyed by iQueryFlag, so each query flag keeps its own
     * sort.
     */
    private HashMap <Integer, ArrayList <BasicTableColumn>> mRememSortColumnMap = 
                                                             new HashMap< Integer, ArrayList <BasicTableColumn>>();
    /**
     * 
     * set Filter List
     * 
     * @param filters
     */
    public void setFilterList(List<AsnTableCommonFilterCondition> filters)
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "setFilterList", "Entering setFilterList()");
        // Replaces the list object instead of editing the old one; null filters leave an empty
        // list.
        mFilterList = new AsnTableFilterConditionList();
        mFilterList.clear();
        if (null != filters)
        {
            mFilterList.addAll(filters);
        }
        
        DebugTracer.trace(1, this.getClass()
                .getName(), "setFilterList", "Exiting setFilterList()");
    }
    
    /**
     * 
     * set Filter List in result
     * 
     * @param filters 
     */
    public void setFilterListInResult(List<AsnTableCommonFilterCondition> filters)
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "setFilterList", "Entering setFilterList()");
        // An empty result-filter list lets the request keep mFilterList as it is; a non-empty one
        // is moved into mFilterList at build time if mFilterList is empty then.
        mFilterListInResult = new AsnTableFilterConditionList();
        mFilterListInResult.clear();
        if (null != filters)
        {
            mFilterListInResult.addAll(filters);
        }
        
        DebugTracer.trace(1, this.getClass()
                .getName(), "setFilterList", "Exiting setFilterList()");
    }
    
    
    /**
     * 
     * set Query Flag
     * 
     * @param iFlag
     */
    public void setQueryFlag(int iFlag)
    {
        // Also selects which remembered sort column later requests reuse.
        iQueryFlag = iFlag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.cmf.slipwindow.face.IDataQuery#getData(com.huawei.cmf.slipwindow.slip.SvQueryCommonData)
     */
    public SvResultData getData(SvQueryCommonData queryCommonData)
    {

        // A null query yields null, the same as the not-yet-enabled case at the end.
        if (null == queryCommonData)
        {
                
            return null;
        }
        
        if(-1 != isecondaryQueryFlag)
        {
            DebugTracer.trace(1,"InstanceQuery","getData","Enter-getData");
            // Check if the logical user has operation privilege
            
            SvResultData resultData = new SvResultData();
            // Without this operation privilege an empty SvResultData with its default result comes
            // back and no request is sent.
            if (!PerfModule.getInstance().hasUserOperationPrivilege(29987))
            {
                return resultData;
            }
            
            if(iQueryFlag == QUERY_FLAG)
            {
                return resultData;
            }

             // fill AsnTableCommonQueryReq
            AsnTableCommonQueryReq templateQueryReq = fillSlidingViewReqObj(queryCommonData);       
                   
            
            AsnTableCommonQueryResp queryRsp = null;
            // A PerfException from the controller makes getData return null rather than an empty
            // result, so callers have to handle both.
            try
            {
                //send message
               queryRsp = GroupControllerImpl.getInstance()
                        .getGroupInstanceList(templateQueryReq);
            }
            catch(PerfException perfExcep)
            {
                String message = "Failed to get the data info from server, the reason is "
                        + perfExcep.getMessage();
                DebugTracer.trace(perfExcep);
                DebugTracer.trace(message);
                
                return null;
            }
            // The result starts at -1 and becomes 0 only when the return code is 0 and at least
            // one table came back.
            resultData.setResult(-1);
            // A nonzero return code is only traced; the caller gets result -1 with no rows
            // attached.
            if(0 != queryRsp.getReturnCode().getValue())
            {
                String message = "Failed to get the data info from server, the reason is "
                    + queryRsp.getReturnCode().getValue();
                DebugTracer.trace(message);
            }
            else
            {
                AsnTableCommonQueryRespSeqOf dataBaseRspSeq = queryRsp.getDatabaseLst();
                // Only the first table in the database list is used; a null or empty list keeps
                // result -1.
                if(null != dataBaseRspSeq && dataBaseRspSeq.size() >= 1)
                {
                    AsnTable asnTable = dataBaseRspSeq.get(0);
                    resultData.setResult(0);
                    // Row values are adjusted in place before the same row list is handed to the
                    // result, so the table shows the adjusted flags.
                    dealQueryDate(asnTable.getRowLst());
                    resultData.setVector(asnTable.getRowLst());
                    // The total count comes from the response's query result, not from the size of
                    // the row list.
                    resultData.setITotalCount(queryRsp.getQueryResult()
                            .getTotalCount().intValue());
                }
            }
            DebugTracer.trace(1,"InstanceQuery","getData","Exiting-getData");
            return resultData;
        }
        
        return null;
    }

    /**
     * 
     * AsnTableCommonQueryReq
     * 
     * @param queryCommonData
     * @return AsnTableCommonQueryReq
     */
    private AsnTableCommonQueryReq fillSlidingViewReqObj(
            SvQueryCommonData queryCommonData)
    {

        // A null queryCommonData is the save path: the panel's current query is used and its total
        // count is replaced with the tip panel's total row count.
        AsnTableCommonQueryReq templateQueryReq = new AsnTableCommonQueryReq();
        // fill UserId
        templateQueryReq.setUserId(BigInteger.valueOf(BasePerfModule
                .getUserId()));

        // fill Asn1SViewStruct
        templateQueryReq.setWndId(mSvTablePanel.getAsnSviewStruct());
        templateQueryReq.setQueryFlag(BigInteger.valueOf(iQueryFlag));
        templateQueryReq.setSecondaryQueryFlag(BigInteger.valueOf(isecondaryQueryFlag));
        
        // fill AsnQueryCommon
        AsnQueryCommon querycomm = null;

        if (null == queryCommonData)
        {
            // no query data given: take it from the panel with its total row count
            queryCommonData = mSvTablePanel.getCommonQuery();
            querycomm = queryCommonData.getAsnQueryCommon();
          
            int iRowCount = mSvTablePanel.getTipInfoPanel().getTotalRow();
            querycomm.setTotalCount(BigInteger.valueOf(iRowCount));
            templateQueryReq.setQueryCommon(querycomm);
        }
        else
        {
          
            querycomm = queryCommonData.getAsnQueryCommon();
            templateQueryReq.setQueryCommon(querycomm);

        }
        
        // If only the result filters hold entries, they move into the main list and the result
        // list is emptied. This changes the stored fields, so the move also holds for later
        // requests.
        if(0 == mFilterList.size() && 0 != mFilterListInResult.size())
        {
            mFilterList.addAll(mFilterListInResult);
            mFilterListInResult.clear();
        }

        // Set mFilterList and mFilterListInResult in the request
        templateQueryReq.setFilterLst(mFilterList);
        templateQueryReq.setFilterInResultLst(mFilterListInResult);

        
        // fill AsnTableCommonSortStrategy
        ArrayList<BasicTableColumn> oAsnSortStrategyLst  =  queryCommonData.getSortingColumns();
        // A caller-supplied sort is remembered under the current query flag. Without one, the
        // remembered sort is tried first, then the default column. If both are null,
        // setSortStrategy sends only the instance-id key.
        if(null == oAsnSortStrategyLst  )
        {
            oAsnSortStrategyLst = getRememSortColumn();
            if(null == oAsnSortStrategyLst)
            {
                oAsnSortStrategyLst = setDefaultSortColumn();
            }
            
        }
        else
        {
            setRememSortColumn(oAsnSortStrategyLst);
        }
        setSortStrategy(oAsnSortStrategyLst);
        templateQueryReq.setSortStrategyLst(mSortStrategyList);
        
        return templateQueryReq;
    }
    
    public Object getFilter()
    {
        return m_filter;
    }
    
    public void setFilter(Object aFilter)
    {
        m_filter = aFilter;
    }
    
    public SvTablePanel getSvTablePanel()
    {
        return mSvTablePanel;
    }

    @Override
    public void setSvTablePanel(SvTablePanel svPanel)
    {
        mSvTablePanel = svPanel;
        mSvTablePanel.setName("Group Instance Listing Table Panel");
    }
    

    /**
     * Rebuilds mSortStrategyList with one entry per column, all using the first column's order,
     * then appends the MONITOR_INST_ID entry. A null list yields that entry alone.
     */
    private void setSortStrategy(
            List<BasicTableColumn> oAsnSortStrategyLst)
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "setSortStrategy", "Entering setSortStrategy()");
        mSortStrategyList.clear();
        if(null == oAsnSortStrategyLst)
        {
            setSortStrategeyByInstanceID();
            return;
        }
        else
        {
            int iSort = -1;
           
            for (int i = 0; i < oAsnSortStrategyLst.size(); i++)
            {
                BasicTableColumn stragryColumn = oAsnSortStrategyLst.get(i);
                AsnTableCommonSortStrategy asnSortStrategy = new AsnTableCommonSortStrategy();
                // all sort columns use the sort order of the first column
                if (0 == i)
                {
                    iSort = stragryColumn.getSortOrder();
                }
                // fill Order
                asnSortStrategy.getOrder().setValue(iSort);
                // Style 3 columns are sent as "I" plus their KPI indicator id, so id 42 becomes
                // field "I42". Other columns send their identifier, which must be a String or the
                // cast throws.
                if(stragryColumn.getColumnStyle() == 3)
                {
                    asnSortStrategy.setStrField(PMSUtil.stringConvertBytes("I"+ stragryColumn.getKPIIndicatorId()));
                }
                else
                {
                    asnSortStrategy.setStrField(PMSUtil.stringConvertBytes((String)stragryColumn.getIdentifier()));
                }
               
                // add all strategy
                mSortStrategyList.add(asnSortStrategy);
                
            }
            // The instance-id entry always comes after the chosen columns.
            setSortStrategeyByInstanceID();
        }
    
        DebugTracer.trace(1, this.getClass()
                .getName(), "setSortStrategy", "Exiting setSortStrategy()");
    }

    /**
     * Appends one entry with the fixed order value 9 on field MONITOR_INST_ID. It does not clear
     * the list, so the caller clears first.
     */
    private void setSortStrategeyByInstanceID()
    {
        DebugTracer.trace(1, this.getClass()
                .getName(), "set SortStrategey By Instance id during the create instance flow", "Entering setSortStrategeyByCreationTime()");
        int iSort = 9;
        AsnTableCommonSortStrategy asnSortStrategy = new AsnTableCommonSortStrategy();
        asnSortStrategy.getOrder().setValue(iSort);

        asnSortStrategy.setStrField(PMSUtil.stringConvertBytes("MONITOR_INST_ID"));
  
        // add all strategy
        mSortStrategyList.add(asnSortStrategy);

        DebugTracer.trace(1, this.getClass()
                .getName(), "set SortStrategey By Instance id during the create instance flowe", "Exiting setSortStrategeyByCreationTime()");
    }
    
    
    /**
     * Scans columns in model order and takes the first visible style 3 column. It sets that
     * column's order to 9, marks it as the table's sorting column and returns it as a one-element
     * list. It returns null when no column qualifies or when any exception occurs, such as a
     * failed cast of the model or a column.
     */
    private ArrayList<BasicTableColumn> setDefaultSortColumn()
    {
        ArrayList<BasicTableColumn> columnSQLst = new ArrayList<BasicTableColumn>();
        try
        {
        DefaultTableColumnModel dftModel = (DefaultTableColumnModel)mSvTablePanel.getTable().getColumnModel();
        int iNumberOfColumns = dftModel.getColumnCount();
        for (int i = 0; i < iNumberOfColumns; i++) {
            BasicTableColumn basicTblColumn = (BasicTableColumn) dftModel
                    .getColumn(i);
            if ((basicTblColumn.getColumnStyle() == 3)
                    && (basicTblColumn.isVisible())) {
                int iSort = 9;
                (basicTblColumn).setSortOrder(iSort);
                columnSQLst.add(basicTblColumn);
                BasicTable oTable = mSvTablePanel.getTable();
                oTable.markSortingColumn(columnSQLst);
                return columnSQLst;
            }
        }
        return null;
        }
        catch(Exception excep)
        {
            DebugTracer.trace(excep);
            return null;
        }
    }
    
    /**
     * Looks up the list remembered for the current query flag and finds the current column whose
     * header value equals that of the first remembered column. The match is by header value, not
     * object identity. On a match the remembered list itself is cleared and refilled with the
     * current column at the remembered order, so the map then holds that column. It returns null
     * on no match or on any exception.
     */
    private ArrayList<BasicTableColumn> getRememSortColumn()
    {
        ArrayList<BasicTableColumn> columnSQLst = null;
        try
        {
            columnSQLst = mRememSortColumnMap.get(iQueryFlag);
            if(null == columnSQLst)
            {
                
                return columnSQLst;
            }
            
            int iOrder = mRememSortColumnOrder.get(iQueryFlag);
            BasicTableColumn RememberColumn = columnSQLst.get(0);
            DefaultTableColumnModel dftModel = (DefaultTableColumnModel) mSvTablePanel
                    .getTable().getColumnModel();
            int iNumberOfColumns = dftModel.getColumnCount();
            for (int i = 0; i < iNumberOfColumns; i++) {
                BasicTableColumn basicTblColumn = (BasicTableColumn) dftModel
                        .getColumn(i);
                Object oIdentifier = RememberColumn.getHeaderValue();
                Object oIdentifierInInstance = basicTblColumn.getHeaderValue();

                if (oIdentifierInInstance.equals(oIdentifier)) {
                    columnSQLst.clear();
                    basicTblColumn.setSortOrder(iOrder);
                    columnSQLst.add(basicTblColumn);
                    BasicTable oTable = mSvTablePanel.getTable();
                    oTable.markSortingColumn(columnSQLst);
                    return columnSQLst;
                }
            }
            return null;
        }
        catch(Exception excep)
        {
            DebugTracer.trace(excep);
            return null;
        }
      
       
    }
    
    
    /**
     * Stores the given list object itself and its first column's order under the current query
     * flag. The list must hold at least one column, because get(0) on an empty list throws here
     * uncaught.
     */
    private void setRememSortColumn(ArrayList<BasicTableColumn> icolumnSQLst)
    {
        if(mRememSortColumnMap.containsKey(iQueryFlag))
        {
            mRememSortColumnMap.remove(iQueryFlag);
        }
        
        if(mRememSortColumnOrder.containsKey(iQueryFlag))
        {
            mRememSortColumnOrder.remove(iQueryFlag);
        }
        
        
        mRememSortColumnMap.put(iQueryFlag, icolumnSQLst);
        BasicTableColumn RememberColumn = icolumnSQLst.get(0);
        mRememSortColumnOrder.put(iQueryFlag, RememberColumn.getSortOrder());
        
    }
    
    /**
    * To set resource type id.
    * @param resTypeID .
    */
    public void setResourceTypeID(int resTypeID) {
        this.m_resTypeID = resTypeID;
        
    }
    /**
     * @return int .
     */
    public int getResTypeID() {
        return m_resTypeID;
    }
    
    /**
     * Builds the request through the null path, then replaces the row list with the selected ids
     * and the total count with their number. For example, rows {3, 7} give a total of 2, and an
     * empty array gives 0 with an empty list.
     */
    public void sendSaveSelectRequest(InstanceProgressRecv oProgRecv,
            int[] iSelectedRows) throws PerfException {
        AsnTableCommonQueryReq templateQueryReq = fillSlidingViewReqObj(null);
        AsnQueryCommon querycomm = templateQueryReq.getQueryCommon();
        AsnQueryCommonSeqOf asnRowList = new AsnQueryCommonSeqOf();
        for (int id : iSelectedRows)
        {
            asnRowList.add(BigInteger.valueOf(id));
        }
        querycomm.setTotalCount(BigInteger.valueOf(asnRowList.size()));
        querycomm.setRowList(asnRowList);
        templateQueryReq.setQueryCommon(querycomm);
        GroupControllerImpl.getInstance().sendRequestForSaveAll(
                templateQueryReq, oProgRecv);
    }
    
    /**
     * Sends the request unchanged, so the total count is the tip panel's total row count.
     */
    public void sendSaveAllRequest(InstanceProgressRecv oProgRecv)
            throws PerfException {
        AsnTableCommonQueryReq templateQueryReq = fillSlidingViewReqObj(null);     
        GroupControllerImpl.getInstance().sendRequestForSaveAll(
                templateQueryReq, oProgRecv);
    }

    /**
     * Identifiers looked up in the table's column model; each must be present for dealQueryDate to
     * change any row.
     */
    private static final String SUBSCRIBE_IN_GROUP = "IS_SUBSCRIP_INSTANCE";
    private static final String IS_AGG_INST = "IS_AGG_INST";
    private static final String IS_NPMS_INSTANCE = "IS_NPMS_INSTANCE";
    /**
     * Marks aggregated instances as subscribed and analyzed.
     * @param rsTable queried rows
     */
    private void dealQueryDate(List<AsnRowData> rsTable) {
        // Rows are read only after this check, so an empty list skips the column lookups.
        if (rsTable.isEmpty()) {
            return;
        }
        TableColumnModel columnModel = mSvTablePanel.getTable().getColumnModel();
        BasicTableColumn is_agg_col = (BasicTableColumn) getColumnByIdentifier(
                columnModel, IS_AGG_INST);
        BasicTableColumn subscribe_col = (BasicTableColumn) getColumnByIdentifier(
                columnModel, SUBSCRIBE_IN_GROUP );
        BasicTableColumn npms_col = (BasicTableColumn) getColumnByIdentifier(
                columnModel, IS_NPMS_INSTANCE );
        // If any of the three columns is absent from the model, no row is changed.
        if (null == is_agg_col || null == subscribe_col || null == npms_col) {
            return;
        }
        for (AsnRowData columnData : rsTable) {
            try {
                // Each column's sliding-view index gives its position in the row data.
                AsnValue is_agg_Value = columnData.get(is_agg_col.getSilidingViewIndex());
                AsnValue subscribe_Value = columnData.get(subscribe_col.getSilidingViewIndex());
                AsnValue npms_Value = columnData.get(npms_col.getSilidingViewIndex());
                // Rows lacking the aggregate or subscribe value are skipped; the NPMS value is
                // optional.
                if(null == is_agg_Value||  null == subscribe_Value){
                    continue;
                }
                // An aggregate value of 1 sets the subscribe value to 1, and the NPMS value too if
                // present; other values leave the row unchanged.
                if(is_agg_Value.getIval().intValue( )== 1){
                    subscribe_Value.setIval(BigInteger.ONE);
                    if(null != npms_Value){
                        npms_Value.setIval(BigInteger.ONE);
                    }
                }
            } catch (ArrayIndexOutOfBoundsException ea) {
                // An index beyond a row's length is traced and only that row is skipped.
                DebugTracer.trace(1, this.getClass()
                        .getName(), "dealQueryDate", "deal subscribe value failed!");
                DebugTracer.trace(ea);
                continue;
            }
        }
    }
    /**
     * get Column By Identifier from TableColumnModel.
     * @param tcm TableColumnModel.
     * @param identifier .
     * @return .
     */
    private TableColumn getColumnByIdentifier(TableColumnModel tcm,
            Object identifier) {
        int index = -1;
        try {
            // Swing throws IllegalArgumentException for an identifier not in the model; it is
            // caught and null returned.
            index = tcm.getColumnIndex(identifier);
        } catch (IllegalArgumentException e) {
            DebugTracer.trace(1, this.getClass()
                    .getName(), "getColumnByIdentifier", "No Identifier: " + identifier);
            DebugTracer.trace(e);
            return null;
        }
        return tcm.getColumn(index);
    }

    public int getIsecondaryQueryFlag()
    {
        return isecondaryQueryFlag;
    }

    /**
     * Setting any value other than -1 enables getData; -1 disables it again.
     */
    public void setIsecondaryQueryFlag(int secondaryQueryFlag)
    {
        isecondaryQueryFlag  = secondaryQueryFlag;
    }



}

/*
 * Fetches a page of resources from the server for a sliding-window table and leaves out the ones
 * already selected. getData reads the selected resources from the IResourceSelection and checks
 * the ResourceQueryInfo with allowQuery. It then sends a synchronous request through the
 * PerfCommunicateMgmt and turns each returned resource into a row whose cells follow the table
 * model's column order. sortByColumn then orders those rows. The query info, service and table
 * panel setters must run before getData, and getData leaves the adjusted total in totalRowCount
 * for getTotalRowCount.
 */
package com.huawei.pmsutility.dq.model;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableFilterConditionList;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableSeqOf1;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvQueryCommonData;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResource;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResourceListReq;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnGetResourceListResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.util.DataQueryASNUtil;
import com.huawei.pmsutility.group.GroupUtil;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class ResourceListQuery implements IDataQuery
{
    /** IResourceSelection */
    protected IResourceSelection oResSelection;

    /** The total row count. */
    protected int totalRowCount;

    /**
     * Holds the conditions given to setFilterList, which clears it before copying, so earlier
     * conditions never carry over.
     */
    private AsnTableFilterConditionList asnFilterList =  new AsnTableFilterConditionList();

    /** msgService */
    private PerfCommunicateMgmt msgService = null;

    /**
     * Stored and returned as is by setFilter and getFilter.
     */
    private Object ofilter = null;

    /**
     * Search settings that getData turns into the request; a null value still passes allowQuery.
     */
    private ResourceQueryInfo oResourceQueryInfo = null;

    /**
     * Sent as the request's query flag; it stays -1 until setQueryFalg is called.
     */
    private int iQueryFlag = -1;

    /** Table panel */
    protected SvTablePanel mSvTablePanel = null;

    /**
     * The selection supplies the resources already chosen, which getData counts but does not list.
     */
    public ResourceListQuery(IResourceSelection oResSelection)
    {
        this.oResSelection = oResSelection;
    }

    public void setResourceInfo(ResourceQueryInfo aResourceQueryInfo)
    {
        this.oResourceQueryInfo = aResourceQueryInfo;
    }

    public void setService(PerfCommunicateMgmt oService)
    {
        this.msgService = oService;
    }

    public void setQueryFalg(int flag)
    {
        this.iQueryFlag = flag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.cmf.slipwindow.face.IDataQuery#getData(com.huawei.cmf.slipwindow.slip.
     * SvQueryCommonData)
     */
    public SvResultData getData(SvQueryCommonData oQueryCommonData)
    {

        DebugTracer.trace(1, getClass().getName(), "getData",
                "Entering getData()");

        ArrayList<BasicTableColumn> columnLst = oQueryCommonData.getSortingColumns();
        // Reset first so that every early return below leaves getTotalRowCount at zero.
        totalRowCount = 0;
        IResourceConfig resourceConfigWithoutParent = this.oResSelection
                .getResourceConfigWithoutParent();
        // A missing configuration ends the query with an empty result before any request is built.
        if (null == resourceConfigWithoutParent)
        {
            DebugTracer.trace("the resourceConfigWithoutParent is null.");
            return new SvResultData();
        }

        List<IResourceInfo> allResourceInfo = resourceConfigWithoutParent.getAllResourceInfo();
        int selectedSize = allResourceInfo.size();

        AsnGetResourceListReq l_AsnGetResourceListReq = null;
        AsnGetResourceListResp l_AsnGetResourceListResp = null;

        int iTimeout = SvConstantDef.getDefaultTimeout();

        // The query stops only when allowQuery refuses it; any other settings, including null
        // query info, build a request.
        if (allowQuery(oResourceQueryInfo))
        {
            l_AsnGetResourceListReq = DataQueryASNUtil.getResourceListReqAsn(oResourceQueryInfo);
            l_AsnGetResourceListResp = new AsnGetResourceListResp();
        }
        else
        {
            // if no resource will be shown, return directly.
            DebugTracer.trace(1, getClass().getName(), "getData()",
                    "No resources will be shown");
            totalRowCount = 0;
            return new SvResultData();
        }

        l_AsnGetResourceListReq.setQueryFlag(BigInteger.valueOf(iQueryFlag));
        // Requires setSvTablePanel first: the panel's window structure goes into the request, and
        // its table model later supplies the columns.
        l_AsnGetResourceListReq.setWndID(mSvTablePanel.getAsnSviewStruct());

        l_AsnGetResourceListReq.setQueryCommon(oQueryCommonData.getAsnQueryCommon());

        // Adds one row per already selected resource, since those are dropped from the listing
        // below; with 3 selected, 503 rows are requested.
        l_AsnGetResourceListReq.getQueryCommon().setRowCount(
                BigInteger.valueOf(500 + selectedSize));

        MSGHead l_msgHead = msgService.getMSGHead('\u7fd7', '\u0bc2', (byte)3);

        try
        {
            DebugTracer.trace(1, getClass().getName(), "getData",
                    "sendSynMsgToDm Sent\n " + l_AsnGetResourceListReq.toString());

            // Blocks the caller while waiting, for up to iTimeout; any PerfException is shown to
            // the user and ends the call with an empty result.
            msgService.sendSynMsgToDm(l_msgHead, l_AsnGetResourceListReq, l_AsnGetResourceListResp,
                    iTimeout);

            DebugTracer.trace(1, getClass().getName(), "getData",
                    "sendSynMsgToDm Received\n " + l_AsnGetResourceListResp.toString());
        }
        catch (PerfException e)
        {
            DebugTracer.trace("Failed to get the data info from server, the reason is "
                    + e.getMessage());
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());

            // Any failure ends the query here; error code 8 also marks the group server status as
            // down.
            if (8 == e.getErrorCode())
            {
                GroupUtil.setServerStatus(false);
            }
            return new SvResultData();
        }

        // A nonzero server error code also yields an empty result, with the total left at zero.
        int iErrorCode = l_AsnGetResourceListResp.getErrorResponse().getErrorCode().intValue();
        if (0 != iErrorCode)
        {
            DebugTracer.trace(1, getClass().getName(), "getData()",
                    "Error in Getting Resources List");
            totalRowCount = 0;
            return new SvResultData();
        }
        SvResultData oResultData = new SvResultData();
        // Marked -1 while the rows are built; it is set to 0 only once the rows are sorted and
        // attached.
        oResultData.setResult(-1);

        Iterator<AsnGetResource> iterator = l_AsnGetResourceListResp.getResourceList().iterator();

        AsnTable asnTable = new AsnTable();
        // Logic ids of the already selected resources, copied into an array for the lookup in the
        // loop below.
        int[] allLogicIds = new int[selectedSize];
        for (int i = 0; i < selectedSize; i++)
        {
            allLogicIds[i] = allResourceInfo.get(i).getLogicId();
        }
        int selectedResource = 0;
        // binarySearch needs a sorted array; without this sort, selected resources could be missed
        // and listed again.
        Arrays.sort(allLogicIds);
        AsnValue l_asnValue = null;
        AsnRowData l_asnRowData = null;
        SvTableModel tableModel = (SvTableModel)mSvTablePanel.getTable().getModel();
        while (iterator.hasNext())
        {

            AsnGetResource oAsnGetResource = iterator.next();

            // Resources with a null or empty name are skipped without being counted, so they stay
            // in the total computed after the loop.
            if (null == oAsnGetResource.getResourceName()
                    || PMSUtil.bytesConvertString(oAsnGetResource.getResourceName()).length() == 0)
            {
                continue;
            }
            else if (0 <= Arrays.binarySearch(allLogicIds, oAsnGetResource.getLogicId().intValue()))
            {
                // already selected resources are counted but not listed
                selectedResource++;
            }
            else
            {
                // Builds one cell per model column in model order, so each cell's position matches
                // the column's model index that sortByColumn reads. A column with no matching
                // identifier gets an empty AsnValue, which keeps that alignment.
                l_asnRowData = new AsnRowData();
                List<BasicTableColumn> column = tableModel.getColumnInfo();
                for (int i = 0; i < column.size(); i++)
                {
                    String oColumnName = (String)column.get(i).getIdentifier();
                    l_asnValue = new AsnValue();

                    if ("RES_NAME".equals(oColumnName))
                    {
                        l_asnValue.setSval(oAsnGetResource.getResourceName());
                    }
                    else if ("RESOURCE_TYPE_NAME".equals(oColumnName))
                    {
                        l_asnValue.setSval(oAsnGetResource.getResourceType().getName());
                    }
                    else if ("COMPOSITE_SELECT".equals(oColumnName))
                    {
                        l_asnValue.setBval(true);
                    }
                    else if ("LOGIC_ID".equals(oColumnName))
                    {
                        l_asnValue.setIval(oAsnGetResource.getLogicId());
                    }
                    else if ("RESTYPE_ID".equals(oColumnName))
                    {
                        l_asnValue.setIval(oAsnGetResource.getResourceType().getId());
                    }
                    else if (PerfConstants.DEVICE_IP_LABEL.equals(oColumnName))
                    {
                        // The device IP and interface IP columns both show the same address field
                        // of the resource.
                        l_asnValue.setSval(oAsnGetResource.getIpaddr());
                    }
                    else if (PerfConstants.INTERFACE_IP_LABEL.equals(oColumnName))
                    {
                        l_asnValue.setSval(oAsnGetResource.getIpaddr());
                    }
                    else if ("TDT_NAME".equals(oColumnName))
                    {
                        l_asnValue.setSval(oAsnGetResource.getTdtName());
                    }
                    l_asnRowData.add(l_asnValue);
                }

                asnTable.getRowLst().addElement(l_asnRowData);
            }

        }

        // The server total less the selected resources met in this response; for example, a total
        // of 120 with 4 selected found gives 116. Selected resources that were not returned stay
        // in the total.
        totalRowCount = l_AsnGetResourceListResp.getPagingInfo().getTotalSize().intValue()
                - selectedResource;
        // Only a positive total resizes the table model; otherwise the model's row count is left
        // as it was.
        if (totalRowCount > 0)
        {
            tableModel.setRowCount(totalRowCount);
            // A start row of -1 is passed through unchanged; any other start row is lowered by
            // one.
            if (oQueryCommonData.getStartRow() == -1)
            {
                tableModel.fireTableRowsInserted(asnTable.getRowLst().size() ,
                        oQueryCommonData.getStartRow());
            }
            else
            {
                tableModel.fireTableRowsInserted(asnTable.getRowLst().size() ,
                        oQueryCommonData.getStartRow() - 1);
            }
        }

        // Rows are sorted on the client by the requested sorting columns before being handed back.
        asnTable.setRowLst(sortByColumn(asnTable.getRowLst(), columnLst));
        oResultData.setResult(0);
        oResultData.setVector(asnTable.getRowLst());
        oResultData.setITotalCount(totalRowCount);

        DebugTracer.trace(1, getClass().getName(), "getData",
                "Exiting getData()");

        return oResultData;
    }

    /**
     * Returns false only when the name is non-null and empty and advanced settings are off; an
     * empty name with advanced settings on still queries.
     */
    private boolean allowQuery(ResourceQueryInfo oResourceQueryInfo)
    {
        boolean allowQuery = true;

        if (null != oResourceQueryInfo)
        {
            if (null != oResourceQueryInfo.getResourceName()
                    && oResourceQueryInfo.getResourceName().isEmpty()
                    && !oResourceQueryInfo.isAdvancedSettingsSelected())
            {
                allowQuery = false;
            }
        }
        return allowQuery;
    }

    /**
     * Groups rows in a TreeMap keyed by the string form of the sorting column's value. Groups come
     * out in ascending key order, and rows within a group keep their prior order. Each column
     * re-sorts the result of the previous pass, so the last column in columnLst sets the main
     * order. Sort order 9 reverses the groups and the rows within each group. A null or empty
     * column list returns the input unchanged.
     */
    protected AsnTableSeqOf1 sortByColumn(AsnTableSeqOf1 result, List<BasicTableColumn> columnLst)
    {
        AsnValue l_asnValue;
        AsnRowData l_asnRowData;
        AsnTableSeqOf1 data = null;
        int sortOrder = -1;
        if (columnLst != null && columnLst.size() > 0)
        {
            for (int i = 0; i < columnLst.size(); i++ )
            {
                // A fresh sequence for each column; after the loop, data holds the result of the
                // last pass.
                data = new AsnTableSeqOf1();
                TreeMap<Object, ArrayList<AsnRowData>> sortedList = new TreeMap<Object, ArrayList<AsnRowData>>();
                BasicTableColumn column = columnLst.get(i);
                ArrayList<ArrayList<AsnRowData>> list = null;
                sortOrder = column.getSortOrder();
                Iterator<AsnRowData> resourceIterator = result.iterator();
                while (resourceIterator.hasNext())
                {
                    l_asnRowData = resourceIterator.next();
                    l_asnValue = l_asnRowData.get(column.getModelIndex());

                    if (sortedList.containsKey(PMSUtil.bytesConvertString(l_asnValue.getSval())) == false)
                    {
                        sortedList.put(PMSUtil.bytesConvertString(l_asnValue.getSval()),
                                new ArrayList<AsnRowData>());
                    }

                    (sortedList.get(PMSUtil.bytesConvertString(l_asnValue.getSval())))
                            .add(l_asnRowData);

                }

                // Copies the groups out in key order so they can be reversed for a descending
                // sort.
                list = new ArrayList<ArrayList<AsnRowData>>(sortedList.values());
                // 9 is the descending sort order
                if (sortOrder == 9)
                {
                    Collections.reverse(list);
                }

                for (ArrayList<AsnRowData> listItem : list)
                {
                    if (sortOrder == 9)
                    {
                        // Reversing each group as well makes the whole pass the exact reverse of
                        // the ascending order.
                        Collections.reverse(listItem);
                    }
                    data.addAll(listItem);
                }
                result = data;
            }
            return data;
        }
        else
        {
            return result;
        }
    }

    public Object getFilter()
    {
        return ofilter;
    }

    public void setFilter(Object filter)
    {
        this.ofilter = filter;
    }

    public void setFilterList(List<AsnTableCommonFilterCondition> oFilterList)
    {
        DebugTracer.trace(1, getClass().getName(), "setFilterList",
                "Entering setFilterList()");

        // Clearing first means a null argument leaves the list empty and repeated calls replace
        // the list rather than append to it.
        this.asnFilterList.clear();

        if (null != oFilterList)
        {
            for (int i = 0; i < oFilterList.size(); i++ )
            {
                this.asnFilterList.add(oFilterList.get(i));
            }
        }

        DebugTracer.trace(1, getClass().getName(), "setFilterList",
                "Exiting setFilterList()");
    }

    /**
     * @return Returns the mSvTablePanel.
     */
    public SvTablePanel getSvTablePanel()
    {
        return mSvTablePanel;
    }

    /**
     * @param svPanel The svPanel to set.
     */
    @Override
    public void setSvTablePanel(SvTablePanel svPanel)
    {
        // Must be called before getData, which reads this panel's window structure and table
        // model.
        mSvTablePanel = svPanel;
    }

    public int getTotalRowCount()
    {
        // Value from the last getData call: the adjusted total, or 0 after any failure or early
        // return.
        return totalRowCount;
    }

}

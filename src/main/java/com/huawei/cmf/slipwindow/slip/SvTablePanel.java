package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.basic.BasicTablePanel;
import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.face.IMsgService;
import com.huawei.cmf.slipwindow.util.SvConstantDef;
import com.huawei.cmf.slipwindow.util.SvLog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;

/**
 * <table>
 * <tr><td>Description : data display and slip window logic process</td></tr>
 * </table>
 * 
 */
public class SvTablePanel extends BasicTablePanel {

    private static final long serialVersionUID = -3917868779649853867L;
    protected SvScrollBar scrollBar;
    private final SvTableModelService svTableModelService = new SvTableModelService();
    private final SvTablePanelService svTablePanelService = new SvTablePanelService();

    private boolean isBarAdd;
    private int iSequence;
    private transient IDataQuery queryInterface;
    private boolean isTipVisible = true;
    protected transient SvCommunicator communicator;
    protected transient SvQueryCommonData queryCommonData;
    /**
     * Exclusive bound for each of the two random parts of the sequence, so the sum lies between 0
     * and 199998.
     */
    private static final int BOUND = 100000;
    private int viewTypeID;

    /**
     * Constructor.
     * 
     */
    protected SvTablePanel() {
        super();
    }

    /**
     * @param headerData
     *            the table header
     */
    public SvTablePanel(List<BasicTableColumn> headerData) {
        this(headerData, false);
    }

    /**
     * @param tableColumns
     *            the table header
     * @param isInstanceView
     *            flag for instance view
     */
    protected SvTablePanel(List<BasicTableColumn> tableColumns, boolean isInstanceView) {
        super();
        // The model must exist before the table, and the table before the scroll pane. Listeners
        // are added last, once every part exists.
        mTableModel = new SvTableModel(tableColumns, isInstanceView);
        table = new SvTable(mTableModel, this);

        mInfoPanel = new ExTipInfoPanel(mTipInfoData);
        scrollPane = new SvScrollPane(table);

        if (scrollPane instanceof SvScrollPane) {
            ((SvScrollPane) scrollPane).setSvTablePanel(this);
        }

        queryCommonData = new SvQueryCommonData();
        communicator = new SvCommunicator(this);

        setScrollBar(new SvScrollBar(this));

        setLayout(new BorderLayout());

        add(scrollPane, BorderLayout.CENTER);

        addAllListener();
    }

    protected boolean assureQuery() {
        return svTablePanelService.assureQuery(this);
    }

    /**
     * Cleans up the data in the table.
     * 
     */
    public void clearTableData() {
        svTableModelService.clearTableData(this);
    }

    /**
     * @param isDisplay
     *            display status,yes or no
     */
    protected void displayScrollBar(boolean isDisplay) {
        // isBarAdd keeps the bar from being added or removed twice. validate runs only when the
        // layout actually changes.
        if (!isDisplay && isBarAdd) {
            remove(getScrollBar());
            isBarAdd = false;
            validate();
        } else if (isDisplay && !isBarAdd) {
            add(getScrollBar(), BorderLayout.EAST);
            isBarAdd = true;
            validate();
        }
    }

    /**
     * @return data object
     */
    public AsnSViewStruct getAsnSviewStruct() {
        // Builds a new struct on each call from the current view ID, sequence and view type.
        AsnSViewStruct svStruct = new AsnSViewStruct();

        svStruct.setViewId(BigInteger.valueOf(getViewID()));
        svStruct.setSequence(BigInteger.valueOf(iSequence));
        svStruct.setViewTypeId(BigInteger.valueOf(viewTypeID));

        return svStruct;
    }

    /**
     * Get query interface.
     * 
     * @return get the query interface
     */
    public IDataQuery getDataQuery() {
        return queryInterface;
    }

    /**
     * @param dataQuery
     *            the query interface
     */
    public void setDataQuery(IDataQuery dataQuery) {
        queryInterface = dataQuery;
    }

    protected SvQueryCommonData getSvQueryCommonData() {
        return queryCommonData;
    }

    /**
     * @return SvScrollBar
     */
    protected SvScrollBar getSvScrollBar() {
        return getScrollBar();
    }

    /**
     * @return {@code SvTableModel}
     */
    protected SvTableModel getSvTableModel() {
        BasicTableModel basicTableModel = getmTableModel();
        // Returns null when the model is not an SvTableModel, for example after setToNull.
        return (basicTableModel instanceof SvTableModel) ? (SvTableModel) basicTableModel : null;
    }

    /**
     * @param flag
     *            true if sorting is needed
     */
    public void setSortingFlag(boolean flag) {
        // Only traces the flag; sorting is not changed.
        DebugTracer.trace(String.valueOf(flag));
    }

    /**
     * Queries the data again with a new sequence and reloads the table model.
     */
    public void refreshTableData() {
        if (null == queryInterface) {
            return;
        }

        queryCommonData.setQueryProperties(-1, SvConstantDef.getLocalCacheSize(), -2, -2);

        // A new sequence is set on each refresh and handed to the receiver before the query runs.
        // Progress notifications for this query then match, and older ones are dropped.
        iSequence = new SecureRandom().nextInt(BOUND) + new SecureRandom().nextInt(BOUND);
        communicator.getSvTableMsgReceiver().setAsnSViewStruct(iSequence, getViewID());

        SvResultData resultData = queryInterface.getData(queryCommonData);

        // Reloads the model even when the query returns null, which leaves the table empty.
        svTableModelService.updateTableModel(this, resultData);
    }

    public void register(IMsgService msgService) {
        communicator.registerAsynMessage(msgService);
        String msg = "register slipview asyn message: " + getViewID();
        SvLog.debug(msg);
    }

    public void release(int taskId) {
        String msg = "release slipview asyn message: " + getViewID();
        SvLog.debug(msg);

        // Messages and the instance are unregistered before the panel is removed from the factory.
        communicator.unregisterAsynMessage();
        communicator.unregisterSlipInstance(taskId);

        SvTablePanelFactory.remove(getViewID());
    }

    @Override
    public void scrollTo(int iRow) {
        svTablePanelService.scrollTo(iRow, this);
    }

    /**
     * @param iStart
     *            start index of table model
     * @param resultData
     *            Slip window query result
     */
    protected void setDataToModel(int iStart, SvResultData resultData) {
        svTableModelService.setDataModel(this, iStart, resultData);
    }

    /**
     * @param receiverProcess
     *            the receiverProcess to set
     */
    public void setReceiverProcess(SvReceiverProcess receiverProcess) {
        communicator.getSvTableMsgReceiver().setSvReceiverProcess(receiverProcess);
    }

    /**
     * @param iQueryStart
     *            query start
     * @return the query result
     */
    protected SvResultData slipQuery(int iQueryStart) {
        // Fetches a cache-sized window starting at iQueryStart. setDataQuery must have been called
        // first.
        queryCommonData.setQueryProperties(iQueryStart, SvConstantDef.getLocalCacheSize(), -1, 3);

        return getDataQuery().getData(queryCommonData);
    }

    /**
     * @param tipVisible
     *            option of tip information
     */
    public void setisTipVisible(boolean tipVisible) {
        this.isTipVisible = tipVisible;
    }

    /**
     * @return the iSequence
     */
    public int getISequence() {
        return iSequence;
    }

    /**
     * Does nothing; the sequence is generated when the table data is refreshed.
     * 
     * @param iSequence
     *            ignored
     */
    public void setISequence(int iSequence) {

    }

    /**
     * @return the queryCommonData
     */
    public SvQueryCommonData getCommonQuery() {
        return queryCommonData;
    }

    /**
     * Removes the table model and the table.
     * 
     */
    @Override
    public void setToNull() {
        // Afterwards getSvTableModel returns null and the table field is null, so the panel cannot
        // display data again.
        setmTableModel(null);
        table.removeAll();
        table = null;
    }

    /**
     * @param instanceID
     *            instance ID
     * @return row number
     */
    public int getRowIDByInstID(int instanceID) {
        int row = -1;

        BasicTableModel basicTableModel = getmTableModel();
        if (basicTableModel instanceof SvTableModel) {
            SvTableModel svModel = (SvTableModel) basicTableModel;
            row = svModel.getRowIDByInstID(instanceID);
        }

        return row;
    }

    /**
     * @param object
     *            instance of data
     */
    public void setSelectedRow(Object object) {
        if (object instanceof AsnRowData) {

            AsnRowData data = (AsnRowData) object;
            if (data.isEmpty()) {
                return;
            }

            /* param first value is instance ID */
            AsnValue value = data.get(0);
            int instanceID = 0;
            if (null != value) {
                if (null != value.getIval()) {
                    instanceID = value.getIval().intValue();
                }
            }
            // An ID of 0, which is also the result when the value or its integer is null, selects
            // nothing. Rows outside the loaded window are not found either.
            if (0 != instanceID) {
                int rowID = getRowIDByInstID(instanceID);
                if (rowID > -1) {
                    table.getSelectionModel().setSelectionInterval(rowID, rowID);
                }
            }
        }
    }

    /**
     * @return the scrollBar
     */
    public SvScrollBar getScrollBar() {
        return scrollBar;
    }

    /**
     * @param scrollBar
     *            the scrollBar to set
     */
    public void setScrollBar(SvScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    /**
     * @return Returns the mScrollPane.
     */
    @Override
    public BasicTableScrollPane getScrollPane() {
        return scrollPane;
    }

    /**
     * @param scrollPane
     *            The mScrollPane to set.
     */
    public void setScrollPane(BasicTableScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    /**
     * @return the mTableModel
     */
    public BasicTableModel getmTableModel() {
        return mTableModel;
    }

    /**
     * @param mTableModel
     *            the mTableModel to set
     */
    public void setmTableModel(BasicTableModel mTableModel) {
        this.mTableModel = mTableModel;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization only, so the transient query interface, communicator and query
        // data are null after reading.
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * @return the isTipVisible
     */
    public boolean isTipVisible() {
        return isTipVisible;
    }

    /**
     * @return the viewTypeID
     */
    public int getViewTypeID() {
        return viewTypeID;
    }

    /**
     * @param viewTypeID
     *            the viewTypeID to set
     */
    public void setViewTypeID(int viewTypeID) {
        this.viewTypeID = viewTypeID;
    }
}

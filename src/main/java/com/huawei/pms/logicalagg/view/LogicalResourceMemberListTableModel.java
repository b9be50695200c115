/*
 * Table model for the logical resource member list. It passes the given columns to the base model
 * and installs a MonitorDataLinkConverter as its data converter. Any exception from a cell lookup
 * is traced and replaced by an empty string.
 */
package com.huawei.pms.logicalagg.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.pms.slipview.MonitorDataLinkConverter;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;

/**
 * LogicalResourceMemberListTableModel is TabelModel for Logical group. This
 * class is reposnsible for LogicalResourceMember Loaded data.
 * 
 */
public class LogicalResourceMemberListTableModel extends BasicTableModel
{

    private static final long serialVersionUID = 4543716916299824676L;

    /**
     * Constructor for initialisation attributes.
     */
    public LogicalResourceMemberListTableModel(
            ArrayList<BasicTableColumn> tableColumns)
    {
        super(tableColumns);

        setDataConverter(new MonitorDataLinkConverter());

    }

    public Object getValueAt(int nRowIndex, int nColIndex)
    {
        try
        {
            return super.getValueAt(nRowIndex, nColIndex);

        } catch (Exception exp)
        {
            DebugTracer.trace(exp);
            // Returning an empty string instead of rethrowing keeps a bad cell lookup, such as a
            // stale row index, from reaching the JTable that asks for the value.
            return "";
        }

    }
}

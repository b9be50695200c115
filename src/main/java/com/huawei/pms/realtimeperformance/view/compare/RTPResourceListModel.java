/*
 * A table model keeps its rows in its own list of RTPResourceListDataModel objects rather than in
 * DefaultTableModel's vectors. It exposes three fixed columns: a Boolean selection flag, the
 * resource name and the resource type name, each read from and written to the row object.
 * addTableModelListener and removeTableModelListener ignore their arguments, so no listener is
 * ever registered here. Rows come in through addResource or setResources.
 */
package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPResourceListDataModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Table model for the resource list: a selection column, the resource name
 * and the resource type.
 *
 */
public class RTPResourceListModel extends DefaultTableModel
{
  
    
    /**
     * Header texts are resolved once, when the class loads; the selection column has an empty
     * header.
     */
    private static final String[] columns = {
            "",
            PerfResourceMgr.getInstance().getResString("RES_NAME_COL"),
            PerfResourceMgr.getInstance().getResString("RES_TYPE_COL")
    };

    private static final long serialVersionUID = -3434744125686108779L;

    private transient final List<RTPResourceListDataModel> dataList    = new ArrayList<RTPResourceListDataModel>();

    public RTPResourceListModel()
    {
        super(columns, 0);
    }

    public void addTableModelListener(TableModelListener arg0)
    {
    }

    public Class<?> getColumnClass(int columnIndex)
    {
        if (columnIndex == 0)
        {
            return Boolean.class;
        }
        else 
        {
            return String.class;
        }
    }

    public int getColumnCount()
    {
        return columns.length;
    }

    public String getColumnName(int columnIndex)
    {
        return columns[columnIndex];
    }

    /**
     * DefaultTableModel's constructor calls this overridden method before the dataList initializer
     * has run, so the null guard makes it return 0 at that point. The same guard covers a
     * deserialized instance, where the transient field is left null.
     */
    public int getRowCount()
    {
        return ((dataList == null) ? 0 : dataList.size());
    }

    /**
     * A rowIndex outside the list makes List.get throw IndexOutOfBoundsException. Any column other
     * than 0 to 2 yields an empty string.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        RTPResourceListDataModel resource = dataList.get(rowIndex);
        Object oRetObj = "";
        
        switch (columnIndex)
        {
            case 0:
                oRetObj = resource.isSelected();
                break;
            case 1:
                oRetObj = resource.getResource().getResName();
                break;
            case 2:
                oRetObj = resource.getResourceTypeName();
                break;
            default:
                oRetObj = "";
        }
        return oRetObj;
    }

    /**
     * arg0 is the row and arg1 the column. Only the selection checkbox is editable, and never in
     * row 0, so row 0's flag can change only through setValueAt.
     */
    public boolean isCellEditable(int arg0, int arg1)
    {
        if (arg1 == 0 && arg0 != 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void removeTableModelListener(TableModelListener arg0)
    {
    }

    /**
     * When the stored row is null, a new row with an empty StResource is appended at the end of
     * the list rather than at rowIndex, and the value is written to that new row.
     */
    public void setValueAt(Object data, int rowIndex, int columnIndex)
    {
        RTPResourceListDataModel resource = dataList.get(rowIndex);
        if (resource == null)
        {
            resource = new RTPResourceListDataModel();
            resource.setResource(new StResource());
            dataList.add(resource);
        }
     
        switch(columnIndex)
        {
            case 0:
                // Column 0 is declared Boolean in getColumnClass, so the editor hands a Boolean
                // here.
                resource.setSelected((Boolean) data);
                break;
            case 1:
                resource.getResource().setResName((String) data);
                break;
            case 2:
                resource.setResourceTypeName((String) data);
                break;
            default:
        }
    }

    /**
     * Duplicates are decided by RTPResourceListDataModel.equals, and a duplicate is silently
     * ignored.
     */
    public void addResource(RTPResourceListDataModel model)
    {
        if (!dataList.contains(model))
        {
            dataList.add(model);
        }
    }

    /**
     * Returns the live backing list, so changes through it alter the table's rows directly.
     */
    public List<RTPResourceListDataModel> getResourceList()
    {
        return dataList;
    }

    /**
     * Replaces all rows, in the iteration order of the given collection.
     */
    public void setResources(Collection<RTPResourceListDataModel> res)
    {
        dataList.clear();
        dataList.addAll(res);
    }
    private void writeObject(ObjectOutputStream out) throws IOException 
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException 
    {
        in.defaultReadObject();
    }
}

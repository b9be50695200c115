/*
 * Backs a read-only two-column Swing table of resources, showing resource name and resource type
 * name, with a Vector of ResourceListDataModel rows. Rows come in through addResource, which skips
 * duplicates, or setResources, which replaces them all; getValueAt reads each cell from the row's
 * ResourceInfo. Listener registration and removal are no-ops, so this model keeps no listener.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dq.datamodel.ResourceListDataModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collection;
import java.util.Vector;

import javax.swing.event.TableModelListener;

public class ResourceListModel extends SortableTableModel
{
    private static final long serialVersionUID = -5277350858472023391L;

    /**
     * Labels are looked up once, when the class loads; the array's length fixes the column count
     * at two.
     */
    private static final String[] columns = {
        PerfResourceMgr.getInstance().getResString("History_Compare_Table_ResourceName"),
        PerfResourceMgr.getInstance().getResString("History_Compare_Table_ResourceType"),};

    private Vector<ResourceListDataModel> dataVector;

    public ResourceListModel()
    {
        super(columns, 0);
        dataVector = new Vector<ResourceListDataModel>();
    }

    /*
     * 不添加listener
     */
    @Override
    public void addTableModelListener(TableModelListener l)
    {
    }

    @Override
    public Class<?> getColumnClass(int columnIndex)
    {
        return String.class;
    }

    /*
     * resource list has two columns
     */
    @Override
    public int getColumnCount()
    {
        return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex)
    {
        return columns[columnIndex];
    }

    @Override
    public int getRowCount()
    {
        // dataVector is assigned only after the superclass constructor returns, so a row count
        // asked for during that constructor comes out as 0.
        return null == dataVector ? 0 : dataVector.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        ResourceListDataModel resource = dataVector.get(rowIndex);

        switch (columnIndex)
        {
            case 0:
                return resource.getResourceInfo().getResourceName();
            case 1:
                return resource.getResourceInfo().getResTypeInfo().getResourceTypeName();
            case 2:
                return resource.getResourceInfo().getResTypeInfo().getResourceTypeId();
            default:
                return "";
        }
    }

    /*
     * 所有的Cell都是不可编辑的
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /*
     * 不移除listener
     */
    @Override
    public void removeTableModelListener(TableModelListener l)
    {
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        // Vector.get throws when the row is out of range, so only a stored null element reaches
        // the branch below, and the new row fills that slot.
        ResourceListDataModel resource = dataVector.get(rowIndex);

        if (null == resource)
        {
            resource = new ResourceListDataModel();
            resource.setResourceInfo(new ResourceInfo());
            resource.getResourceInfo().setResTypeInfo(new ResTypeInfo());
            dataVector.set(rowIndex, resource);
        }

        // Only columns 0 and 1 are written; any other index leaves the row unchanged. aValue must
        // be a String or null, or the cast throws.
        switch (columnIndex)
        {
            case 0:
                resource.getResourceInfo().setResourceName((String)aValue);
                break;
            case 1:
                resource.getResourceInfo().getResTypeInfo().setResourceTypeName((String)aValue);
                break;
        }
    }

    /**
     * 根据模型添加Resource，在方法中添加了去除重复功能
     * 
     * @param aResource
     */
    public void addResource(ResourceListDataModel aResource)
    {
        // Duplicates are judged by Vector.contains, that is by ResourceListDataModel.equals, in a
        // linear scan, so adding an equal row twice keeps one copy.
        if (!dataVector.contains(aResource))
        {
            dataVector.add(aResource);
        }
    }

    public Vector<ResourceListDataModel> getResourceList()
    {
        // Returns the live Vector, so the caller's changes show up directly as table rows.
        return dataVector;
    }

    public void setResources(Collection<ResourceListDataModel> aResCollection)
    {
        // Rows are cleared first and then every element is copied in iteration order, with no
        // duplicate check; a null collection makes addAll throw after the rows are already gone.
        dataVector.removeAllElements();
        dataVector.addAll(aResCollection);
    }
}

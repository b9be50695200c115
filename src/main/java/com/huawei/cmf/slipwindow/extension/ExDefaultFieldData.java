/*
 * Works out which columns of a list belong to the group-sort settings of one current column, and
 * writes a new selection back into those settings. Both the column list and the current column are
 * set once by the constructor and shared by all three methods. The getters return new lists each
 * call, so callers may change them freely, while setSelectedField changes the current column
 * itself.
 */
package com.huawei.cmf.slipwindow.extension;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IFieldData;

import java.util.ArrayList;
import java.util.List;

/**
 * Field data backed by the group sort settings of a table column.
 */
public class ExDefaultFieldData implements IFieldData {

    /**
     * the table list in defaultgroup
     */
    private List<BasicTableColumn> mColumnLst = null;

    /**
     * the current group's table column
     */
    private BasicTableColumn mTableColumn = null;

    /**
     * the constructor of ExDefaultFieldData
     * @param currTableColumn
     *            currTableColumn
     * @param columnList
     *            columnList
     */
    public ExDefaultFieldData(BasicTableColumn currTableColumn, List<BasicTableColumn> columnList) {
        // Both references are kept as passed, so later changes to the list are seen by the
        // getters.
        mTableColumn = currTableColumn;
        mColumnLst = columnList;
    }

    /**
     * {@inheritDoc}
     */
    public List<BasicTableColumn> getSelectedField() {
        List<BasicTableColumn> list = new ArrayList<BasicTableColumn>();
        if (null != mColumnLst && null != mTableColumn) {
            // The outer loop runs over the sort identifiers, so the result follows their order:
            // identifiers {"b","a"} with columns a, b, c give [b, a]. Identifiers matching no
            // column are skipped, and the break keeps only the first column for a duplicated
            // identifier.
            String[] strSortGroup = mTableColumn.getGroupSortWith();
            for (int j = 0; j < strSortGroup.length; j++) {
                for (int i = 0; i < mColumnLst.size(); i++) {
                    BasicTableColumn tableColumn = mColumnLst.get(i);
                    String strIdentify = tableColumn.getIdentifier().toString();
                    if (strSortGroup[j].equals(strIdentify)) {
                        list.add(tableColumn);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public void setSelectedField(ArrayList<BasicTableColumn> selectList) {
        if (null != selectList && null != mTableColumn) {
            // A null identifier is stored as an empty string, so the array never holds null.
            String[] sortFields = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                BasicTableColumn tableColumn = selectList.get(i);
                Object tempObj = tableColumn.getIdentifier();
                sortFields[i] = null == tempObj ? "" : tempObj.toString();
            }
            mTableColumn.setGroupSortWith(sortFields);
        } else {
            // With a null list or no current column, the settings stay as they were.
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    public List<BasicTableColumn> getUnselectedField() {
        List<BasicTableColumn> list = new ArrayList<BasicTableColumn>();
        if (null != mColumnLst && null != mTableColumn) {
            boolean isFind = false;
            for (int i = 0; i < mColumnLst.size(); i++) {
                isFind = false;
                BasicTableColumn tableColumn = mColumnLst.get(i);
                String strIdentify = tableColumn.getIdentifier().toString();
                String[] strSortGroup = mTableColumn.getGroupSortWith();
                // The current column is never returned, even when absent from its own sort group:
                // current a, group {"b"}, columns a, b, c give [c].
                if (!strIdentify.equals(mTableColumn.getIdentifier().toString())) {
                    for (int j = 0; j < strSortGroup.length; j++) {
                        if (strSortGroup[j].equals(strIdentify)) {
                            isFind = true;
                            break;
                        }
                    }
                    if (!isFind) {
                        list.add(tableColumn);
                    }
                }
            }
        }
        return list;
    }
}

package com.huawei.pmsutility.common.components.treetable.model;

import com.swimap.iview.templates.filtertreetable.AbstractTreeTableModel;
import com.swimap.iview.util.DebugTracer;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 * Abstract Sort TreeTable Model Class
 * 
 */
public abstract class AbstractSortTreeTableModel extends AbstractTreeTableModel {

    /**
     * Arrays of cloumn names
     */
    private String m_columnNames[];

    /**
     * Arrays of setter function
     */
    private String m_setterMethodNames[];

    /**
     * Arrays of getter function
     */
    private String m_getterMethodNames[];

    /**
     * Arrays of column types
     */
    private Class<?> m_columnTypes[];

    /**
     * Tree Table Comparator
     */
    private SortTableComparator m_oComparator;

    /**
     * Store root node
     */
    protected TreeTableNode m_oRoot;

    /**
     * Constructor
     * 
     * @param columnNames
     *            Arrays of cloumn names
     * @param getterMethodNames
     *            Arrays of getter function
     * @param setterMethodNames
     *            Arrays of setter function
     * @param cTypes
     *            Arrays of column types
     */
    public AbstractSortTreeTableModel(String[] columnNames, String[] getterMethodNames, String[] setterMethodNames, Class<?>[] cTypes) {
        // Starts from an empty root node with no user object.
        this(new TreeTableNode(), columnNames, getterMethodNames, setterMethodNames, cTypes);
    }

    /**
     * Constructor
     * 
     * @param oRootNode
     *            the root node of tree table
     * @param columnNames
     *            Arrays of cloumn names
     * @param getterMethodNames
     *            Arrays of getter function
     * @param setterMethodNames
     *            Arrays of setter function
     * @param cTypes
     *            Arrays of column types
     */
    public AbstractSortTreeTableModel(TreeTableNode oRootNode, String[] columnNames, String[] getterMethodNames, String[] setterMethodNames, Class<?>[] cTypes) {
        super(oRootNode);
        // The arrays are copied, so later changes by the caller do not reach the model. All four
        // must be non-null, or clone throws. A null setter entry marks that column read-only.
        m_columnNames = columnNames.clone();
        m_getterMethodNames = getterMethodNames.clone();
        m_setterMethodNames = setterMethodNames.clone();
        m_columnTypes = cTypes.clone();
        // Kept with its TreeTableNode type for sorting and path building.
        m_oRoot = (TreeTableNode) root;
        // By default rows sort by the getter value of the chosen column. setComparator can replace
        // this.
        m_oComparator = new DefaultSortTableComparator(this);
    }

    /**
     * get number of columns of the table
     * 
     * @return number of columns
     */
    public int getColumnCount() {
        return m_columnNames.length;
    }

    /**
     * get column name of the table
     * 
     * @param iColumn
     *            column index of the table
     * @return column name of the column
     */
    public String getColumnName(int iColumn) {
        // An index past the last column gives an empty name. A negative index still throws.
        if (iColumn < m_columnNames.length) {
            return m_columnNames[iColumn];
        }
        return "";
    }

    /**
     * get value in the specific node, we use reflection to get value from
     * bean dynamically
     * 
     * @param oNode
     *            the tree node object
     * @param iColumn
     *            column index of the table
     * @return the cell object
     */
    public Object getValueAt(Object oNode, int iColumn) {
        // Only a TreeTableNode with a user object yields a value. Reflection failures are traced
        // and give null.
        if (oNode instanceof TreeTableNode) {

            Object oUserObj = ((TreeTableNode) oNode).getUserObject();
            if (null != oUserObj) {
                try {
                    // The getter must be public and take no arguments. It is looked up on every
                    // call. An index past the getter array throws, because that exception is not
                    // caught.
                    Method oMethod = oUserObj.getClass().getMethod(m_getterMethodNames[iColumn]);
                    return oMethod.invoke(oUserObj);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    DebugTracer.trace(e);
                }
            }
        }
        return null;
    }

    /**
     * set value to specific node, we use reflection to set value to bean
     * dynamically
     * 
     * @param object
     *            the object need to set
     * @param oNode
     *            the specific node
     * @param iColumn
     *            column index of the table
     */
    public void setValueAt(Object object, Object oNode, int iColumn) {
        Object oValue = object;
        boolean isFound = false;
        try {
            // oNode must be a TreeTableNode. A failed cast is not among the caught exceptions.
            Object oUserObj = ((TreeTableNode) oNode).getUserObject();
            if (null != oUserObj) {
                Method[] oMethods = oUserObj.getClass().getMethods();
                Method oMethod;
                
                // Scans from the end of getMethods(). The first public method with the setter name
                // and exactly one parameter is used.
                for (int iMethodIndex = oMethods.length - 1; iMethodIndex >= 0; iMethodIndex--) {
                    oMethod = oMethods[iMethodIndex];
                    if (oMethod.getName().equals(m_setterMethodNames[iColumn])) {
                        if(null != oMethod.getParameterTypes() && 1 == oMethod.getParameterTypes().length){
                            Class<?> oPara = oMethod.getParameterTypes()[0];
                            // A primitive parameter is checked against its wrapper class. A value
                            // that does not match, including null, is passed as null.
                            if (!MethodType.methodType(oPara).wrap().returnType().isInstance(oValue)) {
                                oValue = null;
                            }
                            oMethod.invoke(oUserObj, oValue);
                            isFound = true;
                            break;
                        }
                    }
                } 
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException th) {
            DebugTracer.trace(th.getMessage());
        }
        // Listeners hear of a change only when a setter was invoked. The path runs from the root
        // to the parent, and the node is the single changed child.
        if (isFound) {
            TreeTableNode oParent = (TreeTableNode) ((TreeTableNode) oNode).getParent();
            this.fireTreeNodesChanged(this, this.getPathToRoot(oParent, 0), new int[] { this.getIndexOfChild(oParent, oNode) }, new Object[] { oNode });
        }
    }

    /**
     * get tree node path from specific node to the root node
     * 
     * @param oNode
     *            the specific node
     * @param iDepth
     *            the depth of the search path
     * @return the tree node in the path
     */
    private TreeTableNode[] getPathToRoot(TreeTableNode oNode, int iDepth) {
        // Builds the path on the way back. Each call adds one level, the root allocates the array
        // at the final depth, and each frame fills its own slot counted from the end. For example,
        // from B under root→A→B the depth reaches 3 and the result is [root, A, B].
        TreeTableNode[] oNodesInPath = new TreeTableNode[0];
        if (null == oNode) {
            // A null node at depth 0 (the parent of the root or of a detached node) gives an empty
            // path. Reached deeper, the array is sized without a root entry.
            if (0 == iDepth) {
                return oNodesInPath;
            } else {
                oNodesInPath = new TreeTableNode[iDepth];
            }
        } else {
            iDepth++;
            if (oNode == m_oRoot) {
                oNodesInPath = new TreeTableNode[iDepth];
            } else {
                oNodesInPath = getPathToRoot((TreeTableNode) oNode.getParent(), iDepth);
            }
            oNodesInPath[oNodesInPath.length - iDepth] = oNode;
        }
        return oNodesInPath;
    }

    /**
     * judge whether the cell is editable or not
     * 
     * @param node
     *            the tree node object
     * @param iColumn
     *            column index of the table
     * @return boolean the cell is editable or not
     */
    public boolean isCellEditable(Object node, int iColumn) {
        // Editability depends only on the column having a non-null setter name. The node is
        // ignored.
        if ((null != m_setterMethodNames) && (iColumn < m_setterMethodNames.length) && (null != m_setterMethodNames[iColumn])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Get the index child of parent object
     * 
     * @param oNode
     *            the parent tree node
     * @return the index child object
     */
    public Object getChild(Object oNode, int index) {
        if (oNode instanceof TreeTableNode) {
            return (((TreeTableNode) oNode).getChildAt(index));
        } else {
            return null;
        }

    }

    /**
     * get child count of parent object
     * 
     * @param oNode
     *            the parent tree node
     * @return child count of the parent node
     */
    public int getChildCount(Object oNode) {
        if (oNode instanceof TreeTableNode) {
            return (((TreeTableNode) oNode).getChildCount());
        } else {
            return 0;
        }
    }

    /**
     * get column type
     * 
     * @param iColumn
     *            column index of the table
     * @return column type
     */
    public Class<?> getColumnClass(int iColumn) {
        /**
         * if array is not null and column index less than array list, let iColumn
         * go to the specific position of the node
         */
        if (null != m_columnTypes && iColumn < m_columnTypes.length) {
            return m_columnTypes[iColumn];
        } else {
            return Object.class;
        }
    }

    /**
     * get the root node
     * 
     * @return the root node
     */
    @Override
    public TreeTableNode getRoot() {
        return m_oRoot;
    }

    /**
     * Every column is reported as sortable.
     */
    public boolean isColumnSortable(int iColumn) {
        return true;
    }

    public void setColumnSorted(int iColumn, boolean isAscending) {
        int iDirection = isAscending ? 1 : -1;
        // Direction and column must both be set before sortNode runs. The whole tree is then
        // resorted in place, and a structure change from the root makes views reload everything.
        m_oComparator.setDirection(iDirection);
        m_oComparator.setSortColumn(iColumn);
        m_oRoot.sortNode(m_oComparator);
        this.fireTreeStructureChanged(this, new Object[] { this.getRoot() }, null, null);
    }

    /**
     * get comparator
     * 
     * @return SortTableComparator comparator
     */
    public SortTableComparator getComparator() {
        return m_oComparator;
    }

    /**
     * set comparator
     * 
     * @param oComparator
     *            the comparator need to set
     */
    public void setComparator(SortTableComparator oComparator) {
        // The new comparator takes effect at the next setColumnSorted. A null one makes that call
        // throw.
        m_oComparator = oComparator;
    }

    @Override
    public void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
        super.fireTreeStructureChanged(source, path, childIndices, children);
    }
}

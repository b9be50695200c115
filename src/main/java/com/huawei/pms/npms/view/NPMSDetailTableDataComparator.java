package com.huawei.pms.npms.view;

import com.huawei.pms.npms.common.NPMSDetailTableData;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * <p>
 * This class represents the NPMSDetailTableDataComparator which implements Comparator
 * NPMSDetailTableDataComparator implementation of the Comparator interface is simple enough.
 * the compare method implementation finds out the object to the column index and then compares the value.
 */
public class NPMSDetailTableDataComparator implements Comparator<Object> , Serializable
{
    /**
     * Item Constants
     */
    private static final int ITEM_NE        = 1;
    private static final int ITEM_TEMPLATE  = 2;
    private static final int ITEM_SCHEDULE  = 3;
    private static final int ITEM_INSTANCE  = 4;
    private static final int ITEM_RESOURCE  = 5;
    
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -1264141293222955278L;

    /**
     * Index of current column
     */
    protected int iColumnIndex;

    /**
     * Ascending sort order flag
     */
    protected boolean bIsAscending;
    
    /**
     * Resource Manager 
     */
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * the constructor sets the column index and isAscending flag.
     * 
     * @param iCurrentColumn currentColumn Index
     * @param isAscending    ascending flag
     */
    public NPMSDetailTableDataComparator(int iCurrentColumn, boolean isAscending)
    {
        iColumnIndex = iCurrentColumn;
        bIsAscending = isAscending;
    }

    /**
     * Compares the objects.
     * 
     * @param oFirstObject first object
     * @param oSecondObject second object 
     */
    public int compare(Object oFirstObject, Object oSecondObject)
    {
        int iReturnValue = 0;

        try
        {
            // Nulls and objects of other types compare as equal instead of throwing.
            if ((null == oFirstObject) || (null == oSecondObject))
            {
                return iReturnValue;
            }

            if (!(oFirstObject instanceof NPMSDetailTableData) || !(oSecondObject instanceof NPMSDetailTableData))
            {
                return iReturnValue;
            }

            NPMSDetailTableData first = (NPMSDetailTableData)oFirstObject;
            NPMSDetailTableData second = (NPMSDetailTableData)oSecondObject;

            // Get column values on specified column index for table data object 1
            Integer objOne = getValueForColumnIndex(first, iColumnIndex);
            // Get column values on specified column index for table data object 2 
            Integer objTwo = getValueForColumnIndex(second, iColumnIndex);
            
            // Compare the column values based on specified Column index
            if (iColumnIndex == 0)
            {
                String one = getNameOfType(objOne);
                String two = getNameOfType(objTwo);
                
                iReturnValue = compareString(one, two);
            }
            else
            {
                iReturnValue  = objOne.compareTo(objTwo);
                // Descending order negates the result: 3 vs 5 gives -1 ascending and 1 descending.
                // Integer.compareTo yields only -1, 0 or 1, so the negation cannot overflow.
                iReturnValue = bIsAscending ? iReturnValue : iReturnValue * -1;
            }
        }
        catch (Exception e)
        {
            // Any exception, such as unboxing a null column value, is logged and the pair compares
            // as equal.
            DebugTracer.trace(e);
        }
        return iReturnValue;
    }

    /**
     * Gets the column value for the specified column index.
     * 
     */
    private Integer getValueForColumnIndex(NPMSDetailTableData oMtrInstance, int iColIndex)
    {

      if(null == oMtrInstance)
      {
          return 0;
      }

      // Get the  column values on specified column index
      return oMtrInstance.getColumnValue(iColIndex);
  }
    
    /**
     * Get the Item Name of the type specified
     * 
     */
    private String getNameOfType(int itemType)
    {
        String typeName = "";
        
        switch(itemType)
        {
            case ITEM_NE:
                typeName = m_ResMgr.getResString("ITEM_NE"); 
                break;
                
            case ITEM_TEMPLATE:
                typeName = m_ResMgr.getResString("ITEM_TEMPLATE");
                break;

            case ITEM_SCHEDULE:
                typeName = m_ResMgr.getResString("ITEM_SCHEDULE");
                break;

            case ITEM_INSTANCE:
                typeName = m_ResMgr.getResString("ITEM_INSTANCE");
                break;

            case ITEM_RESOURCE:
                typeName = m_ResMgr.getResString("ITEM_RESOURCE");
                break;

            default:
                break;
        }
        
        return typeName;
    }
    /**
     * compare two String values and returns the value according to the sorting order
     *  
     */
    private int compareString(Object oFirstValue, Object oSecondValue)
    {
        // Collator.getInstance() uses the default locale, so names are ordered by the user's
        // language rules rather than by character codes.
        int iReturnValue = Collator.getInstance().compare(oFirstValue.toString(),oSecondValue.toString());
        iReturnValue = bIsAscending ? iReturnValue : iReturnValue * -1;
        
        return iReturnValue;
    }
}

package com.huawei.pms.dataquery.controller;

import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataPagingModel;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts PerfDataQueryDataPagingModel rows of the go-to dialog table. Column 0 sorts by resource
 * name and column 1 by page number.
 */
public class PerfDataDataQueryGoToDlgTableComparator implements Comparator<Object>,Serializable  {

	private static final long serialVersionUID = -2724398721553626318L;

	protected int iColumnIndex;
 protected boolean bIsAscending;
 
 private transient Collator collator = Collator.getInstance();

 /**
  * Constructs a new comparator instance
  *
  * @param iCurrentColumn Column which will be compared
  * @param isAscending    Sort direction of the comparison
  */
 public PerfDataDataQueryGoToDlgTableComparator(int iCurrentColumn, boolean isAscending) {
     iColumnIndex = iCurrentColumn;
     bIsAscending = isAscending;
 }

 @Override
 public int compare(Object oFirstObject, Object oSecondObject) {
     // A null row, or a row of any other type, compares as equal to every other row.
     if ((null == oFirstObject) || (null == oSecondObject)) {
         return 0;
     } else {
         if ((oFirstObject instanceof PerfDataQueryDataPagingModel)
                 && (oSecondObject instanceof PerfDataQueryDataPagingModel)) {
        	 Object oFirstValue = getValueForColumnIndex((PerfDataQueryDataPagingModel) oFirstObject, iColumnIndex);
             Object oSecondValue = getValueForColumnIndex((PerfDataQueryDataPagingModel) oSecondObject, iColumnIndex);

             if ((oFirstValue instanceof String) && (oSecondValue instanceof String)) {
                 int iReturnValue = 0;
                 iReturnValue = compareString(oFirstValue, oSecondValue);
                 return iReturnValue;
             } else // Integer
             {
            	 // Reached whenever the two values are not both strings. The casts assume column 1
            	 // always yields Integer page numbers. Any column other than 0 or 1 yields "" for
            	 // both rows, so it takes the string branch and compares as 0.
            	 Integer  s1=(Integer)oFirstValue;
            	 Integer  s2=(Integer)oSecondValue;
            	 int result = s1.compareTo(s2);
                 if (bIsAscending == false) {
                	 result = s2.compareTo(s1);
                 }
            	 return result;
             }
         } 
        
         else {
             return 0;
         }
     }

	}
 

 /**
  * Compares two string values case-insensitively in the current locale.
  *
  * @param oFirstValue  first value
  * @param oSecondValue second value
  * @return comparison result according to the sort direction
  */
 private int compareString(Object oFirstValue, Object oSecondValue) {
     // Both names are lowercased in the UI locale before collation, so names that differ only in
     // case compare as equal. The first value is the left operand, and bIsAscending false negates
     // the result.
     int iReturnValue = (collator.compare(oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()),
             ((String) oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale())));
     iReturnValue = (bIsAscending) ? iReturnValue : iReturnValue * -1;
     return iReturnValue;
 }

 /**
  * Gets the value of the given column for a paging model row.
  *
  * @param oMtrInstance row model
  * @param iColIndex    column index
  * @return the column value, or an empty string
  */
 public Object getValueForColumnIndex(PerfDataQueryDataPagingModel oMtrInstance, int iColIndex) {
     if (null == oMtrInstance) {
         return "";
     }

     if (iColIndex == 0)
     {  
    	 // getPerfDQResourceBasicInfo must be non-null for every row that is sorted on column 0.
    	 return oMtrInstance.getPerfDQResourceBasicInfo().getResourceName();
        
     }
     else if(iColIndex == 1)
     {
    	 return oMtrInstance.getPageNumber();
     }
     else
     {
         return "";
     }
 }
 
	/**
	 * Hooks for default field serialization. They are private so that the serialization mechanism
	 * finds them.
	 */
	private void writeObject(ObjectOutputStream  out)throws IOException{
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in)throws IOException,ClassNotFoundException{
		in.defaultReadObject();
		collator = Collator.getInstance();
	}

}

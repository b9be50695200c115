/*
 * Sorts the rows of a data query result table by one column and direction, both fixed at
 * construction. compare reads each row's value for that column through getValueForColumnIndex and
 * branches on its runtime type. Strings go through the locale-aware compareString, calendars
 * compare by epoch milliseconds, and performance values compare as text or as parsed doubles. Null
 * rows, other row types and values of two different types all compare as 0.
 */
package com.huawei.pms.dataquery.controller;

import com.huawei.pms.dq.datamodel.DataQueryDataForGUIModel;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Calendar;
import java.util.Comparator;

public class PerfDataDataQueryTableComparator implements Comparator<Object>,Serializable{

	private static final long serialVersionUID = -6929979705420954167L;
	
	protected int iColumnIndex;
    protected boolean bIsAscending;
    
    /**
     * Collator is not Serializable, so the field is transient and readObject builds a new one.
     * Collator.getInstance() uses the JVM default locale, while compareString lowercases in the
     * ResourceMng locale.
     */
    private transient Collator collator = Collator.getInstance();

    /**
     * Constructs a new comparator instance
     *
     * @param iCurrentColumn Column which will be compared
     * @param isAscending    Sort direction of the comparison
     */
    public PerfDataDataQueryTableComparator(int iCurrentColumn, boolean isAscending) {
        iColumnIndex = iCurrentColumn;
        bIsAscending = isAscending;
    }

    @Override
    public int compare(Object oFirstObject, Object oSecondObject) {
    	
    	
        // Returns 0 rather than throwing, so a null row compares equal to any row.
        if ((null == oFirstObject) || (null == oSecondObject)) {
            return 0;
        } else {
            if ((oFirstObject instanceof DataQueryDataForGUIModel)
                    && (oSecondObject instanceof DataQueryDataForGUIModel)) {
            	Object oFirstValue = getValueForColumnIndex((DataQueryDataForGUIModel) oFirstObject, iColumnIndex);
                Object oSecondValue = getValueForColumnIndex((DataQueryDataForGUIModel) oSecondObject, iColumnIndex);

                // No direction handling here, because compareString already applies bIsAscending
                // to its result.
                if ((oFirstValue instanceof String) && (oSecondValue instanceof String)) {
                    int iReturnValue = 0;
                    iReturnValue = compareString(oFirstValue, oSecondValue);
                    return iReturnValue;
                }
                else if((oFirstValue instanceof Calendar) && (oSecondValue instanceof Calendar))
                {
                	
                	Calendar calendarFirst=(Calendar)oFirstValue;
                	long strcalendarFirst=calendarFirst.getTimeInMillis();
                	
                	Calendar calendarSecond=(Calendar)oSecondValue;
                	long strcalendarSecond=calendarSecond.getTimeInMillis();
                	
                	Long s1=strcalendarFirst;
               	 	Long s2=strcalendarSecond;
               	 	// The operands are reversed: with bIsAscending true, a row collected at 1000
               	 	// ms against one at 2000 ms gives s2.compareTo(s1) = 1, so the later time
               	 	// sorts first; false swaps the operands and the earlier time sorts first.
               	 	int result = s2.compareTo(s1);
               	 	if (bIsAscending == false) {
               	 		result = s1.compareTo(s2);
               	 	}
               	 	return result;
                	
                }
                
                else if((oFirstValue instanceof PerformanceValue) && (oSecondValue instanceof PerformanceValue))
                {
                	PerformanceValue oValue1=(PerformanceValue)oFirstValue;
                	PerformanceValue oValue2=(PerformanceValue)oSecondValue;
                	
                	// values without a number ("NA", "--") are compared as text
                	if(oValue1.getStrPerfValue().equals("NA")||oValue1.getStrPerfValue().equals("--")||oValue2.getStrPerfValue().equals("NA")||oValue2.getStrPerfValue().equals("--")){
                		String value1=oValue1.getStrPerfValue();
                		String value2=oValue2.getStrPerfValue();
                		// Unlike the numeric branch, this takes value1 as the left operand when
                		// ascending, e.g. "--" against "12.5" compares '-' with '1' and gives a
                		// negative result, so "--" sorts first.
                		int compareTo = value1.compareTo(value2);
                		if (bIsAscending == false) {
                			compareTo = value2.compareTo(value1);
                		}
                		return compareTo;
                	}
                	else{
                		 // Any other text that is not a number makes Double.parseDouble throw
                		 // NumberFormatException out of compare. For 3.5 against 10 with
                		 // bIsAscending true, s2.compareTo(s1) = 1, so 10 sorts first.
                		 Double s1=Double.parseDouble(oValue1.getStrPerfValue());
                   	 	 Double s2=Double.parseDouble(oValue2.getStrPerfValue());
                   	 	 int result = s2.compareTo(s1);
                   	 	 if (bIsAscending == false) {
                   	 		 result = s1.compareTo(s2);
                   	 	}
                   	 	 return result;
                   	 
                	}

                }
                else {
                	// Values of any other type, or two values of different types, compare as equal.
                	return 0;
                }
            } else {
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
        // The second value is the left operand, so with bIsAscending true "alpha" against "beta"
        // gives a positive result and "beta" sorts first. Because both values are lowercased
        // first, "ABC" and "abc" compare as equal.
        int iReturnValue = (collator.compare(((String) oSecondValue).toLowerCase(ResourceMng.getInstance().getLocale()),
                oFirstValue.toString().toLowerCase(ResourceMng.getInstance().getLocale())));
        iReturnValue = (bIsAscending) ? iReturnValue : iReturnValue * -1;
        return iReturnValue;
    }

    /**
     * Gets the value of the given column for a data query row.
     *
     * @param oMtrInstance row model
     * @param iColIndex    column index
     * @return the column value, or an empty string
     */
    public Object getValueForColumnIndex(DataQueryDataForGUIModel oMtrInstance, int iColIndex) {
        if (null == oMtrInstance) {
            return "";
        }

        if (iColIndex == 0)
        {  
       	 return oMtrInstance.getResourceName();
           
        }
        else if(iColIndex == 1)
        {
            return oMtrInstance.getCollectionTime();
        }
        else if(iColIndex==2)
        {
        	return oMtrInstance.getGranularity();
        }
        else if(iColIndex>2)
        { 
            // performance values follow the three fixed columns
            return oMtrInstance.getPerformanceData().getPerValueList().get(iColIndex-3);
        }
        else
        {
            // Reached only for a negative column index, whose empty string makes compare return 0
            // for every pair.
            return "";
        }
    
    }
    
private void writeObject(ObjectOutputStream  out)throws IOException{
		
		out.defaultWriteObject();
	}
	private void readObject(ObjectInputStream in)throws IOException,ClassNotFoundException{
		in.defaultReadObject();
		// Must run after defaultReadObject, because the transient collator comes back null from
		// the stream.
		collator = Collator.getInstance();
	}


}

package com.huawei.pms.dq.view.table;

import com.huawei.pms.dataquery.controller.PerfDataDataQueryTableComparator;
import com.huawei.pms.dq.datamodel.DataQueryDataForGUIModel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Each row in dataVector is a DataQueryDataForGUIModel. Column 0 is the row object, 1 the time or
 * indicator name, 2 the granularity. Next come attributeSize attribute columns, then indicators.
 * The last column holds the failure panel for rows that have a collection time.
 */
public class DataQueryTableModel extends SortableTableModel {
	private static final long serialVersionUID = -8175476509577136172L;

	private DataQueryDataForGUIModel oDataObject	=	null;   
    
     private int iColumnCount;
    
    private HashMap<Integer, String> columnUnit = new HashMap<Integer, String>();
    
    private boolean isDQOpr	=	false;
    private boolean isSaveOpr	=	false;
    
    private int attributeSize	=	 0;
    
    public DataQueryTableModel( Object[]  aColumnNames,HashMap<Integer, String> indiUnitMap )
    {
        super( aColumnNames, 0);
        iColumnCount = aColumnNames.length;    
        this.columnUnit	=	indiUnitMap;  
    }
    
    /**
     * Only the first varargs value is used; without one, attributeSize stays 0.
     */
    public DataQueryTableModel( Object[]  oArrColumnNames,HashMap<Integer, String> columnUnit,boolean isDQ,int... attributeListSize){
        this(oArrColumnNames,columnUnit);
        this.isDQOpr	=	isDQ;
        if(null!=attributeListSize && 0 <attributeListSize.length){        	
        	this.attributeSize	=	attributeListSize[0];
        }
       
        
    }
    
    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex) 
    {   
        // returns null if no value at iRowIndex exists
        int iRowCount = dataVector.size();
        
        if (0 < iRowCount && iRowIndex < iRowCount)
		{
            Object aQueryDataObj = dataVector.get(iRowIndex);
                    
         if (null == aQueryDataObj)
			return null;
         
         // Field overwritten on every read, so setToNull releases only the last row read.
         oDataObject	=	(DataQueryDataForGUIModel) aQueryDataObj;
         //If attribute is present at  0 index then indicators will start from	4
         int indicatorBeginIndex	=	(3+attributeSize);
         if (iColumnIndex == 0)
         {
        	 return oDataObject;
         }
	  	else if (iColumnIndex == 1)
	  	{
    		//returns time if present, otherwise the indicator name
	  		if(oDataObject.getCollectionTime() != null)
			{
    			String strTime =CommonUtility.getStringTime(oDataObject. getCollectionTime());
				return strTime;
			}
			else
			{
				String strInd = oDataObject.getIndName();
				return strInd;
			}
    	}
	  	else if (iColumnIndex == 2)
	  	{
	  		String strGran = oDataObject. getGranularity();
			return strGran;
	  	}
	  	else if(0 <attributeSize && iColumnIndex < indicatorBeginIndex){
	  		//attributes start at column index 3
	  		return oDataObject.getAttributeValue().get(iColumnIndex-4+1);
	  	}
	  	else if (iColumnIndex >= indicatorBeginIndex)
	  	{
	  		// Without a collection time the last column falls through to the indicator lookup.
	  		if (iColumnIndex == (iColumnCount-1) && oDataObject.getCollectionTime() != null )
	  		{
	  			return oDataObject.getFailurePanel();
	  		}
	  		
	  		List<PerformanceValue> oPerformanceValueLst = oDataObject.getPerformanceData().getPerValueList();
			if(0 != oPerformanceValueLst.size())
			{
			    // Indicator index is column minus indicatorBeginIndex. An index past the list end,
			    // or an empty list, shows "--".
			    if ( iColumnIndex-indicatorBeginIndex < oPerformanceValueLst.size())              
			    {
			    	int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
			    	//取indicator的単位列表
			    	HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
			    	String indiUnit = "";
			    		// In min/max mode the unit map is keyed by row index instead of column
			    		// index.
			    		if(ProfileSettings.getInstance().isShowOnlyMinMaxData()){
				    		   indiUnit = columnUnit.get(iRowIndex);
			    		}else{
			    		   indiUnit = columnUnit.get(iColumnIndex);
			    		}
			    	
					PerformanceValue valStr =oPerformanceValueLst.get(iColumnIndex-indicatorBeginIndex);
					
					// In min/max mode, columns indicatorBeginIndex + 1 and + 3 return the value's
					// min/max time string instead of the value.
					if(ProfileSettings.getInstance().isShowOnlyMinMaxData() 
							&&(iColumnIndex==(indicatorBeginIndex + 1) ||iColumnIndex==(indicatorBeginIndex + 3))){
						return valStr.getMinMaxValueTimeStr();
					}
					
					// If value is not available then return "NA", if it is not collected then "--" 
					if (DataQueryUtil.isAnErrorValue(valStr.getStrPerfValue(), -1.879048191E09)) {
						return "NA";
					} else if (DataQueryUtil.isAnErrorValue(valStr.getStrPerfValue(), -1.879048192E09)) {
						return "--";
					}
					
			        // Conversion needs the switch on, a known unit and isUnitConversion();
			        // otherwise the raw string is shown. valStr is changed in place on every read.
			        if (enableUnitSwitch>0 && null != unitsMap.get(indiUnit) && isUnitConversion())
					  {
				        if(valStr.getErrorCode() == 1074200737)
				        {
				        	valStr.setUnitSwitch(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
				        }
				        else
				        {
				        	valStr.setUnitSwitch(PerfIndicatorUnitHandler.getInstance().getDisplay(valStr.getStrPerfValue(),unitsMap.get(indiUnit)));
				        }
					  }
			        else{
			        	valStr.setUnitSwitch(valStr.getStrPerfValue());
			        }
				   
				    return valStr;
						
				}			
				return "--";
			}
			return "--";
	  	}
	  	else
	  	{
	  		// Reached only for negative column indices.
	  		return "";
	  	}
	  		
	  }
    // Out-of-range rows and an empty model give null.
    return null;
   }
    
    /**
     * Unit conversion always applies outside data query; in data query it
     * follows the display or save unit setting of the profile.
     * @return boolean
     */
    
    private boolean isUnitConversion() {
		boolean isConvert	=	false;
		boolean	isDisplayUnit	=	PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
		boolean	isSaveUnit	=	PMSUtil.isSaveUnitSupported(ProfileSettings.getInstance().getUnitConversion());
		
		if(!this.isDQOpr){
			isConvert = true;
		}
		else 
		{
			isConvert=isDisplayUnit;
			// In data query with a save operation, the save unit setting replaces the display
			// setting.
			if(this.isSaveOpr)
				isConvert=isSaveUnit;
		}
		
		return isConvert;
	}
             
     /** Overrides AbstractTableModel isCellEditable Method for editable.
     * @param irow int argument irow
     * @param icolumn int argument icolumn(to be edited.)         
     * @return true If the cell is Editable
     **/
     @Override
     public boolean isCellEditable (int irow, int icolumn)
     {
    	 // Only the last column, which holds the failure panel, is editable.
    	 if (icolumn == getColumnCount() - 1)
    	 {
    		 return true;
    	 }
    	 else
    	 {
    		 return false;
    	 }
     }
    
     /**
      * Sets the value of the specified cell as specified.
      * @param object Object argument object
      * @param row int argument row
      * @param column int argument column number     
      */
     @Override
     public void setValueAt(Object object, int row, int column)
     {
         // Failures from the superclass are traced and swallowed, so the caller never sees them.
         try
         {   
             super.setValueAt(object,row,column);
         }
         catch(Exception e)
         {
             DebugTracer.trace("Exception while casting");
         }
     }
     
     /**
      * This method is used to sort the information in the table when user 
      * clicks on the
      * table header.
      * @param iColIndex Column number
      * @param isAscending whether sorting order shud be ascending or not
      */
     @Override
     public void sortByColumn(int iColIndex, boolean isAscending)
     {
    	 // The superclass sort runs first, and then the comparator sort over dataVector sets the
    	 // order. Exceptions from the second sort are only traced.
    	 super.sortByColumn(iColIndex, isAscending);    
         try
         {            
             sort(iColIndex,isAscending);    
         }
         catch(Exception e)
         {
             DebugTracer.trace( e );
         }
     }
     
     public void sort(int iColIndex, boolean isAscending)
     {
         // Create a PerfDataDataQueryTableComparator object with the column to be sorted and the sort order
    	 PerfDataDataQueryTableComparator oTableComparator = new PerfDataDataQueryTableComparator(iColIndex, isAscending);
         
         // sort the table
         Collections.sort(dataVector, oTableComparator);
  }
     
	/**
	 * Indicator cells dereference columnUnit, so the model must not be read after this.
	 */
	public void  setToNull(){
		
		super.clear();
		
		columnUnit = null;
		if(null != oDataObject){
			oDataObject.setToNull();
			oDataObject = null;
		}
	}

	public void setSaveOpr(boolean isSaveOpr) {
		this.isSaveOpr	=	isSaveOpr;
	}
}

/*
 * Prunes redundant time-bucket entries from the owning table panel's list according to the
 * granularity the panel reports. Each handle method reads one granularity number through
 * getGranularityInteger for a bucket key ("DAY", "WEEK" or "MONTH"). It compares that number with
 * 60 or 1440 and calls removeRedundantEntryFromList for one or more keys, while values matching no
 * branch leave the list unchanged. The only state is the panel and data model given to the
 * constructor, and the data model is only stored and handed back.
 */
package com.huawei.pms.dq.view.table;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;

public class DQtableHelper {

	private DataQueryTablePanel panelref	=	null;
	
	private IDataQueryDataModel dataQueryDataModel = null;
	
	public DQtableHelper(DataQueryTablePanel aDataQueryTablePanel,IDataQueryDataModel aDataqueryDatamodel)
	{
		panelref	=	aDataQueryTablePanel;
		dataQueryDataModel = aDataqueryDatamodel;
	}
	
	
	 /**
	  * Both matched values, 60 and 1440, remove "DAY"; any other granularity, such as 30, removes
	  * nothing.
	  */
	 void handleDayMonthTimeBucket(){
		int selGran	=	panelref.getGranularityInteger("DAY");
		
			if( selGran==60) {
			
						
				panelref.removeRedundantEntryFromList("DAY");
				
			} else if( selGran==1440) {
				
				panelref.removeRedundantEntryFromList("DAY");
							
			}
	}
	
	/**
	 * "WEEK" is removed for 1440 or for any value up to 60, so 15 removes it while 720 keeps it.
	 */
	public void handleWeekMonthTimeBucket(){	
		int selGran	=	panelref.getGranularityInteger("WEEK");
			if( selGran==1440) {
				
				panelref.removeRedundantEntryFromList("WEEK");
				
			} else if( selGran<=60) {
				
				panelref.removeRedundantEntryFromList("WEEK");
				
			}
	}
	
	public void handleDayYearTimeBucket() {
		int selGran=panelref.getGranularityInteger("DAY");
			if( selGran==1440) {
				
				panelref.removeRedundantEntryFromList("DAY");
				
			} 
	}

	
	
	
	/**
	 * 60 or 1440 removes both "DAY" and "WEEK"; a value below 60, such as 5, removes only "WEEK"
	 * and keeps "DAY".
	 */
	public void handleDayWeekMonthTimeBucket(){
		int selGran	=	panelref.getGranularityInteger("DAY");
		if( selGran==60 || 1440 ==selGran) {
				
							
				panelref.removeRedundantEntryFromList("DAY");
				panelref.removeRedundantEntryFromList("WEEK");
								
			} else if( selGran<60) {
				panelref.removeRedundantEntryFromList("WEEK");
			
			}
	
	  }
	
	public void handleWeekYearTimeBucket(){
		int selGran = panelref.getGranularityInteger("WEEK");		
			if (selGran == 1440){		
				panelref.removeRedundantEntryFromList("WEEK");						
			}
 
	}
	
	
/**
 * 60 removes only "DAY", while 1440 removes "DAY" and then "WEEK".
 */
public void handleDayWeekYearTimeBucket(){
		
		int selGran	=	panelref.getGranularityInteger("DAY");
			if (selGran == 60) {
		
				panelref.removeRedundantEntryFromList("DAY");
			
			} else if (selGran == 1440) {
				
				panelref.removeRedundantEntryFromList("DAY");				
				
				panelref.removeRedundantEntryFromList("WEEK");	
				
			} 
			
}
	
   public void handleMonthYearTimeBucket(){
		
		int selGran	=	panelref.getGranularityInteger("MONTH");
			if (selGran == 1440) {
		
				panelref.removeRedundantEntryFromList("MONTH");
		} 
			
} 

	  public void handleDayMonthYearTimeBucket(){
		
		int selGran	=	panelref.getGranularityInteger("DAY");
			if (selGran == 60) {
		
				panelref.removeRedundantEntryFromList("DAY");
			
			} else if (selGran == 1440) {
				
				panelref.removeRedundantEntryFromList("DAY");
					
				panelref.removeRedundantEntryFromList("MONTH");
					
			} 
} 

	 public void handleDayWeekTimeBucket(){
			
			int selGran = panelref.getGranularityInteger("DAY");
				if( selGran==1440||selGran==60)
				{
					panelref.removeRedundantEntryFromList("DAY");
				}
	}
	
	/**
	 * The granularity is read for "WEEK", yet 1440 also removes "MONTH"; the two branches cannot
	 * overlap because 1440 is above 60.
	 */
	public void handleWeekMonthYearTimeBucket(){
		int selGran	=	panelref.getGranularityInteger("WEEK");
			if( selGran<=60) {
				
				panelref.removeRedundantEntryFromList("WEEK");
				
			} else if( selGran==1440) {
				
				panelref.removeRedundantEntryFromList("WEEK");
				
				panelref.removeRedundantEntryFromList("MONTH");
				
			}
	}
	
	
	
	/**
	 * The removals grow with the granularity: below 60 drops "WEEK", 60 adds "DAY", and 1440 adds
	 * "MONTH". Values between 60 and 1440, for example 120, remove nothing.
	 */
	public void handleDayWeekMonthYearTimeBucket(){
		
		int selGran = panelref.getGranularityInteger("DAY");
			if( selGran<60) {
				
				panelref.removeRedundantEntryFromList("WEEK");
			}
			
			else if( selGran==60) 
			{
							
				panelref.removeRedundantEntryFromList("DAY");				
				panelref.removeRedundantEntryFromList("WEEK");
								
			} 
			
			else if( selGran==1440) 
			{
				panelref.removeRedundantEntryFromList("DAY");				
				panelref.removeRedundantEntryFromList("WEEK");
				panelref.removeRedundantEntryFromList("MONTH");
			} 
	
}

	public IDataQueryDataModel getDataQueryDataModel() {
		return dataQueryDataModel;
	}
	
	
}

/*
 * Static helpers that test or filter lists of performance indicators by numeric indicator ID, plus
 * a lookup of aggregation indicators for a resource type. The methods share no state and can be
 * called in any order.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

public class TemplateIndicatorSelectionUtil
{

	/**
	 * Scans in list order and stops at the first match, so duplicates do not matter. An empty list
	 * returns false, and a null list throws NullPointerException in the for-each loop.
	 */
	public static boolean checkMaxBandWidthSelected( final List<PerfIndicatorInfo> prevIndiList )
	{
		boolean isMaxBandWidthSelected = false;

		for( PerfIndicatorInfo indicator : prevIndiList )
		{
			// 17021 is the max bandwidth indicator
			if( indicator.getIndiID() == 17021 )
			{
				isMaxBandWidthSelected = true;
				break;
			}
		}
		return isMaxBandWidthSelected;
	}

	public static List<PerfIndicatorInfo> filterInboundOutBoundUtilization(
	    final List<PerfIndicatorInfo> deletedIndicators )
	{
		// The capacity of 2 is only a starting size, and the list grows to hold any number of kept
		// indicators. The result is a new list in input order, and the input list is not changed.
		List<PerfIndicatorInfo> finalDeletedIndicators = new ArrayList<PerfIndicatorInfo>( 2 );

		for( PerfIndicatorInfo indicator : deletedIndicators )
		{
			int indiID = indicator.getIndiID();

			// 24 and 25 are the inbound and outbound utilization indicators
			if( ( indiID == 24 )
			    || ( indiID == 25 ) )
			{
				continue;
			}
			else
			{
				finalDeletedIndicators.add( indicator );
			}
		}
		return finalDeletedIndicators;
	}

	/**
	 * Counts entries whose ID is 24 or 25, and returns true only when the count is exactly 2. For
	 * example, [24, 25] gives 2 and returns true, [24, 24] also gives 2 and returns true, and [24,
	 * 25, 25] gives 3 and returns false.
	 */
	public static boolean checkInboundAndOutboundSelected( final List<PerfIndicatorInfo> selectedIndicators )
	{
		int count = 0;

		for( PerfIndicatorInfo indiInfo : selectedIndicators )
		{
			int currIndiID = indiInfo.getIndiID();

			// 24 and 25 are the inbound and outbound utilization indicators
			if( ( currIndiID == 24 )
			    || ( currIndiID == 25 ) )
			{
				count++;
			}
		}

		if( count == 2 )
		{
			return true;
		}
		return false;
	}

	public static List<TemplateIndicatorInfo> getAggregationIndiByResTypeId( final int resTypeID )
	{
		List<TemplateIndicatorInfo> aggIndiList = null;

		try
		{
			// If the lookup throws PerfException, the exception is traced and the method returns
			// null, so callers must handle null as well as a list.
			aggIndiList = LogicalResourceServerController.getAggIndicatorListByResType( resTypeID );
		}
		catch( PerfException e )
		{
			DebugTracer.trace( "Exception is getting the indicator by resource type" );
			DebugTracer.trace( e );
		}
		return aggIndiList;
	}
}

/*
 * Supplies lower and upper bounds, as strings, for an indicator from its data-type code and its
 * unit. A "%" unit always gives 0 to 100. Otherwise the code picks between integer-sized and wider
 * float-sized bounds.
 */
package com.huawei.pms.common.util;

public class INDICATOR_DTYPE
{
	public static final int POSTIVE_INT = 1;
	public static final int POSTIVE_FLOAT =2;
	public static final int POSTIVE_DOBLE = 3;
	public static final int NEGATIVE_INT = 4;
	public static final int NEGATIVE_FLOAT=5;
	private static final String minValue="0";
	private static final String maxValueForPercentageIndicators="100";
	private static final String maxValueForIntegers="2147483647";
	private static final String minValueForIntegers="-2147483648";
	private static final String maxValueForFloat="18446744073709551615";
	private static final String minValueForFloat="-18446744073709551615";
	
	/**
	 * indiUnit must not be null, because equals is called on it. A code outside 1 to 5 matches no
	 * case and keeps the integer maximum. For example, type 2 with unit "ms" returns the float
	 * maximum, while type 9 returns the integer maximum.
	 */
	public static String getMaxValueBasedOnDataType(int aIndiDataType, String indiUnit)
	{
		String max=maxValueForIntegers;
		
		if (indiUnit.equals("%")){
			return maxValueForPercentageIndicators;
		}

		switch(aIndiDataType)
		{
		case POSTIVE_INT:
			max=maxValueForIntegers;
			break;
		case POSTIVE_FLOAT:
			max=maxValueForFloat;
			break;
		case POSTIVE_DOBLE:
			max=maxValueForFloat;
			break;
		case NEGATIVE_INT:
			max=maxValueForIntegers;
			break;
		case NEGATIVE_FLOAT:
			max=maxValueForFloat;
			break;
		}
		
		return max;
	}
	
	/**
	 * Only the two negative codes get a negative floor. Codes 1 to 3, a "%" unit and any unknown
	 * code all return "0".
	 */
	public static String getMinValueBasedOnDataType(int aIndiDataType, String indiUnit)
	{
		String min=minValue;
		if (indiUnit.equals("%")) {
			return minValue;
		}
		switch(aIndiDataType)
		{
		case POSTIVE_INT:
			min=minValue;
			break;
		case POSTIVE_FLOAT:
			min=minValue;
			break;
		case POSTIVE_DOBLE:
			min=minValue;
			break;
		case NEGATIVE_INT:
			min=minValueForIntegers;
			break;
		case NEGATIVE_FLOAT:
			min=minValueForFloat;
			break;
		}
		
		return min;
	}

}

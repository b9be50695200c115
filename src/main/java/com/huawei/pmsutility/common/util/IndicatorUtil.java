package com.huawei.pmsutility.common.util;

public class IndicatorUtil
{
	private static final int TRANS_INDICATOR_GROUP_RANGE1_START  = 30001;
	private static final int TRANS_INDICATOR_GROUP_RANGE1_END    = 50000;
    private static final int TRANS_INDICATOR_GROUP_RANGE_EXCLUDED = 45000;
	
	private static final int TRANS_INDICATOR_GROUP_RANGE2_START 	= 258000;
	private static final int TRANS_INDICATOR_GROUP_RANGE2_END 	= 270000;
	
	/**
	 * Method to find whether the Indicator Group ID lies in the
	 * transport indicator group ranges
	 * Valid -- True
	 * Invalid - false
	 */
	public static boolean isPtnTransIndiGrp(int indiGrpId){
		// Both ranges are inclusive, and 45000 is carved out of the first. So 30001 and 258000
		// give true, while 45000 and 50001 give false.
		return ((indiGrpId >= TRANS_INDICATOR_GROUP_RANGE1_START && indiGrpId <= TRANS_INDICATOR_GROUP_RANGE1_END 
				&& indiGrpId != TRANS_INDICATOR_GROUP_RANGE_EXCLUDED)|| 
				(indiGrpId >= TRANS_INDICATOR_GROUP_RANGE2_START && indiGrpId <= TRANS_INDICATOR_GROUP_RANGE2_END));
	}
}

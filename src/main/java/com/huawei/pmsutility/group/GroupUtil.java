/*
 * Keeps a process-wide server-up flag, fills a start and end Calendar for a chosen time bucket,
 * and converts a GroupInfoModel into its ASN.1 group-info message.
 */
package com.huawei.pmsutility.group;

import com.huawei.pmsutility.common.asngen.groupmgmt.AsnEnumGroupType;
import com.huawei.pmsutility.common.asngen.groupmgmt.AsnGroupInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.Calendar;

public class GroupUtil {
	public static final int ZEROTH_COLUMN = 0;

	/**
	 * Static and shared by every caller; it starts true until setServerStatus changes it.
	 */
	private static boolean isServerUp = true;

	public static void setServerStatus(boolean status) {
		isServerUp = status;
	}

	public static boolean isServerUp() {
		return isServerUp;
	}

	/**
	 * Writes into the caller's Calendars rather than returning new ones, setting both to now and
	 * then moving the start back. For example, WEEK at 10 March 14:00 gives a start of 3 March
	 * 14:00. MONTH from 31 March gives the last day of February, because Calendar clamps the day.
	 */
	public static void getStartEndTime(Calendar startDate, Calendar endDate, GroupTimeBucket timeBucket) {

		long currentMillisec = System.currentTimeMillis();
		endDate.setTimeInMillis(currentMillisec);
		startDate.setTimeInMillis(currentMillisec);

		switch (timeBucket) {
		case WEEK:
			startDate.add(Calendar.DATE, -7);
			break;
		case MONTH:
			startDate.add(Calendar.MONTH, -1);
			break;
		case TWO_MONTHS:
			startDate.add(Calendar.MONTH, -2);
			break;
		case THREE_MONTHS:
			startDate.add(Calendar.MONTH, -3);
			break;
		case SIX_MONTHS:
			startDate.add(Calendar.MONTH, -6);
			break;
		case YEAR:
			startDate.add(Calendar.YEAR, -1);
			break;
		case CUSTOM:
			// CUSTOM replaces both ends with the times stored on the bucket, so those must be set
			// before this case is reached.
			startDate.setTimeInMillis(timeBucket.getStartTime().getTimeInMillis());
			endDate.setTimeInMillis(timeBucket.getEndTime().getTimeInMillis());
			break;

		// Any other bucket leaves start equal to end, giving an empty window.
		default:
			break;
		}

		DebugTracer.trace(1, "GroupUtil", "start date", startDate.toString());
		DebugTracer.trace(1, "GroupUtil", "end date", endDate.toString());

	}

	/**
	 * A null type, name or layer code in the model leaves that field unset in the message. Layer
	 * and group id are always copied, including the model's default id of -100.
	 */
	public static AsnGroupInfo getAsnGroupInfo(GroupInfoModel groupInfoModel) {
		AsnGroupInfo lAsnGroupInfo = new AsnGroupInfo();

		GroupType lGroupType = groupInfoModel.getGroupType();
		AsnEnumGroupType lAsnEnumGroupType = new AsnEnumGroupType();
		if (null != lGroupType) {
			// FOLDER is sent as 0 and GROUP as 1; because the enum has only these two values, a
			// non-null type always gets a value.
			if (GroupType.FOLDER == lGroupType)
				lAsnEnumGroupType.setValue(0);
			else if (GroupType.GROUP == lGroupType)
				lAsnEnumGroupType.setValue(1);
			lAsnGroupInfo.setEnumGroupType(lAsnEnumGroupType);
		}

		if (null != groupInfoModel.getGroupName())
			lAsnGroupInfo.setGroupName(PMSUtil.stringConvertBytes(groupInfoModel.getGroupName()));

		if (null != groupInfoModel.getLayerCode())
			lAsnGroupInfo.setLayerCode(PMSUtil.stringConvertBytes(groupInfoModel.getLayerCode()));

		lAsnGroupInfo.setLayer(BigInteger.valueOf(groupInfoModel.getLayer()));
		lAsnGroupInfo.setGroupId(BigInteger.valueOf(groupInfoModel.getGroupId()));

		return lAsnGroupInfo;
	}
}

package com.huawei.pms.testmatrix.util;

import com.huawei.pms.testmatrix.datamodel.PerfMatrixValue;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixData;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixDataSeq;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixDevice;
import com.huawei.pmsutility.common.asngen.pqmtestmatrix.ASNTestMatrixDeviceSeq;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will convert the data from Asn object to Java object.
 * The {@link ASNTestMatrixDeviceSeq} will be converted to list of {@link ViewMatrixResInfo} and
 * {@link ASNTestMatrixDataSeq} will be converted to list of {@link PerfMatrixValue}
 */
public class TestMatrixCfgAsnUtil {

	/**
	 * Converted to ViewMatrixResInfo list.
	 *
	 * @param testMatrixDeviceAsnList the test matrix device asn list.
	 * @return List<ViewMatrixResInfo>, List of resource and its source and destination device.
	 */
	public static List<ViewMatrixResInfo> getSourceDestinationNEData(final ASNTestMatrixDeviceSeq testMatrixDeviceAsnList) {
		// Output keeps the input order with one entry per ASN element. An empty sequence gives an
		// empty list.
		final int size = testMatrixDeviceAsnList.size();
		final List<ViewMatrixResInfo> matrixNEData = new ArrayList<ViewMatrixResInfo>(size);
		for (int i = 0; i < size; i++) {
			final ASNTestMatrixDevice matrixDevice = testMatrixDeviceAsnList.get(i);
			final ViewMatrixResInfo testMatrixNEData = new ViewMatrixResInfo();
			testMatrixNEData.setResID(PMSUtil.bytesConvertString(matrixDevice.getResourceID()));
			// The destination is kept in DstAddr, which checkForMoreThan20Device compares against
			// the literal "Device information not found".
			testMatrixNEData.setDstAddr(PMSUtil.bytesConvertString(matrixDevice.getDestinationDevice()));
			// source device name
			testMatrixNEData.setSrcDevName(PMSUtil.bytesConvertString(matrixDevice.getSourceDevice()));
			matrixNEData.add(testMatrixNEData);
		}
		return matrixNEData;
	}

	/**
	 * Converted to PerfMatrixValue list.
	 *
	 * @param testMatrixDeviceAsnList the test matrix device asn list.
	 * @return List<PerfMatrixValue>, List of resource and its performance data.
	 */
	public static List<PerfMatrixValue> getMatrixData(final ASNTestMatrixDataSeq testMatrixDeviceAsnList) {
		final int size = testMatrixDeviceAsnList.size();
		final List<PerfMatrixValue> matrixNEData = new ArrayList<PerfMatrixValue>(size);
		for (int i = 0; i < size; i++) {
			final ASNTestMatrixData matrixDevice = testMatrixDeviceAsnList.get(i);
			final PerfMatrixValue testMatrixNEData = new PerfMatrixValue();
			testMatrixNEData.setResID(PMSUtil.bytesConvertString(matrixDevice.getResourceID()));
			// The indicator ID is stored as an int via intValue(), so a wider ASN value is
			// narrowed.
			testMatrixNEData.setIndiId(matrixDevice.getIndicatorID().intValue());
			// The indicator value is kept as text and is not parsed into a number here.
			testMatrixNEData.setMatrixvalue(PMSUtil.bytesConvertString(matrixDevice.getIndicatorValue()));
			matrixNEData.add(testMatrixNEData);
		}
		return matrixNEData;
	}
}

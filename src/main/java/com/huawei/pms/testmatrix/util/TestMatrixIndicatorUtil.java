package com.huawei.pms.testmatrix.util;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.testmatrix.datamodel.ViewMatrixResInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * This class used to get the indicator information.
 */
public class TestMatrixIndicatorUtil {

	/**
	 * Gets the test matrix indicators oftheselected instance.
	 *
	 * @param aResTypeID             the m res type id
	 * @param l_ResourceTypeInfo             the resource type info
	 * @param m_svTable             the sv table
	 * @param m_resStyleId             the res style id
	 * @param svTablePane             the sv table pane
	 *
	 * @return the test matrix indicators oftheselected instance
	 */
	public static ArrayList<PerfIndicatorInfo> getTestMatrixIndicatorsOftheSelectedInstance(final int aResTypeID, final ResourceTypeInfo l_ResourceTypeInfo,
			final BasicTable m_svTable, final int m_resStyleId, final SvTablePanel svTablePane) {
		// Indicators from all processed rows are gathered here. getIndicatorInfo drops repeated
		// indicator IDs, so each ID appears once.
		final ArrayList<PerfIndicatorInfo> l_PerfDataQueryIndicatorInfoList = new ArrayList<PerfIndicatorInfo>(10);
		int[] iRows = m_svTable.getSelectedRows();
		try {

			int noOfrows = 0;
			// With style 5 only the first selected row is used; otherwise every selected row is.
			// With no selection under style 5, iRows[0] throws, the catch below absorbs it, and
			// the list comes back empty.
			if (m_resStyleId == 5) {
				noOfrows = 1;
			} else {
				noOfrows = m_svTable.getSelectedRowCount();
			}

			for (int j = 0; j < noOfrows; j++) {
				// Get the instance info of the selected instance.
				final MonitorInstanceModel l_MonitorInstanceModel = ConfigurationMgmtControllerImpl.getInstance()
						.getViewInstanceInfo(svTablePane, iRows[j], false);

				// Get the template info of the select instance.
				final CommonTemplateCreateModel templateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(l_MonitorInstanceModel
						.getTemplateIdntfier(), m_resStyleId);
				final List<CommonTemplateCreateModel> oPerfMonitoringTmplDetailsList = templateModel.getMultiMemberTemplateList();
				CommonTemplateCreateModel oTmplDetails = null;
				ResSubTypeInfo oResSubTypeInfo = null;
				// Under style 5, indicators come only from member templates whose resource type
				// equals the sub-type, and only for type 1032 with sub-type 1044. Other
				// combinations add nothing.
				if (m_resStyleId == 5) {
					for (int i = 0; i < l_ResourceTypeInfo.getResSubTypeInfoList().size(); i++) {
						oResSubTypeInfo = l_ResourceTypeInfo.getResSubTypeInfoList().get(i);
						if ((l_ResourceTypeInfo.getResTypeID() == 1032)
								&& (oResSubTypeInfo.getSubTypeId() == 1044)) {

							for (int iDetails = 0; iDetails < oPerfMonitoringTmplDetailsList.size(); iDetails++) {
								oTmplDetails = oPerfMonitoringTmplDetailsList.get(iDetails);
								if (oTmplDetails.getResTypeId() == oResSubTypeInfo.getSubTypeId()) {

									final List<CommonIndicatorConfiguration> l_subTypeResTemplateIndicatorInfoList = checkSelectedIndicators(
											l_ResourceTypeInfo, oResSubTypeInfo, oTmplDetails);

									// An empty intersection leaves the result unchanged.
									if (0 != l_subTypeResTemplateIndicatorInfoList.size()) {
										getIndicatorInfo(l_subTypeResTemplateIndicatorInfoList, l_PerfDataQueryIndicatorInfoList);
									}
								}
							}
						}
					}
				}

				else {
					// get the indicator info of the selected instance.
					getIndicatorInfo(templateModel.getIndiConfigList(), l_PerfDataQueryIndicatorInfoList);
				}

			}
		} catch (final Exception e) {
			// Any failure, including a PerfException from checkSelectedIndicators, is only traced.
			// The caller gets whatever was collected before it, which may be a partial list.
			DebugTracer.trace(e);
		}

		return l_PerfDataQueryIndicatorInfoList;
	}

	/**
	 * CheckSelectedIndicators of the resource.
	 *
	 * @param m_oResourceTypeInfo the m_o resource type info
	 * @param oResSubTypeInfo     the o res sub type info
	 * @param oDetails            the o details
	 * @return indicator info which is selected for monitoring
	 * @throws PerfException if unable to get indicator list
	 */

	private static ArrayList<CommonIndicatorConfiguration> checkSelectedIndicators(final ResourceTypeInfo m_oResourceTypeInfo,
			final ResSubTypeInfo oResSubTypeInfo, final CommonTemplateCreateModel oDetails) throws PerfException {
		// get the configured indicators list
		final List<TemplateIndicatorInfo> l_subTypeResTemplateIndicatorInfoList = PerfCommonController.getInstance()
				.getIndicatorListforResourceType(m_oResourceTypeInfo.getResTypeID(), oResSubTypeInfo.getSubTypeId()).getIndicatorGrpLst();
		// The result holds indicators present both in the type/sub-type indicator list and in the
		// template's configuration, matched on group ID and indicator ID. Order follows the
		// type/sub-type list. Each new entry carries only the indicator info.
		final ArrayList<CommonIndicatorConfiguration> oSelectedIndiList = new ArrayList<CommonIndicatorConfiguration>(0);
		final int iSubTypeIndiListSize = l_subTypeResTemplateIndicatorInfoList.size();
		DataTemplateIndicatorInfo oResIndicatorInfo = null;
		CommonIndicatorConfiguration oIndicatorInfo = null;
		for (int iCount = 0; iCount < iSubTypeIndiListSize; iCount++) {
			oResIndicatorInfo = (DataTemplateIndicatorInfo) l_subTypeResTemplateIndicatorInfoList.get(iCount);
			for (int j = 0; j < oDetails.getIndiConfigList().size(); j++) {
				oIndicatorInfo = oDetails.getIndiConfigList().get(j);
				if ((oIndicatorInfo.getIndiInfo().getIndiGrpId() == oResIndicatorInfo.getIndiGroupID())
						&& (oIndicatorInfo.getIndiInfo().getIndiID() == oResIndicatorInfo.getIndicatorInfo().getIndiID())) {
					final CommonIndicatorConfiguration commonIndi = new CommonIndicatorConfiguration();
					commonIndi.setIndiInfo(l_subTypeResTemplateIndicatorInfoList.get(iCount).getIndicatorInfo());
					oSelectedIndiList.add(commonIndi);
				}
			}
		}
		return oSelectedIndiList;
	}

	/**
	 * getIndicatorInfo of the resource.
	 *
	 * @param l_indiList
	 *            the l_indi list
	 * @param l_PerfDataQueryIndicatorInfoList
	 *            the l_ perf data query indicator info list
	 */
	private static void getIndicatorInfo(final List<CommonIndicatorConfiguration> l_indiList, final ArrayList<PerfIndicatorInfo> l_PerfDataQueryIndicatorInfoList) {
		// Indicators are appended in order, skipping any whose ID is already in the target list.
		// Only the ID is compared, not the group. Repeats inside l_indiList are skipped too,
		// because each add is visible to the next check.
		boolean isAreadyExists = false;
		PerfIndicatorInfo l_indiInfo = null;
		for (int j = 0; j < l_indiList.size(); j++) {
			l_indiInfo = new PerfIndicatorInfo();
			isAreadyExists = false;
			for (int k = 0; k < l_PerfDataQueryIndicatorInfoList.size(); k++) {
				if (l_PerfDataQueryIndicatorInfoList.get(k).getIndiID() == l_indiList.get(j).getIndiInfo().getIndiID()) {
					isAreadyExists = true;
					break;
				}
			}
			if (!isAreadyExists) {
				l_indiInfo.setIndiID(l_indiList.get(j).getIndiInfo().getIndiID());
				l_indiInfo.setIndiName(l_indiList.get(j).getIndiInfo().getIndiName());
				l_indiInfo.setIndidescription(l_indiList.get(j).getIndiInfo().getIndidescription());
				l_indiInfo.setIndiUnit(l_indiList.get(j).getIndiInfo().getIndiUnit());
				l_PerfDataQueryIndicatorInfoList.add(l_indiInfo);
			}

		}
	}

	/**
	 * Check for more than 20 distinct devices.
	 *
	 * @param matrixResNEInfo
	 *            the matrix res NE info
	 * @return true, if more than 20 distinct devices are involved.
	 * @throws PerfException
	 *             if destination device information is not found
	 */
	public static boolean checkForMoreThan20Device(final List<ViewMatrixResInfo> matrixResNEInfo) throws PerfException {
		boolean isMoreThanTwenty = false;
		// This list ignores null, empty and already-present names, so its size is the count of
		// distinct non-empty device names. The comparison uses equals and is case-sensitive.
		final List<String> devicelst = new ArrayList<String>(0) {
			private static final long serialVersionUID = 4201070831021554898L;

			@Override
			public boolean add(final String strRes) {
				if ((null == strRes) || strRes.isEmpty()) {
					return false;
				}
				if (super.contains(strRes)) {
					return false;
				}
				return super.add(strRes);
			}
		};

		// Sources and destinations share one list. For example, rows A->B and B->C count as 3
		// devices, not 4.
		final int iResSize = matrixResNEInfo.size();
		for (int i = 0; i < iResSize; i++) {
			final ViewMatrixResInfo l_Resinfo = matrixResNEInfo.get(i);
			/** add source device info **/
			devicelst.add(l_Resinfo.getSrcDevName());
			/** add destination device info **/
			if (l_Resinfo.getDstAddr().equals("Device information not found"))
				throw new PerfException(PerfResourceMgr.getInstance().getResString("DEST_DEVICE_INFO_NOT_FOUND"));
			// The source of the failing row has already been added before the exception. A null
			// DstAddr makes the equals call above throw NullPointerException.
			devicelst.add(l_Resinfo.getDstAddr());
		}
		// Exactly 20 distinct devices still returns false.
		if (20 < devicelst.size()) {
			isMoreThanTwenty = true;
		}

		return isMoreThanTwenty;
	}
}

package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroupInfoList;

/**
 * Interface for knowing the data model for Template.
 *
 */
public interface ITemplateDataModel {

	/**
	 * This API is to add the indicator infos for a resoure Main type-Subtype
	 * 
	 * @param aResType
	 *            [in] : The main type: sub type ID
	 * @param aIndicatorInfoList
	 *            [in] : indicator info list
	 */
	public void addIndicatorInfo(int aResType, AsnIndicatorGroupInfoList aIndicatorInfoList);

	/**
	 * This API is to get the indicator infos for a resoure Main type-Subtype
	 * 
	 * @param aResType
	 *            [in] : The main type: sub type ID
	 * @return AsnIndicatorGroupInfoList [out] : indicator info list
	 */
	public AsnIndicatorGroupInfoList getIndicatorInfoList(int aResType);
}

/*
 * Value key for ColorInfo, with Lombok-generated equals and hashCode over all three fields;
 * featureSupported stays 0 unless PMSUtil.isMTNFeatureSupported() returns true.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pmsutility.common.util.PMSUtil;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
class ColorKey
{
	private int m_indiId = 0;

	private int featureSupported = 0;

	private int m_ResLogicId = 0;

	ColorKey(int indiId, int featureSupported, int logicId)
	{
		m_indiId = indiId;
		m_ResLogicId = logicId;

		if (PMSUtil.isMTNFeatureSupported())
			this.featureSupported = featureSupported;
	}

}

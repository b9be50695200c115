/*
 * Declares how to look up and register DataTemplateResModel objects keyed by ResSubTypeInfo;
 * implementations decide the storage and matching.
 */
package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;

public interface IDataTemplateModel
{
	public DataTemplateResModel getTemplateModel(ResSubTypeInfo resSubTypeInfo);
	
	public void addTemplateModel(ResSubTypeInfo resSubTypeInfo, DataTemplateResModel dataTemplateUIModel);

	
}

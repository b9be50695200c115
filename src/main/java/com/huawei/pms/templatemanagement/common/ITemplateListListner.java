/*
 * Listener told which templates were deleted, created or modified, each as a list of template list
 * details.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;

import java.util.List;

public interface ITemplateListListner {
	public void templateDeleteNotification(List<CommonTemplateListDetail> deletedTemplates);

	public void templateCreateNofitication(List<CommonTemplateListDetail> newAddedTemplates);

	public void templateModifyNofitication(List<CommonTemplateListDetail> modifiedTemplates);
}

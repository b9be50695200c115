/*
 * Operations a template list panel offers: replace or extend its table rows, remove given rows,
 * and populate template details.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;

import java.util.List;

public interface ICommonTemplateListBasePanel {

	public void updateTable(List<CommonTemplateListDetail> templateList);

	public void populateTemplateDetails();

	public void addToTable(List<CommonTemplateListDetail> templateList);
	
	public void deleteFromTable(List<CommonTemplateListDetail> templateList);
}

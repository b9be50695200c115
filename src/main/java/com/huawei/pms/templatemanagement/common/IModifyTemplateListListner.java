/*
 * Callback handed the completed response of a modify-template-instance operation.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyTemplateInstOperCompleted;

public  interface IModifyTemplateListListner {
    public void processModifytemplateResponse(AsnModifyTemplateInstOperCompleted modifyTemplateInstOp);

}

package com.huawei.pms.monitortemplate.data.tcamonitortemplate;

import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;

import java.util.List;

/**
 * Resource model.
 *
 */
public class TCATemplateResModel extends TemplateResModel{

    /**
     * Method which returns Template selected Indicators list
     * 
     * @return The Template selected Indicators list collection
     */
    @Override
    public List<TemplateIndicatorInfo> getIndicatorGrpLst() {
        // Returns the inherited list itself. The setter stores the caller's list by reference, so
        // changes on either side are shared.
        return oIndicatorGrpLst;
    }

    @Override
    public void setIndicatorGrpLst(List<TemplateIndicatorInfo> oIndicatorGrpLst) {
        this.oIndicatorGrpLst = oIndicatorGrpLst;
    }
}

/*
 * Abstract internal dialog that lets callers configure a column settings dialog: which column to
 * hide, the resource type, and whether KPI entries are shown.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;

public abstract class ISettingDialog extends BaseInternalDialog {
    private static final long serialVersionUID = -7944975491585126433L;

    public abstract void setHideColumn(int column);
    
    public abstract void setResourceInfo(ResourceTypeInfo resTypeInfo);
    
    public abstract void isKPISupported(Boolean isUpported);
    
}

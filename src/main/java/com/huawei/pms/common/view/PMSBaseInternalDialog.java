package com.huawei.pms.common.view;

import com.huawei.u2000.component.dialog.BaseInternalDialog;

/**
 * Base of the module's older internal dialogs (the TCA template dialogs).
 */
public class PMSBaseInternalDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = 3713561063040520816L;
}

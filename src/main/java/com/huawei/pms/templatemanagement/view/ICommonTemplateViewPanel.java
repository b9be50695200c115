package com.huawei.pms.templatemanagement.view;

/**
 * This interface enables communication between CommonTemplateViewPanel and its contained panels.
 * 
*/
public interface ICommonTemplateViewPanel {
    /**
     * This method is invoked to intimate the CommonTemplateViewPanel regarding the selected Template.
     * 
    */
    public void notifyTemplateSelection(int selectedTempId);
}

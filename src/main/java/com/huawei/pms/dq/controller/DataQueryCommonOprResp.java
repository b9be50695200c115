package com.huawei.pms.dq.controller;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.dq.model.TemplateKey;

/**
 * Response for operations such as save/delete/save as/ rename.
 *
 */
public class DataQueryCommonOprResp {

    /**
     * Template key.
     */
    private TemplateKey m_TemplateKey;

    /**
     * Error response structure.
     */
    private ErrorResponseStructure m_ErrorResponseStructure;

    /**
     * @return perfDQTemplateNameId
     */
    public TemplateKey getPerfDQTemplateNameId() {
        // Key of the template the save, delete, save-as or rename acted on. It is null until set.
        return m_TemplateKey;
    }

    /**
     * @param perfDQTemplateNameId the perfDQTemplateNameId to set
     */
    public void setPerfDQTemplateNameId(final TemplateKey perfDQTemplateNameId) {
        this.m_TemplateKey = perfDQTemplateNameId;
    }

    /**
     * @return errorResponseStructure
     */
    public ErrorResponseStructure getErrorResponseStructure() {
        // Error details for a failed operation. They are null unless the caller set them.
        return m_ErrorResponseStructure;
    }

    /**
     * @param errorResponseStructure the errorResponseStructure to set
     */
    public void setErrorResponseStructure(final ErrorResponseStructure errorResponseStructure) {
        this.m_ErrorResponseStructure = errorResponseStructure;
    }

}

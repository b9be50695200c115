package com.huawei.pms.templatemanagement.data;

/**
 * <p>
 * Title:默认模板网元模型
 * </p>
 */
public class DefaultTempResModel {
    /** 是否有预定义模板 */
    private int isDefTemplExists = -1;

    /** 网元类型 */
    private int resTypeId;

    /** 预定义模板ID */
    private int templateId = -1;

    /**
     * 是否有预定义模板
     * @return
     */
    public int isExists() {
        // Returns -1 until setIsExists runs, and getTemplateId also returns -1 until set.
        // resTypeId starts at 0.
        return this.isDefTemplExists;
    }

    /** 
     * 设置是否有预定义模板标志
     * @param isExists
     */
    public void setIsExists(int isExists) {
        this.isDefTemplExists = isExists;
    }

    /** 
     * 设置网元类型ID
     * @param resTypeId
     */
    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }

    /** 
     * 获取网元类型ID
     * @return
     */
    public int getResTypeId() {
        return this.resTypeId;
    }
/** 
     * 设置预定义模板ID
     * @param templateId
     */
    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
/** 
     * 获取预定义模板ID
     * @return
     */
    public int getTemplateId() {
        return this.templateId;
    }
}

/*
 * Describes one service for certificate preparation: its ID, name, i18n text, parent, supported
 * certificate types, several int flags, label, feedback result, description, key and callback URL.
 * The constructor fills the five fields it takes and leaves the rest null or 0, so callers set the
 * others through the setters afterwards. Every field is stored and returned exactly as given, with
 * no validation.
 */
package com.huawei.ncepms.common.model;

import java.util.Map;

public class PrepareCertServiceInfo
{
    // 服务ID
    private String serviceId;
    
    // 服务名
    private String serviceName;
    
    // 多语言支持（存储多语言参数）
    private Map<String, Map<String, String>> i18n;
    
    // 标识服务是否上报告警
    private int isReportAlarm;
    
    // 父服务的名称
    private String parent;
    
    // 上传证书时证书类型
    private SupportCertType spCertType;
    
    // 是否在前端显示
    private int visible;
    
    // 是否是多租户服务
    private int isMultiTenant;
    
    // 表示在更换证书时是否需要重启
    private int needReboot;
    
    // 标识
    private String label;
    
    // 服务的下发结果
    private int feedbackResult;
    
    // 服务的描述
    private String desc;
    
    // 服务的key
    private String serviceKey;
    
    // 服务回调的URL地址
    private String callbackUrl;
    
    /**
     * Being the only constructor, it makes every instance supply these five values up front;
     * serviceName, i18n, parent, desc, serviceKey and callbackUrl start null, while visible,
     * isMultiTenant and feedbackResult start at 0.
     */
    public PrepareCertServiceInfo(String serviceId, int isReportAlarm, SupportCertType spCertType, int needReboot,
            String label)
    {
        this.serviceId = serviceId;
        this.isReportAlarm = isReportAlarm;
        this.spCertType = spCertType;
        this.needReboot = needReboot;
        this.label = label;
    }
    
    public String getServiceId()
    {
        return serviceId;
    }
    
    public String getServiceName()
    {
        return serviceName;
    }
    
    /**
     * Returns the nested map itself, so changes made through the result show up in this object; it
     * is null until setI18n since the constructor does not take it.
     */
    public Map<String, Map<String, String>> getI18n()
    {
        return i18n;
    }
    
    /**
     * Returns the int passed to the constructor or to setIsReportAlarm; the constructor always
     * assigns it, so it is never left at a default.
     */
    public int getIsReportAlarm()
    {
        return isReportAlarm;
    }
    
    public String getParent()
    {
        return parent;
    }
    
    /**
     * Returns the SupportCertType held by reference, which carries the store type and the
     * isolate-type map.
     */
    public SupportCertType getSpCertType()
    {
        return spCertType;
    }
    
    public int getVisible()
    {
        return visible;
    }
    
    public int getIsMultiTenant()
    {
        return isMultiTenant;
    }
    
    public int getNeedReboot()
    {
        return needReboot;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    /**
     * Starts at 0 because the constructor does not set it; only setFeedbackResult changes it.
     */
    public int getFeedbackResult()
    {
        return feedbackResult;
    }
    
    public String getDesc()
    {
        return desc;
    }
    
    public String getServiceKey()
    {
        return serviceKey;
    }
    
    public String getCallbackUrl()
    {
        return callbackUrl;
    }
    
    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }
    
    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }
    
    public void setI18n(Map<String, Map<String, String>> i18n)
    {
        this.i18n = i18n;
    }
    
    public void setIsReportAlarm(int isReportAlarm)
    {
        this.isReportAlarm = isReportAlarm;
    }
    
    public void setParent(String parent)
    {
        this.parent = parent;
    }
    
    public void setSpCertType(SupportCertType spCertType)
    {
        this.spCertType = spCertType;
    }
    
    public void setVisible(int visible)
    {
        this.visible = visible;
    }
    
    public void setIsMultiTenant(int isMultiTenant)
    {
        this.isMultiTenant = isMultiTenant;
    }
    
    public void setNeedReboot(int needReboot)
    {
        this.needReboot = needReboot;
    }
    
    public void setLabel(String label)
    {
        this.label = label;
    }
    
    public void setFeedbackResult(int feedbackResult)
    {
        this.feedbackResult = feedbackResult;
    }
    
    public void setDesc(String desc)
    {
        this.desc = desc;
    }
    
    public void setServiceKey(String serviceKey)
    {
        this.serviceKey = serviceKey;
    }
    
    public void setCallbackUrl(String callbackUrl)
    {
        this.callbackUrl = callbackUrl;
    }
    
}

/*
 * Carries one certificate's identity, content, validity window, key and store passwords and store
 * format as a mutable bean, with one getter and one setter per field and no checks or conversions
 * between them. Object and wrapper fields start null and defaultStatus starts at 0 until set. It
 * is the element type of the cert lists held by DataBean and ServiceCerts.
 */
package com.huawei.ncepms.common.model;

public class Cert
{
    // 需要发布的证书ID
    private String certId;
    
    // 需要发布的证书名
    private String certName;
    
    // 需要发布的证书序列号
    private String serialNumber;
    
    // 需要发布的证书类型
    private String certType;
    
    // 需要发布的证书颁布者
    private String issuedBy;
    
    // 需要发布的证书所有者
    private String issuedTo;
    
    // 需要发布的证书的内容
    private String content;
    
    // 需要发布的证书的私钥密码
    private char[] keyPass;
    
    // 需要发布的证书密码
    private char[] storePass;
    
    // 需要发布的证书的存储格式
    private String storeType;
    
    // 更新时间戳
    private Long lastUpdate;
    
    // 上传的证书类型
    private String fileFormat;
    
    // 证书过期时间
    private String vaildTo;
    
    // 证书生效时间
    private String validFrom;
    
    // 证书备注
    private String remark;
    
    // 证书秘钥类型
    private String keyType;
    
    // 证书是否预置
    private int defaultStatus;
    
    public String getCertId()
    {
        return certId;
    }
    
    public String getCertName()
    {
        return certName;
    }
    
    public String getSerialNumber()
    {
        return serialNumber;
    }
    
    public String getCertType()
    {
        return certType;
    }
    
    public String getIssuedBy()
    {
        return issuedBy;
    }
    
    public String getIssuedTo()
    {
        return issuedTo;
    }
    
    public String getContent()
    {
        return content;
    }
    
    /**
     * Returns the stored array itself, so a caller that changes or clears it changes the key
     * password held here too.
     */
    public char[] getKeyPass()
    {
        return keyPass;
    }
    
    /**
     * Same sharing as getKeyPass: the returned array is the very one this object holds for the
     * store password.
     */
    public char[] getStorePass()
    {
        return storePass;
    }
    
    public String getStoreType()
    {
        return storeType;
    }
    
    /**
     * Returns a Long that is null until setLastUpdate is called, so unboxing it into a long
     * without a null check throws NullPointerException.
     */
    public Long getLastUpdate()
    {
        return lastUpdate;
    }
    
    public String getFileFormat()
    {
        return fileFormat;
    }
    
    /**
     * Pairs with getValidFrom as the two ends of the validity window; both are plain strings, so
     * no date parsing or ordering is checked here.
     */
    public String getVaildTo()
    {
        return vaildTo;
    }
    
    public String getValidFrom()
    {
        return validFrom;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
    public String getKeyType()
    {
        return keyType;
    }
    
    /**
     * An int rather than a boolean, defaulting to 0; this class attaches no meaning to particular
     * values and stores whatever is set.
     */
    public int getDefaultStatus()
    {
        return defaultStatus;
    }
    
    public void setCertId(String certId)
    {
        this.certId = certId;
    }
    
    public void setCertName(String certName)
    {
        this.certName = certName;
    }
    
    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }
    
    public void setCertType(String certType)
    {
        this.certType = certType;
    }
    
    public void setIssuedBy(String issuedBy)
    {
        this.issuedBy = issuedBy;
    }
    
    public void setIssuedTo(String issuedTo)
    {
        this.issuedTo = issuedTo;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    /**
     * Keeps the passed array by reference without copying it, so the caller and this object share
     * one array for the key password.
     */
    public void setKeyPass(char[] keyPass)
    {
        this.keyPass = keyPass;
    }
    
    /**
     * Same by-reference storage as setKeyPass, here for the store password.
     */
    public void setStorePass(char[] storePass)
    {
        this.storePass = storePass;
    }
    
    public void setStoreType(String storeType)
    {
        this.storeType = storeType;
    }
    
    public void setLastUpdate(Long lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }
    
    public void setFileFormat(String fileFormat)
    {
        this.fileFormat = fileFormat;
    }
    
    public void setVaildTo(String vaildTo)
    {
        this.vaildTo = vaildTo;
    }
    
    public void setValidFrom(String validFrom)
    {
        this.validFrom = validFrom;
    }
    
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
    public void setKeyType(String keyType)
    {
        this.keyType = keyType;
    }
    
    public void setDefaultStatus(int defaultStatus)
    {
        this.defaultStatus = defaultStatus;
    }
    
}

package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

/**
 * NE下线信息OUTPUT消息<br>
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDevDisconnectRsp extends BaseFStruct
{
    
    // 错误信息
    private AsnErrorResponse errorResponse = new AsnErrorResponse();
    
    // 成功下线的设备ID（optional）
    @Optional(value = 0, tagClass = 2)
    private AsnPMSIntList successDevIDList;
    
    // 失败下线的设备ID（optional）
    @Optional(value = 1, tagClass = 2)
    private AsnPMSIntList failedDevIDList;
    
    // default constructor
    public AsnDevDisconnectRsp()
    {
        
    }
    
    // constructor using base-struct data type
    public AsnDevDisconnectRsp(final AsnDevDisconnectRsp arg)
    {
        // Fills this instance from arg through the inherited copy.
        this.copy(arg);
    }
    
    /**
     * 获取 错误信息
     * @return 错误信息
     */
    public AsnErrorResponse getErrorResponse()
    {
        // Non-null by default because the field is initialised, unless a caller sets null.
        return errorResponse;
    }
    
    /**
     * 获取 成功下线的设备ID（optional）
     * @return 成功下线的设备ID（optional）
     */
    public AsnPMSIntList getSuccessDevIDList()
    {
        // Null until set, because this optional field has no initialiser. Callers must check
        // before reading it.
        return successDevIDList;
    }
    
    /**
     * 获取 失败下线的设备ID（optional）
     * @return 失败下线的设备ID（optional）
     */
    public AsnPMSIntList getFailedDevIDList()
    {
        // Null until set, like successDevIDList. A response may carry either list, both or
        // neither.
        return failedDevIDList;
    }
    
    
    /**
     * 设置 错误信息
     * @param errorResponse 错误信息
     */
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
    
    /**
     * 设置 成功下线的设备ID（optional）
     * @param successDevIDList 成功下线的设备ID（optional）
     */
    public void setSuccessDevIDList(AsnPMSIntList successDevIDList)
    {
        // Stores the reference as given, without copying.
        this.successDevIDList = successDevIDList;
    }
    
    /**
     * 设置 失败下线的设备ID（optional）
     * @param failedDevIDList 失败下线的设备ID（optional）
     */
    public void setFailedDevIDList(AsnPMSIntList failedDevIDList)
    {
        this.failedDevIDList = failedDevIDList;
    }
}

/*
 * Lists result codes, each an int paired with an English message, and maps a code back to its
 * message.
 */
package com.huawei.ncepms.common.model;

public enum ResultCode
{
    // 结果码：执行成功
    PREPARE_SERVICE_SUCCESS(0, "successfully executed"),
    
    // 参数校验未通过
    PREPARE_SERVICE_PARAM_ERROR(1, "parameter verification failed"),
    
    // 业务已下发但无返回
    PREPARE_SERVICE_DISTRIBUTE_SERVICE_WITH_NO_RESULT(2, "business distributed but no result"),
    
    // 业务部分下发成功
    PREPARE_SERVICE_HALF_SUCCESS(3, "successfully executed with warning"),
    
    // 因其他服务导致下发失败
    PREPARE_SERVICE_FAILED_BY_OTHERSERVICE(4, "failed because other service"),
    
    // anly服务执行异常
    PREPARE_SERVICE_OTHER_ERROR(10, "Some exception occured on anlyIDN5GService."),
    
    // 查询证书返回码信息
    QUERY_CERTS_SUCCESS(0, "Query certs uccessfully.");
    
    /**
     * Scans values() in declaration order and returns the first match, so 0 yields "successfully
     * executed" from PREPARE_SERVICE_SUCCESS, never QUERY_CERTS_SUCCESS's text; an unlisted code
     * such as 5 returns "".
     */
    public static String getMessageByKey(int returnCode)
    {
        for (ResultCode resultCode : ResultCode.values())
        {
            if (returnCode == resultCode.getReturnCode())
            {
                return resultCode.getMessage();
            }
        }
        return "";
    }
    
    /**
     * Both field defaults are overwritten by the constructor, which every constant calls with two
     * arguments.
     */
    private int returnCode = 0;
    
    private String message = "";
    
    ResultCode(int returnCode, String message)
    {
        this.returnCode = returnCode;
        this.message = message;
    }
    
    public int getReturnCode()
    {
        return returnCode;
    }
    
    public String getMessage()
    {
        return message;
    }
    
}

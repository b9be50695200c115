package com.huawei.security.checkengine.exception;

/**
 * 固定响应报文按规则检查错误异常
 * 
 */
public final class BadRequestCheckException extends CheckEngineException
{
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无参构造方法
     */
    public BadRequestCheckException()
    {
        // Callers that catch CheckEngineException also catch this type. The cause-only form takes
        // its message from cause.toString() when the cause is not null.
        super();
    }

    /**
     * 带message的构造方法
     * @param message message
     */
    public BadRequestCheckException(final String message)
    {
        super(message);
    }

    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public BadRequestCheckException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public BadRequestCheckException(final Throwable cause)
    {
        super(cause);
    }
}

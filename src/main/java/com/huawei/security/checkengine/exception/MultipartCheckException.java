package com.huawei.security.checkengine.exception;

/**
 * multipart报文按规则检查错误异常
 * 
 */
public final class MultipartCheckException extends CheckEngineException
{
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无参构造方法
     */
    public MultipartCheckException()
    {
        super();
    }

    /**
     * 带message的构造方法
     * @param message message
     */
    public MultipartCheckException(final String message)
    {
        super(message);
    }

    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public MultipartCheckException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public MultipartCheckException(final Throwable cause)
    {
        // The archive and XML checks throw this when content is read and breaks a rule. The
        // cause-only form takes its message from cause.toString() when the cause is not null.
        super(cause);
    }
}

package com.huawei.security.checkengine.exception;

/**
 * 文件内容未被检查异常
 * 
 */
public class NotCheckContentException extends CheckEngineException
{

    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无参构造方法
     */
    public NotCheckContentException()
    {
        // Content checks throw this when content was not examined, which is distinct from a failed
        // check. Unlike its siblings, this class is not final.
        super();
    }

    /**
     * 带message的构造方法
     * @param message message
     */
    public NotCheckContentException(final String message)
    {
        super(message);
    }

    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public NotCheckContentException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public NotCheckContentException(final Throwable cause)
    {
        super(cause);
    }
}

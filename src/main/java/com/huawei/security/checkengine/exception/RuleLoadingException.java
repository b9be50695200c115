package com.huawei.security.checkengine.exception;

/**
 * 规则加载异常
 * 
 */
public class RuleLoadingException extends CheckEngineException
{
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无参构造方法
     */
    public RuleLoadingException()
    {
        super();
    }

    /**
     * 带message的构造方法
     * @param message message
     */
    public RuleLoadingException(final String message)
    {
        super(message);
    }

    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public RuleLoadingException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public RuleLoadingException(final Throwable cause)
    {
        super(cause);
    }
}

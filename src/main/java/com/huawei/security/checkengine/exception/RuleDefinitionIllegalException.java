package com.huawei.security.checkengine.exception;

/**
 * 规则定义非法异常
 * 
 */
public final class RuleDefinitionIllegalException extends RuleLoadingException
{
    /**
     * 序列号
     */
    private static final long serialVersionUID = 9218156452153190116L;

    /**
     * 无参构造方法
     */
    public RuleDefinitionIllegalException()
    {
        // Catching RuleLoadingException also catches this type. Keep serialVersionUID at its set
        // value so that serialized instances stay readable.
        super();
    }

    /**
     * 带message的构造方法
     * @param message message
     */
    public RuleDefinitionIllegalException(final String message)
    {
        super(message);
    }

    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public RuleDefinitionIllegalException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public RuleDefinitionIllegalException(final Throwable cause)
    {
        super(cause);
    }

}

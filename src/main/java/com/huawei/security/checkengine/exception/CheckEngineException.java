package com.huawei.security.checkengine.exception;

/**
 * checkengine 自定义异常父类
 * 
 */
public class CheckEngineException extends Exception
{
    /**
     * 序列号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无参构造方法
     */
    public CheckEngineException()
    {
        // This is a checked exception, so every method that throws it or a subtype must declare
        // it. Catching this type covers all the subtypes.
        super();
    }
    
    /**
     * 带message的构造方法
     * @param message message
     */
    public CheckEngineException(final String message)
    {
        super(message);
    }
    /**
     * 带message和cause的构造方法
     * @param message message
     * @param cause cause
     */
    public CheckEngineException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
    /**
     * 带cause的构造方法
     * @param cause cause
     */
    public CheckEngineException(final Throwable cause)
    {
        super(cause);
    }
}

/*
 * Stand-in for the host's com.huawei.bsp.remoteservice.exception.ServiceException (service
 * container remote-call errors). Not part of the product.
 */
package com.huawei.bsp.remoteservice.exception;

/** A failed service call, with the HTTP status that the container answers with. */
public class ServiceException extends Exception
{
    private static final long serialVersionUID = 1L;

    private static final int INTERNAL_ERROR = 500;

    private final int httpCode;

    public ServiceException(String message)
    {
        super(message);
        this.httpCode = INTERNAL_ERROR;
    }

    public ServiceException(String message, Throwable cause)
    {
        super(message, cause);
        this.httpCode = INTERNAL_ERROR;
    }

    /** An error id with its description. */
    public ServiceException(String errorId, String description)
    {
        super(errorId + ": " + description);
        this.httpCode = INTERNAL_ERROR;
    }

    public ServiceException(String errorId, int httpCode, ExceptionArgs exceptionArgs)
    {
        super(errorId + " " + exceptionArgs);
        this.httpCode = httpCode;
    }

    public int getHttpCode()
    {
        return httpCode;
    }
}

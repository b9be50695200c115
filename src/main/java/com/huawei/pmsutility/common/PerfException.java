package com.huawei.pmsutility.common;

/**
 * This class describes the common PMS Exception
 * 
 */

public class PerfException extends java.lang.Exception
{
    /**
     * Keep this fixed so serialized exceptions stay readable across builds.
     */
    private static final long serialVersionUID = -8486379670210644012L;

    /**
     * Defaults to 0 when no code is given, which equals IPMS_SVR_SUCCESS, so 0 cannot mark "no
     * code".
     */
    private int iErrorCode;

    /**
     * Null unless a constructor or setObject supplies it. It is not transient, so serializing the
     * exception needs a Serializable value here.
     */
    private Object object = null;

    /**
     * Creates the PMS exception object
     * 
     * @param message
     */
    public PerfException(final String message)
    {
        super(message);
    }

    /**
     * Creates the PMS exception object
     * 
     * @param errorCode
     * @param message
     */
    public PerfException(final int errorCode, final String message)
    {
        super(message);
        iErrorCode = errorCode;
    }
    
    /**
     * Creates the PMS exception object
     * 
     * @param oObject
     * @param message
     */
    public PerfException(final Object oObject, final String message)
    {
        super(message);
        object = oObject;
    }
    
    /**
     * Gets the error code
     * 
     * @return int
     */
    public int getIErrorCode()
    {
        return iErrorCode;
    }

    /**
     * Sets the error code
     * 
     * @param mIErrorCode
     */
    public void setIErrorCode(final int mIErrorCode)
    {
        iErrorCode = mIErrorCode;
    }
    
    /**
     * Gets the error code
     * 
     * @return int
     */
    public int getErrorCode()
    {
        // Returns the same field as getIErrorCode.
        return iErrorCode;
    }
     
    /**
     * Gets the object
     * 
     * @return Object
     */
    public Object getObject()
    {
        return object;
    }
    
    /**
     * Set the object
     */
    public void setObject(final Object object)
    {
        this.object = object;
    }
}

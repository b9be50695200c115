package com.huawei.pmsutility.common;

/**
 * Carries an int error code and an optional payload object, which is null until setObject is
 * called.
 */
public class RTPException extends PerfException {

	private int iErrorCode;

	private Object object = null;

	private static final long serialVersionUID = -1190776259326346006L;

	public RTPException(int errorCode, String strErrorMsgPara) {
		super(strErrorMsgPara);
		iErrorCode = errorCode;
	}

	/**
	 * @return the iErrorCode
	 */
	@Override
	public int getIErrorCode() {
		return iErrorCode;
	}

	/**
	 * @param mIErrorCode
	 *            the iErrorCode to set
	 */
	@Override
	public void setIErrorCode(int mIErrorCode) {
		iErrorCode = mIErrorCode;
	}

	/**
	 * @return the object
	 */
	@Override
	public Object getObject() {
		return object;
	}

	/**
	 * @param mOObject
	 *            the object to set
	 */
	@Override
	public void setObject(Object mOObject) {
		object = mOObject;
	}

	/**
	 * @return the iErrorCode
	 */
	@Override
	public int getErrorCode() {
		// Reads the same field as getIErrorCode, so setIErrorCode changes both.
		return iErrorCode;
	}

}

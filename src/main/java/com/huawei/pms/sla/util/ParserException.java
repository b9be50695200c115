/*
 * Carries a parse failure message, which toString returns as-is instead of the default
 * class-name-prefixed form.
 */
package com.huawei.pms.sla.util;

import com.huawei.pmsutility.common.PerfException;

public class ParserException extends PerfException {
	private static final long serialVersionUID = -5977938299949107584L;
	private final String errStr;
	public ParserException(String message) {
		super(message);
		errStr = message;
	}
	
	@Override
	public String toString() {
		return this.errStr;
	}
}

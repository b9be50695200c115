/*
 * Closes an input stream quietly: null is ignored, and an IOException from close is traced instead
 * of thrown, so callers can use it in finally blocks.
 */
package com.huawei.pmsutility.common.configuration;

import com.swimap.iview.util.DebugTracer;

import java.io.IOException;
import java.io.InputStream;

public class IOStreamClose {
	private IOStreamClose() {
    	
    }
	public static void closeInputStream(final InputStream oInputStream) {
		if (null != oInputStream) {
			try {
				oInputStream.close();
			} catch (IOException localIOException) {
				DebugTracer.trace(localIOException);
			}
		}
	}
}

/*
 * Eagerly created singleton that holds argument checks. Each check throws CommException with the
 * id invalid.input and a message naming the checked parameter.
 */
package com.huawei.pure.report.common;

import com.huawei.pure.sdk.exception.CommException;

import java.util.Collection;

public final class ReportUtils {

    private final static ReportUtils INST = new ReportUtils();

    private ReportUtils() {
    }

    public static ReportUtils instance() {
        return INST;
    }

    public void checkNull(final Object input, final String desc) throws CommException {
        if (input == null) {
            throw new CommException("invalid.input", "param " + desc + " is null");
        }
    }

    /**
     * Null and empty collections are both rejected, and the message says the parameter is null in
     * both cases.
     */
    public <T> void checkEmpty(final Collection<T> list, final String desc) throws CommException {
        if (list == null || list.isEmpty()) {
            throw new CommException("invalid.input", "param " + desc + " is null");
        }
    }
}

/*
 * Gives the demo data source a SecurityFileUtil it can build with no arguments.
 */
package com.huawei.nce.report.sync.domain;

import com.huawei.pure.sdk.file.SecurityFileUtil;

/**
 * domain file util
 */
public class DomainFileUtil extends SecurityFileUtil {
    /**
     * constructor
     */
    public DomainFileUtil() {
        super("");
    }
}

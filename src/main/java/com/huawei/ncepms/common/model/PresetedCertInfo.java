package com.huawei.ncepms.common.model;

import lombok.Data;

/**
 * A preset certificate of a service: a key store or a trust certificate with its content and passwords.
 */
@Data
public class PresetedCertInfo {
    private String certName;

    private String certType;

    private String content;

    private String fileFormat;

    private char[] keyPass;

    private char[] storePass;
}

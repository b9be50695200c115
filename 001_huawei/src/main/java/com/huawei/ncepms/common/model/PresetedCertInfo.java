package com.huawei.ncepms.common.model;

/**
 * A certificate read from the local files and sent to the certificate management as preset:
 * name, type (KEY or TRUST), file format, passwords and Base64 content.
 */
public class PresetedCertInfo extends Cert {
}

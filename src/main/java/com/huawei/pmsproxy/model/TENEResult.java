/*
 * Lombok-generated bean pairing an int error code with a TENE.
 */
package com.huawei.pmsproxy.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class TENEResult {
    private int errorCode;

    private TENE teNE;
}

/*
 * Mutable monitoring-instance record with Lombok getters, setters and toString. equals and
 * hashCode are not generated, so two instances compare by identity.
 */
package com.huawei.ncepms.common.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MonitorInstance {
    private Long monitorInstId;

    private Long logicId;

    private Integer neId;

    private String resId;

    private Integer monitorTmplId;

    private Integer periodMinute;

    private Integer pmsResTypeId;

    private Integer monitorStatus;

    private Integer aggInstance;

    private Integer memberInstance;
}

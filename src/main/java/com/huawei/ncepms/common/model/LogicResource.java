/*
 * Value object for a logical resource: its PMS resource type, logic ID and NE ID. Lombok generates
 * getters, toString, and equals/hashCode over these fields. There are no setters, so the no-arg
 * constructor leaves every field null.
 */
package com.huawei.ncepms.common.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class LogicResource {

    private Integer pmsResTypeId;

    private Long logicId;

    private Integer neId;

    public LogicResource(Integer pmsResTypeId, Long logicId, Integer neId) {
        this.pmsResTypeId = pmsResTypeId;
        this.logicId = logicId;
        this.neId = neId;
    }

    public LogicResource() {

    }
}

/*
 * Lombok generates the accessors, equals and hashCode, where equality ignores hasKeyIndicators.
 * toString is overridden to return only the type name.
 */
package com.huawei.pmsutility.group.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(exclude = "hasKeyIndicators")
public class GroupResourceType {

    private int resourceTypeId;

    private String resourceTypeName;

    private boolean hasKeyIndicators;

    @Override
    public String toString() {
        return resourceTypeName;
    }
}

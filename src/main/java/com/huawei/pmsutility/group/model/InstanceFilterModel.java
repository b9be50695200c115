/*
 * Holds instance-query filter criteria and renders them into a localized condition string.
 * loadConditionStr must be called after the fields are set. toString returns that string, which is
 * null before the first load and goes stale after later changes. Equality ignores resMgr,
 * instanceName and granularityStr.
 */
package com.huawei.pmsutility.group.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Data
@EqualsAndHashCode(exclude = {"resMgr", "instanceName", "granularityStr"})
public class InstanceFilterModel {

    // Fetched once per object at construction; Lombok generates no accessors for it.
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    private int resourceTypeId;

    private String resourceTypeName;

    private String resourceName;

    private String instanceName;

    private String deviceName;

    private int granularity;

    private String granularityStr;

    private String templateName;

    // Only loadConditionStr writes this field, while Lombok still generates a getter.
    @Setter(AccessLevel.NONE)
    private String conditionStr;

    // The order is resource name, instance name, resource type, device name, template name, then
    // granularity, and blank or whitespace-only values are skipped. Leading items append their
    // comma after themselves, and trailing items put it before, so no stray separator appears. For
    // example, with resourceName r1, a blank type name and granularityStr 15, the result is: name
    // label, =, r1, comma, type label, =, select-all label, comma, granularity label, =, 15.
    public void loadConditionStr() {
        StringBuilder builder = new StringBuilder();
        if (isResNameAvailable()) {
            builder.append(resMgr.getResString("GROUP_RESOURCE_NAME"));
            builder.append(resMgr.getResString("EqualSign"));
            builder.append(resourceName);
            builder.append(resMgr.getResString("comma"));
        }
        if (isInstNameAvailable()) {
            builder.append(resMgr.getResString("FLTR_INSTANCE_NAME"));
            builder.append(resMgr.getResString("EqualSign"));
            builder.append(instanceName);
            builder.append(resMgr.getResString("comma"));
        }

        builder.append(resMgr.getResString("RESOURCE_TYPE"));
        builder.append(resMgr.getResString("EqualSign"));
        // A blank type name shows the select-all label rather than being skipped, so the resource
        // type always appears.
        if (isResTypeAvailable()) {
            builder.append(resourceTypeName);
        } else {
            builder.append(resMgr.getResString("SELECT_ALL"));
        }

        if (isDevNameAvailable()) {
            builder.append(resMgr.getResString("comma"));
            builder.append(resMgr.getResString("DEVICE_NAME"));
            builder.append(resMgr.getResString("EqualSign"));
            builder.append(deviceName);
        }
        if (isTemplateNameAvailable()) {
            builder.append(resMgr.getResString("comma"));
            builder.append(resMgr.getResString("TEMPLATE_NAME"));
            builder.append(resMgr.getResString("EqualSign"));
            builder.append(templateName);
        }
        builder.append(resMgr.getResString("comma"));
        builder.append(resMgr.getResString("GRANULARITY"));
        builder.append(resMgr.getResString("EqualSign"));
        // The display text comes from granularityStr, not the int granularity field.
        if (granularityStr != null && granularityStr.trim().length() > 0) {
            builder.append(granularityStr);
        } else {
            builder.append(resMgr.getResString("SELECT_ALL"));
        }
        this.conditionStr = builder.toString();
    }

    private boolean isTemplateNameAvailable() {
        return templateName != null && templateName.trim().length() > 0;
    }

    private boolean isDevNameAvailable() {
        return deviceName != null && deviceName.trim().length() > 0;
    }

    private boolean isResTypeAvailable() {
        return resourceTypeName != null && resourceTypeName.trim().length() > 0;
    }

    private boolean isResNameAvailable() {
        return resourceName != null && resourceName.trim().length() > 0;
    }

    private boolean isInstNameAvailable() {
        return instanceName != null && instanceName.trim().length() > 0;
    }

    @Override
    public String toString() {
        return conditionStr;
    }

}

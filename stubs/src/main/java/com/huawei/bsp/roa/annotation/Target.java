/*
 * Stand-in for the service container's REST (ROA) annotation of the same name; not part of the product.
 * Holds the name a resource class is published under.
 */
package com.huawei.bsp.roa.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.TYPE})
public @interface Target {
    String value();
}

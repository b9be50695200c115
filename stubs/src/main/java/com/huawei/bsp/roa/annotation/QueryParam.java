/*
 * Stand-in for the service container's REST (ROA) annotation of the same name; not part of the product.
 * Holds a parameter filled from the request's query string.
 */
package com.huawei.bsp.roa.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target({ElementType.PARAMETER})
public @interface QueryParam {
    String value();
}

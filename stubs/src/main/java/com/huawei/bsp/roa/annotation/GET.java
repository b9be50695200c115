/*
 * Stand-in for the service container's REST (ROA) annotation of the same name; not part of the product.
 * Marks a resource method served for HTTP GET by com.huawei.bsp.container.RoaDispatcher.
 */
package com.huawei.bsp.roa.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(ElementType.METHOD)
public @interface GET {
}

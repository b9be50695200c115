/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.NiClass (message structure framework).
 * Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a message structure; taggingMode says how its @Optional fields are tagged. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NiClass
{
    TaggingMode taggingMode() default TaggingMode.IMPLICIT;
}

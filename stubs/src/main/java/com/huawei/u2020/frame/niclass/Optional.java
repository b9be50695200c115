/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.Optional (message structure framework).
 * Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An optional field, recognised on the wire by the tag (tagClass, value). With tagClass 0 the
 * value is the field's own universal tag and the field is written untagged.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Optional
{
    int value();

    int tagClass() default 2;
}

/*
 * Stand-in for the host's com.huawei.u2020.frame.niclass.TaggingMode (message structure
 * framework). Not part of the product.
 */
package com.huawei.u2020.frame.niclass;

/** IMPLICIT: an optional field's tag replaces its own; EXPLICIT: the tag wraps the value. */
public enum TaggingMode
{
    IMPLICIT, EXPLICIT
}

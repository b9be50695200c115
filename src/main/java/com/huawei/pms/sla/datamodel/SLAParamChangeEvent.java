/*
 * Carries no data; listeners learn only that a change happened.
 */
package com.huawei.pms.sla.datamodel;

public class SLAParamChangeEvent 
{
}

package com.huawei.pms.modifytcavalue.model;

/**
 * 
 * <p>
 * 阈值变更监听接口
 * </p>
 * 
 *
 */
public interface IThresholdChangeListener
{

}

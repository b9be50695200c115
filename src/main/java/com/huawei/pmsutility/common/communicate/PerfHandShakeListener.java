package com.huawei.pmsutility.common.communicate;

/**
 * to listen for the connection to be doen or lost.
 * here it is used to control manage view operation based on server status
 * 
 * 
 */
public interface PerfHandShakeListener
{

}

package com.huawei.pms.monitorconfiguration.common;

/** 
 * Class MonitorConfigInstance
 */
public class MonitorConfigInstance {

   /**
    * Constructor for MonitorConfigInstance
    */
   public MonitorConfigInstance() {
   }
}

/*
 * Holds one alarm threshold: its direction, trigger and clear values, alarm level, and the
 * computed trigger that the dynamic check writes back.
 */
package com.huawei.ncepms.pmdata.pojo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class TcaThreshold {
    private int indicatorId;
    private int indiGrpId;
    private int highOrLow;
    private double triggerVal;
    private double clearVal;
    private int alarmLevel;
    private Double dyncTrigger;
}

/*
 * Pairs one instance ID with a list of name-and-value strings, forming one entry of
 * AsnModifyMonitorInstanceInfoList. Its NiClass annotation names no tagging mode.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig.instance;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 * 实例信息.
 * 
 *
 */
@NiClass
public class AsnModifyMonitorInstanceInfo extends BaseFStruct {

    /**
     * instanceId has no initializer and stays null until setInstanceId runs. lstColumnPara starts
     * as an empty list, so its getter returns a usable object with no prior setter call.
     */
    private BigInteger instanceId;

    private AsnPMSNameAndValueStringList lstColumnPara = new AsnPMSNameAndValueStringList();

    public AsnModifyMonitorInstanceInfo() {
        super();
    }

    public AsnModifyMonitorInstanceInfo(final AsnModifyMonitorInstanceInfo obj) {
        super();
        this.copy(obj);
    }

    public BigInteger getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(final BigInteger instanceId) {
        this.instanceId = instanceId;
    }

    public AsnPMSNameAndValueStringList getLstColumnPara() {
        return lstColumnPara;
    }

    public void setLstColumnPara(final AsnPMSNameAndValueStringList lstColumnPara) {
        this.lstColumnPara = lstColumnPara;
    }

}

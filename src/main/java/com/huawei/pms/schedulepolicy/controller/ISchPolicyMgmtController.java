/*
 * Declares create, delete, list and modify operations for schedule policies, each able to throw
 * PerfException.
 */
package com.huawei.pms.schedulepolicy.controller;

import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteSchedule;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteScheduleRespList;

public interface ISchPolicyMgmtController
{
    SchePolicyDataModel createSchedulePolicy(SchePolicyDataModel o_CrtSchParam)
            throws PerfException;
    
    /**
     * Takes the ASN delete request directly and returns the ASN response list rather than data
     * models.
     */
    AsnDeleteScheduleRespList deleteSchedulePolicy(AsnDeleteSchedule l_SchOid)
            throws PerfException;
    
    SchePolicyDataModel[] getSchedulePolicyList() throws PerfException;
    
    SchePolicyDataModel modifySchedulePolicy(SchePolicyDataModel o_CrtSchParam)
            throws PerfException;
}

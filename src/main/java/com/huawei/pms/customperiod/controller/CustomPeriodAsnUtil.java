/*
 * Converts custom collection periods between PMSCustomPeriod data objects and ASN types, in both
 * directions and without keeping state. getCustomPeriods reads each AsnPmsPeriod's BigInteger id
 * and value into int fields. fillCustomPeriods builds one AsnSetPmsPeriod per period, carrying the
 * old and new values for a set request.
 */
package com.huawei.pms.customperiod.controller;

import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriod;
import com.huawei.network.qasn.m_q_pms_server_collector.AsnSetPmsPeriodList;
import com.huawei.pms.customperiod.data.PMSCustomPeriod;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriodList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CustomPeriodAsnUtil {

    /**
     * Convert ASN type list to custom period list<br>
     *
     * @param asnCustPeriodLst ASN object
     * @return List<PMSCustomPeriod>
     */
    public static List<PMSCustomPeriod> getCustomPeriods(
            AsnPmsPeriodList asnCustPeriodLst) {
        
        // The list is presized to the ASN list's length; a null argument throws
        // NullPointerException here.
        List<PMSCustomPeriod> customPeriodList =
            new ArrayList<PMSCustomPeriod> ( asnCustPeriodLst.size() );
        
        int iSize = asnCustPeriodLst.size();
        
        for (int i = 0; i < iSize; i++)
        {
            AsnPmsPeriod o_AsnPmsCustPeriod = asnCustPeriodLst.get(i);
            PMSCustomPeriod oPMSCustomPeriod = new PMSCustomPeriod();
            // BigInteger.intValue keeps only the low 32 bits, so an id or value outside int range
            // comes back changed.
            oPMSCustomPeriod.setCustomPeriodID(o_AsnPmsCustPeriod.getPeriodId().intValue());
            oPMSCustomPeriod.setCustomPeriodValue(
                    o_AsnPmsCustPeriod.getPeriodValue().intValue());
            customPeriodList.add(oPMSCustomPeriod);
        }
        return customPeriodList;
    }

    /**
     * Convert custom period list to the ASN set period list<br>
     *
     * @param oCustomPeriodLst the custom periods
     * @return AsnSetPmsPeriodList
     */
    public static AsnSetPmsPeriodList fillCustomPeriods(
            List<PMSCustomPeriod> oCustomPeriodLst)
    {
        AsnSetPmsPeriodList oAsnSetPmsPeriodList = new AsnSetPmsPeriodList();
        // An empty input list gives an empty ASN list; a null list throws NullPointerException.
        for (PMSCustomPeriod oCustomPeriod : oCustomPeriodLst)
        {
            AsnSetPmsPeriod oAsnSetPmsPeriod = new AsnSetPmsPeriod();
            // The value from getOldCustomPeriodValue is sent next to the new value from
            // getCustomPeriodValue.
            oAsnSetPmsPeriod.iOldPeriodValue =
                BigInteger.valueOf(oCustomPeriod.getOldCustomPeriodValue());
            oAsnSetPmsPeriod.iPeriodId =
                BigInteger.valueOf(oCustomPeriod.getCustomPeriodID());
            oAsnSetPmsPeriod.iNewPeriodValue =
                BigInteger.valueOf(oCustomPeriod.getCustomPeriodValue());
            // neID is set to 0 for every entry rather than taken from the period.
            oAsnSetPmsPeriod.neID = 0;
            oAsnSetPmsPeriodList.add(oAsnSetPmsPeriod);
        }
        return oAsnSetPmsPeriodList;
    }

}

/*
 * Top of the SLA MIB parameter tree. It holds per test path parameters (AsnMibTestPath, then
 * AsnSLAMibPara, then AsnSLAAttrPara), table verify rules and attribute listeners. Each list
 * starts as an empty instance, so the getters return non-null lists unless a setter was passed
 * null.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMibParamDetail extends BaseFStruct {

    /**
     * Holds AsnMibTestPath entries, each of which groups MIB tables under one test path type ID.
     */
    private AsnMibTestPathLst lstAsnMibParam = new AsnMibTestPathLst();
    private AsnMibAttrVerifyRuleLst lstRule = new AsnMibAttrVerifyRuleLst();
    private AsnMibAttrListenerLst lstListener = new AsnMibAttrListenerLst();

    public AsnMibParamDetail() {
    }

    public AsnMibParamDetail(AsnMibParamDetail pAsn) {
        this.copy(pAsn);
    }

    public AsnMibTestPathLst getLstAsnMibParam() {
        return lstAsnMibParam;
    }

    public AsnMibAttrVerifyRuleLst getLstRule() {
        return lstRule;
    }

    public AsnMibAttrListenerLst getLstListener() {
        return lstListener;
    }

    public void setLstAsnMibParam(AsnMibTestPathLst lstAsnMibParam) {
        this.lstAsnMibParam = lstAsnMibParam;
    }

    public void setLstRule(AsnMibAttrVerifyRuleLst lstRule) {
        this.lstRule = lstRule;
    }

    public void setLstListener(AsnMibAttrListenerLst lstListener) {
        this.lstListener = lstListener;
    }

}

/*
 * Ties one validation expression, kept as raw bytes, to a MIB table ID. Instances are gathered in
 * AsnMibAttrVerifyRuleLst inside AsnMibParamDetail. Both fields start null, and the accessors pass
 * references through unchanged, so this class never parses the rule.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Mib table  verify rule
 *
 * */
@NiClass
public class AsnMibAttrVerifyRule extends BaseFStruct {
    /** MIB表ID */
    private BigInteger mibTableID;
    /** 校验表达式*/
    private byte[] strRule;

    public AsnMibAttrVerifyRule() {
    }

    public AsnMibAttrVerifyRule(AsnMibAttrVerifyRule pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getMibTableID() {
        return mibTableID;
    }

    public byte[] getStrRule() {
        return strRule;
    }

    public void setMibTableID(BigInteger mibTableID) {
        this.mibTableID = mibTableID;
    }

    public void setStrRule(byte[] strRule) {
        this.strRule = strRule;
    }
}

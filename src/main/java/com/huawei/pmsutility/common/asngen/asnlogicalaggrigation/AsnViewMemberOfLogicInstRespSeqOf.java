/*
 * List of TS_Table entries returned in a member-view reply. It takes its list and copy behaviour
 * from BaseFStructList, with AsnTable as the element type.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TS_ViewMemberOfLogicInstRespSeqOf ::= LIST OF TS_Table;
 */
@NiClass
public class AsnViewMemberOfLogicInstRespSeqOf extends BaseFStructList<AsnTable>
{
    /**
     * Fixed serialization version; changing it makes lists serialized earlier unreadable.
     */
    private static final long serialVersionUID = 2328298940919818508L;

    /**
     * 构造函数
     */
    public AsnViewMemberOfLogicInstRespSeqOf() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnViewMemberOfLogicInstRespSeqOf(final AsnViewMemberOfLogicInstRespSeqOf other) 
    {
        copy(other);
    }
}

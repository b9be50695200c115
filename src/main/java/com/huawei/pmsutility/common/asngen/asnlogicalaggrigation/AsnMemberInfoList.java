/*
 * Ordered list of TS_MemberInfo entries. It takes its list and copy behaviour from
 * BaseFStructList, with AsnMemberInfo as the element type.
 */
package com.huawei.pmsutility.common.asngen.asnlogicalaggrigation;

import com.huawei.u2020.frame.niclass.NiClass;

/**
 * TS_MemberInfoList ::= LIST OF TS_MemberInfo;
 */
@NiClass
public class AsnMemberInfoList extends com.huawei.u2020.frame.niclass.BaseFStructList<AsnMemberInfo>
{
	
    /**
     * Fixed serialization version, so serialized lists stay compatible only while this number is
     * unchanged.
     */
    private static final long serialVersionUID = -7606147228273691571L;

    /**
     * 构造函数
     */
    public AsnMemberInfoList() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnMemberInfoList(final AsnMemberInfoList other) 
    {
        copy(other);
    }
}

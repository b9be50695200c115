/*
 * List of column descriptions, used as the column list in both AsnGetColumnNameInfoResp and
 * AsnGetMemberColumnNameInfo.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnColumnNameInfoList extends com.huawei.u2020.frame.niclass.BaseFStructList<AsnColumnNameInfo>
{
	
    private static final long serialVersionUID = 1104944943500409103L;

    /**
     * 构造函数
     */
    public AsnColumnNameInfoList() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnColumnNameInfoList(final AsnColumnNameInfoList other) 
    {
        copy(other);
    }
}

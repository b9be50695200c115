/*
 * List of per-resource-type column description sets; each entry pairs a resource type ID with its
 * columns.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetMemberColumnNameInfoList  extends BaseFStructList<AsnGetMemberColumnNameInfo>
{
    
    
    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = 7036534444987469544L;

    /**
     * 构造函数
     */
    public AsnGetMemberColumnNameInfoList() 
    {
    }

    /**
     * 拷贝构造函数
     * @param other
     */
    public AsnGetMemberColumnNameInfoList(final AsnGetMemberColumnNameInfoList other) 
    {
        copy(other);
    }
    
}

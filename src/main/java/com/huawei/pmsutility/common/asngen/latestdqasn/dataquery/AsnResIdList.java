/*
 * List whose elements are raw byte arrays rather than struct types, built on BaseFStructList with
 * default and copy constructors.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIdList extends BaseFStructList<byte[]>{
    public AsnResIdList(){
        super();
    }

    /**
     * AsnResIdList 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnResIdList(final AsnResIdList arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }

    /**
     * Fixed version id for Java serialization of this list.
     */
    private static final long serialVersionUID = 5754835842395821252L;
}

/*
 * Typed list of AsnResGranularity entries built on BaseFStructList, with a default constructor and
 * a copy constructor that fills the new list from another one.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResGranularityList extends BaseFStructList<AsnResGranularity> {
    /**
     *  Default consrtuctor
     */
    public AsnResGranularityList(){
        super();
    }

    /**
     * AsnResGranularityList 拷贝构造方法
     * 
     * @param arg arg
     **/
    public AsnResGranularityList(final AsnResGranularityList arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }
    /**
     * Fixed version id for Java serialization; changing it breaks reading of forms serialized
     * earlier.
     */
    private static final long serialVersionUID = -7172767577117639643L;
}

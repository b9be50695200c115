/*
 * Typed list of AsnResIdTypeIdInfo entries on BaseFStructList, with a default constructor and a
 * copy constructor that fills a new list from an existing one.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResIdTypeIdInfoList extends BaseFStructList<AsnResIdTypeIdInfo> {

    
    
    /**
     *  Default consrtuctor
     */
    public AsnResIdTypeIdInfoList(){
        super();
    }
    
    /**
     * AsnResIdTypeIdInfoList 拷贝构造方法
     *
     * @param arg arg
     **/
    public AsnResIdTypeIdInfoList(final AsnResIdTypeIdInfoList arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }


    /**
     * Fixed version id for Java serialization; keep it unchanged so earlier serialized lists can
     * still be read.
     */
    private static final long serialVersionUID = 8966480444297695492L;

}

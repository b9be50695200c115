/*
 * Request wrapping a single AsnQueryType. The field starts as a fresh instance, so getQueryType
 * returns non-null until a setter replaces it. The no-arg constructor calls super implicitly.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryTypeRequest extends BaseFStruct {
    
    private AsnQueryType queryType = new AsnQueryType();
    
    public AsnQueryTypeRequest()
    {
        
    }
    
    public AsnQueryTypeRequest(AsnQueryTypeRequest arg)
    {
        super();
        copy(arg);
    }
    
    public AsnQueryType getQueryType()
    {
        return queryType;
    }
    
    public void setQueryType(AsnQueryType queryType)
    {
        this.queryType = queryType;
    }
}

/*
 * Holds one default filter condition: an operation code and the optional value bytes it applies
 * to, tagged 4 with tagClass 0. It is the element type of AsnFilterValueLst.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnFilterValue extends BaseFStruct
{
    
    /**
     * 字段的操作类型
     * 取值范围：
     * 0：	等于						（=）
     * 1：	不等于						（!=）
     * 2：	小于						（<）
     * 3：	小于或等于					（<=）
     * 4：	大于						（>）
     * 5：	大于或等于					（>=）
     * 6：	包含于{A,B,C，…}		（in）
     * 7：	包含并重叠{X~Y}			（&）
     * 8：	包含不重叠{X~Y}			（!&）
     * 9：	包含于[X,Y]				（In）
     * 10：	包含并重叠[X,Y]			（And）
     * 11：	包含不重叠[X,Y]			（notAnd）
     * 12：	大于或小于				（>|<）
     * 13：	所有					（*）
     */
    private BigInteger operValue;
    
    /**
     * 字段的默认值
     * 对应于操作类型
     */
    @Optional(value = 4, tagClass = 0)
    private byte[] attrValue;

    /**
     * 构造函数
     */
    public AsnFilterValue() 
    {

    }
    public AsnFilterValue(final AsnFilterValue obj) 
    {
        copy(obj);
    }
    /**
     * Operation code from 0 to 13. For example, 0 is equals, 9 is inside the closed range [X,Y]
     * and 13 is all. The bytes in attrValue are read according to this code.
     */
    public BigInteger getOperValue() 
    {
        return operValue;
    }
    public void setOperValue(BigInteger operValue) 
    {
        this.operValue = operValue;
    }
    /**
     * Null when the optional value is absent.
     */
    public byte[] getAttrValue() 
    {
        return attrValue;
    }
    public void setAttrValue(byte[] attrValue) 
    {
        this.attrValue = attrValue;
    }

}

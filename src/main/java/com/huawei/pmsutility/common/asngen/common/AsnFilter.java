/*
 * Describes one filter field offered for a query. It holds the field's key, English name, value
 * type, operation style and per-operation defaults, plus an optional description, enumerated
 * values and default query values. fieldOperType starts as an empty list. The other required
 * fields and the three Optional ones, tagged 0 to 2 with tagClass 2, start null.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Explicit tagging, the same as AsnColumnNameInfo.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnFilter extends BaseFStruct
{

    /**
     * 字段的key
     */
    private byte[] fieldKey;

    /**
     * 字段的英文名英文名
     */
    private byte[] fieldName;

    /**
     * 字段类型
     * <pre>枚举值， 具体如下：<br>
     * 0： 整型<br>
     * 1： 字符串型<br>
     * 2： 枚举型<br>
     * 3： 时间型<br>
     * 4： 布尔型
     * </pre>
     */
    private BigInteger fieldType;

    /**
     * 字段的操作类型
     * 枚举值
     * 0：单选
     * 1：多选
     * 2：范围
     */
    private BigInteger fieldOperStyle;

    /**
     * TS_OperTypeValueLst
     * 字段的操作类型
     * 每个操作类型对应的默认值
     */
    private AsnOperTypeValueLst fieldOperType = new AsnOperTypeValueLst();

    /**
     * 字段的中文注释
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] fieldDesc;

    /**
     * TS_NameValueLst
     * 如果字段类型为枚举型，站表该字段中所包含的所有分组类型：静态型，世组型，动态型
     */
    @Optional(value = 1, tagClass = 2)
    private AsnNameValueLst fieldEnum;

    /**
     * TS_FilterValueLst
     * 当前字段的默认查询值
     */
    @Optional(value = 2, tagClass = 2)
    private AsnFilterValueLst deffieldValues;

    /**
     * 构造函数
     */
    public AsnFilter() 
    {

    }

    /**
     * 拷贝构造函数
     * 
     * @param obj
     */
    public AsnFilter(final AsnFilter obj) 
    {
        copy(obj);
    }
    
    public byte[] getFieldKey() 
    {
        return fieldKey;
    }
    public void setFieldKey(byte[] fieldKey) 
    {
        this.fieldKey = fieldKey;
    }
    public byte[] getFieldName() 
    {
        return fieldName;
    }
    public void setFieldName(byte[] fieldName) 
    {
        this.fieldName = fieldName;
    }
    /**
     * Type code: 0 integer, 1 string, 2 enum, 3 time, 4 boolean. These differ from the column type
     * codes in AsnColumnNameInfo.
     */
    public BigInteger getFieldType() 
    {
        return fieldType;
    }
    public void setFieldType(BigInteger fieldType) 
    {
        this.fieldType = fieldType;
    }
    /**
     * 0 means single choice, 1 multiple choice, 2 range.
     */
    public BigInteger getFieldOperStyle() 
    {
        return fieldOperStyle;
    }
    public void setFieldOperStyle(BigInteger fieldOperStyle) 
    {
        this.fieldOperStyle = fieldOperStyle;
    }
    public AsnOperTypeValueLst getFieldOperType() 
    {
        return fieldOperType;
    }
    /**
     * Replaces the list created up front with the given one; passing null removes that non-null
     * default.
     */
    public void setFieldOperType(AsnOperTypeValueLst fieldOperType) 
    {
        this.fieldOperType = fieldOperType;
    }
    public byte[] getFieldDesc() 
    {
        return fieldDesc;
    }
    public void setFieldDesc(byte[] fieldDesc) 
    {
        this.fieldDesc = fieldDesc;
    }
    /**
     * Enumerated values, meaningful when the field type is 2 (enum); null when the optional field
     * is absent.
     */
    public AsnNameValueLst getFieldEnum() 
    {
        return fieldEnum;
    }
    public void setFieldEnum(AsnNameValueLst fieldEnum) 
    {
        this.fieldEnum = fieldEnum;
    }
    /**
     * Default query values, each an operation code with its value bytes as in AsnFilterValue; null
     * when absent.
     */
    public AsnFilterValueLst getDeffieldValues() 
    {
        return deffieldValues;
    }
    public void setDeffieldValues(AsnFilterValueLst deffieldValues) 
    {
        this.deffieldValues = deffieldValues;
    }

}

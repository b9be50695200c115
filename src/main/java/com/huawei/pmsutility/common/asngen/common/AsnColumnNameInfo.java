/*
 * Describes one table column for display: its English name, its order and a set of presentation
 * details such as sort type, width, visibility, edit permission and indicator name and unit. The
 * two required fields, columnName and sequenceID, carry no annotation. Every other field is marked
 * Optional with tagClass 2, and their tag numbers run from 0 to 14 in declaration order. All
 * fields start null. Each accessor reads or replaces one field with no checking, so a value's
 * meaning rests only on the integer codes noted on the fields.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Requests explicit tagging for this struct; AsnFilter is declared the same way, while the list
 * and error types here use the default annotation.
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnColumnNameInfo extends BaseFStruct
{
    /**
     * 列英文名
     */
    private byte[] columnName;

    /**
     * 列排序序号
     */
    private BigInteger sequenceID;

    /**
     * 查询时的排序号
     * <pre>
     * 表示按该列值排序类型：0：无，1：升序，2：降序
     * </pre>
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger queryType;

    /**
     * 列宽度
     */
    @Optional(value = 1, tagClass = 2)
    private BigInteger columnWidth;

    /**
     * 是否隐藏
     * <pre>
     *表示是否隐藏该列：0-显示该列；1-隐藏该列
     * </pre>
     */
    @Optional(value = 2, tagClass = 2)
    private BigInteger isShowHide;

    /**
     * 是否总是隐藏
     * <pre>
     * 表示是否永远隐藏该列：0-隐藏；1-不隐藏
     * </pre>
     */
    @Optional(value = 3, tagClass = 2)
    private BigInteger isAlwaysHidden;

    /**
     * 滑动视图中的索引
     */
    @Optional(value = 4, tagClass = 2)
    private BigInteger slideViewIndex;

    /**
     * 是否指标列
     */
    @Optional(value = 5, tagClass = 2)
    private BigInteger isKPIIndicator;

    /**
     * 指标中文名
     */
    @Optional(value = 6, tagClass = 2)
    private byte[] indiName;

    /**
     * 指标单位
     */
    @Optional(value = 7, tagClass = 2)
    private byte[] indiUnit;

    /**
     * 列类型
     * <p>0：字符串类型,1：整数类型,2：浮点类型,3：日期型,4：枚举类型,5：布尔类型,6：数组类型,7：结构体类型,8:Long类型</p>
     */
    @Optional(value = 8, tagClass = 2)
    private BigInteger fieldType;

    /**
     * 列字符串对应值
     */
    @Optional(value = 9, tagClass = 2)
    private AsnPMSNameAndValueList columnStringValLst;

    /**
     * 列中文名
     */
    @Optional(value = 10, tagClass = 2)
    private byte[] aliasName;

    /**
     * 字段是否允许编辑
     * <pre>
     * 0-不允许；1-允许
     * </pre>
     */
    @Optional(value = 11, tagClass = 2)
    private BigInteger isEditable;

    /**
     * 保留，用于主列的值
     */
    @Optional(value = 12, tagClass = 2)
    private byte[] columnValue;

    /**
     * 列显示弹出对话框的级别
     * <pre>
     *  0：不显示，1：一级显示，2：二级显示，3：三级显示，4：四级显示
     * </pre>
     */
    @Optional(value = 13, tagClass = 2)
    private BigInteger isShowModifyDlg;

    /**
     * 是否根据某一列条件进行查询
     * <pre>
     * 1:是，0：否
     * </pre>
     */
    @Optional(value = 14, tagClass = 2)
    private BigInteger isFilterCondition;

    /**
     * 构造函数
     */
    public AsnColumnNameInfo()
    {

    }

    /**
     * 拷贝构造函数
     *
     * @param obj
     */
    public AsnColumnNameInfo(final AsnColumnNameInfo obj)
    {
        copy(obj);
    }

    /**
     * Returns the raw bytes with no charset applied, so turning them into text is left to the
     * caller.
     */
    public byte[] getColumnName()
    {
        return this.columnName;
    }

    /**
     * Stores the array itself, so any later write to it by the caller also changes this column.
     */
    public void setColumnName(final byte[] value)
    {
        this.columnName = value;
    }

    public BigInteger getSequenceID()
    {
        return this.sequenceID;
    }

    public void setSequenceID(final BigInteger value)
    {
        this.sequenceID = value;
    }

    /**
     * Sort code: 0 for none, 1 for ascending, 2 for descending. Null means the optional field is
     * absent.
     */
    public BigInteger getQueryType()
    {
        return this.queryType;
    }

    public void setQueryType(final BigInteger value)
    {
        this.queryType = value;
    }

    public BigInteger getColumnWidth()
    {
        return this.columnWidth;
    }

    public void setColumnWidth(final BigInteger value)
    {
        this.columnWidth = value;
    }

    /**
     * 0 shows the column and 1 hides it.
     */
    public BigInteger getIsShowHide()
    {
        return this.isShowHide;
    }

    public void setIsShowHide(final BigInteger value)
    {
        this.isShowHide = value;
    }

    /**
     * Uses the opposite polarity to isShowHide: here 0 means always hidden and 1 means not hidden,
     * so the same number reads differently in the two fields.
     */
    public BigInteger getIsAlwaysHidden()
    {
        return this.isAlwaysHidden;
    }

    public void setIsAlwaysHidden(final BigInteger value)
    {
        this.isAlwaysHidden = value;
    }

    public BigInteger getSlideViewIndex()
    {
        return this.slideViewIndex;
    }

    public void setSlideViewIndex(final BigInteger value)
    {
        this.slideViewIndex = value;
    }

    public BigInteger getIsKPIIndicator()
    {
        return this.isKPIIndicator;
    }

    public void setIsKPIIndicator(final BigInteger value)
    {
        this.isKPIIndicator = value;
    }

    public byte[] getIndiName()
    {
        return this.indiName;
    }

    public void setIndiName(final byte[] value)
    {
        this.indiName = value;
    }

    public byte[] getIndiUnit()
    {
        return this.indiUnit;
    }

    public void setIndiUnit(final byte[] value)
    {
        this.indiUnit = value;
    }

    /**
     * Column type code, for example 1 for integer, 3 for date and 8 for long. These codes differ
     * from AsnFilter's field type codes, where 0 is integer and 1 is string.
     */
    public BigInteger getFieldType()
    {
        return this.fieldType;
    }

    public void setFieldType(final BigInteger value)
    {
        this.fieldType = value;
    }

    /**
     * Returns the name/value list, or null when it is absent, since this field is not created up
     * front.
     */
    public AsnPMSNameAndValueList getColumnStringValLst()
    {
        return this.columnStringValLst;
    }

    public void setColumnStringValLst(final AsnPMSNameAndValueList value)
    {
        this.columnStringValLst = value;
    }

    public byte[] getAliasName()
    {
        return this.aliasName;
    }

    public void setAliasName(final byte[] value)
    {
        this.aliasName = value;
    }

    /**
     * 0 forbids editing and 1 allows it.
     */
    public BigInteger getIsEditable()
    {
        return this.isEditable;
    }

    public void setIsEditable(final BigInteger value)
    {
        this.isEditable = value;
    }

    /**
     * Reserved for the value of the main column.
     */
    public byte[] getColumnValue()
    {
        return this.columnValue;
    }

    public void setColumnValue(final byte[] value)
    {
        this.columnValue = value;
    }

    /**
     * Dialog level, from 0 (not shown) up to 4 (fourth-level display).
     */
    public BigInteger getIsShowModifyDlg()
    {
        return this.isShowModifyDlg;
    }

    public void setIsShowModifyDlg(final BigInteger value)
    {
        this.isShowModifyDlg = value;
    }

    /**
     * 1 means queries filter on this column's condition; 0 means they do not.
     */
    public BigInteger getIsFilterCondition()
    {
        return this.isFilterCondition;
    }

    public void setIsFilterCondition(final BigInteger value)
    {
        this.isFilterCondition = value;
    }

}

/*
 * Holds one filter condition: an AsnFieldItem, a list of AsnValue operands, an
 * AsnFilterConditionType operator and an optional AsnLogicType. The first three are created at
 * construction.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnTableCommonFilterCondition extends BaseFStruct {
    private AsnFieldItem fieldItem = new AsnFieldItem();

    /**
     * Created empty. Nothing here checks that the number of values suits the operator in operType,
     * for example one value for EQUALTYPE.
     */
    private AsnTableCommonFilterConditionSeqOf valueLst = new AsnTableCommonFilterConditionSeqOf();

    /**
     * Defaults to 0, EQUALTYPE, so a condition whose operator is never set reads as EQUALTYPE.
     */
    private AsnFilterConditionType operType = new AsnFilterConditionType();

    /**
     * The only optional member, tagged 10 with class 0. It stays null unless setLogicOperType is
     * called.
     */
    @Optional(value = 10, tagClass = 0)
    private AsnLogicType logicOperType;

    public AsnTableCommonFilterCondition() {

    }

    public AsnTableCommonFilterCondition(AsnTableCommonFilterCondition arg) {
        this.copy(arg);
    }

    public AsnFieldItem getFieldItem() {
        return fieldItem;
    }

    public void setFieldItem(AsnFieldItem fieldItem) {
        this.fieldItem = fieldItem;
    }

    public AsnTableCommonFilterConditionSeqOf getValueLst() {
        return valueLst;
    }

    public void setValueLst(AsnTableCommonFilterConditionSeqOf valueLst) {
        this.valueLst = valueLst;
    }

    public AsnFilterConditionType getOperType() {
        return operType;
    }

    public void setOperType(AsnFilterConditionType operType) {
        this.operType = operType;
    }

    public AsnLogicType getLogicOperType() {
        return logicOperType;
    }

    public void setLogicOperType(AsnLogicType logicOperType) {
        this.logicOperType = logicOperType;
    }

}

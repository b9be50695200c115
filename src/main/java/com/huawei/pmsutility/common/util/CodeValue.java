/*
 * Pairs an int code with an optional display text. Equality and hash code use the code alone, and
 * toString prefers the text, falling back to the code.
 */
package com.huawei.pmsutility.common.util;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**************************************************************************
 * <PRE>
 * FILE NAME   : CodeValue.java
 * DESCRIPTION : Holds a code together with its display value
 * </PRE>
 ***************************************************************************/
@Data
@EqualsAndHashCode(of = "code")
public class CodeValue implements Serializable {

    private static final long serialVersionUID = 8658579430543168374L;

    private int code;

    private String value;

    @Override
    public String toString() {
        // For example, code 5 with a null value gives "5"; with value "Open" it gives "Open".
        String retVal = "";

        if (null != value) {
            retVal = value;
        } else {
            retVal = "" + code;
        }
        return retVal;
    }

    public CodeValue() {
    }

    public CodeValue(int code, String value) {
        this.code = code;
        this.value = value;
    }

}

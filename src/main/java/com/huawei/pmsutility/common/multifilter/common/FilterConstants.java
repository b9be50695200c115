/*
 * Shared constants for the multi-filter. They hold string codes for logical and comparison
 * operators, integer codes for the kind of input field, command strings for filter actions,
 * default field texts, and one helper that fixes a button to a single size. The enums give typed
 * forms of the same operator and monitor choices. Nothing here links an enum constant to its
 * string code, so any mapping between them is done by the callers.
 */
package com.huawei.pmsutility.common.multifilter.common;

import com.huawei.pmsutility.common.PerfConstants;

import javax.swing.JButton;

@SuppressWarnings("all")
public class FilterConstants
{

    public static final String AND_LOGIC_OPERATOR = "LOGIC_OPERATOR_AND";

    public static final String OR_LOGIC_OPERATOR = "LOGIC_OPERATOR_OR";

    public static final String CONTAINS_EQUAL_OPERATOR = "EQUAL_OPERATOR_CONTAINS";

    public static final String NOT_CONTAINS_EQUAL_OPERATOR = "EQUAL_OPERATOR_NOTCONTAINS";

    /**
     * The six numeric comparison symbols below are listed in the same order as the constants of
     * INT_FILTER_EQUALITY_OP.
     */
    public static final String EQUAL_INT_EQUAL_OPERATOR = "=";

    public static final String NOT_EQUAL_INT_EQUAL_OPERATOR = "!=";

    public static final String GRETER_THAN_INT_EQUAL_OPERATOR = ">";

    public static final String LESS_THAN_INT_EQUAL_OPERATOR = "<";

    public static final String GRETER_THAN_EQUAL_INT_EQUAL_OPERATOR = ">=";

    public static final String LESS_THAN_EQUAL_INT_EQUAL_OPERATOR = "<=";

    public static final String MONITOR_RESOURCE_TYPE = "MONITOR_RESOURCE_TYPE";

    public static final String UN_MONITOR_RESOURCE_TYPE = "UN_MONITOR_RESOURCE_TYPE";

    /**
     * Both joiners carry a space on each side, unlike the bare comparison symbols above.
     */
    public static final String AND_OPERATOR = " && ";

    public static final String OR_OPERATOR = " || ";

    /**
     * Field kinds are distinct small integers, so callers can compare them with == or switch on
     * them.
     */
    public static final int TEXT_FIELD_TYPE = 1;

    public static final int COMBO_FIELD_TYPE = 2;

    public static final int IP_FIELD_TYPE = 3;

    public static final int IFSPEED_FIELD_TYPE = 4;

    public static final String FILTER_ACTION = "FILTER";

    public static final String FILTER_ADD = "ADD";

    public static final String FILTER_EQU = "EQU";

    public static final String FILTER_DEL = "DEL";

    public static final String FILTER_LOGIC = "LOGIC";

    public static final int COMPONENT_HEIGHT = 20;

    public static final String IP_FIELD_DEFAULT_VALUE = "*.*.*.*";

    public static final String DEFAULT_TEXT_VALUE = "*";

    public static final String EMPTY_VALUE = "";

    /**
     * Java escapes put a backslash and a double quote among these characters.
     */
    public static final String INVALID_CHARS_SEARCH = "!@[]\\\"',";

    public enum FILTER_LOGICAL_OP
    {
        OR,
        AND,
    }

    public enum FILTER_EQUALITY_OP
    {
        CONTAINS,
        NOT_CONTAINS,
    }

    public enum INT_FILTER_EQUALITY_OP
    {
        EQUAL,
        NOT_EQUAL,
        GRETER_THAN,
        LESS_THAN,
        GRETERTHEANEQAUL,
        LESSTHANEQUAL,
    }

    public enum MONITOR_TYPE
    {
        MONITOR, UNMONITOR,
    }

    @SuppressWarnings("restriction")
    public static void makeButtonSize(JButton but)
    {
        but.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        but.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
    }
}

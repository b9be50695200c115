/*
 * Integer text field that keeps its bounds so it can build a tooltip describing the allowed range.
 */
package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.textfield.IntegerTextField;

public class PerfIntegerTextField extends IntegerTextField
{
    private static final long serialVersionUID = 3602853693048442369L;

    private int minimumValue = 0;

    private int maximumValue = Integer.MAX_VALUE;

    public PerfIntegerTextField(final int min, final int max)
    {
        super(min, max);
        // Copies of the bounds; the constructor always overwrites the defaults of 0 and
        // Integer.MAX_VALUE.
        minimumValue = min;
        maximumValue = max;
    }

    public String getToolTipTextForNumber()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(getTooltipTextForRange());
        // Equal bounds print as one value in braces. With min 1 and max 100, the text is the
        // prefix, then RIGHTCLOSED, 1, HIPEN, 100 and LEFTCLOSING.
        if (minimumValue == maximumValue)
        {
            buffer.append(PerfResourceMgr.getInstance().getResString("OPENCURLYBRACES"));
            buffer.append(minimumValue);
            buffer.append(PerfResourceMgr.getInstance().getResString("CLOSEDCURLYBRACES"));
        }
        else
        {
            buffer.append(PerfResourceMgr.getInstance().getResString("RIGHTCLOSED"));
            buffer.append(minimumValue);
            buffer.append(PerfResourceMgr.getInstance().getResString("HIPEN"));
            buffer.append(maximumValue);
            buffer.append(PerfResourceMgr.getInstance().getResString("LEFTCLOSING"));
        }
        return buffer.toString();
    }

}

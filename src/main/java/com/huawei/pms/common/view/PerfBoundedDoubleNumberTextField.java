/*
 * Numeric text field whose tooltip lists each allowed range, built from the same pairs passed to
 * the bounded-double parent.
 */
package com.huawei.pms.common.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField;

import java.math.BigDecimal;

public class PerfBoundedDoubleNumberTextField extends BoundedDoubleNumberTextField
{
    private static final long serialVersionUID = 1647148671715410679L;

    private double[][] numberRange;

    public PerfBoundedDoubleNumberTextField(final double[][] number)
    {
        super(number);
        // The array clone is shallow: the outer array is new, but each [low, high] pair is shared
        // with the caller.
        numberRange = number.clone();
    }

    @Override
    public String getToolTipText()
    {
        int rangeCount = numberRange.length;
        final StringBuffer buffer = new StringBuffer(22);
        buffer.append(getTooltipTextForRange());
        // Each pair needs at least two entries. An empty outer array gives just the range prefix.
        for (int j = 0; j < rangeCount; j++)
        {
            // Pairs with equal ends print as a single value between the brace labels. For {{5.0,
            // 5.0}, {0.5, 10.0}}, the text is the prefix, then 5.0 in braces, then 0.5 and 10.0
            // joined by HIPEN inside the range labels.
            if (BigDecimal.valueOf(numberRange[j][0]).equals(BigDecimal.valueOf(numberRange[j][1])))
            {
                buffer.append(PerfResourceMgr.getInstance().getResString("OPENCURLYBRACES"));
                buffer.append(numberRange[j][0]);
                buffer.append(PerfResourceMgr.getInstance().getResString("CLOSEDCURLYBRACES"));
            }
            else
            {
                buffer.append(PerfResourceMgr.getInstance().getResString("RIGHTCLOSED"));
                buffer.append(numberRange[j][0]);
                buffer.append(PerfResourceMgr.getInstance().getResString("HIPEN"));
                buffer.append(numberRange[j][1]);
                buffer.append(PerfResourceMgr.getInstance().getResString("LEFTCLOSING"));
            }

        }
        return buffer.toString();
    }

}

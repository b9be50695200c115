/*
 * A Swing text field that screens each insertion so the text parses as the number kind chosen at
 * construction: int, long, float, double, or one of two codes that also allow a leading minus
 * sign. Constructors store the bounds, the length cap and the fraction-digit cap, then install the
 * inner NumberDocument. That document's insertString builds the text as it would read after the
 * edit and keeps it only if typeCheck parses it within the bounds. The document reads the outer
 * field's type, min, max, maxLength, fractionNum, bBeep and oUnitCombo directly, so the setters
 * take effect on the next edit. The getters parse the trimmed text back into values.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.monitorconfiguration.common.PerfColFilterNameValue;
import com.swimap.iview.util.DebugTracer;

import java.awt.Toolkit;
import java.text.Collator;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PerfNumberTextField extends JFormattedTextField
{
    /**
     * Type codes stored in type, on which NumberDocument and getValueText branch; only codes 4 and
     * 5 accept a lone '-' as the text while typing.
     */
    public static final int INTEGER_TYPE = 0;
    public static final int LONG_TYPE = 1;
    public static final int FLOAT_TYPE = 2;
    public static final int DOUBLE_TYPE = 3;
    public static final int NEGATIVE_INT = 4;
    public static final int NEGATIVE_FLOAT = 5;
    public static final int GAUGE32_TYPE = 8;
    private static final long serialVersionUID = 48716311444344972L;

    /**
     * Shared by every field and used here only to test whether a string equals '.' or '-'.
     */
    private static final transient Collator m_collator = Collator.getInstance();

    private int type;
    /**
     * Most digits allowed after '.'; the constructors keep it in 0..5, turning any value outside
     * that range into 5.
     */
    private int fractionNum;
    /**
     * Caps the length of the whole text after an insertion, not the length of the inserted piece.
     */
    private int maxLength;
    private boolean bBeep;
    /**
     * typeCheck reads these through intValue, longValue, floatValue or doubleValue to match type,
     * so they must be non-null whenever text is inserted.
     */
    private Number min, max;
    /**
     * Optional unit selector, set only by the six-argument constructor; a non-empty insertion
     * enables it and a removal that leaves only whitespace disables it.
     */
    private JComboBox<PerfColFilterNameValue> oUnitCombo;

    public PerfNumberTextField()
    {
        // Defaults to INTEGER_TYPE, range 0 to Integer.MAX_VALUE, at most 20 characters.
        this(0, Integer.MAX_VALUE, 20);
    }

    public PerfNumberTextField(int iMaxLength)
    {
        this(0, Integer.MAX_VALUE, iMaxLength);
    }

    public PerfNumberTextField(int iMin, int iMax)
    {
        this(iMin, iMax, 20);
    }

    public PerfNumberTextField(int iMin, int iMax, int iMaxLength)
    {
        type = 0;
        fractionNum = 0;
        maxLength = 22;
        bBeep = false;
        min = null;
        max = null;
        // The int bounds are autoboxed to Integer, and typeCheck reads them back with intValue.
        min = iMin;
        max = iMax;
        maxLength = iMaxLength;
        type = 0;
        setDocument(new NumberDocument(type));
    }

    public PerfNumberTextField(long lMin, long lMax, int iMaxLength)
    {
        type = 0;
        fractionNum = 0;
        maxLength = 22;
        bBeep = false;
        min = null;
        max = null;
        min = lMin;
        max = lMax;
        maxLength = iMaxLength;
        type = 1;
        setDocument(new NumberDocument(type));
    }

    public PerfNumberTextField(float fMin, float fMax)
    {
        // FLOAT_TYPE with three fraction digits and 20 characters by default.
        this(fMin, fMax, 20, 3);
    }

    public PerfNumberTextField(float fMin, float fMax, int iMaxLength)
    {
        this(fMin, fMax, iMaxLength, 3);
    }

    public PerfNumberTextField(float fMin, float fMax, int iMaxLength, int iFraction)
    {
        type = 0;
        fractionNum = 0;
        maxLength = 22;
        bBeep = false;
        min = null;
        max = null;
        min = fMin;
        max = fMax;
        maxLength = iMaxLength;
        type = 2;
        fractionNum = iFraction;
        // Example: iFraction 7 or -1 becomes 5, while 0 to 5 are kept.
        if (0 > fractionNum || 5 < fractionNum)
        {
            fractionNum = 5;
        }
        setDocument(new NumberDocument(type));
    }

    public PerfNumberTextField(double fMin, double fMax, int iMaxLength, int iFraction)
    {
        type = 0;
        fractionNum = 0;
        maxLength = 22;
        bBeep = false;
        min = null;
        max = null;
        min = fMin;
        max = fMax;
        maxLength = iMaxLength;
        type = 3;
        fractionNum = iFraction;
        if (0 > fractionNum || 5 < fractionNum)
        {
            fractionNum = 5;
        }
        setDocument(new NumberDocument(type));
    }

    public PerfNumberTextField(double fMin, double fMax, int iMaxLength)
    {
        // DOUBLE_TYPE with five fraction digits.
        this(fMin, fMax, iMaxLength, 5);
    }

    /**
     * Same as the five-argument constructor, plus a unit combo whose enabled state follows whether
     * the field holds text.
     */
    public PerfNumberTextField(double fMin, double fMax, int iMaxLength, int iFraction, int type, JComboBox<PerfColFilterNameValue> oCombobox)
    {
        this(fMin, fMax, iMaxLength, iFraction, type);
        oUnitCombo = oCombobox;
    }

    public PerfNumberTextField(double fMin, double fMax, int iMaxLength, int iFraction, int type)
    {
        this.type = 0;
        fractionNum = 0;
        maxLength = 22;
        bBeep = false;
        min = null;
        max = null;
        min = fMin;
        max = fMax;
        maxLength = iMaxLength;
        this.type = type;
        // Codes below DOUBLE_TYPE are raised to DOUBLE_TYPE. Unlisted codes other than GAUGE32_TYPE
        // have no branch in NumberDocument, so only the '-' position and maxLength limit their
        // input.
        if (3 > type)
        {
            this.type = 3;
        }
        fractionNum = iFraction;
        if (0 > fractionNum || 5 < fractionNum)
        {
            fractionNum = 5;
        }
        setDocument(new NumberDocument(this.type));
    }

    public synchronized void setRespondBeep(boolean beep)
    {
        bBeep = beep;
    }

    /**
     * Re-renders the trimmed text through the wrapper type's toString; for example FLOAT_TYPE
     * '1.50' gives '1.5' and DOUBLE_TYPE '5' gives '5.0', while INTEGER_TYPE and unlisted codes
     * such as GAUGE32_TYPE return the trimmed text as is.
     */
    public String getValueText()
    {
        String text = super.getText().trim();
        if (text.length() != 0)
        {
            if (type == 0)
            {
                return text;
            }

            if (type == 1)
            {
                return Long.valueOf(text).toString();
            }

            if (type == 2)
            {
                return Float.valueOf(text).toString();
            }


            // A lone '-' left in a NEGATIVE_INT or NEGATIVE_FLOAT field makes Double.valueOf throw
            // NumberFormatException.
            if (type == 3 || ((type == NEGATIVE_FLOAT)) || (type == NEGATIVE_INT))
            {
                return Double.valueOf(text).toString();
            }
        }

        return text;
    }

    public int getIntValue()
    {

        String text = super.getText().trim();
        // Integer.MIN_VALUE marks an empty field; other text must parse as int, or
        // NumberFormatException is thrown.
        if (text.length() == 0)
            return Integer.MIN_VALUE;
        return Integer.parseInt(text);
    }

    public long getLongValue()
    {
        String text = super.getText().trim();
        if (text.length() == 0)
            return Long.MIN_VALUE;
        return Long.parseLong(text);
    }

    public float getFloatValue()
    {
        String text = super.getText().trim();
        // Float.MIN_VALUE is the smallest positive float, about 1.4e-45, not the most negative
        // one, so this empty marker is a tiny positive number.
        if (text.length() == 0)
            return Float.MIN_VALUE;
        return Float.parseFloat(text);
    }

    /**
     * Reads the selection straight from the document between the caret's dot and mark, lower
     * offset first. It returns null when nothing is selected and turns a BadLocationException into
     * IllegalArgumentException.
     */
    @Override
    public String getSelectedText()
    {
        String txt = null;
        int end;
        int start;
        Caret caret = getCaret();
        start = Math.min(caret.getDot(), caret.getMark());
        end = Math.max(caret.getDot(), caret.getMark());
        if (start != end)
        {
            try
            {
                Document doc = getDocument();
                txt = doc.getText(start, end - start);
            }
            catch (BadLocationException bl)
            {
                throw new IllegalArgumentException(bl.getMessage());
            }
        }
        return txt;
    }

    /**
     * True only for NEGATIVE_INT and NEGATIVE_FLOAT.
     */
    private boolean isNegativeSupported()
    {
        return (type == NEGATIVE_FLOAT) || (type == NEGATIVE_INT);
    }

    private class NumberDocument extends PlainDocument
    {

        private static final long serialVersionUID = 5904301076221640012L;
        /**
         * Cached from the outer field's type when the document is built.
         */
        private boolean isNegativeSupported = false;

        public NumberDocument(int iType)
        {
            // Writes the outer field's type, so the document and the getters branch on the same
            // code.
            type = iType;
            isNegativeSupported = isNegativeSupported();
        }

        /**
         * Passes three gates before inserting: the inserted piece must parse for its type, a lone
         * '-' piece may only go at offset 0, and the full new text must fit maxLength and pass
         * typeCheck. Any rejection returns without changing the text.
         */
        @Override
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {

            try
            {
                Object parseType = null;
                // For the float and double codes a lone '.' is not parsed, so a decimal point can
                // be typed and typeCheck judges the whole text instead.
                switch (type)
                {
                case INTEGER_TYPE:
                    parseType = Integer.parseInt(str);
                    break;
                case LONG_TYPE:
                case GAUGE32_TYPE:
                    parseType = Long.parseLong(str);
                    break;
                case FLOAT_TYPE:
                    if (m_collator.compare(str, ".") != 0)
                    {
                        parseType = Float.parseFloat(str);
                    }
                    break;
                case DOUBLE_TYPE:
                case NEGATIVE_INT:
                case NEGATIVE_FLOAT:
                    if (m_collator.compare(str, ".") != 0)
                    {
                        parseType = Double.parseDouble(str);
                    }
                    break;
                // Unlisted codes throw here and reach the catch below the same way a parse failure
                // does.
                default:
                    throw new Exception("unknown number type!!!");
                }
                if (null != parseType)
                {

                    DebugTracer.trace("parse type is " + String.valueOf(parseType));
                }

            }
            catch (Exception ex)
            {
                // For codes other than 4 and 5 a failed piece is not refused here and continues to
                // typeCheck. Example: with INTEGER_TYPE and min -10, a '-' typed before '5' fails
                // to parse alone, but '-5' then passes typeCheck.
                if (bBeep)
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                // with negative support only a lone "-" may pass the parse failure
                if (isNegativeSupported && 0 != m_collator.compare(str, "-"))
                {
                    return;
                }
            }

            // Holds for every type: a '-' piece is refused anywhere but the front.
            if (0 == m_collator.compare(str, "-"))
            {
                if (0 != offs)
                {
                    return;
                }
            }

            // Example: text '12' with '5' inserted at offset 1 gives sNew '152'.
            String sOld = getText(0, getLength());
            String beforeOffset = sOld.substring(0, offs);
            String afterOffset = sOld.substring(offs, sOld.length());
            String sNew = beforeOffset + str + afterOffset;

            // The length is checked on the whole result, so a paste that would overflow is refused
            // in full rather than truncated.
            if (sNew.length() > maxLength)
            {
                if (bBeep)
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }

            try
            {
                // Every intermediate state must be valid, except that a value from 1 (0 with a
                // fraction) up to min is kept as the start of a longer number: with min 10, "1"
                // then "15" can be typed. Callers check min when the value is used.
                typeCheck(sNew);
            }
            catch (Exception ex)
            {
                if (bBeep)
                {
                    Toolkit.getDefaultToolkit().beep();
                }
                return;
            }
            // The combo is enabled only when something non-empty was actually inserted.
            super.insertString(offs, str, attributes);
            if (null != oUnitCombo && !str.isEmpty())
            {
                oUnitCombo.setEnabled(true);
            }
        }

        /**
         * Throws on any text that does not parse for the type or lies outside the bounds, and
         * insertString turns the throw into a refused edit.
         */
        private void typeCheck(String sNew) throws Exception
        {
            if ((1 == sNew.length()) && (0 == m_collator.compare(sNew, "-")) && isNegativeSupported)
            {
                return;
            }

            if (type == INTEGER_TYPE)
            {
                int iValue = Integer.parseInt(sNew);
                // Example: min 10, max 100 accepts 1 to 100 while typing; with min -5 the floor
                // stays -5.
                if (iValue < Math.min(min.intValue(), 1) || iValue > max.intValue())
                {
                    throw new Exception("invalid number!!!");
                }
            }

            if (type == LONG_TYPE || type == GAUGE32_TYPE)
            {
                long lValue = Long.parseLong(sNew);
                if (lValue < Math.min(min.longValue(), 1) || lValue > max.longValue())
                {
                    throw new Exception("invalid number!!!");
                }
            }

            // The float floor is min(min, 0) rather than 1, so '0' and '0.5' can start a value
            // below a positive min.
            if (type == FLOAT_TYPE)
            {
                float fValue = Float.valueOf(sNew).floatValue();
                int i = 0;
                for (i = 0; i < sNew.length() && sNew.charAt(i) != '.'; i++)
                {
                    ;
                }
                // i ends one past the '.', or at length+1 when there is none. "1.234" gives 5 - 2
                // = 3 digits, which is checked against fractionNum.
                i++;
                if (sNew.length() - i > fractionNum)
                {
                    throw new Exception("invalid number!!!");
                }
                // Example: min 2.5 lets '0.7' through while typing, and min -3 stays the floor.
                if (fValue < Math.min(min.floatValue(), 0) || fValue > max.floatValue())
                {
                    throw new Exception("invalid number!!!");
                }
            }

            // This branch checks both bounds; NEGATIVE_INT also requires an integer.
            if (((type == DOUBLE_TYPE)) || ((type == NEGATIVE_FLOAT)) || (type == NEGATIVE_INT))
            {
                // Double.valueOf accepts '1.' and '.5', so a decimal point can be typed at either
                // end.
                double dValue = Double.valueOf(sNew).doubleValue();
                if (type == NEGATIVE_INT)
                {
                    // The result is discarded; only the throw matters, and it refuses any text
                    // with a '.' or an exponent.
                    Integer.parseInt(sNew);
                }
                int i = 0;
                for (i = 0; i < sNew.length() && sNew.charAt(i) != '.'; i++)
                {
                    ;
                }
                i++;
                // The floor here is min(min, 0), the same as for FLOAT_TYPE.
                if (dValue < Math.min(min.doubleValue(), 0) || dValue > max.doubleValue())
                {
                    throw new Exception("invalid number!!!");
                }
            }
        }

        /**
         * Removal is not screened, so deleting characters can leave text that insertString would
         * refuse, such as '-' or '15' from '150' with min 100.
         */
        @Override
        public void remove(int offs, int len) throws BadLocationException
        {
            super.remove(offs, len);
            // Whitespace-only text counts as empty here, so the combo is disabled once no visible
            // characters are left.
            if (null != oUnitCombo && super.getText(super.getStartPosition().getOffset(), super.getEndPosition().getOffset()).trim().isEmpty())
            {
                oUnitCombo.setEnabled(false);
            }
        }
    }

    /**
     * New limits apply from the next insertion on; text already in the field is not rechecked.
     */
    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    public void setMin(Number min)
    {
        this.min = min;
    }

    public Number getMin()
    {
        return min;
    }

    public void setMax(Number max)
    {
        this.max = max;
    }

    public Number getMax()
    {
        return max;
    }
}

package com.huawei.pmsutility.common.components;

import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.Serializable;
import java.text.Collator;
import java.text.Normalizer;
import java.util.Comparator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Orders Vector rows by the text of one column, or other objects by their toString through the
 * collator. Column results are negated when bIsAscending is false.
 */
public class TableComparator<E> implements Comparator<E>, Serializable {

    private static final long serialVersionUID = -601187819659744509L;
    /**
     * According to what column we compare
     */
    protected int iColumnIndex;

    /**
     * sorting direction
     */
    protected boolean bIsAscending;

    /**
     * whether compare number & string
     */
    protected boolean bCompareNumAndString = false;

    public TableComparator() {
        super();
        this.bIsAscending = false;
        this.iColumnIndex = 0;
    }

    public TableComparator(boolean ascending, int column, boolean isNumAndStringComp) {
        super();
        this.bIsAscending = ascending;
        this.iColumnIndex = column;
        this.bCompareNumAndString = isNumAndStringComp;
    }

    /**
     * compare two vectors
     * 
     * @param firstObj
     *            first compared vector
     * @param secondObj
     *            second compared vector
     */
    @Override
    public int compare(Object firstObj, Object secondObj) {
        // first check whether any is null
        if (null == firstObj || null == secondObj) {
            // A null argument counts as equal to anything.
            return 0;

        }

        // compare Vector
        if (firstObj instanceof Vector == false || secondObj instanceof Vector == false) {
            // if no vector, let it compare two Object
            return Collator.getInstance().compare(firstObj.toString(), secondObj.toString());
        }
        // Both rows must have more than iColumnIndex elements, or get throws. A null cell goes
        // before a non-null one when ascending and after it when descending.
        if ((null == ((Vector<?>) firstObj).get(this.iColumnIndex)) && (null != ((Vector<?>) secondObj).get(this.iColumnIndex))) {
            return bIsAscending ? -1 : 1;
        }
        if ((null != ((Vector<?>) firstObj).get(this.iColumnIndex)) && (null == ((Vector<?>) secondObj).get(this.iColumnIndex))) {
            return bIsAscending ? 1 : -1;
        }
        if ((null != ((Vector<?>) firstObj).get(this.iColumnIndex)) && (null != ((Vector<?>) secondObj).get(this.iColumnIndex))) {
            String oFirstString = ((Vector<?>) firstObj).get(iColumnIndex).toString();
            String oSecondString = ((Vector<?>) secondObj).get(iColumnIndex).toString();
            // judge whether both strings are empty
            if (0 == oFirstString.length() && 0 == oSecondString.length()) {
                // Two empty strings are equal. A single empty string still goes through the
                // collator.
                return 0;
            }

            // compare the specific column
            int iReturnValue = 0;
            if (!this.bCompareNumAndString) {
                iReturnValue = this.compareString(oFirstString, oSecondString);
            } else {
                iReturnValue = this.compareByNumberAndString(oFirstString, oSecondString);
            }

            return iReturnValue;
        }
        // Reached only when both cells are null, which counts as equal.
        return 0;
    }

    /**
     * compare string
     * 
     * @param oFirstValue
     *            the first compare object
     * @param oSecondValue
     *            the second compare object
     * @return -1 oFirstValue less than oSecondValue 0 oFirstValue equal with
     *         oSecondValue 1 oFirstValue greater than oSecondValue
     */
    protected int compareString(Object oFirstValue, Object oSecondValue) {
        int iReturnValue;

        // Both sides are lowercased with the resource locale first, so case alone does not change
        // the order.
        iReturnValue = Collator.getInstance().compare(((String) oFirstValue).toLowerCase(ResourceMng.getInstance().getLocale()),
                oSecondValue.toString().toLowerCase(ResourceMng.getInstance().getLocale()));
        iReturnValue = bIsAscending ? iReturnValue : iReturnValue * (-1);

        return iReturnValue;
    }

    /**
     * Digit runs are padded before collation so that shorter numbers line up with longer ones. For
     * example "a7" becomes "a" plus 19 spaces plus "7", and "a12" becomes "a" plus 18 spaces plus
     * "12".
     */
    protected int compareByNumberAndString(String oFirstValue, String oSecondValue) {

        // pad the numbers so they compare by value
        oFirstValue = this.updateNumberString(oFirstValue);
        oSecondValue = this.updateNumberString(oSecondValue);

        int iReturnValue = Collator.getInstance().compare(
                (String.valueOf(oFirstValue)).toLowerCase(ResourceMng.getInstance().getLocale()),
                (String.valueOf(oSecondValue)).toLowerCase(ResourceMng.getInstance().getLocale()));
        iReturnValue = bIsAscending ? iReturnValue : (iReturnValue) * (-1);
        return iReturnValue;
    }

    /**
     * update number string: each run of digits is padded with leading spaces
     * to a fixed width
     * 
     * @param str
     *            original string
     * @return padded string
     */
    protected String updateNumberString(String str) {
        String strDigitsPattern = "([0-9]+)";
        String strSpace = " ";
        int iDigitsWidth = 20;
        Pattern oPattern = Pattern.compile(strDigitsPattern);

        // NFKC first turns full-width digits into ASCII digits, so the [0-9] pattern matches them
        // too.
        Matcher oMatcher = oPattern.matcher(Normalizer.normalize(str, Normalizer.Form.NFKC));
        StringBuffer strBuf = new StringBuffer();
        while (oMatcher.find()) {
            // The replacement holds only spaces and digits, so appendReplacement finds no $ or
            // backslash to interpret.
            String strReplace = this.setStringToFitWidth(oMatcher.group(1), strSpace, iDigitsWidth);
            oMatcher.appendReplacement(strBuf, strReplace);
        }
        oMatcher.appendTail(strBuf);
        return strBuf.toString();
    }

    private String setStringToFitWidth(String str, String strTag, int iLength) {
        String strRet = str;
        // Runs of 20 or more digits are left unchanged, so numbers that long are not aligned by
        // width.
        if (str.length() < iLength) {
            int len = iLength - str.length();
            StringBuilder strSpace = new StringBuilder();
            for (int i = 0; i < len; i++) {
                strSpace.append(strTag);
            }
            strRet = strSpace.toString() + str;
        }
        return strRet;
    }
}

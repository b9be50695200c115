/*
 * Orders table rows held as Vectors by one column, in the direction given at construction. Column
 * 0 is always ordered as time: rows that hold only digits are compared as text, and others are
 * parsed with the application's date-time pattern. Other columns compare numerically when both
 * values parse as doubles and by collator otherwise, or by a mixed number-and-text comparison when
 * bCmpNumAndStr is set. In every mode a true bIsAscending negates the natural comparison result.
 */
package com.huawei.pms.realtimeperformance.common;

import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.io.Serializable;
import java.text.Collator;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RTPTableComparator implements Comparator< Object > , Serializable
{
	private static final long serialVersionUID = -6463920675529436616L;

	/**
	 * Matches values made of digits only.
	 */
	private static final Pattern SECONDS_TIME_COMPILE = Pattern.compile( "^\\d+$" );

    /**
     * Set only by the three-argument constructor; when false, the numeric-or-collator comparison
     * is used.
     */
    protected boolean bCmpNumAndStr = false;
    private int       iColumnIndex;
    private boolean   bIsAscending;
    private DateFormat dateFormat = new SimpleDateFormat(CommonUtility.getFormatInDateTimePattern());
    
    public RTPTableComparator( int iColNo , boolean bAscending, boolean bCompareNumAndString )
    {
        this.iColumnIndex = iColNo;
        this.bIsAscending = bAscending;
        this.bCmpNumAndStr = bCompareNumAndString;
    }
    public RTPTableComparator( int iColNo , boolean bAscending)
    {
        this.iColumnIndex = iColNo;
        this.bIsAscending = bAscending;
    }
    /**
     * override comparative method
     */
    @Override
    public int compare( final Object o1 , final Object o2 )
    {
        // A null on either side gives -1, whichever argument it is.
        if( null == o1 || null == o2 )
        {
            return -1;
        }
        // Objects that are not both Vectors are treated as equal.
        if( o1 instanceof Vector< ? > && o2 instanceof Vector< ? > )
        {
        	// if First Column is Time, do Time sort
        	if (0 == iColumnIndex){
        		return collectionTimeSorting(o1, o2);
        	}
            return valueSorting(o1, o2);
        }
        return 0;
    }
	/**
	 * Compares two rows by the value in the sort column.
	 */
	private int valueSorting( final Object o1 , final Object o2 )
	{
		Object oFirstVal = getValueForColumnIndex( ( Vector< ? > ) o1 , iColumnIndex );
		Object oSecondVal = getValueForColumnIndex( ( Vector< ? > ) o2 , iColumnIndex );
		
		int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
		// With unit formatting enabled, both values are turned into plain number strings so the
		// parse below succeeds on values that carried units.
		if(enableUnitSwitch > 0)
		{
		    oFirstVal = PerfIndicatorUnitHandler.getInstance().convertToNumber(oFirstVal).toString();
	        oSecondVal = PerfIndicatorUnitHandler.getInstance().convertToNumber(oSecondVal).toString();
		}
		// A missing value on either side makes the rows equal.
		if( null == oFirstVal || null == oSecondVal ) { return 0; }
		int iReturnValue = 0;
		if( !bCmpNumAndStr )
		{
			int iCompare = 0;
			// If either value is not a String, iReturnValue stays 0 and the rows count as equal.
			if (oFirstVal instanceof String
					&& oSecondVal instanceof String){
				try
				{
					// Example: "9" and "10" parse, compareTo gives -1, and with bIsAscending true
					// the method returns 1.
					Double oFirstDoubleVal = Double.parseDouble(
							(String)oFirstVal);
					
					Double oSecondDoubleVal = Double.parseDouble(
							(String)oSecondVal);
					iCompare = oFirstDoubleVal.compareTo(oSecondDoubleVal);
				}
				catch(NumberFormatException e)
				{
					// Falls back to collation of both raw strings when either one fails to parse.
					String strFirstVal = (String)oFirstVal;
					String strSecondVal = (String)oSecondVal;
					iCompare = Collator.getInstance().compare(strFirstVal, strSecondVal);
				}
				iReturnValue = bIsAscending ? -iCompare : iCompare;
			}


		}
		else
		{
			// Both values must be Strings here, or the cast throws.
			iReturnValue = compareByNumberAndString( ( String ) oFirstVal , ( String ) oSecondVal );
		}
		return iReturnValue;
	}
	/**
	 * if first column is time, use this sort method
	 */
	private int collectionTimeSorting( final Object o1 , final Object o2 )
	{
		// Values in column 0 must be Strings.
		String oFirstTime = ( String ) getValueForColumnIndex( ( Vector< ? > ) o1 , 0 );
		String oSecondTime = ( String ) getValueForColumnIndex( ( Vector< ? > ) o2 , 0 );
		return compareTime( oFirstTime , oSecondTime );
	}
	private int compareTime( String strFirstTime , String strSecondTime ) 
	{

		try
		{
			int compare = 0;
			// Digit-only values are compared character by character, so they order by number only
			// when they have the same length.
			if( RTPTableComparator.SECONDS_TIME_COMPILE.matcher( strFirstTime ).matches()
					&& RTPTableComparator.SECONDS_TIME_COMPILE.matcher( strSecondTime ).matches() )
			{
				compare = strFirstTime.compareTo( strSecondTime );
			}
			else
			{
				// When either value is not digit-only, both are parsed as dates with the
				// configured pattern.
				Date firstDate = this.dateFormat.parse( strFirstTime );
				Date secondDate = this.dateFormat.parse( strSecondTime );
				compare = firstDate.compareTo( secondDate );
			}

			if( !this.bIsAscending )
			{
				return compare;
			}
			else
			{
				return -compare;
			}
		}
		catch( ParseException e )
		{
			// A value that cannot be parsed makes the two rows equal.
			return 0;
		}
	}
    private Object getValueForColumnIndex( final Vector< ? > oObj, final int iColIndex )
    {
    	// Throws if the row is shorter than the requested column.
    	return oObj.get(iColIndex);
    }
    /**
     * Compares a pair of strings that comprise numbers and text
     */
    protected int compareByNumberAndString( final String oFirstValue , final String oSecondValue )
    {
         String strFirstValue = updateNumberString( oFirstValue );
         String strSecondValue = updateNumberString( oSecondValue );
         // Padded values are lower-cased in the application locale before collation, so letter
         // case does not affect order.
         int iReturnValue = Collator.getInstance().compare( strFirstValue.toLowerCase(ResourceMng.getInstance().getLocale() ) ,
                 strSecondValue.toLowerCase(ResourceMng.getInstance().getLocale() ) );
         if( iReturnValue != 0 )
         {
             iReturnValue = this.bIsAscending ? iReturnValue : iReturnValue * -1;
         }
         // Net result: ascending returns the negated comparison and descending returns it
         // unchanged; for example, r = 1 ascending stays 1 and becomes -1, while descending turns
         // into -1 and then 1.
         return -iReturnValue;
    }

    /**
     * Use regex to get all the digits and replace the digits string with the string which 
     * was re-constructed the digits string by adding space to ensure the two digits string length equals,
     *  the returned string was the updated string
     * @param strValue string to update
     * @return updated string
     */
    protected String updateNumberString( final String strValue )
    {
        // Every run of digits is left-padded with spaces to 20 characters, so numbers of different
        // lengths occupy the same positions when compared.
        String strDigitsPattern = "([0-9]+)";
        String strSpace = " ";
        int iDigitsWidth = 20;
        Pattern oPattern = Pattern.compile( strDigitsPattern );
        // NFKC folds full-width digits to ASCII, so the pattern also matches them.
        Matcher oMatcher = oPattern.matcher( Normalizer.normalize( strValue , Normalizer.Form.NFKC ) );
        StringBuffer strBuf = new StringBuffer();
        while( oMatcher.find() )
        {
            String strReplace = setStringToFitWidth( oMatcher.group( 1 ) , strSpace , iDigitsWidth );
            // The replacement holds only spaces and digits, so it needs no quoting for
            // appendReplacement.
            oMatcher.appendReplacement( strBuf , strReplace );
        }
        oMatcher.appendTail( strBuf );
        return strBuf.toString();
    }
    /**
     * Set the string to fit width
     * @param strDigits Digits string
     * @param strTag string tag
     * @param iLength Length
     * @return string
     */
    private String setStringToFitWidth( String strDigits , String strTag , int iLength )
    {
        // A run of 20 or more digits is returned unchanged.
        if( strDigits.length() < iLength )
        {
            int len = iLength - strDigits.length();
        	StringBuilder strSpace = new StringBuilder();
            for( int i = 0; i < len; i++ )
            {
                strSpace.append( strTag );
            }
            strDigits =strSpace.toString() + strDigits;
        }
        return strDigits;
    } 

}

package com.huawei.pmsutility.common;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.swimap.iview.util.DebugTracer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

/**
 * <PRE>
 * 
 * Utility for Indicator Units
 * 
 * Numbers of a KMG unit are divided by 1000 (or 1024 for bit/byte units) and
 * shown with the suffix K/M/G/T/P/E/Z/Y/B, using the configured precision.
 * </PRE>
 */
public class PerfIndicatorUnitHandler implements IPMSObjectDeallocator{
	
	public static final int SMALL_KILO = 1000;

	public static final int BIG_KILO = 1024;

	private static final String BIT = PerfResourceMgr.getInstance().getResString("BIT");

	private static final String BYTE = PerfResourceMgr.getInstance().getResString("BYTE");

	private static final String BITS = PerfResourceMgr.getInstance().getResString("BITS");

	private static final String BYTES = PerfResourceMgr.getInstance().getResString("BYTES");

	private static final String BIT_CN = PerfResourceMgr.getInstance().getResString("BIT_CN");

	private static final String BYTE_CN = PerfResourceMgr.getInstance().getResString("BYTE_CN");

	private static final String BITS_CN = PerfResourceMgr.getInstance().getResString("BITS_CN");

	private static final String BYTES_CN = PerfResourceMgr.getInstance().getResString("BYTES_CN");

	private static PerfIndicatorUnitHandler m_oPerfIndicatorUnitHandler;

	private int enableUnitFormat = 0;

	private HashMap<String, Integer> unitsMap = new HashMap<String, Integer>();

	private HashMap<String, String> indicatorUnitMap = new HashMap<String, String>();

	private Map<Integer, DecimalFormat> decimalFormatMap = new HashMap<Integer, DecimalFormat>();

	// use  getInstance()
	private PerfIndicatorUnitHandler() {
		initComponents();
	}

	/**
	 * Created on first call and registered with the destructor; setToNULL clears the field, so the
	 * next call builds a new instance and rereads the configuration.
	 */
	public static PerfIndicatorUnitHandler getInstance() {
		if (null == m_oPerfIndicatorUnitHandler) {
			m_oPerfIndicatorUnitHandler = new PerfIndicatorUnitHandler();
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_oPerfIndicatorUnitHandler);
		}
		return m_oPerfIndicatorUnitHandler;
	}
    
	private static void setNull() {
		m_oPerfIndicatorUnitHandler = null;
	}

	/**
	 * Initialize
	 */
	private void initComponents() {
		DebugTracer.trace(1, getClass().getName(), "initComponents", "Entering initComponents");

		// KMG units configuration
		String enableunitvalue = PerfResourceConfMgr.getInstance().getResString("ENABLEUNITFORMAT");
		try {
			// A missing or non-numeric ENABLEUNITFORMAT turns KMG formatting on (1), not off.
			enableUnitFormat = Integer.parseInt(enableunitvalue);
		} catch (Exception e) {
			enableUnitFormat = 1;
		}

		String unitsForSwitch = PerfResourceConfMgr.getInstance().getResString("UNITSFORCONFIGARATION");
		populateUnitsMap(unitsForSwitch);

		DebugTracer.trace(1, getClass().getName(), "initComponents", "Exiting initComponents");
	}

	private void populateUnitsMap(String unitsForSwitch) {
		// Each comma-separated unit maps to its divisor: 1024 for the bit/byte names, 1000 for
		// anything else. Tokens are not trimmed, so " BIT" gets 1000. A repeated unit is simply
		// put again.
		StringTokenizer st = new StringTokenizer(unitsForSwitch, ",");

		while (st.hasMoreTokens()) {
			String unit = st.nextToken();
			if (compareUnits(unit)) {
				unitsMap.put(unit, BIG_KILO);
			} else {
				unitsMap.put(unit, SMALL_KILO);
			}
		}
	}

	private boolean compareUnits(String unit) {
		if (null == unit) {
			return false;
		}
		// Exact, case-sensitive match against the English and CN bit/byte names.
		return unit.equals(BIT) || unit.equals(BYTE) || unit.equals(BITS) || unit.equals(BYTES) || unit.equals(BIT_CN)
				|| unit.equals(BYTE_CN) || unit.equals(BITS_CN) || unit.equals(BYTES_CN);
	}

	/**
	 * Scales value into K/M/G... form. Null, empty, "--" and non-numeric input all give "--".
	 * Example with divisor 1000 and precision 3: "1234567" is divided twice to 1.234567 and shown
	 * as "1.235M".
	 */
	public String getDisplay(String value, int divisor) {
		try {
			if (value == null || "--".equals(value) || value.isEmpty()) {
				return "--";
			}

			BigDecimal oBigDecimal = new BigDecimal(value);
			double quotient = oBigDecimal.doubleValue();
			int count = 0;
			// Stops at 9 divisions, matching the last suffix B; a larger value stays above the
			// divisor with suffix B. Values below the divisor, including negatives, are never
			// divided.
			while (quotient >= divisor && count < 9) {
				quotient /= divisor;
				count++;
			}
			
			StringBuilder sb = new StringBuilder();
			String format = getDecimalFormat().format(quotient);
			if (count == 0) {
				// An unscaled integer string comes back as given ("999"), while a decimal one is
				// reformatted ("999.5" becomes "999.500" at precision 3).
				return value.contains(".") ? format : value;
			} else {
				sb.append(format);
			}
			
			switch (count) {
			case 1:
				sb.append("K");
				break;
			case 2:
				sb.append("M");
				break;
			case 3:
				sb.append("G");
				break;
			case 4:
				sb.append("T");
				break;
			case 5: {
				sb.append("P");
				break;
			}
			case 6: {
				sb.append("E");
				break;
			}
			case 7: {
				sb.append("Z");
				break;
			}
			case 8: {
				sb.append("Y");
				break;
			}
			case 9: {
				sb.append("B");
				break;
			}
			default: {
				break;
			}

			}

			return sb.toString();
		} catch (NumberFormatException e) {
			DebugTracer.trace(1, getClass().getName(), "getDisplay", "The value of non-number ");
			return "--";
		} catch (Exception e) {
			DebugTracer.trace(e);
			return "--";
		}
	}

	/**
	 * get the DecimalFormat
	algorithm:
	eg. KMG_DATA_PRECISION = 3:
	value=1234567, the obtain data=1.235M
	value= 12345678, the obtain data= 12.346M
	value= 123456789, the obtain data =123.457M
	value= 1234567890, the obtain data= 1.235G
	 * @return
	 */
	public DecimalFormat getDecimalFormat() {
		// Precision comes from the user setting KMG_DATA_PRECISION. An unparsable value, or one
		// outside 0..10, falls back to 3.
		int precision = 3;
		
		try {
			precision = Integer.parseInt(UserCfgUtil.getUserCfgValue("KMG_DATA_PRECISION"));
		} catch (NumberFormatException e) {
			precision = 3;
		}
		
		if(precision > 10 || precision < 0){
			//protect when the kmg precision > 10 use 3 
			precision = 3;
		}
		// One format is cached per precision. The pattern keeps trailing zeros, e.g. "0.000" for
		// precision 3, and precision 0 gives whole numbers.
		DecimalFormat df = decimalFormatMap.get(precision);
		if (null == df) {
			if(0 == precision) {
				df = new DecimalFormat("0");
			} else {
				StringBuilder sb = new StringBuilder("0.");
				for (int i = 0; i < precision; i++) {
					sb.append("0");
				}
				df = new DecimalFormat(sb.toString());
			}
			decimalFormatMap.put(precision, df);
		}
		return df;
	}

	/**
	 * For KMG unit numbers, will convert them to numbers and do comparison
	 * @param obj
	 * @return
	 */
	public Object convertToNumber(Object obj) {

		// Reverses the getDisplay suffix. It always uses powers of 1000, even for 1024-based
		// units, so "1.000K" gives 1000.0. Input must be a non-empty String. "--" comes back as
		// the same object; anything else comes back as a Double.
		String indicatorValue = (String) obj;
		if ("--".equals(indicatorValue)) {
			return obj;
		}

		// The last character decides. A digit means no suffix; any other character is dropped, and
		// an unknown letter leaves the number unscaled.
		char notation = indicatorValue.charAt(indicatorValue.length() - 1);
		if (Character.isDigit(notation)) {
			return Double.parseDouble(indicatorValue);
		} else {
			Double oDouble = Double.parseDouble(indicatorValue.substring(0, indicatorValue.length() - 1));
			Object oValue;
			switch (notation) {
			case 'K': {
				oDouble = oDouble * Math.pow(10, 3);
				oValue = oDouble;
				break;
			}
			case 'M': {
				oDouble = oDouble * Math.pow(10, 6);
				oValue = oDouble;
				break;
			}
			case 'G': {
				oDouble = oDouble * Math.pow(10, 9);
				oValue = oDouble;
				break;
			}
			case 'T': {
				oDouble = oDouble * Math.pow(10, 12);
				oValue = oDouble;
				break;
			}
			case 'P': {
				oDouble = oDouble * Math.pow(10, 15);
				oValue = oDouble;
				break;
			}
			case 'E': {
				oDouble = oDouble * Math.pow(10, 18);
				oValue = oDouble;
				break;
			}
			case 'Z': {
				oDouble = oDouble * Math.pow(10, 21);
				oValue = oDouble;
				break;
			}
			case 'Y': {
				oDouble = oDouble * Math.pow(10, 24);
				oValue = oDouble;
				break;
			}
			case 'B': {
				oDouble = oDouble * Math.pow(10, 27);
				oValue = oDouble;
				break;
			}
			default: {
				oValue = oDouble;
				break;
			}
			  }
			return oValue;
		}
	}

 
	@Override
	public void setToNULL() {
		// Drops the singleton so getInstance rebuilds it.
		PerfIndicatorUnitHandler.setNull();
	}

	public HashMap<String, Integer> getUnitsMap() {
		// Returns the live map, so changes made by callers affect isIndicatorUnitSupportKMG.
		return unitsMap;
	}

	public HashMap<String, String> getIndicatorUnitMap() {
		return indicatorUnitMap;
	}
	

	
    
    /** method for get the customscale map
     * @param indiDataValue
     * @param indicatorUnit
     * @return map
     */
    public Map<Double, Object> createScaleWithKMG(Double indiDataValue, String indicatorUnit) {
        //Convert value to string
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        // Grouping is off so that the text before '.' is just the integer digits, e.g. 3456 gives
        // "3456" and a length of 4.
        String indiDatas = numberFormat.format(indiDataValue);
        
        //Interception of a few bits before '.',If there is no '.', the entire string string length
        int indiDataLength = StringUtils.substringBefore(indiDatas, ".").length();
        
        //Data offset
        double convertOffsetValue = ((int) (indiDataValue / Math.pow(10, (indiDataLength - 2)))) / 10.0;
        
        //The length of the variable datum range is displayed according to the range of the converted data.
        double scale = 0;
        //Offset range [1,2),datum range of 0.2
        double scaleValueOne = 1;
        double scaleValueTwo = 2;
        //Offset range [2,5),datum range of 0.5
        double scaleValueFive = 5;
        //Offset range [5,10),datum range of 1.0
        double scaleValueTen = 10;
        
        double quintileScale = 0.2;
        double halfScale = 0.5;
        //If the first bit is in the range of 1~2  
        if (convertOffsetValue >= scaleValueOne && convertOffsetValue < scaleValueTwo) {
            // Tick step by leading value: [1,2) uses 0.2, [2,5) uses 0.5, [5,10) uses 1.
            scale = quintileScale;
        } else if (convertOffsetValue >= scaleValueTwo && convertOffsetValue < scaleValueFive) {
            scale = halfScale;
        } else if (convertOffsetValue >= scaleValueFive && convertOffsetValue < scaleValueTen) {
            scale = 1;
        }
        //The number of data scales
        int intervalsNum = (int) (convertOffsetValue / scale) + 1;
        //The interval of the variable data range display of the user interface
        double realScaleInterval = scale * Math.pow(10, (indiDataLength - 1));
        
        Double realScaleIntervalconvertDouble = null;
        
        // indicatorUnit must be a key of the units map. Otherwise this is null, and unboxing it in
        // the getDisplay call throws NullPointerException.
        Integer unit = getInstance().getUnitsMap().get(indicatorUnit);
        
        Map<Double, Object> customYAxisTikeLablesMap = new HashMap<Double, Object>();
        // Inclusive bound, so the last tick lies above the value. Example 3456: step 0.5 gives
        // (int) 6.8 + 1 = 7 intervals, interval 0.5 * 10^3 = 500, and ticks 0..3500. The label for
        // 3500 with divisor 1000 is "3.500K".
        for (int i = 0; i <= intervalsNum; i++) {
            realScaleIntervalconvertDouble = realScaleInterval * i;
            DecimalFormat df = new DecimalFormat("#0.0");
            String realScaleIntervalconvertStr = df.format(realScaleIntervalconvertDouble);
            customYAxisTikeLablesMap.put(realScaleIntervalconvertDouble, getInstance().getDisplay(realScaleIntervalconvertStr,
                    unit));
        }
        
        return customYAxisTikeLablesMap;
    }
    /**
     * is IndicatorUnit SupportKMG
     * 
     * @param unit
     * @return
     */
    public boolean isIndicatorUnitSupportKMG(String unit) {

        // True only when formatting is enabled (> 0) and the unit is configured. A null map set
        // through setUnitsMap gives false.
        final boolean isEmpty = unitsMap == null || unitsMap.isEmpty();
        // whether the current indicator passed in to support KMG display
        final boolean isKMGIndiUnit = !isEmpty && unitsMap.get(unit) != null;

        return enableUnitFormat > 0 && isKMGIndiUnit;
    }

    /**
     * @return the enableUnitFormat
     */
    public int getEnableUnitFormat() {
        return enableUnitFormat;
    }

    /**
     * @param enableUnitFormat the enableUnitFormat to set
     */
    public void setEnableUnitFormat(int enableUnitFormat) {
        this.enableUnitFormat = enableUnitFormat;
    }

    /**
     * @param unitsMap the unitsMap to set
     */
    public void setUnitsMap(HashMap<String, Integer> unitsMap) {
        this.unitsMap = unitsMap;
    }

    /**
     * @param indicatorUnitMap the indicatorUnitMap to set
     */
    public void setIndicatorUnitMap(HashMap<String, String> indicatorUnitMap) {
        this.indicatorUnitMap = indicatorUnitMap;
    }
}

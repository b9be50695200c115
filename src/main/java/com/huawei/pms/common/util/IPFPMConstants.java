/*
 * Gathers shared string keys, delimiters, component-name suffixes and index positions in one final
 * class that cannot be instantiated. It holds no state or logic.
 */
package com.huawei.pms.common.util;

/**
 * This class holds constants used for IPFPM.
 * 
 */
public final class IPFPMConstants
{

	public static final String RULE_DELIMETER = "@";

	public static final String LOWER_BOUND_VALUE = "LOWER_BOUND_VALUE";

	public static final String LOWER_BOUND_ID = "LOWER_BOUND_ID";

	public static final String UPPER_BOUND_VALUE = "UPPER_BOUND_VALUE";

	public static final String UPPER_BOUND_ID = "UPPER_BOUND_ID";

	public static final String LOWER_BOUND_EXCLUDE_BOUND_VALUE = "LOWER_BOUND_EXCLUDE_BOUND_VALUE";

	public static final String LOWER_BOUND_EXCLUDE_BOUND_ID = "LOWER_BOUND_EXCLUDE_BOUND_ID";

	public static final String UPPER_BOUND_EXCLUDE_BOUND_VALUE = "UPPER_BOUND_EXCLUDE_BOUND_VALUE";

	public static final String UPPER_BOUND_EXCLUDE_BOUND_ID = "UPPER_BOUND_EXCLUDE_BOUND_ID";

	public static final String IN_PAIRS = "IN_PAIRS";

	/**
	 * This delimiter is the uppercase letter "A", not a symbol.
	 */
	public static final String IN_PAIRS_DELIMETER = "A";

	/**
	 * ID_INDEX and VALUE_INDEX give positions 0 and 1, so in a pair read with them the id comes
	 * before its value.
	 */
	public static final int ID_INDEX = 0;

	public static final int VALUE_INDEX = 1;

	public static final String LABEL = "_label";

	public static final String TEXTFIELD = "_textfield";

	public static final String THRESHOLD_PANEL = "ThresholdPanel";

	public static final String START_LABEL = "*";

	public static final String CREATE_AGG_TMPL = "CREATE_AGG_TMPL";

	/**
	 * A private constructor on a final class means these constants are reached only statically,
	 * never through an instance or a subclass.
	 */
	private IPFPMConstants()
	{
		super();
	}

}

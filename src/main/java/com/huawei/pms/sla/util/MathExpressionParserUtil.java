package com.huawei.pms.sla.util;

/**
 * <p>
 *             <strong>Simple Expression Parser</strong>
 *         </p>
 *         <p>
 *             Evaluates a comparison of two simple arithmetic expressions. Each side may hold one or two numbers 
 *             joined by a single operator. Variables and functions are not supported. 
 *
 */
public class MathExpressionParserUtil {	
	/**
	 * Each code is an index into the message array in handleErr, so the values and that array's
	 * order must stay aligned.
	 */
	private static final int SYNTAX=0; // Syntax Error
	private static final int NOEXP=1; // Empty String
	private static final int DIVBYZERO=2; // Division by ZERO
	private static final int FORMAT_ERROR = 3;
	
	/**
	 * 
	 * @param mathExpStr Format : {Expression}{compareOperator}{Expression} <br>
	 * Expression supports multiplication, division, modulo, addition and subtraction of two numbers.
	 * Expression = Constant|Constant*Constant|Constant/Constant|Constant%Constant|Constant+Constant|Constant-Constant <br>
	 * compareOperator = ">" | "<" | ">=" | "<=" | "="
	 * 
	 * @return boolean
	 * @throws ParserException If the mathematical string could not be resolved to a "double" the exception will be immediatly thrown
	 * 
	 * <br><br><b><u>Notes</u></b><br>
	 * All spaces are removed before parsing.<br>
	 * Constants are parsed as double ("." as separator). <br>
	 * <b><u>Examples</u></b><br>
	 * 7/2 > 3 Result : "true" <br>
	 * 2+3 < 5 Result: "false" <br>
	 * 2.00 = 2.01 Result: "false" <br>
	 *
	 */
	public static boolean evaluate(String mathExpStr) throws ParserException {
		boolean result = false;
		// Only the space character is removed; tabs and other whitespace stay in the string.
		String expStr = mathExpStr.replaceAll(" ", "");
		
		if(expStr.length() == 0) {
			handleErr(NOEXP);
		}
		String[] arr = null;
		// Two-character operators are tested first because ">=" also contains ">" and "="; testing
		// ">" first would split "3>=2" into "3" and "=2".
		if(expStr.contains(">=")) {
			arr = expStr.split(">=", -1);
			result = calculate(arr[0]) >= calculate(arr[1]);
		}
		else if(expStr.contains("<=")) {
			arr = expStr.split("<=", -1);
			result = calculate(arr[0]) <= calculate(arr[1]);
		}
		else if(expStr.contains(">")) {
			arr = expStr.split(">", -1);
			result = calculate(arr[0]) > calculate(arr[1]);
		}
		else if(expStr.contains("<")) {
			arr = expStr.split("<", -1);
			result = calculate(arr[0]) < calculate(arr[1]);
		}
		else if(expStr.contains("=")) {
			arr = expStr.split("=", -1);
			// Equality allows a difference of up to 1e-7, so 0.1+0.2=0.3 is true while 2.00=2.01
			// is still false.
			double epsilon = 0.0000001;
			result = Math.abs(calculate(arr[0]) - calculate(arr[1])) <= epsilon;
		}
		else {
				handleErr(FORMAT_ERROR);
		}
		
		return result;
	}
	
	
	private static double calculate(String exp) throws ParserException {
		double result = 0.0;
		 
		String[] arr = null;
		
		// Only one operator is expected per side, and the first match in the order * / % + -
		// decides the split. A leading minus leaves an empty left operand, so a lone "-5" is a
		// syntax error.
		if(exp.contains("*")) {
			arr = exp.split("\\*", -1);
			result = transString2Double(arr[0]) * transString2Double(arr[1]);
		}	
		else if(exp.contains("/")) {
			arr = exp.split("/", -1);
			// Double division by zero would give Infinity or NaN rather than throw, so zero
			// divisors are rejected here.
			if(transString2Double(arr[1]) == 0) {
				handleErr(DIVBYZERO);
			}
			else {
				result = transString2Double(arr[0]) / transString2Double(arr[1]);
			}
		}
		else if(exp.contains("%")) {
			arr = exp.split("%", -1);
			if(transString2Double(arr[1]) == 0) {
				handleErr(DIVBYZERO);
			}
			else {
				result = transString2Double(arr[0]) % transString2Double(arr[1]);
			}
		}
		else if(exp.contains("+")) {
			arr = exp.split("\\+", -1);
			result = transString2Double(arr[0]) + transString2Double(arr[1]);
		}
		else if(exp.contains("-")) {
			arr = exp.split("\\-", -1);
			result = transString2Double(arr[0]) - transString2Double(arr[1]);
		}
		else {
			result = transString2Double(exp);
		}
		
		return result;
	}

	private static double transString2Double(String value) throws ParserException {
		double result = 0.0;
		// An empty operand, such as the left side of "+5", is a syntax error.
		if(value.length() == 0) {
			handleErr(SYNTAX);
		}
		try {
			result = Double.parseDouble(value);
			
		}
		catch(NumberFormatException exc) {
			handleErr(SYNTAX);
		}
		return result;
	}
	/**
	 * Never returns normally; code after a call runs only on the non-error path.
	 */
	private static void handleErr(int error) throws ParserException {
		String[] err = {"Syntax Error","No Expression Present","Division by Zero","Expression Format Error"}; 
		throw new ParserException(err[error]);
	}

}

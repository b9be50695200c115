/*
 * Checks and neutralizes cell text for CSV export so that spreadsheet formula markers are not
 * interpreted. The checks report whether any header or cell is flagged. The repair methods prefix
 * flagged text with a tab, and validateStringForInstance also quotes the text.
 */
package com.huawei.pmsutility.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

public class CsvValidator {
    private static final String CSV_FITLER_MARKERS = "(?s)^[+@=\\-]{1}[^+@=\\-0-9]{1}.*";
    private static final String CSV_FILE_TYPE = "csv";
    private static final String HTTP_XML_CMD = "=HYPERLINK";

    private CsvValidator() {

    }

    /**
     * Returns true without checking when any argument is null or the type is not exactly "csv".
     * Otherwise it returns false at the first flagged header or cell.
     */
    public static boolean isValidExportData(String[] tableHeaders, Vector<Vector<String>> sourceData, String fileSavebleType) {
        if (tableHeaders != null && sourceData != null && fileSavebleType != null) {
            if (CSV_FILE_TYPE.equals(fileSavebleType)) {
                for (String tableHeader : tableHeaders) {
                    if (!isValidCsvString(tableHeader)) {
                        return false;
                    }
                }

                for (Vector<String> subVec : sourceData) {
                    for (String str : subVec) {
                        if (!isValidCsvString(str)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean isValidExportData(String[] tableHeaders, Collection<List<String>> sourceData, String fileSavebleType) {
        if (tableHeaders != null && sourceData != null && fileSavebleType != null) {
            if (CSV_FILE_TYPE.equals(fileSavebleType)) {
                for (String tableHeader : tableHeaders) {
                    if (!isValidCsvString(tableHeader)) {
                        return false;
                    }
                }

                for (Collection<String> subVec : sourceData) {
                    for (String str : subVec) {
                        if (!isValidCsvString(str)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Works in place. Headers are rewritten inside the given array, and the rows are rebuilt as
     * new vectors that replace the contents of sourceData.
     */
    public static void validateCsvForHistory(String[] tableHeaders, Vector<Vector<String>> sourceData, String fileSavebleType) {
        if (tableHeaders != null && sourceData != null && fileSavebleType != null) {
            if (CSV_FILE_TYPE.equals(fileSavebleType)) {
                for (int i = 0; i < tableHeaders.length; i++) {
                    tableHeaders[i] = repairStringForHistory(tableHeaders[i]);
                }

                Vector<Vector<String>> result = new Vector<>();

                for (Vector<String> subVec : sourceData) {
                    Vector<String> subResult = new Vector<>();
                    for (String str : subVec) {
                        subResult.add(repairStringForHistory(str));
                    }
                    result.add(subResult);
                }

                if (0 < result.size()) {
                    sourceData.clear();
                    sourceData.addAll(result);
                }
            }
        }
    }


    /**
     * Returns a new array and leaves the input unchanged. The input must not be null.
     */
    public static String[] validateCsvHeader(String[] sourceHeaders) {
        String[] headers = new String[sourceHeaders.length];
        for (int i = 0; i < sourceHeaders.length; i++) {
            headers[i] = repairStringForHistory(sourceHeaders[i]);
        }

        return headers;
    }

    /**
     * Returns new row lists and leaves sourceData unchanged.
     */
    public static Collection<List<String>> validateCsvContent(Collection<List<String>> sourceData) {
        Collection<List<String>> resultContent = new ArrayList<>();

        for (List<String> subVec : sourceData) {
            List<String> subResult = new ArrayList<>();
            for (String str : subVec) {
                subResult.add(repairStringForHistory(str));
            }
            resultContent.add(subResult);
        }

        return resultContent;
    }

    /**
     * Null or empty text is returned as is. Otherwise embedded quotes are doubled and the text is
     * wrapped in quotes, with a tab added after the opening quote if it is flagged. For example,
     * a"b gives "a""b", and =1+2 gives a quote, a tab, =1+2 and a closing quote.
     */
    public static String validateStringForInstance(String val) {
        String returnVal = val;
        if (val != null && !val.isEmpty()) {
            returnVal = "";
            String cloneVal = val.replaceAll("\"", "\"\"");
            if (cloneVal.matches(CSV_FITLER_MARKERS) || cloneVal.contains(HTTP_XML_CMD)) {
                returnVal = "\"\t" + cloneVal + "\"";
            } else {
                returnVal = "\"" + cloneVal + "\"";
            }

        }

        return returnVal;
    }


    /**
     * A null or empty list counts as valid.
     */
    public static boolean isValidCsvStringList(Vector<String> vals) {
        if (vals != null && !vals.isEmpty()) {
            for (String val : vals) {
                if (!isValidCsvString(val)) {
                    return false;
                }
            }

            return true;
        }

        return true;
    }

    /**
     * Null or empty text counts as valid. Other text is flagged if it matches the marker pattern
     * or contains =HYPERLINK anywhere.
     */
    public static boolean isValidCsvString(String val) {
        if (val != null && !val.isEmpty()) {
            return !val.matches(CSV_FITLER_MARKERS) && !val.contains(HTTP_XML_CMD);
        }

        return true;
    }


    private static String repairStringForHistory(String val) {
        if (isValidCsvString(val)) {
            return val;
        }

        return "\t" + val;
    }

}

package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.util.PerfResourceConfMgr;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Static accessors for sizes and resource-configured limits. Each limit falls back to a fixed
 * default when the resource value is missing or not a number.
 */
public final class ConfigUtil {

    private ConfigUtil() {

    }

    public static Dimension getScreenSize() {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    /**
     * Margins are taken from the frame's size, not the screen's: a 1024x768 frame with 200 and 100
     * gives 824x668.
     */
    public static Dimension getDailogSize(JFrame mainFrame, int width, int height) {
        Dimension screenSize = mainFrame.getSize();
        Dimension dailogSize = new Dimension();
        dailogSize.setSize(screenSize.width - width, screenSize.height - height);
        return dailogSize;
    }

    public static int getVerticalCenterofTheScreen() {

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Half the screen height less 100, e.g. 440 on a 1080-pixel screen.
        return (screenSize.height / 2) - 100;
    }

    public static int getMaxDeleteProgressRecordSupported() {
        int deleteProgressNo = 1000;

        String value = PerfResourceConfMgr.getInstance().getResString("MAX_DELETE_FAILURE_INSTANCE_COUNT");

        try {
            // Integer.parseInt throws NumberFormatException for null too, so a missing key also
            // lands in the catch.
            deleteProgressNo = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            deleteProgressNo = 1000;
        }
        // A value outside 100 to 5000 reverts to 1000, not to the nearest bound, so 6000 gives
        // 1000.
        if ((deleteProgressNo < 100) || (deleteProgressNo > 5000)) {
            deleteProgressNo = 1000;
        }

        return deleteProgressNo;
    }

    /**
     * Get default instance of the selection count for pre selected instance
     *
     * @return int default instance of the selection count for pre selected instance
     */
    public static int getDefaultInstSelcnt() {
        // the default value
        int defaultSelectionCnt = 200;
        try {
            defaultSelectionCnt = Integer.parseInt(
                    PerfResourceConfMgr.getInstance().getResString("MAX_INSTANCE_SELECT"));
        } catch (NumberFormatException e) {
            defaultSelectionCnt = 200;
        }

        // the limitation
        if ((defaultSelectionCnt > 200) || (defaultSelectionCnt < 80)) {
            defaultSelectionCnt = 200;
        }
        return defaultSelectionCnt;
    }
    
    public static int getMaxInstanceSelectForModifyTmpl() {
    	int defaultSelectCntForModifyTmpl = 200;
        try {
        	defaultSelectCntForModifyTmpl = Integer.parseInt(
                    PerfResourceConfMgr.getInstance().getResString("MAX_INSTANCE_SELECT_FOR_MODIFY"));
        } catch (NumberFormatException e) {
        	defaultSelectCntForModifyTmpl = 200;
        }

        // the limitation
        if ((defaultSelectCntForModifyTmpl < 200)) {
        	defaultSelectCntForModifyTmpl = 200;
        }
        
        if ((defaultSelectCntForModifyTmpl > 5000)) {
        	defaultSelectCntForModifyTmpl = 5000;
        }
        return defaultSelectCntForModifyTmpl;

    }

    /**
     * Get max instance count that can be selected
     *
     * @return int max instance selection count
     */
    public static int getMaxInstSelectCnt() {
        // get from the configure file first
        String resName = "MAX_INSTANCE_SELECT_LIMIT";
        int iMaxInstanceSelCnt = 200;
        try {
            iMaxInstanceSelCnt = Integer.parseInt(PerfResourceConfMgr.getInstance().getResString(resName));
        } catch (NumberFormatException e) {
            // set the default value
            iMaxInstanceSelCnt = 200;
        }

        // No range check here, so zero or a negative configured value is returned as is.
        return iMaxInstanceSelCnt;
    }

    public static int getMaxExportProgressRecordSupported() {
        int exportProgressNo = 200;

        String value = PerfResourceConfMgr.getInstance().getResString("MAX_NO_OF_EXPORT_PROGRESS_REPORT_LIMIT");
        try {
            exportProgressNo = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            exportProgressNo = 200;
        }
        // Only 100 to 200 is accepted. Anything else, including 250, gives 200.
        if ((exportProgressNo < 100) || (exportProgressNo > 200)) {
            exportProgressNo = 200;
        }

        return exportProgressNo;
    }

    /* Default number of instance ids fetched per query */
    private static final int DEFAULT_BATCH_INS_ID_NUM = 100000;

    public static int getConfigInsIdNumForQueryRes() {
        // default max ins id num fetched from the resource bundle
        int defaultBatchInsIdNum = DEFAULT_BATCH_INS_ID_NUM;

        try {
            defaultBatchInsIdNum = Integer
                    .parseInt(PerfResourceConfMgr.getInstance().getResString("BATCH_INSTANCE_ID_NUM"));
        } catch (NumberFormatException e) {
            defaultBatchInsIdNum = DEFAULT_BATCH_INS_ID_NUM;
        }

        // Any parsable value is returned unchecked, zero and negatives included.
        return defaultBatchInsIdNum;
    }

    /**
     * Get default instance of the selection count for pre selected instance of suspend/resume
     * 
     * @return int default instance of the selection count for pre selected instance of suspend/resume
     */
    public static int getMaxInstanceSelectForSuspendResume() {
        int maxInstanceCount = 20000;
        try {
            maxInstanceCount = Integer.parseInt(PerfResourceConfMgr.getInstance()
                    .getResString("MAX_INSTANCE_SELECT_FOR_SUSPEND_RESUME"));
        } catch (NumberFormatException e) {
            maxInstanceCount = 20000;
        }
        // Any parsable value is returned unchecked. Only unparsable input gives 20000.
        return maxInstanceCount;
    }
}

/*
 * Checks strings against character blacklists and a path pattern before they are used as file
 * paths or command text. Each check first normalizes its input to NFKC, so compatibility forms of
 * a character are folded to their plain form before matching. vaildatePath canonicalizes a File
 * and then applies either the Windows blacklist or the two non-Windows checks. The choice depends
 * on the os.name property, which is read once when the class loads.
 */
package com.huawei.cmf.slipwindow.util;

import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public final class CommonValidatorUtil {

    public static final String CMD_INJECT_STRING = "\\<>|?;\"&$!`";

    // invalid chars for command
    private static final String[] CMD_INJECT_CHARS = { "\\", "\"", "<", ">",
            "|", "?", ";", "&", "$", "!", "`", "\n" };

    // invalid chars for path
    private static final String[] INVALIDCHARS = { "<", ">", ",", ";", "~",
            "!", "`", "@", "\r", "\n", "\n\r", "'", "\\", "\"", ";", "&" };
    // invalid chars for windows file
    private static final String[] WINDOWS_FILE_DIR_INVALID_CHARS = { "<", ">", ",", ";", "~",
            "!", "`", "@", System.lineSeparator(), "'", "\"", ";", "&" };

    private final static String CLASS_NAME = "com.huawei.cmf.slipwindow.util.CommonValidatorUtil";

    /**
     * Read once at class load, so a later change to the os.name property has no effect.
     */
    private final static String OS_NAME = System.getProperties()
            .getProperty("os.name");

    private CommonValidatorUtil() {

    }

    /**
     * 校验参数是否合法，有效，安全；此处主要用于路径参数的校验
     * 
     * @param path
     * @return
     */
    public static boolean isValidPath(String path) {
        // 异常校验
        if ((null == path) || path.isEmpty()) {
            return false;
        }
        path = Normalizer.normalize(path, Normalizer.Form.NFKC);
        // 过滤非法字符
        for (String str : INVALIDCHARS) {
            str = Normalizer.normalize(str, Normalizer.Form.NFKC);
            // Any one listed substring rejects the whole path. Lower-casing does not change these
            // symbols, so the match is in effect exact.
            if (path.toLowerCase(Locale.US).contains(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Path安全性校验
     * 
     * @param path
     * @return
     */
    public static boolean isSafePath(String path) {

        // Accepts only absolute paths made of segments of letters, digits, '.', '_' and '-', e.g.
        // "/opt/app/data.txt" or "/opt/app/". A relative path, a space or a backslash fails.
        Pattern pattern = Pattern.compile("^(/[.a-zA-Z0-9_-]+)+((\\.?[a-zA-Z]+)|(/))?$");
        Matcher matcher = pattern.matcher(Normalizer.normalize(path,
                Normalizer.Form.NFKC));
        return matcher.matches();
    }

    /**
     * 校验file对象是否为有效安全的路径
     * 
     * @param file
     * @return true,合法，安全路径；false，路径不合法或者其他异常；
     */
    public static boolean vaildatePath(File file) {
        boolean bResult = false;
        try {
            // The canonical form resolves '.' and '..' segments, so the checks see the real
            // target. An IOException here leaves the result false.
            String path = file.getCanonicalPath();
            // 安全的路径文件路径校验
            if ((Normalizer.normalize(OS_NAME, Normalizer.Form.NFKC)).toLowerCase(
                    Locale.ENGLISH).contains("win")) {
                bResult = isSafePathOnWindows(path);
            } else {
                if (isValidPath(path) && isSafePath(path)) {
                    bResult = true;
                } else {
                    DebugTracer.trace(1, CLASS_NAME,
                            "vaildatePath",
                            "invalid file path, please check!");
                    bResult = false;
                }
            }
        } catch (IOException ex) {
            DebugTracer.trace(1, CLASS_NAME,
                    "vaildatePath",
                    "invalid file path,occur some exception,please check!");
        }
        return bResult;
    }

    /**
     * 校验命令中是否包含不正确的字符
     * 
     * @param cmd
     * @return
     */
    public static boolean validateCmdString(String cmd) {

        if (StringUtils.isEmpty(cmd)) {
            return false;
        }

        // 对cmd进行规范化，防止编码绕过安全检查
        cmd = Normalizer.normalize(cmd, Normalizer.Form.NFKC);

        // Rejects on the first listed character found, newline included, so only single-line
        // commands without these characters pass.
        for (String str : CMD_INJECT_CHARS) {
            str = Normalizer.normalize(str, Normalizer.Form.NFKC);
            if (cmd.toLowerCase(Locale.US).contains(str)) {
                DebugTracer.traceWarning("invalid charactor found!");
                return false;
            }
        }

        return true;
    }


    /**
     * Unlike INVALIDCHARS, this list leaves out the backslash, so paths such as C:\data\x pass. It
     * matches the platform line separator instead of fixed CR and LF entries.
     */
    public static boolean isSafePathOnWindows(String path) {
        // Null and empty input both return false.
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        path = Normalizer.normalize(path, Normalizer.Form.NFKC);
        String norrmalizeStr = "";
        for (String str : WINDOWS_FILE_DIR_INVALID_CHARS) {
            norrmalizeStr = Normalizer.normalize(str, Normalizer.Form.NFKC);
            if (path.toLowerCase(Locale.ENGLISH).contains(norrmalizeStr)) {
                return false;
            }
        }
        return true;
    }

}

/*
 * Hands out one SecurityFileUtil per base path, caching instances in a static map so repeated
 * calls share one. A null path is treated as empty.
 */
package com.huawei.pure.sdk.file;

import java.util.HashMap;
import java.util.Map;

/**
 * SecurityFileUtils
 * 
 
 */
public final class SecurityFileUtils {
    private static Map<String, SecurityFileUtil> pathInstanceMap = new HashMap<>();

    private SecurityFileUtils() {
    }

    public static SecurityFileUtil getInstance(String safePath) {
        String path = "";
        if (safePath != null) {
            path = safePath;
        }

        // The key is trimmed but the instance keeps the untrimmed path, so " /a" and "/a" share
        // whichever was built first.
        if (!pathInstanceMap.containsKey(path.trim())) {
            pathInstanceMap.put(path.trim(), new SecurityFileUtil(path));
        }
        return pathInstanceMap.get(path.trim());
    }
}

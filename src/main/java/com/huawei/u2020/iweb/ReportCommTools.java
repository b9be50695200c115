/*
 * Finds the application's JSON config under the app root's etc/sysconf folder and returns the
 * first DBInfo listed under the PMSDB key.
 */
package com.huawei.u2020.iweb;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.pure.sdk.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;

public class ReportCommTools {
    public DBInfo getDataBaseInfo() throws ServiceException {
        String floder =
                SysEnvironment.getAppRoot() + File.separator + "etc" + File.separator + "sysconf" + File.separator;
        // Matches files whose names start with the application name, and only the first entry
        // returned is read.
        File[] files = new File(floder).listFiles(
                file -> file.getName().startsWith(SysEnvironment.getAppName()));
        // listFiles gives null when the folder is missing or unreadable, and ArrayUtils.isEmpty
        // treats that as no match, so both cases raise the same ServiceException.
        if (ArrayUtils.isEmpty(files)) {
            throw new ServiceException("app json file not find");
        }

        String json;
        try {
            json = FileUtils.readFileToString(files[0], Charset.defaultCharset());
            ProcessInfo info = JsonUtil.fromJson(json, ProcessInfo.class);
            // An unparsable file, a missing databases map and a missing PMSDB entry all end as
            // null here and raise ServiceException; read errors are wrapped the same way.
            DBInfo dbInfo = Optional.ofNullable(info)
                    .map(e -> e.getDatabases())
                    .map(e -> e.get("PMSDB"))
                    .map(e -> e.get(0)).orElse(null);
            if (dbInfo == null) {
                throw new ServiceException("dbInfo is null");
            }
            return dbInfo;
        } catch (IOException e) {
            throw new ServiceException("getDataBaseInfo error", e);
        }


    }
}

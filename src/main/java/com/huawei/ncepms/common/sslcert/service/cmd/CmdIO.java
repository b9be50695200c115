package com.huawei.ncepms.common.sslcert.service.cmd;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * Reads the output of a command.
 */
public final class CmdIO {
    private static final CmdIO INSTANCE = new CmdIO();

    private CmdIO() {
    }

    public static CmdIO getInstance() {
        return INSTANCE;
    }

    /**
     * The text of the stream up to its end; what was read before a read error.
     */
    public String readStringFromStream(InputStream in) {
        StringBuilder sb = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buf = new char[IOUtils.DEFAULT_BUFFER_SIZE];
            int n;
            while ((n = reader.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } catch (IOException e) {
            sb.append("");
        }
        return sb.toString();
    }
}

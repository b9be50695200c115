// Stand-in for the messaging host's configuration (com.huawei.communicate); not part of the product.
package com.huawei.communicate.core;

import com.huawei.communicate.core.info.ProcessInfo;

import java.util.Properties;

/**
 * Holds the channel settings: MDPIP/MDPPort give the loopback address where this process accepts
 * messages; ProcID/ProcHandle identify the process.
 */
public final class Configuration {
    private static final Configuration INSTANCE = new Configuration();

    private final Properties props = new Properties();

    private boolean enableMrbIRService;

    private Configuration() {
    }

    public static Configuration getInstance() {
        return INSTANCE;
    }

    public synchronized void configure(Properties properties, boolean[] options) {
        props.clear();
        props.putAll(properties);
    }

    public void setEnableMrbIRService(boolean enable) {
        this.enableMrbIRService = enable;
    }

    public synchronized String getProperty(String key) {
        return props.getProperty(key);
    }

    /**
     * The process given by ProcID and ProcHandle; IllegalStateException before configure.
     */
    public synchronized ProcessInfo getDefaultProcessInfo() {
        String procId = props.getProperty("ProcID");
        String procHandle = props.getProperty("ProcHandle");
        if (procId == null || procHandle == null) {
            throw new IllegalStateException("messaging is not configured");
        }
        ProcessInfo info = new ProcessInfo();
        info.setProcID((char) Integer.parseInt(procId));
        info.setProcHandle((char) Integer.parseInt(procHandle));
        return info;
    }
}

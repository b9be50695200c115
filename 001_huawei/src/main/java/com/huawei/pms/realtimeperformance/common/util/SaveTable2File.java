package com.huawei.pms.realtimeperformance.common.util;

/**
 * Base of the classes that save the tables of a real-time monitoring window to a file.
 */
public abstract class SaveTable2File {
}

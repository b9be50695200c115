/*
 * Maps ToS byte values to DiffServ queue names. The CS1 to CS5 values and names are public and the
 * rest private, so callers reach the others only through getTOSMap, which rebuilds a 21-entry map
 * from scratch on each call.
 */
package com.huawei.pmsutility.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * <ToS Value Constants>
 * 
 */
public class TOSConstants {

    /**
     * Each value is a DiffServ code point shifted left two bits into the ToS byte; CS1 is code
     * point 8, so 8 * 4 = 32, and each higher class selector adds 32.
     */
    public static final int MIBPARA_QUEUE_CS1_VALUE = 32;

    public static final int MIBPARA_QUEUE_CS2_VALUE = 64;

    public static final int MIBPARA_QUEUE_CS3_VALUE = 96;

    public static final int MIBPARA_QUEUE_CS4_VALUE = 128;

    public static final int MIBPARA_QUEUE_CS5_VALUE = 160;

    public static final String MIBPARA_QUEUE_CS1 = "CS1";

    public static final String MIBPARA_QUEUE_CS2 = "CS2";

    public static final String MIBPARA_QUEUE_CS3 = "CS3";

    public static final String MIBPARA_QUEUE_CS4 = "CS4";

    public static final String MIBPARA_QUEUE_CS5 = "CS5";

    /**
     * Assured forwarding values follow the same shift: AF33 is code point 30, giving 120, and
     * within each AF class the drop levels step by 8.
     */
    private static final int MIBPARA_QUEUE_AF33_VALUE = 120;

    private static final int MIBPARA_QUEUE_AF41_VALUE = 136;

    private static final int MIBPARA_QUEUE_AF42_VALUE = 144;

    private static final int MIBPARA_QUEUE_AF43_VALUE = 152;

    /**
     * EF is code point 46, so 46 * 4 = 184.
     */
    private static final int MIBPARA_QUEUE_EF_VALUE = 184;

    private static final int MIBPARA_QUEUE_CS6_VALUE = 192;

    private static final int MIBPARA_QUEUE_CS7_VALUE = 224;

    /**
     * Best effort is code point 0 and stays 0 after the shift.
     */
    private static final int MIBPARA_QUEUE_BE_VALUE = 0;

    private static final int MIBPARA_QUEUE_AF11_VALUE = 40;

    private static final int MIBPARA_QUEUE_AF12_VALUE = 48;

    private static final int MIBPARA_QUEUE_AF13_VALUE = 56;

    private static final int MIBPARA_QUEUE_AF21_VALUE = 72;

    private static final int MIBPARA_QUEUE_AF22_VALUE = 80;

    private static final int MIBPARA_QUEUE_AF23_VALUE = 88;

    private static final int MIBPARA_QUEUE_AF31_VALUE = 104;

    private static final int MIBPARA_QUEUE_AF32_VALUE = 112;

    private static final String MIBPARA_QUEUE_AF32 = "AF32";

    private static final String MIBPARA_QUEUE_AF33 = "AF33";

    private static final String MIBPARA_QUEUE_AF41 = "AF41";

    private static final String MIBPARA_QUEUE_AF42 = "AF42";

    private static final String MIBPARA_QUEUE_AF43 = "AF43";

    private static final String MIBPARA_QUEUE_EF = "EF";

    private static final String MIBPARA_QUEUE_CS6 = "CS6";

    private static final String MIBPARA_QUEUE_CS7 = "CS7";

    private static final String MIBPARA_QUEUE_BE = "BE";

    private static final String MIBPARA_QUEUE_AF11 = "AF11";

    private static final String MIBPARA_QUEUE_AF12 = "AF12";

    private static final String MIBPARA_QUEUE_AF13 = "AF13";

    private static final String MIBPARA_QUEUE_AF21 = "AF21";

    private static final String MIBPARA_QUEUE_AF22 = "AF22";

    private static final String MIBPARA_QUEUE_AF23 = "AF23";

    private static final String MIBPARA_QUEUE_AF31 = "AF31";

    /**
     * Starts empty and is replaced by each getTOSMap call, so it only ever holds the contents of
     * the most recently built map.
     */
    private static Map<Integer, String> m_mapTOSValue = new HashMap<Integer, String>();

    /**
     * ToS value Map
     * 
     * @return
     */
    public static Map<Integer, String> getTOSMap() {

        // Assigning a new map here means each call returns a separate instance; a map handed out
        // earlier is not cleared or refilled by a later call.
        m_mapTOSValue = new HashMap<Integer, String>();

        // BE Queue
        m_mapTOSValue.put(MIBPARA_QUEUE_BE_VALUE, MIBPARA_QUEUE_BE);

        // AF Queues
        m_mapTOSValue.put(MIBPARA_QUEUE_AF11_VALUE, MIBPARA_QUEUE_AF11);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF12_VALUE, MIBPARA_QUEUE_AF12);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF13_VALUE, MIBPARA_QUEUE_AF13);

        m_mapTOSValue.put(MIBPARA_QUEUE_AF21_VALUE, MIBPARA_QUEUE_AF21);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF22_VALUE, MIBPARA_QUEUE_AF22);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF23_VALUE, MIBPARA_QUEUE_AF23);

        m_mapTOSValue.put(MIBPARA_QUEUE_AF31_VALUE, MIBPARA_QUEUE_AF31);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF32_VALUE, MIBPARA_QUEUE_AF32);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF33_VALUE, MIBPARA_QUEUE_AF33);

        m_mapTOSValue.put(MIBPARA_QUEUE_AF41_VALUE, MIBPARA_QUEUE_AF41);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF42_VALUE, MIBPARA_QUEUE_AF42);
        m_mapTOSValue.put(MIBPARA_QUEUE_AF43_VALUE, MIBPARA_QUEUE_AF43);

        // EF Queue
        m_mapTOSValue.put(MIBPARA_QUEUE_EF_VALUE, MIBPARA_QUEUE_EF);

        // CS Queues
        m_mapTOSValue.put(MIBPARA_QUEUE_CS1_VALUE, MIBPARA_QUEUE_CS1);

        // CS2 to CS7 continue in steps of 32 up to 224.
        m_mapTOSValue.put(MIBPARA_QUEUE_CS2_VALUE, MIBPARA_QUEUE_CS2);
        m_mapTOSValue.put(MIBPARA_QUEUE_CS3_VALUE, MIBPARA_QUEUE_CS3);
        m_mapTOSValue.put(MIBPARA_QUEUE_CS4_VALUE, MIBPARA_QUEUE_CS4);
        m_mapTOSValue.put(MIBPARA_QUEUE_CS5_VALUE, MIBPARA_QUEUE_CS5);

        m_mapTOSValue.put(MIBPARA_QUEUE_CS6_VALUE, MIBPARA_QUEUE_CS6);
        m_mapTOSValue.put(MIBPARA_QUEUE_CS7_VALUE, MIBPARA_QUEUE_CS7);

        // All 21 keys are distinct, so no put overwrites an earlier entry and the map ends with
        // exactly one name per value.
        return m_mapTOSValue;
    }

}

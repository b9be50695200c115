package com.huawei.pmsutility.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The lock that the save-all and NPMS jobs take before they run: the request goes to the PM server
 * as message 0xD384 with the index, number and operation type of the lock, and the index that the
 * server answers is what the job goes on with.
 */
class LockOperationUtilTest {
    @TempDir
    Path tmp;

    @Test
    void lockRequestIsSentAndTheAnsweredIndexReturned() throws Exception {
        File data = new File(getClass().getResource("/client-own/lock/0xd384.json").toURI()).getParentFile();
        Path log = tmp.resolve("requests.log");
        System.setProperty("pms.server.data", data.getPath());
        System.setProperty("pms.server.log", log.toString());
        try {
            PerfCommunicateMgmt.getInstance().initializeComm();
            int index = LockOperationUtil.getOrReleaseLock(new LockOperationInfo(3, 10, 6));

            assertEquals(7, index);
            List<String> requests = Files.readAllLines(log, StandardCharsets.UTF_8);
            assertEquals(1, requests.size());
            String request = requests.get(0);
            assertTrue(request.contains("54148") || request.toLowerCase().contains("0xd384"), request);
            assertTrue(request.replace(" ", "").contains("\"number\":10"), request);
            assertTrue(request.replace(" ", "").contains("\"operateType\":6"), request);
        } finally {
            System.clearProperty("pms.server.data");
            System.clearProperty("pms.server.log");
        }
    }
}

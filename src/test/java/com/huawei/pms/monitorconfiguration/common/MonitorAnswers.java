package com.huawei.pms.monitorconfiguration.common;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Points the PM server stand-in at the monitor answers with the given test-resource folders laid over them (a later
 * folder's file replaces an earlier one's), copied into one temporary folder. Call after {@link MonitorClient#open()}.
 */
public final class MonitorAnswers {
    private MonitorAnswers() {
    }

    public static void use(String... overlays) throws Exception {
        File folder = Files.createTempDirectory("pm-answers").toFile();
        folder.deleteOnExit();
        String[] all = new String[overlays.length + 1];
        all[0] = "/monitor/pmserver";
        System.arraycopy(overlays, 0, all, 1, overlays.length);
        for (String name : all) {
            File[] files = new File(MonitorAnswers.class.getResource(name).toURI()).listFiles();
            for (File f : files) {
                File copy = new File(folder, f.getName());
                Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                copy.deleteOnExit();
            }
        }
        System.setProperty("pms.server.data", folder.getAbsolutePath());
    }
}

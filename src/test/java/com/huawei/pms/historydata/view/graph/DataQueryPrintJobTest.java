package com.huawei.pms.historydata.view.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.templates.print.PrintSupportor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** C16: printing the result window's graphs (the JDK's printing, into a PostScript file as this machine has no printer). */
class DataQueryPrintJobTest {
    @TempDir
    static File folder;

    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start();
    }

    @AfterAll
    static void stop() {
        System.clearProperty(PrintSupportor.PRINT_FILE_PROPERTY);
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theGraphsArePrinted() throws Exception {
        File printed = new File(folder, "print.ps");
        System.setProperty(PrintSupportor.PRINT_FILE_PROPERTY, printed.getPath());
        StResource resource = new StResource();
        resource.setResID("NE-A/GE0/0/1");
        resource.setResName("NE-A:GE0/0/1");
        resource.setResTypeID(5);
        resource.setMainResTypeID(5);
        resource.setNeID(11);
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(resource);
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        HistoryDataBaseFrame frame = DataQueryClient.shown(HistoryDataBaseFrame.class);
        DataQueryClient.shown(com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel.class);
        DataQueryClient.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butPrint");
        String text = DataQueryClient.waitFor(() -> {
            String s = printed.isFile() ? new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1) : "";
            return s.contains("%%EOF") ? s : null;
        });
        assertTrue(text.startsWith("%!PS"));
        assertEquals(2, text.split("\nshowpage", -1).length - 1, "a page for the graph of each of the answer's two indicators");
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}

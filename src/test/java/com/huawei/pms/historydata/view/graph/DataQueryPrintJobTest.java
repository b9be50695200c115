/*
 * Prints a jump's result graphs through the JDK's printing into a PostScript file named by the
 * PrintSupportor.PRINT_FILE_PROPERTY system property, then counts the pages in that file.
 */
package com.huawei.pms.historydata.view.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.swimap.iview.templates.print.PrintSupportor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Printing the result window's graphs (the JDK's printing, into a PostScript file as this machine has no printer). */
@ExtendWith(DataQueryClient.class)
class DataQueryPrintJobTest {
    @TempDir
    static File folder;

    /**
     * The property is cleared after the class so that later classes in the same JVM no longer
     * print into this file.
     */
    @AfterAll
    static void stop() {
        System.clearProperty(PrintSupportor.PRINT_FILE_PROPERTY);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theGraphsArePrinted() throws Exception {
        File printed = new File(folder, "print.ps");
        // Set before the jump and the print, so the print goes to this file.
        System.setProperty(PrintSupportor.PRINT_FILE_PROPERTY, printed.getPath());
        DataQueryClient.jump(DataQueryClient.port(1));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // Waits for a chart panel, so there is a graph for the print button to print.
        ClientHostFixture.shown(com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel.class);
        ClientHostFixture.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butPrint");
        String text = ClientHostFixture.waitFor(() -> {
            // ISO_8859_1 maps every byte to a char, so any PostScript bytes decode; "%%EOF" shows
            // the file is complete.
            String s = printed.isFile() ? new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1) : "";
            return s.contains("%%EOF") ? s : null;
        });
        assertTrue(text.startsWith("%!PS"));
        // With limit -1 trailing empty pieces are kept, so n "\nshowpage" marks give n+1 pieces;
        // two pages give 3, minus 1.
        assertEquals(2, text.split("\nshowpage", -1).length - 1, "a page for the graph of each of the answer's two indicators");
        ClientHostFixture.dispose(frame);
    }
}

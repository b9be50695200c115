package com.huawei.pms.dq.saveall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** C16: Save All of the single-graph result (the data-query save-all) to a file. */
class SingleGraphSaveAllJobTest {
    @TempDir
    static File folder;

    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start("paging");
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void allResourcesAreSavedToTheChosenFile() throws Exception {
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        for (int i = 1; i <= 3; i++) {
            StResource r = new StResource();
            r.setResID("NE-A/GE0/0/" + i);
            r.setResName("NE-A:GE0/0/" + i);
            r.setResTypeID(5);
            r.setMainResTypeID(5);
            r.setNeID(11);
            r.setTDTName("");
            jump.getResourceList().add(r);
        }
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        // The first window reads the user's display settings (single graph); the next one shows them.
        HistoryDataBaseFrame first = DataQueryClient.shown(HistoryDataBaseFrame.class);
        DataQueryClient.onEdt(() -> {
            first.dispose();
            return null;
        });
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        HistoryDataBaseFrame frame = DataQueryClient.waitFor(() -> {
            HistoryDataBaseFrame shown = DataQueryClient.shown(HistoryDataBaseFrame.class);
            return shown == first ? null : shown;
        });
        DataQueryClient.shown(MultipleYAxisGraphPanel.class);
        int mark = DataQueryClient.mark();
        DataQueryClient.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butSaveAll");
        JMenuItem saveAll = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                for (JMenuItem item : DataQueryClient.all(w, JMenuItem.class)) {
                    if ("SAVEALL".equals(item.getActionCommand())) {
                        return item;
                    }
                }
            }
            return null;
        }));
        DataQueryClient.click(saveAll);
        JFileChooser chooser = DataQueryClient.shown(JFileChooser.class);
        DataQueryClient.onEdt(() -> {
            for (FileFilter f : chooser.getChoosableFileFilters()) {
                if (f.getDescription().toLowerCase().contains("csv")) {
                    chooser.setFileFilter(f);
                }
            }
            chooser.setSelectedFile(new File(folder, "links"));
            chooser.approveSelection();
            return null;
        });
        String saved = DataQueryClient.waitFor(() -> {
            StringBuilder texts = new StringBuilder();
            for (File f : folder.listFiles()) {
                texts.append(f.getName()).append(":\n").append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            return texts.toString().contains("GE0/0/3") ? texts.toString() : null;
        });
        List<JsonNode> queries = DataQueryClient.requests(mark, 0x7f19);
        assertEquals(3, queries.size(), "a query of each resource");
        assertEquals(103, queries.get(2).get("dataQueryTemplate").get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt());
        assertTrue(saved.contains("links_NE-A_GE0_0_1_") && saved.contains("links_NE-A_GE0_0_3_"), "a file per resource after the chosen name: " + saved);
        assertTrue(saved.contains(",15 Min,41.5,12.25\n") && saved.contains(",15 Min,57,18.75\n"), "the values of the server's answer: " + saved);
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}

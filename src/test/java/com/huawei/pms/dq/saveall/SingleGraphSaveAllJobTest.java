/*
 * Opens the data-query result for three ports in the paging scenario and runs Save All into a
 * temporary folder. It then waits until the saved files hold the third resource. Finally it checks
 * that each resource got its own 0x7f19 query and its own file carrying the answer's values.
 */
package com.huawei.pms.dq.saveall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/** Save All of the single-graph result (the data-query save-all) to a file. */
class SingleGraphSaveAllJobTest {
    /**
     * The paging scenario supplies the host's answers for the whole class.
     */
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("paging");

    @TempDir
    static File folder;

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void allResourcesAreSavedToTheChosenFile() throws Exception {
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(3));
        ClientHostFixture.shown(MultipleYAxisGraphPanel.class);
        // Taking the mark here counts only the requests sent by Save All, not those made while
        // opening the result.
        int mark = ClientHostFixture.mark();
        DataQueryClient.saveAll(new File(folder, "links"));
        // Polls the folder, joining each file's name and text, until some file mentions GE0/0/3,
        // the third resource, which shows saving has reached it.
        String saved = ClientHostFixture.waitFor(() -> {
            StringBuilder texts = new StringBuilder();
            for (File f : folder.listFiles()) {
                texts.append(f.getName()).append(":\n").append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            return texts.toString().contains("GE0/0/3") ? texts.toString() : null;
        });
        List<JsonNode> queries = ClientHostFixture.requests(mark, 0x7f19);
        assertEquals(3, queries.size(), "a query of each resource");
        // The third query carries logic id 103, so queries follow the resource order.
        assertEquals(103, queries.get(2).get("dataQueryTemplate").get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt());
        assertTrue(saved.contains("links_NE-A_GE0_0_1_") && saved.contains("links_NE-A_GE0_0_3_"), "a file per resource after the chosen name: " + saved);
        // Each line expected here ends with the granularity and the two indicator values from the
        // answer.
        assertTrue(saved.contains(",15 Min,41.5,12.25\n") && saved.contains(",15 Min,57,18.75\n"), "the values of the server's answer: " + saved);
        ClientHostFixture.dispose(frame);
    }
}

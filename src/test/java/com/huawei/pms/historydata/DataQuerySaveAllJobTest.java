/*
 * Exercises Save All from the history result frame, plus the lock requests (code 0xd384) around
 * it. The first case opens history for two rows from the monitor window's popup, checks the
 * instance and lock requests, saves into the shared folder and expects one file per resource
 * holding the values. The second switches the profile's save style to a single file and expects
 * one xml file holding both resources. The third swaps in a failing lock answer and quits from its
 * error box, and the fourth runs SaveAllProgressDlg directly on a template built by hand. Every
 * answer set or profile setting that a case changes is restored in a finally block.
 */
package com.huawei.pms.historydata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.view.SaveAllProgressDlg;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** History of instances from the instance table's popup, then Save All of the result window to a file. */
@ExtendWith(DataQueryClient.class)
class DataQuerySaveAllJobTest {
    /**
     * One folder is shared by every case of the class; the first case reads every file in it, and
     * its checks only look for contained text.
     */
    @TempDir
    static File folder;

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void historyFromThePopupIsSavedAllToAFileUnderTheLock() throws Exception {
        int mark = ClientHostFixture.mark();
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            // Rows 0 and 1 are selected on the event thread before the popup is used, so the
            // history covers both instances.
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ViewHisDataPopupMenu");
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // The 0x7e16 request lists the selected instances; JsonNode's toString is joined here, so
        // numeric ids print as "0,1" while text ids would print quoted.
        JsonNode rows = ClientHostFixture.requests(mark, 0x7e16).get(0).get("instanceIDList");
        assertEquals("0,1", rows.get(0).get("instanceId") + "," + rows.get(1).get("instanceId"), "the selected rows' resources");
        List<JsonNode> locks = ClientHostFixture.requests(mark, 0xd384);
        // Entry 0 is the lock taken by the popup's jump: operateType 4 for one instance.
        assertEquals(4, locks.get(0).get("operateType").asInt(), "the popup locks the one NPMS instance while it jumps");
        assertEquals(1, locks.get(0).get("number").asInt());

        DataQueryClient.saveAll(new File(folder, "history"));
        // Save All adds its own lock and release after the popup's, so waitFor keeps asking until
        // at least four 0xd384 requests are seen; entries 2 and 3 are checked below.
        List<JsonNode> lock = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0xd384);
            return sent.size() >= 4 ? sent : null;
        });
        assertEquals(6, lock.get(2).get("operateType").asInt(), "save all locks the NPMS instance");
        assertEquals(1, lock.get(2).get("number").asInt());
        // The release is written "index/number", so index 1 with number 0 reads "1/0".
        assertEquals("1/0", lock.get(3).get("index").asInt() + "/" + lock.get(3).get("number").asInt(), "and releases it when saved");
        StringBuilder texts = new StringBuilder();
        // Every file's name and content go into one string, so the name and value checks below
        // search a single text.
        for (File f : folder.listFiles()) {
            texts.append(f.getName()).append(":\n").append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        String saved = texts.toString();
        // Names follow HistoryDataFileUtil.getDefaultFileName: "NE-A:GE0/0/1" becomes
        // "NE-A_GE0_0_1_" and then a time.
        assertTrue(saved.contains("NE-A_GE0_0_1_") && saved.contains("NE-A_GE0_0_2_"), "a file per resource: " + saved);
        assertTrue(saved.contains("41.5") && saved.contains("18.75"), saved);
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void historyIsSavedAllToTheChosenXmlFile() throws Exception {
        DataQueryClient.jump(DataQueryClient.ports(2));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // ProfileSettings is a singleton, so the single file style would reach later cases; the
        // finally block sets MULTI_FILE back.
        ProfileSettings.getInstance().setSaveStyle(HistoryDataConstants.SAVESTYLE.SINGLE_FILE);
        try {
            File xml = new File(folder, "one.xml");
            DataQueryClient.saveAll(xml, "xml");
            // The file is written asynchronously; null keeps waitFor asking until it exists, and
            // then its text is returned.
            String saved = ClientHostFixture.waitFor(() -> xml.isFile() ? new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8) : null);
            assertTrue(saved.contains("41.5") && saved.contains("18.75"), "both resources in the one file: " + saved);
        } finally {
            ProfileSettings.getInstance().setSaveStyle(HistoryDataConstants.SAVESTYLE.MULTI_FILE);
            ClientHostFixture.dispose(frame);
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aLockRequestThatFailsIsShownAndQuitSavesNothing() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.selectRows(table, 0, 1);
        MonitorClient.choosePopupItem(table, "ViewHisDataPopupMenu");
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // The failing lock answer is swapped in only after the frame is shown, so the popup's own
        // lock still succeeds.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/lockfailed");
        try {
            // The mark is taken after the swap and just before Save All, so the count below covers
            // only Save All's lock request.
            int mark = ClientHostFixture.mark();
            DataQueryClient.chooseSaveAll();
            // Quit, on the box that shows the lock's error (any box left by an earlier case is closed first).
            ClientHostFixture.waitFor(() -> ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION).contains("NEED_TO_WAIT") ? Boolean.TRUE : null);
            // A single 0xd384 request after the mark shows that quitting asks for the lock once
            // and sends no release.
            assertEquals(1, ClientHostFixture.requests(mark, 0xd384).size(), "the failed lock is asked for once, and not taken");
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver");
            ClientHostFixture.dispose(frame);
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theOtherResourceIsSavedWhenTheServerNamesNoGranularitiesForOne(@TempDir File dir) throws Exception {
        // Both are shown at 15 min; the granularity answer of the Save All names 101 but not 109, and neither has indicators yet.
        DataQueryTemplateInfo template = new DataQueryTemplateInfo();
        // The settings, indicator and resource configs are set first, because addResource and
        // addResGran below write into them.
        template.setCustomSettings(new CustomSettings());
        template.setIndicatorConfig(new IndicatorConfig());
        template.setResourceConfig(new ResourceConfig());
        // 109 is added before 101, so the resource without granularities in the answer comes
        // first.
        for (int id : new int[] {109, 101}) {
            ResourceInfo res = new ResourceInfo();
            res.setLogicId(id);
            // The display name "NE-A:GE0/0/109" is what the saved file's "NE-A_GE0_0_109_" prefix
            // is built from.
            res.setResourceName("NE-A:GE0/0/" + id);
            res.setResourceIdentifier("NE-A/GE0/0/" + id);
            res.setTdtName("");
            res.setResTypeInfo(new ResTypeInfo());
            template.getResourceConfig().addResource(res);
            GranularityModel gran = new GranularityModel();
            gran.setValue(15);
            gran.setStrGran("15");
            template.getCustomSettings().addResGran(res, gran, false);
        }
        FileInfoModel file = new FileInfoModel();
        // The target file lies in this case's own directory, so the listing below sees only this
        // save.
        file.setFile(new File(dir, "res.csv"));
        // The indicator answer of 101 names the granularities it was asked for.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/onegran");
        try {
            int mark = ClientHostFixture.mark();
            // The dialog is built on the event thread with invokeLater, and the test thread only
            // waits for its requests.
            SwingUtilities.invokeLater(() -> new SaveAllProgressDlg(template, file, new LockOperationInfo(1, 0, 6), null, null));
            // The first 0xd384 request after the mark ends the wait.
            ClientHostFixture.waitFor(() -> ClientHostFixture.requests(mark, 0xd384).isEmpty() ? null : Boolean.TRUE);
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver");
        }
        // Arrays.toString of the directory's names gives one string for both prefix checks.
        String saved = Arrays.toString(dir.list());
        assertTrue(saved.contains("NE-A_GE0_0_109_") && saved.contains("NE-A_GE0_0_101_"), "a file per resource: " + saved);
    }
}

/*
 * Checks the naming and extension helpers of HistoryDataFileUtil directly, with no client or
 * server: default names built from resource and indicator names, and how a chosen file's path
 * gains the filter's extension exactly once.
 */
package com.huawei.pms.historydata.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.historydata.model.HistoryDataFileInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import java.io.File;
import java.util.Arrays;
import javax.swing.filechooser.FileNameExtensionFilter;
import org.junit.jupiter.api.Test;

/** The names that the result window's save and save-all give their files. */
class SaveAllFileNameRulesTest {
    /**
     * Only the resource name and the indicator name are set, which is what the chart file name is
     * built from.
     */
    private static IndicatorDataValue value(String resource, String indicator) {
        PerfIndicatorInfo info = new PerfIndicatorInfo();
        info.setIndiName(indicator);
        IndicatorDataValue v = new IndicatorDataValue();
        v.setResourceName(resource);
        v.setIndicatorInfo(info);
        return v;
    }

    @Test
    void aResourcesFileIsNamedAfterItAndTheTimeWithoutCharactersFilesCannotHold() {
        // ":" and "/" become "_" and 14 digits follow, so "NE-A:GE0/0/1" yields "NE-A_GE0_0_1_"
        // and then the 14 digits.
        assertTrue(HistoryDataFileUtil.getDefaultFileName("NE-A:GE0/0/1").matches("NE-A_GE0_0_1_\\d{14}"));
        // The indicator names follow the resource in list order: Inbound, then Outbound.
        assertTrue(HistoryDataFileUtil.getDefaultFileNameForaChart(Arrays.asList(value("NE-A:GE0/0/1", "Inbound"),
                value("NE-A:GE0/0/1", "Outbound"))).matches("NE-A_GE0_0_1_Inbound_Outbound_\\d{14}"),
                "a chart of two indicators names both");
        // A null resource name falls back to the NewPMDataQueryResult prefix.
        assertTrue(HistoryDataFileUtil.getDefaultFileNameForaChart(Arrays.asList(value(null, "Inbound")))
                .matches("NewPMDataQueryResult_\\d{14}"), "without a resource the default name is used");
    }

    @Test
    void theChosenTypesExtensionIsAddedOnce() throws Exception {
        HistoryDataFileInfo file = new HistoryDataFileInfo();
        file.setSelectedFilter(new FileNameExtensionFilter("pdf", "pdf"));
        // createTempFile makes a real file whose name already ends in ".pdf".
        File chosen = File.createTempFile("report", ".pdf");
        chosen.deleteOnExit();
        file.setFileToSave(chosen);
        file.setSelectedFilePath(chosen.getPath());
        assertTrue(HistoryDataFileUtil.isFileWithExtension(file));
        // With one ".pdf" already present, removeExtraExtension leaves the selected path as
        // chosen.
        assertEquals(chosen.getPath(), HistoryDataFileUtil.removeExtraExtension(file).getSelectedFilePath());

        // The same info is reused, now with a name without an extension in the same directory.
        file.setFileToSave(new File(chosen.getParent(), "report"));
        file.setSelectedFilePath(new File(chosen.getParent(), "report").getPath());
        assertFalse(HistoryDataFileUtil.isFileWithExtension(file), "a name without an extension gets the type's");
        // isFileWithExtension has itself rewritten the selected path to end in ".pdf"; no other
        // call comes in between.
        assertEquals(new File(chosen.getParent(), "report.pdf").getPath(), file.getSelectedFilePath());
    }
}

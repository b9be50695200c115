/*
 * Tests the VPN test matrix dialogs of the group Backbone routers. openMatrix lists the group's
 * instances, picks resource type 1032 in the main frame's combo, presses Test Matrix and waits for
 * the first window of the given class. That window is the settings dialog, or the resource picker
 * when the matrix21 answers are laid over. The settings tests fill the dialog's editable fields
 * and check the message, the 0x8166 requests or the matrix that follows. Some tests switch the
 * served data with answerWith before or after opening.
 */
package com.huawei.pms.testmatrix.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The VPN test matrix of a group's test paths (0x8021, 0x8022, 0x8163, 0x8166). */
@ExtendWith(ClientRestScreens.class)
class TestMatrixJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aLowThresholdAboveTheHighOneIsRefused() throws Exception {
        MatrixIndicatorSettingDlg settings = openSettings();
        // Taken before OK so that an unchanged count shows the refusal sent no 0x8166 request.
        int asked = ClientRestScreens.requests(0x8166).size();
        ClientRestScreens.onEdt(() -> {
            // All boxes are ticked so that every threshold field takes part in the check.
            for (JCheckBox box : ClientRestScreens.findAll(settings, JCheckBox.class)) {
                box.setSelected(true);
            }
            List<JTextField> fields = new ArrayList<JTextField>();
            for (JTextField field : ClientRestScreens.findAll(settings, JTextField.class)) {
                if (field.isEditable()) {
                    fields.add(field);
                }
            }
            // Two equal values, 20 and 20, are enough for the refusal.
            fields.get(0).setText("20");
            fields.get(1).setText("20");
            return null;
        });
        ClientRestScreens.click(settings, "OKButton");
        String message = ClientRestScreens.answerOptionPane(javax.swing.JOptionPane.OK_OPTION);
        // contains tolerates extra text around the key, and the full message becomes the failure
        // text.
        assertTrue(message.contains("LOW_MORE_THAN_HIGH_THRESHOLD"), message);
        assertEquals(asked, ClientRestScreens.requests(0x8166).size());
        // The settings dialog stays open after the refusal so the values can be corrected.
        assertTrue(ClientRestScreens.onEdt(() -> settings.isShowing()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aPercentIndicatorChosenAfterwardsBoundsTheThresholdsToAHundred() throws Exception {
        MatrixIndicatorSettingDlg settings = openSettings();
        List<String> tips = ClientRestScreens.onEdt(() -> {
            // Picking the combo's second indicator updates the tooltips of the fields already
            // shown.
            ClientRestScreens.find(settings, JComboBox.class).setSelectedIndex(1);
            List<String> values = new ArrayList<String>();
            for (JTextField field : ClientRestScreens.findAll(settings, JTextField.class)) {
                if (field.isEditable()) {
                    values.add(field.getToolTipText());
                }
            }
            return values;
        });
        // Each editable field's tooltip gives its range, and both must read 0-100.
        assertEquals("[0-100, 0-100]", tips.toString());
    }

    /** Shows the VPN paths of the group and opens the matrix settings with the window's Test Matrix button. */
    private static MatrixIndicatorSettingDlg openSettings() throws Exception {
        return openMatrix(MatrixIndicatorSettingDlg.class);
    }

    /** Shows the VPN paths of the group, presses the window's Test Matrix button and waits for the window of the type. */
    private static <T> T openMatrix(Class<T> first) throws Exception {
        // Lists the group's instances, so that the main frame's type combo fills.
        ClientRestScreens.groupInstances(ClientRestScreens.groupTree("Backbone routers"), "Backbone routers", 2);
        // Polls until some combo in the main frame holds a node of type 1032, then selects it.
        // Returning null keeps waitFor polling while the combos fill.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (JComboBox<?> types : ClientRestScreens.findAll(FrameworkUtilities.getWindowManager().getJFrame(), JComboBox.class)) {
                for (int i = 0; i < types.getItemCount(); i++) {
                    Object item = types.getItemAt(i);
                    if (item instanceof PerfResourceTypeTreeNode && ((PerfResourceTypeTreeNode) item).getNodeTypeId() == 1032) {
                        types.setSelectedIndex(i);
                        return Boolean.TRUE;
                    }
                }
            }
            return null;
        }));
        ClientRestScreens.click(FrameworkUtilities.getWindowManager().getJFrame(), "MatrixBtn");
        // The window class is a parameter because the first window depends on the served data: the
        // settings dialog, or the resource picker.
        return ClientRestScreens.window(first);
    }

    /** Ticks only the up-threshold box and sets the editable threshold fields to 30. */
    private static void chooseUpThresholdOf30(MatrixIndicatorSettingDlg settings) throws Exception {
        ClientRestScreens.onEdt(() -> {
            // Every box is set, not only ticked, so a box ticked earlier does not stay on.
            for (JCheckBox box : ClientRestScreens.findAll(settings, JCheckBox.class)) {
                box.setSelected("UP_THRESHOLD".equals(box.getText()));
            }
            for (JTextField field : ClientRestScreens.findAll(settings, JTextField.class)) {
                if (field.isEditable()) {
                    field.setText("30");
                }
            }
            return null;
        });
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aFailedQueryShowsTheServerErrorOverAnEmptyMatrix() throws Exception {
        MatrixIndicatorSettingDlg settings = openSettings();
        // The failing answers are laid over only after the settings dialog is open, so they reach
        // only the requests that OK sets off.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/matrixfailed");
        chooseUpThresholdOf30(settings);
        ClientRestScreens.click(settings, "OKButton");
        String message = ClientRestScreens.answerOptionPane(javax.swing.JOptionPane.OK_OPTION);
        assertTrue(message.contains("Failedtoconnecttotheserver"), message);
        ViewMatrixDlg matrix = ClientRestScreens.window(ViewMatrixDlg.class);
        // The matrix window still opens after the failure and shows two rows.
        assertEquals(2, ClientRestScreens.onEdt(() -> ClientRestScreens.find(matrix, JTable.class).getRowCount()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aGroupOfMoreThanTwentyDevicesAsksWhichPathsToShow() throws Exception {
        // Set before Test Matrix is pressed, so the answers read while opening the matrix come
        // from the matrix21 folder.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/matrix21");
        MatrixResourceSelection pick = openMatrix(MatrixResourceSelection.class);
        ClientRestScreens.onEdt(() -> {
            // Ticks row 0 in the picker's first column before OK.
            ClientRestScreens.find(pick, JTable.class).setValueAt(Boolean.TRUE, 0, 0);
            return null;
        });
        ClientRestScreens.click(pick, "OK_BUTTON");
        MatrixIndicatorSettingDlg settings = ClientRestScreens.window(MatrixIndicatorSettingDlg.class);
        assertTrue(ClientRestScreens.onEdt(() -> settings.isShowing()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void showsTheMatrixOfTheChosenIndicator() throws Exception {
        MatrixIndicatorSettingDlg settings = openSettings();
        // The 0x8163 request sent while the settings opened names group 7 and type 1032.
        JsonNode devices = ClientRestScreens.last(0x8163);
        assertEquals(7, devices.get("groupID").asInt());
        assertEquals(1032, devices.get("resTypeID").asInt());
        chooseUpThresholdOf30(settings);
        ClientRestScreens.click(settings, "OKButton");
        ViewMatrixDlg matrix = ClientRestScreens.window(ViewMatrixDlg.class);
        // Polls until the matrix has sent its 0x8166 query.
        JsonNode data = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x8166));
        assertEquals(7, data.get("groupId").asInt());
        assertEquals(501, data.get("indicatorID").asInt());
        assertEquals(15, data.get("granularity").asInt());
        List<String> cells = ClientRestScreens.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            JTable table = ClientRestScreens.find(matrix, JTable.class);
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    // Every cell goes through String.valueOf, so a number appears in its text
                    // form, as in 48.0.
                    values.add(String.valueOf(table.getValueAt(r, c)));
                }
            }
            return values;
        });
        assertTrue(cells.contains("12.5") && cells.contains("48.0"), cells.toString());
    }
}

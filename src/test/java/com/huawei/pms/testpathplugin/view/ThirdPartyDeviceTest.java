/*
 * Checks that a third-party device typed into the third-party dialog reaches the creation dialog's
 * selected table only when that dialog is closed with OK. Both tests share
 * addThirdPartyDeviceAndCloseWith, which opens the creation dialog, runs the device filter search,
 * adds one device and closes the third-party dialog with the given button. Each test then reads
 * the selected table on the event thread and disposes the creation dialog before asserting, so a
 * failing assertion does not leave the dialog open.
 */
package com.huawei.pms.testpathplugin.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Third-party devices, added in their dialog from the device list of a test-path type that allows them. */
class ThirdPartyDeviceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("create", "path", "testpath", "/testpathplugin/thirdparty");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aDeviceAddedAndCancelledIsNotChosen() throws Exception {
        InstanceCreateDialog dialog = addThirdPartyDeviceAndCloseWith("PMS_THIRDPARTYDIALOG_m_CancelButton");
        // Zero rows means the device added before Cancel was dropped and never reached the chosen
        // list.
        int chosen = ClientHostFixture.onEdt(() -> selected(dialog).getRowCount());
        ClientHostFixture.dispose(dialog);
        assertEquals(0, chosen);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aDeviceAddedWithOkIsChosenAndCanBeRemoved() throws Exception {
        InstanceCreateDialog dialog = addThirdPartyDeviceAndCloseWith("PMS_THIRDPARTYDIALOG_m_OkButton");
        // The row count and the delete button's state are joined into one string, so a single
        // event-thread call reads both and one assertion reports both; one added device gives "1
        // row, removable true".
        String chosen = ClientHostFixture.onEdt(() -> selected(dialog).getRowCount() + " row, removable "
                + ClientHostFixture.named(dialog, JButton.class, "PMS_TESTRESOURCESELECTIONPANEL_m_deleteOneButton").isEnabled());
        ClientHostFixture.dispose(dialog);
        assertEquals("1 row, removable true", chosen);
    }

    /** Opens New on the test-path type, adds the device Probe at 10.0.0.9 in the third-party dialog and closes it with the button. */
    private static InstanceCreateDialog addThirdPartyDeviceAndCloseWith(String button) throws Exception {
        InstanceCreateDialog dialog = MonitorClient.openDialog(0, 0, "NewPopupMenu", InstanceCreateDialog.class);
        // Opening New shows the device filter dialog first, so the test waits for it and runs its
        // search before pressing the create button of the creation dialog.
        DeviceFilterDialog filter = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), DeviceFilterDialog.class);
        ClientHostFixture.press(filter, "PMS_TESTFILTERDIALOG_searchButton");
        ClientHostFixture.press(dialog, "PMS_TESTRESOURCESELECTIONPANEL_m_createButton");
        ThirdPartySelectDialog thirdParty = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), ThirdPartySelectDialog.class);
        // Both fields are filled in one event-thread call; the block returns null because it is
        // run only for its side effects.
        ClientHostFixture.onEdt(() -> {
            ClientHostFixture.named(thirdParty, JTextField.class, "PMS_THIRDPARTYDIALOG_m_nameField").setText("Probe");
            ClientHostFixture.named(thirdParty, JTextField.class, "PMS_THIRDPARTYDIALOG_m_ipField").setText("10.0.0.9");
            return null;
        });
        ClientHostFixture.press(thirdParty, "PMS_THIRDPARTYDIALOG_m_AddButton");
        // The dialog is closed only once its resource table holds exactly the one added row, so
        // the close button acts on a dialog that already lists Probe; the condition yields null
        // rather than false while the row is missing.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(thirdParty, JTable.class,
                "PMS_TPResourceTablePanel_m_ResourceTable").getRowCount() == 1 ? true : null));
        ClientHostFixture.closeWith(thirdParty, button);
        return dialog;
    }

    private static JTable selected(InstanceCreateDialog dialog) {
        return ClientHostFixture.named(dialog, JTable.class, "PMS_TESTRESOURCESELECTIONPANEL_m_selectedTable");
    }
}

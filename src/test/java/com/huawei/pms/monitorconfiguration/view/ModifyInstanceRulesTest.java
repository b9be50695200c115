package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.framework.Main;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.templates.textfield.CharInputTextField;
import java.awt.Component;
import java.awt.Container;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The checks of the modify dialog: nothing goes to the server while the input breaks them. */
class ModifyInstanceRulesTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void emptyNameIsRefused() throws Exception {
        ModifyMonitorConfigurationDlg dialog = openModify();
        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            ClientHostFixture.findAll(dialog, CharInputTextField.class).get(0).setText("   ");
            return null;
        });
        press(dialog, "OK_Button");
        assertEquals("Name_Cant_Empty", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(before, ClientHostFixture.requests(0x7E31).size());
        press(dialog, "CANCEL_Button");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void startDateBeforeNowIsRefused() throws Exception {
        ModifyMonitorConfigurationDlg dialog = openModify();
        int before = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.onEdt(() -> {
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            first(dialog, DateChooser.class).setCalendar(yesterday);
            return null;
        });
        press(dialog, "OK_Button");
        assertEquals("Start_Date_earlier_than_present_date", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(before, ClientHostFixture.requests(0x7E31).size());
        press(dialog, "CANCEL_Button");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static ModifyMonitorConfigurationDlg openModify() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifyPopupMenu");
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<ModifyMonitorConfigurationDlg> all = ClientHostFixture.findAll(Main.instance().getWindowManager().getJFrame(),
                    ModifyMonitorConfigurationDlg.class);
            return all.isEmpty() ? null : all.get(0);
        }));
    }

    /** The first component of the type, shown or on a tab behind. */
    private static <T> T first(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = first((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(Container dialog, String text) throws Exception {
        AbstractButton button = ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(dialog, AbstractButton.class)) {
                if (text.equals(b.getText())) {
                    return b;
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(button::doClick);
    }
}

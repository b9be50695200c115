package com.huawei.pms.historydata;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The running client for the data query tests (the client-start fixture's), with the PM server stand-in answering from
 * src/test/resources/dataquery/pmserver while a test class runs: {@code @ExtendWith(DataQueryClient.class)}, or
 * {@code @RegisterExtension static final DataQueryClient CLIENT = new DataQueryClient(overlay)} for the answers of
 * src/test/resources/dataquery/&lt;overlay&gt; in place of the same files of the common ones.
 */
public final class DataQueryClient implements BeforeAllCallback, AfterAllCallback {
    private final String overlay;

    public DataQueryClient() {
        this(null);
    }

    public DataQueryClient(String overlay) {
        this.overlay = overlay;
    }

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        ClientHostFixture.start();
        if (overlay == null) {
            ClientHostFixture.answerWith("/dataquery/pmserver");
        } else {
            ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/" + overlay);
        }
    }

    @Override
    public void afterAll(ExtensionContext context) {
        ClientHostFixture.stop();
    }

    /** Runs Data Query of the Performance menu on its own thread, as its modal dialog blocks. */
    public static void openQueryDialog() {
        Thread t = new Thread(() -> PerfMenuItemHandler.getInstance().dataQuery(), "menu command");
        t.setDaemon(true);
        t.start();
    }

    public static void type(String name, String text) throws Exception {
        JTextField f = ClientHostFixture.named(name, JTextField.class);
        ClientHostFixture.onEdt(() -> {
            f.setText(text);
            return null;
        });
    }

    /**
     * Finds the resources named NE-A in the showing resource selection, picks the rows of the found ones from first to
     * last and adds them to the chosen ones.
     */
    public static void chooseResources(int first, int last) throws Exception {
        type("ResourceNamePanel_m_ResNameTextField", "NE-A");
        ClientHostFixture.click("DataQueryResConfigBasePanel_m_QueryButton");
        JTable available = ClientHostFixture.named("Available_RESOURCE_TABLE", JTable.class);
        ClientHostFixture.waitFor(() -> available.getRowCount() > last ? Boolean.TRUE : null);
        ClientHostFixture.onEdt(() -> {
            available.setRowSelectionInterval(first, last);
            return null;
        });
        ClientHostFixture.click("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        JTable selected = ClientHostFixture.named("PMS_LINKRESOURCESELECTIONPANEL_m_resTable", JTable.class);
        ClientHostFixture.waitFor(() -> selected.getRowCount() == last - first + 1 ? Boolean.TRUE : null);
    }

    /** Checks the indicator whose text starts so in the last indicator tree of the container, as the user clicks it. */
    public static void checkIndicator(Container root, String text) throws Exception {
        IndicatorTree tree = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<IndicatorTree> trees = ClientHostFixture.findShowing(root, IndicatorTree.class);
            return trees.isEmpty() || trees.get(trees.size() - 1).getRowCount() < 3 ? null : trees.get(trees.size() - 1);
        }));
        ClientHostFixture.onEdt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
                if (String.valueOf(node).startsWith(text)) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                            r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            return null;
        });
    }

    /** Switches the result window to its table (the second view of its mode box) and waits for the table of two rows. */
    public static JTable showTable(HistoryDataBaseFrame frame) throws Exception {
        JComboBox<?> mode = ClientHostFixture.named("com.huawei.pms.historydata.view.HistoryDataQueryPanel.comboResMode", JComboBox.class);
        ClientHostFixture.onEdt(() -> {
            mode.setSelectedIndex(1);
            return null;
        });
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<JTable> tables = ClientHostFixture.findShowing(frame, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 2 ? null : tables.get(0);
        }));
    }

    /** The port NE-A:GE0/0/&lt;port&gt; of the answers, as another module hands it to the data query. */
    public static StResource port(int port) {
        StResource r = new StResource();
        r.setResID("NE-A/GE0/0/" + port);
        r.setResName("NE-A:GE0/0/" + port);
        r.setResTypeID(5);
        r.setMainResTypeID(5);
        r.setNeID(11);
        return r;
    }

    /** The ports NE-A:GE0/0/1 to NE-A:GE0/0/&lt;count&gt;, with an empty TDT name. */
    public static StResource[] ports(int count) {
        StResource[] list = new StResource[count];
        for (int i = 1; i <= count; i++) {
            list[i - 1] = port(i);
            list[i - 1].setTDTName("");
        }
        return list;
    }

    /** Sends the host's jump event to the data query of the resources (32537), as another module does. */
    public static void jump(StResource... resources) throws Exception {
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        for (StResource r : resources) {
            jump.getResourceList().add(r);
        }
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        ClientHostFixture.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
    }

    /** The result window of the jump, in the view of the user's display settings: the first window reads them, the next one shows them. */
    public static HistoryDataBaseFrame jumpTwice(StResource... resources) throws Exception {
        jump(resources);
        HistoryDataBaseFrame first = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        ClientHostFixture.dispose(first);
        jump(resources);
        return ClientHostFixture.waitFor(() -> {
            HistoryDataBaseFrame shown = ClientHostFixture.shown(HistoryDataBaseFrame.class);
            return shown == first ? null : shown;
        });
    }

    /** Save All of the result window into CSV files named after the file, from the menu of its Save All button. */
    public static void saveAll(File file) throws Exception {
        saveAll(file, "csv");
    }

    /** Save All of the result window into files of the type (as its file filter names it) named after the file. */
    public static void saveAll(File file, String type) throws Exception {
        chooseSaveAll();
        JFileChooser chooser = ClientHostFixture.shown(JFileChooser.class);
        ClientHostFixture.onEdt(() -> {
            for (FileFilter f : chooser.getChoosableFileFilters()) {
                if (f.getDescription().toLowerCase().contains(type)) {
                    chooser.setFileFilter(f);
                }
            }
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /** Chooses Save All in the menu of the result window's Save All button. */
    public static void chooseSaveAll() throws Exception {
        ClientHostFixture.click("com.huawei.pms.historydata.view.HistoryDataQueryPanel.butSaveAll");
        JMenuItem saveAll = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                for (JMenuItem item : ClientHostFixture.findShowing(w, JMenuItem.class)) {
                    if ("SAVEALL".equals(item.getActionCommand())) {
                        return item;
                    }
                }
            }
            return null;
        }));
        ClientHostFixture.click(saveAll);
    }
}

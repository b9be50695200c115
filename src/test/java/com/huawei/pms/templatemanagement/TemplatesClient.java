package com.huawei.pms.templatemanagement;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The running client for the template screens' tests (the client-start fixture's), with the PM server stand-in
 * answering from src/test/resources/templates/pmserver while a test class runs: {@code @ExtendWith(TemplatesClient.class)}.
 */
public final class TemplatesClient implements BeforeAllCallback, AfterAllCallback {
    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        ClientHostFixture.start();
        useData(null);
    }

    /** Closes the template window and gives the data folder back to the client's other tests. */
    @Override
    public void afterAll(ExtensionContext context) throws Exception {
        closeTemplateWindow();
        ClientHostFixture.stop();
    }

    /**
     * Points the PM server stand-in at the template answers with those of src/test/resources/templates/&lt;part&gt; laid
     * over them (the stand-in answers a message the same way for every resource type), or back at the plain ones.
     */
    public static void useData(String part) throws Exception {
        if (part == null) {
            ClientHostFixture.answerWith("/templates/pmserver");
        } else {
            ClientHostFixture.answerWith("/templates/pmserver", "/templates/" + part);
        }
    }

    /** Picks the resource type in the template window's resource type tree, as the user clicks it. */
    public static void selectResourceType(int resTypeId) throws Exception {
        com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel panel = ClientHostFixture.shown(com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel.class);
        javax.swing.JTree tree = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(panel, javax.swing.JTree.class).stream().findFirst().orElse(null)));
        ClientHostFixture.onEdt(() -> {
            java.util.Enumeration<?> nodes = ((javax.swing.tree.DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                javax.swing.tree.DefaultMutableTreeNode node = (javax.swing.tree.DefaultMutableTreeNode) nodes.nextElement();
                Object type = node.getUserObject();
                if (type instanceof com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes
                        && ((com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes) type).getMainType().getNodeTypeId() == resTypeId) {
                    tree.setSelectionPath(new javax.swing.tree.TreePath(node.getPath()));
                    return null;
                }
            }
            throw new AssertionError("no resource type " + resTypeId + " in the tree");
        });
    }

    /**
     * Opens the template window from the Performance menu and answers its template list, once the window has listed the
     * templates of its first resource type.
     */
    public static JTable openTemplateWindow() throws Exception {
        int lists = ClientHostFixture.count(0x7e20);
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.request(0x7e20, lists);
        return ClientHostFixture.waitFor(() -> {
            JTable table = ClientHostFixture.named("templateListTable", JTable.class);
            return ClientHostFixture.onEdt(() -> table.isShowing() && table.getRowCount() == 2 ? table : null);
        });
    }

    /** Opens the template window and its create dialog, and picks the last indicator of the indicator tree. */
    public static void openCreateDialogWithLastIndicator() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.named("templateListTable", JTable.class);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        javax.swing.JTree tree = ClientHostFixture.named("IndicatorTree", javax.swing.JTree.class);
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        clickRow(tree, 5);
        ClientHostFixture.click("TableCustomizeDlg.confirm");
    }

    /** Selects the rows of the template list as the user does, and waits until the first one is viewed. */
    public static void selectTemplates(JTable table, int from, int to) throws Exception {
        int views = ClientHostFixture.count(0x7e28);
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(from, to);
            return null;
        });
        ClientHostFixture.request(0x7e28, views);
    }

    /** Closes the template window as its close button does. */
    public static void closeTemplateWindow() throws Exception {
        ClientHostFixture.onEdt(() -> {
            for (javax.swing.JInternalFrame f : com.swimap.iview.framework.util.FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (f instanceof com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame) {
                    ((com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame) f).closeWindow();
                }
            }
            return null;
        });
    }

    /** Types the text as the user does: the field changes, then the key is released. */
    public static void type(javax.swing.text.JTextComponent field, String text) throws Exception {
        ClientHostFixture.onEdt(() -> {
            field.setText(text);
            field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_A, 'a'));
            return null;
        });
    }

    /** Clicks the row of the tree at its check box, as the user does. */
    public static void clickRow(javax.swing.JTree tree, int row) throws Exception {
        ClientHostFixture.onEdt(() -> {
            java.awt.Rectangle r = tree.getRowBounds(row);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, r.x + 6, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }
}

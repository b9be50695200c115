/*
 * Stand-in for the host class com.swimap.iview.framework.Main (client framework, not available here): the client host's start: the main window, the host services and the performance module.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.framework;

import com.huawei.dfw.proxy.ProxyFactory;
import com.huawei.dfw.util.ThreadPool;
import com.swimap.external.ifms.adapter.message.PlatformFaultContext;
import com.swimap.external.ifms.common.filter.FieldFilterInfo;
import com.swimap.external.ifms.ifmsclientmanagement.IfmsClientModuleInterface;
import com.swimap.external.resource.client.basicType.NEType;
import com.swimap.external.resource.client.basicType.ResourceClientInterface;
import com.swimap.external.sf.color.IColorSettingModule;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.external.topo.adapter.message.EmfTopoInterface;
import com.swimap.iview.communicate.CommManageService;
import com.swimap.iview.framework.mainframe.MDIFrame;
import com.swimap.iview.framework.menumanagement.MenuManager;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.framework.modulemanagement.ModuleManager;
import com.swimap.iview.framework.statusbarmanagement.StatusBarManager;
import com.swimap.iview.framework.windowmanagement.WindowManager;
import com.swimap.iview.framework.windowmanagement.welcomepage.WelcomeManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.swimap.external.topo.data.EmfTopoNodeInfo;
import com.swimap.external.topo.data.EmfTopoSubmapInfo;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Opens the main window, registers the host services under the names the module looks them up by,
 * loads the performance module "pms" and runs its lifecycle; closing the window stops the module and exits once the
 * work that the module handed on to the host's pool when it stopped has finished (at most 10 s).
 * The signed-in user is the administrator.
 */
public final class Main {
    public static final String MODULE_NAME = "pms";

    public static final String MODULE_CLASS = "com.huawei.pms.mainmodule.PerfModule";

    private static volatile Main instance;

    private final ModuleManager moduleManager = new ModuleManager();

    private WindowManager windowManager;

    private Main() {
    }

    public static Main instance() {
        return instance;
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public static void main(String[] args) throws Exception {
        final Main main = new Main();
        instance = main;
        SwingUtilities.invokeAndWait(main::openMainWindow);
        main.registerServices();
        try {
            main.moduleManager.loadModule(MODULE_NAME, MODULE_CLASS);
        } catch (ModuleManagementException e) {
            System.err.println("[host] " + e.getMessage());
        }
    }

    private void openMainWindow() {
        final MDIFrame frame = new MDIFrame("Performance Management");
        windowManager = new WindowManager(frame);
        StatusBarManager statusBar = new StatusBarManager();
        frame.getContentPane().add(statusBar.getStatusBar(), BorderLayout.SOUTH);
        frame.getDesktopPane().add(WelcomeManager.getWelcomePage());
        WelcomeManager.getWelcomePage().setBounds(0, 0, 900, 200);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                final long handed = ThreadPool.getInstance().handedOn();
                moduleManager.stopAll();
                new Thread(() -> {
                    try {
                        ThreadPool.getInstance().awaitFinished(handed, 10000);
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    }
                    System.exit(0);
                }, "host-exit").start();
            }
        });
        frame.setSize(1200, 800);
        frame.setVisible(true);
        moduleManager.registerLocalReference("mainwindowmanager", windowManager);
        moduleManager.registerLocalReference("mainstatusbarmanager", statusBar);
        moduleManager.registerLocalReference("mainmenumanager", new MenuManager("mainMenu", frame.getJMenuBar()));
    }

    private void registerServices() {
        moduleManager.registerLocalReference("com.swimap.adapter.message.sm", new Security());
        moduleManager.registerLocalReference("communicateservice", new CommManageService());
        moduleManager.registerLocalReference("com.swimap.color", new Colours());
        moduleManager.registerLocalReference("com.swimap.adapter.message.fm", new PlatformFaultContext());
        moduleManager.registerLocalReference("Fault", new Fault());
        moduleManager.registerLocalReference("com.swimap.adapter.message.tm", new Topology());
        moduleManager.registerLocalReference("resource", new Resources());
        ProxyFactory.getInstance().getNEProxy();
    }

    /** The security service: the signed-in user is the administrator, who may run every operation. */
    private static final class Security implements EmfSecurityInterface {
        @Override
        public int getUserID() {
            return 1;
        }

        @Override
        public String getUsername() {
            return "admin";
        }

        @Override
        public boolean checkUserOperation(int system, int module, String resource, int operation) {
            return getUserID() == 1;
        }

        /** The security service holds no error texts here: none is found. */
        @Override
        public String getErrorInfo(String errorCode) {
            return null;
        }
    }

    /** The colour settings, read from host/colors.properties (values such as #FF0000). */
    private static final class Colours implements IColorSettingModule {
        private final Properties colours = new Properties();

        Colours() {
            try (InputStream in = Main.class.getClassLoader().getResourceAsStream("host/colors.properties")) {
                if (in != null) {
                    colours.load(in);
                }
            } catch (IOException e) {
                System.err.println("[host] colours not read: " + e);
            }
        }

        @Override
        public ColorSetting getColor(String key) {
            String value = colours.getProperty(key);
            return new ColorSetting(value == null ? null : Color.decode(value));
        }
    }

    /** The fault client: its alarm windows list the filters they were opened with. */
    private static final class Fault implements IfmsClientModuleInterface, IfmsClientModuleInterface.IfmsClientInterface,
            IfmsClientModuleInterface.IfmsFunctionInterface {
        @Override
        public IfmsClientInterface getIfmsClientInterface() {
            return this;
        }

        @Override
        public IfmsFunctionInterface getIfmsFunctionInterface() {
            return this;
        }

        @Override
        public void openFaultWindow(String module, String title, String flag, Object context, FieldFilterInfo[] filters) {
            StringBuilder text = new StringBuilder("Alarm query of ").append(module).append(" (").append(flag).append(")\n");
            for (FieldFilterInfo f : filters) {
                text.append(f).append('\n');
            }
            PlatformFaultContext.showAlarmWindow(title, text.toString());
        }
    }

    /**
     * The network that the topology and resource services of this host know: the JSON file named by the system
     * property {@value #NETWORK_PROPERTY}, with "subnets" ({id, parent, name, typeId}), "nes" ({id, name, ip,
     * devType, devVersion, subnet, fdn}) and "neTypes" ({neType, devType, devVersion}). Without it there is none.
     */
    public static final String NETWORK_PROPERTY = "host.network";

    private static String networkFile;
    private static JsonNode network = MissingNode.getInstance();

    /** The network of the file the property names, read again only when the property names another file. */
    private static synchronized JsonNode network() {
        String file = System.getProperty(NETWORK_PROPERTY);
        if (file == null) {
            network = MissingNode.getInstance();
        } else if (!file.equals(networkFile)) {
            try {
                network = new ObjectMapper().readTree(new File(file));
            } catch (IOException e) {
                System.err.println("[host] network not read: " + e);
                network = MissingNode.getInstance();
            }
        }
        networkFile = file;
        return network;
    }

    /** The topology service: each view is the tree of the network's subnets with their NEs. */
    private static final class Topology implements EmfTopoInterface {
        @Override
        public DefaultTreeModel[] getTopoTreeModel(int[] viewIds) {
            DefaultTreeModel[] models = new DefaultTreeModel[viewIds.length];
            for (int i = 0; i < viewIds.length; i++) {
                models[i] = new DefaultTreeModel(tree("view " + viewIds[i]));
            }
            return models;
        }

        private static DefaultMutableTreeNode tree(String name) {
            JsonNode net = network();
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(name);
            Map<String, DefaultMutableTreeNode> subnets = new HashMap<String, DefaultMutableTreeNode>();
            for (JsonNode s : net.path("subnets")) {
                EmfTopoSubmapInfo info = new EmfTopoSubmapInfo();
                info.productFdn = s.path("id").asText();
                info.parentID = s.path("parent").asText(null);
                info.label = s.path("name").asText();
                info.typeId = s.path("typeId").asInt();
                subnets.put(info.productFdn, new DefaultMutableTreeNode(info));
            }
            for (JsonNode s : net.path("subnets")) {
                DefaultMutableTreeNode parent = subnets.get(s.path("parent").asText());
                (parent == null ? root : parent).add(subnets.get(s.path("id").asText()));
            }
            for (JsonNode n : net.path("nes")) {
                EmfTopoNodeInfo info = new EmfTopoNodeInfo(n.path("name").asText(), null, null, null, 0, 0, 0, 0,
                        n.path("id").asInt(), null, n.path("devType").asText(), null, null, null, 0, null, null, 0);
                info.ip = n.path("ip").asText();
                info.devVer = n.path("devVersion").asText();
                info.productFdn = n.path("fdn").asText();
                info.parentID = n.path("subnet").asText(null);
                DefaultMutableTreeNode parent = subnets.get(info.parentID);
                (parent == null ? root : parent).add(new DefaultMutableTreeNode(info));
            }
            return root;
        }
    }

    /** The resource service: the NE types of the network, each with a blank tree icon. */
    private static final class Resources implements ResourceClientInterface {
        @Override
        public int getNeTypeByDevTypeAndDevVersionID(int devType, int devVersion) {
            for (JsonNode t : network().path("neTypes")) {
                if (t.path("devType").asInt() == devType && t.path("devVersion").asInt() == devVersion) {
                    return t.path("neType").asInt();
                }
            }
            return -1;
        }

        @Override
        public NEType getNEType(int neType) {
            for (JsonNode t : network().path("neTypes")) {
                if (t.path("neType").asInt() == neType) {
                    return new NEType(new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
                }
            }
            return null;
        }
    }
}
